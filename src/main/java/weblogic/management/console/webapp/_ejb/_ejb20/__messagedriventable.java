/*
 * Renders a table of message-driven bean descriptors by running a fixed nest of custom tag
 * handlers through the standard tag life cycle. An action tag publishes a ListMBeansAction under
 * the attribute "action". A bean-set tag is fed that action's beans, and inside it a page tag
 * holds a header-links tag (with a create-link tag) followed by a table tag with one column tag
 * per shown attribute. The local _jsp_parent tracks the innermost open tag, so an exception or a
 * SKIP_PAGE result can release the whole open chain through releaseTags. _isStale and
 * _staticIsStale ask a StaleChecker whether the page resource has changed.
 */
package weblogic.management.console.webapp._ejb._ejb20;

import javax.servlet.jsp.JspTagException;

/**
 * Implements StaleIndicator so the container can ask through _isStale whether to reload this
 * servlet. The class keeps no fields of its own: all per-request state, tag handlers included,
 * lives in locals of _jspService.
 */
public final class __messagedriventable extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator {
  /**
   * Casts the servlet context to StaleChecker, so it works only where the context implements that
   * interface; otherwise the cast throws ClassCastException. Returns true exactly when the checker
   * reports the fixed resource path as stale for the constant arguments passed.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    java.lang.Object __jsp_reload_check = null;
    long __lastModified = 0L;
    // Same call and arguments as in _staticIsStale; if the resource path or its constants change,
    // both places must be changed together.
    if (checker.isResourceStale("/ejb/ejb20/MessageDrivenTable.jsp", 1077838324015L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  /**
   * Writes the page for one request through the JspWriter of a fresh PageContext. Any Throwable
   * raised while the tags run is caught at the end and given to the page context's exception
   * handling, which uses the error page named below.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    javax.servlet.jsp.tagext.Tag _jsp_parent = null;
    // Holds doStartTag results, one slot per tag that has a body: 0 page, 1 bean set, 2 action, 3
    // header links, 4 table. The create-link and column tags have no body, so their start results
    // are compared directly and never stored.
    int[] _jsp_res = new int[5];
    // Each handler starts null and is created on first use. After its end tag it is released but
    // the instance is kept, so a single column handler serves every column below.
    weblogic.management.console.tags.deprecated.ActionTag actionTag = null;
    weblogic.management.console.tags.deprecated.CreateLinkTag createLinkTag = null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag declareBeanSetTag = null;
    weblogic.management.console.tags.HeaderLinksTag headerLinksTag = null;
    weblogic.management.console.tags.table.TableTag table = null;
    weblogic.management.console.tags.deprecated.PageTag pageTag = null;
    weblogic.management.console.tags.table.ColumnTag column = null;
    __messagedriventable _jsp_page_var = this;
    // Asks for a page context with "/common/error.jsp" as error page, a session, an 8192-byte
    // buffer and autoflush on. The same context is handed to every tag before it starts.
    javax.servlet.jsp.PageContext pageContext = _jspxFactory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Keeps the page's own writer, so the catch block can pop body writers pushed on top of it
    // until out is this writer again.
    javax.servlet.jsp.JspWriter _jsp_buff = out;
    // Creates a session if none exists, matching the session flag passed to getPageContext.
    request.getSession(true);
    try {
        // The printed CR LF strings reproduce the whitespace between tags in the page; changing
        // them alters only the emitted HTML.
        out.print("\r\n\r\n\r\n");
        if (actionTag == null) {
            actionTag = new weblogic.management.console.tags.deprecated.ActionTag();
        }
        actionTag.setPageContext(pageContext);
        // The action tag is outermost, so its parent is null; that null ends the upward walk in
        // releaseTags.
        actionTag.setParent(null);
        // The tracker is moved to each tag before its doStartTag, so an exception thrown by that
        // tag still releases it and every ancestor.
        _jsp_parent = actionTag;
        actionTag.setId(weblogic.utils.StringUtils.valueOf("action"));
        // The class name tells ActionTag which action to build. Below, the "action" attribute is
        // cast to this same type, so the two must agree or a ClassCastException reaches the error
        // page.
        actionTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
        _jsp_res[2] = actionTag.doStartTag();
        // None of these tags implement BodyTag, so a start result of EVAL_BODY_BUFFERED is
        // rejected with JspTagException instead of buffering a body.
        if (_jsp_res[2] == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        // findAttribute searches page, request, session and application scope in that order and
        // gives null if the name is absent.
        weblogic.management.console.actions.mbean.ListMBeansAction action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
        // SKIP_BODY goes straight to doEndTag; any other result runs the body at least once,
        // because the loop is a do-while tested by doAfterBody.
        if (_jsp_res[2] != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do {
                // Read again on each pass of the body, so every pass sees the attribute's current
                // value.
                action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
                out.print("\r\n");
                if (declareBeanSetTag == null) {
                    declareBeanSetTag = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
                }
                declareBeanSetTag.setPageContext(pageContext);
                // Nested inside the action tag, which the bean-set tag can reach through
                // getParent.
                declareBeanSetTag.setParent(actionTag);
                _jsp_parent = declareBeanSetTag;
                // action must be non-null here. If the attribute is missing, getBeans throws
                // NullPointerException, which the catch block passes on to the error page.
                declareBeanSetTag.setBeans(action.getBeans());
                // Names the bean type the set is declared as; the column attributes below are
                // property names of this type.
                declareBeanSetTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.ejb20.MessageDrivenMBean"));
                _jsp_res[1] = declareBeanSetTag.doStartTag();
                if (_jsp_res[1] == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if (_jsp_res[1] != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                        out.print("\r\n\r\n");
                        if (pageTag == null) {
                            pageTag = new weblogic.management.console.tags.deprecated.PageTag();
                        }
                        pageTag.setPageContext(pageContext);
                        // The page tag is a child of the bean-set tag and wraps both the header
                        // links and the table.
                        pageTag.setParent(declareBeanSetTag);
                        _jsp_parent = pageTag;
                        _jsp_res[0] = pageTag.doStartTag();
                        if (_jsp_res[0] == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if (_jsp_res[0] != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            do {
                                if (headerLinksTag == null) {
                                    headerLinksTag = new weblogic.management.console.tags.HeaderLinksTag();
                                }
                                headerLinksTag.setPageContext(pageContext);
                                headerLinksTag.setParent(pageTag);
                                _jsp_parent = headerLinksTag;
                                // Header links start inside the page tag. If their doAfterBody
                                // returns EVAL_BODY_AGAIN twice, the create-link block runs three
                                // times, reconfigured on each pass.
                                _jsp_res[3] = headerLinksTag.doStartTag();
                                if (_jsp_res[3] == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                if (_jsp_res[3] != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                    do {
                                        if (createLinkTag == null) {
                                            createLinkTag = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                                        }
                                        createLinkTag.setPageContext(pageContext);
                                        createLinkTag.setParent(headerLinksTag);
                                        _jsp_parent = createLinkTag;
                                        // The create-link tag's start result is checked only for
                                        // EVAL_BODY_BUFFERED, and doEndTag follows at once, so no
                                        // body of it is ever run.
                                        if (createLinkTag.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        // SKIP_PAGE stops the page: every still-open tag from this
                                        // one up to the action tag is released and the method
                                        // returns without printing anything after it.
                                        if (createLinkTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            _jsp_parent = null;
                                            releaseTags(createLinkTag);
                                            return;
                                        } else {
                                            // Otherwise the tracker steps back to the parent, so
                                            // it again names the innermost tag that would need
                                            // releasing on failure.
                                            _jsp_parent = createLinkTag.getParent();
                                        }
                                        // Releasing after the end tag clears the handler so the
                                        // same instance can be configured afresh on the next pass.
                                        createLinkTag.release();
                                    } while (headerLinksTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                }
                                if (headerLinksTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                    _jsp_parent = null;
                                    releaseTags(headerLinksTag);
                                    return;
                                } else {
                                    _jsp_parent = headerLinksTag.getParent();
                                }
                                // The header-links handler is done for this pass of the page body;
                                // the tracker already points at pageTag.
                                headerLinksTag.release();
                                out.print("\r\n  ");
                                if (table == null) {
                                    table = new weblogic.management.console.tags.table.TableTag();
                                }
                                table.setPageContext(pageContext);
                                // The table is a sibling of the header links inside the page tag,
                                // not their child, since headerLinksTag has already ended.
                                table.setParent(pageTag);
                                _jsp_parent = table;
                                _jsp_res[4] = table.doStartTag();
                                if (_jsp_res[4] == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                if (_jsp_res[4] != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                    do {
            // Each block from here to the end of the table body configures the shared column
            // handler with one attribute name and runs it; the columns appear in the order of
            // these blocks.
            out.print("\r\n    ");
            if (column == null) {
                column = new weblogic.management.console.tags.table.ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            _jsp_parent = column;
            // The attribute name is passed through StringUtils.valueOf, as every literal setter
            // argument in this method is.
            column.setAttribute(weblogic.utils.StringUtils.valueOf("Description"));
            if(column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            // Traced for a column: SKIP_PAGE makes releaseTags release column, table, pageTag,
            // declareBeanSetTag and actionTag in that order, stopping at the action tag's null
            // parent.
            if(column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jsp_parent = null;
                releaseTags(column);
                return;
            } else {
                _jsp_parent = column.getParent();
            }
            column.release();
            out.print("\r\n    ");
            // From here on column is already non-null, so the same instance is reused and only its
            // context, parent and attribute are set again.
            if (column == null) {
                column = new weblogic.management.console.tags.table.ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            _jsp_parent = column;
            column.setAttribute(weblogic.utils.StringUtils.valueOf("DisplayName"));
            if(column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if(column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jsp_parent = null;
                releaseTags(column);
                return;
            } else {
                _jsp_parent = column.getParent();
            }
            column.release();
            out.print("\r\n    ");
            if (column == null) {
                column = new weblogic.management.console.tags.table.ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            _jsp_parent = column;
            column.setAttribute(weblogic.utils.StringUtils.valueOf("EJBName"));
            if(column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if(column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jsp_parent = null;
                releaseTags(column);
                return;
            } else {
                _jsp_parent = column.getParent();
            }
            column.release();
            out.print("\r\n    ");
            if (column == null) {
                column = new weblogic.management.console.tags.table.ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            _jsp_parent = column;
            // Like every column, the tag's parent is set to the table before it starts, so the
            // column can reach the table through getParent.
            column.setAttribute(weblogic.utils.StringUtils.valueOf("EJBClass"));
            if(column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if(column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jsp_parent = null;
                releaseTags(column);
                return;
            } else {
                _jsp_parent = column.getParent();
            }
            column.release();
            out.print("\r\n    ");
            if (column == null) {
                column = new weblogic.management.console.tags.table.ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            _jsp_parent = column;
            column.setAttribute(weblogic.utils.StringUtils.valueOf("EJBName"));
            if(column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if(column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jsp_parent = null;
                releaseTags(column);
                return;
            } else {
                _jsp_parent = column.getParent();
            }
            column.release();
            out.print("\r\n    ");
            if (column == null) {
                column = new weblogic.management.console.tags.table.ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            _jsp_parent = column;
            column.setAttribute(weblogic.utils.StringUtils.valueOf("SmallIcon"));
            if(column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if(column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jsp_parent = null;
                releaseTags(column);
                return;
            } else {
                _jsp_parent = column.getParent();
            }
            column.release();
            out.print("\r\n    ");
            if (column == null) {
                column = new weblogic.management.console.tags.table.ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            _jsp_parent = column;
            column.setAttribute(weblogic.utils.StringUtils.valueOf("LargeIcon"));
            if(column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if(column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jsp_parent = null;
                releaseTags(column);
                return;
            } else {
                _jsp_parent = column.getParent();
            }
            column.release();
            out.print("\r\n    ");
            if (column == null) {
                column = new weblogic.management.console.tags.table.ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            _jsp_parent = column;
            // The tracker is set to column before doStartTag, so a failing column is released
            // along with the table and its ancestors.
            column.setAttribute(weblogic.utils.StringUtils.valueOf("TransactionType"));
            if(column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if(column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jsp_parent = null;
                releaseTags(column);
                return;
            } else {
                _jsp_parent = column.getParent();
            }
            column.release();
            out.print("\r\n    ");
            if (column == null) {
                column = new weblogic.management.console.tags.table.ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            _jsp_parent = column;
            column.setAttribute(weblogic.utils.StringUtils.valueOf("MessageSelector"));
            if(column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if(column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jsp_parent = null;
                releaseTags(column);
                return;
            } else {
                _jsp_parent = column.getParent();
            }
            column.release();
            out.print("\r\n    ");
            if (column == null) {
                column = new weblogic.management.console.tags.table.ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            _jsp_parent = column;
            column.setAttribute(weblogic.utils.StringUtils.valueOf("AcknowledgeMode"));
            if(column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if(column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jsp_parent = null;
                releaseTags(column);
                return;
            } else {
                _jsp_parent = column.getParent();
            }
            column.release();
            out.print("\r\n    ");
            if (column == null) {
                column = new weblogic.management.console.tags.table.ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            _jsp_parent = column;
            // Every column end tag can end the whole page early with SKIP_PAGE, exactly as traced
            // above.
            column.setAttribute(weblogic.utils.StringUtils.valueOf("MessageDrivenDestination"));
            if(column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if(column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jsp_parent = null;
                releaseTags(column);
                return;
            } else {
                _jsp_parent = column.getParent();
            }
            column.release();
            out.print("\r\n    ");
            if (column == null) {
                column = new weblogic.management.console.tags.table.ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            _jsp_parent = column;
            column.setAttribute(weblogic.utils.StringUtils.valueOf("SecurityIdentity"));
            if(column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if(column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jsp_parent = null;
                releaseTags(column);
                return;
            } else {
                _jsp_parent = column.getParent();
            }
            column.release();
            out.print("\r\n    ");
            if (column == null) {
                column = new weblogic.management.console.tags.table.ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            _jsp_parent = column;
            // Last column in the table body; after it the loop asks the table whether to repeat
            // the whole column set.
            column.setAttribute(weblogic.utils.StringUtils.valueOf("SubscriptionDurability"));
            if(column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if(column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jsp_parent = null;
                releaseTags(column);
                return;
            } else {
                _jsp_parent = column.getParent();
            }
            column.release();
            // If table.doAfterBody returns EVAL_BODY_AGAIN, all column blocks run again in the
            // same order with the same handler.
            out.print("\r\n  ");
                                    } while (table.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                }
                                // After the table ends, the tracker returns to pageTag, the
                                // table's parent.
                                if (table.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                    _jsp_parent = null;
                                    releaseTags(table);
                                    return;
                                } else {
                                    _jsp_parent = table.getParent();
                                }
                                // With the table released, the page body pass is complete; pageTag
                                // decides through doAfterBody whether to render header links and
                                // table again.
                                table.release();
                                out.print("\r\n");
                            } while (pageTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                        }
                        // The page tag's end closes the level under the bean set, and the tracker
                        // returns to declareBeanSetTag.
                        if (pageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            _jsp_parent = null;
                            releaseTags(pageTag);
                            return;
                        } else {
                            _jsp_parent = pageTag.getParent();
                        }
                        pageTag.release();
                        out.print("\r\n ");
                    } while (declareBeanSetTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                }
                // The bean-set tag ends after its body passes; the tracker then returns to
                // actionTag.
                if (declareBeanSetTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jsp_parent = null;
                    releaseTags(declareBeanSetTag);
                    return;
                } else {
                    _jsp_parent = declareBeanSetTag.getParent();
                }
                declareBeanSetTag.release();
                out.print("\r\n");
            } while (actionTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        }
        // The outermost end tag. After it the tracker returns to the action tag's parent, which is
        // null, so the catch block would release nothing.
        if (actionTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jsp_parent = null;
            releaseTags(actionTag);
            return;
        } else {
            _jsp_parent = actionTag.getParent();
        }
        actionTag.release();
        action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
        out.print("\r\n\r\n");
        } catch (java.lang.Throwable t) {
            // Pops body writers until out is the page's own writer again, so error output is not
            // written into a nested buffer.
            while(out != null && out != _jsp_buff) {
                out = pageContext.popBody();
            }

            // release all tags that are still open
            releaseTags(_jsp_parent);
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
        }
    }

    /**
     * Walks from the given tag up through getParent, releasing each one; a null argument does
     * nothing. The parent is read before release is called, so the walk does not depend on what
     * release leaves in the tag. Any Exception from release is ignored, so one failing tag does
     * not stop the rest from being released.
     */
    private static void releaseTags(javax.servlet.jsp.tagext.Tag tag) {
        while(tag != null) {
            javax.servlet.jsp.tagext.Tag childTag = tag;
            tag = tag.getParent();
            try {
                childTag.release();
            } catch(Exception ex) {
            }
        }
    }

    /**
     * Static form of _isStale for callers that already hold a StaleChecker and no servlet
     * instance. It checks the same path with the same constants.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
        java.lang.Object __jsp_reload_check = null;
        long __lastModified = 0L;
        if (checker.isResourceStale("/ejb/ejb20/MessageDrivenTable.jsp", 1077838324015L, "7.0.5.0", "America/Los_Angeles"))
          return true;
      return false;
    }

}
