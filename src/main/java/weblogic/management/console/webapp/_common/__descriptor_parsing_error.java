/*
 * Shows an error page for a management bean whose deployment descriptor failed to parse. An
 * ActionTag creates the frameset action and puts it in page scope as "action". A nested
 * DeclareBeanTag publishes that action's MBean as "bean". Inside those, a PageTag body prints a
 * catalog message naming the bean, the bean's parsing error text when it is an EJBComponentMBean,
 * and a continue button that reloads the descriptor. The local variable tag tracks the innermost
 * open tag so that the catch block can release the open chain.
 */
package weblogic.management.console.webapp._common;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.console.actions.mbean.ReloadDescriptorAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.utils.StringUtils;

public final class __descriptor_parsing_error
	extends weblogic.servlet.jsp.JspBase
	implements weblogic.servlet.jsp.StaleIndicator
{
	/**
	 * Casts the servlet context to a StaleChecker and asks it about the page resource, using the
	 * same fixed path, long, version string and time zone as _staticIsStale.
	 */
	public boolean _isStale()
	{
		weblogic.servlet.jsp.StaleChecker stalechecker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
		if(stalechecker.isResourceStale("/common/descriptor_parsing_error.jsp", 1077838320187L, "7.0.5.0", "America/Los_Angeles"))
		    return true;
		return false;
	}

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException
	{
		getServletConfig().getServletContext();
		Tag tag = null;
		weblogic.management.console.tags.deprecated.ActionTag _jsp_3_action = null;
		weblogic.management.console.tags.deprecated.DeclareBeanTag _jsp_2_declarebean = null;
		weblogic.management.console.tags.form.ButtonTag _jsp_2_button = null;
		weblogic.management.console.tags.deprecated.PageTag _jsp_1_page = null;
		__descriptor_parsing_error _jsp_this = this;
		// Names "/common/error.jsp" as the error page and requests a session, an 8192-byte buffer
		// and auto-flush.
		PageContext _jsp_pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
		JspWriter _jsp_out = _jsp_pageContext.getOut();
		JspWriter _jsp_initialOut = _jsp_out;
		// Creates the session if none exists, before any body output is printed.
		request.getSession(true);
		try
		{

_jsp_out.print("\r\n\r\n\r\n");
_jsp_out.print("\r\n");
_jsp_out.print("\r\n");
_jsp_out.print("\r\n");
_jsp_out.print("\r\n");
_jsp_out.print("\r\n\r\n");

			Object _jsp_tag_stack = null;
				_jsp_3_action = (_jsp_3_action == null ? new weblogic.management.console.tags.deprecated.ActionTag() : _jsp_3_action);
			_jsp_3_action.setPageContext(_jsp_pageContext);
			_jsp_3_action.setParent(null);
			tag = _jsp_3_action;
			_jsp_3_action.setId(StringUtils.valueOf("action"));
			_jsp_3_action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDescriptorFramesetAction"));
			// A return of 0 (SKIP_BODY) skips the body. A return of 2 equals
			// BodyTag.EVAL_BODY_BUFFERED, which a plain Tag may not return, so it is rejected. Any
			// other value runs the body at least once.
			int i = _jsp_3_action.doStartTag();
			if(i == 2)
			    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			weblogic.management.console.actions.mbean.MBeanDescriptorFramesetAction action = (weblogic.management.console.actions.mbean.MBeanDescriptorFramesetAction)_jsp_pageContext.findAttribute("action");
			if(i != 0)
			    do
			    {
					// This is read again on each body pass, so the body sees whatever the
					// ActionTag has left in scope under "action".
					weblogic.management.console.actions.mbean.MBeanDescriptorFramesetAction action1 = (weblogic.management.console.actions.mbean.MBeanDescriptorFramesetAction)_jsp_pageContext.findAttribute("action");
					_jsp_out.print("\r\n");

					Object _jsp_tag_stack_33 = null;
						_jsp_2_declarebean = (_jsp_2_declarebean == null ? new weblogic.management.console.tags.deprecated.DeclareBeanTag() : _jsp_2_declarebean);
					_jsp_2_declarebean.setPageContext(_jsp_pageContext);
					_jsp_2_declarebean.setParent(_jsp_3_action);
					tag = _jsp_2_declarebean;
					// The declared bean is the MBean held by the action, exposed under the id
					// "bean" for the nested body.
					_jsp_2_declarebean.setBean(action1.getMBean());
					_jsp_2_declarebean.setId(StringUtils.valueOf("bean"));
					_jsp_2_declarebean.setClass(StringUtils.valueOf("weblogic.management.WebLogicMBean"));
					int l = _jsp_2_declarebean.doStartTag();
					if(l == 2)
					    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					weblogic.management.WebLogicMBean webmb = (weblogic.management.WebLogicMBean)_jsp_pageContext.findAttribute("bean");
					if(l != 0)
					    do
					    {
							weblogic.management.WebLogicMBean webmbean = (weblogic.management.WebLogicMBean)_jsp_pageContext.findAttribute("bean");
							_jsp_out.print("\r\n");

								_jsp_1_page = (_jsp_1_page == null ? new weblogic.management.console.tags.deprecated.PageTag() : _jsp_1_page);
							_jsp_1_page.setPageContext(_jsp_pageContext);
							_jsp_1_page.setParent(_jsp_2_declarebean);
							tag = _jsp_1_page;
							int j = _jsp_1_page.doStartTag();
							if(j == 2)
							    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							// The page body repeats only while doAfterBody returns 2
							// (EVAL_BODY_AGAIN). Any other value sets j to 0 and ends the loop.
							for(; j != 0;)
							{
								_jsp_out.print("\r\n\r\n");
								String _jsp_error = null;
								Catalog _jsp_catalog = Helpers.catalog(_jsp_pageContext);
								// Only an EJBComponentMBean yields a descriptor parsing message.
								// For any other bean _jsp_error stays null, and an empty string is
								// printed in its place.
								if(webmbean instanceof EJBComponentMBean)
									_jsp_error = ((EJBComponentMBean)webmbean).findOrCreateEJBDescriptor().getParsingErrorMessage();
								// The key "operation.descriptorload.failure" is formatted with the
								// bean name as its single argument.
								String _jsp_message = _jsp_catalog.getFormattedText("operation.descriptorload.failure", webmbean.getName());
								_jsp_out.print("\r\n");
								_jsp_out.print(String.valueOf(_jsp_message));
								_jsp_out.print("\r\n");
								_jsp_out.print(_jsp_error == null ? "" : _jsp_error);
								_jsp_out.print("\r\n<br><br>\r\n   ");

									_jsp_2_button = (_jsp_2_button == null ? new weblogic.management.console.tags.form.ButtonTag() : _jsp_2_button);
								_jsp_2_button.setPageContext(_jsp_pageContext);
								_jsp_2_button.setParent(_jsp_1_page);
								tag = _jsp_2_button;
								_jsp_2_button.setLabelId(StringUtils.valueOf("continue"));
								// The continue button reloads the descriptor of this same bean.
								_jsp_2_button.setAction(new ReloadDescriptorAction(webmbean));
								if(_jsp_2_button.doStartTag() == 2)
								    throw new JspTagException("Since tag class weblogic.management.console.tags.form.ButtonTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
								// A doEndTag result of 5 (SKIP_PAGE) stops the page. The button
								// and every open ancestor are released, and the method returns
								// without writing the rest.
								if(_jsp_2_button.doEndTag() == 5)
								{
									tag = null;
									_jspService_releaseTags(_jsp_2_button);
									return;
								}
								// Stepping back to the parent keeps tag on the innermost tag that
								// is still open, which is where the catch block starts releasing.
								tag = _jsp_2_button.getParent();
								_jsp_2_button.release();
								_jsp_out.print("\r\n");
								if(_jsp_1_page.doAfterBody() != 2)
									j = 0;
							}

							if(_jsp_1_page.doEndTag() == 5)
							{
								tag = null;
								_jspService_releaseTags(_jsp_1_page);
								return;
							}
							tag = _jsp_1_page.getParent();
							_jsp_1_page.release();
							_jsp_out.print("\r\n");
							if(_jsp_2_declarebean.doAfterBody() != 2)
								l = 0;
					    } while(l != 0);
					if(_jsp_2_declarebean.doEndTag() == 5)
					{
						tag = null;
						_jspService_releaseTags(_jsp_2_declarebean);
						return;
					}
					tag = _jsp_2_declarebean.getParent();
					_jsp_2_declarebean.release();
					webmb = (weblogic.management.WebLogicMBean)_jsp_pageContext.findAttribute("bean");
					_jsp_out.print("\r\n");
					if(_jsp_3_action.doAfterBody() != 2)
						i = 0;
			    } while(i != 0);
			if(_jsp_3_action.doEndTag() == 5)
			{
				tag = null;
				_jspService_releaseTags(_jsp_3_action);
				return;
			}
			tag = _jsp_3_action.getParent();
			_jsp_3_action.release();
			weblogic.management.console.actions.mbean.MBeanDescriptorFramesetAction action2 = (weblogic.management.console.actions.mbean.MBeanDescriptorFramesetAction)_jsp_pageContext.findAttribute("action");
			_jsp_out.print("\r\n\r\n");

		}
		catch(Throwable _jsp_e)
		{
			// unwind any body writers pushed by tags back to the page writer
			for(; _jsp_out != null && _jsp_out != _jsp_initialOut; _jsp_out = _jsp_pageContext.popBody());
			// Releases the tag that was open when the throwable arose, plus all its parents, then
			// hands the throwable to the page context's error handling.
			_jspService_releaseTags(tag);
			((weblogic.servlet.jsp.PageContextImpl)_jsp_pageContext).handlePageException(_jsp_e);
		}
	}

	/**
	 * Walks from the given tag up through getParent, releasing each one. An Exception from one
	 * release is ignored so the rest of the chain is still released. A null argument does nothing.
	 */
	private static void _jspService_releaseTags(Tag tag)
	{
		for(; tag != null;)
		{
			Tag tag1 = tag;
			tag = tag.getParent();
			try
			{
				tag1.release();
			}
			catch(Exception exception) { }
		}

	}

	/**
	 * Runs the same check as _isStale against a checker passed in, so no servlet instance or
	 * servlet context is needed.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stalechecker)
	{
		if(stalechecker.isResourceStale("/common/descriptor_parsing_error.jsp", 1077838320187L, "7.0.5.0", "America/Los_Angeles"))
		    return true;
		return false;
	}
}
