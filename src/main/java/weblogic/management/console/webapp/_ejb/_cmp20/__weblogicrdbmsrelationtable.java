/*
 * Renders a console page that lists RDBMS relation descriptor beans in a two-column table.
 * _jspService sets up a page context, then drives a nested chain of custom tags: an action tag
 * that publishes a ListMBeansAction as "action", a bean-set tag fed from that action's beans, a
 * page tag holding header links with a create link, and a table with RelationName and TableName
 * columns. Each tag gets the page context and its enclosing tag as parent before doStartTag.
 * __currentTag tracks the innermost open tag so that on failure _releaseTags can release the open
 * chain upward. _isStale and _staticIsStale ask a StaleChecker whether the page resource is stale.
 */
package weblogic.management.console.webapp._ejb._cmp20;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * This JSP displays the table of RDBMS relations.
 *
 */
public final class __weblogicrdbmsrelationtable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
  /**
   * Returns true only when the servlet context, used as a StaleChecker, reports the page resource
   * stale for the fixed arguments passed; _staticIsStale makes the same check with a checker
   * supplied by the caller.
   */
  public boolean _isStale() {
    // The cast requires the container's servlet context to implement StaleChecker; otherwise a
    // ClassCastException is thrown.
    weblogic.servlet.jsp.StaleChecker sc =(weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object cd = null;
    long ld = 0L;
    if (sc.isResourceStale("/ejb/cmp20/WeblogicRDBMSRelationTable.jsp", 1077838323718L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
                throws java.io.IOException, javax.servlet.ServletException {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    // Rule for the whole method: __currentTag must name the innermost tag whose doStartTag has run
    // and which is not yet released, because the catch block releases from it up through
    // getParent; each step sets it before doStartTag and moves it to the parent after doEndTag.
    javax.servlet.jsp.tagext.Tag __currentTag                 = null;
    int __tagIndex_1 = 0;
    int __tagIndex_2 = 0;
    int __tagIndex_3 = 0;
    int __tagIndex_4 = 0;
    int __tagIndex_5 = 0;
    weblogic.management.console.tags.deprecated.ActionTag _jspx_th_action_0                   = null;
    weblogic.management.console.tags.deprecated.CreateLinkTag _jspx_th_create_link_1                = null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag _jspx_th_bean_2                       = null;
    weblogic.management.console.tags.HeaderLinksTag _jspx_th_header_3                  = null;
    weblogic.management.console.tags.table.TableTag _jspx_th_table_4             = null;
    weblogic.management.console.tags.deprecated.PageTag _jspx_th_page_5                      = null;
    weblogic.management.console.tags.table.ColumnTag _jspx_th_column_6             = null;
    __weblogicrdbmsrelationtable _jspx_page_context = this;

    // The arguments set "/common/error.jsp" as the error page, require a session, give an
    // 8192-byte output buffer and turn on autoflush.
    PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Keeps the page's base writer so the catch block can pop any pushed body writers until out is
    // back at it.
    JspWriter _jspx_out = out;
    // Passing true creates a session when the request has none.
    javax.servlet.http.HttpSession session = request.getSession(true);
    try {

      out.print("\r\n\r\n\r\n");
      if( _jspx_th_action_0 == null ) {
        _jspx_th_action_0 = new weblogic.management.console.tags.deprecated.ActionTag();
      }
      _jspx_th_action_0.setPageContext(pageContext);
      _jspx_th_action_0.setParent(null);
      __currentTag = _jspx_th_action_0;
      _jspx_th_action_0.setId(weblogic.utils.StringUtils.valueOf("action"));
      // The action object is stored under id "action" as a ListMBeansAction; each
      // findAttribute("action") lookup below depends on this id and class.
      _jspx_th_action_0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      int _jspx_eval_action_0 = _jspx_th_action_0.doStartTag();
      // None of these tags buffers its body, so an EVAL_BODY_BUFFERED result is rejected with a
      // JspTagException, which ends in the catch block.
      if( _jspx_eval_action_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      // findAttribute searches the page, request, session and application scopes in turn and
      // yields null if no attribute is found; the cast fails if some other type is stored there.
      weblogic.management.console.actions.mbean.ListMBeansAction action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
      // The body is skipped only on SKIP_BODY; otherwise the do-while runs it at least once and
      // repeats it while doAfterBody returns EVAL_BODY_AGAIN.
      if( _jspx_eval_action_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
        do {
          // Looked up again on every pass so each iteration sees whatever the action tag has
          // placed in scope by then.
          weblogic.management.console.actions.mbean.ListMBeansAction bodyAction = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
          out.print("\r\n");
          if( _jspx_th_bean_2 == null ) {
            _jspx_th_bean_2 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
          }
          _jspx_th_bean_2.setPageContext(pageContext);
          _jspx_th_bean_2.setParent(_jspx_th_action_0);
          __currentTag = _jspx_th_bean_2;
          // If no "action" attribute was found, bodyAction is null and this call throws a
          // NullPointerException, which the catch block passes to page exception handling.
          _jspx_th_bean_2.setBeans(bodyAction.getBeans());
          // Declares the bean set as WeblogicRDBMSRelationMBean objects, the type the table
          // columns read from.
          _jspx_th_bean_2.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.cmp20.WeblogicRDBMSRelationMBean"));
          int _jspx_eval_bean_2 = _jspx_th_bean_2.doStartTag();
          if( _jspx_eval_bean_2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }

          if( _jspx_eval_bean_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
            do {
              out.print("\r\n\r\n");
              if( _jspx_th_page_5 == null ) {
                _jspx_th_page_5 = new weblogic.management.console.tags.deprecated.PageTag();
              }
              _jspx_th_page_5.setPageContext(pageContext);
              // The bean-set tag is the parent, so the page tag and the tags inside it can reach
              // their enclosing tags through getParent.
              _jspx_th_page_5.setParent(_jspx_th_bean_2);
              __currentTag = _jspx_th_page_5;
              int _jspx_eval_page_5 = _jspx_th_page_5.doStartTag();
              if( _jspx_eval_page_5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }

              if( _jspx_eval_page_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
                do {
                  if( _jspx_th_header_3 == null ) {
                    _jspx_th_header_3 = new weblogic.management.console.tags.HeaderLinksTag();
                  }
                  _jspx_th_header_3.setPageContext(pageContext);
                  _jspx_th_header_3.setParent(_jspx_th_page_5);
                  __currentTag = _jspx_th_header_3;
                  int _jspx_eval_header_3 = _jspx_th_header_3.doStartTag();
                  if( _jspx_eval_header_3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }

                  if( _jspx_eval_header_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
                    do {
                      if( _jspx_th_create_link_1 == null ) {
                        _jspx_th_create_link_1 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                      }
                      _jspx_th_create_link_1.setPageContext(pageContext);
                      _jspx_th_create_link_1.setParent(_jspx_th_header_3);
                      __currentTag = _jspx_th_create_link_1;
                      int _jspx_eval_create_link_1 = _jspx_th_create_link_1.doStartTag();
                      if( _jspx_eval_create_link_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }

                      // SKIP_PAGE from doEndTag stops the page: the tag and every ancestor are
                      // released and the method returns without writing the rest of the page.
                      if( _jspx_th_create_link_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                        __currentTag = null;
                        _releaseTags(_jspx_th_create_link_1);
                        return;
                      }
                      // __currentTag moves back to the parent before release, so the catch block
                      // never starts from a tag that has already been released.
                      __currentTag = _jspx_th_create_link_1.getParent();
                      _jspx_th_create_link_1.release();
                    } while( _jspx_th_header_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN );
                  }
                  if( _jspx_th_header_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                    __currentTag = null;
                    _releaseTags(_jspx_th_header_3);
                    return;
                  }
                  __currentTag = _jspx_th_header_3.getParent();
                  _jspx_th_header_3.release();
                  out.print("\r\n  ");
                  if( _jspx_th_table_4 == null ) {
                    _jspx_th_table_4 = new weblogic.management.console.tags.table.TableTag();
                  }
                  _jspx_th_table_4.setPageContext(pageContext);
                  // The table's parent is the page tag, not the header tag, so the two are
                  // siblings in the tag tree.
                  _jspx_th_table_4.setParent(_jspx_th_page_5);
                  __currentTag = _jspx_th_table_4;
                  int _jspx_eval_table_4 = _jspx_th_table_4.doStartTag();
                  if( _jspx_eval_table_4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }

                  if( _jspx_eval_table_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY ) {
                    do {
                      out.print("\r\n    ");
                      if( _jspx_th_column_6 == null ) {
                        _jspx_th_column_6 = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      _jspx_th_column_6.setPageContext(pageContext);
                      _jspx_th_column_6.setParent(_jspx_th_table_4);
                      __currentTag = _jspx_th_column_6;
                      // The first column shows each bean's RelationName attribute.
                      _jspx_th_column_6.setAttribute(weblogic.utils.StringUtils.valueOf("RelationName"));
                      int _jspx_eval_column_6 = _jspx_th_column_6.doStartTag();
                      if( _jspx_eval_column_6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }

                      if( _jspx_th_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                        __currentTag = null;
                        _releaseTags(_jspx_th_column_6);
                        return;
                      }
                      __currentTag = _jspx_th_column_6.getParent();
                      _jspx_th_column_6.release();
                      out.print("  \r\n    ");
                      // The same ColumnTag object serves the second column: release() leaves the
                      // variable set, so this check finds it non-null and the object is set up
                      // again with a new page context, parent and attribute.
                      if( _jspx_th_column_6 == null ) {
                        _jspx_th_column_6 = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      _jspx_th_column_6.setPageContext(pageContext);
                      _jspx_th_column_6.setParent(_jspx_th_table_4);
                      __currentTag = _jspx_th_column_6;
                      // The second column shows each bean's TableName attribute.
                      _jspx_th_column_6.setAttribute(weblogic.utils.StringUtils.valueOf("TableName"));
                      int _jspx_eval_column_7 = _jspx_th_column_6.doStartTag();
                      if( _jspx_eval_column_7 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED ) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }

                      if( _jspx_th_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                        __currentTag = null;
                        _releaseTags(_jspx_th_column_6);
                        return;
                      }
                      __currentTag = _jspx_th_column_6.getParent();
                      _jspx_th_column_6.release();
                      out.print("  \r\n  ");
                    } while( _jspx_th_table_4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN );
                  }
                  // Same SKIP_PAGE rule as the inner tags; the release chain runs from the table
                  // through the page, bean-set and action tags.
                  if( _jspx_th_table_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                    __currentTag = null;
                    _releaseTags(_jspx_th_table_4);
                    return;
                  }
                  __currentTag = _jspx_th_table_4.getParent();
                  _jspx_th_table_4.release();
                  out.print("\r\n");
                } while( _jspx_th_page_5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN );
              }
              if( _jspx_th_page_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                __currentTag = null;
                _releaseTags(_jspx_th_page_5);
                return;
              }
              __currentTag = _jspx_th_page_5.getParent();
              _jspx_th_page_5.release();
              out.print("\r\n ");
            } while( _jspx_th_bean_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN );
          }
          if( _jspx_th_bean_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
            __currentTag = null;
            _releaseTags(_jspx_th_bean_2);
            return;
          }
          __currentTag = _jspx_th_bean_2.getParent();
          _jspx_th_bean_2.release();
          out.print("\r\n");
        } while( _jspx_th_action_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN );
      }
      if( _jspx_th_action_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
        __currentTag = null;
        _releaseTags(_jspx_th_action_0);
        return;
      }
      __currentTag = _jspx_th_action_0.getParent();
      _jspx_th_action_0.release();
      // Reads "action" again after the action tag has ended, so the local holds what is in scope
      // once the tag is finished.
      action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
      out.print("\r\n");
    } catch( Throwable e ) {
      /* Clean up the JspWriters */
      while( out != null && out != _jspx_out ) {
          // Pops every writer pushed by a body tag until out is again the base writer; the catch
          // block then releases the open tags from __currentTag upward and passes the throwable to
          // handlePageException.
          out = pageContext.popBody();
      }
      /* Release all the tags currently in scope */
      _releaseTags(__currentTag);
      ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(e);
    }
  }

  /**
   * Releases t and then each ancestor in turn; a null argument does nothing. The parent is read
   * before release() in case release clears it, and exceptions from release() are swallowed so
   * that one failing tag does not stop the others. Example: starting from the column tag, it
   * releases five tags: column, table, page, bean-set and action, whose parent is null.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
    while( t != null ) {
      javax.servlet.jsp.tagext.Tag releasedTag = t;
      t = t.getParent();
      try { releasedTag.release(); } catch ( Exception e ) {}
    }
  }
  /**
   * Performs the same staleness test as _isStale but needs no instance, since the StaleChecker is
   * passed in by the caller.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
    Object cd = null;
    long ld = 0L;
    if (sc.isResourceStale("/ejb/cmp20/WeblogicRDBMSRelationTable.jsp", 1077838323718L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }
}
