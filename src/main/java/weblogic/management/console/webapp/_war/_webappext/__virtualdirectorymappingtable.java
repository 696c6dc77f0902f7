/*
 * Renders a console table listing virtual directory mappings. A ListMBeansAction under the id
 * "action" supplies getBeans, which a DeclareBeanSetTag declares as VirtualDirectoryMappingMBean
 * beans. Inside a page, a TableTag holds two ColumnTags for the LocalPath and URLPatterns
 * attributes. _jspService drives each tag through setPageContext, setParent, doStartTag, a
 * doAfterBody loop, doEndTag and release, and _lastTag records the innermost open tag so that
 * _releaseTags can free the chain on SKIP_PAGE or an exception. Because every tag here rejects
 * buffered bodies, out is never replaced during a normal run.
 */
package weblogic.management.console.webapp._war._webappext;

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

/**
 * Servlet for the table page; StaleIndicator lets the container ask _isStale before reusing it.
 */
public final class __virtualdirectorymappingtable extends JspBase implements StaleIndicator
{


	public boolean _isStale() {

		// Requires the servlet context to implement StaleChecker; otherwise the cast fails.
		StaleChecker scc = (StaleChecker)getServletConfig().getServletContext();
		long lastModified; String encoding = null;
		lastModified = 1077838327437L; encoding = "7.0.5.0";
		if(scc.isResourceStale("/war/webappext/VirtualDirectoryMappingTable.jsp", lastModified, encoding, "America/Los_Angeles")) { return true; }
		return false;
	}

	// end of isStale method

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
		getServletConfig().getServletContext();
		Tag _lastTag = null;
		int __jspsMark = 0;

		int _begQt = 0;
		int _endQt = 0;
		int _begTerm = 0;
		int _endTerm = 0;
		ActionTag action = null;
		DeclareBeanSetTag beansTag = null;
		TableTag p_table = null;
		PageTag p = null;
		ColumnTag c = null;

		__virtualdirectorymappingtable __currentPage = this;

		JspWriter _originalOut = null;
                // Error page "/common/error.jsp", session required, 8192 buffer, autoflush on.
                PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,"/common/error.jsp", true, 8192, true);


		JspWriter out = pageContext.getOut();
		// Kept so that the catch block can compare out against it and pop back to the base writer.
		_originalOut = out;
		// Creates a session if none exists.
		request.getSession(true);

		try {
			out.print("\r\n\r\n\r\n");

			if (action == null) {
				action = new ActionTag();
			}
			action.setPageContext(pageContext);
			action.setParent(null);
			_lastTag = action;
			// begin id attribute mapping
			action.setId( StringUtils.valueOf("action") );
			// end id attribute mapping
			// begin class attribute mapping
			action.setClass( StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction") );
			// end class attribute mapping
			int _tag_result_1 = action.doStartTag();
			// An EVAL_BODY_BUFFERED result from any tag on this page ends in a JspTagException,
			// which the catch block hands to the error page.
			if (_tag_result_1 == BodyTag.EVAL_BODY_BUFFERED) {
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}

			ListMBeansAction _tag_obj_2 = (ListMBeansAction)pageContext.findAttribute("action");
			if (_tag_result_1 != Tag.SKIP_BODY) {
				do {
					// Fetched on each pass; a missing "action" attribute makes getBeans throw,
					// which goes to the catch block.
					ListMBeansAction _tag_obj_3 = (ListMBeansAction)pageContext.findAttribute("action");
					out.print("\r\n");

					if (beansTag == null) {
						beansTag = new DeclareBeanSetTag();
					}
					beansTag.setPageContext(pageContext);
					beansTag.setParent(action);
					_lastTag = beansTag;
					// begin beans attribute mapping
					beansTag.setBeans( _tag_obj_3.getBeans() );
					// end beans attribute mapping
					// begin class attribute mapping
					beansTag.setClass( StringUtils.valueOf("weblogic.management.descriptors.webappext.VirtualDirectoryMappingMBean") );
					// end class attribute mapping
					int _tag_result_14 = beansTag.doStartTag();
					if (_tag_result_14 == BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}

					// A SKIP_BODY result skips the page and table entirely, but doEndTag below
					// still runs.
					if (_tag_result_14 != Tag.SKIP_BODY) {
						do {
							out.print("\r\n\r\n");

							if (p == null) {
								p = new PageTag();
							}
							p.setPageContext(pageContext);
							p.setParent(beansTag);
							_lastTag = p;
							int _tag_result_22 = p.doStartTag();
							if (_tag_result_22 == BodyTag.EVAL_BODY_BUFFERED) {
								throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}

							if (_tag_result_22 != Tag.SKIP_BODY) {
								do {
									out.print("\r\n  ");

									if (p_table == null) {
										p_table = new TableTag();
									}
									p_table.setPageContext(pageContext);
									p_table.setParent(p);
									_lastTag = p_table;
									int _tag_result_27 = p_table.doStartTag();
									if (_tag_result_27 == BodyTag.EVAL_BODY_BUFFERED) {
										throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									}

									// The two columns are emitted once per table body pass;
									// TableTag.doAfterBody decides whether another pass follows.
									if (_tag_result_27 != Tag.SKIP_BODY) {
										do {
											out.print("\r\n        ");

											if (c == null) {
												c = new ColumnTag();
											}
											c.setPageContext(pageContext);
											c.setParent(p_table);
											_lastTag = c;
											// begin attribute attribute mapping
											c.setAttribute( StringUtils.valueOf("LocalPath") );
											// end attribute attribute mapping
											int _tag_result_31 = c.doStartTag();
											if (_tag_result_31 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}

											// ColumnTag gets no body evaluation here: doEndTag
											// follows doStartTag directly whatever the start
											// result is, apart from the buffered case.
											if (c.doEndTag() == Tag.SKIP_PAGE) {
												_lastTag = null;
												_releaseTags(c);
												return;

											}
											// Moves _lastTag back to the table before releasing,
											// so a later failure does not release this column a
											// second time.
											_lastTag = c.getParent();
											c.release();
											out.print("\r\n        ");

											// c is still set from the first column, so the same
											// ColumnTag instance is reset and reused for
											// URLPatterns.
											if (c == null) {
												c = new ColumnTag();
											}
											c.setPageContext(pageContext);
											c.setParent(p_table);
											_lastTag = c;
											// begin attribute attribute mapping
											c.setAttribute( StringUtils.valueOf("URLPatterns") );
											// end attribute attribute mapping
											int _tag_result_40 = c.doStartTag();
											if (_tag_result_40 == BodyTag.EVAL_BODY_BUFFERED) {
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}

											if (c.doEndTag() == Tag.SKIP_PAGE) {
												_lastTag = null;
												_releaseTags(c);
												return;

											}
											_lastTag = c.getParent();
											c.release();
											out.print("\r\n  ");
										} while (p_table.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
									}
									// SKIP_PAGE from any level releases that tag and its ancestors
									// and returns without writing the rest of the page.
									if (p_table.doEndTag() == Tag.SKIP_PAGE) {
										_lastTag = null;
										_releaseTags(p_table);
										return;
									}
									_lastTag = p_table.getParent();
									p_table.release();
									out.print("\r\n  ");
								} while (p.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							}
							if (p.doEndTag() == Tag.SKIP_PAGE) {
								_lastTag = null;
								_releaseTags(p);
								return;
							}
							_lastTag = p.getParent();
							p.release();
							out.print("\r\n\r\n");
						} while (beansTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					}
					if (beansTag.doEndTag() == Tag.SKIP_PAGE) {
						_lastTag = null;
						_releaseTags(beansTag);
						return;
					}
					_lastTag = beansTag.getParent();
					beansTag.release();
					out.print("\r\n");
				} while (action.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
			}
			if (action.doEndTag() == Tag.SKIP_PAGE) {
				_lastTag = null;
				_releaseTags(action);
				return;
			}
			_lastTag = action.getParent();
			action.release();
			ListMBeansAction _tag_obj_2a = (ListMBeansAction)pageContext.findAttribute("action");
			out.print("\r\n");
		}
		catch (Throwable t) {
                        // Pops any writers pushed before the failure; with no buffered bodies, out
                        // already equals _originalOut and the loop does nothing.
                        while (out != null && out != _originalOut) {
                                out = pageContext.popBody();
                        }
			// Frees the open tag chain before the error is passed on to the page context.
			_releaseTags(_lastTag);
			((PageContextImpl)pageContext).handlePageException(t);
                }
	}

	/**
	 * Releases the given tag and then each parent up to the root, reading the parent first and
	 * ignoring exceptions from release so that every ancestor is reached; null does nothing.
	 */
	private final static void _releaseTags(Tag _tag) {
		Tag tmpTag = null;
		while (_tag != null) {
			tmpTag = _tag;
			_tag = _tag.getParent();
			try {
				tmpTag.release();
			}
			catch (Exception e) {
				// we don't want any exception to interfere with the cleanup
			}
		}
	}

	/**
	 * Performs the same staleness test as _isStale using a checker the caller supplies.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker scc) {
		long lastModified; String encoding = null;
		lastModified = 1077838327437L; encoding = "7.0.5.0";
		if(scc.isResourceStale("/war/webappext/VirtualDirectoryMappingTable.jsp", lastModified, encoding, "America/Los_Angeles")) { return true; }
		return false;
	}

	// end of _staticIsStale method
}
