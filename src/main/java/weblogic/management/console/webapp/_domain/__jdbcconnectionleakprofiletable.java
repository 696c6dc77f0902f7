/*
 * Renders a console table of JDBC connection leak profiles by nesting tags. An action tag exposes
 * a ListMBeansAction under the name "action", a bean-set tag declares the action's beans as
 * weblogic.jdbc.common.internal.ConnectionLeakProfile objects, and a page tag wraps a table with
 * two attribute columns, PoolName and StackTrace. Each tag goes through setPageContext, setParent,
 * attributes, doStartTag, its body loop, doEndTag and release, and __parent tracks the innermost
 * open tag. If any doEndTag returns SKIP_PAGE, or any error is thrown, the open tags are released
 * from __parent upward through their parents.
 */
package weblogic.management.console.webapp._domain;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ListMBeansAction;

public final class __jdbcconnectionleakprofiletable
  extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  /**
   * Returns true only when the servlet context, cast to a StaleChecker, reports this page's
   * resource path as stale.
   */
  public  boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker _check = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    java.util.Calendar lastModDate = null;
    long lastModDateAsLong = 0;
    if(_check.isResourceStale("/domain/JDBCConnectionLeakProfileTable.jsp",1077838321015L,"7.0.5.0","America/Los_Angeles"))
      return true;

    return false;
  }


  /**
   * A body runs once when doStartTag does not return SKIP_BODY and repeats while doAfterBody
   * returns EVAL_BODY_AGAIN. A buffered body result throws JspTagException because none of these
   * tags implements BodyTag.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException{
    // initializations
    // declare and set up JSP implicit variables
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    javax.servlet.jsp.tagext.Tag __parent = null;
    javax.servlet.jsp.JspWriter __out = null;
    String __value = null;
    int __begin = 0;
    int __end = 0;
    boolean reevaluateBody = false;
    weblogic.management.console.tags.deprecated.ActionTag action = null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag declareBeanSet1 = null;
    weblogic.management.console.tags.table.TableTag table = null;
    weblogic.management.console.tags.deprecated.PageTag page = null;
    weblogic.management.console.tags.table.ColumnTag column2 = null;
    __jdbcconnectionleakprofiletable weblogicJsp = this;
    // This call sets the error page /common/error.jsp, a required session, an 8192-byte buffer and
    // auto-flush; the catch block passes failures to this page context.
    PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response,"/common/error.jsp", true, 8192, true);
    __out  = pageContext.getOut();
    javax.servlet.jsp.JspWriter out = __out;
    javax.servlet.http.HttpSession session = request.getSession(true);

    try {

      __out.print("\r\n\r\n\r\n");

      if(action == null) {
        action = new weblogic.management.console.tags.deprecated.ActionTag();
      }
      action.setPageContext(pageContext);
      action.setParent(null);
      __parent = action;
      action.setId(weblogic.utils.StringUtils.valueOf("action"));
      // The action is read back by name with findAttribute, so whatever is stored under "action"
      // must be a ListMBeansAction; otherwise the cast's ClassCastException goes to the catch
      // block.
      action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      int __eval = action.doStartTag();
      if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      ListMBeansAction action3 = null;
      action3 = (ListMBeansAction) pageContext.findAttribute("action");

      int remaining0308 = (__eval == Tag.SKIP_BODY) ? 0 : 1;
      while(remaining0308 > 0) {

        ListMBeansAction action4 = null;
        action4 = (ListMBeansAction) pageContext.findAttribute("action");

        __out.print("\r\n");

        if(declareBeanSet1 == null) {
          declareBeanSet1 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
        }
        declareBeanSet1.setPageContext(pageContext);
        declareBeanSet1.setParent(action);
        __parent = declareBeanSet1;
        // The bean set is filled from the action found in this body pass and declared with the
        // leak profile class. It is the page tag's parent, so it stays open while the table is
        // written.
        declareBeanSet1.setBeans(action4.getBeans());
        declareBeanSet1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.jdbc.common.internal.ConnectionLeakProfile"));
        int __eval0129;__eval0129 = declareBeanSet1.doStartTag();
        if (__eval0129 == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }

        int remaining0400 = (__eval0129 == Tag.SKIP_BODY) ? 0 : 1;
        while(remaining0400 > 0) {

          __out.print("\r\n\r\n");

          if(page == null) {
            page = new weblogic.management.console.tags.deprecated.PageTag();
          }
          page.setPageContext(pageContext);
          page.setParent(declareBeanSet1);
          __parent = page;
          int __eval0161;__eval0161 = page.doStartTag();
          if (__eval0161 == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }

          int remaining0436;remaining0436 = (__eval0161 == Tag.SKIP_BODY) ? 0 : 1;
          while(remaining0436 > 0) {

            __out.print("\r\n  ");

            if(table == null) {
              table = new weblogic.management.console.tags.table.TableTag();
            }
            table.setPageContext(pageContext);
            table.setParent(page);
            __parent = table;
            // Only the page context and parent are set on the table before doStartTag.
            int __eval0193;__eval0193 = table.doStartTag();
            if (__eval0193 == BodyTag.EVAL_BODY_BUFFERED) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }

            int remaining044A = (__eval0193 == Tag.SKIP_BODY) ? 0 : 1;
            while(remaining044A > 0) {

              __out.print("\r\n        ");

              if(column2 == null) {
                column2 = new weblogic.management.console.tags.table.ColumnTag();
              }
              column2.setPageContext(pageContext);
              column2.setParent(table);
              __parent = column2;
              // These columns name a bean attribute instead of using a cell printer; PoolName
              // comes first, then StackTrace.
              column2.setAttribute(weblogic.utils.StringUtils.valueOf("PoolName"));
              int __eval0215;__eval0215 = column2.doStartTag();
              if (__eval0215 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              // SKIP_PAGE from this end tag releases the column and all its ancestors, then
              // returns without writing the rest of the page.
              if (column2.doEndTag() == Tag.SKIP_PAGE) {
                __parent = null;
                _releaseTags(column2);
                return;
              }
              // Moving __parent to the enclosing tag keeps it on the innermost open tag for the
              // catch block.
              __parent = __parent.getParent();
              column2.release();

              __out.print("\r\n        ");

              // column2 already exists from the PoolName column and was released above, so the
              // same ColumnTag object is set up again for StackTrace.
              if(column2 == null) {
                column2 = new weblogic.management.console.tags.table.ColumnTag();
              }
              column2.setPageContext(pageContext);
              column2.setParent(table);
              __parent = column2;
              column2.setAttribute(weblogic.utils.StringUtils.valueOf("StackTrace"));
              int __eval0237;__eval0237 = column2.doStartTag();
              if (__eval0237 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (column2.doEndTag() == Tag.SKIP_PAGE) {
                __parent = null;
                _releaseTags(column2);
                return;
              }
              __parent = __parent.getParent();
              column2.release();

              __out.print("\r\n  ");

              int __evalBody2 = table.doAfterBody();
              if (__evalBody2 == IterationTag.EVAL_BODY_AGAIN) { 
                 remaining044A = 1;
              } else { 
                 remaining044A = 0;
              }
            }

            if(table.doEndTag() == Tag.SKIP_PAGE) {
              __parent = null;
              _releaseTags(table);
              return;
            }
            __parent = __parent.getParent();
            table.release();

            __out.print("\r\n  ");

            int __evalBody = page.doAfterBody();
            if (__evalBody == IterationTag.EVAL_BODY_AGAIN) { 
               remaining0436 = 1;
            } else { 
               remaining0436 = 0;
            }
          }

          if(page.doEndTag() == Tag.SKIP_PAGE) {
            __parent = null;
            _releaseTags(page);
            return;
          }
          __parent = __parent.getParent();
          page.release();

          __out.print("\r\n\r\n");

          int __evalBody0 = declareBeanSet1.doAfterBody();
          if (__evalBody0 == IterationTag.EVAL_BODY_AGAIN) { 
            remaining0400 = 1;
          } else { 
            remaining0400 = 0;
          }
        }

        // The bean set ends after the page inside it and before the action around it, so the
        // SKIP_PAGE checks follow the nesting from the inside out.
        if(declareBeanSet1.doEndTag() == Tag.SKIP_PAGE) {
          __parent = null;
          _releaseTags(declareBeanSet1);
          return;
        }
        __parent = __parent.getParent();
        declareBeanSet1.release();

        __out.print("\r\n");

        int __evalBody1 = action.doAfterBody();
        if (__evalBody1 == IterationTag.EVAL_BODY_AGAIN) { 
          remaining0308 = 1;
        } else { 
          remaining0308 = 0;
        }
      }

      if(action.doEndTag() == Tag.SKIP_PAGE) {
        __parent = null;
        _releaseTags(action);
        return;
      }
      __parent = __parent.getParent();
      action.release();

      ListMBeansAction action6 = null;
      action6 = (ListMBeansAction) pageContext.findAttribute("action");

      __out.print("\r\n");
    }
    catch(Throwable e) {
      // error handling
      while (__out!=null && __out != out) __out = pageContext.popBody();
      // Pushed body writers are first popped back to the original out. Then tags are released from
      // the innermost open one to the root before the error is handed to the page context.
      _releaseTags(__parent);
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
    }
  }


  /**
   * Walks from tag to the root, reading each parent before release and ignoring exceptions, so one
   * failing release does not stop the rest; a null tag does nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
    while (tag != null) {
      javax.servlet.jsp.tagext.Tag releasedTag = tag;
      tag = tag.getParent();
      try {
        releasedTag.release();
      }
      catch(Exception e) {}
    }
  }


  /**
   * A static form of _isStale that takes the checker as an argument, for use without an instance
   * of this page.
   */
  public  static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker _check) {
    java.util.Calendar lastModDate = null;
    long lastModDateAsLong = 0;
    if(_check.isResourceStale("/domain/JDBCConnectionLeakProfileTable.jsp",1077838321015L,"7.0.5.0","America/Los_Angeles"))
      return true;

    return false;
  }


}
