/*
 * Renders a console form for a JMSDestinationKeyMBean by driving a fixed nesting of custom tags:
 * an action tag creates an MBeanDialogAction under "action", a bean tag exposes that action's
 * MBean as "theBean", and a page tag wraps an outer dialog. The outer dialog holds two named
 * dialogs. "config" holds controls for Name, Property, KeyType and Direction, and "notes" holds a
 * 40 by 6 Notes control. Every tag is driven through the JSP tag lifecycle of setup, doStartTag,
 * body loop, doEndTag and release. The local t always tracks the innermost open tag so that a
 * failure can release the whole open chain. Two methods answer, per instance or statically,
 * whether the page source is stale.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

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
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.configuration.JMSDestinationKeyMBean;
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

public final class __jmsdestinationkey extends JspBase implements weblogic.servlet.jsp.StaleIndicator {
  /**
   * Asks the servlet context, cast to a StaleChecker, whether the page resource is stale against
   * the recorded modification stamp, version string and time zone. If the context does not
   * implement StaleChecker, the cast throws ClassCastException.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker _checker =
      (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Long _cachedSourceLastModified = null;
    long _cachedCompileTime = 0l;

    if (_checker.isResourceStale("/domain/JMSDestinationKey.jsp", 1077838321078l, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response) 
    throws java.io.IOException, ServletException
  {
    ServletConfig config    = getServletConfig();
    ServletContext context  = config.getServletContext();
    // Set to each tag as it is started and moved back to that tag's parent after it is released,
    // so it always names the deepest tag still open; the catch block relies on this to release
    // exactly the open chain.
    Tag t                 = null;
    int __begOffset       = 0;
    int __tempId          = 0;
    int __tempOffset2     = 0;
    int __tempOffset      = 0;
    int __nextOffset      = 0;
    int __bufferSize      = 0;
    ActionTag _action     = null;
    DeclareBeanTag _bean     = null;
    DialogTag _dialog2     = null;
    ThreeColumnFormTag _form     = null;
    DialogTag _dialog     = null;
    ReflectingControlTag _control     = null;
    ReflectingControlTag _control2     = null;
    ReflectingControlTag _control1     = null;
    PageTag _page     = null;
    __jmsdestinationkey    _page26  = this;
    // Per JspFactory.getPageContext, this asks for "/common/error.jsp" as the error page, a
    // session, an 8192-byte buffer and autoflush.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out=pageContext.getOut();
    // Kept so the catch block can pop any body buffers still pushed and get back to the response
    // writer.
    JspWriter _originalOut = out;
    HttpSession session = request.getSession(true);
    
    try {
      out.print("\r\n\r\n\r\n");
      Object __target = null;
if (_action == null){_action = new ActionTag ();};
_action.setPageContext(pageContext); _action.setParent(null);t = _action;
_action.setId(StringUtils.valueOf("action"));
_action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            // ActionTag is used as a plain tag, so a request for body buffering is refused with a
            // JspTagException, which the catch block below handles.
            __nextOffset = _action.doStartTag();
            if (__nextOffset == BodyTag.EVAL_BODY_BUFFERED) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
// The action tag publishes the action as a page attribute; it is read before the loop and again at
// the top of each pass, so every pass of the body uses the current attribute.
MBeanDialogAction action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
if (__nextOffset != Tag.SKIP_BODY) do {
  action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
                out.print("\r\n ");
if (_bean == null){_bean = new DeclareBeanTag ();};
_bean.setPageContext(pageContext); _bean.setParent(_action);t = _bean;
// If no "action" attribute is found, action is null and this call throws; the catch block then
// releases the open tags and hands the exception to the page context.
_bean.setBean(action.getMBean());
_bean.setId(StringUtils.valueOf("theBean"));
_bean.setClass(StringUtils.valueOf("weblogic.management.configuration.JMSDestinationKeyMBean"));
            __nextOffset = _bean.doStartTag();
            if (__nextOffset == BodyTag.EVAL_BODY_BUFFERED) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
JMSDestinationKeyMBean theBean = (weblogic.management.configuration.JMSDestinationKeyMBean) pageContext.findAttribute("theBean");
if (__nextOffset != Tag.SKIP_BODY) do {
  theBean = (weblogic.management.configuration.JMSDestinationKeyMBean) pageContext.findAttribute("theBean");
                out.print("\r\n\r\n  ");
if (_page == null){_page = new PageTag ();};
_page.setPageContext(pageContext); _page.setParent(_bean);t = _page;
            __nextOffset = _page.doStartTag();
            if (__nextOffset == BodyTag.EVAL_BODY_BUFFERED) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
if (__nextOffset != Tag.SKIP_BODY) do {
                out.print("\r\n    ");
if (_dialog2 == null){_dialog2 = new DialogTag ();};
_dialog2.setPageContext(pageContext); _dialog2.setParent(_page);t = _dialog2;
            // DialogTag may ask for buffering, so its start result is kept in a local that the
            // finally block checks to decide whether to pop the buffer it pushed.
            int _dialog2Start = _dialog2.doStartTag();
if (_dialog2Start != Tag.SKIP_BODY) {
            if (_dialog2Start == BodyTag.EVAL_BODY_BUFFERED) {
              // From here until the matching popBody, everything printed goes into the dialog's
              // BodyContent rather than the enclosing writer.
              out = pageContext.pushBody();
              _dialog2.setBodyContent((BodyContent) out);
              _dialog2.doInitBody();
            }
  // the buffered body is popped again on every way out of the tag body
  try {
    do {
                out.print("\r\n    ");
if (_dialog == null){_dialog = new DialogTag ();};
_dialog.setPageContext(pageContext); _dialog.setParent(_dialog2);t = _dialog;
_dialog.setName(StringUtils.valueOf("config"));
            int _dialogStart = _dialog.doStartTag();
if (_dialogStart != Tag.SKIP_BODY) {
            if (_dialogStart == BodyTag.EVAL_BODY_BUFFERED) {
              out = pageContext.pushBody();
              _dialog.setBodyContent((BodyContent) out);
              _dialog.doInitBody();
            }
  try {
    do {
                out.print("\r\n      ");
if (_form == null){_form = new ThreeColumnFormTag ();};
_form.setPageContext(pageContext); _form.setParent(_dialog);t = _form;
            __nextOffset = _form.doStartTag();
            if (__nextOffset == BodyTag.EVAL_BODY_BUFFERED) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
if (__nextOffset != Tag.SKIP_BODY) do {
                out.print("\r\n        ");
if (_control == null){_control = new ReflectingControlTag ();};
_control.setPageContext(pageContext); _control.setParent(_form);t = _control;
_control.setAttribute(StringUtils.valueOf("Name"));
_control.setRequired(StringUtils.valueOf("false"));
// The control has no body in the page, so its start result goes to StandardTagLib.fakeEmptyBodyTag
// instead of through a body loop; doEndTag then decides whether rendering continues.
StandardTagLib.fakeEmptyBodyTag(pageContext, _control,  _control.doStartTag(), true);
// SKIP_PAGE stops the whole response: the control and all its ancestors are released and the
// method returns without printing the rest.
if (_control.doEndTag() == _control.SKIP_PAGE) {
  t = null;
  _releaseTags( _control);
  return;
}
// After the control is released, t steps back to the form, which is still open.
t = _control.getParent();_control.release();
                out.print("\r\n        ");
if (_control2 == null){_control2 = new ReflectingControlTag ();};
_control2.setPageContext(pageContext); _control2.setParent(_form);t = _control2;
_control2.setAttribute(StringUtils.valueOf("Property"));
StandardTagLib.fakeEmptyBodyTag(pageContext, _control2,  _control2.doStartTag(), true);
if (_control2.doEndTag() == _control2.SKIP_PAGE) {
  t = null;
  _releaseTags( _control2);
  return;
}
t = _control2.getParent();_control2.release();
                out.print("\r\n        ");
// The same _control2 instance is set up again with a fresh page context, parent and attribute
// before each use, and it is released after each use.
if (_control2 == null){_control2 = new ReflectingControlTag ();};
_control2.setPageContext(pageContext); _control2.setParent(_form);t = _control2;
_control2.setAttribute(StringUtils.valueOf("KeyType"));
StandardTagLib.fakeEmptyBodyTag(pageContext, _control2,  _control2.doStartTag(), true);
if (_control2.doEndTag() == _control2.SKIP_PAGE) {
  t = null;
  _releaseTags( _control2);
  return;
}
t = _control2.getParent();_control2.release();
                out.print("\r\n        ");
if (_control2 == null){_control2 = new ReflectingControlTag ();};
_control2.setPageContext(pageContext); _control2.setParent(_form);t = _control2;
_control2.setAttribute(StringUtils.valueOf("Direction"));
StandardTagLib.fakeEmptyBodyTag(pageContext, _control2,  _control2.doStartTag(), true);
if (_control2.doEndTag() == _control2.SKIP_PAGE) {
  t = null;
  _releaseTags( _control2);
  return;
}
t = _control2.getParent();_control2.release();
                out.print("\r\n      ");
} while (_form.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
if (_form.doEndTag() == Tag.SKIP_PAGE) {
  t = null;
  _releaseTags(_form);
  return;
}
t = _form.getParent();_form.release();
                out.print("\r\n    ");
    } while (_dialog.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
  } finally {
    // Pops only if this dialog pushed a buffer, so out again refers to the outer dialog's buffer
    // or the page writer.
    if (_dialogStart == BodyTag.EVAL_BODY_BUFFERED) {
      out = pageContext.popBody();
    }
  }
}
if (_dialog.doEndTag() == Tag.SKIP_PAGE) {
  t = null;
  _releaseTags(_dialog);
  return;
}
t = _dialog.getParent();_dialog.release();
                out.print("\r\n    ");
// The second dialog, "notes", reuses the _dialog instance and the _dialogStart local from the
// "config" dialog.
if (_dialog == null){_dialog = new DialogTag ();};
_dialog.setPageContext(pageContext); _dialog.setParent(_dialog2);t = _dialog;
_dialog.setName(StringUtils.valueOf("notes"));
            _dialogStart = _dialog.doStartTag();
if (_dialogStart != Tag.SKIP_BODY) {
            if (_dialogStart == BodyTag.EVAL_BODY_BUFFERED) {
              out = pageContext.pushBody();
              _dialog.setBodyContent((BodyContent) out);
              _dialog.doInitBody();
            }
  try {
    do {
                out.print("\r\n      ");
if (_form == null){_form = new ThreeColumnFormTag ();};
_form.setPageContext(pageContext); _form.setParent(_dialog);t = _form;
            __nextOffset = _form.doStartTag();
            if (__nextOffset == BodyTag.EVAL_BODY_BUFFERED) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
if (__nextOffset != Tag.SKIP_BODY) do {
                out.print("\r\n        ");
if (_control1 == null){_control1 = new ReflectingControlTag ();};
_control1.setPageContext(pageContext); _control1.setParent(_form);t = _control1;
_control1.setAttribute(StringUtils.valueOf("Notes"));
// Width 40 and height 6 are parsed from strings into Integer values for the Notes control.
_control1.setWidth(Integer.valueOf(StringUtils.valueOf("40")));
_control1.setHeight(Integer.valueOf(StringUtils.valueOf("6")));
StandardTagLib.fakeEmptyBodyTag(pageContext, _control1,  _control1.doStartTag(), true);
if (_control1.doEndTag() == _control1.SKIP_PAGE) {
  t = null;
  _releaseTags( _control1);
  return;
}
t = _control1.getParent();_control1.release();
                out.print("\r\n      ");
} while (_form.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
if (_form.doEndTag() == Tag.SKIP_PAGE) {
  t = null;
  _releaseTags(_form);
  return;
}
t = _form.getParent();_form.release();
                out.print("\r\n    ");
    } while (_dialog.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
  } finally {
    if (_dialogStart == BodyTag.EVAL_BODY_BUFFERED) {
      out = pageContext.popBody();
    }
  }
}
if (_dialog.doEndTag() == Tag.SKIP_PAGE) {
  t = null;
  _releaseTags(_dialog);
  return;
}
t = _dialog.getParent();_dialog.release();
                out.print("\r\n    ");
    } while (_dialog2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
  } finally {
    // The outer dialog's buffer is popped last, after both inner dialogs have popped their own
    // buffers, so pushes and pops stay strictly nested.
    if (_dialog2Start == BodyTag.EVAL_BODY_BUFFERED) {
      out = pageContext.popBody();
    }
  }
}
if (_dialog2.doEndTag() == Tag.SKIP_PAGE) {
  t = null;
  _releaseTags(_dialog2);
  return;
}
t = _dialog2.getParent();_dialog2.release();
                out.print("\r\n  ");
} while (_page.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
if (_page.doEndTag() == Tag.SKIP_PAGE) {
  t = null;
  _releaseTags(_page);
  return;
}
t = _page.getParent();_page.release();
                out.print("\r\n ");
} while (_bean.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
if (_bean.doEndTag() == Tag.SKIP_PAGE) {
  t = null;
  _releaseTags(_bean);
  return;
}
t = _bean.getParent();_bean.release();
               // Read again after the bean tag ends, so the local reflects whatever the tag left
               // in the page scope.
               theBean = (weblogic.management.configuration.JMSDestinationKeyMBean) pageContext.findAttribute("theBean");
                out.print("\r\n");
} while (_action.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
if (_action.doEndTag() == Tag.SKIP_PAGE) {
  t = null;
  _releaseTags(_action);
  return;
}
t = _action.getParent();_action.release();
               // Read again after the action tag ends, in the same way as theBean above.
               action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
                out.print("\r\n\r\n\r\n\r\n");
}
catch (Throwable e) {
  // A failure may happen several buffers deep. For example, with both dialogs buffering, two pops
  // bring out back to the original writer before the exception is handled.
  while (out!=null && out!=_originalOut) {out = pageContext.popBody();}
  // Releases the tag that was open when the failure happened and every ancestor above it.
  _releaseTags(t);
  ((PageContextImpl)pageContext).handlePageException(e);
}
  }

  /**
   * Walks from the given tag up to the root. The parent is read before release() in case release
   * clears tag state. An exception from one release is swallowed so that the ancestors are still
   * released. A null argument does nothing.
   */
  private static void _releaseTags(Tag t) {
    while (t != null) {
      Tag tmp = t;
      t = t.getParent();
      try { tmp.release(); } catch (Exception e) {}
    }
  }

  /**
   * Runs the same staleness check as _isStale, but takes the checker as an argument, so a caller
   * can check without an instance of the page.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker _checker) {
    Long _cachedSourceLastModified = null;
    long _cachedCompileTime = 0l;

    if (_checker.isResourceStale("/domain/JMSDestinationKey.jsp", 1077838321078l, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

}
