/*
 * Renders the console page for editing an authorization policy on one or more resources.
 * _jspService opens an action tag that publishes a CreateResourcesAction under the name "action",
 * nests a page tag inside it, and within the page tag writes an HTML page whose script builds
 * policy conditions in select boxes and posts the result to a URL made from a
 * DoCreatePolicyAction. _lastPage tracks the innermost open tag so the catch block can release
 * every open tag through _releaseTags. Server values placed in script or attributes pass through
 * jsStringEscape or htmlAttrEscape, and _isStale and _staticIsStale report whether the source page
 * has changed.
 */
package weblogic.management.console.webapp._security;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.security.DoCreatePolicyAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.Security;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.utils.StringUtils;

/**
 * Implements StaleIndicator so the container can call _isStale on an instance, while
 * _staticIsStale offers the same check without one. The class declares no fields, so all
 * per-request state lives in locals of _jspService and concurrent requests share nothing through
 * this object.
 */
public final class __policy extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{
    /**
     * The container calls this to ask whether /security/Policy.jsp has changed since this class
     * was built from it. A true result lets the container reload the page.
     */
    public boolean _isStale() {
        // The servlet context is cast to StaleChecker, so this method needs a context that
        // implements that interface; any other context makes the cast throw ClassCastException
        // before any check runs.
        weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        boolean stale = false;Object config = null;
        long lastModified = 0l;
        // The checker compares the page path against the recorded modification value, version
        // string and time zone given here. This method keeps no cached answer, so every call asks
        // the checker again.
        stale = checker.isResourceStale("/security/Policy.jsp",1077838326125l,"7.0.5.0","America/Los_Angeles"); 
        if (stale) return true;
        return false;
    }

    /**
     * Serves one request in a fixed order: create the page context, force a session, start the
     * action tag, fetch the action, run the body once per pass, end and release the inner page
     * tag, then end and release the action tag. Any Throwable thrown along the way, including a
     * runtime exception from the action or a tag, lands in the catch block, which unwinds writers,
     * releases open tags and hands the error to the page context.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException {
        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        // Starts as null, meaning no tag is open. If an exception occurs before the first tag is
        // set up, _releaseTags receives null and its loop does nothing.
        javax.servlet.jsp.tagext.Tag _lastPage = null;
        // __begin receives the outer tag's doStartTag result and decides whether the outer body
        // loop runs.
        int __begin = 0;int __end = 0;
        // Both handlers are locals that start as null, so the null checks before their first use
        // always pass and every request builds new ActionTag and PageTag instances; nothing is
        // pooled across requests here.
        weblogic.management.console.tags.deprecated.ActionTag _tag0 = null;
        weblogic.management.console.tags.deprecated.PageTag _tag1 = null;
        __policy this_ = this;
        // The default factory supplies the page context, and the arguments passed to it below set
        // the error page, session use and buffer for this request.
        javax.servlet.jsp.JspFactory factory = javax.servlet.jsp.JspFactory.getDefaultFactory();
        // Pages that fail are forwarded to /common/error.jsp. The session is created on demand,
        // and the 8192-character output buffer flushes itself when full.
        javax.servlet.jsp.PageContext pageContext = factory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        // currentOut is the page's base writer. The catch block pops body writers until out is
        // this writer again, so it must be captured before any tag runs.
        javax.servlet.jsp.JspWriter currentOut = pageContext.getOut();
        javax.servlet.jsp.JspWriter out = currentOut;
        // This forces a session to exist before any output is written. A session cookie cannot be
        // added once the response is committed.
        request.getSession(true);
        // Everything from the first output to the last tag release sits in one try block, so a
        // failure at any point, including a failed cast or an empty id array, is routed to the
        // error page instead of escaping the method.
        try {
            
            // These prints emit only line breaks, so the response starts with whitespace before
            // any markup; removing them changes only that whitespace.
            out.print("\r\n\r\n\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n");
            out.print("\r\n\r\n\r\n\r\n");
            
            // action stays null until the action tag has started; it is then read back from the
            // page context attributes under the id set on the tag.
            weblogic.management.console.actions.security.CreateResourcesAction action = null;

            if (_tag0 == null){
                _tag0 = new weblogic.management.console.tags.deprecated.ActionTag();
            }
            // The page context and parent must be set before doStartTag. A null parent marks this
            // as the outermost tag, so _releaseTags stops after releasing it.
            _tag0.setPageContext(pageContext);
            _tag0.setParent(null);
            // _lastPage is set before the attributes, so an exception thrown by setId, setClass or
            // doStartTag still leads the catch block to release this tag. The id "action" is the
            // same name passed to findAttribute below, and the two must stay equal or the lookup
            // returns null.
            _lastPage = _tag0;_tag0.setId(StringUtils.valueOf("action"));
            // The class name given here matches the cast applied to the looked-up attribute. If
            // they ever differ, the cast throws ClassCastException and the request goes to the
            // error page.
            _tag0.setClass(StringUtils.valueOf("weblogic.management.console.actions.security.CreateResourcesAction"));
            __begin = _tag0.doStartTag();
            // Neither tag is a BodyTag, so no body writer may be pushed. A request for buffered
            // body evaluation is therefore rejected here instead of being run with the wrong
            // writer.
            if (__begin == BodyTag.EVAL_BODY_BUFFERED)
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            // get the object created using the statement above
            action = (weblogic.management.console.actions.security.CreateResourcesAction) pageContext.findAttribute("action");
            
            // The body runs once, and runs again for as long as doAfterBody returns
            // EVAL_BODY_AGAIN. When doStartTag returns SKIP_BODY, the page moves straight to
            // doEndTag.
            if(__begin != Tag.SKIP_BODY) {
                // Each pass reads the action again, so if the tag replaces the attribute between
                // passes the body sees the newer object.
                do {
                    //get the object created using the action tag
                    action = (weblogic.management.console.actions.security.CreateResourcesAction) pageContext.findAttribute("action");
                    out.print("\r\n\r\n");
                    // The catalog maps message keys such as Sec.label.users to display text; every
                    // label written below comes from this one object for the current pass.
                    weblogic.management.console.catalog.Catalog catalog = Helpers.catalog(pageContext);
                    // isDelegated is true when authorization is not fully delegated.
                    boolean isDelegated = !weblogic.management.console.utils.Security.isFullyDelegatedAuthorization();
                    // Only the first resource id decides the page type. An empty id array throws
                    // here, and that exception goes to the error page.
                    String resourceId = action.getResourceIds()[0];
                    // web and ejb are set from prefixes of the first resource id only. For
                    // example, an id starting with type=<url> sets web, one starting with
                    // type=<ejb> sets ejb, and any other prefix leaves both false, so no warning
                    // is shown.
                    boolean web = false;
                    // Both the web and url id prefixes count as web resources.
                    if (resourceId.startsWith("type=<web>")|| resourceId.startsWith("type=<url>")){
                        web = true;
                    }
                    boolean ejb = false;
                    if (resourceId.startsWith("type=<ejb>")){
                        ejb = true;
                    }
                    
                    // The warning banner is shown only when authorization is not fully delegated
                    // and the resource is a web, url or ejb resource.
                    boolean showWarning = isDelegated && (web || ejb);
                    out.print("\r\n\r\n");
                    if (_tag1 == null){
                        _tag1 = new weblogic.management.console.tags.deprecated.PageTag();
                    }
                    // The page tag gets the same page context and reports the action tag as its
                    // parent. _releaseTags follows that link outward, so a wrong parent would
                    // leave the action tag unreleased after an error.
                    _tag1.setPageContext(pageContext);
                    _tag1.setParent(_tag0);
                    // _lastPage always holds the innermost tag currently open. The catch block
                    // releases the tags from there outward.
                    _lastPage = _tag1;int __begin1 = 0;
                    // If doStartTag throws here, _lastPage already points at the page tag, so the
                    // catch block releases it and then the action tag.
                    __begin1 = _tag1.doStartTag();
                    // Rejected for the same reason as with the action tag, since PageTag is not a
                    // BodyTag either.
                    if (__begin1 == BodyTag.EVAL_BODY_BUFFERED)
                        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                    
                    // This inner tag follows the same start, body and end protocol as the outer
                    // action tag. Its parent is set to _tag0 so that cleanup can walk from this
                    // tag outward.
                    if(__begin1 != Tag.SKIP_BODY) {
                        do {
                            // The script starts by defining one parameter list per condition
                            // dialog. Each entry is a string of the form Name=value; openDialog
                            // later splits each at its first "=" and copies recognised names such
                            // as Title or Token onto dialogWin.
                            out.print("\r\n<HTML>\r\n<HEAD>\r\n<SCRIPT LANGUAGE=\"javascript\">\r\n//comment\r\n// Global for brower version branching.\r\nvar Nav4 = ((navigator.appName == \"Netscape\") && (parseInt(navigator.appVersion) == 4))\r\n\r\n// One object tracks the current modal dialog opened from this window.\r\nvar dialogWin = new Object();\r\n\r\nvar userParams = new Array();\r\nuserParams[0] = \"ContentPage=dlogIdentityContent.jsp\";\r\nuserParams[1] = \"ButtonsPage=source_dlogButtons.jsp\";\r\nuserParams[2] = \"Title=\" + '");
                            // String.valueOf turns a null text into the four letters null, so a
                            // missing catalog entry shows that word instead of throwing.
                            out.print(String.valueOf(catalog.getText("Sec.label.users")));
                            // DefOperator=| and DefOperatorText=or override the defaults of & and
                            // "and" that openDialog sets, so the identity dialogs default to
                            // joining with or.
                            out.print("';\r\nuserParams[3] = \"DefOperator=|\";\r\nuserParams[4] = \"DefOperatorText=or\";\r\nuserParams[5] = \"IdentityLabel=\" + '");
                            out.print(String.valueOf(catalog.getText("Sec.label.enterUserName")));
                            out.print("';\r\nuserParams[6] = \"ChoiceLabel=\" + '");
                            out.print(String.valueOf(catalog.getText("Sec.label.users")));
                            out.print("';\r\nuserParams[7] = \"Condition=\" + '");
                            out.print(String.valueOf(catalog.getText("Sec.label.usernameofthecalleris")));
                            // Condition and AltCondition carry the text for the positive and the
                            // negated form of the same test.
                            out.print("';\r\nuserParams[8] = \"AltCondition=\" + '");
                            out.print(String.valueOf(catalog.getText("Sec.label.usernameofthecallerisnot")));
                            // Width 450 and height 350 are the pixel size handed to openDialog for
                            // user conditions; the group and role dialogs below use the same size.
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
                            // The time dialog uses its own content page and passes only a title
                            // and token, so its identity labels and operators keep the defaults
                            // set in openDialog.
                            out.print("';\r\nroleParams[9] = \"Token=rol\";\r\n\r\nvar roleDialog = new Array();\r\nroleDialog[\"width\"] = 450;\r\nroleDialog[\"height\"] = 350;\r\nroleDialog[\"Params\"] = roleParams;\r\n\r\nvar timeParams = new Array();\r\ntimeParams[0] = \"ContentPage=dlogTimespanContent.jsp\";\r\ntimeParams[1] = \"ButtonsPage=source_dlogButtons.jsp\";\r\ntimeParams[2] = \"Title=\" + '");
                            out.print(String.valueOf(catalog.getText("Sec.label.timeconstraint")));
                            out.print("';\r\ntimeParams[3] = \"Token=tim\";\r\n\r\nvar timeDialog = new Array();\r\ntimeDialog[\"width\"] = 410;\r\ntimeDialog[\"height\"] = 225;\r\ntimeDialog[\"Params\"] = timeParams;\r\n\r\nvar valueParams = new Array();\r\nvalueParams[0] = \"ContentPage=dlogParamContent.jsp\";\r\nvalueParams[1] = \"ButtonsPage=source_dlogButtons.jsp\";\r\nvalueParams[2] = \"Title=\" + '");
                            out.print(String.valueOf(catalog.getText("Sec.label.parameterconstraint")));
                            // The Condition index must match the option order in the conditions
                            // select written later: 0 user, 1 group, 2 role, 3 time, 4 value.
                            // handleAdd indexes Condition with conditions.selectedIndex, so
                            // reordering those options without reordering this array opens the
                            // wrong dialog. Tokens lists the same five codes, and isToken treats
                            // exactly those strings as condition lines.
                            out.print("';\r\nvalueParams[3] = \"Token=val\";\r\n\r\nvar valueDialog = new Array();\r\nvalueDialog[\"width\"] = 465;\r\nvalueDialog[\"height\"] =195;\r\nvalueDialog[\"Params\"] = valueParams;\r\n\r\nvar Condition = new Array();\r\nCondition[0] = userDialog;\r\nCondition[1] = groupDialog;\r\nCondition[2] = roleDialog;\r\nCondition[3] = timeDialog;\r\nCondition[4] = valueDialog;\r\n\r\nvar Tokens = new Array();\r\nTokens[0] = \"usr\";\r\nTokens[1] = \"grp\";\r\nTokens[2] = \"rol\";\r\nTokens[3] = \"tim\";\r\nTokens[4] = \"val\";\r\n\r\nvar inherited = false;\r\n\r\n// Generate a modal dialog.\r\n// Parameters:\r\n//    url -- URL of the page/frameset to be loaded into dialog\r\n//    width -- pixel width of the dialog window\r\n//    height -- pixel height of the dialog window\r\n//    returnFunc -- reference to the function (on this page)\r\n//                  that is to act on the data returned from the dialog\r\n//    args -- [optional] any data you need to pass to the dialog\r\nfunction openDialog(url, width, height, returnFunc, args) {\r\n\tif (!dialogWin.win || (dialogWin.win && dialogWin.win.cl");
                            // openDialog opens a window only when none is open or the last one was
                            // closed; otherwise it just refocuses the existing one. Arguments are
                            // split at the first "=", so a value may itself contain "=": Title=a=b
                            // gives the name Title and the value a=b.
                            out.print("osed)) {\r\n\t\t// Initialize properties of the modal dialog object.\r\n\t\tdialogWin.args = args\r\n\t\tdialogWin.returnFunc = returnFunc\r\n\t\tdialogWin.returnedValue = \"\"\r\n\t\tdialogWin.NoNullValue = true;\r\n\t\tdialogWin.url = url\r\n\t\tdialogWin.width = width\r\n\t\tdialogWin.height = height\r\n\t\tdialogWin.ContentPage = \"source_dlogContent.jsp\"\r\n\t\tdialogWin.ButtonsPage = \"source_dlogButtons.jsp\"\r\n\t\tdialogWin.DefOperator = \"&\"\r\n\t\tdialogWin.DefOperatorText = \"and\"\r\n\t\tdialogWin.Condition = \"\"\r\n\t\tdialogWin.AltCondition = \"\"\r\n\t\tdialogWin.Title = \"Sample Dialog\"\r\n\t\tdialogWin.IdentityLabel = \"\"\r\n\t\tdialogWin.ChoiceLabel = \"\"\r\n\t\tdialogWin.InitValue = \"\"\r\n\t\tdialogWin.Token = \"\";\r\n\r\n\t\t// if arguments were supplied, search to see if there are\r\n\t\t// overrides for the urls that point to the contents and\r\n\t\t// buttons of the dialog box.\r\n\t\tvar tempArray = new Array();\r\n\t\tvar x = 0;\r\n\t\tfor( var i = 0; i < args.length; i++ ) {\r\n\t\t\tx = args[i].indexOf(\"=\");\r\n\t\t\ttempArray[0] = args[i].substring(0, x);\r\n\t\t\ttempArray[1] = args[i].substring(x + 1);\r\n\t\t\ts");
                            // The window name is the seconds field of the current time, a number
                            // from 0 to 59 turned into a string.
                            out.print("witch( tempArray[0] ) {\r\n\t\t\t\tcase \"ContentPage\":\r\n\t\t\t\t\tdialogWin.ContentPage = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"ButtonsPage\":\r\n\t\t\t\t\tdialogWin.ButtonsPage = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"Title\":\r\n\t\t\t\t\tdialogWin.Title = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"DefOperator\":\r\n\t\t\t\t\tdialogWin.DefOperator = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"DefOperatorText\":\r\n\t\t\t\t\tdialogWin.DefOperatorText = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"IdentityLabel\":\r\n\t\t\t\t\tdialogWin.IdentityLabel = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"ChoiceLabel\":\r\n\t\t\t\t\tdialogWin.ChoiceLabel = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"Condition\":\r\n\t\t\t\t\tdialogWin.Condition = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"AltCondition\":\r\n\t\t\t\t\tdialogWin.AltCondition = tempArray[1]\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"InitValue\":\r\n\t\t\t\t\tdialogWin.InitValue = tempArray[1];\r\n\t\t\t\t\tbreak;\r\n\r\n\t\t\t\tcase \"Token\":\r\n\t\t\t\t\tdialogWin.Token = tempArray[1];\r\n\t\t\t\t\tbreak;\r\n\t\t\t}\r\n\t\t}\r\n\r\n\r\n\t\t// Keep name unique so Navigator doesn't overwrite an existing dialog.\r\n\t\tdialogWin.nam");
                            // When Nav4 is false, the dialog is centred on the screen: with a
                            // 1024-pixel-wide screen and a 450-pixel dialog, left is (1024 - 450)
                            // / 2 = 287.
                            out.print("e = (new Date()).getSeconds().toString()\r\n\t\t// Assemble window attributes and try to center the dialog.\r\n\t\tif (Nav4) {\r\n\t\t\t// Center on the main window.\r\n\t\t\tdialogWin.left = window.screenX +\r\n\t\t\t   ((window.outerWidth - dialogWin.width) / 2)\r\n\t\t\tdialogWin.top = window.screenY +\r\n\t\t\t   ((window.outerHeight - dialogWin.height) / 2)\r\n\t\t\tvar attr = \"screenX=\" + dialogWin.left +\r\n\t\t\t   \",screenY=\" + dialogWin.top + \",resizable=no,width=\" +\r\n\t\t\t   dialogWin.width + \",height=\" + dialogWin.height\r\n\t\t} else {\r\n\t\t\t// The best we can do is center in screen.\r\n\t\t\tdialogWin.left = (screen.width - dialogWin.width) / 2\r\n\t\t\tdialogWin.top = (screen.height - dialogWin.height) / 2\r\n\t\t\tvar attr = \"left=\" + dialogWin.left + \",top=\" +\r\n\t\t\t   dialogWin.top + \",resizable=no,width=\" + dialogWin.width +\r\n\t\t\t   \",height=\" + dialogWin.height\r\n\t\t}\r\n\r\n\t\t// Generate the dialog and make sure it has focus.\r\n\t\tdialogWin.win=window.open(dialogWin.url, dialogWin.name, attr)\r\n\t\tdialogWin.win.focus()\r\n\t} else {\r\n\t\tdialogWin.win.focus()\r\n\t}\r\n}\r\n\r\n/");
                            // deadend refocuses an open dialog and returns false to cancel the
                            // click. disableForms disables every form element in every frame and
                            // saves each link's onclick in IELinkClicks, so enableForms can
                            // restore them in the same frame and index order.
                            out.print("/ Event handler to inhibit Navigator form element\r\n// and IE link activity when dialog window is active.\r\nfunction deadend() {\r\n\tif (dialogWin.win && !dialogWin.win.closed) {\r\n\t\tdialogWin.win.focus()\r\n\t\treturn false\r\n\t}\r\n}\r\n\r\n// Since links in IE4 cannot be disabled, preserve\r\n// IE link onclick event handlers while they're \"disabled.\"\r\n// Restore when re-enabling the main window.\r\nvar IELinkClicks\r\n\r\n// Disable form elements and links in all frames for IE.\r\nfunction disableForms() {\r\n\tIELinkClicks = new Array()\r\n\tfor (var h = 0; h < frames.length; h++) {\r\n\t\tfor (var i = 0; i < frames[h].document.forms.length; i++) {\r\n\t\t\tfor (var j = 0; j < frames[h].document.forms[i].elements.length; j++) {\r\n\t\t\t\tframes[h].document.forms[i].elements[j].disabled = true\r\n\t\t\t}\r\n\t\t}\r\n\t\tIELinkClicks[h] = new Array()\r\n\t\tfor (var i = 0; i < frames[h].document.links.length; i++) {\r\n\t\t\tIELinkClicks[h][i] = frames[h].document.links[i].onclick\r\n\t\t\tframes[h].document.links[i].onclick = deadend\r\n\t\t}\r\n\t}\r\n}\r\n\r\n// Restore IE form elements a");
                            // enableForms depends on IELinkClicks having been filled by
                            // disableForms first; it also installs checkModal as the focus and
                            // click handler of every frame.
                            out.print("nd links to normal behavior.\r\nfunction enableForms() {\r\n\tfor (var h = 0; h < frames.length; h++) {\r\n\t\tfor (var i = 0; i < frames[h].document.forms.length; i++) {\r\n\t\t\tfor (var j = 0; j < frames[h].document.forms[i].elements.length; j++) {\r\n\t\t\t\tframes[h].document.forms[i].elements[j].disabled = false\r\n\t\t\t}\r\n\t\t}\r\n\t\tfor (var i = 0; i < frames[h].document.links.length; i++) {\r\n\t\t\tframes[h].document.links[i].onclick = IELinkClicks[h][i]\r\n\t\t}\r\n\t\tframes[h].window.onfocus = checkModal\r\n    \tframes[h].document.onclick = checkModal\r\n\t}\r\n}\r\n\r\n// Grab all Navigator events that might get through to form\r\n// elements while dialog is open. For IE, disable form elements.\r\nfunction blockEvents() {\r\n\tif (Nav4) {\r\n\t\twindow.captureEvents(Event.CLICK | Event.MOUSEDOWN | Event.MOUSEUP | Event.FOCUS)\r\n\t\twindow.onclick = deadend\r\n\t} else {\r\n\t\tdisableForms()\r\n\t}\r\n\twindow.onfocus = checkModal\r\n}\r\n// As dialog closes, restore the main window's original\r\n// event mechanisms.\r\nfunction unblockEvents() {\r\n\tif (Nav4) {\r\n\t\twindow.releaseEven");
                            // doLoad fills both statement boxes by calling setPrefsFromLoad twice:
                            // first with inherited true, which reads the parent expression into
                            // inheritedconditions, then with inherited false for the policy's own
                            // expression in the action box. The order matters because setPrefs and
                            // handleChange pick their target box from the same inherited flag,
                            // which ends up false for the user's later edits.
                            out.print("ts(Event.CLICK | Event.MOUSEDOWN | Event.MOUSEUP | Event.FOCUS)\r\n\t\twindow.onclick = null\r\n\t\twindow.onfocus = null\r\n\t} else {\r\n\t\tenableForms()\r\n\t}\r\n}\r\n\r\n// Invoked by onFocus event handler of EVERY frame,\r\n// return focus to dialog window if it's open.\r\nfunction checkModal() {\r\n\t// timeout used to address IE5+ timing issue\r\n\tsetTimeout(\"finishChecking()\", 50)\r\n\treturn true\r\n}\r\n\r\nfunction finishChecking() {\r\n\tif (dialogWin.win && !dialogWin.win.closed) {\r\n\t\tdialogWin.win.focus()\r\n\t}\r\n}\r\n\r\n/**************************\r\n  END MODAL DIALOG CODE\r\n**************************/\r\nfunction doLoad(){\r\n\r\n//We're going to fill up our various boxes\r\ninherited = true;\r\nsetPrefsFromLoad();\r\ninherited = false;\r\nsetPrefsFromLoad();\r\n\r\n}\r\n\r\n\r\n//this function takes a grouped expression and turns it into something we can feed into the function setPrefs();\r\nfunction parseExpr(grouping){\r\n\r\n  subRe = /\\(|\\)|usr\\(|grp\\(|rol\\(/gi;\r\n\r\n  andRE = /&/gi;\r\n  orRE = /\\|/;\r\n\r\n  leftString = grouping.replace(andRE,\" and \");\r\n  leftString = left");
                            // parseExpr returns the raw grouping in braces followed by readable
                            // text. Tracing usr(a)|usr(b): the readable side replaces | with or
                            // and strips the parentheses and the usr( prefix, giving a or b; the
                            // raw side gets spaces around |, so the result is {usr(a) | usr(b)}= a
                            // or b.
                            out.print("String.replace(orRE,\" or \");\r\n  leftString = leftString.replace(subRe, \"\");\r\n\r\n  usrRE = /Usr\\(/gi;\r\n  grpRE = /Grp\\(/gi;\r\n  rolRE = /Rol\\(/gi;\r\n\r\n  grouping = grouping.replace(usrRE, \"usr(\");\r\n  grouping = grouping.replace(rolRE, \"rol(\");\r\n  grouping = grouping.replace(grpRE, \"grp(\");\r\n  grouping = grouping.replace(/\\|/g, \" | \");\r\n  grouping = grouping.replace(/&/g, \" & \");\r\n\r\n  var fullString = \"{\" + grouping + \"}= \" + leftString;\r\n\r\n\r\n  return fullString;\r\n\r\n}\r\n\r\nfunction setPrefsFromLoad() {\r\n\r\n        //This guy helps us pick which select box to change\r\n        boxToChange = new Object();\r\n\r\n        //need to split the expression.\r\n        var currentValue = \"");
                            // Both expressions are placed inside double-quoted JavaScript strings,
                            // so they must go through jsStringEscape. Otherwise a quote or a
                            // "</script>" in a policy expression would break the page.
                            out.print(jsStringEscape(String.valueOf(action.getExpression())));
                            // currentValue holds the policy's own expression and inheritedValue
                            // the parent's; setPrefsFromLoad picks one of them by the inherited
                            // flag and the matching box.
                            out.print("\";\r\n        var inheritedValue = \"");
                            out.print(jsStringEscape(String.valueOf(action.getParentExpression())));
                            // A non-empty value longer than 3 characters with no "{" is wrapped in
                            // braces, so usr(a) becomes {usr(a)}. The value is then split on ";"
                            // and only the first part is walked, character by character, looking
                            // for brace groups and the & or | between them.
                            out.print("\";\r\n        var fullValue;\r\n\r\n        if (inherited) {\r\n          boxToChange = document.Policy.inheritedconditions;\r\n          fullValue = inheritedValue;\r\n        }\r\n        else {\r\n          fullValue = currentValue;\r\n          boxToChange = document.Policy.action;\r\n        }\r\n\r\n        if (fullValue == \"\") return;\r\n\r\n        if (fullValue.length > 3 && fullValue.indexOf(\"{\") == -1)\r\n          fullValue = \"{\" + fullValue +\"}\";\r\n\r\n        var retArray = fullValue.split(\";\");\r\n        var si = -1;\r\n\r\n        //we should do this loop for every one in returnValue, but then we would\r\n        // have conflicts, so we only do the first one.\r\n        for (var j=0;j < 1; j++)\r\n        {\r\n          longValue = retArray[j];\r\n\r\n          orNeeded = false;\r\n          var pos = 0;\r\n          for (var par = 0;par < longValue.length; par++)\r\n          {\r\n\r\n            if (longValue.charAt(par) == \"{\")\r\n            {\r\n\r\n\r\n                //do our curly brace thingee\r\n                var tempString = longValue.substring(par");
                            // A grouping naming TimePredicate selects condition index 3 and shows
                            // its two comma-separated arguments joined by and. Any other grouping
                            // goes through parseExpr and takes its index from the lower-cased
                            // function name that follows the opening brace.
                            out.print(")\r\n                rightCurly = tempString.indexOf(\"}\");\r\n                grouping = tempString.substring(1,rightCurly);\r\n\r\n                var retString = \"\";\r\n\r\n                si = -1;\r\n                parenIndex = grouping.indexOf(\"(\");\r\n\r\n                if (grouping.indexOf(\"weblogic.entitlement.rules.TimePredicate\") >= 0)\r\n                {\r\n                  si = 3;\r\n                  var range = grouping.substring(parenIndex,grouping.indexOf(\")\"));\r\n                  var commaIndex = range.indexOf(\",\");\r\n                  var displayRange = range.substring(1,commaIndex) + \" and \" + range.substring(commaIndex + 1,grouping.indexOf(\")\"));\r\n                  retString = \"{\"+grouping + \"}= \" + displayRange;\r\n\r\n                }\r\n                else\r\n                {\r\n                  retString = parseExpr(grouping);\r\n                  parenIndex = retString.indexOf(\"(\");\r\n                  func = retString.substring(1,parenIndex);\r\n                  func = func.toLowerCase();\r\n\r\n                  if (f");
                            // Each loaded group selects the matching condition, sets
                            // dialogWin.returnedValue and calls setPrefs as if a dialog had
                            // returned. Because setPrefs adds two options per condition, pos moves
                            // by 2 per group; when a | preceded the group, the option at pos is
                            // switched from and to or through handleChange. par then skips past
                            // the closing brace.
                            out.print("unc == \"usr\") si = 0;\r\n                  else if (func == \"grp\") si = 1;\r\n                  else if (func == \"rol\") si = 2;\r\n                  else if (func == \"val\") si = 4;\r\n                }\r\n\r\n\r\n                dialogWin.returnedValue = retString ;\r\n                document.Policy.conditions.options[si].selected=true;\r\n                setPrefs();\r\n                //change statements to or\r\n                if (orNeeded) {\r\n                  boxToChange.options[pos].selected = true;\r\n                  handleChange();\r\n                  boxToChange.options[pos].selected = false;\r\n                  boxToChange.selectedIndex = -1;\r\n                }\r\n\r\n                par = par + rightCurly;\r\n\r\n                orNeeded = false;\r\n                pos = pos + 2;\r\n            }\r\n            else if (longValue.charAt(par) == \"&\" )\r\n            {\r\n              continue;\r\n            }\r\n            else if (longValue.charAt(par) == \"|\" )\r\n            {\r\n              orNeeded = true;\r\n            }\r\n\r\n\r\n          }\r");
                            // setPrefs splits the returned value into an expression and a display
                            // text. A value starting with ? splits after the first ), otherwise it
                            // splits on =; for example {usr(a)}= a gives {usr(a)} and " a". With
                            // nothing selected in the target box, a condition line is appended,
                            // prefixed with & and "and " when the box already has options,
                            // followed by the value line.
                            out.print("\n\r\n        }\r\n\r\n\r\n\r\n\r\n\r\n\r\n}\r\n\r\n\r\n\r\n\r\n// Function to run upon closing the dialog with \"OK\".\r\nfunction setPrefs() {\r\n\t// We're just displaying the returned value in a text box.\r\n\tvar returnValue = dialogWin.returnedValue;\r\n\tif (returnValue == null || returnValue == \"\" )\r\n\t\treturn;\r\n        boxToChange = new Object();\r\n        if (inherited)\r\n          boxToChange = document.Policy.inheritedconditions;\r\n        else\r\n          boxToChange = document.Policy.action;\r\n\r\n\tvar len = boxToChange.options.length;\r\n\tvar si = document.Policy.conditions.selectedIndex;\r\n\r\n        if (si == -1) return;\r\n\tvar argsArray;\r\n\r\n\tif ( returnValue.charAt(0) == \"?\") {\r\n\t\targsArray = new Array();\r\n\t\tvar sep = returnValue.indexOf(\")\");\r\n\t\targsArray[0] = returnValue.substring(0, sep + 1);\r\n\t\targsArray[1] = returnValue.substring(sep + 2);\r\n\t} else {\r\n\t\targsArray = returnValue.split(\"=\");\r\n\t}\r\n\r\n\r\n\tif ( boxToChange.selectedIndex == -1 ) {\r\n\t\tvar conjuncExp = \"\";\r\n\t\tvar conjuncText = \"\";\r\n\t\tif (si != -1 ) {\r\n\t\t\tif (len >= 1) {\r\n\t\t\t\tconjunc");
                            // When a line is selected, the selection is moved onto its condition
                            // line and only the value line after it is overwritten, so the
                            // existing conjunction is kept.
                            out.print("Exp = \"&\";\r\n\t\t\t\tconjuncText = \"and \";\r\n\t\t\t}\r\n                        /*\r\n\t\t\tvar newCond = new Option( conjuncText + document.Policy.conditions[si].text, conjuncExp + document.Policy.conditions[si].value );\r\n\t\t\tboxToChange.options[len] = newCond;\r\n\t\t\tlen++\r\n                        */\r\n                        boxToChange.options.length++;\r\n                        boxToChange.options[len].text = conjuncText + document.Policy.conditions[si].text;\r\n                        boxToChange.options[len].value = conjuncExp + document.Policy.conditions[si].value;\r\n                        len++;\r\n\t\t}\r\n\r\n                /*\r\n\t\tvar elemOpt = new Option( argsArray[1], argsArray[0]);\r\n\t\tboxToChange.options[len] = elemOpt;\r\n                */\r\n                boxToChange.options.length++;\r\n                boxToChange.options[len].text = argsArray[1];\r\n                boxToChange.options[len].value = argsArray[0];\r\n\r\n\t} else {\r\n\t\tsi = boxToChange.selectedIndex;\r\n\t\tvar conj = \"\"\r\n\r\n\t\t// always position selected index on a condition");
                            // isConjunction looks only at the first character, and isToken needs
                            // an exact match with one of the five codes, so a line such as &grp
                            // counts as a conjunction but not as a token.
                            out.print(" statement\r\n\t\tif ( !isConjunction(boxToChange.options[si].value.substring(0,1)) &&\r\n\t\t\t !isToken(boxToChange.options[si].value) ) {\r\n\t\t\tsi--;\r\n\t\t}\r\n\r\n\t\t// save the current conjunction, if any\r\n\t\tif ( isConjunction(boxToChange.options[si].value) )\r\n\t\t\tconj = boxToChange.options[si].value.substring(0,1);\r\n\r\n\t\t// update the action statement\r\n\t\tboxToChange.options[si + 1].text = argsArray[1];\r\n\t\tboxToChange.options[si + 1].value = argsArray[0];\r\n\t}\r\n\r\n\t// clear the return value\r\n\treturnValue = \"\";\r\n}\r\n\r\n\r\n// checks if textValue starts with a conjunction indicator of \"&\" or \"|\"\r\nfunction isConjunction( textValue ) {\r\n\tif ((textValue.substring(0,1) == \"&\") || (textValue.substring(0,1) == \"|\")) {\r\n\t\treturn true;\r\n\t}\r\n\r\n\treturn false;\r\n}\r\n\r\nfunction isToken( textValue ) {\r\n\tfor( var i = 0; i < Tokens.length; i++) {\r\n\t\tif ( textValue == Tokens[i] ) {\r\n\t\t\treturn true;\r\n\t\t}\r\n\t}\r\n\r\n\treturn false;\r\n}\r\n\r\nfunction getDialogPath() {\r\n\tvar dialogPath = document.URL;\r\n        //alert(dialogPath);\r\n        var dialogPath = '");
                            // The dialog path goes inside a single-quoted JavaScript string.
                            // jsStringEscape handles both quote types, so it is correct here as
                            // well.
                            out.print(jsStringEscape(String.valueOf(Security.getDialogPath((HttpServletRequest)pageContext.getRequest()))));
                            // handleApply joins the option values of the action box into one
                            // expression. Token lines are skipped and a leading & or | is written
                            // with spaces around it. Tracing the options usr, {usr(a)}, &grp,
                            // {grp(b)}: usr is skipped, {usr(a)} is added, &grp adds " & " and is
                            // then skipped, {grp(b)} is added, giving {usr(a)} & {grp(b)}.
                            out.print("';\r\n        //alert(\"dialogPath is \" + dialogPath);\r\n\tif ( dialogPath.substring(0, 5) == \"file:\") {\r\n\t\treturn dialogPath;\r\n\t}\r\n\r\n\treturn dialogPath;\r\n}\r\n\r\n// builds the final return expression to be passed to the JSP or Servlet\r\nfunction handleApply() {\r\n\tvar expr = \"\";\r\n\tvar temp = \"\";\r\n\tvar isTime = false;\r\n\tfor( var i = 0; i < document.Policy.action.options.length; i++ ) {\r\n\r\n\t\tif (document.Policy.action.options[i].value == \"\" )\r\n\t\t\tcontinue;\r\n                //alert( \"Full Val: \" + document.Policy.action.options[i].value);\r\n\t\ttemp = document.Policy.action.options[i].value;\r\n\r\n\t\t// check if starts with conjunction\r\n\t\tif ( isConjunction(temp.substring(0,1)) ) {\r\n\t\t\texpr = expr + \" \" + temp.substring(0,1) + \" \";\r\n                        //alert(\"expr is conjunction\" + expr);\r\n\t\t\ttemp = temp.substring(1);\r\n\t\t}\r\n\r\n\t\tif (isToken(temp) ) {\r\n\r\n\t\t\tif (temp.substring(0,3) == \"tim\") {\r\n\t\t\t\ttemp = temp.substring(4);\r\n\t\t\t\tisTime = true;\r\n\t\t\t}\r\n\r\n//\t\t\texpr = expr + temp;\r\n\t\t\tcontinue;\r\n\t\t}\r\n\r\n\t\tif (isTime == true) {\r\n\t");
                            out.print("\t\t//expr = expr + \"(\" + document.Policy.action.options[i].value + \")\";\r\n                        expr = expr + document.Policy.action.options[i].value\r\n                        //alert(\"expr is Time \" + expr);\r\n\t\t\tisTime = false;\r\n\t\t}\r\n\t\telse\r\n\t\t\texpr = expr + document.Policy.action.options[i].value;\r\n                        //alert(\"expr is No time \" + expr);\r\n\t}\r\n\r\n\t// store the data in hidden fields in the PostData form so that\r\n\t// they can be returned\r\n        //expr = \"{\" + expr.substring(1, (expr.length-1)) + \"}\";\r\n        //expr = \"{\" + expr + \"}\";\r\n        //alert(\"expr is \" + expr);\r\n\r\n        //JDOE I think this should be resourceId not name.  FIXME\r\n\tdocument.PostData.ResourceName.value = \"");
                            // The resource id sent as ResourceName is also appended after "=" to
                            // form the posted Expression.
                            out.print(jsStringEscape(String.valueOf(action.getResourceId())));
                            // For example, the expression {usr(a)} & {grp(b)} with resource id R
                            // posts the Expression {usr(a)} & {grp(b)}=R.
                            out.print("\";\r\n\t//alert(document.PostData.ResourceName.value);\r\n        document.PostData.Expression.value = expr + \"=\" + document.PostData.ResourceName.value;\r\n        ");
                            // With several ids, each one is prefixed by ";". For example,
                            // {"a","b"} becomes ";a;b". With exactly one id, the id is used on its
                            // own, so {"a"} becomes "a" with no separator.
                            String joinedIds = "";
                            String[] resourceIds = action.getResourceIds();
                            if (resourceIds.length > 1){
                                for (int i = 0; i < resourceIds.length; i++){
                                    joinedIds = (joinedIds + ";") + resourceIds[i];
                                }
                            }
                            else {
                                joinedIds = resourceIds[0];
                            }
                            // This assignment is script text that runs inside handleApply; the
                            // joined value is fixed now on the server, and the browser only copies
                            // it into the PostData field.
                            out.print("\r\n          //alert(\"before set\");\r\n          document.PostData.resourceId.value = '");
                            // The joined ids go inside a single-quoted JavaScript string, so they
                            // are escaped the same way as the values above.
                            out.print(jsStringEscape(String.valueOf(joinedIds)));
                            // handleClick first disables every button but Remove, then enables
                            // more by line kind: a token line also allows Edit and, with more than
                            // two options, Move Down; a conjunction line allows Change and Move
                            // Up, and Move Down unless it is the last pair; a value line allows
                            // Edit, plus Move Up or Move Down depending on its place.
                            out.print("';\r\n\r\n          //alert(document.PostData.resourceId.value);\r\n\treturn true;\r\n}\r\n\r\n// handles adding a new predicate to the policy condition box\r\nfunction handleNew() {\r\n}\r\n\r\n// handles the displaying of the appropriate buttons based\r\n// on the selection in the policy action box\r\nfunction handleClick() {\r\n\tvar si = document.Policy.action.selectedIndex;\r\n\tvar conjunc = 0;\r\n\r\n\tif (si != -1 ) {\r\n\t\t// disable all the buttons except remove\r\n\t\tdocument.Policy.up.disabled = true\r\n\t\tdocument.Policy.down.disabled = true\r\n\t\tdocument.Policy.change.disabled = true\r\n\t\tdocument.Policy.edit.disabled = true\r\n\t\tdocument.Policy.remove.disabled = false\r\n\r\n\t\t// check if conjunction\r\n\t\tconjunc = isConjunction( document.Policy.action.options[si].value );\r\n\r\n\t\tif (isToken(document.Policy.action.options[si].value) ) {\r\n\t\t\tdocument.Policy.remove.disabled=false\r\n\t\t\tdocument.Policy.edit.disabled = false\r\n\r\n\t\t\tif (document.Policy.action.length > 2 )\r\n\t\t\t\tdocument.Policy.down.disabled=false\r\n\t\t\treturn;\r\n\t\t\t}\r\n\r\n\t\tif ( conjunc == 1 ) {\r\n\t\t");
                            // handleAdd sets inherited to false so that the setPrefs callback
                            // writes into the action box, never into the inherited one.
                            out.print("\tdocument.Policy.change.disabled=false\r\n\t\t\tdocument.Policy.up.disabled=false\r\n//\t\t\tdocument.Policy.edit.disabled = false\r\n\r\n\t\t\tif (si + 2 != document.Policy.action.length)\r\n\t\t\t\tdocument.Policy.down.disabled=false\r\n\t\t\t}\r\n\t\telse {\r\n\t\t\tdocument.Policy.remove.disabled=false\r\n\t\t\tdocument.Policy.edit.disabled = false\r\n\r\n\t\t\tif (si == 1 ) {\r\n\t\t\t\tdocument.Policy.up.disabled=true\r\n\t\t\t\tif (si + 1 == document.Policy.action.length)\r\n\t\t\t\t\tdocument.Policy.down.disabled=true\r\n\t\t\t\telse\r\n\t\t\t\t\tdocument.Policy.down.disabled=false\r\n\t\t\t} else {\r\n\t\t\t\tdocument.Policy.up.disabled=false\r\n\r\n\t\t\t\tif (si + 1 == document.Policy.action.length)\r\n\t\t\t\t\tdocument.Policy.down.disabled=true\r\n\t\t\t\telse\r\n\t\t\t\t\tdocument.Policy.down.disabled=false\r\n\t\t\t}\r\n\t\t}\r\n\t}\r\n}\r\n\r\n// Handles adding a new condition to the policy\r\nfunction handleAdd() {\r\n    //Make sure we dont try and add to the inherited policy box\r\n    inherited = false;\r\n\tvar dialogPath = getDialogPath() + \"/security/source_dialog_main.jsp\"\r\n\r\n\t// if something is selected in the actions box, de-se");
                            // The conditions selection indexes Condition directly; with no
                            // condition selected no dialog opens, and the function returns false
                            // so the click does nothing further.
                            out.print("lect it\r\n\tsi = document.Policy.action.selectedIndex;\r\n\tif ( si != -1) {\r\n\t\tdocument.Policy.action.options[si].selected = false;\r\n\t\tdocument.Policy.action.selectedIndex = -1;\r\n\t}\r\n\r\n\tvar si = document.Policy.conditions.selectedIndex;\r\n\tif (si != -1 ) {\r\n\t\t// based on the selected index, build the params string\r\n//\t\tparams = Condition[si][\"Params\"].toString();\r\n\t\tparams = Condition[si][\"Params\"];\r\n\r\n\t// open the appropriate dialog box\r\n\topenDialog(dialogPath, Condition[si][\"width\"], Condition[si][\"height\"], setPrefs, params);\r\n\t}\r\n\r\n\treturn false\r\n}\r\n\r\n// handles editing of a policy condition value in the policy action box\r\nfunction handleEdit() {\r\n\tvar dialogPath = getDialogPath() + \"/security/source_dialog_main.jsp\"\r\n\tvar si = document.Policy.action.selectedIndex;\r\n\r\n\t// make sure something is selectable\r\n\tif ( si == -1 ) {\r\n\t\tdocument.Policy.edit.disabled = true;\r\n\t\treturn;\r\n\t}\r\n\r\n\tif (si != -1 ) {\r\n\t\tif ( document.Policy.action.length == 0 ) {\r\n\t\t\tdocument.Policy.edit.disabled = true;\r\n\t\t\treturn;\r\n\t\t}\r\n\r\n\t\t");
                            // handleEdit finds the condition code for the selected pair: on a
                            // token line the value is the next option, on a value line the code is
                            // on the line above, with any leading & or | stripped. The code's
                            // position in Tokens becomes the Condition index.
                            out.print("var temp = document.Policy.action.options[si].value;\r\n\r\n\t\t// check if starts with conjunction and if so, strip it off\r\n\t\tif ( isConjunction(temp.substring(0,1)) ) {\r\n\t\t\ttemp = temp.substring(1);\r\n\t\t}\r\n                //alert(\"Temp:\" + temp);\r\n\r\n\t\t// if line is a token\r\n\t\tvar initValue = \"\";\r\n\t\tif (isToken(temp) ) {\r\n\t\t\tinitValue = document.Policy.action.options[si + 1].value;\r\n\t\t} else {\r\n\t\t\t// line contains only the expression value\r\n\t\t\tinitValue = document.Policy.action.options[si].value;\r\n\r\n\t\t\t// condition is in the line above\r\n\t\t\ttemp = document.Policy.action.options[si - 1].value;\r\n\r\n\t\t\t// check if starts with conjunction and if so, strip it off\r\n\t\t\tif ( isConjunction(temp.substring(0,1)) ) {\r\n\t\t\t\ttemp = temp.substring(1);\r\n\t\t\t}\r\n\t\t}\r\n\r\n\t\t// determine the appropriate index into the Condition array\r\n\t\tfor ( var i = 0; i < Tokens.length; i++ ) {\r\n\t\t\tif (Tokens[i] == temp ) {\r\n\t\t\t\tsi = i;\r\n\t\t\t\t// based on the selected index, build the params string\r\n\t\t\t\tparams = Condition[si][\"Params\"];\r\n\t\t\t\tbreak;\r\n\t\t\t}\r\n\t");
                            // params is the same array object stored in Condition, so an InitValue
                            // entry written here stays in it for later openings of that dialog
                            // type; an existing InitValue entry is replaced, not added twice.
                            out.print("\t}\r\n\t}\r\n\r\n\tif ( initValue != \"\" ) {\r\n\t\tvar x = 0;\r\n\t\tfor (x = 0; x < params.length; x++) {\r\n\t\t\tif (params[x].substring(0,9) == \"InitValue\" ) {\r\n\t\t\t\tparams[x] = \"InitValue=\" + initValue;\r\n\t\t\t\tbreak;\r\n\t\t\t}\r\n\t\t}\r\n\r\n\t\tif ( x == params.length ) {\r\n\t\t\tparams[params.length] = \"InitValue=\" + initValue;\r\n\t\t}\r\n\t}\r\n        //alert(\"Initial val is:\" + initValue);\r\n\t// open the appropriate dialog box\r\n\topenDialog(dialogPath, Condition[si][\"width\"], Condition[si][\"height\"], setPrefs, params);\r\n\treturn false\r\n}\r\n\r\nfunction handleRemove() {\r\n\t// disable all the buttons\r\n\tdocument.Policy.change.disabled=true\r\n\tdocument.Policy.remove.disabled=true\r\n\tdocument.Policy.up.disabled=true\r\n\tdocument.Policy.down.disabled=true\r\n\tdocument.Policy.edit.disabled = true;\r\n\r\n\t// determine which one is selected\r\n\tvar si = document.Policy.action.selectedIndex;\r\n\tvar len = document.Policy.action.length;\r\n\tif (si != -1) {\r\n\t\t// always position selected index on a condition statement\r\n\t\tif ( !isConjunction(document.Policy.action.options[si].value");
                            // handleRemove deletes both options of the pair, and the options after
                            // them shift down, so index si now holds the next pair. If the removed
                            // pair was first, the new first pair's conjunction is cut: 4
                            // characters of text for "and ", 3 for "or ", and one character of
                            // value either way.
                            out.print(".substring(0,1)) &&\r\n\t\t\t !isToken(document.Policy.action.options[si].value) ) {\r\n\t\t\tsi--;\r\n\t\t}\r\n\r\n\t\t// remove the appropriate elements\r\n\t\tdocument.Policy.action.options[si + 1] = null;\r\n\t\tdocument.Policy.action.options[si] = null;\r\n\r\n\t\tif ( (document.Policy.action.length != 0) && (si == 0) ) {\r\n\t\t\tif ( document.Policy.action.options[si].value.substring(0,1) == \"&\" ) {\r\n\t\t\t\tdocument.Policy.action.options[si].value = document.Policy.action.options[si].value.substring(1);\r\n\t\t\t\tdocument.Policy.action.options[si].text = document.Policy.action.options[si].text.substring(4);\r\n\t\t\t} else {\r\n\t\t\t\tdocument.Policy.action.options[si].value = document.Policy.action.options[si].value.substring(1);\r\n\t\t\t\tdocument.Policy.action.options[si].text = document.Policy.action.options[si].text.substring(3);\r\n\t\t\t}\r\n\r\n\t\treturn;\r\n\t\t}\r\n\t}\r\n}\r\n\r\nfunction handleChange() {\r\n    boxToChange = new Object();\r\n    if (inherited)\r\n      boxToChange = document.Policy.inheritedconditions;\r\n    else\r\n      boxToChange = document.Policy.action;\r\n\tvar ");
                            // handleChange swaps the joining word of the selected conjunction
                            // line. For the value &grp with the text "and X" it writes |grp and
                            // "or X"; the reverse turns |grp and "or X" back into &grp and "and
                            // X".
                            out.print("si = boxToChange.selectedIndex;\r\n\tvar desc = null;\r\n\tvar exp = null;\r\n\r\n\tif ( si != -1 ) {\r\n\t\tif (boxToChange.options[si].value.substring(0,1) == \"&\" ) {\r\n\t\t\texp = \"|\" + boxToChange.options[si].value.substring(1);\r\n\t\t\tdesc = \"or\" + boxToChange.options[si].text.substring(3);\r\n\t\t}\r\n\r\n\t\tif (boxToChange.options[si].value.substring(0,1) == \"|\" ) {\r\n\t\t\texp = \"&\" + boxToChange.options[si].value.substring(1);\r\n\t\t\tdesc = \"and\" + boxToChange.options[si].text.substring(2);\r\n\t\t}\r\n\r\n\tboxToChange.options[si].value = exp;\r\n\tboxToChange.options[si].text = desc;\r\n\t}\r\n}\r\n\r\nfunction handleMoveUp() {\r\n\tvar si = document.Policy.action.selectedIndex;\r\n\tvar conjCur = \"\"\r\n\tvar conjNew = \"\"\r\n\r\n\t// always position selected index on a condition statement\r\n\tif ( !isConjunction(document.Policy.action.options[si].value.substring(0,1)) &&\r\n\t\t !isToken(document.Policy.action.options[si].value) ) {\r\n\t\tsi--;\r\n\t}\r\n\r\n\tvar condExp = document.Policy.action.options[si].value;\r\n\tvar condDesc = document.Policy.action.options[si].text;\r\n\tvar actExp =");
                            // handleMoveUp swaps the selected pair with the pair two options
                            // above, then adjusts conjunctions so the first pair has none: when
                            // the target had none, it is stripped from the pair now on top, and
                            // the pair moved down gets and or or according to the old conjunction
                            // of the moved pair.
                            out.print(" document.Policy.action.options[si + 1].value;\r\n\tvar actDesc = document.Policy.action.options[si + 1].text;\r\n\r\n\t// save conjunction of current location\r\n\tif (isConjunction(document.Policy.action.options[si].value) )\r\n\t\tconjCur = document.Policy.action.options[si].value.substring(0,1);\r\n\r\n\t// save conjunciton, if any, target location\r\n\tif (isConjunction(document.Policy.action.options[si - 2].value) )\r\n\t\tconjNew = document.Policy.action.options[si - 2].value.substring(0,1);\r\n\r\n\t// move new location to current location\r\n\tdocument.Policy.action.options[si].value = document.Policy.action.options[si - 2].value;\r\n\tdocument.Policy.action.options[si].text = document.Policy.action.options[si - 2].text;\r\n\tdocument.Policy.action.options[si + 1].value = document.Policy.action.options[si - 1].value;\r\n\tdocument.Policy.action.options[si + 1].text = document.Policy.action.options[si - 1].text;\r\n\r\n\t// restore current to new location\r\n\tdocument.Policy.action.options[si - 2].value = condExp;\r\n\tdocument.Policy.action.options[si -");
                            out.print(" 2].text = condDesc;\r\n\tdocument.Policy.action.options[si - 1].value = actExp;\r\n\tdocument.Policy.action.options[si - 1].text = actDesc;\r\n\r\n\t// restore conjuctions\r\n\tif ( (conjCur != \"\") && (conjNew != \"\") ) {\r\n\t\treturn;\r\n\t}\r\n\r\n\t// strip any conjunction is initial location had none\r\n\tif ( conjNew == \"\" ) {\r\n\t\tif ( document.Policy.action.options[si - 2].value.substring(0,1) == \"&\" ) {\r\n\t\t\tdocument.Policy.action.options[si - 2].value = document.Policy.action.options[si - 2].value.substring(1);\r\n\t\t\tdocument.Policy.action.options[si - 2].text = document.Policy.action.options[si - 2].text.substring(4);\r\n\t\t} else {\r\n\t\t\tdocument.Policy.action.options[si - 2].value = document.Policy.action.options[si - 2].value.substring(1);\r\n\t\t\tdocument.Policy.action.options[si - 2].text = document.Policy.action.options[si - 2].text.substring(3);\r\n\t\t}\r\n\r\n\t\tif ( conjCur == \"&\" ) {\r\n\t\t\tdocument.Policy.action.options[si].value = \"&\" + document.Policy.action.options[si].value;\r\n\t\t\tdocument.Policy.action.options[si].text = \"and \" + documen");
                            // handleMoveDown is the mirror case, swapping with the pair two
                            // options below; when the selected pair had no conjunction, the pair
                            // now at si loses its prefix and the pair moved to si + 2 takes the
                            // target's old one.
                            out.print("t.Policy.action.options[si].text;\r\n\t\t} else {\r\n\t\t\tdocument.Policy.action.options[si].value = \"|\" + document.Policy.action.options[si].value;\r\n\t\t\tdocument.Policy.action.options[si].text = \"or \" + document.Policy.action.options[si].text;\r\n\t\t}\r\n\t}\r\n}\r\n\r\nfunction handleMoveDown() {\r\n\tvar si = document.Policy.action.selectedIndex;\r\n\tvar conjCur = \"\"\r\n\tvar conjNew = \"\"\r\n\r\n\t// always position selected index on a condition statement\r\n\tif ( !isConjunction(document.Policy.action.options[si].value.substring(0,1)) &&\r\n\t\t !isToken(document.Policy.action.options[si].value) ) {\r\n\t\tsi--;\r\n\t}\r\n\r\n\tvar condExp = document.Policy.action.options[si].value;\r\n\tvar condDesc = document.Policy.action.options[si].text;\r\n\tvar actExp = document.Policy.action.options[si + 1].value;\r\n\tvar actDesc = document.Policy.action.options[si + 1].text;\r\n\r\n\t// save conjunction of current location\r\n\tif (isConjunction(document.Policy.action.options[si].value) )\r\n\t\tconjCur = document.Policy.action.options[si].value.substring(0,1);\r\n\r\n\t// save conjunciton");
                            out.print(", if any, target location\r\n\tif (isConjunction(document.Policy.action.options[si + 2].value) )\r\n\t\tconjNew = document.Policy.action.options[si + 2].value.substring(0,1);\r\n\r\n\t// move new location to current location\r\n\tdocument.Policy.action.options[si].value = document.Policy.action.options[si + 2].value;\r\n\tdocument.Policy.action.options[si].text = document.Policy.action.options[si + 2].text;\r\n\tdocument.Policy.action.options[si + 1].value = document.Policy.action.options[si + 3].value;\r\n\tdocument.Policy.action.options[si + 1].text = document.Policy.action.options[si + 3].text;\r\n\r\n\t// restore current to new location\r\n\tdocument.Policy.action.options[si + 2].value = condExp;\r\n\tdocument.Policy.action.options[si + 2].text = condDesc;\r\n\tdocument.Policy.action.options[si + 3].value = actExp;\r\n\tdocument.Policy.action.options[si + 3].text = actDesc;\r\n\r\n\t// restore conjuctions\r\n\tif ( (conjCur != \"\") && (conjNew != \"\") ) {\r\n\t\treturn;\r\n\t}\r\n\r\n\t// strip any conjunction is initial location had none\r\n\tif ( conjCur == \"\" ) {\r\n\t\t");
                            out.print("if ( document.Policy.action.options[si].value.substring(0,1) == \"&\" ) {\r\n\t\t\tdocument.Policy.action.options[si].value = document.Policy.action.options[si].value.substring(1);\r\n\t\t\tdocument.Policy.action.options[si].text = document.Policy.action.options[si].text.substring(4);\r\n\t\t} else {\r\n\t\t\tdocument.Policy.action.options[si].value = document.Policy.action.options[si].value.substring(1);\r\n\t\t\tdocument.Policy.action.options[si].text = document.Policy.action.options[si].text.substring(3);\r\n\t\t}\r\n\r\n\t\tif ( conjNew == \"&\" ) {\r\n\t\t\tdocument.Policy.action.options[si + 2].value = \"&\" + document.Policy.action.options[si + 2].value;\r\n\t\t\tdocument.Policy.action.options[si + 2].text = \"and \" + document.Policy.action.options[si + 2].text;\r\n\t\t} else {\r\n\t\t\tdocument.Policy.action.options[si + 2].value = \"|\" + document.Policy.action.options[si + 2].value;\r\n\t\t\tdocument.Policy.action.options[si + 2].text = \"or \" + document.Policy.action.options[si + 2].text;\r\n\t\t}\r\n\t}\r\n\r\n}\r\n\r\nfunction handleReset() {\r\n\tvar si = document.Policy.action.l");
                            // handleReset clears the action box from the highest index down to 0.
                            // handleDelete, after a confirm, empties the box, fills the fields
                            // through handleApply and submits PostData, so the posted Expression
                            // is just "=" followed by the resource id.
                            out.print("ength;\r\n\tfor (var i = document.Policy.action.length; i >= 0; i-- )\r\n\t\tdocument.Policy.action.options[i] = null;\r\n\r\n\treturn true;\r\n}\r\n\r\nfunction handleDelete()\r\n{\r\n  var shouldI = confirm(\"confirm delete?\");\r\n  if ( shouldI )\r\n  {\r\n    handleReset();\r\n    handleApply();\r\n    document.PostData.submit();\r\n  }\r\n}\r\n\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY BGCOLOR=\"white\" STYLE=\"margin:0px\" onClick=\"checkModal()\" onFocus=\"return checkModal()\" onLoad=\"doLoad()\">\r\n\r\n");
                            // Unlike joinedIds, this join always starts with ";", even for one id:
                            // {"a"} gives ;a and {"a","b"} gives ;a;b. An empty array gives the
                            // empty string.
                            String[] resourceIdsCopy = action.getResourceIds();
                            String joinedIdsCopy = "";
                            for (int i = 0; i < resourceIdsCopy.length; i++){
                                joinedIdsCopy = (joinedIdsCopy + ";") + resourceIdsCopy[i];
                            }
                            // The Policy form holds the three select boxes the script reads by
                            // name: conditions, action and inheritedconditions. Its reset event
                            // runs handleReset, which empties the action box.
                            out.print("\r\n\r\n\r\n\r\n<FORM NAME=\"Policy\" OnReset=\"return handleReset()\">\r\n\t<DIV STYLE=\"text-align:center\">\r\n\t\r\n\t");
                            // This banner is printed only when showWarning is set.
                            if (showWarning){
                                out.print("\r\n\t<table width=\"80%\" border='0' cellpadding='2' cellspacing='2'>\r\n      <tr>\r\n      \t<td width=\"100%\">\r\n      \t\t<span class='error'>\r\n      \t\t\t");
                                out.print(String.valueOf(catalog.getText("Sec.label.fullydelegateonpolicypage")));
                                out.print("\r\n      \t\t</span>\r\n      \t</td>\r\n      </tr>\r\n     </table>\r\n      ");
                            }
                            out.print("\r\n\t\r\n    <table border=\"0\" width=\"415\">\r\n      \r\n      <tr>\r\n        <td width=\"415\" colspan=\"2\"><b>");
                            out.print(String.valueOf(catalog.getText("Sec.label.policycondition")));
                            out.print(":</b></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"298\" rowspan=\"4\">\r\n    <SELECT NAME=\"conditions\" SIZE=\"8\" TITLE='");
                            out.print(String.valueOf(catalog.getText("Sec.label.policycondition")));
                            // The option values usr, grp, rol and tim must stay in the same order
                            // as the Condition array, because the selected index of this box picks
                            // the dialog.
                            out.print("' STYLE=\"width: 300; height: 118\" OnDblClick=\"handleAdd()\" OnClick=\"document.Policy.action.selectedIndex = -1;return false\" width=\"300\">\r\n        <OPTION VALUE=\"usr\">");
                            out.print(String.valueOf(catalog.getText("Sec.label.usernameofthecaller")));
                            out.print("</OPTION>\r\n        <OPTION VALUE=\"grp\">");
                            out.print(String.valueOf(catalog.getText("Sec.label.callerismemberofthegroup")));
                            out.print("</OPTION>\r\n        <OPTION VALUE=\"rol\">");
                            out.print(String.valueOf(catalog.getText("Sec.label.callerisgrantedtherole")));
                            out.print("</OPTION>\r\n\t\t<OPTION VALUE=\"tim\">");
                            out.print(String.valueOf(catalog.getText("Sec.label.hoursofaccessarebetween")));
                            out.print("</OPTION>\r\n\t\t<!-- <OPTION VALUE=\"val\">Value of amount</OPTION> -->\r\n    </SELECT>\r\n\r\n        </td>\r\n        <td width=\"104\" valign=\"top\"></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"104\"><INPUT TYPE=\"button\" NAME=\"add\" VALUE='");
                            out.print(String.valueOf(catalog.getText("Sec.label.Add")));
                            out.print("' STYLE=\"width:127\" OnClick=\"handleAdd()\" width=\"127\"></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"104\">&nbsp;</td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"104\"></td>\r\n      </tr>\r\n    <!-- </table>\r\n    <p></p>\r\n    <table border=\"0\" width=\"415\"> -->\r\n      <tr>\r\n        <td width=\"415\" colspan=\"2\"><b>");
                            out.print(String.valueOf(catalog.getText("Sec.label.policystatement")));
                            // The action box starts empty; doLoad fills it from the current
                            // expression, and changing its selection calls handleClick to set the
                            // buttons.
                            out.print(":</b></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"298\" rowspan=\"5\">\r\n\t<SELECT NAME=\"action\" SIZE=\"8\" STYLE=\"width: 300; height: 172\" ONCHANGE=\"handleClick()\" width=\"300\"></SELECT></td>\r\n        <td width=\"104\"><INPUT TYPE=\"button\" NAME=\"up\" VALUE='");
                            out.print(String.valueOf(catalog.getText("Sec.label.MoveUp")));
                            // The move, change, edit and remove buttons start disabled; only
                            // handleClick turns them on after a line is selected.
                            out.print("' STYLE=\"width:127\" OnClick=\"handleMoveUp()\" DISABLED width=\"127\"></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"104\"><INPUT TYPE=\"button\" NAME=\"down\" VALUE='");
                            out.print(String.valueOf(catalog.getText("Sec.label.MoveDown")));
                            out.print("' STYLE=\"width:127\" OnClick=\"handleMoveDown()\" DISABLED width=\"127\"></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"104\"><INPUT TYPE=\"button\" NAME=\"change\" VALUE='");
                            out.print(String.valueOf(catalog.getText("Sec.label.Change")));
                            out.print("' STYLE=\"width:127\" OnClick=\"handleChange()\" DISABLED width=\"127\"></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"104\"><INPUT TYPE=\"button\" NAME=\"edit\"  VALUE='");
                            out.print(String.valueOf(catalog.getText("Sec.label.Edit")));
                            out.print("' STYLE=\"width:127\" OnClick=\"handleEdit()\" DISABLED width=\"127\"></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"104\"><INPUT TYPE=\"button\" NAME=\"remove\" VALUE='");
                            out.print(String.valueOf(catalog.getText("Sec.label.Remove")));
                            out.print("' STYLE=\"width:127\" OnClick=\"handleRemove()\" DISABLED width=\"127\"></td>\r\n      </tr>\r\n    <!-- </table>\r\n    <p></p>\r\n    <table border=\"0\" width=\"416\"> -->\r\n      <tr>\r\n        <td width=\"415\" colspan=\"2\"><b>");
                            out.print(String.valueOf(catalog.getText("Sec.lable.inheritedpolicystatement")));
                            out.print(":</b></td>\r\n      </tr>\r\n      <tr>\r\n        <td width=\"298\" align=\"left\">\r\n          <SELECT NAME=\"inheritedconditions\" SIZE=\"8\" TITLE='");
                            out.print(String.valueOf(catalog.getText("Sec.label.policycondition")));
                            // The GetData and PostData forms carry ResourceName with the starting
                            // value hello; in PostData, handleApply overwrites it with the
                            // resource id before the form is sent.
                            out.print("' STYLE=\"width: 300; height: 172\" width=\"300\">\r\n\r\n          </SELECT>\r\n        </td>\r\n        <td width=\"126\" valign=\"top\"><span style=\"width:127\">&nbsp;</span></td>\r\n      </tr>\r\n      </table>\r\n\t</DIV>\r\n</FORM>\r\n\r\n\r\n\r\n<!-- this form is used to obtain the expression value for the specified resource -->\r\n<FORM NAME=\"GetData\" METHOD=\"GET\">\r\n\t<INPUT TYPE=\"hidden\" NAME=\"action\" VALUE=\"getobjectentitlement\">\r\n\t<INPUT TYPE=\"hidden\" NAME=\"ResourceName\" VALUE=\"hello\">\r\n\t<INPUT TYPE=\"hidden\" NAME=\"Expression\" VALUE=\"\">\r\n</FORM>\r\n\r\n<!-- this form is used to post the expression value for the specified resource -->\r\n");
                            // doAction is chosen from the action's mode; only MODE_POLICY and
                            // MODE_POLICY_METHODS are matched, each passed on together with the
                            // action's component.
                            DoCreatePolicyAction doAction = null;
                            // The modes are Integer objects, so they are compared through
                            // intValue(). Comparing them with == would compare object identity,
                            // not value.
                            if (action.getMode().intValue() == action.MODE_POLICY.intValue()){
                                doAction = new DoCreatePolicyAction(action.getComponent(), action.MODE_POLICY);
                            }
                            else if (action.getMode().intValue() == action.MODE_POLICY_METHODS.intValue()){
                                doAction = new DoCreatePolicyAction(action.getComponent(), action.MODE_POLICY_METHODS);
                            }
                            // The posted form's target URL is built from this action, so the
                            // provider must be set before getUrl is called.
                            doAction.setProvider(action.getProvider());
                            out.print("\r\n\r\n<FORM NAME=\"PostData\" ACTION='");
                            // The form's action attribute is the URL the page's URL helper builds
                            // for doAction, so the posted fields reach that action.
                            out.print(String.valueOf(Helpers.url(pageContext).getUrl(doAction)));
                            out.print("' method=\"POST\">\r\n    <p>&nbsp;</p>\r\n\t<DIV STYLE=\"text-align:right\">\r\n        <INPUT TYPE=\"button\" VALUE='");
                            out.print(String.valueOf(catalog.getText("Sec.label.delete")));
                            // Delete runs handleDelete; Reset resets the Policy form, whose reset
                            // event runs handleReset to empty the action box.
                            out.print("' OnClick=\"handleDelete()\">\r\n\t<INPUT TYPE=\"reset\" VALUE='");
                            out.print(String.valueOf(catalog.getText("Sec.label.reset")));
                            out.print("' OnClick=\"document.Policy.reset()\">\r\n\t<INPUT TYPE=\"submit\" VALUE='");
                            out.print(String.valueOf(catalog.getText("Sec.label.apply")));
                            // Apply is a submit button whose click handler runs handleApply first,
                            // so Expression, ResourceName and resourceId are filled before
                            // PostData is sent. resourceIds carries the join from joinedIdsCopy,
                            // which always starts with ";".
                            out.print("' OnClick=\"handleApply()\">\r\n\t<INPUT TYPE=\"hidden\" NAME=\"resourceId\" >\r\n        <INPUT TYPE=\"hidden\" NAME=\"resourceIds\" value=\"");
                            out.print(htmlAttrEscape(String.valueOf(joinedIdsCopy)));
                            out.print("\" >\r\n\t<INPUT TYPE=\"hidden\" NAME=\"ResourceName\" VALUE=\"hello\">\r\n\t<INPUT TYPE=\"hidden\" NAME=\"Expression\">\r\n\t");
                            // The instName field is written only when a name exists. It is escaped
                            // because it sits inside a double-quoted attribute.
                            if (action.getInstName() != null){
                                out.print("\r\n        <input type=\"hidden\" name=\"instName\" value=\"");
                                out.print(htmlAttrEscape(String.valueOf(action.getInstName())));
                                out.print("\">\r\n\t");
                            }
                            // This inline script runs while the page is parsed; when
                            // navigator.appName starts with N it calls doLoad directly, so in
                            // those browsers doLoad can run both here and from the body's onLoad.
                            out.print("\r\n\r\n        </DIV>\r\n<p>&nbsp;</p>\r\n</FORM>\r\n<script>\r\n//For some reason NN isnt doing the onLoad tag, so we make it do it here\r\napp = navigator.appName.substring(0,1);\r\nif (app=='N') doLoad();\r\n</script>\r\n\r\n</BODY>\r\n</HTML>\r\n");
                            // Because the page tag has no buffered body, its output goes straight
                            // to out. The loop ends as soon as doAfterBody stops asking for
                            // another pass.
                            int evalDoAfterBody = _tag1.doAfterBody();
                            if (evalDoAfterBody !=BodyTag.EVAL_BODY_AGAIN) break;
                        } while(true);
                    }
                    // SKIP_PAGE stops the rest of the page. The open tags are released before
                    // returning, because the normal release calls further down are not reached.
                    if (_tag1.doEndTag()==Tag.SKIP_PAGE) {
                        // _releaseTags starts at the page tag and follows its parent, so both the
                        // page tag and the action tag are released before the early return.
                        _lastPage = null;_releaseTags(_tag1);
                        return;
                    }
                    // Control is handed back to the parent tag before this one is released, so a
                    // later failure still releases the outer tag.
                    _lastPage = _tag1.getParent();
                    // The newline printed after release belongs to the action tag's body and is
                    // written once per pass of the outer loop.
                    _tag1.release();out.print("\r\n");
                    // Any result other than EVAL_BODY_AGAIN ends the outer loop, and control moves
                    // on to the action tag's doEndTag.
                    int evalDoAfterBody = _tag0.doAfterBody();
                    if (evalDoAfterBody !=BodyTag.EVAL_BODY_AGAIN) break;
                } while(true);
            }
            // This has the same SKIP_PAGE handling as the inner tag, applied to the outermost tag.
            if (_tag0.doEndTag()==Tag.SKIP_PAGE) {
                // The action tag has a null parent, so this releases only that tag.
                _lastPage = null;_releaseTags(_tag0);
                return;
            }
            // _lastPage becomes null here, since the action tag's parent is null; an exception
            // after this point releases no tags in the catch block.
            _lastPage = _tag0.getParent();
            _tag0.release();
            //get the object created using the action tag
            action = (weblogic.management.console.actions.security.CreateResourcesAction) pageContext.findAttribute("action");
            
        } catch (Throwable t) {
            // unwind any body writers pushed since the page writer
            while (out != null && out != currentOut) {
                // popBody returns the enclosing writer each time; the loop stops at the base
                // writer captured earlier, or at null.
                out = pageContext.popBody();
            }
            // We need to release all of the tags to avoid tag pooling failures.
            // We cannot guarantee that the error handling page is not in the same
            // JAR or WAR file or that it does not reuse tags that we are
            // currently using.
            _releaseTags(_lastPage);
            ((PageContextImpl)pageContext).handlePageException(t);
        }
    }
    
    /**
     * This releases the tag passed in and then each of its parents in turn, moving outward from
     * the innermost open tag. The parent is read before release() is called, because release may
     * clear it. A failure in one release is swallowed so the remaining tags are still released,
     * and the original page exception is still the one reported.
     */
    private static void _releaseTags(javax.servlet.jsp.tagext.Tag innermostTag) {
        javax.servlet.jsp.tagext.Tag tag = innermostTag;
        while (tag != null) {
            javax.servlet.jsp.tagext.Tag releasedTag = tag;
            tag = tag.getParent();
            try {
                releasedTag.release();
            } catch (Exception re) {
                // Error during resource release, eat it because we're in an
                // error page as it is.
            }
        }
    }
    /**
     * Escapes a value for a JavaScript string literal in either quote style. Backslash and both
     * quotes get a backslash, CR and LF become \r and \n, angle brackets become Unicode escapes so
     * a value cannot close the script element, and the line and paragraph separators are escaped
     * because JavaScript treats them as line ends. For example, He said "hi" becomes He said
     * \"hi\". A null argument throws NullPointerException; every caller passes String.valueOf
     * output, which is never null.
     */
    private static String jsStringEscape(String s) {
        // The extra 16 characters of capacity only reduce resizing when a few characters expand;
        // the buffer grows as needed beyond that.
        StringBuffer sb = new StringBuffer(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '"': sb.append("\\\""); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '<': sb.append("\\u003C"); break;
                case '>': sb.append("\\u003E"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * This escapes a value for a quoted HTML attribute. For example, a&"b becomes a&amp;&quot;b.
     * Each character is handled once, so an '&' produced by an earlier replacement is never
     * escaped a second time.
     */
    private static String htmlAttrEscape(String s) {
        // Capacity is sized as in jsStringEscape; each escaped character adds between 3 and 5
        // characters to the output.
        StringBuffer sb = new StringBuffer(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                // The single quote is escaped as well, so the result also works inside a
                // single-quoted attribute.
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * This is the static form of _isStale. It checks the same resource against the same recorded
     * values, so both must be changed together.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
        boolean stale = false;Object config = null;
        long lastModified = 0l;
        stale = checker.isResourceStale("/security/Policy.jsp",1077838326125l,"7.0.5.0","America/Los_Angeles"); 
        if (stale) return true;
        return false;
    }
    
}
