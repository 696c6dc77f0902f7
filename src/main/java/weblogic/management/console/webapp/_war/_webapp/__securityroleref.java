/*
 * Renders a console page for editing a web application's security role reference by running a
 * fixed nest of custom tags in order. An ActionTag sets up an MBeanDialogAction read back as the
 * page attribute "action". A DeclareBeanTag binds that action's MBean as a SecurityRoleRefMBean. A
 * PageTag then holds header links, with a create link for SecurityRoleMBean, followed by two
 * nested dialogs around a three-column form with controls for RoleName, RoleLink and Description.
 * The local _activeTag tracks the innermost open tag, so any exception or SKIP_PAGE result can
 * release the open chain up to the root.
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

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.CreateSingletonLinkTag;
import weblogic.management.console.tags.HeaderLinksTag;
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

public final class __securityroleref extends JspBase implements StaleIndicator {


  // Reports whether the source JSP has changed since this class was generated.
  public boolean _isStale() {
    // The servlet context is cast to StaleChecker, so this method only works in a container whose
    // context implements that interface; any other context makes the cast throw
    // ClassCastException.
    StaleChecker checker =
      (StaleChecker)getServletConfig().getServletContext();
    // Passes the same resource path and fixed arguments as _staticIsStale, so both methods give
    // the same answer for the same checker.
    if (checker.isResourceStale("/war/webapp/SecurityRoleRef.jsp", 1077838327093l, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  /**
   * Each tag goes through the same steps: set the page context, set the parent to the enclosing
   * tag, set its attributes, call doStartTag, loop the body while doAfterBody asks for it, call
   * doEndTag, then release. Because every parent link points to the enclosing tag, _releaseTags
   * can walk from any open tag back to the root ActionTag.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
  throws IOException, ServletException {
    getServletConfig().getServletContext();
    // Always refers to the innermost tag that has been started and not yet released, so the catch
    // block knows where to start releasing; it is moved to the parent before each release.
    Tag _activeTag = null;
    // Handlers start null and are created only on first use. A body repeated by EVAL_BODY_AGAIN,
    // or a tag used more than once, therefore reuses the same instance after its release.
    ActionTag __tagHandler1 = null;
    DeclareBeanTag __tagHandler2 = null;
    DialogTag __tagHandler3 = null;
    ThreeColumnFormTag __tagHandler4 = null;
    HeaderLinksTag __tagHandler5 = null;
    CreateSingletonLinkTag __tagHandler6 = null;
    DialogTag __tagHandler7 = null;
    ReflectingControlTag __tagHandler8 = null;
    PageTag pageTag_3 = null;
    // Arguments are the error page "/common/error.jsp", a session requirement, an 8192-byte output
    // buffer and auto-flush. handlePageException in the catch block relies on this setup to
    // forward failures.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp",true,8192, true);
    // The original writer is kept so the catch block can pop pushed body buffers until out is back
    // at this writer.
    JspWriter out = pageContext.getOut(); JspWriter __originalOut = out;
    // Creates a session if the request has none, so tags further down can rely on one existing.
    request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");
      {
        // Declared outside the tag so it is still in scope after the tag ends. It is re-read from
        // the page attributes at each point where the tag may have changed it.
        MBeanDialogAction action = null;
        {
          int __bodyAction = BodyTag.SKIP_BODY;
          if (__tagHandler1 == null) {
            __tagHandler1 = new ActionTag();
          }
          __tagHandler1.setPageContext(pageContext);
          __tagHandler1.setParent(null);
          _activeTag = __tagHandler1;
          // The id "action" matches the name later passed to findAttribute; the class name is
          // passed as a plain string.
          __tagHandler1.setId(StringUtils.valueOf("action"));
          __tagHandler1.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
          __bodyAction = __tagHandler1.doStartTag();
          // ActionTag is driven here as a plain Tag with no BodyContent handling, so a
          // buffered-body result is refused with JspTagException, which goes to the catch block
          // and the error page.
          if (__bodyAction == BodyTag.EVAL_BODY_BUFFERED){
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          // findAttribute searches the page, request, session and application scopes in that order
          // and returns null if none has "action". The cast then also gives null.
          action = (MBeanDialogAction) pageContext.findAttribute("action");
          if (__bodyAction != BodyTag.SKIP_BODY){
            do {
              // Re-read on every body pass, because the tag's doAfterBody may replace the
              // attribute before another pass.
              action = (MBeanDialogAction) pageContext.findAttribute("action");
              out.print("\r\n");
              {
                {
                  int __bodyAction_2 = BodyTag.SKIP_BODY;
                  if (__tagHandler2 == null) {
                    __tagHandler2 = new DeclareBeanTag();
                  }
                  __tagHandler2.setPageContext(pageContext);
                  __tagHandler2.setParent(__tagHandler1);
                  _activeTag = __tagHandler2;
                  // action must be non-null by this point, because its MBean is passed straight to
                  // the declaring tag along with the expected interface name.
                  __tagHandler2.setBean(action.getMBean());
                  __tagHandler2.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.SecurityRoleRefMBean"));
                  __bodyAction_2 = __tagHandler2.doStartTag();
                  if (__bodyAction_2 == BodyTag.EVAL_BODY_BUFFERED){
                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (__bodyAction_2 != BodyTag.SKIP_BODY){
                    do {
                      out.print("\r\n\r\n");
                      {
                        int __bodyAction_4 = BodyTag.SKIP_BODY;
                        if (pageTag_3 == null) {
                          pageTag_3 = new PageTag();
                        }
                        pageTag_3.setPageContext(pageContext);
                        // PageTag's parent is the DeclareBeanTag, which keeps the release chain
                        // continuous from the page tag down to the form controls.
                        pageTag_3.setParent(__tagHandler2);
                        _activeTag = pageTag_3;
                        __bodyAction_4 = pageTag_3.doStartTag();
                        if (__bodyAction_4 == BodyTag.EVAL_BODY_BUFFERED){
                          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                        if (__bodyAction_4 != BodyTag.SKIP_BODY){
                          do {
                            out.print("\r\n  ");
                            {
                              int __bodyAction_5 = BodyTag.SKIP_BODY;
                              if (__tagHandler5 == null) {
                                __tagHandler5 = new HeaderLinksTag();
                              }
                              __tagHandler5.setPageContext(pageContext);
                              __tagHandler5.setParent(pageTag_3);
                              _activeTag = __tagHandler5;
                              __bodyAction_5 = __tagHandler5.doStartTag();
                              if (__bodyAction_5 == BodyTag.EVAL_BODY_BUFFERED){
                                throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                              if (__bodyAction_5 != BodyTag.SKIP_BODY){
                                do {
                                  out.print("\r\n    ");
                                  {
                                    int __bodyAction_6 = BodyTag.SKIP_BODY;
                                    if (__tagHandler6 == null) {
                                      __tagHandler6 = new CreateSingletonLinkTag();
                                    }
                                    __tagHandler6.setPageContext(pageContext);
                                    __tagHandler6.setParent(__tagHandler5);
                                    _activeTag = __tagHandler6;
                                    // Only the bean class name is set for the link; the tag has no
                                    // body, so only its start and end results are checked.
                                    __tagHandler6.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.SecurityRoleMBean"));
                                    __bodyAction_6 = __tagHandler6.doStartTag();
                                    if (__bodyAction_6 == BodyTag.EVAL_BODY_BUFFERED){
                                      throw new JspTagException("Since tag class weblogic.management.console.tags.CreateSingletonLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    // SKIP_PAGE ends the whole page. This tag and all its
                                    // ancestors are released and the method returns without
                                    // writing the rest of the output.
                                    if (__tagHandler6.doEndTag() == Tag.SKIP_PAGE) {
                                      _activeTag = null;
                                      _releaseTags(__tagHandler6);
                                      return;
                                    }
                                    // _activeTag is moved to the parent before release, so a later
                                    // exception starts releasing from the tag that is still open.
                                    _activeTag = __tagHandler6.getParent();
                                    __tagHandler6.release();
                                  }
                                  out.print("\r\n  ");
                                } while (__tagHandler5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN); 
                              }
                              // Ends the header-links block; the same SKIP_PAGE rule applies,
                              // releasing from this tag upward.
                              if (__tagHandler5.doEndTag() == Tag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(__tagHandler5);
                                return;
                              }
                              _activeTag = __tagHandler5.getParent();
                              __tagHandler5.release();
                            }
                            out.print("\r\n  ");
                            {
                              int __bodyAction_11 = BodyTag.SKIP_BODY;
                              if (__tagHandler3 == null) {
                                __tagHandler3 = new DialogTag();
                              }
                              __tagHandler3.setPageContext(pageContext);
                              __tagHandler3.setParent(pageTag_3);
                              _activeTag = __tagHandler3;
                              __bodyAction_11 = __tagHandler3.doStartTag();
                              // Unlike the tags above, DialogTag may ask for a buffered body, so
                              // both SKIP_BODY and EVAL_BODY_BUFFERED results are handled rather
                              // than refused.
                              if (__bodyAction_11 != BodyTag.SKIP_BODY) {
                                if (__bodyAction_11 == BodyTag.EVAL_BODY_BUFFERED) {
                                  // pushBody replaces out with a BodyContent buffer. All body text
                                  // and nested tag output then goes into that buffer instead of
                                  // the page until the matching popBody.
                                  out = pageContext.pushBody();
                                  __tagHandler3.setBodyContent((BodyContent) out);
                                  __tagHandler3.doInitBody();
                                }
                                // The try/finally makes sure the buffer pushed above is popped
                                // even when a nested tag throws, so out is right again when
                                // control reaches doEndTag or the catch block.
                                try {
                                  do {
                                    out.print("\r\n    ");
                                    {
                                      int __bodyAction_12 = BodyTag.SKIP_BODY;
                                      if (__tagHandler7 == null) {
                                        __tagHandler7 = new DialogTag();
                                      }
                                      __tagHandler7.setPageContext(pageContext);
                                      __tagHandler7.setParent(__tagHandler3);
                                      _activeTag = __tagHandler7;
                                      // The inner dialog is named "config" and nests inside the
                                      // outer dialog. It may push a second buffer on top of the
                                      // first.
                                      __tagHandler7.setName(StringUtils.valueOf("config"));
                                      __bodyAction_12 = __tagHandler7.doStartTag();
                                      if (__bodyAction_12 != BodyTag.SKIP_BODY) {
                                        if (__bodyAction_12 == BodyTag.EVAL_BODY_BUFFERED) {
                                          out = pageContext.pushBody();
                                          __tagHandler7.setBodyContent((BodyContent) out);
                                          __tagHandler7.doInitBody();
                                        }
                                        try {
                                          do {
                                            out.print("\r\n      ");
                                            {
                                              int __bodyAction_13 = BodyTag.SKIP_BODY;
                                              if (__tagHandler4 == null) {
                                                __tagHandler4 = new ThreeColumnFormTag();
                                              }
                                              __tagHandler4.setPageContext(pageContext);
                                              // The form's parent is the inner dialog. The three
                                              // controls below name the form as their parent, so
                                              // all of them share one release chain.
                                              __tagHandler4.setParent(__tagHandler7);
                                              _activeTag = __tagHandler4;
                                              __bodyAction_13 = __tagHandler4.doStartTag();
                                              if (__bodyAction_13 == BodyTag.EVAL_BODY_BUFFERED){
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                              }
                                              if (__bodyAction_13 != BodyTag.SKIP_BODY){
                                                do {
                                                  out.print("\r\n        ");
                                                  {
                                                    int __bodyAction_14 = BodyTag.SKIP_BODY;
                                                    // One handler instance serves all three controls.
                                                    // After each release it is set up again with the
                                                    // same page context and parent and a new attribute
                                                    // name.
                                                    if (__tagHandler8 == null) {
                                                      __tagHandler8 = new ReflectingControlTag();
                                                    }
                                                    __tagHandler8.setPageContext(pageContext);
                                                    __tagHandler8.setParent(__tagHandler4);
                                                    _activeTag = __tagHandler8;
                                                    // The three controls differ only in this string:
                                                    // RoleName here, then RoleLink, then Description.
                                                    __tagHandler8.setAttribute(StringUtils.valueOf("RoleName"));
                                                    __bodyAction_14 = __tagHandler8.doStartTag();
                                                    // No body loop is written for the controls. Instead,
                                                    // the start result is handed to
                                                    // StandardTagLib.fakeEmptyBodyTag together with the
                                                    // page context and handler before doEndTag is
                                                    // called.
                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, __tagHandler8, __bodyAction_14, true);
                                                    if (__tagHandler8.doEndTag() == Tag.SKIP_PAGE) {
                                                      _activeTag = null;
                                                      _releaseTags(__tagHandler8);
                                                      return;
                                                    }
                                                    _activeTag = __tagHandler8.getParent();
                                                    __tagHandler8.release();
                                                  }
                                                  out.print("\r\n        ");
                                                  {
                                                    int __bodyAction_15 = BodyTag.SKIP_BODY;
                                                    if (__tagHandler8 == null) {
                                                      __tagHandler8 = new ReflectingControlTag();
                                                    }
                                                    __tagHandler8.setPageContext(pageContext);
                                                    __tagHandler8.setParent(__tagHandler4);
                                                    _activeTag = __tagHandler8;
                                                    // Second use of the same handler, now for RoleLink.
                                                    __tagHandler8.setAttribute(StringUtils.valueOf("RoleLink"));
                                                    __bodyAction_15 = __tagHandler8.doStartTag();
                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, __tagHandler8, __bodyAction_15, true);
                                                    if (__tagHandler8.doEndTag() == Tag.SKIP_PAGE) {
                                                      _activeTag = null;
                                                      _releaseTags(__tagHandler8);
                                                      return;
                                                    }
                                                    _activeTag = __tagHandler8.getParent();
                                                    __tagHandler8.release();
                                                  }
                                                  out.print("\r\n        ");
                                                  {
                                                    int __bodyAction_16 = BodyTag.SKIP_BODY;
                                                    if (__tagHandler8 == null) {
                                                      __tagHandler8 = new ReflectingControlTag();
                                                    }
                                                    __tagHandler8.setPageContext(pageContext);
                                                    __tagHandler8.setParent(__tagHandler4);
                                                    _activeTag = __tagHandler8;
                                                    // Third use of the same handler, now for
                                                    // Description.
                                                    __tagHandler8.setAttribute(StringUtils.valueOf("Description"));
                                                    __bodyAction_16 = __tagHandler8.doStartTag();
                                                    StandardTagLib.fakeEmptyBodyTag(pageContext, __tagHandler8, __bodyAction_16, true);
                                                    if (__tagHandler8.doEndTag() == Tag.SKIP_PAGE) {
                                                      _activeTag = null;
                                                      _releaseTags(__tagHandler8);
                                                      return;
                                                    }
                                                    _activeTag = __tagHandler8.getParent();
                                                    __tagHandler8.release();
                                                  }
                                                  out.print("\r\n      ");
                                                } while (__tagHandler4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN); 
                                              }
                                              // Ends the form; a SKIP_PAGE result here releases
                                              // the form, both dialogs and every tag above them.
                                              if (__tagHandler4.doEndTag() == Tag.SKIP_PAGE) {
                                                _activeTag = null;
                                                _releaseTags(__tagHandler4);
                                                return;
                                              }
                                              _activeTag = __tagHandler4.getParent();
                                              __tagHandler4.release();
                                            }
                                            out.print("\r\n    ");
                                          } while (__tagHandler7.doAfterBody() == BodyTag.EVAL_BODY_AGAIN); 
                                        }
                                        finally {
                                          // Pops only if this dialog pushed a buffer. popBody
                                          // returns the enclosing writer, so out goes back to the
                                          // outer dialog's buffer or to the page writer.
                                          if (__bodyAction_12 == BodyTag.EVAL_BODY_BUFFERED){
                                            out = pageContext.popBody();
                                          }
                                        }
                                      }
                                      // doEndTag runs after the buffer is popped, so out at that
                                      // point is the enclosing writer again.
                                      if (__tagHandler7.doEndTag() == Tag.SKIP_PAGE) {
                                        _activeTag = null;
                                        _releaseTags(__tagHandler7);
                                        return;
                                      }
                                      _activeTag = __tagHandler7.getParent();
                                      __tagHandler7.release();
                                    }
                                    out.print("\r\n  ");
                                  } while (__tagHandler3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN); 
                                }
                                finally {
                                  // Same rule for the outer dialog. For example, if both dialogs
                                  // buffered, the inner finally pops one level and this one pops
                                  // the other, and out equals __originalOut again.
                                  if (__bodyAction_11 == BodyTag.EVAL_BODY_BUFFERED){
                                    out = pageContext.popBody();
                                  }
                                }
                              }
                              if (__tagHandler3.doEndTag() == Tag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(__tagHandler3);
                                return;
                              }
                              _activeTag = __tagHandler3.getParent();
                              __tagHandler3.release();
                            }
                            out.print("\r\n  ");
                          } while (pageTag_3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN); 
                        }
                        // Ends the page tag after its header links and dialogs have each run their
                        // full lifecycle.
                        if (pageTag_3.doEndTag() == Tag.SKIP_PAGE) {
                          _activeTag = null;
                          _releaseTags(pageTag_3);
                          return;
                        }
                        _activeTag = pageTag_3.getParent();
                        pageTag_3.release();
                      }
                      out.print("\r\n\r\n");
                    } while (__tagHandler2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN); 
                  }
                  // Ends the declaring tag; the same SKIP_PAGE rule applies from this level
                  // upward.
                  if (__tagHandler2.doEndTag() == Tag.SKIP_PAGE) {
                    _activeTag = null;
                    _releaseTags(__tagHandler2);
                    return;
                  }
                  _activeTag = __tagHandler2.getParent();
                  __tagHandler2.release();
                }
              }
              out.print("\r\n");
            } while (__tagHandler1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN); 
          }
          // Last end check. After it, _activeTag becomes the root's parent, which is null because
          // setParent(null) was used.
          if (__tagHandler1.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(__tagHandler1);
            return;
          }
          _activeTag = __tagHandler1.getParent();
          __tagHandler1.release();
        }
        // Re-read once more after the action tag has ended, matching the reads before and during
        // its body.
        action = (MBeanDialogAction) pageContext.findAttribute("action");
        out.print("\r\n");
      }
    }
    catch (Throwable e) {
      // Unwind any pushed body content before handing the error to the error page.
      while ((out != null) && (out != __originalOut)){
        // Each popBody returns the next outer writer. For example, if the inner dialog's
        // doInitBody threw right after its pushBody, before its try began, out is one level deep
        // and a single pop restores the original writer.
        out = pageContext.popBody();
      }
      // Releases from the innermost open tag through all its ancestors. If the failure came before
      // any tag started, _activeTag is null and nothing is released.
      _releaseTags(_activeTag);
      ((PageContextImpl) pageContext).handlePageException(e);
    }
  }

  // Releases the given tag and all of its ancestors, ignoring failures.
  private static void _releaseTags(Tag threadTag) {
    while (threadTag != null) {
      // The parent is read before release, because release may reset the handler's state,
      // including its parent link.
      Tag nextTag = threadTag.getParent();
      try {
        threadTag.release();
      } catch (Exception e) {}
      threadTag = nextTag;
    }
  }

  /**
   * Static form of the staleness check that takes the checker directly, so it can be called
   * without a servlet instance or its context.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    if (checker.isResourceStale("/war/webapp/SecurityRoleRef.jsp", 1077838327093l, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  }
