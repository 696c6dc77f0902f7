/*
 * Renders a console page for a J2EE application descriptor MBean. An outer action tag publishes an
 * MBeanDialogAction under "action", and a nested tag publishes that action's MBean under "bean".
 * Inside a page tag, a dialog shows four reflected attribute controls, followed by a form whose
 * Persist and Validate buttons are bound to actions built from the bean. Each tag is started, its
 * body repeated while doAfterBody asks for another pass, then ended; a SKIP_PAGE end result
 * releases the tag with its ancestors and stops output. The __parent local tracks the innermost
 * open tag so the catch block can release the open chain, and two staleness methods report whether
 * the JSP resource has changed.
 */
package weblogic.management.console.webapp._application;

import javax.servlet.jsp.JspTagException;

import weblogic.management.console.actions.mbean.DoPersistTopLevelDescriptorAction;
import weblogic.management.console.actions.mbean.DoValidateTopLevelDescriptorAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;

/**
 * Implements StaleIndicator so the container can call _isStale on a live instance, while
 * _staticIsStale serves callers that only hold the class.
 */
public final class __j2eeapplicationdescriptor extends    weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


	public boolean _isStale() {
		// The servlet context must itself implement StaleChecker, otherwise this cast throws
		// ClassCastException.
		weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
		Object page = this;
		long lastModified = 0L;
		// The result is exactly the checker's answer for this resource path and the recorded
		// stamp; the if/else only returns that boolean.
		if (sci.isResourceStale("/application/J2EEApplicationDescriptor.jsp", 1077838320015L, "7.0.5.0","America/Los_Angeles"))
			return true;
		else
			return false;
	}

	/**
	 * Writes the page in one pass through nested tag handlers, keeping __parent and out consistent
	 * so any Throwable can unwind buffered writers and release open tags before the error page
	 * takes over.
	 */
	public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
		throws java.io.IOException, javax.servlet.ServletException {

		//declarations
		javax.servlet.ServletConfig config = getServletConfig();
		javax.servlet.ServletContext application = config.getServletContext();

		// Set to each tag as it starts and back to its getParent() as it ends, so it names the
		// innermost tag still open when an exception arrives.
		javax.servlet.jsp.tagext.Tag __parent = null;

		int __tagCount00 = 0;
		int __tagCount01 = 0;
		int __tagCount02 = 0;
		int __tagCount03 = 0;
		int __tagCount04 = 0;
		int __tagCount05 = 0;
		int __tagCount06 = 0;

		// Handler slots start null and are created on first use; the button and control slots are
		// then reused for later occurrences because nothing sets them back to null.
		weblogic.management.console.tags.deprecated.ActionTag __tag00 = null;
		weblogic.management.console.tags.deprecated.DeclareBeanTag __tag01 = null;
		weblogic.management.console.tags.form.DialogTag __tag02 = null;
		weblogic.management.console.tags.form.ThreeColumnFormTag __tag03 = null;
		weblogic.management.console.tags.form.ButtonTag __tag04 = null;
		weblogic.management.console.tags.form.DialogTag __tag05 = null;
		weblogic.management.console.tags.form.ReflectingControlTag __tag06 = null;

		weblogic.management.console.tags.deprecated.PageTag __tag07 = null;

		Object page = this;
		// The page context uses /common/error.jsp as its error page, joins the session, and
		// buffers 8192 bytes with autoflush on.
		javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		javax.servlet.jsp.JspWriter out = pageContext.getOut();

		// Keeps the top-level writer so the catch block knows how far to pop pushed body buffers.
		javax.servlet.jsp.JspWriter jspx_out_cc = out;
		// Creates the session up front so session-scoped lookups by the tags have one to use.
		request.getSession(true); //ensure session-scoped



		Object jspx_obj_cc = null;

		try {

			out.print("\r\n\r\n\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n\r\n");

            weblogic.management.console.actions.mbean.MBeanDialogAction action = null;

			if (__tag00 == null)
				__tag00 = new weblogic.management.console.tags.deprecated.ActionTag();

			__tag00.setPageContext(pageContext);
			// The outermost tag has no parent, which is where _releaseTags stops walking.
			__tag00.setParent(null);
			__parent = __tag00;

			__tag00.setId(weblogic.utils.StringUtils.valueOf("action"));
			__tag00.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));

			int __eval00 = __tag00.doStartTag();

			// ActionTag is not a BodyTag, so a buffered-body result is rejected with
			// JspTagException, which the catch block forwards to the error page.
			if (__eval00 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

			// Read after doStartTag so a value placed during the start is seen; findAttribute
			// searches page, request, session and application scope in turn and yields null when
			// none holds "action".
			action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");

			if (__eval00 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {

			do {

                // Re-read on each pass so the body uses whatever is stored under "action" at that
                // moment, including after doAfterBody runs.
                action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
                out.print("\r\n");

				weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean bean = null;

				if (__tag01 == null)
					__tag01 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();

				__tag01.setPageContext(pageContext);
				__tag01.setParent(__tag00);
				__parent = __tag01;

				// If no "action" attribute was found, this call throws NullPointerException, which
				// ends the page through the catch block.
				__tag01.setBean(action.getMBean());
				__tag01.setId(weblogic.utils.StringUtils.valueOf("bean"));
				__tag01.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean"));

				int __eval01 = __tag01.doStartTag();

				if (__eval01 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
					throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

				bean = (weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean) pageContext.findAttribute("bean");

				if (__eval01 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {

				do {

                    bean = (weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean) pageContext.findAttribute("bean");
                    out.print("\r\n");

					if (__tag07 == null)
						__tag07 = new weblogic.management.console.tags.deprecated.PageTag();

					__tag07.setPageContext(pageContext);
					__tag07.setParent(__tag01);
					__parent = __tag07;

					int __eval07 = __tag07.doStartTag();

					if (__eval07 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

					if (__eval07 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {

					do {

						out.print("\r\n  ");

						if (__tag02 == null)
							__tag02 = new weblogic.management.console.tags.form.DialogTag();

						__tag02.setPageContext(pageContext);
						__tag02.setParent(__tag07);
						__parent = __tag02;

						int __eval02 = __tag02.doStartTag();

						if (__eval02 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {

							// When the dialog asks for buffering, out is swapped for a BodyContent
							// and doInitBody runs before the first pass; everything printed in the
							// body goes to that buffer until the matching popBody in finally.
							if (__eval02 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
								out = pageContext.pushBody();
								__tag02.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
								__tag02.doInitBody();
							}

							try {

							do {

								out.print("\r\n    \r\n    ");

								if (__tag05 == null)
									__tag05 = new weblogic.management.console.tags.form.DialogTag();

								__tag05.setPageContext(pageContext);
								__tag05.setParent(__tag02);
								__parent = __tag05;

								// The inner dialog is named "config" and encloses the three-column
								// form with the attribute controls.
								__tag05.setName(weblogic.utils.StringUtils.valueOf("config"));

								int __eval05 = __tag05.doStartTag();

								if (__eval05 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {

									if (__eval05 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
										out = pageContext.pushBody();
										__tag05.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
										__tag05.doInitBody();
									}

									try {

										do {

											out.print("\r\n      ");

											if (__tag03 == null)
												__tag03 = new weblogic.management.console.tags.form.ThreeColumnFormTag();

											__tag03.setPageContext(pageContext);
											__tag03.setParent(__tag05);
											__parent = __tag03;

											int __eval03 = __tag03.doStartTag();

											if (__eval03 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
												throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

											if (__eval03 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {

											do {

												out.print("\r\n        ");

												if (__tag06 == null)
													__tag06 = new weblogic.management.console.tags.form.ReflectingControlTag();

												__tag06.setPageContext(pageContext);
												__tag06.setParent(__tag03);
												__parent = __tag06;

												// Each of the four controls names one bean
												// attribute: Description, DisplayName,
												// SmallIconFileName and LargeIconFileName. The same
												// handler is set up again for each because it is
												// released after every use.
												__tag06.setAttribute(weblogic.utils.StringUtils.valueOf("Description"));

												// The start result goes to
												// StandardTagLib.fakeEmptyBodyTag rather than being
												// checked here, and doEndTag is called straight
												// after.
												weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, __tag06, __tag06.doStartTag(), true);

												// SKIP_PAGE from any tag releases it and every
												// ancestor up to the action tag, then returns
												// without writing the rest of the page.
												if (__tag06.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
													__parent = null;
													_releaseTags(__tag06);
													return;
												}

												// __parent is restored to the form tag before
												// release, so a later failure still releases the
												// correct chain.
												__parent = __tag06.getParent();
												__tag06.release();

												out.print("\r\n        ");

												if (__tag06 == null)
													__tag06 = new weblogic.management.console.tags.form.ReflectingControlTag();

												__tag06.setPageContext(pageContext);
												__tag06.setParent(__tag03);
												__parent = __tag06;

												__tag06.setAttribute(weblogic.utils.StringUtils.valueOf("DisplayName"));

												weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, __tag06, __tag06.doStartTag(), true);

												if (__tag06.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
													__parent = null;
													_releaseTags(__tag06);
													return;
												}

												__parent = __tag06.getParent();
												__tag06.release();

												out.print("\r\n        ");

												if (__tag06 == null)
													__tag06 = new weblogic.management.console.tags.form.ReflectingControlTag();

												__tag06.setPageContext(pageContext);
												__tag06.setParent(__tag03);
												__parent = __tag06;

												__tag06.setAttribute(weblogic.utils.StringUtils.valueOf("SmallIconFileName"));

												weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, __tag06, __tag06.doStartTag(), true);

												if (__tag06.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
													__parent = null;
													_releaseTags(__tag06);
													return;
												}

												__parent = __tag06.getParent();
												__tag06.release();

												out.print("\r\n        ");

												if (__tag06 == null)
													__tag06 = new weblogic.management.console.tags.form.ReflectingControlTag();

												__tag06.setPageContext(pageContext);
												__tag06.setParent(__tag03);
												__parent = __tag06;

												__tag06.setAttribute(weblogic.utils.StringUtils.valueOf("LargeIconFileName"));

												weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, __tag06, __tag06.doStartTag(), true);

												if (__tag06.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
													__parent = null;
													_releaseTags(__tag06);
													return;
												}

												__parent = __tag06.getParent();
												__tag06.release();

												out.print("    \r\n      ");

											} while (__tag03.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);

											}

										// The form ends after its body loop, and releasing it
										// returns control to the inner dialog's loop.
										int __eval03n = __tag03.doEndTag();

										if (__eval03n == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
											__parent = null;
											_releaseTags(__tag03);
											return;
										}

										__parent = __tag03.getParent();
										__tag03.release();
										out.print("\r\n    ");

									} while (__tag05.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);

									} finally {
										// Pops only what was pushed for this dialog; doing it in
										// finally restores the enclosing writer even when the body
										// throws.
										if (__eval05 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
											out = pageContext.popBody();
									}

								}

								int __eval05n = __tag05.doEndTag();

								if (__eval05n == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
									__parent = null;
									_releaseTags(__tag05);
									return;
								}

								__parent = __tag05.getParent();
								__tag05.release();
								out.print("        \r\n  ");

							} while (__tag02.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);

							} finally {
								if (__eval02 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
									out = pageContext.popBody();
							}

						}

						int __eval02n = __tag02.doEndTag();

						if (__eval02n == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
							__parent = null;
							_releaseTags(__tag02);
							return;
						}

						__parent = __tag02.getParent();
						__tag02.release();
						out.print("\r\n");

        // Labels come from the console catalog, looked up by key for the persist and validate
        // rows.
        Catalog catalog = Helpers.catalog(pageContext);

						out.print("\r\n<form>\r\n<table><tr><td width='325'>\r\n");
						out.print(String.valueOf(catalog.getText("descriptor.label.persist")));
						out.print("</td><td width='750'>\r\n");

    // Bound to the bean from the current pass of the DeclareBeanTag body, so each pass builds its
    // own persist action.
    DoPersistTopLevelDescriptorAction persistAction = new DoPersistTopLevelDescriptorAction(bean);

						out.print("\r\n        ");

						if (__tag04 == null)
							__tag04 = new weblogic.management.console.tags.form.ButtonTag();

						__tag04.setPageContext(pageContext);
						// The buttons sit directly under the page tag because both dialogs have
						// already ended at this point.
						__tag04.setParent(__tag07);
						__parent = __tag04;

						__tag04.setLabelId(weblogic.utils.StringUtils.valueOf("Persist"));
						__tag04.setAction(persistAction);

						int __eval04 = __tag04.doStartTag();

						if (__eval04 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
							throw new JspTagException("Since tag class weblogic.management.console.tags.form.ButtonTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

						// The button tag has no body loop: it is started and then ended
						// immediately.
						int __eval04n = __tag04.doEndTag();




						if (__eval04n == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
							__parent = null;
							_releaseTags(__tag04);
							return;
						}

						__parent = __tag04.getParent();
						__tag04.release();
						out.print("\r\n</td></tr>\r\n<tr><td>\r\n");
						out.print(String.valueOf(catalog.getText("descriptor.label.validate")));
						out.print("</td>\r\n");

    // A separate action object is built for validation, again from the current bean.
    DoValidateTopLevelDescriptorAction validateAction = new DoValidateTopLevelDescriptorAction(bean);

						out.print("<td>\r\n        ");

						// The handler released after the Persist button is reused here, so it is
						// set up in full again with the Validate label and action.
						if (__tag04 == null)
							__tag04 = new weblogic.management.console.tags.form.ButtonTag();

						__tag04.setPageContext(pageContext);
						__tag04.setParent(__tag07);
						__parent = __tag04;

						__tag04.setLabelId(weblogic.utils.StringUtils.valueOf("Validate"));
						__tag04.setAction(validateAction);

						int __eval04b = __tag04.doStartTag();

						if (__eval04b == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
							throw new JspTagException("Since tag class weblogic.management.console.tags.form.ButtonTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

						int __eval04bn = __tag04.doEndTag();




						if (__eval04bn == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
							__parent = null;
							_releaseTags(__tag04);
							return;
						}

						__parent = __tag04.getParent();
						__tag04.release();
						out.print("\r\n</td></tr>\r\n</table>\r\n</form>\r\n  ");

					} while (__tag07.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);

				}

				// The page tag ends only after its doAfterBody stops asking for another pass over
				// the dialog and form.
				int __eval07n = __tag07.doEndTag();

				if (__eval07n == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
					__parent = null;
					_releaseTags(__tag07);
					return;
				}

				__parent = __tag07.getParent();
				__tag07.release();
				out.print("\r\n\r\n");

			} while (__tag01.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);

		}

		// Ending the bean tag closes the scope in which bean, persistAction and validateAction
		// were built.
		int __eval01n = __tag01.doEndTag();

		if (__eval01n == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			__parent = null;
			_releaseTags(__tag01);
			return;
		}

		__parent = __tag01.getParent();
		__tag01.release();

        // Re-read after the end tag so any value it stored under "bean" is what the next pass of
        // the action tag sees.
        bean = (weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean) pageContext.findAttribute("bean");
        out.print("\r\n");

			} while (__tag00.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);

		}

		// The outermost tag ends last; after its release, __parent is back to null.
		int __eval00n = __tag00.doEndTag();

		if (__eval00n == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			__parent = null;
			_releaseTags(__tag00);
			return;
		}

		__parent = __tag00.getParent();
		__tag00.release();

            action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
            out.print("\r\n\r\n\r\n\r\n");

        } catch (Throwable t) {

			// Unwinds any BodyContent still pushed by a buffering dialog, stopping once out is the
			// top-level writer again or null.
			while (out!=null && out!=jspx_out_cc) {
				out = pageContext.popBody();
			}

			// Releases the innermost open tag and each of its ancestors before the exception goes
			// to the page context's error handling.
			_releaseTags(__parent);


            ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(t);
        }
    }

    /**
     * Walks up the parent chain, reading getParent before release so that clearing state in
     * release cannot cut the walk short. Exceptions from release are ignored so the remaining
     * ancestors are still released; for example, starting from a Description control it releases
     * the control, the form, both dialogs, the page, the bean and the action tags.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
        while (tag != null) {
			javax.servlet.jsp.tagext.Tag releasedTag = tag;
			tag = tag.getParent();
            try { releasedTag.release(); }
            catch (Exception e) { }
        }
    }

	/**
	 * Same check as _isStale for the same path and stamp, but the caller supplies the
	 * StaleChecker, so no instance or servlet context is needed.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
		Object page = null;
		long lastModified = 0L;
		if (sci.isResourceStale("/application/J2EEApplicationDescriptor.jsp", 1077838320015L, "7.0.5.0","America/Los_Angeles"))
			return true;
		else
			return false;
	}

}
