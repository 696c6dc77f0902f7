/*
 * Renders a console page for a JMS send destination bean by running a fixed chain of tag handlers,
 * nested as action, declare_bean, page1, dialog, dialog0 (named "config"), threecolumnform and
 * then two reflectingcontrol uses for the "ComponentName" and "JNDIName" attributes. Each handler
 * follows the same order of calls: setPageContext, setParent, its setters, doStartTag, an optional
 * body loop driven by doAfterBody, doEndTag, then release. The local variable page always points
 * at the innermost started tag, so a failure can release the whole open chain from there upward.
 * The two stale-check methods ask a StaleChecker whether the page resource at
 * "/war/webservices/JMSSendDestination.jsp" needs reloading.
 */
package weblogic.management.console.webapp._war._webservices;

import javax.servlet.jsp.tagext.Tag;

public final class __jmssenddestination extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


/**
 * Returns true exactly when the checker reports the resource stale. The servlet context is cast to
 * StaleChecker, so a context of any other type makes this throw ClassCastException.
 */
public boolean _isStale() {
	javax.servlet.ServletContext context = getServletConfig().getServletContext();
	java.io.InputStream src;
	weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)context;
	src = null;
		long srcTime = 0;
	// The path and the fixed values passed here must match those in _staticIsStale, or the two
	// checks would disagree.
	if (checker.isResourceStale("/war/webservices/JMSSendDestination.jsp", 1077838327687l, "7.0.5.0", "America/Los_Angeles")) return true;
	return false;
}

/**
 * Writes the page for one request, opening each tag handler inside its parent's body loop and
 * closing it with doEndTag. A SKIP_PAGE result from any doEndTag releases the open chain and
 * returns at once, so no further output is written.
 */
public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
	throws java.io.IOException, javax.servlet.ServletException
{
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    javax.servlet.jsp.tagext.Tag page = null;
    int __responseBufferSize = 8192;
    int __tag8_n = 0;
    int __flush_tag0_n = 0;
    int __skip_tag0_n = 0;
    int __tag0_n = 0;
    weblogic.management.console.tags.deprecated.ActionTag action = null;
    weblogic.management.console.tags.deprecated.DeclareBeanTag declare_bean = null;
    weblogic.management.console.tags.form.DialogTag dialog = null;
    weblogic.management.console.tags.form.ThreeColumnFormTag threecolumnform = null;
    weblogic.management.console.tags.form.DialogTag dialog0 = null;
    weblogic.management.console.tags.form.ReflectingControlTag reflectingcontrol = null;
    weblogic.management.console.tags.deprecated.PageTag page1 = null;
    __jmssenddestination _jsp_liveness_tracker_this = this;
    // Uses "/common/error.jsp" as the error page, requests a session, sets an 8192-character
    // buffer and turns on autoflush.
    javax.servlet.jsp.PageContext pageContext = 
    	javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, __responseBufferSize, true);
    javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    final javax.servlet.jsp.JspWriter _jspx_out_orig = _jspx_out;
    // Creates a session if the request has none.
    request.getSession(true);
    try {
      _jspx_out.print("\r\n\r\n\r\n");
        if(action == null)
          action = new weblogic.management.console.tags.deprecated.ActionTag();
        action.setPageContext(pageContext);
        action.setParent(null);
        // From here on, page is kept equal to the most recently started tag so the catch block can
        // release the right chain.
        page = action;
        action.setId(weblogic.utils.StringUtils.valueOf("action"));
        action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
        int __eval_tag8;
        // The handler is driven as a plain Tag, so a buffered-body result cannot be honoured and
        // is turned into a JspTagException.
        if ((__eval_tag8 = action.doStartTag()) == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
          throw new javax.servlet.jsp.JspTagException("Since " + "tag class weblogic.management.console.tags.deprecated.ActionTag " + "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        weblogic.management.console.actions.mbean.MBeanDialogAction action0 = null;
        // findAttribute searches the page, request, session and application scopes in that order
        // and yields null when no scope has "action".
        action0 = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
        if (__eval_tag8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
        {
          do {
            weblogic.management.console.actions.mbean.MBeanDialogAction action1 = null;
            // Looked up again on each pass of the action body loop, so every pass sees the current
            // attribute value.
            action1 = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
            _jspx_out.print("\r\n");
weblogic.management.console.actions.mbean.MBeanDialogAction action2 = action1;
              if(declare_bean == null)
                declare_bean = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
              declare_bean.setPageContext(pageContext);
              declare_bean.setParent(action);
              page = declare_bean;
              // Needs the "action" attribute to be present, since a null action2 makes getMBean
              // throw NullPointerException, which the catch block then handles.
              declare_bean.setBean(action2.getMBean());
              declare_bean.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webservice.JMSSendDestinationMBean"));
              int __eval_tag0;
              if ((__eval_tag0 = declare_bean.doStartTag()) == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new javax.servlet.jsp.JspTagException("Since " + "tag class weblogic.management.console.tags.deprecated.DeclareBeanTag " + "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if (__eval_tag0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
              {
                do {
                  _jspx_out.print("\r\n");
                    if(page1 == null)
                      page1 = new weblogic.management.console.tags.deprecated.PageTag();
                    page1.setPageContext(pageContext);
                    page1.setParent(declare_bean);
                    page = page1;
                    int __eval_tag5;
                    if ((__eval_tag5 = page1.doStartTag()) == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                      throw new javax.servlet.jsp.JspTagException("Since " + "tag class weblogic.management.console.tags.deprecated.PageTag " + "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (__eval_tag5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                    {
                      do {
                        _jspx_out.print("\r\n  ");
  if(dialog == null)
    dialog = new weblogic.management.console.tags.form.DialogTag();
  dialog.setPageContext(pageContext);
  dialog.setParent(page1);
  page = dialog;
  // DialogTag may ask for a buffered body, so unlike the other handlers its start result is
  // checked for EVAL_BODY_BUFFERED instead of being rejected.
  int __eval_tag_dialog = dialog.doStartTag();
  if (__eval_tag_dialog != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (__eval_tag_dialog == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
    {
      // pushBody replaces the writer, so all body output up to the matching popBody goes into the
      // dialog's BodyContent instead of the response.
      _jspx_out = pageContext.pushBody();
      dialog.setBodyContent((javax.servlet.jsp.tagext.BodyContent)_jspx_out);
      dialog.doInitBody();
    }
    try {
      do {
        _jspx_out.print("\r\n    ");
          if(dialog0 == null)
            dialog0 = new weblogic.management.console.tags.form.DialogTag();
          dialog0.setPageContext(pageContext);
          dialog0.setParent(dialog);
          page = dialog0;
          // The nested dialog is named "config" and may buffer its body in the same way as the
          // outer one.
          dialog0.setName(weblogic.utils.StringUtils.valueOf("config"));
          int __eval_tag_dialog0 = dialog0.doStartTag();
          if (__eval_tag_dialog0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (__eval_tag_dialog0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
            {
              _jspx_out = pageContext.pushBody();
              dialog0.setBodyContent((javax.servlet.jsp.tagext.BodyContent)_jspx_out);
              dialog0.doInitBody();
            }
            try {
              do {
                _jspx_out.print("\r\n      ");
  if(threecolumnform == null)
    threecolumnform = new weblogic.management.console.tags.form.ThreeColumnFormTag();
  threecolumnform.setPageContext(pageContext);
  threecolumnform.setParent(dialog0);
  page = threecolumnform;
  int __eval_tag_threecolumnform;
  if ((__eval_tag_threecolumnform = threecolumnform.doStartTag()) == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
    throw new javax.servlet.jsp.JspTagException("Since " + "tag class weblogic.management.console.tags.form.ThreeColumnFormTag " + "does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if (__eval_tag_threecolumnform != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
  {
    do {
      _jspx_out.print("\r\n        ");
  if(reflectingcontrol == null)
    reflectingcontrol = new weblogic.management.console.tags.form.ReflectingControlTag();
  reflectingcontrol.setPageContext(pageContext);
  reflectingcontrol.setParent(threecolumnform);
  page = reflectingcontrol;
  reflectingcontrol.setAttribute(weblogic.utils.StringUtils.valueOf("ComponentName"));
  // The control takes no body, so its start result is handed to StandardTagLib.fakeEmptyBodyTag
  // and doEndTag follows at once.
  weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingcontrol, reflectingcontrol.doStartTag(), true);
  if (reflectingcontrol.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
  {
    page = null;
    _releaseTags(reflectingcontrol);
    return;
  }
  // page moves back to the parent before release, so a later failure does not release this handler
  // a second time.
  page = reflectingcontrol.getParent();
  reflectingcontrol.release();
      _jspx_out.print("\r\n        ");
  // The handler still exists after release, so the null check is false and the same instance is
  // set up again for the "JNDIName" control.
  if(reflectingcontrol == null)
    reflectingcontrol = new weblogic.management.console.tags.form.ReflectingControlTag();
  reflectingcontrol.setPageContext(pageContext);
  reflectingcontrol.setParent(threecolumnform);
  page = reflectingcontrol;
  reflectingcontrol.setAttribute(weblogic.utils.StringUtils.valueOf("JNDIName"));
  weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingcontrol, reflectingcontrol.doStartTag(), true);
  if (reflectingcontrol.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
  {
    page = null;
    _releaseTags(reflectingcontrol);
    return;
  }
  page = reflectingcontrol.getParent();
  reflectingcontrol.release();
      _jspx_out.print("\r\n      ");
    } while (threecolumnform.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
  }
// Closes the form after both controls. A SKIP_PAGE result releases from the form upward, through
// dialog0, dialog, page1, declare_bean and action.
if(threecolumnform.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
  page = null;
  _releaseTags(threecolumnform);
  return;
}
else
{
  page = threecolumnform.getParent();
  threecolumnform.release();
}
                _jspx_out.print("\r\n    ");
              } while (dialog0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            } finally {
              // restore the enclosing writer if the body was buffered
              if (__eval_tag_dialog0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
              {
                // Runs even when the body throws, so the writer is restored before the exception
                // reaches the outer handlers.
                _jspx_out = pageContext.popBody();
              }
            }
          }
          // Reached whether or not dialog0 ran its body, because doEndTag is required after every
          // doStartTag.
          if(dialog0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          {
            page = null;
            _releaseTags(dialog0);
            return;
          }
          else
          {
            page = dialog0.getParent();
            dialog0.release();
          }
        _jspx_out.print("\r\n  ");
      } while (dialog.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    } finally {
      // Pops only if this dialog pushed, which keeps each pushBody paired with exactly one
      // popBody.
      if (__eval_tag_dialog == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
      {
        _jspx_out = pageContext.popBody();
      }
    }
  }
if(dialog.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
  page = null;
  _releaseTags(dialog);
  return;
}
else
{
  page = dialog.getParent();
  dialog.release();
}
                  _jspx_out.print("\r\n  ");
                } while (page1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
              }
// After this tag closes, page goes back to declare_bean, the parent set before its start.
if(page1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
  page = null;
  _releaseTags(page1);
  return;
}
else
{
  page = page1.getParent();
  page1.release();
}
                _jspx_out.print("\r\n\r\n");
              } while (declare_bean.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
if(declare_bean.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
  page = null;
  _releaseTags(declare_bean);
  return;
}
else
{
  page = declare_bean.getParent();
  declare_bean.release();
}
          _jspx_out.print("\r\n");
        } while (action.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
    // action has a null parent, so after release page becomes null and the catch block has nothing
    // left to release.
    if(action.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
    {
      page = null;
      _releaseTags(action);
      return;
    }
    else
    {
      page = action.getParent();
      action.release();
    }
  weblogic.management.console.actions.mbean.MBeanDialogAction action3 = null;
  // Reads "action" once more after every tag has closed.
  action3 = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
  _jspx_out.print("\r\n");
    }
    catch (Throwable _jspx_ex) {
    	while (_jspx_out != null && _jspx_out != _jspx_out_orig) _jspx_out = pageContext.popBody();
 	   // Releases the tag that was active when the exception arose and every ancestor of it.
 	   _releaseTags(page);
       ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(_jspx_ex);
    }
}

	/**
	 * Walks from the given tag to the top of its parent chain and releases each handler. From
	 * reflectingcontrol this releases seven tags, ending at action, whose parent is null. The
	 * parent is read before release because release may clear it.
	 */
	private static void _releaseTags(Tag tag) {
		while (tag != null) {
			Tag prev = tag;
			tag = tag.getParent();
			try {
				// Any exception from one release is swallowed so the remaining ancestors are still
				// released.
				prev.release();
			} catch (Exception e) {
			}
		}
	} 



	
		/**
		 * Does the same check as _isStale but takes the checker as an argument, so it can be
		 * called without a servlet instance or context.
		 */
		public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
	java.io.InputStream src;
	src = null;
		long srcTime = 0;
	if (checker.isResourceStale("/war/webservices/JMSSendDestination.jsp", 1077838327687l, "7.0.5.0", "America/Los_Angeles")) return true;
	return false;
	}


	
	
}
