/*
 * Renders a page built from a fixed tree of console tag handlers and checks whether the
 * ParameterTable.jsp resource behind it is stale. ActionTag, with id action and the
 * ListMBeansAction class name, opens the tree, and the action object is then read from the page
 * context. Its beans go to DeclareBeanSetTag along with the ParameterMBean class name. Inside
 * that, PageTag holds HeaderLinksTag, which wraps a CreateLinkTag, followed by a TableTag with
 * three ColumnTags. The local tag variable tracks the innermost open handler, so both a SKIP_PAGE
 * result and a thrown error release that handler and its ancestors.
 */
package weblogic.management.console.webapp._war._webapp;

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
 * Declares no fields, so all per-request tag state lives in locals of _jspService and is not
 * shared between concurrent requests.
 */
public final class __parametertable
  extends JspBase
  implements StaleIndicator  
{  
  public boolean _isStale() {
        // The servlet context must implement StaleChecker, or the cast throws ClassCastException.
        StaleChecker stalechecker = (StaleChecker) this.getServletConfig().getServletContext();
        // Returns true only when the checker reports the resource at this fixed path as stale for
        // the given stamp, version string and time zone.
        if (stalechecker.isResourceStale("/war/webapp/ParameterTable.jsp", 1077838326984L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }

  

    public __parametertable()
    {
    }

    /**
     * Each tag runs setPageContext, setParent, its attribute setters, doStartTag, an optional body
     * loop, doEndTag and then release. Each do-while runs its body once when doStartTag returned
     * non-zero, and repeats it while doAfterBody returns 2, which is IterationTag.EVAL_BODY_AGAIN.
     * The loops are nested in the same order as the tags.
     */
    public void _jspService(HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse)
        throws IOException, ServletException
    {
        javax.servlet.ServletConfig servletconfig;
        javax.servlet.ServletContext servletcontext;
        PageContext pagecontextimpl;
        javax.servlet.jsp.JspFactory jspfactory;
        javax.servlet.jsp.JspWriter out;
        javax.servlet.jsp.JspWriter jspwriter;
        // Holds the innermost open tag so the catch block can release it and its ancestors. It is
        // reassigned each time a tag opens or closes, and set to null just before a SKIP_PAGE
        // release.
        Tag tag = null;
        // Start results use Tag constants: 0 is SKIP_BODY and skips the matching loop, while 2 is
        // EVAL_BODY_BUFFERED and is rejected because none of these handlers buffer a body.
        int actionStart = 0;
        int beanSetStart = 0;
        int pageStart = 0;
        int headerLinksStart = 0;
        int tableStart = 0;
        weblogic.management.console.tags.deprecated.ActionTag actiontag = null;
        weblogic.management.console.tags.deprecated.CreateLinkTag createlinktag = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag declarebeansettag = null;
        weblogic.management.console.tags.HeaderLinksTag headerlinkstag = null;
        weblogic.management.console.tags.table.TableTag tabletag = null;
        weblogic.management.console.tags.deprecated.PageTag pagetag = null;
        weblogic.management.console.tags.table.ColumnTag columntag = null;
        ListMBeansAction action = null;
        servletconfig = getServletConfig();
        servletcontext = servletconfig.getServletContext();
        jspfactory = JspFactory.getDefaultFactory();
        // The arguments are this servlet, the request and response, /common/error.jsp as the error
        // page, a session required, an 8192-byte buffer and auto-flush on.
        pagecontextimpl = jspfactory.getPageContext(this, httpservletrequest, httpservletresponse, "/common/error.jsp", true, 8192, true);
        out = pagecontextimpl.getOut();
        // Keeps the page-level writer so the catch block can tell when every pushed body writer
        // has been popped off again.
        jspwriter = out;
        // Creates the session before any output, since creating one after the response is
        // committed may fail.
        httpservletrequest.getSession(true);
        try
        {
            out.print("\r\n\r\n\r\n");
            // Each handler is created at most once per request and then reused, so setPageContext
            // and setParent are called again before every use.
            if (actiontag == null)
                actiontag = new weblogic.management.console.tags.deprecated.ActionTag();
            actiontag.setPageContext(pagecontextimpl);
            // ActionTag is the root of the tree, so its null parent is what ends the parent walk
            // in _releaseTags.
            actiontag.setParent(null);
            tag = actiontag;
            actiontag.setId(StringUtils.valueOf("action"));
            actiontag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            // A zero result skips the whole nested tree, but doEndTag below still runs.
            actionStart = actiontag.doStartTag();
            if(actionStart == 2)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            // findAttribute searches the page, request, session and application scopes in that
            // order, and returns null when no scope holds the name.
            action = (ListMBeansAction)pagecontextimpl.findAttribute("action");
            if(actionStart != 0)
                do
                {
                    // Read again on every pass of the body, so each iteration sees whatever object
                    // the action tag has stored under that name.
                    action = (ListMBeansAction)pagecontextimpl.findAttribute("action");
                    out.print("\r\n");
                    if (declarebeansettag == null)
                        declarebeansettag = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
                    declarebeansettag.setPageContext(pagecontextimpl);
                    // Each setParent call links a handler to the tag that encloses it. A SKIP_PAGE
                    // result or a thrown error later follows these links upward.
                    declarebeansettag.setParent(actiontag);
                    tag = declarebeansettag;
                    // Hands the action's beans to the bean-set tag together with the
                    // ParameterMBean class name string.
                    declarebeansettag.setBeans(action.getBeans());
                    declarebeansettag.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.ParameterMBean"));
                    beanSetStart = declarebeansettag.doStartTag();
                    if(beanSetStart == 2)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if(beanSetStart != 0)
                        do
                        {
                            out.print("\r\n");
                            if (pagetag == null)
                                pagetag = new weblogic.management.console.tags.deprecated.PageTag();
                            pagetag.setPageContext(pagecontextimpl);
                            pagetag.setParent(declarebeansettag);
                            tag = pagetag;
                            // A zero result skips both the header links and the table, then goes
                            // straight to PageTag's doEndTag.
                            pageStart = pagetag.doStartTag();
                            if(pageStart == 2)
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            if(pageStart != 0)
                                do
                                {
                                    if (headerlinkstag == null)
                                        headerlinkstag = new weblogic.management.console.tags.HeaderLinksTag();
                                    headerlinkstag.setPageContext(pagecontextimpl);
                                    headerlinkstag.setParent(pagetag);
                                    tag = headerlinkstag;
                                    // HeaderLinksTag's start result decides whether the
                                    // CreateLinkTag body runs at all.
                                    headerLinksStart = headerlinkstag.doStartTag();
                                    if(headerLinksStart == 2)
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    if(headerLinksStart != 0)
                                        do
                                        {
                                            if (createlinktag == null)
                                                createlinktag = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                                            createlinktag.setPageContext(pagecontextimpl);
                                            createlinktag.setParent(headerlinkstag);
                                            tag = createlinktag;
                                            if(createlinktag.doStartTag() == 2)
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            // A result of 5 is Tag.SKIP_PAGE, which abandons the
                                            // rest of the page. For example, SKIP_PAGE here
                                            // releases CreateLinkTag, HeaderLinksTag, PageTag,
                                            // DeclareBeanSetTag and ActionTag, five handlers in
                                            // all, through their parent links, and then returns.
                                            if(createlinktag.doEndTag() == 5)
                                            {
                                                // Cleared before releasing, so the catch block finds
                                                // no open tag and does not walk the same chain
                                                // again.
                                                tag = null;
                                                _releaseTags(createlinktag);
                                                return;
                                            }
                                            // On a normal end, the innermost open tag falls back
                                            // to the parent before this handler is released.
                                            tag = createlinktag.getParent();
                                            createlinktag.release();
                                        } while(headerlinkstag.doAfterBody() == 2);
                                    // Runs once the body loop stops, whether the body ran zero
                                    // times or several.
                                    if(headerlinkstag.doEndTag() == 5)
                                    {
                                        tag = null;
                                        _releaseTags(headerlinkstag);
                                        return;
                                    }
                                    // The header handler is closed and released before the table
                                    // begins, so it does not stay open alongside TableTag.
                                    tag = headerlinkstag.getParent();
                                    headerlinkstag.release();
                                    out.print("\r\n  ");
                                    if (tabletag == null)
                                        tabletag = new weblogic.management.console.tags.table.TableTag();
                                    tabletag.setPageContext(pagecontextimpl);
                                    // TableTag is a sibling of HeaderLinksTag, so its parent is
                                    // PageTag and not the header tag that was just released.
                                    tabletag.setParent(pagetag);
                                    tag = tabletag;
                                    tableStart = tabletag.doStartTag();
                                    if(tableStart == 2)
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    // With a zero start result, no columns are set up and only
                                    // TableTag's doEndTag runs.
                                    if(tableStart != 0)
                                        do
                                        {
                                            out.print("\r\n    ");
                                            if (columntag == null)
                                                columntag = new weblogic.management.console.tags.table.ColumnTag();
                                            columntag.setPageContext(pagecontextimpl);
                                            columntag.setParent(tabletag);
                                            tag = columntag;
                                            // Each ColumnTag is given one attribute name string.
                                            // The three columns are set up in the order
                                            // Description, ParamName, ParamValue, on every pass of
                                            // the table body.
                                            columntag.setAttribute(StringUtils.valueOf("Description"));
                                            if(columntag.doStartTag() == 2)
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if(columntag.doEndTag() == 5)
                                            {
                                                tag = null;
                                                _releaseTags(columntag);
                                                return;
                                            }
                                            tag = columntag.getParent();
                                            columntag.release();
                                            out.print("  \r\n    ");
                                            // The same handler serves the next column, so the page
                                            // context and parent are set again after the release
                                            // above.
                                            if (columntag == null)
                                                columntag = new weblogic.management.console.tags.table.ColumnTag();
                                            columntag.setPageContext(pagecontextimpl);
                                            columntag.setParent(tabletag);
                                            tag = columntag;
                                            // Second column, named ParamName.
                                            columntag.setAttribute(StringUtils.valueOf("ParamName"));
                                            if(columntag.doStartTag() == 2)
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if(columntag.doEndTag() == 5)
                                            {
                                                tag = null;
                                                _releaseTags(columntag);
                                                return;
                                            }
                                            tag = columntag.getParent();
                                            columntag.release();
                                            out.print("\r\n    ");
                                            if (columntag == null)
                                                columntag = new weblogic.management.console.tags.table.ColumnTag();
                                            columntag.setPageContext(pagecontextimpl);
                                            columntag.setParent(tabletag);
                                            tag = columntag;
                                            // Third and last column, named ParamValue.
                                            columntag.setAttribute(StringUtils.valueOf("ParamValue"));
                                            if(columntag.doStartTag() == 2)
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if(columntag.doEndTag() == 5)
                                            {
                                                tag = null;
                                                _releaseTags(columntag);
                                                return;
                                            }
                                            tag = columntag.getParent();
                                            columntag.release();
                                            out.print("\r\n  ");
                                        } while(tabletag.doAfterBody() == 2);
                                    // TableTag's doEndTag runs after all passes of the column loop
                                    // have finished.
                                    if(tabletag.doEndTag() == 5)
                                    {
                                        tag = null;
                                        _releaseTags(tabletag);
                                        return;
                                    }
                                    // After the table closes, PageTag is again the innermost open
                                    // tag for the page body's next pass.
                                    tag = tabletag.getParent();
                                    tabletag.release();
                                    out.print("\r\n  ");
                                } while(pagetag.doAfterBody() == 2);
                            // A SKIP_PAGE result here releases PageTag, DeclareBeanSetTag and
                            // ActionTag, three handlers.
                            if(pagetag.doEndTag() == 5)
                            {
                                tag = null;
                                _releaseTags(pagetag);
                                return;
                            }
                            tag = pagetag.getParent();
                            pagetag.release();
                            out.print("\r\n\r\n");
                        } while(declarebeansettag.doAfterBody() == 2);
                    // Reached once the bean-set body stops repeating, or right away when its start
                    // result was 0.
                    if(declarebeansettag.doEndTag() == 5)
                    {
                        tag = null;
                        _releaseTags(declarebeansettag);
                        return;
                    }
                    tag = declarebeansettag.getParent();
                    declarebeansettag.release();
                    out.print("\r\n");
                } while(actiontag.doAfterBody() == 2);
            // This is the last point where SKIP_PAGE can cut the page short. Only ActionTag is
            // released, since it has no parent.
            if(actiontag.doEndTag() == 5)
            {
                tag = null;
                _releaseTags(actiontag);
                return;
            }
            // ActionTag's null parent leaves tag null, so no handler is marked open after this
            // point.
            tag = actiontag.getParent();
            actiontag.release();
            action = (ListMBeansAction)pagecontextimpl.findAttribute("action");
            out.print("\r\n");
        }
        catch(Throwable throwable)
        {
            // unwind any nested body writers back to the page writer
            for(; out != null && out != jspwriter; out = pagecontextimpl.popBody());
            // Releases the innermost open handler and every ancestor. When tag is null,
            // _releaseTags does nothing.
            _releaseTags(tag);
             ((PageContextImpl) pagecontextimpl).handlePageException(throwable);
             return;
        }
    }

    // Releases the given tag and every ancestor tag, ignoring release failures
    private static void _releaseTags(Tag topLevelTag)
    {
        // The walk stops at the first null parent, which for this page is above ActionTag.
        for(Tag tag = topLevelTag; tag != null;)
        {
            Tag tag2 = tag;
            // The parent is read before release, since release may reset the tag's state,
            // including its parent.
            tag = tag.getParent();
            try
            {
                // A failing release of one handler does not stop its ancestors from being
                // released.
                tag2.release();
            }
            catch(Exception ignored) { }
        }

    }

    /**
     * Performs the same check as _isStale, but with the checker passed in, so it can be called
     * without an instance or a servlet config.
     */
    public static boolean _staticIsStale(StaleChecker stalechecker)
    {
        // Uses the same path, stamp, version string and time zone as the instance method, so both
        // checks give the same answer for the same checker.
        if(stalechecker.isResourceStale("/war/webapp/ParameterTable.jsp", 1077838326984L, "7.0.5.0", "America/Los_Angeles"))
            return true;
        return false;
    }
}
