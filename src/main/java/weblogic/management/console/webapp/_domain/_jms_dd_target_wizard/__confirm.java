/*
 * Renders the confirmation step of the JMS DD target wizard as HTML. It takes the
 * JMSDDTargetWizardAction bound to the request, then drives a fixed nesting of console tag
 * handlers (html; head with title; body with banner and content) through the Tag start, body and
 * end calls, printing literal markup between them. The content shows a prompt and a POST form
 * aimed at the URL of the action's next action, with a cancel button and an apply submit button. A
 * SKIP_PAGE from any end tag stops output at once after releasing that handler and its ancestors.
 * _isStale and _staticIsStale run the same staleness check on the page resource.
 */
package weblogic.management.console.webapp._domain._jms_dd_target_wizard;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.EditMBeanAction;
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
 * Page servlet whose only shared state is inherited from JspBase; all handler and writer state
 * lives in locals of _jspService, so concurrent requests do not share tag instances.
 */
public final class __confirm extends JspBase implements StaleIndicator {

  /**
   * Casts the servlet context to StaleChecker, so this only works in a container whose context
   * implements that interface; otherwise the cast throws ClassCastException.
   */
  public boolean _isStale() {
    StaleChecker sci = (StaleChecker)getServletConfig().getServletContext();
    // The page must be recompiled when the JSP source is newer than this build
    if (sci.isResourceStale("/domain/jms_dd_target_wizard/confirm.jsp", 1077838323484L, "7.0.5.0",
        "America/Los_Angeles")) {
      return true;
    }
    return false;
  }

  /**
   * Renders one request; any Throwable from tag handlers or output is caught at the end and passed
   * to the page context's error handling instead of propagating.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    // Always points at the innermost handler that has been started and not yet released, so the
    // catch block can release from there up through every enclosing handler.
    Tag __parent = null;
    // Handler locals start null and are created on first use; a variable used twice (title, text)
    // is reused after release with a fresh page context and parent.
    HtmlHeadTag __wl_jspx_th_4 = null;
    ButtonTag __wl_jspx_th_12 = null;
    TextTag __wl_jspx_th_16 = null;
    TitleTag __wl_jspx_th_24 = null;
    ContentTag __wl_jspx_th_28 = null;
    HtmlBodyTag __wl_jspx_th_8 = null;
    BannerTag __wl_jspx_th_20 = null;
    HtmlTag __wl_jspx_th_0 = null;
    // Arguments are servlet, request, response, error page "/common/error.jsp", session needed, an
    // 8192-character buffer and autoflush on.
    PageContext pageContext =
      JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Keeps the original writer so the catch block can pop any pushed body writers back to it.
    JspWriter writer = out;
    // Creates a session if none exists, before the action lookup that follows.
    request.getSession(true);
    try {
      out.print("\r\n" +
"\r\n" +
"\r\n" +
"\r\n" +
"\r\n" +
"\r\n" +
"\r\n" +
"\r\n" +
"\r\n" +
"\r\n" +
"\r\n" +
"\r\n");
      // If the helper returns an action of another type, the cast throws ClassCastException, which
      // reaches the catch block and the error page.
      JMSDDTargetWizardAction a = (JMSDDTargetWizardAction)Helpers.action(pageContext);
      out.print("\r\n" +
"\r\n");
      if (__wl_jspx_th_0 == null) {
        __wl_jspx_th_0 = new HtmlTag();
      }
      __wl_jspx_th_0.setPageContext(pageContext);
      __wl_jspx_th_0.setParent(null);
      __parent = __wl_jspx_th_0;
      int x1 = __wl_jspx_th_0.doStartTag();
      // None of these handlers is a BodyTag, so a buffered-body request is rejected as a
      // JspTagException rather than silently ignored.
      if (x1 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // SKIP_BODY omits the body but still runs doEndTag below; otherwise the body repeats while
      // doAfterBody returns EVAL_BODY_AGAIN.
      if (x1 != Tag.SKIP_BODY) {
        do {
          out.print("\r\n" +
"\r\n" +
"  ");
          if (__wl_jspx_th_4 == null) {
            __wl_jspx_th_4 = new HtmlHeadTag();
          }
          __wl_jspx_th_4.setPageContext(pageContext);
          __wl_jspx_th_4.setParent(__wl_jspx_th_0);
          __parent = __wl_jspx_th_4;
          int x2 = __wl_jspx_th_4.doStartTag();
          if (x2 == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlHeadTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (x2 != Tag.SKIP_BODY) {
            do {
              out.print("\r\n" +
"    ");
              if (__wl_jspx_th_24 == null) {
                __wl_jspx_th_24 = new TitleTag();
              }
              __wl_jspx_th_24.setPageContext(pageContext);
              __wl_jspx_th_24.setParent(__wl_jspx_th_4);
              __parent = __wl_jspx_th_24;
              // The title is given as a text id, so the handler looks up the displayed string
              // rather than printing this key.
              __wl_jspx_th_24.setTextId(StringUtils.valueOf("domain.jms_dd_target_wizard.title"));
              if (__wl_jspx_th_24.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              // On SKIP_PAGE, __parent is cleared and the title plus its ancestors are released
              // through _releaseTags before returning, so nothing after this point is written.
              if (__wl_jspx_th_24.doEndTag() == Tag.SKIP_PAGE) {
                __parent = null;
                _releaseTags(__wl_jspx_th_24);
                return;
              }
              // Restores __parent to the enclosing head handler before releasing the finished
              // title.
              __parent = __wl_jspx_th_24.getParent();
              __wl_jspx_th_24.release();
              out.print("\r\n" +
"  ");
            } while (__wl_jspx_th_4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          if (__wl_jspx_th_4.doEndTag() == Tag.SKIP_PAGE) {
            __parent = null;
            _releaseTags(__wl_jspx_th_4);
            return;
          }
          __parent = __wl_jspx_th_4.getParent();
          __wl_jspx_th_4.release();
          out.print("\r\n" +
"\r\n" +
"  ");
          if (__wl_jspx_th_8 == null) {
            __wl_jspx_th_8 = new HtmlBodyTag();
          }
          __wl_jspx_th_8.setPageContext(pageContext);
          __wl_jspx_th_8.setParent(__wl_jspx_th_0);
          __parent = __wl_jspx_th_8;
          int x3 = __wl_jspx_th_8.doStartTag();
          if (x3 == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlBodyTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (x3 != Tag.SKIP_BODY) {
            do {
              out.print("\r\n" +
"\r\n" +
"    ");
              if (__wl_jspx_th_20 == null) {
                __wl_jspx_th_20 = new BannerTag();
              }
              __wl_jspx_th_20.setPageContext(pageContext);
              __wl_jspx_th_20.setParent(__wl_jspx_th_8);
              __parent = __wl_jspx_th_20;
              // Boolean.valueOf("false") yields Boolean.FALSE, so the banner is configured without
              // auto refresh.
              __wl_jspx_th_20.setAutoRefresh(Boolean.valueOf(StringUtils.valueOf("false")));
              int x4 = __wl_jspx_th_20.doStartTag();
              if (x4 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.BannerTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (x4 != Tag.SKIP_BODY) {
                do {
                  out.print("\r\n" +
"      ");
                  // The same TitleTag object used in the head is reused here under the banner,
                  // after its earlier release, with the banner set as its new parent.
                  if (__wl_jspx_th_24 == null) {
                    __wl_jspx_th_24 = new TitleTag();
                  }
                  __wl_jspx_th_24.setPageContext(pageContext);
                  __wl_jspx_th_24.setParent(__wl_jspx_th_20);
                  __parent = __wl_jspx_th_24;
                  __wl_jspx_th_24.setTextId(StringUtils.valueOf("domain.jms_dd_target_wizard.title"));
                  if (__wl_jspx_th_24.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (__wl_jspx_th_24.doEndTag() == Tag.SKIP_PAGE) {
                    __parent = null;
                    _releaseTags(__wl_jspx_th_24);
                    return;
                  }
                  __parent = __wl_jspx_th_24.getParent();
                  __wl_jspx_th_24.release();
                  out.print("\r\n" +
"    ");
                } while (__wl_jspx_th_20.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
              }
              if (__wl_jspx_th_20.doEndTag() == Tag.SKIP_PAGE) {
                __parent = null;
                _releaseTags(__wl_jspx_th_20);
                return;
              }
              __parent = __wl_jspx_th_20.getParent();
              __wl_jspx_th_20.release();
              out.print("\r\n" +
"\r\n" +
"    ");
              if (__wl_jspx_th_28 == null) {
                __wl_jspx_th_28 = new ContentTag();
              }
              __wl_jspx_th_28.setPageContext(pageContext);
              __wl_jspx_th_28.setParent(__wl_jspx_th_8);
              __parent = __wl_jspx_th_28;
              int x5 = __wl_jspx_th_28.doStartTag();
              if (x5 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.ContentTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (x5 != Tag.SKIP_BODY) {
                do {
                  out.print("\r\n" +
"\r\n" +
"\r\n" +
"\r\n" +
"      <p>");
                  if (__wl_jspx_th_16 == null) {
                    __wl_jspx_th_16 = new TextTag();
                  }
                  __wl_jspx_th_16.setPageContext(pageContext);
                  __wl_jspx_th_16.setParent(__wl_jspx_th_28);
                  __parent = __wl_jspx_th_16;
                  // The prompt text is printed inside the opening paragraph written just above.
                  __wl_jspx_th_16.setTextId(StringUtils.valueOf("domain.jms_dd_target_wizard.confirm.prompt"));
                  if (__wl_jspx_th_16.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (__wl_jspx_th_16.doEndTag() == Tag.SKIP_PAGE) {
                    __parent = null;
                    _releaseTags(__wl_jspx_th_16);
                    return;
                  }
                  __parent = __wl_jspx_th_16.getParent();
                  __wl_jspx_th_16.release();
                  out.print("\r\n" +
"        <form action='");
                  // The form posts to the URL that the page's URL helper builds for the action's
                  // next action, so the apply submission continues the wizard.
                  out.print( String.valueOf(Helpers.url(pageContext).getUrl(a.getNextAction())) );
                  out.print("'\r\n              method='POST'>\r\n          ");
                  if (__wl_jspx_th_12 == null) {
                    __wl_jspx_th_12 = new ButtonTag();
                  }
                  __wl_jspx_th_12.setPageContext(pageContext);
                  __wl_jspx_th_12.setParent(__wl_jspx_th_28);
                  __parent = __wl_jspx_th_12;
                  // Cancel is bound to an EditMBeanAction on the wizard's destination, leading
                  // away from the wizard to that destination's edit page.
                  __wl_jspx_th_12.setAction(new EditMBeanAction(a.getDestination()));
                  __wl_jspx_th_12.setLabelId(StringUtils.valueOf("button.cancel"));
                  if (__wl_jspx_th_12.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.form.ButtonTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (__wl_jspx_th_12.doEndTag() == Tag.SKIP_PAGE) {
                    __parent = null;
                    _releaseTags(__wl_jspx_th_12);
                    return;
                  }
                  __parent = __wl_jspx_th_12.getParent();
                  __wl_jspx_th_12.release();
                  out.print("\r\n" +
"          <input type='submit' value='");
                  // The TextTag used for the prompt is reused to print the apply label directly
                  // inside the submit input's value attribute quotes.
                  if (__wl_jspx_th_16 == null) {
                    __wl_jspx_th_16 = new TextTag();
                  }
                  __wl_jspx_th_16.setPageContext(pageContext);
                  __wl_jspx_th_16.setParent(__wl_jspx_th_28);
                  __parent = __wl_jspx_th_16;
                  __wl_jspx_th_16.setTextId(StringUtils.valueOf("button.apply"));
                  if (__wl_jspx_th_16.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (__wl_jspx_th_16.doEndTag() == Tag.SKIP_PAGE) {
                    __parent = null;
                    _releaseTags(__wl_jspx_th_16);
                    return;
                  }
                  __parent = __wl_jspx_th_16.getParent();
                  __wl_jspx_th_16.release();
                  out.print("'>\r\n" +
"\r\n" +
"        </form>\r\n" +
"      </p>\r\n" +
"\r\n" +
"    ");
                } while (__wl_jspx_th_28.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
              }
              if (__wl_jspx_th_28.doEndTag() == Tag.SKIP_PAGE) {
                __parent = null;
                _releaseTags(__wl_jspx_th_28);
                return;
              }
              __parent = __wl_jspx_th_28.getParent();
              __wl_jspx_th_28.release();
              out.print("\r\n" +
"  ");
            } while (__wl_jspx_th_8.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          // The body handler's end follows the content section; SKIP_PAGE here also releases the
          // enclosing html handler through the parent chain.
          if (__wl_jspx_th_8.doEndTag() == Tag.SKIP_PAGE) {
            __parent = null;
            _releaseTags(__wl_jspx_th_8);
            return;
          }
          __parent = __wl_jspx_th_8.getParent();
          __wl_jspx_th_8.release();
          out.print("\r\n");
        } while (__wl_jspx_th_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // The outermost handler has no parent, so on SKIP_PAGE _releaseTags releases only this
      // handler.
      if (__wl_jspx_th_0.doEndTag() == Tag.SKIP_PAGE) {
        __parent = null;
        _releaseTags(__wl_jspx_th_0);
        return;
      }
      __parent = __wl_jspx_th_0.getParent();
      __wl_jspx_th_0.release();
      out.print("\r\n" +
"\r\n" +
"\r\n");
    } catch (Throwable e) {
      while (out != null && out != writer) out = pageContext.popBody();
      // Releases the handler that was active when the failure occurred and all its ancestors
      // before the page context dispatches the error.
      _releaseTags(__parent);
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }

  /**
   * Walks from the given handler up its parent chain, releasing each one; a null argument does
   * nothing.
   */
  private static void _releaseTags(Tag tag) {
    while (tag != null) {
      // The parent is read before release because release may clear the handler's fields, which
      // would cut the walk short.
      Tag parent = tag.getParent();
      try {
        tag.release();
      } catch (Exception e) {}
      tag = parent;
    }
  }

  /**
   * Same check as _isStale but takes the StaleChecker as an argument, so it can run without a
   * servlet instance or servlet config.
   */
  public static boolean _staticIsStale(StaleChecker sci) {
    if (sci.isResourceStale("/domain/jms_dd_target_wizard/confirm.jsp", 1077838323484L, "7.0.5.0",
        "America/Los_Angeles")) {
      return true;
    }
    return false;
  }
}
