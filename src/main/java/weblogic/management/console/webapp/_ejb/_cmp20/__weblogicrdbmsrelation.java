/*
 * Renders a console form for a relation MBean by running a fixed nest of tag handlers: an action
 * tag, a bean declaration, a page tag, two dialogs, a three-column form, and two reflecting
 * controls for the RelationName and TableName attributes. Each tag runs start, optional body loop,
 * after-body and end, in that order. A SKIP_PAGE result from any doEndTag releases that tag and
 * its ancestors and returns at once. The local __oldParent always tracks the innermost open tag,
 * so the catch block can release the open chain. _isStale and _staticIsStale ask the container's
 * StaleChecker whether the page resource has changed.
 */
package weblogic.management.console.webapp._ejb._cmp20;

public final class __weblogicrdbmsrelation extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  /**
   * Casts the servlet context to StaleChecker, so it works only where the container's context
   * implements that interface; otherwise it throws ClassCastException.
   */
  public boolean _isStale() {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)application;
    java.lang.Object lastModified = null;
    long lastModCheckTime = 0;
    if (checker.isResourceStale("/ejb/cmp20/WeblogicRDBMSRelation.jsp", 1077838323718L, "7.0.5.0", "America/Los_Angeles" ))
      return true;
    return false;
  }

  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    javax.servlet.jsp.tagext.Tag __oldParent = null;
    int __jspTagLocal2 = 0;
    int __jspTagLocal3 = 0;
    int __jspTagLocal4 = 0;
    int __jspTagLocal5 = 0;
    int __jspTagLocal6 = 0;
    int __jspTagLocal7 = 0;
    int __jspTagLocal8 = 0;
    weblogic.management.console.tags.deprecated.ActionTag action = null;
    weblogic.management.console.tags.deprecated.DeclareBeanTag bean = null;
    weblogic.management.console.tags.form.DialogTag ProxyTabDialog = null;
    weblogic.management.console.tags.form.ThreeColumnFormTag Proxy = null;
    weblogic.management.console.tags.form.DialogTag config = null;
    weblogic.management.console.tags.form.ReflectingControlTag RelationName = null;
    weblogic.management.console.tags.deprecated.PageTag page = null;
    __weblogicrdbmsrelation jspPage
     = this;
    // The page context names "/common/error.jsp" as the error page, takes part in the session, and
    // uses an 8192-byte buffer with autoflush on.
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(jspPage
    , request, response, "/common/error.jsp", true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Kept so the catch block can pop any pushed body writers until out is back to this one.
    javax.servlet.jsp.JspWriter _originalOut = out;
    javax.servlet.http.HttpSession session = request.getSession(true);
    try {
 out.print("\r\n\r\n\r\n");
 weblogic.management.console.actions.mbean.MBeanDialogAction action_local = null;
    // The handler variables are locals that start as null, so each request builds fresh handlers.
    // The null checks only skip construction when a variable is reused after release, as
    // RelationName is further down.
    if( action == null )
    action = new weblogic.management.console.tags.deprecated.ActionTag ();
    action.setPageContext(pageContext);
    action.setParent(null);
    // From here on, __oldParent names the innermost tag that the catch block must release along
    // with its parents.
    __oldParent = action;
    action.setId(weblogic.utils.StringUtils.valueOf("action"));
    action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
// ActionTag is driven as a plain Tag, so a buffered-body result is rejected with JspTagException.
int __eval = action.doStartTag();
    if( __eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class " +
"weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
       // Looks up the attribute named by the id "action" set above; findAttribute searches page,
       // request, session and application scope in turn.
       action_local = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
    if( __eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
    for (;;) {
 // Read again at the top of each body pass, so every iteration sees the current attribute value.
 action_local = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
 out.print("\r\n");
  
    if( bean == null )
    bean = new weblogic.management.console.tags.deprecated.DeclareBeanTag ();
    bean.setPageContext(pageContext);
    bean.setParent(action);
    __oldParent = bean;
    // If no "action" attribute was found, action_local is null and this call throws; the outer
    // catch then handles it like any other failure.
    bean.setBean(action_local.getMBean());
    bean.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.cmp20.WeblogicRDBMSRelationMBean"));
int __eval2 = bean.doStartTag();
    if( __eval2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class " +
"weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if( __eval2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
       
    for (;;) {
 out.print("\r\n\r\n");
      
    if( page == null )
    page = new weblogic.management.console.tags.deprecated.PageTag ();
    page.setPageContext(pageContext);
    page.setParent(bean);
    __oldParent = page;
int __eval3 = page.doStartTag();
    if( __eval3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class " +
"weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if( __eval3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
       
    for (;;) {
 out.print("\r\n  ");
    if( ProxyTabDialog == null )
    ProxyTabDialog = new weblogic.management.console.tags.form.DialogTag ();
    ProxyTabDialog.setPageContext(pageContext);
    ProxyTabDialog.setParent(page);
    __oldParent = ProxyTabDialog;
int __eval4 = ProxyTabDialog.doStartTag();
    // Unlike the non-body tags, DialogTag may ask for a buffered body. In that case out is swapped
    // for a BodyContent, and everything printed by the nested tags goes into that buffer until the
    // matching popBody.
    if( __eval4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
   if( __eval4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
       out = pageContext.pushBody();
       ProxyTabDialog.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
   ProxyTabDialog.doInitBody();
   }
    try {
    for (;;) {
 out.print("\r\n    ");
    if( config == null )
    config = new weblogic.management.console.tags.form.DialogTag ();
    config.setPageContext(pageContext);
    config.setParent(ProxyTabDialog);
    __oldParent = config;
    config.setName(weblogic.utils.StringUtils.valueOf("config"));
int __eval5 = config.doStartTag();
    if( __eval5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
   if( __eval5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
       out = pageContext.pushBody();
       config.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
   config.doInitBody();
   }
    try {
    for (;;) {
 out.print("\r\n      ");
    if( Proxy == null )
    Proxy = new weblogic.management.console.tags.form.ThreeColumnFormTag ();
    Proxy.setPageContext(pageContext);
    Proxy.setParent(config);
    __oldParent = Proxy;
int __eval6 = Proxy.doStartTag();
    if( __eval6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class " +
"weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if( __eval6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
       
    for (;;) {
 out.print("\r\n        ");
    if( RelationName == null )
    RelationName = new weblogic.management.console.tags.form.ReflectingControlTag ();
    RelationName.setPageContext(pageContext);
    RelationName.setParent(Proxy);
    __oldParent = RelationName;
    RelationName.setAttribute(weblogic.utils.StringUtils.valueOf("RelationName"));
// The control has no body in the page, so its start result is passed to fakeEmptyBodyTag rather
// than driving a body loop.
__jspTagLocal2 = RelationName.doStartTag();
weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, RelationName, __jspTagLocal2, true );
    // On SKIP_PAGE, _releaseTags frees this tag and every ancestor through the parent links, and
    // the rest of the page is not rendered.
    if( RelationName.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
    __oldParent = null;
    _releaseTags(RelationName);
    return;
    }
    // After a normal end, tracking steps back to the parent, so a later exception releases only
    // the tags that are still open.
    __oldParent = RelationName.getParent();
    RelationName.release();
 out.print("\r\n        ");
    // RelationName was released but not set to null, so this check is false. The same handler is
    // set up again, now for the "TableName" attribute.
    if( RelationName == null )
    RelationName = new weblogic.management.console.tags.form.ReflectingControlTag ();
    RelationName.setPageContext(pageContext);
    RelationName.setParent(Proxy);
    __oldParent = RelationName;
    RelationName.setAttribute(weblogic.utils.StringUtils.valueOf("TableName"));
__jspTagLocal3 = RelationName.doStartTag();
weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, RelationName, __jspTagLocal3, true );
    if( RelationName.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
    __oldParent = null;
    _releaseTags(RelationName);
    return;
    }
    __oldParent = RelationName.getParent();
    RelationName.release();
 out.print("\r\n      ");
 // The form body repeats only while doAfterBody returns EVAL_BODY_TAG; any other value ends the
 // loop.
 if( Proxy.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) break; }
    }
    if( Proxy.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
    __oldParent = null;
    _releaseTags(Proxy);
    return;
    }
    __oldParent = Proxy.getParent();
    Proxy.release();
 out.print("\r\n    ");
 if( config.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) break; }
    } finally {
   // restore the enclosing writer also on early return or exception
   if( __eval5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED )
   out = pageContext.popBody();
    }
    }
    if( config.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
    __oldParent = null;
    _releaseTags(config);
    return;
    }
    __oldParent = config.getParent();
    config.release();
 out.print("\r\n  ");
 // Same repeat rule for the outer dialog; its pushed writer is restored in the finally block
 // below, even on the early returns inside.
 if( ProxyTabDialog.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) break; }
    } finally {
   // Pops only if this dialog pushed a body, which keeps pushes and pops paired for the writer
   // stack.
   if( __eval4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED )
   out = pageContext.popBody();
    }
    }
    if( ProxyTabDialog.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
    __oldParent = null;
    _releaseTags(ProxyTabDialog);
    return;
    }
    __oldParent = ProxyTabDialog.getParent();
    ProxyTabDialog.release();
 out.print("\r\n");
 if( page.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) break; }
    }
    // The page tag ends only after all nested dialogs have ended and restored their writers.
    if( page.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
    __oldParent = null;
    _releaseTags(page);
    return;
    }
    __oldParent = page.getParent();
    page.release();
 out.print("\r\n\r\n");
 if( bean.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) break; }
       }
    if( bean.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
    __oldParent = null;
    _releaseTags(bean);
    return;
    }
    __oldParent = bean.getParent();
    bean.release();
 out.print("\r\n");
 if( action.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG) break; }
       }
    // The action tag is ended last, matching the reverse order in which the tags were started.
    if( action.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
    __oldParent = null;
    _releaseTags(action);
    return;
    }
    __oldParent = action.getParent();
    action.release();

    weblogic.management.console.actions.mbean.MBeanDialogAction actionAfterTag = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
 out.print("\r\n");

      } catch (java.lang.Throwable __ex) {
         // Pops every body writer still pushed. For example, an exception inside the config body,
         // with both dialogs buffering, needs two pops to get back to _originalOut.
         while ( out != null && out != _originalOut ) {
           pageContext.popBody();
           out = pageContext.getOut();
         }
        // Releases the innermost open tag and its ancestors before handlePageException dispatches
        // the error to the page's error handling.
        _releaseTags(__oldParent);
        ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(__ex);
    }
  }


  /**
   * Walks up the parent chain until it reaches null. The parent is read before release, because
   * release may clear it. Exceptions from release are swallowed, so each ancestor is still
   * released.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
    while (t != null) {
      javax.servlet.jsp.tagext.Tag next = t.getParent();
      try {
        t.release();
      } catch (java.lang.Exception e ) {
      }
      t = next;
    }
  }

  /**
   * Static form of _isStale with the same path and arguments, so a caller holding a StaleChecker
   * can check without a page instance or servlet context.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    java.lang.Object lastModified = null;
    long lastModCheckTime = 0;
    if (checker.isResourceStale("/ejb/cmp20/WeblogicRDBMSRelation.jsp", 1077838323718L, "7.0.5.0", "America/Los_Angeles" ))
      return true;
    return false;
  }
}
