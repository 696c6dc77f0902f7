/*
 * Renders a console dialog for a single listener descriptor bean by driving a fixed nest of JSP
 * tag handlers. An action tag publishes an MBeanDialogAction under the name "action", and a
 * bean-declaration tag binds that action's MBean as a ListenerMBean. Inside it run a page tag, an
 * outer dialog, an inner "config" dialog, a three-column form and a reflecting control for the
 * ListenerClassName attribute. Each handler gets the page context and its parent, then goes
 * through the start, body, after-body and end calls in that order. _activeTag always names the
 * innermost open tag, so the error path can release exactly the chain still open through
 * _releaseTags.
 */
package weblogic.management.console.webapp._war._webapp;

import java.io.IOException;

import javax.servlet.ServletContext;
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

public final class __listener extends JspBase implements StaleIndicator {
   // Reports whether the source JSP has changed since this class was generated.
   public boolean _isStale() {
      // The servlet context is cast to StaleChecker, so this check works only where the
      // container's context implements that interface; otherwise the cast throws
      // ClassCastException.
      StaleChecker checker = (StaleChecker)this.getServletConfig().getServletContext();
      ServletContext application = null;
      long ms = 0L;
      boolean stale = false;
      // These arguments are the same ones _staticIsStale passes, so the instance check and the
      // static check agree for the same checker.
      if (checker.isResourceStale("/war/webapp/Listener.jsp", 1077838326906L, "7.0.5.0", "America/Los_Angeles")) {
         stale = true;
      }

      return stale;
   }

   /**
    * Writes the page depth first: each tag's body runs between its doStartTag and doEndTag, and
    * the literal newline text between tags is printed to whichever writer is current at that
    * point.
    */
   public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
      this.getServletConfig().getServletContext();
      Tag _activeTag = null;
      int __begbbb = 0;
      int __begbbc = 0;
      int __begbbd = 0;
      int __totbbe = 0;
      int __begacn = 0;
      int __begade = 0;
      int __begadf = 0;
      ActionTag _jspx_th_action_0 = null;
      DeclareBeanTag _jspx_th_action_1 = null;
      DialogTag _jspx_th_mcl_4 = null;
      ThreeColumnFormTag _jspx_th_mcl_5 = null;
      DialogTag _jspx_th_mcl_6 = null;
      ReflectingControlTag _jspx_th_mcl_7 = null;
      PageTag _jspx_th_mcl_8 = null;
      __listener _jsp_tmpLangRuntime = this;
      // The arguments ask for a session, an 8192-byte buffer with autoflush and /common/error.jsp
      // as the error page; handlePageException in the catch block relies on that error page.
      PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
      JspWriter out = pageContext.getOut();
      // The page's own writer is kept so the catch block can pop pushed body contents until out is
      // back to it.
      JspWriter _originalOut = out;
      request.getSession(true);

      try {
         out.print("\r\n\r\n\r\n");
         Object page = null;
         if (_jspx_th_action_0 == null) {
            _jspx_th_action_0 = new ActionTag();
         }

         _jspx_th_action_0.setPageContext(pageContext);
         _jspx_th_action_0.setParent((Tag)null);
         _activeTag = _jspx_th_action_0;
         _jspx_th_action_0.setId(StringUtils.valueOf("action"));
         _jspx_th_action_0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
         // Results follow the standard Tag constants: 0 (SKIP_BODY) skips the body and 1
         // (EVAL_BODY_INCLUDE) writes it straight to out. 2 (EVAL_BODY_BUFFERED) is legal only for
         // BodyTag handlers, so it is rejected here.
         int __eval = _jspx_th_action_0.doStartTag();
         if (__eval == 2) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
         }

         // The action tag is expected to place its action object in a scope under its id "action";
         // findAttribute searches the page, request, session and application scopes in that order.
         MBeanDialogAction action1 = (MBeanDialogAction)pageContext.findAttribute("action");
         if (__eval != 0) {
            // The body repeats while doAfterBody returns 2 (EVAL_BODY_AGAIN). The same do/while
            // form is used at every nesting level below.
            do {
               action1 = (MBeanDialogAction)pageContext.findAttribute("action");
               out.print("\r\n");
               if (_jspx_th_action_1 == null) {
                  _jspx_th_action_1 = new DeclareBeanTag();
               }

               _jspx_th_action_1.setPageContext(pageContext);
               _jspx_th_action_1.setParent(_jspx_th_action_0);
               _activeTag = _jspx_th_action_1;
               // If no "action" attribute was found, action1 is null and this call throws
               // NullPointerException; the catch block then sends the request to the error page.
               _jspx_th_action_1.setBean(action1.getMBean());
               _jspx_th_action_1.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.ListenerMBean"));
               int __eval1 = _jspx_th_action_1.doStartTag();
               if (__eval1 == 2) {
                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
               }

               if (__eval1 != 0) {
                  do {
                     out.print("\r\n");
                     if (_jspx_th_mcl_8 == null) {
                        _jspx_th_mcl_8 = new PageTag();
                     }

                     _jspx_th_mcl_8.setPageContext(pageContext);
                     _jspx_th_mcl_8.setParent(_jspx_th_action_1);
                     _activeTag = _jspx_th_mcl_8;
                     int __eval2 = _jspx_th_mcl_8.doStartTag();
                     if (__eval2 == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                     }

                     if (__eval2 != 0) {
                        do {
                           out.print("\r\n  ");
                           if (_jspx_th_mcl_4 == null) {
                              _jspx_th_mcl_4 = new DialogTag();
                           }

                           _jspx_th_mcl_4.setPageContext(pageContext);
                           _jspx_th_mcl_4.setParent(_jspx_th_mcl_8);
                           _activeTag = _jspx_th_mcl_4;
                           int __eval3 = _jspx_th_mcl_4.doStartTag();
                           // The outer dialog is the only handler here besides the inner dialog
                           // that may ask for a buffered body, so 2 is not rejected for it.
                           if (__eval3 != 0) {
                              // A buffered body is written into a pushed body content until the tag ends.
                              if (__eval3 == 2) {
                                 out = pageContext.pushBody();
                                 _jspx_th_mcl_4.setBodyContent((BodyContent)out);
                                 _jspx_th_mcl_4.doInitBody();
                              }

                              // The finally block pops the body pushed above even if the body
                              // throws, so out never stays pointed at a body content once this
                              // dialog is done.
                              try {
                                 do {
                                    out.print("\r\n    ");
                                    if (_jspx_th_mcl_6 == null) {
                                       _jspx_th_mcl_6 = new DialogTag();
                                    }

                                    _jspx_th_mcl_6.setPageContext(pageContext);
                                    _jspx_th_mcl_6.setParent(_jspx_th_mcl_4);
                                    _activeTag = _jspx_th_mcl_6;
                                    _jspx_th_mcl_6.setName(StringUtils.valueOf("config"));
                                    // The inner dialog follows the same buffered-body handling as
                                    // its parent, so up to two body contents can be pushed at
                                    // once, one for each dialog.
                                    int __eval4 = _jspx_th_mcl_6.doStartTag();
                                    if (__eval4 != 0) {
                                       if (__eval4 == 2) {
                                          out = pageContext.pushBody();
                                          _jspx_th_mcl_6.setBodyContent((BodyContent)out);
                                          _jspx_th_mcl_6.doInitBody();
                                       }

                                       try {
                                          do {
                                             out.print("\r\n      ");
                                             if (_jspx_th_mcl_5 == null) {
                                                _jspx_th_mcl_5 = new ThreeColumnFormTag();
                                             }

                                             _jspx_th_mcl_5.setPageContext(pageContext);
                                             _jspx_th_mcl_5.setParent(_jspx_th_mcl_6);
                                             _activeTag = _jspx_th_mcl_5;
                                             int __eval5 = _jspx_th_mcl_5.doStartTag();
                                             if (__eval5 == 2) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                             }

                                             if (__eval5 != 0) {
                                                do {
                                                   out.print("\r\n        ");
                                                   if (_jspx_th_mcl_7 == null) {
                                                      _jspx_th_mcl_7 = new ReflectingControlTag();
                                                   }

                                                   _jspx_th_mcl_7.setPageContext(pageContext);
                                                   _jspx_th_mcl_7.setParent(_jspx_th_mcl_5);
                                                   _activeTag = _jspx_th_mcl_7;
                                                   _jspx_th_mcl_7.setAttribute(StringUtils.valueOf("ListenerClassName"));
                                                   // The control takes no body: its doStartTag result
                                                   // is handed to StandardTagLib.fakeEmptyBodyTag
                                                   // instead of being checked inline, and doEndTag
                                                   // follows directly.
                                                   StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_th_mcl_7, _jspx_th_mcl_7.doStartTag(), true);
                                                   // 5 is SKIP_PAGE. The rest of the page is dropped,
                                                   // the control and every ancestor are released up the
                                                   // parent chain, and the method returns without
                                                   // printing more.
                                                   if (_jspx_th_mcl_7.doEndTag() == 5) {
                                                      _activeTag = null;
                                                      _releaseTags(_jspx_th_mcl_7);
                                                      return;
                                                   }

                                                   // On any other end result, the active tag steps back
                                                   // to the parent, so a later error releases only tags
                                                   // that are still open.
                                                   _activeTag = _jspx_th_mcl_7.getParent();
                                                   _jspx_th_mcl_7.release();
                                                   out.print("\r\n      ");
                                                } while(_jspx_th_mcl_5.doAfterBody() == 2);
                                             }

                                             if (_jspx_th_mcl_5.doEndTag() == 5) {
                                                _activeTag = null;
                                                _releaseTags(_jspx_th_mcl_5);
                                                return;
                                             }

                                             _activeTag = _jspx_th_mcl_5.getParent();
                                             _jspx_th_mcl_5.release();
                                             out.print("\r\n    ");
                                          } while(_jspx_th_mcl_6.doAfterBody() == 2);
                                       } finally {
                                          // The pop is done only when this dialog pushed a body
                                          // (start result 2); otherwise out already is the
                                          // enclosing writer.
                                          if (__eval4 == 2) {
                                             out = pageContext.popBody();
                                          }
                                       }
                                    }

                                    if (_jspx_th_mcl_6.doEndTag() == 5) {
                                       _activeTag = null;
                                       _releaseTags(_jspx_th_mcl_6);
                                       return;
                                    }

                                    _activeTag = _jspx_th_mcl_6.getParent();
                                    _jspx_th_mcl_6.release();
                                    out.print("\r\n  ");
                                 } while(_jspx_th_mcl_4.doAfterBody() == 2);
                              } finally {
                                 if (__eval3 == 2) {
                                    out = pageContext.popBody();
                                 }
                              }
                           }

                           if (_jspx_th_mcl_4.doEndTag() == 5) {
                              _activeTag = null;
                              _releaseTags(_jspx_th_mcl_4);
                              return;
                           }

                           _activeTag = _jspx_th_mcl_4.getParent();
                           _jspx_th_mcl_4.release();
                           out.print("\r\n  ");
                        } while(_jspx_th_mcl_8.doAfterBody() == 2);
                     }

                     if (_jspx_th_mcl_8.doEndTag() == 5) {
                        _activeTag = null;
                        _releaseTags(_jspx_th_mcl_8);
                        return;
                     }

                     _activeTag = _jspx_th_mcl_8.getParent();
                     _jspx_th_mcl_8.release();
                     out.print("\r\n\r\n");
                  } while(_jspx_th_action_1.doAfterBody() == 2);
               }

               if (_jspx_th_action_1.doEndTag() == 5) {
                  _activeTag = null;
                  _releaseTags(_jspx_th_action_1);
                  return;
               }

               _activeTag = _jspx_th_action_1.getParent();
               _jspx_th_action_1.release();
               out.print("\r\n");
            } while(_jspx_th_action_0.doAfterBody() == 2);
         }

         // No return is needed on SKIP_PAGE at the top level because nothing is printed after this
         // tag.
         if (_jspx_th_action_0.doEndTag() == 5) {
            _activeTag = null;
            _releaseTags(_jspx_th_action_0);
         } else {
            _activeTag = _jspx_th_action_0.getParent();
            _jspx_th_action_0.release();
            // "action" is read again after the action tag ends, in case the tag changed the scoped
            // attribute in doEndTag.
            action1 = (MBeanDialogAction)pageContext.findAttribute("action");
            out.print("\r\n");
         }
      } catch (Throwable e) {
         // Any body contents still pushed when the error hit are popped first, so the error page
         // is written through the page's own writer.
         while(out != null && out != _originalOut) {
            out = pageContext.popBody();
         }

         // Then the open tags are released, starting from the innermost and working out to the
         // root.
         _releaseTags(_activeTag);
         ((PageContextImpl)pageContext).handlePageException(e);
      }

   }

   /**
    * Walks from t up through getParent and calls release on each tag. An exception from one
    * release is swallowed so the tags above it are still released; a null argument returns at
    * once. The parent is read before release, so the walk does not depend on a tag's state after
    * it is released.
    */
   private static void _releaseTags(Tag t) {
      while(true) {
         if (t != null) {
            Tag releasedTag = t;
            t = t.getParent();

            try {
               releasedTag.release();
            } catch (Exception e) {
            }

            continue;
         }

         return;
      }
   }

   /**
    * Does the same check as _isStale, but the caller supplies the checker, so no servlet config is
    * needed.
    */
   public static boolean _staticIsStale(StaleChecker checker) {
      ServletContext application = null;
      long ms = 0L;
      boolean stale = false;
      if (checker.isResourceStale("/war/webapp/Listener.jsp", 1077838326906L, "7.0.5.0", "America/Los_Angeles")) {
         stale = true;
      }

      return stale;
   }
}
