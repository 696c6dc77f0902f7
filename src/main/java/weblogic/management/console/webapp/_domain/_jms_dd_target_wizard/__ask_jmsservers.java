/*
 * Renders one step of a wizard for targeting a JMS distributed destination. It fetches the wizard
 * action for the request, then writes an HTML page through nested console tags: html, head with
 * title, body with banner and content. Inside the content tag it writes a POST form aimed at the
 * action's next step. The form lists each available JMS server as a pre-checked checkbox, or shows
 * a "none" text with only a back button when there are no servers. activeTag follows the innermost
 * open tag so that an early return or an exception can release the chain of tags still open.
 * _isStale and _staticIsStale run the same staleness check on the page resource.
 */
package weblogic.management.console.webapp._domain._jms_dd_target_wizard;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.configuration.JMSServerMBean;
import weblogic.management.console.actions.mbean.JMSDDTargetWizardAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.BannerTag;
import weblogic.management.console.tags.ContentTag;
import weblogic.management.console.tags.HtmlBodyTag;
import weblogic.management.console.tags.HtmlHeadTag;
import weblogic.management.console.tags.HtmlTag;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.TitleTag;
import weblogic.management.console.tags.form.ButtonTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Servlet for this page; implementing StaleIndicator lets the container ask whether the page
 * resource has changed and must be reloaded.
 */
public final class __ask_jmsservers extends JspBase implements StaleIndicator  {


  /**
   * Casts the servlet context to StaleChecker and asks whether the resource at the given path
   * differs from the recorded timestamp, version and time zone; true means stale. The cast throws
   * ClassCastException if the context is not a StaleChecker.
   */
  public boolean _isStale() {
      StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();
    long lastModified = 0;

    if (
    checker.isResourceStale(
      "/domain/jms_dd_target_wizard/ask_jmsservers.jsp",
      1077838323484L,
      "7.0.5.0",
      "America/Los_Angeles"
      ) 
    )
      return true;

    return false;
  }
  
  public void _jspService(HttpServletRequest request, 
                          HttpServletResponse response)
    throws IOException, ServletException
  {    
    ServletConfig config      = getServletConfig();
    ServletContext application = config.getServletContext();
    javax.servlet.jsp.tagext.Tag activeTag   = null;
    HtmlTag htmlTag           = null;
    HtmlHeadTag headTag       = null;
    TitleTag titleTag         = null;
    HtmlBodyTag bodyTag       = null;
    BannerTag bannerTag       = null;
    ContentTag contentTag     = null;
    ButtonTag buttonTag       = null;
    TextTag textTag           = null;
    Object    page            = this; 
    // The page context names /common/error.jsp as the error page, takes part in the session, and
    // uses an 8192-byte buffer with autoflush on.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out             = pageContext.getOut();
    // the page's own writer; anything above it is a pushed body buffer
    JspWriter baseOut         = out;
    // getSession(true) creates a session when the request has none.
    HttpSession session = request.getSession(true);
    
    try
    {

out.print("\r\n\r\n\r\n\r\n\r\n");
{ 

out.print("\r\n");
out.print("\r\n");
out.print("\r\n");
out.print("\r\n");
out.print("\r\n");
out.print("\r\n\r\n");
// The action bound to this request is cast to JMSDDTargetWizardAction, so an action of another
// type throws ClassCastException, which the catch block passes to the error page; every later call
// on action needs it to be non-null.
weblogic.management.console.actions.mbean.JMSDDTargetWizardAction action= (JMSDDTargetWizardAction) Helpers.action(pageContext);
out.print("\r\n\r\n");
 // Each tag object is created only on first use and is then reused. Its page context and parent
 // must be set before doStartTag.
 if (htmlTag == null) { htmlTag = new HtmlTag(); } htmlTag.setPageContext(pageContext);htmlTag.setParent(null);
activeTag = htmlTag;

int htmlAction = htmlTag.doStartTag();
// A start result of SKIP_BODY skips the body. EVAL_BODY_BUFFERED is rejected with a
// JspTagException. Any other result enters a do/while loop that writes the body again while
// doAfterBody returns EVAL_BODY_AGAIN.
if (htmlAction == BodyTag.SKIP_BODY) { htmlAction = Tag.SKIP_BODY; }
else if (htmlAction != Tag.SKIP_BODY) {
if (htmlAction==BodyTag.EVAL_BODY_BUFFERED) {
 throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");}
do {
out.print("\r\n  ");
 if (headTag == null) { headTag = new HtmlHeadTag(); } headTag.setPageContext(pageContext);headTag.setParent(htmlTag);
activeTag = headTag;

int headAction = headTag.doStartTag();
if (headAction == BodyTag.SKIP_BODY) { headAction = Tag.SKIP_BODY; }
else if (headAction != Tag.SKIP_BODY) {
if (headAction==BodyTag.EVAL_BODY_BUFFERED) {
 throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlHeadTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");}
do {
out.print("\r\n    ");
 if (titleTag == null) { titleTag = new TitleTag(); } titleTag.setPageContext(pageContext);
titleTag.setParent(headTag);
activeTag = titleTag;
activeTag = titleTag;
titleTag.setTextId(StringUtils.valueOf("domain.jms_dd_target_wizard.title"));
if (titleTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); };
// If doEndTag returns SKIP_PAGE, the rest of the page is dropped: the tag and every ancestor are
// released through _releaseTags and the method returns at once.
if (titleTag.doEndTag() == Tag.SKIP_PAGE) {
activeTag = null;
_releaseTags(titleTag);
activeTag = null;
return;
}
// After a normal end, activeTag moves back to the parent so that the catch block releases only
// tags that are still open.
activeTag = titleTag.getParent();   titleTag.release();
out.print("\r\n  ");
} while (headTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
// The same SKIP_PAGE rule applies to every container tag below: head, body, banner, content and
// html.
if (headTag.doEndTag() == Tag.SKIP_PAGE) {
activeTag = null;
_releaseTags(headTag);
activeTag = null;
return;
}
activeTag = headTag.getParent();   headTag.release();
out.print("\r\n  ");
 if (bodyTag == null) { bodyTag = new HtmlBodyTag(); } bodyTag.setPageContext(pageContext);bodyTag.setParent(htmlTag);
activeTag = bodyTag;

int bodyAction = bodyTag.doStartTag();
if (bodyAction == BodyTag.SKIP_BODY) { bodyAction = Tag.SKIP_BODY; }
else if (bodyAction != Tag.SKIP_BODY) {
if (bodyAction==BodyTag.EVAL_BODY_BUFFERED) {
 throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlBodyTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");}
do {
out.print("\r\n    ");
 if (bannerTag == null) { bannerTag = new BannerTag(); } bannerTag.setPageContext(pageContext);
bannerTag.setParent(bodyTag);
activeTag = bannerTag;
activeTag = bannerTag;
// Auto refresh is turned off for this banner.
bannerTag.setAutoRefresh(Boolean.valueOf(StringUtils.valueOf("false")));
int bannerAction = bannerTag.doStartTag();
if (bannerAction == BodyTag.SKIP_BODY) { bannerAction = Tag.SKIP_BODY; }
else if (bannerAction != Tag.SKIP_BODY) {
if (bannerAction==BodyTag.EVAL_BODY_BUFFERED) {
 throw new JspTagException("Since tag class weblogic.management.console.tags.BannerTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");}
do {
out.print("\r\n      ");
 // The same TitleTag object that served the head is reused here, released and now re-parented to
 // the banner, with the same title text id.
 if (titleTag == null) { titleTag = new TitleTag(); } titleTag.setPageContext(pageContext);
titleTag.setParent(bannerTag);
activeTag = titleTag;
activeTag = titleTag;
titleTag.setTextId(StringUtils.valueOf("domain.jms_dd_target_wizard.title"));
if (titleTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); };
if (titleTag.doEndTag() == Tag.SKIP_PAGE) {
activeTag = null;
_releaseTags(titleTag);
activeTag = null;
return;
}
activeTag = titleTag.getParent();   titleTag.release();
out.print("\r\n    ");
} while (bannerTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (bannerTag.doEndTag() == Tag.SKIP_PAGE) {
activeTag = null;
_releaseTags(bannerTag);
activeTag = null;
return;
}
activeTag = bannerTag.getParent();   bannerTag.release();
out.print("\r\n\r\n    ");
 if (contentTag == null) { contentTag = new ContentTag(); } contentTag.setPageContext(pageContext);
contentTag.setParent(bodyTag);
activeTag = contentTag;

int contentAction = contentTag.doStartTag();
if (contentAction == BodyTag.SKIP_BODY) { contentAction = Tag.SKIP_BODY; }
else if (contentAction != Tag.SKIP_BODY) {
if (contentAction==BodyTag.EVAL_BODY_BUFFERED) {
 throw new JspTagException("Since tag class weblogic.management.console.tags.ContentTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");}
do {
out.print("\r\n      <p>\r\n        <form action='");
// The form posts to the URL the action returns for its next step.
out.print(String.valueOf(Helpers.url(pageContext).getUrl(action.getNextAction())));
out.print("' method='POST' >\r\n\r\n");

    // A null or empty collection goes to the else branch, which shows the "none" text and a back
    // button with no submit.
    Collection jmsservers= action.getAvailableJMSServers();
    if ( jmsservers != null && jmsservers.size() != 0) { 
// The catalog prompt is a MessageFormat pattern whose {0} is filled with the destination's name.
// Single quotes in the pattern act as quoting characters, not literal text.
out.print(MessageFormat.format(Helpers.catalog(pageContext).getText("domain.jms_dd_target_wizard.ask_jmsservers.prompt"),new Object[] {action.getDestination().getName()}));
out.print("\r\n  <br><br>\r\n");

    // Each server gets one checkbox, all named jmsservers and all checked at first, so the POST
    // carries one jmsservers value per box left checked. The value is the MBean name and the
    // visible label comes from getJMSServerName. For example, with three servers and one
    // unchecked, two values are sent.
    for( Iterator iterator= jmsservers.iterator(); iterator.hasNext();) { 
      JMSServerMBean jmsserver= (JMSServerMBean) iterator.next();
    
out.print("\r\n       <input type='checkbox'  name='");
out.print(String.valueOf("jmsservers" ));
out.print("' value='");
out.print(String.valueOf(jmsserver.getName()));
out.print("' checked='true'>");
out.print(String.valueOf(action.getJMSServerName(jmsserver)));
out.print("</input>&nbsp;&nbsp;\r\n");
 } 
out.print("\r\n          <br><br>\r\n   ");
 if (buttonTag == null) { buttonTag = new ButtonTag(); } buttonTag.setPageContext(pageContext);
buttonTag.setParent(contentTag);
activeTag = buttonTag;
activeTag = buttonTag;
// The back button targets the action's back step and takes its label from the catalog id
// button.back.
buttonTag.setAction(action.getBackAction());
buttonTag.setLabelId(StringUtils.valueOf("button.back"));
if (buttonTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class weblogic.management.console.tags.form.ButtonTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); };
if (buttonTag.doEndTag() == Tag.SKIP_PAGE) {
activeTag = null;
_releaseTags(buttonTag);
activeTag = null;
return;
}
activeTag = buttonTag.getParent();   buttonTag.release();
out.print("\r\n     <input type='submit' value='");
 // TextTag writes the text for button.next straight into the value attribute of the submit input.
 if (textTag == null) { textTag = new TextTag(); } textTag.setPageContext(pageContext);
textTag.setParent(contentTag);
activeTag = textTag;
activeTag = textTag;
textTag.setTextId(StringUtils.valueOf("button.next"));
if (textTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); };
if (textTag.doEndTag() == Tag.SKIP_PAGE) {
activeTag = null;
_releaseTags(textTag);
activeTag = null;
return;
}
activeTag = textTag.getParent();   textTag.release();
out.print("'>\r\n");
  } else { 
out.print("   ");
 // With no servers, the TextTag object writes the "none" message instead of a button label.
 if (textTag == null) { textTag = new TextTag(); } textTag.setPageContext(pageContext);
textTag.setParent(contentTag);
activeTag = textTag;
activeTag = textTag;
textTag.setTextId(StringUtils.valueOf("domain.jms_dd_target_wizard.ask_jmsservers.none"));
if (textTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); };
if (textTag.doEndTag() == Tag.SKIP_PAGE) {
activeTag = null;
_releaseTags(textTag);
activeTag = null;
return;
}
activeTag = textTag.getParent();   textTag.release();
out.print("<br><br>\r\n     ");
 if (buttonTag == null) { buttonTag = new ButtonTag(); } buttonTag.setPageContext(pageContext);
buttonTag.setParent(contentTag);
activeTag = buttonTag;
activeTag = buttonTag;
buttonTag.setAction(action.getBackAction());
buttonTag.setLabelId(StringUtils.valueOf("button.back"));
if (buttonTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) { throw new JspTagException("Since tag class weblogic.management.console.tags.form.ButtonTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); };
if (buttonTag.doEndTag() == Tag.SKIP_PAGE) {
activeTag = null;
_releaseTags(buttonTag);
activeTag = null;
return;
}
activeTag = buttonTag.getParent();   buttonTag.release();
out.print("\r\n");
 } 
// The form and paragraph close after either branch, so the HTML is balanced whether or not any
// servers were listed.
out.print("\r\n        </form>\r\n      </p>\r\n    ");
} while (contentTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (contentTag.doEndTag() == Tag.SKIP_PAGE) {
activeTag = null;
_releaseTags(contentTag);
activeTag = null;
return;
}
activeTag = contentTag.getParent();   contentTag.release();
out.print("\r\n  ");
} while (bodyTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
if (bodyTag.doEndTag() == Tag.SKIP_PAGE) {
activeTag = null;
_releaseTags(bodyTag);
activeTag = null;
return;
}
activeTag = bodyTag.getParent();   bodyTag.release();
out.print("\r\n");
} while (htmlTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
// The outermost tag ends last. On SKIP_PAGE it is released alone, since it has no parent.
if (htmlTag.doEndTag() == Tag.SKIP_PAGE) {
activeTag = null;
_releaseTags(htmlTag);
activeTag = null;
return;
}
activeTag = htmlTag.getParent();   htmlTag.release();
out.print("\r\n");
} 
  }
  catch(Throwable e) {
    // Any pushed body writers are popped until out is the page's own writer again, so the error
    // handling writes to the real response stream.
    while (out != null && out != baseOut) { 
      out = pageContext.popBody();
    }
    
    // The innermost open tag and its ancestors are released before the exception is handed to
    // handlePageException, which forwards it to the page's error page.
    _releaseTags(activeTag);
    ((PageContextImpl)pageContext).handlePageException(e);
  }
  
}

/**
 * Releases the given tag and then each ancestor, following getParent until it is null. The parent
 * is read before release, and exceptions from release are caught so the walk still reaches the
 * outermost tag. A null argument does nothing.
 */
private static void _releaseTags(javax.servlet.jsp.tagext.Tag freeTag) {
  while (freeTag != null) {
    javax.servlet.jsp.tagext.Tag curTag = freeTag;
    freeTag = freeTag.getParent();
    try {
      curTag.release();
    } catch (Exception e) {
    }
  }
}

/**
 * Runs the same check as _isStale but takes the checker as an argument, so callers need no servlet
 * instance or cast.
 */
public static boolean _staticIsStale(StaleChecker checker) {
    long lastModified = 0;

    if (
    checker.isResourceStale(
      "/domain/jms_dd_target_wizard/ask_jmsservers.jsp",
      1077838323484L,
      "7.0.5.0",
      "America/Los_Angeles"
      ) 
    )
      return true;

    return false;
  }
}
