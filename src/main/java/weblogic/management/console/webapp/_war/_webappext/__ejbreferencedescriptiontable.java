/*
 * Renders a table of EJB reference description beans by driving a fixed tree of custom tags. An
 * action tag supplies the beans, and a bean-set tag declares them with their bean interface.
 * Inside it, a page tag holds header links with a create link, then a two-column table of JndiName
 * and EjbReference. Each handler gets the page context and current parent, is started, repeats its
 * body while doAfterBody returns EVAL_BODY_AGAIN, and is then ended and released. The local
 * _parent tracks the innermost open tag, so an early SKIP_PAGE return or a thrown error can
 * release the open chain through _releaseTags.
 */
package weblogic.management.console.webapp._war._webappext;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * Implements StaleIndicator so the container can ask, through an instance or statically, whether
 * the page resource is stale.
 */
public final class __ejbreferencedescriptiontable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Casts the servlet context to a StaleChecker, so it throws ClassCastException when the context
   * is not one. It returns exactly what isResourceStale reports for the page path, the recorded
   * time stamp and the other fixed arguments.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sc =
      (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    java.util.Date lmt = null;
    long loc_lmt = 0;
    if (sc.isResourceStale("/war/webappext/EjbReferenceDescriptionTable.jsp",1077838327218L,"7.0.5.0","America/Los_Angeles"))
    {
        return true;
    }

    return false;
  }

  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    // Holds the innermost tag whose end has not run yet. Each tag takes it as its parent, becomes
    // it, and hands it back through getParent after doEndTag, which lets the catch block release
    // whatever chain is still open.
    javax.servlet.jsp.tagext.Tag _parent = null;
    int _begCol = 0;
    int _begLine = 0;
    int _endCol = 0;
    int _endLine = 0;
    // Handlers start null and are created lazily inside the loops, so a body repeated by
    // EVAL_BODY_AGAIN reuses the same instance after release() instead of allocating again. The
    // two table columns share one ColumnTag this way.
    weblogic.management.console.tags.deprecated.ActionTag action = null;
    weblogic.management.console.tags.deprecated.CreateLinkTag createLinkTag = null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag declareBeanSet = null;
    weblogic.management.console.tags.HeaderLinksTag headerLinksTag = null;
    weblogic.management.console.tags.table.TableTag tableTag = null;
    weblogic.management.console.tags.deprecated.PageTag pageTag = null;
    weblogic.management.console.tags.table.ColumnTag columnTag = null;

    __ejbreferencedescriptiontable _jsp = this;
    // Exceptions passed to handlePageException go to /common/error.jsp. The page takes part in a
    // session, and output goes through an 8192-byte buffer that flushes automatically when full.
    javax.servlet.jsp.PageContext pageContext =
      javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(
        this,
        request,
        response,
        "/common/error.jsp",
        true,
        8192,
        true);
    JspWriter out = pageContext.getOut();
    // Kept so the catch block can pop pushed body writers until out is back at the page writer.
    JspWriter _originalOut = out;
    // Creates a session when the request has none, in line with the session flag passed to
    // getPageContext.
    javax.servlet.http.HttpSession session = request.getSession(true);
    try {
      out.print(
        "\r\n" +
        "\r\n" +
        "\r\n"
      );
      java.util.Date starttime = null;
          if (action == null)
            action = new weblogic.management.console.tags.deprecated.ActionTag();
          action.setPageContext(pageContext);
          // Root of the tag tree, so it is given no parent.
          action.setParent(null);
          _parent = action;
          action.setId(
            weblogic.utils.StringUtils.valueOf(
              "action"
            )
          );
          action.setClass(
            weblogic.utils.StringUtils.valueOf(
              "weblogic.management.console.actions.mbean.ListMBeansAction"
            )
          );
          int __eval;
          __eval = action.doStartTag();
          // None of these handlers buffer their body, so a buffered result breaks the tag contract
          // and is thrown. The catch block then routes it to the error page.
          if (__eval == BodyTag.EVAL_BODY_BUFFERED)
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          weblogic.management.console.actions.mbean.ListMBeansAction actionObject = null;
          // findAttribute searches the page, request, session and application scopes for the id
          // given to the action tag. The lookup is repeated at the start of each body pass, so the
          // bean-set tag reads whatever object is in scope at that moment.
          actionObject = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
          // SKIP_BODY from doStartTag skips every nested tag and text, but the end tag below still
          // runs.
          if (__eval != Tag.SKIP_BODY) {
          do {
              actionObject = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
              out.print(
                "\r\n"
              );
                if (declareBeanSet == null)
                  declareBeanSet = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
                declareBeanSet.setPageContext(pageContext);
                declareBeanSet.setParent(_parent);
                _parent = declareBeanSet;
                // getBeans is called on the looked-up object, so a missing action attribute raises
                // NullPointerException, which the catch block hands to the error page.
                declareBeanSet.setBeans(
                  actionObject.getBeans()
                );
                // Names the bean interface the declared set holds, so the table columns can be
                // resolved as its attributes.
                declareBeanSet.setClass(
                  weblogic.utils.StringUtils.valueOf(
                    "weblogic.management.descriptors.webappext.EjbReferenceDescriptionMBean"
                  )
                );
                __eval = declareBeanSet.doStartTag();
                if (__eval == BodyTag.EVAL_BODY_BUFFERED)
                  throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if (__eval != Tag.SKIP_BODY) {
                do {
                    out.print(
                      "\r\n" +
                      "\r\n"
                    );
                      if (pageTag == null)
                        pageTag = new weblogic.management.console.tags.deprecated.PageTag();
                      pageTag.setPageContext(pageContext);
                      pageTag.setParent(_parent);
                      _parent = pageTag;
                      __eval = pageTag.doStartTag();
                      if (__eval == BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      if (__eval != Tag.SKIP_BODY) {
                      do {
                            if (headerLinksTag == null)
                              headerLinksTag = new weblogic.management.console.tags.HeaderLinksTag();
                            headerLinksTag.setPageContext(pageContext);
                            headerLinksTag.setParent(_parent);
                            _parent = headerLinksTag;
                            __eval = headerLinksTag.doStartTag();
                            if (__eval == BodyTag.EVAL_BODY_BUFFERED)
                              throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            if (__eval != Tag.SKIP_BODY) {
                            do {
                                  if (createLinkTag == null)
                                    createLinkTag = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                                  createLinkTag.setPageContext(pageContext);
                                  createLinkTag.setParent(_parent);
                                  _parent = createLinkTag;
                                  __eval = createLinkTag.doStartTag();
                                  if (__eval == BodyTag.EVAL_BODY_BUFFERED)
                                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                  // The create link has no body, so only its end runs. SKIP_PAGE
                                  // stops the whole page after releasing this tag and every
                                  // ancestor reached through getParent.
                                  if (createLinkTag.doEndTag() == Tag.SKIP_PAGE) {
                                    _parent = null;
                                    _releaseTags(createLinkTag);
                                    return;
                                  }
                                  // The parent is read before release() so the restore does not
                                  // depend on the handler's state after release.
                                  _parent = createLinkTag.getParent();
                                  createLinkTag.release();
                              // This loop exits with break instead of a while condition, but the
                              // effect matches the others: the body repeats only while doAfterBody
                              // returns EVAL_BODY_AGAIN.
                              if (headerLinksTag.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) break;
                            } while (true);
                          }
                          if (headerLinksTag.doEndTag() == Tag.SKIP_PAGE) {
                            _parent = null;
                            _releaseTags(headerLinksTag);
                            return;
                          }
                          _parent = headerLinksTag.getParent();
                          headerLinksTag.release();
                        out.print(
                          "\r\n" +
                          "  "
                        );
                          // The table opens only after the header links have ended, so its parent
                          // is the page tag again.
                          if (tableTag == null)
                            tableTag = new weblogic.management.console.tags.table.TableTag();
                          tableTag.setPageContext(pageContext);
                          tableTag.setParent(_parent);
                          _parent = tableTag;
                          __eval = tableTag.doStartTag();
                          if (__eval == BodyTag.EVAL_BODY_BUFFERED)
                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          if (__eval != Tag.SKIP_BODY) {
                          do {
                            out.print(
                              "\r\n" +
                              "        "
                            );
                              if (columnTag == null)
                                columnTag = new weblogic.management.console.tags.table.ColumnTag();
                              columnTag.setPageContext(pageContext);
                              columnTag.setParent(_parent);
                              _parent = columnTag;
                              // The first column shows the JndiName attribute of each bean, and
                              // the second, reusing this handler, shows EjbReference.
                              columnTag.setAttribute(
                                weblogic.utils.StringUtils.valueOf(
                                  "JndiName"
                                )
                              );
                              __eval = columnTag.doStartTag();
                              if (__eval == BodyTag.EVAL_BODY_BUFFERED)
                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
                                _parent = null;
                                _releaseTags(columnTag);
                                return;
                              }
                              _parent = columnTag.getParent();
                              columnTag.release();
                            out.print(
                              "\r\n" +
                              "        "
                            );
                              // The first column already created the handler, so no allocation
                              // happens here. It is reset with the page context and restored
                              // parent before its second use.
                              if (columnTag == null)
                                columnTag = new weblogic.management.console.tags.table.ColumnTag();
                              columnTag.setPageContext(pageContext);
                              columnTag.setParent(_parent);
                              _parent = columnTag;
                              columnTag.setAttribute(
                                weblogic.utils.StringUtils.valueOf(
                                  "EjbReference"
                                )
                              );
                              __eval = columnTag.doStartTag();
                              if (__eval == BodyTag.EVAL_BODY_BUFFERED)
                                throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                              if (columnTag.doEndTag() == Tag.SKIP_PAGE) {
                                _parent = null;
                                _releaseTags(columnTag);
                                return;
                              }
                              _parent = columnTag.getParent();
                              columnTag.release();
                            out.print(
                              "\r\n" +
                              "  "
                            );
                          } while (tableTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                        }
                        // As with every tag in this tree, SKIP_PAGE releases the table and its
                        // ancestors and returns without writing the remaining text.
                        if (tableTag.doEndTag() == Tag.SKIP_PAGE) {
                          _parent = null;
                          _releaseTags(tableTag);
                          return;
                        }
                        _parent = tableTag.getParent();
                        tableTag.release();
                        out.print(
                          "\r\n" +
                          "  "
                        );
                      } while (pageTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }
                    if (pageTag.doEndTag() == Tag.SKIP_PAGE) {
                      _parent = null;
                      _releaseTags(pageTag);
                      return;
                    }
                    _parent = pageTag.getParent();
                    pageTag.release();
                    out.print(
                      "\r\n" +
                      "\r\n"
                    );
                } while (declareBeanSet.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
              }
              if (declareBeanSet.doEndTag() == Tag.SKIP_PAGE) {
                _parent = null;
                _releaseTags(declareBeanSet);
                return;
              }
              _parent = declareBeanSet.getParent();
              declareBeanSet.release();
              out.print(
                "\r\n"
              );
          } while (action.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
        // A SKIP_PAGE from the root only skips the final newline, but it still releases the action
        // tag before returning.
        if (action.doEndTag() == Tag.SKIP_PAGE) {
          _parent = null;
          _releaseTags(action);
          return;
        }
        _parent = action.getParent();
        action.release();
      actionObject = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
      out.print(
        "\r\n"
      );
    } catch(Throwable _e) {
      // unwind any pushed body writers back to the page writer
      while (out != null && out != _originalOut) {
        out = pageContext.popBody();
      }
      // _parent is the innermost tag still open when the error hit, so releasing it walks up and
      // releases each enclosing tag too. handlePageException then forwards to the error page set
      // in getPageContext.
      _releaseTags(_parent);
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(_e);
    }
  }
  /**
   * Releases the given tag and then each ancestor reached through getParent, reading the parent
   * before release so the chain is not lost. A null argument does nothing, and an Exception from
   * one release does not stop the walk.
   */
  private static void _releaseTags(Tag tag) {
    while (tag != null) {
      Tag next = tag.getParent();
      try {
        tag.release();
      } 
      catch(Exception e) {
      }
      // Hide all release exceptions from the client
      tag = next;
    }
  }
  /**
   * Static form of the staleness check that takes the checker directly. For the same checker it
   * returns the same answer as _isStale.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
    weblogic.servlet.jsp.StaleChecker jspc = sc;
    java.util.Date lmt = null;
    long loc_lmt = 0;
    if (jspc.isResourceStale("/war/webappext/EjbReferenceDescriptionTable.jsp",1077838327218L,"7.0.5.0","America/Los_Angeles"))
    {
        return true;
    }

    return false;
  }

}
