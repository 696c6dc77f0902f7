/*
 * Renders a console page that lists input charset descriptor beans as a table, with a header link
 * area above it. The single request method opens an ActionTag that exposes a ListMBeansAction
 * under the page attribute "action". It feeds that action's beans into a DeclareBeanSetTag, which
 * wraps a PageTag holding a HeaderLinksTag with a CreateLinkTag, and a TableTag with ResourcePath
 * and JavaCharsetName columns. The local _activeTag always points at the innermost open tag
 * handler, so the error path and _releaseTags can release the open chain. The two staleness
 * methods let the container ask whether the page source has changed.
 */
package weblogic.management.console.webapp._war._webappext;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * Serves the page through _jspService and answers staleness queries for the single resource
 * /war/webappext/InputCharsetDescriptorTable.jsp; it keeps no instance fields, so all per-request
 * state lives in locals.
 */
public final class __inputcharsetdescriptortable extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator
{

    /**
     * Reports whether the page source is stale by asking the servlet context, acting as a
     * StaleChecker, about the one resource this page depends on.
     */
    public boolean _isStale()
    {
        weblogic.servlet.jsp.StaleChecker checker = null;
        Object ctx_ = null;
        long lastModTimes_ = 0L;
        // The servlet context must implement StaleChecker; if it does not, this cast throws
        // ClassCastException rather than returning a result.
        checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();

        // '/war/webappext/InputCharsetDescriptorTable.jsp'
        if (checker.isResourceStale("/war/webappext/InputCharsetDescriptorTable.jsp", 1077838327234l, "7.0.5.0", "America/Los_Angeles"))
            return true;

        // Reached only when the checker reports the resource unchanged, so the current class can
        // keep serving requests.
        return false;
    }

    /**
     * Writes the page by driving each custom tag through the same fixed sequence: set page
     * context, set parent, set attributes, doStartTag, run the body loop, doEndTag, then release.
     * Any throwable is caught and handed to the page context's error handling.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException
    {

        // local variables
        {
            javax.servlet.ServletContext application = null;
            javax.servlet.jsp.tagext.Tag _activeTag = null;
            int __qualifier = 0;
            int _begOffset = 0, _begLine = 0, _endOffset = 0, _endLine = 0;
            // Tag handlers start as null and are created on first use inside this call.
            // __webjavac_7 serves both table columns: after the first column releases it, the
            // second block finds it non-null and reuses the same instance with a new parent and
            // attribute.
            weblogic.management.console.tags.deprecated.ActionTag __webjavac_1 = null;
            weblogic.management.console.tags.deprecated.CreateLinkTag __webjavac_2 = null;
            weblogic.management.console.tags.deprecated.DeclareBeanSetTag __webjavac_3 = null;
            weblogic.management.console.tags.HeaderLinksTag __webjavac_4 = null;
            weblogic.management.console.tags.table.TableTag __webjavac_5 = null;
            weblogic.management.console.tags.deprecated.PageTag __webjavac_6 = null;
            weblogic.management.console.tags.table.ColumnTag __webjavac_7 = null;
            application = getServletConfig().getServletContext();
            javax.servlet.jsp.JspFactory factory = javax.servlet.jsp.JspFactory.getDefaultFactory();

            __inputcharsetdescriptortable page = this;
            // Uses /common/error.jsp as the error page, joins the session, uses an 8192-byte
            // buffer and enables autoflush, so output beyond the buffer is flushed rather than
            // rejected.
            javax.servlet.jsp.PageContext __pageContext = factory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
            javax.servlet.jsp.JspWriter __jspOut = __pageContext.getOut();
            // Keeps the page-level writer so the catch block can pop any nested body writers back
            // down to it.
            javax.servlet.jsp.JspWriter __outer = __jspOut;

            // Passing true creates an HTTP session if the request does not already have one.
            javax.servlet.http.HttpSession session = request.getSession(true);

            try
            {
                weblogic.management.console.actions.mbean.ListMBeansAction action = null;
                weblogic.management.console.actions.mbean.ListMBeansAction action0 = null;

                // begining of template dependant method body code
                jsp_text_0 : {
                    __jspOut.print("\r\n\r\n\r\n");
                } // end of jsp_text_0

                jsp_begin_frag_2 : {
                    // Creates the handler only if it is still null, so each tag handler variable
                    // gets at most one instance per request.
                    if (__webjavac_1==null) {
                        __webjavac_1 = new weblogic.management.console.tags.deprecated.ActionTag();
                    }
                    __webjavac_1.setPageContext(__pageContext);
                    // The ActionTag is the outermost tag, so it has no parent; every later tag's
                    // parent comes from _activeTag.
                    __webjavac_1.setParent(null);
                    _activeTag = __webjavac_1;
                    // The id names the scoped attribute under which the handler is expected to
                    // publish the action, and the class names the action type; findAttribute later
                    // reads that same name, "action".
                    __webjavac_1.setId(weblogic.utils.StringUtils.valueOf("action"));
                    __webjavac_1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
                    __qualifier = __webjavac_1.doStartTag();
                    // Each handler here is driven only through Tag and IterationTag, so a buffered
                    // body cannot be supported; the JspTagException goes to the catch block and
                    // then to the error page.
                    if (__qualifier == BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                    // findAttribute searches page, request, session and application scope in that
                    // order and returns null if none holds "action"; the cast fails if the value
                    // is some other type.
                    action = (weblogic.management.console.actions.mbean.ListMBeansAction)__pageContext.findAttribute("action");

                    // Any return value other than SKIP_BODY runs the body at least once. It
                    // repeats while doAfterBody returns EVAL_BODY_AGAIN; for example, one
                    // EVAL_BODY_AGAIN followed by SKIP_BODY writes the body twice.
                    if (__qualifier != Tag.SKIP_BODY) {
                        do {
                            jsp_text_3 : {
                                // Re-reads the action on each body pass, so the bean set below
                                // always uses the current attribute value. If the attribute is
                                // missing, action0 is null and the getBeans call throws, which
                                // sends control to the catch block.
                                action0 = (weblogic.management.console.actions.mbean.ListMBeansAction)__pageContext.findAttribute("action");
                                __jspOut.print("\r\n");
                            } // end of jsp_text_3

                            jsp_begin_frag_5 : {
                                if (__webjavac_3==null) {
                                    __webjavac_3 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
                                }
                                __webjavac_3.setPageContext(__pageContext);
                                // At this point _activeTag is the ActionTag, so the bean set is
                                // nested under it. _activeTag then moves down to this handler.
                                __webjavac_3.setParent(_activeTag);
                                _activeTag = __webjavac_3;
                                // Hands the listed beans and the descriptor bean class to the bean
                                // set tag. Those are evaluated fresh from action0 every time this
                                // block runs.
                                __webjavac_3.setBeans(action0.getBeans());
                                __webjavac_3.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webappext.InputCharsetDescriptorMBean"));
                                __qualifier = __webjavac_3.doStartTag();
                                if (__qualifier == BodyTag.EVAL_BODY_BUFFERED)
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");


                                if (__qualifier != Tag.SKIP_BODY) {
                                    do {
                                        jsp_text_6 : {
                                            // Template whitespace written into the response for
                                            // each pass of the bean set body.
                                            __jspOut.print("\r\n\r\n");
                                        } // end of jsp_text_6

                                        jsp_begin_frag_8 : {
                                            if (__webjavac_6==null) {
                                                __webjavac_6 = new weblogic.management.console.tags.deprecated.PageTag();
                                            }
                                            // The PageTag is attached under the bean set tag and
                                            // takes no attributes, so only its start, body and end
                                            // calls affect output.
                                            __webjavac_6.setPageContext(__pageContext);
                                            __webjavac_6.setParent(_activeTag);
                                            _activeTag = __webjavac_6;
                                            // Any start result other than SKIP_BODY, and other
                                            // than the rejected buffered result, lets the header
                                            // links and the table render inside the page tag.
                                            __qualifier = __webjavac_6.doStartTag();
                                            if (__qualifier == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");


                                            if (__qualifier != Tag.SKIP_BODY) {
                                                do {
                                                    jsp_begin_frag_10 : {
                                                        if (__webjavac_4==null) {
                                                            __webjavac_4 = new weblogic.management.console.tags.HeaderLinksTag();
                                                        }
                                                        // The header links handler is nested under the page
                                                        // tag and wraps the create-link tag as its only
                                                        // content.
                                                        __webjavac_4.setPageContext(__pageContext);
                                                        __webjavac_4.setParent(_activeTag);
                                                        _activeTag = __webjavac_4;
                                                        __qualifier = __webjavac_4.doStartTag();
                                                        if (__qualifier == BodyTag.EVAL_BODY_BUFFERED)
                                                            throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");


                                                        if (__qualifier != Tag.SKIP_BODY) {
                                                            do {
                                                                jsp_begin_frag_12 : {
                                                                    if (__webjavac_2==null) {
                                                                        __webjavac_2 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                                                                    }
                                                                    __webjavac_2.setPageContext(__pageContext);
                                                                    __webjavac_2.setParent(_activeTag);
                                                                    _activeTag = __webjavac_2;
                                                                    __qualifier = __webjavac_2.doStartTag();
                                                                    if (__qualifier == BodyTag.EVAL_BODY_BUFFERED)
                                                                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");


                                                                    // The create-link tag has no body, so doEndTag
                                                                    // follows its start directly. On SKIP_PAGE the chain
                                                                    // from this tag up to the ActionTag is released, and
                                                                    // the method returns without writing the rest of the
                                                                    // page.
                                                                    if (__webjavac_2.doEndTag() == Tag.SKIP_PAGE) {
                                                                        _activeTag = null;
                                                                        _releaseTags(__webjavac_2);
                                                                        return;
                                                                    }

                                                                    // Restores _activeTag to the parent before release,
                                                                    // so the next sibling tag is attached to the correct
                                                                    // enclosing tag.
                                                                    _activeTag = __webjavac_2.getParent();
                                                                    __webjavac_2.release();
                                                                } // end of jsp_begin_frag_12

                                                            } while (__webjavac_4.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                        }

                                                        // Ends the header links tag after its body loop.
                                                        // SKIP_PAGE stops the page the same way as for any
                                                        // nested tag, releasing from this handler upward.
                                                        if (__webjavac_4.doEndTag() == Tag.SKIP_PAGE) {
                                                            _activeTag = null;
                                                            _releaseTags(__webjavac_4);
                                                            return;
                                                        }

                                                        _activeTag = __webjavac_4.getParent();
                                                        __webjavac_4.release();
                                                    } // end of jsp_begin_frag_10

                                                    jsp_text_15 : {
                                                        // Separator text between the header links and the
                                                        // table, written once per pass of the page tag body.
                                                        __jspOut.print("\r\n  ");
                                                    } // end of jsp_text_15

                                                    jsp_begin_frag_16 : {
                                                        // The table handler is created once and nested under
                                                        // the page tag. Its body holds the two column tags,
                                                        // which repeat while doAfterBody asks for another
                                                        // pass.
                                                        if (__webjavac_5==null) {
                                                            __webjavac_5 = new weblogic.management.console.tags.table.TableTag();
                                                        }
                                                        __webjavac_5.setPageContext(__pageContext);
                                                        __webjavac_5.setParent(_activeTag);
                                                        _activeTag = __webjavac_5;
                                                        __qualifier = __webjavac_5.doStartTag();
                                                        if (__qualifier == BodyTag.EVAL_BODY_BUFFERED)
                                                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");


                                                        if (__qualifier != Tag.SKIP_BODY) {
                                                            do {
                                                                jsp_text_17 : {
                                                                    __jspOut.print("\r\n        ");
                                                                } // end of jsp_text_17

                                                                jsp_begin_frag_19 : {
                                                                    if (__webjavac_7==null) {
                                                                        __webjavac_7 = new weblogic.management.console.tags.table.ColumnTag();
                                                                    }
                                                                    __webjavac_7.setPageContext(__pageContext);
                                                                    __webjavac_7.setParent(_activeTag);
                                                                    _activeTag = __webjavac_7;
                                                                    // This column is bound to the ResourcePath attribute
                                                                    // name. The tag has no body, so doStartTag is
                                                                    // followed directly by doEndTag.
                                                                    __webjavac_7.setAttribute(weblogic.utils.StringUtils.valueOf("ResourcePath"));
                                                                    __qualifier = __webjavac_7.doStartTag();
                                                                    if (__qualifier == BodyTag.EVAL_BODY_BUFFERED)
                                                                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");


                                                                    // A SKIP_PAGE result here releases the column, the
                                                                    // table, the page, the bean set and the action tags
                                                                    // in that order, then returns.
                                                                    if (__webjavac_7.doEndTag() == Tag.SKIP_PAGE) {
                                                                        _activeTag = null;
                                                                        _releaseTags(__webjavac_7);
                                                                        return;
                                                                    }

                                                                    // After this release __webjavac_7 is still non-null,
                                                                    // which is why the next column block reuses the
                                                                    // instance instead of creating a new one.
                                                                    _activeTag = __webjavac_7.getParent();
                                                                    __webjavac_7.release();
                                                                } // end of jsp_begin_frag_19

                                                                jsp_text_21 : {
                                                                    __jspOut.print("\r\n        ");
                                                                } // end of jsp_text_21

                                                                jsp_begin_frag_23 : {
                                                                    // Normally finds the instance left by the
                                                                    // ResourcePath column; it creates a new one only if
                                                                    // that block did not run first.
                                                                    if (__webjavac_7==null) {
                                                                        __webjavac_7 = new weblogic.management.console.tags.table.ColumnTag();
                                                                    }
                                                                    __webjavac_7.setPageContext(__pageContext);
                                                                    __webjavac_7.setParent(_activeTag);
                                                                    _activeTag = __webjavac_7;
                                                                    // Re-targets the reused column handler at
                                                                    // JavaCharsetName. Its page context and parent are
                                                                    // reset above, so nothing from the first column's
                                                                    // setup carries into this one.
                                                                    __webjavac_7.setAttribute(weblogic.utils.StringUtils.valueOf("JavaCharsetName"));
                                                                    __qualifier = __webjavac_7.doStartTag();
                                                                    if (__qualifier == BodyTag.EVAL_BODY_BUFFERED)
                                                                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");


                                                                    if (__webjavac_7.doEndTag() == Tag.SKIP_PAGE) {
                                                                        _activeTag = null;
                                                                        _releaseTags(__webjavac_7);
                                                                        return;
                                                                    }

                                                                    _activeTag = __webjavac_7.getParent();
                                                                    __webjavac_7.release();
                                                                } // end of jsp_begin_frag_23

                                                                jsp_text_25 : {
                                                                    __jspOut.print("\r\n  ");
                                                                } // end of jsp_text_25

                                                            } while (__webjavac_5.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                        }

                                                        // Ends the table after all body passes. On
                                                        // SKIP_PAGE, release starts at the table, whose
                                                        // parent chain reaches the ActionTag.
                                                        if (__webjavac_5.doEndTag() == Tag.SKIP_PAGE) {
                                                            _activeTag = null;
                                                            _releaseTags(__webjavac_5);
                                                            return;
                                                        }

                                                        _activeTag = __webjavac_5.getParent();
                                                        __webjavac_5.release();
                                                    } // end of jsp_begin_frag_16

                                                    jsp_text_27 : {
                                                        __jspOut.print("\r\n  ");
                                                    } // end of jsp_text_27

                                                } while (__webjavac_6.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                            }

                                            // Ends the page tag. SKIP_PAGE aborts the remaining
                                            // template text and the outer tags' end calls.
                                            if (__webjavac_6.doEndTag() == Tag.SKIP_PAGE) {
                                                _activeTag = null;
                                                _releaseTags(__webjavac_6);
                                                return;
                                            }

                                            _activeTag = __webjavac_6.getParent();
                                            __webjavac_6.release();
                                        } // end of jsp_begin_frag_8

                                        jsp_text_29 : {
                                            __jspOut.print("\r\n\r\n");
                                        } // end of jsp_text_29

                                    } while (__webjavac_3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                }

                                // Ends the bean set tag after its body loop. Its parent, the
                                // ActionTag, becomes the active tag again.
                                if (__webjavac_3.doEndTag() == Tag.SKIP_PAGE) {
                                    _activeTag = null;
                                    _releaseTags(__webjavac_3);
                                    return;
                                }

                                _activeTag = __webjavac_3.getParent();
                                __webjavac_3.release();
                            } // end of jsp_begin_frag_5

                            jsp_text_31 : {
                                __jspOut.print("\r\n");
                            } // end of jsp_text_31

                        } while (__webjavac_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    }

                    // Ends the outermost tag. SKIP_PAGE here releases only the ActionTag, because
                    // it has no parent.
                    if (__webjavac_1.doEndTag() == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(__webjavac_1);
                        return;
                    }

                    _activeTag = __webjavac_1.getParent();
                    __webjavac_1.release();
                    // Re-reads the action after the ActionTag has finished, because its end
                    // processing may have changed or removed the scoped attribute.
                    action = (weblogic.management.console.actions.mbean.ListMBeansAction)__pageContext.findAttribute("action");
                } // end of jsp_begin_frag_2

                jsp_text_32 : {
                    // Final template newline, written only when no tag has ended the page early.
                    __jspOut.print("\r\n");
                } // end of jsp_text_32

                // end of template dependant method body code
            }
            catch (Throwable e)
            {
                // pop the body writers back to the page writer
                while (__jspOut != null && __jspOut != __outer)
                    __jspOut = __pageContext.popBody();

                // Releases the innermost open tag and every ancestor. If the failure came before
                // any tag opened, _activeTag is null and nothing is released.
                _releaseTags(_activeTag);

                ((weblogic.servlet.jsp.PageContextImpl)__pageContext).handlePageException(e);
            }
        }
    }

    /**
     * Walks from the given tag up through its parents and releases each one; a null argument does
     * nothing.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag t)
    {
        while (t != null)
        {
            // The parent is read before release, because release may clear the handler's state,
            // including its parent link.
            javax.servlet.jsp.tagext.Tag parent = t.getParent();
            try
            {
                // Any exception from one handler's release is ignored, so the rest of the chain is
                // still released.
                t.release();
            } catch (Exception e) { }
            t = parent;
        }
    }

    /**
     * Performs the same staleness check as _isStale, but with a checker supplied by the caller, so
     * it needs no instance or servlet config.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker)
    {
        Object ctx_ = null;
        long lastModTimes_ = 0L;

        // '/war/webappext/InputCharsetDescriptorTable.jsp'
        if (checker.isResourceStale("/war/webappext/InputCharsetDescriptorTable.jsp", 1077838327234l, "7.0.5.0", "America/Los_Angeles"))
            return true;

        // False means the recorded resource is reported unchanged, so the caller can keep the
        // current page class.
        return false;
    }

} // end of __inputcharsetdescriptortable
