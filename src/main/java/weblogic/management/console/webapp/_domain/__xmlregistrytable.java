/*
 * Renders a console page that lists XMLRegistryMBean beans in a table sorted by name, by driving a
 * nested chain of custom tags by hand. The staleness checks ask the servlet context, used as a
 * StaleChecker, whether "/domain/XMLRegistryTable.jsp" has changed. _jspService creates the page
 * context and runs an ActionTag, whose "action" attribute supplies beans to a DeclareBeanSetTag.
 * Inside that, a PageTag wraps a HeaderLinksTag holding a CreateLinkTag, then a TableTag with five
 * column tags. The local __parent always names the innermost open tag, so an early SKIP_PAGE or an
 * exception can hand it to _releaseTags, which releases that tag and every enclosing one.
 */
package weblogic.management.console.webapp._domain;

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

/**
 * Each request goes through _jspService, which keeps all tag state in locals, so no tag instance
 * is shared between requests.
 */
public final class __xmlregistrytable extends JspBase implements StaleIndicator {

  // StaleIndicator method ///////////////////////////////////////////////////////////////////////

  public boolean _isStale() {
    // The cast throws ClassCastException if the container's servlet context does not implement
    // StaleChecker.
    StaleChecker _application = (StaleChecker)getServletConfig().getServletContext();
    Object _tmpobj = null; long J2EEApplicationStamp = 0L;
    // True only when the checker reports the resource as stale against the fixed stamp, version
    // string and time zone passed here; otherwise false.
    if (_application.isResourceStale("/domain/XMLRegistryTable.jsp",1077838323390l, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  // End of isStale method ///////////////////////////////////////////////////////////////////////

  // service method //////////////////////////////////////////////////////////////////////////////

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    // Tracks the innermost tag currently open, so that cleanup can start from it and walk outward
    // through getParent.
    Tag __parent = null;

    ActionTag action = null;
    weblogic.management.console.actions.mbean.ListMBeansAction action_txt = null;
    DeclareBeanSetTag _beanset_txt = null;
    PageTag ptag = null;
    HeaderLinksTag headtag = null;
    CreateLinkTag createlinktag = null;
    TableTag ttag = null;
    ColumnTag ctag = null;
    ColumnTag sttag = null;
    __xmlregistrytable _activityPage = this;

    // Arguments in order: error page "/common/error.jsp", session needed, an 8192-byte buffer, and
    // autoflush on.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this,request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Holds the page's own writer, so the catch block knows when every pushed body writer has been
    // popped.
    JspWriter prev_out = out;

    // Makes sure a session exists before any tag runs, creating one if needed.
    request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");
if (action == null){
  action = new ActionTag();
}
action.setPageContext(pageContext);
action.setParent(null);
__parent = action;
// After doStartTag, the code reads the object back from the page context under this same name
// "action" and casts it to ListMBeansAction.
action.setId(weblogic.utils.StringUtils.valueOf("action"));
action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));

      int i = action.doStartTag();
      // Each tag is driven as a plain Tag and no body writer is pushed for it, so a buffered-body
      // return cannot be honoured and is turned into an exception.
      if (i == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

// Throws ClassCastException if "action" holds another type; if it is absent the value is null and
// the getBeans call below fails, ending in the catch block.
action_txt = ((weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action"));
      if (i != BodyTag.SKIP_BODY) {
      /* iteration body */
      do {

// Looked up again on each pass of the body, so every repeat uses whatever "action" currently
// holds.
action_txt = ((weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action"));
out.print("\r\n ");
if (_beanset_txt == null){
            _beanset_txt = new DeclareBeanSetTag();
          }
          _beanset_txt.setPageContext(pageContext);
          _beanset_txt.setParent(action);
          __parent = _beanset_txt;
// The bean set receives the beans the action produced, typed as XMLRegistryMBean by the class name
// set next.
_beanset_txt.setBeans( action_txt.getBeans() );
_beanset_txt.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.XMLRegistryMBean"));

      int z = _beanset_txt.doStartTag();
      if (z == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // The body runs once, then repeats for as long as doAfterBody returns EVAL_BODY_AGAIN.
      if (z != BodyTag.SKIP_BODY) {

        /* iteration body */
        do {

out.print("\r\n  ");
if (ptag == null){
  ptag = new PageTag();
}
ptag.setPageContext(pageContext);
ptag.setParent(_beanset_txt);
__parent = ptag;
int p = ptag.doStartTag();
if (p == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (p != BodyTag.SKIP_BODY) {
do {
out.print("\r\n    ");
if (headtag == null){
  headtag = new HeaderLinksTag();
}
headtag.setPageContext(pageContext);
headtag.setParent(ptag);
__parent = headtag;
int h = headtag.doStartTag();
if (h == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (h != BodyTag.SKIP_BODY) {
do {
if (createlinktag == null){
  createlinktag = new CreateLinkTag();
}
createlinktag.setPageContext(pageContext);
createlinktag.setParent(headtag);
__parent = createlinktag;
// CreateLinkTag is given no body: doStartTag is followed straight away by doEndTag.
if (createlinktag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
// On SKIP_PAGE nothing more is written: this tag and all its ancestors are released and the method
// returns.
if (createlinktag.doEndTag() == BodyTag.SKIP_PAGE) {
  __parent = null;
  _releaseTags(createlinktag);
  return;
}
// Moving __parent back to the enclosing tag before release means a later failure releases only
// tags that are still open.
__parent = createlinktag.getParent();
createlinktag.release();
} while (headtag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (headtag.doEndTag() == BodyTag.SKIP_PAGE) {
  __parent = null;
  _releaseTags(headtag);
  return;
}
__parent = headtag.getParent();
headtag.release();
out.print("\r\n    ");
if (ttag == null){
  ttag = new TableTag();
}
ttag.setPageContext(pageContext);
ttag.setParent(ptag);
__parent = ttag;
// The table sorts its rows by the Name attribute.
ttag.setSort(weblogic.utils.StringUtils.valueOf("Name"));
int t = ttag.doStartTag();
if (t == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (t != BodyTag.SKIP_BODY) {
do {
out.print("\r\n      ");
if (ctag == null){
  ctag = new ColumnTag();
}
ctag.setPageContext(pageContext);
ctag.setParent(ttag);
__parent = ctag;
// The null check below only creates a ColumnTag on the first column, so one instance serves the
// Name, DocumentBuilderFactory and SAXParserFactory columns, reset each time by setPageContext,
// setParent and setAttribute after the previous release.
ctag.setAttribute(weblogic.utils.StringUtils.valueOf("Name"));
if (ctag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (ctag.doEndTag() == BodyTag.SKIP_PAGE) {
  __parent = null;
  _releaseTags(ctag);
  return;
}
__parent = ctag.getParent();
ctag.release();
out.print("\r\n      ");
if (ctag == null){
  ctag = new ColumnTag();
}
ctag.setPageContext(pageContext);
ctag.setParent(ttag);
__parent = ctag;
ctag.setAttribute(weblogic.utils.StringUtils.valueOf("DocumentBuilderFactory"));
if (ctag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (ctag.doEndTag() == BodyTag.SKIP_PAGE) {
  __parent = null;
  _releaseTags(ctag);
  return;
}
__parent = ctag.getParent();
ctag.release();
out.print("\r\n      ");
if (ctag == null){
  ctag = new ColumnTag();
}
ctag.setPageContext(pageContext);
ctag.setParent(ttag);
__parent = ctag;
ctag.setAttribute(weblogic.utils.StringUtils.valueOf("SAXParserFactory"));
if (ctag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (ctag.doEndTag() == BodyTag.SKIP_PAGE) {
  __parent = null;
  _releaseTags(ctag);
  return;
}
__parent = ctag.getParent();
ctag.release();
out.print("\r\n");
out.print("\r\n      ");
// A second ColumnTag instance serves the TransformerFactory and WhenToCache columns, each of which
// also sets a default.
if (sttag == null){
  sttag = new ColumnTag();
}
sttag.setPageContext(pageContext);
sttag.setParent(ttag);
__parent = sttag;
sttag.setAttribute(weblogic.utils.StringUtils.valueOf("TransformerFactory"));
// Boolean.valueOf on the string "false" yields Boolean.FALSE, which is passed to setDefault.
sttag.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
if (sttag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (sttag.doEndTag() == BodyTag.SKIP_PAGE) {
  __parent = null;
  _releaseTags(sttag);
  return;
}
__parent = sttag.getParent();
sttag.release();
out.print("\r\n      ");
if (sttag == null){
  sttag = new ColumnTag();
}
sttag.setPageContext(pageContext);
sttag.setParent(ttag);
__parent = sttag;
sttag.setAttribute(weblogic.utils.StringUtils.valueOf("WhenToCache"));
sttag.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
if (sttag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}
if (sttag.doEndTag() == BodyTag.SKIP_PAGE) {
  __parent = null;
  _releaseTags(sttag);
  return;
}
__parent = sttag.getParent();
sttag.release();
out.print("\r\n");
out.print("\r\n    ");
} while (ttag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
// The table is closed only after its body loop finishes, so all five columns are registered before
// doEndTag.
if (ttag.doEndTag() == BodyTag.SKIP_PAGE) {
  __parent = null;
  _releaseTags(ttag);
  return;
}
__parent = ttag.getParent();
ttag.release();
out.print("\r\n  ");
} while (ptag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (ptag.doEndTag() == BodyTag.SKIP_PAGE) {
  __parent = null;
  _releaseTags(ptag);
  return;
}
__parent = ptag.getParent();
ptag.release();
out.print("\r\n ");

          /* end of iteration body */
        } while (_beanset_txt.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      if (_beanset_txt.doEndTag() == BodyTag.SKIP_PAGE) {
        __parent = null;
        _releaseTags(_beanset_txt);
        return;
      }
__parent = _beanset_txt.getParent();
_beanset_txt.release();
out.print("\r\n");

        /* end of iteration body */
      } while (action.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
    }
    // The outermost tag ends last; after a normal end its parent is null, which leaves __parent
    // null.
    if (action.doEndTag() == BodyTag.SKIP_PAGE) {
      __parent = null;
      _releaseTags(action);
      return;
    }
__parent = action.getParent();
action.release();
action_txt = ((weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action"));
out.print("\r\n");

    } catch (Throwable __t) {
      // Unwind any pushed body writers back to the page's original JspWriter.
      while (out != null && out != prev_out) {
        // Pops body writers until the original page writer is restored, so the error output goes
        // to the page's own stream.
        out = pageContext.popBody();
      }

      // Releases the tag that was open when the failure happened, along with each enclosing tag.
      _releaseTags(__parent);

      ((PageContextImpl)pageContext).handlePageException(__t);
      return;

    }
  } // end of service

  /**
   * Walks up from the given tag, reading each parent before calling release. Any exception from
   * release is ignored, so one failing tag does not stop the rest. For example, a failure inside
   * the Name column releases the column tag, TableTag, PageTag, DeclareBeanSetTag and ActionTag in
   * that order, stopping at ActionTag's null parent. A null argument does nothing.
   */
  private static void _releaseTags(Tag __parent) {
    for (;__parent != null; ) {
      Tag __t = __parent;
      __parent = __parent.getParent();

      try {

      __t.release();
      }
      catch (Exception e) {}
    }
  }

  // method to check if a static file has changed

  public static boolean _staticIsStale(StaleChecker _application) {
    Object _tmpobj = null; long J2EEApplicationStamp = 0L;
    // Same check as _isStale, but with the checker passed in, so it can be called without a
    // servlet instance.
    if (_application.isResourceStale("/domain/XMLRegistryTable.jsp",1077838323390l, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

}
