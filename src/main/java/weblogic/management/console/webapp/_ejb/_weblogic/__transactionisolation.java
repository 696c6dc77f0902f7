/*
 * Renders the console dialog for editing one transaction-isolation descriptor bean. An action tag
 * publishes an MBeanDialogAction under the page attribute "action", and a bean tag declares that
 * action's MBean as a TransactionIsolationMBean. Nested page, dialog, form and control tags then
 * render a single control bound to the IsolationLevel attribute. Before its doStartTag, each tag
 * gets the page context and its enclosing tag as parent, and _activeTag follows the innermost open
 * tag so that a failure can release the whole chain. _isStale and _staticIsStale ask a
 * StaleChecker whether the page resource has changed since a recorded stamp.
 */
package weblogic.management.console.webapp._ejb._weblogic;

import javax.servlet.jsp.JspFactory;

public final class __transactionisolation extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

	/**
	 * Casts the servlet context to StaleChecker, so this works only where the context implements
	 * that interface. It returns the checker's answer for this page's resource path, using the
	 * same arguments as _staticIsStale.
	 */
	public boolean _isStale() {
		weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
		Object o;
		long l;
		o = "/ejb/weblogic/TransactionIsolation.jsp";
		if (sc.isResourceStale((String)o, 1077838324562L, "7.0.5.0", "America/Los_Angeles"))
			return true;
		return false;
	}


    /**
     * Writes the page for one request. The tags nest as ActionTag, DeclareBeanTag, PageTag,
     * DialogTag, DialogTag "config", ThreeColumnFormTag and then ReflectingControlTag. Each
     * level's do/while runs its body again for as long as doAfterBody returns EVAL_BODY_AGAIN.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
	throws java.io.IOException, javax.servlet.ServletException
    {
		javax.servlet.ServletConfig config = getServletConfig();
		javax.servlet.ServletContext application = config.getServletContext();
		javax.servlet.http.HttpSession session = null;
		javax.servlet.jsp.tagext.Tag _activeTag = null;
		int _activeTagStatus = 0;
		int __jsp_tag_starteval = 0;
		int __jsp_tagcontroller_endeval = 0;
		int _jspx_th_1stackflag = 0;
		int _jspx_th_2stackflag = 0;
		int _jspx_th_3stackflag = 0;
		int _jspx_th_4stackflag = 0;
		int _jspx_th_5stackflag = 0;
		int _jspx_th_6stackflag = 0;
		weblogic.management.console.tags.deprecated.ActionTag _jspx_th_1 = null;
		weblogic.management.console.tags.deprecated.DeclareBeanTag _jspx_th_2 = null;
		weblogic.management.console.tags.form.DialogTag _jspx_th_3 = null;
		weblogic.management.console.tags.form.ThreeColumnFormTag _jspx_th_4 = null;
		weblogic.management.console.tags.form.DialogTag _jspx_th_5 = null;
		weblogic.management.console.tags.form.ReflectingControlTag _jspx_th_6 = null;
		weblogic.management.console.tags.deprecated.PageTag _jspx_th_7 = null;
		__transactionisolation This = this;
		//Declare and initialize the JspWriter and PageContext variables
		javax.servlet.jsp.JspWriter out = null;
		// The page context names /common/error.jsp as the error page, requires a session, and uses
		// an 8192-byte buffer with autoflush. The catch block relies on this page context when it
		// hands the failure on.
		javax.servlet.jsp.PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		// _originalOut remembers the page writer, so the catch block can pop body buffers until
		// out is that writer again.
		javax.servlet.jsp.JspWriter _originalOut = out = pageContext.getOut();
		session = request.getSession(true);


        try {
		out.print("\r\n\r\n\r\n");

		weblogic.management.console.actions.mbean.MBeanDialogAction action;

		if ((_jspx_th_1 == null)) {
			_jspx_th_1=new weblogic.management.console.tags.deprecated.ActionTag();
		}
		_jspx_th_1.setPageContext(pageContext);
		_jspx_th_1.setParent(null);
		_activeTag = _jspx_th_1;
		_jspx_th_1.setId(weblogic.utils.StringUtils.valueOf("action"));
		_jspx_th_1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
		// A tag that is not a BodyTag may not ask for buffering. A result of EVAL_BODY_BUFFERED is
		// therefore turned into a JspTagException rather than a pushBody.
		__jsp_tag_starteval = _jspx_th_1.doStartTag();
		if (__jsp_tag_starteval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
			throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		// The action is read after doStartTag because the action tag stores it there. It is read
		// again at the top of each body pass and after doEndTag, so each point sees the current
		// attribute.
		action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
		// A start result of 0 (SKIP_BODY) skips the body and goes straight to doEndTag.
		if (__jsp_tag_starteval != 0)
		{
			do
			{
				action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
				out.print("\r\n");

				if ((_jspx_th_2 == null)) {
					_jspx_th_2=new weblogic.management.console.tags.deprecated.DeclareBeanTag();
				}
				_jspx_th_2.setPageContext(pageContext);
				_jspx_th_2.setParent(_jspx_th_1);
				_activeTag = _jspx_th_2;
				// action.getMBean() is called without a check, so the "action" attribute must be
				// present whenever the body runs. A null action raises a NullPointerException that
				// ends in the catch block.
				_jspx_th_2.setBean(action.getMBean());
				_jspx_th_2.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.weblogic.TransactionIsolationMBean"));
				__jsp_tag_starteval = _jspx_th_2.doStartTag();
				if (__jsp_tag_starteval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
					throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				if (__jsp_tag_starteval != 0)
				{
					do
					{

					out.print("\r\n\r\n");

					if ((_jspx_th_7 == null)) {
						_jspx_th_7=new weblogic.management.console.tags.deprecated.PageTag();
					}
					_jspx_th_7.setPageContext(pageContext);
					_jspx_th_7.setParent(_jspx_th_2);
					_activeTag = _jspx_th_7;
					__jsp_tag_starteval = _jspx_th_7.doStartTag();
					if (__jsp_tag_starteval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
						throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					if (__jsp_tag_starteval != 0)
					{
						do
						{

		out.print("\r\n  ");

		if ((_jspx_th_3 == null)) {
			_jspx_th_3=new weblogic.management.console.tags.form.DialogTag();
		}
		_jspx_th_3.setPageContext(pageContext);
		_jspx_th_3.setParent(_jspx_th_7);
		_activeTag = _jspx_th_3;
		// DialogTag may buffer its body. Its start result is therefore kept in a variable of its
		// own, so the finally block can pop exactly the body it pushed.
		int _jspx_th_3starteval = _jspx_th_3.doStartTag();
		if (_jspx_th_3starteval != 0)
		{
			if (_jspx_th_3starteval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
			{
				// pushBody redirects out to a BodyContent. The tag is given that content, and
				// doInitBody runs once before the first pass.
				out = pageContext.pushBody();
				_jspx_th_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
				_jspx_th_3.doInitBody();
    		}
			// the pushed body content is popped on every way out of the body
			try
			{
			do
			{
		out.print("\r\n    ");

		if ((_jspx_th_5 == null)) {
			_jspx_th_5=new weblogic.management.console.tags.form.DialogTag();
		}
		_jspx_th_5.setPageContext(pageContext);
		_jspx_th_5.setParent(_jspx_th_3);
		_activeTag = _jspx_th_5;
		// This inner DialogTag is named "config" and has the outer dialog as its parent. It
		// follows the same push and pop rules under its own start variable.
		_jspx_th_5.setName(weblogic.utils.StringUtils.valueOf("config"));
		int _jspx_th_5starteval = _jspx_th_5.doStartTag();
		if (_jspx_th_5starteval != 0)
		{
			if (_jspx_th_5starteval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
			{
				out = pageContext.pushBody();
				_jspx_th_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
				_jspx_th_5.doInitBody();
    		}
			try
			{
			do
			{
		out.print("\r\n      ");

		if ((_jspx_th_4 == null)) {
			_jspx_th_4=new weblogic.management.console.tags.form.ThreeColumnFormTag();
		}
		_jspx_th_4.setPageContext(pageContext);
		_jspx_th_4.setParent(_jspx_th_5);
		_activeTag = _jspx_th_4;
		__jsp_tag_starteval = _jspx_th_4.doStartTag();
		if (__jsp_tag_starteval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
			throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		if (__jsp_tag_starteval != 0)
		{
			do
			{
		out.print("\r\n        ");

		if ((_jspx_th_6 == null)) {
			_jspx_th_6=new weblogic.management.console.tags.form.ReflectingControlTag();
		}
		_jspx_th_6.setPageContext(pageContext);
		_jspx_th_6.setParent(_jspx_th_4);
		_activeTag = _jspx_th_6;
		_jspx_th_6.setAttribute(weblogic.utils.StringUtils.valueOf("IsolationLevel"));
		// The control has no body content, so its start result goes to
		// StandardTagLib.fakeEmptyBodyTag, followed by doEndTag.
		weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _jspx_th_6, _jspx_th_6.doStartTag(), true);

		__jsp_tag_starteval = _jspx_th_6.doEndTag();
		// If any doEndTag returns SKIP_PAGE, the page stops there. _activeTag is cleared,
		// _releaseTags frees this tag and every ancestor, and the method returns without printing
		// the remaining markup.
		if (__jsp_tag_starteval == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
		{
			_activeTag = null;
			_releaseTags(_jspx_th_6);
			return;
		}

		// After a normal end, _activeTag steps back to the parent before the tag is released. This
		// keeps it pointing at the innermost tag that is still open.
		_activeTag = _jspx_th_6.getParent();
		_jspx_th_6.release();

		out.print("\r\n      ");
			}
			while (_jspx_th_4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
		}
		__jsp_tagcontroller_endeval = _jspx_th_4.doEndTag();
		if (__jsp_tagcontroller_endeval == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
		{
			_activeTag = null;
			_releaseTags(_jspx_th_4);
			return;
		}

		_activeTag = _jspx_th_4.getParent();
		_jspx_th_4.release();

		out.print("\r\n    ");
			}
			while (_jspx_th_5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
			}
			finally
			{
				// The pop happens only when this tag's start result pushed a body. It runs on
				// every exit, including exceptions, so out is restored before the dialog's
				// doEndTag.
				if (_jspx_th_5starteval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
					out = pageContext.popBody();
			}
		}
		__jsp_tagcontroller_endeval = _jspx_th_5.doEndTag();
		if (__jsp_tagcontroller_endeval == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
		{
			_activeTag = null;
			_releaseTags(_jspx_th_5);
			return;
		}

		_activeTag = _jspx_th_5.getParent();
		_jspx_th_5.release();

		out.print("\r\n  ");
			}
			while (_jspx_th_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
			}
			finally
			{
				if (_jspx_th_3starteval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
					out = pageContext.popBody();
			}
		}
		__jsp_tagcontroller_endeval = _jspx_th_3.doEndTag();
		if (__jsp_tagcontroller_endeval == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
		{
			_activeTag = null;
			_releaseTags(_jspx_th_3);
			return;
		}

		_activeTag = _jspx_th_3.getParent();
		_jspx_th_3.release();

					out.print("\r\n");
						}
						while (_jspx_th_7.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
					}
					__jsp_tagcontroller_endeval = _jspx_th_7.doEndTag();
					if (__jsp_tagcontroller_endeval == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
					{
						_activeTag = null;
						_releaseTags(_jspx_th_7);
						return;
					}

					_activeTag = _jspx_th_7.getParent();
					_jspx_th_7.release();

					out.print("\r\n\r\n");
					}
					while (_jspx_th_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
				}
				__jsp_tagcontroller_endeval = _jspx_th_2.doEndTag();
				if (__jsp_tagcontroller_endeval == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				{
					_activeTag = null;
					_releaseTags(_jspx_th_2);
					return;
				}

				_activeTag = _jspx_th_2.getParent();
				_jspx_th_2.release();
				out.print("\r\n");
			}

			while (_jspx_th_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
		}

		__jsp_tagcontroller_endeval = _jspx_th_1.doEndTag();
		if (__jsp_tagcontroller_endeval == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
		{
			_activeTag = null;
			_releaseTags(_jspx_th_1);
			return;
		}

		_activeTag = _jspx_th_1.getParent();
		_jspx_th_1.release();
		// The action is read once more after the action tag ends. This reflects any change made to
		// the attribute by doEndTag.
		action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
		out.print("\r\n");
	}
		catch (Throwable throwable) {
			// Pops any body buffer that is still open. For example, if the outer dialog's
			// doInitBody throws after pushBody but before the try starts, out is still the pushed
			// BodyContent, and this loop pops it once.
			while (out != null && out != _originalOut)
			out = pageContext.popBody();

			// Releases the innermost open tag and its ancestors, then passes the throwable to the
			// page context, which uses the error page given when it was created.
			_releaseTags(_activeTag);
			((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(throwable);
		}
    }
    /**
     * Walks from the given tag up through getParent, releasing each tag in turn. The parent is
     * read before release, because release may reset it. An exception from one release is
     * swallowed so that the rest are still released, and a null tag does nothing.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
		while(tag != null) {
			javax.servlet.jsp.tagext.Tag _tmp = tag;
			tag = tag.getParent();
			try {
				_tmp.release();
			}
			catch(Exception e) {
			}
		}
	} 

    /**
     * Performs the same staleness test as _isStale but takes the checker as an argument, so it
     * needs no instance or servlet config.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
		Object o;
		long l;
		o = "/ejb/weblogic/TransactionIsolation.jsp";
		if (sc.isResourceStale((String)o, 1077838324562L, "7.0.5.0", "America/Los_Angeles"))
			return true;
		return false;
    }

}
