/*
 * Serves a console page that lists resource-adapter descriptor beans as a table. An ActionTag is
 * set up first under the id "action" with the ListMBeansAction class name, and the page then reads
 * that attribute back. The action's beans go to a DeclareBeanSetTag, which wraps a PageTag. The
 * PageTag holds a HeaderLinksTag with a CreateLinkTag inside it, followed by a TableTag with
 * fourteen ColumnTags, one per attribute name. Each handler runs the Tag lifecycle in nesting
 * order, while `_parent` tracks the innermost open tag so that an early SKIP_PAGE or an exception
 * can release the whole open chain. The two staleness methods ask the container whether the page's
 * source resource has changed.
 */
package weblogic.management.console.webapp._connector;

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
 * Servlet for one console page; it also reports staleness through StaleIndicator so the container
 * can tell whether this class still matches its source resource.
 */
public final class __weblogicratable extends JspBase implements StaleIndicator {

  /**
   * Casts the servlet context to StaleChecker, so it needs a context that implements that
   * interface; otherwise a ClassCastException is thrown. The result is exactly the checker's
   * answer for the fixed resource path and the fixed arguments, the same ones `_staticIsStale`
   * passes.
   */
  public boolean _isStale() {
    StaleChecker __stale = (StaleChecker)getServletConfig().getServletContext();
    Object __lock = null;
    long __lastModified = 0L;
    if (__stale.isResourceStale("/connector/WeblogicRATable.jsp", 1077838320687L, "7.0.5.0", "America/Los_Angeles")) { return true; }
    return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    // Innermost tag handler that is currently open. Each tag sets it on start and resets it to its
    // own parent after a normal end. That way the catch block releases only the tags whose end was
    // never reached.
    Tag _parent = null;
    boolean firstLoop = false;
    boolean auxAction = false;
    boolean auxBeanSet = false;
    boolean auxPage = false;
    boolean auxHeaderLinks = false;
    // One handler reference per tag type, created lazily on first use. The ColumnTag reference is
    // shared by all fourteen columns, so that single instance is reset and reused for each one.
    ActionTag _jspx_th0 = null;
    CreateLinkTag _jspx_th1 = null;
    DeclareBeanSetTag _jspx_th2 = null;
    HeaderLinksTag _jspx_th3 = null;
    TableTag _jspx_th4 = null;
    PageTag _jspx_th5 = null;
    ColumnTag _jspx_th6 = null;
    __weblogicratable _jspx_page = this;
    // Page context with "/common/error.jsp" as the error page, session participation on, an
    // 8192-byte output buffer and autoflush on. Anything thrown later in the body reaches
    // `handlePageException`, which relies on this configuration.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this,
       request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter _jspx_out = out;
    // Makes sure the request has a session, creating one if none exists, before any tag runs.
    request.getSession(true);
    try {


      // Send the template text up to the client
      out.print("\r\n\r\n\r\n\r\n");

      // Start/End the @action tag


      Object __jspx_value_dummy___0 = null;
      // The handler local starts as null just above, so this creates a fresh ActionTag for each
      // request.
      if (_jspx_th0 == null) {
        _jspx_th0 = new ActionTag();
      }
      _jspx_th0.setPageContext(pageContext);
      // Outermost tag, so it has no parent; `_releaseTags` stops walking here.
      _jspx_th0.setParent(null);
      _parent = _jspx_th0;
      // The id "action" is the attribute name the page looks up below with `findAttribute`. If the
      // two strings drift apart, the lookups return null.
      _jspx_th0.setId(StringUtils.valueOf( "action" ));
      _jspx_th0.setClass(StringUtils.valueOf( "weblogic.management.console.actions.mbean.ListMBeansAction" ));
      int __jspx_eval_0 = _jspx_th0.doStartTag();
      // None of these handlers implements BodyTag, so a buffered-body request from doStartTag
      // cannot be honoured. This guard turns it into a JspTagException, which the catch block
      // routes to the error page.
      if ( __jspx_eval_0 == BodyTag.EVAL_BODY_BUFFERED ) { throw new JspTagException( "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" ); }

      // `findAttribute` searches the page, request, session and application scopes in turn and
      // returns null if no scope has the name. A value of another type makes this cast throw, and
      // that ends in the error page.
      ListMBeansAction action = (ListMBeansAction) pageContext.findAttribute("action");
      // The body runs only if doStartTag did not return SKIP_BODY. It repeats for as long as
      // doAfterBody returns EVAL_BODY_AGAIN, and the same pattern is used for every tag with a
      // body below.
      if ( __jspx_eval_0 != Tag.SKIP_BODY ) {
        do {

          // Fetch the action bean again for the body
          ListMBeansAction bodyAction = (ListMBeansAction) pageContext.findAttribute("action");

          // Start/End the @declareBeanSet tag

          out.print("\r\n");

          if (_jspx_th2 == null) {
            _jspx_th2 = new DeclareBeanSetTag();
          }
          _jspx_th2.setPageContext(pageContext);
          // Each nested handler gets its enclosing handler as parent. This gives tags access to
          // their ancestors and gives `_releaseTags` the chain it walks.
          _jspx_th2.setParent(_jspx_th0);
          _parent = _jspx_th2;
          // The bean collection comes from the action and the element class name is given as a
          // string. The tag body below is rendered only if the bean set's doStartTag allows it.
          _jspx_th2.setBeans(bodyAction.getBeans());
          _jspx_th2.setClass(StringUtils.valueOf( "weblogic.management.descriptors.connector.WeblogicRAMBean" ));
          int __jspx_eval_2 = _jspx_th2.doStartTag();
          if ( __jspx_eval_2 == BodyTag.EVAL_BODY_BUFFERED ) { throw new JspTagException( "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" ); }

          if ( __jspx_eval_2 != Tag.SKIP_BODY ) {
            do {

              // Start/End the @page tag

              out.print("\r\n\r\n");

              if (_jspx_th5 == null) {
                _jspx_th5 = new PageTag();
              }
              _jspx_th5.setPageContext(pageContext);
              // PageTag sits inside the bean set, so the header links and table render once for
              // each pass of the bean set's body loop.
              _jspx_th5.setParent(_jspx_th2);
              _parent = _jspx_th5;
              int __jspx_eval_5 = _jspx_th5.doStartTag();
              if ( __jspx_eval_5 == BodyTag.EVAL_BODY_BUFFERED ) { throw new JspTagException( "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" ); }

              if ( __jspx_eval_5 != Tag.SKIP_BODY ) {
                do {

                  // Start/End the @headerLinks tag
                  if (_jspx_th3 == null) {
                    _jspx_th3 = new HeaderLinksTag();
                  }
                  _jspx_th3.setPageContext(pageContext);
                  // Header links are a child of the page tag, which makes them a sibling of the
                  // table further down.
                  _jspx_th3.setParent(_jspx_th5);
                  _parent = _jspx_th3;
                  int __jspx_eval_3 = _jspx_th3.doStartTag();
                  if ( __jspx_eval_3 == BodyTag.EVAL_BODY_BUFFERED ) { throw new JspTagException( "Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" ); }

                  if ( __jspx_eval_3 != Tag.SKIP_BODY ) {
                    do {

                      // Start/End the @createLink tag
                      if (_jspx_th1 == null) {
                        _jspx_th1 = new CreateLinkTag();
                      }
                      _jspx_th1.setPageContext(pageContext);
                      _jspx_th1.setParent(_jspx_th3);
                      _parent = _jspx_th1;
                      // CreateLinkTag has no body of its own here. Its doStartTag result is
                      // checked only against EVAL_BODY_BUFFERED, and doEndTag follows at once.
                      if ( _jspx_th1.doStartTag() == BodyTag.EVAL_BODY_BUFFERED ) { throw new JspTagException( "Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" ); }

                      // SKIP_PAGE means the rest of the page must not render. `_releaseTags` then
                      // frees this handler and every ancestor up to the ActionTag, which is five
                      // handlers here, and the method returns without printing anything further.
                      if (_jspx_th1.doEndTag() == Tag.SKIP_PAGE) {
                        _parent = null;
                        _releaseTags(_jspx_th1);
                        return;
                      }
                      // After a normal end, `_parent` moves back to the enclosing handler before
                      // this one is released. If this order were reversed, a later exception would
                      // release an already finished tag rather than the still-open ancestors.
                      _parent = _jspx_th1.getParent();
                      _jspx_th1.release();
                    } while ( _jspx_th3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN );
                  }

                  if (_jspx_th3.doEndTag() == Tag.SKIP_PAGE) {
                    _parent = null;
                    _releaseTags(_jspx_th3);
                    return;
                  }
                  _parent = _jspx_th3.getParent();
                  _jspx_th3.release();

                  // Template whitespace between the header links and the table; it is written
                  // straight to the page writer.
                  out.print("\r\n  ");

                  // Start/End the @table tag

                  if (_jspx_th4 == null) {
                    _jspx_th4 = new TableTag();
                  }
                  _jspx_th4.setPageContext(pageContext);
                  // The table's parent is the page tag, not the header links, because header links
                  // have already closed at this point.
                  _jspx_th4.setParent(_jspx_th5);
                  _parent = _jspx_th4;
                  int __jspx_eval_4 = _jspx_th4.doStartTag();
                  if ( __jspx_eval_4 == BodyTag.EVAL_BODY_BUFFERED ) { throw new JspTagException( "Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" ); }

                  if ( __jspx_eval_4 != Tag.SKIP_BODY ) {
                    do {

                      out.print("\r\n        ");

                      // Start/End the @column tag

                      if (_jspx_th6 == null) {
                        // First column. The attribute string chooses which bean property the
                        // column shows, and the column order follows the order of these blocks.
                        _jspx_th6 = new ColumnTag();
                      }
                      _jspx_th6.setPageContext(pageContext);
                      _jspx_th6.setParent(_jspx_th4);
                      _parent = _jspx_th6;
                      _jspx_th6.setAttribute(StringUtils.valueOf( "Description" ));
                      // Column tags have no body here. Only EVAL_BODY_BUFFERED is rejected, and
                      // doEndTag decides whether the page continues.
                      int __jspx_eval_6 = _jspx_th6.doStartTag();
                      if ( __jspx_eval_6 == BodyTag.EVAL_BODY_BUFFERED ) { throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" ); }

                      if (_jspx_th6.doEndTag() == Tag.SKIP_PAGE) {
                        _parent = null;
                        _releaseTags(_jspx_th6);
                        return;
                      }
                      _parent = _jspx_th6.getParent();
                      _jspx_th6.release();

                      out.print("\r\n        ");

                      // Start/End the @column tag

                      if (_jspx_th6 == null) {
                        _jspx_th6 = new ColumnTag();
                      }
                      _jspx_th6.setPageContext(pageContext);
                      _jspx_th6.setParent(_jspx_th4);
                      _parent = _jspx_th6;
                      // Every column block repeats the same steps in the same order: set the
                      // context, set the parent, set the attribute, run start, run end, restore
                      // `_parent`, release. Only the attribute string and the result variable's
                      // name change.
                      _jspx_th6.setAttribute(StringUtils.valueOf( "ConnectionFactoryName" ));
                      int __jspx_eval_6_1 = _jspx_th6.doStartTag();
                      if ( __jspx_eval_6_1 == BodyTag.EVAL_BODY_BUFFERED ) { throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" ); }

                      if (_jspx_th6.doEndTag() == Tag.SKIP_PAGE) {
                        _parent = null;
                        _releaseTags(_jspx_th6);
                        return;
                      }
                      _parent = _jspx_th6.getParent();
                      _jspx_th6.release();

                      out.print("\r\n        ");

                      // Start/End the @column tag

                      if (_jspx_th6 == null) {
                        _jspx_th6 = new ColumnTag();
                      }
                      _jspx_th6.setPageContext(pageContext);
                      _jspx_th6.setParent(_jspx_th4);
                      _parent = _jspx_th6;
                      _jspx_th6.setAttribute(StringUtils.valueOf( "JndiName" ));
                      int __jspx_eval_6_2 = _jspx_th6.doStartTag();
                      if ( __jspx_eval_6_2 == BodyTag.EVAL_BODY_BUFFERED ) { throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" ); }

                      if (_jspx_th6.doEndTag() == Tag.SKIP_PAGE) {
                        _parent = null;
                        _releaseTags(_jspx_th6);
                        return;
                      }
                      _parent = _jspx_th6.getParent();
                      _jspx_th6.release();

                      out.print("\r\n        ");

                      // Start/End the @column tag

                      if (_jspx_th6 == null) {
                        _jspx_th6 = new ColumnTag();
                      }
                      _jspx_th6.setPageContext(pageContext);
                      _jspx_th6.setParent(_jspx_th4);
                      _parent = _jspx_th6;
                      _jspx_th6.setAttribute(StringUtils.valueOf( "InitialCapacity" ));
                      int __jspx_eval_6_3 = _jspx_th6.doStartTag();
                      if ( __jspx_eval_6_3 == BodyTag.EVAL_BODY_BUFFERED ) { throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" ); }

                      // A SKIP_PAGE from any column releases the column, the table, the page tag,
                      // the bean set and the action, in that order. That is five handlers, and
                      // then the method returns.
                      if (_jspx_th6.doEndTag() == Tag.SKIP_PAGE) {
                        _parent = null;
                        _releaseTags(_jspx_th6);
                        return;
                      }
                      _parent = _jspx_th6.getParent();
                      _jspx_th6.release();

                      out.print("\r\n        ");

                      // Start/End the @column tag

                      if (_jspx_th6 == null) {
                        _jspx_th6 = new ColumnTag();
                      }
                      _jspx_th6.setPageContext(pageContext);
                      _jspx_th6.setParent(_jspx_th4);
                      _parent = _jspx_th6;
                      _jspx_th6.setAttribute(StringUtils.valueOf( "MaxCapacity" ));
                      int __jspx_eval_6_4 = _jspx_th6.doStartTag();
                      if ( __jspx_eval_6_4 == BodyTag.EVAL_BODY_BUFFERED ) { throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" ); }

                      if (_jspx_th6.doEndTag() == Tag.SKIP_PAGE) {
                        _parent = null;
                        _releaseTags(_jspx_th6);
                        return;
                      }
                      _parent = _jspx_th6.getParent();
                      _jspx_th6.release();

                      out.print("\r\n        ");

                      // Start/End the @column tag

                      if (_jspx_th6 == null) {
                        _jspx_th6 = new ColumnTag();
                      }
                      _jspx_th6.setPageContext(pageContext);
                      _jspx_th6.setParent(_jspx_th4);
                      _parent = _jspx_th6;
                      _jspx_th6.setAttribute(StringUtils.valueOf( "CapacityIncrement" ));
                      int __jspx_eval_6_5 = _jspx_th6.doStartTag();
                      if ( __jspx_eval_6_5 == BodyTag.EVAL_BODY_BUFFERED ) { throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" ); }

                      if (_jspx_th6.doEndTag() == Tag.SKIP_PAGE) {
                        _parent = null;
                        _releaseTags(_jspx_th6);
                        return;
                      }
                      _parent = _jspx_th6.getParent();
                      _jspx_th6.release();

                      out.print("\r\n        ");

                      // Start/End the @column tag

                      if (_jspx_th6 == null) {
                        _jspx_th6 = new ColumnTag();
                      }
                      _jspx_th6.setPageContext(pageContext);
                      _jspx_th6.setParent(_jspx_th4);
                      _parent = _jspx_th6;
                      _jspx_th6.setAttribute(StringUtils.valueOf( "ShrinkingEnabled" ));
                      int __jspx_eval_6_6 = _jspx_th6.doStartTag();
                      if ( __jspx_eval_6_6 == BodyTag.EVAL_BODY_BUFFERED ) { throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" ); }

                      if (_jspx_th6.doEndTag() == Tag.SKIP_PAGE) {
                        _parent = null;
                        _releaseTags(_jspx_th6);
                        return;
                      }
                      _parent = _jspx_th6.getParent();
                      _jspx_th6.release();

                      out.print("\r\n        ");

                      // Start/End the @column tag

                      if (_jspx_th6 == null) {
                        _jspx_th6 = new ColumnTag();
                      }
                      _jspx_th6.setPageContext(pageContext);
                      _jspx_th6.setParent(_jspx_th4);
                      _parent = _jspx_th6;
                      _jspx_th6.setAttribute(StringUtils.valueOf( "ShrinkPeriodMinutes" ));
                      int __jspx_eval_6_7 = _jspx_th6.doStartTag();
                      if ( __jspx_eval_6_7 == BodyTag.EVAL_BODY_BUFFERED ) { throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" ); }

                      if (_jspx_th6.doEndTag() == Tag.SKIP_PAGE) {
                        _parent = null;
                        _releaseTags(_jspx_th6);
                        return;
                      }
                      _parent = _jspx_th6.getParent();
                      _jspx_th6.release();

                      out.print("\r\n        ");

                      // Start/End the @column tag

                      if (_jspx_th6 == null) {
                        _jspx_th6 = new ColumnTag();
                      }
                      _jspx_th6.setPageContext(pageContext);
                      _jspx_th6.setParent(_jspx_th4);
                      _parent = _jspx_th6;
                      // The attribute names are passed through as given; how each one maps to a
                      // bean property is up to ColumnTag.
                      _jspx_th6.setAttribute(StringUtils.valueOf( "RaLinkRef" ));
                      int __jspx_eval_6_8 = _jspx_th6.doStartTag();
                      if ( __jspx_eval_6_8 == BodyTag.EVAL_BODY_BUFFERED ) { throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" ); }

                      if (_jspx_th6.doEndTag() == Tag.SKIP_PAGE) {
                        _parent = null;
                        _releaseTags(_jspx_th6);
                        return;
                      }
                      _parent = _jspx_th6.getParent();
                      _jspx_th6.release();

                      out.print("\r\n        ");

                      // Start/End the @column tag

                      if (_jspx_th6 == null) {
                        _jspx_th6 = new ColumnTag();
                      }
                      _jspx_th6.setPageContext(pageContext);
                      _jspx_th6.setParent(_jspx_th4);
                      _parent = _jspx_th6;
                      _jspx_th6.setAttribute(StringUtils.valueOf( "NativeLibDir" ));
                      int __jspx_eval_6_9 = _jspx_th6.doStartTag();
                      if ( __jspx_eval_6_9 == BodyTag.EVAL_BODY_BUFFERED ) { throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" ); }

                      if (_jspx_th6.doEndTag() == Tag.SKIP_PAGE) {
                        _parent = null;
                        _releaseTags(_jspx_th6);
                        return;
                      }
                      _parent = _jspx_th6.getParent();
                      _jspx_th6.release();

                      out.print("\r\n        ");

                      // Start/End the @column tag

                      if (_jspx_th6 == null) {
                        _jspx_th6 = new ColumnTag();
                      }
                      _jspx_th6.setPageContext(pageContext);
                      _jspx_th6.setParent(_jspx_th4);
                      _parent = _jspx_th6;
                      _jspx_th6.setAttribute(StringUtils.valueOf( "LoggingEnabled" ));
                      int __jspx_eval_6_10 = _jspx_th6.doStartTag();
                      if ( __jspx_eval_6_10 == BodyTag.EVAL_BODY_BUFFERED ) { throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" ); }

                      if (_jspx_th6.doEndTag() == Tag.SKIP_PAGE) {
                        _parent = null;
                        _releaseTags(_jspx_th6);
                        return;
                      }
                      _parent = _jspx_th6.getParent();
                      _jspx_th6.release();

                      out.print("\r\n        ");

                      // Start/End the @column tag

                      if (_jspx_th6 == null) {
                        _jspx_th6 = new ColumnTag();
                      }
                      _jspx_th6.setPageContext(pageContext);
                      _jspx_th6.setParent(_jspx_th4);
                      _parent = _jspx_th6;
                      _jspx_th6.setAttribute(StringUtils.valueOf( "LogFilename" ));
                      int __jspx_eval_6_11 = _jspx_th6.doStartTag();
                      if ( __jspx_eval_6_11 == BodyTag.EVAL_BODY_BUFFERED ) { throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" ); }

                      if (_jspx_th6.doEndTag() == Tag.SKIP_PAGE) {
                        _parent = null;
                        _releaseTags(_jspx_th6);
                        return;
                      }
                      _parent = _jspx_th6.getParent();
                      _jspx_th6.release();

                      out.print("\r\n        ");

                      // Start/End the @column tag

                      if (_jspx_th6 == null) {
                        _jspx_th6 = new ColumnTag();
                      }
                      _jspx_th6.setPageContext(pageContext);
                      _jspx_th6.setParent(_jspx_th4);
                      _parent = _jspx_th6;
                      _jspx_th6.setAttribute(StringUtils.valueOf( "ConnectionProfilingEnabled" ));
                      int __jspx_eval_6_12 = _jspx_th6.doStartTag();
                      if ( __jspx_eval_6_12 == BodyTag.EVAL_BODY_BUFFERED ) { throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" ); }

                      if (_jspx_th6.doEndTag() == Tag.SKIP_PAGE) {
                        _parent = null;
                        _releaseTags(_jspx_th6);
                        return;
                      }
                      _parent = _jspx_th6.getParent();
                      _jspx_th6.release();

                      out.print("\r\n        ");

                      // Start/End the @column tag

                      if (_jspx_th6 == null) {
                        _jspx_th6 = new ColumnTag();
                      }
                      _jspx_th6.setPageContext(pageContext);
                      _jspx_th6.setParent(_jspx_th4);
                      _parent = _jspx_th6;
                      _jspx_th6.setAttribute(StringUtils.valueOf( "ConnectionMaxIdleTime" ));
                      int __jspx_eval_6_13 = _jspx_th6.doStartTag();
                      if ( __jspx_eval_6_13 == BodyTag.EVAL_BODY_BUFFERED ) { throw new JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED" ); }

                      if (_jspx_th6.doEndTag() == Tag.SKIP_PAGE) {
                        _parent = null;
                        _releaseTags(_jspx_th6);
                        return;
                      }
                      _parent = _jspx_th6.getParent();
                      _jspx_th6.release();

                      // Trailing template text that closes one pass of the table body. If the
                      // table's doAfterBody asks to evaluate again, all fourteen columns are
                      // emitted once more.
                      out.print("\r\n  ");

                    } while (_jspx_th4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                  }

                  // A table SKIP_PAGE releases the table and its three open ancestors. That is
                  // four handlers, because the columns are already released.
                  if (_jspx_th4.doEndTag() == Tag.SKIP_PAGE) {
                    _parent = null;
                    _releaseTags(_jspx_th4);
                    return;
                  }
                  _parent = _jspx_th4.getParent();
                  // Released only after its parent has been captured into `_parent`, because
                  // release may reset the handler's own state.
                  _jspx_th4.release();

                  out.print("\r\n  ");

                } while (_jspx_th5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
              }

              // Page-tag end: a SKIP_PAGE here releases the page tag, the bean set and the action
              // before returning.
              if (_jspx_th5.doEndTag() == Tag.SKIP_PAGE) {
                _parent = null;
                _releaseTags(_jspx_th5);
                return;
              }
              _parent = _jspx_th5.getParent();
              _jspx_th5.release();

              out.print("\r\n\r\n");

            } while (_jspx_th2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }

          // Bean-set end: a SKIP_PAGE here releases the bean set and the action.
          if (_jspx_th2.doEndTag() == Tag.SKIP_PAGE) {
            _parent = null;
            _releaseTags(_jspx_th2);
            return;
          }
          _parent = _jspx_th2.getParent();
          _jspx_th2.release();

          out.print("\r\n");

        } while (_jspx_th0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }

      // Action end: a SKIP_PAGE here releases only the action, since its parent is null.
      if (_jspx_th0.doEndTag() == Tag.SKIP_PAGE) {
        _parent = null;
        _releaseTags(_jspx_th0);
        return;
      }
      _parent = _jspx_th0.getParent();
      _jspx_th0.release();

      // Read after the ActionTag has ended, so it sees whatever value remains in scope once that
      // tag has finished and been released.
      ListMBeansAction endAction = (ListMBeansAction) pageContext.findAttribute("action");
      out.print("\r\n");

    } catch (Throwable t) {
      // Pops any nested body writers until `out` is the page's own writer again, so error output
      // is not left in an inner buffer. With no pushed bodies the loop does nothing.
      while ((out != null) && (out != _jspx_out)) {
        out = pageContext.popBody();
      }
      // Releases the innermost open tag and all its ancestors. If the failure came before any tag
      // opened, `_parent` is null and nothing is released.
      _releaseTags(_parent); // release all unclosed _parent tags

      ((PageContextImpl)pageContext).handlePageException(t);
    }
  }

  /**
   * Walks from the given handler up through its parents and releases each one. The parent is read
   * before `release()` because releasing may clear it. Exceptions from a single release are
   * swallowed, so the remaining ancestors are still released. A null argument does nothing.
   */
  private static void _releaseTags(Tag tag)
  {
    while (tag != null) {
      Tag curr = tag;
      tag = tag.getParent();
      try {
        curr.release();
      } catch (Exception any) {
      }
    }
  }

    /**
     * Same check as `_isStale`, but the StaleChecker is passed in, so it can be called without a
     * servlet instance or servlet config. Its path and arguments must match the instance method
     * for both to agree.
     */
    public static boolean _staticIsStale(StaleChecker __stale) {
      Object __lock = null;
      long __lastModified = 0L;
      if (__stale.isResourceStale("/connector/WeblogicRATable.jsp", 1077838320687L, "7.0.5.0", "America/Los_Angeles")) { return true; }
      return false;
    }


}
