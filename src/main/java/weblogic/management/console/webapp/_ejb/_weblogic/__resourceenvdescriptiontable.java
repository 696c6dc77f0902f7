/*
 * Renders a page that lists resource environment reference beans in a table by driving a fixed
 * nesting of console tag handlers. _jspService sets up a page context and runs an action tag that
 * exposes a ListMBeansAction under the attribute "action". That action's beans feed a bean-set
 * tag, which holds a page tag; the page tag contains header links with a create link, then a table
 * with ResEnvRefName and JNDIName columns. Each tag goes through the classic start, body loop and
 * end sequence, and the local t tracks the innermost started tag so _releaseTags can unwind the
 * chain on SKIP_PAGE or on any Throwable. _isStale and _staticIsStale ask a StaleChecker whether
 * the backing page resource has changed.
 */
package weblogic.management.console.webapp._ejb._weblogic;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 *   Display a table of Resource Environment References.
 */
public final class __resourceenvdescriptiontable extends JspBase implements StaleIndicator {
    /**
     * Reports whether this servlet is out of date by casting the servlet context to StaleChecker
     * and asking about the page resource path with the fixed arguments passed alongside it. The
     * cast throws ClassCastException if the container's context does not implement StaleChecker.
     */
    public boolean _isStale() {
        StaleChecker sc = (StaleChecker)this.getServletConfig().getServletContext();
        Object       jspApp = null;
        long         lastModified = 0;
        if (sc.isResourceStale("/ejb/weblogic/ResourceEnvDescriptionTable.jsp",1077838324250L,"7.0.5.0","America/Los_Angeles"))
            return true;
        return false;
    }
    
    /**
     * Writes the page for one request. Each tag handler variable starts null and is created on
     * first use, then given the page context and its parent before doStartTag, so tags that look
     * up their ancestors find them.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {
        javax.servlet.ServletContext application = this.getServletConfig().getServletContext();
        // t tracks the innermost tag that has started and not yet been released. The catch block
        // and every SKIP_PAGE exit release from here up through each parent.
        javax.servlet.jsp.tagext.Tag t = null;
        javax.servlet.jsp.PageContext pageContext = null;
        java.lang.Object page = this;
        javax.servlet.jsp.JspWriter out = null;
        java.lang.Object exception = null;
        int __begIdx = 0;
        int __endIdx = 0;
        int __begLine = 0;
        int __begCol = 0;
        
        weblogic.management.console.actions.mbean.ListMBeansAction action;
        weblogic.management.console.tags.deprecated.ActionTag _jspx_th_action_0 = null;
        weblogic.management.console.actions.mbean.ListMBeansAction action1;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag _jspx_th_dbs_1 = null;
        weblogic.management.console.tags.HeaderLinksTag _jspx_th_head_2 = null;
        weblogic.management.console.tags.table.TableTag _jspx_th_table_3 = null;
        weblogic.management.console.tags.deprecated.PageTag _jspx_th_page_4 = null;
        weblogic.management.console.tags.table.ColumnTag _jspx_th_column_5 = null;
        weblogic.management.console.tags.deprecated.CreateLinkTag _jspx_th_create_6 = null;
        // The arguments, in the standard getPageContext order, are: error page /common/error.jsp,
        // session required, an 8192-character buffer and autoflush on.
        pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        out = pageContext.getOut();
        // Kept so the catch block can pop any body writers pushed during tag evaluation back to
        // this original writer.
        javax.servlet.jsp.JspWriter __initOut = out;
        // Creates a session if none exists, matching the session-required flag passed to
        // getPageContext above.
        javax.servlet.http.HttpSession session = request.getSession(true);
        try {
            out.print("\r\n\r\n\r\n");
            
            
            
            if (true) {
                
                // These handler variables are locals that start null, so a new handler is created
                // on every request.
                if (_jspx_th_action_0 == null) 
                    _jspx_th_action_0 = new weblogic.management.console.tags.deprecated.ActionTag();
                _jspx_th_action_0.setPageContext(pageContext);
                _jspx_th_action_0.setParent(null);
                t = _jspx_th_action_0;
                // The id "action" is the attribute name that findAttribute reads back below, so
                // the two strings must match.
                _jspx_th_action_0.setId(weblogic.utils.StringUtils.valueOf("action"));
                _jspx_th_action_0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
                // doStartTag may return SKIP_BODY to skip the nested content or EVAL_BODY_INCLUDE
                // to run it. EVAL_BODY_BUFFERED is rejected just below because ActionTag is
                // handled as a plain Tag with no body buffer.
                int __eval_action_0 = _jspx_th_action_0.doStartTag();
                
                if (__eval_action_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                // findAttribute searches the page, request, session and then application scope,
                // and returns null if no scope holds "action". The cast fails if another type is
                // stored under that name.
                action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
                if ( __eval_action_0  != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    // The do-while runs the body once, then repeats it while doAfterBody returns
                    // EVAL_BODY_AGAIN. Each nested level below follows the same pattern.
                    do {
                        // Re-read on every body pass, so each iteration uses whatever the action
                        // tag currently stores. A null here makes getBeans below throw, which
                        // sends control to the catch block.
                        action1 = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
                        
                        out.print("\r\n");
                        
                        
                        
                        if (true) {
                            
                            if (_jspx_th_dbs_1 == null) 
                                _jspx_th_dbs_1 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
                            _jspx_th_dbs_1.setPageContext(pageContext);
                            _jspx_th_dbs_1.setParent(_jspx_th_action_0);
                            t = _jspx_th_dbs_1;
                            // The bean set comes from the listed action and is declared as
                            // ResourceEnvDescriptionMBean instances, which the table columns below
                            // read by attribute name.
                            _jspx_th_dbs_1.setBeans(action1.getBeans());
                            _jspx_th_dbs_1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.weblogic.ResourceEnvDescriptionMBean"));
                            int __eval_dbs_1 = _jspx_th_dbs_1.doStartTag();
                            
                            if (__eval_dbs_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanSetTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            // The bean-set body, the page tag, runs only if the bean-set start tag
                            // did not return SKIP_BODY.
                            if ( __eval_dbs_1  != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {
                                    out.print("\r\n");
                                    
                                    
                                    
                                    if (true) {
                                        
                                        if (_jspx_th_page_4 == null) 
                                            _jspx_th_page_4 = new weblogic.management.console.tags.deprecated.PageTag();
                                        _jspx_th_page_4.setPageContext(pageContext);
                                        _jspx_th_page_4.setParent(_jspx_th_dbs_1);
                                        t = _jspx_th_page_4;
                                        int __eval_page_4 = _jspx_th_page_4.doStartTag();
                                        
                                        if (__eval_page_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                            throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        if ( __eval_page_4  != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                            do {
                                                
                                                
                                                
                                                if (true) {
                                                    
                                                    if (_jspx_th_head_2 == null) 
                                                        _jspx_th_head_2 = new weblogic.management.console.tags.HeaderLinksTag();
                                                    _jspx_th_head_2.setPageContext(pageContext);
                                                    // The header links sit inside the page tag and hold
                                                    // the create link as their only child.
                                                    _jspx_th_head_2.setParent(_jspx_th_page_4);
                                                    t = _jspx_th_head_2;
                                                    int __eval_head_2 = _jspx_th_head_2.doStartTag();
                                                    
                                                    if (__eval_head_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                        throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.HeaderLinksTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    if ( __eval_head_2  != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                                        do {
                                                            
                                                            
                                                            
                                                            if (true) {
                                                                
                                                                if (_jspx_th_create_6 == null) 
                                                                    _jspx_th_create_6 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                                                                _jspx_th_create_6.setPageContext(pageContext);
                                                                _jspx_th_create_6.setParent(_jspx_th_head_2);
                                                                t = _jspx_th_create_6;
                                                                // The create link and the column tags have no nested
                                                                // content. Their doStartTag result is checked only
                                                                // for the buffered case, and doEndTag follows at
                                                                // once with no body loop.
                                                                if (_jspx_th_create_6.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                                    throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.CreateLinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                                // SKIP_PAGE from any end tag stops the page. t is
                                                                // cleared, this handler and all of its ancestors are
                                                                // released, and the method returns without writing
                                                                // the rest.
                                                                if ( _jspx_th_create_6.doEndTag()  == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                    t = null;
                                                                    _releaseTags(_jspx_th_create_6);
                                                                    return;
                                                                }
                                                                // t moves to the parent before release, so if
                                                                // release or a later step throws, the catch block
                                                                // unwinds from the correct tag.
                                                                t = _jspx_th_create_6.getParent();
                                                                _jspx_th_create_6.release();
                                                            }
                                                        } while ( _jspx_th_head_2.doAfterBody()  == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                                    }
                                                    if ( _jspx_th_head_2.doEndTag()  == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        t = null;
                                                        _releaseTags(_jspx_th_head_2);
                                                        return;
                                                    }
                                                    t = _jspx_th_head_2.getParent();
                                                    _jspx_th_head_2.release();
                                                }
                                                out.print("\r\n  ");
                                                
                                                
                                                
                                                if (true) {
                                                    
                                                    if (_jspx_th_table_3 == null) 
                                                        _jspx_th_table_3 = new weblogic.management.console.tags.table.TableTag();
                                                    _jspx_th_table_3.setPageContext(pageContext);
                                                    // The table is a sibling of the header links, and
                                                    // both are children of the page tag. Its parent is
                                                    // therefore the page tag, not the header tag.
                                                    _jspx_th_table_3.setParent(_jspx_th_page_4);
                                                    t = _jspx_th_table_3;
                                                    int __eval_table_3 = _jspx_th_table_3.doStartTag();
                                                    
                                                    if (__eval_table_3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                        throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.TableTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                    if ( __eval_table_3  != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                                        do {
                                                            out.print("\r\n    ");
                                                            
                                                            
                                                            
                                                            if (true) {
                                                                
                                                                if (_jspx_th_column_5 == null) 
                                                                    _jspx_th_column_5 = new weblogic.management.console.tags.table.ColumnTag();
                                                                _jspx_th_column_5.setPageContext(pageContext);
                                                                _jspx_th_column_5.setParent(_jspx_th_table_3);
                                                                t = _jspx_th_column_5;
                                                                // Names the bean attribute shown in this first
                                                                // column.
                                                                _jspx_th_column_5.setAttribute(weblogic.utils.StringUtils.valueOf("ResEnvRefName"));
                                                                if (_jspx_th_column_5.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                                    throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                                if ( _jspx_th_column_5.doEndTag()  == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                    t = null;
                                                                    _releaseTags(_jspx_th_column_5);
                                                                    return;
                                                                }
                                                                t = _jspx_th_column_5.getParent();
                                                                _jspx_th_column_5.release();
                                                            }
                                                            out.print("  \r\n    ");
                                                            
                                                            
                                                            
                                                            if (true) {
                                                                
                                                                // The variable is no longer null here, so the first
                                                                // column's handler is reused. Every property it
                                                                // relies on is set again before doStartTag.
                                                                if (_jspx_th_column_5 == null) 
                                                                    _jspx_th_column_5 = new weblogic.management.console.tags.table.ColumnTag();
                                                                _jspx_th_column_5.setPageContext(pageContext);
                                                                _jspx_th_column_5.setParent(_jspx_th_table_3);
                                                                t = _jspx_th_column_5;
                                                                // The second column shows the JNDIName attribute.
                                                                _jspx_th_column_5.setAttribute(weblogic.utils.StringUtils.valueOf("JNDIName"));
                                                                if (_jspx_th_column_5.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                                    throw new javax.servlet.jsp.JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                                if ( _jspx_th_column_5.doEndTag()  == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                    t = null;
                                                                    _releaseTags(_jspx_th_column_5);
                                                                    return;
                                                                }
                                                                t = _jspx_th_column_5.getParent();
                                                                _jspx_th_column_5.release();
                                                            }
                                                            out.print("\r\n  ");
                                                        } while ( _jspx_th_table_3.doAfterBody()  == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                                    }
                                                    // The table's end tag runs after its body loop
                                                    // finishes. It can still stop the page with
                                                    // SKIP_PAGE.
                                                    if ( _jspx_th_table_3.doEndTag()  == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        t = null;
                                                        _releaseTags(_jspx_th_table_3);
                                                        return;
                                                    }
                                                    t = _jspx_th_table_3.getParent();
                                                    _jspx_th_table_3.release();
                                                }
                                                out.print("\r\n");
                                            } while ( _jspx_th_page_4.doAfterBody()  == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                        }
                                        // Ending the page tag closes the part that holds both the
                                        // header links and the table.
                                        if ( _jspx_th_page_4.doEndTag()  == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            t = null;
                                            _releaseTags(_jspx_th_page_4);
                                            return;
                                        }
                                        t = _jspx_th_page_4.getParent();
                                        _jspx_th_page_4.release();
                                    }
                                    out.print("\r\n\r\n");
                                } while ( _jspx_th_dbs_1.doAfterBody()  == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                            }
                            // The bean-set tag ends only after all of its body passes are done.
                            if ( _jspx_th_dbs_1.doEndTag()  == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                t = null;
                                _releaseTags(_jspx_th_dbs_1);
                                return;
                            }
                            t = _jspx_th_dbs_1.getParent();
                            _jspx_th_dbs_1.release();
                        }
                        out.print("\r\n");
                    } while ( _jspx_th_action_0.doAfterBody()  == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                }
                if ( _jspx_th_action_0.doEndTag()  == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    t = null;
                    _releaseTags(_jspx_th_action_0);
                    return;
                }
                // The action tag was given a null parent, so t becomes null here. An exception
                // after this point releases nothing.
                t = _jspx_th_action_0.getParent();
                _jspx_th_action_0.release();
            }
            action1 = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
            out.print("\r\n");
            
            
        } catch (java.lang.Throwable __ex) {
            // Pops every body writer pushed after __initOut, so error handling writes to the
            // page's own writer.
            while (out != null && out != __initOut)
                out = pageContext.popBody();
            // Releases the innermost active tag and its ancestors. If the failure came before any
            // tag started, or after the outer tag finished, t is null and nothing is released.
            _releaseTags(t);
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(__ex);
        }
    }
    
    /**
     * Walks from the given tag up the parent chain and releases each tag. The parent is read
     * before release, so the walk never depends on state that release may clear. Exceptions from a
     * release are swallowed so the remaining tags are still released, but Errors propagate. For
     * example, starting at the column tag it releases the column, table, page, bean-set and action
     * tags, then stops at the action tag's null parent.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
        while (t != null) {
            javax.servlet.jsp.tagext.Tag releasedTag = t;
            t = t.getParent();
            try {
                releasedTag.release();
            } catch (java.lang.Exception ex) {}
        }
    }
    
    /**
     * Static form of the staleness check that takes the StaleChecker directly, so it runs without
     * a servlet instance. It checks the same resource with the same arguments as _isStale.
     */
    public static boolean _staticIsStale(StaleChecker sc) {
        Object jspApp = null;
        long lastModified = 0;
        if (sc.isResourceStale("/ejb/weblogic/ResourceEnvDescriptionTable.jsp",1077838324250L,"7.0.5.0","America/Los_Angeles"))
            return true;
        return false;
    }
    
}
