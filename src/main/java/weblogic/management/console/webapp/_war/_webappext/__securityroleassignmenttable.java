/*
 * Renders a table of security role assignment beans through a fixed nesting of tags. An ActionTag
 * is given the id "action" and the ListMBeansAction class name, and the page then reads a
 * ListMBeansAction from the "action" attribute. A DeclareBeanSetTag receives that action's beans,
 * and a PageTag wraps header links and a two-column TableTag showing PrincipalNames and Role. Each
 * tag goes through the same cycle: set the page context and parent, call doStartTag, run an
 * optional body loop driven by doAfterBody, then call doEndTag and release. The local _parent is
 * set to each tag as it opens, so a SKIP_PAGE exit or the catch block can release every open tag
 * through __releaseTags.
 */
package weblogic.management.console.webapp._war._webappext;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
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

public final class __securityroleassignmenttable
  extends JspBase implements StaleIndicator
{

  // STALE SUPPORT

   public boolean _isStale() {
     // The servlet context is cast to StaleChecker, so a context that does not implement that
     // interface makes this throw ClassCastException.
     ServletContext application = getServletConfig().getServletContext();
     StaleChecker checker = (StaleChecker)application;
     Object lastModifiedDate = null;
     long lastModified = 0;

     // Reports stale exactly when the checker says the page resource no longer matches the fixed
     // values passed here. _staticIsStale repeats the same call, so the two must be edited
     // together.
     if (checker.isResourceStale("/war/webappext/SecurityRoleAssignmentTable.jsp", 1077838327390L, "7.0.5.0", "America/Los_Angeles")) {
       return true;
     }
     return false;
   }


  // end STALE SUPPORT, begin SERVICE METHOD
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    JspFactory __factory = JspFactory.getDefaultFactory();

    JspWriter __writer;

    JspWriter out;
    Object page = this;
    Tag _parent = null;
    ActionTag actionTag = null;
    CreateLinkTag createLinkTag = null;
    DeclareBeanSetTag declareBeanSetTag = null;
    HeaderLinksTag headerLinksTag = null;
    TableTag tableTag = null;
    PageTag pageTag = null;
    ColumnTag columnTag = null;

    // These are the standard getPageContext arguments: errors go to /common/error.jsp, a session
    // is required, and the output buffer holds 8192 characters and flushes automatically when
    // full.
    PageContext pageContext = __factory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    out = pageContext.getOut();
    __writer = out;
    // Creates an HTTP session if the request does not already have one.
    request.getSession(true);

    try {
      // begin user code

      out.print("\r\n\r\n\r\n");

      // Every tag variable starts as a local null, so each tag is constructed once per request
      // here and then configured.
      if (actionTag == null) {
        actionTag = new ActionTag();
      }
      actionTag.setPageContext(pageContext);
      // A null parent makes actionTag the last link in the chain that __releaseTags walks.
      actionTag.setParent(null);
      _parent = actionTag;
      actionTag.setId(StringUtils.valueOf("action"));
      actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      // ActionTag is not a BodyTag, so a buffered-body result is treated as a broken contract and
      // fails the request through the catch block.
      int actionStart = actionTag.doStartTag();
      if (actionStart == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // The action is looked up by the id set above, across all scopes. It is read again inside
      // the body loop so that each pass sees the attribute's current value.
      ListMBeansAction action = (ListMBeansAction) pageContext.findAttribute("action");
      if (actionStart != Tag.SKIP_BODY) {
        do {
          action = (ListMBeansAction) pageContext.findAttribute("action");
          out.print("\r\n");

          if (declareBeanSetTag == null) {
            declareBeanSetTag = new DeclareBeanSetTag();
          }
          declareBeanSetTag.setPageContext(pageContext);
          declareBeanSetTag.setParent(actionTag);
          _parent = declareBeanSetTag;
          // If no "action" attribute was found, this call throws NullPointerException, which the
          // catch block passes to the page context's exception handling.
          declareBeanSetTag.setBeans(action.getBeans());
          declareBeanSetTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.webappext.SecurityRoleAssignmentMBean"));
          // Whether the page body is written again is decided by this tag's doAfterBody after each
          // pass.
          int beanSetStart = declareBeanSetTag.doStartTag();
          if (beanSetStart == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (beanSetStart != Tag.SKIP_BODY) {
            do {
              out.print("\r\n\r\n");

              if (pageTag == null) {
                pageTag = new PageTag();
              }
              pageTag.setPageContext(pageContext);
              pageTag.setParent(declareBeanSetTag);
              _parent = pageTag;
              int pageStart = pageTag.doStartTag();
              if (pageStart == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (pageStart != Tag.SKIP_BODY) {
                do {
                  // HeaderLinksTag holds a single CreateLinkTag with no attributes, which is
                  // opened and closed without a body.
                  if (headerLinksTag == null) {
                    headerLinksTag = new HeaderLinksTag();
                  }
                  headerLinksTag.setPageContext(pageContext);
                  headerLinksTag.setParent(pageTag);
                  _parent = headerLinksTag;
                  int headerLinksStart = headerLinksTag.doStartTag();
                  if (headerLinksStart == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (headerLinksStart != Tag.SKIP_BODY) {
                    do {
                      if (createLinkTag == null) {
                        createLinkTag = new CreateLinkTag();
                      }
                      createLinkTag.setPageContext(pageContext);
                      createLinkTag.setParent(headerLinksTag);
                      _parent = createLinkTag;
                      if (createLinkTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      // A SKIP_PAGE result from any end tag stops the page at once. _parent is
                      // cleared and the chain from this tag up to actionTag is released before
                      // returning, so no later output is written.
                      if (createLinkTag.doEndTag() == Tag.SKIP_PAGE) {
                        _parent = null;
                        __releaseTags(createLinkTag);
                        return;
                      }
                      // On a normal close, the tracked parent steps back out to the enclosing tag
                      // before this tag is released.
                      _parent = createLinkTag.getParent();
                      createLinkTag.release();
                    } while (headerLinksTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  }
                  if (headerLinksTag.doEndTag() == Tag.SKIP_PAGE) {
                    _parent = null;
                    __releaseTags(headerLinksTag);
                    return;
                  }
                  _parent = headerLinksTag.getParent();
                  headerLinksTag.release();

                  out.print("\r\n  ");

                  if (tableTag == null) {
                    tableTag = new TableTag();
                  }
                  tableTag.setPageContext(pageContext);
                  // The table is a sibling of the header links, since both are children of
                  // pageTag. The header tag is therefore already released and is not on the
                  // table's release chain.
                  tableTag.setParent(pageTag);
                  _parent = tableTag;
                  int tableStart = tableTag.doStartTag();
                  if (tableStart == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (tableStart != Tag.SKIP_BODY) {
                    do {
                      out.print("\r\n        ");

                      if (columnTag == null) {
                        columnTag = new ColumnTag();
                      }
                      columnTag.setPageContext(pageContext);
                      columnTag.setParent(tableTag);
                      _parent = columnTag;
                      // The PrincipalNames and Role columns share one ColumnTag instance. It is
                      // released after the first column and then reconfigured, including its
                      // parent and attribute, for the second.
                      columnTag.setAttribute(StringUtils.valueOf("PrincipalNames"));
                      if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
                        _parent = null;
                        __releaseTags(columnTag);
                        return;
                      }
                      _parent = columnTag.getParent();
                      columnTag.release();

                      out.print("\r\n        ");

                      // columnTag is already non-null here, so the same object is reinitialized
                      // rather than recreated.
                      if (columnTag == null) {
                        columnTag = new ColumnTag();
                      }
                      columnTag.setPageContext(pageContext);
                      columnTag.setParent(tableTag);
                      _parent = columnTag;
                      columnTag.setAttribute(StringUtils.valueOf("Role"));
                      if (columnTag.doStartTag() == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      // Example: SKIP_PAGE here releases columnTag, tableTag, pageTag,
                      // declareBeanSetTag and actionTag, five tags in all, following getParent
                      // until actionTag's null parent ends the walk.
                      if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
                        _parent = null;
                        __releaseTags(columnTag);
                        return;
                      }
                      _parent = columnTag.getParent();
                      columnTag.release();

                      out.print("\r\n  ");
                    } while (tableTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  }
                  // The table's doEndTag runs only after its doAfterBody stops returning
                  // EVAL_BODY_AGAIN, so both columns have been written once per pass by this
                  // point.
                  if (tableTag.doEndTag() == Tag.SKIP_PAGE) {
                    _parent = null;
                    __releaseTags(tableTag);
                    return;
                  }
                  _parent = tableTag.getParent();
                  tableTag.release();

                  out.print("\r\n  ");
                } while (pageTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              }
              if (pageTag.doEndTag() == Tag.SKIP_PAGE) {
                _parent = null;
                __releaseTags(pageTag);
                return;
              }
              _parent = pageTag.getParent();
              pageTag.release();

              out.print("\r\n\r\n");
            } while (declareBeanSetTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          }
          // The bean set closes only after every pass of its body, with the page, header links and
          // table inside each pass.
          if (declareBeanSetTag.doEndTag() == Tag.SKIP_PAGE) {
            _parent = null;
            __releaseTags(declareBeanSetTag);
            return;
          }
          _parent = declareBeanSetTag.getParent();
          declareBeanSetTag.release();

          out.print("\r\n");
        } while (actionTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      // This is the outermost close. A SKIP_PAGE result here releases only actionTag, because its
      // parent is null.
      if (actionTag.doEndTag() == Tag.SKIP_PAGE) {
        _parent = null;
        __releaseTags(actionTag);
        return;
      }
      _parent = actionTag.getParent();
      actionTag.release();

      action = (ListMBeansAction) pageContext.findAttribute("action");

      out.print("\r\n");

      // end user code
    }
    catch (Throwable e){
      // unwind any pushed body writers back to the page writer
      for (; out != null && out != __writer; out = pageContext.popBody()) {}
      // The loop above first unwinds any pushed body writers back to the page writer. Then every
      // tag still open from _parent outward is released, and the Throwable is passed to the page
      // context's handlePageException.
      __releaseTags( _parent );
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }

  /**
   * Releases a tag and then each ancestor reached through getParent, stopping at a null parent.
   * The parent is read before release, so the walk still works if release clears it. Any Exception
   * thrown by release is ignored so that the remaining tags are still released. A null argument
   * does nothing.
   */
  private static void __releaseTags( Tag list ) {
    while( list != null ) {
      Tag next = list.getParent();
      try { list.release(); } catch( Exception ignored ) { }
      list = next;
    }
  }

  /**
   * Static form of _isStale that takes the StaleChecker as an argument, so the resource check can
   * run without a servlet config. It tests the same path and fixed values as _isStale.
   */
  public static boolean _staticIsStale(StaleChecker checker)
  {
    Object lastModifiedDate = null;
    long lastModified = 0;

    if (checker.isResourceStale("/war/webappext/SecurityRoleAssignmentTable.jsp", 1077838327390L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }
}
