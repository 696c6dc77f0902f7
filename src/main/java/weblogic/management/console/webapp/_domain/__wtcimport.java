/*
 * Renders a console form for a WTCImportMBean. _jspService runs a fixed nesting of custom tags: an
 * action tag that publishes a MBeanDialogAction as "action", and a bean declaration that publishes
 * that action's MBean as "theBean". Inside them sit a page tag, a dialog, a "general" dialog and a
 * three-column form holding four reflecting controls (ResourceName, LocalAccessPoint,
 * RemoteAccessPointList, RemoteName). Each tag gets the page context and its enclosing tag as
 * parent, is started, loops its body while doAfterBody asks again, then is ended and released.
 * _activeTag tracks the innermost started tag so that, on SKIP_PAGE or any throwable, _releaseTags
 * can release it and all its ancestors.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.configuration.WTCImportMBean;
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

final public
class __wtcimport
  extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator
{
  /**
   * Reports whether the page resource has changed: it returns true only when the StaleChecker says
   * so, and false otherwise. The servlet context must implement StaleChecker, or the cast throws
   * ClassCastException.
   */
  public boolean _isStale()
  {
    StaleChecker __sc = (StaleChecker)getServletConfig().getServletContext();
    boolean __stale = false;

__stale = false;
	      long __jspLastMod = 0;

	      // The fixed modification time, in milliseconds, is compared by the checker along with
	      // the resource path, a version string and a time zone name.
	      __jspLastMod = 1077838321812L;
	      if (__sc.isResourceStale("/domain/WTCImport.jsp", __jspLastMod, "7.0.5.0", "America/Los_Angeles")) {
		return true;
	      }

return __stale;
  }


  /**
   * Writes the page by starting, iterating, ending and releasing each tag in nesting order. Any
   * throwable goes to the catch block at the end, which sends it to the error page.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    Tag _activeTag = null;
    PageContext pageContext = null;

    ActionTag action = null;
    DeclareBeanTag declareBean = null;
    DialogTag dialog = null;
    ThreeColumnFormTag threeColumnForm = null;
    DialogTag dialog_g_2 = null;
    ReflectingControlTag reflectingControl = null;
    PageTag page_p_1 = null;

    final __wtcimport _this = this;
    // The arguments ask for "/common/error.jsp" as the error page, a session, an 8192-byte output
    // buffer and autoflush.
    pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);

    JspWriter out    = pageContext.getOut();
    // The page writer is kept so the catch block can pop every pushed body content until out is
    // back at this writer.
    final JspWriter _origOut = out;
    // Creates an HTTP session if the request has none. The returned session is not used here.
    request.getSession(true);

    try
    {
      // Start writing content

out.print("\r\n\r\n\r\n");

  // ActionTag id="action"
  String __attrValue_1 = StringUtils.valueOf("action");
  String __attrValue_2 = StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction");
  MBeanDialogAction action_1 = null;
  // Handler variables start null on each call. The null check creates a handler only once, so
  // later passes through a repeating body reuse the same object.
  if (action == null)
    action = new ActionTag();


  action.setPageContext(pageContext);
  action.setParent(null);
  // _activeTag always names the most recently started, not yet released tag. Error handling and
  // SKIP_PAGE exits release from this tag upward.
  _activeTag = action;
  action.setId(__attrValue_1);
  action.setClass(__attrValue_2);
  int action__eleval = action.doStartTag();

  // ActionTag is not a BodyTag, so a buffered-body result is rejected. The JspTagException lands
  // in the catch block like any other failure.
  if (action__eleval == BodyTag.EVAL_BODY_BUFFERED)
  {
    throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }

  // The action is looked up by name across all scopes. The cast fails if the attribute holds
  // anything other than a MBeanDialogAction. It is read again at the top of each body pass, since
  // the tag may replace it between passes.
  action_1 = (MBeanDialogAction)pageContext.findAttribute("action");
  // On SKIP_BODY the whole nested form is skipped, but doEndTag still runs below.
  if (action__eleval != Tag.SKIP_BODY)
  {
  do
  {
    // Start writing content

action_1 = (MBeanDialogAction)pageContext.findAttribute("action");
out.print("\r\n    ");

    // DeclareBeanTag id="theBean"
    String __attrValue_4 = StringUtils.valueOf("theBean");
    String __attrValue_5 = StringUtils.valueOf("weblogic.management.configuration.WTCImportMBean");
    WTCImportMBean theBean = null;
    if (declareBean == null)
      declareBean = new DeclareBeanTag();


    declareBean.setPageContext(pageContext);
    declareBean.setParent(action);
    _activeTag = declareBean;
    // The bean comes from the action found above. If no "action" attribute exists, action_1 is
    // null, and the NullPointerException is routed to the error page.
    declareBean.setBean(action_1.getMBean());
    declareBean.setId(__attrValue_4);
    declareBean.setClass(__attrValue_5);
    int declareBean__eleval = declareBean.doStartTag();

    if (declareBean__eleval == BodyTag.EVAL_BODY_BUFFERED)
    {
      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }

    // As with the action, the bean is fetched by name after doStartTag and cast to WTCImportMBean.
    theBean = (WTCImportMBean)pageContext.findAttribute("theBean");
    if (declareBean__eleval != Tag.SKIP_BODY)
    {
    do
    {
      // Start writing content

theBean = (WTCImportMBean)pageContext.findAttribute("theBean");
out.print("\r\n        ");

      // PageTag
      if (page_p_1 == null)
        page_p_1 = new PageTag();


      page_p_1.setPageContext(pageContext);
      page_p_1.setParent(declareBean);
      _activeTag = page_p_1;
      int page__eleval = page_p_1.doStartTag();

      if (page__eleval == BodyTag.EVAL_BODY_BUFFERED)
      {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }

      // The page tag follows the same pattern: reject a buffered result, skip the body on
      // SKIP_BODY, repeat it on EVAL_BODY_AGAIN.
      if (page__eleval != Tag.SKIP_BODY)
      {
      do
      {
        // Start writing content

out.print("\r\n            ");

        // DialogTag
        if (dialog == null)
          dialog = new DialogTag();


        dialog.setPageContext(pageContext);
        dialog.setParent(page_p_1);
        _activeTag = dialog;
        int dialog__eleval = dialog.doStartTag();

        // DialogTag may ask for buffering. Then out is redirected into a new BodyContent given to
        // the tag, and everything printed inside goes to that buffer instead of the response.
        if (dialog__eleval != Tag.SKIP_BODY)
        {
          if (dialog__eleval == BodyTag.EVAL_BODY_BUFFERED)
          {
            out = pageContext.pushBody();
            dialog.setBodyContent((BodyContent)out);
            dialog.doInitBody();
          }

          // The finally block pops the body even if the nested content throws, so out is restored
          // before the outer catch unwinds further.
          try
          {
            do
            {
              // Start writing content

out.print("\r\n                ");

              // DialogTag name="general"
              String __attrValue_6 = StringUtils.valueOf("general");
              if (dialog_g_2 == null)
                dialog_g_2 = new DialogTag();


              dialog_g_2.setPageContext(pageContext);
              dialog_g_2.setParent(dialog);
              _activeTag = dialog_g_2;
              // This inner dialog is named "general" and has the outer dialog as parent. It
              // buffers and loops the same way.
              dialog_g_2.setName(__attrValue_6);
              int dialog_g_2__eleval = dialog_g_2.doStartTag();

              if (dialog_g_2__eleval != Tag.SKIP_BODY)
              {
                if (dialog_g_2__eleval == BodyTag.EVAL_BODY_BUFFERED)
                {
                  out = pageContext.pushBody();
                  dialog_g_2.setBodyContent((BodyContent)out);
                  dialog_g_2.doInitBody();
                }

                try
                {
                  do
                  {
                    // Start writing content

out.print("\r\n                    ");

                    // ThreeColumnFormTag
                    if (threeColumnForm == null)
                      threeColumnForm = new ThreeColumnFormTag();


                    threeColumnForm.setPageContext(pageContext);
                    threeColumnForm.setParent(dialog_g_2);
                    _activeTag = threeColumnForm;
                    // ThreeColumnFormTag is not a BodyTag either, so only a plain include-body
                    // result is accepted.
                    int threeColumnForm__eleval = threeColumnForm.doStartTag();

                    if (threeColumnForm__eleval == BodyTag.EVAL_BODY_BUFFERED)
                    {
                      throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }

                    if (threeColumnForm__eleval != Tag.SKIP_BODY)
                    {
                      do
                      {
                        // Start writing content

out.print("\r\n                        ");

                        // ReflectingControlTag attribute="ResourceName"
                        String __attrValue_7 = StringUtils.valueOf("ResourceName");
                        if (reflectingControl == null)
                          reflectingControl = new ReflectingControlTag();


                        reflectingControl.setPageContext(pageContext);
                        reflectingControl.setParent(threeColumnForm);
                        _activeTag = reflectingControl;
                        reflectingControl.setAttribute(__attrValue_7);
                        // The reflecting control is bound to the "ResourceName" property through
                        // setAttribute. It has no body, so doEndTag follows at once.
                        int reflectingControl__eleval = reflectingControl.doStartTag();

                        // The start result is handed to StandardTagLib.fakeEmptyBodyTag with the
                        // page context and handler, because the control is used as an empty tag.
                        StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl__eleval, true);
                        // SKIP_PAGE from any end tag stops the page. The control and every
                        // ancestor up to the action are released, and the rest of the output is
                        // not written.
                        if (reflectingControl.doEndTag() == Tag.SKIP_PAGE)
                        {
  _activeTag = null;
  _releaseTags(reflectingControl);

                          return;
                        }

  // On a normal end, the active tag moves back to the form and the handler is released. The
  // variable keeps its reference, so the next control reuses this same object instead of creating
  // one.
  _activeTag = reflectingControl.getParent();
  reflectingControl.release();

                        // Start writing content

out.print("\r\n                        ");

                        // ReflectingControlTag attribute="LocalAccessPoint"
                        String __attrValue_8 = StringUtils.valueOf("LocalAccessPoint");
                        if (reflectingControl == null)
                          reflectingControl = new ReflectingControlTag();


                        reflectingControl.setPageContext(pageContext);
                        reflectingControl.setParent(threeColumnForm);
                        _activeTag = reflectingControl;
                        // Same sequence as above, for the LocalAccessPoint property.
                        reflectingControl.setAttribute(__attrValue_8);
                        int reflectingControl__eleval_10 = reflectingControl.doStartTag();

                        StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl__eleval_10, true);
                        if (reflectingControl.doEndTag() == Tag.SKIP_PAGE)
                        {
  _activeTag = null;
  _releaseTags(reflectingControl);

                          return;
                        }

  _activeTag = reflectingControl.getParent();
  reflectingControl.release();

                        // Start writing content

out.print("\r\n                        ");

                        // ReflectingControlTag attribute="RemoteAccessPointList"
                        String __attrValue_9 = StringUtils.valueOf("RemoteAccessPointList");
                        if (reflectingControl == null)
                          reflectingControl = new ReflectingControlTag();


                        reflectingControl.setPageContext(pageContext);
                        reflectingControl.setParent(threeColumnForm);
                        _activeTag = reflectingControl;
                        // Same sequence, for the RemoteAccessPointList property.
                        reflectingControl.setAttribute(__attrValue_9);
                        int reflectingControl__eleval_11 = reflectingControl.doStartTag();

                        StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl__eleval_11, true);
                        if (reflectingControl.doEndTag() == Tag.SKIP_PAGE)
                        {
  _activeTag = null;
  _releaseTags(reflectingControl);

                          return;
                        }

  _activeTag = reflectingControl.getParent();
  reflectingControl.release();

                        // Start writing content

out.print("\r\n                        ");

                        // ReflectingControlTag attribute="RemoteName"
                        String __attrValue_10 = StringUtils.valueOf("RemoteName");
                        if (reflectingControl == null)
                          reflectingControl = new ReflectingControlTag();


                        reflectingControl.setPageContext(pageContext);
                        reflectingControl.setParent(threeColumnForm);
                        _activeTag = reflectingControl;
                        // Same sequence, for the RemoteName property, the last control in the
                        // form.
                        reflectingControl.setAttribute(__attrValue_10);
                        int reflectingControl__eleval_12 = reflectingControl.doStartTag();

                        StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl__eleval_12, true);
                        if (reflectingControl.doEndTag() == Tag.SKIP_PAGE)
                        {
  _activeTag = null;
  _releaseTags(reflectingControl);

                          return;
                        }

  _activeTag = reflectingControl.getParent();
  reflectingControl.release();

                        // Start writing content

out.print("\r\n                    ");

                      }
                      while (threeColumnForm.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    }
                    // end ThreeColumnFormTag
                    if (threeColumnForm.doEndTag() == Tag.SKIP_PAGE)
                    {
  _activeTag = null;
  _releaseTags(threeColumnForm);

                      return;
                    }

  // After the form ends, the active tag returns to the "general" dialog, whose doAfterBody decides
  // whether the form is written again.
  _activeTag = threeColumnForm.getParent();
  threeColumnForm.release();

                    // Start writing content

out.print("\r\n                ");

                  }
                  while (dialog_g_2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                }
                finally
                {
                  // The pop happens only when a body was pushed for this tag. Popping without a
                  // matching push would unbalance the writer stack.
                  if (dialog_g_2__eleval == BodyTag.EVAL_BODY_BUFFERED)
                  {
                    out = pageContext.popBody();
                  }
                }
              }
              // end DialogTag "general"
              if (dialog_g_2.doEndTag() == Tag.SKIP_PAGE)
              {
  _activeTag = null;
  _releaseTags(dialog_g_2);

                return;
              }

  // After the "general" dialog ends, its parent, the outer dialog, becomes active again.
  _activeTag = dialog_g_2.getParent();
  dialog_g_2.release();

              // Start writing content

out.print("\r\n            ");

            }
            while (dialog.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          }
          finally
          {
            if (dialog__eleval == BodyTag.EVAL_BODY_BUFFERED)
            {
              out = pageContext.popBody();
            }
          }
        }
        // end DialogTag
        if (dialog.doEndTag() == Tag.SKIP_PAGE)
        {
  _activeTag = null;
  _releaseTags(dialog);

          return;
        }

  // Control returns to the page tag's body loop.
  _activeTag = dialog.getParent();
  dialog.release();

        // Start writing content

out.print("\r\n        ");

      }
      while (page_p_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
        // end PageTag
        if (page_p_1.doEndTag() == Tag.SKIP_PAGE)
        {
  _activeTag = null;
  _releaseTags(page_p_1);

          return;
        }

  // Control returns to the bean declaration's body loop.
  _activeTag = page_p_1.getParent();
  page_p_1.release();

        // Start writing content

out.print("\r\n    ");

    }
    while (declareBean.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
    }
    // end DeclareBeanTag
    if (declareBean.doEndTag() == Tag.SKIP_PAGE)
    {
  _activeTag = null;
  _releaseTags(declareBean);

      return;
    }

  _activeTag = declareBean.getParent();
  declareBean.release();
// After the bean tag's end, "theBean" is looked up once more, in case doEndTag changed it.
theBean = (WTCImportMBean)pageContext.findAttribute("theBean");
out.print("\r\n");

  }
  while (action.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
  }
  // end ActionTag
  if (action.doEndTag() == Tag.SKIP_PAGE)
  {
  _activeTag = null;
  _releaseTags(action);

    return;
  }

  _activeTag = action.getParent();
  action.release();
// After the action tag's end, "action" is looked up once more in the same way.
action_1 = (MBeanDialogAction)pageContext.findAttribute("action");
out.print("\r\n\r\n\r\n");

     }
     catch (Throwable t_1)
     {
       // The handler captures the innermost active tag before unwinding. Pushed bodies are popped
       // back to the page writer, so the error page writes to the real output.
       Tag t = _activeTag;
       while (out != null && out != _origOut)
         out = pageContext.popBody();
       // Releases the failed tag and all its ancestors. The throwable is then forwarded through
       // the implementation page context, which needs the WebLogic PageContextImpl.
       _releaseTags(t);
       ((PageContextImpl)pageContext).handlePageException(t_1);
       return;
     }
  }


  /**
   * Walks from the given tag up the parent chain, releasing each one. The parent is read before
   * release, in case release clears it. Release exceptions are swallowed so the ancestors above
   * are still released. Example: with a reflecting control active, it releases the control, form,
   * "general" dialog, dialog, page, bean and action tags, seven in all, then stops at the action's
   * null parent. A null tag releases nothing.
   */
  private static void _releaseTags(Tag tag) {
    Tag tagToRelease = null;
    while (tag != null) {
      tagToRelease = tag;
      tag = tag.getParent();
      try {
        tagToRelease.release();
      } catch (Exception e) { /* release failures are ignored */ }
    }
  }


  /**
   * Static form of the staleness check: it takes the checker directly, so it can run without a
   * servlet instance or its config. It uses the same path, time, version string and zone.
   */
  public static boolean _staticIsStale(StaleChecker sc)
  {
  boolean __stale = false;

__stale = false;
	      long __jspLastMod = 0;

	      __jspLastMod = 1077838321812L;
	      if (sc.isResourceStale("/domain/WTCImport.jsp", __jspLastMod, "7.0.5.0", "America/Los_Angeles")) {
		return true;
	      }

return __stale;
  }


}
