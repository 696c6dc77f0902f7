/*
 * Renders a console table of SNMP counter monitor MBeans by driving a fixed nest of custom JSP
 * tags through the classic Tag lifecycle. _jspService opens a page context and runs an action tag
 * whose result is looked up as the page attribute "action". It hands that action's beans to a
 * bean-set tag, and inside a page tag it writes header links and a table with eight named columns.
 * The local variable tag tracks the innermost open handler, so that _releaseTags can unwind the
 * open chain when the page stops early or fails. _isStale and _staticIsStale report whether the
 * source page resource is stale against the stamp recorded here.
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

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.utils.StringUtils;

/**
 * WLS servlet generated from:
 * /domain/SNMPCounterMonitorTable.jsp
 *
 */
public final class __snmpcountermonitortable extends JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Casts the servlet context to StaleChecker, so a context that does not implement it ends in
     * ClassCastException. Returns true only when the checker reports the page resource stale
     * against the stamp and release string passed here.
     */
    public boolean _isStale() {
        final StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();
        // /domain/SNMPCounterMonitorTable.jsp
        if (sc.isResourceStale("/domain/SNMPCounterMonitorTable.jsp",1077838321578L, "7.0.5.0",  "America/Los_Angeles")) {
           return true;
        }
        return false;
    }

/**
 * Handles one request. Every handler follows the same steps: setPageContext, setParent, attribute
 * setters, doStartTag, an optional body loop driven by doAfterBody, then doEndTag and release. A
 * SKIP_PAGE from any doEndTag releases the open chain and returns, leaving the rest of the page
 * unwritten. Any Throwable goes to the catch block at the end.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
{
    getServletConfig().getServletContext();
    // Innermost open handler. It is moved down on each doStartTag and back to the parent after
    // each doEndTag, so the catch block releases exactly the handlers still open.
    Tag tag = null;
    // Last lifecycle code returned by whichever handler ran most recently; all handlers share it.
    int proc;
        weblogic.management.console.actions.mbean.ListMBeansAction action = null;
    PageContext pageContext  = null;
    JspWriter out = null, _originalOut = null;
    // Handler instances are locals, so each request builds its own. Each one is created lazily on
    // first use and reused for later uses within the same request.
    weblogic.management.console.tags.deprecated.ActionTag actionTag = null;
    weblogic.management.console.tags.deprecated.CreateLinkTag createLinkTag = null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag declareBeanSetTag = null;
    weblogic.management.console.tags.HeaderLinksTag headerLinksTag = null;
    weblogic.management.console.tags.table.TableTag tableTag = null;
    weblogic.management.console.tags.deprecated.PageTag pageTag = null;
    weblogic.management.console.tags.table.ColumnTag columnTag = null;
    // /domain/SNMPCounterMonitorTable.jsp

    pageContext = JspFactory.getDefaultFactory().getPageContext( this, request, response, "/common/error.jsp", true, 8192, true);

    // out implicit init
    out = pageContext.getOut();
    // Kept so the catch block can pop nested body writers back down to the page's own writer.
    _originalOut = out;

    request.getSession(true);

    try
    {
        // Template text between directives, written verbatim; the later print calls do the same
        // for the whitespace between tags.
        out.print("\r\n\r\n\r\n");
        if (actionTag == null) {
          actionTag = new weblogic.management.console.tags.deprecated.ActionTag();
        }
        actionTag.setPageContext(pageContext);
        // A null parent marks the top of the chain, so the getParent walk in _releaseTags stops
        // here.
        actionTag.setParent(null);
        tag = actionTag;

        // The same name "action" is passed to findAttribute below to read the action object. The
        // class string names the action type that this page expects.
        actionTag.setId(StringUtils.valueOf("action"));
        actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
        proc = actionTag.doStartTag();
        // These handlers are driven as plain Tag, with no body content pushed, so a buffered-body
        // request cannot be honoured. Throwing here routes the request through the catch block to
        // the error page.
        if (proc == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class " +
            "weblogic.management.console.tags.deprecated.ActionTag" +
            " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        // findAttribute searches the page, request, session and application scopes in that order
        // and returns null when the name is absent in all of them.
        action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
        // Evaluate the tag body until the tag stops asking for another pass
        if (proc != Tag.SKIP_BODY) do {
            action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
            out.print("\r\n ");
            if (declareBeanSetTag == null) {
              declareBeanSetTag = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
            }
            declareBeanSetTag.setPageContext(pageContext);
            // The bean-set tag is parented to the action tag, so a release walk starting here also
            // reaches the action tag.
            declareBeanSetTag.setParent(actionTag);
            tag = declareBeanSetTag;

            // If no "action" attribute was found, action is null and this line throws
            // NullPointerException. The catch block then sends the request to the error page.
            declareBeanSetTag.setBeans(action.getBeans());
            // Names the bean interface the declared set is said to hold.
            declareBeanSetTag.setClass(StringUtils.valueOf("weblogic.management.configuration.SNMPCounterMonitorMBean"));
            proc = declareBeanSetTag.doStartTag();
            if (proc == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class " +
                "weblogic.management.console.tags.deprecated.DeclareBeanSetTag" +
                " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (proc != Tag.SKIP_BODY) do {
                out.print("\r\n  ");
                if (pageTag == null) {
                  pageTag = new weblogic.management.console.tags.deprecated.PageTag();
                }
                pageTag.setPageContext(pageContext);
                // The page tag nests inside the bean-set tag, so the chain now reads page, bean
                // set, action.
                pageTag.setParent(declareBeanSetTag);
                tag = pageTag;

                proc = pageTag.doStartTag();
                if (proc == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class " +
                    "weblogic.management.console.tags.deprecated.PageTag" +
                    " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }
                if (proc != Tag.SKIP_BODY) do {
                    out.print("\r\n    ");
                    if (headerLinksTag == null) {
                      headerLinksTag = new weblogic.management.console.tags.HeaderLinksTag();
                    }
                    headerLinksTag.setPageContext(pageContext);
                    // The header links and the table that follows are siblings; both have the page
                    // tag as parent.
                    headerLinksTag.setParent(pageTag);
                    tag = headerLinksTag;

                    proc = headerLinksTag.doStartTag();
                    if (proc == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " +
                        "weblogic.management.console.tags.HeaderLinksTag" +
                        " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    // The link tag has no body, so only its start and end are called. Any start
                    // code other than EVAL_BODY_BUFFERED is ignored.
                    if (proc != Tag.SKIP_BODY) do {
                        if (createLinkTag == null) {
                          createLinkTag = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                        }
                        createLinkTag.setPageContext(pageContext);
                        createLinkTag.setParent(headerLinksTag);
                        tag = createLinkTag;

                        proc = createLinkTag.doStartTag();
                        if (proc == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class " +
                            "weblogic.management.console.tags.deprecated.CreateLinkTag" +
                            " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                        proc = createLinkTag.doEndTag();
                        // SKIP_PAGE releases this handler and every ancestor up to the action tag,
                        // then returns without writing the remaining template text.
                        if (proc == Tag.SKIP_PAGE) {
                            tag = null;
                            _releaseTags(createLinkTag);
                            return;
                        }
                        // The tracker moves back to the parent before release, so a later failure
                        // does not pass this already-released handler to _releaseTags.
                        tag = createLinkTag.getParent();
                        createLinkTag.release();
                    } while  (headerLinksTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    // Ends the header links after its body loop. Its SKIP_PAGE path releases it
                    // together with the page, bean-set and action tags.
                    proc = headerLinksTag.doEndTag();
                    if (proc == Tag.SKIP_PAGE) {
                        tag = null;
                        _releaseTags(headerLinksTag);
                        return;
                    }
                    tag = headerLinksTag.getParent();
                    headerLinksTag.release();
                    out.print("\r\n    ");
                    if (tableTag == null) {
                      tableTag = new weblogic.management.console.tags.table.TableTag();
                    }
                    tableTag.setPageContext(pageContext);
                    tableTag.setParent(pageTag);
                    tag = tableTag;

                    // Table start. The body below writes eight columns in a fixed order: Name,
                    // MonitoredMBeanType, MonitoredMBeanName, MonitoredAttributeName,
                    // PollingInterval, Offset, Threshold, Modulus.
                    proc = tableTag.doStartTag();
                    if (proc == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " +
                        "weblogic.management.console.tags.table.TableTag" +
                        " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    // All eight columns share one ColumnTag instance. It is released after each
                    // use and reconfigured through setPageContext, setParent and setAttribute
                    // before the next.
                    if (proc != Tag.SKIP_BODY) do {
                        out.print("\r\n      ");
                        if (columnTag == null) {
                          columnTag = new weblogic.management.console.tags.table.ColumnTag();
                        }
                        columnTag.setPageContext(pageContext);
                        columnTag.setParent(tableTag);
                        tag = columnTag;

                        // The string is handed to the column as the attribute it shows; here it is
                        // Name, the first column.
                        columnTag.setAttribute(StringUtils.valueOf("Name"));
                        proc = columnTag.doStartTag();
                        if (proc == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class " +
                            "weblogic.management.console.tags.table.ColumnTag" +
                            " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                        // The column has no body, so doEndTag follows the start directly.
                        proc = columnTag.doEndTag();
                        if (proc == Tag.SKIP_PAGE) {
                            tag = null;
                            _releaseTags(columnTag);
                            return;
                        }
                        tag = columnTag.getParent();
                        columnTag.release();
                        out.print("\r\n      ");
                        // The instance made for the first column is still set, so this check finds
                        // it and reuses the same object.
                        if (columnTag == null) {
                          columnTag = new weblogic.management.console.tags.table.ColumnTag();
                        }
                        columnTag.setPageContext(pageContext);
                        columnTag.setParent(tableTag);
                        tag = columnTag;

                        columnTag.setAttribute(StringUtils.valueOf("MonitoredMBeanType"));
                        proc = columnTag.doStartTag();
                        if (proc == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class " +
                            "weblogic.management.console.tags.table.ColumnTag" +
                            " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                        proc = columnTag.doEndTag();
                        if (proc == Tag.SKIP_PAGE) {
                            tag = null;
                            _releaseTags(columnTag);
                            return;
                        }
                        tag = columnTag.getParent();
                        columnTag.release();
                        out.print("\r\n      ");
                        if (columnTag == null) {
                          columnTag = new weblogic.management.console.tags.table.ColumnTag();
                        }
                        columnTag.setPageContext(pageContext);
                        columnTag.setParent(tableTag);
                        tag = columnTag;

                        // Third column. The same set-start-end-release cycle repeats, with only
                        // the attribute string changing.
                        columnTag.setAttribute(StringUtils.valueOf("MonitoredMBeanName"));
                        proc = columnTag.doStartTag();
                        if (proc == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class " +
                            "weblogic.management.console.tags.table.ColumnTag" +
                            " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                        proc = columnTag.doEndTag();
                        if (proc == Tag.SKIP_PAGE) {
                            tag = null;
                            _releaseTags(columnTag);
                            return;
                        }
                        tag = columnTag.getParent();
                        columnTag.release();
                        out.print("\r\n      ");
                        if (columnTag == null) {
                          columnTag = new weblogic.management.console.tags.table.ColumnTag();
                        }
                        columnTag.setPageContext(pageContext);
                        columnTag.setParent(tableTag);
                        tag = columnTag;

                        columnTag.setAttribute(StringUtils.valueOf("MonitoredAttributeName"));
                        proc = columnTag.doStartTag();
                        if (proc == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class " +
                            "weblogic.management.console.tags.table.ColumnTag" +
                            " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                        proc = columnTag.doEndTag();
                        if (proc == Tag.SKIP_PAGE) {
                            tag = null;
                            _releaseTags(columnTag);
                            return;
                        }
                        tag = columnTag.getParent();
                        columnTag.release();
                        out.print("\r\n      ");
                        if (columnTag == null) {
                          columnTag = new weblogic.management.console.tags.table.ColumnTag();
                        }
                        columnTag.setPageContext(pageContext);
                        columnTag.setParent(tableTag);
                        tag = columnTag;

                        // Fifth column. Its SKIP_PAGE path is the same as every other column:
                        // release the column, the table, the page, the bean set and the action,
                        // then return.
                        columnTag.setAttribute(StringUtils.valueOf("PollingInterval"));
                        proc = columnTag.doStartTag();
                        if (proc == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class " +
                            "weblogic.management.console.tags.table.ColumnTag" +
                            " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                        proc = columnTag.doEndTag();
                        if (proc == Tag.SKIP_PAGE) {
                            tag = null;
                            _releaseTags(columnTag);
                            return;
                        }
                        tag = columnTag.getParent();
                        columnTag.release();
                        out.print("\r\n      ");
                        if (columnTag == null) {
                          columnTag = new weblogic.management.console.tags.table.ColumnTag();
                        }
                        columnTag.setPageContext(pageContext);
                        columnTag.setParent(tableTag);
                        tag = columnTag;

                        columnTag.setAttribute(StringUtils.valueOf("Offset"));
                        proc = columnTag.doStartTag();
                        if (proc == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class " +
                            "weblogic.management.console.tags.table.ColumnTag" +
                            " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                        proc = columnTag.doEndTag();
                        if (proc == Tag.SKIP_PAGE) {
                            tag = null;
                            _releaseTags(columnTag);
                            return;
                        }
                        tag = columnTag.getParent();
                        columnTag.release();
                        out.print("\r\n      ");
                        if (columnTag == null) {
                          columnTag = new weblogic.management.console.tags.table.ColumnTag();
                        }
                        columnTag.setPageContext(pageContext);
                        columnTag.setParent(tableTag);
                        tag = columnTag;

                        columnTag.setAttribute(StringUtils.valueOf("Threshold"));
                        proc = columnTag.doStartTag();
                        if (proc == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class " +
                            "weblogic.management.console.tags.table.ColumnTag" +
                            " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                        proc = columnTag.doEndTag();
                        if (proc == Tag.SKIP_PAGE) {
                            tag = null;
                            _releaseTags(columnTag);
                            return;
                        }
                        tag = columnTag.getParent();
                        columnTag.release();
                        out.print("\r\n      ");
                        if (columnTag == null) {
                          columnTag = new weblogic.management.console.tags.table.ColumnTag();
                        }
                        columnTag.setPageContext(pageContext);
                        columnTag.setParent(tableTag);
                        tag = columnTag;

                        // Last of the eight columns. After its release the tracker again points at
                        // the table tag.
                        columnTag.setAttribute(StringUtils.valueOf("Modulus"));
                        proc = columnTag.doStartTag();
                        if (proc == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class " +
                            "weblogic.management.console.tags.table.ColumnTag" +
                            " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                        proc = columnTag.doEndTag();
                        if (proc == Tag.SKIP_PAGE) {
                            tag = null;
                            _releaseTags(columnTag);
                            return;
                        }
                        tag = columnTag.getParent();
                        columnTag.release();
                        out.print("\r\n    ");
                    } while  (tableTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    // The table closes only after doAfterBody stops returning EVAL_BODY_AGAIN, so
                    // a repeated pass writes all eight columns again.
                    proc = tableTag.doEndTag();
                    if (proc == Tag.SKIP_PAGE) {
                        tag = null;
                        _releaseTags(tableTag);
                        return;
                    }
                    tag = tableTag.getParent();
                    tableTag.release();
                    out.print("\r\n  ");
                } while  (pageTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                // Closing the page tag returns the tracker to the bean-set tag.
                proc = pageTag.doEndTag();
                if (proc == Tag.SKIP_PAGE) {
                    tag = null;
                    _releaseTags(pageTag);
                    return;
                }
                tag = pageTag.getParent();
                pageTag.release();
                out.print("\r\n ");
            } while  (declareBeanSetTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            // The bean set closes after its body loop. On SKIP_PAGE it releases itself and the
            // action tag.
            proc = declareBeanSetTag.doEndTag();
            if (proc == Tag.SKIP_PAGE) {
                tag = null;
                _releaseTags(declareBeanSetTag);
                return;
            }
            tag = declareBeanSetTag.getParent();
            declareBeanSetTag.release();
            out.print("\r\n");
        } while  (actionTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        // Closes the outermost handler. Nothing encloses it for a SKIP_PAGE release besides
        // itself.
        proc = actionTag.doEndTag();
        if (proc == Tag.SKIP_PAGE) {
            tag = null;
            _releaseTags(actionTag);
            return;
        }
        // The action tag's parent was set to null, so the tracker becomes null. A failure after
        // this point releases no handlers.
        tag = actionTag.getParent();
        actionTag.release();
        // The action is looked up once more after its tag has closed, using the same attribute
        // name.
        action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
        out.print("\r\n");

    } catch (Throwable t__$) {
	// Each popBody returns the enclosing writer. The loop stops once out is back at the writer
	// saved at the start, so later output does not go into a nested body buffer.
	while (out != null && out != _originalOut) {
          out = pageContext.popBody();
        }
	// Releases the handlers still open at the time of the failure, from the innermost outward. A
	// null tracker releases nothing.
	_releaseTags(tag);
	((PageContextImpl)pageContext).handlePageException(t__$);
    }

}

/**
 * Walks from the given handler up through getParent and releases each one. The parent is read
 * before release, so the walk does not rely on the handler's state after release. Any Exception
 * from release is swallowed, so one failing handler does not stop its ancestors from being
 * released. A null argument does nothing.
 */
private static void _releaseTags(Tag tag) {
  while (tag != null) {
    Tag current = tag;
    tag = tag.getParent();
    try {
      current.release();
    } catch (Exception e) {
    }
  }
}

/**
 * Performs the same stale check as _isStale, but with a checker supplied by the caller. It needs
 * neither a servlet instance nor its config, and returns true only when the checker reports the
 * page resource stale.
 */
public static boolean _staticIsStale(StaleChecker sc) {
   // /domain/SNMPCounterMonitorTable.jsp
   if (sc.isResourceStale("/domain/SNMPCounterMonitorTable.jsp",1077838321578L, "7.0.5.0",  "America/Los_Angeles")) {
      return true;
   }
   return false;
}

}
