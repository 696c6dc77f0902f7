/*
 * Renders a console page for a web-service Java class by running a fixed nest of custom JSP tags.
 * An action tag provides an MBeanDialogAction under the id "action", and a bean tag declares that
 * action's MBean as a JavaClassMBean. Inside page, dialog, "config" dialog and three-column form
 * tags, two reflecting controls handle the ComponentName and ClassName attributes. _staticIsStale
 * and _isStale report whether the backing JSP resource has changed, while _jspService walks each
 * tag through set context and parent, doStartTag, a body loop, doEndTag and release. The local
 * `self` tracks the innermost open tag so that _releaseTags can release it and its ancestors when
 * the page stops early or fails.
 */
package weblogic.management.console.webapp._war._webservices;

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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * Satisfies StaleIndicator through _isStale, which hands the servlet context to the static check.
 */
public final class __javaclass
  extends JspBase implements StaleIndicator
{
  /**
   * Only one resource is checked. The result is therefore exactly what isResourceStale returns for
   * the JSP path with the recorded modification value, version string and time zone.
   */
  public static boolean _staticIsStale( StaleChecker checker)
  {
    boolean isStale = false;
    Object lastModifiedTime = null;
    long lastModifiedLong = 0L;
    // isStale starts false, so the || never short-circuits and the checker is always called.
    isStale = isStale || checker.isResourceStale("/war/webservices/JavaClass.jsp", 1077838327687L, "7.0.5.0", "America/Los_Angeles");
    if (isStale) {
      return true;
    } else {
      return false;
    }
  }

  public boolean _isStale()
  {
    // The cast requires the servlet context to implement StaleChecker; any other context makes
    // this throw ClassCastException.
    StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
    return _staticIsStale(checker);
  }

  public __javaclass() {}

  /**
   * Writes the page for one request. Each tag is started, its body is looped while doAfterBody
   * returns EVAL_BODY_AGAIN, and then it is ended and released. A SKIP_PAGE from doEndTag ends the
   * method early, and any Throwable is passed to the error page.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    ServletContext application = getServletConfig().getServletContext();
    // Always names the most recently started tag that has not yet ended, so the catch block can
    // release the whole open chain from it.
    Tag self = null;
    int bodyType = 0;
    int skipInvoke = 0;
    // Shared by every nested body loop; each loop reads it right after assigning it, so inner
    // loops never disturb the outer loop's test.
    int evalDoAfterBody = 0;
    int skipPageInvoke = 0;
    int skipMethodInvoke = 0;
    int skipEndTag = 0;
    int skipAfterError = 0;
    ActionTag _jspx_tag_0 = null;
    DeclareBeanTag _jspx_tag_1 = null;
    DialogTag _jspx_tag_2 = null;
    ThreeColumnFormTag _jspx_tag_3 = null;
    DialogTag _jspx_tag_4 = null;
    // One instance serves both reflecting controls; it is reconfigured between them.
    ReflectingControlTag _jspx_tag_5 = null;
    PageTag _jspx_tag_6 = null;
    __javaclass this_wlcs_jsp = this;
    // The page context sends uncaught errors to /common/error.jsp, takes part in the session, and
    // buffers 8192 bytes with autoflush on.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request,
      response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Remembers the top-level writer so the catch block can pop pushed body buffers until out
    // matches it again.
    JspWriter __currentOut = out;
    // Creates a session when the request has none, matching the session flag given to the page
    // context.
    HttpSession session = request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");
      MBeanDialogAction action = null;
      // The local was just set to null, so every request builds a fresh ActionTag.
      if (_jspx_tag_0 == null) {
        _jspx_tag_0 = new ActionTag();
      }
      _jspx_tag_0.setPageContext(pageContext);
      _jspx_tag_0.setParent(null);
      self = _jspx_tag_0;
      _jspx_tag_0.setId( StringUtils.valueOf( "action"));
      _jspx_tag_0.setClass( StringUtils.valueOf( "weblogic.management.console.actions.mbean.MBeanDialogAction"));
      int __eval_tag_0 = _jspx_tag_0.doStartTag();
      // 2 is BodyTag.EVAL_BODY_BUFFERED. ActionTag is handled as a plain Tag here, so a
      // buffered-body request is rejected instead of pushing a buffer.
      if (__eval_tag_0 == 2) {
        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // findAttribute searches the page, request, session and application scopes in order for the
      // "action" id set on the tag. The body repeats the lookup so each pass sees the current
      // object.
      action = (MBeanDialogAction) pageContext.findAttribute( "action" ); 
      if (__eval_tag_0 != Tag.SKIP_BODY) {
        do {
          action = (MBeanDialogAction) pageContext.findAttribute( "action" ); 
          out.print("\r\n");
          if (_jspx_tag_1 == null) {
            _jspx_tag_1 = new DeclareBeanTag();
          }
          _jspx_tag_1.setPageContext(pageContext);
          _jspx_tag_1.setParent(_jspx_tag_0);
          self = _jspx_tag_1;
          // If no "action" attribute was found, action is null and this call throws. The catch
          // block then releases the open tags and forwards the exception to the error page.
          _jspx_tag_1.setBean( action.getMBean());
          _jspx_tag_1.setClass( StringUtils.valueOf( "weblogic.management.descriptors.webservice.JavaClassMBean"));
          int __eval_tag_1 = _jspx_tag_1.doStartTag();
          if (__eval_tag_1 == 2) {
            throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (__eval_tag_1 != Tag.SKIP_BODY) {
            do {
              out.print("\r\n");
              if (_jspx_tag_6 == null) {
                _jspx_tag_6 = new PageTag();
              }
              _jspx_tag_6.setPageContext(pageContext);
              _jspx_tag_6.setParent(_jspx_tag_1);
              self = _jspx_tag_6;
              int __eval_tag_6 = _jspx_tag_6.doStartTag();
              if (__eval_tag_6 == 2) {
                throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (__eval_tag_6 != Tag.SKIP_BODY) {
                do {
                  out.print("\r\n  ");
                  if (_jspx_tag_2 == null) {
                    _jspx_tag_2 = new DialogTag();
                  }
                  _jspx_tag_2.setPageContext(pageContext);
                  _jspx_tag_2.setParent(_jspx_tag_6);
                  self = _jspx_tag_2;
                  int __eval_tag_2 = _jspx_tag_2.doStartTag();
                  // DialogTag is the only tag here whose buffered return is honoured. With 2, the
                  // body writes into a pushed BodyContent, which is handed to the tag before
                  // doInitBody; out stays on that buffer until the finally block pops it.
                  if (__eval_tag_2 != Tag.SKIP_BODY) {
                    if (__eval_tag_2 == 2) {
                      out = pageContext.pushBody();
                      _jspx_tag_2.setBodyContent( (BodyContent) out);
                      _jspx_tag_2.doInitBody();
                    }
                    // The try/finally keeps the pushBody above paired with a popBody even when the
                    // body throws or returns.
                    try {
                      do {
                        out.print("\r\n    ");
                        if (_jspx_tag_4 == null) {
                          _jspx_tag_4 = new DialogTag();
                        }
                        _jspx_tag_4.setPageContext(pageContext);
                        _jspx_tag_4.setParent(_jspx_tag_2);
                        self = _jspx_tag_4;
                        // The inner dialog is named "config", while the outer DialogTag gets no
                        // name.
                        _jspx_tag_4.setName( StringUtils.valueOf( "config"));
                        int __eval_tag_4 = _jspx_tag_4.doStartTag();
                        if (__eval_tag_4 != Tag.SKIP_BODY) {
                          if (__eval_tag_4 == 2) {
                            out = pageContext.pushBody();
                            _jspx_tag_4.setBodyContent( (BodyContent) out);
                            _jspx_tag_4.doInitBody();
                          }
                          try {
                            do {
                              out.print("\r\n      ");
                              if (_jspx_tag_3 == null) {
                                _jspx_tag_3 = new ThreeColumnFormTag();
                              }
                              _jspx_tag_3.setPageContext(pageContext);
                              _jspx_tag_3.setParent(_jspx_tag_4);
                              self = _jspx_tag_3;
                              int __eval_tag_3 = _jspx_tag_3.doStartTag();
                              if (__eval_tag_3 == 2) {
                                throw new JspTagException("Since tag class " + "weblogic.management.console.tags.form.ThreeColumnFormTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                              if (__eval_tag_3 != Tag.SKIP_BODY) {
                                do {
                                  out.print("\r\n        ");
                                  if (_jspx_tag_5 == null) {
                                    _jspx_tag_5 = new ReflectingControlTag();
                                  }
                                  _jspx_tag_5.setPageContext(pageContext);
                                  _jspx_tag_5.setParent(_jspx_tag_3);
                                  self = _jspx_tag_5;
                                  _jspx_tag_5.setAttribute( StringUtils.valueOf( "ComponentName"));
                                  // The doStartTag result goes to fakeEmptyBodyTag, so the control
                                  // is handled as a tag with an empty body before doEndTag
                                  // finishes it.
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_tag_5, _jspx_tag_5.doStartTag(), true);
                                  // SKIP_PAGE from any doEndTag stops the page: this tag and every
                                  // open ancestor are released and no further markup is printed.
                                  if (_jspx_tag_5.doEndTag() == Tag.SKIP_PAGE) {
                                    self = null;
                                    _releaseTags(_jspx_tag_5);
                                    return;
                                  }
                                  // After a normal end, self moves back to the parent, so a later
                                  // failure releases only tags that are still open.
                                  self = _jspx_tag_5.getParent();
                                  _jspx_tag_5.release();
                                  out.print("\r\n        ");
                                  // This check never creates a new object, because the first
                                  // control already assigned the instance. The same tag is simply
                                  // reconfigured for ClassName.
                                  if (_jspx_tag_5 == null) {
                                    _jspx_tag_5 = new ReflectingControlTag();
                                  }
                                  _jspx_tag_5.setPageContext(pageContext);
                                  _jspx_tag_5.setParent(_jspx_tag_3);
                                  self = _jspx_tag_5;
                                  _jspx_tag_5.setAttribute( StringUtils.valueOf( "ClassName"));
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_tag_5, _jspx_tag_5.doStartTag(), true);
                                  if (_jspx_tag_5.doEndTag() == Tag.SKIP_PAGE) {
                                    self = null;
                                    _releaseTags(_jspx_tag_5);
                                    return;
                                  }
                                  self = _jspx_tag_5.getParent();
                                  _jspx_tag_5.release();
                                  out.print("\r\n      ");
                                  // The form tag's doAfterBody decides whether both controls are
                                  // written again; any value other than EVAL_BODY_AGAIN ends the
                                  // loop.
                                  evalDoAfterBody = _jspx_tag_3.doAfterBody();
                                } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
                              }
                              if (_jspx_tag_3.doEndTag() == Tag.SKIP_PAGE) {
                                self = null;
                                _releaseTags(_jspx_tag_3);
                                return;
                              }
                              self = _jspx_tag_3.getParent();
                              _jspx_tag_3.release();
                              out.print("\r\n    ");
                              evalDoAfterBody = _jspx_tag_4.doAfterBody();
                            } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
                          } finally {
                            // restore the enclosing writer on every exit path
                            if (__eval_tag_4 == 2) {
                              // Restores the writer that was active before this dialog's pushBody,
                              // so later output goes to the enclosing dialog's buffer or the
                              // response.
                              out = pageContext.popBody();
                            }
                          }
                        }
                        if (_jspx_tag_4.doEndTag() == Tag.SKIP_PAGE) {
                          self = null;
                          _releaseTags(_jspx_tag_4);
                          return;
                        }
                        self = _jspx_tag_4.getParent();
                        _jspx_tag_4.release();
                        out.print("\r\n  ");
                        evalDoAfterBody = _jspx_tag_2.doAfterBody();
                      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
                    } finally {
                      if (__eval_tag_2 == 2) {
                        // Same restore for the outer dialog; after it, out is back to the writer
                        // that PageTag's body uses.
                        out = pageContext.popBody();
                      }
                    }
                  }
                  if (_jspx_tag_2.doEndTag() == Tag.SKIP_PAGE) {
                    self = null;
                    _releaseTags(_jspx_tag_2);
                    return;
                  }
                  self = _jspx_tag_2.getParent();
                  _jspx_tag_2.release();
                  out.print("\r\n  ");
                  evalDoAfterBody = _jspx_tag_6.doAfterBody();
                } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
              }
              if (_jspx_tag_6.doEndTag() == Tag.SKIP_PAGE) {
                self = null;
                _releaseTags(_jspx_tag_6);
                return;
              }
              self = _jspx_tag_6.getParent();
              _jspx_tag_6.release();
              out.print("\r\n\r\n");
              evalDoAfterBody = _jspx_tag_1.doAfterBody();
            } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
          }
          if (_jspx_tag_1.doEndTag() == Tag.SKIP_PAGE) {
            self = null;
            _releaseTags(_jspx_tag_1);
            return;
          }
          self = _jspx_tag_1.getParent();
          _jspx_tag_1.release();
          out.print("\r\n");
          evalDoAfterBody = _jspx_tag_0.doAfterBody();
        } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      }
      // At the outermost level, SKIP_PAGE only releases the tag and falls through, because nothing
      // else is printed after it.
      if (_jspx_tag_0.doEndTag() == Tag.SKIP_PAGE) {
        self = null;
        _releaseTags(_jspx_tag_0);
      } else {
        self = _jspx_tag_0.getParent();
        _jspx_tag_0.release();
        MBeanDialogAction tagresult_3 =
          (MBeanDialogAction) pageContext.findAttribute( "action" );
        out.print("\r\n");
      }
    }
    catch (Throwable pageException) {
      // If a Throwable escapes while a body buffer is still pushed, popping is repeated until the
      // original writer is back. The error handling then writes to the real response rather than
      // to a discarded buffer.
      while (out != null && out != __currentOut) {
        out = pageContext.popBody();
      }
      // Releases the innermost open tag and every ancestor; after a normal run, self is null and
      // this does nothing.
      _releaseTags(self);
      ((PageContextImpl) pageContext).handlePageException(pageException);
    }
  }

  /**
   * Walks from the given tag up the getParent chain and releases each tag. Each parent is read
   * before release, since release resets tag state. A null argument does nothing.
   */
  private static void _releaseTags(Tag self) {
    while (self != null) {
      Tag t = self;
      self = self.getParent();
      // Any exception from one release is ignored so that the remaining ancestors are still
      // released.
      try { t.release(); } catch (Exception e) { } // close tag correctly
    }
  }
}
