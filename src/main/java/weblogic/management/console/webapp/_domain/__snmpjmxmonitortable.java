/*
 * Renders a console page that lists SNMP JMX monitor beans as a table. A request enters
 * _jspService, which drives a fixed nesting of custom tags (action, bean set, page, header links,
 * then table) and writes literal whitespace between them. The action tag makes a ListMBeansAction
 * available under the attribute "action", and its getBeans() result feeds the bean set tag. The
 * header links hold three create links for the gauge, string and counter monitor classes, and the
 * table declares six columns. Every tag goes through setPageContext, setParent, its setters,
 * doStartTag, a doAfterBody loop and then doEndTag and release; _tag_ tracks the innermost open
 * tag so that failures release the whole open chain. _isStale and _staticIsStale ask the servlet
 * context whether the source page resource has changed.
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
 * Servlet page class; implementing StaleIndicator lets the container ask, through _isStale,
 * whether this class no longer matches its page resource.
 */
public final class __snmpjmxmonitortable
  extends JspBase
  implements StaleIndicator {

  /**
   * Requires the servlet context to implement StaleChecker, since the cast throws
   * ClassCastException otherwise. Returns true only when isResourceStale reports the page path out
   * of date against the recorded timestamp, version string and time zone, so the if with two
   * returns amounts to returning that call's result.
   */
  public boolean _isStale() {
    StaleChecker sc_ = (StaleChecker) (this.getServletConfig().getServletContext());
    Object only_used_with_stale_arguments;
    long file_timeStamp = 0;
    if (sc_.isResourceStale(  "/domain/SNMPJMXMonitorTable.jsp"
            , 1077838321593L
            , "7.0.5.0"
            , "America/Los_Angeles"
            )) { return true; }
    return false;
  } // End _isStale

  /**
   * Handles one request. Every tag handler is a local variable, so each request builds its own
   * handlers and none are shared between threads. Output is written directly to the page writer in
   * the order the tags nest, and any Throwable is routed to the page context's exception handling.
   */
  public void _jspService(HttpServletRequest request , HttpServletResponse response)
                  throws IOException, ServletException {
    this.getServletConfig().getServletContext();
    // _tag_ always points at the innermost tag that has started but not yet been released, so the
    // catch block knows where to begin releasing; __tag holds the last code a tag method returned.
    Tag _tag_ = null;
    int __tag = 0;

    int __jspx_th_jsp_declare_bean_rc = 0;

    int __cnt_watchcreatelinktable = 0;
    int __cnt_columnsection = 0;

    ActionTag ActionTag_1 = null;

    CreateLinkTag CreateLinkTag_1 = null;

    DeclareBeanSetTag DeclareBeanSetTag_1 = null;

    HeaderLinksTag HeaderLinksTag_1 = null;

    TableTag TableTag_1 = null;

    PageTag PageTag_1 = null;

    ColumnTag ColumnTag_1 = null;


    __snmpjmxmonitortable jspPage = this;
    // Page context with error page "/common/error.jsp", a session required, a buffer of 8 * 1024 =
    // 8192 bytes and auto-flush, so output beyond 8192 bytes is flushed rather than raising an
    // overflow error.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, /*errorURL*/"/common/error.jsp",/*needsSession*/true,
                 /*buffer*/8 * 1024, /*autoFlush*/true);

    JspWriter out       = pageContext.getOut();
    // Keeps the original writer so that the catch block can pop any nested body writers back down
    // to it.
    JspWriter jspx_out_ = out;
    // Creates a session if none exists, which matches the needsSession flag passed when the page
    // context was obtained.
    request.getSession(true);
    try {

      out.print( "\r\n\r\n\r\n" );
      Object only_used_in_nested_scopes;

      // ActionTag_1 is always null at this point, so a fresh handler is built each request; the id
      // "action" and the action class name are passed before doStartTag.
      if (ActionTag_1 == null) {
        ActionTag_1 = new ActionTag();
      }
      ActionTag_1.setPageContext(pageContext);
      ActionTag_1.setParent((Tag) null);
      _tag_ = ActionTag_1;
      ActionTag_1.setId(StringUtils.valueOf("action"));
      ActionTag_1.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      __tag = ActionTag_1.doStartTag();
      // The body below is written straight to out without pushing a body-content writer, so a
      // buffered-body result cannot be honoured and is rejected with a JspTagException, which the
      // catch block hands to the error handling.
      if (__tag == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // Create a local variable with the name that we defined
      ListMBeansAction action = (ListMBeansAction) pageContext.findAttribute("action");
      if (__tag != Tag.SKIP_BODY) {
        do {
          // Re-read on every pass of the action tag's body loop. If no scope holds "action",
          // findAttribute returns null and the getBeans call below throws NullPointerException; an
          // object of another type makes the cast throw ClassCastException.
          ListMBeansAction action_bis_0 = (ListMBeansAction) pageContext.findAttribute("action");
          out.print( "\r\n " );

          if (DeclareBeanSetTag_1 == null) {
            DeclareBeanSetTag_1 = new DeclareBeanSetTag();
          }
          DeclareBeanSetTag_1.setPageContext(pageContext);
          // Setting the parent links this tag into the chain that _releaseTags walks upward: bean
          // set, then action, then null.
          DeclareBeanSetTag_1.setParent(ActionTag_1);
          _tag_ = DeclareBeanSetTag_1;
          // Passes the action's bean collection together with the configuration MBean class name
          // that the set is declared as.
          DeclareBeanSetTag_1.setBeans(action_bis_0.getBeans());
          DeclareBeanSetTag_1.setClass(StringUtils.valueOf("weblogic.management.configuration.SNMPJMXMonitorMBean"));
          __tag = DeclareBeanSetTag_1.doStartTag();
          if (__tag == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanSetTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          if (__tag != Tag.SKIP_BODY) {
            do {
              out.print( "\r\n  " );
              if (PageTag_1 == null) {
                PageTag_1 = new PageTag();
              }
              PageTag_1.setPageContext(pageContext);
              // The page tag sits under the bean set tag; the header links and the table tag both
              // take it as their parent.
              PageTag_1.setParent(DeclareBeanSetTag_1);
              _tag_ = PageTag_1;
              __tag = PageTag_1.doStartTag();
              if (__tag == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if (__tag != Tag.SKIP_BODY) {
                do {
                  out.print( "\r\n    " );
                  if (HeaderLinksTag_1 == null) {
                    HeaderLinksTag_1 = new HeaderLinksTag();
                  }
                  HeaderLinksTag_1.setPageContext(pageContext);
                  // Header links is the parent of the three create links below, so _releaseTags
                  // reaches the page tag from any of them.
                  HeaderLinksTag_1.setParent(PageTag_1);
                  _tag_ = HeaderLinksTag_1;
                  __tag = HeaderLinksTag_1.doStartTag();
                  if (__tag == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class " + "weblogic.management.console.tags.HeaderLinksTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (__tag != Tag.SKIP_BODY) {
                    do {
                      out.print( "\r\n      " );
                      // A single CreateLinkTag instance serves all three links. The null check is
                      // true only the first time, and after each release the same object gets a
                      // fresh page context, parent and class.
                      if (CreateLinkTag_1 == null) {
                        CreateLinkTag_1 = new CreateLinkTag();
                      }
                      CreateLinkTag_1.setPageContext(pageContext);
                      CreateLinkTag_1.setParent(HeaderLinksTag_1);
                      _tag_ = CreateLinkTag_1;
                      // Each create link gets only a class name; the gauge, string and counter
                      // monitor classes are used in that order.
                      CreateLinkTag_1.setClass(StringUtils.valueOf("weblogic.management.configuration.SNMPGaugeMonitorMBean"));
                      __tag = CreateLinkTag_1.doStartTag();
                      if (__tag == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.CreateLinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      // Create links never have a body evaluated: doEndTag follows doStartTag
                      // directly, whatever start returned apart from the rejected buffered code.
                      __tag = CreateLinkTag_1.doEndTag();
                      // SKIP_PAGE stops the page. _releaseTags releases this tag and every
                      // ancestor up to the action tag, and the return skips all remaining template
                      // text and tags.
                      if (__tag == Tag.SKIP_PAGE) {
                        _tag_ = null;
                        _releaseTags(CreateLinkTag_1);
                        return;
                      }
                      else {
                        // On a normal end, _tag_ steps back to the parent before release, so a
                        // later exception releases only the tags that are still open.
                        _tag_ = CreateLinkTag_1.getParent();
                        CreateLinkTag_1.release();
                      }
                      out.print( "\r\n      " );
                      if (CreateLinkTag_1 == null) {
                        CreateLinkTag_1 = new CreateLinkTag();
                      }
                      CreateLinkTag_1.setPageContext(pageContext);
                      CreateLinkTag_1.setParent(HeaderLinksTag_1);
                      _tag_ = CreateLinkTag_1;
                      // Second reuse of the same handler, now for the string monitor class; it
                      // still sits under the header links tag.
                      CreateLinkTag_1.setClass(StringUtils.valueOf("weblogic.management.configuration.SNMPStringMonitorMBean"));
                      __tag = CreateLinkTag_1.doStartTag();
                      if (__tag == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.CreateLinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      __tag = CreateLinkTag_1.doEndTag();
                      if (__tag == Tag.SKIP_PAGE) {
                        _tag_ = null;
                        _releaseTags(CreateLinkTag_1);
                        return;
                      }
                      else {
                        _tag_ = CreateLinkTag_1.getParent();
                        CreateLinkTag_1.release();
                      }
                      out.print( "\r\n      " );
                      if (CreateLinkTag_1 == null) {
                        CreateLinkTag_1 = new CreateLinkTag();
                      }
                      CreateLinkTag_1.setPageContext(pageContext);
                      CreateLinkTag_1.setParent(HeaderLinksTag_1);
                      _tag_ = CreateLinkTag_1;
                      // Third reuse, for the counter monitor class; the same SKIP_PAGE and release
                      // handling follows.
                      CreateLinkTag_1.setClass(StringUtils.valueOf("weblogic.management.configuration.SNMPCounterMonitorMBean"));
                      __tag = CreateLinkTag_1.doStartTag();
                      if (__tag == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.CreateLinkTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      __tag = CreateLinkTag_1.doEndTag();
                      if (__tag == Tag.SKIP_PAGE) {
                        _tag_ = null;
                        _releaseTags(CreateLinkTag_1);
                        return;
                      }
                      else {
                        _tag_ = CreateLinkTag_1.getParent();
                        CreateLinkTag_1.release();
                      }
                      out.print( "\r\n    " );
                    }
                    while (HeaderLinksTag_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  }
                  // Ending header links hands _tag_ back to the page tag before the table tag
                  // starts as its sibling.
                  if (HeaderLinksTag_1.doEndTag() == Tag.SKIP_PAGE) {
                    _tag_ = null;
                    _releaseTags(HeaderLinksTag_1);
                    return;
                  }
                  else {
                    _tag_ = HeaderLinksTag_1.getParent();
                    HeaderLinksTag_1.release();
                  }
                  out.print( "\r\n    " );
                  if (TableTag_1 == null) {
                    TableTag_1 = new TableTag();
                  }
                  TableTag_1.setPageContext(pageContext);
                  // The table is a second child of the page tag, not of header links, so the
                  // release chain from any column is column, table, page, bean set, action.
                  TableTag_1.setParent(PageTag_1);
                  _tag_ = TableTag_1;
                  __tag = TableTag_1.doStartTag();
                  if (__tag == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.TableTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (__tag != Tag.SKIP_BODY) {
                    do {
                      out.print( "\r\n      " );
                      // A single ColumnTag instance is reused for all six columns: Name, Type,
                      // MonitoredMBeanType, MonitoredMBeanName, MonitoredAttributeName and
                      // PollingInterval. Each use sets only the attribute name and runs start and
                      // end with no body.
                      if (ColumnTag_1 == null) {
                        ColumnTag_1 = new ColumnTag();
                      }
                      ColumnTag_1.setPageContext(pageContext);
                      ColumnTag_1.setParent(TableTag_1);
                      _tag_ = ColumnTag_1;
                      // The column value names the bean attribute this column shows; the same
                      // pattern repeats for each later column with a different name.
                      ColumnTag_1.setAttribute(StringUtils.valueOf("Name"));
                      __tag = ColumnTag_1.doStartTag();
                      if (__tag == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      __tag = ColumnTag_1.doEndTag();
                      if (__tag == Tag.SKIP_PAGE) {
                        _tag_ = null;
                        _releaseTags(ColumnTag_1);
                        return;
                      }
                      else {
                        _tag_ = ColumnTag_1.getParent();
                        ColumnTag_1.release();
                      }
                      out.print( "\r\n      " );
                      if (ColumnTag_1 == null) {
                        ColumnTag_1 = new ColumnTag();
                      }
                      ColumnTag_1.setPageContext(pageContext);
                      ColumnTag_1.setParent(TableTag_1);
                      _tag_ = ColumnTag_1;
                      ColumnTag_1.setAttribute(StringUtils.valueOf("Type"));
                      __tag = ColumnTag_1.doStartTag();
                      if (__tag == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      __tag = ColumnTag_1.doEndTag();
                      if (__tag == Tag.SKIP_PAGE) {
                        _tag_ = null;
                        _releaseTags(ColumnTag_1);
                        return;
                      }
                      else {
                        _tag_ = ColumnTag_1.getParent();
                        ColumnTag_1.release();
                      }
                      out.print( "\r\n      " );
                      if (ColumnTag_1 == null) {
                        ColumnTag_1 = new ColumnTag();
                      }
                      ColumnTag_1.setPageContext(pageContext);
                      ColumnTag_1.setParent(TableTag_1);
                      _tag_ = ColumnTag_1;
                      ColumnTag_1.setAttribute(StringUtils.valueOf("MonitoredMBeanType"));
                      __tag = ColumnTag_1.doStartTag();
                      if (__tag == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      __tag = ColumnTag_1.doEndTag();
                      if (__tag == Tag.SKIP_PAGE) {
                        _tag_ = null;
                        _releaseTags(ColumnTag_1);
                        return;
                      }
                      else {
                        _tag_ = ColumnTag_1.getParent();
                        ColumnTag_1.release();
                      }
                      out.print( "\r\n      " );
                      if (ColumnTag_1 == null) {
                        ColumnTag_1 = new ColumnTag();
                      }
                      ColumnTag_1.setPageContext(pageContext);
                      ColumnTag_1.setParent(TableTag_1);
                      _tag_ = ColumnTag_1;
                      // The fourth of the six columns; its ordering relative to the others fixes
                      // the column order on the page.
                      ColumnTag_1.setAttribute(StringUtils.valueOf("MonitoredMBeanName"));
                      __tag = ColumnTag_1.doStartTag();
                      if (__tag == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      __tag = ColumnTag_1.doEndTag();
                      if (__tag == Tag.SKIP_PAGE) {
                        _tag_ = null;
                        _releaseTags(ColumnTag_1);
                        return;
                      }
                      else {
                        _tag_ = ColumnTag_1.getParent();
                        ColumnTag_1.release();
                      }
                      out.print( "\r\n      " );
                      if (ColumnTag_1 == null) {
                        ColumnTag_1 = new ColumnTag();
                      }
                      ColumnTag_1.setPageContext(pageContext);
                      ColumnTag_1.setParent(TableTag_1);
                      _tag_ = ColumnTag_1;
                      ColumnTag_1.setAttribute(StringUtils.valueOf("MonitoredAttributeName"));
                      __tag = ColumnTag_1.doStartTag();
                      if (__tag == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      __tag = ColumnTag_1.doEndTag();
                      if (__tag == Tag.SKIP_PAGE) {
                        _tag_ = null;
                        _releaseTags(ColumnTag_1);
                        return;
                      }
                      else {
                        _tag_ = ColumnTag_1.getParent();
                        ColumnTag_1.release();
                      }
                      out.print( "\r\n      " );
                      if (ColumnTag_1 == null) {
                        ColumnTag_1 = new ColumnTag();
                      }
                      ColumnTag_1.setPageContext(pageContext);
                      ColumnTag_1.setParent(TableTag_1);
                      _tag_ = ColumnTag_1;
                      // The last column; after it ends, _tag_ returns to the table tag before the
                      // table's doAfterBody decides whether to write the columns again.
                      ColumnTag_1.setAttribute(StringUtils.valueOf("PollingInterval"));
                      __tag = ColumnTag_1.doStartTag();
                      if (__tag == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      __tag = ColumnTag_1.doEndTag();
                      if (__tag == Tag.SKIP_PAGE) {
                        _tag_ = null;
                        _releaseTags(ColumnTag_1);
                        return;
                      }
                      else {
                        _tag_ = ColumnTag_1.getParent();
                        ColumnTag_1.release();
                      }
                      out.print( "\r\n    " );
                    }
                    while (TableTag_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  }
                  // Ending the table returns _tag_ to the page tag; a SKIP_PAGE here releases
                  // table, page, bean set and action.
                  if (TableTag_1.doEndTag() == Tag.SKIP_PAGE) {
                    _tag_ = null;
                    _releaseTags(TableTag_1);
                    return;
                  }
                  else {
                    _tag_ = TableTag_1.getParent();
                    TableTag_1.release();
                  }
                  out.print( "\r\n  " );
                }
                while (PageTag_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              }
              // Ending the page tag returns _tag_ to the bean set tag, whose doAfterBody may
              // repeat the whole page body.
              if (PageTag_1.doEndTag() == Tag.SKIP_PAGE) {
                _tag_ = null;
                _releaseTags(PageTag_1);
                return;
              }
              else {
                _tag_ = PageTag_1.getParent();
                PageTag_1.release();
              }
              out.print( "\r\n " );
            }
            while (DeclareBeanSetTag_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          }
          // After the bean set ends, _tag_ is the action tag, so an exception after this point
          // releases only the action tag.
          if (DeclareBeanSetTag_1.doEndTag() == Tag.SKIP_PAGE) {
            _tag_ = null;
            _releaseTags(DeclareBeanSetTag_1);
            return;
          }
          else {
            _tag_ = DeclareBeanSetTag_1.getParent();
            DeclareBeanSetTag_1.release();
          }
          out.print( "\r\n" );
        }
        while (ActionTag_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      // The last tag to end. Afterward _tag_ becomes the action tag's parent, which is null, so
      // the catch block has nothing to release.
      if (ActionTag_1.doEndTag() == Tag.SKIP_PAGE) {
        _tag_ = null;
        _releaseTags(ActionTag_1);
        return;
      }
      else {
        _tag_ = ActionTag_1.getParent();
        ActionTag_1.release();
      }
      ListMBeansAction action_bis_0 = (ListMBeansAction) pageContext.findAttribute("action");
      out.print( "\r\n" );

    }
    catch( Throwable t ) {
      // Pops body writers until out is again the original writer. For example, an exception inside
      // a column's doStartTag leaves _tag_ at that column, and _releaseTags then releases column,
      // table, page, bean set and action before the throwable is handled.
      while ( out != null && out != jspx_out_ )
        out = pageContext.popBody();
      _releaseTags(_tag_);
      ((PageContextImpl) pageContext).handlePageException(t);
    }
  } // End _jspService


  /**
   * Walks the parent chain from the given tag and releases each one; a null tag does nothing. The
   * parent is read before release() because release may clear it, and any exception from release
   * is swallowed so that every remaining ancestor is still released.
   */
  private static void _releaseTags( Tag tag ) {
    while ( tag != null ) {
      Tag releasedTag = tag;
      tag        = tag.getParent();
      try { releasedTag.release(); } catch ( Exception e_ ) { }
    } // end while
  } // end _releaseTags


  /**
   * Same check as _isStale but with the checker passed in, so staleness can be tested without an
   * instance; the path, timestamp, version string and time zone arguments match those in _isStale,
   * so both give the same answer.
   */
  public static boolean _staticIsStale(StaleChecker sc_) {
    Object only_used_with_stale_arguments;
    long file_timeStamp = 0;
    if (sc_.isResourceStale(  "/domain/SNMPJMXMonitorTable.jsp"
            , 1077838321593L
            , "7.0.5.0"
            , "America/Los_Angeles"
            )) { return true; }
    return false;
  } // End _staticIsStale

}
