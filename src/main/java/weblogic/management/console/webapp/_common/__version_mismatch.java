/*
 * Renders a page showing the server version next to the console release build, followed by a link
 * whose action is taken from a VersionMismatchAction. _jspService opens an action tag that names
 * that class and the attribute "action", nests a titled page tag inside it, and puts two text tags
 * and a link tag inside the page tag. Each tag gets the page context and its parent before
 * doStartTag and is released after doEndTag. _activeTag always points at the innermost open tag,
 * so the catch block can release whatever chain is still open. _isStale and _staticIsStale ask the
 * container's StaleChecker whether the page source must be reloaded.
 */
package weblogic.management.console.webapp._common;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.utils.ConsoleUtils;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;

/**
 * This is a JSP Page.
 *
 * This page shows the server version and the console version
 * when they do not match.
 *
 */
public final class __version_mismatch
  extends    weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator
{
  /**
   * The servlet context is cast to StaleChecker, so a context that does not implement it throws
   * ClassCastException. The path and the fixed arguments must stay identical to those in
   * _staticIsStale.
   */
  public boolean _isStale() {
    ServletContext application = getServletConfig().getServletContext();
    if (((StaleChecker)application).isResourceStale("/common/version_mismatch.jsp", 1077838320421L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
      return false;
  }
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {
    ServletContext application = getServletConfig().getServletContext();
    Object page = this;
    Tag _activeTag = null;
    int __begin = 0; int __end = 0; int __tagCount = 0;
    weblogic.management.console.tags.deprecated.ActionTag actionTag = null;
    weblogic.management.console.tags.LinkTag linkTag = null;
    weblogic.management.console.tags.TextTag textTag = null;
    weblogic.management.console.tags.deprecated.PageTag pageTag = null;
    JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    // The arguments set /common/error.jsp as the error page, require a session, use an 8192-byte
    // buffer and turn autoflush on. Any Throwable caught below is passed to this page context's
    // handler.
    javax.servlet.jsp.PageContext pageContext = _jspxFactory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the catch block can pop pushed body writers until output is back on this writer.
    JspWriter _originalOut = out;
    HttpSession session = request.getSession(true);
    try {
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");

          // A tag instance is created only on first use. Later uses of the same variable reuse the
          // released instance and set its context, parent and attributes again.
          if (actionTag == null){
            actionTag = new weblogic.management.console.tags.deprecated.ActionTag();
          }
          actionTag.setPageContext(pageContext);
          actionTag.setParent(null);
          _activeTag=actionTag;
          actionTag.setId(weblogic.utils.StringUtils.valueOf("action"));
          actionTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.internal.VersionMismatchAction"));
          // SKIP_BODY is 0, so any other result runs the body straight into out. A buffered result
          // is rejected because this tag is never given a BodyContent.
          __begin = actionTag.doStartTag();
          if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
             throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          // findAttribute searches every scope, so this is null when no attribute named action
          // exists. It is fetched again at the top of each body pass.
          weblogic.management.console.actions.internal.VersionMismatchAction action_attr = (weblogic.management.console.actions.internal.VersionMismatchAction)(pageContext.findAttribute("action"));
          if (__begin != 0) {
          // The body runs once, then repeats for as long as doAfterBody returns EVAL_BODY_AGAIN,
          // so everything inside must be safe to repeat.
          do {
          action_attr = (weblogic.management.console.actions.internal.VersionMismatchAction)(pageContext.findAttribute("action"));
          out.print("\r\n");
          out.print("\r\n");

          if (pageTag == null){
            pageTag = new weblogic.management.console.tags.deprecated.PageTag();
          }
          pageTag.setPageContext(pageContext);
          // The parent links form the chain that _releaseTags walks upward when rendering fails.
          pageTag.setParent(actionTag);
          _activeTag=pageTag;
          pageTag.setTitle(weblogic.utils.StringUtils.valueOf("Console-Server Version Mismatch"));
          __begin = pageTag.doStartTag();
          if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
             throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if (__begin != 0) {
          do {
          out.print("\r\n");
          out.print("\r\n");
          out.print("<p><b>\r\n");
          out.print("  ");

          if (textTag == null){
            textTag = new weblogic.management.console.tags.TextTag();
          }
          textTag.setPageContext(pageContext);
          textTag.setParent(pageTag);
          _activeTag=textTag;
          textTag.setTextId(weblogic.utils.StringUtils.valueOf("wl_version_mismatch.server-version"));
          // TextTag has no body, so after the buffered check control goes straight to doEndTag.
          __begin = textTag.doStartTag();
          if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
             throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          // SKIP_PAGE stops the rest of the page: this tag and all its open ancestors are
          // released, and the method returns.
          if (textTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(textTag);
            return;
          }
          // Making the parent the active tag keeps the failure cleanup pointing only at tags that
          // are still open.
          _activeTag = textTag.getParent();
          textTag.release();
          out.print("\r\n");
          out.print("</b>");
          // String.valueOf turns a null version into the text "null" instead of throwing.
          out.print(String.valueOf( ConsoleUtils.getServerVersion() ));
          out.print("</p>\r\n");
          // The paragraph was already closed above; only a line break follows it.
          out.print("\r\n");
          out.print("\r\n");
          out.print("<p><b>\r\n");
          out.print("  ");

          // textTag is already set at this point, so the instance released after the
          // server-version line is reused here with the console-version text id.
          if (textTag == null){
            textTag = new weblogic.management.console.tags.TextTag();
          }
          textTag.setPageContext(pageContext);
          textTag.setParent(pageTag);
          _activeTag=textTag;
          textTag.setTextId(weblogic.utils.StringUtils.valueOf("wl_version_mismatch.console-version"));
          __begin = textTag.doStartTag();
          if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
             throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if (textTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(textTag);
            return;
          }
          _activeTag = textTag.getParent();
          textTag.release();
          out.print("\r\n");
          out.print("</b>");
          out.print(String.valueOf( ConsoleUtils.getConsoleReleaseBuild() ));
          out.print("</p>\r\n");
          out.print("\r\n");
          out.print("<p>\r\n");
          out.print("  ");

          if (linkTag == null){
            linkTag = new weblogic.management.console.tags.LinkTag();
          }
          linkTag.setPageContext(pageContext);
          linkTag.setParent(pageTag);
          _activeTag=linkTag;
          // The link target is the action object's original action, and its label comes from the
          // continue text id.
          linkTag.setAction(action_attr.getOriginalAction());
          linkTag.setTextId(weblogic.utils.StringUtils.valueOf("wl_version_mismatch.continue"));
          __begin = linkTag.doStartTag();
          if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
             throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if (linkTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(linkTag);
            return;
          }
          _activeTag = linkTag.getParent();
          linkTag.release();
          out.print("\r\n");
          out.print("</p>\r\n");


                } while(pageTag.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
              }
              // Even after the body loop ends, doEndTag still decides whether the rest of the page
              // is written.
              if (pageTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(pageTag);
                return;
              }
              _activeTag = pageTag.getParent();
              pageTag.release();
              out.print("\r\n");
              out.print("\r\n");
              out.print("\r\n");


        } while(actionTag.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      if (actionTag.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(actionTag);
        return;
      }
      _activeTag = actionTag.getParent();
      actionTag.release();
      // action_attr is read once more after the action tag closes.
      action_attr = (weblogic.management.console.actions.internal.VersionMismatchAction)(pageContext.findAttribute("action"));
      out.print("\r\n");
      out.print("\r\n");
    } catch (Throwable t) {
      // Unwinds any pushed body writers until out is the original page writer again, so the error
      // handler writes to the right stream.
      while (out != null && out != _originalOut){
        out = pageContext.popBody();
      }
      _releaseTags(_activeTag);
      ((PageContextImpl)pageContext).handlePageException(t);
    }
  }
  /**
   * Walks from the given tag up through getParent, releasing each tag in turn. The parent is read
   * before release because release may reset the tag's state. An exception from one release is
   * ignored so the rest of the chain is still released. A null tag does nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
    while (t != null) {
      javax.servlet.jsp.tagext.Tag tmp = t;
      t = t.getParent();
      try {
        tmp.release();
      } catch (Exception ex) {}
    }
  }
  /**
   * Makes the same check as _isStale but takes the StaleChecker directly, so it needs no instance.
   * Its arguments must match those in _isStale.
   */
  public static boolean _staticIsStale(StaleChecker application){
    if (application.isResourceStale("/common/version_mismatch.jsp", 1077838320421L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
      return false;
  }
}
