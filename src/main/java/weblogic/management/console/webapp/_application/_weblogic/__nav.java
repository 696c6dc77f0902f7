/*
 * Renders the navigation tree for one application's descriptor as an HTML fragment, and lets the
 * container check whether the page source has changed. _jspService opens a fixed nest of custom
 * tags. An action tag exposes an MBeanNavAction. Its MBean becomes the "AppDesc" bean, and that
 * bean's nested descriptor becomes "WLJ2EEAppDesc". When that descriptor exists, an expanded node
 * with four sections is written beneath it: EJB entity caches, XML entity mappings, JDBC
 * connection pools and security. All tag handlers are locals of one request, and the local
 * __parent always points at the innermost open tag so that _releaseTags can release the whole open
 * chain on an early return or an error.
 */
package weblogic.management.console.webapp._application._weblogic;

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

import weblogic.management.console.actions.mbean.MBeanNavAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.BeanIteratorTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.nav.NavCreateMenuTag;
import weblogic.management.console.tags.nav.NavDeleteMenuTag;
import weblogic.management.console.tags.nav.SmartNavNodeTag;
import weblogic.management.descriptors.ApplicationDescriptorMBean;
import weblogic.management.descriptors.application.weblogic.WeblogicApplicationMBean;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Page servlet for the navigation tree; implementing StaleIndicator lets the servlet container ask
 * _isStale whether this class should be reloaded.
 */
public final class __nav extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator
{

  /**
   * Public no-argument constructor, which the servlet container uses to create the instance; all
   * per-request state lives in _jspService locals, so there is nothing to set up here.
   */
  public __nav() {
  }

    /**
     * Asks the servlet context, used as a StaleChecker, whether the page resource has changed;
     * true means the class is out of date. The cast requires the context to implement
     * StaleChecker, or a ClassCastException is thrown.
     */
    public boolean _isStale() {
      weblogic.servlet.jsp.StaleChecker sc =
        (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();

      Object o; long l;

        // The resource path, the fixed number and the two strings are handed unchanged to
        // isResourceStale, which makes the decision; this method only passes its answer back.
        if(sc.isResourceStale("/application/weblogic/nav.jsp", 1077838320125l, "7.0.5.0", "America/Los_Angeles") ) return true;
      return false;
    }

    /**
     * Writes the tree by driving every tag through the standard cycle: setPageContext, setParent,
     * attributes, doStartTag, a body loop repeated while doAfterBody returns EVAL_BODY_AGAIN,
     * doEndTag, then release. Any Throwable unwinds buffered writers, releases open tags and goes
     * to the page's error handling.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
      throws java.io.IOException, ServletException
    {
        getServletConfig().getServletContext();
        // Invariant: __parent is set to a tag just before its doStartTag and reset to that tag's
        // parent after its release, so the catch block and each SKIP_PAGE branch can release
        // exactly the tags that are still open.
        Tag __parent = null;

        // n and n0 to n10 hold doStartTag results for the nesting levels; n is reused for the
        // action, create-menu and delete-menu tags, whose results are only checked for
        // EVAL_BODY_BUFFERED.
        int n;
        int n0 = 0;
        int n1 = 0;
        int n2 = 0;
        int n3 = 0;
        int n4 = 0;
        int n5 = 0;
        int n6 = 0;
        int n7 = 0;
        int n8 = 0;
        int n9 = 0;
        int n10 = 0;
        // Each handler starts null and is created the first time its tag is reached; later
        // sections reuse the same instance, and every setter is called again before each
        // doStartTag.
        ActionTag action = null;
        DeclareBeanTag appDesc = null;
        DeclareBeanTag WLJ2EEAppDesc = null;
        DeclareBeanTag ejb = null;
        BeanIteratorTag biter1 = null;
        NavCreateMenuTag menu = null;
        DeclareBeanSetTag ejbCacheSet = null;
        SmartNavNodeTag inode = null;
        SmartNavNodeTag wlApp = null;
        SmartNavNodeTag cacheListNode = null;
        SmartNavNodeTag menuNode = null;
        NavDeleteMenuTag nodeMenu2 = null;
  __nav _jsp__FactoryTmp = this;
  // Standard JspFactory arguments: this servlet, the request and response, "/common/error.jsp" as
  // the error page, a session is needed, an 8192-character buffer, and autoflush on.
  PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
  // The header is set before any output is written, so the UTF-8 charset is declared before the
  // 8192-character buffer can flush.
  response.setHeader("Content-Type", "text/html; charset=UTF-8");
  // out starts as the page writer; it is swapped for a BodyContent whenever an iterator asks for
  // buffered body evaluation.
  JspWriter out = pageContext.getOut();
  // Kept so the catch block can pop pushed bodies until out is back to the page writer.
  JspWriter _originalOut = out;
  // Creates a session if the request has none, matching the needsSession flag passed to
  // getPageContext.
  request.getSession(true);

  try
  {
    response.setContentType("text/html; charset=UTF-8");
    out.print("\r\n\r\n\r\n\r\n");
     Object x ; 
// Outermost tag: an action handler whose id "action" is the attribute name read back as action1
// below.
if( action == null )
action = new ActionTag();
action.setPageContext(pageContext);
action.setParent( null );
__parent = action;
action.setId( StringUtils.valueOf("action") );
action.setClass( StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanNavAction") );
// The action tag's start result decides whether its body, the whole tree, is written at all.
n = action.doStartTag();
// Handlers that are not BodyTags cannot have their body buffered, so this result is rejected; the
// exception reaches the catch block and then the error page.
if( n == BodyTag.EVAL_BODY_BUFFERED )
  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
// findAttribute searches the page, request, session and application scopes in that order; the
// action tag must have stored an MBeanNavAction under "action", because action1.getMBean() is
// called inside the body.
MBeanNavAction action1 = (MBeanNavAction)pageContext.findAttribute( "action" );

// The body runs only when the start result is not SKIP_BODY; as a do-while it runs once and then
// again each time doAfterBody returns EVAL_BODY_AGAIN. For example, a start result of
// EVAL_BODY_INCLUDE followed by two EVAL_BODY_AGAIN answers writes the body three times.
if( n != Tag.SKIP_BODY )
{
  do
  {action1 = (MBeanNavAction)pageContext.findAttribute( "action" );

    out.print("\r\n\r\n");
     Object x0 ; 
    if( appDesc == null )
    appDesc = new DeclareBeanTag();
    // The application-descriptor bean tag is nested under the action tag and becomes the new
    // innermost open tag.
    appDesc.setPageContext(pageContext);
    appDesc.setParent( action );
    __parent = appDesc;
    appDesc.setId( StringUtils.valueOf("AppDesc") );
    appDesc.setClass( StringUtils.valueOf("weblogic.management.descriptors.ApplicationDescriptorMBean") );
    // The bean comes from the action, so this tag declares the action's MBean as "AppDesc", typed
    // as ApplicationDescriptorMBean.
    appDesc.setBean( action1.getMBean() );
    n0 = appDesc.doStartTag();
    if( n0 == BodyTag.EVAL_BODY_BUFFERED )
      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    // The cast needs the stored object to be an ApplicationDescriptorMBean, or a
    // ClassCastException goes to the error page.
    ApplicationDescriptorMBean applicationDescriptorMBean = (ApplicationDescriptorMBean)pageContext.findAttribute( "AppDesc" );

    if( n0 != Tag.SKIP_BODY )
    {
      do
      {applicationDescriptorMBean = (ApplicationDescriptorMBean)pageContext.findAttribute( "AppDesc" );

        out.print("\r\n  ");
         Object x1 ; 
        if( WLJ2EEAppDesc == null )
        WLJ2EEAppDesc = new DeclareBeanTag();
        WLJ2EEAppDesc.setPageContext(pageContext);
        WLJ2EEAppDesc.setParent( appDesc );
        __parent = WLJ2EEAppDesc;
        WLJ2EEAppDesc.setId( StringUtils.valueOf("WLJ2EEAppDesc") );
        WLJ2EEAppDesc.setClass( StringUtils.valueOf("weblogic.management.descriptors.application.weblogic.WeblogicApplicationMBean") );
        // The nested descriptor is taken from the application descriptor, so
        // applicationDescriptorMBean must be non-null here.
        WLJ2EEAppDesc.setBean( applicationDescriptorMBean.getWeblogicApplicationDescriptor() );
        n1 = WLJ2EEAppDesc.doStartTag();
        if( n1 == BodyTag.EVAL_BODY_BUFFERED )
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        // May be null when the application has no nested descriptor; that case is handled just
        // below.
        WeblogicApplicationMBean wlapp = (WeblogicApplicationMBean)pageContext.findAttribute( "WLJ2EEAppDesc" );

        if( n1 != Tag.SKIP_BODY )
        {
          do
          {wlapp = (WeblogicApplicationMBean)pageContext.findAttribute( "WLJ2EEAppDesc" );

            out.print("\r\n\r\n   ");
            // The whole Weblogic Application subtree, with all four sections, is written only when
            // the nested descriptor exists; otherwise this pass prints whitespace only.
            if (wlapp != null) {
              out.print("\r\n\r\n");
              // Literal label for the top node; unlike the section nodes, which take a label id,
              // this node takes its text directly.
              String wlAppLabel = "Weblogic Application";
              out.print("\r\n\r\n    ");
              if( wlApp == null )
              wlApp = new SmartNavNodeTag();
              wlApp.setPageContext(pageContext);
              wlApp.setParent( WLJ2EEAppDesc );
              __parent = wlApp;
              // Boolean.valueOf("true") yields true, so this node is always written expanded.
              wlApp.setExpanded( Boolean.valueOf( StringUtils.valueOf("true") ).booleanValue() );
              wlApp.setLabel(wlAppLabel);
              n6 = wlApp.doStartTag();
              if( n6 == BodyTag.EVAL_BODY_BUFFERED )
                throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

              // The four section blocks below all run inside one pass of this node's body, in the
              // order EJB, XML, JDBC pools, security.
              if (n6 != Tag.SKIP_BODY) {
                do
                {out.print("\r\n\r\n    ");
                  // EJB section: a bean tag without an id, so no scripting variable is read back
                  // for it.
                  if( ejb == null )
                  ejb = new DeclareBeanTag();
                  ejb.setPageContext(pageContext);
                  ejb.setParent( wlApp );
                  __parent = ejb;
                  ejb.setClass( StringUtils.valueOf("weblogic.management.descriptors.application.weblogic.EjbMBean") );
                  // The EJB descriptor comes from wlapp, which the null check above guarantees is
                  // non-null.
                  ejb.setBean( wlapp.getEjb() );
                  n7 = ejb.doStartTag();
                  if( n7 == BodyTag.EVAL_BODY_BUFFERED )
                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                  if( n7 != Tag.SKIP_BODY )
                  {
                    do
                    {out.print("\r\n\r\n      ");
                      if( cacheListNode == null )
                      cacheListNode = new SmartNavNodeTag();
                      cacheListNode.setPageContext(pageContext);
                      cacheListNode.setParent( ejb );
                      __parent = cacheListNode;
                      // Label id for the EJB section node; the visible text is looked up by the
                      // node tag from this id.
                      cacheListNode.setLabelId( StringUtils.valueOf("EJBJar.label") );
                      n8 = cacheListNode.doStartTag();
                      if( n8 == BodyTag.EVAL_BODY_BUFFERED )
                        throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                      if (n8 != Tag.SKIP_BODY) {
                        do
                        {out.print("\r\n       ");
                          // Inside the EJB node, a bean-set tag typed as EntityCacheMBean; no bean
                          // is passed to it by attribute.
                          if( ejbCacheSet == null )
                          ejbCacheSet = new DeclareBeanSetTag();
                          ejbCacheSet.setPageContext(pageContext);
                          ejbCacheSet.setParent( cacheListNode );
                          __parent = ejbCacheSet;
                          ejbCacheSet.setClass( StringUtils.valueOf("weblogic.management.descriptors.application.weblogic.EntityCacheMBean") );
                          n9 = ejbCacheSet.doStartTag();
                          if( n9 == BodyTag.EVAL_BODY_BUFFERED )
                            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                          if( n9 != Tag.SKIP_BODY )
                          {
                            do
                            {out.print("\r\n        ");
                              // Node with no label attributes set; it holds the create menu and
                              // the iterator over the cache entries.
                              if( menuNode == null )
                              menuNode = new SmartNavNodeTag();
                              menuNode.setPageContext(pageContext);
                              menuNode.setParent( ejbCacheSet );
                              __parent = menuNode;
                              n10 = menuNode.doStartTag();
                              if( n10 == BodyTag.EVAL_BODY_BUFFERED )
                                throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                              if (n10 != Tag.SKIP_BODY) {
                                do
                                {out.print("\r\n        ");
                                  // Create menu; its body is never evaluated here, so only the
                                  // buffered result is rejected before doEndTag.
                                  if( menu == null )
                                  menu = new NavCreateMenuTag();
                                  menu.setPageContext(pageContext);
                                  menu.setParent( menuNode );
                                  __parent = menu;
                                  n = menu.doStartTag();
                                  if( n == BodyTag.EVAL_BODY_BUFFERED )
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavCreateMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                  // SKIP_PAGE ends the page: every open tag from this one outward
                                  // is released and the rest of the tree and page is not written.
                                  if( menu.doEndTag() == Tag.SKIP_PAGE )
                                  {
                                    __parent = null;
                                    _releaseTags(menu);
                                    return;
                                  }

                                  // Restores __parent to the enclosing tag before releasing this
                                  // one, keeping the invariant for the next sibling tag.
                                  __parent = menu.getParent();
                                  menu.release();
                                  out.print("\r\n          ");
                                  // The iterator is the only tag here allowed to buffer its body;
                                  // n1 is reused for its start result.
                                  if( biter1 == null )
                                  biter1 = new BeanIteratorTag();
                                  biter1.setPageContext(pageContext);
                                  biter1.setParent( menuNode );
                                  __parent = biter1;
                                  n1 = biter1.doStartTag();

                                  // A SKIP_BODY start result skips both the buffering and the
                                  // per-item nodes, and goes straight to doEndTag.
                                  if( n1 !=  Tag.SKIP_BODY )
                                  {
                                    // For EVAL_BODY_BUFFERED, output goes into a pushed
                                    // BodyContent that the iterator receives before doInitBody, so
                                    // the iterator's own code decides what reaches the page.
                                    if( n1 == BodyTag.EVAL_BODY_BUFFERED )
                                    {
                                      // switch to buffered mode
                                      out = pageContext.pushBody();
                                      biter1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                      biter1.doInitBody();
                                    }
                                    // The finally pops the pushed body even when a nested tag
                                    // returns SKIP_PAGE or throws, so out is the outer writer
                                    // again afterwards.
                                    try {
                                      do
                                      {out.print("\r\n            ");
                                        // One node per pass of the iterator body, each parented to
                                        // the iterator.
                                        if( inode == null )
                                        inode = new SmartNavNodeTag();
                                        inode.setPageContext(pageContext);
                                        inode.setParent( biter1 );
                                        __parent = inode;
                                        n2 = inode.doStartTag();
                                        if( n2 == BodyTag.EVAL_BODY_BUFFERED )
                                          throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                        if( n2 != Tag.SKIP_BODY )
                                        {
                                          do
                                          {out.print("        ");
                                            // Delete menu inside each iterated node; like the
                                            // create menu, its body is never evaluated.
                                            if( nodeMenu2 == null )
                                            nodeMenu2 = new NavDeleteMenuTag();
                                            nodeMenu2.setPageContext(pageContext);
                                            nodeMenu2.setParent( inode );
                                            __parent = nodeMenu2;
                                            n = nodeMenu2.doStartTag();
                                            if( n == BodyTag.EVAL_BODY_BUFFERED )
                                              throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavDeleteMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            // Deepest point of the EJB section. If each getParent
                                            // returns the handler passed to setParent,
                                            // _releaseTags walks nodeMenu2, inode, biter1,
                                            // menuNode, ejbCacheSet, cacheListNode, ejb, wlApp,
                                            // WLJ2EEAppDesc, appDesc and action, releasing 11
                                            // handlers.
                                            if( nodeMenu2.doEndTag() == Tag.SKIP_PAGE )
                                            {
                                              __parent = null;
                                              _releaseTags(nodeMenu2);
                                              return;
                                            }

                                            __parent = nodeMenu2.getParent();
                                            nodeMenu2.release();
                                            out.print("\r\n            ");
                                          } while(inode.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                        }

                                        // Ends one iterated node; the marker text below is written
                                        // once per item pass.
                                        if( inode.doEndTag() == Tag.SKIP_PAGE )
                                        {
                                          __parent = null;
                                          _releaseTags(inode);
                                          return;
                                        }

                                        __parent = inode.getParent();
                                        inode.release();
                                        // The HTML comment text is written to out, which may be
                                        // the iterator's buffer rather than the page.
                                        out.print(" <!-- Entity Caches -->\r\n          ");
                                      } while(biter1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                    } finally {
                                      // Pops only when this iterator pushed a body, matching the
                                      // pushBody call above.
                                      if( n1 == BodyTag.EVAL_BODY_BUFFERED )
                                        out = pageContext.popBody();
                                    }
                                  }

                                  // The iterator's end tag runs after the finally, so it writes to
                                  // the outer writer again.
                                  if( biter1.doEndTag() == Tag.SKIP_PAGE )
                                  {
                                    __parent = null;
                                    _releaseTags(biter1);
                                    return;
                                  }

                                  __parent = biter1.getParent();
                                  biter1.release();
                                  out.print("\r\n        ");
                                } while(menuNode.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                              }

                              // Closes the holder node of the cache entries.
                              if( menuNode.doEndTag() == Tag.SKIP_PAGE )
                              {
                                __parent = null;
                                _releaseTags(menuNode);
                                return;
                              }

                              __parent = menuNode.getParent();
                              menuNode.release();
                              out.print("\r\n       ");
                            } while(ejbCacheSet.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                          }

                          // Closes the cache bean set; the marker after it is written once per
                          // pass of the EJB node body.
                          if( ejbCacheSet.doEndTag() == Tag.SKIP_PAGE )
                          {
                            __parent = null;
                            _releaseTags(ejbCacheSet);
                            return;
                          }

                          __parent = ejbCacheSet.getParent();
                          ejbCacheSet.release();
                          out.print(" <!-- end of Entity Caches -->\r\n      ");
                        } while(cacheListNode.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                      }

                      // Closes the EJB section node.
                      if( cacheListNode.doEndTag() == Tag.SKIP_PAGE )
                      {
                        __parent = null;
                        _releaseTags(cacheListNode);
                        return;
                      }

                      __parent = cacheListNode.getParent();
                      cacheListNode.release();
                      out.print("\r\n    ");
                    } while(ejb.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                  }

                  // Closes the EJB bean tag; the same handler is set up again below for the XML
                  // section.
                  if( ejb.doEndTag() == Tag.SKIP_PAGE )
                  {
                    __parent = null;
                    _releaseTags(ejb);
                    return;
                  }

                  __parent = ejb.getParent();
                  ejb.release();
                  out.print("\r\n\r\n    ");
                  // XML section: the ejb handler was released but is still non-null, so the same
                  // instance is reused with a new class and bean.
                  if( ejb == null )
                  ejb = new DeclareBeanTag();
                  ejb.setPageContext(pageContext);
                  ejb.setParent( wlApp );
                  __parent = ejb;
                  ejb.setClass( StringUtils.valueOf("weblogic.management.descriptors.application.weblogic.XMLMBean") );
                  // The XML descriptor also comes from wlapp.
                  ejb.setBean( wlapp.getXML() );
                  n7 = ejb.doStartTag();
                  if( n7 == BodyTag.EVAL_BODY_BUFFERED )
                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                  if( n7 != Tag.SKIP_BODY )
                  {
                    do
                    {out.print("\r\n\r\n      ");
                      if( cacheListNode == null )
                      cacheListNode = new SmartNavNodeTag();
                      cacheListNode.setPageContext(pageContext);
                      cacheListNode.setParent( ejb );
                      __parent = cacheListNode;
                      // Label id for the XML section node.
                      cacheListNode.setLabelId( StringUtils.valueOf("XML.label") );
                      n8 = cacheListNode.doStartTag();
                      if( n8 == BodyTag.EVAL_BODY_BUFFERED )
                        throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                      if (n8 != Tag.SKIP_BODY) {
                        do
                        {out.print("\r\n       ");
                          if( ejbCacheSet == null )
                          ejbCacheSet = new DeclareBeanSetTag();
                          ejbCacheSet.setPageContext(pageContext);
                          ejbCacheSet.setParent( cacheListNode );
                          __parent = ejbCacheSet;
                          // Bean-set tag for entity mappings, reusing the handler that held the
                          // entity caches.
                          ejbCacheSet.setClass( StringUtils.valueOf("weblogic.management.descriptors.application.weblogic.EntityMappingMBean") );
                          n9 = ejbCacheSet.doStartTag();
                          if( n9 == BodyTag.EVAL_BODY_BUFFERED )
                            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                          if( n9 != Tag.SKIP_BODY )
                          {
                            do
                            {out.print("\r\n        ");
                              // In this section inode is the holder of the create menu and
                              // iterator, and menuNode is the per-item node, the reverse of the
                              // EJB section.
                              if( inode == null )
                              inode = new SmartNavNodeTag();
                              inode.setPageContext(pageContext);
                              inode.setParent( ejbCacheSet );
                              __parent = inode;
                              n2 = inode.doStartTag();
                              if( n2 == BodyTag.EVAL_BODY_BUFFERED )
                                throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                              if( n2 != Tag.SKIP_BODY )
                              {
                                do
                                {out.print("\r\n        ");
                                  if( menu == null )
                                  menu = new NavCreateMenuTag();
                                  menu.setPageContext(pageContext);
                                  // The create menu is nested in inode here, so SKIP_PAGE from it
                                  // releases the chain through inode.
                                  menu.setParent( inode );
                                  __parent = menu;
                                  n = menu.doStartTag();
                                  if( n == BodyTag.EVAL_BODY_BUFFERED )
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavCreateMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                  if( menu.doEndTag() == Tag.SKIP_PAGE )
                                  {
                                    __parent = null;
                                    _releaseTags(menu);
                                    return;
                                  }

                                  __parent = menu.getParent();
                                  menu.release();
                                  out.print("\r\n          ");
                                  if( biter1 == null )
                                  biter1 = new BeanIteratorTag();
                                  biter1.setPageContext(pageContext);
                                  // The iterator is parented to inode, which matches the holder
                                  // role inode has in this section.
                                  biter1.setParent( inode );
                                  __parent = biter1;
                                  n1 = biter1.doStartTag();

                                  if( n1 !=  Tag.SKIP_BODY )
                                  {
                                    // Same buffered-mode handling as in the EJB section, with n1
                                    // again carrying the start result to the finally below.
                                    if( n1 == BodyTag.EVAL_BODY_BUFFERED )
                                    {
                                      // switch to buffered mode
                                      out = pageContext.pushBody();
                                      biter1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                      biter1.doInitBody();
                                    }
                                    try {
                                      do
                                      {out.print("\r\n            ");
                                        // One per-item node per iterator pass, parented to biter1.
                                        if( menuNode == null )
                                        menuNode = new SmartNavNodeTag();
                                        menuNode.setPageContext(pageContext);
                                        menuNode.setParent( biter1 );
                                        __parent = menuNode;
                                        n10 = menuNode.doStartTag();
                                        if( n10 == BodyTag.EVAL_BODY_BUFFERED )
                                          throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                        if( n10 != Tag.SKIP_BODY )
                                        {
                                          do
                                          {out.print("        ");
                                            // Delete menu for each mapping entry, nested in that
                                            // entry's node.
                                            if( nodeMenu2 == null )
                                            nodeMenu2 = new NavDeleteMenuTag();
                                            nodeMenu2.setPageContext(pageContext);
                                            nodeMenu2.setParent( menuNode );
                                            __parent = nodeMenu2;
                                            n = nodeMenu2.doStartTag();
                                            if( n == BodyTag.EVAL_BODY_BUFFERED )
                                              throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavDeleteMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                            if( nodeMenu2.doEndTag() == Tag.SKIP_PAGE )
                                            {
                                              __parent = null;
                                              _releaseTags(nodeMenu2);
                                              return;
                                            }

                                            __parent = nodeMenu2.getParent();
                                            nodeMenu2.release();
                                            out.print("\r\n            ");
                                          } while(menuNode.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                        }

                                        // Ends one mapping entry's node; a SKIP_PAGE here still
                                        // runs the finally below, which pops a pushed body.
                                        if( menuNode.doEndTag() == Tag.SKIP_PAGE )
                                        {
                                          __parent = null;
                                          _releaseTags(menuNode);
                                          return;
                                        }

                                        __parent = menuNode.getParent();
                                        menuNode.release();
                                        // Written once per iterated mapping entry.
                                        out.print(" <!-- Entity Mapping -->\r\n          ");
                                      } while(biter1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                    } finally {
                                      // Pops only if this iterator's start result was
                                      // EVAL_BODY_BUFFERED.
                                      if( n1 == BodyTag.EVAL_BODY_BUFFERED )
                                        out = pageContext.popBody();
                                    }
                                  }

                                  // Closes the mappings iterator after its buffered body, if any,
                                  // has been popped.
                                  if( biter1.doEndTag() == Tag.SKIP_PAGE )
                                  {
                                    __parent = null;
                                    _releaseTags(biter1);
                                    return;
                                  }

                                  __parent = biter1.getParent();
                                  biter1.release();
                                  out.print("\r\n        ");
                                } while(inode.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                              }

                              // Closes the holder node of the mapping entries.
                              if( inode.doEndTag() == Tag.SKIP_PAGE )
                              {
                                __parent = null;
                                _releaseTags(inode);
                                return;
                              }

                              __parent = inode.getParent();
                              inode.release();
                              out.print("\r\n       ");
                            } while(ejbCacheSet.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                          }

                          // Closes the mapping bean set.
                          if( ejbCacheSet.doEndTag() == Tag.SKIP_PAGE )
                          {
                            __parent = null;
                            _releaseTags(ejbCacheSet);
                            return;
                          }

                          __parent = ejbCacheSet.getParent();
                          ejbCacheSet.release();
                          out.print(" <!-- end of Entity Mapping -->\r\n      ");
                        } while(cacheListNode.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                      }

                      // Closes the XML section node.
                      if( cacheListNode.doEndTag() == Tag.SKIP_PAGE )
                      {
                        __parent = null;
                        _releaseTags(cacheListNode);
                        return;
                      }

                      __parent = cacheListNode.getParent();
                      cacheListNode.release();
                      out.print("\r\n    ");
                    } while(ejb.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                  }

                  // Closes the XML bean tag; the JDBC section that follows has no bean tag of its
                  // own.
                  if( ejb.doEndTag() == Tag.SKIP_PAGE )
                  {
                    __parent = null;
                    _releaseTags(ejb);
                    return;
                  }

                  __parent = ejb.getParent();
                  ejb.release();
                  out.print("\r\n\r\n\r\n    ");
                  // JDBC pools: the bean-set tag sits directly under the Weblogic Application
                  // node, with no bean tag or labelled section node around it.
                  if( ejbCacheSet == null )
                  ejbCacheSet = new DeclareBeanSetTag();
                  ejbCacheSet.setPageContext(pageContext);
                  ejbCacheSet.setParent( wlApp );
                  __parent = ejbCacheSet;
                  // Typed as JdbcConnectionPoolMBean; as with the other sets, no bean is passed by
                  // attribute.
                  ejbCacheSet.setClass( StringUtils.valueOf("weblogic.management.descriptors.application.weblogic.JdbcConnectionPoolMBean") );
                  n9 = ejbCacheSet.doStartTag();
                  if( n9 == BodyTag.EVAL_BODY_BUFFERED )
                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                  if( n9 != Tag.SKIP_BODY )
                  {
                    do
                    {out.print("\r\n      ");
                      // Holder node for the create menu and the pool iterator.
                      if( menuNode == null )
                      menuNode = new SmartNavNodeTag();
                      menuNode.setPageContext(pageContext);
                      menuNode.setParent( ejbCacheSet );
                      __parent = menuNode;
                      n10 = menuNode.doStartTag();
                      if( n10 == BodyTag.EVAL_BODY_BUFFERED )
                        throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                      if( n10 != Tag.SKIP_BODY )
                      {
                        do
                        {out.print("\r\n        ");
                          // Create menu for the pool list; handled exactly like the create menus
                          // in the other sections.
                          if( menu == null )
                          menu = new NavCreateMenuTag();
                          menu.setPageContext(pageContext);
                          menu.setParent( menuNode );
                          __parent = menu;
                          n = menu.doStartTag();
                          if( n == BodyTag.EVAL_BODY_BUFFERED )
                            throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavCreateMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                          if( menu.doEndTag() == Tag.SKIP_PAGE )
                          {
                            __parent = null;
                            _releaseTags(menu);
                            return;
                          }

                          __parent = menu.getParent();
                          menu.release();
                          out.print("\r\n          ");
                          // The iterator is parented to menuNode, which acts as the holder again
                          // as in the EJB section.
                          if( biter1 == null )
                          biter1 = new BeanIteratorTag();
                          biter1.setPageContext(pageContext);
                          biter1.setParent( menuNode );
                          __parent = biter1;
                          n1 = biter1.doStartTag();

                          if( n1 !=  Tag.SKIP_BODY )
                          {
                            // Buffered-mode switch for the pool iterator.
                            if( n1 == BodyTag.EVAL_BODY_BUFFERED )
                            {
                              // switch to buffered mode
                              out = pageContext.pushBody();
                              biter1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                              biter1.doInitBody();
                            }
                            try {
                              do
                              {out.print("\r\n            ");
                                // Per-pool node, parented to the iterator.
                                if( inode == null )
                                inode = new SmartNavNodeTag();
                                inode.setPageContext(pageContext);
                                inode.setParent( biter1 );
                                __parent = inode;
                                n2 = inode.doStartTag();
                                if( n2 == BodyTag.EVAL_BODY_BUFFERED )
                                  throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                if( n2 != Tag.SKIP_BODY )
                                {
                                  do
                                  {out.print("        ");
                                    // Delete menu for each pool.
                                    if( nodeMenu2 == null )
                                    nodeMenu2 = new NavDeleteMenuTag();
                                    nodeMenu2.setPageContext(pageContext);
                                    nodeMenu2.setParent( inode );
                                    __parent = nodeMenu2;
                                    n = nodeMenu2.doStartTag();
                                    if( n == BodyTag.EVAL_BODY_BUFFERED )
                                      throw new JspTagException("Since tag class weblogic.management.console.tags.nav.NavDeleteMenuTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                                    if( nodeMenu2.doEndTag() == Tag.SKIP_PAGE )
                                    {
                                      __parent = null;
                                      _releaseTags(nodeMenu2);
                                      return;
                                    }

                                    __parent = nodeMenu2.getParent();
                                    nodeMenu2.release();
                                    out.print("\r\n            ");
                                  } while(inode.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                }

                                // Ends one pool's node.
                                if( inode.doEndTag() == Tag.SKIP_PAGE )
                                {
                                  __parent = null;
                                  _releaseTags(inode);
                                  return;
                                }

                                __parent = inode.getParent();
                                inode.release();
                                // Written once per iterated pool.
                                out.print(" <!-- JDBC connection pools -->\r\n          ");
                              } while(biter1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                            } finally {
                              // Restores out when the pool iterator buffered its body.
                              if( n1 == BodyTag.EVAL_BODY_BUFFERED )
                                out = pageContext.popBody();
                            }
                          }

                          // Closes the pool iterator.
                          if( biter1.doEndTag() == Tag.SKIP_PAGE )
                          {
                            __parent = null;
                            _releaseTags(biter1);
                            return;
                          }

                          __parent = biter1.getParent();
                          biter1.release();
                          out.print("\r\n      ");
                        } while(menuNode.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                      }

                      // Closes the pool holder node.
                      if( menuNode.doEndTag() == Tag.SKIP_PAGE )
                      {
                        __parent = null;
                        _releaseTags(menuNode);
                        return;
                      }

                      __parent = menuNode.getParent();
                      menuNode.release();
                      out.print("\r\n    ");
                    } while(ejbCacheSet.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                  }

                  // Closes the pool bean set.
                  if( ejbCacheSet.doEndTag() == Tag.SKIP_PAGE )
                  {
                    __parent = null;
                    _releaseTags(ejbCacheSet);
                    return;
                  }

                  __parent = ejbCacheSet.getParent();
                  ejbCacheSet.release();
                  // The end marker for the pools is written once, after the set is closed.
                  out.print(" <!-- end of JDBC connection pools -->\r\n\r\n    ");
                  // Security section: the ejb handler is reused once more, now with the security
                  // descriptor as its bean.
                  if( ejb == null )
                  ejb = new DeclareBeanTag();
                  ejb.setPageContext(pageContext);
                  ejb.setParent( wlApp );
                  __parent = ejb;
                  ejb.setClass( StringUtils.valueOf("weblogic.management.descriptors.application.weblogic.SecurityMBean") );
                  // The security descriptor comes from wlapp.
                  ejb.setBean( wlapp.getSecurity() );
                  n7 = ejb.doStartTag();
                  if( n7 == BodyTag.EVAL_BODY_BUFFERED )
                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                  if( n7 != Tag.SKIP_BODY )
                  {
                    do
                    {out.print("\r\n      ");
                      if( cacheListNode == null )
                      cacheListNode = new SmartNavNodeTag();
                      cacheListNode.setPageContext(pageContext);
                      cacheListNode.setParent( ejb );
                      __parent = cacheListNode;
                      // Label id for the security node; this node has no children.
                      cacheListNode.setLabelId( StringUtils.valueOf("Security.label") );
                      n8 = cacheListNode.doStartTag();
                      if( n8 == BodyTag.EVAL_BODY_BUFFERED )
                        throw new JspTagException("Since tag class weblogic.management.console.tags.nav.SmartNavNodeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                      // The body holds only whitespace, so any passes requested by doAfterBody add
                      // only blank text.
                      if( n8 != Tag.SKIP_BODY )
                      {
                        do
                        {out.print("\r\n      ");
                        } while(cacheListNode.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                      }

                      // Closes the security node.
                      if( cacheListNode.doEndTag() == Tag.SKIP_PAGE )
                      {
                        __parent = null;
                        _releaseTags(cacheListNode);
                        return;
                      }

                      __parent = cacheListNode.getParent();
                      cacheListNode.release();
                      out.print("\r\n    ");
                    } while(ejb.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                  }

                  // Closes the security bean tag, the last section.
                  if( ejb.doEndTag() == Tag.SKIP_PAGE )
                  {
                    __parent = null;
                    _releaseTags(ejb);
                    return;
                  }

                  __parent = ejb.getParent();
                  ejb.release();
                  // After this, control returns to the body loop of the Weblogic Application node.
                  out.print("\r\n   ");
                } while(wlApp.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
              }

              // Closing the top node ends the subtree that exists only when wlapp was non-null.
              if( wlApp.doEndTag() == Tag.SKIP_PAGE )
              {
                __parent = null;
                _releaseTags(wlApp);
                return;
              }

              __parent = wlApp.getParent();
              wlApp.release();
              // Written only when the subtree was written.
              out.print(" <!-- end of WL J2EE App Descriptor node -->\r\n  ");
            }
            // Written on every pass of the WLJ2EEAppDesc body, whether or not the descriptor
            // exists.
            out.print("\r\n  ");
          } while(WLJ2EEAppDesc.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }

        // Closes the nested-descriptor bean tag.
        if( WLJ2EEAppDesc.doEndTag() == Tag.SKIP_PAGE )
        {
          __parent = null;
          _releaseTags(WLJ2EEAppDesc);
          return;
        }

        __parent = WLJ2EEAppDesc.getParent();
        WLJ2EEAppDesc.release();
        WeblogicApplicationMBean webappdesc = (WeblogicApplicationMBean)pageContext.findAttribute( "WLJ2EEAppDesc" );
        // Written once per pass of the AppDesc body.
        out.print(" <!-- end of WL J2EE App Descriptor -->\r\n ");
      } while(appDesc.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
    }

    // Closes the application-descriptor bean tag.
    if( appDesc.doEndTag() == Tag.SKIP_PAGE )
    {
      __parent = null;
      _releaseTags(appDesc);
      return;
    }

    __parent = appDesc.getParent();
    appDesc.release();
    ApplicationDescriptorMBean mbean = (ApplicationDescriptorMBean)pageContext.findAttribute( "AppDesc" );
    // Written once per pass of the action body.
    out.print(" <!-- end of App Desc -->\r\n");
  } while(action.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}

// Closes the outermost tag; SKIP_PAGE here only skips the trailing blank lines.
if( action.doEndTag() == Tag.SKIP_PAGE )
{
  __parent = null;
  _releaseTags(action);
  return;
}

__parent = action.getParent();
// The last handler is released here, and __parent is back to null.
action.release();
MBeanNavAction xbean = (MBeanNavAction)pageContext.findAttribute( "action" );
// Trailing whitespace of the page, written to the page writer.
out.print("\r\n\r\n \r\n\r\n\r\n\r\n\r\n\r\n\r\n");
  }
  catch( Throwable e )
  {
    // unwind any buffered bodies back to the page writer
    while(out != null && out != _originalOut )
      out = pageContext.popBody();

    // Releases the chain starting at the innermost tag still open when the Throwable was thrown;
    // when __parent is null, nothing is released.
    _releaseTags( __parent );
    ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
  }
}

/**
 * Releases a tag and then each ancestor reached through getParent, stopping at a null parent. For
 * example, from biter1 in the JDBC section it releases biter1, menuNode, ejbCacheSet, wlApp,
 * WLJ2EEAppDesc, appDesc and action.
 */
private static void _releaseTags(Tag t)
{
  while (t != null) {
    // The parent is read before release, since release may clear the handler's state, including
    // its parent.
    Tag parent = t.getParent();
    try {
      // An exception from one release is ignored, so the remaining ancestors are still released.
      t.release();
    } catch (Exception ignore) {
    }
    t = parent;
  }
}

      /**
       * Same staleness check as _isStale, but static and given the checker directly, so it can be
       * called without an instance of this servlet.
       */
      public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
          Object o; long l;

            // Hands the same path, number and strings to the supplied checker and returns its
            // answer unchanged.
            if(sc.isResourceStale("/application/weblogic/nav.jsp", 1077838320125l, "7.0.5.0", "America/Los_Angeles") ) return true;
          return false;
      }
}
