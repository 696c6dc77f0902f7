/*
 * Renders a console page listing EJB 1.1 method descriptors in a table with Description, EJBName,
 * MethodIntf and MethodName columns. _jspService nests three tags: an ActionTag that publishes a
 * ListMBeansAction as "action", a DeclareBeanSetTag over that action's beans with class
 * MethodMBean, and a PageTag holding a CreateLinkTag and a TableTag of four ColumnTags.
 * s__currentTag follows the innermost started, unreleased handler, so an early SKIP_PAGE or a
 * thrown error releases the open chain via _releaseTags. Both staleness methods defer to a
 * StaleChecker for this page's path.
 */
package weblogic.management.console.webapp._ejb._ejb11;

/**
 * With no fields, all request state sits in _jspService locals, so concurrent requests never share
 * a handler.
 */
public final class __methodtable
extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


 /**
  * Needs a servlet context that implements StaleChecker; otherwise the cast fails with
  * ClassCastException before any check runs.
  */
 public boolean _isStale() {
  weblogic.servlet.jsp.StaleChecker s__sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
  Object s__m = null;
  long s__t = 0L;
  if (s__sc.isResourceStale("/ejb/ejb11/MethodTable.jsp",1077838323890L,"7.0.5.0","America/Los_Angeles"))
  return true;
  return false;
 }

  /**
   * Runs every tag handler through set-up, doStartTag, a do-while body loop driven by doAfterBody,
   * doEndTag and release, with the code's nesting matching the tags' nesting. Any Throwable lands
   * in the catch block and goes to the error page.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    javax.servlet.jsp.tagext.Tag s__currentTag = null;
    int __eval;
    weblogic.management.console.tags.deprecated.ActionTag __ActionTag1 = null;
    int __action1;
    weblogic.management.console.tags.deprecated.CreateLinkTag __CreateLinkTag1 = null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag __DeclareBeanSetTag1 = null;
    weblogic.management.console.tags.table.TableTag table_Table1 = null;
    weblogic.management.console.tags.deprecated.PageTag __PageTag1 = null;
    weblogic.management.console.tags.table.ColumnTag __Column1 = null;
    __methodtable s__page = this;
    // Arguments set "/common/error.jsp" as error page, turn session participation on, and give an
    // 8192-byte buffer with autoflush; the catch block depends on that error page.
    javax.servlet.jsp.PageContext s__pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext((javax.servlet.Servlet)this, (javax.servlet.ServletRequest)request, (javax.servlet.ServletResponse)response, "/common/error.jsp", true, 8192, true);
    javax.servlet.jsp.JspWriter out = s__pageContext.getOut();
    // Base writer saved so the catch block knows where to stop when unwinding pushed body writers.
    javax.servlet.jsp.JspWriter _innerOut = out;
    // Makes sure a session exists before the response starts, while a new session cookie can still
    // be set.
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
 // Set before doStartTag, so an exception from the start itself still gets ActionTag released in
 // the catch block.
 s__currentTag = __ActionTag1;
    __ActionTag1.setId(weblogic.utils.StringUtils.valueOf("action"));
    __ActionTag1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));

  // start the tag
   __action1 = __ActionTag1.doStartTag();

  // Only BodyTag handlers may return EVAL_BODY_BUFFERED, and this page never pushes a body writer
  // for one, so the value is rejected with a JspTagException.
  if(__action1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
 throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); // NOI18N
  }
     // findAttribute looks through page, request, session and application scope; null comes back
     // if nothing is stored as "action", and a stored object of another type fails the cast.
     action = (weblogic.management.console.actions.mbean.ListMBeansAction) s__pageContext.findAttribute("action");
    // Any result other than SKIP_BODY enters the body at least once, because the loop is do-while
    // and tests doAfterBody only after each pass.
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
      // A null action, from a missing attribute, makes this throw NullPointerException, which the
      // catch block passes to the error page.
      __DeclareBeanSetTag1.setBeans(action.getBeans());

      __DeclareBeanSetTag1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.ejb11.MethodMBean"));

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

      out.print("\r\n" +
        "");
       if (__CreateLinkTag1 == null)
                __CreateLinkTag1 = new weblogic.management.console.tags.deprecated.CreateLinkTag();

        __CreateLinkTag1.setPageContext(s__pageContext);
        // Here CreateLinkTag's parent is PageTag itself, with no wrapping header-links tag.
        __CreateLinkTag1.setParent(__PageTag1);
 s__currentTag = __CreateLinkTag1;
  // start the tag
   __eval = __CreateLinkTag1.doStartTag();

  // CreateLinkTag runs no body: only EVAL_BODY_BUFFERED is checked on its start result before
  // doEndTag, so no body content is produced for it.
  if(__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
  throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); // NOI18N
  }
        // end the tag
  if (__CreateLinkTag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      // A SKIP_PAGE end stops the page: the tracker is cleared, this tag and all its ancestors up
      // to ActionTag are released, and nothing after it is written.
      s__currentTag = null;
      _releaseTags(__CreateLinkTag1);
      return;
   }
      // Normal end: the innermost open tag reverts to PageTag before the link handler is released.
      s__currentTag = __CreateLinkTag1.getParent();
      __CreateLinkTag1.release();



        out.print("\r\n" +
        "  ");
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
       // A single ColumnTag handler is used for all four columns; only the first finds it null,
       // and each later column sets its page context, parent and attribute afresh after the last
       // release.
       if (__Column1 == null)
                __Column1 = new weblogic.management.console.tags.table.ColumnTag();

        __Column1.setPageContext(s__pageContext);
        __Column1.setParent(table_Table1);
 s__currentTag = __Column1;
      // Columns start in the order Description, EJBName, MethodIntf, MethodName, each naming one
      // attribute of the declared beans.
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
      // The tracker drops back to table_Table1, so an error before the next column releases the
      // table chain without touching the released column.
      s__currentTag = __Column1.getParent();
      __Column1.release();


        out.print("\r\n" +
        "    ");
       if (__Column1 == null)
                __Column1 = new weblogic.management.console.tags.table.ColumnTag();

        __Column1.setPageContext(s__pageContext);
        __Column1.setParent(table_Table1);
 s__currentTag = __Column1;
      __Column1.setAttribute(weblogic.utils.StringUtils.valueOf("EJBName"));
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
      __Column1.setAttribute(weblogic.utils.StringUtils.valueOf("MethodIntf"));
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
      __Column1.setAttribute(weblogic.utils.StringUtils.valueOf("MethodName"));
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
      // With the table ended, PageTag's doAfterBody decides whether the create link and table run
      // again, reusing the same handlers.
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
      // ActionTag had a null parent, so s__currentTag is null from here to the end of the method.
      __ActionTag1.release();
   action = (weblogic.management.console.actions.mbean.ListMBeansAction) s__pageContext.findAttribute("action");

    out.print("\r\n" +
      "");

    return;
    }
    catch(Throwable s__e)
    {
      while (out != null && out != _innerOut) out = s__pageContext.popBody();
      // Pushed body writers have already been popped back to _innerOut; this frees the innermost
      // open tag and each ancestor, or does nothing when no tag was open, before PageContextImpl
      // handles the error.
      _releaseTags(s__currentTag);
      ((weblogic.servlet.jsp.PageContextImpl)s__pageContext).handlePageException(s__e);

    }
  }

  /**
   * Releases the tag and then each ancestor reached by getParent, reading the parent first since a
   * released handler need not keep it. Exceptions from release are ignored so one failing release
   * does not stop the walk; null input is a no-op.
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
  * Static form of _isStale that takes the StaleChecker directly, so no page instance or servlet
  * context is needed.
  */
 public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker s__sc) {
  Object s__m = null;
  long s__t = 0L;
  if (s__sc.isResourceStale("/ejb/ejb11/MethodTable.jsp",1077838323890L,"7.0.5.0","America/Los_Angeles"))
  return true;
  return false;
 }


}
