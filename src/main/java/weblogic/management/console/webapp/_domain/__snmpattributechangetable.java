/*
 * Renders a console page listing SNMP attribute-change MBeans as a five-column table, built by
 * driving a fixed nest of custom tags through the JSP tag lifecycle. ActionTag creates a
 * ListMBeansAction under the name "action". Its beans feed DeclareBeanSetTag as
 * SNMPAttributeChangeMBean instances. Inside that, PageTag wraps HeaderLinksTag (holding
 * CreateLinkTag) and a TableTag with ColumnTags. The local `parent` always points at the innermost
 * live tag, so a SKIP_PAGE result or any Throwable can release the whole open chain through
 * _releaseTags. _isStale and _staticIsStale both ask a StaleChecker whether the page resource has
 * changed.
 */
package weblogic.management.console.webapp._domain;

public final class __snmpattributechangetable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
        /**
         * Gets the checker by casting the servlet context, so a container whose context is not a
         * StaleChecker makes this throw ClassCastException rather than return false.
         */
        public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker checker  = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        Object parent = null;
        long lastModified = 0;
        // The resource path, long value, version string and zone are passed as they stand; this
        // page reports stale only when the checker says so.
        if (checker.isResourceStale("/domain/SNMPAttributeChangeTable.jsp", 1077838321562L,"7.0.5.0","America/Los_Angeles")) return true;
        return false;
    }


  /**
   * Every tag here goes through the same steps: setPageContext, setParent, attribute setters, then
   * doStartTag. A body loop repeats while doAfterBody returns EVAL_BODY_AGAIN, then doEndTag runs,
   * then release. Output text is written between tags in document order.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
    {
        final javax.servlet.ServletConfig config = getServletConfig();
        final javax.servlet.ServletContext application = config.getServletContext();

        javax.servlet.jsp.tagext.Tag parent = null;
        // Holds the latest doStartTag result and is overwritten by every nested tag, so each check
        // reads it right after the call that set it.
        int methodNumber = 0;
        int bodyCount0 = 0;
        int bodyCount1 = 0;
        int bodyCount2 = 0;
        int bodyCount3 = 0;
        int bodyCount4 = 0;

        weblogic.management.console.tags.deprecated.ActionTag var_ActionTag0 =  null;
        weblogic.management.console.actions.mbean.ListMBeansAction var_ListMBeansAction1 =  null;
        weblogic.management.console.tags.deprecated.CreateLinkTag var_CreateLinkTag2 =  null;
        weblogic.management.console.tags.HeaderLinksTag var_HeaderLinksTag4 =  null;
        weblogic.management.console.tags.table.TableTag var_TableTag5 =  null;
        weblogic.management.console.tags.deprecated.PageTag var_PageTag6 =  null;
        weblogic.management.console.tags.table.ColumnTag var_ColumnTag7 =  null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag var_DeclareBeanSetTag8 =  null;

        __snmpattributechangetable page = this;

        javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
        // The arguments ask for the error page "/common/error.jsp", a session, an 8192-byte output
        // buffer and automatic flushing.
        javax.servlet.jsp.PageContext pageContext = _jspxFactory.getPageContext(this,request, response, "/common/error.jsp", true, 8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // Kept so the exception path can pop any pushed body writers until `out` is the page's own
        // writer again.
        final javax.servlet.jsp.JspWriter _originalOut = out;
        // Passing true creates a session when the request has none.
        javax.servlet.http.HttpSession session = request.getSession(true);



      try {

        out.print("\r\n\r\n\r\n");

      // Each do { } while (false) only gives one tag invocation its own scope and always runs
      // once.
      do {
        // Null because ActionTag is the outermost tag and has no enclosing handler.
        parent = null;

// invoking ActionTag
        {

        // The handler locals start null on every request, so this check only matters for
        // ColumnTag, whose one instance is reused by all columns.
        if (var_ActionTag0 == null)
            var_ActionTag0= new weblogic.management.console.tags.deprecated.ActionTag();
        var_ActionTag0.setPageContext(pageContext);
        var_ActionTag0.setParent(parent);
        parent = var_ActionTag0;

        var_ActionTag0.setId(weblogic.utils.StringUtils.valueOf("action"));
        var_ActionTag0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
        // No body-content stream is pushed for these tags, so a buffered-body request is refused
        // and ends in the catch path.
        if ((methodNumber = var_ActionTag0.doStartTag()) == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) 
            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            // findAttribute searches page, request, session and application scopes in turn. An
            // object of another type under "action" fails the cast here.
            var_ListMBeansAction1= (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");

        if( methodNumber != javax.servlet.jsp.tagext.Tag.SKIP_BODY)        {
            do {
            {
            weblogic.management.console.actions.mbean.ListMBeansAction action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");

        out.print("\r\n ");

      do {
        // Reset to the enclosing handler before each child, because a finished child leaves
        // `parent` at whatever its getParent() returned.
        parent = var_ActionTag0;

// invoking DeclareBeanSetTag
        {

        if (var_DeclareBeanSetTag8 == null)
            var_DeclareBeanSetTag8= new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
        var_DeclareBeanSetTag8.setPageContext(pageContext);
        var_DeclareBeanSetTag8.setParent(parent);
        parent = var_DeclareBeanSetTag8;

        // The bean set comes from the action built by ActionTag, so ActionTag must have run its
        // start tag before this line.
        var_DeclareBeanSetTag8.setBeans(action.getBeans());
        var_DeclareBeanSetTag8.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.SNMPAttributeChangeMBean"));
        if ((methodNumber = var_DeclareBeanSetTag8.doStartTag()) == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) 
            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

        if( methodNumber != javax.servlet.jsp.tagext.Tag.SKIP_BODY)        {
            do {
            {

        out.print("\r\n  ");

      do {
        parent = var_DeclareBeanSetTag8;

// invoking PageTag
        {

        if (var_PageTag6 == null)
            var_PageTag6= new weblogic.management.console.tags.deprecated.PageTag();
        var_PageTag6.setPageContext(pageContext);
        var_PageTag6.setParent(parent);
        parent = var_PageTag6;

        if ((methodNumber = var_PageTag6.doStartTag()) == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) 
            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if( methodNumber != javax.servlet.jsp.tagext.Tag.SKIP_BODY)        {
            do {
            {

        out.print("\r\n    ");

      do {
        // HeaderLinksTag's body holds only the CreateLinkTag below, with no text around it.
        parent = var_PageTag6;

// invoking HeaderLinksTag
        {

        if (var_HeaderLinksTag4 == null)
            var_HeaderLinksTag4= new weblogic.management.console.tags.HeaderLinksTag();
        var_HeaderLinksTag4.setPageContext(pageContext);
        var_HeaderLinksTag4.setParent(parent);
        parent = var_HeaderLinksTag4;

        if ((methodNumber = var_HeaderLinksTag4.doStartTag()) == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) 
            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if( methodNumber != javax.servlet.jsp.tagext.Tag.SKIP_BODY)        {
            do {
            {

      do {
        parent = var_HeaderLinksTag4;

// invoking CreateLinkTag. Body ? Empty
        {

        if (var_CreateLinkTag2 == null)
            var_CreateLinkTag2= new weblogic.management.console.tags.deprecated.CreateLinkTag();
        var_CreateLinkTag2.setPageContext(pageContext);
        var_CreateLinkTag2.setParent(parent);
        parent = var_CreateLinkTag2;

        // For an empty-body tag the start result is not stored and no body loop follows; only the
        // buffered-body case is checked before doEndTag.
        if (var_CreateLinkTag2.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) 
            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        // SKIP_PAGE stops the page. The tag and every ancestor up its getParent chain are
        // released, and nothing after this point is written.
        if (var_CreateLinkTag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            parent = null;
            _releaseTags(var_CreateLinkTag2);
            return;
        }
        else 
            parent = var_CreateLinkTag2.getParent();
        }
        // Releasing right after use lets the reused instance start clean. This matters most for
        // ColumnTag, which is set up again for the next column.
        var_CreateLinkTag2.release();

        } while ( false) ;
            }
            // The body runs again only on EVAL_BODY_AGAIN. For example, two EVAL_BODY_AGAIN
            // results followed by SKIP_BODY run the body three times.
            if (var_HeaderLinksTag4.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
        } while (true);
        }
        if (var_HeaderLinksTag4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            parent = null;
            _releaseTags(var_HeaderLinksTag4);
            return;
        }
        else 
            parent = var_HeaderLinksTag4.getParent();
        }
        var_HeaderLinksTag4.release();

        } while ( false) ;

        out.print("\r\n    ");

      do {
        parent = var_PageTag6;

// invoking TableTag
        {

        if (var_TableTag5 == null)
            var_TableTag5= new weblogic.management.console.tags.table.TableTag();
        var_TableTag5.setPageContext(pageContext);
        var_TableTag5.setParent(parent);
        parent = var_TableTag5;

        // Same start check as the outer tags. A SKIP_BODY result skips all the column tags and
        // their spacing text and goes straight to TableTag's doEndTag.
        if ((methodNumber = var_TableTag5.doStartTag()) == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) 
            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if( methodNumber != javax.servlet.jsp.tagext.Tag.SKIP_BODY)        {
            do {
            {

        out.print("\r\n      ");

      do {
        parent = var_TableTag5;

// invoking ColumnTag. Body ? Empty
        {

        if (var_ColumnTag7 == null)
            var_ColumnTag7= new weblogic.management.console.tags.table.ColumnTag();
        var_ColumnTag7.setPageContext(pageContext);
        var_ColumnTag7.setParent(parent);
        parent = var_ColumnTag7;

        // The five columns are invoked in this order: Name, AttributeMBeanType,
        // AttributeMBeanName, AttributeName, EnabledServers.
        var_ColumnTag7.setAttribute(weblogic.utils.StringUtils.valueOf("Name"));
        if (var_ColumnTag7.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) 
            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (var_ColumnTag7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            parent = null;
            _releaseTags(var_ColumnTag7);
            return;
        }
        else 
            parent = var_ColumnTag7.getParent();
        }
        var_ColumnTag7.release();

        } while ( false) ;

        out.print("\r\n      ");

      do {
        parent = var_TableTag5;

// invoking ColumnTag. Body ? Empty
        {

        // The handler from the first column is still set here, so the same object is rebound and
        // given a new attribute value.
        if (var_ColumnTag7 == null)
            var_ColumnTag7= new weblogic.management.console.tags.table.ColumnTag();
        var_ColumnTag7.setPageContext(pageContext);
        var_ColumnTag7.setParent(parent);
        parent = var_ColumnTag7;

        var_ColumnTag7.setAttribute(weblogic.utils.StringUtils.valueOf("AttributeMBeanType"));
        if (var_ColumnTag7.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) 
            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (var_ColumnTag7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            parent = null;
            _releaseTags(var_ColumnTag7);
            return;
        }
        else 
            parent = var_ColumnTag7.getParent();
        }
        var_ColumnTag7.release();

        } while ( false) ;

        out.print("\r\n      ");

      do {
        parent = var_TableTag5;

// invoking ColumnTag. Body ? Empty
        {

        if (var_ColumnTag7 == null)
            var_ColumnTag7= new weblogic.management.console.tags.table.ColumnTag();
        var_ColumnTag7.setPageContext(pageContext);
        var_ColumnTag7.setParent(parent);
        parent = var_ColumnTag7;

        var_ColumnTag7.setAttribute(weblogic.utils.StringUtils.valueOf("AttributeMBeanName"));
        if (var_ColumnTag7.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) 
            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (var_ColumnTag7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            parent = null;
            _releaseTags(var_ColumnTag7);
            return;
        }
        else 
            parent = var_ColumnTag7.getParent();
        }
        var_ColumnTag7.release();

        } while ( false) ;

        out.print("\r\n      ");

      do {
        parent = var_TableTag5;

// invoking ColumnTag. Body ? Empty
        {

        if (var_ColumnTag7 == null)
            var_ColumnTag7= new weblogic.management.console.tags.table.ColumnTag();
        var_ColumnTag7.setPageContext(pageContext);
        var_ColumnTag7.setParent(parent);
        parent = var_ColumnTag7;

        var_ColumnTag7.setAttribute(weblogic.utils.StringUtils.valueOf("AttributeName"));
        if (var_ColumnTag7.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) 
            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (var_ColumnTag7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            parent = null;
            _releaseTags(var_ColumnTag7);
            return;
        }
        else 
            parent = var_ColumnTag7.getParent();
        }
        var_ColumnTag7.release();

        } while ( false) ;

        out.print("     \r\n      ");

      do {
        parent = var_TableTag5;

// invoking ColumnTag. Body ? Empty
        {

        if (var_ColumnTag7 == null)
            var_ColumnTag7= new weblogic.management.console.tags.table.ColumnTag();
        var_ColumnTag7.setPageContext(pageContext);
        var_ColumnTag7.setParent(parent);
        parent = var_ColumnTag7;

        var_ColumnTag7.setAttribute(weblogic.utils.StringUtils.valueOf("EnabledServers"));
        if (var_ColumnTag7.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) 
            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (var_ColumnTag7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            parent = null;
            _releaseTags(var_ColumnTag7);
            return;
        }
        else 
            parent = var_ColumnTag7.getParent();
        }
        var_ColumnTag7.release();

        } while ( false) ;

        out.print("     \r\n    ");
            }
            // The column sequence repeats for as long as TableTag returns EVAL_BODY_AGAIN.
            if (var_TableTag5.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
        } while (true);
        }
        // If TableTag ends the page, the chain released is TableTag, PageTag, DeclareBeanSetTag
        // and ActionTag.
        if (var_TableTag5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            parent = null;
            _releaseTags(var_TableTag5);
            return;
        }
        else 
            parent = var_TableTag5.getParent();
        }
        var_TableTag5.release();

        } while ( false) ;

        out.print("\r\n  ");

            }
            // PageTag can repeat its whole body, header links and table alike, by returning
            // EVAL_BODY_AGAIN.
            if (var_PageTag6.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
        } while (true);
        }
        if (var_PageTag6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            parent = null;
            _releaseTags(var_PageTag6);
            return;
        }
        else 
            parent = var_PageTag6.getParent();
        }
        var_PageTag6.release();

        } while ( false) ;

        out.print("\r\n ");

            } // end block for body of var_DeclareBeanSetTag8
            if (var_DeclareBeanSetTag8.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          }
          if (var_DeclareBeanSetTag8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            parent = null;
            _releaseTags(var_DeclareBeanSetTag8);
            return;
          }
          else 
            parent = var_DeclareBeanSetTag8.getParent();
          }
        var_DeclareBeanSetTag8.release();

        } while ( false) ;

        out.print("\r\n");

                } // end block for body of var_ActionTag0
                // ActionTag is the last tag to get an after-body call; its loop wraps everything
                // rendered above.
                if (var_ActionTag0.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
          }
        // A SKIP_PAGE here releases only ActionTag, since its parent is null.
        if (var_ActionTag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            parent = null;
            _releaseTags(var_ActionTag0);
            return;
        }
        else 
            parent = var_ActionTag0.getParent();
        }
        // The action object found by its id is still in scope after this release; nothing below
        // changes it.
        var_ActionTag0.release();

            weblogic.management.console.actions.mbean.ListMBeansAction action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");

        out.print("\r\n");

        } while ( false) ;

      } catch(Throwable e) {
            while(out != null && out != _originalOut) out = pageContext.popBody();
            // release tags, then hand the exception to the page context
            _releaseTags(parent);
            ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(e);
        }
    }

    /**
     * Walks from the given tag up through getParent(), releasing each one until it reaches null; a
     * null argument does nothing. From a ColumnTag the walk releases ColumnTag, TableTag, PageTag,
     * DeclareBeanSetTag and ActionTag, which is five calls. An Exception from one release is
     * swallowed so the rest still run, but an Error still propagates.
     */
    private static void _releaseTags (javax.servlet.jsp.tagext.Tag tagToRelease) {
    while(tagToRelease != null) {
        // The parent is read before release() is called, so the walk does not depend on any state
        // that release() might reset.
        javax.servlet.jsp.tagext.Tag tagToReleaseParent = tagToRelease;
        tagToRelease = tagToRelease.getParent();
        try { tagToReleaseParent.release(); } catch (Exception e) {}
    }
    }
    /**
     * Same check as _isStale, but the caller supplies the checker, so it needs neither a servlet
     * instance nor its context.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
        Object parent = null;
        long lastModified = 0;
        if (checker.isResourceStale("/domain/SNMPAttributeChangeTable.jsp", 1077838321562L,"7.0.5.0","America/Los_Angeles")) return true;
        return false;
    }


}
