/*
 * Renders a console page listing CMP 1.1 bean descriptors as a table with four columns: EJBName,
 * PoolName, DataSourceName and TableName. _jspService drives a fixed nest of custom tags through
 * the JSP tag lifecycle: setPageContext, setParent, attribute setters, doStartTag, a body loop on
 * doAfterBody, doEndTag, then release. An ActionTag publishes a ListMBeansAction under the
 * attribute name "action", and its beans feed a DeclareBeanSetTag. Inside that, a PageTag holds
 * the header links and the table. A local parent variable tracks the innermost open tag, so an
 * early SKIP_PAGE return or any Throwable can release the open chain through _releaseTags.
 * _isStale and _staticIsStale let the container ask whether the page resource has changed.
 */
package weblogic.management.console.webapp._ejb._cmp11;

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

import weblogic.servlet.jsp.PageContextImpl;
import weblogic.utils.StringUtils;

/**
 * Page servlet that keeps no instance fields: every tag object and writer lives in locals of
 * _jspService, so concurrent requests on one instance share no tag state.
 */
public final class __weblogicrdbmsbeantable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
    public boolean _isStale() {
        // Casting the servlet context throws ClassCastException if the context does not implement
        // StaleChecker. The path, stamp, version string and zone are passed through unchanged and
        // are the same as in _staticIsStale.
        final weblogic.servlet.jsp.StaleChecker _stale = (weblogic.servlet.jsp.StaleChecker)this.getServletConfig().getServletContext();
        return _stale.isResourceStale("/ejb/cmp11/WeblogicRDBMSBeanTable.jsp", 1077838323687L, "7.0.5.0", "America/Los_Angeles");
    }
    
    
    /**
    * Request Processing Method.  Called by the runtime.
    *
    * @param request The HttpServletRequest object for this request.
    * @param response The HttpServletResponse object for this JSP response.
    * @exception IOException if there is an IOException while processing the request.
    * @exception ServletException if there is a ServletException while processing the request.
    */
    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        this.getServletConfig().getServletContext();
        
        // parent holds the innermost tag opened so far. Each tag sets it on entry and resets it to
        // getParent() on normal exit, so the catch block and every SKIP_PAGE branch release
        // exactly the chain that is still open.
        Tag parent = null;
        int __jsp_tag_starteval;
        int __eval_tag;
        weblogic.management.console.tags.deprecated.ActionTag _jspx_th_weblogic_management_console_tags_deprecated_ActionTag_1 = null;
        weblogic.management.console.tags.deprecated.CreateLinkTag _jspx_th_weblogic_management_console_tags_deprecated_CreateLinkTag_6 = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag _jspx_th_weblogic_management_console_tags_deprecated_DeclareBeanSetTag_1 = null;
        weblogic.management.console.tags.HeaderLinksTag _jspx_th_weblogic_management_console_tags_HeaderLinksTag_2 = null;
        weblogic.management.console.tags.table.TableTag _jspx_th_weblogic_management_console_tags_table_TableTag_1 = null;
        weblogic.management.console.tags.deprecated.PageTag _jspx_th_weblogic_management_console_tags_deprecated_PageTag_3 = null;
        weblogic.management.console.tags.table.ColumnTag _jspx_th_weblogic_management_console_tags_table_ColumnTag_2 = null;
        __weblogicrdbmsbeantable page = this;
        
        // Arguments are the error page /common/error.jsp, session required, an 8192-byte buffer
        // and autoflush on. The standard PageContext uses the error page setting when
        // handlePageException is called in the catch block.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // _originalOut marks the writer at the bottom of the body stack. The catch block pops
        // pushed writers until out is back to this one, so the error output is not left in a
        // nested buffer.
        final JspWriter _originalOut = out;
        // Creates a session if the request has none. The returned session is not kept because the
        // page context already requested one.
        request.getSession(true);
        try {
            out.print("\r\n\r\n\r\n"); 
                        //  declare tag action
            weblogic.management.console.actions.mbean.ListMBeansAction action = null;
            // The local was just set to null, so this always builds a new ActionTag for this
            // request. The same null-check pattern creates each of the other tags on first use.
            if (_jspx_th_weblogic_management_console_tags_deprecated_ActionTag_1 == null) {
                _jspx_th_weblogic_management_console_tags_deprecated_ActionTag_1 = new weblogic.management.console.tags.deprecated.ActionTag();
            }
            _jspx_th_weblogic_management_console_tags_deprecated_ActionTag_1.setPageContext(pageContext);
            _jspx_th_weblogic_management_console_tags_deprecated_ActionTag_1.setParent(null);
            // ActionTag is the root of the tag chain: its parent is null, which is where
            // _releaseTags stops.
            parent = _jspx_th_weblogic_management_console_tags_deprecated_ActionTag_1;
            //  startTag
            _jspx_th_weblogic_management_console_tags_deprecated_ActionTag_1.setId(StringUtils.valueOf("action"));
            _jspx_th_weblogic_management_console_tags_deprecated_ActionTag_1.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            __jsp_tag_starteval = _jspx_th_weblogic_management_console_tags_deprecated_ActionTag_1.doStartTag();
            // None of these tags are driven as a BodyTag. No pushBody or doInitBody is performed,
            // so a buffered result cannot be honoured and becomes a JspTagException, which the
            // catch block hands to the page's error handling.
            if (__jsp_tag_starteval == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            //  findAttribute
            action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
            // Any result other than SKIP_BODY (normally EVAL_BODY_INCLUDE) runs the body at least
            // once. The do-while repeats it while doAfterBody returns EVAL_BODY_AGAIN.
            if (__jsp_tag_starteval != Tag.SKIP_BODY) {
                do {
                    //  findAttribute
                    action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
                    out.print("\r\n"); 
                                        //  declare tag BeanSet
                    if (_jspx_th_weblogic_management_console_tags_deprecated_DeclareBeanSetTag_1 == null) {
                        _jspx_th_weblogic_management_console_tags_deprecated_DeclareBeanSetTag_1 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
                    }
                    _jspx_th_weblogic_management_console_tags_deprecated_DeclareBeanSetTag_1.setPageContext(pageContext);
                    _jspx_th_weblogic_management_console_tags_deprecated_DeclareBeanSetTag_1.setParent(_jspx_th_weblogic_management_console_tags_deprecated_ActionTag_1);
                    parent = _jspx_th_weblogic_management_console_tags_deprecated_DeclareBeanSetTag_1;
                    //  startTag
                    _jspx_th_weblogic_management_console_tags_deprecated_DeclareBeanSetTag_1.setBeans(action.getBeans());
                    _jspx_th_weblogic_management_console_tags_deprecated_DeclareBeanSetTag_1.setClass(StringUtils.valueOf("weblogic.management.descriptors.cmp11.WeblogicRDBMSBeanMBean"));
                    // Uses its own start-result variable, so the ActionTag result in
                    // __jsp_tag_starteval is left untouched while this nested tag runs.
                    int __jsp_tag_starteval3 = _jspx_th_weblogic_management_console_tags_deprecated_DeclareBeanSetTag_1.doStartTag();
                    if (__jsp_tag_starteval3 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    // The DeclareBeanSetTag body, which holds the whole page layout, runs only
                    // when doStartTag does not return SKIP_BODY.
                    if (__jsp_tag_starteval3 != Tag.SKIP_BODY) {
                        do {
                            out.print("\r\n\r\n"); 
                                                    //  page Tag
                            if (_jspx_th_weblogic_management_console_tags_deprecated_PageTag_3 == null) {
                                _jspx_th_weblogic_management_console_tags_deprecated_PageTag_3 = new weblogic.management.console.tags.deprecated.PageTag();
                            }
                            _jspx_th_weblogic_management_console_tags_deprecated_PageTag_3.setPageContext(pageContext);
                            // PageTag's parent is the DeclareBeanSetTag. Tags further in can reach
                            // the enclosing tags through getParent.
                            _jspx_th_weblogic_management_console_tags_deprecated_PageTag_3.setParent(_jspx_th_weblogic_management_console_tags_deprecated_DeclareBeanSetTag_1);
                            parent = _jspx_th_weblogic_management_console_tags_deprecated_PageTag_3;
                            //  startTag
                            __eval_tag = _jspx_th_weblogic_management_console_tags_deprecated_PageTag_3.doStartTag();
                            if (__eval_tag == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            // The PageTag body holds the header links and then the table. Both are
                            // repeated on each pass while doAfterBody returns EVAL_BODY_AGAIN.
                            if(__eval_tag!=Tag.SKIP_BODY){do{
                                                            //  HreLinks Tag
                                if (_jspx_th_weblogic_management_console_tags_HeaderLinksTag_2 == null) {
                                    _jspx_th_weblogic_management_console_tags_HeaderLinksTag_2 = new weblogic.management.console.tags.HeaderLinksTag();
                                }
                                _jspx_th_weblogic_management_console_tags_HeaderLinksTag_2.setPageContext(pageContext);
                                // HeaderLinksTag is a child of PageTag and is fully closed and
                                // released before TableTag opens.
                                _jspx_th_weblogic_management_console_tags_HeaderLinksTag_2.setParent(_jspx_th_weblogic_management_console_tags_deprecated_PageTag_3);
                                parent = _jspx_th_weblogic_management_console_tags_HeaderLinksTag_2;
                                //  startTag
                                int __jsp_tag_starteval2 = _jspx_th_weblogic_management_console_tags_HeaderLinksTag_2.doStartTag();
                                if (__jsp_tag_starteval2 == BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                }
                                // Each pass of the HeaderLinksTag body emits one CreateLinkTag.
                                // After the first pass the local is non-null, so later passes
                                // reuse the released object and give it its context and parent
                                // again.
                                if (__jsp_tag_starteval2 != Tag.SKIP_BODY) {
                                    do {
                                        if (_jspx_th_weblogic_management_console_tags_deprecated_CreateLinkTag_6 == null) {
                                            _jspx_th_weblogic_management_console_tags_deprecated_CreateLinkTag_6 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                                        }
                                        _jspx_th_weblogic_management_console_tags_deprecated_CreateLinkTag_6.setPageContext(pageContext);
                                        _jspx_th_weblogic_management_console_tags_deprecated_CreateLinkTag_6.setParent(_jspx_th_weblogic_management_console_tags_HeaderLinksTag_2);
                                        parent = _jspx_th_weblogic_management_console_tags_deprecated_CreateLinkTag_6;
                                        //  startTag
                                        if (_jspx_th_weblogic_management_console_tags_deprecated_CreateLinkTag_6.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        }
                                        // SKIP_PAGE ends the request at once. This tag and every
                                        // ancestor up to ActionTag are released, and no further
                                        // template text or tags are written.
                                        if (_jspx_th_weblogic_management_console_tags_deprecated_CreateLinkTag_6.doEndTag()==Tag.SKIP_PAGE)
                                        {
                                            parent = null;
                                            _releaseTags(_jspx_th_weblogic_management_console_tags_deprecated_CreateLinkTag_6);
                                            return;
                                        }
                                        // parent is reset to HeaderLinksTag before release, so the
                                        // chain is correct for the next pass or for an exception
                                        // after this point.
                                        parent = _jspx_th_weblogic_management_console_tags_deprecated_CreateLinkTag_6.getParent();
                                        _jspx_th_weblogic_management_console_tags_deprecated_CreateLinkTag_6.release();
                                    } while (_jspx_th_weblogic_management_console_tags_HeaderLinksTag_2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                }
                                //  endTag
                                if (_jspx_th_weblogic_management_console_tags_HeaderLinksTag_2.doEndTag()==Tag.SKIP_PAGE)
                                {
                                    // A SKIP_PAGE from the header links releases them with
                                    // PageTag, DeclareBeanSetTag and ActionTag, so the table is
                                    // never rendered.
                                    parent = null;
                                    _releaseTags(_jspx_th_weblogic_management_console_tags_HeaderLinksTag_2);
                                    return;
                                }
                                parent = _jspx_th_weblogic_management_console_tags_HeaderLinksTag_2.getParent();
                                _jspx_th_weblogic_management_console_tags_HeaderLinksTag_2.release();
                                out.print("\r\n  "); 
                                                            // Table{
                                if (_jspx_th_weblogic_management_console_tags_table_TableTag_1 == null) {
                                    _jspx_th_weblogic_management_console_tags_table_TableTag_1 = new weblogic.management.console.tags.table.TableTag();
                                }
                                _jspx_th_weblogic_management_console_tags_table_TableTag_1.setPageContext(pageContext);
                                // TableTag's parent is PageTag, not HeaderLinksTag, which is
                                // already closed and released at this point.
                                _jspx_th_weblogic_management_console_tags_table_TableTag_1.setParent(_jspx_th_weblogic_management_console_tags_deprecated_PageTag_3);
                                parent = _jspx_th_weblogic_management_console_tags_table_TableTag_1;
                                //  startTag
                                int __jsp_tag_starteval4 = _jspx_th_weblogic_management_console_tags_table_TableTag_1.doStartTag();
                                if (__jsp_tag_starteval4 == BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                }
                                // The column definitions run only if TableTag does not skip its
                                // body. They are emitted again on each pass TableTag requests with
                                // EVAL_BODY_AGAIN.
                                if (__jsp_tag_starteval4 != Tag.SKIP_BODY) {
                                    do {
                                        out.print("\r\n    "); 
                                                                                    //  column
                                        if (_jspx_th_weblogic_management_console_tags_table_ColumnTag_2 == null) {
                                            _jspx_th_weblogic_management_console_tags_table_ColumnTag_2 = new weblogic.management.console.tags.table.ColumnTag();
                                        }
                                        _jspx_th_weblogic_management_console_tags_table_ColumnTag_2.setPageContext(pageContext);
                                        _jspx_th_weblogic_management_console_tags_table_ColumnTag_2.setParent(_jspx_th_weblogic_management_console_tags_table_TableTag_1);
                                        parent = _jspx_th_weblogic_management_console_tags_table_ColumnTag_2;
                                        //  startTag
                                        _jspx_th_weblogic_management_console_tags_table_ColumnTag_2.setAttribute(StringUtils.valueOf("EJBName"));
                                        if (_jspx_th_weblogic_management_console_tags_table_ColumnTag_2.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        }
                                        // A SKIP_PAGE from any column releases the column,
                                        // TableTag, PageTag, DeclareBeanSetTag and ActionTag, then
                                        // returns. The remaining columns are not emitted.
                                        if (_jspx_th_weblogic_management_console_tags_table_ColumnTag_2.doEndTag()==Tag.SKIP_PAGE)
                                        {
                                            parent = null;
                                            _releaseTags(_jspx_th_weblogic_management_console_tags_table_ColumnTag_2);
                                            return;
                                        }
                                        // parent goes back to TableTag before release, so the next
                                        // column block starts from the right chain position.
                                        parent = _jspx_th_weblogic_management_console_tags_table_ColumnTag_2.getParent();
                                        _jspx_th_weblogic_management_console_tags_table_ColumnTag_2.release();
                                        out.print("  \r\n    "); 
                                                                                    //  column
                                        if (_jspx_th_weblogic_management_console_tags_table_ColumnTag_2 == null) {
                                            _jspx_th_weblogic_management_console_tags_table_ColumnTag_2 = new weblogic.management.console.tags.table.ColumnTag();
                                        }
                                        _jspx_th_weblogic_management_console_tags_table_ColumnTag_2.setPageContext(pageContext);
                                        _jspx_th_weblogic_management_console_tags_table_ColumnTag_2.setParent(_jspx_th_weblogic_management_console_tags_table_TableTag_1);
                                        parent = _jspx_th_weblogic_management_console_tags_table_ColumnTag_2;
                                        //  startTag
                                        _jspx_th_weblogic_management_console_tags_table_ColumnTag_2.setAttribute(StringUtils.valueOf("PoolName"));
                                        if (_jspx_th_weblogic_management_console_tags_table_ColumnTag_2.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        }
                                        if (_jspx_th_weblogic_management_console_tags_table_ColumnTag_2.doEndTag()==Tag.SKIP_PAGE)
                                        {
                                            parent = null;
                                            _releaseTags(_jspx_th_weblogic_management_console_tags_table_ColumnTag_2);
                                            return;
                                        }
                                        parent = _jspx_th_weblogic_management_console_tags_table_ColumnTag_2.getParent();
                                        _jspx_th_weblogic_management_console_tags_table_ColumnTag_2.release();
                                        out.print("\r\n    "); 
                                                                                    //  column
                                        if (_jspx_th_weblogic_management_console_tags_table_ColumnTag_2 == null) {
                                            _jspx_th_weblogic_management_console_tags_table_ColumnTag_2 = new weblogic.management.console.tags.table.ColumnTag();
                                        }
                                        _jspx_th_weblogic_management_console_tags_table_ColumnTag_2.setPageContext(pageContext);
                                        _jspx_th_weblogic_management_console_tags_table_ColumnTag_2.setParent(_jspx_th_weblogic_management_console_tags_table_TableTag_1);
                                        parent = _jspx_th_weblogic_management_console_tags_table_ColumnTag_2;
                                        //  startTag
                                        _jspx_th_weblogic_management_console_tags_table_ColumnTag_2.setAttribute(StringUtils.valueOf("DataSourceName"));
                                        if (_jspx_th_weblogic_management_console_tags_table_ColumnTag_2.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        }
                                        if (_jspx_th_weblogic_management_console_tags_table_ColumnTag_2.doEndTag()==Tag.SKIP_PAGE)
                                        {
                                            parent = null;
                                            _releaseTags(_jspx_th_weblogic_management_console_tags_table_ColumnTag_2);
                                            return;
                                        }
                                        parent = _jspx_th_weblogic_management_console_tags_table_ColumnTag_2.getParent();
                                        _jspx_th_weblogic_management_console_tags_table_ColumnTag_2.release();
                                        out.print("\r\n    "); 
                                                                                    //  column
                                        if (_jspx_th_weblogic_management_console_tags_table_ColumnTag_2 == null) {
                                            _jspx_th_weblogic_management_console_tags_table_ColumnTag_2 = new weblogic.management.console.tags.table.ColumnTag();
                                        }
                                        _jspx_th_weblogic_management_console_tags_table_ColumnTag_2.setPageContext(pageContext);
                                        _jspx_th_weblogic_management_console_tags_table_ColumnTag_2.setParent(_jspx_th_weblogic_management_console_tags_table_TableTag_1);
                                        parent = _jspx_th_weblogic_management_console_tags_table_ColumnTag_2;
                                        //  startTag
                                        _jspx_th_weblogic_management_console_tags_table_ColumnTag_2.setAttribute(StringUtils.valueOf("TableName"));
                                        if (_jspx_th_weblogic_management_console_tags_table_ColumnTag_2.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        }
                                        if (_jspx_th_weblogic_management_console_tags_table_ColumnTag_2.doEndTag()==Tag.SKIP_PAGE)
                                        {
                                            parent = null;
                                            _releaseTags(_jspx_th_weblogic_management_console_tags_table_ColumnTag_2);
                                            return;
                                        }
                                        parent = _jspx_th_weblogic_management_console_tags_table_ColumnTag_2.getParent();
                                        _jspx_th_weblogic_management_console_tags_table_ColumnTag_2.release();
                                        out.print("\r\n  "); 
                                    } while (_jspx_th_weblogic_management_console_tags_table_TableTag_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                }
                                //  endTag
                                if (_jspx_th_weblogic_management_console_tags_table_TableTag_1.doEndTag()==Tag.SKIP_PAGE)
                                {
                                    // Ending the table with SKIP_PAGE releases TableTag and its
                                    // ancestors and skips the trailing text of every enclosing
                                    // tag.
                                    parent = null;
                                    _releaseTags(_jspx_th_weblogic_management_console_tags_table_TableTag_1);
                                    return;
                                }
                                // parent returns to PageTag, the tag still open around the table.
                                parent = _jspx_th_weblogic_management_console_tags_table_TableTag_1.getParent();
                                _jspx_th_weblogic_management_console_tags_table_TableTag_1.release();
                                out.print("\r\n"); 
                            } while (_jspx_th_weblogic_management_console_tags_deprecated_PageTag_3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            }
                            //  endTag
                            if (_jspx_th_weblogic_management_console_tags_deprecated_PageTag_3.doEndTag()==Tag.SKIP_PAGE)
                            {
                                // A SKIP_PAGE from PageTag releases PageTag, DeclareBeanSetTag and
                                // ActionTag.
                                parent = null;
                                _releaseTags(_jspx_th_weblogic_management_console_tags_deprecated_PageTag_3);
                                return;
                            }
                            // parent returns to DeclareBeanSetTag before PageTag is released.
                            // Another PageTag pass reuses the released object.
                            parent = _jspx_th_weblogic_management_console_tags_deprecated_PageTag_3.getParent();
                            _jspx_th_weblogic_management_console_tags_deprecated_PageTag_3.release();
                            out.print("\r\n "); 
                        } while (_jspx_th_weblogic_management_console_tags_deprecated_DeclareBeanSetTag_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    }
                    //  endTag
                    if (_jspx_th_weblogic_management_console_tags_deprecated_DeclareBeanSetTag_1.doEndTag()==Tag.SKIP_PAGE)
                    {
                        // A SKIP_PAGE from DeclareBeanSetTag releases it together with ActionTag.
                        parent = null;
                        _releaseTags(_jspx_th_weblogic_management_console_tags_deprecated_DeclareBeanSetTag_1);
                        return;
                    }
                    // parent returns to ActionTag, the only tag still open.
                    parent = _jspx_th_weblogic_management_console_tags_deprecated_DeclareBeanSetTag_1.getParent();
                    _jspx_th_weblogic_management_console_tags_deprecated_DeclareBeanSetTag_1.release();
                    out.print("\r\n"); 
                } while (_jspx_th_weblogic_management_console_tags_deprecated_ActionTag_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            }
            //  endTag
            if (_jspx_th_weblogic_management_console_tags_deprecated_ActionTag_1.doEndTag()==Tag.SKIP_PAGE)
            {
                // A SKIP_PAGE from the outermost tag releases only that tag, whose parent is null.
                parent = null;
                _releaseTags(_jspx_th_weblogic_management_console_tags_deprecated_ActionTag_1);
                return;
            }
            // ActionTag's parent was set to null, so parent becomes null here. A Throwable after
            // this point releases no tags.
            parent = _jspx_th_weblogic_management_console_tags_deprecated_ActionTag_1.getParent();
            _jspx_th_weblogic_management_console_tags_deprecated_ActionTag_1.release();
            //  findAttribute
            action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
            out.print("\r\n"); 
        } catch (Throwable t) {
            //  Unwind body writers and hand the Throwable to the page's error handling
            while (out != null && out != _originalOut) out = pageContext.popBody();
            // Releases the tag open when the failure happened and all of its ancestors. With
            // parent null, nothing is released.
            _releaseTags(parent);
            ((PageContextImpl)pageContext).handlePageException(t);
        }
    }
    
    /**
     * Walks up from the given tag through getParent() and reads each parent before calling
     * release(), so the walk does not depend on anything release() clears. Exceptions from
     * release() are ignored so one failing tag does not stop the rest, but Errors still propagate.
     * Example: with CreateLinkTag open, it releases CreateLinkTag, HeaderLinksTag, PageTag,
     * DeclareBeanSetTag and ActionTag, then stops at ActionTag's null parent.
     */
    private static void _releaseTags(Tag parent) {
        while (parent != null) {
            Tag t = parent;
            parent = parent.getParent();
            try { t.release(); } catch (Exception e) { /*ignore*/}
        }
    }
    
    /**
     * Runs the same staleness check as _isStale with the same fixed arguments, but takes the
     * StaleChecker as a parameter. It can therefore be called without an instance or a servlet
     * config.
     */
    public static boolean _staticIsStale(final weblogic.servlet.jsp.StaleChecker _stale ) {
        return _stale.isResourceStale("/ejb/cmp11/WeblogicRDBMSBeanTable.jsp", 1077838323687L, "7.0.5.0", "America/Los_Angeles");
    }
    
}
