/*
 * Renders the edit form for a web module descriptor bean by driving a fixed nest of custom tags:
 * an action tag that publishes an "action" attribute, a bean-declaring tag fed from that action's
 * MBean, a page tag, an outer and a named "config" dialog, a three-column form, and three
 * reflecting controls for ModuleURI, ContextRoot and AltDDURI. Every tag receives its page context
 * and parent before doStartTag, repeats its body while doAfterBody returns EVAL_BODY_AGAIN, and
 * ends the request early if doEndTag returns SKIP_PAGE. The local currentTag always points at the
 * innermost open tag so a failure can release the open chain. A separate static/instance pair
 * reports whether the page's source resource has changed.
 */
package weblogic.management.console.webapp._application;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Servlet compiled from /application/WebModule.jsp.
 */
public final class __webmodule
  extends JspBase
  implements StaleIndicator
{
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
    java.util.jar.JarFile depJar = null; long lastModified = 0L;
    // The checker compares the resource at this path against the recorded timestamp; a true result
    // means the page's source is newer and the page counts as stale.
    if (sc.isResourceStale("/application/WebModule.jsp", 1077838320062L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }
  public boolean _isStale() {
    // The servlet context must implement StaleChecker; if it does not, the cast throws
    // ClassCastException instead of returning false.
    weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    return _staticIsStale(sc);
  }
  /**
   * Releases the given tag and then each ancestor reached through getParent, innermost first.
   * Exceptions from a tag's release are swallowed so one failing tag cannot stop its ancestors
   * from being released; a null argument does nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag prev) {
    while (prev != null) {
      javax.servlet.jsp.tagext.Tag current = prev;
      prev = prev.getParent();
      try { current.release(); } catch (Exception ex) {}
    }
  }

  /**
   * Writes the page by opening each tag, printing the literal whitespace between them and closing
   * the tags in reverse order. Any Throwable goes to the catch block at the end, which restores
   * the writer and releases the open tags before the page context handles it.
   */
  public void _jspService(HttpServletRequest request,
    HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    // tag helper variables
    javax.servlet.jsp.tagext.Tag currentTag = null;
    int currentRound0 = 0;
    int currentRound1 = 0;
    int currentRound2 = 0;
    int currentRound3 = 0;
    int currentRound4 = 0;
    int currentRound5 = 0;
    int currentRound6 = 0;
    // Each tag variable starts null and is created on first use; _tag5 is one instance reused for
    // all three controls, and _tag2 and _tag4 are separate DialogTag instances because they are
    // nested.
    weblogic.management.console.tags.deprecated.ActionTag _tag0 = null;
    weblogic.management.console.tags.deprecated.DeclareBeanTag _tag1 = null;
    weblogic.management.console.tags.form.DialogTag _tag2 = null;
    weblogic.management.console.tags.form.ThreeColumnFormTag _tag3 = null;
    weblogic.management.console.tags.form.DialogTag _tag4 = null;
    weblogic.management.console.tags.form.ReflectingControlTag _tag5 = null;
    weblogic.management.console.tags.deprecated.PageTag _tag6 = null;
    __webmodule page = this;
    // implicit objects
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response,
    "/common/error.jsp", true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // writer to fall back to when unwinding pushed body contents
    javax.servlet.jsp.JspWriter originalOut = out;
    // Creates a session if the request has none, so session-scoped lookups through findAttribute
    // have a session to search.
    request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");

      weblogic.management.console.actions.mbean.MBeanDialogAction _actionBean;

      {
        if (_tag0 == null) {
          _tag0 = new weblogic.management.console.tags.deprecated.ActionTag();
        }
        _tag0.setPageContext(pageContext);
        _tag0.setParent(null);
        currentTag = _tag0;
        // The id "action" is the name the action bean is later fetched under with findAttribute;
        // changing one without the other breaks the lookup.
        _tag0.setId(weblogic.utils.StringUtils.valueOf("action"));
        _tag0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
        final int ACTION_counter = _tag0.doStartTag();
        // ActionTag is not a BodyTag, so EVAL_BODY_BUFFERED is an illegal start result; it is
        // turned into a JspTagException that the outer catch handles.
        if (ACTION_counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
          throw new javax.servlet.jsp.JspTagException(
          "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

        // findAttribute searches page, request, session and application scope in that order and
        // returns null when nothing is bound under "action".
        _actionBean = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
        if (ACTION_counter != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          // Fetched again on each body pass because the tag may rebind "action" between passes.
          _actionBean = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
          out.print("\r\n");

          {
            if (_tag1 == null) {
              _tag1 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
            }
            _tag1.setPageContext(pageContext);
            _tag1.setParent(_tag0);
            currentTag = _tag1;
            // The declared bean is the MBean held by the current action, so the action must be
            // found before this tag starts.
            _tag1.setBean(_actionBean.getMBean());
            _tag1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.application.WebModuleMBean"));
            final int BEAN_counter = _tag1.doStartTag();
            if (BEAN_counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
              throw new javax.servlet.jsp.JspTagException(
              "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

            if (BEAN_counter != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do {
              out.print("\r\n\r\n");
              {
                if (_tag6 == null) {
                  _tag6 = new weblogic.management.console.tags.deprecated.PageTag();
                }
                _tag6.setPageContext(pageContext);
                _tag6.setParent(_tag1);
                currentTag = _tag6;
                final int PAGE_counter = _tag6.doStartTag();
                if (PAGE_counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                  throw new javax.servlet.jsp.JspTagException(
                  "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                if (PAGE_counter != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                  out.print("\r\n  ");
                  {
                    if (_tag2 == null) {
                      _tag2 = new weblogic.management.console.tags.form.DialogTag();
                    }
                    _tag2.setPageContext(pageContext);
                    _tag2.setParent(_tag6);
                    currentTag = _tag2;
                    final int DIALOG_counter = _tag2.doStartTag();
                    if (DIALOG_counter != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    // A buffered start result swaps out for a fresh BodyContent, so the dialog's
                    // body output is captured for the tag instead of going straight to the page;
                    // doInitBody runs once before the first pass.
                    if (DIALOG_counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                      out = pageContext.pushBody();
                      _tag2.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                      _tag2.doInitBody();
                    }
                    // The finally pops the body only if one was pushed, so the enclosing writer is
                    // restored even when the body throws.
                    try {
                      do {
                        out.print("\r\n    ");
                        {
                          if (_tag4 == null) {
                            _tag4 = new weblogic.management.console.tags.form.DialogTag();
                          }
                          _tag4.setPageContext(pageContext);
                          _tag4.setParent(_tag2);
                          currentTag = _tag4;
                          // Names the inner dialog "config"; it is otherwise the same tag class as
                          // the outer dialog it is nested in.
                          _tag4.setName(weblogic.utils.StringUtils.valueOf("config"));
                          final int DIALOG2_counter = _tag4.doStartTag();
                          if (DIALOG2_counter != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                          if (DIALOG2_counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                            out = pageContext.pushBody();
                            _tag4.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                            _tag4.doInitBody();
                          }
                          try {
                            do {
                              out.print("\r\n      ");
                              {
                                if (_tag3 == null) {
                                  _tag3 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                }
                                _tag3.setPageContext(pageContext);
                                _tag3.setParent(_tag4);
                                currentTag = _tag3;
                                // ThreeColumnFormTag is not a BodyTag, so a buffered start result
                                // is rejected here just like the action tag's.
                                final int FORM_counter = _tag3.doStartTag();
                                if (FORM_counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                  throw new javax.servlet.jsp.JspTagException(
                                  "Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                if (FORM_counter != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {
                                  out.print("\r\n        ");
                                  {
                                    if (_tag5 == null) {
                                      _tag5 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                    }
                                    _tag5.setPageContext(pageContext);
                                    _tag5.setParent(_tag3);
                                    currentTag = _tag5;
                                    // The three control blocks differ only in the attribute name
                                    // passed here: ModuleURI, ContextRoot and AltDDURI, in that
                                    // order.
                                    _tag5.setAttribute(weblogic.utils.StringUtils.valueOf("ModuleURI"));
                                    // The control has an empty body; its start result is passed
                                    // with the page context to fakeEmptyBodyTag instead of driving
                                    // a body loop, and doEndTag is still called afterwards.
                                    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _tag5, _tag5.doStartTag(), true);

                                    // On SKIP_PAGE the control and every ancestor up to the action
                                    // tag are released and the rest of the page is not written;
                                    // currentTag is cleared first because the chain has already
                                    // been released.
                                    if (_tag5.doEndTag() == Tag.SKIP_PAGE) {
                                      currentTag = null;
                                      _releaseTags(_tag5);
                                      return;
                                    }
                                    // On a normal end currentTag steps back to the parent, so a
                                    // later failure releases only tags still open; release() then
                                    // resets this instance before the next control reuses it.
                                    currentTag = _tag5.getParent();
                                    _tag5.release();
                                  }
                                  out.print(" \r\n        ");
                                  {
                                    // Already created by the first control, so this check is false
                                    // and the same object is reconfigured.
                                    if (_tag5 == null) {
                                      _tag5 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                    }
                                    _tag5.setPageContext(pageContext);
                                    _tag5.setParent(_tag3);
                                    currentTag = _tag5;
                                    _tag5.setAttribute(weblogic.utils.StringUtils.valueOf("ContextRoot"));
                                    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _tag5, _tag5.doStartTag(), true);

                                    if (_tag5.doEndTag() == Tag.SKIP_PAGE) {
                                      currentTag = null;
                                      _releaseTags(_tag5);
                                      return;
                                    }
                                    currentTag = _tag5.getParent();
                                    _tag5.release();
                                  }
                                  out.print("\r\n        ");
                                  {
                                    if (_tag5 == null) {
                                      _tag5 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                    }
                                    _tag5.setPageContext(pageContext);
                                    _tag5.setParent(_tag3);
                                    currentTag = _tag5;
                                    _tag5.setAttribute(weblogic.utils.StringUtils.valueOf("AltDDURI"));
                                    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _tag5, _tag5.doStartTag(), true);

                                    if (_tag5.doEndTag() == Tag.SKIP_PAGE) {
                                      currentTag = null;
                                      _releaseTags(_tag5);
                                      return;
                                    }
                                    currentTag = _tag5.getParent();
                                    _tag5.release();
                                  }
                                  out.print("\r\n      ");
                                } while (_tag3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                }
                                // The form's end result is checked only after every body pass is
                                // done; SKIP_PAGE releases the form and its ancestors.
                                if (_tag3.doEndTag() == Tag.SKIP_PAGE) {
                                  currentTag = null;
                                  _releaseTags(_tag3);
                                  return;
                                }
                                currentTag = _tag3.getParent();
                                _tag3.release();
                              }
                              out.print("\r\n    ");
                            } while (_tag4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                          }
                          finally {
                            // Pops only when this dialog pushed a body, keeping push and pop
                            // counts equal; popBody returns the writer that was active before the
                            // push.
                            if (DIALOG2_counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                              out = pageContext.popBody();
                          }
                          }
                          // doEndTag runs after the pushed body has been popped, so whatever the
                          // tag writes at its end goes to the enclosing writer.
                          if (_tag4.doEndTag() == Tag.SKIP_PAGE) {
                            currentTag = null;
                            _releaseTags(_tag4);
                            return;
                          }
                          currentTag = _tag4.getParent();
                          _tag4.release();
                        }
                        out.print("\r\n  ");
                      } while (_tag2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    }
                    finally {
                      // Same pairing as for the inner dialog: the outer dialog's body is popped
                      // only if its start result asked for buffering.
                      if (DIALOG_counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                        out = pageContext.popBody();
                    }
                    }
                    if (_tag2.doEndTag() == Tag.SKIP_PAGE) {
                      currentTag = null;
                      _releaseTags(_tag2);
                      return;
                    }
                    currentTag = _tag2.getParent();
                    _tag2.release();
                  }
                  out.print("\r\n  ");
                } while (_tag6.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                }
                // The page tag is closed the same way; SKIP_PAGE here releases the page tag, the
                // bean tag and the action tag.
                if (_tag6.doEndTag() == Tag.SKIP_PAGE) {
                  currentTag = null;
                  _releaseTags(_tag6);
                  return;
                }
                currentTag = _tag6.getParent();
                _tag6.release();
              }
              out.print("\r\n\r\n");
            } while (_tag1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            // Ending the bean tag leaves only the action tag open.
            if (_tag1.doEndTag() == Tag.SKIP_PAGE) {
              currentTag = null;
              _releaseTags(_tag1);
              return;
            }
            currentTag = _tag1.getParent();
            _tag1.release();
          }
          out.print("\r\n");
        } while (_tag0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }
        // Last tag to close; after it currentTag becomes the action tag's parent, which was set to
        // null.
        if (_tag0.doEndTag() == Tag.SKIP_PAGE) {
          currentTag = null;
          _releaseTags(_tag0);
          return;
        }
        currentTag = _tag0.getParent();
        _tag0.release();
      }
      // Read once more after the action tag has ended, matching the reads taken before and during
      // its body.
      _actionBean = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
      out.print("\r\n");
    }
    catch (Throwable throwable) {
      // Pops every body pushed by a dialog that was open when the failure hit, so error handling
      // writes to the page's own writer rather than a tag's buffer.
      while (out != null && out != originalOut)
      {
        out = pageContext.popBody();
      }

      // Releases the innermost open tag and all its ancestors; when no tag is open currentTag is
      // null and nothing is released.
      _releaseTags(currentTag);
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(throwable);
    }
  }
}
