/*
 * Renders a table of WLECConnectionPoolRuntimeMBean rows through nested custom tags: an ActionTag
 * with id "action" and class ListMBeansAction comes first, then a DeclareBeanSetTag given that
 * action's beans and the bean class name, then a PageTag, and then a TableTag sorted on
 * "Server$Parent" that declares seven ColumnTag attributes. _jspService drives every tag in the
 * same order: set page context, parent and attributes, call doStartTag, loop while doAfterBody
 * returns EVAL_BODY_AGAIN, then call doEndTag and release. The local exceptTag always names the
 * innermost open tag, so _releaseTags can walk parent links to release every open tag on an
 * exception or SKIP_PAGE. _isStale and _staticIsStale run the same staleness check on the page
 * resource.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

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
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * The class declares no fields, so all request state lives in locals of _jspService and the
 * instance can serve concurrent requests without shared mutable data.
 */
public final class __wlecconnectionpoolruntimetable extends JspBase implements StaleIndicator {
   
    /**
     * 
     *  Check to see if the JSP has gone stale (because the underlying .jsp file was modified)
     * 
     */
    public boolean _isStale() {
        // The cast requires the servlet context to implement StaleChecker, or a ClassCastException
        // is thrown.
        weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        Object page = null;
        long lastModified = 0;
        // True when the checker reports the resource at this path stale against the recorded long
        // timestamp, version string and time-zone id; _staticIsStale repeats this test with a
        // checker passed in.
        if (checker.isResourceStale("/domain/WLECConnectionPoolRuntimeTable.jsp",1077838321781L,"7.0.5.0","America/Los_Angeles")) return true ;
        return false;
    }

    /**
     * 
     * Main service method for the page
     * 
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
        ServletConfig config = getServletConfig();
        ServletContext application = config.getServletContext();
        JspWriter out = null;

        Tag exceptTag = null;
        int _jspx_eval_tsc_score_0 = 0;
        int _jspx_eval_jwc_score_1 = 0;
        int _jspx_eval_wlstd_score_2 = 0;
        int _jspx_eval_wlfc_score_3 = 0;
        int _jspx_lasttemp_4 = 0;
        // declare tsc
        ActionTag tsc = null;
        // declare jwc
        DeclareBeanSetTag jwc = null;
        // declare wlstd
        TableTag wlstd = null;
        // declare wlfc
        PageTag wlfc = null;
        // declare wlqfc
        ColumnTag wlqfc = null;

  
        __wlecconnectionpoolruntimetable page = this;
        // The arguments name "/common/error.jsp" as the error page, request a session, set an
        // 8192-byte buffer and turn on autoflush; handlePageException in the catch block relies on
        // this page context.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);

        // output writer for JSP
        out = pageContext.getOut ();

        // save original out in case an error was thrown
        Object oldout = out;

        // Passing true creates a session when the request has none, so session is never null here.
        HttpSession session = request.getSession(true);
                  

        try {

            out.print("\r\n\r\n\r\n");

            
      // tsc was just set to null, so this check always creates a new ActionTag on each request.
      if (tsc == null){ 
        tsc = new ActionTag(); ;
      }
      tsc.setPageContext(pageContext);
      tsc.setParent(null);
      // From here until its end tag, tsc is the innermost open tag, so a throw releases it and
      // nothing above it.
      exceptTag = tsc;
      tsc.setId(weblogic.utils.StringUtils.valueOf("action"));
      tsc.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      // SKIP_BODY skips the whole nested table and goes straight to doEndTag; any other value
      // except EVAL_BODY_BUFFERED enters the body loop.
      _jspx_eval_tsc_score_0 = tsc.doStartTag();
      if (_jspx_eval_tsc_score_0 == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      // findAttribute searches every scope for "action"; the lookup is repeated on each body pass
      // and after the end tag, so each point sees whatever object is stored under that name then.
      ListMBeansAction action = (ListMBeansAction)pageContext.findAttribute("action");
        while (_jspx_eval_tsc_score_0 != Tag.SKIP_BODY) {
        
      action = (ListMBeansAction)pageContext.findAttribute("action");
      out.print("\r\n ");
      if (jwc == null){ 
        jwc = new DeclareBeanSetTag(); ;
      }
      jwc.setPageContext(pageContext);
      jwc.setParent(tsc);
      exceptTag = jwc;
      // If no "action" attribute exists, action is null and this call throws NullPointerException,
      // which the catch block below passes to the error page.
      jwc.setBeans(action.getBeans());
      jwc.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.runtime.WLECConnectionPoolRuntimeMBean"));
      _jspx_eval_jwc_score_1 = jwc.doStartTag();
      if (_jspx_eval_jwc_score_1 == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        // Each nesting level uses this loop shape: the body runs once per pass and breaks when
        // doAfterBody returns anything other than EVAL_BODY_AGAIN.
        while (_jspx_eval_jwc_score_1 != Tag.SKIP_BODY) {
        
      out.print("\r\n  ");
      if (wlfc == null){ 
        wlfc = new PageTag(); ;
      }
      wlfc.setPageContext(pageContext);
      wlfc.setParent(jwc);
      exceptTag = wlfc;
      _jspx_eval_wlfc_score_3 = wlfc.doStartTag();
      if (_jspx_eval_wlfc_score_3 == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        while (_jspx_eval_wlfc_score_3 != Tag.SKIP_BODY) {
        
      out.print("\r\n    ");
      if (wlstd == null){ 
        wlstd = new TableTag(); ;
      }
      wlstd.setPageContext(pageContext);
      wlstd.setParent(wlfc);
      exceptTag = wlstd;
      // The table sorts its rows on the same "Server$Parent" path used by the second column below.
      wlstd.setSort(weblogic.utils.StringUtils.valueOf("Server$Parent"));
      _jspx_eval_wlstd_score_2 = wlstd.doStartTag();
      if (_jspx_eval_wlstd_score_2 == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        // Each pass through this loop declares the same seven columns in the same order, from
        // WLECConnectionPool$Parent to CertificateBasedAuthentication.
        while (_jspx_eval_wlstd_score_2 != Tag.SKIP_BODY) {
        
      out.print("\r\n      ");
      if (wlqfc == null){ 
        wlqfc = new ColumnTag(); ;
      }
      wlqfc.setPageContext(pageContext);
      wlqfc.setParent(wlstd);
      exceptTag = wlqfc;
      wlqfc.setAttribute(weblogic.utils.StringUtils.valueOf("WLECConnectionPool$Parent"));
      // The column has no body content, so its start result only matters for the
      // EVAL_BODY_BUFFERED check and nothing is printed between start and end.
      int _jspx_eval_wlqfc_5 = wlqfc.doStartTag();
      if (_jspx_eval_wlqfc_5 != Tag.SKIP_BODY) {

        if (_jspx_eval_wlqfc_5 == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      // On SKIP_PAGE, exceptTag is cleared first so the catch block cannot release anything twice;
      // _releaseTags then frees this column and each ancestor up to tsc, and the rest of the page
      // is skipped.
      if (wlqfc.doEndTag() == Tag.SKIP_PAGE) {
        exceptTag = null;
        _releaseTags(wlqfc);
        return;
      }

      // exceptTag moves to the parent before release, so a later throw releases the table and its
      // ancestors but not this column a second time.
      exceptTag = wlqfc.getParent();
      wlqfc.release();
      out.print("\r\n      ");
      // release() leaves wlqfc non-null, so this check is false and the same ColumnTag object is
      // reinitialised with a new attribute for each of the seven columns.
      if (wlqfc == null){ 
        wlqfc = new ColumnTag(); ;
      }
      wlqfc.setPageContext(pageContext);
      wlqfc.setParent(wlstd);
      exceptTag = wlqfc;
      wlqfc.setAttribute(weblogic.utils.StringUtils.valueOf("Server$Parent"));
      int _jspx_eval_wlqfc_6 = wlqfc.doStartTag();
      if (_jspx_eval_wlqfc_6 != Tag.SKIP_BODY) {

        if (_jspx_eval_wlqfc_6 == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      if (wlqfc.doEndTag() == Tag.SKIP_PAGE) {
        exceptTag = null;
        _releaseTags(wlqfc);
        return;
      }

      exceptTag = wlqfc.getParent();
      wlqfc.release();
      out.print("\r\n      ");
      if (wlqfc == null){ 
        wlqfc = new ColumnTag(); ;
      }
      wlqfc.setPageContext(pageContext);
      wlqfc.setParent(wlstd);
      exceptTag = wlqfc;
      wlqfc.setAttribute(weblogic.utils.StringUtils.valueOf("Server$Parent.Machine"));
      int _jspx_eval_wlqfc_7 = wlqfc.doStartTag();
      if (_jspx_eval_wlqfc_7 != Tag.SKIP_BODY) {

        if (_jspx_eval_wlqfc_7 == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      if (wlqfc.doEndTag() == Tag.SKIP_PAGE) {
        exceptTag = null;
        _releaseTags(wlqfc);
        return;
      }

      exceptTag = wlqfc.getParent();
      wlqfc.release();
      out.print("\r\n      ");
      if (wlqfc == null){ 
        wlqfc = new ColumnTag(); ;
      }
      wlqfc.setPageContext(pageContext);
      wlqfc.setParent(wlstd);
      exceptTag = wlqfc;
      wlqfc.setAttribute(weblogic.utils.StringUtils.valueOf("WLEDomainName"));
      int _jspx_eval_wlqfc_8 = wlqfc.doStartTag();
      if (_jspx_eval_wlqfc_8 != Tag.SKIP_BODY) {

        if (_jspx_eval_wlqfc_8 == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      if (wlqfc.doEndTag() == Tag.SKIP_PAGE) {
        exceptTag = null;
        _releaseTags(wlqfc);
        return;
      }

      exceptTag = wlqfc.getParent();
      wlqfc.release();
      out.print("\r\n      ");
      if (wlqfc == null){ 
        wlqfc = new ColumnTag(); ;
      }
      wlqfc.setPageContext(pageContext);
      wlqfc.setParent(wlstd);
      exceptTag = wlqfc;
      wlqfc.setAttribute(weblogic.utils.StringUtils.valueOf("MaxCapacity"));
      int _jspx_eval_wlqfc_9 = wlqfc.doStartTag();
      if (_jspx_eval_wlqfc_9 != Tag.SKIP_BODY) {

        if (_jspx_eval_wlqfc_9 == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      if (wlqfc.doEndTag() == Tag.SKIP_PAGE) {
        exceptTag = null;
        _releaseTags(wlqfc);
        return;
      }

      exceptTag = wlqfc.getParent();
      wlqfc.release();
      out.print("\r\n      ");
      if (wlqfc == null){ 
        wlqfc = new ColumnTag(); ;
      }
      wlqfc.setPageContext(pageContext);
      wlqfc.setParent(wlstd);
      exceptTag = wlqfc;
      wlqfc.setAttribute(weblogic.utils.StringUtils.valueOf("PoolState"));
      int _jspx_eval_wlqfc_10 = wlqfc.doStartTag();
      if (_jspx_eval_wlqfc_10 != Tag.SKIP_BODY) {

        if (_jspx_eval_wlqfc_10 == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      if (wlqfc.doEndTag() == Tag.SKIP_PAGE) {
        exceptTag = null;
        _releaseTags(wlqfc);
        return;
      }

      exceptTag = wlqfc.getParent();
      wlqfc.release();
      out.print("\r\n      ");
      if (wlqfc == null){ 
        wlqfc = new ColumnTag(); ;
      }
      wlqfc.setPageContext(pageContext);
      wlqfc.setParent(wlstd);
      exceptTag = wlqfc;
      wlqfc.setAttribute(weblogic.utils.StringUtils.valueOf("SecurityContextPropagation"));
      int _jspx_eval_wlqfc_11 = wlqfc.doStartTag();
      if (_jspx_eval_wlqfc_11 != Tag.SKIP_BODY) {

        if (_jspx_eval_wlqfc_11 == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      if (wlqfc.doEndTag() == Tag.SKIP_PAGE) {
        exceptTag = null;
        _releaseTags(wlqfc);
        return;
      }

      exceptTag = wlqfc.getParent();
      wlqfc.release();
      out.print("\r\n      ");
      if (wlqfc == null){ 
        wlqfc = new ColumnTag(); ;
      }
      wlqfc.setPageContext(pageContext);
      wlqfc.setParent(wlstd);
      exceptTag = wlqfc;
      wlqfc.setAttribute(weblogic.utils.StringUtils.valueOf("CertificateBasedAuthentication"));
      int _jspx_eval_wlqfc_12 = wlqfc.doStartTag();
      if (_jspx_eval_wlqfc_12 != Tag.SKIP_BODY) {

        if (_jspx_eval_wlqfc_12 == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      if (wlqfc.doEndTag() == Tag.SKIP_PAGE) {
        exceptTag = null;
        _releaseTags(wlqfc);
        return;
      }

      exceptTag = wlqfc.getParent();
      wlqfc.release();
      out.print("\r\n    ");
      // EVAL_BODY_AGAIN makes the table declare its columns again; for example, a table returning
      // it twice and then SKIP_BODY runs the column block three times.
      int evalDoAfterBody = wlstd.doAfterBody();
      _jspx_lasttemp_4 = _jspx_eval_wlstd_score_2;
      _jspx_eval_wlstd_score_2 = evalDoAfterBody;
       if (_jspx_eval_wlstd_score_2 != IterationTag.EVAL_BODY_AGAIN)
         break;   
        }

      // SKIP_PAGE from the table releases it together with the page, bean-set and action tags
      // above it.
      if (wlstd.doEndTag() == Tag.SKIP_PAGE) {
        exceptTag = null;
        _releaseTags(wlstd);
        return;
      }

      exceptTag = wlstd.getParent();
      wlstd.release();
      out.print("\r\n  ");
      // The page tag's loop wraps the whole table, so a repeat here builds a fresh table with a
      // new doStartTag call on the same TableTag object.
      int evalDoAfterBody = wlfc.doAfterBody();
      _jspx_lasttemp_4 = _jspx_eval_wlfc_score_3;
      _jspx_eval_wlfc_score_3 = evalDoAfterBody;
       if (_jspx_eval_wlfc_score_3 != IterationTag.EVAL_BODY_AGAIN)
         break;   
        }

      if (wlfc.doEndTag() == Tag.SKIP_PAGE) {
        exceptTag = null;
        _releaseTags(wlfc);
        return;
      }

      exceptTag = wlfc.getParent();
      wlfc.release();
      out.print("\r\n ");
      // Repeating the bean-set body re-runs the page tag and its table with the beans set at the
      // start of this pass; setBeans is not called again.
      int evalDoAfterBody = jwc.doAfterBody();
      _jspx_lasttemp_4 = _jspx_eval_jwc_score_1;
      _jspx_eval_jwc_score_1 = evalDoAfterBody;
       if (_jspx_eval_jwc_score_1 != IterationTag.EVAL_BODY_AGAIN)
         break;   
        }

      if (jwc.doEndTag() == Tag.SKIP_PAGE) {
        exceptTag = null;
        _releaseTags(jwc);
        return;
      }

      exceptTag = jwc.getParent();
      jwc.release();
      out.print("\r\n");
      // A repeat of the outermost body looks up "action" again and calls setBeans with its current
      // beans on the next pass.
      int evalDoAfterBody = tsc.doAfterBody();
      _jspx_lasttemp_4 = _jspx_eval_tsc_score_0;
      _jspx_eval_tsc_score_0 = evalDoAfterBody;
       if (_jspx_eval_tsc_score_0 != IterationTag.EVAL_BODY_AGAIN)
         break;   
        }

      if (tsc.doEndTag() == Tag.SKIP_PAGE) {
        exceptTag = null;
        _releaseTags(tsc);
        return;
      }

      exceptTag = tsc.getParent();
      tsc.release();
      // This last lookup stores nothing and is not read before the method returns.
      action = (ListMBeansAction)pageContext.findAttribute("action");

    } catch (Throwable ex) {
      // make sure any pushBodys are popped out 
      while (out != null && out != oldout)
        out = pageContext.popBody();
      
      // Releases the tag open when the throwable occurred and every ancestor, so a failure inside
      // a column still frees the table, page, bean-set and action tags.
      _releaseTags(exceptTag);
      // handle the throwable
      ((PageContextImpl)pageContext).handlePageException(ex);
    }

  }

  /**
   * Walks from the given tag up through getParent until null, releasing each one; a null argument
   * does nothing.
   */
  private static void _releaseTags(Tag exceptTag) {
    while (exceptTag != null) {      
      Tag temp = exceptTag;
      // The parent is read before release() runs, so the walk can still reach the ancestors once
      // this tag is released.
      exceptTag = exceptTag.getParent();
      
      try {
        // Exceptions from one release are ignored so that every tag further up the chain is still
        // released.
        temp.release();
      } catch ( Exception e ) { /* ignore */ };
    }
  }

  
  /**
   * Repeats the instance staleness test with a checker passed in, so a caller holding a checker
   * can test the page without an instance or servlet config.
   */
  public static boolean _staticIsStale( weblogic.servlet.jsp.StaleChecker checker) {
    Object page = null;
    long lastModified = 0;
    if (checker.isResourceStale("/domain/WLECConnectionPoolRuntimeTable.jsp",1077838321781L,"7.0.5.0","America/Los_Angeles")) return true ;
    return false;
  }

}
