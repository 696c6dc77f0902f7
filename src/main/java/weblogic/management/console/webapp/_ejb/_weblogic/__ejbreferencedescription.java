/*
 * Renders a console dialog page for an EJB reference description bean by driving a fixed nest of
 * custom tags, each parented on the one before it: action, declareBean, page, two dialogs, a
 * three-column form and two reflecting controls. The action tag's result is read back from page
 * scope under "action", and its getMBean supplies the bean that declareBean exposes. _activeTag
 * follows the innermost open tag, so when a tag ends with SKIP_PAGE or a Throwable escapes,
 * _releaseTags can release that tag and every ancestor. _isStale and _staticIsStale report whether
 * the stale checker considers the page's source resource changed.
 */
package weblogic.management.console.webapp._ejb._weblogic;

public final class __ejbreferencedescription extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

   public boolean _isStale() {
      // The servlet context must also implement StaleChecker; if it does not, this cast throws
      // ClassCastException.
      weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
      long                             lastModified   = 0L;
      java.lang.Object                 lastModDate    = null;
      
      // The resource path and the three following arguments are passed to the checker unchanged,
      // and its answer is returned as is.
      if (checker.isResourceStale("/ejb/weblogic/EJBReferenceDescription.jsp",
          1077838324140L, "7.0.5.0", "America/Los_Angeles"))                                                                                          {
         return true;
      }
      return false;
   }

   public void _jspService(final javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {


      // The tag handlers below all share one PageContext, and the tags read and write their scoped
      // attributes through it.
      final javax.servlet.ServletContext application = getServletConfig().getServletContext();
      javax.servlet.jsp.tagext.Tag  _activeTag          = null;
      final __ejbreferencedescription _activePage        = this;        
      final javax.servlet.jsp.JspFactory __jspxFact = javax.servlet.jsp.JspFactory.getDefaultFactory();
      // The arguments are the error page URL, needs-session, an 8192-byte buffer and autoflush.
      // This is why an uncaught Throwable passed to handlePageException can end up at
      // /common/error.jsp.
      final javax.servlet.jsp.PageContext pageContext = __jspxFact.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
      final javax.servlet.jsp.JspWriter _origOut = pageContext.getOut();
      final javax.servlet.jsp.JspWriter _jspx_initOut = _origOut;
      javax.servlet.jsp.JspWriter out = _jspx_initOut;
   // A session is created if none exists yet, to match the needs-session flag given to the page
   // context.
   request.getSession(true);

try {

   out.print("\r\n\r\n\r\n");

 // Each handler variable starts null and is created on first use. The reflecting-control variable
 // is shared by both controls further down.
 weblogic.management.console.tags.deprecated.ActionTag wlcfgdep_1_action_T0 = null; 
 weblogic.management.console.tags.deprecated.DeclareBeanTag wlcfgdep_2_declareBean_T0 = null; 
 weblogic.management.console.tags.form.DialogTag wlcfgdep_3_dialog_T0 = null; 
 weblogic.management.console.tags.form.ThreeColumnFormTag wlcfgdep_4_threeColumnForm_T0 = null; 
 weblogic.management.console.tags.form.DialogTag wlcfgdep_5_dialog_T1 = null; 
 weblogic.management.console.tags.form.ReflectingControlTag wlcfgdep_6_reflectingControl_T0 = null; 
 weblogic.management.console.tags.deprecated.PageTag wlcfgdep_7_page_T0 = null; 

   weblogic.management.console.actions.mbean.MBeanDialogAction action = null;

      {
         if(wlcfgdep_1_action_T0 == null) { 
            wlcfgdep_1_action_T0 = new weblogic.management.console.tags.deprecated.ActionTag(); 
         }
         wlcfgdep_1_action_T0.setPageContext(pageContext);
         wlcfgdep_1_action_T0.setParent(null);
         _activeTag = wlcfgdep_1_action_T0;
         // The id "action" is the scoped attribute name that findAttribute looks up just after
         // doStartTag. The class name tells the tag which action type to provide.
         wlcfgdep_1_action_T0.setId(weblogic.utils.StringUtils.valueOf("action"));
         wlcfgdep_1_action_T0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
         

   int __evalStatus1;

   __evalStatus1 = wlcfgdep_1_action_T0.doStartTag();
   // A tag that is not a BodyTag may not ask for buffering. A buffered status is turned into a
   // JspTagException, which the outer catch hands to the error page.
   if (__evalStatus1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
     throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
// findAttribute searches page, request, session and application scope in that order and returns
// null if no scope holds the name. A value of another type throws ClassCastException here.
action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");   

   if (__evalStatus1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
     // The lookup is repeated on every pass of the body, because doAfterBody may ask for another
     // pass and the tag may have stored a new attribute by then.
     action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");                

      out.print("\r\n");

 {
   if(wlcfgdep_2_declareBean_T0 == null) { 
      wlcfgdep_2_declareBean_T0 = new weblogic.management.console.tags.deprecated.DeclareBeanTag(); 
   }
   wlcfgdep_2_declareBean_T0.setPageContext(pageContext);
   wlcfgdep_2_declareBean_T0.setParent(wlcfgdep_1_action_T0);
   _activeTag = wlcfgdep_2_declareBean_T0;
   // The action must be non-null at this point. A failed lookup makes getMBean throw
   // NullPointerException, which the outer catch handles. The class name tells declareBean which
   // bean interface to expose.
   wlcfgdep_2_declareBean_T0.setBean(action.getMBean());
   wlcfgdep_2_declareBean_T0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.weblogic.EJBReferenceDescriptionMBean"));
   

   int __evalStatus2;

   __evalStatus2 = wlcfgdep_2_declareBean_T0.doStartTag();
   if (__evalStatus2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
     throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
   if (__evalStatus2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {

      out.print("\r\n\r\n");

 {
   if(wlcfgdep_7_page_T0 == null) { 
      wlcfgdep_7_page_T0 = new weblogic.management.console.tags.deprecated.PageTag(); 
   }
   wlcfgdep_7_page_T0.setPageContext(pageContext);
   wlcfgdep_7_page_T0.setParent(wlcfgdep_2_declareBean_T0);
   _activeTag = wlcfgdep_7_page_T0;

   int __evalStatus7;

   // The page tag is a child of declareBean, so it can reach the declared bean through getParent.
   __evalStatus7 = wlcfgdep_7_page_T0.doStartTag();
   if (__evalStatus7 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
     throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
   if (__evalStatus7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {

      out.print("\r\n  ");

 {
   if(wlcfgdep_3_dialog_T0 == null) { 
      wlcfgdep_3_dialog_T0 = new weblogic.management.console.tags.form.DialogTag(); 
   }
   wlcfgdep_3_dialog_T0.setPageContext(pageContext);
   wlcfgdep_3_dialog_T0.setParent(wlcfgdep_7_page_T0);
   _activeTag = wlcfgdep_3_dialog_T0;

   int __evalStatus3;

   __evalStatus3 = wlcfgdep_3_dialog_T0.doStartTag();
   if (__evalStatus3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
   // Only DialogTag may buffer. pushBody swaps out for a BodyContent, the tag receives that
   // buffer, and doInitBody runs once before the first pass of the body.
   if (__evalStatus3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
     out = pageContext.pushBody();
     wlcfgdep_3_dialog_T0.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
     wlcfgdep_3_dialog_T0.doInitBody();
   }

      try {
       do {
         out.print("\r\n    ");

 {
   if(wlcfgdep_5_dialog_T1 == null) { 
      wlcfgdep_5_dialog_T1 = new weblogic.management.console.tags.form.DialogTag(); 
   }
   wlcfgdep_5_dialog_T1.setPageContext(pageContext);
   wlcfgdep_5_dialog_T1.setParent(wlcfgdep_3_dialog_T0);
   _activeTag = wlcfgdep_5_dialog_T1;
   // The inner dialog is named "config", while the outer dialog has no name set.
   wlcfgdep_5_dialog_T1.setName(weblogic.utils.StringUtils.valueOf("config"));
   

   int __evalStatus5;

   __evalStatus5 = wlcfgdep_5_dialog_T1.doStartTag();
   if (__evalStatus5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
   if (__evalStatus5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
     // This is a second nested buffer. If both dialogs buffer, out is two levels deep, and each
     // level is popped by its own finally block.
     out = pageContext.pushBody();
     wlcfgdep_5_dialog_T1.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
     wlcfgdep_5_dialog_T1.doInitBody();
   }

      try {
       do {
         out.print("\r\n      ");

 {
   if(wlcfgdep_4_threeColumnForm_T0 == null) { 
      wlcfgdep_4_threeColumnForm_T0 = new weblogic.management.console.tags.form.ThreeColumnFormTag(); 
   }
   wlcfgdep_4_threeColumnForm_T0.setPageContext(pageContext);
   wlcfgdep_4_threeColumnForm_T0.setParent(wlcfgdep_5_dialog_T1);
   _activeTag = wlcfgdep_4_threeColumnForm_T0;

   int __evalStatus4;

   __evalStatus4 = wlcfgdep_4_threeColumnForm_T0.doStartTag();
   if (__evalStatus4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
     throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
   if (__evalStatus4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {

      out.print("\r\n        ");

 {
   if(wlcfgdep_6_reflectingControl_T0 == null) { 
      wlcfgdep_6_reflectingControl_T0 = new weblogic.management.console.tags.form.ReflectingControlTag(); 
   }
   wlcfgdep_6_reflectingControl_T0.setPageContext(pageContext);
   wlcfgdep_6_reflectingControl_T0.setParent(wlcfgdep_4_threeColumnForm_T0);
   _activeTag = wlcfgdep_6_reflectingControl_T0;
   // The attribute "EJBRefName" names the bean property this control renders. The second control
   // uses "JNDIName".
   wlcfgdep_6_reflectingControl_T0.setAttribute(weblogic.utils.StringUtils.valueOf("EJBRefName"));
   

   int __evalStatus6;

   __evalStatus6 = wlcfgdep_6_reflectingControl_T0.doStartTag();
   // The control has no body content. Its doStartTag status is handed to fakeEmptyBodyTag together
   // with the page context before doEndTag is called.
   weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, wlcfgdep_6_reflectingControl_T0, __evalStatus6, true);
   // SKIP_PAGE from doEndTag stops the page. The whole chain from this control up to the action
   // tag is released, and the method returns before any later output is written.
   final boolean __releaseNow = (wlcfgdep_6_reflectingControl_T0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE);

   if (__releaseNow) {
      _activeTag = null;
      _releaseTags(wlcfgdep_6_reflectingControl_T0);
      return;
   }
   // On a normal end, the active tag steps back to the form and the handler is released. The
   // variable stays non-null, so the same instance is set up again for the JNDIName control below.
   _activeTag = wlcfgdep_6_reflectingControl_T0.getParent();
   wlcfgdep_6_reflectingControl_T0.release();
            }

      out.print("\r\n        ");

 {
   // This check finds the released instance and reuses it. setPageContext, setParent and
   // setAttribute overwrite whatever the first use left behind.
   if(wlcfgdep_6_reflectingControl_T0 == null) { 
      wlcfgdep_6_reflectingControl_T0 = new weblogic.management.console.tags.form.ReflectingControlTag(); 
   }
   wlcfgdep_6_reflectingControl_T0.setPageContext(pageContext);
   wlcfgdep_6_reflectingControl_T0.setParent(wlcfgdep_4_threeColumnForm_T0);
   _activeTag = wlcfgdep_6_reflectingControl_T0;
   wlcfgdep_6_reflectingControl_T0.setAttribute(weblogic.utils.StringUtils.valueOf("JNDIName"));
   

   int __evalStatus6;

   __evalStatus6 = wlcfgdep_6_reflectingControl_T0.doStartTag();
   weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, wlcfgdep_6_reflectingControl_T0, __evalStatus6, true);
   final boolean __releaseNow = (wlcfgdep_6_reflectingControl_T0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE);

   if (__releaseNow) {
      _activeTag = null;
      _releaseTags(wlcfgdep_6_reflectingControl_T0);
      return;
   }
   _activeTag = wlcfgdep_6_reflectingControl_T0.getParent();
   wlcfgdep_6_reflectingControl_T0.release();
            }

      out.print("\r\n      ");

    } while (wlcfgdep_4_threeColumnForm_T0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
   }

   // Each enclosing tag follows the same end sequence as the controls. The body loop repeats while
   // doAfterBody returns EVAL_BODY_AGAIN, and then doEndTag decides between releasing only this
   // tag or returning at once.
   final boolean __releaseNow = (wlcfgdep_4_threeColumnForm_T0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE);

   if (__releaseNow) {
      _activeTag = null;
      _releaseTags(wlcfgdep_4_threeColumnForm_T0);
      return;
   }
   _activeTag = wlcfgdep_4_threeColumnForm_T0.getParent();
   wlcfgdep_4_threeColumnForm_T0.release();
            }

      out.print("\r\n    ");

       } while (wlcfgdep_5_dialog_T1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
  }
 finally {
    // The buffer is popped in finally, so out is restored even when the body throws. It is popped
    // only when doStartTag actually pushed one.
    if (__evalStatus5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
      out = pageContext.popBody();
 }
   }

   final boolean __releaseNow = (wlcfgdep_5_dialog_T1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE);

   if (__releaseNow) {
      _activeTag = null;
      _releaseTags(wlcfgdep_5_dialog_T1);
      return;
   }
   _activeTag = wlcfgdep_5_dialog_T1.getParent();
   wlcfgdep_5_dialog_T1.release();
            }

      out.print("\r\n  ");

       } while (wlcfgdep_3_dialog_T0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
  }
 finally {
    // This pop restores the writer that was current before the outer dialog, normally the page
    // writer.
    if (__evalStatus3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
      out = pageContext.popBody();
 }
   }

   final boolean __releaseNow = (wlcfgdep_3_dialog_T0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE);

   if (__releaseNow) {
      _activeTag = null;
      _releaseTags(wlcfgdep_3_dialog_T0);
      return;
   }
   _activeTag = wlcfgdep_3_dialog_T0.getParent();
   wlcfgdep_3_dialog_T0.release();
            }

      // Text written after a dialog has closed goes to the unbuffered page writer, or to an
      // enclosing buffer if one is still open.
      out.print("\r\n");

    } while (wlcfgdep_7_page_T0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
  }  

   final boolean __releaseNow = (wlcfgdep_7_page_T0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE);

   if (__releaseNow) {
      _activeTag = null;
      _releaseTags(wlcfgdep_7_page_T0);
      return;
   }
   _activeTag = wlcfgdep_7_page_T0.getParent();
   wlcfgdep_7_page_T0.release();
            }

      out.print("\r\n\r\n");

    } while (wlcfgdep_2_declareBean_T0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
  }  

   final boolean __releaseNow = (wlcfgdep_2_declareBean_T0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE);

   if (__releaseNow) {
      _activeTag = null;
      _releaseTags(wlcfgdep_2_declareBean_T0);
      return;
   }
   _activeTag = wlcfgdep_2_declareBean_T0.getParent();
   wlcfgdep_2_declareBean_T0.release();
            }

      out.print("\r\n");

    } while (wlcfgdep_1_action_T0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
  }  

   // The action tag is the root of the nest. On SKIP_PAGE, _releaseTags releases only this tag,
   // because its parent is null.
   final boolean __releaseNow = (wlcfgdep_1_action_T0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE);

   if (__releaseNow) {
      _activeTag = null;
      _releaseTags(wlcfgdep_1_action_T0);
      return;
   }
   _activeTag = wlcfgdep_1_action_T0.getParent();
   wlcfgdep_1_action_T0.release();
 action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");                         

}

   // This is the final output. It is reached only when no tag ended the page early.
   out.print("\r\n");

} catch (Throwable t) {
   {
         // pop the buffer off the stack
   while(out != _jspx_initOut && out != null)
      out = pageContext.popBody(); 
   }

   // make sure that _activeTag is released if there's an uncaught exception
   _releaseTags(_activeTag);

   ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
}
   }

/**
 * Walks from the given tag up through getParent and releases each one. For example, starting at
 * the reflecting control releases seven tags: control, form, both dialogs, page, declareBean and
 * action. A null tag releases nothing.
 */
private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
   while (tag != null) {
      final javax.servlet.jsp.tagext.Tag p = tag;
      // The parent is read before release, so the walk continues even if release clears the parent
      // link.
      tag = tag.getParent();
      try {
         // Exceptions from one release are ignored, so every ancestor is still released.
         p.release();
      } catch (Exception e) {
      }
   }
}

   /**
    * Works the same as _isStale, but the caller supplies the checker, so no servlet instance or
    * config is needed.
    */
   public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker)
   {
      long                             lastModified   = 0L;
      java.lang.Object                 lastModDate    = null;
      
      if (checker.isResourceStale("/ejb/weblogic/EJBReferenceDescription.jsp",
      1077838324140L, "7.0.5.0", "America/Los_Angeles"))                                                                                 {
         return true;
      }
      return false;
   }

}
