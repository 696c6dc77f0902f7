/*
 * Renders an HTML console page that lists EJB component MBeans as a table. Control passes through
 * nested custom tags: an ActionTag exposes a ListMBeansAction under the name "action". A
 * DeclareBeanSetTag receives that action's beans as EJBComponentMBean, and a PageTag wraps a
 * header with one configure link and then a TableTag with nine ColumnTags. Each tag goes through
 * setPageContext, setParent, doStartTag, an optional body loop, doEndTag and release, and a
 * SKIP_PAGE result from any doEndTag ends the response early. The local __oldtag always tracks the
 * innermost open tag so that a failure can release the open chain, and _isStale and _staticIsStale
 * both report whether the page's source resource has changed.
 */
package weblogic.management.console.webapp._domain;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * Servlet for one console page, and a StaleIndicator so the container can ask whether the page
 * must be rebuilt.
 */
public final class __ejbcomponenttable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  public boolean _isStale() {
    // The servlet context is cast to StaleChecker, so a context that does not implement it makes
    // this throw ClassCastException instead of returning false.
    weblogic.servlet.jsp.StaleChecker initChecker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    Object compileContext = null;
    long lastModified = 0L;
    // The result is simply the checker's answer for the page resource, compared against the fixed
    // timestamp, version string and time zone passed here.
    if (initChecker.isResourceStale("/domain/EJBComponentTable.jsp", 1077838321000L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }

  /**
   * Writes the whole page in one pass; every exception, including JspTagException from the checks
   * below and NullPointerException from a missing action, ends up in the single catch block at the
   * bottom.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    // Innermost tag whose doStartTag has run but whose release has not; the catch block releases
    // from here up through getParent, so it must be updated before each doStartTag and moved to
    // the parent after each release.
    javax.servlet.jsp.tagext.Tag __oldtag = null;
    boolean __jsp__postInit = 
    false;
    boolean __jsp__deprecatedNeedParents = 
    false;
    boolean __jsp__deprecatedNeedId = 
    false;
    int numArgs = 0;
    int m = 0;
    int n = 0;
    // These tag handlers start as null locals, so each "create if null" check below builds a new
    // instance on first use. Later checks on the same variable reuse that instance.
    weblogic.management.console.tags.deprecated.ActionTag _jsp__tag0 = null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag _jsp__tag1 = null;
    weblogic.management.console.tags.LinkTag _jsp__tag2 = null;
    weblogic.management.console.tags.HeaderLinksTag _jsp__tag3 = null;
    weblogic.management.console.tags.table.TableTag _jsp__tag4 = null;
    weblogic.management.console.tags.deprecated.PageTag _jsp__tag5 = null;
    weblogic.management.console.tags.table.ColumnTag _jsp__tag6 = null;
    weblogic.management.console.tags.table.ColumnTag _jsp__tag7 = null;
    weblogic.management.console.tags.table.ColumnTag _jsp__tag8 = null;
    // Standard JspFactory arguments: errors forward to "/common/error.jsp", the page joins the
    // session, the output buffer is 8192 bytes and it flushes automatically when full.
    javax.servlet.jsp.PageContext pageContext =
    javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(
    this, request, response,
    "/common/error.jsp", 
    true,
    8192,
    true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Remembers the base writer so the catch block can pop any body writers pushed above it before
    // reporting an error.
    javax.servlet.jsp.JspWriter invokedWriter = out;
    // Passing true creates a session when the request has none, so this line never yields null.
    javax.servlet.http.HttpSession session = request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");
      	out.print("\r\n");
      out.print("\r\n\r\n");
    numArgs = 0;
    // Always true here, since the variable was just declared null.
    if (_jsp__tag0 == null) {
        _jsp__tag0 = new weblogic.management.console.tags.deprecated.ActionTag();
    }
    _jsp__tag0.setPageContext(pageContext);
    // Outermost tag, so its parent is null; that is where _releaseTags stops walking.
    _jsp__tag0.setParent((javax.servlet.jsp.tagext.Tag) null);
    // Set before doStartTag so that an exception thrown inside it still releases this tag.
    __oldtag = _jsp__tag0;
    _jsp__tag0.setId(weblogic.utils.StringUtils.valueOf("action"));
    _jsp__tag0.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
    int status = _jsp__tag0.doStartTag();
    // None of the tags on this page implement BodyTag, so a buffered-body result is rejected with
    // JspTagException, which the catch block routes to the error page.
    if (status==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    // Read after doStartTag so any attribute set during it is seen; findAttribute searches page,
    // request, session and application scope in that order and yields null when the name is
    // absent.
    weblogic.management.console.actions.mbean.ListMBeansAction action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
    // The body runs only if doStartTag did not return SKIP_BODY; the do-while runs it once and
    // repeats while doAfterBody returns EVAL_BODY_AGAIN.
    if (status != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
        // Looked up again on each pass, because the attribute may change between iterations.
        action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
      out.print("\r\n ");
    numArgs = 0;
    if (_jsp__tag1 == null) {
        _jsp__tag1 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
    }
    _jsp__tag1.setPageContext(pageContext);
    _jsp__tag1.setParent(_jsp__tag0);
    __oldtag = _jsp__tag1;
    // A null action makes this call throw NullPointerException, handled as a page exception.
    _jsp__tag1.setBeans(action.getBeans());
    // Declares the element type of the bean set as EJBComponentMBean.
    _jsp__tag1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.EJBComponentMBean"));
    status = _jsp__tag1.doStartTag();
    if (status==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    if (status != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.print("\r\n  ");
    numArgs = 0;
    if (_jsp__tag5 == null) {
        _jsp__tag5 = new weblogic.management.console.tags.deprecated.PageTag();
    }
    _jsp__tag5.setPageContext(pageContext);
    // Each nested tag's parent is the enclosing tag, which builds the chain that _releaseTags and
    // the catch block climb.
    _jsp__tag5.setParent(_jsp__tag1);
    __oldtag = _jsp__tag5;
    status = _jsp__tag5.doStartTag();
    if (status==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    if (status != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.print("\r\n\r\n    ");
    numArgs = 0;
    if (_jsp__tag3 == null) {
        _jsp__tag3 = new weblogic.management.console.tags.HeaderLinksTag();
    }
    _jsp__tag3.setPageContext(pageContext);
    // The header links sit inside the page tag, ahead of the table.
    _jsp__tag3.setParent(_jsp__tag5);
    __oldtag = _jsp__tag3;
    status = _jsp__tag3.doStartTag();
    if (status==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    if (status != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.print("\r\n      ");
    numArgs = 0;
    if (_jsp__tag2 == null) {
        _jsp__tag2 = new weblogic.management.console.tags.LinkTag();
    }
    _jsp__tag2.setPageContext(pageContext);
    _jsp__tag2.setParent(_jsp__tag3);
    __oldtag = _jsp__tag2;
    // A fresh ConfigureAppWizardAction is created on every request for this link. The label and
    // icon come from a text id, a text parameter and an image path.
    _jsp__tag2.setAction(weblogic.management.console.actions.mbean.ConfigureAppWizardAction.newInstance());
    _jsp__tag2.setTextId(weblogic.utils.StringUtils.valueOf("formatted.link.configure"));
    _jsp__tag2.setTextParamId(weblogic.utils.StringUtils.valueOf("EJBComponent"));
    _jsp__tag2.setIcon(weblogic.utils.StringUtils.valueOf("/images/create.gif"));
    status = _jsp__tag2.doStartTag();
    if (status==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    // SKIP_PAGE stops all further output: __oldtag is cleared so the catch block has nothing left
    // to release, then this tag and every ancestor are released before returning.
    if (_jsp__tag2.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __oldtag = null;
        _releaseTags((javax.servlet.jsp.tagext.Tag)_jsp__tag2);
        return;
    }
    // After a normal end the open chain shrinks by one, so a later failure releases from the
    // still-open parent.
    __oldtag = _jsp__tag2.getParent();
    _jsp__tag2.release();
      out.print("\r\n    ");
    } while (_jsp__tag3.doAfterBody()==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
    }
    // Runs once the header body loop is done, and follows the same SKIP_PAGE rule as every other
    // end tag.
    if (_jsp__tag3.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __oldtag = null;
        _releaseTags((javax.servlet.jsp.tagext.Tag)_jsp__tag3);
        return;
    }
    __oldtag = _jsp__tag3.getParent();
    _jsp__tag3.release();
      out.print("\r\n\r\n    ");
    numArgs = 0;
    if (_jsp__tag4 == null) {
        _jsp__tag4 = new weblogic.management.console.tags.table.TableTag();
    }
    _jsp__tag4.setPageContext(pageContext);
    // The table is a second child of the page tag, a sibling of the header links, so its parent is
    // the PageTag and not HeaderLinksTag.
    _jsp__tag4.setParent(_jsp__tag5);
    __oldtag = _jsp__tag4;
    status = _jsp__tag4.doStartTag();
    if (status==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    // Each column below is written inside the table body, which repeats while the TableTag's
    // doAfterBody asks for another pass.
    if (status != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    do {
      out.print("\r\n      ");
    numArgs = 0;
    if (_jsp__tag6 == null) {
        _jsp__tag6 = new weblogic.management.console.tags.table.ColumnTag();
    }
    _jsp__tag6.setPageContext(pageContext);
    _jsp__tag6.setParent(_jsp__tag4);
    __oldtag = _jsp__tag6;
    // First column, bound to the attribute "Name"; the column tags have no body, so doEndTag
    // follows doStartTag directly.
    _jsp__tag6.setAttribute(weblogic.utils.StringUtils.valueOf("Name"));
    status = _jsp__tag6.doStartTag();
    if (status==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    if (_jsp__tag6.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __oldtag = null;
        _releaseTags((javax.servlet.jsp.tagext.Tag)_jsp__tag6);
        return;
    }
    __oldtag = _jsp__tag6.getParent();
    _jsp__tag6.release();
      out.print("\r\n      ");
    numArgs = 0;
    // The same ColumnTag instance is reused after release, since the variable is no longer null;
    // page context, parent and attribute are set again on each use so every column gets its own
    // values.
    if (_jsp__tag6 == null) {
        _jsp__tag6 = new weblogic.management.console.tags.table.ColumnTag();
    }
    _jsp__tag6.setPageContext(pageContext);
    _jsp__tag6.setParent(_jsp__tag4);
    __oldtag = _jsp__tag6;
    // Second column, "Application".
    _jsp__tag6.setAttribute(weblogic.utils.StringUtils.valueOf("Application"));
    status = _jsp__tag6.doStartTag();
    if (status==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    if (_jsp__tag6.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __oldtag = null;
        _releaseTags((javax.servlet.jsp.tagext.Tag)_jsp__tag6);
        return;
    }
    __oldtag = _jsp__tag6.getParent();
    _jsp__tag6.release();
      out.print("\r\n      ");
    numArgs = 0;
    if (_jsp__tag6 == null) {
        _jsp__tag6 = new weblogic.management.console.tags.table.ColumnTag();
    }
    _jsp__tag6.setPageContext(pageContext);
    _jsp__tag6.setParent(_jsp__tag4);
    __oldtag = _jsp__tag6;
    // Third column, "URI".
    _jsp__tag6.setAttribute(weblogic.utils.StringUtils.valueOf("URI"));
    status = _jsp__tag6.doStartTag();
    if (status==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    if (_jsp__tag6.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __oldtag = null;
        _releaseTags((javax.servlet.jsp.tagext.Tag)_jsp__tag6);
        return;
    }
    __oldtag = _jsp__tag6.getParent();
    _jsp__tag6.release();
      out.print("\r\n      ");
    numArgs = 0;
    if (_jsp__tag6 == null) {
        _jsp__tag6 = new weblogic.management.console.tags.table.ColumnTag();
    }
    _jsp__tag6.setPageContext(pageContext);
    _jsp__tag6.setParent(_jsp__tag4);
    __oldtag = _jsp__tag6;
    // Fourth column, "DeploymentOrder", still using the first ColumnTag instance.
    _jsp__tag6.setAttribute(weblogic.utils.StringUtils.valueOf("DeploymentOrder"));
    status = _jsp__tag6.doStartTag();
    if (status==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    if (_jsp__tag6.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __oldtag = null;
        _releaseTags((javax.servlet.jsp.tagext.Tag)_jsp__tag6);
        return;
    }
    __oldtag = _jsp__tag6.getParent();
    _jsp__tag6.release();
      out.print("\r\n      ");
    numArgs = 0;
    // A second ColumnTag instance handles the next five columns, each of which also receives a
    // default flag.
    if (_jsp__tag7 == null) {
        _jsp__tag7 = new weblogic.management.console.tags.table.ColumnTag();
    }
    _jsp__tag7.setPageContext(pageContext);
    _jsp__tag7.setParent(_jsp__tag4);
    __oldtag = _jsp__tag7;
    _jsp__tag7.setAttribute(weblogic.utils.StringUtils.valueOf("JavaCompiler"));
    // The default is the Boolean parsed from the text "false"; it is set on this column and on the
    // four that follow it.
    _jsp__tag7.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
    status = _jsp__tag7.doStartTag();
    if (status==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    if (_jsp__tag7.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __oldtag = null;
        _releaseTags((javax.servlet.jsp.tagext.Tag)_jsp__tag7);
        return;
    }
    __oldtag = _jsp__tag7.getParent();
    _jsp__tag7.release();
      out.print("\r\n      ");
    numArgs = 0;
    if (_jsp__tag7 == null) {
        _jsp__tag7 = new weblogic.management.console.tags.table.ColumnTag();
    }
    _jsp__tag7.setPageContext(pageContext);
    _jsp__tag7.setParent(_jsp__tag4);
    __oldtag = _jsp__tag7;
    // Sixth column, "ExtraRmicOptions", with the same default.
    _jsp__tag7.setAttribute(weblogic.utils.StringUtils.valueOf("ExtraRmicOptions"));
    _jsp__tag7.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
    status = _jsp__tag7.doStartTag();
    if (status==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    if (_jsp__tag7.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __oldtag = null;
        _releaseTags((javax.servlet.jsp.tagext.Tag)_jsp__tag7);
        return;
    }
    __oldtag = _jsp__tag7.getParent();
    _jsp__tag7.release();
      out.print("\r\n      ");
    numArgs = 0;
    if (_jsp__tag7 == null) {
        _jsp__tag7 = new weblogic.management.console.tags.table.ColumnTag();
    }
    _jsp__tag7.setPageContext(pageContext);
    _jsp__tag7.setParent(_jsp__tag4);
    __oldtag = _jsp__tag7;
    // Seventh column, "ExtraEjbcOptions".
    _jsp__tag7.setAttribute(weblogic.utils.StringUtils.valueOf("ExtraEjbcOptions"));
    _jsp__tag7.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
    status = _jsp__tag7.doStartTag();
    if (status==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    if (_jsp__tag7.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __oldtag = null;
        _releaseTags((javax.servlet.jsp.tagext.Tag)_jsp__tag7);
        return;
    }
    __oldtag = _jsp__tag7.getParent();
    _jsp__tag7.release();
      out.print("\r\n      ");
    numArgs = 0;
    if (_jsp__tag7 == null) {
        _jsp__tag7 = new weblogic.management.console.tags.table.ColumnTag();
    }
    _jsp__tag7.setPageContext(pageContext);
    _jsp__tag7.setParent(_jsp__tag4);
    __oldtag = _jsp__tag7;
    // Eighth column, "KeepGenerated".
    _jsp__tag7.setAttribute(weblogic.utils.StringUtils.valueOf("KeepGenerated"));
    _jsp__tag7.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
    status = _jsp__tag7.doStartTag();
    if (status==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    if (_jsp__tag7.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __oldtag = null;
        _releaseTags((javax.servlet.jsp.tagext.Tag)_jsp__tag7);
        return;
    }
    __oldtag = _jsp__tag7.getParent();
    _jsp__tag7.release();
      out.print("\r\n      ");
    numArgs = 0;
    if (_jsp__tag7 == null) {
        _jsp__tag7 = new weblogic.management.console.tags.table.ColumnTag();
    }
    _jsp__tag7.setPageContext(pageContext);
    _jsp__tag7.setParent(_jsp__tag4);
    __oldtag = _jsp__tag7;
    // Ninth column, "TmpPath", the last attribute column.
    _jsp__tag7.setAttribute(weblogic.utils.StringUtils.valueOf("TmpPath"));
    _jsp__tag7.setDefault(Boolean.valueOf(weblogic.utils.StringUtils.valueOf("false")));
    status = _jsp__tag7.doStartTag();
    if (status==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    if (_jsp__tag7.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __oldtag = null;
        _releaseTags((javax.servlet.jsp.tagext.Tag)_jsp__tag7);
        return;
    }
    __oldtag = _jsp__tag7.getParent();
    _jsp__tag7.release();
      out.print("\r\n	");
    numArgs = 0;
    if (_jsp__tag8 == null) {
        _jsp__tag8 = new weblogic.management.console.tags.table.ColumnTag();
    }
    _jsp__tag8.setPageContext(pageContext);
    _jsp__tag8.setParent(_jsp__tag4);
    __oldtag = _jsp__tag8;
    // The final column has no attribute; a MBeanToolsCellPrinter built with the flags false and
    // true fills its cells instead.
    _jsp__tag8.setCellPrinter(new weblogic.management.console.tags.table.MBeanToolsCellPrinter(false, true));
    status = _jsp__tag8.doStartTag();
    if (status==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    if (_jsp__tag8.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __oldtag = null;
        _releaseTags((javax.servlet.jsp.tagext.Tag)_jsp__tag8);
        return;
    }
    __oldtag = _jsp__tag8.getParent();
    _jsp__tag8.release();
      out.print("\r\n    ");
    } while (_jsp__tag4.doAfterBody()==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
    }
    // Ends the table after its last body pass; on SKIP_PAGE the release walk runs TableTag,
    // PageTag, DeclareBeanSetTag and then ActionTag.
    if (_jsp__tag4.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __oldtag = null;
        _releaseTags((javax.servlet.jsp.tagext.Tag)_jsp__tag4);
        return;
    }
    __oldtag = _jsp__tag4.getParent();
    _jsp__tag4.release();
      out.print("\r\n  ");
    } while (_jsp__tag5.doAfterBody()==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
    }
    // Ends the page tag, closing both the header and the table.
    if (_jsp__tag5.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __oldtag = null;
        _releaseTags((javax.servlet.jsp.tagext.Tag)_jsp__tag5);
        return;
    }
    __oldtag = _jsp__tag5.getParent();
    _jsp__tag5.release();
      out.print("\r\n ");
    } while (_jsp__tag1.doAfterBody()==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
    }
    // Ends the bean-set tag once its body no longer repeats.
    if (_jsp__tag1.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __oldtag = null;
        _releaseTags((javax.servlet.jsp.tagext.Tag)_jsp__tag1);
        return;
    }
    __oldtag = _jsp__tag1.getParent();
    _jsp__tag1.release();
      out.print("\r\n");
    } while (_jsp__tag0.doAfterBody()==javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
    }
    // Ends the outermost tag; after this only a trailing line break is written.
    if (_jsp__tag0.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __oldtag = null;
        _releaseTags((javax.servlet.jsp.tagext.Tag)_jsp__tag0);
        return;
    }
    __oldtag = _jsp__tag0.getParent();
    _jsp__tag0.release();
    // Looked up once more after the action tag has ended; the value is not used again in this
    // method.
    action = (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
      out.print("\r\n");
    } catch (java.lang.Throwable e) {
      // Pops any body writers above the base writer, so the error output goes to the response
      // writer rather than a nested buffer.
      while (out != null && out != invokedWriter) {
        out = pageContext.popBody();
      }
      // Releases the innermost open tag and every ancestor; when __oldtag is null nothing is
      // released.
      _releaseTags(__oldtag);
      // Forward to the jsp error page if one has been specified
      ((PageContextImpl)pageContext).handlePageException(e);
    }
  }

  /**
   * Walks from the given tag up through getParent, releasing each tag in turn; for example,
   * starting at the LinkTag it releases LinkTag, HeaderLinksTag, PageTag, DeclareBeanSetTag and
   * ActionTag, five in all. A null argument does nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
    javax.servlet.jsp.tagext.Tag curTag = tag;
    while (curTag != null) {
      tag = curTag;
      // The parent is read before release so the walk can go on even if release clears the tag's
      // state.
      curTag = tag.getParent();
      try {
        // Exceptions from one release are swallowed so that the remaining ancestors are still
        // released.
        tag.release();
      } catch (Exception e)  {}
    }
  }



    /**
     * Static form of _isStale that takes the checker directly, so no servlet instance or context
     * cast is needed; it checks the same resource with the same arguments.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker initChecker) {
    Object compileContext = null;
    long lastModified = 0L;
    if (initChecker.isResourceStale("/domain/EJBComponentTable.jsp", 1077838321000L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }


}
