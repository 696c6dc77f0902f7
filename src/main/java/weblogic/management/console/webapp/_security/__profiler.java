/*
 * Renders a console page for a security profiler MBean by driving a fixed nesting of custom tags
 * in _jspService. An action tag exposes an MBeanDialogAction as "action", and a bean tag exposes
 * that action's MBean as "theBean". Inside them sit a page tag, an outer dialog, an inner dialog
 * named "general", and a three-column form holding reflecting controls for Name, Version and
 * Description. Each handler is configured, started, looped on doAfterBody, ended and released; a
 * SKIP_PAGE from any doEndTag releases it and its ancestors through _releaseTags and stops output.
 * _isStale and _staticIsStale report whether the page source must be reloaded.
 */
package weblogic.management.console.webapp._security;

import java.io.IOException;

import javax.management.DynamicMBean;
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
 * Page class for the profiler dialog; implementing StaleIndicator lets the container ask an
 * instance whether its source resource has changed.
 */
public final class __profiler
extends JspBase
implements StaleIndicator
{
  /**
   * Returns true only when the servlet context, used as a StaleChecker, reports the page source
   * stale for the literal path, stamp, version and zone passed below.
   */
  public boolean _isStale() {
    // Precondition: the servlet context must implement StaleChecker, otherwise this cast throws
    // ClassCastException.
    StaleChecker __ctx =
      (StaleChecker)
        getServletConfig().getServletContext();
    Object __stamp = null;
    long __loadedAt = 0L;
    // The same four literals appear in _staticIsStale, so both checks give the same answer for the
    // same checker.
    if (__ctx.isResourceStale("/security/Profiler.jsp",
                              1077838326140L,
                              "7.0.5.0",
                              "America/Los_Angeles"))
    {
      return true;
    }
    return false;
  }

  /**
   * Writes the whole page for one request, keeping __currentTag pointed at the innermost live
   * handler so that either an early return or the catch block can release exactly the chain that
   * is still open.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    getServletConfig().getServletContext();
    Tag __currentTag = null;
    int __tag_count_start = 0;
    int __tag_count_body = 0;
    int __tag_count_after = 0;
    int __tag_count_atBegin = 0;
    int __tag_count_atEnd = 0;
    int __tag_count_nested = 0;
    int __tag_count_outer = 0;
    // Handler locals start null and are created on first use; the same instance is reused for
    // repeated tags, with release() called between uses.
    ActionTag __actionTag = null;
    DeclareBeanTag __declareBeanTag = null;
    DialogTag __dialogTag = null;
    ThreeColumnFormTag __threeColumnFormTag = null;
    DialogTag __dialogTag1 = null;
    ReflectingControlTag __reflectingControlTag = null;
    PageTag __pageTag = null;
    __profiler __page = this;
    javax.servlet.jsp.JspFactory _jspxFactory = 
      javax.servlet.jsp.JspFactory.getDefaultFactory();
    // Arguments are error page "/common/error.jsp", session required, an 8192-byte buffer and
    // autoflush on, so uncaught errors are forwarded to that page by handlePageException.
    javax.servlet.jsp.PageContext pageContext = _jspxFactory.getPageContext(
      this,
      request,
      response,
      "/common/error.jsp",
      true,
      8192,
      true);
    JspWriter out = pageContext.getOut();
    // Keeps the base writer so the catch block can pop nested BodyContent writers until it is back
    // at the response writer.
    JspWriter msg = out;
    // Creates the session if none exists, which the session-enabled page context expects.
    request.getSession(true);
    try
    {
      out.print("\r\n\r\n\r\n");
      Object __parentTag = null;
      if (__actionTag == null) {
        __actionTag = new ActionTag();
      }
      __actionTag.setPageContext(pageContext);
      // The action tag is the root of the tree, so _releaseTags stops after releasing it.
      __actionTag.setParent(null);
      __currentTag = __actionTag;
      __actionTag.setId(StringUtils.valueOf("action"));
      // The code after doStartTag casts the "action" attribute to MBeanDialogAction, so an object
      // of any other type there raises ClassCastException and goes to the error page.
      __actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      int __tag_75 = __actionTag.doStartTag();
      // ActionTag is driven as a plain Tag, so a buffered start result is rejected with
      // JspTagException, which the outer catch passes to the error page.
      if (__tag_75 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      MBeanDialogAction action = (MBeanDialogAction) pageContext.findAttribute("action");
      // The body runs once and repeats while doAfterBody returns EVAL_BODY_BUFFERED, which has the
      // value 2, the same as EVAL_BODY_AGAIN; SKIP_BODY (0) skips the body but doEndTag still
      // runs.
      if (__tag_75 != Tag.SKIP_BODY)
        do
        {
          // Re-read on each pass so the body sees what the tag stored; if the attribute is
          // missing, action1 is null and getMBean below throws NullPointerException.
          MBeanDialogAction action1 = (MBeanDialogAction) pageContext.findAttribute("action");
          out.print("\r\n    ");
          Object __parentTag1 = null;
          if (__declareBeanTag == null) {
            __declareBeanTag = new DeclareBeanTag();
          }
          __declareBeanTag.setPageContext(pageContext);
          __declareBeanTag.setParent(__actionTag);
          __currentTag = __declareBeanTag;
          // The declared bean is the MBean taken from the action, so the controls further in work
          // against that MBean under the id "theBean".
          __declareBeanTag.setBean(action1.getMBean());
          __declareBeanTag.setId(StringUtils.valueOf("theBean"));
          __declareBeanTag.setClass(StringUtils.valueOf("weblogic.management.security.profiles.Profiler"));
          int __tag = __declareBeanTag.doStartTag();
          if (__tag == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          DynamicMBean theBean = (DynamicMBean) pageContext.findAttribute("theBean");
          if (__tag != Tag.SKIP_BODY)
            do
            {
              DynamicMBean theBean1 = (DynamicMBean) pageContext.findAttribute("theBean");
              out.print("\r\n        ");
              if (__pageTag == null) {
                __pageTag = new PageTag();
              }
              __pageTag.setPageContext(pageContext);
              __pageTag.setParent(__declareBeanTag);
              __currentTag = __pageTag;
              // PageTag is also treated as a plain Tag, so only SKIP_BODY or an evaluate-body
              // result is accepted here.
              int __tag1 = __pageTag.doStartTag();
              if (__tag1 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (__tag1 != Tag.SKIP_BODY)
                do
                {
                  out.print("\r\n            ");
                  if (__dialogTag == null) {
                    __dialogTag = new DialogTag();
                  }
                  __dialogTag.setPageContext(pageContext);
                  __dialogTag.setParent(__pageTag);
                  __currentTag = __dialogTag;
                  // Unlike the tags above, DialogTag may buffer its body, so a buffered result is
                  // allowed rather than rejected.
                  int __tag2 = __dialogTag.doStartTag();
                  if (__tag2 != Tag.SKIP_BODY)
                  {
                    if (__tag2 == BodyTag.EVAL_BODY_BUFFERED) {
                      // Body output is redirected into a pushed BodyContent handed to the tag; the
                      // matching popBody in the finally block restores the previous writer.
                      out = pageContext.pushBody();
                      __dialogTag.setBodyContent((BodyContent) out);
                      __dialogTag.doInitBody();
                    }
                    try
                    {
                      do
                      {
                        out.print("\r\n                ");
                        if (__dialogTag1 == null) {
                          __dialogTag1 = new DialogTag();
                        }
                        __dialogTag1.setPageContext(pageContext);
                        __dialogTag1.setParent(__dialogTag);
                        __currentTag = __dialogTag1;
                        // The inner dialog reuses the DialogTag class but is a separate handler
                        // whose parent is the outer dialog.
                        __dialogTag1.setName(StringUtils.valueOf("general"));
                        int __tag3 = __dialogTag1.doStartTag();
                        if (__tag3 != Tag.SKIP_BODY)
                        {
                          if (__tag3 == BodyTag.EVAL_BODY_BUFFERED) {
                            out = pageContext.pushBody();
                            __dialogTag1.setBodyContent((BodyContent) out);
                            __dialogTag1.doInitBody();
                          }
                          try
                          {
                            do
                            {
                              out.print("\r\n                    ");
                              if (__threeColumnFormTag == null) {
                                __threeColumnFormTag = new ThreeColumnFormTag();
                              }
                              __threeColumnFormTag.setPageContext(pageContext);
                              __threeColumnFormTag.setParent(__dialogTag1);
                              __currentTag = __threeColumnFormTag;
                              // The form tag must not buffer; its body holds the three controls,
                              // each a child of this form.
                              int __tag4 = __threeColumnFormTag.doStartTag();
                              if (__tag4 == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                              if (__tag4 != Tag.SKIP_BODY)
                                do
                                {
                                  out.print("\r\n                        ");
                                  if (__reflectingControlTag == null) {
                                    __reflectingControlTag = new ReflectingControlTag();
                                  }
                                  __reflectingControlTag.setPageContext(pageContext);
                                  __reflectingControlTag.setParent(__threeColumnFormTag);
                                  __currentTag = __reflectingControlTag;
                                  // Each control names one MBean attribute to show: Name here,
                                  // then Version and Description, all through one handler instance
                                  // that is released between uses.
                                  __reflectingControlTag.setAttribute(StringUtils.valueOf("Name"));
                                  // No text lies between start and end, so the start result is
                                  // handed to StandardTagLib.fakeEmptyBodyTag before doEndTag
                                  // runs.
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, __reflectingControlTag, 
                                    __reflectingControlTag.doStartTag(), true);
                                  // SKIP_PAGE ends the response: the handler and all its parents
                                  // are released and nothing more is written, although the
                                  // enclosing finally blocks still pop any pushed bodies.
                                  if (__reflectingControlTag.doEndTag() == Tag.SKIP_PAGE) {
                                    __currentTag = null;
                                    _releaseTags(__reflectingControlTag);
                                    return;
                                  }
                                  // After a normal end the current tag steps back to the parent,
                                  // so a later exception releases from the right level.
                                  __currentTag = __reflectingControlTag.getParent();
                                  __reflectingControlTag.release();
                                  out.print("\r\n                        ");
                                  if (__reflectingControlTag == null) {
                                    __reflectingControlTag = new ReflectingControlTag();
                                  }
                                  __reflectingControlTag.setPageContext(pageContext);
                                  __reflectingControlTag.setParent(__threeColumnFormTag);
                                  __currentTag = __reflectingControlTag;
                                  __reflectingControlTag.setAttribute(StringUtils.valueOf("Version"));
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, __reflectingControlTag, 
                                    __reflectingControlTag.doStartTag(), true);
                                  if (__reflectingControlTag.doEndTag() == Tag.SKIP_PAGE) {
                                    __currentTag = null;
                                    _releaseTags(__reflectingControlTag);
                                    return;
                                  }
                                  __currentTag = __reflectingControlTag.getParent();
                                  __reflectingControlTag.release();
                                  out.print("\r\n                        ");
                                  if (__reflectingControlTag == null) {
                                    __reflectingControlTag = new ReflectingControlTag();
                                  }
                                  __reflectingControlTag.setPageContext(pageContext);
                                  __reflectingControlTag.setParent(__threeColumnFormTag);
                                  __currentTag = __reflectingControlTag;
                                  __reflectingControlTag.setAttribute(StringUtils.valueOf("Description"));
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, __reflectingControlTag, 
                                    __reflectingControlTag.doStartTag(), true);
                                  if (__reflectingControlTag.doEndTag() == Tag.SKIP_PAGE) {
                                    __currentTag = null;
                                    _releaseTags(__reflectingControlTag);
                                    return;
                                  }
                                  __currentTag = __reflectingControlTag.getParent();
                                  __reflectingControlTag.release();
                                  out.print("\r\n                    ");
                                }
                                while (__threeColumnFormTag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                              // doEndTag runs whether or not the body was evaluated; its result
                              // alone decides whether the page continues.
                              if (__threeColumnFormTag.doEndTag() == Tag.SKIP_PAGE) {
                                __currentTag = null;
                                _releaseTags(__threeColumnFormTag);
                                return;
                              }
                              __currentTag = __threeColumnFormTag.getParent();
                              __threeColumnFormTag.release();
                              out.print("\r\n                ");
                            }
                            while (__dialogTag1.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                          }
                          finally
                          {
                            // Pops only if this dialog pushed a body, so writer pushes and pops
                            // stay balanced even when an exception leaves the body early.
                            if (__tag3 == BodyTag.EVAL_BODY_BUFFERED) {
                              out = pageContext.popBody();
                            }
                          }
                        }
                        // The inner dialog ends after its buffered body has been popped, so its
                        // own output goes to the outer writer.
                        if (__dialogTag1.doEndTag() == Tag.SKIP_PAGE) {
                          __currentTag = null;
                          _releaseTags(__dialogTag1);
                          return;
                        }
                        __currentTag = __dialogTag1.getParent();
                        __dialogTag1.release();
                        out.print("\r\n            ");
                      }
                      while (__dialogTag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                    }
                    finally
                    {
                      // Mirrors the pop for the inner dialog: the outer dialog's BodyContent is
                      // removed only if its start result was EVAL_BODY_BUFFERED.
                      if (__tag2 == BodyTag.EVAL_BODY_BUFFERED) {
                        out = pageContext.popBody();
                      }
                    }
                  }
                  if (__dialogTag.doEndTag() == Tag.SKIP_PAGE) {
                    __currentTag = null;
                    _releaseTags(__dialogTag);
                    return;
                  }
                  __currentTag = __dialogTag.getParent();
                  __dialogTag.release();
                  out.print("\r\n        ");
                }
                while (__pageTag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
              if (__pageTag.doEndTag() == Tag.SKIP_PAGE) {
                __currentTag = null;
                _releaseTags(__pageTag);
                return;
              }
              __currentTag = __pageTag.getParent();
              __pageTag.release();
              out.print("\r\n    ");
            }
            while (__declareBeanTag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
          // Ending the bean tag comes after the whole page tree, so "theBean" stays in scope for
          // every control inside it.
          if (__declareBeanTag.doEndTag() == Tag.SKIP_PAGE) {
            __currentTag = null;
            _releaseTags(__declareBeanTag);
            return;
          }
          __currentTag = __declareBeanTag.getParent();
          __declareBeanTag.release();
          DynamicMBean theBean1 = (DynamicMBean) pageContext.findAttribute("theBean");
          out.print("\r\n");
        }
        while (__actionTag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
      // The root tag ends last; SKIP_PAGE here only suppresses the final line breaks.
      if (__actionTag.doEndTag() == Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(__actionTag);
        return;
      }
      __currentTag = __actionTag.getParent();
      __actionTag.release();
      MBeanDialogAction action1 = (MBeanDialogAction) pageContext.findAttribute("action");
      out.print("\r\n\r\n\r\n\r\n");
    }
    catch (Throwable t)
    {
      // unwind any body content still pushed by the tags
      while (out != null && out != msg) {
        // Unwinds any BodyContent still pushed so the error output goes to the base writer; each
        // popBody returns the enclosing writer until msg is reached.
        out = pageContext.popBody();
      }
      // Releases the innermost live handler and its ancestors, then lets handlePageException
      // forward to the error page or rethrow.
      _releaseTags(__currentTag);
      ((PageContextImpl) pageContext).handlePageException(t);
    }
  }

  /**
   * Releases a handler and then each parent up to the root; a null start does nothing.
   */
  private static void _releaseTags(Tag startTag)
  {
    while (startTag != null) {
      // The parent is read before release because release may clear the handler's parent link,
      // which would cut the walk short.
      Tag nextParent = startTag.getParent();
      try {
        // Exceptions from release are ignored so that one failing handler does not stop its
        // ancestors from being released.
        startTag.release();
      }
      catch (Exception ex)
      {
      }
      startTag = nextParent;
    }
  }

  /**
   * Same staleness test as _isStale, but with a caller-supplied checker, so it can run without a
   * page instance or servlet context.
   */
  public static boolean _staticIsStale(StaleChecker __stalechecker)
  {
    Object __stamp = null;
    long __loadedAt = 0L;
    if (__stalechecker.isResourceStale("/security/Profiler.jsp",
                                       1077838326140L,
                                       "7.0.5.0",
                                       "America/Los_Angeles"))
    {
      return true;
    }
    return false;
  }
}
