/*
 * Renders a console page that shows a form control for the OperationName attribute of the MBean
 * held by an MBeanDialogAction. The service method drives a fixed nest of tags: action, declared
 * bean, page, outer dialog, "config" dialog, three-column form and reflecting control, each
 * parented to the tag around it. Each tag gets its context and parent, then doStartTag, an
 * optional doAfterBody loop and doEndTag; a SKIP_PAGE end releases the chain and stops output.
 * _activeTag tracks the innermost live tag so the catch can unwind buffered bodies and release
 * tags up the parent chain; the two stale checks compare the page resource with a recorded stamp.
 */
package weblogic.management.console.webapp._war._webservices;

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

public final class __invokeoperation extends JspBase implements StaleIndicator {

// ---------- begin stale support methods ----------

// __WL_start_stale_list
// /war/webservices/InvokeOperation.jsp 1077838327687 7.0.5.0 America/Los_Angeles
// __WL_end_stale_list

  public boolean _isStale() {
    // The cast assumes the container's servlet context implements StaleChecker; any other context
    // fails here with a ClassCastException.
    StaleChecker sc =
      (StaleChecker) getServletConfig().getServletContext();
    Object cd = null;
    long cs = 0;
    // True only when the checker reports the page resource changed against the stamp, version and
    // zone recorded in the stale list above.
    if (sc.isResourceStale("/war/webservices/InvokeOperation.jsp", 1077838327687L, "7.0.5.0", "America/Los_Angeles"))  {
      return true;
    }
    return false;
  }

// ---------- end stale support methods ----------

  public void _jspService(HttpServletRequest request, 
                          HttpServletResponse response)
    throws IOException, ServletException
  {
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    Tag _activeTag = null;
    int __result;
    int __parsedValue;
    int __length;
    int __checkStale = 0;
    int __page_start = 0;
    // support variables for tags
    ActionTag t9283492_action = null;
    DeclareBeanTag t9283492_declareBean = null;
    DialogTag t9283492_dialog = null;
    ThreeColumnFormTag t9283492_3columnForm = null;
    DialogTag t2a00d5_dialog = null;
    ReflectingControlTag t2a00d5_reflectingControl = null;
    PageTag t9283492_page = null;
    // end support variables for tags


    
    
    JspBase page = this;
    
    
    // set up the page context implementation
    PageContext pageContext = JspFactory.getDefaultFactory().
                               getPageContext(this, request, response,
                               "/common/error.jsp", true, 8192, true);
    
    // out is swapped for a BodyContent while a dialog buffers its body, and _out keeps the
    // response writer so the catch can unwind back to it. The page context above routes failures
    // to /common/error.jsp, joins the session and uses an 8192-byte buffer with autoflush on.
    JspWriter out = pageContext.getOut();  
    JspWriter _out = out;
    
    
    // Fetch the session associated with this request
    HttpSession session = request.getSession(true);
    
    try {
      
      int __pageCompileVersion = 0;
      

    out.print("\r\n\r\n\r\n");


      MBeanDialogAction action;
      

      // begin [Action] 
               
      if (t9283492_action == null) {
        t9283492_action = new ActionTag();
      }
      t9283492_action.setPageContext(pageContext);
      t9283492_action.setParent(null);
      _activeTag = t9283492_action;  
      // The id names the scoped attribute that the tag is expected to publish; the class names the
      // action type to use.
      t9283492_action.setId(StringUtils.valueOf("action"));
      t9283492_action.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
      __result = t9283492_action.doStartTag();
      if (__result == BodyTag.EVAL_BODY_BUFFERED) {
        // ActionTag is not a BodyTag, so a buffered-body result is refused; the JspTagException
        // goes to the catch and then to the error page.
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      // findAttribute searches page, request, session and application scope in turn, so the action
      // may come from any of them; null if none holds it.
      action = (MBeanDialogAction) pageContext.findAttribute("action"); 
      if (__result != Tag.SKIP_BODY) {
        do {

    // Looked up again on each body pass so the body sees the attribute as it stands after the
    // tag's latest callback.
    action = (MBeanDialogAction) pageContext.findAttribute("action");
              
    out.print("\r\n");

      
      
      
      // begin [DeclareBean] 
               
      if (t9283492_declareBean == null) {
        t9283492_declareBean = new DeclareBeanTag();
      }
      t9283492_declareBean.setPageContext(pageContext);
      t9283492_declareBean.setParent(t9283492_action);
      _activeTag = t9283492_declareBean;  
      // A null action throws here, and the catch hands the error to handlePageException.
      t9283492_declareBean.setBean(action.getMBean());
      t9283492_declareBean.setClass(StringUtils.valueOf("weblogic.management.descriptors.webservice.InvokeOperationMBean"));
      __result = t9283492_declareBean.doStartTag();
      if (__result == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__result != Tag.SKIP_BODY) {
        do {

out.print("\r\n");

      
      
      
      // begin [Page] 
               
      if (t9283492_page == null) {
        t9283492_page = new PageTag();
      }
      t9283492_page.setPageContext(pageContext);
      t9283492_page.setParent(t9283492_declareBean);
      _activeTag = t9283492_page;  
      // Parent links set before doStartTag let the page tag reach the declared bean and action
      // above it.
      __result = t9283492_page.doStartTag();
      if (__result == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__result != Tag.SKIP_BODY) {
        do {

          out.print("\r\n  ");

      
      
      
      // begin [Dialog] 
               
      if (t9283492_dialog == null) {
        t9283492_dialog = new DialogTag();
      }
      t9283492_dialog.setPageContext(pageContext);
      t9283492_dialog.setParent(t9283492_page);
      _activeTag = t9283492_dialog;  
      // Unlike the other tags here, DialogTag may buffer its body, so its start result is kept for
      // the finally to decide whether to pop.
      int __dialogResult = t9283492_dialog.doStartTag();
      if (__dialogResult != Tag.SKIP_BODY) {
        if (__dialogResult == BodyTag.EVAL_BODY_BUFFERED) {
          // pushBody redirects out into a new BodyContent; the tag gets it and runs doInitBody
          // once before the first body pass.
          out = pageContext.pushBody();
          t9283492_dialog.setBodyContent((BodyContent) out);
          t9283492_dialog.doInitBody();
        }
        try {
        do {

          out.print("\r\n    ");

      
      
      
      // begin [Dialog] 
               
      if (t2a00d5_dialog == null) {
        t2a00d5_dialog = new DialogTag();
      }
      t2a00d5_dialog.setPageContext(pageContext);
      t2a00d5_dialog.setParent(t9283492_dialog);
      _activeTag = t2a00d5_dialog;  
      // The inner dialog is named "config" and nests inside the outer dialog, so each dialog can
      // buffer its own body.
      t2a00d5_dialog.setName(StringUtils.valueOf("config"));
      int __configDialogResult = t2a00d5_dialog.doStartTag();
      if (__configDialogResult != Tag.SKIP_BODY) {
        if (__configDialogResult == BodyTag.EVAL_BODY_BUFFERED) {
          out = pageContext.pushBody();
          t2a00d5_dialog.setBodyContent((BodyContent) out);
          t2a00d5_dialog.doInitBody();
        }
        try {
          do {

            out.print("\r\n      ");

      
      
      
      // begin [ThreeColumnForm] 
               
      if (t9283492_3columnForm == null) {
        t9283492_3columnForm = new ThreeColumnFormTag();
      }
      t9283492_3columnForm.setPageContext(pageContext);
      t9283492_3columnForm.setParent(t2a00d5_dialog);
      _activeTag = t9283492_3columnForm;  
      __result = t9283492_3columnForm.doStartTag();
      if (__result == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (__result != Tag.SKIP_BODY) {
        do {

          out.print("\r\n        ");

      
      
      
      // begin [ReflectingControl] 
               
      if (t2a00d5_reflectingControl == null) {
        t2a00d5_reflectingControl = new ReflectingControlTag();
      }
      t2a00d5_reflectingControl.setPageContext(pageContext);
      t2a00d5_reflectingControl.setParent(t9283492_3columnForm);
      _activeTag = t2a00d5_reflectingControl;  
      // The control is bound to the OperationName attribute and sits inside the three-column form.
      t2a00d5_reflectingControl.setAttribute(StringUtils.valueOf("OperationName"));
      __result = t2a00d5_reflectingControl.doStartTag();
      // The control has no body, so its start result goes through fakeEmptyBodyTag instead of a
      // doAfterBody loop.
      StandardTagLib.fakeEmptyBodyTag(pageContext, t2a00d5_reflectingControl, __result, true);
      // SKIP_PAGE ends the request early: this tag and all its ancestors are released and nothing
      // after it is written.
      if (t2a00d5_reflectingControl.doEndTag() == Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(t2a00d5_reflectingControl);
        return;
      }
      // After a normal end the active tag moves back to the parent, so a later failure releases
      // from the right level.
      _activeTag = t2a00d5_reflectingControl.getParent();
      
      t2a00d5_reflectingControl.release();
                
      
      

          out.print("\r\n      ");

        } while (t9283492_3columnForm.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      if (t9283492_3columnForm.doEndTag() == Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(t9283492_3columnForm);
        return;
      }
      _activeTag = t9283492_3columnForm.getParent();
      
      t9283492_3columnForm.release();
                
      
      

          out.print("\r\n    ");

          } while (t2a00d5_dialog.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        } finally {
          // Runs even on an exception, so a buffered body is always popped and out points back at
          // the enclosing writer; otherwise later text would land in this dialog's buffer.
          if (__configDialogResult == BodyTag.EVAL_BODY_BUFFERED) {
            out = pageContext.popBody();
          }
        }
      }
      if (t2a00d5_dialog.doEndTag() == Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(t2a00d5_dialog);
        return;
      }
      _activeTag = t2a00d5_dialog.getParent();
      
      t2a00d5_dialog.release();
                
      
      

          out.print("\r\n  ");

        } while (t9283492_dialog.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        } finally {
          // Same unwinding for the outer dialog, using the result saved from its own doStartTag.
          if (__dialogResult == BodyTag.EVAL_BODY_BUFFERED) {
            out = pageContext.popBody();
          }
        }
      }
      if (t9283492_dialog.doEndTag() == Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(t9283492_dialog);
        return;
      }
      _activeTag = t9283492_dialog.getParent();
      
      t9283492_dialog.release();
                
      
      

          out.print("\r\n\r\n");

        } while (t9283492_page.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      if (t9283492_page.doEndTag() == Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(t9283492_page);
        return;
      }
      _activeTag = t9283492_page.getParent();
      
      t9283492_page.release();
                
      
      
          out.print("\r\n");

        } while (t9283492_declareBean.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      if (t9283492_declareBean.doEndTag() == Tag.SKIP_PAGE) {
        _activeTag = null;
        _releaseTags(t9283492_declareBean);
        return;
      }
      _activeTag = t9283492_declareBean.getParent();
      
      t9283492_declareBean.release();
                
      
    out.print("\r\n");



          
        } while (t9283492_action.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      if (t9283492_action.doEndTag() == Tag.SKIP_PAGE) {
       _activeTag = null;
       _releaseTags(t9283492_action);
       return;
      }
      _activeTag = t9283492_action.getParent();
      
      t9283492_action.release();
                
      
      // Read once more after the action tag ends so the final state of the attribute is seen.
      action = (MBeanDialogAction) pageContext.findAttribute("action"); 
    out.print("\r\n");

    } catch (Throwable t) {
      // Pops every body still pushed when the failure hit, stopping once out is the response
      // writer again.
      while (out != null && out != _out) {
        out = pageContext.popBody();
      }
      // Releases from the innermost tag that was live at the failure up to the root.
      _releaseTags(_activeTag);
      ((PageContextImpl) pageContext).handlePageException(t);
    } 
  }

  /**
   * Walks the parent links from t to the root and releases each tag. The parent is read before
   * release because release may clear it, and errors from release are swallowed so every ancestor
   * still gets its turn. Starting at the reflecting control gives seven releases: control, form,
   * config dialog, outer dialog, page, declared bean, action; the action's parent is null, so the
   * loop stops; null input does nothing.
   */
  private static void _releaseTags(Tag t) {
    while (t != null) {
      Tag releasedTag = t;
      t = t.getParent();
      try {
        releasedTag.release();
      } catch (Exception ex) {}
    }
  }

// ---------- per class compilation section ----------

  public static boolean _staticIsStale(StaleChecker sc) {
    // Same check as _isStale, but it takes the checker directly, so it needs no servlet instance
    // or config.
    Object cd = null;
    long cs = 0;
    if (sc.isResourceStale("/war/webservices/InvokeOperation.jsp", 1077838327687L, "7.0.5.0", "America/Los_Angeles"))  {
      return true;
    }
    return false;
  }


}
