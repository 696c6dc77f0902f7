/*
 * Renders a console page that lists EJB relationship roles in a table. The service method drives a
 * chain of custom JSP tags. An ActionTag publishes a ListMBeansAction under "action". A
 * DeclareBeanSetTag receives that action's beans together with the EJBRelationshipRoleMBean class
 * name. Inside it, a PageTag holds header links (one create link) and a table of four columns.
 * Each tag is given the page context and its enclosing tag as parent, then started, then repeated
 * while its doAfterBody asks for another pass, then ended. A SKIP_PAGE from any doEndTag releases
 * that tag and its ancestors and stops the page. Two staleness checks, one per instance and one
 * static, ask the container whether the source page has changed.
 */
package weblogic.management.console.webapp._ejb._ejb20;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Implementing StaleIndicator lets the container ask through _isStale whether this servlet must be
 * rebuilt from its page.
 */
public final class __ejbrelationshiproletable extends JspBase implements StaleIndicator {
    /**
     * The servlet context is cast to StaleChecker, so this throws ClassCastException in a
     * container whose context does not implement that interface. The path, the long and the two
     * strings go unchanged to isResourceStale, and its answer is returned.
     */
    @Override
    public boolean _isStale() {
        long _bytecodeTimestamp=0;
        StaleChecker wls_sc=(StaleChecker) getServletConfig().getServletContext();
        // These arguments match those in _staticIsStale below; both must change together if the
        // page path changes.
        if (wls_sc.isResourceStale("/ejb/ejb20/EJBRelationshipRoleTable.jsp",1077838324000L,"7.0.5.0","America/Los_Angeles")) return true;
        return false;
    };
    

    /**
     * Writes the page for one request. The nested while loops mirror the tag nesting. Each body
     * runs once, and runs again only when the enclosing tag's doAfterBody returns EVAL_BODY_AGAIN;
     * otherwise a break leaves the loop and that tag's doEndTag runs.
     */
    @Override
    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        getServletConfig().getServletContext();
        javax.servlet.jsp.tagext.Tag _tag = null;
        int __eval=0;

        int _begin_line=0;
        int _begin_column=0;
        int _end_line=0;
        int _end_column=0;
        ActionTag _jsp__tag0=null;
        CreateLinkTag _jsp__tag1=null;
        DeclareBeanSetTag _jsp__tag2=null;
        HeaderLinksTag _jsp__tag3=null;
        TableTag _jsp__tag4=null;
        PageTag _jsp__tag5=null;
        ColumnTag _jsp__tag6=null;
        __ejbrelationshiproletable __wl_ref____ejbrelationshiproletable = this;
        // Uncaught errors are later passed to handlePageException, which relies on
        // "/common/error.jsp" named here as the error page; the page also joins the session and
        // gets an 8192-byte auto-flushing buffer.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this,request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out=pageContext.getOut();
        // Keeps the first writer so the catch block can pop any pushed body writers back down to
        // it.
        JspWriter __wl_out=out;
        // With true, a session is created for the request if none exists yet.
        request.getSession(true);
        try {
            out.print("\r\n\r\n\r\n");
            // The local action is re-read from the scopes after each tag step, because the
            // ActionTag stores the object there under the id "action"; between reads the local
            // copy can be out of date.
            ListMBeansAction action =null;
            if(_jsp__tag0==null){
                _jsp__tag0= new ActionTag();
            }
            _jsp__tag0.setPageContext(pageContext);
            _jsp__tag0.setParent(null);

            // _tag holds the innermost open tag. It is set before doStartTag so that an exception
            // during start still releases this tag and its parents.
            _tag = _jsp__tag0;

            _jsp__tag0.setId(StringUtils.valueOf("action"));
            _jsp__tag0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));

            int action_eval;
            action_eval=_jsp__tag0.doStartTag();
            // Buffered evaluation needs the BodyTag interface, which ActionTag lacks, so that
            // result is rejected with JspTagException; every tag below repeats this check.
            if (action_eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

            // This read happens after doStartTag because the tag stores the attribute while
            // starting. findAttribute searches page, request, session and application scope in
            // that order and returns null when none holds "action".
            action = (ListMBeansAction) pageContext.findAttribute("action");

            while (action_eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
                action = (ListMBeansAction) pageContext.findAttribute("action");
                out.print("\r\n");
                if(_jsp__tag2==null){
                    _jsp__tag2= new DeclareBeanSetTag();
                }
                _jsp__tag2.setPageContext(pageContext);
                _jsp__tag2.setParent(_jsp__tag0);

                _tag = _jsp__tag2;

                // This requires a ListMBeansAction under "action". A null there throws
                // NullPointerException, and another type throws ClassCastException at the cast
                // above; either goes to the catch block and on to the error page.
                _jsp__tag2.setBeans(action.getBeans());
                _jsp__tag2.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBean"));

                int _jsp__eval2;
                _jsp__eval2=_jsp__tag2.doStartTag();
                if (_jsp__eval2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                while (_jsp__eval2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
                    out.print("\r\n\r\n");
                    if(_jsp__tag5==null){
                        _jsp__tag5= new PageTag();
                    }
                    _jsp__tag5.setPageContext(pageContext);
                    // The PageTag's parent is the DeclareBeanSetTag. These parent links are what
                    // _releaseTags follows upward.
                    _jsp__tag5.setParent(_jsp__tag2);

                    _tag = _jsp__tag5;

                    int _jsp__eval5;
                    _jsp__eval5=_jsp__tag5.doStartTag();
                    if (_jsp__eval5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                    while (_jsp__eval5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
                        if(_jsp__tag3==null){
                            _jsp__tag3= new HeaderLinksTag();
                        }
                        _jsp__tag3.setPageContext(pageContext);
                        _jsp__tag3.setParent(_jsp__tag5);

                        _tag = _jsp__tag3;

                        int _jsp__eval3;
                        _jsp__eval3=_jsp__tag3.doStartTag();
                        if (_jsp__eval3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                        // The header-links body holds only the CreateLinkTag, with no template
                        // text around it.
                        while (_jsp__eval3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
                            if(_jsp__tag1==null){
                                _jsp__tag1= new CreateLinkTag();
                            }
                            _jsp__tag1.setPageContext(pageContext);
                            _jsp__tag1.setParent(_jsp__tag3);

                            _tag = _jsp__tag1;

                            int _jsp__eval1;
                            _jsp__eval1=_jsp__tag1.doStartTag();
                            if (_jsp__eval1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                            // CreateLinkTag has no body loop. Its start result is checked only for
                            // EVAL_BODY_BUFFERED, and doEndTag follows at once.
                            if (_jsp__tag1.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                                _tag = null;
                                // On SKIP_PAGE this tag and every ancestor reached through
                                // getParent are released, and the method returns, so no later
                                // template text or tags are written.
                                _releaseTags(_jsp__tag1);
                                return;
                            }
                            // _tag moves to the parent before release. If release throws, the
                            // catch block then releases the parent chain rather than this tag a
                            // second time.
                            _tag = _jsp__tag1.getParent();
                            _jsp__tag1.release();
                            // EVAL_BODY_AGAIN writes the create link again; any other result ends
                            // the header-links body.
                            if (_jsp__tag3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) 
                                continue;
                            break;
                        }
                        if (_jsp__tag3.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                            _tag = null;
                            _releaseTags(_jsp__tag3);
                            return;
                        }
                        _tag = _jsp__tag3.getParent();
                        _jsp__tag3.release();
                        out.print("\r\n  ");
                        if(_jsp__tag4==null){
                            _jsp__tag4= new TableTag();
                        }
                        _jsp__tag4.setPageContext(pageContext);
                        // The table's parent is the PageTag, not HeaderLinksTag, which was already
                        // ended and released above.
                        _jsp__tag4.setParent(_jsp__tag5);

                        _tag = _jsp__tag4;

                        int _jsp__eval4;
                        _jsp__eval4=_jsp__tag4.doStartTag();
                        if (_jsp__eval4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                        while (_jsp__eval4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
                            out.print("\r\n    ");
                            // The same ColumnTag variable serves all four columns. After the first
                            // column it is non-null, so no new instance is made. Each column
                            // instead resets page context, parent and attribute before starting.
                            if(_jsp__tag6==null){
                                _jsp__tag6= new ColumnTag();
                            }
                            _jsp__tag6.setPageContext(pageContext);
                            _jsp__tag6.setParent(_jsp__tag4);

                            _tag = _jsp__tag6;

                            // Columns appear in the order of these blocks: Description,
                            // EJBRelationshipRoleName, Multiplicity, CascadeDelete.
                            _jsp__tag6.setAttribute(StringUtils.valueOf("Description"));

                            int _jsp__eval6;
                            _jsp__eval6=_jsp__tag6.doStartTag();
                            if (_jsp__eval6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                            if (_jsp__tag6.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                                _tag = null;
                                _releaseTags(_jsp__tag6);
                                return;
                            }
                            _tag = _jsp__tag6.getParent();
                            _jsp__tag6.release();
                            out.print("\r\n    ");
                            if(_jsp__tag6==null){
                                _jsp__tag6= new ColumnTag();
                            }
                            _jsp__tag6.setPageContext(pageContext);
                            _jsp__tag6.setParent(_jsp__tag4);

                            _tag = _jsp__tag6;

                            _jsp__tag6.setAttribute(StringUtils.valueOf("EJBRelationshipRoleName"));

                            int _jsp__eval7;
                            _jsp__eval7=_jsp__tag6.doStartTag();
                            if (_jsp__eval7 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                            if (_jsp__tag6.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                                _tag = null;
                                _releaseTags(_jsp__tag6);
                                return;
                            }
                            _tag = _jsp__tag6.getParent();
                            _jsp__tag6.release();
                            out.print("\r\n    ");
                            if(_jsp__tag6==null){
                                _jsp__tag6= new ColumnTag();
                            }
                            _jsp__tag6.setPageContext(pageContext);
                            _jsp__tag6.setParent(_jsp__tag4);

                            _tag = _jsp__tag6;

                            _jsp__tag6.setAttribute(StringUtils.valueOf("Multiplicity"));

                            int _jsp__eval8;
                            _jsp__eval8=_jsp__tag6.doStartTag();
                            if (_jsp__eval8 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                            if (_jsp__tag6.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                                _tag = null;
                                _releaseTags(_jsp__tag6);
                                return;
                            }
                            _tag = _jsp__tag6.getParent();
                            _jsp__tag6.release();
                            out.print("\r\n    ");
                            if(_jsp__tag6==null){
                                _jsp__tag6= new ColumnTag();
                            }
                            _jsp__tag6.setPageContext(pageContext);
                            _jsp__tag6.setParent(_jsp__tag4);

                            _tag = _jsp__tag6;

                            _jsp__tag6.setAttribute(StringUtils.valueOf("CascadeDelete"));

                            int _jsp__eval9;
                            _jsp__eval9=_jsp__tag6.doStartTag();
                            if (_jsp__eval9 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                            if (_jsp__tag6.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                                _tag = null;
                                _releaseTags(_jsp__tag6);
                                return;
                            }
                            _tag = _jsp__tag6.getParent();
                            _jsp__tag6.release();
                            out.print("\r\n  ");
                            // EVAL_BODY_AGAIN from the table writes all four columns again, in the
                            // same order.
                            if (_jsp__tag4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) 
                                continue;
                            break;
                        }
                        if (_jsp__tag4.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                            _tag = null;
                            _releaseTags(_jsp__tag4);
                            return;
                        }
                        _tag = _jsp__tag4.getParent();
                        _jsp__tag4.release();
                        out.print("\r\n");
                        // A repeat of the PageTag body redoes both the header links and the whole
                        // table.
                        if (_jsp__tag5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) 
                            continue;
                        break;
                    }
                    if (_jsp__tag5.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                        _tag = null;
                        _releaseTags(_jsp__tag5);
                        return;
                    }
                    _tag = _jsp__tag5.getParent();
                    _jsp__tag5.release();
                    out.print("\r\n ");
                    // A repeat of the DeclareBeanSetTag body writes another full page section for
                    // the same bean set.
                    if (_jsp__tag2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) 
                        continue;
                    break;
                }
                if (_jsp__tag2.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                    _tag = null;
                    _releaseTags(_jsp__tag2);
                    return;
                }
                _tag = _jsp__tag2.getParent();
                _jsp__tag2.release();
                out.print("\r\n");
                // A repeat of the ActionTag body re-reads "action" and re-declares the bean set
                // from its current beans.
                if (_jsp__tag0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) 
                    continue;
                break;
            }
            if (_jsp__tag0.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                _tag = null;
                _releaseTags(_jsp__tag0);
                return;
            }
            _tag = _jsp__tag0.getParent();
            _jsp__tag0.release();
            {
                // The variable is refreshed once more after the ActionTag has ended, as after
                // every other tag step.
                action=(ListMBeansAction) pageContext.findAttribute("action");
            }
            out.print("\r\n");
        }
        catch(Throwable e){
            while((out != null) && (out != __wl_out)) out=pageContext.popBody();
            // This releases the innermost open tag and all of its ancestors. When a tag's own
            // release threw, _tag already points at its parent.
            _releaseTags(_tag);
            ((PageContextImpl)pageContext).handlePageException(e);
        }
    }

    /**
     * Walks from _t up the parent chain and releases each tag; a null _t does nothing. Example:
     * ColumnTag, TableTag, PageTag, DeclareBeanSetTag, ActionTag gives five release calls, ending
     * when ActionTag's parent (set to null) is reached. An Exception from one release is ignored
     * so the ancestors are still released; an Error is not caught.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag _t){
        while(_t!=null){
            javax.servlet.jsp.tagext.Tag _tp=_t;
            // The parent is read before release, because release may clear the tag's state,
            // including its parent link.
            _t=_tp.getParent();
            try{
                _tp.release();
            } 
            catch(Exception e) { }
        }
    }

    /**
     * Same check as _isStale, but the caller supplies the checker, so no servlet instance or
     * config is needed.
     */
    public static boolean _staticIsStale(StaleChecker wls_sc){
        long _bytecodeTimestamp=0;
        if (wls_sc.isResourceStale("/ejb/ejb20/EJBRelationshipRoleTable.jsp",1077838324000L,"7.0.5.0","America/Los_Angeles"))return true;
        return false;
    }

}
