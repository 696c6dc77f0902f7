/*
 * Renders the console page for /ejb/cmp20/WeblogicRelationshipRoleTable.jsp. A ListMBeansAction
 * tag supplies a set of beans, and a bean-set tag declares them as WeblogicRelationshipRoleMBean.
 * They are shown inside a page frame that holds header links with a create link, followed by a
 * table with the columns RelationshipRoleName, GroupName and DBCascadeDelete. _jspService drives
 * each custom tag through the start, body and end lifecycle in nesting order, and the local
 * __nestedTag tracks the innermost open tag so the catch block can release that tag and its
 * ancestors. Two staleness checks, one on the instance and one static, ask a StaleChecker whether
 * the page resource has changed.
 */
package weblogic.management.console.webapp._ejb._cmp20;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Serves one JSP page, and as a StaleIndicator it lets the container ask whether the page's
 * resource is out of date.
 */
public final class __weblogicrelationshiproletable extends JspBase implements StaleIndicator {

    
    public __weblogicrelationshiproletable() {
    }

    
    /**
     * Casts the servlet context to StaleChecker, so this throws ClassCastException when the
     * container's context does not implement that interface. It returns true only when the checker
     * reports the page resource stale against the timestamp, release string and time zone passed
     * here.
     */
    public boolean _isStale() {
        StaleChecker staleChecker = (StaleChecker) getServletConfig().getServletContext();
        Class theClass = null;
        long currentTimeMillis = 0;

        if ( staleChecker.isResourceStale("/ejb/cmp20/WeblogicRelationshipRoleTable.jsp", 1077838323734l, "7.0.5.0", "America/Los_Angeles" )) return true;

        return false;
    }

    /**
     * Writes the page by walking a fixed tag tree: action, then bean set, then page. Under page
     * come the header links, which hold the create link, and the table, which holds three columns.
     * For each tag the steps are the same: set its page context and parent, record it in
     * __nestedTag, set its attributes and call doStartTag. The body repeats while doAfterBody
     * returns EVAL_BODY_AGAIN, and then doEndTag is called. A SKIP_PAGE result from any doEndTag
     * releases the open chain and returns without writing the rest.
     */
    public void _jspService(HttpServletRequest __request, HttpServletResponse __response)
        throws IOException, ServletException {
        ServletContext __application = getServletConfig().getServletContext();
        javax.servlet.jsp.tagext.Tag __nestedTag = null;
        JspWriter out2 = null;
        int interceptPrefix = 0;
        int interceptAction = 0;
        int interceptSuffix = 0;
        int bodyInt = 0;
        int __nested = 0;

        weblogic.management.console.tags.deprecated.ActionTag __action = null;
        weblogic.management.console.tags.deprecated.CreateLinkTag __createlink = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag __declarebeanset = null;
        weblogic.management.console.tags.HeaderLinksTag __headerlinks = null;
        weblogic.management.console.tags.table.TableTag __table = null;
        weblogic.management.console.tags.deprecated.PageTag __page = null;
        weblogic.management.console.tags.table.ColumnTag __column = null;
        __weblogicrelationshiproletable page = this;

        // The arguments name "/common/error.jsp" as the error page, request a session, and set an
        // 8192-character output buffer with autoflush on.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, __request, __response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // out2 keeps the page's own writer so the catch block can tell whether nested body writers
        // are still pushed on top of it.
        out2 = out;
        // Passing true creates a session when the request has none, so every visit to this page
        // ends up with a session.
        javax.servlet.http.HttpSession session = __request.getSession(true);

        try {

            {
                out.print("\r\n\r\n\r\n");

                
                // Starts as null; its value comes from whatever the ActionTag publishes under the
                // id "action".
                weblogic.management.console.actions.mbean.ListMBeansAction action = (weblogic.management.console.actions.mbean.ListMBeansAction) null;


                // Every tag local is null when the method begins, so this check and the ones like
                // it create a new tag on their first use. They only skip creation when a variable
                // is reused, as __column is.
                if (__action == null) {
                    __action = new weblogic.management.console.tags.deprecated.ActionTag();
                }
                __action.setPageContext(pageContext);
                __action.setParent(null);
                // From here until the tag ends or is released, a thrown exception makes the catch
                // block release this tag and its parents.
                __nestedTag = __action;
                __action.setId(StringUtils.valueOf("action"));
                __action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));

                // None of these tags is used as a BodyTag here, so a result of EVAL_BODY_BUFFERED
                // cannot be honored and is turned into a JspTagException.
                int __action_counter = __action.doStartTag();
                if (__action_counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                    throw new javax.servlet.jsp.JspTagException(
                        "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }
                // findAttribute searches the page, request, session and application scopes in turn
                // and returns null when no scope holds "action".
                action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");

                // SKIP_BODY skips the nested content. Any other allowed result runs the body at
                // least once, and it repeats while the action's doAfterBody asks for another pass.
                if (__action_counter != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {

                        // The lookup is repeated on each pass because the action tag may replace
                        // the published object between iterations.
                        action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");

                        out.print("\r\n");

                        if (__declarebeanset == null) {
                            __declarebeanset = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
                        }
                        __declarebeanset.setPageContext(pageContext);
                        __declarebeanset.setParent(__action);
                        __nestedTag = __declarebeanset;
                        // If no "action" attribute was found, action is null and this call throws
                        // a NullPointerException, which the catch block passes to the page's
                        // exception handling.
                        __declarebeanset.setBeans(action.getBeans());
                        __declarebeanset.setClass(StringUtils.valueOf("weblogic.management.descriptors.cmp20.WeblogicRelationshipRoleMBean"));

                        int __declarebeanset_counter = __declarebeanset.doStartTag();
                        if (__declarebeanset_counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                            throw new javax.servlet.jsp.JspTagException(
                                "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }

                        // The bean-set body wraps the whole visible page, so it is written once
                        // for each pass the bean-set tag requests.
                        if (__declarebeanset_counter != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                          do {
                            out.print("\r\n\r\n");

                            
                            if (__page == null) {
                                __page = new weblogic.management.console.tags.deprecated.PageTag();
                            }
                            __page.setPageContext(pageContext);
                            // Nesting is expressed only through setParent, so the page tag's
                            // parent is the bean-set tag and its grandparent is the action tag.
                            // releaseTags depends on this chain.
                            __page.setParent(__declarebeanset);
                            __nestedTag = __page;

                            int __page_counter = __page.doStartTag();
                            if (__page_counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                throw new javax.servlet.jsp.JspTagException(
                                    "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }

                            if (__page_counter != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                              do {
                                if (__headerlinks == null) {
                                    __headerlinks = new weblogic.management.console.tags.HeaderLinksTag();
                                }
                                __headerlinks.setPageContext(pageContext);
                                __headerlinks.setParent(__page);
                                __nestedTag = __headerlinks;

                                int __headerlinks_counter = __headerlinks.doStartTag();
                                if (__headerlinks_counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new javax.servlet.jsp.JspTagException(
                                        "Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                }

                                // The header links body holds only the create link, which is
                                // rebuilt on each pass the header-links tag requests.
                                if (__headerlinks_counter != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                  do {
                                    if (__createlink == null) {
                                        __createlink = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                                    }
                                    __createlink.setPageContext(pageContext);
                                    __createlink.setParent(__headerlinks);
                                    __nestedTag = __createlink;

                                    // The create link has no body, so its start result only
                                    // matters for the buffered check, and doEndTag follows at
                                    // once.
                                    if (__createlink.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new javax.servlet.jsp.JspTagException(
                                            "Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    // SKIP_PAGE stops all further output. The chain is released
                                    // from this tag upward, and __nestedTag is cleared first so
                                    // nothing is released twice.
                                    if (__createlink.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        __nestedTag = null;
                                        releaseTags(__createlink);
                                        return;
                                    }
                                    // On a normal end, the innermost open tag becomes the parent
                                    // again before this tag is released.
                                    __nestedTag = __createlink.getParent();
                                    __createlink.release();

                                  } while ( __headerlinks.doAfterBody() == __headerlinks.EVAL_BODY_AGAIN );
                                }
                                if (__headerlinks.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                    __nestedTag = null;
                                    releaseTags(__headerlinks);
                                    return;
                                }
                                __nestedTag = __headerlinks.getParent();
                                __headerlinks.release();
                                  out.print("\r\n  ");

                                if (__table == null) {
                                    __table = new weblogic.management.console.tags.table.TableTag();
                                }
                                __table.setPageContext(pageContext);
                                // The table is a sibling of the header links under the page tag,
                                // so its parent is __page and not __headerlinks.
                                __table.setParent(__page);
                                __nestedTag = __table;

                                int __table_counter = __table.doStartTag();
                                if (__table_counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                    throw new javax.servlet.jsp.JspTagException(
                                        "Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                }

                                if (__table_counter != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {

                                    out.print("\r\n    ");

                                    if (__column == null) {
                                        __column = new weblogic.management.console.tags.table.ColumnTag();
                                    }
                                    __column.setPageContext(pageContext);
                                    __column.setParent(__table);
                                    __nestedTag = __column;
                                    // The column is bound by the attribute name
                                    // "RelationshipRoleName", one of the three names the table
                                    // shows in this order.
                                    __column.setAttribute(StringUtils.valueOf("RelationshipRoleName"));

                                    if (__column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new javax.servlet.jsp.JspTagException(
                                            "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    if (__column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        __nestedTag = null;
                                        releaseTags(__column);
                                        return;
                                    }
                                    __nestedTag = __column.getParent();
                                    __column.release();
                                    out.print("\r\n    ");

                                    // After the first column, __column is no longer null, so this
                                    // same instance is reset with a new page context, parent and
                                    // attribute instead of being replaced.
                                    if (__column == null) {
                                        __column = new weblogic.management.console.tags.table.ColumnTag();
                                    }
                                    __column.setPageContext(pageContext);
                                    __column.setParent(__table);
                                    __nestedTag = __column;
                                    // The second column uses the same instance with the attribute
                                    // "GroupName".
                                    __column.setAttribute(StringUtils.valueOf("GroupName"));

                                    if (__column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new javax.servlet.jsp.JspTagException(
                                            "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    if (__column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        __nestedTag = null;
                                        releaseTags(__column);
                                        return;
                                    }
                                    __nestedTag = __column.getParent();
                                    __column.release();
                                    out.print("\r\n    ");

                                    if (__column == null) {
                                        __column = new weblogic.management.console.tags.table.ColumnTag();
                                    }
                                    __column.setPageContext(pageContext);
                                    __column.setParent(__table);
                                    __nestedTag = __column;
                                    // The third column uses the same instance with the attribute
                                    // "DBCascadeDelete".
                                    __column.setAttribute(StringUtils.valueOf("DBCascadeDelete"));

                                    if (__column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                        throw new javax.servlet.jsp.JspTagException(
                                            "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    if (__column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        __nestedTag = null;
                                        releaseTags(__column);
                                        return;
                                    }
                                    __nestedTag = __column.getParent();
                                    __column.release();
                                      out.print("\r\n  ");

                                }  while ( __table.doAfterBody() == __table.EVAL_BODY_AGAIN );
                                }
                                // The table ends only after every pass over its three columns is
                                // done. A SKIP_PAGE result here releases the table, the page, the
                                // bean set and the action.
                                if (__table.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                    __nestedTag = null;
                                    releaseTags(__table);
                                    return;
                                }
                                __nestedTag = __table.getParent();
                                __table.release();
                                  out.print("\r\n");

                              }   while ( __page.doAfterBody() == __page.EVAL_BODY_AGAIN );
                            }
                            // Once the page tag ends, its parent, the bean-set tag, becomes the
                            // innermost open tag again.
                            if (__page.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                __nestedTag = null;
                                releaseTags(__page);
                                return;
                            }
                            __nestedTag = __page.getParent();
                            __page.release();
                              out.print("\r\n ");

                          }  while ( __declarebeanset.doAfterBody() == __declarebeanset.EVAL_BODY_AGAIN );
                        }
                        // Ending the bean set returns control to the action tag's body loop, which
                        // may run the whole nested tree again.
                        if (__declarebeanset.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            __nestedTag = null;
                            releaseTags(__declarebeanset);
                            return;
                        }
                        __nestedTag = __declarebeanset.getParent();
                        __declarebeanset.release();
                        out.print("\r\n");

                    } while ( __action.doAfterBody() == __action.EVAL_BODY_AGAIN );
                }
                // The action is the outermost tag. After it ends, __nestedTag falls back to its
                // parent, which is null, so a later exception releases nothing more.
                if (__action.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    __nestedTag = null;
                    releaseTags(__action);
                    return;
                }
                __nestedTag = __action.getParent();
                __action.release();

                
                weblogic.management.console.actions.mbean.ListMBeansAction action2 = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
                out.print("\r\n");

            }
        } catch( java.lang.Throwable e ) {
            // Pops any body writers still stacked above the original writer, so that the exception
            // handling works with the page's own output.
            while( out != null && out != out2 ) {
                out = pageContext.popBody();
            }
            // Releases the tag that was open when the failure happened and every ancestor above
            // it. If no tag was open, null is passed and nothing is released.
            releaseTags(__nestedTag);
            ((PageContextImpl) pageContext).handlePageException(e);
        } 
    }

    /**
     * Walks from the given tag up through its parents, releasing each one in turn. A null argument
     * does nothing.
     */
    private static void releaseTags(javax.servlet.jsp.tagext.Tag tag) {
        while (tag != null) {
            javax.servlet.jsp.tagext.Tag nextTag = tag;
            // The parent is read before release is called, so the walk can still reach the
            // ancestors when release resets the tag's state.
            tag = tag.getParent();
            // Any exception from one release is swallowed, so a failing tag does not stop its
            // ancestors from being released.
            try {
                nextTag.release();
            } catch (Exception e) {}
        }
    }


    /**
     * Performs the same staleness test as _isStale, but with a StaleChecker supplied by the
     * caller, so the check can run without an instance or a servlet config.
     */
    public static boolean _staticIsStale(StaleChecker staleChecker) {
        Class theClass = null;
        long currentTimeMillis = 0;

        if ( staleChecker.isResourceStale("/ejb/cmp20/WeblogicRelationshipRoleTable.jsp", 1077838323734l, "7.0.5.0", "America/Los_Angeles" )) return true;

        return false;
    }

}
