/*
 * Serves the socket table page with the same tag protocol as the SNMP trap destination page. Beans
 * from a ListMBeansAction are declared as weblogic.management.runtime.Socket, and the page holds
 * just a table with RemoteAddress and Protocol columns, without header links. _jspService sets up
 * each tag, loops its body while doAfterBody returns 2, and ends it. A doEndTag result of 5 stops
 * the request after releasing the open tag chain. The local currentTag tracks the innermost open
 * tag, so a Throwable releases that chain through _releaseTags before the error is handed to the
 * page context.
 */
package weblogic.management.console.webapp._domain;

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
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __sockettable extends JspBase implements StaleIndicator {
   /**
    * The cast fails with ClassCastException if the servlet context is not a StaleChecker.
    * Otherwise this returns what isResourceStale reports for this page's resource.
    */
   public boolean _isStale() {
      StaleChecker checker = (StaleChecker)this.getServletConfig().getServletContext();

      if(checker
         .isResourceStale("/domain/SocketTable.jsp", 1077838321718L, "7.0.5.0", "America/Los_Angeles")) {
         return true;
      }

      return false;
   }

   public void _jspService(HttpServletRequest request, HttpServletResponse response)
         throws IOException, ServletException {
      this.getServletConfig().getServletContext();
      Tag currentTag = null;
      int iterationCount = 0;
      int iterationCount1 = 0;
      int iterationCount2 = 0;
      int iterationCount3 = 0;
      ActionTag actionTag = null;
      DeclareBeanSetTag declarebeansettag = null;
      TableTag tabletag = null;
      PageTag pagetag1 = null;
      ColumnTag columntag1 = null;
      // Errors go to /common/error.jsp. The page uses a session, and its writer buffers 8192
      // characters with autoflush.
      PageContext page = JspFactory.getDefaultFactory()
         .getPageContext(this, request, response, "/common/error.jsp", true, '\u2000', true);

      JspWriter out = page.getOut();

      // Lets the catch block pop nested body writers back to this one.
      JspWriter _originalOut = out;

      request.getSession(true);

      try {
         out.print("\r\n\r\n\r\n");
         ListMBeansAction action = null;
         if(actionTag == null) {
            actionTag = new ActionTag();
         }

         actionTag.setPageContext(page);
         actionTag.setParent((Tag)null);
         currentTag = actionTag;
         // The findAttribute("action") lookups below use this id, so both strings must match.
         actionTag.setId(StringUtils.valueOf("action"));
         actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
         iterationCount = actionTag.doStartTag();
         // 2 is BodyTag.EVAL_BODY_BUFFERED. ActionTag is not a BodyTag, so the value is refused.
         // Each later start check does the same.
         if(iterationCount == 2) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
         }

         action = (ListMBeansAction)page.findAttribute("action");
         // A start result of 0 (SKIP_BODY) skips the whole nested tree and goes straight to
         // actionTag.doEndTag.
         if(iterationCount != 0) {
            do {
               action = (ListMBeansAction)page.findAttribute("action");
               out.print("\r\n ");
               if(declarebeansettag == null) {
                  declarebeansettag = new DeclareBeanSetTag();
               }

               declarebeansettag.setPageContext(page);
               declarebeansettag.setParent(actionTag);
               currentTag = declarebeansettag;
               // A missing "action" attribute leaves action null. This call then throws
               // NullPointerException, which the catch sends to the error page.
               declarebeansettag.setBeans(action.getBeans());
               // Declares the listed beans under this class name. This string and the column
               // attributes are what set this page apart from the SNMP table page.
               declarebeansettag.setClass(StringUtils.valueOf("weblogic.management.runtime.Socket"));
               iterationCount1 = declarebeansettag.doStartTag();
               if(iterationCount1 == 2) {
                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
               }

               if(iterationCount1 != 0) {
                  do {
                     out.print("\r\n  ");
                     if(pagetag1 == null) {
                        pagetag1 = new PageTag();
                     }

                     pagetag1.setPageContext(page);
                     pagetag1.setParent(declarebeansettag);
                     currentTag = pagetag1;
                     iterationCount2 = pagetag1.doStartTag();
                     if(iterationCount2 == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                     }

                     if(iterationCount2 != 0) {
                        do {
                           out.print("\r\n    ");
                           // The table is the only child of the page tag here, so its loop runs
                           // once per pass of the page loop.
                           if(tabletag == null) {
                              tabletag = new TableTag();
                           }

                           tabletag.setPageContext(page);
                           tabletag.setParent(pagetag1);
                           currentTag = tabletag;
                           // iterationCount3 is this depth's own counter, separate from the outer
                           // loops' values.
                           iterationCount3 = tabletag.doStartTag();
                           if(iterationCount3 == 2) {
                              throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                           }

                           if(iterationCount3 != 0) {
                              do {
                                 out.print("\r\n      ");
                                 // One ColumnTag instance is set up again for each column: page
                                 // context, parent and attribute, then start, end and release.
                                 if(columntag1 == null) {
                                    columntag1 = new ColumnTag();
                                 }

                                 columntag1.setPageContext(page);
                                 columntag1.setParent(tabletag);
                                 currentTag = columntag1;
                                 columntag1.setAttribute(StringUtils.valueOf("RemoteAddress"));
                                 // Column tags have no body, so only the buffered case is checked
                                 // and doEndTag follows directly.
                                 if(columntag1.doStartTag() == 2) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                 }

                                 // 5 is Tag.SKIP_PAGE. currentTag is cleared, and the column with
                                 // every ancestor up to actionTag is released before returning.
                                 // Every later end check does the same.
                                 if(columntag1.doEndTag() == 5) {
                                    currentTag = null;
                                    _releaseTags(columntag1);
                                    return;
                                 }

                                 // Keeps currentTag on the innermost open tag, the table, for the
                                 // catch block.
                                 currentTag = columntag1.getParent();
                                 columntag1.release();
                                 out.print("\r\n      ");
                                 if(columntag1 == null) {
                                    columntag1 = new ColumnTag();
                                 }

                                 columntag1.setPageContext(page);
                                 columntag1.setParent(tabletag);
                                 currentTag = columntag1;
                                 // Second column. The table then repeats both columns while
                                 // doAfterBody returns 2 (EVAL_BODY_AGAIN).
                                 columntag1.setAttribute(StringUtils.valueOf("Protocol"));
                                 if(columntag1.doStartTag() == 2) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                 }

                                 if(columntag1.doEndTag() == 5) {
                                    currentTag = null;
                                    _releaseTags(columntag1);
                                    return;
                                 }

                                 currentTag = columntag1.getParent();
                                 columntag1.release();
                                 out.print("\r\n    ");
                              } while(tabletag.doAfterBody() == 2);
                           }

                           // Reached after the table loop ends or when the table skipped its body.
                           if(tabletag.doEndTag() == 5) {
                              currentTag = null;
                              _releaseTags(tabletag);
                              return;
                           }

                           currentTag = tabletag.getParent();
                           tabletag.release();
                           out.print("\r\n  ");
                        } while(pagetag1.doAfterBody() == 2);
                     }

                     // Ends the page tag after its loop, then releases it so currentTag returns to
                     // the bean set.
                     if(pagetag1.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(pagetag1);
                        return;
                     }

                     currentTag = pagetag1.getParent();
                     pagetag1.release();
                     out.print("\r\n ");
                  } while(declarebeansettag.doAfterBody() == 2);
               }

               // Ends the bean set. After release, currentTag is actionTag again.
               if(declarebeansettag.doEndTag() == 5) {
                  currentTag = null;
                  _releaseTags(declarebeansettag);
                  return;
               }

               currentTag = declarebeansettag.getParent();
               declarebeansettag.release();
               out.print("\r\n");
            } while(actionTag.doAfterBody() == 2);
         }

         // Final end check. After it, no custom tag is left open.
         if(actionTag.doEndTag() == 5) {
            currentTag = null;
            _releaseTags(actionTag);
            return;
         }

         currentTag = actionTag.getParent();
         actionTag.release();
         action = (ListMBeansAction)page.findAttribute("action");
      } catch (Throwable e) {
         // Pops each body writer pushed by nested tags, so the error is not written into a tag's
         // buffer.
         while(out != null && out != _originalOut) {
            out = page.popBody();
         }

         // Releases the open chain from the innermost tag upward, or nothing if no tag had
         // started. handlePageException then passes the error to the page set in getPageContext.
         _releaseTags(currentTag);
         ((PageContextImpl)page).handlePageException(e);
      }
   }

   /**
    * Climbs the parent chain from the given tag, reading each parent before releasing the child. A
    * null argument does nothing.
    */
   private static void _releaseTags(Tag theTag) {
      while(theTag != null) {
         Tag releasedTag = theTag;
         theTag = theTag.getParent();

         try {
            releasedTag.release();
         } catch (Exception e) {
            // a failing release must not stop the rest of the chain
         }
      }
   }

   /**
    * Same check as _isStale with a caller-supplied checker, so no servlet instance is needed.
    */
   public static boolean _staticIsStale(StaleChecker checker) {
      if(checker.isResourceStale("/domain/SocketTable.jsp", 1077838321718L, "7.0.5.0", "America/Los_Angeles")) {
         return true;
      }

      return false;
   }
}
