/*
 * Renders the console page registered as "/ejb/ejb11/Method.jsp" for one method descriptor bean by
 * driving a fixed tree of console tag handlers through the JSP tag lifecycle. The tree is an
 * action tag, then a bean declaration, then a page tag. The page tag holds header links with a
 * create link, and two dialogs: "config", with Description, EJBName and MethodName controls, and
 * "optional", with a MethodIntf control. Every tag is handled in the same order: set page context
 * and parent, set attributes, doStartTag, body loop, doEndTag, release. The `out` writer and
 * `_activeTag` are shared across the whole walk, so output buffering and cleanup on failure stay
 * consistent. `_isStale` and `_staticIsStale` report whether the page resource is out of date.
 */
package weblogic.management.console.webapp._ejb._ejb11;

import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.tags.CreateSingletonLinkTag;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * A servlet whose `_jspService` writes the page and whose stale checks let the container decide
 * whether the page must be reloaded.
 */
public final class __method extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


/**
 * Asks the servlet context, which must implement StaleChecker or the cast throws
 * ClassCastException, whether the page resource has changed against the recorded values; returns
 * true only when the checker says so.
 */
public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker initChecker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        Object reloaded = null;
        long time = 0;
        if (initChecker.isResourceStale("/ejb/ejb11/Method.jsp", 1077838323875L, "7.0.5.0", "America/Los_Angeles")) 
            return true;
        return false;
    }

public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException {


        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();

        // Innermost tag that is currently open; the catch block releases it and every ancestor, so
        // it must always point at a live tag or at null.
        javax.servlet.jsp.tagext.Tag _activeTag = null;

        int  evalDoAfterBody = 0;
        int  evalDoAfterBody1 = 0;
        int  evalDoAfterBody2 = 0;
        int  evalDoAfterBody3 = 0;
        int  evalDoAfterBody4 = 0;
        int  evalDoAfterBody5 = 0;
        int  evalDoAfterBody6 = 0;
    ActionTag __ActionAction = null;
    DeclareBeanTag __DeclareBeanTag = null;
    DialogTag __DialogTag = null;
    ThreeColumnFormTag __ThreeColumnFormTag = null;
    HeaderLinksTag __HeaderLinksTag = null;
    CreateSingletonLinkTag __CreateSingletonLinkTag_params = null;
    DialogTag __DialogTag_config = null;
    ReflectingControlTag __ReflectingControlTag = null;
    PageTag __PageTag = null;
// The page context uses "/common/error.jsp" as its error page, requires a session, and has an
// 8192-byte buffer with autoFlush on, so output past 8192 bytes is flushed instead of raising an
// overflow error.
final  javax.servlet.jsp.PageContext pageContext  = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
         javax.servlet.jsp.JspWriter out                  =  pageContext.getOut();
// Keeps the real page writer, because `out` is swapped for a BodyContent whenever a dialog buffers
// its body; the catch block pops back until `out` equals this writer.
final  javax.servlet.jsp.JspWriter writer               =  out;

        // Creates the HTTP session if none exists before any tag runs.
        request.getSession(true);
        


    try {


      out.print("\r\n\r\n\r\n");

            Object object = null;
 

  /* ---- TAG: ActionTag : Start  ---- */

    if ( __ActionAction == null  )
       __ActionAction = new ActionTag();

    __ActionAction.setPageContext( pageContext );
    __ActionAction.setParent( null );

    // Set before any attribute or lifecycle call, so an exception thrown from here on releases
    // this tag and its parents.
    _activeTag = __ActionAction;

      __ActionAction.setId( StringUtils.valueOf ("action") );


    __ActionAction.setClass( StringUtils.valueOf ("weblogic.management.console.actions.mbean.MBeanDialogAction") );

    int __retVal_ActionTag = __ActionAction.doStartTag();

    // This tag has no pushBody handling here, so a buffered start result cannot be honoured and is
    // turned into an exception that the catch block sends to the error page.
    if ( __retVal_ActionTag == BodyTag.EVAL_BODY_BUFFERED )
        throw new  JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

// Read after doStartTag so it sees whatever is stored under "action" at that point; a missing
// attribute gives null, and an object of another type throws ClassCastException.
object = pageContext.findAttribute ("action");
weblogic.management.console.actions.mbean.MBeanDialogAction  action = (weblogic.management.console.actions.mbean.MBeanDialogAction) object;

    // SKIP_BODY (0) skips straight to doEndTag; any other accepted result runs the body at least
    // once.
    if ( __retVal_ActionTag != BodyTag.SKIP_BODY ) {

        do {

          // Re-read on every body pass, because the attribute can change between iterations.
          object = pageContext.findAttribute("action");
          action = (weblogic.management.console.actions.mbean.MBeanDialogAction) object;



      out.print("\r\n");

  /* ---- TAG: DeclareBeanTag : Start  ---- */


    if ( __DeclareBeanTag == null  )
       __DeclareBeanTag = new DeclareBeanTag();

    __DeclareBeanTag.setPageContext( pageContext );
    // Parent links form the chain that `_releaseTags` walks and that `getParent()` uses to restore
    // `_activeTag`, so every child must name its enclosing tag.
    __DeclareBeanTag.setParent( ((javax.servlet.jsp.tagext.Tag) __ActionAction) );

    _activeTag = __DeclareBeanTag;

      // If `action` is null this throws NullPointerException, which the catch block handles by
      // releasing the open tags and forwarding to the error page.
      __DeclareBeanTag.setBean( action.getMBean() );



    __DeclareBeanTag.setClass( StringUtils.valueOf ("weblogic.management.descriptors.ejb11.MethodMBean") );

    int __retVal_DeclareBeanTag = __DeclareBeanTag.doStartTag();

    if ( __retVal_DeclareBeanTag == BodyTag.EVAL_BODY_BUFFERED )
        throw new  JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");


    if ( __retVal_DeclareBeanTag != BodyTag.SKIP_BODY ) {

        do {


      out.print("\r\n\r\n");

  /* ---- TAG: PageTag : Start  ---- */


    if ( __PageTag == null  )
       __PageTag = new PageTag();

    __PageTag.setPageContext( pageContext );
    __PageTag.setParent( ((javax.servlet.jsp.tagext.Tag) __DeclareBeanTag) );

    _activeTag = __PageTag;

    // PageTag is the common parent of both the header links and the outer dialog.
    int __retVal_PageTag = __PageTag.doStartTag();

    if ( __retVal_PageTag == BodyTag.EVAL_BODY_BUFFERED )
        throw new  JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");


    if ( __retVal_PageTag != BodyTag.SKIP_BODY ) {

        do {

      out.print("\r\n  ");

  /* ---- TAG: HeaderLinksTag : Start  ---- */


    if ( __HeaderLinksTag == null  )
       __HeaderLinksTag = new HeaderLinksTag();

    __HeaderLinksTag.setPageContext( pageContext );
    __HeaderLinksTag.setParent( ((javax.servlet.jsp.tagext.Tag) __PageTag) );

    _activeTag = __HeaderLinksTag;

    int __retVal_HeaderLinksTag = __HeaderLinksTag.doStartTag();

    if ( __retVal_HeaderLinksTag == BodyTag.EVAL_BODY_BUFFERED )
        throw new  JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");


    if ( __retVal_HeaderLinksTag != BodyTag.SKIP_BODY ) {

        do {

      out.print("\r\n    ");

  /* ---- TAG: CreateSingletonLinkTag_params : Start  ---- */


    if ( __CreateSingletonLinkTag_params == null  )
       __CreateSingletonLinkTag_params = new CreateSingletonLinkTag();

    __CreateSingletonLinkTag_params.setPageContext( pageContext );
    __CreateSingletonLinkTag_params.setParent( ((javax.servlet.jsp.tagext.Tag) __HeaderLinksTag) );

    _activeTag = __CreateSingletonLinkTag_params;



    // The create link is configured only with the descriptor class it creates, the method-params
    // bean.
    __CreateSingletonLinkTag_params.setClass( StringUtils.valueOf ("weblogic.management.descriptors.ejb11.MethodParamsMBean") );

    int __retVal_CreateSingletonLinkTag_params = __CreateSingletonLinkTag_params.doStartTag();

    if ( __retVal_CreateSingletonLinkTag_params == BodyTag.EVAL_BODY_BUFFERED )
        throw new  JspTagException("Since tag class weblogic.management.console.tags.CreateSingletonLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");


    // No body loop runs for this tag: doEndTag follows doStartTag directly, so its body is never
    // written whatever doStartTag returned, apart from the buffered case that throws above.
    if (__CreateSingletonLinkTag_params.doEndTag() == Tag.SKIP_PAGE) {

      _activeTag = null;
      _releaseTags(__CreateSingletonLinkTag_params);
      return;
    }
      // `_activeTag` moves to the parent before release, so a later failure starts cleanup from
      // the parent and not from this tag, which is already released.
      _activeTag = __CreateSingletonLinkTag_params.getParent();

    __CreateSingletonLinkTag_params.release();


      out.print("\r\n  ");

        } while ( __HeaderLinksTag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED );

      }




    // SKIP_PAGE ends the request at once: this tag and all its ancestors are released, and nothing
    // after it is written.
    if (__HeaderLinksTag.doEndTag() == Tag.SKIP_PAGE) {

      _activeTag = null;
      _releaseTags(__HeaderLinksTag);
      return;
    }
    else {
      _activeTag = __HeaderLinksTag.getParent();

    __HeaderLinksTag.release();

    }



      out.print("\r\n  ");

  /* ---- TAG: DialogTag : Start  ---- */


    if ( __DialogTag == null  )
       __DialogTag = new DialogTag();

    __DialogTag.setPageContext( pageContext );
    // The outer dialog is a sibling of HeaderLinksTag under PageTag, so the header links are fully
    // closed before it starts.
    __DialogTag.setParent( ((javax.servlet.jsp.tagext.Tag) __PageTag) );

    _activeTag = __DialogTag;

    int __retVal_DialogTag = __DialogTag.doStartTag();

    if ( __retVal_DialogTag != BodyTag.SKIP_BODY ) {

        // When the dialog asks for buffering, `out` becomes a BodyContent, so everything the
        // nested tags print goes into the dialog's buffer and not to the page.
        if ( __retVal_DialogTag == BodyTag.EVAL_BODY_BUFFERED ) {
          out    = pageContext.pushBody();
          __DialogTag.setBodyContent( (javax.servlet.jsp.tagext.BodyContent)out );
          __DialogTag.doInitBody();
        }


      // The try/finally keeps pushBody and popBody balanced, even when the body or doAfterBody
      // throws.
      try {
        do {

      out.print("\r\n    ");

  /* ---- TAG: DialogTag_config : Start  ---- */


    if ( __DialogTag_config == null  )
       __DialogTag_config = new DialogTag();

    __DialogTag_config.setPageContext( pageContext );
    __DialogTag_config.setParent( ((javax.servlet.jsp.tagext.Tag) __DialogTag) );

    _activeTag = __DialogTag_config;


      // One handler instance serves the "config" dialog here and is reused for the "optional"
      // dialog after its release.
      __DialogTag_config.setName(StringUtils.valueOf("config"));

    int __retVal_DialogTag_config = __DialogTag_config.doStartTag();

    if ( __retVal_DialogTag_config != BodyTag.SKIP_BODY ) {

        if ( __retVal_DialogTag_config == BodyTag.EVAL_BODY_BUFFERED ) {
          out    = pageContext.pushBody();
          __DialogTag_config.setBodyContent( (javax.servlet.jsp.tagext.BodyContent)out );
          __DialogTag_config.doInitBody();
        }


      try {
        do {

      out.print("\r\n      ");

  /* ---- TAG: ThreeColumnFormTag : Start  ---- */


    if ( __ThreeColumnFormTag == null  )
       __ThreeColumnFormTag = new ThreeColumnFormTag();

    __ThreeColumnFormTag.setPageContext( pageContext );
    __ThreeColumnFormTag.setParent( ((javax.servlet.jsp.tagext.Tag) __DialogTag_config) );

    _activeTag = __ThreeColumnFormTag;

    int __retVal_ThreeColumnFormTag = __ThreeColumnFormTag.doStartTag();

    if ( __retVal_ThreeColumnFormTag == BodyTag.EVAL_BODY_BUFFERED )
        throw new  JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");


    if ( __retVal_ThreeColumnFormTag != BodyTag.SKIP_BODY ) {

        do {

        out.print("\r\n        ");

  /* ---- TAG: ReflectingControlTag : Start  ---- */


    if ( __ReflectingControlTag == null  )
       __ReflectingControlTag = new ReflectingControlTag();

    __ReflectingControlTag.setPageContext( pageContext );
    __ReflectingControlTag.setParent( ((javax.servlet.jsp.tagext.Tag) __ThreeColumnFormTag) );

    _activeTag = __ReflectingControlTag;

      __ReflectingControlTag.setAttribute( StringUtils.valueOf ("Description") );


    // doStartTag runs while the arguments are evaluated, so its result is passed to
    // fakeEmptyBodyTag; doEndTag is called afterwards.
    StandardTagLib.fakeEmptyBodyTag ( pageContext, __ReflectingControlTag, __ReflectingControlTag.doStartTag(), true );

    if (__ReflectingControlTag.doEndTag() == Tag.SKIP_PAGE) {

      _activeTag = null;
      _releaseTags(__ReflectingControlTag);
      return;
    }
    else {
      // Each of the three controls below reuses the same handler instance, so it is released and
      // then set up again with a new page context, parent and attribute.
      _activeTag = __ReflectingControlTag.getParent();

    __ReflectingControlTag.release();

    }


        out.print("\r\n        ");

  /* ---- TAG: ReflectingControlTag : Start  ---- */


    if ( __ReflectingControlTag == null  )
       __ReflectingControlTag = new ReflectingControlTag();

    __ReflectingControlTag.setPageContext( pageContext );
    __ReflectingControlTag.setParent( ((javax.servlet.jsp.tagext.Tag) __ThreeColumnFormTag) );

    _activeTag = __ReflectingControlTag;

      __ReflectingControlTag.setAttribute( StringUtils.valueOf ("EJBName") );


    StandardTagLib.fakeEmptyBodyTag ( pageContext, __ReflectingControlTag, __ReflectingControlTag.doStartTag(), true );

    if (__ReflectingControlTag.doEndTag() == Tag.SKIP_PAGE) {

      _activeTag = null;
      _releaseTags(__ReflectingControlTag);
      return;
    }
    else {
      _activeTag = __ReflectingControlTag.getParent();

    __ReflectingControlTag.release();

    }


        out.print("\r\n        ");

  /* ---- TAG: ReflectingControlTag : Start  ---- */


    if ( __ReflectingControlTag == null  )
       __ReflectingControlTag = new ReflectingControlTag();

    __ReflectingControlTag.setPageContext( pageContext );
    __ReflectingControlTag.setParent( ((javax.servlet.jsp.tagext.Tag) __ThreeColumnFormTag) );

    _activeTag = __ReflectingControlTag;

      __ReflectingControlTag.setAttribute( StringUtils.valueOf ("MethodName") );


    StandardTagLib.fakeEmptyBodyTag ( pageContext, __ReflectingControlTag, __ReflectingControlTag.doStartTag(), true );

    if (__ReflectingControlTag.doEndTag() == Tag.SKIP_PAGE) {

      _activeTag = null;
      _releaseTags(__ReflectingControlTag);
      return;
    }
    else {
      _activeTag = __ReflectingControlTag.getParent();

    __ReflectingControlTag.release();

    }


      out.print("\r\n      ");

        } while ( __ThreeColumnFormTag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED );

      }




    if (__ThreeColumnFormTag.doEndTag() == Tag.SKIP_PAGE) {

      _activeTag = null;
      _releaseTags(__ThreeColumnFormTag);
      return;
    }
    else {
      _activeTag = __ThreeColumnFormTag.getParent();

    __ThreeColumnFormTag.release();

    }



      out.print("\r\n    ");

        } while ( __DialogTag_config.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED );
      } finally {
        // The body is popped only when this dialog instance actually pushed one, which is checked
        // against its own start result.
        if (__retVal_DialogTag_config == BodyTag.EVAL_BODY_BUFFERED)
          out = pageContext.popBody();
      }

      }




    if (__DialogTag_config.doEndTag() == Tag.SKIP_PAGE) {

      _activeTag = null;
      _releaseTags(__DialogTag_config);
      return;
    }
    else {
      _activeTag = __DialogTag_config.getParent();

    __DialogTag_config.release();

    }



      out.print("\r\n    ");

  /* ---- TAG: DialogTag_config : Start  ---- */


    if ( __DialogTag_config == null  )
       __DialogTag_config = new DialogTag();

    __DialogTag_config.setPageContext( pageContext );
    __DialogTag_config.setParent( ((javax.servlet.jsp.tagext.Tag) __DialogTag) );

    _activeTag = __DialogTag_config;


      // Same handler as the "config" dialog, now renamed "optional" after its release; its start
      // result is kept in a separate variable so its finally block checks this use.
      __DialogTag_config.setName(StringUtils.valueOf("optional"));

    int __retVal_DialogTag_config_again = __DialogTag_config.doStartTag();

    if ( __retVal_DialogTag_config_again != BodyTag.SKIP_BODY ) {

        if ( __retVal_DialogTag_config_again == BodyTag.EVAL_BODY_BUFFERED ) {
          out    = pageContext.pushBody();
          __DialogTag_config.setBodyContent( (javax.servlet.jsp.tagext.BodyContent)out );
          __DialogTag_config.doInitBody();
        }


      try {
        do {

      out.print("\r\n      ");

  /* ---- TAG: ThreeColumnFormTag : Start  ---- */


    if ( __ThreeColumnFormTag == null  )
       __ThreeColumnFormTag = new ThreeColumnFormTag();

    __ThreeColumnFormTag.setPageContext( pageContext );
    __ThreeColumnFormTag.setParent( ((javax.servlet.jsp.tagext.Tag) __DialogTag_config) );

    _activeTag = __ThreeColumnFormTag;

    int __retVal_ThreeColumnFormTag_again = __ThreeColumnFormTag.doStartTag();

    if ( __retVal_ThreeColumnFormTag_again == BodyTag.EVAL_BODY_BUFFERED )
        throw new  JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");


    if ( __retVal_ThreeColumnFormTag_again != BodyTag.SKIP_BODY ) {

        do {

        out.print("\r\n        ");

  /* ---- TAG: ReflectingControlTag : Start  ---- */


    if ( __ReflectingControlTag == null  )
       __ReflectingControlTag = new ReflectingControlTag();

    __ReflectingControlTag.setPageContext( pageContext );
    __ReflectingControlTag.setParent( ((javax.servlet.jsp.tagext.Tag) __ThreeColumnFormTag) );

    _activeTag = __ReflectingControlTag;

      // The optional section shows a single control, bound to the MethodIntf attribute.
      __ReflectingControlTag.setAttribute( StringUtils.valueOf ("MethodIntf") );


    StandardTagLib.fakeEmptyBodyTag ( pageContext, __ReflectingControlTag, __ReflectingControlTag.doStartTag(), true );

    if (__ReflectingControlTag.doEndTag() == Tag.SKIP_PAGE) {

      _activeTag = null;
      _releaseTags(__ReflectingControlTag);
      return;
    }
    else {
      _activeTag = __ReflectingControlTag.getParent();

    __ReflectingControlTag.release();

    }


      out.print("\r\n      ");

        } while ( __ThreeColumnFormTag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED );

      }




    if (__ThreeColumnFormTag.doEndTag() == Tag.SKIP_PAGE) {

      _activeTag = null;
      _releaseTags(__ThreeColumnFormTag);
      return;
    }
    else {
      _activeTag = __ThreeColumnFormTag.getParent();

    __ThreeColumnFormTag.release();

    }



      out.print("\r\n    ");

        } while ( __DialogTag_config.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED );
      } finally {
        // The pop depends on the second start result, not the first, so a buffered "config" dialog
        // does not cause an unbalanced pop here.
        if (__retVal_DialogTag_config_again == BodyTag.EVAL_BODY_BUFFERED)
          out = pageContext.popBody();
      }

      }




    if (__DialogTag_config.doEndTag() == Tag.SKIP_PAGE) {

      _activeTag = null;
      _releaseTags(__DialogTag_config);
      return;
    }
    else {
      _activeTag = __DialogTag_config.getParent();

    __DialogTag_config.release();

    }



      out.print("\r\n  ");

        } while ( __DialogTag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED );
      } finally {
        // Restores the page-level writer before the outer dialog's doEndTag, so its end processing
        // writes to the enclosing stream.
        if (__retVal_DialogTag == BodyTag.EVAL_BODY_BUFFERED)
          out = pageContext.popBody();
      }
    }




    if (__DialogTag.doEndTag() == Tag.SKIP_PAGE) {

      _activeTag = null;
      _releaseTags(__DialogTag);
      return;
    }
    else {
      _activeTag = __DialogTag.getParent();

    __DialogTag.release();

    }



      out.print("\r\n  ");

        } while ( __PageTag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED );

      }




    if (__PageTag.doEndTag() == Tag.SKIP_PAGE) {

      _activeTag = null;
      _releaseTags(__PageTag);
      return;
    }
    else {
      _activeTag = __PageTag.getParent();

    __PageTag.release();

    }



      out.print("\r\n\r\n");

        } while ( __DeclareBeanTag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED );

      }




    if (__DeclareBeanTag.doEndTag() == Tag.SKIP_PAGE) {

      _activeTag = null;
      _releaseTags(__DeclareBeanTag);
      return;
    }
    else {
      _activeTag = __DeclareBeanTag.getParent();

    __DeclareBeanTag.release();

    }



      out.print("\r\n");

        } while ( __ActionAction.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED );

      }




    // The outermost tag closes last; on SKIP_PAGE its release also ends the request, since it has
    // no parent.
    if (__ActionAction.doEndTag() == Tag.SKIP_PAGE) {

      _activeTag = null;
      _releaseTags(__ActionAction);
      return;
    }
   _activeTag = __ActionAction.getParent();

    __ActionAction.release();




// Refreshes `action` after the action tag's end processing, because the attribute may have been
// replaced or removed by then.
object = pageContext.findAttribute ("action");
action = (weblogic.management.console.actions.mbean.MBeanDialogAction) object;




out.print("\r\n");

} catch (Throwable e) {
    // Pop any body content still pushed so out is back to the page writer
    for (; out != null && out != writer; out = pageContext.popBody());
    // Releases the tag that was open when the failure happened, and all its ancestors, before the
    // error page is shown by handlePageException.
    _releaseTags(_activeTag);
    ((PageContextImpl) pageContext).handlePageException(e);
 }

  }

  /**
   * Walks up the parent chain from the given tag and releases each tag on the way; a null argument
   * does nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag _tag) {
    while (_tag != null) {
        javax.servlet.jsp.tagext.Tag _target = _tag;
        // The parent is read before release, because release may clear state, including the parent
        // link, that the walk still needs.
        _tag = _tag.getParent();
        // Failures in release are ignored, so one failing tag does not stop its ancestors from
        // being released.
        try { _target.release(); } catch (Exception e) {}
    }
  }
/**
 * Same resource check as `_isStale`, but with the checker passed in by the caller, so no servlet
 * instance or servlet context is needed.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker initChecker) {
        {
        Object reloaded = null;
        long time = 0;
        if (initChecker.isResourceStale("/ejb/ejb11/Method.jsp", 1077838323875L, "7.0.5.0", "America/Los_Angeles")) 
            return true;

        }
        return false;
    }
}
