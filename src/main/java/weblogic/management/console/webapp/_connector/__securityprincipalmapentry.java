/*
 * Renders an administration-console dialog for a security principal map entry and reports when its
 * source page at "/connector/SecurityPrincipalMapEntry.jsp" is out of date. _jspService runs a
 * fixed nest of tags: an action tag publishes an MBeanDialogAction as "action", a bean tag
 * declares that action's MBean, and inside a page tag and two dialog tags a three-column form
 * holds three reflecting controls. Every tag gets its page context and parent before doStartTag,
 * and is released after doEndTag. The local activeTag follows the innermost live tag so that
 * _releaseTags can free it and its ancestors if rendering stops early or fails.
 */
package weblogic.management.console.webapp._connector;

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
 * Also a StaleIndicator, so the container can ask through _isStale or _staticIsStale whether this
 * class must be rebuilt from its source page.
 */
public final class __securityprincipalmapentry extends JspBase implements StaleIndicator {
   public __securityprincipalmapentry() {
   }

   /**
    * Casts the servlet context to StaleChecker, so this throws ClassCastException if the context
    * is not one. It returns the checker's answer for the page path, stamp and tags also used by
    * _staticIsStale.
    */
   public boolean _isStale() {
      StaleChecker application = (StaleChecker)this.getServletConfig().getServletContext();
      if (application.isResourceStale("/connector/SecurityPrincipalMapEntry.jsp", 1077838320625L, "7.0.5.0", "America/Los_Angeles")) {
         return true;
      } else {
         return false;
      }
   }

   // Tag return codes: 0 = SKIP_BODY, 2 = EVAL_BODY_BUFFERED / EVAL_BODY_AGAIN, 5 = SKIP_PAGE
   public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
      // The returned context is discarded; the call has no effect on the rendering below.
      this.getServletConfig().getServletContext();
      // Set to each tag as it starts and reset to that tag's parent once it ends, so the catch
      // block always releases the innermost live tag and everything above it.
      Tag activeTag = null;
      // Each tag variable starts null and is created on first use. tag5 is reused for all three
      // controls, and is set up again with its context, parent and attribute before each use.
      ActionTag tag0 = null;
      DeclareBeanTag tag1 = null;
      DialogTag tag2 = null;
      ThreeColumnFormTag tag3 = null;
      DialogTag tag4 = null;
      ReflectingControlTag tag5 = null;
      PageTag tag6 = null;
      // The arguments ask for "/common/error.jsp" as the error page, a session, an 8192-character
      // buffer and autoflush.
      PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
      // Kept so the catch block can pop buffered body writers until out is back to this one.
      JspWriter originalOut = pageContext.getOut();
      JspWriter out = originalOut;
      // Creates the session if none exists, matching the session requested for the page context.
      request.getSession(true);

      try {
         out.print("\r\n\r\n\r\n\r\n");
         if (tag0 == null) {
            tag0 = new ActionTag();
         }

         tag0.setPageContext(pageContext);
         tag0.setParent((Tag)null);
         activeTag = tag0;
         // The id "action" is the name later read back with findAttribute, so these two strings
         // must stay in step.
         tag0.setId(StringUtils.valueOf("action"));
         tag0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
         int tmpTStartTag;
         // ActionTag is not a BodyTag, so a start result of 2 cannot be honoured and is raised as
         // a JspTagException, which the catch block sends to the error page.
         if ((tmpTStartTag = tag0.doStartTag()) == 2) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
         }

         // Read once before the body and again at the top of each body pass and after the end tag,
         // so each use sees whatever the action tag has stored by then.
         MBeanDialogAction action = (MBeanDialogAction)pageContext.findAttribute("action");
         if (tmpTStartTag != 0) {
            do {
               action = (MBeanDialogAction)pageContext.findAttribute("action");
               out.print("\r\n");
               if (tag1 == null) {
                  tag1 = new DeclareBeanTag();
               }

               tag1.setPageContext(pageContext);
               tag1.setParent(tag0);
               activeTag = tag1;
               // Reads the MBean through the action found above. A missing "action" attribute
               // causes a NullPointerException here, which the catch block routes to the error
               // page.
               tag1.setBean(action.getMBean());
               tag1.setClass(StringUtils.valueOf("weblogic.management.descriptors.connector.SecurityPrincipalMapEntryMBean"));
               int tmpBStartTag;
               if ((tmpBStartTag = tag1.doStartTag()) == 2) {
                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
               }

               if (tmpBStartTag != 0) {
                  do {
                     out.print("\r\n\r\n");
                     if (tag6 == null) {
                        tag6 = new PageTag();
                     }

                     tag6.setPageContext(pageContext);
                     tag6.setParent(tag1);
                     activeTag = tag6;
                     int pageStartTag;
                     if ((pageStartTag = tag6.doStartTag()) == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                     }

                     if (pageStartTag != 0) {
                        do {
                           out.print("\r\n  ");
                           if (tag2 == null) {
                              tag2 = new DialogTag();
                           }

                           tag2.setPageContext(pageContext);
                           tag2.setParent(tag6);
                           activeTag = tag2;
                           // Unlike the tags above, DialogTag may ask for a buffered body. In that
                           // case out is swapped for a BodyContent from pushBody, and the finally
                           // below pops it.
                           int dialogStartTag = tag2.doStartTag();
                           if (dialogStartTag != 0) {
                              if (dialogStartTag == 2) {
                                 out = pageContext.pushBody();
                                 tag2.setBodyContent((BodyContent)out);
                                 tag2.doInitBody();
                              }

                              try {
                                 do {
                                    out.print("\r\n    ");
                                    if (tag4 == null) {
                                       tag4 = new DialogTag();
                                    }

                                    tag4.setPageContext(pageContext);
                                    tag4.setParent(tag2);
                                    activeTag = tag4;
                                    // Only this inner dialog gets a name. The outer dialog, tag2,
                                    // is started with no attributes set.
                                    tag4.setName(StringUtils.valueOf("config"));
                                    int configStartTag = tag4.doStartTag();
                                    if (configStartTag != 0) {
                                       if (configStartTag == 2) {
                                          out = pageContext.pushBody();
                                          tag4.setBodyContent((BodyContent)out);
                                          tag4.doInitBody();
                                       }

                                       try {
                                          do {
                                             out.print("\r\n      ");
                                             if (tag3 == null) {
                                                tag3 = new ThreeColumnFormTag();
                                             }

                                             tag3.setPageContext(pageContext);
                                             tag3.setParent(tag4);
                                             activeTag = tag3;
                                             int formStartTag;
                                             // ThreeColumnFormTag is not a BodyTag either, so a
                                             // buffered-body request is rejected as for the action
                                             // tag.
                                             if ((formStartTag = tag3.doStartTag()) == 2) {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                             }

                                             if (formStartTag != 0) {
                                                do {
                                                   out.print("\r\n        ");
                                                   if (tag5 == null) {
                                                      tag5 = new ReflectingControlTag();
                                                   }

                                                   tag5.setPageContext(pageContext);
                                                   tag5.setParent(tag3);
                                                   activeTag = tag5;
                                                   // Each control differs only in the attribute it
                                                   // reflects. The three run in order,
                                                   // InitiatingPrincipals, ResourceUsername and then
                                                   // ResourceUserpassword, and that order is the order
                                                   // of their output.
                                                   tag5.setAttribute(StringUtils.valueOf("InitiatingPrincipals"));
                                                   // The control is run as an empty-body tag, with its
                                                   // start result given to fakeEmptyBodyTag before
                                                   // doEndTag is called.
                                                   StandardTagLib.fakeEmptyBodyTag(pageContext, tag5, tag5.doStartTag(), true);
                                                   // An end result of 5 stops the page. _releaseTags
                                                   // frees this control and every ancestor up to tag0,
                                                   // and the method returns without writing the rest.
                                                   if (tag5.doEndTag() == 5) {
                                                      activeTag = null;
                                                      _releaseTags(tag5);
                                                      return;
                                                   }

                                                   // activeTag moves to the parent before release, so a
                                                   // later exception does not release this control a
                                                   // second time and still frees the form chain.
                                                   activeTag = tag5.getParent();
                                                   tag5.release();
                                                   out.print("\r\n        ");
                                                   if (tag5 == null) {
                                                      tag5 = new ReflectingControlTag();
                                                   }

                                                   tag5.setPageContext(pageContext);
                                                   tag5.setParent(tag3);
                                                   activeTag = tag5;
                                                   tag5.setAttribute(StringUtils.valueOf("ResourceUsername"));
                                                   StandardTagLib.fakeEmptyBodyTag(pageContext, tag5, tag5.doStartTag(), true);
                                                   if (tag5.doEndTag() == 5) {
                                                      activeTag = null;
                                                      _releaseTags(tag5);
                                                      return;
                                                   }

                                                   activeTag = tag5.getParent();
                                                   tag5.release();
                                                   out.print("\r\n        ");
                                                   if (tag5 == null) {
                                                      tag5 = new ReflectingControlTag();
                                                   }

                                                   tag5.setPageContext(pageContext);
                                                   tag5.setParent(tag3);
                                                   activeTag = tag5;
                                                   tag5.setAttribute(StringUtils.valueOf("ResourceUserpassword"));
                                                   StandardTagLib.fakeEmptyBodyTag(pageContext, tag5, tag5.doStartTag(), true);
                                                   if (tag5.doEndTag() == 5) {
                                                      activeTag = null;
                                                      _releaseTags(tag5);
                                                      return;
                                                   }

                                                   activeTag = tag5.getParent();
                                                   tag5.release();
                                                   out.print("\r\n      ");
                                                } while (tag3.doAfterBody() == 2);
                                             }

                                             // The same end-tag rule applies to every level:
                                             // SKIP_PAGE releases from this tag upward and
                                             // returns, and otherwise the tag is released and
                                             // control goes back to its parent.
                                             if (tag3.doEndTag() == 5) {
                                                activeTag = null;
                                                _releaseTags(tag3);
                                                return;
                                             }

                                             activeTag = tag3.getParent();
                                             tag3.release();
                                             out.print("\r\n    ");
                                          } while (tag4.doAfterBody() == 2);
                                       } finally {
                                          // The body writer is popped only if one was pushed. This
                                          // runs even when the body throws, so out is the
                                          // enclosing writer again before the exception reaches
                                          // the outer catch.
                                          if (configStartTag == 2) {
                                             out = pageContext.popBody();
                                          }
                                       }
                                    }

                                    if (tag4.doEndTag() == 5) {
                                       activeTag = null;
                                       _releaseTags(tag4);
                                       return;
                                    }

                                    activeTag = tag4.getParent();
                                    tag4.release();
                                    out.print("\r\n  ");
                                 } while (tag2.doAfterBody() == 2);
                              } finally {
                                 // Mirrors the pop for the inner dialog. Without it, text after
                                 // this dialog would go into its discarded buffer instead of the
                                 // page.
                                 if (dialogStartTag == 2) {
                                    out = pageContext.popBody();
                                 }
                              }
                           }

                           if (tag2.doEndTag() == 5) {
                              activeTag = null;
                              _releaseTags(tag2);
                              return;
                           }

                           activeTag = tag2.getParent();
                           tag2.release();
                           out.print("\r\n  ");
                        } while (tag6.doAfterBody() == 2);
                     }

                     if (tag6.doEndTag() == 5) {
                        activeTag = null;
                        _releaseTags(tag6);
                        return;
                     }

                     activeTag = tag6.getParent();
                     tag6.release();
                     out.print("\r\n\r\n");
                  } while (tag1.doAfterBody() == 2);
               }

               if (tag1.doEndTag() == 5) {
                  activeTag = null;
                  _releaseTags(tag1);
                  return;
               }

               activeTag = tag1.getParent();
               tag1.release();
               out.print("\r\n");
            } while (tag0.doAfterBody() == 2);
         }

         // On SKIP_PAGE from the outermost tag, only that tag is released and the trailing output
         // is skipped. Otherwise the action is read again, as the page's scripting variable would
         // be after the tag.
         if (tag0.doEndTag() == 5) {
            activeTag = null;
            _releaseTags(tag0);
         } else {
            activeTag = tag0.getParent();
            tag0.release();
            action = (MBeanDialogAction)pageContext.findAttribute("action");
            out.print("\r\n");
         }
      } catch (Throwable t) {
         // First pops every body writer still pushed, checking against originalOut. Then it
         // releases the active tag chain and hands t to the page context, set up with the error
         // page.
         while (true) {
            if (out != null && out != originalOut) {
               out = pageContext.popBody();
               continue;
            }

            _releaseTags(activeTag);
            ((PageContextImpl)pageContext).handlePageException(t);
            break;
         }
      }

   }

   /**
    * Reads the parent before calling release, since release may clear it, then moves up the chain.
    * From tag5 this releases seven tags: tag5, tag3, tag4, tag2, tag6, tag1 and tag0. A null
    * argument does nothing, and an exception from one release is ignored so the rest of the chain
    * is still freed.
    */
   private static void _releaseTags(Tag tagToRelease) {
      while (tagToRelease != null) {
         Tag current = tagToRelease;
         tagToRelease = tagToRelease.getParent();

         try {
            current.release();
         } catch (Exception ignored) {
         }
      }

   }

   /**
    * Performs the same check as _isStale, but the caller supplies the StaleChecker, so no servlet
    * config or cast is needed.
    */
   public static boolean _staticIsStale(StaleChecker application) {
      if (application.isResourceStale("/connector/SecurityPrincipalMapEntry.jsp", 1077838320625L, "7.0.5.0", "America/Los_Angeles")) {
         return true;
      } else {
         return false;
      }
   }
}
