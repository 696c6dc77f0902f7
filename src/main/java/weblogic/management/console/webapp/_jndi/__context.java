/*
 * Renders a page that lists the bindings of one JNDI naming context as a two-column table.
 * _jspService nests four custom tags: an action tag publishes a ViewJndiContextAction under the
 * attribute "action", a page tag wraps the body, and a table tag walks the NameClassPair entries
 * listed from that action's naming context, writing a Name and a ClassName column for each entry.
 * Each tag is started, repeated while doAfterBody returns EVAL_BODY_AGAIN, ended and released, and
 * the local variable tag tracks the innermost open tag so that a failure can release it and every
 * ancestor. _isStale and _staticIsStale both ask a StaleChecker about /jndi/Context.jsp.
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

import weblogic.management.console.actions.jndi.JndiContextAction;
import weblogic.management.console.actions.jndi.ViewJndiContextAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;
import weblogic.utils.collections.EnumerationIterator;

public final class __context extends JspBase implements StaleIndicator {
  public boolean _isStale() {
    StaleChecker _jspx_sci =
      (StaleChecker) getServletConfig().getServletContext();

    Class _class = null;
    long[] _modTimes = null;
    String _language = null;
    // Returns true only when the servlet context, used as a StaleChecker, reports
    // /jndi/Context.jsp stale for the recorded arguments; otherwise false.
    if (_jspx_sci.isResourceStale(
    "/jndi/Context.jsp",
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
    Tag tag3 = null;
    Tag tag = null;
    int __eval = 0;
    int __eval0 = 0;
    int __eval1 = 0;
    Object page = this;
    // Uncaught errors are routed to /common/error.jsp, the page joins a session, and output is
    // buffered in 8192 bytes with auto-flush on.
    PageContext pageContext = JspFactory.getDefaultFactory()
      .getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // out0 keeps the top-level writer so the catch block can pop any nested body writers back down
    // to it.
    JspWriter out0 = out;
    request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n");
 
JndiContextAction action = null;
	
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
				
			
			StringUtils.valueOf("weblogic.management.console.actions.jndi.ViewJndiContextAction")
			
			);
		
__eval = ((ActionTag)tag0).doStartTag();
if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
	throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}

// findAttribute searches page, request, session and then application scope; the cast throws
// ClassCastException if a different type is stored under "action".
action = (ViewJndiContextAction)pageContext.findAttribute(id__);
                     	
if (__eval != Tag.SKIP_BODY) {
do {

JndiContextAction action0;
// Read again on every pass of the action tag body; if nothing is stored, action0 is null and the
// list call below throws NullPointerException, which the catch block passes to the error page.
action0 = (ViewJndiContextAction)pageContext.findAttribute(id__);
				out.print("\r\n  ");
 
if (tag1 == null) {
	tag1 = new PageTag();
}
((PageTag)tag1).setPageContext(pageContext);
((PageTag)tag1).setParent(tag0);
			tag = tag1;

__eval0 = ((PageTag)tag1).doStartTag();
if (__eval0 == BodyTag.EVAL_BODY_BUFFERED) {
	throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (__eval0 != Tag.SKIP_BODY) {
do {

      out.print("\r\n\r\n\r\n");
// Passes the context's full name back to the initial context to list its direct bindings, and
// adapts the resulting enumeration to an Iterator for the table tag; a NamingException here also
// goes to the catch block.
EnumerationIterator iterator = new EnumerationIterator(
              action0.getInitialContext().list(
              action0.getNamingContext().getNameInNamespace()));
      out.print("\r\n\r\n  ");
 
if (tag2 == null) {
	tag2 = new TableTag();
}
((TableTag)tag2).setPageContext(pageContext);
((TableTag)tag2).setParent(tag1);
			tag = tag2;
			((TableTag)tag2).setIterator(
				
			
			iterator
			
			);
		
			((TableTag)tag2).setClass(
				
			
			StringUtils.valueOf("javax.naming.NameClassPair")
			
			);
		
// The column pair below is written once per pass, and passes repeat while the table tag's
// doAfterBody returns EVAL_BODY_AGAIN; SKIP_BODY from doStartTag writes no columns.
__eval1 = ((TableTag)tag2).doStartTag();
if (__eval1 == BodyTag.EVAL_BODY_BUFFERED) {
	throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}

if (__eval1 != Tag.SKIP_BODY) {
do {
					
      out.print("\r\n    ");
 
// the same column tag instance is reused for both columns
if (tag3 == null) {
	tag3 = new ColumnTag();
}
((ColumnTag)tag3).setPageContext(pageContext);
((ColumnTag)tag3).setParent(tag2);

			tag = tag3;
			((ColumnTag)tag3).setAttribute(
				
			
			StringUtils.valueOf("Name")
			
			);
		
if (((ColumnTag)tag3).doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
	throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
// SKIP_PAGE from any doEndTag ends the request at once: tag is cleared first so the catch block
// cannot release it again, then this tag and all its ancestors are released.
if (((ColumnTag)tag3).doEndTag() == Tag.SKIP_PAGE) {
	tag = null;
	_releaseTags(tag3);
	return;
}
				// tag moves back to the parent before release, so a later failure never releases a
				// tag that is already released.
				tag = ((ColumnTag)tag3).getParent();
				((ColumnTag)tag3).release();
				out.print("\r\n    ");
 
// tag3 is already set from the first column, so only the page context, parent and attribute are
// set again on the released instance.
if (tag3 == null) {
	tag3 = new ColumnTag();
}
((ColumnTag)tag3).setPageContext(pageContext);
((ColumnTag)tag3).setParent(tag2);

			tag = tag3;
			((ColumnTag)tag3).setAttribute(
				
			
			StringUtils.valueOf("ClassName")
			
			);
		
if (((ColumnTag)tag3).doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
	throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (((ColumnTag)tag3).doEndTag() == Tag.SKIP_PAGE) {
	tag = null;
	_releaseTags(tag3);
	return;
}
				tag = ((ColumnTag)tag3).getParent();
				((ColumnTag)tag3).release();
				out.print("\r\n\r\n  ");
} while(((TableTag)tag2).doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}

if (((TableTag)tag2).doEndTag() == Tag.SKIP_PAGE) {
	tag = null;
	_releaseTags(tag2);
	return;
}
				tag = ((TableTag)tag2).getParent();
				((TableTag)tag2).release();
				out.print("\r\n\r\n  ");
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
				JndiContextAction action1 = null;
	
action1 = (ViewJndiContextAction)pageContext.findAttribute(id__);
                     	
      }
      catch (Throwable t0) {
        // Pops body writers that tags pushed so the error page writes through the top-level
        // writer, then releases the innermost open tag and its ancestors before the throwable is
        // handed on.
        while (out != null && out != out0) {
          out = pageContext.popBody();
        }
        _releaseTags(tag);
        ((PageContextImpl)pageContext).handlePageException(t0);
      }
  }

  /**
   * Walks from the given tag up its parent chain and releases each one; the parent is read before
   * release, and an exception from one release is ignored so the rest of the chain is still
   * released. A null tag does nothing.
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
   * Same check as _isStale, but the checker is passed in, so no servlet instance or servlet config
   * is needed.
   */
  public static boolean _staticIsStale(StaleChecker _jspx_sci) {
    Class _class = null;
    long[] _modTimes = null;
    String _language = null;
    if (_jspx_sci.isResourceStale(
    "/jndi/Context.jsp",
    1077838325781l, "7.0.5.0",
    "America/Los_Angeles"
    )) return true;

    return false;
  }
}
