/*
 * Renders a confirmation page for removing a member from a distributed destination. It takes the
 * current RemoveDistributedMemberAction from Helpers and derives the form's post URL and the
 * localized prompt from it. It then writes the HTML through nested console tag handlers: html,
 * then head with title, then body with banner, title and content. The content prints the prompt
 * and a POST form to that URL, with an also-delete checkbox shown only when the action reports a
 * physical member name, a Remove submit button and a Cancel button tied to the action's finished
 * action. _isStale and _staticIsStale report whether the page resource changed, and _releaseTags
 * and the catch block release open tags when rendering stops early or fails.
 */
package weblogic.management.console.webapp._domain;

import java.text.MessageFormat;

import weblogic.management.console.actions.mbean.EditMBeanAction;
import weblogic.management.console.actions.mbean.RemoveDistributedMemberAction;
import weblogic.management.console.helpers.Helpers;

/**
 * Extends JspBase for the servlet page lifecycle and implements StaleIndicator so the container
 * can ask _isStale whether this class is out of date.
 */
public final class __remove_distributed_member 
  extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator
{
    /**
     * Casts the servlet context to a StaleChecker and asks whether the page resource differs from
     * the fixed modification stamp. It returns true when the resource is stale. A context that is
     * not a StaleChecker makes the cast throw ClassCastException.
     */
    public boolean _isStale()
    {
        weblogic.servlet.jsp.StaleChecker sci =  
            (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        long lastModified_ = 0L;
        java.io.InputStream in_ = null;
        
        lastModified_ = 1077838323671L;
        if (sci.isResourceStale("/domain/remove_distributed_member.jsp", lastModified_,  "7.0.5.0", "America/Los_Angeles"))
        {
            return true;
        }
        return false;
    }

    /**
     * Writes the whole response for one request. Every tag handler follows one protocol: set its
     * page context and parent, record it in _tag, then call doStartTag. A code of 2 is rejected,
     * the body is printed only for a non-zero code, and the body repeats while doAfterBody returns
     * 2. SKIP_PAGE from doEndTag ends the method early.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException
    {
        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        // Innermost tag currently open; the catch block passes it to _releaseTags so it and every
        // ancestor reached through getParent are released if an exception escapes.
        javax.servlet.jsp.tagext.Tag _tag = null;
        int __tag0 = 0;
        int __tagCode0 = 0;
        int __tag1 = 0;
        int __tagCode1 = 0;
        int __tag2 = 0;
        int __tagCode2 = 0;
        int __tag3 = 0;
        weblogic.management.console.tags.HtmlHeadTag __htmlHeadTag0 = null;
        weblogic.management.console.tags.form.ButtonTag __buttonTag0 = null;
        weblogic.management.console.tags.TextTag __textTag0 = null;
        weblogic.management.console.tags.TitleTag __titleTag0 = null;
        weblogic.management.console.tags.ContentTag __contentTag0 = null;
        weblogic.management.console.tags.HtmlBodyTag __htmlBodyTag0 = null;
        weblogic.management.console.tags.BannerTag __bannerTag0 = null;
        weblogic.management.console.tags.HtmlTag __htmlTag0 = null;
        weblogic.servlet.jsp.JspBase page = this;
        javax.servlet.jsp.PageContext pageContext = null;
        // Uses /common/error.jsp as the error page, joins the session, and asks for an 8192-byte
        // buffer with autoflush; exceptions caught below are handed to this page context.
        pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // Kept so the catch block can pop any body writers pushed during tag processing until the
        // page's own writer is current again.
        javax.servlet.jsp.JspWriter _originalOut = out;
        // Passing true creates a session when the request has none, so session is never null here.
        javax.servlet.http.HttpSession session = request.getSession(true);
        try
        {
          out.print("\r\n\r\n\r\n\r\n\r\n");
          out.print("\r\n");
          out.print("\r\n");
          out.print("\r\n");
          out.print("\r\n\r\n");

        // create the action and set the initial mode
        RemoveDistributedMemberAction action  = (RemoveDistributedMemberAction)
            Helpers.action(pageContext);
        // Fetched before the step changes; it later becomes the target of the Cancel button.
        EditMBeanAction retAction = action.getFinishedAction();
        // The URL below is computed while the action's step is 1; the step goes back to 0 right
        // after, so the rest of the page sees the entry step.
        action.setStep(1);

        // build the url to post the form to
        String alink = Helpers.url(pageContext).getUrl(action);
    
        // return to the mode the we entered in
        action.setStep(0);

        // build the prompt
        String promptText = Helpers.catalog(pageContext).getText("domain.remove_distributed_member.prompt");
        // Index 0 is the member name, 1 the physical name and 2 the destination name; the same
        // array feeds both the prompt and the also-delete text. A null member or destination
        // throws NullPointerException here, which the catch block routes to the error page.
        Object[] promptArgs = new Object[] {
                                     action.getMember().getName(),
                                     action.getMemberPhysicalName(),
                                     action.getDestination().getName(),
                                 };
        // For example, catalog text "Remove {0} from {2}?" with member M1 and destination D1
        // yields "Remove M1 from D1?"; a null physical name is formatted as the word null.
        String prompt =
            MessageFormat.format(promptText, promptArgs);

        // check whether there's a physical member
        boolean hasMemberPhysicalName =
            action.getMemberPhysicalName() != null;

        // make the also delete string
        String also =
            MessageFormat.format(Helpers.catalog(pageContext).getText("domain.remove_distributed_member.also-delete"),
                                 promptArgs);
        
        // build the form
        out.print("\r\n\r\n");
        
          // The handler locals start null on each call, so a new instance is created here and
          // reused only within this invocation.
          if (__htmlTag0 == null) {
            __htmlTag0 = new weblogic.management.console.tags.HtmlTag();
          }
          __htmlTag0.setPageContext(pageContext);
          __htmlTag0.setParent(null);
          _tag = __htmlTag0;
          __tag0 = 1;
          __tagCode0 = __htmlTag0.doStartTag();
          // Code 2 is BodyTag.EVAL_BODY_BUFFERED, which a plain Tag cannot request; 0 is
          // SKIP_BODY, and any other value means the body is written straight to out.
          if (__tagCode0 == 2) {
            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.HtmlTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (__tagCode0 != 0) {
          // The body runs at least once and repeats while doAfterBody returns 2 (EVAL_BODY_AGAIN).
          do {
            out.print("\r\n\r\n  ");
            
              if (__htmlHeadTag0 == null) {
                __htmlHeadTag0 = new weblogic.management.console.tags.HtmlHeadTag();
              }
              __htmlHeadTag0.setPageContext(pageContext);
              __htmlHeadTag0.setParent(__htmlTag0);
              _tag = __htmlHeadTag0;
              __tag1 = 1;
              __tagCode1 = __htmlHeadTag0.doStartTag();
              if (__tagCode1 == 2) {
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.HtmlHeadTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (__tagCode1 != 0) {
              do {
                out.print("\r\n    ");
                
                  if (__titleTag0 == null) {
                    __titleTag0 = new weblogic.management.console.tags.TitleTag();
                  }
                  __titleTag0.setPageContext(pageContext);
                  __titleTag0.setParent(__htmlHeadTag0);
                  _tag = __titleTag0;
                  __tag2 = 1;
                  __titleTag0.setTextId(weblogic.utils.StringUtils.valueOf("domain.remove_distributed_member.title"));
                  if (__titleTag0.doStartTag() == 2) {
                    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  // SKIP_PAGE stops rendering. The title and its open ancestors are released
                  // through _releaseTags, and the method returns without printing the rest of the
                  // page.
                  if (__titleTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _tag = null;
                    _releaseTags(__titleTag0);
                    return;
                  }
                  // On normal completion _tag moves back to the parent, so a later exception
                  // releases only the tags that are still open.
                  _tag = __titleTag0.getParent();
                  __titleTag0.release();
                  out.print("\r\n  ");
                }
                while (__htmlHeadTag0.doAfterBody() == 2);
              }
              if (__htmlHeadTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _tag = null;
                _releaseTags(__htmlHeadTag0);
                return;
              }
              _tag = __htmlHeadTag0.getParent();
              __htmlHeadTag0.release();
            out.print("\r\n\r\n  ");
            
              if (__htmlBodyTag0 == null) {
                __htmlBodyTag0 = new weblogic.management.console.tags.HtmlBodyTag();
              }
              __htmlBodyTag0.setPageContext(pageContext);
              __htmlBodyTag0.setParent(__htmlTag0);
              _tag = __htmlBodyTag0;
              __tag1 = 1;
              __tagCode1 = __htmlBodyTag0.doStartTag();
              if (__tagCode1 == 2) {
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.HtmlBodyTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (__tagCode1 != 0) {
              do {
                out.print("\r\n\r\n    ");
                
                  if (__bannerTag0 == null) {
                    __bannerTag0 = new weblogic.management.console.tags.BannerTag();
                  }
                  __bannerTag0.setPageContext(pageContext);
                  __bannerTag0.setParent(__htmlBodyTag0);
                  _tag = __bannerTag0;
                  __tag2 = 1;
                  // Auto refresh is set to false for this confirmation page; the string is parsed
                  // into a Boolean before it is passed.
                  __bannerTag0.setAutoRefresh( Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")) );
                  __tagCode2 = __bannerTag0.doStartTag();
                  if (__tagCode2 == 2) {
                    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.BannerTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (__tagCode2 != 0) {
                  do {
                    out.print("\r\n      ");
                    
                      // The same TitleTag instance used in the head is reused here and re-parented
                      // under the banner. It was released after its first use, so its page
                      // context, parent and text id are set again.
                      if (__titleTag0 == null) {
                        __titleTag0 = new weblogic.management.console.tags.TitleTag();
                      }
                      __titleTag0.setPageContext(pageContext);
                      __titleTag0.setParent(__bannerTag0);
                      _tag = __titleTag0;
                      __tag3 = 1;
                      __titleTag0.setTextId(weblogic.utils.StringUtils.valueOf("domain.remove_distributed_member.title"));
                      if (__titleTag0.doStartTag() == 2) {
                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (__titleTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _tag = null;
                        _releaseTags(__titleTag0);
                        return;
                      }
                      _tag = __titleTag0.getParent();
                      __titleTag0.release();
                      out.print("\r\n    ");
                    }
                    while (__bannerTag0.doAfterBody() == 2);
                  }
                  if (__bannerTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _tag = null;
                    _releaseTags(__bannerTag0);
                    return;
                  }
                  _tag = __bannerTag0.getParent();
                  __bannerTag0.release();
                out.print("\r\n\r\n    ");
                
                  if (__contentTag0 == null) {
                    __contentTag0 = new weblogic.management.console.tags.ContentTag();
                  }
                  __contentTag0.setPageContext(pageContext);
                  __contentTag0.setParent(__htmlBodyTag0);
                  _tag = __contentTag0;
                  __tag2 = 1;
                  __tagCode2 = __contentTag0.doStartTag();
                  if (__tagCode2 == 2) {
                    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.ContentTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (__tagCode2 != 0) {
                  do {
                    out.print("\r\n      <p>");
                    // The prompt is written as is, without HTML escaping, so markup in the catalog
                    // text or the names reaches the page unchanged.
                    out.print(String.valueOf(prompt));
                    out.print("\r\n        <form action='");
                    // The form posts to the URL built while the action's step was 1.
                    out.print(String.valueOf(alink));
                    out.print("'\r\n              method='POST' >\r\n          ");
                    
                    // The checkbox appears only when getMemberPhysicalName returned non-null.
                    // Browsers leave an unticked checkbox out of the submission, so also-delete is
                    // posted only when ticked.
                    if (hasMemberPhysicalName) {    
                    
                    out.print("\r\n          <input type='checkbox' name='also-delete'>");
                    out.print(String.valueOf(also));
                    out.print("<br><br>\r\n          ");
                    
                    }
                    
                    out.print("\r\n          <input type='submit' value='");
                    
                      if (__textTag0 == null) {
                        __textTag0 = new weblogic.management.console.tags.TextTag();
                      }
                      __textTag0.setPageContext(pageContext);
                      __textTag0.setParent(__contentTag0);
                      _tag = __textTag0;
                      __tag3 = 1;
                      // TextTag writes the localized button.remove text inside the value attribute
                      // that the preceding literal output opened and the next print closes.
                      __textTag0.setTextId(weblogic.utils.StringUtils.valueOf("button.remove"));
                      if (__textTag0.doStartTag() == 2) {
                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (__textTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _tag = null;
                        _releaseTags(__textTag0);
                        return;
                      }
                      _tag = __textTag0.getParent();
                      __textTag0.release();
                    out.print("'>\r\n          ");
                    
                      if (__buttonTag0 == null) {
                        __buttonTag0 = new weblogic.management.console.tags.form.ButtonTag();
                      }
                      __buttonTag0.setPageContext(pageContext);
                      __buttonTag0.setParent(__contentTag0);
                      _tag = __buttonTag0;
                      __tag3 = 1;
                      // Cancel points at the finished action captured before the step was changed,
                      // with its label taken from the button.cancel text id.
                      __buttonTag0.setAction(retAction);
                      __buttonTag0.setLabelId(weblogic.utils.StringUtils.valueOf("button.cancel"));
                      if (__buttonTag0.doStartTag() == 2) {
                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ButtonTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (__buttonTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _tag = null;
                        _releaseTags(__buttonTag0);
                        return;
                      }
                      _tag = __buttonTag0.getParent();
                      __buttonTag0.release();
                    out.print("\r\n        </form>\r\n      </p>\r\n    ");
                  }
                  while (__contentTag0.doAfterBody() == 2);
                }
                if (__contentTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                  _tag = null;
                  _releaseTags(__contentTag0);
                  return;
                }
                _tag = __contentTag0.getParent();
                __contentTag0.release();
              out.print("\r\n  ");
            }
            while (__htmlBodyTag0.doAfterBody() == 2);
          }
	  // Ending the body tag has the same SKIP_PAGE handling as the inner tags, releasing it and
	  // the html tag above it.
	  if (__htmlBodyTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	    _tag = null;
	    _releaseTags(__htmlBodyTag0);
	    return;
	  }
	  _tag = __htmlBodyTag0.getParent();
	  __htmlBodyTag0.release();
          out.print("\r\n");

	  }
          while (__htmlTag0.doAfterBody() == 2);
        }
	// The outermost tag has no parent, so after a normal end _tag becomes null again.
	if (__htmlTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	  _tag = null;
	  _releaseTags(__htmlTag0);
	  return;
	}
	_tag = __htmlTag0.getParent();
	__htmlTag0.release();

        out.print("\r\n");
        }
        catch (Throwable e){
          // Pops writers pushed by tags until out is the original writer, releases the open tag
          // chain, then lets the page context handle the exception with the error page given
          // above.
          while ((out != null) &&
                 (out != _originalOut)) {
            out = pageContext.popBody();
          }
          _releaseTags(_tag);
          ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(e);
        } 
    }

    /**
     * Walks from the given tag up through getParent and releases each one. An exception from one
     * release is swallowed so the rest of the chain is still released. A null start does nothing.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag _tag) {
      while (_tag != null) {
        javax.servlet.jsp.tagext.Tag releasedTag = _tag;
        _tag = _tag.getParent();
        try {
          releasedTag.release();
        } catch (Exception e) {
        }
      }
    }

    /**
     * Static form of _isStale that takes the StaleChecker directly, so the check needs no servlet
     * instance; it uses the same resource path, stamp and arguments.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci)
    {
        long lastModified_ = 0L;
        java.io.InputStream in_ = null;
        
        lastModified_ = 1077838323671L;
        if (sci.isResourceStale("/domain/remove_distributed_member.jsp", lastModified_,  "7.0.5.0", "America/Los_Angeles"))
        {
            return true;
        }
        return false;
    }
}
