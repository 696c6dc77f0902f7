/*
 * Renders the bridge destination listing by driving a fixed nest of console tag handlers through
 * the classic Tag lifecycle. An ActionTag publishes a ListMBeansAction under the name "action". A
 * DeclareBeanSetTag receives that action's beans together with the BridgeDestinationMBean class
 * name. Inside it sits a PageTag holding a CreateLinkTag and a TableTag with three ColumnTags
 * (Name, AdapterJNDIName, Classpath). Each handler gets its page context and parent before
 * doStartTag, and _activeTag always points at the innermost open handler, so SKIP_PAGE or any
 * Throwable can release the whole open chain through _releaseTags. _isStale and _staticIsStale
 * report whether "/domain/BridgeDestinationTable.jsp" has changed.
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
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ListMBeansAction;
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
 * Final page servlet; the StaleIndicator methods below share one resource path and stamp, so a
 * change to either method must be mirrored in the other.
 */
public final class __bridgedestinationtable extends JspBase implements StaleIndicator {


    /**
     * Casts the servlet context to StaleChecker, so the hosting context must implement that
     * interface or a ClassCastException results; answers true only when the checker reports the
     * stored path and stamp out of date.
     */
    public boolean _isStale() {
        StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();
        long tmp = 0;
        if (checker.isResourceStale("/domain/BridgeDestinationTable.jsp", 1077838320796L, "7.0.5.0", "America/Los_Angeles"))
           return true;
        return false;
    }

    /**
     * Handles one request by walking the tag tree depth first, writing literal whitespace between
     * tags and returning early if any handler's doEndTag asks to skip the rest of the page.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        // Return value is discarded.
        getServletConfig().getServletContext();
        Tag _activeTag = null;

        int __begin = 0;
        ActionTag action = null;
        CreateLinkTag createLink = null;
        DeclareBeanSetTag beans = null;
        TableTag table = null;
        PageTag page = null;
        ColumnTag column = null;
        PageContext pageContext;
        javax.servlet.jsp.JspWriter out;

  javax.servlet.jsp.JspWriter initOut;

  // Creates the page context with "/common/error.jsp" as the error page, a session required, an
  // 8192-byte buffer and auto-flush, so output past 8192 bytes is flushed instead of overflowing.
  pageContext = JspFactory.getDefaultFactory().
    getPageContext(this, request, response,
                   "/common/error.jsp", true, 8192, true /* auto-flush */);
  out = pageContext.getOut();
  initOut = out;

  // Passing true creates an HTTP session when none exists yet, so the tags below can rely on one.
  request.getSession(true);


      try {

            out.print("\r\n\r\n\r\n");

            Object tmp_0 = null;
            // The handler variable was just set to null, so this branch always creates a fresh
            // ActionTag for each request.
            if (action == null)
            action = new ActionTag();
            action.setPageContext(pageContext);
            // A null parent marks the action as the root of the tag chain that _releaseTags
            // climbs.
            action.setParent(null);
            _activeTag = action;

            // The id "action" is the attribute name that the findAttribute calls below look up, so
            // both must change together.
            action.setId(StringUtils.valueOf("action"));
action.setClass(        StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));

            // None of these handlers implement BodyTag, so EVAL_BODY_BUFFERED is rejected here;
            // the thrown JspTagException goes to the catch block and from there to the error page.
            __begin = action.doStartTag();
            if (__begin == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.ActionTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

            ListMBeansAction actionName = (ListMBeansAction) pageContext.findAttribute("action");


            // A body runs once, then again only while doAfterBody returns EVAL_BODY_AGAIN; any
            // other return value, such as SKIP_BODY, ends the loop.
            if (__begin != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do { // evaluate body...
                    // Looked up fresh on each pass through the body; if no "action" attribute is
                    // found the cast yields null and the getBeans call below throws, which the
                    // catch block turns into an error-page response.
                    ListMBeansAction actionName_3 = (ListMBeansAction) pageContext.findAttribute("action");



                    out.print("\r\n ");

                    if (beans == null)
                    beans = new DeclareBeanSetTag();
                    beans.setPageContext(pageContext);
                    beans.setParent(action);
                    _activeTag = beans;

// Hands the action's bean collection to the bean-set tag, so ActionTag.doStartTag must already
// have stored the action before this line runs.
beans.setBeans(                                        actionName_3.getBeans());
beans.setClass(                                        StringUtils.valueOf("weblogic.management.configuration.BridgeDestinationMBean"));

                    int __begin_2 = beans.doStartTag();
                    if (__begin_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.DeclareBeanSetTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                    if (__begin_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do { // evaluate body...


                            out.print("\r\n  ");



                            if (page == null)
                            page = new PageTag();
                            page.setPageContext(pageContext);
                            page.setParent(beans);
                            _activeTag = page;


                            int __begin_4 = page.doStartTag();
                            if (__begin_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.PageTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                            if (__begin_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do { // evaluate body...


                                    out.print("\r\n    ");



                                    if (createLink == null)
                                    createLink = new CreateLinkTag();
                                    createLink.setPageContext(pageContext);
                                    createLink.setParent(page);
                                    _activeTag = createLink;


                                    // The handler's return value is checked only for the illegal
                                    // buffered case; the tag has no body here, so any other value
                                    // simply leads on to doEndTag.
                                    if (createLink.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.CreateLinkTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");


                                    // On SKIP_PAGE the handler and every ancestor up to the action
                                    // are released and the method returns, so none of the
                                    // remaining text or tags are written.
                                    if (createLink.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        _activeTag = null;
                                        _releaseTags(createLink);
                                        return;
                                    }
                                    // After a normal end, the active marker moves back to the
                                    // parent so that a later exception releases from the correct
                                    // level.
                                    _activeTag = createLink.getParent();
                                    createLink.release();


                                    out.print("\r\n    ");



                                    if (table == null)
                                    table = new TableTag();
                                    table.setPageContext(pageContext);
                                    // The table's parent is the page, not the link, because the
                                    // two are siblings inside the page body.
                                    table.setParent(page);
                                    _activeTag = table;


                                    int __begin_6 = table.doStartTag();
                                    if (__begin_6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.TableTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                    if (__begin_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        do { // evaluate body...


                                            out.print("\r\n      ");



                                            if (column == null)
                                            column = new ColumnTag();
                                            column.setPageContext(pageContext);
                                            column.setParent(table);
                                            _activeTag = column;

// Sets which bean attribute this column shows; the second and third columns reuse this same
// ColumnTag instance after release().
column.setAttribute(                                                    StringUtils.valueOf("Name"));

                                            if (column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.ColumnTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");


                                            if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                _activeTag = null;
                                                _releaseTags(column);
                                                return;
                                            }
                                            _activeTag = column.getParent();
                                            column.release();


                                            out.print("\r\n      ");



                                            // Non-null at this point, so the released ColumnTag
                                            // from the first column is reused, and its context,
                                            // parent and attribute are set again because release()
                                            // may clear them.
                                            if (column == null)
                                            column = new ColumnTag();
                                            column.setPageContext(pageContext);
                                            column.setParent(table);
                                            _activeTag = column;

column.setAttribute(                                                    StringUtils.valueOf("AdapterJNDIName"));

                                            if (column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.ColumnTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");


                                            if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                _activeTag = null;
                                                _releaseTags(column);
                                                return;
                                            }
                                            _activeTag = column.getParent();
                                            column.release();


                                            out.print("\r\n      ");



                                            if (column == null)
                                            column = new ColumnTag();
                                            column.setPageContext(pageContext);
                                            column.setParent(table);
                                            _activeTag = column;

column.setAttribute(                                                    StringUtils.valueOf("Classpath"));

                                            if (column.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                throw new JspTagException("Since tag class "+"weblogic.management.console.tags.table.ColumnTag"+" does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");


                                            if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                _activeTag = null;
                                                _releaseTags(column);
                                                return;
                                            }
                                            _activeTag = column.getParent();
                                            column.release();


                                            out.print("\r\n    ");



                                            // Closing step of the table body; returning
                                            // EVAL_BODY_AGAIN would write all three columns again.
                                            if (table.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                                break; // out of do-while
                                        } while (true); // end of do-while
                                    }
                                    if (table.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        _activeTag = null;
                                        _releaseTags(table);
                                        return;
                                    }
                                    _activeTag = table.getParent();
                                    table.release();


                                    out.print("\r\n  ");



                                    if (page.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                        break; // out of do-while
                                } while (true); // end of do-while
                            }
                            if (page.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                _activeTag = null;
                                _releaseTags(page);
                                return;
                            }
                            _activeTag = page.getParent();
                            page.release();


                            out.print("\r\n ");



                            if (beans.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break; // out of do-while
                        } while (true); // end of do-while
                    }
                    if (beans.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(beans);
                        return;
                    }
                    _activeTag = beans.getParent();
                    // Releases the bean-set handler once its end tag has passed and the active
                    // marker is back on the action.
                    beans.release();


                    out.print("\r\n");



                    if (action.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break; // out of do-while
                } while (true); // end of do-while
            }
            if (action.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(action);
                return;
            }
            _activeTag = action.getParent();
            action.release();

            ListMBeansAction actionName_2 = (ListMBeansAction) pageContext.findAttribute("action");
                   out.print("\r\n");
        } catch (Throwable __exception) {
            // Pops any body writers pushed during evaluation until the original page writer is
            // current again, so the error handler writes to the real response writer.
            while ((out != null) && (out != initOut)) {
                out = pageContext.popBody();
            }
            // Releases from the innermost handler open at the moment of failure up through all its
            // ancestors; if the failure came before any handler existed, _activeTag is null and
            // nothing is released.
            _releaseTags(_activeTag);
            ((PageContextImpl)pageContext).handlePageException(__exception);
            return;
        }
    }


    /**
     * Walks from a handler to the root, reading the parent before calling release() because
     * release may clear it; exceptions from release are swallowed so every ancestor still gets
     * released. From the table column the chain runs column, table, page, beans, action: five
     * calls.
     */
    private static void _releaseTags(Tag t) {
        while (t != null) {
            Tag tmp = t;
            t = t.getParent();
            try { tmp.release(); } catch (Exception ex) {}
        }
    }

    /**
     * Static form of _isStale that takes the checker directly, so staleness can be checked without
     * a servlet instance; it uses the same path and stamp.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        long tmp = 0;
        if (checker.isResourceStale("/domain/BridgeDestinationTable.jsp", 1077838320796L, "7.0.5.0", "America/Los_Angeles"))
           return true;
        return false;
    }
}
