/*
 * Renders the security role dialog of the management console. An action tag exposes an
 * MBeanDialogAction, and that action's MBean is declared as a SecurityRoleMBean. Inside, a page
 * tag wraps two nested dialog tags that hold a three-column form with reflecting controls for the
 * Description and RoleName attributes. _jspService drives each tag through the JSP tag protocol by
 * hand, nesting them strictly, and keeps _parent pointing at the innermost open tag so that
 * failures and SKIP_PAGE exits can release the open chain through _releaseTags. _isStale and
 * _staticIsStale both ask a StaleChecker whether the source page has changed.
 */
package weblogic.management.console.webapp._application;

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

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * Generated from /application/SecurityRole.jsp.
 */
public final class __securityrole extends JspBase implements StaleIndicator {

    /**
     * Obtains the StaleChecker by casting the servlet context, so it depends on the container's
     * context implementing that interface; otherwise it fails with a ClassCastException.
     */
    public boolean _isStale() {
            StaleChecker sci = (StaleChecker) (getServletConfig().getServletContext());
            Object stubInfo = null;
            long roughLastModified = 0;
            // The checker compares the page resource against the stamp, version and zone recorded
            // here. Any stale answer returns true, and everything else returns false.
            if (sci.isResourceStale("/application/SecurityRole.jsp", 1077838320031L, "7.0.5.0", "America/Los_Angeles")) {
                return true;
            }
            return false;
    }

    /**
     * Walks the tag tree action > bean > page > avatar dialog > config dialog > form > two
     * controls, printing the page's literal whitespace between tags. Each tag gets setPageContext
     * and setParent before doStartTag, and release after doEndTag, before its parent continues.
     */
    public  void _jspService(HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException {
        javax.servlet.ServletContext application = getServletConfig().getServletContext();
        javax.servlet.jsp.tagext.Tag  _parent=null;
        int _jspx_eval_URIHack = 0;
        int _jspx_eval_UniqueID = 0;
        int _jspx_eval_Message = 0;
        int _jspx_eval_control = 0;
        int _jspx_eval_target = 0;
        int _jspx_eval_column = 0;
        int _jspx_eval_security = 0;
        weblogic.management.console.tags.deprecated.ActionTag _jspx_th_action=null;
        weblogic.management.console.tags.deprecated.DeclareBeanTag _jspx_th_bean=null;
        weblogic.management.console.tags.form.DialogTag _jspx_th_avatar=null;
        weblogic.management.console.tags.form.ThreeColumnFormTag _jspx_th_form=null;
        weblogic.management.console.tags.form.DialogTag _jspx_th_config=null;
        weblogic.management.console.tags.form.ReflectingControlTag _jspx_th_control=null;
        weblogic.management.console.tags.deprecated.PageTag _jspx_th_page=null;
        __securityrole page = this;
        JspFactory _jspxFactory = JspFactory.getDefaultFactory();
        // Uses /common/error.jsp as the error page, requires a session, and gives the page an
        // 8192-byte auto-flushing buffer.
        PageContext pageContext = _jspxFactory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Remembered so the outer catch can pop body buffers until out is the page writer again.
        JspWriter _originalOut = out;
        // Creates the session up front if none exists, before any output is written.
        request.getSession(true);

        try {

	out.print("\r\n\r\n\r\n\r\n");
        weblogic.management.console.actions.mbean.MBeanDialogAction action=null;
        if (_jspx_th_action == null) {
          _jspx_th_action = new weblogic.management.console.tags.deprecated.ActionTag();
        } 
        _jspx_th_action.setPageContext(pageContext);
        _jspx_th_action.setParent(_parent);
        _parent = _jspx_th_action;
        // The id names the page-scope attribute the tag publishes, and the class names the action
        // type it instantiates; both are read back through findAttribute below.
        _jspx_th_action.setId(StringUtils.valueOf("action"));
        _jspx_th_action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
        int __jspx_eval_95 = _jspx_th_action.doStartTag();
        // This tag cannot be handed a BodyContent, so a buffered result is rejected with a
        // JspTagException rather than silently writing into the wrong writer.
        if (__jspx_eval_95 == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
// Reads the attribute the action tag just published, so action is set before the body runs even if
// the body is skipped.
action=
  (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
        if (__jspx_eval_95 != Tag.SKIP_BODY) {
          do {
 // Re-read on every pass of the body loop, so a repeated body sees whatever object the action tag
 // has stored by then.
 weblogic.management.console.actions.mbean.MBeanDialogAction action_inner=
  (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
out.print("\r\n");
            if (_jspx_th_bean == null) {
              _jspx_th_bean = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
            } 
            _jspx_th_bean.setPageContext(pageContext);
            _jspx_th_bean.setParent(_jspx_th_action);
            _parent = _jspx_th_bean;
            // The MBean the action holds is handed to the bean tag, which is told to treat it as a
            // SecurityRoleMBean; action_inner must therefore be non-null here.
            _jspx_th_bean.setBean(action_inner.getMBean());
            _jspx_th_bean.setClass(StringUtils.valueOf("weblogic.management.descriptors.application.SecurityRoleMBean"));
            int __jspx_eval_119 = _jspx_th_bean.doStartTag();
            if (__jspx_eval_119 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (__jspx_eval_119 != Tag.SKIP_BODY) {
              do {
out.print("\r\n\r\n");
                if (_jspx_th_page == null) {
                  _jspx_th_page = new weblogic.management.console.tags.deprecated.PageTag();
                } 
                _jspx_th_page.setPageContext(pageContext);
                _jspx_th_page.setParent(_jspx_th_bean);
                _parent = _jspx_th_page;
                int __jspx_eval_132 = _jspx_th_page.doStartTag();
                if (__jspx_eval_132 == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }
                if (__jspx_eval_132 != Tag.SKIP_BODY) {
                  do {
out.print("\r\n  ");
                    if (_jspx_th_avatar == null) {
                      _jspx_th_avatar = new weblogic.management.console.tags.form.DialogTag();
                    } 
                    _jspx_th_avatar.setPageContext(pageContext);
                    _jspx_th_avatar.setParent(_jspx_th_page);
                    _parent = _jspx_th_avatar;
                    // The avatar dialog has no name set, while the inner dialog is named config.
                    // Both are DialogTags and either may ask for buffering.
                    int __jspx_eval_136 = _jspx_th_avatar.doStartTag();
                    if (__jspx_eval_136 != Tag.SKIP_BODY) {
                      if (__jspx_eval_136 == BodyTag.EVAL_BODY_BUFFERED) {
                        // pushBody swaps out for a fresh BodyContent. Everything printed until the
                        // matching popBody lands in the dialog's buffer, not the response.
                        out = pageContext.pushBody();
                        ((BodyTag)_jspx_th_avatar).setBodyContent((BodyContent)out);
                        ((BodyTag)_jspx_th_avatar).doInitBody();
                      }
                      try {
                        do {
out.print("\r\n    ");
                          if (_jspx_th_config == null) {
                            _jspx_th_config = new weblogic.management.console.tags.form.DialogTag();
                          } 
                          _jspx_th_config.setPageContext(pageContext);
                          _jspx_th_config.setParent(_jspx_th_avatar);
                          _parent = _jspx_th_config;
                          // Only the inner dialog gets a name; the form and controls below nest
                          // inside it.
                          _jspx_th_config.setName(StringUtils.valueOf("config"));
                          int __jspx_eval_171 = _jspx_th_config.doStartTag();
                          if (__jspx_eval_171 != Tag.SKIP_BODY) {
                            if (__jspx_eval_171 == BodyTag.EVAL_BODY_BUFFERED) {
                              out = pageContext.pushBody();
                              ((BodyTag)_jspx_th_config).setBodyContent((BodyContent)out);
                              ((BodyTag)_jspx_th_config).doInitBody();
                            }
                            try {
                              do {
out.print("\r\n      ");
                                if (_jspx_th_form == null) {
                                  _jspx_th_form = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                } 
                                _jspx_th_form.setPageContext(pageContext);
                                _jspx_th_form.setParent(_jspx_th_config);
                                _parent = _jspx_th_form;
                                // The form tag is not buffered either, so its body prints straight
                                // into whichever writer the enclosing dialogs left in out.
                                int __jspx_eval_199 = _jspx_th_form.doStartTag();
                                if (__jspx_eval_199 == BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                }
                                if (__jspx_eval_199 != Tag.SKIP_BODY) {
                                  do {
out.print("\r\n        ");
                                    // The same ReflectingControlTag instance is reused for both
                                    // controls. After the first one's release, the null check is
                                    // false and only page context, parent and attribute are set
                                    // again.
                                    if (_jspx_th_control == null) {
                                      _jspx_th_control = new weblogic.management.console.tags.form.ReflectingControlTag();
                                    } 
                                    _jspx_th_control.setPageContext(pageContext);
                                    _jspx_th_control.setParent(_jspx_th_form);
                                    _parent = _jspx_th_control;
                                    _jspx_th_control.setAttribute(StringUtils.valueOf("Description"));
                                    // Controls have no body text, so no doAfterBody loop runs. The
                                    // start result goes to StandardTagLib.fakeEmptyBodyTag before
                                    // doEndTag is called.
                                    StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_th_control, _jspx_th_control.doStartTag(), true);
                                    // A SKIP_PAGE here ends the page from inside both dialogs.
                                    // _releaseTags walks from the control up to the action tag,
                                    // and the two dialog buffers are popped innermost first
                                    // because pushBody stacks them.
                                    if (_jspx_th_control.doEndTag()==Tag.SKIP_PAGE) {
                                      _parent = null;
                                      _releaseTags(_jspx_th_control);
                                      // leave both buffered dialog bodies before ending the page
                                      if (__jspx_eval_171 == BodyTag.EVAL_BODY_BUFFERED) {
                                        out = pageContext.popBody();
                                      }
                                      if (__jspx_eval_136 == BodyTag.EVAL_BODY_BUFFERED) {
                                        out = pageContext.popBody();
                                      }
                                      return;
                                    }
                                    // Restores _parent to the form, so a later failure releases
                                    // from the form upward instead of from a control already
                                    // released.
                                    _parent = _jspx_th_control.getParent();
                                    _jspx_th_control.release();
out.print("\r\n        ");
                                    if (_jspx_th_control == null) {
                                      _jspx_th_control = new weblogic.management.console.tags.form.ReflectingControlTag();
                                    } 
                                    _jspx_th_control.setPageContext(pageContext);
                                    _jspx_th_control.setParent(_jspx_th_form);
                                    _parent = _jspx_th_control;
                                    // Same protocol as the Description control, now bound to the
                                    // RoleName attribute.
                                    _jspx_th_control.setAttribute(StringUtils.valueOf("RoleName"));
                                    StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_th_control, _jspx_th_control.doStartTag(), true);
                                    // Exits like the first control. For example, if config
                                    // returned EVAL_BODY_BUFFERED and avatar did not, only one
                                    // popBody runs.
                                    if (_jspx_th_control.doEndTag()==Tag.SKIP_PAGE) {
                                      _parent = null;
                                      _releaseTags(_jspx_th_control);
                                      if (__jspx_eval_171 == BodyTag.EVAL_BODY_BUFFERED) {
                                        out = pageContext.popBody();
                                      }
                                      if (__jspx_eval_136 == BodyTag.EVAL_BODY_BUFFERED) {
                                        out = pageContext.popBody();
                                      }
                                      return;
                                    }
                                    _parent = _jspx_th_control.getParent();
                                    _jspx_th_control.release();
out.print("\r\n      ");
                                  } while (_jspx_th_form.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
                                }
                                // The form is released along with its ancestors, and whichever
                                // dialog buffers were pushed are popped before returning.
                                if (_jspx_th_form.doEndTag()==Tag.SKIP_PAGE) {
                                  _parent = null;
                                  _releaseTags(_jspx_th_form);
                                  if (__jspx_eval_171 == BodyTag.EVAL_BODY_BUFFERED) {
                                    out = pageContext.popBody();
                                  }
                                  if (__jspx_eval_136 == BodyTag.EVAL_BODY_BUFFERED) {
                                    out = pageContext.popBody();
                                  }
                                  return;
                                }
                                _parent = _jspx_th_form.getParent();
                                _jspx_th_form.release();
out.print("\r\n    ");
                              } while (_jspx_th_config.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
                            } catch (Throwable t) {
                              // Pops the config buffer before rethrowing, so the enclosing catch
                              // sees out pointing at the avatar's writer.
                              if (__jspx_eval_171 == BodyTag.EVAL_BODY_BUFFERED) {
                                out = pageContext.popBody();
                              }
                              throw t;
                            }
                            // The normal end of the config body. The buffer is popped before
                            // doEndTag, so the dialog's end tag writes to the enclosing writer.
                            if (__jspx_eval_171 == BodyTag.EVAL_BODY_BUFFERED) {
                              out = pageContext.popBody();
                            }
                          }
                          // By now only the avatar buffer can still be open, since config's buffer
                          // was popped just above.
                          if (_jspx_th_config.doEndTag()==Tag.SKIP_PAGE) {
                            _parent = null;
                            _releaseTags(_jspx_th_config);
                            if (__jspx_eval_136 == BodyTag.EVAL_BODY_BUFFERED) {
                              out = pageContext.popBody();
                            }
                            return;
                          }
                          _parent = _jspx_th_config.getParent();
                          _jspx_th_config.release();
out.print("\r\n  ");
                        } while (_jspx_th_avatar.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
                      } catch (Throwable t) {
                        // Unwinds the avatar buffer on failure, then lets the outermost catch
                        // release tags and report the error.
                        if (__jspx_eval_136 == BodyTag.EVAL_BODY_BUFFERED) {
                          out = pageContext.popBody();
                        }
                        throw t;
                      }
                      if (__jspx_eval_136 == BodyTag.EVAL_BODY_BUFFERED) {
                        out = pageContext.popBody();
                      }
                    }
                    // Both dialog buffers are already popped at this point, so a SKIP_PAGE only
                    // needs to release the chain.
                    if (_jspx_th_avatar.doEndTag()==Tag.SKIP_PAGE) {
                      _parent = null;
                      _releaseTags(_jspx_th_avatar);
                      return;
                    }
                    _parent = _jspx_th_avatar.getParent();
                    _jspx_th_avatar.release();
out.print("\r\n  ");
                  } while (_jspx_th_page.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
                }
                // From here outward no buffers exist, so each SKIP_PAGE exit just clears _parent
                // and releases the remaining open tags.
                if (_jspx_th_page.doEndTag()==Tag.SKIP_PAGE) {
                  _parent = null;
                  _releaseTags(_jspx_th_page);
                  return;
                }
                _parent = _jspx_th_page.getParent();
                _jspx_th_page.release();
out.print("\r\n\r\n");
              } while (_jspx_th_bean.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
            }
            if (_jspx_th_bean.doEndTag()==Tag.SKIP_PAGE) {
              _parent = null;
              _releaseTags(_jspx_th_bean);
              return;
            }
            _parent = _jspx_th_bean.getParent();
            _jspx_th_bean.release();
out.print("\r\n");
          } while (_jspx_th_action.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
        }
        // The action tag is the root. Releasing it walks no further, because its parent was null.
        if (_jspx_th_action.doEndTag()==Tag.SKIP_PAGE) {
          _parent = null;
          _releaseTags(_jspx_th_action);
          return;
        }
        _parent = _jspx_th_action.getParent();
        _jspx_th_action.release();
// Reads the attribute once more after the action tag has ended, to pick up any object it stored
// while closing.
action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
out.print("\r\n");

	} catch (Throwable t) {
                  // Pops any BodyContent still stacked, for example when a failure escaped before
                  // a dialog's own catch ran, so the error page is written to the page writer.
                  while (out != null && out != _originalOut)
		          out = pageContext.popBody();

            // Releases the innermost open tag and every ancestor. With _parent null, nothing is
            // released.
            _releaseTags(_parent);
            ((PageContextImpl) pageContext).handlePageException(t);
        }
    }

    /**
     * Releases the given tag and then each parent in turn until getParent returns null. A null
     * argument does nothing. The parent is read before release, so clearing the tag's state cannot
     * lose the link upward.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
        while (tag != null) {
            Tag next = tag.getParent();
            try {
                tag.release();
            } catch (Exception e) {
                // ignored so the remaining parents still get released
            }    
            tag = next;
        }
    }

    /**
     * Does the same check as _isStale, but takes the checker as an argument, so it can be called
     * without a servlet instance.
     */
    public static boolean _staticIsStale(StaleChecker sci) {
        Object stubInfo = null;
        long roughLastModified = 0;
        if (sci.isResourceStale("/application/SecurityRole.jsp", 1077838320031L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }
}
