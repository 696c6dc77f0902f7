/*
 * Renders a console dialog for one MapConfigPropertyMBean by running a fixed nest of custom tags.
 * An action tag exposes an MBeanDialogAction as the page attribute "action", and a bean tag binds
 * that action's MBean. Inside a page tag, two dialog tags wrap a three-column form that holds one
 * reflecting control for each of Description, ConfigPropertyName and ConfigPropertyValue.
 * _jspService starts the tags from the outside in and keeps the innermost live tag in lastTag. On
 * an early SKIP_PAGE return or a thrown error, _releaseTags then releases that tag and every
 * parent above it. _isStale and _staticIsStale both ask a StaleChecker whether
 * /connector/MapConfigProperty.jsp has changed since the recorded timestamp.
 */
package weblogic.management.console.webapp._connector;

import java.io.IOException;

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
 * Implements StaleIndicator so the container can ask this servlet whether its page resource is out
 * of date.
 */
public final class __mapconfigproperty extends JspBase implements StaleIndicator 
{
/**
 * Casts the servlet context to StaleChecker, so a context that does not implement it fails here
 * with a ClassCastException.
 */
public boolean _isStale()
{
 StaleChecker sci = (StaleChecker)getServletConfig().getServletContext();
Object sci_obj = null;
long sci_timeout = 0L;
// The path, timestamp, version and zone strings must match those in _staticIsStale, or the two
// checks could disagree.
if (sci.isResourceStale("/connector/MapConfigProperty.jsp", 1077838320484L ,"7.0.5.0","America/Los_Angeles"))
 return true;
else
 return false;
}


  /**
   * Handles one request by walking the tag tree in document order and writing literal whitespace
   * between tags. Any Throwable is sent to the page's error handling instead of the caller.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
 
    __mapconfigproperty obj = this;

    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // Asks for a page context with /common/error.jsp as the error page, session participation on,
    // an 8192-byte buffer and autoflush on.
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response, "/common/error.jsp",true, 8192, true);
    JspWriter out_prev, out = pageContext.getOut();
    // Holds the innermost tag that has been started but not released, so cleanup can walk up its
    // parent chain from there.
    Tag lastTag = null;
    int __result0 = 0;
    int __result1 = 0;
    int __result2 = 0;
    int __result3 = 0;
    int __result4 = 0;
    int __result5 = 0;
    int __result6 = 0;
    ActionTag __tag0 = null;
    DeclareBeanTag __tag1 = null;
    DialogTag __tag2 = null;
    ThreeColumnFormTag __tag3 = null;
    DialogTag __tag4 = null;
    ReflectingControlTag __tag5 = null;
    PageTag __tag6 = null;
	// Session support...
    HttpSession session = request.getSession(true);
    // Keeps the page's own writer so the catch block can pop nested body buffers until out is back
    // to this one.
    out_prev = out;
 try
 {

    out.print("\r\n\r\n\r\n\r\n");
    MBeanDialogAction action = null;
    if (__tag0 == null)
    {
      __tag0 = new ActionTag();
    }

    __tag0.setPageContext(pageContext);
    __tag0.setParent(null);
    lastTag = __tag0;
    __tag0.setId(StringUtils.valueOf("action"));
    __tag0.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
    // ActionTag is not a body tag, so a buffered-body result cannot be served and is turned into a
    // JspTagException.
    int __eval0 = __tag0.doStartTag();
    if (__eval0 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
    {
      throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    // The attribute is read after doStartTag because the tag is the one that publishes the action
    // under the id "action".
    action = (MBeanDialogAction)pageContext.findAttribute("action");
    if (__eval0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
    {
      do
      {
        // Read again on each pass because the body loop may repeat if doAfterBody returns
        // EVAL_BODY_AGAIN.
        action = (MBeanDialogAction)pageContext.findAttribute("action");
        out.print("\r\n");
        if (__tag1 == null)
        {
          __tag1 = new DeclareBeanTag();
        }

        __tag1.setPageContext(pageContext);
        __tag1.setParent(__tag0);
        lastTag = __tag1;
        // The bean comes from the action found above. If no "action" attribute exists, this call
        // throws and the catch block hands the error to the error page.
        __tag1.setBean(action.getMBean());
        __tag1.setClass(StringUtils.valueOf("weblogic.management.descriptors.connector.MapConfigPropertyMBean"));
        int __eval1 = __tag1.doStartTag();
        if (__eval1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        {
          throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if (__eval1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
        {
          do
          {
            out.print("\r\n\r\n");
            if (__tag6 == null)
            {
              __tag6 = new PageTag();
            }

            __tag6.setPageContext(pageContext);
            __tag6.setParent(__tag1);
            lastTag = __tag6;
            // PageTag may skip its body, and then the whole dialog is left out while its doEndTag
            // still runs.
            int __eval6 = __tag6.doStartTag();
            if (__eval6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
            {
              throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (__eval6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
            {
              do
              {
                out.print("\r\n  ");
                if (__tag2 == null)
                {
                  __tag2 = new DialogTag();
                }

                __tag2.setPageContext(pageContext);
                __tag2.setParent(__tag6);
                lastTag = __tag2;
                // DialogTag may ask for a buffered body, unlike the other tags. Its result decides
                // whether output is redirected below.
                int __eval2 = __tag2.doStartTag();
                if (__eval2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                {
                  if (__eval2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                  {
                    // Redirects out to a new BodyContent so the dialog's body is captured for the
                    // tag instead of written directly. The matching popBody is in the finally
                    // block.
                    out = pageContext.pushBody();
                    __tag2.setBodyContent((BodyContent)out);
                    __tag2.doInitBody();
                  }
                  try
                  {
                    do
                    {
                      out.print("\r\n    ");
                      if (__tag4 == null)
                      {
                        __tag4 = new DialogTag();
                      }

                      __tag4.setPageContext(pageContext);
                      __tag4.setParent(__tag2);
                      lastTag = __tag4;
                      // The inner dialog is named "config", and the outer one gets no name.
                      __tag4.setName(StringUtils.valueOf("config"));
                      int __eval4 = __tag4.doStartTag();
                      if (__eval4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                      {
                        if (__eval4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                        {
                          out = pageContext.pushBody();
                          __tag4.setBodyContent((BodyContent)out);
                          __tag4.doInitBody();
                        }
                        try
                        {
                          do
                          {
                            out.print("\r\n      ");
                            if (__tag3 == null)
                            {
                              __tag3 = new ThreeColumnFormTag();
                            }

                            __tag3.setPageContext(pageContext);
                            __tag3.setParent(__tag4);
                            lastTag = __tag3;
                            int __eval3 = __tag3.doStartTag();
                            if (__eval3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                            {
                              throw new JspTagException("Since tag class " + "weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (__eval3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
                            {
                              do
                              {
                                // The three controls differ only in the attribute name they
                                // reflect from the declared MBean.
                                out.print("\r\n        ");
                                if (__tag5 == null)
                                {
                                  __tag5 = new ReflectingControlTag();
                                }

                                __tag5.setPageContext(pageContext);
                                __tag5.setParent(__tag3);
                                lastTag = __tag5;
                                __tag5.setAttribute(StringUtils.valueOf("Description"));
                                // Each control has no body in the page, so its start result goes
                                // to StandardTagLib.fakeEmptyBodyTag instead of driving a body
                                // loop.
                                StandardTagLib.fakeEmptyBodyTag(pageContext, __tag5, __tag5.doStartTag(), true);
                                // SKIP_PAGE from any tag ends the request at once. The tag and all
                                // its parents are released, and nothing after it is written.
                                if (__tag5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                {
                                  lastTag = null;
                                  _releaseTags(__tag5);
                                  return;
                                }
                                // After a normal end, tracking moves back to the parent form tag
                                // before this control is released.
                                lastTag = __tag5.getParent();
                                __tag5.release();
                                out.print("\r\n        ");
                                // __tag5 is not null here, so the same instance serves the next
                                // control, and its page context, parent and attribute are set
                                // again.
                                if (__tag5 == null)
                                {
                                  __tag5 = new ReflectingControlTag();
                                }

                                __tag5.setPageContext(pageContext);
                                __tag5.setParent(__tag3);
                                lastTag = __tag5;
                                __tag5.setAttribute(StringUtils.valueOf("ConfigPropertyName"));
                                StandardTagLib.fakeEmptyBodyTag(pageContext, __tag5, __tag5.doStartTag(), true);
                                if (__tag5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                {
                                  lastTag = null;
                                  _releaseTags(__tag5);
                                  return;
                                }
                                lastTag = __tag5.getParent();
                                __tag5.release();
                                out.print("\r\n        ");
                                if (__tag5 == null)
                                {
                                  __tag5 = new ReflectingControlTag();
                                }

                                __tag5.setPageContext(pageContext);
                                __tag5.setParent(__tag3);
                                lastTag = __tag5;
                                __tag5.setAttribute(StringUtils.valueOf("ConfigPropertyValue"));
                                StandardTagLib.fakeEmptyBodyTag(pageContext, __tag5, __tag5.doStartTag(), true);
                                if (__tag5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                {
                                  lastTag = null;
                                  _releaseTags(__tag5);
                                  return;
                                }
                                lastTag = __tag5.getParent();
                                __tag5.release();
                                out.print("\r\n      ");
                              }
                              while (__tag3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                            }
                            // The form's end tag runs whether or not its body was evaluated.
                            if (__tag3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                            {
                              lastTag = null;
                              _releaseTags(__tag3);
                              return;
                            }
                            lastTag = __tag3.getParent();
                            __tag3.release();
                            out.print("\r\n    ");
                          }
                          while (__tag4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                        }
                        finally
                        {
                          // Pops only when the matching start pushed a body, so the writer stack
                          // stays balanced even if the body loop threw.
                          if (__eval4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                          {
                            out = pageContext.popBody();
                          }
                        }
                      }
                      // The inner dialog ends after its possibly buffered body has been popped, so
                      // doEndTag sees out restored to the outer writer.
                      if (__tag4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                      {
                        lastTag = null;
                        _releaseTags(__tag4);
                        return;
                      }
                      lastTag = __tag4.getParent();
                      __tag4.release();
                      out.print("\r\n  ");
                    }
                    while (__tag2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                  }
                  finally
                  {
                    // Same pairing as for the inner dialog. It restores out to the writer that was
                    // active before the outer dialog pushed a body.
                    if (__eval2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    {
                      out = pageContext.popBody();
                    }
                  }
                }
                if (__tag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                {
                  lastTag = null;
                  _releaseTags(__tag2);
                  return;
                }
                lastTag = __tag2.getParent();
                __tag2.release();
                out.print("\r\n  ");
              }
              while (__tag6.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
            }
            // Ending the page tag closes the dialog region. Its SKIP_PAGE result stops the request
            // the same way as for any inner tag.
            if (__tag6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
              lastTag = null;
              _releaseTags(__tag6);
              return;
            }
            lastTag = __tag6.getParent();
            __tag6.release();
            out.print("\r\n\r\n");
          }
          while (__tag1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }
        if (__tag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        {
          lastTag = null;
          _releaseTags(__tag1);
          return;
        }
        lastTag = __tag1.getParent();
        __tag1.release();
        out.print("\r\n");
      }
      while (__tag0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    }
    // The action tag ends last, after all nested tags have been released, so the outer chain is
    // the only one left to clean up.
    if (__tag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
    {
      lastTag = null;
      _releaseTags(__tag0);
      return;
    }
    lastTag = __tag0.getParent();
    __tag0.release();
    // Read once more after the action tag ends, in case doEndTag changed the attribute.
    action = (MBeanDialogAction)pageContext.findAttribute("action");
    out.print("\r\n");
 }
 catch (Throwable _e)
 {

   // pop body until outermost out.
   while (out  != null && out != out_prev) out = pageContext.popBody();

   // Releases the tag that was active when the error happened and every ancestor, then forwards
   // the error to the configured error page.
   _releaseTags(lastTag);
   ((PageContextImpl)pageContext).handlePageException(_e);

}
  }
  /**
   * Walks from the given tag up through getParent, releasing each one. A null start releases
   * nothing, and the parent is read before release in case release clears it.
   */
  private static void _releaseTags(Tag lastTag)
  {
    while (lastTag != null)
    {
      Tag t = lastTag;
      lastTag = lastTag.getParent();
      try
      {
        // A failing release is ignored so that the remaining ancestors are still released.
        t.release();
      }
      catch (Exception _e2)
      {
}
    }
  }

/**
 * Lets a caller check staleness with a given checker and no servlet instance. It uses the same
 * resource and timestamp as _isStale.
 */
public static boolean _staticIsStale(StaleChecker staleChecker)
{

    long timeout=0;

if (staleChecker.isResourceStale("/connector/MapConfigProperty.jsp", 1077838320484L ,"7.0.5.0","America/Los_Angeles"))
 return true;
else
 return false;
    }
}
