/*
 * Renders the console form for creating a domain. An action tag builds a CreateDomainAction stored
 * as "action", and inside its body a DoCreateDomainAction is made with the same repository; its
 * URL becomes the target of a POST form. A page tag titled from the Domain.title.create key wraps
 * the form, which holds text-tag labels for name and location, two text inputs, and a submit
 * button labelled from the catalog. Tags follow a start, body, end and release order, with
 * __parent tracking the innermost open tag for release on failure; the staleness methods check
 * /domain/CreateDomain.jsp.
 */
package weblogic.management.console.webapp._domain;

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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.CreateDomainAction;
import weblogic.management.console.actions.mbean.DoCreateDomainAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __createdomain extends JspBase implements StaleIndicator {
	/**
	 * Passed as the last-modified argument to isResourceStale, together with the version and
	 * encoding strings below.
	 */
	private static final long _output_jsp_lastModified = 1077838320953L;

	private static final String _output_jsp_version = "7.0.5.0";

	private static final String _output_jsp_encoding = "America/Los_Angeles";

	/**
	 * The cast throws ClassCastException if the servlet context is not a StaleChecker; otherwise
	 * the checker's answer is returned as is.
	 */
	public boolean _isStale() {
		ServletContext application = getServletConfig().getServletContext();
		StaleChecker checker = (StaleChecker) application;
		String f;
		long lastModified;
		boolean dependencyModified = false;
		if (checker.isResourceStale("/domain/CreateDomain.jsp", _output_jsp_lastModified, _output_jsp_version,
				_output_jsp_encoding)) {
			dependencyModified = true;
		}
		if (dependencyModified) {
			return true;
		}
		return false;
	}

	/**
	 * Tag variables start null, so each request builds its own instances; the text tag instance is
	 * then reused for both labels because it is never reset to null.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException,
			ServletException {
		final ServletContext application = getServletConfig().getServletContext();
		Tag __parent = null;
		int __oldIndex0 = 0;
		int __oldIndex1 = 0;
		int __oldIndex2 = 0;
		ActionTag __action0 = null;
		TextTag __text0 = null;
		PageTag __page0 = null;
		__createdomain page = this;
		// Arguments in JspFactory.getPageContext order: error page /common/error.jsp, session
		// needed, 8192-byte buffer, auto-flush on.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		JspWriter out = pageContext.getOut();
		JspWriter __currentOut = out;
		HttpSession session = request.getSession(true);
		try {
			out.print("\r\n\r\n\r\n\r\n\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n");
			out.print("\r\n\r\n");
			CreateDomainAction action = null;
			if (__action0 == null)
				__action0 = new ActionTag();
			__action0.setPageContext(pageContext);
			__action0.setParent(null);
			__parent = __action0;
			__action0.setId(StringUtils.valueOf("action"));
			__action0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.CreateDomainAction"));
			int EVAL_BODY = __action0.doStartTag();
			// Rejected because no BodyContent is ever pushed for these tags; every doStartTag
			// below is guarded the same way.
			if (EVAL_BODY == BodyTag.EVAL_BODY_BUFFERED) {
				throw new JspTagException(
						"Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}
			// Null if the action tag stored nothing under "action"; the getRepository call below
			// would then throw NullPointerException and reach the error page.
			action = (CreateDomainAction) pageContext.findAttribute("action");
			if (EVAL_BODY != Tag.SKIP_BODY) {
				do {
					action = (CreateDomainAction) pageContext.findAttribute("action");
					out.print("\r\n\r\n");
					// A new object on each pass of the action body, given only the repository and
					// kept in no scope; here it serves just to build the form's URL.
					DoCreateDomainAction __insert0action = new DoCreateDomainAction();
					__insert0action.setRepository(action.getRepository());
					out.print("\r\n  ");
					if (__page0 == null)
						__page0 = new PageTag();
					__page0.setPageContext(pageContext);
					__page0.setParent(__action0);
					__parent = __page0;
					// The title is given as a message key, not as literal text.
					__page0.setTitleId(StringUtils.valueOf("Domain.title.create"));
					EVAL_BODY = __page0.doStartTag();
					if (EVAL_BODY == BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException(
								"Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					if (EVAL_BODY != Tag.SKIP_BODY) {
						do {
							out.print("\r\n    <form action='");
							// The form's target is whatever URL Helpers.url builds for the
							// DoCreateDomainAction made above.
							out.print(String.valueOf(Helpers.url(pageContext).getUrl(__insert0action)));
							out.print("' method='POST'>\r\n      <table border=\"0\" cellspacing=\"0\" cellpadding=\"5\" width=\"100\">\r\n        <tr>\r\n          <td align=\"right\" valign=\"top\">\r\n            ");
							// Same setup as every tag here: page context, parent set to the page
							// tag, then attributes, with __parent moved to this tag first.
							if (__text0 == null)
								__text0 = new TextTag();
							__text0.setPageContext(pageContext);
							__text0.setParent(__page0);
							__parent = __text0;
							__text0.setTextId(StringUtils.valueOf("Domain.label.Name"));
							__text0.setStyle(StringUtils.valueOf("fieldlabel"));
							if (__text0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
								throw new JspTagException(
										"Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							// SKIP_PAGE stops output at once after releasing this tag, the page
							// tag and the action tag.
							if (__text0.doEndTag() == Tag.SKIP_PAGE) {
								__parent = null;
								_releaseTags(__text0);
								return;
							}
							// The parent is read before release and made current again, so a later
							// error releases only the tags still open.
							__parent = __text0.getParent();
							__text0.release();
							out.print(":\r\n          </td>\r\n          <td colspan=\"2\" align=\"left\" valign=\"middle\">\r\n            <input name='");
							// Written as literal field names, so they set the request parameter
							// names the POST sends.
							out.print(String.valueOf("name"));
							out.print("' type='text' width='20'> <br>\r\n          </td>\r\n        </tr>\r\n        <tr>\r\n          <td align=\"right\" valign=\"top\">\r\n            ");
							if (__text0 == null)
								__text0 = new TextTag();
							__text0.setPageContext(pageContext);
							__text0.setParent(__page0);
							__parent = __text0;
							__text0.setTextId(StringUtils.valueOf("Domain.label.Location"));
							__text0.setStyle(StringUtils.valueOf("fieldlabel"));
							if (__text0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
								throw new JspTagException(
										"Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							if (__text0.doEndTag() == Tag.SKIP_PAGE) {
								__parent = null;
								_releaseTags(__text0);
								return;
							}
							__parent = __text0.getParent();
							__text0.release();
							out.print(":\r\n          </td>\r\n          <td colspan=\"2\" align=\"left\" valign=\"middle\">\r\n            <input name='");
							out.print(String.valueOf("location"));
							out.print("' type='text' width='20'> <br>\r\n          </td>\r\n        </tr>\r\n      </table>\r\n      <input type='submit' value='");
							// The button label comes from the message catalog for this page
							// context under the button.create key.
							out.print(String.valueOf(Helpers.catalog(pageContext).getText("button.create")));
							out.print("' />\r\n    </form>\r\n  ");
						} while (__page0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
					}
					// Same SKIP_PAGE exit, releasing the page tag and the action tag.
					if (__page0.doEndTag() == Tag.SKIP_PAGE) {
						__parent = null;
						_releaseTags(__page0);
						return;
					}
					__parent = __page0.getParent();
					__page0.release();
					out.print("\r\n");
				} while (__action0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
			}
			// The action tag has a null parent, so after it closes __parent is null and a later
			// error releases nothing.
			if (__action0.doEndTag() == Tag.SKIP_PAGE) {
				__parent = null;
				_releaseTags(__action0);
				return;
			}
			__parent = __action0.getParent();
			__action0.release();
			action = (CreateDomainAction) pageContext.findAttribute("action");
			out.print("\r\n");
		} catch (Throwable e) {
			// Pops writers pushed through pageContext.pushBody so error output goes to the writer
			// the page started with.
			while (out != null && out != __currentOut) {
				out = pageContext.popBody();
			}
			// Releases the open tag chain, then hands the throwable to the page context set up
			// with /common/error.jsp as its error page.
			_releaseTags(__parent);
			((PageContextImpl) pageContext).handlePageException(e);
		}
	}

	/**
	 * Releases a tag and each ancestor in turn, reading the parent before release and swallowing
	 * any exception from release so the walk goes on to the top.
	 */
	private static void _releaseTags(Tag t) {
		while (t != null) {
			Tag tmp = t;
			t = t.getParent();
			try {
				tmp.release();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Same test as _isStale, with the checker passed in, so it needs no servlet instance.
	 */
	public static boolean _staticIsStale(StaleChecker _checker) {
		String f;
		long lastModified;
		boolean dependencyModified = false;
		if (_checker.isResourceStale("/domain/CreateDomain.jsp", _output_jsp_lastModified, _output_jsp_version,
				_output_jsp_encoding)) {
			dependencyModified = true;
		}
		if (dependencyModified) {
			return true;
		}
		return false;
	}
}
