/*
 * Renders a security console page with a form where the user types a class name and submits it to
 * either a define-policy or a define-role action, chosen by the mode of the request's current
 * action. _jspService nests four tags (action, page, dialog, general), driving each through
 * doStartTag, a doAfterBody loop and doEndTag, then emits a script tag holding doPrepend. __oldTag
 * tracks the innermost open tag so that, on any Throwable, _releaseTags can release it and its
 * ancestors before the exception goes to the page context's handler. _isStale and _staticIsStale
 * ask the container's StaleChecker the same question about the page source.
 */
package weblogic.management.console.webapp._security;

import weblogic.utils.StringUtils;

public final class __genpolicy extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  /**
   * Reports whether the page source changed since the recorded modification time, by casting the
   * servlet context to StaleChecker; a context that is not one makes the cast throw
   * ClassCastException.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    long lastModified;
    long lastModifiedMax = 0;

    {
      lastModified = 1077838326046L;
      if (checker.isResourceStale("/security/GenPolicy.jsp", lastModified, "7.0.5.0", "America/Los_Angeles"))
        return true;
    }
    return false;
  }

  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    javax.servlet.jsp.tagext.Tag __oldTag = null;
    weblogic.management.console.tags.deprecated.ActionTag action = null;
    weblogic.management.console.tags.form.DialogTag dialog = null;
    weblogic.management.console.tags.form.DialogTag general = null;
    weblogic.management.console.tags.ScriptTag JavaScript = null;
    weblogic.management.console.tags.deprecated.PageTag page = null;
    __genpolicy _jsp_page = this;
    // The page context sends uncaught errors to /common/error.jsp, joins a session, and buffers
    // 8192 bytes of output with auto-flush on.
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // _originalOut is the writer the catch block unwinds back to, since each pushBody below
    // replaces out with a nested BodyContent.
    javax.servlet.jsp.JspWriter _originalOut = out;

    // Makes sure a session exists, creating one if the request has none, before any tag runs.
    request.getSession(true);
    try {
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
      out.print("\r\n\r\n");
    
      weblogic.management.console.actions.security.JCOMAction jcomAction = null;
      // Always true at this point because action was just declared null; the same check guards
      // each tag below.
      if (action == null) {
        action = new weblogic.management.console.tags.deprecated.ActionTag();
      }
      action.setPageContext(pageContext);
      action.setParent(null);
      // __oldTag moves to each tag as it opens and back to its parent once it ends, so the catch
      // block knows where releasing must start.
      __oldTag = action;
      action.setId( StringUtils.valueOf("action"));
      action.setClass( StringUtils.valueOf("weblogic.management.console.actions.security.JCOMAction"));
      int actionStart = action.doStartTag();
      // ActionTag is handled as a plain Tag, so a buffered-body result is refused here, whereas
      // dialog and general below may push a body.
      if (actionStart == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // The action tag publishes the action under the id "action"; it is looked up again after
      // doStartTag, on each body pass and after the tag ends so jcomAction tracks what the tag
      // stored.
      jcomAction = (weblogic.management.console.actions.security.JCOMAction) pageContext.findAttribute("action");
      if (actionStart != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
      
  jcomAction = (weblogic.management.console.actions.security.JCOMAction) pageContext.findAttribute("action");
  out.print("\r\n");
      
    weblogic.management.console.catalog.Catalog catalog = weblogic.management.console.helpers.Helpers.catalog(pageContext);
    
    weblogic.management.console.actions.RequestableActionSupport targetAction = null;
    String actionLabel = null;
      
    // The page reads the mode and class from the action held by the request's action context, not
    // from jcomAction.
    weblogic.management.console.actions.security.JCOMAction action2 = (weblogic.management.console.actions.security.JCOMAction) weblogic.management.console.actions.internal.InternalActionContext.getInstance(pageContext).getAction();
    String jComClass = action2.getJComClass();
      
    Integer mode = action2.getMode();
    // The wrapper is built over the object name of the active domain's default security realm;
    // only the policy branch uses it, but it is built for either mode.
    weblogic.management.console.utils.DynamicMBeanWrapper securityMBean = 
      new weblogic.management.console.utils.DynamicMBeanWrapper(weblogic.management.Admin.getInstance().getActiveDomain().getSecurityConfiguration().findDefaultRealm().wls_getObjectName());
      
    // With MODE_POLICY the form targets SelectProviderAction over the realm's Authorizer
    // providers, wrapping a policy-mode CreateResourcesAction; with MODE_ROLE it targets a
    // role-mode CreateResourcesAction directly. Any other mode leaves targetAction and actionLabel
    // null, and the button label then prints as "null". A null mode throws NullPointerException
    // here, which the catch block forwards to the error page.
    if ( mode.equals(weblogic.management.console.actions.security.CreateResourcesAction.MODE_POLICY) ) {
        targetAction = new weblogic.management.console.actions.security.SelectProviderAction(securityMBean,
              "weblogic.management.security.authorization.Authorizer",
              new weblogic.management.console.actions.security.CreateResourcesAction(
              weblogic.management.console.actions.security.CreateResourcesAction.MODE_POLICY), null);
        actionLabel = catalog.getText("Security.label.DefPolicy");
      } else if ( mode.equals(weblogic.management.console.actions.security.CreateResourcesAction.MODE_ROLE) ) {
        targetAction = new weblogic.management.console.actions.security.CreateResourcesAction(weblogic.management.console.actions.security.CreateResourcesAction.MODE_ROLE);
         actionLabel = catalog.getText("Security.label.DefRole");
      }
   
      out.print("\r\n  ");
      if (page == null) {
  page = new weblogic.management.console.tags.deprecated.PageTag();
      }
      page.setPageContext(pageContext);
      // page's parent is action, so releasing from page through _releaseTags also releases action.
      page.setParent(action);
      __oldTag = page;
      page.setHelpLink( StringUtils.valueOf("tabhelp/index.html?domain_jcom_general.html"));
      int pageStart = page.doStartTag();
      if (pageStart == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
  throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (pageStart != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
      
    out.print("\r\n      ");
    if (dialog == null) {
      dialog = new weblogic.management.console.tags.form.DialogTag();
    }
    dialog.setPageContext(pageContext);
    dialog.setParent(page);
    __oldTag = dialog;
    int dialogStart = dialog.doStartTag();
    if (dialogStart != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (dialogStart == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        // When dialog asks for a buffered body, out becomes a BodyContent; the matching finally
        // pops it back even if the body throws, keeping pushes and pops balanced.
        out = pageContext.pushBody();
        dialog.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        dialog.doInitBody();
      }
      try {
      do {
      
      out.print("\r\n        ");
      if (general == null) {
        general = new weblogic.management.console.tags.form.DialogTag();
      }
      general.setPageContext(pageContext);
      general.setParent(dialog);
      __oldTag = general;
      general.setName( StringUtils.valueOf("General"));
      int generalStart = general.doStartTag();
      if (generalStart != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (generalStart == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          out = pageContext.pushBody();
          general.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          general.doInitBody();
        }
        try {
        do {
        
        out.print("\r\n      <FORM NAME=COMResource METHOD=POST ACTION='");
        // The form posts to the URL that the helpers build for targetAction.
        out.print( String.valueOf(weblogic.management.console.helpers.Helpers.url(pageContext).getUrl(targetAction)) );
        // onSubmit runs doPrepend, emitted later in the script block, to fill the hidden comClass
        // field before the post.
        out.print("' onSubmit='return doPrepend()'>\r\n        <table>\r\n          <tr>\r\n            <td>\r\n              ");
        out.print( String.valueOf(catalog.getText("COM.label.comclass")) );
        out.print("\r\n            </td>\r\n            <td>\r\n              ");
      
      if (jComClass != null) {
    
      out.print("\r\n                <td><INPUT TYPE='text' NAME='extra' SIZE='30' VALUE='");
      // Prefills the field with the action's current class, escaped so that a quote in it cannot
      // close the single-quoted VALUE attribute.
      out.print( _escapeAttr(String.valueOf(jComClass)) );
      out.print("'></td>\r\n              ");
      
      }
      else {
    
      out.print("\r\n                <td><INPUT TYPE='text' NAME='extra' SIZE='30'></td>\r\n              ");
      
      }
    
      out.print("\r\n            </td>\r\n          </tr>\r\n          <tr></tr><tr></tr><tr></tr><tr></tr><tr></tr><tr></tr>\r\n          <tr>\r\n            <td align=\"left\"> </td>\r\n            <td align=\"right\" >\r\n                    <INPUT TYPE='submit' NAME='COMDefPolicy' VALUE='");
      out.print( String.valueOf(actionLabel) );
      out.print("'>\r\n                    <INPUT TYPE='hidden' NAME='comClass'>\r\n            </td>\r\n          </tr>\r\n          <tr></tr><tr></tr><tr></tr><tr></tr><tr></tr><tr></tr>\r\n        </table>\r\n      </FORM>\r\n        ");
      
        } while (general.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        } finally {
          if (generalStart == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
            out = pageContext.popBody();
        }
      }
      // SKIP_PAGE from any end tag stops the page at once: the tag and all its ancestors are
      // released and nothing further is written.
      if (general.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __oldTag = null;
        _releaseTags(general);
        return;
      }
      else
        __oldTag = general.getParent();
      // On the normal path each tag is released only after doEndTag returns and __oldTag has moved
      // to its parent.
      general.release();
      out.print("\r\n      ");
      
        } while (dialog.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      } finally {
        if (dialogStart == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
          out = pageContext.popBody();
      }
    }
    if (dialog.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      __oldTag = null;
      _releaseTags(dialog);
      return;
    }
    else
      __oldTag = dialog.getParent();
    dialog.release();
    out.print("\r\n  ");
      
        } while (page.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
    if (page.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      __oldTag = null;
      _releaseTags(page);
      return;
    }
    else
      __oldTag = page.getParent();
    page.release();
    out.print("\r\n\r\n");
      
        } while (action.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
    if (action.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      __oldTag = null;
      _releaseTags(action);
      return;
    }
    else
      __oldTag = action.getParent();
    action.release();
    jcomAction = (weblogic.management.console.actions.security.JCOMAction) pageContext.findAttribute("action");
    out.print("\r\n\r\n");
    if (JavaScript == null) {
      JavaScript = new weblogic.management.console.tags.ScriptTag();
    }
    JavaScript.setPageContext(pageContext);
    JavaScript.setParent(null);
    __oldTag = JavaScript;
    int scriptStart = JavaScript.doStartTag();
    if (scriptStart == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.ScriptTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if (scriptStart != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
      // doPrepend writes "COM:" plus the text field into comClass; typing Foo.Bar sends
      // comClass=COM:Foo.Bar together with extra=Foo.Bar.
      out.print("\r\n function doPrepend()\r\n  {\r\n    var result = true;\r\n    document.COMResource.comClass.value = \"COM:\" + document.COMResource.extra.value;\r\n  }\r\n");
      } while (JavaScript.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
    if (JavaScript.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      __oldTag = null;
      _releaseTags(JavaScript);
      return;
    }
    else
      __oldTag = JavaScript.getParent();
    JavaScript.release();
    out.print("\r\n");
      return;
    } catch (Throwable throwable) {
      // Pops any BodyContent still stacked so the error handler works with the page's own writer
      // rather than a nested body.
      while (out != null && out != _originalOut) {
        out = pageContext.popBody();
      }
      // Releases the innermost open tag and each ancestor; when no tag is open __oldTag is null
      // and nothing is released.
      _releaseTags(__oldTag);
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(throwable);
    }
  }

  /**
   * Walks from tag up through getParent, releasing each tag in turn; exceptions from release are
   * swallowed so one failing tag does not stop its ancestors from being released. A null tag does
   * nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
    while (tag != null) {
      javax.servlet.jsp.tagext.Tag oldTag = tag;
      // The parent is read before release because release may clear it, as TagSupport's does.
      tag = tag.getParent();

      try {
        oldTag.release();
      } catch (Exception e) {
      }
    }
  }

  /**
   * Escapes the five HTML-special characters for use inside quoted attributes. For example, a'b
   * becomes a&#39;b. A null argument throws NullPointerException.
   */
  private static String _escapeAttr(String s) {
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Static form of _isStale for callers holding a StaleChecker but no page instance; both check
   * the same resource path against the same recorded time.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    long lastModified;
    long lastModifiedMax = 0;

    {
      lastModified = 1077838326046L;
      if (checker.isResourceStale("/security/GenPolicy.jsp", lastModified, "7.0.5.0", "America/Los_Angeles"))
        return true;
    }
    return false;
  }
}
