/*
 * Renders a page listing the beans found by a ListMBeansAction as a table with "Name" and "Path"
 * columns, and reports whether the page's source resource is stale. _jspService builds a fixed
 * tree of tag handlers: action, then bean set, then page. The page tag holds a header-links tag
 * with a create-link tag, followed by a table tag with two column tags. Each tag runs through
 * doStartTag, a body loop driven by doAfterBody, doEndTag and release. The local __parentTag
 * always tracks the innermost started tag. A SKIP_PAGE result or any thrown error releases that
 * tag and every ancestor through _releaseTags before rendering stops.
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
 * Holds no fields, so every tag handler is a local of a single _jspService call and nothing is
 * shared between concurrent requests.
 */
public final class __filet3table
  extends JspBase
  implements StaleIndicator
{
  
  public __filet3table() {
  }
  
  
  /**
   * Asks the servlet context, cast to StaleChecker, whether /domain/FileT3Table.jsp is stale
   * against the recorded values. A context that is not a StaleChecker makes the cast throw
   * ClassCastException.
   */
  public boolean _isStale() {
    StaleChecker dependencyManager = (StaleChecker)getServletConfig().getServletContext();
    Object dependencyObj;
    long lastModified;
    if (dependencyManager.isResourceStale("/domain/FileT3Table.jsp", 1077838321015L, "7.0.5.0", "America/Los_Angeles")) return true;
    
    return false;
  }
  
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException
  {
    getServletConfig().getServletContext();
    // Set to each tag as it starts and back to its parent when it ends, so error and SKIP_PAGE
    // paths know exactly which chain of tags is still open.
    Tag  __parentTag = null;
    
    int _jspx_eval_gen_prop_set_LBRACE_0 = 0;
    int _jspx_eval_target_param_0 = 0;
    int _jspx_eval_gen_prop_set_LBRACE_1 = 0;
    int _jspx_eval_gen_prop_set_LBRACE_2 = 0;
    int _jspx_eval_gen_prop_set_LBRACE_3 = 0;
    
    ActionTag actionTag0 = null;
    CreateLinkTag createLinkTag0 = null;
    DeclareBeanSetTag declareBeanSetTag0 = null;
    HeaderLinksTag headerLinksTag0 = null;
    TableTag tableTag0 = null;
    PageTag pageTag0 = null;
    ColumnTag columnTag0 = null;
    weblogic.management.console.actions.mbean.ListMBeansAction action = null;
    
    __filet3table _jsp__tag_this_ = this;
    // The page context uses /common/error.jsp as its error page, joins the session, and has an
    // 8192-byte buffer with autoflush on. All output below goes through its writer.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(_jsp__tag_this_,request,response,"/common/error.jsp",true,8192,true);
    JspWriter out = pageContext.getOut();
    // Keeps the top-level writer so the catch block can pop any body writers that tags pushed and
    // return to it.
    JspWriter _jspx_out = out;
    
    request.getSession(true);
    
    try {
      out.print("\r\n\r\n\r\n");
      
      // The action tag is the root, so its parent is null. After doStartTag the code reads a
      // ListMBeansAction back from the "action" attribute set up by its id and class.
      if (actionTag0 == null) { actionTag0 = new ActionTag(); };
      actionTag0.setPageContext(pageContext);
      actionTag0.setParent(null);
      __parentTag = actionTag0;
      
      actionTag0.setId(StringUtils.valueOf( "action"));
      
      actionTag0.setClass(StringUtils.valueOf( "weblogic.management.console.actions.mbean.ListMBeansAction"));
      
      int tagReturnValue0 = actionTag0.doStartTag();
      // These handlers are driven as plain tags with no body content pushed, so a buffered-body
      // result is rejected with JspTagException instead of being silently mishandled.
      if (tagReturnValue0 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
      
      // The body runs unless doStartTag returns SKIP_BODY and repeats while doAfterBody returns
      // EVAL_BODY_AGAIN. The "action" attribute is looked up again on every pass, so each pass
      // sees the current object.
      if (tagReturnValue0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
        do {
          weblogic.management.console.actions.mbean.ListMBeansAction action1 = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
          out.print("\r\n ");
          
          if (declareBeanSetTag0 == null) { declareBeanSetTag0 = new DeclareBeanSetTag(); };
          declareBeanSetTag0.setPageContext(pageContext);
          declareBeanSetTag0.setParent(actionTag0);
          __parentTag = declareBeanSetTag0;
          
          // Hands the action's beans, declared as FileT3MBean, to this tag. The page, header and
          // table tags nested inside have it as an ancestor.
          declareBeanSetTag0.setBeans(action1.getBeans());
          
          declareBeanSetTag0.setClass(StringUtils.valueOf( "weblogic.management.configuration.FileT3MBean"));
          
          int tagReturnValue = declareBeanSetTag0.doStartTag();
          if (tagReturnValue == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanSetTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          
          if (tagReturnValue != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
            do {
              out.print("\r\n  ");
              // The page tag's parent is the bean-set tag; both the header links and the table
              // below are children of this page tag.
              if (pageTag0 == null) { pageTag0 = new PageTag(); };
              pageTag0.setPageContext(pageContext);
              pageTag0.setParent(declareBeanSetTag0);
              __parentTag = pageTag0;
              
              int tagReturnValue1 = pageTag0.doStartTag();
              if (tagReturnValue1 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              
              if (tagReturnValue1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
                do {
                  out.print("\r\n    ");
                  if (headerLinksTag0 == null) { headerLinksTag0 = new HeaderLinksTag(); };
                  headerLinksTag0.setPageContext(pageContext);
                  headerLinksTag0.setParent(pageTag0);
                  __parentTag = headerLinksTag0;
                  
                  // The header-links tag wraps a single create-link tag, which has no body of its
                  // own and goes straight from doStartTag to doEndTag.
                  int tagReturnValue2 = headerLinksTag0.doStartTag();
                  if (tagReturnValue2 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class " + "weblogic.management.console.tags.HeaderLinksTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  
                  if (tagReturnValue2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
                    do {
                      if (createLinkTag0 == null) { createLinkTag0 = new CreateLinkTag(); };
                      createLinkTag0.setPageContext(pageContext);
                      createLinkTag0.setParent(headerLinksTag0);
                      __parentTag = createLinkTag0;
                      
                      int tagReturnValue3 = createLinkTag0.doStartTag();
                      if (tagReturnValue3 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.CreateLinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      
                      // SKIP_PAGE from any doEndTag ends the whole page at once: the tag and all
                      // its ancestors are released and the method returns, so none of the
                      // remaining text or tags are written.
                      if (createLinkTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        __parentTag = null;
                        _releaseTags(createLinkTag0);
                        return;
                      }
                      
                      // On a normal end, the parent is made the innermost open tag again before
                      // this handler is released, so a later failure releases only tags that are
                      // still open.
                      __parentTag = createLinkTag0.getParent();
                      createLinkTag0.release();
                    } while (headerLinksTag0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                  }
                  
                  if (headerLinksTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    __parentTag = null;
                    _releaseTags(headerLinksTag0);
                    return;
                  }
                  
                  __parentTag = headerLinksTag0.getParent();
                  headerLinksTag0.release();
                  out.print("\r\n    ");
                  if (tableTag0 == null) { tableTag0 = new TableTag(); };
                  tableTag0.setPageContext(pageContext);
                  // The table's parent is the page tag, not the header-links tag, because the
                  // header-links tag has already ended and been released by this point.
                  tableTag0.setParent(pageTag0);
                  __parentTag = tableTag0;
                  
                  int tagReturnValue4 = tableTag0.doStartTag();
                  if (tagReturnValue4 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.TableTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  
                  if (tagReturnValue4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
                    do {
                      out.print("\r\n      ");
                      if (columnTag0 == null) { columnTag0 = new ColumnTag(); };
                      columnTag0.setPageContext(pageContext);
                      columnTag0.setParent(tableTag0);
                      __parentTag = columnTag0;
                      
                      // The first column shows the bean attribute "Name". The same handler object
                      // is then released and reused for "Path", so its page context, parent and
                      // attribute are all set again after release.
                      columnTag0.setAttribute(StringUtils.valueOf( "Name"));
                      
                      if (columnTag0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      if (columnTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        __parentTag = null;
                        _releaseTags(columnTag0);
                        return;
                      }
                      
                      __parentTag = columnTag0.getParent();
                      columnTag0.release();
                      out.print("\r\n      ");
                      if (columnTag0 == null) { columnTag0 = new ColumnTag(); };
                      columnTag0.setPageContext(pageContext);
                      columnTag0.setParent(tableTag0);
                      __parentTag = columnTag0;
                      
                      // The second column shows the bean attribute "Path". It follows the same
                      // start, end and release steps as the "Name" column, within the same table
                      // body pass.
                      columnTag0.setAttribute(StringUtils.valueOf( "Path"));
                      
                      if (columnTag0.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      if (columnTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        __parentTag = null;
                        _releaseTags(columnTag0);
                        return;
                      }
                      
                      __parentTag = columnTag0.getParent();
                      columnTag0.release();
                      out.print("\r\n    ");
                    } while (tableTag0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                  }
                  
                  // The table ends only after its body loop stops. A SKIP_PAGE here releases the
                  // table, page, bean-set and action tags in that order, walking up the parent
                  // links.
                  if (tableTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    __parentTag = null;
                    _releaseTags(tableTag0);
                    return;
                  }
                  
                  __parentTag = tableTag0.getParent();
                  tableTag0.release();
                  out.print("\r\n  ");
                } while (pageTag0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
              }
              
              // The page tag's end mirrors the table's. After it is released, control returns to
              // the bean-set body loop, which may run the page again if doAfterBody asks.
              if (pageTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                __parentTag = null;
                _releaseTags(pageTag0);
                return;
              }
              
              __parentTag = pageTag0.getParent();
              pageTag0.release();
              out.print("\r\n ");
            } while (declareBeanSetTag0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
          }
          
          if (declareBeanSetTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            __parentTag = null;
            _releaseTags(declareBeanSetTag0);
            return;
          }
          
          __parentTag = declareBeanSetTag0.getParent();
          declareBeanSetTag0.release();
          out.print("\r\n");
        } while (actionTag0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
      }
      
      // Last end check, for the root action tag. SKIP_PAGE here releases only this tag, since it
      // has no parent.
      if (actionTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __parentTag = null;
        _releaseTags(actionTag0);
        return;
      }
      
      __parentTag = actionTag0.getParent();
      actionTag0.release();
      
      // After the root tag ends, the "action" attribute is searched once more across page,
      // request, session and application scope, in that order.
      action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
      out.print("\r\n");
    }
    catch (Throwable ___T)
    {
      // Unwinds pushed body writers first, so the error is handled against the real page writer.
      // The still-open tags are then released before handlePageException takes over.
      while (out != null && out != _jspx_out)
        out = pageContext.popBody();
      _releaseTags(__parentTag);
      ((PageContextImpl)pageContext).handlePageException(___T);
    }
  }
  
  // Releases the given tag and all of its ancestors, ignoring failures.
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag __parentTag) {
    // The parent is read before each release, so the walk still moves upward even if release
    // clears the tag's parent link.
    while (__parentTag != null) {
      javax.servlet.jsp.tagext.Tag __currentTag = __parentTag;
      __parentTag = __parentTag.getParent();
      try {__currentTag.release();} catch (Exception __ignore) {}
    }
  }
  
  /**
   * Performs the same staleness check as _isStale, but takes the StaleChecker as an argument, so
   * it needs no servlet instance or servlet config.
   */
  public static boolean _staticIsStale(StaleChecker dependencyManager) {
    Object dependencyObj;
    long lastModified;
    if (dependencyManager.isResourceStale("/domain/FileT3Table.jsp", 1077838321015L, "7.0.5.0", "America/Los_Angeles")) return true;
    
    return false;
    }
}
