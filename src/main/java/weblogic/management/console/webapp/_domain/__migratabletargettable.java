/*
 * Renders an administration console page that lists the configured MigratableTargetMBean beans in
 * a sorted five-column table, headed by a link that starts creating a new one. The service method
 * first takes the ListMBeansAction stored for the request and builds a CreateMBeanAction scoped to
 * that action's scope bean. It then drives a fixed tree of custom tags (html, head and title,
 * body, banner and title, content, header links with one link, table with columns) through the
 * classic tag lifecycle, printing whitespace between them. A local variable always points at the
 * innermost open tag, so on SKIP_PAGE or on any Throwable the tag and all its parents are
 * released. Two staleness checks compare the page resource against one fixed timestamp, and
 * loadClass resolves the bean interface once into a static cache.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.common.HelpAction;
import weblogic.management.console.actions.mbean.CreateMBeanAction;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.BannerTag;
import weblogic.management.console.tags.ContentTag;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.HtmlBodyTag;
import weblogic.management.console.tags.HtmlHeadTag;
import weblogic.management.console.tags.HtmlTag;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.TitleTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Servlet for the table page: JspBase supplies the servlet plumbing, and StaleIndicator adds
 * _isStale, which reports whether the page resource has changed since the stored timestamp.
 */
public final class __migratabletargettable extends JspBase implements StaleIndicator {

    public __migratabletargettable() {}
    /**
     * Cached Class for MigratableTargetMBean, null until the first request reaches it. It is read
     * and written without synchronization, so two concurrent first requests may each call
     * loadClass and assign the field; later requests reuse the stored value.
     */
    static Class migratableTargetMBeanClass;

    /**
     * Asks the servlet context, cast to StaleChecker, whether the page resource is stale; a
     * context that does not implement StaleChecker makes the cast throw ClassCastException.
     */
    public boolean _isStale() {

        ServletContext application = getServletConfig().getServletContext();
        StaleChecker checker = (StaleChecker)application;
        java.io.File f = null;
        long lastModified = 0L;

        /* Check if the .jsp file modified */
        lastModified = 1077838321453L;
        // Passes the resource path, the stored modification time in milliseconds, a version string
        // and a time zone id, and returns true only when the checker reports the resource stale.
        // These values must stay equal to those in _staticIsStale.
        if (checker.isResourceStale("/domain/MigratableTargetTable.jsp", lastModified, "7.0.5.0", "America/Los_Angeles")) return true;

        return false;
    }

    /**
     * Writes the whole page for one request; every exception, including errors from tag handlers
     * or class loading, lands in the single catch block at the end.
     */
    public void _jspService(HttpServletRequest request1, HttpServletResponse response)
        throws IOException, ServletException {
        ServletContext application = getServletConfig().getServletContext();
        Tag child = null;
        int __begLine = 0;
        int __begCol = 0;
        int __endLine = 0;
        int __endCol = 0;
        HtmlHeadTag htmlHeadTag = null;
        LinkTag linkTag = null;
        HeaderLinksTag headerLinksTag = null;
        TableTag tableTag = null;
        TitleTag titleTag = null;
        ContentTag contentTag = null;
        HtmlBodyTag htmlBodyTag = null;
        BannerTag bannerTag = null;
        HtmlTag htmlTag = null;
        ColumnTag columnTag = null;
        __migratabletargettable __page = this;
        JspFactory __factory = JspFactory.getDefaultFactory();
        // Arguments are, in order: the servlet, request, response, error page URL
        // "/common/error.jsp", needsSession true, an 8192-byte output buffer and autoFlush true,
        // following JspFactory.getPageContext.
        PageContext __pageContext = __factory.getPageContext(this, request1, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = __pageContext.getOut();
        // Kept so the catch block can pop body writers pushed by tag handlers until the page's own
        // writer is current again.
        JspWriter __originalOut = out;

        // getSession(true) creates a session if the request has none, so the page always runs with
        // one.
        HttpSession session = request1.getSession(true);

        try {
            out.print("\r\n\r\n\r\n\r\n\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n\r\n");
            // Helpers.action supplies the action object for this page; the cast fails with
            // ClassCastException if it is not a ListMBeansAction, and a null result fails on the
            // next line. Both go to the catch block and then to the error page.
            ListMBeansAction mBeanAction = (ListMBeansAction)Helpers.action(__pageContext);
            // The create action is scoped to the same bean as the list. The ternary loads
            // MigratableTargetMBean only while the static cache is null, so the first request pays
            // for Class.forName and later requests reuse the cached Class.
            CreateMBeanAction createAction = new CreateMBeanAction(mBeanAction.getScopeMBean(), migratableTargetMBeanClass != null ? migratableTargetMBeanClass : (migratableTargetMBeanClass = loadClass("weblogic.management.configuration.MigratableTargetMBean")));
            Helpers.catalog(__pageContext);
            out.print("  \r\n\r\n");
            // Each tag handler is a local, so this check creates the HtmlTag on every request. For
            // handlers used twice (the title and column tags), the second check finds the instance
            // already present and reuses it.
            if (htmlTag == null) {
                htmlTag = new HtmlTag();
            }
            // setPageContext and setParent must come before doStartTag. Setting child first means
            // that a throw inside doStartTag still releases this tag through _releaseTags.
            htmlTag.setPageContext(__pageContext);
            htmlTag.setParent(null);
            child = htmlTag;
            int __result = htmlTag.doStartTag();;
            // A handler that is not a BodyTag may not ask for buffered body evaluation, so that
            // result becomes a JspTagException, which the catch block passes to the error page.
            if (__result == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            // The do-while prints the body once whenever doStartTag did not return SKIP_BODY, then
            // repeats it for as long as doAfterBody returns EVAL_BODY_AGAIN.
            if (__result != Tag.SKIP_BODY)
                do {
                    out.print("\r\n\r\n  ");
                    if (htmlHeadTag == null) {
                        htmlHeadTag = new HtmlHeadTag();
                    }
                    htmlHeadTag.setPageContext(__pageContext);
                    htmlHeadTag.setParent(htmlTag);
                    child = htmlHeadTag;
                    __result = htmlHeadTag.doStartTag();;
                    if (__result == BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlHeadTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (__result != Tag.SKIP_BODY)
                        do {
                            out.print("\r\n    ");
                            if (titleTag == null) {
                                titleTag = new TitleTag();
                            }
                            titleTag.setPageContext(__pageContext);
                            titleTag.setParent(htmlHeadTag);
                            child = titleTag;
                            // The title tag has no body here, so only its start and end methods
                            // run; its start result matters only for the buffered check.
                            if (titleTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                            // SKIP_PAGE ends the page at once. Releasing from the title tag walks
                            // up through the head and html tags, so every open ancestor is
                            // released before the method returns without printing the rest of the
                            // markup.
                            if (titleTag. doEndTag() == Tag.SKIP_PAGE) {
                                child = null;
                                _releaseTags(titleTag);
                                return;
                            }

                            // After a normal end, child steps back to the parent, so a later
                            // failure releases only the tags that are still open.
                            child = titleTag.getParent();
                            // Released here because the same TitleTag instance is configured again
                            // under the banner tag below.
                            titleTag.release();
                            out.print("\r\n  ");
                        } while (htmlHeadTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                    // The head tag's end result decides whether the body section is written at
                    // all; SKIP_PAGE releases the head and html tags and stops.
                    if (htmlHeadTag. doEndTag() == Tag.SKIP_PAGE) {
                        child = null;
                        _releaseTags(htmlHeadTag);
                        return;
                    }

                    child = htmlHeadTag.getParent();
                    htmlHeadTag.release();
                    out.print("\r\n\r\n  ");
                    if (htmlBodyTag == null) {
                        htmlBodyTag = new HtmlBodyTag();
                    }
                    htmlBodyTag.setPageContext(__pageContext);
                    // The body tag's parent is the html tag, not the head tag, because the head
                    // was closed just above.
                    htmlBodyTag.setParent(htmlTag);
                    child = htmlBodyTag;
                    __result = htmlBodyTag.doStartTag();;
                    if (__result == BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlBodyTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (__result != Tag.SKIP_BODY)
                        do {
                            out.print("\r\n\r\n    ");
                            if (bannerTag == null) {
                                bannerTag = new BannerTag();
                            }
                            bannerTag.setPageContext(__pageContext);
                            bannerTag.setParent(htmlBodyTag);
                            child = bannerTag;

                            // The literal "false" goes through StringUtils.valueOf and then
                            // Boolean.valueOf, which yields true only for "true" in any letter
                            // case, so the banner gets auto-refresh turned off.
                            bannerTag.setAutoRefresh(Boolean.valueOf(StringUtils.valueOf("false")));

                            // A new HelpAction is built from this request's list action each time
                            // the banner is configured.
                            bannerTag.setHelpAction(new HelpAction(mBeanAction));

                            __result = bannerTag.doStartTag();;
                            if (__result == BodyTag.EVAL_BODY_BUFFERED)
                                throw new JspTagException("Since tag class weblogic.management.console.tags.BannerTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            if (__result != Tag.SKIP_BODY)
                                do {
                                    out.print("\r\n      ");
                                    if (titleTag == null) {
                                        titleTag = new TitleTag();
                                    }
                                    titleTag.setPageContext(__pageContext);
                                    // Same TitleTag object as in the head section, now parented to
                                    // the banner so that its release chain runs through the
                                    // banner, body and html tags.
                                    titleTag.setParent(bannerTag);
                                    child = titleTag;
                                    if (titleTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                    if (titleTag. doEndTag() == Tag.SKIP_PAGE) {
                                        child = null;
                                        _releaseTags(titleTag);
                                        return;
                                    }

                                    child = titleTag.getParent();
                                    titleTag.release();
                                    out.print("\r\n    ");
                                } while (bannerTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                            // An early SKIP_PAGE from the banner releases the banner, body and
                            // html tags and skips the content section entirely.
                            if (bannerTag. doEndTag() == Tag.SKIP_PAGE) {
                                child = null;
                                _releaseTags(bannerTag);
                                return;
                            }

                            child = bannerTag.getParent();
                            bannerTag.release();
                            out.print("\r\n\r\n    ");
                            if (contentTag == null) {
                                contentTag = new ContentTag();
                            }
                            contentTag.setPageContext(__pageContext);
                            // The content tag is a sibling of the banner, both under the body tag.
                            contentTag.setParent(htmlBodyTag);
                            child = contentTag;
                            __result = contentTag.doStartTag();;
                            if (__result == BodyTag.EVAL_BODY_BUFFERED)
                                throw new JspTagException("Since tag class weblogic.management.console.tags.ContentTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            if (__result != Tag.SKIP_BODY)
                                do {
                                    out.print("\r\n      ");
                                    if (headerLinksTag == null) {
                                        headerLinksTag = new HeaderLinksTag();
                                    }
                                    headerLinksTag.setPageContext(__pageContext);
                                    headerLinksTag.setParent(contentTag);
                                    child = headerLinksTag;
                                    __result = headerLinksTag.doStartTag();;
                                    if (__result == BodyTag.EVAL_BODY_BUFFERED)
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    if (__result != Tag.SKIP_BODY)
                                        do {
                                            out.print("\r\n        ");
                                            if (linkTag == null) {
                                                linkTag = new LinkTag();
                                            }
                                            linkTag.setPageContext(__pageContext);
                                            linkTag.setParent(headerLinksTag);
                                            child = linkTag;

                                                    // The link points at the create action built at the
                                                    // start, so following it begins creating a
                                                    // MigratableTarget in the listed beans' scope.
                                                    linkTag.setAction(createAction);

                                                    // The link text is given as a text id plus a
                                                    // parameter id rather than as literal text; the icon
                                                    // path is set separately.
                                                    linkTag.setTextId(StringUtils.valueOf("formatted.link.configure"));

                                                linkTag.setTextParamId(StringUtils.valueOf("MigratableTarget"));

                                                linkTag.setIcon(StringUtils.valueOf("/images/create.gif"));

                                            if (linkTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (linkTag. doEndTag() == Tag.SKIP_PAGE) {
                                                child = null;
                                                _releaseTags(linkTag);
                                                return;
                                            }

                                            child = linkTag.getParent();
                                            linkTag.release();
                                            out.print("\r\n      ");
                                        } while (headerLinksTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                                    // Closing the header links before the table keeps child
                                    // pointing at the content tag while the table is being set up.
                                    if (headerLinksTag. doEndTag() == Tag.SKIP_PAGE) {
                                        child = null;
                                        _releaseTags(headerLinksTag);
                                        return;
                                    }

                                    child = headerLinksTag.getParent();
                                    headerLinksTag.release();
                                    out.print("\r\n\r\n\r\n      ");
                                    if (tableTag == null) {
                                        tableTag = new TableTag();
                                    }
                                    tableTag.setPageContext(__pageContext);
                                    tableTag.setParent(contentTag);
                                    child = tableTag;

                                    // The bean class is given by name as a string, independent of
                                    // the Class object cached for the create action; the rows come
                                    // from the list action's getBeans().
                                    tableTag.setBeanClass(StringUtils.valueOf("weblogic.management.configuration.MigratableTargetMBean"));

                                    tableTag.setBeans(mBeanAction.getBeans());

                                    // The sort key "UserPreferredServer" is also one of the column
                                    // attributes set below.
                                    tableTag.setSort(StringUtils.valueOf("UserPreferredServer"));

                                    __result = tableTag.doStartTag();;
                                    if (__result == BodyTag.EVAL_BODY_BUFFERED)
                                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    if (__result != Tag.SKIP_BODY)
                                        do {
                                            out.print("\r\n        ");
                                            // One ColumnTag instance serves all five columns in
                                            // turn (Name, UserPreferredServer, Cluster,
                                            // AllCandidateServers, Deployments); each pass sets
                                            // its parent and attribute again, runs start and end,
                                            // then releases it before the next.
                                            if (columnTag == null) {
                                                columnTag = new ColumnTag();
                                            }
                                            columnTag.setPageContext(__pageContext);
                                            columnTag.setParent(tableTag);
                                            child = columnTag;

                                                    columnTag.setAttribute(StringUtils.valueOf("Name"));

                                            if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            // SKIP_PAGE from any column releases the column,
                                            // table, content, body and html tags, in that order up
                                            // the parent chain.
                                            if (columnTag. doEndTag() == Tag.SKIP_PAGE) {
                                                child = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }

                                            child = columnTag.getParent();
                                            columnTag.release();
                                            out.print("\r\n        ");
                                            // From the second column onward the instance already
                                            // exists, so the same handler is reused with a new
                                            // attribute value.
                                            if (columnTag == null) {
                                                columnTag = new ColumnTag();
                                            }
                                            columnTag.setPageContext(__pageContext);
                                            columnTag.setParent(tableTag);
                                            child = columnTag;

                                                    columnTag.setAttribute(StringUtils.valueOf("UserPreferredServer"));

                                            if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (columnTag. doEndTag() == Tag.SKIP_PAGE) {
                                                child = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }

                                            child = columnTag.getParent();
                                            columnTag.release();
                                            out.print("\r\n        ");
                                            if (columnTag == null) {
                                                columnTag = new ColumnTag();
                                            }
                                            columnTag.setPageContext(__pageContext);
                                            columnTag.setParent(tableTag);
                                            child = columnTag;

                                                    columnTag.setAttribute(StringUtils.valueOf("Cluster"));

                                            if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (columnTag. doEndTag() == Tag.SKIP_PAGE) {
                                                child = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }

                                            child = columnTag.getParent();
                                            columnTag.release();
                                            out.print("\r\n        ");
                                            if (columnTag == null) {
                                                columnTag = new ColumnTag();
                                            }
                                            columnTag.setPageContext(__pageContext);
                                            columnTag.setParent(tableTag);
                                            child = columnTag;

                                                    columnTag.setAttribute(StringUtils.valueOf("AllCandidateServers"));

                                            if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (columnTag. doEndTag() == Tag.SKIP_PAGE) {
                                                child = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }

                                            child = columnTag.getParent();
                                            columnTag.release();
                                            out.print("\r\n        ");
                                            if (columnTag == null) {
                                                columnTag = new ColumnTag();
                                            }
                                            columnTag.setPageContext(__pageContext);
                                            columnTag.setParent(tableTag);
                                            child = columnTag;

                                                    columnTag.setAttribute(StringUtils.valueOf("Deployments"));

                                            if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if (columnTag. doEndTag() == Tag.SKIP_PAGE) {
                                                child = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }

                                            child = columnTag.getParent();
                                            columnTag.release();
                                            out.print("\r\n      ");
                                        } while (tableTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                                    // The table tag's end result is checked only after all column
                                    // passes and any repeats requested through doAfterBody.
                                    if (tableTag. doEndTag() == Tag.SKIP_PAGE) {
                                        child = null;
                                        _releaseTags(tableTag);
                                        return;
                                    }

                                    child = tableTag.getParent();
                                    tableTag.release();
                                    out.print("\r\n    ");
                                } while (contentTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                            // Ending the content tag closes the last child of the body tag before
                            // the body's own doAfterBody loop is checked.
                            if (contentTag. doEndTag() == Tag.SKIP_PAGE) {
                                child = null;
                                _releaseTags(contentTag);
                                return;
                            }

                            child = contentTag.getParent();
                            contentTag.release();
                            out.print("\r\n\r\n  ");
                        } while (htmlBodyTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                    if (htmlBodyTag. doEndTag() == Tag.SKIP_PAGE) {
                        child = null;
                        _releaseTags(htmlBodyTag);
                        return;
                    }

                    child = htmlBodyTag.getParent();
                    htmlBodyTag.release();
                    out.print("\r\n\r\n");
                } while (htmlTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

            // Last end check; after a normal end the html tag is released and a final line break
            // is written.
            if (htmlTag. doEndTag() == Tag.SKIP_PAGE) {
                child = null;
                _releaseTags(htmlTag);
                return;
            }

            child = htmlTag.getParent();
            htmlTag.release();
            out.print("\r\n\r\n");
        }
        catch (Throwable t) {
            // Unwinds any writers pushed by tag handlers until out is the original page writer
            // again. The null check stops the loop if popBody returns null before that writer is
            // reached.
            while (out != null && out != __originalOut) {
                out = __pageContext.popBody();
            }
            // child is the innermost tag still open when the throw happened, or null if none is,
            // so only tags that were started are released.
            _releaseTags(child);
            ((PageContextImpl) __pageContext).handlePageException(t);
        }
    }

    /**
     * Releases the given tag and every ancestor, from the innermost outward. The parent is read
     * before release() because release may clear it, and exceptions from release are swallowed so
     * one failing handler does not stop the rest. A null argument releases nothing.
     */
    private static void _releaseTags(Tag tag) {
        while (tag != null) {
            Tag releasedTag = tag;
            tag = tag.getParent();
            try {
                releasedTag.release();
            }
            catch (Exception ex) {}
        }
    }

    /**
     * Static form of _isStale that takes the checker directly, so it can run without a servlet
     * instance or its context. It uses the same path, timestamp, version string and zone as
     * _isStale, so the two must change together.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        java.io.File f = null;
        long lastModified = 0L;

            /* Check if the .jsp file modified */
        lastModified = 1077838321453L;
        if (checker.isResourceStale("/domain/MigratableTargetTable.jsp", lastModified, "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }

    /**
     * Wraps Class.forName, which resolves through the loader of this class, and turns a missing
     * class into NoClassDefFoundError. Because that is unchecked, the ternary in _jspService can
     * call this method without a throws clause, and the catch block there still handles the
     * failure.
     */
    static Class loadClass(String className) {
        try
            { return Class.forName(className); }
        catch (ClassNotFoundException e)
            { throw new NoClassDefFoundError(e.getMessage()); }
        }
}
