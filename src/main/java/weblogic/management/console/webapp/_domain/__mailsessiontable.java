/*
 * Renders a console page that lists mail-session MBeans as a table, built entirely from nested
 * custom tags inside _jspService. An ActionTag sets up a ListMBeansAction, whose beans are passed
 * to a DeclareBeanSetTag for the MailSessionMBean class. Inside that, a PageTag holds a
 * HeaderLinksTag wrapping a CreateLinkTag, followed by a TableTag with three ColumnTags for Name,
 * Properties and JNDIName. Each tag goes through the same sequence: start, an optional body loop,
 * end, then release. _activeTag tracks the innermost open tag so that a failure can release it and
 * its ancestors.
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

public final class __mailsessiontable extends JspBase implements StaleIndicator {

      /**
       * Asks the servlet context whether the source page has changed against the stamp recorded
       * here; the context must implement StaleChecker, or the cast throws ClassCastException.
       */
      public boolean _isStale() {
        StaleChecker sc = (StaleChecker) getServletConfig().getServletContext();
        Object[] deps = null;
        long lastModified = 0, value = 0;
       // Only this one resource is checked, so the answer is exactly what the checker returns for
       // it.
       if (sc.isResourceStale("/domain/MailSessionTable.jsp", 1077838321375L, "7.0.5.0", "America/Los_Angeles")) {return true;}
 return false;}

    /**
     * Writes the page for one request: each tag is started, its body repeated while doAfterBody
     * asks for another pass, then ended and released; any Throwable goes to the catch block at the
     * end.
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
CreateLinkTag create = null;
DeclareBeanSetTag loop = null;
HeaderLinksTag links = null;
TableTag table = null;
PageTag page = null;
ColumnTag column = null;

final __mailsessiontable _jsp = this;
// The arguments give the error page "/common/error.jsp", say a session is needed, and set an
// 8192-byte output buffer that flushes automatically when full.
final PageContext pageContext =
    JspFactory.getDefaultFactory().getPageContext(this, request, response, 
    "/common/error.jsp", true, 8192, true);

// Get the JspWriter from the pageContext.  This is important since
// depending on how this JSP is called, pageContext.getOut()
// is not necessarily the out stream from the response
JspWriter out = pageContext.getOut();
// Kept so the catch block can pop pushed body writers until out is back to this one.
final JspWriter _originalOut = out;
// Passing true creates a session when the request has none, matching the session flag given to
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
    // _activeTag is set before each doStartTag so that a throw starts _releaseTags from this tag;
    // the action tag's parent is null, so the walk up the parents stops after it.
    _activeTag = action;
    action.setId(StringUtils.valueOf("action"));
    action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
		
		
		int _result0 = action.doStartTag();

    // These tags are handled as plain Tags, so a buffered body cannot be supported; the
    // JspTagException is caught below and sent to the error page.
    if (_result0 == BodyTag.EVAL_BODY_BUFFERED) {
       throw new JspTagException("Since tag class " +
     	"weblogic.management.console.tags.deprecated.ActionTag does not implement " +
    	"BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");          
    }

    // findAttribute searches the page, request, session and application scopes in that order for
    // "action", the same id given to the tag; an object of another type under that name fails the
    // cast.
    ListMBeansAction action_ = (ListMBeansAction) pageContext.findAttribute("action");
    if (_result0 != Tag.SKIP_BODY) {

	  // Runs once, then again each time action.doAfterBody returns EVAL_BODY_AGAIN; any other
	  // value breaks out to doEndTag.
	  while (true) {

        // Looked up again on every pass, so each iteration uses whatever object the scopes hold at
        // that moment.
        action_ = (ListMBeansAction) pageContext.findAttribute("action");
        out.print("\r\n ");
         
    
    // create the declareBeanSetTag object if it doesn't already exist
    if (loop == null)
      loop = new DeclareBeanSetTag();
    // initialize the tag object
    loop.setPageContext(pageContext);
    loop.setParent(action);
    _activeTag = loop;
    // If findAttribute found nothing, action_ is null and this throws NullPointerException, which
    // the catch block hands to the error page.
    loop.setBeans(action_.getBeans());
    loop.setClass(StringUtils.valueOf("weblogic.management.configuration.MailSessionMBean"));
		
		
		int _result1 = loop.doStartTag();

    if (_result1 == BodyTag.EVAL_BODY_BUFFERED) {
       throw new JspTagException("Since tag class " +
     	"weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement " +
    	"BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");          
    }

    // SKIP_BODY leaves out the page tag and everything inside it, but loop.doEndTag below still
    // runs.
    if (_result1 != Tag.SKIP_BODY) {

	  while (true) {

        out.print("\r\n  ");
         
    
    // create the pageTag object if it doesn't already exist
    if (page == null)
      page = new PageTag();
    // initialize the tag object
    page.setPageContext(pageContext);
    page.setParent(loop);
    _activeTag = page;
		
		
		int _result2 = page.doStartTag();

    if (_result2 == BodyTag.EVAL_BODY_BUFFERED) {
       throw new JspTagException("Since tag class " +
     	"weblogic.management.console.tags.deprecated.PageTag does not implement " +
    	"BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");          
    }

    if (_result2 != Tag.SKIP_BODY) {

	  while (true) {

        out.print("\r\n    ");
         
    
    // create the linksTag object if it doesn't already exist
    if (links == null)
      links = new HeaderLinksTag();
    // initialize the tag object
    links.setPageContext(pageContext);
    // The header links sit inside the page tag ahead of the table, so they are written first.
    links.setParent(page);
    _activeTag = links;
		
		
		int _result3 = links.doStartTag();

    if (_result3 == BodyTag.EVAL_BODY_BUFFERED) {
       throw new JspTagException("Since tag class " +
     	"weblogic.management.console.tags.HeaderLinksTag does not implement " +
    	"BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");          
    }

    if (_result3 != Tag.SKIP_BODY) {

	  while (true) {

         
    
    // create the create tag object if it doesn't already exist
    if (create == null)
      create = new CreateLinkTag();
    // initialize the tag object
    create.setPageContext(pageContext);
    create.setParent(links);
    _activeTag = create;
		
		
		int _result4 = create.doStartTag();

    if (_result4 == BodyTag.EVAL_BODY_BUFFERED) {
       throw new JspTagException("Since tag class " +
     	"weblogic.management.console.tags.deprecated.CreateLinkTag does not implement " +
    	"BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");          
    }

    // The create link has no body, so doEndTag follows doStartTag directly, whatever value the
    // start returned.
    int _evalDoEnd0 = create.doEndTag();

    // SKIP_PAGE stops the rest of the page: this tag and its ancestors are released and the method
    // returns, so nothing after this point is written.
    if (_evalDoEnd0 == Tag.SKIP_PAGE) {
      _activeTag = null;
      _releaseTags(create);
      return;
    }

    // Moving _activeTag back to the parent before release means a later failure releases only the
    // tags that are still open.
    _activeTag = create.getParent();
    create.release();
        // For example, if links.doAfterBody returns EVAL_BODY_AGAIN twice and then SKIP_BODY, the
        // create link is started and ended three times.
        if (links.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
          break;
        }
      }
    }

    int _evalDoEnd1 = links.doEndTag();

    if (_evalDoEnd1 == Tag.SKIP_PAGE) {
      _activeTag = null;
      _releaseTags(links);
      return;
    }

    _activeTag = links.getParent();
    links.release();
        out.print("\r\n    ");
         
    
    // create the table object if it doesn't already exist
    if (table == null) 
    table= new TableTag();
    // initialize the tag object
    table.setPageContext(pageContext);
    // The table's parent is the page tag, since the links tag was closed and released just above.
    table.setParent(page);
    _activeTag = table;
		
		
		int _result5 = table.doStartTag();

    if (_result5 == BodyTag.EVAL_BODY_BUFFERED) {
       throw new JspTagException("Since tag class " +
     	"weblogic.management.console.tags.table.TableTag does not implement " +
    	"BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");          
    }

    if (_result5 != Tag.SKIP_BODY) {

	  while (true) {

        out.print("\r\n      ");
         
    
    // create the column tag object if it doesn't already exist
    if (column == null)
      column = new ColumnTag();
    // initialize the tag object
    column.setPageContext(pageContext);
    column.setParent(table);
    _activeTag = column;
    // Each column is given one bean attribute name; the three are set up in the order Name,
    // Properties, JNDIName.
    column.setAttribute(StringUtils.valueOf("Name"));
		
		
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

    _activeTag = column.getParent();
    column.release();
        out.print("\r\n      ");
         
    
    // create the column tag object if it doesn't already exist
    if (column == null)
      column = new ColumnTag();
    // initialize the tag object
    column.setPageContext(pageContext);
    // From here on the same ColumnTag instance is reused because column is no longer null, so its
    // page context, parent and attribute are all set again before each doStartTag.
    column.setParent(table);
    _activeTag = column;
    column.setAttribute(StringUtils.valueOf("Properties"));
		
		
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
    column.setAttribute(StringUtils.valueOf("JNDIName"));
		
		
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
        out.print("\r\n    ");
        // Repeats all three columns while table.doAfterBody returns EVAL_BODY_AGAIN.
        if (table.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
          break;
        }
      }
    }

    int _evalDoEnd5 = table.doEndTag();

    if (_evalDoEnd5 == Tag.SKIP_PAGE) {
      _activeTag = null;
      _releaseTags(table);
      return;
    }

    _activeTag = table.getParent();
    table.release();
        out.print("\r\n  ");
        // The page body, header links then table, is written again only while page.doAfterBody
        // returns EVAL_BODY_AGAIN.
        if (page.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
          break;
        }
      }
    }

    int _evalDoEnd6 = page.doEndTag();

    if (_evalDoEnd6 == Tag.SKIP_PAGE) {
      _activeTag = null;
      _releaseTags(page);
      return;
    }

    _activeTag = page.getParent();
    page.release();
        out.print("\r\n ");
        // The bean-set tag decides here whether its body, and with it the whole page section, is
        // written once more.
        if (loop.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
          break;
        }
      }
    }

    int _evalDoEnd7 = loop.doEndTag();

    if (_evalDoEnd7 == Tag.SKIP_PAGE) {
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

    // This is also reached when the action's doStartTag returned SKIP_BODY, in which case none of
    // the nested tags ran.
    int _evalDoEnd8 = action.doEndTag();

    if (_evalDoEnd8 == Tag.SKIP_PAGE) {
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
      // popBody returns the enclosing writer, so this loop unwinds any body buffers a tag pushed
      // before output resumes on the starting writer.
      out = pageContext.popBody();
    }
    // release any tags that were left open because of the error
    _releaseTags(_activeTag);
    // handle the error
    ((PageContextImpl) pageContext).handlePageException(_jspx_ex);
} 

    }
	
/**
 * Releases a tag and then each ancestor reached through getParent, innermost first; a null tag
 * does nothing.
 */
private static void _releaseTags(Tag tag) {

    while(tag != null) {
       Tag t = tag;
       // The parent is read before release, because release may clear the tag's state, including
       // its parent link.
       tag = tag.getParent();
       try {
          // An exception from one release is ignored so that the remaining ancestors are still
          // released.
          t.release();
       } catch (Exception ee) {
          // eat this
       }
    }
  }  

/**
 * Runs the same check as _isStale but with the checker passed in, so no instance of this class is
 * needed.
 */
public static boolean _staticIsStale(StaleChecker sc) {
        Object[] deps = null;
        long lastModified = 0, value = 0;
        if (sc.isResourceStale("/domain/MailSessionTable.jsp", 1077838321375L, "7.0.5.0", "America/Los_Angeles")) {return true;}
return false;}
}
