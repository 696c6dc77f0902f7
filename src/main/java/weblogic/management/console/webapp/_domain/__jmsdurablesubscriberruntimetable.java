/*
 * Renders a console page that lists JMS durable subscriber runtime beans as a table, by driving a
 * fixed chain of custom tag handlers in order: action, declareBeanSet, page, table, then nine
 * column tags. The action tag stores a ListMBeansAction under the page attribute "action"; its
 * beans feed the declareBeanSet tag, whose body holds the page and table tags that render the
 * columns. Every handler goes through setPageContext, setParent, attribute setters, doStartTag, an
 * optional body loop, doEndTag and release. A local _activeTag tracks the innermost running
 * handler, so that on SKIP_PAGE or an exception _releaseTags can release it and every ancestor.
 * _isStale and _staticIsStale let the container ask a StaleChecker whether the page's source
 * resource has changed.
 */
package weblogic.management.console.webapp._domain;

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
import weblogic.management.console.tags.table.MBeanToolsCellPrinter;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Implements StaleIndicator so the container can query staleness; the class has no fields, so all
 * per-request state lives in locals of _jspService.
 */
public final class __jmsdurablesubscriberruntimetable extends JspBase implements StaleIndicator {


	/**
	 * Casting the servlet context to StaleChecker throws ClassCastException if the context does
	 * not implement it; the result is true only when isResourceStale reports the resource changed
	 * against the recorded timestamp, version and time-zone arguments.
	 */
	public boolean _isStale() {
        StaleChecker _jspStaleChecker = (StaleChecker)getServletConfig().getServletContext();
  	    java.lang.Object _oldDate = null; 
		long _staleTime = 0;

		if ( _jspStaleChecker.isResourceStale("/domain/JMSDurableSubscriberRuntimeTable.jsp", 1077838321109L, "7.0.5.0", "America/Los_Angeles") ) { 
			return true;
		}

		return false;
	}

	/**
	 * Writes the page body through the page context's writer; any Throwable from tag calls or
	 * output is caught below and handed to the error page.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
        getServletConfig().getServletContext();
        // Holds the innermost tag that has been started and not yet released, so the catch block
        // knows where to begin releasing the parent chain.
        Tag _activeTag = null; 
		int _jspx_eval_action = 0;
		int _jspx_eval_declareBeanSet = 0;
		int _jspx_eval_page = 0;
		int _jspx_eval_table = 0;
 		// Handlers start null and are created just before first use; the single ColumnTag in
 		// _jspx_th_table_column_0 is reused for eight columns because release() leaves the
 		// variable set and the next column reconfigures the same object.
 		ActionTag _jspx_th_wljsp_action_0 = null;
 		DeclareBeanSetTag _jspx_th_wljsp_declareBeanSet_0 = null;
 		TableTag _jspx_th_table_table_0 = null;
 		PageTag _jspx_th_wljsp_page_0 = null;
 		ColumnTag _jspx_th_table_column_0 = null;
 		ColumnTag _jspx_th_mbeanTable_column_0 = null;
        __jmsdurablesubscriberruntimetable self = this;

        	// Arguments are the servlet, request, response, error page URL, whether a session is
        	// needed (true), buffer size in bytes (8192) and autoflush (true).
        	PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true); 
			JspWriter out = pageContext.getOut();
     		// Remembers the base writer so the catch block can pop any body writers pushed by tags
     		// back down to it.
     		JspWriter __originalOut = out;
        	// Creates a session if the request has none, matching the session requirement passed
        	// to getPageContext.
        	request.getSession(true); 


		try
		{
            out.print("\r\n\r\n");
            out.print("\r\n\r\n");

			// Local mirror of the page attribute "action"; it is re-read after tag calls because
			// the action tag is what places the object there.
			ListMBeansAction _glv_action = null; 

			// action tag: creates the ListMBeansAction bound as "action"
			if ( _jspx_th_wljsp_action_0 == null )
			{
				 _jspx_th_wljsp_action_0 = new ActionTag(); 
			}

			_jspx_th_wljsp_action_0.setPageContext(pageContext);
			_jspx_th_wljsp_action_0.setParent(null);
			_activeTag = _jspx_th_wljsp_action_0;
			// The id "action" is the attribute name later looked up with findAttribute, so
			// changing it here requires changing every lookup.
			_jspx_th_wljsp_action_0.setId( StringUtils.valueOf( "action" ) );
			_jspx_th_wljsp_action_0.setClass( StringUtils.valueOf( "weblogic.management.console.actions.mbean.ListMBeansAction" ) );

			// doStartTag decides whether the body runs: SKIP_BODY skips it, anything else enters
			// the do-while below.
			_jspx_eval_action = _jspx_th_wljsp_action_0.doStartTag();

			// The page never calls pushBody for this tag, so a buffered body cannot be supported;
			// the check converts such a return into a JspTagException that reaches the catch block
			// and the error page.
			if ( _jspx_eval_action == BodyTag.EVAL_BODY_BUFFERED )
			{
				throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}

			// findAttribute searches page, request, session and application scopes in that order
			// and returns null if none holds "action"; the cast fails with ClassCastException if
			// another type is stored.
			_glv_action = (ListMBeansAction)pageContext.findAttribute( "action" );

			// A do-while runs the body once and repeats it only while doAfterBody returns
			// EVAL_BODY_AGAIN.
			if ( _jspx_eval_action != Tag.SKIP_BODY )
			{
				do
				{
					// Re-read on each pass so the body always sees the current "action" object; if
					// it is null, getBeans below throws NullPointerException, which is routed to
					// the error page.
					_glv_action = (ListMBeansAction)pageContext.findAttribute( "action" );
					out.print("\r\n ");

					// declareBeanSet tag over the action's beans
					if ( _jspx_th_wljsp_declareBeanSet_0 == null )
					{
						 _jspx_th_wljsp_declareBeanSet_0 = new DeclareBeanSetTag(); 
					}

					_jspx_th_wljsp_declareBeanSet_0.setPageContext(pageContext);
					// The parent link lets the nested tag find its enclosing action tag, and also
					// forms the chain that _releaseTags walks upward.
					_jspx_th_wljsp_declareBeanSet_0.setParent(_jspx_th_wljsp_action_0);
					_activeTag = _jspx_th_wljsp_declareBeanSet_0;
					// The bean set comes from the action object looked up above, and the class
					// name below names the runtime MBean type of those beans.
					_jspx_th_wljsp_declareBeanSet_0.setBeans( _glv_action.getBeans() );
					_jspx_th_wljsp_declareBeanSet_0.setClass( StringUtils.valueOf( "weblogic.management.runtime.JMSDurableSubscriberRuntimeMBean" ) );

					_jspx_eval_declareBeanSet = _jspx_th_wljsp_declareBeanSet_0.doStartTag();

					if ( _jspx_eval_declareBeanSet == BodyTag.EVAL_BODY_BUFFERED )
					{
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}

					// Same body rule as the action tag: the page and table tags render only when
					// declareBeanSet does not return SKIP_BODY.
					if ( _jspx_eval_declareBeanSet != Tag.SKIP_BODY )
					{
						do
						{
							out.print("\r\n  ");

							if ( _jspx_th_wljsp_page_0 == null )
							{
								 _jspx_th_wljsp_page_0 = new PageTag(); 
							}

							_jspx_th_wljsp_page_0.setPageContext(pageContext);
							// Chain so far: page under declareBeanSet under action; the table and
							// columns extend it downward.
							_jspx_th_wljsp_page_0.setParent(_jspx_th_wljsp_declareBeanSet_0);
							_activeTag = _jspx_th_wljsp_page_0;

							_jspx_eval_page = _jspx_th_wljsp_page_0.doStartTag();

							if ( _jspx_eval_page == BodyTag.EVAL_BODY_BUFFERED )
							{
								throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}

							if ( _jspx_eval_page != Tag.SKIP_BODY )
							{
								do
								{
									out.print("\r\n    ");

									if ( _jspx_th_table_table_0 == null )
									{
										 _jspx_th_table_table_0 = new TableTag(); 
									}

									_jspx_th_table_table_0.setPageContext(pageContext);
									_jspx_th_table_table_0.setParent(_jspx_th_wljsp_page_0);
									_activeTag = _jspx_th_table_table_0;

									// The table tag's body holds all column tags, so every column
									// is configured again on each pass of the table's do-while
									// loop.
									_jspx_eval_table = _jspx_th_table_table_0.doStartTag();

									if ( _jspx_eval_table == BodyTag.EVAL_BODY_BUFFERED )
									{
										throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									}

									if ( _jspx_eval_table != Tag.SKIP_BODY )
									{
										do
										{
											out.print("\r\n      ");

											// column: ClientID
											if ( _jspx_th_table_column_0 == null )
											{
												 _jspx_th_table_column_0 = new ColumnTag(); 
											}

											_jspx_th_table_column_0.setPageContext(pageContext);
											// Each column's parent is the table tag, giving the
											// chain column → table → page → declareBeanSet →
											// action → null.
											_jspx_th_table_column_0.setParent(_jspx_th_table_table_0);
											_activeTag = _jspx_th_table_column_0;
											// The column is bound to the bean attribute named by
											// this string; the other columns differ only in this
											// name.
											_jspx_th_table_column_0.setAttribute( StringUtils.valueOf( "ClientID" ) );

											if ( _jspx_th_table_column_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED )
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}

											// SKIP_PAGE stops the whole page: this tag and every
											// ancestor are released and the method returns without
											// calling the outer tags' doEndTag or writing any more
											// output.
											if ( _jspx_th_table_column_0.doEndTag() == Tag.SKIP_PAGE )
											{
												_activeTag = null;
												_releaseTags(_jspx_th_table_column_0);
												return;		
											}
											// _activeTag moves back to the table before release so
											// a later exception starts releasing from the
											// enclosing tag; release clears the handler so it can
											// be reconfigured for the next column.
											_activeTag = _jspx_th_table_column_0.getParent();
											_jspx_th_table_column_0.release();

											out.print("\r\n      ");

											// column: SubscriptionName
											if ( _jspx_th_table_column_0 == null )
											{
												 _jspx_th_table_column_0 = new ColumnTag(); 
											}

											// Same lifecycle as the ClientID column, reusing the
											// same handler object with a different attribute name.
											_jspx_th_table_column_0.setPageContext(pageContext);
											_jspx_th_table_column_0.setParent(_jspx_th_table_table_0);
											_activeTag = _jspx_th_table_column_0;
											_jspx_th_table_column_0.setAttribute( StringUtils.valueOf( "SubscriptionName" ) );

											if ( _jspx_th_table_column_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED )
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}

											if ( _jspx_th_table_column_0.doEndTag() == Tag.SKIP_PAGE )
											{
												_activeTag = null;
												_releaseTags(_jspx_th_table_column_0);
												return;		
											}
											_activeTag = _jspx_th_table_column_0.getParent();
											_jspx_th_table_column_0.release();

											out.print("\r\n      ");

											// column: NoLocal
											if ( _jspx_th_table_column_0 == null )
											{
												 _jspx_th_table_column_0 = new ColumnTag(); 
											}

											// Third column: same reuse and SKIP_PAGE handling as
											// the previous columns.
											_jspx_th_table_column_0.setPageContext(pageContext);
											_jspx_th_table_column_0.setParent(_jspx_th_table_table_0);
											_activeTag = _jspx_th_table_column_0;
											_jspx_th_table_column_0.setAttribute( StringUtils.valueOf( "NoLocal" ) );

											if ( _jspx_th_table_column_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED )
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}

											if ( _jspx_th_table_column_0.doEndTag() == Tag.SKIP_PAGE )
											{
												_activeTag = null;
												_releaseTags(_jspx_th_table_column_0);
												return;		
											}
											_activeTag = _jspx_th_table_column_0.getParent();
											_jspx_th_table_column_0.release();

											out.print("\r\n      ");

											// column: Active
											if ( _jspx_th_table_column_0 == null )
											{
												 _jspx_th_table_column_0 = new ColumnTag(); 
											}

											_jspx_th_table_column_0.setPageContext(pageContext);
											_jspx_th_table_column_0.setParent(_jspx_th_table_table_0);
											_activeTag = _jspx_th_table_column_0;
											_jspx_th_table_column_0.setAttribute( StringUtils.valueOf( "Active" ) );

											if ( _jspx_th_table_column_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED )
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}

											if ( _jspx_th_table_column_0.doEndTag() == Tag.SKIP_PAGE )
											{
												_activeTag = null;
												_releaseTags(_jspx_th_table_column_0);
												return;		
											}
											_activeTag = _jspx_th_table_column_0.getParent();
											_jspx_th_table_column_0.release();

											out.print("\r\n      ");

											// column: Selector
											if ( _jspx_th_table_column_0 == null )
											{
												 _jspx_th_table_column_0 = new ColumnTag(); 
											}

											// Same steps as the other named columns; the order of
											// these blocks is the left-to-right order in which the
											// columns are registered with the table.
											_jspx_th_table_column_0.setPageContext(pageContext);
											_jspx_th_table_column_0.setParent(_jspx_th_table_table_0);
											_activeTag = _jspx_th_table_column_0;
											_jspx_th_table_column_0.setAttribute( StringUtils.valueOf( "Selector" ) );

											if ( _jspx_th_table_column_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED )
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}

											if ( _jspx_th_table_column_0.doEndTag() == Tag.SKIP_PAGE )
											{
												_activeTag = null;
												_releaseTags(_jspx_th_table_column_0);
												return;		
											}
											_activeTag = _jspx_th_table_column_0.getParent();
											_jspx_th_table_column_0.release();

											out.print("\r\n      ");

											// column: MessagesPendingCount
											if ( _jspx_th_table_column_0 == null )
											{
												 _jspx_th_table_column_0 = new ColumnTag(); 
											}

											_jspx_th_table_column_0.setPageContext(pageContext);
											_jspx_th_table_column_0.setParent(_jspx_th_table_table_0);
											_activeTag = _jspx_th_table_column_0;
											_jspx_th_table_column_0.setAttribute( StringUtils.valueOf( "MessagesPendingCount" ) );

											if ( _jspx_th_table_column_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED )
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}

											if ( _jspx_th_table_column_0.doEndTag() == Tag.SKIP_PAGE )
											{
												_activeTag = null;
												_releaseTags(_jspx_th_table_column_0);
												return;		
											}
											_activeTag = _jspx_th_table_column_0.getParent();
											_jspx_th_table_column_0.release();

											out.print("\r\n      ");

											// column: MessagesCurrentCount
											if ( _jspx_th_table_column_0 == null )
											{
												 _jspx_th_table_column_0 = new ColumnTag(); 
											}

											_jspx_th_table_column_0.setPageContext(pageContext);
											_jspx_th_table_column_0.setParent(_jspx_th_table_table_0);
											_activeTag = _jspx_th_table_column_0;
											_jspx_th_table_column_0.setAttribute( StringUtils.valueOf( "MessagesCurrentCount" ) );

											if ( _jspx_th_table_column_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED )
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}

											if ( _jspx_th_table_column_0.doEndTag() == Tag.SKIP_PAGE )
											{
												_activeTag = null;
												_releaseTags(_jspx_th_table_column_0);
												return;		
											}
											_activeTag = _jspx_th_table_column_0.getParent();
											_jspx_th_table_column_0.release();

											out.print("\r\n      ");

											// column: BytesPendingCount
											if ( _jspx_th_table_column_0 == null )
											{
												 _jspx_th_table_column_0 = new ColumnTag(); 
											}

											// Only the attribute name changes; the end-tag check
											// still releases the whole chain on SKIP_PAGE.
											_jspx_th_table_column_0.setPageContext(pageContext);
											_jspx_th_table_column_0.setParent(_jspx_th_table_table_0);
											_activeTag = _jspx_th_table_column_0;
											_jspx_th_table_column_0.setAttribute( StringUtils.valueOf( "BytesPendingCount" ) );

											if ( _jspx_th_table_column_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED )
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}

											if ( _jspx_th_table_column_0.doEndTag() == Tag.SKIP_PAGE )
											{
												_activeTag = null;
												_releaseTags(_jspx_th_table_column_0);
												return;		
											}
											_activeTag = _jspx_th_table_column_0.getParent();
											_jspx_th_table_column_0.release();

											out.print("\r\n      ");

											// column: BytesCurrentCount
											if ( _jspx_th_table_column_0 == null )
											{
												 _jspx_th_table_column_0 = new ColumnTag(); 
											}

											_jspx_th_table_column_0.setPageContext(pageContext);
											_jspx_th_table_column_0.setParent(_jspx_th_table_table_0);
											_activeTag = _jspx_th_table_column_0;
											_jspx_th_table_column_0.setAttribute( StringUtils.valueOf( "BytesCurrentCount" ) );

											if ( _jspx_th_table_column_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED )
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}

											if ( _jspx_th_table_column_0.doEndTag() == Tag.SKIP_PAGE )
											{
												_activeTag = null;
												_releaseTags(_jspx_th_table_column_0);
												return;		
											}
											_activeTag = _jspx_th_table_column_0.getParent();
											_jspx_th_table_column_0.release();

											out.print("\r\n      ");

											// tools column with the MBean cell printer
											if ( _jspx_th_mbeanTable_column_0 == null )
											{
												 // The tools column has its own handler variable and
												 // sets no attribute; its cells are rendered by the
												 // cell printer set below.
												 _jspx_th_mbeanTable_column_0 = new ColumnTag(); 
											}

											_jspx_th_mbeanTable_column_0.setPageContext(pageContext);
											_jspx_th_mbeanTable_column_0.setParent(_jspx_th_table_table_0);
											_activeTag = _jspx_th_mbeanTable_column_0;
											// A new MBeanToolsCellPrinter is created on every pass
											// of the table body, with the two boolean flags passed
											// to its constructor.
											_jspx_th_mbeanTable_column_0.setCellPrinter( new MBeanToolsCellPrinter( false, true ) );

											if ( _jspx_th_mbeanTable_column_0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED )
											{
												throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
											}

											if ( _jspx_th_mbeanTable_column_0.doEndTag() == Tag.SKIP_PAGE )
											{
												_activeTag = null;
												_releaseTags(_jspx_th_mbeanTable_column_0);
												return;		
											}
											_activeTag = _jspx_th_mbeanTable_column_0.getParent();
											_jspx_th_mbeanTable_column_0.release();

											out.print("\r\n\r\n    ");
										} while ( _jspx_th_table_table_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN );
									}
									// doEndTag runs even when the table body was skipped, so the
									// table can finish its output from whatever columns were
									// registered.
									if ( _jspx_th_table_table_0.doEndTag() == Tag.SKIP_PAGE )
									{
										_activeTag = null;
										_releaseTags(_jspx_th_table_table_0);
										return;
									}
									// Restores the active tag to the page tag before releasing the
									// table handler.
									_activeTag = _jspx_th_table_table_0.getParent();
									_jspx_th_table_table_0.release();

									out.print("\r\n  ");
								} while ( _jspx_th_wljsp_page_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN );
							}
							// The page tag ends after its body loop; SKIP_PAGE here releases page,
							// declareBeanSet and action.
							if ( _jspx_th_wljsp_page_0.doEndTag() == Tag.SKIP_PAGE )
							{
								_activeTag = null;
								_releaseTags(_jspx_th_wljsp_page_0);
								return;
							}
							_activeTag = _jspx_th_wljsp_page_0.getParent();
							_jspx_th_wljsp_page_0.release();

							out.print("\r\n ");
						} while ( _jspx_th_wljsp_declareBeanSet_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN );
					}
					// Ending declareBeanSet closes the scope that held the bean set; SKIP_PAGE
					// releases it and the action tag.
					if ( _jspx_th_wljsp_declareBeanSet_0.doEndTag() == Tag.SKIP_PAGE )
					{
						_activeTag = null;
						_releaseTags(_jspx_th_wljsp_declareBeanSet_0);
						return;
					}
					_activeTag = _jspx_th_wljsp_declareBeanSet_0.getParent();
					_jspx_th_wljsp_declareBeanSet_0.release();

					out.print("\r\n");
				} while ( _jspx_th_wljsp_action_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN );
			}
			// The action tag ends last, after every nested tag has been released.
			if ( _jspx_th_wljsp_action_0.doEndTag() == Tag.SKIP_PAGE )
			{
				_activeTag = null;
				_releaseTags(_jspx_th_wljsp_action_0);
				return;
			}
			// getParent is null for the action tag, so _activeTag becomes null and a later
			// exception releases nothing.
			_activeTag = _jspx_th_wljsp_action_0.getParent();
			_jspx_th_wljsp_action_0.release();

			// Reads "action" once more after its tag has ended; the value is not used before the
			// final output.
			_glv_action = (ListMBeansAction)pageContext.findAttribute("action");
			out.print("\r\n");


		}
		catch(java.lang.Throwable __ee)
		{
        	// Pops writers until the original one is current again, so the error page writes to
        	// the base output and not to a tag's body buffer.
        	while (out != null && out != __originalOut)
        	{
	            out = pageContext.popBody();
    	    }
    	    // Releases from the innermost active tag up through all its ancestors; when no tag is
    	    // active the call does nothing.
    	    _releaseTags(_activeTag);
            ((PageContextImpl)pageContext).handlePageException(__ee);
		}
	}

     /**
      * Releases a tag and then each ancestor in turn; for a column tag that is five releases
      * (column, table, page, declareBeanSet, action), and a null argument does nothing.
      */
     private static void _releaseTags(Tag tag)
    {
        while (tag != null) {
            Tag current = tag;
            // The parent is read before release because release may clear the parent link and cut
            // the walk short.
            tag = tag.getParent();
            try
            {
                // Exceptions from release are swallowed so one failing handler does not stop the
                // ancestors from being released or hide the original error.
                current.release();
            }
            catch (Exception ex) { }
        }
    }


	/**
	 * Same check as _isStale, but static and taking the checker as a parameter, so staleness can
	 * be tested without an instance or servlet config.
	 */
	public static boolean _staticIsStale( StaleChecker _jspStaleChecker ) {
		java.lang.Object _oldDate = null; 
		long _staleTime = 0;

		if ( _jspStaleChecker.isResourceStale("/domain/JMSDurableSubscriberRuntimeTable.jsp", 1077838321109L, "7.0.5.0", "America/Los_Angeles") ) { 
			return true;
		}

		return false;
	}

} // end of class
