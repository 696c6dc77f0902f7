/*
 * Renders the MBean policy console page by running three nested custom tags and then writing a
 * script block that drives the page's MBean selection forms. The action tag runs first and stores
 * an object under the id action; that object is read back from the page context and handed to the
 * policy tag nested inside the page tag. Each tag is started, its body is repeated while
 * doAfterBody asks for it again, and then the tag is ended and released. _activeTag tracks the
 * innermost open tag so the catch block can release the open chain before passing the error on.
 */
package weblogic.management.console.webapp._security;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTag;

import weblogic.management.console.actions.security.MBeanPolicyAction;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;

public final class __mbeanpolicy extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator{

    /**
     * Casts the servlet context to StaleChecker, so a context that does not implement it fails
     * here with a ClassCastException; the check itself matches _staticIsStale.
     */
    public boolean _isStale() {
      ServletContext application = this.getServletConfig().getServletContext();
      StaleChecker checker;
        java.util.Date mbeanpolicy_jsp = null;
        long   mbeanpolicy_jspRefreshTime = 0L;
      checker = (StaleChecker) application;
            if (checker.isResourceStale("/security/MBeanPolicy.jsp", 1077838326109L
            , "7.0.5.0", "America/Los_Angeles")) {
                return true;
            }
      return false;
    }

  /**
   * Writes the page in a fixed order: action, page and policy tags, then the script that reads the
   * selectedMBean request parameter; any Throwable goes to the catch block at the end.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    weblogic.management.console.actions.security.MBeanPolicyAction action = null;
    weblogic.management.console.tags.deprecated.PageTag pageTag = null;
    weblogic.management.console.tags.ScriptTag scriptTag = null;
    weblogic.management.console.tags.security.MBeanPolicyTag mBeanPolicyTag = null;
    javax.servlet.jsp.tagext.Tag _activeTag = null;

    javax.servlet.jsp.JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    // declare and set well-known variables:
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    javax.servlet.jsp.JspWriter out = null;
    Object page = this;
    JspWriter _originalOut;
    _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    // The arguments name /common/error.jsp as the error page, require a session, and set an
    // 8192-character output buffer with autoflush on.
    pageContext = _jspxFactory.getPageContext(this, request, response,
                      "/common/error.jsp", true, 8192, true);

    out = pageContext.getOut();
    _originalOut = out;

    // Makes sure a session exists before any output is written, since creating one later could
    // need a cookie header after the response is committed.
    request.getSession(true);

    try {

      out.print("\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n\r\n");
        weblogic.management.console.tags.deprecated.ActionTag actionTag = null;
        if (actionTag == null){
          actionTag = new weblogic.management.console.tags.deprecated.ActionTag();
        }
        actionTag.setPageContext(pageContext);
        actionTag.setParent(null);
        _activeTag = actionTag;

  actionTag.setId(weblogic.utils.StringUtils.valueOf("action"));


      actionTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.security.MBeanPolicyAction"));
        // A start result of EVAL_BODY_BUFFERED is rejected for each tag here, because these tag
        // classes do not implement BodyTag and so cannot receive a body buffer.
        int actionTag_r = actionTag.doStartTag();
        if (actionTag_r == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }

// Read only after doStartTag, so whatever the tag stored under the id action is seen;
// findAttribute searches the page, request, session and application scopes in that order. A value
// of another type fails the cast and lands in the catch block.
action = (MBeanPolicyAction)pageContext.findAttribute("action");
        if (actionTag_r != weblogic.management.console.tags.deprecated.ActionTag.SKIP_BODY) {
        do {

          
// Read again on each pass of the body loop, so a later pass sees any object that doAfterBody
// stored under the same id.
action = (MBeanPolicyAction)pageContext.findAttribute("action");

          out.print("\r\n    ");
          { // begin name block

        if (pageTag == null){
          pageTag = new weblogic.management.console.tags.deprecated.PageTag();
        }
        pageTag.setPageContext(pageContext);
        pageTag.setParent(actionTag);
        _activeTag = pageTag;
        int pageTag_r = pageTag.doStartTag();
        if (pageTag_r == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if (pageTag_r != weblogic.management.console.tags.deprecated.PageTag.SKIP_BODY) {
        do {

          out.print("\r\n      ");
          { // begin name block

        if (mBeanPolicyTag == null){
          mBeanPolicyTag = new weblogic.management.console.tags.security.MBeanPolicyTag();
        }
        mBeanPolicyTag.setPageContext(pageContext);
        mBeanPolicyTag.setParent(pageTag);
        _activeTag = mBeanPolicyTag;
 // The policy tag gets its data only through this action object, so it must be set before
 // doStartTag.
 mBeanPolicyTag.setAction(action);
        int mBeanPolicyTag_r = mBeanPolicyTag.doStartTag();
        if (mBeanPolicyTag_r == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.security.MBeanPolicyTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
          // SKIP_PAGE from any end tag stops the page: the tag and all of its parents are released
          // and the method returns without writing the rest.
          if (mBeanPolicyTag.doEndTag() == weblogic.management.console.tags.security.MBeanPolicyTag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(mBeanPolicyTag);
            return;
          }
          // Moving _activeTag back to the parent keeps the catch block from releasing a tag that
          // has already been released.
          _activeTag = mBeanPolicyTag.getParent();
          mBeanPolicyTag.release();
        } // end name block
          
          // The page tag's body, which holds the policy tag, runs again for as long as doAfterBody
          // returns EVAL_BODY_AGAIN.
          out.print("\r\n    ");     } while (pageTag.doAfterBody() == weblogic.management.console.tags.deprecated.PageTag.EVAL_BODY_AGAIN);
        }
          if (pageTag.doEndTag() == weblogic.management.console.tags.deprecated.PageTag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(pageTag);
            return;
          }
          _activeTag = pageTag.getParent();
          pageTag.release();
        } // end name block
            
            out.print("\r\n");     } while (actionTag.doAfterBody() == weblogic.management.console.tags.deprecated.ActionTag.EVAL_BODY_AGAIN);
        }
          // Ends the outermost tag; after this point no tag is open until the script tag starts.
          if (actionTag.doEndTag() == weblogic.management.console.tags.deprecated.ActionTag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(actionTag);
            return;
          }
          _activeTag = actionTag.getParent();
          actionTag.release();


      

// Read once more after the tag chain has closed, picking up the final value stored under action.
action = (MBeanPolicyAction)pageContext.findAttribute("action");

      out.print("\r\n");
      
// When the parameter is absent this is null, and String.valueOf below turns it into the text null,
// so the script's type holds "null" and its non-empty test still passes.
String selectedMBean = pageContext.getRequest().getParameter("selectedMBean");

      out.print("\r\n\r\n");
   { // begin name block

        if (scriptTag == null){
          scriptTag = new weblogic.management.console.tags.ScriptTag();
        }
        scriptTag.setPageContext(pageContext);
        scriptTag.setParent(null);
        _activeTag = scriptTag;
        int scriptTag_r = scriptTag.doStartTag();
        if (scriptTag_r == BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class weblogic.management.console.tags.ScriptTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        if (scriptTag_r != weblogic.management.console.tags.ScriptTag.SKIP_BODY) {
        do {

          out.print("\r\n\r\n var type = \"");
          // Escaping keeps the parameter inside the quoted script string; for example a"b<c is
          // written as a\"b\x3Cc.
          out.print(_jsStringEscape(String.valueOf(selectedMBean )));
          // The script copies the chosen option into the hidden selectedMBean and
          // selectedMBeanType fields. The instance and method helpers append a colon and each
          // selected value, so picking a and b adds :a:b. doCheck fills these fields first and
          // refuses to submit while no MBean type is set.
          out.print("\";\r\n\r\n if (type != null && type != \"\")\r\n {\r\n  pickSelected();\r\n }\r\n\r\n function doChangeSelect(){\r\n\r\n  doGetInstances();\r\n  document.mbeanForm.submit();\r\n\r\n }\r\n\r\n function pickSelected()\r\n {\r\n  for (var i=0;i < document.mbeanForm.MBeans.options.length;i++)\r\n  {\r\n    if (document.mbeanForm.MBeans.options[i].value == type) document.mbeanForm.MBeans.options[i].selected = true;\r\n  }\r\n }\r\n\r\n\r\n function doSelected()\r\n  {\r\n    var result = true;\r\n    var selectedvalues = \"\";\r\n    var selectName = document.mbeanForm.MBeans;\r\n    var numElements = document.mbeanForm.MBeans.length;\r\n    for(var index=0; index<numElements; index++)\r\n    {\r\n      if(selectName.options[index].selected == true)\r\n      {\r\n        document.mbeanForm.selectedMBean.value = selectName.options[index].value;\r\n        document.protectForm.selectedMBeanType.value = selectName.options[index].value;\r\n        //alert(\"selected mbean is \" + document.protectForm.selectedMBeanType.value);\r\n      }\r\n    }\r\n    return result;\r\n  }\r\n\r\n  function doGetInstances()\r\n  {\r\n    var result = true;\r\n    var selectedvalues = \"\";\r\n    var selectName = document.mbeanForm.MBeans;\r\n    var numElements = document.mbeanForm.MBeans.length;\r\n    for(var index=0; index<numElements; index++)\r\n    {\r\n      if(selectName.options[index].selected == true)\r\n      {\r\n        document.mbeanForm.selectedMBean.value = selectName.options[index].value;\r\n        document.protectForm.selectedMBeanType.value = selectName.options[index].value;\r\n        //alert(\"doGetInstances Called\");\r\n      }\r\n\r\n    }\r\n    return result;\r\n  }\r\n\r\n  function doSetData()\r\n  {\r\n    doSelectedInstances();\r\n    doSelected();\r\n    //doSelectedMethods();\r\n  }\r\n\r\n  function doSelectedMethods()\r\n  {\r\n    var result = true;\r\n    var mBSelectedMethods = new Array();\r\n    var selectName = document.mbeanMethods.MBeansMethods;\r\n    var numElements = document.mbeanMethods.MBeansMethods.length;\r\n    //alert(\"in doSelectedMethods\");\r\n    //alert(\"numElements is \" + numElements);\r\n    for(var index=0; index<numElements; index++)\r\n    {\r\n      //alert(\"element is \" + selectName.options[index].value);\r\n      if(selectName.options[index].selected == true)\r\n      {\r\n        //alert(\"selected method is \" + selectName.options[index].value);\r\n        mBSelectedMethods[index] = selectName.options[index].value;\r\n        protectForm.selectedMethods.value = protectForm.selectedMethods.value + \":\" + selectName.options[index].value;\r\n      }\r\n        //alert(protectForm.selectedMethods.value);\r\n    }\r\n    return result;\r\n  }\r\n\r\n  function doSelectedInstances()\r\n  {\r\n    var result = true;\r\n    var mbeans = new Array();\r\n    var selectName = document.mbeanInstances.selectedMBeans;\r\n    var numElements = document.mbeanInstances.selectedMBeans.length;\r\n    //alert(\"in doSelectedInstances\");\r\n    //alert(\"numElements is \" + numElements);\r\n    for(var index=0; index<numElements; index++)\r\n    {\r\n      //alert(\"element is \" + selectName.options[index].value);\r\n      if(selectName.options[index].selected == true)\r\n      {\r\n        //alert(\"selected Instance is \" + selectName.options[index].value);\r\n        mbeans[index] = selectName.options[index].value;\r\n        document.protectForm.selectedInstances.value = document.protectForm.selectedInstances.value + \":\" + selectName.options[index].value;\r\n      }\r\n        //alert(document.protectForm.selectedInstances.value);\r\n    }\r\n    return result;\r\n  }\r\n\r\n  function doCheck()\r\n  {\r\n    //this function is useful for debugging, can put a trap in to check variables\r\n    doSetData();\r\n\r\n    if (document.protectForm.selectedMBeanType.value == \"\")\r\n    {\r\n      alert(\"You must pick an MBean Type\")\r\n      return false;\r\n    }\r\n\r\n    return true;\r\n  }\r\n\r\n");
     } while (scriptTag.doAfterBody() == weblogic.management.console.tags.ScriptTag.EVAL_BODY_AGAIN);
        }
          if (scriptTag.doEndTag() == weblogic.management.console.tags.ScriptTag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(scriptTag);
            return;
          }
          _activeTag = scriptTag.getParent();
          scriptTag.release();
        } // end name block
          
          out.print("\r\n");
      
      } catch (Throwable t) {
        // Pops every nested body writer until the original writer is current again, so output
        // resumes on the page's own stream; a null writer ends the loop.
        while (out != _originalOut) {
          if (out == null) {
            break;
          }
          out = pageContext.popBody();
        }
        // Releases the innermost open tag and every parent above it before the page context
        // handles the throwable using the error page given at setup.
        _releaseTags(_activeTag);
        ((PageContextImpl)pageContext).handlePageException(t);
      }
  }

  // escapes a value for use inside a double-quoted JavaScript string literal
  private static String _jsStringEscape(String value){
    // Sizing the buffer to the input length avoids regrowth when nothing needs escaping; escaped
    // characters can still make it grow.
    StringBuffer buf = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '\\': buf.append("\\\\"); break;
        case '"': buf.append("\\\""); break;
        case '\'': buf.append("\\'"); break;
        // Angle brackets become hex escapes, so a value holding a closing script tag cannot end
        // the script block early.
        case '<': buf.append("\\x3C"); break;
        case '>': buf.append("\\x3E"); break;
        case '\r': buf.append("\\r"); break;
        case '\n': buf.append("\\n"); break;
        default: buf.append(c);
      }
    }
    return buf.toString();
  }

  /**
   * Walks from the given tag up through its parents and releases each one; a null tag does
   * nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag){
    while(tag != null) {
      javax.servlet.jsp.tagext.Tag t = tag;
      // The parent is read before release, because release may reset the tag's state, including
      // its parent link.
      tag = tag.getParent();
      try {
    // Exceptions are swallowed so that one failing release does not stop the parents from being
    // released.
    t.release();
      } catch (Exception e) {}
    }
  }
    /**
     * Same check as _isStale, but it takes the checker directly so it can be called without an
     * instance of this class.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        java.util.Date mbeanpolicy_jsp = null;
        long   mbeanpolicy_jspRefreshTime = 0L;
            if (checker.isResourceStale("/security/MBeanPolicy.jsp", 1077838326109L
            , "7.0.5.0", "America/Los_Angeles")) {
                return true;
            }
      return false;
    }
}
