/*
 * Renders a dialog page where a user builds an amount condition from an operator ("=" or "<") and
 * a numeric value. _jspService gets a page context from the default JspFactory, looks up a message
 * catalog and sets the charset. It then prints fixed HTML and JavaScript with localized labels
 * spliced in. In the browser, the page fills the form from the opener's dialogWin.InitValue, and
 * transferData writes the built expression back to dialogWin.returnedValue. _isStale and
 * _staticIsStale make the same freshness check, one through the servlet context and one through a
 * passed-in checker.
 */
package weblogic.management.console.webapp._security;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.PageContextImpl;

public final class __dlogparamcontent	    extends weblogic.servlet.jsp.JspBase
	implements weblogic.servlet.jsp.StaleIndicator {

    public boolean	_isStale() {
	weblogic.servlet.jsp.StaleChecker checker =
	    (weblogic.servlet.jsp.StaleChecker)
		getServletConfig().getServletContext();

	java.util.HashMap classDates = null;
	long lastModTime = 0;
	// True when the checker reports /security/dlogParamContent.jsp as changed compared with the
	// recorded timestamp, version string and time zone ID passed with it.
	if (checker.isResourceStale("/security/dlogParamContent.jsp", 1077838326218L, "7.0.5.0",
		"America/Los_Angeles"))
	    return true;
	return false;
    }

    public void _jspService(HttpServletRequest request,
	HttpServletResponse response)
	throws java.io.IOException, javax.servlet.ServletException
{
javax.servlet.ServletContext application = getServletConfig().getServletContext();
Object page = this;
javax.servlet.jsp.JspFactory jspFactory = null;
PageContext pageContext = null;
javax.servlet.http.HttpSession session = null;
JspWriter out = null;
JspWriter _originalOut = null;
javax.servlet.jsp.tagext.Tag _parent = null; 

		    jspFactory = JspFactory.getDefaultFactory();
		    // Sets /common/error.jsp as the error page, asks for a session, and uses an 8192-byte
		    // buffer with autoflush on.
		    pageContext = jspFactory.getPageContext(this,
			request, response, "/common/error.jsp", true, 8192, true);
		    out = pageContext.getOut();
		    _originalOut = out;
		    session = request.getSession(true);
		
try {
		    out.print("\r\n\r\n\r\n");
			       {   out.print("\r\n");

                               }
		    out.print("\r\n\r\n");
	weblogic.management.console.catalog.Catalog catalog =                 weblogic.management.console.helpers.Helpers.catalog(pageContext);
	String charset = catalog.getCharset();
	// Only a few blank lines are buffered so far, so the header is set before the response is
	// committed; with no charset the default content type stays.
	if (charset != null)
	    response.setContentType("text/html; charset=" + charset);  

		    out.print("\r\n\r\n<HTML>\r\n<HEAD>\r\n<META HTTP-EQUIV=\"content-type\" CONTENT=\"text/html\" charset=\"");
		    out.print(  String.valueOf(catalog.getCharset())  );
		    // formatNum scales by 10 to the decplaces power, rounds, left-pads with zeros and
		    // reinserts the point: formatNum("5", 2) gives 500, then "5.00"; "0.05" gives "5",
		    // padded to "005", then "0.05". A blank or non-numeric value clears the field, alerts
		    // and returns false.
		    out.print("\">\r\n<TITLE>Dialog Content</TITLE>\r\n<SCRIPT LANGUAGE=\"JavaScript\">\r\n\r\n// generic numbrer formating routine\r\nfunction formatNum( expr, decplaces) {\r\n\t// raise incoming value by power of 10 times the number of decimal places\r\n\t// round to an integer and convert to a string\r\n\tvar str = \"\" + Math.round(eval(expr) * Math.pow(10, decplaces));\r\n\r\n\t// pad small value strings with zeros to the left of rounded number\r\n\twhile (str.length <= decplaces)\r\n\t\tstr = \"0\" + str;\r\n\r\n\t// establish location of decimal point\r\n\tvar decpoint = str.length - decplaces;\r\n\r\n\t// assemble final result from (a) the string up to the position of the\r\n\t// decimal point; (b) the decimal point; and (c) the balance of the\r\n\t// string.  Return the finished product.\r\n\treturn str.substring(0,decpoint) + \".\" + str.substring(decpoint,str.length);\r\n}\r\n\r\n// Send gathered data to the dialog window object's returnedValue property\r\nfunction transferData() {\r\n\tif (top.opener && !top.opener.closed) {\r\n\t\tvar returnValue = \"? com.bea.entitlenet.rules.ParamPredicate(\";\r\n\t\tvar si = -1;\r\n\t\tvar op = \"\";\r\n\t\tvar val = document.ParamConstraint.paramValue.value;\r\n\r\n\t\tif ( val == \"\" ) {\r\n\t\t\talert('");
		    out.print(  String.valueOf(catalog.getText("Sec.label.invalidvalueamount"))  );
		    out.print("');\r\n\t\t\tdocument.ParamConstraint.paramValue.value = \"\";\r\n\t\t\treturn false;\r\n\t\t} else {\r\n\t\t\tvar nVal = parseFloat(val);\r\n\t\t\tif (isNaN( nVal) ) {\r\n\t\t\t\tdocument.ParamConstraint.paramValue.value = \"\";\r\n\t\t\t\talert('");
		    out.print(  String.valueOf(catalog.getText("Sec.label.invalidformatamount"))  );
		    // With "<" and 5 the opener gets "? ...ParamPredicate(<,5.00)= " plus the option text
		    // and " $5.00"; nothing is written unless the opener is still open.
		    out.print("');\r\n\t\t\t\treturn false;\r\n\t\t\t}\r\n\r\n\t\t\tval = formatNum(val, 2 );\r\n\t\t}\r\n\r\n\t\tsi = document.ParamConstraint.operator.selectedIndex;\r\n\t\tif ( si != -1 ) {\r\n\t\t\top = document.ParamConstraint.operator.options[si].value;\r\n\t\t\tdesc = document.ParamConstraint.operator.options[si].text;\r\n\t\t}\r\n\r\n\t\treturnValue += op + \",\" + val + \")\";\r\n\t\tdesc += \" $\" + val;\r\n\t\ttop.opener.dialogWin.returnedValue = returnValue + \"= \" + desc;\r\n\t\treturn true;\r\n\t}\r\n}\r\n\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY BGCOLOR=\"#eeeeee\">\r\n\t<FORM NAME='ParamConstraint'>\r\n\t\t<FIELDSET>\r\n\t\t\t<LEGEND ALIGN=\"TOP\"><B>'");
		    out.print(  String.valueOf(catalog.getText("Sec.label.allowaccesstoresource"))  );
		    out.print("':</B></LEGEND>\r\n\t\t\t'");
		    out.print(  String.valueOf(catalog.getText("Sec.label.conditionaccess"))  );
		    out.print("'\r\n\t\t\t<P>\r\n\t\t\tIf the amount is\r\n\t\t\t<SELECT NAME=\"operator\">\r\n\t\t\t\t<OPTION VALUE=\"=\">'");
		    out.print(  String.valueOf(catalog.getText("Sec.label.equalto"))  );
		    out.print("'</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"<\" SELECTED=\"true\">'");
		    out.print(  String.valueOf(catalog.getText("Sec.label.lessthan"))  );
		    out.print("'</OPTION>\r\n\t\t\t</SELECT>\r\n\t\t\t'");
		    out.print(  String.valueOf(catalog.getText("Sec.label.thevalueof"))  );
		    // If InitValue is not empty, the text between its first "(" and the next ")" is split
		    // on commas: "(=,12.50)" selects index 0 ("<" selects 1, anything else keeps the
		    // default) and puts "12.50" in the value box.
		    out.print("'<INPUT TYPE=\"TEXT\" NAME=\"paramValue\" SIZE=\"10\">\r\n\t\t\t<P>\r\n        </FIELDSET>\r\n\t</FORM>\r\n\r\n<SCRIPT>\r\n// update the selection to be in the value box\r\ndocument.ParamConstraint.paramValue.select();\r\nif (top.opener.dialogWin.InitValue != \"\" ) {\r\n\tvar temp = top.opener.dialogWin.InitValue;\r\n\ttemp = temp.substring(temp.indexOf(\"(\") + 1)\r\n\ttemp = temp.substring(0, temp.indexOf(\")\"));\r\n\tvar argsArray = temp.split(\",\");\r\n\r\n\tfor(var i = 0; i < argsArray.length; i++) {\r\n\t\tswitch( i ) {\r\n\t\t\tcase 0:\r\n\t\t\t\tif (argsArray[i] == \"=\")\r\n\t\t\t\t\tdocument.ParamConstraint.operator.selectedIndex = 0;\r\n\t\t\t\telse if (argsArray[i] == \"<\")\r\n\t\t\t\t\tdocument.ParamConstraint.operator.selectedIndex = 1;\r\n\t\t\t\tbreak;\r\n\r\n\t\t\tcase 1:\r\n\t\t\t\tdocument.ParamConstraint.paramValue.value = argsArray[i];\r\n\t\t\t\tbreak;\r\n\t\t}\r\n\t}\r\n}\r\n\r\n</SCRIPT>\r\n</BODY>\r\n</HTML>\r\n");
}
catch (Throwable e) {
    // unwind any pushed body writers back to the original one
    while (out != null && out != _originalOut) {
        out = pageContext.popBody();
    }
    // Open custom tags are released before the page context, which was given /common/error.jsp,
    // handles the exception.
    _releaseTags(_parent);
    ((PageContextImpl) pageContext).handlePageException( e );
}

    }

    private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
	while (tag != null) {
	    // The parent is read before release(), since a released tag need not keep its parent
	    // reference.
	    Tag releasedTag = tag; tag = tag.getParent();
	    // A failing release is ignored so the remaining ancestors are still released.
	    try { releasedTag.release(); } catch (Exception ex) { /* ignore */ }
	} 
    } 

    /**
     * Same check as _isStale, but the checker is passed in, so no servlet instance or config is
     * needed.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {

	java.util.HashMap classDates = null;
	long lastModTime = 0;
	if (checker.isResourceStale("/security/dlogParamContent.jsp", 1077838326218L, "7.0.5.0",
		"America/Los_Angeles"))
	    return true;
	return false;
    }

}
