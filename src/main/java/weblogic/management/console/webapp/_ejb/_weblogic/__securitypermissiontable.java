/*
 * Renders a console page that lists security permissions as a table, built from a chain of nested
 * custom tags. _jspService creates each tag handler, gives it the shared PageContext and its
 * parent, and runs the start, repeated body and end steps. An action tag publishes a
 * ListMBeansAction under the name "action", and a bean-set tag receives that action's beans.
 * Inside it, a page tag holds a header with a create link and a table with Description and
 * SecurityPermissionSpec columns. A local tag_stack tracks the innermost open tag, so a failure or
 * page skip can release the open parent chain through _releaseTags.
 */
package weblogic.management.console.webapp._ejb._weblogic;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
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

/**
 * Implements StaleIndicator so the container can ask, through _isStale, whether this page's source
 * has changed.
 */
public final class __securitypermissiontable extends JspBase implements StaleIndicator {

    public __securitypermissiontable() {
        super();
    }

    /**
     * Casts the servlet context to StaleChecker, so it relies on the container's context
     * implementing that interface. It then returns the checker's answer on whether the page source
     * differs from the values recorded in the call.
     */
    public boolean _isStale() {
        StaleChecker application = ((StaleChecker)getServletConfig().getServletContext());
        long staleCheckerLastModified = 0L;
        if (application.isResourceStale("/ejb/weblogic/SecurityPermissionTable.jsp", 1077838324328L , "7.0.5.0" , "America/Los_Angeles")) {
           return true;
        }
        return false;
    }

    public void _jspService(HttpServletRequest request,
                            HttpServletResponse response)
      throws IOException, ServletException
    {
        getServletConfig().getServletContext();
        Tag tag_stack = null;
        int __begin = 0;
        int __end = 0;
        int __oline = 0;
        int __dynamic__ = 0;
        int __dynamic__1 = 0;
        ActionTag __JspX_action_1 = null;
        CreateLinkTag __JspX_createlink_10 = null;
        DeclareBeanSetTag __JspX_declarebeanset_2 = null;
        HeaderLinksTag __JspX_header_6 = null;
        TableTag __JspX_table_3 = null;
        PageTag __JspX_page_5 = null;
        ColumnTag __JspX_column_4 = null;
	__securitypermissiontable __page = this;
        // Requests a page context with /common/error.jsp as the error page, session support on, a
        // buffer size of 8192 and autoflush enabled.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this,request,response,"/common/error.jsp",true,8192,true);
        JspWriter out =  pageContext.getOut();
	// Marks the base writer so the catch block can pop any nested body writers until out is back
	// to it.
	JspWriter _originalOut = out;
        // Creates a session if the request has none, matching the session support requested for
        // the page context.
        request.getSession(true);

        try {

            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
   {
      // Each handler is created only while its local is still null. It is given the page context
      // and parent before any attribute, because the Tag contract requires setPageContext and
      // setParent before doStartTag.
      if (__JspX_action_1 == null) __JspX_action_1 = new ActionTag();
      __JspX_action_1.setPageContext(pageContext);
      __JspX_action_1.setParent(null);
      // From here on, tag_stack names the innermost started tag, which is where the catch block
      // begins releasing.
      tag_stack = __JspX_action_1;
      __JspX_action_1.setId(StringUtils.valueOf("action"));
      __JspX_action_1.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      int iteration_action = __JspX_action_1.doStartTag();
      // 2 is BodyTag.EVAL_BODY_BUFFERED, which a non-body tag must not return
      if (iteration_action == 2) {
         throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      ListMBeansAction action = (ListMBeansAction)pageContext.findAttribute("action");
      if (iteration_action != Tag.SKIP_BODY) {
      do {
        // Looked up again on every body pass, after doStartTag has had the chance to store the
        // action. findAttribute searches page, request, session and application scope in turn. A
        // missing attribute leaves action1 null, so the getBeans call below throws and control
        // reaches the catch block.
        ListMBeansAction action1 = (ListMBeansAction)pageContext.findAttribute("action");
         out.print("\r\n");
   {
      if (__JspX_declarebeanset_2 == null) __JspX_declarebeanset_2 = new DeclareBeanSetTag();
      __JspX_declarebeanset_2.setPageContext(pageContext);
      __JspX_declarebeanset_2.setParent(__JspX_action_1);
      tag_stack = __JspX_declarebeanset_2;
      // The bean-set tag takes the beans the action produced and is declared with the
      // SecurityPermissionMBean class name set next.
      __JspX_declarebeanset_2.setBeans(action1.getBeans());
      __JspX_declarebeanset_2.setClass(StringUtils.valueOf("weblogic.management.descriptors.weblogic.SecurityPermissionMBean"));
      int iteration_declarebeanset = __JspX_declarebeanset_2.doStartTag();
      if (iteration_declarebeanset == 2) {
         throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (iteration_declarebeanset != Tag.SKIP_BODY) {
      // This body, which holds the page tag, repeats for as long as the bean-set tag's doAfterBody
      // returns EVAL_BODY_AGAIN.
      do {
         out.print("\r\n");
   {
      if (__JspX_page_5 == null) __JspX_page_5 = new PageTag();
      __JspX_page_5.setPageContext(pageContext);
      __JspX_page_5.setParent(__JspX_declarebeanset_2);
      tag_stack = __JspX_page_5;
      int iteration_page = __JspX_page_5.doStartTag();
      if (iteration_page == 2) {
         throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (iteration_page != Tag.SKIP_BODY) {
      do {
   {
      if (__JspX_header_6 == null) __JspX_header_6 = new HeaderLinksTag();
      __JspX_header_6.setPageContext(pageContext);
      __JspX_header_6.setParent(__JspX_page_5);
      tag_stack = __JspX_header_6;
      int iteration_header = __JspX_header_6.doStartTag();
      if (iteration_header == 2) {
         throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (iteration_header != Tag.SKIP_BODY) {
      do {
   {
      if (__JspX_createlink_10 == null) __JspX_createlink_10 = new CreateLinkTag();
      __JspX_createlink_10.setPageContext(pageContext);
      __JspX_createlink_10.setParent(__JspX_header_6);
      tag_stack = __JspX_createlink_10;
      if (__JspX_createlink_10.doStartTag() == 2) {
         throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      // SKIP_PAGE from an end tag stops the page. The chain from this tag upward is released, and
      // the method returns without writing the remaining template text.
      if (__JspX_createlink_10.doEndTag() == Tag.SKIP_PAGE) {
         tag_stack = null;
         _releaseTags(__JspX_createlink_10); 
         return;
      }
      else tag_stack = __JspX_createlink_10.getParent();
      // On the normal path tag_stack has already moved back to the parent before this release, so
      // a later failure does not release the finished handler a second time.
      __JspX_createlink_10.release();
   }
      } while (__JspX_header_6.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }

      if (__JspX_header_6.doEndTag() == Tag.SKIP_PAGE) {
         tag_stack = null;
         _releaseTags(__JspX_header_6); 
         return;
      }
      else tag_stack = __JspX_header_6.getParent();
      __JspX_header_6.release();
   }
         out.print("\r\n  ");
   {
      if (__JspX_table_3 == null) __JspX_table_3 = new TableTag();
      __JspX_table_3.setPageContext(pageContext);
      // The table is a sibling of the header, so its parent is the page tag rather than the header
      // tag.
      __JspX_table_3.setParent(__JspX_page_5);
      tag_stack = __JspX_table_3;
      int iteration_table = __JspX_table_3.doStartTag();
      if (iteration_table == 2) {
         throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (iteration_table != Tag.SKIP_BODY) {
      // The table body, with both columns, repeats while the table tag's doAfterBody returns
      // EVAL_BODY_AGAIN.
      do {
         out.print("\r\n    ");
   {
      if (__JspX_column_4 == null) __JspX_column_4 = new ColumnTag();
      __JspX_column_4.setPageContext(pageContext);
      __JspX_column_4.setParent(__JspX_table_3);
      tag_stack = __JspX_column_4;
      // Each column is chosen by attribute name: Description here, SecurityPermissionSpec in the
      // next block.
      __JspX_column_4.setAttribute(StringUtils.valueOf("Description"));
      if (__JspX_column_4.doStartTag() == 2) {
         throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      if (__JspX_column_4.doEndTag() == Tag.SKIP_PAGE) {
         tag_stack = null;
         _releaseTags(__JspX_column_4); 
         return;
      }
      else tag_stack = __JspX_column_4.getParent();
      __JspX_column_4.release();
   }
         out.print("  \r\n    ");
   {
      // The same column handler is reused for the second column. The null check fails, so after
      // the earlier release the page context, parent and attribute are all set again before it
      // starts.
      if (__JspX_column_4 == null) __JspX_column_4 = new ColumnTag();
      __JspX_column_4.setPageContext(pageContext);
      __JspX_column_4.setParent(__JspX_table_3);
      tag_stack = __JspX_column_4;
      __JspX_column_4.setAttribute(StringUtils.valueOf("SecurityPermissionSpec"));
      if (__JspX_column_4.doStartTag() == 2) {
         throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      if (__JspX_column_4.doEndTag() == Tag.SKIP_PAGE) {
         tag_stack = null;
         _releaseTags(__JspX_column_4); 
         return;
      }
      else tag_stack = __JspX_column_4.getParent();
      __JspX_column_4.release();
   }
         out.print("\r\n  ");
      } while (__JspX_table_3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }

      if (__JspX_table_3.doEndTag() == Tag.SKIP_PAGE) {
         tag_stack = null;
         _releaseTags(__JspX_table_3); 
         return;
      }
      else tag_stack = __JspX_table_3.getParent();
      __JspX_table_3.release();
   }
         out.print("\r\n");
      } while (__JspX_page_5.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }

      if (__JspX_page_5.doEndTag() == Tag.SKIP_PAGE) {
         tag_stack = null;
         _releaseTags(__JspX_page_5); 
         return;
      }
      else tag_stack = __JspX_page_5.getParent();
      __JspX_page_5.release();
   }
         out.print("\r\n\r\n");
      } while (__JspX_declarebeanset_2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }

      if (__JspX_declarebeanset_2.doEndTag() == Tag.SKIP_PAGE) {
         tag_stack = null;
         _releaseTags(__JspX_declarebeanset_2); 
         return;
      }
      else tag_stack = __JspX_declarebeanset_2.getParent();
      __JspX_declarebeanset_2.release();
   }
         out.print("\r\n");
      } while (__JspX_action_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }

      // The outermost tag ends last. Its parent is null, so tag_stack becomes null before the
      // final newline is written.
      if (__JspX_action_1.doEndTag() == Tag.SKIP_PAGE) {
         tag_stack = null;
         _releaseTags(__JspX_action_1); 
         return;
      }
      else tag_stack = __JspX_action_1.getParent();
      __JspX_action_1.release();
      ListMBeansAction action1 = (ListMBeansAction)pageContext.findAttribute("action");
      out.print("\r\n");
   }
        }
        catch (Throwable e) {
         while (out != null && out != _originalOut) out = pageContext.popBody();
         // Releases each handler from the innermost recorded one outward. The error is then handed
         // to the page context, which deals with it using the error page given when the context
         // was obtained.
         _releaseTags(tag_stack);
         ((PageContextImpl)pageContext).handlePageException(e);
        }
    }

/**
 * Walks from the given tag up to the root through getParent. The parent is read before release so
 * the walk can continue even if release clears that link. An exception from one release is ignored
 * so the rest of the chain is still released, and a null argument does nothing.
 */
private static void _releaseTags(Tag tag) {
      while (tag != null) {
        Tag releasedTag = tag;
        tag = tag.getParent();
        try { releasedTag.release(); }
        catch (Exception e) {}
      }
}

/**
 * Runs the same staleness check as _isStale, but against a checker supplied by the caller, so it
 * needs no servlet instance or config.
 */
public static boolean _staticIsStale(StaleChecker application) {
        long staleCheckerLastModified = 0L;
        if (application.isResourceStale("/ejb/weblogic/SecurityPermissionTable.jsp", 1077838324328L , "7.0.5.0" , "America/Los_Angeles")) {
           return true;
        }
        return false;
   }


}
