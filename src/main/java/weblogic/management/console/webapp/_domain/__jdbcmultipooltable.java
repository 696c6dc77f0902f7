/*
 * Renders a console page that shows the JDBCMultiPoolMBean beans as a table with Name,
 * AlgorithmType and ACLName columns. An action tag runs ListMBeansAction and places it in page
 * scope as "action". Its beans go to a bean-set tag, which wraps a page tag holding header links
 * with a create link, followed by the table. Each tag handler is linked to its enclosing tag
 * through setParent. _activeTag tracks the innermost open tag, so an exception or a SKIP_PAGE
 * result releases that whole chain up to the root. The two staleness methods test whether the
 * page's source resource has changed since the recorded timestamp.
 */
package weblogic.management.console.webapp._domain;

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

public final class __jdbcmultipooltable extends JspBase implements StaleIndicator  
{
  /**
   * Casts the servlet context to StaleChecker, so a context that does not implement it throws
   * ClassCastException. The result is exactly what isResourceStale reports for the page resource
   * against the stored timestamp.
   */
  public boolean _isStale()
  {
    StaleChecker sc = (StaleChecker)this.getServletConfig().getServletContext();
     Object dependencies = null;
    long lastModified = 0;
    if(sc.isResourceStale("/domain/JDBCMultiPoolTable.jsp", 1077838321046l,
      "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  /**
   * Runs each tag in document order: doStartTag, then the body repeated while doAfterBody returns
   * EVAL_BODY_BUFFERED, then doEndTag, then release. None of these tags is a BodyTag, so a start
   * result of EVAL_BODY_BUFFERED is rejected with JspTagException.
   */
  public void _jspService(HttpServletRequest request, 
                          HttpServletResponse response)
                   throws IOException, ServletException
  {
    this.getServletConfig().getServletContext();
    Tag _activeTag = null;
    int __cnt = 0;
    int __cnt1 = 0;
    int __cnt2 = 0;
    int __cnt3 = 0;
    int __cnt4 = 0;
    ActionTag _jspx_9action = null;
    CreateLinkTag _jspx_9createLink = null;
    DeclareBeanSetTag _jspx_9db = null;
    HeaderLinksTag _jspx_9headerLinks = null;
    TableTag _jspx_9table = null;
    PageTag _jspx_9page = null;
    ColumnTag _jspx_9column = null;
    __jdbcmultipooltable _jsp_this = this;
    // The page context sends errors to /common/error.jsp, requires a session, and buffers 8192
    // bytes with autoflush on.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this,
       request, response, /*ERROR_REDIRECT*/"/common/error.jsp", true, 8192, true);
     JspWriter out = pageContext.getOut();
     // Keeps the original writer so the catch block can pop any pushed body writers back to it.
     JspWriter out_push = out;
    request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");
   
      if(_jspx_9action == null) _jspx_9action = new ActionTag();
   _jspx_9action.setPageContext(pageContext); _jspx_9action.setParent(null);
   _activeTag = _jspx_9action;
   _jspx_9action.setId(StringUtils.valueOf("action")); 
   _jspx_9action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction")); 
      if ((__cnt = _jspx_9action.doStartTag()) == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      // The lookup comes after doStartTag because the action tag is what places "action" in scope.
      // It is repeated inside the loop and again after doEndTag. If the attribute is missing,
      // action is null and getBeans below throws NullPointerException, which goes to the catch
      // block.
      ListMBeansAction action = (ListMBeansAction)pageContext.findAttribute("action");
      if(__cnt != Tag.SKIP_BODY) {
      do { action = (ListMBeansAction)pageContext.findAttribute("action");
      out.print("\r\n ");
      if(_jspx_9db == null) _jspx_9db = new DeclareBeanSetTag();
   _jspx_9db.setPageContext(pageContext); _jspx_9db.setParent(_jspx_9action);
   _activeTag = _jspx_9db;
   // The bean-set tag receives the beans that the action collected, typed as JDBCMultiPoolMBean
   // for the nested tags.
   _jspx_9db.setBeans(action.getBeans()); 
   _jspx_9db.setClass(StringUtils.valueOf("weblogic.management.configuration.JDBCMultiPoolMBean")); 
      if ((__cnt1 = _jspx_9db.doStartTag()) == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(__cnt1 != Tag.SKIP_BODY) {
      do { out.print("\r\n  ");
      if(_jspx_9page == null) _jspx_9page = new PageTag();
   _jspx_9page.setPageContext(pageContext); _jspx_9page.setParent(_jspx_9db);
   _activeTag = _jspx_9page;
      if ((__cnt2 = _jspx_9page.doStartTag()) == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(__cnt2 != Tag.SKIP_BODY) {
      do { out.print("\r\n    ");
      if(_jspx_9headerLinks == null) _jspx_9headerLinks = new HeaderLinksTag();
   _jspx_9headerLinks.setPageContext(pageContext); _jspx_9headerLinks.setParent(_jspx_9page);
   _activeTag = _jspx_9headerLinks;
      if ((__cnt3 = _jspx_9headerLinks.doStartTag()) == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(__cnt3 != Tag.SKIP_BODY) {
      // The create link has no body, so only doStartTag and doEndTag run before release.
      do { if(_jspx_9createLink == null) _jspx_9createLink = new CreateLinkTag();
   _jspx_9createLink.setPageContext(pageContext); _jspx_9createLink.setParent(_jspx_9headerLinks);
   _activeTag = _jspx_9createLink;
      if ((__cnt4 = _jspx_9createLink.doStartTag()) == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
   // SKIP_PAGE ends rendering. This tag and each of its ancestors are released, and the method
   // returns without writing any more output.
   if (_jspx_9createLink.doEndTag() == Tag.SKIP_PAGE) {
     _activeTag = null;
     _releaseTags(_jspx_9createLink);
     return;
   } else _activeTag = _activeTag.getParent();
     _jspx_9createLink.release(); }  while(_jspx_9headerLinks.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
   }
   if (_jspx_9headerLinks.doEndTag() == Tag.SKIP_PAGE) {
     _activeTag = null;
     _releaseTags(_jspx_9headerLinks);
     return;
   } else _activeTag = _activeTag.getParent();
     _jspx_9headerLinks.release();
      out.print("\r\n    ");
      // The table is a child of the page tag and a sibling of the header links. Its start result
      // reuses __cnt3 because the header links are already closed.
      if(_jspx_9table == null) _jspx_9table = new TableTag();
   _jspx_9table.setPageContext(pageContext); _jspx_9table.setParent(_jspx_9page);
   _activeTag = _jspx_9table;
      if ((__cnt3 = _jspx_9table.doStartTag()) == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      if(__cnt3 != Tag.SKIP_BODY) {
      do { out.print("\r\n      ");
      // A single ColumnTag instance serves all three columns. After each release it is given its
      // page context and parent again before the next attribute is set, so the same null check
      // only creates it once.
      if(_jspx_9column == null) _jspx_9column = new ColumnTag();
   _jspx_9column.setPageContext(pageContext); _jspx_9column.setParent(_jspx_9table);
   _activeTag = _jspx_9column;
   // For example, the first pass sets "Name", runs start and end, releases, and prints the
   // separator. The second pass then sets "AlgorithmType" on the same instance.
   _jspx_9column.setAttribute(StringUtils.valueOf("Name")); 
      if ((__cnt4 = _jspx_9column.doStartTag()) == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
   if (_jspx_9column.doEndTag() == Tag.SKIP_PAGE) {
     _activeTag = null;
     _releaseTags(_jspx_9column);
     return;
   } else _activeTag = _activeTag.getParent();
     _jspx_9column.release();
      out.print("\r\n      ");
      if(_jspx_9column == null) _jspx_9column = new ColumnTag();
   _jspx_9column.setPageContext(pageContext); _jspx_9column.setParent(_jspx_9table);
   _activeTag = _jspx_9column;
   _jspx_9column.setAttribute(StringUtils.valueOf("AlgorithmType")); 
      if ((__cnt4 = _jspx_9column.doStartTag()) == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
   if (_jspx_9column.doEndTag() == Tag.SKIP_PAGE) {
     _activeTag = null;
     _releaseTags(_jspx_9column);
     return;
   } else _activeTag = _activeTag.getParent();
     _jspx_9column.release();
      out.print("\r\n      ");
      if(_jspx_9column == null) _jspx_9column = new ColumnTag();
   _jspx_9column.setPageContext(pageContext); _jspx_9column.setParent(_jspx_9table);
   _activeTag = _jspx_9column;
   _jspx_9column.setAttribute(StringUtils.valueOf("ACLName")); 
      if ((__cnt4 = _jspx_9column.doStartTag()) == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
   if (_jspx_9column.doEndTag() == Tag.SKIP_PAGE) {
     _activeTag = null;
     _releaseTags(_jspx_9column);
     return;
   } else _activeTag = _activeTag.getParent();
     _jspx_9column.release();
      out.print("\r\n\r\n    ");
      } while(_jspx_9table.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
   }
   // The table closes only after its body loop ends, that is, once doAfterBody returns anything
   // other than EVAL_BODY_BUFFERED.
   if (_jspx_9table.doEndTag() == Tag.SKIP_PAGE) {
     _activeTag = null;
     _releaseTags(_jspx_9table);
     return;
   } else _activeTag = _activeTag.getParent();
     _jspx_9table.release();
      out.print("\r\n  ");
      } while(_jspx_9page.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
   }
   if (_jspx_9page.doEndTag() == Tag.SKIP_PAGE) {
     _activeTag = null;
     _releaseTags(_jspx_9page);
     return;
   } else _activeTag = _activeTag.getParent();
     _jspx_9page.release();
      out.print("\r\n ");
      } while(_jspx_9db.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
   }
   if (_jspx_9db.doEndTag() == Tag.SKIP_PAGE) {
     _activeTag = null;
     _releaseTags(_jspx_9db);
     return;
   } else _activeTag = _activeTag.getParent();
     _jspx_9db.release();
      out.print("\r\n");
      } while(_jspx_9action.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
   }
   if (_jspx_9action.doEndTag() == Tag.SKIP_PAGE) {
     _activeTag = null;
     _releaseTags(_jspx_9action);
     return;
   } else _activeTag = _activeTag.getParent();
     _jspx_9action.release();
      // Looks up "action" again after the action tag has ended. The value is not used before the
      // page finishes.
      action = (ListMBeansAction)pageContext.findAttribute("action");
      out.print("\r\n");
      
    }
 catch (Throwable _jspx_ee) {
       while (out != null && out != out_push) out = pageContext.popBody();
 _releaseTags(_activeTag);
    ((PageContextImpl) pageContext).handlePageException(_jspx_ee);}
  }
  /**
   * Walks upward from the given tag and releases each tag up to the root. A null argument does
   * nothing. The parent is read before release in case release resets it, and each failure is
   * ignored so one bad tag does not stop the rest from being released.
   */
  private static void _releaseTags(Tag parentTag) {
    while (parentTag != null) {
      Tag toRelease = parentTag;
      parentTag = parentTag.getParent();
      try { toRelease.release(); } catch (Exception e) { }
    }
  }

  /**
   * Does the same resource and timestamp check as _isStale but with a checker passed in, so no
   * page instance or servlet config is needed.
   */
  public static boolean _staticIsStale(StaleChecker sc)
  {
     Object dependencies = null;
    long lastModified = 0;
    if(sc.isResourceStale("/domain/JDBCMultiPoolTable.jsp", 1077838321046l,
      "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

}
