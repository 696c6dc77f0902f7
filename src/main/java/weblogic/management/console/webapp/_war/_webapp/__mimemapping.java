/*
 * Renders the console page for a MimeMapping MBean. An action tag publishes an MBeanDialogAction
 * under "action", and a declare-bean tag takes its MBean. Nested page, dialog, named "config"
 * dialog and three-column form tags then wrap two reflecting controls, one for MimeType and one
 * for Extension. _jspService drives each tag through start, body-repeat and end calls and keeps
 * _activeTag on the innermost open tag, so that an early SKIP_PAGE return or a caught Throwable
 * can release the open chain through _releaseTags. _isStale and _staticIsStale pass the same fixed
 * resource path and arguments to a StaleChecker.
 */
package weblogic.management.console.webapp._war._webapp;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

public final class __mimemapping extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
    /**
     * The servlet context is cast to StaleChecker, so a context that does not implement it makes
     * this throw ClassCastException rather than return false. The result is just the checker's
     * answer for the fixed path and arguments.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext() ;
        java.security.Permission perm = null;
        long lastModified = 0l;
        if (checker.isResourceStale("/war/webapp/MimeMapping.jsp"
		,1077838326906l
		, "7.0.5.0"
		, "America/Los_Angeles"
		)){
            return true;
        }
        return false;
    }

    /**
     * The tags are nested in this order: Action, DeclareBean, Page, Dialog, Dialog "config",
     * ThreeColumnForm, then ReflectingControl twice. Each tag runs doStartTag, then its body while
     * doAfterBody returns EVAL_BODY_AGAIN, then doEndTag. Any SKIP_PAGE from an end tag stops the
     * request at that point.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException {

	getServletConfig().getServletContext();
	Object page = this;
	Tag _activeTag = null;
	int __tag = 0;
	int __eval = 0;
	int __oldIndent = 0;
	boolean __newLine = false;
	int __indexed = 0;
	boolean __bodyProcessingComplete = false;
	int __status = 0;
	weblogic.management.console.tags.deprecated.ActionTag _currentActionTag1 = null;
	weblogic.management.console.tags.deprecated.DeclareBeanTag _currentDeclareBeanTag2 = null;
	weblogic.management.console.tags.form.DialogTag _currentDialogTag3 = null;
	weblogic.management.console.tags.form.ThreeColumnFormTag _currentThreeColumnFormTag4 = null;
	weblogic.management.console.tags.form.DialogTag _currentDialogTag5 = null;
	weblogic.management.console.tags.form.ReflectingControlTag _currentReflectingControlTag6 = null;
	weblogic.management.console.tags.deprecated.PageTag _currentPageTag7 = null;

	JspFactory _factory = JspFactory.getDefaultFactory();
	// The arguments are the error page "/common/error.jsp", a session is needed, an 8192-byte
	// buffer, and autoflush on. Throwables caught below go to handlePageException, which takes the
	// request to that error page.
	javax.servlet.jsp.PageContext pageContext = _factory.getPageContext(this, request, response, "/common/error.jsp", true,8192, true);
	JspWriter out = pageContext.getOut();
	// out is replaced by a BodyContent whenever a dialog buffers its body. out2 keeps the page
	// writer, so the catch block can pop back down to it.
	JspWriter out2 = out;
	request.getSession(true);

	try {
		out.print("\r\n\r\n\r\n");

		// Every handler variable starts null on each request, so each tag instance is created here
		// once per request. A handler is reused later only after release() has run on it.
		if( _currentActionTag1 == null ) {
		    _currentActionTag1 = new weblogic.management.console.tags.deprecated.ActionTag();
		}
		_currentActionTag1.setPageContext(pageContext);
		_currentActionTag1.setParent(null);
		_activeTag = _currentActionTag1;
		_currentActionTag1.setId(
	    	    weblogic.utils.StringUtils.valueOf("action")
	        );

		_currentActionTag1.setClass(
	    	    weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction")
	        );

		// ActionTag is not a BodyTag, so a buffered-body request from doStartTag is refused with a
		// JspTagException. This raises the same error-page path as any other failure.
		__eval = _currentActionTag1.doStartTag();
		if( __eval == BodyTag.EVAL_BODY_BUFFERED ) {
			throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		// findAttribute searches the page, request, session and application scopes in that order.
		// The value is read again inside the body and after the end tag, so the local tracks
		// whatever the tag stored at each step.
		weblogic.management.console.actions.mbean.MBeanDialogAction action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
		if (__eval != Tag.SKIP_BODY) {
		  do {
			action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
			out.print("\r\n");

			if( _currentDeclareBeanTag2 == null ) {
			    _currentDeclareBeanTag2 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
			}
			_currentDeclareBeanTag2.setPageContext(pageContext);
			_currentDeclareBeanTag2.setParent(_currentActionTag1);
			_activeTag = _currentDeclareBeanTag2;

			// The bean comes from the action found above. If no "action" attribute exists,
			// getMBean throws NullPointerException, and the catch block hands it to the error
			// page.
			_currentDeclareBeanTag2.setBean(
        		    (java.lang.Object)
		    	    action.getMBean()
		        );
			_currentDeclareBeanTag2.setClass(
		    	    weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webapp.MimeMappingMBean")
		        );

			int __eval2 = _currentDeclareBeanTag2.doStartTag();
			if( __eval2 == BodyTag.EVAL_BODY_BUFFERED ) {
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}
			if (__eval2 != Tag.SKIP_BODY) {
			  do {

				out.print("\r\n\r\n");

				if( _currentPageTag7 == null ) {
				    _currentPageTag7 = new weblogic.management.console.tags.deprecated.PageTag();
				}
				_currentPageTag7.setPageContext(pageContext);
				_currentPageTag7.setParent(_currentDeclareBeanTag2);
				_activeTag = _currentPageTag7;

				int __eval7 = _currentPageTag7.doStartTag();
				if( __eval7 == BodyTag.EVAL_BODY_BUFFERED ) {
					throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				}
				if (__eval7 != Tag.SKIP_BODY) {
				  do {

					out.print("\r\n  ");

					if( _currentDialogTag3 == null ) {
					    _currentDialogTag3 = new weblogic.management.console.tags.form.DialogTag();
					}
					_currentDialogTag3.setPageContext(pageContext);
					_currentDialogTag3.setParent(_currentPageTag7);
					_activeTag = _currentDialogTag3;

					int __eval3 = _currentDialogTag3.doStartTag();
					// Dialog tags may ask for buffering. In that case, pushBody makes out a
					// BodyContent before the first body pass, so the body text goes into the tag's
					// buffer and not into the page.
					if (__eval3 != Tag.SKIP_BODY) {
					  if( __eval3 == BodyTag.EVAL_BODY_BUFFERED ) {
						out = pageContext.pushBody();
						_currentDialogTag3.setBodyContent((BodyContent)out);
						_currentDialogTag3.doInitBody();
					  }
					  try {
						do {

							out.print("\r\n    ");

							if( _currentDialogTag5 == null ) {
							    _currentDialogTag5 = new weblogic.management.console.tags.form.DialogTag();
							}
							_currentDialogTag5.setPageContext(pageContext);
							_currentDialogTag5.setParent(_currentDialogTag3);
							_activeTag = _currentDialogTag5;

							_currentDialogTag5.setName(
						    	    	    weblogic.utils.StringUtils.valueOf("config")
						        	);

							int __eval5 = _currentDialogTag5.doStartTag();
							if (__eval5 != Tag.SKIP_BODY) {
							  if( __eval5 == BodyTag.EVAL_BODY_BUFFERED ) {
								// Same buffering as the outer dialog. The finally below pops only
								// when this dialog pushed, keeping the push and pop counts equal
								// even when the body throws.
								out = pageContext.pushBody();
								_currentDialogTag5.setBodyContent((BodyContent)out);
								_currentDialogTag5.doInitBody();
							  }
							  try {
								do {

									out.print("\r\n      ");

									if( _currentThreeColumnFormTag4 == null ) {
									    _currentThreeColumnFormTag4 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
									}
									_currentThreeColumnFormTag4.setPageContext(pageContext);
									_currentThreeColumnFormTag4.setParent(_currentDialogTag5);
									_activeTag = _currentThreeColumnFormTag4;

									int __eval4 = _currentThreeColumnFormTag4.doStartTag();
									if( __eval4 == BodyTag.EVAL_BODY_BUFFERED ) {
										throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									}
									if (__eval4 != Tag.SKIP_BODY) {
									  do {

										out.print("\r\n        ");

										if( _currentReflectingControlTag6 == null ) {
										    _currentReflectingControlTag6 = new weblogic.management.console.tags.form.ReflectingControlTag();
										}
										_currentReflectingControlTag6.setPageContext(pageContext);
										_currentReflectingControlTag6.setParent(_currentThreeColumnFormTag4);
										_activeTag = _currentReflectingControlTag6;

										// The attribute name selects which MimeMappingMBean
										// property the control shows. This first control uses
										// MimeType, and the second uses Extension.
										_currentReflectingControlTag6.setAttribute(
													    	    weblogic.utils.StringUtils.valueOf("MimeType")
										        		);

										// The control has an empty body. Its start-tag result goes
										// straight to StandardTagLib.fakeEmptyBodyTag instead of a
										// body loop, and doEndTag is called right after.
										weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _currentReflectingControlTag6, _currentReflectingControlTag6.doStartTag(), true);
										// On SKIP_PAGE, _activeTag is cleared before releasing, so
										// the catch block cannot release the chain a second time.
										// _releaseTags then frees this control and every ancestor
										// up to the action tag.
										if (_currentReflectingControlTag6.doEndTag() == Tag.SKIP_PAGE) {
											_activeTag = null;
											_releaseTags(_currentReflectingControlTag6);
											return;
										}

										// Moving _activeTag back to the parent before release()
										// means a later failure releases from the form tag and not
										// from this finished control.
										_activeTag = _currentReflectingControlTag6.getParent();
										_currentReflectingControlTag6.release();

										out.print("\r\n        ");

										// The handler was released but not set to null, so this
										// check finds an instance. The same object is reused for
										// the Extension control after a fresh setPageContext and
										// setParent.
										if( _currentReflectingControlTag6 == null ) {
										    _currentReflectingControlTag6 = new weblogic.management.console.tags.form.ReflectingControlTag();
										}
										_currentReflectingControlTag6.setPageContext(pageContext);
										_currentReflectingControlTag6.setParent(_currentThreeColumnFormTag4);
										_activeTag = _currentReflectingControlTag6;

										_currentReflectingControlTag6.setAttribute(
													    	    weblogic.utils.StringUtils.valueOf("Extension")
										        		);

										weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _currentReflectingControlTag6, _currentReflectingControlTag6.doStartTag(), true);
										if (_currentReflectingControlTag6.doEndTag() == Tag.SKIP_PAGE) {
											_activeTag = null;
											_releaseTags(_currentReflectingControlTag6);
											return;
										}

										_activeTag = _currentReflectingControlTag6.getParent();
										_currentReflectingControlTag6.release();

										out.print("\r\n      ");
									  } while (_currentThreeColumnFormTag4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
									}

									// The form tag ends after both controls, and possibly after
									// several body passes. Its SKIP_PAGE handling matches the
									// controls' handling: release the chain from here up, then
									// return.
									if (_currentThreeColumnFormTag4.doEndTag() == Tag.SKIP_PAGE) {
										_activeTag = null;
										_releaseTags(_currentThreeColumnFormTag4);
										return;
									}

									_activeTag = _currentThreeColumnFormTag4.getParent();
									_currentThreeColumnFormTag4.release();

									out.print("\r\n    ");
								} while (_currentDialogTag5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
							  } finally {
								// the buffered body is popped on every way out of the body
								if (__eval5 == BodyTag.EVAL_BODY_BUFFERED) {
									out = pageContext.popBody();
								}
							  }
							}

							// This end call comes after the finally has popped any buffered body.
							// doEndTag therefore runs with out restored to the writer that was
							// current before this dialog started.
							if (_currentDialogTag5.doEndTag() == Tag.SKIP_PAGE) {
								_activeTag = null;
								_releaseTags(_currentDialogTag5);
								return;
							}

							_activeTag = _currentDialogTag5.getParent();
							_currentDialogTag5.release();

							out.print("\r\n  ");
						} while (_currentDialogTag3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
					  } finally {
						// the buffered body is popped on every way out of the body
						if (__eval3 == BodyTag.EVAL_BODY_BUFFERED) {
							out = pageContext.popBody();
						}
					  }
					}

					// Ending the outer dialog follows the same order as the inner one: pop in
					// finally, end, then move _activeTag to the page tag.
					if (_currentDialogTag3.doEndTag() == Tag.SKIP_PAGE) {
						_activeTag = null;
						_releaseTags(_currentDialogTag3);
						return;
					}

					_activeTag = _currentDialogTag3.getParent();
					_currentDialogTag3.release();

					out.print("\r\n  ");
				  } while (_currentPageTag7.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
				}

				if (_currentPageTag7.doEndTag() == Tag.SKIP_PAGE) {
					_activeTag = null;
					_releaseTags(_currentPageTag7);
					return;
				}

				_activeTag = _currentPageTag7.getParent();
				_currentPageTag7.release();

				out.print("\r\n\r\n");
			  } while (_currentDeclareBeanTag2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
			}

			// DeclareBeanTag's body holds the whole page layout, so the layout is written again
			// for each EVAL_BODY_AGAIN that its doAfterBody returns.
			if (_currentDeclareBeanTag2.doEndTag() == Tag.SKIP_PAGE) {
				_activeTag = null;
				_releaseTags(_currentDeclareBeanTag2);
				return;
			}

			_activeTag = _currentDeclareBeanTag2.getParent();
			_currentDeclareBeanTag2.release();

			out.print("\r\n");
		  } while (_currentActionTag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
		}

		if (_currentActionTag1.doEndTag() == Tag.SKIP_PAGE) {
			_activeTag = null;
			_releaseTags(_currentActionTag1);
			return;
		}

		_activeTag = _currentActionTag1.getParent();
		_currentActionTag1.release();
		// The action is read again after ActionTag's end, matching the reads after start and
		// inside the body. The value is not used after this point.
		action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
		out.print("\r\n");

	} catch (Throwable e) {
		// Buffered bodies can still be pushed when a Throwable leaves a nested dialog. Popping
		// until out is the page writer again lets the error handling write to the real response.
		while (out != null && out != out2)
			out = pageContext.popBody();
		_releaseTags(_activeTag);
		((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
	}
    }

    /**
     * Walks from t through getParent() until null, releasing each tag. For example, from the
     * second ReflectingControl it releases ReflectingControl, ThreeColumnForm, Dialog "config",
     * Dialog, Page, DeclareBean and Action, because Action's parent is null. An exception from
     * release() is swallowed, so the remaining ancestors are still released. A null t releases
     * nothing.
     */
    private static void _releaseTags(Tag t) {
	while (t != null) {
	    Tag releasedTag = t;
	    t = t.getParent();
	    try { releasedTag.release(); } catch (Exception e) { }
	}
    }
    /**
     * Makes the same staleness check as _isStale but takes the checker as an argument, so it can
     * be called without a servlet instance or its context.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
	java.security.Permission perm = null;
	long lastModified = 0l;
	if (checker.isResourceStale("/war/webapp/MimeMapping.jsp"
	,1077838326906l
	, "7.0.5.0"
	, "America/Los_Angeles"
	)){
	    return true;
	}
	return false;
    }
}
