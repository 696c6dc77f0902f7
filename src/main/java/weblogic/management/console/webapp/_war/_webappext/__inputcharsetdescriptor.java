/*
 * Renders an administration-console dialog for an input-charset descriptor bean by running a fixed
 * nesting of custom tags through the tag lifecycle by hand. The nesting is action, declared bean,
 * page, outer dialog, a dialog named "config", a three-column form, and two reflecting controls
 * for the ResourcePath and JavaCharsetName attributes. _jspService wires each tag to the page
 * context and its parent, calls doStartTag, repeats the body while doAfterBody asks for it, then
 * calls doEndTag and release. One local tracks the innermost tag still to be released, so an early
 * SKIP_PAGE return or a thrown exception can release the whole chain through _releaseTags. The two
 * staleness methods ask a StaleChecker whether the page's source resource is stale.
 */
package weblogic.management.console.webapp._war._webappext;

import javax.servlet.jsp.tagext.Tag;

/**
 * Implements StaleIndicator so a caller holding an instance can ask _isStale; getServletConfig,
 * used by both instance methods, is not declared here and so comes from the JspBase superclass
 * chain.
 */
public final class __inputcharsetdescriptor extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Casts the servlet context to StaleChecker, so the container's context must implement that
     * interface or a ClassCastException is thrown. The result is true only when isResourceStale
     * reports the resource stale, and false otherwise.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        boolean result = false;
        java.io.Writer writer = null;
        long now = 0;
        // Passes the same resource path and arguments as _staticIsStale, so both methods give the
        // same answer for the same checker.
        if (sci.isResourceStale("/war/webappext/InputCharsetDescriptor.jsp" , 1077838327234L, "7.0.5.0" ,"America/Los_Angeles")) { 
            return true;
        }
        return result;

    }

    /**
     * Writes the page by walking the tag tree depth first; each tag's body is the literal text
     * plus the child tags printed inside its do-while loop. Any Throwable from a tag or the writer
     * is routed to the error page after bodies are popped and tags released.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

        javax.servlet.ServletContext servletContext = getServletConfig().getServletContext();
        javax.servlet.jsp.JspWriter writer = null;
        javax.servlet.jsp.tagext.Tag tag_nixer;
        int startOrDoStartResult_4;
        weblogic.management.console.tags.deprecated.ActionTag actionTag = null;
        weblogic.management.console.actions.mbean.MBeanDialogAction action_1 = null;
        weblogic.management.console.actions.mbean.MBeanDialogAction action;
        int startOrDoStartResult_3;
        weblogic.management.console.tags.deprecated.DeclareBeanTag declareBeanTag = null;
        int startOrDoStartResult_2;
        weblogic.management.console.tags.deprecated.PageTag pageTag = null;
        int startOrDoStartResult_1;
        weblogic.management.console.tags.form.DialogTag dialogTag = null;
        int startOrDoStartResult_0;
        weblogic.management.console.tags.form.DialogTag dialogTag_1 = null;
        weblogic.management.console.tags.form.ThreeColumnFormTag tableTag = null;
        weblogic.management.console.tags.form.ReflectingControlTag h2b = null;
        
        java.lang.Throwable throwable = null;

        javax.servlet.jsp.JspFactory jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
        // Gets a page context whose error page is "/common/error.jsp", that takes part in a
        // session, and that uses an 8192-byte output buffer with autoflush on.
        javax.servlet.jsp.PageContext pageContext = jspxFactory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // writer starts as the page's own out; each pushBody swaps in a BodyContent and each
        // popBody restores the enclosing writer, and the catch block depends on comparing writer
        // with out.
        writer = out;
        // tag_nixer always names the innermost tag that has been set up and not yet released. Each
        // tag sets it when wired, and resets it to the parent once released, so cleanup can start
        // from the right place.
        tag_nixer = null;
        // Forces an HTTP session to exist before any tag runs, creating one if the request has
        // none.
        request.getSession(true);
        try {
            
            writer.print("\r\n" + "\r\n" + "\r\n" + 
            "");

            // The local starts as null, so each request builds its own action tag instead of
            // sharing one across threads.
            if (actionTag == null) {
                actionTag = new weblogic.management.console.tags.deprecated.ActionTag();
            }
            actionTag.setPageContext(pageContext);
            actionTag.setParent(null);
            tag_nixer = actionTag;
            actionTag.setId(weblogic.utils.StringUtils.valueOf("action"));
            // Only the id "action" and a class name are given here; the object the page later
            // reads comes from the scoped attribute named "action" after doStartTag.
            actionTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));

            startOrDoStartResult_4 = actionTag.doStartTag();
            // ActionTag is handled as a plain Tag, so a buffered-body request cannot be honoured;
            // the JspTagException lands in the catch block and goes to the error page.
            if (startOrDoStartResult_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            // findAttribute searches page, request, session and application scope in that order;
            // an object of another type under "action" fails this cast with ClassCastException.
            action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
            // The body runs only when doStartTag did not return SKIP_BODY; the do-while then runs
            // it at least once and repeats it while doAfterBody returns EVAL_BODY_AGAIN.
            if (startOrDoStartResult_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                    // Re-read on every pass so that each iteration of the body sees the
                    // attribute's current value.
                    action_1 = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");

                    
                    writer.print("\r\n" + 
                    "");

                    
                    if (declareBeanTag == null) {
                        declareBeanTag = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
                    }
                    declareBeanTag.setPageContext(pageContext);
                    declareBeanTag.setParent(actionTag);
                    tag_nixer = declareBeanTag;
                    // If no "action" attribute exists, action_1 is null and getMBean throws a
                    // NullPointerException, which the catch block sends to the error page.
                    declareBeanTag.setBean(action_1.getMBean());
                    // Declares the bean under the InputCharsetDescriptorMBean type, so the
                    // controls below reflect that interface's attributes.
                    declareBeanTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webappext.InputCharsetDescriptorMBean"));

                    // The bean tag's body below sets up every nested tag, so with SKIP_BODY the
                    // page prints nothing inside it.
                    startOrDoStartResult_3 = declareBeanTag.doStartTag();
                    if (startOrDoStartResult_3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }

                    if (startOrDoStartResult_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            
                            writer.print("\r\n" + "\r\n" + 
                            "");

                            
                            if (pageTag == null) {
                                pageTag = new weblogic.management.console.tags.deprecated.PageTag();
                            }
                            pageTag.setPageContext(pageContext);
                            // Each child's parent is the enclosing tag object, which builds the
                            // chain that _releaseTags later walks upward.
                            pageTag.setParent(declareBeanTag);
                            tag_nixer = pageTag;

                            startOrDoStartResult_2 = pageTag.doStartTag();
                            if (startOrDoStartResult_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }

                            if (startOrDoStartResult_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {
                                    
                                    writer.print("\r\n" + 
                                    "  ");

                                    
                                    if (dialogTag == null) {
                                        dialogTag = new weblogic.management.console.tags.form.DialogTag();
                                    }
                                    dialogTag.setPageContext(pageContext);
                                    dialogTag.setParent(pageTag);
                                    tag_nixer = dialogTag;

                                    // Unlike the tags above, DialogTag may ask for a buffered
                                    // body, so its result is checked for both SKIP_BODY and
                                    // EVAL_BODY_BUFFERED.
                                    startOrDoStartResult_1 = dialogTag.doStartTag();
                                    if (startOrDoStartResult_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        if (startOrDoStartResult_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                            // On EVAL_BODY_BUFFERED the body text goes into a
                                            // pushed BodyContent instead of out; setBodyContent
                                            // must come before doInitBody, as the body-tag
                                            // protocol requires.
                                            writer = pageContext.pushBody();
                                            dialogTag.setBodyContent((javax.servlet.jsp.tagext.BodyContent) writer);
                                            dialogTag.doInitBody();
                                        }

                                        // the buffered body is popped on every way out, including early returns
                                        try {
                                            do {
                                                
                                                writer.print("\r\n" + 
                                                "    ");

                                                
                                                if (dialogTag_1 == null) {
                                                    dialogTag_1 = new weblogic.management.console.tags.form.DialogTag();
                                                }
                                                dialogTag_1.setPageContext(pageContext);
                                                dialogTag_1.setParent(dialogTag);
                                                tag_nixer = dialogTag_1;
                                                // The inner dialog is named "config"; it nests
                                                // inside the outer dialog, so its body may be
                                                // buffered twice when both ask for buffering.
                                                dialogTag_1.setName(weblogic.utils.StringUtils.valueOf("config"));

                                                startOrDoStartResult_0 = dialogTag_1.doStartTag();
                                                if (startOrDoStartResult_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                                    if (startOrDoStartResult_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                        // A second push stacks on the first; the finally
                                                        // blocks pop in reverse order, inner first, so
                                                        // writer ends where it started.
                                                        writer = pageContext.pushBody();
                                                        dialogTag_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) writer);
                                                        dialogTag_1.doInitBody();
                                                    }

                                                    try {
                                                        do {
                                                            
                                                            writer.print("\r\n" + 
                                                            "      ");

                                                            
                                                            if (tableTag == null) {
                                                                tableTag = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                                            }
                                                            tableTag.setPageContext(pageContext);
                                                            tableTag.setParent(dialogTag_1);
                                                            tag_nixer = tableTag;

                                                            // The form tag is checked for a buffered-body
                                                            // request the same way as the other plain tags, and
                                                            // an exception is thrown if it returns one.
                                                            startOrDoStartResult_3 = tableTag.doStartTag();
                                                            if (startOrDoStartResult_3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            }

                                                            if (startOrDoStartResult_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                                                do {
                                                                    
                                                                    writer.print("\r\n" + 
                                                                    "        ");

                                                                    
                                                                    if (h2b == null) {
                                                                        h2b = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                    }
                                                                    h2b.setPageContext(pageContext);
                                                                    h2b.setParent(tableTag);
                                                                    tag_nixer = h2b;
                                                                    // The first control reflects the bean's ResourcePath
                                                                    // attribute.
                                                                    h2b.setAttribute(weblogic.utils.StringUtils.valueOf("ResourcePath"));

                                                                    // The control has no body in the page, and its start
                                                                    // result is handed to
                                                                    // StandardTagLib.fakeEmptyBodyTag instead of being
                                                                    // tested here.
                                                                    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, h2b, h2b.doStartTag(), true);

                                                                    // On SKIP_PAGE, tag_nixer is cleared and
                                                                    // _releaseTags frees this control and every ancestor
                                                                    // up to the action tag; the return still runs the
                                                                    // finally blocks, which pop any buffered bodies.
                                                                    if (h2b.doEndTag() == Tag.SKIP_PAGE) {
                                                                        tag_nixer = null;
                                                                        _releaseTags(h2b);
                                                                        return;
                                                                    }
                                                                    // After normal completion the innermost pending tag
                                                                    // becomes the parent, so a later failure releases
                                                                    // from the form tag upward.
                                                                    tag_nixer = h2b.getParent();
                                                                    h2b.release();

                                                                    
                                                                    writer.print("\r\n" + 
                                                                    "        ");

                                                                    
                                                                    // The same control object is reused for the second
                                                                    // attribute: it was released above and is rewired
                                                                    // with page context and parent before use.
                                                                    if (h2b == null) {
                                                                        h2b = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                    }
                                                                    h2b.setPageContext(pageContext);
                                                                    h2b.setParent(tableTag);
                                                                    tag_nixer = h2b;
                                                                    // The second control reflects the JavaCharsetName
                                                                    // attribute.
                                                                    h2b.setAttribute(weblogic.utils.StringUtils.valueOf("JavaCharsetName"));

                                                                    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, h2b, h2b.doStartTag(), true);

                                                                    if (h2b.doEndTag() == Tag.SKIP_PAGE) {
                                                                        tag_nixer = null;
                                                                        _releaseTags(h2b);
                                                                        return;
                                                                    }
                                                                    tag_nixer = h2b.getParent();
                                                                    h2b.release();
                                                                    
                                                                    writer.print("\r\n" + 
                                                                    "      ");
                                                                } while (tableTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                                            }

                                                            // The form tag ends after its body loop; SKIP_PAGE
                                                            // here stops the page the same way as for the
                                                            // controls.
                                                            if (tableTag.doEndTag() == Tag.SKIP_PAGE) {
                                                                tag_nixer = null;
                                                                _releaseTags(tableTag);
                                                                return;
                                                            }
                                                            tag_nixer = tableTag.getParent();
                                                            tableTag.release();
                                                            
                                                            writer.print("\r\n" + 
                                                            "    ");
                                                        } while (dialogTag_1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                                    } finally {
                                                        // Pops only when this tag pushed a body, because a
                                                        // pop without a matching push would remove a writer
                                                        // this tag does not own.
                                                        if (startOrDoStartResult_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                            writer = pageContext.popBody();
                                                        }
                                                    }
                                                }
                                                // The end tag runs after the finally block, so the
                                                // inner dialog ends with writer already back to the
                                                // outer dialog's writer or out.
                                                if (dialogTag_1.doEndTag() == Tag.SKIP_PAGE) {
                                                    tag_nixer = null;
                                                    _releaseTags(dialogTag_1);
                                                    return;
                                                }
                                                tag_nixer = dialogTag_1.getParent();
                                                dialogTag_1.release();
                                                
                                                writer.print("\r\n" + 
                                                "  ");
                                            } while (dialogTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                        } finally {
                                            // Same rule for the outer dialog: pop only if its own
                                            // doStartTag asked for buffering.
                                            if (startOrDoStartResult_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                writer = pageContext.popBody();
                                            }
                                        }
                                    }
                                    // A SKIP_PAGE from the outer dialog frees it together with the
                                    // page, bean and action tags above it.
                                    if (dialogTag.doEndTag() == Tag.SKIP_PAGE) {
                                        tag_nixer = null;
                                        _releaseTags(dialogTag);
                                        return;
                                    }
                                    tag_nixer = dialogTag.getParent();
                                    dialogTag.release();
                                    
                                    writer.print("\r\n" + 
                                    "  ");
                                } while (pageTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                            }

                            // The page tag is a plain tag with no buffering, so only its end
                            // result and release need handling.
                            if (pageTag.doEndTag() == Tag.SKIP_PAGE) {
                                tag_nixer = null;
                                _releaseTags(pageTag);
                                return;
                            }
                            tag_nixer = pageTag.getParent();
                            pageTag.release();
                            
                            writer.print("\r\n" + "\r\n" + 
                            "");
                        } while (declareBeanTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                    }

                    // The bean tag's end result decides whether the text after it is printed;
                    // SKIP_PAGE returns at once.
                    if (declareBeanTag.doEndTag() == Tag.SKIP_PAGE) {
                        tag_nixer = null;
                        _releaseTags(declareBeanTag);
                        return;
                    }
                    tag_nixer = declareBeanTag.getParent();
                    declareBeanTag.release();
                    
                    writer.print("\r\n" + 
                    "");
                } while (actionTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
            }

            // The root tag has a null parent, so releasing it ends with tag_nixer null and nothing
            // left for the catch block to release.
            if (actionTag.doEndTag() == Tag.SKIP_PAGE) {
                tag_nixer = null;
                _releaseTags(actionTag);
                return;
            }
            tag_nixer = actionTag.getParent();
            actionTag.release();
            
            // Reads "action" again after the tag has ended, so code after it sees whatever is in
            // scope at that point.
            action_1 = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
            writer.print("\r\n");
        } catch (java.lang.Throwable _throwable) {
            // Any Throwable is caught, including Errors and tag exceptions thrown inside the
            // nested loops.
            throwable = _throwable;
            // Pops every body still pushed until writer is out again, so the error handling writes
            // through the page's own writer and no buffered body is left on the page context.
            while (writer != null && writer != out) {
                writer = pageContext.popBody();
            }
            // Releases from the innermost tag that has not been released up to the root; with a
            // null tag_nixer nothing is released.
            _releaseTags(tag_nixer);
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(throwable);
        }

    }

    /**
     * Releases a tag and then each ancestor through getParent, so one call frees the whole chain
     * from the innermost tag to the root; a null argument does nothing.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
        while (tag != null) {
            javax.servlet.jsp.tagext.Tag releasedTag = tag;
            // The parent is read before release so that the walk still continues if release clears
            // the tag's parent link.
            tag = tag.getParent();
            
            try {
                // An exception from one tag's release is swallowed so that the remaining ancestors
                // are still released.
                releasedTag.release();
            } catch (java.lang.Exception exception) { }
        }
    }

    /**
     * Static form of the staleness check that takes the checker directly, so it works without an
     * instance or a servlet config, and returns only the checker's answer.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
        java.io.Writer writer = null;
        long now = 0;
        if (sci.isResourceStale("/war/webappext/InputCharsetDescriptor.jsp" , 1077838327234L, "7.0.5.0" ,"America/Los_Angeles")) { 
            return true;
        }
        return false;

    }
}
