/*
 * Serves the console page that lists the network access points of a server as a sortable table. A
 * single request method runs a fixed nest of custom tags. An action tag publishes a
 * ListMBeansAction as the page attribute "action". Its body asks the scope server to generate its
 * access points, then declares that action's MBeans as a NetworkAccessPointMBean set. Inside that
 * sit a page tag, a table sorted by Name and one column tag per shown property. The local variable
 * parent always names the innermost open tag, so a failure anywhere can release the open chain
 * outward before the configured error page takes over.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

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

import weblogic.management.console.info.BaseAttribute;
import weblogic.management.console.tags.table.MBeanToolsCellPrinter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Implements StaleIndicator so the container can ask whether the page resource has changed since
 * this class was built, through either the instance or the static staleness check.
 */
public final class __networkaccesspointtable
  extends JspBase
  implements StaleIndicator
{

  public __networkaccesspointtable()
  {
  }

  /**
   * Answers true exactly when the servlet context, used as a StaleChecker, reports the page
   * resource stale for the recorded timestamp, release string and time zone; the two locals
   * declared first take no part in the answer.
   */
  public boolean _isStale()
  {
    StaleChecker stalecheck = (StaleChecker)getServletConfig().getServletContext();
    Object jspStub = null;
    long lastModified = 0L;
    // The ServletContext cast means this only works in a container whose context also implements
    // StaleChecker; any other context throws ClassCastException here.
    if(stalecheck.isResourceStale("/domain/NetworkAccessPointTable.jsp", 1077838321500L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    else
      return false;
  }

  /**
   * Writes the whole page by driving each tag through setPageContext, setParent, its attributes,
   * doStartTag, body loop, doEndTag and release. A doEndTag result of SKIP_PAGE at any level
   * releases that tag and its ancestors and returns at once, so nothing after it is written. Any
   * Throwable thrown along the way ends in the catch block and the error page.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    ServletContext application = getServletConfig().getServletContext();
    Tag parent = null;
    int __result = 0;
    // These counters and the tag locals start empty; every tag handler is created lazily on first
    // use and then reused for later tags of the same kind.
    int ___bodyCount_5 = 0;
    int ___bodyCount_49 = 0;
    int ___bodyCount_52 = 0;
    int ___bodyCount_65 = 0;
    int ___bodyCount_66 = 0;
    int ___bodyCount_71 = 0;
    weblogic.management.console.tags.deprecated.ActionTag __tag1_7 = null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag __tag0_6 = null;
    weblogic.management.console.tags.table.TableTag __tag5_50 = null;
    weblogic.management.console.tags.deprecated.PageTag __tag3_53 = null;
    weblogic.management.console.tags.table.ColumnTag __tag2_55 = null;
    weblogic.management.console.tags.table.ColumnTag __tag4_56 = null;
    weblogic.management.console.tags.table.ColumnTag __tag6_67 = null;
    weblogic.management.console.tags.table.ColumnTag __tag7_72 = null;
    Object jspStub = null;
    jspStub = this;
    // Requests "/common/error.jsp" as the error page, a session, an 8192 byte buffer and auto
    // flush; handlePageException in the catch block relies on the error page named here.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    final JspWriter oldOut = out;
    // Passing true creates a session when none exists, so every view of this page leaves the
    // client with one.
    HttpSession session = request.getSession(true);

    try {
      out.print("\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n\r\n");
      // Declared before the action tag runs so it can be filled from the page context after
      // doStartTag has published the bean.
      weblogic.management.console.actions.mbean.ListMBeansAction action = null;
      if(__tag1_7 == null) {
        __tag1_7 = new weblogic.management.console.tags.deprecated.ActionTag();
      }
      __tag1_7.setPageContext(pageContext);
      __tag1_7.setParent(null);
      parent = __tag1_7;
      // The id "action" is the attribute name the later findAttribute calls look up; changing one
      // without the others leaves them with null.
      __tag1_7.setId(StringUtils.valueOf("action"));
      __tag1_7.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      __result = __tag1_7.doStartTag();
      // A tag that does not implement BodyTag has no body buffer to push, so a buffered result is
      // treated as an error rather than handled; the same guard follows every doStartTag below.
      if (__result == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      // findAttribute searches page, request, session and application scope in that order, so this
      // picks up whatever the action tag stored under "action".
      action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
      // The body runs only when doStartTag did not return SKIP_BODY; each do loop below repeats
      // its body while doAfterBody returns EVAL_BODY_BUFFERED, which shares its value with
      // EVAL_BODY_AGAIN, so a tag can ask for its body again.
      if (__result != Tag.SKIP_BODY)
        do {
        // Fetched again on each pass so the body always sees the bean currently stored under
        // "action".
        weblogic.management.console.actions.mbean.ListMBeansAction action2 = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
        // The next statement casts the action's scope MBean to ServerMBean; a scope of any other
        // type throws ClassCastException, which the catch block sends to the error page. It must
        // run before getMBeans is read below, so the set being declared reflects freshly generated
        // access points.
        out.print("\r\n");

((weblogic.management.configuration.ServerMBean) action2.getScopeMBean()).generateNetworkAccessPoints();

        out.print("\r\n ");
        if(__tag0_6 == null) {
          __tag0_6 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
        }
        __tag0_6.setPageContext(pageContext);
        __tag0_6.setParent(__tag1_7);
        parent = __tag0_6;
        // The bean set comes straight from the action, so the table shows whatever MBeans the
        // action holds after the generate call above.
        __tag0_6.setBeans(action2.getMBeans());
        // Naming NetworkAccessPointMBean tells the set tag which interface its beans carry, which
        // the column attributes below depend on.
        __tag0_6.setClass(StringUtils.valueOf("weblogic.management.configuration.NetworkAccessPointMBean"));
        __result = __tag0_6.doStartTag();
        if (__result == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        if (__result != Tag.SKIP_BODY)
          do {
          out.print("\r\n  ");
          // The page tag's parent is the bean set tag, so nested tags can walk up through
          // getParent to reach the declared beans.
          if(__tag3_53 == null) {
            __tag3_53 = new weblogic.management.console.tags.deprecated.PageTag();
          }
          __tag3_53.setPageContext(pageContext);
          __tag3_53.setParent(__tag0_6);
          parent = __tag3_53;
          __result = __tag3_53.doStartTag();
          if (__result == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          if (__result != Tag.SKIP_BODY)
            do {
            out.print("\r\n   ");
            if(__tag5_50 == null) {
              __tag5_50 = new weblogic.management.console.tags.table.TableTag();
            }
            __tag5_50.setPageContext(pageContext);
            __tag5_50.setParent(__tag3_53);
            parent = __tag5_50;
            // Rows are sorted by the Name attribute of each bean.
            __tag5_50.setSort(StringUtils.valueOf("Name"));
            __result = __tag5_50.doStartTag();
            if (__result == BodyTag.EVAL_BODY_BUFFERED)
              throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (__result != Tag.SKIP_BODY)
              do {
              out.print("\r\n      ");
              if(__tag2_55 == null) {
                __tag2_55 = new weblogic.management.console.tags.table.ColumnTag();
              }
              __tag2_55.setPageContext(pageContext);
              __tag2_55.setParent(__tag5_50);
              parent = __tag2_55;
              // The first column takes an attribute object instead of an attribute name; a new
              // NamAttribute is built on every pass through the table body, and its constructor
              // may throw, which leads to the error page.
              NamAttribute COAttributeInstance = new NamAttribute(this);
              __tag2_55.setAttributeInstance(COAttributeInstance);
              __result = __tag2_55.doStartTag();
              if (__result == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              // Column tags have no body, so after doStartTag the code goes straight to doEndTag;
              // SKIP_PAGE releases this column and the whole open chain before returning.
              if(__tag2_55.doEndTag() == Tag.SKIP_PAGE) {
                parent = null;
                _releaseTags(__tag2_55);
                return;
              }
              // Restores parent to the enclosing table tag before this column is released, so a
              // later failure releases from the right level.
              parent = __tag2_55.getParent();
              __tag2_55.release();
              out.print("\r\n      ");
              // One handler serves the next three columns in turn; each reuse after release sets
              // the page context, parent and attribute again before doStartTag.
              if(__tag4_56 == null) {
                __tag4_56 = new weblogic.management.console.tags.table.ColumnTag();
              }
              __tag4_56.setPageContext(pageContext);
              __tag4_56.setParent(__tag5_50);
              parent = __tag4_56;
              // Plain string attribute columns read the named property of each
              // NetworkAccessPointMBean in the set.
              __tag4_56.setAttribute(StringUtils.valueOf("ListenAddress"));
              __result = __tag4_56.doStartTag();
              if (__result == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if(__tag4_56.doEndTag() == Tag.SKIP_PAGE) {
                parent = null;
                _releaseTags(__tag4_56);
                return;
              }
              parent = __tag4_56.getParent();
              __tag4_56.release();
              out.print("\r\n      ");
              if(__tag4_56 == null) {
                __tag4_56 = new weblogic.management.console.tags.table.ColumnTag();
              }
              __tag4_56.setPageContext(pageContext);
              __tag4_56.setParent(__tag5_50);
              parent = __tag4_56;
              __tag4_56.setAttribute(StringUtils.valueOf("ListenPort"));
              __result = __tag4_56.doStartTag();
              if (__result == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if(__tag4_56.doEndTag() == Tag.SKIP_PAGE) {
                parent = null;
                _releaseTags(__tag4_56);
                return;
              }
              parent = __tag4_56.getParent();
              __tag4_56.release();
              out.print("\r\n      ");
              if(__tag4_56 == null) {
                __tag4_56 = new weblogic.management.console.tags.table.ColumnTag();
              }
              __tag4_56.setPageContext(pageContext);
              __tag4_56.setParent(__tag5_50);
              parent = __tag4_56;
              __tag4_56.setAttribute(StringUtils.valueOf("SSLListenPort"));
              __result = __tag4_56.doStartTag();
              if (__result == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if(__tag4_56.doEndTag() == Tag.SKIP_PAGE) {
                parent = null;
                _releaseTags(__tag4_56);
                return;
              }
              parent = __tag4_56.getParent();
              __tag4_56.release();
              out.print("\r\n      ");
              // A second shared handler serves the seven timeout and backlog columns; each passes
              // setDefault(false) along with its attribute name.
              if(__tag6_67 == null) {
                __tag6_67 = new weblogic.management.console.tags.table.ColumnTag();
              }
              __tag6_67.setPageContext(pageContext);
              __tag6_67.setParent(__tag5_50);
              parent = __tag6_67;
              __tag6_67.setAttribute(StringUtils.valueOf("AcceptBacklog"));
              // The value goes through StringUtils.valueOf and Boolean.valueOf, so this sets the
              // same Boolean.FALSE that every later setDefault call in the table sets.
              __tag6_67.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
              __result = __tag6_67.doStartTag();
              if (__result == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if(__tag6_67.doEndTag() == Tag.SKIP_PAGE) {
                parent = null;
                _releaseTags(__tag6_67);
                return;
              }
              parent = __tag6_67.getParent();
              __tag6_67.release();
              out.print("\r\n      ");
              if(__tag6_67 == null) {
                __tag6_67 = new weblogic.management.console.tags.table.ColumnTag();
              }
              __tag6_67.setPageContext(pageContext);
              __tag6_67.setParent(__tag5_50);
              parent = __tag6_67;
              __tag6_67.setAttribute(StringUtils.valueOf("LoginTimeoutMillis"));
              __tag6_67.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
              __result = __tag6_67.doStartTag();
              if (__result == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if(__tag6_67.doEndTag() == Tag.SKIP_PAGE) {
                parent = null;
                _releaseTags(__tag6_67);
                return;
              }
              parent = __tag6_67.getParent();
              __tag6_67.release();
              out.print("\r\n      ");
              if(__tag6_67 == null) {
                __tag6_67 = new weblogic.management.console.tags.table.ColumnTag();
              }
              __tag6_67.setPageContext(pageContext);
              __tag6_67.setParent(__tag5_50);
              parent = __tag6_67;
              __tag6_67.setAttribute(StringUtils.valueOf("LoginTimeoutMillisSSL"));
              __tag6_67.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
              __result = __tag6_67.doStartTag();
              if (__result == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if(__tag6_67.doEndTag() == Tag.SKIP_PAGE) {
                parent = null;
                _releaseTags(__tag6_67);
                return;
              }
              parent = __tag6_67.getParent();
              __tag6_67.release();
              out.print("\r\n      ");
              if(__tag6_67 == null) {
                __tag6_67 = new weblogic.management.console.tags.table.ColumnTag();
              }
              __tag6_67.setPageContext(pageContext);
              __tag6_67.setParent(__tag5_50);
              parent = __tag6_67;
              __tag6_67.setAttribute(StringUtils.valueOf("CompleteT3MessageTimeout"));
              __tag6_67.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
              __result = __tag6_67.doStartTag();
              if (__result == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if(__tag6_67.doEndTag() == Tag.SKIP_PAGE) {
                parent = null;
                _releaseTags(__tag6_67);
                return;
              }
              parent = __tag6_67.getParent();
              __tag6_67.release();
              out.print("\r\n      ");
              if(__tag6_67 == null) {
                __tag6_67 = new weblogic.management.console.tags.table.ColumnTag();
              }
              __tag6_67.setPageContext(pageContext);
              __tag6_67.setParent(__tag5_50);
              parent = __tag6_67;
              __tag6_67.setAttribute(StringUtils.valueOf("CompleteHTTPMessageTimeout"));
              __tag6_67.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
              __result = __tag6_67.doStartTag();
              if (__result == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if(__tag6_67.doEndTag() == Tag.SKIP_PAGE) {
                parent = null;
                _releaseTags(__tag6_67);
                return;
              }
              parent = __tag6_67.getParent();
              __tag6_67.release();
              out.print("\r\n      ");
              if(__tag6_67 == null) {
                __tag6_67 = new weblogic.management.console.tags.table.ColumnTag();
              }
              __tag6_67.setPageContext(pageContext);
              __tag6_67.setParent(__tag5_50);
              parent = __tag6_67;
              __tag6_67.setAttribute(StringUtils.valueOf("TunnelingClientPingSecs"));
              __tag6_67.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
              __result = __tag6_67.doStartTag();
              if (__result == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if(__tag6_67.doEndTag() == Tag.SKIP_PAGE) {
                parent = null;
                _releaseTags(__tag6_67);
                return;
              }
              parent = __tag6_67.getParent();
              __tag6_67.release();
              out.print("\r\n      ");
              if(__tag6_67 == null) {
                __tag6_67 = new weblogic.management.console.tags.table.ColumnTag();
              }
              __tag6_67.setPageContext(pageContext);
              __tag6_67.setParent(__tag5_50);
              parent = __tag6_67;
              __tag6_67.setAttribute(StringUtils.valueOf("TunnelingClientTimeoutSecs"));
              __tag6_67.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
              __result = __tag6_67.doStartTag();
              if (__result == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if(__tag6_67.doEndTag() == Tag.SKIP_PAGE) {
                parent = null;
                _releaseTags(__tag6_67);
                return;
              }
              parent = __tag6_67.getParent();
              __tag6_67.release();
              out.print("\r\n      ");
              if(__tag6_67 == null) {
                __tag6_67 = new weblogic.management.console.tags.table.ColumnTag();
              }
              __tag6_67.setPageContext(pageContext);
              __tag6_67.setParent(__tag5_50);
              parent = __tag6_67;
              __tag6_67.setAttribute(StringUtils.valueOf("CompleteCOMMessageTimeout"));
              __tag6_67.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
              __result = __tag6_67.doStartTag();
              if (__result == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if(__tag6_67.doEndTag() == Tag.SKIP_PAGE) {
                parent = null;
                _releaseTags(__tag6_67);
                return;
              }
              parent = __tag6_67.getParent();
              __tag6_67.release();
              out.print("\r\n      ");
              // The last column names no attribute; its cells come entirely from the cell printer
              // set below.
              if(__tag7_72 == null) {
                __tag7_72 = new weblogic.management.console.tags.table.ColumnTag();
              }
              __tag7_72.setPageContext(pageContext);
              __tag7_72.setParent(__tag5_50);
              parent = __tag7_72;
              // A fresh printer is created on every pass through the table body and handed to the
              // column before doStartTag.
              MBeanToolsCellPrinter printer61 = new MBeanToolsCellPrinter(false, false);
              __tag7_72.setCellPrinter(printer61);
              __tag7_72.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
              __result = __tag7_72.doStartTag();
              if (__result == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              if(__tag7_72.doEndTag() == Tag.SKIP_PAGE) {
                parent = null;
                _releaseTags(__tag7_72);
                return;
              }
              parent = __tag7_72.getParent();
              __tag7_72.release();
              out.print("\r\n   ");
              // Asks the table whether to write its columns again; any result other than
              // EVAL_BODY_BUFFERED leaves the loop and moves on to the table's doEndTag.
              int evalDoAfterBody = __tag5_50.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_BUFFERED) break;
            } while (true);
          // Closing order runs innermost first: table, then page, then bean set, then action, each
          // released only after its own doEndTag.
          if(__tag5_50.doEndTag() == Tag.SKIP_PAGE) {
            parent = null;
            _releaseTags(__tag5_50);
            return;
          }
          parent = __tag5_50.getParent();
          __tag5_50.release();
          out.print("\r\n  ");
          // Repeating the page tag body rebuilds the whole table, including new column handlers'
          // settings, on each pass.
          int evalDoAfterBody = __tag3_53.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_BUFFERED) break;
        } while (true);
        if(__tag3_53.doEndTag() == Tag.SKIP_PAGE) {
          parent = null;
          _releaseTags(__tag3_53);
          return;
        }
        parent = __tag3_53.getParent();
        __tag3_53.release();
        out.print("\r\n ");
        // Repeating the bean set body writes the page tag and its table again.
        int evalDoAfterBody = __tag0_6.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_BUFFERED) break;
      } while (true);
        if(__tag0_6.doEndTag() == Tag.SKIP_PAGE) {
          parent = null;
          _releaseTags(__tag0_6);
          return;
        }
        parent = __tag0_6.getParent();
        __tag0_6.release();
        out.print("\r\n");
        // Repeating the action body calls generateNetworkAccessPoints again and redeclares the
        // bean set before writing the table once more.
        int evalDoAfterBody = __tag1_7.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_BUFFERED) break;
      } while (true);
      if(__tag1_7.doEndTag() == Tag.SKIP_PAGE) {
        parent = null;
        _releaseTags(__tag1_7);
        return;
      }
      // After the outermost tag's end, parent becomes that tag's parent, which was set to null, so
      // nothing is left open for the catch block to release.
      parent = __tag1_7.getParent();
      __tag1_7.release();
      // Refreshes the local from the page context after the action tag has ended; nothing further
      // on the page reads it.
      action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
      out.print("\r\n\r\n");
      out.print("\r\n");
    } catch (Throwable e) {
        while(out != null && out != oldOut) out = pageContext.popBody();
      // The while loop just above pops any nested body writers until the page writer is back in
      // place; this then releases every tag still open from the innermost upward before the
      // exception is handed to the error page configured in getPageContext.
      _releaseTags(parent);
      ((PageContextImpl) pageContext).handlePageException(e);
    }
  }


  /**
   * Walks from the given tag up through getParent, calling release on each one. The next parent is
   * read before release so the chain stays reachable. A null argument does nothing, and the walk
   * stops at the first tag whose parent is null.
   */
  private static void _releaseTags(Tag parent) {
    while (parent != null) {
      Tag releasedTag = parent;
      parent = parent.getParent();
      // Exceptions from release are swallowed so one failing tag cannot stop its ancestors from
      // being released.
      try { releasedTag.release(); } catch(Exception e) { ; } 
    }
  }





	/**
	 * Gives the same answer as _isStale but takes the checker as an argument, so the staleness
	 * test can run without an instance or a servlet config.
	 */
	public static boolean _staticIsStale(StaleChecker stalecheck)
  {
    Object jspStub = null;
    long lastModified = 0L;
    if(stalecheck.isResourceStale("/domain/NetworkAccessPointTable.jsp", 1077838321500L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    else
      return false;
  }


  /**
   * Column attribute for the ChannelOverride property of NetworkAccessPointMBean: it hands each
   * bean's value through unchanged and reports that the value cannot be set.
   */
  static class NamAttribute
    extends BaseAttribute
  {
    /**
     * Holds the page instance passed in; none of the methods shown here read it.
     */
    private final __networkaccesspointtable page;

    /**
     * The base constructor receives the interface name, the property name and the interface class;
     * it can throw, and the caller leaves that to the page's catch block.
     */
    public NamAttribute(__networkaccesspointtable pg) throws Exception {
      super("NetworkAccessPointMBean", "ChannelOverride", weblogic.management.configuration.NetworkAccessPointMBean.class);
      this.page = pg;
    }

    /**
     * Returns the value it is given with no conversion, so a null property value is shown as null.
     */
    public Object doGet(Object value)throws Exception {

      return value;
    }

    /**
     * Always false, so the column does not treat this property as writable.
     */
    public boolean isSettable() {
      return false;
    }
  }
}
