/*
 * Renders a page that shows one server-side log in a `pre` block under a localized title. The page
 * context supplies a ViewServerLogsAction; its getWhichLog value picks the title text, and its log
 * reader supplies the body text. Output comes from a nested tag tree: html, then head with a
 * title, then body with a banner holding a second title, then a content tag. Each tag goes through
 * the same order of calls: set page context and parent, set attributes, doStartTag, repeat the
 * body while doAfterBody asks, then doEndTag and release. _isStale and _staticIsStale report
 * whether the source page resource has changed against a recorded stamp.
 */
package weblogic.management.console.webapp._domain;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ViewServerLogsAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.BannerTag;
import weblogic.management.console.tags.ContentTag;
import weblogic.management.console.tags.HtmlBodyTag;
import weblogic.management.console.tags.HtmlHeadTag;
import weblogic.management.console.tags.HtmlTag;
import weblogic.management.console.tags.TitleTag;
import weblogic.management.console.utils.Security;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __view_server_log extends JspBase implements StaleIndicator
{
	/**
	 * Casts the servlet context to StaleChecker, so the container's context must implement that
	 * interface; returns true exactly when isResourceStale reports the page resource changed.
	 */
	public boolean _isStale()
	{
		ServletContext application = getServletConfig().getServletContext();
		final StaleChecker checker = (StaleChecker)application;
		Object out_ = null;
		long LastModified_ = 0;
		if((checker.isResourceStale( "/domain/view_server_log.jsp", 1077838323671L, "7.0.5.0", "America/Los_Angeles")))
		{
			return true;
		}

		return false;
	}


	/**
	 * Handles one request. The shared _activeTag variable and the catch block together guarantee
	 * that an exception at any depth releases every open tag up to the root.
	 */
	public void _jspService(HttpServletRequest request,
				HttpServletResponse response)
				throws java.io.IOException, ServletException
	{
		ServletContext application = getServletConfig().getServletContext();
		// Holds the innermost open tag. Each open assigns it, and each normal close sets it back
		// to the parent, so the catch block releases only tags still open.
		Tag _activeTag = null;
		int _tagCount;
		int _jspx_begintag0;
		int _jspx_begintag1;
		int _jspx_begintag2;
		int _jspx_begintag3;
		HtmlHeadTag htmlHeadTag0 = null;
		TitleTag titleTag0 = null;
		ContentTag contentTag0 = null;
		HtmlBodyTag htmlBodyTag0 = null;
		BannerTag bannerTag0 = null;
		HtmlTag htmlTag0 = null;
		final String _errorPage = "/common/error.jsp";
		__view_server_log _activeJsp = this;
		final javax.servlet.jsp.JspFactory _factory = javax.servlet.jsp.JspFactory.getDefaultFactory();
		// The arguments request session participation, an 8192-byte output buffer and autoflush,
		// with the page's error page used by handlePageException.
		final javax.servlet.jsp.PageContext pageContext = _factory.getPageContext(this, request, response, _errorPage
, true, 8192, true);
		JspWriter out = pageContext.getOut();
		// Kept so the catch block can pop pushed body writers until the writer is back to this
		// one.
		final JspWriter _originalOut = out;
		HttpSession session = request.getSession(true);

		try
		{
			out.print("\r\n\r\n\r\n\r\n\r\n");
			out.print("\r\n");
			out.print("\r\n");

			out.print("\r\n\r\n");

			// If the stored action is not a ViewServerLogsAction, the cast throws and the catch
			// block handles it like any other failure.
			ViewServerLogsAction action = 
							(ViewServerLogsAction)Helpers.action(pageContext);
							
			// Starts null and is filled from the message catalog only for getWhichLog values 0, 1
			// and 2. Any other value leaves it null when both title tags receive it.
			String titleText = null;
			
			// 0 = node manager output, 1 = server output, 2 = server error log
			switch(action.getWhichLog()) 
			{
				case 1:
					titleText = Helpers.catalog(pageContext).getText("Server.label.server-out");
					break;
				case 2:
					titleText = Helpers.catalog(pageContext).getText("Server.label.server-error");
					break;		
				case 0:
					titleText = Helpers.catalog(pageContext).getText("Server.label.node-manager-out");
					break;	
			}
			

			out.print("\r\n\r\n");

			if(htmlTag0 == null)
			{
				htmlTag0 = new HtmlTag();
			}

			// Page context and parent must be set before doStartTag. A null parent marks the root,
			// which is also where _releaseTags stops walking.
			htmlTag0.setPageContext(pageContext);
			htmlTag0.setParent(null);
			_activeTag = htmlTag0;
			_jspx_begintag0 = htmlTag0.doStartTag();

			// EVAL_BODY_BUFFERED is only allowed for BodyTag implementations. Rejecting it keeps
			// body output going straight to out, with no body writer pushed.
			if(_jspx_begintag0 == BodyTag.EVAL_BODY_BUFFERED)
			{
				throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}
			// SKIP_BODY goes straight to doEndTag. Otherwise the body runs once and repeats while
			// doAfterBody returns EVAL_BODY_BUFFERED, whose value (2) equals
			// IterationTag.EVAL_BODY_AGAIN.
			if(_jspx_begintag0 != Tag.SKIP_BODY)
			{
				do
				{
					out.print("\r\n\r\n  ");

					if(htmlHeadTag0 == null)
					{
						htmlHeadTag0 = new HtmlHeadTag();
					}

					htmlHeadTag0.setPageContext(pageContext);
					htmlHeadTag0.setParent(htmlTag0);
					_activeTag = htmlHeadTag0;
					_jspx_begintag1 = htmlHeadTag0.doStartTag();

					if(_jspx_begintag1 == BodyTag.EVAL_BODY_BUFFERED)
					{
						throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlHeadTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					if(_jspx_begintag1 != Tag.SKIP_BODY)
					{
						do
						{
							out.print("\r\n    ");

							if(titleTag0 == null)
							{
								titleTag0 = new TitleTag();
							}

							titleTag0.setPageContext(pageContext);
							titleTag0.setParent(htmlHeadTag0);
							_activeTag = titleTag0;
							// The title tag takes the catalog text and the action's server bean
							// before it starts.
							titleTag0.setText(titleText);
							titleTag0.setBean(action.getServer());
							_jspx_begintag2 = titleTag0.doStartTag();

							if(_jspx_begintag2 == BodyTag.EVAL_BODY_BUFFERED)
							{
								throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							// SKIP_PAGE from doEndTag ends the request here. The chain from this
							// tag upward is released and no further template text is written.
							if(titleTag0.doEndTag() == Tag.SKIP_PAGE)
							{
								_activeTag = null;

								_releaseTags(titleTag0);

								return;
							}
							// Moving _activeTag back to the parent before release keeps the catch
							// block from releasing a closed tag a second time.
							_activeTag = titleTag0.getParent();
							titleTag0.release();

							out.print("\r\n  ");
						}while(htmlHeadTag0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
					}
					if(htmlHeadTag0.doEndTag() == Tag.SKIP_PAGE)
					{
						_activeTag = null;

						_releaseTags(htmlHeadTag0);

						return;
					}
					_activeTag = htmlHeadTag0.getParent();
					htmlHeadTag0.release();

					out.print("\r\n\r\n  ");

					if(htmlBodyTag0 == null)
					{
						htmlBodyTag0 = new HtmlBodyTag();
					}

					htmlBodyTag0.setPageContext(pageContext);
					htmlBodyTag0.setParent(htmlTag0);
					_activeTag = htmlBodyTag0;
					_jspx_begintag1 = htmlBodyTag0.doStartTag();

					if(_jspx_begintag1 == BodyTag.EVAL_BODY_BUFFERED)
					{
						throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlBodyTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					if(_jspx_begintag1 != Tag.SKIP_BODY)
					{
						do
						{
							out.print("\r\n\r\n    ");

							if(bannerTag0 == null)
							{
								bannerTag0 = new BannerTag();
							}

							bannerTag0.setPageContext(pageContext);
							bannerTag0.setParent(htmlBodyTag0);
							_activeTag = bannerTag0;
							// Turns auto-refresh off by converting the literal "false" through
							// StringUtils.valueOf and Boolean.valueOf, giving Boolean.FALSE.
							bannerTag0.setAutoRefresh(Boolean.valueOf(StringUtils.valueOf("false")));
							_jspx_begintag2 = bannerTag0.doStartTag();

							if(_jspx_begintag2 == BodyTag.EVAL_BODY_BUFFERED)
							{
								throw new JspTagException("Since tag class weblogic.management.console.tags.BannerTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							if(_jspx_begintag2 != Tag.SKIP_BODY)
							{
								do
								{
									out.print("\r\n      ");

									// titleTag0 is already non-null after the head title, so the
									// same instance is reused. It is re-parented to the banner and
									// given the same text and bean.
									if(titleTag0 == null)
									{
										titleTag0 = new TitleTag();
									}

									titleTag0.setPageContext(pageContext);
									titleTag0.setParent(bannerTag0);
									_activeTag = titleTag0;
									titleTag0.setText(titleText);
									titleTag0.setBean(action.getServer());
									_jspx_begintag3 = titleTag0.doStartTag();

									if(_jspx_begintag3 == BodyTag.EVAL_BODY_BUFFERED)
									{
										throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
									}
									if(titleTag0.doEndTag() == Tag.SKIP_PAGE)
									{
										_activeTag = null;

										_releaseTags(titleTag0);

										return;
									}
									_activeTag = titleTag0.getParent();
									titleTag0.release();

									out.print("\r\n    ");
								}while(bannerTag0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
							}
							if(bannerTag0.doEndTag() == Tag.SKIP_PAGE)
							{
								_activeTag = null;

								_releaseTags(bannerTag0);

								return;
							}
							_activeTag = bannerTag0.getParent();
							bannerTag0.release();

							out.print("\r\n\r\n    ");

							if(contentTag0 == null)
							{
								contentTag0 = new ContentTag();
							}

							contentTag0.setPageContext(pageContext);
							contentTag0.setParent(htmlBodyTag0);
							_activeTag = contentTag0;
							_jspx_begintag2 = contentTag0.doStartTag();

							if(_jspx_begintag2 == BodyTag.EVAL_BODY_BUFFERED)
							{
								throw new JspTagException("Since tag class weblogic.management.console.tags.ContentTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
							}
							if(_jspx_begintag2 != Tag.SKIP_BODY)
							{
								do
								{
									out.print("\r\n<pre>\r\n");

      // Wrapping the action's reader lets readLine split the log at line terminators; the loop
      // stops at end of stream, so an empty log gives an empty pre block. Each line goes through
      // Security.putEscapeChars before println adds the writer's line separator. A read failure
      // propagates to the catch block.
      java.io.BufferedReader buf = 
      new java.io.BufferedReader(action.getLog());
      String line;
      while ((line = buf.readLine()) != null) {
      	out.println(Security.putEscapeChars(line));
      }
      	out.print("\r\n</pre>\r\n    ");
								}while(contentTag0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
							}
							if(contentTag0.doEndTag() == Tag.SKIP_PAGE)
							{
								_activeTag = null;

								_releaseTags(contentTag0);

								return;
							}
							_activeTag = contentTag0.getParent();
							contentTag0.release();

							out.print("\r\n  ");
						}while(htmlBodyTag0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
					}
					if(htmlBodyTag0.doEndTag() == Tag.SKIP_PAGE)
					{
						_activeTag = null;

						_releaseTags(htmlBodyTag0);

						return;
					}
					_activeTag = htmlBodyTag0.getParent();
					htmlBodyTag0.release();

					out.print("\r\n");
				}while(htmlTag0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
			}
			if(htmlTag0.doEndTag() == Tag.SKIP_PAGE)
			{
				_activeTag = null;

				_releaseTags(htmlTag0);

				return;
			}
			_activeTag = htmlTag0.getParent();
			htmlTag0.release();

			out.print("\r\n");
		}

		catch(Throwable t)
		{
		  // Rewind the out stream to the outer-most body content before
		  // handling the error.
		  while ((out != null) && (out != _originalOut)) {
		    // Each popBody returns the enclosing writer, so the loop ends once the original page
		    // writer is reached.
		    out = pageContext.popBody();
		  }
		  // Release any tags on the tag stack.
		  _releaseTags(_activeTag);
  		  ((PageContextImpl)pageContext).handlePageException(t);
		}
	}

	/**
	 * Walks from the given tag up through getParent, reading the parent before calling release. An
	 * exception from one release is ignored so the walk still reaches the root. A null argument
	 * does nothing.
	 */
	private static void _releaseTags(Tag tag)
	{
		while (tag != null)
		{
			Tag releasedTag = tag;

			tag = tag.getParent();

			try
			{
				releasedTag.release();
			}
			catch(Exception e)
			{
				// Ignore release failures
			}
		}
	}


	/**
	 * Performs the same resource check as _isStale but takes the checker as an argument, so it can
	 * be called without an instance or servlet config.
	 */
	public static boolean _staticIsStale(final StaleChecker checker)
	{
		Object out_ = null;
		long LastModified_ = 0;
		if((checker.isResourceStale( "/domain/view_server_log.jsp", 1077838323671L, "7.0.5.0", "America/Los_Angeles")))
		{
			return true;
		}

		return false;
	}

}
