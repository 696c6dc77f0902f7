/*
 * Serves a console page that lists gauge-monitor configuration beans as a table, by driving a
 * fixed nest of custom tags through the standard JSP tag lifecycle. _jspService opens a page
 * context, then runs an action tag whose stored "action" object supplies the beans for a bean-set
 * tag, inside which a page tag emits header links and a table with seven named columns. Every tag
 * follows setPageContext, setParent, attribute setters, doStartTag, optional repeated body,
 * doEndTag, then release. dependantTag always points at the innermost open tag so that a failure
 * or SKIP_PAGE can release the whole open chain. Two staleness checks report whether the page
 * resource has changed.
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

import weblogic.management.console.tags.HeaderLinksTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.CreateLinkTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.utils.StringUtils;

/**
 * Implements StaleIndicator so the container can ask, through either the instance or the static
 * check, whether the page resource behind this servlet has changed.
 */
public final class __snmpgaugemonitortable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{

  /**
   * Returns true only when the stale checker reports the resource stale; every other outcome
   * returns false.
   */
  public boolean _isStale(){
    // The servlet context must itself implement StaleChecker; if it does not, this cast throws
    // ClassCastException instead of returning a value.
    weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker)this.getServletConfig().getServletContext();;
    Object theFile = null;
    long fileLastMod = 0;
    // Passes the resource path plus the fixed numeric stamp and the two strings recorded with this
    // class, letting the checker compare them against the current resource.
    if (sc.isResourceStale("/domain/SNMPGaugeMonitorTable.jsp",1077838321593L, "7.0.5.0" , "America/Los_Angeles" )) return true;
    return false;

  }



  /**
   * Writes the response by nesting tags action > bean set > page > (header links > create link)
   * then (table > seven columns); each closing step happens in reverse order of opening, and any
   * SKIP_PAGE from a doEndTag ends the method early after releasing the open tags.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {

    getServletConfig().getServletContext();
    // Tracks the innermost tag that is open at this moment; the catch block and each SKIP_PAGE
    // branch release from here up the parent chain, so it must be updated on every open and close.
    Tag dependantTag= null;
    int _jspx_iterationCount = 0;
    int _jspx_eval_tag_doAfterBody2 = 0;
    int _jspx_eval_tag_doAfterBody1 = 0;
    int _jspx_eval_tag_doAfterBody0 = 0;

    ActionTag action = null;
    CreateLinkTag createLink = null;
    DeclareBeanSetTag giveBeanSet = null;
    HeaderLinksTag headerLink = null;
    TableTag table = null;
    PageTag page = null;
    ColumnTag column = null;

    __snmpgaugemonitortable __page = this;
    PageContext  pageContext = null;

    // Requests a page context with "/common/error.jsp" as the error page, a session required, an
    // 8192-byte buffer and autoflush on, so output beyond the buffer is flushed rather than
    // failing.
    pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
                                                                "/common/error.jsp",
                                                                true, 8192, true);

    JspWriter out = pageContext.getOut();
    // Keeps the first writer so the catch block can pop any body writers pushed by tags until out
    // is back to this one.
    JspWriter _originalOut= out;
    // Creates an HTTP session if the request has none, before any tag runs.
    request.getSession(true);

    try {

      // Template text between tags is printed verbatim so the page keeps its line breaks.
      out.print("\r\n\r\n\r\n");

        weblogic.management.console.actions.mbean.ListMBeansAction dummy = null;;


      // determine the Tag to be used and initialize
      if (action == null) action = new ActionTag();
      // The action tag is the root of the tag tree, so its parent is null.
      action.setPageContext(pageContext);
      action.setParent( null );
      dependantTag = action;
      // The id "action" is the attribute name later looked up with findAttribute to fetch the
      // action object.
      action.setId(StringUtils.valueOf("action"));
      action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      int _jspx_eval_action = action.doStartTag();
        // None of these tags implements BodyTag, so a buffered-body result is a contract breach
        // and is turned into a JspTagException that the catch block handles.
        if (_jspx_eval_action == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        // findAttribute
        dummy = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
      // SKIP_BODY skips the body entirely; any other start result enters the loop, which repeats
      // only while doAfterBody returns EVAL_BODY_AGAIN.
      while (_jspx_eval_action!=Tag.SKIP_BODY) {
        out.print("\r\n ");

          // findAttribute
          weblogic.management.console.actions.mbean.ListMBeansAction action2 = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");

        // determine the Tag to be used and initialize
        if (giveBeanSet == null) giveBeanSet = new DeclareBeanSetTag();
        giveBeanSet.setPageContext(pageContext);
        // The bean-set tag is nested inside the action tag, so a later release walk from it
        // reaches the action tag too.
        giveBeanSet.setParent( action );
        dependantTag = giveBeanSet;
        // The beans come from the action object and the declared class name is the gauge-monitor
        // bean type, so the tags below work over that set.
        giveBeanSet.setBeans(action2.getBeans());
        giveBeanSet.setClass(StringUtils.valueOf("weblogic.management.configuration.SNMPGaugeMonitorMBean"));
        int _jspx_eval_giveBeanSet = giveBeanSet.doStartTag();
          if (_jspx_eval_giveBeanSet == BodyTag.EVAL_BODY_BUFFERED) {
                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
        // Each pass of this loop renders one full page tag, header links and table included.
        while (_jspx_eval_giveBeanSet!=Tag.SKIP_BODY) {
          out.print("\r\n  ");

            // determine the Tag to be used and initialize
            if (page == null) page = new PageTag();
            page.setPageContext(pageContext);
            // The page tag sits under the bean-set tag, so header links and table can reach the
            // bean set through the parent chain.
            page.setParent( giveBeanSet );
            dependantTag = page;
            int _jspx_eval_page = page.doStartTag();
              if (_jspx_eval_page == BodyTag.EVAL_BODY_BUFFERED) {
                      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              // The page body prints the header links first and the table second; reordering these
              // blocks changes the rendered page.
              while (_jspx_eval_page!=Tag.SKIP_BODY) {
                out.print("\r\n    ");

                  // determine the Tag to be used and initialize
                  if (headerLink == null) headerLink = new HeaderLinksTag();
                  headerLink.setPageContext(pageContext);
                  // Header links hang directly under the page tag, the same parent the table gets
                  // later.
                  headerLink.setParent( page );
                  dependantTag = headerLink;
                  int _jspx_eval_headerLink = headerLink.doStartTag();
                    if (_jspx_eval_headerLink == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                  // Each pass of the header-links body emits one create-link tag; printing nothing
                  // between them keeps the links adjacent.
                  while (_jspx_eval_headerLink!=Tag.SKIP_BODY) {

                      // determine the Tag to be used and initialize
                      if (createLink == null) createLink = new CreateLinkTag();
                      createLink.setPageContext(pageContext);
                      createLink.setParent( headerLink );
                      dependantTag = createLink;
                      // The create-link tag has no body, so its start result is checked only for
                      // the buffered case and doEndTag follows at once.
                      int _jspx_eval_createLink = createLink.doStartTag();
                        if (_jspx_eval_createLink == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                      if(createLink.doEndTag() == Tag.SKIP_PAGE){
                        // release tags and flush out the response
                        dependantTag =null;
                        // Releasing from the create-link tag also releases header links, page,
                        // bean set and action, since _releaseTags follows getParent upward.
                        _releaseTags(createLink);
                        return;
                      }
                    // save and set tag for continuation model
                    dependantTag = createLink.getParent();
                    createLink.release();
                      // For example, if doAfterBody returns EVAL_BODY_AGAIN once and then
                      // SKIP_BODY, two create-link tags are emitted before header links close.
                      _jspx_eval_headerLink = headerLink.doAfterBody();
                    if (_jspx_eval_headerLink != BodyTag.EVAL_BODY_AGAIN) break;
                }
                // Returning early here stops the rest of the page, including the table, from being
                // written.
                if(headerLink.doEndTag() == Tag.SKIP_PAGE){
                  // release tags and flush out the response
                  dependantTag =null;
                  _releaseTags(headerLink);
                  return;
                }
                // save and set tag for continuation model
                dependantTag = headerLink.getParent();
                // Released before the table starts so the header-links instance holds no state
                // while its sibling runs.
                headerLink.release();
                out.print("\r\n    ");

                  // determine the Tag to be used and initialize
                  if (table == null) table = new TableTag();
                  table.setPageContext(pageContext);
                  // The table's parent is the page tag, not header links, because header links
                  // were closed just above.
                  table.setParent( page );
                  dependantTag = table;
                  int _jspx_eval_table = table.doStartTag();
                    if (_jspx_eval_table == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                  // Each pass writes all seven columns in a fixed order: Name, MonitoredMBeanType,
                  // MonitoredMBeanName, MonitoredAttributeName, PollingInterval, ThresholdHigh,
                  // ThresholdLow.
                  while (_jspx_eval_table!=Tag.SKIP_BODY) {
                    out.print("\r\n      ");

                      // determine the Tag to be used and initialize
                      if (column == null) column = new ColumnTag();
                      // One ColumnTag instance serves all seven columns; the null check only
                      // creates it the first time, so each use must reset page context, parent and
                      // attribute before doStartTag.
                      column.setPageContext(pageContext);
                      column.setParent( table );
                      dependantTag = column;
                      // The attribute string names the bean property this column shows.
                      column.setAttribute(StringUtils.valueOf("Name"));
                      int _jspx_eval_column0 = column.doStartTag();
                        if (_jspx_eval_column0 == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                      // A column has no body; a SKIP_PAGE result releases the column, table and
                      // all enclosing tags before returning.
                      if(column.doEndTag() == Tag.SKIP_PAGE){
                        // release tags and flush out the response
                        dependantTag =null;
                        _releaseTags(column);
                        return;
                      }
                    // save and set tag for continuation model
                    dependantTag = column.getParent();
                    // release runs after each column so the shared instance starts the next column
                    // without leftovers from this one.
                    column.release();
                    out.print("\r\n      ");

                      // determine the Tag to be used and initialize
                      if (column == null) column = new ColumnTag();
                      column.setPageContext(pageContext);
                      column.setParent( table );
                      dependantTag = column;
                      // Same sequence as the first column, reusing the released instance with a
                      // new attribute name.
                      column.setAttribute(StringUtils.valueOf("MonitoredMBeanType"));
                      int _jspx_eval_column1 = column.doStartTag();
                        if (_jspx_eval_column1 == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                      if(column.doEndTag() == Tag.SKIP_PAGE){
                        // release tags and flush out the response
                        dependantTag =null;
                        _releaseTags(column);
                        return;
                      }
                    // save and set tag for continuation model
                    dependantTag = column.getParent();
                    column.release();
                    out.print("\r\n      ");

                      // determine the Tag to be used and initialize
                      if (column == null) column = new ColumnTag();
                      column.setPageContext(pageContext);
                      column.setParent( table );
                      dependantTag = column;
                      column.setAttribute(StringUtils.valueOf("MonitoredMBeanName"));
                      int _jspx_eval_column2 = column.doStartTag();
                        if (_jspx_eval_column2 == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                      if(column.doEndTag() == Tag.SKIP_PAGE){
                        // release tags and flush out the response
                        dependantTag =null;
                        _releaseTags(column);
                        return;
                      }
                    // save and set tag for continuation model
                    dependantTag = column.getParent();
                    column.release();
                    out.print("\r\n      ");

                      // determine the Tag to be used and initialize
                      if (column == null) column = new ColumnTag();
                      column.setPageContext(pageContext);
                      column.setParent( table );
                      dependantTag = column;
                      column.setAttribute(StringUtils.valueOf("MonitoredAttributeName"));
                      int _jspx_eval_column3 = column.doStartTag();
                        if (_jspx_eval_column3 == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                      if(column.doEndTag() == Tag.SKIP_PAGE){
                        // release tags and flush out the response
                        dependantTag =null;
                        _releaseTags(column);
                        return;
                      }
                    // save and set tag for continuation model
                    dependantTag = column.getParent();
                    column.release();
                    out.print("\r\n      ");

                      // determine the Tag to be used and initialize
                      if (column == null) column = new ColumnTag();
                      column.setPageContext(pageContext);
                      column.setParent( table );
                      dependantTag = column;
                      // The polling-interval column is fifth of seven, so moving this block moves
                      // the column in the table.
                      column.setAttribute(StringUtils.valueOf("PollingInterval"));
                      int _jspx_eval_column4 = column.doStartTag();
                        if (_jspx_eval_column4 == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                      if(column.doEndTag() == Tag.SKIP_PAGE){
                        // release tags and flush out the response
                        dependantTag =null;
                        _releaseTags(column);
                        return;
                      }
                    // save and set tag for continuation model
                    dependantTag = column.getParent();
                    column.release();
                    out.print("\r\n      ");

                      // determine the Tag to be used and initialize
                      if (column == null) column = new ColumnTag();
                      column.setPageContext(pageContext);
                      column.setParent( table );
                      dependantTag = column;
                      column.setAttribute(StringUtils.valueOf("ThresholdHigh"));
                      int _jspx_eval_column5 = column.doStartTag();
                        if (_jspx_eval_column5 == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                      if(column.doEndTag() == Tag.SKIP_PAGE){
                        // release tags and flush out the response
                        dependantTag =null;
                        _releaseTags(column);
                        return;
                      }
                    // save and set tag for continuation model
                    dependantTag = column.getParent();
                    column.release();
                    out.print("  \r\n      ");

                      // determine the Tag to be used and initialize
                      if (column == null) column = new ColumnTag();
                      column.setPageContext(pageContext);
                      column.setParent( table );
                      dependantTag = column;
                      // Last column; after it the table body ends and doAfterBody decides whether
                      // to repeat.
                      column.setAttribute(StringUtils.valueOf("ThresholdLow"));
                      int _jspx_eval_column6 = column.doStartTag();
                        if (_jspx_eval_column6 == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                      if(column.doEndTag() == Tag.SKIP_PAGE){
                        // release tags and flush out the response
                        dependantTag =null;
                        _releaseTags(column);
                        return;
                      }
                    // save and set tag for continuation model
                    dependantTag = column.getParent();
                    column.release();
                    out.print("  \r\n    ");
                    // For example, EVAL_BODY_AGAIN twice and then SKIP_BODY prints the seven
                    // columns three times, 21 column tags in all.
                    _jspx_eval_table = table.doAfterBody();
                    if (_jspx_eval_table != BodyTag.EVAL_BODY_AGAIN) break;
                  }
                  // The table is closed only after its body loop ends, matching the open order
                  // inside the page body.
                  if(table.doEndTag() == Tag.SKIP_PAGE){
                    // release tags and flush out the response
                    dependantTag =null;
                    _releaseTags(table);
                    return;
                  }
                // save and set tag for continuation model
                dependantTag = table.getParent();
                table.release();
                out.print("\r\n  ");
                // Repeating the page body re-renders both the header links and the table, not only
                // the table.
                _jspx_eval_page = page.doAfterBody();
                if (_jspx_eval_page != BodyTag.EVAL_BODY_AGAIN) break;
              }
              if(page.doEndTag() == Tag.SKIP_PAGE){
                // release tags and flush out the response
                dependantTag =null;
                _releaseTags(page);
                return;
              }
            // save and set tag for continuation model
            dependantTag = page.getParent();
            page.release();
            out.print("\r\n ");
            // A repeat here renders a whole new page tag inside the same bean-set tag.
            _jspx_eval_giveBeanSet = giveBeanSet.doAfterBody();
            if (_jspx_eval_giveBeanSet != BodyTag.EVAL_BODY_AGAIN) break;
        }
          if(giveBeanSet.doEndTag() == Tag.SKIP_PAGE){
            // release tags and flush out the response
            dependantTag =null;
            _releaseTags(giveBeanSet);
            return;
          }
        // save and set tag for continuation model
        dependantTag = giveBeanSet.getParent();
        giveBeanSet.release();
        out.print("\r\n");
        // The action tag closes last, after every nested tag has been released.
        _jspx_eval_action = action.doAfterBody();
        if (_jspx_eval_action != BodyTag.EVAL_BODY_AGAIN) break;
      }
      // Its parent is null, so a SKIP_PAGE here releases only the action tag itself.
      if(action.doEndTag() == Tag.SKIP_PAGE){
        // release tags and flush out the response
        dependantTag =null;
        _releaseTags(action);
        return;
      }
      // save and set tag for continuation model
      dependantTag = action.getParent();
      // After this release dependantTag is null, so the catch block would release nothing.
      action.release();
        // findAttribute
        dummy = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
      out.print("\r\n");

    } catch( Throwable t ) {
      // Tags that push body content leave out pointing at a nested writer; popping back to the
      // original writer restores the page's own output before error handling.
      while (out != null && out != _originalOut) {
        out = pageContext.popBody();
      }
      // Releases every tag still open, from the innermost recorded tag up to the root.
      _releaseTags(dependantTag);
      ((PageContextImpl) pageContext).handlePageException( t );
    }
  }

  /**
   * Walks from the given tag to the root through getParent, calling release on each; a null
   * argument does nothing.
   */
  private static void _releaseTags( Tag t ) {
    while( t != null ) {
      Tag tmp = t;
      // The parent is read before release because release may clear the tag's parent link, which
      // would end the walk after one tag.
      t = t.getParent();
      // A release failure is swallowed so the remaining ancestors are still released.
      try { tmp.release(); } catch( Exception ex ) {}
    }
  }
  /**
   * Static form of the staleness check that takes the checker as an argument, so it can run
   * without a servlet instance or servlet context.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc){
    Object theFile = null;
    long fileLastMod = 0;
    // Uses the same path, stamp and strings as _isStale, so both checks agree for the same
    // checker.
    if (sc.isResourceStale("/domain/SNMPGaugeMonitorTable.jsp",1077838321593L, "7.0.5.0" , "America/Los_Angeles" )) return true;
    return false;

  }

}
