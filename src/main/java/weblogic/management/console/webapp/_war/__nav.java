/*
 * Renders the navigation node for a web descriptor. An action tag publishes an MBeanNavAction, and
 * that action's MBean is declared as attribute "WebDescriptor" and read back as a
 * WebDescriptorMBean. An expanded SmartNavNodeTag, labeled with the bean's display name or "Web
 * Descriptor", then wraps the output of "webapp/nav.jsp" followed by "webappext/nav.jsp". Tag
 * setup, the __tag chain used for cleanup and the SKIP_PAGE exits work as in the table page. The
 * stale checks cover "/war/nav.jsp".
 */
package weblogic.management.console.webapp._war;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public final class __nav extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
    /**
     * Returns only the context's StaleChecker answer for "/war/nav.jsp" with this page's fixed
     * stamp values; a context that is not a StaleChecker fails on the cast.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker __sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        java.security.ProtectionDomain __pd = null;
        long __time = 0L;
        if(__sc.isResourceStale("/war/nav.jsp", 
                                1077838326531L, 
                                "7.0.5.0", 
                                "America/Los_Angeles")) {
            return true;
        }
        return false;
    }
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
      throws IOException, javax.servlet.ServletException {
        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        javax.servlet.jsp.tagext.Tag __tag = null;
        int __flushBuffer = 0;
        int __bufferSize = 0;
        int __moreInBuffer = 0;
        weblogic.management.console.tags.deprecated.ActionTag action = null;
        weblogic.management.console.tags.deprecated.DeclareBeanTag declareBean = null;
        weblogic.management.console.tags.nav.SmartNavNodeTag smartNavNode = null;
        final javax.servlet.jsp.PageContext pageContext;
        javax.servlet.jsp.JspWriter out = null;
        javax.servlet.jsp.JspWriter _jspx_out = null;
        final __nav page = this;
        // Same page context settings as the table page: error page "/common/error.jsp", a session,
        // an 8192-byte buffer and autoflush.
        pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        response.setHeader("Content-Type", "text/html; charset=UTF-8");
        out = pageContext.getOut();
        _jspx_out = out;
                javax.servlet.http.HttpSession currentSession = request.getSession(true); 
        try { // begin try block
// The UTF-8 HTML type is set through the response API as well as the raw header above; both run
// before any output, while the response can still take headers.
response.setContentType("text/html; charset=UTF-8");
out.print("\r\n\r\n\r\n \r\n");
weblogic.management.console.actions.mbean.MBeanNavAction aNavAction = null;

    if (action == null){
      action = new weblogic.management.console.tags.deprecated.ActionTag();
    }
    action.setPageContext(pageContext);
    action.setParent(null);
    __tag = action;
    action.setId(weblogic.utils.StringUtils.valueOf("action"));
    action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanNavAction"));
    int __eval = action.doStartTag();
    if (__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag " +
                                                "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    // findAttribute returns null if no "action" attribute is found in any scope, and
    // aNavAction.getMBean() below then throws NullPointerException, which the catch block handles.
    aNavAction = (weblogic.management.console.actions.mbean.MBeanNavAction)pageContext.findAttribute("action");
    if (__eval != javax.servlet.jsp.tagext.BodyTag.SKIP_BODY){
      do{
    aNavAction = (weblogic.management.console.actions.mbean.MBeanNavAction)pageContext.findAttribute("action");
    out.print("\r\n\r\n");
weblogic.management.descriptors.WebDescriptorMBean instance = null;
    if (declareBean == null){
      declareBean = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
    }
    declareBean.setPageContext(pageContext);
    declareBean.setParent(action);
    __tag = declareBean;
    declareBean.setId(weblogic.utils.StringUtils.valueOf("WebDescriptor"));
    declareBean.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.WebDescriptorMBean"));
    // The nav action's MBean becomes the declared bean under id "WebDescriptor" with class
    // WebDescriptorMBean.
    declareBean.setBean(aNavAction.getMBean());
    int __eval1 = declareBean.doStartTag();
    if (__eval1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag " +
                                                "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    // The cast throws ClassCastException if the attribute holds another type; that exception
    // reaches the catch block like any other.
    instance = (weblogic.management.descriptors.WebDescriptorMBean)pageContext.findAttribute("WebDescriptor");
    if (__eval1 != javax.servlet.jsp.tagext.BodyTag.SKIP_BODY){
      do{
        instance = (weblogic.management.descriptors.WebDescriptorMBean)pageContext.findAttribute("WebDescriptor");
        out.print("\r\n");
// Example: when getDisplayName returns null, the node label becomes "Web Descriptor"; otherwise
// the bean's display name is used unchanged.
String title = weblogic.management.console.utils.MBeans.getDisplayName(instance);
          if (title == null) title = "Web Descriptor";
        out.print("\r\n");
    if (smartNavNode== null) {
      smartNavNode= new weblogic.management.console.tags.nav.SmartNavNodeTag();
    }
    smartNavNode.setPageContext(pageContext);
    smartNavNode.setParent(declareBean);
    __tag = smartNavNode;
    // Boolean.valueOf("true") yields Boolean.TRUE, so the node is always marked expanded.
    smartNavNode.setExpanded(java.lang.Boolean.valueOf(weblogic.utils.StringUtils.valueOf("true")));
    smartNavNode.setLabel(title);
    int __eval2 = smartNavNode.doStartTag();
    if (__eval2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag " +
                                                "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    if (__eval2 != javax.servlet.jsp.tagext.BodyTag.SKIP_BODY){
      do{
        out.print("\r\n\r\n\r\n          ");
        // PageContext.include flushes out first, and the relative path resolves against this
        // page's "/war/" directory; the two includes always render in this order inside the node.
        pageContext.include("webapp/nav.jsp");
        out.print("\r\n\r\n          ");
        pageContext.include("webappext/nav.jsp");
        out.print("\r\n\r\n\r\n");
          } while (smartNavNode.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
        }
    // On SKIP_PAGE, the chain smartNavNode, declareBean, action is released here and rendering
    // stops.
    if (smartNavNode.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
      __tag = null;
      _releaseTags(smartNavNode);
      return;
    }
    __tag = smartNavNode.getParent();
    smartNavNode.release();
    out.print("\r\n");
      } while (declareBean.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
    }
    if (declareBean.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
      __tag = null;
      _releaseTags(declareBean);
      return;
    }
    __tag = declareBean.getParent();
    declareBean.release();
    instance = (weblogic.management.descriptors.WebDescriptorMBean)pageContext.findAttribute("WebDescriptor");
    out.print("\r\n");
      } while (action.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
    }
    if (action.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
      __tag = null;
      _releaseTags(action);
      return;
    }
    __tag = action.getParent();
    action.release();
    aNavAction = (weblogic.management.console.actions.mbean.MBeanNavAction)pageContext.findAttribute("action");
    out.print("\r\n\r\n\r\n");
        } // end of try block
        catch (Throwable e) {
        // Pops nested body writers back to the base writer, releases whatever tag chain __tag
        // still points at, then passes the Throwable to the page context's error handling.
        while (out != null && out != _jspx_out) { out = pageContext.popBody();}
        _releaseTags(__tag);
        ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
      } // end of catch
    
  }
  /**
   * Releases a tag and each ancestor, reading getParent before release and ignoring exceptions so
   * the rest of the chain is still released; null input does nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
    while(t != null) {
      javax.servlet.jsp.tagext.Tag next = t.getParent();
      try {
        t.release();
      } catch(Exception ex) {}
      t = next;
    }
  }
  /**
   * Static form of _isStale taking the checker as an argument, so no page instance is needed.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker __sc) {
    java.security.ProtectionDomain __pd = null;
    long __time = 0L;
        if(__sc.isResourceStale("/war/nav.jsp", 
                                1077838326531L, 
                                "7.0.5.0", 
                                "America/Los_Angeles")) {
            return true;
        }
        return false;
  }
}
