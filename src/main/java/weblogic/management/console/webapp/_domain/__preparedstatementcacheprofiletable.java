/*
 * Serves a table page for a set of resource-description beans. Tag handlers are nested five levels
 * deep: ActionTag, then DeclareBeanSetTag, PageTag, TableTag, and finally six ReflectingControlTag
 * cells. The ActionTag stores a ListMBeansAction under "action", and its getBeans result feeds the
 * bean-set tag. Each cell names one bean attribute: four under ResourceReference, plus JndiName.
 * Every handler is linked to its enclosing handler through setParent, and currentTag follows the
 * innermost open one. Because of this, a SKIP_PAGE return or a thrown error releases the whole
 * chain up to the action. _isStale and _staticIsStale report whether the page must be reloaded.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

import javax.servlet.ServletContext;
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

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

public final class __preparedstatementcacheprofiletable extends JspBase implements StaleIndicator{

/**
 * @return isStale
 *
 * used to control the jsp "changed => reload" mechanism.
 */
public boolean _isStale(){
    // Like the other stale checks, this requires the servlet context to implement StaleChecker, or
    // the cast fails.
    ServletContext application = getServletConfig().getServletContext();

    StaleChecker checker = (StaleChecker) application;

    // The method returns true only when the checker reports this page path as stale, given the
    // fixed arguments passed with it.
    if(checker.isResourceStale("/domain/PreparedStatementCacheProfileTable.jsp", 1077838321531L, "7.0.5.0", "America/Los_Angeles"))
        return true;

    return false;

}

// end of _isStale()

public void _jspService(HttpServletRequest request,HttpServletResponse response) throws java.io.IOException, ServletException{
    // The result of this call is not used.
    getServletConfig().getServletContext();
    // Always names the innermost handler still open, so _releaseTags in the catch block frees it
    // and every ancestor, and nothing else.
    Tag currentTag = null;
    int requireTag =0;

    javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out;


    ActionTag action = null;
    DeclareBeanSetTag declareBeanSet = null;
    TableTag table = null;
    ReflectingControlTag reflectingControl = null;
    PageTag page = null;


    // The error page is "/common/error.jsp", the session is enabled, and output goes through an
    // 8192-byte auto-flushing buffer.
    pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);

    out=pageContext.getOut();
    // The original page writer; the catch block pops body writers until out equals it again.
    JspWriter jsw = out;
    // getSession(true) makes sure a session exists before any output is written.
    request.getSession(true);

try {
    out.print("\r\n" +
                           "\r\n" +
                           "\r\n" +
                           "");

    if (action == null)
        action = new ActionTag();
    action.setPageContext(pageContext);
    action.setParent(null);
    currentTag = action;
    action.setId(StringUtils.valueOf("action"));
    action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
    // The start result decides whether the action body, which holds the whole table, is rendered
    // at all.
    requireTag = action.doStartTag();
    // ActionTag does not implement BodyTag, so a buffered-body request is rejected instead of
    // rendered.
    if (requireTag == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

        // The lookup uses the name given to setId, which yields the action that doStartTag stored.
        ListMBeansAction actionInstance = (ListMBeansAction) pageContext.findAttribute("action");

    // The body runs at least once unless doStartTag returned SKIP_BODY, and repeats while
    // doAfterBody returns EVAL_BODY_AGAIN.
    if (requireTag != Tag.SKIP_BODY) do
    {
        // The action is fetched again on each pass, so a later pass sees whatever the tag has
        // stored under "action" by then.
        actionInstance = (ListMBeansAction) pageContext.findAttribute("action");

        out.print("\r\n");
        // The handler variable is declared outside the loop, so a repeated action body reuses the
        // same released instance, with its page context and parent set again.
        if (declareBeanSet == null)
            declareBeanSet = new DeclareBeanSetTag();
        declareBeanSet.setPageContext(pageContext);
        declareBeanSet.setParent(action);
        currentTag = declareBeanSet;
        // The bean set comes from the current action; if "action" is missing, this call throws and
        // the catch block releases action.
        declareBeanSet.setBeans(actionInstance.getBeans());
        declareBeanSet.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.ResourceDescriptionMBean"));
        // This tag has no id, so, unlike action, no attribute is looked up after it starts.
        int declareBeanSetStart = declareBeanSet.doStartTag();
        if (declareBeanSetStart == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

        if (declareBeanSetStart != Tag.SKIP_BODY) do
        {
            out.print("\r\n" +
                        "\r\n" +
                        "");
            if (page == null)
                page = new PageTag();
            page.setPageContext(pageContext);
            page.setParent(declareBeanSet);
            currentTag = page;
            // PageTag gets no attributes; only its page context and its parent, the bean-set tag,
            // are set before it starts.
            int pageStart = page.doStartTag();
            if (pageStart == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

            if (pageStart != Tag.SKIP_BODY) do
            {
                out.print("\r\n" +
                            "  ");
                if (table == null)
                    table = new TableTag();
                table.setPageContext(pageContext);
                table.setParent(page);
                currentTag = table;
                // The table is started inside the page body, so on SKIP_PAGE and on error the
                // release chain runs table, page, bean set and action, in that order.
                int tableStart = table.doStartTag();
                if (tableStart == BodyTag.EVAL_BODY_BUFFERED)
                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                // Each pass of this loop emits the same six cells; how many passes run is decided
                // only by TableTag's doAfterBody.
                if (tableStart != Tag.SKIP_BODY) do
                {
                    out.print("\r\n" +
                                "        ");
                    // One ReflectingControlTag instance serves all six cells: after each release
                    // it gets its page context, parent and attribute set again before it restarts.
                    if (reflectingControl == null)
                        reflectingControl = new ReflectingControlTag();
                    reflectingControl.setPageContext(pageContext);
                    reflectingControl.setParent(table);
                    currentTag = reflectingControl;
                    // The attribute is a dotted path, so this cell reads Description from the
                    // bean's ResourceReference.
                    reflectingControl.setAttribute(StringUtils.valueOf("ResourceReference.Description"));
                    // Nothing is written between start and end, so the start result is passed,
                    // with the page context and handler, to StandardTagLib.fakeEmptyBodyTag
                    // instead of running a body loop.
                    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);

                    // SKIP_PAGE ends the response at once; the release chain starts at this cell
                    // and climbs through table, page, bean set and action.
                    if (reflectingControl.doEndTag() == Tag.SKIP_PAGE) {
                        currentTag = null;
                        _releaseTags(reflectingControl);
                        return;
                    }
                    // currentTag drops back to the table before release, so a failure in the next
                    // cell's setup does not release the freed cell again.
                    currentTag = reflectingControl.getParent();
                    reflectingControl.release();
                    out.print("\r\n" +
                                "        ");
                    // After the first cell this variable is already non-null, so the test only
                    // guards the reuse of the same instance.
                    if (reflectingControl == null)
                        reflectingControl = new ReflectingControlTag();
                    reflectingControl.setPageContext(pageContext);
                    reflectingControl.setParent(table);
                    currentTag = reflectingControl;
                    // Second cell: RefName under ResourceReference.
                    reflectingControl.setAttribute(StringUtils.valueOf("ResourceReference.RefName"));
                    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);

                    if (reflectingControl.doEndTag() == Tag.SKIP_PAGE) {
                        currentTag = null;
                        _releaseTags(reflectingControl);
                        return;
                    }
                    currentTag = reflectingControl.getParent();
                    reflectingControl.release();
                    out.print("\r\n" +
                                "        ");
                    if (reflectingControl == null)
                        reflectingControl = new ReflectingControlTag();
                    reflectingControl.setPageContext(pageContext);
                    reflectingControl.setParent(table);
                    currentTag = reflectingControl;
                    // Third cell: RefType under ResourceReference.
                    reflectingControl.setAttribute(StringUtils.valueOf("ResourceReference.RefType"));
                    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);

                    if (reflectingControl.doEndTag() == Tag.SKIP_PAGE) {
                        currentTag = null;
                        _releaseTags(reflectingControl);
                        return;
                    }
                    currentTag = reflectingControl.getParent();
                    reflectingControl.release();
                    out.print("\r\n" +
                                "        ");
                    if (reflectingControl == null)
                        reflectingControl = new ReflectingControlTag();
                    reflectingControl.setPageContext(pageContext);
                    reflectingControl.setParent(table);
                    currentTag = reflectingControl;
                    // Fourth cell: Auth under ResourceReference.
                    reflectingControl.setAttribute(StringUtils.valueOf("ResourceReference.Auth"));
                    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);

                    if (reflectingControl.doEndTag() == Tag.SKIP_PAGE) {
                        currentTag = null;
                        _releaseTags(reflectingControl);
                        return;
                    }
                    currentTag = reflectingControl.getParent();
                    reflectingControl.release();
                    out.print("\r\n" +
                                "        ");
                    if (reflectingControl == null)
                        reflectingControl = new ReflectingControlTag();
                    reflectingControl.setPageContext(pageContext);
                    reflectingControl.setParent(table);
                    currentTag = reflectingControl;
                    // Fifth cell: SharingScope under ResourceReference.
                    reflectingControl.setAttribute(StringUtils.valueOf("ResourceReference.SharingScope"));
                    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);

                    if (reflectingControl.doEndTag() == Tag.SKIP_PAGE) {
                        currentTag = null;
                        _releaseTags(reflectingControl);
                        return;
                    }
                    currentTag = reflectingControl.getParent();
                    reflectingControl.release();
                    out.print("\r\n" +
                                "        ");
                    if (reflectingControl == null)
                        reflectingControl = new ReflectingControlTag();
                    reflectingControl.setPageContext(pageContext);
                    reflectingControl.setParent(table);
                    currentTag = reflectingControl;
                    // The last cell reads JndiName directly from the bean rather than through
                    // ResourceReference.
                    reflectingControl.setAttribute(StringUtils.valueOf("JndiName"));
                    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);

                    if (reflectingControl.doEndTag() == Tag.SKIP_PAGE) {
                        currentTag = null;
                        _releaseTags(reflectingControl);
                        return;
                    }
                    currentTag = reflectingControl.getParent();
                    reflectingControl.release();
                    out.print("\r\n" +
                                "  ");
                }
                while (table.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);

                // Ending the table with SKIP_PAGE frees table, page, bean set and action, then
                // returns without writing the closing text.
                if (table.doEndTag() == Tag.SKIP_PAGE) {
                    currentTag = null;
                    _releaseTags(table);
                    return;
                }
                // Moves currentTag back to the page, so the table is no longer released on error
                // once it has been closed normally.
                currentTag = table.getParent();
                table.release();
                out.print("\r\n" +
                            "  ");
            }
            while (page.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);

            // The same SKIP_PAGE rule, one level up: page, bean set and action are released.
            if (page.doEndTag() == Tag.SKIP_PAGE) {
                currentTag = null;
                _releaseTags(page);
                return;
            }
            // Gives ownership back to the bean-set tag before the page handler is released.
            currentTag = page.getParent();
            page.release();
            out.print("\r\n" +
                        "\r\n" +
                        "");
        }
        while (declareBeanSet.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);

        // SKIP_PAGE from the bean-set tag releases it and the action, and nothing more is printed.
        if (declareBeanSet.doEndTag() == Tag.SKIP_PAGE) {
            currentTag = null;
            _releaseTags(declareBeanSet);
            return;
        }
        currentTag = declareBeanSet.getParent();
        declareBeanSet.release();
        out.print("\r\n");
    }
    while (action.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);

// The outermost check; on SKIP_PAGE only the action is left to release.
if (action.doEndTag() == Tag.SKIP_PAGE)
{
    currentTag = null;
    _releaseTags(action);
    return;
}
// currentTag becomes null because action has no parent, so an error after this point releases
// nothing.
currentTag = action.getParent();
action.release();
actionInstance = (ListMBeansAction) pageContext.findAttribute("action");

    out.print("\r\n");

} // end of try
catch(Throwable __ex)
{

            // unwind any nested body writers back to the page writer
            while (out != null && out != jsw) {
                // Pops each nested body writer left open by a failing tag until the writer is back
                // to the page-level one.
                out = pageContext.popBody();
            }

            // release unreleased tag handlers

            _releaseTags(currentTag);

            ((PageContextImpl) pageContext).handlePageException(__ex);

} // end of catch

}

// end of JSP Service method

    private static void _releaseTags(javax.servlet.jsp.tagext.Tag startTag){
        // Releases startTag and then each ancestor in turn, and does nothing if startTag is null.
        javax.servlet.jsp.tagext.Tag tag, lastTag;
        tag = startTag;
        while(tag!=null) {
            lastTag = tag;
            // The parent is taken before release(), because a released handler may no longer keep
            // its parent link.
            tag = tag.getParent();
            try{
                // Exceptions from any release are ignored so that the rest of the chain is still
                // released.
                lastTag.release();
            }
            catch (Exception e){
            }
        }
    }

    /**
     * Gives the same answer as _isStale, but works from a checker the caller passes in rather than
     * from the servlet context.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker){
        if(checker.isResourceStale("/domain/PreparedStatementCacheProfileTable.jsp", 1077838321531L, "7.0.5.0", "America/Los_Angeles"))
            return true;

        return false;

    }
}
