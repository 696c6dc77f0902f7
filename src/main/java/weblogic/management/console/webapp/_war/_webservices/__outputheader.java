/*
 * Renders a console dialog page for an output-header descriptor by driving a fixed nest of tag
 * handlers inside one service method. ActionTag exposes an MBeanDialogAction under the name
 * "action", and DeclareBeanTag declares that action's MBean as an OutputHeaderMBean. Inside them
 * sit a PageTag, two nested DialogTags, a ThreeColumnFormTag and a ReflectingControlTag for the
 * "MustUnderstand" attribute. Each handler gets its page context and parent, is started, repeats
 * its body while doAfterBody asks, and is ended and released. The shared _activeTag local always
 * names the innermost open tag, so any failure or SKIP_PAGE can release that tag and every
 * ancestor through _releaseTags.
 */
package weblogic.management.console.webapp._war._webservices;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * Servlet whose _jspService writes the page; through StaleIndicator it also reports whether the
 * page resource has changed.
 */
public final class __outputheader extends JspBase implements StaleIndicator {


  /**
   * Casts the servlet context to StaleChecker, so the container's context must implement it or
   * this throws ClassCastException; the check is the same one _staticIsStale makes with a
   * caller-supplied checker.
   */
  public boolean _isStale() {
    StaleChecker application = (StaleChecker) getServletConfig().getServletContext();
    java.lang.Object __page=null;
    long __previous = 0l;
        if ( application.isResourceStale("/war/webservices/OutputHeader.jsp", 1077838327703l, "7.0.5.0", "America/Los_Angeles"))
             return true;
    return false;
  }


  /**
   * Opens tags strictly outermost to innermost and closes them in reverse, because each handler's
   * parent must already be started when it runs.
   */
  public void _jspService(HttpServletRequest request,
    HttpServletResponse response)
    throws IOException, ServletException {
    ServletConfig config = getServletConfig();
    ServletContext application  = config.getServletContext();
    java.lang.Object __page=null;
    // Set to each tag as it starts and moved back to the parent after it ends, so the catch block
    // and SKIP_PAGE exits can release the open chain from here upward.
    Tag _activeTag=null;
    int             __begin1=0, __end1=0, __s2b1=0, __s2e1=0, __s2b2=0, __s2e2=0, __s2b3=0, __s2e3=0, __s2b4=0, __s2e4=0;
    // Each handler local starts null per request, so every "==null" check below creates a fresh
    // handler, one per tag.
    weblogic.management.console.tags.deprecated.ActionTag _jsp_t_1 = null;
    weblogic.management.console.tags.deprecated.DeclareBeanTag _jsp_t_2 = null;
    weblogic.management.console.tags.form.DialogTag _jsp_t_3 = null;
    weblogic.management.console.tags.form.ThreeColumnFormTag _jsp_t_4 = null;
    weblogic.management.console.tags.form.DialogTag _jsp_t_5 = null;
    weblogic.management.console.tags.form.ReflectingControlTag _jsp_t_6 = null;
    weblogic.management.console.tags.deprecated.PageTag _jsp_t_7 = null;
    final __outputheader __pageLocal = this;

    // Prepare to write page ...

    PageContext __pageContext      = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter __out                = __pageContext.getOut();
    // Kept so the catch block knows when every pushed body writer has been popped.
    JspWriter __origOut            = __out;
    // Passing true creates a session when the request has none.
    HttpSession session            = request.getSession(true);

    try {

      // Write HTML.

        {
      __out.print("\r\n\r\n\r\n");
     MBeanDialogAction action  = null;  

      if (_jsp_t_1==null) {
        _jsp_t_1 = new weblogic.management.console.tags.deprecated.ActionTag();
      }
      _jsp_t_1.setPageContext(__pageContext);
      _jsp_t_1.setParent(null);
      _activeTag = _jsp_t_1;
      _jsp_t_1.setId(StringUtils.valueOf("action"));
      _jsp_t_1.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      int  __eval2 = _jsp_t_1.doStartTag();
      // A tag that is not a BodyTag may not ask for buffering, so that result is rejected rather
      // than silently ignored.
      if (__eval2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // The action is read back from the page-context scopes after doStartTag under the tag's id
      // "action"; it is read again on each body pass and after the end tag, and is null if no
      // scope holds it.
      action = (MBeanDialogAction) __pageContext.findAttribute("action");
      if (__eval2 !=  javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
                   action = (MBeanDialogAction) __pageContext.findAttribute("action");

        {
      __out.print("\r\n");

      if (_jsp_t_2==null) {
        _jsp_t_2 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
      }
      _jsp_t_2.setPageContext(__pageContext);
      _jsp_t_2.setParent(_jsp_t_1);
      _activeTag = _jsp_t_2;
      // action must be non-null here; otherwise the NullPointerException lands in the catch block
      // and goes to the error page.
      _jsp_t_2.setBean(action.getMBean());
      _jsp_t_2.setClass(StringUtils.valueOf("weblogic.management.descriptors.webservice.OutputHeaderMBean"));
      int  __eval3 = _jsp_t_2.doStartTag();
      if (__eval3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__eval3 !=  javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
        {
      __out.print("\r\n");

      if (_jsp_t_7==null) {
        _jsp_t_7 = new weblogic.management.console.tags.deprecated.PageTag();
      }
      _jsp_t_7.setPageContext(__pageContext);
      _jsp_t_7.setParent(_jsp_t_2);
      _activeTag = _jsp_t_7;
      int  __eval4 = _jsp_t_7.doStartTag();
      if (__eval4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__eval4 !=  javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
        {
      __out.print("\r\n  ");

      if (_jsp_t_3==null) {
        _jsp_t_3 = new weblogic.management.console.tags.form.DialogTag();
      }
      _jsp_t_3.setPageContext(__pageContext);
      _jsp_t_3.setParent(_jsp_t_7);
      _activeTag = _jsp_t_3;
      int  __eval5 = _jsp_t_3.doStartTag();
      if (__eval5 !=  javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (__eval5 ==  javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          // For a buffered body, __out becomes the pushed BodyContent, so nested output is
          // captured for this dialog, and the finally block below pops it.
          __out = __pageContext.pushBody();
          _jsp_t_3.setBodyContent((BodyContent) __out);
          _jsp_t_3.doInitBody();
        }
        try {
          do {

        {
      __out.print("\r\n    ");
    
      if (_jsp_t_5==null) {
        _jsp_t_5 = new weblogic.management.console.tags.form.DialogTag();
      }
      _jsp_t_5.setPageContext(__pageContext);
      _jsp_t_5.setParent(_jsp_t_3);
      _activeTag = _jsp_t_5;
      // The inner dialog is named "config" and nests inside the outer, unnamed dialog.
      _jsp_t_5.setName(StringUtils.valueOf("config"));
      int  __eval6 = _jsp_t_5.doStartTag();
      if (__eval6 !=  javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (__eval6 ==  javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          __out = __pageContext.pushBody();
          _jsp_t_5.setBodyContent((BodyContent) __out);
          _jsp_t_5.doInitBody();
        }
        try {
          do {

        {
      __out.print("\r\n      ");
    
      if (_jsp_t_4==null) {
        _jsp_t_4 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
      }
      _jsp_t_4.setPageContext(__pageContext);
      _jsp_t_4.setParent(_jsp_t_5);
      _activeTag = _jsp_t_4;
      int  __eval7 = _jsp_t_4.doStartTag();
      if (__eval7 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__eval7 !=  javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
        {
      __out.print("\r\n        ");
    
      if (_jsp_t_6==null) {
        _jsp_t_6 = new weblogic.management.console.tags.form.ReflectingControlTag();
      }
      _jsp_t_6.setPageContext(__pageContext);
      _jsp_t_6.setParent(_jsp_t_4);
      _activeTag = _jsp_t_6;
      _jsp_t_6.setAttribute(StringUtils.valueOf("MustUnderstand"));
      // The control has no body, so its doStartTag result goes straight to
      // StandardTagLib.fakeEmptyBodyTag and no body loop is written.
      StandardTagLib.fakeEmptyBodyTag(__pageContext, _jsp_t_6, _jsp_t_6.doStartTag(), true);
      // SKIP_PAGE stops the whole page: the control and all its ancestors are released and nothing
      // further is written.
      if (_jsp_t_6.doEndTag() == Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(_jsp_t_6);
        return;
      }
      // Restores _activeTag to the enclosing form tag, keeping it equal to the innermost open tag.
      _activeTag = _activeTag.getParent();
      _jsp_t_6.release();
      __out.print("\r\n\r\n      ");
        }
        } while (_jsp_t_4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jsp_t_4.doEndTag() == Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(_jsp_t_4);
        return;
      }
      _activeTag = _activeTag.getParent();
      _jsp_t_4.release();
    
        }
          __out.print("\r\n    ");
          } while (_jsp_t_5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        } finally {
          // Pops only when this dialog pushed a body, so __out returns to the writer that was
          // active before it.
          if (__eval6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
            __out = __pageContext.popBody();
          }
        } 
      }
      // This exit and the ones after it repeat the control's pattern: release the ended tag's
      // whole chain and return.
      if (_jsp_t_5.doEndTag() == Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(_jsp_t_5);
        return;
      }
      _activeTag = _activeTag.getParent();
      _jsp_t_5.release();
    
        }
          __out.print("\r\n  ");
          } while (_jsp_t_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        } finally {
          if (__eval5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
            __out = __pageContext.popBody();
          }
        } 
      }
      if (_jsp_t_3.doEndTag() == Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(_jsp_t_3);
        return;
      }
      _activeTag = _activeTag.getParent();
      _jsp_t_3.release();
    
        }
          __out.print("\r\n  ");
          } while (_jsp_t_7.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jsp_t_7.doEndTag() == Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(_jsp_t_7);
        return;
      }
      _activeTag = _activeTag.getParent();
      _jsp_t_7.release();
    
        }
          __out.print("\r\n\r\n");
          } while (_jsp_t_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jsp_t_2.doEndTag() == Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(_jsp_t_2);
        return;
      }
      _activeTag = _activeTag.getParent();
      _jsp_t_2.release();
    
        }
          __out.print("\r\n");
          } while (_jsp_t_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jsp_t_1.doEndTag() == Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(_jsp_t_1);
        return;
      }
      _activeTag = _activeTag.getParent();
      _jsp_t_1.release();
     // Re-read after the action tag ends, picking up whatever the page context then holds under
     // "action".
     action = (MBeanDialogAction) __pageContext.findAttribute("action");
    
        }
          __out.print("\r\n");
    
    } catch (Throwable  __ee) {

    // unwind any body writers still pushed on the page context
    while (__out != null && __out != __origOut) {
      // Pops every body writer left pushed by an interrupted dialog, so the error handler writes
      // to the page's own writer.
      __out = __pageContext.popBody();
    }
    // Releases the tag that was open when the error struck and every ancestor; null releases
    // nothing.
    _releaseTags(_activeTag);
    ((PageContextImpl)__pageContext).handlePageException(__ee);
    return;
    }

  }

  /**
   * Walks from t up through getParent, releasing each tag until a null parent ends the loop.
   */
  private static void _releaseTags(Tag t) {
    while (t != null) {
      // The parent is read before release, since release may clear the tag's state, parent
      // included.
      Tag next = t.getParent();
      try {
        // A failing release is swallowed so the remaining ancestors are still released.
        t.release();
      } catch (Exception e) {
      }
      t = next;
    }
  }

    /**
     * Static form of _isStale that needs no servlet instance: it asks the given checker about the
     * same resource path and the same fixed arguments.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
    java.lang.Object __page=null;
    long __previous = 0l;
        if ( checker.isResourceStale("/war/webservices/OutputHeader.jsp", 1077838327703l, "7.0.5.0", "America/Los_Angeles"))
          return true;
    return false;
  }    }
