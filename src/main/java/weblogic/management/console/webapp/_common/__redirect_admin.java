/*
 * Renders the admin redirect page. An action tag creates an AdminRedirectAction bean under the id
 * "action". A page tag titled by the key redirect_admin.title wraps a text tag that prints the key
 * redirect_admin.message, and a link tag whose URL is the bean's redirect URL. The tags nest as
 * action, then page, then text and link, and each child's parent is set to the tag around it. The
 * local `parent` tracks the innermost open tag so that the SKIP_PAGE branches and the catch block
 * can release it and its ancestors. _isStale and _staticIsStale test the same resource with the
 * same arguments, so they must change together.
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

import weblogic.management.console.actions.internal.AdminRedirectAction;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * The container serves this class through _jspService and, because it implements StaleIndicator,
 * can ask it whether the page must be reloaded.
 */
public final class __redirect_admin extends JspBase implements StaleIndicator {

   /**
    * Indicates whether this JSP or any of the components it depends on
    *   have changed, e.g. the .java file.
    */
   public boolean _isStale() {
      // The cast requires the servlet context to implement StaleChecker; any other context makes
      // this throw ClassCastException.
      StaleChecker servletContext = ((StaleChecker)this.getServletConfig().getServletContext());
      Object dependencies[] = null;
      long lastModified[] = null;
      // True when the checker reports /common/redirect_admin.jsp stale for the stamp, build string
      // and zone passed here; these arguments are repeated in _staticIsStale.
      if (servletContext.isResourceStale("/common/redirect_admin.jsp", 1077838320343L, "7.0.5.0", "America/Los_Angeles")) return true;
      return false;
   }

   public void _jspService(HttpServletRequest request, HttpServletResponse response)
          throws IOException, ServletException {
      this.getServletConfig().getServletContext();
      Tag parent = null;
      int _jspx_eoc = 0;
      int _jspx_th__jspx_tag_0 = 0;
      int _jspx_th__jspx_tag_1 = 0;
      int _jspx_th__jspx_tag_2 = 0;

      ActionTag action = null;
      LinkTag link = null;
      TextTag text = null;
      PageTag page = null;

     final __redirect_admin page0 = this;

      JspFactory _jspxFactory = JspFactory.getDefaultFactory();
      // Arguments in order: uncaught errors go to /common/error.jsp, a session is required, the
      // output buffer is 8192 bytes, and autoflush is on.
      PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
      			"/common/error.jsp", true, 8192, true);
      JspWriter out = pageContext.getOut();
      // The top-level writer is kept so that the catch block can pop nested body writers until it
      // is back at this one.
      JspWriter _jspx_out = out;
      request.getSession(true);

    try {
        out.write("\r\n\r\n\r\n\r\n\r\n");

        //  Action bean "AdminRedirectAction" to prepare the page
        _jspx_eoc = 0;
        action = null;
        if (action == null) {
          action = new weblogic.management.console.tags.deprecated.ActionTag();
        }
        action.setPageContext(pageContext);
        action.setParent(null);
        parent = action;
        // The action tag is given this class name and the id "action", so once doStartTag runs the
        // bean can be looked up by that id.
        action.setClass(StringUtils.valueOf("weblogic.management.console.actions.internal.AdminRedirectAction"));
        action.setId(StringUtils.valueOf("action"));
        _jspx_th__jspx_tag_0 = action.doStartTag();
        // None of these tags buffers its body, so a BUFFERED return is turned into a
        // JspTagException that lands in the catch block.
        if (_jspx_th__jspx_tag_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
         
        // The lookup comes after doStartTag because the bean is only registered once the action
        // tag has started.
        AdminRedirectAction action_ = (AdminRedirectAction)pageContext.findAttribute("action");

        // The body runs only when doStartTag did not return SKIP_BODY, and it repeats for as long
        // as doAfterBody returns EVAL_BODY_AGAIN.
        if (_jspx_th__jspx_tag_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
             
            // The bean is fetched again on each pass, and this copy supplies the link URL below.
            AdminRedirectAction action__ = (AdminRedirectAction)pageContext.findAttribute("action");

            out.write("\r\n  ");
            _jspx_th__jspx_tag_1 = 0;
            // The page tag is created on the first pass only; later passes reuse and reinitialise
            // the same instance.
            if (page == null) {
              page = new weblogic.management.console.tags.deprecated.PageTag();
            }
            page.setPageContext(pageContext);
            page.setParent(action);
            parent = page;
            page.setTitleId(StringUtils.valueOf("redirect_admin.title"));
            _jspx_th__jspx_tag_1 = page.doStartTag();
            if (_jspx_th__jspx_tag_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (_jspx_th__jspx_tag_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {
                out.write("\r\n    ");
                _jspx_th__jspx_tag_2 = 0;
                if (text == null) {
                  text = new weblogic.management.console.tags.TextTag();
                }
                text.setPageContext(pageContext);
                text.setParent(page);
                parent = text;
                text.setTextId(StringUtils.valueOf("redirect_admin.message"));
                _jspx_th__jspx_tag_2 = text.doStartTag();
                if (_jspx_th__jspx_tag_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                 // SKIP_PAGE from doEndTag ends the request: the text tag and every ancestor are
                 // released and nothing further is written.
                 _jspx_eoc = text.doEndTag();
                if ( _jspx_eoc == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                  parent = null;
                  _releaseTags(text);
                  return;
                }
                // After a clean end, parent goes back to the enclosing page tag, so a later
                // failure releases the right chain.
                parent = text.getParent();
                text.release();
                out.write("\r\n    <br><br>\r\n    ");
                _jspx_eoc = 0;
                if (link == null) {
                  link = new weblogic.management.console.tags.LinkTag();
                }
                link.setPageContext(pageContext);
                link.setParent(page);
                parent = link;
                // The link target is read from the bean, so the action tag must have stored
                // "action" before this point.
                link.setUrl(action__.getRedirectUrl());
                _jspx_eoc = link.doStartTag();
                if (_jspx_eoc == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                 _jspx_eoc = link.doEndTag();
                if ( _jspx_eoc == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                  parent = null;
                  _releaseTags(link);
                  return;
                }
                parent = link.getParent();
                link.release();
                out.write("\r\n  ");
              } while (javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN == page.doAfterBody());
            }
             // The page tag is ended only after its body loop finishes, and SKIP_PAGE here
             // releases page and action together.
             _jspx_eoc = page.doEndTag();
            if ( _jspx_eoc == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              parent = null;
              _releaseTags(page);
              return;
            }
            parent = page.getParent();
            page.release();
            out.write("\r\n");
          } while (javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN == action.doAfterBody());
        }
         // The action tag ends last because it encloses the whole page.
         _jspx_eoc = action.doEndTag();
        if ( _jspx_eoc == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
          parent = null;
          _releaseTags(action);
          return;
        }
        parent = action.getParent();
        action.release();
        AdminRedirectAction action__ = (AdminRedirectAction)pageContext.findAttribute("action");
        out.write("\r\n");
    } catch (Throwable e) {
      // Catch-all rollback - must avoid leaving dangling
      // body content in release stack
      while (out != null && out != _jspx_out) {
        // Each popBody discards one nested body writer until out is the original writer again, so
        // no body content is left on the stack.
        out = pageContext.popBody();
      }
      // Starting at the innermost open tag, this releases it and every ancestor.
      _releaseTags(parent);
      
      ((PageContextImpl)pageContext).handlePageException(e);

    }
  }

  /**
   * Releases the given tag and all of its ancestors, ignoring failures.
   */
   private static void _releaseTags(Tag parent) {
    // The walk goes upward through getParent until a tag has no parent.
    while (parent != null) {
      Tag releaseTag = parent;
      // The parent is read before release because a tag's state cannot be relied on after it is
      // released.
      parent = parent.getParent();
      try {
        releaseTag.release();
      } catch (Exception e) {
      }
    }
  }

   /**
    * A static form of the same check, so the container can test staleness without an instance; its
    * arguments match _isStale.
    */
   public static boolean _staticIsStale(StaleChecker sc) {

      Object dependencies[] = null;
      long lastModified[] = null;
      if (sc.isResourceStale("/common/redirect_admin.jsp", 1077838320343L, "7.0.5.0", "America/Los_Angeles")) return true;
      return false;
   }

}
