/*
 * Renders an administration-console dialog for an RPC service descriptor bean as a servlet by
 * running a fixed nest of custom tags: an action tag, a bean declaration, a page, an outer dialog
 * form, an inner dialog named "config", and a three-column form with four reflecting controls for
 * JNDIName, HomeInterfaceName, RemoteInterfaceName and URI. Each tag goes through the same order
 * of calls: set page context and parent, doStartTag, a body loop repeated while doAfterBody
 * returns EVAL_BODY_AGAIN, doEndTag, then release. The local activeTag always points at the
 * innermost tag not yet released, so an error can release the open chain from there upward. Two
 * staleness checks let the container decide whether the source page has changed since this class
 * was built.
 */
package weblogic.management.console.webapp._war._webservices._old;

import java.io.IOException;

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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.management.descriptors.webservice.old.RPCServiceMBean;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * Also implements StaleIndicator, so the container can ask an instance through _isStale and the
 * class through the static _staticIsStale.
 */
public final class __rpcservice extends JspBase implements StaleIndicator {

  // StaleIndicator methods
  public boolean _isStale() {
    // The cast requires the container's ServletContext to implement StaleChecker; otherwise it
    // throws ClassCastException.
    weblogic.servlet.jsp.StaleChecker initchecker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    String nextPage = null;
    long lastModified = 0;
    // Stale means the resource at this path no longer matches the stored modification timestamp,
    // version string and time zone passed here; the result is returned unchanged.
    if (initchecker.isResourceStale("/war/webservices/old/RPCService.jsp", 1077838327734l, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }


  // service
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    ServletContext application = getServletConfig().getServletContext();
    Tag activeTag = null;
    int __bodyStartTag = 0;
    int __bodyEvalTag = 0;
    int __bodyAfterTag = 0;
    int __bufferedBodyStart = 0;
    int __bufferedBodyEnd = 0;
    int jspErrorPageStatus = 0;
    ActionTag action = null;
    DeclareBeanTag rpcService = null;
    DialogTag form = null;
    ThreeColumnFormTag formfields = null;
    DialogTag config = null;
    ReflectingControlTag prop = null;
    PageTag page = null;
    JspWriter out = null;
    __rpcservice jsp = this;
    // Arguments in order: servlet, request, response, error page "/common/error.jsp", session
    // needed, an 8192-byte output buffer, and autoflush on.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    out = pageContext.getOut();
    // The page's base writer is kept so the catch block can pop any pushed body buffers until
    // output is back on it.
    JspWriter initOut = out;
    // Passing true creates a session when the request has none.
    HttpSession session = request.getSession(true);
    try {
      out.print("\r\n\r\n");
      out.print("\r\n\r\n");

      MBeanDialogAction action0 = null;
      // action is still null at this point, so each request builds a new ActionTag.
      if (action == null) {
        action = new ActionTag();
      }
      action.setPageContext(pageContext);
      action.setParent(null);
      activeTag = action;
      action.setId(StringUtils.valueOf("action"));
      action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      __bodyStartTag = action.doStartTag();
      // ActionTag is not a BodyTag, so it has nowhere to put a buffered body. Throwing here stops
      // before any body output, and the catch block hands the error to the error page.
      if (__bodyStartTag == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // doStartTag may have stored the action object, so the attribute is only looked up after the
      // start call.
      action0 = (MBeanDialogAction)pageContext.findAttribute("action");
      if (__bodyStartTag != Tag.SKIP_BODY) {
        do {
          // Looked up again on every pass because doAfterBody may store a different object before
          // the next iteration.
          action0 = (MBeanDialogAction)pageContext.findAttribute("action");
          out.print("\r\n");

          RPCServiceMBean rpcService0 = null;
          if (rpcService == null) {
            rpcService = new DeclareBeanTag();
          }
          rpcService.setPageContext(pageContext);
          // Nesting comes only from these parent links, which _releaseTags later follows upward.
          rpcService.setParent(action);
          activeTag = rpcService;
          rpcService.setId(StringUtils.valueOf("rpcService"));
          // Requires a MBeanDialogAction under "action". If none is found, this call throws
          // NullPointerException, and the catch block routes it to the error page.
          rpcService.setBean(action0.getMBean());
          rpcService.setClass(StringUtils.valueOf("weblogic.management.descriptors.webservice.old.RPCServiceMBean"));
          __bodyStartTag = rpcService.doStartTag();
          if (__bodyStartTag == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          // The declare tag is expected to expose the bean under "rpcService". A non-matching
          // object fails this cast with ClassCastException.
          rpcService0 = (RPCServiceMBean)pageContext.findAttribute("rpcService");
          if (__bodyStartTag != Tag.SKIP_BODY) {
            do {
              rpcService0 = (RPCServiceMBean)pageContext.findAttribute("rpcService");
              out.print("\r\n");

              if (page == null) {
                page = new PageTag();
              }
              page.setPageContext(pageContext);
              page.setParent(rpcService);
              // Updated before doStartTag so an exception thrown during the start call still
              // releases this tag and its ancestors.
              activeTag = page;
              __bodyStartTag = page.doStartTag();
              if (__bodyStartTag == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (__bodyStartTag != Tag.SKIP_BODY) {
                do {
                  out.print("\r\n  ");

                  if (form == null) {
                    form = new DialogTag();
                  }
                  form.setPageContext(pageContext);
                  form.setParent(page);
                  activeTag = form;
                  // kept apart from __bodyStartTag: the pop in the finally block needs this tag's own start value
                  int formStartTag = form.doStartTag();
                  if (formStartTag != Tag.SKIP_BODY) {
                    if (formStartTag == BodyTag.EVAL_BODY_BUFFERED) {
                      // pushBody swaps out for a BodyContent buffer owned by the form. Body text
                      // printed from here goes into that buffer until the matching popBody.
                      out = pageContext.pushBody();
                      form.setBodyContent((BodyContent)out);
                      form.doInitBody();
                    }
                    // The finally block pops the buffer even when the body throws or returns
                    // early, so out never stays on the form's buffer after the loop.
                    try {
                      do {
                        out.print("\r\n    ");

                        if (config == null) {
                          config = new DialogTag();
                        }
                        config.setPageContext(pageContext);
                        config.setParent(form);
                        activeTag = config;
                        config.setName(StringUtils.valueOf("config"));
                        // Also kept in its own variable so the finally block below can tell
                        // whether this tag pushed a buffer.
                        int configStartTag = config.doStartTag();
                        if (configStartTag != Tag.SKIP_BODY) {
                          // The config dialog buffers the same way as the outer form. Its buffer
                          // nests inside the form's buffer when both push.
                          if (configStartTag == BodyTag.EVAL_BODY_BUFFERED) {
                            out = pageContext.pushBody();
                            config.setBodyContent((BodyContent)out);
                            config.doInitBody();
                          }
                          try {
                            do {
                              out.print("\r\n      ");

                              if (formfields == null) {
                                formfields = new ThreeColumnFormTag();
                              }
                              formfields.setPageContext(pageContext);
                              formfields.setParent(config);
                              activeTag = formfields;
                              // This start value is read only by the checks just below, so reusing
                              // the shared variable is enough here.
                              __bodyStartTag = formfields.doStartTag();
                              if (__bodyStartTag == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                              if (__bodyStartTag != Tag.SKIP_BODY) {
                                do {
                                  out.print("\r\n        ");

                                  if (prop == null) {
                                    prop = new ReflectingControlTag();
                                  }
                                  prop.setPageContext(pageContext);
                                  prop.setParent(formfields);
                                  activeTag = prop;
                                  prop.setAttribute(StringUtils.valueOf("JNDIName"));
                                  // The width is parsed from its text form, so "48" gives 48. A
                                  // non-numeric string would throw NumberFormatException.
                                  prop.setWidth(Integer.valueOf(StringUtils.valueOf("48")).intValue());
                                  __bodyStartTag = prop.doStartTag();
                                  // The control has no body text, so its start value goes to
                                  // StandardTagLib.fakeEmptyBodyTag instead of a body loop before
                                  // doEndTag.
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, prop, __bodyStartTag, true);
                                  // SKIP_PAGE ends the whole page. _releaseTags starts at prop and
                                  // releases it and every ancestor up to the action tag, then the
                                  // method returns without writing the remaining markup.
                                  if (prop.doEndTag() == Tag.SKIP_PAGE) {
                                    activeTag = null;
                                    _releaseTags(prop);
                                    return;
                                  }
                                  // Moving activeTag back to the parent before release means a
                                  // later exception releases from formfields upward and does not
                                  // touch the released control.
                                  activeTag = prop.getParent();
                                  prop.release();

                                  out.print("\r\n        ");

                                  // prop is non-null after its first use, so the same released
                                  // instance is reused. Page context, parent and attributes must
                                  // be set again each time, as they are here.
                                  if (prop == null) {
                                    prop = new ReflectingControlTag();
                                  }
                                  prop.setPageContext(pageContext);
                                  prop.setParent(formfields);
                                  activeTag = prop;
                                  prop.setAttribute(StringUtils.valueOf("HomeInterfaceName"));
                                  prop.setWidth(Integer.valueOf(StringUtils.valueOf("48")).intValue());
                                  __bodyStartTag = prop.doStartTag();
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, prop, __bodyStartTag, true);
                                  if (prop.doEndTag() == Tag.SKIP_PAGE) {
                                    activeTag = null;
                                    _releaseTags(prop);
                                    return;
                                  }
                                  activeTag = prop.getParent();
                                  prop.release();

                                  out.print("\r\n        ");

                                  if (prop == null) {
                                    prop = new ReflectingControlTag();
                                  }
                                  prop.setPageContext(pageContext);
                                  prop.setParent(formfields);
                                  activeTag = prop;
                                  prop.setAttribute(StringUtils.valueOf("RemoteInterfaceName"));
                                  prop.setWidth(Integer.valueOf(StringUtils.valueOf("48")).intValue());
                                  __bodyStartTag = prop.doStartTag();
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, prop, __bodyStartTag, true);
                                  if (prop.doEndTag() == Tag.SKIP_PAGE) {
                                    activeTag = null;
                                    _releaseTags(prop);
                                    return;
                                  }
                                  activeTag = prop.getParent();
                                  prop.release();

                                  out.print("\r\n        ");

                                  if (prop == null) {
                                    prop = new ReflectingControlTag();
                                  }
                                  prop.setPageContext(pageContext);
                                  prop.setParent(formfields);
                                  activeTag = prop;
                                  prop.setAttribute(StringUtils.valueOf("URI"));
                                  // Same control as above, but bound to URI with a width of 30
                                  // instead of 48.
                                  prop.setWidth(Integer.valueOf(StringUtils.valueOf("30")).intValue());
                                  __bodyStartTag = prop.doStartTag();
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, prop, __bodyStartTag, true);
                                  if (prop.doEndTag() == Tag.SKIP_PAGE) {
                                    activeTag = null;
                                    _releaseTags(prop);
                                    return;
                                  }
                                  activeTag = prop.getParent();
                                  prop.release();

                                  out.print("\r\n      ");
                                } while (formfields.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                              }
                              // doEndTag runs whether or not the body was entered, so a skipped
                              // body still closes the three-column form.
                              if (formfields.doEndTag() == Tag.SKIP_PAGE) {
                                activeTag = null;
                                _releaseTags(formfields);
                                return;
                              }
                              activeTag = formfields.getParent();
                              formfields.release();
                              out.print("\r\n    ");
                            } while (config.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                          } finally {
                            // Pops only when this tag pushed a buffer, which puts out back on the
                            // form's buffer or the base writer. An unmatched pop would unbalance
                            // the writer stack.
                            if (configStartTag == BodyTag.EVAL_BODY_BUFFERED) {
                              out = pageContext.popBody();
                            }
                          }
                        }
                        // End processing comes after the pop, so the tag sees its complete body
                        // content.
                        if (config.doEndTag() == Tag.SKIP_PAGE) {
                          activeTag = null;
                          _releaseTags(config);
                          return;
                        }
                        activeTag = config.getParent();
                        config.release();
                        out.print("\r\n  ");
                      } while (form.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    } finally {
                      // Restores the writer that was active before the outer form, so later markup
                      // goes back to the page and not into the form's buffer.
                      if (formStartTag == BodyTag.EVAL_BODY_BUFFERED) {
                        out = pageContext.popBody();
                      }
                    }
                  }
                  // If doStartTag returned SKIP_BODY, nothing was pushed and the end tag runs
                  // directly.
                  if (form.doEndTag() == Tag.SKIP_PAGE) {
                    activeTag = null;
                    _releaseTags(form);
                    return;
                  }
                  activeTag = form.getParent();
                  form.release();
                  out.print("\r\n  ");
                } while (page.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
              }
              if (page.doEndTag() == Tag.SKIP_PAGE) {
                activeTag = null;
                _releaseTags(page);
                return;
              }
              // Ancestors are released in the reverse of their start order, innermost first, as
              // each one closes.
              activeTag = page.getParent();
              page.release();

              out.print("\r\n\r\n");
            } while (rpcService.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          if (rpcService.doEndTag() == Tag.SKIP_PAGE) {
            activeTag = null;
            _releaseTags(rpcService);
            return;
          }
          activeTag = rpcService.getParent();
          rpcService.release();
          // Looked up again after doEndTag in case the end call changed the attribute.
          rpcService0 = (RPCServiceMBean)pageContext.findAttribute("rpcService");

          out.print("\r\n");
        } while (action.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Closes the outermost tag. After this no tag is open, and activeTag becomes the action's
      // parent, which was set to null.
      if (action.doEndTag() == Tag.SKIP_PAGE) {
        activeTag = null;
        _releaseTags(action);
        return;
      }
      activeTag = action.getParent();
      action.release();
      // Last lookup of the action object after its end tag. Only the closing line break is written
      // after it.
      action0 = (MBeanDialogAction)pageContext.findAttribute("action");

      out.print("\r\n");
    } catch (Throwable pageContextThrowable) {
      // Pops body buffers until out is back to the base writer or popBody returns null. This
      // undoes any buffers still pushed when the exception escaped.
      if (out != null && out != initOut) {
        it: do {
          out = pageContext.popBody();
        } while (out != null && out != initOut);
      }
      // Releases the innermost open tag and all its ancestors. A null activeTag, as after a normal
      // return, makes this a no-op.
      _releaseTags(activeTag);
      ((PageContextImpl)pageContext).handlePageException(pageContextThrowable);
    }
  }

  /**
   * Walks from the given tag up through getParent and releases each tag in turn. The parent is
   * read before release, so the walk does not depend on the tag's state afterwards. An exception
   * from one release is ignored so the tags above it are still released. A null argument does
   * nothing.
   */
  private static void _releaseTags(Tag tag)
  {
    while (tag != null)
    {
      Tag releasedTag = tag;
      tag = tag.getParent();
      try
      {
        releasedTag.release();
      }
      catch (Exception ex)
      {
      }
    }
  }

  /**
   * Static form of _isStale that takes the checker as an argument, so staleness can be tested
   * without an instance. It uses the same path, timestamp, version and zone.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker initchecker) {
    String nextPage = null;
    long lastModified = 0;
    if (initchecker.isResourceStale("/war/webservices/old/RPCService.jsp", 1077838327734l, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }
}
