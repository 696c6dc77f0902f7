/*
 * Renders, as a servlet, a console page that lists EJB reference description beans in a two-column
 * table. Everything happens in _jspService, which drives a fixed nest of custom tags by hand: an
 * ActionTag yields a ListMBeansAction, a DeclareBeanSetTag takes that action's beans, and a
 * PageTag holds a HeaderLinksTag with a CreateLinkTag followed by a TableTag with ColumnTag
 * entries for EJBRefName and JNDIName. Each tag goes through doStartTag, an optional body loop,
 * doEndTag and then release, in that order. A local reference to the innermost open tag lets both
 * failures and SKIP_PAGE exits release that tag and all its ancestors through _releaseTags.
 * _isStale and _staticIsStale pass along a StaleChecker's verdict on the page's JSP resource.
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;

/**
 * Extends JspBase for servlet plumbing and implements StaleIndicator so the page can be asked
 * whether its JSP resource is stale; it declares no fields, so all per-request state lives in
 * locals of _jspService.
 */
public final class __ejbreferencedescriptiontable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Casts the servlet context to StaleChecker, so a context of another type makes this throw
     * ClassCastException; the result is the checker's answer for the page's resource path and
     * recorded values, returned unchanged.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        if (sci.isResourceStale("/ejb/weblogic/EJBReferenceDescriptionTable.jsp", 1077838324140L, "7.0.5.0", "America/Los_Angeles")){
            return true;
        } else {
            return false;
        }
    }

    // Service method for this servlet/page
    public void _jspService(HttpServletRequest request,HttpServletResponse response) throws java.io.IOException, ServletException
    {
        getServletConfig().getServletContext();
    
        // Every tag handler starts as null and is created on first use; each is then reused within
        // this request, not shared across requests.
        ActionTag actionTag = null;
        ListMBeansAction action = null;
        DeclareBeanSetTag declareBeanSetTag = null;
        PageTag pageTag = null;
        HeaderLinksTag headerLinksTag = null;
        CreateLinkTag createLinkTag = null;
        TableTag tableTag = null;
        ColumnTag columnTag = null;
        
        __ejbreferencedescriptiontable cachedInstance = this;
        // Tracks the innermost tag that is currently open, so the catch block knows where to start
        // releasing; each tag sets it on entry and hands it back to its parent after a normal end.
        Tag _activeTag0 = null;
        
        // Standard JspFactory call: the error page is /common/error.jsp, a session is required,
        // the output buffer is 8192 bytes and autoflush is on.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,"/common/error.jsp" , true, 8192, true);
        JspWriter _originalOut = pageContext.getOut();
        JspWriter out = _originalOut;
        {
            // Passing true creates a session when the request has none, matching the session the
            // page context was asked to use.
            request.getSession(true);
            
            try {
                // Template whitespace between tags is copied to the response exactly as written;
                // the same holds for every later print of line breaks and spaces.
                out.print("\r\n\r\n\r\n");
                
                
                // ActionTag is the outermost tag, so its parent is null; it is told to expose an
                // object named action of class ListMBeansAction.
                if (actionTag == null) actionTag = new ActionTag();
                actionTag.setPageContext(pageContext);
                actionTag.setParent(null);
                _activeTag0 = actionTag;
                actionTag.setId(weblogic.utils.StringUtils.valueOf("action"));
                actionTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
                int __bodyAction = 0;
                
                // Only EVAL_BODY_BUFFERED is rejected, because buffering a body needs a BodyTag to
                // receive the body content; SKIP_BODY, EVAL_BODY_INCLUDE and any other value fall
                // through to the same default branch.
                switch (__bodyAction = actionTag.doStartTag()) {
                    case javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED:
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        
                    case Tag.SKIP_BODY:
                    case BodyTag.EVAL_BODY_INCLUDE:
                    // findAttribute searches page, request, session and application scope in that
                    // order; whatever is bound under action is cast to ListMBeansAction, so an
                    // object of another type throws ClassCastException into the catch block.
                    default: {action = (ListMBeansAction)pageContext.findAttribute("action");
                        
                        break;
                    
                }
                
                }
                
                // The body runs once and then again each time doAfterBody returns EVAL_BODY_AGAIN;
                // a SKIP_BODY start skips straight to doEndTag.
                if (__bodyAction != Tag.SKIP_BODY) {
                    
                    do {
                        // The action is read again on every body pass, so the nested tags always
                        // see the object currently bound under that name.
                        action = (ListMBeansAction)pageContext.findAttribute("action");
                        
                        out.print("\r\n");
                        
                        
                        if (declareBeanSetTag == null) declareBeanSetTag = new DeclareBeanSetTag();
                        declareBeanSetTag.setPageContext(pageContext);
                        declareBeanSetTag.setParent(actionTag);
                        _activeTag0 = declareBeanSetTag;
                        // The bean set comes straight from the action; if no action is bound, this
                        // call throws and the catch block passes the failure to the page's error
                        // handling.
                        declareBeanSetTag.setBeans(action.getBeans());
                        // The class name tells DeclareBeanSetTag which MBean interface the
                        // supplied beans are declared as.
                        declareBeanSetTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.weblogic.EJBReferenceDescriptionMBean"));
                        int __bodyAction0 = 0;
                        
                        switch (__bodyAction0 = declareBeanSetTag.doStartTag()) {
                            case javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED:
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                
                            case Tag.SKIP_BODY:
                            case BodyTag.EVAL_BODY_INCLUDE:
                            default: {
                                
                                break;
                                
                            }
                            
                        }
                        
                        if (__bodyAction0 != Tag.SKIP_BODY) {
                            
                            do {
                                out.print("\r\n");
                                
                                
                                // PageTag nests inside DeclareBeanSetTag and is the parent of both
                                // the header links and the table that follow.
                                if (pageTag == null) pageTag = new PageTag();
                                pageTag.setPageContext(pageContext);
                                pageTag.setParent(declareBeanSetTag);
                                _activeTag0 = pageTag;
                                int __bodyAction1 = 0;
                                
                                switch (__bodyAction1 = pageTag.doStartTag()) {
                                    case javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED:
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        
                                    case Tag.SKIP_BODY:
                                    case BodyTag.EVAL_BODY_INCLUDE:
                                    default: {
                                        
                                        break;
                                        
                                    }
                                    
                                }
                                
                                // As with each nested tag here, a non-SKIP_BODY start means the
                                // body runs, repeating while doAfterBody returns EVAL_BODY_AGAIN.
                                if (__bodyAction1 != Tag.SKIP_BODY) {
                                    
                                    do {
                                        
                                        // HeaderLinksTag is a direct child of PageTag and encloses
                                        // only the CreateLinkTag.
                                        if (headerLinksTag == null) headerLinksTag = new HeaderLinksTag();
                                        headerLinksTag.setPageContext(pageContext);
                                        headerLinksTag.setParent(pageTag);
                                        _activeTag0 = headerLinksTag;
                                        int __bodyAction2 = 0;
                                        
                                        switch (__bodyAction2 = headerLinksTag.doStartTag()) {
                                            case javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED:
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                
                                            case Tag.SKIP_BODY:
                                            case BodyTag.EVAL_BODY_INCLUDE:
                                            default: {
                                                
                                                break;
                                                
                                            }
                                            
                                        }
                                        
                                        if (__bodyAction2 != Tag.SKIP_BODY) {
                                            
                                            do {
                                                
                                                // CreateLinkTag gets no attributes and has no body;
                                                // whatever doStartTag returns, apart from the
                                                // rejected buffered case, control goes straight to
                                                // doEndTag.
                                                if (createLinkTag == null) createLinkTag = new CreateLinkTag();
                                                createLinkTag.setPageContext(pageContext);
                                                createLinkTag.setParent(headerLinksTag);
                                                _activeTag0 = createLinkTag;
                                                int __bodyAction3 = 0;
                                                
                                                switch (__bodyAction3 = createLinkTag.doStartTag()) {
                                                    case javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED:
                                                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                        
                                                    case Tag.SKIP_BODY:
                                                    case BodyTag.EVAL_BODY_INCLUDE:
                                                    default: {
                                                        
                                                        break;
                                                        
                                                    }
                                                    
                                                }
                                                
                                                // SKIP_PAGE ends the whole request at once: the
                                                // active marker is cleared, this tag and every
                                                // ancestor are released, and nothing after this
                                                // point is rendered.
                                                if (createLinkTag.doEndTag() == Tag.SKIP_PAGE) {
                                                    _activeTag0 = null;
                                                    
                                                    _releaseTags(createLinkTag);
                                                    
                                                    return;
                                                } else {
                                                    // On a normal end the parent becomes the active tag
                                                    // again, so a later exception releases from the
                                                    // enclosing tag outward.
                                                    _activeTag0 = createLinkTag.getParent();
                                                    createLinkTag.release();
                                                }
                                                
                                            } while (headerLinksTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                            
                                        }
                                        
                                        // Every doEndTag check below follows this same pattern:
                                        // SKIP_PAGE releases the chain and returns, and any other
                                        // result restores the parent and releases this tag.
                                        if (headerLinksTag.doEndTag() == Tag.SKIP_PAGE) {
                                            _activeTag0 = null;
                                            
                                            _releaseTags(headerLinksTag);
                                            
                                            return;
                                        } else {
                                            _activeTag0 = headerLinksTag.getParent();
                                            headerLinksTag.release();
                                        }
                                        
                                        out.print("\r\n  ");
                                        
                                        
                                        // TableTag is a sibling of HeaderLinksTag, so its parent
                                        // is set back to pageTag instead of the header links tag
                                        // that has just been released.
                                        if (tableTag == null) tableTag = new TableTag();
                                        tableTag.setPageContext(pageContext);
                                        tableTag.setParent(pageTag);
                                        _activeTag0 = tableTag;
                                        int __bodyAction4 = 0;
                                        
                                        switch (__bodyAction4 = tableTag.doStartTag()) {
                                            case javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED:
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                
                                            case Tag.SKIP_BODY:
                                            case BodyTag.EVAL_BODY_INCLUDE:
                                            default: {
                                                
                                                break;
                                                
                                            }
                                            
                                        }
                                        
                                        if (__bodyAction4 != Tag.SKIP_BODY) {
                                            
                                            do {
                                                out.print("\r\n    ");
                                                
                                                
                                                // The first column names the EJBRefName attribute of
                                                // the declared beans.
                                                if (columnTag == null) columnTag = new ColumnTag();
                                                columnTag.setPageContext(pageContext);
                                                columnTag.setParent(tableTag);
                                                _activeTag0 = columnTag;
                                                columnTag.setAttribute(weblogic.utils.StringUtils.valueOf("EJBRefName"));
                                                int __bodyAction5 = 0;
                                                
                                                // ColumnTag gets the same start-tag handling as the
                                                // others: a buffered body request is refused and
                                                // every other result moves on to doEndTag.
                                                switch (__bodyAction5 = columnTag.doStartTag()) {
                                                    case javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED:
                                                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                        
                                                    case Tag.SKIP_BODY:
                                                    case BodyTag.EVAL_BODY_INCLUDE:
                                                    default: {
                                                        
                                                        break;
                                                        
                                                    }
                                                    
                                                }
                                                
                                                if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
                                                    _activeTag0 = null;
                                                    
                                                    _releaseTags(columnTag);
                                                    
                                                    return;
                                                } else {
                                                    _activeTag0 = columnTag.getParent();
                                                    columnTag.release();
                                                }
                                                
                                                out.print("  \r\n    ");
                                                
                                                
                                                // columnTag is no longer null after the first
                                                // column, so the released instance is reused; its
                                                // page context, parent and attribute are all set
                                                // again before the second start.
                                                if (columnTag == null) columnTag = new ColumnTag();
                                                columnTag.setPageContext(pageContext);
                                                columnTag.setParent(tableTag);
                                                _activeTag0 = columnTag;
                                                // The second column names the JNDIName attribute, so
                                                // the table ends up with two columns: EJBRefName
                                                // followed by JNDIName.
                                                columnTag.setAttribute(weblogic.utils.StringUtils.valueOf("JNDIName"));
                                                int __bodyAction6 = 0;
                                                
                                                switch (__bodyAction6 = columnTag.doStartTag()) {
                                                    case javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED:
                                                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                        
                                                    case Tag.SKIP_BODY:
                                                    case BodyTag.EVAL_BODY_INCLUDE:
                                                    default: {
                                                        
                                                        break;
                                                        
                                                    }
                                                    
                                                }
                                                
                                                if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
                                                    _activeTag0 = null;
                                                    
                                                    _releaseTags(columnTag);
                                                    
                                                    return;
                                                } else {
                                                    _activeTag0 = columnTag.getParent();
                                                    columnTag.release();
                                                }
                                                
                                                // The body loop is closed with template whitespace
                                                // before TableTag decides whether its body repeats.
                                                out.print("\r\n  ");
                                                
                                            } while (tableTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                            
                                        }
                                        
                                        // The table is closed only after both columns have been
                                        // started and ended in each pass of its body.
                                        if (tableTag.doEndTag() == Tag.SKIP_PAGE) {
                                            _activeTag0 = null;
                                            
                                            _releaseTags(tableTag);
                                            
                                            return;
                                        } else {
                                            _activeTag0 = tableTag.getParent();
                                            tableTag.release();
                                        }
                                        
                                        out.print("\r\n");
                                        
                                    } while (pageTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                    
                                }
                                
                                // Closing PageTag comes after both the header links and the table,
                                // so SKIP_PAGE here still stops anything the outer tags would
                                // render.
                                if (pageTag.doEndTag() == Tag.SKIP_PAGE) {
                                    _activeTag0 = null;
                                    
                                    _releaseTags(pageTag);
                                    
                                    return;
                                } else {
                                    _activeTag0 = pageTag.getParent();
                                    pageTag.release();
                                }
                                
                                out.print("\r\n\r\n");
                                
                            } while (declareBeanSetTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                            
                        }
                        
                        // DeclareBeanSetTag closes only after every pass of the page body; its
                        // parent, the ActionTag, becomes the active tag again.
                        if (declareBeanSetTag.doEndTag() == Tag.SKIP_PAGE) {
                            _activeTag0 = null;
                            
                            _releaseTags(declareBeanSetTag);
                            
                            return;
                        } else {
                            _activeTag0 = declareBeanSetTag.getParent();
                            declareBeanSetTag.release();
                        }
                        
                        out.print("\r\n");
                        
                    } while (actionTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    
                }
                
                // ActionTag is the last tag to close; after a normal end its parent is null, so
                // the active marker ends up null.
                if (actionTag.doEndTag() == Tag.SKIP_PAGE) {
                    _activeTag0 = null;
                    
                    _releaseTags(actionTag);
                    
                    return;
                } else {
                    _activeTag0 = actionTag.getParent();
                    actionTag.release();
                }
                
                action = (ListMBeansAction)pageContext.findAttribute("action");
                
                // Trailing template output is written once all tags are closed.
                out.print("\r\n");
                
            } catch (Throwable t) {
                while ((out != null) && (out != _originalOut)) out = pageContext.popBody();
                
                // After any pushed body writers are popped back to the original writer, the active
                // tag and all its ancestors are released, then the throwable goes to the page
                // context's handler, which works with the error page set when the context was
                // obtained.
                _releaseTags(_activeTag0);
                
                ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
                
            }
        }
        
    }

    /**
     * Releases startTag and then each ancestor reached through getParent, innermost first; a null
     * start does nothing.
     */
    private static void _releaseTags(Tag startTag)
    {
        Tag tag = startTag;
        
        while (tag != null) {
            Tag releaseTag = tag;
            // The parent is read before release is called, so the walk can still move outward even
            // when release clears the tag's state.
            tag = tag.getParent();
            try {
                // An exception from one release is ignored so the remaining ancestors are still
                // released.
                releaseTag.release();
                
            } catch (Exception ex) {
                
            }
            
        }
        
    }

    // static method of this page
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
        // Performs the same check as _isStale, but on a StaleChecker passed in by the caller, so
        // it needs neither an instance nor a servlet config.
        if (sci.isResourceStale("/ejb/weblogic/EJBReferenceDescriptionTable.jsp", 1077838324140L, "7.0.5.0", "America/Los_Angeles")){
            return true;
        } else {
            return false;
        }
    }

}
