/*
 * Renders the log viewer page: a header link for customizing the view, a bold preformatted row of
 * column titles, then the search results. _jspService nests four custom tags (action, page, header
 * links, link) and follows the JSP tag protocol for each. It reads the ViewLogAction that the
 * action tag makes available under the name "action", and that action's LogSearchCriteria supplies
 * both the column list and the search. _activeTag points at the innermost open tag, so on any
 * Throwable the catch block releases that tag and its ancestors through _releaseTags before
 * passing the error to the page context. _isStale and _staticIsStale report whether the page
 * resource is stale.
 */
package weblogic.management.console.webapp._logviewer;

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
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.log.CustomizeLogViewAction;
import weblogic.management.console.actions.log.ViewLogAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.logging.LogSearchCriteria;
import weblogic.management.logging.LogfileSearchServlet;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __view extends JspBase implements StaleIndicator {

  private static final int COLUMNGAP = 2;

  /**
   * Per-column character widths held by LogfileSearchServlet, indexed through
   * LogSearchCriteria.columnName2Index when the header is padded.
   */
  private static final int[] COLUMN_WIDTHS = LogfileSearchServlet.COLUMN_WIDTHS;

  /**
   * Casts the servlet context to StaleChecker, which throws ClassCastException if the context does
   * not implement it, and asks whether /logviewer/view.jsp is stale against the recorded
   * timestamp; true means stale.
   */
  public boolean _isStale() {

    ServletContext application = getServletConfig().getServletContext();

    ServletContext config = null;
    long lastModified = 0;
    long checkTime = 0;

    if (((StaleChecker) application).isResourceStale("/logviewer/view.jsp", 1077838325843L, "7.0.5.0","America/Los_Angeles"))
      return true;
    return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    ServletContext application = getServletConfig().getServletContext();
    Tag _activeTag = null;
    int weblogic_jsp_release_number = 0;
    int weblogic_jsp_release_version = 0;
    int weblogic_jsp_release_update = 0;
    int weblogic_jsp_release_rolling = 0;
    ActionTag __ActionTag = null;
    LinkTag __LinkTag = null;
    HeaderLinksTag __HeaderLinksTag = null;
    PageTag __PageTag = null;
    __view _jsp = this;

    JspFactory _factory = JspFactory.getDefaultFactory();
    // The page context uses /common/error.jsp as the error page, requires a session, has an
    // 8192-byte buffer and autoflushes; the catch block hands failures to this context.
    PageContext pageContext = _factory.getPageContext(this, request, response,"/common/error.jsp",true,8192,true);
    JspWriter out = pageContext.getOut();
    JspWriter javax_servlet_jsp_jspWriter = out;


    // Creates a session if none exists, matching the session support requested for the page
    // context.
    HttpSession session = request.getSession(true);


    try {

      // begin client
      out.print(" \r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n");
      out.print("\r\n\r\n");
      out.print("\r\n\r\n");
      // end client

      ActionTag action = null;
      // The holder is a local that starts null, so each request builds a fresh tag; the same
      // pattern is used for every tag below.
      if (__ActionTag == null) {
        __ActionTag = new ActionTag();
      }
      action = __ActionTag;
      action.setPageContext(pageContext);
      action.setParent(null);
      _activeTag = action;
      // The findAttribute("action") lookups below use this same id, so the two must stay in step.
      action.setId(StringUtils.valueOf("action"));
      action.setClass(StringUtils.valueOf("weblogic.management.console.actions.log.ViewLogAction"));
      int doStartTag = action.doStartTag();

      // ActionTag is not a BodyTag, so a buffered-body result is rejected instead of being treated
      // as a normal body evaluation; the same guard follows each doStartTag below.
      if (doStartTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      ViewLogAction action_result_before = ((ViewLogAction) pageContext.findAttribute("action"));
      if (doStartTag != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        // Read again on each body pass and cast to ViewLogAction; if the attribute holds another
        // type, the cast throws and the catch block takes over.
        ViewLogAction action_result = (((ViewLogAction) pageContext.findAttribute("action")));

        // begin client
        out.print("\r\n  ");
        // end client

        PageTag page = null;
        if (__PageTag == null) {
          __PageTag = new PageTag();
        }
        page = __PageTag;
        page.setPageContext(pageContext);
        page.setParent(action);
        // _activeTag moves to the new tag before doStartTag, so a failure inside the tag releases
        // it and its ancestors.
        _activeTag = page;
        int doStartTagPage = page.doStartTag();

        if (doStartTagPage == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if (doStartTagPage != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {

            // begin client
            out.print("\r\n\r\n  ");
            // end client

            HeaderLinksTag headerLinks = null;
            if (__HeaderLinksTag == null) {
              __HeaderLinksTag = new HeaderLinksTag();
            }
            headerLinks = __HeaderLinksTag;
            headerLinks.setPageContext(pageContext);
            headerLinks.setParent(page);
            _activeTag = headerLinks;
            int doStartTagHeaderLinks = headerLinks.doStartTag();

            if (doStartTagHeaderLinks == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
              throw new JspTagException("Since tag class " + "weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (doStartTagHeaderLinks != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {

                // begin client
                out.print("\r\n    ");
                // end client

                LinkTag link = null;
                if (__LinkTag == null) {
                  __LinkTag = new LinkTag();
                }
                link = __LinkTag;
                link.setPageContext(pageContext);
                link.setParent(headerLinks);
                _activeTag = link;
                link.setIcon(StringUtils.valueOf("/images/view.gif"));
                // The customize link carries a CustomizeLogViewAction built from the current
                // ViewLogAction.
                link.setAction(new CustomizeLogViewAction(action_result));
                link.setTextId(StringUtils.valueOf("table.customize"));
                int doStartTagLink = link.doStartTag();

                if (doStartTagLink == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                  throw new JspTagException("Since tag class " + "weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }
                int doEndTagLink = link.doEndTag();

                // SKIP_PAGE from an end tag stops the page: the chain from this tag upward is
                // released, and the remaining output, including the search, is never written.
                if (doEndTagLink == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                  _activeTag = null;
                  _releaseTags(link);
                  return;
                }
                // Returning to the parent before release means a later failure is charged to the
                // header-links tag that is still open.
                _activeTag = link.getParent();
                link.release();

                // begin client
                out.print("\r\n  ");
                // end client

              } while (headerLinks.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
            }
            int doEndTagHeaderLinks = headerLinks.doEndTag();

            if (doEndTagHeaderLinks == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _activeTag = null;
              _releaseTags(headerLinks);
              return;
            }
            _activeTag = headerLinks.getParent();
            headerLinks.release();

            // begin client
            out.print("\r\n\r\n");
            // end client

            Catalog catalog = Helpers.catalog(pageContext);
            // The criteria supply the column names for the header and run the search below.
            LogSearchCriteria criteria = action_result.getLogSearchCriteria();

            // begin client
            out.print("<pre><b>");
            // end client

            String columnName;
            int columnIndex;
            int columnNameIndex;
             columnName = null;
             columnIndex = 0;
            String[] columns = criteria.getColumns();
            while (columnIndex < columns.length){
              // Each title is the catalog text for "logviewer.column." plus the column name,
              // padded to that column's width plus 2; a column of width 10 gets a 12-character
              // title. An index outside COLUMN_WIDTHS throws and goes to the catch block.
              columnName = columns[columnIndex];
              // begin client
              out.print(StringUtils.padStringWidth(catalog.getText("logviewer.column." + columnName),COLUMN_WIDTHS[columnNameIndex = LogSearchCriteria.columnName2Index(columnName)] + 2));
              // end client

              columnIndex++;
            }

            // begin client
            out.print("</b></pre>");
            // Flushing sends the header to the client before doSearch runs with the raw request
            // and response, which keeps the header ahead of anything written through the response.
            out.flush();
            // end client

            criteria.doSearch(request, response);

            // begin client
            out.print("\r\n  ");
            // end client

          } while (page.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        }
        int doEndTagPage = page.doEndTag();

        if (doEndTagPage == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          _activeTag = null;
          _releaseTags(page);
          return;
        }
        _activeTag = page.getParent();
        page.release();

        // begin client
        out.print("\r\n");
        // end client

      } while (action.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
    }
    // This is the outermost tag, so SKIP_PAGE here only skips the trailing newline.
    int doEndTagAction = action.doEndTag();

    if (doEndTagAction == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _activeTag = null;
      _releaseTags(action);
      return;
    }
    _activeTag = action.getParent();
    action.release();
    ViewLogAction action_result_after = ((ViewLogAction) pageContext.findAttribute("action"));

    // begin client
    out.print("\r\n");
    // end client

  }
  catch (Throwable ___th) {
    // Pops any body writers pushed onto the page context until out is the page's own writer again,
    // so error output goes to the base stream.
    while (out != null && out != javax_servlet_jsp_jspWriter) {

      out = pageContext.popBody();
    }
    // Releases from the innermost open tag outward, then lets the page context handle the
    // Throwable.
    _releaseTags(_activeTag);
    ((PageContextImpl) pageContext).handlePageException(___th);
  }
  }

  /**
   * Walks from the given tag up through getParent, reading the parent before release in case
   * release resets it. An exception from one release is swallowed, so the remaining ancestors are
   * still released; null does nothing.
   */
  private static void _releaseTags(Tag _activeTag) {
    Tag _tempTag;
    while (_activeTag != null) {
      _tempTag = _activeTag;
      _activeTag = _activeTag.getParent();
      try {
        _tempTag.release();
      }
      catch (Exception ignored) {
      }
    }
  }

  /**
   * Runs the same staleness test as _isStale with a checker supplied by the caller, so no servlet
   * instance is needed.
   */
  public static boolean _staticIsStale(StaleChecker config) {
    long lastModified = 0;
    long checkTime = 0;

    if (config.isResourceStale("/logviewer/view.jsp", 1077838325843L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }
}
