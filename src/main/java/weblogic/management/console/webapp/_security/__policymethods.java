/*
 * Renders an editor for the access-policy expressions of one or more methods of a resource, and
 * posts the edited expression back to the server. _jspService opens an outer ActionTag that
 * publishes a CreateResourcesAction under "action", and an inner PageTag whose body writes the
 * page. Inside that body it emits browser script built around the action's method names, resource
 * ids and expressions, then the Policy form, then a PostData form whose target URL comes from a
 * DoCreatePolicyAction chosen by the action's mode. __currentTag tracks the innermost open tag so
 * that _releaseTags can unwind both tags on an error or SKIP_PAGE. Strings taken from the action
 * are passed through jsString or htmlAttr before they are printed. _isStale and _staticIsStale
 * report whether the page source has changed, with or without an instance.
 */
package weblogic.management.console.webapp._security;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.console.actions.security.CreateResourcesAction;
import weblogic.management.console.actions.security.DoCreatePolicyAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.utils.Security;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Servlet class for the /security/PolicyMethods.jsp page. It renders a policy editor for one or
 * more methods of a resource. Each method's stored expression is loaded into a client-side list,
 * and the edited expression is posted back through the PostData form.
 */
public final class __policymethods
    extends JspBase
    implements StaleIndicator
{

    /**
     * The container asks this on each use. It returns true when the page source has changed since
     * this class was built, so the page can be reloaded.
     */
    public boolean _isStale() {
        // The servlet context is cast to StaleChecker, so this page only works in a container
        // whose context implements that interface; any other context throws ClassCastException
        // here.
        final StaleChecker __application = ((StaleChecker)getServletConfig().getServletContext());
        Object __jaket;
        long __jakesDate;
        // The page path and the fixed arguments describe the build this class came from. The
        // checker compares them with the current resource, and a true result tells the container
        // to rebuild or reload the page.
        if(__application.isResourceStale("/security/PolicyMethods.jsp",1077838326125L,"7.0.5.0","America/Los_Angeles")) {
            return true;
        }
        // Any answer other than stale keeps the current class in use.
        return false;
    }



    /**
     * Writes the whole page inside two nested tags: ActionTag and, inside it, PageTag. Any
     * Throwable goes to the catch at the end, which cleans up and forwards to the error page.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
    {

        final ServletContext __application = getServletConfig().getServletContext();
        // This always points at the innermost open tag. On a normal end it moves back to the
        // parent. On an exception or SKIP_PAGE, _releaseTags walks the parent chain from here, so
        // this must be updated at every tag start and end.
        javax.servlet.jsp.tagext.Tag __currentTag = null;
        int __begCol = 0;
        int __begLine = 0;
        // Both tag handles are declared before the try and start as null. The code inside the try
        // assigns them, and the catch block reaches the open tags through __currentTag.
        ActionTag _jspx_th_action_1 = null;
        PageTag _jspx_th_page_2 = null;

            final __policymethods    __page = this;
            // Opens the page context with /common/error.jsp as the error page, a session, an
            // 8192-character buffer and autoflush on. Output before the buffer first flushes can
            // still be dropped when the error page takes over.
            PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this,request, response,"/common/error.jsp", true, 8192, true);
            // out and _jspxout start as the same writer. The catch block pops body writers until
            // they are equal again, and that only works if out was never reassigned to the page
            // writer by any other path.
            JspWriter _jspxout = pageContext.getOut();
            JspWriter  out  = _jspxout;
            // The session is created if it does not exist. The tags and actions may rely on
            // session state.
            HttpSession session = request.getSession(true);
            try{
                // The blank lines from the page source before the first tag are written as they
                // are, so the response begins with several line breaks before the HTML element.
                _jspxout.print("\r\n\r\n\r\n");
_jspxout.print("\r\n");
_jspxout.print("\r\n");
_jspxout.print("\r\n");
_jspxout.print("\r\n");
_jspxout.print("\r\n");
_jspxout.print("\r\n\r\n\r\n\r\n");

      // The handle is reset and then tested, so the test always succeeds and every request gets a
      // fresh ActionTag rather than a reused one.
      _jspx_th_action_1 = null;
if(_jspx_th_action_1 == null) {
    _jspx_th_action_1 = new ActionTag();
}
// A tag needs its page context and parent before doStartTag. ActionTag is the outermost tag, so
// its parent is null.
_jspx_th_action_1.setPageContext(pageContext);
_jspx_th_action_1.setParent(null);
// __currentTag is set before doStartTag runs. If doStartTag throws, the catch block can still
// release this tag.
__currentTag = _jspx_th_action_1;

// The tag publishes the action object under the id "action". Every findAttribute("action") below
// depends on this name matching.
_jspx_th_action_1.setId(StringUtils.valueOf( "action"));

// The action class named here must match the cast at the findAttribute calls. A different class
// would fail with a ClassCastException when the attribute is read.
_jspx_th_action_1.setClass(StringUtils.valueOf( "weblogic.management.console.actions.security.CreateResourcesAction"));
// Under the JSP tag contract, SKIP_BODY skips the body, and EVAL_BODY_INCLUDE runs it straight
// into the current writer. The result is checked against the buffered case next, and the body loop
// only looks for SKIP_BODY.
int __eval = _jspx_th_action_1.doStartTag();
// Neither tag implements BodyTag, so no body buffer is ever set up. A tag that asked for one is
// refused here rather than writing into a buffer that does not exist.
if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
    // The exception is thrown inside the try, so it reaches the catch below. The catch releases
    // the tag and hands the exception to the error page.
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}

// Declared outside the body loop, so the value read before the loop survives if the tag skips its
// body. It is also visible to the read after the outer tag ends.
weblogic.management.console.actions.security.CreateResourcesAction action = null;
    // findAttribute searches the page, request, session and application scopes in that order. The
    // result is null if doStartTag published nothing.
    action = (weblogic.management.console.actions.security.CreateResourcesAction) pageContext.findAttribute("action");

// Any result other than SKIP_BODY runs the body at least once. The do-while then repeats it as
// long as the tag's doAfterBody returns EVAL_BODY_AGAIN.
if(__eval != Tag.SKIP_BODY) {
      do {

      // Read again on each body pass because the tag may replace the attribute between doAfterBody
      // calls.
      action = (weblogic.management.console.actions.security.CreateResourcesAction) pageContext.findAttribute("action");
     _jspxout.print("\r\n\r\n");


      // Every localized label on the page is looked up in this catalog by a Sec.label key. The
      // catalog is fetched once per body pass and then shared by the script and form sections
      // below.
      Catalog catalog = Helpers.catalog(pageContext);
      // Inverts the delegation flag. notDelegated is true when authorization is not fully
      // delegated, and that is the only case in which the warning below can appear.
      boolean notDelegated = !Security.isFullyDelegatedAuthorization();
      // Only the first resource id decides the resource type. An empty id array throws here, and
      // the page then goes to the error page.
      String resId = action.getResourceIds()[0];
      // Web resources are recognised by either a "type=<web>" or a "type=<url>" prefix. EJB
      // resources are recognised by "type=<ejb>" only.
      boolean isWeb = (resId.startsWith("type=<web>")
         || resId.startsWith("type=<url>")) ;
      // For example, an id beginning "type=<ejb>" gives isEJB true and isWeb false. An id
      // beginning "type=<url>" gives isWeb true. An id matching none of the three prefixes leaves
      // both false.
      boolean isEJB = (resId.startsWith("type=<ejb>")) ;
      // The delegation warning shows only for web and EJB resources, and only when authorization
      // is not fully delegated. Other resource types never get it.
      boolean showDelegateWarning = notDelegated && (isWeb || isEJB);


_jspxout.print("\r\n\r\n");
// As with ActionTag, the reset and null test always create a new PageTag for this body pass.
_jspx_th_page_2 = null;
if(_jspx_th_page_2 == null) {
    _jspx_th_page_2 = new PageTag();
}
// The inner tag shares the same page context, so attributes that ActionTag published, including
// "action", stay visible to it.
_jspx_th_page_2.setPageContext(pageContext);
// PageTag is nested inside ActionTag. Setting the parent lets the release walk reach the outer tag
// after an error inside this body.
_jspx_th_page_2.setParent(_jspx_th_action_1);
// From here until PageTag ends, an exception makes _releaseTags start at PageTag and then follow
// its parent to ActionTag.
__currentTag = _jspx_th_page_2;

// __eval is reused for the inner tag. The outer loop tests doAfterBody directly, so losing the
// outer start result is harmless.
__eval = _jspx_th_page_2.doStartTag();
if (__eval == BodyTag.EVAL_BODY_BUFFERED) {
    throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
}

// Same body rule as the outer tag. SKIP_BODY from PageTag means none of the HTML below is written,
// but ActionTag still runs its end handling.
if(__eval != Tag.SKIP_BODY) {
    do {
        // Everything from here up to the closing SCRIPT tag is browser JavaScript. Condition and
        // Tokens share indexes: 0 usr, 1 grp, 2 rol, 3 tim, 4 val. The conditions list and
        // setPrefsFromLoad use the same numbering, so all of them must be changed together.
        _jspxout.print("\r\n<HTML>\r\n<HEAD>\r\n<SCRIPT LANGUAGE=\"javascript\">\r\n\r\n// Global for brower version branching.\r\nvar Nav4 = ((navigator.appName == \"Netscape\") && (parseInt(navigator.appVersion) == 4))\r\n\r\n// One object tracks the current modal dialog opened from this window.\r\nvar dialogWin = new Object();\r\n\r\nvar userParams = new Array();\r\nuserParams[0] = \"ContentPage=dlogIdentityContent.jsp\";\r\nuserParams[1] = \"ButtonsPage=source_dlogButtons.jsp\";\r\nuserParams[2] = \"Title=\" + '");
        // Catalog text is placed between single quotes inside the script. The printed label
        // becomes the part after "Title=" in the first dialog's parameter list.
        _jspxout.print( catalog.getText("Sec.label.users") );
        // Each params entry has the form key=value. openDialog splits an entry at its first "="
        // and copies the value onto the matching dialogWin property, so a label that itself
        // contains "=" is kept whole.
        _jspxout.print("';\r\nuserParams[3] = \"DefOperator=|\";\r\nuserParams[4] = \"DefOperatorText=or\";\r\nuserParams[5] = \"IdentityLabel=\" + '");
        _jspxout.print( catalog.getText("Sec.label.enterUserName") );
        _jspxout.print("';\r\nuserParams[6] = \"ChoiceLabel=\" + '");
        _jspxout.print( catalog.getText("Sec.label.users") );
        _jspxout.print("';\r\nuserParams[7] = \"Condition=\" + '");
        _jspxout.print( catalog.getText("Sec.label.usernameofthecalleris") );
        _jspxout.print("';\r\nuserParams[8] = \"AltCondition=\" + '");
        _jspxout.print( catalog.getText("Sec.label.usernameofthecallerisnot") );
        // The user dialog is 450 by 350 pixels. Token=usr ties it to index 0 of Condition and
        // Tokens.
        _jspxout.print("';\r\nuserParams[9] = \"Token=usr\";\r\n\r\nvar userDialog = new Array();\r\nuserDialog[\"width\"] = 450;\r\nuserDialog[\"height\"] = 350;\r\nuserDialog[\"Params\"] = userParams;\r\n\r\nvar groupParams = new Array();\r\ngroupParams[0] = \"ContentPage=dlogIdentityContent.jsp\";\r\ngroupParams[1] = \"ButtonsPage=source_dlogButtons.jsp\";\r\ngroupParams[2] = \"Title=\" + '");
        _jspxout.print( catalog.getText("Sec.label.groups") );
        _jspxout.print("';\r\ngroupParams[3] = \"DefOperator=|\";\r\ngroupParams[4] = \"DefOperatorText=or\";\r\ngroupParams[5] = \"IdentityLabel=\" + '");
        _jspxout.print( catalog.getText("Sec.label.groupname") );
        _jspxout.print("';\r\ngroupParams[6] = \"ChoiceLabel=\" + '");
        _jspxout.print( catalog.getText("Sec.label.groups") );
        _jspxout.print("';\r\ngroupParams[7] = \"Condition=\" + '");
        _jspxout.print( catalog.getText("Sec.label.callerismemberofthegroup") );
        _jspxout.print("';\r\ngroupParams[8] = \"AltCondition=\" + '");
        _jspxout.print( catalog.getText("Sec.label.callerisnotmemberofthegroup") );
        // The group dialog uses the same identity content page and size as the user dialog. Only
        // the labels differ, and its token is grp at index 1.
        _jspxout.print("';\r\ngroupParams[9] = \"Token=grp\";\r\n\r\nvar groupDialog = new Array();\r\ngroupDialog[\"width\"] = 450;\r\ngroupDialog[\"height\"] = 350;\r\ngroupDialog[\"Params\"] = groupParams;\r\n\r\nvar roleParams = new Array();\r\nroleParams[0] = \"ContentPage=dlogIdentityContent.jsp\";\r\nroleParams[1] = \"ButtonsPage=source_dlogButtons.jsp\";\r\nroleParams[2] = \"Title=\" + '");
        _jspxout.print( catalog.getText("Sec.label.roles") );
        _jspxout.print("';\r\nroleParams[3] = \"DefOperator=|\";\r\nroleParams[4] = \"DefOperatorText=or\";\r\nroleParams[5] = \"IdentityLabel=\" + '");
        _jspxout.print( catalog.getText("Sec.label.enterrolename") );
        _jspxout.print("';\r\nroleParams[6] = \"ChoiceLabel=\" + '");
        _jspxout.print( catalog.getText("Sec.label.roles") );
        _jspxout.print("';\r\nroleParams[7] = \"Condition=\" + '");
        _jspxout.print( catalog.getText("Sec.label.callerisgrantedrole") );
        _jspxout.print("';\r\nroleParams[8] = \"AltCondition=\" + '");
        _jspxout.print( catalog.getText("Sec.label.callerisnotgrantedrole") );
        // The role dialog is index 2 with token rol. The time dialog that follows uses a different
        // content page and passes only Title and Token, so openDialog's defaults fill the other
        // fields.
        _jspxout.print("';\r\nroleParams[9] = \"Token=rol\";\r\n\r\nvar roleDialog = new Array();\r\nroleDialog[\"width\"] = 450;\r\nroleDialog[\"height\"] = 350;\r\nroleDialog[\"Params\"] = roleParams;\r\n\r\nvar timeParams = new Array();\r\ntimeParams[0] = \"ContentPage=dlogTimespanContent.jsp\";\r\ntimeParams[1] = \"ButtonsPage=source_dlogButtons.jsp\";\r\ntimeParams[2] = \"Title=\" + '");
        _jspxout.print( catalog.getText("Sec.label.timeconstraint") );
        // The value dialog is index 4 with token val. Its content page is the parameter page, and
        // its size is 465 by 195 pixels.
        _jspxout.print("';\r\ntimeParams[3] = \"Token=tim\";\r\n\r\nvar timeDialog = new Array();\r\ntimeDialog[\"width\"] = 410;\r\ntimeDialog[\"height\"] = 225;\r\ntimeDialog[\"Params\"] = timeParams;\r\n\r\nvar valueParams = new Array();\r\nvalueParams[0] = \"ContentPage=dlogParamContent.jsp\";\r\nvalueParams[1] = \"ButtonsPage=source_dlogButtons.jsp\";\r\nvalueParams[2] = \"Title=\" + '");
        _jspxout.print( catalog.getText("Sec.label.parameterconstraint") );
        // openDialog reinitialises dialogWin only when no dialog window exists or the last one is
        // closed. If a dialog is still open, it just refocuses that window, and the new args and
        // returnFunc are ignored.
        _jspxout.print("';\r\nvalueParams[3] = \"Token=val\";\r\n\r\nvar valueDialog = new Array();\r\nvalueDialog[\"width\"] = 465;\r\nvalueDialog[\"height\"] =195;\r\nvalueDialog[\"Params\"] = valueParams;\r\n\r\nvar Condition = new Array();\r\nCondition[0] = userDialog;\r\nCondition[1] = groupDialog;\r\nCondition[2] = roleDialog;\r\nCondition[3] = timeDialog;\r\nCondition[4] = valueDialog;\r\n\r\nvar Tokens = new Array();\r\nTokens[0] = \"usr\";\r\nTokens[1] = \"grp\";\r\nTokens[2] = \"rol\";\r\nTokens[3] = \"tim\";\r\nTokens[4] = \"val\";\r\n\r\nvar inherited = false;\r\n\r\n// Generate a modal dialog.\r\n// Parameters:\r\n//    url -- URL of the page/frameset to be loaded into dialog\r\n//    width -- pixel width of the dialog window\r\n//    height -- pixel height of the dialog window\r\n//    returnFunc -- reference to the function (on this page)\r\n//                  that is to act on the data returned from the dialog\r\n//    args -- [optional] any data you need to pass to the dialog\r\nfunction openDialog(url, width, height, returnFunc, args) {\r\n\tif (!dialogWin.win || (dialogWin.win && dialogWin.win.cl");
        // The defaults are set first and then overridden by args. A key the switch does not list,
        // such as a misspelled one, is silently dropped.
        _jspxout.print("osed)) {\r\n\t\t// Initialize properties of the modal dialog object.\r\n\t\tdialogWin.args = args\r\n\t\tdialogWin.returnFunc = returnFunc\r\n\t\tdialogWin.returnedValue = \"\"\r\n\t\tdialogWin.NoNullValue = true;\r\n\t\tdialogWin.url = url\r\n\t\tdialogWin.width = width\r\n\t\tdialogWin.height = height\r\n\t\tdialogWin.ContentPage = \"source_dlogContent.jsp\"\r\n\t\tdialogWin.ButtonsPage = \"source_dlogButtons.jsp\"\r\n\t\tdialogWin.DefOperator = \"&\"\r\n\t\tdialogWin.DefOperatorText = \"and\"\r\n\t\tdialogWin.Condition = \"\"\r\n\t\tdialogWin.AltCondition = \"\"\r\n\t\tdialogWin.Title = \"Sample Dialog\"\r\n\t\tdialogWin.IdentityLabel = \"\"\r\n\t\tdialogWin.ChoiceLabel = \"\"\r\n\t\tdialogWin.InitValue = \"\"\r\n\t\tdialogWin.Token = \"\";\r\n\r\n\t\t// if arguments were supplied, search to see if there are\r\n\t\t// overrides for the urls that point to the contents and\r\n\t\t// buttons of the dialog box.\r\n\t\tvar tempArray = new Array();\r\n\t\tvar x = 0;\r\n\t\tfor( var i = 0; i < args.length; i++ ) {\r\n\t\t\tx = args[i].indexOf(\"=\");\r\n\t\t\ttempArray[0] = args[i].substring(0, x);\r\n\t\t\ttempArray[1] = args[i].substring(x + 1);\r\n\t\t\ts");
        // Every key except InitValue and Token is copied without further processing. Later entries
        // with the same key override earlier ones, because the loop runs in array order.
        _jspxout.print("witch( tempArray[0] ) {\r\n\t\t\t\tcase \"ContentPage\":\r\n\t\t\t\t\tdialogWin.ContentPage = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"ButtonsPage\":\r\n\t\t\t\t\tdialogWin.ButtonsPage = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"Title\":\r\n\t\t\t\t\tdialogWin.Title = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"DefOperator\":\r\n\t\t\t\t\tdialogWin.DefOperator = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"DefOperatorText\":\r\n\t\t\t\t\tdialogWin.DefOperatorText = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"IdentityLabel\":\r\n\t\t\t\t\tdialogWin.IdentityLabel = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"ChoiceLabel\":\r\n\t\t\t\t\tdialogWin.ChoiceLabel = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"Condition\":\r\n\t\t\t\t\tdialogWin.Condition = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"AltCondition\":\r\n\t\t\t\t\tdialogWin.AltCondition = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"InitValue\":\r\n\t\t\t\t\tdialogWin.InitValue = tempArray[1];\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"Token\":\r\n\t\t\t\t\tdialogWin.Token = tempArray[1];\r\n\t\t\t\t\tbreak;\r\n\t\t\t}\r\n\t\t}\r\n\r\n\r\n\t\t// Keep name unique so Navigator doesn't overwrite an existing dialog.\r\n\t\tdialogWin.nam");
        // The window name comes from the current second, from 0 to 59. Outside the older-browser
        // branch, the dialog is centred on the screen: with a 1024-pixel-wide screen and a
        // 450-pixel dialog, left is (1024 - 450) / 2 = 287.
        _jspxout.print("e = (new Date()).getSeconds().toString()\r\n\t\t// Assemble window attributes and try to center the dialog.\r\n\t\tif (Nav4) {\r\n\t\t\t// Center on the main window.\r\n\t\t\tdialogWin.left = window.screenX +\r\n\t\t\t   ((window.outerWidth - dialogWin.width) / 2)\r\n\t\t\tdialogWin.top = window.screenY +\r\n\t\t\t   ((window.outerHeight - dialogWin.height) / 2)\r\n\t\t\tvar attr = \"screenX=\" + dialogWin.left +\r\n\t\t\t   \",screenY=\" + dialogWin.top + \",resizable=no,width=\" +\r\n\t\t\t   dialogWin.width + \",height=\" + dialogWin.height\r\n\t\t} else {\r\n\t\t\t// The best we can do is center in screen.\r\n\t\t\tdialogWin.left = (screen.width - dialogWin.width) / 2\r\n\t\t\tdialogWin.top = (screen.height - dialogWin.height) / 2\r\n\t\t\tvar attr = \"left=\" + dialogWin.left + \",top=\" +\r\n\t\t\t   dialogWin.top + \",resizable=no,width=\" + dialogWin.width +\r\n\t\t\t   \",height=\" + dialogWin.height\r\n\t\t}\r\n\r\n\t\t// Generate the dialog and make sure it has focus.\r\n\t\tdialogWin.win=window.open(dialogWin.url, dialogWin.name, attr)\r\n\t\tdialogWin.win.focus()\r\n\t} else {\r\n\t\tdialogWin.win.focus()\r\n\t}\r\n}\r\n\r\n/");
        // disableForms stores each link's onclick under IELinkClicks[frame][link]. enableForms
        // restores the handlers by the same indexes, so the frames and links must stay the same
        // while a dialog is open.
        _jspxout.print("/ Event handler to inhibit Navigator form element\r\n// and IE link activity when dialog window is active.\r\nfunction deadend() {\r\n\tif (dialogWin.win && !dialogWin.win.closed) {\r\n\t\tdialogWin.win.focus()\r\n\t\treturn false\r\n\t}\r\n}\r\n\r\n// Since links in IE4 cannot be disabled, preserve\r\n// IE link onclick event handlers while they're \"disabled.\"\r\n// Restore when re-enabling the main window.\r\nvar IELinkClicks\r\n\r\n// Disable form elements and links in all frames for IE.\r\nfunction disableForms() {\r\n\tIELinkClicks = new Array()\r\n\tfor (var h = 0; h < frames.length; h++) {\r\n\t\tfor (var i = 0; i < frames[h].document.forms.length; i++) {\r\n\t\t\tfor (var j = 0; j < frames[h].document.forms[i].elements.length; j++) {\r\n\t\t\t\tframes[h].document.forms[i].elements[j].disabled = true\r\n\t\t\t}\r\n\t\t}\r\n\t\tIELinkClicks[h] = new Array()\r\n\t\tfor (var i = 0; i < frames[h].document.links.length; i++) {\r\n\t\t\tIELinkClicks[h][i] = frames[h].document.links[i].onclick\r\n\t\t\tframes[h].document.links[i].onclick = deadend\r\n\t\t}\r\n\t}\r\n}\r\n\r\n// Restore IE form elements a");
        // blockEvents and unblockEvents are a pair. The older-browser path captures and releases
        // window events, and the other path disables and re-enables form elements through the
        // functions above.
        _jspxout.print("nd links to normal behavior.\r\nfunction enableForms() {\r\n\tfor (var h = 0; h < frames.length; h++) {\r\n\t\tfor (var i = 0; i < frames[h].document.forms.length; i++) {\r\n\t\t\tfor (var j = 0; j < frames[h].document.forms[i].elements.length; j++) {\r\n\t\t\t\tframes[h].document.forms[i].elements[j].disabled = false\r\n\t\t\t}\r\n\t\t}\r\n\t\tfor (var i = 0; i < frames[h].document.links.length; i++) {\r\n\t\t\tframes[h].document.links[i].onclick = IELinkClicks[h][i]\r\n\t\t}\r\n\t\tframes[h].window.onfocus = checkModal\r\n    \tframes[h].document.onclick = checkModal\r\n\t}\r\n}\r\n\r\n// Grab all Navigator events that might get through to form\r\n// elements while dialog is open. For IE, disable form elements.\r\nfunction blockEvents() {\r\n\tif (Nav4) {\r\n\t\twindow.captureEvents(Event.CLICK | Event.MOUSEDOWN | Event.MOUSEUP | Event.FOCUS)\r\n\t\twindow.onclick = deadend\r\n\t} else {\r\n\t\tdisableForms()\r\n\t}\r\n\twindow.onfocus = checkModal\r\n}\r\n// As dialog closes, restore the main window's original\r\n// event mechanisms.\r\nfunction unblockEvents() {\r\n\tif (Nav4) {\r\n\t\twindow.releaseEven");
        // parseExpr turns a group into the "{expression}= label" form that setPrefs expects. For
        // example, "Grp(d)|Grp(b)" gives the label "Grp(d) or Grp(b)"; subRe then strips "Grp("
        // and the parentheses, leaving "d or b".
        _jspxout.print("ts(Event.CLICK | Event.MOUSEDOWN | Event.MOUSEUP | Event.FOCUS)\r\n\t\twindow.onclick = null\r\n\t\twindow.onfocus = null\r\n\t} else {\r\n\t\tenableForms()\r\n\t}\r\n}\r\n\r\n// Invoked by onFocus event handler of EVERY frame,\r\n// return focus to dialog window if it's open.\r\nfunction checkModal() {\r\n\t// timeout used to address IE5+ timing issue\r\n\tsetTimeout(\"finishChecking()\", 50)\r\n\treturn true\r\n}\r\n\r\nfunction finishChecking() {\r\n\tif (dialogWin.win && !dialogWin.win.closed) {\r\n\t\tdialogWin.win.focus()\r\n\t}\r\n}\r\n\r\n/**************************\r\n  END MODAL DIALOG CODE\r\n**************************/\r\n\r\n//this function takes a grouped expression and turns it into something we can feed into the function setPrefs();\r\nfunction parseExpr(grouping){\r\n\r\n  subRe = /\\(|\\)|usr\\(|grp\\(|rol\\(/gi;\r\n\r\n  andRE = /&/;\r\n  orRE = /\\|/;\r\n\r\n  leftString = grouping.replace(andRE,\" and \");\r\n  leftString = leftString.replace(orRE,\" or \");\r\n  leftString = leftString.replace(subRe, \"\");\r\n\r\n  usrRE = /Usr\\(/gi;\r\n  grpRE = /Grp\\(/gi;\r\n  rolRE = /Rol\\(/gi;\r\n\r\n  groupin");
        // Continuing the example, the function prefixes are lower-cased and the operators get
        // spaces, giving "grp(d) | grp(b)". The result is "{grp(d) | grp(b)}= d or b", which
        // setPrefs splits at "=" into an option value and display text.
        _jspxout.print("g = grouping.replace(usrRE, \"usr(\");\r\n  grouping = grouping.replace(rolRE, \"rol(\");\r\n  grouping = grouping.replace(grpRE, \"grp(\");\r\n  grouping = grouping.replace(/\\|/g, \" | \");\r\n  grouping = grouping.replace(/&/g, \" & \");\r\n\r\n  var fullString = \"{\" + grouping + \"}= \" + leftString;\r\n\r\n\r\n  return fullString;\r\n\r\n}\r\n\r\n//initialiazation stuff\r\n");

                    // Joins the method names with ";" and no leading separator. For example,
                    // {"GET","POST"} becomes "GET;POST", and a single name stays as it is. The
                    // browser splits this back on ";".
                    String[] methNames = action.getMethNames();
                    String methString = "";
                    for (int i = 0; i < methNames.length; i++) {
                        methString = (i > 0) ? methString + ";"+methNames[i] : methNames[i];
                    }

                    // Joined the same way as the method names. runLoader alerts and stops unless
                    // the method, resource and expression lists split to the same length. An entry
                    // that contains ";" would therefore break the pairing.
                    String[] resourceIds = action.getResourceIds();
                    String resString = "";
                    for (int i = 0; i < resourceIds.length; i++) {
                        resString = (i > 0) ? resString + ";"+resourceIds[i] : resourceIds[i];
                    }

                // The joined strings are written into script literals. The browser splits them on
                // ";" back into parallel arrays indexed by method position.
                _jspxout.print("\r\n        var methString = \"");
// jsString escapes both quote kinds, backslash, angle brackets, ampersand and control characters.
// That lets the value sit inside a double-quoted literal here and a single-quoted one further
// down. A null value prints as the text "null".
_jspxout.print( jsString(methString) );
// The resource string is escaped the same way as the method string, so a quote or angle bracket in
// an id cannot end the literal early.
_jspxout.print("\";\r\n        var resString = \"");
_jspxout.print( jsString(resString) );
// An expression that is empty or null gives a one-element array in the browser. With a single
// method the three lengths still match, but with more methods runLoader stops at its length check.
_jspxout.print("\";\r\n        var expressString = \"");
// The expression string is split on ";" in the browser. It must hold one entry per method, in the
// same order as the method names.
_jspxout.print( jsString(action.getExpression()) );
// runLoader fills the methods list with the method name as text and the resource id as value, then
// selects the first entry. It loads the inherited box before the own box because setPrefsFromLoad
// begins with handleReset, which clears only the action box; in the reverse order the own
// conditions would be wiped.
_jspxout.print("\";\r\n        var methArray = methString.split(\";\");\r\n        var resArray = resString.split(\";\");\r\n        var expressArray = expressString.split(\";\");\r\n\r\n\r\n\r\nfunction runLoader()\r\n{\r\n  //split up the arrays\r\n\r\n  if (methArray.length != resArray.length || resArray.length != expressArray.length)\r\n  {\r\n    alert (\"Runtime loading of methods incorrect. MethLen: \"  + methArray.length + \" resLeng: \" + resArray.length + \" express: \" + expressArray.length);\r\n    return;\r\n  }\r\n\r\n  for (var i=0;i < methArray.length;i++)\r\n  {\r\n    var tempOption = new Option(methArray[i],resArray[i]);\r\n    document.Policy.methods.options[i] = tempOption;\r\n    /*document.Policy.methods.options.length++;\r\n    document.Policy.methods.options[i].text = methArray[i];\r\n    document.Policy.methods.options[i].value = resArray[i];*/\r\n  }\r\n    document.Policy.methods.selectedIndex = 0;\r\n    document.Policy.methods.options[0].selected = true;\r\n\r\n  if (document.Policy.methods.options.length > methArray.length)\r\n  {\r\n    for (var i=methArray.length; i < document.Policy.methods.options.length ; i++)\r\n    {\r\n      document.Policy.methods.options[i] = null;\r\n    }\r\n  }\r\n\r\n    inherited = true;\r\n    setPrefsFromLoad();\r\n    inherited = false;\r\n    setPrefsFromLoad();\r\n}\r\n\r\nfunction setPrefsFromLoad() {\r\n\r\n        boxToChange = new Object();\r\n        if (inherited)\r\n          boxToChange = document.Policy.inheritedconditions;\r\n        else\r\n          boxToChange = document.Policy.action;\r\n\r\n        //var fullValue = \"{Grp(d)|Grp(b)}&{?weblogic.entitlement.rules.TimePredicate(08:00:00,19:00:00)}|{Rol(asd)&Rol(addmnan)|Rol(ddd)}\";\r\n          handleReset();\r\n          var siload = document.Policy.methods.selectedIndex;\r\n          if (siload == -1) return;\r\n\r\n          inheritedValue = \"");
// The parent expression fills the inherited-conditions box. It is a single expression and is not
// split per method.
_jspxout.print( jsString(action.getParentExpression()) );
// A value longer than 3 characters without "{" is wrapped, so "Rol(a)" becomes "{Rol(a)}". Each
// "{...}" group then chooses a condition index: 3 for the time predicate, otherwise 0, 1, 2 or 4
// from the lower-cased function prefix.
_jspxout.print("\";\r\n\r\n          if (inherited)\r\n            longValue = inheritedValue;\r\n          else\r\n            longValue = expressArray[siload];\r\n\r\n\r\n\r\n          if (longValue == null || longValue == \"\") return;\r\n\r\n          if (longValue.length > 3 && longValue.indexOf(\"{\") == -1)\r\n          longValue = \"{\" + longValue +\"}\";\r\n\r\n          orNeeded = false;\r\n          var pos = 0;\r\n          for (var par = 0;par < longValue.length; par++)\r\n          {\r\n\r\n            if (longValue.charAt(par) == \"{\")\r\n            {\r\n\r\n\r\n                //do our curly brace thingee\r\n                var tempString = longValue.substring(par)\r\n                rightCurly = tempString.indexOf(\"}\");\r\n                grouping = tempString.substring(1,rightCurly);\r\n\r\n                var retString = \"\";\r\n\r\n                si = -1;\r\n                parenIndex = grouping.indexOf(\"(\");\r\n\r\n                if (grouping.indexOf(\"weblogic.entitlement.rules.TimePredicate\") >= 0)\r\n                {\r\n                  si = 3;\r\n                  var range = ");
// For "?...TimePredicate(08:00:00,19:00:00)" the range starts at "(", the comma splits it, and the
// display becomes "08:00:00 and 19:00:00". Other groups go through parseExpr, and the text between
// "{" and "(" picks the index.
_jspxout.print("grouping.substring(parenIndex,grouping.indexOf(\")\"));\r\n                  var commaIndex = range.indexOf(\",\");\r\n                  var displayRange = range.substring(1,commaIndex) + \" and \" + range.substring(commaIndex + 1,grouping.indexOf(\")\"));\r\n                  retString = \"{\"+grouping + \"}= \" + displayRange;\r\n\r\n                }\r\n                else\r\n                {\r\n                  retString = parseExpr(grouping);\r\n                  parenIndex = retString.indexOf(\"(\");\r\n                  func = retString.substring(1,parenIndex);\r\n                  func = func.toLowerCase();\r\n\r\n                  if (func == \"usr\") si = 0;\r\n                  else if (func == \"grp\") si = 1;\r\n                  else if (func == \"rol\") si = 2;\r\n                  else if (func == \"val\") si = 4;\r\n                }\r\n\r\n\r\n                dialogWin.returnedValue = retString ;\r\n                document.Policy.conditions.options[si].selected=true;\r\n                setPrefs();\r\n                //change statements to or\r\n           ");
// Each group adds two options, so pos moves by 2. For "{Grp(d)}|{Rol(a)}", the second group
// appends "&rol" at position 2; the "|" between groups sets orNeeded, and handleChange flips that
// option to "|rol" with an "or" label.
_jspxout.print("     if (orNeeded) {\r\n                  boxToChange.options[pos].selected = true;\r\n                  handleChange();\r\n                  boxToChange.options[pos].selected = false;\r\n                  boxToChange.selectedIndex = -1;\r\n                }\r\n\r\n                par = par + rightCurly;\r\n\r\n                orNeeded = false;\r\n                pos = pos + 2;\r\n            }\r\n            else if (longValue.charAt(par) == \"&\" )\r\n            {\r\n              continue;\r\n            }\r\n            else if (longValue.charAt(par) == \"|\" )\r\n            {\r\n              orNeeded = true;\r\n            }\r\n\r\n\r\n          }//end for\r\n\r\n}\r\n\r\nfunction setPrefs() {\r\n\t// We're just displaying the returned value in a text box.\r\n\tvar returnValue = dialogWin.returnedValue;\r\n\tif (returnValue == null || returnValue == \"\" )\r\n\t\treturn;\r\n        boxToChange = new Object();\r\n        if (inherited)\r\n          boxToChange = document.Policy.inheritedconditions;\r\n        else\r\n          boxToChange = document.Policy.action;\r\n\r\n\tvar len = box");
// A returned value starting with "?" is split after its first ")" instead of at "=", because such
// a value can contain "=" in its arguments. Other values are split at every "=", and only parts 0
// and 1 are used.
_jspxout.print("ToChange.options.length;\r\n\tvar si = document.Policy.conditions.selectedIndex;\r\n\r\n        if (si == -1) return;\r\n\tvar argsArray;\r\n\r\n\tif ( returnValue.charAt(0) == \"?\") {\r\n\t\targsArray = new Array();\r\n\t\tvar sep = returnValue.indexOf(\")\");\r\n\t\targsArray[0] = returnValue.substring(0, sep + 1);\r\n\t\targsArray[1] = returnValue.substring(sep + 2);\r\n\t} else {\r\n\t\targsArray = returnValue.split(\"=\");\r\n\t}\r\n\r\n\r\n\tif ( boxToChange.selectedIndex == -1 ) {\r\n\t\tvar conjuncExp = \"\";\r\n\t\tvar conjuncText = \"\";\r\n\t\tif (si != -1 ) {\r\n\t\t\tif (len >= 1) {\r\n\t\t\t\tconjuncExp = \"&\";\r\n\t\t\t\tconjuncText = \"and \";\r\n\t\t\t}\r\n\r\n\t\t\t/*var newCond = new Option( conjuncText + document.Policy.conditions[si].text, conjuncExp + document.Policy.conditions[si].value );\r\n\t\t\tboxToChange.options[len] = newCond;\r\n\t\t\tlen++*/\r\n\r\n                        boxToChange.options.length++;\r\n                        boxToChange.options[len].text = conjuncText + document.Policy.conditions[si].text;\r\n                        boxToChange.options[len].value = conjuncExp + document.Poli");
// With nothing selected, a pair is appended: a condition line whose value is the token, prefixed
// "&" and labelled "and " unless the box was empty, then the value line. With a line selected,
// only the value line of that pair is replaced.
_jspxout.print("cy.conditions[si].value;\r\n                        len++;\r\n\t\t}\r\n\r\n\t\t/*var elemOpt = new Option( argsArray[1], argsArray[0]);\r\n\t\tboxToChange.options[len] = elemOpt;*/\r\n\r\n                boxToChange.options.length++;\r\n                boxToChange.options[len].text = argsArray[1];\r\n                boxToChange.options[len].value = argsArray[0];\r\n\r\n\t} else {\r\n\t\tsi = boxToChange.selectedIndex;\r\n\t\tvar conj = \"\"\r\n\r\n\t\t// always position selected index on a condition statement\r\n\t\tif ( !isConjunction(boxToChange.options[si].value.substring(0,1)) &&\r\n\t\t\t !isToken(boxToChange.options[si].value) ) {\r\n\t\t\tsi--;\r\n\t\t}\r\n\r\n\t\t// save the current conjunction, if any\r\n\t\tif ( isConjunction(boxToChange.options[si].value) )\r\n\t\t\tconj = boxToChange.options[si].value.substring(0,1);\r\n\r\n\t\t// update the action statement\r\n\t\tboxToChange.options[si + 1].text = argsArray[1];\r\n\t\tboxToChange.options[si + 1].value = argsArray[0];\r\n\t}\r\n\r\n\t// clear the return value\r\n\treturnValue = \"\";\r\n}\r\n\r\n\r\n// checks if textValue starts with a conjunction indicator");
// isToken compares the whole value with the five Tokens entries, so "&grp" is not a token until
// its conjunction is stripped. getDialogPath returns the request-derived path below in both
// branches.
_jspxout.print(" of \"&\" or \"|\"\r\nfunction isConjunction( textValue ) {\r\n\tif ((textValue.substring(0,1) == \"&\") || (textValue.substring(0,1) == \"|\")) {\r\n\t\treturn true;\r\n\t}\r\n\r\n\treturn false;\r\n}\r\n\r\nfunction isToken( textValue ) {\r\n\tfor( var i = 0; i < Tokens.length; i++) {\r\n\t\tif ( textValue == Tokens[i] ) {\r\n\t\t\treturn true;\r\n\t\t}\r\n\t}\r\n\r\n\treturn false;\r\n}\r\n\r\nfunction getDialogPath() {\r\n\tvar dialogPath = document.URL;\r\n        //alert(dialogPath);\r\n        var dialogPath = '");
// The dialog path comes from the request. The browser appends "/security/source_dialog_main.jsp"
// to it to open the condition dialogs.
_jspxout.print( jsString(Security.getDialogPath((HttpServletRequest) pageContext.getRequest())) );
// handleApply walks the action box and builds the expression. For the options "grp", "{grp(d)}",
// "|rol", "{rol(a)}" it skips both token lines, turns "|" into " | ", and ends with "{grp(d)} |
// {rol(a)}".
_jspxout.print("';\r\n        //alert(\"dialogPath is \" + dialogPath);\r\n\tif ( dialogPath.substring(0, 5) == \"file:\") {\r\n\t\treturn dialogPath;\r\n\t}\r\n\r\n\treturn dialogPath;\r\n}\r\n\r\n// builds the final return expression to be passed to the JSP or Servlet\r\nfunction handleApply() {\r\n\tvar expr = \"\";\r\n\tvar\ttemp = \"\";\r\n\tvar isTime = false;\r\n\tfor( var i = 0; i < document.Policy.action.options.length; i++ ) {\r\n\r\n\t\tif (document.Policy.action.options[i].value == \"\" )\r\n\t\t\tcontinue;\r\n                //alert( \"Full Val: \" + document.Policy.action.options[i].value);\r\n\t\ttemp = document.Policy.action.options[i].value;\r\n\r\n\t\t// check if starts with conjunction\r\n\t\tif ( isConjunction(temp.substring(0,1)) ) {\r\n\t\t\texpr = expr + \" \" + temp.substring(0,1) + \" \";\r\n                        //alert(\"expr is conjunction\" + expr);\r\n\t\t\ttemp = temp.substring(1);\r\n\t\t}\r\n\r\n\t\tif (isToken(temp) ) {\r\n\r\n\t\t\tif (temp.substring(0,3) == \"tim\") {\r\n\t\t\t\ttemp = temp.substring(4);\r\n\t\t\t\tisTime = true;\r\n\t\t\t}\r\n\r\n//\t\t\texpr = expr + temp;\r\n\t\t\tcontinue;\r\n\t\t}\r\n\r\n\t\tif (isTime == true) {\r\n\t");
// The finished expression is followed by "=" and the resource name before it is stored in the
// hidden Expression field.
_jspxout.print("\t\t//expr = expr + \"(\" + document.Policy.action.options[i].value + \")\";\r\n                        expr = expr + document.Policy.action.options[i].value\r\n                        //alert(\"expr is Time \" + expr);\r\n\t\t\tisTime = false;\r\n\t\t}\r\n\t\telse\r\n\t\t\texpr = expr + document.Policy.action.options[i].value;\r\n                        //alert(\"expr is No time \" + expr);\r\n\t}\r\n\r\n\t// store the data in hidden fields in the PostData form so that\r\n\t// they can be returned\r\n        //expr = \"{\" + expr.substring(1, (expr.length-1)) + \"}\";\r\n        //expr = \"{\" + expr + \"}\";\r\n        //alert(\"expr is \" + expr);\r\n\r\n        //JDOE I think this should be resourceId not name.  FIXME\r\n\tdocument.PostData.ResourceName.value = \"");
// Becomes the ResourceName field. The browser then appends it after "=" to form the posted
// Expression value.
_jspxout.print( jsString(action.getResourceId()) );
// The ResourceName field is filled just before this line reads it, so the Expression value always
// ends with the same id that is printed above.
_jspxout.print("\";\r\n\t//alert(document.PostData.ResourceName.value);\r\n        document.PostData.Expression.value = expr + \"=\" + document.PostData.ResourceName.value;\r\n        ");

          // With more than one id, the ids are joined with a leading ";". For example, {"a","b"}
          // gives ";a;b". A single id stays as it is. An empty array throws at ids[0].
          String joinedIds = "";
          // The ids are read again from the action rather than reused from the earlier arrays. The
          // result goes only into the hidden resourceIds field.
          String[] ids = action.getResourceIds();

          // More than one id gives ";a;b" with a leading separator. This differs from resString,
          // which has none, so the two joins must not be swapped.
          if (ids.length > 1) {
                for (int i = 0; i< ids.length; i++) {
                          joinedIds = joinedIds + ";" + ids[i];
                }
           }
          else {
                          joinedIds = ids[0];
          }

// handleApply finishes by copying the selected method's option value, which runLoader set to that
// method's resource id, into resourceId. It returns false when no method is selected, before that
// copy.
_jspxout.print("\r\n          //alert(\"before set\");\r\n          var finalSI = document.Policy.methods.selectedIndex;\r\n          if (finalSI == -1) return false;\r\n\r\n          document.PostData.resourceId.value = document.Policy.methods.options[finalSI].value;\r\n\r\n          //alert(document.PostData.resourceId.value);\r\n\treturn true;\r\n}\r\n\r\n// handles adding a new predicate to the policy condition box\r\nfunction handleNew() {\r\n}\r\n\r\n// handles the displaying of the appropriate buttons based\r\n// on the selection in the policy action box\r\nfunction handleClick() {\r\n\tvar si = document.Policy.action.selectedIndex;\r\n\tvar conjunc = 0;\r\n\r\n\tif (si != -1 ) {\r\n\t\t// disable all the buttons except remove\r\n\t\tdocument.Policy.up.disabled = true\r\n\t\tdocument.Policy.down.disabled = true\r\n\t\tdocument.Policy.change.disabled = true\r\n\t\tdocument.Policy.edit.disabled = true\r\n\t\tdocument.Policy.remove.disabled = false\r\n\r\n\t\t// check if conjunction\r\n\t\tconjunc = isConjunction( document.Policy.action.options[si].value );\r\n\r\n\t\tif (isToken(document.Policy.action.opti");
// handleClick enables buttons by line kind. A token line allows remove and edit, plus down when
// more than two lines exist; a conjunction line allows change and up; a value line allows remove
// and edit, with up and down set from its position.
_jspxout.print("ons[si].value) ) {\r\n\t\t\tdocument.Policy.remove.disabled=false\r\n\t\t\tdocument.Policy.edit.disabled = false\r\n\r\n\t\t\tif (document.Policy.action.length > 2 )\r\n\t\t\t\tdocument.Policy.down.disabled=false\r\n\t\t\treturn;\r\n\t\t\t}\r\n\r\n\t\tif ( conjunc == 1 ) {\r\n\t\t\tdocument.Policy.change.disabled=false\r\n\t\t\tdocument.Policy.up.disabled=false\r\n//\t\t\tdocument.Policy.edit.disabled = false\r\n\r\n\t\t\tif (si + 2 != document.Policy.action.length)\r\n\t\t\t\tdocument.Policy.down.disabled=false\r\n\t\t\t}\r\n\t\telse {\r\n\t\t\tdocument.Policy.remove.disabled=false\r\n\t\t\tdocument.Policy.edit.disabled = false\r\n\r\n\t\t\tif (si == 1 ) {\r\n\t\t\t\tdocument.Policy.up.disabled=true\r\n\t\t\t\tif (si + 1 == document.Policy.action.length)\r\n\t\t\t\t\tdocument.Policy.down.disabled=true\r\n\t\t\t\telse\r\n\t\t\t\t\tdocument.Policy.down.disabled=false\r\n\t\t\t} else {\r\n\t\t\t\tdocument.Policy.up.disabled=false\r\n\r\n\t\t\t\tif (si + 1 == document.Policy.action.length)\r\n\t\t\t\t\tdocument.Policy.down.disabled=true\r\n\t\t\t\telse\r\n\t\t\t\t\tdocument.Policy.down.disabled=false\r\n\t\t\t}\r\n\t\t}\r\n\t}\r\n}\r\n\r\n// Handles adding a new condition to the policy\r\nfun");
// handleAdd clears inherited and the action selection before opening the dialog. This makes
// setPrefs append a new pair to the own box instead of replacing a selected line.
_jspxout.print("ction handleAdd() {\r\n    //make sure we dont try and add to the inherited policy box\r\n    inherited = false;\r\n\tvar dialogPath = getDialogPath() + \"/security/source_dialog_main.jsp\"\r\n\r\n\t// if something is selected in the actions box, de-select it\r\n\tsi = document.Policy.action.selectedIndex;\r\n\tif ( si != -1) {\r\n\t\tdocument.Policy.action.options[si].selected = false;\r\n\t\tdocument.Policy.action.selectedIndex = -1;\r\n\t}\r\n\r\n\tvar si = document.Policy.conditions.selectedIndex;\r\n\tif (si != -1 ) {\r\n\t\t// based on the selected index, build the params string\r\n//\t\tparams = Condition[si][\"Params\"].toString();\r\n\t\tparams = Condition[si][\"Params\"];\r\n\r\n\t// open the appropriate dialog box\r\n\topenDialog(dialogPath, Condition[si][\"width\"], Condition[si][\"height\"], setPrefs, params);\r\n\t}\r\n\r\n\treturn false\r\n}\r\n\r\n// handles editing of a policy condition value in the policy action box\r\nfunction handleEdit() {\r\n\tvar dialogPath = getDialogPath() + \"/security/source_dialog_main.jsp\"\r\n\tvar si = document.Policy.action.selectedIndex;\r\n\r\n\t// make");
// handleEdit finds the token of the selected pair. On a condition line the value comes from the
// next option; on a value line the condition comes from the option above.
_jspxout.print(" sure something is selectable\r\n\tif ( si == -1 ) {\r\n\t\tdocument.Policy.edit.disabled = true;\r\n\t\treturn;\r\n\t}\r\n\r\n\tif (si != -1 ) {\r\n\t\tif ( document.Policy.action.length == 0 ) {\r\n\t\t\tdocument.Policy.edit.disabled = true;\r\n\t\t\treturn;\r\n\t\t}\r\n\r\n\t\tvar temp = document.Policy.action.options[si].value;\r\n\r\n\t\t// check if starts with conjunction and if so, strip it off\r\n\t\tif ( isConjunction(temp.substring(0,1)) ) {\r\n\t\t\ttemp = temp.substring(1);\r\n\t\t}\r\n                //alert(\"Temp:\" + temp);\r\n\r\n\t\t// if line is a token\r\n\t\tvar initValue = \"\";\r\n\t\tif (isToken(temp) ) {\r\n\t\t\tinitValue = document.Policy.action.options[si + 1].value;\r\n\t\t} else {\r\n\t\t\t// line contains only the expression value\r\n\t\t\tinitValue = document.Policy.action.options[si].value;\r\n\r\n\t\t\t// condition is in the line above\r\n\t\t\ttemp = document.Policy.action.options[si - 1].value;\r\n\r\n\t\t\t// check if starts with conjunction and if so, strip it off\r\n\t\t\tif ( isConjunction(temp.substring(0,1)) ) {\r\n\t\t\t\ttemp = temp.substring(1);\r\n\t\t\t}\r\n\t\t}\r\n\r\n\t\t// determine the appropriate ind");
// An existing InitValue entry is overwritten, or a new one is appended. Because params refers to
// the array held in Condition, the change stays in place for later dialogs of the same kind.
_jspxout.print("ex into the Condition array\r\n\t\tfor ( var i = 0; i < Tokens.length; i++ ) {\r\n\t\t\tif (Tokens[i] == temp ) {\r\n\t\t\t\tsi = i;\r\n\t\t\t\t// based on the selected index, build the params string\r\n\t\t\t\tparams = Condition[si][\"Params\"];\r\n\t\t\t\tbreak;\r\n\t\t\t}\r\n\t\t}\r\n\t}\r\n\r\n\tif ( initValue != \"\" ) {\r\n\t\tvar x = 0;\r\n\t\tfor (x = 0; x < params.length; x++) {\r\n\t\t\tif (params[x].substring(0,9) == \"InitValue\" ) {\r\n\t\t\t\tparams[x] = \"InitValue=\" + initValue;\r\n\t\t\t\tbreak;\r\n\t\t\t}\r\n\t\t}\r\n\r\n\t\tif ( x == params.length ) {\r\n\t\t\tparams[params.length] = \"InitValue=\" + initValue;\r\n\t\t}\r\n\t}\r\n        //alert(\"Initial val is:\" + initValue);\r\n\t// open the appropriate dialog box\r\n\topenDialog(dialogPath, Condition[si][\"width\"], Condition[si][\"height\"], setPrefs, params);\r\n\treturn false\r\n}\r\n\r\nfunction handleRemove() {\r\n\t// disable all the buttons\r\n\tdocument.Policy.change.disabled=true\r\n\tdocument.Policy.remove.disabled=true\r\n\tdocument.Policy.up.disabled=true\r\n\tdocument.Policy.down.disabled=true\r\n\tdocument.Policy.edit.disabled = true;\r\n\r\n\t// determine which one is select");
// Removing the first pair leaves the next condition line first, so its conjunction is stripped:
// one character from the value, and 4 label characters for "and " or 3 for "or ".
_jspxout.print("ed\r\n\tvar si = document.Policy.action.selectedIndex;\r\n\tvar len = document.Policy.action.length;\r\n\tif (si != -1) {\r\n\t\t// always position selected index on a condition statement\r\n\t\tif ( !isConjunction(document.Policy.action.options[si].value.substring(0,1)) &&\r\n\t\t\t !isToken(document.Policy.action.options[si].value) ) {\r\n\t\t\tsi--;\r\n\t\t}\r\n\r\n\t\t// remove the appropriate elements\r\n\t\tdocument.Policy.action.options[si + 1] = null;\r\n\t\tdocument.Policy.action.options[si] = null;\r\n\r\n\t\tif ( (document.Policy.action.length != 0) && (si == 0) ) {\r\n\t\t\tif ( document.Policy.action.options[si].value.substring(0,1) == \"&\" ) {\r\n\t\t\t\tdocument.Policy.action.options[si].value = document.Policy.action.options[si].value.substring(1);\r\n\t\t\t\tdocument.Policy.action.options[si].text = document.Policy.action.options[si].text.substring(4);\r\n\t\t\t} else {\r\n\t\t\t\tdocument.Policy.action.options[si].value = document.Policy.action.options[si].value.substring(1);\r\n\t\t\t\tdocument.Policy.action.options[si].text = document.Policy.action.options[si].text.substrin");
// handleChange swaps the leading operator and rewrites the label. For example, "and grp" becomes
// "or" plus " grp", and "or grp" becomes "and" plus " grp".
_jspxout.print("g(3);\r\n\t\t\t}\r\n\r\n\t\treturn;\r\n\t\t}\r\n\t}\r\n}\r\n\r\nfunction handleChange() {\r\n\r\n\tvar desc = null;\r\n\tvar exp = null;\r\n    var boxToChange = null;\r\n\r\n    if (!inherited) {\r\n      boxToChange = document.Policy.action;\r\n    }\r\n    else {\r\n      boxToChange = document.Policy.inheritedconditions;\r\n    }\r\n\r\n    var si = boxToChange.selectedIndex;\r\n\tif ( si != -1 ) {\r\n\t\tif (boxToChange.options[si].value.substring(0,1) == \"&\" ) {\r\n\t\t\texp = \"|\" + boxToChange.options[si].value.substring(1);\r\n\t\t\tdesc = \"or\" + boxToChange.options[si].text.substring(3);\r\n\t\t}\r\n\r\n\t\tif (boxToChange.options[si].value.substring(0,1) == \"|\" ) {\r\n\t\t\texp = \"&\" + boxToChange.options[si].value.substring(1);\r\n\t\t\tdesc = \"and\" + boxToChange.options[si].text.substring(2);\r\n\t\t}\r\n\r\n\t  boxToChange.options[si].value = exp;\r\n\t  boxToChange.options[si].text = desc;\r\n\t}\r\n}\r\n\r\nfunction handleMoveUp() {\r\n\tvar si = document.Policy.action.selectedIndex;\r\n\tvar conjCur = \"\"\r\n\tvar conjNew = \"\"\r\n\r\n\t// always position selected index on a condition statement\r\n\tif ( !isConjunction(");
// handleMoveUp swaps the selected pair with the pair two options above. It moves the value and
// text of both lines together, so each condition stays next to its value.
_jspxout.print("document.Policy.action.options[si].value.substring(0,1)) &&\r\n\t\t !isToken(document.Policy.action.options[si].value) ) {\r\n\t\tsi--;\r\n\t}\r\n\r\n\tvar condExp = document.Policy.action.options[si].value;\r\n\tvar condDesc = document.Policy.action.options[si].text;\r\n\tvar actExp = document.Policy.action.options[si + 1].value;\r\n\tvar actDesc = document.Policy.action.options[si + 1].text;\r\n\r\n\t// save conjunction of current location\r\n\tif (isConjunction(document.Policy.action.options[si].value) )\r\n\t\tconjCur = document.Policy.action.options[si].value.substring(0,1);\r\n\r\n\t// save conjunciton, if any, target location\r\n\tif (isConjunction(document.Policy.action.options[si - 2].value) )\r\n\t\tconjNew = document.Policy.action.options[si - 2].value.substring(0,1);\r\n\r\n\t// move new location to current location\r\n\tdocument.Policy.action.options[si].value = document.Policy.action.options[si - 2].value;\r\n\tdocument.Policy.action.options[si].text = document.Policy.action.options[si - 2].text;\r\n\tdocument.Policy.action.options[si + 1].value = document.");
// If both positions had a conjunction, nothing more is needed. Otherwise the pair now at the top
// loses its operator, and the pair moved down gains the operator saved from its old position.
_jspxout.print("Policy.action.options[si - 1].value;\r\n\tdocument.Policy.action.options[si + 1].text = document.Policy.action.options[si - 1].text;\r\n\r\n\t// restore current to new location\r\n\tdocument.Policy.action.options[si - 2].value = condExp;\r\n\tdocument.Policy.action.options[si - 2].text = condDesc;\r\n\tdocument.Policy.action.options[si - 1].value = actExp;\r\n\tdocument.Policy.action.options[si - 1].text = actDesc;\r\n\r\n\t// restore conjuctions\r\n\tif ( (conjCur != \"\") && (conjNew != \"\") ) {\r\n\t\treturn;\r\n\t}\r\n\r\n\t// strip any conjunction is initial location had none\r\n\tif ( conjNew == \"\" ) {\r\n\t\tif ( document.Policy.action.options[si - 2].value.substring(0,1) == \"&\" ) {\r\n\t\t\tdocument.Policy.action.options[si - 2].value = document.Policy.action.options[si - 2].value.substring(1);\r\n\t\t\tdocument.Policy.action.options[si - 2].text = document.Policy.action.options[si - 2].text.substring(4);\r\n\t\t} else {\r\n\t\t\tdocument.Policy.action.options[si - 2].value = document.Policy.action.options[si - 2].value.substring(1);\r\n\t\t\tdocument.Policy.action.options[");
// handleMoveDown mirrors handleMoveUp, swapping with the pair two options below and reading index
// si + 3 for its value line.
_jspxout.print("si - 2].text = document.Policy.action.options[si - 2].text.substring(3);\r\n\t\t}\r\n\r\n\t\tif ( conjCur == \"&\" ) {\r\n\t\t\tdocument.Policy.action.options[si].value = \"&\" + document.Policy.action.options[si].value;\r\n\t\t\tdocument.Policy.action.options[si].text = \"and \" + document.Policy.action.options[si].text;\r\n\t\t} else {\r\n\t\t\tdocument.Policy.action.options[si].value = \"|\" + document.Policy.action.options[si].value;\r\n\t\t\tdocument.Policy.action.options[si].text = \"or \" + document.Policy.action.options[si].text;\r\n\t\t}\r\n\t}\r\n}\r\n\r\nfunction handleMoveDown() {\r\n\tvar si = document.Policy.action.selectedIndex;\r\n\tvar conjCur = \"\"\r\n\tvar conjNew = \"\"\r\n\r\n\t// always position selected index on a condition statement\r\n\tif ( !isConjunction(document.Policy.action.options[si].value.substring(0,1)) &&\r\n\t\t !isToken(document.Policy.action.options[si].value) ) {\r\n\t\tsi--;\r\n\t}\r\n\r\n\tvar condExp = document.Policy.action.options[si].value;\r\n\tvar condDesc = document.Policy.action.options[si].text;\r\n\tvar actExp = document.Policy.action.options[si + 1].value");
_jspxout.print(";\r\n\tvar actDesc = document.Policy.action.options[si + 1].text;\r\n\r\n\t// save conjunction of current location\r\n\tif (isConjunction(document.Policy.action.options[si].value) )\r\n\t\tconjCur = document.Policy.action.options[si].value.substring(0,1);\r\n\r\n\t// save conjunciton, if any, target location\r\n\tif (isConjunction(document.Policy.action.options[si + 2].value) )\r\n\t\tconjNew = document.Policy.action.options[si + 2].value.substring(0,1);\r\n\r\n\t// move new location to current location\r\n\tdocument.Policy.action.options[si].value = document.Policy.action.options[si + 2].value;\r\n\tdocument.Policy.action.options[si].text = document.Policy.action.options[si + 2].text;\r\n\tdocument.Policy.action.options[si + 1].value = document.Policy.action.options[si + 3].value;\r\n\tdocument.Policy.action.options[si + 1].text = document.Policy.action.options[si + 3].text;\r\n\r\n\t// restore current to new location\r\n\tdocument.Policy.action.options[si + 2].value = condExp;\r\n\tdocument.Policy.action.options[si + 2].text = condDesc;\r\n\tdocument.Policy.action");
// When the moved-down pair started first without a conjunction, the pair that rises to the top is
// stripped, and the one now below gets "&" with "and " or "|" with "or " as saved.
_jspxout.print(".options[si + 3].value = actExp;\r\n\tdocument.Policy.action.options[si + 3].text = actDesc;\r\n\r\n\t// restore conjuctions\r\n\tif ( (conjCur != \"\") && (conjNew != \"\") ) {\r\n\t\treturn;\r\n\t}\r\n\r\n\t// strip any conjunction is initial location had none\r\n\tif ( conjCur == \"\" ) {\r\n\t\tif ( document.Policy.action.options[si].value.substring(0,1) == \"&\" ) {\r\n\t\t\tdocument.Policy.action.options[si].value = document.Policy.action.options[si].value.substring(1);\r\n\t\t\tdocument.Policy.action.options[si].text = document.Policy.action.options[si].text.substring(4);\r\n\t\t} else {\r\n\t\t\tdocument.Policy.action.options[si].value = document.Policy.action.options[si].value.substring(1);\r\n\t\t\tdocument.Policy.action.options[si].text = document.Policy.action.options[si].text.substring(3);\r\n\t\t}\r\n\r\n\t\tif ( conjNew == \"&\" ) {\r\n\t\t\tdocument.Policy.action.options[si + 2].value = \"&\" + document.Policy.action.options[si + 2].value;\r\n\t\t\tdocument.Policy.action.options[si + 2].text = \"and \" + document.Policy.action.options[si + 2].text;\r\n\t\t} else {\r\n\t\t\tdocument.Policy");
// handleReset clears only the action box. handleDelete, after confirmation, resets, builds an
// empty expression through handleApply and submits PostData, so the submitted expression is just
// "=" and the resource name.
_jspxout.print(".action.options[si + 2].value = \"|\" + document.Policy.action.options[si + 2].value;\r\n\t\t\tdocument.Policy.action.options[si + 2].text = \"or \" + document.Policy.action.options[si + 2].text;\r\n\t\t}\r\n\t}\r\n\r\n}\r\n\r\nfunction handleReset() {\r\n\tvar si = document.Policy.action.length;\r\n\tfor (var i = document.Policy.action.length; i >= 0; i-- )\r\n\t\tdocument.Policy.action.options[i] = null;\r\n\r\n\treturn true;\r\n}\r\n\r\nfunction handleDelete()\r\n{\r\n  var shouldI = confirm('");
_jspxout.print( catalog.getText("Sec.label.confirmdeletepolicy") );
// The confirmation text is placed inside a single-quoted script literal. onLoad runs runLoader
// once the Policy form exists, which runLoader needs.
_jspxout.print("');\r\n  if ( shouldI )\r\n  {\r\n    handleReset();\r\n    handleApply();\r\n    document.PostData.submit();\r\n  }\r\n}\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY BGCOLOR=\"white\" STYLE=\"margin:0px\" onClick=\"checkModal()\" onFocus=\"return checkModal()\" onLoad=\"runLoader()\">\r\n\r\n");

      // Every id gets a leading ";". For example, {"a","b"} gives ";a;b", and an empty array gives
      // "".
      String resources = "";
      String[] resIds = action.getResourceIds();

      for (int i = 0; resIds.length > i; i++) {
        resources = resources + ";" + resIds[i];
      }

    
// The form's reset handler calls handleReset, which clears the own-conditions box; the inherited
// box keeps its contents.
_jspxout.print("\r\n<FORM NAME=\"Policy\" OnReset=\"return handleReset()\">\r\n\t<DIV STYLE=\"text-align:center\">\r\n\r\n\t");

      // Shows the localized warning above the form only in the case decided near the top of the
      // body.
      if (showDelegateWarning) {

// The warning block is a table with an error-styled span, printed above the method list.
_jspxout.print("\r\n\t<table width=\"80%\" border='0' cellpadding='2' cellspacing='2'>\r\n      <tr>\r\n      \t<td width=\"100%\">\r\n      \t\t<span class='error'>\r\n      \t\t\t");
_jspxout.print( catalog.getText("Sec.label.fullydelegateonpolicypage") );
_jspxout.print("\r\n      \t\t</span>\r\n      \t</td>\r\n      </tr>\r\n     </table>\r\n      ");

      }

    
_jspxout.print("\r\n\r\n    <table border=\"0\" width=\"416\">\r\n    <tr>\r\n\r\n    <td width=\"415\" colspan=\"2\">\r\n    <span class=\"dialog-label\">");
_jspxout.print( catalog.getText("Sec.label.methods") );
// Changing the selected method calls setPrefsFromLoad. At that point inherited is false, so only
// the own-conditions box is rebuilt from that method's expression.
_jspxout.print(":</span>\r\n    </td>\r\n      </tr>\r\n    <tr>\r\n      <td width=\"415\" colspan=\"2\">\r\n    <select name=\"methods\" STYLE=\"width: 300; height: 118\" onChange=\"setPrefsFromLoad()\" width=\"300\">\r\n      ");
// Writes one empty option per method name. runLoader later fills these with the names and resource
// ids, so the counts match when the page loads.
for(int i=0;i<methNames.length;i++) {
// Each placeholder option has an empty value. Until runLoader runs, posting would send an empty
// resourceId.
_jspxout.print("\r\n          <option value=\"\"></option>\r\n      ");
}
_jspxout.print("\r\n    </select>\r\n    </td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"415\" colspan=\"2\"><b>");
_jspxout.print( catalog.getText("Sec.label.policycondition") );
_jspxout.print(":</b></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"298\" rowspan=\"4\">\r\n    <SELECT NAME=\"conditions\" SIZE=\"8\" TITLE='");
// The same catalog label is used both as the box's tooltip and as the heading printed just above
// it.
_jspxout.print( catalog.getText("Sec.label.policycondition") );
// Option values must match the Tokens entries usr, grp, rol and tim. The list position is used as
// the Condition index when the Add button opens a dialog.
_jspxout.print("' STYLE=\"width: 300; height: 118\" OnDblClick=\"handleAdd()\" OnClick=\"document.Policy.action.selectedIndex = -1;return false\" width=\"300\">\r\n        <OPTION VALUE=\"usr\">");
_jspxout.print( catalog.getText("Sec.label.usernameofthecaller") );
_jspxout.print("</OPTION>\r\n        <OPTION VALUE=\"grp\">");
_jspxout.print( catalog.getText("Sec.label.callerismemberofthegroup") );
_jspxout.print("</OPTION>\r\n        <OPTION VALUE=\"rol\">");
_jspxout.print( catalog.getText("Sec.label.callerisgrantedtherole") );
_jspxout.print("</OPTION>\r\n\t\t<OPTION VALUE=\"tim\">");
_jspxout.print( catalog.getText("Sec.label.hoursofaccessarebetween") );
// With the value option commented out, the conditions list has four options, indexes 0 to 3, even
// though Condition and Tokens hold five entries.
_jspxout.print("</OPTION>\r\n\t\t<!-- <OPTION VALUE=\"val\">Value of amount</OPTION> -->\r\n    </SELECT>\r\n\r\n        </td>\r\n        <td width=\"104\" valign=\"top\"></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"104\"><INPUT TYPE=\"button\" NAME=\"add\" VALUE='");
// Double-clicking a condition and clicking Add both call handleAdd, which uses the condition's
// list index.
_jspxout.print( catalog.getText("Sec.label.Add") );
_jspxout.print("' STYLE=\"width:127\" OnClick=\"handleAdd()\" width=\"127\"></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"104\">&nbsp;</td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"104\"></td>\r\n      </tr>\r\n    <!-- </table>\r\n    <p></p>\r\n    <table border=\"0\" width=\"415\"> -->\r\n      <tr>\r\n        <td width=\"415\" colspan=\"2\"><b>");
_jspxout.print( catalog.getText("Sec.label.policystatement") );
// Every edit button starts disabled. handleClick enables them when a line in this box is selected.
_jspxout.print(":</b></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"298\" rowspan=\"5\">\r\n\t<SELECT NAME=\"action\" SIZE=\"8\" STYLE=\"width: 300; height: 172\" ONCHANGE=\"handleClick()\" width=\"300\"></SELECT></td>\r\n        <td width=\"104\"><INPUT TYPE=\"button\" NAME=\"up\" VALUE='");
_jspxout.print( catalog.getText("Sec.label.MoveUp") );
_jspxout.print("' STYLE=\"width:127\" OnClick=\"handleMoveUp()\" DISABLED width=\"127\"></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"104\"><INPUT TYPE=\"button\" NAME=\"down\" VALUE='");
_jspxout.print( catalog.getText("Sec.label.MoveDown") );
_jspxout.print("' STYLE=\"width:127\" OnClick=\"handleMoveDown()\" DISABLED width=\"127\"></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"104\"><INPUT TYPE=\"button\" NAME=\"change\" VALUE='");
_jspxout.print( catalog.getText("Sec.label.Change") );
_jspxout.print("' STYLE=\"width:127\" OnClick=\"handleChange()\" DISABLED width=\"127\"></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"104\"><INPUT TYPE=\"button\" NAME=\"edit\"  VALUE='");
_jspxout.print( catalog.getText("Sec.label.Edit") );
_jspxout.print("' STYLE=\"width:127\" OnClick=\"handleEdit()\" DISABLED width=\"127\"></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"104\"><INPUT TYPE=\"button\" NAME=\"remove\" VALUE='");
_jspxout.print( catalog.getText("Sec.label.Remove") );
_jspxout.print("' STYLE=\"width:127\" OnClick=\"handleRemove()\" DISABLED width=\"127\"></td>\r\n      </tr>\r\n    <!-- </table>\r\n    <p></p>\r\n    <table border=\"0\" width=\"416\"> -->\r\n      <tr>\r\n        <td width=\"415\" colspan=\"2\"><b>");
_jspxout.print( catalog.getText("Sec.label.inheritedpolicystatement") );
_jspxout.print(":</b></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"298\" align=\"left\">\r\n          <SELECT NAME=\"inheritedconditions\" SIZE=\"8\" TITLE=");
_jspxout.print( catalog.getText("Sec.label.policycondition") );
// The GetData form is written with fixed hidden values, and none of the shown script refers to it.
_jspxout.print(" STYLE=\"width: 300; height: 172\" width=\"300\">\r\n\r\n          </SELECT>\r\n        </td>\r\n        <td width=\"126\" valign=\"top\"><span style=\"width:127\">&nbsp;</span></td>\r\n      </tr>\r\n      </table>\r\n\t</DIV>\r\n</FORM>\r\n\r\n<!-- this form is used to obtain the expression value for the specified resource -->\r\n<FORM NAME=\"GetData\" METHOD=\"GET\">\r\n\t<INPUT TYPE=\"hidden\" NAME=\"action\" VALUE=\"getobjectentitlement\">\r\n\t<INPUT TYPE=\"hidden\" NAME=\"ResourceName\" VALUE=\"hello\">\r\n\t<INPUT TYPE=\"hidden\" NAME=\"Expression\" VALUE=\"\">\r\n</FORM>\r\n\r\n<!-- this form is used to post the expression value for the specified resource -->\r\n");

    // Starts as null and is set only by one of the three mode branches below.
    DoCreatePolicyAction policyAction = null;
    
      // Modes are compared by intValue, not by reference. The provider call below needs one of
      // these modes to have matched. Otherwise policyAction is still null there, and the page
      // goes to the error page.
      if(action.getMode().intValue() == CreateResourcesAction.MODE_POLICY.intValue()) {
      	// The policy mode passes the action's component along with the mode.
      	policyAction = new DoCreatePolicyAction(action.getComponent(), CreateResourcesAction.MODE_POLICY);
      } else
      if(action.getMode().intValue() ==
         	CreateResourcesAction.MODE_POLICY_METHODS.intValue()) {
      	// The methods mode also passes the component. The branch below can add a URL pattern.
      	policyAction = new DoCreatePolicyAction(action.getComponent(), CreateResourcesAction.MODE_POLICY_METHODS);
          // The URL pattern is passed on only for web application components that have one. Other
          // components never get it.
          if (action.getComponent() instanceof WebAppComponentMBean && action.getUrlPattern()!=null) {
          	// Requires both conditions: a component of another type, or a null pattern, leaves the
          	// pattern unset.
          	policyAction.setUrlPattern(action.getUrlPattern());
          }

      } else
      if(action.getMode().intValue() ==
         	CreateResourcesAction.MODE_MBEAN_POLICY_METHODS.intValue()) {
      	// The managed-bean mode is built from the mode alone, with no component.
      	policyAction = new DoCreatePolicyAction(CreateResourcesAction.MODE_MBEAN_POLICY_METHODS);
      }
      // The provider must be set before getUrl below, because the URL is built from this action's
      // current state.
      policyAction.setProvider(action.getProvider());

    

// PostData's ACTION attribute is printed between single quotes as the URL returns it.
_jspxout.print("\r\n\r\n<FORM NAME=\"PostData\" ACTION='");
// The form posts to the URL built for policyAction. The hidden fields below carry the expression
// and the selected method's resource id.
_jspxout.print( Helpers.url(pageContext).getUrl(policyAction) );
// Delete runs handleDelete, Reset resets the Policy form, and Apply, a submit button, first runs
// handleApply to fill the hidden fields.
_jspxout.print("' method=\"POST\">\r\n    <p>&nbsp;</p>\r\n\t<DIV STYLE=\"text-align:right\">\r\n        <INPUT TYPE=\"button\" VALUE='");
_jspxout.print( catalog.getText("Sec.label.delete") );
_jspxout.print("' OnClick=\"handleDelete()\">\r\n\t<INPUT TYPE=\"reset\" VALUE='");
_jspxout.print( catalog.getText("Sec.label.reset") );
_jspxout.print("' OnClick=\"document.Policy.reset()\">\r\n\t<INPUT TYPE=\"submit\" VALUE='");
_jspxout.print( catalog.getText("Sec.label.apply") );
_jspxout.print("' OnClick=\"handleApply()\">\r\n\t<INPUT TYPE=\"hidden\" NAME=\"resourceId\" >\r\n        <INPUT TYPE=\"hidden\" NAME=\"resourceIds\" value=\"");
// joinedIds goes into a double-quoted attribute, so htmlAttr turns any quote or ampersand in an id
// into an entity.
_jspxout.print( htmlAttr(joinedIds) );
_jspxout.print("\" >\r\n\t<INPUT TYPE=\"hidden\" NAME=\"ResourceName\" VALUE=\"hello\">\r\n\t<INPUT TYPE=\"hidden\" NAME=\"Expression\">\r\n\t");
// The instance name field is written only when there is one. The value is escaped for a
// double-quoted attribute.
if (action.getInstName() != null) {
// The instance name is written after the other hidden fields and is posted with them.
_jspxout.print("\r\n\t\t\t<input type=\"hidden\" name=\"instName\" value=\"");
_jspxout.print( htmlAttr(action.getInstName()) );
_jspxout.print("\">\r\n\t\t");
}
// The closing script calls runLoader directly for browsers whose name starts with "N". This covers
// the case where onLoad does not fire.
_jspxout.print("\r\n        </DIV>\r\n<p>&nbsp;</p>\r\n</FORM>\r\n<script>\r\n//For some reason NN isnt doing the onLoad tag, so we make it do it here\r\napp = navigator.appName.substring(0,1);\r\nif (app=='N') runLoader();\r\n</script>\r\n</BODY>\r\n</HTML>\r\n");
    }while(_jspx_th_page_2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
// SKIP_PAGE means no further output. The tag chain is released from the innermost tag, and the
// method returns without closing the outer tag.
if (_jspx_th_page_2.doEndTag() == Tag.SKIP_PAGE) {
    // Clearing __currentTag keeps the catch block from releasing the tags again if something after
    // this point throws.
    __currentTag = null;
    _releaseTags(_jspx_th_page_2);
    return;
}
 // Moves back to the outer tag before this one is released, so a later error does not release it
 // twice.
 __currentTag = __currentTag.getParent();
// PageTag is released after its end tag, once each time the outer body runs.
_jspx_th_page_2.release();
// This line break follows the inner tag and is written into the outer tag's body on each pass.
_jspxout.print("\r\n");
    } while (_jspx_th_action_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
}
// The outer tag is handled like the inner one. SKIP_PAGE releases ActionTag and returns before the
// last attribute read.
if (_jspx_th_action_1.doEndTag() == Tag.SKIP_PAGE) {
    __currentTag = null;
    _releaseTags(_jspx_th_action_1);
    return;
}
 // On a normal end ActionTag has a null parent, so __currentTag becomes null and a later exception
 // releases nothing.
 __currentTag = __currentTag.getParent();
_jspx_th_action_1.release();

    // The attribute is read once more after the outer tag ends. It may have been replaced there.
    action = (CreateResourcesAction) pageContext.findAttribute("action");

            } catch(Throwable __ee) {
  // Pops any pushed body writers until output is back at the page writer. The error page then
  // writes to the real response.
  while((out != null) && (out != _jspxout))
    out = pageContext.popBody();
  // Tags are released before the page exception is handled. The error page forward runs with no
  // tag still holding state.
  _releaseTags(__currentTag);
  ((PageContextImpl) pageContext).handlePageException(__ee);
}
    }

    private static String jsString(String s) {
        if (s == null) return null;
        // Reserves 16 extra characters because escaped characters grow from 1 to 6 characters
        // each.
        StringBuffer sb = new StringBuffer(s.length() + 16);
        // Each char is handled on its own, so a surrogate pair is copied as its two halves without
        // change.
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '"' || c == '\'' || c == '<' || c == '>' || c == '&'
                || c < 0x20 || c == 0x2028 || c == 0x2029) {
                // toHexString drops leading zeros, so for a character such as a newline this gives
                // "a".
                String hex = Integer.toHexString(c);
                sb.append('\\').append('u').append("0000".substring(hex.length())).append(hex);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Escapes text for an HTML attribute value in either quote style. Five characters become
     * entities, and everything else is copied as it is. A null input returns null.
     */
    private static String htmlAttr(String s) {
        if (s == null) return null;
        // The buffer starts 16 characters larger, and StringBuffer grows as needed when entities
        // lengthen the text.
        StringBuffer sb = new StringBuffer(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                // The numeric reference for the apostrophe keeps a single-quoted attribute from
                // closing early.
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Releases the given tag and every ancestor, innermost first. A release that throws is
     * ignored, so the remaining tags are still released.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag __currentTag) {
        // Walks through getParent, so only the tags on the chain above the given tag are released.
        // A null argument releases nothing.
        while (__currentTag != null) {
            javax.servlet.jsp.tagext.Tag __releasingTag = __currentTag;
            // The parent is read before release, because release may clear the parent link.
            __currentTag = __currentTag.getParent();
            try { __releasingTag.release(); } catch (Exception ex) {}
        }
    }

    /**
     * The same staleness check as _isStale, without an instance. It can be asked before the class
     * is instantiated.
     */
    public static boolean _staticIsStale(final StaleChecker __application) {
        // Same page path and fixed arguments as _isStale. The two checks must be kept identical so
        // both give the same answer.
        Object __jaket;
        long __jakesDate;
        if(__application.isResourceStale("/security/PolicyMethods.jsp",1077838326125L,"7.0.5.0","America/Los_Angeles")) {
            return true;
        }
        return false;
    }
}
