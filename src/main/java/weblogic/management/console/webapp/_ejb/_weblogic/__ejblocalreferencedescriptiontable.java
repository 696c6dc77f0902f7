/*
 * Renders a console page that lists EJB local reference descriptions as a table with EJBRefName
 * and JNDIName columns, by driving a fixed nest of custom tags directly in Java. _jspService opens
 * a ListMBeansAction tag, passes that action's beans to a bean-set tag typed as
 * EJBLocalReferenceDescriptionMBean, and inside a page tag writes header links and then a
 * two-column table. Every tag goes through the same cycle: set page context and parent,
 * doStartTag, an optional body loop driven by doAfterBody, doEndTag, then release. m_Tag tracks
 * the innermost open tag, so _releaseTags can unwind the parent chain on SKIP_PAGE or on any
 * Throwable.
 */
package weblogic.management.console.webapp._ejb._weblogic;

public final class __ejblocalreferencedescriptiontable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
   
  /**
   * Answers the servlet container's staleness question with the same resource path and arguments
   * as _staticIsStale.
   */
  public boolean _isStale() {
    // The servlet context must also implement StaleChecker, or this cast throws
    // ClassCastException.
    weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    java.net.URL url = null;
    long lastModified = 0;
    
    // The resource path, timestamp, release string and time zone are passed through unchanged; the
    // checker alone decides what stale means.
    if (checker.isResourceStale("/ejb/weblogic/EJBLocalReferenceDescriptionTable.jsp", 1077838324140l, "7.0.5.0", "America/Los_Angeles")) { return true; }
    return false;
  }
  
  /**
   * Runs the tag tree once per request; the whitespace printed between tags is the page's literal
   * text.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
         throws java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    

    /*==== Begin Tag Variable declarations ======*/
    javax.servlet.jsp.tagext.Tag m_Tag = null;
    int _begintag = javax.servlet.jsp.tagext.Tag.SKIP_BODY;
    int _endtag = 0;
    int _skipbody = 0;
    int _enclblocalvarindex = 0;
    int _evaluatetocontent = 0;
    weblogic.management.console.tags.deprecated.ActionTag m_Action = null;
    weblogic.management.console.tags.deprecated.CreateLinkTag m_Link = null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag m_BeanSet = null;
    weblogic.management.console.tags.HeaderLinksTag m_HeaderLinks = null;
    weblogic.management.console.tags.table.TableTag m_Table = null;
    weblogic.management.console.tags.deprecated.PageTag m_Page = null;
    weblogic.management.console.tags.table.ColumnTag m_Column = null;
    /*==== Begin Scripting Variable Declarations ======*/
    __ejblocalreferencedescriptiontable _this = this;
    // Error page "/common/error.jsp", session required, an 8192-byte buffer and autoflush;
    // handlePageException in the catch relies on this context.
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
     /*==== End Scripting Variable Declarations ======*/
    
    javax.servlet.jsp.JspWriter oldOut = out;
    
    // Creates a session if the request has none, matching the session flag given to the page
    // context.
    request.getSession(true);
    
    try {
      out.print("\r\n\r\n\r\n");
      // Tag handlers live in locals, so each request builds fresh instances; the null check only
      // matters for m_Column, which is reused.
      if (m_Action == null) m_Action = new weblogic.management.console.tags.deprecated.ActionTag();
      m_Action.setPageContext(pageContext);
      m_Action.setParent(null);
      // m_Tag is set to each tag as it opens and reset to its parent after it closes, so the catch
      // releases exactly the open chain.
      m_Tag = m_Action;
      // The id "action" is the attribute name read back through findAttribute right after
      // doStartTag.
      m_Action.setId(weblogic.utils.StringUtils.valueOf("action"));
      m_Action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      _begintag = m_Action.doStartTag();
      // These tags are handled without body buffering, so a tag that asks for EVAL_BODY_BUFFERED
      // is refused with a JspTagException.
      if (_begintag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // Any scope is searched; a missing attribute leaves action null, and a wrong type throws
      // ClassCastException, which the catch handles.
      weblogic.management.console.actions.mbean.ListMBeansAction action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
      
      if ( _begintag != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
        for(;;) {
          // Read again on every body pass so each iteration sees whatever object is stored under
          // "action" at that moment.
          action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
          
          out.print("\r\n");
          if (m_BeanSet == null) m_BeanSet = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
          m_BeanSet.setPageContext(pageContext);
          m_BeanSet.setParent(m_Action);
          m_Tag = m_BeanSet;
          // If action is null here, getBeans throws NullPointerException and control goes to the
          // catch, which releases m_BeanSet and m_Action.
          m_BeanSet.setBeans(action.getBeans());
          m_BeanSet.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.weblogic.EJBLocalReferenceDescriptionMBean"));
          _begintag = m_BeanSet.doStartTag();
          if (_begintag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
            throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanSetTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          
          // Each body loop below has the same shape: body first, then doAfterBody; EVAL_BODY_AGAIN
          // repeats the body and any other value leaves the loop.
          if ( _begintag != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
            for(;;) {
              out.print("\r\n");
              if (m_Page == null) m_Page = new weblogic.management.console.tags.deprecated.PageTag();
              m_Page.setPageContext(pageContext);
              m_Page.setParent(m_BeanSet);
              m_Tag = m_Page;
              _begintag = m_Page.doStartTag();
              if (_begintag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              
              if ( _begintag != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
                for(;;) {
                  if (m_HeaderLinks == null) m_HeaderLinks = new weblogic.management.console.tags.HeaderLinksTag();
                  m_HeaderLinks.setPageContext(pageContext);
                  m_HeaderLinks.setParent(m_Page);
                  m_Tag = m_HeaderLinks;
                  _begintag = m_HeaderLinks.doStartTag();
                  if (_begintag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                    throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.HeaderLinksTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  
                  if ( _begintag != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
                    for(;;) {
                      // The link tag has no body, so it goes straight from doStartTag to doEndTag.
                      if (m_Link == null) m_Link = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                      m_Link.setPageContext(pageContext);
                      m_Link.setParent(m_HeaderLinks);
                      m_Tag = m_Link;
                      _begintag = m_Link.doStartTag();
                      if (_begintag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.CreateLinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      _endtag = m_Link.doEndTag();
                      // SKIP_PAGE stops the whole page: m_Tag is cleared so the catch cannot
                      // release twice, and the tag plus all its ancestors are released before
                      // returning.
                      if ( _endtag == javax.servlet.jsp.tagext.Tag.SKIP_PAGE )
                      {
                        m_Tag = null;
                        _releaseTags(m_Link);
                        return;
                      }
                      // Moving m_Tag to the parent before release keeps the catch from releasing
                      // an already closed tag.
                      m_Tag = m_Link.getParent();
                      m_Link.release();
                      int evalDoAfterBody = m_HeaderLinks.doAfterBody();
                      
                      if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
                        break;
                    }
                  }
                  _endtag = m_HeaderLinks.doEndTag();
                  if ( _endtag == javax.servlet.jsp.tagext.Tag.SKIP_PAGE )
                  {
                    m_Tag = null;
                    _releaseTags(m_HeaderLinks);
                    return;
                  }
                  m_Tag = m_HeaderLinks.getParent();
                  m_HeaderLinks.release();
                  out.print("\r\n  ");
                  if (m_Table == null) m_Table = new weblogic.management.console.tags.table.TableTag();
                  m_Table.setPageContext(pageContext);
                  // The table is a sibling of the header links, so its parent is the page tag, not
                  // m_HeaderLinks.
                  m_Table.setParent(m_Page);
                  m_Tag = m_Table;
                  _begintag = m_Table.doStartTag();
                  if (_begintag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                    throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.TableTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  
                  if ( _begintag != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
                    for(;;) {
                      out.print("\r\n    ");
                      // m_Column is created once and then released and reconfigured for the second
                      // column, so every setter must run again after release.
                      if (m_Column == null) m_Column = new weblogic.management.console.tags.table.ColumnTag();
                      m_Column.setPageContext(pageContext);
                      m_Column.setParent(m_Table);
                      m_Tag = m_Column;
                      // Selects which bean attribute this column shows; the table then holds an
                      // EJBRefName column followed by a JNDIName column.
                      m_Column.setAttribute(weblogic.utils.StringUtils.valueOf("EJBRefName"));
                      _begintag = m_Column.doStartTag();
                      if (_begintag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      _endtag = m_Column.doEndTag();
                      if ( _endtag == javax.servlet.jsp.tagext.Tag.SKIP_PAGE )
                      {
                        m_Tag = null;
                        _releaseTags(m_Column);
                        return;
                      }
                      // After a normal end, m_Tag returns to m_Table, so an exception during the
                      // second column unwinds Column, Table, Page, BeanSet and then Action.
                      m_Tag = m_Column.getParent();
                      m_Column.release();
                      out.print("  \r\n    ");
                      if (m_Column == null) m_Column = new weblogic.management.console.tags.table.ColumnTag();
                      m_Column.setPageContext(pageContext);
                      m_Column.setParent(m_Table);
                      m_Tag = m_Column;
                      m_Column.setAttribute(weblogic.utils.StringUtils.valueOf("JNDIName"));
                      _begintag = m_Column.doStartTag();
                      if (_begintag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      _endtag = m_Column.doEndTag();
                      if ( _endtag == javax.servlet.jsp.tagext.Tag.SKIP_PAGE )
                      {
                        m_Tag = null;
                        _releaseTags(m_Column);
                        return;
                      }
                      m_Tag = m_Column.getParent();
                      m_Column.release();
                      out.print("\r\n  ");
                      // A table that returns EVAL_BODY_AGAIN gets both columns declared again,
                      // once per pass.
                      int evalDoAfterBody = m_Table.doAfterBody();
                      
                      if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
                        break;
                    }
                  }
                  // The table's output is decided here, after all its column tags have run.
                  _endtag = m_Table.doEndTag();
                  if ( _endtag == javax.servlet.jsp.tagext.Tag.SKIP_PAGE )
                  {
                    m_Tag = null;
                    _releaseTags(m_Table);
                    return;
                  }
                  m_Tag = m_Table.getParent();
                  m_Table.release();
                  out.print("\r\n");
                  // An EVAL_BODY_AGAIN from the page tag repeats both the header links and the
                  // table.
                  int evalDoAfterBody = m_Page.doAfterBody();
                  
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
                    break;
                }
              }
              _endtag = m_Page.doEndTag();
              if ( _endtag == javax.servlet.jsp.tagext.Tag.SKIP_PAGE )
              {
                m_Tag = null;
                _releaseTags(m_Page);
                return;
              }
              m_Tag = m_Page.getParent();
              m_Page.release();
              out.print("\r\n\r\n");
              // The bean-set tag may repeat the whole page block, so the page tag is set up again
              // on each pass.
              int evalDoAfterBody = m_BeanSet.doAfterBody();
              
              if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
                break;
            }
          }
          _endtag = m_BeanSet.doEndTag();
          if ( _endtag == javax.servlet.jsp.tagext.Tag.SKIP_PAGE )
          {
            m_Tag = null;
            _releaseTags(m_BeanSet);
            return;
          }
          m_Tag = m_BeanSet.getParent();
          m_BeanSet.release();
          out.print("\r\n");
          // A repeat here re-reads the action and hands its beans to the bean-set tag again.
          int evalDoAfterBody = m_Action.doAfterBody();
          
          if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
            break;
        }
      }
      // Closing the outermost tag; its parent is null, so m_Tag becomes null afterwards.
      _endtag = m_Action.doEndTag();
      if ( _endtag == javax.servlet.jsp.tagext.Tag.SKIP_PAGE )
      {
        m_Tag = null;
        _releaseTags(m_Action);
        return;
      }
      m_Tag = m_Action.getParent();
      m_Action.release();
      
      // Reads the attribute once more after the action tag closes.
      action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
      
      out.print("\r\n");
      
    }
    catch (Throwable ___ee)
    {
      while(out != null && out != oldOut) out = pageContext.popBody();
      // m_Tag is the innermost tag still open, or null once every tag closed normally, in which
      // case nothing is released.
      _releaseTags(m_Tag);
      
      /*==== Exception handling ======*/
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(___ee);
    }
    
  }
  
  /**
   * Releases a tag and then each ancestor found through getParent, stopping when a parent is null.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag)
  {
     while (null != tag) 
     {
       // temp keeps the current tag because getParent is read before release, while the tag is
       // still set up.
       javax.servlet.jsp.tagext.Tag temp = tag;
       tag = tag.getParent();
       // An exception from one release is ignored so the walk still reaches every ancestor; with
       // m_Column open that means Column, Table, Page, BeanSet and Action.
       try { temp.release(); }
       catch (Exception e) {};
     }
  }
  
  /**
   * Gives the same answer as _isStale when a StaleChecker is supplied directly, so no servlet
   * instance is needed.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker)
  {
    java.net.URL url = null;
    long lastModified = 0;
    
    if (checker.isResourceStale("/ejb/weblogic/EJBLocalReferenceDescriptionTable.jsp", 1077838324140l, "7.0.5.0", "America/Los_Angeles")) { return true; }
    return false;
  }
  
}
