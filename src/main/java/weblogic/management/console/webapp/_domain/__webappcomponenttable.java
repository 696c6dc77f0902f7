/*
 * Renders the console page that lists web application components as a table, with a configure link
 * above it. An ActionTag places a ListMBeansAction under the name "action". A DeclareBeanSetTag
 * then receives that action's beans and MBean class name. Inside it, a PageTag holds a
 * HeaderLinksTag and a TableTag with ten ColumnTag uses: nine named attributes plus one tools
 * column. Each tag is prepared, started, run through its body loop and ended in nesting order, and
 * __currentTag always points at the innermost open tag so that a failure or SKIP_PAGE can release
 * it and every ancestor through _releaseTags. _isStale and _staticIsStale run the same check on
 * whether the page resource is out of date.
 */
package weblogic.management.console.webapp._domain;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.ConfigureAppWizardAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.table.MBeanToolsCellPrinter;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.utils.StringUtils;

/**
 * Compiled form of /domain/WebAppComponentTable.jsp with stale checking.
 */
public final class __webappcomponenttable extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
    // StaleIndicator
    public boolean _isStale() {
        // The servlet context is cast to StaleChecker, so this needs a container whose context
        // implements that interface; any other context gives a ClassCastException here.
        weblogic.servlet.jsp.StaleChecker s = 
          (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        // The resource path is passed with the recorded timestamp, version string and time zone
        // literals; a true answer means the container should treat this page as outdated.
        if(s.isResourceStale("/domain/WebAppComponentTable.jsp", 1077838323218L, "7.0.5.0", "America/Los_Angeles"))
          return true;
      return false;
    }

    // _jspService
    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws
      java.io.IOException, javax.servlet.ServletException {
        getServletConfig().getServletContext();
        int __bytesSent = 0;
        int __oldBytesSent = 0;
        int __bytesBeforeTag = 0;
        int __oldBytesBeforeTag = 0;
        int __bytesTemplateApprox = 0;
        // For each tag instance we have an Object
        weblogic.management.console.tags.deprecated.ActionTag __currentActionTag = null;
        weblogic.management.console.tags.deprecated.DeclareBeanSetTag __currentDeclareBeanSetTag = null;
        weblogic.management.console.tags.LinkTag __currentLinkTag = null;
        weblogic.management.console.tags.HeaderLinksTag __currentHeaderLinksTag = null;
        weblogic.management.console.tags.table.TableTag __currentTableTag = null;
        weblogic.management.console.tags.deprecated.PageTag __currentPageTag = null;
        // Three ColumnTag variables cover ten columns: this one is reused for the four plain
        // columns, the next for the five columns that set a default, and the last for the tools
        // column.
        weblogic.management.console.tags.table.ColumnTag __currentColumnTag = null;
        weblogic.management.console.tags.table.ColumnTag __currentColumnTag1 = null;
        weblogic.management.console.tags.table.ColumnTag __currentColumnTag2 = null;
        // Current Tag (null if no current tag)
        Tag __currentTag = null;
        __webappcomponenttable __myself = this;
        // The arguments ask for "/common/error.jsp" as the error page, a session, an 8192-byte
        // output buffer and auto-flush, in the order JspFactory.getPageContext defines.
        PageContext __pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter __out = __pageContext.getOut();
        // The starting writer is kept so the catch block can pop any pushed body writers back to
        // it before error handling.
        JspWriter __originalOut = __out;
        // A session is created if none exists, so tags that look up session-scoped attributes find
        // a session to use.
        request.getSession(true);
        try {
          // Begin JSP page implementation
          __out.print("\r\n\r\n\r\n\r\n\r\n");
          __out.print("\r\n");
          __out.print("\r\n");
          __out.print("\r\n");
          __out.print("\r\n");
          __out.print("\r\n\r\n");
          // The catalog supplies localized text and is used later to turn the MBean class's text
          // key into the link parameter.
          Catalog catalog = Helpers.catalog(__pageContext);
          __out.print("\r\n\r\n");
          // create __currentActionTag, prepare it
          // Every tag is created on first use and then reused for the rest of this request; it is
          // prepared again each time before it starts.
          if(__currentActionTag == null) {
            // Each tag variable is created on first use only; later uses call setPageContext and
            // setParent again, which reuse depends on.
            __currentActionTag = new weblogic.management.console.tags.deprecated.ActionTag();
          }
          __currentActionTag.setPageContext(__pageContext);
          // A null parent marks ActionTag as the outermost tag, so _releaseTags stops after
          // releasing it.
          __currentActionTag.setParent(null);
          // Set the current Tag
          __currentTag = __currentActionTag;
          // set the properties
          __currentActionTag.setId(StringUtils.valueOf("action"));
          __currentActionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.ListMBeansAction"));
          int __eval = __currentActionTag.doStartTag();
          // This page drives the tag as a plain Tag with no body buffer, so EVAL_BODY_BUFFERED
          // cannot be honoured; the JspTagException goes to the catch and on to the error page.
          if(__eval == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
          weblogic.management.console.actions.mbean.ListMBeansAction action = null;
          // findAttribute searches page, request, session and application scope in turn and
          // returns null if none holds "action"; an object of another type makes the cast throw
          // ClassCastException.
          action = (weblogic.management.console.actions.mbean.ListMBeansAction)__pageContext.findAttribute("action");
          // The body runs at least once unless doStartTag returns SKIP_BODY, and repeats while
          // doAfterBody returns EVAL_BODY_AGAIN.
          if(__eval != Tag.SKIP_BODY) {
            do {
              // The attribute is read again on each pass because the tag may store a different
              // object between iterations.
              action = (weblogic.management.console.actions.mbean.ListMBeansAction)__pageContext.findAttribute("action");
              __out.print("\r\n ");
              // create __currentDeclareBeanSetTag, prepare it
              if(__currentDeclareBeanSetTag == null) {
                __currentDeclareBeanSetTag = new weblogic.management.console.tags.deprecated.DeclareBeanSetTag();
              }
              __currentDeclareBeanSetTag.setPageContext(__pageContext);
              // Setting the parent links this tag to ActionTag, which is the chain _releaseTags
              // walks upward on failure.
              __currentDeclareBeanSetTag.setParent(__currentActionTag);
              // Set the current Tag
              __currentTag = __currentDeclareBeanSetTag;
              // set the properties
              __currentDeclareBeanSetTag.setBeans(action.getBeans());
              // The MBean class name goes to the bean set here and is used again for the configure
              // link's text parameter.
              __currentDeclareBeanSetTag.setClass(action.getMBeanClassName());
              int __eval1 = __currentDeclareBeanSetTag.doStartTag();
              if(__eval1 == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanSetTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
              }
              if(__eval1 != Tag.SKIP_BODY) {
                do {
                  __out.print("\r\n  ");
                  // create __currentPageTag, prepare it
                  if(__currentPageTag == null) {
                    __currentPageTag = new weblogic.management.console.tags.deprecated.PageTag();
                  }
                  __currentPageTag.setPageContext(__pageContext);
                  // PageTag sits inside DeclareBeanSetTag, so a release started from any table tag
                  // reaches the bean set and action tags too.
                  __currentPageTag.setParent(__currentDeclareBeanSetTag);
                  // Set the current Tag
                  __currentTag = __currentPageTag;
                  // PageTag sets no properties; it only wraps the header links and the table.
                  int __eval3 = __currentPageTag.doStartTag();
                  if(__eval3 == BodyTag.EVAL_BODY_BUFFERED) {
                    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                  }
                  if(__eval3 != Tag.SKIP_BODY) {
                    do {
                      __out.print("\r\n\r\n    ");
                      // create __currentHeaderLinksTag, prepare it
                      if(__currentHeaderLinksTag == null) {
                        __currentHeaderLinksTag = new weblogic.management.console.tags.HeaderLinksTag();
                      }
                      __currentHeaderLinksTag.setPageContext(__pageContext);
                      // HeaderLinksTag and TableTag both have PageTag as parent, so they are
                      // siblings and run one after the other.
                      __currentHeaderLinksTag.setParent(__currentPageTag);
                      // Set the current Tag
                      __currentTag = __currentHeaderLinksTag;
                      int __eval5 = __currentHeaderLinksTag.doStartTag();
                      if(__eval5 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.HeaderLinksTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if(__eval5 != Tag.SKIP_BODY) {
                        do {
                          __out.print("\r\n      ");
                          // create __currentLinkTag, prepare it
                          if(__currentLinkTag == null) {
                            __currentLinkTag = new weblogic.management.console.tags.LinkTag();
                          }
                          __currentLinkTag.setPageContext(__pageContext);
                          __currentLinkTag.setParent(__currentHeaderLinksTag);
                          // Set the current Tag
                          __currentTag = __currentLinkTag;
                          // set the properties
                          __currentLinkTag.setAction(ConfigureAppWizardAction.newInstance());
                          __currentLinkTag.setTextId(StringUtils.valueOf("formatted.link.configure"));
                          // The MBean class name is mapped to a text key by ConsoleUtils, the
                          // catalog translates that key, and the result fills the parameter of the
                          // "formatted.link.configure" text.
                          __currentLinkTag.setTextParamId(catalog.getText(ConsoleUtils.getTextKeyFor(action.getMBeanClassName())));
                          __currentLinkTag.setIcon(StringUtils.valueOf("/images/create.gif"));
                          int __eval7 = __currentLinkTag.doStartTag();
                          if(__eval7 == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          // LinkTag has no body, so doEndTag follows doStartTag at once; SKIP_PAGE
                          // releases this tag and its ancestors and returns, dropping the rest of
                          // the page output.
                          if(__currentLinkTag.doEndTag() == Tag.SKIP_PAGE) {
                            __currentTag = null; _releaseTags(__currentLinkTag);
                            return;
                          }
                          // __currentTag moves back to the parent before release, so a later
                          // failure releases the enclosing tags and not this finished one.
                          __currentTag = __currentLinkTag.getParent();
                          // release clears the tag's state so the same instance can be prepared
                          // again on the next header pass.
                          __currentLinkTag.release();
                          __out.print("\r\n    ");
                        } while(__currentHeaderLinksTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                      }
                      // Ending HeaderLinksTag works like the inner tags: SKIP_PAGE stops the page
                      // after releasing the chain, otherwise control moves on to the table.
                      if(__currentHeaderLinksTag.doEndTag() == Tag.SKIP_PAGE) {
                        __currentTag = null; _releaseTags(__currentHeaderLinksTag);
                        return;
                      }
                      __currentTag = __currentHeaderLinksTag.getParent();
                      __currentHeaderLinksTag.release();
                      __out.print("\r\n\r\n    ");
                      // create __currentTableTag, prepare it
                      if(__currentTableTag == null) {
                        __currentTableTag = new weblogic.management.console.tags.table.TableTag();
                      }
                      __currentTableTag.setPageContext(__pageContext);
                      // The table hangs off PageTag, not HeaderLinksTag, which has already been
                      // released by this point.
                      __currentTableTag.setParent(__currentPageTag);
                      // Set the current Tag
                      __currentTag = __currentTableTag;
                      // The TableTag body declares all columns; if doAfterBody asks for another
                      // pass, every column is prepared and ended again.
                      int __eval18 = __currentTableTag.doStartTag();
                      if(__eval18 == BodyTag.EVAL_BODY_BUFFERED) {
                        throw new JspTagException("Since tag class weblogic.management.console.tags.table.TableTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                      }
                      if(__eval18 != Tag.SKIP_BODY) {
                        do {
                          __out.print("\r\n      ");
                          // create __currentColumnTag, prepare it
                          if(__currentColumnTag == null) {
                            __currentColumnTag = new weblogic.management.console.tags.table.ColumnTag();
                          }
                          __currentColumnTag.setPageContext(__pageContext);
                          __currentColumnTag.setParent(__currentTableTag);
                          // Set the current Tag
                          __currentTag = __currentColumnTag;
                          // set the properties
                          __currentColumnTag.setAttribute(StringUtils.valueOf("Name"));
                          int __eval20 = __currentColumnTag.doStartTag();
                          if(__eval20 == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          // Column tags have no body, so ending each one right after it starts is
                          // enough to register it with the table.
                          if(__currentColumnTag.doEndTag() == Tag.SKIP_PAGE) {
                            __currentTag = null; _releaseTags(__currentColumnTag);
                            return;
                          }
                          __currentTag = __currentColumnTag.getParent();
                          __currentColumnTag.release();
                          __out.print("\r\n      ");
                          // create __currentColumnTag, prepare it
                          if(__currentColumnTag == null) {
                            __currentColumnTag = new weblogic.management.console.tags.table.ColumnTag();
                          }
                          __currentColumnTag.setPageContext(__pageContext);
                          __currentColumnTag.setParent(__currentTableTag);
                          // Set the current Tag
                          __currentTag = __currentColumnTag;
                          // set the properties
                          __currentColumnTag.setAttribute(StringUtils.valueOf("Application"));
                          int __eval26 = __currentColumnTag.doStartTag();
                          if(__eval26 == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          if(__currentColumnTag.doEndTag() == Tag.SKIP_PAGE) {
                            __currentTag = null; _releaseTags(__currentColumnTag);
                            return;
                          }
                          __currentTag = __currentColumnTag.getParent();
                          __currentColumnTag.release();
                          __out.print("\r\n      ");
                          // create __currentColumnTag, prepare it
                          if(__currentColumnTag == null) {
                            __currentColumnTag = new weblogic.management.console.tags.table.ColumnTag();
                          }
                          __currentColumnTag.setPageContext(__pageContext);
                          __currentColumnTag.setParent(__currentTableTag);
                          // Set the current Tag
                          __currentTag = __currentColumnTag;
                          // set the properties
                          __currentColumnTag.setAttribute(StringUtils.valueOf("URI"));
                          int __eval32 = __currentColumnTag.doStartTag();
                          if(__eval32 == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          if(__currentColumnTag.doEndTag() == Tag.SKIP_PAGE) {
                            __currentTag = null; _releaseTags(__currentColumnTag);
                            return;
                          }
                          __currentTag = __currentColumnTag.getParent();
                          __currentColumnTag.release();
                          __out.print("\r\n      ");
                          // create __currentColumnTag, prepare it
                          if(__currentColumnTag == null) {
                            __currentColumnTag = new weblogic.management.console.tags.table.ColumnTag();
                          }
                          __currentColumnTag.setPageContext(__pageContext);
                          __currentColumnTag.setParent(__currentTableTag);
                          // Set the current Tag
                          __currentTag = __currentColumnTag;
                          // set the properties
                          __currentColumnTag.setAttribute(StringUtils.valueOf("DeploymentOrder"));
                          int __eval38 = __currentColumnTag.doStartTag();
                          if(__eval38 == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          if(__currentColumnTag.doEndTag() == Tag.SKIP_PAGE) {
                            __currentTag = null; _releaseTags(__currentColumnTag);
                            return;
                          }
                          __currentTag = __currentColumnTag.getParent();
                          __currentColumnTag.release();
                          __out.print("\r\n      ");
                          // create __currentColumnTag1, prepare it
                          if(__currentColumnTag1 == null) {
                            __currentColumnTag1 = new weblogic.management.console.tags.table.ColumnTag();
                          }
                          __currentColumnTag1.setPageContext(__pageContext);
                          __currentColumnTag1.setParent(__currentTableTag);
                          // Set the current Tag
                          __currentTag = __currentColumnTag1;
                          // set the properties
                          __currentColumnTag1.setAttribute(StringUtils.valueOf("SessionMonitoringEnabled"));
                          // The five columns handled by this variable pass the same false default,
                          // built by Boolean.valueOf from the text "false"; the first four columns
                          // set no default.
                          __currentColumnTag1.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                          int __eval44 = __currentColumnTag1.doStartTag();
                          if(__eval44 == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          // A SKIP_PAGE result from any column releases that column, the table,
                          // the page, the bean set and the action tag, then returns.
                          if(__currentColumnTag1.doEndTag() == Tag.SKIP_PAGE) {
                            __currentTag = null; _releaseTags(__currentColumnTag1);
                            return;
                          }
                          __currentTag = __currentColumnTag1.getParent();
                          __currentColumnTag1.release();
                          __out.print("\r\n      ");
                          // create __currentColumnTag1, prepare it
                          if(__currentColumnTag1 == null) {
                            __currentColumnTag1 = new weblogic.management.console.tags.table.ColumnTag();
                          }
                          __currentColumnTag1.setPageContext(__pageContext);
                          __currentColumnTag1.setParent(__currentTableTag);
                          // Set the current Tag
                          __currentTag = __currentColumnTag1;
                          // set the properties
                          __currentColumnTag1.setAttribute(StringUtils.valueOf("ServletReloadCheckSecs"));
                          __currentColumnTag1.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                          int __eval47 = __currentColumnTag1.doStartTag();
                          if(__eval47 == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          if(__currentColumnTag1.doEndTag() == Tag.SKIP_PAGE) {
                            __currentTag = null; _releaseTags(__currentColumnTag1);
                            return;
                          }
                          __currentTag = __currentColumnTag1.getParent();
                          __currentColumnTag1.release();
                          __out.print("\r\n      ");
                          // create __currentColumnTag1, prepare it
                          if(__currentColumnTag1 == null) {
                            __currentColumnTag1 = new weblogic.management.console.tags.table.ColumnTag();
                          }
                          __currentColumnTag1.setPageContext(__pageContext);
                          __currentColumnTag1.setParent(__currentTableTag);
                          // Set the current Tag
                          __currentTag = __currentColumnTag1;
                          // set the properties
                          __currentColumnTag1.setAttribute(StringUtils.valueOf("IndexDirectoryEnabled"));
                          __currentColumnTag1.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                          int __eval50 = __currentColumnTag1.doStartTag();
                          if(__eval50 == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          if(__currentColumnTag1.doEndTag() == Tag.SKIP_PAGE) {
                            __currentTag = null; _releaseTags(__currentColumnTag1);
                            return;
                          }
                          __currentTag = __currentColumnTag1.getParent();
                          __currentColumnTag1.release();
                          __out.print("\r\n      ");
                          // create __currentColumnTag1, prepare it
                          if(__currentColumnTag1 == null) {
                            __currentColumnTag1 = new weblogic.management.console.tags.table.ColumnTag();
                          }
                          __currentColumnTag1.setPageContext(__pageContext);
                          __currentColumnTag1.setParent(__currentTableTag);
                          // Set the current Tag
                          __currentTag = __currentColumnTag1;
                          // set the properties
                          __currentColumnTag1.setAttribute(StringUtils.valueOf("SingleThreadedServletPoolSize"));
                          __currentColumnTag1.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                          int __eval53 = __currentColumnTag1.doStartTag();
                          if(__eval53 == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          if(__currentColumnTag1.doEndTag() == Tag.SKIP_PAGE) {
                            __currentTag = null; _releaseTags(__currentColumnTag1);
                            return;
                          }
                          __currentTag = __currentColumnTag1.getParent();
                          __currentColumnTag1.release();
                          __out.print("\r\n      ");
                          // create __currentColumnTag1, prepare it
                          if(__currentColumnTag1 == null) {
                            __currentColumnTag1 = new weblogic.management.console.tags.table.ColumnTag();
                          }
                          __currentColumnTag1.setPageContext(__pageContext);
                          __currentColumnTag1.setParent(__currentTableTag);
                          // Set the current Tag
                          __currentTag = __currentColumnTag1;
                          // set the properties
                          __currentColumnTag1.setAttribute(StringUtils.valueOf("AuthRealmName"));
                          __currentColumnTag1.setDefault(Boolean.valueOf(StringUtils.valueOf("false")));
                          int __eval56 = __currentColumnTag1.doStartTag();
                          if(__eval56 == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          if(__currentColumnTag1.doEndTag() == Tag.SKIP_PAGE) {
                            __currentTag = null; _releaseTags(__currentColumnTag1);
                            return;
                          }
                          __currentTag = __currentColumnTag1.getParent();
                          __currentColumnTag1.release();
                          __out.print("\r\n      ");
                          // create __currentColumnTag2, prepare it
                          if(__currentColumnTag2 == null) {
                            __currentColumnTag2 = new weblogic.management.console.tags.table.ColumnTag();
                          }
                          __currentColumnTag2.setPageContext(__pageContext);
                          __currentColumnTag2.setParent(__currentTableTag);
                          // Set the current Tag
                          __currentTag = __currentColumnTag2;
                          // set the properties
                          __currentColumnTag2.setCellPrinter(new MBeanToolsCellPrinter(false, true));
                          int __eval62 = __currentColumnTag2.doStartTag();
                          if(__eval62 == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.table.ColumnTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }
                          // After this column ends, control returns to the TableTag loop, which
                          // decides through doAfterBody whether the column declarations run again.
                          if(__currentColumnTag2.doEndTag() == Tag.SKIP_PAGE) {
                            __currentTag = null; _releaseTags(__currentColumnTag2);
                            return;
                          }
                          __currentTag = __currentColumnTag2.getParent();
                          __currentColumnTag2.release();
                          __out.print("\r\n    ");
                        } while(__currentTableTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                      }
                      // The table ends only after its body loop finishes; SKIP_PAGE from the table
                      // releases it and its ancestors as well.
                      if(__currentTableTag.doEndTag() == Tag.SKIP_PAGE) {
                        __currentTag = null; _releaseTags(__currentTableTag);
                        return;
                      }
                      // Moving __currentTag back to PageTag keeps the failure cleanup aimed at the
                      // tags still open.
                      __currentTag = __currentTableTag.getParent();
                      __currentTableTag.release();
                      __out.print("\r\n\r\n  ");
                    } while(__currentPageTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  }
                  // PageTag ends only after its header links and table have both been ended and
                  // released.
                  if(__currentPageTag.doEndTag() == Tag.SKIP_PAGE) {
                    __currentTag = null; _releaseTags(__currentPageTag);
                    return;
                  }
                  __currentTag = __currentPageTag.getParent();
                  __currentPageTag.release();
                  __out.print("\r\n ");
                } while(__currentDeclareBeanSetTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              }
              // The bean set ends after all its body passes, and each pass has run the whole page
              // tag again.
              if(__currentDeclareBeanSetTag.doEndTag() == Tag.SKIP_PAGE) {
                __currentTag = null; _releaseTags(__currentDeclareBeanSetTag);
                return;
              }
              __currentTag = __currentDeclareBeanSetTag.getParent();
              __currentDeclareBeanSetTag.release();
              __out.print("\r\n");
            } while(__currentActionTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          }
          // ActionTag is the last tag to end; its getParent is null, so __currentTag becomes null
          // after this step.
          if(__currentActionTag.doEndTag() == Tag.SKIP_PAGE) {
            __currentTag = null; _releaseTags(__currentActionTag);
            return;
          }
          __currentTag = __currentActionTag.getParent();
          __currentActionTag.release();
          // The attribute is read once more after the tag ends, because doEndTag may have stored a
          // different object.
          action = (weblogic.management.console.actions.mbean.ListMBeansAction)__pageContext.findAttribute("action");
          __out.print("\r\n\r\n");
        } catch (Throwable e){
          // restore out
          while(__out != null && __out != __originalOut) __out = __pageContext.popBody();
          // __currentTag is null if the failure came before the first tag or after the last one
          // ended; otherwise the innermost open tag and all its ancestors are released.
          _releaseTags(__currentTag);
          // handles pageContext cleanup
          ((weblogic.servlet.jsp.PageContextImpl)__pageContext).handlePageException(e);
        }
      }
    // The static methods
    // releases the given tag and all of its ancestors
    private static void _releaseTags(Tag tagPrevious) {
      // The walk goes from the given tag up through getParent until it reaches a tag with no
      // parent, such as ActionTag.
      while(tagPrevious != null) {
        Tag tag = tagPrevious;
        // The parent is read before release because release may reset the tag's state, parent link
        // included.
        tagPrevious = tag.getParent();
        try {
          // A failing release is caught so that one bad tag does not stop its ancestors from being
          // released.
          tag.release();
        } catch(Exception e){
          // ignored so the remaining tags still get released
        }
      }
    }
    /**
     * This static form takes the checker as an argument, so callers can run the same staleness
     * test without a servlet instance or its config.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker s) {
        if(s.isResourceStale("/domain/WebAppComponentTable.jsp", 1077838323218L, "7.0.5.0", "America/Los_Angeles")) return true;
      return false;
    }
}
