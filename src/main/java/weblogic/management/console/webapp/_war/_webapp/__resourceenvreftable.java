/*
 * Renders a console page that lists resource environment references as a three-column table. A
 * request runs through _jspService, which drives a fixed nest of custom tags. An action tag
 * registers a ListMBeansAction under the page attribute "action", a bean-set tag takes that
 * action's beans, and a page tag wraps header links holding a create link, followed by a table
 * whose columns show Description, RefName and RefType. Each tag gets the shared PageContext and
 * its parent before doStartTag, and currentTag tracks the innermost open tag so _releaseTags can
 * release it and its ancestors when a tag ends the page or an exception is thrown. _isStale and
 * _staticIsStale report whether the source page has changed, through a StaleChecker.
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

public final class __resourceenvreftable extends JspBase implements StaleIndicator {
   /**
    * Asks the servlet context, cast to StaleChecker, whether the page resource is stale; the cast
    * throws ClassCastException if the context does not implement that interface.
    */
   public boolean _isStale() {
      StaleChecker checker = (StaleChecker)this.getServletConfig().getServletContext();
      // The same path, timestamp, version string and zone appear in _staticIsStale, so both checks
      // agree only while these literals stay identical.
      return checker.isResourceStale("/war/webapp/ResourceEnvRefTable.jsp", 1077838327062L, "7.0.5.0", "America/Los_Angeles");
   }

   /**
    * Runs the tag nest depth first, and every tag follows one protocol: set its context and
    * parent, point currentTag at it, and call doStartTag. Its body loops while doAfterBody returns
    * 2 (EVAL_BODY_AGAIN). Then the tag is ended, and currentTag is moved back to its parent before
    * release.
    */
   public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
      this.getServletConfig().getServletContext();
      // currentTag must always name the innermost tag still open, because the catch block releases
      // from it upward; a wrong value would leave open tags unreleased or release closed ones
      // twice.
      Tag currentTag = null;
      int bodyStart = 0;
      int actionStart = 0;
      int beanSetStart = 0;
      int headerLinksStart = 0;
      int createLinkStart = 0;
      ActionTag actionTag = null;
      CreateLinkTag createLinkTag = null;
      DeclareBeanSetTag beanSetTag = null;
      HeaderLinksTag headerLinksTag = null;
      TableTag tableTag = null;
      PageTag pageTag = null;
      ColumnTag columnTag = null;
      __resourceenvreftable page = this;
      // Errors are forwarded to /common/error.jsp; the page takes part in a session, uses an
      // 8192-byte buffer and flushes that buffer automatically when it fills.
      PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
      JspWriter out = pageContext.getOut();
      // Kept so the catch block can tell which body writers were pushed on top of the page's own
      // writer and must be popped.
      JspWriter originalOut = out;
      // Creates a session if none exists yet, matching the session-enabled page context above.
      request.getSession(true);

      try {
         out.print("\r\n\r\n\r\n");
         if (actionTag == null) {
            actionTag = new ActionTag();
         }

         actionTag.setPageContext(pageContext);
         actionTag.setParent((Tag)null);
         currentTag = actionTag;
         actionTag.setId(StringUtils.valueOf("action"));
         actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
         actionStart = actionTag.doStartTag();
         // 2 is BodyTag.EVAL_BODY_BUFFERED, which only body tags may return; ActionTag is a plain
         // Tag, so that result is turned into an error instead of buffering. The same check guards
         // every tag below.
         if (actionStart == 2) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
         }

         ListMBeansAction action = (ListMBeansAction)pageContext.findAttribute("action");
         // 0 is SKIP_BODY: if the action tag skips its body, none of the nested tags run and only
         // its end tag is processed.
         if (actionStart != 0) {
            do {
               // Read from the page context again on each pass of the body. If no "action"
               // attribute exists, bodyAction is null and getBeans below throws
               // NullPointerException, which the catch block hands to the error page.
               ListMBeansAction bodyAction = (ListMBeansAction)pageContext.findAttribute("action");
               out.print("\r\n");
               if (beanSetTag == null) {
                  beanSetTag = new DeclareBeanSetTag();
               }

               beanSetTag.setPageContext(pageContext);
               beanSetTag.setParent(actionTag);
               currentTag = beanSetTag;
               // The bean set is fed the action's MBeans and told their element type by class
               // name.
               beanSetTag.setBeans(bodyAction.getBeans());
               beanSetTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.ResourceEnvRefMBean"));
               beanSetStart = beanSetTag.doStartTag();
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
                     pageTag.setParent(beanSetTag);
                     currentTag = pageTag;
                     // bodyStart is reused later for the table tag; each value is tested right
                     // after it is assigned, so the page tag's value is no longer needed when the
                     // table overwrites it.
                     bodyStart = pageTag.doStartTag();
                     if (bodyStart == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                     }

                     if (bodyStart != 0) {
                        do {
                           if (headerLinksTag == null) {
                              headerLinksTag = new HeaderLinksTag();
                           }

                           headerLinksTag.setPageContext(pageContext);
                           headerLinksTag.setParent(pageTag);
                           currentTag = headerLinksTag;
                           headerLinksStart = headerLinksTag.doStartTag();
                           if (headerLinksStart == 2) {
                              throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                           }

                           if (headerLinksStart != 0) {
                              do {
                                 if (createLinkTag == null) {
                                    createLinkTag = new CreateLinkTag();
                                 }

                                 createLinkTag.setPageContext(pageContext);
                                 createLinkTag.setParent(headerLinksTag);
                                 currentTag = createLinkTag;
                                 createLinkStart = createLinkTag.doStartTag();
                                 if (createLinkStart == 2) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                 }

                                 // 5 is SKIP_PAGE: the tag asked to stop the whole page. This tag
                                 // and every ancestor are released, and the method returns without
                                 // writing the remaining template text.
                                 if (createLinkTag.doEndTag() == 5) {
                                    currentTag = null;
                                    _releaseTags(createLinkTag);
                                    return;
                                 }

                                 // Moving currentTag to the parent before release keeps the catch
                                 // block from releasing this tag a second time if a later step
                                 // fails.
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
                           // The table is a sibling of the header links inside the page tag, so
                           // its parent is pageTag, not headerLinksTag.
                           tableTag.setParent(pageTag);
                           currentTag = tableTag;
                           bodyStart = tableTag.doStartTag();
                           if (bodyStart == 2) {
                              throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                           }

                           if (bodyStart != 0) {
                              do {
                                 out.print("\r\n    ");
                                 if (columnTag == null) {
                                    columnTag = new ColumnTag();
                                 }

                                 columnTag.setPageContext(pageContext);
                                 columnTag.setParent(tableTag);
                                 currentTag = columnTag;
                                 // One ColumnTag instance serves all three columns. After each
                                 // release it is set up again with context, parent and a new
                                 // attribute name: Description here, then RefName, then RefType.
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
                                 out.print("  \r\n    ");
                                 if (columnTag == null) {
                                    columnTag = new ColumnTag();
                                 }

                                 columnTag.setPageContext(pageContext);
                                 columnTag.setParent(tableTag);
                                 currentTag = columnTag;
                                 columnTag.setAttribute(StringUtils.valueOf("RefName"));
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
                                 out.print("\r\n    ");
                                 if (columnTag == null) {
                                    columnTag = new ColumnTag();
                                 }

                                 columnTag.setPageContext(pageContext);
                                 columnTag.setParent(tableTag);
                                 currentTag = columnTag;
                                 columnTag.setAttribute(StringUtils.valueOf("RefType"));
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
                  } while(beanSetTag.doAfterBody() == 2);
               }

               if (beanSetTag.doEndTag() == 5) {
                  currentTag = null;
                  _releaseTags(beanSetTag);
                  return;
               }

               currentTag = beanSetTag.getParent();
               beanSetTag.release();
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
         ListMBeansAction finalAction = (ListMBeansAction)pageContext.findAttribute("action");
         out.print("\r\n");
      } catch (Throwable e) {
         // Pops every body writer pushed by tags still open, stopping at the writer the page began
         // with, so the error handler writes to the page's own output.
         while(out != null && out != originalOut) {
            out = pageContext.popBody();
         }

         // Releases the tag that was open when the failure happened and each of its parents; when
         // the failure came outside any tag, currentTag is null and nothing is released.
         _releaseTags(currentTag);
         ((PageContextImpl)pageContext).handlePageException(e);
         return;
      }

   }

   // Releases the given tag and all of its ancestors, ignoring release failures.
   private static void _releaseTags(Tag tag) {
      while(tag != null) {
         Tag toRelease = tag;
         // The parent is read before release, since a released tag's state, its parent link
         // included, can no longer be relied on.
         tag = tag.getParent();

         try {
            // A failing release is swallowed so the walk still reaches every ancestor.
            toRelease.release();
         } catch (Exception e) {
         }
      }

   }

   /**
    * Static form of _isStale for callers that hold a StaleChecker but no instance; the checker is
    * passed in rather than taken from the servlet context.
    */
   public static boolean _staticIsStale(StaleChecker checker) {
      return checker.isResourceStale("/war/webapp/ResourceEnvRefTable.jsp", 1077838327062L, "7.0.5.0", "America/Los_Angeles");
   }
}
