/*
 * Renders a console page listing the JMSDistributedTopicMBean objects supplied by a
 * ListMBeansAction, as a table sorted by Name with one Name column and header links holding a
 * create link. _jspService nests the tags as action, bean set, page, then header links followed by
 * the table. Each tag runs the JSP tag lifecycle: page context and parent, attributes, doStartTag,
 * a body loop repeated while doAfterBody asks for it, doEndTag, then release. _activeTag always
 * points at the innermost open tag, so a failure at any depth lets the catch block release that
 * tag and every ancestor through _releaseTags. _isStale and _staticIsStale both ask a StaleChecker
 * whether the page's source resource has changed.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __jmsdistributedtopictable extends JspBase implements StaleIndicator {

  /**
   * Reports staleness by passing the page path and fixed reference values to the servlet context,
   * which is cast to StaleChecker and so must implement it.
   */
  public boolean _isStale() {
    StaleChecker _check = (StaleChecker)
      getServletConfig().getServletContext();
    String[] _urls = null;
    long[] _lastModified = null;
    long[] _sizes = null;
    if (_check.isResourceStale("/domain/JMSDistributedTopicTable.jsp",1077838321109L,"7.0.5.0","America/Los_Angeles"))
      return true;
    return false;
  }

  /**
   * Any SKIP_PAGE from a doEndTag releases that tag and its ancestors and returns at once, so the
   * rest of the page is not written.
   */
  public void _jspService(HttpServletRequest request,
    HttpServletResponse response)
    throws IOException, ServletException {

    ServletConfig servletConfig = getServletConfig();
    ServletContext application = servletConfig.getServletContext();
    Object page = this;
    Object config = servletConfig;
    // Tracks the innermost tag whose lifecycle is in progress, and is reset to the parent after
    // each release, so the catch block knows where cleanup must start.
    Tag _activeTag = null;
    // Each slot holds the doStartTag result for one nesting depth, with depth 0 being the action
    // tag; the header links and the table share depth 3, and the create link and the column share
    // depth 4.
    int _tag0file0;
    int _tag0file1 = 0;
    int _tag0file2 = 0;
    int _tag0file3 = 0;
    int _tag0file4 = 0;
    weblogic.management.console.tags.deprecated.ActionTag _activeAction = null;
    weblogic.management.console.tags.deprecated.CreateLinkTag _activeCreateLink = null;
    DeclareBeanSetTag _activeDeclareBeanSet = null;
    weblogic.management.console.tags.HeaderLinksTag _activeHeaderLinks = null;
    weblogic.management.console.tags.table.TableTag _activeTable = null;
    weblogic.management.console.tags.deprecated.PageTag _activePage = null;
    weblogic.management.console.tags.table.ColumnTag _activeColumn = null;

    // Errors are forwarded to /common/error.jsp, the page takes part in a session, and output uses
    // an 8192-byte auto-flushing buffer.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this,
      request, response,
      "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter _originalOut = out;
    // Makes sure a session exists before any tag runs, creating one if needed.
    request.getSession(true);
    try {
      out.print( "\r\n\r\n\r\n" );

      ListMBeansAction action = null;
      // Each tag handler is built once per request; the null check lets later passes of an
      // enclosing body loop reuse the same instance after its release.
      if (_activeAction == null) _activeAction = new weblogic.management.console.tags.deprecated.ActionTag();
      _activeAction.setPageContext(pageContext);
      _activeAction.setParent(null);
      _activeTag = _activeAction;
      _activeAction.setId( StringUtils.valueOf("action") );
      _activeAction.setClass( StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction") );
      _tag0file0 = _activeAction.doStartTag();
      // The value 2 is EVAL_BODY_BUFFERED, as the message states, which only BodyTag handlers may
      // return.
      if (_tag0file0 == 2) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // findAttribute searches page, request, session and application scope in turn; the bean
      // stored under the id "action" must exist, or the getBeans call below throws and the catch
      // sends the request to the error page.
      action = (ListMBeansAction) pageContext.findAttribute("action");
      if (_tag0file0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        // Read again on each pass of the action's body, in case the tag replaced the bean between
        // iterations.
        action = (ListMBeansAction) pageContext.findAttribute("action"); // re-read bean
      out.print( "\r\n    " );

      if (_activeDeclareBeanSet == null) _activeDeclareBeanSet = new DeclareBeanSetTag();
      _activeDeclareBeanSet.setPageContext(pageContext);
      _activeDeclareBeanSet.setParent((javax.servlet.jsp.tagext.Tag) _activeAction);
      _activeTag = _activeDeclareBeanSet;
      // The bean set comes from whatever list the action holds at this point, and the class names
      // the MBean type each entry is declared as.
      _activeDeclareBeanSet.setBeans( action.getBeans() );
      _activeDeclareBeanSet.setClass( StringUtils.valueOf("weblogic.management.configuration.JMSDistributedTopicMBean") );
      _tag0file1 = _activeDeclareBeanSet.doStartTag();
      if (_tag0file1 == 2) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_tag0file1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.print( "\r\n        " );

        if (_activePage == null) _activePage = new weblogic.management.console.tags.deprecated.PageTag();
        _activePage.setPageContext(pageContext);
        // Parent links form the chain that _releaseTags later walks upward, so each setParent must
        // name the enclosing tag.
        _activePage.setParent((javax.servlet.jsp.tagext.Tag) _activeDeclareBeanSet);
        _activeTag = _activePage;
        _tag0file2 = _activePage.doStartTag();
        if (_tag0file2 == 2) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if (_tag0file2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.print( "\r\n            " );

          if (_activeHeaderLinks == null) _activeHeaderLinks = new weblogic.management.console.tags.HeaderLinksTag();
          _activeHeaderLinks.setPageContext(pageContext);
          _activeHeaderLinks.setParent((javax.servlet.jsp.tagext.Tag) _activePage);
          _activeTag = _activeHeaderLinks;
          // If the page tag's start returns SKIP_BODY, this block never runs and the page tag goes
          // straight to doEndTag with neither header links nor table.
          _tag0file3 = _activeHeaderLinks.doStartTag();
          if (_tag0file3 == 2) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (_tag0file3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {

            if (_activeCreateLink == null) _activeCreateLink = new weblogic.management.console.tags.deprecated.CreateLinkTag();
            _activeCreateLink.setPageContext(pageContext);
            _activeCreateLink.setParent((javax.servlet.jsp.tagext.Tag) _activeHeaderLinks);
            _activeTag = _activeCreateLink;
            // The create link has no body, so its start result is only checked for the buffered
            // value before the end tag runs.
            _tag0file4 = _activeCreateLink.doStartTag();
            if (_tag0file4 == 2) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (_activeCreateLink.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _activeTag = null;
              _releaseTags(_activeCreateLink);
              return;
            }
            // Moving _activeTag back to the parent before release means a later failure will not
            // release this tag a second time.
            _activeTag = _activeCreateLink.getParent();
            _activeCreateLink.release();

          } while (_activeHeaderLinks.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
          }
          // Header links must end and release before the table starts, because both are children
          // of the page tag and not of each other.
          if (_activeHeaderLinks.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(_activeHeaderLinks);
            return;
          }
          _activeTag = _activeHeaderLinks.getParent();
          _activeHeaderLinks.release();

          out.print( "\r\n            " );

          if (_activeTable == null) _activeTable = new weblogic.management.console.tags.table.TableTag();
          _activeTable.setPageContext(pageContext);
          // The table is a sibling of the header links, so its parent is the page tag.
          _activeTable.setParent((javax.servlet.jsp.tagext.Tag) _activePage);
          _activeTag = _activeTable;
          // Rows are sorted by the Name attribute of each bean.
          _activeTable.setSort( StringUtils.valueOf("Name") );
          _tag0file3 = _activeTable.doStartTag();
          if (_tag0file3 == 2) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (_tag0file3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.print( "\r\n                " );

            // While the table's doAfterBody returns EVAL_BODY_AGAIN, this column tag is configured
            // and run again on the same instance on each pass.
            if (_activeColumn == null) _activeColumn = new weblogic.management.console.tags.table.ColumnTag();
            _activeColumn.setPageContext(pageContext);
            _activeColumn.setParent((javax.servlet.jsp.tagext.Tag) _activeTable);
            _activeTag = _activeColumn;
            _activeColumn.setAttribute( StringUtils.valueOf("Name") );
            _tag0file4 = _activeColumn.doStartTag();
            if (_tag0file4 == 2) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (_activeColumn.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _activeTag = null;
              _releaseTags(_activeColumn);
              return;
            }
            _activeTag = _activeColumn.getParent();
            _activeColumn.release();
            out.print( "\r\n            " );

          } while (_activeTable.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
          }
          // Once the table ends, the trailing whitespace of the page body is written and the page
          // tag may repeat its body.
          if (_activeTable.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(_activeTable);
            return;
          }
          _activeTag = _activeTable.getParent();
          _activeTable.release();

          out.print( "\r\n        " );

        } while (_activePage.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }
        if (_activePage.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          _activeTag = null;
          _releaseTags(_activePage);
          return;
        }
        _activeTag = _activePage.getParent();
        _activePage.release();
        out.print( "\r\n    " );

      } while (_activeDeclareBeanSet.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      // The bean set ends only after every pass of the page tag has finished.
      if (_activeDeclareBeanSet.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(_activeDeclareBeanSet);
        return;
      }
      _activeTag = _activeDeclareBeanSet.getParent();
      _activeDeclareBeanSet.release();
      out.print( "\r\n" );

      } while (_activeAction.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      // The action tag is the outermost tag, so after its release _activeTag becomes its parent,
      // which is null.
      if (_activeAction.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(_activeAction);
        return;
      }
      _activeTag = _activeAction.getParent();
      _activeAction.release();
      // Read after the action has ended so the variable holds the bean as last stored in scope.
      action = (ListMBeansAction) pageContext.findAttribute("action");
      out.print( "\r\n" );

    } catch (Throwable _ee) {
      // Make sure to release all JspWriters until we find our original one.
      while (out != null && out != _originalOut)
        out = pageContext.popBody();

      // release any tags
      _releaseTags(_activeTag);

      ((PageContextImpl) pageContext).handlePageException(_ee);
    }
  }

  /**
   * Releases the given tag and then each ancestor through getParent, stopping when a null parent
   * is reached; a null argument does nothing.
   */
  private static void _releaseTags(Tag t) {
    while (t != null) {
      Tag _currentIterationTag = t;
      // The parent is read before release, since the release call may clear the tag's parent link.
      t = t.getParent();

      // A failed release is swallowed so one broken tag cannot stop the ancestors above it from
      // being released.
      try {
        _currentIterationTag.release();
      } catch (Exception exce) {
        // keep releasing the remaining tags even if one fails
      }
    }
  }

  /**
   * Performs the same check as _isStale, taking the StaleChecker as an argument so no servlet
   * instance is needed.
   */
  public static boolean _staticIsStale(StaleChecker _check) {
    String[] _urls = null;
    long[] _lastModified = null;
    long[] _sizes = null;
    if (_check.isResourceStale("/domain/JMSDistributedTopicTable.jsp",1077838321109L,"7.0.5.0","America/Los_Angeles"))
      return true;
    return false;
  }

}
