/*
 * Renders a console dialog page for an invalidation-target descriptor as a fixed nest of custom
 * tags: an action tag publishes "action", a declare-bean tag wraps that action's MBean, and inside
 * a page tag, two dialog tags and a three-column form lies a reflecting control bound to
 * "EJBName". Each tag runs the same lifecycle: set context and parent, doStartTag, loop its body
 * while doAfterBody asks again, then doEndTag and release. _activeTag tracks the innermost open
 * tag, so the catch handler can release the open chain. _isStale and _staticIsStale give the same
 * staleness answer for the page resource.
 */
package weblogic.management.console.webapp._ejb._weblogic;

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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * Single-instance page servlet with no fields; all per-request state lives in _jspService locals,
 * so concurrent requests share nothing through this object.
 */
public final class __invalidationtarget extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator {



  public __invalidationtarget() {
  }


    /**
     * The servlet context must implement StaleChecker, or the cast throws ClassCastException. It
     * passes the same resource path, timestamp, version string and time zone as _staticIsStale, so
     * both methods agree.
     */
    public boolean _isStale() {
        StaleChecker checker=(StaleChecker) getServletConfig().getServletContext();
        long lastModified=0, srcLastModified=0;
        if(checker.isResourceStale("/ejb/weblogic/InvalidationTarget.jsp", 1077838324171L, "7.0.5.0","America/Los_Angeles")) {
        return true;
        }
        return false;
    }

    /**
     * Renders one request by writing fixed whitespace between tags and delegating all visible
     * content to the tag handlers. Any Throwable is caught, open bodies and tags are unwound, and
     * the page context's exception handling takes over.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        PageContext pageContext = null;
        JspWriter out = null, _originalOut=null;
        ServletConfig config = getServletConfig();
        ServletContext application = config.getServletContext();
        Object page = this;
        // Innermost tag started but not yet released; null when no tag is open.
        Tag _activeTag = null;
        boolean _invokePageWasCalled = false, _releasePageWasCalled = false, _pushedBody = false, afterBufferInit = false, _bodyTagPushedBody=false;
        int _byteSpaceLeft = 0, _originalBufferSize = 0, _byteBufferSpaceReturned = 0, _charSpaceLeft = 0, _originalCharBufferSize = 0, _charSpaceReturned = 0;

        // begin - page variables
        weblogic.management.console.tags.deprecated.ActionTag actionBean__449 = null;
        weblogic.management.console.tags.deprecated.DeclareBeanTag declareBeanBean__453 = null;
        weblogic.management.console.tags.form.DialogTag dialogBean__459 = null;
        weblogic.management.console.tags.form.ThreeColumnFormTag threeColumnFormBean__469 = null;
        weblogic.management.console.tags.form.DialogTag dialogBean__470 = null;
        weblogic.management.console.tags.form.ReflectingControlTag reflectingControlBean__474 = null;
        weblogic.management.console.tags.deprecated.PageTag pageBean__484 = null;
        // end - page variables

        pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        out = pageContext.getOut();
        _originalOut = out;
        // Passing true creates a session when the request has none.
        HttpSession session = request.getSession(true);

      try {

        // Send content to browser 

         out.print("\r\n\r\n\r\n") ;
        // Handler locals start null on every request, so each tag here is always newly created
        // rather than reused across requests.
        MBeanDialogAction action = null; if(actionBean__449 == null) { actionBean__449 = new weblogic.management.console.tags.deprecated.ActionTag();}
         actionBean__449.setPageContext(pageContext);
         actionBean__449.setParent(null);
         _activeTag = actionBean__449;
          actionBean__449.setId(StringUtils.valueOf("action"));
          actionBean__449.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));

         // ActionTag is driven as a plain Tag, so a buffered-body result cannot be honoured and is
         // turned into an error.
         int __actionEval = actionBean__449.doStartTag();
        if (__actionEval == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }

          // Reads back the object the action tag stored under the id "action" by searching all
          // scopes. If nothing is stored, action stays null and action.getMBean() below throws,
          // which lands in the catch handler.
          action = (MBeanDialogAction) pageContext.findAttribute("action");
         if (__actionEval != Tag.SKIP_BODY)
         {

         do {

         // Re-read on every body pass, because the action tag may replace the attribute between
         // iterations.
         action = (MBeanDialogAction) pageContext.findAttribute("action") ;
         out.print("\r\n") ;
        if(declareBeanBean__453 == null) { declareBeanBean__453 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();}
         declareBeanBean__453.setPageContext(pageContext);
         declareBeanBean__453.setParent(actionBean__449);
         _activeTag = declareBeanBean__453;
          // The declared bean is the MBean held by the current action, typed by the class name set
          // next.
          declareBeanBean__453.setBean(action.getMBean());
          declareBeanBean__453.setClass(StringUtils.valueOf("weblogic.management.descriptors.weblogic.InvalidationTargetMBean"));

         int __declareBeanEval = declareBeanBean__453.doStartTag();
        if (__declareBeanEval == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }

         if (__declareBeanEval != Tag.SKIP_BODY)
         {

         do {

         out.print("\r\n\r\n") ;
        if(pageBean__484 == null) { pageBean__484 = new weblogic.management.console.tags.deprecated.PageTag();}
         pageBean__484.setPageContext(pageContext);
         pageBean__484.setParent(declareBeanBean__453);
         _activeTag = pageBean__484;

         int __pageEval = pageBean__484.doStartTag();
        if (__pageEval == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }

         if (__pageEval != Tag.SKIP_BODY)
         {

         do {

         out.print("\r\n  ") ;
        if(dialogBean__459 == null) { dialogBean__459 = new weblogic.management.console.tags.form.DialogTag();}
         dialogBean__459.setPageContext(pageContext);
         dialogBean__459.setParent(pageBean__484);
         _activeTag = dialogBean__459;

         int __dialogEval = dialogBean__459.doStartTag();
         // DialogTag supports buffering: when doStartTag returns EVAL_BODY_BUFFERED, out is
         // swapped for a BodyContent, so the nested output is captured by the dialog instead of
         // going to the response.
         if (__dialogEval != Tag.SKIP_BODY)
         {

         if (__dialogEval == BodyTag.EVAL_BODY_BUFFERED) {
           out = pageContext.pushBody();
           dialogBean__459.setBodyContent((BodyContent)out);
           dialogBean__459.doInitBody();
         }

         // The finally below pops the pushed body even if the nested tags throw, restoring out to
         // the enclosing writer.
         try {

         do {

         out.print("\r\n    ") ;
        if(dialogBean__470 == null) { dialogBean__470 = new weblogic.management.console.tags.form.DialogTag();}
         dialogBean__470.setPageContext(pageContext);
         dialogBean__470.setParent(dialogBean__459);
         _activeTag = dialogBean__470;
          // This inner dialog is named "config".
          dialogBean__470.setName(StringUtils.valueOf("config"));

         int __dialogEval_1 = dialogBean__470.doStartTag();
         if (__dialogEval_1 != Tag.SKIP_BODY)
         {

         if (__dialogEval_1 == BodyTag.EVAL_BODY_BUFFERED) {
           out = pageContext.pushBody();
           dialogBean__470.setBodyContent((BodyContent)out);
           dialogBean__470.doInitBody();
         }

         try {

         do {

         out.print("\r\n      ") ;
        if(threeColumnFormBean__469 == null) { threeColumnFormBean__469 = new weblogic.management.console.tags.form.ThreeColumnFormTag();}
         threeColumnFormBean__469.setPageContext(pageContext);
         threeColumnFormBean__469.setParent(dialogBean__470);
         _activeTag = threeColumnFormBean__469;

         int __threeColumnFormEval = threeColumnFormBean__469.doStartTag();
        if (__threeColumnFormEval == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }

         if (__threeColumnFormEval != Tag.SKIP_BODY)
         {

         do {

         out.print("    \r\n        ") ;
        if(reflectingControlBean__474 == null) { reflectingControlBean__474 = new weblogic.management.console.tags.form.ReflectingControlTag();}
         reflectingControlBean__474.setPageContext(pageContext);
         reflectingControlBean__474.setParent(threeColumnFormBean__469);
         _activeTag = reflectingControlBean__474;
          // The control is bound to the bean attribute "EJBName".
          reflectingControlBean__474.setAttribute(StringUtils.valueOf("EJBName"));

         int __reflectingControlEval = reflectingControlBean__474.doStartTag();
         // The control's body is empty, so instead of a body loop its start result goes to
         // StandardTagLib with the page context.
         StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControlBean__474, __reflectingControlEval, true);
         // SKIP_PAGE stops the whole page: this tag and every ancestor are released, then the
         // method returns without writing the remaining text.
         if (reflectingControlBean__474.doEndTag() == Tag.SKIP_PAGE)

         {
           _activeTag = null;
           _releaseTags(reflectingControlBean__474);
           return;
         }
         // On a normal end the active tag moves back to the parent, so a later failure releases
         // only tags still open.
         _activeTag = reflectingControlBean__474.getParent();
         reflectingControlBean__474.release();
         out.print("                        \r\n      ") ;
         } while (threeColumnFormBean__469.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
         }
         if (threeColumnFormBean__469.doEndTag() == Tag.SKIP_PAGE)

         {
           _activeTag = null;
           _releaseTags(threeColumnFormBean__469);
           return;
         }
         _activeTag = threeColumnFormBean__469.getParent();
         threeColumnFormBean__469.release();
         out.print("\r\n    ") ;
         } while (dialogBean__470.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
         }
         finally {
          // Pops only when this dialog pushed a body, keeping push and pop counts balanced.
          if (__dialogEval_1 == BodyTag.EVAL_BODY_BUFFERED) {
            out = pageContext.popBody();
          }
         }
         }
         // doEndTag runs after the body is popped, so the dialog sees its captured BodyContent and
         // writes to the enclosing writer.
         if (dialogBean__470.doEndTag() == Tag.SKIP_PAGE)

         {
           _activeTag = null;
           _releaseTags(dialogBean__470);
           return;
         }
         _activeTag = dialogBean__470.getParent();
         dialogBean__470.release();
         out.print("\r\n\r\n  ") ;
         } while (dialogBean__459.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
         }
         finally {
          if (__dialogEval == BodyTag.EVAL_BODY_BUFFERED) {
            out = pageContext.popBody();
          }
         }
         }
         if (dialogBean__459.doEndTag() == Tag.SKIP_PAGE)

         {
           _activeTag = null;
           _releaseTags(dialogBean__459);
           return;
         }
         _activeTag = dialogBean__459.getParent();
         dialogBean__459.release();
         out.print("\r\n  ") ;
         } while (pageBean__484.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
         }
         if (pageBean__484.doEndTag() == Tag.SKIP_PAGE)

         {
           _activeTag = null;
           _releaseTags(pageBean__484);
           return;
         }
         _activeTag = pageBean__484.getParent();
         pageBean__484.release();
         out.print("\r\n\r\n") ;
         } while (declareBeanBean__453.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
         }
         if (declareBeanBean__453.doEndTag() == Tag.SKIP_PAGE)

         {
           _activeTag = null;
           _releaseTags(declareBeanBean__453);
           return;
         }
         _activeTag = declareBeanBean__453.getParent();
         declareBeanBean__453.release();
         out.print("\r\n") ;
         } while (actionBean__449.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
         }
         if (actionBean__449.doEndTag() == Tag.SKIP_PAGE)

         {
           _activeTag = null;
           _releaseTags(actionBean__449);
           return;
         }
         _activeTag = actionBean__449.getParent();
         actionBean__449.release();

         // Read once more after the action tag has ended, matching the body-pass reads.
         action = (MBeanDialogAction) pageContext.findAttribute("action") ;
         out.print("\r\n\r\n\r\n\r\n") ;
 } catch (Throwable __ee) {
           // unwind any body content still pushed by an open tag
           while ((true)) {
         // Pops bodies until out is back to the page's original writer; if an exception left two
         // dialogs buffered, this pops twice.
         if (out==null || out == _originalOut) break;
         out = pageContext.popBody();
         }
          // Releases the open tag and each ancestor, so handlers left mid-lifecycle are not
          // skipped.
          if (_activeTag != null) {
        _releaseTags(_activeTag);
        }
          ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(__ee);
         }
       }

        /**
         * Walks from the given tag up to the root through getParent. It reads the parent before
         * calling release, since release may reset the handler's state. Exceptions from one
         * release are ignored so the rest of the chain is still released.
         */
        private static void _releaseTags(Tag activeTag) {
          while (activeTag != null) {
            Tag tagToRelease = activeTag;
            activeTag = tagToRelease.getParent();
            try {
              tagToRelease.release();
            } catch (Exception _dontCare) {
            }
          }
        }
        /**
         * Static form of _isStale that takes the checker directly, so staleness can be tested
         * without a servlet instance or its config.
         */
        public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
          long lastModified=0, srcLastModified=0;
          if(checker.isResourceStale("/ejb/weblogic/InvalidationTarget.jsp", 1077838324171L,"7.0.5.0", "America/Los_Angeles")) {
            return true;
          }
          return false;
        }

}
