/*
 * Renders the console table of listener descriptor beans through a fixed nest of JSP tag handlers.
 * An action tag publishes a ListMBeansAction under "action", and a bean-set tag binds that
 * action's beans as ListenerMBean. Inside the bean-set tag, a page tag holds a header-links tag
 * with one create link, followed by a table with a single ListenerClassName column. Every handler
 * here rejects a start result of 2 (buffered body), so no body content is ever pushed on the
 * normal path. _activeTag follows the innermost open tag for the error path, which releases that
 * chain through _releaseTags.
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
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __listenertable extends JspBase implements StaleIndicator {
   // Reports whether the source JSP has changed since this class was generated.
   public boolean _isStale() {
      // Works only when the container's servlet context implements StaleChecker; otherwise the
      // cast throws.
      StaleChecker checker = (StaleChecker)this.getServletConfig().getServletContext();
      ServletContext application = null;
      long ms = 0L;
      boolean stale = false;
      // The same arguments are used in _staticIsStale, so both staleness checks answer alike.
      if (checker.isResourceStale("/war/webapp/ListenerTable.jsp", 1077838326906L, "7.0.5.0", "America/Los_Angeles")) {
         stale = true;
      }

      return stale;
   }

   /**
    * Walks the tag nest depth first, printing literal text around each tag. If any doEndTag
    * returns 5 (SKIP_PAGE), the method releases the open chain and returns at once.
    */
   public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
      this.getServletConfig().getServletContext();
      Tag _activeTag = null;
      int __begaha = 0;
      int __beggkm = 0;
      int __beggkN = 0;
      int __beggkO = 0;
      int __begacn = 0;
      ActionTag _jspx_th_action_0 = null;
      CreateLinkTag _jspx_th_mcl_0 = null;
      DeclareBeanSetTag _jspx_th_action_1 = null;
      HeaderLinksTag _jspx_th_wl_0 = null;
      TableTag _jspx_th_mcl_2 = null;
      PageTag _jspx_th_mcl_3 = null;
      ColumnTag _jspx_th_mcl_1 = null;
      __listenertable _jsp_tmpLangRuntime = this;
      // A session is required, output is buffered at 8192 bytes with autoflush, and failures go to
      // /common/error.jsp through handlePageException below.
      PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
      JspWriter out = pageContext.getOut();
      // Kept as the reference point for unwinding the writer in the catch block.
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
         _jspx_th_action_0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
         // Start result 0 skips the body, 1 includes it directly, and 2 is only valid for BodyTag
         // handlers, so it is treated as an error.
         int __eval = _jspx_th_action_0.doStartTag();
         if (__eval == 2) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
         }

         // The action is looked up by the tag's id across all scopes; it is fetched again on each
         // body pass below.
         ListMBeansAction action1 = (ListMBeansAction)pageContext.findAttribute("action");
         if (__eval != 0) {
            // Each body loop repeats while doAfterBody returns 2, which is EVAL_BODY_AGAIN in the
            // IterationTag contract.
            do {
               action1 = (ListMBeansAction)pageContext.findAttribute("action");
               out.print("\r\n");
               if (_jspx_th_action_1 == null) {
                  _jspx_th_action_1 = new DeclareBeanSetTag();
               }

               _jspx_th_action_1.setPageContext(pageContext);
               _jspx_th_action_1.setParent(_jspx_th_action_0);
               _activeTag = _jspx_th_action_1;
               // A missing "action" attribute leaves action1 null, so this throws and the request
               // ends on the error page.
               _jspx_th_action_1.setBeans(action1.getBeans());
               _jspx_th_action_1.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.ListenerMBean"));
               int __eval1 = _jspx_th_action_1.doStartTag();
               if (__eval1 == 2) {
                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
               }

               if (__eval1 != 0) {
                  do {
                     out.print("\r\n");
                     if (_jspx_th_mcl_3 == null) {
                        _jspx_th_mcl_3 = new PageTag();
                     }

                     _jspx_th_mcl_3.setPageContext(pageContext);
                     _jspx_th_mcl_3.setParent(_jspx_th_action_1);
                     _activeTag = _jspx_th_mcl_3;
                     int __eval2 = _jspx_th_mcl_3.doStartTag();
                     if (__eval2 == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                     }

                     if (__eval2 != 0) {
                        do {
                           // The header-links tag comes first inside the page tag, with no text
                           // before it, so its output starts right after the newline printed
                           // above.
                           if (_jspx_th_wl_0 == null) {
                              _jspx_th_wl_0 = new HeaderLinksTag();
                           }

                           _jspx_th_wl_0.setPageContext(pageContext);
                           _jspx_th_wl_0.setParent(_jspx_th_mcl_3);
                           _activeTag = _jspx_th_wl_0;
                           int __eval3 = _jspx_th_wl_0.doStartTag();
                           if (__eval3 == 2) {
                              throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                           }

                           if (__eval3 != 0) {
                              do {
                                 if (_jspx_th_mcl_0 == null) {
                                    _jspx_th_mcl_0 = new CreateLinkTag();
                                 }

                                 _jspx_th_mcl_0.setPageContext(pageContext);
                                 _jspx_th_mcl_0.setParent(_jspx_th_wl_0);
                                 _activeTag = _jspx_th_mcl_0;
                                 // The create link has no body: its start result matters only when
                                 // it is 2, and doEndTag follows directly.
                                 int __eval4 = _jspx_th_mcl_0.doStartTag();
                                 if (__eval4 == 2) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                 }

                                 // SKIP_PAGE (5) from any end tag stops the page; the tag and all
                                 // its ancestors are released before returning.
                                 if (_jspx_th_mcl_0.doEndTag() == 5) {
                                    _activeTag = null;
                                    _releaseTags(_jspx_th_mcl_0);
                                    return;
                                 }

                                 // Otherwise the active tag moves back up to the parent, so an
                                 // error later releases only the tags that are still open.
                                 _activeTag = _jspx_th_mcl_0.getParent();
                                 _jspx_th_mcl_0.release();
                              } while(_jspx_th_wl_0.doAfterBody() == 2);
                           }

                           if (_jspx_th_wl_0.doEndTag() == 5) {
                              _activeTag = null;
                              _releaseTags(_jspx_th_wl_0);
                              return;
                           }

                           _activeTag = _jspx_th_wl_0.getParent();
                           _jspx_th_wl_0.release();
                           out.print("\r\n  ");
                           if (_jspx_th_mcl_2 == null) {
                              _jspx_th_mcl_2 = new TableTag();
                           }

                           _jspx_th_mcl_2.setPageContext(pageContext);
                           // The table's parent is the page tag, not the header-links tag, because
                           // the header-links tag has already ended and been released.
                           _jspx_th_mcl_2.setParent(_jspx_th_mcl_3);
                           _activeTag = _jspx_th_mcl_2;
                           int __eval5 = _jspx_th_mcl_2.doStartTag();
                           if (__eval5 == 2) {
                              throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                           }

                           if (__eval5 != 0) {
                              do {
                                 out.print("\r\n    ");
                                 if (_jspx_th_mcl_1 == null) {
                                    _jspx_th_mcl_1 = new ColumnTag();
                                 }

                                 _jspx_th_mcl_1.setPageContext(pageContext);
                                 _jspx_th_mcl_1.setParent(_jspx_th_mcl_2);
                                 _activeTag = _jspx_th_mcl_1;
                                 // The single column shows the ListenerClassName attribute of each
                                 // bean in the table; the table tag's doAfterBody decides how
                                 // often the column body runs.
                                 _jspx_th_mcl_1.setAttribute(StringUtils.valueOf("ListenerClassName"));
                                 int __eval6 = _jspx_th_mcl_1.doStartTag();
                                 if (__eval6 == 2) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                 }

                                 if (_jspx_th_mcl_1.doEndTag() == 5) {
                                    _activeTag = null;
                                    _releaseTags(_jspx_th_mcl_1);
                                    return;
                                 }

                                 _activeTag = _jspx_th_mcl_1.getParent();
                                 _jspx_th_mcl_1.release();
                                 out.print("  \r\n  ");
                              } while(_jspx_th_mcl_2.doAfterBody() == 2);
                           }

                           if (_jspx_th_mcl_2.doEndTag() == 5) {
                              _activeTag = null;
                              _releaseTags(_jspx_th_mcl_2);
                              return;
                           }

                           _activeTag = _jspx_th_mcl_2.getParent();
                           _jspx_th_mcl_2.release();
                           out.print("\r\n  ");
                        } while(_jspx_th_mcl_3.doAfterBody() == 2);
                     }

                     if (_jspx_th_mcl_3.doEndTag() == 5) {
                        _activeTag = null;
                        _releaseTags(_jspx_th_mcl_3);
                        return;
                     }

                     _activeTag = _jspx_th_mcl_3.getParent();
                     _jspx_th_mcl_3.release();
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

         // At the top level, a SKIP_PAGE result needs no return because nothing follows.
         if (_jspx_th_action_0.doEndTag() == 5) {
            _activeTag = null;
            _releaseTags(_jspx_th_action_0);
         } else {
            _activeTag = _jspx_th_action_0.getParent();
            _jspx_th_action_0.release();
            // The action is read once more after its tag ends, in case doEndTag rebound it.
            action1 = (ListMBeansAction)pageContext.findAttribute("action");
            out.print("\r\n");
         }
      } catch (Throwable e) {
         // Normally no body content is pushed on this page; the loop still unwinds any writer left
         // above the page's own before the error is handled.
         while(out != null && out != _originalOut) {
            out = pageContext.popBody();
         }

         // Releases the innermost open tag and its ancestors before the error page takes over.
         _releaseTags(_activeTag);
         ((PageContextImpl)pageContext).handlePageException(e);
      }

   }

   /**
    * Releases t and each ancestor in turn, reading the parent before the release call. Exceptions
    * from release are ignored so the rest of the chain is still released; null ends the walk.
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
    * The static form of _isStale, for callers that hold a StaleChecker but no servlet config.
    */
   public static boolean _staticIsStale(StaleChecker checker) {
      ServletContext application = null;
      long ms = 0L;
      boolean stale = false;
      if (checker.isResourceStale("/war/webapp/ListenerTable.jsp", 1077838326906L, "7.0.5.0", "America/Los_Angeles")) {
         stale = true;
      }

      return stale;
   }
}
