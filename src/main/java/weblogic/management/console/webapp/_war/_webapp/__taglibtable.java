/*
 * Renders a console page that lists tag-library entries: one request handler opens an action tag,
 * which supplies a ListMBeansAction under the name "action". The action's beans go to a bean-set
 * tag typed as TagLibMBean, and inside a page tag the handler writes header links and a table with
 * a URI column and a Location column. Each tag is opened by hand in parent-to-child order and
 * linked to its enclosing tag with setParent, so the static release helper can walk the chain
 * upward. A SKIP_PAGE result from any doEndTag ends the response early. Any throwable goes to the
 * error page once the open tags are released, and the two staleness methods ask the container's
 * StaleChecker about /war/webapp/TagLibTable.jsp.
 */
package weblogic.management.console.webapp._war._webapp;

import java.io.IOException;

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

public final class __taglibtable extends JspBase implements StaleIndicator {
   /**
    * The servlet context must implement StaleChecker or this cast throws; the result is whatever
    * isResourceStale reports for this page's path and the fixed values passed with it.
    */
   public boolean _isStale() {
      StaleChecker checker = (StaleChecker)this.getServletConfig().getServletContext();
      if (checker.isResourceStale("/war/webapp/TagLibTable.jsp", 1077838327125L, "7.0.5.0", "America/Los_Angeles")) {
         return true;
      } else {
         return false;
      }
   }

   public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
      this.getServletConfig().getServletContext();
      // innermost tag currently open, released on error
      Tag currentTag = null;
      // Each handler local starts null and is created at most once per request by the null checks
      // below, so later loop passes reuse the same instance after release.
      ActionTag actionTag = null;
      CreateLinkTag createLinkTag = null;
      DeclareBeanSetTag declareBeanSetTag = null;
      HeaderLinksTag headerLinksTag = null;
      TableTag tableTag = null;
      PageTag pageTag = null;
      ColumnTag columnTag = null;
      // The page context is built with /common/error.jsp as its error page, a session required, an
      // 8192-character buffer and auto-flush on; handlePageException in the catch block depends on
      // that error page.
      PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
      JspWriter out = pageContext.getOut();
      // Kept so the catch block can pop nested body writers until output is back at the page's own
      // writer.
      JspWriter originalOut = out;
      // Passing true creates a session when the request has none, to match the page context that
      // was asked to need one.
      request.getSession(true);

      try {
         out.print("\r\n\r\n\r\n");

         if (actionTag == null) {
            actionTag = new ActionTag();
         }

         actionTag.setPageContext(pageContext);
         // The action tag is outermost, so its null parent is where the upward walk in
         // _releaseTags stops.
         actionTag.setParent((Tag)null);
         currentTag = actionTag;
         actionTag.setId(StringUtils.valueOf("action"));
         actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
         // Under the JSP Tag contract, 0 is SKIP_BODY and 2 is EVAL_BODY_BUFFERED; these handlers
         // implement only Tag, so a buffered-body result is turned into a JspTagException, which
         // the catch block forwards to the error page.
         int actionStart = actionTag.doStartTag();
         if (actionStart == 2) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
         }

         // findAttribute searches the page, request, session and application scopes in that order
         // and returns the first value named "action", or null.
         ListMBeansAction action = (ListMBeansAction)pageContext.findAttribute("action");
         // A nonzero start result runs the body at least once, and the do-while repeats it while
         // doAfterBody returns 2 (EVAL_BODY_AGAIN).
         if (actionStart != 0) {
            do {
               // Looked up again on each pass so the bean set below uses the current "action"
               // value; if none is found, getBeans throws and the catch block routes that to the
               // error page.
               ListMBeansAction bodyAction = (ListMBeansAction)pageContext.findAttribute("action");
               out.print("\r\n");

               if (declareBeanSetTag == null) {
                  declareBeanSetTag = new DeclareBeanSetTag();
               }

               declareBeanSetTag.setPageContext(pageContext);
               // The bean-set tag nests inside the action tag, so a failure in any deeper tag
               // releases this tag and then the action tag as well.
               declareBeanSetTag.setParent(actionTag);
               currentTag = declareBeanSetTag;
               declareBeanSetTag.setBeans(bodyAction.getBeans());
               declareBeanSetTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.TagLibMBean"));
               int beanSetStart = declareBeanSetTag.doStartTag();
               if (beanSetStart == 2) {
                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
               }

               if (beanSetStart != 0) {
                  do {
                     out.print("\r\n");

                     if (pageTag == null) {
                        pageTag = new PageTag();
                     }

                     pageTag.setPageContext(pageContext);
                     pageTag.setParent(declareBeanSetTag);
                     currentTag = pageTag;
                     int pageStart = pageTag.doStartTag();
                     if (pageStart == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                     }

                     if (pageStart != 0) {
                        do {
                           if (headerLinksTag == null) {
                              headerLinksTag = new HeaderLinksTag();
                           }

                           headerLinksTag.setPageContext(pageContext);
                           headerLinksTag.setParent(pageTag);
                           currentTag = headerLinksTag;
                           int headerStart = headerLinksTag.doStartTag();
                           if (headerStart == 2) {
                              throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                           }

                           if (headerStart != 0) {
                              do {
                                 if (createLinkTag == null) {
                                    createLinkTag = new CreateLinkTag();
                                 }

                                 createLinkTag.setPageContext(pageContext);
                                 createLinkTag.setParent(headerLinksTag);
                                 currentTag = createLinkTag;
                                 if (createLinkTag.doStartTag() == 2) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                 }

                                 // 5 is SKIP_PAGE: the link tag and every ancestor up to the
                                 // action tag are released, and the method returns without writing
                                 // the rest of the page.
                                 if (createLinkTag.doEndTag() == 5) {
                                    currentTag = null;
                                    _releaseTags(createLinkTag);
                                    return;
                                 }

                                 // After a normal end, the innermost open tag is the parent again,
                                 // so an exception from here on releases only the tags that are
                                 // still open.
                                 currentTag = createLinkTag.getParent();
                                 createLinkTag.release();
                              } while(headerLinksTag.doAfterBody() == 2);
                           }

                           if (headerLinksTag.doEndTag() == 5) {
                              currentTag = null;
                              _releaseTags(headerLinksTag);
                              return;
                           }

                           currentTag = headerLinksTag.getParent();
                           headerLinksTag.release();
                           out.print("\r\n  ");

                           if (tableTag == null) {
                              tableTag = new TableTag();
                           }

                           tableTag.setPageContext(pageContext);
                           // The table is a sibling of the header links under the page tag, so its
                           // parent is pageTag and not headerLinksTag.
                           tableTag.setParent(pageTag);
                           currentTag = tableTag;
                           int tableStart = tableTag.doStartTag();
                           if (tableStart == 2) {
                              throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                           }

                           if (tableStart != 0) {
                              do {
                                 out.print("\r\n    ");

                                 if (columnTag == null) {
                                    columnTag = new ColumnTag();
                                 }

                                 // The same ColumnTag instance serves both columns: release clears
                                 // it after the URI column, then the page context, parent and
                                 // attribute are set again before the Location column.
                                 columnTag.setPageContext(pageContext);
                                 columnTag.setParent(tableTag);
                                 currentTag = columnTag;
                                 columnTag.setAttribute(StringUtils.valueOf("URI"));
                                 if (columnTag.doStartTag() == 2) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                 }

                                 if (columnTag.doEndTag() == 5) {
                                    currentTag = null;
                                    _releaseTags(columnTag);
                                    return;
                                 }

                                 currentTag = columnTag.getParent();
                                 columnTag.release();
                                 out.print("  \r\n    ");

                                 // Never true here, since columnTag was assigned above; it only
                                 // leads into reusing that instance for the second column.
                                 if (columnTag == null) {
                                    columnTag = new ColumnTag();
                                 }

                                 columnTag.setPageContext(pageContext);
                                 columnTag.setParent(tableTag);
                                 currentTag = columnTag;
                                 columnTag.setAttribute(StringUtils.valueOf("Location"));
                                 if (columnTag.doStartTag() == 2) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                 }

                                 if (columnTag.doEndTag() == 5) {
                                    currentTag = null;
                                    _releaseTags(columnTag);
                                    return;
                                 }

                                 currentTag = columnTag.getParent();
                                 columnTag.release();
                                 out.print("\r\n  ");
                              } while(tableTag.doAfterBody() == 2);
                           }

                           if (tableTag.doEndTag() == 5) {
                              currentTag = null;
                              _releaseTags(tableTag);
                              return;
                           }

                           currentTag = tableTag.getParent();
                           tableTag.release();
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
                  } while(declareBeanSetTag.doAfterBody() == 2);
               }

               if (declareBeanSetTag.doEndTag() == 5) {
                  currentTag = null;
                  _releaseTags(declareBeanSetTag);
                  return;
               }

               currentTag = declareBeanSetTag.getParent();
               declareBeanSetTag.release();
               out.print("\r\n");
            } while(actionTag.doAfterBody() == 2);
         }

         if (actionTag.doEndTag() == 5) {
            currentTag = null;
            _releaseTags(actionTag);
            return;
         }

         currentTag = actionTag.getParent();
         actionTag.release();

         ListMBeansAction endAction = (ListMBeansAction)pageContext.findAttribute("action");
         out.print("\r\n");
      } catch (Throwable e) {
         // Pops nested body writers off the page context until out is the original writer again or
         // becomes null, so error output is not left in a body buffer.
         for(; out != null && out != originalOut; out = pageContext.popBody()) {
         }

         // Releases the innermost open tag and each of its ancestors; when no tag is open,
         // currentTag is null and nothing is released.
         _releaseTags(currentTag);
         ((PageContextImpl)pageContext).handlePageException(e);
      }

   }

   /**
    * Releases a tag and then each ancestor reached through getParent. The parent is read before
    * release is called, since release may reset the tag's state. An exception from one release is
    * dropped so the walk still reaches the outer tags. For example, with a column tag open under
    * the table, page, bean-set and action tags, five releases run, and the walk ends at the action
    * tag, whose parent is null.
    */
   private static void _releaseTags(Tag tag) {
      while(tag != null) {
         Tag toRelease = tag;
         tag = tag.getParent();

         try {
            toRelease.release();
         } catch (Exception e) {
         }
      }

   }

   /**
    * The same check as _isStale, but against a checker the caller supplies, so no servlet instance
    * or servlet context is needed.
    */
   public static boolean _staticIsStale(StaleChecker checker) {
      if (checker.isResourceStale("/war/webapp/TagLibTable.jsp", 1077838327125L, "7.0.5.0", "America/Los_Angeles")) {
         return true;
      } else {
         return false;
      }
   }
}
