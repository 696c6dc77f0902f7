/*
 * Serves the password-change dialog. An action tag publishes a ChangePasswordAction under the name
 * "action". A page tag's body then writes a POST form aimed at a DoChangePasswordAction built from
 * that action: two labelled password fields, a Cancel button bound to an EditMBeanAction for the
 * same MBean, and a submit button. Each tag gets the page context and its enclosing tag before
 * doStartTag. __currentTag tracks the innermost open tag so that a SKIP_PAGE or an exception can
 * release the whole open chain through _releaseTags.
 */
package weblogic.management.console.webapp._common;

import weblogic.management.console.actions.mbean.DoChangePasswordAction;
import weblogic.management.console.actions.mbean.EditMBeanAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.utils.StringUtils;

/**
 * Tag handlers are locals of _jspService and are created fresh on every request, so no tag state
 * is shared between requests.
 */
public final class __change_password extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Casts the servlet context to StaleChecker, so the container's context must implement that
   * interface. Returns true only when the checker reports /common/change_password.jsp as changed
   * against the values passed here.
   */
  public boolean _isStale() {
    final javax.servlet.ServletContext application = getServletConfig().getServletContext(); 
    final weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)application; 
    long lastModified = 0;
    if (checker.isResourceStale("/common/change_password.jsp", 1077838320171l, "7.0.5.0", "America/Los_Angeles")) { return true; }
    return false;
  }

  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException 
  {
    final javax.servlet.ServletContext application = getServletConfig().getServletContext();
    javax.servlet.jsp.tagext.Tag __currentTag = null;
    int __tagCount = 0;
    int result;
    javax.servlet.jsp.tagext.Tag __parentTag = null;
    weblogic.management.console.tags.deprecated.ActionTag __actionTag__34_action = null;
    weblogic.management.console.tags.form.ButtonTag __weblogicmanagementconsoletagsform_buttontag = null;
    weblogic.management.console.tags.TextTag __textTag = null;
    weblogic.management.console.tags.deprecated.PageTag __weblogicmanagementconsoletagspagetag = null;

    __change_password __jsp = this;
    // The page context uses /common/error.jsp as its error page, takes part in a session, and has
    // an 8192-byte buffer with auto-flush; handlePageException in the catch block relies on that
    // error page.
    final javax.servlet.jsp.PageContext pageContext =
        javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(
            this, request, response, "/common/error.jsp", true, 8192, true);

    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Kept so the catch block can pop nested body writers until out is the page's own writer
    // again.
    javax.servlet.jsp.JspWriter __originalOut = out;
    javax.servlet.http.HttpSession session = request.getSession(true);
    try {

      out.print("\r\n\r\n\r\n");

      out.print("\r\n");

      out.print("\r\n\r\n");

    if (__actionTag__34_action == null) {
      __actionTag__34_action = new weblogic.management.console.tags.deprecated.ActionTag();
    }
    __actionTag__34_action.setPageContext(pageContext);
    __actionTag__34_action.setParent(null);
    __currentTag = __actionTag__34_action;
    // The findAttribute("action") lookups below use the same string as this id.
    __actionTag__34_action.setId(StringUtils.valueOf("action"));
    __actionTag__34_action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ChangePasswordAction"));


    weblogic.management.console.actions.mbean.ChangePasswordAction action;
    result = __actionTag__34_action.doStartTag();

    // ActionTag is driven as a plain Tag, so a buffered-body result is refused; the exception goes
    // to the catch block and on to the error page.
    if (result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }

    // findAttribute searches page, request, session and application scope in that order. If
    // nothing is found, action is null and the first call on it throws, which the catch block
    // hands to handlePageException.
    action = ((weblogic.management.console.actions.mbean.ChangePasswordAction) pageContext.findAttribute("action"));


    if (result != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {

        // Read again on each pass of the body, so every pass uses the object the action tag holds
        // at that moment.
        action = ((weblogic.management.console.actions.mbean.ChangePasswordAction) pageContext.findAttribute("action"));

      out.print("\r\n\r\n  ");


    if (__weblogicmanagementconsoletagspagetag == null) {
      __weblogicmanagementconsoletagspagetag = new weblogic.management.console.tags.deprecated.PageTag();
    }
    __weblogicmanagementconsoletagspagetag.setPageContext(pageContext);
    // These parent links form the chain (text or button tag, page tag, action tag) that
    // _releaseTags walks when the page stops early or fails.
    __weblogicmanagementconsoletagspagetag.setParent(__actionTag__34_action);
    __currentTag = __weblogicmanagementconsoletagspagetag;


    int __weblogicmanagementconsoletagspagetag_result = __weblogicmanagementconsoletagspagetag.doStartTag();

    if (__weblogicmanagementconsoletagspagetag_result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }


    if (__weblogicmanagementconsoletagspagetag_result != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {

      out.print("\r\n    <form action='");
      // The form posts to the URL that Helpers builds for a DoChangePasswordAction wrapping the
      // current action.
      out.print(java.lang.String.valueOf(Helpers.url(pageContext).getUrl(new DoChangePasswordAction(action))));
      out.print("'\r\n          method='POST' >\r\n      <table>\r\n\r\n        <tr>\r\n          <td align='left'>\r\n            ");


    // One TextTag instance serves both labels. Before each use its page context, parent and
    // attributes are set again, and after its end tag it is released.
    if (__textTag == null) {
      __textTag = new weblogic.management.console.tags.TextTag();
    }
    __textTag.setPageContext(pageContext);
    __textTag.setParent(__weblogicmanagementconsoletagspagetag);
    __currentTag = __textTag;
    __textTag.setTextId(StringUtils.valueOf("change_password.new"));
    // The message change_password.new gets the action's password attribute label as its parameter.
    __textTag.setTextParam(action.getPasswordAttributeLabel());
    __textTag.setStyle(StringUtils.valueOf("dialog.label"));

    int __textTag_result = __textTag.doStartTag();

    if (__textTag_result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }

    // On SKIP_PAGE the rest of the page is dropped: __currentTag is cleared, this tag and all its
    // ancestors are released, and the method returns. Otherwise only this tag is released and
    // __currentTag moves back to the page tag.
    if (__textTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
       __currentTag = null;
       _releaseTags(__textTag);
       return;
    }
    else {
       __currentTag = __textTag.getParent();
       __textTag.release();
    }

      // NewPassword and ConfirmPassword are the parameter names the form sends with the POST.
      out.print(":\r\n          </td>\r\n\r\n          <td align='left'>\r\n            <input type='password' name='NewPassword'>\r\n          </td>\r\n        </tr>\r\n\r\n        <tr>\r\n          <td align='left'>\r\n            ");


    if (__textTag == null) {
      __textTag = new weblogic.management.console.tags.TextTag();
    }
    __textTag.setPageContext(pageContext);
    __textTag.setParent(__weblogicmanagementconsoletagspagetag);
    __currentTag = __textTag;
    __textTag.setTextId(StringUtils.valueOf("change_password.confirm"));
    __textTag.setTextParam(action.getPasswordAttributeLabel());
    __textTag.setStyle(StringUtils.valueOf("dialog.label"));

    int __textTag_result1 = __textTag.doStartTag();

    if (__textTag_result1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }

    if (__textTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
       __currentTag = null;
       _releaseTags(__textTag);
       return;
    }
    else {
       __currentTag = __textTag.getParent();
       __textTag.release();
    }

      out.print(":\r\n          </td>\r\n\r\n          <td align='left'>\r\n            <input type='password' name='ConfirmPassword'>\r\n          </td>\r\n        </tr>\r\n\r\n        <tr>\r\n          <td colspan='2' align='right'>\r\n            ");


    if (__weblogicmanagementconsoletagsform_buttontag == null) {
      __weblogicmanagementconsoletagsform_buttontag = new weblogic.management.console.tags.form.ButtonTag();
    }
    __weblogicmanagementconsoletagsform_buttontag.setPageContext(pageContext);
    __weblogicmanagementconsoletagsform_buttontag.setParent(__weblogicmanagementconsoletagspagetag);
    __currentTag = __weblogicmanagementconsoletagsform_buttontag;
    // Cancel is bound to an EditMBeanAction for the same MBean the action works on.
    __weblogicmanagementconsoletagsform_buttontag.setAction(new EditMBeanAction(action.getMBean()));
    __weblogicmanagementconsoletagsform_buttontag.setLabelId(StringUtils.valueOf("button.cancel"));

    int __weblogicmanagementconsoletagsform_buttontag_result = __weblogicmanagementconsoletagsform_buttontag.doStartTag();

    if (__weblogicmanagementconsoletagsform_buttontag_result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ButtonTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }

    if (__weblogicmanagementconsoletagsform_buttontag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
       __currentTag = null;
       _releaseTags(__weblogicmanagementconsoletagsform_buttontag);
       return;
    }
    else {
       __currentTag = __weblogicmanagementconsoletagsform_buttontag.getParent();
       __weblogicmanagementconsoletagsform_buttontag.release();
    }

      out.print("\r\n            <input type='submit' value='");
      // The submit label is the catalog text for the key Apply.
      out.print(java.lang.String.valueOf(Helpers.catalog(pageContext).getText("Apply")));
      out.print("'/>\r\n          </td>\r\n        </tr>\r\n\r\n      </table>\r\n\r\n    </form>\r\n  ");
      } while (__weblogicmanagementconsoletagspagetag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    }

    if (__weblogicmanagementconsoletagspagetag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
       __currentTag = null;
       _releaseTags(__weblogicmanagementconsoletagspagetag);
       return;
    }
    else {
       __currentTag = __weblogicmanagementconsoletagspagetag.getParent();
       __weblogicmanagementconsoletagspagetag.release();
    }

      out.print("\r\n");

      } while (__actionTag__34_action.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    }

    // The action tag has no parent, so on the normal path __currentTag ends up null here.
    if (__actionTag__34_action.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
       __currentTag = null;
       _releaseTags(__actionTag__34_action);
       return;
    }
    else {
       __currentTag = __actionTag__34_action.getParent();
       __actionTag__34_action.release();
    }



    action = ((weblogic.management.console.actions.mbean.ChangePasswordAction) pageContext.findAttribute("action"));

      out.print("\r\n");
    }
    catch( Throwable e ) {
        // Unwinds the writers pushed during tag bodies and releases the open tag chain from the
        // innermost tag outward. It then passes the Throwable to handlePageException, which uses
        // the error page set above.
        while( ( out != null ) && ( out != __originalOut ) ) {
            out = pageContext.popBody();
        }
        _releaseTags(__currentTag);
        ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
    }
  }

  /**
   * Releases the given tag and then each ancestor up to the root, reading the parent before
   * release in case release clears it. Exceptions from release are swallowed so one tag cannot
   * stop the rest. A null tag does nothing. Starting from the text tag the chain is text, page,
   * action, so there are three releases.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
    while (tag != null) {
      javax.servlet.jsp.tagext.Tag lastTag = tag;
      tag = tag.getParent();
      try {
        lastTag.release();
      } catch (java.lang.Exception e) { }
    }
  }

  /**
   * Performs the same test as _isStale, but the checker is passed in, so no servlet config is
   * needed; the path and values must stay equal to those in _isStale.
   */
  public static boolean _staticIsStale(final weblogic.servlet.jsp.StaleChecker checker) {
    final javax.servlet.ServletContext application = null; 
    long lastModified = 0;
    if (checker.isResourceStale("/common/change_password.jsp", 1077838320171l, "7.0.5.0", "America/Los_Angeles")) { return true; }
    return false;
  }

}
