/*
 * Renders a finder table page for a request by running nested custom tags in a fixed order. An
 * action tag is expected to leave a ListMBeansAction under the page attribute "action", and a
 * bean-set tag receives that action's beans. Inside a page tag, the code writes header links
 * holding a create link, then a table with columns FinderName, FinderParams, FinderQuery and
 * FindForUpdate. Each child tag's parent is its enclosing tag, and activeTag follows the innermost
 * started tag. On a SKIP_PAGE result or any throwable, that chain of tags is released from the
 * inside out. _isStale and _staticIsStale ask the container's stale checker whether
 * "/ejb/cmp11/FinderTable.jsp" must be reloaded.
 */
package weblogic.management.console.webapp._ejb._cmp11;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __findertable extends JspBase implements StaleIndicator
{
	/**
	 * Casts the servlet context to StaleChecker, so a context of another type raises
	 * ClassCastException. Returns true only when isResourceStale reports true for this path and
	 * the fixed arguments passed with it.
	 */
	public boolean _isStale()
	{
		final ServletContext application = this.getServletConfig().getServletContext();
		weblogic.servlet.jsp.StaleChecker  checker = null;
		checker = (weblogic.servlet.jsp.StaleChecker) application;
		long lastModified = 0L;
		boolean stale = false;
		if (checker.isResourceStale("/ejb/cmp11/FinderTable.jsp", 1077838323687L, "7.0.5.0", "America/Los_Angeles"))
		{
			stale = true;
		}
		return stale;
	}

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException
	{
		ServletConfig config = this.getServletConfig();
		ServletContext application = config.getServletContext();
		
		PageContext pageContext = null;
		JspWriter out = null;
		JspWriter _jspx_out = null;
		Object page = this;
		Tag activeTag = null;
		
		weblogic.management.console.tags.deprecated.ActionTag deprecatedactiontag1 = null;
		weblogic.management.console.tags.deprecated.CreateLinkTag deprecatedcreatelinktag2 = null;
		weblogic.management.console.tags.deprecated.DeclareBeanSetTag deprecateddeclarebeansettag3 = null;
		weblogic.management.console.tags.HeaderLinksTag headerlinkstag4 = null;
		weblogic.management.console.tags.table.TableTag tabletag5 = null;
		weblogic.management.console.tags.deprecated.PageTag deprecatedpagetag6 = null;
		weblogic.management.console.tags.table.ColumnTag columntag7 = null;
		
		// The arguments set "/common/error.jsp" as the error page, ask for a session, use an
		// 8192-byte output buffer and turn on autoflush.
		pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
				"/common/error.jsp", true, 8192, true);
		out = pageContext.getOut();
		// Keeps the page's original writer so the catch block can pop any pushed body writers back
		// down to it.
		_jspx_out = out;
		// Creates a session if none exists yet.
		request.getSession(true);
		
		try
		{
            out.print("\r\n\r\n\r\n");
			// The variable is null here, so a new tag is built; the same null-check pattern lets
			// inner tags be reused on later passes of an enclosing loop.
			deprecatedactiontag1 = deprecatedactiontag1 != null ? deprecatedactiontag1 : new weblogic.management.console.tags.deprecated.ActionTag();
			deprecatedactiontag1.setPageContext(pageContext);
			deprecatedactiontag1.setParent(null);
			activeTag = deprecatedactiontag1;
			deprecatedactiontag1.setId( StringUtils.valueOf("action"));
			deprecatedactiontag1.setClass( StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
			int __evalTag = deprecatedactiontag1.doStartTag();
			// None of these tag classes is a BodyTag, so a buffered-body result from any
			// doStartTag is rejected with JspTagException.
			if (__evalTag == BodyTag.EVAL_BODY_BUFFERED)
			{
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}
			ListMBeansAction action = null;
			// Read before the body and again on each pass, because the action tag's doStartTag or
			// doAfterBody may set or replace this attribute; if it is missing, action is null.
			action = (ListMBeansAction) pageContext.findAttribute("action");
			if (__evalTag != BodyTag.SKIP_BODY)
			{
				do
				{
					action = (ListMBeansAction) pageContext.findAttribute("action");
                    out.print("\r\n");
					deprecateddeclarebeansettag3 = deprecateddeclarebeansettag3 != null ? deprecateddeclarebeansettag3 : new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
					deprecateddeclarebeansettag3.setPageContext(pageContext);
					deprecateddeclarebeansettag3.setParent(deprecatedactiontag1);
					activeTag = deprecateddeclarebeansettag3;
					// A null action makes getBeans throw NullPointerException, which the catch
					// block below hands to error-page handling.
					deprecateddeclarebeansettag3.setBeans(action.getBeans());
					deprecateddeclarebeansettag3.setClass( StringUtils.valueOf("weblogic.management.descriptors.cmp11.FinderMBean"));
					int __evalTag1 = deprecateddeclarebeansettag3.doStartTag();
					if (__evalTag1 == BodyTag.EVAL_BODY_BUFFERED)
					{
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					if (__evalTag1 != BodyTag.SKIP_BODY)
					{
						do
						{
                            out.print("\r\n\r\n");
							deprecatedpagetag6 = deprecatedpagetag6 != null ? deprecatedpagetag6 : new weblogic.management.console.tags.deprecated.PageTag();
							deprecatedpagetag6.setPageContext(pageContext);
							deprecatedpagetag6.setParent(deprecateddeclarebeansettag3);
							activeTag = deprecatedpagetag6;
							int __evalTag2 = deprecatedpagetag6.doStartTag();
							if (__evalTag2 == BodyTag.EVAL_BODY_BUFFERED)
							{
								throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							if (__evalTag2 != BodyTag.SKIP_BODY)
							{
								do
								{
									headerlinkstag4 = headerlinkstag4 != null ? headerlinkstag4 : new weblogic.management.console.tags.HeaderLinksTag();
									headerlinkstag4.setPageContext(pageContext);
									headerlinkstag4.setParent(deprecatedpagetag6);
									activeTag = headerlinkstag4;
									int __evalTag3 = headerlinkstag4.doStartTag();
									if (__evalTag3 == BodyTag.EVAL_BODY_BUFFERED)
									{
										throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									}
									if (__evalTag3 != BodyTag.SKIP_BODY)
									{
										do
										{
											// The create link takes no body, so doEndTag is called
											// right after doStartTag whatever it returned, apart
											// from the buffered case.
											deprecatedcreatelinktag2 = deprecatedcreatelinktag2 != null ? deprecatedcreatelinktag2 : new weblogic.management.console.tags.deprecated.CreateLinkTag();
											deprecatedcreatelinktag2.setPageContext(pageContext);
											deprecatedcreatelinktag2.setParent(headerlinkstag4);
											activeTag = deprecatedcreatelinktag2;
											int __evalTag4 = deprecatedcreatelinktag2.doStartTag();
											if (__evalTag4 == BodyTag.EVAL_BODY_BUFFERED)
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											int __evalDoEnd = deprecatedcreatelinktag2.doEndTag();
											// SKIP_PAGE stops the whole page: this tag and every
											// ancestor up the parent chain are released, and no
											// further output is written.
											if (__evalDoEnd == Tag.SKIP_PAGE)
											{
												activeTag = null;
												_releaseTags(deprecatedcreatelinktag2);
												return;
											}
											// activeTag moves back to the parent before release,
											// so a throwable raised later releases from the
											// enclosing tag rather than from a tag already
											// released.
											activeTag = deprecatedcreatelinktag2.getParent();
											deprecatedcreatelinktag2.release();
										} while (headerlinkstag4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
									}
									int __doEndTag = headerlinkstag4.doEndTag();
									if (__doEndTag == Tag.SKIP_PAGE)
									{
										activeTag = null;
										_releaseTags(headerlinkstag4);
										return;
									}
									activeTag = headerlinkstag4.getParent();
									headerlinkstag4.release();
                                    out.print("\r\n  ");
									// The table is a sibling of the header links, and both take
									// the page tag as parent.
									tabletag5 = tabletag5 != null ? tabletag5 : new weblogic.management.console.tags.table.TableTag();
									tabletag5.setPageContext(pageContext);
									tabletag5.setParent(deprecatedpagetag6);
									activeTag = tabletag5;
									int __evalTag5 = tabletag5.doStartTag();
									if (__evalTag5 == BodyTag.EVAL_BODY_BUFFERED)
									{
										throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									}
									if (__evalTag5 != BodyTag.SKIP_BODY)
									{
										do
										{
                                            out.print("\r\n    ");
											// One ColumnTag instance serves all four columns. Each
											// use sets the page context, parent and attribute
											// name, runs start and end, then releases before the
											// next use. FinderName is set first, then
											// FinderParams, FinderQuery and FindForUpdate.
											columntag7 = columntag7 != null ? columntag7 : new weblogic.management.console.tags.table.ColumnTag();
											columntag7.setPageContext(pageContext);
											columntag7.setParent(tabletag5);
											activeTag = columntag7;
											columntag7.setAttribute( StringUtils.valueOf("FinderName"));
											int __evalTag6 = columntag7.doStartTag();
											if (__evalTag6 == BodyTag.EVAL_BODY_BUFFERED)
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											int __evalDoEnd1 = columntag7.doEndTag();
											if (__evalDoEnd1 == Tag.SKIP_PAGE)
											{
												activeTag = null;
												_releaseTags(columntag7);
												return;
											}
											activeTag = columntag7.getParent();
											columntag7.release();
                                            out.print("  \r\n    ");
											columntag7 = columntag7 != null ? columntag7 : new weblogic.management.console.tags.table.ColumnTag();
											columntag7.setPageContext(pageContext);
											columntag7.setParent(tabletag5);
											activeTag = columntag7;
											columntag7.setAttribute( StringUtils.valueOf("FinderParams"));
											int __evalTag7 = columntag7.doStartTag();
											if (__evalTag7 == BodyTag.EVAL_BODY_BUFFERED)
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											int __evalDoEnd2 = columntag7.doEndTag();
											if (__evalDoEnd2 == Tag.SKIP_PAGE)
											{
												activeTag = null;
												_releaseTags(columntag7);
												return;
											}
											activeTag = columntag7.getParent();
											columntag7.release();
                                            out.print("\r\n    ");
											columntag7 = columntag7 != null ? columntag7 : new weblogic.management.console.tags.table.ColumnTag();
											columntag7.setPageContext(pageContext);
											columntag7.setParent(tabletag5);
											activeTag = columntag7;
											columntag7.setAttribute( StringUtils.valueOf("FinderQuery"));
											int __evalTag8 = columntag7.doStartTag();
											if (__evalTag8 == BodyTag.EVAL_BODY_BUFFERED)
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											int __evalDoEnd3 = columntag7.doEndTag();
											if (__evalDoEnd3 == Tag.SKIP_PAGE)
											{
												activeTag = null;
												_releaseTags(columntag7);
												return;
											}
											activeTag = columntag7.getParent();
											columntag7.release();
                                            out.print("\r\n    ");
											columntag7 = columntag7 != null ? columntag7 : new weblogic.management.console.tags.table.ColumnTag();
											columntag7.setPageContext(pageContext);
											columntag7.setParent(tabletag5);
											activeTag = columntag7;
											columntag7.setAttribute( StringUtils.valueOf("FindForUpdate"));
											int __evalTag9 = columntag7.doStartTag();
											if (__evalTag9 == BodyTag.EVAL_BODY_BUFFERED)
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											int __evalDoEnd4 = columntag7.doEndTag();
											if (__evalDoEnd4 == Tag.SKIP_PAGE)
											{
												activeTag = null;
												_releaseTags(columntag7);
												return;
											}
											activeTag = columntag7.getParent();
											columntag7.release();
                                            // The four columns are written again on every pass
                                            // that the table's doAfterBody asks for; two
                                            // EVAL_BODY_AGAIN results give three passes, or twelve
                                            // column tags.
                                            out.print("\r\n  ");
										} while (tabletag5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
									}
									// The table's end tag runs once, after its body passes are
									// finished.
									int __doEnd = tabletag5.doEndTag();
									if (__doEnd == Tag.SKIP_PAGE)
									{
										activeTag = null;
										_releaseTags(tabletag5);
										return;
									}
									activeTag = tabletag5.getParent();
									tabletag5.release();
                                    out.print("\r\n");
								} while (deprecatedpagetag6.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
							}
							// The page tag's end runs after header links and table have finished,
							// and a SKIP_PAGE here releases the page, bean-set and action tags.
							int __doEnd1 = deprecatedpagetag6.doEndTag();
							if (__doEnd1 == Tag.SKIP_PAGE)
							{
								activeTag = null;
								_releaseTags(deprecatedpagetag6);
								return;
							}
							activeTag = deprecatedpagetag6.getParent();
							deprecatedpagetag6.release();
                            out.print("\r\n ");
						} while (deprecateddeclarebeansettag3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
					}
					int __doEnd2 = deprecateddeclarebeansettag3.doEndTag();
					if (__doEnd2 == Tag.SKIP_PAGE)
					{
						activeTag = null;
						_releaseTags(deprecateddeclarebeansettag3);
						return;
					}
					activeTag = deprecateddeclarebeansettag3.getParent();
					deprecateddeclarebeansettag3.release();
					out.print("\r\n");
				} while (deprecatedactiontag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
			}
			int __doEnd3 = deprecatedactiontag1.doEndTag();
			if (__doEnd3 == Tag.SKIP_PAGE)
			{
				activeTag = null;
				_releaseTags(deprecatedactiontag1);
				return;
			}
			activeTag = deprecatedactiontag1.getParent();
			deprecatedactiontag1.release();
			// Re-read after the action tag ends, since doEndTag may change the attribute.
			action = (ListMBeansAction) pageContext.findAttribute("action");
            out.print("\r\n");
		}
		catch (Throwable t)
		{
			//special handling for popBody on errorPage...
			while (out != null && out != _jspx_out) out = pageContext.popBody();
			// Releases from the innermost tag active when the throwable arose up through its
			// parents. The page context then handles the throwable using the error page set when
			// it was created.
			_releaseTags(activeTag);
			((PageContextImpl) pageContext).handlePageException(t);
		}
	}
	
	/**
	 * Walks from t up the parent chain, releasing each tag. The parent is read before release in
	 * case release clears it. An exception from one release is ignored so the rest are still
	 * released, and a null t does nothing.
	 */
	private static void _releaseTags(Tag t)
	{
		while (t != null)
		{
			Tag tag = t;
			t = t.getParent();
			try
			{
				tag.release();
			}
			catch (Exception e)
			{
			}
		}
	}
	
	/**
	 * Makes the same check as _isStale but takes the checker directly, so it needs no servlet
	 * config and can run without an instance.
	 */
	public static boolean _staticIsStale(StaleChecker application)
	{
		weblogic.servlet.jsp.StaleChecker  checker = null;
		checker = application;
		long lastModified = 0L;
		boolean stale = false;
		if (checker.isResourceStale("/ejb/cmp11/FinderTable.jsp", 1077838323687L, "7.0.5.0", "America/Los_Angeles"))
		{
			stale = true;
		}
		return stale;
	}
}
