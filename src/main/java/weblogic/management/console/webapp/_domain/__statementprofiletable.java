/*
 * Renders a console table of resource-reference entries by nesting five custom tags: an action tag
 * that publishes a ListMBeansAction as "action", a bean-set tag fed with that action's beans, a
 * page tag, a table tag, and a reflecting control tag used for six columns. _jspService takes each
 * tag through the tag lifecycle in a fixed order: set page context and parent, start, loop the
 * body on doAfterBody, end, then release. The local tag0 always points at the innermost open tag,
 * so an early stop or an exception can release the open chain from inside out through
 * _releaseTags. _isStale and _staticIsStale give the same staleness answer for the page resource,
 * one through this servlet's context and one through a supplied checker.
 */
package weblogic.management.console.webapp._domain;

import weblogic.management.console.actions.mbean.ListMBeansAction;

public final class __statementprofiletable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    public __statementprofiletable() {
    }

    public boolean _isStale() {
        // The servlet context is cast to StaleChecker, so a context of another type makes this
        // method throw ClassCastException instead of returning.
        weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        Object deps[] = null;
        long lastCheckedAt = 0;
        // True only when the checker reports the page resource stale against the stamp values
        // passed here, otherwise false.
        if (sci.isResourceStale("/domain/StatementProfileTable.jsp", 1077838321750L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException
    {
        javax.servlet.ServletContext application = getServletConfig().getServletContext();
        javax.servlet.jsp.tagext.Tag tag0 = null;
        int __jsp_tag_starteval;
        weblogic.management.console.tags.deprecated.ActionTag tag1 = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag tag2 = null;
        weblogic.management.console.tags.table.TableTag tag3 = null;
        weblogic.management.console.tags.form.ReflectingControlTag tag4 = null;
        weblogic.management.console.tags.deprecated.PageTag tag5 = null;

        final javax.servlet.jsp.PageContext pageContext;
        javax.servlet.jsp.JspWriter out;
        final javax.servlet.jsp.JspWriter _originalOut;
        final __statementprofiletable page = this;
        
        // Per the JspFactory signature, this asks for "/common/error.jsp" as the error page, a
        // session, an 8192-character buffer and autoflush.
        pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        out = pageContext.getOut();
        // The starting writer is kept so the catch block can pop any body writers pushed during
        // rendering back down to it.
        _originalOut = out;
        // Creates a session if none exists, before any tag runs.
        request.getSession(true);

        try {

            out.print("\r\n\r\n\r\n\r\n\r\n");
  
   ListMBeansAction action = null; 

            if (tag1 == null) {
              tag1 = new weblogic.management.console.tags.deprecated.ActionTag();
            }
            tag1.setPageContext(pageContext); 
            tag1.setParent(null); 
            // tag0 tracks the innermost tag whose end has not yet run; cleanup starts from it.
            tag0 = tag1;
            tag1.setId(weblogic.utils.StringUtils.valueOf("action"));
            tag1.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
            // Every tag here is driven as a plain Tag, so a start result of EVAL_BODY_BUFFERED is
            // rejected with a JspTagException, which falls into the catch block and the error-page
            // handling.
            __jsp_tag_starteval = tag1.doStartTag();
            if (__jsp_tag_starteval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
              throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            
   // findAttribute searches page, request, session and application scope in that order; the action
   // tag's start is expected to have stored the action under "action". It is read again on each
   // body pass and after the tag ends.
   action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action");
            
            if (__jsp_tag_starteval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {

   action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action"); 

                out.print("\r\n");

            if (tag2 == null) {
              tag2 = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
            }
            tag2.setPageContext(pageContext); 
            tag2.setParent((javax.servlet.jsp.tagext.Tag)tag1); 
            tag0 = tag2; 
            // The bean-set tag gets the action's bean list; if no "action" attribute was found,
            // action is null and this throws NullPointerException, handled by the catch block.
            tag2.setBeans(action.getBeans());
            // The class name tells the bean-set tag what type the listed beans are declared as.
            tag2.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.webappext.ResourceDescriptionMBean"));
            __jsp_tag_starteval = tag2.doStartTag();
            if (__jsp_tag_starteval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
              throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (__jsp_tag_starteval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {
                out.print("\r\n\r\n");

            if (tag5 == null) {
              tag5 = new weblogic.management.console.tags.deprecated.PageTag();
            }
            tag5.setPageContext(pageContext); 
            // Parents are set innermost to outermost (control, table, page, bean set, action),
            // which is the chain _releaseTags later walks.
            tag5.setParent((javax.servlet.jsp.tagext.Tag)tag2); 
            tag0 = tag5;
            __jsp_tag_starteval = tag5.doStartTag();
            if (__jsp_tag_starteval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
              throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (__jsp_tag_starteval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {
                out.print("\r\n  ");

            if (tag3 == null) {
              tag3 = new weblogic.management.console.tags.table.TableTag();
            }
            tag3.setPageContext(pageContext); 
            tag3.setParent((javax.servlet.jsp.tagext.Tag)tag5); 
            tag0 = tag3;
            __jsp_tag_starteval = tag3.doStartTag();
            if (__jsp_tag_starteval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
              throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (__jsp_tag_starteval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {
                out.print("\r\n    ");

            // One control instance serves all six columns; since it stays non-null after release,
            // each use resets page context, parent and attribute before starting.
            if (tag4 == null) {
              tag4 = new weblogic.management.console.tags.form.ReflectingControlTag();
            }
            tag4.setPageContext(pageContext); 
            tag4.setParent((javax.servlet.jsp.tagext.Tag)tag3); 
            tag0 = tag4;
            // The six controls differ only in this attribute string, which selects what the
            // control shows.
            tag4.setAttribute(weblogic.utils.StringUtils.valueOf("ResourceReference.Description"));
            // The control has no body, so its start result goes to StandardTagLib.fakeEmptyBodyTag
            // instead of a body loop.
            weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, tag4, tag4.doStartTag(), true);
              // SKIP_PAGE stops the whole page: tag0 is cleared, the control and every ancestor up
              // to the action tag are released, and nothing more is written.
              if (tag4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                tag0 = null;
                _releaseTags(tag4);
                return;
              }
              // On a normal end, tag0 moves back to the table tag so cleanup after this point
              // starts there.
              tag0 = tag4.getParent();
            tag4.release();
                out.print("\r\n    ");

            if (tag4 == null) {
              tag4 = new weblogic.management.console.tags.form.ReflectingControlTag();
            }
            tag4.setPageContext(pageContext); 
            tag4.setParent((javax.servlet.jsp.tagext.Tag)tag3); 
            tag0 = tag4;
            tag4.setAttribute(weblogic.utils.StringUtils.valueOf("ResourceReference.RefName"));
            weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, tag4, tag4.doStartTag(), true);
              if (tag4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                tag0 = null;
                _releaseTags(tag4);
                return;
              }
              tag0 = tag4.getParent();
            tag4.release();
                out.print("\r\n    ");

            if (tag4 == null) {
              tag4 = new weblogic.management.console.tags.form.ReflectingControlTag();
            }
            tag4.setPageContext(pageContext); 
            tag4.setParent((javax.servlet.jsp.tagext.Tag)tag3); 
            tag0 = tag4;
            tag4.setAttribute(weblogic.utils.StringUtils.valueOf("ResourceReference.RefType"));
            weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, tag4, tag4.doStartTag(), true);
              if (tag4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                tag0 = null;
                _releaseTags(tag4);
                return;
              }
              tag0 = tag4.getParent();
            tag4.release();
                out.print("\r\n    ");

            if (tag4 == null) {
              tag4 = new weblogic.management.console.tags.form.ReflectingControlTag();
            }
            tag4.setPageContext(pageContext); 
            tag4.setParent((javax.servlet.jsp.tagext.Tag)tag3); 
            tag0 = tag4;
            tag4.setAttribute(weblogic.utils.StringUtils.valueOf("ResourceReference.Auth"));
            weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, tag4, tag4.doStartTag(), true);
              if (tag4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                tag0 = null;
                _releaseTags(tag4);
                return;
              }
              tag0 = tag4.getParent();
            tag4.release();
                out.print("\r\n    ");

            if (tag4 == null) {
              tag4 = new weblogic.management.console.tags.form.ReflectingControlTag();
            }
            tag4.setPageContext(pageContext); 
            tag4.setParent((javax.servlet.jsp.tagext.Tag)tag3); 
            tag0 = tag4;
            tag4.setAttribute(weblogic.utils.StringUtils.valueOf("ResourceReference.SharingScope"));
            weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, tag4, tag4.doStartTag(), true);
              if (tag4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                tag0 = null;
                _releaseTags(tag4);
                return;
              }
              tag0 = tag4.getParent();
            tag4.release();
                out.print("\r\n    ");

            if (tag4 == null) {
              tag4 = new weblogic.management.console.tags.form.ReflectingControlTag();
            }
            tag4.setPageContext(pageContext); 
            tag4.setParent((javax.servlet.jsp.tagext.Tag)tag3); 
            tag0 = tag4;
            // The last column uses a plain attribute name, unlike the five "ResourceReference."
            // entries above.
            tag4.setAttribute(weblogic.utils.StringUtils.valueOf("JndiName"));
            weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, tag4, tag4.doStartTag(), true);
              if (tag4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                tag0 = null;
                _releaseTags(tag4);
                return;
              }
              tag0 = tag4.getParent();
            tag4.release();
                out.print("\r\n  ");
              } while (tag3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
            }

            // The table's end runs once, after its body loop exits; the same end, check and
            // release pattern follows for the page, bean-set and action tags in turn.
            if (tag3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              tag0 = null;
              _releaseTags(tag3);
              return;
            }
            // Moving tag0 to the parent before release keeps the failure path from releasing the
            // table tag twice.
            tag0 = tag3.getParent();
            tag3.release();

                out.print("\r\n");
              } while (tag5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
            }

            if (tag5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              tag0 = null;
              _releaseTags(tag5);
              return;
            }
            tag0 = tag5.getParent();
            tag5.release();

                out.print("\r\n\r\n");
              } while (tag2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
            }

            if (tag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              tag0 = null;
              _releaseTags(tag2);
              return;
            }
            tag0 = tag2.getParent();
            tag2.release();

                out.print("\r\n");
              } while (tag1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
            }

            if (tag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              tag0 = null;
              _releaseTags(tag1);
              return;
            }
            tag0 = tag1.getParent();
            tag1.release();

   // Read once more after the action tag has closed, in case its end changed the scoped attribute.
   action = (weblogic.management.console.actions.mbean.ListMBeansAction) pageContext.findAttribute("action"); 

            out.print("\r\n");
            
        } catch (Throwable t) {
            // Pops pushed body writers until the original writer is current, so error handling
            // writes to the page's own output.
            while (out != null && out != _originalOut) {
                out = pageContext.popBody();
            }
            // Releases every tag still open, from tag0 outward; when tag0 is null, nothing is
            // released.
            _releaseTags(tag0);
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
        }
    }


    /**
     * Walks up the parent chain releasing each tag, reading the parent before the release so the
     * chain is still available. Exceptions from release are ignored so the outer tags are still
     * released; a null argument does nothing.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
        while (tag != null) {
            javax.servlet.jsp.tagext.Tag prevTag = tag;
            tag = tag.getParent();
            try {
                prevTag.release();
            }
            catch (Exception ignored) {}
        }
    }

    /**
     * Static form for callers without an instance; it checks the same resource with the same
     * values as _isStale.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
      Object deps[] = null;
      long lastCheckedAt = 0;
        if (sci.isResourceStale("/domain/StatementProfileTable.jsp", 1077838321750L, "7.0.5.0", "America/Los_Angeles")) {
            return true;
        }
      return false;
    }
}
