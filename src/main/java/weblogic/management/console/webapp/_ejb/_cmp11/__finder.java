/*
 * Renders a console dialog for a finder MBean, with controls for four of its attributes:
 * FinderName, FinderParams, FinderQuery and FindForUpdate. _jspService runs a fixed nest of tag
 * handlers: an action tag that provides an MBeanDialogAction as "action", a bean declaration over
 * that action's MBean, a page tag, an outer dialog, an inner dialog named "config", a three-column
 * form and four reflecting controls. Each handler goes through setPageContext, setParent, its
 * attributes, doStartTag, a doAfterBody loop, doEndTag and release, in that order. The local
 * _parent always points at the innermost open handler, so releaseTags can walk up the chain when
 * output stops early. _isStale and _staticIsStale make the same staleness check on
 * /ejb/cmp11/Finder.jsp.
 */
package weblogic.management.console.webapp._ejb._cmp11;

import javax.servlet.ServletConfig;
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
 * Declares no fields; every tag handler and writer is a local of _jspService, so nothing is shared
 * between concurrent requests.
 */
public final class __finder extends JspBase implements StaleIndicator
{


    public boolean _isStale() {
      // Assumes the servlet context is also a StaleChecker; if it is not, the cast throws
      // ClassCastException instead of returning a result.
      StaleChecker application = (StaleChecker) getServletConfig().getServletContext();
      Object servlet = null;
      long lastModified = 0L;

      // stale check for /ejb/cmp11/Finder.jsp
      if (application.isResourceStale("/ejb/cmp11/Finder.jsp", 1077838323687L, "7.0.5.0", "America/Los_Angeles"))
        return true;
      // Returns true only when the checker reports the resource stale for the recorded timestamp
      // and arguments; otherwise false.
      return false;
    }


  public __finder()
  {
  }

  /**
   * Writes the dialog markup to the response, with whitespace between tag outputs; any Throwable
   * in the body ends in the page context's exception handling rather than propagating.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    ServletConfig config = this.getServletConfig();
    ServletContext application = config.getServletContext();
    // Holds the innermost handler opened so far; each end restores it to that handler's parent, so
    // the catch block releases only handlers still open.
    Tag _parent = null;
    int __status = 0;
    int __begin0;
    int __begin1;
    int __begin2;
    int __begin3;
    int __begin4;
    int __begin5;
    ActionTag __action = null;
    DeclareBeanTag __DeclareBean = null;
    DialogTag __dialog = null;
    ThreeColumnFormTag __form = null;
    DialogTag __innerDialog = null;
    ReflectingControlTag __control = null;
    PageTag __page = null;
    __finder page = this;
    PageContext pageContext = null;
    // Arguments are the servlet, request, response, error page URL "/common/error.jsp",
    // needs-session true, an 8192-byte buffer and autoflush true.
    pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the catch block can pop any pushed body buffers until the writer is back to this
    // one.
    JspWriter _originalOut = out;
    // Creates a session if the request has none.
    HttpSession session = request.getSession(true);

    try
    {
      out.print("\r\n\r\n\r\n");
      String id = null;

      if (__action == null)
      {
        __action = new ActionTag();
      }

      __action.setPageContext(pageContext);
      __action.setParent(null);
      _parent = __action;
      // The id "action" is the same name later passed to findAttribute to fetch the
      // MBeanDialogAction.
      __action.setId(StringUtils.valueOf("action"));
      __action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      __begin0 = __action.doStartTag();
      // ActionTag is not a BodyTag, so a buffered-body result cannot be honoured; the
      // JspTagException goes to the catch block and from there to error handling.
      if (__begin0 == BodyTag.EVAL_BODY_BUFFERED)
      {
        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // findAttribute searches page, request, session and application scope in turn; it returns
      // null if nothing is stored, and the cast throws if a different type is stored there.
      MBeanDialogAction action = (MBeanDialogAction) pageContext.findAttribute("action");
      if (__begin0 != Tag.SKIP_BODY)
      {
        do {
          // Fetched again on each pass of the body loop so each pass uses whatever the action tag
          // currently holds under "action".
          action = (MBeanDialogAction) pageContext.findAttribute("action");
          out.print("\r\n");
          if (__DeclareBean == null)
          {
            __DeclareBean = new DeclareBeanTag();
          }

          __DeclareBean.setPageContext(pageContext);
          __DeclareBean.setParent((Tag)__action);
          _parent = __DeclareBean;
          // If no "action" attribute was found, action is null and this call throws
          // NullPointerException, which the catch block routes to exception handling.
          __DeclareBean.setBean(action.getMBean());
          // The bean's type is passed as a class name string, here the cmp11 FinderMBean.
          __DeclareBean.setClass(StringUtils.valueOf("weblogic.management.descriptors.cmp11.FinderMBean"));
          __begin1 = __DeclareBean.doStartTag();
          if (__begin1 == BodyTag.EVAL_BODY_BUFFERED)
          {
            throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (__begin1 != Tag.SKIP_BODY)
          {
            do {
              out.print("\r\n\r\n");
              if (__page == null)
              {
                __page = new PageTag();
              }

              __page.setPageContext(pageContext);
              __page.setParent((Tag)__DeclareBean);
              _parent = __page;
              // PageTag, like ActionTag and DeclareBeanTag, must not ask for buffered output; only
              // the two dialog handlers may.
              __begin2 = __page.doStartTag();
              if (__begin2 == BodyTag.EVAL_BODY_BUFFERED)
              {
                throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (__begin2 != Tag.SKIP_BODY)
              {
                do {
                  out.print("\r\n  ");
                  if (__dialog == null)
                  {
                    __dialog = new DialogTag();
                  }

                  __dialog.setPageContext(pageContext);
                  __dialog.setParent((Tag)__page);
                  _parent = __dialog;
                  __begin3 = __dialog.doStartTag();
                  // DialogTag may buffer its body; a buffered-body result swaps out for a
                  // BodyContent from pushBody, hands it to the tag and calls doInitBody before the
                  // first pass.
                  if (__begin3 != Tag.SKIP_BODY)
                  {
                    if (__begin3 == BodyTag.EVAL_BODY_BUFFERED)
                    {
                      out = pageContext.pushBody();
                      __dialog.setBodyContent((BodyContent)out);
                      __dialog.doInitBody();
                    }
                    // The finally block pops the pushed body even if the body throws, so out is
                    // the enclosing writer again before doEndTag runs.
                    try
                    {
                      do {
                        out.print("\r\n    ");
                        if (__innerDialog == null)
                        {
                          __innerDialog = new DialogTag();
                        }

                        __innerDialog.setPageContext(pageContext);
                        __innerDialog.setParent((Tag)__dialog);
                        _parent = __innerDialog;
                        // The inner dialog is named "config"; the outer dialog gets no name.
                        __innerDialog.setName(StringUtils.valueOf("config"));
                        __begin4 = __innerDialog.doStartTag();
                        if (__begin4 != Tag.SKIP_BODY)
                        {
                          if (__begin4 == BodyTag.EVAL_BODY_BUFFERED)
                          {
                            out = pageContext.pushBody();
                            __innerDialog.setBodyContent((BodyContent)out);
                            __innerDialog.doInitBody();
                          }
                          try
                          {
                            do {
                              out.print("\r\n      ");
                              if (__form == null)
                              {
                                __form = new ThreeColumnFormTag();
                              }

                              __form.setPageContext(pageContext);
                              __form.setParent((Tag)__innerDialog);
                              _parent = __form;
                              __begin5 = __form.doStartTag();
                              if (__begin5 == BodyTag.EVAL_BODY_BUFFERED)
                              {
                                throw new JspTagException("Since tag class " + "weblogic.management.console.tags.form.ThreeColumnFormTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                              if (__begin5 != Tag.SKIP_BODY)
                              {
                                // The form body, which holds the four controls, runs at least once
                                // and repeats while doAfterBody returns EVAL_BODY_AGAIN.
                                do {
                                  out.print("\r\n        ");
                                  if (__control == null)
                                  {
                                    __control = new ReflectingControlTag();
                                  }

                                  __control.setPageContext(pageContext);
                                  __control.setParent((Tag)__form);
                                  _parent = __control;
                                  // The control renders the MBean attribute named here by
                                  // reflection; the remaining three controls repeat this block
                                  // with FinderParams, FinderParams' neighbours FinderQuery and
                                  // FindForUpdate.
                                  __control.setAttribute(StringUtils.valueOf("FinderName"));
                                  // A control has no body; its start result goes to
                                  // StandardTagLib.fakeEmptyBodyTag instead of running a body
                                  // loop.
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, __control, __control.doStartTag(), true);
                                  // SKIP_PAGE means the rest of the page must not be written, so
                                  // the control and every enclosing handler are released and the
                                  // method returns at once.
                                  if (__control.doEndTag() == Tag.SKIP_PAGE)
                                  {
                                    _parent = null;
                                    releaseTags(__control);
                                    return;
                                  }
                                  else
                                  {
                                    // Restores _parent to the form, since the control is now
                                    // closed.
                                    _parent = __control.getParent();
                                  }
                                  // The same control handler is kept and set up again with a new
                                  // attribute for the next control.
                                  __control.release();
                                  out.print("\r\n        ");
                                  if (__control == null)
                                  {
                                    __control = new ReflectingControlTag();
                                  }

                                  __control.setPageContext(pageContext);
                                  __control.setParent((Tag)__form);
                                  _parent = __control;
                                  __control.setAttribute(StringUtils.valueOf("FinderParams"));
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, __control, __control.doStartTag(), true);
                                  if (__control.doEndTag() == Tag.SKIP_PAGE)
                                  {
                                    _parent = null;
                                    releaseTags(__control);
                                    return;
                                  }
                                  else
                                  {
                                    _parent = __control.getParent();
                                  }
                                  __control.release();
                                  out.print("\r\n        ");
                                  if (__control == null)
                                  {
                                    __control = new ReflectingControlTag();
                                  }

                                  __control.setPageContext(pageContext);
                                  __control.setParent((Tag)__form);
                                  _parent = __control;
                                  __control.setAttribute(StringUtils.valueOf("FinderQuery"));
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, __control, __control.doStartTag(), true);
                                  if (__control.doEndTag() == Tag.SKIP_PAGE)
                                  {
                                    _parent = null;
                                    releaseTags(__control);
                                    return;
                                  }
                                  else
                                  {
                                    _parent = __control.getParent();
                                  }
                                  __control.release();
                                  out.print("\r\n        ");
                                  if (__control == null)
                                  {
                                    __control = new ReflectingControlTag();
                                  }

                                  __control.setPageContext(pageContext);
                                  __control.setParent((Tag)__form);
                                  _parent = __control;
                                  __control.setAttribute(StringUtils.valueOf("FindForUpdate"));
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, __control, __control.doStartTag(), true);
                                  if (__control.doEndTag() == Tag.SKIP_PAGE)
                                  {
                                    _parent = null;
                                    releaseTags(__control);
                                    return;
                                  }
                                  else
                                  {
                                    _parent = __control.getParent();
                                  }
                                  __control.release();
                                  out.print("\r\n      ");
                                } while (__form.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                              }
                              // After the form's body finishes, its end result decides whether the
                              // rest of the page is written.
                              if (__form.doEndTag() == Tag.SKIP_PAGE)
                              {
                                _parent = null;
                                releaseTags(__form);
                                return;
                              }
                              else
                              {
                                _parent = __form.getParent();
                              }
                              __form.release();
                              out.print("\r\n    ");
                            } while (__innerDialog.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                          }
                          finally
                          {
                            // Pops only when a body was pushed for this inner dialog, so pushes
                            // and pops stay paired.
                            if (__begin4 == BodyTag.EVAL_BODY_BUFFERED)
                            {
                              out = pageContext.popBody();
                            }
                          }
                        }
                        // The inner dialog's end tag runs after its buffered body, if any, was
                        // popped back to the outer writer.
                        if (__innerDialog.doEndTag() == Tag.SKIP_PAGE)
                        {
                          _parent = null;
                          releaseTags(__innerDialog);
                          return;
                        }
                        else
                        {
                          _parent = __innerDialog.getParent();
                        }
                        __innerDialog.release();
                        out.print("\r\n  ");
                      } while (__dialog.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }
                    finally
                    {
                      // Same pairing rule as for the inner dialog, using the outer dialog's start
                      // result.
                      if (__begin3 == BodyTag.EVAL_BODY_BUFFERED)
                      {
                        out = pageContext.popBody();
                      }
                    }
                  }
                  // If the outer dialog ends the page, its handler and all enclosing handlers up
                  // to the action tag are released before returning.
                  if (__dialog.doEndTag() == Tag.SKIP_PAGE)
                  {
                    _parent = null;
                    releaseTags(__dialog);
                    return;
                  }
                  else
                  {
                    _parent = __dialog.getParent();
                  }
                  __dialog.release();
                  out.print("\r\n");
                } while (__page.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
              }
              // The page tag's end decides whether the trailing markup after it is written.
              if (__page.doEndTag() == Tag.SKIP_PAGE)
              {
                _parent = null;
                releaseTags(__page);
                return;
              }
              else
              {
                _parent = __page.getParent();
              }
              __page.release();
              out.print("\r\n\r\n");
            } while (__DeclareBean.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          // Ending the bean declaration closes the scope opened by DeclareBeanTag before the
          // action tag's loop continues or stops.
          if (__DeclareBean.doEndTag() == Tag.SKIP_PAGE)
          {
            _parent = null;
            releaseTags(__DeclareBean);
            return;
          }
          else
          {
            _parent = __DeclareBean.getParent();
          }
          __DeclareBean.release();
          out.print("\r\n");
        } while (__action.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // The action tag's end is the last handler decision; a SKIP_PAGE here releases only the
      // action tag, since it has no parent.
      if (__action.doEndTag() == Tag.SKIP_PAGE)
      {
        _parent = null;
        releaseTags(__action);
        return;
      }
      else
      {
        _parent = __action.getParent();
      }
      __action.release();
      // Fetched once more after the action tag has ended, in case the tag changed the attribute
      // during doEndTag.
      action = (MBeanDialogAction) pageContext.findAttribute("action");
      out.print("\r\n");
    }
    catch (Throwable t) {
      // Pops every BodyContent still pushed by a dialog so out is the response writer again before
      // handling the error.
      while (out != null && out != _originalOut) { out = pageContext.popBody(); }
      // Releases the handler open when the error occurred and each enclosing handler; if no
      // handler was opened, _parent is null and nothing is released.
      releaseTags(_parent);
      ((PageContextImpl) pageContext).handlePageException(t);
    }
  }

  /**
   * Releases a handler and each ancestor reached through getParent, stopping at a handler whose
   * parent is null. For example, starting at a control it releases the control, form, inner
   * dialog, outer dialog, page tag, bean declaration and action tag, seven in all.
   */
  private static void releaseTags(Tag parent)
  {
    Tag _parent = parent;
    while (_parent != null)
    {
      Tag _tag = _parent;
      // The parent is read before release, so the walk can continue even if release clears the
      // handler's parent.
      _parent = _parent.getParent();
      try
      {
        _tag.release();
      }
      catch (Exception _e) { }
    }
  }



    /**
     * Makes the same staleness check as _isStale, but takes the StaleChecker as an argument, so no
     * servlet instance or config is needed.
     */
    public static boolean _staticIsStale(StaleChecker application)
    {
      Object servlet = null;
      long lastModified = 0L;

      // stale check for /ejb/cmp11/Finder.jsp
      if (application.isResourceStale("/ejb/cmp11/Finder.jsp", 1077838323687L, "7.0.5.0", "America/Los_Angeles"))
        return true;
      // Returns false only when the checker reports the resource as current.
      return false;
    }

}
