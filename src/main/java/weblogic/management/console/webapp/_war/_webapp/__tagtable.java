/*
 * Renders a console page that lists tag entries. One request handler opens an action tag, which
 * supplies a ListMBeansAction under the name "action", hands the action's beans to a bean-set tag
 * typed as TagMBean, and inside a page tag writes header links and a table. That table has five
 * columns: Name, Classname, ExtraInfoClassname, BodyContent and Description. Tags are opened by
 * hand in parent-to-child order and linked with setParent, and currentTag always tracks the
 * innermost open one. That way, an early SKIP_PAGE return or a caught throwable releases exactly
 * the open chain through the static helper. Two staleness methods ask the container's StaleChecker
 * about /war/webapp/TagTable.jsp.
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

public final class __tagtable extends JspBase implements StaleIndicator {
   /**
    * Requires that the servlet context implement StaleChecker, or the cast throws
    * ClassCastException; the answer is just isResourceStale for this page's path and the fixed
    * values given with it.
    */
   public boolean _isStale() {
      StaleChecker checker = (StaleChecker)this.getServletConfig().getServletContext();
      if (checker.isResourceStale("/war/webapp/TagTable.jsp", 1077838327125L, "7.0.5.0", "America/Los_Angeles")) {
         return true;
      } else {
         return false;
      }
   }

   public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
      this.getServletConfig().getServletContext();
      // innermost tag currently open, released on error
      Tag currentTag = null;
      // All seven handler locals start null and each is created once by the null checks below; a
      // handler reused across loop passes is released and then reconfigured each time.
      ActionTag actionTag = null;
      CreateLinkTag createLinkTag = null;
      DeclareBeanSetTag declareBeanSetTag = null;
      HeaderLinksTag headerLinksTag = null;
      TableTag tableTag = null;
      PageTag pageTag = null;
      ColumnTag columnTag = null;
      // The factory is asked for a context that needs a session, buffers 8192 characters with
      // auto-flush, and names /common/error.jsp as the error page that handlePageException later
      // uses.
      PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
      JspWriter out = pageContext.getOut();
      // Remembered so the catch block can unwind nested body writers back to this one before
      // handing off the error.
      JspWriter originalOut = out;
      // Creates a session if the request has none, in line with the session the page context was
      // asked to need.
      request.getSession(true);

      try {
         out.print("\r\n\r\n\r\n");

         if (actionTag == null) {
            actionTag = new ActionTag();
         }

         actionTag.setPageContext(pageContext);
         // The null parent marks the action tag as the root; _releaseTags stops after releasing
         // it.
         actionTag.setParent((Tag)null);
         currentTag = actionTag;
         actionTag.setId(StringUtils.valueOf("action"));
         actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
         // By the JSP Tag constants, 0 means SKIP_BODY, 1 means EVAL_BODY_INCLUDE and 2 means
         // EVAL_BODY_BUFFERED; only the last is refused, because these handlers are not BodyTags.
         int actionStart = actionTag.doStartTag();
         if (actionStart == 2) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
         }

         // findAttribute checks the page, request, session and application scopes in turn for
         // "action" and yields null if no scope holds it.
         ListMBeansAction action = (ListMBeansAction)pageContext.findAttribute("action");
         // The body runs only when the start result is nonzero, and it repeats while doAfterBody
         // returns 2, the EVAL_BODY_AGAIN value.
         if (actionStart != 0) {
            do {
               // Fetched afresh on each pass, so the bean set always takes the beans of the
               // current "action"; a missing attribute makes getBeans throw, and the error page
               // handles it.
               ListMBeansAction bodyAction = (ListMBeansAction)pageContext.findAttribute("action");
               out.print("\r\n");

               if (declareBeanSetTag == null) {
                  declareBeanSetTag = new DeclareBeanSetTag();
               }

               declareBeanSetTag.setPageContext(pageContext);
               // Linking the bean-set tag under the action tag lets a failure deeper in the page
               // release both of them.
               declareBeanSetTag.setParent(actionTag);
               currentTag = declareBeanSetTag;
               declareBeanSetTag.setBeans(bodyAction.getBeans());
               declareBeanSetTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.TagMBean"));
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

                                 // A doEndTag result of 5 is SKIP_PAGE: this tag and all its
                                 // ancestors are released and the rest of the page is not written.
                                 if (createLinkTag.doEndTag() == 5) {
                                    currentTag = null;
                                    _releaseTags(createLinkTag);
                                    return;
                                 }

                                 // Moving currentTag back to the parent after each normal end
                                 // keeps the catch block from releasing a tag that is already
                                 // closed.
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
                           // Parented to pageTag because the table follows the header links inside
                           // the page tag, not inside the header links.
                           tableTag.setParent(pageTag);
                           currentTag = tableTag;
                           int tableStart = tableTag.doStartTag();
                           if (tableStart == 2) {
                              throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                           }

                           if (tableStart != 0) {
                              do {
                                 // The column tags below share one ColumnTag instance; each use
                                 // sets the page context, parent and attribute, then ends with
                                 // release, so no setting carries over from one column to the
                                 // next.
                                 out.print("\r\n        ");

                                 if (columnTag == null) {
                                    columnTag = new ColumnTag();
                                 }

                                 columnTag.setPageContext(pageContext);
                                 columnTag.setParent(tableTag);
                                 currentTag = columnTag;
                                 // The first of five columns, in the order Name, Classname,
                                 // ExtraInfoClassname, BodyContent, Description; reordering these
                                 // blocks reorders the columns written into the table body.
                                 columnTag.setAttribute(StringUtils.valueOf("Name"));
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
                                 out.print("\r\n        ");

                                 // Cannot be null at this point, because the Name column already
                                 // created the instance; the same holds before each later column.
                                 if (columnTag == null) {
                                    columnTag = new ColumnTag();
                                 }

                                 columnTag.setPageContext(pageContext);
                                 columnTag.setParent(tableTag);
                                 currentTag = columnTag;
                                 // The second column, Classname, is set on the same instance after
                                 // release, so the column reads only this attribute and not the
                                 // previous one.
                                 columnTag.setAttribute(StringUtils.valueOf("Classname"));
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
                                 out.print("\r\n        ");

                                 if (columnTag == null) {
                                    columnTag = new ColumnTag();
                                 }

                                 columnTag.setPageContext(pageContext);
                                 columnTag.setParent(tableTag);
                                 currentTag = columnTag;
                                 // Third column; like the others, a SKIP_PAGE from its doEndTag
                                 // releases the column, table, page, bean-set and action tags
                                 // before returning.
                                 columnTag.setAttribute(StringUtils.valueOf("ExtraInfoClassname"));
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
                                 out.print("\r\n        ");

                                 if (columnTag == null) {
                                    columnTag = new ColumnTag();
                                 }

                                 columnTag.setPageContext(pageContext);
                                 columnTag.setParent(tableTag);
                                 currentTag = columnTag;
                                 // Fourth column, BodyContent, follows the same start, end and
                                 // release cycle on the shared instance.
                                 columnTag.setAttribute(StringUtils.valueOf("BodyContent"));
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
                                 out.print("\r\n        ");

                                 if (columnTag == null) {
                                    columnTag = new ColumnTag();
                                 }

                                 columnTag.setPageContext(pageContext);
                                 columnTag.setParent(tableTag);
                                 currentTag = columnTag;
                                 // The fifth and last column, Description; after its release,
                                 // currentTag is the table tag again, ready for the table's
                                 // doAfterBody.
                                 columnTag.setAttribute(StringUtils.valueOf("Description"));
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
         // Pops body writers until out is the original writer again or is null, so the error page
         // does not write into a nested body buffer.
         for(; out != null && out != originalOut; out = pageContext.popBody()) {
         }

         // Releases whatever tag chain is still open from the innermost tag upward; with
         // currentTag null, nothing is released.
         _releaseTags(currentTag);
         ((PageContextImpl)pageContext).handlePageException(e);
      }

   }

   /**
    * Walks from the given tag to the root through getParent, calling release on each one. The
    * parent is captured before release, since release may clear the tag's state. Exceptions from a
    * single release are swallowed so outer tags still get released. For a failure inside the
    * Description column, the chain is column, table, page, bean-set and action, so five releases
    * run before the null parent ends the loop.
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
    * Performs the same check as _isStale with a checker passed in by the caller, so no servlet
    * instance is needed.
    */
   public static boolean _staticIsStale(StaleChecker checker) {
      if (checker.isResourceStale("/war/webapp/TagTable.jsp", 1077838327125L, "7.0.5.0", "America/Los_Angeles")) {
         return true;
      } else {
         return false;
      }
   }
}
