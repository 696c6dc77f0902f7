/*
 * Renders a console table of WLECConnectionPoolMBean objects by driving a fixed tree of custom tag
 * handlers in order: ActionTag, then DeclareBeanSetTag, then PageTag, which holds HeaderLinksTag
 * with a CreateLinkTag and a TableTag with twelve ColumnTags. Each handler gets its page context
 * and parent, then runs start, body and end in the standard tag protocol. The local _tag_0 always
 * points at the innermost open handler, so both the early-return path and the catch block can
 * release the chain of open tags. The two stale checks answer whether the page source has changed
 * since this class was built.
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

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.HeaderLinksTag;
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
 * Servlet for one page, also reporting whether its source resource is stale; holds no fields, so
 * each request works only on locals.
 */
public final class __wlecconnectionpooltable extends JspBase implements StaleIndicator {
  /**
   * Checks staleness by treating the servlet context as a StaleChecker, so the cast fails with
   * ClassCastException if the container's context does not implement it.
   */
  public boolean _isStale() {
    ServletContext application = getServletConfig().getServletContext();
    StaleChecker _stale = (StaleChecker) application;
    Object lastModifiedObj = null;
    long lastModified = 0L;
    // Hands the page's resource path and the fixed stamp values recorded for this class to the
    // checker, and returns its answer unchanged.
    if (_stale.isResourceStale("/domain/WLECConnectionPoolTable.jsp", 1077838321781L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }
  /**
   * Writes the page for one request: nested do/while loops mirror the tag nesting, and each loop
   * repeats its body while the enclosing handler's doAfterBody returns EVAL_BODY_AGAIN.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException {
    ServletContext application = getServletConfig().getServletContext();
    Tag _tag_0 = null;
    int _tag_1 = 0;
    int _tag_2 = 0;
    int _tag_3 = 0;
    int _tag_4 = 0;
    int _tag_5 = 0;
    ActionTag _nested0 = null;
    CreateLinkTag _nested1 = null;
    DeclareBeanSetTag _nested2 = null;
    HeaderLinksTag _nested3 = null;
    TableTag _nested4 = null;
    PageTag _nested5 = null;
    ColumnTag _nested6 = null;
    ColumnTag _nested7 = null;
    __wlecconnectionpooltable _this = this;
    // Errors thrown later are routed to /common/error.jsp, a session is required, and output is
    // buffered in 8192 bytes with autoflush on.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter originalOut = out;
    // Creates a session if the request has none, so every request to this page ends up with one.
    HttpSession session = request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");
      Object objectRef = null;
      // All handler variables start null per call, so this check creates a fresh handler on first
      // use; it matters only when the same variable is reused within this call.
      if (_nested0==null){
        _nested0 = new ActionTag();
      }
      _nested0.setPageContext(pageContext);
      _nested0.setParent(null);
      // From here on, _tag_0 follows each handler as it opens and goes back to its parent as it
      // closes; the catch block relies on it to release exactly the open chain.
      _tag_0=_nested0;
      _nested0.setId(StringUtils.valueOf("action"));
      // The action class name is passed as a string; the page later casts the "action" attribute
      // to ListMBeansAction, so these must agree.
      _nested0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      int __eval0 = _nested0.doStartTag();
      // None of these handlers is a BodyTag, so asking for a buffered body is refused with a
      // JspTagException, which the catch block sends to the error page.
      if (__eval0 == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // Reads the action object from the page, request, session or application scope, in that
      // search order; the body loop re-reads it on each pass.
      ListMBeansAction actionRef = (ListMBeansAction)pageContext.findAttribute("action");
      if(__eval0 != Tag.SKIP_BODY){
        do {
          // Re-reading on each iteration picks up whatever the action tag stored under "action"
          // for this pass of its body.
          actionRef = (ListMBeansAction)pageContext.findAttribute("action");
          out.print("\r\n ");
          if (_nested2==null){
            _nested2 = new DeclareBeanSetTag();
          }
          _nested2.setPageContext(pageContext);
          _nested2.setParent(_nested0);
          _tag_0=_nested2;
          // If no "action" attribute exists, actionRef is null and this call throws
          // NullPointerException, which ends in the catch block and the error page.
          _nested2.setBeans(actionRef.getBeans());
          // The bean set is declared with the WLECConnectionPoolMBean type name, so the table
          // below lists that kind of MBean.
          _nested2.setClass(StringUtils.valueOf("weblogic.management.configuration.WLECConnectionPoolMBean"));
          int __eval2 = _nested2.doStartTag();
          if (__eval2 == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if(__eval2 != Tag.SKIP_BODY){
            do {
              out.print("\r\n  ");
              if (_nested5==null){
                _nested5 = new PageTag();
              }
              _nested5.setPageContext(pageContext);
              _nested5.setParent(_nested2);
              _tag_0=_nested5;
              // The page tag frames the header links and the table; both are parented to it, so
              // both sit inside its body loop.
              int __eval5 = _nested5.doStartTag();
              if (__eval5 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if(__eval5 != Tag.SKIP_BODY){
                do {
                  out.print("\r\n    ");
                  if (_nested3==null){
                    _nested3 = new HeaderLinksTag();
                  }
                  _nested3.setPageContext(pageContext);
                  _nested3.setParent(_nested5);
                  _tag_0=_nested3;
                  // Header links hold a single create link, emitted once per pass of this
                  // handler's body.
                  int __eval3 = _nested3.doStartTag();
                  if (__eval3 == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if(__eval3 != Tag.SKIP_BODY){
                    do {
                      if (_nested1==null){
                        _nested1 = new CreateLinkTag();
                      }
                      _nested1.setPageContext(pageContext);
                      _nested1.setParent(_nested3);
                      _tag_0=_nested1;
                      // The create link has no body of its own: only its start and end are called,
                      // with no body loop.
                      if (_nested1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      // SKIP_PAGE stops the whole page. For example, if this returns SKIP_PAGE,
                      // _releaseTags walks CreateLinkTag, HeaderLinksTag, PageTag,
                      // DeclareBeanSetTag and ActionTag, stopping at ActionTag's null parent, and
                      // nothing further is written.
                      if (_nested1.doEndTag() == Tag.SKIP_PAGE) {
                        _tag_0 = null;
                        _releaseTags(_nested1);
                        return;
                      }
                      // Resets the innermost-tag marker to the parent before release, so an error
                      // after this point releases from HeaderLinksTag upward instead of from a
                      // closed tag.
                      _tag_0=_nested1.getParent();
                      _nested1.release();
                    } while(_nested3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                  }
                  if (_nested3.doEndTag() == Tag.SKIP_PAGE) {
                    _tag_0 = null;
                    _releaseTags(_nested3);
                    return;
                  }
                  _tag_0=_nested3.getParent();
                  _nested3.release();
                  out.print("\r\n    ");
                  // The table tag is the second child of the page tag, opened only after the
                  // header links have fully closed.
                  if (_nested4==null){
                    _nested4 = new TableTag();
                  }
                  _nested4.setPageContext(pageContext);
                  _nested4.setParent(_nested5);
                  _tag_0=_nested4;
                  // The table is sorted by the Name attribute of each bean.
                  _nested4.setSort(StringUtils.valueOf("Name"));
                  int __eval4 = _nested4.doStartTag();
                  if (__eval4 == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if(__eval4 != Tag.SKIP_BODY){
                    do {
                      out.print("\r\n      ");
                      // One ColumnTag variable serves the first six columns: after release it
                      // stays non-null, so the same instance is set up again with the next
                      // attribute name.
                      if (_nested6==null){
                        _nested6 = new ColumnTag();
                      }
                      _nested6.setPageContext(pageContext);
                      _nested6.setParent(_nested4);
                      _tag_0=_nested6;
                      // Each column names the bean attribute it shows; the six plain columns are
                      // Name, WLEDomain, PrimaryAddresses, FailoverAddresses, MinimumPoolSize and
                      // MaximumPoolSize, in that order.
                      _nested6.setAttribute(StringUtils.valueOf("Name"));
                      if (_nested6.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_nested6.doEndTag() == Tag.SKIP_PAGE) {
                        _tag_0 = null;
                        _releaseTags(_nested6);
                        return;
                      }
                      _tag_0=_nested6.getParent();
                      _nested6.release();
                      out.print("\r\n      ");
                      if (_nested6==null){
                        _nested6 = new ColumnTag();
                      }
                      _nested6.setPageContext(pageContext);
                      _nested6.setParent(_nested4);
                      _tag_0=_nested6;
                      _nested6.setAttribute(StringUtils.valueOf("WLEDomain"));
                      if (_nested6.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_nested6.doEndTag() == Tag.SKIP_PAGE) {
                        _tag_0 = null;
                        _releaseTags(_nested6);
                        return;
                      }
                      _tag_0=_nested6.getParent();
                      _nested6.release();
                      out.print("\r\n      ");
                      if (_nested6==null){
                        _nested6 = new ColumnTag();
                      }
                      _nested6.setPageContext(pageContext);
                      _nested6.setParent(_nested4);
                      _tag_0=_nested6;
                      _nested6.setAttribute(StringUtils.valueOf("PrimaryAddresses"));
                      if (_nested6.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_nested6.doEndTag() == Tag.SKIP_PAGE) {
                        _tag_0 = null;
                        _releaseTags(_nested6);
                        return;
                      }
                      _tag_0=_nested6.getParent();
                      _nested6.release();
                      out.print("\r\n      ");
                      if (_nested6==null){
                        _nested6 = new ColumnTag();
                      }
                      _nested6.setPageContext(pageContext);
                      _nested6.setParent(_nested4);
                      _tag_0=_nested6;
                      _nested6.setAttribute(StringUtils.valueOf("FailoverAddresses"));
                      if (_nested6.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_nested6.doEndTag() == Tag.SKIP_PAGE) {
                        _tag_0 = null;
                        _releaseTags(_nested6);
                        return;
                      }
                      _tag_0=_nested6.getParent();
                      _nested6.release();
                      out.print("\r\n      ");
                      if (_nested6==null){
                        _nested6 = new ColumnTag();
                      }
                      _nested6.setPageContext(pageContext);
                      _nested6.setParent(_nested4);
                      _tag_0=_nested6;
                      _nested6.setAttribute(StringUtils.valueOf("MinimumPoolSize"));
                      if (_nested6.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_nested6.doEndTag() == Tag.SKIP_PAGE) {
                        _tag_0 = null;
                        _releaseTags(_nested6);
                        return;
                      }
                      _tag_0=_nested6.getParent();
                      _nested6.release();
                      out.print("\r\n      ");
                      if (_nested6==null){
                        _nested6 = new ColumnTag();
                      }
                      _nested6.setPageContext(pageContext);
                      _nested6.setParent(_nested4);
                      _tag_0=_nested6;
                      _nested6.setAttribute(StringUtils.valueOf("MaximumPoolSize"));
                      if (_nested6.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_nested6.doEndTag() == Tag.SKIP_PAGE) {
                        _tag_0 = null;
                        _releaseTags(_nested6);
                        return;
                      }
                      _tag_0=_nested6.getParent();
                      _nested6.release();
                      // The template text around this point is written in two prints; together
                      // they emit the same blank line and indentation.
                      out.print("\r\n\r");
                      out.print("\n      ");
                      // A second ColumnTag variable serves the last six columns, which differ from
                      // the first six only by also receiving a default value.
                      if (_nested7==null){
                        _nested7 = new ColumnTag();
                      }
                      _nested7.setPageContext(pageContext);
                      _nested7.setParent(_nested4);
                      _tag_0=_nested7;
                      _nested7.setAttribute(StringUtils.valueOf("CertificateAuthenticationEnabled"));
                      // Boolean.valueOf("false") yields Boolean.FALSE, so each of these six
                      // columns passes false to setDefault.
                      _nested7.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (_nested7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_nested7.doEndTag() == Tag.SKIP_PAGE) {
                        _tag_0 = null;
                        _releaseTags(_nested7);
                        return;
                      }
                      _tag_0=_nested7.getParent();
                      _nested7.release();
                      out.print("\r\n      ");
                      if (_nested7==null){
                        _nested7 = new ColumnTag();
                      }
                      _nested7.setPageContext(pageContext);
                      _nested7.setParent(_nested4);
                      _tag_0=_nested7;
                      // Sets the same false default on the UserName column as on the
                      // Boolean-looking columns around it.
                      _nested7.setAttribute(StringUtils.valueOf("UserName"));
                      _nested7.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (_nested7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_nested7.doEndTag() == Tag.SKIP_PAGE) {
                        _tag_0 = null;
                        _releaseTags(_nested7);
                        return;
                      }
                      _tag_0=_nested7.getParent();
                      _nested7.release();
                      out.print("\r\n      ");
                      if (_nested7==null){
                        _nested7 = new ColumnTag();
                      }
                      _nested7.setPageContext(pageContext);
                      _nested7.setParent(_nested4);
                      _tag_0=_nested7;
                      _nested7.setAttribute(StringUtils.valueOf("UserRole"));
                      _nested7.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (_nested7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_nested7.doEndTag() == Tag.SKIP_PAGE) {
                        _tag_0 = null;
                        _releaseTags(_nested7);
                        return;
                      }
                      _tag_0=_nested7.getParent();
                      _nested7.release();
                      out.print("\r\n      ");
                      if (_nested7==null){
                        _nested7 = new ColumnTag();
                      }
                      _nested7.setPageContext(pageContext);
                      _nested7.setParent(_nested4);
                      _tag_0=_nested7;
                      _nested7.setAttribute(StringUtils.valueOf("MinimumEncryptionLevel"));
                      _nested7.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (_nested7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_nested7.doEndTag() == Tag.SKIP_PAGE) {
                        _tag_0 = null;
                        _releaseTags(_nested7);
                        return;
                      }
                      _tag_0=_nested7.getParent();
                      _nested7.release();
                      out.print("\r\n      ");
                      if (_nested7==null){
                        _nested7 = new ColumnTag();
                      }
                      _nested7.setPageContext(pageContext);
                      _nested7.setParent(_nested4);
                      _tag_0=_nested7;
                      _nested7.setAttribute(StringUtils.valueOf("MaximumEncryptionLevel"));
                      _nested7.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (_nested7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_nested7.doEndTag() == Tag.SKIP_PAGE) {
                        _tag_0 = null;
                        _releaseTags(_nested7);
                        return;
                      }
                      _tag_0=_nested7.getParent();
                      _nested7.release();
                      out.print("\r\n      ");
                      if (_nested7==null){
                        _nested7 = new ColumnTag();
                      }
                      _nested7.setPageContext(pageContext);
                      _nested7.setParent(_nested4);
                      _tag_0=_nested7;
                      _nested7.setAttribute(StringUtils.valueOf("SecurityContextEnabled"));
                      _nested7.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                      if (_nested7.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_nested7.doEndTag() == Tag.SKIP_PAGE) {
                        _tag_0 = null;
                        _releaseTags(_nested7);
                        return;
                      }
                      _tag_0=_nested7.getParent();
                      _nested7.release();
                      // A row of columns ends here; the loop below repeats all twelve columns
                      // while the table asks for its body again.
                      out.print("\r\n\r\n    ");
                    } while(_nested4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                  }
                  // The table closes after its last body pass; SKIP_PAGE here releases the table
                  // and every enclosing tag.
                  if (_nested4.doEndTag() == Tag.SKIP_PAGE) {
                    _tag_0 = null;
                    _releaseTags(_nested4);
                    return;
                  }
                  _tag_0=_nested4.getParent();
                  _nested4.release();
                  out.print("\r\n  ");
                } while(_nested5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
              }
              // Closes the page tag once both header links and table are done.
              if (_nested5.doEndTag() == Tag.SKIP_PAGE) {
                _tag_0 = null;
                _releaseTags(_nested5);
                return;
              }
              _tag_0=_nested5.getParent();
              _nested5.release();
              out.print("\r\n ");
            } while(_nested2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          // Closing the bean set tag; its parent is the action tag, which _tag_0 takes next.
          if (_nested2.doEndTag() == Tag.SKIP_PAGE) {
            _tag_0 = null;
            _releaseTags(_nested2);
            return;
          }
          _tag_0=_nested2.getParent();
          _nested2.release();
          out.print("\r\n");
        } while(_nested0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // The action tag is the root: its parent is null, so after this _tag_0 becomes null and the
      // catch block would release nothing.
      if (_nested0.doEndTag() == Tag.SKIP_PAGE) {
        _tag_0 = null;
        _releaseTags(_nested0);
        return;
      }
      _tag_0=_nested0.getParent();
      _nested0.release();
      // The action attribute is read again after the action tag has closed, though the value is
      // not used afterwards.
      actionRef = (ListMBeansAction)pageContext.findAttribute("action");
      out.print("\r\n\r\n");
    } catch (Throwable __ee) {
    // Pops every body writer pushed since the start until out is the page's own writer again, so
    // the error page writes to the real response stream.
    for (; out != null && out != originalOut; out = pageContext.popBody());
      // Releases the handler that was open when the error arose and all its ancestors, then passes
      // the error to the page context to forward to /common/error.jsp.
      _releaseTags(_tag_0);
      ((PageContextImpl)pageContext).handlePageException(__ee);
    }
  }
  /**
   * Releases a handler and then each ancestor via getParent, so passing the innermost open tag
   * cleans up the whole open chain, and null releases nothing.
   */
  private static void _releaseTags(Tag parent) {
    while (parent != null) {
      Tag t = parent;
      parent = parent.getParent();
      // Release failures are ignored so one failing handler cannot stop the ancestors above it
      // from being released.
      try { t.release(); } catch (Exception e) { }
    }

  }
  /**
   * Same stale check as _isStale but static, taking the checker directly so it can run without a
   * servlet instance or its config.
   */
  public static boolean _staticIsStale(StaleChecker _stale) {
    Object lastModifiedObj = null;
    long lastModified = 0L;
    if (_stale.isResourceStale("/domain/WLECConnectionPoolTable.jsp", 1077838321781L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }
}
