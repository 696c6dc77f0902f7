/*
 * Renders the sidebar frame as an HTML page that hosts the navigation applet. An ActionTag named
 * "sidebarAction" is started first, and its body looks up the SidebarAction under that name. The
 * body then uses the action, the message catalog, the user preferences and the URL helper to fill
 * in the applet's parameters. _isStale and _staticIsStale ask a StaleChecker whether the
 * /common/sidebar.jsp resource has changed. Any Throwable unwinds the nested body writers,
 * releases the open tag chain and is passed to the page context's exception handling.
 */
package weblogic.management.console.webapp._common;

import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.Tag;

/**
 * Renders the sidebar frame -- which includes the navigation tree.
 * <p>
 */
public final class __sidebar extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator 
{


    /**
     * The servlet context is cast to StaleChecker, so this only works in a container whose context
     * implements that interface; the fixed stamp arguments are compared against the current
     * /common/sidebar.jsp resource.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker stale = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        if (stale.isResourceStale("/common/sidebar.jsp",1077838320390L , "7.0.5.0", "America/Los_Angeles" )) { return true; }
         return false;

    }
    
    public void _jspService(javax.servlet.http.HttpServletRequest request,
                            javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {
        getServletConfig().getServletContext();
        javax.servlet.jsp.tagext.Tag _activeTag = null;
        int __result_CUR_TAG=0;
        weblogic.management.console.tags.deprecated.ActionTag __eb_CUR_TAG=null;
        // Errors are routed to /common/error.jsp; the page needs a session and uses an 8192-byte
        // auto-flushing buffer.
        javax.servlet.jsp.PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        JspWriter invokeOut = out;
        // Ensures a session exists before output starts, because its id is written into the applet
        // parameters further down.
        request.getSession(true);
            try {


out.print("\r\n\r\n\r\n");
out.print("\r\n");
out.print("\r\n");
out.print("\r\n");
out.print("\r\n");
out.print("\r\n");
out.print("\r\n\r\n");



if (__eb_CUR_TAG == null )
    __eb_CUR_TAG = new weblogic.management.console.tags.deprecated.ActionTag();
__eb_CUR_TAG.setPageContext(pageContext);
__eb_CUR_TAG.setParent(null);
// _activeTag always holds the innermost open tag, so the catch block knows which chain to release.
_activeTag = __eb_CUR_TAG;
__eb_CUR_TAG.setId(weblogic.utils.StringUtils.valueOf("sidebarAction"));
__eb_CUR_TAG.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.common.SidebarAction"));
__result_CUR_TAG=__eb_CUR_TAG.doStartTag();
// ActionTag does not implement BodyTag, so a buffered-body result is rejected rather than silently
// ignored.
if(__result_CUR_TAG == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
   throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      weblogic.management.console.actions.common.SidebarAction initialAction = (weblogic.management.console.actions.common.SidebarAction)pageContext.findAttribute("sidebarAction");



// The whole HTML page is written once per body pass, and passes repeat only while doAfterBody
// returns EVAL_BODY_BUFFERED.
if (__result_CUR_TAG != Tag.SKIP_BODY) {
     do {

      // findAttribute searches the page, request, session and application scopes in turn for the
      // name given to setId; if none holds it, getNavAction below throws and the catch block
      // handles it.
      weblogic.management.console.actions.common.SidebarAction sidebarAction = (weblogic.management.console.actions.common.SidebarAction)pageContext.findAttribute("sidebarAction");




out.print("\r\n\r\n");




weblogic.management.console.helpers.Helpers.browser(pageContext);

      weblogic.management.console.catalog.Catalog catalog ;
catalog = weblogic.management.console.helpers.Helpers.catalog(pageContext);

      weblogic.management.console.helpers.Preferences prefs ;
prefs = weblogic.management.console.helpers.Helpers.preferences(pageContext);

      weblogic.management.console.helpers.UrlHelper urlHelper ;
urlHelper = weblogic.management.console.helpers.Helpers.url(pageContext);

      weblogic.management.console.actions.RequestableAction navigationAction ;
navigationAction = sidebarAction.getNavAction();


out.print("\r\n\r\n");
out.print("  ");
out.print("<html>\r\n   <head></head>\r\n\r\n");
out.print("\r\n  <body leftmargin='0' topmargin='0' marginheight='0' marginwidth='0' >\r\n    <applet code='weblogic.management.console.applets.NavApplet' \r\n            name='navapplet'\r\n          height='100%'\r\n           width='100%' \r\n         archive='applets.jar'\r\n        ");
// The codebase is the web application's context path, so applets.jar is fetched relative to that
// path.
out.print("codebase='"+ ( String.valueOf(request.getContextPath()) ) +"'");
out.print("\r\n             ");
out.print("alt='"+ ( String.valueOf(catalog.getText("applet.notavailable")) ) +"'");
out.print(" >\r\n   \r\n      <param name='debug' ");
out.print("value='"+ ( String.valueOf(prefs.isAppletDebuggingEnabled()) ) +"'");
out.print(" />\r\n      <param name='background' ");
out.print("value='#AAAAAA'");
out.print(" />\r\n      <param name='WeblogicSession' ");
// Passes the id of the session created above to the applet.
out.print("value='"+ ( String.valueOf(request.getSession(true).getId()) ) +"'");
out.print(" />\r\n      <param name='ExpandedIcon' ");
out.print("value='"+ ( String.valueOf(urlHelper.getConsoleUrl("/images/minus.gif")) ) +"'");
out.print(" />\r\n      <param name='CollapsedIcon' ");
out.print("value='"+ ( String.valueOf(urlHelper.getConsoleUrl("/images/plus.gif")) ) +"'");
out.print(" />\r\n      <param name='OpenItemText' ");
out.print("value='"+ ( String.valueOf(catalog.getText("applet.openitemtext")) ) +"'");
out.print("/>\r\n      <param name='OpenItemWindowText' ");
out.print("value='"+ ( String.valueOf(catalog.getText("applet.openitemwindowtext")) ) +"'");
// The same two catalog texts are sent a second time under upper-case parameter names.
out.print("/>\r\n\t<param name='OPENITEMTEXT' ");
out.print("value='"+ ( String.valueOf(catalog.getText("applet.openitemtext")) ) +"'");
out.print("/>\r\n      <param name='OPENITEMWINDOWTEXT' ");
out.print("value='"+ ( String.valueOf(catalog.getText("applet.openitemwindowtext")) ) +"'");
out.print("/>\r\n\r\n\r\n      <param name='TreeServlet' ");
// TreeServlet is the URL the URL helper builds for the navigation action returned by the
// SidebarAction.
out.print("value='"+ ( String.valueOf(urlHelper.getUrl(navigationAction)) ) +"'");
out.print("/>\r\n\r\n");
out.print("      ");
out.print("<param name='target' ");
// target is the body frame id taken from the SidebarAction.
out.print("value='"+ ( String.valueOf(sidebarAction.getBodyFrameId()) ) +"'");
out.print("/>\r\n    </applet>\r\n  </body>\r\n\r\n </html>\r\n\r\n");


     } while(__eb_CUR_TAG.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
} 

// On SKIP_PAGE the tag and its parents are released and the method returns without writing the
// trailing output.
if(__eb_CUR_TAG.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
    _activeTag=null;
    _releaseTags(__eb_CUR_TAG);
   return;
}
// Resets _activeTag to the tag's parent, which is null here, so a later exception does not release
// this tag a second time.
_activeTag = __eb_CUR_TAG.getParent();




__eb_CUR_TAG.release();


      weblogic.management.console.actions.common.SidebarAction finalAction = (weblogic.management.console.actions.common.SidebarAction)pageContext.findAttribute("sidebarAction");



out.print("\r\n");

            } catch( Throwable __exception ) {
               // pop everything off the stack
               while( out != null && out != invokeOut )
                               out = pageContext.popBody();
               // Releases whatever tag was open when the exception was thrown, together with all
               // of its parents.
               _releaseTags(_activeTag);
               ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException( __exception);
            }
    }
    
    /**
     * Walks from the given tag up through its parents, reading each parent before release resets
     * the tag; a failing release is swallowed so the rest of the chain is still released, and null
     * does nothing.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
        while (tag != null) {
                javax.servlet.jsp.tagext.Tag current = tag;
                tag = tag.getParent();
                try { current.release(); } catch (Exception e) { }
            }
    }
        /**
         * Performs the same check as _isStale, but takes the checker directly, so no servlet
         * instance or config is needed.
         */
        public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stale) {
        if (stale.isResourceStale("/common/sidebar.jsp",1077838320390L , "7.0.5.0", "America/Los_Angeles" )) { return true; }
         return false;
    }
}
