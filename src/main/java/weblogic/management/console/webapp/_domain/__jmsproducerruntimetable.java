/*
 * Renders a table of JMS producer runtime beans by driving a fixed nest of console tags by hand:
 * an ActionTag naming a ListMBeansAction under the id "action", then a DeclareBeanSetTag fed with
 * that action's beans, then a PageTag, a TableTag and four ColumnTags for message and byte counts.
 * _jspService builds a page context and takes each tag through setPageContext, setParent, its
 * setters, doStartTag, an optional body loop, doEndTag and release. It keeps the innermost open
 * tag in _activeTag. Any throwable unwinds pushed writers, releases the open tag chain through
 * releaseTags and is handed to the page context's error handling. _isStale and _staticIsStale
 * report whether the container's StaleChecker considers this page's resource out of date.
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
 * Extends JspBase for the servlet plumbing and implements StaleIndicator so the container can ask,
 * through _isStale, whether this page must be reloaded.
 */
public final class __jmsproducerruntimetable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  /**
   * The servlet context is cast to StaleChecker, so this works only when the container's context
   * implements that interface; otherwise the cast throws ClassCastException. The answer is exactly
   * isResourceStale's result for this page's path and fixed arguments.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker initContext =
      (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object lastModified = null;
    long lastModifiedLong;
    if (initContext.isResourceStale(
      "/domain/JMSProducerRuntimeTable.jsp", 1077838321125L, "7.0.5.0", "America/Los_Angeles"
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
    __jmsproducerruntimetable page = this;
    // Under the JspFactory contract the arguments are: this servlet, the request and response,
    // /common/error.jsp as the error page, a session is needed, an 8192-byte buffer, and
    // auto-flush on. The error page given here is what the catch block at the end relies on when
    // it hands a failure to the page context.
    javax.servlet.jsp.PageContext pageContext =
      javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(
        this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter writer = pageContext.getOut();
    JspWriter out = writer;
    // Creates the session if none exists; this happens before any output is written, while
    // response headers can still be set.
    request.getSession(true);
    try {



      // Blank text between the page's directives and tags is copied to the response as-is, so
      // changing these strings changes only the emitted line breaks.
      out.print("\r\n\r\n\r\n\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n\r\n\r\n");
 __check_eval__ = 0;

      // The tag locals start null on every request, so this always builds a new ActionTag, and no
      // tag instance is shared between requests.
      if (__actiontag0 == null) {
        __actiontag0 =
          new weblogic.management.console.tags.deprecated.ActionTag();
      }
      __actiontag0.setPageContext(pageContext);
      // A null parent makes the ActionTag the root of the chain, which is where releaseTags stops
      // walking.
      __actiontag0.setParent(null);
      _activeTag = __actiontag0;
      // "action" is also the name the page reads back with findAttribute, so the two strings must
      // stay equal.
      __actiontag0.setId(
        weblogic.utils.StringUtils.valueOf("action"));
      __actiontag0.setClass(
        weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      doStartTag = __actiontag0.doStartTag();
      // ActionTag does not implement BodyTag, so a start result of EVAL_BODY_BUFFERED is turned
      // into a JspTagException before any body output.
      if (doStartTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException(
          "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
 weblogic.management.console.actions.mbean.ListMBeansAction action = null;
 action = (weblogic.management.console.actions.mbean.ListMBeansAction)
  pageContext.findAttribute("action");
      // SKIP_BODY jumps straight to doEndTag; any other start result runs the body below at least
      // once, because it is a do-while.
      if (doStartTag != Tag.SKIP_BODY) {
        do {
 weblogic.management.console.actions.mbean.ListMBeansAction action1 = null;
 // Re-read on each pass of the ActionTag body; if no attribute named "action" exists, action1 is
 // null and getBeans below throws NullPointerException, which the catch block routes to the error
 // page.
 action1 = (weblogic.management.console.actions.mbean.ListMBeansAction)
  pageContext.findAttribute("action");
          out.print("\r\n ");
          if (__declarebeansettag1 == null) {
            __declarebeansettag1 =
              new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
          }
          __declarebeansettag1.setPageContext(pageContext);
          // Parent links form the chain ActionTag, DeclareBeanSetTag, PageTag, TableTag, ColumnTag
          // that releaseTags follows on an early exit or error.
          __declarebeansettag1.setParent(__actiontag0);
          _activeTag = __declarebeansettag1;
          // The bean set comes from the action's getBeans, and setClass is given the
          // JMSProducerRuntimeMBean interface name for those beans.
          __declarebeansettag1.setBeans(
            action1.getBeans());
          __declarebeansettag1.setClass(
            weblogic.utils.StringUtils.valueOf("weblogic.management.runtime.JMSProducerRuntimeMBean"));
          doStartTag = __declarebeansettag1.doStartTag();
          if (doStartTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException(
              "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (doStartTag != Tag.SKIP_BODY) {
            do {
              out.print("\r\n  ");
              // On a second pass of the enclosing loop the variable is no longer null, so the same
              // PageTag instance is reused after its release() and reconfigured by the setters
              // that follow.
              if (__pagetag3 == null) {
                __pagetag3 =
                  new weblogic.management.console.tags.deprecated.PageTag();
              }
              __pagetag3.setPageContext(pageContext);
              __pagetag3.setParent(__declarebeansettag1);
              _activeTag = __pagetag3;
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
                  // evalDoAfterBody first holds the TableTag's start result, then its doAfterBody
                  // and doEndTag results; each assignment overwrites the last.
                  evalDoAfterBody = __tabletag2.doStartTag();
                  if (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException(
                      "Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (evalDoAfterBody != Tag.SKIP_BODY) {
                    // Each pass runs the four column tags in order; if doAfterBody returns
                    // EVAL_BODY_AGAIN twice and then SKIP_BODY, MessagesPendingCount,
                    // MessagesSentCount, BytesPendingCount and BytesSentCount are each processed
                    // three times.
                    do {
                      out.print("\r\n      ");
                      if (__columntag4 == null) {
                        __columntag4 =
                          new weblogic.management.console.tags.table.ColumnTag();
                      }
                      __columntag4.setPageContext(pageContext);
                      __columntag4.setParent(__tabletag2);
                      _activeTag = __columntag4;
                      // Column tags take no body here: only doStartTag and doEndTag run, with no
                      // body loop between them.
                      __columntag4.setAttribute(
                        weblogic.utils.StringUtils.valueOf("MessagesPendingCount"));
                      doCatch = __columntag4.doStartTag();
                      if (doCatch == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException(
                          "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      doEndTag = __columntag4.doEndTag();
                      // SKIP_PAGE ends the whole response early: releaseTags releases this column
                      // and then its four ancestors, five release calls in all, and nothing after
                      // this point is written.
                      if (doEndTag == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        releaseTags(__columntag4);
                        return;
                      }
                      // Moving _activeTag back to the parent before release means the catch block
                      // never releases this finished column a second time if a later step throws.
                      _activeTag = __columntag4.getParent();
                      __columntag4.release();
                      out.print("\r\n      ");
                      // After the first column this null check is always false, so one ColumnTag
                      // instance serves all four columns, reconfigured each time after release().
                      if (__columntag4 == null) {
                        __columntag4 =
                          new weblogic.management.console.tags.table.ColumnTag();
                      }
                      __columntag4.setPageContext(pageContext);
                      __columntag4.setParent(__tabletag2);
                      _activeTag = __columntag4;
                      __columntag4.setAttribute(
                        weblogic.utils.StringUtils.valueOf("MessagesSentCount"));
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
                        weblogic.utils.StringUtils.valueOf("BytesPendingCount"));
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
                        weblogic.utils.StringUtils.valueOf("BytesSentCount"));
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
                      // doAfterBody decides whether the table body repeats; EVAL_BODY_AGAIN loops
                      // back to write all four columns again, and any other value falls through to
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
                  // The loop test uses BodyTag.EVAL_BODY_BUFFERED, which has the same value, 2, as
                  // IterationTag.EVAL_BODY_AGAIN in the JSP API, so a repeat request from the
                  // PageTag's doAfterBody runs the whole table again.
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
          evalDoAfterBody = __actiontag0.doAfterBody();
        } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
      }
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
      // Pops any body writers pushed during processing until out is again the page's base writer,
      // so the error handling writes to the right stream.
      while (out != null && out != writer) {
         out = pageContext.popBody();
      }
      // _activeTag is the innermost tag not yet released, so this frees only tags still open when
      // the throwable occurred; a null value, as before the first tag is set up, releases nothing.
      releaseTags(_activeTag);
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }

  /**
   * Walks from the given tag up through getParent, releasing each one. The parent is read before
   * release because release may clear it, and an exception from one release is swallowed so the
   * rest of the chain is still released.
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
   * Performs the same check as _isStale, but the StaleChecker comes in as a parameter, so a caller
   * can test staleness without a servlet instance or its config.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker initContext) {
    Object startTimes = null;
    long startTimesLong;
    if (initContext.isResourceStale(
      "/domain/JMSProducerRuntimeTable.jsp", 1077838321125L, "7.0.5.0", "America/Los_Angeles"
    )) {
      return true;
    }
    return false;
  }

}
