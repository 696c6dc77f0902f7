/*
 * Renders a console dialog page for a JMS connection consumer MBean by driving a fixed nest of
 * custom JSP tags by hand. An action tag creates the MBeanDialogAction, and a bean tag exposes
 * that action's MBean. A page tag then wraps a dialog holding two named sections, "config" and
 * "notes", each with a three-column form of reflecting controls. _jspService runs every tag
 * through setPageContext, setParent, doStartTag, a body loop, doEndTag and release, and keeps the
 * innermost open tag in _activeTag so that an early SKIP_PAGE or an error can release that tag and
 * its ancestors through _releaseTags. _isStale and _staticIsStale ask a StaleChecker whether the
 * backing JSP resource has changed.
 */
package weblogic.management.console.webapp._domain;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;

import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * Implements StaleIndicator so the servlet container can call _isStale on a loaded instance. The
 * page has no fields, so every request works only with locals created inside _jspService.
 */
public final class __jmsconnectionconsumer extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{


  /**
   * Requires the servlet context to implement StaleChecker, because it is cast without a type
   * check and any other context type throws ClassCastException. Returns true as soon as the single
   * listed resource is reported stale, and false otherwise.
   */
  public boolean _isStale()
  {
    final weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    {
      Long lastModifiedSeconds = null;
      long lastModifiedTime = 0L; 

                                                    // The resource path and the recorded literal values
                                                    // are passed unchanged; the checker alone decides
                                                    // what counts as stale.
                                                    if (checker.isResourceStale("/domain/JMSConnectionConsumer.jsp",1077838321062l,"7.0.5.0","America/Los_Angeles")) return true;

    }
    return false;
  }

  /**
   * Writes the page's literal whitespace between tag invocations and lets the tags produce the
   * visible markup. Tags nest strictly in the order action, bean, page, dialog, section, form,
   * control, and each one is ended and released before its parent's body loop can finish.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    PageContext pageContext = null;
    javax.servlet.ServletContext application = getServletConfig().getServletContext();;
    JspWriter out = null;
    javax.servlet.jsp.tagext.Tag _activeTag = null;

    int _actionEval = 0;
    int _declareBeanEval = 0;
    int _dialogEval = 0;
    int _formEval = 0;
    int _sectionEval = 0;
    int _spareEval = 0;
    int _pageEval = 0;
    weblogic.management.console.tags.deprecated.ActionTag _actionTag = null;
    weblogic.management.console.tags.deprecated.DeclareBeanTag _declareBeanTag = null;
    weblogic.management.console.tags.form.DialogTag _dialogTag = null;
    weblogic.management.console.tags.form.ThreeColumnFormTag _formTag = null;
    weblogic.management.console.tags.form.DialogTag _sectionTag = null;
    weblogic.management.console.tags.form.ReflectingControlTag _nameControl = null;
    weblogic.management.console.tags.form.ReflectingControlTag _fieldControl = null;
    weblogic.management.console.tags.form.ReflectingControlTag _notesControl = null;
    weblogic.management.console.tags.deprecated.PageTag _pageTag = null;
    __jmsconnectionconsumer PageContextJSP = this;

                                       // The page context uses "/common/error.jsp" as its error
                                       // page, joins the session, and uses an 8192-byte buffer
                                       // with autoflush on. Every Throwable caught below is handed
                                       // to handlePageException on this same context.
                                       pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true); 

                                                   out = pageContext.getOut();
    // The writer held before any pushBody is kept here so the catch block can tell when every
    // pushed BodyContent has been popped again.
    final JspWriter _originalOut = out;

                          // Creates an HTTP session if the request has none, so session-scoped
                          // lookups by the tags have a session to use.
                          request.getSession(true);

    try {

                                   out.print("\r\n\r\n\r\n");

      weblogic.management.console.actions.mbean.MBeanDialogAction action = null;

                                                          weblogic.management.console.actions.mbean.MBeanDialogAction _currentAction = null;


                                      // The handler local was just set to null, so this check
                                      // always creates a fresh ActionTag on each request.
                                      if(_actionTag==null){
                                        _actionTag = new weblogic.management.console.tags.deprecated.ActionTag();
                                      }
           _actionTag.setPageContext(pageContext);_actionTag.setParent(null);_activeTag = _actionTag;

       _actionTag.setId(StringUtils.valueOf("action"));

       _actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));

        _actionEval  = _actionTag.doStartTag();
                // ActionTag is not a BodyTag, so a buffered-body request from it is rejected with
                // JspTagException, which the outer catch sends to the error page.
                if (_actionEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");}
                                            action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");

               // Runs the body once, then repeats it while doAfterBody returns EVAL_BODY_AGAIN; a
               // SKIP_BODY start result skips the body completely.
               if (_actionEval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) { do {
               _currentAction = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");

                               out.print("\r\n ");

                                      if(_declareBeanTag==null){
                                        _declareBeanTag = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
                                      }
           _declareBeanTag.setPageContext(pageContext);_declareBeanTag.setParent(_actionTag);_activeTag = _declareBeanTag;

       // Hands the action's current MBean to the bean tag, and the next line names its expected
       // type as a plain class-name string.
       _declareBeanTag.setBean(_currentAction.getMBean());

       _declareBeanTag.setClass(StringUtils.valueOf("weblogic.management.configuration.JMSConnectionConsumerMBean"));

        _declareBeanEval  = _declareBeanTag.doStartTag();
                if (_declareBeanEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");}
     if (_declareBeanEval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) { do {

                 out.print("\r\n  ");

                                      if(_pageTag==null){
                                        _pageTag = new weblogic.management.console.tags.deprecated.PageTag();
                                      }
           // Each tag's parent is the tag that encloses it, which gives _releaseTags a path from
           // any open tag back up to the action tag.
           _pageTag.setPageContext(pageContext);_pageTag.setParent(_declareBeanTag);_activeTag = _pageTag;

        _pageEval  = _pageTag.doStartTag();
                if (_pageEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");}
      if (_pageEval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) { do {

              out.print("\r\n    ");

                                      if(_dialogTag==null){
                                        _dialogTag = new weblogic.management.console.tags.form.DialogTag();
                                      }
           _dialogTag.setPageContext(pageContext);_dialogTag.setParent(_pageTag);_activeTag = _dialogTag;

        // DialogTag may ask for a buffered body, unlike the tags above, so its start result is
        // handled instead of rejected.
        _dialogEval  = _dialogTag.doStartTag();
             if (_dialogEval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                  if (_dialogEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                       // pushBody swaps out for a BodyContent, so the body text printed below goes
                       // into the dialog's buffer rather than the page writer. setBodyContent and
                       // doInitBody run once, before the first body pass.
                       out = pageContext.pushBody();
                       _dialogTag.setBodyContent((BodyContent) out);
                       _dialogTag.doInitBody();
                  }

       try { do {

               out.print("\r\n    ");

                                      if(_sectionTag==null){
                                        _sectionTag = new weblogic.management.console.tags.form.DialogTag();
                                      }
           _sectionTag.setPageContext(pageContext);_sectionTag.setParent(_dialogTag);_activeTag = _sectionTag;

       // The same DialogTag class serves as a named section; this handler is later released and
       // reused for the "notes" section with a new name.
       _sectionTag.setName(StringUtils.valueOf("config"));

        _sectionEval  = _sectionTag.doStartTag();
             if (_sectionEval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                  if (_sectionEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                       out = pageContext.pushBody();
                       _sectionTag.setBodyContent((BodyContent) out);
                       _sectionTag.doInitBody();
                  }

       try { do {

               out.print("\r\n      ");

                                      if(_formTag==null){
                                        _formTag = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                      }
           _formTag.setPageContext(pageContext);_formTag.setParent(_sectionTag);_activeTag = _formTag;

        // ThreeColumnFormTag may not buffer its body, so only SKIP_BODY and non-buffered start
        // results are accepted.
        _formEval  = _formTag.doStartTag();
                if (_formEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");}
         if (_formEval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) { do {

                     out.print("\r\n        ");

                                      if(_nameControl==null){
                                        _nameControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                                      }
           _nameControl.setPageContext(pageContext);_nameControl.setParent(_formTag);_activeTag = _nameControl;

       _nameControl.setAttribute(StringUtils.valueOf("Name"));

       // Only the Name control gets an explicit required value of "false"; the other reflecting
       // controls keep whatever their handler defaults to.
       _nameControl.setRequired(StringUtils.valueOf("false"));

                     // The control has no body, so instead of a body loop its doStartTag result
                     // goes straight to StandardTagLib.fakeEmptyBodyTag with the page context.
                     StandardTagLib.fakeEmptyBodyTag(pageContext, _nameControl, _nameControl.doStartTag(), true);
                     // SKIP_PAGE stops the page. _releaseTags then frees this control and every
                     // ancestor up to the action tag, and the return passes through the enclosing
                     // finally blocks, which pop any pushed section or dialog buffers.
                     if (_nameControl.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {  _activeTag = null; _releaseTags(_nameControl);return;}
                     // Stepping _activeTag back to the parent means an error raised after this
                     // point releases from the form tag rather than from an already released
                     // control.
                     _activeTag = _activeTag.getParent();
                     _nameControl.release();

                     out.print("\r\n        ");

                                      // One handler serves three controls in turn:
                                      // MessagesMaximum, then Selector, then Destination. After
                                      // each release() the page context, parent and attribute are
                                      // set again before the next start.
                                      if(_fieldControl==null){
                                        _fieldControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                                      }
           _fieldControl.setPageContext(pageContext);_fieldControl.setParent(_formTag);_activeTag = _fieldControl;

       _fieldControl.setAttribute(StringUtils.valueOf("MessagesMaximum"));

                     StandardTagLib.fakeEmptyBodyTag(pageContext, _fieldControl, _fieldControl.doStartTag(), true);
                     if (_fieldControl.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {  _activeTag = null; _releaseTags(_fieldControl);return;}
                     _activeTag = _activeTag.getParent();
                     _fieldControl.release();

                     out.print("\r\n        ");

                                      if(_fieldControl==null){
                                        _fieldControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                                      }
           _fieldControl.setPageContext(pageContext);_fieldControl.setParent(_formTag);_activeTag = _fieldControl;

       _fieldControl.setAttribute(StringUtils.valueOf("Selector"));

                     StandardTagLib.fakeEmptyBodyTag(pageContext, _fieldControl, _fieldControl.doStartTag(), true);
                     if (_fieldControl.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {  _activeTag = null; _releaseTags(_fieldControl);return;}
                     _activeTag = _activeTag.getParent();
                     _fieldControl.release();

                     out.print("\r\n        ");

                                      if(_fieldControl==null){
                                        _fieldControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                                      }
           _fieldControl.setPageContext(pageContext);_fieldControl.setParent(_formTag);_activeTag = _fieldControl;

       _fieldControl.setAttribute(StringUtils.valueOf("Destination"));

                     StandardTagLib.fakeEmptyBodyTag(pageContext, _fieldControl, _fieldControl.doStartTag(), true);
                     if (_fieldControl.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {  _activeTag = null; _releaseTags(_fieldControl);return;}
                     _activeTag = _activeTag.getParent();
                     _fieldControl.release();

                out.print("\r\n      ");

                 } while (_formTag.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
}
                        // The form is ended only after its body loop finishes, and its SKIP_PAGE
                        // handling follows the same pattern used for the controls.
                        if (_formTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {  _activeTag = null; _releaseTags(_formTag);return;}
                        _activeTag = _activeTag.getParent();
                        _formTag.release();

                out.print("\r\n    ");

                 } while (_sectionTag.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                  } finally {
           // restore the enclosing writer even on early return or error
           if (_sectionEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                       // Runs after the section's own finally, so out becomes the dialog's buffer
                       // again when the dialog is buffering, or the page writer when it is not.
                       out = pageContext.popBody();
           }
                  }
 }
                        // doEndTag for the section runs after its buffer has been popped, so any
                        // output from the end tag goes to the enclosing writer.
                        if (_sectionTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {  _activeTag = null; _releaseTags(_sectionTag);return;}
                        _activeTag = _activeTag.getParent();
                        _sectionTag.release();

                out.print("\r\n    ");

                                      // The section handler is not null at this point, so the
                                      // "config" handler is reused for the second section after
                                      // its release().
                                      if(_sectionTag==null){
                                        _sectionTag = new weblogic.management.console.tags.form.DialogTag();
                                      }
           _sectionTag.setPageContext(pageContext);_sectionTag.setParent(_dialogTag);_activeTag = _sectionTag;

       _sectionTag.setName(StringUtils.valueOf("notes"));

        _sectionEval  = _sectionTag.doStartTag();
             if (_sectionEval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                  if (_sectionEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                       out = pageContext.pushBody();
                       _sectionTag.setBodyContent((BodyContent) out);
                       _sectionTag.doInitBody();
                  }

       try { do {

               out.print("\r\n      ");

                                      if(_formTag==null){
                                        _formTag = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                      }
           _formTag.setPageContext(pageContext);_formTag.setParent(_sectionTag);_activeTag = _formTag;

        _formEval  = _formTag.doStartTag();
                // Same rejection rule as for the first form: a buffered-body request from
                // ThreeColumnFormTag aborts the page through the catch block.
                if (_formEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");}
         if (_formEval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) { do {

                     out.print("\r\n        ");

                                      if(_notesControl==null){
                                        _notesControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                                      }
           _notesControl.setPageContext(pageContext);_notesControl.setParent(_formTag);_activeTag = _notesControl;

       _notesControl.setAttribute(StringUtils.valueOf("Notes"));

       // Width 40 and height 6 are turned from strings into Integer objects by Integer.valueOf
       // before being passed to the notes control.
       _notesControl.setWidth(Integer.valueOf(StringUtils.valueOf("40")));

       _notesControl.setHeight(Integer.valueOf(StringUtils.valueOf("6")));

                     StandardTagLib.fakeEmptyBodyTag(pageContext, _notesControl, _notesControl.doStartTag(), true);
                     if (_notesControl.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {  _activeTag = null; _releaseTags(_notesControl);return;}
                     _activeTag = _activeTag.getParent();
                     _notesControl.release();

                out.print("\r\n      ");

                 } while (_formTag.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
}
                        if (_formTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {  _activeTag = null; _releaseTags(_formTag);return;}
                        _activeTag = _activeTag.getParent();
                        _formTag.release();

                out.print("\r\n    ");

                 } while (_sectionTag.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                  } finally {
           // Pops only if this second section pushed a buffer; when its start result was not
           // EVAL_BODY_BUFFERED, out was never replaced and is left as it is.
           if (_sectionEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                       out = pageContext.popBody();
           }
                  }
 }
                        // Ends the "notes" section. Its parent is the dialog, so after this step
                        // _activeTag points at the dialog tag again.
                        if (_sectionTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {  _activeTag = null; _releaseTags(_sectionTag);return;}
                        _activeTag = _activeTag.getParent();
                        _sectionTag.release();

                out.print("\r\n    ");

                 } while (_dialogTag.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
       } finally {
           // The dialog's buffer is popped last, after both sections have closed, which matches
           // the reverse order of the pushes.
           if (_dialogEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                       out = pageContext.popBody();
           }
       }
 }
                        // Once the dialog has ended, _activeTag returns to the page tag, and this
                        // handler is released before the page tag's loop test.
                        if (_dialogTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {  _activeTag = null; _releaseTags(_dialogTag);return;}
                        _activeTag = _activeTag.getParent();
                        _dialogTag.release();

                 out.print("\r\n  ");

                 } while (_pageTag.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
}
                        // Closing then continues outward: page, bean, action, each ending,
                        // stepping _activeTag to its parent and releasing.
                        if (_pageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {  _activeTag = null; _releaseTags(_pageTag);return;}
                        _activeTag = _activeTag.getParent();
                        _pageTag.release();

               out.print("\r\n ");

                 } while (_declareBeanTag.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
}
                        if (_declareBeanTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {  _activeTag = null; _releaseTags(_declareBeanTag);return;}
                        _activeTag = _activeTag.getParent();
                        _declareBeanTag.release();

           out.print("\r\n");

                 } while (_actionTag.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
 }
                        // The action tag has a null parent, so after the next line _activeTag is
                        // null, and an error raised after this point releases no tags.
                        if (_actionTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {  _activeTag = null; _releaseTags(_actionTag);return;}
                        _activeTag = _activeTag.getParent();
                        _actionTag.release();

      // The action is looked up again once every tag has ended, reflecting whatever the tags left
      // under "action" in any scope.
      action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");

                         out.print("\r\n\r\n\r\n\r\n");

    }
    catch(Throwable _thrown) {
      // unwind any body content still pushed before reporting the error
      while (out != _originalOut && out != null)  out = pageContext.popBody();

      // Releases the innermost tag that was open when the error occurred, together with all its
      // ancestors, before the error page is shown.
      _releaseTags(_activeTag);
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(_thrown);

    }

  }



      /**
       * Walks from the given tag up through getParent, releasing each one; a null argument does
       * nothing. The parent is read before release() because release may clear it, and an
       * Exception from one release is ignored so that the remaining ancestors are still freed.
       */
      private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {

        while (t!=null) {
                javax.servlet.jsp.tagext.Tag releasedTag = t;
                t = t.getParent();
                try {  releasedTag.release();} catch (Exception ex) { }
        }
     }
  /**
   * Runs the same staleness test as _isStale but takes the checker as an argument, so it can be
   * called without an instance or a servlet config.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker)
  {
    {
      Long lastModifiedSeconds = null;
      long lastModifiedTime = 0L; 

                                                    if (checker.isResourceStale("/domain/JMSConnectionConsumer.jsp",1077838321062l,"7.0.5.0","America/Los_Angeles")) return true;

    }
    return false;
  }

}
