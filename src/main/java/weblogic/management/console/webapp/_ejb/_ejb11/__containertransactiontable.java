/*
 * Renders a console page that lists EJB 1.1 container-transaction descriptor beans as a table.
 * _jspService nests custom tags: an action tag runs ListMBeansAction and publishes it as the page
 * attribute "action", whose beans are declared as ContainerTransactionMBean objects. Inside that,
 * a page tag holds header links with a create link, then a table with Description and
 * TransAttribute columns. Each tag goes through start, repeated body and end calls, while the
 * local _tag tracks the innermost open tag so that a failure can release it and every ancestor.
 * Both staleness methods ask the servlet context's StaleChecker whether the source page has
 * changed.
 */
package weblogic.management.console.webapp._ejb._ejb11;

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

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __containertransactiontable extends JspBase implements StaleIndicator {


  /**
   * Casts the servlet context to StaleChecker, so it only works where the container's context
   * implements that interface.
   */
  public boolean _isStale() {
    StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
    Object clazz = null;
    long lastModified = 0;

    // The path, timestamp, version string and time zone are passed through unchanged; the checker
    // alone decides staleness.
    if (checker.isResourceStale("/ejb/ejb11/ContainerTransactionTable.jsp", 1077838323796L, "7.0.5.0", "America/Los_Angeles"))
      return true;

    return false;
  }

  /**
   * Output follows tag nesting order; whenever a tag's doEndTag returns 5, the method releases the
   * open tag chain and returns early, so no later markup is written.
   */
  public void _jspService(HttpServletRequest request,
                          HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    PageContext pageContext;
    getServletConfig().getServletContext();
    Tag _tag = null;
    int __begCol = 0;
    int __begLine = 0;
    int __endLine = 0;
    int __endCol = 0;
    int _jspx_resourceBundle = (int) 0L;

    weblogic.management.console.tags.deprecated.ActionTag action = null;
    weblogic.management.console.tags.deprecated.CreateLinkTag link = null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag containerTransactions = null;
    weblogic.management.console.tags.HeaderLinksTag header = null;
    weblogic.management.console.tags.table.TableTag table = null;
    weblogic.management.console.tags.deprecated.PageTag page = null;
    weblogic.management.console.tags.table.ColumnTag column = null;
    
    JspBase __page = this;
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // Per the JspFactory signature: errors forward to /common/error.jsp, a session is required,
    // output is buffered at 8192 bytes, and the buffer autoflushes.
    pageContext = _jspxFactory.getPageContext(this, request, response,
			  "/common/error.jsp", true, 8192, true);
    JspWriter _jsp_out = pageContext.getOut();
    JspWriter out = _jsp_out;
    /** Initialize all necessary objects **/
    request.getSession(true);

    try
    {
      _jsp_out.print("\r\n\r\n\r\n");

      // Tag handlers are created lazily and reused; page context and parent are set again before
      // every use because release may clear them.
      if (action == null) action = new weblogic.management.console.tags.deprecated.ActionTag();
      action.setPageContext(pageContext);
      action.setParent(null);
      _tag = action;
      action.setId(StringUtils.valueOf("action"));
      action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      int _bodyEval = action.doStartTag();
      // A tag that does not implement BodyTag cannot ask for a buffered body, so that return value
      // is treated as a contract violation and thrown.
      if (_bodyEval == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      // Reads the action object that ActionTag's start call is expected to store under the id
      // "action"; findAttribute searches page, request, session and application scopes in that
      // order.
      weblogic.management.console.actions.mbean.ListMBeansAction listAction =
        (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");

      if (_bodyEval != BodyTag.SKIP_BODY) {
        do {
          // Re-read on each body pass so that each repetition sees the current attribute value.
          listAction = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");

          _jsp_out.print("\r\n");

          if (containerTransactions == null) containerTransactions = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
          containerTransactions.setPageContext(pageContext);
          containerTransactions.setParent(action);
          _tag = containerTransactions;
          // The bean list comes from the action object, so this tag depends on the action having
          // run its start call first.
          containerTransactions.setBeans(listAction.getBeans());
          containerTransactions.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb11.ContainerTransactionMBean"));
          int _beansEval = containerTransactions.doStartTag();
          if (_beansEval == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

          if (_beansEval != BodyTag.SKIP_BODY) {
            do {
              _jsp_out.print("\r\n\r\n");

              // The page tag is parented to the bean-set tag, keeping the parent chain intact for
              // _releaseTags.
              if (page == null) page = new weblogic.management.console.tags.deprecated.PageTag();
              page.setPageContext(pageContext);
              page.setParent(containerTransactions);
              _tag = page;
              int _pageEval = page.doStartTag();
              if (_pageEval == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

              if (_pageEval != BodyTag.SKIP_BODY) {
                do {
                  // Header links come before the table, so the create link appears above the
                  // listing.
                  if (header == null) header = new weblogic.management.console.tags.HeaderLinksTag();
                  header.setPageContext(pageContext);
                  header.setParent(page);
                  _tag = header;
                  int _headerEval = header.doStartTag();
                  if (_headerEval == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                  if (_headerEval != BodyTag.SKIP_BODY) {
                    do {
                      if (link == null) link = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                      link.setPageContext(pageContext);
                      link.setParent(header);
                      _tag = link;
                      if (link.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                      // A return of 5 from the end call ends the whole page: _tag is cleared and
                      // only this tag's chain is released.
                      if (link.doEndTag() == 5) {
                        _tag = null;
                        _releaseTags(link);
                        return;
                      }
                      // Moving _tag back to the parent before release keeps the error path from
                      // releasing a tag that has already been closed.
                      _tag = link.getParent();
                      link.release();
                    } while (header.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                  }
                  if (header.doEndTag() == 5) {
                    _tag = null;
                    _releaseTags(header);
                    return;
                  }
                  _tag = header.getParent();
                  header.release();

                  _jsp_out.print("\r\n  ");

                  // The table tag, like the header, is a child of the page tag, not of the header.
                  if (table == null) table = new weblogic.management.console.tags.table.TableTag();
                  table.setPageContext(pageContext);
                  table.setParent(page);
                  _tag = table;
                  int _tableEval = table.doStartTag();
                  if (_tableEval == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                  if (_tableEval != BodyTag.SKIP_BODY) {
                    do {
                      _jsp_out.print("\r\n    ");

                      // The same ColumnTag instance serves both columns; only the attribute name
                      // differs between uses.
                      if (column == null) column = new weblogic.management.console.tags.table.ColumnTag();
                      column.setPageContext(pageContext);
                      column.setParent(table);
                      _tag = column;
                      // Names the bean attribute shown in this column; the table tag is expected
                      // to read it from each bean in the declared set.
                      column.setAttribute(StringUtils.valueOf("Description"));
                      if (column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                      if (column.doEndTag() == 5) {
                        _tag = null;
                        _releaseTags(column);
                        return;
                      }
                      _tag = column.getParent();
                      column.release();

                      _jsp_out.print("\r\n    ");

                      // column is non-null here, so the released first-column instance is reset
                      // and used again.
                      if (column == null) column = new weblogic.management.console.tags.table.ColumnTag();
                      column.setPageContext(pageContext);
                      column.setParent(table);
                      _tag = column;
                      // Second column, showing the transaction attribute of each container
                      // transaction.
                      column.setAttribute(StringUtils.valueOf("TransAttribute"));
                      if (column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                      if (column.doEndTag() == 5) {
                        _tag = null;
                        _releaseTags(column);
                        return;
                      }
                      _tag = column.getParent();
                      column.release();

                      _jsp_out.print("\r\n  ");
                    } while (table.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                  }
                  // The table's end call runs after both columns, ending this table's body loop
                  // before control returns to the page body.
                  if (table.doEndTag() == 5) {
                    _tag = null;
                    _releaseTags(table);
                    return;
                  }
                  _tag = table.getParent();
                  table.release();

                  _jsp_out.print("\r\n  ");
                } while (page.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
              }
              if (page.doEndTag() == 5) {
                _tag = null;
                _releaseTags(page);
                return;
              }
              _tag = page.getParent();
              page.release();

              _jsp_out.print("\r\n\r\n");
            } while (containerTransactions.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          // Closing the bean-set tag completes one pass of the action body; the action's
          // doAfterBody then decides whether to repeat.
          if (containerTransactions.doEndTag() == 5) {
            _tag = null;
            _releaseTags(containerTransactions);
            return;
          }
          _tag = containerTransactions.getParent();
          containerTransactions.release();

          _jsp_out.print("\r\n");
        } while (action.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // After all bodies, the action's end call can still end the page with 5.
      if (action.doEndTag() == 5) {
        _tag = null;
        _releaseTags(action);
        return;
      }
      _tag = action.getParent();
      action.release();

      // Refreshes the local after the action tag has ended, so it reflects any change made during
      // the end call.
      listAction = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");

      _jsp_out.print("\r\n\r\n");
    }catch (Throwable e) {
      // Pops any nested body writers until the page's original writer is current again, so the
      // error page writes to the real response stream.
      while (_jsp_out != null && _jsp_out != out)
        _jsp_out = pageContext.popBody();
      // _tag holds the innermost tag open when the throwable occurred, or null if none was open,
      // so only unreleased tags are released.
      _releaseTags(_tag);
      ((PageContextImpl)pageContext).handlePageException(e);
    }

  }

              /**
               * Walks from the given tag up through getParent, fetching each parent before
               * releasing the child so the chain stays reachable. Exceptions from individual
               * releases are swallowed, and a null argument does nothing.
               */
              private static void _releaseTags(Tag _tag) {
                while (_tag != null) {
                  Tag tmp = _tag;
                  _tag = _tag.getParent();
                  try {
                    tmp.release();
                  } catch (Exception e) {
                    // a failing release must not stop releasing the parent tags
                    }
                }
               }
            

  /**
   * Static form of the staleness test that takes the checker directly, so it can be called without
   * a servlet instance or config.
   */
  public static boolean _staticIsStale(StaleChecker checker)
  {
    Object clazz = null;
    long lastModified = 0;

    if (checker.isResourceStale("/ejb/ejb11/ContainerTransactionTable.jsp", 1077838323796L, "7.0.5.0", "America/Los_Angeles"))
      return true;

    return false;
  }

}
