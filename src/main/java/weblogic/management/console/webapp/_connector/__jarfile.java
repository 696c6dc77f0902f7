/*
 * Renders a console page that shows one bean, declared with the JarFileMBean class name, in a
 * dialog form holding a single reflected control for its Resources attribute. _jspService opens a
 * PageContext whose errors go to /common/error.jsp and then drives nested custom tags in order: an
 * ActionTag exposing an MBeanDialogAction under "action", a DeclareBeanTag for that action's
 * MBean, a PageTag, two nested DialogTags, a ThreeColumnFormTag and a ReflectingControlTag. The
 * local _tag tracks the innermost started tag so that the catch block and _releaseTags can release
 * the open chain on failure. _isStale and _staticIsStale report whether the page's resource has
 * changed.
 */
package weblogic.management.console.webapp._connector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.StandardTagLib;

/**
 * Servlet for the page that also implements StaleIndicator, so the container can ask whether the
 * page resource has changed.
 */
public final class __jarfile extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


/*
 *Note: The JSP compiler generated this from /connector/JarFile.jsp
 */
public boolean _isStale() {
  // The servlet context doubles as the StaleChecker, and the method returns true exactly when
  // isResourceStale reports a change against the recorded path and values, which must match those
  // used in _staticIsStale.
  weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
  Object compilationLock = (Object) null;
  long t = 0;
  if (checker.isResourceStale("/connector/JarFile.jsp",1077838320484L,"7.0.5.0","America/Los_Angeles"))
    return true;

  return false;
}

/**
 * Produces the whole response in one pass: static text is printed between tag calls, and each
 * custom tag goes through start, an optional body loop, end and release, with a SKIP_PAGE result
 * from any doEndTag ending the page early.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
throws java.io.IOException, ServletException
{
  getServletConfig().getServletContext();
  javax.servlet.jsp.tagext.Tag _tag = null;
  int _tag0 = 0;
  int _tag1 = 0;
  int _tag2 = 0;
  int _tag3 = 0;
  int _tag4 = 0;
  int _tag5 = 0;
  int _tag6 = 0;
  weblogic.management.console.tags.deprecated.ActionTag _action0 = null;
  weblogic.management.console.tags.deprecated.DeclareBeanTag _bean0 = null;
  weblogic.management.console.tags.form.DialogTag _form0 = null;
  weblogic.management.console.tags.form.ThreeColumnFormTag _form1 = null;
  weblogic.management.console.tags.form.DialogTag _form2 = null;
  weblogic.management.console.tags.form.ReflectingControlTag _form3 = null;
  weblogic.management.console.tags.deprecated.PageTag _page0 = null;
  final __jarfile page = this;
  // Arguments are this servlet, the request and response, the error page that receives exceptions
  // passed to handlePageException, a session requirement, an 8192-byte output buffer and
  // auto-flush.
  javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response,
	"/common/error.jsp", true, 8192, true);
  
  // Get the jsp out writer and create the session
  JspWriter out = pageContext.getOut();
  // Kept so the catch block can pop pushed body writers until out is the page writer again.
  final JspWriter __originalOut = out;
  request.getSession(true);
  try {


    out.print("\r\n\r\n\r\n\r\n");
    String __value__id0 = null;
    // The id "action" names the attribute that the findAttribute calls below read back, and the
    // class string gives the type the ActionTag is told to use.
    __value__id0 = weblogic.utils.StringUtils.valueOf("action");
    String __value__stringClass0 = null;
    __value__stringClass0 = weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction");
    // Tag variables are locals set to null, so each request builds its own instances; inside body
    // loops an instance made on the first pass is reused, with its page context and parent set
    // again before each start.
    if (_action0 == null)
      _action0 = new weblogic.management.console.tags.deprecated.ActionTag();

    _action0.setPageContext(pageContext);
    _action0.setParent(null);
    // _tag moves to each tag just before it starts and back to the parent after it ends, so on an
    // exception it names the innermost open tag.
    _tag = _action0;
    _action0.setId(__value__id0);
    _action0.setClass(__value__stringClass0);
    _tag0 = _action0.doStartTag();
    // A tag that does not implement BodyTag cannot have its body buffered, so that start result
    // becomes an exception which the catch block routes to the error page.
    if (_tag0 == BodyTag.EVAL_BODY_BUFFERED)
      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    weblogic.management.console.actions.mbean.MBeanDialogAction action0 =
	(weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
    // SKIP_BODY skips the body; otherwise the body runs once and repeats while doAfterBody returns
    // EVAL_BODY_BUFFERED, which has the same value as IterationTag.EVAL_BODY_AGAIN.
    if(_tag0 != Tag.SKIP_BODY){
      do {
        // Read again on every pass; findAttribute searches page, request, session and application
        // scope and returns null if none holds "action", in which case getMBean below throws and
        // the error page takes over.
        weblogic.management.console.actions.mbean.MBeanDialogAction action1 =
	    (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
        out.print("\r\n");
        if (_bean0 == null)
          _bean0 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();

        _bean0.setPageContext(pageContext);
        _bean0.setParent(_action0);
        _tag = _bean0;
        // The bean taken from the action becomes the DeclareBeanTag's bean, declared with the
        // JarFileMBean class name set next.
        _bean0.setBean(action1.getMBean());
        String __value__stringClass1 = null;
        __value__stringClass1 = weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.connector.JarFileMBean");
        _bean0.setClass(__value__stringClass1);
        _tag1 = _bean0.doStartTag();
        if (_tag1 == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if(_tag1 != Tag.SKIP_BODY){
          do {
            out.print("\r\n\r\n");
            if (_page0 == null)
              _page0 = new weblogic.management.console.tags.deprecated.PageTag();

            _page0.setPageContext(pageContext);
            _page0.setParent(_bean0);
            _tag = _page0;
            _tag2 = _page0.doStartTag();
            if (_tag2 == BodyTag.EVAL_BODY_BUFFERED)
              throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if(_tag2 != Tag.SKIP_BODY){
              do {
                out.print("\r\n  ");
                if (_form0 == null)
                  _form0 = new weblogic.management.console.tags.form.DialogTag();

                _form0.setPageContext(pageContext);
                _form0.setParent(_page0);
                _tag = _form0;
                _tag3 = _form0.doStartTag();
                // The DialogTags may buffer their body: on EVAL_BODY_BUFFERED, out is replaced by
                // a pushed BodyContent handed to the tag before doInitBody, so nested output is
                // captured for the tag rather than written straight to the page.
                if (_tag3 != Tag.SKIP_BODY) {
                  if (_tag3 == BodyTag.EVAL_BODY_BUFFERED) {
                    out = pageContext.pushBody();
                    _form0.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                    _form0.doInitBody();
                  }
                // The finally pops the pushed body even when a nested tag throws, keeping out and
                // the page context's writer stack in step.
                try {
                  do {
                    out.print("\r\n    ");
                    if (_form2 == null)
                      _form2 = new weblogic.management.console.tags.form.DialogTag();

                    _form2.setPageContext(pageContext);
                    _form2.setParent(_form0);
                    _tag = _form2;
                    String __value__stringName0 = null;
                    // The inner dialog is named "config"; the outer one is given no name.
                    __value__stringName0 = weblogic.utils.StringUtils.valueOf("config");
                    _form2.setName(__value__stringName0);
                    _tag5 = _form2.doStartTag();
                    if (_tag5 != Tag.SKIP_BODY) {
                      if (_tag5 == BodyTag.EVAL_BODY_BUFFERED) {
                        out = pageContext.pushBody();
                        _form2.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                        _form2.doInitBody();
                      }
                    try {
                      do {
                        out.print("\r\n      ");
                        if (_form1 == null)
                          _form1 = new weblogic.management.console.tags.form.ThreeColumnFormTag();

                        _form1.setPageContext(pageContext);
                        _form1.setParent(_form2);
                        _tag = _form1;
                        _tag6 = _form1.doStartTag();
                        if (_tag6 == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if(_tag6 != Tag.SKIP_BODY){
                          do {
                            out.print("\r\n        ");
                            if (_form3 == null)
                              _form3 = new weblogic.management.console.tags.form.ReflectingControlTag();

                            _form3.setPageContext(pageContext);
                            _form3.setParent(_form1);
                            _tag = _form3;
                            String __value__stringAttribute0 = null;
                            __value__stringAttribute0 = weblogic.utils.StringUtils.valueOf("Resources");
                            _form3.setAttribute(__value__stringAttribute0);
                            // The control bound to the Resources attribute has no body in the
                            // page, so its start result goes to StandardTagLib.fakeEmptyBodyTag
                            // instead of a body loop.
                            StandardTagLib.fakeEmptyBodyTag(pageContext,
	_form3, _form3.doStartTag(), true);
                            // SKIP_PAGE ends the request at once: this tag and all its ancestors
                            // are released, and the rest of the page, including every enclosing
                            // end tag, does not run.
                            if(_form3.doEndTag() == Tag.SKIP_PAGE) {
        	  _tag = null;
        	  _releaseTags(_form3);
        	  return;
      	}
      	// On a normal end _tag steps back to the enclosing tag before release, so the catch block
      	// never releases a tag that has already finished.
      	_tag = _form3.getParent();
      	_form3.release();
                            out.print("\r\n      ");
                          } while(_form1.doAfterBody()
== BodyTag.EVAL_BODY_BUFFERED);
                        }
                        if(_form1.doEndTag() == Tag.SKIP_PAGE) {
        	  _tag = null;
        	  _releaseTags(_form1);
        	  return;
      	}
      	_tag = _form1.getParent();
      	_form1.release();
                        out.print("\r\n    ");
                      } while(_form2.doAfterBody()
== BodyTag.EVAL_BODY_BUFFERED);
                    } finally {
                      // Pop only when this tag pushed a body; for any other start result out is
                      // still the enclosing writer.
                      if (_tag5 == BodyTag.EVAL_BODY_BUFFERED) {
                        out = pageContext.popBody();
                      }
                    }}
                    if(_form2.doEndTag() == Tag.SKIP_PAGE) {
        	  _tag = null;
        	  _releaseTags(_form2);
        	  return;
      	}
      	_tag = _form2.getParent();
      	_form2.release();
                    out.print("\r\n  ");
                  } while(_form0.doAfterBody()
== BodyTag.EVAL_BODY_BUFFERED);
                } finally {
                  if (_tag3 == BodyTag.EVAL_BODY_BUFFERED) {
                    out = pageContext.popBody();
                  }
                }}
                if(_form0.doEndTag() == Tag.SKIP_PAGE) {
        	  _tag = null;
        	  _releaseTags(_form0);
        	  return;
      	}
      	_tag = _form0.getParent();
      	_form0.release();
                out.print("\r\n  ");
              } while(_page0.doAfterBody()
== BodyTag.EVAL_BODY_BUFFERED);
            }
            if(_page0.doEndTag() == Tag.SKIP_PAGE) {
        	  _tag = null;
        	  _releaseTags(_page0);
        	  return;
      	}
      	_tag = _page0.getParent();
      	_page0.release();
            out.print("\r\n\r\n");
          } while(_bean0.doAfterBody()
== BodyTag.EVAL_BODY_BUFFERED);
        }
        if(_bean0.doEndTag() == Tag.SKIP_PAGE) {
        	  _tag = null;
        	  _releaseTags(_bean0);
        	  return;
      	}
      	_tag = _bean0.getParent();
      	_bean0.release();
        out.print("\r\n");
      } while(_action0.doAfterBody()
== BodyTag.EVAL_BODY_BUFFERED);
    }
    if(_action0.doEndTag() == Tag.SKIP_PAGE) {
        	  _tag = null;
        	  _releaseTags(_action0);
        	  return;
      	}
      	_tag = _action0.getParent();
      	_action0.release();
    weblogic.management.console.actions.mbean.MBeanDialogAction action1 =
	(weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
    out.print("\r\n");

  } catch( Throwable __exception__ ) {
    // Any failure lands here: leftover pushed bodies are popped, the open tag chain from _tag up
    // to the root is released, and the exception goes to the page context, which sends it to the
    // configured error page.
    while((out != null) && (out != __originalOut)) {
      out = pageContext.popBody();
    }
    _releaseTags(_tag);

    ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(__exception__);
  }
}
  /**
   * Releases tag and then each ancestor, innermost first, and does nothing for a null tag. The
   * parent is read before release() so the walk can continue, and exceptions from release are
   * swallowed so one failing tag does not stop its ancestors being released.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
		while (tag != null) {
			javax.servlet.jsp.tagext.Tag releaseTag = tag;
			tag = tag.getParent();
			try {
				releaseTag.release();
			} catch (Exception e) {}
        }
	}


/**
 * Same check as _isStale but with a checker supplied by the caller, so staleness can be tested
 * without a servlet instance; the path and recorded values must stay identical to those in
 * _isStale.
 */
static public boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
  Object compilationLock = (Object) null;
  long t = 0;
  if (checker.isResourceStale("/connector/JarFile.jsp",1077838320484L,"7.0.5.0","America/Los_Angeles"))
    return true;

  return false;
}
}
