/*
 * Renders a console page for editing an EJB 1.1 CMP field descriptor. An action tag places an
 * MBeanDialogAction under the page attribute "action", and a declare-bean tag exposes that
 * action's MBean as a CMPFieldMBean. A page tag, two nested dialog tags and a three-column form
 * then wrap two reflecting controls, one for Description and one for FieldName. Each handler is
 * linked to its enclosing one through setParent, and __Tag tracks the innermost open handler so a
 * failure or SKIP_PAGE can release the whole chain. _isStale and _staticIsStale ask the container
 * whether the page source has changed.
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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StandardTagLib;

// this class came from /ejb/ejb11/CMPField.jsp
public final class __cmpfield
    extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator
{

    /**
     * Casts the servlet context to StaleChecker, so the container's context must implement that
     * interface or a ClassCastException follows; the result is exactly the checker's answer for
     * the fixed path and stamp arguments.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker ___sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        Object deployment = null;
        long lastModified = 0;

        if (___sc.isResourceStale("/ejb/ejb11/CMPField.jsp", 1077838323781L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }

        return false;
    }

    /**
     * Performs the same check as _isStale without an instance, using a checker supplied by the
     * caller.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker ___sc) {
        Object deployment = null;
        long lastModified = 0;

        if (___sc.isResourceStale("/ejb/ejb11/CMPField.jsp", 1077838323781L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }

        return false;
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
                throws IOException, ServletException{
        getServletConfig().getServletContext();
        JspFactory factory = JspFactory.getDefaultFactory();
        Object page = this;
        // Arguments follow JspFactory.getPageContext: errors forward to /common/error.jsp, a
        // session is required, and output uses an 8192-byte buffer with autoflush on.
        PageContext pageContext = factory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Keeps the base writer so the catch block can pop pushed body buffers until output is
        // back on it.
        JspWriter initOut = out;
        request.getSession(true);


        // tag handlers are created once and reused after release()
        Tag __Tag = null;
        ActionTag action = null;
        DeclareBeanTag declareBean = null;
        PageTag page_h = null;
        DialogTag dialog3 = null;
        DialogTag dialog7 = null;
        ThreeColumnFormTag threecolumnform9 = null;
        ReflectingControlTag reflectingcontrol11 = null;

        try {
            out.print("\r\n\r\n\r\n");
            // The local is still null here, so a new handler is built; the ternary only reuses an
            // instance when the same local is reached again, as for the second reflecting control.
            action = (action == null) ? new ActionTag() : action;
            action.setPageContext(pageContext);
            action.setParent(null);
                __Tag = action;
            // The id "action" is the scoped attribute name later read back through
            // findAttribute("action").
            action.setId(weblogic.utils.StringUtils.valueOf("action"));
            action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            int __result = action.doStartTag();
            // ActionTag is not a BodyTag, so a buffered-body request cannot be honoured and is
            // turned into a JspTagException, which the catch block hands to the error page.
            if(__result == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            MBeanDialogAction action_t = (MBeanDialogAction)pageContext.findAttribute("action");

            // The body repeats for as long as the tag's doAfterBody returns EVAL_BODY_AGAIN,
            // checked at the bottom of the loop.
            if (__result != Tag.SKIP_BODY) {
            do {
                // Re-read on each pass so the bean declared below always comes from the action
                // object currently stored under "action".
                MBeanDialogAction action_i = (MBeanDialogAction)pageContext.findAttribute("action");
                out.print("\r\n");
                declareBean = (declareBean == null) ? new DeclareBeanTag() : declareBean;
                declareBean.setPageContext(pageContext);
                declareBean.setParent(action);
                    __Tag = declareBean;
                // The declared bean is the MBean held by the dialog action, typed as CMPFieldMBean
                // by the class name on the next line.
                declareBean.setBean(action_i.getMBean());
                declareBean.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.ejb11.CMPFieldMBean"));
                int __result2 = declareBean.doStartTag();
                if(__result2 == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

                if (__result2 != Tag.SKIP_BODY) {
                do {
                    out.print("\r\n\r\n");
                    page_h = (page_h == null) ? new PageTag() : page_h;
                    page_h.setPageContext(pageContext);
                    page_h.setParent(declareBean);
                    __Tag = page_h;
                    int __result4 = page_h.doStartTag();
                    if(__result4 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }

                    if (__result4 != Tag.SKIP_BODY) {
                    do {
                        out.print("\r\n  ");
                        dialog3 = (dialog3 == null) ? new DialogTag() : dialog3;
                        dialog3.setPageContext(pageContext);
                        dialog3.setParent(page_h);
                        __Tag = dialog3;
                        int __result6 = dialog3.doStartTag();

                    // Unlike the tags above, DialogTag may ask for buffering: pushBody swaps out
                    // for a BodyContent, which is handed to the tag before doInitBody, and the
                    // matching finally pops it.
                    if(__result6 != Tag.SKIP_BODY) {
                        if (__result6 == BodyTag.EVAL_BODY_BUFFERED) {
                            out = pageContext.pushBody();
                            dialog3.setBodyContent((BodyContent)out);
                            dialog3.doInitBody();
                        }
                        try {
                        do {
                            out.print("\r\n    ");
                            dialog7 = (dialog7 == null) ? new DialogTag() : dialog7;
                            dialog7.setPageContext(pageContext);
                            dialog7.setParent(dialog3);
                            __Tag = dialog7;
                            // Names the inner dialog "config"; the outer dialog receives no
                            // attributes.
                            dialog7.setName(weblogic.utils.StringUtils.valueOf("config"));
                            int __result8 = dialog7.doStartTag();

                        if(__result8 != Tag.SKIP_BODY) {
                            if (__result8 == BodyTag.EVAL_BODY_BUFFERED) {
                                out = pageContext.pushBody();
                                dialog7.setBodyContent((BodyContent)out);
                                dialog7.doInitBody();
                            }
                            try {
                            do {
                                out.print("\r\n      ");
                                threecolumnform9 = (threecolumnform9 == null) ? new ThreeColumnFormTag() : threecolumnform9;
                                threecolumnform9.setPageContext(pageContext);
                                threecolumnform9.setParent(dialog7);
                                __Tag = threecolumnform9;
                                int __result10 = threecolumnform9.doStartTag();
                                if(__result10 == BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                }

                                if (__result10 != Tag.SKIP_BODY) {
                                do {
                                    out.print("\r\n        ");
                                    reflectingcontrol11 = (reflectingcontrol11 == null) ? new ReflectingControlTag() : reflectingcontrol11;
                                    reflectingcontrol11.setPageContext(pageContext);
                                    reflectingcontrol11.setParent(threecolumnform9);
                                    __Tag = reflectingcontrol11;
                                    // The control is bound to the "Description" property; since it
                                    // has no body, its doStartTag result goes to
                                    // StandardTagLib.fakeEmptyBodyTag instead of a body loop.
                                    reflectingcontrol11.setAttribute(weblogic.utils.StringUtils.valueOf("Description"));
                                    StandardTagLib.fakeEmptyBodyTag(
                                        pageContext,
                                        reflectingcontrol11,
                                        reflectingcontrol11.doStartTag(),
                                        true);

                                    // On SKIP_PAGE, __Tag is cleared first so the catch block
                                    // cannot walk the chain again, then every handler from this
                                    // control up to the action tag is released and the rest of the
                                    // page is skipped.
                                    if (reflectingcontrol11.doEndTag() == Tag.SKIP_PAGE) {
                                        __Tag = null;
                                        _releaseTags(reflectingcontrol11);
                                        return;
                                    } else {
                                        // Moving __Tag to the parent keeps it pointing at the
                                        // innermost handler still open, so a later exception
                                        // releases only live tags.
                                        __Tag = reflectingcontrol11.getParent();
                                        reflectingcontrol11.release();
                                    }

                                    out.print("\r\n        ");
                                    // The same handler instance is reused: it was released above
                                    // and is now given its context, parent and attribute afresh,
                                    // this time for "FieldName".
                                    reflectingcontrol11 = (reflectingcontrol11 == null) ? new ReflectingControlTag() : reflectingcontrol11;
                                    reflectingcontrol11.setPageContext(pageContext);
                                    reflectingcontrol11.setParent(threecolumnform9);
                                    __Tag = reflectingcontrol11;
                                    reflectingcontrol11.setAttribute(weblogic.utils.StringUtils.valueOf("FieldName"));
                                    StandardTagLib.fakeEmptyBodyTag(
                                        pageContext,
                                        reflectingcontrol11,
                                        reflectingcontrol11.doStartTag(),
                                        true);

                                    if (reflectingcontrol11.doEndTag() == Tag.SKIP_PAGE) {
                                        __Tag = null;
                                        _releaseTags(reflectingcontrol11);
                                        return;
                                    } else {
                                        __Tag = reflectingcontrol11.getParent();
                                        reflectingcontrol11.release();
                                    }

                                    out.print("\r\n      ");

                                // The form's body, holding the two controls, repeats only while
                                // doAfterBody returns EVAL_BODY_AGAIN.
                                if(threecolumnform9.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
                                    break;
                                }
                                } while (true);
                                }

                                if (threecolumnform9.doEndTag() == Tag.SKIP_PAGE) {
                                    __Tag = null;
                                    _releaseTags(threecolumnform9);
                                    return;
                                } else {
                                    __Tag = threecolumnform9.getParent();
                                    threecolumnform9.release();
                                }

                                out.print("\r\n    ");

                            if(dialog7.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
                                break;
                            }
                            } while (true);
                            } finally {
                            // Pops only when a body was pushed for this dialog, and does so in
                            // finally so out is restored even if the body throws.
                            if (__result8 == BodyTag.EVAL_BODY_BUFFERED) {
                                out = pageContext.popBody();
                            }
                            }
                        }

                        if (dialog7.doEndTag() == Tag.SKIP_PAGE) {
                            __Tag = null;
                            _releaseTags(dialog7);
                            return;
                        } else {
                            __Tag = dialog7.getParent();
                            dialog7.release();
                        }

                        out.print("\r\n  ");

                    if(dialog3.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                    } while (true);
                    } finally {
                    // Same restoration for the outer dialog; because the inner pop runs first, the
                    // buffers unwind in reverse order of pushing.
                    if (__result6 == BodyTag.EVAL_BODY_BUFFERED) {
                        out = pageContext.popBody();
                    }
                    }
                    }

                    if (dialog3.doEndTag() == Tag.SKIP_PAGE) {
                        __Tag = null;
                        _releaseTags(dialog3);
                        return;
                    } else {
                        __Tag = dialog3.getParent();
                        dialog3.release();
                    }

                    out.print("\r\n  ");

                if(page_h.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
                    break;
                }
                } while (true);
                }

                // Each end-tag step follows one pattern: SKIP_PAGE releases the chain and returns;
                // otherwise the handler is released and __Tag steps out one level.
                if (page_h.doEndTag() == Tag.SKIP_PAGE) {
                    __Tag = null;
                    _releaseTags(page_h);
                    return;
                } else {
                    __Tag = page_h.getParent();
                    page_h.release();
                }

                out.print("\r\n\r\n");

            if(declareBean.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
                break;
            }
            } while (true);
            }

            if (declareBean.doEndTag() == Tag.SKIP_PAGE) {
                __Tag = null;
                _releaseTags(declareBean);
                return;
            } else {
                __Tag = declareBean.getParent();
                declareBean.release();
            }

            out.print("\r\n");

            if(action.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
                break;
            }
            } while (true);
            }

            // Ending the outermost tag leaves __Tag at the action's parent, which is null, so
            // nothing remains to release afterwards.
            if (action.doEndTag() == Tag.SKIP_PAGE) {
                __Tag = null;
                _releaseTags(action);
                return;
            } else {
                __Tag = action.getParent();
                action.release();
            }

            MBeanDialogAction action_r = (MBeanDialogAction)pageContext.findAttribute("action");

            out.print("\r\n");


        }

        catch(Throwable e) {
            // Unwinds every body buffer still pushed so the error is reported through the page's
            // base writer and not a nested BodyContent.
            while (out != null && out != initOut) {
                out = pageContext.popBody();
            }
            // Releases from the innermost open handler outward; an error inside the Description
            // control, for example, releases the control, the form, both dialogs, the page tag,
            // the declare-bean tag and the action tag, seven handlers, stopping at the action's
            // null parent.
            _releaseTags(__Tag);
            ((PageContextImpl)pageContext).handlePageException(e);
        }

    }



    /**
     * Walks the parent chain starting at tagList and releases each handler in turn; a null
     * argument releases nothing.
     */
    private static void _releaseTags(Tag tagList) {
        while (tagList != null) {
            // The parent is read before release() because release may reset the handler's state,
            // including its parent link.
            Tag nextTagList = tagList.getParent();
            try {
                // Any exception from one release is swallowed so the remaining ancestors are still
                // released.
                tagList.release();
            } catch (Exception ex) {
                // release failures are ignored
            }

            tagList = nextTagList;
        }
    }
}
