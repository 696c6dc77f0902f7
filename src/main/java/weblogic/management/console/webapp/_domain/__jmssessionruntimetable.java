/*
 * Renders a console page that shows runtime data for JMS sessions as a table. The page handles
 * each request by running five nested custom tags in a fixed order. An action tag creates a
 * ListMBeansAction under the name "action". A bean-set tag takes that action's beans and declares
 * them as JMSSessionRuntimeMBean instances. A page tag wraps a table tag, and the table tag holds
 * twelve column tags, each naming one attribute to show. Every handler is set up as
 * setPageContext, setParent, attributes, doStartTag, an optional body loop, doEndTag, then
 * release. _activeTag follows the innermost open handler, so on an error or SKIP_PAGE _releaseTags
 * can release that handler and all of its ancestors. _isStale and _staticIsStale report whether
 * the page resource has changed since the recorded timestamp.
 */
package weblogic.management.console.webapp._domain;

import javax.servlet.ServletConfig;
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

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.utils.StringUtils;

/**
 * Servlet for the JMS session runtime table page; as a StaleIndicator it also lets the container
 * ask whether the page source has changed.
 */
public final class __jmssessionruntimetable extends JspBase implements  weblogic.servlet.jsp.StaleIndicator {
  /**
   * Returns true when the container's StaleChecker reports that the page resource differs from the
   * timestamp and version recorded here; otherwise false.
   */
  public boolean _isStale() {
    // The servlet context itself is cast to StaleChecker, so the check only works where the
    // context implements that interface; otherwise this cast throws ClassCastException.
    weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object stale = null;
	long lastModified = 0;
    // Passes the resource path, recorded timestamp, version string and time zone to the checker;
    // the method's result is entirely the checker's answer.
    if (sci.isResourceStale("/domain/JMSSessionRuntimeTable.jsp", 1077838321171L, "7.0.5.0", "America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Writes the page by opening the tags from outermost to innermost and closing them in reverse;
   * any Throwable goes to the single catch at the end, which unwinds writers and tags before
   * handing the error to the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException {
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    // Holds the innermost handler that is open at any moment; each handler is assigned here before
    // its attributes are set, so a failure in a setter or in doStartTag still releases that
    // handler and its parents in the catch block.
    Tag _activeTag = null;
    int _begOffset0 = 0;
    int _nBegOffset = 0;
    int _endOffset0 = 0;
    int _nEndOffset = 0;
    // Shared slot for each doStartTag result; it is overwritten by every nested handler, so each
    // comparison must be made right after the call that set it.
    int __jwcTemp0 = 0;
    weblogic.management.console.tags.deprecated.ActionTag __jwcActionTag0 = null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag __jwcDBSTag0 = null;
    weblogic.management.console.tags.table.TableTag _jspx_th_jwcfa_Table_0 = null;
    weblogic.management.console.tags.deprecated.PageTag __jwcPageTag0 = null;
    weblogic.management.console.tags.table.ColumnTag _jspx_th_jwcfa_Column_10 = null;
    // Conventional JSP alias for this servlet instance.
    weblogic.management.console.webapp._domain.__jmssessionruntimetable page = this;
    // The arguments name an error page, ask for a session, and set an 8192-character buffer with
    // auto-flush, so errors passed to handlePageException are routed to that error page.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Remembers the original writer so the catch block can pop any pushed body writers until it is
    // back at this one.
    JspWriter _jspx_out = out;
    // Passing true creates an HTTP session if the request has none, so every request to this page
    // has a session.
    HttpSession session = request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");
      // Begin Tag Handler: weblogic.management.console.tags.deprecated.ActionTag
      if (__jwcActionTag0 == null) {
        // The handler is a local that starts as null, so this check always creates a fresh handler
        // on each request; the same holds for the other tag handlers below.
        __jwcActionTag0 = new weblogic.management.console.tags.deprecated.ActionTag();
      }
      // Initialize the tag handler.
      __jwcActionTag0.setPageContext(pageContext);
      // A null parent marks this as the outermost tag, which ends the parent chain that
      // _releaseTags walks.
      __jwcActionTag0.setParent(null);
      // From here on, failures release this action tag.
      _activeTag = __jwcActionTag0;
      // Set up attributes for the tag's attribute handlers.
      __jwcActionTag0.setId(StringUtils.valueOf("action"));
      // The id and class tell the tag to create a ListMBeansAction and store it under the
      // attribute name "action", which the lookups below depend on.
      __jwcActionTag0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      // Invoke the doStartTag(...) entry point on the handler.
      // Outer Loop: While the tag handler requests re-evaluation of the tag's body...
      __jwcTemp0 = __jwcActionTag0.doStartTag();
      // None of the handlers here support body buffering, so a buffered-body request from
      // doStartTag is treated as an error and thrown rather than silently ignored.
      if (__jwcTemp0 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // findAttribute searches the page, request, session and application scopes in turn and
      // returns null if no "action" exists; the cast fails if an object of another type is stored
      // under that name.
      weblogic.management.console.actions.mbean.ListMBeansAction action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute( "action" );
      // initialize the body of this tag...
      if (__jwcTemp0 != Tag.SKIP_BODY) {
        // The body is rendered at least once and is repeated for as long as the action tag's
        // doAfterBody asks for re-evaluation.
        do {
          // Reset the reference to the action
          action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute( "action" );
          out.print("\r\n ");
          // Begin Tag Handler: weblogic.management.console.tags.deprecated.DeclareBeanSetTag
          if (__jwcDBSTag0 == null) {
            __jwcDBSTag0 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
          }
          // Initialize the tag handler.
          __jwcDBSTag0.setPageContext(pageContext);
          // The action tag is the parent so the bean-set tag, and the release chain, can reach it.
          __jwcDBSTag0.setParent(__jwcActionTag0);
          // _activeTag is updated before setBeans reads action.getBeans(); if action is null, the
          // NullPointerException is caught and release starts from this bean-set tag, then moves
          // up to the action tag.
          _activeTag = __jwcDBSTag0;
          // Set up attributes for the tag's attribute handlers.
          __jwcDBSTag0.setBeans(action.getBeans());
          // The beans from the action are declared as JMSSessionRuntimeMBean, the type whose
          // attributes the columns below name.
          __jwcDBSTag0.setClass(StringUtils.valueOf("weblogic.management.runtime.JMSSessionRuntimeMBean"));
          // Invoke the doStartTag(...) entry point on the handler.
          // Outer Loop: While the tag handler requests re-evaluation of the tag's body...
          __jwcTemp0 = __jwcDBSTag0.doStartTag();
          // Same guard as for the action tag: a buffered-body request is rejected because the
          // handler is not a BodyTag.
          if (__jwcTemp0 == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanSetTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          // initialize the body of this tag...
          if (__jwcTemp0 != Tag.SKIP_BODY) {
            // The body holding the page tag repeats while the bean-set tag's doAfterBody asks for
            // it, so one bean-set pass can render the page section several times.
            do {
              out.print("\r\n  ");
              // Begin Tag Handler: weblogic.management.console.tags.deprecated.PageTag
              if (__jwcPageTag0 == null) {
                __jwcPageTag0 = new weblogic.management.console.tags.deprecated.PageTag();
              }
              // Initialize the tag handler.
              __jwcPageTag0.setPageContext(pageContext);
              // The page tag's parent is the bean-set tag, keeping the chain action, bean set,
              // page, table, column intact for the release loop.
              __jwcPageTag0.setParent(__jwcDBSTag0);
              _activeTag = __jwcPageTag0;
              // Invoke the doStartTag(...) entry point on the handler.
              // Outer Loop: While the tag handler requests re-evaluation of the tag's body...
              __jwcTemp0 = __jwcPageTag0.doStartTag();
              // Buffered bodies are refused here too; only SKIP_BODY or plain evaluation can
              // proceed.
              if (__jwcTemp0 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              // initialize the body of this tag...
              if (__jwcTemp0 != Tag.SKIP_BODY) {
                // Page body: writes whitespace and then the table; it repeats while the page tag's
                // doAfterBody asks for another pass.
                do {
                  out.print("\r\n    ");
                  // Begin Tag Handler: weblogic.management.console.tags.table.TableTag
                  if (_jspx_th_jwcfa_Table_0 == null) {
                    // The table handler is created once per request and released after its end
                    // tag.
                    _jspx_th_jwcfa_Table_0 = new weblogic.management.console.tags.table.TableTag();
                  }
                  // Initialize the tag handler.
                  _jspx_th_jwcfa_Table_0.setPageContext(pageContext);
                  // The table is nested in the page tag, and the page tag becomes the next active
                  // tag once the table ends.
                  _jspx_th_jwcfa_Table_0.setParent(__jwcPageTag0);
                  _activeTag = _jspx_th_jwcfa_Table_0;
                  // Invoke the doStartTag(...) entry point on the handler.
                  // Evaluate the body of this tag only if we're not done yet...
                  __jwcTemp0 = _jspx_th_jwcfa_Table_0.doStartTag();
                  // A table that wanted a buffered body would fail here with a JspTagException
                  // that names the tag class.
                  if (__jwcTemp0 == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.TableTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  // initialize the body of this tag...
                  if (__jwcTemp0 != Tag.SKIP_BODY) {
                    // Each table pass emits all twelve columns in the same order; the loop repeats
                    // while the table's doAfterBody asks for it, for example once per row if the
                    // table tag iterates that way.
                    do {
                      out.print("\r\n      ");
                      // Begin Tag Handler: weblogic.management.console.tags.table.ColumnTag
                      if (_jspx_th_jwcfa_Column_10 == null) {
                        // One column handler object serves every column: after the first one,
                        // release() leaves the reference non-null, so the later null checks skip
                        // creation and the same object is given a new page context, parent and
                        // attribute each time.
                        _jspx_th_jwcfa_Column_10 = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      // Initialize the tag handler.
                      _jspx_th_jwcfa_Column_10.setPageContext(pageContext);
                      // Each column's parent is the table tag, so a column can find its enclosing
                      // table through getParent.
                      _jspx_th_jwcfa_Column_10.setParent(_jspx_th_jwcfa_Table_0);
                      _activeTag = _jspx_th_jwcfa_Column_10;
                      // Set up attributes for the tag's attribute handlers.
                      _jspx_th_jwcfa_Column_10.setAttribute(StringUtils.valueOf("Consumers"));
                      // Invoke the doStartTag(...) entry point on the handler.
                      __jwcTemp0 = _jspx_th_jwcfa_Column_10.doStartTag();
                      // Columns never have their body evaluated; after the buffering guard,
                      // doEndTag is called directly whatever else doStartTag returned.
                      if (__jwcTemp0 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      // SKIP_PAGE stops the whole page: the column and every ancestor up to the
                      // action tag are released, and the method returns without writing anything
                      // further.
                      if (_jspx_th_jwcfa_Column_10.doEndTag() == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_jspx_th_jwcfa_Column_10);
                        return;
                      }
                      // After a normal end, the table becomes the active tag again, so an error
                      // between columns releases the table chain and not a column that is already
                      // closed.
                      _activeTag = _jspx_th_jwcfa_Column_10.getParent();
                      // Releasing here resets the shared handler before the next column sets its
                      // own attribute on it.
                      _jspx_th_jwcfa_Column_10.release();
                      out.print("\r\n      ");
                      // Begin Tag Handler: weblogic.management.console.tags.table.ColumnTag
                      if (_jspx_th_jwcfa_Column_10 == null) {
                        // Always false here because the handler from the first column is still
                        // referenced; the branch only matters if the first column's block is
                        // removed.
                        _jspx_th_jwcfa_Column_10 = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      // Initialize the tag handler.
                      _jspx_th_jwcfa_Column_10.setPageContext(pageContext);
                      // Steps are the same as for the first column; only the attribute name
                      // differs, and these names decide the column order in the output.
                      _jspx_th_jwcfa_Column_10.setParent(_jspx_th_jwcfa_Table_0);
                      _activeTag = _jspx_th_jwcfa_Column_10;
                      // Set up attributes for the tag's attribute handlers.
                      _jspx_th_jwcfa_Column_10.setAttribute(StringUtils.valueOf("ConsumersHighCount"));
                      // Invoke the doStartTag(...) entry point on the handler.
                      __jwcTemp0 = _jspx_th_jwcfa_Column_10.doStartTag();
                      if (__jwcTemp0 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      // SKIP_PAGE from any column ends the request at that point, so later columns
                      // and closing markup are never written.
                      if (_jspx_th_jwcfa_Column_10.doEndTag() == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_jspx_th_jwcfa_Column_10);
                        return;
                      }
                      _activeTag = _jspx_th_jwcfa_Column_10.getParent();
                      _jspx_th_jwcfa_Column_10.release();
                      out.print("\r\n      ");
                      // Begin Tag Handler: weblogic.management.console.tags.table.ColumnTag
                      if (_jspx_th_jwcfa_Column_10 == null) {
                        _jspx_th_jwcfa_Column_10 = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      // Initialize the tag handler.
                      _jspx_th_jwcfa_Column_10.setPageContext(pageContext);
                      // Third column; the parent stays the same table handler as before, since the
                      // table is not released until after its body loop.
                      _jspx_th_jwcfa_Column_10.setParent(_jspx_th_jwcfa_Table_0);
                      _activeTag = _jspx_th_jwcfa_Column_10;
                      // Set up attributes for the tag's attribute handlers.
                      _jspx_th_jwcfa_Column_10.setAttribute(StringUtils.valueOf("ConsumersTotalCount"));
                      // Invoke the doStartTag(...) entry point on the handler.
                      __jwcTemp0 = _jspx_th_jwcfa_Column_10.doStartTag();
                      if (__jwcTemp0 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_jspx_th_jwcfa_Column_10.doEndTag() == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_jspx_th_jwcfa_Column_10);
                        return;
                      }
                      _activeTag = _jspx_th_jwcfa_Column_10.getParent();
                      _jspx_th_jwcfa_Column_10.release();
                      out.print("\r\n      ");
                      // Begin Tag Handler: weblogic.management.console.tags.table.ColumnTag
                      if (_jspx_th_jwcfa_Column_10 == null) {
                        _jspx_th_jwcfa_Column_10 = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      // Initialize the tag handler.
                      _jspx_th_jwcfa_Column_10.setPageContext(pageContext);
                      // Columns four to six cover producers; each block repeats the set, start,
                      // end, release cycle on the shared handler.
                      _jspx_th_jwcfa_Column_10.setParent(_jspx_th_jwcfa_Table_0);
                      _activeTag = _jspx_th_jwcfa_Column_10;
                      // Set up attributes for the tag's attribute handlers.
                      _jspx_th_jwcfa_Column_10.setAttribute(StringUtils.valueOf("Producers"));
                      // Invoke the doStartTag(...) entry point on the handler.
                      __jwcTemp0 = _jspx_th_jwcfa_Column_10.doStartTag();
                      if (__jwcTemp0 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_jspx_th_jwcfa_Column_10.doEndTag() == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_jspx_th_jwcfa_Column_10);
                        return;
                      }
                      _activeTag = _jspx_th_jwcfa_Column_10.getParent();
                      _jspx_th_jwcfa_Column_10.release();
                      out.print("\r\n      ");
                      // Begin Tag Handler: weblogic.management.console.tags.table.ColumnTag
                      if (_jspx_th_jwcfa_Column_10 == null) {
                        _jspx_th_jwcfa_Column_10 = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      // Initialize the tag handler.
                      _jspx_th_jwcfa_Column_10.setPageContext(pageContext);
                      _jspx_th_jwcfa_Column_10.setParent(_jspx_th_jwcfa_Table_0);
                      _activeTag = _jspx_th_jwcfa_Column_10;
                      // Set up attributes for the tag's attribute handlers.
                      _jspx_th_jwcfa_Column_10.setAttribute(StringUtils.valueOf("ProducersHighCount"));
                      // Invoke the doStartTag(...) entry point on the handler.
                      __jwcTemp0 = _jspx_th_jwcfa_Column_10.doStartTag();
                      if (__jwcTemp0 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_jspx_th_jwcfa_Column_10.doEndTag() == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_jspx_th_jwcfa_Column_10);
                        return;
                      }
                      _activeTag = _jspx_th_jwcfa_Column_10.getParent();
                      _jspx_th_jwcfa_Column_10.release();
                      out.print("\r\n      ");
                      // Begin Tag Handler: weblogic.management.console.tags.table.ColumnTag
                      if (_jspx_th_jwcfa_Column_10 == null) {
                        _jspx_th_jwcfa_Column_10 = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      // Initialize the tag handler.
                      _jspx_th_jwcfa_Column_10.setPageContext(pageContext);
                      // Reassigning the parent on every column is needed because release() may
                      // clear the handler's state, including its parent.
                      _jspx_th_jwcfa_Column_10.setParent(_jspx_th_jwcfa_Table_0);
                      _activeTag = _jspx_th_jwcfa_Column_10;
                      // Set up attributes for the tag's attribute handlers.
                      _jspx_th_jwcfa_Column_10.setAttribute(StringUtils.valueOf("ProducersTotalCount"));
                      // Invoke the doStartTag(...) entry point on the handler.
                      __jwcTemp0 = _jspx_th_jwcfa_Column_10.doStartTag();
                      if (__jwcTemp0 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_jspx_th_jwcfa_Column_10.doEndTag() == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_jspx_th_jwcfa_Column_10);
                        return;
                      }
                      _activeTag = _jspx_th_jwcfa_Column_10.getParent();
                      _jspx_th_jwcfa_Column_10.release();
                      out.print("\r\n      ");
                      // Begin Tag Handler: weblogic.management.console.tags.table.ColumnTag
                      if (_jspx_th_jwcfa_Column_10 == null) {
                        _jspx_th_jwcfa_Column_10 = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      // Initialize the tag handler.
                      _jspx_th_jwcfa_Column_10.setPageContext(pageContext);
                      _jspx_th_jwcfa_Column_10.setParent(_jspx_th_jwcfa_Table_0);
                      _activeTag = _jspx_th_jwcfa_Column_10;
                      // Set up attributes for the tag's attribute handlers.
                      _jspx_th_jwcfa_Column_10.setAttribute(StringUtils.valueOf("AcknowledgeMode"));
                      // Invoke the doStartTag(...) entry point on the handler.
                      __jwcTemp0 = _jspx_th_jwcfa_Column_10.doStartTag();
                      if (__jwcTemp0 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_jspx_th_jwcfa_Column_10.doEndTag() == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_jspx_th_jwcfa_Column_10);
                        return;
                      }
                      _activeTag = _jspx_th_jwcfa_Column_10.getParent();
                      _jspx_th_jwcfa_Column_10.release();
                      out.print("\r\n      ");
                      // Begin Tag Handler: weblogic.management.console.tags.table.ColumnTag
                      if (_jspx_th_jwcfa_Column_10 == null) {
                        _jspx_th_jwcfa_Column_10 = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      // Initialize the tag handler.
                      _jspx_th_jwcfa_Column_10.setPageContext(pageContext);
                      _jspx_th_jwcfa_Column_10.setParent(_jspx_th_jwcfa_Table_0);
                      _activeTag = _jspx_th_jwcfa_Column_10;
                      // Set up attributes for the tag's attribute handlers.
                      _jspx_th_jwcfa_Column_10.setAttribute(StringUtils.valueOf("MessagesPendingCount"));
                      // Invoke the doStartTag(...) entry point on the handler.
                      __jwcTemp0 = _jspx_th_jwcfa_Column_10.doStartTag();
                      if (__jwcTemp0 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_jspx_th_jwcfa_Column_10.doEndTag() == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_jspx_th_jwcfa_Column_10);
                        return;
                      }
                      _activeTag = _jspx_th_jwcfa_Column_10.getParent();
                      _jspx_th_jwcfa_Column_10.release();
                      out.print("\r\n      ");
                      // Begin Tag Handler: weblogic.management.console.tags.table.ColumnTag
                      if (_jspx_th_jwcfa_Column_10 == null) {
                        _jspx_th_jwcfa_Column_10 = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      // Initialize the tag handler.
                      _jspx_th_jwcfa_Column_10.setPageContext(pageContext);
                      _jspx_th_jwcfa_Column_10.setParent(_jspx_th_jwcfa_Table_0);
                      _activeTag = _jspx_th_jwcfa_Column_10;
                      // Set up attributes for the tag's attribute handlers.
                      _jspx_th_jwcfa_Column_10.setAttribute(StringUtils.valueOf("MessagesSentCount"));
                      // Invoke the doStartTag(...) entry point on the handler.
                      __jwcTemp0 = _jspx_th_jwcfa_Column_10.doStartTag();
                      if (__jwcTemp0 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_jspx_th_jwcfa_Column_10.doEndTag() == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_jspx_th_jwcfa_Column_10);
                        return;
                      }
                      _activeTag = _jspx_th_jwcfa_Column_10.getParent();
                      _jspx_th_jwcfa_Column_10.release();
                      out.print("\r\n      ");
                      // Begin Tag Handler: weblogic.management.console.tags.table.ColumnTag
                      if (_jspx_th_jwcfa_Column_10 == null) {
                        _jspx_th_jwcfa_Column_10 = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      // Initialize the tag handler.
                      _jspx_th_jwcfa_Column_10.setPageContext(pageContext);
                      // Like every column before it, this one must be ended and released before
                      // the next begins, because all of them share one handler object.
                      _jspx_th_jwcfa_Column_10.setParent(_jspx_th_jwcfa_Table_0);
                      _activeTag = _jspx_th_jwcfa_Column_10;
                      // Set up attributes for the tag's attribute handlers.
                      _jspx_th_jwcfa_Column_10.setAttribute(StringUtils.valueOf("BytesPendingCount"));
                      // Invoke the doStartTag(...) entry point on the handler.
                      __jwcTemp0 = _jspx_th_jwcfa_Column_10.doStartTag();
                      if (__jwcTemp0 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_jspx_th_jwcfa_Column_10.doEndTag() == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_jspx_th_jwcfa_Column_10);
                        return;
                      }
                      _activeTag = _jspx_th_jwcfa_Column_10.getParent();
                      _jspx_th_jwcfa_Column_10.release();
                      out.print("\r\n      ");
                      // Begin Tag Handler: weblogic.management.console.tags.table.ColumnTag
                      if (_jspx_th_jwcfa_Column_10 == null) {
                        _jspx_th_jwcfa_Column_10 = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      // Initialize the tag handler.
                      _jspx_th_jwcfa_Column_10.setPageContext(pageContext);
                      _jspx_th_jwcfa_Column_10.setParent(_jspx_th_jwcfa_Table_0);
                      _activeTag = _jspx_th_jwcfa_Column_10;
                      // Set up attributes for the tag's attribute handlers.
                      _jspx_th_jwcfa_Column_10.setAttribute(StringUtils.valueOf("BytesSentCount"));
                      // Invoke the doStartTag(...) entry point on the handler.
                      __jwcTemp0 = _jspx_th_jwcfa_Column_10.doStartTag();
                      if (__jwcTemp0 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_jspx_th_jwcfa_Column_10.doEndTag() == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_jspx_th_jwcfa_Column_10);
                        return;
                      }
                      _activeTag = _jspx_th_jwcfa_Column_10.getParent();
                      _jspx_th_jwcfa_Column_10.release();
                      out.print("\r\n      ");
                      // Begin Tag Handler: weblogic.management.console.tags.table.ColumnTag
                      if (_jspx_th_jwcfa_Column_10 == null) {
                        _jspx_th_jwcfa_Column_10 = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      // Initialize the tag handler.
                      _jspx_th_jwcfa_Column_10.setPageContext(pageContext);
                      // Last column; after it is released the table's doAfterBody decides whether
                      // to run the column set again.
                      _jspx_th_jwcfa_Column_10.setParent(_jspx_th_jwcfa_Table_0);
                      _activeTag = _jspx_th_jwcfa_Column_10;
                      // Set up attributes for the tag's attribute handlers.
                      _jspx_th_jwcfa_Column_10.setAttribute(StringUtils.valueOf("BytesReceivedCount"));
                      // Invoke the doStartTag(...) entry point on the handler.
                      __jwcTemp0 = _jspx_th_jwcfa_Column_10.doStartTag();
                      if (__jwcTemp0 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_jspx_th_jwcfa_Column_10.doEndTag() == Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_jspx_th_jwcfa_Column_10);
                        return;
                      }
                      _activeTag = _jspx_th_jwcfa_Column_10.getParent();
                      _jspx_th_jwcfa_Column_10.release();
                      // Trailing whitespace of the table body; it is written on every pass of the
                      // table loop.
                      out.print("\r\n    ");
                      // Invoke doAfterBody() hook on the handler.
                    } while (_jspx_th_jwcfa_Table_0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
                  }
                  // The table's end tag can also stop the page; when it does, the table and its
                  // ancestors are released before returning.
                  if (_jspx_th_jwcfa_Table_0.doEndTag() == Tag.SKIP_PAGE) {
                    _activeTag = null;
                    _releaseTags(_jspx_th_jwcfa_Table_0);
                    return;
                  }
                  // Reattach _activeTag to the parent...
                  _activeTag = _jspx_th_jwcfa_Table_0.getParent();
                  // The table handler is released only after its end tag, so the columns could
                  // reach it through getParent for the whole body.
                  _jspx_th_jwcfa_Table_0.release();
                  // Written once per page-tag pass, after the table has fully closed.
                  out.print("\r\n  ");
                  // Invoke doAfterBody() hook on the handler.
                } while (__jwcPageTag0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
              }
              // End of the page tag; SKIP_PAGE releases the page, bean-set and action tags and
              // returns.
              if (__jwcPageTag0.doEndTag() == Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(__jwcPageTag0);
                return;
              }
              // Reattach _activeTag to the parent...
              _activeTag = __jwcPageTag0.getParent();
              // Once released, the page tag is set up again from scratch if the bean-set loop runs
              // its body again.
              __jwcPageTag0.release();
              out.print("\r\n ");
              // Invoke doAfterBody() hook on the handler.
            } while (__jwcDBSTag0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
          }
          // End of the bean-set tag, checked after all of its body passes have finished.
          if (__jwcDBSTag0.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(__jwcDBSTag0);
            return;
          }
          // Reattach _activeTag to the parent...
          _activeTag = __jwcDBSTag0.getParent();
          // _activeTag now points at the action tag, so a failure in the trailing output releases
          // only that tag.
          __jwcDBSTag0.release();
          out.print("\r\n");
          // Invoke doAfterBody() hook on the handler.
        } while (__jwcActionTag0.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
      }
      // The outermost end tag; SKIP_PAGE here still skips the final output.
      if (__jwcActionTag0.doEndTag() == Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(__jwcActionTag0);
        return;
      }
      // Reattach _activeTag to the parent...
      _activeTag = __jwcActionTag0.getParent();
      // After this release _activeTag is the action tag's parent, which is null, so a later
      // failure releases nothing.
      __jwcActionTag0.release();
      // Reset the reference to the action
      action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute( "action" );
      // The action is looked up again above, after its tag has ended, but it is not used before
      // this final output.
      out.print("\r\n\r\n");
    } catch (Throwable ___tt) {
      while (out != null && out != _jspx_out) out = pageContext.popBody();
      // Releases from the innermost open handler outward; if the failure happened outside any tag,
      // _activeTag is null and nothing is released.
      _releaseTags(_activeTag);
      ((PageContextImpl)pageContext).handlePageException(___tt);
    }
  }

  // Helper method to release tags and enclosing tags as per the javax.servlet.jsp.tagext.Tag API.
    private static void _releaseTags(final Tag tag) {
        // Walks the parent chain until getParent returns null, which for these pages is reached
        // above the action tag.
        for (Tag t = tag; t != null; ) {
            final Tag releasedTag = t;
            // The parent is read before release() is called, because release may clear the
            // handler's parent reference and cut the walk short.
            t = t.getParent();
            // Exceptions from any single release are swallowed so that the remaining ancestors are
            // still released.
            try { releasedTag.release(); } catch (Exception _ignore_) {}
        }
    }

  /**
   * Performs the same staleness check as _isStale but takes the checker as an argument, so it can
   * be called without a servlet instance or servlet context.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    Object stale = null;
	long lastModified = 0;
    // Resource path, timestamp, version and time zone match those in _isStale, so both methods
    // give the same answer for the same checker.
    if (sci.isResourceStale("/domain/JMSSessionRuntimeTable.jsp", 1077838321171L, "7.0.5.0", "America/Los_Angeles")) return true;
    return false;
  }
}
