/*
 * Renders the console dialog for a container descriptor bean with one editable setting. An
 * `ActionTag` places an `MBeanDialogAction` under "action", and a `DeclareBeanTag` receives its
 * bean typed as `ContainerDescriptorMBean`. Inside a `PageTag`, an outer `DialogTag` wraps an
 * inner one named "config", which holds a three-column form with one `ReflectingControlTag` for
 * CheckAuthOnForwardEnabled. Unlike the other tags, the two dialog tags may ask for a buffered
 * body: `out` is then swapped to a pushed `BodyContent` and restored in a finally block, so writer
 * changes nest with the tags. `current_tag`, `_releaseTags` and the staleness methods work as on
 * the charset mapping page.
 */
package weblogic.management.console.webapp._war._webappext;

/**
 * Implements `StaleIndicator` so the container can ask whether ContainerDescriptor.jsp is stale.
 */
public final class __containerdescriptor extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator {
  public boolean _isStale() {

    // Needs a servlet context that is also a `StaleChecker`, otherwise the cast throws.
    weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    Object fileUtils = null;
    long twbuildnumber=0L;
    if (sc.isResourceStale("/war/webappext/ContainerDescriptor.jsp",1077838327218L,"7.0.5.0","America/Los_Angeles"))
      return true;
    else
      return false;
  }
  public void _jspService(javax.servlet.http.HttpServletRequest request,
    javax.servlet.http.HttpServletResponse response)
    throws 
    	java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    // Names the innermost started tag; the catch block releases from here outward.
    javax.servlet.jsp.tagext.Tag current_tag = null;
    int _jspx_eval_c_set_0 =0;
    int _jspx_eval_wl_declareBean_0 =0;
    int _jspx_eval_wl_form_0 =0;
    int _jspx_eval_wl_form_1 =0;
    int _jspx_eval_bea_form_threeColumn_0 =0;
    int _jspx_eval_bea_form_control_0 =0;
    int _jspx_eval_wl_page_0 =0;
    weblogic.management.console.tags.deprecated.ActionTag _jspx_th_c_set_0 = null; 
    weblogic.management.console.tags.deprecated.DeclareBeanTag _jspx_th_wl_declareBean_0 = null; 
    weblogic.management.console.tags.form.DialogTag _jspx_th_wl_form_0 = null; 
    weblogic.management.console.tags.form.ThreeColumnFormTag _jspx_th_bea_form_threeColumn_0 = null; 
    weblogic.management.console.tags.form.DialogTag _jspx_th_wl_form_1 = null; 
    weblogic.management.console.tags.form.ReflectingControlTag _jspx_th_bea_form_control_0 = null; 
    weblogic.management.console.tags.deprecated.PageTag _jspx_th_wl_page_0 = null; 
    final __containerdescriptor _jsp_ServiceInstance = this;
    // Same page context settings as the charset table page: error page "/common/error.jsp",
    // session, 8192-byte buffer, autoflush.
    final javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this,request,response,"/common/error.jsp",true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Matters more here because the dialog tags may push body buffers, leaving `out` pointing at a
    // `BodyContent` when an exception escapes.
    javax.servlet.jsp.JspWriter _jspx_out_tmp=out;
    javax.servlet.http.HttpSession session = request.getSession(true);
    		
    try {
      out.print("\r\n\r\n\r\n");
    
    weblogic.management.console.actions.mbean.MBeanDialogAction action = null;
    
      if ( _jspx_th_c_set_0 == null )
        _jspx_th_c_set_0 = new weblogic.management.console.tags.deprecated.ActionTag();
      _jspx_th_c_set_0.setPageContext(pageContext);
      _jspx_th_c_set_0.setParent(null);
      current_tag = _jspx_th_c_set_0;
      _jspx_th_c_set_0.setId(
        weblogic.utils.StringUtils.valueOf("action"));
      _jspx_th_c_set_0.setClass(
        weblogic.utils.StringUtils.valueOf(
          "weblogic.management.console.actions.mbean.MBeanDialogAction"));
      int __jspx_eval_c_set_0 = _jspx_th_c_set_0.doStartTag();
      if ( __jspx_eval_c_set_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) 
        throw new javax.servlet.jsp.JspTagException( "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      else {
        // `findAttribute` searches all scopes for "action" and yields null if the tag stored
        // nothing there.
        action  = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
      }
      if (__jspx_eval_c_set_0 != javax.servlet.jsp.tagext.TagSupport.SKIP_BODY) {
        do {
          action  = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
          out.print("\r\n");
          if ( _jspx_th_wl_declareBean_0 == null )
            _jspx_th_wl_declareBean_0 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
          _jspx_th_wl_declareBean_0.setPageContext(pageContext);
          _jspx_th_wl_declareBean_0.setParent(_jspx_th_c_set_0);
          current_tag = _jspx_th_wl_declareBean_0;
          // A null action makes this throw `NullPointerException`, which reaches the error page
          // through the catch block.
          _jspx_th_wl_declareBean_0.setBean(action.getMBean());
          _jspx_th_wl_declareBean_0.setClass(
            weblogic.utils.StringUtils.valueOf(
              "weblogic.management.descriptors.webappext.ContainerDescriptorMBean"));
          int __jspx_eval_wl_declareBean_0 = _jspx_th_wl_declareBean_0.doStartTag();
          if ( __jspx_eval_wl_declareBean_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) 
            throw new javax.servlet.jsp.JspTagException( "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          else
            if (__jspx_eval_wl_declareBean_0 != javax.servlet.jsp.tagext.TagSupport.SKIP_BODY) {
              do {
                out.print("\r\n\r\n");
                if ( _jspx_th_wl_page_0 == null )
                  _jspx_th_wl_page_0 = new weblogic.management.console.tags.deprecated.PageTag();
                _jspx_th_wl_page_0.setPageContext(pageContext);
                _jspx_th_wl_page_0.setParent(_jspx_th_wl_declareBean_0);
                current_tag = _jspx_th_wl_page_0;
                // Page is a plain tag; a buffered-body request from it is rejected like the
                // others.
                int __jspx_eval_wl_page_0 = _jspx_th_wl_page_0.doStartTag();
                if ( __jspx_eval_wl_page_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) 
                  throw new javax.servlet.jsp.JspTagException( "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                else
                  if (__jspx_eval_wl_page_0 != javax.servlet.jsp.tagext.TagSupport.SKIP_BODY) {
                    do {
                      out.print("\r\n  ");
                      if ( _jspx_th_wl_form_0 == null )
                        _jspx_th_wl_form_0 = new weblogic.management.console.tags.form.DialogTag();
                      _jspx_th_wl_form_0.setPageContext(pageContext);
                      _jspx_th_wl_form_0.setParent(_jspx_th_wl_page_0);
                      current_tag = _jspx_th_wl_form_0;
                      int __jspx_eval_wl_form_0 = _jspx_th_wl_form_0.doStartTag();
                      // Only the dialog tags may buffer. On `EVAL_BODY_BUFFERED`, `pushBody`
                      // returns a new `BodyContent`, all body output goes there, and
                      // `setBodyContent` and `doInitBody` run before the first pass as the
                      // `BodyTag` contract requires.
                      if ( __jspx_eval_wl_form_0 == _jspx_th_wl_form_0.EVAL_BODY_BUFFERED) {
                        out=pageContext.pushBody();
                        _jspx_th_wl_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                        _jspx_th_wl_form_0.doInitBody();
                      }
                      // The try makes sure the pushed body is popped on every exit, including
                      // exceptions and the `SKIP_PAGE` returns inside.
                      try {
                        if ( __jspx_eval_wl_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
                          do {
                            out.print("\r\n    ");
                            if ( _jspx_th_wl_form_1 == null )
                              _jspx_th_wl_form_1 = new weblogic.management.console.tags.form.DialogTag();
                            _jspx_th_wl_form_1.setPageContext(pageContext);
                            _jspx_th_wl_form_1.setParent(_jspx_th_wl_form_0);
                            current_tag = _jspx_th_wl_form_1;
                            // The inner dialog is named "config"; its parent is the outer dialog,
                            // not the page.
                            _jspx_th_wl_form_1.setName(
                              weblogic.utils.StringUtils.valueOf("config"));
                            int __jspx_eval_wl_form_1 = _jspx_th_wl_form_1.doStartTag();
                            // If both dialogs buffer, two bodies are stacked and the inner form's
                            // text lands in the inner buffer, which is nested inside the outer
                            // one.
                            if ( __jspx_eval_wl_form_1 == _jspx_th_wl_form_1.EVAL_BODY_BUFFERED) {
                              out=pageContext.pushBody();
                              _jspx_th_wl_form_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                              _jspx_th_wl_form_1.doInitBody();
                            }
                            try {
                              if ( __jspx_eval_wl_form_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
                                do {
                                  out.print("\r\n      ");
                                  if ( _jspx_th_bea_form_threeColumn_0 == null )
                                    _jspx_th_bea_form_threeColumn_0 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                  _jspx_th_bea_form_threeColumn_0.setPageContext(pageContext);
                                  _jspx_th_bea_form_threeColumn_0.setParent(_jspx_th_wl_form_1);
                                  // The three-column form is a plain tag and writes through
                                  // whatever `out` the dialogs have set up.
                                  current_tag = _jspx_th_bea_form_threeColumn_0;
                                  int __jspx_eval_bea_form_threeColumn_0 = _jspx_th_bea_form_threeColumn_0.doStartTag();
                                  if ( __jspx_eval_bea_form_threeColumn_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) 
                                    throw new javax.servlet.jsp.JspTagException( "Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                  else
                                    if (__jspx_eval_bea_form_threeColumn_0 != javax.servlet.jsp.tagext.TagSupport.SKIP_BODY) {
                                      do {
                                        out.print("\r\n        ");
                                        if ( _jspx_th_bea_form_control_0 == null )
                                          _jspx_th_bea_form_control_0 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                        _jspx_th_bea_form_control_0.setPageContext(pageContext);
                                        _jspx_th_bea_form_control_0.setParent(_jspx_th_bea_form_threeColumn_0);
                                        current_tag = _jspx_th_bea_form_control_0;
                                        // The control reflects the bean's
                                        // CheckAuthOnForwardEnabled attribute.
                                        _jspx_th_bea_form_control_0.setAttribute(
                                          weblogic.utils.StringUtils.valueOf(
                                            "CheckAuthOnForwardEnabled"));
                                        // The control has no body loop here; its `doStartTag`
                                        // result goes straight to
                                        // `StandardTagLib.fakeEmptyBodyTag` along with the page
                                        // context and the tag.
                                        weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(
                                            pageContext,
                                            _jspx_th_bea_form_control_0,
                                            _jspx_th_bea_form_control_0.doStartTag(),true);
                                        // Ending with `SKIP_PAGE` returns from inside both try
                                        // blocks, so their finally clauses still pop any pushed
                                        // bodies.
                                        if (_jspx_th_bea_form_control_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { 
                                          current_tag = null;
                                          _releaseTags(_jspx_th_bea_form_control_0);
                                          return;
                                        }
                                        current_tag = _jspx_th_bea_form_control_0.getParent();
                                        _jspx_th_bea_form_control_0.release();
                                        out.print("\r\n      ");
                                      } while (_jspx_th_bea_form_threeColumn_0.doAfterBody() == javax.servlet.jsp.tagext.TagSupport.EVAL_BODY_AGAIN);
                                    }
                                  if (_jspx_th_bea_form_threeColumn_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { 
                                    current_tag = null;
                                    _releaseTags(_jspx_th_bea_form_threeColumn_0);
                                    return;
                                  }
                                  current_tag = _jspx_th_bea_form_threeColumn_0.getParent();
                                  _jspx_th_bea_form_threeColumn_0.release();
                                  // Text after the form goes to the inner dialog's buffer when it
                                  // is buffering, otherwise to the enclosing writer.
                                  out.print("\r\n    ");
                                } while (_jspx_th_wl_form_1.doAfterBody() == javax.servlet.jsp.tagext.TagSupport.EVAL_BODY_AGAIN);
                              }
                            } finally {
                              // The pop runs before `doEndTag`, so the inner dialog ends with its
                              // body content complete and `out` already back to the enclosing
                              // writer.
                              if (__jspx_eval_wl_form_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                out=pageContext.popBody();
                            }
                            // Inner dialog end; `SKIP_PAGE` releases it and every parent up to the
                            // action tag.
                            if (_jspx_th_wl_form_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { 
                              current_tag = null;
                              _releaseTags(_jspx_th_wl_form_1);
                              return;
                            }
                            current_tag = _jspx_th_wl_form_1.getParent();
                            _jspx_th_wl_form_1.release();
                            out.print("\r\n  ");
                          } while (_jspx_th_wl_form_0.doAfterBody() == javax.servlet.jsp.tagext.TagSupport.EVAL_BODY_AGAIN);
                        }
                      } finally {
                        // Same rule for the outer dialog: pop its buffer, if any, before calling
                        // its `doEndTag`.
                        if (__jspx_eval_wl_form_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                          out=pageContext.popBody();
                      }
                      if (_jspx_th_wl_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { 
                        current_tag = null;
                        _releaseTags(_jspx_th_wl_form_0);
                        return;
                      }
                      current_tag = _jspx_th_wl_form_0.getParent();
                      _jspx_th_wl_form_0.release();
                      // By here `out` is the writer that was in use before the outer dialog
                      // started.
                      out.print("\r\n  ");
                    } while (_jspx_th_wl_page_0.doAfterBody() == javax.servlet.jsp.tagext.TagSupport.EVAL_BODY_AGAIN);
                  }
                if (_jspx_th_wl_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { 
                  current_tag = null;
                  _releaseTags(_jspx_th_wl_page_0);
                  return;
                }
                current_tag = _jspx_th_wl_page_0.getParent();
                _jspx_th_wl_page_0.release();
                out.print("\r\n\r\n");
              } while (_jspx_th_wl_declareBean_0.doAfterBody() == javax.servlet.jsp.tagext.TagSupport.EVAL_BODY_AGAIN);
            }
          // The bean tag ends after all page passes; `SKIP_PAGE` releases it and the action tag.
          if (_jspx_th_wl_declareBean_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { 
            current_tag = null;
            _releaseTags(_jspx_th_wl_declareBean_0);
            return;
          }
          current_tag = _jspx_th_wl_declareBean_0.getParent();
          _jspx_th_wl_declareBean_0.release();
          out.print("\r\n");
        } while (_jspx_th_c_set_0.doAfterBody() == javax.servlet.jsp.tagext.TagSupport.EVAL_BODY_AGAIN);
      }
    if (_jspx_th_c_set_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { 
      current_tag = null;
      _releaseTags(_jspx_th_c_set_0);
      return;
    }
    current_tag = _jspx_th_c_set_0.getParent();
    _jspx_th_c_set_0.release();
    // Last read of "action", made after the action tag has been released.
    action  = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
    out.print("\r\n");
  } catch (Throwable t) {
    // The finally blocks have normally restored `out` already; this loop pops any body still
    // pushed, stopping at the original writer.
    while ((out != null) && (out != _jspx_out_tmp))
    {
      out = pageContext.popBody();
    }
    // Releases from the innermost open tag outward before the throwable is passed to
    // `handlePageException` on a `PageContextImpl`.
    _releaseTags(current_tag);
    ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
  } 
}
  /**
   * Releases the given tag and each ancestor through `getParent`, ignoring exceptions from
   * `release`. From the control it releases control, three-column form, both dialogs, page, bean
   * and action tags, seven calls in all; with null it does nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
    javax.servlet.jsp.tagext.Tag parent = t;
    while (parent != null) {
      t = parent; parent = t.getParent();
      try {t.release();} catch (Exception e) {}
    }
  }
    /**
     * Staleness check that takes the checker as an argument instead of reading it from the servlet
     * config.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
      Object fileUtils = null;
      long twbuildnumber=0L;
      if (sc.isResourceStale("/war/webappext/ContainerDescriptor.jsp",1077838327218L,"7.0.5.0","America/Los_Angeles"))
        return true;
      else
        return false;
    }
}
