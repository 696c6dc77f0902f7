/*
 * Renders a console table of WeblogicRDBMSBeanMBean descriptors with columns bound to the EJBName,
 * DataSourceName, TableName and DelayDatabaseInsertUntil attributes. _jspService drives a fixed
 * nesting of custom tags. An action tag exposes a ListMBeansAction as the "action" attribute, and
 * a bean-set tag is given that action's beans. Inside it, a page tag wraps a header-links tag and
 * the table with its columns. The local _activeTag tracks the innermost open tag, so a SKIP_PAGE
 * return or the catch block can hand it to _releaseTags, which releases that tag and its
 * ancestors; _isStale and _staticIsStale ask the same staleness question through different
 * StaleChecker sources.
 */
package weblogic.management.console.webapp._ejb._cmp20;

import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.PageContextImpl;
import weblogic.utils.StringUtils;

/**
 * The class has no instance fields and every tag object is a local of _jspService, so concurrent
 * requests share no tag state.
 */
public final class __weblogicrdbmsbeantable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator      {            

  /**
   * The servlet context is cast to StaleChecker, so a context that does not implement it makes
   * this throw ClassCastException; the result is just isResourceStale's answer for the fixed path
   * and arguments.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker stalechecker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    java.io.InputStream is = null;
    long lastModified = 0;
    if (stalechecker.isResourceStale("/ejb/cmp20/WeblogicRDBMSBeanTable.jsp", 1077838323718L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    // Null means no tag is open; each tag sets it before doStartTag and each normal close sets it
    // back to the parent, so the catch block releases exactly the chain still open.
    javax.servlet.jsp.tagext.Tag _activeTag = null;
    int _tagCount = 0;
    int _nestLevel = 0;
    boolean pageFlushed = false;
    boolean pageFlushOK = true;

//  !!!!!!!!!!ACTION DECLARATIONS!!!!!!!!!!
weblogic.management.console.tags.deprecated.ActionTag action0 = null;

weblogic.management.console.tags.deprecated.CreateLinkTag link0 = null;

weblogic.management.console.tags.deprecated.DeclareBeanSetTag setdecl0 = null;


weblogic.management.console.tags.HeaderLinksTag header_links1 = null;

weblogic.management.console.tags.table.TableTag table = null;


weblogic.management.console.tags.deprecated.PageTag page = null;


weblogic.management.console.tags.table.ColumnTag col0 = null;



//  get reference to the page context
    __weblogicrdbmsbeantable    _jspx_page = this;
    // Exceptions are routed to /common/error.jsp; the page takes part in a session and writes
    // through an 8192-byte buffer with autoflush on.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // The original writer is kept so the catch block can pop pushed body writers until out is back
    // to it.
    JspWriter jspx_out = out;
    // Passing true creates a session when the request has none.
    javax.servlet.http.HttpSession session = request.getSession(true);

    try {
      out.print("\r\n\r\n\r\n");

      // action0 is a fresh local, so this test always creates a new tag on each request.
      if ( action0 == null ) {
	action0 = new weblogic.management.console.tags.deprecated.ActionTag(); 
      } // end if 

      action0.setPageContext(pageContext);
      action0.setParent(null);
      _activeTag = action0;
      // set:id
      action0.setId( StringUtils.valueOf("action"));
      // set:class
      action0.setClass( StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));


	// EVAL_BODY_BUFFERED is rejected with JspTagException because the body is written straight to
	// out and no body-content writer is pushed.
	int action0_evalDoStartVal = action0.doStartTag();
	  if(action0_evalDoStartVal == BodyTag.EVAL_BODY_BUFFERED)
                 throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");                 
          //declare scripting variables
          
           weblogic.management.console.actions.mbean.ListMBeansAction action = null;
          
          // findAttribute searches every scope; the lookup is repeated at the top of each body
          // pass so a value set by doStartTag or doAfterBody is picked up.
          action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
	if (action0_evalDoStartVal != Tag.SKIP_BODY){
          	do {
      action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");

      out.print("\r\n");

      if ( setdecl0 == null ) {
	setdecl0 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag(); 
      } // end if 

      setdecl0.setPageContext(pageContext);
      setdecl0.setParent(action0);
      // If no "action" attribute was found, action is null and the getBeans call below throws
      // NullPointerException, which the catch block passes to handlePageException.
      _activeTag = setdecl0;
      // set:beans
	setdecl0.setBeans(action.getBeans());
      // set:class
      setdecl0.setClass( StringUtils.valueOf("weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean"));

	int setdecl0_evalDoStartVal = setdecl0.doStartTag();
	if (setdecl0_evalDoStartVal != Tag.SKIP_BODY){
	  if(setdecl0_evalDoStartVal == BodyTag.EVAL_BODY_BUFFERED)
                 throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");                 
          do {

      out.print("\r\n\r\n");

      if ( page == null ) {
	page = new weblogic.management.console.tags.deprecated.PageTag(); 
      } // end if 

      page.setPageContext(pageContext);
      // setdecl0 is the parent here, while header_links1 and table both hang off page, so after
      // header_links1 closes _activeTag returns to page before table opens.
      page.setParent(setdecl0);
      _activeTag = page;


	int page_evalDoStartVal = page.doStartTag();
	if (page_evalDoStartVal != Tag.SKIP_BODY){
	  if(page_evalDoStartVal == BodyTag.EVAL_BODY_BUFFERED)
                 throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");                 
          do {

      if ( header_links1 == null ) {
	header_links1 = new weblogic.management.console.tags.HeaderLinksTag(); 
      } // end if 

      header_links1.setPageContext(pageContext);
      header_links1.setParent(page);
      _activeTag = header_links1;


	int header_links1_evalDoStartVal = header_links1.doStartTag();
	if (header_links1_evalDoStartVal != Tag.SKIP_BODY){
	  if(header_links1_evalDoStartVal == BodyTag.EVAL_BODY_BUFFERED)
                 throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");                 
          do {

      if ( link0 == null ) {
	link0 = new weblogic.management.console.tags.deprecated.CreateLinkTag(); 
      } // end if 

      link0.setPageContext(pageContext);
      link0.setParent(header_links1);
      _activeTag = link0;


	  // link0 takes no body, so its start result is only checked for the forbidden buffered value
	  // and doEndTag follows at once.
	  if(link0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                 throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");                 
          
	// SKIP_PAGE ends the whole response: this tag and every enclosing tag are released and nothing
	// more is written.
	if (link0.doEndTag() == Tag.SKIP_PAGE){
	  // done with page... release tags and return
	  _activeTag = null;
	  _releaseTags(link0);
	  return;
	}
	// _activeTag moves to the parent before release so a failure in the next sibling still
	// releases the right chain.
	_activeTag = link0.getParent();
	link0.release();

          } while (header_links1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	}
	
	// Reached when header_links1 skips its body or its doAfterBody stops returning
	// EVAL_BODY_AGAIN.
	int header_links1_evalDoEndVal = header_links1.doEndTag();
	if (header_links1_evalDoEndVal == Tag.SKIP_PAGE){
	  // done with page... release tags and return
	  _activeTag = null;
	  _releaseTags(header_links1);
	  return;
	}
	_activeTag = header_links1.getParent();
	header_links1.release();


	out.print("\r\n  ");

      if ( table == null ) {
	table = new weblogic.management.console.tags.table.TableTag(); 
      } // end if 

      table.setPageContext(pageContext);
      table.setParent(page);
      _activeTag = table;


	int table_evalDoStartVal = table.doStartTag();
	if (table_evalDoStartVal != Tag.SKIP_BODY){
	  if(table_evalDoStartVal == BodyTag.EVAL_BODY_BUFFERED)
                 throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");                 
          do {

      out.print("\r\n    ");

      // The first column creates the shared ColumnTag; the three later columns reuse this same
      // variable.
      if ( col0 == null ) {
	col0 = new weblogic.management.console.tags.table.ColumnTag(); 
      } // end if 

      col0.setPageContext(pageContext);
      col0.setParent(table);
      _activeTag = col0;
      // set:attribute
      col0.setAttribute( StringUtils.valueOf("EJBName"));


	  if(col0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                 throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");                 
	if (col0.doEndTag() == Tag.SKIP_PAGE){
	  // done with page... release tags and return
	  _activeTag = null;
	  _releaseTags(col0);
	  return;
	}
	_activeTag = col0.getParent();
	col0.release();


      out.print("  \r\n    ");

      // col0 is still non-null after release, so the released object is re-initialized with page
      // context, parent and a new attribute instead of being recreated.
      if ( col0 == null ) {
	col0 = new weblogic.management.console.tags.table.ColumnTag(); 
      } // end if 

      col0.setPageContext(pageContext);
      col0.setParent(table);
      _activeTag = col0;
      // set:attribute
      col0.setAttribute( StringUtils.valueOf("DataSourceName"));


	  if(col0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                 throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");                 
	if (col0.doEndTag() == Tag.SKIP_PAGE){
	  // done with page... release tags and return
	  _activeTag = null;
	  _releaseTags(col0);
	  return;
	}
	_activeTag = col0.getParent();
	col0.release();


      out.print("\r\n    ");

      if ( col0 == null ) {
	col0 = new weblogic.management.console.tags.table.ColumnTag(); 
      } // end if 

      col0.setPageContext(pageContext);
      col0.setParent(table);
      _activeTag = col0;
      // set:attribute
      col0.setAttribute( StringUtils.valueOf("TableName"));


	  if(col0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                 throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");                 
	if (col0.doEndTag() == Tag.SKIP_PAGE){
	  // done with page... release tags and return
	  _activeTag = null;
	  _releaseTags(col0);
	  return;
	}
	_activeTag = col0.getParent();
	col0.release();


      out.print("\r\n    ");

      if ( col0 == null ) {
	col0 = new weblogic.management.console.tags.table.ColumnTag(); 
      } // end if 

      col0.setPageContext(pageContext);
      col0.setParent(table);
      _activeTag = col0;
      // set:attribute
      col0.setAttribute( StringUtils.valueOf("DelayDatabaseInsertUntil"));


	  if(col0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                 throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");                 
	if (col0.doEndTag() == Tag.SKIP_PAGE){
	  // done with page... release tags and return
	  _activeTag = null;
	  _releaseTags(col0);
	  return;
	}
	_activeTag = col0.getParent();
	col0.release();


      out.print("\r\n  ");
          
          } while (table.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	}
	
	// table closes only after its body loop, then control returns to page, its parent.
	int table_evalDoEndVal = table.doEndTag();
	if (table_evalDoEndVal == Tag.SKIP_PAGE){
	  // done with page... release tags and return
	  _activeTag = null;
	  _releaseTags(table);
	  return;
	}
	_activeTag = table.getParent();
	table.release();


	out.print("\r\n");
          
          } while (page.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	}
	
	int page_evalDoEndVal = page.doEndTag();
	if (page_evalDoEndVal == Tag.SKIP_PAGE){
	  // done with page... release tags and return
	  _activeTag = null;
	  _releaseTags(page);
	  return;
	}
	_activeTag = page.getParent();
	page.release();


	out.print("\r\n ");
          
          } while (setdecl0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	}
	
	int setdecl0_evalDoEndVal = setdecl0.doEndTag();
	if (setdecl0_evalDoEndVal == Tag.SKIP_PAGE){
	  // done with page... release tags and return
	  _activeTag = null;
	  _releaseTags(setdecl0);
	  return;
	}
	_activeTag = setdecl0.getParent();
	setdecl0.release();


	out.print("\r\n");
          
          } while (action0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	}
	
	// action0 closes last, matching the nesting; its parent was set to null, so _activeTag ends up
	// null here.
	int action0_evalDoEndVal = action0.doEndTag();
	if (action0_evalDoEndVal == Tag.SKIP_PAGE){
	  // done with page... release tags and return
	  _activeTag = null;
	  _releaseTags(action0);
	  return;
	}
	_activeTag = action0.getParent();
	action0.release();


      
          
          // The attribute is looked up once more after the action tag has closed.
          action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
          
      out.print("\r\n");

    } catch (Throwable t) {
      // Pops every writer pushed above the original so the error handling writes to the original
      // writer.
      while (out != null && out != jspx_out) {
	out = pageContext.popBody();
      }
      //release tags
      _releaseTags( _activeTag );


      ((PageContextImpl)pageContext).handlePageException(t);
    }
  }            

  /**
   * Walks from the given tag up its getParent chain, releasing each one; the parent is read before
   * release so the walk does not depend on the tag's state after release. Exceptions from release
   * are swallowed so every ancestor still gets its release call, and a null argument does nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag _activeTag){
    
    while (_activeTag != null){
      javax.servlet.jsp.tagext.Tag _oldTag = _activeTag;
      _activeTag = _activeTag.getParent();
      try {
        _oldTag.release();
      }
      catch (Exception e) {}  // ignore exceptions...we're trying to let go!
    }
  }     

  /**
   * Static counterpart of _isStale for callers that already hold a StaleChecker; both pass the
   * same path and arguments, so a change to one must be made to the other.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stalechecker) {
    java.io.InputStream is = null;
    long lastModified = 0;
    if (stalechecker.isResourceStale("/ejb/cmp20/WeblogicRDBMSBeanTable.jsp", 1077838323718L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }
}
