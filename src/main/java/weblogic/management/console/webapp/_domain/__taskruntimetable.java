/*
 * Renders the task runtime table page. It reads the TaskRuntimeMBean list from the current
 * ListMBeansAction and notes whether any task is running and whether any is not. It then drives a
 * nested chain of console tags (html, head, body, banner, content, table and columns) to write the
 * HTML. The running flag decides whether a cancel column, drawn per row by CancelButtonsPrinter,
 * is added, and the not-running flag decides whether a purge form follows the table. _parent
 * tracks the innermost open tag so _releaseTags can release the open chain on early exit or error.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;
import java.util.Iterator;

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

import weblogic.management.console.actions.common.HelpAction;
import weblogic.management.console.actions.mbean.CancelTaskAction;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.actions.mbean.PurgeCompletedTasksAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.LongAsDateAttribute;
import weblogic.management.console.tags.BannerTag;
import weblogic.management.console.tags.ContentTag;
import weblogic.management.console.tags.HtmlBodyTag;
import weblogic.management.console.tags.HtmlHeadTag;
import weblogic.management.console.tags.HtmlTag;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.TitleTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.RowToolsCellPrinter;
import weblogic.management.console.tags.table.TableTag;
import weblogic.management.runtime.TaskRuntimeMBean;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 *  Shows the Task Runtimes to the user, with buttons to cancel running
 *	tasks and to purge completed ones.
 */

public final class __taskruntimetable extends JspBase
	implements StaleIndicator {

    /*
     *  Formatting for dates.
     */
    LongAsDateAttribute BEGIN_TIME = new LongAsDateAttribute
	((taskRuntimeMBeanClass == null ? taskRuntimeMBeanClass =
	  classForName("weblogic.management.runtime.TaskRuntimeMBean") :
	  taskRuntimeMBeanClass).getName(), "BeginTime");
    /**
     * Uses the same lazy lookup as BEGIN_TIME: the static taskRuntimeMBeanClass is filled on first
     * use and reused, so both attributes name the TaskRuntimeMBean class, here with the EndTime
     * attribute.
     */
    LongAsDateAttribute END_TIME= new LongAsDateAttribute
	((taskRuntimeMBeanClass == null ? taskRuntimeMBeanClass =
	  classForName("weblogic.management.runtime.TaskRuntimeMBean") :
	  taskRuntimeMBeanClass).getName(), "EndTime");

    /*
     *  Used to print the cancel buttons.
     */
    public class CancelButtonsPrinter
	extends RowToolsCellPrinter
    {
	/**
	 * Called once per table row with that row's bean; the cast expects every row object to be a
	 * TaskRuntimeMBean and throws ClassCastException otherwise.
	 */
	public void doCellContents(Object object)
	    throws Exception
	{
	    TaskRuntimeMBean bean = (TaskRuntimeMBean)object;
	    JspWriter out = pageContext.getOut();

	    // A finished task gets a non-breaking space so its cell is not empty; only running tasks
	    // get a cancel form.
	    if (!bean.isRunning()) {
		out.print("&nbsp;");
	    } else {
		out.print("<form method='POST' "
		    + "action='");
		// The form action URL carries a CancelTaskAction bound to this row's bean, so each button
		// cancels only its own task, and the form submits by POST.
		out.print(Helpers.url(pageContext).getUrl(new CancelTaskAction(bean)));
		out.print("' style='margin-bottom:0'>"
		    + "<input style='width:96' "
		    + "type='submit' value='");
		// The button label is looked up in the message catalog under button.cancel rather than
		// written here.
		out.print(Helpers.catalog(pageContext).getText("button.cancel"));
		out.print("'>" + "</form>");
	    }
	}
    }

    /**
     * Reports whether the page must be rebuilt by asking the servlet context, cast to
     * StaleChecker, whether /domain/TaskRuntimeTable.jsp is stale against the recorded stamp; the
     * cast throws ClassCastException if the context is not a StaleChecker.
     */
    public boolean _isStale() {
	
	Object page = null;
	long stamp = 0L;
	StaleChecker checker =
	    (StaleChecker) getServletConfig().getServletContext();
	
	if (checker.isResourceStale("/domain/TaskRuntimeTable.jsp",
	    1077838321750L, "7.0.5.0", "America/Los_Angeles")) return true;
		
	return false;
    }

    /**
     * Handles one request: it gets a PageContext with /common/error.jsp as the error page, a
     * session, an 8192-byte buffer and autoflush on, then writes the whole page inside one try so
     * any Throwable reaches the error handling below.
     */
    public void _jspService(
	HttpServletRequest request, 
	HttpServletResponse response) throws IOException, ServletException {
	
	getServletConfig().getServletContext();
	// Always holds the innermost tag that has been started and not yet closed; each close moves it
	// back with getParent, and the error path releases from it upwards.
	Tag _parent=null;
	int __begineval = 0;
	HtmlHeadTag htmlHeadTag = null;
	TextTag textTag = null;
	TableTag tableTag = null;
	TitleTag titleTag = null;
	ContentTag contentTag = null;
	HtmlBodyTag htmlBodyTag = null;
	BannerTag bannerTag = null;
	HtmlTag htmlTag = null;
	ColumnTag columnTag = null;
	// Date columns and the cancel column get their own handles; the plain columnTag is reused for
	// both text columns.
	ColumnTag dateColumnTag = null;
	ColumnTag cancelColumnTag = null;

	Object page = this;
	JspFactory _jspxFactory = JspFactory.getDefaultFactory();
	PageContext pageContext =
	    _jspxFactory.getPageContext(this, request, response,
	  "/common/error.jsp", true, 8192, true);
	JspWriter out =
	    pageContext.getOut();
	// Kept so the catch block can pop any body writers pushed by tags until out is the page's own
	// writer again.
	JspWriter _originalOut = out;
	// Creates a session if none exists before any output is written; the returned session is not
	// kept.
	request.getSession(true);
	
	try {
	    out.print("\r\n\r\n\r\n");
	    out.print("\r\n");
	    out.print("\r\n");
	    out.print("\r\n");
	    out.print("\r\n");
	    out.print("\r\n");
	    out.print("\r\n");
	    out.print("\r\n");
	    out.print("\r\n\r\n");
	    out.print("\r\n\r\n");
	
	// The current action must be a ListMBeansAction, or the cast throws and the catch block takes
	// over. The loop only sets two flags: for beans [running, finished] both become true, and for
	// a null or empty list both stay false, so neither the cancel column nor the purge form
	// appears.
	ListMBeansAction action = (ListMBeansAction)Helpers.action(pageContext);
	boolean hasRunning = false;
	boolean hasNotRunning = false;
	if (action.getBeans() != null) {
	    for (Iterator i = action.getBeans().iterator(); i.hasNext(); ) {
		TaskRuntimeMBean bean = (TaskRuntimeMBean)i.next();
		if (bean.isRunning()) {
		    hasRunning = true;
		} else {
		    hasNotRunning = true;
		}
	    }
	}
	
	    out.print("  \r\n\r\n");
	// Each tag below follows one protocol: create once, set page context and parent, make it
	// _parent, doStartTag, repeat the body while doAfterBody returns EVAL_BODY_AGAIN, doEndTag,
	// then step _parent back and release. EVAL_BODY_BUFFERED is rejected because these tags are
	// driven without a body content buffer.
	if (htmlTag == null) {
		htmlTag = new HtmlTag();
	}
	htmlTag.setPageContext(pageContext);
	htmlTag.setParent(null);
	_parent = htmlTag;
	__begineval = htmlTag.doStartTag();
	if (__begineval==BodyTag.EVAL_BODY_BUFFERED) {
		throw new JspTagException("Since tag class "+"weblogic.management.console.tags.HtmlTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
	}
	if (__begineval!=Tag.SKIP_BODY) {
	do {
		out.print("\r\n\r\n  ");
		if (htmlHeadTag == null) {
			htmlHeadTag = new HtmlHeadTag();
		}
		htmlHeadTag.setPageContext(pageContext);
		htmlHeadTag.setParent(_parent);
		_parent = htmlHeadTag;
		__begineval = htmlHeadTag.doStartTag();
		if (__begineval==BodyTag.EVAL_BODY_BUFFERED) {
			throw new JspTagException("Since tag class "+"weblogic.management.console.tags.HtmlHeadTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		if (__begineval!=Tag.SKIP_BODY) {
		do {
			out.print("\r\n    ");
			if (titleTag == null) {
				titleTag = new TitleTag();
			}
			titleTag.setPageContext(pageContext);
			titleTag.setParent(_parent);
			_parent = titleTag;
			// No Body Tag
			if (titleTag.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
				throw new JspTagException("Since tag class "+"weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}
			// SKIP_PAGE from an end tag stops the page: the chain from this tag upwards is
			// released and the method returns without writing any of the closing markup.
			if (titleTag.doEndTag()==Tag.SKIP_PAGE) {
				_parent = null;
				_releaseTags(titleTag);
				return;
			}
			// Steps back to the head tag so the next sibling is given the right parent.
			_parent = _parent.getParent();
			titleTag.release();
			out.print("\r\n  ");
		} while (htmlHeadTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
		}
		if (htmlHeadTag.doEndTag()==Tag.SKIP_PAGE) {
			_parent = null;
			_releaseTags(htmlHeadTag);
			return;
		}
		_parent = _parent.getParent();
		htmlHeadTag.release();
		out.print("\r\n  \r\n  ");
		if (htmlBodyTag == null) {
			htmlBodyTag = new HtmlBodyTag();
		}
		htmlBodyTag.setPageContext(pageContext);
		htmlBodyTag.setParent(_parent);
		_parent = htmlBodyTag;
		__begineval = htmlBodyTag.doStartTag();
		if (__begineval==BodyTag.EVAL_BODY_BUFFERED) {
			throw new JspTagException("Since tag class "+"weblogic.management.console.tags.HtmlBodyTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		if (__begineval!=Tag.SKIP_BODY) {
		do {
			out.print("\r\n    ");
			if (bannerTag == null) {
				bannerTag = new BannerTag();
			}
			bannerTag.setPageContext(pageContext);
			bannerTag.setParent(_parent);
			_parent = bannerTag;
			// The banner's auto refresh is switched off, and its help link is tied to the same
			// action that supplied the beans.
			bannerTag.setAutoRefresh(Boolean.valueOf(StringUtils.valueOf("false")));
			bannerTag.setHelpAction(new HelpAction(action));
			__begineval = bannerTag.doStartTag();
			if (__begineval==BodyTag.EVAL_BODY_BUFFERED) {
				throw new JspTagException("Since tag class "+"weblogic.management.console.tags.BannerTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}
			if (__begineval!=Tag.SKIP_BODY) {
			do {
				out.print("\r\n      ");
				// titleTag was released after the head; the same object is reused here as the
				// banner's child, with context and parent set again.
				if (titleTag == null) {
					titleTag = new TitleTag();
				}
				titleTag.setPageContext(pageContext);
				titleTag.setParent(_parent);
				_parent = titleTag;
				// No Body Tag
				if (titleTag.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
					throw new JspTagException("Since tag class "+"weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				}
				if (titleTag.doEndTag()==Tag.SKIP_PAGE) {
					_parent = null;
					_releaseTags(titleTag);
					return;
				}
				_parent = _parent.getParent();
				titleTag.release();
				out.print("\r\n    ");
			} while (bannerTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
			}
			if (bannerTag.doEndTag()==Tag.SKIP_PAGE) {
				_parent = null;
				_releaseTags(bannerTag);
				return;
			}
			_parent = _parent.getParent();
			bannerTag.release();
			out.print("\r\n\r\n    ");
			if (contentTag == null) {
				contentTag = new ContentTag();
			}
			contentTag.setPageContext(pageContext);
			contentTag.setParent(_parent);
			_parent = contentTag;
			__begineval = contentTag.doStartTag();
			if (__begineval==BodyTag.EVAL_BODY_BUFFERED) {
				throw new JspTagException("Since tag class "+"weblogic.management.console.tags.ContentTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}
			if (__begineval!=Tag.SKIP_BODY) {
			do {
				out.print("\r\n  ");
				if (textTag == null) {
					textTag = new TextTag();
				}
				textTag.setPageContext(pageContext);
				textTag.setParent(_parent);
				_parent = textTag;
				// Prints the catalog text for TaskRuntime.info above the table.
				textTag.setTextId((StringUtils.valueOf("TaskRuntime.info")));
				// No Body Tag
				if (textTag.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
					throw new JspTagException("Since tag class "+"weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				}
				if (textTag.doEndTag()==Tag.SKIP_PAGE) {
					_parent = null;
					_releaseTags(textTag);
					return;
				}
				_parent = _parent.getParent();
				textTag.release();
				out.print("\r\n");
				// A null list and an empty list are treated alike and both add the no-tasks text;
				// the table below is still started with the same list.
				if (action.getBeans() == null ||
					action.getBeans().size() == 0) {
					out.print("\r\n  <br><br>");
					if (textTag == null) {
						textTag = new TextTag();
					}
					textTag.setPageContext(pageContext);
					textTag.setParent(_parent);
					_parent = textTag;
					textTag.setTextId((StringUtils.valueOf("TaskRuntime.info-notasks")));
					// No Body Tag
					if (textTag.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException("Since tag class "+"weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					if (textTag.doEndTag()==Tag.SKIP_PAGE) {
						_parent = null;
						_releaseTags(textTag);
						return;
					}
					_parent = _parent.getParent();
					textTag.release();
					out.print("\r\n");
				}
				out.print("\r\n\r\n      ");
				if (tableTag == null) {
					tableTag = new TableTag();
				}
				tableTag.setPageContext(pageContext);
				tableTag.setParent(_parent);
				_parent = tableTag;
				// Rows are TaskRuntimeMBean beans from the action, sorted on BeginTime; the
				// table's own empty-list help is off, and the empty case is covered by the
				// no-tasks text printed above.
				tableTag.setBeanClass((StringUtils.valueOf("weblogic.management.runtime.TaskRuntimeMBean")));
				tableTag.setBeans((action.getBeans()));
				tableTag.setSort((StringUtils.valueOf("BeginTime")));
				tableTag.setDisplayEmptyListHelp(Boolean.valueOf(StringUtils.valueOf("false")));
				__begineval = tableTag.doStartTag();
				if (__begineval==BodyTag.EVAL_BODY_BUFFERED) {
					throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				}
				if (__begineval!=Tag.SKIP_BODY) {
				do {
					out.print("\r\n        ");
					// Columns are declared in the order Description, Status, BeginTime, EndTime
					// and optionally cancel; since the body repeats while doAfterBody returns
					// EVAL_BODY_AGAIN, every pass declares them again.
					if (columnTag == null) {
						columnTag = new ColumnTag();
					}
					columnTag.setPageContext(pageContext);
					columnTag.setParent(_parent);
					_parent = columnTag;
					columnTag.setAttribute((StringUtils.valueOf("Description")));
					// No Body Tag
					if (columnTag.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					if (columnTag.doEndTag()==Tag.SKIP_PAGE) {
						_parent = null;
						_releaseTags(columnTag);
						return;
					}
					_parent = _parent.getParent();
					columnTag.release();
					out.print("\r\n        ");
					if (columnTag == null) {
						columnTag = new ColumnTag();
					}
					columnTag.setPageContext(pageContext);
					columnTag.setParent(_parent);
					_parent = columnTag;
					columnTag.setAttribute((StringUtils.valueOf("Status")));
					// No Body Tag
					if (columnTag.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					if (columnTag.doEndTag()==Tag.SKIP_PAGE) {
						_parent = null;
						_releaseTags(columnTag);
						return;
					}
					_parent = _parent.getParent();
					columnTag.release();
					out.print("\r\n        ");
					if (dateColumnTag == null) {
						dateColumnTag = new ColumnTag();
					}
					dateColumnTag.setPageContext(pageContext);
					dateColumnTag.setParent(_parent);
					_parent = dateColumnTag;
					// Date columns take an attribute instance instead of a name, using the
					// LongAsDateAttribute fields so the long values are shown as dates.
					dateColumnTag.setAttributeInstance(BEGIN_TIME);
					// No Body Tag
					if (dateColumnTag.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					if (dateColumnTag.doEndTag()==Tag.SKIP_PAGE) {
						_parent = null;
						_releaseTags(dateColumnTag);
						return;
					}
					_parent = _parent.getParent();
					dateColumnTag.release();
					out.print("\r\n        ");
					if (dateColumnTag == null) {
						dateColumnTag = new ColumnTag();
					}
					dateColumnTag.setPageContext(pageContext);
					dateColumnTag.setParent(_parent);
					_parent = dateColumnTag;
					dateColumnTag.setAttributeInstance(END_TIME);
					// No Body Tag
					if (dateColumnTag.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					if (dateColumnTag.doEndTag()==Tag.SKIP_PAGE) {
						_parent = null;
						_releaseTags(dateColumnTag);
						return;
					}
					_parent = _parent.getParent();
					dateColumnTag.release();
					out.print("\r\n");
					// The cancel column is added only when some task was running when the flags
					// were computed; with no running tasks the table has four columns.
					if (hasRunning) {
						out.print("\r\n        ");
						if (cancelColumnTag == null) {
							cancelColumnTag = new ColumnTag();
						}
						cancelColumnTag.setPageContext(pageContext);
						cancelColumnTag.setParent(_parent);
						_parent = cancelColumnTag;
						// A new CancelButtonsPrinter is set on each pass to draw every cell in
						// this column.
						cancelColumnTag.setCellPrinter(new CancelButtonsPrinter());
						// No Body Tag
						if (cancelColumnTag.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
							throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
						}
						if (cancelColumnTag.doEndTag()==Tag.SKIP_PAGE) {
							_parent = null;
							_releaseTags(cancelColumnTag);
							return;
						}
						_parent = _parent.getParent();
						cancelColumnTag.release();
						out.print("\r\n");
					}
					out.print("\r\n      ");
				} while (tableTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
				}
				if (tableTag.doEndTag()==Tag.SKIP_PAGE) {
					_parent = null;
					_releaseTags(tableTag);
					return;
				}
				_parent = _parent.getParent();
				tableTag.release();
				out.print("\r\n\r\n<br>\r\n");
				// Prints the purge form at most once. If hasNotRunning is true, the form is
				// written on the first bean and break leaves the loop; if it is false, the loop
				// writes nothing. Example: beans [running, done] set hasNotRunning, so one form
				// follows the table.
				if (action.getBeans() != null) {
				    for (Iterator i = action.getBeans().iterator(); i.hasNext(); ) {
					TaskRuntimeMBean bean = (TaskRuntimeMBean)i.next();
					if (hasNotRunning) {
					    // This form sets no method, so by HTML default the
					    // PurgeCompletedTasksAction URL is requested with GET, while the cancel
					    // buttons POST.
					    out.print("\r\n    <form action='");
					    out.print(String.valueOf(Helpers.url(pageContext).getUrl(
						new PurgeCompletedTasksAction())));
					    out.print("'>\r\n      <input type='submit' value='");
					    if (textTag == null) {
						textTag = new TextTag();
					    }
					    textTag.setPageContext(pageContext);
					    textTag.setParent(_parent);
					    _parent = textTag;
					    // The button value and the prompt after it come from catalog keys
					    // TaskRuntime.purge-button and TaskRuntime.purge-prompt, written by
					    // TextTag into the markup.
					    textTag.setTextId((StringUtils.valueOf("TaskRuntime.purge-button")));
					    // No Body Tag
					    if (textTag.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException("Since tag class "+"weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					    }
					    if (textTag.doEndTag()==Tag.SKIP_PAGE) {
						_parent = null;
						_releaseTags(textTag);
						return;
					    }
					    _parent = _parent.getParent();
					    textTag.release();
					    out.print("'/>&nbsp;\r\n      ");
					    if (textTag == null) {
						textTag = new TextTag();
					    }
					    textTag.setPageContext(pageContext);
					    textTag.setParent(_parent);
					    _parent = textTag;
					    textTag.setTextId((StringUtils.valueOf("TaskRuntime.purge-prompt")));
					    // No Body Tag
					    if (textTag.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException("Since tag class "+"weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					    }
					    if (textTag.doEndTag()==Tag.SKIP_PAGE) {
						_parent = null;
						_releaseTags(textTag);
						return;
					    }
					    _parent = _parent.getParent();
					    textTag.release();
					    out.print("\r\n    </form>\r\n");
					    break;
					}
				    }
				}
				out.print("\r\n\r\n\r\n    ");
			} while (contentTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
			}
			if (contentTag.doEndTag()==Tag.SKIP_PAGE) {
				_parent = null;
				_releaseTags(contentTag);
				return;
			}
			_parent = _parent.getParent();
			contentTag.release();
			out.print("\r\n  ");
		} while (htmlBodyTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
		}
		if (htmlBodyTag.doEndTag()==Tag.SKIP_PAGE) {
			_parent = null;
			_releaseTags(htmlBodyTag);
			return;
		}
		_parent = _parent.getParent();
		htmlBodyTag.release();
		out.print("\r\n\r\n");
	} while (htmlTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
	}
	if (htmlTag.doEndTag()==Tag.SKIP_PAGE) {
		_parent = null;
		_releaseTags(htmlTag);
		return;
	}
	_parent = _parent.getParent();
	htmlTag.release();
	    out.print("\r\n\r\n");
	    out.print("\r\n");
	    } catch (Throwable __ex) { 
			// On any failure, pops body writers until out is the original writer, releases every
			// open tag from _parent upwards, and passes the Throwable to the page context, which
			// uses the error page given above.
			while (out != null && out!=_originalOut) {
				out = pageContext.popBody();
			}
			_releaseTags(_parent);
			((PageContextImpl)pageContext).handlePageException(__ex);
	    }
	}

	/**
	 * Walks from the given tag up through getParent and releases each one. The parent is read
	 * before release, and exceptions from release are ignored so that one failing tag does not
	 * stop the rest of the chain.
	 */
	private static void _releaseTags(Tag t) {
		while (t != null) {
			Tag releasedTag = t;
			t = t.getParent();
			try {
				releasedTag.release();
			} catch (Exception e) { }
		}
	}
	/**
	 * Same staleness check as _isStale, but with the checker passed in, so it can be called
	 * without a page instance.
	 */
	public static boolean _staticIsStale(StaleChecker checker) {
		Object page = null;
		long stamp = 0L;
	
		if (checker.isResourceStale("/domain/TaskRuntimeTable.jsp",
	    1077838321750L, "7.0.5.0", "America/Los_Angeles")) return true;
		
		return false;
	}
	
	/**
	 * Shared cache for the TaskRuntimeMBean class, filled lazily by the field initialisers and
	 * reused afterwards.
	 */
	static Class taskRuntimeMBeanClass;
	/**
	 * Turns a missing class into NoClassDefFoundError, an Error, so field initialisers can call it
	 * without handling a checked exception.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}
	}
	
}
