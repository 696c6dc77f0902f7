/*
 * Renders a console table of JMS server runtime beans. An action tag puts a ListMBeansAction into
 * the page context. A bean-set tag receives that action's beans and the JMSServerRuntimeMBean
 * class name, and a page tag then wraps a table tag whose column tags each name one bean
 * attribute. _jspService drives every tag through the same hand-written lifecycle: set page
 * context and parent, doStartTag, an optional body loop ended by doAfterBody, doEndTag, then
 * release. The local _activeTag always points at the innermost open tag, so on any Throwable
 * _releaseTags can release it and every ancestor. _isStale and _staticIsStale both ask a
 * StaleChecker whether the page resource is stale, using identical arguments.
 */
package weblogic.management.console.webapp._domain;

/**
 * Implements StaleIndicator through _isStale and declares no instance fields, so all per-request
 * state, including every tag handler, lives in locals of _jspService and nothing is shared between
 * concurrent requests.
 */
public final class __jmsserverruntimetable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  public __jmsserverruntimetable() {
}

   /**
    * Casts the servlet context to StaleChecker, so this only works when the context implements
    * that interface; otherwise a ClassCastException escapes. Returns true only when
    * isResourceStale reports the single page path stale.
    */
   public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker sci =
                (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        String[] _files = null;
        long[]  _times = null;
    
    // The path, long value, version string and zone string are passed through unchanged and must
    // stay identical to the call in _staticIsStale, or the instance and static checks could
    // disagree.
    if (sci.isResourceStale("/domain/JMSServerRuntimeTable.jsp", 1077838321125L, "7.0.5.0", "America/Los_Angeles"))
        return true;

        return false;
    }

/**
 * Writes the page by nesting tags in a fixed order: action, bean set, page, table, then seventeen
 * column tags in the order the blocks appear. Any doEndTag returning SKIP_PAGE releases that tag's
 * chain and returns at once, so nothing after it is written. Any Throwable lands in the catch,
 * which restores the writer, releases the open tags and passes the error on to the page context.
 */
public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
	throws java.io.IOException, javax.servlet.ServletException {
getServletConfig().getServletContext();
// innermost tag in progress; it and its parents are released on error
javax.servlet.jsp.tagext.Tag _activeTag = null;
int _jspx_th_4_iterations = 0;
int _jspx_th_4_mc_id = 0;
int _jspx_th_3_iterations = 0;
int _jspx_th_3_mc_id = 0;
int _jspx_th_2_iterations = 0;
int _jspx_th_2_mc_id = 0;
// Each handler starts null and is created on first use. _jspx_th_12 and _jspx_th_9 are reused by
// several columns: release does not null them, so later blocks skip construction and only reset
// context, parent and attributes.
weblogic.management.console.tags.deprecated.ActionTag _jspx_th_4 = null;
weblogic.management.console.tags.deprecated.DeclareBeanSetTag _jspx_th_3 = null;
weblogic.management.console.tags.table.TableTag _jspx_th_2 = null;
weblogic.management.console.tags.deprecated.PageTag _jspx_th_1 = null;
weblogic.management.console.tags.table.ColumnTag _jspx_th_12 = null;
weblogic.management.console.tags.table.ColumnTag _jspx_th_11 = null;
weblogic.management.console.tags.table.ColumnTag _jspx_th_9 = null;

	 Object page = this;
	javax.servlet.jsp.JspFactory _jspFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
	// The arguments are the servlet, request, response, error page "/common/error.jsp",
	// needsSession true, a buffer of 8 * 1024 = 8192 bytes, and autoflush true. Uncaught errors
	// are routed to that error page by handlePageException in the catch.
	javax.servlet.jsp.PageContext pageContext = _jspFactory.getPageContext(this, request, response,"/common/error.jsp", true, 8 * 1024, true);
	javax.servlet.jsp.JspWriter out = pageContext.getOut();
	// Kept so the catch can pop any pushed body writers until out is back to this writer.
	javax.servlet.jsp.JspWriter  _originalOut = out;
	 // getSession(true) creates a session when the request has none, so session is never null
	 // here.
	 javax.servlet.http.HttpSession session = request.getSession(true);
try {
 // Declared outside the tag blocks so it stays in scope after they close. It is filled only by
 // reading the "action" attribute back from the page context, never by the tag directly.
 weblogic.management.console.actions.mbean.ListMBeansAction action = null;
     out.print("\r\n\r\n\r\n");
     java.lang.String id_4 = null;
  if (_jspx_th_4 == null) {
    _jspx_th_4 = new weblogic.management.console.tags.deprecated.ActionTag();
  }
  _jspx_th_4.setPageContext(pageContext);
  _jspx_th_4.setParent(null);
  _activeTag = _jspx_th_4;
  // The id "action" is the key later passed to findAttribute. If the two strings diverge, action
  // stays null and setBeans throws NullPointerException, which goes to the error page.
  _jspx_th_4.setId(weblogic.utils.StringUtils.valueOf( id_4="action" ));
  _jspx_th_4.setClass(weblogic.utils.StringUtils.valueOf( "weblogic.management.console.actions.mbean.ListMBeansAction" ));
  // __evalBody is shared by every tag in the method; each doStartTag overwrites it before its own
  // check, so it never carries one tag's result into another's decision.
  int __evalBody=_jspx_th_4.doStartTag();
  // These handlers are plain Tag implementations, so a buffered-body result is a contract breach.
  // Throwing JspTagException sends it through the catch, which releases the open tag chain.
  if ( __evalBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
   // findAttribute searches page, request, session and application scopes in that order and
   // returns the first match, or null when the tag stored nothing.
   action= (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
  // The body runs only when doStartTag did not return SKIP_BODY. The do-while runs it at least
  // once and repeats it while doAfterBody returns EVAL_BODY_AGAIN.
  if ( __evalBody != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
   _jspx_th_4_iterations++;
   do {
   // Re-read on every pass so each iteration of the body works with whatever object is currently
   // stored under "action".
   action= (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
     out.print("\r\n ");
  if (_jspx_th_3 == null) {
    _jspx_th_3 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
  }
  _jspx_th_3.setPageContext(pageContext);
  // Every setParent call links the chain that _releaseTags follows upward. Here it is bean set to
  // action, then page to bean set, table to page, and each column to table.
  _jspx_th_3.setParent(_jspx_th_4);
  _activeTag = _jspx_th_3;
  // Dereferences action, so the action tag must have stored a ListMBeansAction under "action"
  // before this point. A missing or wrongly typed attribute surfaces as NullPointerException or
  // ClassCastException and goes to the error page.
  _jspx_th_3.setBeans(action.getBeans());
  _jspx_th_3.setClass(weblogic.utils.StringUtils.valueOf( "weblogic.management.runtime.JMSServerRuntimeMBean" ));
  __evalBody=_jspx_th_3.doStartTag();
  if ( __evalBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  if ( __evalBody != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
   _jspx_th_3_iterations++;
   do {
     out.print("\r\n  ");
  if (_jspx_th_1 == null) {
    _jspx_th_1 = new weblogic.management.console.tags.deprecated.PageTag();
  }
  _jspx_th_1.setPageContext(pageContext);
  _jspx_th_1.setParent(_jspx_th_3);
  _activeTag = _jspx_th_1;
  // The page tag takes no attributes; it only wraps the table, and its body loop repeats the whole
  // table block while its doAfterBody asks for another pass.
  __evalBody=_jspx_th_1.doStartTag();
  if ( __evalBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  if ( __evalBody != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
   do {
     out.print("\r\n    ");
  if (_jspx_th_2 == null) {
    _jspx_th_2 = new weblogic.management.console.tags.table.TableTag();
  }
  _jspx_th_2.setPageContext(pageContext);
  _jspx_th_2.setParent(_jspx_th_1);
  _activeTag = _jspx_th_2;
  // The table tag's body contains all column tags. If doAfterBody returns EVAL_BODY_AGAIN, the
  // full set of seventeen columns is emitted again in the same order.
  __evalBody=_jspx_th_2.doStartTag();
  if ( __evalBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  if ( __evalBody != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
   do {
     out.print("\r\n      ");
  // Each column block follows the same five steps. First it ensures a handler exists and sets
  // context, parent and attribute. It then checks doStartTag, runs doEndTag with an early return
  // on SKIP_PAGE, and finally moves _activeTag back to the table before release.
  if (_jspx_th_12 == null) {
    _jspx_th_12 = new weblogic.management.console.tags.table.ColumnTag();
  }
  _jspx_th_12.setPageContext(pageContext);
  _jspx_th_12.setParent(_jspx_th_2);
  _activeTag = _jspx_th_12;
  // Attribute strings are passed through StringUtils.valueOf unchanged to ColumnTag. The column
  // order on the page is the order of these blocks.
  _jspx_th_12.setAttribute(weblogic.utils.StringUtils.valueOf( "Name" ));
  __evalBody=_jspx_th_12.doStartTag();
  if ( __evalBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  // SKIP_PAGE makes _releaseTags release this column and then table, page, bean set and action in
  // turn, five tags in all, before returning with nothing more written.
  if (_jspx_th_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _releaseTags(_jspx_th_12);
    return;
  }
  // Moving _activeTag to the parent before release means that if a later step throws, the catch
  // starts releasing from the table tag rather than from this closed column.
  _activeTag = _jspx_th_12.getParent();
  _jspx_th_12.release();
     out.print("\r\n      ");
  // A separate handler is used here because this column, unlike the others, also sets a label id.
  if (_jspx_th_11 == null) {
    _jspx_th_11 = new weblogic.management.console.tags.table.ColumnTag();
  }
  _jspx_th_11.setPageContext(pageContext);
  _jspx_th_11.setParent(_jspx_th_2);
  _activeTag = _jspx_th_11;
  _jspx_th_11.setAttribute(weblogic.utils.StringUtils.valueOf( "Server$Parent" ));
  // Only this column supplies an explicit label id; the other columns set no label.
  _jspx_th_11.setLabelId(weblogic.utils.StringUtils.valueOf( "JMSRuntime.label.Name" ));
  __evalBody=_jspx_th_11.doStartTag();
  if ( __evalBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  if (_jspx_th_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _releaseTags(_jspx_th_11);
    return;
  }
  _activeTag = _jspx_th_11.getParent();
  _jspx_th_11.release();
     out.print("\r\n      ");
  if (_jspx_th_12 == null) {
    _jspx_th_12 = new weblogic.management.console.tags.table.ColumnTag();
  }
  _jspx_th_12.setPageContext(pageContext);
  _jspx_th_12.setParent(_jspx_th_2);
  _activeTag = _jspx_th_12;
  // The dotted attribute path is handed over as one string; ColumnTag alone decides how to read
  // it.
  _jspx_th_12.setAttribute(weblogic.utils.StringUtils.valueOf( "Server$Parent.lookupServerRuntime.JMSRuntime.Connections" ));
  __evalBody=_jspx_th_12.doStartTag();
  if ( __evalBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  if (_jspx_th_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _releaseTags(_jspx_th_12);
    return;
  }
  _activeTag = _jspx_th_12.getParent();
  _jspx_th_12.release();
     out.print("\r\n      ");
  if (_jspx_th_12 == null) {
    _jspx_th_12 = new weblogic.management.console.tags.table.ColumnTag();
  }
  _jspx_th_12.setPageContext(pageContext);
  _jspx_th_12.setParent(_jspx_th_2);
  _activeTag = _jspx_th_12;
  _jspx_th_12.setAttribute(weblogic.utils.StringUtils.valueOf( "JMSDestinationRuntime$Children" ));
  __evalBody=_jspx_th_12.doStartTag();
  if ( __evalBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  if (_jspx_th_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _releaseTags(_jspx_th_12);
    return;
  }
  _activeTag = _jspx_th_12.getParent();
  _jspx_th_12.release();
     out.print("\r\n      ");
  if (_jspx_th_12 == null) {
    _jspx_th_12 = new weblogic.management.console.tags.table.ColumnTag();
  }
  _jspx_th_12.setPageContext(pageContext);
  _jspx_th_12.setParent(_jspx_th_2);
  _activeTag = _jspx_th_12;
  _jspx_th_12.setAttribute(weblogic.utils.StringUtils.valueOf( "SessionPoolsCurrentCount" ));
  __evalBody=_jspx_th_12.doStartTag();
  if ( __evalBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  if (_jspx_th_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _releaseTags(_jspx_th_12);
    return;
  }
  _activeTag = _jspx_th_12.getParent();
  _jspx_th_12.release();
     out.print("\r\n      ");
  if (_jspx_th_12 == null) {
    _jspx_th_12 = new weblogic.management.console.tags.table.ColumnTag();
  }
  _jspx_th_12.setPageContext(pageContext);
  _jspx_th_12.setParent(_jspx_th_2);
  _activeTag = _jspx_th_12;
  _jspx_th_12.setAttribute(weblogic.utils.StringUtils.valueOf( "DestinationsCurrentCount" ));
  __evalBody=_jspx_th_12.doStartTag();
  if ( __evalBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  if (_jspx_th_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _releaseTags(_jspx_th_12);
    return;
  }
  _activeTag = _jspx_th_12.getParent();
  _jspx_th_12.release();
     out.print("\r\n      ");
  if (_jspx_th_12 == null) {
    _jspx_th_12 = new weblogic.management.console.tags.table.ColumnTag();
  }
  _jspx_th_12.setPageContext(pageContext);
  _jspx_th_12.setParent(_jspx_th_2);
  _activeTag = _jspx_th_12;
  _jspx_th_12.setAttribute(weblogic.utils.StringUtils.valueOf( "MessagesCurrentCount" ));
  __evalBody=_jspx_th_12.doStartTag();
  if ( __evalBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  if (_jspx_th_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _releaseTags(_jspx_th_12);
    return;
  }
  _activeTag = _jspx_th_12.getParent();
  _jspx_th_12.release();
     out.print("\r\n      ");
  if (_jspx_th_12 == null) {
    _jspx_th_12 = new weblogic.management.console.tags.table.ColumnTag();
  }
  _jspx_th_12.setPageContext(pageContext);
  _jspx_th_12.setParent(_jspx_th_2);
  _activeTag = _jspx_th_12;
  _jspx_th_12.setAttribute(weblogic.utils.StringUtils.valueOf( "BytesCurrentCount" ));
  __evalBody=_jspx_th_12.doStartTag();
  if ( __evalBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  if (_jspx_th_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _releaseTags(_jspx_th_12);
    return;
  }
  _activeTag = _jspx_th_12.getParent();
  _jspx_th_12.release();
     out.print("\r\n\r\n\r\n        ");
  // _jspx_th_9 serves every column that also calls setDefault; the columns before this point never
  // set a default.
  if (_jspx_th_9 == null) {
    _jspx_th_9 = new weblogic.management.console.tags.table.ColumnTag();
  }
  _jspx_th_9.setPageContext(pageContext);
  _jspx_th_9.setParent(_jspx_th_2);
  _activeTag = _jspx_th_9;
  _jspx_th_9.setAttribute(weblogic.utils.StringUtils.valueOf( "SessionPoolsHighCount" ));
  // Boolean.valueOf returns true only for the string "true", ignoring case. "false" therefore
  // yields Boolean.FALSE, and so would any other text.
  _jspx_th_9.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf( "false" )));
  __evalBody=_jspx_th_9.doStartTag();
  if ( __evalBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  if (_jspx_th_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _releaseTags(_jspx_th_9);
    return;
  }
  _activeTag = _jspx_th_9.getParent();
  _jspx_th_9.release();
     out.print("\r\n        ");
  if (_jspx_th_9 == null) {
    _jspx_th_9 = new weblogic.management.console.tags.table.ColumnTag();
  }
  _jspx_th_9.setPageContext(pageContext);
  _jspx_th_9.setParent(_jspx_th_2);
  _activeTag = _jspx_th_9;
  _jspx_th_9.setAttribute(weblogic.utils.StringUtils.valueOf( "SessionPoolsTotalCount" ));
  _jspx_th_9.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf( "false" )));
  __evalBody=_jspx_th_9.doStartTag();
  if ( __evalBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  if (_jspx_th_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _releaseTags(_jspx_th_9);
    return;
  }
  _activeTag = _jspx_th_9.getParent();
  _jspx_th_9.release();
     out.print("\r\n        ");
  if (_jspx_th_9 == null) {
    _jspx_th_9 = new weblogic.management.console.tags.table.ColumnTag();
  }
  _jspx_th_9.setPageContext(pageContext);
  _jspx_th_9.setParent(_jspx_th_2);
  _activeTag = _jspx_th_9;
  _jspx_th_9.setAttribute(weblogic.utils.StringUtils.valueOf( "DestinationsHighCount" ));
  _jspx_th_9.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf( "false" )));
  __evalBody=_jspx_th_9.doStartTag();
  if ( __evalBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  if (_jspx_th_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _releaseTags(_jspx_th_9);
    return;
  }
  _activeTag = _jspx_th_9.getParent();
  _jspx_th_9.release();
     out.print("\r\n        ");
  if (_jspx_th_9 == null) {
    _jspx_th_9 = new weblogic.management.console.tags.table.ColumnTag();
  }
  _jspx_th_9.setPageContext(pageContext);
  _jspx_th_9.setParent(_jspx_th_2);
  _activeTag = _jspx_th_9;
  _jspx_th_9.setAttribute(weblogic.utils.StringUtils.valueOf( "DestinationsTotalCount" ));
  _jspx_th_9.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf( "false" )));
  __evalBody=_jspx_th_9.doStartTag();
  if ( __evalBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  if (_jspx_th_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _releaseTags(_jspx_th_9);
    return;
  }
  _activeTag = _jspx_th_9.getParent();
  _jspx_th_9.release();
     out.print("\r\n        ");
  if (_jspx_th_9 == null) {
    _jspx_th_9 = new weblogic.management.console.tags.table.ColumnTag();
  }
  _jspx_th_9.setPageContext(pageContext);
  _jspx_th_9.setParent(_jspx_th_2);
  _activeTag = _jspx_th_9;
  _jspx_th_9.setAttribute(weblogic.utils.StringUtils.valueOf( "MessagesPendingCount" ));
  _jspx_th_9.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf( "false" )));
  __evalBody=_jspx_th_9.doStartTag();
  if ( __evalBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  if (_jspx_th_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _releaseTags(_jspx_th_9);
    return;
  }
  _activeTag = _jspx_th_9.getParent();
  _jspx_th_9.release();
     out.print("\r\n        ");
  if (_jspx_th_9 == null) {
    _jspx_th_9 = new weblogic.management.console.tags.table.ColumnTag();
  }
  _jspx_th_9.setPageContext(pageContext);
  _jspx_th_9.setParent(_jspx_th_2);
  _activeTag = _jspx_th_9;
  _jspx_th_9.setAttribute(weblogic.utils.StringUtils.valueOf( "MessagesHighCount" ));
  _jspx_th_9.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf( "false" )));
  __evalBody=_jspx_th_9.doStartTag();
  if ( __evalBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  if (_jspx_th_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _releaseTags(_jspx_th_9);
    return;
  }
  _activeTag = _jspx_th_9.getParent();
  _jspx_th_9.release();
     out.print("\r\n        ");
  if (_jspx_th_9 == null) {
    _jspx_th_9 = new weblogic.management.console.tags.table.ColumnTag();
  }
  _jspx_th_9.setPageContext(pageContext);
  _jspx_th_9.setParent(_jspx_th_2);
  _activeTag = _jspx_th_9;
  _jspx_th_9.setAttribute(weblogic.utils.StringUtils.valueOf( "MessagesReceivedCount" ));
  _jspx_th_9.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf( "false" )));
  __evalBody=_jspx_th_9.doStartTag();
  if ( __evalBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  if (_jspx_th_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _releaseTags(_jspx_th_9);
    return;
  }
  _activeTag = _jspx_th_9.getParent();
  _jspx_th_9.release();
     out.print("\r\n        ");
  if (_jspx_th_9 == null) {
    _jspx_th_9 = new weblogic.management.console.tags.table.ColumnTag();
  }
  _jspx_th_9.setPageContext(pageContext);
  _jspx_th_9.setParent(_jspx_th_2);
  _activeTag = _jspx_th_9;
  _jspx_th_9.setAttribute(weblogic.utils.StringUtils.valueOf( "MessagesThresholdTime" ));
  _jspx_th_9.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf( "false" )));
  __evalBody=_jspx_th_9.doStartTag();
  if ( __evalBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  if (_jspx_th_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _releaseTags(_jspx_th_9);
    return;
  }
  _activeTag = _jspx_th_9.getParent();
  _jspx_th_9.release();
     out.print("\r\n        ");
  if (_jspx_th_9 == null) {
    _jspx_th_9 = new weblogic.management.console.tags.table.ColumnTag();
  }
  _jspx_th_9.setPageContext(pageContext);
  _jspx_th_9.setParent(_jspx_th_2);
  _activeTag = _jspx_th_9;
  _jspx_th_9.setAttribute(weblogic.utils.StringUtils.valueOf( "BytesPendingCount" ));
  _jspx_th_9.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf( "false" )));
  __evalBody=_jspx_th_9.doStartTag();
  if ( __evalBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  if (_jspx_th_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _releaseTags(_jspx_th_9);
    return;
  }
  _activeTag = _jspx_th_9.getParent();
  _jspx_th_9.release();
     out.print("\r\n        ");
  if (_jspx_th_9 == null) {
    _jspx_th_9 = new weblogic.management.console.tags.table.ColumnTag();
  }
  _jspx_th_9.setPageContext(pageContext);
  _jspx_th_9.setParent(_jspx_th_2);
  _activeTag = _jspx_th_9;
  _jspx_th_9.setAttribute(weblogic.utils.StringUtils.valueOf( "BytesReceivedCount" ));
  _jspx_th_9.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf( "false" )));
  __evalBody=_jspx_th_9.doStartTag();
  if ( __evalBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  if (_jspx_th_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _releaseTags(_jspx_th_9);
    return;
  }
  _activeTag = _jspx_th_9.getParent();
  _jspx_th_9.release();
     out.print("\r\n        ");
  if (_jspx_th_9 == null) {
    _jspx_th_9 = new weblogic.management.console.tags.table.ColumnTag();
  }
  _jspx_th_9.setPageContext(pageContext);
  _jspx_th_9.setParent(_jspx_th_2);
  _activeTag = _jspx_th_9;
  _jspx_th_9.setAttribute(weblogic.utils.StringUtils.valueOf( "BytesThresholdTime" ));
  _jspx_th_9.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf( "false" )));
  __evalBody=_jspx_th_9.doStartTag();
  if ( __evalBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  if (_jspx_th_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _releaseTags(_jspx_th_9);
    return;
  }
  _activeTag = _jspx_th_9.getParent();
  _jspx_th_9.release();
     out.print("\r\n\r\n    ");
} while (_jspx_th_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
  } if (_jspx_th_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    // Releases the table and its ancestors, page, bean set and action, before leaving without
    // writing the remaining closing text.
    _releaseTags(_jspx_th_2);
    return;
  }
  // After the table closes, the page tag becomes innermost again, so an error from here on
  // releases the page tag and its ancestors.
  _activeTag = _jspx_th_2.getParent();
  _jspx_th_2.release();
     out.print("\r\n  ");
} while (_jspx_th_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
  } if (_jspx_th_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _releaseTags(_jspx_th_1);
    return;
  }
  // After the page tag closes, _activeTag falls back to the bean-set tag, and the next output
  // belongs to the bean set's body.
  _activeTag = _jspx_th_1.getParent();
  _jspx_th_1.release();
     out.print("\r\n ");
} while (_jspx_th_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
  } if (_jspx_th_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _releaseTags(_jspx_th_3);
    return;
  }
  // After the bean-set tag closes, only the action tag remains open.
  _activeTag = _jspx_th_3.getParent();
  _jspx_th_3.release();
     out.print("\r\n");
} while (_jspx_th_4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
  } if (_jspx_th_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _releaseTags(_jspx_th_4);
    return;
  }
  // The action tag has a null parent, so _activeTag becomes null. An error after this point then
  // releases nothing.
  _activeTag = _jspx_th_4.getParent();
  _jspx_th_4.release();
action= (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
} 
         catch (Throwable e) {
              while ((out != null) && (out != _originalOut)) out = pageContext.popBody();
              // Pops nested writers first so the error page writes to the page's own writer. It
              // then releases the innermost open tag and its ancestors; when _activeTag is null,
              // _releaseTags does nothing.
              _releaseTags(_activeTag);
             ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
}
} 
    /**
     * Releases the given tag, then its parent, and so on until getParent returns null. For
     * example, called with a column tag it releases column, table, page, bean set and action, five
     * tags in all. A null argument releases nothing.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
        while (tag != null) {
            javax.servlet.jsp.tagext.Tag t = tag;
            // The parent is read before release because release may reset the tag's fields, which
            // would break the walk up the chain.
            tag = tag.getParent();

            try {
                // Exceptions from one release are swallowed so the remaining ancestors are still
                // released.
                t.release();
            } catch (Exception releaseException) {
                // ignore
            }
        }
    }
    /**
     * Gives the same answer as _isStale but takes the checker as a parameter, so it needs no
     * servlet config and can run without an instance of the page.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker jspStaleChecker_118) {
        String[] _files = null;
        long[]  _times = null;

    // Uses the same four arguments as _isStale; both calls must change together.
    if (jspStaleChecker_118.isResourceStale("/domain/JMSServerRuntimeTable.jsp", 1077838321125L, "7.0.5.0", "America/Los_Angeles"))
        return true;

        return false;
    }

}
