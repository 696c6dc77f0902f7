/*
 * Renders the console page that shows the beans of class
 * weblogic.management.configuration.WTCResourcesMBean as a table with one column, bound to the
 * Name attribute. _jspService drives a fixed nest of custom tags through the standard tag calls.
 * An ActionTag puts a ListMBeansAction in scope as "action", and its getBeans() result feeds a
 * DeclareBeanSetTag. That tag wraps a PageTag holding a HeaderLinksTag with a CreateLinkTag, then
 * a TableTag with a ColumnTag. The local __jsp_tag_parent tracks the innermost open tag, so an
 * early SKIP_PAGE return or a thrown error can release that tag and all its ancestors through
 * _releaseTags.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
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

/**
 * Implements StaleIndicator, so staleness can be asked either through the instance method or
 * through the static one; both pass the same path and fixed arguments to the checker.
 */
public final class __wtcresourcestable extends JspBase implements StaleIndicator
{
   /**
    * Casts the servlet context to StaleChecker, so the context must implement that interface or a
    * ClassCastException is thrown; the result is exactly what isResourceStale reports for
    * /domain/WTCResourcesTable.jsp.
    */
   public boolean _isStale()
   {
      StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
      Object deps = null;
      long times = 0L;
      if (checker.isResourceStale("/domain/WTCResourcesTable.jsp", 1077838323171L, "7.0.5.0", "America/Los_Angeles"))
      {
        return true;
      }
      return false;
   }

   /**
    * Handles one request. Each tag goes through setPageContext, setParent, its attribute setters
    * and doStartTag. Then a do-while body loop runs, repeating while doAfterBody returns
    * EVAL_BODY_AGAIN, followed by doEndTag and release. The text printed between tags is only line
    * breaks and indentation, so any markup on the page comes from the tags.
    */
   public void _jspService(HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException
   {
      ServletContext application = getServletConfig().getServletContext();

      // Declare tags
      Tag __jsp_tag_parent = null;
      int __jsp_tag_starteval = 0;
      int __jsp_tag_endeval = 0;
      int __jsp_tag_bodycontinue = 0;
      int __jsp_tag_skipbody = 0;

      // Declare tag instances
      ActionTag __jsp_tag_0 = null;
      CreateLinkTag __jsp_tag_1 = null;
      DeclareBeanSetTag __jsp_tag_2 = null;
      HeaderLinksTag __jsp_tag_3 = null;
      TableTag __jsp_tag_4 = null;
      PageTag __jsp_tag_5 = null;
      ColumnTag __jsp_tag_6 = null;

      __wtcresourcestable page = this;

      // The page context names /common/error.jsp as its error page, takes part in the session,
      // buffers 8192 bytes of output and flushes automatically; every tag below is handed this
      // same context.
      PageContext pageContext = JspFactory.getDefaultFactory(  ).getPageContext( this, request, response, "/common/error.jsp", true, 8192, true );
      JspWriter out = pageContext.getOut();
      // Kept so the catch block can pop pushed body writers until out is the page's own writer
      // again.
      JspWriter oldout = out;
      // Makes sure a session exists, creating one if needed, before any tag runs.
      HttpSession session = request.getSession(true);

      try
      {
         out.print("\r\n\r\n\r\n");
         out.print("\r\n");
         out.print("\r\n");
         out.print("\r\n\r\n");
         Object actions = null;
         if( __jsp_tag_0 == null )
            __jsp_tag_0 = new ActionTag();
         __jsp_tag_0.setPageContext( pageContext );
         __jsp_tag_0.setParent( null );
         // From here __jsp_tag_parent is the innermost open tag; the catch block and each
         // SKIP_PAGE branch release from it upward.
         __jsp_tag_parent = __jsp_tag_0;
         // Begin attribute names for Action
         __jsp_tag_0.setId( StringUtils.valueOf( "action" ) );
         // The ActionTag is asked for a ListMBeansAction under the id "action"; the page reads it
         // back only through findAttribute, which searches page, request, session and application
         // scope in turn.
         __jsp_tag_0.setClass( StringUtils.valueOf( "weblogic.management.console.actions.mbean.ListMBeansAction" ) );
         __jsp_tag_starteval = __jsp_tag_0.doStartTag();
         // None of these tags is a BodyTag and no pushBody is done, so a request for a buffered
         // body cannot be served; it becomes a JspTagException, which the catch block routes to
         // the error page.
         if( __jsp_tag_starteval == BodyTag.EVAL_BODY_BUFFERED )
            throw new JspTagException( "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
         // If no "action" attribute is in any scope, this is null, and the getBeans call inside
         // the body then throws NullPointerException, which also ends on the error page.
         ListMBeansAction action = (ListMBeansAction)pageContext.findAttribute( "action" );
         // SKIP_BODY goes straight to doEndTag; any other result runs the body at least once.
         if( __jsp_tag_starteval != Tag.SKIP_BODY )
         {
            do
            {
               // The scripting variable is looked up again on every pass of the body
               action = (ListMBeansAction)pageContext.findAttribute( "action" );
               out.print("\r\n    ");
               if( __jsp_tag_2 == null )
                  __jsp_tag_2 = new DeclareBeanSetTag();
               __jsp_tag_2.setPageContext( pageContext );
               __jsp_tag_2.setParent( __jsp_tag_0 );
               __jsp_tag_parent = __jsp_tag_2;
               // Begin attribute names for DeclareBeanSet
               __jsp_tag_2.setBeans( action.getBeans() );
               __jsp_tag_2.setClass( StringUtils.valueOf( "weblogic.management.configuration.WTCResourcesMBean" ) );
               __jsp_tag_starteval = __jsp_tag_2.doStartTag();
               if( __jsp_tag_starteval == BodyTag.EVAL_BODY_BUFFERED )
                  throw new JspTagException( "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
               if( __jsp_tag_starteval != Tag.SKIP_BODY )
               {
                  do
                  {
                     out.print("\r\n        ");
                     if( __jsp_tag_5 == null )
                        __jsp_tag_5 = new PageTag();
                     __jsp_tag_5.setPageContext( pageContext );
                     __jsp_tag_5.setParent( __jsp_tag_2 );
                     __jsp_tag_parent = __jsp_tag_5;
                     __jsp_tag_starteval = __jsp_tag_5.doStartTag();
                     if( __jsp_tag_starteval == BodyTag.EVAL_BODY_BUFFERED )
                        throw new JspTagException( "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                     if( __jsp_tag_starteval != Tag.SKIP_BODY )
                     {
                        do
                        {
                           out.print("\r\n            ");
                           if( __jsp_tag_3 == null )
                              __jsp_tag_3 = new HeaderLinksTag();
                           __jsp_tag_3.setPageContext( pageContext );
                           __jsp_tag_3.setParent( __jsp_tag_5 );
                           __jsp_tag_parent = __jsp_tag_3;
                           __jsp_tag_starteval = __jsp_tag_3.doStartTag();
                           if( __jsp_tag_starteval == BodyTag.EVAL_BODY_BUFFERED )
                              throw new JspTagException( "Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                           if( __jsp_tag_starteval != Tag.SKIP_BODY )
                           {
                              do
                              {
                                 if( __jsp_tag_1 == null )
                                    __jsp_tag_1 = new CreateLinkTag();
                                 __jsp_tag_1.setPageContext( pageContext );
                                 __jsp_tag_1.setParent( __jsp_tag_3 );
                                 __jsp_tag_parent = __jsp_tag_1;
                                 // CreateLinkTag has no body here, so its start result is checked
                                 // only for the buffered case and doEndTag follows at once.
                                 if( __jsp_tag_1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED )
                                    throw new JspTagException( "Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                 // SKIP_PAGE ends the whole page: this tag and all its ancestors
                                 // are released and nothing after it is written.
                                 if( __jsp_tag_1.doEndTag() == Tag.SKIP_PAGE )
                                 {
                                    __jsp_tag_parent = null;
                                    _releaseTags( __jsp_tag_1 );
                                    return;
                                 }
                                 // On a normal close, the parent becomes the innermost open tag
                                 // again and the closed tag is released before the next pass or
                                 // sibling.
                                 __jsp_tag_parent = __jsp_tag_1.getParent();
                                 __jsp_tag_1.release();
                              } while( __jsp_tag_3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN );
                           }
                           if( __jsp_tag_3.doEndTag() == Tag.SKIP_PAGE )
                           {
                              __jsp_tag_parent = null;
                              _releaseTags( __jsp_tag_3 );
                              return;
                           }
                           __jsp_tag_parent = __jsp_tag_3.getParent();
                           __jsp_tag_3.release();
                           out.print("\r\n            ");
                           if( __jsp_tag_4 == null )
                              __jsp_tag_4 = new TableTag();
                           __jsp_tag_4.setPageContext( pageContext );
                           // TableTag is a sibling of HeaderLinksTag, both children of the same
                           // PageTag, so it starts only after the header links have closed.
                           __jsp_tag_4.setParent( __jsp_tag_5 );
                           __jsp_tag_parent = __jsp_tag_4;
                           // Begin attribute names for Table
                           __jsp_tag_4.setClass( StringUtils.valueOf( "weblogic.management.configuration.WTCResourcesMBean" ) );
                           __jsp_tag_starteval = __jsp_tag_4.doStartTag();
                           if( __jsp_tag_starteval == BodyTag.EVAL_BODY_BUFFERED )
                              throw new JspTagException( "Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                           if( __jsp_tag_starteval != Tag.SKIP_BODY )
                           {
                              do
                              {
                                 out.print("\r\n                ");
                                 if( __jsp_tag_6 == null )
                                    __jsp_tag_6 = new ColumnTag();
                                 __jsp_tag_6.setPageContext( pageContext );
                                 __jsp_tag_6.setParent( __jsp_tag_4 );
                                 __jsp_tag_parent = __jsp_tag_6;
                                 // Begin attribute names for Column
                                 __jsp_tag_6.setAttribute( StringUtils.valueOf( "Name" ) );
                                 if( __jsp_tag_6.doStartTag() == BodyTag.EVAL_BODY_BUFFERED )
                                    throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                 if( __jsp_tag_6.doEndTag() == Tag.SKIP_PAGE )
                                 {
                                    __jsp_tag_parent = null;
                                    _releaseTags( __jsp_tag_6 );
                                    return;
                                 }
                                 __jsp_tag_parent = __jsp_tag_6.getParent();
                                 __jsp_tag_6.release();
                                 out.print("\r\n            ");
                              } while( __jsp_tag_4.doAfterBody() == IterationTag.EVAL_BODY_AGAIN );
                           }
                           if( __jsp_tag_4.doEndTag() == Tag.SKIP_PAGE )
                           {
                              __jsp_tag_parent = null;
                              _releaseTags( __jsp_tag_4 );
                              return;
                           }
                           __jsp_tag_parent = __jsp_tag_4.getParent();
                           __jsp_tag_4.release();
                           out.print("\r\n        ");
                        } while( __jsp_tag_5.doAfterBody() == IterationTag.EVAL_BODY_AGAIN );
                     }
                     if( __jsp_tag_5.doEndTag() == Tag.SKIP_PAGE )
                     {
                        __jsp_tag_parent = null;
                        _releaseTags( __jsp_tag_5 );
                        return;
                     }
                     __jsp_tag_parent = __jsp_tag_5.getParent();
                     __jsp_tag_5.release();
                     out.print("\r\n    ");
                  } while( __jsp_tag_2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN );
               }
               if( __jsp_tag_2.doEndTag() == Tag.SKIP_PAGE )
               {
                  __jsp_tag_parent = null;
                  _releaseTags( __jsp_tag_2 );
                  return;
               }
               __jsp_tag_parent = __jsp_tag_2.getParent();
               __jsp_tag_2.release();
               out.print("\r\n");
            } while( __jsp_tag_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN );
         }
         if( __jsp_tag_0.doEndTag() == Tag.SKIP_PAGE )
         {
            __jsp_tag_parent = null;
            _releaseTags( __jsp_tag_0 );
            return;
         }
         __jsp_tag_parent = __jsp_tag_0.getParent();
         __jsp_tag_0.release();
         // Read once more after the ActionTag closes, so the variable holds whatever doEndTag left
         // in scope.
         action = (ListMBeansAction)pageContext.findAttribute( "action" );
         out.print("\r\n");
    }
    catch (Throwable th)
    {
      // Pops each body writer pushed since the start, so out is the page writer again before the
      // error page runs; with no pushes the loop does nothing.
      for(; out != null && oldout != out; out = pageContext.popBody());
      // Releases the tag that was open when the throwable arrived, plus all its ancestors; when no
      // tag was open this is null and nothing is released.
      _releaseTags( __jsp_tag_parent );
      ((PageContextImpl)pageContext).handlePageException( th );
    }
  }

  /**
   * Walks up the parent chain from the given tag, releasing each one. The parent is read before
   * release, so the walk does not depend on the tag's state afterwards. Exceptions from release
   * are swallowed so one failing tag does not stop the rest, and a null start does nothing.
   */
  private static void _releaseTags( Tag tag )
  {
    while( tag != null )
    {
      Tag t = tag;
      tag = tag.getParent();
      try { t.release(); }
      catch( Exception e ) { }
    }
  }

  /**
   * Makes the same check as _isStale, but with a checker supplied by the caller, so it needs no
   * instance or servlet config.
   */
  public static boolean _staticIsStale(StaleChecker checker)
  {
    Object deps = null;
    long times = 0L;
    if (checker.isResourceStale("/domain/WTCResourcesTable.jsp", 1077838323171L, "7.0.5.0", "America/Los_Angeles"))
    {
      return true;
    }
    return false;
  }

}
