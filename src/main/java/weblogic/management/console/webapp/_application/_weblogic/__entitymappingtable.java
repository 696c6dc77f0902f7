/*
 * Renders a page that lists entity mapping beans in a table by driving a fixed nest of custom
 * tags. An action tag places an object under the name "action", and a bean-set tag takes that
 * object's beans. Inside the bean-set tag, a page tag wraps a table tag, and the table tag gets
 * six column tags, each naming one bean attribute. _jspService runs each tag through the same
 * steps in order: setPageContext, setParent, attribute setters, doStartTag, the body loop,
 * doEndTag and release. __parent_tag follows the innermost open tag, so _releaseTags can free the
 * open chain when a tag skips the rest of the page or an exception is thrown. _isStale and
 * _staticIsStale let the container ask whether the page's source resource has changed.
 */
package weblogic.management.console.webapp._application._weblogic;

import java.io.IOException;

import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * The class declares no fields, so all per-request state lives in locals of _jspService and one
 * instance can serve concurrent requests; the StaleIndicator interface is met by the two staleness
 * methods.
 */
public final class __entitymappingtable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


    /**
     * Reports whether the source page has changed against the values recorded here, so the
     * container can reload the page. It must give the same answer as _staticIsStale.
     */
    public boolean _isStale() {
        // The cast succeeds only if the container's servlet context implements StaleChecker; if it
        // does not, the cast throws ClassCastException and no staleness answer is given.
        weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        Object mpt = null;
        long lu = 0L;

        // The resource path, recorded value, version and time zone must match those in
        // _staticIsStale, or the two checks can disagree.
        if(sci.isResourceStale("/application/weblogic/EntityMappingTable.jsp", 1077838320109L, "7.0.5.0", "America/Los_Angeles"))
            return true;

        return false;
    }

    /**
     * Template text and tag calls run in page order, and the CRLF and space runs printed between
     * tags are the literal whitespace around the tags in the page source.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws IOException, javax.servlet.ServletException
    {
        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        // Starts null, so an exception thrown before any tag opens makes _releaseTags release
        // nothing.
        javax.servlet.jsp.tagext.Tag __parent_tag = null;
        int __begin = 0;
        int __extra38 = 0;
        int __extra59 = 0;
        int __extra250 = 0;
        int __extra21 = 0;
        int __extra109 = 0;
        // Each tag local starts null, and the null checks below create an instance at its first
        // use; later passes of an enclosing body loop reuse that instance after release.
        weblogic.management.console.tags.deprecated.ActionTag __bodytag_5 = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag __bodytag_6 = null;
        weblogic.management.console.tags.table.TableTag __bodytag_4 = null;
        weblogic.management.console.tags.deprecated.PageTag __bodytag_1 = null;
        weblogic.management.console.tags.table.ColumnTag __bodytag_3 = null;
        // Each request gets a fresh set of tag instances, held in locals, so concurrent requests
        // never share tag state.
        __entitymappingtable __page = this;
        // The page writes through a buffered writer of 8192 bytes with autoflush on. Uncaught
        // errors go to /common/error.jsp, and the page takes part in the session.
        PageContext __pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = __pageContext.getOut();
        // Kept so the error path can pop any body writers pushed during tag processing until out
        // is the page's own writer again.
        JspWriter __originalOut = out;
        // Creates the session if it is absent, so tags that read session state find one. This
        // happens before output is written, because a session cookie cannot be set after the
        // response is committed.
        request.getSession(true);
        // Every tag call sits inside this try. Any Throwable is caught, including the
        // JspTagException thrown when a plain tag returns a buffered-body result. The catch pops
        // writers, releases the open tag chain and hands the exception to the page context, which
        // uses the error page given when the context was obtained.
        try{
            // Template text that comes before the first tag in the page.
            out.print("\r\n\r\n\r\n");
            // Stays null until the first lookup after the action tag's doStartTag, because only
            // the tag creates the scoped object.
            weblogic.management.console.actions.mbean.ListMBeansAction action = null;
            if(__bodytag_5 == null)
            {
                __bodytag_5 = new weblogic.management.console.tags.deprecated.ActionTag();
            }
            // Page context and parent must be set before any attribute setter and before
            // doStartTag. This outermost tag has no enclosing tag, so its parent is null.
            __bodytag_5.setPageContext(__pageContext);
            __bodytag_5.setParent(null);
            // Set before doStartTag, so that if doStartTag throws, the catch still releases this
            // tag.
            __parent_tag = __bodytag_5;
            // The id must match the name passed to findAttribute below; if the two differ, the
            // lookup returns null and action stays null.
            __bodytag_5.setId(weblogic.utils.StringUtils.valueOf("action"));
            // Names the same type that the lookups cast to. If the object stored under "action"
            // were of another type, the cast would throw ClassCastException, which the catch
            // handles.
            __bodytag_5.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            int __controlTag_5 = __bodytag_5.doStartTag();
            // The JSP Tag contract gives 0 for SKIP_BODY, 1 for EVAL_BODY_INCLUDE and 2 for
            // EVAL_BODY_BUFFERED. Only BodyTag may return 2, so a plain Tag doing so is rejected
            // instead of being buffered.
            if(__controlTag_5 == 2)
            {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // The action tag places its object in a page scope under the id "action". It is looked
            // up after doStartTag because the object does not exist before that call.
            action = (weblogic.management.console.actions.mbean.ListMBeansAction) __pageContext.findAttribute("action");
            // A non-zero result means the body is evaluated. The do-while runs it at least once
            // and repeats while doAfterBody returns 2.
            if(__controlTag_5 != 0)
            {
                do
                {
                    // Looked up again on each pass, because the action tag may replace the scoped
                    // object between body evaluations.
                    action = (weblogic.management.console.actions.mbean.ListMBeansAction) __pageContext.findAttribute("action");
                    out.print("\r\n");
                    if(__bodytag_6 == null)
                    {
                        // Created once per request, but released and configured again on each pass
                        // of the action tag's body loop.
                        __bodytag_6 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
                    }
                    __bodytag_6.setPageContext(__pageContext);
                    // Parents are set outer to inner so each nested tag can find the enclosing
                    // action or bean set through getParent.
                    __bodytag_6.setParent((javax.servlet.jsp.tagext.Tag) __bodytag_5);
                    // Updated before doStartTag for the same reason as the action tag: an
                    // exception in the bean-set tag then releases it along with the action tag.
                    __parent_tag = __bodytag_6;
                    // action comes from the lookup just above. If no object is stored under
                    // "action", action is null and this call throws NullPointerException, which
                    // the catch sends to the error page.
                    __bodytag_6.setBeans(action.getBeans());
                    // Names the bean type the set is declared to hold; the column attributes below
                    // are read from beans of this set.
                    __bodytag_6.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.application.EntityMappingMBean"));
                    int __controlTag_6 = __bodytag_6.doStartTag();
                    if(__controlTag_6 == 2)
                    {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    // When the bean-set tag returns 0 (SKIP_BODY), the page and table are not
                    // rendered on this pass, but its doEndTag below still runs.
                    if(__controlTag_6 != 0)
                    {
                        do
                        {
                            out.print("\r\n");
                            // True only on the first pass of the bean-set body; later passes reuse
                            // the released PageTag.
                            if(__bodytag_1 == null)
                            {
                                // The page tag gets no attributes besides page context and parent,
                                // so its output depends only on its enclosing tags and the page
                                // context.
                                __bodytag_1 = new weblogic.management.console.tags.deprecated.PageTag();
                            }
                            __bodytag_1.setPageContext(__pageContext);
                            __bodytag_1.setParent((javax.servlet.jsp.tagext.Tag) __bodytag_6);
                            __parent_tag = __bodytag_1;
                            int __controlTag_1 = __bodytag_1.doStartTag();
                            if(__controlTag_1 == 2)
                            {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if(__controlTag_1 != 0)
                            {
                                do
                                {
                                    // Indentation text inside the page tag body, printed on each
                                    // pass of that body.
                                    out.print("\r\n  ");
                                    if(__bodytag_4 == null)
                                    {
                                        __bodytag_4 = new weblogic.management.console.tags.table.TableTag();
                                    }
                                    __bodytag_4.setPageContext(__pageContext);
                                    __bodytag_4.setParent((javax.servlet.jsp.tagext.Tag) __bodytag_1);
                                    __parent_tag = __bodytag_4;
                                    int __controlTag_4 = __bodytag_4.doStartTag();
                                    if(__controlTag_4 == 2)
                                    {
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    }
                                    // If the table tag returns 0 from doStartTag, no columns are
                                    // set up on this pass and the table's doEndTag still runs.
                                    if(__controlTag_4 != 0)
                                    {
                                        do
                                        {
                                            // Template whitespace before the first column tag.
                                            out.print("\r\n        ");
                                            if(__bodytag_3 == null)
                                            {
                                                __bodytag_3 = new weblogic.management.console.tags.table.ColumnTag();
                                            }
                                            __bodytag_3.setPageContext(__pageContext);
                                            __bodytag_3.setParent((javax.servlet.jsp.tagext.Tag) __bodytag_4);
                                            __parent_tag = __bodytag_3;
                                            // Each column names the bean attribute it shows, and
                                            // the table tag places columns in the order of their
                                            // start calls.
                                            __bodytag_3.setAttribute(weblogic.utils.StringUtils.valueOf("EntityMappingName"));
                                            // A column has no body. It is not checked for 1
                                            // (EVAL_BODY_INCLUDE), so doEndTag follows directly
                                            // and even an include result evaluates nothing.
                                            int __controlTag_3 = __bodytag_3.doStartTag();
                                            if(__controlTag_3 == 2)
                                            {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            // The start result is overwritten here because only
                                            // the end result decides whether the page continues.
                                            __controlTag_3 = __bodytag_3.doEndTag();
                                            // In the JSP Tag contract, 5 from doEndTag is
                                            // SKIP_PAGE. The rest of the page is dropped, so the
                                            // tag chain is released and the method returns at
                                            // once.
                                            if(__controlTag_3 == 5)
                                            {
                                                __parent_tag = null;
                                                // Releasing from the column also walks up through
                                                // the table, page, bean-set and action tags, because
                                                // their parent links still point to the open outer
                                                // tags: five releases in total.
                                                _releaseTags(__bodytag_3);
                                                return;
                                            }
                                            // Restore the parent as the innermost open tag before
                                            // the next sibling column reuses this instance.
                                            __parent_tag = __bodytag_3.getParent();
                                            // Clears the column's state before this same instance
                                            // is set up for the next attribute.
                                            __bodytag_3.release();
                                            out.print("\r\n        ");
                                            // __bodytag_3 is never null here, so one ColumnTag
                                            // instance is reused for every column. Each use resets
                                            // its page context, parent and attribute before
                                            // doStartTag, so no column inherits the previous one's
                                            // setting.
                                            if(__bodytag_3 == null)
                                            {
                                                __bodytag_3 = new weblogic.management.console.tags.table.ColumnTag();
                                            }
                                            __bodytag_3.setPageContext(__pageContext);
                                            __bodytag_3.setParent((javax.servlet.jsp.tagext.Tag) __bodytag_4);
                                            __parent_tag = __bodytag_3;
                                            __bodytag_3.setAttribute(weblogic.utils.StringUtils.valueOf("PublicId"));
                                            // A separate result variable, reused by every later
                                            // column, because each result is needed only until the
                                            // check that follows it.
                                            int __controlTag_0 = __bodytag_3.doStartTag();
                                            if(__controlTag_0 == 2)
                                            {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            __controlTag_0 = __bodytag_3.doEndTag();
                                            if(__controlTag_0 == 5)
                                            {
                                                __parent_tag = null;
                                                _releaseTags(__bodytag_3);
                                                return;
                                            }
                                            __parent_tag = __bodytag_3.getParent();
                                            __bodytag_3.release();
                                            out.print("\r\n        ");
                                            if(__bodytag_3 == null)
                                            {
                                                __bodytag_3 = new weblogic.management.console.tags.table.ColumnTag();
                                            }
                                            __bodytag_3.setPageContext(__pageContext);
                                            __bodytag_3.setParent((javax.servlet.jsp.tagext.Tag) __bodytag_4);
                                            __parent_tag = __bodytag_3;
                                            // The six columns are started in this order:
                                            // EntityMappingName, PublicId, SystemId, EntityURI,
                                            // WhenToCache, CacheTimeoutInterval. Reordering these
                                            // blocks reorders the table's columns.
                                            __bodytag_3.setAttribute(weblogic.utils.StringUtils.valueOf("SystemId"));
                                            __controlTag_0 = __bodytag_3.doStartTag();
                                            if(__controlTag_0 == 2)
                                            {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            __controlTag_0 = __bodytag_3.doEndTag();
                                            if(__controlTag_0 == 5)
                                            {
                                                __parent_tag = null;
                                                _releaseTags(__bodytag_3);
                                                return;
                                            }
                                            __parent_tag = __bodytag_3.getParent();
                                            __bodytag_3.release();
                                            out.print("\r\n        ");
                                            if(__bodytag_3 == null)
                                            {
                                                __bodytag_3 = new weblogic.management.console.tags.table.ColumnTag();
                                            }
                                            __bodytag_3.setPageContext(__pageContext);
                                            __bodytag_3.setParent((javax.servlet.jsp.tagext.Tag) __bodytag_4);
                                            __parent_tag = __bodytag_3;
                                            __bodytag_3.setAttribute(weblogic.utils.StringUtils.valueOf("EntityURI"));
                                            __controlTag_0 = __bodytag_3.doStartTag();
                                            if(__controlTag_0 == 2)
                                            {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            __controlTag_0 = __bodytag_3.doEndTag();
                                            if(__controlTag_0 == 5)
                                            {
                                                __parent_tag = null;
                                                _releaseTags(__bodytag_3);
                                                return;
                                            }
                                            __parent_tag = __bodytag_3.getParent();
                                            __bodytag_3.release();
                                            out.print("\r\n        ");
                                            if(__bodytag_3 == null)
                                            {
                                                __bodytag_3 = new weblogic.management.console.tags.table.ColumnTag();
                                            }
                                            __bodytag_3.setPageContext(__pageContext);
                                            __bodytag_3.setParent((javax.servlet.jsp.tagext.Tag) __bodytag_4);
                                            __parent_tag = __bodytag_3;
                                            __bodytag_3.setAttribute(weblogic.utils.StringUtils.valueOf("WhenToCache"));
                                            __controlTag_0 = __bodytag_3.doStartTag();
                                            if(__controlTag_0 == 2)
                                            {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            __controlTag_0 = __bodytag_3.doEndTag();
                                            if(__controlTag_0 == 5)
                                            {
                                                __parent_tag = null;
                                                _releaseTags(__bodytag_3);
                                                return;
                                            }
                                            __parent_tag = __bodytag_3.getParent();
                                            __bodytag_3.release();
                                            out.print("\r\n        ");
                                            if(__bodytag_3 == null)
                                            {
                                                __bodytag_3 = new weblogic.management.console.tags.table.ColumnTag();
                                            }
                                            __bodytag_3.setPageContext(__pageContext);
                                            __bodytag_3.setParent((javax.servlet.jsp.tagext.Tag) __bodytag_4);
                                            __parent_tag = __bodytag_3;
                                            // Last of the six columns. After it, control returns
                                            // to the table tag's doAfterBody, which returns 2 to
                                            // render the columns again.
                                            __bodytag_3.setAttribute(weblogic.utils.StringUtils.valueOf("CacheTimeoutInterval"));
                                            __controlTag_0 = __bodytag_3.doStartTag();
                                            if(__controlTag_0 == 2)
                                            {
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            }
                                            __controlTag_0 = __bodytag_3.doEndTag();
                                            if(__controlTag_0 == 5)
                                            {
                                                __parent_tag = null;
                                                _releaseTags(__bodytag_3);
                                                return;
                                            }
                                            __parent_tag = __bodytag_3.getParent();
                                            __bodytag_3.release();
                                            // Closing text of the table body, printed once for
                                            // each pass of the table's body loop.
                                            out.print("\r\n  ");
                                        }
                                        while(__bodytag_4.doAfterBody() == 2);
                                    }
                                    // Called whether the table body ran zero times or several
                                    // times.
                                    int __controlTag_20 = __bodytag_4.doEndTag();
                                    if(__controlTag_20 == 5)
                                    {
                                        __parent_tag = null;
                                        _releaseTags(__bodytag_4);
                                        return;
                                    }
                                    // The table's parent is the page tag, so __parent_tag again
                                    // names the innermost tag still open.
                                    __parent_tag = __bodytag_4.getParent();
                                    // Released before the page tag's next body pass, when this
                                    // instance is configured again.
                                    __bodytag_4.release();
                                    out.print("\r\n  ");
                                }
                                while(__bodytag_1.doAfterBody() == 2);
                            }
                            // Ends the page tag after its body loop. A 5 here releases the page,
                            // bean-set and action tags and stops output.
                            int __controlTag_24 = __bodytag_1.doEndTag();
                            if(__controlTag_24 == 5)
                            {
                                __parent_tag = null;
                                _releaseTags(__bodytag_1);
                                return;
                            }
                            // Moves __parent_tag back to the bean-set tag so an exception from
                            // here on releases only the tags still open.
                            __parent_tag = __bodytag_1.getParent();
                            __bodytag_1.release();
                            // Text between the end of the page tag and the end of the bean-set
                            // body.
                            out.print("\r\n\r\n");
                        }
                        while(__bodytag_6.doAfterBody() == 2);
                    }
                    // Ends the bean-set tag once its body loop stops or was skipped. A 5 releases
                    // it and the action tag.
                    int __controlTag_17 = __bodytag_6.doEndTag();
                    if(__controlTag_17 == 5)
                    {
                        __parent_tag = null;
                        _releaseTags(__bodytag_6);
                        return;
                    }
                    // After this step only the action tag remains open.
                    __parent_tag = __bodytag_6.getParent();
                    __bodytag_6.release();
                    out.print("\r\n");
                }
                while(__bodytag_5.doAfterBody() == 2);
            }
            // Ends the outermost tag after its body has run zero or more times.
            int __controlTag_7 = __bodytag_5.doEndTag();
            if(__controlTag_7 == 5)
            {
                __parent_tag = null;
                _releaseTags(__bodytag_5);
                return;
            }
            // The action tag's parent is null, so from here no tag is open and an exception
            // releases nothing.
            __parent_tag = __bodytag_5.getParent();
            // Last release on the normal path; every tag has now been released once for its final
            // use.
            __bodytag_5.release();
            // Refreshed after the end tag so any value the tag set during doEndTag is visible to
            // the rest of the page.
            action = (weblogic.management.console.actions.mbean.ListMBeansAction) __pageContext.findAttribute("action");
            // Trailing template text. The page context is not released here; on the normal path
            // the method simply returns after this print.
            out.print("\r\n");
        }
        catch(Throwable e)
        {
            while(out != null && out != __originalOut) out = __pageContext.popBody();
            // __parent_tag always names the innermost tag that is open, so releasing it and its
            // ancestors frees every tag still held when the exception hit.
            _releaseTags(__parent_tag);
            ((PageContextImpl)__pageContext).handlePageException(e);
        }
    }

    /**
     * Releases a tag and then each ancestor through getParent, innermost first. The parent is read
     * before release so a release that clears the parent link cannot cut the walk short.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag)
    {
        // A null argument ends the loop at once, so passing a null parent tag is a no-op.
        while(tag != null)
        {
            javax.servlet.jsp.tagext.Tag p = tag;
            // For a column tag, the walk reads table, page, bean set, action and then null, so it
            // stops after five releases.
            tag = tag.getParent();
            try
            {
                // An Exception from one release is swallowed so the remaining ancestors are still
                // released. Only Exception is caught, so an Error stops the walk and propagates.
                p.release();
            }
            catch (Exception e) {/*ignore*/}
        }
    }

    /**
     * Static form of the staleness check, usable without a page instance. Its arguments must be
     * kept identical to _isStale.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
        Object mpt = null;
        long lu = 0L;

        // The checker comes from the caller, not from the servlet context, so this check needs no
        // page instance or servlet config.
        if(sci.isResourceStale("/application/weblogic/EntityMappingTable.jsp", 1077838320109L, "7.0.5.0", "America/Los_Angeles"))
            return true;

        // A false result means the recorded values still match the resource, so the loaded class
        // stays in use.
        return false;
    }
}
