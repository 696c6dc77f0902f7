/*
 * Renders an administration console page for editing an environment entry by running a fixed nest
 * of custom tags: an action tag, a bean-declaration tag, a page tag, an outer and an inner dialog,
 * a three-column form and four reflecting controls bound to Description, EnvEntryName,
 * EnvEntryValue and EnvEntryType. _jspService drives each tag through the JSP tag lifecycle: set
 * page context and parent, doStartTag, an optional body loop ended by doAfterBody, then doEndTag
 * and release. _activeTag always points at the innermost open tag, so on SKIP_PAGE or any
 * Throwable _releaseTags can release it and every ancestor. _isStale and _staticIsStale apply the
 * same staleness check to the page source, one from the servlet context and one from a checker
 * passed in.
 */
package weblogic.management.console.webapp._war._webapp;

import java.io.IOException;

import javax.servlet.ServletConfig;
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

import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * The StaleIndicator interface lets the container ask a loaded instance whether its page source
 * has changed and the class should be reloaded.
 */
public final class __enventry extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


    /**
     * Gets its checker by casting the servlet context to StaleChecker, so a context that does not
     * implement it causes a ClassCastException here.
     */
    public boolean _isStale() {
        StaleChecker sci = 
            (StaleChecker)getServletConfig().getServletContext();
        Class thisClass = null;
        long lastModified = 0l;

        //
        // Verify each of the extended resources/classes that this JSP 
        // depends on.  If they have ANY changed, then indicate that
        // this JSP is out of data.
        //
        if (sci.isResourceStale("/war/webapp/EnvEntry.jsp", 1077838326750l, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        // Only one resource is checked, so false means that single page source is reported
        // unchanged.
        return false;

	}

    /**
     * Each tag handler is created lazily, configured, run and released inside one try block, so
     * any failure at any depth reaches the single catch that unwinds writers and tags.
     */
    public void _jspService(HttpServletRequest request, 
                HttpServletResponse response)
		throws IOException, ServletException
    {
        ServletConfig config = getServletConfig();
        ServletContext application = config.getServletContext();
		// Tracks the innermost tag that has started but not yet been released; the catch block
		// begins releasing here and walks outward through getParent.
		Tag _activeTag = null;
		int __jspLastLineNo = 0;
		int __jspDebugStartLine = 0;
		int __jspDebugEndLine = 0;
		int __jspDebugStartPos = 0;
		int __jspDebugEndPos = 0;
		int __jspDebugProlog = 0;
		int __jspDebugEpilog = 0;
		// All handler locals start null on each request, so each "create if null" check below
		// creates a fresh handler on its first use.
		weblogic.management.console.tags.deprecated.ActionTag _actionTag = null;
		weblogic.management.console.tags.deprecated.DeclareBeanTag _declareBeanTag = null;
		weblogic.management.console.tags.form.DialogTag _dialogTag = null;
		weblogic.management.console.tags.form.ThreeColumnFormTag _threeColumnFormTag = null;
		weblogic.management.console.tags.form.DialogTag _dialogTag_1 = null;
		weblogic.management.console.tags.form.ReflectingControlTag _reflectingControlTag = null;
		weblogic.management.console.tags.deprecated.PageTag _pageTag = null;
		__enventry _clojureHelper = this;
		// Requests a page context with "/common/error.jsp" as the error page, a session, an
		// 8192-byte buffer and autoflush on; the error page is what handlePageException uses in
		// the catch block.
		PageContext pageContext = 
			JspFactory.getDefaultFactory().getPageContext(this, request, 
                response, "/common/error.jsp", true, 8192, true);
		JspWriter out = pageContext.getOut();
		// Kept so the catch block can pop pushed body writers until the page's own writer is
		// current again.
		JspWriter _originalJspWriter = out;
		// Passing true creates a session when the request has none.
		HttpSession session = request.getSession(true);
		try
		{out.print("\r\n\r\n\r\n");
// Filled from page attributes, not set directly; it is read again after the action tag starts, on
// each body pass and after the tag ends.
weblogic.management.console.actions.mbean.MBeanDialogAction action = null;
			if (_actionTag == null)
				_actionTag = new weblogic.management.console.tags.deprecated.ActionTag();
			_actionTag.setPageContext(pageContext);
			_actionTag.setParent(null);
			_activeTag = _actionTag;
			// The id "action" matches the name the following findAttribute calls look up, which
			// search the page, request, session and application scopes.
			_actionTag.setId(StringUtils.valueOf("action"));
			_actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
			int _eval_actionTag = _actionTag.doStartTag();
			// ActionTag is not a BodyTag, so it cannot accept a buffered body; that return value
			// is turned into a JspTagException.
			if (_eval_actionTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
			// The body runs only when doStartTag did not return SKIP_BODY; the do-while runs it
			// once and repeats while doAfterBody returns EVAL_BODY_AGAIN.
			if (_eval_actionTag != Tag.SKIP_BODY)
			{
				do {
					action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
					out.print("\r\n");
                    if (_declareBeanTag == null)
                        _declareBeanTag = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
                    _declareBeanTag.setPageContext(pageContext);
                    _declareBeanTag.setParent(_actionTag);
					_activeTag = _declareBeanTag;
                    // The declared bean comes from the action object; if no "action" attribute was
                    // found, action is null, this call throws NullPointerException and the catch
                    // block sends it to the error page.
                    _declareBeanTag.setBean(action.getMBean());
                    // Names the bean's type as EnvEntryMBean for the nested controls.
                    _declareBeanTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.EnvEntryMBean"));
                    int _eval_declareBeanTag = _declareBeanTag.doStartTag();
                    if (_eval_declareBeanTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (_eval_declareBeanTag != Tag.SKIP_BODY)
                    {
                        do {
                            out.print("\r\n");
								if (_pageTag == null)
									_pageTag = new weblogic.management.console.tags.deprecated.PageTag();
								_pageTag.setPageContext(pageContext);
								_pageTag.setParent(_declareBeanTag);
								_activeTag = _pageTag;
								int _eval_pageTag = _pageTag.doStartTag();
								if (_eval_pageTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
									throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
								if (_eval_pageTag != Tag.SKIP_BODY)
								{
									do {
										out.print("\r\n  ");
												if (_dialogTag == null)
													_dialogTag = new weblogic.management.console.tags.form.DialogTag();
												_dialogTag.setPageContext(pageContext);
												_dialogTag.setParent(_pageTag);
												_activeTag = _dialogTag;
												// Unlike the tags above, the dialog may ask for a
												// buffered body, so SKIP_BODY is checked first and
												// buffering is set up only for EVAL_BODY_BUFFERED.
												int _eval__dialogTag = _dialogTag.doStartTag();
												if (_eval__dialogTag != Tag.SKIP_BODY)
												{
													if (_eval__dialogTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
													{
														// pushBody swaps out for a BodyContent, so the body
														// text goes to the dialog's buffer, not straight to
														// the response.
														out = pageContext.pushBody();
														_dialogTag.setBodyContent((BodyContent) out);
														_dialogTag.doInitBody();
													}
													try
													{do {
														out.print("\r\n    ");
																if (_dialogTag_1 == null)
																	_dialogTag_1 = new weblogic.management.console.tags.form.DialogTag();
																_dialogTag_1.setPageContext(pageContext);
																_dialogTag_1.setParent(_dialogTag);
																_activeTag = _dialogTag_1;
																// The inner dialog is named "config"; its parent is
																// the outer dialog set just above.
																_dialogTag_1.setName(StringUtils.valueOf("config"));
																int _eval__dialogTag_1 = _dialogTag_1.doStartTag();
																if (_eval__dialogTag_1 != Tag.SKIP_BODY)
																{
																	if (_eval__dialogTag_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
																	{
																		out = pageContext.pushBody();
																		_dialogTag_1.setBodyContent((BodyContent) out);
																		_dialogTag_1.doInitBody();
																	}
																	try
																	{do {
																		out.print("\r\n      ");
																				if (_threeColumnFormTag == null)
																					_threeColumnFormTag = new weblogic.management.console.tags.form.ThreeColumnFormTag();
																				_threeColumnFormTag.setPageContext(pageContext);
																				_threeColumnFormTag.setParent(_dialogTag_1);
																				_activeTag = _threeColumnFormTag;
																				// ThreeColumnFormTag is not a BodyTag either, so a
																				// buffered-body result is rejected as with the
																				// action tag.
																				int _eval__threeColumnFormTag = _threeColumnFormTag.doStartTag();
																				if (_eval__threeColumnFormTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
																					throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
																				if (_eval__threeColumnFormTag != Tag.SKIP_BODY)
																				{
																					do {
																						out.print("\r\n        ");
																								if (_reflectingControlTag == null)
																									_reflectingControlTag = new weblogic.management.console.tags.form.ReflectingControlTag();
																								_reflectingControlTag.setPageContext(pageContext);
																								_reflectingControlTag.setParent(_threeColumnFormTag);
																								_activeTag = _reflectingControlTag;
																								// The same handler instance serves all four
																								// controls; each use resets page context, parent and
																								// attribute before doStartTag, after the previous
																								// use released it.
																								_reflectingControlTag.setAttribute(StringUtils.valueOf("Description"));
																								// The control has no body here, so there is no body
																								// loop; the doStartTag result goes to
																								// StandardTagLib.fakeEmptyBodyTag.
																								StandardTagLib.fakeEmptyBodyTag(pageContext, _reflectingControlTag, _reflectingControlTag.doStartTag(), true);
																								// SKIP_PAGE ends the page: the control and all of
																								// its ancestors are released and nothing more is
																								// written.
																								if (_reflectingControlTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
																								{
																									_activeTag = null;
																									_releaseTags(_reflectingControlTag);
																									return;
																								}
																								// Moving _activeTag to the parent before release
																								// keeps the catch block from releasing this control
																								// a second time.
																								_activeTag = _reflectingControlTag.getParent();
																								_reflectingControlTag.release();
																							out.print("\r\n        ");
																								if (_reflectingControlTag == null)
																									_reflectingControlTag = new weblogic.management.console.tags.form.ReflectingControlTag();
																								_reflectingControlTag.setPageContext(pageContext);
																								_reflectingControlTag.setParent(_threeColumnFormTag);
																								_activeTag = _reflectingControlTag;
																								// Second control, same sequence, bound to
																								// EnvEntryName.
																								_reflectingControlTag.setAttribute(StringUtils.valueOf("EnvEntryName"));
																								StandardTagLib.fakeEmptyBodyTag(pageContext, _reflectingControlTag, _reflectingControlTag.doStartTag(), true);
																								if (_reflectingControlTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
																								{
																									_activeTag = null;
																									_releaseTags(_reflectingControlTag);
																									return;
																								}
																								_activeTag = _reflectingControlTag.getParent();
																								_reflectingControlTag.release();
																							out.print("\r\n        ");
																								if (_reflectingControlTag == null)
																									_reflectingControlTag = new weblogic.management.console.tags.form.ReflectingControlTag();
																								_reflectingControlTag.setPageContext(pageContext);
																								_reflectingControlTag.setParent(_threeColumnFormTag);
																								_activeTag = _reflectingControlTag;
																								// Third control, bound to EnvEntryValue.
																								_reflectingControlTag.setAttribute(StringUtils.valueOf("EnvEntryValue"));
																								StandardTagLib.fakeEmptyBodyTag(pageContext, _reflectingControlTag, _reflectingControlTag.doStartTag(), true);
																								if (_reflectingControlTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
																								{
																									_activeTag = null;
																									_releaseTags(_reflectingControlTag);
																									return;
																								}
																								_activeTag = _reflectingControlTag.getParent();
																								_reflectingControlTag.release();
																							out.print("\r\n        ");
																								if (_reflectingControlTag == null)
																									_reflectingControlTag = new weblogic.management.console.tags.form.ReflectingControlTag();
																								_reflectingControlTag.setPageContext(pageContext);
																								_reflectingControlTag.setParent(_threeColumnFormTag);
																								_activeTag = _reflectingControlTag;
																								// Fourth control, bound to EnvEntryType.
																								_reflectingControlTag.setAttribute(StringUtils.valueOf("EnvEntryType"));
																								StandardTagLib.fakeEmptyBodyTag(pageContext, _reflectingControlTag, _reflectingControlTag.doStartTag(), true);
																								if (_reflectingControlTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
																								{
																									_activeTag = null;
																									_releaseTags(_reflectingControlTag);
																									return;
																								}
																								_activeTag = _reflectingControlTag.getParent();
																								_reflectingControlTag.release();
																							out.print("\r\n      ");
																					} while (_threeColumnFormTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
																				}
																				// Reached whether or not the form body ran, since
																				// doEndTag is called even after SKIP_BODY.
																				if (_threeColumnFormTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
																				{
																					_activeTag = null;
																					_releaseTags(_threeColumnFormTag);
																					return;
																				}
																				_activeTag = _threeColumnFormTag.getParent();
																				_threeColumnFormTag.release();
																			out.print("\r\n    ");
																	} while (_dialogTag_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
																	} finally {
																	// The finally pops the inner dialog's buffer only
																	// when it was pushed, so out points at the outer
																	// writer again even if the body threw.
																	if (_eval__dialogTag_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
																		out = pageContext.popBody();
																	}
																}
																// The inner dialog ends after its buffer has been
																// popped, so anything it writes at its end goes to
																// the enclosing writer.
																if (_dialogTag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
																{
																	_activeTag = null;
																	_releaseTags(_dialogTag_1);
																	return;
																}
																_activeTag = _dialogTag_1.getParent();
																_dialogTag_1.release();
															out.print("\r\n  ");
													} while (_dialogTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
													} finally {
													// Same pairing for the outer dialog: pop only if
													// pushBody ran at its start.
													if (_eval__dialogTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
														out = pageContext.popBody();
													}
												}
												if (_dialogTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
												{
													_activeTag = null;
													_releaseTags(_dialogTag);
													return;
												}
												_activeTag = _dialogTag.getParent();
												_dialogTag.release();
											out.print("\r\n  ");
									} while (_pageTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
								}
								// The page tag ends only after both dialogs have ended and been
								// released.
								if (_pageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
								{
									_activeTag = null;
									_releaseTags(_pageTag);
									return;
								}
								_activeTag = _pageTag.getParent();
								_pageTag.release();
							out.print("\r\n\r\n");
					} while (_declareBeanTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
					// The bean-declaration end is checked after each body pass of the declaration
					// ends, inside the action tag's body loop.
					if (_declareBeanTag.doEndTag() == Tag.SKIP_PAGE)
					{
						_activeTag = null;
						_releaseTags(_declareBeanTag);
						return;
					}
					_activeTag = _declareBeanTag.getParent();
					_declareBeanTag.release();
				out.print("\r\n");
				} while (_actionTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
			}
			// The action tag has a null parent, so on the normal path _activeTag is null again
			// after this point.
			if (_actionTag.doEndTag() == Tag.SKIP_PAGE)
			{
				_activeTag = null;
				_releaseTags(_actionTag);
				return;
			}
			_activeTag = _actionTag.getParent();
			_actionTag.release();
			// The action object is read again after the tag ends, but nothing after this line uses
			// it.
			action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
		out.print("\r\n");
		} catch (Throwable __ee) {
			// Pops one body writer per pass; with both dialogs buffering, two pops bring out back
			// to _originalJspWriter.
			while (out != null && out!= _originalJspWriter)
			{
				out = pageContext.popBody();
			}
			// Releases the innermost open tag and every ancestor before the exception is passed to
			// the page context, which forwards to the error page given earlier.
			_releaseTags(_activeTag);
			((PageContextImpl) pageContext).handlePageException(__ee);
		}
	}
	/**
	 * Walks up from the given tag, releasing each one until it reaches a tag with no parent. For a
	 * failure inside a reflecting control the chain is control, form, inner dialog, outer dialog,
	 * page, bean declaration, action: seven releases.
	 */
	private static void _releaseTags(Tag _tag)
	{
		while (_tag != null)
		{
			Tag releasedTag = _tag;
			// The parent is read before release, so the walk does not rely on the parent link
			// surviving release.
			_tag = _tag.getParent();
			try
			{
				// An exception from one release is swallowed so the remaining ancestors are still
				// released.
				releasedTag.release();
			}
			catch (Exception e) {}
		}
	}

    /**
     * Static form of the same check; the caller supplies the checker, so no instance or servlet
     * context is needed.
     */
    public static boolean _staticIsStale(StaleChecker sci) {
        Class thisClass = null;
        long lastModified = 0l;

        //
        // Verify each of the extended resources/classes that this JSP 
        // depends on.  If they have ANY changed, then indicate that
        // this JSP is out of data.
        //
        if (sci.isResourceStale("/war/webapp/EnvEntry.jsp", 1077838326750l, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;

	}

}
