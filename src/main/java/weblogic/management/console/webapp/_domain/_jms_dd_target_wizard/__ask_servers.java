/*
 * Renders one step of a JMS distributed-destination target wizard as an HTML page built from
 * nested console tag handlers: an html tag containing a head with a title, then a body with a
 * banner (holding the title again) and a content area. Inside the content it writes a POST form
 * whose text depends on the wizard action found in the page context. With no available servers it
 * shows a "none" message and a back button. Otherwise it shows a prompt, then either a
 * single-choice drop-down or a set of pre-checked checkboxes, followed by back and next controls.
 * The field `_activeTag` tracks the innermost open tag so that an early stop or an exception can
 * release that tag and all its ancestors through `_releaseTags`. The two staleness methods ask the
 * container's stale checker whether the page resource has changed.
 */
package weblogic.management.console.webapp._domain._jms_dd_target_wizard;

import javax.servlet.jsp.JspTagException;

/**
 * A servlet whose request handling writes markup directly and drives custom tags through the
 * standard tag-handler protocol; it also implements `StaleIndicator` so the container can ask
 * whether it must be rebuilt.
 */
public final class __ask_servers
  extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator {

/**
 * Gets the stale checker by casting the servlet context, so the context must implement
 * `StaleChecker`. Returns true only when `isResourceStale` reports the page resource changed for
 * the given arguments.
 */
public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    java.util.HashMap pDeps = null;
    long lTestTime = 0L;
    if (sc.isResourceStale( "/domain/jms_dd_target_wizard/ask_servers.jsp", 1077838323484L, "7.0.5.0", "America/Los_Angeles")
            ) return true;
  return false;}

/**
 * Emits the whole page in document order, opening and closing each tag handler in turn. Every
 * tag's `doEndTag` can return `SKIP_PAGE`, which ends the response early after releasing the open
 * tag chain.
 */
public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    javax.servlet.jsp.tagext.Tag _activeTag = null;
    int weblogic_jsp_releaseCounter = 0x0;
    int _bufferedIteration = 0x0;
    int _bodyEvalResult = 0x0;
    // Each tag handler starts as null and is created on first use. The handlers `t`, `text` and
    // `button` are used at more than one place in the page, so each use resets the page context
    // and parent before `doStartTag`.
    weblogic.management.console.tags.HtmlHeadTag head = null;

    weblogic.management.console.tags.form.ButtonTag button = null;

    weblogic.management.console.tags.TextTag text = null;

    weblogic.management.console.tags.TitleTag t = null;

    weblogic.management.console.tags.ContentTag content = null;

    weblogic.management.console.tags.HtmlBodyTag body = null;

    weblogic.management.console.tags.BannerTag banner = null;

    weblogic.management.console.tags.HtmlTag html = null;

    // Uses "/common/error.jsp" as the error page, requests a session, and sets an 8192-byte buffer
    // with auto-flush on. Page output goes through `out`, and `writer` keeps the original writer
    // so the catch block can unwind to it.
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory()
        .getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    javax.servlet.jsp.JspWriter writer = out;

  // Passing true creates a session when the request has none.
  javax.servlet.http.HttpSession session = request.getSession(true);

  try {
    out.write("\r\n\r\n\r\n\r\n\r\n");
    out.write("\r\n");
    out.write("\r\n");
    out.write("\r\n");
    out.write("\r\n");
    out.write("\r\n");
    out.write("\r\n\r\n");

  // The action must be a `JMSDDTargetWizardAction`. Any other type throws `ClassCastException`
  // inside the try, which is passed to the page exception handler.
  weblogic.management.console.actions.mbean.JMSDDTargetWizardAction action =
    (weblogic.management.console.actions.mbean.JMSDDTargetWizardAction)
    weblogic.management.console.helpers.Helpers.action(pageContext);

  // Picks the singular prompt key when there is no cluster MBean (one server may be chosen) and
  // the plural key when a cluster is present (several may be chosen).
  String dest = (action.getClusterMBean()==null)?"domain.jms_dd_target_wizard.ask_server.prompt":"domain.jms_dd_target_wizard.ask_servers.prompt";
  // Formats the catalog text with the destination's name as argument 0. This runs before any tag
  // opens, so a failure here reaches the catch block with `_activeTag` still null.
  String body1 = 
    java.text.MessageFormat.format(
      weblogic.management.console.helpers.Helpers.catalog(pageContext).getText(dest),
      action.getDestination().getName()
    );

      out.write("\r\n\r\n");

      if (html == null){
        html = new weblogic.management.console.tags.HtmlTag();
      }
      html.setPageContext(pageContext);
      html.setParent(null);
      _activeTag = html;
      // Under the tag protocol, `EVAL_BODY_BUFFERED` is rejected because this handler does not
      // implement `BodyTag`. `SKIP_BODY` skips the body, and any other result runs the body at
      // least once, repeating while `doAfterBody` returns `EVAL_BODY_AGAIN`.
      _bufferedIteration = html.doStartTag();
      if (_bufferedIteration == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_bufferedIteration != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
      {
        do {
          out.write("\r\n\r\n  ");

          if (head == null){
            head = new weblogic.management.console.tags.HtmlHeadTag();
          }
          head.setPageContext(pageContext);
          head.setParent(html);
          _activeTag = head;
          _bufferedIteration = head.doStartTag();
          if (_bufferedIteration == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlHeadTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (_bufferedIteration != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
          {
            do {
              out.write("\r\n    ");

                 if (t == null){
                   t = new weblogic.management.console.tags.TitleTag();
                }
                t.setPageContext(pageContext);
                t.setParent(head);
                _activeTag = t;
                     // The title takes its text from a message id. It has no body, so `doEndTag`
                     // follows directly after `doStartTag`.
                     t.setTextId(weblogic.utils.StringUtils.valueOf("domain.jms_dd_target_wizard.title"));
                _bufferedIteration = t.doStartTag();
                if (_bufferedIteration == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                  throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }
                // On `SKIP_PAGE`, `_activeTag` is cleared and `_releaseTags` frees the title plus
                // its head and html ancestors, since none of their end tags will run.
                if (t.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                  _activeTag = null;
                  _releaseTags(t);
                  return;
                }
                // Moves `_activeTag` back to the parent before releasing this tag, so an exception
                // after this point releases the still-open ancestors and not a finished tag.
                _activeTag = t.getParent();
                t.release();
              out.write("\r\n  ");
            } while (head.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
          }
          if (head.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(head);
            return;
          }
          _activeTag = head.getParent();
          head.release();
        out.write("\r\n\r\n  ");

          if (body == null){
        body = new weblogic.management.console.tags.HtmlBodyTag();
      }
      body.setPageContext(pageContext);
      body.setParent(html);
      _activeTag = body;
      _bufferedIteration = body.doStartTag();
      if (_bufferedIteration == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlBodyTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_bufferedIteration != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
      {
        do {
          out.write("\r\n\r\n    ");

              if (banner == null){
            banner = new weblogic.management.console.tags.BannerTag();
          }
          banner.setPageContext(pageContext);
          banner.setParent(body);
          _activeTag = banner;
              // The banner's auto-refresh is turned off with `Boolean.valueOf("false")`.
              banner.setAutoRefresh(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
          _bufferedIteration = banner.doStartTag();
          if (_bufferedIteration == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.BannerTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (_bufferedIteration != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
          {
            do {
              out.write("\r\n      ");

                 // The same `TitleTag` instance used in the head is reused here, now parented to
                 // the banner.
                 if (t == null){
                   t = new weblogic.management.console.tags.TitleTag();
                }
                t.setPageContext(pageContext);
                t.setParent(banner);
                _activeTag = t;
                     t.setTextId(weblogic.utils.StringUtils.valueOf("domain.jms_dd_target_wizard.title"));
                _bufferedIteration = t.doStartTag();
                if (_bufferedIteration == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                  throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }
                if (t.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                  _activeTag = null;
                  _releaseTags(t);
                  return;
                }
                _activeTag = t.getParent();
                t.release();
              out.write("\r\n    ");
            } while (banner.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
          }
          if (banner.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(banner);
            return;
          }
          _activeTag = banner.getParent();
          banner.release();
        out.write("\r\n\r\n    ");

      if (content == null){
        content = new weblogic.management.console.tags.ContentTag();
      }
      content.setPageContext(pageContext);
      content.setParent(body);
      _activeTag = content;
      _bufferedIteration = content.doStartTag();
      if (_bufferedIteration == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.ContentTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_bufferedIteration != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
      {
        do {
          out.write("\r\n\r\n      <p>\r\n        <form action='");
          // The form posts to the URL built for the action's next step. The field that follows is
          // always named "servers".
          out.write(String.valueOf(weblogic.management.console.helpers.Helpers.url(pageContext).getUrl(action.getNextAction())));
          out.write("' method='POST' >\r\n\r\n");
      // With an empty server list, no input fields and no submit control are rendered: only the
      // "none" text and a back button. For example, zero available servers gives a form with
      // nothing to submit.
      if (action.getAvailableServers().size() == 0) {
          out.write("   ");

             if (text == null){
               text = new weblogic.management.console.tags.TextTag();
            }
            text.setPageContext(pageContext);
            text.setParent(content);
            _activeTag = text;
            // The message id for the no-servers case.
            text.setTextId(weblogic.utils.StringUtils.valueOf("domain.jms_dd_target_wizard.ask_servers.none"));
            _bufferedIteration = text.doStartTag();
            if (_bufferedIteration == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (text.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _activeTag = null;
              _releaseTags(text);
              return;
            }
            _activeTag = text.getParent();
            text.release();
          out.write("<br><br>\r\n     ");

      if (button == null){
        button = new weblogic.management.console.tags.form.ButtonTag();
      }
      button.setPageContext(pageContext);
      button.setParent(content);
      _activeTag = button;
          // The back button's target comes from the action's back step, and its label from the
          // "button.back" id.
          button.setAction(action.getBackAction());
          button.setLabelId(weblogic.utils.StringUtils.valueOf("button.back"));
      _bufferedIteration = button.doStartTag();
      if (_bufferedIteration == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.form.ButtonTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (button.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(button);
        return;
      }
      _activeTag = button.getParent();
      button.release();
          out.write("\r\n");
      } else {
          out.write("\r\n   ");
          // Writes the prompt text formatted earlier.
          out.write(String.valueOf(body1));
          out.write("<br><br>\r\n");
      // Without a cluster, one `select` named "servers" is written, with one option per available
      // server; each option uses the server name as both value and label. The form can therefore
      // post at most one server.
      if (action.getClusterMBean()==null) {
          out.write("\r\n          <select name='");
          out.write(String.valueOf("servers"));
          out.write("'>\r\n");
          // The available servers are treated as a collection of `ServerMBean`, and each element
          // is cast as the loop reads it.
          for (weblogic.management.configuration.ServerMBean sbean: 
               (java.util.Collection<weblogic.management.configuration.ServerMBean>) action.getAvailableServers()) {
          out.write("\r\n           <option value='");
          out.write(String.valueOf(sbean.getName()));
          out.write("'>");
          out.write(String.valueOf(sbean.getName()));
          out.write("</option>\r\n");
          }
          out.write("\r\n           </select><br><br>\r\n\r\n");
          } else {
          out.write("\r\n\r\n");
          for (weblogic.management.configuration.ServerMBean sbean: 
               (java.util.Collection<weblogic.management.configuration.ServerMBean>) action.getAvailableServers()) {
          out.write("\r\n              <input type='checkbox' name='");
          out.write(String.valueOf("servers"));
          out.write("' value='");
          out.write(String.valueOf(sbean.getName()));
          out.write("' checked='true'>");
          out.write(String.valueOf(sbean.getName()));
          out.write("</input>&nbsp;&nbsp;\r\n");
          }
          out.write("\r\n          <br><br>\r\n");
          }
          out.write("   ");

      // The button is created lazily again because this branch may be the first place in the
      // request that needs one.
      if (button == null){
        button = new weblogic.management.console.tags.form.ButtonTag();
      }
      button.setPageContext(pageContext);
      button.setParent(content);
      _activeTag = button;
          button.setAction(action.getBackAction());
          button.setLabelId(weblogic.utils.StringUtils.valueOf("button.back"));
      _bufferedIteration = button.doStartTag();
      if (_bufferedIteration == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.form.ButtonTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (button.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(button);
        return;
      }
      _activeTag = button.getParent();
      button.release();
          // The submit label is written by a `TextTag` inside the value attribute's quotes, so the
          // tag's output becomes the button text.
          out.write("\r\n     <input type='submit' value='");

       if (text == null){
                   text = new weblogic.management.console.tags.TextTag();
                }
                text.setPageContext(pageContext);
                text.setParent(content);
                _activeTag = text;
            // The label text comes from the "button.next" id.
            text.setTextId(weblogic.utils.StringUtils.valueOf("button.next"));
                _bufferedIteration = text.doStartTag();
                if (_bufferedIteration == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                  throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }
                if (text.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                  _activeTag = null;
                  _releaseTags(text);
                  return;
                }
                _activeTag = text.getParent();
                text.release();
            out.write("'>\r\n");
      }
          // Closes the form and paragraph on every path, after either branch above.
          out.write("\r\n        </form>\r\n      </p>\r\n    ");
        } while (content.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      // Ending content returns control to the body tag. `SKIP_PAGE` here releases content, body
      // and html together.
      if (content.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(content);
        return;
      }
      _activeTag = content.getParent();
      content.release();
        out.write("\r\n  ");
        } while (body.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      // Closes the body tag. On `SKIP_PAGE`, the body and its html parent are released and the
      // method returns.
      if (body.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(body);
        return;
      }
      _activeTag = body.getParent();
      body.release();
      out.write("\r\n");
      } while (html.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    }
    // Closes the outermost html tag. After its release no tag remains open, so `_activeTag`
    // becomes null through `getParent`.
    if (html.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _activeTag = null;
      _releaseTags(html);
      return;
    }
    _activeTag = html.getParent();
    html.release();
      out.write("\r\n");


  } catch(Throwable weblogic_jsp_exception) {
    // Pops any nested body writers until `out` is the original writer again, so the exception
    // handler writes through the page's own output stream.
    while (out != null && out != writer) {
      out = pageContext.popBody();
    }
    // If there is an active C-tag, release it before handling the exception
    _releaseTags(_activeTag);
    ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(weblogic_jsp_exception);
  }
  
}

/**
 * Walks from the given tag up the parent chain, releasing each handler; a null argument does
 * nothing. The parent is read before `release` because release may reset the handler's fields,
 * including its parent. Exceptions are swallowed so that one failing release does not stop the
 * ancestors from being released.
 */
private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
  while (t != null) {
    javax.servlet.jsp.tagext.Tag releasedTag = t;
    t = t.getParent();
    try {
      releasedTag.release();
    } catch (Exception ignored) {}
  }
  return;
}

/**
 * Static form of `_isStale` that receives the checker directly, so it needs no servlet instance.
 * It checks the same resource path with the same arguments.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
    java.util.HashMap pDeps = null;
    long lTestTime = 0L;
    if (sc.isResourceStale( "/domain/jms_dd_target_wizard/ask_servers.jsp", 1077838323484L, "7.0.5.0", "America/Los_Angeles")
            ) return true;
  return false;}

}
