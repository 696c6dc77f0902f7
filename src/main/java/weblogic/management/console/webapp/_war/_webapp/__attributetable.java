/*
 * Serves the console page at /war/webapp/AttributeTable.jsp. An action tag loads a
 * ListMBeansAction, and its beans are declared as AttributeMBean objects. Inside a page tag these
 * are rendered as a header link, then a table with Name, Type, Required and Rtexpr columns.
 * _jspService takes each tag through the JSP tag lifecycle, nesting tags with setParent and
 * repeating a body while doAfterBody asks for another pass. The local _parent tracks the innermost
 * open tag, so that on a Throwable _releaseTags can release it and its ancestors before the page
 * context handles the error.
 */
package weblogic.management.console.webapp._war._webapp;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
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
 * StaleIndicator exposes _isStale, so the container can ask this page instance whether the
 * resource it serves has changed.
 */
public final class __attributetable
  extends JspBase implements StaleIndicator
{
  public boolean _isStale()
  {
    // The cast requires a servlet context that implements StaleChecker; any other context makes
    // this line throw ClassCastException.
    StaleChecker application =
      ((StaleChecker)getServletConfig().getServletContext());
    Object page = (Object)null;
    long staleTime = 0L;

    // Returns true exactly when the checker reports the page path stale against the recorded
    // timestamp and the two strings passed with it.
    if (application.isResourceStale(
      "/war/webapp/AttributeTable.jsp",
      1077838326625L,
      "7.0.5.0", "America/Los_Angeles"))
    {
      return true;
    }

    return false;
  }

  public void _jspService(HttpServletRequest request,
    HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    Tag _parent = null;
    int __jspx_activeTags = 0;
    int _jwcThreadId = 0;
    int _jwcThreadSerial = 0;
    ActionTag action = null;
    int __jwc0_0 = 0;
    CreateLinkTag name = null;
    int __jwc1_0 = 0;
    DeclareBeanSetTag attributes = null;
    HeaderLinksTag header = null;
    TableTag table = null;
    PageTag page = null;
    ColumnTag column = null;
    __attributetable _jspx_page = this;
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    PageContext pageContextParam = null;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    _jspxFactory = JspFactory.getDefaultFactory();
    // The arguments name /common/error.jsp as the error page, ask for a session, and set an
    // 8192-byte buffer with autoflush on.
    pageContext =
      _jspxFactory.getPageContext(
        this,
        request,
        response,
        "/common/error.jsp",
        true,
        8192,
        true);

    pageContextParam = pageContext;
    out = pageContextParam.getOut();
    _jspx_out = out;

    // Creates the session if none exists yet, which matches the session flag given to
    // getPageContext.
    request.getSession(true);

    try
    {
      out.print("\r\n\r\n\r\n");
      ListMBeansAction action_local = (ListMBeansAction) (Object)null;

      if (action == null)
      {
        action = new ActionTag();
      }

      action.setPageContext(pageContextParam);
      action.setParent(null);
      _parent = action;
      // The id "action" is the same name that findAttribute uses below to fetch the
      // ListMBeansAction the tag exposes.
      action.setId(
          StringUtils.valueOf("action"));

      action.setClass(
          StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));

      // A return of 2 is BodyTag.EVAL_BODY_BUFFERED, which a tag that is not a BodyTag may not
      // request; the JspTagException thrown here falls into the catch block like any other error.
      int __jwc0_0_0 = action.doStartTag();

      if (__jwc0_0_0 == 2)
      {
        throw new JspTagException(
          "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      action_local = (ListMBeansAction)pageContextParam.findAttribute("action");

      // 0 is Tag.SKIP_BODY; any other allowed value runs the body inline, and the do/while repeats
      // it while doAfterBody returns 2 (EVAL_BODY_AGAIN).
      if (__jwc0_0_0 != 0)
      {
        do
        {
          // Looked up again on each body pass. If no attribute named "action" exists, this is
          // null, the getBeans call below throws, and the error page handles it.
          ListMBeansAction action_body = (ListMBeansAction)pageContextParam.findAttribute(
            "action");

          out.print("\r\n");

          if (attributes == null)
          {
            attributes = new DeclareBeanSetTag();
          }

          attributes.setPageContext(pageContextParam);
          attributes.setParent(action);
          _parent = attributes;
          // Feeds the beans listed by the action to the bean-set tag, which declares them as
          // AttributeMBean instances.
          attributes.setBeans(
            action_body.getBeans());

          attributes.setClass(
              StringUtils.valueOf("weblogic.management.descriptors.webapp.AttributeMBean"));

          int __jwc2_0_0 = attributes.doStartTag();

          if (__jwc2_0_0 == 2)
          {
            throw new JspTagException(
              "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }

          if (__jwc2_0_0 != 0)
          {
            do
            {
              out.print("\r\n");

              if (page == null)
              {
                page = new PageTag();
              }

              page.setPageContext(pageContextParam);
              page.setParent(attributes);
              _parent = page;

              // The page tag wraps both the header links and the table, so it is the parent of
              // each.
              int __jwc5_0_0 = page.doStartTag();

              if (__jwc5_0_0 == 2)
              {
                throw new JspTagException(
                  "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }

              if (__jwc5_0_0 != 0)
              {
                do
                {
                  if (header == null)
                  {
                    header = new HeaderLinksTag();
                  }

                  header.setPageContext(pageContextParam);
                  header.setParent(page);
                  _parent = header;

                  int __jwc3_0_0 = header.doStartTag();

                  if (__jwc3_0_0 == 2)
                  {
                    throw new JspTagException(
                      "Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }

                  if (__jwc3_0_0 != 0)
                  {
                    // Repeats the create-link child while the header tag's doAfterBody returns 2.
                    do
                    {
                      if (name == null)
                      {
                        name = new CreateLinkTag();
                      }

                      name.setPageContext(pageContextParam);
                      name.setParent(header);
                      _parent = name;

                      int __jwc1_0_0 = name.doStartTag();

                      if (__jwc1_0_0 == 2)
                      {
                        throw new JspTagException(
                          "Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }

                      // 5 is Tag.SKIP_PAGE: rendering stops here, and this tag and every ancestor
                      // up the chain are released before returning, so no further output is
                      // written.
                      if (name.doEndTag() == 5)
                      {
                        _parent = null;
                        _releaseTags(name);

                        return;
                      }

                      // Moves _parent back to the enclosing tag before release, so the error path
                      // never releases a tag that has already finished.
                      _parent = name.getParent();
                      name.release();
                    }
                    while (header.doAfterBody() == 2);
                  }

                  if (header.doEndTag() == 5)
                  {
                    _parent = null;
                    _releaseTags(header);

                    return;
                  }

                  _parent = header.getParent();
                  header.release();

                  out.print("\r\n  ");

                  if (table == null)
                  {
                    table = new TableTag();
                  }

                  table.setPageContext(pageContextParam);
                  // The table's parent is the page tag, not the header, because the header tag has
                  // already ended and been released.
                  table.setParent(page);
                  _parent = table;

                  int __jwc4_0_0 = table.doStartTag();

                  if (__jwc4_0_0 == 2)
                  {
                    throw new JspTagException(
                      "Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }

                  if (__jwc4_0_0 != 0)
                  {
                    do
                    {
                      out.print("\r\n        ");

                      // One ColumnTag instance serves all four columns. It is created only on the
                      // first pass, and release between uses lets it be set up again with a new
                      // attribute.
                      if (column == null)
                      {
                        column = new ColumnTag();
                      }

                      column.setPageContext(pageContextParam);
                      column.setParent(table);
                      _parent = column;
                      // The columns are processed in order Name, Type, Required, Rtexpr. Each gets
                      // its own start/end pair, and any SKIP_PAGE among them ends the request at
                      // once.
                      column.setAttribute(
                          StringUtils.valueOf("Name"));

                      if (column.doStartTag() == 2)
                      {
                        throw new JspTagException(
                          "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }

                      if (column.doEndTag() == 5)
                      {
                        _parent = null;
                        _releaseTags(column);

                        return;
                      }

                      _parent = column.getParent();
                      column.release();
                      // Whitespace printed between the column tags is part of the table tag's body
                      // output.
                      out.print("\r\n        ");

                      if (column == null)
                      {
                        column = new ColumnTag();
                      }

                      column.setPageContext(pageContextParam);
                      column.setParent(table);
                      _parent = column;
                      column.setAttribute(
                          StringUtils.valueOf("Type"));

                      if (column.doStartTag() == 2)
                      {
                        throw new JspTagException(
                          "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }

                      if (column.doEndTag() == 5)
                      {
                        _parent = null;
                        _releaseTags(column);

                        return;
                      }

                      _parent = column.getParent();
                      column.release();
                      out.print("\r\n        ");

                      if (column == null)
                      {
                        column = new ColumnTag();
                      }

                      column.setPageContext(pageContextParam);
                      column.setParent(table);
                      _parent = column;
                      column.setAttribute(
                          StringUtils.valueOf("Required"));

                      if (column.doStartTag() == 2)
                      {
                        throw new JspTagException(
                          "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }

                      if (column.doEndTag() == 5)
                      {
                        _parent = null;
                        _releaseTags(column);

                        return;
                      }

                      _parent = column.getParent();
                      column.release();
                      out.print("\r\n        ");

                      if (column == null)
                      {
                        column = new ColumnTag();
                      }

                      column.setPageContext(pageContextParam);
                      column.setParent(table);
                      _parent = column;
                      column.setAttribute(
                          StringUtils.valueOf("Rtexpr"));

                      if (column.doStartTag() == 2)
                      {
                        throw new JspTagException(
                          "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }

                      if (column.doEndTag() == 5)
                      {
                        _parent = null;
                        _releaseTags(column);

                        return;
                      }

                      _parent = column.getParent();
                      column.release();
                      out.print("\r\n  ");
                    }
                    while (table.doAfterBody() == 2);
                  }

                  // The table's end tag runs only after its body loop finishes, so all four column
                  // tags have ended by this point.
                  if (table.doEndTag() == 5)
                  {
                    _parent = null;
                    _releaseTags(table);

                    return;
                  }

                  _parent = table.getParent();
                  table.release();
                  out.print("\r\n  ");
                }
                while (page.doAfterBody() == 2);
              }

              // Ending the page tag closes the header and table region; SKIP_PAGE here releases
              // page, attributes and action.
              if (page.doEndTag() == 5)
              {
                _parent = null;
                _releaseTags(page);

                return;
              }

              _parent = page.getParent();
              page.release();
              out.print("\r\n\r\n");
            }
            while (attributes.doAfterBody() == 2);
          }

          // The bean-set tag ends once per pass of the action's body, after its own body loop is
          // done.
          if (attributes.doEndTag() == 5)
          {
            _parent = null;
            _releaseTags(attributes);

            return;
          }

          _parent = attributes.getParent();
          attributes.release();
          out.print("\r\n");
        }
        while (action.doAfterBody() == 2);
      }

      // The outermost tag has no parent, so after release _parent becomes null and the catch block
      // would have nothing to release.
      if (action.doEndTag() == 5)
      {
        _parent = null;
        _releaseTags(action);

        return;
      }

      _parent = action.getParent();
      action.release();
      // Fetched again after the action tag has ended; the value is not read afterwards.
      action_local = (ListMBeansAction)pageContextParam.findAttribute("action");
      out.print("\r\n");
    }
    catch (Throwable throwable)
    {
      // Pops any nested body writers until out is the original page writer again, so that error
      // output goes to the top-level stream.
      while (
        (out != null) && (out != _jspx_out))
      {
        out = pageContextParam.popBody();
      }

      // Releases the innermost open tag and, through getParent, every enclosing tag, before the
      // page context forwards the throwable to the error page.
      _releaseTags(_parent);
      ((PageContextImpl)pageContextParam).handlePageException(throwable);
    }
  }

  /**
   * Walks up the parent chain, releasing each tag. The parent is read before release, in case
   * release clears it. Exceptions are ignored so that one failing tag does not leave its ancestors
   * unreleased. Example: from a column tag this releases column, table, page, attributes, then
   * action, and stops at the null parent.
   */
  private static void _releaseTags(Tag t)
  {
    while (t != null)
    {
      Tag prev = t;

      t = t.getParent();

      try
      {
        prev.release();
      }
      catch (Exception e)
      {
        // ignore
      }
    }
  }

  /**
   * Same staleness test as _isStale, but static: the caller passes the StaleChecker, so no
   * instance or servlet context is needed.
   */
  public static boolean _staticIsStale(StaleChecker application)
  {
    Object page = (Object)null;
    long staleTime = 0L;

    if (application.isResourceStale(
      "/war/webapp/AttributeTable.jsp",
      1077838326625L,
      "7.0.5.0", "America/Los_Angeles"))
    {
      return true;
    }

    return false;
  }
}
