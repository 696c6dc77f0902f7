/*
 * Renders the console's two-column frameset, whose sidebar frame and body frame take their sources
 * and names from a FramesetAction. An action tag with id "action" and the FramesetAction class
 * wraps the whole page. The action is then looked up by that id in the page context before, during
 * and after the tag's body. Inside the body, a script tag writes an updateTree function that
 * reloads the applet in the sidebar frame, and the request's UrlHelper builds both frame URLs. The
 * staleness methods ask a StaleChecker about /common/frameset.jsp.
 */
package weblogic.management.console.webapp._common;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.common.FramesetAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.helpers.UrlHelper;
import weblogic.management.console.tags.ScriptTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __frameset extends JspBase implements StaleIndicator
{
  public boolean _isStale()
  {
    final StaleChecker s = (StaleChecker) this.getServletConfig().getServletContext();

    long __lastModified = 0;

__lastModified = 1077838320218L;
// The stamp and arguments must match the ones in _staticIsStale.
if (s.isResourceStale("/common/frameset.jsp",__lastModified, "7.0.5.0", "America/Los_Angeles"))
{
  return true;
}
    return false;
  }

public void _jspService(HttpServletRequest request, HttpServletResponse response)
  throws IOException, ServletException
{
  ServletContext application = this.getServletConfig().getServletContext();
  Tag __tag = null;

	long __count = 0;
  JspWriter __writer = null;
  Object   __initialValue = null;

ActionTag __weblogic_management_console_tags_deprecated_ActionTag = null;
ScriptTag __weblogic_management_console_tags_ScriptTag = null;
JspBase __page = this;

// Failures caught below are handed on to /common/error.jsp, with a session, an 8192-byte buffer
// and auto-flush requested.
PageContext pageContext =
  JspFactory.getDefaultFactory().getPageContext(
    this, request, response, "/common/error.jsp", true, 8192, true);

  JspWriter out = pageContext.getOut();
  __writer = out;
  HttpSession session = request.getSession(true);
try {
 // end preamble

   out.print("\r\n\r\n\r\n");

   out.print("\r\n");

   out.print("\r\n");

   out.print("\r\n");

   out.print("\r\n");

   out.print("\r\n\r\n");

		    if (__weblogic_management_console_tags_deprecated_ActionTag == null) {
		      __weblogic_management_console_tags_deprecated_ActionTag = new ActionTag();
		    }
		    __weblogic_management_console_tags_deprecated_ActionTag.setPageContext(pageContext);
		    __weblogic_management_console_tags_deprecated_ActionTag.setParent(null);
		    // __tag tracks the innermost open tag for the catch block's release walk.
		    __tag = __weblogic_management_console_tags_deprecated_ActionTag;
		    // The tag gets the id and the action class name. The lookups below depend on the
		    // action being stored under "action".
		    __weblogic_management_console_tags_deprecated_ActionTag.setId(
		      StringUtils.valueOf(
		
"action"
));		      __weblogic_management_console_tags_deprecated_ActionTag.setClass(
		        
(StringUtils.valueOf("weblogic.management.console.actions.common.FramesetAction")));
		    int __eval = __weblogic_management_console_tags_deprecated_ActionTag.doStartTag();
		    if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
		      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		    }

    // findAttribute searches the page, request, session and application scopes in turn. If none
    // holds "action", action is null and the first call on it throws, which the catch block sends
    // to the error page.
    FramesetAction action = (FramesetAction)
      pageContext.findAttribute("action");
		
		    // When doStartTag returns SKIP_BODY, none of the HTML below is written, only the
		    // surrounding newlines.
		    if (__eval != Tag.SKIP_BODY) {
		      do {

    // The action is looked up again on each body pass, so a value set or replaced by the tag
    // between passes is the one used.
    action = (FramesetAction)
      pageContext.findAttribute("action");

     out.print("\r\n\r\n");

  Catalog catalog = Helpers.catalog(pageContext);
  Helpers.preferences(pageContext);
  // This one helper builds the URLs for both frames below.
  UrlHelper helper = Helpers.url(pageContext);

   out.print("\r\n\r\n<html>\r\n  <head>\r\n    <title>");
  out.print(
String.valueOf(catalog.getText("title.frameset"))
);
   out.print("</title>\r\n    ");

		    if (__weblogic_management_console_tags_ScriptTag == null) {
		      __weblogic_management_console_tags_ScriptTag = new ScriptTag();
		    }
		    __weblogic_management_console_tags_ScriptTag.setPageContext(pageContext);
		    // The action tag is the parent, so a release walk from the script tag also releases
		    // the action tag.
		    __weblogic_management_console_tags_ScriptTag.setParent(__weblogic_management_console_tags_deprecated_ActionTag);
		    __tag = __weblogic_management_console_tags_ScriptTag;
		    __eval = __weblogic_management_console_tags_ScriptTag.doStartTag();
		    if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
		      throw new JspTagException("Since tag class weblogic.management.console.tags.ScriptTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		    }
		
		    if (__eval != Tag.SKIP_BODY) {
		      do {

   // updateTree finds the sidebar frame by the same id used as its frame name below. It reloads
   // the first applet in that frame only when both the frame and the applet exist.
   out.print("\r\n\r\nfunction updateTree() {\r\n  var navframe = window.frames['");
  out.print(
String.valueOf(action.getSidebarFrameId())
);
   out.print("'];\r\n  if (navframe != null) {\r\n    var applet = navframe.document.applets[0]; \r\n    if (applet != null) { \r\n      applet.reload();\r\n    }\r\n  }\r\n}\r\n\r\n    ");

		      } while (__weblogic_management_console_tags_ScriptTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
		    } 

		    if (__weblogic_management_console_tags_ScriptTag.doEndTag() == Tag.SKIP_PAGE) {
		      // Tag requests entire page stop processing
		      // immediately, but still do releasing
		      __tag = null;
		      _releaseTags(__weblogic_management_console_tags_ScriptTag);
		      return;
		    }
		    __tag = __weblogic_management_console_tags_ScriptTag.getParent();
		    __weblogic_management_console_tags_ScriptTag.release();
		

   // cols='240,*' gives the sidebar 240 pixels and the body the rest of the width.
   out.print("\r\n  </head>\r\n\r\n  <frameset cols='240,*' frameborder=yes frameborder=5 name='");
  out.print(
String.valueOf(action.getFrameId())
);
   out.print("'>\r\n    <frame src='");
  // Each frame's source is the URL of the sidebar or body action. The sidebar frame's name must
  // equal getSidebarFrameId for updateTree to find it.
  out.print(
String.valueOf(helper.getUrl(action.getSidebarAction()))
);
   out.print("' \r\n          name='");
  out.print(
String.valueOf(action.getSidebarFrameId())
);
   out.print("'\r\n     scrolling='no' marginheight='0' marginwidth='0' >\r\n    <frame src='");
  out.print(
String.valueOf(helper.getUrl(action.getBodyAction()))
);
   out.print("' \r\n          name='");
  out.print(
String.valueOf(action.getBodyFrameId())
);
   out.print("'\r\n            marginheight='0' marginwidth='0'>\r\n  </frameset>\r\n\r\n  <noframes>\r\n    <body bgcolor=white text='#666666'>\r\n\r\n      <center><H3>Please use a frames-capable browser</H3></center>\r\n    </body>\r\n  </noframes>\r\n\r\n</html>\r\n\r\n");

		      } while (__weblogic_management_console_tags_deprecated_ActionTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
		    } 

		    // On SKIP_PAGE, the action tag is released and the method returns before the final
		    // newline.
		    if (__weblogic_management_console_tags_deprecated_ActionTag.doEndTag() == Tag.SKIP_PAGE) {
		      // Tag requests entire page stop processing
		      // immediately, but still do releasing
		      __tag = null;
		      _releaseTags(__weblogic_management_console_tags_deprecated_ActionTag);
		      return;
		    }
		    __tag = __weblogic_management_console_tags_deprecated_ActionTag.getParent();
		    __weblogic_management_console_tags_deprecated_ActionTag.release();
		    
		    action = (FramesetAction)
      pageContext.findAttribute("action");
		

   out.print("\r\n");
}

catch (Throwable e) {
  // If out is not at top of buffer, pop stack of pushed buffers
  while (out != null && out != __writer) {
    // Nested body writers are popped until out is the original writer again.
    out = pageContext.popBody();
  }

  // The open tag chain is released before the Throwable is handed to the page context and its
  // error page.
  _releaseTags(__tag);
  ( (PageContextImpl) pageContext).handlePageException(e);
}

} // end _jspService


  /**
   * Caches each parent before release and swallows exceptions so the walk goes on. Starting from
   * ScriptTag, it releases ScriptTag and then ActionTag; null does nothing.
   */
  private static void _releaseTags(Tag __tag) {
    Tag currentTag = __tag;
    while (currentTag != null) {
      Tag cachedParent;
      cachedParent = currentTag.getParent();
      try {
        currentTag.release();
      }
      catch (Exception e) { // Release silently
      }
      currentTag = cachedParent;
    }
  }
  /**
   * Same check as _isStale with the checker passed in. The stamp must match the one in _isStale.
   */
  static public boolean _staticIsStale(StaleChecker s) {
    long __lastModified = 0;
__lastModified = 1077838320218L;
if (s.isResourceStale("/common/frameset.jsp",__lastModified, "7.0.5.0", "America/Los_Angeles"))
{
  return true;
}
    return false;
  }

}
