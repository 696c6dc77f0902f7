/*
 * Renders an HTML dialog in which the user builds an identity expression: a list of names joined
 * by "and"/"or" operators, which is handed back to the window that opened the dialog. _jspService
 * writes fixed markup and browser script, and fills in the charset and the button labels from the
 * request's message catalog. At runtime the script reads its labels, token, operator defaults and
 * starting value from top.opener.dialogWin, and writes its result to dialogWin.returnedValue.
 * _isStale and _staticIsStale run the same check: whether the page source differs from the
 * timestamp recorded here.
 */
package weblogic.management.console.webapp._security;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Implements StaleIndicator so the container can ask an instance whether its source page is out of
 * date. It has no fields, so all per-request state lives in locals of _jspService.
 */
public final class __dlogidentitycontent extends JspBase implements StaleIndicator {


    /**
     * Casts the servlet context to StaleChecker, so the context must implement that interface or a
     * ClassCastException is thrown. The result is true only when the checker reports the single
     * tracked page resource as stale.
     */
    public  boolean _isStale() {

        weblogic.servlet.jsp.StaleChecker _jspx_stalechecker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
           
        Object _jspx_har = null;
        long _jsp_timestamp = 0L;

    
        // handle the dependency for the including page:

        if (_jspx_stalechecker.isResourceStale("/security/dlogIdentityContent.jsp", 1077838326218L, "7.0.5.0", "America/Los_Angeles")) return true;

        // Only the page itself is tracked, so when the checker reports it current, the whole page
        // counts as current.
        return false;
    }

    /**
     * Handles every request by writing the page in a fixed order. The content type is set early,
     * while the 8192-byte buffer holds only a few line breaks and nothing is committed yet.
     * Without that, the charset header could no longer change.
     */
    public  void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException
    {
        ServletConfig config = getServletConfig();
        ServletContext application = config.getServletContext();
        Tag _activeTag = null;
        Object page = (Object) this;
        JspFactory _jspxFactory = JspFactory.getDefaultFactory();
        // Uses "/common/error.jsp" as the error page, joins the session, uses an 8192-byte buffer
        // and flushes automatically when the buffer fills.
        PageContext pageContext = _jspxFactory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Keeps the first writer so that the catch block can pop any nested body writers back down
        // to it.
        JspWriter _originalOut = out;
        
	// Creates a session if the request has none, so one exists for the whole page.
	HttpSession session = request.getSession(true);

    try {
      out.write("\r\n\r\n\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");

      // look up the message catalog for this request
      Catalog catalog = Helpers.catalog(pageContext);

      // use the catalog's charset for the content type, if it has one
      String encoding = catalog.getCharset();
      // When the catalog has no charset, the content type chosen by the page context is left in
      // place.
      if (encoding != null) {
	  response.setContentType("text/html; charset=" + encoding);
      }

      out.write("\r\n\r\n\r\n<HTML>\r\n<HEAD>\r\n<META HTTP-EQUIV=\"content-type\" CONTENT=\"text/html\" charset=\"");
      out.print(String.valueOf(catalog.getCharset()));
      // transferData gives up and sets returnedValue to '' when the list holds only the header
      // row. Otherwise it skips empty values and wraps each name as Token(name). Example with
      // Token T and rows header, alice, and(&), bob: expr becomes "{T(alice) & T(bob)}", and
      // returnedValue becomes "{T(alice) & T(bob)}=  alice and  bob". handleClick enables only the
      // buttons that fit the selected row.
      out.write("\">\r\n<TITLE>Dialog Content</TITLE>\r\n\r\n</HEAD>\r\n\r\n<SCRIPT LANGUAGE=\"JavaScript\">\r\n\r\n\r\nfunction handleKey(field, evnt)\r\n{\r\n  var code = evt.which ? evt.which : evt.keyCode;\r\n  if (code == 13)\r\n  {\r\n    return false;\r\n  }\r\n  else\r\n    return true;\r\n}\r\n\r\n// Send gathered data to the dialog window object\"s returnedValue property\r\nfunction transferData() {\r\n\tif (top.opener && !top.opener.closed) {\r\n\t\tif (document.Identity.choice.length <= 1) {\r\n\t\t\ttop.opener.dialogWin.returnedValue = '';\r\n\t\t\t//alert('At least one value must be specified');\r\n\t\t\treturn false;\r\n\t\t}\r\n\r\n\t\tvar expr = '{'\r\n                //var expr = ''\r\n\t\tvar desc = ''\r\n\t\tfor ( i = 0; i < document.Identity.choice.length; i++ ) {\r\n\t\t\tif (document.Identity.choice.options[i].value == '' )\r\n\t\t\t\tcontinue;\r\n\r\n\t\t\tif (expr.length == 1 ) {\r\n\t\t\t\texpr = expr + top.opener.dialogWin.Token + '(' + document.Identity.choice.options[i].value + ')';\r\n\t\t\t}\r\n\t\t\telse {\r\n\t\t\tif ((document.Identity.choice.options[i].value.substring(0,1) == '&' ) ||\r\n\t\t\t\t(document.Identity.choic");
      out.write("e.options[i].value.substring(0,1) == '|'))\r\n\t\t\t\texpr = expr + ' ' + document.Identity.choice.options[i].value;\r\n\t\t\telse\r\n\t\t\t\texpr = expr + ' ' + top.opener.dialogWin.Token + '(' + document.Identity.choice.options[i].value + ')';\r\n\t\t\t}\r\n\r\n\t\t\tif ((document.Identity.choice.options[i].value.substring(0,1) == '&' ) ||\r\n\t\t\t\t(document.Identity.choice.options[i].value.substring(0,1) == '|'))\r\n\t\t\t\tdesc = desc + ' ' + document.Identity.choice.options[i].text\r\n\t\t\telse\r\n\t\t\t\tdesc = desc + document.Identity.choice.options[i].text;\r\n\t\t}\r\n\r\n\t\texpr = expr + '}'\r\n\r\n\t\ttop.opener.dialogWin.returnedValue =  expr + '=' + desc;\r\n                //alert(' val :' + top.opener.dialogWin.returnedValue);\r\n\t\treturn true;\r\n\t}\r\n}\r\n\r\nfunction handleClick() {\r\n\tvar si = document.Identity.choice.selectedIndex;\r\n\tif (si != -1 ) {\r\n\t\tif (document.Identity.choice.options[si].value == '') {\r\n\t\t\tdocument.Identity.change.disabled=true\r\n\t\t\tdocument.Identity.remove.disabled=true\r\n\t\t\tdocument.Identity.up.disabled=true\r\n\t\t\tdocument.Identity.down.disab");
      // For a name row, Up is disabled at index 1, the first name, and Down is disabled at the
      // last index. handleAdd ignores an empty name. Once a name exists, it first appends the
      // default operator, so names sit at indexes 1, 3, 5 and operators at 2, 4.
      out.write("led=true\r\n\t\t\treturn;\r\n\t\t\t}\r\n\r\n\t\tif ((document.Identity.choice.options[si].value == '&') ||\r\n\t\t\t(document.Identity.choice.options[si].value == '|')) {\r\n\t\t\tdocument.Identity.change.disabled=false\r\n\t\t\tdocument.Identity.remove.disabled=true\r\n\t\t\tdocument.Identity.up.disabled=true\r\n\t\t\tdocument.Identity.down.disabled=true\r\n\t\t\t}\r\n\t\telse {\r\n\t\t\tdocument.Identity.change.disabled=true\r\n\t\t\tdocument.Identity.remove.disabled=false\r\n\r\n\t\t\tif (si == 1 ) {\r\n\t\t\t\tdocument.Identity.up.disabled=true\r\n\t\t\t\tif (si + 1 == document.Identity.choice.length)\r\n\t\t\t\t\tdocument.Identity.down.disabled=true\r\n\t\t\t\telse\r\n\t\t\t\t\tdocument.Identity.down.disabled=false\r\n\t\t\t} else {\r\n\t\t\t\tdocument.Identity.up.disabled=false\r\n\r\n\t\t\t\tif (si + 1 == document.Identity.choice.length)\r\n\t\t\t\t\tdocument.Identity.down.disabled=true\r\n\t\t\t\telse\r\n\t\t\t\t\tdocument.Identity.down.disabled=false\r\n\t\t\t}\r\n\t\t}\r\n\t}\r\n}\r\n\r\nfunction handleAdd() {\r\n\r\n\tif (document.Identity.name.value == '' )\r\n\t\treturn\r\n\r\n\tvar len = document.Identity.choice.length\r\n\tif (len > 1) {\r\n\t\tvar newOpt = new Option");
      // handleRemove disables all buttons, then refuses to remove the header row. A lone name at
      // index 1 is removed by itself.
      out.write("(defOperText, defOper)\r\n\t\tdocument.Identity.choice.options[len] = newOpt\r\n\t\tlen++\r\n\t}\r\n\r\n\tvar elemOpt = new Option( '  ' + document.Identity.name.value, document.Identity.name.value)\r\n\tdocument.Identity.choice.options[len] = elemOpt\r\n\tdocument.Identity.name.value = ''\r\n}\r\n\r\nfunction handleRemove() {\r\n\t// disable all the buttons\r\n\tdocument.Identity.change.disabled=true\r\n\tdocument.Identity.remove.disabled=true\r\n\tdocument.Identity.up.disabled=true\r\n\tdocument.Identity.down.disabled=true\r\n\r\n\t// determine which one is selected\r\n\tvar si = document.Identity.choice.selectedIndex;\r\n\tvar len = document.Identity.choice.length;\r\n\r\n\tif (si != -1) {\r\n\t\t// check to see if trying to remove the initial statement\r\n\t\tif (document.Identity.choice.options[si].value == '') {\r\n\t\t\talert( 'Can not remove this element!')\r\n\t\t\treturn;\r\n\t\t}\r\n\r\n\t\t// if the only element in the list\r\n\t\tif ((si + 1 == len ) && (si == 1 )) {\r\n\t\t\tdocument.Identity.choice.options[si] = null\r\n\t\t\treturn;\r\n\t\t}\r\n\r\n\t\t// if the last in the list\r\n\t\tif ((si + 1 == len )");
      // A last name that is not alone is removed with the operator before it. Any other name is
      // removed with the operator after it, and index si+1 goes first so that si still points at
      // the name. Example: removing index 1 from header, a, &, b leaves header, b. handleChange
      // flips the selected operator between '&'/'and' and '|'/'or'.
      out.write(" && (si != 1)) {\r\n\t\t\tdocument.Identity.choice.options[si] = null\r\n\t\t\tdocument.Identity.choice.options[si - 1] = null\r\n\t\t} else {\r\n\t\t\tdocument.Identity.choice.options[si + 1] = null\r\n\t\t\tdocument.Identity.choice.options[si] = null\r\n\t\t}\r\n\t}\r\n}\r\n\r\nfunction handleChange() {\r\n\tvar si = document.Identity.choice.selectedIndex;\r\n\tvar desc = null;\r\n\tvar exp = null;\r\n\r\n\tif ( si != -1 ) {\r\n\t\tif (document.Identity.choice.options[si].value == '&' ) {\r\n\t\t\tdesc = 'or';\r\n\t\t\texp = '|';\r\n\t\t}\r\n\r\n\t\tif (document.Identity.choice.options[si].value == '|' ) {\r\n\t\t\tdesc = 'and';\r\n\t\t\texp = '&';\r\n\t\t}\r\n\r\n\tdocument.Identity.choice.options[si].value = exp;\r\n\tdocument.Identity.choice.options[si].text = desc;\r\n\t}\r\n}\r\n\r\nfunction handleMoveUp() {\r\n\tvar si = document.Identity.choice.selectedIndex;\r\n\tvar desc = document.Identity.choice.options[si].text;\r\n\tvar exp = document.Identity.choice.options[si].value;\r\n\r\n\tdocument.Identity.choice.options[si].text = document.Identity.choice.options[si - 2].text;\r\n\tdocument.Identity.choice.options[si].value ");
      // The move handlers swap text and value with the row two places away, stepping over the
      // operator between, so operators keep their positions. They depend on the button states
      // keeping si-2 and si+2 within the list. defOper and defOperText fall back to '&' and 'and'
      // when the opener leaves them empty. doLoader first grows the list by one row to make the
      // header.
      out.write("= document.Identity.choice.options[si - 2].value;\r\n\tdocument.Identity.choice.options[si - 2].text = desc;\r\n\tdocument.Identity.choice.options[si - 2].value = exp;\r\n}\r\n\r\nfunction handleMoveDown() {\r\n\tvar si = document.Identity.choice.selectedIndex;\r\n\tvar desc = document.Identity.choice.options[si].text;\r\n\tvar exp = document.Identity.choice.options[si].value;\r\n\r\n\tdocument.Identity.choice.options[si].text = document.Identity.choice.options[si + 2].text;\r\n\tdocument.Identity.choice.options[si].value = document.Identity.choice.options[si + 2].value;\r\n\tdocument.Identity.choice.options[si + 2].text = desc;\r\n\tdocument.Identity.choice.options[si + 2].value = exp;\r\n}\r\n</SCRIPT>\r\n\r\n<SCRIPT LANGUAGE=\"JavaScript\">\r\nvar defOper = (top.opener.dialogWin.DefOperator != '') ? top.opener.dialogWin.DefOperator : '&';\r\nvar defOperText = (top.opener.dialogWin.DefOperatorText != '') ? top.opener.dialogWin.DefOperatorText : 'and';\r\nfunction doLoader()\r\n{\r\n//set load prefs here\r\n\r\n  document.Identity.choice.options.length++;\r\n  if ( to");
      // The header text is AltCondition when InitValue starts with '-', and Condition otherwise.
      // To parse InitValue, the first and last characters are dropped and the rest is split on
      // single spaces. '|' and '&' become operator rows.
      out.write("p.opener.dialogWin.InitValue != '' )\r\n  {\r\n    if ( top.opener.dialogWin.InitValue.substring(0,1) == '-' )\r\n      document.Identity.choice.options[0].text = top.opener.dialogWin.AltCondition;\r\n    else\r\n      document.Identity.choice.options[0].text =  top.opener.dialogWin.Condition;\r\n  }\r\n  else\r\n  {\r\n    document.Identity.choice.options[0].text =  top.opener.dialogWin.Condition;\r\n  }\r\n\r\n  if ( top.opener.dialogWin.InitValue != '' ) {\r\n\r\n        var temp = top.opener.dialogWin.InitValue;\r\n\t// string off leading \"(\" and trailing \")\"\r\n\ttemp = temp.substring(1);\r\n\ttemp = temp.substring(0,temp.length - 1);\r\n\targsArray = temp.split(' ');\r\n\tvar conj = ''\r\n\tvar conjText = ''\r\n\tvar eexpr = ''\r\n\tvar token = top.opener.dialogWin.Token;\r\n        //alert('Tok:' + token);\r\n\tvar\telemOpt;\r\n\tvar len;\r\n\tfor ( i = 0; i < argsArray.length; i++ ) {\r\n\t\tlen = document.Identity.choice.length\r\n\t\tif ((argsArray[i] == '|') || (argsArray[i] == '&') ) {\r\n\t\t\tconj = argsArray[i];\r\n\t\t\tif (argsArray[i] == '|')\r\n\t\t\t\tconjText = 'or'\r\n\t\t\telse");
      // An item that starts with the token loses the token plus one character and its final
      // character. Example with token T: "(T(a) | T(b))" gives rows a, or, b. The form's submit
      // runs handleAdd and returns false, so pressing Enter adds a name instead of posting the
      // page.
      out.write("\r\n\t\t\t\tconjText = 'and'\r\n\r\n\t\t\telemOpt = new Option( conjText, conj );\r\n\t\t\tdocument.Identity.choice.options[len] = elemOpt\r\n\t\t\tcontinue;\r\n\t\t}\r\n\r\n\t\tif (argsArray[i].substring(0,token.length) == top.opener.dialogWin.Token) {\r\n\r\n                    eexpr = argsArray[i].substring(token.length+1);\r\n                    eexpr = eexpr.substring(0, eexpr.length - 1);\r\n\r\n\t\t}\r\n\r\n\t\telemOpt = new Option( '  ' + eexpr, eexpr);\r\n\t\tdocument.Identity.choice.options[len] = elemOpt;\r\n\t}\r\n  }\r\ndocument.Identity.name.focus();\r\n}\r\n\r\n</script>\r\n\r\n<BODY BGCOLOR=\"#eeeeee\" onLoad=\"doLoader();\" >\r\n\t<FORM NAME=\"Identity\" onSubmit=\"handleAdd(); return false;\">\r\n\t\t");
      out.print(String.valueOf(catalog.getText("Sec.label.AddMsg")));
      // The name input's label comes from dialogWin.IdentityLabel in the browser, not from the
      // catalog.
      out.write("<HR><BR>\r\n          <script>\r\n          document.writeln(top.opener.dialogWin.IdentityLabel);\r\n          </script>\r\n\t\t<INPUT NAME=\"name\" TYPE=\"text\" VALUE=\"\" SIZE=\"20\" >\r\n\t\t<INPUT TYPE=\"submit\" NAME=\"add\" VALUE='");
      out.print(String.valueOf(catalog.getText("Sec.label.Add")));
      // The select starts empty. doLoader fills it on load, and choosing a row calls handleClick
      // to set the button states.
      out.write("' ONCLICK=\"handleAdd(); return false;\"><br>\r\n        <br>\r\n        <table border=\"0\" width=\"414\">\r\n          <tr><td width=\"410\" colspan=\"2\"><b>\r\n          <script>\r\n          document.writeln(top.opener.dialogWin.ChoiceLabel);\r\n          </script>\r\n          </b>\r\n          </td></tr>\r\n          <tr>\r\n            <td width=\"300\" rowspan=\"4\">\r\n\t\t<SELECT NAME=\"choice\" SIZE=\"5\" STYLE=\"width: 300; height: 118\" width=\"300\" ONCHANGE=\"handleClick()\">\r\n\r\n\r\n\t\t</SELECT>\r\n            </td>\r\n            <td width=\"104\"><INPUT TYPE=\"button\" NAME=\"up\" VALUE='");
      out.print(String.valueOf(catalog.getText("Sec.label.MoveUp")));
      // Every action button starts DISABLED until handleClick enables it for a selected row.
      out.write("'  WIDTH=\"115\" STYLE=\"width: 115;\" ONCLICK=\"handleMoveUp()\" DISABLED></td>\r\n          </tr>\r\n          <tr>\r\n            <td width=\"104\"><INPUT TYPE=\"button\" NAME=\"down\" VALUE='");
      out.print(String.valueOf(catalog.getText("Sec.label.MoveDown")));
      out.write("' WIDTH=\"115\" STYLE=\"width: 115;\"ONCLICK=\"handleMoveDown()\" DISABLED></td>\r\n          </tr>\r\n          <tr>\r\n            <td width=\"104\"><INPUT TYPE=\"button\" NAME=\"change\" VALUE='");
      out.print(String.valueOf(catalog.getText("Sec.label.Change")));
      out.write("' WIDTH=\"115\" STYLE=\"width: 115;\" ONCLICK=\"handleChange()\" DISABLED></td>\r\n          </tr>\r\n          <tr>\r\n            <td width=\"104\"><INPUT TYPE=\"button\" NAME=\"remove\" VALUE='");
      out.print(String.valueOf(catalog.getText("Sec.label.Remove")));
      out.write("' WIDTH=\"115\" STYLE=\"width: 115;\" ONCLICK=\"handleRemove()\" DISABLED></td>\r\n          </tr>\r\n        </table>\r\n\t</FORM>\r\n</BODY>\r\n\r\n</HTML>\r\n");
    } catch (java.lang.Throwable ex) {
        while ((out != null) && (out != _originalOut)) out = pageContext.popBody();        
        // The loop above pops nested body writers until the original writer is current again, so
        // error output reaches the page's own writer. Then tags are released, and the page context
        // hands the throwable to its page-exception handling.
        releaseTags(_activeTag);
        ((PageContextImpl) pageContext).handlePageException(ex);
    }
      
  }


            /**
             * Walks from the given tag up through its parents and releases each one. A null start
             * does nothing.
             */
            private static void releaseTags (Tag tag) {
                for (Tag currentTag = tag; currentTag != null;) {
                    // The parent is read before release, because the walk must continue from it
                    // after this tag has been released.
                    Tag parent = currentTag.getParent();

                    try {
                        // Exceptions from one tag are swallowed, so a failing release still lets
                        // the tag's ancestors be released.
                        currentTag.release();
                    }
                    catch (Exception e) {}

                    currentTag = parent;
                }
            }
       
         
     /**
      * A static form of _isStale that takes the checker as an argument, so the check can run
      * without an instance or a servlet config.
      */
     public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker _jspx_stalechecker) {

         Object _jspx_har = null;
         long _jsp_timestamp = 0L;
    
         // handle the dependency for the including page:

         if (_jspx_stalechecker.isResourceStale("/security/dlogIdentityContent.jsp", 1077838326218L, "7.0.5.0", "America/Los_Angeles")) return true;

         // As in _isStale, the result depends only on the one page resource and its recorded
         // timestamp.
         return false;
     }
}
