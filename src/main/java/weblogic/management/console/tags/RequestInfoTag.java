package weblogic.management.console.tags;

import java.util.Date;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.utils.NestedJspException;
import weblogic.utils.StringUtils;

/**
 * Prints the console and server build versions, and optionally the
 * current date.
 */
public final class RequestInfoTag
extends    TagSupport {

    private JspWriter mOut;

    private boolean   mDoEscape = true;
    private boolean   mVersionOnly = true;


    private static int id = 0;

    /***************************************************************************
     * public interface methods.
     **************************************************************************/

    public int doStartTag()
    throws JspException {

	// Pretty much everything needs to access to out, so keep it a
	// data member rather than passing it around.
	mOut = pageContext.getOut();

        print("<pre>");

	if (!mVersionOnly) {
	    print("<p><b>Current Date</b><br>");
	    print(new Date());
	}

	// Read from the servlet context init parameters.
	print("</p><br><p><b>Console Release Build</b><br>");
	print(pageContext.getServletContext().
		getInitParameter("weblogic.console.version.release-build"));

	print("</p><br><p><b>Server Release Build</b><br>");
	print(weblogic.version.getReleaseBuildVersion());

	print("</p><br><p><b>Server Build</b><br>");
	print(weblogic.version.getBuildVersion());

	print("</p><br><p><b>All Server Product Versions</b><br>");
	print(weblogic.version.getVersions());

	print("</p></pre>");

	return EVAL_PAGE;
    }

    public void release() {
	super.release();

	mOut = null;
    }

    /**
     * Whether or not print statements escape the text to be output.
     */
    public void setEscape(boolean b) {
	mDoEscape = b;
    }

    /**
     * Whether or not to omit the current date.
     */
    public void setVersionOnly(boolean b) {
        mVersionOnly = b;
    }

    /***************************************************************************
     * private implementation methods.
     **************************************************************************/

    /**
     * Escapes reserved characters found with a Javascript String.
     * Replaces all newline characters with spaces.
     */
    private final String escape(Object s) {
	if (s == null) {
	    return "null";
	}

	if (!mDoEscape) {
	    return s.toString();
	}

	return StringUtils.escapeString(s.toString().replace('\n', ' '));
    }

    /**
     * escapes string before printing.
     */
    private final void print(Object s)
    throws JspException {
	try {
	    mOut.print(escape(s));
	} catch (Exception e) {
	    throw new NestedJspException(e);
	}
    }

    /**
     * Currently prints nothing.
     */
    private final void printRequestParam(String name)
    throws JspException {
    }
}
