/*
 * Runs a domain conversion from request parameters and streams its progress into an HTML page. The
 * raw query string supplies root, home, domain, servers and clusters, while pathName and
 * serverName come through getParameter. A request with an empty root is forwarded to index.jsp,
 * and one with an empty domain to choose_props.jsp. Otherwise a ConversionSession is fetched for
 * the root and home directories, configured, and run inside a PageTag body with its output wrapped
 * in a pre block. Success then shows a done message, a restart alert and a home link, while a
 * ConfigurationException shows a failure alert, a try-again link back to index.jsp and a home
 * link.
 */
package weblogic.management.console.webapp._converter;

import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.console.actions.common.HomeAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.TextTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.utils.RequestParams;
import weblogic.management.tools.ConversionSession;
import weblogic.management.tools.ConversionSessionHome;
import weblogic.utils.StringUtils;

public final class __convert extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  /**
   * Casts the servlet context to StaleChecker, so the container's context must implement that
   * interface. Returns true when the checker reports the page resource changed against the
   * recorded timestamp, which tells the container to reload the page.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext(); 
    Object lock = null;
    long oldTime = 0;
    if (checker.isResourceStale("/converter/convert.jsp", 1077838320703l, "7.0.5.0", "America/Los_Angeles"))
      return true; 
    return false;
  }
    

  /**
   * Tag handlers follow one sequence: setPageContext, setParent, attributes, doStartTag, doEndTag,
   * then release. _parent always points at the innermost started tag so the outer catch can
   * release the whole open chain.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    Tag _parent = null;
    int __begLine = 0;
    int _currentSection = 0; 
    LinkTag _jspx_th_HomeLink = null;
    LinkTag _jspx_th_tryAgainLink = null;
    TextTag _jspx_th_errorMsg = null;
    PageTag _jspx_th_PageTag = null;
    __convert  __page = this;
    // Builds the page context with /common/error.jsp as the error page, a session, an 8192-byte
    // buffer and autoflush on.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the outer catch can pop any pushed body writers until out is the page writer again.
    JspWriter _originalOut = out;
    // Ensures an HTTP session exists before any output is committed.
    request.getSession(true);

    try {

      out.print("\r\n\r\n\r\n\r\n\r\n");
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
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n");

  Catalog cat = Helpers.catalog(pageContext);
	// Set the Content Type from the Resource Bundle if defined.
	String charset = cat.getCharset();
  // With no charset in the catalog, the response keeps the container's default content type.
  if (charset != null) {
    String contentType = "text/html; charset=" + charset;
    response.setContentType(contentType);
  }


  // root - root directory of weblogic installation
    String queryString = request.getQueryString();
    // Only the raw query string is parsed here, so root, home, domain, servers and clusters are
    // read from the URL alone, even on a POST.
    RequestParams rparm;
    if (queryString == null) {
        rparm = new RequestParams();
    } else {
        rparm = new RequestParams(queryString);
    }
    String rootDir = rparm.getValue("root");
    // out.clear drops the buffered blank lines so the forward starts from an empty buffer. _parent
    // is still null here, so _releaseTags does nothing, and return skips the rest of the page.
    if(StringUtils.isEmptyString(rootDir)) {
        // forward to index.jsp
        out.clear();
	pageContext.forward("index.jsp");
        _releaseTags(_parent);
        return;
    }
  
    // home - domain directory
    String homeDir = rparm.getValue("home");
    // Normalizes an empty home to null, so getConversionSession receives either a real directory
    // or null, never an empty string.
    if(StringUtils.isEmptyString(homeDir)) {
        homeDir = null;
    }
            
    // domain - weblogic domain name
    
    String dom = rparm.getValue("domain");
    // With root known but no domain, the user is sent on to choose_props.jsp to pick one.
    if(StringUtils.isEmptyString(dom)) {
        // forward to choose_props.jsp
        out.clear();
        
	pageContext.forward("choose_props.jsp");
        _releaseTags(_parent);
        return;
    }
            
    // Get the ConversionSession for this root and home directory
    ConversionSession convSession =
        ConversionSessionHome.getConversionSession(rootDir,homeDir);

    // The session is configured fully before convert runs. servers and clusters are multi-valued
    // and read with getValues.
    convSession.setDomainName(dom);
    convSession.setServerPropertiesFiles(rparm.getValues("servers"));
    convSession.setClusterPropertiesFiles(rparm.getValues("clusters"));
		convSession.setoutputDir(request.getParameter("pathName"));
		convSession.setadminServerName(request.getParameter("serverName"));

      out.print("\r\n\r\n");

            if (_jspx_th_PageTag == null) _jspx_th_PageTag = new weblogic.management.console.tags.deprecated.PageTag();
            _jspx_th_PageTag.setPageContext(pageContext);
            _jspx_th_PageTag.setParent(null);
            _parent = _jspx_th_PageTag;
            _jspx_th_PageTag.setTitle(cat.getFormattedText("converter.convert.title", dom));
            int _jspx_eval_PageTag = _jspx_th_PageTag.doStartTag();
            // PageTag is driven as a plain Tag, so a buffered-body result cannot be served and is
            // rejected.
            if (_jspx_eval_PageTag == BodyTag.EVAL_BODY_BUFFERED)
              throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            // The body, including the whole conversion, runs once unless doStartTag returns
            // SKIP_BODY, and runs again each time doAfterBody returns EVAL_BODY_AGAIN.
            if (_jspx_eval_PageTag != Tag.SKIP_BODY)
              do {
                out.print("\r\n");
                
// From here on the response is committed, so the page can no longer clear its buffer or forward.
out.flush(); // force the message line to appear and fully render in browser
out.print("\r\n<pre>\r\n");

              // Only a ConfigurationException is recorded for the finally block. Any other
              // throwable leaves configException null, skips the failure output and reaches the
              // outer catch.
              ConfigurationException configException = null;
              try {
                // Do actual conversion
                convSession.convert(new  PrintWriter ( out ) );
                out.print("</pre><p class='content'>");

                out.print(cat.getText("converter.convert.message.done"));

                WebLogicObjectName beanName = new WebLogicObjectName
                    (dom, "Domain", dom);

                out.print("\r\n</pre>\r\n<br><br>\r\n  ");
                   // The TextTag instance is created once and reused by the failure branch below;
                   // setParent makes PageTag its enclosing tag.
                   if (_jspx_th_errorMsg == null) _jspx_th_errorMsg = new weblogic.management.console.tags.TextTag();
                  _jspx_th_errorMsg.setPageContext(pageContext);
                  _jspx_th_errorMsg.setParent(_jspx_th_PageTag);
                  _parent = _jspx_th_errorMsg;
                  _jspx_th_errorMsg.setTextId(StringUtils.valueOf("converter.convert.message.restart"));
                  _jspx_th_errorMsg.setStyle(StringUtils.valueOf("alert"));
                  if (_jspx_th_errorMsg.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                    throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  // SKIP_PAGE ends the page at once. The chain from this tag upward is released
                  // and nothing more is written.
                  if (_jspx_th_errorMsg.doEndTag() == Tag.SKIP_PAGE) {
                    _parent = null;
                    _releaseTags(_jspx_th_errorMsg);
                    return;
                  }
                  // Restores _parent to PageTag before the next tag starts.
                  _parent = _jspx_th_errorMsg.getParent();
                  _jspx_th_errorMsg.release();
                out.print("\r\n<br><br>\r\n");
                   if (_jspx_th_HomeLink == null) _jspx_th_HomeLink = new weblogic.management.console.tags.LinkTag();
                  _jspx_th_HomeLink.setPageContext(pageContext);
                  _jspx_th_HomeLink.setParent(_jspx_th_PageTag);
                  _parent = _jspx_th_HomeLink;
                  // The home link is built from a HomeAction rather than a fixed URL.
                  _jspx_th_HomeLink.setAction(new HomeAction());
                  _jspx_th_HomeLink.setTextId(StringUtils.valueOf("converter.convert.link.home"));
                  if (_jspx_th_HomeLink.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                    throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  if (_jspx_th_HomeLink.doEndTag() == Tag.SKIP_PAGE) {
                    _parent = null;
                    _releaseTags(_jspx_th_HomeLink);
                    return;
                  }
                  _parent = _jspx_th_HomeLink.getParent();
                  _jspx_th_HomeLink.release();
                out.print("\r\n");
              } catch ( ConfigurationException e ) {
                configException = e;
              } finally {
                // Runs only when convert threw ConfigurationException. The pre block is closed
                // here because the success path never reached its own closing tags.
                if ( configException != null ) {

                  out.print("\r\n\r\n</pre>\r\n  ");
                     if (_jspx_th_errorMsg == null) _jspx_th_errorMsg = new weblogic.management.console.tags.TextTag();
                    _jspx_th_errorMsg.setPageContext(pageContext);
                    _jspx_th_errorMsg.setParent(_jspx_th_PageTag);
                    _parent = _jspx_th_errorMsg;
                    _jspx_th_errorMsg.setTextId(StringUtils.valueOf("converter.convert.message.failed"));
                    _jspx_th_errorMsg.setStyle(StringUtils.valueOf("alert"));
                    if (_jspx_th_errorMsg.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                      throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (_jspx_th_errorMsg.doEndTag() == Tag.SKIP_PAGE) {
                      _parent = null;
                      _releaseTags(_jspx_th_errorMsg);
                      return;
                    }
                    _parent = _jspx_th_errorMsg.getParent();
                    _jspx_th_errorMsg.release();
                  out.print("\r\n<br><br>\r\n  ");
                     if (_jspx_th_tryAgainLink == null) _jspx_th_tryAgainLink = new weblogic.management.console.tags.LinkTag();
                    _jspx_th_tryAgainLink.setPageContext(pageContext);
                    _jspx_th_tryAgainLink.setParent(_jspx_th_PageTag);
                    _parent = _jspx_th_tryAgainLink;
                    _jspx_th_tryAgainLink.setTextId(StringUtils.valueOf("converter.convert.link.tryagain"));
                    // Hands the root back to index.jsp. For root=/bea the link is
                    // index.jsp?root=/bea.
                    _jspx_th_tryAgainLink.setUrl("index.jsp?root=" + rootDir);
                    if (_jspx_th_tryAgainLink.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                      throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (_jspx_th_tryAgainLink.doEndTag() == Tag.SKIP_PAGE) {
                      _parent = null;
                      _releaseTags(_jspx_th_tryAgainLink);
                      return;
                    }
                    _parent = _jspx_th_tryAgainLink.getParent();
                    _jspx_th_tryAgainLink.release();
                  out.print("\r\n<br>\r\n");
                     if (_jspx_th_HomeLink == null) _jspx_th_HomeLink = new weblogic.management.console.tags.LinkTag();
                    _jspx_th_HomeLink.setPageContext(pageContext);
                    _jspx_th_HomeLink.setParent(_jspx_th_PageTag);
                    _parent = _jspx_th_HomeLink;
                    _jspx_th_HomeLink.setAction(new HomeAction());
                    _jspx_th_HomeLink.setTextId(StringUtils.valueOf("converter.convert.link.home"));
                    if (_jspx_th_HomeLink.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                      throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (_jspx_th_HomeLink.doEndTag() == Tag.SKIP_PAGE) {
                      _parent = null;
                      _releaseTags(_jspx_th_HomeLink);
                      return;
                    }
                    _parent = _jspx_th_HomeLink.getParent();
                    _jspx_th_HomeLink.release();
                  out.print("\r\n");
                  
                }
              }
                
                out.print("\r\n\r\n\r\n\r\n");
              } while (_jspx_th_PageTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            // SKIP_PAGE from the page tag also ends the response without the trailing newline.
            if (_jspx_th_PageTag.doEndTag() == Tag.SKIP_PAGE) {
              _parent = null;
              _releaseTags(_jspx_th_PageTag);
              return;
            }
            _parent = _jspx_th_PageTag.getParent();
            _jspx_th_PageTag.release();
          out.print("\r\n");

    } catch (Throwable ex) {
      // Pops body writers until out is the original page writer again, so the error handler writes
      // to the right stream.
      while (out != null && out != _originalOut) {out = pageContext.popBody();} 
      // Releases every tag still open, from the innermost upward, before the exception is handed
      // to the page context.
      _releaseTags(_parent);
((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(ex); 
    }
  }
  /**
   * Walks up the parent chain, releasing each tag and ignoring any exception so one failing
   * release does not stop the rest. For example, starting at the error TextTag it releases that
   * tag, then PageTag, then stops at PageTag's null parent. A null argument releases nothing.
   */
  private final static void _releaseTags(Tag t) {
    while (t != null) {
      Tag releasedTag = t;
      t = t.getParent();
      try { releasedTag.release(); } catch (Exception ignored) {} ;
    }
  }
    

  /**
   * Makes the same staleness check as _isStale, but takes the checker as an argument so it can be
   * called without a page instance.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) { 
    Object lock = null;
    long oldTime = 0;
    if (checker.isResourceStale("/converter/convert.jsp", 1077838320703l, "7.0.5.0", "America/Los_Angeles"))
      return true; 
    return false;
  }
}
