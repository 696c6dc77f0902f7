/*
 * Serves a console page listing WTCtBridgeRedirectMBean entries and reports whether the resource
 * "/domain/WTCtBridgeRedirectTable.jsp" is stale. _jspService nests the tags in this order: an
 * ActionTag set to the ListMBeansAction class, a DeclareBeanSetTag fed with that action's beans, a
 * PageTag, and inside the PageTag a HeaderLinksTag holding a CreateLinkTag for the same MBean
 * class, followed by a TableTag. The table has three columns: "Name", "Direction", and one drawn
 * by an MBeanToolsCellPrinter. The first two columns share one ColumnTag instance, which is
 * released and then configured again. The local __current tracks the innermost open tag, so
 * _releaseTags can release the open chain through getParent links when a tag throws or returns
 * SKIP_PAGE.
 */
package weblogic.management.console.webapp._domain;

public final class __wtctbridgeredirecttable extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator {


    /**
     * Casts the servlet context to StaleChecker and asks it about this page's resource path with
     * fixed arguments; a context of any other type makes the cast throw ClassCastException.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        javax.servlet.jsp.tagext.TagInfo tagInfo = null;
        long lastModified = 0L;
        // These arguments match the ones in _staticIsStale, so both methods answer alike for the
        // same checker; change them together.
        if (checker.isResourceStale("/domain/WTCtBridgeRedirectTable.jsp", 1077838323218L,"7.0.5.0","America/Los_Angeles"))
            return true;
        return false;
    }


    /**
     * Walks the tag tree depth-first. Each tag runs its body in a do-while that repeats while
     * doAfterBody returns EVAL_BODY_AGAIN, and it is ended and released before its next sibling
     * starts.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)throws java.io.IOException, javax.servlet.ServletException{
        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        javax.servlet.jsp.tagext.Tag __current     = null;
        int __eval, __depth = 0;
        int __tag0 = 0, __tag1 = 0, __tag2 = 0, __tag3 = 0;

        weblogic.management.console.tags.deprecated.ActionTag __action1 = null;

        weblogic.management.console.tags.deprecated.CreateLinkTag __createLink1 = null;

        weblogic.management.console.tags.deprecated.DeclareBeanSetTag __declareBeanSet1 = null;

        weblogic.management.console.tags.HeaderLinksTag __headerLinks1 = null;

        weblogic.management.console.tags.table.TableTag __table1 = null;

        weblogic.management.console.tags.deprecated.PageTag __page1 = null;

        weblogic.management.console.tags.table.ColumnTag __column1 = null;

        weblogic.management.console.tags.table.ColumnTag __column2 = null;

        __wtctbridgeredirecttable _jsp_sep_engine = this;
        // The page context uses "/common/error.jsp" as its error page, requires a session, and has
        // an 8192-byte buffer with auto-flush on; all output below goes through its writer.
        javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // Kept so the catch block can pop nested body writers back to this one.
        final javax.servlet.jsp.JspWriter __originalOut = out;
        // Passing true creates a session when the request has none.
        javax.servlet.http.HttpSession session = request.getSession(true);
        try { // error page try block

            out.print("\r\n\r\n\r\n");

            out.print("\r\n");

            out.print("\r\n");

            out.print("\r\n");

            out.print("\r\n");

            out.print("\r\n");

            out.print("\r\n\r\n");

                Object __test = null;
                // The local starts as null, so the tag is created on first use; the same check in
                // repeating bodies creates each tag once and reuses it on later passes.
                if (__action1 == null){
                    __action1 = new weblogic.management.console.tags.deprecated.ActionTag();
                }
                // The page context and parent are set before attributes; with a null parent the
                // ActionTag is the root of the chain that _releaseTags walks.
                __action1.setPageContext(pageContext);
                __action1.setParent(null);
// __current names the innermost tag that has started but not ended. It is set before doStartTag so
// that a throw from doStartTag still releases this tag and its ancestors.
__current = __action1;

                __action1.setId(weblogic.utils.StringUtils.valueOf("action"));
                __action1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
                __eval = __action1.doStartTag();
                // No body content is set on any of these tags, so a request for a buffered body is
                // refused with a JspTagException, which the catch block sends to the error page.
                if (__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    throw new javax.servlet.jsp.JspTagException("Since tag class " +
"weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                // findAttribute searches the page, request, session and application scopes in that
                // order; the cast fails with ClassCastException if "action" holds some other type.
                weblogic.management.console.actions.mbean.ListMBeansAction action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
                // SKIP_BODY bypasses every nested tag and goes straight to doEndTag.
                if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                __action1_loop: do {
                        // Read again on each pass so the body sees what "action" holds after
                        // doStartTag or the last doAfterBody.
                        action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
                            out.print("\r\n    ");

                if (__declareBeanSet1 == null){
                    __declareBeanSet1 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
                }
                __declareBeanSet1.setPageContext(pageContext);
                __declareBeanSet1.setParent(__action1);
__current = __declareBeanSet1;

                // If no "action" attribute was found, action is null and this call throws
                // NullPointerException, which ends at the error page.
                __declareBeanSet1.setBeans(action.getBeans());
                __declareBeanSet1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.WTCtBridgeRedirectMBean"));
                __eval = __declareBeanSet1.doStartTag();
                if (__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    throw new javax.servlet.jsp.JspTagException("Since tag class " +
"weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                __declareBeanSet1_loop: do {
                            out.print("\r\n        ");

                if (__page1 == null){
                    __page1 = new weblogic.management.console.tags.deprecated.PageTag();
                }
                __page1.setPageContext(pageContext);
                __page1.setParent(__declareBeanSet1);
__current = __page1;
                __eval = __page1.doStartTag();
                if (__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    throw new javax.servlet.jsp.JspTagException("Since tag class " +
"weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                __page1_loop: do {
                            out.print("\r\n            ");

                if (__headerLinks1 == null){
                    __headerLinks1 = new weblogic.management.console.tags.HeaderLinksTag();
                }
                __headerLinks1.setPageContext(pageContext);
                __headerLinks1.setParent(__page1);
__current = __headerLinks1;
                __eval = __headerLinks1.doStartTag();
                if (__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    throw new javax.servlet.jsp.JspTagException("Since tag class " +
"weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                __headerLinks1_loop: do {
                          if (__createLink1 == null){
                              __createLink1 = new weblogic.management.console.tags.deprecated.CreateLinkTag();
                          }
                          __createLink1.setPageContext(pageContext);
                          __createLink1.setParent(__headerLinks1);
__current = __createLink1;
                          // The CreateLinkTag receives the same MBean class name as the bean set
                          // and the table.
                          __createLink1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.WTCtBridgeRedirectMBean"));
                          if (__createLink1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                              throw new javax.servlet.jsp.JspTagException("Since tag class " +
"weblogic.management.console.tags.deprecated.CreateLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          // A SKIP_PAGE result stops the page. __current is cleared, the tag and
                          // its ancestors are released, and the method returns without writing the
                          // rest. Here that releases CreateLinkTag, HeaderLinksTag, PageTag,
                          // DeclareBeanSetTag and ActionTag, in that order.
                          if (__createLink1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
                              __current = null;
                              _releaseTags(__createLink1);
                              return;
                          }
                          // On a normal end, __current moves to the parent before release, so it
                          // keeps naming a tag that is still open.
                          __current = __createLink1.getParent();
                          __createLink1.release();
                    } while (__headerLinks1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    } // end  __headerLinks1 loop
                    if (__headerLinks1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
                        __current = null;
                        _releaseTags(__headerLinks1);
                        return;
                    }
                    __current = __headerLinks1.getParent();
                    __headerLinks1.release();
                            out.print("\r\n            ");

                if (__table1 == null){
                    __table1 = new weblogic.management.console.tags.table.TableTag();
                }
                __table1.setPageContext(pageContext);
                // The TableTag is a sibling of the HeaderLinksTag; its parent is the PageTag.
                __table1.setParent(__page1);
__current = __table1;

                __table1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.WTCtBridgeRedirectMBean"));
                __eval = __table1.doStartTag();
                if (__eval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    throw new javax.servlet.jsp.JspTagException("Since tag class " +
"weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if (__eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                __table1_loop: do {
                            out.print("\r\n                ");

                if (__column1 == null){
                    __column1 = new weblogic.management.console.tags.table.ColumnTag();
                }
                __column1.setPageContext(pageContext);
                __column1.setParent(__table1);
__current = __column1;

                // The first column gets only the attribute "Name" and no body, so its start result
                // is checked for buffering only.
                __column1.setAttribute(weblogic.utils.StringUtils.valueOf("Name"));
                if (__column1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    throw new javax.servlet.jsp.JspTagException("Since tag class " +
"weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if (__column1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
                    __current = null;
                    _releaseTags(__column1);
                    return;
                }
                __current = __column1.getParent();
                __column1.release();
                            out.print("\r\n                ");

                // __column1 was set by the first column, so no new tag is made here. The released
                // instance is given its page context, parent and attribute again before it starts
                // a second time.
                if (__column1 == null){
                    __column1 = new weblogic.management.console.tags.table.ColumnTag();
                }
                __column1.setPageContext(pageContext);
                __column1.setParent(__table1);
__current = __column1;

                // The second use of the same instance gets the attribute "Direction", replacing
                // the earlier setting.
                __column1.setAttribute(weblogic.utils.StringUtils.valueOf("Direction"));
                if (__column1.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    throw new javax.servlet.jsp.JspTagException("Since tag class " +
"weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                if (__column1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
                    __current = null;
                    _releaseTags(__column1);
                    return;
                }
                __current = __column1.getParent();
                __column1.release();
                            out.print("\r\n                ");

                // A separate ColumnTag is used for the third column, which is configured by a cell
                // printer and not by an attribute name.
                if (__column2 == null){
                    __column2 = new weblogic.management.console.tags.table.ColumnTag();
                }
                __column2.setPageContext(pageContext);
                __column2.setParent(__table1);
__current = __column2;

                // A new MBeanToolsCellPrinter with the fixed flags false and true is built on each
                // pass through the table body.
                __column2.setCellPrinter(new weblogic.management.console.tags.table.MBeanToolsCellPrinter(false,true));
                if (__column2.doStartTag() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    throw new javax.servlet.jsp.JspTagException("Since tag class " +
"weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                // A SKIP_PAGE result here releases __column2, TableTag, PageTag, DeclareBeanSetTag
                // and ActionTag, in that order, and returns.
                if (__column2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
                    __current = null;
                    _releaseTags(__column2);
                    return;
                }
                __current = __column2.getParent();
                __column2.release();
                            out.print("\r\n            ");

                    } while (__table1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    } // end  __table1 loop
                    // Ending the table leaves PageTag, DeclareBeanSetTag and ActionTag open until
                    // their own doEndTag calls below.
                    if (__table1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
                        __current = null;
                        _releaseTags(__table1);
                        return;
                    }
                    __current = __table1.getParent();
                    __table1.release();
                            out.print("\r\n        ");

                    } while (__page1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    } // end  __page1 loop
                    if (__page1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
                        __current = null;
                        _releaseTags(__page1);
                        return;
                    }
                    __current = __page1.getParent();
                    __page1.release();
                            out.print("\r\n    ");

                    } while (__declareBeanSet1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    } // end  __declareBeanSet1 loop
                    if (__declareBeanSet1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
                        __current = null;
                        _releaseTags(__declareBeanSet1);
                        return;
                    }
                    __current = __declareBeanSet1.getParent();
                    __declareBeanSet1.release();
                            out.print("\r\n");

                } while (__action1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                } // end  __action1_loop loop
                // ActionTag ends last; each tag is ended and released only after every tag inside
                // it.
                if (__action1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
                    __current = null;
                    _releaseTags(__action1);
                    return;
                }
                __current = __action1.getParent();
                __action1.release();
                // Refreshes the local once more after the tag has ended, searching the same
                // scopes.
                action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
            out.print("\r\n");

        } catch (Throwable t) {
            // Pops body writers off the page context until out is the writer taken at the start; a
            // null from popBody also ends the loop.
            while (out != null && out != __originalOut) {
                out = pageContext.popBody();
            }

            // close unclosed tags
             _releaseTags(__current);

            ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(t);
        }
    }


    // releases the tag and all of its ancestors; release failures are ignored
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag __tag) {
        javax.servlet.jsp.tagext.Tag __previous;
        while (__tag != null) {
            __previous = __tag;
            // The parent is read before release is called, so the walk does not depend on the
            // tag's state after release; it ends at a tag with a null parent.
            __tag = __tag.getParent();
            try {
                // Each release is caught on its own, so the ancestors above a failing tag are
                // still released.
                __previous.release();
            } catch (Exception e) {
            }
        }
    }


    /**
     * Static form of the staleness check for callers that pass their own StaleChecker; it uses the
     * same path and arguments as _isStale.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
        javax.servlet.jsp.tagext.TagInfo tagInfo = null;
        long lastModified = 0L;
        if (checker.isResourceStale("/domain/WTCtBridgeRedirectTable.jsp", 1077838323218L,"7.0.5.0","America/Los_Angeles"))
            return true;
        return false;
    }

}
