/*
 * Renders a console page that lists a web application's error-page entries as a table, and reports
 * whether its source resource is out of date. _jspService nests custom tags. An action tag gets
 * the id action and the class ListMBeansAction, and the page then looks that object up by the name
 * action. A bean-set tag declares the action's beans as ErrorPageMBean. A page tag holds header
 * links with a create link, plus a table with the columns ErrorCode, ExceptionType and Location.
 * _activeTag tracks the innermost open tag, so an early SKIP_PAGE return or a thrown failure
 * releases that tag and all its ancestors through _releaseTags.
 */
package weblogic.management.console.webapp._war._webapp;

/**
 * Serves one request per _jspService call; every tag handler is a local variable, so no tag state
 * is shared between requests.
 */
public final class __errorpagetable extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Lets the container ask this servlet instance whether its page resource has changed.
   */
  public boolean _isStale() {
    // The servlet context must itself be a StaleChecker, otherwise the cast throws
    // ClassCastException.
    weblogic.servlet.jsp.StaleChecker stalechecker =
        (weblogic.servlet.jsp.StaleChecker)getServletConfig().
        getServletContext();
    long time = 0L;
    String cluster = null;
    // Passes the resource path, a fixed stamp, a version string and a time zone, and returns the
    // checker's answer unchanged.
    return stalechecker.isResourceStale("/war/webapp/ErrorPageTable.jsp",
                                        1077838326750L, "7.0.5.0",
                                        "America/Los_Angeles");
  }

  public void _jspService(javax.servlet.http.HttpServletRequest request,
                          javax.servlet.http.HttpServletResponse response) throws
      java.io.IOException, javax.servlet.ServletException {
    javax.servlet.ServletContext servletcontext = getServletConfig().
        getServletContext();
    javax.servlet.jsp.tagext.Tag _activeTag = null;
    final int __begMethod = 0;
    final int __endMethod = 0;
    final int __templateText = 0;
    final int __allTagsCount = 0;
    weblogic.management.console.tags.deprecated.ActionTag _tag0 = null;
    weblogic.management.console.tags.deprecated.CreateLinkTag _tag1 = null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag _tag2 = null;
    weblogic.management.console.tags.HeaderLinksTag _tag3 = null;
    weblogic.management.console.tags.table.TableTag _tag4 = null;
    weblogic.management.console.tags.deprecated.PageTag _tag5 = null;
    weblogic.management.console.tags.table.ColumnTag _tag6 = null;
    final __errorpagetable page = this;
    // Requests a page context with /common/error.jsp as the error page, a session, an 8192-byte
    // buffer and autoflush on.
    javax.servlet.jsp.PageContext pageContext =
        javax.servlet.jsp.JspFactory.getDefaultFactory().
        getPageContext(this, request, response, "/common/error.jsp", true,
                       8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Kept so the catch block can tell whether pushed body writers still need popping.
    final javax.servlet.jsp.JspWriter _originalOut = out;
    javax.servlet.jsp.JspWriter _bufferedOut = out;
    // Creates a session when the request has none, so session is never null below.
    final javax.servlet.http.HttpSession session =
        request.getSession(true);
    try {
      out.print("\r\n\r\n\r\n");
      weblogic.management.console.tags.deprecated.ActionTag __action = null;
      // _tag0 starts null in every call, so a fresh ActionTag is built per request.
      if (_tag0 == null) {
        _tag0 = new weblogic.management.console.tags.deprecated.ActionTag();
      }
      _tag0.setPageContext(pageContext);
      _tag0.setParent(null);
      // _activeTag is set before any setter or doStartTag runs, so a failure inside them still
      // releases this tag.
      _activeTag = _tag0;
      _tag0.setId(weblogic.utils.StringUtils.valueOf("action"));
      _tag0.
          setClass(weblogic.utils.StringUtils.
                   valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      int __eval0 = _tag0.doStartTag();
      // None of these tags is a BodyTag, so a buffered-body result is rejected with
      // JspTagException, which the catch block turns into the error page.
      if (__eval0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class " +
            "weblogic.management.console.tags.deprecated.ActionTag" +
            " does not implement BodyTag, it cannot return " +
            "BodyTag.EVAL_BODY_BUFFERED");
      }
      // findAttribute searches the page, request, session and application scopes in that order and
      // returns null if none holds action.
      weblogic.management.console.actions.mbean.ListMBeansAction action =
          (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.
          findAttribute("action");
      if (__eval0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          // Looked up again on every pass, so each repeat of the action tag's body sees the
          // current object.
          action =
  (weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
          out.print("\r\n");
          if (_tag2 == null) {
            _tag2 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
          }
          _tag2.setPageContext(pageContext);
          _tag2.setParent(_tag0);
          _activeTag = _tag2;
          // The bean set comes from the action; if no action attribute was found, this call throws
          // NullPointerException, which the catch block handles.
          _tag2.setBeans(action.getBeans());
          _tag2.
              setClass(weblogic.utils.StringUtils.
                       valueOf("weblogic.management.descriptors.webapp.ErrorPageMBean"));
          int __eval2 = _tag2.doStartTag();
          if (__eval2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
            throw new javax.servlet.jsp.JspTagException("Since tag class " +
                "weblogic.management.console.tags.deprecated.DeclareBeanSetTag" +
                " does not implement BodyTag, it cannot return " +
                "BodyTag.EVAL_BODY_BUFFERED");
          }
          // The bean-set body, which holds the whole visible page, runs only if the bean-set tag
          // does not return SKIP_BODY.
          if (__eval2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do {
              out.print("\r\n");
              if (_tag5 == null) {
                _tag5 = new weblogic.management.console.tags.deprecated.PageTag();
              }
              _tag5.setPageContext(pageContext);
              _tag5.setParent(_tag2);
              _activeTag = _tag5;
              int __eval5 = _tag5.doStartTag();
              if (__eval5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new javax.servlet.jsp.JspTagException("Since tag class " +
                    "weblogic.management.console.tags.deprecated.PageTag" +
                    " does not implement BodyTag, it cannot return " +
                    "BodyTag.EVAL_BODY_BUFFERED");
              }
              if (__eval5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                // The page tag's body emits the header links first and then the table, both
                // children of _tag5.
                do {
                  if (_tag3 == null) {
                    _tag3 = new weblogic.management.console.tags.HeaderLinksTag();
                  }
                  _tag3.setPageContext(pageContext);
                  _tag3.setParent(_tag5);
                  _activeTag = _tag3;
                  int __eval3 = _tag3.doStartTag();
                  if (__eval3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                    throw new javax.servlet.jsp.JspTagException("Since tag class " +
                        "weblogic.management.console.tags.HeaderLinksTag" +
                        " does not implement BodyTag, it cannot return " +
                        "BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (__eval3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    // The header links body holds only the create link and repeats while
                    // doAfterBody returns EVAL_BODY_BUFFERED.
                    do {
                      if (_tag1 == null) {
                        _tag1 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                      }
                      _tag1.setPageContext(pageContext);
                      _tag1.setParent(_tag3);
                      _activeTag = _tag1;
                      int __eval1 = _tag1.doStartTag();
                      if (__eval1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException("Since tag class " +
                            "weblogic.management.console.tags.deprecated.CreateLinkTag" +
                            " does not implement BodyTag, it cannot return " +
                            "BodyTag.EVAL_BODY_BUFFERED");
                      }
                      // CreateLinkTag has no body here, so its start result is checked only for
                      // the buffered case and doEndTag decides whether the page continues.
                      if (_tag1.doEndTag() ==
                          javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        // On SKIP_PAGE the rest of the page is not written. _releaseTags then
                        // releases this tag and every ancestor, here _tag1, _tag3, _tag5, _tag2
                        // and _tag0, before returning.
                        _activeTag = null;
                        _releaseTags(_tag1);
                        return;
                      }
                      // Steps _activeTag back to the parent so it again names the innermost open
                      // tag.
                      _activeTag = _activeTag.getParent();
                      _tag1.release();
                    } while ((_tag3.doAfterBody() ==
                              javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED));
                  }
                  if (_tag3.doEndTag() ==
                      javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _activeTag = null;
                    _releaseTags(_tag3);
                    return;
                  }
                  _activeTag = _activeTag.getParent();
                  _tag3.release();
                  out.print("\r\n  ");
                  if (_tag4 == null) {
                    _tag4 = new weblogic.management.console.tags.table.TableTag();
                  }
                  _tag4.setPageContext(pageContext);
                  // The table's parent is the page tag, not the header links tag that was just
                  // closed.
                  _tag4.setParent(_tag5);
                  _activeTag = _tag4;
                  int __eval4 = _tag4.doStartTag();
                  if (__eval4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                    throw new javax.servlet.jsp.JspTagException("Since tag class " +
                        "weblogic.management.console.tags.table.TableTag" +
                        " does not implement BodyTag, it cannot return " +
                        "BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if (__eval4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                      // Each table body pass writes three columns, in the order ErrorCode,
                      // ExceptionType, Location.
                      out.print("\r\n    ");
                      if (_tag6 == null) {
                        _tag6 = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      _tag6.setPageContext(pageContext);
                      _tag6.setParent(_tag4);
                      _activeTag = _tag6;
                      _tag6.
                          setAttribute(weblogic.utils.StringUtils.valueOf("ErrorCode"));
                      int __eval6 = _tag6.doStartTag();
                      if (__eval6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException("Since tag class " +
                            "weblogic.management.console.tags.table.ColumnTag" +
                            " does not implement BodyTag, it cannot return " +
                            "BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_tag6.doEndTag() ==
                          javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_tag6);
                        return;
                      }
                      _activeTag = _activeTag.getParent();
                      _tag6.release();
                      out.print("  \r\n    ");
                      // _tag6 is still set from the previous column, so the same ColumnTag
                      // instance is reconfigured after its release() rather than replaced.
                      if (_tag6 == null) {
                        _tag6 = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      _tag6.setPageContext(pageContext);
                      _tag6.setParent(_tag4);
                      _activeTag = _tag6;
                      _tag6.
                          setAttribute(weblogic.utils.StringUtils.
                                       valueOf("ExceptionType"));
                      // The result is stored back into __eval6 so the buffered-body check applies
                      // to this column too.
                      __eval6 = _tag6.doStartTag();
                      if (__eval6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException("Since tag class " +
                            "weblogic.management.console.tags.table.ColumnTag" +
                            " does not implement BodyTag, it cannot return " +
                            "BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_tag6.doEndTag() ==
                          javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_tag6);
                        return;
                      }
                      _activeTag = _activeTag.getParent();
                      _tag6.release();
                      out.print("\r\n    ");
                      // As with the second column, the released ColumnTag instance is reused for
                      // the Location column.
                      if (_tag6 == null) {
                        _tag6 = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      _tag6.setPageContext(pageContext);
                      _tag6.setParent(_tag4);
                      _activeTag = _tag6;
                      _tag6.
                          setAttribute(weblogic.utils.StringUtils.
                                       valueOf("Location"));
                      __eval6 = _tag6.doStartTag();
                      if (__eval6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException("Since tag class " +
                            "weblogic.management.console.tags.table.ColumnTag" +
                            " does not implement BodyTag, it cannot return " +
                            "BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if (_tag6.doEndTag() ==
                          javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _activeTag = null;
                        _releaseTags(_tag6);
                        return;
                      }
                      _activeTag = _activeTag.getParent();
                      _tag6.release();
                      out.print("\r\n  ");
                    } while ((_tag4.doAfterBody() ==
                              javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED));
                  }
                  // The table closes only after its body loop ends; SKIP_PAGE here releases _tag4,
                  // _tag5, _tag2 and _tag0.
                  if (_tag4.doEndTag() ==
                      javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _activeTag = null;
                    _releaseTags(_tag4);
                    return;
                  }
                  _activeTag = _activeTag.getParent();
                  _tag4.release();
                  out.print("\r\n  ");
                } while ((_tag5.doAfterBody() ==
                          javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED));
              }
              // Closing the page tag ends one pass of the bean-set body; the blank lines after it
              // are written only if the page continues.
              if (_tag5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _activeTag = null;
                _releaseTags(_tag5);
                return;
              }
              _activeTag = _activeTag.getParent();
              _tag5.release();
              out.print("\r\n\r\n");
            } while ((_tag2.doAfterBody() ==
                      javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED));
          }
          // The bean-set tag closes after its body loop; on SKIP_PAGE, _releaseTags releases _tag2
          // and then _tag0.
          if (_tag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(_tag2);
            return;
          }
          _activeTag = _activeTag.getParent();
          _tag2.release();
          out.print("\r\n");
        } while ((_tag0.doAfterBody() ==
                  javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED));
      }
      // The outermost tag closes last. After the parent step below, _activeTag is null because
      // _tag0 has no parent.
      if (_tag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(_tag0);
        return;
      }
      _activeTag = _activeTag.getParent();
      _tag0.release();
      // Looked up again after the action tag has ended, in whatever scope the attribute is then
      // found.
      action =
(weblogic.management.console.actions.mbean.ListMBeansAction)pageContext.findAttribute("action");
      out.print("\r\n");
    } catch (Throwable _ee) {
      // Release the tag that was active when the failure happened, with its parents
      while (_bufferedOut != null && _bufferedOut != _originalOut) {
        // Pops body writers until the page writes to the original writer again, so the error page
        // is not written into a nested buffer.
        _bufferedOut = pageContext.popBody();
      }
      // A null _activeTag, as after a normal close, makes this call do nothing.
      _releaseTags(_activeTag);
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).
        handlePageException(_ee);
    }
  }

  /**
   * Releases a tag and then each ancestor in turn, stopping at a null parent; a null argument
   * releases nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
    while (tag != null) {
      final javax.servlet.jsp.tagext.Tag t = tag;
      // The parent is read before release() runs, so the walk still goes on if release clears the
      // tag's parent.
      tag = tag.getParent();
      // Any exception from one release is swallowed, so the remaining ancestors are still
      // released.
      try {
        t.release();
      } catch (Exception e) {
      }
    }
  }

  /**
   * Runs the same staleness check without a servlet instance, using the checker the caller
   * supplies. It sends the same path, stamp, version and time zone as _isStale, so both give the
   * same answer for the same checker.
   */
  public static boolean _staticIsStale(
                                      weblogic.servlet.jsp.StaleChecker
                                        stalechecker) {
    long time = 0L;
    String cluster = null;
    return stalechecker.isResourceStale("/war/webapp/ErrorPageTable.jsp",
                                        1077838326750L, "7.0.5.0",
                                        "America/Los_Angeles");
  }
}
