/*
 * Renders an HTML page listing the domain's servers, each with a link to its kill log or a note
 * that no log exists. The server whose name matches Admin.getInstance().getServerName() is left
 * out. _jspService nests three custom tags in a fixed order: ActionTag produces a
 * DoKillDomainAction under the page attribute "action", DeclareBeanTag publishes that action's
 * domain as "domain", and PageTag's body writes the list. Each tag is started, its body repeated
 * while doAfterBody returns EVAL_BODY_AGAIN, then ended and released. activeTag follows the
 * innermost open tag so the error path knows which chain of tags to release. _isStale and
 * _staticIsStale report whether the page resource at "/domain/KillDomainList.jsp" counts as stale.
 */
package weblogic.management.console.webapp._domain;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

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

import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.operation.DoKillDomainAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;

public final class __killdomainlist extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Casts the servlet context to StaleChecker, which throws ClassCastException if the context is
     * not one, and passes it the page path and fixed comparison values; the page is stale exactly
     * when the checker says so.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker checker = null;
        long loadedAt = 0;
        {
        checker = (StaleChecker) getServletConfig().getServletContext();

        if (checker.isResourceStale("/domain/KillDomainList.jsp", 1079056693046L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        }
        return false;
    }

    /**
     * Handles one request: output goes through the page context's writer, and any Throwable thrown
     * while rendering reaches the catch block, which unwinds writers, releases open tags and
     * passes the error to the page context.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException {
        getServletConfig().getServletContext();
        // Innermost open tag: set before each doStartTag and moved back to the parent once a tag
        // is released, so the catch block releases exactly the chain still open.
        Tag activeTag = null;
        int __jspEvalBody = 0;
        int __jspIterateBody = 0;
        int __jspSkipPage = 0;
        ActionTag actionTag = null;
        DeclareBeanTag declareBeanTag = null;
        PageTag pageTag = null;
        __killdomainlist thisJspPage = this;
        // The page context routes errors to /common/error.jsp, takes part in the session, and
        // buffers output in 8192 bytes with autoflush on.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
            this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        JspWriter _originalOut = out;
	// Creates a session if the request has none, before any output is written.
	request.getSession(true);
        try {
            out.print("\r\n\r\n\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            Object actionId = null;
            {
                if (actionTag == null) {
                    actionTag = new ActionTag();
                }
                actionTag.setPageContext(pageContext);
                actionTag.setParent(null);
                activeTag = actionTag;
                // The body reads the action back with findAttribute("action") and casts it to
                // DoKillDomainAction, so the tag must store an object of that type under this id
                // or the cast fails.
                actionTag.setId(weblogic.utils.StringUtils.valueOf("action"));
                actionTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.operation.DoKillDomainAction"));
                __jspIterateBody = actionTag.doStartTag();
                // ActionTag is not a BodyTag, so a buffered-body result is rejected; any other
                // result except SKIP_BODY makes the body write straight into out.
                if (__jspIterateBody==BodyTag.EVAL_BODY_BUFFERED) {
	            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }
                DoKillDomainAction action = (DoKillDomainAction)pageContext.findAttribute("action");
                if (__jspIterateBody!=Tag.SKIP_BODY ) {
                    do {
                        // Read again on every pass so each pass of the body sees the attribute's
                        // current value.
                        DoKillDomainAction action1 = (DoKillDomainAction)pageContext.findAttribute("action");
                        out.print("\r\n  ");
                        Object beanId = null;
                        {
                            if (declareBeanTag == null) {
                                declareBeanTag = new DeclareBeanTag();
                            }
                            declareBeanTag.setPageContext(pageContext);
                            declareBeanTag.setParent(actionTag);
                            activeTag = declareBeanTag;
                            // The domain bean comes from the action; if findAttribute returned
                            // null, this call throws NullPointerException, which goes to the error
                            // page.
                            declareBeanTag.setBean(action1.getDomain());
                            declareBeanTag.setId(weblogic.utils.StringUtils.valueOf("domain"));
                            declareBeanTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.DomainMBean"));
                            __jspEvalBody = declareBeanTag.doStartTag();
                            if (__jspEvalBody==BodyTag.EVAL_BODY_BUFFERED) {
	                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            DomainMBean domain = (DomainMBean)pageContext.findAttribute("domain");
                            if (__jspEvalBody!=Tag.SKIP_BODY) {
                                do {
                                    DomainMBean domain1 = (DomainMBean)pageContext.findAttribute("domain");
                                    out.print("\r\n  ");
                                    if (pageTag == null) {
                                        pageTag = new PageTag();
                                    }
                                    pageTag.setPageContext(pageContext);
                                    pageTag.setParent(declareBeanTag);
                                    activeTag = pageTag;
                                    __jspIterateBody = pageTag.doStartTag();
                                    if (__jspIterateBody==BodyTag.EVAL_BODY_BUFFERED) {
	                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    if (__jspIterateBody!=Tag.SKIP_BODY ) {
                                        do {
                                            out.print("\r\n<html>\r\n <head>\r\n  <title>Domain Kill Status</title>\r\n </head>\r\n <body>\r\n  <center>To view the result of the kill operation on each server,\r\n\tplease click on the appropriate link below. </center>\r\n  <hr><ul>\r\n  ");
                                            // Walks the domain's servers in array order; killLogs
                                            // maps a server name to its log File.
                                            Iterator it = Arrays.asList(domain1.getServers()).iterator();
                                            Map killLogs = action1.getKillLogs();
                                            while (it.hasNext()) {
                                                String serverName = ((ServerMBean) it.next()).getName();
                                                // The server with this name gets no entry at all,
                                                // neither a link nor a note. Example: with servers A
                                                // (the matching name) and B, only B is listed.
                                                if(!(weblogic.management.Admin.getInstance().getServerName()).equals(serverName)){
                                                    File logFile = (File) killLogs.get(serverName);
                                                    String url = null;
                                                    // A missing map entry, or a null value, prints a
                                                    // plain note instead of a link.
                                                    if (logFile != null) {
                                                        url = new StringBuffer("file://").append(logFile.getPath()).toString();
                                                        out.print("\r\n\t<li><a href='");
                                                        out.print(String.valueOf(url));
                                                        out.print("' target='");
                                                        // The server name is also the link target, so each
                                                        // server's log opens in its own named window or
                                                        // frame.
                                                        out.print(String.valueOf(serverName));
                                                        out.print("'>");
                                                        out.print(String.valueOf(serverName));
                                                        out.print("</a></li>\r\n  ");
                                                    } else {
                                                        out.print("\r\n\tKill Logfile is unavailable for server '");
                                                        out.print(String.valueOf(serverName));
                                                        out.print("'.\r\n  ");
                                                    }
                                                }
                                            }
                                            out.print("\r\n </ul><hr>\r\n </body>\r\n</html>\r\n  ");
                                            __jspEvalBody = pageTag.doAfterBody();
                                        } while (__jspEvalBody==IterationTag.EVAL_BODY_AGAIN);
                                    }
                                    // SKIP_PAGE ends the page at once: pageTag, declareBeanTag and
                                    // actionTag are released along the parent chain and no further
                                    // output is written.
                                    if (pageTag.doEndTag() == Tag.SKIP_PAGE) {
                                            activeTag = null;
                                            _releaseTags(pageTag);
                                            return;
                                        } else {
                                        // Otherwise only this tag is released, and activeTag moves
                                        // back to its parent, which is still open.
                                        activeTag = pageTag.getParent();
                                        pageTag.release();
                                    }
                                    out.print("\r\n  ");
                                    __jspEvalBody = declareBeanTag.doAfterBody();
                                } while (__jspEvalBody==IterationTag.EVAL_BODY_AGAIN);
                            }
                            if (declareBeanTag.doEndTag() == Tag.SKIP_PAGE) {
                                    activeTag = null;
                                    _releaseTags(declareBeanTag);
                                    return;
                                } else {
                                activeTag = declareBeanTag.getParent();
                                declareBeanTag.release();
                            }
                            DomainMBean domain1 = (DomainMBean)pageContext.findAttribute("domain");
                        }
                        out.print("\r\n");
                        __jspIterateBody = actionTag.doAfterBody();
                    } while (__jspIterateBody==IterationTag.EVAL_BODY_AGAIN);
                }
                if (actionTag.doEndTag() == Tag.SKIP_PAGE) {
                        activeTag = null;
                        _releaseTags(actionTag);
                        return;
                    } else {
                    activeTag = actionTag.getParent();
                    actionTag.release();
                }
                DoKillDomainAction action1 = (DoKillDomainAction)pageContext.findAttribute("action");
            }
            out.print("\r\n\r\n");
        } catch (Throwable e) {
	    // Pops any body writers that tags pushed and left open, so out is back to the page writer
	    // before the error is handled.
	    while (out != null && out != _originalOut) {
		out = pageContext.popBody();
	    }
            // Releases the innermost open tag and each of its ancestors; when no tag is open,
            // activeTag is null and nothing is released.
            _releaseTags(activeTag);
            PageContextImpl pageContextImpl = (PageContextImpl) pageContext;
            pageContextImpl.handlePageException(e);
        }
    }
    /**
     * Releases tag and then each parent until getParent returns null. The parent is read before
     * release so the chain is kept even if release resets the tag. An exception from one release
     * is ignored so that its ancestors are still released.
     */
    private static void _releaseTags(Tag tag) {
        while (tag != null) {
            Tag tmpTag = tag;
            tag = tag.getParent();
            try {tmpTag.release();} catch (Exception _exc) {}
        }
    }

    /**
     * Performs the same check as _isStale, but with a checker supplied by the caller, so it needs
     * no instance or servlet config.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
        long loadedAt = 0;
        {

        if (checker.isResourceStale("/domain/KillDomainList.jsp", 1079056693046L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        }
        return false;
    }
}
