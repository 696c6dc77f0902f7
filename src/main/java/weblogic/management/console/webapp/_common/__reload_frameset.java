/*
 * Sends a script tag whose body sets window.top.location to the request's context path, so the
 * browser's outermost window loads the application root and any frameset is replaced. Tag setup
 * and release follow the same start, body-loop, end and release steps, with `parent` tracking the
 * open tag for cleanup on error or SKIP_PAGE.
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

import weblogic.management.console.tags.ScriptTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Served by the container through _jspService; the StaleIndicator methods tell it when
 * /common/reload_frameset.jsp needs reloading.
 */
public final class __reload_frameset extends JspBase implements StaleIndicator {

   /**
    * Indicates whether this JSP or any of the components it depends on
    *   have changed, e.g. the .java file.
    */
   public boolean _isStale() {
      StaleChecker servletContext = ((StaleChecker)this.getServletConfig().getServletContext());
      Object dependencies[] = null;
      long lastModified[] = null;
      // These arguments must stay identical to those in _staticIsStale.
      if (servletContext.isResourceStale("/common/reload_frameset.jsp", 1077838320343L, "7.0.5.0", "America/Los_Angeles")) return true;
      return false;
   }

   public void _jspService(HttpServletRequest request, HttpServletResponse response)
          throws IOException, ServletException {
      this.getServletConfig().getServletContext();
      Tag parent = null;
      int _jspx_eoc = 0;
      int _jspx_th__jspx_tag_4 = 0;

      
      ScriptTag script = null;

     final __reload_frameset page0 = this;

      JspFactory _jspxFactory = JspFactory.getDefaultFactory();
      // Uncaught errors go to /common/error.jsp; a session is required, with an 8192-byte buffer
      // and autoflush.
      PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
      			"/common/error.jsp", true, 8192, true);
      JspWriter out = pageContext.getOut();
      JspWriter _jspx_out = out;
      request.getSession(true);

    try {
        out.write("\r\n\r\n\r\n\r\n\r\n");
        _jspx_eoc = 0;
        _jspx_th__jspx_tag_4 = 0;
        script = null;
        if (script == null) {
          script = new weblogic.management.console.tags.ScriptTag();
        }
        script.setPageContext(pageContext);
        script.setParent(null);
        parent = script;
        // The script tag has no parent, so releasing it on failure stops after this single tag.
        _jspx_th__jspx_tag_4 = script.doStartTag();
        if (_jspx_th__jspx_tag_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.ScriptTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        // The script body is written only when doStartTag allows it, and again whenever
        // doAfterBody asks.
        if (_jspx_th__jspx_tag_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.print("\r\n  window.top.location='");
            // The context path is written inside the quoted literal; for an application at the
            // root it is empty, giving window.top.location=''.
            out.print( request.getContextPath() );
            out.write("';\r\n");
          } while (javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN == script.doAfterBody());
        }
         // SKIP_PAGE from doEndTag releases the tag and returns without further output.
         _jspx_eoc = script.doEndTag();
        if ( _jspx_eoc == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          parent = null;
          _releaseTags(script);
          return;
        }
        parent = script.getParent();
        script.release();
    } catch (Throwable e) {
      // Catch-all rollback - must avoid leaving dangling
      // body content in release stack
      while (out != null && out != _jspx_out) {
        // Body writers are popped back to the original writer before the error is handled.
        out = pageContext.popBody();
      }
      _releaseTags(parent);
      
      ((PageContextImpl)pageContext).handlePageException(e);

    }
  }

  /**
   * Releases the given tag and all of its ancestors, ignoring failures.
   */
   private static void _releaseTags(Tag parent) {
    // Releases each tag from the given one up to the root, ignoring any failure.
    while (parent != null) {
      Tag releaseTag = parent;
      parent = parent.getParent();
      try {
        releaseTag.release();
      } catch (Exception e) {
      }
    }
  }

   /**
    * The static twin of _isStale, with the same path and arguments.
    */
   public static boolean _staticIsStale(StaleChecker sc) {

      Object dependencies[] = null;
      long lastModified[] = null;
      if (sc.isResourceStale("/common/reload_frameset.jsp", 1077838320343L, "7.0.5.0", "America/Los_Angeles")) return true;
      return false;
   }

}
