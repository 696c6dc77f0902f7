/*
 * Serves the BasicRealmTable.jsp console page as a servlet whose output comes from a fixed nest of
 * custom tag handlers. An action tag (ListMBeansAction, with id "action") wraps a bean-set tag
 * that takes its beans from that action and declares them as BasicRealmMBean. Inside the bean set
 * is a page tag holding two siblings: a header-links tag with five create links, one per realm
 * MBean class, and a table tag with three columns. Every tag follows the same order: set the page
 * context and parent, set attributes, call doStartTag, loop the body, call doEndTag, then call
 * release. A shared currentTag slot lets the error path release whatever tags are still open.
 */
package weblogic.management.console.webapp._domain;

import weblogic.management.console.actions.mbean.ListMBeansAction;

/**
 * Servlet for the /domain/BasicRealmTable.jsp page; it also reports whether that source has
 * changed through the StaleIndicator contract.
 */
public final class __basicrealmtable
    extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator
{


    /**
     * Returns true only when the servlet context, acting as a StaleChecker, says the page source
     * differs from the recorded stamp, so the container can tell whether this class still matches
     * the page.
     */
    public boolean _isStale()
    {
        // The servlet context is cast straight to StaleChecker, so a context that does not
        // implement that interface makes this throw ClassCastException.
        weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        Object depended[]; long lastModified[];
        // The arguments are the page path and the stamp this class was built against; the checker
        // decides staleness, and this method only passes its answer on.
        if (sc.isResourceStale("/domain/BasicRealmTable.jsp", 1077838320796L, "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }

    /**
     * Renders the page by driving every tag handler through its lifecycle in document order and
     * printing the literal text between tags. Any Throwable from a tag or a write is caught: open
     * body writers are unwound, the open tag chain is released, and the error goes to the page
     * context's exception handling.
     */
    public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException
    {
        javax.servlet.ServletContext application = getServletConfig().getServletContext();
        // By the JspFactory contract the arguments are the error page "/common/error.jsp", a
        // required session, an 8192-byte output buffer and autoflush on.
        final javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        // One parent variable for each nesting depth from 0 to 4; each records the handler passed
        // to setParent at that depth.
        javax.servlet.jsp.tagext.Tag parent0, parent1, parent2, parent3, parent4; 
        int __begin0, __end0, __begin1, __end1, __begin2, __end2, __begin3, __end3, __begin4, __end4; 
        // The handler locals start null and are created on first use. A handler used more than
        // once at the same depth is reused for every later sibling after release(): the
        // create-link handler serves five times and the column handler three.
        weblogic.management.console.tags.deprecated.ActionTag __action1 = null;
        weblogic.management.console.tags.deprecated.CreateLinkTag __createlink3 = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag __declarebeanset1 = null;
        weblogic.management.console.tags.HeaderLinksTag __headerlinks1 = null;
        weblogic.management.console.tags.table.TableTag __table1 = null;
        weblogic.management.console.tags.deprecated.PageTag __page1 = null;
        weblogic.management.console.tags.table.ColumnTag __column1 = null;
        // Holds the innermost tag that is started but not yet ended. The catch block passes it to
        // _releaseTags so the whole open chain up to the root is released.
        final javax.servlet.jsp.tagext.Tag currentTag[] = {null};
        final __basicrealmtable page = this;
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // Keeps the page's own writer so the catch block knows where to stop popping nested body
        // writers.
        final javax.servlet.jsp.JspWriter writer = out;
        // Creates the session if none exists, so a session exists before any tag runs.
        request.getSession(true);
        try {
            // Literal template text between tags is printed unchanged, which keeps the page's
            // whitespace.
            out.print("\r\n\r\n\r\n");

        
        __begin0 = 1;
        if (__action1 == null) {
            __action1 = new weblogic.management.console.tags.deprecated.ActionTag();
        }
        // The action tag is the outermost tag, so its parent is null and depth 0 starts here.
        __action1.setPageContext(pageContext);
        __action1.setParent(parent0 = null);
        currentTag[0] = __action1;
        // The id "action" is the attribute name that the later findAttribute calls use to look up
        // the ListMBeansAction, and setClass names the type to use.
        __action1.setId(weblogic.utils.StringUtils.valueOf("action"));
        __action1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
        __end0 = __action1.doStartTag();
        // The body is written straight to out with no BodyContent buffer. If a handler asks for a
        // buffered body, a JspTagException is thrown and handled in the catch block like any other
        // error.
        if (__end0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        final weblogic.management.console.actions.mbean.ListMBeansAction action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
        // A return of 0 (SKIP_BODY) skips the whole body; any other value runs it at least once,
        // and it runs again each time doAfterBody returns EVAL_BODY_AGAIN.
        if (__end0 != 0) {
            do {
                

		// findAttribute searches page, request, session and application scope in that order for
		// "action". If nothing is found, the call on the bean-set line throws
		// NullPointerException; if the found object is not a ListMBeansAction, the cast throws
		// ClassCastException. Either error goes to the catch block.
		ListMBeansAction bodyAction = (ListMBeansAction)pageContext.findAttribute("action");

	    
                out.print("\r\n ");

            
                if (__declarebeanset1 == null) {
                    __declarebeanset1 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
                }
                __declarebeanset1.setPageContext(pageContext);
                // Nesting is recorded through setParent: the bean set is a child of the action
                // tag, so releasing from a deeper tag in _releaseTags walks back through it.
                __declarebeanset1.setParent(parent1 = __action1);
                currentTag[0] = __declarebeanset1;
                // The bean set takes the action's beans on each pass of the action body, so a
                // repeated body sees the action's current beans.
                __declarebeanset1.setBeans(bodyAction.getBeans());
                // The class name tells the bean-set tag to treat the beans as BasicRealmMBean.
                __declarebeanset1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.BasicRealmMBean"));
                __end1 = __declarebeanset1.doStartTag();
                if (__end1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if (__end1 != 0) {
                    do {
                        out.print("\r\n  ");

                    
                        if (__page1 == null) {
                            __page1 = new weblogic.management.console.tags.deprecated.PageTag();
                        }
                        __page1.setPageContext(pageContext);
                        __page1.setParent(parent2 = __declarebeanset1);
                        currentTag[0] = __page1;
                        // The page tag gets no attributes; it gets only its context and parent
                        // before it starts.
                        __end2 = __page1.doStartTag();
                        if (__end2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if (__end2 != 0) {
                            do {
                                out.print("\r\n\r\n    ");

                            
                                if (__headerlinks1 == null) {
                                    __headerlinks1 = new weblogic.management.console.tags.HeaderLinksTag();
                                }
                                __headerlinks1.setPageContext(pageContext);
                                __headerlinks1.setParent(parent3 = __page1);
                                currentTag[0] = __headerlinks1;
                                // The header-links tag goes through the same start, body loop and
                                // end sequence; its body holds the five create links.
                                __end3 = __headerlinks1.doStartTag();
                                if (__end3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                if (__end3 != 0) {
                                    do {
                                        out.print("\r\n      ");

                                    
                                        if (__createlink3 == null) {
                                            __createlink3 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                                        }
                                        __createlink3.setPageContext(pageContext);
                                        __createlink3.setParent(parent4 = __headerlinks1);
                                        currentTag[0] = __createlink3;
                                        // Each create link differs only in the MBean class name it
                                        // is given: LDAP, NT, Unix, RDBMS and Custom realm, in
                                        // that order.
                                        __createlink3.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.LDAPRealmMBean"));
                                        __end4 = __createlink3.doStartTag();
                                        if (__end4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        // If doEndTag returns SKIP_PAGE, this handler and all its
                                        // ancestors are released and rendering stops at once, so
                                        // no later text or tags are written. The slot is cleared
                                        // first so it no longer points at a released tag.
                                        if (__createlink3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { currentTag[0] = null; _releaseTags(__createlink3); return; }
                                        // After a normal end the innermost open tag becomes the
                                        // parent again, so an error in the following text releases
                                        // from the right depth.
                                        currentTag[0] = __createlink3.getParent();
                                        // release() runs before the next sibling reuses this same
                                        // instance, so the next sibling starts after the handler
                                        // has been released.
                                        __createlink3.release();
                                        out.print("\r\n      ");

                                    
                                        // By this point the handler already exists, so the null
                                        // check fails and the released instance is configured
                                        // again for the NT realm class.
                                        if (__createlink3 == null) {
                                            __createlink3 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                                        }
                                        __createlink3.setPageContext(pageContext);
                                        __createlink3.setParent(parent4 = __headerlinks1);
                                        currentTag[0] = __createlink3;
                                        __createlink3.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.NTRealmMBean"));
                                        __end4 = __createlink3.doStartTag();
                                        if (__end4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        if (__createlink3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { currentTag[0] = null; _releaseTags(__createlink3); return; }
                                        currentTag[0] = __createlink3.getParent();
                                        __createlink3.release();
                                        out.print("\r\n      ");

                                    
                                        if (__createlink3 == null) {
                                            __createlink3 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                                        }
                                        __createlink3.setPageContext(pageContext);
                                        __createlink3.setParent(parent4 = __headerlinks1);
                                        currentTag[0] = __createlink3;
                                        __createlink3.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.UnixRealmMBean"));
                                        __end4 = __createlink3.doStartTag();
                                        if (__end4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        if (__createlink3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { currentTag[0] = null; _releaseTags(__createlink3); return; }
                                        currentTag[0] = __createlink3.getParent();
                                        __createlink3.release();
                                        out.print("\r\n      ");

                                    
                                        if (__createlink3 == null) {
                                            __createlink3 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                                        }
                                        __createlink3.setPageContext(pageContext);
                                        __createlink3.setParent(parent4 = __headerlinks1);
                                        currentTag[0] = __createlink3;
                                        __createlink3.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.RDBMSRealmMBean"));
                                        __end4 = __createlink3.doStartTag();
                                        if (__end4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        if (__createlink3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { currentTag[0] = null; _releaseTags(__createlink3); return; }
                                        currentTag[0] = __createlink3.getParent();
                                        __createlink3.release();
                                        out.print("\r\n      ");

                                    
                                        if (__createlink3 == null) {
                                            __createlink3 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                                        }
                                        __createlink3.setPageContext(pageContext);
                                        __createlink3.setParent(parent4 = __headerlinks1);
                                        currentTag[0] = __createlink3;
                                        __createlink3.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.CustomRealmMBean"));
                                        __end4 = __createlink3.doStartTag();
                                        if (__end4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        if (__createlink3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { currentTag[0] = null; _releaseTags(__createlink3); return; }
                                        currentTag[0] = __createlink3.getParent();
                                        __createlink3.release();
                                        out.print("\r\n    ");
                                    } while (__headerlinks1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                }
                                // The same SKIP_PAGE rule applies to every enclosing tag: release
                                // the chain from this tag upward and return.
                                if (__headerlinks1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { currentTag[0] = null; _releaseTags(__headerlinks1); return; }
                                currentTag[0] = __headerlinks1.getParent();
                                __headerlinks1.release();
                                out.print("\r\n\r\n    ");

                            
                                if (__table1 == null) {
                                    __table1 = new weblogic.management.console.tags.table.TableTag();
                                }
                                __table1.setPageContext(pageContext);
                                // The table is a second child of the page tag, so depth 3's parent
                                // variable is reassigned from the header links to the page tag.
                                __table1.setParent(parent3 = __page1);
                                currentTag[0] = __table1;
                                __end3 = __table1.doStartTag();
                                if (__end3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                if (__end3 != 0) {
                                    do {
                                        out.print("\r\n      ");

                                    
                                        if (__column1 == null) {
                                            __column1 = new weblogic.management.console.tags.table.ColumnTag();
                                        }
                                        __column1.setPageContext(pageContext);
                                        __column1.setParent(parent4 = __table1);
                                        currentTag[0] = __column1;
                                        // Each column tag gets one attribute name, here "Name",
                                        // and the three columns follow in the order Name, Type,
                                        // RealmClassName.
                                        __column1.setAttribute(weblogic.utils.StringUtils.valueOf("Name"));
                                        __end4 = __column1.doStartTag();
                                        if (__end4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        // The column handler has no body in this page: it goes
                                        // from doStartTag straight to doEndTag, but a 0 start
                                        // result is not checked because no body follows.
                                        if (__column1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { currentTag[0] = null; _releaseTags(__column1); return; }
                                        currentTag[0] = __column1.getParent();
                                        __column1.release();
                                        out.print("\r\n      ");

                                    
                                        if (__column1 == null) {
                                            __column1 = new weblogic.management.console.tags.table.ColumnTag();
                                        }
                                        __column1.setPageContext(pageContext);
                                        __column1.setParent(parent4 = __table1);
                                        currentTag[0] = __column1;
                                        __column1.setAttribute(weblogic.utils.StringUtils.valueOf("Type"));
                                        __end4 = __column1.doStartTag();
                                        if (__end4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        if (__column1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { currentTag[0] = null; _releaseTags(__column1); return; }
                                        currentTag[0] = __column1.getParent();
                                        __column1.release();
                                        out.print("\r\n      ");

                                    
                                        if (__column1 == null) {
                                            __column1 = new weblogic.management.console.tags.table.ColumnTag();
                                        }
                                        __column1.setPageContext(pageContext);
                                        __column1.setParent(parent4 = __table1);
                                        currentTag[0] = __column1;
                                        // The third and last column reuses the same handler as the
                                        // first two, after their release() calls.
                                        __column1.setAttribute(weblogic.utils.StringUtils.valueOf("RealmClassName"));
                                        __end4 = __column1.doStartTag();
                                        if (__end4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                        if (__column1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { currentTag[0] = null; _releaseTags(__column1); return; }
                                        currentTag[0] = __column1.getParent();
                                        __column1.release();
                                        out.print("\r\n    ");
                                    } while (__table1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                                }
                                // The table ends only after its body loop is done, and its end can
                                // still stop the page through SKIP_PAGE.
                                if (__table1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { currentTag[0] = null; _releaseTags(__table1); return; }
                                currentTag[0] = __table1.getParent();
                                __table1.release();
                                out.print("\r\n  ");
                            } while (__page1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                        }
                        // Ending the page tag closes depth 2; a SKIP_PAGE here releases the page
                        // tag, the bean set and the action tag.
                        if (__page1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { currentTag[0] = null; _releaseTags(__page1); return; }
                        currentTag[0] = __page1.getParent();
                        __page1.release();
                        out.print("\r\n ");
                    } while (__declarebeanset1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                }
                // The bean set ends inside the action tag's body loop, so on a repeated action
                // pass it is started and ended again with fresh beans.
                if (__declarebeanset1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { currentTag[0] = null; _releaseTags(__declarebeanset1); return; }
                currentTag[0] = __declarebeanset1.getParent();
                __declarebeanset1.release();
                out.print("\r\n");
            } while (__action1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }
        // The outermost end. When doEndTag returns SKIP_PAGE, _releaseTags gets only the action
        // tag because its parent is null.
        if (__action1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { currentTag[0] = null; _releaseTags(__action1); return; }
        // After release the slot goes back to null, the action tag's parent, so an error in the
        // final text releases nothing.
        currentTag[0] = __action1.getParent();
        __action1.release();

        final ListMBeansAction endAction = (ListMBeansAction) pageContext.findAttribute("action");

    
        // The trailing newline is the last output; the writer is not flushed or closed here.
        out.print("\r\n");


        } catch (final Throwable e) {
            // Any BodyContent writers pushed on the page context are popped until out is the
            // original writer again, so the error handling writes to the page's real stream. When
            // no body was pushed, the loop does not run.
            while (out != null && out != writer) {
                out = pageContext.popBody();
            }
            // Releases the innermost open tag and all its ancestors; a null slot means nothing is
            // open and the call does nothing.
            _releaseTags(currentTag[0]);
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
        }
    }

    /**
     * Releases a tag and then each of its parents in turn until the chain reaches a null parent.
     * Each release failure is swallowed so that one bad tag cannot stop the rest from being
     * released.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
        while (tag != null) {
            // The parent is read before release() because release may reset the handler's state,
            // including its parent link.
            final javax.servlet.jsp.tagext.Tag parent = tag.getParent();
            // Only Exception is caught, so an Error thrown by release() still stops the walk and
            // passes up to the caller.
            try {
                tag.release();
            } catch (final Exception e) {
                /* ignore errors here */
            }
            // Moving to the saved parent climbs one level; the loop ends at the outermost tag,
            // whose parent is null.
            tag = parent;
        }
    }
  /**
   * Same staleness test as _isStale, but it takes the checker as an argument and needs no servlet
   * instance or servlet config.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
      Object depended[]; long lastModified[];
      // The page path and stamp here must stay the same as in _isStale, or the two checks could
      // give different answers for the same page.
      if (sc.isResourceStale("/domain/BasicRealmTable.jsp", 1077838320796L, "7.0.5.0", "America/Los_Angeles")) return true;
    return false;
  }

}
