/*
 * Renders the MethodParams editing page of the management console by driving a fixed nest of
 * custom tags through the JSP tag life cycle. _jspService creates a page context and then opens
 * the tags from outermost to innermost: action, bean declaration, page, two dialogs, a
 * three-column form and a reflecting control. For each tag it calls doStartTag, repeats the body
 * while doAfterBody asks again, then calls doEndTag and release. __oldTag tracks the innermost
 * open tag, so a SKIP_PAGE result or a thrown error can release the whole chain through
 * _releaseTags. The two stale checks report whether the page's source counts as stale.
 */
package weblogic.management.console.webapp._ejb._ejb20;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * Generated servlet for /ejb/ejb20/MethodParams.jsp.
 */
public final class __methodparams extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Casts the servlet context to a StaleChecker, so the context must implement that interface or a
   * ClassCastException follows. The answer comes from checking the page path against the recorded
   * timestamp, release string and time-zone id.
   */
  public boolean _isStale() {
    ServletContext application = this.getServletConfig().getServletContext();

      java.net.URL url = null;
      long lastModified = 0;
  if (((weblogic.servlet.jsp.StaleChecker)application).isResourceStale("/ejb/ejb20/MethodParams.jsp", 1077838324015l, "7.0.5.0", "America/Los_Angeles"))
          return true;
      return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
     
    ServletContext application = this.getServletConfig().getServletContext();
    JspWriter out = null;
    javax.servlet.jsp.tagext.Tag __oldTag = null;
    int __tag0 = 0, __tag1 = 0, __tag2 = 0, __tag3 = 0, __tag4 = 0, __tag5 = 0, __tag6 = 0;
    weblogic.management.console.tags.deprecated.ActionTag _jsp__tag0 = null;
    weblogic.management.console.tags.deprecated.DeclareBeanTag _jsp__tag1 = null;
    weblogic.management.console.tags.form.DialogTag _jsp__tag2 = null;
    weblogic.management.console.tags.form.ThreeColumnFormTag _jsp__tag3 = null;
    weblogic.management.console.tags.form.DialogTag _jsp__tag4 = null;
    weblogic.management.console.tags.form.ReflectingControlTag _jsp__tag5 = null;
    weblogic.management.console.tags.deprecated.PageTag _jsp__tag6 = null;
    __methodparams _page = this;
    // Asks for a page context with /common/error.jsp as error page, a session, an 8192-byte buffer
    // and auto-flush. __page_ctx___ keeps this first writer so the catch block can tell when every
    // pushed body has been popped.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    out = pageContext.getOut();
    JspWriter __page_ctx___ = out;
    javax.servlet.http.HttpSession session = request.getSession(true);
    try {


      out.print("\r\n\r\n\r\n");
      Object actionHolder = null;
      // The tag locals start null, so each request builds fresh tag objects. Inside the repeating
      // bodies the same instance is reused on every pass.
      if (_jsp__tag0 == null) _jsp__tag0 = new weblogic.management.console.tags.deprecated.ActionTag ();

      _jsp__tag0.setPageContext(pageContext);
      _jsp__tag0.setParent(null);
      __oldTag = _jsp__tag0;

      _jsp__tag0.setId(weblogic.utils.StringUtils.valueOf("action"));
      _jsp__tag0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      __tag0 = _jsp__tag0.doStartTag();

      // A tag that does not implement BodyTag may not ask for buffering, so that result is
      // rejected before any body runs.
      if (__tag0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      weblogic.management.console.actions.mbean.MBeanDialogAction action__properties_ = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");

      if (__tag0 != _jsp__tag0.SKIP_BODY) {
      do {

        // Fetched again on each body pass from the attribute named by setId, searching page,
        // request, session and application scopes. If it is absent, action is null and getMBean
        // below throws; the outer catch then passes that to the page's error handling.
        weblogic.management.console.actions.mbean.MBeanDialogAction action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");

	out.print("\r\n");
	if (_jsp__tag1 == null) _jsp__tag1 = new weblogic.management.console.tags.deprecated.DeclareBeanTag ();

	_jsp__tag1.setPageContext(pageContext);
	_jsp__tag1.setParent(_jsp__tag0);
	__oldTag = _jsp__tag1;

	// The declared bean is the action's MBean, typed as the MethodParams descriptor class.
	_jsp__tag1.setBean(action.getMBean());
	_jsp__tag1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.ejb20.MethodParamsMBean"));
	__tag1 = _jsp__tag1.doStartTag();

	if (__tag1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");


	if (__tag1 != _jsp__tag1.SKIP_BODY) {
	do {

	  out.print("\r\n\r\n");
	  if (_jsp__tag6 == null) _jsp__tag6 = new weblogic.management.console.tags.deprecated.PageTag ();

	  _jsp__tag6.setPageContext(pageContext);
	  _jsp__tag6.setParent(_jsp__tag1);
	  __oldTag = _jsp__tag6;

	  __tag6 = _jsp__tag6.doStartTag();

	  if (__tag6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");


	  if (__tag6 != _jsp__tag6.SKIP_BODY) {
	  do {

	    out.print("\r\n  ");
	    if (_jsp__tag2 == null) _jsp__tag2 = new weblogic.management.console.tags.form.DialogTag ();

	    _jsp__tag2.setPageContext(pageContext);
	    _jsp__tag2.setParent(_jsp__tag6);
	    __oldTag = _jsp__tag2;

	    __tag2 = _jsp__tag2.doStartTag();

	    // When the dialog asks for buffering, out is swapped for a BodyContent so the dialog's
	    // body is captured rather than written straight to the page. The finally block pops it
	    // back even if the body throws.
	    if (__tag2 != _jsp__tag2.SKIP_BODY) {
	      if (__tag2 == _jsp__tag2.EVAL_BODY_BUFFERED) {
		out = pageContext.pushBody();
		_jsp__tag2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
		_jsp__tag2.doInitBody();
	      }

	      try {

	      do {
		out.print("\r\n    ");
		if (_jsp__tag4 == null) _jsp__tag4 = new weblogic.management.console.tags.form.DialogTag ();

		_jsp__tag4.setPageContext(pageContext);
		_jsp__tag4.setParent(_jsp__tag2);
		__oldTag = _jsp__tag4;

		_jsp__tag4.setName(weblogic.utils.StringUtils.valueOf("config"));
		__tag4 = _jsp__tag4.doStartTag();

		if (__tag4 != _jsp__tag4.SKIP_BODY) {
		  if (__tag4 == _jsp__tag4.EVAL_BODY_BUFFERED) {
		    out = pageContext.pushBody();
		    _jsp__tag4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
		    _jsp__tag4.doInitBody();
		  }

		  try {

		  do {
		    out.print("\r\n      ");
		    if (_jsp__tag3 == null) _jsp__tag3 = new weblogic.management.console.tags.form.ThreeColumnFormTag ();

		    _jsp__tag3.setPageContext(pageContext);
		    _jsp__tag3.setParent(_jsp__tag4);
		    __oldTag = _jsp__tag3;

		    __tag3 = _jsp__tag3.doStartTag();

		    if (__tag3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");


		    if (__tag3 != _jsp__tag3.SKIP_BODY) {
		    do {

		      out.print("\r\n        ");
		      if (_jsp__tag5 == null) _jsp__tag5 = new weblogic.management.console.tags.form.ReflectingControlTag ();

		      _jsp__tag5.setPageContext(pageContext);
		      _jsp__tag5.setParent(_jsp__tag3);
		      __oldTag = _jsp__tag5;

		      _jsp__tag5.setAttribute(weblogic.utils.StringUtils.valueOf("MethodParams"));
		      // The control has no body, so its start result goes straight to the empty-body
		      // handling; the attribute name "MethodParams" selects what it renders.
		      weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _jsp__tag5, _jsp__tag5.doStartTag(), true);

		      // SKIP_PAGE ends the page. This tag and each of its ancestors are released, and the
		      // method returns without printing the remaining text.
		      if (_jsp__tag5.doEndTag() == _jsp__tag5.SKIP_PAGE) {
			__oldTag = null;
			_releaseTags(_jsp__tag5);
			return;
		      }
		      // After a normal close the parent becomes the innermost open tag again, keeping the
		      // release chain right for a later failure.
		      __oldTag = _jsp__tag5.getParent();
		      _jsp__tag5.release();

		      out.print("\r\n      ");
		    } while (_jsp__tag3.doAfterBody() == _jsp__tag3.EVAL_BODY_AGAIN);
		    }
		    if (_jsp__tag3.doEndTag() == _jsp__tag3.SKIP_PAGE) {
		      __oldTag = null;
		      _releaseTags(_jsp__tag3);
		      return;
		    }
		    __oldTag = _jsp__tag3.getParent();
		    _jsp__tag3.release();

		    out.print("\r\n    ");
		  } while (_jsp__tag4.doAfterBody() == _jsp__tag4.EVAL_BODY_AGAIN);
		  } finally {
		    // Pops only when this tag pushed a body, so out returns to the enclosing writer and
		    // not one level too far.
		    if (__tag4 == _jsp__tag4.EVAL_BODY_BUFFERED) out = pageContext.popBody();
		  }
		}
		if (_jsp__tag4.doEndTag() == _jsp__tag4.SKIP_PAGE) {
		  __oldTag = null;
		  _releaseTags(_jsp__tag4);
		  return;
		}
		__oldTag = _jsp__tag4.getParent();
		_jsp__tag4.release();

		out.print("\r\n  ");
	      } while (_jsp__tag2.doAfterBody() == _jsp__tag2.EVAL_BODY_AGAIN);
	      } finally {
		// The outer dialog's matching pop; it runs after the inner dialog's pop, so the nested
		// bodies unwind in reverse order.
		if (__tag2 == _jsp__tag2.EVAL_BODY_BUFFERED) out = pageContext.popBody();
	      }
	    }
	    if (_jsp__tag2.doEndTag() == _jsp__tag2.SKIP_PAGE) {
	      __oldTag = null;
	      _releaseTags(_jsp__tag2);
	      return;
	    }
	    __oldTag = _jsp__tag2.getParent();
	    _jsp__tag2.release();

	    out.print("\r\n");
	  } while (_jsp__tag6.doAfterBody() == _jsp__tag6.EVAL_BODY_AGAIN);
	  }
	  if (_jsp__tag6.doEndTag() == _jsp__tag6.SKIP_PAGE) {
	    __oldTag = null;
	    _releaseTags(_jsp__tag6);
	    return;
	  }
	  __oldTag = _jsp__tag6.getParent();
	  _jsp__tag6.release();

	  out.print("\r\n\r\n");
	} while (_jsp__tag1.doAfterBody() == _jsp__tag1.EVAL_BODY_AGAIN);
	}
	// The bean declaration is closed only after every nested tag has ended, so a SKIP_PAGE from it
	// still releases the action above it.
	if (_jsp__tag1.doEndTag() == _jsp__tag1.SKIP_PAGE) {
	  __oldTag = null;
	  _releaseTags(_jsp__tag1);
	  return;
	}
	__oldTag = _jsp__tag1.getParent();
	_jsp__tag1.release();

	out.print("\r\n");
      } while (_jsp__tag0.doAfterBody() == _jsp__tag0.EVAL_BODY_AGAIN);
      }
      // If the outermost tag returns SKIP_PAGE, it is released on its own, because it has no
      // parent.
      if (_jsp__tag0.doEndTag() == _jsp__tag0.SKIP_PAGE) {
	__oldTag = null;
	_releaseTags(_jsp__tag0);
	return;
      }
      __oldTag = _jsp__tag0.getParent();
      _jsp__tag0.release();

      weblogic.management.console.actions.mbean.MBeanDialogAction action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");

      out.print("\r\n");
    }
    catch(Throwable __ex_obj____) {
      // unwind any body writers pushed by buffering tags
      while (out != null && out != __page_ctx___) {
	// Pops each BodyContent left behind by a buffering tag that threw, until out is the page
	// writer again.
	out = pageContext.popBody();
      }
      // Releases the tags from the innermost open one outward before the throwable is handed to
      // the page context.
      _releaseTags(__oldTag);
      ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(__ex_obj____);
    }
  }

  /**
   * Walks from t up through getParent and releases each tag. The parent is read before release is
   * called, and a failing release is ignored so the ancestors are still released. A null t does
   * nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
      while (t != null) {
          javax.servlet.jsp.tagext.Tag t2 = t;
          t = t.getParent();
          try { t2.release(); } catch (Exception e) { }
      }
  }

  /**
   * Same check as _isStale but takes the checker as a parameter, so it can be called without a
   * servlet instance or its config.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker application) {

      java.net.URL url = null;
      long lastModified = 0;
  if (application.isResourceStale("/ejb/ejb20/MethodParams.jsp", 1077838324015l, "7.0.5.0", "America/Los_Angeles"))
          return true;
      return false;
  }
}
