/*
 * Renders a diagnostic page for a CreateResourcesAction. An ActionTag with id "action" runs first,
 * and the action is then read back from the page context by that name. Inside it, a DeclareBeanTag
 * gets the action's component under the id compMbean. The inner body prints that component and the
 * action's resource ID, realm string and ATZProviderString, each escaped by _encodeHtml. After
 * each tag start, each body pass and each tag end, the locals are refreshed from the page context
 * with findAttribute.
 */
package weblogic.management.console.webapp._domain;

import weblogic.management.configuration.ComponentMBean;
import weblogic.management.console.actions.security.CreateResourcesAction;

public final class __role 
  extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator
{
    /**
     * Casts the servlet context to a StaleChecker and reports true when the Role.jsp resource
     * differs from the fixed modification stamp.
     */
    public boolean _isStale()
    {
        weblogic.servlet.jsp.StaleChecker sci =  
            (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        long lastModified_ = 0L;
        java.io.InputStream in_ = null;
        
        lastModified_ = 1077838321531L;
        if (sci.isResourceStale("/domain/Role.jsp", lastModified_,  "7.0.5.0", "America/Los_Angeles"))
        {
            return true;
        }
        return false;
    }

    /**
     * Writes the response for one request. It uses the same tag protocol as the other console
     * pages: start code 2 is rejected, a non-zero code prints the body, doAfterBody returning 2
     * repeats it, and SKIP_PAGE ends the method.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException
    {
        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        javax.servlet.jsp.tagext.Tag _tag = null;
        int __tag0 = 0;
        int __tagCode0 = 0;
        int __tag1 = 0;
        int __tagCode1 = 0;
        weblogic.management.console.tags.deprecated.ActionTag __actionTag0 = null;
        weblogic.management.console.tags.deprecated.DeclareBeanTag __declareBeanTag0 = null;
        weblogic.servlet.jsp.JspBase page = this;
        javax.servlet.jsp.PageContext pageContext = null;
        pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        javax.servlet.jsp.JspWriter _originalOut = out;
        javax.servlet.http.HttpSession session = request.getSession(true);
        try
        {
          out.print("\r\n\r\n\r\n\r\n");
          out.print("\r\n");
          out.print("\r\n");
          out.print("\r\n");
          out.print("\r\n");
          out.print("\r\n");
          out.print("\r\n");
          out.print("\r\n");
          out.print("\r\n\r\n");

  // Declared before the tag so it can be assigned from the page context at each step below.
  CreateResourcesAction action = null;

          if (__actionTag0 == null) {
            __actionTag0 = new weblogic.management.console.tags.deprecated.ActionTag();
          }
          __actionTag0.setPageContext(pageContext);
          __actionTag0.setParent(null);
          _tag = __actionTag0;
          __tag0 = 1;
          __actionTag0.setId(weblogic.utils.StringUtils.valueOf("action"));
          __actionTag0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.security.CreateResourcesAction"));
          __tagCode0 = __actionTag0.doStartTag();
          if (__tagCode0 == 2) {
            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          // Read right after doStartTag so the variable is set even when the body is skipped. If
          // no attribute named action exists, findAttribute returns null, and getComponent below
          // then throws, sending the request to the error page.
          action = (CreateResourcesAction) pageContext.findAttribute("action");
          if (__tagCode0 != 0) {
          do {
              // Refreshed on every body pass so each pass sees the current scoped action.
              action = (CreateResourcesAction) pageContext.findAttribute("action");
            out.print("\r\n ");
            
  ComponentMBean compMbean = null;

          if (__declareBeanTag0 == null) {
            __declareBeanTag0 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
          }
          __declareBeanTag0.setPageContext(pageContext);
          __declareBeanTag0.setParent(__actionTag0);
          _tag = __declareBeanTag0;
          __tag1 = 1;
          // Hands the action's component to the tag as the bean and names it compMbean, the name
          // read back just below.
          __declareBeanTag0.setBean(action.getComponent());
          __declareBeanTag0.setId(weblogic.utils.StringUtils.valueOf("compMbean"));
          __declareBeanTag0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.ComponentMBean"));
          __tagCode1 = __declareBeanTag0.doStartTag();
          if (__tagCode1 == 2) {
            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          compMbean = (ComponentMBean) pageContext.findAttribute("compMbean");
          if (__tagCode1 != 0) {
          do {
              compMbean = (ComponentMBean) pageContext.findAttribute("compMbean");
            out.print("\r\n<h1>ROLE PAGE</h1>\r\n<b>compMbean</b>");
            // String.valueOf runs first, so a null value prints as the word null instead of
            // reaching _encodeHtml, which throws on null.
            out.print(_encodeHtml(String.valueOf(compMbean)));
            out.print("\r\n<br/><br/><br/>\r\n<b>ResourceID: </b>");
            out.print(_encodeHtml(String.valueOf(action.getResourceID())));
            out.print("\r\n<br/><br/><br/>\r\n<b>RealmString: </b>");
            out.print(_encodeHtml(String.valueOf(action.getRealmString())));
            out.print("\r\n<br/><br/><br/>\r\n<b>ATZProviderString: </b>");
            out.print(_encodeHtml(String.valueOf(action.getATZProviderString())));
            out.print("\r\n\r\n");
            out.print("\r\n  ");
          }
          while (__declareBeanTag0.doAfterBody() == 2);
          }
	  if (__declareBeanTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	    _tag = null;
	    _releaseTags(__declareBeanTag0);
	    return;
	  }
	  _tag = __declareBeanTag0.getParent();
	  __declareBeanTag0.release();
          compMbean = (ComponentMBean) pageContext.findAttribute("compMbean");
        out.print("\r\n");
        }
        while (__actionTag0.doAfterBody() == 2);
      }
      if (__actionTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _tag = null;
        _releaseTags(__actionTag0);
        return;
      }
      _tag = __actionTag0.getParent();
      __actionTag0.release();
    action = (CreateResourcesAction) pageContext.findAttribute("action");

        out.print("\r\n\r\n");
        }
        catch (Throwable e){
          // Pops writers pushed by tags until out is the original writer, releases the open tag
          // chain, then lets the page context handle the exception with /common/error.jsp as the
          // error page.
          while ((out != null) &&
                 (out != _originalOut)) {
            out = pageContext.popBody();
          }
          _releaseTags(_tag);
          ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(e);
        } 
    }

    /**
     * Escapes the five HTML-special characters. For example, a<b&'c' becomes
     * a&lt;b&amp;&#39;c&#39;. The buffer starts at the input length and grows as entities are
     * added. A null argument throws.
     */
    private static String _encodeHtml(String s) {
      StringBuffer sb = new StringBuffer(s.length());
      for (int i = 0; i < s.length(); i++) {
        char c = s.charAt(i);
        switch (c) {
          case '<': sb.append("&lt;"); break;
          case '>': sb.append("&gt;"); break;
          case '&': sb.append("&amp;"); break;
          case '"': sb.append("&quot;"); break;
          case '\'': sb.append("&#39;"); break;
          default: sb.append(c);
        }
      }
      return sb.toString();
    }

    /**
     * Walks from the given tag up through getParent and releases each one, ignoring exceptions so
     * the whole chain is released. A null start does nothing.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag _tag) {
      while (_tag != null) {
        javax.servlet.jsp.tagext.Tag releasedTag = _tag;
        _tag = _tag.getParent();
        try {
          releasedTag.release();
        } catch (Exception e) {
        }
      }
    }

    /**
     * Static form of _isStale for callers that hold a StaleChecker, with the same resource path
     * and stamp.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci)
    {
        long lastModified_ = 0L;
        java.io.InputStream in_ = null;
        
        lastModified_ = 1077838321531L;
        if (sci.isResourceStale("/domain/Role.jsp", lastModified_,  "7.0.5.0", "America/Los_Angeles"))
        {
            return true;
        }
        return false;
    }
}
