/*
 * Renders a console dialog for the MethodParams attribute of an EJB 1.1 descriptor MBean by
 * driving a fixed chain of custom tags, each nested inside the one before: an action, a bean
 * declaration, a page, an outer dialog, a "config" dialog, a three-column form and a reflecting
 * control. _jspService runs each tag through the standard JSP tag lifecycle, repeating a body
 * while doAfterBody asks for another pass. It returns early when any doEndTag answers SKIP_PAGE.
 * The variable currentTag tracks the innermost open tag so that the catch block and _releaseTags
 * can release it and its ancestors after a failure.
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

/**
 * Servlet for the page; implementing StaleIndicator lets the container ask whether the page
 * resource has changed.
 */
public final class __methodparams extends JspBase implements StaleIndicator {
   /**
    * Gets the checker from the servlet context, so the context object must implement StaleChecker
    * or the cast throws ClassCastException; the arguments are the same as in _staticIsStale.
    */
   public boolean _isStale() {
      StaleChecker staleChecker = (StaleChecker)this.getServletConfig().getServletContext();
      return staleChecker.isResourceStale("/ejb/ejb11/MethodParams.jsp", 1077838323875L, "7.0.5.0", "America/Los_Angeles");
   }

   /**
    * Handles one request; every literal string printed here is CR/LF and space padding placed
    * between the tags.
    */
   public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
      this.getServletConfig().getServletContext();
      Tag currentTag = null;
      ActionTag actionTag = null;
      DeclareBeanTag declareBeanTag = null;
      DialogTag dialogTag = null;
      ThreeColumnFormTag threeColumnFormTag = null;
      DialogTag configDialogTag = null;
      ReflectingControlTag reflectingControlTag = null;
      PageTag pageTag = null;
      __methodparams page = this;
      // Arguments in order: error page for uncaught exceptions, a session is needed, an 8192-byte
      // buffer, and auto-flush on.
      PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
      JspWriter out = pageContext.getOut();
      // Kept so the catch block can tell when all pushed body writers have been popped.
      JspWriter originalOut = out;
      // Ensures a session exists, creating one if the request has none.
      request.getSession(true);

      try {
         out.print("\r\n\r\n\r\n");
         // Each handler is created at most once per request and reused on every loop pass; because
         // release() runs after each use, page context, parent and attributes are set again on
         // every pass.
         if (actionTag == null) {
            actionTag = new ActionTag();
         }

         actionTag.setPageContext(pageContext);
         actionTag.setParent((Tag)null);
         currentTag = actionTag;
         // Registers the action under the id "action"; the code below reads the page-context
         // attribute of that name.
         actionTag.setId(StringUtils.valueOf("action"));
         actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
         int actionStart = actionTag.doStartTag();
         // 2 = EVAL_BODY_BUFFERED, 0 = SKIP_BODY, 5 = SKIP_PAGE
         if (actionStart == 2) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
         }

         MBeanDialogAction action = (MBeanDialogAction)pageContext.findAttribute("action");
         if (actionStart != 0) {
            do {
               // Looks the action up again on each pass, so the bean below comes from whatever
               // object is stored under "action" at that moment; if none is stored, calling
               // getMBean throws NullPointerException.
               MBeanDialogAction currentAction = (MBeanDialogAction)pageContext.findAttribute("action");
               out.print("\r\n");
               if (declareBeanTag == null) {
                  declareBeanTag = new DeclareBeanTag();
               }

               declareBeanTag.setPageContext(pageContext);
               declareBeanTag.setParent(actionTag);
               currentTag = declareBeanTag;
               // Passes the action's MBean together with the expected descriptor class name
               // MethodParamsMBean.
               declareBeanTag.setBean(currentAction.getMBean());
               declareBeanTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb11.MethodParamsMBean"));
               int beanStart = declareBeanTag.doStartTag();
               if (beanStart == 2) {
                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
               }

               // A result of 0 (SKIP_BODY) skips the nested page entirely and goes straight to
               // doEndTag.
               if (beanStart != 0) {
                  do {
                     out.print("\r\n\r\n");
                     if (pageTag == null) {
                        pageTag = new PageTag();
                     }

                     pageTag.setPageContext(pageContext);
                     pageTag.setParent(declareBeanTag);
                     currentTag = pageTag;
                     int pageStart = pageTag.doStartTag();
                     if (pageStart == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                     }

                     if (pageStart != 0) {
                        do {
                           out.print("\r\n  ");
                           if (dialogTag == null) {
                              dialogTag = new DialogTag();
                           }

                           dialogTag.setPageContext(pageContext);
                           dialogTag.setParent(pageTag);
                           currentTag = dialogTag;
                           // Unlike the tags above, a DialogTag may ask for a buffered body, so it
                           // is handled as a body tag instead of being rejected.
                           int dialogStart = dialogTag.doStartTag();
                           if (dialogStart != 0) {
                              if (dialogStart == 2) {
                                 // Swaps out for a BodyContent so the nested output is captured by
                                 // the dialog; the finally block pops it back even if the body
                                 // throws.
                                 out = pageContext.pushBody();
                                 dialogTag.setBodyContent((BodyContent)out);
                                 dialogTag.doInitBody();
                              }

                              try {
                                 do {
                                    out.print("\r\n    ");
                                    if (configDialogTag == null) {
                                       configDialogTag = new DialogTag();
                                    }

                                    configDialogTag.setPageContext(pageContext);
                                    configDialogTag.setParent(dialogTag);
                                    currentTag = configDialogTag;
                                    // Names this inner dialog "config"; it uses the DialogTag
                                    // class but is a separate handler instance from the outer
                                    // dialog.
                                    configDialogTag.setName(StringUtils.valueOf("config"));
                                    int configStart = configDialogTag.doStartTag();
                                    if (configStart != 0) {
                                       if (configStart == 2) {
                                          out = pageContext.pushBody();
                                          configDialogTag.setBodyContent((BodyContent)out);
                                          configDialogTag.doInitBody();
                                       }

                                       try {
                                          do {
                                             out.print("\r\n      ");
                                             if (threeColumnFormTag == null) {
                                                threeColumnFormTag = new ThreeColumnFormTag();
                                             }

                                             threeColumnFormTag.setPageContext(pageContext);
                                             threeColumnFormTag.setParent(configDialogTag);
                                             currentTag = threeColumnFormTag;
                                             int formStart = threeColumnFormTag.doStartTag();
                                             if (formStart == 2) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                             }

                                             if (formStart != 0) {
                                                do {
                                                   out.print("\r\n        ");
                                                   if (reflectingControlTag == null) {
                                                      reflectingControlTag = new ReflectingControlTag();
                                                   }

                                                   reflectingControlTag.setPageContext(pageContext);
                                                   reflectingControlTag.setParent(threeColumnFormTag);
                                                   currentTag = reflectingControlTag;
                                                   // Points the control at the attribute named
                                                   // "MethodParams".
                                                   reflectingControlTag.setAttribute(StringUtils.valueOf("MethodParams"));
                                                   // The control has no body, so its start result is
                                                   // handed to StandardTagLib.fakeEmptyBodyTag instead
                                                   // of running a body loop.
                                                   StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlTag, reflectingControlTag.doStartTag(), true);
                                                   // A SKIP_PAGE result (5) stops the whole page: the
                                                   // control and all its ancestors are released and
                                                   // nothing else is written.
                                                   if (reflectingControlTag.doEndTag() == 5) {
                                                      currentTag = null;
                                                      _releaseTags(reflectingControlTag);
                                                      return;
                                                   }

                                                   // Moves currentTag back to the parent before
                                                   // release, so a later failure releases only tags
                                                   // that are still open.
                                                   currentTag = reflectingControlTag.getParent();
                                                   reflectingControlTag.release();
                                                   out.print("\r\n      ");
                                                } while(threeColumnFormTag.doAfterBody() == 2);
                                             }

                                             // The same SKIP_PAGE handling repeats at each level,
                                             // each time releasing from that tag upward.
                                             if (threeColumnFormTag.doEndTag() == 5) {
                                                currentTag = null;
                                                _releaseTags(threeColumnFormTag);
                                                return;
                                             }

                                             currentTag = threeColumnFormTag.getParent();
                                             threeColumnFormTag.release();
                                             out.print("\r\n    ");
                                          } while(configDialogTag.doAfterBody() == 2);
                                       } finally {
                                          // restore the writer pushed for the config dialog body
                                          if (configStart == 2) {
                                             out = pageContext.popBody();
                                          }
                                       }
                                    }

                                    // Reached when configStart is 0 or its body loop ends; if the
                                    // body threw, the finally has already restored out and control
                                    // goes to the outer catch.
                                    if (configDialogTag.doEndTag() == 5) {
                                       currentTag = null;
                                       _releaseTags(configDialogTag);
                                       return;
                                    }

                                    currentTag = configDialogTag.getParent();
                                    configDialogTag.release();
                                    out.print("\r\n  ");
                                 } while(dialogTag.doAfterBody() == 2);
                              } finally {
                                 // restore the writer pushed for the outer dialog body
                                 if (dialogStart == 2) {
                                    out = pageContext.popBody();
                                 }
                              }
                           }

                           // Here out is again the writer that was active before the outer dialog,
                           // so the padding after this tag goes to the page and not to a body
                           // buffer.
                           if (dialogTag.doEndTag() == 5) {
                              currentTag = null;
                              _releaseTags(dialogTag);
                              return;
                           }

                           currentTag = dialogTag.getParent();
                           dialogTag.release();
                           out.print("\r\n  ");
                        } while(pageTag.doAfterBody() == 2);
                     }

                     if (pageTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(pageTag);
                        return;
                     }

                     currentTag = pageTag.getParent();
                     pageTag.release();
                     out.print("\r\n\r\n");
                  } while(declareBeanTag.doAfterBody() == 2);
               }

               if (declareBeanTag.doEndTag() == 5) {
                  currentTag = null;
                  _releaseTags(declareBeanTag);
                  return;
               }

               currentTag = declareBeanTag.getParent();
               declareBeanTag.release();
               out.print("\r\n");
            } while(actionTag.doAfterBody() == 2);
         }

         // The action tag is the root, so on SKIP_PAGE only the action itself is released, since
         // its parent is null.
         if (actionTag.doEndTag() == 5) {
            currentTag = null;
            _releaseTags(actionTag);
            return;
         }

         // The action's parent is null, so after a normal run currentTag ends as null.
         currentTag = actionTag.getParent();
         actionTag.release();
         MBeanDialogAction finalAction = (MBeanDialogAction)pageContext.findAttribute("action");
         out.print("\r\n");
      } catch (Throwable throwable) {
         // Pops any body writer still pushed until out is the page's own writer again, before the
         // error is passed on.
         while(out != null && out != originalOut) {
            out = pageContext.popBody();
         }

         // Releases the innermost open tag and its ancestors, then hands the throwable to the page
         // context's exception handler.
         _releaseTags(currentTag);
         ((PageContextImpl)pageContext).handlePageException(throwable);
      }

   }

   // Releases the given tag and all of its ancestors, ignoring failures.
   private static void _releaseTags(Tag tag) {
      // Walks up the parent chain: passing the config dialog releases it, then the outer dialog,
      // the page and any higher ancestors; a null tag does nothing.
      while(tag != null) {
         Tag toRelease = tag;
         // Reads the parent before calling release, because release may clear the parent link.
         tag = tag.getParent();

         try {
            // An exception from one release is swallowed so the remaining ancestors are still
            // released.
            toRelease.release();
         } catch (Exception ignored) {
         }
      }
   }

   /**
    * Static form of the check that takes the checker directly, for callers without a servlet
    * instance; uses the same path and arguments as _isStale.
    */
   public static boolean _staticIsStale(StaleChecker checker) {
      return checker.isResourceStale("/ejb/ejb11/MethodParams.jsp", 1077838323875L, "7.0.5.0", "America/Los_Angeles");
   }
}
