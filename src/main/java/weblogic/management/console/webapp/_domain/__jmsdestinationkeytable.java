/*
 * Serves one console page that runs a ListMBeansAction and gives its beans to a bean-set tag typed
 * as JMSDestinationKeyMBean. Inside it the page tag prints header links holding a create link,
 * then a table with the columns Name, Property, KeyType and Direction. Each tag handler goes
 * through the same steps: set the page context and parent, set its attributes, call doStartTag,
 * repeat the body while doAfterBody asks for it, call doEndTag, then release. The local _lastTag
 * always points at the innermost open tag, so an early SKIP_PAGE return or an exception can
 * release every open tag from there up to the root. _isStale and _staticIsStale let the container
 * ask whether the source page has changed.
 */
package weblogic.management.console.webapp._domain;

import javax.servlet.ServletConfig;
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

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.utils.StringUtils;

/**
 * Servlet for a single page; implementing StaleIndicator lets the container ask an instance
 * whether its source is out of date.
 */
public final class __jmsdestinationkeytable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
  
	 /**
	  * Needs the servlet context to also implement StaleChecker, since the cast fails with
	  * ClassCastException otherwise; it returns the checker's verdict for this page's path and
	  * recorded stamp.
	  */
	 public boolean _isStale() {
       weblogic.servlet.jsp.StaleChecker _oldStaleChecker; 
       ServletContext application = getServletConfig().getServletContext();
       Object dependencies = null;
       long lastModified = 0;
       _oldStaleChecker = (weblogic.servlet.jsp.StaleChecker)application;
        // The path, stamp, version string and zone id are fixed values; the checker compares them
        // with the current resource.
        if (_oldStaleChecker.isResourceStale("/domain/JMSDestinationKeyTable.jsp", 1077838321093L, "7.0.5.0", "America/Los_Angeles")) return true ; 
         return false ; 
}
    

   /**
    * Every tag handler is a local that starts as null, so each request builds fresh handlers and
    * shares none with other requests.
    */
   public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException{

    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    Tag _lastTag = null; 
    int __jspEvalEL = 0;
    int __bodyCount = 0; 
    int __webappBodyContent; 
    int __pageContextBodyContent; 
    int __writeNull; 
    ActionTag action_ActionTag = null;
    CreateLinkTag createLink_CreateLinkTag = null;
    DeclareBeanSetTag declareBeanSet_DeclareBeanSetTag = null;
    HeaderLinksTag headerLinks_HeaderLinksTag = null;
    TableTag table_TableTag = null;
    PageTag page_PageTag = null;
    ColumnTag column_ColumnTag = null;
    JspFactory jsf = JspFactory.getDefaultFactory();
    // Arguments are servlet, request, response, error page URL, needs-session, buffer size and
    // autoflush, so output is buffered in 8192 characters and any exception this page passes on is
    // shown by /common/error.jsp.
    PageContext pageContext = jsf.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Holds the original writer so the catch block can pop any pushed body writers back down to
    // it.
    JspWriter _curOut = out;

		// getSession(true) creates a session when the request has none.
		HttpSession session = request.getSession(true);
 
		try{ // error page try

    out.print("\r\n\r\n\r\n");

    Object findPageAction_old = null;
    if (action_ActionTag == null)
    {
    action_ActionTag = new ActionTag();
    }
    action_ActionTag.setPageContext(pageContext);
    // The action tag is the root, so its null parent is where _releaseTags stops walking.
    action_ActionTag.setParent(null);
    // From here on, _lastTag moves to each tag as it opens and back to the parent as it closes.
    _lastTag = action_ActionTag;
    action_ActionTag.setId(StringUtils.valueOf( "action"));
    action_ActionTag.setClass(StringUtils.valueOf( "weblogic.management.console.actions.mbean.ListMBeansAction"));

    __bodyCount = action_ActionTag.doStartTag();
        // None of these handlers implements BodyTag, so a buffered-body result cannot be honored
        // and is turned into a JspTagException, which the catch block sends to the error page.
        if (__bodyCount == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }

    findPageAction_old = (ListMBeansAction)pageContext.findAttribute( "action" );

    // The body runs only if doStartTag did not return SKIP_BODY, and the do-while repeats it while
    // doAfterBody returns EVAL_BODY_AGAIN.
    if (__bodyCount != Tag.SKIP_BODY ) {
    do {
        // The "action" attribute is looked up again on each pass and cast to ListMBeansAction: a
        // value of another type throws ClassCastException, and a missing one leaves action null,
        // so getBeans below throws NullPointerException; both end in the catch block.
        ListMBeansAction action =(ListMBeansAction)pageContext.findAttribute("action");

        out.print("\r\n ");

        if (declareBeanSet_DeclareBeanSetTag == null)
        {
        declareBeanSet_DeclareBeanSetTag = new DeclareBeanSetTag();
        }
        declareBeanSet_DeclareBeanSetTag.setPageContext(pageContext);
        declareBeanSet_DeclareBeanSetTag.setParent(action_ActionTag);
        _lastTag = declareBeanSet_DeclareBeanSetTag;
        // The beans the action returned are the set that the nested page and table work on.
        declareBeanSet_DeclareBeanSetTag.setBeans( action.getBeans());
        declareBeanSet_DeclareBeanSetTag.setClass(StringUtils.valueOf( "weblogic.management.configuration.JMSDestinationKeyMBean"));

        __bodyCount = declareBeanSet_DeclareBeanSetTag.doStartTag();
            if (__bodyCount == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

        if (__bodyCount != Tag.SKIP_BODY ) {
        do {
            out.print("\r\n  ");

            if (page_PageTag == null)
            {
            page_PageTag = new PageTag();
            }
            page_PageTag.setPageContext(pageContext);
            // The page tag is nested in the bean-set tag, so a release chain started from it also
            // releases the bean-set and action tags.
            page_PageTag.setParent(declareBeanSet_DeclareBeanSetTag);
            _lastTag = page_PageTag;

            __bodyCount = page_PageTag.doStartTag();
                if (__bodyCount == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

            if (__bodyCount != Tag.SKIP_BODY ) {
            do {
                out.print("\r\n    ");

                if (headerLinks_HeaderLinksTag == null)
                {
                headerLinks_HeaderLinksTag = new HeaderLinksTag();
                }
                headerLinks_HeaderLinksTag.setPageContext(pageContext);
                headerLinks_HeaderLinksTag.setParent(page_PageTag);
                _lastTag = headerLinks_HeaderLinksTag;

                __bodyCount = headerLinks_HeaderLinksTag.doStartTag();
                    if (__bodyCount == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }

                if (__bodyCount != Tag.SKIP_BODY ) {
                do {
                    // The create link has no body, so doEndTag follows its start tag directly.
                    if (createLink_CreateLinkTag == null)
                    {
                    createLink_CreateLinkTag = new CreateLinkTag();
                    }
                    createLink_CreateLinkTag.setPageContext(pageContext);
                    createLink_CreateLinkTag.setParent(headerLinks_HeaderLinksTag);
                    _lastTag = createLink_CreateLinkTag;

                    __bodyCount = createLink_CreateLinkTag.doStartTag();
                        if (__bodyCount == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }

                    // SKIP_PAGE stops the whole page: _releaseTags releases this tag and all its
                    // ancestors, and the return skips the rest of the output; _lastTag is cleared
                    // first so the same tags are not released a second time.
                    if ( createLink_CreateLinkTag.doEndTag() == Tag.SKIP_PAGE ){
                    _lastTag = null;
                    _releaseTags(createLink_CreateLinkTag);
                    return;
                    }
                    // Moving _lastTag back to the parent before release keeps the tracked chain
                    // equal to the tags that are still open.
                    _lastTag = createLink_CreateLinkTag.getParent(); 
                     createLink_CreateLinkTag.release();
                } while(headerLinks_HeaderLinksTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                }

                if ( headerLinks_HeaderLinksTag.doEndTag() == Tag.SKIP_PAGE ){
                _lastTag = null;
                _releaseTags(headerLinks_HeaderLinksTag);
                return;
                }
                _lastTag = headerLinks_HeaderLinksTag.getParent(); 
                 headerLinks_HeaderLinksTag.release();

                out.print("\r\n    ");

                if (table_TableTag == null)
                {
                table_TableTag = new TableTag();
                }
                table_TableTag.setPageContext(pageContext);
                // The table's parent is the page tag, as a sibling of the header links, so the
                // header links are fully closed before the table opens.
                table_TableTag.setParent(page_PageTag);
                _lastTag = table_TableTag;

                __bodyCount = table_TableTag.doStartTag();
                    if (__bodyCount == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }

                if (__bodyCount != Tag.SKIP_BODY ) {
                do {
                    out.print("\r\n      ");

                    if (column_ColumnTag == null)
                    {
                    column_ColumnTag = new ColumnTag();
                    }
                    column_ColumnTag.setPageContext(pageContext);
                    column_ColumnTag.setParent(table_TableTag);
                    _lastTag = column_ColumnTag;
                    // Each column names one bean attribute; the four columns are emitted in the
                    // order Name, Property, KeyType, Direction, and that order sets the column
                    // order in the output.
                    column_ColumnTag.setAttribute(StringUtils.valueOf( "Name"));

                    __bodyCount = column_ColumnTag.doStartTag();
                        if (__bodyCount == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }

                    if ( column_ColumnTag.doEndTag() == Tag.SKIP_PAGE ){
                    _lastTag = null;
                    _releaseTags(column_ColumnTag);
                    return;
                    }
                    _lastTag = column_ColumnTag.getParent(); 
                     column_ColumnTag.release();

                    out.print("\r\n      ");

                    // After the first column this field is already set, so no new handler is made;
                    // the same ColumnTag is released and then set up again with a new parent,
                    // context and attribute.
                    if (column_ColumnTag  == null)
                    {
                    column_ColumnTag  = new ColumnTag ();
                    }
                    column_ColumnTag.setPageContext(pageContext);
                    column_ColumnTag.setParent(table_TableTag );
                    _lastTag = column_ColumnTag;
                    // Setting the attribute after release puts the new column name in place before
                    // doStartTag reads it.
                    column_ColumnTag.setAttribute(StringUtils.valueOf( "Property"));

                    __bodyCount = column_ColumnTag.doStartTag();
                        if (__bodyCount == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }

                    if ( column_ColumnTag .doEndTag() == Tag.SKIP_PAGE ){
                    _lastTag = null;
                    _releaseTags(column_ColumnTag );
                    return;
                    }
                    _lastTag = column_ColumnTag .getParent(); 
                     column_ColumnTag .release();

                    out.print("\r\n      ");

                    if (column_ColumnTag  == null)
                    {
                    column_ColumnTag  = new ColumnTag ();
                    }
                    column_ColumnTag.setPageContext(pageContext);
                    column_ColumnTag.setParent(table_TableTag );
                    _lastTag = column_ColumnTag;
                    column_ColumnTag.setAttribute(StringUtils.valueOf( "KeyType"));

                    __bodyCount = column_ColumnTag.doStartTag();
                        if (__bodyCount == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }

                    if ( column_ColumnTag .doEndTag() == Tag.SKIP_PAGE ){
                    _lastTag = null;
                    _releaseTags(column_ColumnTag );
                    return;
                    }
                    _lastTag = column_ColumnTag .getParent(); 
                     column_ColumnTag .release();

                    out.print("\r\n      ");

                    if (column_ColumnTag  == null)
                    {
                    column_ColumnTag  = new ColumnTag ();
                    }
                    column_ColumnTag.setPageContext(pageContext);
                    column_ColumnTag.setParent(table_TableTag );
                    _lastTag = column_ColumnTag;
                    column_ColumnTag.setAttribute(StringUtils.valueOf( "Direction"));

                    __bodyCount = column_ColumnTag.doStartTag();
                        if (__bodyCount == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }

                    if ( column_ColumnTag .doEndTag() == Tag.SKIP_PAGE ){
                    _lastTag = null;
                    _releaseTags(column_ColumnTag );
                    return;
                    }
                    _lastTag = column_ColumnTag .getParent(); 
                     column_ColumnTag .release();

                    out.print("\r\n    ");
                } while(table_TableTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                }

                // Only after all four columns have closed does the table's doEndTag run, once per
                // render pass of the table body.
                if ( table_TableTag.doEndTag() == Tag.SKIP_PAGE ){
                _lastTag = null;
                _releaseTags(table_TableTag);
                return;
                }
                _lastTag = table_TableTag.getParent(); 
                 table_TableTag.release();

                out.print("\r\n  ");
            } while(page_PageTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }

            if ( page_PageTag.doEndTag() == Tag.SKIP_PAGE ){
            _lastTag = null;
            _releaseTags(page_PageTag);
            return;
            }
            // Once the table closes the page tag is the innermost open tag, and closing it moves
            // _lastTag back to the bean-set tag.
            _lastTag = page_PageTag.getParent(); 
             page_PageTag.release();

            out.print("\r\n ");
        } while(declareBeanSet_DeclareBeanSetTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }

        if ( declareBeanSet_DeclareBeanSetTag.doEndTag() == Tag.SKIP_PAGE ){
        _lastTag = null;
        _releaseTags(declareBeanSet_DeclareBeanSetTag);
        return;
        }
        // Closing the bean-set tag leaves only the action tag open.
        _lastTag = declareBeanSet_DeclareBeanSetTag.getParent(); 
         declareBeanSet_DeclareBeanSetTag.release();

        out.print("\r\n");
    } while(action_ActionTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
    }

    if ( action_ActionTag.doEndTag() == Tag.SKIP_PAGE ){
    _lastTag = null;
    _releaseTags(action_ActionTag);
    return;
    }
    // The action tag's parent is null, so after this no tag is left open and a later failure
    // releases nothing.
    _lastTag = action_ActionTag.getParent(); 
     action_ActionTag.release();

    // Reads the "action" attribute again after the action tag has closed, with the same cast as
    // before.
    findPageAction_old = (ListMBeansAction)pageContext.findAttribute( "action" );

    out.print("\r\n\r\n");

} catch (Throwable ex){  

	while((out != null) && (out != _curOut)) out = pageContext.popBody();
	// Releases from the innermost tag still open when the failure happened; for example, a failure
	// inside a column releases column, table, page, bean-set and action, five calls in all.
	// handlePageException then passes the exception to the error page, and it needs the page
	// context to be a PageContextImpl.
	_releaseTags(_lastTag); 
	((PageContextImpl)pageContext).handlePageException(ex);

} 

}//_jspService


	/**
	 * Walks from the given tag up through getParent, calling release on each, so a null argument
	 * releases nothing.
	 */
	private static void _releaseTags(Tag lastTag) {
		// Release the tags in reverse order, to reflect the close of the tags
		while (lastTag != null) {
			Tag tmpTag = lastTag;
			// The parent is read before release, because release may clear the handler's parent
			// link.
			lastTag = lastTag.getParent();
			// if release throws, just go to the next one.
			try {tmpTag.release(); } catch (Exception e){continue;}
		}
	}//_releaseTags

 

 /**
  * Runs the same staleness check as _isStale but takes the checker as an argument, so it can be
  * called without a servlet instance or its context.
  */
 public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker application) {
       Object dependencies = null;
        long lastModified = 0;
        if (application.isResourceStale("/domain/JMSDestinationKeyTable.jsp", 1077838321093L, "7.0.5.0", "America/Los_Angeles")) return true ; 
 return false ; 
  } 


} //class
