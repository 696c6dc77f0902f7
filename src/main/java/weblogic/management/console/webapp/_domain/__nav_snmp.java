/*
 * Renders the SNMP branch of a navigation tree as a JSP page servlet; the static text between tags
 * is only whitespace and HTML comment markers, so the tree itself comes from the custom tags that
 * _jspService drives. It declares the domain bean, then nests every other tag under one root node
 * whose action edits the domain's SNMP agent: bean sets for proxies, a traps node holding
 * monitors, log filters and attribute changes, and then trap destinations. Tag handler variables
 * are shared and reused across sibling tags; each use calls setPageContext, setParent and the
 * attribute setters before doStartTag, and release after doEndTag. dummyTag tracks the innermost
 * open tag, so a SKIP_PAGE return or a thrown error releases that tag and all its ancestors
 * through _releaseTags. _isStale and _staticIsStale ask a StaleChecker whether the page's source
 * resource is stale.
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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.configuration.DomainMBean;
import weblogic.management.console.actions.mbean.EditMBeanAction;
import weblogic.management.console.tags.deprecated.BeanIteratorTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.nav.NavCloneMenuTag;
import weblogic.management.console.tags.nav.NavCreateMenuTag;
import weblogic.management.console.tags.nav.NavDeleteMenuTag;
import weblogic.management.console.tags.nav.SmartNavNodeTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Servlet form of the nav_snmp page; implementing StaleIndicator exposes the _isStale check next
 * to the JspBase request handling.
 */
public final class __nav_snmp extends JspBase implements StaleIndicator{


/**
 * Returns true only when the servlet context reports the page resource as stale for the stamp,
 * version and zone strings passed here; in every other case it returns false.
 */
public boolean _isStale(){
  // The cast assumes the container's ServletContext implements StaleChecker; any other context
  // type fails here with a ClassCastException before any check runs.
  StaleChecker sc =
      (StaleChecker)getServletConfig().getServletContext();
  
  long timestamp = 0;
  // The long, version and zone arguments are passed to isResourceStale unchanged, and this method
  // does not interpret them; keep them identical to the ones in _staticIsStale so that both checks
  // agree.
  if(sc.isResourceStale("/domain/nav_snmp.jsp", 1077838323656L,"7.0.5.0","America/Los_Angeles")) return true;

   return false;
}
  /**
   * Runs the same staleness test as _isStale, but against a checker supplied by the caller, so no
   * page instance or servlet config is needed.
   */
  public static boolean _staticIsStale(StaleChecker sc){
    
    long timestamp = 0;
    if(sc.isResourceStale("/domain/nav_snmp.jsp", 1077838323656L,"7.0.5.0","America/Los_Angeles"))return true;

    return false;
   }

/**
 * Writes the whole tree in one pass: each tag runs doStartTag, then its body (repeated while
 * doAfterBody returns EVAL_BODY_AGAIN unless the start result was SKIP_BODY), then doEndTag. A
 * SKIP_PAGE from any doEndTag stops the page at once, and any Throwable is routed to the page
 * context's exception handling.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
 throws IOException, ServletException
{
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext  application = config.getServletContext();

    // The innermost tag currently active, released on errors
    Tag dummyTag=null;

    // Each variable holds one doStartTag result and is read only by the checks that directly
    // follow it, which lets later sibling tags overwrite the same variable once the earlier tag's
    // body decision has been made.
    int TAG_INIT_DECLARE_BEAN = 0;
    int TAG_INIT_ITERATOR = 0;
    int TAG_INIT_CREATE_MENU = 0;
    int TAG_INIT_CLONE_MENU = 0;
    int TAG_INIT_DELETE_MENU = 0;
    int TAG_INIT_DECLARE_BEAN_SET = 0;
    int TAG_INIT_DECLARE_BEAN_SET0 = 0;
    int TAG_INIT_NAV_NODE = 0;
    int TAG_INIT_NAV_NODE0 = 0;
    int TAG_INIT_NAV_NODE1 = 0;
    int TAG_INIT_NAV_NODE2 = 0;
    int TAG_INIT_NAV_NODES = 0;

    // The handler variables are reused as the page goes on: _tag_3, _tag_4, _tag_6, _tag_7 and
    // _tag_9 each serve several different tags, and _tag_6, _tag_7 and _tag_9 even swap between
    // set nodes and item nodes from one section to the next.
    DeclareBeanTag _tag_0 = null;
    BeanIteratorTag _tag_1= null;
    NavCreateMenuTag _tag_2= null;
    DeclareBeanSetTag _tag_3= null;
    DeclareBeanSetTag _tag_4= null;
    SmartNavNodeTag _tag_5= null;
    SmartNavNodeTag _tag_6= null;
    SmartNavNodeTag _tag_7= null;
    SmartNavNodeTag _tag_8= null;
    SmartNavNodeTag _tag_9= null;
    NavDeleteMenuTag _tag_10= null;
    NavCloneMenuTag _tag_11= null;
    __nav_snmp  JspPage=this;
    JspFactory  _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;
    JspWriter _originalOut = null;
    _jspxFactory = JspFactory.getDefaultFactory();
    // Requests a page context with "/common/error.jsp" as the error page, session participation
    // on, an 8192-byte buffer and autoflush on; because of the buffer, output is held until 8192
    // bytes build up or the page finishes.
    pageContext = _jspxFactory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    out = pageContext.getOut();
    // Kept so the catch block can pop pushed body contents until out is once more the page's own
    // writer.
    _originalOut = out;
    // Ensures a session exists, creating one if the request has none, before any tag runs.
    request.getSession(true);

    // Every tag call below sits inside this try, so a failure at any depth reaches the single
    // catch, which unwinds buffers and releases tags.
    try {

      // Begin HTML content
      out.print("\r\n\r\n\r\n");
      // End HTML content

      // Begin HTML content
      out.print("\r\n\r\n");
      // End HTML content

      if(_tag_0==null) _tag_0 = new DeclareBeanTag();
      // Outermost tag: its parent is null, which is also where _releaseTags stops climbing when it
      // reaches this tag.
      _tag_0.setPageContext(pageContext);
      _tag_0.setParent(null);
      // dummyTag must point at a tag before its doStartTag, so that an exception thrown during
      // setup or start releases the right chain.
      dummyTag = _tag_0;
      _tag_0.setId(StringUtils.valueOf("domain"));
      _tag_0.setClass(StringUtils.valueOf("weblogic.management.configuration.DomainMBean"));
      TAG_INIT_DECLARE_BEAN = _tag_0.doStartTag();
      // None of these tags is handled as a BodyTag, so no BodyContent could be handed to them; a
      // buffered result is turned into a JspTagException, which the catch block passes to the
      // error handling.
      if(TAG_INIT_DECLARE_BEAN == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.DeclareBeanTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      // The cast assumes the attribute is a DomainMBean; if the attribute is absent, domain is
      // null and the later getSNMPAgent call throws, which ends up in the catch block.
      DomainMBean domain = (DomainMBean)pageContext.findAttribute("domain");
  // The rest of the page lives in this tag's body, so a SKIP_BODY from the declare-bean tag emits
  // nothing else and goes straight to its doEndTag.
  if(TAG_INIT_DECLARE_BEAN != Tag.SKIP_BODY) {
        do {
      // Re-read at the start of each body pass, so a tag that replaces the attribute between
      // passes is seen by that pass.
      domain = (DomainMBean)pageContext.findAttribute("domain");
      // Begin HTML content
      out.print("\r\n\r\n  <!-- SNMP -->\r\n  ");
      // End HTML content

      if(_tag_5==null) _tag_5 = new SmartNavNodeTag();
      // Root SNMP node: parent is the declare-bean tag, and every later section hangs below it.
      _tag_5.setPageContext(pageContext);
      _tag_5.setParent(_tag_0);
      dummyTag = _tag_5;
      _tag_5.setLabelId(StringUtils.valueOf("SNMP"));
      _tag_5.setIcon(StringUtils.valueOf("/images/folder.gif"));
      // The action is built from the domain's SNMP agent bean at render time; with a null domain
      // this line throws, and the tag never starts.
      _tag_5.setAction(new EditMBeanAction(domain.getSNMPAgent()));
      TAG_INIT_NAV_NODE = _tag_5.doStartTag();
      if(TAG_INIT_NAV_NODE == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.SmartNavNodeTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_NAV_NODE != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n\r\n    <!-- SNMPProxies -->\r\n    ");
      // End HTML content

      if(_tag_3==null) _tag_3 = new DeclareBeanSetTag();
      // First child set of the root, declared for SNMPProxyMBean; only the class is set, and no
      // id.
      _tag_3.setPageContext(pageContext);
      _tag_3.setParent(_tag_5);
      dummyTag = _tag_3;
      _tag_3.setClass(StringUtils.valueOf("weblogic.management.configuration.SNMPProxyMBean"));
      TAG_INIT_DECLARE_BEAN_SET = _tag_3.doStartTag();
      if(TAG_INIT_DECLARE_BEAN_SET == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.DeclareBeanSetTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_DECLARE_BEAN_SET != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n      ");
      // End HTML content

      if(_tag_6==null) _tag_6 = new SmartNavNodeTag();
      // Node for the proxy set itself: it gets no label, icon or action here, so what it shows is
      // left to the tag and its parent set.
      _tag_6.setPageContext(pageContext);
      _tag_6.setParent(_tag_3);
      dummyTag = _tag_6;
      TAG_INIT_NAV_NODE0 = _tag_6.doStartTag();
      if(TAG_INIT_NAV_NODE0 == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.SmartNavNodeTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_NAV_NODE0 != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n        ");
      // End HTML content

      if(_tag_2==null) _tag_2 = new NavCreateMenuTag();
      // Create menu on the proxy set node; it has no body, so only doStartTag and doEndTag run.
      _tag_2.setPageContext(pageContext);
      _tag_2.setParent(_tag_6);
      dummyTag = _tag_2;
      TAG_INIT_CREATE_MENU = _tag_2.doStartTag();
      if(TAG_INIT_CREATE_MENU == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.NavCreateMenuTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      // On SKIP_PAGE, dummyTag is cleared and then this tag plus every ancestor up to the
      // declare-bean tag is released; clearing it first means the catch block would not release
      // the same chain a second time.
      if(_tag_2.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_2);
        return;
      }
      else {
        // Normal end: the innermost open tag reverts to the parent, and this handler is released
        // at once; it is configured again from scratch the next time its variable is used.
        dummyTag=_tag_2.getParent();
        _tag_2.release();
      }
      // Begin HTML content
      out.print("\r\n        ");
      // End HTML content

      if(_tag_1==null) _tag_1 = new BeanIteratorTag();
      // Bean iterator for the proxy items, placed under the set node; it is the only tag here that
      // may return EVAL_BODY_BUFFERED.
      _tag_1.setPageContext(pageContext);
      _tag_1.setParent(_tag_6);
      dummyTag = _tag_1;
      TAG_INIT_ITERATOR = _tag_1.doStartTag();
  // SKIP_BODY skips straight to doEndTag at 287, so an empty iteration still calls doEndTag and
  // writes no item nodes.
  if(TAG_INIT_ITERATOR != Tag.SKIP_BODY) {
  if(TAG_INIT_ITERATOR == BodyTag.EVAL_BODY_BUFFERED) {
    // From here on, out is the pushed BodyContent, so the static text and the nested tags' output
    // in the iterator body go to the iterator's buffer and not to the page.
    out = pageContext.pushBody();
    _tag_1.setBodyContent((BodyContent)out);
    // doInitBody runs once before the first pass, and only on the buffered path; on
    // EVAL_BODY_INCLUDE the body writes straight to the current out.
    _tag_1.doInitBody();
  }
      // The finally pops the body even when a nested tag returns early on SKIP_PAGE or throws,
      // which keeps pushBody and popBody balanced.
      try {
        do {
      // Begin HTML content
      out.print("\r\n          ");
      // End HTML content

      if(_tag_7==null) _tag_7 = new SmartNavNodeTag();
      // Node for one proxy item, placed under the iterator; it is created once and reconfigured on
      // every pass of the loop.
      _tag_7.setPageContext(pageContext);
      _tag_7.setParent(_tag_1);
      dummyTag = _tag_7;
      TAG_INIT_NAV_NODE1 = _tag_7.doStartTag();
      if(TAG_INIT_NAV_NODE1 == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.SmartNavNodeTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_NAV_NODE1 != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n            ");
      // End HTML content

      if(_tag_11==null) _tag_11 = new NavCloneMenuTag();
      // Clone menu on the item node; it has no body.
      _tag_11.setPageContext(pageContext);
      _tag_11.setParent(_tag_7);
      dummyTag = _tag_11;
      TAG_INIT_CLONE_MENU = _tag_11.doStartTag();
      if(TAG_INIT_CLONE_MENU == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.NavCloneMenuTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(_tag_11.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_11);
        return;
      }
      else {
        dummyTag=_tag_11.getParent();
        _tag_11.release();
      }
      // Begin HTML content
      out.print("\r\n            ");
      // End HTML content

      if(_tag_10==null) _tag_10 = new NavDeleteMenuTag();
      // Delete menu on the same item node, a sibling of the clone menu; both set _tag_7 as their
      // parent.
      _tag_10.setPageContext(pageContext);
      _tag_10.setParent(_tag_7);
      dummyTag = _tag_10;
      TAG_INIT_DELETE_MENU = _tag_10.doStartTag();
      if(TAG_INIT_DELETE_MENU == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.NavDeleteMenuTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(_tag_10.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_10);
        return;
      }
      else {
        dummyTag=_tag_10.getParent();
        _tag_10.release();
      }
      // Begin HTML content
      out.print("\r\n          ");
      // End HTML content

        } while (_tag_7.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
  }
      // Item node end; it is released on every pass, and the next pass sets it up again at 210.
      if(_tag_7.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_7);
        return;
      }
      else {
        dummyTag=_tag_7.getParent();
        _tag_7.release();
      }
      // Begin HTML content
      out.print("\r\n        ");
      // End HTML content

         } while (_tag_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
  finally {
       // Pops only if this run pushed; without the check, an EVAL_BODY_INCLUDE run would pop a
       // body it never pushed.
       if(TAG_INIT_ITERATOR == BodyTag.EVAL_BODY_BUFFERED)
       out = pageContext.popBody();
      }
  }
  // Runs after the pop, so the iterator's doEndTag sees out back at the enclosing writer.
  if(_tag_1.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_1);
        return;
      }
      else {
        dummyTag=_tag_1.getParent();
        _tag_1.release();
      }
      // Begin HTML content
      out.print("\r\n      ");
      // End HTML content

        } while (_tag_6.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
  // Closes the proxy set node; dummyTag returns to the proxy set tag.
  if(_tag_6.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_6);
        return;
      }
      else {
        dummyTag=_tag_6.getParent();
        _tag_6.release();
      }
      // Begin HTML content
      out.print("\r\n    ");
      // End HTML content

        } while (_tag_3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Closes the proxy set; _tag_3 is reused at 348 for the JMX monitor set under Traps.
      if(_tag_3.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_3);
        return;
      }
      else {
        dummyTag=_tag_3.getParent();
        _tag_3.release();
      }
      // Begin HTML content
      out.print("\r\n\r\n    <!-- Traps -->\r\n    ");
      // End HTML content

      if(_tag_8==null) _tag_8 = new SmartNavNodeTag();
      // Traps node, a sibling of the proxy set under the root; it gets a label key, URL and icon,
      // but unlike the root no action.
      _tag_8.setPageContext(pageContext);
      _tag_8.setParent(_tag_5);
      dummyTag = _tag_8;
      _tag_8.setLabelId(StringUtils.valueOf("SNMPTrap.plural"));
      _tag_8.setUrl(StringUtils.valueOf(""));
      _tag_8.setIcon(StringUtils.valueOf("/images/folder.gif"));
      // Reuses the result variable written earlier by the proxy set node, whose test has long been
      // done.
      TAG_INIT_NAV_NODE0 = _tag_8.doStartTag();
      if(TAG_INIT_NAV_NODE0 == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.SmartNavNodeTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_NAV_NODE0 != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n      <!-- Monitors -->\r\n      ");
      // End HTML content

      if(_tag_3==null) _tag_3 = new DeclareBeanSetTag();
      // _tag_3 is no longer null, so the released proxy-set handler is reconfigured here for
      // SNMPJMXMonitorMBean under Traps.
      _tag_3.setPageContext(pageContext);
      _tag_3.setParent(_tag_8);
      dummyTag = _tag_3;
      _tag_3.setClass(StringUtils.valueOf("weblogic.management.configuration.SNMPJMXMonitorMBean"));
      // Written to a separate result variable from the one the nested gauge, string and counter
      // sets write.
      TAG_INIT_DECLARE_BEAN_SET0 = _tag_3.doStartTag();
      if(TAG_INIT_DECLARE_BEAN_SET0 == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.DeclareBeanSetTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_DECLARE_BEAN_SET0 != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n      ");
      // End HTML content

      if(_tag_7==null) _tag_7 = new SmartNavNodeTag();
      // Monitors node under the JMX set; unlike the other sets, it has no create menu or iterator,
      // and holds three sub-sets in its place.
      _tag_7.setPageContext(pageContext);
      _tag_7.setParent(_tag_3);
      dummyTag = _tag_7;
      TAG_INIT_NAV_NODE1 = _tag_7.doStartTag();
      if(TAG_INIT_NAV_NODE1 == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.SmartNavNodeTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_NAV_NODE1 != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n\r\n        <!-- SNMPGaugeMonitors -->\r\n        ");
      // End HTML content

      if(_tag_4==null) _tag_4 = new DeclareBeanSetTag();
      // Gauge monitor set, the first of three sibling sets under the monitors node, all three held
      // in _tag_4 in turn.
      _tag_4.setPageContext(pageContext);
      _tag_4.setParent(_tag_7);
      dummyTag = _tag_4;
      _tag_4.setClass(StringUtils.valueOf("weblogic.management.configuration.SNMPGaugeMonitorMBean"));
      TAG_INIT_DECLARE_BEAN_SET = _tag_4.doStartTag();
      if(TAG_INIT_DECLARE_BEAN_SET == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.DeclareBeanSetTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_DECLARE_BEAN_SET != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n          ");
      // End HTML content

      if(_tag_6==null) _tag_6 = new SmartNavNodeTag();
      // Node for the gauge set; it carries the create menu and the iterator.
      _tag_6.setPageContext(pageContext);
      _tag_6.setParent(_tag_4);
      dummyTag = _tag_6;
      TAG_INIT_NAV_NODE2 = _tag_6.doStartTag();
      if(TAG_INIT_NAV_NODE2 == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.SmartNavNodeTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_NAV_NODE2 != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n            ");
      // End HTML content

      if(_tag_2==null) _tag_2 = new NavCreateMenuTag();
      // Create menu for gauge monitors, attached to the gauge set node.
      _tag_2.setPageContext(pageContext);
      _tag_2.setParent(_tag_6);
      dummyTag = _tag_2;
      TAG_INIT_CREATE_MENU = _tag_2.doStartTag();
      if(TAG_INIT_CREATE_MENU == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.NavCreateMenuTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(_tag_2.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_2);
        return;
      }
      else {
        dummyTag=_tag_2.getParent();
        _tag_2.release();
      }
      // Begin HTML content
      out.print("\r\n            ");
      // End HTML content

      if(_tag_1==null) _tag_1 = new BeanIteratorTag();
      // Gauge iterator; the same push, init and pop rules apply as for the proxy iterator.
      _tag_1.setPageContext(pageContext);
      _tag_1.setParent(_tag_6);
      dummyTag = _tag_1;
      TAG_INIT_ITERATOR = _tag_1.doStartTag();
  if(TAG_INIT_ITERATOR != Tag.SKIP_BODY) {
  if(TAG_INIT_ITERATOR == BodyTag.EVAL_BODY_BUFFERED) {
    out = pageContext.pushBody();
    _tag_1.setBodyContent((BodyContent)out);
    _tag_1.doInitBody();
  }
      try {
        do {
      // Begin HTML content
      out.print("\r\n              ");
      // End HTML content

      if(_tag_9==null) _tag_9 = new SmartNavNodeTag();
      // Per-item gauge node in _tag_9; in the string section, _tag_9 plays the set node role
      // instead.
      _tag_9.setPageContext(pageContext);
      _tag_9.setParent(_tag_1);
      dummyTag = _tag_9;
      TAG_INIT_NAV_NODES = _tag_9.doStartTag();
      if(TAG_INIT_NAV_NODES == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.SmartNavNodeTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_NAV_NODES != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n                ");
      // End HTML content

      if(_tag_11==null) _tag_11 = new NavCloneMenuTag();
      // Clone menu for one gauge monitor item.
      _tag_11.setPageContext(pageContext);
      _tag_11.setParent(_tag_9);
      dummyTag = _tag_11;
      TAG_INIT_CLONE_MENU = _tag_11.doStartTag();
      if(TAG_INIT_CLONE_MENU == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.NavCloneMenuTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(_tag_11.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_11);
        return;
      }
      else {
        dummyTag=_tag_11.getParent();
        _tag_11.release();
      }
      // Begin HTML content
      out.print("\r\n                ");
      // End HTML content

      if(_tag_10==null) _tag_10 = new NavDeleteMenuTag();
      // Delete menu for one gauge monitor item.
      _tag_10.setPageContext(pageContext);
      _tag_10.setParent(_tag_9);
      dummyTag = _tag_10;
      TAG_INIT_DELETE_MENU = _tag_10.doStartTag();
      if(TAG_INIT_DELETE_MENU == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.NavDeleteMenuTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(_tag_10.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_10);
        return;
      }
      else {
        dummyTag=_tag_10.getParent();
        _tag_10.release();
      }
      // Begin HTML content
      out.print("\r\n              ");
      // End HTML content

        } while (_tag_9.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Ends one gauge item; the iterator's doAfterBody then decides whether another pass runs.
      if(_tag_9.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_9);
        return;
      }
      else {
        dummyTag=_tag_9.getParent();
        _tag_9.release();
      }
      // Begin HTML content
      out.print("\r\n           ");
      // End HTML content

         } while (_tag_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
  finally {
       // Pops the gauge iterator's buffer only if it was pushed at 433.
       if(TAG_INIT_ITERATOR == BodyTag.EVAL_BODY_BUFFERED)
       out = pageContext.popBody();
      }
  }
  // Gauge iterator end, run against the restored writer.
  if(_tag_1.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_1);
        return;
      }
      else {
        dummyTag=_tag_1.getParent();
        _tag_1.release();
      }
      // Begin HTML content
      out.print("\r\n         ");
      // End HTML content

        } while (_tag_6.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Gauge set node end; dummyTag returns to _tag_4.
      if(_tag_6.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_6);
        return;
      }
      else {
        dummyTag=_tag_6.getParent();
        _tag_6.release();
      }
      // Begin HTML content
      out.print("\r\n       ");
      // End HTML content

        } while (_tag_4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Gauge set end; _tag_4 is reconfigured at 565 for string monitors under the same monitors
      // node.
      if(_tag_4.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_4);
        return;
      }
      else {
        dummyTag=_tag_4.getParent();
        _tag_4.release();
      }
      // Begin HTML content
      out.print("\r\n\r\n        <!-- SNMPStringMonitors -->\r\n        ");
      // End HTML content

      if(_tag_4==null) _tag_4 = new DeclareBeanSetTag();
      // Same parent as the gauge set, so the string monitors appear as its sibling.
      _tag_4.setPageContext(pageContext);
      _tag_4.setParent(_tag_7);
      dummyTag = _tag_4;
      _tag_4.setClass(StringUtils.valueOf("weblogic.management.configuration.SNMPStringMonitorMBean"));
      TAG_INIT_DECLARE_BEAN_SET = _tag_4.doStartTag();
      if(TAG_INIT_DECLARE_BEAN_SET == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.DeclareBeanSetTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_DECLARE_BEAN_SET != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n          ");
      // End HTML content

      if(_tag_9==null) _tag_9 = new SmartNavNodeTag();
      // Here _tag_9 is the set node, and _tag_6 takes the item role at 632, the reverse of the
      // gauge section.
      _tag_9.setPageContext(pageContext);
      _tag_9.setParent(_tag_4);
      dummyTag = _tag_9;
      TAG_INIT_NAV_NODE2 = _tag_9.doStartTag();
      if(TAG_INIT_NAV_NODE2 == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.SmartNavNodeTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_NAV_NODE2 != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n            ");
      // End HTML content

      if(_tag_2==null) _tag_2 = new NavCreateMenuTag();
      // Create menu for string monitors.
      _tag_2.setPageContext(pageContext);
      _tag_2.setParent(_tag_9);
      dummyTag = _tag_2;
      TAG_INIT_CREATE_MENU = _tag_2.doStartTag();
      if(TAG_INIT_CREATE_MENU == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.NavCreateMenuTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(_tag_2.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_2);
        return;
      }
      else {
        dummyTag=_tag_2.getParent();
        _tag_2.release();
      }
      // Begin HTML content
      out.print("\r\n            ");
      // End HTML content

      if(_tag_1==null) _tag_1 = new BeanIteratorTag();
      // String monitor iterator under _tag_9.
      _tag_1.setPageContext(pageContext);
      _tag_1.setParent(_tag_9);
      dummyTag = _tag_1;
      TAG_INIT_ITERATOR = _tag_1.doStartTag();
  if(TAG_INIT_ITERATOR != Tag.SKIP_BODY) {
  if(TAG_INIT_ITERATOR == BodyTag.EVAL_BODY_BUFFERED) {
    out = pageContext.pushBody();
    _tag_1.setBodyContent((BodyContent)out);
    _tag_1.doInitBody();
  }
      try {
        do {
      // Begin HTML content
      out.print("\r\n              ");
      // End HTML content

      if(_tag_6==null) _tag_6 = new SmartNavNodeTag();
      // Per-item string monitor node, placed under the iterator.
      _tag_6.setPageContext(pageContext);
      _tag_6.setParent(_tag_1);
      dummyTag = _tag_6;
      TAG_INIT_NAV_NODES = _tag_6.doStartTag();
      if(TAG_INIT_NAV_NODES == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.SmartNavNodeTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_NAV_NODES != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n                ");
      // End HTML content

      if(_tag_11==null) _tag_11 = new NavCloneMenuTag();
      // Clone menu for one string monitor item.
      _tag_11.setPageContext(pageContext);
      _tag_11.setParent(_tag_6);
      dummyTag = _tag_11;
      TAG_INIT_CLONE_MENU = _tag_11.doStartTag();
      if(TAG_INIT_CLONE_MENU == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.NavCloneMenuTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(_tag_11.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_11);
        return;
      }
      else {
        dummyTag=_tag_11.getParent();
        _tag_11.release();
      }
      // Begin HTML content
      out.print("\r\n                ");
      // End HTML content

      if(_tag_10==null) _tag_10 = new NavDeleteMenuTag();
      // Delete menu for one string monitor item.
      _tag_10.setPageContext(pageContext);
      _tag_10.setParent(_tag_6);
      dummyTag = _tag_10;
      TAG_INIT_DELETE_MENU = _tag_10.doStartTag();
      if(TAG_INIT_DELETE_MENU == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.NavDeleteMenuTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(_tag_10.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_10);
        return;
      }
      else {
        dummyTag=_tag_10.getParent();
        _tag_10.release();
      }
      // Begin HTML content
      out.print("\r\n              ");
      // End HTML content

        } while (_tag_6.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Ends one string monitor item.
      if(_tag_6.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_6);
        return;
      }
      else {
        dummyTag=_tag_6.getParent();
        _tag_6.release();
      }
      // Begin HTML content
      out.print("\r\n           ");
      // End HTML content

         } while (_tag_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
  finally {
       // Pops the string iterator's buffer when one was pushed.
       if(TAG_INIT_ITERATOR == BodyTag.EVAL_BODY_BUFFERED)
       out = pageContext.popBody();
      }
  }
  // String iterator end.
  if(_tag_1.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_1);
        return;
      }
      else {
        dummyTag=_tag_1.getParent();
        _tag_1.release();
      }
      // Begin HTML content
      out.print("\r\n         ");
      // End HTML content

        } while (_tag_9.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // String set node end.
      if(_tag_9.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_9);
        return;
      }
      else {
        dummyTag=_tag_9.getParent();
        _tag_9.release();
      }
      // Begin HTML content
      out.print("\r\n       ");
      // End HTML content

        } while (_tag_4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // String set end; _tag_4 is reconfigured at 753 for counter monitors.
      if(_tag_4.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_4);
        return;
      }
      else {
        dummyTag=_tag_4.getParent();
        _tag_4.release();
      }
      // Begin HTML content
      out.print("\r\n\r\n        <!-- SNMPCounterMonitors -->\r\n        ");
      // End HTML content

      if(_tag_4==null) _tag_4 = new DeclareBeanSetTag();
      // Counter monitors, the third sibling set under the monitors node.
      _tag_4.setPageContext(pageContext);
      _tag_4.setParent(_tag_7);
      dummyTag = _tag_4;
      _tag_4.setClass(StringUtils.valueOf("weblogic.management.configuration.SNMPCounterMonitorMBean"));
      TAG_INIT_DECLARE_BEAN_SET = _tag_4.doStartTag();
      if(TAG_INIT_DECLARE_BEAN_SET == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.DeclareBeanSetTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_DECLARE_BEAN_SET != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n          ");
      // End HTML content

      if(_tag_6==null) _tag_6 = new SmartNavNodeTag();
      // Counter set node; the roles go back to _tag_6 for the set and _tag_9 for the items.
      _tag_6.setPageContext(pageContext);
      _tag_6.setParent(_tag_4);
      dummyTag = _tag_6;
      TAG_INIT_NAV_NODE2 = _tag_6.doStartTag();
      if(TAG_INIT_NAV_NODE2 == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.SmartNavNodeTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_NAV_NODE2 != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n            ");
      // End HTML content

      if(_tag_2==null) _tag_2 = new NavCreateMenuTag();
      // Create menu for counter monitors.
      _tag_2.setPageContext(pageContext);
      _tag_2.setParent(_tag_6);
      dummyTag = _tag_2;
      TAG_INIT_CREATE_MENU = _tag_2.doStartTag();
      if(TAG_INIT_CREATE_MENU == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.NavCreateMenuTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(_tag_2.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_2);
        return;
      }
      else {
        dummyTag=_tag_2.getParent();
        _tag_2.release();
      }
      // Begin HTML content
      out.print("\r\n            ");
      // End HTML content

      if(_tag_1==null) _tag_1 = new BeanIteratorTag();
      // Counter monitor iterator under _tag_6.
      _tag_1.setPageContext(pageContext);
      _tag_1.setParent(_tag_6);
      dummyTag = _tag_1;
      TAG_INIT_ITERATOR = _tag_1.doStartTag();
  if(TAG_INIT_ITERATOR != Tag.SKIP_BODY) {
  if(TAG_INIT_ITERATOR == BodyTag.EVAL_BODY_BUFFERED) {
    out = pageContext.pushBody();
    _tag_1.setBodyContent((BodyContent)out);
    _tag_1.doInitBody();
  }
      try {
        do {
      // Begin HTML content
      out.print("\r\n              ");
      // End HTML content

      if(_tag_9==null) _tag_9 = new SmartNavNodeTag();
      // Per-item counter monitor node.
      _tag_9.setPageContext(pageContext);
      _tag_9.setParent(_tag_1);
      dummyTag = _tag_9;
      TAG_INIT_NAV_NODES = _tag_9.doStartTag();
      if(TAG_INIT_NAV_NODES == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.SmartNavNodeTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_NAV_NODES != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n                ");
      // End HTML content

      if(_tag_11==null) _tag_11 = new NavCloneMenuTag();
      // Clone menu for one counter monitor item.
      _tag_11.setPageContext(pageContext);
      _tag_11.setParent(_tag_9);
      dummyTag = _tag_11;
      TAG_INIT_CLONE_MENU = _tag_11.doStartTag();
      if(TAG_INIT_CLONE_MENU == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.NavCloneMenuTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(_tag_11.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_11);
        return;
      }
      else {
        dummyTag=_tag_11.getParent();
        _tag_11.release();
      }
      // Begin HTML content
      out.print("\r\n                ");
      // End HTML content

      if(_tag_10==null) _tag_10 = new NavDeleteMenuTag();
      // Delete menu for one counter monitor item.
      _tag_10.setPageContext(pageContext);
      _tag_10.setParent(_tag_9);
      dummyTag = _tag_10;
      TAG_INIT_DELETE_MENU = _tag_10.doStartTag();
      if(TAG_INIT_DELETE_MENU == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.NavDeleteMenuTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(_tag_10.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_10);
        return;
      }
      else {
        dummyTag=_tag_10.getParent();
        _tag_10.release();
      }
      // Begin HTML content
      out.print("\r\n              ");
      // End HTML content

        } while (_tag_9.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Ends one counter monitor item.
      if(_tag_9.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_9);
        return;
      }
      else {
        dummyTag=_tag_9.getParent();
        _tag_9.release();
      }
      // Begin HTML content
      out.print("\r\n           ");
      // End HTML content

         } while (_tag_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
  finally {
       // Pops the counter iterator's buffer when one was pushed.
       if(TAG_INIT_ITERATOR == BodyTag.EVAL_BODY_BUFFERED)
       out = pageContext.popBody();
      }
  }
  // Counter iterator end.
  if(_tag_1.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_1);
        return;
      }
      else {
        dummyTag=_tag_1.getParent();
        _tag_1.release();
      }
      // Begin HTML content
      out.print("\r\n         ");
      // End HTML content

        } while (_tag_6.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Counter set node end.
      if(_tag_6.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_6);
        return;
      }
      else {
        dummyTag=_tag_6.getParent();
        _tag_6.release();
      }
      // Begin HTML content
      out.print("\r\n       ");
      // End HTML content

        } while (_tag_4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Counter set end, the last of the three monitor sub-sets.
      if(_tag_4.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_4);
        return;
      }
      else {
        dummyTag=_tag_4.getParent();
        _tag_4.release();
      }
      // Begin HTML content
      out.print("\r\n\r\n\r\n     ");
      // End HTML content

        } while (_tag_7.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Monitors node end; dummyTag returns to the JMX monitor set in _tag_3.
      if(_tag_7.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_7);
        return;
      }
      else {
        dummyTag=_tag_7.getParent();
        _tag_7.release();
      }
      // Begin HTML content
      out.print(" <!-- end of Monitors -->\r\n     ");
      // End HTML content

        } while (_tag_3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // JMX monitor set end; _tag_3 is reconfigured at 1159 for attribute changes.
      if(_tag_3.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_3);
        return;
      }
      else {
        dummyTag=_tag_3.getParent();
        _tag_3.release();
      }
      // Begin HTML content
      out.print("\r\n\r\n     <!-- LogFilters -->\r\n     ");
      // End HTML content

      if(_tag_4==null) _tag_4 = new DeclareBeanSetTag();
      // Log filter set: _tag_4 again, now placed under the Traps node as a sibling of the monitor
      // set.
      _tag_4.setPageContext(pageContext);
      _tag_4.setParent(_tag_8);
      dummyTag = _tag_4;
      _tag_4.setClass(StringUtils.valueOf("weblogic.management.configuration.SNMPLogFilterMBean"));
      TAG_INIT_DECLARE_BEAN_SET = _tag_4.doStartTag();
      if(TAG_INIT_DECLARE_BEAN_SET == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.DeclareBeanSetTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_DECLARE_BEAN_SET != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n       ");
      // End HTML content

      if(_tag_9==null) _tag_9 = new SmartNavNodeTag();
      // Log filter set node; it writes to the NAV_NODE1 result variable, which is free again by
      // this point.
      _tag_9.setPageContext(pageContext);
      _tag_9.setParent(_tag_4);
      dummyTag = _tag_9;
      TAG_INIT_NAV_NODE1 = _tag_9.doStartTag();
      if(TAG_INIT_NAV_NODE1 == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.SmartNavNodeTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_NAV_NODE1 != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n         ");
      // End HTML content

      if(_tag_2==null) _tag_2 = new NavCreateMenuTag();
      // Create menu for log filters.
      _tag_2.setPageContext(pageContext);
      _tag_2.setParent(_tag_9);
      dummyTag = _tag_2;
      TAG_INIT_CREATE_MENU = _tag_2.doStartTag();
      if(TAG_INIT_CREATE_MENU == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.NavCreateMenuTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(_tag_2.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_2);
        return;
      }
      else {
        dummyTag=_tag_2.getParent();
        _tag_2.release();
      }
      // Begin HTML content
      out.print("\r\n         ");
      // End HTML content

      if(_tag_1==null) _tag_1 = new BeanIteratorTag();
      // Log filter iterator under the set node.
      _tag_1.setPageContext(pageContext);
      _tag_1.setParent(_tag_9);
      dummyTag = _tag_1;
      TAG_INIT_ITERATOR = _tag_1.doStartTag();
  if(TAG_INIT_ITERATOR != Tag.SKIP_BODY) {
  if(TAG_INIT_ITERATOR == BodyTag.EVAL_BODY_BUFFERED) {
    out = pageContext.pushBody();
    _tag_1.setBodyContent((BodyContent)out);
    _tag_1.doInitBody();
  }
      try {
        do {
      // Begin HTML content
      out.print("\r\n           ");
      // End HTML content

      if(_tag_6==null) _tag_6 = new SmartNavNodeTag();
      // Per-item log filter node.
      _tag_6.setPageContext(pageContext);
      _tag_6.setParent(_tag_1);
      dummyTag = _tag_6;
      TAG_INIT_NAV_NODES = _tag_6.doStartTag();
      if(TAG_INIT_NAV_NODES == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.SmartNavNodeTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_NAV_NODES != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n             ");
      // End HTML content

      if(_tag_11==null) _tag_11 = new NavCloneMenuTag();
      // Clone menu for one log filter item.
      _tag_11.setPageContext(pageContext);
      _tag_11.setParent(_tag_6);
      dummyTag = _tag_11;
      TAG_INIT_CLONE_MENU = _tag_11.doStartTag();
      if(TAG_INIT_CLONE_MENU == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.NavCloneMenuTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(_tag_11.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_11);
        return;
      }
      else {
        dummyTag=_tag_11.getParent();
        _tag_11.release();
      }
      // Begin HTML content
      out.print("\r\n             ");
      // End HTML content

      if(_tag_10==null) _tag_10 = new NavDeleteMenuTag();
      // Delete menu for one log filter item.
      _tag_10.setPageContext(pageContext);
      _tag_10.setParent(_tag_6);
      dummyTag = _tag_10;
      TAG_INIT_DELETE_MENU = _tag_10.doStartTag();
      if(TAG_INIT_DELETE_MENU == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.NavDeleteMenuTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(_tag_10.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_10);
        return;
      }
      else {
        dummyTag=_tag_10.getParent();
        _tag_10.release();
      }
      // Begin HTML content
      out.print("\r\n           ");
      // End HTML content

        } while (_tag_6.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Ends one log filter item.
      if(_tag_6.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_6);
        return;
      }
      else {
        dummyTag=_tag_6.getParent();
        _tag_6.release();
      }
      // Begin HTML content
      out.print("\r\n         ");
      // End HTML content

         } while (_tag_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
  finally {
       // Pops the log filter iterator's buffer when one was pushed.
       if(TAG_INIT_ITERATOR == BodyTag.EVAL_BODY_BUFFERED)
       out = pageContext.popBody();
      }
  }
  // Log filter iterator end.
  if(_tag_1.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_1);
        return;
      }
      else {
        dummyTag=_tag_1.getParent();
        _tag_1.release();
      }
      // Begin HTML content
      out.print("\r\n       ");
      // End HTML content

         } while (_tag_9.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Log filter set node end.
      if(_tag_9.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_9);
        return;
      }
      else {
        dummyTag=_tag_9.getParent();
        _tag_9.release();
      }
      // Begin HTML content
      out.print("\r\n     ");
      // End HTML content

        } while (_tag_4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Log filter set end; _tag_4 is reused at 1362 for trap destinations.
      if(_tag_4.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_4);
        return;
      }
      else {
        dummyTag=_tag_4.getParent();
        _tag_4.release();
      }
      // Begin HTML content
      out.print("\r\n\r\n     <!-- SNMPAttributeChange -->\r\n     ");
      // End HTML content

      if(_tag_3==null) _tag_3 = new DeclareBeanSetTag();
      // Attribute change set in _tag_3, the last child of the Traps node.
      _tag_3.setPageContext(pageContext);
      _tag_3.setParent(_tag_8);
      dummyTag = _tag_3;
      _tag_3.setClass(StringUtils.valueOf("weblogic.management.configuration.SNMPAttributeChangeMBean"));
      TAG_INIT_DECLARE_BEAN_SET0 = _tag_3.doStartTag();
      if(TAG_INIT_DECLARE_BEAN_SET0 == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.DeclareBeanSetTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_DECLARE_BEAN_SET0 != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n       ");
      // End HTML content

      if(_tag_7==null) _tag_7 = new SmartNavNodeTag();
      // Attribute change set node, held in _tag_7 and not reused after 1325.
      _tag_7.setPageContext(pageContext);
      _tag_7.setParent(_tag_3);
      dummyTag = _tag_7;
      TAG_INIT_NAV_NODE1 = _tag_7.doStartTag();
      if(TAG_INIT_NAV_NODE1 == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.SmartNavNodeTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_NAV_NODE1 != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n         ");
      // End HTML content

      if(_tag_2==null) _tag_2 = new NavCreateMenuTag();
      // Create menu for attribute changes.
      _tag_2.setPageContext(pageContext);
      _tag_2.setParent(_tag_7);
      dummyTag = _tag_2;
      TAG_INIT_CREATE_MENU = _tag_2.doStartTag();
      if(TAG_INIT_CREATE_MENU == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.NavCreateMenuTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(_tag_2.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_2);
        return;
      }
      else {
        dummyTag=_tag_2.getParent();
        _tag_2.release();
      }
      // Begin HTML content
      out.print("\r\n         ");
      // End HTML content

      if(_tag_1==null) _tag_1 = new BeanIteratorTag();
      // Attribute change iterator under _tag_7.
      _tag_1.setPageContext(pageContext);
      _tag_1.setParent(_tag_7);
      dummyTag = _tag_1;
      TAG_INIT_ITERATOR = _tag_1.doStartTag();
  if(TAG_INIT_ITERATOR != Tag.SKIP_BODY) {
  if(TAG_INIT_ITERATOR == BodyTag.EVAL_BODY_BUFFERED) {
    out = pageContext.pushBody();
    _tag_1.setBodyContent((BodyContent)out);
    _tag_1.doInitBody();
  }
      try {
        do {
      // Begin HTML content
      out.print("\r\n           ");
      // End HTML content

      if(_tag_6==null) _tag_6 = new SmartNavNodeTag();
      // Per-item attribute change node.
      _tag_6.setPageContext(pageContext);
      _tag_6.setParent(_tag_1);
      dummyTag = _tag_6;
      TAG_INIT_NAV_NODES = _tag_6.doStartTag();
      if(TAG_INIT_NAV_NODES == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.SmartNavNodeTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_NAV_NODES != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n             ");
      // End HTML content

      if(_tag_11==null) _tag_11 = new NavCloneMenuTag();
      // Clone menu for one attribute change item.
      _tag_11.setPageContext(pageContext);
      _tag_11.setParent(_tag_6);
      dummyTag = _tag_11;
      TAG_INIT_CLONE_MENU = _tag_11.doStartTag();
      if(TAG_INIT_CLONE_MENU == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.NavCloneMenuTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(_tag_11.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_11);
        return;
      }
      else {
        dummyTag=_tag_11.getParent();
        _tag_11.release();
      }
      // Begin HTML content
      out.print("\r\n             ");
      // End HTML content

      if(_tag_10==null) _tag_10 = new NavDeleteMenuTag();
      // Delete menu for one attribute change item.
      _tag_10.setPageContext(pageContext);
      _tag_10.setParent(_tag_6);
      dummyTag = _tag_10;
      TAG_INIT_DELETE_MENU = _tag_10.doStartTag();
      if(TAG_INIT_DELETE_MENU == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.NavDeleteMenuTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(_tag_10.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_10);
        return;
      }
      else {
        dummyTag=_tag_10.getParent();
        _tag_10.release();
      }
      // Begin HTML content
      out.print("\r\n           ");
      // End HTML content

        } while (_tag_6.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Ends one attribute change item.
      if(_tag_6.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_6);
        return;
      }
      else {
        dummyTag=_tag_6.getParent();
        _tag_6.release();
      }
      // Begin HTML content
      out.print("\r\n         ");
      // End HTML content

         } while (_tag_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
  finally {
       // Pops the attribute change iterator's buffer when one was pushed.
       if(TAG_INIT_ITERATOR == BodyTag.EVAL_BODY_BUFFERED)
       out = pageContext.popBody();
      }
  }
  // Attribute change iterator end.
  if(_tag_1.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_1);
        return;
      }
      else {
        dummyTag=_tag_1.getParent();
        _tag_1.release();
      }
      // Begin HTML content
      out.print("\r\n       ");
      // End HTML content

        } while (_tag_7.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Attribute change set node end.
      if(_tag_7.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_7);
        return;
      }
      else {
        dummyTag=_tag_7.getParent();
        _tag_7.release();
      }
      // Begin HTML content
      out.print("\r\n     ");
      // End HTML content

        } while (_tag_3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Attribute change set end; dummyTag returns to the Traps node.
      if(_tag_3.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_3);
        return;
      }
      else {
        dummyTag=_tag_3.getParent();
        _tag_3.release();
      }
      // Begin HTML content
      out.print("\r\n     ");
      // End HTML content

        } while (_tag_8.doAfterBody() == BodyTag.EVAL_BODY_AGAIN) ;
       }
      // Traps node end; all four Traps children are closed and released by now.
      if(_tag_8.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_8);
        return;
      }
      else {
        dummyTag=_tag_8.getParent();
        _tag_8.release();
      }
      // Begin HTML content
      out.print(" <!-- end of traps  -->\r\n\r\n\r\n    <!-- SNMPTrapDestinations -->\r\n    ");
      // End HTML content

      if(_tag_4==null) _tag_4 = new DeclareBeanSetTag();
      // Trap destination set, placed under the root as a sibling of Traps and of the proxy set.
      _tag_4.setPageContext(pageContext);
      _tag_4.setParent(_tag_5);
      dummyTag = _tag_4;
      _tag_4.setClass(StringUtils.valueOf("weblogic.management.configuration.SNMPTrapDestinationMBean"));
      TAG_INIT_DECLARE_BEAN_SET = _tag_4.doStartTag();
      if(TAG_INIT_DECLARE_BEAN_SET == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.deprecated.DeclareBeanSetTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_DECLARE_BEAN_SET != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n      ");
      // End HTML content

      if(_tag_9==null) _tag_9 = new SmartNavNodeTag();
      // Trap destination set node.
      _tag_9.setPageContext(pageContext);
      _tag_9.setParent(_tag_4);
      dummyTag = _tag_9;
      TAG_INIT_NAV_NODE0 = _tag_9.doStartTag();
      if(TAG_INIT_NAV_NODE0 == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.SmartNavNodeTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_NAV_NODE0 != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n        ");
      // End HTML content

      if(_tag_2==null) _tag_2 = new NavCreateMenuTag();
      // Create menu for trap destinations.
      _tag_2.setPageContext(pageContext);
      _tag_2.setParent(_tag_9);
      dummyTag = _tag_2;
      TAG_INIT_CREATE_MENU = _tag_2.doStartTag();
      if(TAG_INIT_CREATE_MENU == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.NavCreateMenuTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(_tag_2.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_2);
        return;
      }
      else {
        dummyTag=_tag_2.getParent();
        _tag_2.release();
      }
      // Begin HTML content
      out.print("\r\n        ");
      // End HTML content

      if(_tag_1==null) _tag_1 = new BeanIteratorTag();
      // Trap destination iterator, the last iterator on the page.
      _tag_1.setPageContext(pageContext);
      _tag_1.setParent(_tag_9);
      dummyTag = _tag_1;
      TAG_INIT_ITERATOR = _tag_1.doStartTag();
  if(TAG_INIT_ITERATOR != Tag.SKIP_BODY) {
  if(TAG_INIT_ITERATOR == BodyTag.EVAL_BODY_BUFFERED) {
    out = pageContext.pushBody();
    _tag_1.setBodyContent((BodyContent)out);
    _tag_1.doInitBody();
  }
      try {
        do {
      // Begin HTML content
      out.print("\r\n          ");
      // End HTML content

      if(_tag_6==null) _tag_6 = new SmartNavNodeTag();
      // Per-item trap destination node.
      _tag_6.setPageContext(pageContext);
      _tag_6.setParent(_tag_1);
      dummyTag = _tag_6;
      TAG_INIT_NAV_NODES = _tag_6.doStartTag();
      if(TAG_INIT_NAV_NODES == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.SmartNavNodeTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  if(TAG_INIT_NAV_NODES != Tag.SKIP_BODY) {
        do {
      // Begin HTML content
      out.print("\r\n            ");
      // End HTML content

      if(_tag_11==null) _tag_11 = new NavCloneMenuTag();
      // Clone menu for one trap destination item.
      _tag_11.setPageContext(pageContext);
      _tag_11.setParent(_tag_6);
      dummyTag = _tag_11;
      TAG_INIT_CLONE_MENU = _tag_11.doStartTag();
      if(TAG_INIT_CLONE_MENU == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.NavCloneMenuTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(_tag_11.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_11);
        return;
      }
      else {
        dummyTag=_tag_11.getParent();
        _tag_11.release();
      }
      // Begin HTML content
      out.print("\r\n            ");
      // End HTML content

      if(_tag_10==null) _tag_10 = new NavDeleteMenuTag();
      // Delete menu for one trap destination item.
      _tag_10.setPageContext(pageContext);
      _tag_10.setParent(_tag_6);
      dummyTag = _tag_10;
      TAG_INIT_DELETE_MENU = _tag_10.doStartTag();
      if(TAG_INIT_DELETE_MENU == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class "+"weblogic.management.console.tags.nav.NavDeleteMenuTag"+
               " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(_tag_10.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_10);
        return;
      }
      else {
        dummyTag=_tag_10.getParent();
        _tag_10.release();
      }
      // Begin HTML content
      out.print("\r\n          ");
      // End HTML content

        } while (_tag_6.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Ends one trap destination item.
      if(_tag_6.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_6);
        return;
      }
      else {
        dummyTag=_tag_6.getParent();
        _tag_6.release();
      }
      // Begin HTML content
      out.print("\r\n        ");
      // End HTML content

         } while (_tag_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
  finally {
       // Pops the trap destination iterator's buffer when one was pushed.
       if(TAG_INIT_ITERATOR == BodyTag.EVAL_BODY_BUFFERED)
       out = pageContext.popBody();
      }
  }
  // Trap destination iterator end.
  if(_tag_1.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_1);
        return;
      }
      else {
        dummyTag=_tag_1.getParent();
        _tag_1.release();
      }
      // Begin HTML content
      out.print("\r\n      ");
      // End HTML content

        } while (_tag_9.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Trap destination set node end.
      if(_tag_9.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_9);
        return;
      }
      else {
        dummyTag=_tag_9.getParent();
        _tag_9.release();
      }
      // Begin HTML content
      out.print("\r\n    ");
      // End HTML content

        } while (_tag_4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Trap destination set end, the last child of the root.
      if(_tag_4.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_4);
        return;
      }
      else {
        dummyTag=_tag_4.getParent();
        _tag_4.release();
      }
      // Begin HTML content
      out.print("\r\n\r\n  ");
      // End HTML content

        } while (_tag_5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Root SNMP node end; if its doAfterBody asks for another pass, the whole subtree above is
      // emitted again.
      if(_tag_5.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_5);
        return;
      }
      else {
        dummyTag=_tag_5.getParent();
        _tag_5.release();
      }
      // Begin HTML content
      out.print(" \r\n\r\n\r\n\r\n");
      // End HTML content

        } while (_tag_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Declare-bean end; after release, dummyTag holds this tag's null parent, so nothing is left
      // open.
      if(_tag_0.doEndTag() == Tag.SKIP_PAGE) {
        dummyTag = null;
        _releaseTags(_tag_0);
        return;
      }
      else {
        dummyTag=_tag_0.getParent();
        _tag_0.release();
      }
      domain = (DomainMBean)pageContext.findAttribute("domain");

    } catch (Throwable e) {
      while (out != null && out != _originalOut) out = pageContext.popBody();
      // The line above popped every pushed body, so out is the page writer again; this releases
      // the innermost open tag and all its ancestors, and the page context then handles the error
      // using the error page set at 92.
      _releaseTags(dummyTag);
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }

    /**
     * Releases the given tag and each ancestor up the getParent chain, innermost first; a null
     * argument does nothing.
     */
    private static void _releaseTags(Tag lastActive)
    {
        Tag tag = lastActive;

        // Stops at a tag whose parent is null, which for this page is the declare-bean tag.
        while (tag != null) {
            lastActive = tag;
            // The parent is read before release, because release may reset the tag's fields, its
            // parent link among them.
            tag = tag.getParent();
            // A failing release is caught per tag, so one Exception does not leave the outer tags
            // unreleased; an Error still propagates.
            try {
                lastActive.release();
            } catch (Exception e) {
                // Ignored so that release is still called on all remaining tags.
            }
        }
    }

}
