/*
 * Renders a console page that lists SNMP string monitor beans as a table. A request flows through
 * one nested chain of custom tags: an action tag supplies a ListMBeansAction, a bean-set tag
 * declares its beans as SNMPStringMonitorMBean, and a page tag wraps header links plus a table of
 * eight attribute columns. Each tag is started, looped through doAfterBody, ended and released in
 * strict inner-to-outer order. The local currentTag tracks the innermost open tag so the error
 * path can release the open chain. _isStale and _staticIsStale answer the same recompile check,
 * one through the servlet context and one through a supplied checker.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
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
 * The StaleIndicator interface lets the container ask this servlet, through _isStale, whether its
 * source page has changed since it was built.
 */
public final class __snmpstringmonitortable extends JspBase
  implements StaleIndicator
{
  public boolean _isStale()
  {
    ServletContext servletContext = getServletConfig().getServletContext();

    // The cast requires the servlet context to implement StaleChecker; if it does not, a
    // ClassCastException escapes this method.
    StaleChecker staleChecker = (StaleChecker)servletContext;

    String path = "/domain/SNMPStringMonitorTable.jsp";
    // The path and the three fixed arguments are identical to those in _staticIsStale, so both
    // checks give the same answer for the same checker.
    if (staleChecker.isResourceStale(path, 1077838321625L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  /**
   * Writes the page by driving each tag's lifecycle by hand: set context and parent, doStartTag,
   * body while doAfterBody asks to repeat, doEndTag, then release.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    Tag currentTag = null;
    int tagCount = 0;
    int taskCount = 0;
    int repeatCount = 0;
    int rootCount = 0;
    int bodyTagState = 0;
    ActionTag actionTag = null;
    CreateLinkTag createLinkTag = null;
    DeclareBeanSetTag declareBeanSetTag = null;
    HeaderLinksTag headerLinksTag = null;
    TableTag tableTag = null;
    PageTag pageTag = null;
    ColumnTag columnTag = null;
    JspFactory factory;
    PageContext pageContext;
    HttpSession session;
    JspWriter out;
    JspWriter _bodyOut;
    Object page = this;
    factory = JspFactory.getDefaultFactory();
    // Arguments are the error page for uncaught exceptions, that a session is needed, an
    // 8192-character output buffer and automatic flushing.
    pageContext = factory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    out = pageContext.getOut();
    // The starting writer is kept so the catch block can pop any pushed body writers back down to
    // it.
    _bodyOut = out;
    // Passing true creates a session when the request has none.
    session = request.getSession(true);
    try
    {
      out.print("\r\n\r\n\r\n");


      if (actionTag == null) {
        actionTag = new ActionTag();
      }
      actionTag.setPageContext(pageContext);
      actionTag.setParent(null);
      // currentTag is moved before each doStartTag so that, if a tag method throws, the catch
      // block releases this tag and every ancestor.
      currentTag = actionTag;
      actionTag.setId(StringUtils.valueOf("action"));
      actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      // doStartTag returns 0 (SKIP_BODY), 1 (EVAL_BODY_INCLUDE) or 2 (EVAL_BODY_BUFFERED); these
      // tags do not implement BodyTag, so 2 is refused as an error.
      bodyTagState = actionTag.doStartTag();
      if (bodyTagState == 2)
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      // findAttribute searches page, request, session and application scope in turn; the cast
      // requires the object under the name action to be a ListMBeansAction, else a
      // ClassCastException reaches the catch block.
      ListMBeansAction action = (ListMBeansAction)pageContext.findAttribute("action");
      // A result of 0 skips the whole nested page; any other value renders the body at least once.
      if (bodyTagState != 0) {
        do {
          // The action is looked up again on every pass of the body loop, so a replaced attribute
          // is seen on each repeat.
          ListMBeansAction bodyAction = (ListMBeansAction)pageContext.findAttribute("action");
          out.print("\r\n ");

          if (declareBeanSetTag == null) {
            declareBeanSetTag = new DeclareBeanSetTag();
          }
          declareBeanSetTag.setPageContext(pageContext);
          declareBeanSetTag.setParent(actionTag);
          currentTag = declareBeanSetTag;
          // If no attribute named action exists, bodyAction is null and this call throws a
          // NullPointerException, which goes to the error page.
          declareBeanSetTag.setBeans(bodyAction.getBeans());
          declareBeanSetTag.setClass(StringUtils.valueOf("weblogic.management.configuration.SNMPStringMonitorMBean"));
          bodyTagState = declareBeanSetTag.doStartTag();
          if (bodyTagState == 2)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if (bodyTagState != 0) {
            do {
              out.print("\r\n  ");

              if (pageTag == null) {
                pageTag = new PageTag();
              }
              pageTag.setPageContext(pageContext);
              // Parent links form the chain that _releaseTags climbs from the innermost tag up to
              // actionTag.
              pageTag.setParent(declareBeanSetTag);
              currentTag = pageTag;
              bodyTagState = pageTag.doStartTag();
              if (bodyTagState == 2)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if (bodyTagState != 0) {
                do {
                  out.print("\r\n    ");

                  if (headerLinksTag == null) {
                    headerLinksTag = new HeaderLinksTag();
                  }
                  headerLinksTag.setPageContext(pageContext);
                  headerLinksTag.setParent(pageTag);
                  currentTag = headerLinksTag;
                  // HeaderLinksTag and TableTag are both children of pageTag, so they render one
                  // after the other inside the same page body.
                  bodyTagState = headerLinksTag.doStartTag();
                  if (bodyTagState == 2)
                    throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  if (bodyTagState != 0) {
                    do {
                      if (createLinkTag == null) {
                        createLinkTag = new CreateLinkTag();
                      }
                      createLinkTag.setPageContext(pageContext);
                      createLinkTag.setParent(headerLinksTag);
                      currentTag = createLinkTag;
                      // CreateLinkTag is started and ended without a body, so its start result
                      // only matters for the EVAL_BODY_BUFFERED check.
                      bodyTagState = createLinkTag.doStartTag();
                      if (bodyTagState == 2)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      // A doEndTag result of 5 (SKIP_PAGE) stops the page: the chain from this tag
                      // upward is released and the method returns without writing the rest.
                      if (createLinkTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(createLinkTag); return;
                      }
                      // After a normal end, currentTag steps back to the parent so an exception
                      // from the parent's doAfterBody releases the right chain.
                      currentTag = createLinkTag.getParent();
                      createLinkTag.release();
                    }
                    while (headerLinksTag.doAfterBody() == 2);
                  }
                  // This end check runs after the do-while, which repeats the link body while
                  // headerLinksTag.doAfterBody returns 2 (EVAL_BODY_AGAIN).
                  if (headerLinksTag.doEndTag() == 5) {
                    currentTag = null;
                    _releaseTags(headerLinksTag); return;
                  }
                  currentTag = headerLinksTag.getParent();
                  headerLinksTag.release();

                  out.print("\r\n    ");

                  if (tableTag == null) {
                    tableTag = new TableTag();
                  }
                  tableTag.setPageContext(pageContext);
                  // The table hangs off pageTag, not headerLinksTag, because headerLinksTag was
                  // already ended and released above.
                  tableTag.setParent(pageTag);
                  currentTag = tableTag;
                  bodyTagState = tableTag.doStartTag();
                  if (bodyTagState == 2)
                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  if (bodyTagState != 0) {
                    do {
                      out.print("\r\n      ");

                      // One ColumnTag object serves all eight columns; it is released after each
                      // column and then given a fresh context, parent and attribute before its
                      // next use.
                      if (columnTag == null) {
                        columnTag = new ColumnTag();
                      }
                      columnTag.setPageContext(pageContext);
                      columnTag.setParent(tableTag);
                      currentTag = columnTag;
                      // Columns appear in this order: Name, MonitoredMBeanType,
                      // MonitoredMBeanName, MonitoredAttributeName, PollingInterval,
                      // StringToCompare, NotifyDiffer, NotifyMatch.
                      columnTag.setAttribute(StringUtils.valueOf("Name"));
                      bodyTagState = columnTag.doStartTag();
                      if (bodyTagState == 2)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      if (columnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(columnTag); return;
                      }
                      currentTag = columnTag.getParent();
                      // Releasing here clears the column's state before the same object is set up
                      // for the next attribute.
                      columnTag.release();
                      out.print("\r\n      ");

                      // columnTag is still non-null after release, so this test never builds a new
                      // object and the earlier instance is reused.
                      if (columnTag == null) {
                        columnTag = new ColumnTag();
                      }
                      columnTag.setPageContext(pageContext);
                      columnTag.setParent(tableTag);
                      currentTag = columnTag;
                      columnTag.setAttribute(StringUtils.valueOf("MonitoredMBeanType"));
                      bodyTagState = columnTag.doStartTag();
                      if (bodyTagState == 2)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      if (columnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(columnTag); return;
                      }
                      currentTag = columnTag.getParent();
                      columnTag.release();
                      out.print("\r\n      ");

                      if (columnTag == null) {
                        columnTag = new ColumnTag();
                      }
                      columnTag.setPageContext(pageContext);
                      columnTag.setParent(tableTag);
                      currentTag = columnTag;
                      columnTag.setAttribute(StringUtils.valueOf("MonitoredMBeanName"));
                      bodyTagState = columnTag.doStartTag();
                      if (bodyTagState == 2)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      if (columnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(columnTag); return;
                      }
                      currentTag = columnTag.getParent();
                      columnTag.release();
                      out.print("\r\n      ");

                      if (columnTag == null) {
                        columnTag = new ColumnTag();
                      }
                      columnTag.setPageContext(pageContext);
                      columnTag.setParent(tableTag);
                      currentTag = columnTag;
                      columnTag.setAttribute(StringUtils.valueOf("MonitoredAttributeName"));
                      bodyTagState = columnTag.doStartTag();
                      if (bodyTagState == 2)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      if (columnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(columnTag); return;
                      }
                      currentTag = columnTag.getParent();
                      columnTag.release();
                      out.print("\r\n      ");

                      if (columnTag == null) {
                        columnTag = new ColumnTag();
                      }
                      columnTag.setPageContext(pageContext);
                      columnTag.setParent(tableTag);
                      currentTag = columnTag;
                      columnTag.setAttribute(StringUtils.valueOf("PollingInterval"));
                      bodyTagState = columnTag.doStartTag();
                      if (bodyTagState == 2)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      if (columnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(columnTag); return;
                      }
                      currentTag = columnTag.getParent();
                      columnTag.release();
                      out.print("\r\n      ");

                      if (columnTag == null) {
                        columnTag = new ColumnTag();
                      }
                      columnTag.setPageContext(pageContext);
                      columnTag.setParent(tableTag);
                      currentTag = columnTag;
                      columnTag.setAttribute(StringUtils.valueOf("StringToCompare"));
                      bodyTagState = columnTag.doStartTag();
                      if (bodyTagState == 2)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      if (columnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(columnTag); return;
                      }
                      currentTag = columnTag.getParent();
                      columnTag.release();
                      out.print("\r\n      ");

                      if (columnTag == null) {
                        columnTag = new ColumnTag();
                      }
                      columnTag.setPageContext(pageContext);
                      columnTag.setParent(tableTag);
                      currentTag = columnTag;
                      columnTag.setAttribute(StringUtils.valueOf("NotifyDiffer"));
                      bodyTagState = columnTag.doStartTag();
                      if (bodyTagState == 2)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      if (columnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(columnTag); return;
                      }
                      currentTag = columnTag.getParent();
                      columnTag.release();
                      out.print("\r\n      ");

                      if (columnTag == null) {
                        columnTag = new ColumnTag();
                      }
                      columnTag.setPageContext(pageContext);
                      columnTag.setParent(tableTag);
                      currentTag = columnTag;
                      columnTag.setAttribute(StringUtils.valueOf("NotifyMatch"));
                      bodyTagState = columnTag.doStartTag();
                      if (bodyTagState == 2)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      if (columnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(columnTag); return;
                      }
                      currentTag = columnTag.getParent();
                      columnTag.release();
                      // If tableTag.doAfterBody returns 2, all eight columns are emitted again in
                      // the same order.
                      out.print("\r\n    ");
                    }
                    while (tableTag.doAfterBody() == 2);
                  }
                  // As with every other tag, SKIP_PAGE from the table ends the response here and
                  // leaves the remaining markup unwritten.
                  if (tableTag.doEndTag() == 5) {
                    currentTag = null;
                    _releaseTags(tableTag); return;
                  }
                  currentTag = tableTag.getParent();
                  tableTag.release();

                  out.print("\r\n  ");
                }
                while (pageTag.doAfterBody() == 2);
              }
              if (pageTag.doEndTag() == 5) {
                currentTag = null;
                _releaseTags(pageTag); return;
              }
              currentTag = pageTag.getParent();
              pageTag.release();

              out.print("\r\n ");
            }
            while (declareBeanSetTag.doAfterBody() == 2);
          }
          // Each enclosing tag is ended only after its whole body loop finishes, which gives the
          // strict inner-to-outer closing order.
          if (declareBeanSetTag.doEndTag() == 5) {
            currentTag = null;
            _releaseTags(declareBeanSetTag); return;
          }
          currentTag = declareBeanSetTag.getParent();
          declareBeanSetTag.release();

          out.print("\r\n");
        }
        while (actionTag.doAfterBody() == 2);
      }
      // actionTag is the outermost tag, so after a normal end its parent is null and currentTag
      // becomes null.
      if (actionTag.doEndTag() == 5) {
        currentTag = null;
        _releaseTags(actionTag); return;
      }
      currentTag = actionTag.getParent();
      actionTag.release();

      // The action is read once more after the outer tag has closed; the value is not used later
      // in this method.
      ListMBeansAction endAction = (ListMBeansAction)pageContext.findAttribute("action");
      out.print("\r\n");
    }
    catch (Throwable e)
    {
      // Any writers pushed for tag bodies are popped so error output goes to the page's own writer
      // rather than a nested buffer.
      while ((out != null) && (out != _bodyOut)) {
        out = pageContext.popBody();
      }
      // Releases the innermost open tag and its ancestors; when currentTag is null nothing is
      // released.
      _releaseTags(currentTag);
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }

  /**
   * Walks from the given tag up through getParent, calling release on each. The parent is read
   * before release so the walk can continue even if release clears the link. A null argument does
   * nothing.
   */
  private static void _releaseTags(Tag t) {
    for (Tag temp = t; temp != null; ) {
      t = temp;
      temp = temp.getParent();
      try {
        // Exceptions from release are swallowed so one failing tag does not stop the rest of the
        // chain from being released.
        t.release();
      }
      catch (Exception e)
      {
      }
    }
  }

  /**
   * Lets a caller test staleness with its own checker, without a servlet instance or servlet
   * context.
   */
  public static boolean _staticIsStale(StaleChecker checker)
  {
    String path = "/domain/SNMPStringMonitorTable.jsp";
    // Uses the same path and fixed arguments as _isStale, so the two methods agree for a given
    // checker.
    if (checker.isResourceStale(path, 1077838321625L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }
}
