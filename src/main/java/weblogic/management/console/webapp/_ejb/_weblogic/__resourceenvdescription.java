/*
 * Renders a console dialog for one resource-environment reference descriptor. An action tag
 * publishes an MBeanDialogAction as the "action" attribute, and a bean tag exposes that action's
 * MBean as a ResourceEnvDescriptionMBean. Inside, a page tag wraps an outer dialog and a nested
 * "config" dialog, which holds a three-column form with editable controls for ResEnvRefName and
 * JNDIName. Each tag handler is given its enclosing tag as parent, and __currentActionTag tracks
 * the innermost open tag so a failure can release the whole open chain before the page context
 * handles the exception. The two staleness methods ask the container whether the JSP source is
 * newer than the recorded timestamp.
 */
package weblogic.management.console.webapp._ejb._weblogic;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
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
 * Servlet for the page; it implements StaleIndicator so the container can ask, per instance or
 * statically, whether it must be rebuilt from its JSP source.
 */
public final class __resourceenvdescription extends JspBase implements StaleIndicator {
public boolean _isStale() {
    // Requires that the servlet context implement StaleChecker; any other context makes this cast
    // throw ClassCastException.
    StaleChecker delegate = (StaleChecker)getServletConfig().getServletContext();
    boolean result = false;
    java.lang.Object parentTemp = null;
    long t = 0;
    t = 1077838324218L;
    // The path and long timestamp must match those in _staticIsStale, or the two checks could
    // disagree.
    result = delegate.isResourceStale("/ejb/weblogic/ResourceEnvDescription.jsp", t, "7.0.5.0", "America/Los_Angeles");
    if (result)
        return true;
    return false;
}

public void _jspService(HttpServletRequest request, HttpServletResponse response)throws IOException, ServletException
{
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    int __framesToSkip = 0;
    int __frameStart = 0;
    int __frameSkip = 0;

    ActionTag action = null;
    DeclareBeanTag declareBean = null;
    DialogTag dialog = null;
    ThreeColumnFormTag threeColumnForm = null;
    DialogTag dialog1 = null;
    ReflectingControlTag reflectingControl = null;
    PageTag pageTag = null;
    Tag __currentActionTag = null;

    JspBase __page = this;
    // The error page receives uncaught exceptions, a session is required, and output is buffered
    // in 8192 bytes with autoflush on, so a large page flushes instead of overflowing.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter __out = pageContext.getOut();
    // Kept so the catch block can pop every pushed body writer until output is back on the real
    // page writer.
    final JspWriter __originalJspWriter = __out;
    // Creates a session when the request has none, so the tags can rely on one existing.
    request.getSession(true);

    try {
      __out.print("\r\n\r\n\r\n");

					// The handler variables start as null on every request, so each tag gets a
					// fresh instance here; only reflectingControl is reused within one request.
					if (action == null)
					    action = new ActionTag();
					action.setPageContext(pageContext);
					action.setParent(null);
      __currentActionTag = action;
					action.setId(StringUtils.valueOf("action"));
					action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
					int __evalAction = action.doStartTag();
					// A tag that does not implement BodyTag may not ask for buffering; the
					// JspTagException falls through to the catch block and the error page.
					if (__evalAction == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					// scripting variable declared by the action tag
					MBeanDialogAction __action = (MBeanDialogAction)pageContext.findAttribute("action");
			    if (__evalAction != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
					// Read again on each pass of the body, since the action tag may replace the
					// attribute between iterations.
					__action = (MBeanDialogAction)pageContext.findAttribute("action");
				__out.print("\r\n");

					if (declareBean == null)
					    declareBean = new DeclareBeanTag();
					declareBean.setPageContext(pageContext);
					declareBean.setParent(action);
      __currentActionTag = declareBean;
					// If no "action" attribute was found, __action is null and this throws
					// NullPointerException, which the outer catch routes to the error page.
					declareBean.setBean(__action.getMBean());
					declareBean.setClass(StringUtils.valueOf("weblogic.management.descriptors.weblogic.ResourceEnvDescriptionMBean"));
					int __evalDeclareBean = declareBean.doStartTag();
					if (__evalDeclareBean == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
			    if (__evalDeclareBean != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
				__out.print("\r\n\r\n");

					if (pageTag == null)
					    pageTag = new PageTag();
					pageTag.setPageContext(pageContext);
					pageTag.setParent(declareBean);
      __currentActionTag = pageTag;
					int __evalPage = pageTag.doStartTag();
					if (__evalPage == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
			    if (__evalPage != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
				__out.print("\r\n  ");

					if (dialog == null)
					    dialog = new DialogTag();
					dialog.setPageContext(pageContext);
					dialog.setParent(pageTag);
      __currentActionTag = dialog;
					int __evalDialog = dialog.doStartTag();
					// DialogTag may buffer its body: pushBody redirects __out into a BodyContent,
					// so all nested output is captured until the matching finally pops it.
					if (__evalDialog != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
						if (__evalDialog == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
							__out = pageContext.pushBody();
							dialog.setBodyContent((BodyContent)__out);
							dialog.doInitBody();
						}
					try {
						do {
				__out.print("\r\n    ");

					if (dialog1 == null)
					    dialog1 = new DialogTag();
					dialog1.setPageContext(pageContext);
					dialog1.setParent(dialog);
      __currentActionTag = dialog1;
					// This inner dialog is named "config" and nests under the outer dialog, so its
					// body writer (if pushed) stacks on top of the outer one.
					dialog1.setName(StringUtils.valueOf("config"));
					int __evalDialog1 = dialog1.doStartTag();
					if (__evalDialog1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
						if (__evalDialog1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
							__out = pageContext.pushBody();
							dialog1.setBodyContent((BodyContent)__out);
							dialog1.doInitBody();
						}
					try {
						do {
				__out.print("\r\n      ");

					if (threeColumnForm == null)
					    threeColumnForm = new ThreeColumnFormTag();
					threeColumnForm.setPageContext(pageContext);
					threeColumnForm.setParent(dialog1);
      __currentActionTag = threeColumnForm;
					int __evalForm = threeColumnForm.doStartTag();
					if (__evalForm == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException("Since tag class " + "weblogic.management.console.tags.form.ThreeColumnFormTag" + " does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
			    if (__evalForm != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
				__out.print("\r\n        ");

					if (reflectingControl == null)
					    reflectingControl = new ReflectingControlTag();
					reflectingControl.setPageContext(pageContext);
					reflectingControl.setParent(threeColumnForm);
      __currentActionTag = reflectingControl;
					// The attribute string names the MBean property that the control reads and
					// edits through reflection.
					reflectingControl.setAttribute(StringUtils.valueOf("ResEnvRefName"));
					int __evalControl = reflectingControl.doStartTag();
					StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, __evalControl, true);
					// SKIP_PAGE ends the request at once: the control and all its ancestors are
					// released, and the remaining markup is never written.
					if (reflectingControl.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				    {
					    __currentActionTag = null;
					    _releaseTags(reflectingControl);
					    return;
					}
					// After a normal end the innermost open tag is the parent again, so a later
					// exception releases only tags that are still open.
					__currentActionTag = reflectingControl.getParent();
					// The same handler is released here and then set up again for the JNDIName
					// control, so its page context and parent must be reset before reuse.
					reflectingControl.release();
				__out.print("\r\n        ");

					if (reflectingControl == null)
					    reflectingControl = new ReflectingControlTag();
					reflectingControl.setPageContext(pageContext);
					reflectingControl.setParent(threeColumnForm);
      __currentActionTag = reflectingControl;
					reflectingControl.setAttribute(StringUtils.valueOf("JNDIName"));
					int __evalControl1 = reflectingControl.doStartTag();
					StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, __evalControl1, true);
					if (reflectingControl.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				    {
					    __currentActionTag = null;
					    _releaseTags(reflectingControl);
					    return;
					}
					__currentActionTag = reflectingControl.getParent();
					reflectingControl.release();
				__out.print("\r\n      ");
      } while (threeColumnForm.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
			    }
					// The form's end tag runs only after its body loop finishes; doAfterBody
					// returning EVAL_BODY_AGAIN would render both controls again.
					if (threeColumnForm.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				    {
					    __currentActionTag = null;
					    _releaseTags(threeColumnForm);
					    return;
					}
					__currentActionTag = threeColumnForm.getParent();
					threeColumnForm.release();
				__out.print("\r\n    ");
						} while (dialog1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
					} finally {
					// The pop happens only when this dialog pushed a body; popping unconditionally
					// would unbalance the writer stack shared with the outer dialog.
					if (__evalDialog1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
						__out = pageContext.popBody();
					}
					}
					}
					if (dialog1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				    {
					    __currentActionTag = null;
					    _releaseTags(dialog1);
					    return;
					}
					__currentActionTag = dialog1.getParent();
					dialog1.release();
				__out.print("\r\n  ");
						} while (dialog.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
					} finally {
					// Runs in finally so an exception inside the outer dialog still restores the
					// writer it replaced before the catch block runs.
					if (__evalDialog == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
						__out = pageContext.popBody();
					}
					}
					}
					if (dialog.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				    {
					    __currentActionTag = null;
					    _releaseTags(dialog);
					    return;
					}
					__currentActionTag = dialog.getParent();
					dialog.release();
				__out.print("\r\n");
      } while (pageTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
			    }
					// The page tag closes after both dialogs, so their output is complete before
					// it ends.
					if (pageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				    {
					    __currentActionTag = null;
					    _releaseTags(pageTag);
					    return;
					}
					__currentActionTag = pageTag.getParent();
					pageTag.release();
				__out.print("\r\n\r\n");
      } while (declareBean.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
			    }
					if (declareBean.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				    {
					    __currentActionTag = null;
					    _releaseTags(declareBean);
					    return;
					}
					__currentActionTag = declareBean.getParent();
					declareBean.release();
				__out.print("\r\n");
      } while (action.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
			    }
					// The action tag is outermost; its SKIP_PAGE releases only itself, because its
					// parent is null.
					if (action.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				    {
					    __currentActionTag = null;
					    _releaseTags(action);
					    return;
					}
					__currentActionTag = action.getParent();
					action.release();
      __action = (MBeanDialogAction)pageContext.findAttribute("action");
    __out.print("\r\n");


    } catch (Throwable __allProblems) {
      // Pops every body pushed by a dialog still open when the error occurred; for example, with
      // both dialogs buffering, two pops bring __out back to the original writer.
      while (__out != null  && __out != __originalJspWriter)
        __out = pageContext.popBody();
      // Releases the innermost open tag and every ancestor; when no tag is open yet,
      // __currentActionTag is null and nothing is released.
      _releaseTags(__currentActionTag);
      ((PageContextImpl)pageContext).handlePageException(__allProblems);
    }
  }
/**
 * Walks from the given tag up through getParent, reading the parent before release because release
 * may clear it. Each release failure is ignored so the rest of the chain is still released.
 */
private static void _releaseTags(Tag __currentName) {
  while (__currentName != null) {
    Tag __oldName = __currentName;
    __currentName = __currentName.getParent();
    try {
      __oldName.release();
    } catch (Exception e) {}
  }
}
  /**
   * Static form of _isStale: the caller passes the checker directly, so no servlet instance or
   * config is needed, and the same path and timestamp are checked.
   */
  public static boolean _staticIsStale(StaleChecker delegate) {
    boolean result = false;
    java.lang.Object parentTemp = null;
    long t = 0;
    t = 1077838324218L;
    result = delegate.isResourceStale("/ejb/weblogic/ResourceEnvDescription.jsp", t, "7.0.5.0", "America/Los_Angeles");
    if (result)
        return true;
    return false;
}
}
