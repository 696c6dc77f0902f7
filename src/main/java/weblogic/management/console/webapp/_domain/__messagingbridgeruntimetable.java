/*
 * Renders the messaging bridge runtime table page by driving a fixed nest of custom tag handlers.
 * An action tag produces a ListMBeansAction, and a bean-set tag receives that action's beans typed
 * as MessagingBridgeRuntimeMBean. Inside them sit a page tag, a table tag and three columns: Name,
 * State and Description. _jspService runs each handler through the JSP Tag protocol, with every
 * inner tag finished inside its parent's body loop before the parent's doAfterBody is asked. The
 * local currentTag points at the innermost tag that has started but not ended, so both the catch
 * block and a SKIP_PAGE result release exactly that tag and its ancestors. _isStale and
 * _staticIsStale ask a StaleChecker whether the page's JSP resource has changed.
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

public final class __messagingbridgeruntimetable extends JspBase implements StaleIndicator {

   /**
    * Casts the servlet context to StaleChecker, so a context that does not implement that
    * interface makes this throw ClassCastException. Returns true only when isResourceStale reports
    * the resource as changed.
    */
   public boolean _isStale() {
      StaleChecker sci = (StaleChecker) getServletConfig().getServletContext();
      long[] lastModifieds = null;
      long now = 0L;
      // The path, stamp, version and zone passed here are the same as in _staticIsStale; changing
      // one call without the other would make the instance check and the static check disagree.
      if(sci.isResourceStale("/domain/MessagingBridgeRuntimeTable.jsp", 1077838321421L, "7.0.5.0", "America/Los_Angeles"))return true;
      return false;
   }

   /**
    * Writes the page to the response. For every tag the order is the same: set the page context
    * and the parent, point currentTag at the tag, then call the attribute setters and doStartTag,
    * run the body loop if there is one, and call doEndTag. If doEndTag does not return SKIP_PAGE,
    * currentTag steps back to the parent, the handler is released, and the same order continues
    * one level out.
    */
   public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException {
      getServletConfig().getServletContext();
      javax.servlet.jsp.tagext.Tag currentTag = null;
      int _tag0 = 0;
      int _tag1 = 0;
      int _tag2 = 0;
      int _tag3 = 0;
      int _tag4 = 0;
      // One handler local per tag in the page. Each starts null and is created on first use inside
      // the body that needs it.
      ActionTag _jspx_th_action_0 = null;
      DeclareBeanSetTag _jspx_th_wls_declareBeanSet_1 = null;
      TableTag _jspx_th_wls_table_2 = null;
      PageTag _jspx_th_wls_page_3 = null;
      ColumnTag _jspx_th_wls_column_4 = null;
      __messagingbridgeruntimetable jsp = this;
      // Requests a page context with /common/error.jsp as the error page, a session, an 8192-byte
      // buffer and autoflush on. Any Throwable later handed to handlePageException is routed to
      // that error page.
      PageContext pageContext =
         JspFactory.getDefaultFactory().getPageContext( this, request,
             response, "/common/error.jsp", true, 8192, true );
      JspWriter out = pageContext.getOut();
      // _jspx_out keeps the top-level writer, so the catch block can pop any nested body writers
      // back down to it.
      JspWriter _jspx_out = out;
      // Creates a session if the request has none yet.
      request.getSession( true );

      try {
         out.print("\r\n\r\n\r\n");
         // Read back through findAttribute, which searches page, request, session and application
         // scope in that order and yields null when no scope holds "action".
         ListMBeansAction action = null;
         // begin [action] 
         if (_jspx_th_action_0 == null) {
            _jspx_th_action_0 = new ActionTag();
         }
         _jspx_th_action_0.setPageContext(pageContext);
         _jspx_th_action_0.setParent(null);
         currentTag = _jspx_th_action_0;
         // set attribute id=action 
         _jspx_th_action_0.setId(StringUtils.valueOf("action"));
         // set attribute class=weblogic.management.console.actions.mbean.ListMBeansAction 
         _jspx_th_action_0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
         // ActionTag is handled as a plain Tag, so a return of EVAL_BODY_BUFFERED is rejected with
         // JspTagException, which the catch block turns into the error page. A return of SKIP_BODY
         // jumps straight to doEndTag.
         _tag0 = _jspx_th_action_0.doStartTag();
         if (_tag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException( "Since tag class " +
               "weblogic.management.console.tags.deprecated.ActionTag does " +
               "not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
         }
         // Fetched right after doStartTag and again at the top of each body pass, so the bean-set
         // tag is always fed the object that scope currently holds.
         action = (ListMBeansAction) pageContext.findAttribute("action");
         if (_tag0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
         {
            // The body runs once and repeats while doAfterBody returns EVAL_BODY_AGAIN. The
            // bean-set, page and table tags below use the same do-while shape.
            do
            {
               action = (ListMBeansAction) pageContext.findAttribute("action");
               out.print("\r\n ");
               // begin [wls:declareBeanSet] 
               if (_jspx_th_wls_declareBeanSet_1 == null) {
                  _jspx_th_wls_declareBeanSet_1 = new DeclareBeanSetTag();
               }
               _jspx_th_wls_declareBeanSet_1.setPageContext(pageContext);
               _jspx_th_wls_declareBeanSet_1.setParent(_jspx_th_action_0);
               // currentTag moves to this tag before its setters run. A failure below, such as a
               // NullPointerException from action.getBeans() when findAttribute found no action,
               // therefore releases this tag as well as the action tag.
               currentTag = _jspx_th_wls_declareBeanSet_1;
               // set attribute beans 
               _jspx_th_wls_declareBeanSet_1.setBeans(
                  action.getBeans());
               // set attribute class=weblogic.management.runtime.MessagingBridgeRuntimeMBean 
               _jspx_th_wls_declareBeanSet_1.setClass(StringUtils.valueOf("weblogic.management.runtime.MessagingBridgeRuntimeMBean"));
               _tag1 = _jspx_th_wls_declareBeanSet_1.doStartTag();
               if (_tag1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                  throw new JspTagException( "Since tag class " +
                     "weblogic.management.console.tags.deprecated.DeclareBeanSetTag does " +
                     "not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
               }
               if (_tag1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
               {
                  do
                  {
                     out.print("\r\n  ");
                     // begin [wls:page] 
                     if (_jspx_th_wls_page_3 == null) {
                        _jspx_th_wls_page_3 = new PageTag();
                     }
                     _jspx_th_wls_page_3.setPageContext(pageContext);
                     // The page tag's parent is the bean-set tag. This keeps the getParent chain
                     // the same as the nesting that _releaseTags walks.
                     _jspx_th_wls_page_3.setParent(_jspx_th_wls_declareBeanSet_1);
                     currentTag = _jspx_th_wls_page_3;
                     _tag2 = _jspx_th_wls_page_3.doStartTag();
                     if (_tag2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException( "Since tag class " +
                           "weblogic.management.console.tags.deprecated.PageTag does " +
                           "not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                     }
                     if (_tag2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                     {
                        do
                        {
                           out.print("\r\n    ");
                           // begin [wls:table] 
                           if (_jspx_th_wls_table_2 == null) {
                              _jspx_th_wls_table_2 = new TableTag();
                           }
                           _jspx_th_wls_table_2.setPageContext(pageContext);
                           _jspx_th_wls_table_2.setParent(_jspx_th_wls_page_3);
                           currentTag = _jspx_th_wls_table_2;
                           // set attribute delete=true 
                           _jspx_th_wls_table_2.setDelete(Boolean.valueOf(StringUtils.valueOf("true")).booleanValue());
                           // set attribute clone=false 
                           _jspx_th_wls_table_2.setClone(Boolean.valueOf(StringUtils.valueOf("false")).booleanValue());
                           // set attribute displayEmptyListHelp=false 
                           _jspx_th_wls_table_2.setDisplayEmptyListHelp(Boolean.valueOf(StringUtils.valueOf("false")).booleanValue());
                           // The table is configured with delete on, clone off and the empty-list
                           // help off. Each attribute string goes through Boolean.valueOf, so only
                           // a case-insensitive "true" yields true.
                           _tag3 = _jspx_th_wls_table_2.doStartTag();
                           if (_tag3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                              throw new JspTagException( "Since tag class " +
                                 "weblogic.management.console.tags.table.TableTag does " +
                                 "not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                           }
                           if (_tag3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                           {
                              do
                              {
                                 // Text between tags is printed straight to out, the page writer,
                                 // because no body buffer is ever pushed.
                                 out.print("\r\n      ");
                                 // begin [column] 
                                 if (_jspx_th_wls_column_4 == null) {
                                    _jspx_th_wls_column_4 = new ColumnTag();
                                 }
                                 _jspx_th_wls_column_4.setPageContext(pageContext);
                                 _jspx_th_wls_column_4.setParent(_jspx_th_wls_table_2);
                                 currentTag = _jspx_th_wls_column_4;
                                 // set attribute attribute=Name 
                                 _jspx_th_wls_column_4.setAttribute(StringUtils.valueOf("Name"));
                                 // The column tag has no body, so doEndTag follows doStartTag
                                 // directly for any return value other than EVAL_BODY_BUFFERED.
                                 _tag4 = _jspx_th_wls_column_4.doStartTag();
                                 if (_tag4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException( "Since tag class " +
                                       "weblogic.management.console.tags.table.ColumnTag does " +
                                       "not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                 }
                                 // A SKIP_PAGE result ends the whole request. currentTag is
                                 // cleared, this column and every ancestor up to the action tag
                                 // are released, and nothing after this point is written to the
                                 // response.
                                 if (_jspx_th_wls_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                    currentTag = null;
                                    _releaseTags(_jspx_th_wls_column_4);
                                    return;
                                 }
                                 // Steps currentTag back to the table tag now that the Name column
                                 // has finished.
                                 currentTag = currentTag.getParent();
                                 // Releasing this ColumnTag and reconfiguring it lets the one
                                 // object serve the State and Description columns. setPageContext
                                 // and setParent are called again before each use, so no column
                                 // depends on state left behind by the previous one.
                                 _jspx_th_wls_column_4.
                                    release();
                                 out.print("\r\n      ");
                                 // begin [column] 
                                 if (_jspx_th_wls_column_4 == null) {
                                    _jspx_th_wls_column_4 = new ColumnTag();
                                 }
                                 _jspx_th_wls_column_4.setPageContext(pageContext);
                                 _jspx_th_wls_column_4.setParent(_jspx_th_wls_table_2);
                                 currentTag = _jspx_th_wls_column_4;
                                 // set attribute attribute=State 
                                 _jspx_th_wls_column_4.setAttribute(StringUtils.valueOf("State"));
                                 _tag4 = _jspx_th_wls_column_4.doStartTag();
                                 if (_tag4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException( "Since tag class " +
                                       "weblogic.management.console.tags.table.ColumnTag does " +
                                       "not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                 }
                                 if (_jspx_th_wls_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                    currentTag = null;
                                    _releaseTags(_jspx_th_wls_column_4);
                                    return;
                                 }
                                 currentTag = currentTag.getParent();
                                 _jspx_th_wls_column_4.
                                    release();
                                 out.print("\r\n      ");
                                 // begin [column] 
                                 if (_jspx_th_wls_column_4 == null) {
                                    _jspx_th_wls_column_4 = new ColumnTag();
                                 }
                                 _jspx_th_wls_column_4.setPageContext(pageContext);
                                 _jspx_th_wls_column_4.setParent(_jspx_th_wls_table_2);
                                 currentTag = _jspx_th_wls_column_4;
                                 // set attribute attribute=Description 
                                 _jspx_th_wls_column_4.setAttribute(StringUtils.valueOf("Description"));
                                 _tag4 = _jspx_th_wls_column_4.doStartTag();
                                 if (_tag4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException( "Since tag class " +
                                       "weblogic.management.console.tags.table.ColumnTag does " +
                                       "not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                 }
                                 if (_jspx_th_wls_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                    currentTag = null;
                                    _releaseTags(_jspx_th_wls_column_4);
                                    return;
                                 }
                                 currentTag = currentTag.getParent();
                                 _jspx_th_wls_column_4.
                                    release();
                                 out.print("\r\n\r\n    ");
                              } while (_jspx_th_wls_table_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                           }
                           // The table's doEndTag runs once after its body loop stops, and also
                           // when doStartTag returned SKIP_BODY and no column was written.
                           if (_jspx_th_wls_table_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                              currentTag = null;
                              _releaseTags(_jspx_th_wls_table_2);
                              return;
                           }
                           currentTag = currentTag.getParent();
                           _jspx_th_wls_table_2.
                              release();
                           out.print("\r\n  ");
                        } while (_jspx_th_wls_page_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                     }
                     // Same SKIP_PAGE handling one level out: the page tag, the bean-set tag and
                     // the action tag are released before returning.
                     if (_jspx_th_wls_page_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        currentTag = null;
                        _releaseTags(_jspx_th_wls_page_3);
                        return;
                     }
                     currentTag = currentTag.getParent();
                     _jspx_th_wls_page_3.release();
                     out.print("\r\n ");
                  } while (_jspx_th_wls_declareBeanSet_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
               }
               // Reached once the bean-set body loop stops. After this, currentTag steps back to
               // the action tag.
               if (_jspx_th_wls_declareBeanSet_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                  currentTag = null;
                  _releaseTags(_jspx_th_wls_declareBeanSet_1);
                  return;
               }
               currentTag = currentTag.getParent();
               _jspx_th_wls_declareBeanSet_1.
                  release();
               out.print("\r\n");
            } while (_jspx_th_action_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
         }
         // The outermost end tag: once it is done and the handler is released, currentTag is back
         // at null.
         if (_jspx_th_action_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            currentTag = null;
            _releaseTags(_jspx_th_action_0);
            return;
         }
         currentTag = currentTag.getParent();
         _jspx_th_action_0.release();
         action = (ListMBeansAction) pageContext.findAttribute("action");
         out.print("\r\n\r\n");
      } catch( Throwable _jsptEx ) {
         while (out != null && out != _jspx_out) out = pageContext.popBody();
         // By this point out has been popped back to the top-level writer. The innermost open tag
         // and all its ancestors are released, and then handlePageException passes the Throwable
         // on to the page's error page.
         _releaseTags(currentTag);
         ((PageContextImpl) pageContext).handlePageException(_jsptEx);
         return;
      }
   }

   /**
    * Releases t and each ancestor reached through getParent, innermost first. For example, a
    * failure inside the Description column releases the column, the table, the page, the bean set
    * and the action tag, in that order. A null t does nothing.
    */
   private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
      while (t != null) {
         javax.servlet.jsp.tagext.Tag curr = t;
         // The parent is read before release is called, because a released handler may no longer
         // report its parent.
         t = t.getParent();
         try {
            // Any Exception from release is swallowed, so one failing handler does not stop the
            // rest of the chain from being released.
            curr.release();
         } catch (Exception ex) {}
      }
   }

   /**
    * Performs the same check as _isStale for callers that pass the StaleChecker themselves, with
    * no instance or servlet config needed.
    */
   public static boolean _staticIsStale(StaleChecker sci) {
      long[] lastModifieds = null;
      long now = 0L;
      if(sci.isResourceStale("/domain/MessagingBridgeRuntimeTable.jsp", 1077838321421L, "7.0.5.0", "America/Los_Angeles"))return true;
      return false;
   }
}
