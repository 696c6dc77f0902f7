/*
 * Serves a fixed CSS stylesheet for console pages and reports whether the resource
 * /common/stylesheet.jsp is stale. _jspService gets a page context with a session and an
 * 8192-character auto-flushing buffer, and passes that context to two Helpers methods. It then
 * writes the whole stylesheet as one literal through the page writer. Any Throwable unwinds nested
 * body writers and goes to the page context's exception handling, with no error page named.
 * _isStale and _staticIsStale run the same staleness check: the first finds the checker through
 * the servlet context, the second receives it from the caller.
 */
package weblogic.management.console.webapp._common;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.management.console.helpers.Helpers;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __stylesheet
    extends	JspBase implements StaleIndicator {
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws	IOException, ServletException {
    // If getServletConfig() returned null this would throw NullPointerException, so the servlet
    // must be initialized before a request reaches it; the context itself is not kept.
    getServletConfig().getServletContext();
    // The arguments are, in order: this servlet, the request and response, no error page URL
    // (null), a session required, an 8192-character buffer, and auto-flush on.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // _originalOut records the top-level writer so the catch block can pop any body writers pushed
    // above it and return to this one.
    JspWriter _originalOut = out;
    // Creates a session if the request has none; the returned session is not kept.
    request.getSession(true);
    try {
      
      out.print("\r\n\r\n" );
      out.print("\r\n" );
      out.print("\r\n\r\n" );
      
      
// Both helpers receive the page context before any CSS is written, and any value they return is
// not kept, so they run only for their effect.
Helpers.browser(pageContext);
Helpers.url(pageContext);


      out.print("\r\n\r\n" );
      out.print("\r\n" );
      out.print("\r\n" );
      // The entire stylesheet is one string with CRLF line endings and tab indents, written once
      // per request. To change a rule, edit this literal and keep Java escapes such as \r\n and \t
      // intact.
      out.print("\r\n.top-background {\r\n\tCOLOR: white; BACKGROUND-COLOR: #608c8c\r\n}\r\n.sidenav {\r\n\tBACKGROUND-COLOR: white\r\n}\r\n.content-background {\r\n\tBACKGROUND-COLOR: white\r\n}\r\n.top-info-background {\r\n\tCOLOR: yellow; BACKGROUND-COLOR: black\r\n}\r\n.behind-main-tabs-background {\r\n\tBACKGROUND-COLOR: #e8f7f7;\r\n}\r\n.tab-selected {\r\n\tFONT-WEIGHT: bold; \r\n\tMARGIN: 0px; \r\n\tCURSOR: default; \r\n\tCOLOR: white; \r\n\tFONT-FAMILY: Arial, Helvetica; \r\n\tBACKGROUND-COLOR: #608c8c\r\n}\r\n.tab {\r\n\tMARGIN: 0px; \r\n\tCURSOR: default; \r\n\tFONT-FAMILY: Arial, Helvetica; \r\n    color: black;\r\n    BACKGROUND-COLOR: #b8cece;\r\n    TEXT-DECORATION: none;\r\n}\r\n.subtab-selected {\r\n\tFONT-WEIGHT: bold; \r\n\tMARGIN: 0px; \r\n\tCURSOR: default; \r\n\tFONT-FAMILY: Arial, Helvetica; \r\n\tCOLOR: black; \r\n\tBACKGROUND-COLOR: white\r\n}\r\n.subtab {\r\n\tMARGIN: 0px; \r\n\tCURSOR: default; \r\n\tFONT-FAMILY: Arial, Helvetica; \r\n\tCOLOR: black; \r\n\tBACKGROUND-COLOR: #b8cece;\r\n    TEXT-DECORATION: none;\r\n}\r\n.tab-dropshadow {\r\n\tBACKGROUND-COLOR: black\r\n}\r\n\r\n\r\n/* style used for content/page heading */\r\n.pageheader{\r\n  FONT-FAMILY:Arial,Helvetica,Tahoma,Verdana,sans-serif;\r\n  MARGIN-BOTTOM: 4pt; MARGIN-TOP: 0pt;\r\n  FONT-SIZE:120%;\r\n  FONT-WEIGHT:bold;\r\n  TEXT-ALIGN: center;\r\n  COLOR: #325e5e;\r\n}\r\n.instructions {\r\n  FONT-STYLE: normal;  /* using 'italic'  to test */\r\n}\r\n.spacer {\r\n    FONT-SIZE: 30%;\r\n}\r\n\r\nBODY {\r\n\tBORDER-RIGHT: 0px; PADDING-RIGHT: 0px; BORDER-TOP: 0px; PADDING-LEFT: 0px; PADDING-BOTTOM: 0px; \r\n\tMARGIN: 0px; BORDER-LEFT: 0px; PADDING-TOP: 0px; BORDER-BOTTOM: 0px; FONT-FAMILY: Arial, Helvetica; BACKGROUND-COLOR: #ffffff\r\n}\r\n\r\n/* =======  top nav bar ======= */\r\n.topbarbig{\r\n  FONT-FAMILY:Arial,Helvetica,Tahoma,Verdana,sans-serif;\r\n  LINE-HEIGHT:22px;\r\n  COLOR:white;\r\n  FONT-SIZE:18px;\r\n  FONT-WEIGHT:bold;\r\n}\r\n\r\n/* style for first line of the product name in the top nav bar */\r\n.topbarsmall{\r\n  FONT-FAMILY:Arial,Helvetica,Tahoma,Verdana,sans-serif;\r\n  LINE-HEIGHT:16px;\r\n  FONT-SIZE:14px;\r\n  COLOR:white;\r\n}\r\n\r\n/* style for white text */\r\n.WHITETEXT {\r\n  FONT-FAMILY:Arial,Helvetica,Tahoma,Verdana,sans-serif;\r\n  LINE-HEIGHT:16px;\r\n  FONT-SIZE:12px;\r\n  COLOR:#FFFFFF;\r\n}\r\n\r\nA:link {\r\n\tBACKGROUND: none transparent scroll repeat 0% 0%; COLOR: #0000aa; FONT-FAMILY: Arial, Helvetica\r\n}\r\nA:active {\r\n\tBACKGROUND: none transparent scroll repeat 0% 0%; COLOR: #0000aa; FONT-FAMILY: Arial, Helvetica\r\n}\r\nA:visited {\r\n\tBACKGROUND: none transparent scroll repeat 0% 0%; COLOR: #0000aa; FONT-FAMILY: Arial, Helvetica\r\n}\r\nA:hover {\r\n\tBACKGROUND: none transparent scroll repeat 0% 0%; COLOR: #aa00aa; FONT-FAMILY: Arial, Helvetica\r\n}\r\n\r\ntd, li, dl, ol, ul, blockquote,span,br,p\r\n{\r\n\tFONT-FAMILY: Arial,Helvetica,Tahoma,Verdana,sans-serif;\r\n}\r\n\r\nCODE {\r\n\tFONT-FAMILY: Courier\r\n}\r\nPRE {\r\n\tMARGIN: 12pt\r\n}\r\n.log\r\n{\r\n    font-size: 10pt\r\n}\r\nDIV.content {\r\n\tPADDING-RIGHT: 4pt; \r\n\tPADDING-LEFT: 4pt; \r\n\tPADDING-BOTTOM: 4pt; \r\n\tPADDING-TOP: 4pt; \r\n    MARGIN: 4pt; \r\n\tFONT-FAMILY: Arial, Helvetica\r\n}\r\nP.content {\r\n\tPADDING-RIGHT: 4pt; PADDING-LEFT: 4pt; PADDING-BOTTOM: 4pt; MARGIN: 4pt; PADDING-TOP: 4pt; FONT-FAMILY: Arial, Helvetica\r\n}\r\nspan.banner\r\n{\r\n\tFONT-FAMILY: Arial, Helvetica;\r\n    font-size: 110%;\r\n    font-weight: bold;\r\n    color: white;\r\n}\r\n.title {\r\n    color: white;\r\n}\r\n\r\n.heading{\r\n  FONT-FAMILY:Arial,Helvetica,Tahoma,Verdana,sans-serif;\r\n  FONT-SIZE: 100%;\r\n  FONT-WEIGHT:bold;\r\n  BACKGROUND-COLOR: #b8cece;\r\n}\r\n.sub-heading{\r\n  FONT-FAMILY:Arial,Helvetica,Tahoma,Verdana,sans-serif;\r\n  FONT-SIZE: 90%;\r\n  FONT-WEIGHT:bold;\r\n}\r\n\r\nP.headerlink {\r\n\tPADDING-RIGHT: 0pt; PADDING-LEFT: 0pt; PADDING-BOTTOM: 0pt; MARGIN: 0pt 0pt 0pt 8pt; PADDING-TOP: 0pt; FONT-FAMILY: Arial, Helvetica; HEIGHT: 0pt\r\n}\r\nP.dialoglink {\r\n\tPADDING-RIGHT: 0pt; PADDING-LEFT: 0pt; PADDING-BOTTOM: 0pt; MARGIN: 0pt; COLOR: red; PADDING-TOP: 0pt; FONT-FAMILY: Arial, Helvetica; HEIGHT: 0pt\r\n}\r\nSPAN.copyright {\r\n\tFONT-SIZE: 80%; FONT-FAMILY: Arial, Helvetica\r\n}\r\nSPAN.headerstatus {\r\n\tFONT-SIZE: 80%; COLOR: #ffffff; FONT-FAMILY: Arial, Helvetica\r\n}\r\nspan.bannerstatus    { \r\n\tFONT-FAMILY: Arial,Helvetica,Tahoma,Verdana,sans-serif;\r\n    COLOR: #FFFFFF; \r\n    FONT-SIZE: 80%; \r\n}\r\nspan.smallHyperlinks    { \r\n\tFONT-FAMILY: Arial,Helvetica,Tahoma,Verdana,sans-serif;  FONT-SIZE: 70%\r\n}\r\n.column-header {\r\n\tFONT-WEIGHT: bold; MARGIN: 0px; \r\n\tFONT-FAMILY: Arial, Helvetica;\r\n\tBACKGROUND-COLOR: #b8cece\r\n}\r\nspan.error           { \r\n\tFONT-FAMILY: Arial,Helvetica,Tahoma,Verdana,sans-serif;\r\n    font-color: red; \r\n    font-weight: bold; \r\n    margin: 0; \r\n}\r\n\r\nSPAN.dialog-label {\r\n\tFONT-WEIGHT: bold; FONT-FAMILY: Arial, Helvetica\r\n}\r\nspan.group-link      { \r\n\tFONT-FAMILY: Arial,Helvetica,Tahoma,Verdana,sans-serif;\r\n    font-weight: bold; \r\n}\r\nSPAN.dialog-label-small {\r\n\tFONT-WEIGHT: bold; FONT-SIZE: 90%; FONT-FAMILY: Arial, Helvetica\r\n}\r\nSPAN.dialog-content {\r\n\t\r\n}\r\nSPAN.dialog-units {\r\n\tFONT-WEIGHT: bold; MARGIN: 0px; FONT-FAMILY: Arial, Helvetica\r\n}\r\nSPAN.alert {\r\n\tFONT-WEIGHT: bold; FONT-SIZE: 80%; COLOR: red; FONT-FAMILY: Arial, Helvetica\r\n}\r\nSPAN.message {\r\n\tFONT-SIZE: 80%; FONT-FAMILY: Arial, Helvetica\r\n}\r\n" );
    } catch( Throwable e ) {
      // unwind any body writers pushed since the page started
      while ( out != null && out != _originalOut )
        out = pageContext.popBody();
      ((PageContextImpl)pageContext).handlePageException(e);
    } 
  }

  /**
   * The ServletContext is cast to StaleChecker, so a context that does not implement StaleChecker
   * makes this method throw ClassCastException instead of returning.
   */
  public boolean _isStale() {
    StaleChecker stalechecker;
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    stalechecker = (StaleChecker) application;

// The path, the long value and the two strings go unchanged to the checker. They must match the
// arguments in _staticIsStale so that both methods give the same answer.
boolean isStale=stalechecker.isResourceStale("/common/stylesheet.jsp",1077838320406L, "7.0.5.0", "America/Los_Angeles");
// This returns true when the checker reports the resource stale and false otherwise, the same as
// returning isStale directly.
if(isStale)return true;
    return false;
  }
  /**
   * Static form of the same check, for callers that already hold a StaleChecker and have no
   * servlet instance; it reads no instance state.
   */
  public static boolean _staticIsStale( weblogic.servlet.jsp.StaleChecker stalechecker ) {
boolean isStale=stalechecker.isResourceStale("/common/stylesheet.jsp",1077838320406L, "7.0.5.0", "America/Los_Angeles");
if(isStale)return true;
    return false;
  }

}
