/*
 * Renders the MBean listing page through nested tag handlers. An ActionTag creates a
 * ListMBeansAction under the id action, and a PageTag wraps a TableTag that is fed
 * action.getBeans() and sorted by Type,Name. Eight ColumnTags inside the table name the attributes
 * shown. _jspService drives each tag through start, body and end calls in nesting order and keeps
 * the innermost open tag in _parent. When a tag ends the page or an exception escapes,
 * _releaseTags uses _parent to release the whole parent chain. _isStale and _staticIsStale check
 * /common/mbean_table.jsp through a StaleChecker.
 */
package weblogic.management.console.webapp._common;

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
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __mbean_table extends JspBase
implements StaleIndicator
{
  /**
   * Casts the servlet context to StaleChecker and asks whether /common/mbean_table.jsp is stale
   * against the fixed values passed in.
   */
  public boolean _isStale()
  {
    if (((StaleChecker)getServletConfig().getServletContext()).
        isResourceStale("/common/mbean_table.jsp", 1077838320234L, "7.0.5.0", "America/Los_Angeles"))
    {
      return true;
    }
    return false;
  }

  public void _jspService(HttpServletRequest req, HttpServletResponse res)
    throws IOException, ServletException {

    getServletConfig().getServletContext();

    JspWriter out = null;
    Tag _parent = null;
    // Holds the last doStartTag result. 0 skips a tag body, and 2 (EVAL_BODY_BUFFERED) is rejected
    // with JspTagException because none of these tags is a BodyTag.
    int __eval = 0;
    int actionid = 0;
    int tableid = 0;
    int pageid = 0;
    int columnid = 0;

    ActionTag _action = null;
    TableTag _table = null;
    PageTag _page = null;
    ColumnTag _column = null;

    __mbean_table _page_ = this;

    // Unlike the info page, uncaught exceptions here are forwarded to /common/error.jsp.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, req, res, "/common/error.jsp", true, 8192, true);
    out = pageContext.getOut();
    JspWriter _originalOut = out;

    req.getSession(true);

    try
    {out.print("\r\n\r\n\r\n");
out.print("\r\n\r\n");
ListMBeansAction action = null;
// _action is null at this point because it was set to null above, so a new ActionTag is always
// created.
if (_action == null)
    _action = new ActionTag();

  _action.setPageContext(pageContext);
  // As the top-level tag it has no parent, and it becomes _parent so that a failure during its
  // start releases it.
  _action.setParent(null);
  _parent = _action;
  _action.setId(StringUtils.valueOf("action"));
  _action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
  __eval = _action.doStartTag();
  if (__eval == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  // The page reads back the object the ActionTag stored under action. findAttribute searches the
  // page, request, session and application scopes, and an object of another type fails the cast,
  // which lands in the catch block.
  action = (ListMBeansAction)pageContext.findAttribute("action");
  if (__eval != 0) {
    do {
// Read again at the start of each pass, since doAfterBody can run this body more than once.
action = (ListMBeansAction)pageContext.findAttribute("action");

out.print("\r\n\r\n  ");
if (_page == null)
    _page = new PageTag();

  _page.setPageContext(pageContext);
  // Linking each tag to its enclosing tag builds the chain that _releaseTags walks upward.
  _page.setParent(_action);
  _parent = _page;
  __eval = _page.doStartTag();
  if (__eval == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if (__eval != 0) {
    do {
out.print("\r\n    ");
if (_table == null)
    _table = new TableTag();

  _table.setPageContext(pageContext);
  _table.setParent(_page);
  _parent = _table;
  _table.setClass(StringUtils.valueOf("weblogic.management.WebLogicMBean"));
  _table.setName(StringUtils.valueOf("common_mbean_table"));
  // action is dereferenced here, so if nothing was stored under action, the NullPointerException
  // goes to the catch block and then the error page.
  _table.setBeans(action.getBeans());
  // The table is asked to sort by Type and then Name; the column order below does not affect this.
  _table.setSort(StringUtils.valueOf("Type,Name"));
  __eval = _table.doStartTag();
  if (__eval == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if (__eval != 0) {
    do {
out.print("\r\n      ");
if (_column == null)
    _column = new ColumnTag();

  _column.setPageContext(pageContext);
  _column.setParent(_table);
  _parent = _column;
  // The eight columns all reuse the one _column handler: set context and parent, set the
  // attribute, start, end, then release before the next setup. Columns have no body, so only the
  // result of doEndTag changes the flow.
  _column.setAttribute(StringUtils.valueOf("Name"));
  __eval = _column.doStartTag();
  if (__eval == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  // 5 is Tag.SKIP_PAGE. The rest of the page is dropped, so the chain from this column up to the
  // action tag is released before returning.
  if (_column.doEndTag() == 5) {
     _parent = null;
     _releaseTags(_column);
     return;
     }
     // Restores _parent to the table, so an exception before the next column still releases the
     // table, page and action.
     _parent = _column.getParent();
     _column.release();
out.print("\r\n      ");
if (_column == null)
    _column = new ColumnTag();

  _column.setPageContext(pageContext);
  _column.setParent(_table);
  _parent = _column;
  _column.setAttribute(StringUtils.valueOf("Type"));
  __eval = _column.doStartTag();
  if (__eval == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if (_column.doEndTag() == 5) {
     _parent = null;
     _releaseTags(_column);
     return;
     }
     _parent = _column.getParent();
     _column.release();
out.print("\r\n      ");
if (_column == null)
    _column = new ColumnTag();

  _column.setPageContext(pageContext);
  _column.setParent(_table);
  _parent = _column;
  _column.setAttribute(StringUtils.valueOf("Parent"));
  __eval = _column.doStartTag();
  if (__eval == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if (_column.doEndTag() == 5) {
     _parent = null;
     _releaseTags(_column);
     return;
     }
     _parent = _column.getParent();
     _column.release();
out.print("\r\n      ");
if (_column == null)
    _column = new ColumnTag();

  _column.setPageContext(pageContext);
  _column.setParent(_table);
  _parent = _column;
  _column.setAttribute(StringUtils.valueOf("ObjectName"));
  __eval = _column.doStartTag();
  if (__eval == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if (_column.doEndTag() == 5) {
     _parent = null;
     _releaseTags(_column);
     return;
     }
     _parent = _column.getParent();
     _column.release();
out.print("\r\n      ");
if (_column == null)
    _column = new ColumnTag();

  _column.setPageContext(pageContext);
  _column.setParent(_table);
  _parent = _column;
  _column.setAttribute(StringUtils.valueOf("Class"));
  __eval = _column.doStartTag();
  if (__eval == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if (_column.doEndTag() == 5) {
     _parent = null;
     _releaseTags(_column);
     return;
     }
     _parent = _column.getParent();
     _column.release();
out.print("\r\n      ");
if (_column == null)
    _column = new ColumnTag();

  _column.setPageContext(pageContext);
  _column.setParent(_table);
  _parent = _column;
  _column.setAttribute(StringUtils.valueOf("ObjectName.Name"));
  __eval = _column.doStartTag();
  if (__eval == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if (_column.doEndTag() == 5) {
     _parent = null;
     _releaseTags(_column);
     return;
     }
     _parent = _column.getParent();
     _column.release();
out.print("\r\n      ");
if (_column == null)
    _column = new ColumnTag();

  _column.setPageContext(pageContext);
  _column.setParent(_table);
  _parent = _column;
  _column.setAttribute(StringUtils.valueOf("ObjectName.Type"));
  __eval = _column.doStartTag();
  if (__eval == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if (_column.doEndTag() == 5) {
     _parent = null;
     _releaseTags(_column);
     return;
     }
     _parent = _column.getParent();
     _column.release();
out.print("\r\n      ");
if (_column == null)
    _column = new ColumnTag();

  _column.setPageContext(pageContext);
  _column.setParent(_table);
  _parent = _column;
  _column.setAttribute(StringUtils.valueOf("ObjectName.Parent"));
  __eval = _column.doStartTag();
  if (__eval == 2) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if (_column.doEndTag() == 5) {
     _parent = null;
     _releaseTags(_column);
     return;
     }
     _parent = _column.getParent();
     _column.release();
out.print("\r\n    ");
    } while (_table.doAfterBody() == 2);
  }
  // The table body repeats while doAfterBody returns 2 (EVAL_BODY_AGAIN), running all eight column
  // steps each pass. Then doEndTag decides whether the page continues.
  if (_table.doEndTag() == 5) {
     _parent = null;
     _releaseTags(_table);
     return;
     }
     // With the table closed, the page tag is again the innermost open tag for error cleanup.
     _parent = _table.getParent();
     _table.release();
out.print("    \r\n  ");
    } while (_page.doAfterBody() == 2);
  }
  if (_page.doEndTag() == 5) {
     _parent = null;
     _releaseTags(_page);
     return;
     }
     _parent = _page.getParent();
     _page.release();
out.print("\r\n\r\n");
  } while (_action.doAfterBody() == 2);
}
  // A SKIP_PAGE result from the outermost tag releases only that tag, because it has no parent.
  if (_action.doEndTag() == 5) {
     _parent = null;
     _releaseTags(_action);
     return;
     }
     _parent = _action.getParent();
     _action.release();
action = (ListMBeansAction)pageContext.findAttribute("action");
out.print("\r\n");
    }
    catch (Throwable _ee)
    {{
      while (out != null && out != _originalOut) out = pageContext.popBody();

      // _parent is the innermost tag open when the exception was thrown, or null if none was open.
      // Releasing from it covers every enclosing tag as well.
      _releaseTags(_parent);
      ((PageContextImpl)(pageContext)).handlePageException(_ee);
    }}
  }


  private static void _releaseTags(Tag tag)
  {
    // Reads each tag's parent before releasing it, so the upward link is taken before the tag is
    // reset. An exception from one release is ignored, so the remaining ancestors are still
    // released.
    while (tag != null)
    {
      Tag releasedTag = tag;
      tag = tag.getParent();
      try {
        releasedTag.release();
      } catch (Exception e) {
        // do nothing
      }
    }
  }


  /* Allow programmatic checking without compiling/initing tag handlers */

  public static boolean _staticIsStale(StaleChecker context) {

    // Runs the same test as _isStale against a caller-supplied checker, without needing a servlet
    // instance.
    if (context.isResourceStale("/common/mbean_table.jsp", 1077838320234L, "7.0.5.0", "America/Los_Angeles"))
    {
      return true;
    }

    return false;
  }
}
