/*
 * Renders a console page listing EJB 1.1 method-permission descriptors in a table with RoleNames,
 * Methods and Description columns. _jspService nests three tags: an ActionTag that publishes a
 * ListMBeansAction as "action", a DeclareBeanSetTag over that action's beans with class
 * MethodPermissionMBean, and a PageTag holding header links and a TableTag of three ColumnTags.
 * s__currentTag tracks the innermost started, unreleased handler, so an early SKIP_PAGE return or
 * a thrown error frees the open chain through _releaseTags. Both staleness methods ask a
 * StaleChecker about this page's path.
 */
package weblogic.management.console.webapp._ejb._ejb11;

/**
 * Declares no fields, so every tag handler and writer lives in locals of _jspService and no
 * handler instance is shared between concurrent requests.
 */
public final class __methodpermissiontable
extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


 /**
  * The servlet context is cast to StaleChecker, so this works only where the context implements
  * that interface; any other context makes the cast throw ClassCastException before the check
  * runs.
  */
 public boolean _isStale() {
  weblogic.servlet.jsp.StaleChecker s__sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
  Object s__m = null;
  long s__t = 0L;
  if (s__sc.isResourceStale("/ejb/ejb11/MethodPermissionTable.jsp",1077838323890L,"7.0.5.0","America/Los_Angeles"))
  return true;
  return false;
 }

  /**
   * Takes each tag handler through set-up, doStartTag, a do-while body loop driven by doAfterBody,
   * doEndTag and release. The nesting of the code follows the nesting of the tags, so a parent's
   * body loop encloses its children's whole lifecycle.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    javax.servlet.jsp.tagext.Tag s__currentTag = null;
    int __eval;
    weblogic.management.console.tags.deprecated.ActionTag __ActionTag1 = null;
    int __action1;
    weblogic.management.console.tags.deprecated.CreateLinkTag __CreateLinkTag1 = null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag __DeclareBeanSetTag1 = null;
    weblogic.management.console.tags.HeaderLinksTag __HeaderLinks1 = null;
    weblogic.management.console.tags.table.TableTag table_Table1 = null;
    weblogic.management.console.tags.deprecated.PageTag __PageTag1 = null;
    weblogic.management.console.tags.table.ColumnTag __Column1 = null;
    __methodpermissiontable s__page = this;
    // The page context names "/common/error.jsp" as error page, joins the session, and buffers
    // 8192 bytes with autoflush on; the catch block relies on that error page.
    javax.servlet.jsp.PageContext s__pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext((javax.servlet.Servlet)this, (javax.servlet.ServletRequest)request, (javax.servlet.ServletResponse)response, "/common/error.jsp", true, 8192, true);
    javax.servlet.jsp.JspWriter out = s__pageContext.getOut();
    // _innerOut keeps the base writer, so the catch block can pop any body writers stacked above
    // it and stop exactly here.
    javax.servlet.jsp.JspWriter _innerOut = out;
    request.getSession(true);
    try {

      out.print("\r\n" +
        "\r\n" +
        "\r\n" +
        "");
        weblogic.management.console.actions.mbean.ListMBeansAction action = null;
   if (__ActionTag1 == null)
                      __ActionTag1 = new weblogic.management.console.tags.deprecated.ActionTag();

 __ActionTag1.setPageContext(s__pageContext);
 __ActionTag1.setParent(null);
 s__currentTag = __ActionTag1;
    __ActionTag1.setId(weblogic.utils.StringUtils.valueOf("action"));
    __ActionTag1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));

  // start the tag
   __action1 = __ActionTag1.doStartTag();

  // EVAL_BODY_BUFFERED is only legal for BodyTag handlers and would need a body writer pushed for
  // it; none of these handlers may ask for it, so the page turns that return into a
  // JspTagException.
  if(__action1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
 throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); // NOI18N
  }
     // findAttribute searches page, request, session and application scope for "action"; it yields
     // null if no scope holds it, and the cast fails if the stored object is another type.
     action = (weblogic.management.console.actions.mbean.ListMBeansAction) s__pageContext.findAttribute("action");
    if(__action1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
      {
       do {
        action = (weblogic.management.console.actions.mbean.ListMBeansAction) s__pageContext.findAttribute("action");

      out.print("\r\n");
       if (__DeclareBeanSetTag1 == null)
                __DeclareBeanSetTag1 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();

        __DeclareBeanSetTag1.setPageContext(s__pageContext);
        __DeclareBeanSetTag1.setParent(__ActionTag1);
 s__currentTag = __DeclareBeanSetTag1;
      // If "action" was not found, action is null and this call throws NullPointerException, which
      // ends in the catch block and the error page.
      __DeclareBeanSetTag1.setBeans(action.getBeans());

      __DeclareBeanSetTag1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.ejb11.MethodPermissionMBean"));

  // start the tag
   __eval = __DeclareBeanSetTag1.doStartTag();

  if(__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
  throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); // NOI18N
  }
  if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
      {
       do {

      out.print("\r\n" +
        "\r\n" +
        "");
       if (__PageTag1 == null)
                __PageTag1 = new weblogic.management.console.tags.deprecated.PageTag();

        __PageTag1.setPageContext(s__pageContext);
        __PageTag1.setParent(__DeclareBeanSetTag1);
 s__currentTag = __PageTag1;
  // start the tag
   __eval = __PageTag1.doStartTag();

  if(__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
  throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); // NOI18N
  }
  if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
      {
       do {
 if (__HeaderLinks1 == null)
                __HeaderLinks1 = new weblogic.management.console.tags.HeaderLinksTag();

        __HeaderLinks1.setPageContext(s__pageContext);
        __HeaderLinks1.setParent(__PageTag1);
 s__currentTag = __HeaderLinks1;
  // start the tag
   __eval = __HeaderLinks1.doStartTag();

  if(__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
  throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); // NOI18N
  }
  if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
      {
       do {
 // CreateLinkTag gets no body loop: its start result is checked only for EVAL_BODY_BUFFERED and
 // doEndTag follows at once, so no body output is written for it.
 if (__CreateLinkTag1 == null)
                __CreateLinkTag1 = new weblogic.management.console.tags.deprecated.CreateLinkTag();

        __CreateLinkTag1.setPageContext(s__pageContext);
        __CreateLinkTag1.setParent(__HeaderLinks1);
 s__currentTag = __CreateLinkTag1;
  // start the tag
   __eval = __CreateLinkTag1.doStartTag();

  if(__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
  throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); // NOI18N
  }
        // end the tag
  if (__CreateLinkTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      // SKIP_PAGE from doEndTag ends the response early: the tracker is cleared, _releaseTags
      // frees this handler and every ancestor up to ActionTag, and the method returns without
      // writing the rest.
      s__currentTag = null;
      _releaseTags(__CreateLinkTag1);
      return;
   }
      // On a normal end the parent becomes the innermost open tag again before this handler is
      // released.
      s__currentTag = __CreateLinkTag1.getParent();
      __CreateLinkTag1.release();

        }  while(__HeaderLinks1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }
        // end the tag
  if (__HeaderLinks1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      s__currentTag = null;
      _releaseTags(__HeaderLinks1);
      return;
   }
      s__currentTag = __HeaderLinks1.getParent();
      __HeaderLinks1.release();

        out.print("\r\n" +
        "  ");
       // TableTag is a sibling of HeaderLinksTag under PageTag and opens only after the header
       // links have fully ended.
       if (table_Table1 == null)
                table_Table1 = new weblogic.management.console.tags.table.TableTag();

        table_Table1.setPageContext(s__pageContext);
        table_Table1.setParent(__PageTag1);
 s__currentTag = table_Table1;
  // start the tag
   __eval = table_Table1.doStartTag();

  if(__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
  throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); // NOI18N
  }
  if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
      {
       do {

      out.print("\r\n" +
        "    ");
       // One ColumnTag instance serves all three columns: it is null only before the first, and
       // each later column resets page context, parent and attribute after the previous release.
       if (__Column1 == null)
                __Column1 = new weblogic.management.console.tags.table.ColumnTag();

        __Column1.setPageContext(s__pageContext);
        __Column1.setParent(table_Table1);
 s__currentTag = __Column1;
      // Columns are started in the order RoleNames, Methods, Description, each naming one
      // attribute of the declared beans.
      __Column1.setAttribute(weblogic.utils.StringUtils.valueOf("RoleNames"));
  // start the tag
   __eval = __Column1.doStartTag();

  if(__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
 throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); // NOI18N
  }
        // end the tag
  if (__Column1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      s__currentTag = null;
      _releaseTags(__Column1);
      return;
   }
      // s__currentTag falls back to table_Table1, so a failure before the next column starts frees
      // the table and its ancestors, not this already-released column.
      s__currentTag = __Column1.getParent();
      __Column1.release();


        out.print("\r\n" +
        "    ");
       if (__Column1 == null)
                __Column1 = new weblogic.management.console.tags.table.ColumnTag();

        __Column1.setPageContext(s__pageContext);
        __Column1.setParent(table_Table1);
 s__currentTag = __Column1;
      __Column1.setAttribute(weblogic.utils.StringUtils.valueOf("Methods"));
  // start the tag
   __eval = __Column1.doStartTag();

  if(__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
 throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); // NOI18N
  }
        // end the tag
  if (__Column1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      s__currentTag = null;
      _releaseTags(__Column1);
      return;
   }
      s__currentTag = __Column1.getParent();
      __Column1.release();


        out.print("\r\n" +
        "    ");
       if (__Column1 == null)
                __Column1 = new weblogic.management.console.tags.table.ColumnTag();

        __Column1.setPageContext(s__pageContext);
        __Column1.setParent(table_Table1);
 s__currentTag = __Column1;
      __Column1.setAttribute(weblogic.utils.StringUtils.valueOf("Description"));
  // start the tag
   __eval = __Column1.doStartTag();

  if(__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
 throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); // NOI18N
  }
        // end the tag
  if (__Column1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      s__currentTag = null;
      _releaseTags(__Column1);
      return;
   }
      s__currentTag = __Column1.getParent();
      __Column1.release();


        out.print("\r\n" +
        "  ");
          }  while(table_Table1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }
        // end the tag
  if (table_Table1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      s__currentTag = null;
      _releaseTags(table_Table1);
      return;
   }
      // After the table ends, PageTag's body loop may run the header links and table again if
      // doAfterBody asks, reusing the same handlers.
      s__currentTag = table_Table1.getParent();
      table_Table1.release();

        out.print("\r\n" +
        "  ");
         }  while(__PageTag1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }
        // end the tag
  if (__PageTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      s__currentTag = null;
      _releaseTags(__PageTag1);
      return;
   }
      s__currentTag = __PageTag1.getParent();
      __PageTag1.release();


        out.print("\r\n" +
        "\r\n" +
        "");
         }  while(__DeclareBeanSetTag1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }
        // end the tag
  if (__DeclareBeanSetTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      s__currentTag = null;
      _releaseTags(__DeclareBeanSetTag1);
      return;
   }
      s__currentTag = __DeclareBeanSetTag1.getParent();
      __DeclareBeanSetTag1.release();

        out.print("\r\n" +
        "");
         }  while(__ActionTag1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }
        // end the tag
  if (__ActionTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      s__currentTag = null;
      _releaseTags(__ActionTag1);
      return;
   }
      s__currentTag = __ActionTag1.getParent();
      __ActionTag1.release();
   action = (weblogic.management.console.actions.mbean.ListMBeansAction) s__pageContext.findAttribute("action");

    out.print("\r\n" +
      "\r\n" +
      "");

    return;
    }
    catch(Throwable s__e)
    {
      while (out != null && out != _innerOut) out = s__pageContext.popBody();
      // Body writers were already popped back to _innerOut; the innermost open tag and its
      // ancestors are released next, or nothing if no tag was open, and the error then goes to
      // PageContextImpl for the error page.
      _releaseTags(s__currentTag);
      ((weblogic.servlet.jsp.PageContextImpl)s__pageContext).handlePageException(s__e);

    }
  }

  /**
   * Walks from the given tag up through getParent, releasing each handler. The parent is read
   * before release since a released handler need not keep it, and an exception from one release is
   * swallowed so the walk goes on to the ancestors. A null argument does nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag s__currentTag)
  {
    javax.servlet.jsp.tagext.Tag s__tempTag;
    while(s__currentTag != null)
    {
      s__tempTag = s__currentTag;
      s__currentTag = s__currentTag.getParent();
      try{
        s__tempTag.release();
      } catch (Exception s__ex) {}
    }
  }

 /**
  * Same check as _isStale, but the StaleChecker comes in as an argument, so it can run without a
  * page instance or servlet context.
  */
 public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker s__sc) {
  Object s__m = null;
  long s__t = 0L;
  if (s__sc.isResourceStale("/ejb/ejb11/MethodPermissionTable.jsp",1077838323890L,"7.0.5.0","America/Los_Angeles"))
  return true;
  return false;
 }


}
