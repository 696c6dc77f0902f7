/*
 * Renders an admin-console page that lists security principal map entries, using nested custom tag
 * handlers. An ActionTag stores a ListMBeansAction under the attribute "action". Its beans feed a
 * DeclareBeanSetTag, which wraps a PageTag holding header links with a create link, and a
 * two-column table of InitiatingPrincipals and ResourceUsername. Each handler gets its page
 * context and parent before doStartTag, and its body repeats while doAfterBody returns
 * EVAL_BODY_AGAIN. _activeTag tracks the innermost open handler, so that on SKIP_PAGE or an
 * exception _releaseTags can release the whole parent chain; _isStale and _staticIsStale report
 * whether the JSP resource has changed.
 */
package weblogic.management.console.webapp._connector;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTag;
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

public final class __securityprincipalmapentrytable extends JspBase
  implements StaleIndicator
{
  /**
   * Returns true only when the servlet context's StaleChecker reports the JSP resource stale
   * against the recorded stamp passed with it; otherwise false.
   */
  public boolean _isStale()
    {
      // The servlet context must implement StaleChecker, or this cast throws ClassCastException.
      StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();
      String resource = null;
      final String[] dependents = null;
      long staleCheckInterval = 0;
      resource="/connector/SecurityPrincipalMapEntryTable.jsp";
      if(checker.isResourceStale(resource, 1077838320625L,"7.0.5.0", "America/Los_Angeles"))
        return true;

      return false;
    }

  /**
   * Writes the page by opening and closing each tag handler in nesting order, printing literal
   * whitespace between them; any Throwable is routed to the page's error handling.
   */
  public void _jspService( HttpServletRequest request, HttpServletResponse response )
    throws IOException, ServletException
  {
    ServletContext application = getServletConfig().getServletContext();
    // Points at the innermost handler that is still open, so the catch block knows where to start
    // releasing; it is moved to each handler's parent once that handler ends.
    Tag _activeTag = null;

    @SuppressWarnings("unused")
    boolean __doInitBody = false;
    @SuppressWarnings("unused")
    int _bufferedBodyLevel = 0;
    @SuppressWarnings("unused")
    int _bodyLevel = 0;
    @SuppressWarnings("unused")
    int _bodyLevelMax = 0;
    @SuppressWarnings("unused")
    int _bufferedBodyLevelMax = 0;
    ActionTag action = null;
    CreateLinkTag createlink = null;
    DeclareBeanSetTag declarebeanset = null;
    HeaderLinksTag headerlinks = null;
    TableTag table = null;
    PageTag page = null;
    ColumnTag column = null;

    __securityprincipalmapentrytable self = this;
    // Arguments select "/common/error.jsp" as the error page, require a session, use an 8192-byte
    // buffer and autoflush output.
    javax.servlet.jsp.PageContext pageContext =
      JspFactory.getDefaultFactory().getPageContext(
                       this, request, response,
                        "/common/error.jsp", true, 8192, true);
    javax.servlet.jsp.JspWriter jspOut = pageContext.getOut();
    // Kept so the catch block can pop any body writers pushed during tag processing and get back
    // to this writer.
    javax.servlet.jsp.JspWriter jspOutOrig = jspOut;
    // Passing true creates a session when the request has none.
    HttpSession session = request.getSession( true );


    try
    {
      jspOut.print("\r\n\r\n\r\n");

      ListMBeansAction theAction = null;
      if( action == null )
        action = new ActionTag();
      action.setPageContext(pageContext);
      action.setParent(null);
      _activeTag = action;
      // The id "action" is the attribute name read back by the findAttribute calls below, and
      // those calls cast the result to ListMBeansAction, so the class given on the next line must
      // produce that type.
      action.setId(weblogic.utils.StringUtils.valueOf("action"));
      action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      int action_retVal = action.doStartTag();
      // A handler that is not a BodyTag may not ask for a buffered body; the JspTagException
      // thrown here reaches the catch block, which releases the open tags and hands the exception
      // to the page.
      if (action_retVal == BodyTag.EVAL_BODY_BUFFERED)
           throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
           // Read right after doStartTag because the action tag makes the object available under
           // "action" when it starts.
           theAction = (ListMBeansAction)pageContext.findAttribute("action");
      // With SKIP_BODY the whole do-while is skipped; otherwise the body runs once and repeats
      // while doAfterBody returns EVAL_BODY_AGAIN.
      if( action_retVal != BodyTag.SKIP_BODY )
      do
      {
        // Re-read on every pass of the body so each iteration sees the current attribute value.
        theAction = (ListMBeansAction)pageContext.findAttribute("action");
        jspOut.print("\r\n");
        if( declarebeanset == null )
          declarebeanset = new DeclareBeanSetTag();
        declarebeanset.setPageContext(pageContext);
        declarebeanset.setParent(action);
        _activeTag = declarebeanset;
        // The beans listed by the action become the set this tag declares, typed by the class name
        // given next.
        declarebeanset.setBeans(theAction.getBeans());
        declarebeanset.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.connector.SecurityPrincipalMapEntryMBean"));
        int declarebeanset_retVal = declarebeanset.doStartTag();
        if (declarebeanset_retVal == BodyTag.EVAL_BODY_BUFFERED)
             throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

        if( declarebeanset_retVal != BodyTag.SKIP_BODY )
        do{
          jspOut.print("\r\n\r\n");

          if( page == null )
            page = new PageTag();
          page.setPageContext(pageContext);
          // Parents are wired from the inside out (page under the bean set, which is under the
          // action), which is the chain _releaseTags walks upward.
          page.setParent(declarebeanset);
          _activeTag = page;
          int page_retVal = page.doStartTag();
          if (page_retVal == BodyTag.EVAL_BODY_BUFFERED)
               throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

          if( page_retVal != BodyTag.SKIP_BODY )
          do{
            if( headerlinks == null )
              headerlinks = new HeaderLinksTag();
            headerlinks.setPageContext(pageContext);
            headerlinks.setParent(page);
            _activeTag = headerlinks;
            int headerlinks_retVal = headerlinks.doStartTag();
            if (headerlinks_retVal == BodyTag.EVAL_BODY_BUFFERED)
                 throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

            if( headerlinks_retVal != BodyTag.SKIP_BODY )
            do{
              if( createlink == null )
                createlink = new CreateLinkTag();
              createlink.setPageContext(pageContext);
              createlink.setParent(headerlinks);
              _activeTag = createlink;
              // CreateLinkTag has no body content here, so doEndTag follows doStartTag directly.
              int createlink_retVal = createlink.doStartTag();
              if (createlink_retVal == BodyTag.EVAL_BODY_BUFFERED)
                   throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              // SKIP_PAGE ends the response: createlink and every ancestor are released, and the
              // rest of the page is not written.
              if (createlink.doEndTag() == Tag.SKIP_PAGE)
              {
                _activeTag = null;
                _releaseTags(createlink);
                return;
              }
              // _activeTag moves to the parent before release, so a later exception releases from
              // the enclosing tag that is still open.
              _activeTag = createlink.getParent();
              createlink.release();
            }while (headerlinks.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            if (headerlinks.doEndTag() == Tag.SKIP_PAGE)
            {
              _activeTag = null;
              _releaseTags(headerlinks);
              return;
            }
            _activeTag = headerlinks.getParent();
            headerlinks.release();
            jspOut.print("\r\n  ");

            if( table == null )
              table = new TableTag();
            table.setPageContext(pageContext);
            // The table's parent is the page tag, not headerlinks, because the header links ended
            // before the table starts.
            table.setParent(page);
            _activeTag = table;
            int table_retVal = table.doStartTag();
            if (table_retVal == BodyTag.EVAL_BODY_BUFFERED)
                 throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

            if( table_retVal != BodyTag.SKIP_BODY )
            do{
              jspOut.print("\r\n    ");

              if( column == null )
                column = new ColumnTag();
              column.setPageContext(pageContext);
              column.setParent(table);
              _activeTag = column;
              // The attribute names the MBean property whose values fill this column.
              column.setAttribute(weblogic.utils.StringUtils.valueOf("InitiatingPrincipals"));
              int column_retVal = column.doStartTag();
              if (column_retVal == BodyTag.EVAL_BODY_BUFFERED)
                   throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if (column.doEndTag() == Tag.SKIP_PAGE)
              {
                _activeTag = null;
                _releaseTags(column);
                return;
              }
              _activeTag = column.getParent();
              column.release();
              jspOut.print("\r\n    ");

              // column is already non-null at this point, so the handler released above is
              // configured again for the second column.
              if( column == null )
                column = new ColumnTag();
              column.setPageContext(pageContext);
              column.setParent(table);
              _activeTag = column;
              column.setAttribute(weblogic.utils.StringUtils.valueOf("ResourceUsername"));
              int column_retVal2 = column.doStartTag();
              if (column_retVal2 == BodyTag.EVAL_BODY_BUFFERED)
                   throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if (column.doEndTag() == Tag.SKIP_PAGE)
              {
                _activeTag = null;
                _releaseTags(column);
                return;
              }
              _activeTag = column.getParent();
              column.release();
              jspOut.print("\r\n  ");

            }while (table.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            // The same SKIP_PAGE handling applies to each enclosing tag: release from that tag
            // upward and return without writing the rest of the page.
            if (table.doEndTag() == Tag.SKIP_PAGE)
            {
              _activeTag = null;
              _releaseTags(table);
              return;
            }
            _activeTag = table.getParent();
            table.release();
            jspOut.print("\r\n  ");

          }while (page.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          if (page.doEndTag() == Tag.SKIP_PAGE)
          {
            _activeTag = null;
            _releaseTags(page);
            return;
          }
          _activeTag = page.getParent();
          page.release();
          jspOut.print("\r\n\r\n");

        }while (declarebeanset.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (declarebeanset.doEndTag() == Tag.SKIP_PAGE)
        {
          _activeTag = null;
          _releaseTags(declarebeanset);
          return;
        }
        _activeTag = declarebeanset.getParent();
        declarebeanset.release();
        jspOut.print("\r\n");

      }while (action.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      if (action.doEndTag() == Tag.SKIP_PAGE)
      {
        _activeTag = null;
        _releaseTags(action);
        return;
      }
      _activeTag = action.getParent();
      action.release();

      // Read again after the action tag has ended, taking whatever value the attribute holds then.
      theAction = (ListMBeansAction)pageContext.findAttribute("action");
      jspOut.print("\r\n\r\n");

    }
    catch( Throwable e )
    {
      // Pops nested body writers until output is back on the page's own writer, so the error page
      // is written to the real response stream.
      while (jspOut != null && jspOut != jspOutOrig)
        jspOut = pageContext.popBody();

      // release all tag handlers on the stack;
      // doing this ensures that we'll properly
      // call release() on these soon-to-be-dead
      // tag objects.

      _releaseTags(_activeTag);
      ((PageContextImpl) pageContext).handlePageException(e);
    }
  }

  /**
   * Walks from the given tag up through getParent, calling release on each handler; a null tag
   * releases nothing.
   */
  private static void _releaseTags( Tag tag )
  {
    // release all tag handlers on the stack;
    // doing this ensures that we'll properly
    // call release() on these soon-to-be-dead
    // tag objects.

    while (tag != null)
    {
      Tag oldtag = tag;
      // The parent is read before release, so the walk can continue even if release clears the
      // handler's state.
      tag = tag.getParent();
      try
      {
        // A release that fails is ignored, so the remaining ancestors are still released.
        oldtag.release();
      }
      catch( Exception e )
      {
      }
    }
  }

  /**
   * Static form of the staleness check: it takes the StaleChecker directly and tests the same
   * resource and stamp as _isStale.
   */
  public static boolean _staticIsStale( StaleChecker checker )
    {
      String resource = null;
      final String [] dependents = null;
      long staleCheckInterval = 0;
      resource="/connector/SecurityPrincipalMapEntryTable.jsp";
      if(checker.isResourceStale(resource, 1077838320625L,"7.0.5.0", "America/Los_Angeles"))
        return true;


      return false;
    }

}
