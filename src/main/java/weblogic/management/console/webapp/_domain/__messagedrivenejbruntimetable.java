/*
 * Renders a console page that lists message-driven EJB runtime MBeans as a six-column table, built
 * from nested custom tags inside _jspService. An ActionTag sets up a ListMBeansAction, whose beans
 * go to a DeclareBeanSetTag for the MessageDrivenEJBRuntimeMBean class. Inside that, a PageTag
 * holds a TableTag with ColumnTags for EJBName, four PoolRuntime attributes and
 * JMSConnectionAlive. Every tag goes through start, an optional body loop driven by doAfterBody,
 * end and release. _activeTag tracks the innermost open tag so that an error can release it and
 * each ancestor. _isStale and _staticIsStale tell the container when the source page has changed.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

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

public final class __messagedrivenejbruntimetable extends JspBase implements StaleIndicator {

      /**
       * Gets the checker by casting the servlet context, so the context must implement
       * StaleChecker, or ClassCastException is thrown.
       */
      public boolean _isStale() {
        StaleChecker sc = (StaleChecker) getServletConfig().getServletContext();
        Object[] deps = null;
        long lastModified = 0, value = 0;
       // A single resource is checked; no other dependencies are consulted, so the checker's
       // answer is returned as is.
       if (sc.isResourceStale("/domain/MessageDrivenEJBRuntimeTable.jsp", 1077838321375L, "7.0.5.0", "America/Los_Angeles")) {return true;}
 return false;}

    /**
     * Handles one request by driving the tag tree by hand; a SKIP_PAGE from any doEndTag returns
     * early, and a Throwable from anywhere ends in the catch block.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {


final ServletConfig config = getServletConfig();
ServletContext application = config.getServletContext();
Tag _activeTag = null;

// Declare all the tags that will be needed for this JSP
int _tag0 = 0;
int _tag1 = 0;
int _tag2 = 0;
int _tag3 = 0;
int _tag4 = 0;
ActionTag action = null;
DeclareBeanSetTag loop = null;
TableTag table = null;
PageTag page = null;
ColumnTag column = null;

final __messagedrivenejbruntimetable _jsp = this;
// The request is tied to the error page "/common/error.jsp" with a session, an 8192-byte buffer
// and automatic flushing when that buffer fills.
final PageContext pageContext =
    JspFactory.getDefaultFactory().getPageContext(this, request, response, 
    "/common/error.jsp", true, 8192, true);

// Get the JspWriter from the pageContext.  This is important since
// depending on how this JSP is called, pageContext.getOut()
// is not necessarily the out stream from the response
JspWriter out = pageContext.getOut();
// The catch block compares out against this writer to know when every pushed body writer has been
// popped.
final JspWriter _originalOut = out;
// true creates the session if the request lacks one, consistent with the session flag passed to
// getPageContext.
HttpSession session = request.getSession(true);

try {
      out.print("\r\n\r\n\r\n");

    // create the action tag object if it doesn't already exist
    if (action == null)
      action = new ActionTag();
    // initialize the tag object
    action.setPageContext(pageContext);
    action.setParent(null);
    // From this point, a throw from the action tag releases only this tag, because its parent was
    // set to null.
    _activeTag = action;
    action.setId(StringUtils.valueOf("action"));
    action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
		
		
		// SKIP_BODY skips straight to action.doEndTag; any other non-buffered value enters the
		// body loop below.
		int _result0 = action.doStartTag();

    // Buffered evaluation needs a BodyTag, which this tag is not, so the page fails with a
    // JspTagException that reaches the error page through the catch block.
    if (_result0 == BodyTag.EVAL_BODY_BUFFERED) {
       throw new JspTagException("Since tag class " +
     	"weblogic.management.console.tags.deprecated.ActionTag does not implement " +
    	"BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");          
    }

    // The object is found by the same name used as the tag's id, searching the page, request,
    // session and application scopes in turn.
    ListMBeansAction action_ = (ListMBeansAction) pageContext.findAttribute("action");
    if (_result0 != Tag.SKIP_BODY) {

	  // Each pass writes the bean-set section; the loop ends as soon as action.doAfterBody returns
	  // anything but EVAL_BODY_AGAIN.
	  while (true) {

        // Fetched again each pass, so a replacement stored under "action" between passes is picked
        // up.
        action_ = (ListMBeansAction) pageContext.findAttribute("action");
        out.print("\r\n ");
         
    
    // create the declareBeanSetTag object if it doesn't already exist
    if (loop == null)
      loop = new DeclareBeanSetTag();
    // initialize the tag object
    loop.setPageContext(pageContext);
    loop.setParent(action);
    _activeTag = loop;
    // A null action_ makes this throw NullPointerException, which is routed to the error page like
    // any other Throwable.
    loop.setBeans(action_.getBeans());
    loop.setClass(StringUtils.valueOf("weblogic.management.runtime.MessageDrivenEJBRuntimeMBean"));
		
		
		int _result1 = loop.doStartTag();

    if (_result1 == BodyTag.EVAL_BODY_BUFFERED) {
       throw new JspTagException("Since tag class " +
     	"weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement " +
    	"BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");          
    }

    // With SKIP_BODY the page tag and table are never started, yet loop.doEndTag still runs.
    if (_result1 != Tag.SKIP_BODY) {

	  while (true) {

        out.print("\r\n  ");
         
    
    // create the pageTag object if it doesn't already exist
    if (page == null)
      page = new PageTag();
    // initialize the tag object
    page.setPageContext(pageContext);
    // The page tag is nested in the bean-set tag, so it is set up again on each bean-set pass.
    page.setParent(loop);
    _activeTag = page;
		
		
		int _result2 = page.doStartTag();

    if (_result2 == BodyTag.EVAL_BODY_BUFFERED) {
       throw new JspTagException("Since tag class " +
     	"weblogic.management.console.tags.deprecated.PageTag does not implement " +
    	"BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");          
    }

    // SKIP_BODY here leaves the table out but still ends the page tag.
    if (_result2 != Tag.SKIP_BODY) {

	  while (true) {

        out.print("\r\n    ");
         
    
    // create the table object if it doesn't already exist
    if (table == null) 
    table= new TableTag();
    // initialize the tag object
    table.setPageContext(pageContext);
    // The table is the page tag's only child here; no header links come before it.
    table.setParent(page);
    _activeTag = table;
		
		
		int _result3 = table.doStartTag();

    if (_result3 == BodyTag.EVAL_BODY_BUFFERED) {
       throw new JspTagException("Since tag class " +
     	"weblogic.management.console.tags.table.TableTag does not implement " +
    	"BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");          
    }

    // The columns are set up only when the table's start does not return SKIP_BODY.
    if (_result3 != Tag.SKIP_BODY) {

	  while (true) {

        out.print("\r\n      ");
         
    
    // create the column tag object if it doesn't already exist
    if (column == null)
      column = new ColumnTag();
    // initialize the tag object
    column.setPageContext(pageContext);
    column.setParent(table);
    _activeTag = column;
    // The first column uses EJBName; the other five follow in the order they are listed below.
    column.setAttribute(StringUtils.valueOf("EJBName"));
		
		
		int _evalDoStart0 = column.doStartTag();

    if (_evalDoStart0 == BodyTag.EVAL_BODY_BUFFERED) {
       throw new JspTagException("Since tag class " +
     	"weblogic.management.console.tags.table.ColumnTag does not implement " +
    	"BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");          
    }

    int _evalDoEnd2 = column.doEndTag();

    if (_evalDoEnd2 == Tag.SKIP_PAGE) {
      _activeTag = null;
      _releaseTags(column);
      return;
    }

    // _activeTag steps back to the table before release, so a later error does not release this
    // column again.
    _activeTag = column.getParent();
    column.release();
        out.print("\r\n      ");
         
    
    // create the column tag object if it doesn't already exist
    if (column == null)
      column = new ColumnTag();
    // initialize the tag object
    column.setPageContext(pageContext);
    // The one ColumnTag object is reused for all six columns once created, so every setting is
    // applied again before its doStartTag.
    column.setParent(table);
    _activeTag = column;
    // The dotted attribute string is passed to the column exactly as written.
    column.setAttribute(StringUtils.valueOf("PoolRuntime.IdleBeansCount"));
		
		
		int _evalDoStart1 = column.doStartTag();

    if (_evalDoStart1 == BodyTag.EVAL_BODY_BUFFERED) {
       throw new JspTagException("Since tag class " +
     	"weblogic.management.console.tags.table.ColumnTag does not implement " +
    	"BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");          
    }

    int _evalDoEnd3 = column.doEndTag();

    if (_evalDoEnd3 == Tag.SKIP_PAGE) {
      _activeTag = null;
      _releaseTags(column);
      return;
    }

    _activeTag = column.getParent();
    column.release();
        out.print("\r\n      ");
         
    
    // create the column tag object if it doesn't already exist
    if (column == null)
      column = new ColumnTag();
    // initialize the tag object
    column.setPageContext(pageContext);
    column.setParent(table);
    _activeTag = column;
    column.setAttribute(StringUtils.valueOf("PoolRuntime.BeansInUseCount"));
		
		
		int _evalDoStart2 = column.doStartTag();

    if (_evalDoStart2 == BodyTag.EVAL_BODY_BUFFERED) {
       throw new JspTagException("Since tag class " +
     	"weblogic.management.console.tags.table.ColumnTag does not implement " +
    	"BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");          
    }

    int _evalDoEnd4 = column.doEndTag();

    if (_evalDoEnd4 == Tag.SKIP_PAGE) {
      _activeTag = null;
      _releaseTags(column);
      return;
    }

    _activeTag = column.getParent();
    column.release();
        out.print("\r\n      ");
         
    
    // create the column tag object if it doesn't already exist
    if (column == null)
      column = new ColumnTag();
    // initialize the tag object
    column.setPageContext(pageContext);
    column.setParent(table);
    _activeTag = column;
    column.setAttribute(StringUtils.valueOf("PoolRuntime.WaiterTotalCount"));
		
		
		int _evalDoStart3 = column.doStartTag();

    if (_evalDoStart3 == BodyTag.EVAL_BODY_BUFFERED) {
       throw new JspTagException("Since tag class " +
     	"weblogic.management.console.tags.table.ColumnTag does not implement " +
    	"BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");          
    }

    int _evalDoEnd5 = column.doEndTag();

    if (_evalDoEnd5 == Tag.SKIP_PAGE) {
      _activeTag = null;
      _releaseTags(column);
      return;
    }

    _activeTag = column.getParent();
    column.release();
        out.print("\r\n      ");
         
    
    // create the column tag object if it doesn't already exist
    if (column == null)
      column = new ColumnTag();
    // initialize the tag object
    column.setPageContext(pageContext);
    column.setParent(table);
    _activeTag = column;
    column.setAttribute(StringUtils.valueOf("PoolRuntime.TimeoutTotalCount"));
		
		
		int _evalDoStart4 = column.doStartTag();

    if (_evalDoStart4 == BodyTag.EVAL_BODY_BUFFERED) {
       throw new JspTagException("Since tag class " +
     	"weblogic.management.console.tags.table.ColumnTag does not implement " +
    	"BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");          
    }

    int _evalDoEnd6 = column.doEndTag();

    if (_evalDoEnd6 == Tag.SKIP_PAGE) {
      _activeTag = null;
      _releaseTags(column);
      return;
    }

    _activeTag = column.getParent();
    column.release();
        out.print("\r\n      ");
         
    
    // create the column tag object if it doesn't already exist
    if (column == null)
      column = new ColumnTag();
    // initialize the tag object
    column.setPageContext(pageContext);
    column.setParent(table);
    _activeTag = column;
    // JMSConnectionAlive is the sixth and last column inside the table body.
    column.setAttribute(StringUtils.valueOf("JMSConnectionAlive"));
		
		
		int _evalDoStart5 = column.doStartTag();

    if (_evalDoStart5 == BodyTag.EVAL_BODY_BUFFERED) {
       throw new JspTagException("Since tag class " +
     	"weblogic.management.console.tags.table.ColumnTag does not implement " +
    	"BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");          
    }

    int _evalDoEnd7 = column.doEndTag();

    if (_evalDoEnd7 == Tag.SKIP_PAGE) {
      _activeTag = null;
      _releaseTags(column);
      return;
    }

    _activeTag = column.getParent();
    column.release();
        out.print("\r\n    ");
        // For example, if table.doAfterBody returns EVAL_BODY_AGAIN once and then SKIP_BODY, the
        // six columns are set up twice, giving twelve doStartTag calls on the one ColumnTag.
        if (table.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
          break;
        }
      }
    }

    // Runs whether the table body was written zero or more times.
    int _evalDoEnd8 = table.doEndTag();

    // On SKIP_PAGE the table, page, bean-set and action tags are all released and nothing further
    // is written.
    if (_evalDoEnd8 == Tag.SKIP_PAGE) {
      _activeTag = null;
      _releaseTags(table);
      return;
    }

    _activeTag = table.getParent();
    table.release();
        out.print("\r\n  ");
        // Only an EVAL_BODY_AGAIN from the page tag writes the table again.
        if (page.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
          break;
        }
      }
    }

    int _evalDoEnd9 = page.doEndTag();

    if (_evalDoEnd9 == Tag.SKIP_PAGE) {
      _activeTag = null;
      _releaseTags(page);
      return;
    }

    _activeTag = page.getParent();
    page.release();
        out.print("\r\n ");
        // The bean-set tag decides here whether its body, page tag included, is written once more.
        if (loop.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
          break;
        }
      }
    }

    int _evalDoEnd10 = loop.doEndTag();

    if (_evalDoEnd10 == Tag.SKIP_PAGE) {
      _activeTag = null;
      _releaseTags(loop);
      return;
    }

    _activeTag = loop.getParent();
    loop.release();
        out.print("\r\n");
        if (action.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
          break;
        }
      }
    }

    // This is reached after the last action pass, or directly when the action's start returned
    // SKIP_BODY.
    int _evalDoEnd11 = action.doEndTag();

    if (_evalDoEnd11 == Tag.SKIP_PAGE) {
      _activeTag = null;
      _releaseTags(action);
      return;
    }

    _activeTag = action.getParent();
    action.release();
        action_ = (ListMBeansAction) pageContext.findAttribute("action");
        out.print("\r\n");
      
} catch (Throwable _jspx_ex) {
    // need to handle any open bodies
    while (out != null && out != _originalOut) {
      // Each popBody hands back the enclosing writer; the loop stops once out is the writer the
      // page started with.
      out = pageContext.popBody();
    }
    // release any tags that were left open because of the error
    _releaseTags(_activeTag);
    // handle the error
    ((PageContextImpl) pageContext).handlePageException(_jspx_ex);
} 

    }
	
/**
 * Walks from the given tag up through getParent, releasing each tag along the way; passing null
 * releases nothing.
 */
private static void _releaseTags(Tag tag) {

    while(tag != null) {
       Tag t = tag;
       // The parent is taken first because release may reset the tag's fields, including its
       // parent link.
       tag = tag.getParent();
       try {
          // Errors from release are dropped so that the walk still reaches every ancestor.
          t.release();
       } catch (Exception ee) {
          // eat this
       }
    }
  }  

/**
 * The same stale test as _isStale, but it takes the checker as an argument and needs no instance.
 */
public static boolean _staticIsStale(StaleChecker sc) {
        Object[] deps = null;
        long lastModified = 0, value = 0;
        if (sc.isResourceStale("/domain/MessageDrivenEJBRuntimeTable.jsp", 1077838321375L, "7.0.5.0", "America/Los_Angeles")) {return true;}
return false;}
}
