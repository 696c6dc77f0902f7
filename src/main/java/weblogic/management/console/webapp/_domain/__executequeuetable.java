/*
 * Renders a console page that lists execute queue configuration beans in a table sorted by name.
 * _jspService runs a nested chain of custom tags. An action tag publishes a ListMBeansAction under
 * the page attribute "action". A bean-set tag declares that action's beans as ExecuteQueueMBean. A
 * page tag then wraps two things: header links (a create link and a monitor link to the runtime
 * queue list) and a four-column table. Each tag goes through start, optional body loop, end and
 * release, and any SKIP_PAGE end result stops rendering at once. _isStale and _staticIsStale
 * report whether the page's source resource has changed.
 */
package weblogic.management.console.webapp._domain;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.LinkTag;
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
 * Implements StaleIndicator so the container can call _isStale on an instance; _staticIsStale
 * answers the same question without one.
 */
public final class __executequeuetable extends JspBase implements StaleIndicator {
  /**
   * Cached runtime queue bean class, null until the first refresh link is built; loadClass fills
   * it and later requests reuse it.
   */
  static Class executeQueueRuntimeMBeanClass;

  /**
   * Casts the servlet context to StaleChecker, so a context without that interface throws
   * ClassCastException, and returns the checker's verdict for the fixed path and stamp values
   * unchanged.
   */
  public boolean _isStale() {
    StaleChecker checker = (StaleChecker)this.getServletConfig()
						.getServletContext();
    Object     page = null;
    long lastModified = 0L;

    // The same four arguments appear in _staticIsStale; both methods must be kept in step or they
    // could disagree.
    if (checker.isResourceStale("/domain/ExecuteQueueTable.jsp",
                                1077838321015L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }

    return false;
  }

  /**
   * Writes the whole page through the tag tree. Any Throwable lands in the catch block, which
   * unwinds pushed writers, releases open tags and passes the error to the page context, opened
   * with "/common/error.jsp" as its error page.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException {
    javax.servlet.ServletContext application = this.getServletConfig()
                                                   .getServletContext();
    // Always points at the innermost tag currently open, so the catch block can release from there
    // outward through the parents.
    javax.servlet.jsp.tagext.Tag _tag = null;
    // Hold doStartTag results for the tags whose bodies may run; 0 is SKIP_BODY, so any non-zero
    // value enters that tag's body loop.
    int __jspTag_0 = 0;
    int __jspTag_1 = 0;
    int __jspTag_2 = 0;
    int __jspTag_3 = 0;
    int __jspTag_4 = 0;
    ActionTag action = null;
    CreateLinkTag createLink = null;
    DeclareBeanSetTag set = null;
    LinkTag refresh = null;
    HeaderLinksTag links = null;
    TableTag table = null;
    PageTag page = null;
    ColumnTag col = null;
    __executequeuetable self = this;
    javax.servlet.jsp.JspFactory __jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    // Arguments are the error page path, session use on, an 8192-byte buffer and autoflush on.
    javax.servlet.jsp.PageContext pageContext = __jspxFactory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Remembers the top-level writer so the catch block knows when every body writer pushed by
    // nested tags has been popped.
    javax.servlet.jsp.JspWriter originalOut = out;
    javax.servlet.http.HttpSession session = request.getSession(true);

    try {
      out.print("\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n\r\n");

// Read back from the page scope rather than taken from the tag, because the action tag publishes
// the object under its id.
ListMBeansAction	listAction = null;

      if (action == null) {
          action = new ActionTag();
      }

      action.setPageContext(pageContext);
      action.setParent(null);
      _tag = action;
      // The id "action" is the attribute name that findAttribute reads below; renaming one
      // requires renaming every lookup.
      action.setId(StringUtils.valueOf("action"));
      action.setClass(StringUtils.valueOf(
            "weblogic.management.console.actions.mbean.ListMBeansAction"));
      __jspTag_0 = action.doStartTag();

      // These tags are handled as plain tags, so a start result asking for a buffered body is
      // rejected with JspTagException instead of being treated as a normal body evaluation.
      if (__jspTag_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException(
          "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      listAction = (ListMBeansAction)pageContext.findAttribute("action");

      if (__jspTag_0 != 0) {
        do {
          // Fetched again on each pass of the action body so the nested tags always see the
          // attribute's current value.
          listAction = (ListMBeansAction)pageContext.findAttribute("action");
          out.print("\r\n ");

          if (set == null) {
              set = new DeclareBeanSetTag();
          }

          set.setPageContext(pageContext);
          // Parent is set before doStartTag so the child can reach the enclosing action through
          // getParent; _tag follows each step inward.
          set.setParent(action);
          _tag = set;
          // If no "action" attribute was found, listAction is null and getBeans throws
          // NullPointerException, which the catch block routes to the error page.
          set.setBeans(listAction.getBeans());
          set.setClass(StringUtils.valueOf(
              "weblogic.management.configuration.ExecuteQueueMBean"));
          __jspTag_1 = set.doStartTag();

          if (__jspTag_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
            throw new javax.servlet.jsp.JspTagException(
              "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }

          if (__jspTag_1 != 0) {
            do {
              out.print("\r\n  ");

              if (page == null) {
                  page = new PageTag();
              }

              page.setPageContext(pageContext);
              // The page tag nests inside the bean-set tag, so its body only renders when the set
              // tag returns a non-zero start result.
              page.setParent(set);
              _tag = page;
              __jspTag_2 = page.doStartTag();

              if (__jspTag_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new javax.servlet.jsp.JspTagException(
                  "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }

              if (__jspTag_2 != 0) {
                do {
                  out.print("\r\n\r\n    ");

                  if (links == null) {
                      links = new HeaderLinksTag();
                  }

                  links.setPageContext(pageContext);
                  // Header links nest in the page tag; their body holds the create link and the
                  // monitor link.
                  links.setParent(page);
                  _tag = links;
                  __jspTag_3 = links.doStartTag();

                  if (__jspTag_3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                    throw new javax.servlet.jsp.JspTagException(
                      "Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }

                  if (__jspTag_3 != 0) {
                    do {
                      out.print("\r\n      ");

                      if (createLink == null) {
                          createLink = new CreateLinkTag();
                      }

                      createLink.setPageContext(pageContext);
                      createLink.setParent(links);
                      _tag = createLink;
                      // The create link is keyed by the configuration bean class, the same class
                      // the bean set and table use.
                      createLink.setClass(StringUtils.valueOf(
                          "weblogic.management.configuration.ExecuteQueueMBean"));

                      if (createLink.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException(
                          "Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }

                      // On SKIP_PAGE this tag and all of its ancestors are released and the method
                      // returns, so nothing after this point is written.
                      if (createLink.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _tag = null;
                        _releaseTags(createLink);

                        return;
                      }

                      // After a normal end _tag steps back to the parent, so an exception in later
                      // output releases only tags that are still open.
                      _tag = createLink.getParent();
                      createLink.release();

                      out.print("\r\n      ");

                      if (refresh == null) {
                          refresh = new LinkTag();
                      }

                      refresh.setPageContext(pageContext);
                      refresh.setParent(links);
                      _tag = refresh;
                      // The monitor link's action lists runtime queue beans under the same scope
                      // bean as the current list; the runtime class is resolved once through
                      // loadClass and kept in the static field.
                      refresh.setAction(new ListMBeansAction(
                          listAction.getScopeMBean(),
                          (executeQueueRuntimeMBeanClass != null)
                          ? executeQueueRuntimeMBeanClass
                          : (executeQueueRuntimeMBeanClass = loadClass(
                          "weblogic.management.runtime.ExecuteQueueRuntimeMBean"))));
                      refresh.setIcon(StringUtils.valueOf("/images/monitor.gif"));
                      refresh.setTextId(StringUtils.valueOf("monitor.all"));
                      // Icon, text id and text parameter id are passed as message keys and an
                      // image path; the tag resolves them.
                      refresh.setTextParamId(StringUtils.valueOf(
                          "ExecuteQueueRuntime.plural"));

                      if (refresh.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException(
                          "Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }

                      if (refresh.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _tag = null;
                        _releaseTags(refresh);

                        return;
                      }

                      _tag = refresh.getParent();
                      refresh.release();
                      out.print("\r\n    ");
                    } while (links.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                  }

                  // Header links must end and be released before the table starts, since both are
                  // siblings under the page tag.
                  if (links.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _tag = null;
                    _releaseTags(links);

                    return;
                  }

                  _tag = links.getParent();
                  links.release();
                  out.print("\r\n\r\n    ");

                  if (table == null) {
                      table = new TableTag();
                  }

                  table.setPageContext(pageContext);
                  table.setParent(page);
                  _tag = table;
                  // Rows are sorted by the Name attribute, typed as ExecuteQueueMBean, and exposed
                  // under the id "queue".
                  table.setSort(StringUtils.valueOf("Name"));
                  table.setClass(StringUtils.valueOf(
                      "weblogic.management.configuration.ExecuteQueueMBean"));
                  table.setId(StringUtils.valueOf("queue"));
                  __jspTag_4 = table.doStartTag();

                  if (__jspTag_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                    throw new javax.servlet.jsp.JspTagException(
                      "Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }

                  if (__jspTag_4 != 0) {
                    do {
                      out.print("\r\n\r\n      ");

                      // One ColumnTag instance serves all four columns; each use resets its page
                      // context, parent and attribute, then releases it before the next.
                      if (col == null) {
                          col = new ColumnTag();
                      }

                      col.setPageContext(pageContext);
                      col.setParent(table);
                      _tag = col;
                      // Columns render in the order Name, QueueLength, ThreadPriority,
                      // ThreadCount; this order fixes the table's column order.
                      col.setAttribute(StringUtils.valueOf("Name"));

                      if (col.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException(
                          "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }

                      if (col.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _tag = null;
                        _releaseTags(col);

                        return;
                      }

                      _tag = col.getParent();
                      col.release();
                      out.print("\r\n      ");

                      if (col == null) {
                          col = new ColumnTag();
                      }

                      col.setPageContext(pageContext);
                      col.setParent(table);
                      _tag = col;
                      col.setAttribute(StringUtils.valueOf("QueueLength"));

                      if (col.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException(
                          "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }

                      if (col.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _tag = null;
                        _releaseTags(col);

                        return;
                      }

                      _tag = col.getParent();
                      col.release();
                      out.print("\r\n      ");

                      if (col == null) {
                          col = new ColumnTag();
                      }

                      col.setPageContext(pageContext);
                      col.setParent(table);
                      _tag = col;
                      col.setAttribute(StringUtils.valueOf("ThreadPriority"));

                      if (col.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException(
                          "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }

                      if (col.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _tag = null;
                        _releaseTags(col);

                        return;
                      }

                      _tag = col.getParent();
                      col.release();
                      out.print("\r\n      ");

                      if (col == null) {
                          col = new ColumnTag();
                      }

                      col.setPageContext(pageContext);
                      col.setParent(table);
                      _tag = col;
                      col.setAttribute(StringUtils.valueOf("ThreadCount"));

                      if (col.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException(
                          "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }

                      if (col.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _tag = null;
                        _releaseTags(col);

                        return;
                      }

                      _tag = col.getParent();
                      col.release();
                      out.print("\r\n    ");
                    } while (table.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                  }

                  // The table ends only after its body loop finishes, that is, once doAfterBody
                  // returns something other than EVAL_BODY_AGAIN.
                  if (table.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _tag = null;
                    _releaseTags(table);

                    return;
                  }

                  _tag = table.getParent();
                  table.release();
                  out.print("\r\n  ");
                } while (page.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
              }

              // The page tag's end closes the wrapper around both header links and the table.
              if (page.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _tag = null;
                _releaseTags(page);

                return;
              }

              _tag = page.getParent();
              page.release();
              out.print("\r\n ");
            } while (set.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
          }

          // The bean-set tag ends after each pass of the page body.
          if (set.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _tag = null;
            _releaseTags(set);

            return;
          }

          _tag = set.getParent();
          set.release();
          out.print("\r\n");
        } while (action.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }

      // The action tag ends last; a SKIP_PAGE here releases only the action, since it has no
      // parent.
      if (action.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _tag = null;
        _releaseTags(action);

        return;
      }

      _tag = action.getParent();
      action.release();
      listAction = (ListMBeansAction)pageContext.findAttribute("action");
    } catch (java.lang.Throwable e) {
      // Pops every writer pushed by a nested tag until out is the original writer again, so the
      // error page writes straight to the response.
      if (out != null && out != originalOut) {
        while (out != null &&
            out != originalOut) {
          out = pageContext.popBody();
        }
      }

      // Releases the innermost open tag and every ancestor; if no tag is open, _tag is null and
      // nothing is released.
      _releaseTags(_tag);
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }

  /**
   * Walks from the given tag up through getParent, releasing each in turn. The parent is read
   * before release, so a release that clears its parent link cannot break the walk. Exceptions
   * from one release are swallowed so the remaining ancestors still get released. A null argument
   * does nothing. Example: with a column open in table, page, set and action, five releases run,
   * innermost first.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag parent) {
    for (; parent != null;) {
      javax.servlet.jsp.tagext.Tag t = parent;
      parent = parent.getParent();

      try {
        t.release();
      } catch (java.lang.Exception ignore) {
      }
    }
  }

  /**
   * Static form for callers that hold a StaleChecker but no instance; given the same checker it
   * returns the same result as _isStale.
   */
  public static boolean _staticIsStale(StaleChecker ___checker) {
    Object     page = null;
    long lastModified = 0L;

    if (___checker.isResourceStale("/domain/ExecuteQueueTable.jsp",
                                   1077838321015L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }

    return false;
  }

  /**
   * Class.forName uses this class's loader. A missing class is rethrown as NoClassDefFoundError
   * with the original message; that is an unchecked Error, so the conditional expression building
   * the refresh link needs no try block.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
