/*
 * Renders the administration console page for a stateful session descriptor bean by running a
 * fixed chain of nested custom tags. An action tag supplies the "action" attribute, and its MBean
 * is declared as the bean for the page. Inside a page tag the chain emits header links for
 * creating the cache and clustering singletons, then a "config" dialog with a three-column form of
 * three property controls. Every tag follows the same steps (set context and parent, doStartTag,
 * body loop, doEndTag, release), and _activeTag always tracks the innermost open tag. If a tag
 * returns SKIP_PAGE or anything throws, that tag and all its ancestors are released, and
 * exceptions go to the page's error handling.
 */
package weblogic.management.console.webapp._ejb._weblogic;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.StaleChecker;

/**
 * Servlet for one JSP page; as a StaleIndicator it also reports whether its source page resource
 * has changed since these fixed stamp values were recorded.
 */
public final class __statefulsessiondescriptor extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator    {

	/**
	 * Casts the servlet context to StaleChecker, so a container whose context is not one throws
	 * ClassCastException here; the check itself is the same as _staticIsStale.
	 */
	public boolean _isStale() {
		StaleChecker sci = (StaleChecker) getServletConfig().getServletContext();
		if ( sci.isResourceStale("/ejb/weblogic/StatefulSessionDescriptor.jsp", 1077838324453l, "7.0.5.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}

    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
    {
    getServletConfig().getServletContext();
      // Innermost tag that has started but not yet been released; the catch block releases from
      // here up through every parent.
      Tag _activeTag = null;
     int _tag0_startTag;
      weblogic.management.console.tags.deprecated.ActionTag _tag0 = null;
     int _tag1_startTag;
      weblogic.management.console.tags.deprecated.DeclareBeanTag _tag1 = null;
     int _tag2_startTag;
      weblogic.management.console.tags.form.DialogTag _tag2 = null;
     int _tag3_startTag;
      weblogic.management.console.tags.form.ThreeColumnFormTag _tag3 = null;
    int _tag_status0;
      weblogic.management.console.tags.HeaderLinksTag _tagHeaderLinks = null;
      weblogic.management.console.tags.CreateSingletonLinkTag _tagCreateSingleton_config = null;
     int _tag4_startTag;
      weblogic.management.console.tags.form.DialogTag _tag4 = null;
      weblogic.management.console.tags.form.ReflectingControlTag _tag5 = null;
      weblogic.management.console.tags.deprecated.PageTag _tagTitledPage = null;
      JspWriter _originalOut;
      // Errors forward to /common/error.jsp, a session is required, and output is buffered in 8192
      // characters with autoflush on.
      PageContext pageContext = JspFactory.getDefaultFactory()
          .getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
      JspWriter out = pageContext.getOut();
      _originalOut = out;
      // Makes sure an HTTP session exists before any tag runs.
      request.getSession(true);
      try
      {
out.print("\r\n\r\n\r\n");
// Get an initialized ActionTag (if necessary)
if (_tag0 == null)
_tag0 = new weblogic.management.console.tags.deprecated.ActionTag();
_activeTag = _tag0;
_tag0.setPageContext(pageContext);
_tag0.setParent(null);
// Continue setup
_tag0.setId(weblogic.utils.StringUtils.valueOf("action"));
_tag0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
// End of setup
_tag0_startTag = _tag0.doStartTag();
// ActionTag is not a BodyTag, so a buffered-body result cannot be honoured and is turned into an
// error.
if (_tag0_startTag == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
// Read after doStartTag so a value the tag stored under "action" is seen; findAttribute searches
// page, request, session and application scope and yields null if none holds it.
weblogic.management.console.actions.mbean.MBeanDialogAction action=(weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
if (_tag0_startTag != Tag.SKIP_BODY)
{
do
{
// Re-read on each pass of the body loop, so a value replaced between iterations is picked up.
action=(weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
out.print("\r\n");
// Get an initialized DeclareBeanTag (if necessary)
if (_tag1 == null)
_tag1 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
_activeTag = _tag1;
_tag1.setPageContext(pageContext);
_tag1.setParent(_tag0);
// Continue setup
_tag1.setBean(action.getMBean());
_tag1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.weblogic.StatefulSessionDescriptorMBean"));
// End of setup
_tag1_startTag = _tag1.doStartTag();
if (_tag1_startTag == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_tag1_startTag != Tag.SKIP_BODY)
{
do
{
out.print("\r\n\r\n");
// Get an initialized PageTag (if necessary)
if (_tagTitledPage == null)
_tagTitledPage = new weblogic.management.console.tags.deprecated.PageTag();
_activeTag = _tagTitledPage;
_tagTitledPage.setPageContext(pageContext);
_tagTitledPage.setParent(_tag1);
_tag_status0 = _tagTitledPage.doStartTag();
if (_tag_status0 == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_tag_status0 != Tag.SKIP_BODY)
{
do
{
out.print("\r\n");
// Get an initialized HeaderLinksTag (if necessary)
if (_tagHeaderLinks == null)
_tagHeaderLinks = new weblogic.management.console.tags.HeaderLinksTag();
_activeTag = _tagHeaderLinks;
_tagHeaderLinks.setPageContext(pageContext);
_tagHeaderLinks.setParent(_tagTitledPage);
// Local status variable, separate from _tag0_startTag, which still holds the outer ActionTag
// result.
int _tag0_status = _tagHeaderLinks.doStartTag();
if (_tag0_status == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_tag0_status != Tag.SKIP_BODY)
{
do
{
out.print("\r\n  ");
// Get an initialized CreateSingletonLinkTag (if necessary)
if (_tagCreateSingleton_config == null)
_tagCreateSingleton_config = new weblogic.management.console.tags.CreateSingletonLinkTag();
_activeTag = _tagCreateSingleton_config;
_tagCreateSingleton_config.setPageContext(pageContext);
_tagCreateSingleton_config.setParent(_tagHeaderLinks);
// Continue setup
_tagCreateSingleton_config.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.weblogic.StatefulSessionCacheMBean"));
// End of setup
if (_tagCreateSingleton_config.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class weblogic.management.console.tags.CreateSingletonLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
// SKIP_PAGE stops the whole page: the tag and all its ancestors are released and nothing after
// this point is written.
if (_tagCreateSingleton_config.doEndTag() == Tag.SKIP_PAGE)
{
// Done with local variables -- release
_activeTag = null;
_releaseTags(_tagCreateSingleton_config);
return;
}
// Hands _activeTag back to the parent before releasing, so a later exception does not release this
// finished tag a second time.
_activeTag = _tagCreateSingleton_config.getParent();
_tagCreateSingleton_config.release();
out.print("\r\n  ");
// Get an initialized CreateSingletonLinkTag (if necessary)
if (_tagCreateSingleton_config == null)
_tagCreateSingleton_config = new weblogic.management.console.tags.CreateSingletonLinkTag();
_activeTag = _tagCreateSingleton_config;
_tagCreateSingleton_config.setPageContext(pageContext);
_tagCreateSingleton_config.setParent(_tagHeaderLinks);
// Continue setup
_tagCreateSingleton_config.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.weblogic.StatefulSessionClusteringMBean"));
// End of setup
if (_tagCreateSingleton_config.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class weblogic.management.console.tags.CreateSingletonLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_tagCreateSingleton_config.doEndTag() == Tag.SKIP_PAGE)
{
// Done with local variables -- release
_activeTag = null;
_releaseTags(_tagCreateSingleton_config);
return;
}
_activeTag = _tagCreateSingleton_config.getParent();
_tagCreateSingleton_config.release();
out.print("\r\n");
} while (_tagHeaderLinks.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
}
if (_tagHeaderLinks.doEndTag() == Tag.SKIP_PAGE)
{
// Done with local variables -- release
_activeTag = null;
_releaseTags(_tagHeaderLinks);
return;
}
_activeTag = _tagHeaderLinks.getParent();
_tagHeaderLinks.release();
out.print("\r\n\r\n  ");
// Get an initialized DialogTag (if necessary)
if (_tag2 == null)
_tag2 = new weblogic.management.console.tags.form.DialogTag();
_activeTag = _tag2;
_tag2.setPageContext(pageContext);
_tag2.setParent(_tagTitledPage);
_tag2_startTag = _tag2.doStartTag();
if (_tag2_startTag != Tag.SKIP_BODY)
{
// A buffered result swaps out for a BodyContent, so the dialog's body is captured instead of going
// straight to the response.
if (_tag2_startTag == BodyTag.EVAL_BODY_BUFFERED)
{
out = pageContext.pushBody();
_tag2.setBodyContent((BodyContent)out);
_tag2.doInitBody();
}
// The finally block pops the pushed body even when the body throws, so out always returns to the
// enclosing writer.
try
{
do
{
out.print("\r\n    ");
// Get an initialized DialogTag (if necessary)
if (_tag4 == null)
_tag4 = new weblogic.management.console.tags.form.DialogTag();
_activeTag = _tag4;
_tag4.setPageContext(pageContext);
_tag4.setParent(_tag2);
// Continue setup
_tag4.setName(weblogic.utils.StringUtils.valueOf("config"));
// End of setup
_tag4_startTag = _tag4.doStartTag();
if (_tag4_startTag != Tag.SKIP_BODY)
{
if (_tag4_startTag == BodyTag.EVAL_BODY_BUFFERED)
{
out = pageContext.pushBody();
_tag4.setBodyContent((BodyContent)out);
_tag4.doInitBody();
}
try
{
do
{
out.print("\r\n      ");
// Get an initialized ThreeColumnFormTag (if necessary)
if (_tag3 == null)
_tag3 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
_activeTag = _tag3;
_tag3.setPageContext(pageContext);
_tag3.setParent(_tag4);
_tag3_startTag = _tag3.doStartTag();
if (_tag3_startTag == BodyTag.EVAL_BODY_BUFFERED)
throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
if (_tag3_startTag != Tag.SKIP_BODY)
{
do
{
out.print("    \r\n        ");
// Get an initialized ReflectingControlTag (if necessary)
if (_tag5 == null)
_tag5 = new weblogic.management.console.tags.form.ReflectingControlTag();
_activeTag = _tag5;
_tag5.setPageContext(pageContext);
_tag5.setParent(_tag3);
// Continue setup
_tag5.setAttribute(weblogic.utils.StringUtils.valueOf("PersistentStoreDir"));
// End of setup
weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _tag5, _tag5.doStartTag(), true);
if (_tag5.doEndTag() == Tag.SKIP_PAGE)
{
// Done with local variables -- release
_activeTag = null;
_releaseTags(_tag5);
return;
}
_activeTag = _tag5.getParent();
_tag5.release();
out.print("\r\n        ");
// Get an initialized ReflectingControlTag (if necessary)
if (_tag5 == null)
_tag5 = new weblogic.management.console.tags.form.ReflectingControlTag();
_activeTag = _tag5;
_tag5.setPageContext(pageContext);
_tag5.setParent(_tag3);
// Continue setup
_tag5.setAttribute(weblogic.utils.StringUtils.valueOf("AllowConcurrentCalls"));
// End of setup
weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _tag5, _tag5.doStartTag(), true);
if (_tag5.doEndTag() == Tag.SKIP_PAGE)
{
// Done with local variables -- release
_activeTag = null;
_releaseTags(_tag5);
return;
}
_activeTag = _tag5.getParent();
_tag5.release();
out.print("\r\n        ");
// Get an initialized ReflectingControlTag (if necessary)
if (_tag5 == null)
_tag5 = new weblogic.management.console.tags.form.ReflectingControlTag();
_activeTag = _tag5;
_tag5.setPageContext(pageContext);
_tag5.setParent(_tag3);
// Continue setup
_tag5.setAttribute(weblogic.utils.StringUtils.valueOf("AllowRemoveDuringTx"));
// End of setup
weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _tag5, _tag5.doStartTag(), true);
if (_tag5.doEndTag() == Tag.SKIP_PAGE)
{
// Done with local variables -- release
_activeTag = null;
_releaseTags(_tag5);
return;
}
_activeTag = _tag5.getParent();
_tag5.release();
out.print("\r\n      ");
} while (_tag3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
}
// The form's end tag runs only after its body loop finishes, or straight after start when it
// returned SKIP_BODY.
if (_tag3.doEndTag() == Tag.SKIP_PAGE)
{
// Done with local variables -- release
_activeTag = null;
_releaseTags(_tag3);
return;
}
_activeTag = _tag3.getParent();
_tag3.release();
out.print("\r\n    ");
} while (_tag4.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
}
finally
{
// Pops only when doStartTag chose buffering; for any other result nothing was pushed and out is
// left as it is.
if (_tag4_startTag == BodyTag.EVAL_BODY_BUFFERED)
out = pageContext.popBody();
}
}
if (_tag4.doEndTag() == Tag.SKIP_PAGE)
{
// Done with local variables -- release
_activeTag = null;
_releaseTags(_tag4);
return;
}
_activeTag = _tag4.getParent();
_tag4.release();
out.print("\r\n  ");
} while (_tag2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
}
finally
{
if (_tag2_startTag == BodyTag.EVAL_BODY_BUFFERED)
out = pageContext.popBody();
}
}
// Reached even if the outer dialog skipped its body, so doEndTag runs in every case that did not
// throw.
if (_tag2.doEndTag() == Tag.SKIP_PAGE)
{
// Done with local variables -- release
_activeTag = null;
_releaseTags(_tag2);
return;
}
_activeTag = _tag2.getParent();
_tag2.release();
out.print("\r\n  ");
} while (_tagTitledPage.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
}
if (_tagTitledPage.doEndTag() == Tag.SKIP_PAGE)
{
// Done with local variables -- release
_activeTag = null;
_releaseTags(_tagTitledPage);
return;
}
_activeTag = _tagTitledPage.getParent();
_tagTitledPage.release();
out.print("\r\n\r\n");
} while (_tag1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
}
if (_tag1.doEndTag() == Tag.SKIP_PAGE)
{
// Done with local variables -- release
_activeTag = null;
_releaseTags(_tag1);
return;
}
_activeTag = _tag1.getParent();
_tag1.release();
out.print("\r\n");
} while (_tag0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
}
if (_tag0.doEndTag() == Tag.SKIP_PAGE)
{
// Done with local variables -- release
_activeTag = null;
_releaseTags(_tag0);
return;
}
_activeTag = _tag0.getParent();
_tag0.release();
// Looks up "action" again after the action tag has ended, matching the page-scope variable to any
// change the tag made on exit.
action=(weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
out.print("\r\n\r\n\r\n\r\n");
}
catch (Throwable _oops)
{
// Unwinds every pushed body until out is the response writer again, so error output is not lost in
// a tag buffer; with nothing pushed the loop does not run.
while (out != null && out != _originalOut)
out = pageContext.popBody();
// Releases the innermost open tag and its parents; after a normal SKIP_PAGE return _activeTag is
// already null and this is not reached.
_releaseTags(_activeTag);
((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(_oops);
}
}



    /**
     * Releases a tag and then every ancestor in turn. The parent is read before release, since
     * release may clear it. Exceptions from one release are ignored so the rest of the chain is
     * still released. A null start does nothing.
     */
    private static void _releaseTags(Tag t)
    {
    Tag curTag;
        while (t != null)
        {
            curTag = t;
            t = t.getParent();
            try
            {
                curTag.release();
            }
            catch (Exception e)
            {
            }
        }
    }




	/**
	 * Static form of the staleness check that takes the checker as an argument instead of reading
	 * it from the servlet context, so it can run without a servlet instance; it checks the same
	 * page path and stamp values as _isStale.
	 */
	public static boolean _staticIsStale(StaleChecker sc) {
		if ( sc.isResourceStale("/ejb/weblogic/StatefulSessionDescriptor.jsp", 1077838324453l, "7.0.5.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}

  }
