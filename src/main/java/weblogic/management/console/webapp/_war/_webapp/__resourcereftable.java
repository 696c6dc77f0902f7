/*
 * Renders a console page that lists resource-reference beans as a table, inside a servlet that
 * answers each request by driving a fixed nesting of custom tags. An action tag publishes a
 * ListMBeansAction under the name "action". Its beans go to a bean-set tag, which wraps a page tag
 * holding header links, one create link, and a table of five named columns. Every tag runs the
 * same sequence of setPageContext, setParent, attribute setters, doStartTag, a body loop driven by
 * doAfterBody, doEndTag and release. The local variable tag follows the innermost open tag so that
 * a failure can release it together with its parents.
 */
package weblogic.management.console.webapp._war._webapp;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Implementing StaleIndicator lets the container ask, through _isStale, whether the page resource
 * has changed and the servlet needs replacing.
 */
public final class __resourcereftable  extends JspBase implements StaleIndicator {

  /**
   * Requires the servlet context to implement StaleChecker, or the cast throws ClassCastException;
   * it then makes the same resource check as _staticIsStale.
   */
  public boolean _isStale() {
    StaleChecker stubCache =
      (StaleChecker)getServletConfig().getServletContext();

    // check last modified time of page
    if (stubCache.isResourceStale("/war/webapp/ResourceRefTable.jsp", 1077838327062l, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }

  /**
   * Each step either continues to the next tag, returns early when an end tag asks for SKIP_PAGE,
   * or falls into the catch block, which hands the Throwable to the page context's error handling.
   */
  public void _jspService(HttpServletRequest request, 
    HttpServletResponse response)
    throws IOException, ServletException {
    // Always points at the most recently started tag that is not yet released, so the catch block
    // can release that tag and every ancestor by walking getParent.
    Tag tag = null;
    // The tag handles are locals, so each request builds its own instances; the null checks below
    // only avoid a second construction within one request.
    ActionTag _tag0 = null;
    DeclareBeanSetTag _tag1 = null;
    PageTag _tag2 = null;
    HeaderLinksTag _tag3 = null;
    CreateLinkTag _tag4 = null;
    TableTag _tag5 = null;
    ColumnTag _tag6 = null;
    JspFactory _factory = JspFactory.getDefaultFactory();
    // Arguments: error page "/common/error.jsp", a session is needed, an 8192-byte output buffer,
    // and automatic flushing.
    PageContext pageContext = _factory.getPageContext(this, request, response, 
      "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the catch block can pop any body writers pushed during the request until out is the
    // original writer again.
    JspWriter _originalOut = out;
    request.getSession(true);
  
    try {
      out.print("\r\n\r\n\r\n");
      ListMBeansAction action = null;
  if (_tag0 == null) {
    _tag0 = new ActionTag();
  }
  _tag0.setPageContext(pageContext);
  _tag0.setParent(null);
  tag = _tag0;
      _tag0.setId(StringUtils.valueOf("action")); 
      // set: id="action"
  _tag0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction")); 
      // set: class="weblogic.management.console.actions.mbean.ListMBeansAction"
  int __eval = _tag0.doStartTag();
  // ActionTag is not a BodyTag, so a buffered-body result cannot be honoured; the JspTagException
  // it raises goes to the catch block like any other failure.
  if(__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
      // The start tag stores the action under its id "action"; findAttribute searches the page,
      // request, session and application scopes in turn and yields null if none holds it.
      action = (ListMBeansAction)
        pageContext.findAttribute("action");
        // The body runs only if doStartTag did not return SKIP_BODY, and it repeats while
        // doAfterBody returns EVAL_BODY_AGAIN.
        if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
      // Re-read on each pass so the body sees whatever the tag currently stores under "action".
      action = (ListMBeansAction)
        pageContext.findAttribute("action");
      out.print("\r\n");
      if (_tag1 == null) {
        _tag1 = new DeclareBeanSetTag();
      }
      _tag1.setPageContext(pageContext);
      // The parent links must match the nesting, because both the tag classes and _releaseTags
      // walk the chain through getParent.
      _tag1.setParent((Tag)_tag0);
      tag = _tag1;
      // The bean-set tag receives the beans held by the action found above, together with the
      // class name it declares them as.
      _tag1.setBeans(action.getBeans()); 
      // set: beans="<%=action.getBeans()%>"
  _tag1.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.ResourceRefMBean")); 
      // set: class="weblogic.management.descriptors.webapp.ResourceRefMBean"
  __eval = _tag1.doStartTag();
  if(__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
      if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
      out.print("\r\n");
      if (_tag2 == null) {
        _tag2 = new PageTag();
      }
      _tag2.setPageContext(pageContext);
      _tag2.setParent((Tag)_tag1);
      tag = _tag2;
  __eval = _tag2.doStartTag();
  if(__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
      // The page tag's body holds the header links and then the table, and it is repeated as a
      // whole while the page tag's doAfterBody asks for it.
      if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
      if (_tag3 == null) {
        _tag3 = new HeaderLinksTag();
      }
      _tag3.setPageContext(pageContext);
      _tag3.setParent((Tag)_tag2);
      tag = _tag3;
  __eval = _tag3.doStartTag();
  if(__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
      if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
        if (_tag4 == null) {
          _tag4 = new CreateLinkTag();
        }
        _tag4.setPageContext(pageContext);
        _tag4.setParent((Tag)_tag3);
        tag = _tag4;
  __eval = _tag4.doStartTag();
  if(__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
        // The create-link tag's body is never run: whatever doStartTag returns, apart from the
        // rejected buffered case, doEndTag follows directly. SKIP_PAGE releases this tag and its
        // ancestors and ends the response without the rest of the page.
        if (_tag4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          tag = null;
          _releaseTags(_tag4);
          return;
        }
        // Moving tag back to the parent before release keeps the catch block from releasing an
        // already released tag.
        tag = _tag4.getParent();
        _tag4.release();
        } while (_tag3.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
      }
      if (_tag3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        tag = null;
        _releaseTags(_tag3);
        return;
      }
      tag = _tag3.getParent();
      _tag3.release();
      out.print("\r\n  ");
      if (_tag5 == null) {
        _tag5 = new TableTag();
      }
      _tag5.setPageContext(pageContext);
      // The table's parent is the page tag, not the header-links tag, because the header links
      // were closed and released above.
      _tag5.setParent((Tag)_tag2);
      tag = _tag5;
  __eval = _tag5.doStartTag();
  if(__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
      if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
      out.print("\r\n    ");
      if (_tag6 == null) {
        _tag6 = new ColumnTag();
      }
      _tag6.setPageContext(pageContext);
      _tag6.setParent((Tag)_tag5);
      tag = _tag6;
      // Each of the five columns names one bean attribute, in this order: Description, RefName,
      // RefType, Auth and SharingScope.
      _tag6.setAttribute(StringUtils.valueOf("Description")); 
      // set: attribute="Description"
  __eval = _tag6.doStartTag();
  if(__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
        if (_tag6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          tag = null;
          _releaseTags(_tag6);
          return;
        }
        tag = _tag6.getParent();
        _tag6.release();
      out.print("\r\n    ");
        // _tag6 is already set at this point, so the same ColumnTag instance is released and then
        // rebound with a new page context, parent and attribute for each of the five columns.
        if (_tag6 == null) {
          _tag6 = new ColumnTag();
        }
        _tag6.setPageContext(pageContext);
        _tag6.setParent((Tag)_tag5);
        tag = _tag6;
        _tag6.setAttribute(StringUtils.valueOf("RefName")); 
        // set: attribute="RefName"
  __eval = _tag6.doStartTag();
  if(__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
        if (_tag6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          tag = null;
          _releaseTags(_tag6);
          return;
        }
        tag = _tag6.getParent();
        _tag6.release();
      out.print("  \r\n    ");
        if (_tag6 == null) {
          _tag6 = new ColumnTag();
        }
        _tag6.setPageContext(pageContext);
        _tag6.setParent((Tag)_tag5);
        tag = _tag6;
        _tag6.setAttribute(StringUtils.valueOf("RefType")); 
        // set: attribute="RefType"
  __eval = _tag6.doStartTag();
  if(__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
        if (_tag6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          tag = null;
          _releaseTags(_tag6);
          return;
        }
        tag = _tag6.getParent();
        _tag6.release();
      out.print("\r\n    ");
        if (_tag6 == null) {
          _tag6 = new ColumnTag();
        }
        _tag6.setPageContext(pageContext);
        _tag6.setParent((Tag)_tag5);
        tag = _tag6;
        _tag6.setAttribute(StringUtils.valueOf("Auth")); 
        // set: attribute="Auth"
  __eval = _tag6.doStartTag();
  if(__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
        if (_tag6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          tag = null;
          _releaseTags(_tag6);
          return;
        }
        tag = _tag6.getParent();
        _tag6.release();
      out.print("\r\n    ");
        if (_tag6 == null) {
          _tag6 = new ColumnTag();
        }
        _tag6.setPageContext(pageContext);
        _tag6.setParent((Tag)_tag5);
        tag = _tag6;
        _tag6.setAttribute(StringUtils.valueOf("SharingScope")); 
        // set: attribute="SharingScope"
  __eval = _tag6.doStartTag();
  if(__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
        if (_tag6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          tag = null;
          _releaseTags(_tag6);
          return;
        }
        tag = _tag6.getParent();
        _tag6.release();
      out.print("\r\n  ");
        } while (_tag5.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
      }
      // The table closes only after its body loop ends, that is, after all five columns have been
      // written on every pass that doAfterBody requested.
      if (_tag5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        tag = null;
        _releaseTags(_tag5);
        return;
      }
      tag = _tag5.getParent();
      _tag5.release();
      out.print("\r\n  ");
      } while (_tag2.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        }
      if (_tag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        tag = null;
        _releaseTags(_tag2);
        return;
      }
      tag = _tag2.getParent();
      _tag2.release();
      out.print("\r\n\r\n");
        } while (_tag1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
      }
      if (_tag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        tag = null;
        _releaseTags(_tag1);
        return;
      }
      tag = _tag1.getParent();
      _tag1.release();
      out.print("\r\n");
          } while (_tag0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        }
      // Closing the outer action tag last completes the nesting; on SKIP_PAGE only this tag
      // remains to release, because its parent is null.
      if (_tag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        tag = null;
        _releaseTags(_tag0);
        return;
    }
    tag = _tag0.getParent();
    _tag0.release();
      action = (ListMBeansAction)
        pageContext.findAttribute("action");
      out.print("\r\n");
    }
    catch (Throwable e) {
      /* If an exception is thrown beyond this point, restore to original page context */
      while ((out!=null) && (out != _originalOut))
        out = pageContext.popBody();
    
      /* release all jsp tag objects in this page */
      _releaseTags(tag);
    
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }

  /**
   * Walks from t up the parent chain and releases each tag, reading the parent before release() so
   * the walk can still continue even if release clears it. An exception from one tag is ignored so
   * the others are still released, and a null t does nothing. For example, a failure inside a
   * column leaves tag set to _tag6, and the walk releases _tag6, _tag5, _tag2, _tag1 and _tag0.
   */
  private static void _releaseTags(Tag t) {
    for (Tag tag = t; tag != null; ) {
      t = tag;
      tag = tag.getParent();
      try {
        t.release();
      } catch (Exception e) {
        // can ignore
      }
    }
  }

  /**
   * Makes the same check as _isStale but takes the checker as an argument, so it can be called
   * without an instance or a servlet config.
   */
  public static boolean _staticIsStale(StaleChecker stubCache){
    // check last modified time of page
    if (stubCache.isResourceStale("/war/webapp/ResourceRefTable.jsp", 1077838327062l, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }
}
