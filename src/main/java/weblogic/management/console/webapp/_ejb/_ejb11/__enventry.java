/*
 * Renders the console dialog for an EJB environment entry as a tree of custom tags. An action tag
 * publishes an MBeanDialogAction under the name "action", and a declareBean tag binds that
 * action's MBean as an EnvEntryMBean. A page tag then wraps an outer dialog that holds a
 * "required" dialog and an "optional" dialog. Each inner dialog lays out two reflecting controls
 * in a three-column form: EnvEntryName and EnvEntryType in the first, and Description and
 * EnvEntryValue in the second. Every tag runs the same start, body loop, end and release cycle,
 * and a local that tracks the innermost open tag lets a failure or a page skip release the whole
 * parent chain.
 */
package weblogic.management.console.webapp._ejb._ejb11;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

/**
 *  From resource: /ejb/ejb11/EnvEntry.jsp
 */
public final class __enventry extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
  /**
   * Uses the servlet context as the stale checker; the context must implement StaleChecker, or the
   * cast throws ClassCastException.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker checker =
        (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    // The checker decides from the fixed resource path and the constants recorded with it, and its
    // answer passes straight through as the result.
    String __rName = null;	long __rCheckTime = 0L;	if (checker.isResourceStale("/ejb/ejb11/EnvEntry.jsp", 1077838323859L,"7.0.5.0","America/Los_Angeles"))
      return true;
    return false;
  }

  /**
   * Handles one request: it obtains a PageContext, writes the markup between tags and drives each
   * tag through its lifecycle in nesting order. Any Throwable is handed to the page context's
   * exception handling.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException
  {
    ServletContext application = getServletConfig().getServletContext();
    Object page = this;
    // Always names the innermost open tag, so the catch block can release from here up through
    // every ancestor.
    javax.servlet.jsp.tagext.Tag __currentTag = null;
    // Shared start result for tags that never buffer their body.
    int __eval = 0;
    int __actionId = 0;
    int __pageBoundary = 0;
    int _jsp_push_body_count_1 = 0;
    int _jsp_push_body_count_0 = 0;
    int __tagBoundary = 0;
    int _jsp_push_body_count_2 = 0;
    // Start results of the outer, "required" and "optional" dialogs are kept apart because each
    // finally block reads its own result after nested tags have overwritten __eval.
    int __dialogEval;
    int __requiredEval;
    int __optionalEval;
    // One holder per tag type, created on first use and then reused. The two inner dialogs share
    // one DialogTag, and all four controls share one ReflectingControlTag; each use is reset by
    // release and fully reconfigured before its next start.
    weblogic.management.console.tags.deprecated.ActionTag _jsp_0_action = null;
    weblogic.management.console.tags.deprecated.DeclareBeanTag _jsp_1_declareBean = null;
    weblogic.management.console.tags.form.DialogTag _jsp_2_dialog = null;
    weblogic.management.console.tags.form.ThreeColumnFormTag _jsp_3_threeColumnForm = null;
    weblogic.management.console.tags.form.DialogTag _jsp_4_dialog = null;
    weblogic.management.console.tags.form.ReflectingControlTag _jsp_5_reflectingControl = null;
    weblogic.management.console.tags.deprecated.PageTag _jsp_6_page = null;
    // Errors are forwarded to /common/error.jsp, and the page asks for a session, an 8192-byte
    // buffer and auto flush.
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response,
    "/common/error.jsp", true, 8192, true);
		javax.servlet.jsp.JspWriter out = pageContext.getOut();
		// Kept so the catch block can pop pushed body buffers until the writer is back to this
		// one.
		final javax.servlet.jsp.JspWriter _originalJspWriter = out;
    // Creates a session if none exists, matching the session flag passed to getPageContext.
    HttpSession session = request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n\r\n");

// Result Initializations
weblogic.management.console.actions.mbean.MBeanDialogAction action = null;

 // The holder is still null at this point on every request, so each request builds a new
 // ActionTag.
 if (_jsp_0_action == null) _jsp_0_action = new weblogic.management.console.tags.deprecated.ActionTag();

 // Page context and parent are set before the id and class attributes and before doStartTag; the
 // action tag is outermost, so its parent is null. A tag that is not a BodyTag but returns
 // EVAL_BODY_BUFFERED is rejected with JspTagException, since there is no BodyContent to give it.
 _jsp_0_action.setPageContext(pageContext); _jsp_0_action.setParent (null); __currentTag = _jsp_0_action; _jsp_0_action.setId(weblogic.utils.StringUtils.valueOf("action")); _jsp_0_action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction")); __eval = _jsp_0_action.doStartTag(); if(__eval==BodyTag.EVAL_BODY_BUFFERED) { throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
      // findAttribute searches the page, request, session and application scopes in turn and
      // yields null if nothing is bound under "action"; the cast passes a null through.
      action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
      if (__eval != Tag.SKIP_BODY) {
        do {
          // Fetched again on every body pass, so each pass uses whatever is bound under "action"
          // at that moment.
          action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
          out.print("\r\n");
          // <declareBean> id:  bean:action:mbean class weblogic.management.descriptors.ejb11.EnvEntryMBean

 if (_jsp_1_declareBean == null) _jsp_1_declareBean = new weblogic.management.console.tags.deprecated.DeclareBeanTag();

 // Child of the action tag. action.getMBean() is read here, so a null "action" binding throws
 // NullPointerException at this point.
 _jsp_1_declareBean.setPageContext(pageContext); _jsp_1_declareBean.setParent (_jsp_0_action); __currentTag = _jsp_1_declareBean; _jsp_1_declareBean.setBean( action.getMBean()); _jsp_1_declareBean.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.ejb11.EnvEntryMBean")); __eval = _jsp_1_declareBean.doStartTag(); if(__eval==BodyTag.EVAL_BODY_BUFFERED) { throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
          // SKIP_BODY goes straight to doEndTag; otherwise the body repeats while doAfterBody
          // returns EVAL_BODY_AGAIN.
          if (__eval != Tag.SKIP_BODY) {
            do {
              out.print("\r\n\r\n");
              // <page>

 if (_jsp_6_page == null) _jsp_6_page = new weblogic.management.console.tags.deprecated.PageTag();

 // PageTag gets no attributes, only the context and its parent, the declareBean tag.
 _jsp_6_page.setPageContext(pageContext); _jsp_6_page.setParent (_jsp_1_declareBean); __currentTag = _jsp_6_page; __eval = _jsp_6_page.doStartTag(); if(__eval==BodyTag.EVAL_BODY_BUFFERED) { throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
              if (__eval != Tag.SKIP_BODY) {
                do {
                  out.print("\r\n  ");
                  // <dialog>

 if (_jsp_2_dialog == null) _jsp_2_dialog = new weblogic.management.console.tags.form.DialogTag();

 // DialogTag may buffer its body, so its start result goes to __dialogEval instead of being
 // rejected as it is for the other tags.
 _jsp_2_dialog.setPageContext(pageContext); _jsp_2_dialog.setParent (_jsp_6_page); __currentTag = _jsp_2_dialog; __dialogEval = _jsp_2_dialog.doStartTag();
                  if (__dialogEval != Tag.SKIP_BODY) {
                    // For a buffered body, out is redirected to a new BodyContent that the tag
                    // receives before doInitBody, so text printed inside lands in that buffer
                    // rather than in the response.
                    if (__dialogEval == BodyTag.EVAL_BODY_BUFFERED) { out=pageContext.pushBody(); _jsp_2_dialog.setBodyContent((BodyContent)out); _jsp_2_dialog.doInitBody(); }
                    // a buffered body is popped again however the body is left
                    try {
                      do {
                        out.print("\r\n    ");
                        // <dialog>

 if (_jsp_4_dialog == null) _jsp_4_dialog = new weblogic.management.console.tags.form.DialogTag();

 // The shared DialogTag holder, named "required" and parented to the outer dialog; the "optional"
 // use below reconfigures it after this use has been released.
 _jsp_4_dialog.setPageContext(pageContext); _jsp_4_dialog.setParent (_jsp_2_dialog); __currentTag = _jsp_4_dialog; _jsp_4_dialog.setName(weblogic.utils.StringUtils.valueOf("required")); __requiredEval = _jsp_4_dialog.doStartTag();
                        if (__requiredEval != Tag.SKIP_BODY) {
                          if (__requiredEval == BodyTag.EVAL_BODY_BUFFERED) { out=pageContext.pushBody(); _jsp_4_dialog.setBodyContent((BodyContent)out); _jsp_4_dialog.doInitBody(); }
                          try {
                            do {
                              out.print("\r\n      ");
                              // <threeColumnForm>

 if (_jsp_3_threeColumnForm == null) _jsp_3_threeColumnForm = new weblogic.management.console.tags.form.ThreeColumnFormTag();

 // ThreeColumnFormTag is not a BodyTag, so a buffered start result is an error; its body holds two
 // reflecting controls.
 _jsp_3_threeColumnForm.setPageContext(pageContext); _jsp_3_threeColumnForm.setParent (_jsp_4_dialog); __currentTag = _jsp_3_threeColumnForm; __eval = _jsp_3_threeColumnForm.doStartTag(); if(__eval==BodyTag.EVAL_BODY_BUFFERED) { throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.form.ThreeColumnFormTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
                              if (__eval != Tag.SKIP_BODY) {
                                do {
                                  out.print("\r\n        ");
                                  // <reflectingControl>

 if (_jsp_5_reflectingControl == null) _jsp_5_reflectingControl = new weblogic.management.console.tags.form.ReflectingControlTag();

 // Control for EnvEntryName, which has no body, so fakeEmptyBodyTag receives its start result
 // before doEndTag runs. If doEndTag returns SKIP_PAGE, this tag and all its ancestors are
 // released and the method returns, and the enclosing finally blocks still pop any pushed dialog
 // bodies on the way out. Otherwise the innermost tag reverts to the form, and the control is
 // released for reuse.
 _jsp_5_reflectingControl.setPageContext(pageContext); _jsp_5_reflectingControl.setParent (_jsp_3_threeColumnForm); __currentTag = _jsp_5_reflectingControl; _jsp_5_reflectingControl.setAttribute(weblogic.utils.StringUtils.valueOf("EnvEntryName")); weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _jsp_5_reflectingControl,  _jsp_5_reflectingControl.doStartTag(), true); if(_jsp_5_reflectingControl.doEndTag() == BodyTag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jsp_5_reflectingControl); return; } __currentTag = _jsp_5_reflectingControl.getParent(); _jsp_5_reflectingControl.release();
                                  out.print("\r\n        ");
                                  // <reflectingControl>

 if (_jsp_5_reflectingControl == null) _jsp_5_reflectingControl = new weblogic.management.console.tags.form.ReflectingControlTag();

 // Control for EnvEntryType, reusing the same holder; the earlier release reset it, so every
 // property is set again here.
 _jsp_5_reflectingControl.setPageContext(pageContext); _jsp_5_reflectingControl.setParent (_jsp_3_threeColumnForm); __currentTag = _jsp_5_reflectingControl; _jsp_5_reflectingControl.setAttribute(weblogic.utils.StringUtils.valueOf("EnvEntryType")); weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _jsp_5_reflectingControl,  _jsp_5_reflectingControl.doStartTag(), true); if(_jsp_5_reflectingControl.doEndTag() == BodyTag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jsp_5_reflectingControl); return; } __currentTag = _jsp_5_reflectingControl.getParent(); _jsp_5_reflectingControl.release();
                                  out.print("\r\n      ");
                                } while(_jsp_3_threeColumnForm.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              }
                              // </threeColumnForm>
                              if(_jsp_3_threeColumnForm.doEndTag() == BodyTag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jsp_3_threeColumnForm); return; } __currentTag = _jsp_3_threeColumnForm.getParent(); _jsp_3_threeColumnForm.release();
                              out.print("\r\n    ");
                            } while(_jsp_4_dialog.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                          } finally {
                            // Restores the enclosing writer only if a buffer was pushed for the
                            // "required" dialog, and this runs on a normal exit, a return or an
                            // exception.
                            if (__requiredEval == BodyTag.EVAL_BODY_BUFFERED) out = pageContext.popBody();
                          }
                        }
                        // </dialog>
                        if(_jsp_4_dialog.doEndTag() == BodyTag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jsp_4_dialog); return; } __currentTag = _jsp_4_dialog.getParent(); _jsp_4_dialog.release();
                        // Whitespace between the two inner dialogs, written to the outer dialog's
                        // buffer if one was pushed.
                        out.print("\r\n    ");
                        // <dialog>

 if (_jsp_4_dialog == null) _jsp_4_dialog = new weblogic.management.console.tags.form.DialogTag();

 // Second use of the DialogTag holder, now named "optional"; its own start result in
 // __optionalEval lets its finally block decide whether to pop.
 _jsp_4_dialog.setPageContext(pageContext); _jsp_4_dialog.setParent (_jsp_2_dialog); __currentTag = _jsp_4_dialog; _jsp_4_dialog.setName(weblogic.utils.StringUtils.valueOf("optional")); __optionalEval = _jsp_4_dialog.doStartTag();
                        if (__optionalEval != Tag.SKIP_BODY) {
                          if (__optionalEval == BodyTag.EVAL_BODY_BUFFERED) { out=pageContext.pushBody(); _jsp_4_dialog.setBodyContent((BodyContent)out); _jsp_4_dialog.doInitBody(); }
                          try {
                            do {
                              out.print("\r\n      ");
                              // <threeColumnForm>

 if (_jsp_3_threeColumnForm == null) _jsp_3_threeColumnForm = new weblogic.management.console.tags.form.ThreeColumnFormTag();

 // Second form, parented to the "optional" dialog, which holds the Description and EnvEntryValue
 // controls.
 _jsp_3_threeColumnForm.setPageContext(pageContext); _jsp_3_threeColumnForm.setParent (_jsp_4_dialog); __currentTag = _jsp_3_threeColumnForm; __eval = _jsp_3_threeColumnForm.doStartTag(); if(__eval==BodyTag.EVAL_BODY_BUFFERED) { throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.form.ThreeColumnFormTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
                              if (__eval != Tag.SKIP_BODY) {
                                do {
                                  out.print("\r\n        ");
                                  // <reflectingControl>

 if (_jsp_5_reflectingControl == null) _jsp_5_reflectingControl = new weblogic.management.console.tags.form.ReflectingControlTag();

 // Control for Description, handled like the first form's controls, including the early return on
 // SKIP_PAGE.
 _jsp_5_reflectingControl.setPageContext(pageContext); _jsp_5_reflectingControl.setParent (_jsp_3_threeColumnForm); __currentTag = _jsp_5_reflectingControl; _jsp_5_reflectingControl.setAttribute(weblogic.utils.StringUtils.valueOf("Description")); weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _jsp_5_reflectingControl,  _jsp_5_reflectingControl.doStartTag(), true); if(_jsp_5_reflectingControl.doEndTag() == BodyTag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jsp_5_reflectingControl); return; } __currentTag = _jsp_5_reflectingControl.getParent(); _jsp_5_reflectingControl.release();
                                  out.print(" \r\n        ");
                                  // <reflectingControl>

 if (_jsp_5_reflectingControl == null) _jsp_5_reflectingControl = new weblogic.management.console.tags.form.ReflectingControlTag();

 // Control for EnvEntryValue, the last field on the page.
 _jsp_5_reflectingControl.setPageContext(pageContext); _jsp_5_reflectingControl.setParent (_jsp_3_threeColumnForm); __currentTag = _jsp_5_reflectingControl; _jsp_5_reflectingControl.setAttribute(weblogic.utils.StringUtils.valueOf("EnvEntryValue")); weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _jsp_5_reflectingControl,  _jsp_5_reflectingControl.doStartTag(), true); if(_jsp_5_reflectingControl.doEndTag() == BodyTag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jsp_5_reflectingControl); return; } __currentTag = _jsp_5_reflectingControl.getParent(); _jsp_5_reflectingControl.release();
                                  out.print("\r\n      ");
                                } while(_jsp_3_threeColumnForm.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              }
                              // </threeColumnForm>
                              if(_jsp_3_threeColumnForm.doEndTag() == BodyTag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jsp_3_threeColumnForm); return; } __currentTag = _jsp_3_threeColumnForm.getParent(); _jsp_3_threeColumnForm.release();
                              out.print("\r\n    ");
                            } while(_jsp_4_dialog.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                          } finally {
                            // Pops only the buffer pushed for the "optional" dialog.
                            if (__optionalEval == BodyTag.EVAL_BODY_BUFFERED) out = pageContext.popBody();
                          }
                        }
                        // </dialog>
                        if(_jsp_4_dialog.doEndTag() == BodyTag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jsp_4_dialog); return; } __currentTag = _jsp_4_dialog.getParent(); _jsp_4_dialog.release();
                        out.print("\r\n  ");
                      } while(_jsp_2_dialog.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } finally {
                      // Pops the outer dialog's buffer last, after both inner dialogs have
                      // restored theirs, so pushes and pops stay balanced in nesting order.
                      if (__dialogEval == BodyTag.EVAL_BODY_BUFFERED) out = pageContext.popBody();
                    }
                  }
                  // </dialog>
                  if(_jsp_2_dialog.doEndTag() == BodyTag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jsp_2_dialog); return; } __currentTag = _jsp_2_dialog.getParent(); _jsp_2_dialog.release();
                  out.print("\r\n  ");
                } while(_jsp_6_page.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              }
              // </page>
              if(_jsp_6_page.doEndTag() == BodyTag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jsp_6_page); return; } __currentTag = _jsp_6_page.getParent(); _jsp_6_page.release();
              out.print("\r\n\r\n");
            } while(_jsp_1_declareBean.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          }
          // </declareBean>
          if(_jsp_1_declareBean.doEndTag() == BodyTag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jsp_1_declareBean); return; } __currentTag = _jsp_1_declareBean.getParent(); _jsp_1_declareBean.release();
          out.print("\r\n");
        } while(_jsp_0_action.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      // </action>
      if(_jsp_0_action.doEndTag() == BodyTag.SKIP_PAGE) { __currentTag = null; _releaseTags(_jsp_0_action); return; } __currentTag = _jsp_0_action.getParent(); _jsp_0_action.release();
      // Read once more after the action tag ends, so the local holds whatever is bound under
      // "action" once the tag has finished.
      action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
      out.print("\r\n");

    } catch (Throwable __ee) {
			// Pops any body still pushed, so the error handling writes through the page's own
			// writer rather than through a dialog buffer.
			while (out != null && out != _originalJspWriter) {
					out = pageContext.popBody();
			}
			// Releases the innermost open tag and every ancestor; if the failure came before any
			// tag started, __currentTag is null and nothing is released.
			_releaseTags(__currentTag);
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(__ee);
    }
  }
  /**
   * Walks from the given tag up through getParent, releasing each tag in turn; a null tag releases
   * nothing.
   */
  private static void _releaseTags(final javax.servlet.jsp.tagext.Tag tag) {
		javax.servlet.jsp.tagext.Tag currentTag = tag;
		while (currentTag != null) {
			Tag oldTag = currentTag;
			// The parent is read before release, so the walk does not depend on what release
			// leaves in the tag.
			currentTag = currentTag.getParent();
			// Exceptions from one release are ignored, so the remaining ancestors are still
			// released.
			try { oldTag.release(); } catch (Exception e) { }
		}
	}

  /**
   * Same resource check as _isStale, but the caller supplies the checker, so no servlet config is
   * needed.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    String __rName = null;	long __rCheckTime = 0L;	if (checker.isResourceStale("/ejb/ejb11/EnvEntry.jsp", 1077838323859L,"7.0.5.0","America/Los_Angeles"))
      return true;
    return false;
  }

}
