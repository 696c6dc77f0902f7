/*
 * Renders the console page that lists authentication providers, as a servlet that streams fixed
 * whitespace and drives a nested chain of custom tags: an action holder, a bean-set declaration, a
 * page frame, header links with one create link per provider type, and a name-sorted table with a
 * name column and a tools column. Each tag is given the page context and its parent, then runs
 * doStartTag, loops its body while doAfterBody returns EVAL_BODY_AGAIN, and finishes with
 * doEndTag. The local pageTag_parent tracks the innermost open tag, so the catch block can release
 * the whole open chain before handing the exception to the error page. The two staleness methods
 * report whether the JSP resource has changed since this class was built.
 */
package weblogic.management.console.webapp._security;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.CreateMBeanAction;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.table.MBeanToolsCellPrinter;
import weblogic.management.console.utils.Security;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Runs as the page's servlet through JspBase, and lets the container ask whether it must be
 * rebuilt through StaleIndicator.
 */
public final class __authenticatortable extends JspBase implements StaleIndicator {

   /**
    * Casts the servlet context to StaleChecker, so a context of another type ends in a
    * ClassCastException; the if/else returns the checker's answer for the recorded resource path
    * and stamp unchanged.
    */
   public boolean _isStale() {
      StaleChecker checker = (StaleChecker)this.getServletConfig().getServletContext();
      Object strong = null;
      long weak = 0L;
      if (checker.isResourceStale("/security/AuthenticatorTable.jsp", 1077838325937L, "7.0.5.0", "America/Los_Angeles")) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Handles one request by walking the tag tree depth-first. Any Throwable, including the
    * JspTagException guards below, is caught at the bottom and passed to the error page.
    */
   public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
      javax.servlet.ServletContext application;
      application = this.getServletConfig().getServletContext();

      javax.servlet.jsp.PageContext pageContext = null;
      javax.servlet.jsp.JspWriter out = null;
      Object page = (Object)this;
      javax.servlet.jsp.JspWriter _originalOut = null;
      javax.servlet.jsp.tagext.Tag pageTag_parent = null;
      int pageTag_counter = 0;
      int pageTag_counter2 = 0;
      int pageTag_counter3 = 0;
      int pageTag_counter4 = 0;
      int pageTag_counter5 = 0;
      weblogic.management.console.tags.deprecated.ActionTag actionTag1 = null;
      weblogic.management.console.tags.deprecated.CreateLinkTag createLinkTag1 = null;
      weblogic.management.console.tags.deprecated.DeclareBeanSetTag declareBeanSetTag1 = null;
      weblogic.management.console.tags.HeaderLinksTag headerLinksTag1 = null;
      weblogic.management.console.tags.TextTag textTag1 = null;
      weblogic.management.console.tags.table.TableTag tableTag1 = null;
      weblogic.management.console.tags.deprecated.PageTag pageTag1 = null;
      weblogic.management.console.tags.table.ColumnTag columnTag1 = null;
      weblogic.management.console.tags.table.ColumnTag columnTag2 = null;
      JspFactory jspxFactory = JspFactory.getDefaultFactory();
      // Per the JspFactory signature, the arguments are the error page URL "/common/error.jsp", a
      // required session, an 8192-byte output buffer and autoflush on.
      pageContext = jspxFactory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
      out = pageContext.getOut();
      // Keeps the first writer so the catch block can pop any pushed body writers back down to it.
      _originalOut = out;
      // Passing true creates a session when the request has none.
      javax.servlet.http.HttpSession session = request.getSession(true);

      try {
         out.print("\r\n\r\n\r\n");
         out.print("\r\n");
         out.print("\r\n");
         out.print("\r\n\r\n");

         ListMBeansAction action = null;

         // Handlers start as null locals, so each is created on first use in this request; when a
         // body repeats, the same instance is reused and set up again with setPageContext and
         // setParent.
         if (actionTag1 == null) {
            actionTag1 = new weblogic.management.console.tags.deprecated.ActionTag();
         }
         actionTag1.setPageContext(pageContext);
         actionTag1.setParent(null);
         // Marks this tag as the innermost open one before doStartTag, so a failure inside it
         // releases it through _releaseTags.
         pageTag_parent = actionTag1;
         // The findAttribute lookups below use the same name "action", so the id given here and
         // those lookups must stay in step.
         actionTag1.setId(weblogic.utils.StringUtils.valueOf("action"));
         actionTag1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
         int actionTag = actionTag1.doStartTag();
         // These handlers are driven as plain Tags with no body buffering, so a buffered-body
         // result cannot be honoured and is turned into an exception.
         if (actionTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
         }

         // findAttribute searches the page, request, session and application scopes in turn and
         // yields null if no scope holds "action".
         action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");

         // The body runs only when doStartTag does not return SKIP_BODY, and the do-while repeats
         // it while doAfterBody returns EVAL_BODY_AGAIN; the same pattern is used at every level
         // below.
         if (actionTag != Tag.SKIP_BODY) {
            do {
               ListMBeansAction loopAction = null;
               // Read again on each pass so the body uses whatever the tag exposes at that moment;
               // if the attribute is absent, loopAction is null and the getScopeMBean call below
               // throws into the catch block.
               loopAction = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");

               out.print("\r\n    ");

               if (declareBeanSetTag1 == null) {
                  declareBeanSetTag1 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
               }
               declareBeanSetTag1.setPageContext(pageContext);
               // Parent links form the chain action, bean set, page, header links, then create
               // link or text; _releaseTags climbs this chain, so each setParent must name the
               // enclosing tag.
               declareBeanSetTag1.setParent((javax.servlet.jsp.tagext.Tag)actionTag1);
               pageTag_parent = declareBeanSetTag1;
               // The bean set is declared for the authentication provider interface, the same
               // class name later passed to Security.getProviderTypeNames.
               declareBeanSetTag1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.security.authentication.AuthenticationProvider"));
               int declareBeanSetTag = declareBeanSetTag1.doStartTag();
               if (declareBeanSetTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
               }

               if (declareBeanSetTag != Tag.SKIP_BODY) {
                  do {
                     out.print("\r\n        ");
                     if (pageTag1 == null) {
                        pageTag1 = new weblogic.management.console.tags.deprecated.PageTag();
                     }
                     pageTag1.setPageContext(pageContext);
                     // The page tag sits under the bean-set tag and is the parent of both the
                     // header links and the table.
                     pageTag1.setParent((javax.servlet.jsp.tagext.Tag)declareBeanSetTag1);
                     pageTag_parent = pageTag1;
                     int pageTag = pageTag1.doStartTag();
                     if (pageTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                     }

                     if (pageTag != Tag.SKIP_BODY) {
                        do {
                           out.print("\r\n            ");
                           if (headerLinksTag1 == null) {
                              headerLinksTag1 = new weblogic.management.console.tags.HeaderLinksTag();
                           }
                           headerLinksTag1.setPageContext(pageContext);
                           headerLinksTag1.setParent((javax.servlet.jsp.tagext.Tag)pageTag1);
                           pageTag_parent = headerLinksTag1;
                           int headerLinksTag = headerLinksTag1.doStartTag();
                           if (headerLinksTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                              throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                           }

                           if (headerLinksTag != Tag.SKIP_BODY) {
                              do {
                                 out.print("\r\n");

                                 // Asks for the provider type names available under the action's
                                 // scope MBean. For example, two names yield two create links,
                                 // each with its own CreateMBeanAction, while an empty array shows
                                 // the "Authenticator.noproviders" text instead.
                                 String[] typeNames = Security.getProviderTypeNames("weblogic.management.security.authentication.AuthenticationProvider", loopAction.getScopeMBean());
                                 if (typeNames.length > 0) {
                                    for (int i = 0; i < typeNames.length; i++) {
                                       out.print("\r\n                    ");
                                       if (createLinkTag1 == null) {
                                          createLinkTag1 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                                       }
                                       createLinkTag1.setPageContext(pageContext);
                                       createLinkTag1.setParent((javax.servlet.jsp.tagext.Tag)headerLinksTag1);
                                       pageTag_parent = createLinkTag1;
                                       // The single createLinkTag1 instance serves every loop
                                       // pass, so its class and action are set anew for each type
                                       // name before doStartTag.
                                       createLinkTag1.setClass(typeNames[i]);
                                       createLinkTag1.setAction(new CreateMBeanAction(loopAction.getScopeMBean(), typeNames[i]));
                                       int createLinkTag = createLinkTag1.doStartTag();
                                       if (createLinkTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                       }
                                       // SKIP_PAGE ends the page: this tag and every ancestor up
                                       // the parent chain are released and the rest of the output
                                       // is skipped.
                                       if (createLinkTag1.doEndTag() == Tag.SKIP_PAGE) {
                                          pageTag_parent = null;
                                          _releaseTags(createLinkTag1);
                                          return;
                                       }
                                       // Restores the tracker to the enclosing tag once this child
                                       // has closed, keeping the innermost-open rule true for the
                                       // catch block.
                                       pageTag_parent = createLinkTag1.getParent();
                                       createLinkTag1.release();
                                       out.print("\r\n");
                                    }

                                 } else {
                                    out.print("\r\n                ");
                                    if (textTag1 == null) {
                                       textTag1 = new weblogic.management.console.tags.TextTag();
                                    }
                                    textTag1.setPageContext(pageContext);
                                    textTag1.setParent((javax.servlet.jsp.tagext.Tag)headerLinksTag1);
                                    pageTag_parent = textTag1;
                                    // The text tag is given only a message id, so the wording is
                                    // resolved by the tag, not here.
                                    textTag1.setTextId(weblogic.utils.StringUtils.valueOf("Authenticator.noproviders"));
                                    int textTag = textTag1.doStartTag();
                                    if (textTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                       throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    // Same early-exit rule as for the create link: release this
                                    // tag and its ancestors, then stop.
                                    if (textTag1.doEndTag() == Tag.SKIP_PAGE) {
                                       pageTag_parent = null;
                                       _releaseTags(textTag1);
                                       return;
                                    }
                                    pageTag_parent = textTag1.getParent();
                                    textTag1.release();
                                    out.print("\r\n");
                                 }


                                 out.print("\r\n            ");

                              } while (headerLinksTag1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                           }
                           // Header links close only after their body loop finishes, and any
                           // SKIP_PAGE returned here skips the table entirely.
                           if (headerLinksTag1.doEndTag() == Tag.SKIP_PAGE) {
                              pageTag_parent = null;
                              _releaseTags(headerLinksTag1);
                              return;
                           }
                           pageTag_parent = headerLinksTag1.getParent();
                           headerLinksTag1.release();


                           out.print("\r\n\r\n            ");
                           if (tableTag1 == null) {
                              tableTag1 = new weblogic.management.console.tags.table.TableTag();
                           }
                           tableTag1.setPageContext(pageContext);
                           // The table's parent is the page tag, not the header links, which makes
                           // it a sibling that renders after them.
                           tableTag1.setParent((javax.servlet.jsp.tagext.Tag)pageTag1);
                           pageTag_parent = tableTag1;
                           // Rows are drawn for the authenticator type and sorted on the attribute
                           // named "Name", the same attribute the first column shows.
                           tableTag1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.security.authentication.Authenticator"));
                           tableTag1.setSort(weblogic.utils.StringUtils.valueOf("Name"));
                           int tableTag = tableTag1.doStartTag();
                           if (tableTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                              throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                           }

                           if (tableTag != Tag.SKIP_BODY) {
                              do {
                                 out.print("\r\n                ");
                                 if (columnTag1 == null) {
                                    columnTag1 = new weblogic.management.console.tags.table.ColumnTag();
                                 }
                                 columnTag1.setPageContext(pageContext);
                                 columnTag1.setParent((javax.servlet.jsp.tagext.Tag)tableTag1);
                                 pageTag_parent = columnTag1;
                                 // The first column prints the Name attribute of each row.
                                 columnTag1.setAttribute(weblogic.utils.StringUtils.valueOf("Name"));
                                 int columnTag = columnTag1.doStartTag();
                                 if (columnTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                 }
                                 // A SKIP_PAGE from a column releases the column, the table and
                                 // every outer tag before returning.
                                 if (columnTag1.doEndTag() == Tag.SKIP_PAGE) {
                                    pageTag_parent = null;
                                    _releaseTags(columnTag1);
                                    return;
                                 }
                                 pageTag_parent = columnTag1.getParent();
                                 columnTag1.release();

                                 out.print("\r\n                ");
                                 if (columnTag2 == null) {
                                    columnTag2 = new weblogic.management.console.tags.table.ColumnTag();
                                 }
                                 columnTag2.setPageContext(pageContext);
                                 columnTag2.setParent((javax.servlet.jsp.tagext.Tag)tableTag1);
                                 pageTag_parent = columnTag2;
                                 // The second column gets a cell printer instead of an attribute
                                 // name; a new printer is built on each pass through the table
                                 // body.
                                 columnTag2.setCellPrinter(new MBeanToolsCellPrinter(false, true));
                                 int columnTag_2 = columnTag2.doStartTag();
                                 if (columnTag_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                 }
                                 // Same SKIP_PAGE handling as the first column, for the tools
                                 // column.
                                 if (columnTag2.doEndTag() == Tag.SKIP_PAGE) {
                                    pageTag_parent = null;
                                    _releaseTags(columnTag2);
                                    return;
                                 }
                                 pageTag_parent = columnTag2.getParent();
                                 columnTag2.release();

                                 out.print("\r\n            ");

                              } while (tableTag1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                           }
                           // The table's end tag runs after its body loop; as for every tag here,
                           // SKIP_PAGE releases the chain and returns.
                           if (tableTag1.doEndTag() == Tag.SKIP_PAGE) {
                              pageTag_parent = null;
                              _releaseTags(tableTag1);
                              return;
                           }
                           pageTag_parent = tableTag1.getParent();
                           tableTag1.release();

                           out.print("\r\n        ");

                        } while (pageTag1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                     }
                     // The page tag closes after both the header links and the table have
                     // rendered.
                     if (pageTag1.doEndTag() == Tag.SKIP_PAGE) {
                        pageTag_parent = null;
                        _releaseTags(pageTag1);
                        return;
                     }
                     pageTag_parent = pageTag1.getParent();
                     pageTag1.release();

                     out.print("\r\n    ");

                  } while (declareBeanSetTag1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
               }
               // The bean-set tag closes once the page tag is done, leaving only the action tag
               // open.
               if (declareBeanSetTag1.doEndTag() == Tag.SKIP_PAGE) {
                  pageTag_parent = null;
                  _releaseTags(declareBeanSetTag1);
                  return;
               }
               pageTag_parent = declareBeanSetTag1.getParent();
               declareBeanSetTag1.release();
               out.print("\r\n");

            } while (actionTag1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
         }
         // The outermost tag has no parent, so _releaseTags releases only this tag.
         if (actionTag1.doEndTag() == Tag.SKIP_PAGE) {
            pageTag_parent = null;
            _releaseTags(actionTag1);
            return;
         }
         pageTag_parent = actionTag1.getParent();
         actionTag1.release();
         // Read again once the action tag has closed, so it reflects whatever that tag's end step
         // left in scope.
         action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");

         out.print("\r\n");

      } catch (Throwable e) {
         // Pops body writers pushed during rendering until the current writer is the original one,
         // so the error output goes to the page's base writer.
         while (out != null && out != _originalOut) {
            out = pageContext.popBody();
         }
         // Releases the innermost tag open when the exception occurred along with all its
         // ancestors, then handlePageException reports the error through the error page set in
         // getPageContext.
         _releaseTags(pageTag_parent);
         ((PageContextImpl) pageContext).handlePageException(e);
      }
   }

   /**
    * Walks from the given tag up to the root. A null argument does nothing, and an exception from
    * one release is swallowed so the remaining ancestors still get released.
    */
   private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
      while (t != null) {
         javax.servlet.jsp.tagext.Tag t2 = t;
         // The parent is read before release, so the walk does not depend on what release does to
         // the tag's parent link.
         t = t.getParent();
         try {
            t2.release();
         } catch(Exception e) {}
      }
   }
   /**
    * Runs the same check as _isStale but takes the checker as an argument, so it can be called
    * without an instance of the page.
    */
   public static boolean _staticIsStale(StaleChecker checker) {
      Object strong = null;
      long weak = 0L;
      if (checker.isResourceStale("/security/AuthenticatorTable.jsp", 1077838325937L, "7.0.5.0", "America/Los_Angeles")) {
         return true;
      } else {
         return false;
      }
   }

}
