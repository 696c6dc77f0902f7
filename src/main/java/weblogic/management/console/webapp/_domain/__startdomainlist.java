/*
 * Builds an HTML page listing, for each server of a domain that has start settings, a link to the
 * file receiving that server's start output. _jspService nests three tags: an ActionTag stores an
 * action object under "action", a DeclareBeanTag stores that action's domain under "domain", and
 * the body of a PageTag writes the HTML from that domain. aServletFileTag follows the innermost
 * open tag, so on SKIP_PAGE or any Throwable _releaseTags can release it together with every
 * ancestor. _isStale and _staticIsStale ask the container's StaleChecker whether the source page
 * has changed.
 */
package weblogic.management.console.webapp._domain;

import java.util.Arrays;
import java.util.Iterator;

import javax.servlet.jsp.tagext.Tag;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.ServerStartMBean;

public final class __startdomainlist extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
  /**
   * Requires the servlet context to be a StaleChecker, since the cast throws ClassCastException
   * otherwise; it returns what isResourceStale reports for the fixed path, time and zone
   * arguments.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    java.lang.Object servlet = null;
    long loadedAt = 0L;

    if (sc.isResourceStale("/domain/StartDomainList.jsp",1077838321734L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }

  public void _jspService(javax.servlet.http.HttpServletRequest pageRequest,
    javax.servlet.http.HttpServletResponse pageResponse)
    throws java.io.IOException, javax.servlet.ServletException {
    getServletConfig().getServletContext();
    javax.servlet.jsp.tagext.Tag aServletFileTag = null;
    int __begin = 0, __end = 0, __outputStartLine = 0;
    weblogic.management.console.tags.deprecated.ActionTag action_ActionTag = null;
    weblogic.management.console.tags.deprecated.DeclareBeanTag domain_DeclareBeanTag = null;
    weblogic.management.console.tags.deprecated.PageTag page_PageTag = null;
    __startdomainlist servlet = this;

    // Errors go to "/common/error.jsp"; the page uses a session, an 8192-byte output buffer and
    // automatic flushing when the buffer is full.
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(servlet, pageRequest, pageResponse,
      "/common/error.jsp",true,8192, true);

    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Remembered so the catch block can pop body writers back to the page's own writer.
    javax.servlet.jsp.JspWriter top_out = out;

    javax.servlet.http.HttpSession session = pageRequest.getSession(true);

    try {
      out.print("\r\n\r\n\r\n");

      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      java.lang.Object action = null;

      if (action_ActionTag == null) {
        action_ActionTag = new weblogic.management.console.tags.deprecated.ActionTag();
      }
      // A null parent makes this the outermost tag, and setting aServletFileTag now ensures an
      // exception from here on releases it.
      action_ActionTag.setPageContext(pageContext);
      action_ActionTag.setParent(null);
      aServletFileTag = action_ActionTag;
      action_ActionTag.setId(weblogic.utils.StringUtils.valueOf("action"));
      // The casts after each findAttribute("action") assume the stored object is of this class; a
      // mismatch throws ClassCastException into the catch block.
      action_ActionTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.operation.DoStartDomainAction"));

      // Executes at most once since each path breaks out. A doStartTag result of 0 skips the body,
      // 2 is rejected because the tag cannot buffer a body, and other values run the body, which
      // repeats while doAfterBody returns 2.
      while  (true) {
        int action__eval = action_ActionTag.doStartTag();
        if (action__eval == 2) { throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not " + "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
        weblogic.management.console.actions.operation.DoStartDomainAction action$scr1 = (weblogic.management.console.actions.operation.DoStartDomainAction) pageContext.findAttribute("action");
        if (action__eval == 0) { break; } 
        do {
          // Fetched again on every body pass; a missing "action" attribute makes getDomain below
          // throw NullPointerException, which reaches the error page.
          weblogic.management.console.actions.operation.DoStartDomainAction action$scr2 = (weblogic.management.console.actions.operation.DoStartDomainAction) pageContext.findAttribute("action");
          out.print("\r\n  ");
          java.lang.Object domain = null;

          if (domain_DeclareBeanTag == null) {
            domain_DeclareBeanTag = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
          }
          domain_DeclareBeanTag.setPageContext(pageContext);
          // With the action tag as parent, popping after doEndTag returns aServletFileTag to it
          // and _releaseTags can climb through it.
          domain_DeclareBeanTag.setParent(action_ActionTag);
          aServletFileTag = domain_DeclareBeanTag;
          // The action's domain is published as "domain" and read by the page body as domain$scr2.
          domain_DeclareBeanTag.setBean(action$scr2.getDomain());
          domain_DeclareBeanTag.setId(weblogic.utils.StringUtils.valueOf("domain"));
          domain_DeclareBeanTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.DomainMBean"));

          while  (true) {
            int domain__eval = domain_DeclareBeanTag.doStartTag();
            if (domain__eval == 2) { throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not " + "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
            weblogic.management.configuration.DomainMBean domain$scr1 = (weblogic.management.configuration.DomainMBean) pageContext.findAttribute("domain");
            if (domain__eval == 0) { break; } 
            do {
              weblogic.management.configuration.DomainMBean domain$scr2 = (weblogic.management.configuration.DomainMBean) pageContext.findAttribute("domain");
              out.print("\r\n  ");
              // start console tag
              if (page_PageTag == null) {
                page_PageTag = new weblogic.management.console.tags.deprecated.PageTag();
              }
              page_PageTag.setPageContext(pageContext);
              page_PageTag.setParent(domain_DeclareBeanTag);
              aServletFileTag = page_PageTag;


              while  (true) {
                int page__eval = page_PageTag.doStartTag();
                if (page__eval == 2) { throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not " + "implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); }
                if (page__eval == 0) { break; } 
                do {
                  out.print("\r\n<html>\r\n <head>\r\n  <title>Domain Start Status</title>\r\n </head>\r\n <body>\r\n  <center>To view the result of the start operation for each server,\r\n\tplease click on the appropriate link below. </center>\r\n  <hr><ul>\r\n  ");

                  // Iterates the domain's servers through a list view; no servers gives an empty
                  // list, and a null array makes Arrays.asList throw NullPointerException.
                  Iterator i = Arrays.asList(domain$scr2.getServers()).iterator();
                  while ( i.hasNext() ) {
                     ServerMBean server = (ServerMBean)i.next();

                     ServerStartMBean serverStart = server.getServerStart();

                     // Servers lacking ServerStart settings are left out of the list, since there
                     // is no output file to link.
                     if (serverStart != null) {
         
                       String logFileName = serverStart.getOutputFile();
                       String serverName = server.getName();
                       String href = new StringBuffer("file://").append(logFileName).toString();

                       out.print("\r\n\t<li><a href='");
                       out.print(String.valueOf(href));
                       // Using the server name as the target opens each server's link in its own
                       // browser window, reused on later clicks.
                       out.print("' target='");
                       out.print(String.valueOf(serverName));
                       out.print("'>");
                       out.print(String.valueOf(serverName));
                       out.print("</a></li>\r\n  ");

                     }

                  }

                  out.print("\r\n </ul><hr>\r\n </body>\r\n</html>\r\n  ");
                } while (page_PageTag.doAfterBody() == 2);
                break;
              }
              // SKIP_PAGE stops the page here: the tag and all its ancestors are released and no
              // further output is written.
              if (page_PageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                aServletFileTag = null;
                _releaseTags(page_PageTag); return;
              } 
              // Popping first means that if release throws, the catch block releases only the
              // ancestor tags still open.
              aServletFileTag = aServletFileTag.getParent(); // pop stack
              page_PageTag.release();
              out.print("\r\n  ");
            } while (domain_DeclareBeanTag.doAfterBody() == 2);
            break;
          }
          if (domain_DeclareBeanTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            aServletFileTag = null;
            _releaseTags(domain_DeclareBeanTag); return;
          } 
          aServletFileTag = aServletFileTag.getParent(); // pop stack
          domain_DeclareBeanTag.release();
          java.lang.Object domain$scr2 = (weblogic.management.configuration.DomainMBean) pageContext.findAttribute("domain");
          out.print("\r\n");
        } while (action_ActionTag.doAfterBody() == 2);
        break;
      }
      if (action_ActionTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        aServletFileTag = null;
        _releaseTags(action_ActionTag); return;
      } 
      aServletFileTag = aServletFileTag.getParent(); // pop stack
      action_ActionTag.release();
      java.lang.Object action$scr2 = (weblogic.management.console.actions.operation.DoStartDomainAction) pageContext.findAttribute("action");
      out.print("\r\n\r\n");
    } catch (java.lang.Throwable t) {
      // Pops any body writers pushed by tags so the error handling writes to the outer page
      // writer.
      for(; out != null  && out != top_out;  out = pageContext.popBody());
      // Releases the innermost open tag and every ancestor; nothing happens when no tag is open.
      _releaseTags(aServletFileTag);
      ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(t);
    }
  }

  /**
   * Climbs from the given tag through getParent, reading the parent before release because release
   * can reset a tag's fields; a failing release is ignored so the other ancestors still get
   * released.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag top) {
    Tag current = top;

    while ( current != null) {
      Tag releasedTag = current;
      current = current.getParent();
      try {
        releasedTag.release();
      } catch (Exception e) {}
    }
  }

  /**
   * Same check as _isStale with the StaleChecker supplied by the caller, so no servlet instance is
   * needed.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
     java.lang.Object servlet = null;
     long loadedAt = 0L;
     if (sc.isResourceStale("/domain/StartDomainList.jsp",1077838321734L, "7.0.5.0", "America/Los_Angeles")) {
       return true;
     }
    return false;
  }

}
