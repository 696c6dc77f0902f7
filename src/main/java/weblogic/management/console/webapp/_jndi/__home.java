/*
 * Renders the JNDI home page: a text block for id jndi.splash.intro, then a two-item list pairing
 * a folder image with catalog text jndi.splash.context and a bullet image with
 * jndi.splash.binding. The catalog and URL helper are fetched from the page context before any tag
 * runs. An action tag publishes a JndiHomeAction under "action", and a page tag wraps the text tag
 * and the list. Tags follow the same start, repeat, end and release order as the context listing
 * page, with tag tracking the innermost open tag for cleanup on failure; the stale checks cover
 * /jndi/home.jsp.
 */
package weblogic.management.console.webapp._jndi;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.jndi.JndiHomeAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.helpers.UrlHelper;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __home extends JspBase implements StaleIndicator {
  public boolean _isStale() {
    StaleChecker _jspx_sci =
      (StaleChecker) getServletConfig().getServletContext();

    Class _class = null;
    long[] _modTimes = null;
    String _language = null;
    // Returns true only when the StaleChecker reports /jndi/home.jsp stale for these recorded
    // arguments.
    if (_jspx_sci.isResourceStale(
    "/jndi/home.jsp",
    1077838325781l, "7.0.5.0",
    "America/Los_Angeles"
    )) return true;

    return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response) 
    throws java.io.IOException, ServletException
  {
    getServletConfig().getServletContext();
    Tag tag0 = null;
    Tag tag1 = null;
    Tag tag2 = null;
    Tag tag = null;
    int __eval = 0;
    int __eval0 = 0;
    Object page = this;
    // Errors go to /common/error.jsp; the page joins a session and buffers 8192 bytes with
    // auto-flush.
    PageContext pageContext = JspFactory.getDefaultFactory()
      .getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter out0 = out;
    request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n");
 
// Both helpers are read only by the list markup written after the text tag ends.
Catalog catalog = Helpers.catalog(pageContext);
UrlHelper url = Helpers.url(pageContext);	
	
      out.print("\r\n\r\n");
 JndiHomeAction action = null;
	
String id__ = "action";
if (tag0 == null) {
	tag0 = new ActionTag();
}
((ActionTag)tag0).setPageContext(pageContext);
((ActionTag)tag0).setParent(null);

			tag = tag0;
			((ActionTag)tag0).setId(
				
			
			StringUtils.valueOf(id__)
			
			);
		
			((ActionTag)tag0).setClass(
				
			
			StringUtils.valueOf("weblogic.management.console.actions.jndi.JndiHomeAction")
			
			);
		
__eval = ((ActionTag)tag0).doStartTag();
if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
	throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}


// The cast throws ClassCastException if another type is stored under "action" in any scope that
// findAttribute searches.
action = (JndiHomeAction)pageContext.findAttribute(id__);
                     	
if (__eval != Tag.SKIP_BODY) {
do {

JndiHomeAction action0;
action0 = (JndiHomeAction)pageContext.findAttribute(id__);
				out.print("\r\n  ");
 
if (tag1 == null) {
	tag1 = new PageTag();
}
((PageTag)tag1).setPageContext(pageContext);
((PageTag)tag1).setParent(tag0);
			tag = tag1;

// The page body, meaning the text tag and the list, repeats while the page tag's doAfterBody
// returns EVAL_BODY_AGAIN, and is skipped on SKIP_BODY.
__eval0 = ((PageTag)tag1).doStartTag();
if (__eval0 == BodyTag.EVAL_BODY_BUFFERED) {
	throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (__eval0 != Tag.SKIP_BODY) {
do {

      out.print("\r\n\r\n");
 
if (tag2 == null) {
	tag2 = new TextTag();
}
((TextTag)tag2).setPageContext(pageContext);
((TextTag)tag2).setParent(tag1);
			tag = tag2;
			((TextTag)tag2).setTextId(
				
			
			StringUtils.valueOf("jndi.splash.intro")
			
			);
		
if (((TextTag)tag2).doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
	throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
// SKIP_PAGE stops the request: tag is nulled so the catch block cannot release it again, then the
// text tag and its ancestors are released.
if (((TextTag)tag2).doEndTag() == Tag.SKIP_PAGE) {
	tag = null;
	_releaseTags(tag2);
	return;
}
				// Stepping tag back to the parent before release keeps later cleanup from
				// releasing the text tag twice.
				tag = ((TextTag)tag2).getParent();
				((TextTag)tag2).release();
				out.print("\r\n\r\n<ul>\r\n  <li><img src='");
      // The folder image goes through getConsoleUrl and the bullet through getUrl; String.valueOf
      // writes the text "null" instead of failing if a helper returns null.
      out.print(String.valueOf( url.getConsoleUrl("/images/folder.gif")));
      out.print("'> \r\n      ");
      out.print(String.valueOf( catalog.getText("jndi.splash.context")));
      out.print("\r\n  </li>  \r\n  <li><img src='");
      out.print(String.valueOf( url.getUrl("/images/bullet.gif")));
      out.print("'> \r\n      ");
      out.print(String.valueOf( catalog.getText("jndi.splash.binding")));
      out.print("\r\n  </li>  \r\n</ul>\r\n\r\n  ");
} while(((PageTag)tag1).doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}

if (((PageTag)tag1).doEndTag() == Tag.SKIP_PAGE) {
	tag = null;
	_releaseTags(tag1);
	return;
}
				tag = ((PageTag)tag1).getParent();
				((PageTag)tag1).release();
				out.print("\r\n");
} while(((ActionTag)tag0).doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}

if (((ActionTag)tag0).doEndTag() == Tag.SKIP_PAGE) {
	tag = null;
	_releaseTags(tag0);
	return;
}
				tag = ((ActionTag)tag0).getParent();
				((ActionTag)tag0).release();
				JndiHomeAction action1 = null;
	
action1 = (JndiHomeAction)pageContext.findAttribute(id__);
                     	
      // Written only if the action tag's doEndTag did not return SKIP_PAGE.
      out.print("\r\n\r\n");

      }
      catch (Throwable t0) {
        // Pops any body writers back to out0, releases the innermost open tag and its parents, and
        // then hands the throwable to the page context's error handling.
        while (out != null && out != out0) {
          out = pageContext.popBody();
        }
        _releaseTags(tag);
        ((PageContextImpl)pageContext).handlePageException(t0);
      }
  }

  /**
   * Releases the tag and each ancestor in turn, reading the parent before release; exceptions are
   * swallowed so the walk reaches the root, and null does nothing.
   */
  private static void _releaseTags(Tag tag) {
    while (tag != null) {
      Tag t = tag;
      tag = tag.getParent();
      try {
        t.release();
      } catch (Exception e) {}
    }
  }

  /**
   * Performs the same staleness test as _isStale using a supplied checker rather than the servlet
   * context.
   */
  public static boolean _staticIsStale(StaleChecker _jspx_sci) {
    Class _class = null;
    long[] _modTimes = null;
    String _language = null;
    if (_jspx_sci.isResourceStale(
    "/jndi/home.jsp",
    1077838325781l, "7.0.5.0",
    "America/Los_Angeles"
    )) return true;

    return false;
  }
}
