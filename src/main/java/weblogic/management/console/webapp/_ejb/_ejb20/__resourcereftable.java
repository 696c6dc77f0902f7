/*
 * Renders a console page that lists an EJB's resource references as a table, by running a fixed
 * nesting of custom tags by hand. An action tag supplies a ListMBeansAction, whose beans feed a
 * bean-set tag, which wraps a page tag holding header links and a five-column table. Each tag gets
 * its page context and parent before its start call, and is released after its end call, with
 * activeTag tracking the innermost open tag. A SKIP_PAGE end result or any exception releases that
 * tag and its ancestors through _releaseTags.
 */
package weblogic.management.console.webapp._ejb._ejb20;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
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
 * Implements StaleIndicator so the servlet can report whether the page resource it renders has
 * changed; it holds no fields, so each request works only with local variables.
 */
public final class __resourcereftable extends JspBase implements StaleIndicator {


  /**
   * Reports staleness through the servlet context, which must implement StaleChecker or the cast
   * below throws ClassCastException; the checker's answer is returned unchanged.
   */
  public boolean _isStale() {
    StaleChecker checker;
    checker = (StaleChecker) this.getServletConfig().getServletContext();
    Object pageTls=null;
    long lastModified=0;

    // The path, the long value and the two strings are passed through as they are; only the
    // checker interprets them.
    if (checker.isResourceStale("/ejb/ejb20/ResourceRefTable.jsp", 1077838324062L, "7.0.5.0", "America/Los_Angeles"))
    return true;
    return false;
  }

  /**
   * Handles one request by walking the tag tree in document order. Tag handlers are locals created
   * lazily on first use, so every request starts with new instances, and a handler reused later in
   * the same request must have its context, parent and attributes set again before it starts.
   */
  public void _jspService(HttpServletRequest request,  HttpServletResponse response)
	throws IOException, ServletException {
    this.getServletConfig().getServletContext();
    PageContext pageContext;
    Tag activeTag=null;
    JspWriter out=null;
    Object page = this;
    ActionTag actionTag = null;
    CreateLinkTag createLinkTag = null;
    DeclareBeanSetTag declareBeanSetTag = null;
    HeaderLinksTag headerLinksTag = null;
    TableTag tableTag = null;
    PageTag pageTag = null;
    ColumnTag columnTag = null;

    // Asks for /common/error.jsp as the error page, session support, an 8192-byte buffer and
    // auto-flush; the catch block relies on this context to hand failures to that page.
    pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    out = pageContext.getOut();
    // Keeps the base writer so the catch block knows where to stop popping body contents.
    JspWriter out_tmp=out;
    // Creates a session if the request has none; getSession(true) throws IllegalStateException
    // once the response is committed, so it runs before any output.
    request.getSession(true);

    try {
      out.print("\r\n\r\n\r\n");

      if (actionTag == null) actionTag = new ActionTag();
      actionTag.setPageContext(pageContext);
      actionTag.setParent(null);
      activeTag = actionTag;
      // After the start call, the action object is looked up under this same id "action", so the
      // two strings must stay in step.
      actionTag.setId(StringUtils.valueOf("action"));
      actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      int actionStart = actionTag.doStartTag();
      // A buffered body would need a BodyContent pushed onto the writer, which this code never
      // does, so that result becomes a JspTagException; the same guard follows every start call
      // below.
      if (actionStart == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // findAttribute searches page, request, session and application scope in that order and
      // returns null when the name is absent.
      ListMBeansAction action = (ListMBeansAction) pageContext.findAttribute("action");
      // A SKIP_BODY result skips the whole nested tree, so no table is written and control goes
      // straight to the action's end call.
      if (actionStart != Tag.SKIP_BODY) {
        do {
          // If this lookup returns null, getBeans below throws a NullPointerException, which the
          // catch block passes to the error page.
          ListMBeansAction listAction = (ListMBeansAction) pageContext.findAttribute("action");
          out.print("\r\n");

          if (declareBeanSetTag == null) declareBeanSetTag = new DeclareBeanSetTag();
          declareBeanSetTag.setPageContext(pageContext);
          // With the action tag as parent, a release chain started anywhere inside still reaches
          // the action tag.
          declareBeanSetTag.setParent(actionTag);
          activeTag = declareBeanSetTag;
          // The bean list and class name are set before the start call, since doStartTag may use
          // them; the body repeats while doAfterBody returns EVAL_BODY_AGAIN.
          declareBeanSetTag.setBeans(listAction.getBeans());
          declareBeanSetTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb20.ResourceRefMBean"));
          int beanSetStart = declareBeanSetTag.doStartTag();
          if (beanSetStart == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (beanSetStart != Tag.SKIP_BODY) {
            do {
              out.print("\r\n\r\n");

              if (pageTag == null) pageTag = new PageTag();
              pageTag.setPageContext(pageContext);
              pageTag.setParent(declareBeanSetTag);
              activeTag = pageTag;
              int pageStart = pageTag.doStartTag();
              if (pageStart == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (pageStart != Tag.SKIP_BODY) {
                do {
                  // Header links come first inside the page tag and contain one create-link tag
                  // that is given no attributes.
                  if (headerLinksTag == null) headerLinksTag = new HeaderLinksTag();
                  headerLinksTag.setPageContext(pageContext);
                  headerLinksTag.setParent(pageTag);
                  activeTag = headerLinksTag;
                  int headerStart = headerLinksTag.doStartTag();
                  if (headerStart == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (headerStart != Tag.SKIP_BODY) {
                    do {
                      if (createLinkTag == null) createLinkTag = new CreateLinkTag();
                      createLinkTag.setPageContext(pageContext);
                      createLinkTag.setParent(headerLinksTag);
                      activeTag = createLinkTag;
                      if (createLinkTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      // Only the end result of the create-link tag is checked; SKIP_PAGE releases
                      // it and every ancestor up to the action tag, then returns without writing
                      // the table.
                      if (createLinkTag.doEndTag() == Tag.SKIP_PAGE) {
                        activeTag = null;
                        _releaseTags(createLinkTag);
                        return;
                      }
                      // Moving activeTag to the parent before release keeps the catch block from
                      // releasing this tag a second time if a later step throws.
                      activeTag = createLinkTag.getParent();
                      createLinkTag.release();
                    } while (headerLinksTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  }
                  if (headerLinksTag.doEndTag() == Tag.SKIP_PAGE) {
                    activeTag = null;
                    _releaseTags(headerLinksTag);
                    return;
                  }
                  activeTag = headerLinksTag.getParent();
                  headerLinksTag.release();
                  // Whitespace between tags is written straight to the page writer.
                  out.print("\r\n  ");

                  if (tableTag == null) tableTag = new TableTag();
                  tableTag.setPageContext(pageContext);
                  // The table's parent is the page tag, not the header-links tag, which has
                  // already been released here.
                  tableTag.setParent(pageTag);
                  activeTag = tableTag;
                  int tableStart = tableTag.doStartTag();
                  if (tableStart == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (tableStart != Tag.SKIP_BODY) {
                    do {
                      out.print("\r\n    ");

                      // One ColumnTag instance serves all five columns: after each release the
                      // same object gets its context, parent and a new attribute again, so the
                      // null check creates it only for the first column.
                      if (columnTag == null) columnTag = new ColumnTag();
                      columnTag.setPageContext(pageContext);
                      columnTag.setParent(tableTag);
                      activeTag = columnTag;
                      // The five column blocks differ only in this string and run in the order
                      // Description, ResRefName, ResType, ResAuth, ResSharingScope; reordering the
                      // blocks changes the order in which their tags are processed.
                      columnTag.setAttribute(StringUtils.valueOf("Description"));
                      if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      // A SKIP_PAGE end result from any column releases it and then the table,
                      // page, bean-set and action tags in turn, and ends the response.
                      if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
                        activeTag = null;
                        _releaseTags(columnTag);
                        return;
                      }
                      activeTag = columnTag.getParent();
                      columnTag.release();
                      out.print("  \r\n    ");

                      if (columnTag == null) columnTag = new ColumnTag();
                      columnTag.setPageContext(pageContext);
                      columnTag.setParent(tableTag);
                      activeTag = columnTag;
                      columnTag.setAttribute(StringUtils.valueOf("ResRefName"));
                      if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
                        activeTag = null;
                        _releaseTags(columnTag);
                        return;
                      }
                      activeTag = columnTag.getParent();
                      columnTag.release();
                      out.print("\r\n    ");

                      if (columnTag == null) columnTag = new ColumnTag();
                      columnTag.setPageContext(pageContext);
                      columnTag.setParent(tableTag);
                      activeTag = columnTag;
                      columnTag.setAttribute(StringUtils.valueOf("ResType"));
                      if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
                        activeTag = null;
                        _releaseTags(columnTag);
                        return;
                      }
                      activeTag = columnTag.getParent();
                      columnTag.release();
                      out.print("\r\n    ");

                      if (columnTag == null) columnTag = new ColumnTag();
                      columnTag.setPageContext(pageContext);
                      columnTag.setParent(tableTag);
                      activeTag = columnTag;
                      columnTag.setAttribute(StringUtils.valueOf("ResAuth"));
                      if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
                        activeTag = null;
                        _releaseTags(columnTag);
                        return;
                      }
                      activeTag = columnTag.getParent();
                      columnTag.release();
                      out.print("\r\n    ");

                      if (columnTag == null) columnTag = new ColumnTag();
                      columnTag.setPageContext(pageContext);
                      columnTag.setParent(tableTag);
                      activeTag = columnTag;
                      columnTag.setAttribute(StringUtils.valueOf("ResSharingScope"));
                      if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
                        activeTag = null;
                        _releaseTags(columnTag);
                        return;
                      }
                      activeTag = columnTag.getParent();
                      columnTag.release();
                      out.print("\r\n  ");
                    } while (tableTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  }
                  // The table's end call runs once doAfterBody stops returning EVAL_BODY_AGAIN,
                  // and its result decides whether the rest of the page is written.
                  if (tableTag.doEndTag() == Tag.SKIP_PAGE) {
                    activeTag = null;
                    _releaseTags(tableTag);
                    return;
                  }
                  activeTag = tableTag.getParent();
                  tableTag.release();
                  out.print("\r\n  ");
                } while (pageTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              }
              // Reached once the page tag's body loop ends; because the header links and the table
              // sit inside that loop, both are written again on every pass.
              if (pageTag.doEndTag() == Tag.SKIP_PAGE) {
                activeTag = null;
                _releaseTags(pageTag);
                return;
              }
              activeTag = pageTag.getParent();
              pageTag.release();
              out.print("\r\n\r\n");
            } while (declareBeanSetTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          }
          if (declareBeanSetTag.doEndTag() == Tag.SKIP_PAGE) {
            activeTag = null;
            _releaseTags(declareBeanSetTag);
            return;
          }
          activeTag = declareBeanSetTag.getParent();
          declareBeanSetTag.release();
          out.print("\r\n");
        } while (actionTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      // SKIP_PAGE here releases only the action tag, since its parent is null.
      if (actionTag.doEndTag() == Tag.SKIP_PAGE) {
        activeTag = null;
        _releaseTags(actionTag);
        return;
      }
      activeTag = actionTag.getParent();
      actionTag.release();
      ListMBeansAction finalAction = (ListMBeansAction) pageContext.findAttribute("action");
      // The final line break ends the page output; any exception thrown up to here lands in the
      // catch block below.
      out.print("\r\n");
    } catch (Throwable e) {
      // unwind any pushed body content back to the page writer
      for (; out != null && out != out_tmp; out = pageContext.popBody()) {}
      // Once the writer is unwound, activeTag and all its ancestors are released, and then the
      // exception goes to the page context, which forwards to the configured error page.
      _releaseTags(activeTag);
      ((PageContextImpl) pageContext).handlePageException(e);
    }
  }

  /**
   * Releases a tag and then each ancestor through getParent, stopping at the null parent of the
   * outermost tag; a null argument does nothing.
   */
  private static void _releaseTags(Tag tag) {
    while (tag != null) {
      Tag current = tag;
      // The parent is read before release because release may clear the handler's state, including
      // its parent link.
      tag = tag.getParent();
      // An exception from one release is ignored, so the remaining ancestors are still released.
      try {
        current.release();
      } catch (Exception e) {}
    }
  }

  /**
   * Runs the same resource check as _isStale with a checker passed in, so it needs neither an
   * instance nor a servlet config.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    Object pageTls=null;
    long lastModified=0;

    // Uses the same arguments as the instance check, so both methods give the same answer for the
    // same checker.
    if (checker.isResourceStale("/ejb/ejb20/ResourceRefTable.jsp", 1077838324062L, "7.0.5.0", "America/Los_Angeles"))
    return true;
    return false;
  }
}
