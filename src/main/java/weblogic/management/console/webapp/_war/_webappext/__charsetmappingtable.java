/*
 * Renders a console page that lists charset mapping beans as a two-column table. `_jspService`
 * first runs an `ActionTag` that places a `ListMBeansAction` under the page attribute "action". It
 * hands that action's beans to a `DeclareBeanSetTag` typed as `CharsetMappingMBean`, then nests a
 * `PageTag` holding header links with a create link and a table with IANACharsetName and
 * JavaCharsetName columns. Every tag goes through the same sequence: page context, parent,
 * attributes, `doStartTag`, a `doAfterBody` loop, `doEndTag`, `release`. `current_tag` always
 * names the innermost open tag, so an early stop or exception can release the whole open chain
 * through `_releaseTags`.
 */
package weblogic.management.console.webapp._war._webappext;

/**
 * `StaleIndicator` lets the servlet container ask this page, through `_isStale` or
 * `_staticIsStale`, whether its JSP resource is stale.
 */
public final class __charsetmappingtable extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator {
  public boolean _isStale() {

    // The cast requires the servlet context to implement `StaleChecker`; any other context makes
    // this throw `ClassCastException` instead of returning a result.
    weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    Object fileUtils = null;
    long twbuildnumber=0L;
    // The answer comes entirely from the checker, given the JSP path, a fixed long and two
    // strings; the if/else just passes its boolean through.
    if (sc.isResourceStale("/war/webappext/CharsetMappingTable.jsp",1077838327218L,"7.0.5.0","America/Los_Angeles"))
      return true;
    else
      return false;
  }
  public void _jspService(javax.servlet.http.HttpServletRequest request,
    javax.servlet.http.HttpServletResponse response)
    throws 
    	java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    // Tracks the innermost tag that has started but not been released, so the catch block knows
    // where to begin releasing parents.
    javax.servlet.jsp.tagext.Tag current_tag = null;
    int _jspx_eval_c_set_0 =0;
    int _jspx_eval_wl_declareBeanSet_0 =0;
    int _jspx_eval_wl_page_0 =0;
    int _jspx_eval_wl_table_0 =0;
    int _jspx_eval_wl_column_0 =0;
    weblogic.management.console.tags.deprecated.ActionTag _jspx_th_c_set_0 = null; 
    weblogic.management.console.tags.deprecated.CreateLinkTag _jspx_th_wl_link_0 = null; 
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag _jspx_th_wl_declareBeanSet_0 = null; 
    weblogic.management.console.tags.HeaderLinksTag _jspx_th_wl_headerLinks_0 = null; 
    weblogic.management.console.tags.table.TableTag _jspx_th_wl_table_0 = null; 
    weblogic.management.console.tags.deprecated.PageTag _jspx_th_wl_page_0 = null; 
    weblogic.management.console.tags.table.ColumnTag _jspx_th_wl_column_0 = null; 
    final __charsetmappingtable _jsp_ServiceInstance = this;
    // Arguments per the `JspFactory` contract: error page "/common/error.jsp", session required,
    // an 8192-byte output buffer and autoflush on.
    final javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this,request,response,"/common/error.jsp",true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Keeps the first writer so the catch block can pop body buffers until `out` is back to it.
    javax.servlet.jsp.JspWriter _jspx_out_tmp=out;
    // Passing true creates a session when the request has none.
    javax.servlet.http.HttpSession session = request.getSession(true);
    		
    try {
      out.print("\r\n\r\n\r\n");
    
    weblogic.management.console.actions.mbean.ListMBeansAction action = null;
    
      if ( _jspx_th_c_set_0 == null )
        _jspx_th_c_set_0 = new weblogic.management.console.tags.deprecated.ActionTag();
      _jspx_th_c_set_0.setPageContext(pageContext);
      _jspx_th_c_set_0.setParent(null);
      // Set before `doStartTag` so that, if start throws, the catch block releases this tag.
      current_tag = _jspx_th_c_set_0;
      _jspx_th_c_set_0.setId(
        weblogic.utils.StringUtils.valueOf("action"));
      _jspx_th_c_set_0.setClass(
        weblogic.utils.StringUtils.valueOf(
          "weblogic.management.console.actions.mbean.ListMBeansAction"));
      int __jspx_eval_c_set_0 = _jspx_th_c_set_0.doStartTag();
      // `ActionTag` is driven here as a plain `Tag`, so asking for a buffered body is an error; no
      // `BodyContent` is ever pushed for it.
      if ( __jspx_eval_c_set_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) 
        throw new javax.servlet.jsp.JspTagException( "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      else {
        // The action is read back after `doStartTag` because the tag stores it under "action";
        // `findAttribute` searches page, request, session and application scopes in that order,
        // returning null if none holds it.
        action  = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
      }
      if (__jspx_eval_c_set_0 != javax.servlet.jsp.tagext.TagSupport.SKIP_BODY) {
        do {
          // Re-read on each body pass so every pass sees whatever the tag currently holds under
          // "action".
          action  = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
          out.print("\r\n");
          if ( _jspx_th_wl_declareBeanSet_0 == null )
            _jspx_th_wl_declareBeanSet_0 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
          _jspx_th_wl_declareBeanSet_0.setPageContext(pageContext);
          _jspx_th_wl_declareBeanSet_0.setParent(_jspx_th_c_set_0);
          current_tag = _jspx_th_wl_declareBeanSet_0;
          // If no scope held "action", `action` is null and this throws `NullPointerException`,
          // which the catch block forwards to the error page.
          _jspx_th_wl_declareBeanSet_0.setBeans(action.getBeans());
          _jspx_th_wl_declareBeanSet_0.setClass(
            weblogic.utils.StringUtils.valueOf(
              "weblogic.management.descriptors.webappext.CharsetMappingMBean"));
          // Beans and class must be set before `doStartTag`, since the tag reads them when it
          // starts.
          int __jspx_eval_wl_declareBeanSet_0 = _jspx_th_wl_declareBeanSet_0.doStartTag();
          if ( __jspx_eval_wl_declareBeanSet_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) 
            throw new javax.servlet.jsp.JspTagException( "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          else
            if (__jspx_eval_wl_declareBeanSet_0 != javax.servlet.jsp.tagext.TagSupport.SKIP_BODY) {
              do {
                out.print("\r\n\r\n");
                if ( _jspx_th_wl_page_0 == null )
                  _jspx_th_wl_page_0 = new weblogic.management.console.tags.deprecated.PageTag();
                _jspx_th_wl_page_0.setPageContext(pageContext);
                _jspx_th_wl_page_0.setParent(_jspx_th_wl_declareBeanSet_0);
                current_tag = _jspx_th_wl_page_0;
                // The page tag's parent is the bean-set tag, so `getParent` walks back out through
                // the nesting.
                int __jspx_eval_wl_page_0 = _jspx_th_wl_page_0.doStartTag();
                if ( __jspx_eval_wl_page_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) 
                  throw new javax.servlet.jsp.JspTagException( "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                else
                  if (__jspx_eval_wl_page_0 != javax.servlet.jsp.tagext.TagSupport.SKIP_BODY) {
                    do {
                      if ( _jspx_th_wl_headerLinks_0 == null )
                        _jspx_th_wl_headerLinks_0 = new weblogic.management.console.tags.HeaderLinksTag();
                      _jspx_th_wl_headerLinks_0.setPageContext(pageContext);
                      _jspx_th_wl_headerLinks_0.setParent(_jspx_th_wl_page_0);
                      current_tag = _jspx_th_wl_headerLinks_0;
                      // Header links sit inside the page body; the create link below is their only
                      // child.
                      int __jspx_eval_wl_headerLinks_0 = _jspx_th_wl_headerLinks_0.doStartTag();
                      if ( __jspx_eval_wl_headerLinks_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) 
                        throw new javax.servlet.jsp.JspTagException( "Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      else
                        if (__jspx_eval_wl_headerLinks_0 != javax.servlet.jsp.tagext.TagSupport.SKIP_BODY) {
                          do {
                            if ( _jspx_th_wl_link_0 == null )
                              _jspx_th_wl_link_0 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                            _jspx_th_wl_link_0.setPageContext(pageContext);
                            _jspx_th_wl_link_0.setParent(_jspx_th_wl_headerLinks_0);
                            current_tag = _jspx_th_wl_link_0;
                            int __jspx_eval_wl_link_0 = _jspx_th_wl_link_0.doStartTag();
                            if ( __jspx_eval_wl_link_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) 
                              throw new javax.servlet.jsp.JspTagException( "Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            // `SKIP_PAGE` ends rendering at once: the link and every enclosing tag
                            // are released and nothing after this point is written.
                            if (_jspx_th_wl_link_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { 
                              current_tag = null;
                              _releaseTags(_jspx_th_wl_link_0);
                              return;
                            }
                            // Moving `current_tag` to the parent before releasing keeps a later
                            // failure from releasing this finished tag again.
                            current_tag = _jspx_th_wl_link_0.getParent();
                            _jspx_th_wl_link_0.release();
                          } while (_jspx_th_wl_headerLinks_0.doAfterBody() == javax.servlet.jsp.tagext.TagSupport.EVAL_BODY_AGAIN);
                        }
                      if (_jspx_th_wl_headerLinks_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { 
                        current_tag = null;
                        _releaseTags(_jspx_th_wl_headerLinks_0);
                        return;
                      }
                      current_tag = _jspx_th_wl_headerLinks_0.getParent();
                      _jspx_th_wl_headerLinks_0.release();
                      out.print("\r\n  ");
                      // The table follows the header links inside the same page body, so both get
                      // the page tag as parent.
                      if ( _jspx_th_wl_table_0 == null )
                        _jspx_th_wl_table_0 = new weblogic.management.console.tags.table.TableTag();
                      _jspx_th_wl_table_0.setPageContext(pageContext);
                      _jspx_th_wl_table_0.setParent(_jspx_th_wl_page_0);
                      current_tag = _jspx_th_wl_table_0;
                      int __jspx_eval_wl_table_0 = _jspx_th_wl_table_0.doStartTag();
                      if ( __jspx_eval_wl_table_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) 
                        throw new javax.servlet.jsp.JspTagException( "Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      else
                        if (__jspx_eval_wl_table_0 != javax.servlet.jsp.tagext.TagSupport.SKIP_BODY) {
                          do {
                            out.print("\r\n        ");
                            // One `ColumnTag` instance serves both columns: after `release` it is
                            // set up again with a new attribute, so the null test at the second
                            // column finds it already present.
                            if ( _jspx_th_wl_column_0 == null )
                              _jspx_th_wl_column_0 = new weblogic.management.console.tags.table.ColumnTag();
                            _jspx_th_wl_column_0.setPageContext(pageContext);
                            _jspx_th_wl_column_0.setParent(_jspx_th_wl_table_0);
                            current_tag = _jspx_th_wl_column_0;
                            // First column shows each bean's IANACharsetName attribute.
                            _jspx_th_wl_column_0.setAttribute(
                              weblogic.utils.StringUtils.valueOf(
                                "IANACharsetName"));
                            int __jspx_eval_wl_column_0 = _jspx_th_wl_column_0.doStartTag();
                            if ( __jspx_eval_wl_column_0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) 
                              throw new javax.servlet.jsp.JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            if (_jspx_th_wl_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { 
                              current_tag = null;
                              _releaseTags(_jspx_th_wl_column_0);
                              return;
                            }
                            current_tag = _jspx_th_wl_column_0.getParent();
                            _jspx_th_wl_column_0.release();
                            out.print("\r\n        ");
                            if ( _jspx_th_wl_column_0 == null )
                              _jspx_th_wl_column_0 = new weblogic.management.console.tags.table.ColumnTag();
                            _jspx_th_wl_column_0.setPageContext(pageContext);
                            _jspx_th_wl_column_0.setParent(_jspx_th_wl_table_0);
                            current_tag = _jspx_th_wl_column_0;
                            // Second column reuses the same tag for the JavaCharsetName attribute;
                            // its start result goes into a separate local but is checked the same
                            // way.
                            _jspx_th_wl_column_0.setAttribute(
                              weblogic.utils.StringUtils.valueOf(
                                "JavaCharsetName"));
                            int __jspx_eval_wl_column_1 = _jspx_th_wl_column_0.doStartTag();
                            if ( __jspx_eval_wl_column_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) 
                              throw new javax.servlet.jsp.JspTagException( "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            if (_jspx_th_wl_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { 
                              current_tag = null;
                              _releaseTags(_jspx_th_wl_column_0);
                              return;
                            }
                            current_tag = _jspx_th_wl_column_0.getParent();
                            _jspx_th_wl_column_0.release();
                            out.print("\r\n  ");
                          } while (_jspx_th_wl_table_0.doAfterBody() == javax.servlet.jsp.tagext.TagSupport.EVAL_BODY_AGAIN);
                        }
                      // Table end; `SKIP_PAGE` releases table, page, bean set and action tags and
                      // returns.
                      if (_jspx_th_wl_table_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { 
                        current_tag = null;
                        _releaseTags(_jspx_th_wl_table_0);
                        return;
                      }
                      current_tag = _jspx_th_wl_table_0.getParent();
                      _jspx_th_wl_table_0.release();
                      out.print("\r\n  ");
                    } while (_jspx_th_wl_page_0.doAfterBody() == javax.servlet.jsp.tagext.TagSupport.EVAL_BODY_AGAIN);
                  }
                if (_jspx_th_wl_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { 
                  current_tag = null;
                  _releaseTags(_jspx_th_wl_page_0);
                  return;
                }
                current_tag = _jspx_th_wl_page_0.getParent();
                _jspx_th_wl_page_0.release();
                out.print("\r\n\r\n");
              } while (_jspx_th_wl_declareBeanSet_0.doAfterBody() == javax.servlet.jsp.tagext.TagSupport.EVAL_BODY_AGAIN);
            }
          // The bean-set tag ends only after all page passes; each outer level checks `SKIP_PAGE`
          // in the same way.
          if (_jspx_th_wl_declareBeanSet_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { 
            current_tag = null;
            _releaseTags(_jspx_th_wl_declareBeanSet_0);
            return;
          }
          current_tag = _jspx_th_wl_declareBeanSet_0.getParent();
          _jspx_th_wl_declareBeanSet_0.release();
          out.print("\r\n");
        } while (_jspx_th_c_set_0.doAfterBody() == javax.servlet.jsp.tagext.TagSupport.EVAL_BODY_AGAIN);
      }
    if (_jspx_th_c_set_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) { 
      current_tag = null;
      _releaseTags(_jspx_th_c_set_0);
      return;
    }
    current_tag = _jspx_th_c_set_0.getParent();
    _jspx_th_c_set_0.release();
    // Reads the action once more after its tag has ended and been released, giving the last value
    // stored under "action".
    action  = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
    out.print("\r\n");
  } catch (Throwable t) {
    // Any body buffers still pushed are popped so that `out` is the page writer again before the
    // error is handled.
    while ((out != null) && (out != _jspx_out_tmp))
    {
      out = pageContext.popBody();
    }
    // Releases from the innermost open tag outward; `handlePageException` then deals with the
    // throwable, and the cast requires the factory to have returned a `PageContextImpl`.
    _releaseTags(current_tag);
    ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
  } 
}
  /**
   * Walks from the given tag up the `getParent` chain, releasing each one; a null argument does
   * nothing. From the second column this releases column, table, page, bean-set and action tags
   * (five calls) and stops when `getParent` returns null. An exception from one `release` is
   * swallowed so that the remaining parents are still released.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
    javax.servlet.jsp.tagext.Tag parent = t;
    while (parent != null) {
      t = parent; parent = t.getParent();
      try {t.release();} catch (Exception e) {}
    }
  }
    /**
     * Static form of `_isStale`: the caller supplies the checker, so no servlet config or instance
     * is needed; it passes the same arguments.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
      Object fileUtils = null;
      long twbuildnumber=0L;
      if (sc.isResourceStale("/war/webappext/CharsetMappingTable.jsp",1077838327218L,"7.0.5.0","America/Los_Angeles"))
        return true;
      else
        return false;
    }
}
