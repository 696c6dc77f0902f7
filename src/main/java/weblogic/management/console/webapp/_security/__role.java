/*
 * Renders the role-condition editor for the security console and turns the stored role expression
 * into an editable statement list in the browser. _jspService starts a fixed nest of console tags:
 * action, bean declaration, page, dialog, then three tabs named General, Conditions and Details.
 * Between tags it writes HTML and client script. On the server it looks up the current dialog
 * action and derives the resource ID, the role name and the stored expression, then writes them
 * into the script. In the browser, doLoad rebuilds the statement rows from that expression, and
 * handleApply turns the rows back into hidden form fields posted to the continue action. Each tag
 * gets its page context and parent before doStartTag and is released after doEndTag; a SKIP_PAGE
 * result releases the open chain through _releaseTags and ends the request.
 */
package weblogic.management.console.webapp._security;

import weblogic.management.console.actions.security.CreateRoleAction;
import weblogic.management.console.actions.security.DoEditRoleAction;
import weblogic.management.console.actions.security.EditRoleAction;
import weblogic.management.console.info.ModelAttribute;

/**
 * Servlet form of the role page. Implementing StaleIndicator lets the container ask, through
 * _isStale or _staticIsStale, whether /security/Role.jsp is newer than the stamp recorded here.
 */
public final class __role extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


    /**
     * Gets the checker by casting the servlet context, so the context must implement StaleChecker
     * or this throws ClassCastException. Returns true exactly when the one recorded resource is
     * reported stale.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        Object f = null;
        long lastModified = 0;
        // Path, recorded stamp, version string and time zone are handed to the checker unchanged;
        // _staticIsStale passes the same four values, and the two must stay identical.
        if (checker.isResourceStale("/security/Role.jsp",1077838326156L, "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }
    /**
     * Handles one request by writing the whole page into the page context's writer. The tag
     * handlers below are locals, so each request builds its own set and nothing is shared between
     * threads.
     */
    public  void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException
    {
        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        // Always points at the innermost tag that has been started and not yet ended. It is moved
        // to the parent after each doEndTag, and the catch block uses it to release the open chain
        // from the inside out.
        javax.servlet.jsp.tagext.Tag _activeTag = null;
        boolean pageFlushed = false;
        boolean pageCharSet = false;
        boolean pageContentType = false;
        boolean escapeIsLiteral = false;
        boolean isErrorPage = false;

        // tag handlers are created once and reused for every occurrence on the page
        weblogic.management.console.tags.deprecated.ActionTag actionTag = null;
        weblogic.management.console.tags.deprecated.DeclareBeanTag beanTag = null;
        weblogic.management.console.tags.form.DialogTag dialogTag = null;
        weblogic.management.console.tags.form.ThreeColumnFormTag formTag = null;
        // A second DialogTag instance, kept apart from dialogTag because it is its child. The same
        // handler is set up three times in turn for the General, Conditions and Details tabs, and
        // it is released after each one.
        weblogic.management.console.tags.form.DialogTag tabTag = null;
        weblogic.management.console.tags.TextTag textTag = null;
        weblogic.management.console.tags.form.ReflectingControlTag controlTag = null;
        weblogic.management.console.tags.deprecated.PageTag pageTag = null;
        final __role __page = this;
        // Error page /common/error.jsp, session taking part, 8192-character buffer with
        // auto-flush. Exceptions passed to handlePageException in the catch block are routed to
        // that error page.
        javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // Remembers the page's base writer. Buffered tag bodies replace out with pushed
        // BodyContent writers, and the catch block pops until out is this writer again.
        javax.servlet.jsp.JspWriter _originalOut = out;
        // Passing true creates a session when the request has none, so session is never null here.
        javax.servlet.http.HttpSession session = request.getSession(true);

        try {
            out.print("\r\n\r\n\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n\r\n");
            // Localized text source; every visible label, title and alert message below is looked
            // up in it by key, so a missing key changes only the text shown.
            weblogic.management.console.catalog.Catalog catalog = weblogic.management.console.helpers.Helpers.catalog(pageContext);
            out.print("\r\n\r\n");
            weblogic.management.console.actions.security.SecurityDialogAction action = null;
            if (actionTag == null){
                actionTag = new weblogic.management.console.tags.deprecated.ActionTag();
            }
            actionTag.setPageContext(pageContext);
            actionTag.setParent(null);
            _activeTag = actionTag;
            // ActionTag is expected to publish the current action under the scripting name action.
            // The next lines read it back from the page context and cast it to
            // SecurityDialogAction, so a different type there throws ClassCastException.
            actionTag.setId(weblogic.utils.StringUtils.valueOf("action"));
            actionTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.actions.security.SecurityDialogAction"));
            int actionEval = actionTag.doStartTag();
            // ActionTag is a simple tag, so it cannot ask for a buffered body. This turns such a
            // return into a JspTagException, which goes to the error page.
            if (actionEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
            {
                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            action = (weblogic.management.console.actions.security.SecurityDialogAction) pageContext.findAttribute("action");

            // The body repeats while doAfterBody returns EVAL_BODY_BUFFERED. That constant has the
            // same value, 2, as IterationTag.EVAL_BODY_AGAIN, so this is the usual test for
            // repeating a body.
            if (actionEval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                    // Read again on each pass because the tag may have replaced the page attribute
                    // between iterations.
                    action = (weblogic.management.console.actions.security.SecurityDialogAction) pageContext.findAttribute("action");
                    out.print("\r\n\r\n");
                    // dialogAction is the action the console is handling in this request. Its
                    // continue action is the target of the form submit and of the PostData form
                    // URL written further down.
                    weblogic.management.console.actions.security.SecurityDialogAction dialogAction = (weblogic.management.console.actions.security.SecurityDialogAction) weblogic.management.console.actions.internal.InternalActionContext.getInstance(pageContext).getAction();
                    weblogic.management.console.actions.security.SecurityDialogAction continueAction = (weblogic.management.console.actions.security.SecurityDialogAction) dialogAction.getContinueAction();
                    // Only the three role actions checked below supply a resource ID. For any
                    // other action type it stays empty, so the url and ejb tests below are false
                    // and no warning is shown.
                    String resourceID = "";
                    if (dialogAction instanceof CreateRoleAction) {
                        resourceID = ((CreateRoleAction) dialogAction).getResourceID();
                    } else if (dialogAction instanceof EditRoleAction) {
                        resourceID = ((EditRoleAction) dialogAction).getResourceID();
                    } else if (dialogAction instanceof DoEditRoleAction) {
                        resourceID = ((DoEditRoleAction) dialogAction).getResourceID();
                    }
                    String ModLabel = "";
                    String name = "";
                    // A new role uses the catalog's create-role label as its title; every other
                    // action uses the name of the action's object, so the title then shows the
                    // role name itself.
                    if (dialogAction instanceof CreateRoleAction) {
                        name = catalog.getText("Sec.label.createrole");
                    } else {
                        name = action.getObject().getName();
                    }
                    // The attribute descriptor given to the reflecting control on the General tab.
                    // As a non-static inner class it needs this page instance, which the
                    // expression supplies implicitly.
                    final NameAttribute Attr = new NameAttribute();

                    // True when authorization is not fully delegated, as reported by the console's
                    // Security helper.
                    boolean adminMode = !weblogic.management.console.utils.Security.isFullyDelegatedAuthorization();
                    // Tests only the start of the ID. For example, an ID beginning type=<url> or
                    // type=<web> sets url, and one beginning type=<ejb> sets ejb; anything else,
                    // including the empty ID, leaves both false.
                    boolean url = resourceID.startsWith("type=<web>") || resourceID.startsWith("type=<url>");
                    boolean ejb = resourceID.startsWith("type=<ejb>");

                    // When true, the Conditions tab shows the catalog text
                    // Sec.label.fullydelegateonrolepage in an error-styled table above the editor.
                    // This happens for web, url or ejb resources while authorization is not fully
                    // delegated.
                    boolean displaynowarning = adminMode && (url || ejb);
                    out.print("\r\n  ");
                    if (beanTag == null){
                        beanTag = new weblogic.management.console.tags.deprecated.DeclareBeanTag();
                    }
                    beanTag.setPageContext(pageContext);
                    beanTag.setParent(actionTag);
                    _activeTag = beanTag;
                    // Declares the action's object as theBean of type LWTableData. NameAttribute
                    // casts instances to the same type, so the two must stay in step.
                    beanTag.setBean(action.getObject());
                    beanTag.setId(weblogic.utils.StringUtils.valueOf("theBean"));
                    beanTag.setClass(weblogic.utils.StringUtils.valueOf("weblogic.management.console.tags.security.LWTableData"));
                    int beanEval = beanTag.doStartTag();
                    if (beanEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    {
                        throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    }
                    // Cast to LWTableData, so an object of another type fails here with
                    // ClassCastException before any page content for it is written.
                    weblogic.management.console.tags.security.LWTableData theBean = (weblogic.management.console.tags.security.LWTableData) pageContext.findAttribute("theBean");

                    if (beanEval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                            theBean = (weblogic.management.console.tags.security.LWTableData) pageContext.findAttribute("theBean");
                            out.print("\r\n    ");
                            if (pageTag == null){
                                pageTag = new weblogic.management.console.tags.deprecated.PageTag();
                            }
                            pageTag.setPageContext(pageContext);
                            pageTag.setParent(beanTag);
                            _activeTag = pageTag;
                            // Gets the value computed above, which is either catalog text for a
                            // new role or a role name, not a fixed catalog key.
                            pageTag.setTitleId(name);
                            int pageEval = pageTag.doStartTag();
                            if (pageEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                            {
                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }

                            if (pageEval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {
                                    out.print("\r\n      ");
                                    if (dialogTag == null){
                                        dialogTag = new weblogic.management.console.tags.form.DialogTag();
                                    }
                                    dialogTag.setPageContext(pageContext);
                                    dialogTag.setParent(pageTag);
                                    _activeTag = dialogTag;
                                    // DialogTag may buffer its body. When it returns
                                    // EVAL_BODY_BUFFERED, pushBody swaps out for a BodyContent
                                    // that the tag receives before doInitBody. The finally block
                                    // below pops it, so out returns to the enclosing writer even
                                    // when the body throws.
                                    int dialogEval = dialogTag.doStartTag();
                                    if (dialogEval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        if (dialogEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                            out = pageContext.pushBody();
                                            dialogTag.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                            dialogTag.doInitBody();
                                        }
                                        try {
                                            do {
                                                out.print("\r\n          ");
                                                if (tabTag == null){
                                                    tabTag = new weblogic.management.console.tags.form.DialogTag();
                                                }
                                                tabTag.setPageContext(pageContext);
                                                tabTag.setParent(dialogTag);
                                                _activeTag = tabTag;
                                                // First use of the shared tab handler; this pass
                                                // renders the General tab holding the role name
                                                // form.
                                                tabTag.setName(weblogic.utils.StringUtils.valueOf("General"));
                                                int generalEval = tabTag.doStartTag();
                                                if (generalEval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                                    if (generalEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                        out = pageContext.pushBody();
                                                        tabTag.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                                        tabTag.doInitBody();
                                                    }
                                                    try {
                                                        do {
                                                            out.print("\r\n            ");
                                                            if (formTag == null){
                                                                formTag = new weblogic.management.console.tags.form.ThreeColumnFormTag();
                                                            }
                                                            formTag.setPageContext(pageContext);
                                                            formTag.setParent(tabTag);
                                                            _activeTag = formTag;
                                                            // The three-column form submits to the continue
                                                            // action taken from the dialog action, the same
                                                            // target the PostData form uses.
                                                            formTag.setSubmitAction(continueAction);
                                                            int formEval = formTag.doStartTag();
                                                            if (formEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                            {
                                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            }

                                                            if (formEval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                                                do {
                                                                    out.print("\r\n              ");
                                                                    if (controlTag == null){
                                                                        controlTag = new weblogic.management.console.tags.form.ReflectingControlTag();
                                                                    }
                                                                    controlTag.setPageContext(pageContext);
                                                                    controlTag.setParent(formTag);
                                                                    _activeTag = controlTag;
                                                                    // Binds the control to NameAttribute. NameAttribute
                                                                    // marks the Name property as a required display name
                                                                    // that is not changeable, and reads it from theBean
                                                                    // through doGet.
                                                                    controlTag.setAttributeInstance(Attr);
                                                                    int controlEval = controlTag.doStartTag();
                                                                    // Runs the control's start result through the
                                                                    // library's empty-body handling, so no body content
                                                                    // is written for this control.
                                                                    weblogic.servlet.jsp.StandardTagLib.fakeEmptyBodyTag(pageContext, controlTag, controlEval, true);
                                                                    // SKIP_PAGE means the rest of the page must not be
                                                                    // written. Clearing _activeTag and releasing from
                                                                    // this tag upward frees every open ancestor before
                                                                    // the early return.
                                                                    if (controlTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                                                    {
                                                                        _activeTag = null;
                                                                        _releaseTags(controlTag);
                                                                        return;
                                                                    }
                                                                    else
                                                                    {
                                                                        // Normal end: the innermost marker moves up one
                                                                        // level, and the handler is released so the same
                                                                        // instance can be set up again if the parent repeats
                                                                        // its body.
                                                                        _activeTag = _activeTag.getParent();
                                                                        controlTag.release();
                                                                        out.print("\r\n            ");
                                                                    }
                                                                }
                                                                while (formTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
                                                            }
                                                            if (formTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                                            {
                                                                _activeTag = null;
                                                                _releaseTags(formTag);
                                                                return;
                                                            }
                                                            else
                                                            {
                                                                _activeTag = _activeTag.getParent();
                                                                formTag.release();
                                                                out.print("\r\n          ");
                                                            }
                                                        }
                                                        while (tabTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
                                                    } finally {
                                                        // Matches the pushBody done when the tab asked for
                                                        // buffering. Skipping this would leave later output
                                                        // going to the tab's BodyContent instead of the
                                                        // enclosing writer.
                                                        if (generalEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                            out = pageContext.popBody();
                                                        }
                                                    }
                                                }
                                                if (tabTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                                {
                                                    _activeTag = null;
                                                    _releaseTags(tabTag);
                                                    return;
                                                }
                                                else
                                                {
                                                    _activeTag = _activeTag.getParent();
                                                    tabTag.release();
                                                    out.print("\r\n          ");
                                                }

                                                // The handler already exists from the General tab,
                                                // so this test is false and the same instance is set
                                                // up again with the Conditions name.
                                                if (tabTag == null){
                                                    tabTag = new weblogic.management.console.tags.form.DialogTag();
                                                }
                                                tabTag.setPageContext(pageContext);
                                                tabTag.setParent(dialogTag);
                                                _activeTag = tabTag;
                                                tabTag.setName(weblogic.utils.StringUtils.valueOf("Conditions"));
                                                int conditionsEval = tabTag.doStartTag();
                                                if (conditionsEval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                                    if (conditionsEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                        out = pageContext.pushBody();
                                                        tabTag.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                                        tabTag.doInitBody();
                                                    }
                                                    try {
                                                        do {
                out.print("\r\n");
// Starts empty so that a failed lookup for a new role still leaves a defined value for the script
// below.
String roleExpression = "";

// Read for every action, including a new role. The name is both the key for the expression lookup
// and the value later written into the RoleName hidden field.
String resName = action.getObject().getName();
try { 
  // While a new role is being created, a failure to read the expression is only logged. The page
  // still renders, with an empty expression, so the client script returns at once and the statement
  // list starts empty rather than the whole page failing. For an existing role the failure is passed
  // on to the error page.
  roleExpression = weblogic.management.console.utils.Security.getRoleExpression(dialogAction.getProvider(),resourceID,resName);
  // Without this, String.valueOf would write the four letters null into the script. The script
  // would treat that as an expression, because it is longer than three characters and has no
  // brace, and wrap it as {null}.
  if (roleExpression == null) roleExpression = "";
} catch (Exception e) {
  e.printStackTrace();
  // For every action except CreateRoleAction the failure becomes a ServletException. The catch
  // block of this method then sends it to the error page.
  if (!(dialogAction instanceof CreateRoleAction)) throw new javax.servlet.ServletException(e);
}

                // Writes the page skeleton and opens the Role form. The script sets the table
                // width to the window width minus 42 on one browser family and to 100% elsewhere.
                // OnReset calls handleReset, which empties the statement list before the form
                // resets.
                out.print("\r\n<script>\r\n//Netscape hack, it wants to resize the table width, and ends up misaligning the borders\r\n  var Twidth = \"\";\r\n  app = navigator.appName.substring(0,1);\r\n  if (app=='N') Twidth = document.width - 42;\r\n  else Twidth = \"100%\";\r\ndocument.write('<table width=\"' + Twidth + '\">');\r\n</script>\r\n\r\n\r\n<tr>\r\n<td>\r\n\t<DIV STYLE=\"text-align:center\">\r\n <FORM NAME=\"Role\" OnReset=\"return handleReset()\">\r\n \t\r\n \t");

// Depends on the server-side flag computed above, so the warning markup is either written in full
// or not at all.
if (displaynowarning) {
                    
                out.print("\r\n\t<table width=\"80%\" border='0' cellpadding='2' cellspacing='2'>\r\n      <tr>\r\n      \t<td width=\"100%\">\r\n      \t\t<span class='error'>\r\n      \t\t\t");
out.print(String.valueOf(catalog.getText("Sec.label.fullydelegateonrolepage")));
                out.print("\r\n      \t\t</span>\r\n      \t</td>\r\n      </tr>\r\n     </table>\r\n      ");
}
                out.print("\r\n \t\r\n    <table border=\"0\" width=\"415\">\r\n      <tr>\r\n        <td width=\"415\" colspan=\"2\"><b>");
out.print(String.valueOf(catalog.getText("Sec.label.rolecondition")));
                // The conditions list carries the values usr, grp and tim, in that order. Their
                // positions 0, 1 and 2 are the indexes handleAdd uses into the client-side
                // Condition array, so reordering these options would open the wrong dialog.
                out.print(":</b></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"298\" rowspan=\"4\">\r\n    <SELECT NAME=\"conditions\" SIZE=\"8\" TITLE='");
out.print(String.valueOf(catalog.getText("Sec.label.rolecondition")));
                out.print("' STYLE=\"width: 300; height: 118\" OnDblClick=\"handleAdd()\" OnClick=\"document.Role.action.selectedIndex = -1;return false\" width=\"300\">\r\n        <OPTION VALUE=\"usr\">");
out.print(String.valueOf(catalog.getText("Sec.label.usernameofthecaller")));
                out.print("</OPTION>\r\n        <OPTION VALUE=\"grp\">");
out.print(String.valueOf(catalog.getText("Sec.label.callerismemberofthegroup")));
                out.print("</OPTION>\r\n        <OPTION VALUE=\"tim\">");
out.print(String.valueOf(catalog.getText("Sec.label.hoursofaccessarebetween")));
                out.print("</OPTION>\r\n\r\n    </SELECT>\r\n\r\n        </td>\r\n        <td width=\"104\" valign=\"top\"></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"104\"><INPUT TYPE=\"button\" NAME=\"add\" VALUE='");
out.print(String.valueOf(catalog.getText("Sec.label.Add")));
                out.print("' STYLE=\"width:127\" OnClick=\"handleAdd()\" width=\"127\"></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"104\">&nbsp;</td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"104\"></td>\r\n      </tr>\r\n    <!-- </table>\r\n    <p></p>\r\n    <table border=\"0\" width=\"415\"> -->\r\n      <tr>\r\n        <td width=\"415\" colspan=\"2\"><b>");
out.print(String.valueOf(catalog.getText("Sec.label.rolestatement")));
                // The statement list holds one pair of rows per statement. The first row's value
                // is a token such as usr, prefixed with & or | for every statement after the
                // first. The second row holds the expression, such as {usr(x)}. All the client
                // handlers below rely on this pairing.
                out.print(":</b></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"298\" rowspan=\"5\">\r\n\t<SELECT NAME=\"action\" SIZE=\"8\" STYLE=\"width: 300; height: 172\" ONCHANGE=\"handleClick()\" width=\"300\"></SELECT></td>\r\n        <td width=\"104\"><INPUT TYPE=\"button\" NAME=\"up\" VALUE='");
out.print(String.valueOf(catalog.getText("Sec.label.MoveUp")));
                // The Move Up, Move Down, Change, Edit and Remove buttons start disabled;
                // handleClick enables them to fit the row the user selects.
                out.print("' STYLE=\"width:127\" OnClick=\"handleMoveUp()\" DISABLED width=\"127\"></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"104\"><INPUT TYPE=\"button\" NAME=\"down\" VALUE='");
out.print(String.valueOf(catalog.getText("Sec.label.MoveDown")));
                out.print("' STYLE=\"width:127\" OnClick=\"handleMoveDown()\" DISABLED width=\"127\"></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"104\"><INPUT TYPE=\"button\" NAME=\"change\" VALUE='");
out.print(String.valueOf(catalog.getText("Sec.label.Change")));
                out.print("' STYLE=\"width:127\" OnClick=\"handleChange()\" DISABLED width=\"127\"></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"104\"><INPUT TYPE=\"button\" NAME=\"edit\"  VALUE='");
out.print(String.valueOf(catalog.getText("Sec.label.Edit")));
                out.print("' STYLE=\"width:127\" OnClick=\"handleEdit()\" DISABLED width=\"127\"></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"104\"><INPUT TYPE=\"button\" NAME=\"remove\" VALUE='");
out.print(String.valueOf(catalog.getText("Sec.label.Remove")));
                // PostData posts to the URL of the continue action. Its onSubmit runs handleApply,
                // which fills the Expression and RoleName hidden fields, or cancels the submit by
                // returning false when no statements exist.
                out.print("' STYLE=\"width:127\" OnClick=\"handleRemove()\" DISABLED width=\"127\"></td>\r\n      </tr>\r\n    <!-- </table>\r\n    <p></p>\r\n    <table border=\"0\" width=\"416\"> -->\r\n\r\n      </table>\r\n      </FORM>\r\n\t</DIV>\r\n\r\n\r\n              <table border=\"0\" width='100%' cellspacing='10'>\r\n                <tr>\r\n                  <td colspan='3' height='100%' valign='bottom' align='right'>\r\n\t                <FORM NAME=\"PostData\" ACTION='");
out.print(String.valueOf(weblogic.management.console.helpers.Helpers.url(pageContext).getUrl(continueAction)));
                out.print("' method=\"POST\" onSubmit=\"return handleApply()\">\r\n\r\n                          <DIV STYLE=\"text-align:right\">\r\n                            <INPUT TYPE=\"reset\" VALUE='");
out.print(String.valueOf(catalog.getText("Sec.label.reset")));
                out.print("' OnClick=\"document.Role.reset()\">\r\n                            <INPUT TYPE=\"submit\" VALUE='");
out.print(String.valueOf(catalog.getText("Sec.label.apply")));
                // Each dialog's parameters are key=value strings. openDialog splits each at the
                // first equals sign, so a value may itself contain equals signs but a key may not.
                out.print("' >\r\n                            <INPUT TYPE=\"hidden\" NAME=\"Expression\">\r\n                            <INPUT TYPE=\"hidden\" NAME=\"RoleName\">\r\n                          </DIV>\r\n<!-- OnClick=\"handleApply()\" -->\r\n                        </FORM>\r\n                  </td>\r\n                </tr>\r\n              </table>\r\n\r\n</td>\r\n</tr>\r\n</table>\r\n\r\n              <SCRIPT LANGUAGE=\"javascript\">\r\n\r\n/**********************************************************************\r\n  BEGIN MODAL DIALOG CODE (can also be loaded as external .js file)\r\n***********************************************************************/\r\n// Global for brower version branching.\r\nvar Nav4 = ((navigator.appName == \"Netscape\") && (parseInt(navigator.appVersion) == 4))\r\n\r\n// One object tracks the current modal dialog opened from this window.\r\nvar dialogWin = new Object();\r\n\r\nvar userParams = new Array();\r\nuserParams[0] = \"ContentPage=dlogIdentityContent.jsp\";\r\nuserParams[1] = \"ButtonsPage=source_dlogButtons.jsp\";\r\nuserParams[2] = \"Title=\" + '");
out.print(String.valueOf(catalog.getText("Sec.label.users")));
                out.print("';\r\nuserParams[3] = \"DefOperator=|\";\r\nuserParams[4] = \"DefOperatorText=or\";\r\nuserParams[5] = \"IdentityLabel=\" + '");
out.print(String.valueOf(catalog.getText("Sec.label.enterUserName")));
                out.print("';\r\nuserParams[6] = \"ChoiceLabel=\" + '");
out.print(String.valueOf(catalog.getText("Sec.label.users")));
                out.print("';\r\nuserParams[7] = \"Condition=\" + '");
out.print(String.valueOf(catalog.getText("Sec.label.usernameofthecalleris")));
                out.print("';\r\nuserParams[8] = \"AltCondition=\" + '");
out.print(String.valueOf(catalog.getText("Sec.label.usernameofthecallerisnot")));
                out.print("';\r\nuserParams[9] = \"Token=usr\";\r\n\r\nvar userDialog = new Array();\r\nuserDialog[\"width\"] = 450;\r\nuserDialog[\"height\"] = 350;\r\nuserDialog[\"Params\"] = userParams;\r\n\r\nvar groupParams = new Array();\r\ngroupParams[0] = \"ContentPage=dlogIdentityContent.jsp\";\r\ngroupParams[1] = \"ButtonsPage=source_dlogButtons.jsp\";\r\ngroupParams[2] = \"Title=\" + '");
out.print(String.valueOf(catalog.getText("Sec.label.groups")));
                out.print("';\r\ngroupParams[3] = \"DefOperator=|\";\r\ngroupParams[4] = \"DefOperatorText=or\";\r\ngroupParams[5] = \"IdentityLabel=\" + '");
out.print(String.valueOf(catalog.getText("Sec.label.groupname")));
                out.print("';\r\ngroupParams[6] = \"ChoiceLabel=\" + '");
out.print(String.valueOf(catalog.getText("Sec.label.groups")));
                out.print("';\r\ngroupParams[7] = \"Condition=\" + '");
out.print(String.valueOf(catalog.getText("Sec.label.callerismemberofthegroup")));
                out.print("';\r\ngroupParams[8] = \"AltCondition=\" + '");
out.print(String.valueOf(catalog.getText("Sec.label.callerisnotmemberofthegroup")));
                out.print("';\r\ngroupParams[9] = \"Token=grp\";\r\n\r\nvar groupDialog = new Array();\r\ngroupDialog[\"width\"] = 450;\r\ngroupDialog[\"height\"] = 350;\r\ngroupDialog[\"Params\"] = groupParams;\r\n\r\nvar roleParams = new Array();\r\nroleParams[0] = \"ContentPage=dlogIdentityContent.jsp\";\r\nroleParams[1] = \"ButtonsPage=source_dlogButtons.jsp\";\r\nroleParams[2] = \"Title=\" + '");
out.print(String.valueOf(catalog.getText("Sec.label.roles")));
                out.print("';\r\nroleParams[3] = \"DefOperator=|\";\r\nroleParams[4] = \"DefOperatorText=or\";\r\nroleParams[5] = \"IdentityLabel=\" + '");
out.print(String.valueOf(catalog.getText("Sec.label.enterrolename")));
                out.print("';\r\nroleParams[6] = \"ChoiceLabel=\" + '");
out.print(String.valueOf(catalog.getText("Sec.label.roles")));
                out.print("';\r\nroleParams[7] = \"Condition=\" + '");
out.print(String.valueOf(catalog.getText("Sec.label.callerisgrantedrole")));
                out.print("';\r\nroleParams[8] = \"AltCondition=\" + '");
out.print(String.valueOf(catalog.getText("Sec.label.callerisnotgrantedrole")));
                out.print("';\r\nroleParams[9] = \"Token=rol\";\r\n\r\nvar roleDialog = new Array();\r\nroleDialog[\"width\"] = 450;\r\nroleDialog[\"height\"] = 350;\r\nroleDialog[\"Params\"] = roleParams;\r\n\r\nvar timeParams = new Array();\r\ntimeParams[0] = \"ContentPage=dlogTimespanContent.jsp\";\r\ntimeParams[1] = \"ButtonsPage=source_dlogButtons.jsp\";\r\ntimeParams[2] = \"Title=\" + '");
out.print(String.valueOf(catalog.getText("Sec.label.timeconstraint")));
                out.print("';\r\ntimeParams[3] = \"Token=tim\";\r\n\r\nvar timeDialog = new Array();\r\ntimeDialog[\"width\"] = 410;\r\ntimeDialog[\"height\"] = 225;\r\ntimeDialog[\"Params\"] = timeParams;\r\n\r\nvar valueParams = new Array();\r\nvalueParams[0] = \"ContentPage=dlogParamContent.jsp\";\r\nvalueParams[1] = \"ButtonsPage=source_dlogButtons.jsp\";\r\nvalueParams[2] = \"Title=\" + '");
out.print(String.valueOf(catalog.getText("Sec.label.parameterconstraint")));
                // Condition maps positions in the conditions list to dialog settings: 0 user, 1
                // group, 2 time, 4 value. Tokens lists usr, grp, tim and val. handleEdit searches
                // Tokens for a row's token and uses the position it finds as the index into
                // Condition.
                out.print("';\r\nvalueParams[3] = \"Token=val\";\r\n\r\nvar valueDialog = new Array();\r\nvalueDialog[\"width\"] = 465;\r\nvalueDialog[\"height\"] =195;\r\nvalueDialog[\"Params\"] = valueParams;\r\n\r\nvar Condition = new Array();\r\nCondition[0] = userDialog;\r\nCondition[1] = groupDialog;\r\nCondition[2] = timeDialog;\r\nCondition[4] = valueDialog;\r\n\r\nvar Tokens = new Array();\r\nTokens[0] = \"usr\";\r\nTokens[1] = \"grp\";\r\nTokens[2] = \"tim\";\r\nTokens[3] = \"val\";\r\n\r\n// Generate a modal dialog.\r\n// Parameters:\r\n//    url -- URL of the page/frameset to be loaded into dialog\r\n//    width -- pixel width of the dialog window\r\n//    height -- pixel height of the dialog window\r\n//    returnFunc -- reference to the function (on this page)\r\n//                  that is to act on the data returned from the dialog\r\n//    args -- [optional] any data you need to pass to the dialog\r\nfunction openDialog(url, width, height, returnFunc, args) {\r\n\tif (!dialogWin.win || (dialogWin.win && dialogWin.win.closed)) {\r\n\t\t// Initialize properties of the modal dialog object.\r\n\t\tdialog");
// openDialog opens a new window only when none is open or the last one was closed; otherwise it
// refocuses the open window. Defaults are set first and then overridden by any recognized key in
// args, and unknown keys are ignored.
out.print("Win.args = args\r\n\t\tdialogWin.returnFunc = returnFunc\r\n\t\tdialogWin.returnedValue = \"\"\r\n\t\tdialogWin.NoNullValue = true;\r\n\t\tdialogWin.url = url\r\n\t\tdialogWin.width = width\r\n\t\tdialogWin.height = height\r\n\t\tdialogWin.ContentPage = \"source_dlogContent.jsp\"\r\n\t\tdialogWin.ButtonsPage = \"source_dlogButtons.jsp\"\r\n\t\tdialogWin.DefOperator = \"&\"\r\n\t\tdialogWin.DefOperatorText = \"and\"\r\n\t\tdialogWin.Condition = \"\"\r\n\t\tdialogWin.AltCondition = \"\"\r\n\t\tdialogWin.Title = \"Sample Dialog\"\r\n\t\tdialogWin.IdentityLabel = \"\"\r\n\t\tdialogWin.ChoiceLabel = \"\"\r\n\t\tdialogWin.InitValue = \"\"\r\n\t\tdialogWin.Token = \"\";\r\n\r\n\t\t// if arguments were supplied, search to see if there are\r\n\t\t// overrides for the urls that point to the contents and\r\n\t\t// buttons of the dialog box.\r\n\t\tvar tempArray = new Array();\r\n\t\tvar x = 0;\r\n\t\tfor( var i = 0; i < args.length; i++ ) {\r\n\t\t\tx = args[i].indexOf(\"=\");\r\n\t\t\ttempArray[0] = args[i].substring(0, x);\r\n\t\t\ttempArray[1] = args[i].substring(x + 1);\r\n\t\t\tswitch( tempArray[0] ) {\r\n\t\t\t\tcase \"ContentPage\":\r\n\t\t\t\t\tdialogWin.ContentPa");
// The window name comes from the current seconds, so two dialogs opened in different seconds get
// different names. Off one browser family the dialog is centered on the screen; for example, a
// width of 450 on a 1024-pixel screen gives left = 287.
out.print("ge = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"ButtonsPage\":\r\n\t\t\t\t\tdialogWin.ButtonsPage = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"Title\":\r\n\t\t\t\t\tdialogWin.Title = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"DefOperator\":\r\n\t\t\t\t\tdialogWin.DefOperator = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"DefOperatorText\":\r\n\t\t\t\t\tdialogWin.DefOperatorText = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"IdentityLabel\":\r\n\t\t\t\t\tdialogWin.IdentityLabel = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"ChoiceLabel\":\r\n\t\t\t\t\tdialogWin.ChoiceLabel = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"Condition\":\r\n\t\t\t\t\tdialogWin.Condition = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"AltCondition\":\r\n\t\t\t\t\tdialogWin.AltCondition = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"InitValue\":\r\n\t\t\t\t\tdialogWin.InitValue = tempArray[1];\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"Token\":\r\n\t\t\t\t\tdialogWin.Token = tempArray[1];\r\n\t\t\t\t\tbreak;\r\n\t\t\t}\r\n\t\t}\r\n\r\n\r\n\t\t// Keep name unique so Navigator doesn't overwrite an existing dialog.\r\n\t\tdialogWin.name = (new Date()).getSeconds().toString()\r\n\t\t// Assemble window attributes ");
// deadend refocuses an open dialog and returns false, which cancels the click it handles.
// disableForms disables every form element in every frame and swaps each link's onclick for
// deadend, saving the old handlers in IELinkClicks so they can be restored.
out.print("and try to center the dialog.\r\n\t\tif (Nav4) {\r\n\t\t\t// Center on the main window.\r\n\t\t\tdialogWin.left = window.screenX +\r\n\t\t\t   ((window.outerWidth - dialogWin.width) / 2)\r\n\t\t\tdialogWin.top = window.screenY +\r\n\t\t\t   ((window.outerHeight - dialogWin.height) / 2)\r\n\t\t\tvar attr = \"screenX=\" + dialogWin.left +\r\n\t\t\t   \",screenY=\" + dialogWin.top + \",resizable=no,width=\" +\r\n\t\t\t   dialogWin.width + \",height=\" + dialogWin.height\r\n\t\t} else {\r\n\t\t\t// The best we can do is center in screen.\r\n\t\t\tdialogWin.left = (screen.width - dialogWin.width) / 2\r\n\t\t\tdialogWin.top = (screen.height - dialogWin.height) / 2\r\n\t\t\tvar attr = \"left=\" + dialogWin.left + \",top=\" +\r\n\t\t\t   dialogWin.top + \",resizable=no,width=\" + dialogWin.width +\r\n\t\t\t   \",height=\" + dialogWin.height\r\n\t\t}\r\n\r\n\t\t// Generate the dialog and make sure it has focus.\r\n\t\tdialogWin.win=window.open(dialogWin.url, dialogWin.name, attr)\r\n\t\tdialogWin.win.focus()\r\n\t} else {\r\n\t\tdialogWin.win.focus()\r\n\t}\r\n}\r\n\r\n// Event handler to inhibit Navigator form element\r\n// and IE link activity");
// enableForms must run only after disableForms, because it restores link handlers from
// IELinkClicks by frame and link index. It also installs checkModal as each frame's focus and
// click handler.
out.print(" when dialog window is active.\r\nfunction deadend() {\r\n\tif (dialogWin.win && !dialogWin.win.closed) {\r\n\t\tdialogWin.win.focus()\r\n\t\treturn false\r\n\t}\r\n}\r\n\r\n// Since links in IE4 cannot be disabled, preserve\r\n// IE link onclick event handlers while they're \"disabled.\"\r\n// Restore when re-enabling the main window.\r\nvar IELinkClicks\r\n\r\n// Disable form elements and links in all frames for IE.\r\nfunction disableForms() {\r\n\tIELinkClicks = new Array()\r\n\tfor (var h = 0; h < frames.length; h++) {\r\n\t\tfor (var i = 0; i < frames[h].document.forms.length; i++) {\r\n\t\t\tfor (var j = 0; j < frames[h].document.forms[i].elements.length; j++) {\r\n\t\t\t\tframes[h].document.forms[i].elements[j].disabled = true\r\n\t\t\t}\r\n\t\t}\r\n\t\tIELinkClicks[h] = new Array()\r\n\t\tfor (var i = 0; i < frames[h].document.links.length; i++) {\r\n\t\t\tIELinkClicks[h][i] = frames[h].document.links[i].onclick\r\n\t\t\tframes[h].document.links[i].onclick = deadend\r\n\t\t}\r\n\t}\r\n}\r\n\r\n// Restore IE form elements and links to normal behavior.\r\nfunction enableForms() {\r\n\tfor (var h = 0; h");
// checkModal defers its check by 50 ms through setTimeout and always returns true. finishChecking
// then pulls focus back to the dialog window if it is still open.
out.print(" < frames.length; h++) {\r\n\t\tfor (var i = 0; i < frames[h].document.forms.length; i++) {\r\n\t\t\tfor (var j = 0; j < frames[h].document.forms[i].elements.length; j++) {\r\n\t\t\t\tframes[h].document.forms[i].elements[j].disabled = false\r\n\t\t\t}\r\n\t\t}\r\n\t\tfor (var i = 0; i < frames[h].document.links.length; i++) {\r\n\t\t\tframes[h].document.links[i].onclick = IELinkClicks[h][i]\r\n\t\t}\r\n\t\tframes[h].window.onfocus = checkModal\r\n    \tframes[h].document.onclick = checkModal\r\n\t}\r\n}\r\n\r\n// Grab all Navigator events that might get through to form\r\n// elements while dialog is open. For IE, disable form elements.\r\nfunction blockEvents() {\r\n\tif (Nav4) {\r\n\t\twindow.captureEvents(Event.CLICK | Event.MOUSEDOWN | Event.MOUSEUP | Event.FOCUS)\r\n\t\twindow.onclick = deadend\r\n\t} else {\r\n\t\tdisableForms()\r\n\t}\r\n\twindow.onfocus = checkModal\r\n}\r\n// As dialog closes, restore the main window's original\r\n// event mechanisms.\r\nfunction unblockEvents() {\r\n\tif (Nav4) {\r\n\t\twindow.releaseEvents(Event.CLICK | Event.MOUSEDOWN | Event.MOUSEUP | Event.FOCUS)\r\n\t\twindow.");
// doLoad runs the load-time rebuild of the statement list. parseExpr turns a group into the
// returned-value form that setPrefs expects; for example, Usr(x)|Usr(y) becomes {usr(x) | usr(y)}=
// x or y. The braced part lowercases the function names and spaces the operators, and the readable
// part strips the parentheses and function prefixes.
out.print("onclick = null\r\n\t\twindow.onfocus = null\r\n\t} else {\r\n\t\tenableForms()\r\n\t}\r\n}\r\n\r\n// Invoked by onFocus event handler of EVERY frame,\r\n// return focus to dialog window if it's open.\r\nfunction checkModal() {\r\n\t// timeout used to address IE5+ timing issue\r\n\tsetTimeout(\"finishChecking()\", 50)\r\n\treturn true\r\n}\r\n\r\nfunction finishChecking() {\r\n\tif (dialogWin.win && !dialogWin.win.closed) {\r\n\t\tdialogWin.win.focus()\r\n\t}\r\n}\r\n\r\n/**************************\r\n  END MODAL DIALOG CODE\r\n**************************/\r\n\r\n\r\nfunction doLoad(){\r\n\r\n//We're going to fill up our various boxes\r\n\r\ninherited = false;\r\nsetPrefsFromLoad();\r\n\r\n}\r\n\r\n\r\n//this function takes a grouped expression and turns it into something we can feed into the function setPrefs();\r\nfunction parseExpr(grouping){\r\n\r\n  subRe = /\\(|\\)|usr\\(|grp\\(|rol\\(/gi;\r\n\r\n  andRE = /&/;\r\n  orRE = /\\|/;\r\n\r\n  leftString = grouping.replace(andRE,\" and \");\r\n  leftString = leftString.replace(orRE,\" or \");\r\n  leftString = leftString.replace(subRe, \"\");\r\n\r\n  usrRE = /Usr\\(/gi;\r\n  grpRE =");
// setPrefsFromLoad receives the stored expression as a double-quoted literal escaped by jsEscape.
// It returns at once for an empty expression or {}, and wraps a bare expression longer than three
// characters in braces.
out.print(" /Grp\\(/gi;\r\n  rolRE = /Rol\\(/gi;\r\n\r\n  grouping = grouping.replace(usrRE, \"usr(\");\r\n  grouping = grouping.replace(rolRE, \"rol(\");\r\n  grouping = grouping.replace(grpRE, \"grp(\");\r\n  grouping = grouping.replace(/\\|/g, \" | \");\r\n  grouping = grouping.replace(/&/g, \" & \");\r\n\r\n  var fullString = \"{\" + grouping + \"}= \" + leftString;\r\n\r\n\r\n  return fullString;\r\n\r\n}\r\n\r\nfunction setPrefsFromLoad() {\r\n\r\n        //need to split the expression.\r\n        var currentValue = \"");
// jsEscape keeps quotes, backslashes, line breaks and angle brackets in the expression from ending
// the script string or the script block they are written into.
out.print(jsEscape(String.valueOf(roleExpression)));
                // The expression is split on semicolons and only the first part is processed. The
                // character walk handles one braced group at a time and remembers, in orNeeded,
                // whether an | came before the next group.
                out.print("\";\r\n\r\n          fullValue = currentValue;\r\n\r\n        if (fullValue == \"\" || fullValue == \"{}\") return;\r\n\r\n        if (fullValue.length > 3 && fullValue.indexOf(\"{\") == -1)\r\n          fullValue = \"{\" + fullValue +\"}\";\r\n\r\n        var retArray = fullValue.split(\";\");\r\n        var si = -1;\r\n        //we should do this loop for every one in returnValue, but then we would\r\n        // have conflicts, so we only do the first one.\r\n        for (var j=0;j < 1; j++)\r\n        {\r\n          longValue = retArray[j];\r\n\r\n          orNeeded = false;\r\n          var pos = 0;\r\n          for (var par = 0;par < longValue.length; par++)\r\n          {\r\n\r\n            if (longValue.charAt(par) == \"{\")\r\n            {\r\n\r\n\r\n                //do our curly brace thingee\r\n                var tempString = longValue.substring(par)\r\n                rightCurly = tempString.indexOf(\"}\");\r\n                grouping = tempString.substring(1,rightCurly);\r\n\r\n                var retString = \"\";\r\n\r\n                si = -1;\r\n                parenIndex = g");
// A group naming weblogic.entitlement.rules.TimePredicate selects the time condition (index 2),
// and its two arguments are shown as "a and b". Any other group goes through parseExpr, and the
// function name before the first parenthesis picks index 0 for usr or 1 for grp.
out.print("rouping.indexOf(\"(\");\r\n\r\n                if (grouping.indexOf(\"weblogic.entitlement.rules.TimePredicate\") >= 0)\r\n                {\r\n                  si = 2;\r\n                  var range = grouping.substring(parenIndex,grouping.indexOf(\")\"));\r\n                  var commaIndex = range.indexOf(\",\");\r\n                  var displayRange = range.substring(1,commaIndex) + \" and \" + range.substring(commaIndex + 1,grouping.indexOf(\")\"));\r\n                  retString = \"{\"+grouping + \"}= \" + displayRange;\r\n\r\n                }\r\n                else\r\n                {\r\n                  retString = parseExpr(grouping);\r\n                  parenIndex = retString.indexOf(\"(\");\r\n                  func = retString.substring(1,parenIndex);\r\n                  func = func.toLowerCase();\r\n\r\n                  if (func == \"usr\") si = 0;\r\n                  else if (func == \"grp\") si = 1;\r\n                  //else if (func == \"rol\") si = 2;\r\n                  //else if (func == \"val\") si = 4;\r\n                }\r\n\r\n\r\n                ");
// Each group is added by selecting its condition and calling setPrefs, which appends two rows;
// that is why pos steps by 2. For {usr(x)}|{grp(g)}, the second group lands at rows 2 and 3, and
// because orNeeded is set, row 2 is selected and flipped by handleChange from &grp to |grp.
out.print("dialogWin.returnedValue = retString ;\r\n                document.Role.conditions.options[si].selected=true;\r\n                setPrefs();\r\n                //change statements to or\r\n                if (orNeeded) {\r\n                  document.Role.action.options[pos].selected = true;\r\n                  handleChange();\r\n                  document.Role.action.options[pos].selected = false;\r\n                  document.Role.action.selectedIndex = -1;\r\n                }\r\n\r\n                par = par + rightCurly;\r\n\r\n                orNeeded = false;\r\n                pos = pos + 2;\r\n            }\r\n            else if (longValue.charAt(par) == \"&\" )\r\n            {\r\n              continue;\r\n            }\r\n            else if (longValue.charAt(par) == \"|\" )\r\n            {\r\n              orNeeded = true;\r\n            }\r\n\r\n\r\n          }\r\n\r\n        }\r\n\r\n\r\n}\r\n\r\n\r\n// Function to run upon closing the dialog with \"OK\".\r\nfunction setPrefs() {\r\n\t// We're just displaying the returned value in a text box.\r\n\tvar returnValue = dialogW");
// setPrefs splits the dialog's returned value on the equals sign. A value starting with ? is split
// after its first closing parenthesis instead. When no statement row is selected, it appends a
// token row, with & and "and " once the list is non-empty, followed by an expression row.
out.print("in.returnedValue;\r\n\tif (returnValue == null || returnValue == \"\" )\r\n\t\treturn;\r\n\r\n\tvar len = document.Role.action.length;\r\n\tvar si = document.Role.conditions.selectedIndex;\r\n\tvar argsArray;\r\n\r\n\tif ( returnValue.charAt(0) == \"?\") {\r\n\t\targsArray = new Array();\r\n\t\tvar sep = returnValue.indexOf(\")\");\r\n\t\targsArray[0] = returnValue.substring(0, sep + 1);\r\n\t\targsArray[1] = returnValue.substring(sep + 2);\r\n\t} else {\r\n\t\targsArray = returnValue.split(\"=\");\r\n\t}\r\n\r\n\r\n\tif ( document.Role.action.selectedIndex == -1 ) {\r\n\t\tvar conjuncExp = \"\";\r\n\t\tvar conjuncText = \"\";\r\n\t\tif (si != -1 ) {\r\n\t\t\tif (len >= 1) {\r\n\t\t\t\tconjuncExp = \"&\";\r\n\t\t\t\tconjuncText = \"and \";\r\n\t\t\t}\r\n\r\n\t\t\t//var newCond = new Option( conjuncText + document.Role.conditions[si].text, conjuncExp + document.Role.conditions[si].value );\r\n\t\t\t//document.Role.action.options[len] = newCond;\r\n\r\n                        document.Role.action.options.length++;\r\n                        document.Role.action.options[len].text = conjuncText + document.Role.conditions[si].text;\r\n  ");
// When a statement row is selected, setPrefs moves to that statement's token row and overwrites
// only the expression row under it. For example, returned value {usr(x)}= x on an empty list adds
// rows usr and {usr(x)} with the text " x".
out.print("                      document.Role.action.options[len].value = conjuncExp + document.Role.conditions[si].value;\r\n\t\t\tlen++\r\n\t\t}\r\n\r\n\t\t//var elemOpt = new Option( argsArray[1], argsArray[0]);\r\n\t\t//document.Role.action.options[len] = elemOpt;\r\n\r\n                document.Role.action.options.length++;\r\n                document.Role.action.options[len].text = argsArray[1];\r\n                document.Role.action.options[len].value = argsArray[0];\r\n\r\n\t} else {\r\n\t\tsi = document.Role.action.selectedIndex;\r\n\t\tvar conj = \"\"\r\n\r\n\t\t// always position selected index on a condition statement\r\n\t\tif ( !isConjunction(document.Role.action.options[si].value.substring(0,1)) &&\r\n\t\t\t !isToken(document.Role.action.options[si].value) ) {\r\n\t\t\tsi--;\r\n\t\t}\r\n\r\n\t\t// save the current conjunction, if any\r\n\t\tif ( isConjunction(document.Role.action.options[si].value) )\r\n\t\t\tconj = document.Role.action.options[si].value.substring(0,1);\r\n\r\n\t\t// update the action statement\r\n\t\tdocument.Role.");
// isConjunction checks only the first character. isToken needs an exact match, so &usr is a
// conjunction row but not a token, and plain usr is a token but not a conjunction.
out.print("action.options[si + 1].text = argsArray[1];\r\n\t\tdocument.Role.action.options[si + 1].value = argsArray[0];\r\n\t}\r\n\r\n\t// clear the return value\r\n\treturnValue = \"\";\r\n}\r\n\r\n\r\n// checks if textValue starts with a conjunction indicator of \"&\" or \"|\"\r\nfunction isConjunction( textValue ) {\r\n\tif ((textValue.substring(0,1) == \"&\") || (textValue.substring(0,1) == \"|\")) {\r\n\t\treturn true;\r\n\t}\r\n\r\n\treturn false;\r\n}\r\n\r\nfunction isToken( textValue ) {\r\n\tfor( var i = 0; i < Tokens.length; i++) {\r\n\t\tif ( textValue == Tokens[i] ) {\r\n\t\t\treturn true;\r\n\t\t}\r\n\t}\r\n\r\n\treturn false;\r\n}\r\n\r\nfunction getDialogPath() {\r\n\tvar dialogPath = document.URL;\r\n        //alert(dialogPath);\r\n        var dialogPath = '");
// The dialog base path is computed on the server from the request and written into a single-quoted
// script string; the function returns it with the dialog page path appended by its callers.
out.print(String.valueOf(weblogic.management.console.utils.Security.getDialogPath((javax.servlet.http.HttpServletRequest)pageContext.getRequest())));
                // handleApply walks the rows, writing & or | with spaces around it for each
                // conjunction prefix, skipping token rows and appending expression rows. For rows
                // usr, {usr(x)}, &grp, {grp(g)} it builds {usr(x)} & {grp(g)}.
                out.print("';\r\n        //alert(\"dialogPath is \" + dialogPath);\r\n\tif ( dialogPath.substring(0, 5) == \"file:\") {\r\n\t\treturn dialogPath;\r\n\t}\r\n\treturn dialogPath;\r\n}\r\n\r\n// builds the final return expression to be passed to the JSP or Servlet\r\nfunction handleApply() {\r\n\r\n\tvar expr = \"\";\r\n\tvar\ttemp = \"\";\r\n\tvar isTime = false;\r\n\tfor( var i = 0; i < document.Role.action.options.length; i++ ) {\r\n\r\n\t\tif (document.Role.action.options[i].value == \"\" )\r\n\t\t\tcontinue;\r\n\r\n\t\ttemp = document.Role.action.options[i].value;\r\n\r\n\t\t// check if starts with conjunction\r\n\t\tif ( isConjunction(temp.substring(0,1)) ) {\r\n\t\t\texpr = expr + \" \" + temp.substring(0,1) + \" \";\r\n                        //alert(\"1 expr is \" + expr);\r\n\t\t\ttemp = temp.substring(1);\r\n\t\t}\r\n\r\n\t\tif (isToken(temp) ) {\r\n\r\n\t\t\tif (temp.substring(0,3) == \"tim\") {\r\n\t\t\t\ttemp = temp.substring(4);\r\n\t\t\t\tisTime = true;\r\n\t\t\t}\r\n\r\n//\t\t\texpr = expr + temp;\r\n\t\t\tcontinue;\r\n\t\t}\r\n\r\n\t\tif (isTime == true) {\r\n\t\t\t//expr = expr + \"(\" + document.Role.action.options[i].value + \")\";\r\n                        //");
// Rows with empty values are skipped. When nothing is left, the alert below is shown and false is
// returned, which cancels the PostData submit.
out.print("alert(\"2 expr is \" + expr);\r\n                        expr = expr + document.Role.action.options[i].value;\r\n\t\t\tisTime = false;\r\n\t\t}\r\n\t\telse\r\n\t\t\texpr = expr + document.Role.action.options[i].value;\r\n                        //alert(\"3 expr is \" + expr);\r\n\t}\r\n\r\n\t// store the data in hidden fields in the PostData form so that\r\n\t// they can be returned\r\n        if (expr == \"\")\r\n        {\r\n          alert('");
out.print(String.valueOf(catalog.getText("Sec.label.cannotsetemptytroleexpression")));
                // Dropping the first and last characters and adding braces back leaves a built
                // expression such as {usr(x)} & {grp(g)} unchanged, so it stays in the form
                // setPrefsFromLoad reads back.
                out.print("');\r\n          return false;\r\n        }\r\n\r\n        expr = \"{\" + expr.substring(1, (expr.length-1)) + \"}\";\r\n        //alert(\"4 expr is \" + expr);\r\n\tdocument.PostData.RoleName.value = \"");
// The role name goes into a double-quoted script string, escaped the same way as the expression.
out.print(jsEscape(String.valueOf(resName)));
                // handleClick first disables everything except Remove. On the first statement's
                // token row it enables Edit, plus Move Down when there are more than two rows. On
                // a conjunction row it enables Change and Move Up, plus Move Down unless this is
                // the last pair.
                out.print("\" ;\r\n\t//document.PostData.ResourceName.value = null;\r\n\t//alert(document.PostData.ResourceName.value);\r\n        document.PostData.Expression.value = expr ;//+ \"=\" + document.PostData.ResourceName.value + \"=\" + document.RoleName.RoleText.value;\r\n        //alert(document.PostData.Expression.value);\r\n\treturn true;\r\n}\r\n\r\n// handles adding a new predicate to the role condition box\r\nfunction handleNew() {\r\n}\r\n\r\n// handles the displaying of the appropriate buttons based\r\n// on the selection in the role action box\r\nfunction handleClick() {\r\n\tvar si = document.Role.action.selectedIndex;\r\n\tvar conjunc = 0;\r\n\r\n\tif (si != -1 ) {\r\n\t\t// disable all the buttons except remove\r\n\t\tdocument.Role.up.disabled = true\r\n\t\tdocument.Role.down.disabled = true\r\n\t\tdocument.Role.change.disabled = true\r\n\t\tdocument.Role.edit.disabled = true\r\n\t\tdocument.Role.remove.disabled = false\r\n\r\n\t\t// check if conjunction\r\n\t\tconjunc = isConjunction( document.Role.action.options[si].value );\r\n\r\n\t\tif (isToken(document.Role.action.options[si].value) ) {\r\n\t\t");
// On an expression row handleClick enables Remove and Edit. Move Up is off for row 1, the first
// statement's expression, and Move Down is off for the last row. handleAdd clears any statement
// selection first, so that setPrefs appends rather than overwrites.
out.print("\tdocument.Role.remove.disabled=false\r\n\t\t\tdocument.Role.edit.disabled = false\r\n\r\n\t\t\tif (document.Role.action.length > 2 )\r\n\t\t\t\tdocument.Role.down.disabled=false\r\n\t\t\treturn;\r\n\t\t\t}\r\n\r\n\t\tif ( conjunc == 1 ) {\r\n\t\t\tdocument.Role.change.disabled=false\r\n\t\t\tdocument.Role.up.disabled=false\r\n//\t\t\tdocument.Role.edit.disabled = false\r\n\r\n\t\t\tif (si + 2 != document.Role.action.length)\r\n\t\t\t\tdocument.Role.down.disabled=false\r\n\t\t\t}\r\n\t\telse {\r\n\t\t\tdocument.Role.remove.disabled=false\r\n\t\t\tdocument.Role.edit.disabled = false\r\n\r\n\t\t\tif (si == 1 ) {\r\n\t\t\t\tdocument.Role.up.disabled=true\r\n\t\t\t\tif (si + 1 == document.Role.action.length)\r\n\t\t\t\t\tdocument.Role.down.disabled=true\r\n\t\t\t\telse\r\n\t\t\t\t\tdocument.Role.down.disabled=false\r\n\t\t\t} else {\r\n\t\t\t\tdocument.Role.up.disabled=false\r\n\r\n\t\t\t\tif (si + 1 == document.Role.action.length)\r\n\t\t\t\t\tdocument.Role.down.disabled=true\r\n\t\t\t\telse\r\n\t\t\t\t\tdocument.Role.down.disabled=false\r\n\t\t\t}\r\n\t\t}\r\n\t}\r\n}\r\n\r\n// Handles adding a new condition to the role\r\nfunction handleAdd() {\r\n\t// don't forget to init the\r\n        //a");
// handleAdd opens the dialog for the selected condition with that entry's width, height and
// parameters, and always returns false. handleEdit starts by finding the token for the selected
// statement and its current expression.
out.print("lert(\"handleAdd called\");\r\n\tvar dialogPath = getDialogPath() + \"/security/source_dialog_main.jsp\"\r\n        //alert(\"dialog path is \" + dialogPath);\r\n\r\n\t// if something is selected in the actions box, de-select it\r\n\tsi = document.Role.action.selectedIndex;\r\n\tif ( si != -1) {\r\n\t\tdocument.Role.action.options[si].selected = false;\r\n\t\tdocument.Role.action.selectedIndex = -1;\r\n\t}\r\n\r\n\tvar si = document.Role.conditions.selectedIndex;\r\n\tif (si != -1 ) {\r\n\t\t// based on the selected index, build the params string\r\n//\t\tparams = Condition[si][\"Params\"].toString();\r\n\t\tparams = Condition[si][\"Params\"];\r\n\r\n\t// open the appropriate dialog box\r\n\topenDialog(dialogPath, Condition[si][\"width\"], Condition[si][\"height\"], setPrefs, params);\r\n\t}\r\n\r\n\treturn false\r\n}\r\n\r\n// handles editing of a role condition value in the role action box\r\nfunction handleEdit() {\r\n\tvar dialogPath = getDialogPath() + \"/security/source_dialog_main.jsp\"\r\n\tvar si = document.Role.action.selectedIndex;\r\n\r\n\t// make sure something is selectable\r\n\tif ( si == -1 )");
// When the selected row is a token row, the expression is the row below it. When it is an
// expression row, the token is the row above, with any conjunction prefix stripped before the
// token is looked up in Tokens.
out.print(" {\r\n\t\tdocument.Role.edit.disabled = true;\r\n\t\treturn;\r\n\t}\r\n\r\n\tif (si != -1 ) {\r\n\t\tif ( document.Role.action.length == 0 ) {\r\n\t\t\tdocument.Role.edit.disabled = true;\r\n\t\t\treturn;\r\n\t\t}\r\n\r\n\t\tvar temp = document.Role.action.options[si].value;\r\n\r\n\t\t// check if starts with conjunction and if so, strip it off\r\n\t\tif ( isConjunction(temp.substring(0,1)) ) {\r\n\t\t\ttemp = temp.substring(1);\r\n\t\t}\r\n\r\n\r\n\t\t// if line is a token\r\n\t\tvar initValue = \"\";\r\n\t\tif (isToken(temp) ) {\r\n\t\t\tinitValue = document.Role.action.options[si + 1].value;\r\n\t\t} else {\r\n\t\t\t// line contains only the expression value\r\n\t\t\tinitValue = document.Role.action.options[si].value;\r\n\r\n\t\t\t// condition is in the line above\r\n\t\t\ttemp = document.Role.action.options[si - 1].value;\r\n\r\n\t\t\t// check if starts with conjunction and if so, strip it off\r\n\t\t\tif ( isConjunction(temp.substring(0,1)) ) {\r\n\t\t\t\ttemp = temp.substring(1);\r\n\t\t\t}\r\n\t\t}\r\n\r\n\t\t// determine the appropriate index into the Condition array\r\n\t\tfor ( var i = 0; i < Tokens.length; i++ ) {\r\n\t\t\tif (Tokens[i] == temp ");
// A non-empty initial value replaces the InitValue entry of the condition's parameter array, or is
// added at its end. That array is the one held in Condition, so the entry is still there the next
// time the same dialog opens.
out.print(") {\r\n\t\t\t\tsi = i;\r\n\t\t\t\t// based on the selected index, build the params string\r\n\t\t\t\tparams = Condition[si][\"Params\"];\r\n\t\t\t\tbreak;\r\n\t\t\t}\r\n\t\t}\r\n\t}\r\n\r\n\tif ( initValue != \"\" ) {\r\n\t\tvar x = 0;\r\n\t\tfor (x = 0; x < params.length; x++) {\r\n\t\t\tif (params[x].substring(0,9) == \"InitValue\" ) {\r\n\t\t\t\tparams[x] = \"InitValue=\" + initValue;\r\n\t\t\t\tbreak;\r\n\t\t\t}\r\n\t\t}\r\n\r\n\t\tif ( x == params.length ) {\r\n\t\t\tparams[params.length] = \"InitValue=\" + initValue;\r\n\t\t}\r\n\t}\r\n\r\n\t// open the appropriate dialog box\r\n\topenDialog(dialogPath, Condition[si][\"width\"], Condition[si][\"height\"], setPrefs, params);\r\n\treturn false\r\n}\r\n\r\nfunction handleRemove() {\r\n\t// disable all the buttons\r\n\tdocument.Role.change.disabled=true\r\n\tdocument.Role.remove.disabled=true\r\n\tdocument.Role.up.disabled=true\r\n\tdocument.Role.down.disabled=true\r\n\tdocument.Role.edit.disabled = true;\r\n\r\n\t// determine which one is selected\r\n\tvar si = document.Role.action.selectedIndex;\r\n\tvar len = document.Role.action.length;\r\n\tif (si != -1) {\r\n\t\t// always position selected index on a conditi");
// handleRemove deletes the selected statement's two rows. If the statement that is now first still
// carries a conjunction, the prefix is stripped: one value character, and four text characters for
// "and " or three for "or ".
out.print("on statement\r\n\t\tif ( !isConjunction(document.Role.action.options[si].value.substring(0,1)) &&\r\n\t\t\t !isToken(document.Role.action.options[si].value) ) {\r\n\t\t\tsi--;\r\n\t\t}\r\n\r\n\t\t// remove the appropriate elements\r\n\t\tdocument.Role.action.options[si + 1] = null;\r\n\t\tdocument.Role.action.options[si] = null;\r\n\r\n\t\tif ( (document.Role.action.length != 0) && (si == 0) ) {\r\n\t\t\tif ( document.Role.action.options[si].value.substring(0,1) == \"&\" ) {\r\n\t\t\t\tdocument.Role.action.options[si].value = document.Role.action.options[si].value.substring(1);\r\n\t\t\t\tdocument.Role.action.options[si].text = document.Role.action.options[si].text.substring(4);\r\n\t\t\t} else {\r\n\t\t\t\tdocument.Role.action.options[si].value = document.Role.action.options[si].value.substring(1);\r\n\t\t\t\tdocument.Role.action.options[si].text = document.Role.action.options[si].text.substring(3);\r\n\t\t\t}\r\n\r\n\t\treturn;\r\n\t\t}\r\n\t}\r\n}\r\n\r\nfunction handleChange() {\r\n\tvar si = document.Role.action.selectedIndex;\r\n\tvar desc = null;\r\n\tvar exp = null;\r\n\r\n\tif ( si != -1 ) {\r\n\t\tif (document.Ro");
// handleChange swaps the conjunction of the selected row. For example, value &usr with text "and
// X" becomes |usr with "or X", and the reverse turns "or X" back into "and X", because
// substring(3) and substring(2) keep the leading space.
out.print("le.action.options[si].value.substring(0,1) == \"&\" ) {\r\n\t\t\texp = \"|\" + document.Role.action.options[si].value.substring(1);\r\n\t\t\tdesc = \"or\" + document.Role.action.options[si].text.substring(3);\r\n\t\t}\r\n\r\n\t\tif (document.Role.action.options[si].value.substring(0,1) == \"|\" ) {\r\n\t\t\texp = \"&\" + document.Role.action.options[si].value.substring(1);\r\n\t\t\tdesc = \"and\" + document.Role.action.options[si].text.substring(2);\r\n\t\t}\r\n\r\n\tdocument.Role.action.options[si].value = exp;\r\n\tdocument.Role.action.options[si].text = desc;\r\n\t}\r\n}\r\n\r\nfunction handleMoveUp() {\r\n\tvar si = document.Role.action.selectedIndex;\r\n\tvar conjCur = \"\"\r\n\tvar conjNew = \"\"\r\n\r\n\t// always position selected index on a condition statement\r\n\tif ( !isConjunction(document.Role.action.options[si].value.substring(0,1)) &&\r\n\t\t !isToken(document.Role.action.options[si].value) ) {\r\n\t\tsi--;\r\n\t}\r\n\r\n\tvar condExp = document.Role.action.options[si].value;\r\n\tvar condDesc = document.Role.action.options[si].text;\r\n\tvar actExp = document.Role.action.options[si + 1].value;\r\n\t");
// handleMoveUp swaps the selected statement's two rows with the pair above. The conjunctions
// travel with their rows, so the fix-up below restores the rule that only the first statement has
// none.
out.print("var actDesc = document.Role.action.options[si + 1].text;\r\n\r\n\t// save conjunction of current location\r\n\tif (isConjunction(document.Role.action.options[si].value) )\r\n\t\tconjCur = document.Role.action.options[si].value.substring(0,1);\r\n\r\n\t// save conjunciton, if any, target location\r\n\tif (isConjunction(document.Role.action.options[si - 2].value) )\r\n\t\tconjNew = document.Role.action.options[si - 2].value.substring(0,1);\r\n\r\n\t// move new location to current location\r\n\tdocument.Role.action.options[si].value = document.Role.action.options[si - 2].value;\r\n\tdocument.Role.action.options[si].text = document.Role.action.options[si - 2].text;\r\n\tdocument.Role.action.options[si + 1].value = document.Role.action.options[si - 1].value;\r\n\tdocument.Role.action.options[si + 1].text = document.Role.action.options[si - 1].text;\r\n\r\n\t// restore current to new location\r\n\tdocument.Role.action.options[si - 2].value = condExp;\r\n\tdocument.Role.action.options[si - 2].text = condDesc;\r\n\tdocument.Role.action.options[si - 1].value = actExp;\r\n\td");
// When the pair above was the first statement, the moved pair, now first, loses its prefix, and
// the pair now second gains the prefix the moved pair had.
out.print("ocument.Role.action.options[si - 1].text = actDesc;\r\n\r\n\t// restore conjuctions\r\n\tif ( (conjCur != \"\") && (conjNew != \"\") ) {\r\n\t\treturn;\r\n\t}\r\n\r\n\t// strip any conjunction is initial location had none\r\n\tif ( conjNew == \"\" ) {\r\n\t\tif ( document.Role.action.options[si - 2].value.substring(0,1) == \"&\" ) {\r\n\t\t\tdocument.Role.action.options[si - 2].value = document.Role.action.options[si - 2].value.substring(1);\r\n\t\t\tdocument.Role.action.options[si - 2].text = document.Role.action.options[si - 2].text.substring(4);\r\n\t\t} else {\r\n\t\t\tdocument.Role.action.options[si - 2].value = document.Role.action.options[si - 2].value.substring(1);\r\n\t\t\tdocument.Role.action.options[si - 2].text = document.Role.action.options[si - 2].text.substring(3);\r\n\t\t}\r\n\r\n\t\tif ( conjCur == \"&\" ) {\r\n\t\t\tdocument.Role.action.options[si].value = \"&\" + document.Role.action.options[si].value;\r\n\t\t\tdocument.Role.action.options[si].text = \"and \" + document.Role.action.options[si].text;\r\n\t\t} else {\r\n\t\t\tdocument.Role.action.options[si].value = \"|\" + document.Rol");
// handleMoveDown mirrors handleMoveUp: it swaps the selected pair with the pair below it and reads
// the target's conjunction from two rows down.
out.print("e.action.options[si].value;\r\n\t\t\tdocument.Role.action.options[si].text = \"or \" + document.Role.action.options[si].text;\r\n\t\t}\r\n\t}\r\n}\r\n\r\nfunction handleMoveDown() {\r\n\tvar si = document.Role.action.selectedIndex;\r\n\tvar conjCur = \"\"\r\n\tvar conjNew = \"\"\r\n\r\n\t// always position selected index on a condition statement\r\n\tif ( !isConjunction(document.Role.action.options[si].value.substring(0,1)) &&\r\n\t\t !isToken(document.Role.action.options[si].value) ) {\r\n\t\tsi--;\r\n\t}\r\n\r\n\tvar condExp = document.Role.action.options[si].value;\r\n\tvar condDesc = document.Role.action.options[si].text;\r\n\tvar actExp = document.Role.action.options[si + 1].value;\r\n\tvar actDesc = document.Role.action.options[si + 1].text;\r\n\r\n\t// save conjunction of current location\r\n\tif (isConjunction(document.Role.action.options[si].value) )\r\n\t\tconjCur = document.Role.action.options[si].value.substring(0,1);\r\n\r\n\t// save conjunciton, if any, target location\r\n\tif (isConjunction(document.Role.action.options[s");
// When the moved pair was first and had no conjunction, the pair now first is stripped of its
// prefix, and the moved pair, now second, gains the prefix the other pair carried.
out.print("i + 2].value) )\r\n\t\tconjNew = document.Role.action.options[si + 2].value.substring(0,1);\r\n\r\n\t// move new location to current location\r\n\tdocument.Role.action.options[si].value = document.Role.action.options[si + 2].value;\r\n\tdocument.Role.action.options[si].text = document.Role.action.options[si + 2].text;\r\n\tdocument.Role.action.options[si + 1].value = document.Role.action.options[si + 3].value;\r\n\tdocument.Role.action.options[si + 1].text = document.Role.action.options[si + 3].text;\r\n\r\n\t// restore current to new location\r\n\tdocument.Role.action.options[si + 2].value = condExp;\r\n\tdocument.Role.action.options[si + 2].text = condDesc;\r\n\tdocument.Role.action.options[si + 3].value = actExp;\r\n\tdocument.Role.action.options[si + 3].text = actDesc;\r\n\r\n\t// restore conjuctions\r\n\tif ( (conjCur != \"\") && (conjNew != \"\") ) {\r\n\t\treturn;\r\n\t}\r\n\r\n\t// strip any conjunction is initial location had none\r\n\tif ( conjCur == \"\" ) {\r\n\t\tif ( document.Role.action.options[si].value.substring(0,1) == \"&\" ) {\r\n\t\t\tdocument.Role.action.options[si].value = document.Role.action.options[si].value.substring");
// handleReset empties the statement list from the end backwards and returns true, so the browser's
// own form reset still runs.
out.print("(1);\r\n\t\t\tdocument.Role.action.options[si].text = document.Role.action.options[si].text.substring(4);\r\n\t\t} else {\r\n\t\t\tdocument.Role.action.options[si].value = document.Role.action.options[si].value.substring(1);\r\n\t\t\tdocument.Role.action.options[si].text = document.Role.action.options[si].text.substring(3);\r\n\t\t}\r\n\r\n\t\tif ( conjNew == \"&\" ) {\r\n\t\t\tdocument.Role.action.options[si + 2].value = \"&\" + document.Role.action.options[si + 2].value;\r\n\t\t\tdocument.Role.action.options[si + 2].text = \"and \" + document.Role.action.options[si + 2].text;\r\n\t\t} else {\r\n\t\t\tdocument.Role.action.options[si + 2].value = \"|\" + document.Role.action.options[si + 2].value;\r\n\t\t\tdocument.Role.action.options[si + 2].text = \"or \" + document.Role.action.options[si + 2].text;\r\n\t\t}\r\n\t}\r\n\r\n}\r\n\r\nfunction handleReset() {\r\n\tvar si = document.Role.action.length;\r\n\tfor (var i = document.Role.action.length; i >= 0; i-- )\r\n\t\tdocument.Role.action.options[i] = null;\r\n\r\n\treturn true;\r\n}\r\n\r\n//Were simulating a onLoad = \"\" because we use wl:page, not <body>\r\n");
// doLoad runs while the browser parses this script, which comes after both forms have been
// written, so document.Role and its lists already exist when the rows are rebuilt.
out.print("\r\ndoLoad();\r\n</SCRIPT>\r\n\r\n          ");
                                                        } while (tabTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
                                                    } finally {
                                                        // Pops the Conditions tab's buffer on every exit
                                                        // path, including exceptions thrown while the long
                                                        // script is written.
                                                        if (conditionsEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                            out = pageContext.popBody();
                                                        }
                                                    }
                                                }
                                                if (tabTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                                {
                                                    _activeTag = null;
                                                    _releaseTags(tabTag);
                                                    return;
                                                }
                                                else
                                                {
                                                    _activeTag = _activeTag.getParent();
                                                    tabTag.release();
                                                    out.print("\r\n        ");
                                                }

                                                if (tabTag == null){
                                                    tabTag = new weblogic.management.console.tags.form.DialogTag();
                                                }
                                                tabTag.setPageContext(pageContext);
                                                tabTag.setParent(dialogTag);
                                                _activeTag = tabTag;
                                                // The third pass of the shared handler renders the
                                                // Details tab.
                                                tabTag.setName(weblogic.utils.StringUtils.valueOf("Details"));
                                                int detailsEval = tabTag.doStartTag();
                                                if (detailsEval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                                    if (detailsEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                        out = pageContext.pushBody();
                                                        tabTag.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                                        tabTag.doInitBody();
                                                    }
                                                    try {
                                                        do {
                                                            out.print("\r\n            ");
                                                            if (textTag == null){
                                                                textTag = new weblogic.management.console.tags.TextTag();
                                                            }
                                                            textTag.setPageContext(pageContext);
                                                            textTag.setParent(tabTag);
                                                            _activeTag = textTag;
                                                            // The tab shows only the catalog text with key
                                                            // message.nodetails.
                                                            textTag.setTextId(weblogic.utils.StringUtils.valueOf("message.nodetails"));
                                                            int textEval = textTag.doStartTag();
                                                            if (textEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                                            {
                                                                throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.TextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                                                            }
                                                            if (textTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                                            {
                                                                _activeTag = null;
                                                                _releaseTags(textTag);
                                                                return;
                                                            }
                                                            else
                                                            {
                                                                _activeTag = _activeTag.getParent();
                                                                textTag.release();
                                                                out.print("\r\n        ");
                                                            }
                                                        }
                                                        while (tabTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
                                                    } finally {
                                                        if (detailsEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                            out = pageContext.popBody();
                                                        }
                                                    }
                                                }
                                                if (tabTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                                {
                                                    _activeTag = null;
                                                    _releaseTags(tabTag);
                                                    return;
                                                }
                                                else
                                                {
                                                    _activeTag = _activeTag.getParent();
                                                    tabTag.release();
                                                    out.print("\r\n      ");
                                                }
                                            }
                                            while (dialogTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
                                        } finally {
                                            if (dialogEval == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
                                                out = pageContext.popBody();
                                            }
                                        }
                                    }
                                    // The dialog tag ends only after all three tabs have ended and
                                    // been released, keeping the start and end order strictly
                                    // nested.
                                    if (dialogTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                    {
                                        _activeTag = null;
                                        _releaseTags(dialogTag);
                                        return;
                                    }
                                    else
                                    {
                                        _activeTag = _activeTag.getParent();
                                        dialogTag.release();
                                        out.print("\r\n    ");
                                    }
                                }
                                while (pageTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
                            }
                            // The page tag wraps the whole dialog, and its end comes after the
                            // dialog tag's release.
                            if (pageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                            {
                                _activeTag = null;
                                _releaseTags(pageTag);
                                return;
                            }
                            else
                            {
                                _activeTag = _activeTag.getParent();
                                pageTag.release();
                                out.print("\r\n  ");
                            }
                        }
                        while (beanTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
                    }
                    if (beanTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    {
                        _activeTag = null;
                        _releaseTags(beanTag);
                        return;
                    }
                    else
                    {
                        _activeTag = _activeTag.getParent();
                        beanTag.release();
                        // Read again after the declaring tag ends, so a value the tag leaves in
                        // the page context once it finishes is picked up.
                        theBean = (weblogic.management.console.tags.security.LWTableData) pageContext.findAttribute("theBean");
                        out.print("\r\n");
                    }
                }
                while (actionTag.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
            }
            if (actionTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            {
                _activeTag = null;
                _releaseTags(actionTag);
                return;
            }
            else
            {
                _activeTag = _activeTag.getParent();
                actionTag.release();
                // Same refresh for action after the outermost tag ends. This is the last step
                // before the trailing line breaks are written.
                action = (weblogic.management.console.actions.security.SecurityDialogAction) pageContext.findAttribute("action");
                out.print("\r\n\r\n\r\n\r\n\r\n");
            }
        }
        catch (java.lang.Throwable ex)
        {
            while (out != null && out != _originalOut) out = pageContext.popBody();
            // Releases from the innermost open tag up to the root. handlePageException then passes
            // the throwable on to the error page given when the page context was created.
            _releaseTags(_activeTag);
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(ex);
        }
    }

    // escapes a value for use inside a double-quoted JavaScript string within a script block
    private static String jsEscape(String value) {
        // Starts with room for the unescaped length; escapes make it grow. The input must not be
        // null, and both callers pass String.valueOf results. For example, a"b</x> becomes
        // a\"b\x3c/x\x3e.
        StringBuffer buffer = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': buffer.append("\\\\"); break;
                case '"': buffer.append("\\\""); break;
                case '\'': buffer.append("\\'"); break;
                case '<': buffer.append("\\x3c"); break;
                case '>': buffer.append("\\x3e"); break;
                case '\r': buffer.append("\\r"); break;
                case '\n': buffer.append("\\n"); break;
                default: buffer.append(c);
            }
        }
        return buffer.toString();
    }

    /**
     * Reads the parent before calling release on each tag, so the walk up the chain does not
     * depend on any state that release may reset. Exceptions are ignored so that every ancestor is
     * still released.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
	while(tag != null) {
	    javax.servlet.jsp.tagext.Tag tmp = tag;
	    tag = tag.getParent();
	    try {
	        tmp.release();
	    } catch(Exception e) { // not much we can do if exception is thrown
	    }
	}
    }

/**
 * Static form of the staleness check for callers that already hold a checker. It needs no servlet
 * config and tests the same resource and stamp as _isStale.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
        Object f = null;
        long lastModified = 0;
        if (checker.isResourceStale("/security/Role.jsp",1077838326156L, "7.0.5.0", "America/Los_Angeles")) return true;
        return false;
    }

    /**
     * Describes the role's Name property as a String model attribute for
     * weblogic.management.security.Role. The constructor marks it not changeable, a display name
     * and required.
     */
    public class NameAttribute extends ModelAttribute {
        public NameAttribute() {
            super("weblogic.management.security.Role",
                  "Name",
                  String.class);
            setChangeable(false);
            setDisplayName(true);
            setRequired(true);
        }
        /**
         * Reads the name from an LWTableData instance. Any exception, including a failed cast, is
         * printed and turned into a null result rather than thrown to the control.
         */
        public Object doGet(Object instance) {
            try {
                return ((weblogic.management.console.tags.security.LWTableData) instance).getName();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        /**
         * Writes the value, cast to String, into an LWTableData instance. Failures are printed and
         * not rethrown, so callers see a normal return even when nothing was set.
         */
        public void doSet(Object instance, Object value) throws Exception {
            try {
                ((weblogic.management.console.tags.security.LWTableData) instance).setName((String) value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
