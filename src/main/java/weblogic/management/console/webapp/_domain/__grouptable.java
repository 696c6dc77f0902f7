/*
 * Renders the group list page of a security realm as a set of nested console tags. An action tag
 * makes a ListRealmEntitiesAction available under the name "action", and a page tag wraps two
 * parts: a header link for creating a group, and a table whose rows come from the action's
 * iterator. Three cell printers defined here draw each row, all bound to the realm taken from the
 * action: one links the group name to an edit action, one lists members through a
 * RealmIteratorTag, and one draws a delete icon. _jspService keeps the innermost open tag in
 * __parent, so an early page stop or a thrown error can release every open tag up to the root. The
 * Class objects needed by the create link and the printers are loaded by name once and cached in
 * static fields.
 */
package weblogic.management.console.webapp._domain;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.configuration.Group;
import weblogic.management.configuration.RealmMBean;
import weblogic.management.console.actions.realm.DeleteRealmEntityAction;
import weblogic.management.console.actions.realm.EditRealmEntityAction;
import weblogic.management.console.actions.realm.ListRealmEntitiesAction;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.RealmIteratorTag;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.tags.table.CellPrinterSupport;
import weblogic.management.console.utils.NestedJspException;

/**
 * A page for listing the groups in a security realm.
 */
public final class __grouptable
  extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  /**
   * Casts the servlet context to a StaleChecker and asks it whether this page's resource path is
   * stale; the method returns exactly the checker's answer.
   */
  public  boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker _check = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    java.util.Calendar lastModDate = null;
    long lastModDateAsLong = 0;
    if(_check.isResourceStale("/domain/GroupTable.jsp",1077838321015L,"7.0.5.0","America/Los_Angeles"))
      return true;

    return false;
  }


  /**
   * Drives each tag through the classic tag handler order: setPageContext, setParent, attributes,
   * doStartTag, an optional body loop, doEndTag and release. A body runs once unless doStartTag
   * returns SKIP_BODY, and it repeats while doAfterBody returns EVAL_BODY_AGAIN. If any doEndTag
   * returns SKIP_PAGE, the open tags are released and the method returns without writing the rest
   * of the page.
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
    weblogic.management.console.tags.LinkTag createGroup = null;
    weblogic.management.console.tags.HeaderLinksTag headerLinks = null;
    weblogic.management.console.tags.table.TableTag table = null;
    weblogic.management.console.tags.deprecated.PageTag page = null;
    weblogic.management.console.tags.table.ColumnTag column = null;
    weblogic.management.console.tags.table.ColumnTag rowToolsColumn = null;
    __grouptable weblogicJsp = this;
    // The page context is created with /common/error.jsp as the error page, a session, an
    // 8192-byte buffer and auto-flush, in the argument order of JspFactory.getPageContext;
    // exceptions handed to handlePageException below are routed by the error page setting.
    PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response,"/common/error.jsp", true, 8192, true);
    __out  = pageContext.getOut();
    javax.servlet.jsp.JspWriter out = __out;
    javax.servlet.http.HttpSession session = request.getSession(true);

    try {

      __out.print("\r\n\r\n\r\n");

      __out.print("\r\n");

      __out.print("\r\n");

      __out.print("\r\n");

      __out.print("\r\n");

      __out.print("\r\n");

      __out.print("\r\n");

      __out.print("\r\n");

      __out.print("\r\n");

      __out.print("\r\n");

      __out.print("\r\n");

      __out.print("\r\n\r\n");

      // Each tag variable starts as null in this method, so a handler is created on first use; the
      // null check lets the same object be reused when its tag appears again, as column is below.
      if(action == null) {
        action = new weblogic.management.console.tags.deprecated.ActionTag();
      }
      action.setPageContext(pageContext);
      action.setParent(null);
      // __parent always points at the innermost tag that has started but not yet ended; the catch
      // block releases tags from here upward.
      __parent = action;
      action.setId(weblogic.utils.StringUtils.valueOf("action"));
      // The code after doStartTag reads the action back with pageContext.findAttribute("action"),
      // which searches page, request, session and application scope in that order. If that name
      // holds an object of another type, the cast throws a ClassCastException, which the catch
      // block handles.
      action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.realm.ListRealmEntitiesAction"));
      int __eval = action.doStartTag();
      // None of these tags implements BodyTag, so a buffered body result is treated as an error
      // rather than pushing a body writer.
      if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      ListRealmEntitiesAction action0 = null;
      action0 = (ListRealmEntitiesAction) pageContext.findAttribute("action");

      // The counter is 0 when doStartTag returns SKIP_BODY, which skips the body and everything
      // nested in it; otherwise the body runs at least once.
      int remaining0308 = (__eval == Tag.SKIP_BODY) ? 0 : 1;
      while(remaining0308 > 0) {

        ListRealmEntitiesAction action1 = null;
        action1 = (ListRealmEntitiesAction) pageContext.findAttribute("action");

        __out.print("\r\n\r\n");

        // The realm is read once per body pass and shared by the create link and every cell
        // printer built below; each printer throws IllegalArgumentException for a null realm, and
        // that exception ends in the catch block.
        RealmMBean realm = action1.getRealm();

        __out.print("\r\n\r\n  ");

        if(page == null) {
          page = new weblogic.management.console.tags.deprecated.PageTag();
        }
        page.setPageContext(pageContext);
        // The page tag nests under the action tag, so getParent on the page leads back to action
        // when tags are released.
        page.setParent(action);
        __parent = page;
        page.setHelpLink(weblogic.utils.StringUtils.valueOf("tabhelp/index.html?domain_grouptable.html"));
        int __eval0 = page.doStartTag();
        if (__eval0 == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }

        int remaining029A;remaining029A = (__eval0 == Tag.SKIP_BODY) ? 0 : 1;
        while(remaining029A > 0) {

          __out.print("\r\n\r\n    ");

          if(headerLinks == null) {
            headerLinks = new weblogic.management.console.tags.HeaderLinksTag();
          }
          headerLinks.setPageContext(pageContext);
          headerLinks.setParent(page);
          __parent = headerLinks;
          int __eval0100;__eval0100 = headerLinks.doStartTag();
          if (__eval0100 == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }

          int remaining02EC = (__eval0100 == Tag.SKIP_BODY) ? 0 : 1;
          while(remaining02EC > 0) {

            __out.print("\r\n      ");

            if(createGroup == null) {
              createGroup = new weblogic.management.console.tags.LinkTag();
            }
            createGroup.setPageContext(pageContext);
            createGroup.setParent(headerLinks);
            __parent = createGroup;
            // The create link gets a CreateRealmEntityAction for the realm and the Group class;
            // groupClass is loaded by name on first use and kept in the static field, so later
            // requests skip the lookup.
            createGroup.setAction(new weblogic.management.console.actions.realm.CreateRealmEntityAction(realm, (groupClass != null) ? groupClass : (groupClass = loadClass("weblogic.management.configuration.Group"))));
            createGroup.setLabelId(weblogic.utils.StringUtils.valueOf("Group.create"));
            createGroup.setIcon(weblogic.utils.StringUtils.valueOf("/images/create.gif"));
            int __eval01E0;__eval01E0 = createGroup.doStartTag();
            if (__eval01E0 == BodyTag.EVAL_BODY_BUFFERED) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            // A SKIP_PAGE result ends the request here: __parent is cleared, and _releaseTags
            // releases this tag and every enclosing tag through its parent chain before the
            // return.
            if (createGroup.doEndTag() == Tag.SKIP_PAGE) {
              __parent = null;
              _releaseTags(createGroup);
              return;
            }
            // Stepping __parent back to the enclosing tag keeps it on the innermost open tag now
            // that this one has ended.
            __parent = __parent.getParent();
            createGroup.release();

            __out.print("\r\n    ");

            // EVAL_BODY_AGAIN sets the counter to 1 for another pass over the header links body;
            // any other result ends the loop.
            int __evalBody1 = headerLinks.doAfterBody();
            if (__evalBody1 == IterationTag.EVAL_BODY_AGAIN) { 
               remaining02EC = 1;
            } else { 
               remaining02EC = 0;
            }
          }

          if(headerLinks.doEndTag() == Tag.SKIP_PAGE) {
            __parent = null;
            _releaseTags(headerLinks);
            return;
          }
          __parent = __parent.getParent();
          headerLinks.release();

          __out.print("\r\n\r\n    ");

          if(table == null) {
            table = new weblogic.management.console.tags.table.TableTag();
          }
          table.setPageContext(pageContext);
          table.setParent(page);
          __parent = table;
          // The table gets the action's iterator, with each item declared as a Group under the id
          // "group". The cell printers cast every row object to Group, so an item of another type
          // makes them throw a NestedJspException.
          table.setIterator(action1.getIterator());
          table.setId(weblogic.utils.StringUtils.valueOf("group"));
          table.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.Group"));
          int __eval0140;__eval0140 = table.doStartTag();
          if (__eval0140 == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }

          int remaining0320 = (__eval0140 == Tag.SKIP_BODY) ? 0 : 1;
          while(remaining0320 > 0) {

            __out.print("\r\n\r\n\r\n\r\n      ");

            if(column == null) {
              column = new weblogic.management.console.tags.table.ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            __parent = column;
            column.setName(weblogic.utils.StringUtils.valueOf("Group"));
            // The header label is looked up by key in the message catalog for this page context
            // rather than written as a literal.
            column.setLabel(weblogic.management.console.helpers.Helpers.catalog(pageContext).getText("Group.label.Name"));
            // Each pass over the table body builds new printers, all bound to the same realm.
            column.setCellPrinter(new GroupNamePrinter(realm));
            int __eval0182;__eval0182 = column.doStartTag();
            if (__eval0182 == BodyTag.EVAL_BODY_BUFFERED) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (column.doEndTag() == Tag.SKIP_PAGE) {
              __parent = null;
              _releaseTags(column);
              return;
            }
            __parent = __parent.getParent();
            column.release();

            __out.print("\r\n\r\n      ");

            // column was set by the first column tag and is not null here, so the same ColumnTag
            // object is released above and then set up again for the Members column.
            if(column == null) {
              column = new weblogic.management.console.tags.table.ColumnTag();
            }
            column.setPageContext(pageContext);
            column.setParent(table);
            __parent = column;
            column.setName(weblogic.utils.StringUtils.valueOf("Members"));
            column.setLabel(weblogic.management.console.helpers.Helpers.catalog(pageContext).getText("Group.label.Members"));
            column.setCellPrinter(new GroupMembersPrinter(realm));
            int __eval01C4;__eval01C4 = column.doStartTag();
            if (__eval01C4 == BodyTag.EVAL_BODY_BUFFERED) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (column.doEndTag() == Tag.SKIP_PAGE) {
              __parent = null;
              _releaseTags(column);
              return;
            }
            __parent = __parent.getParent();
            column.release();

            __out.print("\r\n\r\n      ");

            if(rowToolsColumn == null) {
              rowToolsColumn = new weblogic.management.console.tags.table.ColumnTag();
            }
            rowToolsColumn.setPageContext(pageContext);
            rowToolsColumn.setParent(table);
            __parent = rowToolsColumn;
            // The row tools column has no name or label; its cells come from a RowToolsCellPrinter
            // that wraps the delete-button printer.
            rowToolsColumn.setCellPrinter(new weblogic.management.console.tags.table.RowToolsCellPrinter(new GroupDeleteButtonPrinter(realm)));
            int __eval0206;__eval0206 = rowToolsColumn.doStartTag();
            if (__eval0206 == BodyTag.EVAL_BODY_BUFFERED) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (rowToolsColumn.doEndTag() == Tag.SKIP_PAGE) {
              __parent = null;
              _releaseTags(rowToolsColumn);
              return;
            }
            __parent = __parent.getParent();
            rowToolsColumn.release();

            __out.print("\r\n\r\n    ");

            int __evalBody2 = table.doAfterBody();
            if (__evalBody2 == IterationTag.EVAL_BODY_AGAIN) { 
               remaining0320 = 1;
            } else { 
               remaining0320 = 0;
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
             remaining029A = 1;
          } else { 
             remaining029A = 0;
          }
        }

        if(page.doEndTag() == Tag.SKIP_PAGE) {
          __parent = null;
          _releaseTags(page);
          return;
        }
        __parent = __parent.getParent();
        page.release();

        __out.print("\r\n");

        int __evalBody0 = action.doAfterBody();
        if (__evalBody0 == IterationTag.EVAL_BODY_AGAIN) { 
          remaining0308 = 1;
        } else { 
          remaining0308 = 0;
        }
      }

      // The action tag ends only after its body loop finishes, so the tags end and are released
      // innermost first, the reverse of the order they started in.
      if(action.doEndTag() == Tag.SKIP_PAGE) {
        __parent = null;
        _releaseTags(action);
        return;
      }
      __parent = __parent.getParent();
      action.release();

      ListRealmEntitiesAction action2 = null;
      action2 = (ListRealmEntitiesAction) pageContext.findAttribute("action");

      __out.print("\r\n\r\n");
    }
    catch(Throwable e) {
      // error handling
      while (__out!=null && __out != out) __out = pageContext.popBody();
      // Body writers pushed during the page are first popped until __out is the original writer
      // again. Then every tag still open, from __parent up to the root, is released before the
      // error is passed to the page context.
      _releaseTags(__parent);
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
    }
  }


  /**
   * Releases tag and every ancestor reached through getParent. The parent is read before release
   * is called so the chain can still be walked, and an exception from one release is ignored so
   * the rest are still released; a null tag does nothing.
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
   * Runs the same staleness check as _isStale, but it is static and takes the checker as an
   * argument, so it can be called without an instance of this page.
   */
  public  static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker _check) {
    java.util.Calendar lastModDate = null;
    long lastModDateAsLong = 0;
    if(_check.isResourceStale("/domain/GroupTable.jsp",1077838321015L,"7.0.5.0","America/Los_Angeles"))
      return true;

    return false;
  }


    /**
     * Draws the name cell of a row as a link to an EditRealmEntityAction for that row's group.
     */
    class GroupNamePrinter extends CellPrinterSupport
    {
        /**
         * One edit action is created per printer and holds the realm; each cell only changes its
         * group. A null realm is rejected at once.
         */
        public GroupNamePrinter(RealmMBean realm)
        {
            if(realm == null)
            {
                throw new IllegalArgumentException("realm is null.");
            }
            mAction = new EditRealmEntityAction();
            mAction.setRealm(realm);
        }

        public void doCellContents(Object object) throws javax.servlet.jsp.JspException
        {
            try
            {
                // A row object that is not a Group throws ClassCastException, which is wrapped
                // below. The LinkTag class is loaded once into linkTagClass, shared with the
                // delete printer, and TagUtils gives an instance bound to the printer's page
                // context and inherited parent tag.
                Group group = (Group) object;

                // Create a LinkTag instance
                LinkTag link = (LinkTag)TagUtils.getTagInstance( (linkTagClass != null) ? linkTagClass : (linkTagClass = loadClass("weblogic.management.console.tags.LinkTag")),
                                            pageContext,
                                            super.parent);

                // Configure the link tag
                mAction.setGroup(group);
                // The shared action is given this row's group just before the link uses it, and
                // the link is started and ended right away. Each link is therefore drawn before
                // the next cell changes the group.
                link.setAction(mAction);
                link.setLabel(group.getName());
                link.doStartTag();
                link.doEndTag();
            }
            catch(Exception e)
            {
                // Propagate any exceptions as a NestedJspException
                throw new NestedJspException(e);
            }
        }

        /**
         * The action for the security entity link.
         */
        private EditRealmEntityAction mAction;
    }

    /**
     * Draws the members cell of a row by running a RealmIteratorTag over the group's members.
     */
    class GroupMembersPrinter extends CellPrinterSupport
    {

        /**
         * The iterator tag is built once per printer for the realm and reused for every cell.
         */
        public GroupMembersPrinter(RealmMBean realm)
        {
            if(realm == null)
            {
                throw new IllegalArgumentException("realm is null.");
            }
            mIteratorTag = new RealmIteratorTag(realm);
        }

        public void doCellContents(Object object) throws javax.servlet.jsp.JspException
        {
            try
            {
                Group group = (Group) object;

                // set up the iterator tag
                mIteratorTag.setPageContext(pageContext);
                // Page context and parent are set again for each cell, and the iterator is
                // replaced with this group's members. The tag then runs from start to end inside
                // the call, so one row's members are fully written before the next cell reuses the
                // tag.
                mIteratorTag.setParent(super.parent);
                mIteratorTag.setIterator(group.getMembers());

                // show it...
                mIteratorTag.doStartTag();
                mIteratorTag.doEndTag();
            }
            catch(Exception e)
            {
                // Propagate any exceptions as a NestedJspException
                throw new NestedJspException(e);
            }
        }

        /**
         * An iterator tag to handle 'nested' iteration
         */
        private RealmIteratorTag mIteratorTag;

        private int mMax = 100;
    }

    /**
     * Draws an icon-only delete link for a row, backed by a DeleteRealmEntityAction bound to the
     * realm.
     */
    class GroupDeleteButtonPrinter extends CellPrinterSupport
    {
        public GroupDeleteButtonPrinter(RealmMBean realm)
        {
            if(realm == null)
            {
                throw new IllegalArgumentException("realm is null.");
            }
            mAction = new DeleteRealmEntityAction();
            mAction.setRealm(realm);
        }

        public void doCellContents(Object obj) throws JspException
        {
            try
            {
                // Create a LinkTag instance
                LinkTag link = (LinkTag)TagUtils.getTagInstance( (linkTagClass != null) ? linkTagClass : (linkTagClass = loadClass("weblogic.management.console.tags.LinkTag")),
                                            pageContext,
                                            super.parent);

                // Configure the link tag
                Group group = (Group) obj;
                // As in the name printer, the single action is given this row's group, and the
                // link is rendered at once, before the next cell changes it.
                mAction.setGroup(group);

                link.setAction(mAction);
                // With no label, the delete icon is the only thing drawn in the cell.
                link.setNoLabel(true);
                link.setIcon("/images/delete.gif");
                link.doStartTag();
                link.doEndTag();
            }
            catch(Exception e)
            {
                // Propagate any exceptions as a NestedJspException
                throw new NestedJspException(e);
            }
        }

        private DeleteRealmEntityAction mAction;
    }

    // Lazily resolved class references, loaded by name.
    static Class groupClass, linkTagClass;
    /**
     * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError. Because
     * that is an unchecked Error, the method can be used inside the caching expressions, and the
     * printers' catch (Exception) blocks do not catch it.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
