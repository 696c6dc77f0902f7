/*
 * Renders the console form for editing a container-managed relationship (CMR) field descriptor. An
 * action tag exposes an MBeanDialogAction as the "action" attribute, and a declare-bean tag
 * exposes that action's MBean as "cmr". Inside them sit a page tag and a dialog with a nested
 * "config" dialog, which holds a three-column form of reflecting controls. The form always shows
 * Description and CMRFieldName, and adds CMRFieldType when the parent relationship role's
 * multiplicity is "Many". Each tag handler is linked to its enclosing one through setParent, and
 * the local t always points at the innermost open tag, so any exception can release every open
 * handler before the page context handles it. The two staleness methods ask the servlet context,
 * acting as a StaleChecker, whether the source resource has changed.
 */
package weblogic.management.console.webapp._ejb._ejb20;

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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBean;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

public final class __cmrfield extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Casts the servlet context to StaleChecker, so it relies on the container's context
     * implementing that interface; a different context type would throw ClassCastException here.
     * It returns true only when the checker reports the resource stale for the recorded values
     * passed in.
     */
    public boolean _isStale() {
    	ServletContext application = this.getServletConfig().getServletContext();
    	StaleChecker checker = (StaleChecker)application;
    	Object stub;
    	long stubLong;


    	stub = null;		// unused
    	stubLong = 0;		// unused
	if(checker.isResourceStale("/ejb/ejb20/CMRField.jsp", 1077838323953L, "7.0.5.0", "America/Los_Angeles")) return true;
    	return false;
    }

/**
 * Static form of _isStale that takes the checker directly, so a caller can test staleness without
 * an instance of this servlet; it passes the same path and recorded values, so both methods give
 * the same answer for the same checker.
 */
public static boolean _staticIsStale(StaleChecker checker) {
    	Object stub;
    	long stubLong;


    	stub = null;		// unused
    	stubLong = 0;		// unused
	if(checker.isResourceStale("/ejb/ejb20/CMRField.jsp", 1077838323953L, "7.0.5.0", "America/Los_Angeles")) return true;
    	return false;
}


/**
 * Runs the tag lifecycle for each request. Every tag gets setPageContext and setParent, then
 * doStartTag, a body loop driven by doAfterBody, and doEndTag, strictly nested from the action tag
 * inward. A SKIP_PAGE result from any doEndTag ends the request at once, and any Throwable goes to
 * the catch block at the end.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException
{
	          ServletConfig config = getServletConfig();
	ServletContext application = config.getServletContext();

	// Tracks the innermost tag whose lifecycle is still open. Each start sets it to that tag, and
	// each normal end moves it back to the parent, so the catch block's _releaseTags(t) releases
	// exactly the tags that were open when the failure happened.
	Tag t = null;
	Object stub;
	int stubInt;

	// Each int holds one nesting level's doStartTag result: __result__ for the action tag, __pos__
	// for the bean, __begin__ for the page, __end__ for the outer dialog, __pageId__ for the
	// config dialog and __count__ for the form. The two dialog values are read again in the
	// finally blocks to decide whether a body buffer must be popped.
	int __begin__ = 0;
	int __end__ = 0;
	int __pos__ = 0;
	int __result__ = 0;
	int __cmd__ = 0;
	int __count__ = 0;
	int __pageId__ = 0;

	// Each handler is created at most once per request and then reused; the single controlTag
	// instance serves all three form controls, being released and reconfigured between them.
	weblogic.management.console.tags.deprecated.ActionTag actionTag = null;
	weblogic.management.console.tags.deprecated.DeclareBeanTag beanTag = null;
	weblogic.management.console.tags.form.DialogTag dialogTag = null;
	weblogic.management.console.tags.form.ThreeColumnFormTag formTag = null;
	weblogic.management.console.tags.form.DialogTag configDialogTag = null;
	weblogic.management.console.tags.form.ReflectingControlTag controlTag = null;
	weblogic.management.console.tags.deprecated.PageTag pageTag = null;

	JspBase self = this;

	// The page context uses "/common/error.jsp" as its error page, joins a session, buffers output
	// in 8192 bytes and auto-flushes when that buffer fills.
	PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
  	JspWriter out = pageContext.getOut();
	// Remembers the top-level writer so the catch block can pop any body buffers pushed by the
	// dialog tags until out is back to it.
	JspWriter _initOut_ = out;

	// Creates a session if the request has none, before any tag runs.
	request.getSession(true);

		try {
			out.print("\r\n\r\n\r\n");
			out.print("\r\n\r\n\r\n");
	                stub = null;
	                if (actionTag == null) actionTag = new  weblogic.management.console.tags.deprecated.ActionTag();
	                actionTag.setPageContext(pageContext);
	                actionTag.setParent(null);
	                t = actionTag;
	                actionTag.setId(StringUtils.valueOf("action"));
	                actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
	                // ActionTag is driven as a plain Tag, so a buffered-body result is rejected
	                // with JspTagException instead of pushing a body; the same check guards the
	                // bean, page and form tags below.
	                __result__ = actionTag.doStartTag();
	                if(__result__ == BodyTag.EVAL_BODY_BUFFERED){
	                   throw new JspTagException("Since tag class " +
	                                             "weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, " +
	                                             "it cannot return BodyTag.EVAL_BODY_BUFFERED");
	                }
	                // Read once after doStartTag and again at the top of each body pass, so the
	                // body always sees the "action" object the tag has published for the current
	                // pass.
	                weblogic.management.console.actions.mbean.MBeanDialogAction action = (weblogic.management.console.actions.mbean.MBeanDialogAction)
	                   pageContext.findAttribute("action");
	                if(__result__ != Tag.SKIP_BODY){
	                   do{
	action = (weblogic.management.console.actions.mbean.MBeanDialogAction)
					pageContext.findAttribute("action");

	                      out.print("\r\n");
	                      stub = null;
	                      if (beanTag == null) beanTag = new  weblogic.management.console.tags.deprecated.DeclareBeanTag();
	                      beanTag.setPageContext(pageContext);
	                      beanTag.setParent(actionTag);
	                      t = beanTag;
	                      beanTag.setId(StringUtils.valueOf("cmr"));
	                      // The bean is the MBean held by the action; if no "action" attribute was
	                      // found, action is null, this call throws, and the catch block hands the
	                      // exception to the error page handling.
	                      beanTag.setBean(action.getMBean());
	                      // Declares the bean as a CMRFieldMBean under the id "cmr", nested inside
	                      // the action tag.
	                      beanTag.setClass(StringUtils.valueOf("weblogic.management.descriptors.ejb20.CMRFieldMBean"));
	                      __pos__ = beanTag.doStartTag();
	                      if(__pos__ == BodyTag.EVAL_BODY_BUFFERED){
	                         throw new JspTagException("Since tag class " +
	                                                   "weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, " +
	                                                   "it cannot return BodyTag.EVAL_BODY_BUFFERED");
	                      }
	                      weblogic.management.descriptors.ejb20.CMRFieldMBean cmr = (weblogic.management.descriptors.ejb20.CMRFieldMBean)
	                         pageContext.findAttribute("cmr");
	                      if(__pos__ != Tag.SKIP_BODY){
	                         do{
		cmr = (weblogic.management.descriptors.ejb20.CMRFieldMBean)
		pageContext.findAttribute("cmr");

	                            out.print("\r\n\r\n");
	                            if (pageTag == null) pageTag = new  weblogic.management.console.tags.deprecated.PageTag();
	                            pageTag.setPageContext(pageContext);
	                            pageTag.setParent(beanTag);
	                            t = pageTag;
	                            __begin__ = pageTag.doStartTag();
	                            if(__begin__ == BodyTag.EVAL_BODY_BUFFERED){
	                               throw new JspTagException("Since tag class " +
	                                                         "weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, " +
	                                                         "it cannot return BodyTag.EVAL_BODY_BUFFERED");
	                            }
	                            if(__begin__ != Tag.SKIP_BODY){
	                               do{
	                                  out.print("\r\n  ");
	                                  if (dialogTag == null) dialogTag = new  weblogic.management.console.tags.form.DialogTag();
	                                  dialogTag.setPageContext(pageContext);
	                                  dialogTag.setParent(pageTag);
	                                  t = dialogTag;
	                                  // The outer dialog may ask for a buffered body. If so,
	                                  // pushBody sends all output inside it to a BodyContent owned
	                                  // by the tag, and doInitBody runs once before the first
	                                  // pass.
	                                  __end__ = dialogTag.doStartTag();
	                                  if(__end__ != Tag.SKIP_BODY){
	                                     if(__end__ == BodyTag.EVAL_BODY_BUFFERED){
	                                        out = pageContext.pushBody();
	                                        dialogTag.setBodyContent((BodyContent)out);
	                                        dialogTag.doInitBody();
	                                     }
	                                     // The finally block pops the buffer even if the body
	                                     // throws, so out never stays pointed at this dialog's
	                                     // BodyContent after the dialog ends.
	                                     try{
	                                        do{
	                                           out.print("\r\n    ");
	                                           if (configDialogTag == null) configDialogTag = new  weblogic.management.console.tags.form.DialogTag();
	                                           configDialogTag.setPageContext(pageContext);
	                                           configDialogTag.setParent(dialogTag);
	                                           t = configDialogTag;
	                                           // The inner dialog named "config" nests inside the
	                                           // outer one and follows the same buffering rule,
	                                           // tracked through __pageId__.
	                                           configDialogTag.setName(StringUtils.valueOf("config"));
	                                           __pageId__ = configDialogTag.doStartTag();
	                                           if(__pageId__ != Tag.SKIP_BODY){
	                                              if(__pageId__ == BodyTag.EVAL_BODY_BUFFERED){
	                                                 out = pageContext.pushBody();
	                                                 configDialogTag.setBodyContent((BodyContent)out);
	                                                 configDialogTag.doInitBody();
	                                              }
	                                              try{
	                                                 do{
	                                                    out.print("\r\n      ");
	                                                    if (formTag == null) formTag = new  weblogic.management.console.tags.form.ThreeColumnFormTag();
	                                                    formTag.setPageContext(pageContext);
	                                                    formTag.setParent(configDialogTag);
	                                                    t = formTag;
	                                                    __count__ = formTag.doStartTag();
	                                                    if(__count__ == BodyTag.EVAL_BODY_BUFFERED){
	                                                       throw new JspTagException("Since tag class " +
	                                                                                 "weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, " +
	                                                                                 "it cannot return BodyTag.EVAL_BODY_BUFFERED");
	                                                    }
	                                                    if(__count__ != Tag.SKIP_BODY){
	                                                       do{
	                                                          out.print("\r\n        ");
	                                                          // Never null at this point after the first creation;
	                                                          // the same instance is reused for every control in
	                                                          // the form, each time on formTag as parent.
	                                                          if (controlTag == null) controlTag = new  weblogic.management.console.tags.form.ReflectingControlTag();
	                                                          controlTag.setPageContext(pageContext);
	                                                          controlTag.setParent(formTag);
	                                                          t = controlTag;
	                                                          controlTag.setAttribute(StringUtils.valueOf("Description"));
	                                                          // A control has no body. Its doStartTag result goes
	                                                          // to StandardTagLib.fakeEmptyBodyTag instead of
	                                                          // driving a body loop, and then doEndTag finishes
	                                                          // it.
	                                                          StandardTagLib.fakeEmptyBodyTag(pageContext, controlTag, controlTag.doStartTag(), true);
	                                                          // SKIP_PAGE stops rendering. _releaseTags frees this
	                                                          // control and every ancestor up to the action tag
	                                                          // before returning, so no open handler is left
	                                                          // unreleased.
	                                                          if(controlTag.doEndTag() == Tag.SKIP_PAGE) {
	                                                             t = null;
	                                                             _releaseTags(controlTag);
	                                                             return;
	                                                          }
	                                                          // After a normal end, t steps back to the form tag
	                                                          // and the control is released, so the same instance
	                                                          // can be reconfigured for the next attribute.
	                                                          t = controlTag.getParent();
	                                                          controlTag.release();
	                                                          out.print("\r\n        ");
	                                                          if (controlTag == null) controlTag = new  weblogic.management.console.tags.form.ReflectingControlTag();
	                                                          controlTag.setPageContext(pageContext);
	                                                          controlTag.setParent(formTag);
	                                                          t = controlTag;
	                                                          controlTag.setAttribute(StringUtils.valueOf("CMRFieldName"));
	                                                          StandardTagLib.fakeEmptyBodyTag(pageContext, controlTag, controlTag.doStartTag(), true);
	                                                          if(controlTag.doEndTag() == Tag.SKIP_PAGE) {
	                                                             t = null;
	                                                             _releaseTags(controlTag);
	                                                             return;
	                                                          }
	                                                          t = controlTag.getParent();
	                                                          controlTag.release();
	                                                          out.print("\r\n        ");

					// The parent MBean is cast to a relationship role, so a parent of another type
					// throws ClassCastException into the catch block. The multiplicity test
					// ignores case: "many" or "MANY" adds the CMRFieldType control, while "One",
					// null or a null parent leaves it out.
					EJBRelationshipRoleMBean mbean =
						(EJBRelationshipRoleMBean)	action.getParentMBean();

					// the field type is only shown on the "Many" side of the relationship
					if (mbean != null &&
						mbean.getMultiplicity() != null &&
						mbean.getMultiplicity().equalsIgnoreCase(
							"Many"))
					{
	                                                          out.print("\r\n              ");
	                                                          if (controlTag == null) controlTag = new  weblogic.management.console.tags.form.ReflectingControlTag();
	                                                          controlTag.setPageContext(pageContext);
	                                                          controlTag.setParent(formTag);
	                                                          t = controlTag;
	                                                          controlTag.setAttribute(StringUtils.valueOf("CMRFieldType"));
	                                                          StandardTagLib.fakeEmptyBodyTag(pageContext, controlTag, controlTag.doStartTag(), true);
	                                                          if(controlTag.doEndTag() == Tag.SKIP_PAGE) {
	                                                             t = null;
	                                                             _releaseTags(controlTag);
	                                                             return;
	                                                          }
	                                                          t = controlTag.getParent();
	                                                          controlTag.release();
	                                                          out.print("\r\n           ");
					}

	                                                          out.print("\r\n      ");
	                                                          // The form repeats its three controls for as long as
	                                                          // doAfterBody returns EVAL_BODY_AGAIN.
	                                                          stubInt = formTag.doAfterBody();
	                                                       } while ( stubInt == IterationTag.EVAL_BODY_AGAIN );
	                                                    }
	                                                    // Ending the form with SKIP_PAGE releases it and its
	                                                    // ancestors, skipping the rest of the page.
	                                                    if (formTag.doEndTag() == Tag.SKIP_PAGE) {
	                                                       t = null;
	                                                       _releaseTags(formTag);
	                                                       return;
	                                                    }
	                                                    t = formTag.getParent();
	                                                    formTag.release();
	                                                    out.print("\r\n    ");
	                                                    // The config dialog's doAfterBody decides whether
	                                                    // the whole form is rendered again inside it.
	                                                    stubInt = configDialogTag.doAfterBody();
	                                                 } while ( stubInt == IterationTag.EVAL_BODY_AGAIN );
	                                              } finally {
	                                                 // Pops only if this dialog pushed a buffer; popBody
	                                                 // restores the writer that was current before the
	                                                 // push, which is the outer dialog's buffer or the
	                                                 // page writer.
	                                                 if(__pageId__ == BodyTag.EVAL_BODY_BUFFERED){
	                                                    out = pageContext.popBody();
	                                                 }
	                                              }
	                                           }
	                                           // doEndTag runs after the buffer has been popped, so
	                                           // any output the config dialog writes at its end
	                                           // goes to the enclosing writer.
	                                           if(configDialogTag.doEndTag() == Tag.SKIP_PAGE) {
	                                              t = null;
	                                              _releaseTags(configDialogTag);
	                                              return;
	                                           }
	                                           t = configDialogTag.getParent();
	                                           configDialogTag.release();
	                                           out.print("\r\n  ");
	                                           // The outer dialog's doAfterBody decides whether the
	                                           // config dialog and its form are rendered again.
	                                           stubInt = dialogTag.doAfterBody();
	                                        } while ( stubInt == IterationTag.EVAL_BODY_AGAIN );
	                                     } finally {
	                                        if(__end__ == BodyTag.EVAL_BODY_BUFFERED){
	                                           out = pageContext.popBody();
	                                        }
	                                     }
	                                  }
	                                  // Same ending rule as the inner dialog: after its buffer is
	                                  // popped, the outer dialog ends, and SKIP_PAGE releases it
	                                  // with all its ancestors.
	                                  if(dialogTag.doEndTag() == Tag.SKIP_PAGE) {
	                                     t = null;
	                                     _releaseTags(dialogTag);
	                                     return;
	                                  }
	                                  t = dialogTag.getParent();
	                                  dialogTag.release();
	                                  out.print("\r\n");
	                                  // The page tag's doAfterBody decides whether the outer
	                                  // dialog is rendered again.
	                                  stubInt = pageTag.doAfterBody();
	                               } while ( stubInt == IterationTag.EVAL_BODY_AGAIN );
	                            }
	                            // Ending the page tag with SKIP_PAGE releases it together with the
	                            // bean and action tags above it.
	                            if (pageTag.doEndTag() == Tag.SKIP_PAGE) {
	                               t = null;
	                               _releaseTags(pageTag);
	                               return;
	                            }
	                            t = pageTag.getParent();
	                            pageTag.release();
	                            out.print("\r\n\r\n");
	                            // The bean tag's doAfterBody decides whether the whole page block
	                            // is rendered again.
	                            stubInt = beanTag.doAfterBody();
	                         } while ( stubInt == IterationTag.EVAL_BODY_AGAIN );
	                      }
	                      // The bean tag ends after its body; SKIP_PAGE releases it along with the
	                      // action tag.
	                      if (beanTag.doEndTag() == Tag.SKIP_PAGE) {
	                         t = null;
	                         _releaseTags(beanTag);
	                         return;
	                      }
	                      t = beanTag.getParent();
	                      beanTag.release();
	                      stub = pageContext.findAttribute("cmr");
	                      out.print("\r\n");
	                   } while ( actionTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN );
	                }
	                // The action tag is the outermost handler, so its ending is the last tag step
	                // before the closing line break is written.
	                if (actionTag.doEndTag() == Tag.SKIP_PAGE) {
	                   t = null;
	                   _releaseTags(actionTag);
	                   return;
	                }
	                t = actionTag.getParent();
	                actionTag.release();
	                stub = pageContext.findAttribute("action");
	                out.print("\r\n");
		} catch (Throwable __ee__) {
          		while (out != null && out != _initOut_) {
          			out = pageContext.popBody();
        		}
        		_releaseTags(t);
          		((PageContextImpl)pageContext).handlePageException(__ee__);
        	}
      }

    	/**
    	 * Walks from the given tag up its parent chain and releases each handler; null input does
    	 * nothing. The parent is read before release because release may clear it, and an
    	 * Exception from one release is ignored so the remaining ancestors are still released.
    	 */
    	private static void _releaseTags(Tag t) {
        	while (t != null) {
            		Tag releasedTag = t;
            		t = t.getParent();
            		try {
                		releasedTag.release();
            		} catch (Exception ignore) {
            		}
        	}
    	}

}
