/*
 * Renders an edit dialog for the MBean held by an MBeanDialogAction, with form controls for its
 * Description and Roles attributes. _jspService nests custom tags in a fixed order: action, bean
 * declaration, page, dialog, the "config" dialog, a three-column form, then two reflecting
 * controls. Each tag runs setPageContext, setParent, doStartTag, a body loop that continues while
 * doAfterBody returns EVAL_BODY_AGAIN, and doEndTag. parentTag_ always points at the innermost
 * open tag, so the error path and _releaseTags can release the open chain. _isStale and
 * _staticIsStale report whether the AuthConstraint.jsp resource has changed.
 */
package weblogic.management.console.webapp._war._webapp;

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

public final class __authconstraint extends JspBase implements StaleIndicator {


  /**
   * Casts the servlet context to StaleChecker and asks it whether the resource has changed since
   * the recorded timestamp; result stays false unless that check succeeds.
   */
  public boolean _isStale() {
    StaleChecker stc = (StaleChecker) this.getServletConfig().getServletContext();
    boolean result = false;
    if (stc.isResourceStale("/war/webapp/AuthConstraint.jsp", 1077838326625L, "7.0.5.0", "America/Los_Angeles")) return true ;
    return result;
  }


  public void _jspService(HttpServletRequest request,
                          HttpServletResponse response)
    throws IOException, ServletException {

    this.getServletConfig().getServletContext();
    Tag parentTag_ = null;
    int temp_ = 0;
    int temp_1 = 0;
    int temp_2 = 0;
    int temp_3 = 0;
    int temp_4 = 0;
    int temp_5 = 0;
    int temp_6 = 0;
    ActionTag actionTag = null;
    DeclareBeanTag dbt_beanTag = null;
    DialogTag dialogTag = null;
    ThreeColumnFormTag tclfmtg = null;
    DialogTag dialogTag_1 = null;
    ReflectingControlTag rctg = null;
    PageTag pageTag = null;
    // The arguments set /common/error.jsp as the error page, request a session, and use an
    // 8192-byte buffer with autoflush on.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);

      JspWriter out = pageContext.getOut();
      // Saved so the catch block can pop any pushed body writers until it is back at the page's
      // own writer.
      JspWriter original_out = out;
      request.getSession(true);
      try {
        out.print("\r\n\r\n\r\n");

  if (actionTag == null) {
    actionTag = new ActionTag();
  }
  actionTag.setPageContext(pageContext);
      actionTag.setParent(null);
      parentTag_ = actionTag;
  actionTag.setId(StringUtils.valueOf("action"));
  actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
  temp_ = actionTag.doStartTag();
  // ActionTag is not a BodyTag, so a buffered-body result is refused instead of pushing a body for
  // it.
  if (temp_ == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  // The action tag is expected to have placed the action under the id "action"; findAttribute
  // searches page, request, session and application scopes in that order.
  MBeanDialogAction action = (MBeanDialogAction) pageContext.findAttribute("action");

  while (temp_ != Tag.SKIP_BODY) {

  { // restore flushed variables
   // Re-read on each pass because the tag body may replace the attribute between iterations.
   action = (MBeanDialogAction) pageContext.findAttribute("action");
  }

        out.print("\r\n");

  if (dbt_beanTag == null) {
    dbt_beanTag = new DeclareBeanTag();
  }
  dbt_beanTag.setPageContext(pageContext);
      dbt_beanTag.setParent(actionTag);
      parentTag_ = dbt_beanTag;
  // The bean is taken from the action, so a null action throws here and ends in the catch block's
  // error handling.
  dbt_beanTag.setBean(action.getMBean());
  dbt_beanTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.webapp.AuthConstraintMBean"));
  temp_1 = dbt_beanTag.doStartTag();
  if (temp_1 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

  while (temp_1 != Tag.SKIP_BODY) {

        out.print("\r\n\r\n");

  if (pageTag == null) {
    pageTag = new PageTag();
  }
  pageTag.setPageContext(pageContext);
      pageTag.setParent(dbt_beanTag);
      parentTag_ = pageTag;
  temp_2 = pageTag.doStartTag();
  if (temp_2 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class " + "weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

  while (temp_2 != Tag.SKIP_BODY) {

        out.print("\r\n  ");

  if (dialogTag == null) {
    dialogTag = new DialogTag();
  }
    dialogTag.setPageContext(pageContext);
      dialogTag.setParent(pageTag);
      parentTag_ = dialogTag;
  temp_3 = dialogTag.doStartTag();
  // Only a buffered result pushes a new BodyContent; out then writes into that buffer until the
  // matching finally pops it.
  if (temp_3 == BodyTag.EVAL_BODY_BUFFERED) {
    // buffered body: the tag gets its own body content until popped
    out = pageContext.pushBody();
    dialogTag.setBodyContent((BodyContent)out);
    dialogTag.doInitBody();
  }

  // The finally pops the body even when the loop exits by break or by an exception, keeping the
  // writer stack balanced.
  try {
  while (temp_3 != Tag.SKIP_BODY) {

        out.print("\r\n    ");

  if (dialogTag_1 == null) {
    dialogTag_1 = new DialogTag();
  }
    dialogTag_1.setPageContext(pageContext);
      dialogTag_1.setParent(dialogTag);
      parentTag_ = dialogTag_1;
    // Names this nested dialog "config"; the outer dialog gets no name.
    dialogTag_1.setName(StringUtils.valueOf("config"));
  temp_4 = dialogTag_1.doStartTag();
  if (temp_4 == BodyTag.EVAL_BODY_BUFFERED) {
    out = pageContext.pushBody();
    dialogTag_1.setBodyContent((BodyContent)out);
    dialogTag_1.doInitBody();
  }

  try {
  while (temp_4 != Tag.SKIP_BODY) {

        out.print("\r\n      ");

  if (tclfmtg == null) {
    tclfmtg = new ThreeColumnFormTag();
  }
  tclfmtg.setPageContext(pageContext);
      tclfmtg.setParent(dialogTag_1);
      parentTag_ = tclfmtg;
  temp_5 = tclfmtg.doStartTag();
  // ThreeColumnFormTag is not a BodyTag, so a buffered result is refused instead of pushing a
  // body.
  if (temp_5 == BodyTag.EVAL_BODY_BUFFERED) throw new JspTagException("Since tag class " + "weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

  while (temp_5 != Tag.SKIP_BODY) {

            out.print("\r\n        ");

  if (rctg == null) {
    rctg = new ReflectingControlTag();
  }
  rctg.setPageContext(pageContext);
      rctg.setParent(tclfmtg);
      parentTag_ = rctg;
  rctg.setAttribute(StringUtils.valueOf("Description"));
  temp_6 = rctg.doStartTag();
  // These controls have no body, so the start result is passed to StandardTagLib.fakeEmptyBodyTag
  // in place of a body loop before doEndTag runs.
  StandardTagLib.fakeEmptyBodyTag(pageContext,rctg,temp_6,true);
  // SKIP_PAGE stops the page: the tag and all its ancestors are released and the method returns
  // without writing the rest.
  if (rctg.doEndTag() == Tag.SKIP_PAGE) {
    parentTag_ = null;
    _releaseTags(rctg);
    return;
  }
  else {
    parentTag_ =  rctg.getParent();
    rctg.release();
  }
  out.print("\r\n        ");

  // After the first control rctg is no longer null, so the same instance is reused and reset
  // through the setters for the Roles attribute.
  if (rctg == null) {
    rctg = new ReflectingControlTag();
  }
  rctg.setPageContext(pageContext);
      rctg.setParent(tclfmtg);
      parentTag_ = rctg;
  rctg.setAttribute(StringUtils.valueOf("Roles"));
  temp_6 = rctg.doStartTag();
  StandardTagLib.fakeEmptyBodyTag(pageContext,rctg,temp_6,true);
  if (rctg.doEndTag() == Tag.SKIP_PAGE) {
    parentTag_ = null;
    _releaseTags(rctg);
    return;
  }
  else {
    parentTag_ =  rctg.getParent();
    rctg.release();
  }
  out.print("\r\n      ");
          if (tclfmtg.doAfterBody() != BodyTag.EVAL_BODY_AGAIN)break;
        }
  if (tclfmtg.doEndTag() == Tag.SKIP_PAGE) {
    parentTag_ = null;
    _releaseTags(tclfmtg);
    return;
  }
  else {
    parentTag_ =  tclfmtg.getParent();
    tclfmtg.release();
  }
  out.print("\r\n    ");
          if (dialogTag_1.doAfterBody() != BodyTag.EVAL_BODY_AGAIN)break;
        }
      } finally {
        // Pops only if this dialog pushed a body, matching the push in the buffered branch above.
        if (temp_4 == BodyTag.EVAL_BODY_BUFFERED)
          out = pageContext.popBody();
      }
  // doEndTag runs after the body has been popped, so the tag's end step sees the outer writer
  // again.
  if (dialogTag_1.doEndTag() == Tag.SKIP_PAGE) {
    parentTag_ = null;
    _releaseTags(dialogTag_1);
    return;
  }
  else {
    parentTag_ =  dialogTag_1.getParent();
    dialogTag_1.release();
  }
  out.print("\r\n  ");
          if (dialogTag.doAfterBody() != BodyTag.EVAL_BODY_AGAIN)break;
        }
      } finally {
        if (temp_3 == BodyTag.EVAL_BODY_BUFFERED)
          out = pageContext.popBody();
      }
  if (dialogTag.doEndTag() == Tag.SKIP_PAGE) {
    parentTag_ = null;
    _releaseTags(dialogTag);
    return;
  }
  else {
    parentTag_ =  dialogTag.getParent();
    dialogTag.release();
  }
  out.print("\r\n  ");
          if (pageTag.doAfterBody() != BodyTag.EVAL_BODY_AGAIN)break;
        }
  if (pageTag.doEndTag() == Tag.SKIP_PAGE) {
    parentTag_ = null;
    _releaseTags(pageTag);
    return;
  }
  else {
    parentTag_ =  pageTag.getParent();
    pageTag.release();
  }
  out.print("\r\n\r\n");
          if (dbt_beanTag.doAfterBody() != BodyTag.EVAL_BODY_AGAIN)break;
        }
  if (dbt_beanTag.doEndTag() == Tag.SKIP_PAGE) {
    parentTag_ = null;
    _releaseTags(dbt_beanTag);
    return;
  }
  else {
    parentTag_ =  dbt_beanTag.getParent();
    dbt_beanTag.release();
  }
  out.print("\r\n");
          if (actionTag.doAfterBody() != BodyTag.EVAL_BODY_AGAIN)break;
        }
  if (actionTag.doEndTag() == Tag.SKIP_PAGE) {
    parentTag_ = null;
    _releaseTags(actionTag);
    return;
  }
  else {
    parentTag_ =  actionTag.getParent();
    actionTag.release();
  }
  { // restore flushed variables
   // Reloaded after the action tag ends because its end step may have changed or removed the
   // attribute.
   action = (MBeanDialogAction) pageContext.findAttribute("action");
  }

        out.print("\r\n");
      }
      catch(Throwable e){
          // Unwinds the body buffers still open at the point of failure, so the error page writes
          // to the original page writer.
          while (out != null && out != original_out) {
            out = pageContext.popBody();
          }
          // Releases the innermost open tag and every ancestor before the exception is sent to the
          // error page.
          _releaseTags(parentTag_);
          ((PageContextImpl)pageContext).handlePageException(e);
      }
    }

    /**
     * Walks from the given tag up through getParent, releasing each one; a null argument does
     * nothing, and recursion depth equals the nesting depth, seven here at most.
     */
    private static void _releaseTags(Tag parentTag_) {
      Tag poppedTag_;
      if (parentTag_ != null) {
        poppedTag_ = parentTag_;
        parentTag_ = parentTag_.getParent();
        // Exceptions from one release are swallowed so every ancestor still gets released.
        try {
          poppedTag_.release();
        }
        catch(Exception e) {

        }
        _releaseTags(parentTag_);
      }
    }



  /**
   * Runs the same resource check as _isStale but takes the checker as an argument, so no servlet
   * instance or config is needed.
   */
  public static boolean _staticIsStale(StaleChecker stc) {
    boolean result = false;
    if (stc.isResourceStale("/war/webapp/AuthConstraint.jsp", 1077838326625L, "7.0.5.0", "America/Los_Angeles")) return true ;
    return result;
  }



}
