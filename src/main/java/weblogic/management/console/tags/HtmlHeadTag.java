/*
 * Writes the HTML head element with meta tags and response headers that tell browsers and proxies
 * not to cache the page. It also inlines the console stylesheet and gives the browser window a
 * name if it has none. All of this happens in doStartTag, so content nested in the tag comes after
 * the naming script, and doEndTag only closes the head.
 */
package weblogic.management.console.tags;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.utils.NestedJspException;

/**
 * <p>Renders the &lt;head&gt; tag.</p>
 *
 */
public final class HtmlHeadTag
extends TagSupport
{
    //
    // Class Constants
    //
    
    private static final String DEFAULT_STYLESHEET =
        "/common/stylesheet.jsp";


    //
    // Tag Implementation
    //

    /**
     * <p>Write out the closing head tag.</p>
     */
    public final int doEndTag()
      throws JspException
    {
        try {
            pageContext.getOut().println("</head>");

            return EVAL_PAGE;
        }
        catch (IOException ioe) {
            throw new NestedJspException(ioe);
        }
    }

    /**
     * <p>Write out the opening head tag.</p>
     */
    public final int doStartTag()
      throws JspException
    {
        try {            
            JspWriter out = pageContext.getOut();
            ScriptTag script = new ScriptTag();            
            script.setPageContext(pageContext);
            script.setParent(this);

            out.println("<head>");
            out.println("<meta http-equiv='Expires' "+
                "content='0'>\n");
            out.println("<meta http-equiv='Pragma' "+
                " content='no-cache'>\n");
            out.println("<meta http-equiv='Cache-Control', "+
                "content='no-cache'>\n");
                
            // Disable caching
            HttpServletResponse hsr =
                ((HttpServletResponse) pageContext.getResponse());
            // These response headers repeat the meta tags at the HTTP level, and an Expires date
            // of zero marks the page as already expired.
            hsr.setHeader("Cache-Control","no-cache"); //HTTP 1.1
            hsr.setHeader("Pragma","no-cache"); //HTTP 1.0
            hsr.setDateHeader("Expires",0); //prevents caching at the proxy server

            out.println("<style type='text/css' media='screen'>");
            out.println("<!--");
            // The stylesheet's output is included between an HTML comment opener and closer inside
            // a style element, so it becomes the page's inline CSS.
            pageContext.include(DEFAULT_STYLESHEET);
            out.println("-->");
            out.println("</style>");            

            script.doStartTag();            
            // Only a window whose name is missing or empty gets a new one, so a named frame keeps
            // its name across reloads.
            out.print("if (window.name == null || window.name.length == 0) {");
            out.print("  window.name = '");out.print(getUniqueFrameId());
            out.print("';");
            out.print("}");
    
            script.doEndTag();
            script.release();
            
            return EVAL_PAGE;
        }
        catch (Exception e) {
            // Any failure here, including a failed stylesheet include, reaches the container
            // wrapped as a JspException.
            throw new NestedJspException(e);
        }
    }


    //
    // Helpers
    //
    
    /**
     * Creates a unique id for the calling frame
     */
    private String getUniqueFrameId()
    {
        String uniqueFrameId = null;

        synchronized(pageContext) {        
            // The id is the current time in milliseconds written as a decimal string.
            uniqueFrameId = String.valueOf(System.currentTimeMillis());   
        }
        
        return uniqueFrameId;
    }
}
