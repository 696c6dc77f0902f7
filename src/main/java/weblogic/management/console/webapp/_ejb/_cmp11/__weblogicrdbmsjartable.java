/*
 * Renders a console page that lists the beans from a `ListMBeansAction` in a table showing
 * `CreateDefaultDBMSTables` and `ValidateDbSchemaWith` for each `WeblogicRDBMSJarMBean`.
 * `_jspService` runs tag handlers nested as action, declare-bean-set, page, then header links
 * holding a create link, then a table holding two columns. It writes fixed whitespace between the
 * tags. The local `_activeTag` always points at the innermost started tag, so a throwable caught
 * at the end can release that tag and every ancestor through `_releaseTags`. `_isStale` and
 * `_staticIsStale` put the same staleness question to a `StaleChecker`.
 */
package weblogic.management.console.webapp._ejb._cmp11;

import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * Final page class; as a `StaleIndicator` it can be asked through `_isStale` whether its source
 * resource has changed.
 */
public final class __weblogicrdbmsjartable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


    /**
     * Casts the servlet context to `StaleChecker`, so the context must implement that interface or
     * this throws `ClassCastException`; the answer comes straight from `isResourceStale`.
     */
    public boolean _isStale() {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)application;
    final java.util.Date _superClassCompileTime = null;
    final long _superClassLastModified = 0l;
    // Passes the resource path, a fixed long value, a version string and a time-zone name, the
    // same four arguments `_staticIsStale` uses, so both checks agree.
    if (checker.isResourceStale(
            "/ejb/cmp11/WeblogicRDBMSJarTable.jsp",
            1077838323687l,
            "7.0.5.0",
            "America/Los_Angeles")) {
        return true;
    }
    return false;
    }


    /**
     * Each tag follows the same sequence: set page context and parent, set attributes,
     * `doStartTag`, loop on `doAfterBody`, then `doEndTag`. A `SKIP_PAGE` result from any
     * `doEndTag` releases the chain and returns without writing the rest of the page.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
	throws java.io.IOException, javax.servlet.ServletException
    {
	getServletConfig().getServletContext();
	// innermost tag that has been started and not yet released
	javax.servlet.jsp.tagext.Tag _activeTag = null;
	final int _activeTagId = 0;
	final int _jspx_5finitFlag = 0;
	final int _jspx_5fpushBody = 0;
	final int _jspx_5fbodyEvalInt = 0;
	final boolean _isValidationRequest = false;
        // Handlers start null and are created just before first use; one `column` instance serves
        // both table columns.
        weblogic.management.console.tags.deprecated.ActionTag actionTag = null;
        weblogic.management.console.tags.deprecated.CreateLinkTag createLink = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag declareBeanSet = null;
        weblogic.management.console.tags.HeaderLinksTag headerLinks = null;
        weblogic.management.console.tags.table.TableTag table = null;
        weblogic.management.console.tags.deprecated.PageTag page = null;
        weblogic.management.console.tags.table.ColumnTag column = null;

	final __weblogicrdbmsjartable _page = this;
	final javax.servlet.jsp.JspFactory _factory = javax.servlet.jsp.JspFactory.getDefaultFactory();
	javax.servlet.jsp.PageContext pageContext = null;
	// Arguments select `/common/error.jsp` as the error page, join a session, use an 8192-byte
	// buffer and enable autoflush.
	pageContext = _factory.getPageContext(this,request,response,"/common/error.jsp",true,8192,true);
	javax.servlet.jsp.JspWriter out = pageContext.getOut();
	// Keeps the page-level writer so the catch block knows where to stop popping body writers.
	final javax.servlet.jsp.JspWriter _activeOut = out;
	// Makes sure a session exists before any output is produced.
	request.getSession(true);

	try {
      out.write("\r\n\r\n\r\n");

            if (actionTag == null){
                actionTag = new weblogic.management.console.tags.deprecated.ActionTag();
            }
            actionTag.setPageContext(pageContext);
            // The outermost tag has no parent, so the `_releaseTags` walk stops after it.
            actionTag.setParent(null);
            _activeTag = actionTag;
            actionTag.setId(weblogic.utils.StringUtils.valueOf("action"));
            actionTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            // Buffered evaluation is refused for every tag here because no `BodyContent` is ever
            // pushed for them.
            int _jspx_5feval_5action = actionTag.doStartTag();
            if (_jspx_5feval_5action == BodyTag.EVAL_BODY_BUFFERED) 
                    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          // Read only after `doStartTag`, so whatever the start tag stored under `action` is
          // visible; `findAttribute` searches page, request, session and application scope in
          // turn.
          weblogic.management.console.actions.mbean.ListMBeansAction action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
            // The body runs once and repeats while `doAfterBody` returns `EVAL_BODY_AGAIN`.
            if (_jspx_5feval_5action != Tag.SKIP_BODY) {
            do {
                  // Looked up again on each pass, so a repeated body sees the current `action`
                  // attribute.
                  final weblogic.management.console.actions.mbean.ListMBeansAction bodyAction = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
      out.write("\r\n");

                    if (declareBeanSet == null){
                        declareBeanSet = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
                    }
                    declareBeanSet.setPageContext(pageContext);
                    declareBeanSet.setParent(actionTag);
                    _activeTag = declareBeanSet;
                    // If no `action` attribute was found, this dereference throws, and the catch
                    // block routes the throwable to the error page.
                    declareBeanSet.setBeans(bodyAction.getBeans());
                    declareBeanSet.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBean"));
                    int _jspx_5feval_5declareBeanSet = declareBeanSet.doStartTag();
                    if (_jspx_5feval_5declareBeanSet == BodyTag.EVAL_BODY_BUFFERED) 
                    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (_jspx_5feval_5declareBeanSet != Tag.SKIP_BODY) {
                    do {
      out.write("\r\n\r\n");

                  if (page == null){
                      page = new weblogic.management.console.tags.deprecated.PageTag();
                  }
                  page.setPageContext(pageContext);
                  page.setParent(declareBeanSet);
                  _activeTag = page;
                  int _jspx_5feval_5page = page.doStartTag();
                  if (_jspx_5feval_5page == BodyTag.EVAL_BODY_BUFFERED) 
                    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (_jspx_5feval_5page != Tag.SKIP_BODY) {
                    do {

                  if (headerLinks == null){
                      headerLinks = new weblogic.management.console.tags.HeaderLinksTag();
                  }
                  headerLinks.setPageContext(pageContext);
                  headerLinks.setParent(page);
                  _activeTag = headerLinks;
                  int _jspx_5feval_5headerLinks = headerLinks.doStartTag();
                  if (_jspx_5feval_5headerLinks == BodyTag.EVAL_BODY_BUFFERED) 
                    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (_jspx_5feval_5headerLinks != Tag.SKIP_BODY) {
                    do {

                    if (createLink == null){
                        createLink = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                    }
                    createLink.setPageContext(pageContext);
                    createLink.setParent(headerLinks);
                    _activeTag = createLink;
                    int _jspx_5feval_5createLink = createLink.doStartTag();
                    if (_jspx_5feval_5createLink == BodyTag.EVAL_BODY_BUFFERED) 
                    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    // The create link has no body, so its end tag follows the start tag directly.
                    if (createLink.doEndTag() == Tag.SKIP_PAGE) {
                    _activeTag = null;
                    _releaseTags(createLink);
                    return;
                    }
                    // Moving `_activeTag` back to the parent before `release` keeps a later
                    // failure from releasing this finished handler a second time.
                    _activeTag = createLink.getParent();
                    createLink.release();
                    } while (headerLinks.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }
                    // Once header links end, control leaves its body and returns to the page body
                    // to start the table.
                    if (headerLinks.doEndTag() == Tag.SKIP_PAGE) {
                    _activeTag = null;
                    _releaseTags(headerLinks);
                    return;
                    }
                    _activeTag = headerLinks.getParent();
                    headerLinks.release();
      out.write("\r\n  ");

                    if (table == null){
                        table = new weblogic.management.console.tags.table.TableTag();
                    }
                    table.setPageContext(pageContext);
                    // The table hangs under `page`, not `headerLinks`, because header links have
                    // already ended; a later unwind therefore goes table, page, declare-bean-set,
                    // action.
                    table.setParent(page);
                    _activeTag = table;
                    int _jspx_5feval_5table = table.doStartTag();
                    if (_jspx_5feval_5table == BodyTag.EVAL_BODY_BUFFERED) 
                    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (_jspx_5feval_5table != Tag.SKIP_BODY) {
                    do {
      out.write("\r\n    ");

                    if (column == null){
                        column = new weblogic.management.console.tags.table.ColumnTag();
                    }
                    column.setPageContext(pageContext);
                    column.setParent(table);
                    _activeTag = column;
                    // The first column shows the `CreateDefaultDBMSTables` attribute.
                    column.setAttribute(weblogic.utils.StringUtils.valueOf("CreateDefaultDBMSTables"));
                    int _jspx_5feval_5column = column.doStartTag();
                    if (_jspx_5feval_5column == BodyTag.EVAL_BODY_BUFFERED) 
                    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (column.doEndTag() == Tag.SKIP_PAGE) {
                    _activeTag = null;
                    _releaseTags(column);
                    return;
                    }
                    _activeTag = column.getParent();
                    column.release();
      out.write("  \r\n    ");

                    // Still non-null here, so the handler released just above is reinitialised and
                    // reused.
                    if (column == null){
                        column = new weblogic.management.console.tags.table.ColumnTag();
                    }
                    column.setPageContext(pageContext);
                    column.setParent(table);
                    _activeTag = column;
                    // The second column shows `ValidateDbSchemaWith`; the parent is set again
                    // because the handler was released.
                    column.setAttribute(weblogic.utils.StringUtils.valueOf("ValidateDbSchemaWith"));
                    _jspx_5feval_5column = column.doStartTag();
                    if (_jspx_5feval_5column == BodyTag.EVAL_BODY_BUFFERED) 
                    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (column.doEndTag() == Tag.SKIP_PAGE) {
                    _activeTag = null;
                    _releaseTags(column);
                    return;
                    }
                    _activeTag = column.getParent();
                    column.release();
      out.write("\r\n  ");

          } while (table.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          // Ending the table closes both columns and hands control back to the page body loop.
          if (table.doEndTag() == Tag.SKIP_PAGE) {
          _activeTag = null;
          _releaseTags(table);
          return;
          }
          _activeTag = table.getParent();
          table.release();
      out.write("\r\n");

          } while (page.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          // Page end; any `SKIP_PAGE` from here outward also skips the closing line breaks.
          if (page.doEndTag() == Tag.SKIP_PAGE) {
          _activeTag = null;
          _releaseTags(page);
          return;
          }
          _activeTag = page.getParent();
          page.release();
      out.write("\r\n ");

         } while (declareBeanSet.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
         }
         // Ending the bean set returns to the action body loop.
         if (declareBeanSet.doEndTag() == Tag.SKIP_PAGE) {
         _activeTag = null;
         _releaseTags(declareBeanSet);
         return;
         }
         _activeTag = declareBeanSet.getParent();
         declareBeanSet.release();
      out.write("\r\n");

          } while (actionTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          // The last end tag; after it `_activeTag` becomes null because the action tag has no
          // parent.
          if (actionTag.doEndTag() == Tag.SKIP_PAGE) {
          _activeTag = null;
          _releaseTags(actionTag);
          return;
          }
          _activeTag = actionTag.getParent();
          actionTag.release();
          // Read after the action tag has fully ended.
          final weblogic.management.console.actions.mbean.ListMBeansAction endAction = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
      out.write("\r\n");

	}
	catch (Throwable __jsp_5fex_5fthrown) {
		// unwind any body writers pushed on top of the page writer
		while (!(out == null || out == _activeOut)) { out = pageContext.popBody(); }
		// Releases the innermost started tag and all its ancestors; when no tag is active,
		// `_activeTag` is null and nothing is released.
		_releaseTags(_activeTag);
		((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(__jsp_5fex_5fthrown);
	}

	}


    /**
     * Walks up the `getParent` chain, reading each parent before calling `release` so the walk
     * continues whatever `release` resets. For example, starting at `column` it releases column,
     * table, page, declare-bean-set and action, in that order.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag parent) {
	javax.servlet.jsp.tagext.Tag currentTag = parent;
	while (currentTag != null) {
            final javax.servlet.jsp.tagext.Tag _releaseTag = currentTag;
            currentTag = currentTag.getParent();
            try {
		_releaseTag.release();
            } catch (Exception ignore) {}
	}
    }

    /**
     * Static form of `_isStale` that takes the checker directly instead of deriving it from the
     * servlet context.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
	final java.util.Date _superClassCompileTime = null;
	final long _superClassLastModified = 0l;
	if (checker.isResourceStale(
		"/ejb/cmp11/WeblogicRDBMSJarTable.jsp",
		1077838323687l,
		"7.0.5.0",
		"America/Los_Angeles")) {
	    return true;
	}
	return false;
    }
}
