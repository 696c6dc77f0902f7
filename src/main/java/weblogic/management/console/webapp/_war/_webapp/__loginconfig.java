/*
 * Renders the login-configuration dialog by driving a fixed nesting of custom JSP tags. An action
 * tag publishes a dialog action as "action", a declare-bean tag binds that action's MBean, and
 * inside a page tag, an outer dialog, a dialog named "config" and a three-column form, four
 * reflecting controls show AuthMethod, RealmName, LoginPage and ErrorPage. Every tag goes through
 * the same calls: set page context and parent, set attributes, doStartTag, repeat the body while
 * doAfterBody asks for another pass, then doEndTag and release. A running __parent reference
 * tracks the innermost live tag, so an early SKIP_PAGE return or an exception can release the
 * whole chain through _releaseTags.
 */
package weblogic.management.console.webapp._war._webapp;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

public final class __loginconfig extends JspBase implements StaleIndicator {
  /**
   * Casts the servlet context to StaleChecker, so it needs a container whose context implements
   * that interface; otherwise the cast throws ClassCastException. Returns true only when the
   * checker reports /war/webapp/LoginConfig.jsp stale against the recorded timestamp, version and
   * zone arguments.
   */
  public boolean _isStale() {
    ServletContext context = getServletConfig().getServletContext();
    StaleChecker checker = (StaleChecker)context;
    boolean stale = false;
    long staleoffset = 0;
    if (checker.isResourceStale("/war/webapp/LoginConfig.jsp", 1077838326906L, "7.0.5.0","America/Los_Angeles")) return true;
    return false;
}

  /**
   * Builds the page by opening and closing each tag in strict nesting order; each inner tag's
   * parent is the tag around it.
   */
  public void _jspService(HttpServletRequest request,
                          HttpServletResponse response)
    throws java.io.IOException, ServletException {
    ServletContext application = getServletConfig().getServletContext();
    Tag __parent = null;
    int __jspx_eval_tags = 0;
    int __jspx_eval_tags_adjust = 0;
    int __jspx_eval_action_1 = 0;
    int __jspx_eval_declareBean_2 = 0;
    int __jspx_eval_dialog_3 = 0;
    int __jspx_eval_form_4 = 0;
    int __jspx_eval_dialog_5 = 0;
    int __jspx_eval_reflectingControl_6 = 0;
    ActionTag action = null;
    DeclareBeanTag declareBean = null;
    DialogTag dialog = null;
    ThreeColumnFormTag form = null;
    DialogTag dialog2 = null;
    ReflectingControlTag reflectingControl = null;
    PageTag page = null;
    JspBase _this = this;
    // Uses "/common/error.jsp" as the error page, asks for a session, and sets an 8192-byte buffer
    // with autoflush on; handlePageException in the catch block relies on this error page setting.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
       this,request,response,
       "/common/error.jsp",true,8192,true);

    JspWriter out = pageContext.getOut();
    // Kept so the catch block can pop every pushed body until out is back to the page's own
    // writer.
    JspWriter _originalOut = out;

    // Passing true creates a session when the request has none.
    HttpSession session = request.getSession(true);

    try {

      out.print("\r\n\r\n\r\n");
 MBeanDialogAction action1 = null;
     if (action == null) {
       action = new ActionTag();
     }
     action.setPageContext(pageContext);
     action.setParent(null);
     // __parent is moved to the new tag before doStartTag, so an exception thrown from the start
     // call releases this tag and its ancestors.
     __parent = action;
     action.setId(StringUtils.valueOf("action"));
          action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
     __jspx_eval_action_1 = action.doStartTag();
     // ActionTag is not a BodyTag, so a buffered-body result cannot be honoured and is turned into
     // a JspTagException.
     if (__jspx_eval_action_1 == BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
     }
     // Read after doStartTag because the start call is where the tag is expected to store the
     // "action" attribute; findAttribute searches page, request, session and application scope in
     // that order.
     action1 = (MBeanDialogAction)pageContext.findAttribute("action");
     if (__jspx_eval_action_1 != Tag.SKIP_BODY) {
     do
     {
      // Fetched again on each body pass, in case the tag stored a different object between passes.
      action1 = (MBeanDialogAction)pageContext.findAttribute("action");
      out.print("\r\n");


      if (declareBean == null) {
        declareBean = new DeclareBeanTag();
      }
      declareBean.setPageContext(pageContext);
      declareBean.setParent((Tag)action);
      __parent = declareBean;
      // If no "action" attribute was found, action1 is null and this call throws
      // NullPointerException, which the catch block hands to the error page.
      declareBean.setBean(action1.getMBean());
          declareBean.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.LoginConfigMBean"));
      __jspx_eval_declareBean_2 = declareBean.doStartTag();
      if (__jspx_eval_declareBean_2 == BodyTag.EVAL_BODY_BUFFERED) {
       throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      if (__jspx_eval_declareBean_2 != Tag.SKIP_BODY) {
         do {
        out.print("\r\n\r\n");

        if (page == null) {
          page = new PageTag();
        }

        page.setPageContext(pageContext);
        page.setParent((Tag)declareBean);
        __parent = page;

          int __jspx_eval_page_7 = page.doStartTag();
          if (__jspx_eval_page_7 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }

          if (__jspx_eval_page_7 != Tag.SKIP_BODY) {
            do {
          out.print("\r\n  ");

          if (dialog == null) {
            dialog = new DialogTag();
          }

          dialog.setPageContext(pageContext);
          dialog.setParent((Tag)page);
          __parent = dialog;

            __jspx_eval_dialog_3 = dialog.doStartTag();
            // The DialogTag handler can ask for buffering, unlike the tags above, so
            // EVAL_BODY_BUFFERED is handled here instead of rejected.
            if (__jspx_eval_dialog_3 != Tag.SKIP_BODY) {
                  if (__jspx_eval_dialog_3 == BodyTag.EVAL_BODY_BUFFERED) {
                  // pushBody swaps out for a BodyContent that captures the body; setBodyContent
                  // and doInitBody must run before the first body pass.
                  out = pageContext.pushBody();
                  dialog.setBodyContent((BodyContent)out);
                  dialog.doInitBody();
                }
                // the pushed body content is popped on every way out of the body
                try {
                do {
              out.print("\r\n    ");

              if (dialog2 == null) {
                dialog2 = new DialogTag();
              }

              dialog2.setPageContext(pageContext);
              dialog2.setParent((Tag)dialog);
              __parent = dialog2;
                // Only this inner dialog gets a name; the outer dialog is started with no
                // attributes set.
                dialog2.setName(StringUtils.valueOf("config"));
                __jspx_eval_dialog_5 = dialog2.doStartTag();
                if (__jspx_eval_dialog_5 != Tag.SKIP_BODY) {
                      // Same buffering steps as the outer dialog; the nested pushBody stacks a
                      // second BodyContent on top of the first.
                      if (__jspx_eval_dialog_5 == BodyTag.EVAL_BODY_BUFFERED) {
                        out = pageContext.pushBody();
                      dialog2.setBodyContent((BodyContent)out);
                      dialog2.doInitBody();
                  }
                  try {
                  do {
                out.print("\r\n      ");
                if (form == null)  {

                  form = new ThreeColumnFormTag();
                }

                form.setPageContext(pageContext);
                form.setParent((Tag)dialog2);
                __parent = form;

                    // The form is not a BodyTag either, so it gets the same buffered-result check
                    // as the action tag.
                    __jspx_eval_form_4 = form.doStartTag();
                    if (__jspx_eval_form_4 == BodyTag.EVAL_BODY_BUFFERED) {
                     throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (__jspx_eval_form_4 != Tag.SKIP_BODY) {
                      do {
                  out.print("\r\n        ");
                  if (reflectingControl == null)  {

                    reflectingControl = new ReflectingControlTag();
                  }


                  reflectingControl.setPageContext(pageContext);
                  reflectingControl.setParent((Tag)form);
                  __parent = reflectingControl;

                    // The four reflecting controls differ only in this attribute name: AuthMethod,
                    // RealmName, LoginPage, ErrorPage.
                    reflectingControl.setAttribute(StringUtils.valueOf("AuthMethod"));
                    __jspx_eval_reflectingControl_6 =  reflectingControl.doStartTag();
                    // The control has no body in this page, so its start result goes to
                    // StandardTagLib.fakeEmptyBodyTag instead of a body loop.
                    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, __jspx_eval_reflectingControl_6, true);
                    int ret = reflectingControl.doEndTag();
                    // SKIP_PAGE stops the page: the control and every ancestor are released and
                    // the rest of the output is skipped; the enclosing finally blocks still pop
                    // any pushed bodies on the way out.
                    if (ret == Tag.SKIP_PAGE) {
                     __parent = null;
                     _releaseTags(reflectingControl);
                     return;
                    }

                  // __parent falls back to the form before release, so a later failure releases
                  // from the form outward.
                  __parent = reflectingControl.getParent();
                  reflectingControl.release();
                  out.print("\r\n        ");
                  if (reflectingControl == null)  {

                    reflectingControl = new ReflectingControlTag();
                  }


                  reflectingControl.setPageContext(pageContext);
                  reflectingControl.setParent((Tag)form);
                  __parent = reflectingControl;

                    // Second control, same steps as the first with RealmName.
                    reflectingControl.setAttribute(StringUtils.valueOf("RealmName"));
                    __jspx_eval_reflectingControl_6 =  reflectingControl.doStartTag();
                    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, __jspx_eval_reflectingControl_6, true);
                    ret = reflectingControl.doEndTag();
                    if (ret == Tag.SKIP_PAGE) {
                     __parent = null;
                     _releaseTags(reflectingControl);
                     return;
                    }

                  __parent = reflectingControl.getParent();
                  reflectingControl.release();
                  out.print("\r\n        ");
                  if (reflectingControl == null)  {

                    reflectingControl = new ReflectingControlTag();
                  }


                  reflectingControl.setPageContext(pageContext);
                  reflectingControl.setParent((Tag)form);
                  __parent = reflectingControl;

                    // Third control, same steps with LoginPage.
                    reflectingControl.setAttribute(StringUtils.valueOf("LoginPage"));
                    __jspx_eval_reflectingControl_6 =  reflectingControl.doStartTag();
                    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, __jspx_eval_reflectingControl_6, true);
                    ret = reflectingControl.doEndTag();
                    if (ret == Tag.SKIP_PAGE) {
                     __parent = null;
                     _releaseTags(reflectingControl);
                     return;
                    }

                  __parent = reflectingControl.getParent();
                  reflectingControl.release();
                  out.print("\r\n        ");
                  if (reflectingControl == null)  {

                    reflectingControl = new ReflectingControlTag();
                  }


                  reflectingControl.setPageContext(pageContext);
                  reflectingControl.setParent((Tag)form);
                  __parent = reflectingControl;

                    // Fourth control, same steps with ErrorPage.
                    reflectingControl.setAttribute(StringUtils.valueOf("ErrorPage"));
                    __jspx_eval_reflectingControl_6 =  reflectingControl.doStartTag();
                    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, __jspx_eval_reflectingControl_6, true);
                    ret = reflectingControl.doEndTag();
                    if (ret == Tag.SKIP_PAGE) {
                     __parent = null;
                     _releaseTags(reflectingControl);
                     return;
                    }

                  __parent = reflectingControl.getParent();
                  reflectingControl.release();
                  out.print("\r\n      ");
            } while (form.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                }
                // The form ends only after its body loop stops asking for EVAL_BODY_AGAIN.
                int ret = form.doEndTag();
                if (ret == Tag.SKIP_PAGE) {
                 __parent = null;
                 _releaseTags(form);
                 return;
                }

              __parent = form.getParent();
              form.release();
              out.print("\r\n    ");
            } while (dialog2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } finally {
                    // popBody puts back the writer that was current before pushBody; without it,
                    // later output would keep going into the inner dialog's body content.
                    if (__jspx_eval_dialog_5 == BodyTag.EVAL_BODY_BUFFERED) {
                      out = pageContext.popBody();
                    }
                  }
                }
                // Runs after the pop, so out is already the writer that was current before the
                // inner dialog buffered.
                int ret = dialog2.doEndTag();
                if (ret == Tag.SKIP_PAGE) {
                 __parent = null;
                 _releaseTags(dialog2);
                 return;
                }

              __parent = dialog2.getParent();
              dialog2.release();
              out.print("\r\n  ");
          } while (dialog.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                } finally {
                  // Undoes the outer dialog's pushBody on every exit path, normal, return or
                  // exception.
                  if (__jspx_eval_dialog_3 == BodyTag.EVAL_BODY_BUFFERED) {
                    out = pageContext.popBody();
                  }
                }
            }
            // Outer dialog's end call; from here on output goes back to the page writer if a body
            // was pushed.
            int ret = dialog.doEndTag();
            if (ret == Tag.SKIP_PAGE) {
             __parent = null;
             _releaseTags(dialog);
             return;
            }

          __parent = dialog.getParent();
          dialog.release();
          out.print("\r\n  ");
        } while (page.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      // Page tag end; the same SKIP_PAGE rule applies at every level.
      int ret = page.doEndTag();
      if (ret == Tag.SKIP_PAGE) {
       __parent = null;
       _releaseTags(page);
       return;
      }

      __parent = page.getParent();
      page.release();
      out.print("\r\n\r\n");

        } while (declareBean.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      // Declare-bean end, after its body has rendered the whole page tag.
      int ret = declareBean.doEndTag();
      if (ret == Tag.SKIP_PAGE) {
       __parent = null;
       _releaseTags(declareBean);
       return;
      }

      __parent = declareBean.getParent();
      declareBean.release();

     out.print("\r\n");

     } while (action.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
     }
     // The action tag is the root of the chain; its parent was set to null, so releasing it ends
     // any _releaseTags walk.
     int ret = action.doEndTag();
     if (ret == Tag.SKIP_PAGE) {
      __parent = null;
      _releaseTags(action);
      return;
     }

     __parent = action.getParent();
     action.release();
     // Read once more after the action tag has ended; the value is not used after this.
     action1 = (MBeanDialogAction)pageContext.findAttribute("action");
     out.print("\r\n");

    } catch (Throwable  t) {
      while (out != null && out != _originalOut) out = pageContext.popBody();
    // Any body contents still pushed are popped first, then the tags from the innermost tracked
    // one upward are released, and the page context forwards the throwable to the error page.
    _releaseTags(__parent);
    ((PageContextImpl) pageContext).handlePageException(t);
    }

  }

  /**
   * Walks up the parent chain and releases each tag, reading the parent before release in case
   * release clears it; each Exception is ignored so one failing release does not stop the rest.
   * Example: passing the reflecting control releases it, the form, both dialogs, the page, the
   * declare-bean and the action tag, seven in all, and stops when the action tag's parent is null.
   */
  private static void _releaseTags(Tag tag) {
    while (tag != null) {
      Tag tmp = tag;
      tag = tag.getParent();

        try {
          tmp.release();
        } catch (Exception e) {
        }
    }
  }

  /**
   * Same staleness check as _isStale but with no servlet instance; the caller supplies the
   * checker.
   */
  public static boolean _staticIsStale(StaleChecker checker)
{
  boolean stale = false; long staleoffset = 0;
  if (checker.isResourceStale("/war/webapp/LoginConfig.jsp", 1077838326906L, "7.0.5.0","America/Los_Angeles")) return true;
  return false;
}
}
