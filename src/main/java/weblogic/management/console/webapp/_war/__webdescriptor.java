/*
 * Renders a console page for a web descriptor MBean by running a chain of nested custom tags: an
 * action tag that supplies the MBean, a bean declaration, a page tag, header links for creating
 * two singleton child descriptors, and two nested dialogs holding a form with Persist and Validate
 * buttons. Each tag handler is given the page context and its parent, then started. Its body is
 * looped while doAfterBody asks for another pass, and the handler is then ended and released. The
 * local tag2 always points at the innermost live tag, so a failure or a SKIP_PAGE result releases
 * that tag and all its ancestors. Two stale checks compare the page source against a fixed
 * modification time through the servlet context.
 */
package weblogic.management.console.webapp._war;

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

import weblogic.management.console.actions.mbean.DoCreateMBeanNoPropertiesAction;
import weblogic.management.console.actions.mbean.DoPersistTopLevelDescriptorAction;
import weblogic.management.console.actions.mbean.DoValidateTopLevelDescriptorAction;
import weblogic.management.console.actions.mbean.EditMBeanAction;
import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.CreateSingletonLinkTag;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.ButtonTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.descriptors.WebDescriptorMBean;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Implements StaleIndicator so the container can ask whether this servlet still matches its page
 * source, either on an instance through _isStale or statically through _staticIsStale; both check
 * the same resource path against the same recorded time.
 */
public final class __webdescriptor extends JspBase implements StaleIndicator {


	// lazily resolved Class object for WebAppExtDescriptorMBean
	static Class webAppExtDescriptorMBeanClass;

	/**
	 *  Determine if the JSP source has been modified after the given
	 *  date, indicating that the JSP needs to be regenerated.
	 */

	public boolean _isStale() {
	    // The servlet context must itself implement StaleChecker; if it does not, this cast throws
	    // ClassCastException.
	    StaleChecker stc = (StaleChecker)getServletConfig().getServletContext();
	    long cutoff = 0;
	    long mainLastModified = 0;

	    // The source modification time recorded in this class, which the checker compares with the
	    // resource's current state.
	    mainLastModified = 1077838326531L;

	    // The checker alone decides staleness from the path, the recorded time and the two
	    // strings; this method only passes its answer on.
	    if (stc.isResourceStale("/war/WebDescriptor.jsp", mainLastModified, "7.0.5.0", "America/Los_Angeles") )
		return true;

	    return false;
	}


	public void _jspService(HttpServletRequest request, 
		HttpServletResponse response)
		throws IOException, ServletException {

		getServletConfig().getServletContext();
		PageContext pageContext=null;
		JspWriter out=null, _origOut=null;
		java.lang.Object page=this;

        /* ---- ACTION:action(weblogic.management.console.actions.mbean.MBeanDialogAction) ----  */
		Tag tag2 = null;
		int _int_0 = 0;
		int _int_1 = 0;
		int _int_2 = 0;
		int _int_3 = 0;
		int _int_4 = 0;
		int _int_5 = 0;
		ActionTag action_tag = null;
		/* ---- DECLAREBEAN:bean(weblogic.management.descriptors.WebDescriptorMBean) ----  */
		DeclareBeanTag bean_tag = null;
		/* ---- DIALOG:dialog() ----  */
		DialogTag dialog_tag = null;
		/* ---- HEADERLINKS:hl() ----  */
		HeaderLinksTag hl_tag = null;
		/* ---- CREATESINGLETONLINK:link(weblogic.management.descriptors.webapp.WebAppDescriptorMBean) ----  */
		CreateSingletonLinkTag link_tag = null;
		/* ---- CREATESINGLETONLINK:link(weblogic.management.descriptors.webappext.WebAppExtDescriptorMBean) ----  */
		CreateSingletonLinkTag link_tag_0 = null;
		/* ---- BUTTON:button() ----  */
		ButtonTag button_tag = null;
		/* ---- DIALOG:dialog(config) ----  */
		DialogTag dialog_tag_1 = null;
		/* ---- PAGE:page() ----  */
		PageTag page_tag = null;

		// Uses /common/error.jsp as the error page, requires a session, and sets an 8192-byte
		// buffer with autoflush on; throwables caught below are forwarded to that error page by
		// handlePageException.
		pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		out = pageContext.getOut();
		// Keeps the base writer so the catch block can tell how many BodyContent writers the
		// buffered dialogs have pushed on top of it.
		_origOut = out;
		// Makes sure a session exists, creating one when the request has none.
		request.getSession(true);
		try {


			// ---- ACTION:action(weblogic.management.console.actions.mbean.MBeanDialogAction) ----
			out.print("\r\n\r\n\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n\r\n");

			// Every handler local starts null, so each handler is created once per request and
			// reused on later loop passes.
			if (action_tag == null)
				action_tag = new ActionTag();
			action_tag.setPageContext(pageContext);
			action_tag.setParent(null);
			// tag2 is set before doStartTag, so if starting throws, the catch block releases this
			// tag and its parents.
			tag2 = action_tag;
			action_tag.setId(StringUtils.valueOf("action"));
			action_tag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
			_int_0 = action_tag.doStartTag();
			// ActionTag is a plain Tag, so a buffered-body result is a contract violation and is
			// rejected here rather than silently ignored.
			if (_int_0 == BodyTag.EVAL_BODY_BUFFERED)
				throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			// findAttribute searches the page, request, session and application scopes in that
			// order, so this picks up whatever doStartTag stored under "action".
			MBeanDialogAction action = (MBeanDialogAction) pageContext.findAttribute("action");
			if (_int_0 != Tag.SKIP_BODY) {
				do { // ACTION(weblogic.management.console.actions.mbean.MBeanDialogAction)
					// The attribute is read again on every body pass because the tag may replace
					// it between passes.
					MBeanDialogAction action2 = (MBeanDialogAction) pageContext.findAttribute("action");
					out.print("\r\n");

					// ---- DECLAREBEAN:bean(weblogic.management.descriptors.WebDescriptorMBean) ----

					if (bean_tag == null)
						bean_tag = new DeclareBeanTag();
					bean_tag.setPageContext(pageContext);
					bean_tag.setParent(action_tag);
					tag2 = bean_tag;
					// Precondition: the action tag must have stored an MBeanDialogAction under
					// "action" before this point, since its MBean becomes the declared bean.
					bean_tag.setBean(action2.getMBean());
					bean_tag.setId(StringUtils.valueOf("bean"));
					bean_tag.setClass(StringUtils.valueOf("weblogic.management.descriptors.WebDescriptorMBean"));
					_int_1 = bean_tag.doStartTag();
					if (_int_1 == BodyTag.EVAL_BODY_BUFFERED)
						throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					WebDescriptorMBean bean = (WebDescriptorMBean) pageContext.findAttribute("bean");
					if (_int_1 != Tag.SKIP_BODY) {
						do { // DECLAREBEAN:bean(weblogic.management.descriptors.WebDescriptorMBean)
							// bean2 is the MBean that every action object built below is bound to.
							WebDescriptorMBean bean2 = (WebDescriptorMBean) pageContext.findAttribute("bean");
							out.print("\r\n");

							// ---- PAGE:page() ----

							if (page_tag == null)
								page_tag = new PageTag();
							page_tag.setPageContext(pageContext);
							page_tag.setParent(bean_tag);
							tag2 = page_tag;
							_int_2 = page_tag.doStartTag();
							if (_int_2 == BodyTag.EVAL_BODY_BUFFERED)
								throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							if (_int_2 != Tag.SKIP_BODY) {
								do { // PAGE:page()
									out.print("\r\n  ");

									// ---- HEADERLINKS:hl() ----

									if (hl_tag == null)
										hl_tag = new HeaderLinksTag();
									hl_tag.setPageContext(pageContext);
									hl_tag.setParent(page_tag);
									tag2 = hl_tag;
									_int_3 = hl_tag.doStartTag();
									if (_int_3 == BodyTag.EVAL_BODY_BUFFERED)
										throw new JspTagException("Since tag class " + "weblogic.management.console.tags.HeaderLinksTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									if (_int_3 != Tag.SKIP_BODY) {
										do { // HEADERLINKS:hl()
											out.print("\r\n");

											// action3 is not given to a tag directly; it is only
											// passed into action4's constructor.
											EditMBeanAction  action3 = new EditMBeanAction(bean2, null, false);

											// The class object is resolved on first use and cached
											// in the static field, so later requests skip the
											// lookup; a missing class surfaces as
											// NoClassDefFoundError.
											DoCreateMBeanNoPropertiesAction  action4 = new DoCreateMBeanNoPropertiesAction(bean2, ((webAppExtDescriptorMBeanClass != null ? webAppExtDescriptorMBeanClass : (webAppExtDescriptorMBeanClass = classForName("weblogic.management.descriptors.webappext.WebAppExtDescriptorMBean")))), action3);

											out.print("\r\n    ");

											// ---- CREATESINGLETONLINK:link(weblogic.management.descriptors.webapp.WebAppDescriptorMBean) ----

											if (link_tag == null)
												link_tag = new CreateSingletonLinkTag();
											link_tag.setPageContext(pageContext);
											link_tag.setParent(hl_tag);
											tag2 = link_tag;
											// This link is given only a class name, unlike the
											// second link, which also gets action4.
											link_tag.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.WebAppDescriptorMBean"));
											if (link_tag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
												throw new JspTagException("Since tag class " + "weblogic.management.console.tags.CreateSingletonLinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											// SKIP_PAGE ends the whole page: the link and every
											// ancestor up to the action tag are released and
											// nothing more is written.
											if (link_tag.doEndTag() == Tag.SKIP_PAGE) {
												tag2 = null;
												_releaseTags(link_tag);
												return;
											}
											// tag2 moves back to the parent before release, so a
											// later failure does not release this link a second
											// time through the catch block.
											tag2 = link_tag.getParent();
											link_tag.release();

											out.print("\r\n    ");

											// ---- CREATESINGLETONLINK:link(weblogic.management.descriptors.webappext.WebAppExtDescriptorMBean) ----

											if (link_tag_0 == null)
												link_tag_0 = new CreateSingletonLinkTag();
											link_tag_0.setPageContext(pageContext);
											link_tag_0.setParent(hl_tag);
											tag2 = link_tag_0;
											link_tag_0.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.WebAppExtDescriptorMBean"));
											link_tag_0.setAction(action4);
											if (link_tag_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
												throw new JspTagException("Since tag class " + "weblogic.management.console.tags.CreateSingletonLinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											if (link_tag_0.doEndTag() == Tag.SKIP_PAGE) {
												tag2 = null;
												_releaseTags(link_tag_0);
												return;
											}
											tag2 = link_tag_0.getParent();
											link_tag_0.release();

											out.print("\r\n  ");
										} while (hl_tag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
									}
									if (hl_tag.doEndTag() == Tag.SKIP_PAGE) {
										tag2 = null;
										_releaseTags(hl_tag);
										return;
									}
									tag2 = hl_tag.getParent();
									hl_tag.release();

									out.print("\r\n\r\n  ");

									// ---- DIALOG:dialog() ----

									if (dialog_tag == null)
										dialog_tag = new DialogTag();
									dialog_tag.setPageContext(pageContext);
									dialog_tag.setParent(page_tag);
									tag2 = dialog_tag;
									// Unlike the other tags, DialogTag may ask for a buffered
									// body, so EVAL_BODY_BUFFERED is handled here instead of
									// rejected.
									_int_4 = dialog_tag.doStartTag();
									if (_int_4 != Tag.SKIP_BODY) {
										if (_int_4 == BodyTag.EVAL_BODY_BUFFERED) {
											// pushBody redirects out to a BodyContent so the
											// body's output goes to the dialog tag; the matching
											// finally block pops it, even when the body throws.
											out = pageContext.pushBody();
											dialog_tag.setBodyContent((BodyContent) out);
											dialog_tag.doInitBody();
										}
										try {
											do { // DIALOG:dialog()
												out.print("\r\n    ");

												// ---- DIALOG:dialog(config) ----

												if (dialog_tag_1 == null)
													dialog_tag_1 = new DialogTag();
												dialog_tag_1.setPageContext(pageContext);
												dialog_tag_1.setParent(dialog_tag);
												tag2 = dialog_tag_1;
												// The inner dialog is named "config" and nests
												// inside the unnamed outer dialog, so with both
												// buffering, out sits two BodyContent levels above
												// _origOut.
												dialog_tag_1.setName(StringUtils.valueOf("config"));
												_int_5 = dialog_tag_1.doStartTag();
												if (_int_5 != Tag.SKIP_BODY) {
													if (_int_5 == BodyTag.EVAL_BODY_BUFFERED) {
														out = pageContext.pushBody();
														dialog_tag_1.setBodyContent((BodyContent) out);
														dialog_tag_1.doInitBody();
													}
													try {
														do { // DIALOG:dialog(config)
															out.print("\r\n");
															// The catalog supplies the localized row labels by
															// key; it is looked up again on each pass of the
															// inner dialog body.
															Catalog catalog = Helpers.catalog(pageContext);
															out.print("\r\n<form>\r\n<table><tr><td width='325'>\r\n");
															out.print( String.valueOf(catalog.getText("descriptor.label.persist")) );
															out.print("</td><td width='750'>\r\n");

															// The Persist button triggers action5, which is
															// bound to the same bean2 as the header-link
															// actions.
															DoPersistTopLevelDescriptorAction  action5 = new DoPersistTopLevelDescriptorAction(bean2);
															out.print("\r\n        ");

															// ---- BUTTON:button() ----

															if (button_tag == null)
																button_tag = new ButtonTag();
															button_tag.setPageContext(pageContext);
															button_tag.setParent(dialog_tag_1);
															tag2 = button_tag;
															button_tag.setLabelId(StringUtils.valueOf("Persist"));
															button_tag.setAction(action5);
															if (button_tag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
																throw new JspTagException("Since tag class " + "weblogic.management.console.tags.form.ButtonTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
															if (button_tag.doEndTag() == Tag.SKIP_PAGE) {
																tag2 = null;
																_releaseTags(button_tag);
																return;
															}
															tag2 = button_tag.getParent();
															button_tag.release();

															out.print("\r\n</td>\r\n</tr>\r\n<tr><td>\r\n");
															out.print( String.valueOf(catalog.getText("descriptor.label.validate")) );
															out.print("</td><td>\r\n");

															DoValidateTopLevelDescriptorAction  action6 = new DoValidateTopLevelDescriptorAction(bean2);
															out.print("\r\n        ");

															// ---- BUTTON:button() ----

															if (button_tag == null)
																button_tag = new ButtonTag();
															button_tag.setPageContext(pageContext);
															button_tag.setParent(dialog_tag_1);
															tag2 = button_tag;
															button_tag.setLabelId(StringUtils.valueOf("Validate"));
															button_tag.setAction(action6);
															if (button_tag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
																throw new JspTagException("Since tag class " + "weblogic.management.console.tags.form.ButtonTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
															if (button_tag.doEndTag() == Tag.SKIP_PAGE) {
																tag2 = null;
																_releaseTags(button_tag);
																return;
															}
															tag2 = button_tag.getParent();
															button_tag.release();

															out.print("\r\n</td>\r\n</tr>\r\n</table>\r\n</form>\r\n\r\n    ");
														} while (dialog_tag_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
													} finally {
														// restore the writer that was active before the body was buffered
														if (_int_5 == BodyTag.EVAL_BODY_BUFFERED)
															out = pageContext.popBody();
													}
												}
												// doEndTag runs after the finally block has popped
												// the buffered body, so the dialog ends with out
												// back at the outer writer.
												if (dialog_tag_1.doEndTag() == Tag.SKIP_PAGE) {
													tag2 = null;
													_releaseTags(dialog_tag_1);
													return;
												}
												tag2 = dialog_tag_1.getParent();
												dialog_tag_1.release();

												out.print("        \r\n  ");
											} while (dialog_tag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
										} finally {
											// restore the writer that was active before the body was buffered
											if (_int_4 == BodyTag.EVAL_BODY_BUFFERED)
												out = pageContext.popBody();
										}
									}
									// For example, if the outer dialog's doAfterBody returned
									// EVAL_BODY_AGAIN twice and then SKIP_BODY, the inner dialog
									// and both buttons would have been rendered three times before
									// this end check.
									if (dialog_tag.doEndTag() == Tag.SKIP_PAGE) {
										tag2 = null;
										_releaseTags(dialog_tag);
										return;
									}
									tag2 = dialog_tag.getParent();
									dialog_tag.release();

									out.print("\r\n  ");
								} while (page_tag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
							}

							if (page_tag.doEndTag() == Tag.SKIP_PAGE) {
								tag2 = null;
								_releaseTags(page_tag);
								return;
							}
							tag2 = page_tag.getParent();
							page_tag.release();

							out.print("\r\n\r\n");
						} while (bean_tag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
					}
					if (bean_tag.doEndTag() == Tag.SKIP_PAGE) {
						tag2 = null;
						_releaseTags(bean_tag);
						return;
					}
					tag2 = bean_tag.getParent();
					bean_tag.release();
					WebDescriptorMBean bean2a = (WebDescriptorMBean) pageContext.findAttribute("bean");

					out.print("\r\n");
				} while (action_tag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
			}
			if (action_tag.doEndTag() == Tag.SKIP_PAGE) {
				tag2 = null;
				_releaseTags(action_tag);
				return;
			}
			tag2 = action_tag.getParent();
			action_tag.release();
			MBeanDialogAction action2b = (MBeanDialogAction) pageContext.findAttribute("action");
			out.print("\r\n\r\n\r\n\r\n\r\n");

		} catch (Throwable t) {
			// Pops any BodyContent still pushed by a buffered dialog until out is the base writer
			// again, so the error page writes to the real response.
			while ((out != null) && (out != _origOut))
				out = pageContext.popBody();

			// Releases the innermost live tag and every ancestor; when no tag has started yet,
			// tag2 is null and nothing is released.
			_releaseTags(tag2);
			((PageContextImpl)pageContext).handlePageException(t);
		}


	} //end of _jspService();

	/**
	 * Walks up the parent chain from the given tag, releasing each handler in turn; a null
	 * argument does nothing.
	 */
	private static void _releaseTags(Tag tag) {
	    while (tag != null) {
	    	Tag t = tag;
	    	// The parent is read before release because release may clear the handler's parent
	    	// link.
	    	tag = tag.getParent();
	    	try {
	    	    // An exception from one release is swallowed so the remaining ancestors are still
	    	    // released.
	    	    t.release();
	    	} catch (Exception e) {}
	    }
	}

	/**
	 * Static variant for callers that hold a StaleChecker but no servlet instance; it uses the
	 * same path, time and strings as _isStale.
	 */
	public static boolean _staticIsStale(StaleChecker stc) {
		/*
                  *   Determine if the JSP source has been modified after the given
                  *   date, indicating that the JSP needs to be regenerated.
                  */

		long cutoff = 0;
		long mainLastModified;

		mainLastModified = 1077838326531L;

		if (stc.isResourceStale("/war/WebDescriptor.jsp", mainLastModified, "7.0.5.0", "America/Los_Angeles") )
	    		return true;

		return false;
	}
	static Class classForName(String className){
		try {
		    // Loads the named class through Class.forName, which initializes it on first load.
		    return Class.forName(className);
		}
        catch (ClassNotFoundException cnfe) {
            // Rethrows as an Error that keeps the message, so the call site in the page body need
            // not handle a checked exception.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
	}
}
// end of file
