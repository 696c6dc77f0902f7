/*
 * Serves the outer window of a popup dialog. Its inline script reads a title, a content page and a
 * buttons page from the opener's dialogWin object, then writes a two-row frameset: a dlogBody
 * frame on top and a 50-pixel dlogButtons row below. The buttons frame calls handleOK and
 * handleCancel in this window. On OK, handleOK first lets the body frame's transferData fill in
 * the result, rejects an empty value when NoNullValue is set, and then calls the opener's
 * returnFunc before closing. The request's catalog supplies both alert texts.
 */
package weblogic.management.console.webapp._security;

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
import weblogic.servlet.jsp.PageContextImpl;

public final class
__source_dialog_main
  extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator
{

  /**
   * Casts the servlet context to a StaleChecker and asks whether the page resource changed after
   * the recorded timestamp; a context that is not a StaleChecker makes the cast throw
   * ClassCastException.
   */
  public boolean
  _isStale()
  {
    weblogic.servlet.jsp.StaleChecker checker =
      (weblogic.servlet.jsp.StaleChecker) getServletConfig()
        .getServletContext();
    Object lock = null;
    long time = 0L;
    if (checker.isResourceStale("/security/source_dialog_main.jsp", 1077838326234L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  public void
  _jspService(
    HttpServletRequest request,
    HttpServletResponse response
  )
    throws
      java.io.IOException,
      ServletException
  {
    ServletContext     application = getServletConfig().getServletContext();
    Tag                tag         = null;
  __source_dialog_main    page        = this;
    // The page context gets /common/error.jsp as its error page, a session, an 8192-byte buffer
    // and autoflush, in the order the JspFactory call expects.
    PageContext        pageContext =
      JspFactory.getDefaultFactory().getPageContext(
        this,
        request,
        response,
        "/common/error.jsp",
        true,
        8192,
        true
      );
    JspWriter out         = pageContext.getOut();
    JspWriter out_        = out;
    HttpSession session     = request.getSession(true);

    try
    {
      out.print("\r\n\r\n\r\n");
      out.print("\r\n");
      out.print("\r\n\r\n");
   
    // The catalog must be fetched before the script is written, because its two messages are
    // spliced into the JavaScript alert string literals.
    Catalog catalog   = Helpers.catalog(pageContext);

    
      // If transferData returns false, OK stops and the dialog stays open; an empty returnedValue
      // is refused only when the opener's NoNullValue is true.
      out.print("\r\n\r\n\r\n<HTML>\r\n<HEAD>\r\n<SCRIPT LANGUAGE=\"JavaScript\">\r\nvar Nav4 = ((navigator.appName == \"Netscape\") && (parseInt(navigator.appVersion) >= 4))\r\n\r\n// Close the dialog\r\nfunction closeme() {\r\n\twindow.close()\r\n}\r\n\r\n// Handle click of OK button\r\nfunction handleOK() {\r\n\tif (opener && !opener.closed) {\r\n\t\tif ( top.dlogBody.transferData() == false)\r\n\t\t\treturn false;\r\n\r\n\t\tif ((opener.dialogWin.returnedValue == \"\") && (opener.dialogWin.NoNullValue == true)) {\r\n\t\t\talert('");
      out.print(catalog.getText("Sec.label.atleastOneValue"));
      out.print("');\r\n\t\t\treturn false;\r\n\t\t}\r\n\r\n\t\topener.dialogWin.returnFunc()\r\n\t} else {\r\n\t\talert('");
      out.print(catalog.getText("Sec.label.youveclosedwindow"));
      // The frameset's onLoad and onUnload call the opener's blockEvents and unblockEvents, so the
      // opener is blocked for as long as the dialog is loaded; the frame name dlogBody is what
      // handleOK reaches through top.dlogBody.
      out.print("')\r\n\t}\r\n\tcloseme()\r\n\treturn false\r\n}\r\n\r\n// Handle click of Cancel button\r\nfunction handleCancel() {\r\n\tcloseme()\r\n\treturn false\r\n}\r\n\r\ndocument.write(\"<TITLE>\" + opener.dialogWin.Title + \"</TITLE>\");\r\ndocument.write(\"<FRAMESET FRAMEBORDER=no FRAMESPACING=0 ROWS='*,50' BORDER=0 onLoad='if (opener) opener.blockEvents()' onUnload='if (opener) opener.unblockEvents()'>\" );\r\ndocument.write(\"\t<FRAME NAME='dlogBody' SRC='\" + opener.dialogWin.ContentPage + \"' FRAMEBORDER=no>\");\r\ndocument.write(\"\t<FRAME NAME='dlogButtons' SRC='\" + opener.dialogWin.ButtonsPage + \"' FRAMEBORDER=no SCROLLING=no>\");\r\ndocument.write(\"</FRAMESET>\");\r\n</SCRIPT>\r\n\r\n</HEAD>\r\n</HTML>\r\n");
    }

    catch (Throwable t)
    {
      // Pops any nested body writers until out is the page's own writer again, before the
      // exception is passed to the error handling.
      while ((out != null) && (out != out_))
        out = pageContext.popBody();

      // Release any tags that did not get their doEndTag() invoked.
      // If there was an error, tag objects might be in a bad state.
      _releaseTags(tag);

      ((PageContextImpl) pageContext).handlePageException(t);
    }
  }

  /**
   * Walks from the given tag up through getParent and releases each one; an exception from release
   * is ignored so the remaining ancestors are still released, and null input does nothing.
   */
  private static void
  _releaseTags(
    Tag tag
  )
  {
    while (null != tag)
    {
      Tag parent = tag;
      tag = tag.getParent();

      try
      {
        parent.release();
      }

      catch (Exception e)
      {
      }
    }
  }

  /**
   * Performs the same check as _isStale, but needs no instance because the caller supplies the
   * checker.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker)
  {
    Object lock = null;
    long time    = 0L;
    if (checker.isResourceStale("/security/source_dialog_main.jsp", 1077838326234L, "7.0.5.0", "America/Los_Angeles"))
      return true;
    return false;
  }

}
