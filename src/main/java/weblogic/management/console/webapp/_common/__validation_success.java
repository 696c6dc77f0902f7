/*
 * Writes a page whose only content is the catalog text for "descriptor.label.validate_success",
 * wrapped in a PageTag that has no parent. _jspService gets a catalog from Helpers for the page
 * context and drives the PageTag through start, body and end before releasing it. A Throwable
 * unwinds body writers, releases the open tag and goes to /common/error.jsp. _isStale and
 * _staticIsStale check staleness of /common/validation_success.jsp.
 */
package weblogic.management.console.webapp._common;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __validation_success
    extends	JspBase implements StaleIndicator {
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws	IOException, ServletException {
    getServletConfig().getServletContext();
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter _originalOut = out;
    request.getSession(true);
    PageTag page_ = null;
    Tag _currentTag=null;
    int _bodyMode;
    try {
      
      out.print("\r\n\r\n" );
      out.print("\r\n" );
      out.print("\r\n\r\n" );
      
// The catalog is fetched before the PageTag starts, so a failure here happens while _currentTag is
// still null and there is no tag to release.
Catalog catalog = Helpers.catalog(pageContext);


      out.print("\r\n\r\n" );
      if (page_ == null) {
        page_ = new PageTag();
      }
      page_.setPageContext(pageContext);
      page_.setParent(null);
      _currentTag = page_;
      _bodyMode = page_.doStartTag();
      if(_bodyMode == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if( _bodyMode != Tag.SKIP_BODY) {
        do {
          out.print("\r\n" );
          // String.valueOf prints "null" if the catalog returns null for the key, instead of
          // failing. The text is written without HTML escaping.
          out.print( String.valueOf(catalog.getText("descriptor.label.validate_success")) );
          out.print("\r\n" );
        } while (page_.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED );
      }
      // On SKIP_PAGE the PageTag is released through _releaseTags and nothing after it is written.
      // Otherwise _currentTag goes back to null, the tag's parent.
      if(page_.doEndTag() == Tag.SKIP_PAGE) {
        _currentTag = null;
        _releaseTags(page_);
        return;
      }
      _currentTag = page_.getParent();
      page_.release();
    } catch( Throwable e ) {
      // unwind any body writers pushed since the page started
      while ( out != null && out != _originalOut )
        out = pageContext.popBody();
      _releaseTags(_currentTag);
      ((PageContextImpl)pageContext).handlePageException(e);
    } 
  }
  // releases the given tag and all of its ancestors, ignoring failures
  private static void _releaseTags(Tag tag) {
    for (Tag prev; tag != null;) {
      prev = tag;
      tag = tag.getParent();
      try {
        prev.release();
      } catch (Exception e) {}
    }
  }

  public boolean _isStale() {
    StaleChecker stalechecker;
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    stalechecker = (StaleChecker) application;

// These arguments must match those in _staticIsStale so that both methods agree on staleness.
boolean isStale=stalechecker.isResourceStale("/common/validation_success.jsp",1077838320421L, "7.0.5.0", "America/Los_Angeles");
if(isStale)return true;
    return false;
  }
  public static boolean _staticIsStale( weblogic.servlet.jsp.StaleChecker stalechecker ) {
boolean isStale=stalechecker.isResourceStale("/common/validation_success.jsp",1077838320421L, "7.0.5.0", "America/Los_Angeles");
if(isStale)return true;
    return false;
  }

}
