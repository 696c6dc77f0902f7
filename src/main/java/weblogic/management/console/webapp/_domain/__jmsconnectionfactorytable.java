/*
 * Renders the console page that lists JMS connection factory beans as a table, by driving a fixed
 * nest of JSP tag handlers through the standard Tag lifecycle. _jspService starts an action tag
 * and passes its beans to a bean-set tag. Inside that, a page tag emits header links holding a
 * create link, then a table of named columns. Each handler is configured, started, has its body
 * looped while doAfterBody asks again, then ended and released. _parent always tracks the
 * innermost open handler, so a failure or an early stop can release the open chain through
 * _releaseTags, while _isStale and _staticIsStale ask a StaleChecker whether the JSP resource is
 * stale against a recorded timestamp.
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
 * Compiled servlet for /domain/JMSConnectionFactoryTable.jsp.
 */
public final class __jmsconnectionfactorytable extends JspBase implements StaleIndicator
{
    /**
     * Casts the servlet context to StaleChecker, so a context that does not implement it throws
     * ClassCastException here; the result is whatever isResourceStale reports for the recorded
     * path and timestamp.
     */
    public boolean _isStale() {
		 StaleChecker sci = (StaleChecker)getServletConfig().getServletContext();
		// Compare the timestamp of this JSP to the timestamp and
		// versionId String of when the JSP was translated
		 if (sci.isResourceStale("/domain/JMSConnectionFactoryTable.jsp", 1077838321078L, "7.0.5.0", "America/Los_Angeles" )) return true;
    return false; }
    /**
     * Writes the page in one pass; any exception or error thrown by the tags is caught below and
     * handed to the page context, which under the JSP contract routes it to the error page given
     * to getPageContext.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException{
     getServletConfig().getServletContext(); 

		// Holds the innermost tag that is currently open; each child sets it when configured and
		// restores it from getParent() after ending, so the catch block can release exactly the
		// open chain.
		Tag _parent = null;
		// Results of doStartTag: 0 is Tag.SKIP_BODY and 2 is BodyTag.EVAL_BODY_BUFFERED, which
		// these non-body tags must not return.
		int _jsp__tag0 = 0;
		int _jsp__tag1 = 0;
		int _jsp__tag2 = 0;
		int _jsp__tag3 = 0;
		int _jsp__tag4 = 0;
		ActionTag action = null;
		CreateLinkTag create = null;
		DeclareBeanSetTag beans = null;
		HeaderLinksTag headerLinks = null;
		TableTag table = null;
		PageTag page = null;
		ColumnTag columns = null;
		// Handlers are created lazily and reused: columns serves all six plain columns and
		// booleanList the nine columns that carry a default, each reconfigured before and released
		// after every use.
		ColumnTag booleanList = null;
	// Asks for error page "/common/error.jsp", a session, and an 8192-byte buffer with autoflush
	// on.
	PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
	JspWriter out = pageContext.getOut();
	// Kept so the catch block can pop any nested body writers back to the page's own writer.
	JspWriter _originalOut = out;
	// Creates the session if the request has none, matching the session flag passed above.
	request.getSession(true);

	try { 
		 out.print( "\r\n\r\n\r\n" );

		if (action == null){
			action = new ActionTag();
		}
		// Top-level tag with no parent, so once it ends, _parent is restored to null.
		action.setPageContext( pageContext );
		action.setParent( null );
		_parent = action;
		action.setId( StringUtils.valueOf( "action") );
		action.setClass( StringUtils.valueOf( "weblogic.management.console.actions.mbean.ListMBeansAction") );
		// A return of 2 (EVAL_BODY_BUFFERED) is rejected because ActionTag only implements Tag;
		// the same guard follows every doStartTag below.
		_jsp__tag1 = action.doStartTag();
		 if( _jsp__tag1==2 ) throw new JspTagException( "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
		// findAttribute searches page, request, session and application scope in turn; a value
		// that is not a ListMBeansAction throws ClassCastException, which the catch block hands to
		// the error page.
		ListMBeansAction actionAction = (ListMBeansAction) pageContext.findAttribute("action");
		if (_jsp__tag1 != Tag.SKIP_BODY) {
		do {
			// Looked up again on each pass of the action body, so every iteration reads the
			// attribute as it stands at that moment.
			ListMBeansAction actionAction0 = (ListMBeansAction) pageContext.findAttribute("action");
			 out.print( "\r\n " );
			if (beans == null){
				beans = new DeclareBeanSetTag();
			}
			beans.setPageContext( pageContext );
			beans.setParent( (Tag) action );
			_parent = beans;
			// Passes the action's bean list to the bean-set tag; if no "action" attribute exists,
			// actionAction0 is null and this throws NullPointerException into the catch block.
			beans.setBeans( actionAction0.getBeans() );
			// Names the bean interface as a class-name string rather than a Class object.
			beans.setClass( StringUtils.valueOf( "weblogic.management.configuration.JMSConnectionFactoryMBean") );
			_jsp__tag2 = beans.doStartTag();
			 if( _jsp__tag2==2 ) throw new JspTagException( "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
			if (_jsp__tag2 != Tag.SKIP_BODY) {
			do {
				 out.print( "\r\n  " );
				if (page == null){
					page = new PageTag();
				}
				page.setPageContext( pageContext );
				// The page tag nests inside the bean-set tag; headerLinks and table below are both
				// children of page and siblings of one another.
				page.setParent( (Tag) beans );
				_parent = page;
				// SKIP_BODY (0) from the page tag skips the header links and the table and goes
				// straight to page.doEndTag.
				_jsp__tag0 = page.doStartTag();
				 if( _jsp__tag0==2 ) throw new JspTagException( "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
				if (_jsp__tag0 != Tag.SKIP_BODY) {
				do {
					 out.print( "\r\n    " );
					if (headerLinks == null){
						headerLinks = new HeaderLinksTag();
					}
					headerLinks.setPageContext( pageContext );
					headerLinks.setParent( (Tag) page );
					_parent = headerLinks;
					// Header links are ended and released before the table starts, so at most one
					// of the two is open at a time.
					_jsp__tag3 = headerLinks.doStartTag();
					 if( _jsp__tag3==2 ) throw new JspTagException( "Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
					if (_jsp__tag3 != Tag.SKIP_BODY) {
					do {
						// Empty-bodied tag: started and ended at once with no body loop, so its
						// doStartTag result is only checked against the illegal value 2.
						if (create == null){
							create = new CreateLinkTag();
						}
						create.setPageContext( pageContext );
						create.setParent( (Tag) headerLinks );
						_parent = create;
						 if( create.doStartTag()==2 ) throw new JspTagException( "Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
						// SKIP_PAGE from any doEndTag stops the page: the open chain from this tag
						// upward is released and the rest of the output is skipped; every tag
						// below follows the same rule.
						if (create.doEndTag() == Tag.SKIP_PAGE) {
							_parent = null;
							_releaseTags( create );
							return;
						}
						// Restores _parent to headerLinks before release, so a later failure in
						// this loop releases from the enclosing tag instead of the one just
						// finished.
						_parent = create.getParent();
						create.release();
					} while (headerLinks.doAfterBody() == 2);
					}
					// doEndTag runs once, after doAfterBody has returned something other than 2
					// (EVAL_BODY_AGAIN).
					if (headerLinks.doEndTag() == Tag.SKIP_PAGE) {
						_parent = null;
						_releaseTags( headerLinks );
						return;
					}
					_parent = headerLinks.getParent();
					headerLinks.release();
					 out.print( "\r\n    " );
					if (table == null){
						table = new TableTag();
					}
					table.setPageContext( pageContext );
					// Parent is page, not headerLinks, because headerLinks has already been ended
					// and released.
					table.setParent( (Tag) page );
					_parent = table;
					_jsp__tag4 = table.doStartTag();
					 if( _jsp__tag4==2 ) throw new JspTagException( "Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
					// While table.doAfterBody returns 2, the whole column list is written again,
					// so each pass of the table body declares every column once more.
					if (_jsp__tag4 != Tag.SKIP_BODY) {
					do {
						 out.print( "\r\n      " );
						if (columns == null){
							columns = new ColumnTag();
						}
						columns.setPageContext( pageContext );
						columns.setParent( (Tag) table );
						_parent = columns;
						// The six plain columns are declared in the order Name, JNDIName,
						// ClientId, DefaultPriority, DefaultTimeToLive, DefaultRedeliveryDelay;
						// each gets only an attribute name and no default.
						columns.setAttribute( StringUtils.valueOf( "Name") );
						 if( columns.doStartTag()==2 ) throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
						if (columns.doEndTag() == Tag.SKIP_PAGE) {
							_parent = null;
							_releaseTags( columns );
							return;
						}
						_parent = columns.getParent();
						columns.release();
						 out.print( "\r\n      " );
						// columns still holds the instance released above, so this check does not
						// create a new one; the same handler is set up afresh for the next column.
						if (columns == null){
							columns = new ColumnTag();
						}
						columns.setPageContext( pageContext );
						columns.setParent( (Tag) table );
						_parent = columns;
						columns.setAttribute( StringUtils.valueOf( "JNDIName") );
						 if( columns.doStartTag()==2 ) throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
						if (columns.doEndTag() == Tag.SKIP_PAGE) {
							_parent = null;
							_releaseTags( columns );
							return;
						}
						_parent = columns.getParent();
						columns.release();
						 out.print( "\r\n      " );
						if (columns == null){
							columns = new ColumnTag();
						}
						columns.setPageContext( pageContext );
						columns.setParent( (Tag) table );
						_parent = columns;
						columns.setAttribute( StringUtils.valueOf( "ClientId") );
						 if( columns.doStartTag()==2 ) throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
						if (columns.doEndTag() == Tag.SKIP_PAGE) {
							_parent = null;
							_releaseTags( columns );
							return;
						}
						_parent = columns.getParent();
						columns.release();
						 out.print( "\r\n      " );
						if (columns == null){
							columns = new ColumnTag();
						}
						columns.setPageContext( pageContext );
						columns.setParent( (Tag) table );
						_parent = columns;
						columns.setAttribute( StringUtils.valueOf( "DefaultPriority") );
						 if( columns.doStartTag()==2 ) throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
						if (columns.doEndTag() == Tag.SKIP_PAGE) {
							_parent = null;
							_releaseTags( columns );
							return;
						}
						_parent = columns.getParent();
						columns.release();
						 out.print( "\r\n      " );
						if (columns == null){
							columns = new ColumnTag();
						}
						columns.setPageContext( pageContext );
						columns.setParent( (Tag) table );
						_parent = columns;
						columns.setAttribute( StringUtils.valueOf( "DefaultTimeToLive") );
						 if( columns.doStartTag()==2 ) throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
						if (columns.doEndTag() == Tag.SKIP_PAGE) {
							_parent = null;
							_releaseTags( columns );
							return;
						}
						_parent = columns.getParent();
						columns.release();
						 out.print( "\r\n      " );
						if (columns == null){
							columns = new ColumnTag();
						}
						columns.setPageContext( pageContext );
						columns.setParent( (Tag) table );
						_parent = columns;
						columns.setAttribute( StringUtils.valueOf( "DefaultRedeliveryDelay") );
						 if( columns.doStartTag()==2 ) throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
						if (columns.doEndTag() == Tag.SKIP_PAGE) {
							_parent = null;
							_releaseTags( columns );
							return;
						}
						_parent = columns.getParent();
						columns.release();
						 // From here, every column declaration also sets a default before
						 // starting.
						 out.print( "\r\n\r\n      " );
						if (booleanList == null){
							booleanList = new ColumnTag();
						}
						booleanList.setPageContext( pageContext );
						booleanList.setParent( (Tag) table );
						_parent = booleanList;
						booleanList.setAttribute( StringUtils.valueOf( "AcknowledgePolicy") );
						// Boolean.valueOf(String) gives TRUE only for text equal to "true"
						// ignoring case; the same call sets the default on each of the nine
						// columns from here to the end of the table body.
						booleanList.setDefault( Boolean.valueOf ( StringUtils.valueOf( "false" )) );
						 if( booleanList.doStartTag()==2 ) throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
						if (booleanList.doEndTag() == Tag.SKIP_PAGE) {
							_parent = null;
							_releaseTags( booleanList );
							return;
						}
						_parent = booleanList.getParent();
						booleanList.release();
						 out.print( "\r\n      " );
						if (booleanList == null){
							booleanList = new ColumnTag();
						}
						booleanList.setPageContext( pageContext );
						booleanList.setParent( (Tag) table );
						_parent = booleanList;
						booleanList.setAttribute( StringUtils.valueOf( "AllowCloseInOnMessage") );
						booleanList.setDefault( Boolean.valueOf ( StringUtils.valueOf( "false" )) );
						 if( booleanList.doStartTag()==2 ) throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
						if (booleanList.doEndTag() == Tag.SKIP_PAGE) {
							_parent = null;
							_releaseTags( booleanList );
							return;
						}
						_parent = booleanList.getParent();
						booleanList.release();
						 out.print( "\r\n      " );
						if (booleanList == null){
							booleanList = new ColumnTag();
						}
						booleanList.setPageContext( pageContext );
						booleanList.setParent( (Tag) table );
						_parent = booleanList;
						booleanList.setAttribute( StringUtils.valueOf( "DefaultDeliveryMode") );
						booleanList.setDefault( Boolean.valueOf ( StringUtils.valueOf( "false" )) );
						 if( booleanList.doStartTag()==2 ) throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
						if (booleanList.doEndTag() == Tag.SKIP_PAGE) {
							_parent = null;
							_releaseTags( booleanList );
							return;
						}
						_parent = booleanList.getParent();
						booleanList.release();
						 out.print( "\r\n      " );
						if (booleanList == null){
							booleanList = new ColumnTag();
						}
						booleanList.setPageContext( pageContext );
						booleanList.setParent( (Tag) table );
						_parent = booleanList;
						booleanList.setAttribute( StringUtils.valueOf( "DefaultTimeToDeliver") );
						booleanList.setDefault( Boolean.valueOf ( StringUtils.valueOf( "false" )) );
						 if( booleanList.doStartTag()==2 ) throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
						if (booleanList.doEndTag() == Tag.SKIP_PAGE) {
							_parent = null;
							_releaseTags( booleanList );
							return;
						}
						_parent = booleanList.getParent();
						booleanList.release();
						 out.print( "\r\n      " );
						if (booleanList == null){
							booleanList = new ColumnTag();
						}
						booleanList.setPageContext( pageContext );
						booleanList.setParent( (Tag) table );
						_parent = booleanList;
						booleanList.setAttribute( StringUtils.valueOf( "MessagesMaximum") );
						booleanList.setDefault( Boolean.valueOf ( StringUtils.valueOf( "false" )) );
						 if( booleanList.doStartTag()==2 ) throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
						if (booleanList.doEndTag() == Tag.SKIP_PAGE) {
							_parent = null;
							_releaseTags( booleanList );
							return;
						}
						_parent = booleanList.getParent();
						booleanList.release();
						 out.print( "\r\n      " );
						if (booleanList == null){
							booleanList = new ColumnTag();
						}
						booleanList.setPageContext( pageContext );
						booleanList.setParent( (Tag) table );
						_parent = booleanList;
						booleanList.setAttribute( StringUtils.valueOf( "OverrunPolicy") );
						booleanList.setDefault( Boolean.valueOf ( StringUtils.valueOf( "false" )) );
						 if( booleanList.doStartTag()==2 ) throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
						if (booleanList.doEndTag() == Tag.SKIP_PAGE) {
							_parent = null;
							_releaseTags( booleanList );
							return;
						}
						_parent = booleanList.getParent();
						booleanList.release();
						 out.print( "\r\n      " );
						if (booleanList == null){
							booleanList = new ColumnTag();
						}
						booleanList.setPageContext( pageContext );
						booleanList.setParent( (Tag) table );
						_parent = booleanList;
						booleanList.setAttribute( StringUtils.valueOf( "TransactionTimeout") );
						booleanList.setDefault( Boolean.valueOf ( StringUtils.valueOf( "false" )) );
						 if( booleanList.doStartTag()==2 ) throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
						if (booleanList.doEndTag() == Tag.SKIP_PAGE) {
							_parent = null;
							_releaseTags( booleanList );
							return;
						}
						_parent = booleanList.getParent();
						booleanList.release();
						 out.print( "\r\n      " );
						if (booleanList == null){
							booleanList = new ColumnTag();
						}
						booleanList.setPageContext( pageContext );
						booleanList.setParent( (Tag) table );
						_parent = booleanList;
						booleanList.setAttribute( StringUtils.valueOf( "UserTransactionsEnabled") );
						booleanList.setDefault( Boolean.valueOf ( StringUtils.valueOf( "false" )) );
						 if( booleanList.doStartTag()==2 ) throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
						if (booleanList.doEndTag() == Tag.SKIP_PAGE) {
							_parent = null;
							_releaseTags( booleanList );
							return;
						}
						_parent = booleanList.getParent();
						booleanList.release();
						 out.print( "\r\n      " );
						if (booleanList == null){
							booleanList = new ColumnTag();
						}
						booleanList.setPageContext( pageContext );
						booleanList.setParent( (Tag) table );
						_parent = booleanList;
						booleanList.setAttribute( StringUtils.valueOf( "XAConnectionFactoryEnabled") );
						booleanList.setDefault( Boolean.valueOf ( StringUtils.valueOf( "false" )) );
						 if( booleanList.doStartTag()==2 ) throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
						if (booleanList.doEndTag() == Tag.SKIP_PAGE) {
							_parent = null;
							_releaseTags( booleanList );
							return;
						}
						_parent = booleanList.getParent();
						booleanList.release();
						 out.print( "\r\n      " );
						if (booleanList == null){
							booleanList = new ColumnTag();
						}
						booleanList.setPageContext( pageContext );
						booleanList.setParent( (Tag) table );
						_parent = booleanList;
						// Last of the nine defaulted columns; after it ends, the body writes a
						// blank line before doAfterBody decides whether to repeat.
						booleanList.setAttribute( StringUtils.valueOf( "XAServerEnabled") );
						booleanList.setDefault( Boolean.valueOf ( StringUtils.valueOf( "false" )) );
						 if( booleanList.doStartTag()==2 ) throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
						if (booleanList.doEndTag() == Tag.SKIP_PAGE) {
							_parent = null;
							_releaseTags( booleanList );
							return;
						}
						_parent = booleanList.getParent();
						booleanList.release();
						 out.print( "\r\n\r\n    " );
					} while (table.doAfterBody() == 2);
					}
					// SKIP_PAGE here releases table, page, beans and action, following their
					// parent links in that order.
					if (table.doEndTag() == Tag.SKIP_PAGE) {
						_parent = null;
						_releaseTags( table );
						return;
					}
					// Restores _parent to page so that a failure in the page's trailing output
					// releases page, beans and action.
					_parent = table.getParent();
					table.release();
					 out.print( "\r\n  " );
				} while (page.doAfterBody() == 2);
				}
				// page ends after its last body pass; SKIP_PAGE here releases page, beans and
				// action.
				if (page.doEndTag() == Tag.SKIP_PAGE) {
					_parent = null;
					_releaseTags( page );
					return;
				}
				_parent = page.getParent();
				page.release();
				 out.print( "\r\n " );
			} while (beans.doAfterBody() == 2);
			}
			// beans ends after the action body's last pass; on SKIP_PAGE the chain released is
			// beans and then action.
			if (beans.doEndTag() == Tag.SKIP_PAGE) {
				_parent = null;
				_releaseTags( beans );
				return;
			}
			_parent = beans.getParent();
			beans.release();
			 out.print( "\r\n" );
		} while (action.doAfterBody() == 2);
		}
	// Outermost end: SKIP_PAGE here releases only action, which has no parent.
	if (action.doEndTag() == Tag.SKIP_PAGE) {
		_parent = null;
		_releaseTags( action );
		return;
	}
	// After this, _parent is null, so a failure in the final write releases no tags.
	_parent = action.getParent();
	action.release();
	actionAction = (ListMBeansAction) pageContext.findAttribute("action");
		 out.print( "\r\n" );
	} catch (Throwable t) {
		// Unwinds writers pushed for body content, compared by identity with _originalOut, so the
		// error output goes to the page's own writer.
		while (out != null && out != _originalOut)
			out = pageContext.popBody();
		// Releases the open tags from the innermost outward, using _parent as it stood when the
		// failure happened.
		_releaseTags( _parent );
		((PageContextImpl) pageContext).handlePageException(t);
	}
	}
	/**
	 * Walks the getParent() chain from the given tag to the top, releasing each tag on the way; a
	 * null argument does nothing.
	 */
	private static void _releaseTags( Tag _parent){
		while( _parent != null ){
			Tag t = _parent;
			// The parent is read before release is called, so the walk does not depend on what
			// release does to the tag's own state.
			_parent = _parent.getParent();
			// An exception from one release is ignored so the walk still reaches the remaining
			// ancestors.
			try{ t.release(); }catch(Exception _e ){}
		}
	}
    /**
     * Same staleness test as _isStale but with a checker supplied by the caller, so it needs no
     * servlet instance or config.
     */
    public static boolean _staticIsStale(StaleChecker checker)
    {
		// Compare the timestamp of this JSP to the timestamp and
		// versionId String of when the JSP was translated
		 if (checker.isResourceStale("/domain/JMSConnectionFactoryTable.jsp", 1077838321078L, "7.0.5.0", "America/Los_Angeles" )) return true;
    return false; }
}
