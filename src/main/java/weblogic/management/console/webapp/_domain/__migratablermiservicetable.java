/*
 * Renders a console page that lists MigratableRMIServiceMBean beans in a table with Name and
 * Classname columns. _jspService nests its tags in a fixed order. An ActionTag exposes a
 * ListMBeansAction as the "action" attribute, and a DeclareBeanSetTag takes that action's beans.
 * Inside a PageTag, a HeaderLinksTag holding a CreateLinkTag comes first, then a TableTag holding
 * two ColumnTags. Each tag gets its page context and parent before doStartTag, and the getParent
 * chain is walked back when tags end, release or fail. _isStale and _staticIsStale report whether
 * /domain/MigratableRMIServiceTable.jsp has changed.
 */
package weblogic.management.console.webapp._domain;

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
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __migratablermiservicetable extends JspBase implements
		StaleIndicator {
	/**
	 * Casts the servlet context to StaleChecker, so a context that does not implement that
	 * interface fails with ClassCastException; the actual check is left to the static method.
	 */
	public boolean _isStale() {
		final StaleChecker checker = (StaleChecker) getServletConfig()
				.getServletContext();
		return _staticIsStale(checker);
	}

	/**
	 * Writes literal text between tag calls in one pass; every exit either finishes normally,
	 * returns early on SKIP_PAGE, or goes through the catch block.
	 */
	public void _jspService(HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException {
		final ServletConfig config = getServletConfig();
		final ServletContext application = config.getServletContext();
		Tag _activeTag = null;
		int __jsp_tag_starteval;
		ActionTag _jsp__tag0 = null;
		CreateLinkTag _jsp__tag1 = null;
		DeclareBeanSetTag _jsp__tag2 = null;
		HeaderLinksTag _jsp__tag3 = null;
		TableTag _jsp__tag4 = null;
		PageTag _jsp__tag5 = null;
		ColumnTag _jsp__tag6 = null;
		final JspBase _jsp_page = this;
		PageContext pageContext;
		// Sets "/common/error.jsp" as error page, requires a session, and uses an 8192-byte buffer
		// with auto-flush; out below comes from this context, so it must exist before any output.
		pageContext = JspFactory.getDefaultFactory().getPageContext(this,
				request, response, "/common/error.jsp", true, 8192, true);

		JspWriter out = pageContext.getOut();
		final JspWriter _jsp_out = out;
		// getSession(true) creates a session when the request has none, in line with the session
		// flag passed to getPageContext.
		final HttpSession session = request.getSession(true);

		try {
			out
					.print("\r\n"
							+ "\r\n"
							+ "\r\n"
							+ "");
			// Stays null until the ActionTag starts, then is re-read from the page context after
			// each tag step so it reflects what the tag stored under "action".
			ListMBeansAction action = null;
			{
				// tag instances are reused across loop iterations once created
				if (_jsp__tag0 == null)
					_jsp__tag0 = new ActionTag();
				_jsp__tag0.setPageContext(pageContext);
				_jsp__tag0.setParent(null);
				_activeTag = _jsp__tag0;
				// The id must match the name later passed to findAttribute, so changing one means
				// changing the other.
				_jsp__tag0.setId(StringUtils
						.valueOf("action"));
				_jsp__tag0
						.setClass(StringUtils
								.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
				__jsp_tag_starteval = _jsp__tag0.doStartTag();
				// 2 is BodyTag.EVAL_BODY_BUFFERED, which a plain Tag may not return, so it is
				// rejected; 0 is SKIP_BODY, and any other nonzero value runs the body. The same
				// check repeats for every tag below.
				if (__jsp_tag_starteval == 2)
					throw new JspTagException(
							"Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				action = (ListMBeansAction) pageContext
						.findAttribute("action");
				if (__jsp_tag_starteval != 0) {
					// The body repeats while doAfterBody returns 2 (EVAL_BODY_AGAIN); any other
					// value, such as SKIP_BODY, ends the loop.
					do {
						action = (ListMBeansAction) pageContext
								.findAttribute("action");
						out.print("\r\n"
								+ " ");
						{
							if (_jsp__tag2 == null)
								_jsp__tag2 = new DeclareBeanSetTag();
							_jsp__tag2.setPageContext(pageContext);
							// The parent is the ActionTag, so _releaseTags can walk from this tag
							// back to it.
							_jsp__tag2.setParent(_jsp__tag0);
							_activeTag = _jsp__tag2;
							// getBeans is called on action directly, so if no "action" attribute
							// was found this throws NullPointerException, which the catch block
							// hands to the page context.
							_jsp__tag2.setBeans(action
									.getBeans());
							_jsp__tag2
									.setClass(StringUtils
											.valueOf("weblogic.management.configuration.MigratableRMIServiceMBean"));
							__jsp_tag_starteval = _jsp__tag2
									.doStartTag();
							if (__jsp_tag_starteval == 2)
								throw new JspTagException(
										"Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							if (__jsp_tag_starteval != 0) {
								do {
									out
											.print("\r\n"
													+ "  ");
									{
										if (_jsp__tag5 == null)
											_jsp__tag5 = new PageTag();
										_jsp__tag5
												.setPageContext(pageContext);
										// PageTag's parent is the bean set tag; HeaderLinksTag and
										// TableTag both take PageTag as parent, so they are
										// siblings.
										_jsp__tag5
												.setParent(_jsp__tag2);
										_activeTag = _jsp__tag5;
										__jsp_tag_starteval = _jsp__tag5
												.doStartTag();
										if (__jsp_tag_starteval == 2)
											throw new JspTagException(
													"Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
										if (__jsp_tag_starteval != 0) {
											do {
												out
														.print("\r\n"
																+ "    ");
												{
													if (_jsp__tag3 == null)
														_jsp__tag3 = new HeaderLinksTag();
													_jsp__tag3
															.setPageContext(pageContext);
													_jsp__tag3
															.setParent(_jsp__tag5);
													_activeTag = _jsp__tag3;
													__jsp_tag_starteval = _jsp__tag3
															.doStartTag();
													if (__jsp_tag_starteval == 2)
														throw new JspTagException(
																"Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
													if (__jsp_tag_starteval != 0) {
														// No literal text sits between HeaderLinksTag and
														// the link, so each iteration emits only the
														// CreateLinkTag output.
														do {
															{
																if (_jsp__tag1 == null)
																	_jsp__tag1 = new CreateLinkTag();
																_jsp__tag1
																		.setPageContext(pageContext);
																_jsp__tag1
																		.setParent(_jsp__tag3);
																_activeTag = _jsp__tag1;
																__jsp_tag_starteval = _jsp__tag1
																		.doStartTag();
																if (__jsp_tag_starteval == 2)
																	throw new JspTagException(
																			"Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
																// CreateLinkTag has no body in the page, so doEndTag
																// follows doStartTag directly whatever the start
																// result was.
																int _jspx_eval__jsp__tag1 = _jsp__tag1
																		.doEndTag();
																// 5 is Tag.SKIP_PAGE: the rest of the page is
																// dropped. For example, SKIP_PAGE here releases
																// CreateLinkTag, HeaderLinksTag, PageTag,
																// DeclareBeanSetTag and ActionTag in that order, and
																// the method returns.
																if (_jspx_eval__jsp__tag1 == 5) {
																	_activeTag = null;
																	_releaseTags(_jsp__tag1);
																	return;
																}
																// On a normal end, the active tag moves back to the
																// parent, so a later exception releases only tags
																// that are still open.
																_activeTag = _jsp__tag1
																		.getParent();
																_jsp__tag1
																		.release();
															}
														} while (_jsp__tag3
																.doAfterBody() == 2);
													}
													int _jspx_eval__jsp__tag3 = _jsp__tag3
															.doEndTag();
													if (_jspx_eval__jsp__tag3 == 5) {
														_activeTag = null;
														_releaseTags(_jsp__tag3);
														return;
													}
													_activeTag = _jsp__tag3
															.getParent();
													_jsp__tag3
															.release();
												}
												out
														.print("\r\n"
																+ "    ");
												{
													if (_jsp__tag4 == null)
														_jsp__tag4 = new TableTag();
													_jsp__tag4
															.setPageContext(pageContext);
													_jsp__tag4
															.setParent(_jsp__tag5);
													_activeTag = _jsp__tag4;
													__jsp_tag_starteval = _jsp__tag4
															.doStartTag();
													if (__jsp_tag_starteval == 2)
														throw new JspTagException(
																"Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
													if (__jsp_tag_starteval != 0) {
														do {
															out
																	.print("\r\n"
																			+ "      ");
															{
																// The same ColumnTag instance serves both columns.
																// It is released after the Name column and then
																// given a fresh page context, parent and attribute
																// for the Classname column.
																if (_jsp__tag6 == null)
																	_jsp__tag6 = new ColumnTag();
																_jsp__tag6
																		.setPageContext(pageContext);
																_jsp__tag6
																		.setParent(_jsp__tag4);
																_activeTag = _jsp__tag6;
																// Selects the bean attribute shown in this column;
																// the second column uses "Classname".
																_jsp__tag6
																		.setAttribute(StringUtils
																				.valueOf("Name"));
																__jsp_tag_starteval = _jsp__tag6
																		.doStartTag();
																if (__jsp_tag_starteval == 2)
																	throw new JspTagException(
																			"Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
																int _jspx_eval__jsp__tag6 = _jsp__tag6
																		.doEndTag();
																if (_jspx_eval__jsp__tag6 == 5) {
																	_activeTag = null;
																	_releaseTags(_jsp__tag6);
																	return;
																}
																_activeTag = _jsp__tag6
																		.getParent();
																_jsp__tag6
																		.release();
															}
															out
																	.print("\r\n"
																			+ "      ");
															{
																if (_jsp__tag6 == null)
																	_jsp__tag6 = new ColumnTag();
																_jsp__tag6
																		.setPageContext(pageContext);
																_jsp__tag6
																		.setParent(_jsp__tag4);
																_activeTag = _jsp__tag6;
																_jsp__tag6
																		.setAttribute(StringUtils
																				.valueOf("Classname"));
																__jsp_tag_starteval = _jsp__tag6
																		.doStartTag();
																if (__jsp_tag_starteval == 2)
																	throw new JspTagException(
																			"Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
																int _jspx_eval__jsp__tag6 = _jsp__tag6
																		.doEndTag();
																if (_jspx_eval__jsp__tag6 == 5) {
																	_activeTag = null;
																	_releaseTags(_jsp__tag6);
																	return;
																}
																_activeTag = _jsp__tag6
																		.getParent();
																_jsp__tag6
																		.release();
															}
															out
																	.print("\r\n"
																			+ "    ");
														} while (_jsp__tag4
																.doAfterBody() == 2);
													}
													// Runs after the table body loop ends; SKIP_PAGE
													// here releases TableTag, PageTag, DeclareBeanSetTag
													// and ActionTag.
													int _jspx_eval__jsp__tag4 = _jsp__tag4
															.doEndTag();
													if (_jspx_eval__jsp__tag4 == 5) {
														_activeTag = null;
														_releaseTags(_jsp__tag4);
														return;
													}
													_activeTag = _jsp__tag4
															.getParent();
													_jsp__tag4
															.release();
												}
												out
														.print("\r\n"
																+ "  ");
											} while (_jsp__tag5
													.doAfterBody() == 2);
										}
										int _jspx_eval__jsp__tag5 = _jsp__tag5
												.doEndTag();
										if (_jspx_eval__jsp__tag5 == 5) {
											_activeTag = null;
											_releaseTags(_jsp__tag5);
											return;
										}
										_activeTag = _jsp__tag5
												.getParent();
										_jsp__tag5.release();
									}
									out
											.print("\r\n"
													+ " ");
								} while (_jsp__tag2
										.doAfterBody() == 2);
							}
							int _jspx_eval__jsp__tag2 = _jsp__tag2
									.doEndTag();
							if (_jspx_eval__jsp__tag2 == 5) {
								_activeTag = null;
								_releaseTags(_jsp__tag2);
								return;
							}
							_activeTag = _jsp__tag2
									.getParent();
							_jsp__tag2.release();
						}
						out
								.print("\r\n");
					} while (_jsp__tag0.doAfterBody() == 2);
				}
				// The ActionTag ends last. Its parent was set to null, so on a normal end
				// getParent leaves no active tag.
				int _jspx_eval__jsp__tag0 = _jsp__tag0.doEndTag();
				if (_jspx_eval__jsp__tag0 == 5) {
					_activeTag = null;
					_releaseTags(_jsp__tag0);
					return;
				}
				_activeTag = _jsp__tag0.getParent();
				_jsp__tag0.release();
			}
			// Reads the attribute once more after the tag closes, so action reflects whatever the
			// tag left in the page context.
			action = (ListMBeansAction) pageContext.findAttribute("action");
			out
					.print("\r\n"
							+ "");
		} catch (Throwable e) {
			// Runs only when out differs from the page's original writer; popBody then unwinds
			// body writers until the page writer is current again, so the error output goes to the
			// real response.
			if (out != null && out != _jsp_out)
				while (out != null) {
					out = pageContext.popBody();
					if (out == _jsp_out)
						break;
				}
			// _activeTag is the innermost open tag when the failure happened, so releasing from it
			// covers it and every enclosing tag before the exception is passed to
			// handlePageException.
			_releaseTags(_activeTag);
			((PageContextImpl) pageContext).handlePageException(e);
		}
	}

	/**
	 * Releases t and then each ancestor until getParent returns null. The parent is read before
	 * release, so the chain is still intact, and an exception from one release does not stop the
	 * rest.
	 */
	private static void _releaseTags(Tag t) {
		while (t != null) {
			Tag curr = t;
			t = t.getParent();
			try {
				curr.release();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Returns true only when the checker reports the resource as stale against the modification
	 * time, version string and time zone recorded in the call.
	 */
	public static boolean _staticIsStale(StaleChecker checker) {
		Object _check_00 = null;
		long _lastModified_00;
		_lastModified_00 = 0L;

		if (checker.isResourceStale("/domain/MigratableRMIServiceTable.jsp",
				1077838321437L, "7.0.5.0", "America/Los_Angeles")) {
			return true;
		}

		return false;
	}
}
