/*
 * Renders the free-pool settings of an EJB pool descriptor as a console form by running a fixed
 * nest of custom tags through the JSP tag lifecycle. _jspService opens the tags from the outside
 * in: action, bean, page, outer dialog, "config" dialog, three-column form, and then one
 * reflecting control per pool attribute. Each tag gets the shared PageContext and its parent
 * before doStartTag, loops on doAfterBody, and is closed with doEndTag. The action tag publishes
 * an MBeanDialogAction under "action", and that object's MBean feeds the bean tag. On SKIP_PAGE or
 * a thrown error, _releaseTags frees the open tags by walking the parent chain, while _isStale and
 * _staticIsStale report whether Pool.jsp has changed.
 */
package weblogic.management.console.webapp._ejb._weblogic;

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

/**
 * Console page showing the free pool settings of a WebLogic EJB pool descriptor.
 **/
public final class __pool extends JspBase implements StaleIndicator {


  /**
   * Returns the StaleChecker's verdict on /ejb/weblogic/Pool.jsp against the recorded stamp
   * unchanged.
   */
  public boolean _isStale() {
    Class dependencies[] = null;
    long classpathLastModified = 0l; 
    // The cast requires the servlet context to implement StaleChecker; a context that does not
    // will throw ClassCastException here.
    StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
    if (checker.isResourceStale("/ejb/weblogic/Pool.jsp", 1077838324203l, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }


  /**
   * Each tag variable starts null, so each tag object is created once per request and then reused
   * on every pass of its parent's body loop.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException {
    getServletConfig().getServletContext();
    // Tracks the innermost open tag so the catch block knows where to begin releasing; it moves to
    // a tag when the tag starts and back to the parent when it ends.
    Tag	    _activeTag = null;
    // Declarations for ActionTag (id="action")
    ActionTag action = null;
    // Declarations for DeclareBeanTag (bean="action.mbean")
    DeclareBeanTag bean = null;
    // Declarations for the outer DialogTag
    DialogTag dialog = null;
    // Declarations for ThreeColumnFormTag
    ThreeColumnFormTag form = null;
    // Declarations for DialogTag (name="config")
    DialogTag config2 = null;
    // Declarations for ReflectingControlTag, reused for each attribute
    ReflectingControlTag control = null;
    // Declarations for PageTag
    PageTag pageTag = null;
    Object page = this;
    JspFactory factory = JspFactory.getDefaultFactory();
    // Uncaught errors are routed to /common/error.jsp, a session is requested, and the writer uses
    // an 8192-byte buffer with autoflush on.
    PageContext pageContext = factory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Keeps the outermost writer, so that after an error the catch block can pop body buffers
    // until out is back to it.
    JspWriter top_out = out;
    request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");
      if (action == null)
        action = new ActionTag();
      action.setPageContext(pageContext);
      action.setParent(null);
      _activeTag = action;
      // The action tag is told to place an instance of MBeanDialogAction in the page context under
      // the id "action", where findAttribute later reads it.
      action.setId(StringUtils.valueOf("action"));
      action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      int actionStart = action.doStartTag();
      // ActionTag does not take a buffered body, so EVAL_BODY_BUFFERED is rejected instead of
      // pushing a buffer the tag could not receive.
      if (actionStart == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      MBeanDialogAction action1 = (MBeanDialogAction) pageContext.findAttribute("action");
      if (actionStart != Tag.SKIP_BODY) {
        do {
          // The action is looked up again on each pass, so the bean tag always gets the MBean of
          // whatever is stored under "action" at that moment.
          MBeanDialogAction action2 = (MBeanDialogAction) pageContext.findAttribute("action");
          out.print("\r\n");
          if (bean == null)
            bean = new DeclareBeanTag();
          bean.setPageContext(pageContext);
          bean.setParent(action);
          _activeTag = bean;
          // The bean tag receives the action's MBean together with the PoolMBean descriptor type
          // it is declared as.
          bean.setBean(action2.getMBean());
          bean.setClass(StringUtils.valueOf("weblogic.management.descriptors.weblogic.PoolMBean"));
          int beanStart = bean.doStartTag();
          if (beanStart == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if (beanStart != Tag.SKIP_BODY) {
            do {
              out.print("\r\n\r\n");
              if (pageTag == null)
                pageTag = new PageTag();
              pageTag.setPageContext(pageContext);
              pageTag.setParent(bean);
              _activeTag = pageTag;
              int pageStart = pageTag.doStartTag();
              if (pageStart == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if (pageStart != Tag.SKIP_BODY) {
                do {
                  out.print("\r\n  ");
                  if (dialog == null)
                    dialog = new DialogTag();
                  dialog.setPageContext(pageContext);
                  dialog.setParent(pageTag);
                  _activeTag = dialog;
                  int dialogStart = dialog.doStartTag();
                  // DialogTag may ask for a buffered body, in which case pushBody swaps out for a
                  // BodyContent that the tag receives before doInitBody; the matching finally pops
                  // it again.
                  if (dialogStart != Tag.SKIP_BODY) {
                    if (dialogStart == BodyTag.EVAL_BODY_BUFFERED) {
                      out = pageContext.pushBody();
                      dialog.setBodyContent((BodyContent) out);
                      dialog.doInitBody();
                    }
                    // The try/finally pops the pushed body even when an inner tag throws or the
                    // method returns early on SKIP_PAGE, so out never stays pointed at a stale
                    // buffer.
                    try {
                      do {
                        out.print("\r\n    ");
                        if (config2 == null)
                          config2 = new DialogTag();
                        config2.setPageContext(pageContext);
                        config2.setParent(dialog);
                        _activeTag = config2;
                        // The name "config" tells this inner dialog apart from the unnamed outer
                        // dialog of the same class.
                        config2.setName(StringUtils.valueOf("config"));
                        int configStart = config2.doStartTag();
                        if (configStart != Tag.SKIP_BODY) {
                          if (configStart == BodyTag.EVAL_BODY_BUFFERED) {
                            out = pageContext.pushBody();
                            config2.setBodyContent((BodyContent) out);
                            config2.doInitBody();
                          }
                          try {
                            do {
                              out.print("\r\n      ");
                              if (form == null)
                                form = new ThreeColumnFormTag();
                              form.setPageContext(pageContext);
                              form.setParent(config2);
                              _activeTag = form;
                              int formStart = form.doStartTag();
                              if (formStart == BodyTag.EVAL_BODY_BUFFERED)
                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              if (formStart != Tag.SKIP_BODY) {
                                do {
                                  out.print("\r\n        ");
                                  if (control == null)
                                    control = new ReflectingControlTag();
                                  control.setPageContext(pageContext);
                                  control.setParent(form);
                                  _activeTag = control;
                                  // Each control is bound to one bean attribute by name; here it
                                  // is MaxBeansInFreePool, and then InitialBeansInFreePool below.
                                  control.setAttribute(StringUtils.valueOf("MaxBeansInFreePool"));
                                  // The control has no body, so its start result goes to
                                  // fakeEmptyBodyTag rather than into a doAfterBody loop.
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, control, control.doStartTag(), true);
                                  // SKIP_PAGE from any end tag stops the page: the tag and all its
                                  // ancestors are released and nothing after it is written.
                                  if (control.doEndTag() == Tag.SKIP_PAGE) {
                                    _activeTag = null;
                                    _releaseTags(control);
                                    return;
                                  }
                                  // After a normal end the active tag falls back to the form, and
                                  // the same control object is released and then set up again for
                                  // the next attribute.
                                  _activeTag = control.getParent();
                                  control.release();
                                  out.print("\r\n        ");
                                  if (control == null)
                                    control = new ReflectingControlTag();
                                  control.setPageContext(pageContext);
                                  control.setParent(form);
                                  _activeTag = control;
                                  control.setAttribute(StringUtils.valueOf("InitialBeansInFreePool"));
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, control, control.doStartTag(), true);
                                  if (control.doEndTag() == Tag.SKIP_PAGE) {
                                    _activeTag = null;
                                    _releaseTags(control);
                                    return;
                                  }
                                  _activeTag = control.getParent();
                                  control.release();
                                  out.print("\r\n      ");
                                } while (form.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              }
                              if (form.doEndTag() == Tag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(form);
                                return;
                              }
                              _activeTag = form.getParent();
                              form.release();
                              out.print("\r\n    ");
                            } while (config2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                          }
                          finally {
                            // The body is popped only if one was pushed, which keeps out matched
                            // to the writer that was in use before doStartTag.
                            if (configStart == BodyTag.EVAL_BODY_BUFFERED)
                              out = pageContext.popBody();
                          }
                        }
                        if (config2.doEndTag() == Tag.SKIP_PAGE) {
                          _activeTag = null;
                          _releaseTags(config2);
                          return;
                        }
                        _activeTag = config2.getParent();
                        config2.release();
                        out.print("\r\n  ");
                      } while (dialog.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    }
                    finally {
                      if (dialogStart == BodyTag.EVAL_BODY_BUFFERED)
                        out = pageContext.popBody();
                    }
                  }
                  if (dialog.doEndTag() == Tag.SKIP_PAGE) {
                    _activeTag = null;
                    _releaseTags(dialog);
                    return;
                  }
                  _activeTag = dialog.getParent();
                  dialog.release();
                  out.print("\r\n");
                } while (pageTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              }
              if (pageTag.doEndTag() == Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(pageTag);
                return;
              }
              _activeTag = pageTag.getParent();
              pageTag.release();
              out.print("\r\n\r\n");
            } while (bean.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          }
          if (bean.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(bean);
            return;
          }
          _activeTag = bean.getParent();
          bean.release();
          out.print("\r\n");
        } while (action.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      if (action.doEndTag() == Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(action);
        return;
      }
      _activeTag = action.getParent();
      action.release();
      MBeanDialogAction action_1 = (MBeanDialogAction) pageContext.findAttribute("action");
      out.print("\r\n\r\n\r\n");
    }
    catch (Throwable top_) {
      while (out != null && out != top_out) out = pageContext.popBody();
      // The loop above first pops any buffered bodies back to top_out; here the open tags are
      // released from the innermost one outward, and handlePageException then passes the error to
      // the page context's error handling.
      _releaseTags(_activeTag);
      ((PageContextImpl)pageContext).handlePageException(top_);
    }
  }


  /**
   * Each tag's parent is read before the tag is released, because release may clear that link, and
   * an exception from one release is swallowed so the rest of the chain is still freed; a null
   * start releases nothing.
   */
  private static void _releaseTags(Tag next) {
    for( ; next !=  null; ) {
      Tag tag = next;
      next=next.getParent();
      try {
	tag.release();
      }
      catch (Exception e) { }
    }
  }


  /**
   * Static form of _isStale for callers that hold a StaleChecker but no servlet instance; it
   * checks the same resource and stamp.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    Class dependencies[] = null;
    long classpathLastModified = 0l; 
    if (checker.isResourceStale("/ejb/weblogic/Pool.jsp", 1077838324203l, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }
}
