/*
 * Renders a dialog page for picking a daily time span as a start and end time, each given as hour,
 * minute and AM/PM. _jspService gets a page context from the default JspFactory, looks up a
 * message catalog and sets the charset. It then prints fixed HTML and JavaScript with localized
 * labels spliced in. In the browser, transferData converts both times to 24-hour "HH:MM:00" text
 * and writes a TimePredicate expression with a readable description to the opener's
 * dialogWin.returnedValue. _isStale and _staticIsStale make the same freshness check on
 * /security/dlogTimespanContent.jsp.
 */
package weblogic.management.console.webapp._security;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.servlet.jsp.PageContextImpl;

public final class __dlogtimespancontent	    extends weblogic.servlet.jsp.JspBase
	implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Casts the servlet context to StaleChecker, so the context in use must implement that
     * interface or a ClassCastException follows.
     */
    public boolean	_isStale() {
	weblogic.servlet.jsp.StaleChecker checker =
	    (weblogic.servlet.jsp.StaleChecker)
		getServletConfig().getServletContext();

	java.util.HashMap classDates = null;
	long lastModTime = 0;
	// True when the checker reports the page source as changed against the recorded timestamp,
	// version string and time zone ID.
	if (checker.isResourceStale("/security/dlogTimespanContent.jsp", 1077838326218L, "7.0.5.0",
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
		    // The arguments name /common/error.jsp as the error page, request a session, and set
		    // an 8192-byte buffer with autoflush.
		    pageContext = jspFactory.getPageContext(this,
			request, response, "/common/error.jsp", true, 8192, true);
		    out = pageContext.getOut();
		    _originalOut = out;
		    // getSession(true) creates a session if the request carries none.
		    session = request.getSession(true);
		
try {
		    out.print("\r\n\r\n\r\n");
			       {   out.print("\r\n");

                               }
		    out.print("\r\n\r\n");
	weblogic.management.console.catalog.Catalog catalog =                 weblogic.management.console.helpers.Helpers.catalog(pageContext);
	String charset = catalog.getCharset();
	// The header is set while only blank lines sit in the buffer, before anything is committed; a
	// null charset leaves the default content type.
	if (charset != null)
	    response.setContentType("text/html; charset=" + charset);  

		    out.print("\r\n\r\n<HTML>\r\n<HEAD>\r\n<META HTTP-EQUIV=\"content-type\" CONTENT=\"text/html\" charset=\"");
		    out.print(  String.valueOf(catalog.getCharset())  );
		    // Each 12-hour choice becomes a 24-hour hour: PM adds 12 but 12 PM stays 12 because 24
		    // is mapped back, and 12 AM becomes 0. Hours below 10 get a leading zero, but only
		    // when the AM/PM list has a selection. Minutes come from option values "00", "15",
		    // "30" and "45", so they are already two digits. The default 8, 00, AM gives
		    // "08:00:00".
		    out.print("\">\r\n<TITLE>Dialog Content</TITLE>\r\n<SCRIPT LANGUAGE=\"JavaScript\">\r\n\r\nfunction transferData() {\r\n\tif (top.opener && !top.opener.closed) {\r\n\t\tvar returnValue = \"? weblogic.entitlement.rules.TimePredicate(\";\r\n\t\tvar desc = \"\";\r\n\t\tvar si = -1;\r\n\t\tvar hour = 0;\r\n\t\tvar min = 0;\r\n\r\n\t\tsi = document.Timespan.StartHour.selectedIndex;\r\n\t\tif ( si != -1 )\r\n\t\t\thour = document.Timespan.StartHour.options[si].value;\r\n\r\n\t\tsi = document.Timespan.StartMinute.selectedIndex;\r\n\t\tif (si != -1)\r\n\t\t\tmin = document.Timespan.StartMinute.options[si].value;\r\n\r\n\t\tsi = document.Timespan.StartAmPm.selectedIndex;\r\n\t\tif (si != -1) {\r\n\t\t\tif (document.Timespan.StartAmPm.options[si].value == 1) {\r\n\t\t\t\thour = new Number(hour);\r\n\t\t\t\thour += 12;\r\n\t\t\t\tif (hour == 24)\r\n\t\t\t\t\thour = 12;\r\n\t\t\t}\r\n\t\t\telse if (hour == 12)\r\n\t\t\t\thour = 0;\r\n\r\n\t\tif (hour < 10)\r\n\t\t\thour = \"0\" + hour;\r\n\t\t}\r\n\r\n\t\tdesc = hour + \":\" + min + \":00 and \"\r\n\t\treturnValue = returnValue + hour + \":\" + min + \":00,\";\r\n\r\n\t\tsi = document.Timespan.EndHour.selectedIndex;\r\n\t\tif ( si != -1 ) {\r\n\t\t\thour = document.Timespan.EndHour.options[si");
		    // The end time reuses hour and min, so an end list with no selection keeps the start
		    // value. With the default 7 PM, 7 becomes 19, and the opener receives "{?
		    // ...TimePredicate(08:00:00,19:00:00)}=  08:00:00 and 19:00:00". Nothing is written
		    // unless the opener is still open.
		    out.print(  "].value;\r\n\t\t}\r\n\r\n\t\tsi = document.Timespan.EndMinute.selectedIndex;\r\n\t\tif (si != -1)\r\n\t\t\tmin = document.Timespan.EndMinute.options[si].value;\r\n\r\n\t\tsi = document.Timespan.EndAmPm.selectedIndex;\r\n\t\tif (si != -1) {\r\n\t\t\tif (document.Timespan.EndAmPm.options[si].value == 1) {\r\n\t\t\t\thour = new Number(hour);\r\n\t\t\t\thour += 12;\r\n\t\t\t\tif (hour == 24)\r\n\t\t\t\t\thour = 12;\r\n\t\t\t}\r\n\t\t\telse if (hour == 12)\r\n\t\t\t\thour = 0;\r\n\t\tif (hour < 10)\r\n\t\t\thour = \"0\" + hour;\r\n\t\t}\r\n\r\n\t\tdesc = desc + hour + \":\" + min + \":00\";\r\n\t\treturnValue = returnValue + hour + \":\" + min + \":00)\";\r\n\t\ttop.opener.dialogWin.returnedValue = \"{\" + returnValue + \"}=  \" + desc;\r\n\t\treturn true;\r\n\t}\r\n}\r\n/*\r\n// Send gathered data to the dialog window object's returnedValue property\r\nfunction transferData() {\r\n\tif (top.opener && !top.opener.closed) {\r\n\t\tvar returnValue = \"? weblogic.entitlement.rules.TimePredicate(\";\r\n\t\tvar desc = \"\";\r\n\t\tvar si = -1;\r\n\t\tvar hour = 0;\r\n\t\tvar min = 0;\r\n\r\n\t\tsi = document.Timespan.StartHour.selectedIndex;\r\n\t\tif ( si != -1 )\r\n\t\t\thour = document.Timespan.StartHour.value;\r\n\r\n\t\tsi = docu");
		    out.print(  "ment.Timespan.StartMinute.selectedIndex;\r\n\t\tif (si != -1)\r\n\t\t\tmin = document.Timespan.StartMinute.value;\r\n\r\n\t\tsi = document.Timespan.StartAmPm.selectedIndex;\r\n\t\tif (si != -1) {\r\n\t\t\tif (document.Timespan.StartAmPm.value == 1) {\r\n\t\t\t\thour = new Number(hour);\r\n\t\t\t\thour += 12;\r\n\t\t\t\tif (hour == 24)\r\n\t\t\t\t\thour = 0;\r\n\t\t\t}\r\n\r\n\t\tif (hour < 10)\r\n\t\t\thour = \"0\" + hour;\r\n\t\t}\r\n\r\n\t\tdesc = hour + \":\" + min + \":00 and \"\r\n\t\treturnValue = returnValue + hour + \":\" + min + \":00,\";\r\n\r\n\t\tsi = document.Timespan.EndHour.selectedIndex;\r\n\t\tif ( si != -1 ) {\r\n\t\t\thour = document.Timespan.EndHour.value;\r\n\t\t}\r\n\r\n\t\tsi = document.Timespan.EndMinute.selectedIndex;\r\n\t\tif (si != -1)\r\n\t\t\tmin = document.Timespan.EndMinute.value;\r\n\r\n\t\tsi = document.Timespan.EndAmPm.selectedIndex;\r\n\t\tif (si != -1) {\r\n\t\t\tif (document.Timespan.EndAmPm.value == 1) {\r\n\t\t\t\thour = new Number(hour);\r\n\t\t\t\thour += 12;\r\n\t\t\t\tif (hour == 24)\r\n\t\t\t\t\thour = 0;\r\n\t\t\t}\r\n\t\tif (hour < 10)\r\n\t\t\thour = \"0\" + hour;\r\n\t\t}\r\n\r\n\t\tdesc = desc + hour + \":\" + min + \":00\";\r\n\t\treturnValue = returnV");
		    out.print(  "alue + hour + \":\" + min + \":00)\";\r\n\t\ttop.opener.dialogWin.returnedValue = \"{\" + returnValue + \"}=  \" + desc;\r\n                //alert(\" val = \" + top.opener.dialogWin.returnedValue);\r\n\t\treturn true;\r\n\t}\r\n}\r\n*/\r\n</SCRIPT>\r\n</HEAD>\r\n\r\n<BODY BGCOLOR=\"#eeeeee\">\r\n\t<FORM NAME='Timespan'>\r\n\t\t<FIELDSET>\r\n\t\t\t<LEGEND ALIGN=\"TOP\"><B>");
		    out.print(  String.valueOf(catalog.getText("Sec.label.allowaccesstoresource"))  );
		    out.print(":</B></LEGEND>\r\n\t\t\t");
		    out.print(  String.valueOf(catalog.getText("Sec.label.controlsaccess"))  );
		    out.print("\r\n\t\t\t<P>\r\n\t\t\t<TABLE CELLSPACING=\"0\" CELLPADDING=\"2\" BORDER=\"0\">\r\n\t\t\t<TR><TD VALIGN=\"top\" ROWSPAN=\"2\">\r\n\t\t\t<!-- <SELECT NAME=\"Frequency\" OnChange=\"onchangeFrequency()\">\r\n\t\t\t\t<OPTION VALUE=\"-1\">Weekdays</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"7\" SELECTED=\"true\">Every day</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"0\">Sunday</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"1\">Monday</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"2\">Tuesday</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"3\">Wednesday</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"4\">Thursday</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"5\">Friday</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"6\">Saturday</OPTION>\r\n\t\t\t</SELECT>--> &nbsp; <!-- take out this space if we put the select box back in --> </TD>\r\n\t\t\t<TD><span class=\"dialog-label\">");
		    out.print(  String.valueOf(catalog.getText("Sec.label.from"))  );
		    // Start defaults are 8, 00 and AM; the AM/PM values 0 and 1 are what transferData
		    // compares against 1 to detect PM.
		    out.print("</span></TD>\r\n\t\t\t<TD>\r\n\t\t\t<SELECT NAME=\"StartHour\">\r\n\t\t\t\t<OPTION VALUE=\"1\">1</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"2\">2</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"3\">3</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"4\">4</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"5\">5</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"6\">6</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"7\">7</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"8\" SELECTED=\"true\">8</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"9\">9</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"10\">10</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"11\">11</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"12\">12</OPTION>\r\n\t\t\t</SELECT>\r\n\t\t\t:\r\n\t\t\t<SELECT NAME=\"StartMinute\">\r\n\t\t\t\t<OPTION VALUE=\"00\">00</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"15\">15</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"30\">30</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"45\">45</OPTION>\r\n\t\t\t</SELECT>\r\n\r\n\t\t\t<SELECT NAME=\"StartAmPm\">\r\n\t\t\t\t<OPTION VALUE=\"0\" SELECTED=\"true\">");
		    out.print(  String.valueOf(catalog.getText("Sec.label.AM"))  );
		    out.print("</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"1\">");
		    out.print(  String.valueOf(catalog.getText("Sec.label.PM"))  );
		    out.print("</OPTION>\r\n\t\t\t</SELECT>\r\n\t\t\t</TD>\r\n\t\t\t<TD></TD>\r\n\t\t\t</TR>\r\n\t\t\t<TR><TD>\r\n\t\t\t<span class=\"dialog-label\">");
		    out.print(  String.valueOf(catalog.getText("Sec.label.until"))  );
		    // End defaults are 7, 00 and PM, so an untouched dialog yields 08:00 to 19:00.
		    out.print("</span>\r\n\t\t\t</TD>\r\n\t\t\t<TD>\r\n\t\t\t<SELECT NAME=\"EndHour\">\r\n\t\t\t\t<OPTION VALUE=\"1\">1</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"2\">2</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"3\">3</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"4\">4</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"5\">5</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"6\">6</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"7\" SELECTED=\"true\">7</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"8\">8</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"9\">9</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"10\">10</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"11\">11</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"12\">12</OPTION>\r\n\t\t\t</SELECT>\r\n\t\t\t:\r\n\t\t\t<SELECT NAME=\"EndMinute\">\r\n\t\t\t\t<OPTION VALUE=\"00\">00</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"15\">15</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"30\">30</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"45\">45</OPTION>\r\n\t\t\t</SELECT>\r\n\r\n\t\t\t<SELECT NAME=\"EndAmPm\">\r\n\t\t\t\t<OPTION VALUE=\"0\">");
		    out.print(  String.valueOf(catalog.getText("Sec.label.AM"))  );
		    out.print("</OPTION>\r\n\t\t\t\t<OPTION VALUE=\"1\" SELECTED=\"true\">");
		    out.print(  String.valueOf(catalog.getText("Sec.label.PM"))  );
		    out.print("</OPTION>\r\n\t\t\t</SELECT>\r\n\t\t\t</TD></TR>\r\n\t\t\t</TABLE>\r\n        </FIELDSET>\r\n\t</FORM>\r\n</BODY>\r\n</HTML>\r\n");
}
catch (Throwable e) {
    // unwind any pushed body writers back to the original one
    while (out != null && out != _originalOut) {
        out = pageContext.popBody();
    }
    // Pushed body writers have been popped, so open custom tags are released and the exception
    // goes to the page context, which was given /common/error.jsp.
    _releaseTags(_parent);
    ((PageContextImpl) pageContext).handlePageException( e );
}

    }

    private static void _releaseTags(javax.servlet.jsp.tagext.Tag tag) {
	// Walks upward from the innermost tag until a tag with no parent is reached.
	while (tag != null) {
	    // getParent is called before release(), because a released tag need not keep its parent.
	    Tag releasedTag = tag; tag = tag.getParent();
	    // Exceptions from release are swallowed so every remaining ancestor still gets released.
	    try { releasedTag.release(); } catch (Exception ex) { /* ignore */ }
	} 
    } 

    /**
     * Gives the same answer as _isStale, using a checker supplied by the caller instead of the
     * servlet context.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {

	java.util.HashMap classDates = null;
	long lastModTime = 0;
	if (checker.isResourceStale("/security/dlogTimespanContent.jsp", 1077838326218L, "7.0.5.0",
		"America/Los_Angeles"))
	    return true;
	return false;
    }

}
