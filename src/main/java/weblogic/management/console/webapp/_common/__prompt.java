/*
 * Renders a confirmation prompt that a PromptAction drives: an html tag wraps a head with a title
 * and a body, and the body holds a banner (which repeats the title) and a content block. The
 * content block shows the prompt text and a POST form whose submit button goes to the action's
 * submit target. A ButtonTag inside the form offers the cancel action. Each tag is set up with its
 * page context and parent, runs doStartTag, body passes, doEndTag and release. The exception
 * variable tracks the innermost open tag, and the catch block unwinds from it.
 */
package weblogic.management.console.webapp._common;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.common.PromptAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.BannerTag;
import weblogic.management.console.tags.ContentTag;
import weblogic.management.console.tags.HtmlBodyTag;
import weblogic.management.console.tags.HtmlHeadTag;
import weblogic.management.console.tags.HtmlTag;
import weblogic.management.console.tags.TitleTag;
import weblogic.management.console.tags.form.ButtonTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __prompt extends JspBase implements StaleIndicator {

    public boolean _isStale() {
        // Fails with ClassCastException unless the servlet context also implements StaleChecker.
        StaleChecker application = (StaleChecker) getServletConfig().getServletContext();
        if (application.isResourceStale("/common/prompt.jsp",1077838320343L,"7.0.5.0","America/Los_Angeles")) { return true; }
        return false;
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException {
        getServletConfig().getServletContext();
        // Holds the innermost tag that is still open. The catch block releases it together with
        // its parents, so it must be moved back up a level each time a tag closes.
        Tag exception = null;
        PromptAction action = null;
        HtmlTag htmlTag = null;
        HtmlHeadTag headTag = null;
        TitleTag titleTag = null;
        BannerTag bannerTag = null;
        HtmlBodyTag bodyTag = null;
        ContentTag contentTag = null;
        ButtonTag buttonTag = null;
        javax.servlet.jsp.PageContext pageContext =
            JspFactory.getDefaultFactory().getPageContext(this, request, response,
            "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        JspWriter _originalOut = out;
        // Makes sure a session exists before any output, since the page context was also created
        // with needsSession set to true.
        request.getSession(true);
        try {
out.print("\r\n\r\n\r\n\r\n\r\n");
out.print("\r\n");
out.print("\r\n\r\n");
// Helpers.action returns the page's action object, and the cast fails with ClassCastException
// unless it is a PromptAction. Every later text, URL and label comes from it.
action = (PromptAction) Helpers.action( pageContext );
out.print("\r\n\r\n");
/* Begin htmlTag scope */ {
    if( htmlTag == null )
        htmlTag = new HtmlTag();
    htmlTag.setPageContext( pageContext );
    // HtmlTag is the outermost tag, so a null parent ends the release walk in _releaseTags at this
    // tag.
    htmlTag.setParent( null );
    exception = htmlTag;
    int __result = htmlTag.doStartTag();
    // None of these tags implements BodyTag, so a buffered-body result from doStartTag is rejected
    // and sent to the error page through the catch block.
    if( __result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED )
        throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    if( __result != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
    do {
        out.print("\r\n\r\n  ");
        /* Begin headTag scope */ {
            if( headTag == null )
                headTag = new HtmlHeadTag();
            headTag.setPageContext( pageContext );
            headTag.setParent( htmlTag );
            exception = headTag;
            int __result2 = headTag.doStartTag();
            if( __result2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED )
                throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlHeadTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if( __result2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
            do {
                out.print("\r\n    ");
                /* Begin titleTag scope */ {
                    // A single TitleTag instance is reused for both title positions. After release
                    // it gets its page context, parent and text set again before each use.
                    if( titleTag == null )
                        titleTag = new TitleTag();
                    titleTag.setPageContext( pageContext );
                    titleTag.setParent( headTag );
                    exception = titleTag;
                        // The text must be set before doStartTag, because the tag reads it while
                        // it starts.
                        titleTag.setText( action.getTitleText() );
                        if( titleTag.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED )
                            throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        // A SKIP_PAGE result releases every open tag from this one outward and
                        // returns, so the closing markup of the outer tags is never written.
                        if( titleTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                            exception = null;
                            _releaseTags( titleTag );
                            return;
                        }
                    // Here exception is titleTag, so this moves it back to headTag before the
                    // title is released.
                    exception = exception.getParent();
                    titleTag.release();
                }
                /* End titleTag scope */
                out.print("\r\n  ");
            } while( headTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN );
            }
            if( headTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                exception = null;
                _releaseTags( headTag );
                return;
            }
            // Moves exception back to htmlTag, so a failure in the body section releases the body
            // and html tags but not the head tag, which is already released.
            exception = headTag.getParent();
            headTag.release();
        }
        /* End headTag scope */
        out.print("\r\n\r\n  ");
        /* Begin bodyTag scope */ {
            if( bodyTag == null )
                bodyTag = new HtmlBodyTag();
            bodyTag.setPageContext( pageContext );
            bodyTag.setParent( htmlTag );
            exception = bodyTag;
            int __result2 = bodyTag.doStartTag();
            if( __result2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED )
                throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlBodyTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if( __result2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
            do {
                out.print("\r\n\r\n    ");
                /* Begin bannerTag scope */ {
                    if( bannerTag == null )
                        bannerTag = new BannerTag();
                    bannerTag.setPageContext( pageContext );
                    bannerTag.setParent( bodyTag );
                    exception = bannerTag;
                        // Auto-refresh is turned off for this banner, so the prompt page stays put
                        // while the user decides.
                        bannerTag.setAutoRefresh( Boolean.valueOf( weblogic.utils.StringUtils.valueOf("false") ) );
                        int __result3 = bannerTag.doStartTag();
                        if( __result3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED )
                            throw new JspTagException("Since tag class weblogic.management.console.tags.BannerTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if( __result3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
                        do {
                            out.print("\r\n      ");
                            /* Begin titleTag scope */ {
                                if( titleTag == null )
                                    titleTag = new TitleTag();
                                titleTag.setPageContext( pageContext );
                                // The same TitleTag is now a child of the banner rather than of
                                // the head, so a failure here releases the title, banner, body and
                                // html tags.
                                titleTag.setParent( bannerTag );
                                exception = titleTag;
                                    titleTag.setText( action.getTitleText() );
                                    if( titleTag.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED )
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    if( titleTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                                        exception = null;
                                        _releaseTags( titleTag );
                                        return;
                                    }
                                exception = exception.getParent();
                                titleTag.release();
                            }
                            /* End titleTag scope */
                            out.print("\r\n    ");
                        } while( bannerTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN );
                        }
                        if( bannerTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                            exception = null;
                            _releaseTags( bannerTag );
                            return;
                        }
                    // Drops back from bannerTag to bodyTag, so the content tag that follows is
                    // released against the right parent chain.
                    exception = exception.getParent();
                    bannerTag.release();
                }
                /* End bannerTag scope */
                out.print("\r\n\r\n    ");
                /* Begin contentTag scope */ {
                    if( contentTag == null )
                        contentTag = new ContentTag();
                    contentTag.setPageContext( pageContext );
                    contentTag.setParent( bodyTag );
                    exception = contentTag;
                    int __result3 = contentTag.doStartTag();
                    if( __result3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED )
                        throw new JspTagException("Since tag class weblogic.management.console.tags.ContentTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if( __result3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
                    do {
                        out.print("\r\n      <p>");
                        // String.valueOf prints "null" when the action returns no prompt text, and
                        // the text is written with no escaping.
                        out .print(String.valueOf( action.getPromptText()));
                        out.print("</p>\r\n      <p>\r\n        <form action='");
                        // The form posts to the URL that the page's URL helper builds from the
                        // action's submit target. The submit button label is printed just after.
                        out .print(String.valueOf( Helpers.url( pageContext ).getUrl( action.getSubmitAction())));
                        out.print("'\r\n              method='POST' >\r\n          <input type='submit' value='");
                        out .print(String.valueOf( action.getSubmitLabel()));
                        out.print("'>\r\n          ");
                        /* Begin buttonTag scope */ {
                            if( buttonTag == null )
                                buttonTag = new ButtonTag();
                            buttonTag.setPageContext( pageContext );
                            buttonTag.setParent( contentTag );
                            exception = buttonTag;
                                // The cancel target and label go to the ButtonTag before it
                                // starts. It writes the second control inside the same form.
                                buttonTag.setAction( action.getCancelAction());
                                buttonTag.setLabel( action.getCancelLabel());
                                if( buttonTag.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED )
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.form.ButtonTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                if( buttonTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                                    exception = null;
                                    _releaseTags( buttonTag );
                                    return;
                                }
                            // Moves exception from the button back to contentTag before the button
                            // is released.
                            exception = exception.getParent();
                            buttonTag.release();
                        }
                        /* End buttonTag scope */
                        out.print("\r\n        </form>\r\n      </p>\r\n    ");
                    } while( contentTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN );
                    }
                    if( contentTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                        exception = null;
                        _releaseTags( contentTag );
                        return;
                    }
                    // After the content block ends, exception points at bodyTag again, ready for
                    // whatever the body holds next.
                    exception = contentTag.getParent();
                    contentTag.release();
                }
                /* End contentTag scope */
                out.print("\r\n  ");
            } while( bodyTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN );
            }
            if( bodyTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                exception = null;
                _releaseTags( bodyTag );
                return;
            }
            exception = bodyTag.getParent();
            bodyTag.release();
        }
        /* End bodyTag scope */
        out.print("\r\n");
    } while( htmlTag.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN );
    }
    // SKIP_PAGE from the outermost tag only stops the final line break from being written.
    if( htmlTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
        exception = null;
        _releaseTags( htmlTag );
        return;
    }
    // Because htmlTag has no parent, this leaves exception null, and a later failure then releases
    // nothing.
    exception = htmlTag.getParent();
    htmlTag.release();
}
/* End htmlTag scope */
out.print("\r\n");

        } catch (Throwable e) {
            // If exception wasn't released, release it now.
            while (out != null && out != _originalOut)
                out = pageContext.popBody();
            _releaseTags(exception);
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
        }
    }

    /**
     * Walks up the parent chain from t and releases each tag, ignoring a failing release. For a
     * failure inside the cancel button, the chain buttonTag, contentTag, bodyTag and htmlTag is
     * released in that order, which is four releases before getParent returns null.
     */
    private static void _releaseTags(Tag t) {
        while (t != null) {
            Tag oldTag = t;
            t = t.getParent();
            try {
                oldTag.release();
            } catch (Exception e) {
                // Do nothing.
            }
        }
    }

    /**
     * Static form of _isStale that takes the checker directly, so the check runs without a servlet
     * instance.
     */
    public static boolean _staticIsStale(StaleChecker ca) {
        if (ca.isResourceStale("/common/prompt.jsp",1077838320343L,"7.0.5.0","America/Los_Angeles")) { return true; }
        return false;
    }
}
