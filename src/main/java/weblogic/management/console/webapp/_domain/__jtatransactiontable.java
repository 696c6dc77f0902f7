/*
 * Renders a console page listing JTA transactions as a table with six columns. A top-level
 * ActionTag exposes a ListMBeansAction under the "action" attribute; its beans feed a
 * DeclareBeanSetTag typed to JTATransaction, which wraps a PageTag, which wraps a TableTag whose
 * body declares one ColumnTag per transaction attribute. Each tag is started, may repeat its body
 * through doAfterBody, and is ended and released innermost first. The local variable parent always
 * names the innermost open tag, so a failure or a SKIP_PAGE result releases exactly the tags still
 * open.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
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
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanSetTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

public final class __jtatransactiontable extends JspBase implements StaleIndicator {



  /**
   * Asks the servlet context, cast to StaleChecker, whether the page source resource has changed
   * since the recorded timestamp; true tells the container to reload this page, false keeps the
   * loaded class.
   */
  public boolean _isStale() {
    StaleChecker sc = (StaleChecker)
      getServletConfig().getServletContext();
    java.lang.ClassLoader ddcl = null;
    long t = 0L;

    // If any of the dependent resources is stale, recompile
    if (sc.isResourceStale("/domain/JTATransactionTable.jsp", 1077838321187l, "7.0.5.0", "America/Los_Angeles"))
      return true;

    return false;
  }

  /**
   * Writes the page in one pass: each tag is configured, started, has its body looped while
   * doAfterBody returns EVAL_BODY_AGAIN, and is ended before the enclosing tag's body may repeat.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {

    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    Object page = this;
    JspWriter out = null;
    PageContext pageContext = null;
    Tag parent =  null;
    int __result = 0;
    ActionTag _jsp__tag0 = null;
    DeclareBeanSetTag _jsp__tag1 = null;
    TableTag _jsp__tag2 = null;
    PageTag _jsp__tag3 = null;
    ColumnTag _jsp__tag4 = null;

    // Errors are forwarded to /common/error.jsp; the page takes part in a session and uses an
    // 8192-byte buffer that flushes itself when full.
    pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
                "/common/error.jsp",true,8192,true);
    out = pageContext.getOut();
    // The starting writer is kept so the catch block can pop any body writers pushed by nested
    // tags and restore the page's own writer before error handling.
    JspWriter __originalOut = out;
    // Passing true creates a session when the request has none, so tags further down can rely on
    // one existing.
    request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n\r\n\r\n");

      if( _jsp__tag0 == null )
        _jsp__tag0 = new weblogic.management.console.tags.deprecated.ActionTag();
      _jsp__tag0.setPageContext(pageContext);
      _jsp__tag0.setParent(null);
      // From here until the tag ends, parent points at this tag, so an exception releases it and
      // nothing above it that is already closed.
      parent = _jsp__tag0;
      _jsp__tag0.setId(StringUtils.valueOf("action"));
      _jsp__tag0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      __result = _jsp__tag0.doStartTag();
      // These tags are driven as plain Tag or IterationTag, with no setBodyContent or doInitBody
      // calls, so a buffered-body request cannot be honoured and is turned into an error.
      if (__result == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException(
            "Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      // findAttribute searches page, request, session and application scopes in that order and
      // yields whatever object the action tag stored under "action", or null if none.
      ListMBeansAction action = (ListMBeansAction) pageContext.findAttribute("action");
      if (__result != Tag.SKIP_BODY) {
        do {
          // Looked up again on each pass of the body, so a repeated body sees whatever object the
          // action tag holds at that moment.
          ListMBeansAction action1 = (ListMBeansAction) pageContext.findAttribute("action");
          out.print("\r\n ");

          if( _jsp__tag1 == null )
            _jsp__tag1 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
          _jsp__tag1.setPageContext(pageContext);
          _jsp__tag1.setParent(_jsp__tag0);
          parent = _jsp__tag1;
          // The transaction beans are taken from the action and handed to the bean-set tag along
          // with the runtime type they are declared as.
          _jsp__tag1.setBeans(action1.getBeans());
          _jsp__tag1.setClass(StringUtils.valueOf("weblogic.management.runtime.JTATransaction"));
          __result = _jsp__tag1.doStartTag();
          if (__result == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException(
                "Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if (__result != Tag.SKIP_BODY) {
            do {
              out.print("\r\n  ");

              if( _jsp__tag3 == null )
                _jsp__tag3 = new weblogic.management.console.tags.deprecated.PageTag();
              _jsp__tag3.setPageContext(pageContext);
              _jsp__tag3.setParent(_jsp__tag1);
              parent = _jsp__tag3;
              __result = _jsp__tag3.doStartTag();
              if (__result == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException(
                    "Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if (__result != Tag.SKIP_BODY) {
                do {
                  out.print("\r\n\r\n    ");

                  if( _jsp__tag2 == null )
                    _jsp__tag2 = new weblogic.management.console.tags.table.TableTag();
                  _jsp__tag2.setPageContext(pageContext);
                  _jsp__tag2.setParent(_jsp__tag3);
                  parent = _jsp__tag2;
                  // The table tag's body holds only column declarations; repeating that body
                  // repeats all six column tags in the same order.
                  __result = _jsp__tag2.doStartTag();
                  if (__result == BodyTag.EVAL_BODY_BUFFERED)
                    throw new JspTagException(
                        "Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  if (__result != Tag.SKIP_BODY) {
                    do {
                      out.print("\r\n      ");

                      // Only the first column finds this variable null; later columns reuse the
                      // same instance, which was released after its previous use and is configured
                      // again from scratch.
                      if( _jsp__tag4 == null )
                        _jsp__tag4 = new weblogic.management.console.tags.table.ColumnTag();
                      _jsp__tag4.setPageContext(pageContext);
                      _jsp__tag4.setParent(_jsp__tag2);
                      parent = _jsp__tag4;
                      // Each column names the bean attribute it shows: Name, Status,
                      // SecondsActiveCurrentCount, Servers, ResourceNamesAndStatus and
                      // UserProperties.
                      _jsp__tag4.setAttribute(StringUtils.valueOf("Name"));
                      if( _jsp__tag4.doStartTag() == BodyTag.EVAL_BODY_BUFFERED )
                        throw new JspTagException(
                            "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                      // SKIP_PAGE stops the whole page: this tag and every tag above it are
                      // released and the rest of the output is skipped.
                      if( _jsp__tag4.doEndTag() == Tag.SKIP_PAGE ) {
                        parent = null;
                        __releaseTags( _jsp__tag4 );
                        return;
                      }
                      // parent moves back to the table tag before release, so a later exception
                      // does not try to release a column that is already closed.
                      parent = _jsp__tag4.getParent();
                      _jsp__tag4.release();

                      out.print("\r\n      ");

                      if( _jsp__tag4 == null )
                        _jsp__tag4 = new weblogic.management.console.tags.table.ColumnTag();
                      _jsp__tag4.setPageContext(pageContext);
                      _jsp__tag4.setParent(_jsp__tag2);
                      parent = _jsp__tag4;
                      _jsp__tag4.setAttribute(StringUtils.valueOf("Status"));
                      if( _jsp__tag4.doStartTag() == BodyTag.EVAL_BODY_BUFFERED )
                        throw new JspTagException(
                            "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                      if( _jsp__tag4.doEndTag() == Tag.SKIP_PAGE ) {
                        parent = null;
                        __releaseTags( _jsp__tag4 );
                        return;
                      }
                      parent = _jsp__tag4.getParent();
                      _jsp__tag4.release();

                      out.print("\r\n      ");

                      if( _jsp__tag4 == null )
                        _jsp__tag4 = new weblogic.management.console.tags.table.ColumnTag();
                      _jsp__tag4.setPageContext(pageContext);
                      _jsp__tag4.setParent(_jsp__tag2);
                      parent = _jsp__tag4;
                      _jsp__tag4.setAttribute(StringUtils.valueOf("SecondsActiveCurrentCount"));
                      if( _jsp__tag4.doStartTag() == BodyTag.EVAL_BODY_BUFFERED )
                        throw new JspTagException(
                            "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                      if( _jsp__tag4.doEndTag() == Tag.SKIP_PAGE ) {
                        parent = null;
                        __releaseTags( _jsp__tag4 );
                        return;
                      }
                      parent = _jsp__tag4.getParent();
                      _jsp__tag4.release();

                      out.print("\r\n      ");

                      if( _jsp__tag4 == null )
                        _jsp__tag4 = new weblogic.management.console.tags.table.ColumnTag();
                      _jsp__tag4.setPageContext(pageContext);
                      _jsp__tag4.setParent(_jsp__tag2);
                      parent = _jsp__tag4;
                      _jsp__tag4.setAttribute(StringUtils.valueOf("Servers"));
                      if( _jsp__tag4.doStartTag() == BodyTag.EVAL_BODY_BUFFERED )
                        throw new JspTagException(
                            "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                      if( _jsp__tag4.doEndTag() == Tag.SKIP_PAGE ) {
                        parent = null;
                        __releaseTags( _jsp__tag4 );
                        return;
                      }
                      parent = _jsp__tag4.getParent();
                      _jsp__tag4.release();

                      out.print("\r\n      ");

                      if( _jsp__tag4 == null )
                        _jsp__tag4 = new weblogic.management.console.tags.table.ColumnTag();
                      _jsp__tag4.setPageContext(pageContext);
                      _jsp__tag4.setParent(_jsp__tag2);
                      parent = _jsp__tag4;
                      _jsp__tag4.setAttribute(StringUtils.valueOf("ResourceNamesAndStatus"));
                      if( _jsp__tag4.doStartTag() == BodyTag.EVAL_BODY_BUFFERED )
                        throw new JspTagException(
                            "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                      if( _jsp__tag4.doEndTag() == Tag.SKIP_PAGE ) {
                        parent = null;
                        __releaseTags( _jsp__tag4 );
                        return;
                      }
                      parent = _jsp__tag4.getParent();
                      _jsp__tag4.release();

                      out.print("\r\n      ");

                      if( _jsp__tag4 == null )
                        _jsp__tag4 = new weblogic.management.console.tags.table.ColumnTag();
                      _jsp__tag4.setPageContext(pageContext);
                      _jsp__tag4.setParent(_jsp__tag2);
                      parent = _jsp__tag4;
                      _jsp__tag4.setAttribute(StringUtils.valueOf("UserProperties"));
                      if( _jsp__tag4.doStartTag() == BodyTag.EVAL_BODY_BUFFERED )
                        throw new JspTagException(
                            "Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

                      if( _jsp__tag4.doEndTag() == Tag.SKIP_PAGE ) {
                        parent = null;
                        __releaseTags( _jsp__tag4 );
                        return;
                      }
                      parent = _jsp__tag4.getParent();
                      _jsp__tag4.release();

                      out.print("\r\n    ");

                      // A body is rendered once per EVAL_BODY_AGAIN plus once more; returning it
                      // twice, for example, writes the six columns three times in a row.
                      if( _jsp__tag2.doAfterBody() != IterationTag.EVAL_BODY_AGAIN )
                        break;
                    } while( true );
                  }
                  // Ending the table follows the same rule as each column: SKIP_PAGE releases from
                  // here upward and returns at once.
                  if( _jsp__tag2.doEndTag() == Tag.SKIP_PAGE ) {
                    parent = null;
                    __releaseTags( _jsp__tag2 );
                    return;
                  }
                  parent = _jsp__tag2.getParent();
                  _jsp__tag2.release();

                  out.print("\r\n  ");

                  // The page tag decides whether the whole table, start to end, is produced again.
                  if( _jsp__tag3.doAfterBody() != IterationTag.EVAL_BODY_AGAIN )
                    break;
                } while( true );
              }
              if( _jsp__tag3.doEndTag() == Tag.SKIP_PAGE ) {
                parent = null;
                __releaseTags( _jsp__tag3 );
                return;
              }
              parent = _jsp__tag3.getParent();
              _jsp__tag3.release();

              out.print("\r\n ");

              // Repeating the bean-set body builds a fresh page tag and table each pass.
              if( _jsp__tag1.doAfterBody() != IterationTag.EVAL_BODY_AGAIN )
                break;
            } while( true );
          }
          if( _jsp__tag1.doEndTag() == Tag.SKIP_PAGE ) {
            parent = null;
            __releaseTags( _jsp__tag1 );
            return;
          }
          parent = _jsp__tag1.getParent();
          _jsp__tag1.release();

          out.print("\r\n");

          if( _jsp__tag0.doAfterBody() != IterationTag.EVAL_BODY_AGAIN )
            break;
        } while( true );
      }
      // The outermost tag has no parent, so after its end and release parent becomes null and
      // nothing remains to release.
      if( _jsp__tag0.doEndTag() == Tag.SKIP_PAGE ) {
        parent = null;
        __releaseTags( _jsp__tag0 );
        return;
      }
      parent = _jsp__tag0.getParent();
      _jsp__tag0.release();

      ListMBeansAction action1 = (ListMBeansAction) pageContext.findAttribute("action");
      out.print("\r\n\r\n\r\n\r\n");
    } catch( Throwable e ) {
      // pop any nested body writers back to the page's own writer
      while( out != null && out != __originalOut )
        out = pageContext.popBody();

      // release the tags that are still open
      __releaseTags( parent );
      ((PageContextImpl) pageContext).handlePageException(e);
    }
  }

  /**
   * Walks from the given tag up the getParent chain and releases each one, reading the parent link
   * first because release may reset it; an exception from one release is ignored so the tags above
   * it are still released.
   */
  private static void __releaseTags( Tag tag ) {
    Tag parent;
    
    while( tag != null ) {
      parent = tag;
      tag = tag.getParent();
      try { parent.release(); } catch( Exception e ) {}
    }
  }

  /**
   * Same staleness check as the instance method, but with a caller-supplied checker so it can run
   * without creating an instance of the page.
   */
  public static boolean _staticIsStale(StaleChecker sc) {
    java.lang.ClassLoader ddcl = null;
    long t = 0L;

    // If any of the dependent resources is stale, recompile
    if (sc.isResourceStale("/domain/JTATransactionTable.jsp", 1077838321187l, "7.0.5.0", "America/Los_Angeles"))
      return true;

    return false;
  }

}
