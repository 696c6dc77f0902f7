/*
 * Renders a console dialog for a web-service handler MBean by driving a nest of custom tag
 * handlers. An ActionTag publishes an MBeanDialogAction as "action", a DeclareBeanTag exposes that
 * action's MBean as a HandlerMBean, and a PageTag wraps header links (a create-singleton link for
 * InitParamsMBean) plus two nested DialogTags holding a ThreeColumnFormTag with reflected
 * HandlerName and ClassName controls. _jspService runs each tag through the tag lifecycle (context
 * and parent, doStartTag, a doAfterBody loop, doEndTag, release) while _tag0 tracks the innermost
 * open tag. On SKIP_PAGE or any Throwable, _releaseTags releases from that tag up through every
 * ancestor; _isStale and _staticIsStale ask a StaleChecker whether the page resource changed since
 * a recorded timestamp.
 */
package weblogic.management.console.webapp._war._webservices;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.CreateSingletonLinkTag;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StandardTagLib;

/*
* Compiled from source file: /war/webservices/Handler.jsp
*/
public final class __handler
    extends JspBase
    implements weblogic.servlet.jsp.StaleIndicator {
    
  /**
   * Works only when the servlet context implements StaleChecker, since it is cast without a check;
   * reports stale when the checker says the resource at that path differs from the recorded
   * modification time.
   */
  public boolean _isStale() {
    StaleChecker sci = (StaleChecker)this.getServletConfig().getServletContext();
    long lastModified_0 = 1077838327593L;
    if( lastModified_0 != -1 ) {
      if( sci.isResourceStale("/war/webservices/Handler.jsp", 1077838327593L, "7.0.5.0", "America/Los_Angeles")) return true;
    }
    return false;
  }

  /**
   * Every tag handler is a local that starts null, so each request creates its own handler
   * instances; the null checks before each new are true on first use, and only the reflector, used
   * twice, is found non-null the second time and reconfigured.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    this.getServletConfig().getServletContext();

    // start of generated vdecls 

    Tag _tag0 = null;
    // Each holds one tag's doStartTag result: 0 (SKIP_BODY) skips the body, 2 (EVAL_BODY_BUFFERED)
    // asks for a BodyContent buffer, and any other nonzero value includes the body straight into
    // the current writer.
    int __begin0 = 0;
    int __begin1 = 0;
    int __begin2 = 0;
    int __begin3 = 0;
    int __begin4 = 0;
    int __begin5 = 0;
    int __begin6 = 0;
    // Tag handler locals, one per tag occurrence, except that _bea_wls_reflector serves both form
    // controls in turn.
    ActionTag _bea_wls_action = null;
    DeclareBeanTag _bea_wls_declare_bean = null;
    DialogTag _bea_wls_dialog0 = null;
    ThreeColumnFormTag _bea_wls_form0 = null;
    HeaderLinksTag _bea_wls_header_links = null;
    CreateSingletonLinkTag _bea_wls_create_singleton = null;
    DialogTag _bea_wls_dialog1 = null;
    ReflectingControlTag _bea_wls_reflector = null;
    PageTag _bea_wls_page = null;
    // end of generated vdecls 

    __handler page = this;
    JspFactory _jspxFactory  =  JspFactory.getDefaultFactory();
    // Error page is /common/error.jsp, the page takes part in a session, output is buffered in
    // 8192 bytes, and the buffer autoflushes when full.
    PageContext pageContext  =  _jspxFactory.getPageContext(this,
        request, response,
        "/common/error.jsp", true, 8192, true);

    JspWriter out = pageContext.getOut();
    // topmost writer; body contents pushed above it are popped on error
    JspWriter _originalOut  =  out;
    // Creates the session before any output, because the session cookie can only be added while
    // the response is still uncommitted.
    request.getSession(true);

    try {
        out.print("\r\n\r\n\r\n");

    MBeanDialogAction action = null;
      if (_bea_wls_action == null){
        _bea_wls_action = new ActionTag();
      }
      
      _bea_wls_action.setPageContext(pageContext);
      _bea_wls_action.setParent(null);
      _tag0  =  _bea_wls_action;
      // begin _bea_wls_action.setId
      _bea_wls_action.setId(weblogic.utils.StringUtils.valueOf("action"));
      // end _bea_wls_action.setId
      // begin _bea_wls_action.setClass
      _bea_wls_action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      // end _bea_wls_action.setClass
      __begin0  =  _bea_wls_action.doStartTag();
      // ActionTag is not a BodyTag, so a buffered-body request cannot be honoured and rendering is
      // aborted into the catch block and error page.
      if (__begin0 == 2)
        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, " + "it cannot return BodyTag.EVAL_BODY_BUFFERED");
    // The tag was given id "action", so after doStartTag the instance is read back with
    // findAttribute, which searches page, request, session and application scope in that order.
    action = (MBeanDialogAction) pageContext.findAttribute("action");
      if (__begin0 != 0)
      {
        do
        {
        // Reread on each pass of the body loop so the body sees whatever the tag has published for
        // this iteration.
        action = (MBeanDialogAction) pageContext.findAttribute("action");
            out.print("\r\n");

      if (_bea_wls_declare_bean == null){
        _bea_wls_declare_bean = new DeclareBeanTag();
      }
      
      _bea_wls_declare_bean.setPageContext(pageContext);
      // Setting the parent builds the chain that _releaseTags later walks upward, so every nested
      // tag must name its enclosing tag here.
      _bea_wls_declare_bean.setParent(_bea_wls_action);
      _tag0  =  _bea_wls_declare_bean;
      // begin _bea_wls_declare_bean.setBean
      _bea_wls_declare_bean.setBean(action.getMBean());
      // end _bea_wls_declare_bean.setBean
      // begin _bea_wls_declare_bean.setClass
      _bea_wls_declare_bean.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webservice.HandlerMBean"));
      // end _bea_wls_declare_bean.setClass
      __begin1  =  _bea_wls_declare_bean.doStartTag();
      if (__begin1 == 2)
        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, " + "it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if (__begin1 != 0)
      {
        do
        {
        out.print("\r\n");
            if (_bea_wls_page == null){
              _bea_wls_page = new PageTag();
              }
            _bea_wls_page.setPageContext(pageContext);
            _bea_wls_page.setParent(_bea_wls_declare_bean);
            _tag0  =  _bea_wls_page;
            // PageTag takes no attributes; only its context and parent are set before it starts.
            __begin2  =  _bea_wls_page.doStartTag();
            if (__begin2 == 2)
              throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, " + "it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (__begin2 != 0)
            {
              do
              {
              out.print("\r\n\r\n  ");
                  if (_bea_wls_header_links == null){
                    _bea_wls_header_links = new HeaderLinksTag();
                    }
                  _bea_wls_header_links.setPageContext(pageContext);
                  _bea_wls_header_links.setParent(_bea_wls_page);
                  _tag0  =  _bea_wls_header_links;
                  __begin3  =  _bea_wls_header_links.doStartTag();
                  if (__begin3 == 2)
                    throw new JspTagException("Since tag class " + "weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, " + "it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  if (__begin3 != 0)
                  {
                    do
                    {
                    out.print("\r\n    ");
                        if (_bea_wls_create_singleton == null){
                          _bea_wls_create_singleton = new CreateSingletonLinkTag();
                          }
                        _bea_wls_create_singleton.setPageContext(pageContext);
                        _bea_wls_create_singleton.setParent(_bea_wls_header_links);
                        _tag0  =  _bea_wls_create_singleton;
                        // begin _bea_wls_create_singleton.setClass
                        _bea_wls_create_singleton.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webservice.InitParamsMBean"));
                        // end _bea_wls_create_singleton.setClass
                        __begin4  =  _bea_wls_create_singleton.doStartTag();
                        if (__begin4 == 2)
                          throw new JspTagException("Since tag class " + "weblogic.management.console.tags.CreateSingletonLinkTag does not implement BodyTag, " + "it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          // SKIP_PAGE means no more of the page is to be written, so this tag and
                          // all its ancestors are released and the method returns at once.
                          if (_bea_wls_create_singleton.doEndTag() == Tag.SKIP_PAGE) {
                            if (true) {
                              _tag0  =  null;
                              _releaseTags(_bea_wls_create_singleton);
                              return;
                              }
                            }
                          // Moving _tag0 back to the parent means a later exception releases from
                          // the enclosing tag, not from this already released one.
                          _tag0  =  _bea_wls_create_singleton.getParent();
                          _bea_wls_create_singleton.release();
                      out.print("\r\n  ");
                      }
                    while (_bea_wls_header_links.doAfterBody() == 2);
                    }
                  // Same end handling for the header-links tag after its body loop, in which
                  // doAfterBody returning 2 (EVAL_BODY_AGAIN) repeats the body.
                  if (_bea_wls_header_links.doEndTag() == Tag.SKIP_PAGE) {
                    if (true) {
                      _tag0  =  null;
                      _releaseTags(_bea_wls_header_links);
                      return;
                      }
                    }
                  _tag0  =  _bea_wls_header_links.getParent();
                  _bea_wls_header_links.release();
              out.print("\r\n\r\n\r\n  ");
                  if (_bea_wls_dialog0 == null){
                    _bea_wls_dialog0 = new DialogTag();
                    }
                  _bea_wls_dialog0.setPageContext(pageContext);
                  // Parent is the page tag, not the header links, because the header-links tag has
                  // already ended at this point.
                  _bea_wls_dialog0.setParent(_bea_wls_page);
                  _tag0  =  _bea_wls_dialog0;
                  __begin5  =  _bea_wls_dialog0.doStartTag();
                  // Unlike the other tags, DialogTag is allowed to ask for a buffered body, so
                  // result 2 is handled here rather than rejected.
                  if (__begin5 != 0)
                  {
                    if (__begin5 == 2)
                    {
                      // pushBody swaps out for a new BodyContent, so every print until the
                      // matching popBody goes into the dialog's buffer instead of the response.
                      out  =  pageContext.pushBody();
                      _bea_wls_dialog0.setBodyContent((BodyContent)out);
                      // doInitBody runs only in the buffered case, after the body content is set
                      // and before the first pass of the body.
                      _bea_wls_dialog0.doInitBody();
                    }
                    // The try/finally ensures the pushed body is popped even if the body throws,
                    // keeping the writer stack in step with the tag nesting.
                    try
                    {
                      do
                      {
                      out.print("\r\n    ");
                          if (_bea_wls_dialog1 == null){
                            _bea_wls_dialog1 = new DialogTag();
                            }
                          _bea_wls_dialog1.setPageContext(pageContext);
                          _bea_wls_dialog1.setParent(_bea_wls_dialog0);
                          _tag0  =  _bea_wls_dialog1;
                          // begin _bea_wls_dialog1.setName
                          _bea_wls_dialog1.setName(weblogic.utils.StringUtils.valueOf("config"));
                          // end _bea_wls_dialog1.setName
                          __begin6  =  _bea_wls_dialog1.doStartTag();
                          if (__begin6 != 0)
                          {
                            if (__begin6 == 2)
                            {
                              // This inner push stacks on top of dialog0's buffer when that one
                              // was pushed too, giving two levels to unwind.
                              out  =  pageContext.pushBody();
                              _bea_wls_dialog1.setBodyContent((BodyContent)out);
                              _bea_wls_dialog1.doInitBody();
                            }
                            try
                            {
                              do
                              {
                              out.print("\r\n      ");
                                  if (_bea_wls_form0 == null){
                                    _bea_wls_form0 = new ThreeColumnFormTag();
                                    }
                                  _bea_wls_form0.setPageContext(pageContext);
                                  _bea_wls_form0.setParent(_bea_wls_dialog1);
                                  _tag0  =  _bea_wls_form0;
                                  // Reuses __begin0, since the action tag's start result is read
                                  // only before its own body loop starts.
                                  __begin0  =  _bea_wls_form0.doStartTag();
                                  if (__begin0 == 2)
                                    throw new JspTagException("Since tag class " + "weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, " + "it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                  if (__begin0 != 0)
                                  {
                                    do
                                    {
                                    out.print("\r\n        ");
                                        if (_bea_wls_reflector == null){
                                          _bea_wls_reflector = new ReflectingControlTag();
                                          }
                                        _bea_wls_reflector.setPageContext(pageContext);
                                        _bea_wls_reflector.setParent(_bea_wls_form0);
                                        _tag0  =  _bea_wls_reflector;
                                        // begin _bea_wls_reflector.setAttribute
                                        _bea_wls_reflector.setAttribute(weblogic.utils.StringUtils.valueOf("HandlerName"));
                                        // end _bea_wls_reflector.setAttribute
                                        __begin1  =  _bea_wls_reflector.doStartTag();
                                        StandardTagLib.fakeEmptyBodyTag(pageContext, _bea_wls_reflector, __begin1, true);
                                          if (_bea_wls_reflector.doEndTag() == Tag.SKIP_PAGE) {
                                            if (true) {
                                              _tag0  =  null;
                                              _releaseTags(_bea_wls_reflector);
                                              return;
                                              }
                                            }
                                          _tag0  =  _bea_wls_reflector.getParent();
                                          _bea_wls_reflector.release();
                                      out.print("\r\n        ");
                                          // The reflector from the HandlerName control is not null
                                          // here, so the same instance, already released, is given
                                          // fresh context, parent and attribute for ClassName.
                                          if (_bea_wls_reflector == null){
                                            _bea_wls_reflector = new ReflectingControlTag();
                                            }
                                          _bea_wls_reflector.setPageContext(pageContext);
                                          _bea_wls_reflector.setParent(_bea_wls_form0);
                                          _tag0  =  _bea_wls_reflector;
                                          // begin _bea_wls_reflector.setAttribute
                                          _bea_wls_reflector.setAttribute(weblogic.utils.StringUtils.valueOf("ClassName"));
                                          // end _bea_wls_reflector.setAttribute
                                          __begin2  =  _bea_wls_reflector.doStartTag();
                                          StandardTagLib.fakeEmptyBodyTag(pageContext, _bea_wls_reflector, __begin2, true);
                                            if (_bea_wls_reflector.doEndTag() == Tag.SKIP_PAGE) {
                                              if (true) {
                                                _tag0  =  null;
                                                _releaseTags(_bea_wls_reflector);
                                                return;
                                                }
                                              }
                                            _tag0  =  _bea_wls_reflector.getParent();
                                            _bea_wls_reflector.release();
                                        out.print("\r\n      ");
                                        }
                                      while (_bea_wls_form0.doAfterBody() == 2);
                                      }
                                      // The form's end is checked only after its body loop,
                                      // whether or not the body ran.
                                      if (_bea_wls_form0.doEndTag() == Tag.SKIP_PAGE) {
                                        if (true) {
                                          _tag0  =  null;
                                          _releaseTags(_bea_wls_form0);
                                          return;
                                          }
                                        }
                                      _tag0  =  _bea_wls_form0.getParent();
                                      _bea_wls_form0.release();
                                  out.print("\r\n    ");
                                  }
                                while (_bea_wls_dialog1.doAfterBody() == 2);
                              }
                            finally
                            {
                              // Pops only when this tag pushed, restoring out to dialog0's buffer
                              // or to the writer below it.
                              if (__begin6 == 2)
                                out  =  pageContext.popBody();
                            }
                          }
                          if (_bea_wls_dialog1.doEndTag() == Tag.SKIP_PAGE) {
                            if (true) {
                              _tag0  =  null;
                              _releaseTags(_bea_wls_dialog1);
                              return;
                              }
                            }
                          _tag0  =  _bea_wls_dialog1.getParent();
                          _bea_wls_dialog1.release();
                      out.print("\r\n  ");
                      }
                    while (_bea_wls_dialog0.doAfterBody() == 2);
                    }
                  finally
                  {
                    // Same conditional pop for the outer dialog, returning out to the page writer
                    // beneath it.
                    if (__begin5 == 2)
                      out  =  pageContext.popBody();
                  }
                }
                if (_bea_wls_dialog0.doEndTag() == Tag.SKIP_PAGE) {
                  if (true) {
                    _tag0  =  null;
                    _releaseTags(_bea_wls_dialog0);
                    return;
                    }
                  }
                _tag0  =  _bea_wls_dialog0.getParent();
                _bea_wls_dialog0.release();
              out.print("\r\n  ");
              }
            while (_bea_wls_page.doAfterBody() == 2);
            }
            // The page tag ends after its body loop; SKIP_PAGE releases it and the declare-bean
            // and action tags above it.
            if (_bea_wls_page.doEndTag() == Tag.SKIP_PAGE) {
              if (true) {
                _tag0  =  null;
                _releaseTags(_bea_wls_page);
                return;
                }
              }
            _tag0  =  _bea_wls_page.getParent();
            _bea_wls_page.release();
        out.print("\r\n\r\n");
        }
      while (_bea_wls_declare_bean.doAfterBody() == 2);
      }
          // The declare-bean tag ends once the page tag inside it has been released.
          if (_bea_wls_declare_bean.doEndTag() == Tag.SKIP_PAGE) {
            if (true) {
              _tag0  =  null;
              _releaseTags(_bea_wls_declare_bean);
              return;
              }
            }
          _tag0  =  _bea_wls_declare_bean.getParent();
          _bea_wls_declare_bean.release();
      out.print("\r\n");
        }
      while (_bea_wls_action.doAfterBody() == 2);
      }
      // The outermost tag ends last; its parent is null, so afterwards _tag0 is null and there is
      // nothing left to release.
      if (_bea_wls_action.doEndTag() == Tag.SKIP_PAGE) {
        if (true) {
          _tag0  =  null;
          _releaseTags(_bea_wls_action);
          return;
          }
        }
      _tag0  =  _bea_wls_action.getParent();
      _bea_wls_action.release();
    // The action attribute is read once more after the action tag has ended.
    action = (MBeanDialogAction) pageContext.findAttribute("action");
        out.print("\r\n");

}
 catch (Throwable __ee) {
	// Pops every body pushed by the dialogs, returning out to the writer taken from the page
	// context, so the error page writes to the real response.
	while (out != null && out != _originalOut)
		out = pageContext.popBody();
	 	// Releases from the innermost tag open when the failure happened up to the outermost; with
	 	// _tag0 null this does nothing.
	 	_releaseTags(_tag0);
	((PageContextImpl)pageContext).handlePageException(__ee);
	
    }
}

   /**
    * Walks from the given tag through getParent, calling release on each; with a null argument the
    * loop does not run.
    */
   private static void _releaseTags(Tag parent) {
    Tag t;
    while (parent != null) {
        t = parent;
        // The parent is read before release, so a release that clears the tag's parent cannot cut
        // the walk short.
        parent = parent.getParent();
        try {
            // Any Exception from one release is ignored so the remaining ancestors are still
            // released; Errors still propagate.
            t.release();
        } catch (Exception ignore) {
        }
    }
   }

  /**
   * Static form of _isStale that takes the checker as an argument, so staleness can be tested
   * without a servlet instance or its context.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker _spChecker) {
    long lastModified_0 = 1077838327593L;
    if( lastModified_0 != -1 ) {
      if( _spChecker.isResourceStale("/war/webservices/Handler.jsp", 1077838327593L, "7.0.5.0", "America/Los_Angeles")) return true;
    }
    return false;
  }

}
