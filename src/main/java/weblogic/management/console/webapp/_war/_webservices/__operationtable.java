/*
 * Serves the console page that lists web-service operations by running a fixed tree of console
 * tags against one page context and writing fixed line breaks between their output. An ActionTag
 * publishes a ListMBeansAction under the name "action", and the beans it returns feed a
 * DeclareBeanSetTag typed to OperationMBean. Inside that, a PageTag holds a header-links tag with
 * a create link, then a table of five named columns. Tags are started, their bodies looped while
 * doAfterBody asks again, then ended and released, while lastOpened tracks the innermost open tag
 * so the failure path can release it and its ancestors. Two staleness checks let the container
 * tell whether the page source has changed.
 */
package weblogic.management.console.webapp._war._webservices;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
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

/**
 * Declares no fields: every tag handler, the writer and the page context are locals of one
 * _jspService call, so concurrent requests never share a tag instance.
 */
public final  class __operationtable extends JspBase implements StaleIndicator {

/**
 * Called on an instance; it reaches the staleness checker through the servlet context, which must
 * implement StaleChecker or the cast throws ClassCastException.
 */
public boolean _isStale() {
	StaleChecker servletContext = (StaleChecker) getServletConfig().getServletContext();

	// True means the recorded source resource no longer matches what the container holds, so the
	// page should be reloaded; the arguments are compared by the checker, not here.
	if (servletContext.isResourceStale("/war/webservices/OperationTable.jsp",
			1077838327703l, "7.0.5.0", "America/Los_Angeles")) {
		return true;
	}

	return false;
}

/**
 * Renders one request; any Throwable thrown inside the try ends in the catch block, which hands it
 * to the page's error handling instead of propagating it.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
throws IOException, ServletException
{
    getServletConfig().getServletContext();
    // Always points at the innermost tag that has been started but not yet released, or null once
    // the tree is closed or a SKIP_PAGE return has already released it.
    Tag lastOpened = null;


//Tags used on this page
	ActionTag actionTag = null;
	DeclareBeanSetTag declareBeanSetTag = null;
	HeaderLinksTag headerLinksTag = null;
	CreateLinkTag createLinkTag = null;
	TableTag tableTag = null;
	PageTag pageTag = null;
	ColumnTag columnTag = null;

    // Error page "/common/error.jsp", session needed, an 8192-byte output buffer and auto-flush
    // on; the catch block relies on this error page when forwarding failures.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
        this, request, response, "/common/error.jsp", true, 8192, true);

    JspWriter out = pageContext.getOut();
    // Kept so the catch block can tell whether pushed body writers are still on the stack.
    JspWriter originalJspWriter = out;

    // Creates the session if absent, because the page context was requested with session support.
    request.getSession(true);

    try 
    {

        out.print("\r\n\r\n\r\n");

		if (actionTag == null) {
			actionTag = new weblogic.management.console.tags.deprecated.ActionTag();
		}

		actionTag.setPageContext(pageContext);
		actionTag.setParent(null);
		lastOpened = actionTag;
		// The id makes ActionTag publish its action object under "action", the name later looked
		// up with findAttribute.
		actionTag.setId(StringUtils.valueOf("action"));
		actionTag.setClass(StringUtils
				.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));

		int ret = actionTag.doStartTag();
		// These handlers are driven as plain or iteration tags, so a buffered-body request cannot
		// be honoured and is turned into a JspTagException, which the catch block routes to the
		// error page.
		if (ret == BodyTag.EVAL_BODY_BUFFERED)
			throw new JspTagException(
					"Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

		ListMBeansAction action_0 = (ListMBeansAction) pageContext.findAttribute("action");

		// SKIP_BODY jumps straight to doEndTag; otherwise the body runs at least once and repeats
		// while doAfterBody returns EVAL_BODY_AGAIN.
		if (ret != Tag.SKIP_BODY) {
			do {
				// findAttribute searches page, request, session and application scopes in order;
				// if nothing is stored as "action", the getBeans call below throws
				// NullPointerException and the request goes to error handling.
				ListMBeansAction action_1 = (ListMBeansAction) pageContext.findAttribute("action");
				out.print("\r\n");

				if (declareBeanSetTag == null) {
					declareBeanSetTag = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
				}

				declareBeanSetTag.setPageContext(pageContext);
				// Each handler's parent is the tag that encloses it, forming the chain that
				// _releaseTags walks on failure or early exit.
				declareBeanSetTag.setParent(actionTag);
				lastOpened = declareBeanSetTag;
				declareBeanSetTag.setBeans(action_1.getBeans());
				declareBeanSetTag.setClass(StringUtils
						.valueOf("weblogic.management.descriptors.webservice.OperationMBean"));

				int ret_0 = declareBeanSetTag.doStartTag();
				if (ret_0 == BodyTag.EVAL_BODY_BUFFERED)
					throw new JspTagException(
							"Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

				if (ret_0 != Tag.SKIP_BODY) {
					do {
						out.print("\r\n");

						if (pageTag == null) {
							pageTag = new weblogic.management.console.tags.deprecated.PageTag();
						}

						pageTag.setPageContext(pageContext);
						pageTag.setParent(declareBeanSetTag);
						lastOpened = pageTag;

						int ret_1 = pageTag.doStartTag();
						if (ret_1 == BodyTag.EVAL_BODY_BUFFERED)
							throw new JspTagException(
									"Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

						if (ret_1 != Tag.SKIP_BODY) {
							do {

								if (headerLinksTag == null) {
									headerLinksTag = new weblogic.management.console.tags.HeaderLinksTag();
								}

								headerLinksTag.setPageContext(pageContext);
								headerLinksTag.setParent(pageTag);
								lastOpened = headerLinksTag;

								int ret_2 = headerLinksTag.doStartTag();
								if (ret_2 == BodyTag.EVAL_BODY_BUFFERED)
									throw new JspTagException(
											"Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

								if (ret_2 != Tag.SKIP_BODY) {
									do {

										if (createLinkTag == null) {
											createLinkTag = new weblogic.management.console.tags.deprecated.CreateLinkTag();
										}

										createLinkTag.setPageContext(pageContext);
										createLinkTag.setParent(headerLinksTag);
										lastOpened = createLinkTag;

										int ret_3 = createLinkTag.doStartTag();
										if (ret_3 == BodyTag.EVAL_BODY_BUFFERED)
											throw new JspTagException(
													"Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

										// SKIP_PAGE from any end tag stops the whole page: the tag
										// and all its ancestors are released and nothing after it
										// is written.
										if (createLinkTag.doEndTag() == Tag.SKIP_PAGE) {
											lastOpened = null;
											_releaseTags(createLinkTag);
											return;
										} else {
											// On a normal end the innermost open tag becomes the
											// parent again before this handler is released,
											// keeping lastOpened correct for the catch block.
											lastOpened = createLinkTag.getParent();
											createLinkTag.release();
										}
									} while (headerLinksTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								}

								if (headerLinksTag.doEndTag() == Tag.SKIP_PAGE) {
									lastOpened = null;
									_releaseTags(headerLinksTag);
									return;
								} else {
									lastOpened = headerLinksTag.getParent();
									headerLinksTag.release();
								}
								out.print("\r\n  ");

								if (tableTag == null) {
									tableTag = new weblogic.management.console.tags.table.TableTag();
								}

								tableTag.setPageContext(pageContext);
								// The table is a sibling of the header links, so its parent is
								// pageTag rather than headerLinksTag.
								tableTag.setParent(pageTag);
								lastOpened = tableTag;

								int ret_4 = tableTag.doStartTag();
								if (ret_4 == BodyTag.EVAL_BODY_BUFFERED)
									throw new JspTagException(
											"Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

								if (ret_4 != Tag.SKIP_BODY) {
									do {
										out.print("\r\n    ");

										// One ColumnTag instance is reused for all five columns;
										// before each use it is given the page context, its parent
										// and a new attribute name, then released after its end
										// tag.
										if (columnTag == null) {
											columnTag = new weblogic.management.console.tags.table.ColumnTag();
										}

										columnTag.setPageContext(pageContext);
										columnTag.setParent(tableTag);
										lastOpened = columnTag;
										// Names the OperationMBean property shown in this column;
										// the other columns use ComponentName, Method,
										// HandlerChainName and InvocationStyle, in that order.
										columnTag.setAttribute(StringUtils
												.valueOf("OperationName"));

										int ret_5 = columnTag.doStartTag();
										if (ret_5 == BodyTag.EVAL_BODY_BUFFERED)
											throw new JspTagException(
													"Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

										if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
											lastOpened = null;
											_releaseTags(columnTag);
											return;
										} else {
											lastOpened = columnTag.getParent();
											columnTag.release();
										}
										out.print("  \r\n    ");

										if (columnTag == null) {
											columnTag = new weblogic.management.console.tags.table.ColumnTag();
										}

										columnTag.setPageContext(pageContext);
										columnTag.setParent(tableTag);
										lastOpened = columnTag;
										columnTag.setAttribute(StringUtils
												.valueOf("ComponentName"));

										int ret_6 = columnTag.doStartTag();
										if (ret_6 == BodyTag.EVAL_BODY_BUFFERED)
											throw new JspTagException(
													"Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

										if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
											lastOpened = null;
											_releaseTags(columnTag);
											return;
										} else {
											lastOpened = columnTag.getParent();
											columnTag.release();
										}
										out.print("\r\n    ");

										if (columnTag == null) {
											columnTag = new weblogic.management.console.tags.table.ColumnTag();
										}

										columnTag.setPageContext(pageContext);
										columnTag.setParent(tableTag);
										lastOpened = columnTag;
										columnTag.setAttribute(StringUtils
												.valueOf("Method"));

										int ret_7 = columnTag.doStartTag();
										if (ret_7 == BodyTag.EVAL_BODY_BUFFERED)
											throw new JspTagException(
													"Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

										if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
											lastOpened = null;
											_releaseTags(columnTag);
											return;
										} else {
											lastOpened = columnTag.getParent();
											columnTag.release();
										}
										out.print("\r\n    ");

										if (columnTag == null) {
											columnTag = new weblogic.management.console.tags.table.ColumnTag();
										}

										columnTag.setPageContext(pageContext);
										columnTag.setParent(tableTag);
										lastOpened = columnTag;
										columnTag.setAttribute(StringUtils
												.valueOf("HandlerChainName"));

										int ret_8 = columnTag.doStartTag();
										if (ret_8 == BodyTag.EVAL_BODY_BUFFERED)
											throw new JspTagException(
													"Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

										if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
											lastOpened = null;
											_releaseTags(columnTag);
											return;
										} else {
											lastOpened = columnTag.getParent();
											columnTag.release();
										}

										out.print("\r\n    ");

										if (columnTag == null) {
											columnTag = new weblogic.management.console.tags.table.ColumnTag();
										}

										columnTag.setPageContext(pageContext);
										columnTag.setParent(tableTag);
										lastOpened = columnTag;
										columnTag.setAttribute(StringUtils
												.valueOf("InvocationStyle"));

										int ret_9 = columnTag.doStartTag();
										if (ret_9 == BodyTag.EVAL_BODY_BUFFERED)
											throw new JspTagException(
													"Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

										if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
											lastOpened = null;
											_releaseTags(columnTag);
											return;
										} else {
											lastOpened = columnTag.getParent();
											columnTag.release();
										}
										// Writing happens on the current writer, so if the table
										// repeats its body the five columns are written again in
										// the same order.
										out.print("\r\n  ");
									} while (tableTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
								}

								// Ending the table returns control to the page body; if pageTag
								// asks for another pass, the header links and table are rebuilt
								// from the start.
								if (tableTag.doEndTag() == Tag.SKIP_PAGE) {
									lastOpened = null;
									_releaseTags(tableTag);
									return;
								} else {
									lastOpened = tableTag.getParent();
									tableTag.release();
								}

								out.print("\r\n");
							} while (pageTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
						}

						if (pageTag.doEndTag() == Tag.SKIP_PAGE) {
							lastOpened = null;
							_releaseTags(pageTag);
							return;
						} else {
							lastOpened = pageTag.getParent();
							pageTag.release();
						}
						out.print("\r\n\r\n");
					} while (declareBeanSetTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
				}

				// The bean-set tag closes only after every repetition of its body, including all
				// page passes, has finished.
				if (declareBeanSetTag.doEndTag() == Tag.SKIP_PAGE) {
					lastOpened = null;
					_releaseTags(declareBeanSetTag);
					return;
				} else {
					lastOpened = declareBeanSetTag.getParent();
					declareBeanSetTag.release();
				}
				out.print("\r\n");
			} while (actionTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
		}

		// Closes the outermost tag; its parent is null, so lastOpened becomes null and a later
		// failure releases nothing.
		if (actionTag.doEndTag() == Tag.SKIP_PAGE) {
			lastOpened = null;
			_releaseTags(actionTag);
			return;
		} else {
			lastOpened = actionTag.getParent();
			actionTag.release();
		}

		ListMBeansAction action_1 = (ListMBeansAction) pageContext.findAttribute("action");
        out.print("\r\n");
    }

    catch (Throwable th)
    {

	// Restore the original JspWriter if pushed bodies were left open when the exception occurred.
	while (out != null && out != originalJspWriter) {
		// popBody returns the enclosing writer, so the loop unwinds one level at a time until the
		// writer obtained at the start is current again.
		out = pageContext.popBody();
	}

	// Release the tag that was left open (if any) together with all of its parents,
	// since they would be left in a bad state otherwise.
	_releaseTags(lastOpened);

	// Now for the request part, send to error page if it hasn't happened already
	((PageContextImpl) pageContext).handlePageException(th);
    }
}

// Releases the given tag and all of its parents, ignoring failures.
private static void _releaseTags(Tag tag) {
	// For example, a failure inside a column leaves lastOpened at columnTag, and the loop releases
	// columnTag, tableTag, pageTag, declareBeanSetTag and actionTag before reaching null.
	while (tag != null) {
		Tag current = tag;
		// The parent is read before release because release may reset the handler's state,
		// including its parent link.
		tag = tag.getParent();
		try {
			// An exception from one release is swallowed so the remaining ancestors are still
			// released.
			current.release();
		} catch (Exception e) {
		}
	}
}

/**
 * Performs the same staleness test as _isStale but with a checker supplied by the caller, so it
 * works without a page instance or servlet config.
 */
public static boolean _staticIsStale(StaleChecker servletContext) {

	// The resource path and recorded values must match those in _isStale, or the two checks could
	// disagree about the same page.
	if (servletContext.isResourceStale("/war/webservices/OperationTable.jsp",
			1077838327703l, "7.0.5.0", "America/Los_Angeles")) {
		return true;
	}

	return false;
}

}
