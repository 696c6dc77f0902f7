/*
 * Renders a console page listing WTCImportMBean beans as a sortable table by driving a fixed nest
 * of console tag handlers by hand. Each request runs _jspService, which gets a page context from
 * the default JspFactory. It then starts an action tag that lists MBeans and declares the
 * WTCImportMBean bean set from that action's beans. Inside a page tag it writes header links
 * holding a create link, then a table sorted by ResourceName with a name column and a tools
 * column. Every handler goes through start, optional body loop, end and release, and any throwable
 * unwinds the open tags and goes to the page-exception handler.
 */
package weblogic.management.console.webapp._domain;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.tags.table.MBeanToolsCellPrinter;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.utils.StringUtils;

/**
 * Implements StaleIndicator so the container can ask, through an instance or statically, whether
 * the page's source resource has changed.
 */
public final class __wtcimporttable
  extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator
{
  /**
   * Gets the StaleChecker by casting the servlet context, so it relies on the container's context
   * implementing that interface, and returns the checker's answer for a fixed path and fixed
   * arguments.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    java.lang.Object lockClass = null;
    long lastModified = 0L;
    if (sci.isResourceStale("/domain/WTCImportTable.jsp", 1077838321812L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }

    return false;
  }

  /**
   * activeTag tracks the innermost handler whose doStartTag has run and whose release has not, so
   * the catch block can release exactly the chain that is still open.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    getServletConfig().getServletContext();
    JspWriter writer;
    JspWriter out;
    JspFactory factory;
    javax.servlet.jsp.tagext.Tag activeTag = null;
    int evalAttr;
    int evalBody;
    int evalLoop;
    weblogic.management.console.tags.deprecated.ActionTag actionTag = null;
    weblogic.management.console.tags.deprecated.CreateLinkTag createLinkTag = null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag declareBeans = null;
    weblogic.management.console.tags.HeaderLinksTag headerLinksTag = null;
    weblogic.management.console.tags.table.TableTag tableTag = null;
    weblogic.management.console.tags.deprecated.PageTag pageTag = null;
    weblogic.management.console.tags.table.ColumnTag colTag = null;
    weblogic.management.console.tags.table.ColumnTag cellPrinterTag = null;
    PageContext pageContext = null;

    factory= JspFactory.getDefaultFactory();
    // Uses /common/error.jsp as the error page, joins the session, and sets an 8192-byte buffer
    // with autoflush; out is also kept in writer so the catch block can tell when every pushed
    // body writer has been popped.
    pageContext = factory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    out = pageContext.getOut();
    writer = out;
    // Makes sure a session exists before any tag runs.
    request.getSession(true);

    try {
      out.print("\r\n\r\n" + 
        "\r\n");
      out.print("\r\n" + 
        "\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n" + 
        "");
              // Each flag holds the last start or after-body result of whichever tag used it most
              // recently; 0 (SKIP_BODY) means the body is skipped.
              evalAttr = evalLoop = 0;
              if (actionTag == null)
                actionTag = new weblogic.management.console.tags.deprecated.ActionTag();

              actionTag.setPageContext(pageContext);
              actionTag.setParent(null);
              activeTag= actionTag;
              actionTag.setId(StringUtils.valueOf("action"));
              actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
              // A start result of 2 (EVAL_BODY_BUFFERED) is refused because these handlers are not
              // BodyTags, so no buffered body is ever pushed; 0 skips the do loop, and any other
              // value runs the body once, repeating while doAfterBody returns 2 (EVAL_BODY_AGAIN).
              switch (evalLoop = actionTag.doStartTag()) {
                case 2:
                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              // ActionTag: assign to action
              weblogic.management.console.actions.mbean.ListMBeansAction action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
              if (evalLoop != 0) {
                // The action attribute is looked up again on each body pass, so every pass sees
                // whatever "action" the page context holds at that moment.
                do {
                  // ActionTag: assign to action
                  action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
                  out.print("\r\n    ");
              if (declareBeans == null)
                declareBeans = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();

              declareBeans.setPageContext(pageContext);
              declareBeans.setParent(actionTag);
              activeTag= declareBeans;
              // findAttribute returns null when no scope holds "action", and this call would then
              // throw; the catch block sends that to the error page.
              declareBeans.setBeans(action.getBeans());
              declareBeans.setClass(StringUtils.valueOf("weblogic.management.configuration.WTCImportMBean"));
              switch (evalAttr = declareBeans.doStartTag()) {
                case 2:
                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (evalAttr != 0) {
                do {
                    out.print("\r\n        ");
              if (pageTag == null)
                pageTag = new weblogic.management.console.tags.deprecated.PageTag();

              pageTag.setPageContext(pageContext);
              pageTag.setParent(declareBeans);
              activeTag= pageTag;
              switch (evalBody = pageTag.doStartTag()) {
                case 2:
                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (evalBody != 0) {
                do {
                  out.print("\r\n            ");
              if (headerLinksTag == null)
                headerLinksTag = new weblogic.management.console.tags.HeaderLinksTag();

              headerLinksTag.setPageContext(pageContext);
              headerLinksTag.setParent(pageTag);
              activeTag= headerLinksTag;
              switch (evalLoop = headerLinksTag.doStartTag()) {
                case 2:
                  throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (evalLoop != 0) {
                do {
              // Created on the first header-links pass and reset with setPageContext and setParent
              // on each later pass, so the same handler is reused after the release that ends the
              // previous pass.
              if (createLinkTag == null)
                createLinkTag = new weblogic.management.console.tags.deprecated.CreateLinkTag();

              createLinkTag.setPageContext(pageContext);
              createLinkTag.setParent(headerLinksTag);
              activeTag= createLinkTag;
              switch (evalAttr = createLinkTag.doStartTag()) {
                case 2:
                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }

              // 5 is SKIP_PAGE: the rest of the page is abandoned, this handler and all its
              // ancestors are released through _releaseTags, and the method returns without
              // writing more.
              if (createLinkTag.doEndTag() == 5) {
                activeTag= null;
                _releaseTags(createLinkTag);
                return;
              }
              // After a normal end, activeTag steps back to the parent before the release, which
              // keeps the catch block's chain accurate.
              activeTag= createLinkTag.getParent();
              createLinkTag.release();
                } while ((evalLoop = headerLinksTag.doAfterBody()) == 2);
              }

              if (headerLinksTag.doEndTag() == 5) {
                activeTag= null;
                _releaseTags(headerLinksTag);
                return;
              }
              activeTag= headerLinksTag.getParent();
              headerLinksTag.release();
                  out.print("\r\n            ");
              if (tableTag == null)
                tableTag = new weblogic.management.console.tags.table.TableTag();

              tableTag.setPageContext(pageContext);
              // The table's parent is pageTag, not headerLinksTag, because the header links tag
              // has already ended and been released.
              tableTag.setParent(pageTag);
              activeTag= tableTag;
              tableTag.setClass(StringUtils.valueOf("weblogic.management.configuration.WTCImportMBean"));
              // Rows of WTCImportMBean beans are ordered by their ResourceName attribute.
              tableTag.setSort(StringUtils.valueOf("ResourceName"));
              switch (evalBody = tableTag.doStartTag()) {
                case 2:
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (evalBody != 0) {
                do {
                  out.print("\r\n                ");
              if (colTag == null)
                colTag = new weblogic.management.console.tags.table.ColumnTag();

              colTag.setPageContext(pageContext);
              colTag.setParent(tableTag);
              activeTag= colTag;
              // A plain column that shows each bean's ResourceName.
              colTag.setAttribute(StringUtils.valueOf("ResourceName"));
              switch (evalLoop = colTag.doStartTag()) {
                case 2:
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }

              if (colTag.doEndTag() == 5) {
                activeTag= null;
                _releaseTags(colTag);
                return;
              }
              activeTag= colTag.getParent();
              colTag.release();
                    out.print("\r\n                ");
              // A second ColumnTag instance, so its settings stay apart from colTag's; its cells
              // are printed by an MBeanToolsCellPrinter built with the flags false and true.
              if (cellPrinterTag == null)
                cellPrinterTag = new weblogic.management.console.tags.table.ColumnTag();

              cellPrinterTag.setPageContext(pageContext);
              cellPrinterTag.setParent(tableTag);
              activeTag= cellPrinterTag;
              cellPrinterTag.setCellPrinter(new MBeanToolsCellPrinter(false, true) );
              switch (evalAttr = cellPrinterTag.doStartTag()) {
                case 2:
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }

              if (cellPrinterTag.doEndTag() == 5) {
                activeTag= null;
                _releaseTags(cellPrinterTag);
                return;
              }
              activeTag= cellPrinterTag.getParent();
              cellPrinterTag.release();
                    out.print("\r\n            ");
                } while ((evalBody = tableTag.doAfterBody()) == 2);
              }

              // The table ends only after its body loop stops, that is, after doAfterBody returns
              // something other than 2.
              if (tableTag.doEndTag() == 5) {
                activeTag= null;
                _releaseTags(tableTag);
                return;
              }
              activeTag= tableTag.getParent();
              tableTag.release();
  out.print("\r\n        ");
                } while ((evalBody = pageTag.doAfterBody()) == 2);
              }

              if (pageTag.doEndTag() == 5) {
                activeTag= null;
                _releaseTags(pageTag);
                return;
              }
              activeTag= pageTag.getParent();
              pageTag.release();
  out.print("\r\n    ");
                } while ((evalAttr = declareBeans.doAfterBody()) == 2);
              }

              // The bean-set tag ends after the page tag inside it has been released, so its own
              // SKIP_PAGE case releases only itself and the action tag.
              if (declareBeans.doEndTag() == 5) {
                activeTag= null;
                _releaseTags(declareBeans);
                return;
              }
              activeTag= declareBeans.getParent();
              declareBeans.release();
  out.print("\r\n");
                } while ((evalLoop = actionTag.doAfterBody()) == 2);
              }

              // The action tag is the outermost handler, so its parent is null and the release
              // chain stops here.
              if (actionTag.doEndTag() == 5) {
                activeTag= null;
                _releaseTags(actionTag);
                return;
              }
              activeTag= actionTag.getParent();
              actionTag.release();
              // ActionTag: assign to action
              action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
  out.print("\r\n");
    } catch (Throwable tttt) {
                        // Pops any body writers still pushed onto the page context until out is
                        // back to the original writer, so the error output goes to the response
                        // stream rather than a nested buffer.
                        while (out != null && out != writer) {
                out= pageContext.popBody();
    }
      // Releases the open handler and every ancestor; when no tag was open activeTag is null and
      // nothing is released.
      _releaseTags(activeTag);
      ((PageContextImpl)pageContext).handlePageException(tttt);
      return;
    }
  }

  /**
   * Walks from t up through getParent, reading the parent before release because release can reset
   * the parent link; an exception from one release is swallowed so the rest of the chain is still
   * released.
   */
  private static void _releaseTags(Tag t) {
    while (t != null) {
      Tag parent = t.getParent();
      try { t.release(); } catch (Exception e) { }
      t = parent;
    }
  }

  /**
   * Does the same check as _isStale but takes the StaleChecker as an argument, so it can run
   * without an instance or a servlet config.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    java.lang.Object lockClass = null;
    long lastModified = 0L;
    if (sci.isResourceStale("/domain/WTCImportTable.jsp", 1077838321812L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }

    return false;
  }
}
