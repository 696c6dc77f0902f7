/*
 * Renders a console page for an InputHeaderMBean by driving a fixed nesting of custom tags through
 * the JSP tag lifecycle, with literal whitespace printed between them. _jspService opens the tags
 * in this order: action, bean declaration, page, dialog, a dialog named "config", a three-column
 * form, and a reflecting control for MustUnderstand. Each tag's body loops while its doAfterBody
 * returns EVAL_BODY_AGAIN. A local variable tracks the innermost open tag, so that _releaseTags
 * can walk parent links and release the whole chain on SKIP_PAGE or on any Throwable. _isStale and
 * _staticIsStale give the same staleness answer, one through this servlet's context and one
 * through a checker passed in.
 */
package weblogic.management.console.webapp._war._webservices;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Compiled form of /war/webservices/InputHeader.jsp.
 */
public final class __inputheader extends JspBase  implements StaleIndicator
{

/**
 * Casts the servlet context to StaleChecker, so a context that does not implement it fails with
 * ClassCastException. Returns the checker's verdict for the page resource path with fixed stamp,
 * version and zone arguments, the same ones _staticIsStale uses.
 */
public boolean _isStale()
{
   StaleChecker sci = (StaleChecker) (getServletConfig().
      getServletContext());
   Object src = null;
   long lastModified = 0L;
   
   if (sci.isResourceStale("/war/webservices/InputHeader.jsp", 
      1077838327687L, "7.0.5.0", "America/Los_Angeles") == true)
   {
      return true;
   }
   
   return false;
}

public void _jspService(javax.servlet.http.HttpServletRequest
   request, javax.servlet.http.HttpServletResponse response)
throws java.io.IOException, javax.servlet.ServletException
{
   getServletConfig().getServletContext();
   javax.servlet.jsp.PageContext pageContext;
   javax.servlet.jsp.JspWriter out;
   javax.servlet.jsp.JspWriter writer;
   // Builds the page context with /common/error.jsp as the error page, session use on, an
   // 8192-byte buffer and autoflush on.
   pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory()
      .getPageContext(this, request, response,
      "/common/error.jsp", true, 8192, true);
   out = pageContext.getOut();
   // writer keeps the base page writer, so the catch block can pop pushed body writers until out
   // is back to it.
   writer = out;

   // Makes sure a session exists before any tag runs.
   request.getSession(true);
   // Each tag variable starts null and is created on first use inside its loop. On later passes of
   // an enclosing body, the same instance is reconfigured with setPageContext and setParent.
   weblogic.management.console.tags.deprecated.ActionTag tag0 = null;
   weblogic.management.console.tags.deprecated.DeclareBeanTag tag1
      = null;
   weblogic.management.console.tags.form.DialogTag tag2 = null;
   weblogic.management.console.tags.form.ThreeColumnFormTag tag3 = 
      null;
   weblogic.management.console.tags.form.DialogTag tag4 = null;
   weblogic.management.console.tags.form.ReflectingControlTag tag5
      = null;
   weblogic.management.console.tags.deprecated.PageTag tag6 = null;
   weblogic.management.console.actions.mbean.MBeanDialogAction action;

   // innermost open tag, released on error
   javax.servlet.jsp.tagext.Tag tag = null;

   try
   {
      out.print("\r\n\r\n\r\n");

      if (tag0 == null)
      {
         tag0 = new 
            weblogic.management.console.tags.deprecated.ActionTag();
      }
      tag0.setPageContext(pageContext);
      tag0.setParent(null);
      tag = tag0;
      // The action tag takes the id "action" and a class name, and the action object is then read
      // back under that id through findAttribute.
      tag0.setId(weblogic.utils.StringUtils.valueOf("action"));
      tag0.setClass(weblogic.utils.StringUtils.valueOf(
         "weblogic.management.console.actions.mbean.MBeanDialogAction"
         ));
      
      int startAction = tag0.doStartTag();
      // These tags do not implement BodyTag, so a buffered-body request is rejected with
      // JspTagException, which lands in the catch block.
      if (startAction == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
      {
         throw new javax.servlet.jsp.JspTagException(
            "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not "
            +
            "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"
            );
      }
      // Read after doStartTag so it sees what the tag stored. It is read again at the start of
      // every body pass and after the end tag.
      action = (weblogic.management.console.actions.mbean.
         MBeanDialogAction) pageContext.findAttribute("action");
      // SKIP_BODY goes straight to doEndTag; any other result runs the do-while body at least
      // once.
      if (startAction != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
      {
      do
      {
         action = (weblogic.management.console.actions.mbean.
            MBeanDialogAction) pageContext.findAttribute("action");
         out.print("\r\n");
         if (tag1 == null)
         {
            tag1 = new 
               weblogic.management.console.tags.deprecated.DeclareBeanTag();
         }
         tag1.setPageContext(pageContext);
         tag1.setParent(tag0);
         tag = tag1;
         // action must be non-null here; if findAttribute found nothing, this throws
         // NullPointerException, which the catch block handles.
         tag1.setBean(action.getMBean());
         tag1.setClass(weblogic.utils.StringUtils.valueOf(
            "weblogic.management.descriptors.webservice.InputHeaderMBean")
            );
         
         int startBean = tag1.doStartTag();
         if (startBean == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
         {
            throw new javax.servlet.jsp.JspTagException(
               "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does "
               +
               "not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"
               );
         }
         if (startBean != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
         {
         do
         {
            out.print("\r\n");
            if (tag6 == null)
            {
               tag6 = new 
                  weblogic.management.console.tags.deprecated.PageTag();
            }
            tag6.setPageContext(pageContext);
            tag6.setParent(tag1);
            tag = tag6;
            
            // The page tag is the parent of both dialogs, so its doAfterBody decides whether the
            // whole dialog block repeats.
            int startPage = tag6.doStartTag();
            if (startPage == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
            {
               throw new javax.servlet.jsp.JspTagException(
                  "Since tag class weblogic.management.console.tags.deprecated.PageTag does "
                  +
                  "not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"
                  );
            }
            if (startPage != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
            {
            do
            {
               out.print("\r\n  ");
               if (tag2 == null)
               {
                  tag2 = new 
                     weblogic.management.console.tags.form.DialogTag();
               }
               tag2.setPageContext(pageContext);
               tag2.setParent(tag6);
               tag = tag2;

               // Unlike the tags above, the dialog may ask for buffering. On EVAL_BODY_BUFFERED,
               // out becomes the pushed BodyContent, which is handed to the tag, and doInitBody
               // runs before the first pass.
               int startDialog = tag2.doStartTag();
               if (startDialog != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
               {
               if (startDialog == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
               {
                  out = pageContext.pushBody();
                  tag2.setBodyContent((javax.servlet.jsp.tagext.BodyContent
                     )out);
                  tag2.doInitBody();
               }

               // The finally block pops the pushed body on normal exit, return or exception, so
               // out is restored before doEndTag runs.
               try
               {
                  do
                  {
                     out.print("\r\n    ");
                     if (tag4 == null)
                     {
                        tag4 = new 
                           weblogic.management.console.tags.form.DialogTag();
                     }
                     tag4.setPageContext(pageContext);
                     tag4.setParent(tag2);
                     tag = tag4;
                     // The inner dialog is named "config" and nested in the outer dialog, with the
                     // same buffering and pop rules.
                     tag4.setName(weblogic.utils.StringUtils.valueOf(
                        "config"));

                     int startConfig = tag4.doStartTag();
                     if (startConfig != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                     {
                     if (startConfig == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                     {
                        out = pageContext.pushBody();
                        tag4.setBodyContent((javax.servlet.jsp.tagext.BodyContent
                           )out);
                        tag4.doInitBody();
                     }
                     try
                     {
                        do
                        {
                        out.print("\r\n      ");
                        if (tag3 == null)
                        {
                           tag3 = new 
                              weblogic.management.console.tags.form.ThreeColumnFormTag();
                        }
                        tag3.setPageContext(pageContext);
                        tag3.setParent(tag4);
                        tag = tag3;
                        
                        // The form tag is a child of the "config" dialog, so its output goes to
                        // that dialog's BodyContent when buffering is on.
                        int startForm = tag3.doStartTag();
                        if (startForm == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                        {
                           throw new javax.servlet.jsp.JspTagException(
                              "Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does "
                              +
                              "not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"
                              );
                        }
                        if (startForm != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                        {
                        do
                        {
                           out.print("\r\n        ");
                           if (tag5 == null)
                           {
                              tag5 = new 
                                 weblogic.management.console.tags.form.ReflectingControlTag();
                           }
                           tag5.setPageContext(pageContext);
                           tag5.setParent(tag3);
                           tag = tag5;
                           // The control is bound to the MustUnderstand attribute. Its start
                           // result is passed with the tag to fakeEmptyBodyTag instead of running
                           // a body loop.
                           tag5.setAttribute(weblogic.utils.StringUtils.valueOf(
                              "MustUnderstand"));

                           weblogic.servlet.jsp.StandardTagLib
                              .fakeEmptyBodyTag(pageContext,
                              tag5, tag5.doStartTag(), true
                              );
                           // On SKIP_PAGE, tag is cleared first so the catch block cannot release
                           // the chain again if the release walk throws. _releaseTags then frees
                           // this tag and all its ancestors before the page returns.
                           if (tag5.doEndTag() == javax.servlet.jsp.tagext.Tag
                              .SKIP_PAGE)
                           {
                              tag = null;
                              _releaseTags(tag5);
                              return;
                           }
                           // After a normal end, tag steps back to the parent so it keeps naming
                           // the innermost open tag, and then this tag is released.
                           tag = tag5.getParent();
                           tag5.release();
                           out.print("\r\n\r\n      ");
                        }
                        // The form's doAfterBody decides whether the control is emitted again, and
                        // each pass reconfigures the same tag5 instance.
                        while (tag3.doAfterBody() == javax.servlet.jsp.tagext.IterationTag
                           .EVAL_BODY_AGAIN);
                        }
                        if (tag3.doEndTag() == javax.servlet.jsp.tagext.Tag
                           .SKIP_PAGE)
                        {
                           tag = null;
                           _releaseTags(tag3);
                           return;
                        }
                        tag = tag3.getParent();
                        tag3.release();
                        out.print("\r\n    ");
                        }
                        while (tag4.doAfterBody() == javax.servlet.jsp.tagext.IterationTag
                           .EVAL_BODY_AGAIN);
                     }
                     finally
                     {
                        // a buffered body is popped on every way out
                        if (startConfig == javax.servlet.jsp.tagext.BodyTag
                           .EVAL_BODY_BUFFERED) out = pageContext.popBody();
                     }
                     }
                     // doEndTag runs after the finally block has popped the buffered body, so the
                     // tag sees the restored writer.
                     if (tag4.doEndTag() == javax.servlet.jsp.tagext.Tag
                        .SKIP_PAGE)
                     {
                        tag = null;
                        _releaseTags(tag4);
                        return;
                     }
                     tag = tag4.getParent();
                     tag4.release();
                     out.print("\r\n  ");
                  }
                  while (tag2.doAfterBody() == javax.servlet.jsp.tagext.IterationTag
                     .EVAL_BODY_AGAIN);
               }
               finally
               {
                  // Matches the push at the outer dialog's start; without it, later output would
                  // stay in the dialog's BodyContent.
                  if (startDialog == javax.servlet.jsp.tagext.BodyTag
                     .EVAL_BODY_BUFFERED) out = pageContext.popBody();
               }
               }
               if (tag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
               {
                  tag = null;
                  _releaseTags(tag2);
                  return;
               }
               tag = tag2.getParent();
               tag2.release();
               out.print("\r\n  ");
            }
            while (tag6.doAfterBody() == javax.servlet.jsp.tagext.IterationTag
               .EVAL_BODY_AGAIN);
            }
            // The same SKIP_PAGE and release pattern applies at every level, ending with the
            // action tag.
            if (tag6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
               tag = null;
               _releaseTags(tag6);
               return;
            }
            tag = tag6.getParent();
            tag6.release();
            out.print("\r\n\r\n");
         }
         while (tag1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag
            .EVAL_BODY_AGAIN);
         }
         if (tag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
         {
            tag = null;
            _releaseTags(tag1);
            return;
         }
         tag = tag1.getParent();
         tag1.release();
         out.print("\r\n");
      }
      while (tag0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag
         .EVAL_BODY_AGAIN);
      }
      if (tag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      {
         tag = null;
         _releaseTags(tag0);
         return;
      }
      tag = tag0.getParent();
      tag0.release();
      // A last read of the action after its tag ends; the value is not used afterwards in this
      // method.
      action = (weblogic.management.console.actions.mbean.MBeanDialogAction
         ) pageContext.findAttribute("action");
      out.print("\r\n");
   }
   catch (Throwable t)
   {
      // We have to clean up lots of things here before handling the
      // error.
      while ((out != null) && (out != writer))
      {
         // Pops every body still pushed, for example when an exception escapes before a finally
         // block has run, until out is the base writer again.
         out = pageContext.popBody();
      }

      // tag names the innermost tag open when the error happened, so releasing from it frees it
      // and every enclosing tag.
      _releaseTags(tag);
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException
         (t);
   }
}

/**
 * Releases the given tag and then each ancestor found through getParent, and does nothing for
 * null. The parent is fetched before release is called, so the walk does not depend on the tag's
 * state afterwards. An Exception from one release is ignored so the rest of the chain is still
 * released.
 */
private static void _releaseTags(javax.servlet.jsp.tagext.Tag
   _jspx_outerTag)
{
   javax.servlet.jsp.tagext.Tag _jspx_ptag;
   while (_jspx_outerTag != null)
   {
      _jspx_ptag = _jspx_outerTag;
      _jspx_outerTag = _jspx_ptag.getParent
         ();
      try
      {
         _jspx_ptag.release();
      } catch (Exception e) { }
   }
}

/**
 * A static form of _isStale in which the caller supplies the checker. It passes identical
 * arguments, so both give the same answer for the same checker.
 */
public static boolean _staticIsStale(StaleChecker sci)
{
   Object src = null;
   long lastModified = 0L;
   
   if (sci.isResourceStale("/war/webservices/InputHeader.jsp", 
      1077838327687L, "7.0.5.0", "America/Los_Angeles") == true)
   {
      return true;
   }
   
   return false;
}

}
