/*
 * Writes client-side JavaScript that forms use to track unsaved changes, submit their values and
 * enable or disable controls that depend on checkboxes. A request-scoped marker makes sure the
 * script is written at most once per request, even if several includes reach this page. The script
 * sits inside a ScriptTag. A TextTag nested in it writes the text of the "form.save-changes" entry
 * into the middle of the script, where it becomes the message of the unsaved-changes confirm
 * dialog. Exceptions unwind body writers and release the open tags as in the sidebar page, but no
 * error page is named here.
 */
package weblogic.management.console.webapp._common;

import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

/**
 * Javascript functions and variables required to support a core set of actions
 * that all forms should have. Also contains functions for handling dependencies
 * amongst controls on a page.
 *
 */
public final class __simpleformtag_javascript  extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator 
{


    /**
     * Same check as the sidebar page, against /common/SimpleFormTag_javascript.jsp.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker stale = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
        if (stale.isResourceStale("/common/SimpleFormTag_javascript.jsp",1077838320171L , "7.0.5.0", "America/Los_Angeles" )) { return true; }
         return false;

    }
    
    public void _jspService(javax.servlet.http.HttpServletRequest request,
                            javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {
        getServletConfig().getServletContext();
        javax.servlet.jsp.tagext.Tag _activeTag = null;
        int __result_CUR_TAG=0;
        weblogic.management.console.tags.TextTag __eb_CUR_TAG=null;
        weblogic.management.console.tags.ScriptTag __eb_CUR_TAG1=null;
        // Unlike the sidebar page, no error page is passed, so exceptions go to the page context
        // without a configured error page.
        javax.servlet.jsp.PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        JspWriter invokeOut = out;
        request.getSession(true);
            try {


out.print("\r\n\r\n\r\n");




// emit the script only once per request
if(pageContext.getAttribute(getClass().toString(), PageContext.REQUEST_SCOPE) == null){
		 // The key is the string form of this class, and the value is a fresh Object used only as
		 // a non-null marker; a second pass in the same request finds it and writes only the
		 // surrounding line breaks.
		 pageContext.setAttribute(getClass().toString(), new Object(), PageContext.REQUEST_SCOPE);
out.print("\r\n\r\n");




if (__eb_CUR_TAG1 == null )
    __eb_CUR_TAG1 = new weblogic.management.console.tags.ScriptTag();
__eb_CUR_TAG1.setPageContext(pageContext);
__eb_CUR_TAG1.setParent(null);
_activeTag = __eb_CUR_TAG1;
__result_CUR_TAG=__eb_CUR_TAG1.doStartTag();
if(__result_CUR_TAG == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
   throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.ScriptTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
// The script body is written once per pass, and passes repeat only while the ScriptTag's
// doAfterBody returns EVAL_BODY_BUFFERED.
if (__result_CUR_TAG != Tag.SKIP_BODY) {
     do {


// _dependencies maps a checkbox name to the list of control names it governs; initDependency
// appends to that list and calls controlChanged at once, so dependents start out matching the
// box's current state. formUnloadCheck does nothing while a submit is in progress, and otherwise
// asks for confirmation before submitting a dirty form.
out.print("\r\n\r\n\r\n\r\n\r\n\r\n\r\nvar _dependencies;\r\n\r\n\r\nfunction initDependency(checkboxName,controlName) {\r\n  if (_dependencies == null) _dependencies = new Array();\r\n  var list = _dependencies[checkboxName];\r\n  if (list == null) {\r\n    list = new Array();\r\n    _dependencies[checkboxName] = list;\r\n  }\r\n  list[list.length] = controlName;\r\n  controlChanged(checkboxName); \r\n}\r\n\r\n\r\nfunction formUnloadCheck(formname) \r\n{\r\n  if (isSubmitting == true) return;\r\n  var form = getForm(formname);\r\n  if (isDirty(formname)) {\r\n    if (window.confirm(\"");




if (__eb_CUR_TAG == null )
    __eb_CUR_TAG = new weblogic.management.console.tags.TextTag();
__eb_CUR_TAG.setPageContext(pageContext);
// Making the ScriptTag the parent means a failure inside the TextTag releases both tags through
// _releaseTags.
__eb_CUR_TAG.setParent(__eb_CUR_TAG1);
_activeTag = __eb_CUR_TAG;
// This print ends just after an opening double quote, so whatever the TextTag writes becomes the
// contents of the confirm() message string.
__eb_CUR_TAG.setTextId(weblogic.utils.StringUtils.valueOf("form.save-changes"));
__result_CUR_TAG=__eb_CUR_TAG.doStartTag();
if(__result_CUR_TAG == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
   throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
// TextTag has no body to evaluate, so the code goes straight from doStartTag to doEndTag.
if(__eb_CUR_TAG.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
    _activeTag=null;
    _releaseTags(__eb_CUR_TAG);
   return;
}
// Control returns to the enclosing ScriptTag, which is again the tag to release if an exception
// follows.
_activeTag = __eb_CUR_TAG.getParent();




__eb_CUR_TAG.release();
// clickedSubmit sets isSubmitting and re-enables every element, because the HTML standard leaves
// disabled controls out of a form submission. controlChanged disables each dependent when its
// checkbox is unchecked. isDirty skips submit, hidden, button and select-multiple controls and
// reports true at the first control whose current value differs from its default; for example, a
// checkbox with checked true and defaultChecked false makes the form dirty.
out.print("\")) {\r\n\r\n      var form = getForm(formname);\r\n      form.submit();\r\n    }\r\n  }\r\n}\r\n\r\nfunction clickedSubmit(formname) \r\n{\r\n\r\n  var formxx = getForm(formname);\r\n  isSubmitting = true;\r\n\r\n\r\n  for(var i=0; i<formxx.elements.length; i++) {\r\n    var control = formxx.elements[i];\r\n    control.disabled = false;\r\n  }\r\n\r\n\r\n\r\n}\r\n\r\n\r\n\r\n\r\n\r\nfunction controlChanged(controlName) \r\n{\r\n  if (_dependencies == null) return;\r\n  var control = getControl(controlName);\r\n  if (control.type == 'checkbox') {\r\n    var isChecked = control.checked;\r\n    var dependents = _dependencies[controlName];\r\n    if (dependents != null) {\r\n      for(var i=0; i<dependents.length; i++) {\r\n        getControl(dependents[i]).disabled = !isChecked;  \r\n      }\r\n    }\r\n  }\r\n}\r\n\r\n\r\nfunction getForm(formname) \r\n{\r\n  return document.forms[formname];\r\n}\r\n\r\nvar isSubmitting = false;\r\n\r\n\r\nfunction isDirty(formname) \r\n{\r\n  var form = getForm(formname);\r\n  for(var i=0; i<form.elements.length; i++) {\r\n    var control = form.elements[i];\r\n\r\n\r\n    if (control.type =");
// getFormFor ignores its argument and always returns the first form in the document. getControl
// scans that form by name, and if nothing matches it returns the last element it looked at. For
// select-one, the current value is the value of the first selected option, or null if no option is
// selected.
out.print("= 'submit' || control.type == 'hidden' || control.type == 'button') { continue; }\r\n\r\n\r\n    if (control.type == 'select-multiple') { continue; }\r\n\r\n\r\n    if (getControlValue(control) != getControlDefaultValue(control)) {\r\n      return true;\r\n    }\r\n  }\r\n  return false;\r\n}\r\n\r\n\r\nfunction getControl(controlName) \r\n{\r\n  var form = getFormFor(controlName);\r\n  var control;\r\n  for(var i=0; i<form.elements.length; i++) {\r\n    control = form.elements[i];\r\n    if (control.name == controlName) break;\r\n  }\r\n  return control;\r\n}\r\n\r\n\r\nfunction getFormFor(controlName) {\r\n  return document.forms[0];\r\n}\r\n\r\n\r\nfunction getControlValue(control) \r\n{\r\n  if (control.type == 'checkbox') {\r\n    return control.checked;\r\n/*\r\n    var out = \"\";\r\n    for(var i=0; i<control.options.length; i++) {\r\n      if (control.options[i].selected) {\r\n        out = out+control.options[i].value+\"\\n\";\r\n      }\r\n    }\r\n    return out;\r\n*/\r\n  } else if (control.type == 'select-one') {\r\n    var val;\r\n    var def;\r\n    for(var i=0; i<control.options.length; i");
// The default value of a select-one is the value of the first option with defaultSelected set.
// select-multiple returns null, and isDirty skips that type anyway.
out.print("++) {\r\n      if (control.options[i].selected) {\r\n        return control.options[i].value;\r\n      }\r\n    }\r\n    return null;\r\n  } else {\r\n    return control.value;\r\n  }\r\n}\r\n\r\nfunction getControlDefaultValue(control) {\r\n  if (control.type == 'checkbox') {\r\n    return control.defaultChecked;\r\n  } else if (control.type == 'select-multiple') {\r\n    return null;\r\n/*\r\n    var out = \"\";\r\n    for(i=0; i<control.options.length; i++) {\r\n      if (control.options[i].selected) {\r\n        out = out+control.options[i].defaulSelected+\"\\n\";\r\n      }\r\n    }\r\n    return out;\r\n*/\r\n  } else if (control.type == 'select-one') {\r\n    var val;\r\n    var def;\r\n    for(var i=0; i<control.options.length; i++) {\r\n      if (control.options[i].defaultSelected) {\r\n        return control.options[i].value;\r\n      }\r\n    }\r\n    return \"\";\r\n  } else {\r\n    return control.defaultValue;\r\n  }\r\n}\r\n\r\n\r\n\r\n\r\n\r\n\r\n");


     } while(__eb_CUR_TAG1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
} 

// On SKIP_PAGE the ScriptTag is released and the method returns before the closing line breaks are
// written.
if(__eb_CUR_TAG1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
    _activeTag=null;
    _releaseTags(__eb_CUR_TAG1);
   return;
}
_activeTag = __eb_CUR_TAG1.getParent();




__eb_CUR_TAG1.release();


out.print("\r\n\r\n");
}

out.print("\r\n\r\n\r\n");

            } catch( Throwable __exception ) {
               // pop everything off the stack
               while( out != null && out != invokeOut )
                               out = pageContext.popBody();
               // The chain released here starts at either the TextTag or the ScriptTag, whichever
               // was open when the exception was thrown.
               _releaseTags(_activeTag);
               ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException( __exception);
            }
    }
    
    /**
     * Reads each parent before releasing the current tag and swallows release failures, so the
     * whole chain is always visited; null does nothing.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
        while (tag != null) {
                javax.servlet.jsp.tagext.Tag current = tag;
                tag = tag.getParent();
                try { current.release(); } catch (Exception e) { }
            }
    }
        /**
         * Performs the same check as _isStale, but takes the checker directly, without going
         * through the servlet config.
         */
        public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stale) {
        if (stale.isResourceStale("/common/SimpleFormTag_javascript.jsp",1077838320171L , "7.0.5.0", "America/Los_Angeles" )) { return true; }
         return false;
    }
}
