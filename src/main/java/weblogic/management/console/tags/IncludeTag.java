package weblogic.management.console.tags;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.NestedJspException;

/**
 * <p>Tag for including a portion of the application resources.</p>
 *
 */
public class IncludeTag
extends TagSupport
{
    //
    // Instance Variables
    //

    private String mUrl = null;
    private String mPath = null;
    private ServletContext mServletContext = null;



    //
    // Implementation
    //

    private void doDispatcherInclude()
      throws JspException, IOException, ServletException
    {
        // Store parent tag in case the included file asks for it
        TagUtils.pushIncludingParent(pageContext, getParent());

        // Path is resolved in the given servlet context, which may be another web application's.
        RequestDispatcher dispatcher =
            mServletContext.getRequestDispatcher(mPath);

        if (dispatcher == null) {
            throw new JspException("No dispatcher found for path '"+mPath+
                                   "' in context "+mServletContext);
        }

        // The parent pushed above is popped even if the include throws.
        try {
            dispatcher.include(pageContext.getRequest(),pageContext.getResponse());
        }
        finally {
            // Remove parent tag
            TagUtils.popIncludingParent(pageContext);
        }
    }


    /**
     * <p>Process the end of the include tag.</p>
     */
    public int doEndTag()
      throws JspException
    {
        return EVAL_PAGE;
    }

    /**
     * <p>Process the start of the include tag.</p>
     */
    public int doStartTag()
      throws JspException
    {
        super.doStartTag();

        try {
            // An absolute URL takes precedence over a path; a path with no servlet context
            // silently includes nothing.
            if (mUrl != null) {
                doUrlInclude();
            }
            else if (mPath != null) {
                if (mServletContext != null) {
                    doDispatcherInclude();
                }
            }

            return EVAL_PAGE;
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new NestedJspException(e);
        }
    }

    /**
     * Copies the remote content line by line; line endings are normalized and the reader is
     * closed afterwards.
     */
    private void doUrlInclude()
      throws Exception
    {
            URL url = new URL(mUrl);

            URLConnection connection = url.openConnection();

            BufferedReader br = new BufferedReader(
                                new InputStreamReader(connection.getInputStream()));
            try {
                String line = null;
                JspWriter out = pageContext.getOut();

                while ((line = br.readLine()) != null)
                {
                    out.println(line);
                }
            }
            finally {
                br.close();
            }
    }

    /**
     * <p>Release any acquired resources.</p>
     */
    public void release()
    {
        mUrl = null;
        mPath = null;
        mServletContext = null;
    }



    //
    // Custom Tag Properties
    //

    public void setConsolePath(String path)
    {
        setPath(path);
        setServletContext(ConsoleUtils.getConsoleServletContext());
    }

    public void setPath(String path)
    {
        // Ensures a leading slash, as getRequestDispatcher requires; an empty path throws here.
        if (path.charAt(0) != '/') {
            path = "/" + path;
        }

        mPath = path;
    }

    public void setServletContext(ServletContext context)
    {
        mServletContext = context;
    }

    public void setUrl(String url)
    {
        mUrl = url;
    }
}
