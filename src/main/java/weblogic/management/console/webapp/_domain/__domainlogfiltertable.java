/*
 * Renders a table of DomainLogFilterMBean beans by running a fixed nest of custom tags through the
 * standard JSP tag lifecycle. The nest is an ActionTag that supplies a ListMBeansAction under the
 * name "action", a DeclareBeanSetTag fed with that action's beans, a PageTag, a header with a
 * CreateLinkTag, and a TableTag with four named columns. _jspService opens each tag with
 * setPageContext, setParent and doStartTag, repeats its body while doAfterBody asks, then calls
 * doEndTag and releases it. The local __currentTag always names the innermost open tag, so
 * _releaseTags can unwind the parent chain on SKIP_PAGE or on an exception. _isStale and
 * _staticIsStale make the same resource check, one through the servlet context and one through a
 * checker passed in.
 */
package weblogic.management.console.webapp._domain;

/**
 * The two stale checks implement StaleIndicator, and both delegate entirely to
 * StaleChecker.isResourceStale for the resource path written in them.
 */
public final class __domainlogfiltertable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
  /**
   * Gets its checker by casting the servlet context, so it works only where that context
   * implements StaleChecker; otherwise the cast throws ClassCastException.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker __sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object __check = null;
    long __lastModified = 0l;
    if (__sc.isResourceStale("/domain/DomainLogFilterTable.jsp", 1077838320984l, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }
  /**
   * Writes the page for one request; any Throwable raised by a tag, the action or the writer is
   * caught below and handed to handlePageException rather than thrown from here.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.ServletConfig config   = getServletConfig();
    javax.servlet.ServletContext context  = config.getServletContext();
    javax.servlet.jsp.tagext.Tag __currentTag  = null;
    // __counter and __counter2 carry doStartTag and doAfterBody results and are shared across
    // nesting levels; this works because each do-while condition reads a value assigned by that
    // level's own doAfterBody just before the test.
    int __counter = 0, __counter2 = 0, __charData = 0, __append=0;
    // Every tag variable starts null and is created on first use; later null checks find the same
    // instance, which is configured again with setPageContext and setParent before each start.
    weblogic.management.console.tags.deprecated.ActionTag __actionTag = null;
    weblogic.management.console.tags.deprecated.CreateLinkTag __createLinkTag = null;
    weblogic.management.console.tags.deprecated.DeclareBeanSetTag __declareBeanSetTag = null;
    weblogic.management.console.tags.HeaderLinksTag __headerLinksTag = null;
    weblogic.management.console.tags.table.TableTag __tableTag = null;
    weblogic.management.console.tags.deprecated.PageTag __pageTag = null;
    weblogic.management.console.tags.table.ColumnTag __columnTag = null;
    final __domainlogfiltertable __page = this;
    // Per the JspFactory contract, the arguments ask for a session, an 8192-character buffer with
    // auto-flush, and /common/error.jsp as the page's error page.
    javax.servlet.jsp.PageContext __pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this,
      request, response, "/common/error.jsp", true, 8192, true);
    javax.servlet.jsp.JspWriter out = __pageContext.getOut();
    // Kept so the catch block can pop any body writers pushed by tags until out is back to this
    // writer.
    javax.servlet.jsp.JspWriter __originalOut = out;
    request.getSession(true);  // set cookie if necessary

    try {
      out.print("\r\n\r\n\r\n");
      // Declared before the ActionTag runs and filled only by looking it up in the page context,
      // never from the tag object.
      weblogic.management.console.actions.mbean.ListMBeansAction action=null;
      if (__actionTag == null) {
        __actionTag = new weblogic.management.console.tags.deprecated.ActionTag();
      }
      __actionTag.setPageContext(__pageContext);
      __actionTag.setParent(null);
      __currentTag = __actionTag;
      // The findAttribute calls below read the name "action", the same string passed as the id
      // here, so the two must change together.
      __actionTag.setId(weblogic.utils.StringUtils.valueOf("action"));
      __actionTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
      // ActionTag has no parent, so it is the root of the chain _releaseTags walks; its start
      // result decides whether any nested tag runs.
      __counter2 = __actionTag.doStartTag();
      // These handlers are plain Tags, so a buffered-body result cannot be honoured; the exception
      // thrown here lands in the catch block and so in the error page, and every later start check
      // works the same way.
      if (__counter2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      // findAttribute searches page, request, session and application scope in that order and
      // returns null when none holds "action".
      action = (weblogic.management.console.actions.mbean.ListMBeansAction)
      __pageContext.findAttribute("action");
      // When ActionTag returns SKIP_BODY, the whole nested table is skipped and only the
      // surrounding newlines are written.
      if (__counter2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          // Looked up again on each pass so the body uses the current attribute; if none is found,
          // action is null and the getBeans call below throws, which ends in the error page.
          action = (weblogic.management.console.actions.mbean.ListMBeansAction)
          __pageContext.findAttribute("action");
          out.print("\r\n ");
          if (__declareBeanSetTag == null) {
            __declareBeanSetTag = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
          }
          __declareBeanSetTag.setPageContext(__pageContext);
          // Parent links let nested tags reach the enclosing ones through getParent and give
          // _releaseTags the chain it climbs.
          __declareBeanSetTag.setParent(__actionTag);
          __currentTag = __declareBeanSetTag;
          // The action's bean collection and the DomainLogFilterMBean class name are both set
          // before doStartTag, so the tag has them when it starts.
          __declareBeanSetTag.setBeans(action.getBeans());
          __declareBeanSetTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.DomainLogFilterMBean"));
          __counter = __declareBeanSetTag.doStartTag();
          if (__counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
            throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }

          if (__counter != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do {
              out.print("\r\n  ");
              if (__pageTag == null) {
                __pageTag = new weblogic.management.console.tags.deprecated.PageTag();
              }
              __pageTag.setPageContext(__pageContext);
              // PageTag sits inside DeclareBeanSetTag, so each bean-set pass writes a complete
              // page with its header and table.
              __pageTag.setParent(__declareBeanSetTag);
              __currentTag = __pageTag;
              __counter = __pageTag.doStartTag();
              if (__counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }

              if (__counter != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                  out.print("\r\n    ");
                  if (__headerLinksTag == null) {
                    __headerLinksTag = new weblogic.management.console.tags.HeaderLinksTag();
                  }
                  __headerLinksTag.setPageContext(__pageContext);
                  __headerLinksTag.setParent(__pageTag);
                  __currentTag = __headerLinksTag;
                  __counter = __headerLinksTag.doStartTag();
                  if (__counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }

                  if (__counter != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                      // CreateLinkTag has no body here, so it is started and ended back to back
                      // with no output between.
                      if (__createLinkTag == null) {
                        __createLinkTag = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                      }
                      __createLinkTag.setPageContext(__pageContext);
                      __createLinkTag.setParent(__headerLinksTag);
                      __currentTag = __createLinkTag;
                      __counter = __createLinkTag.doStartTag();
                      if (__counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }

                      // SKIP_PAGE from any end tag stops the page: this tag and every ancestor are
                      // released and the method returns, so nothing further, including the closing
                      // newlines, is written.
                      if (__createLinkTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                        {
                          __currentTag = null;
                          _releaseTags(__createLinkTag);
                          return;
                        }

                      // Moving __currentTag back to the parent before release() means the catch
                      // block unwinds only the tags still open and never this closed one a second
                      // time.
                      __currentTag = __createLinkTag.getParent();
                      __createLinkTag.release();
                      // doAfterBody is compared with EVAL_BODY_BUFFERED, which shares the value 2
                      // with IterationTag.EVAL_BODY_AGAIN, so the header body repeats while the
                      // tag asks for another pass and stops on SKIP_BODY or any other value.
                      __counter2 = __headerLinksTag.doAfterBody();
                  } while (__counter2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
                  }

                  if (__headerLinksTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    {
                      __currentTag = null;
                      _releaseTags(__headerLinksTag);
                      return;
                    }

                  __currentTag = __headerLinksTag.getParent();
                  __headerLinksTag.release();
                  out.print("\r\n    ");
                  if (__tableTag == null) {
                    __tableTag = new weblogic.management.console.tags.table.TableTag();
                  }
                  __tableTag.setPageContext(__pageContext);
                  // TableTag takes PageTag as parent, not HeaderLinksTag, because the header tag
                  // has already ended and been released.
                  __tableTag.setParent(__pageTag);
                  __currentTag = __tableTag;
                  __counter = __tableTag.doStartTag();
                  if (__counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }

                  if (__counter != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                      out.print("\r\n      ");
                      // One ColumnTag instance serves all four columns in turn; the null check is
                      // true only for the first column of the first pass.
                      if (__columnTag == null) {
                        __columnTag = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      __columnTag.setPageContext(__pageContext);
                      __columnTag.setParent(__tableTag);
                      __currentTag = __columnTag;
                      // The attribute strings Name, SeverityLevel, SubsystemNames and UserIds give
                      // the table its four columns in this order, each opened and closed without a
                      // body.
                      __columnTag.setAttribute(weblogic.utils.StringUtils.valueOf("Name"));
                      __counter = __columnTag.doStartTag();
                      if (__counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }

                      if (__columnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                        {
                          __currentTag = null;
                          _releaseTags(__columnTag);
                          return;
                        }

                      __currentTag = __columnTag.getParent();
                      __columnTag.release();
                      out.print("\r\n      ");
                      if (__columnTag == null) {
                        __columnTag = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      __columnTag.setPageContext(__pageContext);
                      __columnTag.setParent(__tableTag);
                      __currentTag = __columnTag;
                      __columnTag.setAttribute(weblogic.utils.StringUtils.valueOf("SeverityLevel"));
                      __counter = __columnTag.doStartTag();
                      if (__counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }

                      if (__columnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                        {
                          __currentTag = null;
                          _releaseTags(__columnTag);
                          return;
                        }

                      __currentTag = __columnTag.getParent();
                      __columnTag.release();
                      out.print("\r\n      ");
                      if (__columnTag == null) {
                        __columnTag = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      __columnTag.setPageContext(__pageContext);
                      __columnTag.setParent(__tableTag);
                      __currentTag = __columnTag;
                      __columnTag.setAttribute(weblogic.utils.StringUtils.valueOf("SubsystemNames"));
                      __counter = __columnTag.doStartTag();
                      if (__counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }

                      if (__columnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                        {
                          __currentTag = null;
                          _releaseTags(__columnTag);
                          return;
                        }

                      __currentTag = __columnTag.getParent();
                      __columnTag.release();
                      out.print("\r\n      ");
                      if (__columnTag == null) {
                        __columnTag = new weblogic.management.console.tags.table.ColumnTag();
                      }
                      __columnTag.setPageContext(__pageContext);
                      __columnTag.setParent(__tableTag);
                      __currentTag = __columnTag;
                      __columnTag.setAttribute(weblogic.utils.StringUtils.valueOf("UserIds"));
                      __counter = __columnTag.doStartTag();
                      if (__counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }

                      if (__columnTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                        {
                          __currentTag = null;
                          _releaseTags(__columnTag);
                          return;
                        }

                      __currentTag = __columnTag.getParent();
                      __columnTag.release();
                      out.print("\r\n    ");
                      // All four columns are set up again on each pass the table requests.
                      __counter2 = __tableTag.doAfterBody();
                  } while (__counter2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
                  }

                  if (__tableTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    {
                      __currentTag = null;
                      _releaseTags(__tableTag);
                      return;
                    }

                  __currentTag = __tableTag.getParent();
                  __tableTag.release();
                  out.print("\r\n  ");
                  __counter = __pageTag.doAfterBody();
              } while (__counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
              }

              if (__pageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                {
                  __currentTag = null;
                  _releaseTags(__pageTag);
                  return;
                }

              __currentTag = __pageTag.getParent();
              __pageTag.release();
              out.print("\r\n ");
              __counter = __declareBeanSetTag.doAfterBody();
        } while (__counter == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
          }

          if (__declareBeanSetTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
              __currentTag = null;
              _releaseTags(__declareBeanSetTag);
              return;
            }

          __currentTag = __declareBeanSetTag.getParent();
          __declareBeanSetTag.release();
          out.print("\r\n");
          __counter2 = __actionTag.doAfterBody();
    } while (__counter2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
      }

      if (__actionTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        {
          __currentTag = null;
          _releaseTags(__actionTag);
          return;
        }

      __currentTag = __actionTag.getParent();
      __actionTag.release();
      action = (weblogic.management.console.actions.mbean.ListMBeansAction)
      __pageContext.findAttribute("action");
      out.print("\r\n");
    }
    catch(java.lang.Throwable __ex) {
      // Tags may have pushed body writers; popping them restores the page's own writer so the
      // error output is not captured in a nested buffer.
      while (out != null && out != __originalOut)
        out = __pageContext.popBody();
      _releaseTags(__currentTag); // Finish releasing all of the open tags.
      ((weblogic.servlet.jsp.PageContextImpl) __pageContext).handlePageException(__ex);
    }
  }
  /**
   * Climbs from the given tag through getParent to the root, whose parent was set to null,
   * releasing each in turn; an exception from one release is swallowed so the tags above it are
   * still released, and a null argument does nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag __currentTag) {
    while (__currentTag != null) {
      final javax.servlet.jsp.tagext.Tag __oldTag = __currentTag;
      __currentTag = __currentTag.getParent();
      try { __oldTag.release(); } catch (java.lang.Exception __ex) { }
    }
  }
  /**
   * Makes the same check as _isStale but is static and takes the checker as a parameter, so it
   * needs no instance and no servlet config.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker __sc) {
    Object __check = null;
    long __lastModified = 0l;
    if (__sc.isResourceStale("/domain/DomainLogFilterTable.jsp", 1077838320984l, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
      }
  }
