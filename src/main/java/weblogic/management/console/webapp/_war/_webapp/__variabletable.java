/*
 * Renders one page by running a fixed tree of custom tags inside _jspService. An action tag set up
 * with ListMBeansAction is stored under the attribute "action". Its beans are passed to a bean-set
 * tag. Inside that, a page tag holds two things: a header-links tag with one create-link tag, and
 * a table tag with six column tags. Each tag is given its page context and parent, then started,
 * looped over and ended, and _activeTag follows the innermost open tag so the catch block can
 * release it on failure. _isStale and _staticIsStale both ask a StaleChecker the same staleness
 * question.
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
 * Implements StaleIndicator through _isStale, which lets the container ask whether this page needs
 * reloading.
 */
public final class __variabletable extends JspBase  implements StaleIndicator {
	public boolean _isStale() {
		// The servlet context is cast to StaleChecker, so a context that does not implement that
		// interface makes this throw ClassCastException.
		StaleChecker _stale_checker_instance =  (StaleChecker)getServletConfig().getServletContext(); 
		Object _stale_lastModified_ = null;
		long _stale_timeToCheck_ = 0;
		  // _staticIsStale passes the same path and literal values, so the two checks must be
		  // changed together.
		  if ( _stale_checker_instance.isResourceStale( "/war/webapp/VariableTable.jsp" , 1077838327140L , "7.0.5.0" , "America/Los_Angeles" ) ) return true; 
		return false;
	}
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
		getServletConfig().getServletContext();
		// Each tag sets _activeTag when it starts and sets it back to its parent after it ends.
		// The catch block therefore releases exactly the chain of tags that are still open.
		Tag _activeTag = null;
		int activeTagCount = 0;
	    // These hold the latest doStartTag result. Several tags reuse them, and each value is read
	    // only right after it is assigned.
	    int __begin0 = 0;
	    int __end0 = 0;
	    int __end1 = 0;
// Handler references start null and are created the first time they are needed. On later passes of
// an enclosing loop, the same instance is reconfigured instead of a new one being built.
ActionTag action = null;
CreateLinkTag createLink = null;
DeclareBeanSetTag beanSet = null;
HeaderLinksTag headerLinks = null;
TableTag table = null;
PageTag page = null;
ColumnTag column = null;
JspBase _PageImpl = this;
		// The arguments are the error page "/common/error.jsp", a session flag of true, an
		// 8192-byte buffer and autoflush of true. handlePageException later uses this context to
		// report failures.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		JspWriter out = pageContext.getOut();
		// The catch block needs the original writer so that it can pop any body writers pushed on
		// top of it.
		JspWriter _originalOut = out;
		// Makes sure a session exists, creating one if needed, before any tag runs.
		request.getSession(true);
		try {
			out.print("\r\n\r\n\r\n");
ListMBeansAction action2 = null;
			if (action == null) {
				action = new ActionTag();
			}
			action.setPageContext(pageContext);
			action.setParent(null);
			_activeTag = action;
			// The id "action" is the name under which the action object is later fetched with
			// findAttribute.
			action.setId(StringUtils.valueOf( "action" ));
			action.setClass(StringUtils.valueOf( "weblogic.management.console.actions.mbean.ListMBeansAction" ));
			__begin0 = action.doStartTag();
			// A tag that does not implement BodyTag may not ask for a buffered body. The
			// JspTagException thrown here is caught below and reported like any other page error.
			// Every tag in this method repeats this check.
			if(__begin0  == BodyTag.EVAL_BODY_BUFFERED)
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
action2 = (ListMBeansAction) pageContext.findAttribute("action");
				// The body runs only when doStartTag did not return SKIP_BODY. Because it is a
				// do/while, it then runs at least once and repeats while doAfterBody returns
				// EVAL_BODY_AGAIN.
				if(__begin0 != Tag.SKIP_BODY) {
					do {
ListMBeansAction action3 = (ListMBeansAction) pageContext.findAttribute("action");
						out.print("\r\n");
						if (beanSet == null) {
							beanSet = new DeclareBeanSetTag();
						}
						beanSet.setPageContext(pageContext);
						beanSet.setParent(action);
						_activeTag = beanSet;
						// The bean set receives the beans the action produced. The class string is
						// passed to the tag as given.
						beanSet.setBeans(action3.getBeans());
						beanSet.setClass(StringUtils.valueOf( "weblogic.management.descriptors.webapp.VariableMBean" ));
						__end0 = beanSet.doStartTag();
						if(__end0  == BodyTag.EVAL_BODY_BUFFERED)
							throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if(__end0 != Tag.SKIP_BODY) {
							do {
								out.print("\r\n");
								if (page == null) {
									page = new PageTag();
								}
								page.setPageContext(pageContext);
								// setParent builds the chain that _releaseTags and the _activeTag
								// resets walk upward.
								page.setParent(beanSet);
								_activeTag = page;
								__begin0 = page.doStartTag();
					if(__begin0  == BodyTag.EVAL_BODY_BUFFERED)
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				if(__begin0 != Tag.SKIP_BODY) {
					do {
									if (headerLinks == null) {
									headerLinks = new HeaderLinksTag();
								}
								headerLinks.setPageContext(pageContext);
								headerLinks.setParent(page);
								_activeTag = headerLinks;
									__begin0 = headerLinks.doStartTag();
					if(__begin0  == BodyTag.EVAL_BODY_BUFFERED)
						throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				if(__begin0 != Tag.SKIP_BODY) {
					do {
										if (createLink == null) {
											createLink = new CreateLinkTag();
										}
										createLink.setPageContext(pageContext);
										createLink.setParent(headerLinks);
										_activeTag = createLink;
										__end0 = createLink.doStartTag();
					if(__end0  == BodyTag.EVAL_BODY_BUFFERED)
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									// The create-link tag's body is never run. doEndTag follows
									// doStartTag directly, whatever the start result was.
									int _eval0 = createLink.doEndTag();
									// SKIP_PAGE ends the page at once. The tag and every ancestor
									// are released, and the method returns without printing the
									// remaining text. Every tag's end uses this same pattern.
									if(_eval0 == Tag.SKIP_PAGE) {
										 _activeTag = null;
										 _releaseTags(createLink);
										 return ;
									}
									// Setting _activeTag back to the parent keeps it on the
									// innermost tag that is still open, here headerLinks.
									_activeTag = createLink.getParent();
								createLink.release();
					}  while (headerLinks.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
				}
									int _eval1 = headerLinks.doEndTag();
									if(_eval1 == Tag.SKIP_PAGE) {
										 _activeTag = null;
										 _releaseTags(headerLinks);
										 return ;
									}
									_activeTag = headerLinks.getParent();
								headerLinks.release();
out.print("\r\n  ");
								if (table == null) {
									table = new TableTag();
								}
								table.setPageContext(pageContext);
								// The table hangs from page, not from headerLinks, because the
								// header-links tag has already ended by this point.
								table.setParent(page);
								_activeTag = table;
								__end0 = table.doStartTag();
					if(__end0  == BodyTag.EVAL_BODY_BUFFERED)
						throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				if(__end0 != Tag.SKIP_BODY) {
					do {
						out.print("\r\n        ");
										// One column instance serves all six columns. After the
										// first block it is no longer null, so each block only
										// resets the context, the parent and the attribute. For
										// example, the second block sets "Type" on the instance
										// that just handled "Name".
										if (column == null) {
											column = new ColumnTag();
										}
										column.setPageContext(pageContext);
										column.setParent(table);
										_activeTag = column;
										// Six blocks follow in this order: Name, Type,
										// NameFromAttribute, Declare, Scope and ScopeStr. Each
										// block starts and ends its column before the next one
										// begins.
										column.setAttribute(StringUtils.valueOf( "Name" ));
										__end1 = column.doStartTag();
					if(__end1  == BodyTag.EVAL_BODY_BUFFERED)
						throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
										int _eval2 = column.doEndTag();
										if(_eval2 == Tag.SKIP_PAGE) {
											 _activeTag = null;
											 _releaseTags(column);
											 return ;
										}
										_activeTag = column.getParent();
									// Release runs after each column, and the next block sets up
									// the same instance again before starting it.
									column.release();
out.print("\r\n        ");
										if (column == null) {
											column = new ColumnTag();
										}
										column.setPageContext(pageContext);
										column.setParent(table);
										_activeTag = column;
										column.setAttribute(StringUtils.valueOf( "Type" ));
										__end1 = column.doStartTag();
					if(__end1  == BodyTag.EVAL_BODY_BUFFERED)
						throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
										int _eval3 = column.doEndTag();
										if(_eval3 == Tag.SKIP_PAGE) {
											 _activeTag = null;
											 _releaseTags(column);
											 return ;
										}
										_activeTag = column.getParent();
									column.release();
out.print("\r\n        ");
										if (column == null) {
											column = new ColumnTag();
										}
										column.setPageContext(pageContext);
										column.setParent(table);
										_activeTag = column;
										column.setAttribute(StringUtils.valueOf( "NameFromAttribute" ));
										__end1 = column.doStartTag();
					if(__end1  == BodyTag.EVAL_BODY_BUFFERED)
						throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
										int _eval4 = column.doEndTag();
										if(_eval4 == Tag.SKIP_PAGE) {
											 _activeTag = null;
											 _releaseTags(column);
											 return ;
										}
										_activeTag = column.getParent();
									column.release();
out.print("\r\n        ");
										if (column == null) {
											column = new ColumnTag();
										}
										column.setPageContext(pageContext);
										column.setParent(table);
										_activeTag = column;
										column.setAttribute(StringUtils.valueOf( "Declare" ));
										__end1 = column.doStartTag();
					if(__end1  == BodyTag.EVAL_BODY_BUFFERED)
						throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
										int _eval5 = column.doEndTag();
										if(_eval5 == Tag.SKIP_PAGE) {
											 _activeTag = null;
											 _releaseTags(column);
											 return ;
										}
										_activeTag = column.getParent();
									column.release();
out.print("\r\n        ");
										if (column == null) {
											column = new ColumnTag();
										}
										column.setPageContext(pageContext);
										column.setParent(table);
										_activeTag = column;
										column.setAttribute(StringUtils.valueOf( "Scope" ));
										__end1 = column.doStartTag();
					if(__end1  == BodyTag.EVAL_BODY_BUFFERED)
						throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
										int _eval6 = column.doEndTag();
										if(_eval6 == Tag.SKIP_PAGE) {
											 _activeTag = null;
											 _releaseTags(column);
											 return ;
										}
										_activeTag = column.getParent();
									column.release();
out.print("\r\n        ");
										if (column == null) {
											column = new ColumnTag();
										}
										column.setPageContext(pageContext);
										column.setParent(table);
										_activeTag = column;
										column.setAttribute(StringUtils.valueOf( "ScopeStr" ));
										__end1 = column.doStartTag();
					if(__end1  == BodyTag.EVAL_BODY_BUFFERED)
						throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
										int _eval7 = column.doEndTag();
										if(_eval7 == Tag.SKIP_PAGE) {
											 _activeTag = null;
											 _releaseTags(column);
											 return ;
										}
										_activeTag = column.getParent();
									column.release();
out.print("\r\n  ");
					}  while (table.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
				}
								// The table is ended only after doAfterBody stops asking for
								// another pass over its columns.
								int _eval8 = table.doEndTag();
								if(_eval8 == Tag.SKIP_PAGE) {
									 _activeTag = null;
									 _releaseTags(table);
									 return ;
								}
								_activeTag = table.getParent();
							table.release();
out.print("\r\n  ");
					}  while (page.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
				}
							// Ending the page tag closes both the header-links section and the
							// table section, which were its only children.
							int _eval9 = page.doEndTag();
							if(_eval9 == Tag.SKIP_PAGE) {
								 _activeTag = null;
								 _releaseTags(page);
								 return ;
							}
							_activeTag = page.getParent();
						page.release();
out.print("\r\n\r\n");
					}  while (beanSet.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
				}
										// The bean set ends after its body loop, and control then
										// returns to the action's loop.
										int _eval10 = beanSet.doEndTag();
										if(_eval10 == Tag.SKIP_PAGE) {
											 _activeTag = null;
											 _releaseTags(beanSet);
											 return ;
										}
										_activeTag = beanSet.getParent();
									beanSet.release();
out.print("\r\n");
				}  while (action.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
			}
			// The action tag is the root because its parent is null. After it ends, _activeTag
			// becomes null, so a later failure would release nothing.
			int _eval11 = action.doEndTag();
			if(_eval11 == Tag.SKIP_PAGE) {
				 _activeTag = null;
				 _releaseTags(action);
				 return ;
			}
			_activeTag = action.getParent();
		action.release();
action2 = (ListMBeansAction) pageContext.findAttribute("action");
out.print("\r\n");
		} catch (Throwable _ee) {
			// unwind any body writers pushed by tags
			for(; out != null && out != _originalOut; out = pageContext.popBody());
			// If the failure happens before any tag has started, _activeTag is null and nothing is
			// released.
			_releaseTags(_activeTag);
			((PageContextImpl) pageContext).handlePageException(_ee);
		}
	}
	// releases the given tag and all of its ancestors
	private static void _releaseTags(Tag t) { 
		// The parent is read before release is called, so the rest of the chain stays reachable.
		// An exception from one release is swallowed so that the remaining ancestors are still
		// released. For example, starting from createLink it releases createLink, headerLinks,
		// page, beanSet and then action, stopping at action's null parent.
		while(t != null){ 
			Tag releasedTag = t; 
			t = t.getParent(); 
			try{
				releasedTag.release(); 
			}catch(Exception e) {
				//just ignore
			} 
		} 
	}

    /**
     * Takes the checker as an argument, so a caller can run the same staleness check without an
     * instance or a servlet config.
     */
    public static boolean _staticIsStale(StaleChecker _stale_checker_instance) {
	Object _stale_lastModified_ = null;
	long _stale_timeToCheck_ = 0;
		if ( _stale_checker_instance.isResourceStale( "/war/webapp/VariableTable.jsp" , 1077838327140L , "7.0.5.0" , "America/Los_Angeles" ) ) return true; 
	return false;
    }
}
