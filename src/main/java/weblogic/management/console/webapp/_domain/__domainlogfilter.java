/*
 * Renders the console form for a domain log filter. `_jspService` walks a fixed nest of console
 * tag handlers. An action tag publishes an `MBeanDialogAction`. A bean tag publishes the filter
 * bean taken from that action. Inside a page tag and an outer dialog sit three dialogs: "config"
 * with four controls, "targets" holding a "servers" dialog, and "notes". Each handler is started,
 * has its body run while it asks for another pass, and is ended and released before the next
 * sibling starts. `_activeTag` always points at the innermost open handler, so a failure or an
 * early stop releases exactly the open chain. The staleness methods compare the page resource
 * against the fixed arguments held here.
 */
package weblogic.management.console.webapp._domain;

/**
 * Extends the container's JSP base class and implements `StaleIndicator`, so the container can
 * ask, per instance or statically, whether the page resource behind this servlet has changed.
 */
public final class __domainlogfilter
  extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator
{
  /**
   * Caches the `DomainLogFilterMBean` class for `SubsystemNamesAttribute`. It stays null until
   * that constructor first runs `loadClass`, and is reused by every later request.
   */
  static Class domainLogFilterMBeanClass;

  /**
   * Returns true when the container reports the page resource stale. It gets the checker by
   * casting this servlet's context, so a context that is not a `StaleChecker` throws
   * `ClassCastException` here. `_staticIsStale` does the same check with a checker passed in.
   */
  public boolean _isStale()  {
    // The servlet context itself is the staleness checker, not a separate service.
    weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    Object est_name = null;
    long est_dependStartIdx = 0;
    
    // The path, timestamp and other arguments are fixed literals. The answer therefore depends
    // only on the checker's view of that resource.
    if (sc.isResourceStale("/domain/DomainLogFilter.jsp", 1077838320984L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  /**
   * Writes the whole form for one request. The handlers are local, so each request builds its own
   * set and no tag state is shared between threads. Template whitespace is printed between tags.
   * Body-buffering tags switch `out` to a pushed buffer and back. A `SKIP_PAGE` result from any
   * `doEndTag` releases the open chain and returns at once. Any `Throwable` is handed to the error
   * page.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.jsp.JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.tagext.Tag _activeTag = null;
    javax.servlet.jsp.JspWriter _originalOut = null;
    javax.servlet.ServletConfig config = getServletConfig();
    Object page = this;
    application = config.getServletContext();
    _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    // Asks for a page context with "/common/error.jsp" as the error page, a session, an
    // 8192-character buffer and auto-flush on. The page context is what the tags, `findAttribute`
    // and `handlePageException` below all use.
    pageContext = _jspxFactory.getPageContext(this, request, response,
                                              "/common/error.jsp", true, 8192, true);

    // The writer starts as the page's own writer. It is replaced by `BodyContent` buffers while a
    // dialog buffers its body.
    out = pageContext.getOut();
    // Keeps the unbuffered writer so the catch block can tell how many pushed bodies are still
    // open and pop them until it returns to this one.
    _originalOut = out;
    // Passing true creates a session if the request has none, so every rendering of this page
    // leaves the client with a session.
    javax.servlet.http.HttpSession session = request.getSession(true);
    
    // all regular tags are executed within try/catch block
    try {
      // initializing local variables for tag handlers
      int _jspx_eval_console_action_1 = 0;
      // Each `eval` variable holds the matching handler's `doStartTag` result. For the dialogs it
      // is read again in the finally blocks to decide whether a body buffer must be popped.
      int _jspx_eval_console_declareBean_1 = 0;
      int _jspx_eval_console_page_1 = 0;
      int _jspx_eval_console_dialog_1 = 0;
      int _jspx_eval_console_threeColumnForm_1 = 0;
      int _jspx_eval_console_dialog_2 = 0;
      int _jspx_eval_console_dialog_3 = 0;
      // tag handlers
      weblogic.management.console.tags.deprecated.ActionTag _jspx_th_console_action_1 = null;
      // Handlers are created lazily on first use in this request. A handler variable that appears
      // twice in the nest, such as `dialog_2`, `dialog_3`, `threeColumnForm_1` or
      // `reflectingControl_2`, keeps its object. After release, the later use only resets its page
      // context, parent and attributes.
      weblogic.management.console.tags.deprecated.DeclareBeanTag _jspx_th_console_declareBean_1 = null;
      weblogic.management.console.tags.form.DialogTag _jspx_th_console_dialog_1 = null;
      weblogic.management.console.tags.form.ThreeColumnFormTag _jspx_th_console_threeColumnForm_1 = null;
      weblogic.management.console.tags.form.DialogTag _jspx_th_console_dialog_2 = null;
      weblogic.management.console.tags.form.DialogTag _jspx_th_console_dialog_3 = null;
      weblogic.management.console.tags.form.ReflectingControlTag _jspx_th_console_reflectingControl_1 = null;
      weblogic.management.console.tags.form.ReflectingControlTag _jspx_th_console_reflectingControl_2 = null;
      weblogic.management.console.tags.form.ReflectingControlTag _jspx_th_console_reflectingControl_3 = null;
      weblogic.management.console.tags.form.ReflectingControlTag _jspx_th_console_reflectingControl_4 = null;
      weblogic.management.console.tags.form.ReflectingControlTag _jspx_th_console_reflectingControl_6 = null;
      weblogic.management.console.tags.deprecated.PageTag _jspx_th_console_page_1 = null;
      
      
      
      // Template text between the page directives and the first tag.
      out.print("\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n\r\n\r\n");
      
      // Local mirror of the object the action tag stores under the id "action". It is refreshed
      // from page scope after `doStartTag` and on each body pass.
      weblogic.management.console.actions.mbean.MBeanDialogAction action = null;
      // Always true here, since the variable was just set to null. The handler is always new on
      // this path.
      if (_jspx_th_console_action_1 == null) {
        _jspx_th_console_action_1 = new weblogic.management.console.tags.deprecated.ActionTag();
      }
      // Page context and parent must be set before any attribute or `doStartTag`. Null parent
      // marks this as the outermost tag.
      _jspx_th_console_action_1.setPageContext(pageContext);
      _jspx_th_console_action_1.setParent(null);
      // Marks this handler as the innermost open tag, so a throwable from here on releases it
      // through `_releaseTags`.
      _activeTag = _jspx_th_console_action_1;
      // begin parameters
      _jspx_th_console_action_1.setId(weblogic.utils.StringUtils.valueOf("action"));
      // The action tag is given a class name and an id. The code then expects an
      // `MBeanDialogAction` to be findable under "action" once the tag starts.
      _jspx_th_console_action_1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      // end parameters
      _jspx_eval_console_action_1 = _jspx_th_console_action_1.doStartTag();
      // `ActionTag` is not a body-buffering tag. A buffered result is turned into a
      // `JspTagException`, which the outer catch sends to the error page. `PageTag`,
      // `DeclareBeanTag` and `ThreeColumnFormTag` are handled the same way.
      if (_jspx_eval_console_action_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      // `findAttribute` searches page, request, session and application scope in that order. A
      // value of another type raises `ClassCastException`.
      action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
      // The body runs once and then again for as long as `doAfterBody` returns `EVAL_BODY_AGAIN`.
      // `SKIP_BODY` from `doStartTag` goes straight to `doEndTag`.
      if (_jspx_eval_console_action_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          // Re-read on every pass because the action tag may publish a different object between
          // iterations.
          action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
          out.print("\r\n ");
          
      // Typed handle on the filter bean the bean tag publishes under "theBean". It is refreshed
      // after start, on each pass and after the tag ends.
      weblogic.management.configuration.DomainLogFilterMBean theBean = null;
          if (_jspx_th_console_declareBean_1 == null) {
            _jspx_th_console_declareBean_1 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
          }
          _jspx_th_console_declareBean_1.setPageContext(pageContext);
          // Nesting is recorded through `setParent`. `_releaseTags` later follows these links
          // upward, so each parent must be the enclosing handler.
          _jspx_th_console_declareBean_1.setParent(_jspx_th_console_action_1);
          _activeTag = _jspx_th_console_declareBean_1;
          // begin parameters
          _jspx_th_console_declareBean_1.setBean(action.getMBean());
          // `action.getMBean()` above runs before the tag starts. If no "action" attribute was
          // found, `action` is null and this throws `NullPointerException`, which goes to the
          // error page.
          _jspx_th_console_declareBean_1.setId(weblogic.utils.StringUtils.valueOf("theBean"));
          _jspx_th_console_declareBean_1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.DomainLogFilterMBean"));
          // end parameters
          _jspx_eval_console_declareBean_1 = _jspx_th_console_declareBean_1.doStartTag();
          if (_jspx_eval_console_declareBean_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          // The bean tag is given the bean, an id and the expected interface name. The code then
          // reads it back from scope under that id.
          theBean = (weblogic.management.configuration.DomainLogFilterMBean) pageContext.findAttribute("theBean");
          if (_jspx_eval_console_declareBean_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do {
              theBean = (weblogic.management.configuration.DomainLogFilterMBean) pageContext.findAttribute("theBean");
              out.print("\r\n\r\n  ");
              // The page tag takes no attributes. It is only placed under the bean tag and given
              // its body.
              if (_jspx_th_console_page_1 == null) {
                _jspx_th_console_page_1 = new weblogic.management.console.tags.deprecated.PageTag();
              }
              _jspx_th_console_page_1.setPageContext(pageContext);
              _jspx_th_console_page_1.setParent(_jspx_th_console_declareBean_1);
              _activeTag = _jspx_th_console_page_1;
              // begin parameters
              // end parameters
              _jspx_eval_console_page_1 = _jspx_th_console_page_1.doStartTag();
              if (_jspx_eval_console_page_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              // The page tag's body holds the single outer dialog that contains the three named
              // dialogs.
              if (_jspx_eval_console_page_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                  out.print("\r\n    ");
                  // The outer dialog has no name. It wraps the "config", "targets" and "notes"
                  // dialogs, and its body loop covers all three.
                  if (_jspx_th_console_dialog_1 == null) {
                    _jspx_th_console_dialog_1 = new weblogic.management.console.tags.form.DialogTag();
                  }
                  _jspx_th_console_dialog_1.setPageContext(pageContext);
                  _jspx_th_console_dialog_1.setParent(_jspx_th_console_page_1);
                  _activeTag = _jspx_th_console_dialog_1;
                  // begin parameters
                  // end parameters
                  _jspx_eval_console_dialog_1 = _jspx_th_console_dialog_1.doStartTag();
                  // `DialogTag` may buffer its body, unlike the tags above. It must therefore be a
                  // `BodyTag`, since `setBodyContent` and `doInitBody` are called on it.
                  if (_jspx_eval_console_dialog_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if (_jspx_eval_console_dialog_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                      // `pushBody` returns a new `BodyContent` and makes it the page's current
                      // writer. All body output until the matching `popBody` goes into this
                      // dialog's buffer, not the response.
                      out = pageContext.pushBody();
                      _jspx_th_console_dialog_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                      // `doInitBody` runs after the push but before the try. If it throws, no
                      // finally pops the buffer; the outer catch's unwind loop does it instead.
                      _jspx_th_console_dialog_1.doInitBody();
                    }
                    // The finally pops the buffer on every exit from the body: normal end, a
                    // throwable, or a `return` taken after `SKIP_PAGE` deeper in the nest.
                    try {
                      do {
                        out.print("\r\n    ");
                        // First use of `dialog_2`, named "config". The same object is reused below
                        // for the "targets" dialog.
                        if (_jspx_th_console_dialog_2 == null) {
                          _jspx_th_console_dialog_2 = new weblogic.management.console.tags.form.DialogTag();
                        }
                        _jspx_th_console_dialog_2.setPageContext(pageContext);
                        _jspx_th_console_dialog_2.setParent(_jspx_th_console_dialog_1);
                        _activeTag = _jspx_th_console_dialog_2;
                        // begin parameters
                        _jspx_th_console_dialog_2.setName(weblogic.utils.StringUtils.valueOf("config"));
                        // end parameters
                        _jspx_eval_console_dialog_2 = _jspx_th_console_dialog_2.doStartTag();
                        // Same buffering pattern as the outer dialog. The finally further down
                        // checks `eval_console_dialog_2` to decide whether to pop.
                        if (_jspx_eval_console_dialog_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                          if (_jspx_eval_console_dialog_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                            out = pageContext.pushBody();
                            _jspx_th_console_dialog_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                            _jspx_th_console_dialog_2.doInitBody();
                          }
                          try {
                            do {
                              out.print("\r\n      ");
                              // `threeColumnForm_1` is created here and reused under the "servers"
                              // and "notes" dialogs. Its parent is reset each time to the dialog
                              // it is under.
                              if (_jspx_th_console_threeColumnForm_1 == null) {
                                _jspx_th_console_threeColumnForm_1 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                              }
                              _jspx_th_console_threeColumnForm_1.setPageContext(pageContext);
                              _jspx_th_console_threeColumnForm_1.setParent(_jspx_th_console_dialog_2);
                              _activeTag = _jspx_th_console_threeColumnForm_1;
                              // begin parameters
                              // end parameters
                              _jspx_eval_console_threeColumnForm_1 = _jspx_th_console_threeColumnForm_1.doStartTag();
                              if (_jspx_eval_console_threeColumnForm_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              // The form's body holds four reflecting controls. The body loop
                              // repeats all four while the form asks for another pass.
                              if (_jspx_eval_console_threeColumnForm_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {
                                  out.print("\r\n        ");
                                  if (_jspx_th_console_reflectingControl_1 == null) {
                                    _jspx_th_console_reflectingControl_1 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                  }
                                  _jspx_th_console_reflectingControl_1.setPageContext(pageContext);
                                  _jspx_th_console_reflectingControl_1.setParent(_jspx_th_console_threeColumnForm_1);
                                  _activeTag = _jspx_th_console_reflectingControl_1;
                                  // begin parameters
                                  _jspx_th_console_reflectingControl_1.setAttribute(weblogic.utils.StringUtils.valueOf("Name"));
                                  _jspx_th_console_reflectingControl_1.setRequired(weblogic.utils.StringUtils.valueOf("false"));
                                  // end parameters
                                  weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_th_console_reflectingControl_1, _jspx_th_console_reflectingControl_1.doStartTag(), true);
                                  // `SKIP_PAGE` stops the page. `_releaseTags` releases this
                                  // control and every ancestor up to the action tag, then the
                                  // method returns. The enclosing finally blocks still pop any
                                  // dialog buffers.
                                  if (_jspx_th_console_reflectingControl_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                     _activeTag = null; _releaseTags(_jspx_th_console_reflectingControl_1); return;
                                  }
                                  // After a normal end the innermost open tag is the parent again.
                                  // The control is then released, but its object stays in the
                                  // variable for later reuse.
                                  _activeTag = _jspx_th_console_reflectingControl_1.getParent();
                                  _jspx_th_console_reflectingControl_1.release();
                                  out.print("\r\n        ");
                                  if (_jspx_th_console_reflectingControl_2 == null) {
                                    _jspx_th_console_reflectingControl_2 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                  }
                                  _jspx_th_console_reflectingControl_2.setPageContext(pageContext);
                                  _jspx_th_console_reflectingControl_2.setParent(_jspx_th_console_threeColumnForm_1);
                                  _activeTag = _jspx_th_console_reflectingControl_2;
                                  // begin parameters
                                  _jspx_th_console_reflectingControl_2.setAttribute(weblogic.utils.StringUtils.valueOf("SeverityLevel"));
                                  // end parameters
                                  weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_th_console_reflectingControl_2, _jspx_th_console_reflectingControl_2.doStartTag(), true);
                                  if (_jspx_th_console_reflectingControl_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                     _activeTag = null; _releaseTags(_jspx_th_console_reflectingControl_2); return;
                                  }
                                  _activeTag = _jspx_th_console_reflectingControl_2.getParent();
                                  _jspx_th_console_reflectingControl_2.release();
                                  out.print("\r\n        ");
                                  if (_jspx_th_console_reflectingControl_3 == null) {
                                    _jspx_th_console_reflectingControl_3 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                  }
                                  _jspx_th_console_reflectingControl_3.setPageContext(pageContext);
                                  _jspx_th_console_reflectingControl_3.setParent(_jspx_th_console_threeColumnForm_1);
                                  _activeTag = _jspx_th_console_reflectingControl_3;
                                  // begin parameters
                                  _jspx_th_console_reflectingControl_3.setAttribute(weblogic.utils.StringUtils.valueOf("UserIds"));
                                  // Binds "UserIds" with height 4. The height is parsed from a
                                  // string literal by `Integer.valueOf`, so a non-numeric literal
                                  // would throw `NumberFormatException` into the outer catch.
                                  _jspx_th_console_reflectingControl_3.setHeight(Integer.valueOf(weblogic.utils.StringUtils.valueOf("4")).intValue());
                                  // end parameters
                                  weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_th_console_reflectingControl_3, _jspx_th_console_reflectingControl_3.doStartTag(), true);
                                  if (_jspx_th_console_reflectingControl_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                     _activeTag = null; _releaseTags(_jspx_th_console_reflectingControl_3); return;
                                  }
                                  _activeTag = _jspx_th_console_reflectingControl_3.getParent();
                                  _jspx_th_console_reflectingControl_3.release();
                                  out.print("\r\n        ");
                                  if (_jspx_th_console_reflectingControl_4 == null) {
                                    _jspx_th_console_reflectingControl_4 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                  }
                                  _jspx_th_console_reflectingControl_4.setPageContext(pageContext);
                                  _jspx_th_console_reflectingControl_4.setParent(_jspx_th_console_threeColumnForm_1);
                                  _activeTag = _jspx_th_console_reflectingControl_4;
                                  // begin parameters
                                  _jspx_th_console_reflectingControl_4.setAttributeInstance(new SubsystemNamesAttribute());
                                  // Height 6 for the subsystem list, parsed the same way as the
                                  // other sizes.
                                  _jspx_th_console_reflectingControl_4.setHeight(Integer.valueOf(weblogic.utils.StringUtils.valueOf("6")).intValue());
                                  // end parameters
                                  weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_th_console_reflectingControl_4, _jspx_th_console_reflectingControl_4.doStartTag(), true);
                                  if (_jspx_th_console_reflectingControl_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                     _activeTag = null; _releaseTags(_jspx_th_console_reflectingControl_4); return;
                                  }
                                  _activeTag = _jspx_th_console_reflectingControl_4.getParent();
                                  _jspx_th_console_reflectingControl_4.release();
                                  out.print("\r\n      ");
                                  // `doAfterBody` decides whether all four controls are rendered
                                  // again. Any result other than `EVAL_BODY_AGAIN` leaves the
                                  // loop.
                                  int evalDoAfterBody = _jspx_th_console_threeColumnForm_1.doAfterBody();
                                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                    break;
                                } while (true);
                              }
                              // The form's end is checked for `SKIP_PAGE` like every other tag.
                              // Otherwise `_activeTag` goes back to the "config" dialog and the
                              // form is released for reuse.
                              if (_jspx_th_console_threeColumnForm_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                 _activeTag = null; _releaseTags(_jspx_th_console_threeColumnForm_1); return;
                              }
                              _activeTag = _jspx_th_console_threeColumnForm_1.getParent();
                              _jspx_th_console_threeColumnForm_1.release();
                              out.print("\r\n    ");
                              // The "config" dialog may repeat its body, which would rebuild the
                              // form and its controls on each pass.
                              int evalDoAfterBody = _jspx_th_console_dialog_2.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                          } finally {
                            // Only a dialog that pushed a body pops one, so `out` returns to the
                            // writer the dialog started with.
                            if (_jspx_eval_console_dialog_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                              out = pageContext.popBody();
                          }
                        }
                        // `doEndTag` runs after the pop, so at that point the dialog sees its own
                        // buffered content through the body it was given, not the current writer.
                        if (_jspx_th_console_dialog_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                           _activeTag = null; _releaseTags(_jspx_th_console_dialog_2); return;
                        }
                        _activeTag = _jspx_th_console_dialog_2.getParent();
                        _jspx_th_console_dialog_2.release();
                        out.print("\r\n    ");
                        // `dialog_2` was set on first use and only released, so this check finds
                        // it non-null. The same object is reconfigured as the "targets" dialog
                        // under the outer dialog.
                        if (_jspx_th_console_dialog_2 == null) {
                          _jspx_th_console_dialog_2 = new weblogic.management.console.tags.form.DialogTag();
                        }
                        _jspx_th_console_dialog_2.setPageContext(pageContext);
                        _jspx_th_console_dialog_2.setParent(_jspx_th_console_dialog_1);
                        _activeTag = _jspx_th_console_dialog_2;
                        // begin parameters
                        _jspx_th_console_dialog_2.setName(weblogic.utils.StringUtils.valueOf("targets"));
                        // end parameters
                        _jspx_eval_console_dialog_2 = _jspx_th_console_dialog_2.doStartTag();
                        if (_jspx_eval_console_dialog_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                          if (_jspx_eval_console_dialog_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                            out = pageContext.pushBody();
                            _jspx_th_console_dialog_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                            _jspx_th_console_dialog_2.doInitBody();
                          }
                          try {
                            do {
                              out.print("\r\n      ");
                              // First use of `dialog_3`, here as the "servers" dialog nested
                              // inside "targets". It is reused below for "notes".
                              if (_jspx_th_console_dialog_3 == null) {
                                _jspx_th_console_dialog_3 = new weblogic.management.console.tags.form.DialogTag();
                              }
                              _jspx_th_console_dialog_3.setPageContext(pageContext);
                              _jspx_th_console_dialog_3.setParent(_jspx_th_console_dialog_2);
                              _activeTag = _jspx_th_console_dialog_3;
                              // begin parameters
                              _jspx_th_console_dialog_3.setName(weblogic.utils.StringUtils.valueOf("servers"));
                              // end parameters
                              _jspx_eval_console_dialog_3 = _jspx_th_console_dialog_3.doStartTag();
                              // Buffering and popping follow the same rule as the other dialogs,
                              // keyed on `eval_console_dialog_3`.
                              if (_jspx_eval_console_dialog_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                if (_jspx_eval_console_dialog_3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                  out = pageContext.pushBody();
                                  _jspx_th_console_dialog_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                                  _jspx_th_console_dialog_3.doInitBody();
                                }
                                try {
                                  do {
                                    out.print("\r\n        ");
                                    // The form handler from "config" is reused. Its parent is now
                                    // the "servers" dialog, so `getParent` and `_releaseTags`
                                    // follow this nesting.
                                    if (_jspx_th_console_threeColumnForm_1 == null) {
                                      _jspx_th_console_threeColumnForm_1 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                    }
                                    _jspx_th_console_threeColumnForm_1.setPageContext(pageContext);
                                    _jspx_th_console_threeColumnForm_1.setParent(_jspx_th_console_dialog_3);
                                    _activeTag = _jspx_th_console_threeColumnForm_1;
                                    // begin parameters
                                    // end parameters
                                    _jspx_eval_console_threeColumnForm_1 = _jspx_th_console_threeColumnForm_1.doStartTag();
                                    if (_jspx_eval_console_threeColumnForm_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                      throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    if (_jspx_eval_console_threeColumnForm_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                      do {
                                        out.print("\r\n          ");
                                        // `reflectingControl_2` is reused, since it is non-null
                                        // here. It is rebound to a qualified attribute name
                                        // instead of "SeverityLevel".
                                        if (_jspx_th_console_reflectingControl_2 == null) {
                                          _jspx_th_console_reflectingControl_2 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                        }
                                        _jspx_th_console_reflectingControl_2.setPageContext(pageContext);
                                        _jspx_th_console_reflectingControl_2.setParent(_jspx_th_console_threeColumnForm_1);
                                        _activeTag = _jspx_th_console_reflectingControl_2;
                                        // begin parameters
                                        _jspx_th_console_reflectingControl_2.setAttribute(weblogic.utils.StringUtils.valueOf("Servers@DomainLogFilter"));
                                        // end parameters
                                        weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_th_console_reflectingControl_2, _jspx_th_console_reflectingControl_2.doStartTag(), true);
                                        // A stop here releases the control, form, "servers",
                                        // "targets", outer dialog, page, bean and action tags in
                                        // that order, following `getParent`.
                                        if (_jspx_th_console_reflectingControl_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                           _activeTag = null; _releaseTags(_jspx_th_console_reflectingControl_2); return;
                                        }
                                        _activeTag = _jspx_th_console_reflectingControl_2.getParent();
                                        _jspx_th_console_reflectingControl_2.release();
                                        out.print("\r\n        ");
                                        // Only one control is inside this form, so each extra pass
                                        // renders just the server selection again.
                                        int evalDoAfterBody = _jspx_th_console_threeColumnForm_1.doAfterBody();
                                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                          break;
                                      } while (true);
                                    }
                                    if (_jspx_th_console_threeColumnForm_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                       _activeTag = null; _releaseTags(_jspx_th_console_threeColumnForm_1); return;
                                    }
                                    _activeTag = _jspx_th_console_threeColumnForm_1.getParent();
                                    _jspx_th_console_threeColumnForm_1.release();
                                    out.print("\r\n      ");
                                    // Lets the "servers" dialog repeat its form. It exits on any
                                    // result other than `EVAL_BODY_AGAIN`.
                                    int evalDoAfterBody = _jspx_th_console_dialog_3.doAfterBody();
                                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                      break;
                                  } while (true);
                                } finally {
                                  // Pops the "servers" buffer first. The "targets" finally below
                                  // then pops its own, so the buffers unwind in the reverse order
                                  // of their pushes.
                                  if (_jspx_eval_console_dialog_3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                    out = pageContext.popBody();
                                }
                              }
                              if (_jspx_th_console_dialog_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                 _activeTag = null; _releaseTags(_jspx_th_console_dialog_3); return;
                              }
                              _activeTag = _jspx_th_console_dialog_3.getParent();
                              _jspx_th_console_dialog_3.release();
                              out.print("\r\n    ");
                              // The "targets" body loop contains only the "servers" dialog.
                              int evalDoAfterBody = _jspx_th_console_dialog_2.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                          } finally {
                            if (_jspx_eval_console_dialog_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                              out = pageContext.popBody();
                          }
                        }
                        // The "targets" dialog ends only after its inner "servers" dialog has
                        // ended and been released.
                        if (_jspx_th_console_dialog_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                           _activeTag = null; _releaseTags(_jspx_th_console_dialog_2); return;
                        }
                        _activeTag = _jspx_th_console_dialog_2.getParent();
                        _jspx_th_console_dialog_2.release();
                        out.print("\r\n    ");
                        // Non-null by now, so the "servers" handler object is reused as the
                        // "notes" dialog, with the outer dialog as its parent.
                        if (_jspx_th_console_dialog_3 == null) {
                          _jspx_th_console_dialog_3 = new weblogic.management.console.tags.form.DialogTag();
                        }
                        _jspx_th_console_dialog_3.setPageContext(pageContext);
                        _jspx_th_console_dialog_3.setParent(_jspx_th_console_dialog_1);
                        _activeTag = _jspx_th_console_dialog_3;
                        // begin parameters
                        _jspx_th_console_dialog_3.setName(weblogic.utils.StringUtils.valueOf("notes"));
                        // end parameters
                        _jspx_eval_console_dialog_3 = _jspx_th_console_dialog_3.doStartTag();
                        if (_jspx_eval_console_dialog_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                          if (_jspx_eval_console_dialog_3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                            out = pageContext.pushBody();
                            _jspx_th_console_dialog_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                            _jspx_th_console_dialog_3.doInitBody();
                          }
                          try {
                            do {
                              out.print("\r\n      ");
                              // Third use of the form handler, now parented to the "notes" dialog.
                              if (_jspx_th_console_threeColumnForm_1 == null) {
                                _jspx_th_console_threeColumnForm_1 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                              }
                              _jspx_th_console_threeColumnForm_1.setPageContext(pageContext);
                              _jspx_th_console_threeColumnForm_1.setParent(_jspx_th_console_dialog_3);
                              _activeTag = _jspx_th_console_threeColumnForm_1;
                              // begin parameters
                              // end parameters
                              _jspx_eval_console_threeColumnForm_1 = _jspx_th_console_threeColumnForm_1.doStartTag();
                              if (_jspx_eval_console_threeColumnForm_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              if (_jspx_eval_console_threeColumnForm_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {
                                  out.print("\r\n        ");
                                  // `reflectingControl_6` is created here and used only once in
                                  // this page.
                                  if (_jspx_th_console_reflectingControl_6 == null) {
                                    _jspx_th_console_reflectingControl_6 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                  }
                                  _jspx_th_console_reflectingControl_6.setPageContext(pageContext);
                                  _jspx_th_console_reflectingControl_6.setParent(_jspx_th_console_threeColumnForm_1);
                                  _activeTag = _jspx_th_console_reflectingControl_6;
                                  // begin parameters
                                  _jspx_th_console_reflectingControl_6.setAttribute(weblogic.utils.StringUtils.valueOf("Notes"));
                                  _jspx_th_console_reflectingControl_6.setWidth(Integer.valueOf(weblogic.utils.StringUtils.valueOf("40")).intValue());
                                  _jspx_th_console_reflectingControl_6.setHeight(Integer.valueOf(weblogic.utils.StringUtils.valueOf("6")).intValue());
                                  // end parameters
                                  weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_th_console_reflectingControl_6, _jspx_th_console_reflectingControl_6.doStartTag(), true);
                                  if (_jspx_th_console_reflectingControl_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                     _activeTag = null; _releaseTags(_jspx_th_console_reflectingControl_6); return;
                                  }
                                  _activeTag = _jspx_th_console_reflectingControl_6.getParent();
                                  _jspx_th_console_reflectingControl_6.release();
                                  out.print("\r\n      ");
                                  // One control in this form, so a repeat renders only the notes
                                  // field again.
                                  int evalDoAfterBody = _jspx_th_console_threeColumnForm_1.doAfterBody();
                                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                    break;
                                } while (true);
                              }
                              if (_jspx_th_console_threeColumnForm_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                 _activeTag = null; _releaseTags(_jspx_th_console_threeColumnForm_1); return;
                              }
                              _activeTag = _jspx_th_console_threeColumnForm_1.getParent();
                              _jspx_th_console_threeColumnForm_1.release();
                              out.print("\r\n    ");
                              // Lets the "notes" dialog repeat its body before its buffer is
                              // popped in the finally.
                              int evalDoAfterBody = _jspx_th_console_dialog_3.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                          } finally {
                            // Restores the outer dialog's writer, or the page writer if the outer
                            // dialog did not buffer.
                            if (_jspx_eval_console_dialog_3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                              out = pageContext.popBody();
                          }
                        }
                        // The "notes" dialog ends after its buffer is popped. On `SKIP_PAGE` the
                        // release chain runs from here up.
                        if (_jspx_th_console_dialog_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                           _activeTag = null; _releaseTags(_jspx_th_console_dialog_3); return;
                        }
                        _activeTag = _jspx_th_console_dialog_3.getParent();
                        _jspx_th_console_dialog_3.release();
                        out.print("\r\n    ");
                        // A repeat of the outer dialog re-renders all three named dialogs, reusing
                        // the same handler objects each time.
                        int evalDoAfterBody = _jspx_th_console_dialog_1.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                    } finally {
                      // Last pop before control leaves the dialogs. Past this point `out` is the
                      // writer the page tag body was using.
                      if (_jspx_eval_console_dialog_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                        out = pageContext.popBody();
                    }
                  }
                  // After a normal end the page tag becomes the innermost open handler again.
                  if (_jspx_th_console_dialog_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                     _activeTag = null; _releaseTags(_jspx_th_console_dialog_1); return;
                  }
                  _activeTag = _jspx_th_console_dialog_1.getParent();
                  _jspx_th_console_dialog_1.release();
                  out.print("\r\n  ");
                  // The page tag's body loop wraps the outer dialog alone.
                  int evalDoAfterBody = _jspx_th_console_page_1.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
              }
              // The page tag's end is the last check inside the bean tag's body.
              if (_jspx_th_console_page_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                 _activeTag = null; _releaseTags(_jspx_th_console_page_1); return;
              }
              _activeTag = _jspx_th_console_page_1.getParent();
              _jspx_th_console_page_1.release();
              out.print("\r\n ");
              // If the bean tag repeats its body, `theBean` is re-read and the whole page tag
              // subtree is rebuilt.
              int evalDoAfterBody = _jspx_th_console_declareBean_1.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
          }
          // A stop at this point releases the bean and action tags only.
          if (_jspx_th_console_declareBean_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
             _activeTag = null; _releaseTags(_jspx_th_console_declareBean_1); return;
          }
          _activeTag = _jspx_th_console_declareBean_1.getParent();
          _jspx_th_console_declareBean_1.release();
          theBean = (weblogic.management.configuration.DomainLogFilterMBean) pageContext.findAttribute("theBean");
          out.print("\r\n");
          // Ending the bean tag completes one pass of the action body. `doAfterBody` decides
          // whether the bean, page and dialogs run again.
          int evalDoAfterBody = _jspx_th_console_action_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // Last handler to end. `_activeTag` then becomes null, its parent, so a later throwable
      // releases nothing.
      if (_jspx_th_console_action_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
         _activeTag = null; _releaseTags(_jspx_th_console_action_1); return;
      }
      _activeTag = _jspx_th_console_action_1.getParent();
      _jspx_th_console_action_1.release();
      action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
      // Trailing template text after the action tag.
      out.print("\r\n\r\n\r\n");
    } catch (Throwable t) {
      // Unwinds any body buffers still pushed when the throwable escaped, for example one pushed
      // just before a failing `doInitBody`, so the error page writes through the page's own
      // writer. The null check stops the loop if `popBody` yields no writer.
      while (out != _originalOut && out != null) {
        out = pageContext.popBody();
      }
      // release all in-scope tag handlers
      _releaseTags(_activeTag);
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
    }
  }
   /**
    * Releases `t` and then each ancestor reached through `getParent`, up to the outermost tag. A
    * null `t` does nothing. The parent is read before `release` so the walk does not depend on
    * what `release` leaves in the handler. Exceptions from one handler's `release` are swallowed
    * so the rest of the chain is still released; errors are not caught.
    */
   private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
    javax.servlet.jsp.tagext.Tag parent = null;
    while (t != null) {
      parent = t.getParent();
      try {
       t.release();
      }
      catch (Exception e) {
        // Do nothing
      }
      t = parent;
    }
  }
   /**
    * Static form of `_isStale`. The checker is supplied by the caller, so no servlet instance or
    * servlet context is needed. It makes the same call with the same fixed arguments and returns
    * its answer unchanged.
    */
   public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
    Object est_name = null;
    long est_dependStartIdx = 0;
    
    if (sc.isResourceStale("/domain/DomainLogFilter.jsp", 1077838320984L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

/**
 * Inner, not static, so it is built with `new` from `_jspService` and reaches the enclosing
 * class's cached class field and `loadClass`. It describes the "SubsystemNames" attribute of the
 * filter bean and offers the log manager's subsystems as its choices.
 */
class SubsystemNamesAttribute
extends weblogic.management.console.info.MBeanAttribute
{

    /**
     * Passes the fully qualified interface name and the attribute name to `MBeanAttribute`. The
     * class is loaded on first use and cached in `domainLogFilterMBeanClass`, so later
     * constructions skip the lookup. A missing class surfaces as `NoClassDefFoundError` from
     * `loadClass`, not as a checked exception.
     */
    public  SubsystemNamesAttribute()
        throws Exception
    {
        super((domainLogFilterMBeanClass != null ? domainLogFilterMBeanClass : (domainLogFilterMBeanClass = loadClass("weblogic.management.configuration.DomainLogFilterMBean"))).getName(), "SubsystemNames");
    }

    /**
     * Ignores its argument and builds the choices from `getAllSubsystems()` on the kernel's log
     * manager at each call. The list therefore reflects the subsystems known when the form is
     * rendered, not those known when this object was made.
     */
    public weblogic.management.console.info.Valid[] getValids(Object object_1)
    {
        return weblogic.management.console.info.Valid.Factory.getValids(weblogic.kernel.Kernel.getLogManager().getAllSubsystems());
    }

    /**
     * Returns true for every instance, which goes with `getValids` always returning a list.
     */
    public boolean isValids()
    {
        return true;
    }
}

/**
 * Loads a class by name through `Class.forName`. A `ClassNotFoundException` becomes
 * `NoClassDefFoundError` with the same message, so callers such as the `SubsystemNamesAttribute`
 * constructor need not catch a checked exception for it.
 */
static Class loadClass(String className_2)
{
    try {
        return Class.forName(className_2);
    } catch(ClassNotFoundException _anException) {
        throw new NoClassDefFoundError(_anException.getMessage());
    }
}
}
