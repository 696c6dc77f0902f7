/*
 * Renders a console page that lists JMS connection consumer beans as a table. An ActionTag with id
 * "action" runs ListMBeansAction, and its beans feed a DeclareBeanSetTag. Inside that sit a
 * PageTag, a header with a create link, and a TableTag with four columns: Name, MessagesMaximum,
 * Selector and Destination. Each tag goes through setPageContext, setParent, doStartTag, a body
 * loop, doEndTag and release, while parentTag tracks the innermost open tag. On SKIP_PAGE or an
 * exception, _releaseTags uses parentTag to release that tag and every enclosing one.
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
 * Implements StaleIndicator so the container can ask whether the page resource has changed since
 * the timestamp recorded in both staleness methods.
 */
public final class __jmsconnectionconsumertable extends JspBase implements StaleIndicator {
  public boolean _isStale() {
    // The cast assumes the servlet context implements StaleChecker; any other context makes this
    // throw ClassCastException.
    StaleChecker env = (StaleChecker)this.getServletConfig().getServletContext();
    Object page = null;
    long lastModified = 0;
    // Returns the checker's answer as is, so the path and timestamp here must match those in
    // _staticIsStale.
    if (env.isResourceStale("/domain/JMSConnectionConsumerTable.jsp", 1077838321062L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }
  
  /**
   * Writes the page by nesting tag calls to mirror the tag tree. Each tag's body loop runs only if
   * doStartTag did not return SKIP_BODY. It repeats only while doAfterBody returns
   * EVAL_BODY_AGAIN.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    this.getServletConfig().getServletContext();
    PageContext pageContext = null;
    Tag parentTag = null;
    ActionTag action = null;
    DeclareBeanSetTag declareBeanSet = null;
    PageTag page = null;
    HeaderLinksTag headerLins = null;
    CreateLinkTag crl = null;
    TableTag tableTag2 = null;
    ColumnTag colTag = null;
    __jmsconnectionconsumertable thisObject = this;
    // Per the JspFactory signature, uncaught page errors go to "/common/error.jsp", the page uses
    // a session, and output uses an 8192-byte autoflushing buffer.
    pageContext = JspFactory.getDefaultFactory().getPageContext(this,
      request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the catch block can pop any body writers pushed during rendering until out is the
    // base writer again.
    JspWriter originalOut = out; 
    // Makes sure a session exists before any tag runs.
    request.getSession(true);

    try {
      out.print("\r\n\r\n\r\n\r\n\r\n\r\n");out.print("\r\n");out.print("\r\n");out.print("\r\n");out.print("\r\n");out.print("\r\n");out.print("\r\n");out.print("\r\n\r\n\r\n\r\n");
      // Read from the page attributes under the tag id "action"; it stays null if no scope holds
      // that name.
      ListMBeansAction listAction = null;
      
      // Each tag local starts null in this method, so this creates a new ActionTag on every
      // request.
      if (action == null)
        action = new ActionTag();
      {
        action.setPageContext(pageContext);
        action.setParent(null);
        // From here parentTag names the innermost open tag, which is where the catch block starts
        // releasing.
        parentTag = action;
        action.setId(StringUtils.valueOf("action"));
        action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
        int retVal1 = action.doStartTag();
        // These tags do not implement BodyTag, so a buffered-body result is reported as an error,
        // which the catch block passes to the error page.
        if (retVal1 == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        listAction = (ListMBeansAction)pageContext.findAttribute("action");
        while(retVal1 != Tag.SKIP_BODY)
        {
          // Re-read on each pass in case the action changed the attribute during its body.
          listAction = (ListMBeansAction)pageContext.findAttribute("action");
          out.print("\r\n ");
          if (declareBeanSet == null)
            declareBeanSet = new DeclareBeanSetTag();
          {
            declareBeanSet.setPageContext(pageContext);
            // Linking each tag to its enclosing tag lets _releaseTags climb from any depth back up
            // to the action tag.
            declareBeanSet.setParent(action);
            parentTag = declareBeanSet;
            // If the "action" attribute was missing, this throws NullPointerException and the page
            // goes to error handling.
            declareBeanSet.setBeans(listAction.getBeans());
            declareBeanSet.setClass(StringUtils.valueOf("weblogic.management.configuration.JMSConnectionConsumerMBean"));
            int retVal2 = declareBeanSet.doStartTag();
            if (retVal2 == BodyTag.EVAL_BODY_BUFFERED)
              throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            while(retVal2 != Tag.SKIP_BODY)
            {
              out.print("\r\n  ");
              if (page == null)
                page = new PageTag();
              {
                page.setPageContext(pageContext);
                page.setParent(declareBeanSet);
                parentTag = page;
                int retVal3 = page.doStartTag();
                if (retVal3 == BodyTag.EVAL_BODY_BUFFERED)
                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                while(retVal3 != Tag.SKIP_BODY)
                {
                  out.print("\r\n    ");
                  if (headerLins == null)
                    headerLins = new HeaderLinksTag();
                  {
                    headerLins.setPageContext(pageContext);
                    headerLins.setParent(page);
                    parentTag = headerLins;
                    int retVal4 = headerLins.doStartTag();
                    if (retVal4 == BodyTag.EVAL_BODY_BUFFERED)
                      throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    while(retVal4 != Tag.SKIP_BODY)
                    {
                      // The create link has no body handled here, so its start is followed
                      // directly by its end.
                      if (crl == null)
                        crl = new CreateLinkTag();
                      {
                        crl.setPageContext(pageContext);
                        crl.setParent(headerLins);
                        parentTag = crl;
                        int retVal5 = crl.doStartTag();
                        if (retVal5 == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        // SKIP_PAGE stops the rest of the page. This tag and all its ancestors are
                        // released through the parent chain, and the method returns without
                        // reaching any outer doEndTag.
                        if (crl.doEndTag() == Tag.SKIP_PAGE)
                        {
                          parentTag = null;
                          _releaseTags(crl);
                          return;
                        }
                        // Moves parentTag back up one level, so an exception after this point
                        // starts releasing at the enclosing tag and not at a released one.
                        parentTag = crl.getParent();
                        crl.release();
                      }
                      if (headerLins.doAfterBody() != IterationTag.EVAL_BODY_AGAIN)
                        break;
                    }
                  }
                  if (headerLins.doEndTag() == Tag.SKIP_PAGE)
                  {
                    parentTag = null;
                    _releaseTags(headerLins);
                    return;
                  }
                  parentTag = headerLins.getParent();
                  headerLins.release();
                  out.print("\r\n    ");
                  if (tableTag2 == null)
                    tableTag2 = new TableTag();
                  {
                    tableTag2.setPageContext(pageContext);
                    // The table's parent is the page tag, making it a sibling of the header links.
                    tableTag2.setParent(page);
                    parentTag = tableTag2;
                    int retVal6 = tableTag2.doStartTag();
                    if (retVal6 == BodyTag.EVAL_BODY_BUFFERED)
                      throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    while(retVal6 != Tag.SKIP_BODY)
                    {
                      out.print("\r\n      ");
                      // A single ColumnTag is reused for all four columns. Only the first check
                      // creates it; later columns reset it with fresh setPageContext, setParent
                      // and setAttribute calls after the previous release.
                      if (colTag == null)
                        colTag = new ColumnTag();
                      {
                        colTag.setPageContext(pageContext);
                        colTag.setParent(tableTag2);
                        parentTag = colTag;
                        // The attribute value picks which bean property this column shows.
                        colTag.setAttribute(StringUtils.valueOf("Name"));
                        int retVal7 = colTag.doStartTag();
                        if (retVal7 == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if (colTag.doEndTag() == Tag.SKIP_PAGE)
                        {
                          parentTag = null;
                          _releaseTags(colTag);
                          return;
                        }
                        parentTag = colTag.getParent();
                        colTag.release();
                      }
                      out.print("\r\n      ");
                      // On the second and later columns colTag is already set, so this reuses the
                      // instance released just above.
                      if (colTag == null)
                        colTag = new ColumnTag();
                      {
                        colTag.setPageContext(pageContext);
                        colTag.setParent(tableTag2);
                        parentTag = colTag;
                        colTag.setAttribute(StringUtils.valueOf("MessagesMaximum"));
                        int retVal8 = colTag.doStartTag();
                        if (retVal8 == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if (colTag.doEndTag() == Tag.SKIP_PAGE)
                        {
                          parentTag = null;
                          _releaseTags(colTag);
                          return;
                        }
                        parentTag = colTag.getParent();
                        colTag.release();
                      }
                      out.print("\r\n      ");
                      if (colTag == null)
                        colTag = new ColumnTag();
                      {
                        colTag.setPageContext(pageContext);
                        colTag.setParent(tableTag2);
                        parentTag = colTag;
                        colTag.setAttribute(StringUtils.valueOf("Selector"));
                        int retVal9 = colTag.doStartTag();
                        if (retVal9 == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if (colTag.doEndTag() == Tag.SKIP_PAGE)
                        {
                          parentTag = null;
                          _releaseTags(colTag);
                          return;
                        }
                        parentTag = colTag.getParent();
                        colTag.release();
                      }
                      out.print("\r\n      ");
                      if (colTag == null)
                        colTag = new ColumnTag();
                      {
                        colTag.setPageContext(pageContext);
                        colTag.setParent(tableTag2);
                        parentTag = colTag;
                        colTag.setAttribute(StringUtils.valueOf("Destination"));
                        int retVal10 = colTag.doStartTag();
                        if (retVal10 == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        if (colTag.doEndTag() == Tag.SKIP_PAGE)
                        {
                          parentTag = null;
                          _releaseTags(colTag);
                          return;
                        }
                        parentTag = colTag.getParent();
                        colTag.release();
                      }
                      out.print("\r\n    ");
                      // Only EVAL_BODY_AGAIN repeats the four columns; any other result leaves the
                      // table body.
                      if (tableTag2.doAfterBody() != IterationTag.EVAL_BODY_AGAIN)
                        break;
                    }
                  }
                  // Same SKIP_PAGE handling as the inner tags, starting from the table tag.
                  if (tableTag2.doEndTag() == Tag.SKIP_PAGE)
                  {
                    parentTag = null;
                    _releaseTags(tableTag2);
                    return;
                  }
                  parentTag = tableTag2.getParent();
                  tableTag2.release();
                  out.print("\r\n  ");
                  if (page.doAfterBody() != IterationTag.EVAL_BODY_AGAIN)
                    break;
                }
              }
              // Ends the page tag after the header and the table have both been written.
              if (page.doEndTag() == Tag.SKIP_PAGE)
              {
                parentTag = null;
                _releaseTags(page);
                return;
              }
              parentTag = page.getParent();
              page.release();
              out.print("\r\n ");
              // The bean-set tag can repeat the whole page block by returning EVAL_BODY_AGAIN.
              if (declareBeanSet.doAfterBody() != IterationTag.EVAL_BODY_AGAIN)
                break;
            }
          }
          if (declareBeanSet.doEndTag() == Tag.SKIP_PAGE)
          {
            parentTag = null;
            _releaseTags(declareBeanSet);
            return;
          }
          parentTag = declareBeanSet.getParent();
          declareBeanSet.release();
          out.print("\r\n");
          if (action.doAfterBody() != IterationTag.EVAL_BODY_AGAIN)
            break;
        }
      }
      // The outermost end tag; on SKIP_PAGE only the action tag and its parent chain above it are
      // left to release.
      if (action.doEndTag() == Tag.SKIP_PAGE)
      {
        parentTag = null;
        _releaseTags(action);
        return;
      }
      parentTag = action.getParent();
      action.release();
      listAction = (ListMBeansAction)pageContext.findAttribute("action");
      out.print("\r\n\r\n\r\n\r\n");
    }
    catch (Throwable e)
    {
      // Tags may have pushed body writers; popping them restores the base writer, so error output
      // does not land in a discarded buffer.
      while (out != null && out != originalOut)
        out = pageContext.popBody();
      // Releases from the innermost tag that was open when the failure happened, outward through
      // every ancestor.
      _releaseTags(parentTag);
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }

  /**
   * Walks from t up through getParent, releasing each tag in turn; a null t does nothing.
   */
  private static void _releaseTags(Tag t)
  {
    while(t != null)
    {
      Tag releasedTag = t;
      // The parent is read before release, since release is meant to reset a tag's state and may
      // clear its parent link.
      t = t.getParent();
      try {
        // Any exception from one release is swallowed, so one failing tag does not stop its
        // ancestors from being released.
        releasedTag.release();
      }
      catch(Exception ex) {
      }
    }
  }
  
  /**
   * Static form of _isStale that takes the checker directly and does not need a servlet context;
   * it must stay in step with the instance version.
   */
  public static boolean _staticIsStale(StaleChecker sc) {
    Object page = null;
    long lastModified = 0;
    if (sc.isResourceStale("/domain/JMSConnectionConsumerTable.jsp", 1077838321062L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }
}
