/*
 * Renders a console dialog page for a message-driven destination descriptor. An action object
 * stored under the page attribute "action" supplies an MBean, which is declared as a
 * MessageDrivenDestinationMBean. That bean is shown inside a page, an outer dialog, a "config"
 * dialog and a three-column form, which holds controls for its DestinationType and
 * SubscriptionDurability attributes. _jspService drives each tag through its start, body,
 * after-body and end calls, and it keeps track of the innermost tag still open. If anything fails,
 * _releaseTags uses that tag to release the open chain. The two staleness methods ask a
 * StaleChecker whether the page resource at /ejb/ejb20/MessageDrivenDestination.jsp is stale.
 */
package weblogic.management.console.webapp._ejb._ejb20;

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
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * Implementing StaleIndicator exposes _isStale, so staleness checks can be made through an
 * instance of this servlet.
 */
public final class __messagedrivendestination extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
public boolean _isStale() {
  // The cast requires the servlet context to implement StaleChecker; any other context makes this
  // line throw ClassCastException.
  weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
  long lastModified = 0;
  String dependents = null;
  // Returns true as soon as the checker reports the resource stale, otherwise false; the literal
  // arguments are passed through unchanged.
  if (sci.isResourceStale("/ejb/ejb20/MessageDrivenDestination.jsp", 1077838324015l, "7.0.5.0", "America/Los_Angeles")) {return true;}
  return false;
}
/**
 * Writes the page by nesting tags in a fixed order: action, bean, page, dialog, config dialog,
 * form, then two controls. Each tag is started only after its parent has been set. A SKIP_PAGE
 * from any doEndTag ends the request early, and any throwable is routed through the catch block.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
  throws java.io.IOException, ServletException
{
  ServletConfig config = getServletConfig();
  ServletContext application = config.getServletContext();
  // Points at the most recently started tag that is still open. Once that tag ends normally it
  // points at the tag's parent, so the catch block can release every open ancestor in one walk.
  javax.servlet.jsp.tagext.Tag __oldVariableStack = null;
  // Each of these holds one tag's doStartTag result. __jspx_eval_jsp_77 and __jspx_eval_jsp_96 are
  // checked again on every early return, to decide how many buffered bodies must be popped.
  int __jspx_eval_0;
  int __jspx_eval_jsp_14;
  int __jspx_eval_jsp_37;
  int __jspx_eval_jsp_77;
  int __jspx_eval_jsp_96;
  int __jspx_eval_jsp_294;
  int __jspx_eval_jsp_311;
  int __jspx_eval_jsp_319;
  // Handler locals start null, so each null check below creates a handler on first use. The
  // Destination control handler is created once and reused for the second control after its
  // release.
  weblogic.management.console.tags.deprecated.ActionTag __jspx_th_action_action = null;
  weblogic.management.console.tags.deprecated.DeclareBeanTag __jspx_th_bean_bean = null;
  weblogic.management.console.tags.form.DialogTag __jspx_th_dialog_config = null;
  weblogic.management.console.tags.form.ThreeColumnFormTag __jspx_th_form_form = null;
  weblogic.management.console.tags.form.DialogTag __jspx_th_dialog_dialog = null;
  weblogic.management.console.tags.form.ReflectingControlTag __jspx_th_control_Destination = null;
  weblogic.management.console.tags.deprecated.PageTag __jspx_th_ptg_page = null;
  __messagedrivendestination it = this;
  // The page context names /common/error.jsp as the error page and joins the session, with an
  // 8192-byte auto-flushing buffer. _jspx_out keeps the base writer, so the catch block knows
  // where unwinding pushed bodies must stop.
  PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
  JspWriter out = pageContext.getOut();
  JspWriter _jspx_out = out;
  // Passing true creates a session if the request has none.
  HttpSession session = request.getSession(true);
  
  try {
    out.print("\r\n");
    out.print("\r\n");
    out.print("\r\n");
    
    
    
    weblogic.management.console.actions.mbean.MBeanDialogAction action = null;
    
    // This is the outermost tag; it has no parent, and it declares the "action" variable that
    // every inner tag depends on.
    if (__jspx_th_action_action == null) {
      __jspx_th_action_action = new weblogic.management.console.tags.deprecated.ActionTag();
    }
    __jspx_th_action_action.setPageContext(pageContext);
    __jspx_th_action_action.setParent(null);
    __oldVariableStack = __jspx_th_action_action;
    __jspx_th_action_action.setId(weblogic.utils.StringUtils.valueOf("action"));
    __jspx_th_action_action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
    
    __jspx_eval_0 = __jspx_th_action_action.doStartTag();
    // ActionTag is not a BodyTag, so a buffered-body result is rejected with an exception rather
    // than ignored; the same guard follows each non-body tag below.
    if (__jspx_eval_0 == BodyTag.EVAL_BODY_BUFFERED) {
      throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    // The action tag publishes its object as the "action" page attribute. The attribute is looked
    // up after start, on each body pass and after end, so the local always reflects what the tag
    // last stored.
    action =
      (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
    if (__jspx_eval_0 != Tag.SKIP_BODY) {
      do {
        action =
          (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
        out.print("\r\n");
        
        if (__jspx_th_bean_bean == null) {
          __jspx_th_bean_bean = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
        }
        __jspx_th_bean_bean.setPageContext(pageContext);
        __jspx_th_bean_bean.setParent(__jspx_th_action_action);
        __oldVariableStack = __jspx_th_bean_bean;
        // action must be non-null here, or getMBean throws NullPointerException and the catch
        // block takes over.
        __jspx_th_bean_bean.setBean(action.getMBean());
        __jspx_th_bean_bean.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.descriptors.ejb20.MessageDrivenDestinationMBean"));
        
        __jspx_eval_jsp_14 = __jspx_th_bean_bean.doStartTag();
        if (__jspx_eval_jsp_14 == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if (__jspx_eval_jsp_14 != Tag.SKIP_BODY) {
          do {
            out.print("\r\n");
            out.print("\r\n");
            
            if (__jspx_th_ptg_page == null) {
              __jspx_th_ptg_page = new weblogic.management.console.tags.deprecated.PageTag();
            }
            __jspx_th_ptg_page.setPageContext(pageContext);
            __jspx_th_ptg_page.setParent(__jspx_th_bean_bean);
            __oldVariableStack = __jspx_th_ptg_page;
            
            __jspx_eval_jsp_37 = __jspx_th_ptg_page.doStartTag();
            if (__jspx_eval_jsp_37 == BodyTag.EVAL_BODY_BUFFERED) {
              throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (__jspx_eval_jsp_37 != Tag.SKIP_BODY) {
              do {
                out.print("\r\n  ");
                
                if (__jspx_th_dialog_dialog == null) {
                  __jspx_th_dialog_dialog = new weblogic.management.console.tags.form.DialogTag();
                }
                __jspx_th_dialog_dialog.setPageContext(pageContext);
                __jspx_th_dialog_dialog.setParent(__jspx_th_ptg_page);
                __oldVariableStack = __jspx_th_dialog_dialog;
                
                // DialogTag may ask for a buffered body. In that case pushBody swaps out for a
                // BodyContent handed to the tag, and every later exit path must pop it exactly
                // once to restore the enclosing writer.
                __jspx_eval_jsp_77 = __jspx_th_dialog_dialog.doStartTag();
                if (__jspx_eval_jsp_77 != Tag.SKIP_BODY) {
                  if (__jspx_eval_jsp_77 == BodyTag.EVAL_BODY_BUFFERED) {
                    out = pageContext.pushBody();
                    __jspx_th_dialog_dialog.setBodyContent((BodyContent) out);
                    __jspx_th_dialog_dialog.doInitBody();
                  }
                  do {
                    out.print("\r\n    ");
                    
                    if (__jspx_th_dialog_config == null) {
                      __jspx_th_dialog_config = new weblogic.management.console.tags.form.DialogTag();
                    }
                    __jspx_th_dialog_config.setPageContext(pageContext);
                    __jspx_th_dialog_config.setParent(__jspx_th_dialog_dialog);
                    __oldVariableStack = __jspx_th_dialog_config;
                    __jspx_th_dialog_config.setName(weblogic.utils.StringUtils.valueOf("config"));
                    
                    // If both dialogs buffer, everything written inside the form goes into the
                    // config dialog's body, which is itself nested inside the outer dialog's body.
                    __jspx_eval_jsp_96 = __jspx_th_dialog_config.doStartTag();
                    if (__jspx_eval_jsp_96 != Tag.SKIP_BODY) {
                      if (__jspx_eval_jsp_96 == BodyTag.EVAL_BODY_BUFFERED) {
                        out = pageContext.pushBody();
                        __jspx_th_dialog_config.setBodyContent((BodyContent) out);
                        __jspx_th_dialog_config.doInitBody();
                      }
                      do {
                        out.print("\r\n      ");
                        
                        if (__jspx_th_form_form == null) {
                          __jspx_th_form_form = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                        }
                        __jspx_th_form_form.setPageContext(pageContext);
                        __jspx_th_form_form.setParent(__jspx_th_dialog_config);
                        __oldVariableStack = __jspx_th_form_form;
                        
                        __jspx_eval_jsp_294 = __jspx_th_form_form.doStartTag();
                        if (__jspx_eval_jsp_294 == BodyTag.EVAL_BODY_BUFFERED) {
                          throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                        }
                        if (__jspx_eval_jsp_294 != Tag.SKIP_BODY) {
                          do {
                            out.print("\r\n        ");
                            
                            if (__jspx_th_control_Destination == null) {
                              __jspx_th_control_Destination = new weblogic.management.console.tags.form.ReflectingControlTag();
                            }
                            __jspx_th_control_Destination.setPageContext(pageContext);
                            __jspx_th_control_Destination.setParent(__jspx_th_form_form);
                            __oldVariableStack = __jspx_th_control_Destination;
                            // The control is given only an attribute name of the declared bean;
                            // everything it renders comes from the tag itself.
                            __jspx_th_control_Destination.setAttribute(weblogic.utils.StringUtils.valueOf("DestinationType"));
                            
                            __jspx_eval_jsp_311 = __jspx_th_control_Destination.doStartTag();
                            // The control has no body, so instead of a body loop its start result
                            // is passed to StandardTagLib.fakeEmptyBodyTag before doEndTag is
                            // called.
                            weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, __jspx_th_control_Destination, __jspx_eval_jsp_311, true);
                            // On SKIP_PAGE, the chain is released from this control upward.
                            // Buffered bodies are popped innermost first, config dialog and then
                            // outer dialog, and the rest of the page is not written.
                            if (__jspx_th_control_Destination.doEndTag() == Tag.SKIP_PAGE) {
                              __oldVariableStack = null;
                              _releaseTags(__jspx_th_control_Destination);
                              if (__jspx_eval_jsp_96 == BodyTag.EVAL_BODY_BUFFERED)
                                out = pageContext.popBody();
                              if (__jspx_eval_jsp_77 == BodyTag.EVAL_BODY_BUFFERED)
                                out = pageContext.popBody();
                              return;
                            }
                            
                            // The marker moves to the parent before release, so a later failure
                            // walks from the form upward and does not release this control a
                            // second time.
                            __oldVariableStack = __jspx_th_control_Destination.getParent();
                            __jspx_th_control_Destination.release();
                            out.print("\r\n        ");
                            
                            // The handler is not null here, so the same released instance is
                            // reconfigured for the second control with a new parent, context and
                            // attribute.
                            if (__jspx_th_control_Destination == null) {
                              __jspx_th_control_Destination = new weblogic.management.console.tags.form.ReflectingControlTag();
                            }
                            __jspx_th_control_Destination.setPageContext(pageContext);
                            __jspx_th_control_Destination.setParent(__jspx_th_form_form);
                            __oldVariableStack = __jspx_th_control_Destination;
                            __jspx_th_control_Destination.setAttribute(weblogic.utils.StringUtils.valueOf("SubscriptionDurability"));
                            
                            __jspx_eval_jsp_319 = __jspx_th_control_Destination.doStartTag();
                            weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, __jspx_th_control_Destination, __jspx_eval_jsp_319, true);
                            if (__jspx_th_control_Destination.doEndTag() == Tag.SKIP_PAGE) {
                              __oldVariableStack = null;
                              _releaseTags(__jspx_th_control_Destination);
                              if (__jspx_eval_jsp_96 == BodyTag.EVAL_BODY_BUFFERED)
                                out = pageContext.popBody();
                              if (__jspx_eval_jsp_77 == BodyTag.EVAL_BODY_BUFFERED)
                                out = pageContext.popBody();
                              return;
                            }
                            
                            __oldVariableStack = __jspx_th_control_Destination.getParent();
                            __jspx_th_control_Destination.release();
                            out.print("\r\n      ");
                          } while (__jspx_th_form_form.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        }
                        // The form's body loop has finished. Its end tag can still stop the page,
                        // and then both dialog bodies are popped just as for a control.
                        if (__jspx_th_form_form.doEndTag() == Tag.SKIP_PAGE) {
                          __oldVariableStack = null;
                          _releaseTags(__jspx_th_form_form);
                          if (__jspx_eval_jsp_96 == BodyTag.EVAL_BODY_BUFFERED)
                            out = pageContext.popBody();
                          if (__jspx_eval_jsp_77 == BodyTag.EVAL_BODY_BUFFERED)
                            out = pageContext.popBody();
                          return;
                        }
                        
                        __oldVariableStack = __jspx_th_form_form.getParent();
                        __jspx_th_form_form.release();
                        out.print("\r\n    ");
                      } while (__jspx_th_dialog_config.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                      // The config dialog's body is popped only after its last body pass, so
                      // repeated passes all write into the same BodyContent.
                      if (__jspx_eval_jsp_96 == BodyTag.EVAL_BODY_BUFFERED)
                        out = pageContext.popBody();
                    }
                    // The config body has already been popped at this point, so a SKIP_PAGE here
                    // only pops the outer dialog's body.
                    if (__jspx_th_dialog_config.doEndTag() == Tag.SKIP_PAGE) {
                      __oldVariableStack = null;
                      _releaseTags(__jspx_th_dialog_config);
                      if (__jspx_eval_jsp_77 == BodyTag.EVAL_BODY_BUFFERED)
                        out = pageContext.popBody();
                      return;
                    }
                    
                    __oldVariableStack = __jspx_th_dialog_config.getParent();
                    __jspx_th_dialog_config.release();
                    out.print("\r\n  ");
                  } while (__jspx_th_dialog_dialog.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  // The outer dialog's body is popped after its final pass, which returns out to
                  // the page-level writer before doEndTag runs.
                  if (__jspx_eval_jsp_77 == BodyTag.EVAL_BODY_BUFFERED)
                    out = pageContext.popBody();
                }
                // Every pushed body has been popped by now, so stopping here needs only the tag
                // chain released.
                if (__jspx_th_dialog_dialog.doEndTag() == Tag.SKIP_PAGE) {
                  __oldVariableStack = null;
                  _releaseTags(__jspx_th_dialog_dialog);
                  return;
                }
                
                __oldVariableStack = __jspx_th_dialog_dialog.getParent();
                __jspx_th_dialog_dialog.release();
                out.print("\r\n");
              } while (__jspx_th_ptg_page.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            }
            // PageTag, the bean tag and the action tag end the same way: SKIP_PAGE releases the
            // chain from that tag upward and returns, otherwise the marker moves to the parent and
            // the tag is released.
            if (__jspx_th_ptg_page.doEndTag() == Tag.SKIP_PAGE) {
              __oldVariableStack = null;
              _releaseTags(__jspx_th_ptg_page);
              return;
            }
            
            __oldVariableStack = __jspx_th_ptg_page.getParent();
            __jspx_th_ptg_page.release();
            out.print("\r\n\r\n");
          } while (__jspx_th_bean_bean.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        }
        if (__jspx_th_bean_bean.doEndTag() == Tag.SKIP_PAGE) {
          __oldVariableStack = null;
          _releaseTags(__jspx_th_bean_bean);
          return;
        }
        
        __oldVariableStack = __jspx_th_bean_bean.getParent();
        __jspx_th_bean_bean.release();
        
        out.print("\r\n");
      } while (__jspx_th_action_action.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
    }
    if (__jspx_th_action_action.doEndTag() == Tag.SKIP_PAGE) {
      __oldVariableStack = null;
      _releaseTags(__jspx_th_action_action);
      return;
    }
    
    __oldVariableStack = __jspx_th_action_action.getParent();
    __jspx_th_action_action.release();
    action =
      (weblogic.management.console.actions.mbean.MBeanDialogAction) pageContext.findAttribute("action");
    out.print("\r\n");
  } catch (Throwable e) {
    // Pops any bodies still pushed when the failure hit, stopping at the saved base writer. It
    // then releases the open tag chain and hands the throwable to the page context's exception
    // handling.
    while (out != null && out != _jspx_out)
      out = pageContext.popBody();
    _releaseTags(__oldVariableStack);
    ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(e);
  }
}

/**
 * Walks from the given tag up through getParent, releasing each tag, and does nothing for null.
 * The parent is read before release, so the walk does not depend on a tag's state after release.
 * Exceptions from one release are swallowed, so the rest of the chain is still released.
 */
private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
  while (tag != null) {
    javax.servlet.jsp.tagext.Tag oldTag = tag;
    tag = tag.getParent();
    try {
      oldTag.release();
    }
    catch (Exception e) {}
  }
}
/**
 * Static counterpart of _isStale, for callers that hold a StaleChecker but no servlet instance. It
 * checks the same resource path with the same arguments.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
  long lastModified = 0;
  String dependents = null;
  if (sci.isResourceStale("/ejb/ejb20/MessageDrivenDestination.jsp", 1077838324015l, "7.0.5.0", "America/Los_Angeles")) {return true;}
  return false;
}
}
