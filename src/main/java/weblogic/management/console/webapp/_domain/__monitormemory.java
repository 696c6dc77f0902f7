/*
 * Renders a console page that graphs the free heap memory of a server's JVM. The _jspService
 * method nests four tags in a fixed order: ActionTag publishes a MonitorMemoryAction as "action",
 * DeclareBeanTag publishes action.getServer() as "server", PageTag wraps the page, and GraphTag
 * plots the JVM runtime's HeapFreeCurrent attribute with the current heap size as its maximum. The
 * local variable tag always tracks the innermost open tag, so both the SKIP_PAGE exits and the
 * catch block can release every open tag through _releaseTags. The _isStale and _staticIsStale
 * methods run the same staleness check on /domain/MonitorMemory.jsp, one through the servlet
 * context and one through a checker passed in by the caller.
 */
package weblogic.management.console.webapp._domain;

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

import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.operation.MonitorMemoryAction;
import weblogic.management.console.tags.GraphTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.runtime.JVMRuntimeMBean;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __monitormemory extends JspBase implements StaleIndicator {

    public boolean
    _isStale()
    {
        // The servlet context is cast to StaleChecker, so this works only in a container whose
        // context implements that interface.
        final StaleChecker sc = (StaleChecker) getServletConfig().getServletContext();
        Object staticDependents[] = null;
        long time = 0L;
        
        time = 1077838321484L;
        // Reports stale only when the checker judges the resource changed against the stored
        // timestamp, version string and time zone; otherwise falls through to false.
        if (sc.isResourceStale("/domain/MonitorMemory.jsp", time, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        
        return false;
    }

    public  void
    _jspService(
        HttpServletRequest request, 
        HttpServletResponse response
    )
        throws java.io.IOException, ServletException
    {

        getServletConfig().getServletContext();
        Object page = this;
        Tag tag = null;
        int __begTgC, __begAtC, __begSgC, __begBgC;
        ActionTag __action__action = null;
        DeclareBeanTag __action__server = null;
        GraphTag __action__graph = null;
        PageTag __action__pageTag = null;

        final JspFactory jspFactory = JspFactory.getDefaultFactory();
        // The arguments follow JspFactory.getPageContext: the error page is /common/error.jsp, a
        // session is needed, the buffer is 8192 characters and autoflush is on.
        final PageContext pageContext = jspFactory.getPageContext(this, request, response,
            "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Keeps the base writer so the catch block can pop any pushed body writers back down to
        // it.
        final JspWriter __bufferedOut = out;

        request.getSession(true);

        try {

            out.print("\r\n\r\n\r\n");
            out.print("\r\n\r\n");
          
            MonitorMemoryAction action = null;
            ServerMBean server = null;
            JVMRuntimeMBean jvm = null;
    

            // Custom Tag Initialization
            // Custom Tag Start
            __action__action = (__action__action == null ? new ActionTag() : __action__action);
            // Page context and parent must be set before doStartTag; this is the outermost tag, so
            // its parent is null.
            __action__action.setPageContext(pageContext);
            __action__action.setParent(null);
            tag = __action__action;
            __action__action.setId(StringUtils.valueOf("action"));
            __action__action.setClass(StringUtils.valueOf("weblogic.management.console.actions.operation.MonitorMemoryAction"));
            
    

            __begTgC = __action__action.doStartTag();

            // A tag returning EVAL_BODY_BUFFERED would need a BodyContent to be pushed, which this
            // page never does, so that result is refused.
            if(__begTgC == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException(
                    "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            // Retrieve scoped variable action
            action= (MonitorMemoryAction) pageContext.findAttribute("action");

            if (__begTgC != Tag.SKIP_BODY) {
            /* Body Start */
            do {


                // Retrieve scoped variable action
                action= (MonitorMemoryAction) pageContext.findAttribute("action");

                // ---- print new line ----
                out.print("\r\n  ");

                // Custom Tag Initialization
                // Custom Tag Start
                __action__server = (__action__server == null ? new DeclareBeanTag() : __action__server);
                __action__server.setPageContext(pageContext);
                __action__server.setParent(__action__action);
                tag = __action__server;
                // Uses the action found above; if findAttribute returned null, the
                // NullPointerException goes to the catch block and then to the error page.
                __action__server.setBean( action.getServer() );
                __action__server.setId(StringUtils.valueOf("server"));
                __action__server.setClass(StringUtils.valueOf("weblogic.management.configuration.ServerMBean"));
                
    
                __begTgC = __action__server.doStartTag();

                if(__begTgC == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException(
                        "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

                // Retrieve scoped variable server
                server= (ServerMBean) pageContext.findAttribute("server");

                // The body loop runs only if the start tag did not return SKIP_BODY. It repeats
                // while doAfterBody returns EVAL_BODY_AGAIN, and each pass reads "server" again.
                if (__begTgC != Tag.SKIP_BODY) {
                /* Body Start */
                do {


                    // Retrieve scoped variable server
                    server= (ServerMBean) pageContext.findAttribute("server");

                    // ---- print new line ----
                    out.print("\r\n\r\n  ");

                // Custom Tag Initialization
                // Custom Tag Start
                __action__pageTag = (__action__pageTag == null ? new PageTag() : __action__pageTag);
                __action__pageTag.setPageContext(pageContext);
                // PageTag is nested under DeclareBeanTag, so walking up from it through getParent
                // reaches the server and action tags.
                __action__pageTag.setParent(__action__server);
                tag = __action__pageTag;
                
    

                __begTgC = __action__pageTag.doStartTag();

                if(__begTgC == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException(
                        "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

                if (__begTgC != Tag.SKIP_BODY) {
                /* Body Start */
                do {
    
                    // ---- print new line ----
                    out.print("\r\n");
                    // Follows the server bean to its runtime and then to that runtime's JVM bean;
                    // a null at either step throws and reaches the catch block.
                    jvm= server.lookupServerRuntime().getJVMRuntime();
                    out.print("\r\n  ");

                // Custom Tag Initialization
                // Custom Tag Start
                __action__graph = (__action__graph == null ? new GraphTag() : __action__graph);
                __action__graph.setPageContext(pageContext);
                __action__graph.setParent(__action__pageTag);
                tag = __action__graph;
                // Points the graph at the JVM runtime bean's object name and plots HeapFreeCurrent
                // under the label "Available Memory". The maximum is the heap size at render time,
                // so free memory is drawn against the current heap, not any configured limit.
                __action__graph.setObjectName( jvm.getObjectName() );
                __action__graph.setAttribute(StringUtils.valueOf("HeapFreeCurrent"));
                __action__graph.setName(StringUtils.valueOf("Available Memory"));
                __action__graph.setMax( jvm.getHeapSizeCurrent() );
                
    

                __begTgC = __action__graph.doStartTag();

                if(__begTgC == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException(
                        "Since tag class weblogic.management.console.tags.GraphTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }

                // SKIP_PAGE stops the page: the graph tag and all its ancestors are released and
                // no further output is written.
                if (__action__graph.doEndTag() == Tag.SKIP_PAGE) {
                    // Custom Tag Cleanup
                    tag = null;
                    _releaseTags( __action__graph );
              
                    return;
                }

                // Custom Tag Cleanup
                tag= __action__graph.getParent();
                __action__graph.release();

                out.print("\r\n  ");

                } while ( __action__pageTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                /* Body End */                
                }

                // Same exit pattern as the graph tag, one level up: on SKIP_PAGE, PageTag,
                // DeclareBeanTag and ActionTag are all released.
                if (__action__pageTag.doEndTag() == Tag.SKIP_PAGE) {
                    // Custom Tag Cleanup
                    tag = null;
                    _releaseTags( __action__pageTag );

                    return;
                }

                // Custom Tag Cleanup
                tag= __action__pageTag.getParent();
                __action__pageTag.release();
                
                    out.print("\r\n ");
                } while ( __action__server.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                /* Body End */
                }

                // On SKIP_PAGE, the server tag and the action tag above it are released before
                // returning.
                if (__action__server.doEndTag() == Tag.SKIP_PAGE) {
                    // Custom Tag Cleanup
                    tag = null;
                    _releaseTags( __action__server );
                
                    return;
                }

                // Custom Tag Cleanup
                tag= __action__server.getParent();
                __action__server.release();

                // Retrieve scoped variable server
                server= (ServerMBean) pageContext.findAttribute("server");
                out.print("\r\n");
            } while ( __action__action.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

            /* Body End */
            }

            // The outermost end tag; on SKIP_PAGE only this tag is left to release.
            if (__action__action.doEndTag() == Tag.SKIP_PAGE) {
                // Custom Tag Cleanup
                tag = null;
                _releaseTags( __action__action );
                    return;
            }

            // Custom Tag Cleanup
            tag= __action__action.getParent();
            __action__action.release();

            // Retrieve scoped variable action
            action= (MonitorMemoryAction) pageContext.findAttribute("action");
            out.print("\r\n");

        } catch (Throwable t) {

            // Unwinds any nested writers so the error handler writes to the page's own buffered
            // writer. It stops at the base writer or on null.
            while (out != null && out != __bufferedOut) {
                out = pageContext.popBody();
            }

            // Custom Tag Cleanup
            _releaseTags(tag);

            ((PageContextImpl) pageContext).handlePageException(t);

        }
    }

     /**
      * Walks up the parent chain, releasing each tag from the innermost outward. A failing release
      * is ignored so the remaining ancestors are still released.
      */
     private static void
     _releaseTags(Tag t)
    {
        while (t != null) {
            Tag t0 = t;
            // The parent is read before release, because release may clear the tag's parent link.
            t = t.getParent();
            try { 
                t0.release(); 
            } catch (Exception e) { 
                /* ignore */
            }
        }
    }


    /**
     * Performs the same check as _isStale, but uses the checker passed in by the caller instead of
     * the servlet context, so no servlet instance is needed.
     */
    public static boolean
    _staticIsStale(weblogic.servlet.jsp.StaleChecker sc)
    {
        Object staticDependents[] = null;
        long time = 0L;
        
        time = 1077838321484L;
        if (sc.isResourceStale("/domain/MonitorMemory.jsp", time, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        
        return false;
    }

}
