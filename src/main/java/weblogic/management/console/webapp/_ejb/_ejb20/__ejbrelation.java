/*
 * Renders a configuration dialog for the MBean held by an MBeanDialogAction, with form controls
 * for the relation's Description and EJBRelationName properties. An action tag publishes the
 * action under the attribute "action", and a declare-bean tag binds its MBean as an
 * EJBRelationMBean. Inside these, a page tag, an outer dialog, an inner dialog named "config" and
 * a three-column form nest in turn, and each body runs inside its parent's body loop. The variable
 * _activeTag always points at the innermost tag started but not yet released. If anything throws,
 * the catch block pops buffered bodies and releases that tag's parent chain before the page
 * exception handler runs. The two staleness methods let the container decide whether the page must
 * be rebuilt from its JSP resource.
 */
package weblogic.management.console.webapp._ejb._ejb20;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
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
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * Servlet for the EJB relation page, marked as StaleIndicator so the container can ask whether it
 * is out of date.
 */
public final class
__ejbrelation
extends JspBase
implements StaleIndicator {
    

    /**
     * Casts the servlet context to StaleChecker, which throws ClassCastException if the context
     * does not implement it. It then asks whether the resource path changed against the fixed
     * timestamp, version label and time zone, and returns that answer.
     */
    public boolean
    _isStale() {
        final ServletContext local_servlet_context = this.getServletConfig().getServletContext();
        StaleChecker local_stale_checker = (StaleChecker)local_servlet_context;
        Object local_stale = null;
        long local_lastModifiedTimestamp = 0;
        
        if (local_stale_checker.isResourceStale("/ejb/ejb20/EJBRelation.jsp", 1077838324000l, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }

        return false;
    }


    public void
    _jspService(final HttpServletRequest request, final HttpServletResponse response)
        throws IOException, ServletException
    {
        final ServletContext application = this.getServletConfig().getServletContext();
        Tag _activeTag = null;
        // _JSPX is 0, the value of Tag.SKIP_BODY, and _JSPI is 2, the value of
        // BodyTag.EVAL_BODY_BUFFERED; _CUR equals _JSPX, so a start result not equal to _CUR means
        // the body must be evaluated.
        final int _JSPX = 0;
        final int _JSPI = 2;
        final int _CUR = _JSPX;
        final JspFactory _JSPF = JspFactory.getDefaultFactory();
        
        // Each _beginN holds the doStartTag result of one tag so the matching finally block can
        // tell whether it pushed a body buffer.
        int _begin0;
        int _begin1;
        int _begin2;
        int _begin3;
        int _begin4;
        int _begin5;
        
        ActionTag _action0_ = null;
        DeclareBeanTag _declareBean1_ = null;
        DialogTag _dialog2_ = null;
        ThreeColumnFormTag _threeColumnForm3_ = null;
        DialogTag _dialog4_ = null;
        ReflectingControlTag _reflectingControl5_ = null;
        PageTag _page6_ = null;

        // Uses /common/error.jsp as the error page, requests a session, an 8192-character buffer
        // and autoflush.
        final PageContext pageContext = _JSPF.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Keeps the page's own writer so the catch block can pop nested body buffers until out is
        // back to this one.
        final JspWriter _JSPO = out;
        // Passing true creates a session when the request has none.
        final HttpSession session = request.getSession(true);

        try {
            out.print("\r\n\r\n\r\n");

    MBeanDialogAction action;

            if (_action0_ == null) {
                _action0_ = new ActionTag();
            }

            // start setting up action0
            _action0_.setPageContext(pageContext);
            _action0_.setParent(null);
            // The tag becomes active before doStartTag, so a throw from doStartTag still releases
            // it and its ancestors.
            _activeTag = _action0_;

            // set and map attributes for action: action
            _action0_.setId(StringUtils.valueOf("action"));
            _action0_.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            _begin0 = _action0_.doStartTag();

            // ActionTag is not a BodyTag, so a buffered-body result has no body to hold and is
            // rejected before any body output.
            if (_begin0 == _JSPI) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            // post _doStartTag processing for tag: action
            action = (MBeanDialogAction)pageContext.findAttribute("action");

            // A do-while runs the body once and then repeats only while doAfterBody returns
            // EVAL_BODY_AGAIN.
            if (_begin0 != _CUR) {
                do {

    MBeanDialogAction action16012;

                    // The attribute is read again on every pass because the action tag may publish
                    // a different object for each iteration.
                    action16012 = (MBeanDialogAction)pageContext.findAttribute("action");

		out.print("\r\n");

                    if (_declareBean1_ == null) {
                        _declareBean1_ = new DeclareBeanTag();
                    }

                    // start setting up declareBean1
                    _declareBean1_.setPageContext(pageContext);
                    _declareBean1_.setParent(_action0_);
                    _activeTag = _declareBean1_;

                    // set and map attributes for declareBean: declareBean
                    _declareBean1_.setBean(action16012.getMBean());
                    _declareBean1_.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb20.EJBRelationMBean"));
                    _begin1 = _declareBean1_.doStartTag();

                    if (_begin1 == _JSPI) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }

                    if (_begin1 != _CUR) {
                        do {

			    out.print("\r\n\r\n");

                            if (_page6_ == null) {
                                _page6_ = new PageTag();
                            }

                            // start setting up page6
                            _page6_.setPageContext(pageContext);
                            // Parent links form the chain that _releaseTags walks, so each tag's
                            // parent must be the tag it is nested in.
                            _page6_.setParent(_declareBean1_);
                            _activeTag = _page6_;

                            _begin2 = _page6_.doStartTag();

                            if (_begin2 == _JSPI) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }

                            if (_begin2 != _CUR) {
                                do {

			    out.print("\r\n  ");

                                    if (_dialog2_ == null) {
                                        _dialog2_ = new DialogTag();
                                    }

                                    // start setting up dialog2
                                    _dialog2_.setPageContext(pageContext);
                                    _dialog2_.setParent(_page6_);
                                    _activeTag = _dialog2_;

                                    _begin3 = _dialog2_.doStartTag();

                                    // DialogTag may buffer its body; when it returns 2
                                    // (EVAL_BODY_BUFFERED), pushBody makes out a BodyContent so
                                    // all nested output goes to the dialog instead of the page,
                                    // and doInitBody runs before the first pass.
                                    if (_begin3 != _CUR) {
                                        if (_begin3 == _JSPI) {
                                            out = pageContext.pushBody();
                                            _dialog2_.setBodyContent((BodyContent)out);
                                            _dialog2_.doInitBody();
                                        }

                                        // The try exists so the finally block pops the buffer even
                                        // when the body throws, keeping out in step with the page
                                        // context's writer stack.
                                        try {
                                            do {

			    out.print("\r\n    ");

                                                if (_dialog4_ == null) {
                                                    _dialog4_ = new DialogTag();
                                                }

                                                // start setting up dialog4
                                                _dialog4_.setPageContext(pageContext);
                                                _dialog4_.setParent(_dialog2_);
                                                _activeTag = _dialog4_;

                                                // set and map attributes for dialog: config
                                                _dialog4_.setName(StringUtils.valueOf("config"));
                                                _begin4 = _dialog4_.doStartTag();

                                                if (_begin4 != _CUR) {
                                                    if (_begin4 == _JSPI) {
                                                        // Same buffering rule as the outer dialog, so up to
                                                        // two BodyContent levels can be stacked at once.
                                                        out = pageContext.pushBody();
                                                        _dialog4_.setBodyContent((BodyContent)out);
                                                        _dialog4_.doInitBody();
                                                    }

                                                    try {
                                                        do {

				    out.print("\r\n      ");

                                                            if (_threeColumnForm3_ == null) {
                                                                _threeColumnForm3_ = new ThreeColumnFormTag();
                                                            }

                                                            // start setting up threeColumnForm3
                                                            _threeColumnForm3_.setPageContext(pageContext);
                                                            _threeColumnForm3_.setParent(_dialog4_);
                                                            _activeTag = _threeColumnForm3_;

                                                            _begin5 = _threeColumnForm3_.doStartTag();

                                                            // ThreeColumnFormTag cannot take a buffered body, so
                                                            // result 2 fails the request through the catch
                                                            // block.
                                                            if (_begin5 == _JSPI) {
                                                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            }

                                                            if (_begin5 != _CUR) {
                                                                do {

						    out.print("\r\n        ");

                                                                    if (_reflectingControl5_ == null) {
                                                                        _reflectingControl5_ = new ReflectingControlTag();
                                                                    }

                                                                    // start setting up reflectingControl5
                                                                    _reflectingControl5_.setPageContext(pageContext);
                                                                    _reflectingControl5_.setParent(_threeColumnForm3_);
                                                                    _activeTag = _reflectingControl5_;

                                                                    // set and map attributes for reflectingControl: reflectingControl
                                                                    _reflectingControl5_.setAttribute(StringUtils.valueOf("Description"));
                                                                    // The control has no body in the page; its
                                                                    // doStartTag result goes to
                                                                    // StandardTagLib.fakeEmptyBodyTag together with the
                                                                    // page context instead of driving a body loop.
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, _reflectingControl5_, _reflectingControl5_.doStartTag(), true);

                                                                    // SKIP_PAGE stops rendering. _activeTag is cleared
                                                                    // first so a later exception cannot release the same
                                                                    // chain twice, then the control and all its
                                                                    // ancestors are released and the method returns.
                                                                    if (_reflectingControl5_.doEndTag() == BodyTag.SKIP_PAGE) {
                                                                        _activeTag = null;
                                                                        _releaseTags(_reflectingControl5_);
                                                                        return;
                                                                    }

                                                                    // Moving _activeTag back to the parent before
                                                                    // release keeps the active chain limited to tags
                                                                    // that are still open.
                                                                    _activeTag = _reflectingControl5_.getParent();
                                                                    _reflectingControl5_.release();

				  out.print("\r\n        ");

                                                                    // The same handler object is configured again for
                                                                    // the second control after its release, so every
                                                                    // attribute is set fresh.
                                                                    if (_reflectingControl5_ == null) {
                                                                        _reflectingControl5_ = new ReflectingControlTag();
                                                                    }

                                                                    // start setting up reflectingControl5
                                                                    _reflectingControl5_.setPageContext(pageContext);
                                                                    _reflectingControl5_.setParent(_threeColumnForm3_);
                                                                    _activeTag = _reflectingControl5_;

                                                                    // set and map attributes for reflectingControl: reflectingControl
                                                                    _reflectingControl5_.setAttribute(StringUtils.valueOf("EJBRelationName"));
                                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, _reflectingControl5_, _reflectingControl5_.doStartTag(), true);

                                                                    if (_reflectingControl5_.doEndTag() == BodyTag.SKIP_PAGE) {
                                                                        _activeTag = null;
                                                                        _releaseTags(_reflectingControl5_);
                                                                        return;
                                                                    }

                                                                    _activeTag = _reflectingControl5_.getParent();
                                                                    _reflectingControl5_.release();

				out.print("\r\n      ");

                                                                } while (_threeColumnForm3_.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                            }

                                                            // Like each end-tag check that follows, SKIP_PAGE
                                                            // releases this tag and everything above it and ends
                                                            // the request early without the remaining output.
                                                            if (_threeColumnForm3_.doEndTag() == BodyTag.SKIP_PAGE) {
                                                                _activeTag = null;
                                                                _releaseTags(_threeColumnForm3_);
                                                                return;
                                                            }

                                                            _activeTag = _threeColumnForm3_.getParent();
                                                            _threeColumnForm3_.release();

				    out.print("\r\n    ");

                                                        } while (_dialog4_.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                    } finally {
                                                        // Only a dialog that pushed a body pops one, so a
                                                        // dialog that returned EVAL_BODY_INCLUDE leaves the
                                                        // writer untouched.
                                                        if (_begin4 == _JSPI) {
                                                            // popBody returns the enclosing writer, which
                                                            // becomes out for the rest of the outer body.
                                                            out = pageContext.popBody();
                                                        }
                                                    }
                                                }

                                                if (_dialog4_.doEndTag() == BodyTag.SKIP_PAGE) {
                                                    _activeTag = null;
                                                    _releaseTags(_dialog4_);
                                                    return;
                                                }

                                                _activeTag = _dialog4_.getParent();
                                                _dialog4_.release();

			    out.print("\r\n  ");

                                            } while (_dialog2_.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                        } finally {
                                            // Mirrors the inner dialog's cleanup; after this the
                                            // page writes straight to the writer it started with.
                                            if (_begin3 == _JSPI) {
                                                out = pageContext.popBody();
                                            }
                                        }
                                    }

                                    if (_dialog2_.doEndTag() == BodyTag.SKIP_PAGE) {
                                        _activeTag = null;
                                        _releaseTags(_dialog2_);
                                        return;
                                    }

                                    _activeTag = _dialog2_.getParent();
                                    _dialog2_.release();

			    out.print("\r\n");

                                } while (_page6_.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                            }

                            if (_page6_.doEndTag() == BodyTag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(_page6_);
                                return;
                            }

                            _activeTag = _page6_.getParent();
                            _page6_.release();

		    out.print("\r\n\r\n");

                        } while (_declareBean1_.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }

                    // The bean declaration ends only after the whole page tag and its dialogs have
                    // finished.
                    if (_declareBean1_.doEndTag() == BodyTag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_declareBean1_);
                        return;
                    }

                    _activeTag = _declareBean1_.getParent();
                    _declareBean1_.release();

	    out.print("\r\n");

                } while (_action0_.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }

            if (_action0_.doEndTag() == BodyTag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(_action0_);
                return;
            }

            _activeTag = _action0_.getParent();
            _action0_.release();

            // post _doEndTag processing for tag: action
            action = (MBeanDialogAction)pageContext.findAttribute("action");

            out.print("\r\n");
        } catch (Throwable _error) {
            // Pops every body buffer still open when the error occurred, returning out to the
            // original page writer.
            while (out != null && out != _JSPO) {
                out = pageContext.popBody();
            }
        	// Releases from the innermost open tag upward; _activeTag is null when no tag is open,
        	// so nothing is released then.
        	_releaseTags(_activeTag);
            ((PageContextImpl)pageContext).handlePageException(_error);
        }
    }

    /**
     * Walks from the given tag up through its parents and releases each one. The parent is read
     * before release, so the walk continues even if release resets the parent field. Exceptions
     * from a single release are ignored so the remaining ancestors are still released.
     */
    private static void
    _releaseTags(Tag _tag) {
        while (_tag != null) {
            final Tag _nextTag = _tag;
        	_tag = _tag.getParent();

            try {
                _nextTag.release();
            } catch (Exception _exception) {
			;
		}
        }
    }

    /**
     * Performs the same resource check as _isStale with a checker supplied by the caller, so the
     * container can test staleness without an instance of the servlet.
     */
    public static boolean
    _staticIsStale(final StaleChecker local_stale_checker) {
        Object local_stale = null;
        long local_lastModifiedTimestamp = 0;
        
        if (local_stale_checker.isResourceStale("/ejb/ejb20/EJBRelation.jsp", 1077838324000l, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }

        return false;
    }


}
