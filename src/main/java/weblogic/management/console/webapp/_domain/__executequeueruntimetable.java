/*
 * Serves the console page that lists execute queue runtime MBeans as a table sorted by name.
 * _jspService runs a fixed nesting of custom tags. An action tag's result, read back from the page
 * context as "action", supplies beans to a bean-set tag, which wraps a page tag holding a header
 * link to the queue configuration list and a six-column table. Each tag is started, its body
 * repeated while doAfterBody asks again, then ended and released; activeTag tracks the innermost
 * open tag so a failure or SKIP_PAGE can release the whole open chain through _releaseTags.
 * _isStale and _staticIsStale report whether the page resource has changed.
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.info.Attribute;
import weblogic.management.console.info.LongAsDateAttribute;
import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.LinkTag;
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
 * Implements StaleIndicator so the container can ask, through _isStale, whether the page resource
 * has changed since the recorded timestamp.
 */
public final class __executequeueruntimetable extends JspBase implements StaleIndicator {

    /**
     * Column definition for the oldest pending request time, built from the runtime MBean
     * interface's fully qualified name and the attribute name. The ternary fills the static class
     * cache on first construction, so later instances reuse the loaded Class; a missing interface
     * makes loadClass throw NoClassDefFoundError and construction fails.
     */
    Attribute PENDING_REQUEST_OLDEST_TIME = new LongAsDateAttribute((__executequeueruntimetable.executeQueueRuntimeMBeanClass != null ? __executequeueruntimetable.executeQueueRuntimeMBeanClass : (__executequeueruntimetable.executeQueueRuntimeMBeanClass = __executequeueruntimetable.loadClass("weblogic.management.runtime.ExecuteQueueRuntimeMBean"))).getName(),
                                                                                                                                    "PendingRequestOldestTime");

    /**
     * Casts the servlet context to StaleChecker, so it relies on the container's context
     * implementing that interface; returns true only when the checker reports the page resource
     * stale against the recorded timestamp.
     */
    public boolean _isStale() {
        StaleChecker _jspx_sci = (StaleChecker)getServletConfig().getServletContext();

        Object deps [] =  null;
        long lastModified[] = null;
        if (_jspx_sci.isResourceStale("/domain/ExecuteQueueRuntimeTable.jsp", 1077838321000L, "7.0.5.0", "America/Los_Angeles") ) return true;

        return false;
    }
    


    public void _jspService(HttpServletRequest request, 
                  HttpServletResponse response)
        throws IOException, ServletException
    {
        getServletConfig().getServletContext();
        Tag activeTag = null;
        int temp_scope = 0;
        int __remaining = 0;
        int _eval = 0;
        int _document = 0;
    ActionTag action = null;
    DeclareBeanSetTag beanSet = null;
    LinkTag link = null;
    HeaderLinksTag headerLinks = null;
    TableTag table = null;
    PageTag page = null;
    ColumnTag column = null;
    ColumnTag timeColumn = null;

        __executequeueruntimetable page_jsp = this;
        // Arguments are this servlet, the request and response, /common/error.jsp as the error
        // page, true to take part in a session, an 8192-character output buffer, and true to flush
        // automatically when that buffer fills.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
                    "/common/error.jsp", true, 8192, true);
        JspWriter _jspx_out = pageContext.getOut();
        // Keeps the page's base writer so the catch block can pop any pushed body writers until
        // output is back at this one.
        JspWriter _jspxFactory = _jspx_out;
        // Creates a session if the request has none, matching the session flag passed to
        // getPageContext.
        request.getSession(true);

        try {
        int __begin = 0;


_jspx_out.print("\r\n\r\n\r\n");
_jspx_out.print("\r\n");
_jspx_out.print("\r\n");
_jspx_out.print("\r\n");
_jspx_out.print("\r\n\r\n");
_jspx_out.print("\r\n\r\n\r\n");

    Object key = null;
if( action == null ) action = new ActionTag();

    action.setPageContext(pageContext);
    action.setParent( null );
    // Begin Tag
    activeTag = action;

    action.setId(StringUtils.valueOf("action"));

    action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
    __begin = action.doStartTag();

    // A tag that does not implement BodyTag cannot have its body buffered, so that start result is
    // rejected with a JspTagException.
    if ( __begin == BodyTag.EVAL_BODY_BUFFERED )
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

    // The cast relies on the attribute named by the action tag's id holding a ListMBeansAction;
    // its beans and its scope MBean feed the bean set and the header link below.
    ListMBeansAction  action0 = (ListMBeansAction)pageContext.findAttribute("action");
    do {
        // A start result of 0 is Tag.SKIP_BODY: the body is not written and control goes straight
        // to this tag's doEndTag.
        if( __begin == 0 ) break;
        action0 = (ListMBeansAction)pageContext.findAttribute("action");
_jspx_out.print("\r\n ");

if( beanSet == null ) beanSet = new DeclareBeanSetTag();

    beanSet.setPageContext(pageContext);
    beanSet.setParent( action );

    // Begin Tag
    activeTag = beanSet;

    // Hands the action's bean collection to the bean-set tag, together with the runtime MBean
    // class name set on the next line.
    beanSet.setBeans( action0.getBeans() );

    beanSet.setClass(StringUtils.valueOf("weblogic.management.runtime.ExecuteQueueRuntimeMBean"));
    __begin = beanSet.doStartTag();

    if ( __begin == BodyTag.EVAL_BODY_BUFFERED )
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

    do {
        if( __begin == 0 ) break;
_jspx_out.print("\r\n  ");

if( page == null ) page = new PageTag();

    page.setPageContext(pageContext);
    page.setParent( beanSet );

    // Begin Tag
    activeTag = page;

    __begin = page.doStartTag();

    if ( __begin == BodyTag.EVAL_BODY_BUFFERED )
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

    // The page tag's body holds both the header links and the table, and repeats while
    // page.doAfterBody returns EVAL_BODY_AGAIN.
    do {
        if( __begin == 0 ) break;
_jspx_out.print("\r\n\r\n  ");

if( headerLinks == null ) headerLinks = new HeaderLinksTag();

    headerLinks.setPageContext(pageContext);
    headerLinks.setParent( page );

    // Begin Tag
    activeTag = headerLinks;

    __begin = headerLinks.doStartTag();

    if ( __begin == BodyTag.EVAL_BODY_BUFFERED )
          throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

    do {
        if( __begin == 0 ) break;
_jspx_out.print("\r\n    ");

if( link == null ) link = new LinkTag();

    link.setPageContext(pageContext);
    link.setParent( headerLinks );

    // Begin Tag
    activeTag = link;

    // The header link targets a fresh ListMBeansAction over the same scope MBean but for the
    // configuration ExecuteQueueMBean interface, which is loaded and cached in
    // executeQueueMBeanClass on first use.
    link.setAction( new ListMBeansAction(action0.getScopeMBean(),(__executequeueruntimetable.executeQueueMBeanClass != null ? __executequeueruntimetable.executeQueueMBeanClass : (__executequeueruntimetable.executeQueueMBeanClass = __executequeueruntimetable.loadClass("weblogic.management.configuration.ExecuteQueueMBean")))) );

    link.setIcon(StringUtils.valueOf("/images/configure.gif"));

    link.setTextId(StringUtils.valueOf("link.configure"));

    link.setTextParamId(StringUtils.valueOf("ExecuteQueue.plural.short"));
    if (link.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        // SKIP_PAGE from doEndTag stops the page: activeTag is cleared, the tag and its ancestors
        // are released, and the remaining output is never written.
        if( link.doEndTag() == Tag.SKIP_PAGE ) {
            activeTag = null;
            _releaseTags(link); return;
        }
        // After a normal end the parent becomes the innermost open tag again, keeping the release
        // chain correct for any later failure.
        activeTag = activeTag.getParent();
        link.release();
_jspx_out.print("\r\n  ");
        // The header-links body is repeated while doAfterBody returns EVAL_BODY_AGAIN; any other
        // value leaves the loop.
        __begin = headerLinks.doAfterBody();
    } while ( __begin == BodyTag.EVAL_BODY_AGAIN );
        if( headerLinks.doEndTag() == Tag.SKIP_PAGE ) {
            activeTag = null;
            _releaseTags(headerLinks); return;
        }
        activeTag = activeTag.getParent();
        headerLinks.release();
_jspx_out.print("\r\n\r\n    ");

    // The table is a sibling of the header links, both parented to the page tag.
    if( table == null ) table = new TableTag();

    table.setPageContext(pageContext);
    table.setParent( page );

    // Begin Tag
    activeTag = table;

    // Rows are sorted by the Name attribute, which is also the first column.
    table.setSort(StringUtils.valueOf("Name"));
    __begin = table.doStartTag();

    if ( __begin == BodyTag.EVAL_BODY_BUFFERED )
          throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

    do {
        if( __begin == 0 ) break;
_jspx_out.print("\r\n      ");

    // One ColumnTag instance serves five of the six columns: it is created once, then given the
    // page context and table parent again before each use because it was released after the
    // previous column.
    if( column == null ) column = new ColumnTag();

    column.setPageContext(pageContext);
    column.setParent( table );

    // Begin Tag
    activeTag = column;

    column.setAttribute(StringUtils.valueOf("Name"));
    if (column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if( column.doEndTag() == Tag.SKIP_PAGE ) {
            activeTag = null;
            _releaseTags(column); return;
        }
        activeTag = activeTag.getParent();
        column.release();
_jspx_out.print("\r\n      ");

    if( column == null ) column = new ColumnTag();

    column.setPageContext(pageContext);
    column.setParent( table );

    // Begin Tag
    activeTag = column;

    column.setAttribute(StringUtils.valueOf("ExecuteThreads"));
    if (column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if( column.doEndTag() == Tag.SKIP_PAGE ) {
            activeTag = null;
            _releaseTags(column); return;
        }
        activeTag = activeTag.getParent();
        column.release();
_jspx_out.print("\r\n      ");

    if( column == null ) column = new ColumnTag();

    column.setPageContext(pageContext);
    column.setParent( table );

    // Begin Tag
    activeTag = column;

    column.setAttribute(StringUtils.valueOf("ExecuteThreadCurrentIdleCount"));
    if (column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if( column.doEndTag() == Tag.SKIP_PAGE ) {
            activeTag = null;
            _releaseTags(column); return;
        }
        activeTag = activeTag.getParent();
        column.release();
_jspx_out.print("\r\n      ");

    if( timeColumn == null ) timeColumn = new ColumnTag();

    timeColumn.setPageContext(pageContext);
    timeColumn.setParent( table );

    // Begin Tag
    activeTag = timeColumn;

    // The oldest-pending-time column passes the prebuilt Attribute object instead of an attribute
    // name as the other columns do, and uses its own timeColumn instance.
    timeColumn.setAttributeInstance(PENDING_REQUEST_OLDEST_TIME);
    if (timeColumn.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if( timeColumn.doEndTag() == Tag.SKIP_PAGE ) {
            activeTag = null;
            _releaseTags(timeColumn); return;
        }
        activeTag = activeTag.getParent();
        timeColumn.release();
_jspx_out.print("\r\n      ");

    if( column == null ) column = new ColumnTag();

    column.setPageContext(pageContext);
    column.setParent( table );

    // Begin Tag
    activeTag = column;

    column.setAttribute(StringUtils.valueOf("PendingRequestCurrentCount"));
    if (column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if( column.doEndTag() == Tag.SKIP_PAGE ) {
            activeTag = null;
            _releaseTags(column); return;
        }
        activeTag = activeTag.getParent();
        column.release();
_jspx_out.print("\r\n      ");

    if( column == null ) column = new ColumnTag();

    column.setPageContext(pageContext);
    column.setParent( table );

    // Begin Tag
    activeTag = column;

    column.setAttribute(StringUtils.valueOf("ServicedRequestTotalCount"));
    if (column.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if( column.doEndTag() == Tag.SKIP_PAGE ) {
            activeTag = null;
            _releaseTags(column); return;
        }
        activeTag = activeTag.getParent();
        column.release();
_jspx_out.print("\r\n    ");
        // table.doAfterBody decides whether the columns are emitted again; with EVAL_BODY_AGAIN
        // all six column tags are reconfigured and run once more.
        __begin = table.doAfterBody();
    } while ( __begin == BodyTag.EVAL_BODY_AGAIN );
        if( table.doEndTag() == Tag.SKIP_PAGE ) {
            activeTag = null;
            _releaseTags(table); return;
        }
        activeTag = activeTag.getParent();
        table.release();
_jspx_out.print("\r\n  ");
        __begin = page.doAfterBody();
    } while ( __begin == BodyTag.EVAL_BODY_AGAIN );
        if( page.doEndTag() == Tag.SKIP_PAGE ) {
            activeTag = null;
            _releaseTags(page); return;
        }
        activeTag = activeTag.getParent();
        page.release();
_jspx_out.print("\r\n ");
        __begin = beanSet.doAfterBody();
    } while ( __begin == BodyTag.EVAL_BODY_AGAIN );
        if( beanSet.doEndTag() == Tag.SKIP_PAGE ) {
            activeTag = null;
            _releaseTags(beanSet); return;
        }
        activeTag = activeTag.getParent();
        beanSet.release();
_jspx_out.print("\r\n");
        __begin = action.doAfterBody();
    } while ( __begin == BodyTag.EVAL_BODY_AGAIN );
        // The action tag closes last; its SKIP_PAGE result is handled like those of the inner
        // tags.
        if( action.doEndTag() == Tag.SKIP_PAGE ) {
            activeTag = null;
            _releaseTags(action); return;
        }
        activeTag = activeTag.getParent();
        action.release();
        action0 = (ListMBeansAction)pageContext.findAttribute("action");
        } catch (Throwable _ee) {
            while ( _jspx_out != null && _jspx_out != _jspxFactory ) _jspx_out = pageContext.popBody();
            // Releases from the innermost open tag up through every parent, so a failure in a
            // nested tag still releases the outer ones before handlePageException deals with the
            // error.
            _releaseTags(activeTag);
            ((PageContextImpl)pageContext).handlePageException(_ee);
        }
    }
    

    /**
     * Walks the parent chain from the given tag, releasing each one; an Exception from one release
     * is swallowed so the rest of the chain is still released, and a null argument does nothing.
     * With link open inside headerLinks, page, beanSet and action, five tags are released.
     */
    private static void _releaseTags(Tag activeTag) {
      while( activeTag != null ) {
        Tag tagToRelease = activeTag;
        activeTag = activeTag.getParent();
        try {
        tagToRelease.release();
                } catch (Exception ex) {
                }
      }
    }
    

  /**
   * Cached Class objects for the runtime and configuration MBean interfaces; null until first use,
   * then filled by the inline checks that call loadClass.
   */
  static Class executeQueueRuntimeMBeanClass;
  static Class executeQueueMBeanClass;
  /**
   * Static form of _isStale for callers holding a StaleChecker but no instance; it runs the same
   * check on the same resource path and timestamp.
   */
  public static boolean _staticIsStale(StaleChecker _jspx_sci) {
      Object deps [] =  null;
      long lastModified[] = null;
      if (_jspx_sci.isResourceStale("/domain/ExecuteQueueRuntimeTable.jsp", 1077838321000L, "7.0.5.0", "America/Los_Angeles") ) return true;

      return false;
    }
    
  /**
   * Class.forName resolves the name with this class's loader; a ClassNotFoundException is rethrown
   * as NoClassDefFoundError carrying its message, an Error that callers need not declare.
   */
  static Class loadClass(String name) {
      try {
      return Class.forName(name);
    } catch (java.lang.ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
