/*
 * Renders a console page that lists resource description beans in a two-column table by driving a
 * fixed tree of tag handlers against one PageContext. _jspService starts an ActionTag configured
 * with id "action" and the ListMBeansAction class, then reads the ListMBeansAction stored under
 * the attribute "action" and passes its beans to a DeclareBeanSetTag. Inside that it nests a
 * PageTag holding header links and a TableTag with JndiName and ResourceReference columns. The
 * local _activeTag tracks the innermost open handler, so the SKIP_PAGE exits and the catch block
 * can release it and every ancestor through _releaseTags. _isStale and _staticIsStale ask a
 * StaleChecker whether the ResourceDescriptionTable.jsp resource is stale against fixed recorded
 * values.
 */
package weblogic.management.console.webapp._war._webappext;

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

public final class __resourcedescriptiontable extends JspBase implements StaleIndicator {

  /**
   * Casts the servlet context to StaleChecker, so a container whose context does not implement it
   * fails here with a ClassCastException. Returns exactly what isResourceStale reports for this
   * page's path and its fixed values.
   */
  public boolean _isStale() {
    StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
    if( checker.isResourceStale(
    "/war/webappext/ResourceDescriptionTable.jsp",
    1077838327390l, "7.0.5.0", "America/Los_Angeles") )
      return true;
    
    return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
    getServletConfig().getServletContext();

    // innermost tag currently open; released along with its parents on error
    Tag _activeTag = null;
    // Each handler reference starts null, so the first null check in the body always creates a
    // fresh instance; only the column handler is reused later.
    ActionTag _action_action = null;
    CreateLinkTag _createLink_createLink = null;
    DeclareBeanSetTag _declareSet_declareSet = null;
    HeaderLinksTag _headerLinks_headerLinks = null;
    TableTag _table_table = null;
    PageTag _page_page = null;
    ColumnTag _column_column = null;

    // Requests a page context with "/common/error.jsp" as error page, a session, an 8192-byte
    // buffer and auto-flush on, so output beyond the buffer is flushed rather than raising an
    // overflow.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
      this, request, response,
      "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Keeps the writer in use on entry so the catch block can tell it apart from any body writer.
    JspWriter _originalOut = out;
    request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");
      if (_action_action == null) {
        _action_action = new weblogic.management.console.tags.deprecated.ActionTag();
      }
      _action_action.setPageContext(pageContext);
      _action_action.setParent(null);
      _activeTag = _action_action;
      _action_action.setId(StringUtils.valueOf("action"));
      _action_action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      // These handlers are driven as plain Tags, so a start result of EVAL_BODY_BUFFERED cannot be
      // honoured and is turned into a JspTagException, which the catch block hands to the error
      // page.
      int _eval_action = _action_action.doStartTag();
      if (_eval_action == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      /* declare variable with type weblogic.management.console.actions.mbean.ListMBeansAction from action */  ListMBeansAction action = (ListMBeansAction) pageContext.findAttribute("action"); /* declare variable with type weblogic.management.console.actions.mbean.ListMBeansAction from action */;
      // The body runs at least once when the start tag does not skip it and repeats while
      // doAfterBody returns EVAL_BODY_TAG; the same shape is used for every nested handler below.
      if (_eval_action != Tag.SKIP_BODY) {
        do {
          /* declare variable with type weblogic.management.console.actions.mbean.ListMBeansAction from action */  ListMBeansAction currentAction = (ListMBeansAction) pageContext.findAttribute("action"); /* declare variable with type weblogic.management.console.actions.mbean.ListMBeansAction from action */;
          out.print("\r\n");
          if (_declareSet_declareSet == null) {
            _declareSet_declareSet = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
          }
          _declareSet_declareSet.setPageContext(pageContext);
          // Setting the parent before doStartTag builds the chain that _releaseTags later walks
          // upward: declareSet -> action -> null.
          _declareSet_declareSet.setParent(_action_action);
          _activeTag = _declareSet_declareSet;
          // currentAction comes from the "action" attribute; if that attribute is missing the call
          // throws a NullPointerException, and if it holds another type the cast above throws a
          // ClassCastException, both routed to the error page.
          _declareSet_declareSet.setBeans(currentAction.getBeans());
          // Names the bean type the set is declared as, so the page and table inside work on
          // ResourceDescriptionMBean instances.
          _declareSet_declareSet.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.ResourceDescriptionMBean"));
          int _eval_declareSet = _declareSet_declareSet.doStartTag();
          if (_eval_declareSet == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanSetTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (_eval_declareSet != Tag.SKIP_BODY) {
            do {
              out.print("\r\n\r\n");
              if (_page_page == null) {
                _page_page = new weblogic.management.console.tags.deprecated.PageTag();
              }
              _page_page.setPageContext(pageContext);
              _page_page.setParent(_declareSet_declareSet);
              _activeTag = _page_page;
              int _eval_page = _page_page.doStartTag();
              if (_eval_page == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              // Header links and the table are both children of the page tag, so they are siblings
              // rather than nested in each other.
              if (_eval_page != Tag.SKIP_BODY) {
                do {
                  if (_headerLinks_headerLinks == null) {
                    _headerLinks_headerLinks = new weblogic.management.console.tags.HeaderLinksTag();
                  }
                  _headerLinks_headerLinks.setPageContext(pageContext);
                  _headerLinks_headerLinks.setParent(_page_page);
                  _activeTag = _headerLinks_headerLinks;
                  int _eval_headerLinks = _headerLinks_headerLinks.doStartTag();
                  if (_eval_headerLinks == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class " + "weblogic.management.console.tags.HeaderLinksTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (_eval_headerLinks != Tag.SKIP_BODY) {
                    do {
                      if (_createLink_createLink == null) {
                        _createLink_createLink = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                      }
                      _createLink_createLink.setPageContext(pageContext);
                      _createLink_createLink.setParent(_headerLinks_headerLinks);
                      _activeTag = _createLink_createLink;
                      int _eval_createLink = _createLink_createLink.doStartTag();
                      if (_eval_createLink == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.CreateLinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      // SKIP_PAGE ends the request at once: the current handler and all its
                      // ancestors are released and nothing after this point is written.
                      if (_createLink_createLink.doEndTag() == Tag.SKIP_PAGE) {
                      _activeTag = null;
                      _releaseTags(_createLink_createLink);
                      return;
                      }
                      // After a normal end tag the parent becomes the active tag again before the
                      // handler is released, so a later failure releases only handlers still open.
                      _activeTag = _createLink_createLink.getParent();
                      _createLink_createLink.release();
                    } while (_headerLinks_headerLinks.doAfterBody() == BodyTag.EVAL_BODY_TAG);
                  }
                  if (_headerLinks_headerLinks.doEndTag() == Tag.SKIP_PAGE) {
                  _activeTag = null;
                  _releaseTags(_headerLinks_headerLinks);
                  return;
                  }
                  _activeTag = _headerLinks_headerLinks.getParent();
                  _headerLinks_headerLinks.release();
                  out.print("\r\n  ");
                  if (_table_table == null) {
                    _table_table = new weblogic.management.console.tags.table.TableTag();
                  }
                  _table_table.setPageContext(pageContext);
                  // The table hangs off the page tag, not off header links, which was already
                  // released just above.
                  _table_table.setParent(_page_page);
                  _activeTag = _table_table;
                  int _eval_table = _table_table.doStartTag();
                  if (_eval_table == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.TableTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (_eval_table != Tag.SKIP_BODY) {
                    do {
                      out.print("\r\n        ");
                      if (_column_column == null) {
                        _column_column = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      _column_column.setPageContext(pageContext);
                      _column_column.setParent(_table_table);
                      _activeTag = _column_column;
                      // The first column shows the JndiName attribute of each bean.
                      _column_column.setAttribute(StringUtils.valueOf("JndiName"));
                      if (_column_column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_column_column.doEndTag() == Tag.SKIP_PAGE) {
                      _activeTag = null;
                      _releaseTags(_column_column);
                      return;
                      }
                      _activeTag = _column_column.getParent();
                      _column_column.release();
                      out.print("\r\n        ");
                      // The handler is no longer null after the first column, so the released
                      // instance is reused for the second column with a new attribute.
                      if (_column_column == null) {
                        _column_column = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      _column_column.setPageContext(pageContext);
                      _column_column.setParent(_table_table);
                      _activeTag = _column_column;
                      // The second column shows the ResourceReference attribute of each bean.
                      _column_column.setAttribute(StringUtils.valueOf("ResourceReference"));
                      if (_column_column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_column_column.doEndTag() == Tag.SKIP_PAGE) {
                      _activeTag = null;
                      _releaseTags(_column_column);
                      return;
                      }
                      _activeTag = _column_column.getParent();
                      _column_column.release();
                      out.print("\r\n  ");
                    } while (_table_table.doAfterBody() == BodyTag.EVAL_BODY_TAG);
                  }
                  // Once the table's body loop ends, its end tag runs; SKIP_PAGE here releases the
                  // table, page, declareSet and action handlers in that order and returns.
                  if (_table_table.doEndTag() == Tag.SKIP_PAGE) {
                  _activeTag = null;
                  _releaseTags(_table_table);
                  return;
                  }
                  _activeTag = _table_table.getParent();
                  _table_table.release();
                  out.print("\r\n  ");
                } while (_page_page.doAfterBody() == BodyTag.EVAL_BODY_TAG);
              }
              if (_page_page.doEndTag() == Tag.SKIP_PAGE) {
              _activeTag = null;
              _releaseTags(_page_page);
              return;
              }
              // Restoring the declareSet handler as active means an error in its remaining body
              // releases declareSet and action only.
              _activeTag = _page_page.getParent();
              _page_page.release();
              out.print("\r\n\r\n");
            } while (_declareSet_declareSet.doAfterBody() == BodyTag.EVAL_BODY_TAG);
          }
          if (_declareSet_declareSet.doEndTag() == Tag.SKIP_PAGE) {
          _activeTag = null;
          _releaseTags(_declareSet_declareSet);
          return;
          }
          _activeTag = _declareSet_declareSet.getParent();
          _declareSet_declareSet.release();
          out.print("\r\n");
        } while (_action_action.doAfterBody() == BodyTag.EVAL_BODY_TAG);
      }
      // The outermost end tag; after it, _activeTag becomes the action's parent, which is null, so
      // no handler is left for the catch block to release.
      if (_action_action.doEndTag() == Tag.SKIP_PAGE) {
      _activeTag = null;
      _releaseTags(_action_action);
      return;
      }
      _activeTag = _action_action.getParent();
      _action_action.release();
      /* declare variable with type weblogic.management.console.actions.mbean.ListMBeansAction from action */  ListMBeansAction finalAction = (ListMBeansAction) pageContext.findAttribute("action"); /* declare variable with type weblogic.management.console.actions.mbean.ListMBeansAction from action */;
      out.print("\r\n");
    } catch (Throwable t) {
      while( out != null && out != _originalOut )
        out = pageContext.popBody();
      // Releases the innermost open handler and all its ancestors, then lets the page context
      // forward the throwable to the configured error page.
      _releaseTags(_activeTag);
      ((PageContextImpl)pageContext).handlePageException(t);
    }
  }
  /**
   * Walks from the given handler up through getParent, releasing each one; the parent is read
   * before release so the chain is still intact. For a failure inside a column the order is
   * column, table, page, declareSet, action. An Exception from one release is swallowed so the
   * rest are still released; a null argument does nothing.
   */
  private static void _releaseTags(Tag tag) {
    while (tag != null) {
        Tag t = tag;
        tag = tag.getParent();
        try {
            t.release();
        } catch (Exception ignored) {}
    }
  }
  /**
   * Same staleness check as _isStale, but static and with the checker passed in, so it can be
   * called without a servlet instance or its context.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    if( checker.isResourceStale(
    "/war/webappext/ResourceDescriptionTable.jsp",
    1077838327390l, "7.0.5.0", "America/Los_Angeles") )
      return true;                                                             
    
    return false;
  }
}
