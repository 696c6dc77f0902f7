/*
 * Renders a console table of Jolt connection pool configuration beans by driving a fixed nesting
 * of custom tags by hand. An action tag lists beans, a bean-set tag declares them as
 * JoltConnectionPoolMBean, and a page tag holds header links (with a create link) and a
 * nine-column table. Each tag runs the same cycle: setPageContext, setParent, doStartTag, a body
 * loop repeated while doAfterBody asks for it, doEndTag, then release. The local currentTag always
 * follows the innermost open tag, so the catch block can release whatever chain is still open. Two
 * staleness checks, one per instance and one static, let the container decide whether the page
 * must be reloaded.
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
 * Serves one request per _jspService call and holds no fields, so all tag and writer state lives
 * in locals of that call.
 */
public final class __joltconnectionpooltable extends JspBase implements StaleIndicator {

/**
 * Casts the servlet context to StaleChecker, which throws ClassCastException if the context is not
 * one, and asks whether the page resource has changed against the recorded stamp; true means the
 * page must be rebuilt.
 */
public boolean _isStale() {
  StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();
  Object existobj = (Object)null;
  long pageCheckSeconds = 0;

  // The path and stamp arguments must stay identical to those in _staticIsStale, or the two checks
  // could disagree about the same page.
  if (checker.isResourceStale("/domain/JoltConnectionPoolTable.jsp",1077838321203l,"7.0.5.0","America/Los_Angeles")) {
    return true;
  }
  return false;
}

/**
 * Walks from the given tag up through getParent, releasing each tag in turn; for a column tag
 * under table, page, bean set and action it releases five tags, and for null it does nothing.
 */
private static void _releaseTags(Tag t) {
  while (t != null) {

    Tag t2=t;
    // The parent is read before release so the walk can continue whatever release does to the
    // tag's own state.
    t = t.getParent();

    // Exceptions from release are swallowed so one failing tag cannot stop the release of its
    // ancestors or hide the Throwable already being handled.
    try { t2.release(); } catch (Exception e2) {}
    
  }
}

/**
 * Emits the page by running the tag tree in document order; any Throwable is handed to the page
 * context's exception handling after open tags are released.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
throws IOException, ServletException {

  getServletConfig().getServletContext();

  JspFactory jspxFactory = JspFactory.getDefaultFactory();
// currentTag holds the innermost open tag instance; it is null again once all tags are closed
  Tag currentTag = null;
  // Holds the doStartTag result for tags that are checked twice; tags without a body loop call
  // doStartTag inline instead.
  int tagResult=0;
  ActionTag actionTag = null;
  CreateLinkTag createLinkTag=null;
  DeclareBeanSetTag beanSetTag=null;
  HeaderLinksTag headerLinksTag=null;
  TableTag tableTag=null;
  PageTag pageTag=null;
  ColumnTag columnTag=null;
  ColumnTag userNameColumnTag=null;
  
  JspBase jsp = this;
	
  // Arguments are the error page used on failure, a required session, an 8192-byte buffer and
  // auto-flush, so output flushes as the buffer fills instead of failing.
  PageContext pageContext = jspxFactory.getPageContext(this,request,response,"/common/error.jsp",true,8192,true);
  JspWriter out = pageContext.getOut();
  
  JspWriter webout = out;
  // Creates the session if the request has none, since the page context was requested with a
  // session.
  request.getSession(true);
  
  
  try {


    out.print("\r\n\r\n\r\n");

    // These locals start null on every call, so each request builds its own tag instances and none
    // are shared between requests.
    if (actionTag == null) {
      actionTag = new ActionTag();
    }
    actionTag.setPageContext(pageContext);
    actionTag.setParent(null);
    currentTag = actionTag;
    // The id set here is the name under which the page later reads the action back from the page
    // context.
    actionTag.setId(StringUtils.valueOf("action"));
    actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
    tagResult = actionTag.doStartTag();
    // Tags are driven only through Tag and IterationTag, with no body content pushed, so a
    // buffered-body result cannot be honoured and becomes an exception for the catch block.
    if (tagResult==BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    ListMBeansAction action = (ListMBeansAction)pageContext.findAttribute("action");
    // SKIP_BODY bypasses the loop and goes straight to doEndTag; otherwise the body runs once and
    // repeats while doAfterBody returns EVAL_BODY_AGAIN.
    if (tagResult != Tag.SKIP_BODY)  {
      do {
        // Re-read on each pass so the body uses whatever object is stored under the name now;
        // findAttribute returns null if nothing is stored, and the getBeans call below would then
        // throw into the catch block.
        action = (ListMBeansAction)pageContext.findAttribute("action");

        out.print("\r\n ");
        if (beanSetTag == null) {
          beanSetTag = new DeclareBeanSetTag();
        }
        beanSetTag.setPageContext(pageContext);
        // Parent links built here form the chain that _releaseTags walks on failure or early page
        // end.
        beanSetTag.setParent(actionTag);
        currentTag = beanSetTag;
        beanSetTag.setBeans(action.getBeans());
        // Names the bean type the declared set is treated as, passed as a class-name string.
        beanSetTag.setClass(StringUtils.valueOf("weblogic.management.configuration.JoltConnectionPoolMBean"));
        tagResult = beanSetTag.doStartTag();
        if (tagResult==BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if (tagResult != Tag.SKIP_BODY)  {
          do {

            out.print("\r\n  ");
            if (pageTag == null) {
              pageTag = new PageTag();
            }
            pageTag.setPageContext(pageContext);
            // The page tag nests inside the bean-set tag, and both the header links and the table
            // are its children.
            pageTag.setParent(beanSetTag);
            currentTag = pageTag;
            tagResult = pageTag.doStartTag();
            if (tagResult==BodyTag.EVAL_BODY_BUFFERED) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (tagResult != Tag.SKIP_BODY)  {
              do {

                out.print("\r\n    ");
                if (headerLinksTag == null) {
                  headerLinksTag = new HeaderLinksTag();
                }
                headerLinksTag.setPageContext(pageContext);
                // Header links sit directly under the page tag; the create link is their only
                // child.
                headerLinksTag.setParent(pageTag);
                currentTag = headerLinksTag;
                tagResult = headerLinksTag.doStartTag();
                if (tagResult==BodyTag.EVAL_BODY_BUFFERED) {
                  throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }
                if (tagResult != Tag.SKIP_BODY)  {
                  do {

                    // The create link has no body, so only doStartTag and doEndTag are called and
                    // no doAfterBody loop follows.
                    if (createLinkTag == null) {
                      createLinkTag = new CreateLinkTag();
                    }
                    createLinkTag.setPageContext(pageContext);
                    createLinkTag.setParent(headerLinksTag);
                    currentTag = createLinkTag;
                    if (createLinkTag.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
                      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    // SKIP_PAGE ends the whole response: currentTag is cleared so the catch block
                    // cannot release twice, the open chain is released from this tag upward, and
                    // the method returns without writing the rest.
                    if (createLinkTag.doEndTag()==Tag.SKIP_PAGE) {
                      currentTag = null;
                      _releaseTags(createLinkTag);
                      return;
                    }
                    // On a normal end, currentTag steps back to the parent so a later failure
                    // releases only tags that are still open.
                    currentTag = createLinkTag.getParent();
                    createLinkTag.release();

                  } while (headerLinksTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                }
                if (headerLinksTag.doEndTag()==Tag.SKIP_PAGE) {
                  currentTag = null;
                  _releaseTags(headerLinksTag);
                  return;
                }
                // Returns to the page tag, which is also the parent of the table started next.
                currentTag = headerLinksTag.getParent();
                headerLinksTag.release();

                out.print("\r\n    ");
                if (tableTag == null) {
                  tableTag = new TableTag();
                }
                tableTag.setPageContext(pageContext);
                tableTag.setParent(pageTag);
                currentTag = tableTag;
                // The table's result is kept in tagResult because it is compared twice, once
                // against the buffered-body value and once against SKIP_BODY.
                tagResult = tableTag.doStartTag();
                if (tagResult==BodyTag.EVAL_BODY_BUFFERED) {
                  throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }
                if (tagResult != Tag.SKIP_BODY)  {
                  do {

                    out.print("\r\n      ");
                    if (columnTag == null) {
                      columnTag = new ColumnTag();
                    }
                    columnTag.setPageContext(pageContext);
                    columnTag.setParent(tableTag);
                    currentTag = columnTag;
                    // The attribute name selects which bean property the column shows; this is the
                    // first of nine columns.
                    columnTag.setAttribute(StringUtils.valueOf("Name"));
                    if (columnTag.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
                      throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (columnTag.doEndTag()==Tag.SKIP_PAGE) {
                      currentTag = null;
                      _releaseTags(columnTag);
                      return;
                    }
                    currentTag = columnTag.getParent();
                    columnTag.release();

                    out.print("\r\n      ");
                    // After the first column this check is false, so the same instance is reused:
                    // each column sets its page context, parent and attribute again after the
                    // previous release.
                    if (columnTag == null) {
                      columnTag = new ColumnTag();
                    }
                    columnTag.setPageContext(pageContext);
                    columnTag.setParent(tableTag);
                    currentTag = columnTag;
                    columnTag.setAttribute(StringUtils.valueOf("PrimaryAddresses"));
                    if (columnTag.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
                      throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (columnTag.doEndTag()==Tag.SKIP_PAGE) {
                      currentTag = null;
                      _releaseTags(columnTag);
                      return;
                    }
                    currentTag = columnTag.getParent();
                    columnTag.release();

                    out.print("\r\n      ");
                    if (columnTag == null) {
                      columnTag = new ColumnTag();
                    }
                    columnTag.setPageContext(pageContext);
                    columnTag.setParent(tableTag);
                    currentTag = columnTag;
                    columnTag.setAttribute(StringUtils.valueOf("FailoverAddresses"));
                    if (columnTag.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
                      throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (columnTag.doEndTag()==Tag.SKIP_PAGE) {
                      currentTag = null;
                      _releaseTags(columnTag);
                      return;
                    }
                    currentTag = columnTag.getParent();
                    columnTag.release();

                    out.print("\r\n      ");
                    if (columnTag == null) {
                      columnTag = new ColumnTag();
                    }
                    columnTag.setPageContext(pageContext);
                    columnTag.setParent(tableTag);
                    currentTag = columnTag;
                    columnTag.setAttribute(StringUtils.valueOf("MinimumPoolSize"));
                    if (columnTag.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
                      throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (columnTag.doEndTag()==Tag.SKIP_PAGE) {
                      currentTag = null;
                      _releaseTags(columnTag);
                      return;
                    }
                    currentTag = columnTag.getParent();
                    columnTag.release();

                    out.print("\r\n      ");
                    if (columnTag == null) {
                      columnTag = new ColumnTag();
                    }
                    columnTag.setPageContext(pageContext);
                    columnTag.setParent(tableTag);
                    currentTag = columnTag;
                    columnTag.setAttribute(StringUtils.valueOf("MaximumPoolSize"));
                    if (columnTag.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
                      throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (columnTag.doEndTag()==Tag.SKIP_PAGE) {
                      currentTag = null;
                      _releaseTags(columnTag);
                      return;
                    }
                    currentTag = columnTag.getParent();
                    columnTag.release();

                    out.print("\r\n      ");
                    if (columnTag == null) {
                      columnTag = new ColumnTag();
                    }
                    columnTag.setPageContext(pageContext);
                    columnTag.setParent(tableTag);
                    currentTag = columnTag;
                    columnTag.setAttribute(StringUtils.valueOf("UserRole"));
                    if (columnTag.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
                      throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (columnTag.doEndTag()==Tag.SKIP_PAGE) {
                      currentTag = null;
                      _releaseTags(columnTag);
                      return;
                    }
                    currentTag = columnTag.getParent();
                    columnTag.release();

                    out.print("\r\n      ");
                    if (columnTag == null) {
                      columnTag = new ColumnTag();
                    }
                    columnTag.setPageContext(pageContext);
                    columnTag.setParent(tableTag);
                    currentTag = columnTag;
                    columnTag.setAttribute(StringUtils.valueOf("SecurityContextEnabled"));
                    if (columnTag.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
                      throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (columnTag.doEndTag()==Tag.SKIP_PAGE) {
                      currentTag = null;
                      _releaseTags(columnTag);
                      return;
                    }
                    currentTag = columnTag.getParent();
                    columnTag.release();

                    out.print("\r\n      ");
                    if (columnTag == null) {
                      columnTag = new ColumnTag();
                    }
                    columnTag.setPageContext(pageContext);
                    columnTag.setParent(tableTag);
                    currentTag = columnTag;
                    columnTag.setAttribute(StringUtils.valueOf("RecvTimeout"));
                    if (columnTag.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
                      throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (columnTag.doEndTag()==Tag.SKIP_PAGE) {
                      currentTag = null;
                      _releaseTags(columnTag);
                      return;
                    }
                    currentTag = columnTag.getParent();
                    columnTag.release();

                    out.print("\r\n      ");
                    // The last column uses its own instance, and it is the only one on which
                    // setDefault is ever called.
                    if (userNameColumnTag == null) {
                      userNameColumnTag = new ColumnTag();
                    }
                    userNameColumnTag.setPageContext(pageContext);
                    userNameColumnTag.setParent(tableTag);
                    currentTag = userNameColumnTag;
                    userNameColumnTag.setAttribute(StringUtils.valueOf("UserName"));
                    // Boolean.valueOf on the string false yields Boolean.FALSE for the default
                    // flag.
                    userNameColumnTag.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                    if (userNameColumnTag.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
                      throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    if (userNameColumnTag.doEndTag()==Tag.SKIP_PAGE) {
                      currentTag = null;
                      _releaseTags(userNameColumnTag);
                      return;
                    }
                    currentTag = userNameColumnTag.getParent();
                    userNameColumnTag.release();

                    // Whitespace is written before doAfterBody, so if the table repeats its body
                    // all nine columns are emitted again in the same order.
                    out.print("\r\n    ");
                  } while (tableTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                }
                // The table ends before the page tag's doAfterBody runs, so each pass of the page
                // body opens and closes a full table.
                if (tableTag.doEndTag()==Tag.SKIP_PAGE) {
                  currentTag = null;
                  _releaseTags(tableTag);
                  return;
                }
                currentTag = tableTag.getParent();
                tableTag.release();

                out.print("\r\n  ");
              } while (pageTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
            }
            if (pageTag.doEndTag()==Tag.SKIP_PAGE) {
              currentTag = null;
              _releaseTags(pageTag);
              return;
            }
            // Control returns to the bean-set tag; if the page tag's doAfterBody had asked to
            // repeat, the header links and table would have been emitted again first.
            currentTag = pageTag.getParent();
            pageTag.release();

            out.print("\r\n ");
          } while (beanSetTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
        }
        // The bean-set tag is closed before the action tag's doAfterBody, so a repeated action
        // body declares the bean set afresh each pass.
        if (beanSetTag.doEndTag()==Tag.SKIP_PAGE) {
          currentTag = null;
          _releaseTags(beanSetTag);
          return;
        }
        currentTag = beanSetTag.getParent();
        beanSetTag.release();

        out.print("\r\n");
      } while (actionTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
    }
    // The outermost tag ends last; after a normal end its parent is null, so currentTag becomes
    // null and nothing remains open.
    if (actionTag.doEndTag()==Tag.SKIP_PAGE) {
      currentTag = null;
      _releaseTags(actionTag);
      return;
    }
    currentTag = actionTag.getParent();
    actionTag.release();
    action = (ListMBeansAction)pageContext.findAttribute("action");

    out.print("\r\n");
  } catch (Throwable t) {
  // in case there was some buffering going on..
  while ((out != null) && (out != webout)) {
    // Each popBody unwinds one writer pushed on top of the page writer, stopping when out is again
    // the original writer.
    out = pageContext.popBody();
  }
  
  // release all tags that are still open
  _releaseTags(currentTag);
  ((PageContextImpl) pageContext).handlePageException(t);

  }
}
/**
 * Does the same check as _isStale but takes the checker directly and needs no instance, so
 * staleness can be tested before the page is loaded.
 */
public static boolean _staticIsStale(StaleChecker checker) {
  Object existobj = (Object)null;
  long pageCheckSeconds = 0;

  if (checker.isResourceStale("/domain/JoltConnectionPoolTable.jsp",1077838321203l,"7.0.5.0","America/Los_Angeles")) {
    return true;
  }
  return false;
}

}
