/*
 * Renders the console page that lists transaction-isolation descriptor beans as a table. An action
 * tag publishes a ListMBeansAction under "action", and a bean-set tag declares action.getBeans()
 * as TransactionIsolationMBean beans. Inside the page tag, header links with a create link come
 * first, then a table with one column bound to the IsolationLevel attribute. None of these tags
 * may buffer: each start result of EVAL_BODY_BUFFERED becomes a JspTagException, and this method
 * never calls pushBody. _activeTag follows the innermost open tag so the error path can release
 * the chain, and the two stale methods check the page resource against a recorded stamp.
 */
package weblogic.management.console.webapp._ejb._weblogic;

import javax.servlet.jsp.JspFactory;

public final class __transactionisolationtable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

	/**
	 * Casts the servlet context to StaleChecker and returns its answer for this page's resource
	 * path, using the same arguments as _staticIsStale.
	 */
	public boolean _isStale() {
		weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
		Object o;
		long l;
		o = "/ejb/weblogic/TransactionIsolationTable.jsp";
		if (sc.isResourceStale((String)o, 1077838324562L, "7.0.5.0", "America/Los_Angeles"))
			return true;
		return false;
	}


    /**
     * Writes the table page for one request. The nesting runs ActionTag, DeclareBeanSetTag and
     * PageTag, and under PageTag come HeaderLinksTag (containing CreateLinkTag) and then TableTag
     * (containing ColumnTag). Each body loop repeats while doAfterBody returns EVAL_BODY_AGAIN.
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
		weblogic.management.console.tags.deprecated.ActionTag _jspx_th_1 = null;
		weblogic.management.console.tags.deprecated.CreateLinkTag _jspx_th_2 = null;
		weblogic.management.console.tags.deprecated.DeclareBeanSetTag _jspx_th_3 = null;
		weblogic.management.console.tags.HeaderLinksTag _jspx_th_4 = null;
		weblogic.management.console.tags.table.TableTag _jspx_th_5 = null;
		weblogic.management.console.tags.deprecated.PageTag _jspx_th_6 = null;
		weblogic.management.console.tags.table.ColumnTag _jspx_th_7 = null;
		__transactionisolationtable This = this;
		//Declare and initialize the JspWriter and PageContext variables
		javax.servlet.jsp.JspWriter out = null;
		// The page context names /common/error.jsp as the error page, requires a session, and uses
		// an 8192-byte autoflushing buffer. The catch block hands failures to this page context.
		javax.servlet.jsp.PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		javax.servlet.jsp.JspWriter _originalOut = out = pageContext.getOut();
		session = request.getSession(true);


        try {
		out.print("\r\n\r\n\r\n");

		weblogic.management.console.actions.mbean.ListMBeansAction action;

		if ((_jspx_th_1 == null)) {
			_jspx_th_1=new weblogic.management.console.tags.deprecated.ActionTag();
		}
		_jspx_th_1.setPageContext(pageContext);
		_jspx_th_1.setParent(null);
		_activeTag = _jspx_th_1;
		_jspx_th_1.setId(weblogic.utils.StringUtils.valueOf("action"));
		_jspx_th_1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
		__jsp_tag_starteval = _jspx_th_1.doStartTag();
		if (__jsp_tag_starteval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
			throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		// The action is read after doStartTag because the action tag stores it there. Each body
		// pass reads it again, as does the code after doEndTag.
		action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
		if (__jsp_tag_starteval != 0)
		{
			do
			{
				action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
				out.print("\r\n");

				if ((_jspx_th_3 == null)) {
					_jspx_th_3=new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
				}
				_jspx_th_3.setPageContext(pageContext);
				_jspx_th_3.setParent(_jspx_th_1);
				_activeTag = _jspx_th_3;
				// action.getBeans() is called without a check, so "action" must be set before the
				// body runs. A null action ends in the catch block.
				_jspx_th_3.setBeans(action.getBeans());
				_jspx_th_3.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.weblogic.TransactionIsolationMBean"));
				__jsp_tag_starteval = _jspx_th_3.doStartTag();
				if (__jsp_tag_starteval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
					throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
				if (__jsp_tag_starteval != 0)
				{
					do
					{

					out.print("\r\n");

					if ((_jspx_th_6 == null)) {
						_jspx_th_6=new weblogic.management.console.tags.deprecated.PageTag();
					}
					_jspx_th_6.setPageContext(pageContext);
					_jspx_th_6.setParent(_jspx_th_3);
					_activeTag = _jspx_th_6;
					__jsp_tag_starteval = _jspx_th_6.doStartTag();
					if (__jsp_tag_starteval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
						throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					if (__jsp_tag_starteval != 0)
					{
						do
						{

		// HeaderLinksTag and TableTag both take PageTag as their parent and are siblings. The
		// header links are therefore written before the table, and _activeTag returns to the page
		// tag between them.
		if ((_jspx_th_4 == null)) {
			_jspx_th_4=new weblogic.management.console.tags.HeaderLinksTag();
		}
		_jspx_th_4.setPageContext(pageContext);
		_jspx_th_4.setParent(_jspx_th_6);
		_activeTag = _jspx_th_4;
		__jsp_tag_starteval = _jspx_th_4.doStartTag();
		if (__jsp_tag_starteval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
			throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		if (__jsp_tag_starteval != 0)
		{
			do
			{

		if ((_jspx_th_2 == null)) {
			_jspx_th_2=new weblogic.management.console.tags.deprecated.CreateLinkTag();
		}
		_jspx_th_2.setPageContext(pageContext);
		_jspx_th_2.setParent(_jspx_th_4);
		_activeTag = _jspx_th_2;
		__jsp_tag_starteval = _jspx_th_2.doStartTag();
		if (__jsp_tag_starteval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
			throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		// CreateLinkTag has no body here, so doEndTag follows doStartTag whatever the start
		// result. A start of SKIP_BODY and a start of EVAL_BODY_INCLUDE give the same output.
		__jsp_tag_starteval = _jspx_th_2.doEndTag();
		if (__jsp_tag_starteval == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
		{
			_activeTag = null;
			_releaseTags(_jspx_th_2);
			return;
		}

		_activeTag = _jspx_th_2.getParent();
		_jspx_th_2.release();
			}
			while (_jspx_th_4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
		}
		// Ending the header links returns _activeTag to the page tag before TableTag starts.
		// Otherwise a later failure would release the wrong chain.
		__jsp_tagcontroller_endeval = _jspx_th_4.doEndTag();
		if (__jsp_tagcontroller_endeval == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
		{
			_activeTag = null;
			_releaseTags(_jspx_th_4);
			return;
		}

		_activeTag = _jspx_th_4.getParent();
		_jspx_th_4.release();
		out.print("\r\n  ");

		if ((_jspx_th_5 == null)) {
			_jspx_th_5=new weblogic.management.console.tags.table.TableTag();
		}
		_jspx_th_5.setPageContext(pageContext);
		_jspx_th_5.setParent(_jspx_th_6);
		_activeTag = _jspx_th_5;
		__jsp_tag_starteval = _jspx_th_5.doStartTag();
		if (__jsp_tag_starteval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
			throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		if (__jsp_tag_starteval != 0)
		{
			do
			{
		out.print("\r\n    ");

		if ((_jspx_th_7 == null)) {
			_jspx_th_7=new weblogic.management.console.tags.table.ColumnTag();
		}
		_jspx_th_7.setPageContext(pageContext);
		_jspx_th_7.setParent(_jspx_th_5);
		_activeTag = _jspx_th_7;
		// The column is bound to the IsolationLevel attribute of each bean in the set declared
		// above.
		_jspx_th_7.setAttribute(weblogic.utils.StringUtils.valueOf("IsolationLevel"));
		__jsp_tag_starteval = _jspx_th_7.doStartTag();
		if (__jsp_tag_starteval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
			throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
		// As with the create link, the column has no body, so doEndTag runs immediately after the
		// start check.
		__jsp_tag_starteval = _jspx_th_7.doEndTag();
		if (__jsp_tag_starteval == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
		{
			_activeTag = null;
			_releaseTags(_jspx_th_7);
			return;
		}

		_activeTag = _jspx_th_7.getParent();
		_jspx_th_7.release();

		out.print("  \r\n  ");
			}
			while (_jspx_th_5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
		}
		// SKIP_PAGE from the table's doEndTag frees the table, page, bean-set and action tags
		// through _releaseTags and stops the page.
		__jsp_tagcontroller_endeval = _jspx_th_5.doEndTag();
		if (__jsp_tagcontroller_endeval == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
		{
			_activeTag = null;
			_releaseTags(_jspx_th_5);
			return;
		}

		_activeTag = _jspx_th_5.getParent();
		_jspx_th_5.release();

		out.print("\r\n");
						}
						while (_jspx_th_6.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
					}
					__jsp_tagcontroller_endeval = _jspx_th_6.doEndTag();
					if (__jsp_tagcontroller_endeval == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
					{
						_activeTag = null;
						_releaseTags(_jspx_th_6);
						return;
					}

					_activeTag = _jspx_th_6.getParent();
					_jspx_th_6.release();

					out.print("\r\n\r\n");
					}
					while (_jspx_th_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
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
		// The action is read once more after the action tag ends, so the method finishes with the
		// attribute's final value.
		action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
		out.print("\r\n");
	}
		catch (Throwable throwable) {
			// No pushBody call appears in this method, so out normally equals _originalOut here
			// and the loop pops nothing.
			while (out != null && out != _originalOut)
			out = pageContext.popBody();

			// Releases the innermost open tag and each ancestor, then passes the throwable to the
			// page context and its configured error page.
			_releaseTags(_activeTag);
			((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(throwable);
		}
    }
    /**
     * Walks from the given tag up through getParent and releases each tag, reading the parent
     * first because release may reset it. Exceptions from release are swallowed so that every
     * ancestor is still reached, and a null tag is a no-op.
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
     * Performs the staleness test of _isStale with the checker passed in, so no instance or
     * servlet config is needed.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
		Object o;
		long l;
		o = "/ejb/weblogic/TransactionIsolationTable.jsp";
		if (sc.isResourceStale((String)o, 1077838324562L, "7.0.5.0", "America/Los_Angeles"))
			return true;
		return false;
    }

}
