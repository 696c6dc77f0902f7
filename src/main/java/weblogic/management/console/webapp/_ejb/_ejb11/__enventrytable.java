/*
 * Renders a table of EJB environment entries from the EnvEntryTable.jsp resource. An ActionTag
 * exposes a ListMBeansAction under the name "action", and a DeclareBeanSetTag declares that
 * action's beans as EnvEntryMBean beans. A PageTag then wraps a HeaderLinksTag holding a
 * CreateLinkTag, followed by a TableTag with four columns. Tags are nested through setParent, and
 * each body repeats while doAfterBody returns EVAL_BODY_AGAIN. The shared local _parentTag always
 * names the innermost open tag, so an end tag returning SKIP_PAGE, or a thrown error, releases
 * exactly the open chain. _isStale and _staticIsStale report whether the source resource has
 * changed against a fixed stamp.
 */
package weblogic.management.console.webapp._ejb._ejb11;

import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;

import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.utils.StringUtils;

public final class __enventrytable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Casts the servlet context to StaleChecker, which throws ClassCastException if the container's
   * context does not implement it, and returns true only when the checker reports the resource
   * stale.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker _check =
    (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object _compileTracker = null;
    long _compileVersion = 0;
    if (_check.isResourceStale("/ejb/ejb11/EnvEntryTable.jsp",
    1077838323875L, "7.0.5.0","America/Los_Angeles")) return true;
    return false;
  }

  public void _jspService(
    javax.servlet.http.HttpServletRequest _req,
    javax.servlet.http.HttpServletResponse _res)
    throws java.io.IOException, javax.servlet.ServletException {
    getServletConfig().getServletContext();
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _originalOut;
    javax.servlet.jsp.tagext.Tag _parentTag = null;
    // An 8192-character output buffer with auto-flush on; the int flag becomes the boolean true
    // when the page context is created below.
    int _bufferSize = 8192;
    int _autoFlush = 1;  //true
    weblogic.management.console.tags.deprecated.ActionTag actionTag = null;
    weblogic.management.console.tags.deprecated.CreateLinkTag createLinkTag = null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag declareBeanSetTag = null;
    weblogic.management.console.tags.HeaderLinksTag headerLinksTag = null;
    weblogic.management.console.tags.table.TableTag tableTag = null;
    weblogic.management.console.tags.deprecated.PageTag pageTag = null;
    weblogic.management.console.tags.table.ColumnTag columnTag = null;
    final __enventrytable page = this;
    Object _compileTracker = null;
    // No error page URL is given (null), and a session is requested (true).
    javax.servlet.jsp.PageContext pageContext =
    JspFactory.getDefaultFactory().getPageContext(
        this, _req, _res, null, true, _bufferSize,
        _autoFlush == 1);

    out = pageContext.getOut();
    // Keeps the base writer so the catch block can pop any body writers pushed on top of it.
    _originalOut = out;
    // Creates an HTTP session if none exists before anything is written.
    _req.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");

    ListMBeansAction action;
    // Tag locals start null, so this creates a new tag here; only a local used more than once,
    // like columnTag, reaches a later check already set.
    if (actionTag == null)
        actionTag = new weblogic.management.console.tags.deprecated.ActionTag();

    actionTag.setPageContext(pageContext);
    actionTag.setParent(null);
    _parentTag = actionTag;
    // The id "action" is the name that findAttribute below uses to read the action bean back.
    actionTag.setId(StringUtils.valueOf("action"));
    actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
    int _retVal = actionTag.doStartTag();
    // None of these tag classes implements BodyTag, so a request for a buffered body is refused
    // with JspTagException rather than pushing a body writer.
    if (_retVal == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
      throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    // findAttribute searches page, request, session and application scope in that order; a value
    // of another type makes the cast throw ClassCastException.
    action = (ListMBeansAction)pageContext.findAttribute("action");


      // The body runs only if doStartTag did not return SKIP_BODY; the do-while runs it at least
      // once and repeats while the tag's doAfterBody returns EVAL_BODY_AGAIN.
      if (_retVal != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
    // the action bean is looked up again on every pass through the body
    action = (ListMBeansAction)pageContext.findAttribute("action");

    out.print("\r\n");

    if (declareBeanSetTag == null)
        declareBeanSetTag = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();

    declareBeanSetTag.setPageContext(pageContext);
    declareBeanSetTag.setParent(actionTag);
    _parentTag = declareBeanSetTag;
    // The bean set comes from the current action, so the "action" attribute must be present by
    // this point; a null here throws and is handled by the catch block.
    declareBeanSetTag.setBeans(action.getBeans());
    declareBeanSetTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb11.EnvEntryMBean"));
    int _retVal1 = declareBeanSetTag.doStartTag();
    if (_retVal1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
      throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    

      if (_retVal1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {

    out.print("\r\n");

    if (pageTag == null)
        pageTag = new weblogic.management.console.tags.deprecated.PageTag();

    pageTag.setPageContext(pageContext);
    // Parent chain for this branch: action, then declareBeanSet, then page, then headerLinks, then
    // createLink.
    pageTag.setParent(declareBeanSetTag);
    _parentTag = pageTag;
    int _retVal2 = pageTag.doStartTag();
    if (_retVal2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
      throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    

      if (_retVal2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {

      if (headerLinksTag == null)
          headerLinksTag = new weblogic.management.console.tags.HeaderLinksTag();

      headerLinksTag.setPageContext(pageContext);
      headerLinksTag.setParent(pageTag);
      _parentTag = headerLinksTag;
      int _retVal3 = headerLinksTag.doStartTag();
      if (_retVal3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      

        if (_retVal3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {

      if (createLinkTag == null)
          createLinkTag = new weblogic.management.console.tags.deprecated.CreateLinkTag();

      createLinkTag.setPageContext(pageContext);
      createLinkTag.setParent(headerLinksTag);
      _parentTag = createLinkTag;
      int _retVal4 = createLinkTag.doStartTag();
      if (_retVal4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
        throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      

        // CreateLinkTag has no body, so its end tag runs straight after the start tag; on
        // SKIP_PAGE it and every ancestor are released and the rest of the page is not written.
        if (createLinkTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          _parentTag = null;
          _releaseTags(createLinkTag);
          return;
        }
        // Moving _parentTag back to the parent keeps it on the innermost open tag once this tag
        // closes.
        _parentTag = createLinkTag.getParent();
        createLinkTag.release();
      
          } while (headerLinksTag.doAfterBody() ==
          javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }

      // Closing header links before the table means the table is a sibling of the links under
      // pageTag, not a child of them.
      if (headerLinksTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _parentTag = null;
        _releaseTags(headerLinksTag);
        return;
      }
      _parentTag = headerLinksTag.getParent();
      headerLinksTag.release();

    out.print("\r\n  ");

    if (tableTag == null)
        tableTag = new weblogic.management.console.tags.table.TableTag();

    tableTag.setPageContext(pageContext);
    // The parent is pageTag because headerLinksTag has already ended and been released.
    tableTag.setParent(pageTag);
    _parentTag = tableTag;
    int _retVal5 = tableTag.doStartTag();
    if (_retVal5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
      throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    

      if (_retVal5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {

    out.print("\r\n    ");

    if (columnTag == null)
        columnTag = new weblogic.management.console.tags.table.ColumnTag();

    columnTag.setPageContext(pageContext);
    columnTag.setParent(tableTag);
    _parentTag = columnTag;
    // Each column names one bean attribute; the four columns appear in this order: Description,
    // EnvEntryName, EnvEntryType, EnvEntryValue.
    columnTag.setAttribute(StringUtils.valueOf("Description"));
    int _retVal6 = columnTag.doStartTag();
    if (_retVal6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
      throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    

      if (columnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _parentTag = null;
        _releaseTags(columnTag);
        return;
      }
      _parentTag = columnTag.getParent();
      columnTag.release();
      out.print("  \r\n    ");

    // columnTag is already set from the first column, so the same instance is reused after
    // release() and given a fresh page context, parent and attribute.
    if (columnTag == null)
        columnTag = new weblogic.management.console.tags.table.ColumnTag();

    columnTag.setPageContext(pageContext);
    columnTag.setParent(tableTag);
    _parentTag = columnTag;
    columnTag.setAttribute(StringUtils.valueOf("EnvEntryName"));
    int _retVal7 = columnTag.doStartTag();
    if (_retVal7 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
      throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    

      if (columnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _parentTag = null;
        _releaseTags(columnTag);
        return;
      }
      _parentTag = columnTag.getParent();
      columnTag.release();
      out.print("\r\n    ");

    if (columnTag == null)
        columnTag = new weblogic.management.console.tags.table.ColumnTag();

    columnTag.setPageContext(pageContext);
    columnTag.setParent(tableTag);
    _parentTag = columnTag;
    columnTag.setAttribute(StringUtils.valueOf("EnvEntryType"));
    int _retVal8 = columnTag.doStartTag();
    if (_retVal8 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
      throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    

      if (columnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _parentTag = null;
        _releaseTags(columnTag);
        return;
      }
      _parentTag = columnTag.getParent();
      columnTag.release();
      out.print("\r\n    ");

    if (columnTag == null)
        columnTag = new weblogic.management.console.tags.table.ColumnTag();

    columnTag.setPageContext(pageContext);
    columnTag.setParent(tableTag);
    _parentTag = columnTag;
    columnTag.setAttribute(StringUtils.valueOf("EnvEntryValue"));
    int _retVal9 = columnTag.doStartTag();
    if (_retVal9 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
      throw new JspTagException("Since tag class " + "weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    

      if (columnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _parentTag = null;
        _releaseTags(columnTag);
        return;
      }
      _parentTag = columnTag.getParent();
      columnTag.release();
      out.print("        \r\n  ");
          } while (tableTag.doAfterBody() ==
          javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }

      // Runs after the table body's last pass; SKIP_PAGE releases the table, the page tag and
      // their ancestors.
      if (tableTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _parentTag = null;
        _releaseTags(tableTag);
        return;
      }
      _parentTag = tableTag.getParent();
      tableTag.release();

    out.print("\r\n  ");

          } while (pageTag.doAfterBody() ==
          javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }

      // The page tag ends only after both the header links and the table have closed inside it.
      if (pageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _parentTag = null;
        _releaseTags(pageTag);
        return;
      }
      _parentTag = pageTag.getParent();
      pageTag.release();

    out.print("\r\n\r\n");
          } while (declareBeanSetTag.doAfterBody() ==
          javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }

      if (declareBeanSetTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _parentTag = null;
        _releaseTags(declareBeanSetTag);
        return;
      }
      _parentTag = declareBeanSetTag.getParent();
      declareBeanSetTag.release();

    out.print("\r\n");
        } while (actionTag.doAfterBody() ==
        javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }

    // The outermost tag; once it ends normally, _parentTag goes back to null because the action
    // tag has no parent.
    if (actionTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _parentTag = null;
      _releaseTags(actionTag);
      return;
    }
    _parentTag = actionTag.getParent();
    actionTag.release();
    action = (ListMBeansAction)pageContext.findAttribute("action");

    out.print("\r\n\r\n\r\n");

    } catch (Throwable t) {
      // Pops body writers until the current writer is the original one, so the exception is
      // handled against the base output.
      while (out != null && out != _originalOut) {
        out = pageContext.popBody();
      }
      // Releases the innermost open tag and each ancestor; if no tag is open, _parentTag is null
      // and nothing is released.
      _releaseTags(_parentTag);
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
    }
  }

  /**
   * Reads each tag's parent before releasing it, so the walk can still go up the chain even if
   * release clears the tag's fields. Exceptions from release are swallowed so that one failing tag
   * does not stop the rest of the chain from being released.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
    for ( ; t != null;) {
      javax.servlet.jsp.tagext.Tag releasedTag = t;
      t = t.getParent();
      try { releasedTag.release(); } catch (Exception e) {}
    }
  }

  /**
   * Static form of _isStale that takes the checker directly; it uses the same resource path and
   * stamp, so the two methods must be changed together.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker _check) {
    Object _compileTracker = null;
    long _compileVersion = 0;
    if (_check.isResourceStale("/ejb/ejb11/EnvEntryTable.jsp",
    1077838323875L, "7.0.5.0","America/Los_Angeles")) return true;
    return false;
  }


}
