/*
 * Places the console stylesheet page's output inside a screen-media style block, between HTML
 * comment markers.
 */
package weblogic.management.console.tags;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import weblogic.management.console.utils.NestedJspException;

/**
 * Extends IncludeTag to wrap the console stylesheet with a style block.
 */
public final class StylesheetIncludeTag
extends    IncludeTag {

    public int doStartTag()
    throws JspException {
        JspWriter out = pageContext.getOut();

	// The path is fixed on every start and replaces any path the page supplied.
	setConsolePath("/common/stylesheet.jsp");

	try {
	    out.println("<style type='text/css' media='screen'>");
	    out.println("<!--");
	    super.doStartTag();
	    out.println("-->");
	    out.println("</style>");
	} catch (IOException ioe) {
	    throw new NestedJspException(ioe);
	}

	return EVAL_PAGE;
    }
}
