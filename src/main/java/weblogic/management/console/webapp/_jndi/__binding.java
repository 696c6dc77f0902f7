/*
 * Renders the console page that shows one JNDI binding by driving a nested chain of custom tags:
 * an action tag that exposes a ViewJndiBindingAction, a bean declaration, a page tag, two dialog
 * tags and a three-column form holding disabled reflecting controls. The controls show the binding
 * name and, only when the bound object's class is known, its class, hash code and string form.
 * _jspService runs each tag through its start, body, after-body and end calls and tracks the
 * innermost open tag in __currentTag. On SKIP_PAGE or an exception, _releaseTags uses that to
 * release the tag and every ancestor. _isStale and _staticIsStale ask a StaleChecker whether
 * /jndi/Binding.jsp is stale; the first gets the checker from the servlet context.
 */
package weblogic.management.console.webapp._jndi;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.jndi.ViewJndiBindingAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * Servlet for /jndi/Binding.jsp; it declares no fields, so all per-request state, tag handlers
 * included, lives in locals of _jspService and concurrent requests never share a handler instance.
 */
public final  class  __binding     extends JspBase
		implements StaleIndicator {
    /**
     * Gets the StaleChecker by casting the servlet context, so the context must implement
     * StaleChecker or the cast throws ClassCastException; it then asks the same question as
     * _staticIsStale.
     */
    public  boolean _isStale() {
	StaleChecker __stale =
	    (StaleChecker) getServletConfig(
		    ).getServletContext();
	java.util.Date __date = null;
	long __ts = 0;
	        // The path and the other arguments are constants, so the result depends only on what
	        // the checker reports for this resource.
	        if (__stale.isResourceStale(
			"/jndi/Binding.jsp",
		        1077838325765L, "7.0.5.0", "America/Los_Angeles")) return true;

	return false;
    }

    /**
     * Handles one request: each tag's start result decides whether its body runs, doAfterBody
     * decides whether the body repeats, and doEndTag decides whether the rest of the page is
     * written.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
    	throws IOException, ServletException {
        getServletConfig().getServletContext();
        Object page = this;
        // Innermost tag whose start has run but whose end has not completed; each normal end steps
        // it back to the parent, so the catch block can release the open chain from here upward.
        Tag __currentTag = null;
	int __bufferSize =  8192;
        ActionTag action = null;
        DeclareBeanTag __actionId1_declareBean1 = null;
        DialogTag __actionId2_dialogTag1 = null;
        DialogTag __actionId3_dialogTag2 = null;
        ThreeColumnFormTag __actionId4_threeColumnFormTag1 = null;
        ReflectingControlTag __actionId5_reflectingControlTag = null;
        PageTag page1 = null;
        // set when a nested tag returns SKIP_PAGE; pushed bodies are popped before returning
        boolean __skipPage = false;
	// Requests /common/error.jsp as the error page, a session, an 8192 buffer and autoflush;
	// handlePageException in the catch block relies on this page context and its error page.
	PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this,
			request, response,
                        "/common/error.jsp", true, __bufferSize, true);
        JspWriter out = pageContext.getOut();
	// The page-level writer; pushBody swaps out for nested BodyContent writers, and comparing out
	// with this reference tells the catch block whether any are still pushed.
	JspWriter __originalOut = out;
	// Creates an HTTP session if the request has none, before any content is written, because
	// creating one after the response is committed can fail.
	request.getSession(true);
	try {
            out.print("\r\n\r\n\r\n");

            if (action == null)
                action = new ActionTag();
            // A null parent marks this as the outermost tag, so a _releaseTags walk ends after
            // releasing it.
            action.setPageContext(pageContext);
            action.setParent(null);
            __currentTag = action;

            // Set the id property
            action.setId(StringUtils.valueOf("action"));

            // Set the class property
            action.setClass(StringUtils.valueOf(
                    "weblogic.management.console.actions.jndi.ViewJndiBindingAction"));
            int evalDoStartTag = action.doStartTag();
            // A tag that does not implement BodyTag may only skip or include its body; asking for
            // a buffered body is rejected with a JspTagException, which the outer catch hands to
            // the error page.
            if (evalDoStartTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            // The action tag must have made an object named action visible by now; findAttribute
            // searches page, request, session and application scope in that order and returns null
            // if none holds it, and an object of another class fails this cast.
            ViewJndiBindingAction __tmpObject = (ViewJndiBindingAction) pageContext.findAttribute("action");
            // SKIP_BODY goes straight to doEndTag; any other start result runs the body at least
            // once and repeats it while doAfterBody returns EVAL_BODY_AGAIN.
            if (evalDoStartTag != Tag.SKIP_BODY) {
                do {
                    // Looked up again on every body pass, so a repeated body uses whatever object
                    // is under that name at that moment.
                    __tmpObject = (ViewJndiBindingAction) pageContext.findAttribute("action");
                    out.print("\r\n  ");

                    // A handler is created only on first use; later passes of an enclosing loop
                    // reuse the released instance, setting its page context and parent again
                    // before starting it.
                    if (__actionId1_declareBean1 == null)
                        __actionId1_declareBean1 = new DeclareBeanTag();
                    __actionId1_declareBean1.setPageContext(pageContext);
                    __actionId1_declareBean1.setParent(action);
                    __currentTag = __actionId1_declareBean1;

                    // Set the bean property
                    __actionId1_declareBean1.setBean(__tmpObject);

                    // Set the class property
                    __actionId1_declareBean1.setClass(StringUtils.valueOf(
                            "weblogic.management.console.actions.jndi.ViewJndiBindingAction"));
                    int evalDoStartTag_1_ = __actionId1_declareBean1.doStartTag();
                    if (evalDoStartTag_1_ == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (evalDoStartTag_1_ != Tag.SKIP_BODY) {
                        do {
                            out.print("\r\n  ");

                            if (page1 == null)
                                page1 = new PageTag();
                            page1.setPageContext(pageContext);
                            // Parent links follow the nesting of the page, and that chain is
                            // exactly what _releaseTags walks upward.
                            page1.setParent(__actionId1_declareBean1);
                            __currentTag = page1;
                            int evalDoStartTag_2_ = page1.doStartTag();
                            if (evalDoStartTag_2_ == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            if (evalDoStartTag_2_ != Tag.SKIP_BODY) {
                                do {
                                    out.print("\r\n    ");

                                    if (__actionId2_dialogTag1 == null)
                                        __actionId2_dialogTag1 = new DialogTag();
                                    __actionId2_dialogTag1.setPageContext(pageContext);
                                    __actionId2_dialogTag1.setParent(page1);
                                    __currentTag = __actionId2_dialogTag1;
                                    // The dialog tags may ask for a buffered body, so unlike the
                                    // other tags their start result is not rejected for
                                    // EVAL_BODY_BUFFERED.
                                    int evalDoStartTag_3_ = __actionId2_dialogTag1.doStartTag();
                                    if (evalDoStartTag_3_ != Tag.SKIP_BODY) {
                                        if (evalDoStartTag_3_ == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                            // body buffered
                                            out = pageContext.pushBody();
                                            __actionId2_dialogTag1.setBodyContent((BodyContent) out);
                                            __actionId2_dialogTag1.doInitBody();
                                        }
                                        // The try only guarantees that a pushed body is popped if
                                        // the body throws, so out points at the enclosing writer
                                        // again before the exception leaves this level.
                                        try {
                                            // Target of the inner dialog's skip path: breaking out
                                            // of this loop lands on the popBody below before the
                                            // method returns.
                                            __dialogTag1Body:
                                            do {
                                                out.print("\r\n      ");

                                                if (__actionId3_dialogTag2 == null)
                                                    __actionId3_dialogTag2 = new DialogTag();
                                                __actionId3_dialogTag2.setPageContext(pageContext);
                                                __actionId3_dialogTag2.setParent(__actionId2_dialogTag1);
                                                __currentTag = __actionId3_dialogTag2;

                                                // Set the name property
                                                __actionId3_dialogTag2.setName(StringUtils.valueOf("boundobject"));
                                                int evalDoStartTag_4_ = __actionId3_dialogTag2.doStartTag();
                                                if (evalDoStartTag_4_ != Tag.SKIP_BODY) {
                                                    if (evalDoStartTag_4_ == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                        // body buffered
                                                        out = pageContext.pushBody();
                                                        __actionId3_dialogTag2.setBodyContent((BodyContent) out);
                                                        __actionId3_dialogTag2.doInitBody();
                                                    }
                                                    try {
                                                        // Any SKIP_PAGE from the form or its controls breaks
                                                        // out of this loop, reaches the popBody for this
                                                        // dialog, and then the __skipPage check carries the
                                                        // exit one level further out.
                                                        __dialogTag2Body:
                                                        do {
                                                            out.print("\r\n        ");

                                                            if (__actionId4_threeColumnFormTag1 == null)
                                                                __actionId4_threeColumnFormTag1 = new ThreeColumnFormTag();
                                                            __actionId4_threeColumnFormTag1.setPageContext(pageContext);
                                                            __actionId4_threeColumnFormTag1.setParent(__actionId3_dialogTag2);
                                                            __currentTag = __actionId4_threeColumnFormTag1;
                                                            int evalDoStartTag_5_ = __actionId4_threeColumnFormTag1.doStartTag();
                                                            if (evalDoStartTag_5_ == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                                throw new JspTagException(
                                                                        "Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            if (evalDoStartTag_5_ != Tag.SKIP_BODY) {
                                                                do {
                                                                    out.print("\r\n          ");

                                                                    if (__actionId5_reflectingControlTag == null)
                                                                        __actionId5_reflectingControlTag = new ReflectingControlTag();
                                                                    __actionId5_reflectingControlTag.setPageContext(pageContext);
                                                                    // Each control's parent is the three-column form,
                                                                    // which makes the controls children of the form in
                                                                    // the tag tree.
                                                                    __actionId5_reflectingControlTag.setParent(__actionId4_threeColumnFormTag1);
                                                                    __currentTag = __actionId5_reflectingControlTag;

                                                                    // Set the attribute property
                                                                    __actionId5_reflectingControlTag.setAttribute(StringUtils.valueOf("BindName"));

                                                                    // Set the enabled property
                                                                    __actionId5_reflectingControlTag.setEnabled(Boolean.valueOf(StringUtils.valueOf("false")));
                                                                    // The control has no body in the page, so instead of
                                                                    // a body loop its start result goes to
                                                                    // StandardTagLib.fakeEmptyBodyTag with the page
                                                                    // context and tag, and only then does doEndTag run.
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext,
                                                                            __actionId5_reflectingControlTag,
                                                                            __actionId5_reflectingControlTag.doStartTag(), true);
                                                                    // SKIP_PAGE here releases the control and every
                                                                    // enclosing tag, sets __skipPage and leaves the
                                                                    // inner dialog's body; for example, a skip from this
                                                                    // BindName control means none of the object controls
                                                                    // below are written.
                                                                    if (__actionId5_reflectingControlTag.doEndTag() == Tag.SKIP_PAGE) {
                                                                        // Cleared before releasing so that, if something is
                                                                        // thrown afterwards, the outer catch does not
                                                                        // release the same chain again.
                                                                        __currentTag = null;
                                                                        _releaseTags(__actionId5_reflectingControlTag);
                                                                        __skipPage = true;
                                                                        break __dialogTag2Body;
                                                                    }
                                                                    // On a normal end the current tag steps back to the
                                                                    // form before the control is released, keeping the
                                                                    // exception path's release chain accurate.
                                                                    __currentTag = __actionId5_reflectingControlTag.getParent();
                                                                    __actionId5_reflectingControlTag.release();
                                                                    out.print("\r\n");
                                                                    // The class, hash-code and string controls appear
                                                                    // only when the action reports a non-null object
                                                                    // class, while BindName is written either way; a
                                                                    // null __tmpObject throws here and goes to the error
                                                                    // page.
                                                                    if (__tmpObject.getObjectClass() != null) {
                                                                        out.print("\r\n            ");

                                                                        // Already non-null after the BindName control, so
                                                                        // the released handler is reconfigured with a new
                                                                        // attribute name instead of being created again.
                                                                        if (__actionId5_reflectingControlTag == null)
                                                                            __actionId5_reflectingControlTag = new ReflectingControlTag();
                                                                        __actionId5_reflectingControlTag.setPageContext(pageContext);
                                                                        __actionId5_reflectingControlTag.setParent(__actionId4_threeColumnFormTag1);
                                                                        __currentTag = __actionId5_reflectingControlTag;

                                                                        // Set the attribute property
                                                                        __actionId5_reflectingControlTag.setAttribute(StringUtils.valueOf("ObjectClass"));

                                                                        // Set the enabled property
                                                                        __actionId5_reflectingControlTag.setEnabled(Boolean.valueOf(StringUtils.valueOf("false")));
                                                                        StandardTagLib.fakeEmptyBodyTag(pageContext,
                                                                                __actionId5_reflectingControlTag,
                                                                                __actionId5_reflectingControlTag.doStartTag(), true);
                                                                        if (__actionId5_reflectingControlTag.doEndTag() == Tag.SKIP_PAGE) {
                                                                            __currentTag = null;
                                                                            _releaseTags(__actionId5_reflectingControlTag);
                                                                            __skipPage = true;
                                                                            break __dialogTag2Body;
                                                                        }
                                                                        __currentTag = __actionId5_reflectingControlTag.getParent();
                                                                        __actionId5_reflectingControlTag.release();
                                                                        out.print("\r\n            ");

                                                                        if (__actionId5_reflectingControlTag == null)
                                                                            __actionId5_reflectingControlTag = new ReflectingControlTag();
                                                                        __actionId5_reflectingControlTag.setPageContext(pageContext);
                                                                        __actionId5_reflectingControlTag.setParent(__actionId4_threeColumnFormTag1);
                                                                        __currentTag = __actionId5_reflectingControlTag;

                                                                        // Set the attribute property
                                                                        __actionId5_reflectingControlTag.setAttribute(StringUtils.valueOf("ObjectHashCode"));

                                                                        // Set the enabled property
                                                                        __actionId5_reflectingControlTag.setEnabled(Boolean.valueOf(StringUtils.valueOf("false")));
                                                                        StandardTagLib.fakeEmptyBodyTag(pageContext,
                                                                                __actionId5_reflectingControlTag,
                                                                                __actionId5_reflectingControlTag.doStartTag(), true);
                                                                        if (__actionId5_reflectingControlTag.doEndTag() == Tag.SKIP_PAGE) {
                                                                            __currentTag = null;
                                                                            _releaseTags(__actionId5_reflectingControlTag);
                                                                            __skipPage = true;
                                                                            break __dialogTag2Body;
                                                                        }
                                                                        __currentTag = __actionId5_reflectingControlTag.getParent();
                                                                        __actionId5_reflectingControlTag.release();
                                                                        out.print("\r\n            ");

                                                                        if (__actionId5_reflectingControlTag == null)
                                                                            __actionId5_reflectingControlTag = new ReflectingControlTag();
                                                                        __actionId5_reflectingControlTag.setPageContext(pageContext);
                                                                        __actionId5_reflectingControlTag.setParent(__actionId4_threeColumnFormTag1);
                                                                        __currentTag = __actionId5_reflectingControlTag;

                                                                        // Set the attribute property
                                                                        __actionId5_reflectingControlTag.setAttribute(StringUtils.valueOf("ObjectToString"));

                                                                        // Set the enabled property
                                                                        __actionId5_reflectingControlTag.setEnabled(Boolean.valueOf(StringUtils.valueOf("false")));
                                                                        StandardTagLib.fakeEmptyBodyTag(pageContext,
                                                                                __actionId5_reflectingControlTag,
                                                                                __actionId5_reflectingControlTag.doStartTag(), true);
                                                                        if (__actionId5_reflectingControlTag.doEndTag() == Tag.SKIP_PAGE) {
                                                                            __currentTag = null;
                                                                            _releaseTags(__actionId5_reflectingControlTag);
                                                                            __skipPage = true;
                                                                            break __dialogTag2Body;
                                                                        }
                                                                        __currentTag = __actionId5_reflectingControlTag.getParent();
                                                                        __actionId5_reflectingControlTag.release();
                                                                        out.print("\r\n");
                                                                    }
                                                                    out.print("\r\n        ");
                                                                } while (__actionId4_threeColumnFormTag1.doAfterBody()
                                                                        == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                                            }
                                                            // The form's end runs even when its start returned
                                                            // SKIP_BODY; only SKIP_PAGE from it stops the rest
                                                            // of the page.
                                                            if (__actionId4_threeColumnFormTag1.doEndTag() == Tag.SKIP_PAGE) {
                                                                __currentTag = null;
                                                                _releaseTags(__actionId4_threeColumnFormTag1);
                                                                __skipPage = true;
                                                                break __dialogTag2Body;
                                                            }
                                                            __currentTag = __actionId4_threeColumnFormTag1.getParent();
                                                            __actionId4_threeColumnFormTag1.release();
                                                            out.print("\r\n      ");
                                                        } while (__actionId3_dialogTag2.doAfterBody()
                                                                == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                                    } catch (Throwable t) {
                                                        // Pops only when this dialog actually pushed a body,
                                                        // mirroring the push condition, so each push is
                                                        // matched by exactly one pop.
                                                        if (evalDoStartTag_4_ == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                            out = pageContext.popBody();
                                                        throw t;
                                                    }
                                                    // Normal-path pop for the same pushed body; it also
                                                    // runs when the loop was left by a SKIP_PAGE break,
                                                    // so out is restored before the exit continues.
                                                    if (evalDoStartTag_4_ == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                        out = pageContext.popBody();
                                                    // A skip from inside stops here, after the pop, and
                                                    // bypasses this dialog's doEndTag because
                                                    // _releaseTags has already released it and its
                                                    // ancestors.
                                                    if (__skipPage)
                                                        break __dialogTag1Body;
                                                }
                                                if (__actionId3_dialogTag2.doEndTag() == Tag.SKIP_PAGE) {
                                                    __currentTag = null;
                                                    _releaseTags(__actionId3_dialogTag2);
                                                    __skipPage = true;
                                                    break __dialogTag1Body;
                                                }
                                                __currentTag = __actionId3_dialogTag2.getParent();
                                                __actionId3_dialogTag2.release();
                                                out.print("\r\n    ");
                                            } while (__actionId2_dialogTag1.doAfterBody()
                                                    == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                                        } catch (Throwable t_10_) {
                                            if (evalDoStartTag_3_ == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                out = pageContext.popBody();
                                            throw t_10_;
                                        }
                                        if (evalDoStartTag_3_ == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                            out = pageContext.popBody();
                                        // The writer is back at this level's enclosing writer and
                                        // every open tag was released on the skip path, so the
                                        // method can return directly.
                                        if (__skipPage)
                                            return;
                                    }
                                    // From here outward no body is pushed, so SKIP_PAGE can return
                                    // at once instead of setting __skipPage and unwinding through
                                    // pops.
                                    if (__actionId2_dialogTag1.doEndTag() == Tag.SKIP_PAGE) {
                                        __currentTag = null;
                                        _releaseTags(__actionId2_dialogTag1);
                                        return;
                                    }
                                    __currentTag = __actionId2_dialogTag1.getParent();
                                    __actionId2_dialogTag1.release();
                                    out.print("\r\n  ");
                                } while (page1.doAfterBody()
                                        == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                            }
                            if (page1.doEndTag() == Tag.SKIP_PAGE) {
                                __currentTag = null;
                                _releaseTags(page1);
                                return;
                            }
                            __currentTag = page1.getParent();
                            page1.release();
                            out.print("\r\n ");
                        } while (__actionId1_declareBean1.doAfterBody()
                                == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                    }
                    if (__actionId1_declareBean1.doEndTag() == Tag.SKIP_PAGE) {
                        __currentTag = null;
                        _releaseTags(__actionId1_declareBean1);
                        return;
                    }
                    __currentTag = __actionId1_declareBean1.getParent();
                    __actionId1_declareBean1.release();
                    out.print("\r\n");
                } while (action.doAfterBody()
                        == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
            }

            if (action.doEndTag() == Tag.SKIP_PAGE) {
                __currentTag = null;
                _releaseTags(action);
                return;
            }
            // After a normal end the current tag becomes the action's parent, which is null, so a
            // failure after this point releases nothing.
            __currentTag = action.getParent();
            action.release();

            __tmpObject = (ViewJndiBindingAction) pageContext.findAttribute("action");
            out.print(
                    "\r\n\r\n\r\n\r\n");

	} catch (Throwable throwable) {
            // Pops any BodyContent still pushed so the error handling writes through the
            // page-level writer; the dialog-level catches pop theirs and update out as the
            // exception passes, so this covers anything still nested.
            while (out != null && out != __originalOut)
                out = pageContext.popBody(  );
            // Releases the innermost open tag and all its ancestors; when no tag is open
            // __currentTag is null and the call does nothing.
            _releaseTags(__currentTag);

	    ((PageContextImpl)pageContext).handlePageException(throwable);
	}
    }

    /**
     * Releases the given tag, then each ancestor reached through getParent, stopping after the tag
     * whose parent is null; a null argument releases nothing.
     */
    private static void _releaseTags(Tag actionStack) {
	while (actionStack != null) {
            Tag releasedTag = actionStack;
            // The parent is read before release because release may clear the tag's state, its
            // parent link included, and the walk would then stop early.
            actionStack = actionStack.getParent();
	    // An exception from one release is swallowed so the remaining ancestors are still
	    // released; throwables that are not Exceptions still propagate.
	    try {
                releasedTag.release();
	    } catch (Exception e) {}
	}
    }
    /**
     * Static form of the staleness check for callers that already hold a StaleChecker and no
     * servlet instance; it passes the same path and fixed arguments as _isStale, so both agree for
     * the same checker.
     */
    public static boolean _staticIsStale( StaleChecker __stale) {
	java.util.Date __date = null;
	long __ts = 0;
	        if (__stale.isResourceStale(
			"/jndi/Binding.jsp",
		        1077838325765L, "7.0.5.0", "America/Los_Angeles")) return true;

	return false;
    }
}
