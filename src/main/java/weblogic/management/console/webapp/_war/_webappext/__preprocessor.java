/*
 * Serves an HTTP request by rendering a console dialog from nested custom tags: an action tag
 * exposes an MBeanDialogAction under the name "action", a bean tag declares that action's MBean,
 * and page, dialog, three-column form and two reflecting controls (PreprocessorName,
 * PreprocessorClass) render inside it. _jspService drives each tag through the same lifecycle:
 * setPageContext, setParent, attribute setters, doStartTag, a body loop, doEndTag and release.
 * __parentTag tracks the innermost open tag, so an early SKIP_PAGE or any exception can release
 * every open tag. _isStale and _staticIsStale both ask a StaleChecker whether the page resource
 * has changed.
 */
package weblogic.management.console.webapp._war._webappext;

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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

public final class __preprocessor extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{


  // ======================================================================
  // P R I V A T E   M E T H O D S

  // Releases the given tag and every enclosing parent tag.
  private static void _releaseTags(Tag t0) {
    Tag t = t0;
    // A null argument releases nothing; otherwise the walk runs from the given tag outward until a
    // tag with no parent.
    while (t != null) {
      Tag tag = t;
      // The parent is read before release so the walk does not rely on the tag keeping its parent
      // link afterwards; given C inside B inside A, the order is C, B, A.
      t = t.getParent();
      try {
        // Any exception from one release is dropped so the remaining ancestors are still released.
        tag.release();
      } catch (Exception _ex) {}
    }
  }




  // ======================================================================
  // P U B L I C   M E T H O D S

  public boolean _isStale()  {
    // The servlet context must implement StaleChecker, or this cast throws ClassCastException.
    StaleChecker sci = (StaleChecker) getServletConfig().getServletContext();
    long __lastModified = 0;
    String[] __includes = {
    };
    // Staleness depends only on the checker's answer for this fixed resource path and the recorded
    // arguments; the include list is empty, so no other resource is consulted.
    if(sci.isResourceStale("/war/webappext/Preprocessor.jsp", 1077838327250L, "7.0.5.0", "America/Los_Angeles")) return true;
    return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    Tag __parentTag = null;
    ActionTag __sharedTag0 = null;
    DeclareBeanTag __sharedTag1 = null;
    DialogTag __sharedTag2 = null;
    ThreeColumnFormTag __sharedTag3 = null;
    DialogTag __sharedTag4 = null;
    ReflectingControlTag __sharedTag5 = null;
    PageTag __sharedTag6 = null;

    __preprocessor page = this;
    // Arguments in JspFactory order: error page "/common/error.jsp", a session is needed, an
    // 8192-byte buffer, and autoflush on.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // The page writer is kept so the catch block can pop body buffers pushed by dialog tags until
    // out is this writer again.
    JspWriter _originalOut = out;
    // Creates a session if the request has none.
    HttpSession session = request.getSession(true);
    try

    {
      out.print("\r\n\r\n\r\n");

// The page variable starts null and is looked up by the name "action", the id given to the action
// tag, once that tag has started.
MBeanDialogAction action = null;

      // The tag locals start null on each call, so each request builds its own tag instances.
      if(__sharedTag0 == null) {
        __sharedTag0 = new ActionTag(); 
      }
      __sharedTag0.setPageContext(pageContext);
      __sharedTag0.setParent(null);
      // Each child takes __parentTag as its parent and then becomes it; after the child ends,
      // __parentTag steps back to getParent().
      __parentTag = __sharedTag0;
      __sharedTag0.setId(StringUtils.valueOf("action"));
      __sharedTag0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      int __tagStatus1 = ((__sharedTag0 == null)
  ? (new ActionTag()) : (__sharedTag0)).doStartTag();
      // Tags that are not BodyTag may not ask for buffering; such a status aborts rendering with
      // JspTagException, handled in the catch block.
      if(__tagStatus1 == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

action = (MBeanDialogAction) pageContext.findAttribute("action");

      // The body runs once and repeats only while doAfterBody returns EVAL_BODY_BUFFERED; any
      // other status, such as SKIP_BODY, ends the loop.
      if(__tagStatus1 != Tag.SKIP_BODY) {
        do {

// Looked up again on each pass so the body sees the current attribute value.
action = (MBeanDialogAction) pageContext.findAttribute("action");

          out.print("\r\n");
          if(__sharedTag1 == null) {
            __sharedTag1 = new DeclareBeanTag(); 
          }
          __sharedTag1.setPageContext(pageContext);
          __sharedTag1.setParent(__parentTag);
          __parentTag = __sharedTag1;
          // action must be non-null here; if no "action" attribute was found, getMBean throws
          // NullPointerException, which the catch block handles.
          __sharedTag1.setBean(action.getMBean());
          __sharedTag1.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.PreprocessorMBean"));
          int __tagStatus66 = ((__sharedTag1 == null)
  ? (new DeclareBeanTag()) : (__sharedTag1)).doStartTag();
          if(__tagStatus66 == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

          if(__tagStatus66 != Tag.SKIP_BODY) {
            do {
              out.print("\r\n\r\n");
              if(__sharedTag6 == null) {
                __sharedTag6 = new PageTag(); 
              }
              __sharedTag6.setPageContext(pageContext);
              __sharedTag6.setParent(__parentTag);
              __parentTag = __sharedTag6;
              int __tagStatus71 = ((__sharedTag6 == null)
  ? (new PageTag()) : (__sharedTag6)).doStartTag();
              if(__tagStatus71 == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

              if(__tagStatus71 != Tag.SKIP_BODY) {
                do {
                  out.print("\r\n  ");
                  if(__sharedTag2 == null) {
                    __sharedTag2 = new DialogTag(); 
                  }
                  __sharedTag2.setPageContext(pageContext);
                  __sharedTag2.setParent(__parentTag);
                  __parentTag = __sharedTag2;
                  int __tagStatus76 = ((__sharedTag2 == null)
  ? (new DialogTag()) : (__sharedTag2)).doStartTag();
                  // DialogTag may buffer its body, so unlike the tags above it gets no check that
                  // throws on EVAL_BODY_BUFFERED.
                  if(__tagStatus76 != Tag.SKIP_BODY) {
                    if(__tagStatus76 == BodyTag.EVAL_BODY_BUFFERED) {
                      // When buffering, out becomes a pushed BodyContent, the tag receives it, and
                      // doInitBody runs before the first pass of the body.
                      out = pageContext.pushBody();
                      __sharedTag2.setBodyContent((BodyContent) out);
                      __sharedTag2.doInitBody();
                    }
                    // The finally block restores out with popBody even if the body throws or
                    // returns early on SKIP_PAGE.
                    try {
                      do {
                        out.print("\r\n    ");
                        if(__sharedTag4 == null) {
                          __sharedTag4 = new DialogTag(); 
                        }
                        __sharedTag4.setPageContext(pageContext);
                        __sharedTag4.setParent(__parentTag);
                        __parentTag = __sharedTag4;
                        // The inner dialog is named "config".
                        __sharedTag4.setName(StringUtils.valueOf("config"));
                        int __tagStatus81 = ((__sharedTag4 == null)
  ? (new DialogTag()) : (__sharedTag4)).doStartTag();
                        if(__tagStatus81 != Tag.SKIP_BODY) {
                          if(__tagStatus81 == BodyTag.EVAL_BODY_BUFFERED) {
                            out = pageContext.pushBody();
                            __sharedTag4.setBodyContent((BodyContent) out);
                            __sharedTag4.doInitBody();
                          }
                          try {
                            do {
                              out.print("\r\n      ");
                              if(__sharedTag3 == null) {
                                __sharedTag3 = new ThreeColumnFormTag(); 
                              }
                              __sharedTag3.setPageContext(pageContext);
                              __sharedTag3.setParent(__parentTag);
                              // The form tag becomes the parent of both reflecting controls below.
                              __parentTag = __sharedTag3;
                              int __tagStatus86 = ((__sharedTag3 == null)
  ? (new ThreeColumnFormTag()) : (__sharedTag3)).doStartTag();
                              if(__tagStatus86 == BodyTag.EVAL_BODY_BUFFERED)
                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                              if(__tagStatus86 != Tag.SKIP_BODY) {
                                do {
                                  out.print("\r\n        ");
                                  if(__sharedTag5 == null) {
                                    __sharedTag5 = new ReflectingControlTag(); 
                                  }
                                  __sharedTag5.setPageContext(pageContext);
                                  __sharedTag5.setParent(__parentTag);
                                  __parentTag = __sharedTag5;
                                  __sharedTag5.setAttribute(StringUtils.valueOf("PreprocessorName"));
                                  // The control has no body, so its start status goes to
                                  // StandardTagLib.fakeEmptyBodyTag with the tag and doEndTag
                                  // follows directly.
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, __sharedTag5, ((__sharedTag5 == null)
  ? (new ReflectingControlTag()) : (__sharedTag5)).doStartTag(), true);
                                  int __tagStatus91 = ((__sharedTag5 == null)
  ? (new ReflectingControlTag()) : (__sharedTag5)).doEndTag();
                                  // SKIP_PAGE ends rendering: this tag and all its ancestors are
                                  // released and the method returns; enclosing finally blocks
                                  // still pop any pushed bodies.
                                  if(__tagStatus91 == Tag.SKIP_PAGE) {
                                    __parentTag = null;
                                    _releaseTags(__sharedTag5);
                                    return;
                                  }

                                  // Steps back to the form tag before the shared instance is
                                  // released, so the next control gets the form as its parent.
                                  __parentTag = __parentTag.getParent();
                                  __sharedTag5.release();
                                  out.print("\r\n        ");

                                  // The released instance is still non-null, so it is reused for
                                  // the PreprocessorClass control with the same page context and
                                  // parent.
                                  if(__sharedTag5 == null) {
                                    __sharedTag5 = new ReflectingControlTag(); 
                                  }
                                  __sharedTag5.setPageContext(pageContext);
                                  __sharedTag5.setParent(__parentTag);
                                  __parentTag = __sharedTag5;
                                  __sharedTag5.setAttribute(StringUtils.valueOf("PreprocessorClass"));
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, __sharedTag5, ((__sharedTag5 == null)
  ? (new ReflectingControlTag()) : (__sharedTag5)).doStartTag(), true);
                                  int __tagStatus95 = ((__sharedTag5 == null)
  ? (new ReflectingControlTag()) : (__sharedTag5)).doEndTag();
                                  if(__tagStatus95 == Tag.SKIP_PAGE) {
                                    __parentTag = null;
                                    _releaseTags(__sharedTag5);
                                    return;
                                  }

                                  __parentTag = __parentTag.getParent();
                                  __sharedTag5.release();
                                  out.print("\r\n      ");
                                } while ((__sharedTag3.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED));
                              }
                              // The form's end status is checked for SKIP_PAGE the same way as its
                              // children's.
                              int __tagStatus88 = __sharedTag3.doEndTag();
                              if(__tagStatus88 == Tag.SKIP_PAGE) {
                                __parentTag = null;
                                _releaseTags(__sharedTag3);
                                return;
                              }

                              __parentTag = __parentTag.getParent();
                              __sharedTag3.release();
                              out.print("\r\n    ");
                            } while ((__sharedTag4.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED));
                          }
                            finally {
                              // Only pops if this tag's start pushed a body, so the writer stack
                              // stays matched.
                              if(__tagStatus81 == BodyTag.EVAL_BODY_BUFFERED )
                                out = pageContext.popBody();
                            }
                        }
                        int __tagStatus82 = __sharedTag4.doEndTag();
                        if(__tagStatus82 == Tag.SKIP_PAGE) {
                          __parentTag = null;
                          _releaseTags(__sharedTag4);
                          return;
                        }

                        __parentTag = __parentTag.getParent();
                        __sharedTag4.release();
                        out.print("\r\n  ");
                      } while ((__sharedTag2.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED));
                    }
                      finally {
                        // Same rule for the outer dialog: pop only if its own start returned
                        // EVAL_BODY_BUFFERED.
                        if(__tagStatus76 == BodyTag.EVAL_BODY_BUFFERED )
                          out = pageContext.popBody();
                      }
                  }
                  // doEndTag runs whether or not the body was evaluated.
                  int __tagStatus77 = __sharedTag2.doEndTag();
                  if(__tagStatus77 == Tag.SKIP_PAGE) {
                    __parentTag = null;
                    _releaseTags(__sharedTag2);
                    return;
                  }

                  __parentTag = __parentTag.getParent();
                  __sharedTag2.release();
                  out.print("\r\n  ");
                } while ((__sharedTag6.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED));
              }
              int __tagStatus72 = __sharedTag6.doEndTag();
              if(__tagStatus72 == Tag.SKIP_PAGE) {
                __parentTag = null;
                _releaseTags(__sharedTag6);
                return;
              }

              __parentTag = __parentTag.getParent();
              __sharedTag6.release();
              out.print("\r\n\r\n");
            } while ((__sharedTag1.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED));
          }
          // Ends the bean declaration after its body has run zero or more times.
          int __tagStatus67 = __sharedTag1.doEndTag();
          if(__tagStatus67 == Tag.SKIP_PAGE) {
            __parentTag = null;
            _releaseTags(__sharedTag1);
            return;
          }

          __parentTag = __parentTag.getParent();
          __sharedTag1.release();
          out.print("\r\n");
        } while ((__sharedTag0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED));
      }
      // Closing the outermost action tag brings __parentTag back to null.
      int __tagStatus2 = __sharedTag0.doEndTag();
      if(__tagStatus2 == Tag.SKIP_PAGE) {
        __parentTag = null;
        _releaseTags(__sharedTag0);
        return;
      }

      __parentTag = __parentTag.getParent();
      __sharedTag0.release();
// Looked up again after the action tag ends, so later code sees the value left in scope at that
// point.
action = (MBeanDialogAction) pageContext.findAttribute("action");

      out.print("\r\n");
    }
    catch (Throwable _allEx) {

      // Pops every body still pushed, comparing by identity with the page writer, so the error
      // handling writes to the page writer.
      while (out != _originalOut && out != null) 
        out = pageContext.popBody();
      // Releases the innermost open tag and its ancestors; if no tag is open, __parentTag is null
      // and nothing is released.
      _releaseTags(__parentTag);
      ((PageContextImpl)pageContext).handlePageException(_allEx);
    }
  }


  /**
   * Takes the checker as an argument so staleness can be tested without an instance; it uses the
   * same resource path and arguments as _isStale, so both give the same answer for the same
   * checker.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci)
  {
    long __lastModified = 0;
    String[] __includes = {
    };
    if(sci.isResourceStale("/war/webappext/Preprocessor.jsp", 1077838327250L, "7.0.5.0", "America/Los_Angeles")) return true;
    return false;
  }

}
