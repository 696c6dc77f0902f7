/*
 * Serves a console page that lists NetworkChannelMBean beans in a table, with header links above
 * it and two summary links below it. _jspService drives a fixed tree of custom tag handlers. An
 * ActionTag runs ListMBeansAction, and a DeclareBeanSetTag receives that action's beans. A PageTag
 * then holds the header links, a TableTag with 28 column handlers and two LinkTags. The local
 * currentTag follows the innermost open handler, so that on a SKIP_PAGE result or a thrown error
 * _releaseTags can release that handler and its ancestors. ProtocolAttribute supplies one computed
 * column.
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

import weblogic.management.configuration.NetworkChannelMBean;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.actions.mbean.NetworkChannelSummaryAction;
import weblogic.management.console.info.BaseAttribute;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.MBeanToolsCellPrinter;
import weblogic.management.console.tags.table.TableTag;
import weblogic.rjvm.NetworkChannel;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Implements StaleIndicator through _isStale, and _staticIsStale runs the same check with a
 * checker passed in. Apart from the static stringClass, the class keeps no fields, so all
 * per-request state lives in locals of _jspService.
 */
public final class __networkchanneltable
  extends JspBase
  implements StaleIndicator
{
  // cached String class for ProtocolAttribute
  static Class stringClass;
  
  /**
   * Returns true exactly when the StaleChecker reports the resource stale. It gets the checker
   * from its own servlet context, so getServletConfig() must be non-null, which holds only after
   * the servlet has been initialised.
   */
  public boolean _isStale()
  {
    // The servlet context is cast to StaleChecker, so a container whose context does not implement
    // that interface makes this throw ClassCastException instead of returning false.
    StaleChecker sci = (StaleChecker)getServletConfig().getServletContext();
    
    // The same path, long value and two strings appear in _staticIsStale. Both calls must be kept
    // identical or the two staleness checks can disagree.
    if (sci.isResourceStale("/domain/NetworkChannelTable.jsp", 1077838321515L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }
  
  /**
   * Renders the whole page in one pass. Each handler goes through the JSP tag life cycle in this
   * order: setPageContext, setParent, attribute setters, doStartTag, an optional body loop driven
   * by doAfterBody, doEndTag, then release. The result codes are the standard Tag and IterationTag
   * constants: 0 is SKIP_BODY, 2 is EVAL_BODY_AGAIN or EVAL_BODY_BUFFERED, and 5 is SKIP_PAGE. A
   * SKIP_PAGE from any doEndTag releases the open chain and returns at once, leaving the rest of
   * the page unwritten.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    // Tracks the innermost handler that has been started and not yet released. It is moved to a
    // tag just before that tag's setters run, and back to the tag's parent right after its
    // doEndTag succeeds. If it fell out of step with the nesting, the catch block would release
    // handlers that are already closed, or leave open ones unreleased.
    Tag currentTag = null;
    

    





    // Each handler local starts null and is created at first use behind a null check. That keeps a
    // single instance per local even when a body loop runs again, and the column locals are reused
    // across several columns within one pass.
    ActionTag actionTag = null;
    CreateLinkTag createLinkTag = null;
    DeclareBeanSetTag declareBeanSetTag = null;
    LinkTag linkTag = null;
    HeaderLinksTag headerLinksTag = null;
    TableTag tableTag = null;
    PageTag pageTag = null;
    ColumnTag attributeColumnTag = null;
    ColumnTag defaultFalseColumnTag = null;
    ColumnTag protocolColumnTag = null;
    ColumnTag toolsColumnTag = null;
    // The page instance handed to each ProtocolAttribute constructor.
    __networkchanneltable page = this;
    

    // Uses the standard JspFactory.getPageContext arguments: /common/error.jsp as the error page,
    // session use on, an 8192-byte output buffer and autoflush on. With autoflush, a full buffer
    // is flushed to the response instead of raising an overflow error.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Keeps the writer the page started with. The catch block compares against it to pop any body
    // writers that tags pushed before the error page takes over.
    JspWriter baseOut = out;
    // Creates an HTTP session when the request has none. This matches the session flag passed to
    // getPageContext above.
    request.getSession(true);
    try
    {
      // Literal line breaks and indentation are written to the response as template text. They
      // carry no logic, but editing them changes the whitespace of the markup.
      out.print("\r\n\r\n\r\n");
      out.print("\r\n");
      

      out.print("\r\n");
      

      out.print("\r\n");
      

      out.print("\r\n");
      

      out.print("\r\n");
      

      out.print("\r\n");
      

      out.print("\r\n\r\n");
      
      



      // The outermost handler, created once and given a null parent because no tag encloses it.
      if (actionTag == null) {
        actionTag = new ActionTag();
      }
      // setPageContext and setParent come before the attribute setters and doStartTag, because a
      // handler may use its page context or parent while it starts.
      actionTag.setPageContext(pageContext);
      actionTag.setParent(null);
      

      // Set before the setters, so an exception from setId, setClass or doStartTag still leaves
      // actionTag in currentTag and gets it released by the catch block.
      currentTag = actionTag;
      // The id "action" is the attribute name that the findAttribute calls below look up. Renaming
      // one without the other makes those lookups return null or some other object.
      actionTag.setId(StringUtils.valueOf("action"));
      actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      // A 0 result skips the body. Any other value except 2 runs the body once, after which
      // doAfterBody decides on repeats.
      int actionStart = actionTag.doStartTag();
      // A 2 from doStartTag means EVAL_BODY_BUFFERED, which only a BodyTag may return. No body
      // buffer is set up here, so the page raises JspTagException, which the catch block passes to
      // the error page. The same check follows every doStartTag below.
      if (actionStart == 2) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      

      ListMBeansAction actionAtStart = (ListMBeansAction)pageContext.findAttribute("action");
      

      // A 0 result (SKIP_BODY) jumps straight to doEndTag. In that case the bean set, table and
      // links are never rendered, yet the page still finishes normally.
      if (actionStart != 0) {
        // The body runs once, then again for each doAfterBody that returns 2 (EVAL_BODY_AGAIN).
        // Every pass rebuilds the nested tags on the same handler instances.
        do {
          // The cast throws ClassCastException if "action" holds anything other than a
          // ListMBeansAction. A null result would fail with NullPointerException at getBeans()
          // below.
          ListMBeansAction action = (ListMBeansAction)pageContext.findAttribute("action");
          out.print("\r\n    ");
          


          if (declareBeanSetTag == null) {
            declareBeanSetTag = new DeclareBeanSetTag();
          }
          declareBeanSetTag.setPageContext(pageContext);
          // Parent links mirror the nesting: bean set under action, page under bean set, and
          // header links, table and both links under page. Each column sits under the table and
          // the create link under the header links. _releaseTags walks these links, so a wrong
          // parent would release the wrong chain.
          declareBeanSetTag.setParent(actionTag);
          

          currentTag = declareBeanSetTag;
          // getBeans is read on every pass of the action body, so a repeated pass picks up
          // whatever the action holds at that time.
          declareBeanSetTag.setBeans(action.getBeans());
          // NetworkChannelMBean here matches the type that ProtocolAttribute.doGet casts each row
          // to, so the two must change together.
          declareBeanSetTag.setClass(StringUtils.valueOf("weblogic.management.configuration.NetworkChannelMBean"));
          int beanSetStart = declareBeanSetTag.doStartTag();
          if (beanSetStart == 2) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          
          // A 0 from doStartTag skips the page tag entirely. The bean set still reaches doEndTag
          // and is released normally.
          if (beanSetStart != 0) {
            do {
              out.print("\r\n        ");
              


              if (pageTag == null) {
                pageTag = new PageTag();
              }
              pageTag.setPageContext(pageContext);
              pageTag.setParent(declareBeanSetTag);
              

              currentTag = pageTag;
              // PageTag takes no attributes, so it is started right after its page context and
              // parent are set.
              int pageStart = pageTag.doStartTag();
              if (pageStart == 2) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              
              if (pageStart != 0) {
                // Within one pass of the page body, the header links are written first, then the
                // table, then the two links.
                do {
                  out.print("\r\n            ");
                  


                  if (headerLinksTag == null) {
                    headerLinksTag = new HeaderLinksTag();
                  }
                  headerLinksTag.setPageContext(pageContext);
                  headerLinksTag.setParent(pageTag);
                  

                  currentTag = headerLinksTag;
                  // A 0 result here skips the create link, but the header links tag is still ended
                  // and the page moves on to the table.
                  int headerStart = headerLinksTag.doStartTag();
                  if (headerStart == 2) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  
                  if (headerStart != 0) {
                    do {
                      out.print("\r\n                ");
                      


                      if (createLinkTag == null) {
                        createLinkTag = new CreateLinkTag();
                      }
                      createLinkTag.setPageContext(pageContext);
                      createLinkTag.setParent(headerLinksTag);
                      

                      currentTag = createLinkTag;
                      // The create link has no body, so only the 2 check and doEndTag apply. Any
                      // other start result, including 1, leads straight to doEndTag.
                      if (createLinkTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      // On 5 (SKIP_PAGE) the chain from createLinkTag up through headerLinksTag,
                      // pageTag, declareBeanSetTag and actionTag is released, and the method
                      // returns without writing anything further.
                      if (createLinkTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(createLinkTag);
                        return;
                      }
                      // After a normal end, currentTag moves up to headerLinksTag, the enclosing
                      // open handler, before this handler is released.
                      currentTag = createLinkTag.getParent();
                      // The same instance can be used again on the next pass of the header links
                      // body. setPageContext and setParent are called again at the top of each use
                      // rather than carried over.
                      createLinkTag.release();
                      out.print("\r\n            ");
                    } while (headerLinksTag.doAfterBody() == 2);
                  }
                  
                  // Once headerLinksTag's doAfterBody stops returning 2, the create link is not
                  // repeated and the header links tag ends here.
                  if (headerLinksTag.doEndTag() == 5) {
                    currentTag = null;
                    _releaseTags(headerLinksTag);
                    return;
                  }
                  // currentTag returns to pageTag, so an exception from the output written before
                  // the table starts releases pageTag and its ancestors, not the released header
                  // links.
                  currentTag = headerLinksTag.getParent();
                  headerLinksTag.release();
                  out.print("\r\n            ");
                  


                  if (tableTag == null) {
                    tableTag = new TableTag();
                  }
                  tableTag.setPageContext(pageContext);
                  // TableTag is a sibling of the header links: both have pageTag as parent, and
                  // the header links handler is already released when the table starts.
                  tableTag.setParent(pageTag);
                  

                  currentTag = tableTag;
                  // "Name" is passed to setSort as a literal string; the first column passes the
                  // same string to setAttribute.
                  tableTag.setSort(StringUtils.valueOf("Name"));
                  int tableStart = tableTag.doStartTag();
                  if (tableStart == 2) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  
                  // All 28 column handlers run inside this body. If the table's doAfterBody
                  // returns 2, every column is declared again through the same four column locals.
                  if (tableStart != 0) {
                    do {
                      out.print("\r\n                ");
                      


                      // The column handlers are reused across columns: one instance is released,
                      // then reconfigured for the next column. attributeColumnTag only serves columns
                      // that never call setDefault. defaultFalseColumnTag only serves columns that all
                      // call setDefault(false). This keeps an instance from carrying a default
                      // into a column that does not set one.
                      if (attributeColumnTag == null) {
                        attributeColumnTag = new ColumnTag();
                      }
                      attributeColumnTag.setPageContext(pageContext);
                      attributeColumnTag.setParent(tableTag);
                      

                      currentTag = attributeColumnTag;
                      // The attribute string is the only setting for this column. The columns are
                      // declared in the order of these start and end calls within the table body.
                      attributeColumnTag.setAttribute(StringUtils.valueOf("Name"));
                      if (attributeColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      // On 5, _releaseTags frees this column and then the table, page, bean set
                      // and action above it.
                      if (attributeColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(attributeColumnTag);
                        return;
                      }
                      currentTag = attributeColumnTag.getParent();
                      // Releasing here, before the next column's setup, lets the same handler take
                      // "Description" next.
                      attributeColumnTag.release();
                      out.print("\r\n                ");
                      


                      if (attributeColumnTag == null) {
                        attributeColumnTag = new ColumnTag();
                      }
                      attributeColumnTag.setPageContext(pageContext);
                      attributeColumnTag.setParent(tableTag);
                      

                      currentTag = attributeColumnTag;
                      // "Description" follows "Name" on the same handler instance; only the
                      // attribute string changes.
                      attributeColumnTag.setAttribute(StringUtils.valueOf("Description"));
                      if (attributeColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (attributeColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(attributeColumnTag);
                        return;
                      }
                      currentTag = attributeColumnTag.getParent();
                      attributeColumnTag.release();
                      out.print("\r\n\r\n                ");
                      

                      if (defaultFalseColumnTag == null) {
                        defaultFalseColumnTag = new ColumnTag();
                      }
                      defaultFalseColumnTag.setPageContext(pageContext);
                      defaultFalseColumnTag.setParent(tableTag);
                      

                      currentTag = defaultFalseColumnTag;
                      // First of 23 columns handled through defaultFalseColumnTag: ListenPort
                      // through ClusterAddress, then T3Enabled through MaxCOMMessageSize.
                      defaultFalseColumnTag.setAttribute(StringUtils.valueOf("ListenPort"));
                      // Boolean.valueOf("false") yields Boolean.FALSE. Every defaultFalseColumnTag
                      // column sets the same value.
                      defaultFalseColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (defaultFalseColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (defaultFalseColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(defaultFalseColumnTag);
                        return;
                      }
                      currentTag = defaultFalseColumnTag.getParent();
                      defaultFalseColumnTag.release();
                      out.print("\r\n                ");
                      

                      if (defaultFalseColumnTag == null) {
                        defaultFalseColumnTag = new ColumnTag();
                      }
                      defaultFalseColumnTag.setPageContext(pageContext);
                      defaultFalseColumnTag.setParent(tableTag);
                      

                      currentTag = defaultFalseColumnTag;
                      defaultFalseColumnTag.setAttribute(StringUtils.valueOf("ListenPortEnabled"));
                      defaultFalseColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (defaultFalseColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (defaultFalseColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(defaultFalseColumnTag);
                        return;
                      }
                      currentTag = defaultFalseColumnTag.getParent();
                      defaultFalseColumnTag.release();
                      out.print("\r\n\r\n                ");
                      

                      if (defaultFalseColumnTag == null) {
                        defaultFalseColumnTag = new ColumnTag();
                      }
                      defaultFalseColumnTag.setPageContext(pageContext);
                      defaultFalseColumnTag.setParent(tableTag);
                      

                      currentTag = defaultFalseColumnTag;
                      defaultFalseColumnTag.setAttribute(StringUtils.valueOf("SSLListenPort"));
                      defaultFalseColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (defaultFalseColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (defaultFalseColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(defaultFalseColumnTag);
                        return;
                      }
                      currentTag = defaultFalseColumnTag.getParent();
                      defaultFalseColumnTag.release();
                      out.print("\r\n                ");
                      

                      if (defaultFalseColumnTag == null) {
                        defaultFalseColumnTag = new ColumnTag();
                      }
                      defaultFalseColumnTag.setPageContext(pageContext);
                      defaultFalseColumnTag.setParent(tableTag);
                      

                      currentTag = defaultFalseColumnTag;
                      defaultFalseColumnTag.setAttribute(StringUtils.valueOf("SSLListenPortEnabled"));
                      defaultFalseColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (defaultFalseColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (defaultFalseColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(defaultFalseColumnTag);
                        return;
                      }
                      currentTag = defaultFalseColumnTag.getParent();
                      defaultFalseColumnTag.release();
                      out.print("\r\n\r\n                ");
                      

                      if (defaultFalseColumnTag == null) {
                        defaultFalseColumnTag = new ColumnTag();
                      }
                      defaultFalseColumnTag.setPageContext(pageContext);
                      defaultFalseColumnTag.setParent(tableTag);
                      

                      currentTag = defaultFalseColumnTag;
                      defaultFalseColumnTag.setAttribute(StringUtils.valueOf("ClusterAddress"));
                      defaultFalseColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (defaultFalseColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (defaultFalseColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(defaultFalseColumnTag);
                        return;
                      }
                      currentTag = defaultFalseColumnTag.getParent();
                      defaultFalseColumnTag.release();
                      out.print("\r\n\r\n                ");
                      

                      // A separate local means that no other column runs on a handler that has had
                      // setAttributeInstance called on it.
                      if (protocolColumnTag == null) {
                        protocolColumnTag = new ColumnTag();
                      }
                      protocolColumnTag.setPageContext(pageContext);
                      protocolColumnTag.setParent(tableTag);
                      

                      currentTag = protocolColumnTag;
                      // A new ProtocolAttribute is built on each pass of the table body. Its
                      // constructor is declared to throw Exception, and any such exception reaches
                      // the catch block with protocolColumnTag in currentTag, so that handler and
                      // its ancestors are released.
                      protocolColumnTag.setAttributeInstance(new ProtocolAttribute(page));
                      if (protocolColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (protocolColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(protocolColumnTag);
                        return;
                      }
                      currentTag = protocolColumnTag.getParent();
                      protocolColumnTag.release();
                      out.print("\r\n                ");
                      

                      // attributeColumnTag comes back for TunnelingEnabled after serving Name and
                      // Description; as with those, no default is set.
                      if (attributeColumnTag == null) {
                        attributeColumnTag = new ColumnTag();
                      }
                      attributeColumnTag.setPageContext(pageContext);
                      attributeColumnTag.setParent(tableTag);
                      

                      currentTag = attributeColumnTag;
                      attributeColumnTag.setAttribute(StringUtils.valueOf("TunnelingEnabled"));
                      if (attributeColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (attributeColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(attributeColumnTag);
                        return;
                      }
                      currentTag = attributeColumnTag.getParent();
                      attributeColumnTag.release();
                      out.print("\r\n\r\n                ");
                      

                      if (defaultFalseColumnTag == null) {
                        defaultFalseColumnTag = new ColumnTag();
                      }
                      defaultFalseColumnTag.setPageContext(pageContext);
                      defaultFalseColumnTag.setParent(tableTag);
                      

                      currentTag = defaultFalseColumnTag;
                      // T3Enabled begins a run of eighteen consecutive default columns that ends
                      // with MaxCOMMessageSize. Each repeats the same setup, and only the
                      // attribute string differs.
                      defaultFalseColumnTag.setAttribute(StringUtils.valueOf("T3Enabled"));
                      defaultFalseColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (defaultFalseColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (defaultFalseColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(defaultFalseColumnTag);
                        return;
                      }
                      currentTag = defaultFalseColumnTag.getParent();
                      defaultFalseColumnTag.release();
                      out.print("\r\n                ");
                      

                      if (defaultFalseColumnTag == null) {
                        defaultFalseColumnTag = new ColumnTag();
                      }
                      defaultFalseColumnTag.setPageContext(pageContext);
                      defaultFalseColumnTag.setParent(tableTag);
                      

                      currentTag = defaultFalseColumnTag;
                      defaultFalseColumnTag.setAttribute(StringUtils.valueOf("T3SEnabled"));
                      defaultFalseColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (defaultFalseColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (defaultFalseColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(defaultFalseColumnTag);
                        return;
                      }
                      currentTag = defaultFalseColumnTag.getParent();
                      defaultFalseColumnTag.release();
                      out.print("\r\n                ");
                      

                      if (defaultFalseColumnTag == null) {
                        defaultFalseColumnTag = new ColumnTag();
                      }
                      defaultFalseColumnTag.setPageContext(pageContext);
                      defaultFalseColumnTag.setParent(tableTag);
                      

                      currentTag = defaultFalseColumnTag;
                      defaultFalseColumnTag.setAttribute(StringUtils.valueOf("HTTPEnabled"));
                      defaultFalseColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (defaultFalseColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (defaultFalseColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(defaultFalseColumnTag);
                        return;
                      }
                      currentTag = defaultFalseColumnTag.getParent();
                      defaultFalseColumnTag.release();
                      out.print("\r\n                ");
                      

                      if (defaultFalseColumnTag == null) {
                        defaultFalseColumnTag = new ColumnTag();
                      }
                      defaultFalseColumnTag.setPageContext(pageContext);
                      defaultFalseColumnTag.setParent(tableTag);
                      

                      currentTag = defaultFalseColumnTag;
                      defaultFalseColumnTag.setAttribute(StringUtils.valueOf("HTTPSEnabled"));
                      defaultFalseColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (defaultFalseColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (defaultFalseColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(defaultFalseColumnTag);
                        return;
                      }
                      currentTag = defaultFalseColumnTag.getParent();
                      defaultFalseColumnTag.release();
                      out.print("\r\n                ");
                      

                      if (defaultFalseColumnTag == null) {
                        defaultFalseColumnTag = new ColumnTag();
                      }
                      defaultFalseColumnTag.setPageContext(pageContext);
                      defaultFalseColumnTag.setParent(tableTag);
                      

                      currentTag = defaultFalseColumnTag;
                      defaultFalseColumnTag.setAttribute(StringUtils.valueOf("COMEnabled"));
                      defaultFalseColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (defaultFalseColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (defaultFalseColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(defaultFalseColumnTag);
                        return;
                      }
                      currentTag = defaultFalseColumnTag.getParent();
                      defaultFalseColumnTag.release();
                      out.print("\r\n\r\n                ");
                      

                      if (defaultFalseColumnTag == null) {
                        defaultFalseColumnTag = new ColumnTag();
                      }
                      defaultFalseColumnTag.setPageContext(pageContext);
                      defaultFalseColumnTag.setParent(tableTag);
                      

                      currentTag = defaultFalseColumnTag;
                      defaultFalseColumnTag.setAttribute(StringUtils.valueOf("OutgoingEnabled"));
                      defaultFalseColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (defaultFalseColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (defaultFalseColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(defaultFalseColumnTag);
                        return;
                      }
                      currentTag = defaultFalseColumnTag.getParent();
                      defaultFalseColumnTag.release();
                      out.print("\r\n\r\n                ");
                      

                      if (defaultFalseColumnTag == null) {
                        defaultFalseColumnTag = new ColumnTag();
                      }
                      defaultFalseColumnTag.setPageContext(pageContext);
                      defaultFalseColumnTag.setParent(tableTag);
                      

                      currentTag = defaultFalseColumnTag;
                      defaultFalseColumnTag.setAttribute(StringUtils.valueOf("AcceptBacklog"));
                      defaultFalseColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (defaultFalseColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (defaultFalseColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(defaultFalseColumnTag);
                        return;
                      }
                      currentTag = defaultFalseColumnTag.getParent();
                      defaultFalseColumnTag.release();
                      out.print("\r\n                ");
                      

                      if (defaultFalseColumnTag == null) {
                        defaultFalseColumnTag = new ColumnTag();
                      }
                      defaultFalseColumnTag.setPageContext(pageContext);
                      defaultFalseColumnTag.setParent(tableTag);
                      

                      currentTag = defaultFalseColumnTag;
                      defaultFalseColumnTag.setAttribute(StringUtils.valueOf("ChannelWeight"));
                      defaultFalseColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (defaultFalseColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (defaultFalseColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(defaultFalseColumnTag);
                        return;
                      }
                      currentTag = defaultFalseColumnTag.getParent();
                      defaultFalseColumnTag.release();
                      out.print("\r\n                ");
                      

                      if (defaultFalseColumnTag == null) {
                        defaultFalseColumnTag = new ColumnTag();
                      }
                      defaultFalseColumnTag.setPageContext(pageContext);
                      defaultFalseColumnTag.setParent(tableTag);
                      

                      currentTag = defaultFalseColumnTag;
                      defaultFalseColumnTag.setAttribute(StringUtils.valueOf("LoginTimeoutMillis"));
                      defaultFalseColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (defaultFalseColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (defaultFalseColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(defaultFalseColumnTag);
                        return;
                      }
                      currentTag = defaultFalseColumnTag.getParent();
                      defaultFalseColumnTag.release();
                      out.print("\r\n                ");
                      

                      if (defaultFalseColumnTag == null) {
                        defaultFalseColumnTag = new ColumnTag();
                      }
                      defaultFalseColumnTag.setPageContext(pageContext);
                      defaultFalseColumnTag.setParent(tableTag);
                      

                      currentTag = defaultFalseColumnTag;
                      defaultFalseColumnTag.setAttribute(StringUtils.valueOf("LoginTimeoutMillisSSL"));
                      defaultFalseColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (defaultFalseColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (defaultFalseColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(defaultFalseColumnTag);
                        return;
                      }
                      currentTag = defaultFalseColumnTag.getParent();
                      defaultFalseColumnTag.release();
                      out.print("\r\n\r\n                ");
                      

                      if (defaultFalseColumnTag == null) {
                        defaultFalseColumnTag = new ColumnTag();
                      }
                      defaultFalseColumnTag.setPageContext(pageContext);
                      defaultFalseColumnTag.setParent(tableTag);
                      

                      currentTag = defaultFalseColumnTag;
                      defaultFalseColumnTag.setAttribute(StringUtils.valueOf("TunnelingClientPingSecs"));
                      defaultFalseColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (defaultFalseColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (defaultFalseColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(defaultFalseColumnTag);
                        return;
                      }
                      currentTag = defaultFalseColumnTag.getParent();
                      defaultFalseColumnTag.release();
                      out.print("\r\n                ");
                      

                      if (defaultFalseColumnTag == null) {
                        defaultFalseColumnTag = new ColumnTag();
                      }
                      defaultFalseColumnTag.setPageContext(pageContext);
                      defaultFalseColumnTag.setParent(tableTag);
                      

                      currentTag = defaultFalseColumnTag;
                      defaultFalseColumnTag.setAttribute(StringUtils.valueOf("TunnelingClientTimeoutSecs"));
                      defaultFalseColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (defaultFalseColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (defaultFalseColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(defaultFalseColumnTag);
                        return;
                      }
                      currentTag = defaultFalseColumnTag.getParent();
                      defaultFalseColumnTag.release();
                      out.print("\r\n\r\n                ");
                      

                      if (defaultFalseColumnTag == null) {
                        defaultFalseColumnTag = new ColumnTag();
                      }
                      defaultFalseColumnTag.setPageContext(pageContext);
                      defaultFalseColumnTag.setParent(tableTag);
                      

                      currentTag = defaultFalseColumnTag;
                      // The Complete...Timeout columns are declared in the order T3, COM, HTTP,
                      // while the Max...MessageSize columns below go T3, HTTP, COM. Keep this in
                      // mind when matching columns by position.
                      defaultFalseColumnTag.setAttribute(StringUtils.valueOf("CompleteT3MessageTimeout"));
                      defaultFalseColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (defaultFalseColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (defaultFalseColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(defaultFalseColumnTag);
                        return;
                      }
                      currentTag = defaultFalseColumnTag.getParent();
                      defaultFalseColumnTag.release();
                      out.print("\r\n                ");
                      

                      if (defaultFalseColumnTag == null) {
                        defaultFalseColumnTag = new ColumnTag();
                      }
                      defaultFalseColumnTag.setPageContext(pageContext);
                      defaultFalseColumnTag.setParent(tableTag);
                      

                      currentTag = defaultFalseColumnTag;
                      defaultFalseColumnTag.setAttribute(StringUtils.valueOf("CompleteCOMMessageTimeout"));
                      defaultFalseColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (defaultFalseColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (defaultFalseColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(defaultFalseColumnTag);
                        return;
                      }
                      currentTag = defaultFalseColumnTag.getParent();
                      defaultFalseColumnTag.release();
                      out.print("\r\n                ");
                      

                      if (defaultFalseColumnTag == null) {
                        defaultFalseColumnTag = new ColumnTag();
                      }
                      defaultFalseColumnTag.setPageContext(pageContext);
                      defaultFalseColumnTag.setParent(tableTag);
                      

                      currentTag = defaultFalseColumnTag;
                      defaultFalseColumnTag.setAttribute(StringUtils.valueOf("CompleteHTTPMessageTimeout"));
                      defaultFalseColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (defaultFalseColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (defaultFalseColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(defaultFalseColumnTag);
                        return;
                      }
                      currentTag = defaultFalseColumnTag.getParent();
                      defaultFalseColumnTag.release();
                      out.print("\r\n\r\n                ");
                      

                      if (defaultFalseColumnTag == null) {
                        defaultFalseColumnTag = new ColumnTag();
                      }
                      defaultFalseColumnTag.setPageContext(pageContext);
                      defaultFalseColumnTag.setParent(tableTag);
                      

                      currentTag = defaultFalseColumnTag;
                      defaultFalseColumnTag.setAttribute(StringUtils.valueOf("MaxT3MessageSize"));
                      defaultFalseColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (defaultFalseColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (defaultFalseColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(defaultFalseColumnTag);
                        return;
                      }
                      currentTag = defaultFalseColumnTag.getParent();
                      defaultFalseColumnTag.release();
                      out.print("\r\n                ");
                      

                      if (defaultFalseColumnTag == null) {
                        defaultFalseColumnTag = new ColumnTag();
                      }
                      defaultFalseColumnTag.setPageContext(pageContext);
                      defaultFalseColumnTag.setParent(tableTag);
                      

                      currentTag = defaultFalseColumnTag;
                      defaultFalseColumnTag.setAttribute(StringUtils.valueOf("MaxHTTPMessageSize"));
                      defaultFalseColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (defaultFalseColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (defaultFalseColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(defaultFalseColumnTag);
                        return;
                      }
                      currentTag = defaultFalseColumnTag.getParent();
                      defaultFalseColumnTag.release();
                      out.print("\r\n                ");
                      

                      if (defaultFalseColumnTag == null) {
                        defaultFalseColumnTag = new ColumnTag();
                      }
                      defaultFalseColumnTag.setPageContext(pageContext);
                      defaultFalseColumnTag.setParent(tableTag);
                      

                      currentTag = defaultFalseColumnTag;
                      defaultFalseColumnTag.setAttribute(StringUtils.valueOf("MaxCOMMessageSize"));
                      defaultFalseColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (defaultFalseColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (defaultFalseColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(defaultFalseColumnTag);
                        return;
                      }
                      currentTag = defaultFalseColumnTag.getParent();
                      defaultFalseColumnTag.release();
                      out.print("\r\n\r\n                ");
                      

                      // The tools column has its own handler and sets no attribute string.
                      if (toolsColumnTag == null) {
                        toolsColumnTag = new ColumnTag();
                      }
                      toolsColumnTag.setPageContext(pageContext);
                      toolsColumnTag.setParent(tableTag);
                      

                      currentTag = toolsColumnTag;
                      // A new MBeanToolsCellPrinter, built with the flags false and true, is
                      // created on each pass. This is the only column given a cell printer instead
                      // of an attribute string or attribute instance.
                      toolsColumnTag.setCellPrinter(new MBeanToolsCellPrinter(false, true));
                      if (toolsColumnTag.doStartTag() == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      
                      if (toolsColumnTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(toolsColumnTag);
                        return;
                      }
                      // After the last column, currentTag is back at tableTag for the table's
                      // doAfterBody and doEndTag.
                      currentTag = toolsColumnTag.getParent();
                      toolsColumnTag.release();
                      out.print("\r\n            ");
                    } while (tableTag.doAfterBody() == 2);
                  }
                  
                  // A SKIP_PAGE here releases the table, page, bean set and action, skipping both
                  // links.
                  if (tableTag.doEndTag() == 5) {
                    currentTag = null;
                    _releaseTags(tableTag);
                    return;
                  }
                  currentTag = tableTag.getParent();
                  tableTag.release();
                  // Literal <p> markup is written between the table and each link.
                  out.print("\r\n           <p>\r\n           ");
                  


                  // Like the table, the first link has pageTag as parent.
                  if (linkTag == null) {
                    linkTag = new LinkTag();
                  }
                  linkTag.setPageContext(pageContext);
                  linkTag.setParent(pageTag);
                  

                  currentTag = linkTag;
                  // The two links differ only in this label key string and in the boolean passed
                  // to NetworkChannelSummaryAction.
                  linkTag.setLabelId(StringUtils.valueOf("NetworkChannel.label.summary.implicit"));
                  // Each link gets a fresh NetworkChannelSummaryAction: this one is built with
                  // false, the second with true.
                  linkTag.setAction(new NetworkChannelSummaryAction(false));
                  if (linkTag.doStartTag() == 2) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  
                  if (linkTag.doEndTag() == 5) {
                    currentTag = null;
                    _releaseTags(linkTag);
                    return;
                  }
                  currentTag = linkTag.getParent();
                  linkTag.release();
                  out.print("\r\n           <p>\r\n           ");
                  


                  // The same LinkTag instance is reused for the second link after its release()
                  // above. Its label and action are set again before doStartTag.
                  if (linkTag == null) {
                    linkTag = new LinkTag();
                  }
                  linkTag.setPageContext(pageContext);
                  linkTag.setParent(pageTag);
                  

                  currentTag = linkTag;
                  // The second label key goes with the action built with true, matching the
                  // pairing set for the first link.
                  linkTag.setLabelId(StringUtils.valueOf("NetworkChannel.label.summary.all"));
                  linkTag.setAction(new NetworkChannelSummaryAction(true));
                  if (linkTag.doStartTag() == 2) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  
                  if (linkTag.doEndTag() == 5) {
                    currentTag = null;
                    _releaseTags(linkTag);
                    return;
                  }
                  currentTag = linkTag.getParent();
                  linkTag.release();
                  out.print("\r\n        ");
                } while (pageTag.doAfterBody() == 2);
              }
              
              // Once the page tag ends, currentTag points back at the bean set tag. The bean set
              // body loop then decides whether to render the page again.
              if (pageTag.doEndTag() == 5) {
                currentTag = null;
                _releaseTags(pageTag);
                return;
              }
              // pageTag is released once per bean set pass. A further pass sets its page context
              // and parent again before restarting it.
              currentTag = pageTag.getParent();
              pageTag.release();
              out.print("\r\n    ");
            } while (declareBeanSetTag.doAfterBody() == 2);
          }
          
          // Ending the bean set returns currentTag to the action tag, so a later failure releases
          // only the action tag.
          if (declareBeanSetTag.doEndTag() == 5) {
            currentTag = null;
            _releaseTags(declareBeanSetTag);
            return;
          }
          currentTag = declareBeanSetTag.getParent();
          declareBeanSetTag.release();
          out.print("\r\n");
        } while (actionTag.doAfterBody() == 2);
      }
      

      // The action tag ends last. On SKIP_PAGE only actionTag is released, since its parent is
      // null.
      if (actionTag.doEndTag() == 5) {
        currentTag = null;
        _releaseTags(actionTag);
        return;
      }
      // With the null parent set on actionTag, this makes currentTag null, so an error after this
      // point releases no handler in the catch block.
      currentTag = actionTag.getParent();
      actionTag.release();
      ListMBeansAction actionAtEnd = (ListMBeansAction)pageContext.findAttribute("action");
      

      // Trailing template text written after all tags have closed.
      out.print("\r\n\r\n\r\n");
      out.print("\r\n");
      

      // Any Throwable from tag handling, output or the MBean reads ends up here, including
      // ClassCastException from the attribute lookups and exceptions thrown by the
      // ProtocolAttribute constructor. Nothing is rethrown; the error page given to getPageContext
      // handles it.
      return; } catch (Throwable throwable) {
      // A tag that failed may have left a pushed body writer in place. popBody is repeated until
      // the writer in use is baseOut again, so the error handling writes through the page's own
      // writer. The null test stops the loop if popBody yields null.
      while ((out != null) && (out != baseOut)) {
        out = pageContext.popBody();
      }
      
      // currentTag holds the innermost tag opened at the moment of failure, so this releases that
      // tag and all of its open ancestors. If the failure came before the first tag was set,
      // currentTag is null and nothing is released.
      _releaseTags(currentTag);
      ((PageContextImpl)pageContext).handlePageException(throwable);
      return;
    }
  }
  
  /**
   * Releases a handler and each ancestor reachable through getParent, innermost first. A null
   * argument does nothing.
   */
  private static void _releaseTags(Tag tag)
  {
    while (tag != null) {
      Tag releasedTag = tag;
      // The parent is read before release(), so the walk does not depend on what release() leaves
      // in the handler's fields.
      tag = tag.getParent();
      try {
        // An Exception from one release() is ignored so the remaining ancestors are still
        // released. Errors are not caught and would stop the walk.
        releasedTag.release();
      } catch (Exception ignored) {}
    }
  }
  

  /**
   * Static form of _isStale: the caller supplies the StaleChecker, so the check needs no servlet
   * instance or servlet config. It returns true exactly when isResourceStale does.
   */
  public static boolean _staticIsStale(StaleChecker sci)
  {
    if (sci.isResourceStale("/domain/NetworkChannelTable.jsp", 1077838321515L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    

    return false;
  }
  
  /**
   * In this file it is called only to fill stringClass. It turns ClassNotFoundException into
   * NoClassDefFoundError with the same message, so callers need no checked-exception handling. The
   * original exception is not attached as the cause.
   */
  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // For "java.lang.String" the lookup succeeds in any Java runtime, so the ProtocolAttribute
      // constructor does not reach this branch.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  


  /**
   * A BaseAttribute whose value doGet computes per row with NetworkChannel.getProtocolsString, and
   * which reports itself as not settable.
   */
  static class ProtocolAttribute
    extends BaseAttribute
  {
    private final __networkchanneltable outer;
    

    private int attributeNumber;
    


    /**
     * Declared to throw Exception, so any failure here propagates into the catch block of
     * _jspService, which builds one instance per table pass.
     */
    public ProtocolAttribute(__networkchanneltable outerPage)
      throws Exception
    {
      // stringClass is filled on the first construction and reused afterwards. Two threads
      // constructing at once may both call loadClass, but both store the String class, so the
      // outcome is the same. The super call passes "NetworkChannelMBean", "AllowedProtocols" and
      // that class.
      super("NetworkChannelMBean", "AllowedProtocols", stringClass == null ? (stringClass = __networkchanneltable.loadClass("java.lang.String")) : stringClass);
      

      outer = outerPage;
      
      attributeNumber = attributeNumber;
    }
    


    /**
     * Computes the value for one row. A row that does not implement NetworkChannelMBean gives
     * ClassCastException, and the returned text comes entirely from
     * NetworkChannel.getProtocolsString.
     */
    public Object doGet(Object row)
      throws Exception
    {
      NetworkChannelMBean channel = (NetworkChannelMBean)row;
      return NetworkChannel.getProtocolsString(channel);
    }
    

    /**
     * Returns a constant false, whatever the row or bean.
     */
    public boolean isSettable()
    {
      return false;
    }
  }
}
