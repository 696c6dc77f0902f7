/*
 * Renders a table of JMS runtime beans with seven columns: the name plus current, high and total
 * counts for connections and for JMS servers. _jspService nests the tags in a fixed order:
 * ActionTag with a ListMBeansAction under "action", DeclareBeanSetTag taking that action's beans
 * as JMSRuntimeMBean, PageTag, TableTag, then the column tags. Each tag is configured, started,
 * looped over its body while doAfterBody asks, ended and released, and _activeTag always points at
 * the innermost tag still open. A SKIP_PAGE from any doEndTag releases the open chain and returns
 * at once, and any throwable is unwound and passed to the page context. _isStale and
 * _staticIsStale ask a StaleChecker whether the page's resource has changed.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * Implements StaleIndicator so the container can call _isStale on a loaded instance to decide
 * whether to reload this page.
 */
public final class __jmsruntimetable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  /**
   * Reaches the StaleChecker through the servlet context, so the context must implement that
   * interface or the cast fails. Returns true only when isResourceStale does.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker initContext =
      (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object lastModified = null;
    long lastModifiedLong;
    // The path names this page's resource; the other three arguments are passed through unchanged,
    // and what they mean is left to the StaleChecker.
    if (initContext.isResourceStale(
      "/domain/JMSRuntimeTable.jsp", 1077838321125L, "7.0.5.0", "America/Los_Angeles"
    )) {
      return true;
    }
    return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {
    Tag _activeTag = null;
    int evalDoAfterBody;
    int doStartTag;
    int doEndTag;
    int doCatch;
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    int __check_eval__ = 0, __enableBuffering__ = 0, __bufferSize__ = 0;
 weblogic.management.console.tags.deprecated.ActionTag __actiontag0 = null; weblogic.management.console.tags.deprecated.DeclareBeanSetTag __declarebeansettag1 = null; weblogic.management.console.tags.table.TableTag __tabletag2 = null; weblogic.management.console.tags.deprecated.PageTag __pagetag3 = null; weblogic.management.console.tags.table.ColumnTag __columntag4 = null;
    __jmsruntimetable page = this;
    // The page context gets /common/error.jsp as its error page, requires a session, buffers 8192
    // bytes of output and auto-flushes, following the JspFactory.getPageContext argument order.
    javax.servlet.jsp.PageContext pageContext =
      javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(
        this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter writer = pageContext.getOut();
    JspWriter out = writer;
    // Ensures a session exists before the first byte of output, while the response is still
    // uncommitted.
    request.getSession(true);
    try {



      // These line breaks are the literal text between tags in the page; they affect only the
      // layout of the emitted markup.
      out.print("\r\n\r\n\r\n\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n\r\n\r\n");
 __check_eval__ = 0;

      // Every request starts with null tag locals, so a fresh ActionTag is built here each time.
      if (__actiontag0 == null) {
        __actiontag0 =
          new weblogic.management.console.tags.deprecated.ActionTag();
      }
      __actiontag0.setPageContext(pageContext);
      // With no parent, the ActionTag is the top of the chain; releaseTags stops after releasing
      // it.
      __actiontag0.setParent(null);
      _activeTag = __actiontag0;
      // The id must match the "action" key passed to findAttribute below, or the lookups come back
      // null.
      __actiontag0.setId(
        weblogic.utils.StringUtils.valueOf("action"));
      __actiontag0.setClass(
        weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      doStartTag = __actiontag0.doStartTag();
      // A buffered body is rejected because ActionTag is not a BodyTag, so its doStartTag must
      // return SKIP_BODY or an unbuffered evaluate value.
      if (doStartTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException(
          "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
 // Read right after doStartTag, so this sees the "action" attribute as it stands once the
 // ActionTag has started; the body reads it again into action1.
 weblogic.management.console.actions.mbean.ListMBeansAction action = null;
 action = (weblogic.management.console.actions.mbean.ListMBeansAction)
  pageContext.findAttribute("action");
      // On SKIP_BODY the whole nested table is skipped and control goes straight to the
      // ActionTag's doEndTag.
      if (doStartTag != Tag.SKIP_BODY) {
        do {
 weblogic.management.console.actions.mbean.ListMBeansAction action1 = null;
 // If no attribute named "action" can be found, action1 is null and the getBeans call below throws
 // NullPointerException, which ends in the catch block and the error page.
 action1 = (weblogic.management.console.actions.mbean.ListMBeansAction)
  pageContext.findAttribute("action");
          out.print("\r\n ");
          if (__declarebeansettag1 == null) {
            __declarebeansettag1 =
              new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
          }
          __declarebeansettag1.setPageContext(pageContext);
          // Setting each tag's parent to the enclosing tag builds the chain that releaseTags
          // climbs when it must clean up from an inner tag.
          __declarebeansettag1.setParent(__actiontag0);
          _activeTag = __declarebeansettag1;
          // The beans come from the action, and the class name passed to setClass is the
          // JMSRuntimeMBean interface.
          __declarebeansettag1.setBeans(
            action1.getBeans());
          __declarebeansettag1.setClass(
            weblogic.utils.StringUtils.valueOf("weblogic.management.runtime.JMSRuntimeMBean"));
          doStartTag = __declarebeansettag1.doStartTag();
          if (doStartTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException(
              "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (doStartTag != Tag.SKIP_BODY) {
            do {
              out.print("\r\n  ");
              // On a repeat pass of the DeclareBeanSetTag body the PageTag already exists, so the
              // released instance is reused and set up again.
              if (__pagetag3 == null) {
                __pagetag3 =
                  new weblogic.management.console.tags.deprecated.PageTag();
              }
              __pagetag3.setPageContext(pageContext);
              __pagetag3.setParent(__declarebeansettag1);
              _activeTag = __pagetag3;
              // doCatch here simply holds the PageTag's start result; it has nothing to do with
              // exception handling.
              doCatch = __pagetag3.doStartTag();
              if (doCatch == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException(
                  "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (doCatch != Tag.SKIP_BODY) {
                do {
                  out.print("\r\n    ");
                  if (__tabletag2 == null) {
                    __tabletag2 =
                      new weblogic.management.console.tags.table.TableTag();
                  }
                  __tabletag2.setPageContext(pageContext);
                  __tabletag2.setParent(__pagetag3);
                  _activeTag = __tabletag2;
                  // A TableTag start result of SKIP_BODY writes no columns at all and goes
                  // straight to the table's doEndTag.
                  evalDoAfterBody = __tabletag2.doStartTag();
                  if (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException(
                      "Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (evalDoAfterBody != Tag.SKIP_BODY) {
                    // One pass writes seven columns in this order: Name, ConnectionsCurrentCount,
                    // ConnectionsHighCount, ConnectionsTotalCount, JMSServersCurrentCount,
                    // JMSServersHighCount, JMSServersTotalCount. Two EVAL_BODY_AGAIN results from
                    // doAfterBody followed by SKIP_BODY give three passes, 21 column tag runs.
                    do {
                      out.print("\r\n      ");
                      if (__columntag4 == null) {
                        __columntag4 =
                          new weblogic.management.console.tags.table.ColumnTag();
                      }
                      __columntag4.setPageContext(pageContext);
                      __columntag4.setParent(__tabletag2);
                      _activeTag = __columntag4;
                      // The string given to setAttribute names the bean attribute this column
                      // shows, here Name.
                      __columntag4.setAttribute(
                        weblogic.utils.StringUtils.valueOf("Name"));
                      // A column has no body on this page, so only doStartTag and doEndTag are
                      // called.
                      doCatch = __columntag4.doStartTag();
                      if (doCatch == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException(
                          "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      doEndTag = __columntag4.doEndTag();
                      // On SKIP_PAGE from a column, releaseTags releases the column, table, page,
                      // bean set and action tags, five calls, and the method returns with no
                      // further output.
                      if (doEndTag == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        releaseTags(__columntag4);
                        return;
                      }
                      // Stepping _activeTag back to the table before release keeps a later failure
                      // from releasing this column again in the catch block.
                      _activeTag = __columntag4.getParent();
                      __columntag4.release();
                      out.print("\r\n      ");
                      // The null test is false from the second column on, so a single ColumnTag
                      // object is released and reconfigured for each of the seven columns.
                      if (__columntag4 == null) {
                        __columntag4 =
                          new weblogic.management.console.tags.table.ColumnTag();
                      }
                      __columntag4.setPageContext(pageContext);
                      __columntag4.setParent(__tabletag2);
                      _activeTag = __columntag4;
                      __columntag4.setAttribute(
                        weblogic.utils.StringUtils.valueOf("ConnectionsCurrentCount"));
                      doCatch = __columntag4.doStartTag();
                      if (doCatch == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException(
                          "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      doEndTag = __columntag4.doEndTag();
                      if (doEndTag == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        releaseTags(__columntag4);
                        return;
                      }
                      _activeTag = __columntag4.getParent();
                      __columntag4.release();
                      // The doubled line break only adds a blank line to the output between the
                      // current-count and high-count columns.
                      out.print("\r\n\r\n      ");
                      if (__columntag4 == null) {
                        __columntag4 =
                          new weblogic.management.console.tags.table.ColumnTag();
                      }
                      __columntag4.setPageContext(pageContext);
                      __columntag4.setParent(__tabletag2);
                      _activeTag = __columntag4;
                      __columntag4.setAttribute(
                        weblogic.utils.StringUtils.valueOf("ConnectionsHighCount"));
                      // doEndTag first holds the start result and is then overwritten by
                      // doEndTag()'s own result; only that second value is tested against
                      // SKIP_PAGE.
                      doEndTag = __columntag4.doStartTag();
                      if (doEndTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException(
                          "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      doEndTag = __columntag4.doEndTag();
                      if (doEndTag == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        releaseTags(__columntag4);
                        return;
                      }
                      _activeTag = __columntag4.getParent();
                      __columntag4.release();
                      out.print("\r\n      ");
                      if (__columntag4 == null) {
                        __columntag4 =
                          new weblogic.management.console.tags.table.ColumnTag();
                      }
                      __columntag4.setPageContext(pageContext);
                      __columntag4.setParent(__tabletag2);
                      _activeTag = __columntag4;
                      __columntag4.setAttribute(
                        weblogic.utils.StringUtils.valueOf("ConnectionsTotalCount"));
                      doEndTag = __columntag4.doStartTag();
                      if (doEndTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException(
                          "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      doEndTag = __columntag4.doEndTag();
                      if (doEndTag == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        releaseTags(__columntag4);
                        return;
                      }
                      _activeTag = __columntag4.getParent();
                      __columntag4.release();
                      out.print("\r\n      ");
                      if (__columntag4 == null) {
                        __columntag4 =
                          new weblogic.management.console.tags.table.ColumnTag();
                      }
                      __columntag4.setPageContext(pageContext);
                      __columntag4.setParent(__tabletag2);
                      _activeTag = __columntag4;
                      // The last three columns repeat the current, high and total pattern of the
                      // connection columns for JMS servers.
                      __columntag4.setAttribute(
                        weblogic.utils.StringUtils.valueOf("JMSServersCurrentCount"));
                      doEndTag = __columntag4.doStartTag();
                      if (doEndTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException(
                          "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      doEndTag = __columntag4.doEndTag();
                      if (doEndTag == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        releaseTags(__columntag4);
                        return;
                      }
                      _activeTag = __columntag4.getParent();
                      __columntag4.release();
                      // Another blank line in the output, this one between the JMS server current
                      // and high counts.
                      out.print("\r\n\r\n      ");
                      if (__columntag4 == null) {
                        __columntag4 =
                          new weblogic.management.console.tags.table.ColumnTag();
                      }
                      __columntag4.setPageContext(pageContext);
                      __columntag4.setParent(__tabletag2);
                      _activeTag = __columntag4;
                      __columntag4.setAttribute(
                        weblogic.utils.StringUtils.valueOf("JMSServersHighCount"));
                      doEndTag = __columntag4.doStartTag();
                      if (doEndTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException(
                          "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      doEndTag = __columntag4.doEndTag();
                      if (doEndTag == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        releaseTags(__columntag4);
                        return;
                      }
                      _activeTag = __columntag4.getParent();
                      __columntag4.release();
                      out.print("\r\n      ");
                      if (__columntag4 == null) {
                        __columntag4 =
                          new weblogic.management.console.tags.table.ColumnTag();
                      }
                      __columntag4.setPageContext(pageContext);
                      __columntag4.setParent(__tabletag2);
                      _activeTag = __columntag4;
                      __columntag4.setAttribute(
                        weblogic.utils.StringUtils.valueOf("JMSServersTotalCount"));
                      doEndTag = __columntag4.doStartTag();
                      if (doEndTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException(
                          "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      doEndTag = __columntag4.doEndTag();
                      if (doEndTag == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        releaseTags(__columntag4);
                        return;
                      }
                      _activeTag = __columntag4.getParent();
                      __columntag4.release();
                      out.print("\r\n    ");
                      // The TableTag decides here whether to write all seven columns again;
                      // EVAL_BODY_AGAIN repeats the pass and any other value leads to the table's
                      // doEndTag.
                      evalDoAfterBody = __tabletag2.doAfterBody();
                    } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                  }
                  evalDoAfterBody = __tabletag2.doEndTag();
                  if (evalDoAfterBody == Tag.SKIP_PAGE) {
                    _activeTag = null;
                    releaseTags(__tabletag2);
                    return;
                  }
                  _activeTag = __tabletag2.getParent();
                  __tabletag2.release();
                  out.print("\r\n  ");
                  // BodyTag.EVAL_BODY_BUFFERED and IterationTag.EVAL_BODY_AGAIN are both 2 in the
                  // JSP API, so this loop repeats whenever the PageTag's doAfterBody asks for
                  // another pass of the table.
                  evalDoAfterBody = __pagetag3.doAfterBody();
                } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
              }
              evalDoAfterBody = __pagetag3.doEndTag();
              if (evalDoAfterBody == Tag.SKIP_PAGE) {
                _activeTag = null;
                releaseTags(__pagetag3);
                return;
              }
              _activeTag = __pagetag3.getParent();
              __pagetag3.release();
              out.print("\r\n ");
              // A repeat from the DeclareBeanSetTag runs a new PageTag and table over the same
              // bean set.
              evalDoAfterBody = __declarebeansettag1.doAfterBody();
            } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
          }
          evalDoAfterBody = __declarebeansettag1.doEndTag();
          if (evalDoAfterBody == Tag.SKIP_PAGE) {
            _activeTag = null;
            releaseTags(__declarebeansettag1);
            return;
          }
          _activeTag = __declarebeansettag1.getParent();
          __declarebeansettag1.release();
          out.print("\r\n");
          // A repeat from the ActionTag re-reads "action" into action1 and rebuilds the whole
          // nested table.
          evalDoAfterBody = __actiontag0.doAfterBody();
        } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
      }
      // At the root, a SKIP_PAGE result releases only the ActionTag, because its parent is null;
      // the trailing line breaks are then not written.
      evalDoAfterBody = __actiontag0.doEndTag();
      if (evalDoAfterBody == Tag.SKIP_PAGE) {
        _activeTag = null;
        releaseTags(__actiontag0);
        return;
      }
      _activeTag = __actiontag0.getParent();
      __actiontag0.release();
      __check_eval__ = 1;
 weblogic.management.console.actions.mbean.ListMBeansAction action1 = null;
 action1 = (weblogic.management.console.actions.mbean.ListMBeansAction)
  pageContext.findAttribute("action");
      out.print("\r\n\r\n\r\n\r\n");
    }
    catch (Throwable e) {
      // Restores out to the base writer by popping every body writer pushed since the page
      // started, before the failure is handled.
      while (out != null && out != writer) {
         out = pageContext.popBody();
      }
      // Releases the innermost open tag and its ancestors; tags already finished were released
      // when _activeTag moved past them, so none is released twice.
      releaseTags(_activeTag);
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }

  /**
   * Climbs from atag to the root through getParent, calling release on each tag. The parent is
   * taken before release in case release clears it, and any exception from one release is ignored
   * so the tags above are still released.
   */
  private static void releaseTags(Tag atag) {
    while (atag != null) {
      Tag tempTag = atag;
      atag = atag.getParent();
      try {
        tempTag.release();
      }
      catch (Exception ex) {
      }
    }
  }

  /**
   * Runs the same staleness check as _isStale, but with a checker supplied by the caller, so it
   * needs no servlet instance or config.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker initContext) {
    Object startTimes = null;
    long startTimesLong;
    if (initContext.isResourceStale(
      "/domain/JMSRuntimeTable.jsp", 1077838321125L, "7.0.5.0", "America/Los_Angeles"
    )) {
      return true;
    }
    return false;
  }

}
