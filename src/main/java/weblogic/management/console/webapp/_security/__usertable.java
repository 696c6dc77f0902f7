/*
 * Renders the console page that lists users for a security scope. The service method takes the
 * current list action from the request's action context and builds a create-user action wrapped in
 * a provider-selection action. It then drives a fixed tree of custom tags: a page tag whose body
 * shows either a header create link or a no-provider message, followed by a table of users. Each
 * tag is set up, started, ended and released in nesting order. One variable tracks the innermost
 * open tag, so an early page stop or a failure can release the chain of open tags.
 */
package weblogic.management.console.webapp._security;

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

import weblogic.management.console.actions.internal.InternalActionContext;
import weblogic.management.console.actions.security.CreateUserAction;
import weblogic.management.console.actions.security.ListLWSecurityAction;
import weblogic.management.console.actions.security.ListUsersAction;
import weblogic.management.console.actions.security.SelectProviderAction;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.security.LWTableTag;
import weblogic.management.console.utils.Security;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __usertable extends JspBase implements StaleIndicator {

  /**
   * Casts the servlet context to the server's stale checker and asks whether the page resource at
   * this path differs from the values fixed here; true means the page must be reloaded.
   */
  public boolean _isStale() {
    StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();
    if (checker.isResourceStale("/security/UserTable.jsp", 1077838326203L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  /**
   * Writes the page through a page context with /common/error.jsp as its error page, session
   * support, and an 8192-byte buffer that flushes automatically. Any throwable from the body
   * reaches the single catch block, which unwinds writers and open tags before passing the error
   * on.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    JspWriter out = null;
    PageContext pageContext = null;
    JspWriter _jspx_page_out = null;
    // innermost open tag, released if the page fails
    Tag _jspx_page_lasttag = null;
    PageTag _jspx_th_tag_pageTag_0 = null;
    HeaderLinksTag _jspx_th_tag_headerLinks_1 = null;
    CreateLinkTag _jspx_th_tag_createLink_1 = null;
    LWTableTag _jspx_th_tag_table_0 = null;
    TextTag _jspx_th_tag_text_0 = null;

    pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    out = pageContext.getOut();
    _jspx_page_out = out;

    // Creates a session if there is none yet, matching the session support asked of the page
    // context above.
    request.getSession(true);

  try {
    out.print("\r\n\r\n\r\n");
    out.print("\r\n");
    out.print("\r\n");
    out.print("\r\n");
    out.print("\r\n");
    out.print("\r\n");
    out.print("\r\n\r\n");
    // The context action must be a ListUsersAction; any other type fails this cast, and the catch
    // block sends that failure to the error page. Its scope MBean also seeds both actions built
    // next.
    ListLWSecurityAction action = (ListUsersAction) InternalActionContext.getInstance(pageContext).getAction();
    // The create action is never handed to a tag directly. It is wrapped in the selection action,
    // which gets the authentication provider interface name, and only that outer action goes to
    // the create link.
    CreateUserAction cua = new CreateUserAction(action.getScopeMBean(), null, action);
    SelectProviderAction spa = new SelectProviderAction(action.getScopeMBean(), "weblogic.management.security.authentication.AuthenticationProvider", cua, action);

    out.print("\r\n\r\n");

    if (_jspx_th_tag_pageTag_0 == null) {
        _jspx_th_tag_pageTag_0 = new PageTag();
      }
    _jspx_th_tag_pageTag_0.setPageContext(pageContext);
    _jspx_th_tag_pageTag_0.setParent(null);
    _jspx_page_lasttag = _jspx_th_tag_pageTag_0;
    _jspx_th_tag_pageTag_0.setTitleId( StringUtils.valueOf("usertable.title") );
    // These tags are not buffered body tags. A start result of EVAL_BODY_BUFFERED is rejected,
    // SKIP_BODY skips the body, and any other result runs the body, repeating it while doAfterBody
    // returns EVAL_BODY_AGAIN.
    int _jspx_eval_tag_pageTag_0 = _jspx_th_tag_pageTag_0.doStartTag();
    if (_jspx_eval_tag_pageTag_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_tag_pageTag_0 == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      do {
        out.print("\r\n");

// Chooses the top of the page body: the header create link when the scope passes this provider
// check, otherwise a paragraph with the no-provider message. The user table after this branch is
// written in both cases.
if (Security.hasAcadiaAtnProviderInstancesImplementsUserEditor(action.getScopeMBean())) {
        out.print("\r\n        ");

        if (_jspx_th_tag_headerLinks_1 == null) {
            _jspx_th_tag_headerLinks_1 = new HeaderLinksTag();
          }
        _jspx_th_tag_headerLinks_1.setPageContext(pageContext);
        // Setting the page tag as parent lets _releaseTags walk from this tag up through the page
        // tag if the page stops or fails here.
        _jspx_th_tag_headerLinks_1.setParent(_jspx_th_tag_pageTag_0);
        _jspx_page_lasttag = _jspx_th_tag_headerLinks_1;
        int _jspx_eval_tag_headerLinks_1 = _jspx_th_tag_headerLinks_1.doStartTag();
        if (_jspx_eval_tag_headerLinks_1 != Tag.SKIP_BODY) {
          if (_jspx_eval_tag_headerLinks_1 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          do {
            out.print("\r\n            ");

            if (_jspx_th_tag_createLink_1 == null) {
                _jspx_th_tag_createLink_1 = new CreateLinkTag();
              }
            _jspx_th_tag_createLink_1.setPageContext(pageContext);
            _jspx_th_tag_createLink_1.setParent(_jspx_th_tag_headerLinks_1);
            _jspx_page_lasttag = _jspx_th_tag_createLink_1;
            _jspx_th_tag_createLink_1.setClass( StringUtils.valueOf("weblogic.management.console.actions.security.runtime.User") );
            _jspx_th_tag_createLink_1.setAction( spa );
            int _jspx_eval_tag_createLink_1 = _jspx_th_tag_createLink_1.doStartTag();
            if (_jspx_eval_tag_createLink_1 == BodyTag.EVAL_BODY_BUFFERED)
              throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            // SKIP_PAGE from an end tag stops the page. This tag and each ancestor are released,
            // the marker is cleared so the catch path cannot release them a second time, and the
            // method returns without writing the rest.
            if (_jspx_th_tag_createLink_1.doEndTag() == Tag.SKIP_PAGE)
              {
                _jspx_page_lasttag = null;
                _releaseTags(_jspx_th_tag_createLink_1);
                return;
              }

             // After a normal end the marker moves back to the parent before this tag is released,
             // so it keeps pointing at a tag that is still open.
             _jspx_page_lasttag = _jspx_th_tag_createLink_1.getParent(); _jspx_th_tag_createLink_1.release();
            out.print("\r\n        ");

          } while (_jspx_th_tag_headerLinks_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }

        if (_jspx_th_tag_headerLinks_1.doEndTag() == Tag.SKIP_PAGE)
          {
            _jspx_page_lasttag = null;
            _releaseTags(_jspx_th_tag_headerLinks_1);
            return;
          }

         _jspx_page_lasttag = _jspx_th_tag_headerLinks_1.getParent(); _jspx_th_tag_headerLinks_1.release();
        out.print("\r\n");

} else {
        out.print("\r\n    <p>\r\n      ");

        if (_jspx_th_tag_text_0 == null) {
            _jspx_th_tag_text_0 = new TextTag();
          }
        _jspx_th_tag_text_0.setPageContext(pageContext);
        _jspx_th_tag_text_0.setParent(_jspx_th_tag_pageTag_0);
        _jspx_page_lasttag = _jspx_th_tag_text_0;
        _jspx_th_tag_text_0.setTextId( StringUtils.valueOf("message.noprovideruser") );
        int _jspx_eval_tag_text_0 = _jspx_th_tag_text_0.doStartTag();
        if (_jspx_eval_tag_text_0 == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (_jspx_th_tag_text_0.doEndTag() == Tag.SKIP_PAGE)
          {
            _jspx_page_lasttag = null;
            _releaseTags(_jspx_th_tag_text_0);
            return;
          }

         _jspx_page_lasttag = _jspx_th_tag_text_0.getParent(); _jspx_th_tag_text_0.release();
        out.print("\r\n    </p>\r\n\r\n    ");

}

        out.print("\r\n\r\n\r\n    ");

        if (_jspx_th_tag_table_0 == null) {
            _jspx_th_tag_table_0 = new LWTableTag();
          }
        _jspx_th_tag_table_0.setPageContext(pageContext);
        _jspx_th_tag_table_0.setParent(_jspx_th_tag_pageTag_0);
        _jspx_page_lasttag = _jspx_th_tag_table_0;
        // The table is driven by the list action itself, not by the create or selection actions,
        // and is told to list objects of the runtime User class.
        _jspx_th_tag_table_0.setAction( action );
        _jspx_th_tag_table_0.setClass( StringUtils.valueOf("weblogic.management.console.actions.security.runtime.User") );
        int _jspx_eval_tag_table_0 = _jspx_th_tag_table_0.doStartTag();
        if (_jspx_eval_tag_table_0 != Tag.SKIP_BODY) {
          if (_jspx_eval_tag_table_0 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.security.LWTableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          do {
            out.print("\r\n    ");
          } while (_jspx_th_tag_table_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }

        if (_jspx_th_tag_table_0.doEndTag() == Tag.SKIP_PAGE)
          {
            _jspx_page_lasttag = null;
            _releaseTags(_jspx_th_tag_table_0);
            return;
          }

         _jspx_page_lasttag = _jspx_th_tag_table_0.getParent(); _jspx_th_tag_table_0.release();
        out.print("\r\n");
      } while (_jspx_th_tag_pageTag_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_tag_pageTag_0.doEndTag() == Tag.SKIP_PAGE)
      {
        _jspx_page_lasttag = null;
        _releaseTags(_jspx_th_tag_pageTag_0);
        return;
      }

     _jspx_page_lasttag = _jspx_th_tag_pageTag_0.getParent(); _jspx_th_tag_pageTag_0.release();
    out.print("\r\n");
  } catch (Throwable t) {
    // Pops any body-content writers pushed by nested tags until the page's own writer is current
    // again, so the error handler writes to the right stream. Then it releases the chain of open
    // tags, starting from the innermost.
    while (out != null && out != _jspx_page_out) {
      out = pageContext.popBody();
    }
    _releaseTags(_jspx_page_lasttag);
    ((PageContextImpl) pageContext).handlePageException(t);
  }
}

/**
 * Releases a tag and then each ancestor in turn. It reads the parent before releasing, so the walk
 * does not depend on the tag's state afterwards. An exception from one release is swallowed so the
 * rest of the chain is still released, and null does nothing.
 */
private static void _releaseTags(Tag current) {
  while (current != null) {
    Tag tmp = current;
    current = current.getParent();
    try {
      tmp.release();
    } catch (Exception e) {}
  }
}

/**
 * Runs the same check as _isStale, but on a checker passed in, so it needs no servlet instance.
 */
public static boolean _staticIsStale(StaleChecker checker) {
    if (checker.isResourceStale("/security/UserTable.jsp", 1077838326203L, "7.0.5.0", "America/Los_Angeles"))
      return true;

  return false;
  }
}
