/*
 * Renders a console page that lists EJB relations in a two-column table. The service method drives
 * nested custom JSP tags. An ActionTag stores a ListMBeansAction under "action", whose beans go to
 * a DeclareBeanSetTag with the EJBRelationMBean class name. Inside it, a PageTag holds header
 * links with a create link, then a table with Description and EJBRelationName columns. Each tag is
 * started, repeated while its doAfterBody returns EVAL_BODY_AGAIN, and ended. The local _tag
 * tracks the innermost open tag so that failures and SKIP_PAGE release the open chain through
 * parent links. Instance and static staleness checks ask the container whether the source page has
 * changed.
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
 * The container uses the StaleIndicator methods to decide whether this servlet must be rebuilt
 * from its page.
 */
public final class __ejbrelationtable extends JspBase implements StaleIndicator {
    /**
     * The cast needs a servlet context that implements StaleChecker; otherwise ClassCastException
     * is thrown. The method returns exactly what isResourceStale reports for the given path and
     * values.
     */
    @Override
    public boolean _isStale() {
        long _bytecodeTimestamp=0;
        StaleChecker wls_sc=(StaleChecker) getServletConfig().getServletContext();
        // These arguments must stay equal to those in _staticIsStale.
        if (wls_sc.isResourceStale("/ejb/ejb20/EJBRelationTable.jsp",1077838324000L,"7.0.5.0","America/Los_Angeles")) return true;
        return false;
    };
    

    /**
     * Produces the page for one request. Each while loop belongs to one tag: its body repeats only
     * on EVAL_BODY_AGAIN from that tag's doAfterBody, and otherwise falls to the tag's doEndTag.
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
        __ejbrelationtable __wl_ref____ejbrelationtable = this;
        // Errors caught below reach handlePageException, which uses "/common/error.jsp" given here
        // as error page; the page also joins a session and buffers 8192 bytes with autoflush.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this,request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out=pageContext.getOut();
        // The first writer is kept as the target for unwinding pushed body writers in the catch
        // block.
        JspWriter __wl_out=out;
        // Ensures a session exists, creating one if needed.
        request.getSession(true);
        try {
            out.print("\r\n\r\n\r\n");
            ListMBeansAction action =null;
            if(_jsp__tag0==null){
                _jsp__tag0= new ActionTag();
            }
            _jsp__tag0.setPageContext(pageContext);
            _jsp__tag0.setParent(null);

            // _tag is set before each doStartTag so a failure while starting still releases this
            // tag and its ancestors.
            _tag = _jsp__tag0;

            _jsp__tag0.setId(StringUtils.valueOf("action"));
            _jsp__tag0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));

            int action_eval;
            action_eval=_jsp__tag0.doStartTag();
            if (action_eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

            // Must follow doStartTag, since the ActionTag stores the attribute while starting.
            // findAttribute returns null when no scope holds "action".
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

                // Requires a ListMBeansAction under "action"; a null gives NullPointerException
                // and another type ClassCastException, both handled by the catch block.
                _jsp__tag2.setBeans(action.getBeans());
                _jsp__tag2.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb20.EJBRelationMBean"));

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
                    // Parent links set here let _releaseTags climb from any inner tag to the
                    // ActionTag.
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

                            // CreateLinkTag goes straight from start to end without a body loop.
                            // SKIP_PAGE releases it and its ancestors and ends the response early.
                            if (_jsp__tag1.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                                _tag = null;
                                _releaseTags(_jsp__tag1);
                                return;
                            }
                            // Stepping _tag to the parent before release keeps the catch block
                            // from releasing this tag twice if release throws.
                            _tag = _jsp__tag1.getParent();
                            _jsp__tag1.release();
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
                        // TableTag hangs under PageTag because HeaderLinksTag has already been
                        // released.
                        _jsp__tag4.setParent(_jsp__tag5);

                        _tag = _jsp__tag4;

                        int _jsp__eval4;
                        _jsp__eval4=_jsp__tag4.doStartTag();
                        if (_jsp__eval4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                        while (_jsp__eval4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY){
                            out.print("\r\n    ");
                            // One ColumnTag variable serves both columns. The second column finds
                            // it non-null and reconfigures it rather than creating a new tag.
                            if(_jsp__tag6==null){
                                _jsp__tag6= new ColumnTag();
                            }
                            _jsp__tag6.setPageContext(pageContext);
                            _jsp__tag6.setParent(_jsp__tag4);

                            _tag = _jsp__tag6;

                            // The columns are written in block order: Description first, then
                            // EJBRelationName.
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

                            _jsp__tag6.setAttribute(StringUtils.valueOf("EJBRelationName"));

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
                            out.print("\r\n  ");
                            // EVAL_BODY_AGAIN from the table writes both columns again.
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
                        // A PageTag repeat rewrites the header links and the table.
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
                // An ActionTag repeat re-reads "action" and rebuilds the bean set from its beans.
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
                action=(ListMBeansAction) pageContext.findAttribute("action");
            }
            out.print("\r\n");
        }
        catch(Throwable e){
            while((out != null) && (out != __wl_out)) out=pageContext.popBody();
            // Releases the innermost open tag and its parent chain before the error is handled.
            _releaseTags(_tag);
            ((PageContextImpl)pageContext).handlePageException(e);
        }
    }

    /**
     * Releases _t and then each parent in turn, and stops at a null parent; null input does
     * nothing. Example: from TableTag it releases TableTag, PageTag, DeclareBeanSetTag and
     * ActionTag, four calls in all. Exceptions from release are swallowed so the climb continues,
     * but Errors propagate.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag _t){
        while(_t!=null){
            javax.servlet.jsp.tagext.Tag _tp=_t;
            // The parent is taken before release, because release may reset the tag and lose that
            // link.
            _t=_tp.getParent();
            try{
                _tp.release();
            } 
            catch(Exception e) { }
        }
    }

    /**
     * Static form of _isStale for callers that hold a StaleChecker but no servlet instance.
     */
    public static boolean _staticIsStale(StaleChecker wls_sc){
        long _bytecodeTimestamp=0;
        if (wls_sc.isResourceStale("/ejb/ejb20/EJBRelationTable.jsp",1077838324000L,"7.0.5.0","America/Los_Angeles"))return true;
        return false;
    }

}
