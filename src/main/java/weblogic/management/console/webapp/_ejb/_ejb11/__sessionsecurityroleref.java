/*
 * Renders a form page showing the Description, RoleName and RoleLink fields of the bean that an
 * action object supplies, by driving a fixed nest of custom tags through their start, body and end
 * callbacks. _jspService opens a page context, then runs the tags from outermost to innermost:
 * action, bean declaration, page, outer dialog, the "config" dialog, a three-column form, and one
 * reflecting-control handler reused for each field. At every level, if an end callback returns
 * SKIP_PAGE, that tag and all its ancestors are released and the method returns without writing
 * the rest. _isStale and _staticIsStale ask the same staleness question, one through the servlet
 * context and one through a checker passed in. Any throwable unwinds leftover body buffers and
 * releases the open tag chain before the page context handles it.
 */
package weblogic.management.console.webapp._ejb._ejb11;

public final class __sessionsecurityroleref extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

public boolean _isStale() {
// The servlet context is cast to a StaleChecker, so a context that does not implement that
// interface makes this throw ClassCastException instead of answering.
weblogic.servlet.jsp.StaleChecker _stale = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        java.lang.Object _page_compilation_dependencies_list = null;
        long _check_stale_interval = 0;
        // Stale exactly when the checker reports the page's resource path as stale; the remaining
        // arguments are fixed values the checker compares against.
        if(_stale.isResourceStale("/ejb/ejb11/SessionSecurityRoleRef.jsp", 1077838323906l, "7.0.5.0","America/Los_Angeles"))
        {
            return true;
        }
        return false;
}

public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
{
getServletConfig().getServletContext();
    // Holds the innermost tag that has been started but not yet released, so the catch block can
    // release the still-open chain from that point upward.
    javax.servlet.jsp.tagext.Tag _activeTag = null;
    int _begin_1 = 0;
    int _end_1 = 0;
    int _begin_2 = 0;
    int _end_2 = 0;
    int _begin_3 = 0;
    int _end_3 = 0;
    int _begin_4 = 0;

  // Each handler starts null and is created on first use; _tag5 serves all three field controls,
  // being released and then reconfigured before each use.
  weblogic.management.console.tags.deprecated.ActionTag _tag0  = null;
  weblogic.management.console.tags.deprecated.DeclareBeanTag _tag1  = null;
  weblogic.management.console.tags.form.DialogTag _tag2  = null;
  weblogic.management.console.tags.form.ThreeColumnFormTag _tag3  = null;
  weblogic.management.console.tags.form.DialogTag _tag4  = null;
  weblogic.management.console.tags.form.ReflectingControlTag _tag5  = null;
  weblogic.management.console.tags.deprecated.PageTag _tag6  = null;

  javax.servlet.jsp.PageContext pageContext = null;
  javax.servlet.jsp.JspWriter   out         = null;
  javax.servlet.jsp.JspWriter   _originalOut         = null;

  javax.servlet.jsp.JspPage   page          = this;

  // The page context gets "/common/error.jsp" as its error page, needs a session, and uses an
  // 8192-byte auto-flushing output buffer.
  pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
  out = pageContext.getOut();
  // Kept so the catch block can pop buffered bodies until out is once again the page's own writer.
  _originalOut = out;
  // Passing true creates a session if the request has none.
  javax.servlet.http.HttpSession session = request.getSession(true);


    try {
      
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");

      if (_tag0 == null) {
       _tag0 = new weblogic.management.console.tags.deprecated.ActionTag();
     }
      _tag0.setPageContext(pageContext);
      _tag0.setParent(null);
      _activeTag=_tag0;
      // The same name, "action", is what findAttribute looks up below to get the action object.
      _tag0.setId(weblogic.utils.StringUtils.valueOf("action"));
      _tag0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));

      int __eval0= _tag0.doStartTag();

      // None of these non-body tags may ask for buffering; if one does, a JspTagException is
      // thrown and handled by the catch block.
      if (__eval0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      // findAttribute searches page, request, session and application scopes in that order; a
      // value of another type fails the cast.
      weblogic.management.console.actions.mbean.MBeanDialogAction action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");

      if (__eval0 !=  javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {

      // Read again on every pass of the action tag's body, so each pass sees whatever is bound
      // under "action" at that moment.
      action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");

          
          out.print("\r\n");

         if (_tag1 == null) {
           _tag1 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
         }
          _tag1.setPageContext(pageContext);
          _tag1.setParent((javax.servlet.jsp.tagext.Tag)_tag0);
          _activeTag=_tag1;
          // A null action here throws NullPointerException, which goes to the catch block and from
          // there to the error page.
          _tag1.setBean(action.getMBean() );
          _tag1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.ejb11.SecurityRoleRefMBean"));

          int __eval1= _tag1.doStartTag();

          if (__eval1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }

          if (__eval1 !=  javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do {
              
              out.print("\r\n");

     if (_tag6 == null) {
       _tag6 = new weblogic.management.console.tags.deprecated.PageTag();
     }
              _tag6.setPageContext(pageContext);
              _tag6.setParent((javax.servlet.jsp.tagext.Tag)_tag1);
              _activeTag=_tag6;

              int __eval6= _tag6.doStartTag();

              if (__eval6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }

              if (__eval6 !=  javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                  
                  out.print("\r\n  ");

     if (_tag2 == null) {
       _tag2 = new weblogic.management.console.tags.form.DialogTag();
     }
                  _tag2.setPageContext(pageContext);
                  _tag2.setParent((javax.servlet.jsp.tagext.Tag)_tag6);
                  _activeTag=_tag2;

                  int __eval2= _tag2.doStartTag();

                  // The SKIP_BODY test comes first, so buffering is set up only when the body will
                  // actually run.
                  if (__eval2 !=  javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if (__eval2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                      // pushBody swaps out for a BodyContent that the tag receives before
                      // doInitBody; from here on, body output goes to that buffer instead of the
                      // page.
                      out = pageContext.pushBody();
                      _tag2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                      _tag2.doInitBody();
                    }
                    // The finally below pops the buffer even when the body throws, so output after
                    // this tag reaches the enclosing writer.
                    try {
                      do {
                        
                        out.print("\r\n    ");

     if (_tag4 == null) {
       _tag4 = new weblogic.management.console.tags.form.DialogTag();
     }
                        _tag4.setPageContext(pageContext);
                        _tag4.setParent((javax.servlet.jsp.tagext.Tag)_tag2);
                        _activeTag=_tag4;
                        // Only the inner dialog is given the name "config"; the outer dialog takes
                        // the handler's defaults.
                        _tag4.setName(weblogic.utils.StringUtils.valueOf("config"));

                        int __eval4= _tag4.doStartTag();

                        if (__eval4 !=  javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                          if (__eval4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                            out = pageContext.pushBody();
                            _tag4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                            _tag4.doInitBody();
                          }
                          try {
                            do {
                              
                              out.print("\r\n      ");

     if (_tag3 == null) {
       _tag3 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
     }
                              _tag3.setPageContext(pageContext);
                              _tag3.setParent((javax.servlet.jsp.tagext.Tag)_tag4);
                              _activeTag=_tag3;

                              int __eval3= _tag3.doStartTag();

                              // The form tag's body must run unbuffered, because its field
                              // controls write straight to the current out.
                              if (__eval3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }

                              if (__eval3 !=  javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {
                                  
                                  out.print("\r\n        ");

     if (_tag5 == null) {
       _tag5 = new weblogic.management.console.tags.form.ReflectingControlTag();
     }
                                  _tag5.setPageContext(pageContext);
                                  _tag5.setParent((javax.servlet.jsp.tagext.Tag)_tag3);
                                  _activeTag=_tag5;
                                  _tag5.setAttribute(weblogic.utils.StringUtils.valueOf("Description"));

                                  // The control is used as an empty element, so its doStartTag
                                  // result goes to fakeEmptyBodyTag instead of driving a body
                                  // loop.
                                  weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext,
                                    _tag5,_tag5.doStartTag(),true);

                                  // On SKIP_PAGE, _activeTag is cleared before _releaseTags
                                  // releases this control and each ancestor up to the action tag;
                                  // then nothing more is written.
                                  if(_tag5.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                                    _activeTag = null;
                                      _releaseTags(_tag5);
                                    return;
                                  }

                                  // After a normal end, the active tag moves up to the form tag,
                                  // so a later failure releases only tags that are still open.
                                  _activeTag= _tag5.getParent();
                                  _tag5.release();
                                  
                                  out.print("\r\n        ");

     // _tag5 is already set here, so the same handler is reused; page context, parent and
     // attribute are set again after the release above.
     if (_tag5 == null) {
       _tag5 = new weblogic.management.console.tags.form.ReflectingControlTag();
     }
                                  _tag5.setPageContext(pageContext);
                                  _tag5.setParent((javax.servlet.jsp.tagext.Tag)_tag3);
                                  _activeTag=_tag5;
                                  _tag5.setAttribute(weblogic.utils.StringUtils.valueOf("RoleName"));

                                  weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext,
                                    _tag5,_tag5.doStartTag(),true);

                                  if(_tag5.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                                    _activeTag = null;
                                      _releaseTags(_tag5);
                                    return;
                                  }

                                  _activeTag= _tag5.getParent();
                                  _tag5.release();
                                  
                                  out.print("\r\n        ");

     if (_tag5 == null) {
       _tag5 = new weblogic.management.console.tags.form.ReflectingControlTag();
     }
                                  _tag5.setPageContext(pageContext);
                                  _tag5.setParent((javax.servlet.jsp.tagext.Tag)_tag3);
                                  _activeTag=_tag5;
                                  _tag5.setAttribute(weblogic.utils.StringUtils.valueOf("RoleLink"));

                                  weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext,
                                    _tag5,_tag5.doStartTag(),true);

                                  if(_tag5.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                                    _activeTag = null;
                                      _releaseTags(_tag5);
                                    return;
                                  }

                                  _activeTag= _tag5.getParent();
                                  _tag5.release();
                                  
                                  // The form body repeats while doAfterBody returns
                                  // EVAL_BODY_AGAIN, writing all three controls again on each
                                  // pass.
                                  out.print("   \r\n      ");
                                } while( _tag3.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN );
                              }

                              if(_tag3.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                                _activeTag = null;
                                  _releaseTags(_tag3);
                                return;
                              }

                              _activeTag= _tag3.getParent();
                              _tag3.release();
                              
                              out.print("\r\n    ");
                            } while( _tag4.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN );
                          }
                          finally {
                            // BEGIN - moved the eval body code for a BodyTag
                            if (__eval4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                              // Restores the writer that was current before pushBody, so the
                              // dialog's buffered content stays out of the text written after it.
                              out = pageContext.popBody();
                            }
                            // END - moved the eval body code for a BodyTag
                          }
                        }

                        // The "config" dialog's end callback runs after its buffer has been
                        // popped, whether or not the body ran.
                        if(_tag4.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                          _activeTag = null;
                            _releaseTags(_tag4);
                          return;
                        }

                        _activeTag= _tag4.getParent();
                        _tag4.release();
                        
                        out.print("\r\n  ");
                      } while( _tag2.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN );
                    }
                    finally {
                      // BEGIN - moved the eval body code for a BodyTag
                      if (__eval2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        // Same unwinding as for the inner dialog, one level further out.
                        out = pageContext.popBody();
                      }
                      // END - moved the eval body code for a BodyTag

                    }
                  }

                  if(_tag2.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                    _activeTag = null;
                      _releaseTags(_tag2);
                    return;
                  }

                  _activeTag= _tag2.getParent();
                  _tag2.release();
                  
                  out.print("\r\n  ");
                } while( _tag6.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN );
              }

              if(_tag6.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                _activeTag = null;
                  _releaseTags(_tag6);
                return;
              }

              _activeTag= _tag6.getParent();
              _tag6.release();
              
              out.print("\r\n\r\n");
            } while( _tag1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN );
          }

          if(_tag1.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
            _activeTag = null;
              _releaseTags(_tag1);
            return;
          }

          _activeTag= _tag1.getParent();
          _tag1.release();
          
          out.print("\r\n");
        } while( _tag0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN );
      }

      // After the outermost tag ends, _activeTag becomes its parent, which is null, so a failure
      // from here on releases nothing.
      if(_tag0.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
        _activeTag = null;
          _releaseTags(_tag0);
        return;
      }

      _activeTag= _tag0.getParent();
      _tag0.release();

      action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
      
      out.print("\r\n");

    } catch (Throwable t) {
      // Finally blocks already pop buffers whose body began, but a throw between pushBody and the
      // try leaves one behind; for example, a failure in _tag2.doInitBody leaves one BodyContent,
      // which this loop pops once.
      while (out != null && out != _originalOut) {
        out = pageContext.popBody();
      }
      // Null when the failure happens before the first tag starts or after the last one has been
      // released.
      if (_activeTag != null) {

        _releaseTags(_activeTag);
      }
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
    }
  }
  /**
   * Releases the given tag and then each ancestor found through getParent, innermost first; from
   * _tag5 the order is _tag5, _tag3, _tag4, _tag2, _tag6, _tag1, _tag0, and the loop stops at the
   * action tag's null parent.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
    while (tag != null) {
      javax.servlet.jsp.tagext.Tag t = tag;

      // The parent is read before release(), which resets the handler and may clear its parent
      // link.
      tag = tag.getParent();
      try {
        // An Exception from one release is ignored, so every remaining ancestor is still released.
        t.release();
      }
      catch (Exception e) {
      }
    }
  }

/**
 * Static form of _isStale that takes the checker directly; it checks the same path with the same
 * arguments, so it gives the same answer for the same checker.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker _stale) {
        java.lang.Object _page_compilation_dependencies_list = null;
        long _check_stale_interval = 0;
        if(_stale.isResourceStale("/ejb/ejb11/SessionSecurityRoleRef.jsp", 1077838323906l, "7.0.5.0","America/Los_Angeles"))
        {
            return true;
        }
        return false;
}

}
