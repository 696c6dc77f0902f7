/*
 * Renders a page that lists application configuration beans in a table, driving a set of custom
 * tags through the standard JSP tag lifecycle. In _jspService the tags nest as action, then bean
 * set, then page, and the page holds a header-links block with one link and a table with five
 * columns. The bean list flows from the action object, stored in the page context under "action",
 * into the bean-set tag. __parentTag always points at the innermost open tag, so an exception or a
 * SKIP_PAGE result can hand the open chain to _releaseTags. _isStale and _staticIsStale make the
 * same staleness check on the page's source resource.
 */
package weblogic.management.console.webapp._domain;

public final class __applicationtable
    extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator
{

    //
    // STALE SUPPORT
    //
    public boolean _isStale()
    {

		// The servlet context is cast to a stale checker, so a container whose context does not
		// implement that interface makes this throw ClassCastException instead of returning false.
		weblogic.servlet.jsp.StaleChecker _check =
			(weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
	    java.lang.Object _page_dependencies = null;
    	long _lastModified = 0L;

		// The page counts as stale only when the checker reports the resource path as changed
		// against the recorded stamp, version string and time zone passed here. Otherwise the
		// method falls through to false.
		if (_check.isResourceStale("/domain/ApplicationTable.jsp" , 1077838320734L, "7.0.5.0", "America/Los_Angeles"))
			return(true);

        return(false);
    }

    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException
    {
		javax.servlet.ServletConfig config = getServletConfig();
		javax.servlet.ServletContext application = config.getServletContext();
		javax.servlet.jsp.tagext.Tag    __parentTag = null;
		  int __eval;
		  int __oldMultiThreadedPage;
		  int __oldIsThreadSafe;
		  int __oldBufferSize;
		weblogic.management.console.actions.mbean.ListMBeansAction action = null;
		weblogic.management.console.tags.deprecated.ActionTag __action = null;
		weblogic.management.console.tags.deprecated.DeclareBeanSetTag __declareBeanSet = null;
		weblogic.management.console.tags.LinkTag __link = null;
		weblogic.management.console.tags.HeaderLinksTag __headerLinks = null;
		weblogic.management.console.tags.table.TableTag __table = null;
		weblogic.management.console.tags.deprecated.PageTag __page = null;
		weblogic.management.console.tags.table.ColumnTag __column = null;
		weblogic.management.console.tags.table.ColumnTag __column2 = null;
		weblogic.management.console.tags.table.ColumnTag __column3 = null;

        // The page context is created with "/common/error.jsp" as its error page, session
        // participation on, an 8192-byte buffer and autoflush on. Its writer is kept as
        // _originalOut so the catch block can unwind any body writers pushed on top of it.
        javax.servlet.jsp.PageContext  pageContext =
        	 javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        javax.servlet.jsp.JspWriter _originalOut = pageContext.getOut();
        javax.servlet.jsp.JspWriter out = _originalOut;
        javax.servlet.http.HttpSession session = request.getSession(true);


		// Every tag step below runs inside this try, so an exception thrown by a tag handler or by
		// a getter lands in the single catch block at the end.
		try {

			out.print("\r\n\r\n\r\n");

			out.print("\r\n\r\n");

			// Each tag follows the same order: set the page context, set the parent, point
			// __parentTag at it, set attributes, call doStartTag, loop the body while doAfterBody
			// returns EVAL_BODY_AGAIN, then call doEndTag. Setting the parent before the tag
			// starts lets it reach its enclosing tag, and moving __parentTag first keeps cleanup
			// correct if a setter throws.
			if (__action == null) {
					__action = new weblogic.management.console.tags.deprecated.ActionTag();
			}__action.setPageContext(pageContext);
			__action.setParent(null);
			__parentTag = __action;
			java.lang.Object __java_lang_Object_0 = null;
			__java_lang_Object_0 = "action";
			// Registers "action" as the id under which the action object is later found in the
			// page context, and names the action class for the tag to use.
			__action.setId(weblogic.utils.StringUtils.valueOf(__java_lang_Object_0));

			java.lang.Object __java_lang_Object_1 = null;
			__java_lang_Object_1 = "weblogic.management.console.actions.mbean.ListMBeansAction";
			__action.setClass(weblogic.utils.StringUtils.valueOf(__java_lang_Object_1));

			// These tags are handled as plain Tag, not BodyTag, so a buffered-body result is
			// rejected with JspTagException. That exception goes to the catch block and the error
			// page.
			__eval = __action.doStartTag();
			if (__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
				throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			// The local variable is refreshed from the page context after doStartTag, on each body
			// pass and after doEndTag. That way it always reflects whatever is currently stored
			// under "action" at that point.
			action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
			if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				do {

					action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
					out.print("\r\n\r\n ");

					if (__declareBeanSet == null) {
							__declareBeanSet = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
					}__declareBeanSet.setPageContext(pageContext);
					__declareBeanSet.setParent(__action);
					__parentTag = __declareBeanSet;
					// The beans come from the action found under "action". If no attribute is
					// stored under that name, this call throws NullPointerException, which the
					// catch block routes to the error page.
					__declareBeanSet.setBeans(action.getBeans());

					java.lang.Object __java_lang_Object_3 = null;
					__java_lang_Object_3 = "weblogic.management.configuration.ApplicationMBean";
					__declareBeanSet.setClass(weblogic.utils.StringUtils.valueOf(__java_lang_Object_3));

					__eval = __declareBeanSet.doStartTag();
					if (__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
						throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
						do {

							out.print("\r\n  ");

							// The page tag takes the bean-set tag as its parent. Both the
							// header-links tag and the table tag hang off the page tag as
							// siblings.
							if (__page == null) {
									__page = new weblogic.management.console.tags.deprecated.PageTag();
							}__page.setPageContext(pageContext);
							__page.setParent(__declareBeanSet);
							__parentTag = __page;

							__eval = __page.doStartTag();
							if (__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
								throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
								do {

									out.print("\r\n    ");

									if (__headerLinks == null) {
											__headerLinks = new weblogic.management.console.tags.HeaderLinksTag();
									}__headerLinks.setPageContext(pageContext);
									__headerLinks.setParent(__page);
									__parentTag = __headerLinks;

									__eval = __headerLinks.doStartTag();
									if (__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
										throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
										do {

											out.print("\r\n      ");

											if (__link == null) {
													__link = new weblogic.management.console.tags.LinkTag();
											}__link.setPageContext(pageContext);
											__link.setParent(__headerLinks);
											__parentTag = __link;
											// A fresh wizard action instance is passed to the link
											// on every body pass. The text id and the parameter id
											// "Application" are separate strings given to the tag.
											__link.setAction(weblogic.management.console.actions.mbean.ConfigureAppWizardAction.newInstance());

											java.lang.Object __java_lang_Object_5 = null;
											__java_lang_Object_5 = "formatted.link.configure";
											__link.setTextId(weblogic.utils.StringUtils.valueOf(__java_lang_Object_5));

											java.lang.Object __java_lang_Object_6 = null;
											__java_lang_Object_6 = "/images/create.gif";
											__link.setIcon(weblogic.utils.StringUtils.valueOf(__java_lang_Object_6));

											java.lang.Object __java_lang_Object_7 = null;
											__java_lang_Object_7 = "Application";
											__link.setTextParamId(weblogic.utils.StringUtils.valueOf(__java_lang_Object_7));

											__eval = __link.doStartTag();
											if (__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
												throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											// When a tag's doEndTag returns SKIP_PAGE, the tag and
											// all its enclosing tags are released and the method
											// returns at once. No later markup or tags are
											// written.
											if (__link.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
												__parentTag = null;
												_releaseTags(__link);
												return;
											}
											// Once a tag finishes normally, __parentTag moves back
											// to its parent and only this tag is released. Its
											// ancestors are still open and are released when they
											// end.
											__parentTag = __link.getParent();
											__link.release();

											out.print("\r\n    ");
										} while (__headerLinks.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
									}
									if (__headerLinks.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
										__parentTag = null;
										_releaseTags(__headerLinks);
										return;
									}
									__parentTag = __headerLinks.getParent();
									__headerLinks.release();

									out.print("\r\n    ");

									// The table is a second child of the page tag. It is given the
									// name "domain_ApplicationTable" and the same bean class as
									// the bean-set declaration.
									if (__table == null) {
											__table = new weblogic.management.console.tags.table.TableTag();
									}__table.setPageContext(pageContext);
									__table.setParent(__page);
									__parentTag = __table;
									java.lang.Object __java_lang_Object_8 = null;
									__java_lang_Object_8 = "domain_ApplicationTable";
									__table.setName(weblogic.utils.StringUtils.valueOf(__java_lang_Object_8));

									java.lang.Object __java_lang_Object_9 = null;
									__java_lang_Object_9 = "weblogic.management.configuration.ApplicationMBean";
									__table.setClass(weblogic.utils.StringUtils.valueOf(__java_lang_Object_9));

									__eval = __table.doStartTag();
									if (__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
										throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
										do {

											out.print("\r\n      ");

											// Column tags have no body, so each one goes straight
											// from doStartTag to doEndTag with no doAfterBody
											// loop.
											if (__column == null) {
													__column = new weblogic.management.console.tags.table.ColumnTag();
											}__column.setPageContext(pageContext);
											__column.setParent(__table);
											__parentTag = __column;
											java.lang.Object __java_lang_Object_10 = null;
											__java_lang_Object_10 = "Name";
											__column.setAttribute(weblogic.utils.StringUtils.valueOf(__java_lang_Object_10));

											if (__column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
												throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											if (__column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
												__parentTag = null;
												_releaseTags(__column);
												return;
											}
											__parentTag = __column.getParent();
											__column.release();

											out.print("\r\n      ");

											// The same __column handler is reused for the Name,
											// Path and Components columns. Because release runs
											// after each use, the page context, parent and
											// attribute are all set again before the next start.
											if (__column == null) {
													__column = new weblogic.management.console.tags.table.ColumnTag();
											}__column.setPageContext(pageContext);
											__column.setParent(__table);
											__parentTag = __column;
											java.lang.Object __java_lang_Object_11 = null;
											__java_lang_Object_11 = "Path";
											__column.setAttribute(weblogic.utils.StringUtils.valueOf(__java_lang_Object_11));

											if (__column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
												throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											if (__column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
												__parentTag = null;
												_releaseTags(__column);
												return;
											}
											__parentTag = __column.getParent();
											__column.release();

											out.print("\r\n      ");

											if (__column2 == null) {
													__column2 = new weblogic.management.console.tags.table.ColumnTag();
											}__column2.setPageContext(pageContext);
											__column2.setParent(__table);
											__parentTag = __column2;
											// Instead of a named attribute, this column gets a
											// DeploymentOrderAttribute object. It uses its own
											// handler variable, separate from the one reused for
											// the named columns.
											__column2.setAttributeInstance(new weblogic.management.console.info.DeploymentOrderAttribute());

											if (__column2.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
												throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											if (__column2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
												__parentTag = null;
												_releaseTags(__column2);
												return;
											}
											__parentTag = __column2.getParent();
											__column2.release();

											out.print("\r\n      ");

											if (__column == null) {
													__column = new weblogic.management.console.tags.table.ColumnTag();
											}__column.setPageContext(pageContext);
											__column.setParent(__table);
											__parentTag = __column;
											java.lang.Object __java_lang_Object_13 = null;
											__java_lang_Object_13 = "Components";
											__column.setAttribute(weblogic.utils.StringUtils.valueOf(__java_lang_Object_13));

											if (__column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
												throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											if (__column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
												__parentTag = null;
												_releaseTags(__column);
												return;
											}
											__parentTag = __column.getParent();
											__column.release();

											out.print("\r\n      ");

											if (__column3 == null) {
													__column3 = new weblogic.management.console.tags.table.ColumnTag();
											}__column3.setPageContext(pageContext);
											__column3.setParent(__table);
											__parentTag = __column3;
											// The last column supplies a cell printer instead of
											// an attribute. The two boolean arguments are passed
											// to MBeanToolsCellPrinter as written.
											__column3.setCellPrinter(new weblogic.management.console.tags.table.MBeanToolsCellPrinter(false, true));

											if (__column3.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
												throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											if (__column3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
												__parentTag = null;
												_releaseTags(__column3);
												return;
											}
											__parentTag = __column3.getParent();
											__column3.release();

											out.print("\r\n    ");
										} while (__table.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
									}
									// If the table's doAfterBody returns EVAL_BODY_AGAIN, all five
									// column declarations run again before the table's doEndTag is
									// reached.
									if (__table.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
										__parentTag = null;
										_releaseTags(__table);
										return;
									}
									__parentTag = __table.getParent();
									__table.release();

									out.print("\r\n  ");
								} while (__page.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
							}
							if (__page.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
								__parentTag = null;
								_releaseTags(__page);
								return;
							}
							__parentTag = __page.getParent();
							__page.release();

							out.print("\r\n ");
						} while (__declareBeanSet.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
					}
					if (__declareBeanSet.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
						__parentTag = null;
						_releaseTags(__declareBeanSet);
						return;
					}
					__parentTag = __declareBeanSet.getParent();
					__declareBeanSet.release();

					out.print("\r\n");
				} while (__action.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
			}
			if (__action.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				__parentTag = null;
				_releaseTags(__action);
				return;
			}
			__parentTag = __action.getParent();
			__action.release();
			// The action object is read once more after its tag has ended, so the variable matches
			// the page context's final value under "action".
			action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");

			out.print("\r\n\r\n");
		} catch (Throwable _ee) {

			// Writers pushed by body content are popped until the original writer is back, so the
			// error handling writes to the page's real output and not into a nested buffer.
			while ((out != null) && (out != _originalOut))
				out = pageContext.popBody();	// pop any foreign writers off the stack
			// Releases the innermost open tag and every ancestor up the parent chain. If the
			// failure came before any tag started, __parentTag is null and nothing is released.
			_releaseTags(__parentTag);
			((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(_ee);
			return;
		}



    }

    //
    // RELEASE TAG HANDLERS
    //

	private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
		// release the tag and every enclosing tag, ignoring failures
		while (t != null) {
			// The parent is read before release is called, because release may reset a tag's
			// state, including its parent link, which would stop the walk partway.
			javax.servlet.jsp.tagext.Tag current = t;
			t = t.getParent();
			try {
				// A failure while releasing one tag is swallowed so that every enclosing tag still
				// gets released. A null argument makes the loop a no-op.
				current.release();
			} catch (Exception e) {}
		}
	}


	//
	// JSP TIMESTAMP
	//
	public static boolean _staticIsStale(
		 weblogic.servlet.jsp.StaleChecker _check
	) {
		java.lang.Object _page_dependencies = null;
    	long _lastModified = 0L;

		// Same check as _isStale, but it uses a checker passed in by the caller, so no instance or
		// servlet context is needed to ask whether the page is stale.
		if (_check.isResourceStale("/domain/ApplicationTable.jsp" , 1077838320734L, "7.0.5.0", "America/Los_Angeles"))
			return(true);

		return(false);
	}


}
