/*
 * Renders the console page that lists servlet mappings. It runs a ListMBeansAction through an
 * action tag and declares that action's beans as a set of ServletMappingMBean. Inside a page tag
 * it writes header links with a create link, then a table with Servlet and URLPattern columns.
 * Control descends a fixed nesting of tag handlers, and each handler follows the classic tag life
 * cycle: set context and parent, doStartTag, a body loop driven by doAfterBody, doEndTag, then
 * release. A shared local `tag` tracks the innermost open handler, so an early SKIP_PAGE return or
 * a thrown error can release that handler and its ancestors through _releaseTags.
 */
package weblogic.management.console.webapp._war._webapp;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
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

/**
 * Servlet for the ServletMappingTable.jsp resource; StaleIndicator lets the container ask whether
 * that resource has changed.
 */
public final class __servletmappingtable extends JspBase implements StaleIndicator
{

	public __servletmappingtable()
	{
    }

	/**
	 * Casts the servlet context to StaleChecker, so a context that does not implement it throws
	 * ClassCastException; it returns exactly what isResourceStale reports for the fixed JSP path
	 * and the constants passed with it.
	 */
	public boolean _isStale()
	{
		StaleChecker stalechecker = (StaleChecker)getServletConfig().getServletContext();
		if(stalechecker.isResourceStale("/war/webapp/ServletMappingTable.jsp", 1077838327093L, "7.0.5.0", "America/Los_Angeles"))
			return true;
		else
			return false;
	}

	/**
	 * Walks the tag tree in document order and writes literal whitespace between tags; every
	 * handler is created once per request and reused after release.
	 */
	public void _jspService(HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse)
		throws IOException, ServletException
	{
		getServletConfig().getServletContext();
                PageContext pagecontext = null;
                JspWriter jspwriter = null;
                JspWriter jspwriter1 = null;
                Tag tag = null;
				weblogic.management.console.tags.deprecated.ActionTag actiontag = null;
				CreateLinkTag createlinktag = null;
				weblogic.management.console.tags.deprecated.DeclareBeanSetTag declarebeansettag = null;
				HeaderLinksTag headerlinkstag = null;
				TableTag tabletag = null;
				PageTag pagetag = null;
				ColumnTag columntag = null;
                __servletmappingtable hjsp1 = this;
                // Requests a session-enabled page context with /common/error.jsp as the error
                // page, an 8192-byte buffer and autoflush on.
                pagecontext = JspFactory.getDefaultFactory().getPageContext(this, httpservletrequest, httpservletresponse, "/common/error.jsp", true, 8192, true);
                // jspwriter1 keeps the outermost writer so the catch block can unwind any nested
                // body writers back to it.
                jspwriter1 = jspwriter = pagecontext.getOut();
                // Passing true creates a session when the request has none.
                httpservletrequest.getSession(true);
                try
                {
					jspwriter.print("\r\n\r\n\r\n");
					Object obj1 = null;
					if(actiontag == null)
						actiontag = new ActionTag();
					actiontag.setPageContext(pagecontext);
					actiontag.setParent(null);
					// `tag` always names the most recently started handler; early returns and the
					// catch block release from here upward.
					tag = actiontag;
					// The id "action" is the page attribute name under which the action object is
					// later found.
					actiontag.setId(StringUtils.valueOf("action"));
					actiontag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
					int actionStart = actiontag.doStartTag();
					// Per the JSP Tag constants, 2 is EVAL_BODY_BUFFERED, which only BodyTag
					// handlers may return, 0 is SKIP_BODY, and any other start value runs the
					// body.
					if(actionStart == 2)
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					ListMBeansAction listmbeansaction = (ListMBeansAction)pagecontext.findAttribute("action");
					if(actionStart != 0)
					{
						do
						{
							// Re-read inside the body on each pass; if no "action" attribute
							// exists, getBeans below throws NullPointerException, which the catch
							// block turns into an error page.
							ListMBeansAction listmbeansaction1 = (ListMBeansAction)pagecontext.findAttribute("action");
							jspwriter.print("\r\n");
							if(declarebeansettag == null)
								declarebeansettag = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
							declarebeansettag.setPageContext(pagecontext);
							declarebeansettag.setParent(actiontag);
							tag = declarebeansettag;
							// The beans come from the action, so the set is only as complete as
							// the list ListMBeansAction produced.
							declarebeansettag.setBeans(listmbeansaction1.getBeans());
							declarebeansettag.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.ServletMappingMBean"));
							int beanSetStart = declarebeansettag.doStartTag();
							if(beanSetStart == 2)
								throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							if(beanSetStart != 0)
							{
								do
								{
									jspwriter.print("\r\n");
									if(pagetag == null)
										pagetag = new PageTag();
									pagetag.setPageContext(pagecontext);
									pagetag.setParent(declarebeansettag);
									tag = pagetag;
									int pageStart = pagetag.doStartTag();
									if(pageStart == 2)
										throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									if(pageStart != 0)
									{
										do
										{
											if(headerlinkstag == null)
												headerlinkstag = new HeaderLinksTag();
											headerlinkstag.setPageContext(pagecontext);
											headerlinkstag.setParent(pagetag);
											tag = headerlinkstag;
											int headerLinksStart = headerlinkstag.doStartTag();
											if(headerLinksStart == 2)
												throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											if(headerLinksStart != 0)
											{
												do
												{
													if(createlinktag == null)
														createlinktag = new CreateLinkTag();
													createlinktag.setPageContext(pagecontext);
													createlinktag.setParent(headerlinkstag);
													tag = createlinktag;
													int createLinkStart = createlinktag.doStartTag();
													if(createLinkStart == 2)
														throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
													// A doEndTag result of 5 is SKIP_PAGE: the handler
													// chain is released and the rest of the page is not
													// written.
													if(createlinktag.doEndTag() == 5)
													{
														tag = null;
														_releaseTags(createlinktag);
														return;
													}
													// After a child finishes, `tag` steps back to its
													// parent so a later failure releases the still-open
													// ancestors and not the finished child.
													tag = createlinktag.getParent();
													createlinktag.release();
												} while(headerlinkstag.doAfterBody() == 2);
											}
											if(headerlinkstag.doEndTag() == 5)
											{
												tag = null;
												_releaseTags(headerlinkstag);
												return;
											}
											tag = headerlinkstag.getParent();
											headerlinkstag.release();
											// The header-link block finishes before the table
											// starts, so on the page the links sit above the
											// table.
											jspwriter.print("\r\n  ");
											if(tabletag == null)
												tabletag = new TableTag();
											tabletag.setPageContext(pagecontext);
											tabletag.setParent(pagetag);
											tag = tabletag;
											int tableStart = tabletag.doStartTag();
											if(tableStart == 2)
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											if(tableStart != 0)
											{
												do
												{
													jspwriter.print("\r\n    ");
													if(columntag == null)
														columntag = new ColumnTag();
													columntag.setPageContext(pagecontext);
													columntag.setParent(tabletag);
													tag = columntag;
													// The same ColumnTag instance serves both columns;
													// it is released and reinitialised between them, so
													// attributes from the first column must not leak
													// into the second.
													columntag.setAttribute(StringUtils.valueOf("Servlet"));
													int servletColumnStart = columntag.doStartTag();
													if(servletColumnStart == 2)
														throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
													if(columntag.doEndTag() == 5)
													{
														tag = null;
														_releaseTags(columntag);
														return;
													}
													tag = columntag.getParent();
													columntag.release();
													jspwriter.print("  \r\n    ");
													if(columntag == null)
														columntag = new ColumnTag();
													columntag.setPageContext(pagecontext);
													columntag.setParent(tabletag);
													tag = columntag;
													// The second column reads the URLPattern attribute
													// of each bean; the order of these two blocks is the
													// order of the columns.
													columntag.setAttribute(StringUtils.valueOf("URLPattern"));
													int patternColumnStart = columntag.doStartTag();
													if(patternColumnStart == 2)
														throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
													if(columntag.doEndTag() == 5)
													{
														tag = null;
														_releaseTags(columntag);
														return;
													}
													tag = columntag.getParent();
													columntag.release();
													jspwriter.print("\r\n  ");
												} while(tabletag.doAfterBody() == 2);
											}
											if(tabletag.doEndTag() == 5)
											{
												tag = null;
												_releaseTags(tabletag);
												return;
											}
											tag = tabletag.getParent();
											tabletag.release();
											jspwriter.print("\r\n  ");
										} while(pagetag.doAfterBody() == 2);
									}
									if(pagetag.doEndTag() == 5)
									{
										tag = null;
										_releaseTags(pagetag);
										return;
									}
									tag = pagetag.getParent();
									pagetag.release();
									jspwriter.print("\r\n\r\n");
								} while(declarebeansettag.doAfterBody() == 2);
							}
							if(declarebeansettag.doEndTag() == 5)
							{
								tag = null;
								_releaseTags(declarebeansettag);
								return;
							}
							tag = declarebeansettag.getParent();
							declarebeansettag.release();
							jspwriter.print("\r\n");
						} while(actiontag.doAfterBody() == 2);
					}
					// ActionTag ends last because every other handler is nested inside it; its end
					// result can still skip the page.
					if(actiontag.doEndTag() == 5)
					{
						tag = null;
						_releaseTags(actiontag);
						return;
					}
					tag = actiontag.getParent();
					actiontag.release();
					// Looked up again after the action tag has ended.
					listmbeansaction = (ListMBeansAction)pagecontext.findAttribute("action");
					jspwriter.print("\r\n");
                } catch(Throwable throwable)
                {
                    // Pops body writers pushed by nested tags until the original page writer is
                    // current again, so the error output goes to the real response writer.
                    for(; jspwriter != null && jspwriter != jspwriter1; jspwriter = pagecontext.popBody());
					// Releases the handler that was open when the failure happened, together with
					// every handler above it.
					_releaseTags(tag);
					((PageContextImpl)pagecontext).handlePageException(throwable);
                }
        }

        // Releases the given tag and all of its ancestors, ignoring failures.
        private static void _releaseTags(Tag tag)
        {
            while(tag != null)
            {
                Tag tag1 = tag;
                // The parent is read before release, because release may reset the handler's
                // state, parent included.
                tag = tag.getParent();
                try
                {
                    // An exception from one handler's release is swallowed so that its ancestors
                    // are still released.
                    tag1.release();
                }
                catch(Exception _ex) { }
            }
        }

		/**
		 * Same check as _isStale, but static and given the checker directly, so the container can
		 * test staleness without a servlet instance.
		 */
		public static boolean _staticIsStale(StaleChecker stalechecker)
		{
			if(stalechecker.isResourceStale("/war/webapp/ServletMappingTable.jsp", 1077838327093L, "7.0.5.0", "America/Los_Angeles"))
				return true;
			else
				return false;
		}
}
