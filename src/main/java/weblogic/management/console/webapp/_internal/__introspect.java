/*
 * Writes a preformatted listing of every page known to the ConsoleInfo singleton. Each page path
 * is shown in bold, and each of its tables gets a "Table:" marker followed by its column names
 * separated by spaces. No tag handlers are used, so the catch block only unwinds body writers
 * before passing the exception to handlePageException.
 */
package weblogic.management.console.webapp._internal;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.servlet.jsp.JspBase;

public final class __introspect
  extends JspBase
  implements weblogic.servlet.jsp.StaleIndicator
{


  // jsp lifecycle methods
  public boolean _isStale()
  {
    long lastModified = 0;
    final weblogic.servlet.jsp.StaleChecker checker =
      (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    if( checker.isResourceStale("/internal/introspect.jsp", 1077838325765L, "7.0.5.0", "America/Los_Angeles") )
    {
      return true;
    }
    return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    getServletConfig().getServletContext();

    // Exceptions reach /common/error.jsp through handlePageException below.
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(
                     this, request, response,
                        "/common/error.jsp",true,8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    javax.servlet.jsp.JspWriter _jsp_originalOut = out;

    request.getSession(true);

    try
    {
      out.print( "\r\n\r\n" );
      out.print( "\r\n" );
      out.print( "\r\n" );
      out.print( "\r\n\r\n<pre>\r\n" );

// The page, table and column arrays are indexed directly, so a null array from any getter throws
// NullPointerException into the catch block.
weblogic.management.console.introspect.PageInfo[] pageInfos = weblogic.management.console.introspect.ConsoleInfo.getInstance().getAllPageInfos();
              for (int x = 0; x < pageInfos.length; x++) {
            out.print( "\r\n<b>" );
              out.print( String.valueOf(pageInfos[x].getPath()) );
            out.print( "</b>" );

  weblogic.management.console.introspect.TableInfo[] tables = pageInfos[x].getTables();
	for (int y = 0; y < tables.length; y++) {
            out.print( "<br>Table: " );

  weblogic.management.console.introspect.ColumnInfo[] columns = tables[y].getColumns();
                for (int z = 0; z < columns.length; z++) {
            out.print( " " );
              out.print( columns[z].getName() );

  }
  }
  }
            out.print( "\r\n\r\n</pre>" );

      }
      catch (Throwable __ee)
      {
          // Pops pushed body writers back to the page's own writer before the error is handled.
          while (out != null && out != _jsp_originalOut)
               out = pageContext.popBody();

          ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(__ee);
      }
  }

  /**
   * Stale test with a caller-supplied checker and the same arguments as _isStale.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker)
  {
    long lastModified = 0;
    if( checker.isResourceStale("/internal/introspect.jsp", 1077838325765L, "7.0.5.0", "America/Los_Angeles") )
    {
      return true;
    }
    return false;
  }
}
