/*
 * Renders the console page where a user picks a local file and posts it back to the upload action
 * as a multipart form. The request's Catalog supplies the text and its FileUploadAction supplies
 * the form target, destination path and cancel target. The action is moved to step 2 before its
 * URL is written. A page tag wraps everything, and inside it sit a cancel button tag and a script
 * tag whose body defines the browser functions that turn the Upload button on and off. _isStale
 * and _staticIsStale ask a StaleChecker whether /common/file_upload.jsp is stale against the stamp
 * held here.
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

import weblogic.management.console.actions.common.FileUploadAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.ScriptTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.ButtonTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __file_upload extends JspBase implements StaleIndicator
{
  private static final int MAXIMUM_UPLOAD_SIZE = 2147483647;

  public boolean _isStale()
  {
    // The servlet context is cast to StaleChecker, so this works only where the context implements
    // that interface; any other context throws ClassCastException.
    final StaleChecker s = (StaleChecker) this.getServletConfig().getServletContext();

    long __lastModified = 0;

__lastModified = 1077838320203L;
// The stamp, version string and time zone passed here are the same ones _staticIsStale passes, so
// the two methods must be changed together.
if (s.isResourceStale("/common/file_upload.jsp",__lastModified, "7.0.5.0", "America/Los_Angeles"))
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

PageTag __weblogic_management_console_tags_deprecated_PageTag = null;
ButtonTag __weblogic_management_console_tags_form_ButtonTag = null;
ScriptTag __weblogic_management_console_tags_ScriptTag = null;
JspBase __page = this;

// Any Throwable caught below ends up at /common/error.jsp. The page also asks for a session, an
// 8192-byte buffer and auto-flush.
PageContext pageContext =
  JspFactory.getDefaultFactory().getPageContext(
    this, request, response, "/common/error.jsp", true, 8192, true);

  JspWriter out = pageContext.getOut();
  // __writer keeps the outermost writer, so the catch block can pop any pushed body writers back
  // down to it.
  __writer = out;
  // getSession(true) creates a session when the request has none.
  HttpSession session = request.getSession(true);
try {
 // end preamble

   out.print("\r\n\r\n\r\n");

   out.print("\r\n");

   out.print("\r\n");

   out.print("\r\n");

   out.print("\r\n");

   out.print("\r\n");

   out.print("\r\n");

   out.print("\r\n");

   out.print("\r\n");

   out.print("\r\n");

   out.print("\r\n\r\n\r\n");

   out.print("\r\n\r\n");

  // The cast assumes the action set up for this request is a FileUploadAction. Any other type
  // throws ClassCastException, which the catch block hands to the error page.
  Catalog catalog = Helpers.catalog(pageContext);
  FileUploadAction action = 
    (FileUploadAction) Helpers.action(pageContext);
  

   out.print("\r\n\r\n");

		    if (__weblogic_management_console_tags_deprecated_PageTag == null) {
		      __weblogic_management_console_tags_deprecated_PageTag = new PageTag();
		    }
		    __weblogic_management_console_tags_deprecated_PageTag.setPageContext(pageContext);
		    __weblogic_management_console_tags_deprecated_PageTag.setParent(null);
		    // __tag always names the innermost open tag, so the catch block can release it and
		    // every ancestor.
		    __tag = __weblogic_management_console_tags_deprecated_PageTag;
		    __weblogic_management_console_tags_deprecated_PageTag.setTitleId(
		      StringUtils.valueOf(
		
"upload.title"
));		    int __eval = __weblogic_management_console_tags_deprecated_PageTag.doStartTag();
		    // PageTag does not implement BodyTag, so a buffered result is treated as an error
		    // instead of losing the body.
		    if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
		      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		    }
		
		    // The body is written straight to out and repeated while doAfterBody returns
		    // EVAL_BODY_AGAIN. SKIP_BODY leaves out the whole form and script.
		    if (__eval != Tag.SKIP_BODY) {
		      do {

   out.print("\r\n\r\n<table cellpadding='8'><td><td>\r\n\r\n\r\n\r\n");

  
  // The step has to be set before the form URL is built below, so that the URL comes from the
  // action in its step 2 state.
  action.setStep(2);

   out.print("\r\n\r\n<form name='foo' method='POST' enctype='multipart/form-data'\r\n    action='");
  out.print(
String.valueOf(Helpers.url(pageContext).getUrl(action))
);
   out.print("'>\r\n\r\n  \r\n  <input type='hidden' name='destdir' value='");
  out.print(
String.valueOf(action.getPath())
);
   out.print("' />\r\n\r\n  ");
  out.print(
String.valueOf(catalog.getText("upload.prompt-app"))
);
   // The Upload button starts disabled. Focus on the file field turns it on outright, while change
   // and blur recheck the field through the script functions written further down.
   out.print("<br><br>\r\n  <input type='file' name='filename' size='40' onfocus='enableUploadButton(true);' onchange='fileChangeCheck();' onblur='fileChangeCheck();'/>\r\n  <input type='submit' name='Upload' value='");
  out.print(
String.valueOf(catalog.getText("Deploy.label.Upload"))
);
   out.print("' disabled='true'/>\r\n  ");

		    if (__weblogic_management_console_tags_form_ButtonTag == null) {
		      __weblogic_management_console_tags_form_ButtonTag = new ButtonTag();
		    }
		    __weblogic_management_console_tags_form_ButtonTag.setPageContext(pageContext);
		    // The page tag is the parent, so a release walk that starts at the button also
		    // releases the page tag.
		    __weblogic_management_console_tags_form_ButtonTag.setParent(__weblogic_management_console_tags_deprecated_PageTag);
		    __tag = __weblogic_management_console_tags_form_ButtonTag;
		    __weblogic_management_console_tags_form_ButtonTag.setLabelId(
		      StringUtils.valueOf(
		
"button.cancel"
));		      __weblogic_management_console_tags_form_ButtonTag.setAction(
		        
action.getNextAction());
		    // The button's body is never evaluated; only a buffered result is rejected before its
		    // end tag runs.
		    __eval = __weblogic_management_console_tags_form_ButtonTag.doStartTag();
		    if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
		      throw new JspTagException("Since tag class weblogic.management.console.tags.form.ButtonTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		    }

		    // On SKIP_PAGE, both the button and the page tag are released, and the script and
		    // closing markup are never written.
		    if (__weblogic_management_console_tags_form_ButtonTag.doEndTag() == Tag.SKIP_PAGE) {
		      // Tag requests entire page stop processing
		      // immediately, but still do releasing
		      __tag = null;
		      _releaseTags(__weblogic_management_console_tags_form_ButtonTag);
		      return;
		    }
		    // Moving __tag back to the parent keeps the catch block from releasing the button a
		    // second time.
		    __tag = __weblogic_management_console_tags_form_ButtonTag.getParent();
		    __weblogic_management_console_tags_form_ButtonTag.release();
		

   out.print("\r\n</form>\r\n\r\n<br><br>\r\n\r\n\r\n</pre>\r\n\r\n</td></tr></table>\r\n\r\n  ");

		    if (__weblogic_management_console_tags_ScriptTag == null) {
		      __weblogic_management_console_tags_ScriptTag = new ScriptTag();
		    }
		    __weblogic_management_console_tags_ScriptTag.setPageContext(pageContext);
		    __weblogic_management_console_tags_ScriptTag.setParent(__weblogic_management_console_tags_deprecated_PageTag);
		    __tag = __weblogic_management_console_tags_ScriptTag;
		    __eval = __weblogic_management_console_tags_ScriptTag.doStartTag();
		    if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
		      throw new JspTagException("Since tag class weblogic.management.console.tags.ScriptTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		    }
		
		    if (__eval != Tag.SKIP_BODY) {
		      do {

   // fileChangeCheck turns Upload on only when the path has at least one word character. For
   // example, '  ' makes search return -1 and disables the button, while 'a.ear' returns 0 and
   // enables it.
   out.print("\r\n\r\nfunction fileChangeCheck() {\r\n  var filefield  = document.forms[0].elements['filename'];\r\n  var disable =\r\n  enableUploadButton((filefield.value.search(/\\w/) != -1));\r\n}\r\n\r\nfunction enableUploadButton(b) {\r\n  document.forms[0].elements['Upload'].disabled = !b;\r\n}\r\n\r\n  ");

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
		

   out.print("\r\n\r\n");

		      } while (__weblogic_management_console_tags_deprecated_PageTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
		    } 

		    // Whatever doEndTag returns, the page tag is released; SKIP_PAGE only skips the
		    // trailing newlines.
		    if (__weblogic_management_console_tags_deprecated_PageTag.doEndTag() == Tag.SKIP_PAGE) {
		      // Tag requests entire page stop processing
		      // immediately, but still do releasing
		      __tag = null;
		      _releaseTags(__weblogic_management_console_tags_deprecated_PageTag);
		      return;
		    }
		    __tag = __weblogic_management_console_tags_deprecated_PageTag.getParent();
		    __weblogic_management_console_tags_deprecated_PageTag.release();
		

   out.print("\r\n\r\n\r\n");
}

catch (Throwable e) {
  // If out is not at top of buffer, pop stack of pushed buffers
  while (out != null && out != __writer) {
    // Each nested body writer is popped until out is the outermost writer again, so
    // handlePageException starts from the page's own writer.
    out = pageContext.popBody();
  }

  // The innermost open tag and all its ancestors are released before the Throwable goes to the
  // page context, which uses the error page named above.
  _releaseTags(__tag);
  ( (PageContextImpl) pageContext).handlePageException(e);
}

} // end _jspService


  /**
   * Walks from the given tag up its parent chain and does nothing for null. Each parent is read
   * before release in case release clears it, and exceptions are ignored so every ancestor is
   * still released. For ScriptTag under PageTag, ScriptTag is released first, then PageTag, and
   * the loop stops at PageTag's null parent.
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
   * Runs the same check as _isStale but with the checker passed in, so it needs no instance.
   */
  static public boolean _staticIsStale(StaleChecker s) {
    long __lastModified = 0;
__lastModified = 1077838320203L;
if (s.isResourceStale("/common/file_upload.jsp",__lastModified, "7.0.5.0", "America/Los_Angeles"))
{
  return true;
}
    return false;
  }

}
