/*
 * Serves the SNMP trap destination table page. It runs a fixed tree of custom tags: an ActionTag
 * supplies a ListMBeansAction whose beans a DeclareBeanSetTag declares as
 * SNMPTrapDestinationMBean. Inside that, a PageTag holds header links with a create link and a
 * table of Name, Community, Host and Port columns. _jspService drives every tag by the JSP tag
 * protocol: set page context and parent, call doStartTag, repeat the body while doAfterBody
 * returns 2 (EVAL_BODY_AGAIN), then call doEndTag. The local currentTag tracks the innermost open
 * tag, so on a Throwable _releaseTags frees exactly that chain before the page context hands the
 * error on.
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

public final class __snmptrapdestinationtable extends JspBase implements StaleIndicator {
   /**
    * Casts the servlet context to StaleChecker, so a context that does not implement it ends in
    * ClassCastException. The result is whatever isResourceStale reports for this page's resource
    * path and recorded values.
    */
   public boolean _isStale() {
      StaleChecker checker = (StaleChecker)this.getServletConfig().getServletContext();

      if(checker
         .isResourceStale(
            "/domain/SNMPTrapDestinationTable.jsp",
            1077838321640L,
            "7.0.5.0",
            "America/Los_Angeles")) {
         return true;
      }

      return false;
   }

   /**
    * Runs once per request, on the request thread. The nested do-while loops mirror the nesting of
    * the tags, and each tag's parent is the tag of the loop around it.
    */
   public void _jspService(HttpServletRequest request, HttpServletResponse response)
         throws IOException, ServletException {
      this.getServletConfig().getServletContext();
      Tag currentTag = null;
      int iterationCount = 0;
      int iterationCount1 = 0;
      int iterationCount2 = 0;
      int iterationCount3 = 0;
      int iterationCount4 = 0;
      ActionTag actionTag = null;
      CreateLinkTag createlinktag = null;
      DeclareBeanSetTag declarebeansettag = null;
      HeaderLinksTag headerlinkstag = null;
      TableTag tabletag = null;
      PageTag pagetag1 = null;
      ColumnTag columntag1 = null;
      PageContext page = JspFactory.getDefaultFactory()
         .getPageContext(this, request, response, "/common/error.jsp", true, '\u2000', true);

      JspWriter out = page.getOut();

      // Kept so the catch block can pop nested body writers until out is this one again.
      JspWriter _originalOut = out;

      // Creates a session if the request has none, before any tag runs.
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
         // The later findAttribute("action") calls read the action back under this same id, so the
         // two strings must stay equal.
         actionTag.setId(StringUtils.valueOf("action"));
         actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
         iterationCount = actionTag.doStartTag();
         // A start result of 2 is BodyTag.EVAL_BODY_BUFFERED. No tag here is a BodyTag, so no
         // buffered writer is pushed and that value is refused with a JspTagException. The same
         // check follows every doStartTag below.
         if(iterationCount == 2) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
         }

         // Looked up after doStartTag and again at the top of each body pass, so each pass uses
         // whatever object is stored under "action" at that moment.
         action = (ListMBeansAction)page.findAttribute("action");
         // 0 is Tag.SKIP_BODY. It skips the whole nested tree, and control goes straight to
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
               // If no "action" attribute was found, action is null and this call throws
               // NullPointerException. The catch block then routes it to the error page.
               declarebeansettag.setBeans(action.getBeans());
               declarebeansettag
                  .setClass(
                     StringUtils.valueOf("weblogic.management.configuration.SNMPTrapDestinationMBean"));
               // iterationCount1 holds this tag's start result. A separate counter is kept for
               // each depth, so an inner tag does not overwrite the value an outer loop tests.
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
                     // The page tag sits inside the bean set, so its body runs once for each pass
                     // of the bean-set loop.
                     pagetag1.setParent(declarebeansettag);
                     currentTag = pagetag1;
                     iterationCount2 = pagetag1.doStartTag();
                     if(iterationCount2 == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                     }

                     if(iterationCount2 != 0) {
                        do {
                           out.print("\r\n    ");
                           if(headerlinkstag == null) {
                              headerlinkstag = new HeaderLinksTag();
                           }

                           // HeaderLinksTag hangs off pagetag1, and CreateLinkTag below is its
                           // only child.
                           headerlinkstag.setPageContext(page);
                           headerlinkstag.setParent(pagetag1);
                           currentTag = headerlinkstag;
                           iterationCount3 = headerlinkstag.doStartTag();
                           if(iterationCount3 == 2) {
                              throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                           }

                           if(iterationCount3 != 0) {
                              // The header-links body, which holds just the create link, repeats
                              // while doAfterBody returns 2 (IterationTag.EVAL_BODY_AGAIN).
                              do {
                                 if(createlinktag == null) {
                                    createlinktag = new CreateLinkTag();
                                 }

                                 createlinktag.setPageContext(page);
                                 createlinktag.setParent(headerlinkstag);
                                 currentTag = createlinktag;
                                 // CreateLinkTag has no body, so its start result only feeds the
                                 // buffered check and doEndTag follows at once.
                                 iterationCount4 = createlinktag.doStartTag();
                                 if(iterationCount4 == 2) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                 }

                                 // 5 is Tag.SKIP_PAGE, which abandons the rest of the page.
                                 // currentTag is cleared, and this tag and every ancestor up to
                                 // actionTag are released before returning. The same handling
                                 // follows every doEndTag below.
                                 if(createlinktag.doEndTag() == 5) {
                                    currentTag = null;
                                    _releaseTags(createlinktag);
                                    return;
                                 }

                                 // Stepping currentTag back to the parent keeps it on the
                                 // innermost tag still open, which the catch block relies on.
                                 currentTag = createlinktag.getParent();
                                 createlinktag.release();
                              } while(headerlinkstag.doAfterBody() == 2);
                           }

                           // Runs after the link loop ends or when the start result was 0, and
                           // then the header-links tag is released before the table starts.
                           if(headerlinkstag.doEndTag() == 5) {
                              currentTag = null;
                              _releaseTags(headerlinkstag);
                              return;
                           }

                           currentTag = headerlinkstag.getParent();
                           headerlinkstag.release();
                           out.print("\r\n    ");
                           // TableTag is a sibling of HeaderLinksTag: both have pagetag1 as
                           // parent. The table starts only after the header links are ended and
                           // released.
                           if(tabletag == null) {
                              tabletag = new TableTag();
                           }

                           tabletag.setPageContext(page);
                           tabletag.setParent(pagetag1);
                           currentTag = tabletag;
                           // iterationCount3 is reused for the table, because the header-links
                           // value is no longer needed once that tag has ended.
                           iterationCount3 = tabletag.doStartTag();
                           if(iterationCount3 == 2) {
                              throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                           }

                           if(iterationCount3 != 0) {
                              do {
                                 out.print("\r\n      ");
                                 // One ColumnTag instance serves all four columns. Each use sets
                                 // the page context, parent and attribute again, runs start and
                                 // end, then releases it before the next column.
                                 if(columntag1 == null) {
                                    columntag1 = new ColumnTag();
                                 }

                                 columntag1.setPageContext(page);
                                 columntag1.setParent(tabletag);
                                 currentTag = columntag1;
                                 // Only this attribute string differs between the four column
                                 // blocks. They run in the order Name, Community, Host, Port.
                                 columntag1.setAttribute(StringUtils.valueOf("Name"));
                                 // Column tags have no body, so the start result is checked only
                                 // for the buffered case and its value is not kept.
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
                                 out.print("\r\n      ");
                                 if(columntag1 == null) {
                                    columntag1 = new ColumnTag();
                                 }

                                 columntag1.setPageContext(page);
                                 columntag1.setParent(tabletag);
                                 currentTag = columntag1;
                                 // Second column, set up the same way after the first was
                                 // released.
                                 columntag1.setAttribute(StringUtils.valueOf("Community"));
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
                                 out.print("\r\n      ");
                                 if(columntag1 == null) {
                                    columntag1 = new ColumnTag();
                                 }

                                 columntag1.setPageContext(page);
                                 columntag1.setParent(tabletag);
                                 currentTag = columntag1;
                                 // Third column.
                                 columntag1.setAttribute(StringUtils.valueOf("Host"));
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
                                 out.print("\r\n      ");
                                 if(columntag1 == null) {
                                    columntag1 = new ColumnTag();
                                 }

                                 columntag1.setPageContext(page);
                                 columntag1.setParent(tabletag);
                                 currentTag = columntag1;
                                 // Fourth and last column. After it, the table loop asks
                                 // tabletag.doAfterBody whether to emit all four columns again.
                                 columntag1.setAttribute(StringUtils.valueOf("Port"));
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

                     // Ends the page tag once its body loop stops. A result of 5 releases pagetag1
                     // with the bean set and action tags above it.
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

               // Ends the bean set after its loop. Releasing it returns currentTag to actionTag.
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

         // Last end check. After it, no custom tag remains open.
         if(actionTag.doEndTag() == 5) {
            currentTag = null;
            _releaseTags(actionTag);
            return;
         }

         currentTag = actionTag.getParent();
         actionTag.release();
         action = (ListMBeansAction)page.findAttribute("action");
         out.print("\r\n");
      } catch (Throwable e) {
         // Pops every body writer that nested tags pushed, until out is the page's original
         // writer, so the error is not written into a tag's buffer.
         while(out != null && out != _originalOut) {
            out = page.popBody();
         }

         // Releases the innermost open tag and all its ancestors. If the failure came before any
         // tag was set, currentTag is null and nothing is released. handlePageException then
         // passes the error to the error page given to getPageContext.
         _releaseTags(currentTag);
         ((PageContextImpl)page).handlePageException(e);
      }
   }

   /**
    * Walks from the given tag up its parent chain. Each parent is read before the child is
    * released, so the link is kept even if release clears it. A null argument does nothing.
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
    * Same check as _isStale, but with a checker the caller supplies, so it needs no servlet
    * instance or servlet context.
    */
   public static boolean _staticIsStale(StaleChecker checker) {
      if(checker
         .isResourceStale(
            "/domain/SNMPTrapDestinationTable.jsp",
            1077838321640L,
            "7.0.5.0",
            "America/Los_Angeles")) {
         return true;
      }

      return false;
   }
}
