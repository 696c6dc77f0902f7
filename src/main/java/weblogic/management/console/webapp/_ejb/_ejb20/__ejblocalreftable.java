/*
 * Renders a console page that lists EJB local references in a table, by driving a fixed nest of
 * custom tags by hand. An action tag stores a ListMBeansAction under the page attribute "action",
 * and a bean-set tag declares that action's beans as EJBLocalRefMBean instances. Inside it, a page
 * tag emits header links holding a create link, then a table of six columns. Every tag follows one
 * order: set page context and parent, doStartTag, repeat the body while doAfterBody asks again,
 * doEndTag, then release. __currentTag always names the innermost open tag, so an error or
 * SKIP_PAGE can release it and every ancestor through _releaseTags.
 */
package weblogic.management.console.webapp._ejb._ejb20;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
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
import weblogic.utils.StringUtils;

/**
 * This class is generated from a jsp page
 */
public final  class __ejblocalreftable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator  {

  /**
   * Asks the servlet context, which must be a StaleChecker or the cast fails, whether the page
   * resource changed since the stamp recorded here; true means it must be reloaded.
   */
  public boolean _isStale() {
      weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object s = null;
    long t = 0;
    if(sc.isResourceStale("/ejb/ejb20/EJBLocalRefTable.jsp",1077838323984L,"7.0.5.0","America/Los_Angeles")) return true;

    return false;
  }
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
  throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    // Innermost tag that has started but not yet ended; the catch block releases from here up
    // through its parents.
    Tag __currentTag = null;
    int __oldIndent = 0;
    int __indent = 0;
    int __begCol;
    int __begLine;
    ActionTag  action           = null;
    CreateLinkTag createLink         = null;
    DeclareBeanSetTag  declareBeanSet      = null;
    HeaderLinksTag headerLinks        = null;
    TableTag table              = null;
    PageTag  page               = null;
    ColumnTag column             = null;
		// Arguments are error page "/common/error.jsp", session required, an 8192-byte output
		// buffer and autoflush on; exceptions reach the error page through handlePageException
		// below.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
		"/common/error.jsp", true, 8192, true);

    // BEGIN - Initialization
    JspWriter out = pageContext.getOut();
    // Kept so the catch block can pop any nested body writers back to the page's own writer.
    final JspWriter initialOut = out;
		
  // Makes sure a session exists, creating one if the request has none.
  request.getSession(true);      // BEGIN - Body
      try {
      	out.print("\r\n\r\n\r\n");
      	
 Object bean = null;
      	
					// Each handler variable starts null, so the first use creates it; the same
					// pattern lets the column handler be reused across all six columns.
					if ( action == null )
					{
						action = new ActionTag();
					}
					
					action.setPageContext(pageContext);
					action.setParent(null);
					
					__currentTag = action;
					
					// Evaluate attribute Id
					action.setId(StringUtils.valueOf( "action" )); 
					
					// Evaluate attribute Class
					action.setClass(StringUtils.valueOf( "weblogic.management.console.actions.mbean.ListMBeansAction" )); 
					int __actionTag = action.doStartTag();
					// EVAL_BODY_BUFFERED is only legal for BodyTag handlers; this code never
					// pushes a body buffer, so that result is turned into a JspTagException.
					if(__actionTag == BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					

					
					// Looked up after doStartTag, searching all scopes by the id given above; a
					// missing attribute leaves null, and a value of another type fails the cast.
					ListMBeansAction actionBean = (ListMBeansAction)pageContext.findAttribute("action");
					
					
					
					if(__actionTag != Tag.SKIP_BODY)
					{
						do  {
							
							// Read again on each body pass, so a value replaced between passes is
							// seen by the nested tags.
							actionBean = (ListMBeansAction)pageContext.findAttribute("action");
							

      	out.print("\r\n");
      	
							if ( declareBeanSet == null )
							{
								declareBeanSet = new DeclareBeanSetTag();
							}
							
							declareBeanSet.setPageContext(pageContext);
							// The parent link lets nested tags find the action, and it is the
							// chain _releaseTags walks on failure.
							declareBeanSet.setParent( (Tag) action);
							
							__currentTag = declareBeanSet;
							
							// Evaluate attribute Beans
							declareBeanSet.setBeans(actionBean.getBeans());
							 
							// Evaluate attribute Class
							declareBeanSet.setClass(StringUtils.valueOf( "weblogic.management.descriptors.ejb20.EJBLocalRefMBean" )); 
							int __declareBeanSetTag = declareBeanSet.doStartTag();
							if(__declareBeanSetTag == BodyTag.EVAL_BODY_BUFFERED) {
								throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							

							
							if(__declareBeanSetTag != Tag.SKIP_BODY)
							{
								do  {
									out.print("\r\n\r\n");
									if ( page == null )
									{
										page = new PageTag();
									}
									
									page.setPageContext(pageContext);
									page.setParent( (Tag) declareBeanSet);
									
									__currentTag = page;
									 
									
									
									int __pageTag = page.doStartTag();
									if(__pageTag == BodyTag.EVAL_BODY_BUFFERED) {
										throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									}
									
// Page body: header links first, then the table, in that order in the output.
if(__pageTag != Tag.SKIP_BODY)
{
	do  {
		
		if ( headerLinks == null )
		{
			headerLinks = new HeaderLinksTag();
		}
		
		headerLinks.setPageContext(pageContext);
		headerLinks.setParent( (Tag) page);
		
		__currentTag = headerLinks;
		
		 
		int __headerLinksTag = headerLinks.doStartTag();
		if(__headerLinksTag == BodyTag.EVAL_BODY_BUFFERED) {
			throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		
		if(__headerLinksTag != Tag.SKIP_BODY)
		{
			do  {
				
				if ( createLink == null )
				{
					createLink = new CreateLinkTag();
				}
				
				createLink.setPageContext(pageContext);
				createLink.setParent( (Tag) headerLinks);
				
				__currentTag = createLink;
				int __createLinkTag = createLink.doStartTag();
				if(__createLinkTag == BodyTag.EVAL_BODY_BUFFERED) {
					throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				}
				// SKIP_PAGE stops the whole page: the create link and all its ancestors are
				// released and nothing after it is written. Otherwise the parent becomes the
				// current tag again.
				int __afterCreateLinkTag = createLink.doEndTag();
				if (__afterCreateLinkTag == Tag.SKIP_PAGE) {
					__currentTag = null;
					_releaseTags(createLink);
					return;
				}
				else {
					__currentTag = createLink.getParent();
				}
				// Released right after its end tag because the handler was created per use and is
				// not pooled here.
				createLink.release();
				
			}while(headerLinks.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
		}
		
	
		
		// Header links end only after the create link inside them has ended and been released, so
		// the tags close in strict nesting order.
		int __afterHeaderLinksTag = headerLinks.doEndTag();
		if (__afterHeaderLinksTag == Tag.SKIP_PAGE) {
			__currentTag = null;
			_releaseTags(headerLinks);
			return;
		}
		else {
			__currentTag = headerLinks.getParent();
		}
		headerLinks.release();
		
		out.print("\r\n  ");
		if ( table == null )
		{
			table = new TableTag();
		}
		
		table.setPageContext(pageContext);
		table.setParent( (Tag) page);
		
		__currentTag = table;
		
		// The table's body holds only the column tags, so each doAfterBody pass writes all six
		// columns again.
		int __tableTag = table.doStartTag();
		if(__tableTag == BodyTag.EVAL_BODY_BUFFERED) {
			throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		}
		
		if(__tableTag != Tag.SKIP_BODY)
		{
			do  {
				out.print("\r\n    ");
				// After the first column the handler is not null, so the same instance is reset
				// with context, parent and a new attribute, and then released again. For example,
				// the "EJBRefName" column reuses the handler made for "Description".
				if ( column == null )
				{
					column = new ColumnTag();
				}
				
				column.setPageContext(pageContext);
				column.setParent( (Tag) table);
				
				__currentTag = column;
				
				// First of six columns, in fixed order: Description, EJBRefName, EJBRefType,
				// LocalHome, Local, EJBLink.
				column.setAttribute(StringUtils.valueOf( "Description" )); 
				
				int __columnTag = column.doStartTag();
				if(__columnTag == BodyTag.EVAL_BODY_BUFFERED) {
					throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				}
				// Columns have no body, so the end tag follows the start tag directly and no
				// doAfterBody loop is needed.
				int __afterColumnTag = column.doEndTag();
				if (__afterColumnTag == Tag.SKIP_PAGE) {
					__currentTag = null;
					_releaseTags(column);
					return;
				}
				else {
					__currentTag = column.getParent();
				}
				column.release();
				out.print("\r\n    ");
				if ( column == null )
				{
					column = new ColumnTag();
				}
				
				column.setPageContext(pageContext);
				column.setParent( (Tag) table);
				
				__currentTag = column;
				
				column.setAttribute(StringUtils.valueOf( "EJBRefName" )); 
				
				int __columnTag1 = column.doStartTag();
				if(__columnTag1 == BodyTag.EVAL_BODY_BUFFERED) {
					throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				}
				int __afterColumnTag1 = column.doEndTag();
				if (__afterColumnTag1 == Tag.SKIP_PAGE) {
					__currentTag = null;
					_releaseTags(column);
					return;
				}
				else {
					__currentTag = column.getParent();
				}
				column.release();
				out.print("\r\n    ");
				if ( column == null )
				{
					column = new ColumnTag();
				}
				
				column.setPageContext(pageContext);
				column.setParent( (Tag) table);
				
				__currentTag = column;
				
				column.setAttribute(StringUtils.valueOf( "EJBRefType" )); 
				
				int __columnTag2 = column.doStartTag();
				if(__columnTag2 == BodyTag.EVAL_BODY_BUFFERED) {
					throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				}
				int __afterColumnTag2 = column.doEndTag();
				if (__afterColumnTag2 == Tag.SKIP_PAGE) {
					__currentTag = null;
					_releaseTags(column);
					return;
				}
				else {
					__currentTag = column.getParent();
				}
				column.release();
				out.print("\r\n    ");
				if ( column == null )
				{
					column = new ColumnTag();
				}
				
				column.setPageContext(pageContext);
				column.setParent( (Tag) table);
				
				__currentTag = column;
				
				column.setAttribute(StringUtils.valueOf( "LocalHome" )); 
				
				int __columnTag3 = column.doStartTag();
				if(__columnTag3 == BodyTag.EVAL_BODY_BUFFERED) {
					throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				}
				int __afterColumnTag3 = column.doEndTag();
				if (__afterColumnTag3 == Tag.SKIP_PAGE) {
					__currentTag = null;
					_releaseTags(column);
					return;
				}
				else {
					__currentTag = column.getParent();
				}
				column.release();
				out.print("\r\n    ");
				if ( column == null )
				{
					column = new ColumnTag();
				}
				
				column.setPageContext(pageContext);
				column.setParent( (Tag) table);
				
				__currentTag = column;
				
				column.setAttribute(StringUtils.valueOf( "Local" )); 
				
				int __columnTag4 = column.doStartTag();
				if(__columnTag4 == BodyTag.EVAL_BODY_BUFFERED) {
					throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				}
				int __afterColumnTag4 = column.doEndTag();
				if (__afterColumnTag4 == Tag.SKIP_PAGE) {
					__currentTag = null;
					_releaseTags(column);
					return;
				}
				else {
					__currentTag = column.getParent();
				}
				column.release();
				out.print("\r\n    ");
				if ( column == null )
				{
					column = new ColumnTag();
				}
				
				column.setPageContext(pageContext);
				column.setParent( (Tag) table);
				
				__currentTag = column;
				
				column.setAttribute(StringUtils.valueOf( "EJBLink" )); 
				
				int __columnTag5 = column.doStartTag();
				if(__columnTag5 == BodyTag.EVAL_BODY_BUFFERED) {
					throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				}
				int __afterColumnTag5 = column.doEndTag();
				if (__afterColumnTag5 == Tag.SKIP_PAGE) {
					__currentTag = null;
					_releaseTags(column);
					return;
				}
				else {
					__currentTag = column.getParent();
				}
				column.release();
				out.print("\r\n  ");
			} while(table.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
		}
		
	
		
		// Table end follows the last pass of its body; SKIP_PAGE here releases the table, page,
		// bean set and action before returning.
		int __afterTableTag = table.doEndTag();
		if (__afterTableTag == Tag.SKIP_PAGE) {
			__currentTag = null;
			_releaseTags(table);
			return;
		}
		else {
			__currentTag = table.getParent();
		}
		table.release();
		
		out.print("\r\n");
	}while(page.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}

  

// Page end runs only after every pass of its body has closed the table.
int __afterPageTag = page.doEndTag();
if (__afterPageTag == Tag.SKIP_PAGE) {
	__currentTag = null;
	_releaseTags(page);
	return;
}
else {
	__currentTag = page.getParent();
}
page.release();
   
									 out.print("\r\n ");
								}while(declareBeanSet.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
							}

							// Bean-set end; its parent, the action tag, becomes current again
							// unless the page is skipped.
							int __afterDeclareBeanSetTag = declareBeanSet.doEndTag();
							if (__afterDeclareBeanSetTag == Tag.SKIP_PAGE) {
								__currentTag = null;
								_releaseTags(declareBeanSet);
								return;
							}
							else {
								__currentTag = declareBeanSet.getParent();
							}
							declareBeanSet.release();
							out.print("\r\n");
						}while(action.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
					}


					// Outermost tag ends last; its parent is null, so __currentTag returns to null
					// on a normal finish.
					int __afterActionTag = action.doEndTag();
					if (__afterActionTag == Tag.SKIP_PAGE) {
						__currentTag = null;
						_releaseTags(action);
						return;
					}
					else {
						__currentTag = action.getParent();
					}
					action.release();
					


actionBean = (ListMBeansAction)pageContext.findAttribute("action");
   out.print("\r\n");
   
      }

      catch(Throwable t) {
        // Pops body writers until out is the original writer again or null, so the error page
        // writes to the page's own output.
        for (;out != null && out != initialOut; out = pageContext.popBody()); 
        // Releases the innermost open tag and each ancestor before the exception is passed on.
        _releaseTags(__currentTag); 
	((weblogic.servlet.jsp.PageContextImpl)pageContext).
	handlePageException(t);
      }
  }
  /**
   * Walks from t up through each parent, releasing every tag; a null t does nothing.
   */
  private static void _releaseTags(Tag t) {
    Tag nxt;
    while(t != null) {
      // The parent is read before release, since releasing a tag may clear its parent link.
      nxt = t.getParent(); 
      // Errors from one release are swallowed so the ancestors above it are still released.
      try { t.release(); } catch (Exception e) { }
      t = nxt;
    }
  }
  /**
   * Same check as _isStale, the same resource and stamp, but with a checker passed in, so it works
   * without an instance.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
    Object s = null;
    long t = 0;
    if(sc.isResourceStale("/ejb/ejb20/EJBLocalRefTable.jsp" ,1077838323984L,"7.0.5.0","America/Los_Angeles")) return true;

    return false;
  }
}
