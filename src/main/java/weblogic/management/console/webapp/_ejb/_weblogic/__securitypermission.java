/*
 * Renders a console dialog for a security-permission descriptor bean by running a fixed nesting of
 * custom tags. An action tag publishes an MBeanDialogAction under the page attribute "action", and
 * a bean-declaration tag receives that action's MBean. Inside it, a page tag wraps an outer
 * dialog, an inner dialog named "config", a three-column form and two reflecting controls for the
 * Description and SecurityPermissionSpec attributes. Each tag gets its page context and parent, is
 * started, repeats its body while doAfterBody asks, then is ended and released. `_activeTag`
 * follows the innermost live tag so an early exit or an exception can release the whole open
 * chain.
 */
package weblogic.management.console.webapp._ejb._weblogic;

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
import javax.servlet.jsp.tagext.IterationTag;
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
 * Servlet for the page; also reports through StaleIndicator whether its source resource has
 * changed.
 */
public final class __securitypermission extends JspBase implements StaleIndicator {


  /**
   * Casts the servlet context to StaleChecker, so the container's context must implement it or a
   * ClassCastException follows. It then asks about the page's resource path with the same fixed
   * stamp arguments that _staticIsStale uses.
   */
  public boolean _isStale() {
    StaleChecker sci = (StaleChecker) this.getServletConfig().getServletContext();
    return (sci.isResourceStale("/ejb/weblogic/SecurityPermission.jsp",1077838324328L,"7.0.5.0","America/Los_Angeles"));
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    // The returned context is discarded, so this call has no effect on the code below.
    this.getServletConfig().getServletContext();
    JspWriter out = null;
    // Always points at the innermost tag that has been started but not yet released, or is null.
    // After a tag ends it moves to that tag's parent, so _releaseTags can release every open
    // ancestor.
    Tag _activeTag = null;

    // Handlers are locals starting as null, so each request builds its own instances; the null
    // checks below create them on first use.
    ActionTag action = null;
    DeclareBeanTag declareBeanTag = null;
    DialogTag dialogTag = null;
    ThreeColumnFormTag threeColumnFormTag = null;
    DialogTag dialogTag0 = null;
    ReflectingControlTag reflectingControlTag = null;
    PageTag page = null;

    // Arguments are the error page "/common/error.jsp", session required, an 8192-byte buffer and
    // autoflush. A throwable passed to handlePageException is routed with this setup.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    // `writer` keeps the base writer so the catch block can pop any pushed body contents until
    // `out` is back to it.
    JspWriter writer = out = pageContext.getOut();
    // Creates the session if none exists, since the page context was requested as needing one.
    request.getSession(true);

    try {
      out.print("\r\n\r\n\r\n");

      if (action == null) {
          action = new ActionTag();
      }
      action.setPageContext(pageContext);
      action.setParent(null);
      _activeTag = action;
      action.setId(StringUtils.valueOf("action"));
      action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      // ActionTag is not a BodyTag, so a buffered-body result is treated as an error; the
      // JspTagException reaches the catch block and the error page.
      int actionStart = action.doStartTag();
      if (actionStart == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // Read after doStartTag because the action tag is what places the bean under "action".
      MBeanDialogAction actionBean = (MBeanDialogAction) pageContext.findAttribute("action");
      if (actionStart != Tag.SKIP_BODY) {
        do {
          // Read again on every body pass so a repeated body sees the value currently stored.
          actionBean = (MBeanDialogAction) pageContext.findAttribute("action");
          out.print("\r\n");

          if (declareBeanTag == null) {
              declareBeanTag = new DeclareBeanTag();
          }
          declareBeanTag.setPageContext(pageContext);
          declareBeanTag.setParent(action);
          _activeTag = declareBeanTag;
          // Depends on the action tag having stored an MBeanDialogAction under "action" before its
          // body runs.
          declareBeanTag.setBean(actionBean.getMBean());
          declareBeanTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.weblogic.SecurityPermissionMBean"));
          int declareBeanStart = declareBeanTag.doStartTag();
          if (declareBeanStart == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (declareBeanStart != Tag.SKIP_BODY) {
            do {
              out.print("\r\n\r\n");

              if (page == null) {
                  page = new PageTag();
              }
              page.setPageContext(pageContext);
              page.setParent(declareBeanTag);
              _activeTag = page;
              int pageStart = page.doStartTag();
              if (pageStart == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (pageStart != Tag.SKIP_BODY) {
                do {
                  out.print("\r\n  ");

                  if (dialogTag == null) {
                      dialogTag = new DialogTag();
                  }
                  dialogTag.setPageContext(pageContext);
                  dialogTag.setParent(page);
                  _activeTag = dialogTag;
                  int dialogStart = dialogTag.doStartTag();
                  // DialogTag may buffer its body: on EVAL_BODY_BUFFERED, pushBody swaps `out` for
                  // a BodyContent. The body then writes into that content until the matching
                  // popBody in the finally block.
                  if (dialogStart != Tag.SKIP_BODY) {
                    if (dialogStart == BodyTag.EVAL_BODY_BUFFERED) {
                      out = pageContext.pushBody();
                      dialogTag.setBodyContent((BodyContent) out);
                      dialogTag.doInitBody();
                    }
                    // The finally block pops the pushed body even when a nested tag returns
                    // SKIP_PAGE or throws, so `out` is restored in order.
                    try {
                      do {
                        out.print("\r\n    ");

                        if (dialogTag0 == null) {
                            dialogTag0 = new DialogTag();
                        }
                        dialogTag0.setPageContext(pageContext);
                        dialogTag0.setParent(dialogTag);
                        _activeTag = dialogTag0;
                        dialogTag0.setName(StringUtils.valueOf("config"));
                        int dialogStart0 = dialogTag0.doStartTag();
                        // Same buffering protocol as the outer dialog; its own start result
                        // decides whether its finally block pops.
                        if (dialogStart0 != Tag.SKIP_BODY) {
                          if (dialogStart0 == BodyTag.EVAL_BODY_BUFFERED) {
                            out = pageContext.pushBody();
                            dialogTag0.setBodyContent((BodyContent) out);
                            dialogTag0.doInitBody();
                          }
                          try {
                            do {
                              out.print("\r\n      ");

                              if (threeColumnFormTag == null) {
                                  threeColumnFormTag = new ThreeColumnFormTag();
                              }
                              threeColumnFormTag.setPageContext(pageContext);
                              threeColumnFormTag.setParent(dialogTag0);
                              _activeTag = threeColumnFormTag;
                              int threeColumnFormStart = threeColumnFormTag.doStartTag();
                              if (threeColumnFormStart == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                              if (threeColumnFormStart != Tag.SKIP_BODY) {
                                do {
                                  out.print("\r\n        ");

                                  if (reflectingControlTag == null) {
                                      reflectingControlTag = new ReflectingControlTag();
                                  }
                                  reflectingControlTag.setPageContext(pageContext);
                                  reflectingControlTag.setParent(threeColumnFormTag);
                                  _activeTag = reflectingControlTag;
                                  reflectingControlTag.setAttribute(StringUtils.valueOf("Description"));
                                  // The control has no body; its start result goes to
                                  // StandardTagLib.fakeEmptyBodyTag together with the page context
                                  // and handler.
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlTag,
                                                                      reflectingControlTag.doStartTag(), true);
                                  // SKIP_PAGE stops the page: the chain from this control up to
                                  // the action tag is released and the method returns, while the
                                  // enclosing finally blocks still pop buffered bodies.
                                  if (reflectingControlTag.doEndTag() == Tag.SKIP_PAGE) {
                                    _activeTag = null;
                                    _releaseTags(reflectingControlTag);
                                    return;
                                  }
                                  // Control passes back to the form before this handler is
                                  // released.
                                  _activeTag = reflectingControlTag.getParent();
                                  reflectingControlTag.release();

                                  out.print("\r\n        ");

                                  // The variable was not cleared after release, so this check
                                  // finds the released handler and reuses it for the second
                                  // control.
                                  if (reflectingControlTag == null) {
                                      reflectingControlTag = new ReflectingControlTag();
                                  }
                                  reflectingControlTag.setPageContext(pageContext);
                                  reflectingControlTag.setParent(threeColumnFormTag);
                                  _activeTag = reflectingControlTag;
                                  reflectingControlTag.setAttribute(StringUtils.valueOf("SecurityPermissionSpec"));
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlTag,
                                                                      reflectingControlTag.doStartTag(), true);
                                  if (reflectingControlTag.doEndTag() == Tag.SKIP_PAGE) {
                                    _activeTag = null;
                                    _releaseTags(reflectingControlTag);
                                    return;
                                  }
                                  _activeTag = reflectingControlTag.getParent();
                                  reflectingControlTag.release();

                                  out.print("\r\n      ");
                                } while (threeColumnFormTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              }
                              // The form tag ends only after its body loop, so both controls have
                              // been ended and released by this point.
                              if (threeColumnFormTag.doEndTag() == Tag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(threeColumnFormTag);
                                return;
                              }
                              _activeTag = threeColumnFormTag.getParent();
                              threeColumnFormTag.release();

                              out.print("\r\n    ");
                            } while (dialogTag0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                          }
                          finally {
                            // restore the enclosing writer once the buffered body is done
                            if (dialogStart0 == BodyTag.EVAL_BODY_BUFFERED) out = pageContext.popBody();
                          }
                        }
                        // The inner dialog's end runs after its finally block has popped its body,
                        // so it sees the enclosing writer again.
                        if (dialogTag0.doEndTag() == Tag.SKIP_PAGE) {
                          _activeTag = null;
                          _releaseTags(dialogTag0);
                          return;
                        }
                        _activeTag = dialogTag0.getParent();
                        dialogTag0.release();

                        out.print("\r\n  ");
                      } while (dialogTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    }
                    finally {
                      if (dialogStart == BodyTag.EVAL_BODY_BUFFERED) out = pageContext.popBody();
                    }
                  }
                  // The outer dialog ends the same way, after its own buffered body has been
                  // popped.
                  if (dialogTag.doEndTag() == Tag.SKIP_PAGE) {
                    _activeTag = null;
                    _releaseTags(dialogTag);
                    return;
                  }
                  _activeTag = dialogTag.getParent();
                  dialogTag.release();

                  out.print("\r\n");
                } while (page.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              }
              // When the page tag returns SKIP_PAGE, the chain from it up to the action tag is
              // released before returning.
              if (page.doEndTag() == Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(page);
                return;
              }
              _activeTag = page.getParent();
              page.release();

              out.print("\r\n\r\n");
            } while (declareBeanTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          }
          if (declareBeanTag.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(declareBeanTag);
            return;
          }
          _activeTag = declareBeanTag.getParent();
          declareBeanTag.release();

          out.print("\r\n");
        } while (action.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      // The outermost tag; after it ends, `_activeTag` becomes its parent, null.
      if (action.doEndTag() == Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(action);
        return;
      }
      _activeTag = action.getParent();
      action.release();

      actionBean = (MBeanDialogAction) pageContext.findAttribute("action");

      out.print("\r\n");

    } catch (Throwable e) {
      while ( out != null && out != writer ) out = pageContext.popBody();
      // Any buffered bodies have been popped back to the base writer. The open tag chain is
      // released, then the throwable goes to the container, which requires the context to be a
      // PageContextImpl.
      _releaseTags( _activeTag );
      ((PageContextImpl) pageContext).handlePageException(e);
    }
  }
  /**
   * Walks parent links from `t` to the root, releasing each tag; a null argument does nothing. The
   * parent is read before release so the walk goes on even if release clears it. Exceptions from
   * release are swallowed so one failing tag does not stop the rest.
   */
  private static void _releaseTags( Tag t ) {
    while ( t != null ) {
    Tag releasedTag = t;
    t = t.getParent();
    try {
    releasedTag.release();
    } catch ( Exception ignored ) {
    }

    }
  }

    /**
     * Static form of _isStale that takes the checker directly, so staleness can be tested without
     * a servlet instance; it uses the same path and stamp arguments.
     */
    public static boolean _staticIsStale(StaleChecker sci) {
    return (sci.isResourceStale("/ejb/weblogic/SecurityPermission.jsp",1077838324328L,"7.0.5.0","America/Los_Angeles"));
  }
}
