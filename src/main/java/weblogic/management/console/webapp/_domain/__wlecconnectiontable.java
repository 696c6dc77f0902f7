/*
 * Renders a table of WLEC connection runtime beans by driving a fixed tree of custom tag handlers
 * against one page context. An action tag publishes a ListMBeansAction under the page attribute
 * "action"; its beans feed a bean-set tag typed as WLECConnectionRuntimeMBean, which wraps a page
 * tag holding a header-links block (with one create link) and a table of ten column tags. Each
 * handler goes through setPageContext, setParent, attribute setters, doStartTag, an optional body
 * loop driven by doAfterBody, and doEndTag, and is then released. The local _activeTag always
 * names the innermost open handler, so an exception or a SKIP_PAGE result can release exactly the
 * open chain. _isStale and _staticIsStale let the container ask whether this servlet's source
 * resource has changed.
 */
package weblogic.management.console.webapp._domain;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet whose only real entry point is _jspService; it also implements StaleIndicator so the
 * container can query it for staleness through _isStale.
 */
public final class __wlecconnectiontable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  /**
   * No per-instance state is set up here; every handler and writer is created per request inside
   * _jspService.
   */
  public __wlecconnectiontable() {
  }

  /**
   * Reports whether the resource this class was built from has changed, by passing the four
   * recorded constants to the container's StaleChecker; it returns exactly what isResourceStale
   * returns.
   */
  public boolean _isStale() {
    // The servlet context is cast to StaleChecker, so this assumes the hosting container's context
    // implements that interface; any other context would throw ClassCastException here.
    weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    if (sci.isResourceStale(__filename, __date, __version, __timestamp)) {
        return true;
    }

    return false;
  }

  /**
   * Writes the whole page for one request; all handler instances are locals, so concurrent
   * requests on the same servlet instance never share tag state.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, javax.servlet.ServletException {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    Object page = this;
    // Tracks the innermost handler whose doStartTag has run but whose cleanup has not; the catch
    // block and each SKIP_PAGE branch start releasing from this handler upward.
    javax.servlet.jsp.tagext.Tag _activeTag = null;
    int __begOffset = 0, __endOffset = 0, __begLine = 0, __endLine = 0;
    // Refreshed from page scope at three points, because the action tag is what places the
    // "action" attribute there and may replace it while its body runs.
    weblogic.management.console.actions.mbean.ListMBeansAction action = null;
    weblogic.management.console.tags.deprecated.ActionTag __ActionTag = null;
    weblogic.management.console.tags.deprecated.CreateLinkTag __CreateLinkTag = null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag __DeclareBeanSetTag = null;
    weblogic.management.console.tags.HeaderLinksTag __HeaderLinksTag = null;
    weblogic.management.console.tags.table.TableTag __TableTag = null;
    weblogic.management.console.tags.deprecated.PageTag __PageTag = null;
    weblogic.management.console.tags.table.ColumnTag __ColumnTag = null;

    // Arguments are the standard ones: any exception inside the page goes to the error page given
    // here, a session is required, and output is buffered in 8192 characters with auto-flush on.
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    javax.servlet.jsp.JspWriter _originalOut = out;
    // Forces a session to exist before any tag runs, so tags that read or write session state
    // never see a missing session.
    request.getSession(true);

    // Every step from here on is wrapped, so any Throwable from a tag, a cast or the writer ends
    // up in handlePageException rather than propagating to the container.
    try {
        // Start writing the response
        out.print("\r\n\r\n\r\n");
        // Handlers are created lazily once per request; after release the same object is
        // reconfigured rather than rebuilt.
        if (__ActionTag == null) {
          __ActionTag = new weblogic.management.console.tags.deprecated.ActionTag();
        }
        // Page context and parent must be set before attributes and doStartTag, because a handler
        // may look up its ancestors or page attributes as soon as it starts.
        __ActionTag.setPageContext(pageContext);
        __ActionTag.setParent(null);
        _activeTag = __ActionTag;
// The id "action" is the attribute name later passed to findAttribute; changing one without the
// other leaves the action variable null.
__ActionTag.setId(weblogic.utils.StringUtils.valueOf("action"));
__ActionTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
        // The start result decides whether the nested body below runs at all: SKIP_BODY jumps
        // straight to doEndTag.
        int __result = __ActionTag.doStartTag();
        // None of these handlers gets a body-content buffer pushed for it, so a buffered-body
        // request cannot be honoured and is rejected as a JspTagException, which the catch block
        // then routes to the error page.
        if (__result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
            throw new javax.servlet.jsp.JspTagException("Since tag class " +
            "weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }

        // Read once right after doStartTag so the variable holds whatever the action tag just
        // published, even when the body is skipped.
        action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
        // Body loop for the action tag: the nested content is rendered once and then again for
        // each time doAfterBody returns EVAL_BODY_AGAIN.
        if (__result != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do {
                // Re-read on each pass because doAfterBody of the action tag may have replaced the
                // attribute between iterations.
                action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
                out.print("\r\n ");
                if (__DeclareBeanSetTag == null) {
                  __DeclareBeanSetTag = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
                }
                __DeclareBeanSetTag.setPageContext(pageContext);
                __DeclareBeanSetTag.setParent(__ActionTag);
                _activeTag = __DeclareBeanSetTag;
// If no "action" attribute was found, action is null and this call throws NullPointerException,
// which the catch block forwards to the error page.
__DeclareBeanSetTag.setBeans(action.getBeans());
// The class name is passed as a plain string and tells the bean-set tag what type the supplied
// beans are to be treated as.
__DeclareBeanSetTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.runtime.WLECConnectionRuntimeMBean"));
                int __result2 = __DeclareBeanSetTag.doStartTag();
                if (__result2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                    throw new javax.servlet.jsp.JspTagException("Since tag class " +
                    "weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

                // Bean-set body loop; each pass re-renders the whole page tag subtree, header
                // links and table included.
                if (__result2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                        out.print("\r\n  ");
                        if (__PageTag == null) {
                          __PageTag = new weblogic.management.console.tags.deprecated.PageTag();
                        }
                        __PageTag.setPageContext(pageContext);
                        __PageTag.setParent(__DeclareBeanSetTag);
                        _activeTag = __PageTag;
                        // The page tag takes no attributes; its parent link to the bean-set tag is
                        // its only configuration.
                        int __result3 = __PageTag.doStartTag();
                        if (__result3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                            throw new javax.servlet.jsp.JspTagException("Since tag class " +
                            "weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }

                        // Everything inside this loop, header links and then the table, is
                        // rendered once per page-tag iteration, in that fixed order.
                        if (__result3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            do {
                                out.print("\r\n    ");
                                if (__HeaderLinksTag == null) {
                                  __HeaderLinksTag = new weblogic.management.console.tags.HeaderLinksTag();
                                }
                                __HeaderLinksTag.setPageContext(pageContext);
                                __HeaderLinksTag.setParent(__PageTag);
                                _activeTag = __HeaderLinksTag;
                                // Header links are a sibling of the table under the page tag, so
                                // they finish and are released before the table starts.
                                int __result4 = __HeaderLinksTag.doStartTag();
                                if (__result4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new javax.servlet.jsp.JspTagException("Since tag class " +
                                    "weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                }

                                if (__result4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                    do {
                                        // The create-link tag is a leaf with no body; only its
                                        // start and end results matter.
                                        if (__CreateLinkTag == null) {
                                          __CreateLinkTag = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                                        }
                                        __CreateLinkTag.setPageContext(pageContext);
                                        __CreateLinkTag.setParent(__HeaderLinksTag);
                                        _activeTag = __CreateLinkTag;
                                        int __result5 = __CreateLinkTag.doStartTag();
                                        if (__result5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new javax.servlet.jsp.JspTagException("Since tag class " +
                                            "weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        }

                                        // SKIP_PAGE from any handler stops the page at once;
                                        // _releaseTags walks the parent chain, so from here it
                                        // releases the create link, header links, page, bean-set
                                        // and action handlers, five in all, before returning.
                                        if (__CreateLinkTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            _activeTag = null;
                                            _releaseTags(__CreateLinkTag);
                                            return;
                                        }

                                        // Moving _activeTag to the parent before release keeps
                                        // error cleanup pointed at a handler that is still open.
                                        _activeTag = __CreateLinkTag.getParent();
                                        // Released as soon as it ends, so the next loop pass or
                                        // request reconfigures a handler with no leftover
                                        // attribute values.
                                        __CreateLinkTag.release();
                                    } while (__HeaderLinksTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                }

                                // Ending the header-links tag closes its loop; a SKIP_PAGE here
                                // releases it and its three ancestors.
                                if (__HeaderLinksTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                    _activeTag = null;
                                    _releaseTags(__HeaderLinksTag);
                                    return;
                                }

                                _activeTag = __HeaderLinksTag.getParent();
                                __HeaderLinksTag.release();
                                out.print("\r\n    ");
                                // The table tag becomes the active handler only after header links
                                // are released, so an exception inside the table never tries to
                                // release the header links again.
                                if (__TableTag == null) {
                                  __TableTag = new weblogic.management.console.tags.table.TableTag();
                                }
                                __TableTag.setPageContext(pageContext);
                                // Parent is the page tag, not the header-links tag, because the
                                // two are siblings.
                                __TableTag.setParent(__PageTag);
                                _activeTag = __TableTag;
                                // The table tag's start result decides whether any columns are
                                // declared for this pass.
                                int __result6 = __TableTag.doStartTag();
                                if (__result6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new javax.servlet.jsp.JspTagException("Since tag class " +
                                    "weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                }

                                // Table body loop; each pass declares the same ten columns in the
                                // same order, so the order here is the column order the table tag
                                // receives.
                                if (__result6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                    do {
                                        out.print("\r\n      ");
                                        // One ColumnTag object serves all ten columns: after each
                                        // release it is given its context, parent and attribute
                                        // again before the next doStartTag.
                                        if (__ColumnTag == null) {
                                          __ColumnTag = new weblogic.management.console.tags.table.ColumnTag();
                                        }
                                        __ColumnTag.setPageContext(pageContext);
                                        __ColumnTag.setParent(__TableTag);
                                        _activeTag = __ColumnTag;
// First column; each column tag is configured solely by the attribute name string it is given.
__ColumnTag.setAttribute(weblogic.utils.StringUtils.valueOf("Server$Parent"));
                                        if (__ColumnTag.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new javax.servlet.jsp.JspTagException("Since tag class " +
                                            "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        }

                                        // A column tag has no body, so start is followed directly
                                        // by end; SKIP_PAGE releases the column and its four
                                        // ancestors.
                                        if (__ColumnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            _activeTag = null;
                                            _releaseTags(__ColumnTag);
                                            return;
                                        }

                                        // Cleanup target falls back to the table tag between
                                        // columns, so an exception while configuring the next
                                        // column releases the table chain only once.
                                        _activeTag = __ColumnTag.getParent();
                                        __ColumnTag.release();
                                        out.print("\r\n      ");
                                        // The reused handler is non-null here, so the existing
                                        // object is reconfigured after the release just above.
                                        if (__ColumnTag == null) {
                                          __ColumnTag = new weblogic.management.console.tags.table.ColumnTag();
                                        }
                                        __ColumnTag.setPageContext(pageContext);
                                        __ColumnTag.setParent(__TableTag);
                                        _activeTag = __ColumnTag;
// Second column, reusing the same handler after the previous column's release cleared its state.
__ColumnTag.setAttribute(weblogic.utils.StringUtils.valueOf("WLECConnectionPoolRuntime$Parent"));
                                        if (__ColumnTag.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new javax.servlet.jsp.JspTagException("Since tag class " +
                                            "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        }

                                        if (__ColumnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            _activeTag = null;
                                            _releaseTags(__ColumnTag);
                                            return;
                                        }

                                        _activeTag = __ColumnTag.getParent();
                                        __ColumnTag.release();
                                        out.print("\r\n      ");
                                        if (__ColumnTag == null) {
                                          __ColumnTag = new weblogic.management.console.tags.table.ColumnTag();
                                        }
                                        __ColumnTag.setPageContext(pageContext);
                                        __ColumnTag.setParent(__TableTag);
                                        _activeTag = __ColumnTag;
// Third column, reusing the same handler in the same set-start-end-release order.
__ColumnTag.setAttribute(weblogic.utils.StringUtils.valueOf("Name"));
                                        if (__ColumnTag.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new javax.servlet.jsp.JspTagException("Since tag class " +
                                            "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        }

                                        if (__ColumnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            _activeTag = null;
                                            _releaseTags(__ColumnTag);
                                            return;
                                        }

                                        _activeTag = __ColumnTag.getParent();
                                        __ColumnTag.release();
                                        out.print("\r\n      ");
                                        if (__ColumnTag == null) {
                                          __ColumnTag = new weblogic.management.console.tags.table.ColumnTag();
                                        }
                                        __ColumnTag.setPageContext(pageContext);
                                        __ColumnTag.setParent(__TableTag);
                                        _activeTag = __ColumnTag;
// Fourth column, configured and ended exactly like the ones before it.
__ColumnTag.setAttribute(weblogic.utils.StringUtils.valueOf("Address"));
                                        if (__ColumnTag.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new javax.servlet.jsp.JspTagException("Since tag class " +
                                            "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        }

                                        if (__ColumnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            _activeTag = null;
                                            _releaseTags(__ColumnTag);
                                            return;
                                        }

                                        _activeTag = __ColumnTag.getParent();
                                        __ColumnTag.release();
                                        out.print("\r\n      ");
                                        if (__ColumnTag == null) {
                                          __ColumnTag = new weblogic.management.console.tags.table.ColumnTag();
                                        }
                                        __ColumnTag.setPageContext(pageContext);
                                        __ColumnTag.setParent(__TableTag);
                                        _activeTag = __ColumnTag;
// Fifth column, with the same SKIP_PAGE handling as every other column.
__ColumnTag.setAttribute(weblogic.utils.StringUtils.valueOf("LastAccessTime"));
                                        if (__ColumnTag.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new javax.servlet.jsp.JspTagException("Since tag class " +
                                            "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        }

                                        if (__ColumnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            _activeTag = null;
                                            _releaseTags(__ColumnTag);
                                            return;
                                        }

                                        _activeTag = __ColumnTag.getParent();
                                        __ColumnTag.release();
                                        out.print("\r\n      ");
                                        if (__ColumnTag == null) {
                                          __ColumnTag = new weblogic.management.console.tags.table.ColumnTag();
                                        }
                                        __ColumnTag.setPageContext(pageContext);
                                        __ColumnTag.setParent(__TableTag);
                                        _activeTag = __ColumnTag;
// Sixth column, following the same reconfigure-then-start pattern as the earlier columns.
__ColumnTag.setAttribute(weblogic.utils.StringUtils.valueOf("Alive"));
                                        if (__ColumnTag.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new javax.servlet.jsp.JspTagException("Since tag class " +
                                            "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        }

                                        if (__ColumnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            _activeTag = null;
                                            _releaseTags(__ColumnTag);
                                            return;
                                        }

                                        _activeTag = __ColumnTag.getParent();
                                        __ColumnTag.release();
                                        out.print("\r\n      ");
                                        if (__ColumnTag == null) {
                                          __ColumnTag = new weblogic.management.console.tags.table.ColumnTag();
                                        }
                                        __ColumnTag.setPageContext(pageContext);
                                        __ColumnTag.setParent(__TableTag);
                                        _activeTag = __ColumnTag;
// Seventh column, set up like every other column.
__ColumnTag.setAttribute(weblogic.utils.StringUtils.valueOf("RequestCount"));
                                        if (__ColumnTag.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new javax.servlet.jsp.JspTagException("Since tag class " +
                                            "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        }

                                        if (__ColumnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            _activeTag = null;
                                            _releaseTags(__ColumnTag);
                                            return;
                                        }

                                        _activeTag = __ColumnTag.getParent();
                                        __ColumnTag.release();
                                        out.print("\r\n      ");
                                        if (__ColumnTag == null) {
                                          __ColumnTag = new weblogic.management.console.tags.table.ColumnTag();
                                        }
                                        __ColumnTag.setPageContext(pageContext);
                                        __ColumnTag.setParent(__TableTag);
                                        _activeTag = __ColumnTag;
// Eighth column, again reusing the single handler.
__ColumnTag.setAttribute(weblogic.utils.StringUtils.valueOf("PendingRequestCount"));
                                        if (__ColumnTag.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new javax.servlet.jsp.JspTagException("Since tag class " +
                                            "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        }

                                        if (__ColumnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            _activeTag = null;
                                            _releaseTags(__ColumnTag);
                                            return;
                                        }

                                        _activeTag = __ColumnTag.getParent();
                                        __ColumnTag.release();
                                        out.print("\r\n      ");
                                        if (__ColumnTag == null) {
                                          __ColumnTag = new weblogic.management.console.tags.table.ColumnTag();
                                        }
                                        __ColumnTag.setPageContext(pageContext);
                                        __ColumnTag.setParent(__TableTag);
                                        _activeTag = __ColumnTag;
// Ninth column, with the same start, end and release order.
__ColumnTag.setAttribute(weblogic.utils.StringUtils.valueOf("ErrorCount"));
                                        if (__ColumnTag.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new javax.servlet.jsp.JspTagException("Since tag class " +
                                            "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        }

                                        if (__ColumnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            _activeTag = null;
                                            _releaseTags(__ColumnTag);
                                            return;
                                        }

                                        _activeTag = __ColumnTag.getParent();
                                        __ColumnTag.release();
                                        out.print("\r\n      ");
                                        if (__ColumnTag == null) {
                                          __ColumnTag = new weblogic.management.console.tags.table.ColumnTag();
                                        }
                                        __ColumnTag.setPageContext(pageContext);
                                        __ColumnTag.setParent(__TableTag);
                                        _activeTag = __ColumnTag;
// Tenth and last column declared in each table pass.
__ColumnTag.setAttribute(weblogic.utils.StringUtils.valueOf("InTransaction"));
                                        if (__ColumnTag.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new javax.servlet.jsp.JspTagException("Since tag class " +
                                            "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        }

                                        if (__ColumnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            _activeTag = null;
                                            _releaseTags(__ColumnTag);
                                            return;
                                        }

                                        _activeTag = __ColumnTag.getParent();
                                        __ColumnTag.release();
                                        // Whitespace written after the last column and before
                                        // doAfterBody decides whether the ten columns are declared
                                        // again.
                                        out.print("\r\n    ");
                                    } while (__TableTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                }

                                // The table tag's end result is checked only after all column
                                // handlers are released, so a SKIP_PAGE here releases the table
                                // and its three ancestors.
                                if (__TableTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                    _activeTag = null;
                                    _releaseTags(__TableTag);
                                    return;
                                }

                                // After the table ends, cleanup again targets the page tag, which
                                // is still open until its own doEndTag.
                                _activeTag = __TableTag.getParent();
                                __TableTag.release();
                                out.print("\r\n  ");
                            } while (__PageTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                        }

                        // Ending the page tag closes the header-links-plus-table section for this
                        // bean-set pass.
                        if (__PageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            _activeTag = null;
                            _releaseTags(__PageTag);
                            return;
                        }

                        // Cleanup now points at the bean-set tag, the page tag's parent.
                        _activeTag = __PageTag.getParent();
                        __PageTag.release();
                        out.print("\r\n ");
                    } while (__DeclareBeanSetTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                }

                // The bean-set tag ends only after every page-tag iteration has finished.
                if (__DeclareBeanSetTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _activeTag = null;
                    _releaseTags(__DeclareBeanSetTag);
                    return;
                }

                // From here only the action tag remains open.
                _activeTag = __DeclareBeanSetTag.getParent();
                __DeclareBeanSetTag.release();
                out.print("\r\n");
            } while (__ActionTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }

        // The outermost handler ends last; its SKIP_PAGE branch releases only itself, since its
        // parent is null.
        if (__ActionTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(__ActionTag);
            return;
        }

        // getParent of the action tag is null, so after this no handler remains to release on
        // error.
        _activeTag = __ActionTag.getParent();
        __ActionTag.release();
        // A final read picks up any attribute the action tag set or replaced during doEndTag; it
        // runs after the handler is released.
        action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
        out.print("\r\n\r\n\r\n\r\n");
    } catch (Throwable e) {
        // Unwinds any nested body writers back to the page's own writer so the error page writes
        // to the real response stream.
        while (out != null && out != _originalOut)
          out = pageContext.popBody();
        // Releases the open chain from the innermost handler outward; when the failure came before
        // any tag started or after the last one ended, _activeTag is null and nothing is released.
        _releaseTags(_activeTag);
        ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
    }
  }

  /**
   * Releases a handler and then each ancestor in turn, ending when getParent returns null; a null
   * argument does nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag _activeTag) {
    while (_activeTag != null) {
      // The current handler is kept aside so its parent can be read before it is released.
      javax.servlet.jsp.tagext.Tag releasedTag = _activeTag;
      // The parent is read before release because release may reset the handler's state, parent
      // included, which would cut the walk short.
      _activeTag = _activeTag.getParent();
      // Each release is isolated: an Exception from one handler is swallowed so its ancestors are
      // still released.
      try {
        releasedTag.release();
      } catch (Exception ex) {
      }
    }
  }
  /**
   * Resource path this class was built from, passed along with the next three constants to the
   * container's staleness check.
   */
  private static final java.lang.String __filename = "/domain/WLECConnectionTable.jsp";
  /**
   * Recorded value that the stale checker compares against the resource's current state; it is
   * passed through unchanged and never read elsewhere.
   */
  private static final long __date = 1077838321796L;
  private static final java.lang.String __version = "7.0.5.0";
  private static final java.lang.String __timestamp = "America/Los_Angeles";

  /**
   * Static form of _isStale for callers that have a StaleChecker but no servlet instance; it uses
   * the same four constants, so both forms always give the same answer for the same checker.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    if (sci.isResourceStale(__filename, __date, __version, __timestamp)) {
        return true;
    }

    return false;
  }
}
