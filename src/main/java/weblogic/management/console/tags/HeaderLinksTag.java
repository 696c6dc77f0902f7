/*
 * Wraps nested layout elements in an HTML paragraph and ends each element with a line break, so a
 * run of links shows one per line. doStartTag opens the paragraph, doEndLayout writes the break
 * after each element's content, and doEndTag closes the paragraph.
 */
package weblogic.management.console.tags;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.tags.form.LayoutElementTag;
import weblogic.management.console.tags.form.LayoutTag;
import weblogic.management.console.utils.NestedJspException;

/**
 * <p>Wraps links in a paragraph and suffixes each with &lt;br&gt;.</p>
 *
 */
public final class HeaderLinksTag
extends TagSupport
implements LayoutTag
{
    //
    // LayoutTag Implementation
    //

    public final int doEndLayout(LayoutElementTag layoutElement)
      throws JspException
    {
        // Each element gets its break only at its end, so there is no break before the first
        // element, and the last one is followed by a break just before the paragraph closes.
        JspWriter out = pageContext.getOut();

        try {
            out.println("<br>");

            return 1;
        }
        catch (IOException ioe) {
            throw new NestedJspException(ioe);
        }
    }

    public final int doStartLayout(LayoutElementTag layoutElement)
      throws JspException
    {
        // Nothing is written before an element's content.
        return 1;
    }




    //
    // Tag Implementation
    //

    /**
     * <p>Close the 'central' HTML paragraph section.</p>
     */
    public final int doEndTag()
      throws JspException
    {
        JspWriter out = pageContext.getOut();

        try {
            // Closes the paragraph that doStartTag opened.
            out.println("</p>");

            return EVAL_PAGE;
        }
        catch (IOException ioe) {
            throw new NestedJspException(ioe);
        }
    }

    /**
     * <p>Open the 'central' HTML paragraph section.</p>
     */
    public final int doStartTag()
      throws JspException
    {
        JspWriter out = pageContext.getOut();

        try {
            out.println("<p>");

            return EVAL_PAGE;
        }
        catch (IOException ioe) {
            throw new NestedJspException(ioe);
        }
    }
}
