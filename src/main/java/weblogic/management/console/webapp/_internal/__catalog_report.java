/*
 * Renders a "Catalog Report" page inside a PageTag that compares the key sets of all catalogs held
 * by the catalog manager. For each catalog it prints the name and key count. Then, against every
 * other catalog, it lists the keys that the other catalog has and this one lacks, so n catalogs
 * give n*(n-1) comparisons. Every catalog is read as an XmlCatalog through getEntryIds. The
 * PageTag start, end and release, the SKIP_PAGE return and the catch-block unwinding follow the
 * tag lifecycle, with _activeTag tracking the open handler.
 */
package weblogic.management.console.webapp._internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.catalog.XmlCatalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.servlet.jsp.JspBase;

/**
 * Serves the report through _jspService and answers staleness checks through _isStale and
 * _staticIsStale.
 */
public final class __catalog_report
  extends JspBase
  implements weblogic.servlet.jsp.StaleIndicator
{


  // jsp lifecycle methods
  public boolean _isStale()
  {
    long lastModified = 0;
    // Requires a servlet context that implements StaleChecker.
    final weblogic.servlet.jsp.StaleChecker checker =
      (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    if( checker.isResourceStale("/internal/catalog_report.jsp", 1077838325734L, "7.0.5.0", "America/Los_Angeles") )
    {
      return true;
    }
    return false;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    getServletConfig().getServletContext();
    javax.servlet.jsp.tagext.Tag _activeTag = null;
    int __result=0;

    weblogic.management.console.tags.deprecated.PageTag  _act10 = null;

    // Errors go to /common/error.jsp through handlePageException; session use is on and output
    // uses an 8192-byte autoflushed buffer.
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(
                     this, request, response,
                        "/common/error.jsp",true,8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    javax.servlet.jsp.JspWriter _jsp_originalOut = out;

    // Creates a session when the request has none.
    request.getSession(true);

    try
    {
      out.print( "\r\n\r\n\r\n" );
      out.print( "\r\n" );
      out.print( "\r\n" );
      out.print( "\r\n" );
      out.print( "\r\n" );
      out.print( "\r\n" );
      out.print( "\r\n\r\n" );

      __result = 0;
      
      // Always null at this point, so a new PageTag is built for each request.
      if (_act10 == null)
      {
            _act10 = new weblogic.management.console.tags.deprecated.PageTag();
      }
      
      _act10.setPageContext(pageContext);
      _act10.setParent(null);
      _activeTag = _act10;
	
      // Title given to the page tag before it starts.
      _act10.setTitle(weblogic.utils.StringUtils.valueOf("Catalog Report"));  

      __result = _act10.doStartTag();
      if (__result == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)   
      {   
          throw new javax.servlet.jsp.JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED"); 
      } 

      // The report body runs unless doStartTag returns SKIP_BODY, and repeats while doAfterBody
      // returns EVAL_BODY_BUFFERED.
      if (__result != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
      do
      {
            out.print( "\r\n\r\n" );

                  Collection colCat = Helpers.catalogManager(pageContext).getCatalogs();
                  // The array is sized to the collection, so toArray fills it in the collection's
                  // iteration order; that order fixes the row order and the comparison order
                  // below.
                  Catalog[] catalogs = new Catalog[colCat.size()];
                  colCat.toArray(catalogs);
                  
                  String currentKey = null;
                  Collection test = null;
                  String nextCatName = null;
                  
            out.print( "\r\n  <table numcols=" );
              // The numcols and colspan values are both the catalog count.
              out.print( String.valueOf(catalogs.length) );
            out.print( " border=1>\r\n  " );

              for (int i = 0; i < catalogs.length; i++){

                  // collect all the keys in the current catalog
                 Collection currKeys = new Vector(((XmlCatalog)catalogs[i]).getEntryIds());
                // currentKey holds the catalog's name, not a key. The cast above throws
                // ClassCastException for a catalog that is not an XmlCatalog, which sends the page
                // to the error page.
                currentKey = catalogs[i].getName();
                  
            out.print( "\r\n       <tr>\r\n       <td colspan=" );
              out.print( String.valueOf(catalogs.length) );
            out.print( "> <h4>" );
              out.print( String.valueOf(currentKey) );
            out.print( " Catalog </h4> </td>\r\n       </tr>\r\n       <tr>\r\n       <td>Number of keys in Catalog: " );
              out.print( String.valueOf(currKeys.size()) );
            out.print( " </td><td></td> \r\n       </tr>\r\n       <tr>       \r\n    " );

                  //compare current keys against those of every other catalog
                  for (int j = 0; j < catalogs.length; j++){
                    // A catalog is not compared with itself.
                    if (i != j){
                    
                      // A new Vector copy, so the removeAll below changes only this copy and not
                      // the other catalog's entry ids.
                      test = new Vector(((XmlCatalog)catalogs[j]).getEntryIds());
                      nextCatName = catalogs[j].getName();
                      
            out.print( "\r\n           <td><p> Comparing " );
              out.print( String.valueOf(currentKey) );
            out.print( " against " );
              out.print( String.valueOf(nextCatName) );
            out.print( "\r\n        " );

                      // Leaves the keys of catalog j that catalog i lacks; for example, i holding
                      // {a, b} and j holding {a, c} leaves {c}.
                      test.removeAll(currKeys);
                     
                      // An empty difference, meaning every key of j is also in i, takes the else
                      // branch.
                      if (test.size() != 0){
                        Iterator iter = test.iterator();

            out.print( " \r\n             <p>The following keys that exist in " );
              out.print( String.valueOf(nextCatName) );
            out.print( " do not exist in " );
              out.print( String.valueOf(currentKey) );
            out.print( " <br>\r\n          " );

                        while(iter.hasNext()){
                          // Entry ids are cast to String, so a non-String id throws
                          // ClassCastException.
                          String ss = (String) iter.next();
                          
            out.print( "\r\n               <br>" );
              out.print( String.valueOf(ss) );
            out.print( "  \r\n            " );

                        }
                        
            out.print( " </td>\r\n          " );

                      } else {
                        
            out.print( "    \r\n             <br>Everything in catalog " );
              out.print( String.valueOf(currentKey) );
            out.print( " was in " );
              out.print( String.valueOf(nextCatName) );
            out.print( " </td>\r\n          " );

                      }
                    }
                  }

            out.print( " </tr>\r\n    " );

              }
            out.print( "\r\n</table>\r\n\r\n" );

      }
      while( _act10.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED );
      
      // A SKIP_PAGE from the page tag releases it and returns.
      __result = _act10.doEndTag();
      if (__result == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      {
          _activeTag = null;
          _releaseTags(_act10);
          return;
      }

      _activeTag = _act10.getParent();
      _act10.release();

    }
    catch (Throwable __ee)
    {
        while (out != null && out != _jsp_originalOut)
             out = pageContext.popBody();
        // Releases the open handler chain, if any, before the error is handled.
        _releaseTags(_activeTag);

        ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(__ee);
    }
  }

  /**
   * Releases the handler and each ancestor, ignoring an Exception from any one release so the rest
   * still run.
   */
  private static void _releaseTags(javax.servlet.jsp.tagext.Tag activeTag) {
    while (activeTag != null) {
        javax.servlet.jsp.tagext.Tag t = activeTag;
        activeTag = activeTag.getParent();
        try {
            t.release();
        } catch (Exception ignore) {
        }
    }
  }

  /**
   * Static form of the stale check using a caller-supplied checker, with the same arguments as
   * _isStale.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker)
  {
    long lastModified = 0;
    if( checker.isResourceStale("/internal/catalog_report.jsp", 1077838325734L, "7.0.5.0", "America/Los_Angeles") )
    {
      return true;
    }
    return false;
  }
}
