/*
 * Renders the console page for one task runtime MBean: it takes the current dialog action from the
 * page context, treats its MBean as a TaskRuntimeMBean, and writes an HTML page through a nested
 * tree of console custom tags. The page has a banner whose auto-refresh is switched off on the
 * "details" tab, and a dialog with two tabs. The "status" tab shows Description, Status, BeginTime
 * and EndTime through reflecting controls. The "details" tab shows the task log and any error
 * stack trace in read-only textareas. Each tag goes through the same sequence: set up, doStartTag,
 * body loop, doEndTag, release; _releaseTags unwinds whatever is open when the page stops early or
 * fails.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

public final class __taskruntime extends JspBase implements StaleIndicator {
   /**
    * Asks the servlet context, cast to StaleChecker, whether "/domain/TaskRuntime.jsp" is stale
    * against the recorded timestamp, version and zone arguments, and returns its answer unchanged;
    * a context that does not implement StaleChecker makes the cast throw ClassCastException.
    */
   public boolean _isStale() {
      ServletContext  application = getServletConfig().getServletContext();
      Object          jspLastModified = null;
      long            appLastModified = 0;

      if (((StaleChecker)application).isResourceStale("/domain/TaskRuntime.jsp", 1077838321750L, "7.0.5.0", "America/Los_Angeles")) return true;

      return false;
   }

   /**
    * Describes the BeginTime attribute of TaskRuntimeMBean for the reflecting control below. The
    * class is taken from the taskRuntimeMBeanClass cache, or loaded and stored there on first use.
    * The class-qualified name is what lets this initializer read a field declared further down; a
    * bare simple name would be an illegal forward reference. A failed load surfaces as
    * NoClassDefFoundError from classForName and aborts class initialization.
    */
   static final weblogic.management.console.info.LongAsDateAttribute BEGIN = 
      new weblogic.management.console.info.LongAsDateAttribute
         ((__taskruntime.taskRuntimeMBeanClass != null ? __taskruntime.taskRuntimeMBeanClass : 
         (__taskruntime.taskRuntimeMBeanClass = 
            classForName("weblogic.management.runtime.TaskRuntimeMBean")))
            .getName(),
          "BeginTime");
   /**
    * Same lookup as BEGIN but for EndTime. BEGIN is initialized first in textual order, so here
    * the cache is normally already filled and classForName is not called again.
    */
   static final weblogic.management.console.info.LongAsDateAttribute END = 
      new weblogic.management.console.info.LongAsDateAttribute
         ((__taskruntime.taskRuntimeMBeanClass != null ? __taskruntime.taskRuntimeMBeanClass : 
         (__taskruntime.taskRuntimeMBeanClass = 
            classForName("weblogic.management.runtime.TaskRuntimeMBean")))
            .getName(),
          "EndTime");

   /**
    * Cache for the TaskRuntimeMBean Class object, filled while BEGIN and END are built. It has no
    * initializer, so the value stored by those earlier initializers survives class initialization;
    * an explicit "= null" here would reset it after they run.
    */
   static Class taskRuntimeMBeanClass;

   /**
    * Handles one request by writing the whole page in document order. Tag instances are locals, so
    * nothing here is shared between concurrent requests except the static attribute descriptors.
    */
   public void _jspService(HttpServletRequest request, 
                           HttpServletResponse response)
      throws IOException, ServletException {
      ServletConfig   config = getServletConfig();
      ServletContext  application = config.getServletContext();
      Object          page = this;
      PageContext     pageContext = null;
      HttpSession     session = null;

      JspWriter       out = null;
      // innermost tag currently open, released if the page fails
      Tag             _activeTag = null;

      // There is one local per distinct tag occurrence type, and a local is reused when the same
      // tag class appears again: _tag2 serves both TitleTags, _tag10 the Description and Status
      // controls, _tag12 the BEGIN and END controls, _tag8 both dialog tabs, and _tag16 both
      // labels. The second use of a reused instance stores its start result in its own int
      // (__eval_tag5, __eval_tag14, __eval_tag17). This keeps the first result intact, and the
      // finally blocks that pop buffers depend on that.
      weblogic.management.console.tags.HtmlTag _tag0 = null;
      int __eval_tag0 = 0;
      weblogic.management.console.tags.HtmlHeadTag _tag1 = null;
      int __eval_tag1 = 0;
      weblogic.management.console.tags.TitleTag _tag2 = null;
      int __eval_tag2 = 0;
      weblogic.management.console.tags.HtmlBodyTag _tag3 = null;
      int __eval_tag3 = 0;
      weblogic.management.console.tags.BannerTag _tag4 = null;
      int __eval_tag4 = 0;
      int __eval_tag5 = 0;
      weblogic.management.console.tags.ContentTag _tag6 = null;
      int __eval_tag6 = 0;
      weblogic.management.console.tags.form.DialogTag _tag7 = null;
      int __eval_tag7 = 0;
      weblogic.management.console.tags.form.DialogTag _tag8 = null;
      int __eval_tag8 = 0;
      weblogic.management.console.tags.form.ThreeColumnFormTag _tag9 = null;
      int __eval_tag9 = 0;
      weblogic.management.console.tags.form.ReflectingControlTag _tag10 = null;
      int __eval_tag10 = 0;
      int __eval_tag11 = 0;
      weblogic.management.console.tags.form.ReflectingControlTag _tag12 = null;
      int __eval_tag12 = 0;
      int __eval_tag13 = 0;
      int __eval_tag14 = 0;
      weblogic.management.console.tags.form.ThreeColumnFormTag _tag15 = null;
      int __eval_tag15 = 0;
      weblogic.management.console.tags.TextTag _tag16 = null;
      int __eval_tag16 = 0;
      int __eval_tag17 = 0;

      // Obtains the page context with "/common/error.jsp" as the error page, session participation
      // on, an 8192-character buffer and autoflush on. Anything thrown later in the try block
      // reaches that error page through handlePageException.
      pageContext = JspFactory.getDefaultFactory().getPageContext(this, 
         request, response, "/common/error.jsp", true, 8192, true);
      out = pageContext.getOut();

      // Remembers the base writer, so that the catch block can pop pushed body buffers until out
      // is back to it.
      JspWriter writer = out;

      // Creates a session when the request has none, so pageContext and the tags always see one.
      session = request.getSession(true);

      try { 
         // Template whitespace from the page is written as-is; it only affects output spacing.
         out.print("\r\n\r\n\r\n\r\n\r\n");
         out.print("\r\n");
         out.print("\r\n");
         out.print("\r\n");
         out.print("\r\n");
         out.print("\r\n");
         out.print("\r\n\r\n");
         out.print("\r\n\r\n");
                                         
  // Helpers.action supplies the action for this request. It must be an MBeanDialogAction and its
  // MBean must be a TaskRuntimeMBean, otherwise the cast throws ClassCastException, which the
  // catch block sends to the error page.
  weblogic.management.console.actions.mbean.MBeanDialogAction action = 
     (weblogic.management.console.actions.mbean.MBeanDialogAction)
        weblogic.management.console.helpers.Helpers.action(pageContext);
  weblogic.management.runtime.TaskRuntimeMBean info = 
     (weblogic.management.runtime.TaskRuntimeMBean)action.getMBean();
  // Auto-refresh is off only when the action is a DialogTagParams whose dialog tab is "details".
  // Calling equals on the literal means a null tab yields true instead of throwing. Example: tab
  // "status" gives true, tab "details" gives false, and a non-DialogTagParams action gives true.
  boolean autoRefresh = !(action instanceof 
        weblogic.management.console.tags.params.DialogTagParams &&
        "details".equals(
           ((weblogic.management.console.tags.params.DialogTagParams)action)
              .getDialogTab()));

         out.print("  \r\n\r\n");

                     // Root tag: created on first use, then given the page context, a null parent
                     // because nothing encloses it, and recorded as the active tag before
                     // doStartTag, so that a failure inside start still releases it.
                     if (_tag0 == null) {
                       _tag0 = new weblogic.management.console.tags.HtmlTag();
                     }
                     _tag0.setPageContext(pageContext);
                     _tag0.setParent(null);
                     _activeTag = _tag0;

        // HtmlTag is driven as a plain Tag, so a buffered-body result cannot be honoured here. It
        // is turned into a JspTagException, which the catch block forwards to the error page.
        __eval_tag0 = _tag0.doStartTag();
        if (__eval_tag0 == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }

        //  start the iteration for tag0
        if (__eval_tag0 != Tag.SKIP_BODY) {
          // The body runs once whenever start did not return SKIP_BODY, and runs again for as long
          // as doAfterBody returns EVAL_BODY_AGAIN.
          do {
         out.print("\r\n\r\n  ");

                              if (_tag1 == null) {
                                _tag1 = new weblogic.management.console.tags.HtmlHeadTag();
                              }
                              _tag1.setPageContext(pageContext);
                              // Every nested tag is parented to the tag whose body it sits in.
                              // This parent chain is the one _releaseTags walks.
                              _tag1.setParent(_tag0);
                              _activeTag = _tag1;

                 __eval_tag1 = _tag1.doStartTag();
                 if (__eval_tag1 == BodyTag.EVAL_BODY_BUFFERED) {
                   throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlHeadTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                 }

                 //  start the iteration for tag1
                 if (__eval_tag1 != Tag.SKIP_BODY) {
                   do {
                  out.print("\r\n    ");

                                       if (_tag2 == null) {
                                         _tag2 = new weblogic.management.console.tags.TitleTag();
                                       }
                                       _tag2.setPageContext(pageContext);
                                       _tag2.setParent(_tag1);
                                       _activeTag = _tag2;

                          // The title comes from the task MBean. It is set after setParent and
                          // before doStartTag, so the value is in place when the tag starts.
                          _tag2.setBean(info);

                          __eval_tag2 = _tag2.doStartTag();
                          if (__eval_tag2 == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }

                          int __eval_tag2b=0;

                          // TitleTag has no body on this page, so doEndTag follows doStartTag
                          // directly, whatever start returned.
                          __eval_tag2b = _tag2.doEndTag();
                          // SKIP_PAGE stops the whole page. Clearing _activeTag first keeps the
                          // catch block from releasing anything twice; _releaseTags then releases
                          // this tag and every ancestor, and the return leaves the rest of the
                          // page unwritten.
                          if (__eval_tag2b == Tag.SKIP_PAGE) {
                              _activeTag = null;
                              _releaseTags(_tag2);
                              return;
                          }
                          // After a normal end, the active tag falls back to the parent, so a
                          // later failure releases only tags that are still open.
                          _activeTag = _tag2.getParent();
                          _tag2.release();

                  out.print("\r\n  ");

                   } while (_tag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                 }
                 // Ends the head element. The handling of SKIP_PAGE and of the release is the same
                 // for every container tag below.
                 if (_tag1.doEndTag() == Tag.SKIP_PAGE) {
                     _activeTag = null;
                     _releaseTags(_tag1);
                     return;
                 }
                 _activeTag = _tag1.getParent();
                 _tag1.release();

         out.print("\r\n\r\n  ");

                              // The body element is the second child of the root tag, so its
                              // parent is _tag0, not the head tag that has just closed.
                              if (_tag3 == null) {
                                _tag3 = new weblogic.management.console.tags.HtmlBodyTag();
                              }
                              _tag3.setPageContext(pageContext);
                              _tag3.setParent(_tag0);
                              _activeTag = _tag3;

                 __eval_tag3 = _tag3.doStartTag();
                 if (__eval_tag3 == BodyTag.EVAL_BODY_BUFFERED) {
                   throw new JspTagException("Since tag class weblogic.management.console.tags.HtmlBodyTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                 }

                 //  start the iteration for tag3
                 if (__eval_tag3 != Tag.SKIP_BODY) {
                   do {
                  out.print("\r\n\r\n    ");

                                       if (_tag4 == null) {
                                         _tag4 = new weblogic.management.console.tags.BannerTag();
                                       }
                                       _tag4.setPageContext(pageContext);
                                       _tag4.setParent(_tag3);
                                       _activeTag = _tag4;

            // The banner's refresh setting and its default both follow autoRefresh from above. Its
            // help action wraps the same dialog action that supplied the MBean.
            _tag4.setAutoRefresh(autoRefresh);
            _tag4.setAutoRefreshDefault(autoRefresh);
            _tag4.setHelpAction(
                  new weblogic.management.console.actions.common.HelpAction(action));

                          __eval_tag4 = _tag4.doStartTag();
                          if (__eval_tag4 == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.BannerTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }

                          //  start the iteration for tag4
                          if (__eval_tag4 != Tag.SKIP_BODY) {
                            do {
                           out.print("\r\n      ");

                                                // Reuses the TitleTag instance released above. It is
                                                // given a fresh page context, the banner as its
                                                // parent, and the bean again, so the calls here
                                                // overwrite whatever those setters held from the
                                                // head title.
                                                if (_tag2 == null) {
                                                  _tag2 = new weblogic.management.console.tags.TitleTag();
                                                }
                                                _tag2.setPageContext(pageContext);
                                                _tag2.setParent(_tag4);
                                                _activeTag = _tag2;

                                   _tag2.setBean(info);

                                   // The start result goes into __eval_tag5 rather than
                                   // __eval_tag2, so each title occurrence has its own result
                                   // slot.
                                   __eval_tag5 = _tag2.doStartTag();
                                   if (__eval_tag5 == BodyTag.EVAL_BODY_BUFFERED) {
                                     throw new JspTagException("Since tag class weblogic.management.console.tags.TitleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                   }

                                   int __eval_tag5b=0;

                                   __eval_tag5b = _tag2.doEndTag();
                                   if (__eval_tag5b == Tag.SKIP_PAGE) {
                                       _activeTag = null;
                                       _releaseTags(_tag2);
                                       return;
                                   }
                                   _activeTag = _tag2.getParent();
                                   _tag2.release();

                           out.print("\r\n    ");

                            } while (_tag4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                          }
                          // Ends the banner; its parent _tag3 becomes active again before the
                          // content area starts.
                          if (_tag4.doEndTag() == Tag.SKIP_PAGE) {
                              _activeTag = null;
                              _releaseTags(_tag4);
                              return;
                          }
                          _activeTag = _tag4.getParent();
                          _tag4.release();

                  out.print("\r\n\r\n    ");

                                       // The content area is the second child of the body tag and
                                       // holds the whole dialog.
                                       if (_tag6 == null) {
                                         _tag6 = new weblogic.management.console.tags.ContentTag();
                                       }
                                       _tag6.setPageContext(pageContext);
                                       _tag6.setParent(_tag3);
                                       _activeTag = _tag6;

                          __eval_tag6 = _tag6.doStartTag();
                          if (__eval_tag6 == BodyTag.EVAL_BODY_BUFFERED) {
                            throw new JspTagException("Since tag class weblogic.management.console.tags.ContentTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                          }

                          //  start the iteration for tag6
                          if (__eval_tag6 != Tag.SKIP_BODY) {
                            do {
                           out.print("\r\n      ");

                                                if (_tag7 == null) {
                                                  _tag7 = new weblogic.management.console.tags.form.DialogTag();
                                                }
                                                _tag7.setPageContext(pageContext);
                                                _tag7.setParent(_tag6);
                                                _activeTag = _tag7;

                                   // DialogTag may ask for a buffered body. When it does, a
                                   // BodyContent is pushed and out points at it, so all the text
                                   // and child tags up to the matching finally write into that
                                   // buffer. setBodyContent and doInitBody then run before the
                                   // first pass, as the BodyTag contract orders them.
                                   __eval_tag7 = _tag7.doStartTag();
                                   if (__eval_tag7 != Tag.SKIP_BODY) {
                                     if (__eval_tag7 == BodyTag.EVAL_BODY_BUFFERED) {
                                       out = pageContext.pushBody();
                                       _tag7.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                                       _tag7.doInitBody();
                                     }

                                     // The try exists for its finally, which pops the pushed
                                     // buffer even when the body throws or a nested SKIP_PAGE
                                     // returns. Without it, out would stay pointed at a buffer
                                     // after this tag.
                                     try {
                                       //  start the iteration for tag7
                                       do {
                                      out.print("\r\n        ");

                                                                           if (_tag8 == null) {
                                                                             _tag8 = new weblogic.management.console.tags.form.DialogTag();
                                                                           }
                                                                           _tag8.setPageContext(pageContext);
                                                                           _tag8.setParent(_tag7);
                                                                           _activeTag = _tag8;

                                                  
                                                  // First tab, named "status". It is nested in the
                                                  // outer dialog _tag7 and has its own optional body
                                                  // buffer.
                                                  _tag8.setName(StringUtils.valueOf("status"));
                                                  __eval_tag8 = _tag8.doStartTag();
                                                  if (__eval_tag8 != Tag.SKIP_BODY) {
                                                    if (__eval_tag8 == BodyTag.EVAL_BODY_BUFFERED) {
                                                      out = pageContext.pushBody();
                                                      _tag8.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                                                      _tag8.doInitBody();
                                                    }

                                                    try {
                                                      //  start the iteration for tag8
                                                      do {
                                                     out.print("\r\n          ");

                                                                                          if (_tag9 == null) {
                                                                                            _tag9 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                                                                          }
                                                                                          _tag9.setPageContext(pageContext);
                                                                                          _tag9.setParent(_tag8);
                                                                                          _activeTag = _tag9;

                                                                 // The form tag receives both the MBean instance and
                                                                 // the interface name as a string.
                                                                 _tag9.setBean(info);

                                                                 _tag9.setBeanClass(
                                                                   StringUtils.valueOf("weblogic.management.runtime.TaskRuntimeMBean"));

                                                                 __eval_tag9 = _tag9.doStartTag();
                                                                 if (__eval_tag9 == BodyTag.EVAL_BODY_BUFFERED) {
                                                                   throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                                 }

                                                                 //  start the iteration for tag9
                                                                 if (__eval_tag9 != Tag.SKIP_BODY) {
                                                                   do {
                                                                  out.print("\r\n            ");

                                                                                                        if (_tag10 == null) {
                                                                                                          _tag10 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                                                        }
                                                                                                        _tag10.setPageContext(pageContext);
                                                                                                        _tag10.setParent(_tag9);
                                                                                                        _activeTag = _tag10;

                                                                           // The control is told which attribute to show by
                                                                           // name; here that is "Description".
                                                                           _tag10.setAttribute(
                                                                             StringUtils.valueOf("Description"));

                                                                           // This control has no body on the page. Instead of a
                                                                           // body loop, its start result is handed to
                                                                           // StandardTagLib.fakeEmptyBodyTag together with the
                                                                           // page context, and then doEndTag runs.
                                                                           StandardTagLib.fakeEmptyBodyTag(pageContext, _tag10, _tag10.doStartTag(), true);

                                                                           if (_tag10.doEndTag() == Tag.SKIP_PAGE) {
                                                                               _activeTag = null;
                                                                               _releaseTags(_tag10);
                                                                               return;
                                                                           }
                                                                           _activeTag = _tag10.getParent();
                                                                           _tag10.release();

                                                  out.print("\r\n            ");

                                                                                                        // The same ReflectingControlTag instance is set up
                                                                                                        // again for the "Status" attribute. Its attribute is
                                                                                                        // overwritten here after release.
                                                                                                        if (_tag10 == null) {
                                                                                                          _tag10 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                                                        }
                                                                                                        _tag10.setPageContext(pageContext);
                                                                                                        _tag10.setParent(_tag9);
                                                                                                        _activeTag = _tag10;

                                                                           _tag10.setAttribute(
                                                                             StringUtils.valueOf("Status"));

                                                                           StandardTagLib.fakeEmptyBodyTag(pageContext, _tag10, _tag10.doStartTag(), true);

                                                                           if (_tag10.doEndTag() == Tag.SKIP_PAGE) {
                                                                               _activeTag = null;
                                                                               _releaseTags(_tag10);
                                                                               return;
                                                                           }
                                                                           _activeTag = _tag10.getParent();
                                                                           _tag10.release();

                                                  out.print("\r\n            ");

                                                                                                        if (_tag12 == null) {
                                                                                                          _tag12 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                                                        }
                                                                                                        _tag12.setPageContext(pageContext);
                                                                                                        _tag12.setParent(_tag9);
                                                                                                        _activeTag = _tag12;

                                                                           // This control gets the shared BEGIN descriptor
                                                                           // object instead of an attribute name string, so
                                                                           // BeginTime is handled through LongAsDateAttribute.
                                                                           _tag12.setAttributeInstance(BEGIN);

                                                                           StandardTagLib.fakeEmptyBodyTag(pageContext, _tag12, _tag12.doStartTag(), true);

                                                                           if (_tag12.doEndTag() == Tag.SKIP_PAGE) {
                                                                               _activeTag = null;
                                                                               _releaseTags(_tag12);
                                                                               return;
                                                                           }
                                                                           _activeTag = _tag12.getParent();
                                                                           _tag12.release();

                                                  out.print("\r\n            ");

                                                                                                        if (_tag12 == null) {
                                                                                                          _tag12 = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                                                        }
                                                                                                        _tag12.setPageContext(pageContext);
                                                                                                        _tag12.setParent(_tag9);
                                                                                                        _activeTag = _tag12;

                                                                           // Same instance as the BEGIN control, now given the
                                                                           // END descriptor for EndTime.
                                                                           _tag12.setAttributeInstance(END);

                                                                           StandardTagLib.fakeEmptyBodyTag(pageContext, _tag12, _tag12.doStartTag(), true);

                                                                           if (_tag12.doEndTag() == Tag.SKIP_PAGE) {
                                                                               _activeTag = null;
                                                                               _releaseTags(_tag12);
                                                                               return;
                                                                           }
                                                                           _activeTag = _tag12.getParent();
                                                                           _tag12.release();

                                                  out.print("\r\n\r\n          ");

                                                                    } while (_tag9.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                                                                 }
                                                                 // Ends the form once all four controls have been
                                                                 // written; the status dialog tab becomes active
                                                                 // again.
                                                                 if (_tag9.doEndTag() == Tag.SKIP_PAGE) {
                                                                     _activeTag = null;
                                                                     _releaseTags(_tag9);
                                                                     return;
                                                                 }
                                                                 _activeTag = _tag9.getParent();
                                                                 _tag9.release();

                                                  out.print("\r\n        ");

                                     } while (_tag8.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                                                    }
                                                    finally {
                                                      // The buffer is popped only if this tab's own start
                                                      // result asked for buffering, so out is restored to
                                                      // the writer that was current before this tab.
                                                      if (__eval_tag8 == BodyTag.EVAL_BODY_BUFFERED)
                                                        out = pageContext.popBody();
                                                    }

                                                  }
                                                  // doEndTag runs after the finally, so a buffering
                                                  // dialog tag ends with out already back on the
                                                  // enclosing writer.
                                                  if (_tag8.doEndTag() == Tag.SKIP_PAGE) {
                                                      _activeTag = null;
                                                      _releaseTags(_tag8);
                                                      return;
                                                  }
                                                  _activeTag = _tag8.getParent();
                                                  _tag8.release();

                                      out.print("\r\n\r\n        ");

                                                           // Second use of the _tag8 instance, this time for
                                                           // the "details" tab, again nested in _tag7.
                                                           if (_tag8 == null) {
                                                             _tag8 = new weblogic.management.console.tags.form.DialogTag();
                                                           }
                                                           _tag8.setPageContext(pageContext);
                                                           _tag8.setParent(_tag7);
                                                           _activeTag = _tag8;

                                              
                                              _tag8.setName(StringUtils.valueOf("details"));
                                              // Stored in __eval_tag14 so that this tab's finally
                                              // tests its own start result and not the status
                                              // tab's value in __eval_tag8.
                                              __eval_tag14 = _tag8.doStartTag();
                                              if (__eval_tag14 != Tag.SKIP_BODY) {
                                                if (__eval_tag14 == BodyTag.EVAL_BODY_BUFFERED) {
                                                  out = pageContext.pushBody();
                                                  _tag8.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                                                  _tag8.doInitBody();
                                                }

                                                try {
                                                  //  start the iteration for tag8
                                                  do {
                                                 out.print("\r\n          ");

                                                                                      if (_tag15 == null) {
                                                                                        _tag15 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                                                                      }
                                                                                      _tag15.setPageContext(pageContext);
                                                                                      _tag15.setParent(_tag8);
                                                                                      _activeTag = _tag15;

                                                             // This form tag gets no bean; its body is literal
                                                             // table rows that are filled in directly.
                                                             __eval_tag15 = _tag15.doStartTag();
                                                             if (__eval_tag15 == BodyTag.EVAL_BODY_BUFFERED) {
                                                               throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                             }

                                                             //  start the iteration for tag15
                                                             if (__eval_tag15 != Tag.SKIP_BODY) {
                                                               do {
                                                              // Opens the first row: a blank cell, then a bold
                                                              // label cell whose text comes from the TextTag
                                                              // below.
                                                              out.print("\r\n\r\n            <tr>\r\n              <td align='right' nowrap>&nbsp;</td>\r\n              <td align='left' nowrap><b>");

                                                                               if (_tag16 == null) {
                                                                                 _tag16 = new weblogic.management.console.tags.TextTag();
                                                                               }
                                                                               _tag16.setPageContext(pageContext);
                                                                               _tag16.setParent(_tag15);
                                                                               _activeTag = _tag16;

                                                                  
                                                                  // The label text is looked up by its text id; this
                                                                  // one labels the log row.
                                                                  _tag16.setTextId(StringUtils.valueOf("TaskRuntimeMBean.label.Log"));
                                                                  __eval_tag16 = _tag16.doStartTag();
                                                                  if (__eval_tag16 == BodyTag.EVAL_BODY_BUFFERED) {
                                                                    throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                                  }

                                                                  int __eval_tag16b=0;

                                                                  __eval_tag16b = _tag16.doEndTag();
                                                                  if (__eval_tag16b == Tag.SKIP_PAGE) {
                                                                      _activeTag = null;
                                                                      _releaseTags(_tag16);
                                                                      return;
                                                                  }
                                                                  _activeTag = _tag16.getParent();
                                                                  _tag16.release();

                                                              out.print(":</b></td>\r\n              <td width='100%' align='left'>\r\n                <textarea readonly='true' cols='60' rows='6' wrap='off'>");
    // The task log is written straight into the textarea through a PrintWriter over out. When a
    // dialog tab buffered its body, out is that BodyContent at this point, so the log goes into
    // the buffer and not to the response.
    info.printLog(new PrintWriter(out));
                                                              out.print("</textarea>\r\n              </td>\r\n            </tr>\r\n\r\n            <tr>\r\n              <td align='right' nowrap>&nbsp;</td>\r\n              <td align='left' nowrap><b>");

                                                                               if (_tag16 == null) {
                                                                                 _tag16 = new weblogic.management.console.tags.TextTag();
                                                                               }
                                                                               _tag16.setPageContext(pageContext);
                                                                               _tag16.setParent(_tag15);
                                                                               _activeTag = _tag16;

                                                                  
                                                                  // Same TextTag instance, now with the id for the
                                                                  // exception label; its result goes into
                                                                  // __eval_tag17.
                                                                  _tag16.setTextId(StringUtils.valueOf("TaskRuntimeMBean.label.Exception"));
                                                                  __eval_tag17 = _tag16.doStartTag();
                                                                  if (__eval_tag17 == BodyTag.EVAL_BODY_BUFFERED) {
                                                                    throw new JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                                  }

                                                                  int __eval_tag17b=0;

                                                                  __eval_tag17b = _tag16.doEndTag();
                                                                  if (__eval_tag17b == Tag.SKIP_PAGE) {
                                                                      _activeTag = null;
                                                                      _releaseTags(_tag16);
                                                                      return;
                                                                  }
                                                                  _activeTag = _tag16.getParent();
                                                                  _tag16.release();

                                                              out.print(":</b></td>\r\n");
 // The error cell is written only when the task reports an error. With no error, the row holds
 // just the blank cell and the label cell.
 if (info.getError() != null) {
                                                              out.print("\r\n              <td width='100%' align='left'>\r\n                <textarea readonly='true' cols='60' rows='6' wrap='off'>");
    // The stack trace of the task's error is written into the second textarea through a
    // PrintWriter over the current writer, as the log was above.
    info.getError().printStackTrace(new PrintWriter(out));
                                                              out.print("</textarea>\r\n              </td>\r\n");
}
                                                              out.print("\r\n            </tr>\r\n          ");

                                                                  } while (_tag15.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                                                               }
                                                               // Ends the details form once both rows have been
                                                               // written.
                                                               if (_tag15.doEndTag() == Tag.SKIP_PAGE) {
                                                                   _activeTag = null;
                                                                   _releaseTags(_tag15);
                                                                   return;
                                                               }
                                                               _activeTag = _tag15.getParent();
                                                               _tag15.release();

                                              out.print("\r\n        ");

                                  } while (_tag8.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                                                }
                                                finally {
                                                  // Pops the details tab's buffer only if its own
                                                  // start result asked for one.
                                                  if (__eval_tag14 == BodyTag.EVAL_BODY_BUFFERED)
                                                    out = pageContext.popBody();
                                                }

                                              }
                                              // Ends the details tab; _tag7 becomes active again.
                                              if (_tag8.doEndTag() == Tag.SKIP_PAGE) {
                                                  _activeTag = null;
                                                  _releaseTags(_tag8);
                                                  return;
                                              }
                                              _activeTag = _tag8.getParent();
                                              _tag8.release();

                      out.print("\r\n\r\n      ");

                                       } while (_tag7.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                                                }
                                                finally {
                                                  // Restores out after the outer dialog's body,
                                                  // covering both tabs, whether the body finished
                                                  // normally, threw, or returned on SKIP_PAGE.
                                                  if (__eval_tag7 == BodyTag.EVAL_BODY_BUFFERED)
                                                    out = pageContext.popBody();
                                                }

                                              }
                                              // Ends the outer dialog after both tabs have run
                                              // inside its body.
                                              if (_tag7.doEndTag() == Tag.SKIP_PAGE) {
                                                  _activeTag = null;
                                                  _releaseTags(_tag7);
                                                  return;
                                              }
                                              _activeTag = _tag7.getParent();
                                              _tag7.release();

                              out.print("\r\n    ");

                               } while (_tag6.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                          }
                          // Ends the content area.
                          if (_tag6.doEndTag() == Tag.SKIP_PAGE) {
                              _activeTag = null;
                              _releaseTags(_tag6);
                              return;
                          }
                          _activeTag = _tag6.getParent();
                          _tag6.release();

                  out.print("\r\n\r\n  ");

                   } while (_tag3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                 }
                 // Ends the body element.
                 if (_tag3.doEndTag() == Tag.SKIP_PAGE) {
                     _activeTag = null;
                     _releaseTags(_tag3);
                     return;
                 }
                 _activeTag = _tag3.getParent();
                 _tag3.release();

         out.print("\r\n\r\n");

          } while (_tag0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

        }
        // Ends the root tag. Its parent is null, so _tag0.getParent() resets the active tag to
        // null, and the trailing output below runs with no tag open.
        if (_tag0.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(_tag0);
            return;
        }
        _activeTag = _tag0.getParent();
        _tag0.release();

         out.print("\r\n\r\n");

      } catch (Throwable t) {
         // A failure can leave out pointing at a pushed body buffer. Popping until out is back to
         // the base writer keeps the error output from going into a tag buffer; the null check
         // covers a failure before out was set.
         while (out != null && out != writer)
           out = pageContext.popBody();
         // Releases the innermost open tag and each of its ancestors. _activeTag is null when no
         // tag is open, and then nothing is released.
         _releaseTags(_activeTag);
        ((PageContextImpl)pageContext).handlePageException(t);
      }
   }

   /**
    * Releases the given tag and then each of its ancestors in turn. A null start releases nothing.
    * The walk stops at the tag whose getParent is null, which on this page is the root HtmlTag.
    */
   private static void _releaseTags(Tag parent) {
      for (Tag t = parent; t != null; ) {
         Tag oldTag = t;

         // The parent is read before release is called on the old tag, so the walk does not depend
         // on what release leaves in that tag.
         t = t.getParent();
         // An exception from one release is ignored, so every remaining ancestor is still
         // released.
         try {
            oldTag.release();
         } catch (Exception e) {
         }
      }
   }

   /**
    * Same staleness check as _isStale, but the caller supplies the StaleChecker. No instance or
    * servlet config is needed, so the check can be made without the page being set up.
    */
   static public boolean _staticIsStale( StaleChecker sc ) {
      Object          jspLastModified = null;
      long            appLastModified = 0;

      if (sc.isResourceStale("/domain/TaskRuntime.jsp", 1077838321750L, "7.0.5.0", "America/Los_Angeles")) return true;

      return false;
   }

   /**
    * Loads a class by name and turns the checked ClassNotFoundException into NoClassDefFoundError.
    * Static field initializers such as BEGIN and END cannot throw checked exceptions, so they need
    * this form.
    */
   static Class classForName(String classname) {
      try { return Class.forName(classname); } 
      catch(ClassNotFoundException cnf) {
         // The NoClassDefFoundError keeps only the message of the original exception, not its
         // cause.
         throw new NoClassDefFoundError(cnf.getMessage());
      }
   }

}
