/*
 * Renders the console page for viewing one web-application error-page entry, using a chain of
 * nested custom tags. An action tag supplies an MBean to a bean declaration, and inside it sit a
 * page tag, two dialog tags, a three-column form and three reflecting controls for ErrorCode,
 * ExceptionType and Location. _jspService drives each tag in a fixed order: setPageContext,
 * setParent, attributes, doStartTag, the body loop, doEndTag and release, with each child parented
 * to its enclosing tag. The local _tag0 tracks the innermost open tag, so the catch block can
 * release it and its ancestors before passing the exception to the page context. _isStale and
 * _staticIsStale report whether the source page resource is stale against a recorded stamp.
 */
package weblogic.management.console.webapp._war._webapp;

import java.io.IOException;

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
 * Implements StaleIndicator so the container can ask about staleness through the instance method
 * as well as through the static one.
 */
public final class __errorpage extends JspBase implements StaleIndicator {

  public boolean _isStale() {
    // The servlet context is cast to StaleChecker, so a context that does not implement it makes
    // this throw ClassCastException.
    StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();

    // The checker compares the named page resource against the stamp, version and zone passed
    // here, and a true result means the resource is stale.
    if(sc.isResourceStale("/war/webapp/ErrorPage.jsp", 1077838326750L,
"7.0.5.0", "America/Los_Angeles"))
      return true;

    return false;
  }

  /**
   * Handles one request by building the page context, writing the fixed whitespace between tags
   * and running the nested tag tree. Every Throwable raised inside the try goes to
   * handlePageException instead of propagating directly.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    // Points at the innermost open tag. It is set before each doStartTag and moved to the parent
    // after each normal end. It is nulled on SKIP_PAGE paths because those paths release their own
    // tags.
    Tag _tag0 = null;
    // Each of these holds its tag's doStartTag result. The two dialog results are read again in
    // the finally blocks to decide whether a body writer was pushed.
    int _jspx_eval_mtdex_webel_action = 0;
    int _jspx_eval_mtdex_webel_declareBean = 0;
    int _jspx_eval_webcon_dialog = 0;
    int _jspx_eval_form_threeColumnForm = 0;
    int _jspx_eval_webel_dialog = 0;
    int _jspx_eval_form_reflectingControl = 0;
    int _jspx_eval_com_page = 0;
    // Handlers start null and are created at first use. A handler is reused after release for
    // later occurrences, as happens with the three reflecting controls.
    ActionTag _jspx_th_mtdex_webel_action_0 = null;
    DeclareBeanTag _jspx_th_mtdex_webel_declareBean_1 = null;
    DialogTag _jspx_th_webcon_dialog_2 = null;
    ThreeColumnFormTag _jspx_th_form_threeColumnForm_3 = null;
    DialogTag _jspx_th_webel_dialog_4 = null;
    ReflectingControlTag _jspx_th_form_reflectingControl_5 = null;
    PageTag _jspx_th_com_page_6 = null;

    // The arguments are this servlet, the request and response, "/common/error.jsp" as the error
    // page, a required session, an 8192-character buffer and auto-flush on.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this,request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the catch block can pop pushed body writers until out is this writer again.
    final JspWriter __originalOut = out;
    // Creates a session if none exists, before any output is written.
    request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");
      if (_jspx_th_mtdex_webel_action_0 == null)
        _jspx_th_mtdex_webel_action_0 = new weblogic.management.console.tags.deprecated.ActionTag();
      _jspx_th_mtdex_webel_action_0.setPageContext(pageContext);
      _jspx_th_mtdex_webel_action_0.setParent(null);
      // Set before doStartTag so that a failure inside the action tag still releases it.
      _tag0 = _jspx_th_mtdex_webel_action_0;
      _jspx_th_mtdex_webel_action_0.setId(
StringUtils.valueOf("action"));
      _jspx_th_mtdex_webel_action_0.setClass(
StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      _jspx_eval_mtdex_webel_action = _jspx_th_mtdex_webel_action_0.doStartTag();
      // ActionTag is driven as a plain Tag, so a buffered-body result cannot be honoured. It is
      // reported as a JspTagException, which lands in the catch block.
      if (_jspx_eval_mtdex_webel_action == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      weblogic.management.console.actions.mbean.MBeanDialogAction action = null;
      // findAttribute searches page, request, session and application scope in turn. A missing
      // attribute leaves action null, and a value of another class fails this cast.
      action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
      if (_jspx_eval_mtdex_webel_action != Tag.SKIP_BODY) {
        do {
          // Looked up again on every body pass, so each pass sees the current attribute value.
          action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
          out.print("\r\n");
          if (_jspx_th_mtdex_webel_declareBean_1 == null)
            _jspx_th_mtdex_webel_declareBean_1 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
          _jspx_th_mtdex_webel_declareBean_1.setPageContext(pageContext);
          // Parented to the action tag, so ancestor lookups and _releaseTags reach the action tag
          // from here.
          _jspx_th_mtdex_webel_declareBean_1.setParent(_jspx_th_mtdex_webel_action_0);
          _tag0 = _jspx_th_mtdex_webel_declareBean_1;

          // Requires action to be non-null. Otherwise this throws NullPointerException, which the
          // catch block passes to the page exception handling.
          _jspx_th_mtdex_webel_declareBean_1.setBean(
action.getMBean());

          _jspx_th_mtdex_webel_declareBean_1.setClass(
StringUtils.valueOf("weblogic.management.descriptors.webapp.ErrorPageMBean"));
          _jspx_eval_mtdex_webel_declareBean = _jspx_th_mtdex_webel_declareBean_1.doStartTag();
          if (_jspx_eval_mtdex_webel_declareBean == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          // The body runs only when doStartTag did not return SKIP_BODY. The do-while runs it at
          // least once and repeats while doAfterBody returns EVAL_BODY_AGAIN.
          if (_jspx_eval_mtdex_webel_declareBean != Tag.SKIP_BODY) {
            do {
              out.print("\r\n\r\n");
              if (_jspx_th_com_page_6 == null)
                _jspx_th_com_page_6 = new weblogic.management.console.tags.deprecated.PageTag();
              _jspx_th_com_page_6.setPageContext(pageContext);
              _jspx_th_com_page_6.setParent(_jspx_th_mtdex_webel_declareBean_1);
              _tag0 = _jspx_th_com_page_6;
              // PageTag gets no attributes here; only its context and parent are set before it
              // starts.
              _jspx_eval_com_page = _jspx_th_com_page_6.doStartTag();
              if (_jspx_eval_com_page == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (_jspx_eval_com_page != Tag.SKIP_BODY) {
                do {
                  out.print("\r\n  ");
                  if (_jspx_th_webel_dialog_4 == null)
                    _jspx_th_webel_dialog_4 = new weblogic.management.console.tags.form.DialogTag();
                  _jspx_th_webel_dialog_4.setPageContext(pageContext);
                  _jspx_th_webel_dialog_4.setParent(_jspx_th_com_page_6);
                  _tag0 = _jspx_th_webel_dialog_4;
                  _jspx_eval_webel_dialog = _jspx_th_webel_dialog_4.doStartTag();
                  // DialogTag may buffer its body, so there are three outcomes. SKIP_BODY goes
                  // straight to doEndTag, EVAL_BODY_INCLUDE writes to the current writer, and
                  // EVAL_BODY_BUFFERED redirects output into a BodyContent.
                  if (_jspx_eval_webel_dialog != Tag.SKIP_BODY) {
                    if (_jspx_eval_webel_dialog == BodyTag.EVAL_BODY_BUFFERED) {
                      // pushBody swaps out for a BodyContent. Everything printed in the body then
                      // goes to the tag instead of the enclosing writer.
                      out = pageContext.pushBody();
                      _jspx_th_webel_dialog_4.setBodyContent((BodyContent) out);
                      // doInitBody runs once, after setBodyContent and before the first body pass.
                      _jspx_th_webel_dialog_4.doInitBody();
                    }
                    // The finally pops the body only if it was pushed. This puts out back to the
                    // enclosing writer before doEndTag, even when the body throws.
                    try {
                      do {
                        out.print("\r\n    ");
                        if (_jspx_th_webcon_dialog_2 == null)
                          _jspx_th_webcon_dialog_2 = new weblogic.management.console.tags.form.DialogTag();
                        _jspx_th_webcon_dialog_2.setPageContext(pageContext);
                        // The dialog named "config" is a child of the outer unnamed dialog. Both
                        // are DialogTag, each with its own handler instance.
                        _jspx_th_webcon_dialog_2.setParent(_jspx_th_webel_dialog_4);
                        _tag0 = _jspx_th_webcon_dialog_2;

                        _jspx_th_webcon_dialog_2.setName(
StringUtils.valueOf("config"));
                        _jspx_eval_webcon_dialog = _jspx_th_webcon_dialog_2.doStartTag();
                        if (_jspx_eval_webcon_dialog != Tag.SKIP_BODY) {
                          if (_jspx_eval_webcon_dialog == BodyTag.EVAL_BODY_BUFFERED) {
                            out = pageContext.pushBody();
                            _jspx_th_webcon_dialog_2.setBodyContent((BodyContent) out);
                            _jspx_th_webcon_dialog_2.doInitBody();
                          }
                          try {
                            do {
                              out.print("\r\n      ");
                              if (_jspx_th_form_threeColumnForm_3 == null)
                                _jspx_th_form_threeColumnForm_3 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                              _jspx_th_form_threeColumnForm_3.setPageContext(pageContext);
                              _jspx_th_form_threeColumnForm_3.setParent(_jspx_th_webcon_dialog_2);
                              _tag0 = _jspx_th_form_threeColumnForm_3;
                              // The form sits inside the config dialog, so when that dialog
                              // buffers, the form's output lands in the dialog's BodyContent.
                              _jspx_eval_form_threeColumnForm = _jspx_th_form_threeColumnForm_3.doStartTag();
                              if (_jspx_eval_form_threeColumnForm == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                              if (_jspx_eval_form_threeColumnForm != Tag.SKIP_BODY) {
                                do {
                                  out.print("\r\n        ");
                                  // All three controls share one handler. After the first creation
                                  // this null check is false, so each control releases the handler
                                  // after doEndTag and then resets its context, parent and
                                  // attribute.
                                  if (_jspx_th_form_reflectingControl_5 == null)
                                    _jspx_th_form_reflectingControl_5 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                  _jspx_th_form_reflectingControl_5.setPageContext(pageContext);
                                  _jspx_th_form_reflectingControl_5.setParent(_jspx_th_form_threeColumnForm_3);
                                  _tag0 = _jspx_th_form_reflectingControl_5;

                                  // Names the MBean attribute the control shows; the three
                                  // controls take ErrorCode, ExceptionType and Location, in that
                                  // order.
                                  _jspx_th_form_reflectingControl_5.setAttribute(
StringUtils.valueOf("ErrorCode"));
                                  _jspx_eval_form_reflectingControl = _jspx_th_form_reflectingControl_5.doStartTag();
                                  // The control has no body in the page, so its start result goes
                                  // to fakeEmptyBodyTag instead of a body loop before doEndTag is
                                  // called.
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_th_form_reflectingControl_5, _jspx_eval_form_reflectingControl, true);
                                  // SKIP_PAGE stops the page. The control and all its ancestors
                                  // are released, and the method returns without writing the rest.
                                  if (_jspx_th_form_reflectingControl_5.doEndTag() == Tag.SKIP_PAGE) {
                                    _tag0 = null;
                                    _releaseTags(_jspx_th_form_reflectingControl_5);
                                    return;
                                  }
                                  // After a normal end the innermost open tag is the form again.
                                  // An exception before the next control starts is therefore
                                  // released from the form upward.
                                  _tag0 = _jspx_th_form_reflectingControl_5.getParent();
                                  // Resets the handler before it is reused for the next control.
                                  _jspx_th_form_reflectingControl_5.release();
                                  out.print("\r\n        ");
                                  if (_jspx_th_form_reflectingControl_5 == null)
                                    _jspx_th_form_reflectingControl_5 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                  _jspx_th_form_reflectingControl_5.setPageContext(pageContext);
                                  _jspx_th_form_reflectingControl_5.setParent(_jspx_th_form_threeColumnForm_3);
                                  _tag0 = _jspx_th_form_reflectingControl_5;

                                  _jspx_th_form_reflectingControl_5.setAttribute(
StringUtils.valueOf("ExceptionType"));
                                  _jspx_eval_form_reflectingControl = _jspx_th_form_reflectingControl_5.doStartTag();
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_th_form_reflectingControl_5, _jspx_eval_form_reflectingControl, true);
                                  if (_jspx_th_form_reflectingControl_5.doEndTag() == Tag.SKIP_PAGE) {
                                    _tag0 = null;
                                    _releaseTags(_jspx_th_form_reflectingControl_5);
                                    return;
                                  }
                                  _tag0 = _jspx_th_form_reflectingControl_5.getParent();
                                  _jspx_th_form_reflectingControl_5.release();
                                  out.print("\r\n        ");
                                  if (_jspx_th_form_reflectingControl_5 == null)
                                    _jspx_th_form_reflectingControl_5 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                  _jspx_th_form_reflectingControl_5.setPageContext(pageContext);
                                  _jspx_th_form_reflectingControl_5.setParent(_jspx_th_form_threeColumnForm_3);
                                  _tag0 = _jspx_th_form_reflectingControl_5;

                                  _jspx_th_form_reflectingControl_5.setAttribute(
StringUtils.valueOf("Location"));
                                  _jspx_eval_form_reflectingControl = _jspx_th_form_reflectingControl_5.doStartTag();
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_th_form_reflectingControl_5, _jspx_eval_form_reflectingControl, true);
                                  if (_jspx_th_form_reflectingControl_5.doEndTag() == Tag.SKIP_PAGE) {
                                    _tag0 = null;
                                    _releaseTags(_jspx_th_form_reflectingControl_5);
                                    return;
                                  }
                                  _tag0 = _jspx_th_form_reflectingControl_5.getParent();
                                  _jspx_th_form_reflectingControl_5.release();
                                  out.print("\r\n      ");
                                  // EVAL_BODY_AGAIN would render all three controls again; any
                                  // other result leaves the loop.
                                  int evalDoAfterBody = _jspx_th_form_threeColumnForm_3.doAfterBody();
                                  if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                                    break;
                                } while (true);
                              }
                              // doEndTag is called whether or not the body ran.
                              if (_jspx_th_form_threeColumnForm_3.doEndTag() == Tag.SKIP_PAGE) {
                                _tag0 = null;
                                _releaseTags(_jspx_th_form_threeColumnForm_3);
                                return;
                              }
                              _tag0 = _jspx_th_form_threeColumnForm_3.getParent();
                              _jspx_th_form_threeColumnForm_3.release();
                              out.print("\r\n    ");
                              // Called while the config dialog's body writer is still in place,
                              // before the finally pops it.
                              int evalDoAfterBody = _jspx_th_webcon_dialog_2.doAfterBody();
                              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                          } finally {
                            // restore the writer if this tag's body was buffered
                            if (_jspx_eval_webcon_dialog == BodyTag.EVAL_BODY_BUFFERED)
                              out = pageContext.popBody();
                          }
                        }
                        // By now the finally has restored out, so anything the dialog writes when
                        // it ends goes to the enclosing writer.
                        if (_jspx_th_webcon_dialog_2.doEndTag() == Tag.SKIP_PAGE) {
                          _tag0 = null;
                          _releaseTags(_jspx_th_webcon_dialog_2);
                          return;
                        }
                        _tag0 = _jspx_th_webcon_dialog_2.getParent();
                        _jspx_th_webcon_dialog_2.release();
                        out.print("\r\n  ");
                        int evalDoAfterBody = _jspx_th_webel_dialog_4.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                    } finally {
                      // restore the writer if this tag's body was buffered
                      if (_jspx_eval_webel_dialog == BodyTag.EVAL_BODY_BUFFERED)
                        out = pageContext.popBody();
                    }
                  }
                  if (_jspx_th_webel_dialog_4.doEndTag() == Tag.SKIP_PAGE) {
                    _tag0 = null;
                    _releaseTags(_jspx_th_webel_dialog_4);
                    return;
                  }
                  _tag0 = _jspx_th_webel_dialog_4.getParent();
                  _jspx_th_webel_dialog_4.release();
                  out.print("\r\n  ");
                  int evalDoAfterBody = _jspx_th_com_page_6.doAfterBody();
                  if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
              }
              if (_jspx_th_com_page_6.doEndTag() == Tag.SKIP_PAGE) {
                _tag0 = null;
                _releaseTags(_jspx_th_com_page_6);
                return;
              }
              _tag0 = _jspx_th_com_page_6.getParent();
              _jspx_th_com_page_6.release();
              out.print("\r\n\r\n");
              // The declared bean's body repeats only on EVAL_BODY_AGAIN. Each repeat builds a new
              // page tag subtree from the same handlers.
              int evalDoAfterBody = _jspx_th_mtdex_webel_declareBean_1.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
          }
          if (_jspx_th_mtdex_webel_declareBean_1.doEndTag() == Tag.SKIP_PAGE) {
            _tag0 = null;
            _releaseTags(_jspx_th_mtdex_webel_declareBean_1);
            return;
          }
          _tag0 = _jspx_th_mtdex_webel_declareBean_1.getParent();
          _jspx_th_mtdex_webel_declareBean_1.release();
          out.print("\r\n");
          // A repeat of the action body looks up action again and declares the bean once more from
          // its MBean.
          int evalDoAfterBody = _jspx_th_mtdex_webel_action_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // The outermost end tag; on SKIP_PAGE only the action tag is left to release.
      if (_jspx_th_mtdex_webel_action_0.doEndTag() == Tag.SKIP_PAGE) {
        _tag0 = null;
        _releaseTags(_jspx_th_mtdex_webel_action_0);
        return;
      }
      // getParent is null for the outermost tag, so _tag0 becomes null and the catch block has
      // nothing to release from here on.
      _tag0 = _jspx_th_mtdex_webel_action_0.getParent();
      _jspx_th_mtdex_webel_action_0.release();
      action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
      out.print("\r\n");
    } catch (Throwable t) {
      // Unwinds any BodyContent writers still pushed when the exception escaped, stopping once out
      // is the original writer. The finally blocks have usually popped them already, so this loop
      // may do nothing.
      do {
        if (out == null || out == __originalOut) {
          break;
        }
        out = pageContext.popBody();
      } while (true);
      // Releases the innermost open tag and each of its ancestors; a null _tag0 releases nothing.
      _releaseTags(_tag0);
      ((PageContextImpl)pageContext).handlePageException(t);
    }
  }

  /**
   * Walks from a tag up its parent chain, releasing each one. The parent is read before release,
   * so the walk does not depend on what release leaves in the tag.
   */
  private static void _releaseTags(Tag tag) {
    while (tag != null) {
      Tag parent = tag.getParent();
      // An Exception from one release is ignored so the rest of the chain is still released.
      // Throwables that are not Exceptions still propagate.
      try {
        tag.release();
      } catch (Exception e) {
      }
      tag = parent;
    }
  }

  /**
   * Runs the same staleness test as _isStale with the checker passed in, so it can be called
   * without an instance.
   */
  public static boolean _staticIsStale(StaleChecker sc) {
    if(sc.isResourceStale("/war/webapp/ErrorPage.jsp", 1077838326750L,
"7.0.5.0", "America/Los_Angeles"))
      return true;

    return false;
  }

}
