/*
 * Renders a connector configuration-property listing page for each request by running a fixed nest
 * of custom tag handlers and writing template whitespace between them. An ActionTag publishes a
 * ListMBeansAction under the name "action", and its beans feed a DeclareBeanSetTag typed as
 * ConfigPropertyMBean. Inside, a PageTag holds a HeaderLinksTag with one CreateLinkTag, then a
 * TableTag with four ColumnTags for Description, ConfigPropertyName, ConfigPropertyType and
 * ConfigPropertyValue. The local _currentTag always names the innermost open handler, so the
 * failure path can release the open chain. Two staleness methods apply the same resource check,
 * one through the servlet context and one through a caller-supplied checker.
 */
package weblogic.management.console.webapp._connector;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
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

/**
 * Servlet that serves the page, and reports through StaleIndicator whether its source resource has
 * changed so the container can decide to reload it.
 */
public final class __configpropertytable extends JspBase implements StaleIndicator 
{

    /**
     * Gets its checker by casting the servlet context, so it requires a context that also
     * implements StaleChecker; any other context type makes the cast throw ClassCastException.
     */
    public boolean _isStale()
    {
        StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();
        
        Object data = null;
        long lastModified = 0;
        // Returns true only when the checker reports the resource stale against these recorded
        // arguments, which must stay identical to those in _staticIsStale so both checks give the
        // same answer.
        if (checker.isResourceStale("/connector/ConfigPropertyTable.jsp", 1077838320453L, "7.0.5.0", "America/Los_Angeles"))
           return true;
        
        return false;
    }


    /**
     * Writes the whole page into the page context's writer: each tag is configured, started, has
     * its body looped while it asks for another pass, and is ended, with release after each end.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
       getServletConfig().getServletContext();
    
       // Set to each handler just before its doStartTag and moved back to the parent after its
       // release, so at any throw it points at the deepest handler still needing release.
       javax.servlet.jsp.tagext.Tag _currentTag = null;
       int _tag0 = 0;
       int _tag1 = 0;
       int _tag2 = 0;
       int _tag3 = 0;
       int _tag4 = 0;
       // All handler locals start null on every request, so each null check below builds a fresh
       // handler per request; only the column handler is reused, across its four uses within one
       // request.
       weblogic.management.console.tags.deprecated.ActionTag  _tag0_action = null;
       weblogic.management.console.tags.deprecated.CreateLinkTag  _tag4_createLink = null;
       weblogic.management.console.tags.deprecated.DeclareBeanSetTag  _tag1_declareBeanSet = null;
       weblogic.management.console.tags.HeaderLinksTag  _tag3_headerLinks = null;
       weblogic.management.console.tags.table.TableTag  _tag5_table = null;
       weblogic.management.console.tags.deprecated.PageTag  _tag2_page = null;
       weblogic.management.console.tags.table.ColumnTag  _tag6_column = null;
       final __configpropertytable thisPage = this;
    
       // Arguments follow JspFactory.getPageContext: errors are forwarded to "/common/error.jsp",
       // a session is required, the buffer is 8192 bytes, and the buffer flushes automatically
       // when full.
       PageContext pageContext = 
              JspFactory.getDefaultFactory().getPageContext(this, request, response, 
              "/common/error.jsp", true, 8192, true);
       JspWriter out = pageContext.getOut();
       // Keeps the base writer so the catch block can pop any nested body writers until it is back
       // at this one.
       JspWriter _JspOutBodyStack = out;
       // Creates the session if none exists; the returned session is not kept because tags reach
       // it through the page context.
       request.getSession(true);
    
       try
       {
           out.print("\r\n\r\n\r\n");
    
           if (_tag0_action == null)
           {
               _tag0_action = (
                  (new ActionTag ()));
           }
           _tag0_action.setPageContext(pageContext);
           _tag0_action.setParent(null);
           _currentTag = _tag0_action;
           // The id is the name the action object is read back by at the findAttribute calls
           // below, so the two strings must match.
           _tag0_action.setId(weblogic.utils.StringUtils.valueOf("action"));
           _tag0_action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
    
           // None of these handlers is treated as a BodyTag, so a buffered-body request cannot be
           // honoured and is turned into a JspTagException, which lands in the catch block.
           int _bodyAvail0 = _tag0_action.doStartTag();
           if (_bodyAvail0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
           {
               JspException _Exception = 
                      new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
               throw _Exception;
           }
           // findAttribute searches page, request, session and application scopes in turn and
           // yields null if nothing is found; an object of another type under this name makes the
           // cast throw.
           ListMBeansAction action = 
                  (ListMBeansAction ) pageContext.findAttribute("action");
           // A do-while runs the body at least once whenever the start tag did not skip it, then
           // repeats while doAfterBody returns EVAL_BODY_AGAIN.
           if (_bodyAvail0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
           {
               do
               {
                   // Read again on each pass so that a value the tag replaces between passes is
                   // the one handed to the bean set below.
                   action = 
                          (ListMBeansAction ) pageContext.findAttribute("action");
                   out.print("\r\n");
    
                   if (_tag1_declareBeanSet == null)
                   {
                       _tag1_declareBeanSet = (
                          (new DeclareBeanSetTag ()));
                   }
                   _tag1_declareBeanSet.setPageContext(pageContext);
                   // The parent link lets _releaseTags walk outward from any nested handler back
                   // to the action tag.
                   _tag1_declareBeanSet.setParent(_tag0_action);
                   _currentTag = _tag1_declareBeanSet;
                   // If the "action" attribute was absent, this dereference throws
                   // NullPointerException, which the catch block passes to the error handling
                   // after releasing the action tag.
                   _tag1_declareBeanSet.setBeans(action.getBeans());
                   // Tells the bean set which interface its beans are declared as; the name is
                   // passed as a plain string.
                   _tag1_declareBeanSet.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.connector.ConfigPropertyMBean"));
    
                   int _bodyAvail1 = _tag1_declareBeanSet.doStartTag();
                   if (_bodyAvail1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                   {
                       JspException _Exception = 
                              new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                       throw _Exception;
                   }
                   if (_bodyAvail1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                   {
                       do
                       {
                           out.print("\r\n\r\n");
    
                           if (_tag2_page == null)
                           {
                               // The page tag's parent is the bean-set tag, so the ancestor chain
                               // runs page, bean set, action.
                               _tag2_page = ((new PageTag ()));
                           }
                           _tag2_page.setPageContext(pageContext);
                           _tag2_page.setParent(_tag1_declareBeanSet);
                           _currentTag = _tag2_page;
    
                           int _bodyAvail2 = _tag2_page.doStartTag();
                           if (_bodyAvail2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                           {
                               JspException _Exception = 
                                      new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                               throw _Exception;
                           }
                           if (_bodyAvail2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                           {
                               do
                               {
                                   // Header links sit first inside the page tag, so their output
                                   // precedes the table in every page pass.
                                   if (_tag3_headerLinks == null)
                                   {
                                       _tag3_headerLinks = (
                                          (new HeaderLinksTag ()));
                                   }
                                   _tag3_headerLinks.setPageContext(pageContext);
                                   _tag3_headerLinks.setParent(_tag2_page);
                                   _currentTag = _tag3_headerLinks;
    
                                   int _bodyAvail3 = _tag3_headerLinks.doStartTag();
                                   if (_bodyAvail3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                   {
                                       JspException _Exception = 
                                              new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                       throw _Exception;
                                   }
                                   if (_bodyAvail3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                                   {
                                       do
                                       {
                                           if (_tag4_createLink == null)
                                           {
                                               _tag4_createLink = (
                                                  (new CreateLinkTag ()));
                                           }
                                           _tag4_createLink.setPageContext(pageContext);
                                           _tag4_createLink.setParent(_tag3_headerLinks);
                                           _currentTag = _tag4_createLink;
    
                                           // The create-link tag has no body in this page, so
                                           // after its start only the buffered case is checked and
                                           // its end tag follows at once, whatever else doStartTag
                                           // returned.
                                           int _bodyAvail4 = _tag4_createLink.doStartTag();
                                           if (_bodyAvail4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                           {
                                               JspException _Exception = 
                                                      new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                               throw _Exception;
                                           }
                                           // SKIP_PAGE makes the method return at once: this
                                           // handler and every ancestor are released, and the
                                           // remaining template text and outer end tags are never
                                           // run.
                                           if (_tag4_createLink.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                           {
                                               _currentTag = null;
                                               _releaseTags(_tag4_createLink);
                                               return;
                                           }
                                           // Moving to the parent before release keeps _currentTag
                                           // valid, so a later throw does not release this handler
                                           // a second time.
                                           _currentTag = _tag4_createLink.getParent();
                                           _tag4_createLink.release();
                                       } while (_tag3_headerLinks.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                   }
                                   if (_tag3_headerLinks.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                   {
                                       _currentTag = null;
                                       _releaseTags(_tag3_headerLinks);
                                       return;
                                   }
                                   // After the header links end, the current tag is the page tag
                                   // again, which is also the parent given to the table below.
                                   _currentTag = _tag3_headerLinks.getParent();
                                   _tag3_headerLinks.release();
                                   out.print("\r\n  ");
    
                                   if (_tag5_table == null)
                                   {
                                       _tag5_table = (
                                          (new TableTag ()));
                                   }
                                   _tag5_table.setPageContext(pageContext);
                                   // The table is a sibling of the header links under the page
                                   // tag, not a child of them.
                                   _tag5_table.setParent(_tag2_page);
                                   _currentTag = _tag5_table;
    
                                   int _bodyAvail5 = _tag5_table.doStartTag();
                                   if (_bodyAvail5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                   {
                                       JspException _Exception = 
                                              new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                       throw _Exception;
                                   }
                                   if (_bodyAvail5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                                   {
                                       do
                                       {
                                           // Each column follows a newline and indentation, so the
                                           // four column tags are separated by whitespace in the
                                           // output.
                                           out.print("\r\n    ");
    
                                           if (_tag6_column == null)
                                           {
                                               // Only the first column of each table pass creates a
                                               // handler; the next three find it non-null and
                                               // reconfigure the same instance after its release.
                                               _tag6_column = ((new ColumnTag ()));
                                           }
                                           _tag6_column.setPageContext(pageContext);
                                           _tag6_column.setParent(_tag5_table);
                                           _currentTag = _tag6_column;
                                           // Each column is chosen by the attribute string passed
                                           // here, and the four columns appear in the order they
                                           // are set: Description, ConfigPropertyName,
                                           // ConfigPropertyType, ConfigPropertyValue.
                                           _tag6_column.setAttribute(weblogic.utils.StringUtils.valueOf("Description"));
    
                                           int _bodyAvail6 = _tag6_column.doStartTag();
                                           if (_bodyAvail6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                           {
                                               JspException _Exception = 
                                                      new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                               throw _Exception;
                                           }
                                           // Like the create link, a column has no body, so its
                                           // end tag runs directly after the start and a SKIP_PAGE
                                           // result releases it with the table, page, bean set and
                                           // action.
                                           if (_tag6_column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                           {
                                               _currentTag = null;
                                               _releaseTags(_tag6_column);
                                               return;
                                           }
                                           _currentTag = _tag6_column.getParent();
                                           _tag6_column.release();
                                           out.print("\r\n    ");
    
                                           if (_tag6_column == null)
                                           {
                                               _tag6_column = ((new ColumnTag ()));
                                           }
                                           // Page context and parent are set again because release
                                           // may have cleared them on the reused handler.
                                           _tag6_column.setPageContext(pageContext);
                                           _tag6_column.setParent(_tag5_table);
                                           _currentTag = _tag6_column;
                                           // Second column, same reused handler with only the
                                           // attribute changed.
                                           _tag6_column.setAttribute(weblogic.utils.StringUtils.valueOf("ConfigPropertyName"));
    
                                           int _bodyAvail7 = _tag6_column.doStartTag();
                                           if (_bodyAvail7 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                           {
                                               JspException _Exception = 
                                                      new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                               throw _Exception;
                                           }
                                           if (_tag6_column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                           {
                                               _currentTag = null;
                                               _releaseTags(_tag6_column);
                                               return;
                                           }
                                           _currentTag = _tag6_column.getParent();
                                           _tag6_column.release();
                                           out.print("\r\n    ");
    
                                           if (_tag6_column == null)
                                           {
                                               _tag6_column = ((new ColumnTag ()));
                                           }
                                           _tag6_column.setPageContext(pageContext);
                                           _tag6_column.setParent(_tag5_table);
                                           _currentTag = _tag6_column;
                                           // Third column; any property not set again keeps
                                           // whatever state release left on the handler.
                                           _tag6_column.setAttribute(weblogic.utils.StringUtils.valueOf("ConfigPropertyType"));
    
                                           int _bodyAvail8 = _tag6_column.doStartTag();
                                           if (_bodyAvail8 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                           {
                                               JspException _Exception = 
                                                      new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                               throw _Exception;
                                           }
                                           if (_tag6_column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                           {
                                               _currentTag = null;
                                               _releaseTags(_tag6_column);
                                               return;
                                           }
                                           _currentTag = _tag6_column.getParent();
                                           _tag6_column.release();
                                           out.print("\r\n    ");
    
                                           if (_tag6_column == null)
                                           {
                                               _tag6_column = ((new ColumnTag ()));
                                           }
                                           _tag6_column.setPageContext(pageContext);
                                           _tag6_column.setParent(_tag5_table);
                                           _currentTag = _tag6_column;
                                           // Fourth and last column before the table's closing
                                           // whitespace.
                                           _tag6_column.setAttribute(weblogic.utils.StringUtils.valueOf("ConfigPropertyValue"));
    
                                           int _bodyAvail9 = _tag6_column.doStartTag();
                                           if (_bodyAvail9 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                           {
                                               JspException _Exception = 
                                                      new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                               throw _Exception;
                                           }
                                           if (_tag6_column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                           {
                                               _currentTag = null;
                                               _releaseTags(_tag6_column);
                                               return;
                                           }
                                           _currentTag = _tag6_column.getParent();
                                           _tag6_column.release();
                                           out.print("\r\n  ");
                                       } while (_tag5_table.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                   }
                                   // The table's end tag runs once, after its body loop finishes,
                                   // not once per pass.
                                   if (_tag5_table.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                   {
                                       _currentTag = null;
                                       _releaseTags(_tag5_table);
                                       return;
                                   }
                                   _currentTag = _tag5_table.getParent();
                                   _tag5_table.release();
                                   out.print("\r\n  ");
                               } while (_tag2_page.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                           }
                           // Ending the page tag closes the header links and the table together,
                           // since both were its children.
                           if (_tag2_page.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                           {
                               _currentTag = null;
                               _releaseTags(_tag2_page);
                               return;
                           }
                           _currentTag = _tag2_page.getParent();
                           _tag2_page.release();
                           out.print("\r\n\r\n");
                       } while (_tag1_declareBeanSet.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                   }
                   // The bean set ends after all page passes, and its release returns control to
                   // the action tag's loop.
                   if (_tag1_declareBeanSet.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                   {
                       _currentTag = null;
                       _releaseTags(_tag1_declareBeanSet);
                       return;
                   }
                   _currentTag = _tag1_declareBeanSet.getParent();
                   _tag1_declareBeanSet.release();
    
                   out.print("\r\n");
               } while (_tag0_action.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
           }
           // The action tag ends last; an ordinary finish leaves _currentTag null because the
           // action tag's parent was set to null.
           if (_tag0_action.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
           {
               _currentTag = null;
               _releaseTags(_tag0_action);
               return;
           }
           _currentTag = _tag0_action.getParent();
           _tag0_action.release();
           action = 
                  (ListMBeansAction ) pageContext.findAttribute("action");
           out.print("\r\n\r\n");
       }
       catch (Throwable _ee)
       {
           //
           // Clean up the JSP out stack.
           //
           while ((out != null) && (out != _JspOutBodyStack))
           {
              // popBody returns the enclosing writer; the loop stops at the saved base writer so
              // the page-level writer is never popped, and the null check ends it if the stack
              // runs out first.
              out = pageContext.popBody();
           }
    
           //
           // Clean up the JSP tags.
           //
           _releaseTags(_currentTag);
    
           ((PageContextImpl ) pageContext).handlePageException(_ee);
       }
    }
    
    // Releases the given tag and all of its ancestors, ignoring failures.
    private static void _releaseTags(Tag _currentTag)
    {
        // A null start, as when the failure came before any tag or after the action tag ended,
        // releases nothing. For example, a throw inside a column's start walks column, table,
        // page, bean set, action and then stops at the action tag's null parent, releasing five
        // handlers.
        while(_currentTag != null)
        {
           Tag released = _currentTag;
           // The parent is read before release because release resets the handler's state, after
           // which its parent link cannot be relied on.
           _currentTag = _currentTag.getParent();
           try
           {
              // Only Exception is swallowed, so one failing release does not stop the ancestors
              // from being released; an Error still propagates.
              released.release();
           }
           catch (Exception e) {}
        }
    }
    
    
   /**
    * Gives the same staleness answer as _isStale without an instance, using whatever checker the
    * caller supplies.
    */
   public static boolean _staticIsStale(StaleChecker checker)
   {
        Object data = null;
        long lastModified = 0;
        // Arguments must match the call in _isStale exactly; the method answers true only when the
        // checker reports the resource stale.
        if (checker.isResourceStale("/connector/ConfigPropertyTable.jsp", 1077838320453L, "7.0.5.0", "America/Los_Angeles"))
           return true;
        
        return false;
    }
}
