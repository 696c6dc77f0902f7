/*
 * Renders the stateful session clustering dialog by driving a fixed nest of console tag handlers
 * by hand, through the standard Tag lifecycle. The nest runs from outside in: an action tag that
 * exposes an MBeanDialogAction, a bean declaration built from that action's MBean, a page, an
 * outer dialog, an inner dialog named config, a three-column form, and four reflecting controls.
 * Throughout _jspService, __actTag points at the innermost open handler, so an early SKIP_PAGE or
 * any thrown error releases exactly the chain of open tags through _releaseTags. The two staleness
 * methods ask a StaleChecker whether the page resource is stale, one taking the checker from the
 * servlet context and one from its caller.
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
import javax.servlet.jsp.tagext.Tag;

/**
 * Implementing StaleIndicator lets code that holds this servlet as a StaleIndicator ask _isStale
 * about the page resource.
 */
public final class __statefulsessionclustering extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


    public boolean _isStale() {
        // The servlet context is cast to StaleChecker, so a context of any other type throws
        // ClassCastException here.
        weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        Object compilationDate = null;
        long loadedAt = 0;

        // The result mirrors isResourceStale exactly: true when the checker reports the resource
        // stale for these arguments, false otherwise.
        if (checker.isResourceStale("/ejb/weblogic/StatefulSessionClustering.jsp",
                1077838324453L, "7.0.5.0", "America/Los_Angeles")) {

            return true;
        }

        return false;
    }


    /**
     *  Renders the stateful session clustering configuration dialog.
     */
    public void _jspService(
        final HttpServletRequest request,
        final HttpServletResponse response)
        throws IOException, ServletException {

        getServletConfig().getServletContext();

        // Every step below reassigns this to the deepest tag that has started but not finished, so
        // the release walk on SKIP_PAGE or on an exception starts there and climbs the parent
        // chain to the action tag.
        Tag __actTag = null; //tag currently being processed
        // Shared start result for the tags that may not buffer; each inner tag overwrites it,
        // which is why the dialogs keep their own.
        int __eval               = 0; //body evaluation flag
        int __oldHit             = 0;
        int __hit                = 0;
        int __skipPageTags       = 0;
        int __skipPageFlushedTags = 0;
        int __tagType            = 0;
        // Each handler starts null and is created at its first use; after release the same
        // instance is set up again, so no tag is created twice.
        weblogic.management.console.tags.deprecated.ActionTag __myAction = null;
        weblogic.management.console.tags.deprecated.DeclareBeanTag   __myBean = null;
        weblogic.management.console.tags.form.DialogTag __myDialog = null;
        weblogic.management.console.tags.form.ThreeColumnFormTag __myTable = null;
        weblogic.management.console.tags.form.DialogTag __myConfigDialog = null;
        weblogic.management.console.tags.form.ReflectingControlTag __myControl = null;
        weblogic.management.console.tags.deprecated.PageTag __myPage = null;
        final __statefulsessionclustering _pageContext = this; //enclosing JspBase class
        // All output goes through this page context, which names /common/error.jsp as the error
        // page, takes part in the session, uses an 8192-byte buffer and flushes automatically.
        final PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Kept so the catch block can pop every pushed body writer until out is this writer again.
        final JspWriter __originalJspWriter = out;
        // Creates a session when the request has none, so the session scope exists for the tags'
        // attribute lookups.
        request.getSession(true);


        try {

            out.print("\r\n\r\n\r\n");

            Object data = null;


            if( __myAction == null ){
                __myAction = new weblogic.management.console.tags.deprecated.ActionTag();
            }

            // setPageContext and setParent must be called before any other setter and before
            // doStartTag; a null parent marks the outermost tag and ends the _releaseTags walk.
            __myAction.setPageContext(pageContext);
            __myAction.setParent(null);
            __actTag = __myAction;

            __myAction.setId(weblogic.utils.StringUtils.valueOf("action"));

            __myAction.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            __eval = __myAction.doStartTag();
            // ActionTag is not a BodyTag, so it cannot have its body buffered; the same guard
            // follows each non-dialog tag below.
            if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            // findAttribute searches the page, request, session and application scopes in that
            // order, so reading after doStartTag sees whatever the start placed under the id
            // action.
            weblogic.management.console.actions.mbean.MBeanDialogAction action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");

            // The body runs once when the start result is anything but SKIP_BODY, and it repeats
            // while doAfterBody returns EVAL_BODY_AGAIN; every nested loop below follows this
            // shape.
            if (__eval != Tag.SKIP_BODY) {
              do {
                // Read again on each pass so a repeated body sees the attribute's current value.
                action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
                out.print("\r\n");


                if( __myBean == null ){
                    __myBean = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
                }

                __myBean.setPageContext(pageContext);
                __myBean.setParent(__myAction);
                __actTag = __myBean;

                // If no action attribute was found, action is null and this throws
                // NullPointerException, which reaches the catch block and the error page.
                __myBean.setBean(action.getMBean());

                __myBean.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.weblogic.StatefulSessionClusteringMBean"));
                __eval = __myBean.doStartTag();
                if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }


                if (__eval != Tag.SKIP_BODY) {
                  do {
                    out.print("\r\n\r\n");


                    if( __myPage == null ){
                        __myPage = new weblogic.management.console.tags.deprecated.PageTag();
                    }

                    __myPage.setPageContext(pageContext);
                    __myPage.setParent(__myBean);
                    __actTag = __myPage;


                    __eval = __myPage.doStartTag();
                    if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }


                    if (__eval != Tag.SKIP_BODY) {
                      do {
                        out.print("\r\n  ");


                        if( __myDialog == null ){
                            __myDialog = new weblogic.management.console.tags.form.DialogTag();
                        }

                        __myDialog.setPageContext(pageContext);
                        __myDialog.setParent(__myPage);
                        __actTag = __myDialog;


                        // The dialog's own start result is kept apart from __eval, because inner
                        // tags overwrite __eval while the finally block still needs to know
                        // whether a body was pushed.
                        int __dialogEval = __myDialog.doStartTag();

                        if (__dialogEval != BodyTag.SKIP_BODY)
                        {

                            if (__dialogEval == BodyTag.EVAL_BODY_BUFFERED)
                            {
                                // A buffered body replaces out with a new BodyContent, so the text
                                // printed inside the dialog goes to that buffer until popBody
                                // restores the enclosing writer.
                                out = pageContext.pushBody();
                                __myDialog.setBodyContent((BodyContent) out);
                                __myDialog.doInitBody();
                            }

                            // The try ensures that a pushed body is popped even when an inner tag
                            // returns early or throws.
                            try {

                                do {
                                    out.print("\r\n    ");


                                    if( __myConfigDialog == null ){
                                        __myConfigDialog = new weblogic.management.console.tags.form.DialogTag();
                                    }

                                    __myConfigDialog.setPageContext(pageContext);
                                    __myConfigDialog.setParent(__myDialog);
                                    __actTag = __myConfigDialog;

                                    // The inner dialog is named config and is nested inside the
                                    // outer dialog, so two DialogTag handlers are open at once.
                                    __myConfigDialog.setName(weblogic.utils.StringUtils.valueOf("config"));


                                    // The same buffering rules as the outer dialog apply, with
                                    // __configEval kept for the matching finally block.
                                    int __configEval = __myConfigDialog.doStartTag();

                                    if (__configEval != BodyTag.SKIP_BODY)
                                    {

                                        if (__configEval == BodyTag.EVAL_BODY_BUFFERED)
                                        {
                                            out = pageContext.pushBody();
                                            __myConfigDialog.setBodyContent((BodyContent) out);
                                            __myConfigDialog.doInitBody();
                                        }

                                        try {

                                            do {
                                                out.print("\r\n      ");


                                                if( __myTable == null ){
                                                    __myTable = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                                }

                                                __myTable.setPageContext(pageContext);
                                                __myTable.setParent(__myConfigDialog);
                                                __actTag = __myTable;



                                                // The form start result is checked against buffering
                                                // just like the other tags that are not body tags.
                                                __eval = __myTable.doStartTag();
                                                if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
                                                    throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                }

                                                if (__eval != Tag.SKIP_BODY) {
                                                    do {
                                                        out.print("    \r\n        ");


                                                        if( __myControl == null ){
                                                            __myControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                        }

                                                        __myControl.setPageContext(pageContext);
                                                        __myControl.setParent(__myTable);
                                                        __actTag = __myControl;


                                                        // Each of the four controls is the same handler,
                                                        // pointed in turn at HomeIsClusterable,
                                                        // HomeLoadAlgorithm, HomeCallRouterClassName and
                                                        // ReplicationType and released between uses.
                                                        __myControl.setAttribute(weblogic.utils.StringUtils.valueOf("HomeIsClusterable"));

                                                        // The control has no body in the page, so its start
                                                        // result goes to StandardTagLib.fakeEmptyBodyTag
                                                        // instead of driving a body loop.
                                                        weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, __myControl,  __myControl.doStartTag(), true);

                                                        // SKIP_PAGE stops the page: this control and every
                                                        // ancestor up to the action tag are released, and no
                                                        // further output is written.
                                                        if (__myControl.doEndTag() == Tag.SKIP_PAGE){
                                                            __actTag = null;

                                                            _releaseTags(__myControl);

                                                            return;
                                                        }
                                                        // Moving __actTag to the parent before release keeps
                                                        // the error path from releasing a handler that has
                                                        // already been released.
                                                        __actTag = __myControl.getParent();
                                                        __myControl.release();
                                                        out.print("\r\n        ");


                                                        // __myControl is still set from the previous
                                                        // control, so this reuses that instance after its
                                                        // release.
                                                        if( __myControl == null ){
                                                            __myControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                        }

                                                        __myControl.setPageContext(pageContext);
                                                        __myControl.setParent(__myTable);
                                                        __actTag = __myControl;


                                                        __myControl.setAttribute(weblogic.utils.StringUtils.valueOf("HomeLoadAlgorithm"));

                                                        weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, __myControl,  __myControl.doStartTag(), true);

                                                        if (__myControl.doEndTag() == Tag.SKIP_PAGE){
                                                            __actTag = null;

                                                            _releaseTags(__myControl);

                                                            return;
                                                        }
                                                        __actTag = __myControl.getParent();
                                                        __myControl.release();
                                                        out.print("\r\n        ");


                                                        if( __myControl == null ){
                                                            __myControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                        }

                                                        __myControl.setPageContext(pageContext);
                                                        __myControl.setParent(__myTable);
                                                        __actTag = __myControl;


                                                        __myControl.setAttribute(weblogic.utils.StringUtils.valueOf("HomeCallRouterClassName"));

                                                        weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, __myControl,  __myControl.doStartTag(), true);

                                                        if (__myControl.doEndTag() == Tag.SKIP_PAGE){
                                                            __actTag = null;

                                                            _releaseTags(__myControl);

                                                            return;
                                                        }
                                                        __actTag = __myControl.getParent();
                                                        __myControl.release();
                                                        out.print("\r\n        ");


                                                        if( __myControl == null ){
                                                            __myControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                        }

                                                        __myControl.setPageContext(pageContext);
                                                        __myControl.setParent(__myTable);
                                                        __actTag = __myControl;


                                                        __myControl.setAttribute(weblogic.utils.StringUtils.valueOf("ReplicationType"));

                                                        weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, __myControl,  __myControl.doStartTag(), true);

                                                        if (__myControl.doEndTag() == Tag.SKIP_PAGE){
                                                            __actTag = null;

                                                            _releaseTags(__myControl);

                                                            return;
                                                        }
                                                        __actTag = __myControl.getParent();
                                                        __myControl.release();
                                                        out.print("\r\n      ");

                                                    } while (__myTable.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                }
                                                // A SKIP_PAGE from the form's end releases the form
                                                // and its open ancestors; otherwise control climbs
                                                // back to the config dialog.
                                                if (__myTable.doEndTag() == Tag.SKIP_PAGE){
                                                    __actTag = null;

                                                    _releaseTags(__myTable);

                                                    return;
                                                }
                                                __actTag = __myTable.getParent();
                                                __myTable.release();
                                                out.print("\r\n    ");

                                            } while (__myConfigDialog.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                                        } finally {
                                            // The body is popped only if the config dialog's start
                                            // asked for buffering, which restores out to the outer
                                            // dialog's writer or the page writer.
                                            if (__configEval == BodyTag.EVAL_BODY_BUFFERED){
                                                out = pageContext.popBody();
                                            }
                                        }
                                    }

                                    // doEndTag runs after the pop, so the dialog can work with its
                                    // completed body content while out already points at the
                                    // enclosing writer.
                                    if (__myConfigDialog.doEndTag() == Tag.SKIP_PAGE){
                                        __actTag = null;

                                        _releaseTags(__myConfigDialog);

                                        return;
                                    }
                                    __actTag = __myConfigDialog.getParent();
                                    __myConfigDialog.release();
                                    out.print("\r\n  ");

                                } while (__myDialog.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                            } finally {


                                // Matches the pushBody done for the outer dialog; without it out
                                // would stay on the buffer and later text would never reach the
                                // page.
                                if (__dialogEval == BodyTag.EVAL_BODY_BUFFERED){
                                    out = pageContext.popBody();
                                }
                            }


                        }
                        // Ends the outer dialog; SKIP_PAGE here releases it together with the
                        // page, bean and action tags.
                        if (__myDialog.doEndTag() == Tag.SKIP_PAGE){
                            __actTag = null;

                            _releaseTags(__myDialog);

                            return;
                        }
                        __actTag = __myDialog.getParent();
                        __myDialog.release();
                        out.print("\r\n  ");

                      } while (__myPage.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }


                    // Ends the page tag with the same early-return rule as the tags inside it.
                    if (__myPage.doEndTag() == Tag.SKIP_PAGE){
                        __actTag = null;

                        _releaseTags(__myPage);

                        return;
                    }
                    __actTag = __myPage.getParent();
                    __myPage.release();
                    out.print("\r\n\r\n");

                  } while (__myBean.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                }


                // Ends the bean declaration; after a SKIP_PAGE only the bean and the action tag
                // remain to be released.
                if (__myBean.doEndTag() == Tag.SKIP_PAGE){
                    __actTag = null;

                    _releaseTags(__myBean);

                    return;
                }
                __actTag = __myBean.getParent();
                __myBean.release();
                out.print("\r\n");

              } while (__myAction.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            // Ends the outermost tag; since its parent is null, _releaseTags releases only this
            // tag on SKIP_PAGE.
            if (__myAction.doEndTag() == Tag.SKIP_PAGE){
                __actTag = null;

                _releaseTags(__myAction);



                return;
            }
            __actTag = __myAction.getParent();
            __myAction.release();
            action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
            out.print("\r\n\r\n\r\n\r\n");

}
catch (Throwable throwable)
{
// An exception can leave one or two dialog bodies pushed, so bodies are popped until out is the
// original writer again; only then does the error page receive the real page writer.
while (out != null && out != __originalJspWriter)
  out = pageContext.popBody();
// Releases the tag chain that was open when the error occurred; a null __actTag means no tag was
// open and nothing is released.
_releaseTags(__actTag);

  ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(throwable);
}
}

    /**
     * Walks from the given tag to the top of its parent chain, releasing each handler. For
     * example, starting at the control it releases control, form, config dialog, dialog, page,
     * bean and action, seven in all.
     */
    private static void _releaseTags(Tag actTag) {
    while (actTag != null) {
      Tag current = actTag;
      // The parent is read before release, so the walk can still climb after the current handler
      // has been reset.
      actTag = actTag.getParent();
      // A failing release is ignored, so one handler that throws does not stop the rest of the
      // chain from being released.
      try {
        current.release();
      } catch (Exception e) {};
    }
  }

    
    /**
     * Makes the same check as _isStale but with a checker supplied by the caller, so no servlet
     * instance or servlet context is needed.
     */
    static public boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker)
    {
        Object compilationDate = null;
        long loadedAt = 0;

	  
        // Returns true only when the checker reports the page resource stale for these arguments,
        // and false otherwise.
        if (checker.isResourceStale("/ejb/weblogic/StatefulSessionClustering.jsp",
            1077838324453L, "7.0.5.0", "America/Los_Angeles")) {

            return true;
	}

        return false;
    }


}
