/*
 * Renders the JMS file store configuration page by driving a fixed tree of custom tag handlers.
 * _jspService opens an MBeanDialogAction and declares the JMSFileStoreMBean it supplies as
 * theBean. Inside a page tag and an outer dialog it then emits two form dialogs: "config", with
 * Name, SynchronousWritePolicy and Directory controls, and "notes", with a Notes text area. Each
 * handler goes through the same sequence: set page context and parent, set attributes, doStartTag,
 * loop on doAfterBody, then doEndTag and release. __currentTag tracks the innermost open handler
 * so that a failure can release the whole parent chain before the error page is shown. The two
 * staleness methods tell the container whether the page source has changed.
 */
package weblogic.management.console.webapp._domain;

public final  class __jmsfilestore extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

 public __jmsfilestore() {
}

 /**
  * Reports whether /domain/JMSFileStore.jsp is stale by casting the servlet context to a
  * StaleChecker and passing it the timestamp, version and time zone recorded here; the result is
  * exactly that checker's answer.
  */
 public boolean _isStale() {
 weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)this.getServletConfig().getServletContext(); 
 java.util.zip.ZipFile war = null;
 long warTimeStamp = 0;
if(checker.isResourceStale("/domain/JMSFileStore.jsp",1077838321109L,"7.0.5.0","America/Los_Angeles") ) {
return true;
}
 return false;
}

public void _jspService(
final javax.servlet.http.HttpServletRequest pageContextRequest, 
final javax.servlet.http.HttpServletResponse pageContextResponse)
 throws java.io.IOException, javax.servlet.ServletException { 

javax.servlet.ServletConfig config = getServletConfig();
javax.servlet.ServletContext application = config.getServletContext();
javax.servlet.jsp.tagext.Tag __currentTag = null;
weblogic.management.console.tags.deprecated.ActionTag action = null;
weblogic.management.console.tags.deprecated.DeclareBeanTag theBean = null;
weblogic.management.console.tags.form.DialogTag page = null;
weblogic.management.console.tags.form.ThreeColumnFormTag config1 = null;
weblogic.management.console.tags.form.DialogTag dialog = null;
weblogic.management.console.tags.form.ReflectingControlTag name = null;
weblogic.management.console.tags.form.ReflectingControlTag SynchronousWritePolicy = null;
weblogic.management.console.tags.form.ReflectingControlTag notes = null;
weblogic.management.console.tags.deprecated.PageTag pt = null;
__jmsfilestore __jsp = this;
// The page context uses /common/error.jsp as its error page, requires a session, has an
// 8192-character buffer and flushes automatically.
javax.servlet.jsp.PageContext pageContext  = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(__jsp, pageContextRequest,  pageContextResponse, "/common/error.jsp", true, 8192, true);

javax.servlet.jsp.JspWriter out = pageContext.getOut();
// _originalOut keeps the top-level writer so the catch block can pop every pushed body until it is
// back at this one.
javax.servlet.jsp.JspWriter _originalOut = out;
javax.servlet.http.HttpSession session = pageContextRequest.getSession(true);
try {
 
   out.print("\r\n");
   out.print("\r\n");
   out.print("\r\n");
 
/*
    Page handler for JMS file stores
    ----------------------------------------------------------------------

*/

java.lang.Object tmpObj = null;

         // Handler variables start null, so this creates a fresh ActionTag; the same null-check
         // lets a released handler be reused later in the method.
         if(action ==  null) {
             action = new weblogic.management.console.tags.deprecated.ActionTag();
         }
         action.setPageContext(pageContext);
         action.setParent(null);
         __currentTag = action;
         // The id and class make ActionTag expose an MBeanDialogAction under the page attribute
         // "action", which is read back and cast below.
         action.setId(weblogic.utils.StringUtils.valueOf("action"));
         action.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
         // ActionTag is not a BodyTag, so a buffered-body result is rejected with a
         // JspTagException instead of pushing a body.
         int __and6 = action.doStartTag();
         if (__and6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
             throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
         }
         weblogic.management.console.actions.mbean.MBeanDialogAction action1 = null;
         action1 =(weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
         if(__and6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                 do {
// The attribute is read again at the start of each body pass, so every pass sees its current
// value.
action1 =(weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
 
    out.print("\r\n ");
 
         if(theBean ==  null) {
             theBean = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
         }
         theBean.setPageContext(pageContext);
         theBean.setParent(action);
         __currentTag = theBean;
         // The MBean handed to DeclareBeanTag comes from the action found above, so this line
         // needs "action" to hold an MBeanDialogAction; theBean then exposes it under "theBean" as
         // a JMSFileStoreMBean.
         theBean.setBean(action1.getMBean());
         theBean.setId(weblogic.utils.StringUtils.valueOf("theBean"));
         theBean.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.configuration.JMSFileStoreMBean"));
         int __and4 = theBean.doStartTag();
         if (__and4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
             throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
         }
         weblogic.management.configuration.JMSFileStoreMBean theBean1 = null;
         theBean1 =(weblogic.management.configuration.JMSFileStoreMBean)pageContext.findAttribute("theBean");
         if(__and4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                 do {
theBean1 =(weblogic.management.configuration.JMSFileStoreMBean)pageContext.findAttribute("theBean");
 
    out.print("\r\n  ");
 
   if(pt == null) {
      pt = new weblogic.management.console.tags.deprecated.PageTag();
   }
   pt.setPageContext(pageContext);
   // The parent links form the chain action, theBean, pt, page, dialog, config1 and then a
   // control, which _releaseTags walks upward.
   pt.setParent(theBean);
   __currentTag = pt;
   int __and2 = pt.doStartTag();
   if (__and2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
      throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
   }
   if(__and2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do { 

    out.print("\r\n    ");
 
   if(page == null) {
      page = new weblogic.management.console.tags.form.DialogTag();
   }
   page.setPageContext(pageContext);
   page.setParent(pt);
   __currentTag = page;
   // DialogTag may buffer its body. On EVAL_BODY_BUFFERED, out is swapped for a pushed
   // BodyContent, the tag receives it, and doInitBody runs before the first pass.
   int __and8 = page.doStartTag();
   if(__and8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (__and8 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
         out = pageContext.pushBody();
         page.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
         page.doInitBody();
      }
 
    // The finally block pops the pushed body even if the body throws, which keeps out in step with
    // the page context's writer stack.
    try {
            do { 
    out.print("\r\n    ");
 
if(dialog == null) {
   dialog = new weblogic.management.console.tags.form.DialogTag();
}
dialog.setPageContext(pageContext);
dialog.setParent(page);
__currentTag = dialog;
// The first nested dialog is named config and holds the controls for the store's attributes.
dialog.setName(weblogic.utils.StringUtils.valueOf("config"));
int __and10 = dialog.doStartTag();
if(__and10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
   if (__and10 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      out = pageContext.pushBody();
      dialog.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
      dialog.doInitBody();
   }
 
        try {
                do { 
    out.print("\r\n      ");
 
   if(config1 == null) {
      config1 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
   }
   config1.setPageContext(pageContext);
   config1.setParent(dialog);
   __currentTag = config1;
   // ThreeColumnFormTag also rejects a buffered result. When it returns SKIP_BODY, none of the
   // three controls render, but doEndTag still runs.
   int __and13 = config1.doStartTag();
   if (__and13 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
      throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
   }
   if(__and13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do { 
    out.print("\r\n        ");
 
         if(name ==  null) {
             name = new weblogic.management.console.tags.form.ReflectingControlTag();
         }
         name.setPageContext(pageContext);
         name.setParent(config1);
         __currentTag = name;
         // Only Name gets an explicit required setting, "false"; the other two controls leave it
         // unset.
         name.setAttribute(weblogic.utils.StringUtils.valueOf("Name"));
         name.setRequired(weblogic.utils.StringUtils.valueOf("false"));
         // A control has no body, so its start-tag result goes to StandardTagLib.fakeEmptyBodyTag
         // instead of a doAfterBody loop.
         weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, name, name.doStartTag(), true);
      // SKIP_PAGE from any doEndTag stops rendering: __currentTag is cleared, and this handler and
      // all its ancestors are released before returning. Otherwise the parent becomes current
      // again and only this handler is released.
      if(name.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
         __currentTag = null;
         _releaseTags(name);
         return;
      }
 else{
         __currentTag = name.getParent();
         name.release();
      }
    out.print("\r\n        ");
 
         if(SynchronousWritePolicy ==  null) {
             SynchronousWritePolicy = new weblogic.management.console.tags.form.ReflectingControlTag();
         }
         SynchronousWritePolicy.setPageContext(pageContext);
         SynchronousWritePolicy.setParent(config1);
         __currentTag = SynchronousWritePolicy;
         SynchronousWritePolicy.setAttribute(weblogic.utils.StringUtils.valueOf("SynchronousWritePolicy"));
         weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, SynchronousWritePolicy, SynchronousWritePolicy.doStartTag(), true);
      if(SynchronousWritePolicy.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
         __currentTag = null;
         _releaseTags(SynchronousWritePolicy);
         return;
      }
 else{
         __currentTag = SynchronousWritePolicy.getParent();
         SynchronousWritePolicy.release();
      }
    out.print("\r\n        ");
 
         // the released control tag is reused for the Directory attribute
         if(SynchronousWritePolicy ==  null) {
             SynchronousWritePolicy = new weblogic.management.console.tags.form.ReflectingControlTag();
         }
         SynchronousWritePolicy.setPageContext(pageContext);
         SynchronousWritePolicy.setParent(config1);
         __currentTag = SynchronousWritePolicy;
         SynchronousWritePolicy.setAttribute(weblogic.utils.StringUtils.valueOf("Directory"));
         weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, SynchronousWritePolicy, SynchronousWritePolicy.doStartTag(), true);
      if(SynchronousWritePolicy.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
         __currentTag = null;
         _releaseTags(SynchronousWritePolicy);
         return;
      }
 else{
         __currentTag = SynchronousWritePolicy.getParent();
         SynchronousWritePolicy.release();
      }
    out.print("\r\n      ");
 
   } while (config1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
}
if(config1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
   __currentTag = null;
   _releaseTags(config1);
   return;
}
 else{
   __currentTag = config1.getParent();
   config1.release();
}
    out.print("\r\n    ");
 
            } while (dialog.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        } finally {
           // A body is popped only when this dialog pushed one; __and10 records whether that
           // happened.
           if (__and10 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
              out = pageContext.popBody();
           }
        }
}

// doEndTag runs whether or not the body was evaluated, so a dialog that skipped its body still
// gets its end processing.
if(dialog.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
   __currentTag = null;
   _releaseTags(dialog);
   return;
}
 else{
   __currentTag = dialog.getParent();
   dialog.release();
}
    out.print("\r\n    ");
 
// dialog is non-null here, so the released config dialog handler is reused under the same parent,
// with its name changed to notes.
if(dialog == null) {
   dialog = new weblogic.management.console.tags.form.DialogTag();
}
dialog.setPageContext(pageContext);
dialog.setParent(page);
__currentTag = dialog;
dialog.setName(weblogic.utils.StringUtils.valueOf("notes"));
int __and12 = dialog.doStartTag();
if(__and12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
   if (__and12 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      out = pageContext.pushBody();
      dialog.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
      dialog.doInitBody();
   }
 
        try {
                do { 
    out.print("\r\n      ");
 
   // config1 is reused in the same way after its release at the end of the config dialog.
   if(config1 == null) {
      config1 = new weblogic.management.console.tags.form.ThreeColumnFormTag();
   }
   config1.setPageContext(pageContext);
   config1.setParent(dialog);
   __currentTag = config1;
   int __and19 = config1.doStartTag();
   if (__and19 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
      throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
   }
   if(__and19 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do { 
    out.print("\r\n        ");
 
if(notes == null) {
   notes = new weblogic.management.console.tags.form.ReflectingControlTag();
}
notes.setPageContext(pageContext);
notes.setParent(config1);
__currentTag = notes;
notes.setAttribute(weblogic.utils.StringUtils.valueOf("Notes"));
// The attribute strings become Integer 40 and 6, which set the Notes control's width and height.
notes.setWidth(java.lang.Integer.valueOf(weblogic.utils.StringUtils.valueOf("40")));
notes.setHeight(java.lang.Integer.valueOf(weblogic.utils.StringUtils.valueOf("6")));
weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, notes, notes.doStartTag(), true);
if(notes.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
   __currentTag = null;
   _releaseTags(notes);
   return;
}
 else{
   __currentTag = notes.getParent();
   notes.release();
}
    out.print("\r\n      ");
 
   } while (config1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
}
if(config1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
   __currentTag = null;
   _releaseTags(config1);
   return;
}
 else{
   __currentTag = config1.getParent();
   config1.release();
}
    out.print("\r\n    ");
 
            } while (dialog.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        } finally {
           // As above, the body is popped only if this notes dialog pushed one, as recorded in
           // __and12.
           if (__and12 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
              out = pageContext.popBody();
           }
        }
}

if(dialog.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
   __currentTag = null;
   _releaseTags(dialog);
   return;
}
 else{
   __currentTag = dialog.getParent();
   dialog.release();
}
    out.print("\r\n    ");
 
            } while (page.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
    } finally {
       // This closes the outer page dialog's buffering. It runs after both inner dialogs have
       // popped their own bodies, so out returns to the writer in use before page started.
       if (__and8 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          out = pageContext.popBody();
       }
    }
   }

// page's end tag runs after both dialogs have finished, so a SKIP_PAGE here releases page, pt,
// theBean and action.
if(page.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
   __currentTag = null;
   _releaseTags(page);
   return;
}
 else{
   __currentTag = page.getParent();
   page.release();
}
    out.print("\r\n  ");
 
   } while (pt.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
}
if(pt.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
   __currentTag = null;
   _releaseTags(pt);
   return;
}
 else{
   __currentTag = pt.getParent();
   pt.release();
}
    out.print("\r\n ");
 
            } while (theBean.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        }
if(theBean.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            __currentTag = null;
            _releaseTags(theBean);
            return;
        }
 else{
            __currentTag = theBean.getParent();
            theBean.release();
        }
// After theBean closes, the attribute is read once more, so theBean1 reflects what the tag left in
// scope.
theBean1 =(weblogic.management.configuration.JMSFileStoreMBean)pageContext.findAttribute("theBean");
    out.print("\r\n");
 
            } while (action.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        }
if(action.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            __currentTag = null;
            _releaseTags(action);
            return;
        }
 else{
            __currentTag = action.getParent();
            action.release();
        }
// The same final re-read is done for "action" after the outermost tag is released.
action1 =(weblogic.management.console.actions.mbean.MBeanDialogAction)pageContext.findAttribute("action");
    out.print("\r\n\r\n\r\n\r\n");
 
/*
    End of page
*/

   } catch(Throwable t) {
         // Pops every body still pushed by a buffering dialog until out is the top-level writer
         // again, so the error handling does not write into a nested body buffer.
         while (out != null && out != _originalOut) {
             out = pageContext.popBody();
         }
         // __currentTag is the innermost open handler, so releasing it and its parents covers
         // every tag still active when the failure happened.
         if (__currentTag != null) {
             _releaseTags(__currentTag);
         }
         ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);            
   }
}


	/**
	 * Releases t and each ancestor reached through getParent. Each parent is read before release
	 * runs, so the next step is fixed already. An exception from one release is swallowed so the
	 * walk goes on up the chain. For a failure inside notes, it releases notes, config1, dialog,
	 * page, pt, theBean and action, in that order.
	 */
	private static void _releaseTags(javax.servlet.jsp.tagext.Tag t) {
		while (t != null) {
			javax.servlet.jsp.tagext.Tag current = t;
			t = t.getParent();
			try {
				current.release();
			} catch(Exception e) {
				/* one bug in one custom tag shouldn't stop other tags from being released */
			}
		}	
	}	
 /**
  * Runs the same staleness test as _isStale, but with a StaleChecker supplied by the caller, so it
  * needs no servlet instance or config.
  */
 public static boolean _staticIsStale(final weblogic.servlet.jsp.StaleChecker checker) { 
 java.util.zip.ZipFile war = null;
 long warTimeStamp = 0;
if(checker.isResourceStale("/domain/JMSFileStore.jsp",1077838321109L,"7.0.5.0","America/Los_Angeles") ) {
return true;
}
 return false;
}
}
