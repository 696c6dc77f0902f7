/*
 * Renders the security page for a web application's URL pattern. An action tag publishes a
 * URLAction as "action", and the page reads from it the component, the current pattern and a mode.
 * Mode 1 sends the form to a provider-selection step over the default realm's Authorizer, which
 * leads on to creating policy resources; any other mode goes straight to creating role resources.
 * Inside a page tag and a nested General dialog, the page shows that form when the component has
 * an active server name, and otherwise only a localized no-information text. Tag objects follow
 * the JSP start/body/end life cycle, and _releaseTags cleans up the open chain on error or
 * SKIP_PAGE.
 */
package weblogic.management.console.webapp._security;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.Admin;
import weblogic.management.commo.StandardInterface;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.internal.InternalActionContext;
import weblogic.management.console.actions.security.CreateResourcesAction;
import weblogic.management.console.actions.security.SelectProviderAction;
import weblogic.management.console.actions.security.URLAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.utils.DynamicMBeanWrapper;
import weblogic.management.console.utils.Security;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.utils.StringUtils;

public final class
__url
  extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator
{

  /**
   * Casts the servlet context to a StaleChecker and asks whether the page resource is newer than
   * the recorded timestamp.
   */
  public boolean
  _isStale()
  {
    weblogic.servlet.jsp.StaleChecker checker =
      (weblogic.servlet.jsp.StaleChecker) getServletConfig()
        .getServletContext();
    Object lock = null;
    long time = 0L;
    if (checker.isResourceStale("/security/URL.jsp", 1077838326187L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  /**
   * Nests the tags as action > page > dialog > dialog "General" > form or text. It keeps the
   * innermost open tag in tag so the catch block releases exactly the chain whose doEndTag has not
   * run.
   */
  public void
  _jspService(
    HttpServletRequest request,
    HttpServletResponse response
  )
    throws
      java.io.IOException,
      ServletException
  {
    ServletContext     application = getServletConfig().getServletContext();
    Tag                tag         = null;
    // These hold the doStartTag results; each one decides whether a body runs and whether a pushed
    // BodyContent has to be popped when that level ends.
    int                actionStart;
    int                textStart;
    int                pageStart;
    int                dialogStart;
    int                innerDialogStart;
    // Tag instances start null and are created on first use. dialogTag0 and dialogTag1 serve both
    // the form branch and the no-info branch, so every use resets their page context and parent.
    ActionTag                actionTag0             = null;
    DialogTag                dialogTag0             = null;
    DialogTag                dialogTag1             = null;
    TextTag                textTag0               = null;
    PageTag                pageTag0               = null;
  __url    page        = this;
    // The page context uses /common/error.jsp as its error page, a session, an 8192-byte buffer
    // and autoflush.
    PageContext        pageContext =
      JspFactory.getDefaultFactory().getPageContext(
        this,
        request,
        response,
        "/common/error.jsp",
        true,
        8192,
        true
      );
    JspWriter out         = pageContext.getOut();
    JspWriter out_        = out;
    HttpSession session     = request.getSession(true);

    try
    {
      out.print("\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n");
   
    URLAction action0 = null;
    if (actionTag0 == null)
      actionTag0 = new ActionTag();
    actionTag0.setPageContext(pageContext);
    actionTag0.setParent(null);
    // From here on, tag always names the innermost tag whose doEndTag has not yet run.
    tag = actionTag0;
    actionTag0.setId((StringUtils.valueOf("action")));
    // The id is the attribute name under which findAttribute later fetches the URLAction this tag
    // creates or locates.
    actionTag0.setClass((StringUtils.valueOf("weblogic.management.console.actions.security.URLAction")));

    actionStart = actionTag0.doStartTag();
    // ActionTag is not a body tag, so a buffered-body result cannot be honoured and is raised as
    // an error.
    if (actionStart == BodyTag.EVAL_BODY_BUFFERED)
      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    action0 = (URLAction) pageContext.findAttribute("action");
    // The loop exits through the break after doAfterBody when the result is not EVAL_BODY_AGAIN.
    while (actionStart != Tag.SKIP_BODY)
    {
      // The attribute is read again on each pass so the body sees the action published for that
      // pass; action0 is used only for the active-server lookup below.
      action0 = (URLAction) pageContext.findAttribute("action");
      out.print("\r\n");
    
    Catalog catalog   = Helpers.catalog(pageContext);
  // The action driving the form comes from InternalActionContext and not from the "action"
  // attribute.
  URLAction action    =(URLAction)InternalActionContext.getInstance(pageContext).getAction();
    WebAppComponentMBean wBean = action.getComp();
    String urlPattern = action.getURLPattern();
    String current = "";
    int urlMode = action.getUrlMode();
    // Finds the default realm of the active domain's security configuration and wraps its object
    // name so it can be given to SelectProviderAction.
    StandardInterface si = Admin.getInstance().getActiveDomain().getSecurityConfiguration().findDefaultRealm();
    DynamicMBeanWrapper realm = new DynamicMBeanWrapper(si.wls_getObjectName());
    RequestableActionSupport next = null;
    String button = null;
    // mode 1: define a policy, otherwise define a role
    if (urlMode == 1)
    {
    	// For example, urlMode 1 gives the DefPolicy label and a SelectProviderAction over the
    	// Authorizer type whose follow-up is CreateResourcesAction in MODE_POLICY_METHODS; urlMode
    	// 0 or 2 gives the DefRole label and CreateResourcesAction in MODE_ROLE directly.
    	button =   catalog.getText("Security.label.DefPolicy");
    	next = new SelectProviderAction(realm, "weblogic.management.security.authorization.Authorizer", new CreateResourcesAction(wBean, CreateResourcesAction.MODE_POLICY_METHODS), null);
    			
    }
    else
    {
    	button =   catalog.getText("Security.label.DefRole");
    	next = new CreateResourcesAction(wBean, CreateResourcesAction.MODE_ROLE);
    }

      out.print("\r\n  ");
      if (pageTag0 == null)
        pageTag0 = new PageTag();
      pageTag0.setPageContext(pageContext);
      // The page tag is nested in the action tag, so a failure here releases both through tag's
      // parent chain.
      pageTag0.setParent(actionTag0);
      tag = pageTag0;

      pageStart = pageTag0.doStartTag();
      if (pageStart == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      while (pageStart != Tag.SKIP_BODY)
      {
        out.print("\r\n      ");
      
    // A non-empty name selects the form branch and an empty name selects the no-info branch. The
    // two if blocks test opposite conditions, so exactly one runs on each pass.
    String found = Security.getActiveServerName(action0.getComp());

    if( !found.equals("") )
    {
    
      out.print("\r\n      ");
      if (dialogTag0 == null)
        dialogTag0 = new DialogTag();
      dialogTag0.setPageContext(pageContext);
      dialogTag0.setParent(pageTag0);
      tag = dialogTag0;

      // Unlike the action and page tags, DialogTag may ask for a buffered body: out is swapped for
      // a pushed BodyContent, handed to the tag, and doInitBody runs before the first pass.
      dialogStart = dialogTag0.doStartTag();
      if (dialogStart != Tag.SKIP_BODY)
      {
        if (dialogStart == BodyTag.EVAL_BODY_BUFFERED)
        {
          out = pageContext.pushBody();
          dialogTag0.setBodyContent((BodyContent) out);
          dialogTag0.doInitBody();
        }

        // After a start other than SKIP_BODY, the body runs at least once and repeats while
        // doAfterBody returns EVAL_BODY_AGAIN.
        do
        {
          out.print("\r\n        ");
          if (dialogTag1 == null)
            dialogTag1 = new DialogTag();
          dialogTag1.setPageContext(pageContext);
          dialogTag1.setParent(dialogTag0);
          tag = dialogTag1;
          dialogTag1.setName((StringUtils.valueOf("General")));

          innerDialogStart = dialogTag1.doStartTag();
          if (innerDialogStart != Tag.SKIP_BODY)
          {
            if (innerDialogStart == BodyTag.EVAL_BODY_BUFFERED)
            {
              out = pageContext.pushBody();
              dialogTag1.setBodyContent((BodyContent) out);
              dialogTag1.doInitBody();
            }

            do
            {
              out.print("\r\n      <FORM NAME=COMResource METHOD=POST ACTION='");
              // The form posts to the URL built for next, so the submitted pattern reaches
              // whichever policy or role action the mode chose.
              out.print( Helpers.url(pageContext).getUrl( next ) );
              out.print("' >\r\n        <table>\r\n          <tr>\r\n            <td>\r\n              ");
              out.print( catalog.getText("URL.label.urlPattern") );
              out.print("\r\n            </td>\r\n            <td>\r\n              ");
// A null pattern renders an empty field; any other value is passed through encodeXSS before going
// into the single-quoted VALUE attribute.
if( urlPattern != null){
              out.print("\r\n                <td><INPUT TYPE='text' NAME='URLPattern' SIZE='30' VALUE='");
              out.print(weblogic.servlet.security.Utils.encodeXSS(urlPattern));
              out.print("'></td>\r\n              ");
}else{
              out.print("\r\n                <td><INPUT TYPE='text' NAME='URLPattern' SIZE='30'></td>\r\n              ");
}
              out.print("\r\n            </td>\r\n          </tr>\r\n          <tr></tr><tr></tr><tr></tr><tr></tr><tr></tr><tr></tr>\r\n          <tr>\r\n            <td align=\"left\"> </td>\r\n            <td align=\"right\" >\r\n                    <INPUT TYPE='submit' NAME='COMDefPolicy' VALUE='");
              out.print( button );
              out.print("'>\r\n            </td>\r\n          </tr>\r\n          <tr></tr><tr></tr><tr></tr><tr></tr><tr></tr><tr></tr>\r\n        </table>\r\n      </FORM>\r\n        ");
            }
            while (dialogTag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            // Pops only if this level pushed, which keeps every pushBody matched by exactly one
            // popBody.
            if (innerDialogStart == BodyTag.EVAL_BODY_BUFFERED)
              out = pageContext.popBody();
          }

          // SKIP_PAGE ends the whole page. The inner dialog and its ancestors are released, the
          // outer dialog's buffer is popped if it pushed one, and the method returns without
          // running the remaining end tags.
          if (dialogTag1.doEndTag() == Tag.SKIP_PAGE)
          {
            tag = null;
            _releaseTags(dialogTag1);
            if (dialogStart == BodyTag.EVAL_BODY_BUFFERED)
              out = pageContext.popBody();
            return;
          }

          // After a normal end, tag moves back to the parent and this instance is released before
          // the outer loop may reuse it.
          tag = dialogTag1.getParent();
          dialogTag1.release();
          out.print("\r\n      ");
        }
        while (dialogTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (dialogStart == BodyTag.EVAL_BODY_BUFFERED)
          out = pageContext.popBody();
      }

      // By the time of this end check, the outer dialog has already popped its own buffer, so only
      // the tags are released before returning.
      if (dialogTag0.doEndTag() == Tag.SKIP_PAGE)
      {
        tag = null;
        _releaseTags(dialogTag0);
        return;
      }

      tag = dialogTag0.getParent();
      dialogTag0.release();
      out.print("\r\n      ");
    }
    // Runs only when no active server name was found, and shows the same General dialog holding
    // just a message.
    if(found.equals("") )
    {
    
      out.print("\r\n      ");
      if (dialogTag0 == null)
        dialogTag0 = new DialogTag();
      dialogTag0.setPageContext(pageContext);
      dialogTag0.setParent(pageTag0);
      tag = dialogTag0;

      dialogStart = dialogTag0.doStartTag();
      if (dialogStart != Tag.SKIP_BODY)
      {
        if (dialogStart == BodyTag.EVAL_BODY_BUFFERED)
        {
          out = pageContext.pushBody();
          dialogTag0.setBodyContent((BodyContent) out);
          dialogTag0.doInitBody();
        }

        do
        {
          out.print("\r\n        ");
          if (dialogTag1 == null)
            dialogTag1 = new DialogTag();
          dialogTag1.setPageContext(pageContext);
          dialogTag1.setParent(dialogTag0);
          tag = dialogTag1;
          dialogTag1.setName((StringUtils.valueOf("General")));

          innerDialogStart = dialogTag1.doStartTag();
          if (innerDialogStart != Tag.SKIP_BODY)
          {
            if (innerDialogStart == BodyTag.EVAL_BODY_BUFFERED)
            {
              out = pageContext.pushBody();
              dialogTag1.setBodyContent((BodyContent) out);
              dialogTag1.doInitBody();
            }

            do
            {
              out.print("\r\n\t  ");
              if (textTag0 == null)
                textTag0 = new TextTag();
              textTag0.setPageContext(pageContext);
              textTag0.setParent(dialogTag1);
              tag = textTag0;
              // The id is the catalog key whose text TextTag writes; the tag has no body of its
              // own.
              textTag0.setTextId((StringUtils.valueOf("URL.label.NoInfo")));

              textStart = textTag0.doStartTag();
              if (textStart == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

              // At this depth both dialog levels may hold pushed buffers. On SKIP_PAGE each one is
              // popped, inner before outer, so out ends on the page writer.
              if (textTag0.doEndTag() == Tag.SKIP_PAGE)
              {
                tag = null;
                _releaseTags(textTag0);
                if (innerDialogStart == BodyTag.EVAL_BODY_BUFFERED)
                  out = pageContext.popBody();
                if (dialogStart == BodyTag.EVAL_BODY_BUFFERED)
                  out = pageContext.popBody();
                return;
              }

              tag = textTag0.getParent();
              textTag0.release();
              out.print("\r\n\t");
            }
            while (dialogTag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            if (innerDialogStart == BodyTag.EVAL_BODY_BUFFERED)
              out = pageContext.popBody();
          }

          if (dialogTag1.doEndTag() == Tag.SKIP_PAGE)
          {
            tag = null;
            _releaseTags(dialogTag1);
            if (dialogStart == BodyTag.EVAL_BODY_BUFFERED)
              out = pageContext.popBody();
            return;
          }

          tag = dialogTag1.getParent();
          dialogTag1.release();
          out.print("\r\n      ");
        }
        while (dialogTag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (dialogStart == BodyTag.EVAL_BODY_BUFFERED)
          out = pageContext.popBody();
      }

      if (dialogTag0.doEndTag() == Tag.SKIP_PAGE)
      {
        tag = null;
        _releaseTags(dialogTag0);
        return;
      }

      tag = dialogTag0.getParent();
      dialogTag0.release();
      out.print("\r\n      ");
    }
    
      out.print("\r\n\r\n  ");
        // The page tag's body repeats only while doAfterBody returns EVAL_BODY_AGAIN; any other
        // result breaks out to its end tag.
        if (pageTag0.doAfterBody() != BodyTag.EVAL_BODY_AGAIN)
          break;
      }

      // If the page tag returns SKIP_PAGE, the page tag and the action tag above it are released,
      // and the action tag's end step is skipped.
      if (pageTag0.doEndTag() == Tag.SKIP_PAGE)
      {
        tag = null;
        _releaseTags(pageTag0);
        return;
      }

      tag = pageTag0.getParent();
      pageTag0.release();
      out.print("\r\n\r\n");
      // This is the last step of the action tag's pass; any result other than EVAL_BODY_AGAIN
      // leaves the loop for doEndTag.
      if (actionTag0.doAfterBody() != BodyTag.EVAL_BODY_AGAIN)
        break;
    }

    if (actionTag0.doEndTag() == Tag.SKIP_PAGE)
    {
      tag = null;
      _releaseTags(actionTag0);
      return;
    }

    tag = actionTag0.getParent();
    actionTag0.release();
    URLAction action = (URLAction) pageContext.findAttribute("action");
    out.print("\r\n");
    }

    catch (Throwable t)
    {
      // Pops every nested BodyContent left by a buffered dialog until out is the page's writer
      // again, so the error handling writes to the real response.
      while ((out != null) && (out != out_))
        out = pageContext.popBody();

      // Release any tags that did not get their doEndTag() invoked.
      // If there was an error, tag objects might be in a bad state.
      _releaseTags(tag);

      ((PageContextImpl) pageContext).handlePageException(t);
    }
  }

  /**
   * Walks from the given tag up through getParent and releases each one. An exception from release
   * is ignored so the ancestors are still released, and null input does nothing.
   */
  private static void
  _releaseTags(
    Tag tag
  )
  {
    while (null != tag)
    {
      Tag parent = tag;
      tag = tag.getParent();

      try
      {
        parent.release();
      }

      catch (Exception e)
      {
      }
    }
  }

  /**
   * Performs the same stale check as _isStale, with the caller supplying the checker, so no
   * instance is needed.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker)
  {
    Object lock = null;
    long time    = 0L;
    if (checker.isResourceStale("/security/URL.jsp", 1077838326187L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

}
