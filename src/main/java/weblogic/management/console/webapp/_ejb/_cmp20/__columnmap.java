/*
 * Renders the column map configuration page, a form with controls for the ForeignKeyColumn and
 * KeyColumn attributes. _jspService nests custom tags in a fixed order: an action tag, a bean
 * declaration that exposes the action's MBean as a ColumnMapMBean, a page tag, an outer dialog, a
 * dialog named config and a three-column form. The form holds one reflecting control per
 * attribute. The local _activeTag always points at the innermost open tag, so a SKIP_PAGE result
 * or any Throwable can release that tag and every ancestor through _releaseTags. _isStale and
 * _staticIsStale ask a StaleChecker whether the page source has changed.
 */
package weblogic.management.console.webapp._ejb._cmp20;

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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * Servlet for the ColumnMap page; StaleIndicator lets the container ask it whether the resource it
 * serves is stale.
 */
public final class __columnmap
  extends JspBase
  implements StaleIndicator
{
  /**
   * Casts the servlet context to StaleChecker and returns its verdict for the fixed resource path,
   * value, version string and time zone; the other locals play no part.
   */
  public boolean _isStale() { StaleChecker sc = (StaleChecker)getServletConfig().getServletContext(); HttpServletRequest request = null; JspWriter out = null; long staleCheckInterval = 0L;
    if (sc.isResourceStale("/ejb/cmp20/ColumnMap.jsp", 1077838323703L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false; }

  /**
   * Writes the page by driving each tag's lifecycle (setPageContext, setParent, attributes,
   * doStartTag, body loop, doEndTag, release) from the outermost tag inward; the tag result codes
   * follow the JSP standard: 0 skip body, 2 buffer body or repeat it, 5 skip the rest of the page.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException { ServletContext application = getServletConfig().getServletContext();
    JspWriter out = null;
    Object page = this;
    JspWriter _originalOut = null;
    Object exception = null;
    int _jsp__tag0 = 0;
    int _jsp__tag1 = 0;
    int _jsp__tag2 = 0;
    int _jsp__tag3 = 0;
    int _jsp__tag4 = 0;
    int _jsp__tag5 = 0;
    int _jsp__tag6 = 0;
    ActionTag _jsp__tag7 = null;
    DeclareBeanTag _jsp__tag8 = null;
    DialogTag _jsp__tag9 = null;
    ThreeColumnFormTag _jsp__tag10 = null;
    DialogTag _jsp__tag11 = null;
    ReflectingControlTag _jsp__tag12 = null;
    PageTag _jsp__tag13 = null;

    // innermost tag currently open; released together with its ancestors on abort
    Tag _activeTag = null;
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // Requests a session, an 8192-byte autoflushing buffer and /common/error.jsp as the error
    // page, which handlePageException uses when a Throwable is caught below.
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);

    out = pageContext.getOut();
    _originalOut = out;
    HttpSession session = request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");
      // Each tag field starts null, so this creates the tag once; a field that is set again after
      // release() reuses that same instance.
      _jsp__tag7 = (_jsp__tag7 == null) ? new ActionTag() : _jsp__tag7;
      _jsp__tag7.setPageContext(pageContext);
      _jsp__tag7.setParent(null); _activeTag = _jsp__tag7;
      _jsp__tag7.setId(StringUtils.valueOf("action"));
      _jsp__tag7.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      _jsp__tag1 = _jsp__tag7.doStartTag();

      // ActionTag is not a body tag, so a result of 2 (EVAL_BODY_BUFFERED) is rejected instead of
      // being given a buffer.
      if (_jsp__tag1 == 2) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      MBeanDialogAction action = (MBeanDialogAction)pageContext.findAttribute("action");

      if (_jsp__tag1 != 0)
      {
        do {
          // Fetched again on each pass of the body loop so the nested bean declaration sees
          // whatever "action" attribute the ActionTag has stored by then.
          MBeanDialogAction action_ = (MBeanDialogAction)pageContext.findAttribute("action");

          out.print("\r\n");
          _jsp__tag8 = (_jsp__tag8 == null) ? new DeclareBeanTag() : _jsp__tag8;
          _jsp__tag8.setPageContext(pageContext);
          _jsp__tag8.setParent(_jsp__tag7); _activeTag = _jsp__tag8;
          // The bean comes from the action found under "action"; if ActionTag stored nothing
          // there, action_ is null and this call throws, which the outer catch sends to the error
          // page.
          _jsp__tag8.setBean(action_.getMBean());
          _jsp__tag8.setClass(StringUtils.valueOf("weblogic.management.descriptors.cmp20.ColumnMapMBean"));
          _jsp__tag2 = _jsp__tag8.doStartTag();

          if (_jsp__tag2 == 2) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }

          if (_jsp__tag2 != 0)
          {
            do {
              out.print("\r\n\r\n");
              _jsp__tag13 = (_jsp__tag13 == null) ? new PageTag() : _jsp__tag13;
              _jsp__tag13.setPageContext(pageContext);
              _jsp__tag13.setParent(_jsp__tag8); _activeTag = _jsp__tag13;
              _jsp__tag3 = _jsp__tag13.doStartTag();
              if (_jsp__tag3 == 2) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }

              if (_jsp__tag3 != 0)
              {
                do {
                  out.print("\r\n  ");
                  _jsp__tag9 = (_jsp__tag9 == null) ? new DialogTag() : _jsp__tag9;
                  _jsp__tag9.setPageContext(pageContext);
                  _jsp__tag9.setParent(_jsp__tag13); _activeTag = _jsp__tag9;
                  _jsp__tag4 = _jsp__tag9.doStartTag();
                  // DialogTag can buffer its body: on 2, out is swapped for a pushed BodyContent,
                  // and the finally block pops it back whether the body ends normally, returns
                  // early or throws.
                  if (_jsp__tag4 != 0)
                  {
                    if (_jsp__tag4 == 2) {
                      out = pageContext.pushBody();
                      _jsp__tag9.setBodyContent((BodyContent)out);
                      _jsp__tag9.doInitBody();
                    }
                    try {
                      do {
                        out.print("\r\n    ");
                        _jsp__tag11 = (_jsp__tag11 == null) ? new DialogTag() : _jsp__tag11;
                        _jsp__tag11.setPageContext(pageContext);
                        _jsp__tag11.setParent(_jsp__tag9); _activeTag = _jsp__tag11;
                        _jsp__tag11.setName(StringUtils.valueOf("config"));
                        _jsp__tag5 = _jsp__tag11.doStartTag();
                        if (_jsp__tag5 != 0)
                        {
                          if (_jsp__tag5 == 2) {
                            out = pageContext.pushBody();
                            _jsp__tag11.setBodyContent((BodyContent)out);
                            _jsp__tag11.doInitBody();
                          }
                          try {
                            do {
                              out.print("\r\n      ");
                              _jsp__tag10 = (_jsp__tag10 == null) ? new ThreeColumnFormTag() : _jsp__tag10;
                              _jsp__tag10.setPageContext(pageContext);
                              _jsp__tag10.setParent(_jsp__tag11); _activeTag = _jsp__tag10;
                              _jsp__tag6 = _jsp__tag10.doStartTag();

                              if (_jsp__tag6 == 2) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              }

                              if (_jsp__tag6 != 0)
                              {
                                do {
                                  out.print("\r\n        ");
                                  _jsp__tag12 = (_jsp__tag12 == null) ? new ReflectingControlTag() : _jsp__tag12;
                                  _jsp__tag12.setPageContext(pageContext);
                                  _jsp__tag12.setParent(_jsp__tag10); _activeTag = _jsp__tag12;
                                  _jsp__tag12.setAttribute(StringUtils.valueOf("ForeignKeyColumn"));
                                  // The control has no body, so its doStartTag result is passed
                                  // with the page context to StandardTagLib.fakeEmptyBodyTag
                                  // rather than driving a body loop.
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, (javax.servlet.jsp.tagext.BodyTag)_jsp__tag12, _jsp__tag12.doStartTag(), true);
                                  // An end result of 5 (SKIP_PAGE) stops the page: the control and
                                  // all its ancestors are released and the method returns, so the
                                  // enclosing finally blocks still pop any pushed body.
                                  if (_jsp__tag12.doEndTag() == 5) {
                                    _activeTag = null;
                                    _releaseTags(_jsp__tag12);
                                    return;
                                  }
                                  // Steps _activeTag back to the enclosing form tag; this holds
                                  // only because every tag sets _activeTag when it opens, so the
                                  // innermost open tag is always the current one.
                                  _activeTag = _activeTag.getParent();
                                  _jsp__tag12.release();
                                  out.print("\r\n        ");
                                  // The same control instance is reused for KeyColumn, since
                                  // release() above has reset it; only the attribute name differs.
                                  _jsp__tag12 = (_jsp__tag12 == null) ? new ReflectingControlTag() : _jsp__tag12;
                                  _jsp__tag12.setPageContext(pageContext);
                                  _jsp__tag12.setParent(_jsp__tag10); _activeTag = _jsp__tag12;
                                  _jsp__tag12.setAttribute(StringUtils.valueOf("KeyColumn"));
                                  StandardTagLib.fakeEmptyBodyTag(pageContext, (javax.servlet.jsp.tagext.BodyTag)_jsp__tag12, _jsp__tag12.doStartTag(), true);
                                  if (_jsp__tag12.doEndTag() == 5) {
                                    _activeTag = null;
                                    _releaseTags(_jsp__tag12);
                                    return;
                                  }
                                  _activeTag = _activeTag.getParent();
                                  _jsp__tag12.release();
                                  out.print("\r\n      ");
                                }
                                while (_jsp__tag10.doAfterBody() == 2);
                              }

                              if (_jsp__tag10.doEndTag() == 5) {
                                _activeTag = null;
                                _releaseTags(_jsp__tag10);
                                return;
                              }
                              _activeTag = _activeTag.getParent();
                              _jsp__tag10.release();
                              out.print("\r\n    ");
                            }

                            while (_jsp__tag11.doAfterBody() == 2);
                          }
                          finally {
                            // Pops only if this dialog pushed a buffer, keeping pushes and pops
                            // paired so out returns to the outer dialog's writer.
                            if (_jsp__tag5 == 2) {
                              out = pageContext.popBody();
                            }
                          }
                        }

                        if (_jsp__tag11.doEndTag() == 5) {
                          _activeTag = null;
                          _releaseTags(_jsp__tag11);
                          return;
                        }
                        _activeTag = _activeTag.getParent();
                        _jsp__tag11.release();
                        out.print("\r\n  ");
                      }

                      while (_jsp__tag9.doAfterBody() == 2);
                    }
                    finally {
                      if (_jsp__tag4 == 2) {
                        out = pageContext.popBody();
                      }
                    }
                  }

                  if (_jsp__tag9.doEndTag() == 5) {
                    _activeTag = null;
                    _releaseTags(_jsp__tag9);
                    return;
                  }
                  _activeTag = _activeTag.getParent();
                  _jsp__tag9.release();
                  out.print("\r\n");
                }

                while (_jsp__tag13.doAfterBody() == 2);
              }

              if (_jsp__tag13.doEndTag() == 5) {
                _activeTag = null;
                _releaseTags(_jsp__tag13);
                return;
              }
              _activeTag = _activeTag.getParent();
              _jsp__tag13.release();
              out.print("\r\n\r\n");
            }

            while (_jsp__tag8.doAfterBody() == 2);
          }

          if (_jsp__tag8.doEndTag() == 5) {
            _activeTag = null;
            _releaseTags(_jsp__tag8);
            return;
          }
          _activeTag = _activeTag.getParent();
          _jsp__tag8.release();
          out.print("\r\n");
        }

        while (_jsp__tag7.doAfterBody() == 2);
      }

      // Even at the outermost tag, SKIP_PAGE ends the request here without writing the trailing
      // line break.
      if (_jsp__tag7.doEndTag() == 5) {
        _activeTag = null;
        _releaseTags(_jsp__tag7);
        return;
      }
      // After the action tag closes, its parent is null, so _activeTag becomes null and a later
      // Throwable has no tag left to release.
      _activeTag = _activeTag.getParent();
      _jsp__tag7.release();
      MBeanDialogAction action_ = (MBeanDialogAction)pageContext.findAttribute("action");
      out.print("\r\n");
    } catch (Throwable _jsp_ee_) {
      // Pops every body buffer still pushed so the error handling writes through the page's own
      // writer; for example, a throw inside the config dialog with both dialogs buffering pops
      // twice.
      while (out != null && out != _originalOut)
        out = pageContext.popBody();
      // Releases the innermost open tag and all its ancestors; null when the failure came before
      // any tag opened or after the action tag closed.
      _releaseTags(_activeTag);
      ((PageContextImpl)pageContext).handlePageException(_jsp_ee_);
    }  }


  /**
   * Walks up the parent chain from the given tag and releases each tag; from the
   * ReflectingControlTag it releases, in order, the control, form, config dialog, outer dialog,
   * page tag, bean tag and action tag, stopping at the action tag's null parent.
   */
  private static void _releaseTags(Tag aparent) {
    Tag theparent;
    while (aparent != null) {
      // The parent is read before release() so the walk does not rely on anything release()
      // resets.
      theparent = aparent.getParent();
      try {
        aparent.release();
      }
      catch (Exception _exc) {}
      aparent = theparent;
    }
  }

  /**
   * Static form of the stale check, answering from a StaleChecker passed in by the caller without
   * needing a servlet instance or its config.
   */
  public static boolean _staticIsStale(StaleChecker sc) {
    ServletContext application = null; HttpServletRequest request = null; JspWriter out = null; long staleCheckInterval = 0L;
    if (sc.isResourceStale("/ejb/cmp20/ColumnMap.jsp", 1077838323703L, "7.0.5.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }
}
