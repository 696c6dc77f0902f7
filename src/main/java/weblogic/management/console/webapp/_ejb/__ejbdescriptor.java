/*
 * Renders a console page with two buttons, Persist and Validate, for an EJB descriptor MBean. An
 * ActionTag puts an MBeanDialogAction into the page context as "action". A DeclareBeanTag reads
 * that action's MBean and exposes it as "bean". PageTag, an outer DialogTag and a DialogTag named
 * "config" are nested inside, and within them a form holds two ButtonTags, each bound to a persist
 * or validate action built around that bean. __parent always points at the innermost open tag, so
 * an early SKIP_PAGE return or an exception can release the whole open chain through _releaseTags.
 */
package weblogic.management.console.webapp._ejb;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.DoPersistTopLevelDescriptorAction;
import weblogic.management.console.actions.mbean.DoValidateTopLevelDescriptorAction;
import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.ButtonTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.utils.StringUtils;

/**
 * Implements StaleIndicator, so the container can ask, through the instance or the static method,
 * whether the page's source resource has changed since this class was built.
 */
public final class __ejbdescriptor extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Returns true only when the servlet context, cast to a StaleChecker, reports
   * "/ejb/EJBDescriptor.jsp" stale for the recorded long value, version string and time zone; the
   * cast throws ClassCastException if the context is not a StaleChecker.
   */
  public boolean _isStale() {
    
    weblogic.servlet.jsp.StaleChecker __sc =
      (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object pageContext = null;
    long __freshAtCheck = 0L;
    if (__sc.isResourceStale("/ejb/EJBDescriptor.jsp", 1077838323671L, "7.0.5.0", "America/Los_Angeles"))
      return true;

    return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {

    this.getServletConfig().getServletContext();
    Tag __parent = null;
    int __begin = 0;
    ActionTag _jsp_0 = null;
    DeclareBeanTag _jsp_1 = null;
    DialogTag _jsp_2 = null;
    ButtonTag _jsp_3 = null;
    DialogTag _jsp_4 = null;
    PageTag _jsp_5 = null;
    __ejbdescriptor page = this;
    // Arguments in order: the error page that gets uncaught exceptions, needsSession true, an
    // 8192-byte output buffer, and autoflush true so a full buffer is flushed and no overflow
    // exception is thrown.
    PageContext pageContext =
      JspFactory.getDefaultFactory().getPageContext(
        this,
        request,
        response,
        "/common/error.jsp",
        true,
        8192,
        true
      );
    JspWriter out = pageContext.getOut();
    JspWriter __originalOut = out;

    // Makes sure an HTTP session exists before any output is written, because the response may not
    // be able to set the session cookie once it has been committed.
    request.getSession(true);

    try {
      out.print("\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n");
      MBeanDialogAction action = null;
      if (_jsp_0 == null) {
        _jsp_0 = new ActionTag();
      }
      _jsp_0.setPageContext(pageContext);
      _jsp_0.setParent(null);
      // Each opened tag becomes __parent so the catch block knows where to start releasing; it
      // moves back up when a tag closes normally.
      __parent = _jsp_0;
      _jsp_0.setId(StringUtils.valueOf("action"));
      _jsp_0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      
      // ActionTag and DeclareBeanTag are driven as plain Tags, so a buffered-body result is
      // rejected with JspTagException rather than handled with pushBody.
      int _eval_0 = _jsp_0.doStartTag();
      if (_eval_0 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      // The tag stores the action under "action"; findAttribute searches page, request, session
      // and application scope in that order and returns null if nothing is found.
      action = (MBeanDialogAction)pageContext.findAttribute("action");
      if (_eval_0 != Tag.SKIP_BODY) {
        do {
          // Read again on every pass of the body, so a later pass sees whatever object the tag has
          // put under "action" by then.
          MBeanDialogAction action__ = (MBeanDialogAction)pageContext.findAttribute("action");
          out.print("\r\n");
          EJBDescriptorMBean bean = null;
          if (_jsp_1 == null) {
            _jsp_1 = new DeclareBeanTag();
          }
          _jsp_1.setPageContext(pageContext);
          _jsp_1.setParent(_jsp_0);
          __parent = _jsp_1;
          // The descriptor MBean comes from the action, so the ActionTag must already have run
          // doStartTag and stored a non-null action, or getMBean throws NullPointerException.
          _jsp_1.setBean(action__.getMBean());
          _jsp_1.setId(StringUtils.valueOf("bean"));
          _jsp_1.setClass(StringUtils.valueOf("weblogic.management.descriptors.toplevel.EJBDescriptorMBean"));
          
          int _eval_1 = _jsp_1.doStartTag();
          if (_eval_1 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          bean = (EJBDescriptorMBean)pageContext.findAttribute("bean");
          if (_eval_1 != Tag.SKIP_BODY) {
            do {
              EJBDescriptorMBean bean__ = (EJBDescriptorMBean)pageContext.findAttribute("bean");
              out.print("\r\n");
              if (_jsp_5 == null) {
                _jsp_5 = new PageTag();
              }
              _jsp_5.setPageContext(pageContext);
              _jsp_5.setParent(_jsp_1);
              __parent = _jsp_5;
              
              int _eval_2 = _jsp_5.doStartTag();
              if (_eval_2 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if (_eval_2 != Tag.SKIP_BODY) {
                do {
                  out.print("\r\n  ");
                  if (_jsp_2 == null) {
                    _jsp_2 = new DialogTag();
                  }
                  _jsp_2.setPageContext(pageContext);
                  _jsp_2.setParent(_jsp_5);
                  __parent = _jsp_2;
                  
                  int _eval_3 = _jsp_2.doStartTag();
                  // DialogTag may ask for a buffered body: pushBody swaps out for a BodyContent
                  // the tag owns, and everything printed until the matching popBody goes into that
                  // buffer instead of the response.
                  if (_eval_3 != Tag.SKIP_BODY) {
                    if (_eval_3 == BodyTag.EVAL_BODY_BUFFERED) {
                      out = pageContext.pushBody();
                      _jsp_2.setBodyContent((BodyContent)out);
                      _jsp_2.doInitBody();
                    }
                    try {
                      // EVAL_BODY_BUFFERED has the same value, 2, as IterationTag.EVAL_BODY_AGAIN,
                      // so the while test after this body repeats it whenever the tag asks for
                      // another pass.
                      do {
                        out.print("\r\n    ");
                        if (_jsp_4 == null) {
                          _jsp_4 = new DialogTag();
                        }
                        _jsp_4.setPageContext(pageContext);
                        _jsp_4.setParent(_jsp_2);
                        __parent = _jsp_4;
                        // Only this inner dialog gets a name ("config"); the outer one is left
                        // with its default settings.
                        _jsp_4.setName(StringUtils.valueOf("config"));
                        
                        int _eval_4 = _jsp_4.doStartTag();
                        if (_eval_4 != Tag.SKIP_BODY) {
                          if (_eval_4 == BodyTag.EVAL_BODY_BUFFERED) {
                            out = pageContext.pushBody();
                            _jsp_4.setBodyContent((BodyContent)out);
                            _jsp_4.doInitBody();
                          }
                          try {
                            do {
                              out.print("\r\n\r\n");
                              // Label text comes from the request's catalog through keys such as
                              // "descriptor.label.persist", so the row captions follow the catalog
                              // and are not fixed strings.
                              Catalog catalog = Helpers.catalog(pageContext);
                              out.print("\r\n<form>\r\n<table><tr><td width='325'>\r\n");
                              out.print(String.valueOf(catalog.getText("descriptor.label.persist")));
                              out.print("</td><td width='750'>\r\n");
                              // The action wraps bean__, the value read in this pass, so the
                              // button acts on the same MBean the DeclareBeanTag exposed.
                              DoPersistTopLevelDescriptorAction persist = new
                                DoPersistTopLevelDescriptorAction(
                                  bean__
                                );
                              out.print("\r\n        ");
                              // The same ButtonTag instance serves both buttons; after the first
                              // one is released it is set up again with a new label and action.
                              if (_jsp_3 == null) {
                                _jsp_3 = new ButtonTag();
                              }
                              _jsp_3.setPageContext(pageContext);
                              _jsp_3.setParent(_jsp_4);
                              __parent = _jsp_3;
                              _jsp_3.setLabelId(StringUtils.valueOf("Persist"));
                              _jsp_3.setAction(persist);
                              
                              int _eval_5 = _jsp_3.doStartTag();
                              if (_eval_5 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.form.ButtonTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              // If the button's end tag returns SKIP_PAGE, the tag and all its
                              // ancestors up to the ActionTag are released and no more of the page
                              // is written.
                              if (_jsp_3.doEndTag() == Tag.SKIP_PAGE) {
                                __parent = null;
                                _releaseTags(_jsp_3);
                                return;
                              }
                              // __parent moves back to the enclosing dialog before release, so a
                              // later exception does not start releasing from a tag that is
                              // already closed.
                              __parent = _jsp_3.getParent();
                              _jsp_3.release();
                              out.print("\r\n</td></tr><tr><td>\r\n");
                              out.print(String.valueOf(catalog.getText("descriptor.label.validate")));
                              out.print("</td><td>\r\n");
                              DoValidateTopLevelDescriptorAction validate = new
                                DoValidateTopLevelDescriptorAction(
                                  bean__
                                );
                              out.print("\r\n        ");
                              if (_jsp_3 == null) {
                                _jsp_3 = new ButtonTag();
                              }
                              _jsp_3.setPageContext(pageContext);
                              _jsp_3.setParent(_jsp_4);
                              __parent = _jsp_3;
                              _jsp_3.setLabelId(StringUtils.valueOf("Validate"));
                              _jsp_3.setAction(validate);
                              
                              int _eval_6 = _jsp_3.doStartTag();
                              if (_eval_6 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.form.ButtonTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              // Same early exit as for the Persist button; the rest of the form
                              // and table markup is then never written.
                              if (_jsp_3.doEndTag() == Tag.SKIP_PAGE) {
                                __parent = null;
                                _releaseTags(_jsp_3);
                                return;
                              }
                              __parent = _jsp_3.getParent();
                              _jsp_3.release();
                              out.print("\r\n</td></tr>\r\n</table>\r\n</form>\r\n\r\n    ");
                            } while (_jsp_4.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                          }
                          finally {
                            // Runs only if this dialog pushed a body, and restores out to the
                            // enclosing writer even when the body throws, so the outer tags keep
                            // printing to the right stream.
                            if (_eval_4 == BodyTag.EVAL_BODY_BUFFERED) out = pageContext.popBody();
                          }
                        }
                        // doEndTag runs after any popBody, so a buffering DialogTag can write its
                        // collected BodyContent to the enclosing writer here.
                        if (_jsp_4.doEndTag() == Tag.SKIP_PAGE) {
                          __parent = null;
                          _releaseTags(_jsp_4);
                          return;
                        }
                        __parent = _jsp_4.getParent();
                        _jsp_4.release();
                        out.print("        \r\n  ");
                      } while (_jsp_2.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                    }
                    finally {
                      if (_eval_3 == BodyTag.EVAL_BODY_BUFFERED) out = pageContext.popBody();
                    }
                  }
                  if (_jsp_2.doEndTag() == Tag.SKIP_PAGE) {
                    __parent = null;
                    _releaseTags(_jsp_2);
                    return;
                  }
                  __parent = _jsp_2.getParent();
                  _jsp_2.release();
                  out.print("\r\n  ");
                } while (_jsp_5.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
              }
              if (_jsp_5.doEndTag() == Tag.SKIP_PAGE) {
                __parent = null;
                _releaseTags(_jsp_5);
                return;
              }
              __parent = _jsp_5.getParent();
              _jsp_5.release();
              out.print("\r\n\r\n");
            } while (_jsp_1.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
          }
          if (_jsp_1.doEndTag() == Tag.SKIP_PAGE) {
            __parent = null;
            _releaseTags(_jsp_1);
            return;
          }
          __parent = _jsp_1.getParent();
          _jsp_1.release();
          // The value under "bean" is looked up again after the tag has closed, because the tag
          // may have replaced or removed it while it ran.
          bean = (EJBDescriptorMBean)pageContext.findAttribute("bean");
          out.print("\r\n");
        } while (_jsp_0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
      }
      if (_jsp_0.doEndTag() == Tag.SKIP_PAGE) {
        __parent = null;
        _releaseTags(_jsp_0);
        return;
      }
      __parent = _jsp_0.getParent();
      _jsp_0.release();
      // The same lookup again for "action" once the outermost tag has ended.
      action = (MBeanDialogAction)pageContext.findAttribute("action");
      out.print("\r\n\r\n\r\n");

    }
    catch (Throwable __exception) {
      // unwind any body writers still pushed by tags
      while (out != null && out != __originalOut) out= pageContext.popBody();
      // Writers pushed by buffered dialogs have already been popped back to the original;
      // releasing then starts from the innermost tag that was open, and handlePageException passes
      // the exception on to the error page.
      _releaseTags(__parent);
      ((PageContextImpl)pageContext).handlePageException(__exception);
    }

  }

  /**
   * Releases t and then each ancestor in turn, up to the tag whose parent is null, which here is
   * always the ActionTag.
   */
  private static void _releaseTags(Tag t) {
    while (t != null) {
      Tag releasedTag = t;
      // The parent is read before release, because release may clear the tag's state, including
      // its parent link.
      t = t.getParent();
      // Exceptions from a single release are swallowed so that the tags above it are still
      // released.
      try { releasedTag.release(); } catch (Exception e) {}
    }
  }

  /**
   * Same check as _isStale for callers that have a StaleChecker but no servlet instance; it
   * returns true only when that checker reports the resource stale.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stale) {
    Object pageContext = null;
    long __freshAtCheck = 0L;
    if (stale.isResourceStale("/ejb/EJBDescriptor.jsp", 1077838323671L, "7.0.5.0", "America/Los_Angeles"))
      return true;

    return false;
  }
}
