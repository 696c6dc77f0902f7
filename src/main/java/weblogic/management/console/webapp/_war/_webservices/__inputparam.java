/*
 * Renders the web services InputParam dialog page by running a fixed nesting of console tags. An
 * action tag publishes an MBeanDialogAction under the name "action", and a bean-declaring tag
 * binds that action's MBean as an InputParamMBean. Inside a page tag, an outer dialog, a dialog
 * named "config" and a three-column form, two reflecting controls show the ParamName and JavaType
 * attributes. _jspService takes each tag through setPageContext, setParent, doStartTag, its body
 * loop and doEndTag, tracking the innermost open tag so _releaseTags can unwind the parent chain
 * on early exit or error. _isStale and _staticIsStale both ask a StaleChecker whether the source
 * page has changed.
 */
package weblogic.management.console.webapp._war._webservices;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

public final class __inputparam extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Casts the servlet context to StaleChecker, so this needs a container whose context implements
   * that interface; any other context makes the cast throw ClassCastException.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker checker =
      (weblogic.servlet.jsp.StaleChecker) getServletConfig().
        getServletContext();
    Object _isStale_session = null;
    long _isStale_lastModified = 0L;
    

    // The literal path and settings go to the checker as they stand; the checker alone decides
    // staleness and this method adds no logic beyond returning its answer.
    if (checker.isResourceStale("/war/webservices/InputParam.jsp", 1077838327687L, "7.0.5.0", "America/Los_Angeles")) return true;

    return false;
  }


  /**
   * Writes the page by running the tag tree in document order; a start result of 0 skips that
   * tag's body, and a doAfterBody result of 2 repeats the body once more.
   */
  public void _jspService(HttpServletRequest request, 
    HttpServletResponse response) throws java.io.IOException, 
    ServletException {
  
    getServletConfig().getServletContext();
    javax.servlet.Servlet page = this;
    // Tracks the innermost tag whose start has run and whose end has not yet stepped back to its
    // parent; the catch block releases from here upward.
    Tag _activeTag = null;
    // _tag0 to _tag6 hold int results from doStartTag while _tag7 to _tag13 hold handler objects,
    // so the numbers do not pair by position; for example _tag4 and _tag5 hold results of _tag12.
    int _tag0 = 0;
    int _tag1 = 0;
    int _tag2 = 0;
    int _tag3 = 0;
    int _tag4 = 0;
    int _tag5 = 0;
    int _tag6 = 0;
    weblogic.management.console.tags.deprecated.ActionTag _tag7 = null;
    weblogic.management.console.tags.deprecated.DeclareBeanTag _tag8 = null;
    weblogic.management.console.tags.form.DialogTag _tag9 = null;
    weblogic.management.console.tags.form.ThreeColumnFormTag _tag10 = null;
    weblogic.management.console.tags.form.DialogTag _tag11 = null;
    weblogic.management.console.tags.form.ReflectingControlTag _tag12 = null;
    weblogic.management.console.tags.deprecated.PageTag _tag13 = null;
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // Passes /common/error.jsp as the error page, true for needing a session, an 8192-byte buffer
    // and true for autoflush.
    PageContext pageContext =
      _jspxFactory.getPageContext(this, request, response,
        "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Keeps the base writer so error handling can pop pushed body writers until out is back to
    // this one.
    JspWriter jspx_out = out;
    request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");
      
      MBeanDialogAction action = null;
      if (_tag7 == null) {
        _tag7 = new weblogic.management.console.tags.deprecated.ActionTag();
      }
      _tag7.setPageContext(pageContext);
      _tag7.setParent(null);
      _activeTag = _tag7;
      _tag7.setId(StringUtils.valueOf("action"));
      _tag7.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      _tag0 = _tag7.doStartTag();
      // 2 is BodyTag.EVAL_BODY_BUFFERED; ActionTag is handled as a plain tag, so a request for a
      // buffered body is rejected with an exception instead of being served.
      if (_tag0 == 2) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // Looked up by the id set above; findAttribute searches page, request, session and then
      // application scope, and returns null if none holds the name.
      action = (MBeanDialogAction) pageContext.findAttribute("action");
      if (_tag0 != 0) {
        do {
          // Fetched again on each body pass so the nested DeclareBeanTag gets the MBean of
          // whatever action the scopes hold now; a null here makes getMBean throw, and the catch
          // block hands that to the error page.
          MBeanDialogAction V_ACTION = (MBeanDialogAction)pageContext.findAttribute("action");
          out.print("\r\n");
          if (_tag8 == null) {
            _tag8 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
          }
          _tag8.setPageContext(pageContext);
          _tag8.setParent(_tag7);
          _activeTag = _tag8;
          _tag8.setBean(V_ACTION.getMBean());
          _tag8.setClass(StringUtils.valueOf("weblogic.management.descriptors.webservice.InputParamMBean"));
          _tag1 = _tag8.doStartTag();
          if (_tag1 == 2) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (_tag1 != 0) {
            do {
              out.print("\r\n");
              if (_tag13 == null) {
                _tag13 = new weblogic.management.console.tags.deprecated.PageTag();
              }
              _tag13.setPageContext(pageContext);
              _tag13.setParent(_tag8);
              _activeTag = _tag13;
              _tag2 = _tag13.doStartTag();
              if (_tag2 == 2) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (_tag2 != 0) {
                do {
                  out.print("\r\n  ");
                  if (_tag9 == null) {
                    _tag9 = new weblogic.management.console.tags.form.DialogTag();
                  }
                  _tag9.setPageContext(pageContext);
                  _tag9.setParent(_tag13);
                  _activeTag = _tag9;
                  _tag3 = _tag9.doStartTag();
                  if (_tag3 != 0) {
                    // Only a buffered result swaps out to a fresh BodyContent writer; any other
                    // nonzero result writes the body straight to the current writer.
                    if (_tag3== BodyTag.EVAL_BODY_BUFFERED) {
                      out = pageContext.pushBody();
                      _tag9.setBodyContent((BodyContent) out);
                      _tag9.doInitBody();
                    }
                    // The finally pops the pushed writer even if the body throws, so out is
                    // restored before doEndTag runs.
                    try {
                      do {
                        out.print(
                          "\r\n    ");
                        if (_tag11 == null) {
                          _tag11 = new weblogic.management.console.tags.form.DialogTag();
                        }
                        _tag11.setPageContext(pageContext);
                        _tag11.setParent(_tag9);
                        _activeTag = _tag11;
                        _tag11.setName(StringUtils.valueOf("config"));
                        // A second DialogTag instance nested in the first, so its start result
                        // goes into its own local rather than sharing _tag3.
                        int _tag14 = _tag11.doStartTag();
                        if (_tag14 != 0) {
                          if (_tag14 == BodyTag.EVAL_BODY_BUFFERED) {
                            out = pageContext.pushBody();
                            _tag11.setBodyContent((BodyContent) out);
                            _tag11.doInitBody();
                          }
                          try {
                            do {
                              out.print(
                                "\r\n      ");
                              if (_tag10 == null) {
                                _tag10 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                              }
                              _tag10.setPageContext(pageContext);
                              _tag10.setParent(_tag11);
                              _activeTag = _tag10;
                              int _tag15 = _tag10.doStartTag();
                              if (_tag15 == 2) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                              if (_tag15 != 0) {
                                do {
                                  out.print(
                                    "\r\n        ");
                                  if (_tag12 == null) {
                                    _tag12 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                  }
                                  _tag12.setPageContext(pageContext);
                                  _tag12.setParent(_tag10);
                                  _activeTag = _tag12;
                                  _tag12.setAttribute(StringUtils.valueOf("ParamName"));
                                  _tag4 = _tag12.doStartTag();
                                  // Stands in for a body loop on this body-less control, given its
                                  // start result and true; nothing it returns is checked here.
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, _tag12, _tag4, true);
                                  int _tag16 = _tag12.doEndTag();
                                  // SKIP_PAGE ends the whole page: the control and every ancestor
                                  // are released and the method returns without writing the
                                  // remaining markup.
                                  if (_tag16 == Tag.SKIP_PAGE) {
                                    _activeTag = null;
                                    _releaseTags(_tag12);
                                    return;
                                  } else {
                                    // Otherwise steps back to the enclosing form, so an error
                                    // raised later releases from the right level.
                                    _activeTag = _activeTag.getParent();
                                  }
                                  // Releasing lets this same ReflectingControlTag instance serve
                                  // the JavaType control below, where page context, parent and
                                  // attribute are all set again before reuse.
                                  _tag12.release();
                                  out.print("\r\n\r\n\r\n        ");
                                  if (_tag12 == null) {
                                    _tag12 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                  }
                                  _tag12.setPageContext(pageContext);
                                  _tag12.setParent(_tag10);
                                  _activeTag = _tag12;
                                  _tag12.setAttribute(StringUtils.valueOf("JavaType"));
                                  _tag5 = _tag12.doStartTag();
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, _tag12, _tag5, true);
                                  int _tag17 = _tag12.doEndTag();
                                  if (_tag17 == Tag.SKIP_PAGE) {
                                    _activeTag = null;
                                    _releaseTags(_tag12);
                                    return;
                                  } else {
                                    _activeTag = _activeTag.getParent();
                                  }
                                  _tag12.release();
                                  out.print("\r\n      ");
                                } while (_tag10.doAfterBody() == 2);
                              }
                              // Ends the form after both controls; the same SKIP_PAGE rule as for
                              // the controls applies at each level up to the action tag.
                              int _tag18 = _tag10.doEndTag();
                              if (_tag18 == Tag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(_tag10);
                                return;
                              } else {
                                _activeTag = _activeTag.getParent();
                              }
                              _tag10.release();
                              out.print("\r\n    ");
                            } while (_tag11.doAfterBody() == 2);
                          } finally {
                            // Pops only when this dialog pushed a body, keeping pushes and pops
                            // paired on the writer stack; the outer dialog does the same with
                            // _tag3.
                            if (_tag14 == BodyTag.EVAL_BODY_BUFFERED) {
                              out = pageContext.popBody();
                            }
                          }
                        }
                        int _tag20 = _tag11.doEndTag();
                        if (_tag20 == Tag.SKIP_PAGE) {
                          _activeTag = null;
                          _releaseTags(_tag11);
                          return;
                        } else {
                          _activeTag = _activeTag.getParent();
                        }
                        _tag11.release();
                        out.print("\r\n  ");
                      } while (_tag9.doAfterBody() == 2);
                    } finally {
                      if (_tag3 == BodyTag.EVAL_BODY_BUFFERED) {
                        out = pageContext.popBody();
                      }
                    }
                  }
                  int _tag22 = _tag9.doEndTag();
                  if (_tag22 == Tag.SKIP_PAGE) {
                    _activeTag = null;
                    _releaseTags(_tag9);
                    return;
                  } else {
                    _activeTag = _activeTag.getParent();
                  }
                  _tag9.release();
                  out.print("\r\n  ");
                } while (_tag13.doAfterBody() == 2);
              }
              int _tag23 = _tag13.doEndTag();
              if (_tag23 == Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(_tag13);
                return;
              } else {
                _activeTag = _activeTag.getParent();
              }
              _tag13.release();
              out.print("\r\n\r\n");
            } while (_tag8.doAfterBody() == 2);
          }
          int _tag24 = _tag8.doEndTag();
          if (_tag24 == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(_tag8);
            return;
          } else {
            _activeTag = _activeTag.getParent();
          }
          // Released after each pass, so a repeated action body sets up the bean tag again from
          // scratch.
          _tag8.release();
          out.print("\r\n");
        } while (_tag7.doAfterBody() == 2);
      }
      int _tag25 = _tag7.doEndTag();
      if (_tag25 == Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(_tag7);
        return;
      } else {
        _activeTag = _activeTag.getParent();
      }
      _tag7.release();
      action = (MBeanDialogAction) pageContext.findAttribute("action");
      out.print("\r\n");
    } catch( Throwable t ) {
      /* Handle Errors and Exceptions */
      while (out != null && out != jspx_out) {
        // Unwinds any BodyContent writers still pushed by buffered dialogs so error output reaches
        // the base writer.
        out = pageContext.popBody();
      }
      // Releases the innermost open tag and each of its ancestors before handing the throwable to
      // handlePageException.
      _releaseTags( _activeTag );
      ( (PageContextImpl) pageContext ).handlePageException( t);
    }
  }

  /**
   * Walks from the given tag up its parent chain, releasing each one; a null start does nothing.
   */
  private static void _releaseTags( Tag t ) {
    while (t != null) {
      final Tag toRelease = t;
      // The parent is read before release so the walk does not depend on the tag's state after
      // release.
      t = t.getParent();

      try {
        // A failure in one tag is swallowed so every remaining ancestor still gets released.
        toRelease.release();
      } catch (Exception ignore) {
      // Ignore it; we're trying to get all tags
      }
    }
  }


  /**
   * Same check as _isStale but with the checker supplied by the caller, so staleness can be tested
   * without a servlet instance or its context.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    Object _isStale_session = null;
    long _isStale_lastModified = 0L;
    

    if (checker.isResourceStale("/war/webservices/InputParam.jsp", 1077838327687L, "7.0.5.0", "America/Los_Angeles")) return true;

    return false;
  }

}
