/*
 * Renders a form page for one resource environment reference by driving a fixed nest of custom tag
 * handlers. An ActionTag publishes an MBeanDialogAction as the page attribute "action". A
 * DeclareBeanTag binds that action's MBean under a ResourceEnvRefMBean class name. Inside it sit a
 * PageTag, an outer DialogTag, an inner DialogTag named "config" and a ThreeColumnFormTag, which
 * holds three ReflectingControlTag controls for Description, RefName and RefType. _jspService runs
 * each tag through start, body loop and end in that nesting order, and tracks the innermost live
 * tag in _parent so an error or early stop can hand that tag to _releaseTags. _isStale and
 * _staticIsStale ask a StaleChecker whether the page resource has changed.
 */
package weblogic.management.console.webapp._war._webapp;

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
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

public final class __resourceenvref extends JspBase implements StaleIndicator {

  /**
   * Casts the servlet context to StaleChecker, so a context that does not implement that interface
   * makes this throw ClassCastException. Returns true only when isResourceStale reports the page
   * resource as changed.
   */
  public boolean _isStale() {
    StaleChecker initChecker = (StaleChecker)getServletConfig().getServletContext();
    StaleChecker sci = null;
    long lastModified = 0;
    // The resource path, a fixed long value, a version string and a time zone id are passed
    // exactly as recorded; _staticIsStale passes the same four values.
    if (initChecker.isResourceStale("/war/webapp/ResourceEnvRef.jsp",1077838326984L,"7.0.5.0","America/Los_Angeles")) {
        return true;
    }

    return false;
  }


  /**
   * Each tag is set up with the page context and its parent, then started. Its body is repeated
   * while doAfterBody returns EVAL_BODY_AGAIN, then it is ended and released before the enclosing
   * tag's body continues. Any doEndTag returning SKIP_PAGE stops the page at once, after releasing
   * that tag and its ancestors.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException 
  {
    getServletConfig().getServletContext();
    // innermost tag currently in use; released on error
    Tag                              _parent = null;
    // Each start-tag result is kept in a variable because later code checks it again, for example
    // the finally blocks that pop a buffered body only when the start returned EVAL_BODY_BUFFERED.
    int                              __jsp_tag0_starttag = 0;
    int                              __jsp_tag1_starttag = 0;
    int                              __jsp_tag2_starttag = 0;
    int                              __jsp_tag3_starttag = 0;
    int                              __jsp_tag4_starttag = 0;
    int                              __jsp_tag5_starttag = 0;
    int                              __jsp_tag6_starttag = 0;
    // One variable per tag position; the two DialogTag positions (tag2 outer, tag4 inner "config")
    // are separate instances because one is nested inside the other.
    ActionTag __jsp_tag0 = null;
    DeclareBeanTag __jsp_tag1 = null;
    DialogTag __jsp_tag2 = null;
    ThreeColumnFormTag __jsp_tag3 = null;
    DialogTag __jsp_tag4 = null;
    ReflectingControlTag __jsp_tag5 = null;
    PageTag __jsp_tag6 = null;
    __resourceenvref      __page = this;
    final int __bufferSize = 8192;

    // Arguments are, in order: error page "/common/error.jsp", a session is needed, an
    // 8192-character buffer, and autoflush on.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, __bufferSize, true);

    JspWriter out = pageContext.getOut();
    // Kept so the catch block can pop pushed body writers until output is back on the page's own
    // writer.
    JspWriter _originalOut = out;

    // Creates the HTTP session if there is none yet.
    request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");
      if (__jsp_tag0 == null) __jsp_tag0 = new ActionTag();
      __jsp_tag0.setPageContext(pageContext);
      __jsp_tag0.setParent(null);
      _parent = __jsp_tag0;
      __jsp_tag0.setId(StringUtils.valueOf("action"));
      __jsp_tag0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      __jsp_tag0_starttag = __jsp_tag0.doStartTag();
      // ActionTag is driven as a plain Tag, so a buffered-body request from it is rejected before
      // any body output happens.
      if (__jsp_tag0_starttag == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      // ActionTag stores its object in the page context under its id "action", so the lookup only
      // works after doStartTag has run.
      MBeanDialogAction action = (MBeanDialogAction)pageContext.findAttribute("action");
      if (__jsp_tag0_starttag != Tag.SKIP_BODY)
      {
        do
        {
          // Looked up again on each body pass, so a repeated body sees whatever object the tag
          // currently holds.
          action = (MBeanDialogAction)pageContext.findAttribute("action");
          out.print("\r\n");
          if (__jsp_tag1 == null) __jsp_tag1 = new DeclareBeanTag();
          __jsp_tag1.setPageContext(pageContext);
          __jsp_tag1.setParent(__jsp_tag0);
          _parent = __jsp_tag1;
          // If the lookup above found nothing, action is null here and getMBean throws
          // NullPointerException, which the catch block passes to handlePageException.
          __jsp_tag1.setBean(action.getMBean());
          __jsp_tag1.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.ResourceEnvRefMBean"));
          __jsp_tag1_starttag = __jsp_tag1.doStartTag();
          if (__jsp_tag1_starttag == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if (__jsp_tag1_starttag != Tag.SKIP_BODY)
          {
            do
            {
              out.print("\r\n\r\n");
              if (__jsp_tag6 == null) __jsp_tag6 = new PageTag();
              __jsp_tag6.setPageContext(pageContext);
              __jsp_tag6.setParent(__jsp_tag1);
              _parent = __jsp_tag6;
              __jsp_tag6_starttag = __jsp_tag6.doStartTag();
              if (__jsp_tag6_starttag == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if (__jsp_tag6_starttag != Tag.SKIP_BODY)
              {
                do
                {
                  out.print("\r\n  ");
                  if (__jsp_tag2 == null) __jsp_tag2 = new DialogTag();
                  __jsp_tag2.setPageContext(pageContext);
                  __jsp_tag2.setParent(__jsp_tag6);
                  _parent = __jsp_tag2;
                  __jsp_tag2_starttag = __jsp_tag2.doStartTag();
                  // DialogTag may ask for buffering, so unlike the plain tags its buffered result
                  // is accepted and handled below.
                  if (__jsp_tag2_starttag != Tag.SKIP_BODY)
                  {
                    if (__jsp_tag2_starttag == BodyTag.EVAL_BODY_BUFFERED)
                    {
                      // pushBody swaps out to a BodyContent that collects the dialog's body. The
                      // tag receives that writer, and doInitBody runs once before the first pass.
                      out = pageContext.pushBody();
                      __jsp_tag2.setBodyContent((BodyContent)out);
                      __jsp_tag2.doInitBody();
                    }
                    // The finally pops the buffered body even when the body throws or returns on
                    // SKIP_PAGE, keeping pushBody and popBody calls paired.
                    try {
                      do
                      {
                        out.print("\r\n    ");
                        if (__jsp_tag4 == null) __jsp_tag4 = new DialogTag();
                        __jsp_tag4.setPageContext(pageContext);
                        __jsp_tag4.setParent(__jsp_tag2);
                        _parent = __jsp_tag4;
                        __jsp_tag4.setName(StringUtils.valueOf("config"));
                        __jsp_tag4_starttag = __jsp_tag4.doStartTag();
                        if (__jsp_tag4_starttag != Tag.SKIP_BODY)
                        {
                          if (__jsp_tag4_starttag == BodyTag.EVAL_BODY_BUFFERED)
                          {
                            // Same buffering step for the inner "config" dialog. When both dialogs
                            // buffer, two body writers are stacked and out points to the innermost
                            // one.
                            out = pageContext.pushBody();
                            __jsp_tag4.setBodyContent((BodyContent)out);
                            __jsp_tag4.doInitBody();
                          }
                          try {
                            do
                            {
                              out.print("\r\n      ");
                              if (__jsp_tag3 == null) __jsp_tag3 = new ThreeColumnFormTag();
                              __jsp_tag3.setPageContext(pageContext);
                              __jsp_tag3.setParent(__jsp_tag4);
                              _parent = __jsp_tag3;
                              __jsp_tag3_starttag = __jsp_tag3.doStartTag();
                              if (__jsp_tag3_starttag == BodyTag.EVAL_BODY_BUFFERED)
                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              if (__jsp_tag3_starttag != Tag.SKIP_BODY)
                              {
                                do
                                {
                                  out.print("\r\n        ");
                                  if (__jsp_tag5 == null) __jsp_tag5 = new ReflectingControlTag();
                                  __jsp_tag5.setPageContext(pageContext);
                                  __jsp_tag5.setParent(__jsp_tag3);
                                  _parent = __jsp_tag5;
                                  __jsp_tag5.setAttribute(StringUtils.valueOf("Description"));
                                  // The control is rendered without a body. Its start result and
                                  // the page context are handed to StandardTagLib.fakeEmptyBodyTag
                                  // before doEndTag is called.
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, __jsp_tag5, __jsp_tag5.doStartTag(), true);
                                  if (__jsp_tag5.doEndTag() == Tag.SKIP_PAGE) {
                                    _parent = null;
                                    _releaseTags(__jsp_tag5);
                                    return;
                                  }
                                  // _parent goes back to the form tag before release, so an
                                  // exception from here on releases only the still-open enclosing
                                  // tags.
                                  _parent = __jsp_tag5.getParent();
                                  // The same ReflectingControlTag instance is set up again for the
                                  // next control, with a new parent, page context and attribute.
                                  __jsp_tag5.release();
                                  out.print("\r\n        ");
                                  if (__jsp_tag5 == null) __jsp_tag5 = new ReflectingControlTag();
                                  __jsp_tag5.setPageContext(pageContext);
                                  __jsp_tag5.setParent(__jsp_tag3);
                                  _parent = __jsp_tag5;
                                  // Second control: the RefName property.
                                  __jsp_tag5.setAttribute(StringUtils.valueOf("RefName"));
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, __jsp_tag5, __jsp_tag5.doStartTag(), true);
                                  if (__jsp_tag5.doEndTag() == Tag.SKIP_PAGE) {
                                    _parent = null;
                                    _releaseTags(__jsp_tag5);
                                    return;
                                  }
                                  _parent = __jsp_tag5.getParent();
                                  __jsp_tag5.release();
                                  out.print("\r\n        ");
                                  if (__jsp_tag5 == null) __jsp_tag5 = new ReflectingControlTag();
                                  __jsp_tag5.setPageContext(pageContext);
                                  __jsp_tag5.setParent(__jsp_tag3);
                                  _parent = __jsp_tag5;
                                  // Third control: the RefType property.
                                  __jsp_tag5.setAttribute(StringUtils.valueOf("RefType"));
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, __jsp_tag5, __jsp_tag5.doStartTag(), true);
                                  if (__jsp_tag5.doEndTag() == Tag.SKIP_PAGE) {
                                    _parent = null;
                                    _releaseTags(__jsp_tag5);
                                    return;
                                  }
                                  _parent = __jsp_tag5.getParent();
                                  __jsp_tag5.release();
                                  out.print("\r\n      ");
                                } while (__jsp_tag3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              }
                              // The form ends only after all three controls have been written, in
                              // the order Description, RefName, RefType, on each body pass.
                              if (__jsp_tag3.doEndTag() == Tag.SKIP_PAGE) {
                                _parent = null;
                                _releaseTags(__jsp_tag3);
                                return;
                              }
                              _parent = __jsp_tag3.getParent();
                              __jsp_tag3.release();
                              out.print("\r\n    ");
                            } while (__jsp_tag4.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                          }
                          finally
                          {
                            // restore the enclosing writer
                            if (__jsp_tag4_starttag == BodyTag.EVAL_BODY_BUFFERED)
                              out = pageContext.popBody();
                          }
                        }
                        // By now the finally has popped the inner dialog's buffer, so its doEndTag
                        // runs with the enclosing writer current.
                        if (__jsp_tag4.doEndTag() == Tag.SKIP_PAGE) {
                          _parent = null;
                          _releaseTags(__jsp_tag4);
                          return;
                        }
                        _parent = __jsp_tag4.getParent();
                        __jsp_tag4.release();
                        out.print("\r\n  ");
                      } while (__jsp_tag2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    }
                    finally
                    {
                      // restore the enclosing writer
                      if (__jsp_tag2_starttag == BodyTag.EVAL_BODY_BUFFERED)
                        out = pageContext.popBody();
                    }
                  }
                  // Same end handling for the outer dialog, after its buffered body has been
                  // popped.
                  if (__jsp_tag2.doEndTag() == Tag.SKIP_PAGE) {
                    _parent = null;
                    _releaseTags(__jsp_tag2);
                    return;
                  }
                  _parent = __jsp_tag2.getParent();
                  __jsp_tag2.release();
                  out.print("\r\n  ");
                } while (__jsp_tag6.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              }
              if (__jsp_tag6.doEndTag() == Tag.SKIP_PAGE) {
                _parent = null;
                _releaseTags(__jsp_tag6);
                return;
              }
              _parent = __jsp_tag6.getParent();
              __jsp_tag6.release();
              out.print("\r\n\r\n");
            } while (__jsp_tag1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          }
          if (__jsp_tag1.doEndTag() == Tag.SKIP_PAGE) {
            _parent = null;
            _releaseTags(__jsp_tag1);
            return;
          }
          _parent = __jsp_tag1.getParent();
          __jsp_tag1.release();
          out.print("\r\n");
        } while (__jsp_tag0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      // The outermost tag ends last; on SKIP_PAGE only this tag is released, since it has no
      // parent.
      if (__jsp_tag0.doEndTag() == Tag.SKIP_PAGE) {
        _parent = null;
        _releaseTags(__jsp_tag0);
        return;
      }
      _parent = __jsp_tag0.getParent();
      __jsp_tag0.release();
      action = (MBeanDialogAction)pageContext.findAttribute("action");
      out.print("\r\n");
    }
    catch(Throwable ex)
    {
      // Unwinds every buffered body writer still pushed when the failure happened. For example, if
      // a failure occurs inside both dialogs' buffers, two pops happen before the error page
      // writes.
      while (out != null && out != _originalOut) {
        out = pageContext.popBody();
      }
      // Releases the innermost open tag and, through getParent, every tag enclosing it.
      _releaseTags(_parent);
      ((PageContextImpl) pageContext).handlePageException(ex);
    }
  }

  // releases the given tag and all of its ancestors
  private static void _releaseTags(Tag t)
  {
    // Each tag's parent is read before release is called, because release may reset the tag's
    // state. A failing release is ignored so the walk still reaches every ancestor.
    Tag tmp;
    while (t != null)
    {
      tmp = t;
      t = t.getParent();
      try
      {
        tmp.release();
      }
      catch (Exception ex) {}
    }
  }

  /**
   * Static form of _isStale that takes the checker directly instead of getting it from the servlet
   * config. It checks the same resource with the same four values.
   */
  public static boolean _staticIsStale(StaleChecker initChecker) {
    StaleChecker sci = null;
    long lastModified = 0;
    if (initChecker.isResourceStale("/war/webapp/ResourceEnvRef.jsp",1077838326984L,"7.0.5.0","America/Los_Angeles")) {
        return true;
    }

    return false;
  }
}
