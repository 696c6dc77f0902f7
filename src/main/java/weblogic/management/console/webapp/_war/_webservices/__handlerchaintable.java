/*
 * Renders a console table of handler-chain management beans by running a fixed nest of custom tags
 * through the JSP tag lifecycle. An action tag sets up a ListMBeansAction under the attribute
 * "action", and a bean-set tag declares that action's beans as HandlerChainMBean. A page tag holds
 * two children: a header-links bar with a single create link, and a table with two columns,
 * HandlerChainName and Handlers. _jspService opens and closes the tags depth-first and keeps
 * _activeTag on the innermost open one, so that _releaseTags can free the open chain when an error
 * or SKIP_PAGE ends the request early. _isStale and _staticIsStale report whether
 * HandlerChainTable.jsp is stale.
 */
package weblogic.management.console.webapp._war._webservices;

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
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.PageContextImpl;

/**
 * Declares no fields; each request builds its own tag handlers as locals of _jspService.
 */
public final class __handlerchaintable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
public __handlerchaintable() {
}
/**
 * Returns true only when the servlet context, cast to StaleChecker, reports HandlerChainTable.jsp
 * stale; a context that does not implement StaleChecker makes the cast throw ClassCastException.
 */
public boolean _isStale() {
ServletContext application = getServletConfig().getServletContext();
HttpSession session = null;
long lastModified = 0;
String staleResource = null;
boolean stale;
if (((weblogic.servlet.jsp.StaleChecker)application).isResourceStale("/war/webservices/HandlerChainTable.jsp",1077838327687L,"7.0.5.0","America/Los_Angeles")) {
return true;
}

return false;
}
public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException {
ServletConfig config = getServletConfig();
ServletContext application = config.getServletContext();
Tag _activeTag = null;
boolean _fatalError = false;
int BodyTagStatus;
int StartTagStatus;
int EndTagStatus;
int DoAfterBodyStatus;
int AttributeStatus;
Object attributeSource;
weblogic.management.console.tags.deprecated.ActionTag _jspx_th_action_0 = null;
weblogic.management.console.tags.deprecated.CreateLinkTag _jspx_th_create_link_1 = null;
weblogic.management.console.tags.deprecated.DeclareBeanSetTag _jspx_th_declare_bean_set_2 = null;
weblogic.management.console.tags.HeaderLinksTag _jspx_th_header_links_3 = null;
weblogic.management.console.tags.table.TableTag _jspx_th_table_4 = null;
weblogic.management.console.tags.deprecated.PageTag _jspx_th_page_5 = null;
weblogic.management.console.tags.table.ColumnTag _jspx_th_column_6 = null;
JspWriter out = null;
JspWriter originalOut = null;
// Throwables passed to handlePageException go to /common/error.jsp; output is buffered in 8192
// bytes with automatic flushing, and the page takes part in a session.
PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
out = pageContext.getOut();
// This method never calls pushBody itself, so the pop loop in the catch block only has work if a
// tag pushed a body on its own.
originalOut = out;
__handlerchaintable page = this;
	HttpSession session = request.getSession(true);
try {

      out.print("\r\n\r\n\r\n");
      _jspx_th_action_0 = null;
      if (_jspx_th_action_0 == null) {
         _jspx_th_action_0 = new ActionTag();
         }
      _jspx_th_action_0.setPageContext(pageContext);
      _jspx_th_action_0.setParent(null);
      _activeTag = _jspx_th_action_0;
      _jspx_th_action_0.setId(weblogic.utils.StringUtils.valueOf("action"));
      _jspx_th_action_0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      
      // Every tag in this page refuses EVAL_BODY_BUFFERED with JspTagException, so tag bodies
      // write straight to out; only SKIP_BODY prevents the body loop from running.
      StartTagStatus = _jspx_th_action_0.doStartTag();

      if (StartTagStatus == BodyTag.EVAL_BODY_BUFFERED) {
         throw new JspTagException ("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // findAttribute searches page, request, session and application scope in order and yields
      // null when none holds "action"; it runs after doStartTag, so it sees what that call stored.
      weblogic.management.console.actions.mbean.ListMBeansAction action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
      if (StartTagStatus != _jspx_th_action_0.SKIP_BODY) {
do {
      // Read again on each pass of the action body; a missing attribute leaves bodyAction null,
      // and getBeans below then throws NullPointerException, which is routed to the error page.
      weblogic.management.console.actions.mbean.ListMBeansAction bodyAction = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
      
      out.print("\r\n");
      
      
      
      if (_jspx_th_declare_bean_set_2 == null) {
         _jspx_th_declare_bean_set_2 = new DeclareBeanSetTag();
         }
      _jspx_th_declare_bean_set_2.setPageContext(pageContext);
      _jspx_th_declare_bean_set_2.setParent(_jspx_th_action_0);
      _activeTag = _jspx_th_declare_bean_set_2;
      // The rows of the table come from the action's bean collection, declared to the tag as
      // HandlerChainMBean.
      _jspx_th_declare_bean_set_2.setBeans( bodyAction.getBeans() );
      _jspx_th_declare_bean_set_2.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webservice.HandlerChainMBean"));
      
      StartTagStatus = _jspx_th_declare_bean_set_2.doStartTag();

      if (StartTagStatus == BodyTag.EVAL_BODY_BUFFERED) {
         throw new JspTagException ("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (StartTagStatus != _jspx_th_declare_bean_set_2.SKIP_BODY) {
do {
      out.print("\r\n");
      
      
      
      if (_jspx_th_page_5 == null) {
         _jspx_th_page_5 = new PageTag();
         }
      _jspx_th_page_5.setPageContext(pageContext);
      _jspx_th_page_5.setParent(_jspx_th_declare_bean_set_2);
      _activeTag = _jspx_th_page_5;
      
      StartTagStatus = _jspx_th_page_5.doStartTag();

      if (StartTagStatus == BodyTag.EVAL_BODY_BUFFERED) {
         throw new JspTagException ("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (StartTagStatus != _jspx_th_page_5.SKIP_BODY) {
// The page body opens directly with the header links and prints no text before them.
do {
      
      
      
      if (_jspx_th_header_links_3 == null) {
         _jspx_th_header_links_3 = new HeaderLinksTag();
         }
      _jspx_th_header_links_3.setPageContext(pageContext);
      _jspx_th_header_links_3.setParent(_jspx_th_page_5);
      _activeTag = _jspx_th_header_links_3;
      
      StartTagStatus = _jspx_th_header_links_3.doStartTag();

      if (StartTagStatus == BodyTag.EVAL_BODY_BUFFERED) {
         throw new JspTagException ("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (StartTagStatus != _jspx_th_header_links_3.SKIP_BODY) {
do {
      
      
      
      if (_jspx_th_create_link_1 == null) {
         _jspx_th_create_link_1 = new CreateLinkTag();
         }
      _jspx_th_create_link_1.setPageContext(pageContext);
      _jspx_th_create_link_1.setParent(_jspx_th_header_links_3);
      _activeTag = _jspx_th_create_link_1;
      
      // The create link has no body: after the buffered-body check, doEndTag is called whatever
      // doStartTag returned, since there is nothing to skip.
      StartTagStatus = _jspx_th_create_link_1.doStartTag();

      if (StartTagStatus == BodyTag.EVAL_BODY_BUFFERED) {
         throw new JspTagException ("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // SKIP_PAGE ends the request: the link, the header links, the page tag, the bean-set tag and
      // the action tag are released through the parent chain and the method returns.
      if (_jspx_th_create_link_1.doEndTag() == _jspx_th_create_link_1.SKIP_PAGE) {
         _activeTag = null;
         
         _releaseTags(_jspx_th_create_link_1);
         return;
      }
      
      
      
      // Moving _activeTag to the parent before release means a later failure releases only tags
      // that are still open.
      _activeTag = _jspx_th_create_link_1.getParent();
      _jspx_th_create_link_1.release();
} while (_jspx_th_header_links_3.doAfterBody() == _jspx_th_header_links_3.EVAL_BODY_AGAIN);
}
      // The header-links loop repeats its single create link for as long as doAfterBody returns
      // EVAL_BODY_AGAIN; its end tag runs only after that loop stops.
      if (_jspx_th_header_links_3.doEndTag() == _jspx_th_header_links_3.SKIP_PAGE) {
         _activeTag = null;
         
         _releaseTags(_jspx_th_header_links_3);
         return;
      }
      
      
      
      _activeTag = _jspx_th_header_links_3.getParent();
      _jspx_th_header_links_3.release();
      
      
      
      out.print("\r\n  ");
      
      
      
      // The table is the page tag's second child, opened only after the header links have fully
      // closed.
      if (_jspx_th_table_4 == null) {
         _jspx_th_table_4 = new TableTag();
         }
      _jspx_th_table_4.setPageContext(pageContext);
      _jspx_th_table_4.setParent(_jspx_th_page_5);
      _activeTag = _jspx_th_table_4;
      
      StartTagStatus = _jspx_th_table_4.doStartTag();

      if (StartTagStatus == BodyTag.EVAL_BODY_BUFFERED) {
         throw new JspTagException ("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (StartTagStatus != _jspx_th_table_4.SKIP_BODY) {
do {
      out.print("\r\n    ");
      
      
      
      if (_jspx_th_column_6 == null) {
         _jspx_th_column_6 = new ColumnTag();
         }
      _jspx_th_column_6.setPageContext(pageContext);
      _jspx_th_column_6.setParent(_jspx_th_table_4);
      _activeTag = _jspx_th_column_6;
      // The first column shows the HandlerChainName attribute of each bean.
      _jspx_th_column_6.setAttribute(weblogic.utils.StringUtils.valueOf("HandlerChainName"));
      
      StartTagStatus = _jspx_th_column_6.doStartTag();

      if (StartTagStatus == BodyTag.EVAL_BODY_BUFFERED) {
         throw new JspTagException ("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_jspx_th_column_6.doEndTag() == _jspx_th_column_6.SKIP_PAGE) {
         _activeTag = null;
         
         _releaseTags(_jspx_th_column_6);
         return;
      }
      
      
      
      _activeTag = _jspx_th_column_6.getParent();
      _jspx_th_column_6.release();
      
      
      
      out.print("\r\n    ");
      
      
      
      // After the first column, _jspx_th_column_6 is no longer null, so the same instance is
      // configured again with page context, parent and the attribute "Handlers"; the columns
      // appear in the order HandlerChainName then Handlers.
      if (_jspx_th_column_6 == null) {
         _jspx_th_column_6 = new ColumnTag();
         }
      _jspx_th_column_6.setPageContext(pageContext);
      _jspx_th_column_6.setParent(_jspx_th_table_4);
      _activeTag = _jspx_th_column_6;
      _jspx_th_column_6.setAttribute(weblogic.utils.StringUtils.valueOf("Handlers"));
      
      StartTagStatus = _jspx_th_column_6.doStartTag();

      if (StartTagStatus == BodyTag.EVAL_BODY_BUFFERED) {
         throw new JspTagException ("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // A SKIP_PAGE from the second column releases it along with the table, page, bean-set and
      // action tags.
      if (_jspx_th_column_6.doEndTag() == _jspx_th_column_6.SKIP_PAGE) {
         _activeTag = null;
         
         _releaseTags(_jspx_th_column_6);
         return;
      }
      
      
      
      _activeTag = _jspx_th_column_6.getParent();
      _jspx_th_column_6.release();
      
      
      
      out.print("\r\n  ");
} while (_jspx_th_table_4.doAfterBody() == _jspx_th_table_4.EVAL_BODY_AGAIN);
}
      // The table's body loop renders both columns once per pass until doAfterBody stops returning
      // EVAL_BODY_AGAIN.
      if (_jspx_th_table_4.doEndTag() == _jspx_th_table_4.SKIP_PAGE) {
         _activeTag = null;
         
         _releaseTags(_jspx_th_table_4);
         return;
      }
      
      
      
      _activeTag = _jspx_th_table_4.getParent();
      _jspx_th_table_4.release();
      
      
      
      out.print("\r\n");
} while (_jspx_th_page_5.doAfterBody() == _jspx_th_page_5.EVAL_BODY_AGAIN);
}
      if (_jspx_th_page_5.doEndTag() == _jspx_th_page_5.SKIP_PAGE) {
         _activeTag = null;
         
         _releaseTags(_jspx_th_page_5);
         return;
      }
      
      
      
      _activeTag = _jspx_th_page_5.getParent();
      _jspx_th_page_5.release();
      
      
      
      out.print("\r\n\r\n");
} while (_jspx_th_declare_bean_set_2.doAfterBody() == _jspx_th_declare_bean_set_2.EVAL_BODY_AGAIN);
}
      // The bean-set tag's body loop can render the whole page block repeatedly, one pass each
      // time doAfterBody returns EVAL_BODY_AGAIN.
      if (_jspx_th_declare_bean_set_2.doEndTag() == _jspx_th_declare_bean_set_2.SKIP_PAGE) {
         _activeTag = null;
         
         _releaseTags(_jspx_th_declare_bean_set_2);
         return;
      }
      
      
      
      _activeTag = _jspx_th_declare_bean_set_2.getParent();
      _jspx_th_declare_bean_set_2.release();
      
      
      
      out.print("\r\n");
} while (_jspx_th_action_0.doAfterBody() == _jspx_th_action_0.EVAL_BODY_AGAIN);
}
      if (_jspx_th_action_0.doEndTag() == _jspx_th_action_0.SKIP_PAGE) {
         _activeTag = null;
         
         _releaseTags(_jspx_th_action_0);
         return;
      }
      
      
      
      _activeTag = _jspx_th_action_0.getParent();
      _jspx_th_action_0.release();
      // Read after every tag has closed, reflecting whatever "action" attribute remains in scope
      // at that point.
      weblogic.management.console.actions.mbean.ListMBeansAction finalAction = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
      
      out.print("\r\n");
} catch(Throwable __takeCareOfYou) {
while(out != null && originalOut != out) out = pageContext.popBody();

        // After the pop loop restores the page writer, releasing from _activeTag frees the
        // innermost open tag and each of its ancestors before the page context handles the
        // throwable.
        _releaseTags(_activeTag);
        ((PageContextImpl)pageContext).handlePageException(__takeCareOfYou);
        }
    }
    /**
     * Walks from the given tag to the root of its parent chain and releases each tag. The parent
     * is read before release, and exceptions from release are swallowed so the remaining tags are
     * still released. A null argument releases nothing.
     */
    private static void _releaseTags(Tag tag) {
        while (tag != null) {
            Tag temp = tag;
            tag = tag.getParent();
            try { temp.release(); } catch (Exception e) { ; }
        }
    }
/**
 * Same check as _isStale against a supplied checker, usable without a servlet instance.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
ServletContext application = null;
HttpSession session = null;
long lastModified = 0;
String staleResource = null;
boolean stale;
if (checker.isResourceStale("/war/webservices/HandlerChainTable.jsp",1077838327687L,"7.0.5.0","America/Los_Angeles")) {
return true;
}

return false;
}
}
