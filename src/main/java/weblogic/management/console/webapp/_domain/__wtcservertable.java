/*
 * Renders the console page that shows the beans of class
 * weblogic.management.configuration.WTCServerMBean as a table sorted by Name. The table has two
 * columns: the Name attribute, and a column drawn by an MBeanToolsCellPrinter. _jspService walks a
 * fixed nest of tags: ActionTag, whose "action" attribute supplies the beans, then
 * DeclareBeanSetTag, then PageTag. PageTag holds HeaderLinksTag with CreateLinkTag, then TableTag
 * with both ColumnTags. As each tag opens and closes, the local __jsp_tag_parent is moved, so any
 * early SKIP_PAGE return or caught throwable releases exactly the open chain through _releaseTags.
 * _isStale and _staticIsStale both defer to a StaleChecker for /domain/WTCServerTable.jsp.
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
import weblogic.management.console.tags.table.MBeanToolsCellPrinter;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Reports staleness two ways through StaleIndicator; both methods give the checker identical
 * arguments, so they agree for the same checker.
 */
public final class __wtcservertable extends JspBase implements StaleIndicator
{
   /**
    * Requires the servlet context to be a StaleChecker, since the cast fails otherwise; returns
    * true only when isResourceStale does.
    */
   public boolean _isStale()
   {
      StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
      Object deps = null;
      long times = 0L;
      if (checker.isResourceStale("/domain/WTCServerTable.jsp", 1077838323203L, "7.0.5.0", "America/Los_Angeles"))
      {
        return true;
      }
      return false;
   }

   /**
    * Serves one request by running the tag nest in order. For each tag: context and parent, then
    * attributes, then doStartTag. Next comes the body loop while doAfterBody returns
    * EVAL_BODY_AGAIN, and last doEndTag then release. Between tags only whitespace is printed.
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
      ColumnTag __jsp_tag_7 = null;
      // Holds the cell printer for the second column; a fresh printer is made on every pass of the
      // table body.
      MBeanToolsCellPrinter __jsp_tagvar_0 = null; // instance of CellPrinter

      __wtcservertable page = this;

      // All tags share this page context, with /common/error.jsp as error page, a session, an
      // 8192-byte buffer and auto-flush.
      PageContext pageContext = JspFactory.getDefaultFactory(  ).getPageContext( this, request, response, "/common/error.jsp", true, 8192, true );
      JspWriter out = pageContext.getOut();
      // Remembered so that, after an error, nested body writers can be unwound back to this one.
      JspWriter oldout = out;
      // Ensures a session exists before the tags run, creating it if absent.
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
         // The ActionTag has no parent, so it is the root of the chain that _releaseTags walks.
         __jsp_tag_parent = __jsp_tag_0;
         // Begin attribute names for Action
         __jsp_tag_0.setId( StringUtils.valueOf( "action" ) );
         // Asks the ActionTag for a ListMBeansAction stored under "action"; the page only sees it
         // through findAttribute.
         __jsp_tag_0.setClass( StringUtils.valueOf( "weblogic.management.console.actions.mbean.ListMBeansAction" ) );
         __jsp_tag_starteval = __jsp_tag_0.doStartTag();
         // Buffered bodies need a BodyTag and a pushBody, neither used here, so this result is
         // refused with JspTagException and handled by the catch block.
         if( __jsp_tag_starteval == BodyTag.EVAL_BODY_BUFFERED )
            throw new JspTagException( "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
         // Null when nothing named "action" is in scope; the body then fails on getBeans with
         // NullPointerException, and the error page is shown.
         ListMBeansAction action = (ListMBeansAction)pageContext.findAttribute( "action" );
         // Any result other than SKIP_BODY enters the body, which repeats only while doAfterBody
         // returns EVAL_BODY_AGAIN.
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
               __jsp_tag_2.setClass( StringUtils.valueOf( "weblogic.management.configuration.WTCServerMBean" ) );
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
                                 // No body is evaluated for CreateLinkTag; it goes from doStartTag
                                 // directly to doEndTag.
                                 if( __jsp_tag_1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED )
                                    throw new JspTagException( "Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                 // A SKIP_PAGE result releases this tag up to the root and
                                 // returns, leaving the rest of the page unwritten.
                                 if( __jsp_tag_1.doEndTag() == Tag.SKIP_PAGE )
                                 {
                                    __jsp_tag_parent = null;
                                    _releaseTags( __jsp_tag_1 );
                                    return;
                                 }
                                 // Restores the parent as the innermost open tag before releasing,
                                 // so an exception on the next step still releases the right
                                 // chain.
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
                           __jsp_tag_4.setParent( __jsp_tag_5 );
                           __jsp_tag_parent = __jsp_tag_4;
                           // Begin attribute names for Table
                           __jsp_tag_4.setClass( StringUtils.valueOf( "weblogic.management.configuration.WTCServerMBean" ) );
                           // Unlike the resources table, this table is sorted, by the Name
                           // attribute.
                           __jsp_tag_4.setSort( StringUtils.valueOf( "Name" ) );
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
                                 // Second column of the same table: it gets a cell printer instead
                                 // of an attribute name.
                                 out.print("\r\n                ");
                                 if( __jsp_tag_7 == null )
                                    __jsp_tag_7 = new ColumnTag();
                                 __jsp_tag_7.setPageContext( pageContext );
                                 __jsp_tag_7.setParent( __jsp_tag_4 );
                                 __jsp_tag_parent = __jsp_tag_7;

                                 // Begin cellPrinter
                                 __jsp_tagvar_0 = new MBeanToolsCellPrinter( false , true );
                                 // Set before doStartTag so the column has its printer when it
                                 // starts.
                                 __jsp_tag_7.setCellPrinter( __jsp_tagvar_0 );
                                 if( __jsp_tag_7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED )
                                    throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" );
                                 if( __jsp_tag_7.doEndTag() == Tag.SKIP_PAGE )
                                 {
                                    __jsp_tag_parent = null;
                                    _releaseTags( __jsp_tag_7 );
                                    return;
                                 }
                                 __jsp_tag_parent = __jsp_tag_7.getParent();
                                 __jsp_tag_7.release();
                                 out.print("\r\n            ");
                              } while( __jsp_tag_4.doAfterBody() == IterationTag.EVAL_BODY_AGAIN );
                           }
                           // A table that ends the page releases itself and the PageTag,
                           // DeclareBeanSetTag and ActionTag above it.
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
         // Refreshes the variable from scope after the ActionTag has closed.
         action = (ListMBeansAction)pageContext.findAttribute( "action" );
         out.print("\r\n");
    }
    catch (Throwable th)
    {
      // Unwinds any pushed body writers so the page writer is current before the error is handled;
      // if none were pushed this does nothing.
      for(; out != null && oldout != out; out = pageContext.popBody());
      // Releases from the innermost tag open at the time of the throwable up to the root; does
      // nothing if no tag was open.
      _releaseTags( __jsp_tag_parent );
      ((PageContextImpl)pageContext).handlePageException( th );
    }
  }

  /**
   * Releases a tag and each ancestor, reading the parent before each release. Any exception from
   * release is ignored, so the walk always reaches the root; a null argument releases nothing.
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
   * Same result as _isStale for the same checker, but callable without an instance, because the
   * checker is passed in.
   */
  public static boolean _staticIsStale(StaleChecker checker)
  {
    Object deps = null;
    long times = 0L;
    if (checker.isResourceStale("/domain/WTCServerTable.jsp", 1077838323203L, "7.0.5.0", "America/Los_Angeles"))
    {
      return true;
    }
    return false;
  }

}
