/*
 * Renders a table of web application component runtime beans. An ActionTag is given the id
 * "action" and the ListMBeansAction class name, and the action is then looked up from the page
 * context by that id. Its getBeans result feeds a DeclareBeanSetTag typed to
 * WebAppComponentRuntimeMBean, inside which a PageTag wraps a TableTag holding nine ColumnTags,
 * each naming one bean attribute. Every tag goes through the same order of calls: set page context
 * and parent, set attributes, doStartTag, loop the body while doAfterBody asks, then doEndTag and
 * release. A SKIP_PAGE end result returns early, and any throwable unwinds the open tags before
 * error handling.
 */
package weblogic.management.console.webapp._domain;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __webappcomponentruntimetable extends JspBase implements StaleIndicator
{
	/**
	 * Casts the servlet context to StaleChecker and returns true only when isResourceStale reports
	 * the page resource changed against the recorded stamp.
	 */
	public boolean _isStale()
	{
		ServletContext application = getServletConfig().getServletContext();
		final StaleChecker checker = (StaleChecker)application;
		Object out_ = null;
		long LastModified_ = 0;
		if((checker.isResourceStale( "/domain/WebAppComponentRuntimeTable.jsp", 1077838323218L, "7.0.5.0", "America/Los_Angeles")))
		{
			return true;
		}

		return false;
	}


	/**
	 * Handles one request by driving the tag tree below in a fixed nesting order. Any throwable,
	 * including a failed cast or a null action, ends in the catch block, which releases whatever
	 * tags are still open.
	 */
	public void _jspService(HttpServletRequest request,
				HttpServletResponse response)
				throws java.io.IOException, ServletException
	{
		ServletContext application = getServletConfig().getServletContext();
		// Always points at the innermost open tag. Each tag open sets it, and each normal close
		// restores the parent, so the catch block releases exactly the open chain.
		Tag _activeTag = null;
		int _tagCount;
		int _jspx_begintag0;
		int _jspx_begintag1;
		int _jspx_begintag2;
		int _jspx_begintag3;
		int _jspx_begintag4;
		ActionTag actionTag0 = null;
		DeclareBeanSetTag declareBeanSetTag0 = null;
		TableTag tableTag0 = null;
		PageTag pageTag0 = null;
		ColumnTag columnTag0 = null;
		// One instance serves eight of the nine columns. Each use resets its page context, parent
		// and attribute before starting, then releases it after doEndTag.
		ColumnTag columnTag1 = null;
		final String _errorPage = "/common/error.jsp";
		__webappcomponentruntimetable _activeJsp = this;
		final javax.servlet.jsp.JspFactory _factory = javax.servlet.jsp.JspFactory.getDefaultFactory();
		// The arguments request session participation, an 8192-byte buffer and autoflush, with
		// /common/error.jsp passed as the error page.
		final javax.servlet.jsp.PageContext pageContext = _factory.getPageContext(this, request, response, _errorPage
, true, 8192, true);
		JspWriter out = pageContext.getOut();
		// Remembered so the catch block can pop any pushed body writers back to this writer.
		final JspWriter _originalOut = out;
		HttpSession session = request.getSession(true);

		try
		{
			out.print("\r\n\r\n\r\n");

			// Stays null until the action tag has started and the attribute named "action" can be
			// looked up.
			ListMBeansAction action = null;

			if(actionTag0 == null)
			{
				actionTag0 = new ActionTag();
			}

			actionTag0.setPageContext(pageContext);
			actionTag0.setParent(null);
			_activeTag = actionTag0;
			// The id is the name the action is later found under, and the class attribute is the
			// ListMBeansAction type name the following casts expect.
			actionTag0.setId(StringUtils.valueOf("action"));
			actionTag0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
			_jspx_begintag0 = actionTag0.doStartTag();

			// Only BodyTag implementations may ask for buffered bodies, so this result is rejected
			// before any body output is written.
			if(_jspx_begintag0 == BodyTag.EVAL_BODY_BUFFERED)
			{
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}

			// findAttribute searches the page, request, session and application scopes in turn and
			// returns null if the name is absent. A value of another type makes the cast throw
			// into the catch block.
			action = (ListMBeansAction)pageContext.findAttribute("action");
			if(_jspx_begintag0 != Tag.SKIP_BODY)
			{
				do
				{
					// Looked up again on each pass of the action tag body, so every pass sees what
					// is currently stored under "action".
					action = (ListMBeansAction)pageContext.findAttribute("action");
					out.print("\r\n ");

					if(declareBeanSetTag0 == null)
					{
						declareBeanSetTag0 = new DeclareBeanSetTag();
					}

					declareBeanSetTag0.setPageContext(pageContext);
					declareBeanSetTag0.setParent(actionTag0);
					_activeTag = declareBeanSetTag0;
					// Passes the action's beans to the bean-set tag before it starts. A null
					// action makes this call throw, and the catch block handles it.
					declareBeanSetTag0.setBeans(action.getBeans());
					// Names the bean interface the set is declared as, so the columns below read
					// attributes of WebAppComponentRuntimeMBean objects.
					declareBeanSetTag0.setClass(StringUtils.valueOf("weblogic.management.runtime.WebAppComponentRuntimeMBean"));
					_jspx_begintag1 = declareBeanSetTag0.doStartTag();

					if(_jspx_begintag1 == BodyTag.EVAL_BODY_BUFFERED)
					{
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					if(_jspx_begintag1 != Tag.SKIP_BODY)
					{
						do
						{
							out.print("\r\n  ");

							if(pageTag0 == null)
							{
								pageTag0 = new PageTag();
							}

							// The page tag is parented to the bean-set tag, making it an ancestor
							// of the table and columns for release and lookup.
							pageTag0.setPageContext(pageContext);
							pageTag0.setParent(declareBeanSetTag0);
							_activeTag = pageTag0;
							_jspx_begintag2 = pageTag0.doStartTag();

							if(_jspx_begintag2 == BodyTag.EVAL_BODY_BUFFERED)
							{
								throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							if(_jspx_begintag2 != Tag.SKIP_BODY)
							{
								do
								{
									out.print("\r\n    ");

									if(tableTag0 == null)
									{
										tableTag0 = new TableTag();
									}

									tableTag0.setPageContext(pageContext);
									tableTag0.setParent(pageTag0);
									_activeTag = tableTag0;
									// The table tag holds the column tags; its body runs once and
									// repeats while doAfterBody returns EVAL_BODY_BUFFERED (2, the
									// same as IterationTag.EVAL_BODY_AGAIN).
									_jspx_begintag3 = tableTag0.doStartTag();

									if(_jspx_begintag3 == BodyTag.EVAL_BODY_BUFFERED)
									{
										throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									}
									if(_jspx_begintag3 != Tag.SKIP_BODY)
									{
										do
										{
											out.print("\r\n      ");

											if(columnTag0 == null)
											{
												columnTag0 = new ColumnTag();
											}

											columnTag0.setPageContext(pageContext);
											columnTag0.setParent(tableTag0);
											_activeTag = columnTag0;
											// This is the only column given an explicit label id,
											// looked up under WebAppComponentRuntime.label.Server.
											// The other eight set only an attribute.
											columnTag0.setAttribute(StringUtils.valueOf("Server$Parent"));
											columnTag0.setLabelId(StringUtils.valueOf("WebAppComponentRuntime.label.Server"));
											_jspx_begintag4 = columnTag0.doStartTag();

											if(_jspx_begintag4 == BodyTag.EVAL_BODY_BUFFERED)
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											// SKIP_PAGE from a column ends the whole request. The
											// column and all its ancestors are released, and the
											// method returns without writing the rest of the page.
											if(columnTag0.doEndTag() == Tag.SKIP_PAGE)
											{
												_activeTag = null;

												_releaseTags(columnTag0);

												return;
											}
											// Restoring the parent before release means a later
											// failure will not release this column again through
											// the catch block.
											_activeTag = columnTag0.getParent();
											columnTag0.release();

											out.print("\r\n      ");

											// columnTag1 is created here on its first use. The
											// later columns find it non-null and reuse the same
											// instance.
											if(columnTag1 == null)
											{
												columnTag1 = new ColumnTag();
											}

											columnTag1.setPageContext(pageContext);
											columnTag1.setParent(tableTag0);
											_activeTag = columnTag1;
											columnTag1.setAttribute(StringUtils.valueOf("Server$Parent.Machine"));
											_jspx_begintag4 = columnTag1.doStartTag();

											if(_jspx_begintag4 == BodyTag.EVAL_BODY_BUFFERED)
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if(columnTag1.doEndTag() == Tag.SKIP_PAGE)
											{
												_activeTag = null;

												_releaseTags(columnTag1);

												return;
											}
											_activeTag = columnTag1.getParent();
											columnTag1.release();

											out.print("\r\n      ");

											// Same reused column instance, now bound to the
											// ComponentName attribute. All eight of its uses
											// follow this sequence, differing only in the
											// attribute string.
											if(columnTag1 == null)
											{
												columnTag1 = new ColumnTag();
											}

											columnTag1.setPageContext(pageContext);
											columnTag1.setParent(tableTag0);
											_activeTag = columnTag1;
											columnTag1.setAttribute(StringUtils.valueOf("ComponentName"));
											_jspx_begintag4 = columnTag1.doStartTag();

											if(_jspx_begintag4 == BodyTag.EVAL_BODY_BUFFERED)
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if(columnTag1.doEndTag() == Tag.SKIP_PAGE)
											{
												_activeTag = null;

												_releaseTags(columnTag1);

												return;
											}
											_activeTag = columnTag1.getParent();
											columnTag1.release();

											out.print("\r\n      ");

											if(columnTag1 == null)
											{
												columnTag1 = new ColumnTag();
											}

											columnTag1.setPageContext(pageContext);
											columnTag1.setParent(tableTag0);
											_activeTag = columnTag1;
											// The context root column follows the same reuse
											// pattern and is started and ended immediately, with
											// no body.
											columnTag1.setAttribute(StringUtils.valueOf("ContextRoot"));
											_jspx_begintag4 = columnTag1.doStartTag();

											if(_jspx_begintag4 == BodyTag.EVAL_BODY_BUFFERED)
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if(columnTag1.doEndTag() == Tag.SKIP_PAGE)
											{
												_activeTag = null;

												_releaseTags(columnTag1);

												return;
											}
											_activeTag = columnTag1.getParent();
											columnTag1.release();

											out.print("\r\n      ");

											if(columnTag1 == null)
											{
												columnTag1 = new ColumnTag();
											}

											columnTag1.setPageContext(pageContext);
											columnTag1.setParent(tableTag0);
											_activeTag = columnTag1;
											// The source info column uses the same instance as the
											// previous columns.
											columnTag1.setAttribute(StringUtils.valueOf("SourceInfo"));
											_jspx_begintag4 = columnTag1.doStartTag();

											if(_jspx_begintag4 == BodyTag.EVAL_BODY_BUFFERED)
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if(columnTag1.doEndTag() == Tag.SKIP_PAGE)
											{
												_activeTag = null;

												_releaseTags(columnTag1);

												return;
											}
											_activeTag = columnTag1.getParent();
											columnTag1.release();

											out.print("\r\n      ");

											if(columnTag1 == null)
											{
												columnTag1 = new ColumnTag();
											}

											columnTag1.setPageContext(pageContext);
											columnTag1.setParent(tableTag0);
											_activeTag = columnTag1;
											// The servlets column uses the same instance again.
											columnTag1.setAttribute(StringUtils.valueOf("Servlets"));
											_jspx_begintag4 = columnTag1.doStartTag();

											if(_jspx_begintag4 == BodyTag.EVAL_BODY_BUFFERED)
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if(columnTag1.doEndTag() == Tag.SKIP_PAGE)
											{
												_activeTag = null;

												_releaseTags(columnTag1);

												return;
											}
											_activeTag = columnTag1.getParent();
											columnTag1.release();

											out.print("\r\n      ");

											if(columnTag1 == null)
											{
												columnTag1 = new ColumnTag();
											}

											columnTag1.setPageContext(pageContext);
											columnTag1.setParent(tableTag0);
											_activeTag = columnTag1;
											// This column and the next two read session counters
											// from each bean. Each is a separate start/end pair on
											// the same reused instance.
											columnTag1.setAttribute(StringUtils.valueOf("OpenSessionsCurrentCount"));
											_jspx_begintag4 = columnTag1.doStartTag();

											if(_jspx_begintag4 == BodyTag.EVAL_BODY_BUFFERED)
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if(columnTag1.doEndTag() == Tag.SKIP_PAGE)
											{
												_activeTag = null;

												_releaseTags(columnTag1);

												return;
											}
											_activeTag = columnTag1.getParent();
											columnTag1.release();

											out.print("\r\n      ");

											if(columnTag1 == null)
											{
												columnTag1 = new ColumnTag();
											}

											columnTag1.setPageContext(pageContext);
											columnTag1.setParent(tableTag0);
											_activeTag = columnTag1;
											columnTag1.setAttribute(StringUtils.valueOf("OpenSessionsHighCount"));
											_jspx_begintag4 = columnTag1.doStartTag();

											if(_jspx_begintag4 == BodyTag.EVAL_BODY_BUFFERED)
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if(columnTag1.doEndTag() == Tag.SKIP_PAGE)
											{
												_activeTag = null;

												_releaseTags(columnTag1);

												return;
											}
											_activeTag = columnTag1.getParent();
											columnTag1.release();

											out.print("\r\n      ");

											if(columnTag1 == null)
											{
												columnTag1 = new ColumnTag();
											}

											columnTag1.setPageContext(pageContext);
											columnTag1.setParent(tableTag0);
											_activeTag = columnTag1;
											// The final column; after its release, the table body
											// loop asks doAfterBody whether to write the columns
											// again.
											columnTag1.setAttribute(StringUtils.valueOf("SessionsOpenedTotalCount"));
											_jspx_begintag4 = columnTag1.doStartTag();

											if(_jspx_begintag4 == BodyTag.EVAL_BODY_BUFFERED)
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}
											if(columnTag1.doEndTag() == Tag.SKIP_PAGE)
											{
												_activeTag = null;

												_releaseTags(columnTag1);

												return;
											}
											_activeTag = columnTag1.getParent();
											columnTag1.release();

											out.print("\r\n    ");
										}while(tableTag0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
									}
									// A normal end result returns control to the page tag body.
									// SKIP_PAGE releases the table and every ancestor up to the
									// action tag.
									if(tableTag0.doEndTag() == Tag.SKIP_PAGE)
									{
										_activeTag = null;

										_releaseTags(tableTag0);

										return;
									}
									_activeTag = tableTag0.getParent();
									tableTag0.release();

									out.print("\r\n  ");
								}while(pageTag0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
							}
							// The page tag closes the same way as the others. Its parent, the
							// bean-set tag, becomes the active tag again.
							if(pageTag0.doEndTag() == Tag.SKIP_PAGE)
							{
								_activeTag = null;

								_releaseTags(pageTag0);

								return;
							}
							_activeTag = pageTag0.getParent();
							pageTag0.release();

							out.print("\r\n ");
						}while(declareBeanSetTag0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
					}
					// Closing the bean-set tag returns to the action tag body. That loop re-reads
					// "action" on each pass before building the bean set again.
					if(declareBeanSetTag0.doEndTag() == Tag.SKIP_PAGE)
					{
						_activeTag = null;

						_releaseTags(declareBeanSetTag0);

						return;
					}
					_activeTag = declareBeanSetTag0.getParent();
					declareBeanSetTag0.release();

					out.print("\r\n");
				}while(actionTag0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
			}
			// The action tag is the root, so after its normal close _activeTag becomes null and
			// the catch block has nothing left to release.
			if(actionTag0.doEndTag() == Tag.SKIP_PAGE)
			{
				_activeTag = null;

				_releaseTags(actionTag0);

				return;
			}
			_activeTag = actionTag0.getParent();
			actionTag0.release();

			// Read once more after the action tag closes, picking up whatever the tag left under
			// "action".
			action = (ListMBeansAction)pageContext.findAttribute("action");
			out.print("\r\n");
		}

		catch(Throwable t)
		{
		  // Rewind the out stream to the outer-most body content before
		  // handling the error.
		  while ((out != null) && (out != _originalOut)) {
		    // popBody returns the enclosing writer each time, so the loop stops when the original
		    // writer is reached.
		    out = pageContext.popBody();
		  }
		  // Release any tags on the tag stack.
		  _releaseTags(_activeTag);
  		  ((PageContextImpl)pageContext).handlePageException(t);
		}
	}

	/**
	 * Releases the given tag and each ancestor in turn, fetching the parent before each release. A
	 * failing release is ignored so the rest of the chain is still released. Null input does
	 * nothing.
	 */
	private static void _releaseTags(Tag tag)
	{
		while (tag != null)
		{
			Tag releasedTag = tag;

			tag = tag.getParent();

			try
			{
				releasedTag.release();
			}
			catch(Exception e)
			{
				// Ignore release failures
			}
		}
	}


	/**
	 * Performs the same check as _isStale without needing an instance: the caller supplies the
	 * checker directly.
	 */
	public static boolean _staticIsStale(final StaleChecker checker)
	{
		Object out_ = null;
		long LastModified_ = 0;
		if((checker.isResourceStale( "/domain/WebAppComponentRuntimeTable.jsp", 1077838323218L, "7.0.5.0", "America/Los_Angeles")))
		{
			return true;
		}

		return false;
	}

}
