/*
 * Renders a configuration dialog for a single URL match map bean. An ActionTag is given the id
 * "action" and the MBeanDialogAction class name, and the page then reads an MBeanDialogAction from
 * that attribute. A DeclareBeanTag receives the action's getMBean result, and inside a PageTag an
 * outer DialogTag holds a DialogTag named "config", whose ThreeColumnFormTag contains one
 * reflecting control for the ClassName attribute. Unlike the other tags, both DialogTags may ask
 * for a buffered body; in that case a body writer is pushed for them and popped in a finally
 * block. The local _parent tracks the innermost open tag, so SKIP_PAGE exits and the catch block
 * release every open tag through __releaseTags.
 */
package weblogic.management.console.webapp._war._webappext;

import java.io.IOException;

import javax.servlet.ServletContext;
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

public final class __urlmatchmap
  extends JspBase implements StaleIndicator
{

  // STALE SUPPORT

   public boolean _isStale() {
     ServletContext application = getServletConfig().getServletContext();
     // The servlet context is cast to StaleChecker, so a context that does not implement that
     // interface makes this throw ClassCastException.
     StaleChecker checker = (StaleChecker)application;
     Object lastModifiedDate = null;
     long lastModified = 0;

     // Reports stale exactly when the checker says the page resource no longer matches the fixed
     // values passed here. _staticIsStale repeats the same call, so the two must be changed
     // together.
     if (checker.isResourceStale("/war/webappext/URLMatchMap.jsp", 1077838327437L, "7.0.5.0", "America/Los_Angeles")) {
       return true;
     }
     return false;
   }


  // end STALE SUPPORT, begin SERVICE METHOD
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    JspFactory __factory = JspFactory.getDefaultFactory();

    JspWriter __writer;

    JspWriter out;
    Object page = this;
    Tag _parent = null;
    ActionTag actionTag = null;
    DeclareBeanTag declareBeanTag = null;
    DialogTag outerDialogTag = null;
    ThreeColumnFormTag formTag = null;
    DialogTag configDialogTag = null;
    ReflectingControlTag controlTag = null;
    PageTag pageTag = null;

    // These are the standard getPageContext arguments: errors go to /common/error.jsp, a session
    // is required, and the output buffer holds 8192 characters and flushes automatically.
    PageContext pageContext = __factory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    out = pageContext.getOut();
    __writer = out;
    // Creates an HTTP session if the request does not already have one.
    request.getSession(true);

    try {
      // begin user code

      out.print("\r\n\r\n\r\n");

      if (actionTag == null) {
        actionTag = new ActionTag();
      }
      actionTag.setPageContext(pageContext);
      // A null parent makes actionTag the last link in the chain that __releaseTags walks.
      actionTag.setParent(null);
      _parent = actionTag;
      actionTag.setId(StringUtils.valueOf("action"));
      actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      int actionStart = actionTag.doStartTag();
      // ActionTag is not a BodyTag, so a buffered-body result fails the request through the catch
      // block.
      if (actionStart == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      MBeanDialogAction action = (MBeanDialogAction) pageContext.findAttribute("action");
      if (actionStart != Tag.SKIP_BODY) {
        do {
          // The action is read again on each body pass so that the current value of the "action"
          // attribute is used.
          action = (MBeanDialogAction) pageContext.findAttribute("action");
          out.print("\r\n");

          if (declareBeanTag == null) {
            declareBeanTag = new DeclareBeanTag();
          }
          declareBeanTag.setPageContext(pageContext);
          declareBeanTag.setParent(actionTag);
          _parent = declareBeanTag;
          // If no "action" attribute was found, this throws NullPointerException, which the catch
          // block passes to the page context's exception handling.
          declareBeanTag.setBean(action.getMBean());
          declareBeanTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.URLMatchMapMBean"));
          int beanStart = declareBeanTag.doStartTag();
          if (beanStart == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (beanStart != Tag.SKIP_BODY) {
            do {
              out.print("\r\n\r\n");

              if (pageTag == null) {
                pageTag = new PageTag();
              }
              pageTag.setPageContext(pageContext);
              pageTag.setParent(declareBeanTag);
              _parent = pageTag;
              int pageStart = pageTag.doStartTag();
              if (pageStart == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (pageStart != Tag.SKIP_BODY) {
                do {
                  out.print("\r\n  ");

                  if (outerDialogTag == null) {
                    outerDialogTag = new DialogTag();
                  }
                  outerDialogTag.setPageContext(pageContext);
                  outerDialogTag.setParent(pageTag);
                  _parent = outerDialogTag;
                  // DialogTag is handled as a body tag. SKIP_BODY goes straight to doEndTag,
                  // EVAL_BODY_BUFFERED buffers the body, and any other result writes the body
                  // directly to the current writer.
                  int dialogStart = outerDialogTag.doStartTag();
                  if (dialogStart != Tag.SKIP_BODY) {
                    if (dialogStart == BodyTag.EVAL_BODY_BUFFERED) {
                      // The pushed BodyContent becomes out, so all body text below goes into this
                      // dialog's buffer. doInitBody runs once, before the first pass.
                      out = pageContext.pushBody();
                      outerDialogTag.setBodyContent((BodyContent) out);
                      outerDialogTag.doInitBody();
                    }
                    // The finally block pops the buffer even when the body throws or returns early
                    // on SKIP_PAGE, so out never stays pointed at a body writer.
                    try {
                      do {
                        out.print("\r\n    ");

                        if (configDialogTag == null) {
                          configDialogTag = new DialogTag();
                        }
                        configDialogTag.setPageContext(pageContext);
                        configDialogTag.setParent(outerDialogTag);
                        _parent = configDialogTag;
                        // When both dialogs buffer, this second push nests inside the outer
                        // dialog's buffer, so up to two body writers can be stacked.
                        configDialogTag.setName(StringUtils.valueOf("config"));
                        int configStart = configDialogTag.doStartTag();
                        if (configStart != Tag.SKIP_BODY) {
                          if (configStart == BodyTag.EVAL_BODY_BUFFERED) {
                            out = pageContext.pushBody();
                            configDialogTag.setBodyContent((BodyContent) out);
                            configDialogTag.doInitBody();
                          }
                          try {
                            do {
                              out.print("\r\n      ");

                              if (formTag == null) {
                                formTag = new ThreeColumnFormTag();
                              }
                              formTag.setPageContext(pageContext);
                              formTag.setParent(configDialogTag);
                              _parent = formTag;
                              int formStart = formTag.doStartTag();
                              // The form tag is not a BodyTag and is rejected if it asks for
                              // buffering.
                              if (formStart == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }
                              if (formStart != Tag.SKIP_BODY) {
                                do {
                                  out.print("\r\n        ");

                                  if (controlTag == null) {
                                    controlTag = new ReflectingControlTag();
                                  }
                                  controlTag.setPageContext(pageContext);
                                  controlTag.setParent(formTag);
                                  _parent = controlTag;
                                  controlTag.setAttribute(StringUtils.valueOf("ClassName"));
                                  // The control's start result goes to
                                  // StandardTagLib.fakeEmptyBodyTag together with the page
                                  // context, instead of the inline buffered-body check used for
                                  // the other tags.
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, controlTag, controlTag.doStartTag(), true);
                                  // Example: SKIP_PAGE here releases controlTag, formTag,
                                  // configDialogTag, outerDialogTag, pageTag, declareBeanTag and
                                  // actionTag, seven tags in all. The finally blocks then pop any
                                  // buffered bodies on the way out.
                                  if (controlTag.doEndTag() == Tag.SKIP_PAGE) {
                                    _parent = null;
                                    __releaseTags(controlTag);
                                    return;
                                  }
                                  _parent = controlTag.getParent();
                                  controlTag.release();

                                  out.print("\r\n      ");
                                } while (formTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              }
                              if (formTag.doEndTag() == Tag.SKIP_PAGE) {
                                _parent = null;
                                __releaseTags(formTag);
                                return;
                              }
                              // On a normal close, the tracked parent steps back out to the
                              // enclosing tag before this tag is released.
                              _parent = formTag.getParent();
                              formTag.release();

                              out.print("\r\n    ");
                            } while (configDialogTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                          } finally {
                            // The pop happens only if this dialog pushed a body, and it happens
                            // before the dialog's doEndTag, so the end tag and the text after it
                            // go to the enclosing writer.
                            if (configStart == BodyTag.EVAL_BODY_BUFFERED) {
                              out = pageContext.popBody();
                            }
                          }
                        }
                        // configDialogTag's end tag runs with out already restored to the outer
                        // dialog's buffer, or to the page writer if the outer dialog did not
                        // buffer.
                        if (configDialogTag.doEndTag() == Tag.SKIP_PAGE) {
                          _parent = null;
                          __releaseTags(configDialogTag);
                          return;
                        }
                        _parent = configDialogTag.getParent();
                        configDialogTag.release();

                        out.print("\r\n  ");
                      } while (outerDialogTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } finally {
                      // Restores the writer that was current before the outer dialog pushed. The
                      // pops mirror the pushes, with the inner config dialog popped first.
                      if (dialogStart == BodyTag.EVAL_BODY_BUFFERED) {
                        out = pageContext.popBody();
                      }
                    }
                  }
                  // If the outer dialog buffered, its content was set with setBodyContent before
                  // this end tag, which runs after the pop.
                  if (outerDialogTag.doEndTag() == Tag.SKIP_PAGE) {
                    _parent = null;
                    __releaseTags(outerDialogTag);
                    return;
                  }
                  _parent = outerDialogTag.getParent();
                  outerDialogTag.release();

                  out.print("\r\n  ");
                } while (pageTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              }
              if (pageTag.doEndTag() == Tag.SKIP_PAGE) {
                _parent = null;
                __releaseTags(pageTag);
                return;
              }
              _parent = pageTag.getParent();
              pageTag.release();

              out.print("\r\n\r\n");
            } while (declareBeanTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          }
          if (declareBeanTag.doEndTag() == Tag.SKIP_PAGE) {
            _parent = null;
            __releaseTags(declareBeanTag);
            return;
          }
          _parent = declareBeanTag.getParent();
          declareBeanTag.release();

          out.print("\r\n");
        } while (actionTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      // This is the outermost close. A SKIP_PAGE result here releases only actionTag, because its
      // parent is null.
      if (actionTag.doEndTag() == Tag.SKIP_PAGE) {
        _parent = null;
        __releaseTags(actionTag);
        return;
      }
      _parent = actionTag.getParent();
      actionTag.release();

      action = (MBeanDialogAction) pageContext.findAttribute("action");

      out.print("\r\n");

      // end user code
    }
    catch (Throwable e){
      // unwind any pushed body writers back to the page writer
      for (; out != null && out != __writer; out = pageContext.popBody()) {}
      // The loop above first pops every body writer still pushed until out is the page writer
      // again. Then every tag still open from _parent outward is released, and the Throwable is
      // passed to handlePageException.
      __releaseTags( _parent );
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }

  /**
   * Releases a tag and then each ancestor reached through getParent, stopping at a null parent.
   * The parent is read before release, so the walk still works if release clears it. Any Exception
   * thrown by release is ignored so that the remaining tags are still released. A null argument
   * does nothing.
   */
  private static void __releaseTags( Tag list ) {
    while( list != null ) {
      Tag next = list.getParent();
      try { list.release(); } catch( Exception ignored ) { }
      list = next;
    }
  }

  /**
   * Static form of _isStale that takes the StaleChecker as an argument, so the resource check can
   * run without a servlet config. It tests the same path and fixed values as _isStale.
   */
  public static boolean _staticIsStale(StaleChecker checker)
  {
    Object lastModifiedDate = null;
    long lastModified = 0;

    if (checker.isResourceStale("/war/webappext/URLMatchMap.jsp", 1077838327437L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }
}
