/*
 * Renders a console page listing EJB module beans as a table with ModuleURI and AltDDURI columns,
 * and reports whether its source JSP is stale. _jspService nests custom tags in a fixed order. An
 * ActionTag has id "action" and the ListMBeansAction class, and that action is read back from the
 * page scopes. A DeclareBeanSetTag receives the action's beans. A PageTag wraps a HeaderLinksTag
 * holding a CreateLinkTag, followed by a TableTag holding two ColumnTags. Each tag gets its page
 * context and parent before doStartTag, and _tag tracks the innermost open tag so _releaseTags can
 * release the open chain on SKIP_PAGE or on any Throwable.
 */
package weblogic.management.console.webapp._application;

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

public final class __ejbmoduletable extends JspBase implements StaleIndicator {


  /**
   * Casts the servlet context to StaleChecker and returns its answer for
   * /application/EJBModuleTable.jsp with the fixed stamp and strings passed; a context that is not
   * a StaleChecker makes the cast throw ClassCastException.
   */
  public boolean _isStale() {
    StaleChecker checker = (StaleChecker)getServletConfig()
                                         .getServletContext();
    long[] lastCheck = null;
    long[] lastModified = null;
    String[] files = null;
    if (checker.isResourceStale("/application/EJBModuleTable.jsp", 
                                1077838320015L, "7.0.5.0", 
                                "America/Los_Angeles"))
      return true;
    return false;

  }


  /**
   * Walks the tag tree depth first, writing the literal whitespace between tags and driving each
   * tag through doStartTag, optional body loop, doEndTag and release; any Throwable is caught
   * below and handed to the page context's exception handling.
   */
  public void _jspService(HttpServletRequest request, 
                          HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    getServletConfig().getServletContext();
    Tag _tag = null;
    int __begin = 0;
    int __begin1 = 0;
    int __begin2 = 0;
    int __begin3 = 0;
    int __begin4 = 0;
    ActionTag _jsp__tag3 = null;
    CreateLinkTag _jsp__tag2 = null;
    DeclareBeanSetTag _jsp__tag1 = null;
    HeaderLinksTag _jsp__tag0 = null;
    TableTag _jsp__tag6 = null;
    PageTag _jsp__tag5 = null;
    ColumnTag _jsp__tag4 = null;
    Object page = this;
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // Arguments follow JspFactory.getPageContext order: /common/error.jsp as the error page, a
    // session required, an 8192-byte buffer and autoflush on.
    PageContext pageContext = 
      _jspxFactory.getPageContext(this, request, response, 
                                  "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the catch block can pop any pushed body writers until the writer is back to this
    // one.
    JspWriter _originalOut = out;
    request.getSession(true);
    try {
      try {
        out.print("\r\n" + 
                  "\r\n" + 
                  "\r\n" + 
                  "");
        // The action instance is only reachable through the "action" attribute, so it is re-read
        // with findAttribute after the tag starts; if the attribute is absent it stays null and
        // getBeans below throws NullPointerException, which the catch routes to the error page.
        ListMBeansAction action = null;
        if (_jsp__tag3 == null)
          _jsp__tag3 = new ActionTag();
        _jsp__tag3.setPageContext(pageContext);
        _jsp__tag3.setParent(null);
        _tag = _jsp__tag3;
        _jsp__tag3.setId(StringUtils.valueOf("action"));
        _jsp__tag3.setClass(StringUtils.valueOf
                            ("weblogic.management.console.actions.mbean.ListMBeansAction"));
        int _jsp_eval = _jsp__tag3.doStartTag();
        // EVAL_BODY_BUFFERED from doStartTag is treated as illegal for every tag here and raises
        // JspTagException, caught by the outer handler.
        if (_jsp_eval == BodyTag.EVAL_BODY_BUFFERED)
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        action = 
            (ListMBeansAction)pageContext.findAttribute("action");
        // The body runs only when doStartTag does not return SKIP_BODY, and repeats while
        // doAfterBody returns EVAL_BODY_BUFFERED, whose value 2 equals
        // IterationTag.EVAL_BODY_AGAIN, so a tag asking to iterate loops here.
        if (_jsp_eval != Tag.SKIP_BODY) {
          do {
            action = 
                (ListMBeansAction)pageContext.findAttribute("action");
            out.print("\r\n");
            if (_jsp__tag1 == null)
              _jsp__tag1 = new DeclareBeanSetTag();
            _jsp__tag1.setPageContext(pageContext);
            // setParent links each tag to its enclosing tag; _releaseTags later walks these links
            // upward, so the parent must be set before _tag points at the new tag.
            _jsp__tag1.setParent(_jsp__tag3);
            _tag = _jsp__tag1;
            // Hands the listed beans to the bean set declaration; this is the one data path from
            // the action into the nested tags.
            _jsp__tag1.setBeans(action.getBeans());
            _jsp__tag1.setClass(StringUtils.valueOf
                                ("weblogic.management.descriptors.application.EJBModuleMBean"));
            int _jsp_eval_1 = _jsp__tag1.doStartTag();
            if (_jsp_eval_1 == BodyTag.EVAL_BODY_BUFFERED)
              throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            if (_jsp_eval_1 != Tag.SKIP_BODY) {
              do {
                out.print("\r\n");
                if (_jsp__tag5 == null)
                  _jsp__tag5 = new PageTag();
                _jsp__tag5.setPageContext(pageContext);
                _jsp__tag5.setParent(_jsp__tag1);
                // From here until doEndTag finishes, an exception releases the PageTag and every
                // ancestor.
                _tag = _jsp__tag5;
                int _jsp_eval_2 = _jsp__tag5.doStartTag();
                if (_jsp_eval_2 == BodyTag.EVAL_BODY_BUFFERED)
                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if (_jsp_eval_2 != Tag.SKIP_BODY) {
                  do {
                    if (_jsp__tag0 == null)
                      _jsp__tag0 = new HeaderLinksTag();
                    _jsp__tag0.setPageContext(pageContext);
                    _jsp__tag0.setParent(_jsp__tag5);
                    _tag = _jsp__tag0;
                    int _jsp_eval_3 = _jsp__tag0.doStartTag();
                    if (_jsp_eval_3 == BodyTag.EVAL_BODY_BUFFERED)
                      throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (_jsp_eval_3 != Tag.SKIP_BODY) {
                      do {
                        if (_jsp__tag2 == null)
                          _jsp__tag2 = new CreateLinkTag();
                        _jsp__tag2.setPageContext(pageContext);
                        _jsp__tag2.setParent(_jsp__tag0);
                        _tag = _jsp__tag2;
                        int _jsp_eval_4 = _jsp__tag2.doStartTag();
                        if (_jsp_eval_4 == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        // CreateLinkTag has no body handling, so doEndTag follows doStartTag
                        // directly whatever doStartTag returned.
                        int evalDoEnd = _jsp__tag2.doEndTag();
                        // SKIP_PAGE stops the whole page: this tag and all its ancestors are
                        // released and nothing after it is written.
                        if (evalDoEnd == Tag.SKIP_PAGE) {
                          _tag = null;
                          _releaseTags(_jsp__tag2);
                          return;
                        }
                        // After a normal end, _tag steps back to the parent so a later exception
                        // releases only tags that are still open.
                        _tag = _jsp__tag2.getParent();
                        _jsp__tag2.release();
                      }
                      while (_jsp__tag0.doAfterBody() == 
                             BodyTag.EVAL_BODY_BUFFERED);
                    }
                    // HeaderLinksTag ends here; this evalDoEnd local is reused by the TableTag and
                    // ColumnTag checks inside the same block.
                    int evalDoEnd = _jsp__tag0.doEndTag();
                    if (evalDoEnd == Tag.SKIP_PAGE) {
                      _tag = null;
                      _releaseTags(_jsp__tag0);
                      return;
                    }
                    _tag = _jsp__tag0.getParent();
                    _jsp__tag0.release();
                    out.print("\r\n" + 
                              "  ");
                    if (_jsp__tag6 == null)
                      _jsp__tag6 = new TableTag();
                    _jsp__tag6.setPageContext(pageContext);
                    // TableTag's parent is the PageTag, making it a sibling of the header links
                    // rather than a child.
                    _jsp__tag6.setParent(_jsp__tag5);
                    _tag = _jsp__tag6;
                    int _jsp_eval_5 = _jsp__tag6.doStartTag();
                    if (_jsp_eval_5 == BodyTag.EVAL_BODY_BUFFERED)
                      throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    if (_jsp_eval_5 != Tag.SKIP_BODY) {
                      do {
                        out.print("\r\n" + 
                                  "    ");
                        if (_jsp__tag4 == null)
                          _jsp__tag4 = new ColumnTag();
                        _jsp__tag4.setPageContext(pageContext);
                        _jsp__tag4.setParent(_jsp__tag6);
                        _tag = _jsp__tag4;
                        // First column, for the ModuleURI attribute of each bean.
                        _jsp__tag4.setAttribute(StringUtils.valueOf
                                                ("ModuleURI"));
                        int _jsp_eval_6 = _jsp__tag4.doStartTag();
                        if (_jsp_eval_6 == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        evalDoEnd = _jsp__tag4.doEndTag();
                        if (evalDoEnd == Tag.SKIP_PAGE) {
                          _tag = null;
                          _releaseTags(_jsp__tag4);
                          return;
                        }
                        _tag = _jsp__tag4.getParent();
                        _jsp__tag4.release();
                        out.print("\r\n" + 
                                  "    ");
                        // The ColumnTag released just above is still non-null, so the same
                        // instance is reconfigured with context, parent and the AltDDURI attribute
                        // rather than replaced.
                        if (_jsp__tag4 == null)
                          _jsp__tag4 = new ColumnTag();
                        _jsp__tag4.setPageContext(pageContext);
                        _jsp__tag4.setParent(_jsp__tag6);
                        _tag = _jsp__tag4;
                        _jsp__tag4.setAttribute(StringUtils.valueOf
                                                ("AltDDURI"));
                        int _jsp_eval_7 = _jsp__tag4.doStartTag();
                        if (_jsp_eval_7 == BodyTag.EVAL_BODY_BUFFERED)
                          throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        evalDoEnd = _jsp__tag4.doEndTag();
                        if (evalDoEnd == Tag.SKIP_PAGE) {
                          _tag = null;
                          _releaseTags(_jsp__tag4);
                          return;
                        }
                        _tag = _jsp__tag4.getParent();
                        _jsp__tag4.release();
                        out.print("\r\n" + 
                                  "  ");
                      }
                      while (_jsp__tag6.doAfterBody() == 
                             BodyTag.EVAL_BODY_BUFFERED);
                    }
                    // Ends the table; a SKIP_PAGE result here releases the TableTag, PageTag,
                    // DeclareBeanSetTag and ActionTag in that order.
                    evalDoEnd = _jsp__tag6.doEndTag();
                    if (evalDoEnd == Tag.SKIP_PAGE) {
                      _tag = null;
                      _releaseTags(_jsp__tag6);
                      return;
                    }
                    _tag = _jsp__tag6.getParent();
                    _jsp__tag6.release();
                    out.print("\r\n" + 
                              "  ");
                  }
                  while (_jsp__tag5.doAfterBody() == 
                         BodyTag.EVAL_BODY_BUFFERED);
                }
                // Ends PageTag after its body loop; SKIP_PAGE releases it and its two ancestors.
                int evalDoEnd = _jsp__tag5.doEndTag();
                if (evalDoEnd == Tag.SKIP_PAGE) {
                  _tag = null;
                  _releaseTags(_jsp__tag5);
                  return;
                }
                _tag = _jsp__tag5.getParent();
                _jsp__tag5.release();
                out.print("\r\n" + 
                          "\r\n" + 
                          "");
              }
              while (_jsp__tag1.doAfterBody() == 
                     BodyTag.EVAL_BODY_BUFFERED);
            }
            // Ends DeclareBeanSetTag; from here only the ActionTag remains open above it.
            int evalDoEnd = _jsp__tag1.doEndTag();
            if (evalDoEnd == Tag.SKIP_PAGE) {
              _tag = null;
              _releaseTags(_jsp__tag1);
              return;
            }
            _tag = _jsp__tag1.getParent();
            _jsp__tag1.release();
            out.print("\r\n" + 
                      "");
          }
          while (_jsp__tag3.doAfterBody() == BodyTag.EVAL_BODY_BUFFERED);
        }
        // Ends the root ActionTag, whose parent is null, so after release _tag becomes null.
        int evalDoEnd = _jsp__tag3.doEndTag();
        if (evalDoEnd == Tag.SKIP_PAGE) {
          _tag = null;
          _releaseTags(_jsp__tag3);
          return;
        }
        _tag = _jsp__tag3.getParent();
        _jsp__tag3.release();
        action = 
            (ListMBeansAction)pageContext.findAttribute("action");
        out.print("\r\n");
      } catch (Throwable t) {
        // Pops nested body writers until the writer is back to the original; the null check stops
        // the loop if popBody runs out.
        while (out != _originalOut && out != null) {
          out = pageContext.popBody();
        }
        // Releases from the innermost open tag up to the root before the page exception handling
        // runs.
        _releaseTags(_tag);
        ((PageContextImpl)pageContext).handlePageException(t);
      }
    } finally {
    }
  }
  /**
   * Walks from the given tag to the root via getParent, reading the parent before release so the
   * walk does not depend on what release leaves in the tag; an Exception from one release is
   * ignored so every ancestor is still released, and a null tag does nothing.
   */
  static private void _releaseTags(Tag tag) {
    while (tag != null) {
      Tag parent = tag.getParent();
      try {
        tag.release();
      } catch (Exception e) {
      }
      tag = parent;
    }
  }

  /**
   * Static form taking the checker directly; it checks the same path and stamp as _isStale, so the
   * two must be kept in step.
   */
  static public boolean _staticIsStale(StaleChecker checker) {
    long[] lastCheck = null;
    long[] lastModified = null;
    String[] files = null;
    if (checker.isResourceStale("/application/EJBModuleTable.jsp", 
                                1077838320015L, "7.0.5.0", 
                                "America/Los_Angeles"))
      return true;
    return false;
  }
}
