/*
 * Writes the client-side JavaScript for a two-list chooser control, at most once per request. The
 * first inclusion marks the request with an attribute keyed on this class, and later inclusions in
 * the same request skip the script. The script is written as the body of a ScriptTag. Its
 * functions move selected options between two select lists, shift selected options up or down,
 * copy a list's values into a hidden field, and switch button images between normal, clicked and
 * disabled variants by file name suffix.
 */
package weblogic.management.console.webapp._common;

import javax.servlet.jsp.PageContext;

public final class __choosercontroltag_javascript extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  public boolean _isStale() {
    final javax.servlet.ServletContext application = getServletConfig().getServletContext(); 
    final weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)application; 
    long lastModified = 0;
    if (checker.isResourceStale("/common/ChooserControlTag_javascript.jsp", 1077838320140l, "7.0.5.0", "America/Los_Angeles")) { return true; }
    return false;
  }

  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException 
  {
    final javax.servlet.ServletContext application = getServletConfig().getServletContext();
    javax.servlet.jsp.tagext.Tag __currentTag = null;
    int __tagCount = 0;
    int result;
    javax.servlet.jsp.tagext.Tag __parentTag = null;
    weblogic.management.console.tags.ScriptTag __scripttag = null;

    __choosercontroltag_javascript __jsp = this;
    // No error page is given here, unlike the other pages in this package.
    final javax.servlet.jsp.PageContext pageContext =
        javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(
            this, request, response, null, true, 8192, true);

    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    javax.servlet.jsp.JspWriter __originalOut = out;
    javax.servlet.http.HttpSession session = request.getSession(true);
    try {

      out.print("\r\n");

      out.print("\r\n\r\n\r\n");
      // emit the script only once per request
      if (pageContext.getAttribute(getClass().toString(), PageContext.REQUEST_SCOPE) == null) {
        // The key is getClass().toString(), the word class followed by this class's name. The
        // value is a new Object whose only role is to be non-null. Because the scope is
        // REQUEST_SCOPE, a second inclusion in the same request prints nothing, but a new request
        // prints the script again.
        pageContext.setAttribute(getClass().toString(), new Object(), PageContext.REQUEST_SCOPE);

      out.print("\r\n\r\n");


    if (__scripttag == null) {
      __scripttag = new weblogic.management.console.tags.ScriptTag();
    }
    __scripttag.setPageContext(pageContext);
    // ScriptTag has no parent, so _releaseTags on it releases just this one tag.
    __scripttag.setParent(null);
    __currentTag = __scripttag;


    int __scripttag_result = __scripttag.doStartTag();

    if (__scripttag_result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
      throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.ScriptTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }


    if (__scripttag_result != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      // In the script below, shiftSelected places each selected option at its index plus howFar,
      // probing back toward its own side for a free slot, then fills the gaps with the unselected
      // options in order. For example, with A,B,C, B selected and howFar 1, B goes to slot 2, then
      // A and C take slots 0 and 1, giving A,C,B; with howFar -1 the result is B,A,C.
      do {

      // moveSelected removes the selected options from one list, with i-- because the list shifts
      // after each removal. It puts them ahead of the target's existing options, which are
      // deselected, then calls selectionChanged. updateHiddenChooserField joins the option values
      // with newlines. enableButton finds images named movefrom_, shiftup_ or shiftdown_ plus a
      // list name, swaps .gif or _clicked.gif for _disabled.gif to disable, and strips _disabled
      // to enable. pushButton leaves disabled images alone.
      out.print("\r\n\r\n\r\n\r\nfunction cloneOption(option) {\r\n  var out = new Option(option.text,option.value);\r\n  out.selected = option.selected;\r\n  out.defaultSelected = option.defaultSelected;\r\n  return out;\r\n}\r\n\r\n\r\nfunction shiftSelected(chosen,howFar) {\r\n  var opts = chosen.options;\r\n  var newopts = new Array(opts.length);\r\n  var start; var end; var incr;\r\n  if (howFar > 0) {\r\n    start = 0; end = newopts.length; incr = 1; \r\n  } else {\r\n    start = newopts.length - 1; end = -1; incr = -1; \r\n  }\r\n\t  \r\n\r\n  for(var sel=start; sel != end; sel+=incr) {\r\n    if (opts[sel].selected) {\r\n      setAtFirstAvailable(newopts,cloneOption(opts[sel]),sel+howFar,-incr);\r\n    }\r\n  }\r\n\r\n\r\n  for(var uns=start; uns != end; uns+=incr) {\r\n    if (!opts[uns].selected) {\r\n      setAtFirstAvailable(newopts,cloneOption(opts[uns]),start,incr);\r\n    }\r\n  }\r\n\r\n\r\n   opts.length = 0;\r\n  for(i=0; i<newopts.length; i++) {\r\n    opts[opts.length] = newopts[i]; \r\n  }\r\n}\r\n\r\nfunction setAtFirstAvailable(array,obj,startIndex,incr) {\r\n  if (startIndex < 0) startIndex = 0;\r\n  if (startIndex >= array.length) startIndex = array.length -1;\r\n  for(var xxx=startIndex; xxx>= 0 && xxx<array.length; xxx += incr) {\r\n    if (array[xxx] == null) {\r\n      array[xxx] = obj; \r\n      return; \r\n    }\r\n  }\r\n}\r\n\r\n\r\nfunction moveSelected(from,to) {\r\n\r\n  newTo = new Array();\r\n  for(i=0; i<from.options.length; i++) {\r\n    if (from.options[i].selected) {\r\n      newTo[newTo.length] = cloneOption(from.options[i]);\r\n      from.options[i] = null;\r\n      i--;\r\n    }\r\n  }\r\n\r\n  for(i=0; i<to.options.length; i++) {\r\n    newTo[newTo.length] = cloneOption(to.options[i]);\r\n\r\n    newTo[newTo.length-1].selected = false;\r\n  }\r\n\r\n  to.options.length = 0;\r\n\r\n  for(i=0; i<newTo.length; i++) {\r\n    to.options[to.options.length] = newTo[i];\r\n  }\r\n  selectionChanged(to,from);\r\n}\r\n\r\n\r\nfunction updateHiddenChooserField(chosen,hidden) {\r\n  hidden.value='';\r\n  var opts = chosen.options;\r\n  for(var i=0; i<opts.length; i++) {\r\n    hidden.value = hidden.value + opts[i].value;\r\n    if (i<opts.length-1) hidden.value = hidden.value + \"\\n\";\r\n  }\r\n}\r\n\r\n\r\n\r\nfunction selectionChanged(selectedElement,unselectedElement) {\r\n  for(i=0; i<unselectedElement.options.length; i++) {\r\n    unselectedElement.options[i].selected=false;\r\n  }\r\n  enableButton(\"movefrom_\"+selectedElement.name,\r\n               (selectedElement.selectedIndex != -1));\r\n  enableButton(\"movefrom_\"+unselectedElement.name,\r\n               (unselectedElement.selectedIndex != -1));\r\n\r\n  enableButton(\"shiftdown_\"+selectedElement.name,\r\n               (selectedElement.selectedIndex != -1));\r\n  enableButton(\"shiftup_\"+selectedElement.name,\r\n               (selectedElement.selectedIndex != -1));\r\n  enableButton(\"shiftdown_\"+unselectedElement.name,\r\n               (unselectedElement.selectedIndex != -1));\r\n  enableButton(\"shiftup_\"+unselectedElement.name,\r\n               (unselectedElement.selectedIndex != -1));\r\n\r\n}\r\n\r\n\r\n\r\nfunction enableButton(buttonName,enable) {\r\n  var img = document.images[buttonName]; \r\n  if (img == null) return; \r\n  var src = img.src; \r\n  var und = src.lastIndexOf(\"_disabled.gif\"); \r\n\r\n  if (und != -1) { \r\n    if (enable) img.src = src.substring(0,und)+\".gif\"; \r\n  } else { \r\n    if (!enable) {\r\n      var gif = src.lastIndexOf(\"_clicked.gif\"); \r\n      if (gif == -1) gif = src.lastIndexOf(\".gif\"); \r\n      img.src = src.substring(0,gif)+\"_disabled.gif\";\r\n    }\r\n  }\r\n}\r\n\r\n\r\n\r\nfunction pushButton(buttonName,push) {\r\n  var img = document.images[buttonName]; \r\n  if (img == null) return; \r\n  var src = img.src; \r\n  var und = src.lastIndexOf(\"_disabled.gif\"); \r\n  if (und != -1) return false; \r\n  und = src.lastIndexOf(\"_clicked.gif\"); \r\n\r\n  if (und == -1) { \r\n    var gif = src.lastIndexOf(\".gif\");\r\n    if (push) img.src = src.substring(0,gif)+\"_clicked.gif\"; \r\n  } else { \r\n      if (!push) img.src = src.substring(0,und)+\".gif\"; \r\n  }\r\n}\r\n\r\n");
      } while (__scripttag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    }

    // On SKIP_PAGE the script tag is released and the rest of the page is skipped; otherwise
    // __currentTag returns to the null parent.
    if (__scripttag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
       __currentTag = null;
       _releaseTags(__scripttag);
       return;
    }
    else {
       __currentTag = __scripttag.getParent();
       __scripttag.release();
    }

      out.print("\r\n\r\n");

      }
      // Written on every inclusion, including ones where the script was already written earlier in
      // the request.
      out.print("\r\n");
    }
    catch( Throwable e ) {
        // Pops nested writers back to the page writer, releases whatever tag is open, and hands
        // the Throwable to handlePageException.
        while( ( out != null ) && ( out != __originalOut ) ) {
            out = pageContext.popBody();
        }
        _releaseTags(__currentTag);
        ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
    }
  }

  /**
   * Walks from the tag up through getParent, releasing each one and ignoring exceptions from
   * release; a null tag does nothing.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
    while (tag != null) {
      javax.servlet.jsp.tagext.Tag lastTag = tag;
      tag = tag.getParent();
      try {
        lastTag.release();
      } catch (java.lang.Exception e) { }
    }
  }

  /**
   * Performs the staleness test with an explicit checker; its path and values must match those in
   * _isStale.
   */
  public static boolean _staticIsStale(final weblogic.servlet.jsp.StaleChecker checker) {
    final javax.servlet.ServletContext application = null; 
    long lastModified = 0;
    if (checker.isResourceStale("/common/ChooserControlTag_javascript.jsp", 1077838320140l, "7.0.5.0", "America/Los_Angeles")) { return true; }
    return false;
  }

}
