/*
 * Renders one console page by running a fixed nest of custom tags: an ActionTag publishes an
 * MBeanDialogAction under the name "action", a DeclareBeanTag receives that action's MBean, and
 * inside a PageTag two DialogTags wrap a ThreeColumnFormTag holding two ReflectingControlTag uses,
 * one for the attribute "CreateDefaultDBMSTables" and one for "ValidateDbSchemaWith". Each tag
 * goes through the same sequence: set page context and parent, set attributes, doStartTag, an
 * optional body loop driven by doAfterBody, doEndTag, then release. The local _activeTag always
 * points at the innermost open tag, so an error or a SKIP_PAGE result can release that tag and
 * every ancestor through _releaseTags. The two stale methods ask a StaleChecker whether the page
 * resource has changed, using identical arguments.
 */
package weblogic.management.console.webapp._ejb._cmp20;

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

import weblogic.utils.StringUtils;

public final class __weblogicrdbmsjar extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator {
    /**
     * Casts the servlet context to StaleChecker, which throws ClassCastException if the context is
     * not one, and returns true exactly when isResourceStale does; the arguments match those in
     * _staticIsStale, so both methods give the same answer for the same checker.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        if (checker.isResourceStale("/ejb/cmp20/WeblogicRDBMSJar.jsp", 1077838323718L, "7.0.5.0", "America/Los_Angeles" ))
            return true;
        return false;
    }
    public void _jspService(HttpServletRequest request,
                            HttpServletResponse response)
        throws java.io.IOException, ServletException
    {
        getServletConfig().getServletContext();
        // Tracks the innermost tag that has started but not ended; after each doEndTag it moves to
        // that tag's parent, and it goes back to null once the root ActionTag ends, so the catch
        // block always releases the right chain.
        Tag _activeTag = null;
        // Each tag handler local starts null and is created on first use; the null checks inside
        // the body loops mean that a body evaluated again reuses the same handler instance instead
        // of creating a new one.
        weblogic.management.console.tags.deprecated.ActionTag _jsp__tag42 = null;
        weblogic.management.console.tags.deprecated.DeclareBeanTag _jsp__tag41 = null;
        weblogic.management.console.tags.form.DialogTag _jsp__tag23 = null;
        weblogic.management.console.tags.form.ThreeColumnFormTag _jsp__tag24 = null;
        weblogic.management.console.tags.form.DialogTag _jsp__tag25 = null;
        weblogic.management.console.tags.form.ReflectingControlTag _jsp__tag27 = null;
        weblogic.management.console.tags.deprecated.PageTag _jsp__tag53 = null;
        // Standard JspFactory arguments: errors go to "/common/error.jsp", the page needs a
        // session, output is buffered in 8192 bytes, and the buffer flushes automatically when
        // full.
        PageContext  pageContext = JspFactory.getDefaultFactory().getPageContext(
            this, request, response,
            "/common/error.jsp", true, 8192, true
            );
        JspWriter out = pageContext.getOut();
        // Kept so that the catch block can pop every body writer pushed by the DialogTags until
        // out is the page writer again.
        JspWriter _originalOut = out;
        // Creates the session if the request has none; the returned session is not kept.
        request.getSession(true);
        try {
            // Template text between tags is written as literal CR LF and indentation, so these
            // prints only reproduce the page's whitespace.
            out.print("\r\n\r\n\r\n");

            // Declared outside the tag so the variable is still in scope after the ActionTag ends.
            weblogic.management.console.actions.mbean.MBeanDialogAction action = null;
            if (_jsp__tag42 == null) _jsp__tag42 = new weblogic.management.console.tags.deprecated.ActionTag();
            _jsp__tag42.setPageContext(pageContext);
            _jsp__tag42.setParent(null);
            _activeTag = _jsp__tag42;
            _jsp__tag42.setId(StringUtils.valueOf("action"));
            _jsp__tag42.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
            int _jsp__eval42 = _jsp__tag42.doStartTag();
            // ActionTag is driven as a plain Tag; a buffered-body result is refused with
            // JspTagException, which the outer catch sends to the error page.
            if( _jsp__eval42 == BodyTag.EVAL_BODY_BUFFERED )
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            // findAttribute searches the page, request, session and application scopes in that
            // order, and it is read after doStartTag because the tag is what stores the object.
            action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
            if (_jsp__eval42 != BodyTag.SKIP_BODY) {
                do {
                    // Read again at the start of each body pass so that a tag that replaces the
                    // attribute between passes is seen by the nested tags.
                    action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
                    out.print("\r\n");
                    if (_jsp__tag41 == null) _jsp__tag41 = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
                    _jsp__tag41.setPageContext(pageContext);
                    _jsp__tag41.setParent(_jsp__tag42);
                    _activeTag = _jsp__tag41;
                     // If no "action" attribute was found, this dereference throws
                     // NullPointerException, which reaches the outer catch and the error page.
                     _jsp__tag41.setBean(action.getMBean());
                    _jsp__tag41.setClass(StringUtils.valueOf("weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBean"));
                    int _jsp__eval41 = _jsp__tag41.doStartTag();
                    if( _jsp__eval41 == BodyTag.EVAL_BODY_BUFFERED )
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (_jsp__eval41 != BodyTag.SKIP_BODY) {
                        do {
                            out.print("\r\n\r\n");
                            if (_jsp__tag53 == null) _jsp__tag53 = new weblogic.management.console.tags.deprecated.PageTag();
                            _jsp__tag53.setPageContext(pageContext);
                            _jsp__tag53.setParent(_jsp__tag41);
                            _activeTag = _jsp__tag53;
                            int _jsp__eval53 = _jsp__tag53.doStartTag();
                            if( _jsp__eval53 == BodyTag.EVAL_BODY_BUFFERED )
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            if (_jsp__eval53 != BodyTag.SKIP_BODY) {
                                do {
                                    out.print("\r\n  ");
                                    if (_jsp__tag23 == null) _jsp__tag23 = new weblogic.management.console.tags.form.DialogTag();
                                    _jsp__tag23.setPageContext(pageContext);
                                    _jsp__tag23.setParent(_jsp__tag53);
                                    _activeTag = _jsp__tag23;
                                    // Unlike the other container tags, DialogTag may ask for a
                                    // buffered body, so there is no JspTagException check here.
                                    int _jsp__eval23 = _jsp__tag23.doStartTag();
                                    if (_jsp__eval23 != BodyTag.SKIP_BODY) {
                                        if( _jsp__eval23 == BodyTag.EVAL_BODY_BUFFERED)
                                        {
                                            // pushBody swaps out for a BodyContent, so everything
                                            // printed in the body goes into the tag's buffer
                                            // rather than the response; doInitBody runs once,
                                            // before the first pass.
                                            out = pageContext.pushBody();
                                            _jsp__tag23.setBodyContent( (BodyContent) out );
                                            _jsp__tag23.doInitBody();
                                        }
                                        // the buffered body is popped on every way out, including early returns
                                        try {
                                            do {
                                                out.print("\r\n    ");
                                                if (_jsp__tag25 == null) _jsp__tag25 = new weblogic.management.console.tags.form.DialogTag();
                                                _jsp__tag25.setPageContext(pageContext);
                                                _jsp__tag25.setParent(_jsp__tag23);
                                                _activeTag = _jsp__tag25;
                                                // The outer DialogTag gets no name, and this inner
                                                // one is named "config".
                                                _jsp__tag25.setName(StringUtils.valueOf("config"));
                                                int _jsp__eval25 = _jsp__tag25.doStartTag();
                                                if (_jsp__eval25 != BodyTag.SKIP_BODY) {
                                                    if( _jsp__eval25 == BodyTag.EVAL_BODY_BUFFERED)
                                                    {
                                                        out = pageContext.pushBody();
                                                        _jsp__tag25.setBodyContent( (BodyContent) out );
                                                        _jsp__tag25.doInitBody();
                                                    }
                                                    // The same push-and-pop pattern as the outer dialog,
                                                    // so a nested buffered body is always popped before
                                                    // the outer one.
                                                    try {
                                                        do {
                                                            out.print("\r\n      ");
                                                            if (_jsp__tag24 == null) _jsp__tag24 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                                            _jsp__tag24.setPageContext(pageContext);
                                                            _jsp__tag24.setParent(_jsp__tag25);
                                                            _activeTag = _jsp__tag24;
                                                            int _jsp__eval24 = _jsp__tag24.doStartTag();
                                                            // ThreeColumnFormTag is also driven as a plain Tag,
                                                            // so a buffered result is rejected in the same way
                                                            // as ActionTag.
                                                            if( _jsp__eval24 == BodyTag.EVAL_BODY_BUFFERED )
                                                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            if (_jsp__eval24 != BodyTag.SKIP_BODY) {
                                                                do {
                                                                    out.print("\r\n        ");
                                                                    if (_jsp__tag27 == null) _jsp__tag27 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                    _jsp__tag27.setPageContext(pageContext);
                                                                    _jsp__tag27.setParent(_jsp__tag24);
                                                                    _activeTag = _jsp__tag27;
                                                                     _jsp__tag27.setAttribute(StringUtils.valueOf("CreateDefaultDBMSTables"));
                                                                    // The control has no body in the page; its
                                                                    // doStartTag result is handed to
                                                                    // StandardTagLib.fakeEmptyBodyTag instead of being
                                                                    // checked here, and then doEndTag runs.
                                                                    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _jsp__tag27, _jsp__tag27.doStartTag(), true);
                                                                    int _jsp__eval27 = _jsp__tag27.doEndTag();
                                                                    // SKIP_PAGE stops the rest of the page: the tag and
                                                                    // all its ancestors are released and the method
                                                                    // returns, while the enclosing finally blocks still
                                                                    // pop any buffered bodies.
                                                                    if( _jsp__eval27 == Tag.SKIP_PAGE ){
                                                                        _activeTag = null;
                                                                        _releaseTags(_jsp__tag27);
                                                                        return;
                                                                    }_activeTag = _activeTag.getParent();
                                                                    // The handler is released but the reference is kept,
                                                                    // so the null check below is false and the same
                                                                    // instance is reused for the second control with a
                                                                    // new attribute.
                                                                    _jsp__tag27.release();
                                                                    out.print("\r\n        ");
                                                                    if (_jsp__tag27 == null) _jsp__tag27 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                    _jsp__tag27.setPageContext(pageContext);
                                                                    _jsp__tag27.setParent(_jsp__tag24);
                                                                    _activeTag = _jsp__tag27;
                                                                     _jsp__tag27.setAttribute(StringUtils.valueOf("ValidateDbSchemaWith"));
                                                                    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, _jsp__tag27, _jsp__tag27.doStartTag(), true);
                                                                    // Uses its own result variable so that it does not
                                                                    // clash with the one used by the first control in
                                                                    // this scope.
                                                                    int _jsp__eval64 = _jsp__tag27.doEndTag();
                                                                    if( _jsp__eval64 == Tag.SKIP_PAGE ){
                                                                        _activeTag = null;
                                                                        _releaseTags(_jsp__tag27);
                                                                        return;
                                                                    }_activeTag = _activeTag.getParent();
                                                                    _jsp__tag27.release();
                                                                    out.print("\r\n      ");
                                                                }while (_jsp__tag24.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                            }
                                                            // doEndTag runs whether or not the form body was
                                                            // evaluated, including when doStartTag returned
                                                            // SKIP_BODY.
                                                            int _jsp__eval85 = _jsp__tag24.doEndTag();
                                                            if( _jsp__eval85 == Tag.SKIP_PAGE ){
                                                                _activeTag = null;
                                                                _releaseTags(_jsp__tag24);
                                                                return;
                                                            }_activeTag = _activeTag.getParent();
                                                            _jsp__tag24.release();
                                                            out.print("\r\n    ");
                                                        }while (_jsp__tag25.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                                    } finally {
                                                        // Restores the writer that was active before this
                                                        // dialog pushed its body, but only if it actually
                                                        // pushed one.
                                                        if( _jsp__eval25 == BodyTag.EVAL_BODY_BUFFERED)
                                                            out = pageContext.popBody();
                                                    }
                                                }
                                                // Runs after the finally has popped the inner body,
                                                // so any output from doEndTag goes to the enclosing
                                                // writer.
                                                int _jsp__eval27 = _jsp__tag25.doEndTag();
                                                if( _jsp__eval27 == Tag.SKIP_PAGE ){
                                                    _activeTag = null;
                                                    _releaseTags(_jsp__tag25);
                                                    return;
                                                }_activeTag = _activeTag.getParent();
                                                _jsp__tag25.release();
                                                out.print("\r\n  ");
                                            }while (_jsp__tag23.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                        } finally {
                                            if( _jsp__eval23 == BodyTag.EVAL_BODY_BUFFERED)
                                                out = pageContext.popBody();
                                        }
                                    }
                                    // The outer dialog ends the same way: its buffered body, if
                                    // any, is already popped, and a SKIP_PAGE result ends the
                                    // page.
                                    int _jsp__eval87 = _jsp__tag23.doEndTag();
                                    if( _jsp__eval87 == Tag.SKIP_PAGE ){
                                        _activeTag = null;
                                        _releaseTags(_jsp__tag23);
                                        return;
                                    }_activeTag = _activeTag.getParent();
                                    _jsp__tag23.release();
                                    out.print("\r\n");
                                }while (_jsp__tag53.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                            }
                            // PageTag wraps both dialogs; its end is checked for SKIP_PAGE like
                            // every other tag.
                            int _jsp__eval89 = _jsp__tag53.doEndTag();
                            if( _jsp__eval89 == Tag.SKIP_PAGE ){
                                _activeTag = null;
                                _releaseTags(_jsp__tag53);
                                return;
                            }_activeTag = _activeTag.getParent();
                            _jsp__tag53.release();
                            out.print("\r\n\r\n");
                        }while (_jsp__tag41.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }
                    // DeclareBeanTag ends after the whole PageTag, so the declared bean is
                    // available for the full page body.
                    int _jsp__eval91 = _jsp__tag41.doEndTag();
                    if( _jsp__eval91 == Tag.SKIP_PAGE ){
                        _activeTag = null;
                        _releaseTags(_jsp__tag41);
                        return;
                    }_activeTag = _activeTag.getParent();
                    _jsp__tag41.release();
                    out.print("\r\n");
                }while (_jsp__tag42.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            // The root tag ends last; because its parent was set to null, moving _activeTag to its
            // parent leaves nothing to release in the catch.
            int _jsp__eval93 = _jsp__tag42.doEndTag();
            if( _jsp__eval93 == Tag.SKIP_PAGE ){
                _activeTag = null;
                _releaseTags(_jsp__tag42);
                return;
            }_activeTag = _activeTag.getParent();
            _jsp__tag42.release();

 action = (weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");

            out.print("\r\n");
        }
        catch( Throwable _jsp_ee6 )
        {     while ((out != null) && (out != _originalOut)) out = pageContext.popBody();
            // The pushed bodies are already popped just before this; the chain of open tags is
            // released next, and the throwable is then passed to handlePageException of the page
            // context, which is cast to PageContextImpl.
            _releaseTags(_activeTag);
            ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException( _jsp_ee6 );
        }

    }
    /**
     * Walks from the given tag up through getParent until null, releasing each handler; the parent
     * is read before release because release may clear it. Exceptions from release are ignored so
     * that one failure does not stop the rest. A null argument releases nothing, and starting from
     * the second ReflectingControlTag releases seven handlers: the control, the form, both
     * dialogs, the page tag, the bean tag and the action tag.
     */
    private static void _releaseTags(Tag tag ) {
        while( tag != null ){
            Tag releasedTag = tag;
            tag = tag.getParent();
            try { releasedTag.release(); } catch (Exception e) {}
        }
    }

    /**
     * Static form of _isStale that takes the checker as an argument, so staleness can be checked
     * without an instance or servlet config; it returns true exactly when isResourceStale does.
     */
    public static boolean _staticIsStale( weblogic.servlet.jsp.StaleChecker _jsp__checker ) {

        if ( _jsp__checker.isResourceStale("/ejb/cmp20/WeblogicRDBMSJar.jsp", 1077838323718L, "7.0.5.0", "America/Los_Angeles" ))
            return true;
        return false;
    }
}
