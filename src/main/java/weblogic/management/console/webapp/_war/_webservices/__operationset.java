/*
 * Renders a console page for an operation-set bean by driving a fixed nest of custom tags through
 * the JSP tag lifecycle. _jspService nests the tags as action, declare-bean, page, dialog, a
 * dialog named "config", a three-column form and a reflecting control bound to ComponentName,
 * printing literal whitespace between them. Each tag gets its page context and parent before
 * doStartTag, repeats its body while doAfterBody returns EVAL_BODY_AGAIN, and is released after
 * doEndTag. lastTag follows the innermost open tag, so an abort or a thrown exception can release
 * the open chain upward through _releaseTags. The two stale checks ask a StaleChecker whether the
 * page resource changed since the recorded time.
 */
package weblogic.management.console.webapp._war._webservices;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

public final class __operationset extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator  {
  

  public boolean _isStale() {
    // The servlet context is cast to StaleChecker, so a context that does not implement it makes
    // this throw ClassCastException.
    weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object lastModified = null;
    long memoryLastModified = 0L;
    /* last modified date for jsp: */
    memoryLastModified = 1077838327703L;

    String systemId = "/war/webservices/OperationSet.jsp";
    String timeout = "7.0.5.0";
    String timeZone = "America/Los_Angeles";
    // Passes the same four values as _staticIsStale, so the instance and static checks give the
    // same answer for this page.
    if(sc.isResourceStale( systemId, memoryLastModified, timeout, timeZone))
             return true;

    return false;  
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
  
    getServletConfig().getServletContext();

    /* initialize JSP environment */
    Object page = this;

    JspFactory __jspFactory = JspFactory.getDefaultFactory();
    // By the getPageContext argument order: error page "/common/error.jsp", session needed,
    // 8192-byte buffer, autoflush on; exceptions passed to handlePageException are routed to that
    // error page.
    PageContext pageContext = __jspFactory.getPageContext(this, request, response, "/common/error.jsp", true,  8192, true);
    JspWriter out = pageContext.getOut();
    // Keeps the base writer so the catch block can tell how many pushed body streams must be
    // popped to get back to it.
    JspWriter __out = out;

    // Holds the innermost tag that has started and not yet been released; it is set before each
    // doStartTag and moved to the parent after each release.
    Tag lastTag = null;
    int tagIndex_2_11 = 0;
    int tagIndex_1_0_2 = 0;
    int tagIndex_1_0_3 = 0;
    int tagIndex_1_0_4 = 0;
    int tagIndex_1_0_5 = 0;
    int tagIndex_1_0_7 = 0;
    int tagIndex_1_0_8 = 0;

    // tag handlers are created once and reused on every iteration
    weblogic.management.console.tags.deprecated.ActionTag actiontag = null;
    weblogic.management.console.tags.deprecated.DeclareBeanTag declarebeantag = null;
    weblogic.management.console.tags.form.DialogTag dialogtag = null;
    weblogic.management.console.tags.form.ThreeColumnFormTag threecolumnformtag = null;
    weblogic.management.console.tags.form.DialogTag dialogtag_2 = null;
    weblogic.management.console.tags.form.ReflectingControlTag reflectingcontroltag = null;
    weblogic.management.console.tags.deprecated.PageTag pagetag = null;

    // Makes sure a session exists before any tag runs.
    request.getSession(true);

    try {


      // HTML

      out.print("\r\n\r\n\r\n");

      if ( actiontag == null) {
          actiontag = new weblogic.management.console.tags.deprecated.ActionTag();
      }

      actiontag.setPageContext(pageContext);
      actiontag.setParent(null);
      lastTag = actiontag;
      
      // The tag publishes its action under the id "action"; the findAttribute calls below look up
      // that same name.
      actiontag.setId(weblogic.utils.StringUtils.valueOf("action"));
      actiontag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));

      int startTag_0_0 = actiontag.doStartTag();
      // A tag that is not a BodyTag cannot buffer its body, so this result is rejected; the
      // JspTagException goes to the catch block and on to the error page.
      if( startTag_0_0 == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      weblogic.management.console.actions.mbean.MBeanDialogAction action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");

      for( ;startTag_0_0!=Tag.SKIP_BODY; ) {
        // Read again on each pass, so every iteration works with whatever the attribute holds
        // after the previous doAfterBody.
        action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");

        out.print("\r\n");

        if ( declarebeantag == null) {
            declarebeantag = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
        }

        declarebeantag.setPageContext(pageContext);
        declarebeantag.setParent(actiontag);
        lastTag = declarebeantag;
        
        // If no "action" attribute was found, action is null and this throws NullPointerException,
        // which ends in the catch block.
        declarebeantag.setBean(action.getMBean());
        declarebeantag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webservice.OperationSetMBean"));

        int startTag_0_2 = declarebeantag.doStartTag();
        if( startTag_0_2 == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        for( ;startTag_0_2!=Tag.SKIP_BODY; ) {

          out.print("\r\n");

          if ( pagetag == null) {
              pagetag = new weblogic.management.console.tags.deprecated.PageTag();
          }

          pagetag.setPageContext(pageContext);
          pagetag.setParent(declarebeantag);
          lastTag = pagetag;

          int startTag_0_3 = pagetag.doStartTag();
          if( startTag_0_3 == BodyTag.EVAL_BODY_BUFFERED) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          for( ;startTag_0_3!=Tag.SKIP_BODY; ) {

            out.print("\r\n  ");

            if ( dialogtag == null) {
                dialogtag = new weblogic.management.console.tags.form.DialogTag();
            }

            dialogtag.setPageContext(pageContext);
            dialogtag.setParent(pagetag);
            lastTag = dialogtag;
            
            
            // DialogTag may buffer its body: on EVAL_BODY_BUFFERED, out becomes a pushed
            // BodyContent given to the tag before doInitBody, so the text printed below collects
            // in that buffer until the finally pops it.
            int startTag_0_4 = dialogtag.doStartTag();
            if( startTag_0_4 != Tag.SKIP_BODY) {
              if( startTag_0_4 == BodyTag.EVAL_BODY_BUFFERED) {
            out = pageContext.pushBody();
            dialogtag.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
            dialogtag.doInitBody();
              }
              try {
              // Ends only when doAfterBody stops asking for another pass, or on a return or
              // exception; in each case the finally restores out.
              for( ;true; ) {

                out.print("\r\n    ");

                if ( dialogtag_2 == null) {
                    dialogtag_2 = new weblogic.management.console.tags.form.DialogTag();
                }

                dialogtag_2.setPageContext(pageContext);
                dialogtag_2.setParent(dialogtag);
                lastTag = dialogtag_2;
                
                // Sets the name of the inner dialog to "config".
                dialogtag_2.setName(weblogic.utils.StringUtils.valueOf("config"));

                // This can push a second buffer on top of the outer dialog's one; with both
                // buffering, out is two levels deep, and each finally pops exactly one level.
                int startTag_2_11 = dialogtag_2.doStartTag();
                if( startTag_2_11 != Tag.SKIP_BODY) {
                  if( startTag_2_11 == BodyTag.EVAL_BODY_BUFFERED) {
                out = pageContext.pushBody();
                dialogtag_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                dialogtag_2.doInitBody();
                  }
                  try {
                  for( ;true; ) {

                    out.print("\r\n      ");

                    if ( threecolumnformtag == null) {
                        threecolumnformtag = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                    }

                    threecolumnformtag.setPageContext(pageContext);
                    threecolumnformtag.setParent(dialogtag_2);
                    lastTag = threecolumnformtag;

                    int startTag_2_13 = threecolumnformtag.doStartTag();
                    if( startTag_2_13 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    for( ;startTag_2_13!=Tag.SKIP_BODY; ) {

                      out.print("\r\n        ");

                      if ( reflectingcontroltag == null) {
                          reflectingcontroltag = new weblogic.management.console.tags.form.ReflectingControlTag();
                      }

                      reflectingcontroltag.setPageContext(pageContext);
                      reflectingcontroltag.setParent(threecolumnformtag);
                      lastTag = reflectingcontroltag;

                      // Binds the control to the bean attribute ComponentName.
                      reflectingcontroltag.setAttribute(weblogic.utils.StringUtils.valueOf("ComponentName"));

                      // The control has no body, so its start result goes to fakeEmptyBodyTag
                      // instead of a body loop.
                      weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingcontroltag, reflectingcontroltag.doStartTag(),true);
                      // SKIP_PAGE stops the page: this tag and all its ancestors are released and
                      // the rest of the output is never written.
                      if( reflectingcontroltag.doEndTag() == Tag.SKIP_PAGE ) {
                        lastTag = null;
                        _releaseTags(reflectingcontroltag);
                        return;
                      }
                      // lastTag moves to the parent before release, so if release throws, the
                      // catch block does not release this handler a second time.
                      lastTag = reflectingcontroltag.getParent();
                      reflectingcontroltag.release();


                      out.print("\r\n\r\n\r\n\r\n      ");

                      // Each EVAL_BODY_AGAIN from the form repeats the control and its trailing
                      // text once more.
                      if( threecolumnformtag.doAfterBody() != IterationTag.EVAL_BODY_AGAIN) {
                        break;
                      }
                    } // of tag iteration

                    if( threecolumnformtag.doEndTag() == Tag.SKIP_PAGE ) {
                      lastTag = null;
                      _releaseTags(threecolumnformtag);
                      return;
                    }
                    lastTag = threecolumnformtag.getParent();
                    threecolumnformtag.release();


                    out.print("\r\n    ");

                    if( dialogtag_2.doAfterBody() != IterationTag.EVAL_BODY_AGAIN) {
                      break;
                    }
                  } // of tag iteration
                  } finally {
                    // pop the body stream pushed for this tag
                    if( startTag_2_11 == BodyTag.EVAL_BODY_BUFFERED) {
                      // The pop comes before dialogtag_2.doEndTag, so that call runs with out
                      // restored to the enclosing writer.
                      out = pageContext.popBody();
                    }
                  }
                } // doStartTag returns != SKIP_BODY

                if( dialogtag_2.doEndTag() == Tag.SKIP_PAGE ) {
                  lastTag = null;
                  _releaseTags(dialogtag_2);
                  return;
                }
                lastTag = dialogtag_2.getParent();
                dialogtag_2.release();

                out.print("\r\n  ");

                if( dialogtag.doAfterBody() != IterationTag.EVAL_BODY_AGAIN) {
                  break;
                }
              } // of tag iteration
              } finally {
                // pop the body stream pushed for this tag
                if( startTag_0_4 == BodyTag.EVAL_BODY_BUFFERED) {
                  // Restores the writer that was current before the outer dialog pushed its
                  // buffer.
                  out = pageContext.popBody();
                }
              }
            } // doStartTag returns != SKIP_BODY

            if( dialogtag.doEndTag() == Tag.SKIP_PAGE ) {
              lastTag = null;
              _releaseTags(dialogtag);
              return;
            }
            lastTag = dialogtag.getParent();
            dialogtag.release();

            out.print("\r\n  ");

            if( pagetag.doAfterBody() != IterationTag.EVAL_BODY_AGAIN) {
              break;
            }
          } // of tag iteration

          if( pagetag.doEndTag() == Tag.SKIP_PAGE ) {
            lastTag = null;
            _releaseTags(pagetag);
            return;
          }
          lastTag = pagetag.getParent();
          pagetag.release();

          out.print("\r\n\r\n");

          if( declarebeantag.doAfterBody() != IterationTag.EVAL_BODY_AGAIN) {
            break;
          }
        } // of tag iteration

        if( declarebeantag.doEndTag() == Tag.SKIP_PAGE ) {
          lastTag = null;
          _releaseTags(declarebeantag);
          return;
        }
        lastTag = declarebeantag.getParent();
        declarebeantag.release();

        out.print("\r\n");

        if( actiontag.doAfterBody() != IterationTag.EVAL_BODY_AGAIN) {
          break;
        }
      } // of tag iteration

      if( actiontag.doEndTag() == Tag.SKIP_PAGE ) {
        lastTag = null;
        _releaseTags(actiontag);
        return;
      }
      lastTag = actiontag.getParent();
      actiontag.release();

      // Read once more after the action tag has ended, so the variable matches the attribute as
      // the tag leaves it.
      action = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");

      out.print("\r\n");
    } catch (Throwable throwable) {
      // pop all streams that may be still on the stack
      for( ;out != null && out != __out;) {
        out = pageContext.popBody();
      }
      // Releases from the innermost open tag up to the root; if lastTag is null, nothing is
      // released.
      _releaseTags(lastTag);
      ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(throwable);
    }

  
  }

  private static void _releaseTags( Tag lastTag ) {
    for( ;lastTag != null; ) {
      Tag releasedTag = lastTag;
      // The parent is read before release, because release may clear the handler's state,
      // including its parent link.
      lastTag = lastTag.getParent();
      try {
        // Exceptions are ignored so that one failing release does not keep the remaining ancestors
        // from being released.
        releasedTag.release();
      } catch (Exception ignoredException) {
      }
    }
  }
  /**
   * Takes the checker as an argument, so staleness can be checked without a servlet instance; the
   * values match _isStale.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
    Object lastModified = null;
    long memoryLastModified = 0L;
    {
      memoryLastModified = 1077838327703L;
      String systemId = "/war/webservices/OperationSet.jsp";
      String timeout = "7.0.5.0";
      String timeZone = "America/Los_Angeles";
      if(sc.isResourceStale( systemId, memoryLastModified, timeout, timeZone))
        return true;

    }
    return false;  
  }

  
}
