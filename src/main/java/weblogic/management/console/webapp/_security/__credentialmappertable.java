/*
 * Renders an admin console page that lists credential mapper MBeans, plus two checks of whether
 * the page's source resource is stale. The render method opens a fixed nest of custom tags. A
 * ListMBeansAction tag wraps a bean-set declaration and a page tag. Inside the page tag come
 * header links, with one create link per provider type name or a "no providers" text, and then a
 * table sorted by Name with Name, Description, Version and tools columns. Each tag goes through
 * setPageContext, setParent, doStartTag, an optional body loop, doEndTag and release, in that
 * order. The local `parent` always points at the innermost open tag, so a failure can release the
 * whole open chain.
 */
package weblogic.management.console.webapp._security;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.CreateMBeanAction;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.MBeanToolsCellPrinter;
import weblogic.management.console.tags.table.TableTag;
import weblogic.management.console.utils.Security;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Implements StaleIndicator so the container can ask whether the page should be reloaded; both
 * staleness methods check the same resource path and stamp, so they must be changed together.
 */
public final class __credentialmappertable extends JspBase implements StaleIndicator {
   public boolean _isStale() {
      // The servlet context is cast to StaleChecker, so this throws ClassCastException in a
      // container whose context does not implement that interface.
      StaleChecker stale = (StaleChecker)this.getServletConfig().getServletContext();
      Object loader = null;
      long lastModified = 0L;
      return stale.isResourceStale("/security/CredentialMapperTable.jsp", 1077838325984L, "7.0.5.0", "America/Los_Angeles") ? true : false;
   }

   /**
    * Writes the page body to the JspWriter. Rendering stops early, with every open tag released,
    * as soon as any doEndTag returns 5 (Tag.SKIP_PAGE). Any Throwable is routed to the error page
    * after the writer stack and tag chain are unwound.
    */
   public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
      this.getServletConfig().getServletContext();
      Tag parent = null;
      int __eval = 0;
      int _bufferedOutCount = 0;
      int _parentBufferingStatus = 0;
      int _eval = 0;
      int _parentReleaseStatus = 0;
      ActionTag action = null;
      CreateLinkTag linkTag = null;
      DeclareBeanSetTag beanSetTag = null;
      HeaderLinksTag headerLinksTag = null;
      TextTag textTag = null;
      TableTag tableTag = null;
      PageTag pageTag = null;
      ColumnTag columnTag = null;
      ColumnTag toolColumnTag = null;
      __credentialmappertable page = this;
      // Gets a page context with "/common/error.jsp" as error page, a session, an 8192-byte buffer
      // and auto-flush on; the error page is where handlePageException sends failures.
      PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
      JspWriter out = pageContext.getOut();
      // Kept so the catch block can pop nested body writers back down to the page's own writer.
      JspWriter orig_out = out;
      // Forces a session to exist before any tag runs, matching the session requested for the page
      // context.
      request.getSession(true);

      try {
         out.print("\r\n\r\n\r\n");
         out.print("\r\n");
         out.print("\r\n");
         out.print("\r\n\r\n");
         Object bean = null;

         // Tag instances are created on first use and reused afterwards. This matters most for
         // tags inside the do-while loops, where later passes keep the same object.
         if (action == null) {
            action = new ActionTag();
         }

         action.setPageContext(pageContext);
         action.setParent((Tag)null);
         parent = action;
         // The id "action" is the page attribute name that findAttribute reads back below to
         // obtain the ListMBeansAction.
         action.setId(StringUtils.valueOf("action"));
         action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
         __eval = action.doStartTag();
         // A doStartTag result of 2 means EVAL_BODY_BUFFERED, which is only legal for BodyTag
         // implementations. These tags are driven as plain tags whose body is written straight to
         // `out`, so that result is rejected.
         if (__eval == 2) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
         }

         // The action object is looked up after doStartTag, since the tag has to run before the
         // attribute can be found.
         ListMBeansAction listAction = (ListMBeansAction)pageContext.findAttribute("action");
         // 0 is SKIP_BODY: the body is skipped and control goes straight to doEndTag. Otherwise
         // the body runs once and repeats while doAfterBody returns 2 (EVAL_BODY_AGAIN).
         if (__eval != 0) {
            do {
               // Read again on every pass of the body loop, so each pass, and the create links
               // below, use the current attribute value.
               listAction = (ListMBeansAction)pageContext.findAttribute("action");
               out.print("\r\n    ");
               if (beanSetTag == null) {
                  beanSetTag = new DeclareBeanSetTag();
               }

               beanSetTag.setPageContext(pageContext);
               // Each nested tag gets the enclosing tag as parent, and `parent` is moved to it.
               // _releaseTags later walks these getParent links upward.
               beanSetTag.setParent(action);
               parent = beanSetTag;
               beanSetTag.setClass(StringUtils.valueOf("weblogic.management.security.credentials.CredentialMapper"));
               __eval = beanSetTag.doStartTag();
               if (__eval == 2) {
                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
               }

               if (__eval != 0) {
                  do {
                     out.print("\r\n        ");
                     if (pageTag == null) {
                        pageTag = new PageTag();
                     }

                     pageTag.setPageContext(pageContext);
                     pageTag.setParent(beanSetTag);
                     parent = pageTag;
                     __eval = pageTag.doStartTag();
                     if (__eval == 2) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                     }

                     if (__eval != 0) {
                        do {
                           out.print("\r\n            ");
                           if (headerLinksTag == null) {
                              headerLinksTag = new HeaderLinksTag();
                           }

                           headerLinksTag.setPageContext(pageContext);
                           headerLinksTag.setParent(pageTag);
                           parent = headerLinksTag;
                           __eval = headerLinksTag.doStartTag();
                           if (__eval == 2) {
                              throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                           }

                           if (__eval != 0) {
                              do {
                                 out.print("\r\n");
                                 // The provider type names drive the header. With n names, n
                                 // create links are written; with none, a single localized text is
                                 // written instead.
                                 String[] classnames = Security.getProviderTypeNames("weblogic.management.security.credentials.CredentialMapper");
                                 // An empty array takes the else branch and prints the
                                 // CredentialMapper.noproviders text.
                                 if (classnames.length > 0) {
                                    for(int i = 0; i < classnames.length; ++i) {
                                       out.print("\r\n                    ");
                                       if (linkTag == null) {
                                          linkTag = new CreateLinkTag();
                                       }

                                       // One CreateLinkTag instance serves every provider name. It
                                       // is reconfigured and released on each pass of the for
                                       // loop.
                                       linkTag.setPageContext(pageContext);
                                       linkTag.setParent(headerLinksTag);
                                       parent = linkTag;
                                       linkTag.setClass(classnames[i]);
                                       // Each link carries its own CreateMBeanAction, built from
                                       // the list action's scope MBean and the current type name.
                                       // With names A and B, two actions are built: (scope, A) and
                                       // (scope, B).
                                       linkTag.setAction(new CreateMBeanAction(listAction.getScopeMBean(), classnames[i]));
                                       __eval = linkTag.doStartTag();
                                       if (__eval == 2) {
                                          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                       }

                                       // 5 is SKIP_PAGE: the rest of the page must not render, so
                                       // the chain from this tag upward is released and the method
                                       // returns without error.
                                       if (linkTag.doEndTag() == 5) {
                                          parent = null;
                                          _releaseTags(linkTag);
                                          return;
                                       }

                                       // `parent` is moved back up before release, so a later
                                       // exception releases only tags that are still open.
                                       parent = linkTag.getParent();
                                       linkTag.release();
                                       out.print("\r\n");
                                    }
                                 } else {
                                    out.print("\r\n                ");
                                    if (textTag == null) {
                                       textTag = new TextTag();
                                    }

                                    textTag.setPageContext(pageContext);
                                    textTag.setParent(headerLinksTag);
                                    parent = textTag;
                                    // Only the text id is set; the tag resolves the displayed
                                    // message from it.
                                    textTag.setTextId(StringUtils.valueOf("CredentialMapper.noproviders"));
                                    __eval = textTag.doStartTag();
                                    if (__eval == 2) {
                                       throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }

                                    if (textTag.doEndTag() == 5) {
                                       parent = null;
                                       _releaseTags(textTag);
                                       return;
                                    }

                                    parent = textTag.getParent();
                                    textTag.release();
                                    out.print("\r\n");
                                 }

                                 out.print("\r\n            ");
                                 // The header links body repeats while doAfterBody returns 2, so
                                 // the provider names are fetched again on each pass.
                                 __eval = headerLinksTag.doAfterBody();
                              } while(__eval == 2);
                           }

                           if (headerLinksTag.doEndTag() == 5) {
                              parent = null;
                              _releaseTags(headerLinksTag);
                              return;
                           }

                           parent = headerLinksTag.getParent();
                           headerLinksTag.release();
                           out.print("\r\n            ");
                           if (tableTag == null) {
                              tableTag = new TableTag();
                           }

                           tableTag.setPageContext(pageContext);
                           // The table is a sibling of the header links under the page tag, not
                           // nested inside them, so its parent is pageTag.
                           tableTag.setParent(pageTag);
                           parent = tableTag;
                           tableTag.setClass(StringUtils.valueOf("weblogic.management.security.credentials.CredentialMapper"));
                           // Rows are sorted by the Name attribute of each CredentialMapper bean.
                           tableTag.setSort(StringUtils.valueOf("Name"));
                           __eval = tableTag.doStartTag();
                           if (__eval == 2) {
                              throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                           }

                           if (__eval != 0) {
                              do {
                                 out.print("\r\n                ");
                                 // One ColumnTag instance is used in turn for the Name,
                                 // Description and Version columns. It is created only on the
                                 // first table pass and reconfigured after each release.
                                 if (columnTag == null) {
                                    columnTag = new ColumnTag();
                                 }

                                 columnTag.setPageContext(pageContext);
                                 columnTag.setParent(tableTag);
                                 parent = columnTag;
                                 columnTag.setAttribute(StringUtils.valueOf("Name"));
                                 __eval = columnTag.doStartTag();
                                 if (__eval == 2) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                 }

                                 if (columnTag.doEndTag() == 5) {
                                    parent = null;
                                    _releaseTags(columnTag);
                                    return;
                                 }

                                 parent = columnTag.getParent();
                                 columnTag.release();
                                 out.print("\r\n                ");
                                 // columnTag is still non-null after the release above, so the
                                 // same instance is set up again, now for the Description
                                 // attribute.
                                 if (columnTag == null) {
                                    columnTag = new ColumnTag();
                                 }

                                 columnTag.setPageContext(pageContext);
                                 columnTag.setParent(tableTag);
                                 parent = columnTag;
                                 columnTag.setAttribute(StringUtils.valueOf("Description"));
                                 __eval = columnTag.doStartTag();
                                 if (__eval == 2) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                 }

                                 if (columnTag.doEndTag() == 5) {
                                    parent = null;
                                    _releaseTags(columnTag);
                                    return;
                                 }

                                 parent = columnTag.getParent();
                                 columnTag.release();
                                 out.print("\r\n                ");
                                 // Third use of the shared column instance, now for the Version
                                 // attribute.
                                 if (columnTag == null) {
                                    columnTag = new ColumnTag();
                                 }

                                 columnTag.setPageContext(pageContext);
                                 columnTag.setParent(tableTag);
                                 parent = columnTag;
                                 columnTag.setAttribute(StringUtils.valueOf("Version"));
                                 __eval = columnTag.doStartTag();
                                 if (__eval == 2) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                 }

                                 if (columnTag.doEndTag() == 5) {
                                    parent = null;
                                    _releaseTags(columnTag);
                                    return;
                                 }

                                 parent = columnTag.getParent();
                                 columnTag.release();
                                 out.print("\r\n                ");
                                 // The tools column has its own instance because it is set up with
                                 // a cell printer instead of an attribute name.
                                 if (toolColumnTag == null) {
                                    toolColumnTag = new ColumnTag();
                                 }

                                 toolColumnTag.setPageContext(pageContext);
                                 toolColumnTag.setParent(tableTag);
                                 parent = toolColumnTag;
                                 // The two boolean flags are passed unchanged to
                                 // MBeanToolsCellPrinter; its code decides how the tools cell is
                                 // drawn.
                                 toolColumnTag.setCellPrinter(new MBeanToolsCellPrinter(false, true));
                                 __eval = toolColumnTag.doStartTag();
                                 if (__eval == 2) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                 }

                                 if (toolColumnTag.doEndTag() == 5) {
                                    parent = null;
                                    _releaseTags(toolColumnTag);
                                    return;
                                 }

                                 parent = toolColumnTag.getParent();
                                 toolColumnTag.release();
                                 out.print("\r\n            ");
                                 // Any doAfterBody result of 2 repeats all four column
                                 // declarations inside the table body.
                                 __eval = tableTag.doAfterBody();
                              } while(__eval == 2);
                           }

                           // The table's end tag is checked for SKIP_PAGE in the same way as every
                           // other tag.
                           if (tableTag.doEndTag() == 5) {
                              parent = null;
                              _releaseTags(tableTag);
                              return;
                           }

                           parent = tableTag.getParent();
                           tableTag.release();
                           out.print("\r\n        ");
                           // A repeat of the page body re-renders both the header links and the
                           // table.
                           __eval = pageTag.doAfterBody();
                        } while(__eval == 2);
                     }

                     if (pageTag.doEndTag() == 5) {
                        parent = null;
                        _releaseTags(pageTag);
                        return;
                     }

                     parent = pageTag.getParent();
                     pageTag.release();
                     out.print("\r\n    ");
                     // The bean-set body, holding the whole page tag, repeats while doAfterBody
                     // returns 2.
                     __eval = beanSetTag.doAfterBody();
                  } while(__eval == 2);
               }

               if (beanSetTag.doEndTag() == 5) {
                  parent = null;
                  _releaseTags(beanSetTag);
                  return;
               }

               parent = beanSetTag.getParent();
               beanSetTag.release();
               out.print("\r\n");
               // The outermost loop. A repeat re-reads listAction and re-runs the bean set, page,
               // header and table.
               __eval = action.doAfterBody();
            } while(__eval == 2);
         }

         // The action tag is the outermost tag, so its SKIP_PAGE result releases only itself; its
         // parent was set to null.
         if (action.doEndTag() == 5) {
            parent = null;
            _releaseTags(action);
            return;
         }

         parent = action.getParent();
         action.release();
         // Read once more after the action tag has finished, in the same way as the reads before
         // and during its body.
         listAction = (ListMBeansAction)pageContext.findAttribute("action");
         out.print("\r\n");
      } catch (Throwable e) {
         // Nested body writers pushed by tags may still be on the stack. Popping them back to
         // orig_out makes the error handling work with the page writer.
         while(out != null && out != orig_out) {
            out = pageContext.popBody();
         }

         // Releases the innermost open tag and all its ancestors. If the failure came before any
         // tag was opened, `parent` is null and nothing is released.
         _releaseTags(parent);
         ((PageContextImpl)pageContext).handlePageException(e);
      }

   }

   /**
    * Walks from the given tag up through getParent, releasing each tag. A null tag does nothing.
    */
   private static void _releaseTags(Tag tag) {
      while(tag != null) {
         // The parent is read before release, since release may clear the tag's state, including
         // its parent link.
         Tag nextParent = tag.getParent();

         try {
            // A failing release is ignored so that the remaining ancestors are still released.
            tag.release();
         } catch (Exception ignored) {
         }

         tag = nextParent;
      }

   }

   /**
    * Static form of _isStale that takes the StaleChecker from the caller, so staleness can be
    * checked without an instance of the page. It passes the same resource path, stamp and other
    * arguments as the instance method.
    */
   public static boolean _staticIsStale(StaleChecker stale) {
      Object loader = null;
      long lastModified = 0L;
      return stale.isResourceStale("/security/CredentialMapperTable.jsp", 1077838325984L, "7.0.5.0", "America/Los_Angeles") ? true : false;
   }
}
