/*
 * Renders a console table of the servlet sessions belonging to every web application component
 * runtime scoped under the scope MBean of a ListMBeansAction. _jspService nests an action tag, a
 * bean-set tag, a page tag, a table tag and four columns, and drives each one through
 * setPageContext, setParent, doStartTag, a doAfterBody loop, doEndTag and release. currentTag
 * always names the innermost open tag, so an early SKIP_PAGE exit or a thrown error can release
 * the whole parent chain through _releaseTags. The sessions are gathered into one list for the
 * bean-set tag, and the table sorts on TimeLastAccessed, a Date supplied by the nested
 * SessionAccessTime attribute. _isStale and _staticIsStale ask the container whether the page
 * source has changed.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.info.BaseAttribute;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.management.console.utils.MBeans;
import weblogic.management.runtime.ServletSessionRuntimeMBean;
import weblogic.management.runtime.WebAppComponentRuntimeMBean;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __servletsessionruntimetable extends JspBase implements StaleIndicator {
   /**
    * Class caches shared by the page and SessionAccessTime; each stays null until its first use,
    * then classForName fills it and later uses read the cached value.
    */
   static Class webAppComponentRuntimeMBeanClass;
   static Class servletSessionRuntimeMBeanClass;
   static Class dateClass;


   /**
    * Assumes the servlet context implements StaleChecker, so any other context fails here with a
    * ClassCastException; the checker's answer is returned as is.
    */
   public boolean _isStale() {
      StaleChecker checker = (StaleChecker)this.getServletConfig().getServletContext();
      if(checker.isResourceStale("/domain/ServletSessionRuntimeTable.jsp", 1077838321718L, "7.0.5.0", "America/Los_Angeles")) {
         return true;
      } else {
         return false;
      }
   }

   // Tag return codes: doStartTag/doAfterBody 2 = EVAL_BODY_BUFFERED/EVAL_BODY_AGAIN, 0 = SKIP_BODY; doEndTag 5 = SKIP_PAGE
   public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
      this.getServletConfig().getServletContext();
      Tag currentTag = null;
      int actionStart = 0;
      int beanSetStart = 0;
      int pageStart = 0;
      int tableStart = 0;
      int spare = 0;
      ActionTag actionTag = null;
      DeclareBeanSetTag beanSetTag = null;
      TableTag tableTag = null;
      PageTag pageTag = null;
      ColumnTag columnTag = null;
      ColumnTag timeColumnTag = null;
      __servletsessionruntimetable page = this;
      PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, '\u2000', true);
      JspWriter out = pageContext.getOut();
      // Kept so the catch block can pop pushed body writers until it is back at the page's own
      // writer.
      JspWriter baseOut = out;
      // Makes sure a session exists before any output is written.
      request.getSession(true);

      try {
         out.print("\r\n\r\n\r\n");
         out.print("\r\n");
         out.print("\r\n");
         out.print("\r\n");
         out.print("\r\n");
         out.print("\r\n");
         out.print("\r\n");
         out.print("\r\n");
         out.print("\r\n");
         out.print("\r\n\r\n\r\n\r\n");
         if(actionTag == null) {
            actionTag = new ActionTag();
         }

         actionTag.setPageContext(pageContext);
         // The action tag is the root of the chain, so its null parent is where _releaseTags
         // stops.
         actionTag.setParent((Tag)null);
         currentTag = actionTag;
         actionTag.setId(StringUtils.valueOf("action"));
         actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
         actionStart = actionTag.doStartTag();
         // ActionTag is not a BodyTag, so a buffered-body request is rejected rather than
         // honoured.
         if(actionStart == 2) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
         }

         ListMBeansAction initialAction = (ListMBeansAction)pageContext.findAttribute("action");

         // The body runs only if doStartTag returned non-zero, and it repeats for as long as
         // doAfterBody returns 2.
         if(actionStart != 0) {
            do {
               // findAttribute searches the page, request, session and application scopes for the
               // id set above; the cast requires a ListMBeansAction there.
               ListMBeansAction action = (ListMBeansAction)pageContext.findAttribute("action");
               out.print("\r\n\r\n");
               // Rebuilt on each pass of the action body, so a repeat never carries sessions over
               // from an earlier pass.
               Collection servletSessions = new ArrayList();
               // The scope MBean must be a WebAppComponentMBean or the cast throws; the runtime
               // MBean class is looked up only once and then read from the cache.
               Iterator itr = MBeans.getMBeansScopedBy((WebAppComponentMBean)action.getScopeMBean(), webAppComponentRuntimeMBeanClass != null?webAppComponentRuntimeMBeanClass:(webAppComponentRuntimeMBeanClass = classForName("weblogic.management.runtime.WebAppComponentRuntimeMBean"))).iterator();

               while(itr.hasNext()) {
                  WebAppComponentRuntimeMBean war = (WebAppComponentRuntimeMBean)itr.next();
                  // For example, two runtimes holding 3 and 0 sessions yield a list of 3 entries;
                  // with no runtimes the list stays empty.
                  ServletSessionRuntimeMBean[] beans = war.getServletSessions();
                  // A null array from getServletSessions would throw inside Arrays.asList, and the
                  // catch below would then route the request to the error page.
                  servletSessions.addAll(Arrays.asList(beans));
               }

               // The constructor declares NoSuchMethodException, which the Throwable handler below
               // catches.
               __servletsessionruntimetable.SessionAccessTime timeAttr = new __servletsessionruntimetable.SessionAccessTime(this);
               out.print("\r\n\r\n ");
               if(beanSetTag == null) {
                  beanSetTag = new DeclareBeanSetTag();
               }

               beanSetTag.setPageContext(pageContext);
               // Parent links form the chain that _releaseTags climbs, so each nested tag points
               // at its enclosing tag.
               beanSetTag.setParent(actionTag);
               currentTag = beanSetTag;
               // The bean set receives the flattened session list built above.
               beanSetTag.setBeans(servletSessions);
               beanSetTag.setClass(StringUtils.valueOf("weblogic.management.runtime.ServletSessionRuntimeMBean"));
               beanSetStart = beanSetTag.doStartTag();
               if(beanSetStart == 2) {
                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
               }

               if(beanSetStart != 0) {
                  do {
                     out.print("\r\n  ");
                     if(pageTag == null) {
                        pageTag = new PageTag();
                     }

                     pageTag.setPageContext(pageContext);
                     pageTag.setParent(beanSetTag);
                     currentTag = pageTag;
                     pageStart = pageTag.doStartTag();
                     if(pageStart == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                     }

                     if(pageStart != 0) {
                        do {
                           out.print("\r\n    ");
                           if(tableTag == null) {
                              tableTag = new TableTag();
                           }

                           tableTag.setPageContext(pageContext);
                           tableTag.setParent(pageTag);
                           currentTag = tableTag;
                           tableTag.setName(StringUtils.valueOf("domain_ServletSessionRuntimeTable"));
                           // Sort key matching the attribute name that SessionAccessTime passes to
                           // BaseAttribute.
                           tableTag.setSort(StringUtils.valueOf("TimeLastAccessed"));
                           tableStart = tableTag.doStartTag();
                           if(tableStart == 2) {
                              throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                           }

                           if(tableStart != 0) {
                              do {
                                 out.print("\r\n      ");
                                 if(columnTag == null) {
                                    columnTag = new ColumnTag();
                                 }

                                 columnTag.setPageContext(pageContext);
                                 columnTag.setParent(tableTag);
                                 currentTag = columnTag;
                                 // The same columnTag instance is reused for three columns, so
                                 // page context, parent and attribute are set again before every
                                 // doStartTag.
                                 columnTag.setAttribute(StringUtils.valueOf("MainAttribute"));
                                 if(columnTag.doStartTag() == 2) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                 }

                                 // SKIP_PAGE: the chain is released from this column up to the
                                 // action tag, and the method returns without writing the rest of
                                 // the page.
                                 if(columnTag.doEndTag() == 5) {
                                    currentTag = null;
                                    _releaseTags(columnTag);
                                    return;
                                 }

                                 // After a normal end, the parent becomes the open tag again and
                                 // the column is released so it can be reused.
                                 currentTag = columnTag.getParent();
                                 columnTag.release();
                                 out.print(" \r\n      ");
                                 if(timeColumnTag == null) {
                                    timeColumnTag = new ColumnTag();
                                 }

                                 timeColumnTag.setPageContext(pageContext);
                                 timeColumnTag.setParent(tableTag);
                                 currentTag = timeColumnTag;
                                 // This column takes its value through an attribute object rather
                                 // than by attribute name, which lets a session's millisecond
                                 // timestamp be shown as a Date.
                                 timeColumnTag.setAttributeInstance(timeAttr);
                                 if(timeColumnTag.doStartTag() == 2) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                 }

                                 if(timeColumnTag.doEndTag() == 5) {
                                    currentTag = null;
                                    _releaseTags(timeColumnTag);
                                    return;
                                 }

                                 currentTag = timeColumnTag.getParent();
                                 timeColumnTag.release();
                                 out.print("\r\n      ");
                                 if(columnTag == null) {
                                    columnTag = new ColumnTag();
                                 }

                                 columnTag.setPageContext(pageContext);
                                 columnTag.setParent(tableTag);
                                 currentTag = columnTag;
                                 // The attribute name is passed exactly as written.
                                 columnTag.setAttribute(StringUtils.valueOf("Server$Parent"));
                                 if(columnTag.doStartTag() == 2) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                 }

                                 if(columnTag.doEndTag() == 5) {
                                    currentTag = null;
                                    _releaseTags(columnTag);
                                    return;
                                 }

                                 currentTag = columnTag.getParent();
                                 columnTag.release();
                                 out.print("\r\n      ");
                                 if(columnTag == null) {
                                    columnTag = new ColumnTag();
                                 }

                                 columnTag.setPageContext(pageContext);
                                 columnTag.setParent(tableTag);
                                 currentTag = columnTag;
                                 columnTag.setAttribute(StringUtils.valueOf("Name"));
                                 if(columnTag.doStartTag() == 2) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                 }

                                 if(columnTag.doEndTag() == 5) {
                                    currentTag = null;
                                    _releaseTags(columnTag);
                                    return;
                                 }

                                 currentTag = columnTag.getParent();
                                 columnTag.release();
                                 out.print("\r\n\r\n\r\n    ");
                              } while(tableTag.doAfterBody() == 2);
                           }

                           // The table's end check works like the column checks: a SKIP_PAGE
                           // result releases the table and everything above it.
                           if(tableTag.doEndTag() == 5) {
                              currentTag = null;
                              _releaseTags(tableTag);
                              return;
                           }

                           currentTag = tableTag.getParent();
                           tableTag.release();
                           out.print("\r\n  ");
                        } while(pageTag.doAfterBody() == 2);
                     }

                     // The page tag closes only after its table body loop has finished.
                     if(pageTag.doEndTag() == 5) {
                        currentTag = null;
                        _releaseTags(pageTag);
                        return;
                     }

                     currentTag = pageTag.getParent();
                     pageTag.release();
                     out.print("\r\n ");
                  } while(beanSetTag.doAfterBody() == 2);
               }

               // The bean-set tag closes once every pass of its body is done.
               if(beanSetTag.doEndTag() == 5) {
                  currentTag = null;
                  _releaseTags(beanSetTag);
                  return;
               }

               currentTag = beanSetTag.getParent();
               beanSetTag.release();
               out.print("\r\n");
            } while(actionTag.doAfterBody() == 2);
         }

         // The last end check, for the root tag; after it the page writes only trailing text.
         if(actionTag.doEndTag() == 5) {
            currentTag = null;
            _releaseTags(actionTag);
            return;
         }

         currentTag = actionTag.getParent();
         actionTag.release();
         ListMBeansAction finalAction = (ListMBeansAction)pageContext.findAttribute("action");
         out.print("\r\n\r\n");
         out.print("\r\n\r\n\r\n");
      } catch (Throwable e) {
         // Any Throwable lands here. Body writers are popped until out is the base writer or null,
         // then the open tag chain is released and the exception goes to the page context.
         while(true) {
            if(out == null || out == baseOut) {
               _releaseTags(currentTag);
               ((PageContextImpl)pageContext).handlePageException(e);
               return;
            }

            out = pageContext.popBody();
         }
      }
   }

   /**
    * Climbs parent links from the given tag to the root and releases each tag; for example,
    * starting at a column releases the column, table, page, bean-set and action tags, five in all.
    * A null tag does nothing.
    */
   private static void _releaseTags(Tag tag) {
      Tag current = null;

      while(tag != null) {
         current = tag;
         tag = tag.getParent();

         // An exception from one release is swallowed so the tags above it are still released.
         try {
            current.release();
         } catch (Exception e) {
            ;
         }
      }

   }

   /**
    * Same check as _isStale, but the caller supplies the checker instead of the servlet context.
    */
   public static boolean _staticIsStale(StaleChecker checker) {
      if(checker.isResourceStale("/domain/ServletSessionRuntimeTable.jsp", 1077838321718L, "7.0.5.0", "America/Los_Angeles")) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
    * so the lazy cache lookups in expressions need no try block.
    */
   static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   // Table column showing a session's last access time as a Date.
   public static class SessionAccessTime extends BaseAttribute {
      private final __servletsessionruntimetable outer;

      /**
       * Registers the attribute TimeLastAccessed of ServletSessionRuntimeMBean with BaseAttribute,
       * declaring its value type as Date; the two Class objects are resolved lazily through the
       * shared caches.
       */
      public SessionAccessTime(__servletsessionruntimetable outer) throws NoSuchMethodException {
         super((servletSessionRuntimeMBeanClass != null?servletSessionRuntimeMBeanClass:(servletSessionRuntimeMBeanClass = __servletsessionruntimetable.classForName("weblogic.management.runtime.ServletSessionRuntimeMBean"))).getName(), "TimeLastAccessed", dateClass != null?dateClass:(dateClass = __servletsessionruntimetable.classForName("java.util.Date")));
         this.outer = outer;
      }

      /**
       * Wraps the session's millisecond value in a Date, so 0 gives the epoch instant; a null bean
       * gives null, and any bean that is not a ServletSessionRuntimeMBean throws
       * ClassCastException.
       */
      public Object doGet(Object bean) throws Exception {
         return bean != null?new Date(((ServletSessionRuntimeMBean)bean).getTimeLastAccessed()):null;
      }

      /**
       * The label id is a fixed string and is the same for every instance.
       */
      public String getLabelId() {
         return "ServletSessionRuntime.label.TimeLastAccessed";
      }
   }
}
