/*
 * Serves a console page that edits the entity-cache reference of an EJB descriptor MBean. It nests
 * custom tags in this order: action, bean declaration, page, dialog, config dialog, three-column
 * form, and four reflecting controls for EntityCacheName, ConcurrencyStrategy,
 * CacheBetweenTransactions and EstimatedBeanSize. Each tag is driven through the Tag lifecycle:
 * set the page context and parent, call doStartTag, loop on doAfterBody, then call doEndTag and
 * release. The variable __current always tracks the innermost active tag, so either a SKIP_PAGE
 * result or a thrown exception can release the whole open chain through _releaseTags. Two
 * staleness methods report whether the page resource has changed.
 */
package weblogic.management.console.webapp._ejb._weblogic;

import java.io.IOException;

import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * Implements StaleIndicator so the container can ask, through _isStale or _staticIsStale, whether
 * the page's resource has changed since this class was built.
 */
public final class __entitycacherefmbean extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

public  __entitycacherefmbean() {
}

/**
 * Casts the servlet context to StaleChecker, so a container whose context is not one fails here
 * with ClassCastException; the result is exactly what isResourceStale returns for the fixed path
 * and arguments.
 */
public boolean _isStale() {
  weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
  long lastModified=0;
  if (sc.isResourceStale("/ejb/weblogic/EntityCacheRefMBean.jsp",1077838324156l,"7.0.5.0","America/Los_Angeles"))
    return true;
  return false;
}

public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws IOException, javax.servlet.ServletException{
  javax.servlet.ServletConfig config = getServletConfig();
  javax.servlet.ServletContext application = config.getServletContext();
  java.lang.Object page=this;
  javax.servlet.jsp.tagext.Tag __current = null;
  // __start_tag is shared and overwritten by each tag that cannot buffer; the two dialogs keep
  // their own start results because their finally blocks must still see that value to decide
  // whether to pop a body.
  int __start_tag=0,__endTag=0,__dialog_start_tag=0,__config_start_tag=0;
  weblogic.management.console.tags.deprecated.ActionTag action = null;
  weblogic.management.console.tags.deprecated.DeclareBeanTag declareBean = null;
  weblogic.management.console.tags.form.DialogTag dialog = null;
  weblogic.management.console.tags.form.ThreeColumnFormTag threeColumnForm = null;
  weblogic.management.console.tags.form.DialogTag configDialog = null;
  weblogic.management.console.tags.form.ReflectingControlTag reflectingControl = null;
  weblogic.management.console.tags.deprecated.PageTag page1 = null;

  javax.servlet.jsp.PageContext pageContext = null;
  // Errors go to /common/error.jsp. The page takes part in the session, uses an 8192-byte output
  // buffer and flushes automatically.
  pageContext = JspFactory.getDefaultFactory().getPageContext( this, request, response, "/common/error.jsp", true, 8192, true);
   JspWriter out = pageContext.getOut();
   // Holds the page-level writer so the catch block can pop pushed body writers until out is back
   // at this one.
   JspWriter _originalOut = out;


// Creates a session when the request has none.
javax.servlet.http.HttpSession session = request.getSession(true);


try{
  out.print("\r\n\r\n\r\n");


    // On the first pass every tag variable is still null, so a new instance is made; if an outer
    // tag repeats its body, the same instance is reused and set up again.
    if( action == null )
       action = new weblogic.management.console.tags.deprecated.ActionTag();
    action.setPageContext(pageContext);
    action.setParent((javax.servlet.jsp.tagext.Tag)null);
    __current = action;
    // The id "action" is the attribute name that findAttribute looks up below, and the class names
    // the action type that the lookups then cast to.
    action.setId(weblogic.utils.StringUtils.valueOf("action"));
    action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
    __start_tag = action.doStartTag();
    // None of the tags at this level implement BodyTag, so a buffered-body result is refused with
    // JspTagException, which the outer catch handles.
    if (__start_tag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
    {
      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");    }
weblogic.management.console.actions.mbean.MBeanDialogAction _activeAction = null;
// Looked up only after doStartTag, so the tag has had a chance to store the action; an attribute
// of another type causes a ClassCastException.
_activeAction = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
    if (__start_tag != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
    {
do {
weblogic.management.console.actions.mbean.MBeanDialogAction _nestedAction = null;
// The action is fetched again on each pass of the body. If the attribute is missing, the getMBean
// call below throws NullPointerException and the page error handling takes over.
_nestedAction = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
  out.print("\r\n");


      if( declareBean == null )
         declareBean = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
      declareBean.setPageContext(pageContext);
      declareBean.setParent((javax.servlet.jsp.tagext.Tag)action);
      __current = declareBean;
      // Passes the MBean held by the dialog action to the bean declaration, with
      // EntityCacheRefMBean as its declared class.
      declareBean.setBean(_nestedAction.getMBean());
      declareBean.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.weblogic.EntityCacheRefMBean"));
      __start_tag = declareBean.doStartTag();
      if (__start_tag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
      {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");      }
      if (__start_tag != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
      {
do {
  out.print("\r\n\r\n");


        if( page1 == null )
           page1 = new weblogic.management.console.tags.deprecated.PageTag();
        page1.setPageContext(pageContext);
        page1.setParent((javax.servlet.jsp.tagext.Tag)declareBean);
        __current = page1;
        __start_tag = page1.doStartTag();
        if (__start_tag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
        {
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");        }
        if (__start_tag != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
        {
do {
  out.print("\r\n  ");


          if( dialog == null )
             dialog = new weblogic.management.console.tags.form.DialogTag();
          dialog.setPageContext(pageContext);
          dialog.setParent((javax.servlet.jsp.tagext.Tag)page1);
          __current = dialog;
          // The dialog may ask for a buffered body. In that case pushBody swaps out for a
          // BodyContent, so everything printed inside goes to the dialog, and the finally block
          // restores the previous writer.
          __dialog_start_tag = dialog.doStartTag();
          if (__dialog_start_tag != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
          {
            if (__dialog_start_tag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
            {
              out = pageContext.pushBody();
              dialog.setBodyContent((BodyContent)out);
              dialog.doInitBody();
            }
            try
            {
do {
  out.print("\r\n    ");


            if( configDialog == null )
               configDialog = new weblogic.management.console.tags.form.DialogTag();
            configDialog.setPageContext(pageContext);
            configDialog.setParent((javax.servlet.jsp.tagext.Tag)dialog);
            __current = configDialog;
            // Names the inner dialog "config". It repeats the same push-and-pop handling of the
            // body as the outer dialog.
            configDialog.setName(weblogic.utils.StringUtils.valueOf("config"));
            __config_start_tag = configDialog.doStartTag();
            if (__config_start_tag != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
            {
              if (__config_start_tag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
              {
                out = pageContext.pushBody();
                configDialog.setBodyContent((BodyContent)out);
                configDialog.doInitBody();
              }
              try
              {
do {
  out.print("\r\n      ");


              if( threeColumnForm == null )
                 threeColumnForm = new weblogic.management.console.tags.form.ThreeColumnFormTag();
              threeColumnForm.setPageContext(pageContext);
              threeColumnForm.setParent((javax.servlet.jsp.tagext.Tag)configDialog);
              __current = threeColumnForm;
              __start_tag = threeColumnForm.doStartTag();
              if (__start_tag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
              {
                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");              }
              if (__start_tag != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
              {
do {
  out.print("\r\n        ");


                if( reflectingControl == null )
                   reflectingControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                reflectingControl.setPageContext(pageContext);
                reflectingControl.setParent((javax.servlet.jsp.tagext.Tag)threeColumnForm);
                __current = reflectingControl;
                // One ReflectingControlTag instance serves all four attributes in turn; each use
                // resets its context and parent and ends with release(), so no state from the
                // previous attribute is relied on.
                reflectingControl.setAttribute(weblogic.utils.StringUtils.valueOf("EntityCacheName"));
                // The control has no body, so its start result is handed to
                // StandardTagLib.fakeEmptyBodyTag rather than checked here.
                weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext,reflectingControl,reflectingControl.doStartTag(),true);
               
                __endTag= reflectingControl.doEndTag();
                // On SKIP_PAGE the control and every ancestor up to the action are released and
                // the method returns. Any buffered dialog bodies are still popped, because the
                // return passes through their finally blocks.
                if( __endTag == Tag.SKIP_PAGE)
                {
                  __current = null;
                  _releaseTags(reflectingControl);
                  return;
                }
                else
                {
                // Moving __current up to the parent before release keeps the catch block from
                // releasing a tag that is already finished.
                __current = reflectingControl.getParent();
                reflectingControl.release();
                }          out.print("\r\n        ");


                if( reflectingControl == null )
                   reflectingControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                reflectingControl.setPageContext(pageContext);
                reflectingControl.setParent((javax.servlet.jsp.tagext.Tag)threeColumnForm);
                __current = reflectingControl;
                reflectingControl.setAttribute(weblogic.utils.StringUtils.valueOf("ConcurrencyStrategy"));
                weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext,reflectingControl,reflectingControl.doStartTag(),true);
               
                __endTag= reflectingControl.doEndTag();
                if( __endTag == Tag.SKIP_PAGE)
                {
                  __current = null;
                  _releaseTags(reflectingControl);
                  return;
                }
                else
                {
                __current = reflectingControl.getParent();
                reflectingControl.release();
                }          out.print("\r\n        ");


                if( reflectingControl == null )
                   reflectingControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                reflectingControl.setPageContext(pageContext);
                reflectingControl.setParent((javax.servlet.jsp.tagext.Tag)threeColumnForm);
                __current = reflectingControl;
                reflectingControl.setAttribute(weblogic.utils.StringUtils.valueOf("CacheBetweenTransactions"));
                weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext,reflectingControl,reflectingControl.doStartTag(),true);
               
                __endTag= reflectingControl.doEndTag();
                if( __endTag == Tag.SKIP_PAGE)
                {
                  __current = null;
                  _releaseTags(reflectingControl);
                  return;
                }
                else
                {
                __current = reflectingControl.getParent();
                reflectingControl.release();
                }          out.print("\r\n        ");


                if( reflectingControl == null )
                   reflectingControl = new weblogic.management.console.tags.form.ReflectingControlTag();
                reflectingControl.setPageContext(pageContext);
                reflectingControl.setParent((javax.servlet.jsp.tagext.Tag)threeColumnForm);
                __current = reflectingControl;
                reflectingControl.setAttribute(weblogic.utils.StringUtils.valueOf("EstimatedBeanSize"));
                weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext,reflectingControl,reflectingControl.doStartTag(),true);
               
                __endTag= reflectingControl.doEndTag();
                if( __endTag == Tag.SKIP_PAGE)
                {
                  __current = null;
                  _releaseTags(reflectingControl);
                  return;
                }
                else
                {
                __current = reflectingControl.getParent();
                reflectingControl.release();
                }          out.print("\r\n      ");


              // EVAL_BODY_AGAIN renders the four controls once more; any other result ends the
              // form body.
              int evalDoAfterBody = threeColumnForm.doAfterBody();

              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
}  while(true);
              }
            // doEndTag for the form runs after its body loop, or straight away when doStartTag
            // returned SKIP_BODY.
            __endTag= threeColumnForm.doEndTag();
            if( __endTag == Tag.SKIP_PAGE)
            {
              __current = null;
              _releaseTags(threeColumnForm);
              return;
            }
            else
            {
            __current = threeColumnForm.getParent();
            threeColumnForm.release();
            }          out.print("\r\n    ");


          // Repeats the config dialog body, which means the form is built again, while doAfterBody
          // returns EVAL_BODY_AGAIN.
          int evalDoAfterBody = configDialog.doAfterBody();

          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
}  while(true);
              }
              finally
              {
                // restore the writer that was active before the body was pushed
                if (__config_start_tag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                  out = pageContext.popBody();
              }
            }
          // The config dialog ends only after its finally block has put back the enclosing writer,
          // so anything it writes at the end goes to the outer dialog's output.
          __endTag= configDialog.doEndTag();
          if( __endTag == Tag.SKIP_PAGE)
          {
            __current = null;
            _releaseTags(configDialog);
            return;
          }
          else
          {
          __current = configDialog.getParent();
          configDialog.release();
          }          out.print("\r\n    \r\n  ");


            // The outer dialog's body loop works the same way; each repeat creates the config
            // dialog again.
            int evalDoAfterBody = dialog.doAfterBody();

            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
}  while(true);
            }
            finally
            {
              // restore the writer that was active before the body was pushed
              if (__dialog_start_tag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                out = pageContext.popBody();
            }
          }
        // Ends the outer dialog with out already restored to the page tag's writer.
        __endTag= dialog.doEndTag();
        if( __endTag == Tag.SKIP_PAGE)
        {
          __current = null;
          _releaseTags(dialog);
          return;
        }
        else
        {
        __current = dialog.getParent();
        dialog.release();
        }        out.print("\r\n  ");


          // doAfterBody of the page tag decides whether the whole dialog block is rendered again.
          int evalDoAfterBody = page1.doAfterBody();

          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
}  while(true);
        }
        // Same end-of-tag handling for the page tag; on the normal path __current returns to the
        // bean declaration.
        __endTag= page1.doEndTag();
        if( __endTag == Tag.SKIP_PAGE)
        {
          __current = null;
          _releaseTags(page1);
          return;
        }
        else
        {
        __current = page1.getParent();
        page1.release();
        }      out.print("\r\n\r\n");


        // A repeat of the declaration body sets up the page tag again, still with the same
        // declared bean.
        int evalDoAfterBody = declareBean.doAfterBody();

        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
}  while(true);
      }
      // Ends the bean declaration, which is the last tag before control returns to the action.
      __endTag= declareBean.doEndTag();
      if( __endTag == Tag.SKIP_PAGE)
      {
        __current = null;
        _releaseTags(declareBean);
        return;
      }
      else
      {
      __current = declareBean.getParent();
      declareBean.release();
      }    out.print("\r\n");


      // A repeat here runs the whole inner tree again, including another lookup of the action.
      int evalDoAfterBody = action.doAfterBody();

      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
        break;
}  while(true);
    }
    // The action's parent is null, so on the normal path __current becomes null and the catch
    // block would have nothing left to release.
    __endTag= action.doEndTag();
    if( __endTag == Tag.SKIP_PAGE)
    {
      __current = null;
      _releaseTags(action);
      return;
    }
    else
    {
    __current = action.getParent();
    action.release();
    }    weblogic.management.console.actions.mbean.MBeanDialogAction _nestedAction = (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
  // Trailing template text, written only when no tag returned SKIP_PAGE.
  out.print("\r\n\r\n\r\n");


} /* end try */
catch(Throwable __ex) {
  // Finally blocks have already popped bodies pushed inside their try blocks, but a pushBody
  // followed by a failing doInitBody leaves one body pushed, and this loop pops it. The open tags
  // are then released from __current upward and the error goes to the page context, which uses the
  // configured error page.
  for(; out!=null && out != _originalOut; out = pageContext.popBody()); _releaseTags(__current); {((PageContextImpl) pageContext).handlePageException(__ex); }
}
}


  /**
   * Walks from the given tag through getParent to the top of the tree, releasing each tag. An
   * Exception from one release is ignored so the tags above are still released. Starting from the
   * reflecting control this gives seven releases: control, form, config dialog, dialog, page, bean
   * declaration, action.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
    while (t != null) {
      Tag tmp = t;
      t = t.getParent();
      try { tmp.release(); } catch (Exception ex) {}
    }
  }

/**
 * Gives the same answer as _isStale, but the caller supplies the StaleChecker, so no servlet
 * instance or config is needed.
 */
public static boolean  _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
  long lastModified=0;
  if (sc.isResourceStale("/ejb/weblogic/EntityCacheRefMBean.jsp",1077838324156l,"7.0.5.0","America/Los_Angeles"))
    return true;
  return false;
}

}
