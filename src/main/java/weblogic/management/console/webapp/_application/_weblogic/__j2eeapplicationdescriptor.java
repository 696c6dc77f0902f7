/*
 * Renders a console form for a J2EE application descriptor MBean. An action tag supplies an
 * MBeanDialogAction under "action", and a declare-bean tag exposes that action's MBean as "bean".
 * Nested page, dialog and three-column form tags then render reflecting controls for the
 * Description, DisplayName, SmallIconFileName and LargeIconFileName attributes. Below them,
 * Persist and Validate buttons are each bound to an action built from the same bean. _jspService
 * drives every tag through start, body, after-body and end, tracking the innermost active tag in
 * _currentTag so that _releaseTags can release that tag and its ancestors when the page stops
 * early. _isStale and _staticIsStale report whether the backing JSP resource has changed.
 */
package weblogic.management.console.webapp._application._weblogic;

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
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.DoPersistTopLevelDescriptorAction;
import weblogic.management.console.actions.mbean.DoValidateTopLevelDescriptorAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StandardTagLib;

/**
 * Servlet for the descriptor page; implementing StaleIndicator lets the container ask whether the
 * JSP resource it serves is out of date.
 */
public final class __j2eeapplicationdescriptor extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
  /**
   * Casts the servlet context to StaleChecker, which throws ClassCastException if the context is
   * not one. It then asks whether the JSP path is stale against the timestamp, version string and
   * time zone recorded in this method.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker page = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object checkDate = null; long lastModified = 0;
    if(page.isResourceStale("/application/weblogic/J2EEApplicationDescriptor.jsp", 1077838320109L, "7.0.5.0", "America/Los_Angeles")) { return true; }
    return false;
  }
  /**
   * Builds the page in one pass, printing literal markup between tag calls. Any Throwable from the
   * tags or from the casts lands in the catch block at the end.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    ServletConfig config         = this.getServletConfig();
    ServletContext application   = config.getServletContext();
    Object page                  = this;
    PageContext pageContext      = null;
    HttpSession session          = null;
    int action                   = 0;
    JspWriter out                = null;
    JspWriter _originalOut       = null;
    Tag _currentTag              = null;
    int _tagStatus               = 0;
    int _activeTraceId           = 0;
    int _activeProfileTraceId    = 0;
    int _activeEvalTraceId       = 0;
    weblogic.management.console.tags.deprecated.ActionTag ActionTag1 = null;
    weblogic.management.console.actions.mbean.MBeanDialogAction _action = null;
    weblogic.management.console.tags.deprecated.DeclareBeanTag DeclareMBeanTag1 = null;
    weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean _bean = null;
    weblogic.management.console.tags.form.DialogTag DialogTag1 = null;
    weblogic.management.console.tags.form.DialogTag DialogTag2 = null;
    weblogic.management.console.tags.form.ThreeColumnFormTag DialogPanelTag1 = null;
    weblogic.management.console.tags.form.ReflectingControlTag ReflectingControlTag1 = null;
    weblogic.management.console.tags.deprecated.PageTag PageTag1 = null;
    weblogic.management.console.tags.form.ButtonTag ButtonTag1 = null;
    // The arguments send errors to /common/error.jsp, require a session, use an 8192-byte output
    // buffer and turn autoflush on.
    pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    out = pageContext.getOut();
    // The page's own writer is kept so the catch block can pop every body buffer pushed by a
    // dialog tag until out is this writer again.
    _originalOut = out;
    // Passing true creates a session if the request has none.
    session = request.getSession(true);
    try {

      out.print("\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n");

  Object oldBean = null;
  // The handler variables are locals that start as null, so each request creates new handlers
  // here. Only later uses of the same variable, after release(), reuse an existing object.
  if(ActionTag1 == null) {
    ActionTag1 = new weblogic.management.console.tags.deprecated.ActionTag();
  }
  ActionTag1.setPageContext(pageContext);
  ActionTag1.setParent(null);
  _currentTag = ActionTag1;
  ActionTag1.setId(weblogic.utils.StringUtils.valueOf("action"));
  ActionTag1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
  // After doStartTag the action is looked up by its id "action" across the page, request, session
  // and application scopes. The cast throws if that attribute holds some other type.
  _tagStatus = ActionTag1.doStartTag();
  // These handlers are used as plain Tags, so a buffered-body status cannot be honoured. It is
  // thrown as a JspTagException, which reaches the error page through the catch block.
  if(_tagStatus == BodyTag.EVAL_BODY_BUFFERED) {
    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  _action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
  if (_tagStatus != Tag.SKIP_BODY) {
  // The body is printed again each time doAfterBody returns EVAL_BODY_AGAIN, and the action is
  // fetched afresh on each pass.
  do {
    _action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
    out.print("\r\n");

oldBean = null;
    if(DeclareMBeanTag1 == null) {
  DeclareMBeanTag1 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
}
DeclareMBeanTag1.setPageContext(pageContext);
DeclareMBeanTag1.setParent(ActionTag1);
_currentTag = DeclareMBeanTag1;
// The bean comes from the action. If no "action" attribute was found, _action is null here and the
// NullPointerException goes to the catch block.
DeclareMBeanTag1.setBean(_action.getMBean());
DeclareMBeanTag1.setId(weblogic.utils.StringUtils.valueOf("bean"));
DeclareMBeanTag1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean"));
    _tagStatus = DeclareMBeanTag1.doStartTag();
    if(_tagStatus == BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    // This _bean is the object later handed to the persist and validate actions.
    _bean = (weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean) pageContext.findAttribute("bean");
    if (_tagStatus != Tag.SKIP_BODY) {
    do {
      _bean = (weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean) pageContext.findAttribute("bean");
      out.print("\r\n");
      if(PageTag1 == null) {
  PageTag1 = new weblogic.management.console.tags.deprecated.PageTag();
}
PageTag1.setPageContext(pageContext);
PageTag1.setParent(DeclareMBeanTag1);
_currentTag = PageTag1;
      _tagStatus = PageTag1.doStartTag();
      if(_tagStatus == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_tagStatus != Tag.SKIP_BODY) {
      do {
        out.print("\r\n  ");
        if(DialogTag1 == null) {
  DialogTag1 = new weblogic.management.console.tags.form.DialogTag();
}
DialogTag1.setPageContext(pageContext);
DialogTag1.setParent(PageTag1);
_currentTag = DialogTag1;
        // The status is kept in its own local because nested tags overwrite _tagStatus. The
        // finally block needs the original value to know whether pushBody ran.
        int _dialogTag1Status = DialogTag1.doStartTag();
        if (_dialogTag1Status != Tag.SKIP_BODY) {
          if (_dialogTag1Status == BodyTag.EVAL_BODY_BUFFERED) {
            // pushBody redirects out to a BodyContent buffer. setBodyContent and doInitBody must
            // both run before the body's first output, as the JSP tag contract requires.
            out = pageContext.pushBody();
            DialogTag1.setBodyContent((BodyContent) out);
            DialogTag1.doInitBody();
          }
          try {
            do {
              out.print("\r\n    \r\n    ");
              if(DialogTag2 == null) {
  DialogTag2 = new weblogic.management.console.tags.form.DialogTag();
}
DialogTag2.setPageContext(pageContext);
DialogTag2.setParent(DialogTag1);
_currentTag = DialogTag2;
      // The inner dialog is given the name "config"; the outer one is left without a name.
      DialogTag2.setName(weblogic.utils.StringUtils.valueOf("config"));
              int _dialogTag2Status = DialogTag2.doStartTag();
              if (_dialogTag2Status != Tag.SKIP_BODY) {
                if (_dialogTag2Status == BodyTag.EVAL_BODY_BUFFERED) {
                  out = pageContext.pushBody();
                  DialogTag2.setBodyContent((BodyContent) out);
                  DialogTag2.doInitBody();
                }
                try {
                  do {
                    out.print("\r\n      ");
                    if(DialogPanelTag1 == null) {
  DialogPanelTag1 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
}
DialogPanelTag1.setPageContext(pageContext);
DialogPanelTag1.setParent(DialogTag2);
_currentTag = DialogPanelTag1;
              _tagStatus = DialogPanelTag1.doStartTag();
              if(_tagStatus == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (_tagStatus != Tag.SKIP_BODY) {
              do {
                out.print("\r\n        ");
                if(ReflectingControlTag1 == null) {
  ReflectingControlTag1 = new weblogic.management.console.tags.form.ReflectingControlTag();
}
ReflectingControlTag1.setPageContext(pageContext);
ReflectingControlTag1.setParent(DialogPanelTag1);
_currentTag = ReflectingControlTag1;
ReflectingControlTag1.setAttribute(weblogic.utils.StringUtils.valueOf("Description"));
               // The control tag has no body. Its doStartTag status is passed to fakeEmptyBodyTag
               // together with the page context, rather than used to drive a body loop.
               StandardTagLib.fakeEmptyBodyTag(pageContext, ReflectingControlTag1, ReflectingControlTag1.doStartTag(), true);
                // SKIP_PAGE from any doEndTag ends the request. _currentTag is cleared, this tag
                // and each of its ancestors are released, and the return skips all remaining
                // output.
                if (ReflectingControlTag1.doEndTag() == javax.servlet.jsp.tagext.TagSupport.SKIP_PAGE) {
                  _currentTag = null;
                  _releaseTags(ReflectingControlTag1);
                  return;
                }
                // On a normal end the parent becomes the active tag again. The handler is released
                // before being set up for the next attribute.
                _currentTag = ReflectingControlTag1.getParent();
                ReflectingControlTag1.release();
                out.print("\r\n        ");
                // ReflectingControlTag1 is already non-null here, so the same handler object is
                // reconfigured for DisplayName instead of being recreated.
                if(ReflectingControlTag1 == null) {
  ReflectingControlTag1 = new weblogic.management.console.tags.form.ReflectingControlTag();
}
ReflectingControlTag1.setPageContext(pageContext);
ReflectingControlTag1.setParent(DialogPanelTag1);
_currentTag = ReflectingControlTag1;
ReflectingControlTag1.setAttribute(weblogic.utils.StringUtils.valueOf("DisplayName"));
               StandardTagLib.fakeEmptyBodyTag(pageContext, ReflectingControlTag1, ReflectingControlTag1.doStartTag(), true);
                if (ReflectingControlTag1.doEndTag() == javax.servlet.jsp.tagext.TagSupport.SKIP_PAGE) {
                  _currentTag = null;
                  _releaseTags(ReflectingControlTag1);
                  return;
                }
                _currentTag = ReflectingControlTag1.getParent();
                ReflectingControlTag1.release();
                out.print("\r\n        ");
                // The third reuse of the handler, for SmallIconFileName; the pattern matches the
                // two controls above.
                if(ReflectingControlTag1 == null) {
  ReflectingControlTag1 = new weblogic.management.console.tags.form.ReflectingControlTag();
}
ReflectingControlTag1.setPageContext(pageContext);
ReflectingControlTag1.setParent(DialogPanelTag1);
_currentTag = ReflectingControlTag1;
ReflectingControlTag1.setAttribute(weblogic.utils.StringUtils.valueOf("SmallIconFileName"));
               StandardTagLib.fakeEmptyBodyTag(pageContext, ReflectingControlTag1, ReflectingControlTag1.doStartTag(), true);
                if (ReflectingControlTag1.doEndTag() == javax.servlet.jsp.tagext.TagSupport.SKIP_PAGE) {
                  _currentTag = null;
                  _releaseTags(ReflectingControlTag1);
                  return;
                }
                _currentTag = ReflectingControlTag1.getParent();
                ReflectingControlTag1.release();
                out.print("\r\n        ");
                // The fourth and last control, for LargeIconFileName, before the panel's
                // after-body check.
                if(ReflectingControlTag1 == null) {
  ReflectingControlTag1 = new weblogic.management.console.tags.form.ReflectingControlTag();
}
ReflectingControlTag1.setPageContext(pageContext);
ReflectingControlTag1.setParent(DialogPanelTag1);
_currentTag = ReflectingControlTag1;
ReflectingControlTag1.setAttribute(weblogic.utils.StringUtils.valueOf("LargeIconFileName"));
               StandardTagLib.fakeEmptyBodyTag(pageContext, ReflectingControlTag1, ReflectingControlTag1.doStartTag(), true);
                if (ReflectingControlTag1.doEndTag() == javax.servlet.jsp.tagext.TagSupport.SKIP_PAGE) {
                  _currentTag = null;
                  _releaseTags(ReflectingControlTag1);
                  return;
                }
                _currentTag = ReflectingControlTag1.getParent();
                ReflectingControlTag1.release();
                out.print("    \r\n      ");
              } while (DialogPanelTag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
              }
              // The panel's end is checked only after its body loop finishes, so all four controls
              // are rendered before the page can be skipped here.
              if (DialogPanelTag1.doEndTag() == javax.servlet.jsp.tagext.TagSupport.SKIP_PAGE) {
                _currentTag = null;
                _releaseTags(DialogPanelTag1);
                return;
              }
              _currentTag = DialogPanelTag1.getParent();
              DialogPanelTag1.release();
              out.print("\r\n    ");
                  } while (DialogTag2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                } finally {
                  // restore the writer replaced by pushBody()
                  if (_dialogTag2Status == BodyTag.EVAL_BODY_BUFFERED) {
                    out = pageContext.popBody();
                  }
                }
              }
              // DialogTag2's end runs after its writer has been popped, so any output from
              // doEndTag goes to the enclosing writer.
              if (DialogTag2.doEndTag() == javax.servlet.jsp.tagext.TagSupport.SKIP_PAGE) {
                _currentTag = null;
                _releaseTags(DialogTag2);
                return;
              }
              _currentTag = DialogTag2.getParent();
              DialogTag2.release();
              out.print("        \r\n  ");
            } while (DialogTag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          } finally {
            // Running the pop in finally keeps the writer stack balanced even when the body
            // throws. Without it, the catch block's pop loop would be the only cleanup.
            if (_dialogTag1Status == BodyTag.EVAL_BODY_BUFFERED) {
              out = pageContext.popBody();
            }
          }
        }
        if (DialogTag1.doEndTag() == javax.servlet.jsp.tagext.TagSupport.SKIP_PAGE) {
          _currentTag = null;
          _releaseTags(DialogTag1);
          return;
        }
        _currentTag = DialogTag1.getParent();
        DialogTag1.release();
        out.print("\r\n");

  // The catalog supplies the localized labels printed beside the two buttons.
  Catalog catalog = Helpers.catalog(pageContext);

      out.print("\r\n<form>\r\n<table><tr><td width='325'>\r\n");
      // String.valueOf turns a null catalog entry into the text "null" instead of throwing.
      out.print( String.valueOf( catalog.getText("descriptor.label.persist")) );
      out.print("</td><td width='750'>\r\n");

    // The persist action wraps the bean read from the "bean" attribute; it is attached to the
    // button below.
    DoPersistTopLevelDescriptorAction persist = new DoPersistTopLevelDescriptorAction(_bean);

      out.print("\r\n        ");
      if(ButtonTag1 == null) {
  ButtonTag1 = new weblogic.management.console.tags.form.ButtonTag();
}
ButtonTag1.setPageContext(pageContext);
// The button's parent is PageTag1 because both dialog tags have already ended at this point.
ButtonTag1.setParent(PageTag1);
_currentTag = ButtonTag1;
ButtonTag1.setLabelId(weblogic.utils.StringUtils.valueOf("Persist"));
      ButtonTag1.setAction(persist);
      _tagStatus = ButtonTag1.doStartTag();
      if(_tagStatus == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.form.ButtonTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (ButtonTag1.doEndTag() == javax.servlet.jsp.tagext.TagSupport.SKIP_PAGE) {
        _currentTag = null;
        _releaseTags(ButtonTag1);
        return;
      }
      _currentTag = ButtonTag1.getParent();
      ButtonTag1.release();
      out.print("\r\n</td></tr>\r\n<tr><td>\r\n");
      out.print( String.valueOf( catalog.getText("descriptor.label.validate")) );
      out.print("</td>\r\n");

    DoValidateTopLevelDescriptorAction validate = new DoValidateTopLevelDescriptorAction(_bean);

      out.print("<td>\r\n        ");
      // ButtonTag1 was released above but not cleared, so this reuses the same handler with the
      // Validate label and the validate action.
      if(ButtonTag1 == null) {
  ButtonTag1 = new weblogic.management.console.tags.form.ButtonTag();
}
ButtonTag1.setPageContext(pageContext);
ButtonTag1.setParent(PageTag1);
_currentTag = ButtonTag1;
ButtonTag1.setLabelId(weblogic.utils.StringUtils.valueOf("Validate"));
      ButtonTag1.setAction(validate);
      _tagStatus = ButtonTag1.doStartTag();
      if(_tagStatus == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.form.ButtonTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (ButtonTag1.doEndTag() == javax.servlet.jsp.tagext.TagSupport.SKIP_PAGE) {
        _currentTag = null;
        _releaseTags(ButtonTag1);
        return;
      }
      _currentTag = ButtonTag1.getParent();
      ButtonTag1.release();
      out.print("\r\n</td></tr>\r\n</table>\r\n</form>\r\n  ");
    } while (PageTag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
    }
    // PageTag1's end is reached only after its body, including both buttons, has finished
    // repeating.
    if (PageTag1.doEndTag() == javax.servlet.jsp.tagext.TagSupport.SKIP_PAGE) {
      _currentTag = null;
      _releaseTags(PageTag1);
      return;
    }
    _currentTag = PageTag1.getParent();
    PageTag1.release();
    out.print("\r\n\r\n");
  } while (DeclareMBeanTag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
  if (DeclareMBeanTag1.doEndTag() == javax.servlet.jsp.tagext.TagSupport.SKIP_PAGE) {
    _currentTag = null;
    _releaseTags(DeclareMBeanTag1);
    return;
  }
  _currentTag = DeclareMBeanTag1.getParent();
  DeclareMBeanTag1.release();
  // After the declare-bean tag ends, _bean is read again, so it reflects whatever "bean" now
  // resolves to in any scope.
  _bean = (weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean) pageContext.findAttribute("bean");

      out.print("\r\n");
    } while (ActionTag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
    }
    if (ActionTag1.doEndTag() == javax.servlet.jsp.tagext.TagSupport.SKIP_PAGE) {
      _currentTag = null;
      _releaseTags(ActionTag1);
      return;
    }
    _currentTag = ActionTag1.getParent();
    ActionTag1.release();
    // _action is likewise read again after the action tag has ended.
    _action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");

      out.print("\r\n\r\n\r\n\r\n");
    }
    catch(Throwable e) {
      // Buffered writers left open by an exception are popped until out is the page writer. The
      // error output therefore does not go into an abandoned body buffer.
      while (out != null && out != _originalOut)
        out = pageContext.popBody();
      // Releases the tag that was active when the error occurred, along with every ancestor. Only
      // the innermost-active chain is covered, because _currentTag is updated at each tag start
      // and end.
      _releaseTags(_currentTag);
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }

  /**
   * Walks from the given tag up through getParent, releasing each handler. A null argument does
   * nothing. Exceptions from release are swallowed so that one failing handler does not stop its
   * ancestors from being released.
   */
  private static void _releaseTags(Tag t) {
    for(; t != null; ) {
      Tag prev = t;
      // The parent is read before release because release may clear the parent link, as
      // TagSupport.release does.
      t = t.getParent();
      try {
        prev.release();
      } catch (Exception e) {/* ignore exceptions on release */}
    }
  }

  /**
   * Static form of the staleness check. It receives the checker directly, so it can be called
   * without a servlet instance, and it uses the same path and recorded values as _isStale.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker page) {
    Object checkDate = null; long lastModified = 0;
    if(page.isResourceStale("/application/weblogic/J2EEApplicationDescriptor.jsp", 1077838320109L, "7.0.5.0", "America/Los_Angeles")) { return true; }
    return false;
  }
}
