/*
 * Renders a cluster error notice. An action tag publishes a ClusterErrorAction as "action", and
 * each pass of its body turns the action's error code into an image path and a message key. Inside
 * a page tag, an image tag shows that image and a text tag shows that message. Tags are linked to
 * their parents and tracked through __currentTag, so SKIP_PAGE or an exception releases the open
 * chain through _releaseTags.
 */
package weblogic.management.console.webapp._common;

import weblogic.utils.StringUtils;

public final class __clustererror extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * The message key is this prefix, the error code and the postfix joined together. For example,
   * code down gives cluster.status.down.explanation, and the image path becomes /images/down.gif.
   * A null code is joined as the text null.
   */
  static final String explainTagPrefix = "cluster.status.";
  static final String explainTagPostfix = ".explanation";

  /**
   * Returns true only when the container's StaleChecker reports /common/ClusterError.jsp as
   * changed against the values passed here.
   */
  public boolean _isStale() {
    final javax.servlet.ServletContext application = getServletConfig().getServletContext(); 
    final weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)application; 
    long lastModified = 0;
    if (checker.isResourceStale("/common/ClusterError.jsp", 1077838320156l, "7.0.5.0", "America/Los_Angeles")) { return true; }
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
    weblogic.management.console.tags.TextTag __textTag = null;
    weblogic.management.console.tags.ImageTag __weblogicmanagementconsoletagsimagetag = null;
    weblogic.management.console.tags.deprecated.PageTag __weblogicmanagementconsoletagspagetag = null;

    __clustererror __jsp = this;
    // The page context uses /common/error.jsp as its error page, with a session and an 8192-byte
    // auto-flushing buffer.
    final javax.servlet.jsp.PageContext pageContext =
        javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(
            this, request, response, "/common/error.jsp", true, 8192, true);

    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    javax.servlet.jsp.JspWriter __originalOut = out;
    javax.servlet.http.HttpSession session = request.getSession(true);
    try {

      out.print("\r\n\r\n\r\n");

      out.print("\r\n\r\n\r\n");

    if (__actionTag__34_action == null) {
      __actionTag__34_action = new weblogic.management.console.tags.deprecated.ActionTag();
    }
    __actionTag__34_action.setPageContext(pageContext);
    __actionTag__34_action.setParent(null);
    __currentTag = __actionTag__34_action;
    __actionTag__34_action.setId(StringUtils.valueOf("action"));
    // The lookups of "action" below rely on the same id string.
    __actionTag__34_action.setClass(StringUtils.valueOf("weblogic.management.console.actions.common.ClusterErrorAction"));


    weblogic.management.console.actions.common.ClusterErrorAction action;
    result = __actionTag__34_action.doStartTag();

    if (result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }

    // If findAttribute finds nothing, action is null and getErrCode throws inside the body, which
    // the catch block hands to handlePageException.
    action = ((weblogic.management.console.actions.common.ClusterErrorAction) pageContext.findAttribute("action"));


    if (result != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {

        action = ((weblogic.management.console.actions.common.ClusterErrorAction) pageContext.findAttribute("action"));

      out.print("\r\n\r\n  ");

 // Both derived strings are computed once per body pass, before the page tag opens, and are final
 // so the nested tag setters can use them.
 final String errCode = action.getErrCode();
        final String imageSrc = "/images/" + errCode + ".gif";
        final String explainKey = explainTagPrefix + errCode + explainTagPostfix;
      out.print("\r\n\r\n");


    if (__weblogicmanagementconsoletagspagetag == null) {
      __weblogicmanagementconsoletagspagetag = new weblogic.management.console.tags.deprecated.PageTag();
    }
    __weblogicmanagementconsoletagspagetag.setPageContext(pageContext);
    // The page tag's parent is the action tag, which gives _releaseTags the chain image or text
    // tag, page tag, action tag.
    __weblogicmanagementconsoletagspagetag.setParent(__actionTag__34_action);
    __currentTag = __weblogicmanagementconsoletagspagetag;


    int __weblogicmanagementconsoletagspagetag_result = __weblogicmanagementconsoletagspagetag.doStartTag();

    if (__weblogicmanagementconsoletagspagetag_result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }


    if (__weblogicmanagementconsoletagspagetag_result != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {

      out.print("  \r\n      ");


    if (__weblogicmanagementconsoletagsimagetag == null) {
      __weblogicmanagementconsoletagsimagetag = new weblogic.management.console.tags.ImageTag();
    }
    __weblogicmanagementconsoletagsimagetag.setPageContext(pageContext);
    __weblogicmanagementconsoletagsimagetag.setParent(__weblogicmanagementconsoletagspagetag);
    __currentTag = __weblogicmanagementconsoletagsimagetag;
    // The image path is passed exactly as built above, with no check that such an image exists.
    __weblogicmanagementconsoletagsimagetag.setImage(imageSrc);

    int __weblogicmanagementconsoletagsimagetag_result = __weblogicmanagementconsoletagsimagetag.doStartTag();

    if (__weblogicmanagementconsoletagsimagetag_result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.ImageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }

    // SKIP_PAGE releases the image tag and all its ancestors and ends the request; otherwise only
    // the image tag is released and __currentTag returns to the page tag.
    if (__weblogicmanagementconsoletagsimagetag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
       __currentTag = null;
       _releaseTags(__weblogicmanagementconsoletagsimagetag);
       return;
    }
    else {
       __currentTag = __weblogicmanagementconsoletagsimagetag.getParent();
       __weblogicmanagementconsoletagsimagetag.release();
    }

      out.print("\r\n      ");


    if (__textTag == null) {
      __textTag = new weblogic.management.console.tags.TextTag();
    }
    __textTag.setPageContext(pageContext);
    __textTag.setParent(__weblogicmanagementconsoletagspagetag);
    __currentTag = __textTag;
    // Only a message id is set, with no parameter, so the text comes entirely from the key built
    // from the error code.
    __textTag.setTextId(explainKey);

    int __textTag_result = __textTag.doStartTag();

    if (__textTag_result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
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

      out.print("\r\n");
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



    action = ((weblogic.management.console.actions.common.ClusterErrorAction) pageContext.findAttribute("action"));

      out.print("\r\n\r\n\r\n  ");
    }
    catch( Throwable e ) {
        // Pops nested writers back to the page writer, releases the open tag chain, then passes
        // the Throwable to handlePageException, which uses the error page set above.
        while( ( out != null ) && ( out != __originalOut ) ) {
            out = pageContext.popBody();
        }
        _releaseTags(__currentTag);
        ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
    }
  }

  /**
   * Releases the tag and each ancestor, reading the parent before release and swallowing
   * exceptions so the walk always reaches the root; a null tag does nothing.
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
   * Performs the same test as _isStale with the checker passed in; the path and values must stay
   * in step with it.
   */
  public static boolean _staticIsStale(final weblogic.servlet.jsp.StaleChecker checker) {
    final javax.servlet.ServletContext application = null; 
    long lastModified = 0;
    if (checker.isResourceStale("/common/ClusterError.jsp", 1077838320156l, "7.0.5.0", "America/Los_Angeles")) { return true; }
    return false;
  }

}
