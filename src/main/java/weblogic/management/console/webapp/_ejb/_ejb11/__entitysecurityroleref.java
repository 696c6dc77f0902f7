/*
 * Renders a console form that edits one security role reference, shown through three reflecting
 * controls bound to its Description, RoleName and RoleLink attributes. _jspService nests seven
 * custom tags in a fixed order: an action tag, then a bean declaration, a page, an outer dialog,
 * an inner dialog named "config", and a three-column form that holds the controls. The local
 * __parent tracks the innermost open tag, and the out writer changes when a dialog buffers its
 * body. A SKIP_PAGE result or any exception releases every open tag through _releaseTags. _isStale
 * and _staticIsStale ask a StaleChecker whether the source resource has changed.
 */
package weblogic.management.console.webapp._ejb._ejb11;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;

public final class __entitysecurityroleref extends JspBase implements weblogic.servlet.jsp.StaleIndicator {
   /**
    * Casts the servlet context to StaleChecker, so a context that does not implement it makes this
    * throw ClassCastException instead of returning false. It returns true only when the checker
    * reports the fixed resource path as stale against the recorded values.
    */
   public boolean _isStale() {
      StaleChecker stalechecker = (StaleChecker)getServletConfig().getServletContext();
      {
         if (stalechecker.isResourceStale("/ejb/ejb11/EntitySecurityRoleRef.jsp", 1077838323843L, "7.0.5.0", "America/Los_Angeles")) return true;
      }
      return false;
   }
   public void _jspService(HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException
   {
      getServletConfig().getServletContext();
      Object page = this;
      // Holds the innermost open tag. Each tag takes it as its parent before starting and restores
      // it from getParent after ending, so the chain always matches the current nesting. The catch
      // block releases the tags by walking up from this value.
      Tag __parent = null;
      int __begTag = 0;
      int __endTag = 0;
      int __fvTag = 0;
      int __naTag = 0;
      int __catTag = 0;
      int __tcTag = 0;
      int __bmTag = 0;
      // There is one variable per tag kind, each null until its block first creates it. __WL_cTag
      // is reused for all three controls, and release clears it between uses.
      weblogic.management.console.tags.deprecated.ActionTag __WL_acTag = null;
      weblogic.management.console.tags.deprecated.DeclareBeanTag __WL_dbTag = null;
      weblogic.management.console.tags.form.DialogTag __WL_dgTag = null;
      weblogic.management.console.tags.form.ThreeColumnFormTag __WL_tcTag = null;
      weblogic.management.console.tags.form.DialogTag __WL_dg2Tag = null;
      weblogic.management.console.tags.form.ReflectingControlTag __WL_cTag = null;
      weblogic.management.console.tags.deprecated.PageTag __WL_pgTag = null;

      JspFactory factory = JspFactory.getDefaultFactory();
      // Uses "/common/error.jsp" as the error page, takes part in the session, and uses an
      // 8192-byte buffer with autoflush on.
      PageContext pageContext = factory.getPageContext(this, request, response, 
      "/common/error.jsp", true, 8192, true);
      JspWriter out = pageContext.getOut();
      // Keeps the original page writer so that after an exception the catch block can pop pushed
      // bodies until out is back to this writer.
      JspWriter jspOut = out;
      // Creates a session if the request has none, because the page context above was set up to
      // take part in a session.
      request.getSession(true);
      try {
         out.print("\r\n\r\n\r\n");
         // This is filled from the attribute named "action", the same id given to the action tag
         // below. findAttribute searches page, request, session and application scopes in that
         // order and returns null if none has it.
         weblogic.management.console.actions.mbean.MBeanDialogAction mbdialogaction = null;
         {
            if (__WL_acTag == null) __WL_acTag = new weblogic.management.console.tags.deprecated.ActionTag();
            __WL_acTag.setPageContext(pageContext);
            __WL_acTag.setParent(__parent);
            __parent = __WL_acTag;
            __WL_acTag.setId(weblogic.utils.StringUtils.valueOf("action"));
            __WL_acTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            int __eval = __WL_acTag.doStartTag();
            // The action tag is not a BodyTag, so a buffered-body result cannot be honoured.
            // Throwing here sends control to the catch block and from there to the error page.
            if (__eval == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            mbdialogaction = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
            while (__eval != Tag.SKIP_BODY) {
               // Read again on each body pass, so the bean declaration below sees whatever object
               // the attribute holds at that moment.
               mbdialogaction = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
               out.print("\r\n");
               {
                  if (__WL_dbTag == null) __WL_dbTag = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
                  __WL_dbTag.setPageContext(pageContext);
                  __WL_dbTag.setParent(__parent);
                  __parent = __WL_dbTag;
                  // Passes the action's MBean to the bean declaration. If "action" was not found,
                  // mbdialogaction is null, and the NullPointerException raised here goes to the
                  // catch block.
                  __WL_dbTag.setBean(mbdialogaction.getMBean());
                  __WL_dbTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.ejb11.SecurityRoleRefMBean"));
                  int __eval2 = __WL_dbTag.doStartTag();
                  if (__eval2 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  while (__eval2 != Tag.SKIP_BODY) {
                     out.print("\r\n\r\n");
                     {
                        if (__WL_pgTag == null) __WL_pgTag = new weblogic.management.console.tags.deprecated.PageTag();
                        __WL_pgTag.setPageContext(pageContext);
                        __WL_pgTag.setParent(__parent);
                        __parent = __WL_pgTag;
                        int __eval3 = __WL_pgTag.doStartTag();
                        if (__eval3 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        while (__eval3 != Tag.SKIP_BODY) {
                           out.print("\r\n  ");
                           {
                              if (__WL_dgTag == null) __WL_dgTag = new weblogic.management.console.tags.form.DialogTag();
                              __WL_dgTag.setPageContext(pageContext);
                              __WL_dgTag.setParent(__parent);
                              __parent = __WL_dgTag;
                              int __eval4 = __WL_dgTag.doStartTag();
                              // In this branch the start result is EVAL_BODY_BUFFERED, which
                              // differs from EVAL_BODY_INCLUDE, so pushBody always runs. out then
                              // becomes a BodyContent handed to the dialog, and later body text
                              // collects there instead of going to the page.
                              if (__eval4 == BodyTag.EVAL_BODY_BUFFERED) {
                                 {
                                    if (__eval4 != Tag.EVAL_BODY_INCLUDE) out = pageContext.pushBody();
                                    __WL_dgTag.setBodyContent((BodyContent)out);
                                    __WL_dgTag.doInitBody();
                                 }
                              }
                              // The finally block pops the pushed body even when the body throws,
                              // so out goes back to the enclosing writer before doEndTag runs.
                              try {
                                 while (__eval4 != Tag.SKIP_BODY) {
                                    out.print("\r\n    ");
                                    {
                                       if (__WL_dg2Tag == null) __WL_dg2Tag = new weblogic.management.console.tags.form.DialogTag();
                                       __WL_dg2Tag.setPageContext(pageContext);
                                       __WL_dg2Tag.setParent(__parent);
                                       __parent = __WL_dg2Tag;
                                       // The name "config" is set before doStartTag, so the tag
                                       // can read it when it starts.
                                       __WL_dg2Tag.setName(weblogic.utils.StringUtils.valueOf("config"));
                                       int __eval5 = __WL_dg2Tag.doStartTag();
                                       // This is the same buffering step as for the outer dialog.
                                       // Here out is pushed a second level deep, so text from the
                                       // form and controls lands in this inner dialog's body
                                       // first.
                                       if (__eval5 == BodyTag.EVAL_BODY_BUFFERED) {
                                          {
                                             if (__eval5 != Tag.EVAL_BODY_INCLUDE) out = pageContext.pushBody();
                                             __WL_dg2Tag.setBodyContent((BodyContent)out);
                                             __WL_dg2Tag.doInitBody();
                                          }
                                       }
                                       try {
                                          while (__eval5 != Tag.SKIP_BODY) {
                                             out.print("\r\n      ");
                                             {
                                                if (__WL_tcTag == null) __WL_tcTag = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                                __WL_tcTag.setPageContext(pageContext);
                                                __WL_tcTag.setParent(__parent);
                                                __parent = __WL_tcTag;
                                                // The three-column form is not a BodyTag. Only
                                                // EVAL_BODY_BUFFERED is rejected, so
                                                // EVAL_BODY_INCLUDE or any other non-skip result
                                                // runs the control rows directly into the current
                                                // out.
                                                int __eval6 = __WL_tcTag.doStartTag();
                                                if (__eval6 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                while (__eval6 != Tag.SKIP_BODY) {
                                                   out.print("\r\n        ");
                                                   {
                                                      if (__WL_cTag == null) __WL_cTag = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                      __WL_cTag.setPageContext(pageContext);
                                                      __WL_cTag.setParent(__parent);
                                                      __parent = __WL_cTag;
                                                      // This is the first of three controls, bound in
                                                      // order to Description, RoleName and RoleLink. They
                                                      // all use the same instance, which works because
                                                      // each one is released before the next setAttribute.
                                                      __WL_cTag.setAttribute(weblogic.utils.StringUtils.valueOf("Description"));
                                                      // The control takes no body, so its start result is
                                                      // passed to fakeEmptyBodyTag along with the page
                                                      // context and the tag, instead of driving a body
                                                      // loop.
                                                      weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, __WL_cTag, __WL_cTag.doStartTag(), true);
                                                      // On SKIP_PAGE the rest of the page is abandoned.
                                                      // _releaseTags frees this control and every
                                                      // enclosing tag up its parent chain, and __parent is
                                                      // cleared so nothing refers to the released tags.
                                                      // Otherwise only this tag is released, and its
                                                      // parent becomes current again.
                                                      if (__WL_cTag.doEndTag() == Tag.SKIP_PAGE) {
                                                         __parent = null;
                                                         _releaseTags(__WL_cTag);
                                                         return;
                                                      } else {
                                                      __parent = __WL_cTag.getParent();
                                                      __WL_cTag.release(); }
                                                   }
                                                   out.print("\r\n        ");
                                                   {
                                                      if (__WL_cTag == null) __WL_cTag = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                      __WL_cTag.setPageContext(pageContext);
                                                      __WL_cTag.setParent(__parent);
                                                      __parent = __WL_cTag;
                                                      // This second control binds RoleName and goes
                                                      // through the same start, end and release steps as
                                                      // the first.
                                                      __WL_cTag.setAttribute(weblogic.utils.StringUtils.valueOf("RoleName"));
                                                      weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, __WL_cTag, __WL_cTag.doStartTag(), true);
                                                      if (__WL_cTag.doEndTag() == Tag.SKIP_PAGE) {
                                                         __parent = null;
                                                         _releaseTags(__WL_cTag);
                                                         return;
                                                      } else {
                                                      __parent = __WL_cTag.getParent();
                                                      __WL_cTag.release(); }
                                                   }
                                                   out.print("\r\n        ");
                                                   {
                                                      if (__WL_cTag == null) __WL_cTag = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                      __WL_cTag.setPageContext(pageContext);
                                                      __WL_cTag.setParent(__parent);
                                                      __parent = __WL_cTag;
                                                      // This third control binds RoleLink. After it, the
                                                      // form's doAfterBody decides whether all three rows
                                                      // are written again.
                                                      __WL_cTag.setAttribute(weblogic.utils.StringUtils.valueOf("RoleLink"));
                                                      weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, __WL_cTag, __WL_cTag.doStartTag(), true);
                                                      if (__WL_cTag.doEndTag() == Tag.SKIP_PAGE) {
                                                         __parent = null;
                                                         _releaseTags(__WL_cTag);
                                                         return;
                                                      } else {
                                                      __parent = __WL_cTag.getParent();
                                                      __WL_cTag.release(); }
                                                   }
                                                   out.print("   \r\n      ");
                                                   // Only EVAL_BODY_AGAIN repeats the form body,
                                                   // writing the three controls again. Any other value,
                                                   // such as SKIP_BODY, leaves the loop and moves on to
                                                   // doEndTag.
                                                   int evalDoAfterBody = __WL_tcTag.doAfterBody();
                                                   if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                                                }
                                                // Ending the form with SKIP_PAGE releases the form
                                                // and all its ancestors. Otherwise the inner dialog
                                                // becomes __parent again for the text that follows.
                                                if (__WL_tcTag.doEndTag() == Tag.SKIP_PAGE) {
                                                   __parent = null;
                                                   _releaseTags(__WL_tcTag);
                                                   return;
                                                } else {
                                                __parent = __WL_tcTag.getParent();
                                                __WL_tcTag.release(); }
                                             }
                                             out.print("\r\n    ");
                                             // The inner dialog may also ask for its body again,
                                             // which would render a new form and three new
                                             // controls into the same buffered body.
                                             int evalDoAfterBody = __WL_dg2Tag.doAfterBody();
                                             if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                                          }
                                       } finally {
                                          // This pop mirrors the push above under the same
                                          // condition, so each pushBody is matched by exactly one
                                          // popBody.
                                          if (__eval5 == BodyTag.EVAL_BODY_BUFFERED) {
                                             if (__eval5 != Tag.EVAL_BODY_INCLUDE) out = pageContext.popBody();
                                          }
                                       }
                                       if (__WL_dg2Tag.doEndTag() == Tag.SKIP_PAGE) {
                                          __parent = null;
                                          _releaseTags(__WL_dg2Tag);
                                          return;
                                       } else {
                                       __parent = __WL_dg2Tag.getParent();
                                       __WL_dg2Tag.release(); }
                                    }
                                    out.print("\r\n  ");
                                    // This is the outer dialog's repeat check. It runs inside the
                                    // try, so the buffered writer is still current while the body
                                    // text is written.
                                    int evalDoAfterBody = __WL_dgTag.doAfterBody();
                                    if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                                 }
                              } finally {
                                 if (__eval4 == BodyTag.EVAL_BODY_BUFFERED) {
                                    if (__eval4 != Tag.EVAL_BODY_INCLUDE) out = pageContext.popBody();
                                 }
                              }
                              if (__WL_dgTag.doEndTag() == Tag.SKIP_PAGE) {
                                 __parent = null;
                                 _releaseTags(__WL_dgTag);
                                 return;
                              } else {
                              __parent = __WL_dgTag.getParent();
                              __WL_dgTag.release(); }
                           }
                           out.print("\r\n  ");
                           // The page tag's doAfterBody controls whether the whole dialog block
                           // renders again. It writes straight to the page because the page tag
                           // never buffers.
                           int evalDoAfterBody = __WL_pgTag.doAfterBody();
                           if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                        }
                        if (__WL_pgTag.doEndTag() == Tag.SKIP_PAGE) {
                           __parent = null;
                           _releaseTags(__WL_pgTag);
                           return;
                        } else {
                        __parent = __WL_pgTag.getParent();
                        __WL_pgTag.release(); }
                     }
                     out.print("\r\n\r\n");
                     // The bean declaration's doAfterBody repeats the page block. It uses the same
                     // mbdialogaction read at the top of the action pass.
                     int evalDoAfterBody = __WL_dbTag.doAfterBody();
                     if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                  }
                  if (__WL_dbTag.doEndTag() == Tag.SKIP_PAGE) {
                     __parent = null;
                     _releaseTags(__WL_dbTag);
                     return;
                  } else {
                  __parent = __WL_dbTag.getParent();
                  __WL_dbTag.release(); }
               }
               out.print("\r\n");
               // When the action tag returns EVAL_BODY_AGAIN, the outer loop runs again, first
               // re-reading the "action" attribute and then redeclaring the bean.
               int evalDoAfterBody = __WL_acTag.doAfterBody();
               if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
            }
         }
         // The action tag is outermost, so on SKIP_PAGE only it is released, because its parent
         // was null. Otherwise __parent goes back to null through getParent.
         if (__WL_acTag.doEndTag() == Tag.SKIP_PAGE) {
            __parent = null;
            _releaseTags(__WL_acTag);
            return;
         } else {
         __parent = __WL_acTag.getParent();
         __WL_acTag.release(); }
         // Read once more after the action tag ends, which picks up any change the tag made to the
         // attribute. The value is not used again in this method.
         mbdialogaction = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
         out.print("\r\n");
      }
      catch (Throwable __exception) {
         while (out != null && out != jspOut) out = pageContext.popBody();
         // Pops bodies still pushed by the dialogs, then releases every tag from the innermost
         // open one outward. The exception then goes to handlePageException, which uses the error
         // page set up when the page context was created.
         _releaseTags(__parent);
         ((PageContextImpl) pageContext).handlePageException(__exception);
      }
   }

   /**
    * Walks from t to the outermost tag, releasing each. The parent is read before release, in case
    * release clears it. Exceptions from release are swallowed so that one failing tag still lets
    * its ancestors be released. A null argument does nothing.
    */
   private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
      while (t != null) {
         javax.servlet.jsp.tagext.Tag tmp = t;
         t = t.getParent();
         try { tmp.release(); } catch (Exception ex) {}
      }
   }

   /**
    * Performs the same check as _isStale but takes the checker as an argument, so it can be called
    * without an instance or servlet config. It returns true only when the fixed resource path is
    * reported stale.
    */
   public static boolean _staticIsStale(StaleChecker stalechecker) {
      {
         if (stalechecker.isResourceStale("/ejb/ejb11/EntitySecurityRoleRef.jsp", 1077838323843L, "7.0.5.0", "America/Los_Angeles")) return true;
      }
      return false;
   }
}
