/*
 * Serves an HTTP request for the console page that lists network channels. It writes template text
 * and drives a fixed nest of custom tags: an ActionTag with id action, inside it a
 * DeclareBeanSetTag for weblogic.rjvm.NetworkChannel, then a PageTag, then a TableTag sorted by
 * Name that declares 24 ColumnTag entries. _jspService runs each tag through setPageContext,
 * setParent, doStartTag, a body loop, doEndTag and release, in that order. It keeps the innermost
 * live tag in __currentTag so the catch block can release that tag and its ancestors through
 * _releaseTags before passing the error to the page's error page. _isStale and _staticIsStale
 * report whether the source page has changed by asking the servlet context, which must be a
 * StaleChecker.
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
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.NetworkChannelSummaryAction;
import weblogic.management.console.info.ReflectingAttribute;
import weblogic.management.console.tags.deprecated.ActionTag;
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
 * Declares no instance fields: all per-request state, including every tag handler and writer,
 * lives in locals of _jspService, so requests handled at the same time share no tag objects
 * through this class.
 */
public final class __networkchannelsummarytable extends JspBase implements StaleIndicator
{

	/**
	 * Returns true only when _staticIsStale does. The servlet context is cast to StaleChecker, so
	 * a container whose context does not implement that interface gets a ClassCastException here
	 * instead of an answer.
	 */
	public boolean _isStale()
    {
		ServletContext application = getServletConfig().getServletContext();
		if (_staticIsStale((StaleChecker)application)) return true;
		return false;
	}

	/**
	 * Renders the page in one pass. A PageContext is obtained for the request, the tag tree is
	 * walked depth first with each tag's body wrapped in a do/while on doAfterBody, and any
	 * Throwable ends in handlePageException. That includes a JspTagException from the start-tag
	 * checks and a ClassCastException from the action casts.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
        getServletConfig().getServletContext();
        // __currentTag names the innermost tag whose setup has begun and which has not yet been
        // released. The catch block starts its release walk there, so each step below updates it
        // before calling into a tag.
        Tag __currentTag = null;
        // Each handler starts as null, is created on first use and is then reused for later tags
        // of the same type within this request.
        ActionTag actionTag = null;
        DeclareBeanSetTag beanSetTag = null;
        TableTag tableTag = null;
        PageTag pageTag = null;
        // columnTag serves the ten plain columns and defaultColumnTag the fourteen columns that
        // also call setDefault.
        ColumnTag columnTag = null;
        ColumnTag defaultColumnTag = null;

        // The arguments are this servlet, the request and the response, /common/error.jsp as the
        // error page used by handlePageException, true so the page takes part in a session, an
        // 8192-byte output buffer, and true so the buffer flushes itself when full instead of
        // throwing.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        // _jspx_out keeps the page-level writer while out may later point at a nested body writer.
        // The catch block compares the two to know how many pushed bodies to pop.
        JspWriter _jspx_out = pageContext.getOut();
        JspWriter out = _jspx_out;

        // Creates an HTTP session if none exists, before any output is written. Under the servlet
        // rules, creating a session once the response is committed throws IllegalStateException,
        // so this call must stay ahead of the prints.
        request.getSession(true);

        try
        {

            // Template text between directives and tags is copied as is. The CRLF pairs keep the
            // page's line breaks in the output.
            out.print("\r\n\r\n\r\n");
            out.print("\r\n");
            out.print("\r\n\r\n\r\n");
            // actionTag was set to null just above, so this branch always constructs the handler
            // on this path. The null test follows the same lazy pattern used for every tag.
            if (actionTag == null)
            {
                actionTag = new ActionTag();
            }
            // setPageContext must come before any other call on the handler. setParent(null) marks
            // this as the outermost tag, which is where the _releaseTags walk stops.
            actionTag.setPageContext(pageContext);
            actionTag.setParent(null);
            __currentTag = actionTag;
            // The id action names the scoped attribute that findAttribute reads back below. The
            // class string names NetworkChannelSummaryAction, the type the page casts that
            // attribute to.
            actionTag.setId(StringUtils.valueOf("action"));
            actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.NetworkChannelSummaryAction"));
            // doStartTag returns SKIP_BODY to omit the body, or a value asking for it.
            // EVAL_BODY_BUFFERED is refused because ActionTag is driven as a plain Tag with no
            // BodyContent to take buffered output. The thrown JspTagException goes through the
            // catch block to the error page.
            int actionStart = actionTag.doStartTag();
            if (actionStart == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            // findAttribute searches page, request, session and application scope in that order
            // and yields null if none holds action; a null cast is allowed. The cast throws
            // ClassCastException if a different type is stored under that name.
            NetworkChannelSummaryAction action = (NetworkChannelSummaryAction) pageContext.findAttribute("action");
            // SKIP_BODY skips the whole nested table, leaving only doEndTag and release for the
            // action tag.
            if (actionStart != Tag.SKIP_BODY)
            {
                // The body repeats while doAfterBody returns EVAL_BODY_BUFFERED, which shares its
                // value, 2, with IterationTag.EVAL_BODY_AGAIN. Any other value, such as SKIP_BODY,
                // ends the loop.
                do
                {
                    // Read again on each pass so the local matches whatever the action tag has
                    // stored in scope for that pass.
                    action = (NetworkChannelSummaryAction) pageContext.findAttribute("action");
                    out.print("\r\n ");
                    if (beanSetTag == null)
                    {
                        beanSetTag = new DeclareBeanSetTag();
                    }
                    beanSetTag.setPageContext(pageContext);
                    // The parent is the action tag. If the page fails inside the bean set,
                    // _releaseTags releases the bean set first and then the action tag.
                    beanSetTag.setParent(actionTag);
                    __currentTag = beanSetTag;
                    // The bean class is given by name, weblogic.rjvm.NetworkChannel, the same
                    // class name passed to every column's ReflectingAttribute below.
                    beanSetTag.setClass(StringUtils.valueOf("weblogic.rjvm.NetworkChannel"));
                    int beanSetStart = beanSetTag.doStartTag();
                    if (beanSetStart == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    // Same SKIP_BODY test as for the action tag. When the body is skipped, no
                    // page, table or column work happens for this pass, and the bean set goes
                    // straight to doEndTag.
                    if (beanSetStart != Tag.SKIP_BODY)
                    {
                        // A repeat of the bean set's body re-runs the whole PageTag subtree,
                        // reusing the same pageTag, tableTag and column handlers.
                        do
                        {
                            out.print("\r\n  ");
                            if (pageTag == null)
                            {
                                pageTag = new PageTag();
                            }
                            // Context and parent are set again on every pass because the previous
                            // pass ended with release() on this same instance.
                            pageTag.setPageContext(pageContext);
                            pageTag.setParent(beanSetTag);
                            __currentTag = pageTag;
                            // No attributes are set on PageTag, so its start and end results
                            // depend only on the page context and its parent.
                            int pageStart = pageTag.doStartTag();
                            if (pageStart == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            if (pageStart != Tag.SKIP_BODY)
                            {
                                do
                                {
                                    out.print("\r\n   ");
                                    if (tableTag == null)
                                    {
                                        tableTag = new TableTag();
                                    }
                                    // The table's parent is the page tag, linking it into the
                                    // chain that _releaseTags climbs.
                                    tableTag.setPageContext(pageContext);
                                    tableTag.setParent(pageTag);
                                    __currentTag = tableTag;
                                    // Rows are sorted by the column named Name, the name string
                                    // given to the first column below.
                                    tableTag.setSort(StringUtils.valueOf("Name"));
                                    // Boolean.valueOf yields true only for the string true in any
                                    // letter case. Each of these three setters therefore receives
                                    // false, which turns off delete, clone and the empty-list
                                    // help.
                                    tableTag.setDelete(Boolean.valueOf(StringUtils.valueOf("false")));
                                    tableTag.setClone(Boolean.valueOf(StringUtils.valueOf("false")));
                                    tableTag.setDisplayEmptyListHelp(Boolean.valueOf(StringUtils.valueOf("false")));
                                    // The table's body holds all 24 column declarations. A repeat
                                    // from doAfterBody declares all of them again in the same
                                    // order.
                                    int tableStart = tableTag.doStartTag();
                                    if (tableStart == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                    if (tableStart != Tag.SKIP_BODY)
                                    {
                                        do
                                        {
                                            // Inside the table body, the first column is declared
                                            // after this whitespace.
                                            out.print("\r\n     ");
                                            if (columnTag == null)
                                            {
                                                columnTag = new ColumnTag();
                                            }
                                            // Every column follows the same steps. Set the context
                                            // and the table as parent, record the column as
                                            // current, give it a ReflectingAttribute, then run
                                            // doStartTag and doEndTag with nothing between them,
                                            // because a column has no body.
                                            columnTag.setPageContext(pageContext);
                                            columnTag.setParent(tableTag);
                                            __currentTag = columnTag;
                                            // Column 1 of 24 takes the NetworkChannel class name,
                                            // the getter getI18Name and the column name Name. That
                                            // name matches the table's sort key.
                                            columnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "getI18Name", "Name"));
                                            // A column's start result is only checked against
                                            // EVAL_BODY_BUFFERED. SKIP_BODY and EVAL_BODY_INCLUDE
                                            // both go straight to doEndTag, since there is no body
                                            // to evaluate.
                                            if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            // SKIP_PAGE from any doEndTag stops the page. The rest
                                            // of the template is not written, and this tag with
                                            // its parents up to the action tag is released before
                                            // returning.
                                            if (columnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                // Cleared before the release walk, so the field no
                                                // longer points at tags that are being released.
                                                __currentTag = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }
                                            // After a normal end the innermost live tag is the
                                            // table again, so a later failure starts the release
                                            // walk at the table.
                                            __currentTag = columnTag.getParent();
                                            // release resets the handler, and the same instance is
                                            // configured again for the next column.
                                            columnTag.release();
                                            out.print("\r\n     ");
                                            if (columnTag == null)
                                            {
                                                columnTag = new ColumnTag();
                                            }
                                            columnTag.setPageContext(pageContext);
                                            columnTag.setParent(tableTag);
                                            __currentTag = columnTag;
                                            // Column 2 uses the getter getNetworkChannelMBean
                                            // under the name Channel.
                                            columnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "getNetworkChannelMBean", "Channel"));
                                            if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (columnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                __currentTag = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }
                                            __currentTag = columnTag.getParent();
                                            columnTag.release();
                                            out.print("\r\n     ");
                                            if (columnTag == null)
                                            {
                                                columnTag = new ColumnTag();
                                            }
                                            columnTag.setPageContext(pageContext);
                                            columnTag.setParent(tableTag);
                                            __currentTag = columnTag;
                                            // Column 3 uses getNetworkAccessPointMBean under the
                                            // name ChannelOverride. Here the column name differs
                                            // from the getter's suffix, so changing either string
                                            // must keep the pair as written.
                                            columnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "getNetworkAccessPointMBean", "ChannelOverride"));
                                            if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (columnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                __currentTag = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }
                                            __currentTag = columnTag.getParent();
                                            columnTag.release();
                                            out.print("\r\n     ");
                                            if (columnTag == null)
                                            {
                                                columnTag = new ColumnTag();
                                            }
                                            columnTag.setPageContext(pageContext);
                                            columnTag.setParent(tableTag);
                                            __currentTag = columnTag;
                                            // Column 4 uses getClusterMBean under the name
                                            // Cluster.
                                            columnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "getClusterMBean", "Cluster"));
                                            if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (columnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                __currentTag = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }
                                            __currentTag = columnTag.getParent();
                                            columnTag.release();
                                            out.print("\r\n     ");
                                            if (columnTag == null)
                                            {
                                                columnTag = new ColumnTag();
                                            }
                                            columnTag.setPageContext(pageContext);
                                            columnTag.setParent(tableTag);
                                            __currentTag = columnTag;
                                            // Column 5 uses getServerMBean under the name Server.
                                            columnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "getServerMBean", "Server"));
                                            if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (columnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                __currentTag = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }
                                            __currentTag = columnTag.getParent();
                                            columnTag.release();
                                            out.print("\r\n     ");
                                            if (columnTag == null)
                                            {
                                                columnTag = new ColumnTag();
                                            }
                                            columnTag.setPageContext(pageContext);
                                            columnTag.setParent(tableTag);
                                            __currentTag = columnTag;
                                            // Columns 6 to 8 show the listen address, the plain
                                            // listen port and the SSL listen port, in that order.
                                            columnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "getListenAddress", "ListenAddress"));
                                            if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (columnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                __currentTag = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }
                                            __currentTag = columnTag.getParent();
                                            columnTag.release();
                                            out.print("\r\n     ");
                                            if (columnTag == null)
                                            {
                                                columnTag = new ColumnTag();
                                            }
                                            columnTag.setPageContext(pageContext);
                                            columnTag.setParent(tableTag);
                                            __currentTag = columnTag;
                                            columnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "getListenPort", "ListenPort"));
                                            if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (columnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                __currentTag = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }
                                            __currentTag = columnTag.getParent();
                                            columnTag.release();
                                            out.print("\r\n     ");
                                            if (columnTag == null)
                                            {
                                                columnTag = new ColumnTag();
                                            }
                                            columnTag.setPageContext(pageContext);
                                            columnTag.setParent(tableTag);
                                            __currentTag = columnTag;
                                            columnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "getSSLListenPort", "SSLListenPort"));
                                            if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (columnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                __currentTag = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }
                                            __currentTag = columnTag.getParent();
                                            columnTag.release();
                                            out.print("\r\n     ");
                                            if (columnTag == null)
                                            {
                                                columnTag = new ColumnTag();
                                            }
                                            columnTag.setPageContext(pageContext);
                                            columnTag.setParent(tableTag);
                                            __currentTag = columnTag;
                                            // Column 9 uses getProtocolsString under the name
                                            // AllowedProtocols, another pair whose names differ.
                                            columnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "getProtocolsString", "AllowedProtocols"));
                                            if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (columnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                __currentTag = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }
                                            __currentTag = columnTag.getParent();
                                            columnTag.release();
                                            out.print("\r\n     ");
                                            if (columnTag == null)
                                            {
                                                columnTag = new ColumnTag();
                                            }
                                            columnTag.setPageContext(pageContext);
                                            columnTag.setParent(tableTag);
                                            __currentTag = columnTag;
                                            // Column 10, TunnelingEnabled, uses an is-prefixed
                                            // getter and is the last column driven through
                                            // columnTag.
                                            columnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "isTunnelingEnabled", "TunnelingEnabled"));
                                            if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (columnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                __currentTag = null;
                                                _releaseTags(columnTag);
                                                return;
                                            }
                                            __currentTag = columnTag.getParent();
                                            columnTag.release();
                                            out.print("\r\n     ");
                                            // The remaining fourteen columns use a second handler,
                                            // defaultColumnTag, and each also calls setDefault.
                                            // Because of this split, none of the ten plain columns
                                            // above runs on an instance whose setDefault was ever
                                            // called.
                                            if (defaultColumnTag == null)
                                            {
                                                defaultColumnTag = new ColumnTag();
                                            }
                                            defaultColumnTag.setPageContext(pageContext);
                                            defaultColumnTag.setParent(tableTag);
                                            __currentTag = defaultColumnTag;
                                            defaultColumnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "getExternalDNSName", "ExternalDNSName"));
                                            // Column 11 is ExternalDNSName. Each of the fourteen
                                            // columns calls setDefault with the Boolean parsed
                                            // from false, so none of them depends on what release
                                            // leaves in that setting.
                                            defaultColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                                            if (defaultColumnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (defaultColumnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                __currentTag = null;
                                                _releaseTags(defaultColumnTag);
                                                return;
                                            }
                                            __currentTag = defaultColumnTag.getParent();
                                            defaultColumnTag.release();
                                            // A double CRLF here and at several later points
                                            // reproduces blank lines that group the columns in the
                                            // page source.
                                            out.print("\r\n\r\n     ");
                                            if (defaultColumnTag == null)
                                            {
                                                defaultColumnTag = new ColumnTag();
                                            }
                                            defaultColumnTag.setPageContext(pageContext);
                                            defaultColumnTag.setParent(tableTag);
                                            __currentTag = defaultColumnTag;
                                            // Column 12 uses isOutgoingEnabled under the name
                                            // OutgoingEnabled.
                                            defaultColumnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "isOutgoingEnabled", "OutgoingEnabled"));
                                            defaultColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                                            if (defaultColumnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (defaultColumnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                __currentTag = null;
                                                _releaseTags(defaultColumnTag);
                                                return;
                                            }
                                            __currentTag = defaultColumnTag.getParent();
                                            defaultColumnTag.release();
                                            out.print("\r\n\r\n     ");
                                            if (defaultColumnTag == null)
                                            {
                                                defaultColumnTag = new ColumnTag();
                                            }
                                            defaultColumnTag.setPageContext(pageContext);
                                            defaultColumnTag.setParent(tableTag);
                                            __currentTag = defaultColumnTag;
                                            // Column 13 uses getAcceptBacklog under the name
                                            // AcceptBacklog.
                                            defaultColumnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "getAcceptBacklog", "AcceptBacklog"));
                                            defaultColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                                            if (defaultColumnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (defaultColumnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                __currentTag = null;
                                                _releaseTags(defaultColumnTag);
                                                return;
                                            }
                                            __currentTag = defaultColumnTag.getParent();
                                            defaultColumnTag.release();
                                            out.print("\r\n     ");
                                            if (defaultColumnTag == null)
                                            {
                                                defaultColumnTag = new ColumnTag();
                                            }
                                            defaultColumnTag.setPageContext(pageContext);
                                            defaultColumnTag.setParent(tableTag);
                                            __currentTag = defaultColumnTag;
                                            // Column 14 uses getChannelWeight under the name
                                            // ChannelWeight.
                                            defaultColumnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "getChannelWeight", "ChannelWeight"));
                                            defaultColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                                            if (defaultColumnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (defaultColumnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                __currentTag = null;
                                                _releaseTags(defaultColumnTag);
                                                return;
                                            }
                                            __currentTag = defaultColumnTag.getParent();
                                            defaultColumnTag.release();
                                            out.print("\r\n     ");
                                            if (defaultColumnTag == null)
                                            {
                                                defaultColumnTag = new ColumnTag();
                                            }
                                            defaultColumnTag.setPageContext(pageContext);
                                            defaultColumnTag.setParent(tableTag);
                                            __currentTag = defaultColumnTag;
                                            // Columns 15 and 16 give the login timeouts, plain and
                                            // SSL, each named after its getter.
                                            defaultColumnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "getLoginTimeoutMillis", "LoginTimeoutMillis"));
                                            defaultColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                                            if (defaultColumnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (defaultColumnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                __currentTag = null;
                                                _releaseTags(defaultColumnTag);
                                                return;
                                            }
                                            __currentTag = defaultColumnTag.getParent();
                                            defaultColumnTag.release();
                                            out.print("\r\n     ");
                                            if (defaultColumnTag == null)
                                            {
                                                defaultColumnTag = new ColumnTag();
                                            }
                                            defaultColumnTag.setPageContext(pageContext);
                                            defaultColumnTag.setParent(tableTag);
                                            __currentTag = defaultColumnTag;
                                            defaultColumnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "getLoginTimeoutMillisSSL", "LoginTimeoutMillisSSL"));
                                            defaultColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                                            if (defaultColumnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (defaultColumnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                __currentTag = null;
                                                _releaseTags(defaultColumnTag);
                                                return;
                                            }
                                            __currentTag = defaultColumnTag.getParent();
                                            defaultColumnTag.release();
                                            out.print("\r\n\r\n     ");
                                            if (defaultColumnTag == null)
                                            {
                                                defaultColumnTag = new ColumnTag();
                                            }
                                            defaultColumnTag.setPageContext(pageContext);
                                            defaultColumnTag.setParent(tableTag);
                                            __currentTag = defaultColumnTag;
                                            // Columns 17 and 18 give the tunneling client ping and
                                            // timeout values.
                                            defaultColumnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "getTunnelingClientPingMillis", "TunnelingClientPingMillis"));
                                            defaultColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                                            if (defaultColumnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (defaultColumnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                __currentTag = null;
                                                _releaseTags(defaultColumnTag);
                                                return;
                                            }
                                            __currentTag = defaultColumnTag.getParent();
                                            defaultColumnTag.release();
                                            out.print("\r\n     ");
                                            if (defaultColumnTag == null)
                                            {
                                                defaultColumnTag = new ColumnTag();
                                            }
                                            defaultColumnTag.setPageContext(pageContext);
                                            defaultColumnTag.setParent(tableTag);
                                            __currentTag = defaultColumnTag;
                                            defaultColumnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "getTunnelingClientTimeoutMillis", "TunnelingClientTimeoutMillis"));
                                            defaultColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                                            if (defaultColumnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (defaultColumnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                __currentTag = null;
                                                _releaseTags(defaultColumnTag);
                                                return;
                                            }
                                            __currentTag = defaultColumnTag.getParent();
                                            defaultColumnTag.release();
                                            out.print("\r\n\r\n     ");
                                            if (defaultColumnTag == null)
                                            {
                                                defaultColumnTag = new ColumnTag();
                                            }
                                            defaultColumnTag.setPageContext(pageContext);
                                            defaultColumnTag.setParent(tableTag);
                                            __currentTag = defaultColumnTag;
                                            // Columns 19 to 21 give the complete-message timeouts
                                            // for T3, COM and HTTP, in that order.
                                            defaultColumnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "getCompleteT3MessageTimeoutMillis", "CompleteT3MessageTimeoutMillis"));
                                            defaultColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                                            if (defaultColumnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (defaultColumnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                __currentTag = null;
                                                _releaseTags(defaultColumnTag);
                                                return;
                                            }
                                            __currentTag = defaultColumnTag.getParent();
                                            defaultColumnTag.release();
                                            out.print("\r\n     ");
                                            if (defaultColumnTag == null)
                                            {
                                                defaultColumnTag = new ColumnTag();
                                            }
                                            defaultColumnTag.setPageContext(pageContext);
                                            defaultColumnTag.setParent(tableTag);
                                            __currentTag = defaultColumnTag;
                                            defaultColumnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "getCompleteCOMMessageTimeoutMillis", "CompleteCOMMessageTimeoutMillis"));
                                            defaultColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                                            if (defaultColumnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (defaultColumnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                __currentTag = null;
                                                _releaseTags(defaultColumnTag);
                                                return;
                                            }
                                            __currentTag = defaultColumnTag.getParent();
                                            defaultColumnTag.release();
                                            out.print("\r\n     ");
                                            if (defaultColumnTag == null)
                                            {
                                                defaultColumnTag = new ColumnTag();
                                            }
                                            defaultColumnTag.setPageContext(pageContext);
                                            defaultColumnTag.setParent(tableTag);
                                            __currentTag = defaultColumnTag;
                                            defaultColumnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "getCompleteHTTPMessageTimeoutMillis", "CompleteHTTPMessageTimeoutMillis"));
                                            defaultColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                                            if (defaultColumnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (defaultColumnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                __currentTag = null;
                                                _releaseTags(defaultColumnTag);
                                                return;
                                            }
                                            __currentTag = defaultColumnTag.getParent();
                                            defaultColumnTag.release();
                                            out.print("\r\n\r\n     ");
                                            if (defaultColumnTag == null)
                                            {
                                                defaultColumnTag = new ColumnTag();
                                            }
                                            defaultColumnTag.setPageContext(pageContext);
                                            defaultColumnTag.setParent(tableTag);
                                            __currentTag = defaultColumnTag;
                                            // Columns 22 to 24 give the maximum message sizes for
                                            // T3, HTTP and COM. HTTP comes before COM here, while
                                            // COM comes before HTTP in the timeout group above.
                                            defaultColumnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "getMaxT3MessageSize", "MaxT3MessageSize"));
                                            defaultColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                                            if (defaultColumnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (defaultColumnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                __currentTag = null;
                                                _releaseTags(defaultColumnTag);
                                                return;
                                            }
                                            __currentTag = defaultColumnTag.getParent();
                                            defaultColumnTag.release();
                                            out.print("\r\n     ");
                                            if (defaultColumnTag == null)
                                            {
                                                defaultColumnTag = new ColumnTag();
                                            }
                                            defaultColumnTag.setPageContext(pageContext);
                                            defaultColumnTag.setParent(tableTag);
                                            __currentTag = defaultColumnTag;
                                            defaultColumnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "getMaxHTTPMessageSize", "MaxHTTPMessageSize"));
                                            defaultColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                                            if (defaultColumnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (defaultColumnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                __currentTag = null;
                                                _releaseTags(defaultColumnTag);
                                                return;
                                            }
                                            __currentTag = defaultColumnTag.getParent();
                                            defaultColumnTag.release();
                                            out.print("\r\n     ");
                                            if (defaultColumnTag == null)
                                            {
                                                defaultColumnTag = new ColumnTag();
                                            }
                                            defaultColumnTag.setPageContext(pageContext);
                                            defaultColumnTag.setParent(tableTag);
                                            __currentTag = defaultColumnTag;
                                            // Column 24 is the last. After it ends, control
                                            // returns to the table's doAfterBody.
                                            defaultColumnTag.setAttributeInstance(new ReflectingAttribute("weblogic.rjvm.NetworkChannel", "getMaxCOMMessageSize", "MaxCOMMessageSize"));
                                            defaultColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                                            if (defaultColumnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                            if (defaultColumnTag.doEndTag() == Tag.SKIP_PAGE)
                                            {
                                                __currentTag = null;
                                                _releaseTags(defaultColumnTag);
                                                return;
                                            }
                                            __currentTag = defaultColumnTag.getParent();
                                            defaultColumnTag.release();
                                            out.print("\r\n\r\n   ");
                                        } while (tableTag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                                    }
                                    // The table's doEndTag runs whether or not its body ran. With
                                    // SKIP_PAGE, the table, page tag, bean set and action tag are
                                    // all released through the parent chain.
                                    if (tableTag.doEndTag() == Tag.SKIP_PAGE)
                                    {
                                        __currentTag = null;
                                        _releaseTags(tableTag);
                                        return;
                                    }
                                    // Moving __currentTag to the page tag before release means a
                                    // failure after this point never releases the table a second
                                    // time.
                                    __currentTag = tableTag.getParent();
                                    tableTag.release();
                                    // Whitespace that follows the table inside the page tag's
                                    // body.
                                    out.print("\r\n  ");
                                } while (pageTag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                            }
                            // Same end handling one level up: PageTag's doEndTag decides whether
                            // the rest of the page is written.
                            if (pageTag.doEndTag() == Tag.SKIP_PAGE)
                            {
                                __currentTag = null;
                                _releaseTags(pageTag);
                                return;
                            }
                            // The innermost live tag is now the bean set, which becomes the start
                            // of any release walk.
                            __currentTag = pageTag.getParent();
                            pageTag.release();
                            out.print("\r\n ");
                        }
                        while (beanSetTag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                    }
                    // The bean set's doEndTag runs after its body loop. SKIP_PAGE releases the
                    // bean set and the action tag and writes nothing more.
                    if (beanSetTag.doEndTag() == Tag.SKIP_PAGE)
                    {
                        __currentTag = null;
                        _releaseTags(beanSetTag);
                        return;
                    }
                    // __currentTag moves up to the action tag before the bean set is released.
                    __currentTag = beanSetTag.getParent();
                    beanSetTag.release();
                    out.print("\r\n");
                }
                while (actionTag.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
            }
            // The action tag ends last. Its parent was set to null, so __currentTag becomes null
            // and a failure after this point releases nothing.
            if (actionTag.doEndTag() == Tag.SKIP_PAGE)
            {
                __currentTag = null;
                _releaseTags(actionTag);
                return;
            }
            __currentTag = actionTag.getParent();
            actionTag.release();
            // Read once more after the action tag has ended, giving the value it left in scope.
            // The cast can still throw if another type is stored under action.
            action = (NetworkChannelSummaryAction) pageContext.findAttribute("action");
            // Trailing line break of the page, written only when no tag returned SKIP_PAGE.
            out.print("\r\n");
        }
        catch (Throwable e)
        {
            // Pops every nested body writer pushed during this request until out is the page
            // writer again, so the error handling writes to the page-level stream.
            while (out != null && out != _jspx_out)
            {
                out = pageContext.popBody();
            }
            // Releases the innermost live tag and its ancestors. When __currentTag is null,
            // nothing is released.
            _releaseTags(__currentTag);
            ((PageContextImpl) pageContext).handlePageException(e);
        }

	}

    /**
     * Walks from the given tag up through getParent, releasing each one in turn; a null start does
     * nothing. The parent is read before release because release may reset the parent link. Any
     * Exception from release is swallowed, so one failing tag neither stops the walk nor replaces
     * the error being handled.
     */
    private static void _releaseTags(Tag tag){
        while(tag != null){
            Tag t = tag;
            tag = tag.getParent();
            // Only Exception is caught, so an Error thrown by release still propagates out of the
            // walk.
            try{ t.release(); }catch(Exception e){}
        }
    }

	/**
	 * Static, so it can be called without an instance. It asks the checker whether
	 * /domain/NetworkChannelSummaryTable.jsp is stale, passing the fixed long value, the version
	 * string and the America/Los_Angeles time-zone ID recorded here. The checker's answer is
	 * returned unchanged.
	 */
	public static boolean _staticIsStale(StaleChecker application)
	{
		if (application.isResourceStale("/domain/NetworkChannelSummaryTable.jsp", 1077838321515l,"7.0.5.0","America/Los_Angeles")) return true;
	return false;
	}

}
