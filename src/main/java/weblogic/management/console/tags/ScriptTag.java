/*
 * Writes a bare opening script element at start and a closing one at end, each on its own line.
 * Script text that a caller prints between the two calls, as PopupTag does, ends up inside the
 * element.
 */
package weblogic.management.console.tags;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.utils.NestedJspException;

/**
 * Prints beginning and ending script tags with no body.
 */
public final class ScriptTag
extends    TagSupport {

    /**
     * default constructor.
     */
    public ScriptTag() {
    }

    public int doEndTag()
    throws JspException {
	try {
	    JspWriter out = pageContext.getOut();
	    out.println("</script>");
	} catch (IOException ioe) {
	    throw new NestedJspException(ioe);
	}

	return EVAL_PAGE;
    }

    public int doStartTag()
    throws JspException {
	try {
	    JspWriter out = pageContext.getOut();
	    out.println("<script>");
	} catch (IOException ioe) {
	    throw new NestedJspException(ioe);
	}

	return EVAL_PAGE;
    }
}
