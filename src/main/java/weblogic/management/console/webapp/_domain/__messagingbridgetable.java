/*
 * Renders the messaging bridge configuration table. An action tag yields a ListMBeansAction, and a
 * bean-set tag receives its beans typed as MessagingBridgeMBean. Inside them a page tag holds a
 * create-link tag followed by a table with Name, SourceDestination and TargetDestination columns.
 * _jspService drives each handler through setPageContext, setParent, its attribute setters,
 * doStartTag, an optional body loop and doEndTag, finishing every inner tag before its parent's
 * doAfterBody is asked. currentTag records the innermost open tag, so an exception or a SKIP_PAGE
 * result releases that tag and every ancestor through _releaseTags. _isStale and _staticIsStale
 * report whether the underlying JSP resource has changed.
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

public final class __messagingbridgetable extends JspBase implements StaleIndicator {

   /**
    * Needs a servlet context that also implements StaleChecker, since the cast fails otherwise.
    * The result is true only when isResourceStale says the resource changed.
    */
   public boolean _isStale() {
      StaleChecker sci = (StaleChecker) getServletConfig().getServletContext();
      long[] lastModifieds = null;
      long now = 0L;
      // Uses the same path and arguments as _staticIsStale, so the per-instance and static checks
      // give the same answer.
      if(sci.isResourceStale("/domain/MessagingBridgeTable.jsp", 1077838321421L, "7.0.5.0", "America/Los_Angeles"))return true;
      return false;
   }

   /**
    * Produces the page. Output order follows the nesting: leading line breaks, then within each
    * page-body pass the create link and the table with its three columns, then trailing line
    * breaks. Each step out of a tag moves currentTag to that tag's parent and releases the
    * handler, so when the action tag ends currentTag is null again.
    */
   public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException {
      getServletConfig().getServletContext();
      javax.servlet.jsp.tagext.Tag currentTag = null;
      int _tag0 = 0;
      int _tag1 = 0;
      int _tag2 = 0;
      int _tag3 = 0;
      int _tag4 = 0;
      int _tag5 = 0;
      ActionTag _jspx_th_action_0 = null;
      CreateLinkTag _jspx_th_wls_createLink_1 = null;
      DeclareBeanSetTag _jspx_th_wls_declareBeanSet_2 = null;
      TableTag _jspx_th_wls_table_3 = null;
      PageTag _jspx_th_wls_page_4 = null;
      ColumnTag _jspx_th_wls_column_5 = null;
      __messagingbridgetable jsp = this;
      // The page context is obtained with /common/error.jsp as the error page, session use on, an
      // 8192-byte buffer and autoflush on. This is where handlePageException later sends any
      // Throwable.
      PageContext pageContext =
         JspFactory.getDefaultFactory().getPageContext( this, request,
             response, "/common/error.jsp", true, 8192, true );
      JspWriter out = pageContext.getOut();
      // Remembered so the catch block can unwind any pushed body writers back to this top-level
      // writer.
      JspWriter _jspx_out = out;
      // Ensures a session exists for the request, creating one if needed.
      request.getSession( true );

      try {
         out.print("\r\n\r\n\r\n");
         // The ListMBeansAction seen by the page. It is refreshed from the scopes by name, and
         // findAttribute returns null when none of page, request, session or application holds
         // "action".
         ListMBeansAction action = null;
         // begin [action] 
         if (_jspx_th_action_0 == null) {
            _jspx_th_action_0 = new ActionTag();
         }
         _jspx_th_action_0.setPageContext(pageContext);
         _jspx_th_action_0.setParent(null);
         // currentTag is set before any setter or doStartTag call. An exception thrown by them
         // then releases this handler too.
         currentTag = _jspx_th_action_0;
         // set attribute id=action 
         _jspx_th_action_0.setId(StringUtils.valueOf("action"));
         // set attribute class=weblogic.management.console.actions.mbean.ListMBeansAction 
         _jspx_th_action_0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
         // Only a plain Tag return is accepted. EVAL_BODY_BUFFERED raises JspTagException, which
         // flows to the catch block and the error page, while SKIP_BODY skips the body loop.
         _tag0 = _jspx_th_action_0.doStartTag();
         if (_tag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException( "Since tag class " +
               "weblogic.management.console.tags.deprecated.ActionTag does " +
               "not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
         }
         action = (ListMBeansAction) pageContext.findAttribute("action");
         if (_tag0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
         {
            do
            {
               // Re-read on every pass of the action body, so a value that the tag swaps between
               // passes reaches getBeans() below.
               action = (ListMBeansAction) pageContext.findAttribute("action");
               out.print("\r\n ");
               // begin [wls:declareBeanSet] 
               if (_jspx_th_wls_declareBeanSet_2 == null) {
                  _jspx_th_wls_declareBeanSet_2 = new DeclareBeanSetTag();
               }
               // setPageContext and setParent are called before the attributes are set, in the
               // same order used for every handler in this method.
               _jspx_th_wls_declareBeanSet_2.setPageContext(pageContext);
               _jspx_th_wls_declareBeanSet_2.setParent(_jspx_th_action_0);
               currentTag = _jspx_th_wls_declareBeanSet_2;
               // set attribute beans 
               _jspx_th_wls_declareBeanSet_2.setBeans(
                  action.getBeans());
               // set attribute class=weblogic.management.configuration.MessagingBridgeMBean 
               _jspx_th_wls_declareBeanSet_2.setClass(StringUtils.valueOf("weblogic.management.configuration.MessagingBridgeMBean"));
               // The bean set is typed as MessagingBridgeMBean and filled from action.getBeans().
               // If no "action" attribute was found, action is null, the call throws
               // NullPointerException, and the catch block releases this tag and the action tag.
               _tag1 = _jspx_th_wls_declareBeanSet_2.doStartTag();
               if (_tag1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                  throw new JspTagException( "Since tag class " +
                     "weblogic.management.console.tags.deprecated.DeclareBeanSetTag does " +
                     "not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
               }
               if (_tag1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
               {
                  // Repeats the page tag for as long as the bean-set handler's doAfterBody returns
                  // EVAL_BODY_AGAIN.
                  do
                  {
                     out.print("\r\n  ");
                     // begin [wls:page] 
                     if (_jspx_th_wls_page_4 == null) {
                        _jspx_th_wls_page_4 = new PageTag();
                     }
                     _jspx_th_wls_page_4.setPageContext(pageContext);
                     _jspx_th_wls_page_4.setParent(_jspx_th_wls_declareBeanSet_2);
                     currentTag = _jspx_th_wls_page_4;
                     _tag2 = _jspx_th_wls_page_4.doStartTag();
                     if (_tag2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException( "Since tag class " +
                           "weblogic.management.console.tags.deprecated.PageTag does " +
                           "not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                     }
                     if (_tag2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                     {
                        // Each page-body pass runs the create link and then the table. A repeat
                        // pass reuses the same CreateLinkTag and TableTag objects, which are
                        // reconfigured rather than recreated.
                        do
                        {
                           out.print("\r\n    ");
                           // begin [wls:createLink] 
                           if (_jspx_th_wls_createLink_1 == null) {
                              _jspx_th_wls_createLink_1 = new CreateLinkTag();
                           }
                           _jspx_th_wls_createLink_1.setPageContext(pageContext);
                           _jspx_th_wls_createLink_1.setParent(_jspx_th_wls_page_4);
                           currentTag = _jspx_th_wls_createLink_1;
                           // CreateLinkTag takes no attributes and has no body, so only doStartTag
                           // and doEndTag are called, with the BodyTag return still rejected.
                           _tag3 = _jspx_th_wls_createLink_1.doStartTag();
                           if (_tag3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                              throw new JspTagException( "Since tag class " +
                                 "weblogic.management.console.tags.deprecated.CreateLinkTag does " +
                                 "not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                           }
                           // SKIP_PAGE from the create link ends the request there: the link,
                           // page, bean-set and action handlers are released and the table is
                           // never written.
                           if (_jspx_th_wls_createLink_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                              currentTag = null;
                              _releaseTags(_jspx_th_wls_createLink_1);
                              return;
                           }
                           // Back to the page tag, which also becomes the table's parent below.
                           currentTag = currentTag.getParent();
                           _jspx_th_wls_createLink_1.
                              release();
                           out.print("\r\n    ");
                           // begin [wls:table] 
                           if (_jspx_th_wls_table_3 == null) {
                              _jspx_th_wls_table_3 = new TableTag();
                           }
                           _jspx_th_wls_table_3.setPageContext(pageContext);
                           _jspx_th_wls_table_3.setParent(_jspx_th_wls_page_4);
                           currentTag = _jspx_th_wls_table_3;
                           // No delete, clone or empty-list-help attributes are set on this table,
                           // so TableTag runs with the values it holds by default.
                           _tag4 = _jspx_th_wls_table_3.doStartTag();
                           if (_tag4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                              throw new JspTagException( "Since tag class " +
                                 "weblogic.management.console.tags.table.TableTag does " +
                                 "not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                           }
                           if (_tag4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                           {
                              do
                              {
                                 // Written directly to the page writer, because none of these tags
                                 // pushes a body buffer.
                                 out.print("\r\n      ");
                                 // begin [column] 
                                 if (_jspx_th_wls_column_5 == null) {
                                    _jspx_th_wls_column_5 = new ColumnTag();
                                 }
                                 // The column handler is rebound to the table before each column,
                                 // because release() was called on it after the previous one.
                                 _jspx_th_wls_column_5.setPageContext(pageContext);
                                 _jspx_th_wls_column_5.setParent(_jspx_th_wls_table_3);
                                 currentTag = _jspx_th_wls_column_5;
                                 // set attribute attribute=Name 
                                 _jspx_th_wls_column_5.setAttribute(StringUtils.valueOf("Name"));
                                 // No body is evaluated for a column. doEndTag follows at once
                                 // unless doStartTag returned EVAL_BODY_BUFFERED, which throws.
                                 _tag5 = _jspx_th_wls_column_5.doStartTag();
                                 if (_tag5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException( "Since tag class " +
                                       "weblogic.management.console.tags.table.ColumnTag does " +
                                       "not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                 }
                                 if (_jspx_th_wls_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                    currentTag = null;
                                    _releaseTags(_jspx_th_wls_column_5);
                                    return;
                                 }
                                 // The Name column is done, so currentTag returns to the table.
                                 currentTag = currentTag.getParent();
                                 _jspx_th_wls_column_5.
                                    release();
                                 out.print("\r\n      ");
                                 // begin [column] 
                                 if (_jspx_th_wls_column_5 == null) {
                                    // Not null on this path, so the handler left from Name is
                                    // reused for SourceDestination.
                                    _jspx_th_wls_column_5 = new ColumnTag();
                                 }
                                 _jspx_th_wls_column_5.setPageContext(pageContext);
                                 _jspx_th_wls_column_5.setParent(_jspx_th_wls_table_3);
                                 currentTag = _jspx_th_wls_column_5;
                                 // set attribute attribute=SourceDestination 
                                 _jspx_th_wls_column_5.setAttribute(StringUtils.valueOf("SourceDestination"));
                                 _tag5 = _jspx_th_wls_column_5.doStartTag();
                                 if (_tag5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException( "Since tag class " +
                                       "weblogic.management.console.tags.table.ColumnTag does " +
                                       "not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                 }
                                 if (_jspx_th_wls_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                    currentTag = null;
                                    _releaseTags(_jspx_th_wls_column_5);
                                    return;
                                 }
                                 currentTag = currentTag.getParent();
                                 _jspx_th_wls_column_5.
                                    release();
                                 out.print("\r\n      ");
                                 // begin [column] 
                                 if (_jspx_th_wls_column_5 == null) {
                                    // Reused again for the TargetDestination column after its
                                    // release above.
                                    _jspx_th_wls_column_5 = new ColumnTag();
                                 }
                                 _jspx_th_wls_column_5.setPageContext(pageContext);
                                 _jspx_th_wls_column_5.setParent(_jspx_th_wls_table_3);
                                 currentTag = _jspx_th_wls_column_5;
                                 // set attribute attribute=TargetDestination 
                                 _jspx_th_wls_column_5.setAttribute(StringUtils.valueOf("TargetDestination"));
                                 _tag5 = _jspx_th_wls_column_5.doStartTag();
                                 if (_tag5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException( "Since tag class " +
                                       "weblogic.management.console.tags.table.ColumnTag does " +
                                       "not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                 }
                                 // A SKIP_PAGE result from the last column releases it and all
                                 // four enclosing handlers, then returns without writing the rest
                                 // of the table.
                                 if (_jspx_th_wls_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                    currentTag = null;
                                    _releaseTags(_jspx_th_wls_column_5);
                                    return;
                                 }
                                 currentTag = currentTag.getParent();
                                 _jspx_th_wls_column_5.
                                    release();
                                 out.print("\r\n    ");
                              } while (_jspx_th_wls_table_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                           }
                           // Runs whether or not the table's body was evaluated, so an empty table
                           // still gets its end handling.
                           if (_jspx_th_wls_table_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                              currentTag = null;
                              _releaseTags(_jspx_th_wls_table_3);
                              return;
                           }
                           currentTag = currentTag.getParent();
                           _jspx_th_wls_table_3.
                              release();
                           out.print("\r\n  ");
                        } while (_jspx_th_wls_page_4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                     }
                     // End of the page tag after its body loop stops. SKIP_PAGE here releases the
                     // page, bean-set and action handlers.
                     if (_jspx_th_wls_page_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        currentTag = null;
                        _releaseTags(_jspx_th_wls_page_4);
                        return;
                     }
                     currentTag = currentTag.getParent();
                     _jspx_th_wls_page_4.release();
                     out.print("\r\n ");
                  } while (_jspx_th_wls_declareBeanSet_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
               }
               // After the bean-set body loop stops, its end result decides whether the page
               // continues.
               if (_jspx_th_wls_declareBeanSet_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                  currentTag = null;
                  _releaseTags(_jspx_th_wls_declareBeanSet_2);
                  return;
               }
               currentTag = currentTag.getParent();
               _jspx_th_wls_declareBeanSet_2.
                  release();
               out.print("\r\n");
            } while (_jspx_th_action_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
         }
         // Outermost end call. Past this point currentTag steps back to null and nothing is left
         // open to release.
         if (_jspx_th_action_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            currentTag = null;
            _releaseTags(_jspx_th_action_0);
            return;
         }
         currentTag = currentTag.getParent();
         _jspx_th_action_0.release();
         action = (ListMBeansAction) pageContext.findAttribute("action");
         out.print("\r\n");
      } catch( Throwable _jsptEx ) {
         while (out != null && out != _jspx_out) out = pageContext.popBody();
         // The writer stack has already been unwound to the top-level writer. The innermost open
         // handler and all its parents are released, then the page context forwards the Throwable
         // to the error page.
         _releaseTags(currentTag);
         ((PageContextImpl) pageContext).handlePageException(_jsptEx);
         return;
      }
   }

   /**
    * Walks from t through getParent, releasing each handler on the way up. An exception in the
    * TargetDestination column, for instance, releases column, table, page, bean set and action, in
    * that order. Passing null releases nothing.
    */
   private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
      while (t != null) {
         javax.servlet.jsp.tagext.Tag curr = t;
         // The parent link is saved first, because release may clear the handler's state,
         // including its parent.
         t = t.getParent();
         try {
            // A failing release is ignored so the ancestors still get released.
            curr.release();
         } catch (Exception ex) {}
      }
   }

   /**
    * Static form of _isStale that takes the StaleChecker as an argument instead of deriving it
    * from the servlet config.
    */
   public static boolean _staticIsStale(StaleChecker sci) {
      long[] lastModifieds = null;
      long now = 0L;
      if(sci.isResourceStale("/domain/MessagingBridgeTable.jsp", 1077838321421L, "7.0.5.0", "America/Los_Angeles"))return true;
      return false;
   }
}
