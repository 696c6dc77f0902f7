/*
 * Renders a page that lists connection runtime beans as a table. A list action supplies the beans,
 * a bean-set tag declares them as Connection objects, and a page tag wraps a table tag whose body
 * declares thirteen columns, one per Connection attribute. _jspService drives each tag through the
 * tag lifecycle: set context and parent, doStartTag, repeat the body while doAfterBody asks,
 * doEndTag, release, with fixed whitespace written between tags. The local __parentTag tracks the
 * innermost open tag, so an error or a SKIP_PAGE result can release the open chain up to the root.
 * _isStale and _staticIsStale ask a StaleChecker whether the page's source resource has changed,
 * and CONNECT_TIME builds the one column that is given as an attribute object rather than a name.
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
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.info.LongAsDateAttribute;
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

/**
 * Servlet for the connection table page; it implements StaleIndicator so the staleness of its
 * source resource can be queried through _isStale.
 */
public final class __connectiontable extends JspBase implements StaleIndicator {


  /**
   * Column definition for the connection time, built from the fully qualified name of the
   * Connection runtime class plus the attribute name "ConnectTime". The class is looked up once
   * and cached in the static connectionClass. Because this is an instance field initializer, a
   * missing Connection class surfaces as NoClassDefFoundError when the servlet instance is
   * constructed, not when the page is rendered.
   */
  LongAsDateAttribute CONNECT_TIME = new LongAsDateAttribute((connectionClass!=null?connectionClass:(connectionClass=classForName("weblogic.management.runtime.Connection"))).getName(),"ConnectTime");
/**
 * Reports whether the page's source resource is stale by delegating to the servlet context, which
 * must implement StaleChecker; otherwise the cast throws ClassCastException.
 */
public boolean _isStale() {
    StaleChecker stalechecker  = (StaleChecker)getServletConfig().getServletContext();
    Object  _stub = null;
    long lastModified=0;
    // The resource path and the fixed stamp arguments are passed unchanged to the checker, so the
    // result depends entirely on how the checker compares them with the current resource. The
    // method returns true only when the checker says stale.
    if(stalechecker.isResourceStale("/domain/ConnectionTable.jsp",1077838320921L,"7.0.5.0","America/Los_Angeles")){
      return true;
    }
    return false;
  }

  /**
   * Writes the whole page in one pass. Tags nest as action > beanSet > page > table > columns, and
   * each tag's body runs once and repeats while its doAfterBody returns EVAL_BODY_AGAIN. Any
   * Throwable, including ClassCastException or NullPointerException from the bean lookups, is
   * caught, open tags are released, and the error goes to the page context's exception handling.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    Tag __oldTag = null;
    int __oldIndex = 0;
    int __oldIterating = 0;
    int __oldAuxCount = 0;
    Object __oldBody = null;

    
    
    // Innermost currently open tag; it is set when a tag is configured and stepped to its parent
    // when that tag ends normally, so the catch block can release exactly the chain still open.
    Tag __parentTag = null;
    ActionTag action = null;
    DeclareBeanSetTag beanSet = null;
    TableTag table = null;
    PageTag page = null;
    ColumnTag column = null;
    ColumnTag internalColumn = null;
    ColumnTag constructedColumn = null;
    JspBase jsp = this;                                            

    JspFactory __factory = JspFactory.getDefaultFactory();					
                                                                            
    // The page context routes uncaught errors to "/common/error.jsp", takes part in the session,
    // and uses an 8192-byte output buffer with autoflush enabled.
    javax.servlet.jsp.PageContext pageContext = 
      __factory.getPageContext(this, request, response,
                        "/common/error.jsp", true, 8192, true); 
                                                                            
    JspWriter out = pageContext.getOut();                                   
    // The writer the page started with, kept so the catch block can pop any pushed body writers
    // until output is back at this one.
    JspWriter __originalOut = out;                                          
    // getSession(true) creates a session when the request has none, so every render of this page
    // leaves the client with a session.
    javax.servlet.http.HttpSession session = request.getSession(true);      

    try {
      out.print("\r\n"+
                "\r\n"+
                "\r\n"+
                "");
      out.print("\r\n"+
                "\r\n"+
                "");
      out.print("\r\n"+
                "\r\n"+
                "\r\n"+
                "");
                                                                            
      // Holds the action object the ActionTag publishes; it supplies the beans for the table.
      ListMBeansAction action__4 = null;
      
      // These tag variables are locals set to null above, so the first use in a request always
      // creates a fresh handler. Later uses in the same request, if a body repeats, reuse the same
      // instance after reconfiguring it.
      if (action == null){ 
         action = new ActionTag();
      } 	
      
      action.setPageContext(pageContext);
      // The action tag is the outermost tag, so it has no parent and ends the chain walked by
      // _releaseTags.
      action.setParent(null);
      __parentTag = action;
      
      // The id "action" is the attribute name that findAttribute looks up below. The class name
      // tells the tag which action type to provide, and it must match the ListMBeansAction cast.
      action.setId(StringUtils.valueOf("action"));
      action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      { 
        int eval = action.doStartTag();
        // None of these tag classes implements BodyTag, so a buffered-body result from doStartTag
        // cannot be honoured and is turned into a JspTagException, which the catch block then
        // handles.
        if( eval == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement " +
                   "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        // findAttribute searches page, request, session and application scopes in that order and
        // returns null if the name is absent. Any object that is not a ListMBeansAction makes the
        // cast throw.
        action__4 = (ListMBeansAction) pageContext.findAttribute("action");
        
        // The do-while runs the body at least once unless doStartTag returned SKIP_BODY, then
        // repeats while doAfterBody returns EVAL_BODY_AGAIN.
        if (eval != Tag.SKIP_BODY)
        do {
          // Re-read on every pass so a repeated body sees whatever object the action tag currently
          // publishes under "action".
          action__4 = (ListMBeansAction) pageContext.findAttribute("action");
          out.print("\r\n "+
                    "");
          
          if (beanSet == null){ 
             beanSet = new DeclareBeanSetTag();
          } 	
          
          beanSet.setPageContext(pageContext);
          // Setting the action tag as parent links the chain that _releaseTags and the catch block
          // walk upward.
          beanSet.setParent(action);
          __parentTag = beanSet;
          
          // The bean collection comes from the action; a null action__4 here throws
          // NullPointerException, which ends rendering through the catch block.
          beanSet.setBeans(action__4.getBeans());
          // Declares the beans as Connection runtime objects; the column attribute names below are
          // read against this type.
          beanSet.setClass(StringUtils.valueOf("weblogic.management.runtime.Connection"));
          { 
            int eval_7 = beanSet.doStartTag();
            if( eval_7 == BodyTag.EVAL_BODY_BUFFERED)
              throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement " +
                       "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            
            if (eval_7 != Tag.SKIP_BODY)
            do {
              out.print("\r\n"+
                        "  "+
                        "");
              
              if (page == null){ 
                 page = new PageTag();
              } 	
              
              page.setPageContext(pageContext);
              // The page tag nests inside the bean set, so its parent is beanSet.
              page.setParent(beanSet);
              __parentTag = page;
              
              { 
                int eval_10 = page.doStartTag();
                if( eval_10 == BodyTag.EVAL_BODY_BUFFERED)
                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement " +
                           "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                
                if (eval_10 != Tag.SKIP_BODY)
                do {
                  out.print("\r\n"+
                            "\r\n"+
                            "    "+
                            "");
                  
                  if (table == null){ 
                     table = new TableTag();
                  } 	
                  
                  table.setPageContext(pageContext);
                  // The table is a child of the page tag, and every column below sets the table as
                  // its parent so each column can attach to it.
                  table.setParent(page);
                  __parentTag = table;
                  
                  { 
                    int eval_13 = table.doStartTag();
                    if( eval_13 == BodyTag.EVAL_BODY_BUFFERED)
                      throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement " +
                               "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    
                    if (eval_13 != Tag.SKIP_BODY)
                    do {
                      out.print("\r\n"+
                                "      "+
                                "");
                      
                      // Handler reused for the plain columns; it is never given a default flag, so
                      // for these columns the flag stays with ColumnTag itself.
                      if (column == null){ 
                         column = new ColumnTag();
                      } 	
                      
                      column.setPageContext(pageContext);
                      column.setParent(table);
                      __parentTag = column;
                      
                      // First column: the remote address.
                      column.setAttribute(StringUtils.valueOf("RemoteAddress"));
                      {
                        int eval_15 = column.doStartTag();
                        if( eval_15 == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement " +
                                   "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        // SKIP_PAGE from any doEndTag stops the page. The tag and all its open
                        // ancestors are released, and the method returns without writing the
                        // remaining columns, closing tags or trailing text.
                        if (column.doEndTag() == Tag.SKIP_PAGE) {
                           __parentTag = null;
                           _releaseTags(column);
                           return;
                        }                  
                        
                        // Steps the open-tag pointer from this column back to the table before the
                        // column is released, so a later error does not release a tag that has
                        // already ended.
                        __parentTag = __parentTag.getParent();
                        column.release(); 
                        
                      }
                      out.print("\r\n"+
                                "      "+
                                "");
                      
                      // Separate handler for columns configured with setDefault(false). Keeping it
                      // apart from column means the false flag set here is never applied to the
                      // plain columns.
                      if (internalColumn == null){ 
                         internalColumn = new ColumnTag();
                      } 	
                      
                      internalColumn.setPageContext(pageContext);
                      internalColumn.setParent(table);
                      __parentTag = internalColumn;
                      
                      internalColumn.setAttribute(StringUtils.valueOf("RemoteServer"));
                      // Boolean.valueOf("false") yields Boolean.FALSE, so the remote server column
                      // is marked non-default.
                      internalColumn.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      {
                        int eval_17 = internalColumn.doStartTag();
                        if( eval_17 == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement " +
                                   "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if (internalColumn.doEndTag() == Tag.SKIP_PAGE) {
                           __parentTag = null;
                           _releaseTags(internalColumn);
                           return;
                        }                  
                        
                        __parentTag = __parentTag.getParent();
                        internalColumn.release(); 
                        
                      }
                      out.print("\r\n"+
                                "      "+
                                "");
                      
                      // After the first column pass internalColumn is already set, so this check
                      // only creates a handler if the variable is still null.
                      if (internalColumn == null){ 
                         internalColumn = new ColumnTag();
                      } 	
                      
                      internalColumn.setPageContext(pageContext);
                      internalColumn.setParent(table);
                      __parentTag = internalColumn;
                      
                      // Remote domain name column, also marked non-default.
                      internalColumn.setAttribute(StringUtils.valueOf("RemoteDomainName"));
                      internalColumn.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      {
                        int eval_19 = internalColumn.doStartTag();
                        if( eval_19 == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement " +
                                   "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if (internalColumn.doEndTag() == Tag.SKIP_PAGE) {
                           __parentTag = null;
                           _releaseTags(internalColumn);
                           return;
                        }                  
                        
                        __parentTag = __parentTag.getParent();
                        internalColumn.release(); 
                        
                      }
                      out.print("\r\n"+
                                "      "+
                                "");
                      
                      if (internalColumn == null){ 
                         internalColumn = new ColumnTag();
                      } 	
                      
                      internalColumn.setPageContext(pageContext);
                      internalColumn.setParent(table);
                      __parentTag = internalColumn;
                      
                      // Remote server name column, marked non-default.
                      internalColumn.setAttribute(StringUtils.valueOf("RemoteServerName"));
                      internalColumn.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      {
                        int eval_21 = internalColumn.doStartTag();
                        if( eval_21 == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement " +
                                   "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if (internalColumn.doEndTag() == Tag.SKIP_PAGE) {
                           __parentTag = null;
                           _releaseTags(internalColumn);
                           return;
                        }                  
                        
                        __parentTag = __parentTag.getParent();
                        internalColumn.release(); 
                        
                      }
                      out.print("\r\n"+
                                "      "+
                                "");
                      
                      if (internalColumn == null){ 
                         internalColumn = new ColumnTag();
                      } 	
                      
                      internalColumn.setPageContext(pageContext);
                      internalColumn.setParent(table);
                      __parentTag = internalColumn;
                      
                      // Local address column, marked non-default.
                      internalColumn.setAttribute(StringUtils.valueOf("LocalAddress"));
                      internalColumn.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      {
                        int eval_23 = internalColumn.doStartTag();
                        if( eval_23 == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement " +
                                   "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if (internalColumn.doEndTag() == Tag.SKIP_PAGE) {
                           __parentTag = null;
                           _releaseTags(internalColumn);
                           return;
                        }                  
                        
                        __parentTag = __parentTag.getParent();
                        internalColumn.release(); 
                        
                      }
                      out.print("\r\n"+
                                "      "+
                                "");
                      
                      if (internalColumn == null){ 
                         internalColumn = new ColumnTag();
                      } 	
                      
                      internalColumn.setPageContext(pageContext);
                      internalColumn.setParent(table);
                      __parentTag = internalColumn;
                      
                      // Local port column, marked non-default; the output after it adds an extra
                      // blank line before the next column.
                      internalColumn.setAttribute(StringUtils.valueOf("LocalPort"));
                      internalColumn.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      {
                        int eval_25 = internalColumn.doStartTag();
                        if( eval_25 == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement " +
                                   "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if (internalColumn.doEndTag() == Tag.SKIP_PAGE) {
                           __parentTag = null;
                           _releaseTags(internalColumn);
                           return;
                        }                  
                        
                        __parentTag = __parentTag.getParent();
                        internalColumn.release(); 
                        
                      }
                      out.print("\r\n"+
                                "\r\n"+
                              "      "+
                                "");
                      
                      if (column == null){ 
                         column = new ColumnTag();
                      } 	
                      
                      column.setPageContext(pageContext);
                      column.setParent(table);
                      __parentTag = column;
                      
                      // Remote JVM identifier column, shown without a default flag.
                      column.setAttribute(StringUtils.valueOf("RemoteJVMID"));
                      {
                        int eval_27 = column.doStartTag();
                        if( eval_27 == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement " +
                                   "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if (column.doEndTag() == Tag.SKIP_PAGE) {
                           __parentTag = null;
                           _releaseTags(column);
                           return;
                        }                  
                        
                        __parentTag = __parentTag.getParent();
                        column.release(); 
                        
                      }
                      out.print("\r\n"+
                                "      "+
                                "");
                      
                      if (column == null){ 
                         column = new ColumnTag();
                      } 	
                      
                      column.setPageContext(pageContext);
                      column.setParent(table);
                      __parentTag = column;
                      
                      // Protocol column, using the plain column handler.
                      column.setAttribute(StringUtils.valueOf("Protocol"));
                      {
                        int eval_29 = column.doStartTag();
                        if( eval_29 == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement " +
                                   "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if (column.doEndTag() == Tag.SKIP_PAGE) {
                           __parentTag = null;
                           _releaseTags(column);
                           return;
                        }                  
                        
                        __parentTag = __parentTag.getParent();
                        column.release(); 
                        
                      }
                      out.print("\r\n"+
                                "      "+
                                "");
                      
                      // Third handler, used for the one column defined by an attribute object
                      // instead of an attribute name.
                      if (constructedColumn == null){ 
                         constructedColumn = new ColumnTag();
                      } 	
                      
                      constructedColumn.setPageContext(pageContext);
                      constructedColumn.setParent(table);
                      __parentTag = constructedColumn;
                      
                      // Passes the shared CONNECT_TIME instance, so the connection time column is
                      // described by a LongAsDateAttribute rather than looked up by name.
                      constructedColumn.setAttributeInstance(CONNECT_TIME);
                      {
                        int eval_31 = constructedColumn.doStartTag();
                        if( eval_31 == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement " +
                                   "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if (constructedColumn.doEndTag() == Tag.SKIP_PAGE) {
                           __parentTag = null;
                           _releaseTags(constructedColumn);
                           return;
                        }                  
                        
                        __parentTag = __parentTag.getParent();
                        constructedColumn.release(); 
                        
                      }
                      out.print("\r\n"+
                                "      "+
                                "");
                      
                      if (column == null){ 
                         column = new ColumnTag();
                      } 	
                      
                      column.setPageContext(pageContext);
                      column.setParent(table);
                      __parentTag = column;
                      
                      // Bytes-sent counter column.
                      column.setAttribute(StringUtils.valueOf("BytesSentCount"));
                      {
                        int eval_33 = column.doStartTag();
                        if( eval_33 == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement " +
                                   "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if (column.doEndTag() == Tag.SKIP_PAGE) {
                           __parentTag = null;
                           _releaseTags(column);
                           return;
                        }                  
                        
                        __parentTag = __parentTag.getParent();
                        column.release(); 
                        
                      }
                      out.print("\r\n"+
                                "      "+
                                "");
                      
                      if (column == null){ 
                         column = new ColumnTag();
                      } 	
                      
                      column.setPageContext(pageContext);
                      column.setParent(table);
                      __parentTag = column;
                      
                      // Messages-received counter column.
                      column.setAttribute(StringUtils.valueOf("MessagesReceivedCount"));
                      {
                        int eval_35 = column.doStartTag();
                        if( eval_35 == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement " +
                                   "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if (column.doEndTag() == Tag.SKIP_PAGE) {
                           __parentTag = null;
                           _releaseTags(column);
                           return;
                        }                  
                        
                        __parentTag = __parentTag.getParent();
                        column.release(); 
                        
                      }
                      out.print("\r\n"+
                                "      "+
                                "");
                      
                      if (column == null){ 
                         column = new ColumnTag();
                      } 	
                      
                      column.setPageContext(pageContext);
                      column.setParent(table);
                      __parentTag = column;
                      
                      // Messages-sent counter column.
                      column.setAttribute(StringUtils.valueOf("MessagesSentCount"));
                      {
                        int eval_37 = column.doStartTag();
                        if( eval_37 == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement " +
                                   "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if (column.doEndTag() == Tag.SKIP_PAGE) {
                           __parentTag = null;
                           _releaseTags(column);
                           return;
                        }                  
                        
                        __parentTag = __parentTag.getParent();
                        column.release(); 
                        
                      }
                      out.print("\r\n"+
                                "      "+
                                "");
                      
                      if (internalColumn == null){ 
                         internalColumn = new ColumnTag();
                      } 	
                      
                      internalColumn.setPageContext(pageContext);
                      internalColumn.setParent(table);
                      __parentTag = internalColumn;
                      
                      // Channel name column, the last one and marked non-default, which makes six
                      // non-default columns out of thirteen.
                      internalColumn.setAttribute(StringUtils.valueOf("ChannelName"));
                      internalColumn.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      {
                        int eval_39 = internalColumn.doStartTag();
                        if( eval_39 == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement " +
                                   "BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if (internalColumn.doEndTag() == Tag.SKIP_PAGE) {
                           __parentTag = null;
                           _releaseTags(internalColumn);
                           return;
                        }                  
                        
                        __parentTag = __parentTag.getParent();
                        internalColumn.release(); 
                        
                      }
                      out.print("\r\n"+
                                "\r\n"+
                                "    "+
                                "");
                    }
                    while(table.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                  } 
                  // The table's end tag runs only after its body loop has finished. SKIP_PAGE here
                  // releases the table and the page, bean-set and action tags above it.
                  if (table.doEndTag() == Tag.SKIP_PAGE) {
                     __parentTag = null;
                     _releaseTags(table);
                     return;
                  }                  
                  
                  // The table ended normally, so the pointer moves up to the page tag.
                  __parentTag = __parentTag.getParent();
                  table.release(); 
                  
                  out.print("\r\n"+
                            "  "+
                            "");
                }
                while(page.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
              } 
              // Ending the page tag follows the same rule: SKIP_PAGE releases it and its ancestors
              // and stops output.
              if (page.doEndTag() == Tag.SKIP_PAGE) {
                 __parentTag = null;
                 _releaseTags(page);
                 return;
              }                  
              
              // The pointer moves up to the bean-set tag before the page handler is released.
              __parentTag = __parentTag.getParent();
              page.release(); 
              
              out.print("\r\n"+
                        " "+
                        "");
            }
            while(beanSet.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          } 
          // The bean set ends after its body, including the whole table, has been written.
          if (beanSet.doEndTag() == Tag.SKIP_PAGE) {
             __parentTag = null;
             _releaseTags(beanSet);
             return;
          }                  
          
          // The pointer moves up to the action tag.
          __parentTag = __parentTag.getParent();
          beanSet.release(); 
          
          out.print("\r\n"+
                    ""+
                    "");
        }
        while(action.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      } 
      // The outermost end tag; after it returns normally the pointer moves to the action's parent,
      // which is null.
      if (action.doEndTag() == Tag.SKIP_PAGE) {
         __parentTag = null;
         _releaseTags(action);
         return;
      }                  
      
      __parentTag = __parentTag.getParent();
      action.release(); 
      action__4 = (ListMBeansAction) pageContext.findAttribute("action");
      // Trailing line breaks after the action tag close the page output.
      out.print("\r\n"+
                "\r\n"+
                "");
    }
    catch (Throwable ex) {
      while (out != null && out != __originalOut) out = pageContext.popBody();
      // Releases the innermost open tag and every ancestor; if no tag was open, or all had ended,
      // __parentTag is null and nothing is released.
      _releaseTags(__parentTag);
      ((PageContextImpl)pageContext).handlePageException(ex);
    }
  }

  /**
   * Releases a tag and each of its ancestors, walking upward from t until a null parent is
   * reached. A null argument releases nothing.
   */
  private static void _releaseTags(Tag t){

    while(t != null){

      Tag releasedTag = t;
      // The parent is read before release is called, because release may reset the tag's state,
      // parent included, and the walk would then stop early.
      t = t.getParent();

      // Any Exception from one tag's release is swallowed so the remaining ancestors are still
      // released.
      try{
              releasedTag.release(); 

      }catch(Exception e){

      }
    }
  }

  /**
   * Static form of the staleness check; it takes the checker as an argument, so it can be called
   * without a servlet instance or context, and it passes the same path and stamp arguments as
   * _isStale.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stalechecker) {
    Object  _stub = null;
    long lastModified=0;
    if(stalechecker.isResourceStale("/domain/ConnectionTable.jsp",1077838320921L,"7.0.5.0","America/Los_Angeles")){
      return true;
    }
    return false;
  }
    // Cached Class of weblogic.management.runtime.Connection, resolved on first use
    static Class connectionClass;
    
  /**
   * Loads a class by name through Class.forName, which also initializes it.
   */
  static Class classForName(String s){
    try{
          return Class.forName(s);
    }          
    catch (ClassNotFoundException ex){
          // Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so a
          // field initializer such as CONNECT_TIME can call this without declaring an exception,
          // and the message is kept.
          throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
