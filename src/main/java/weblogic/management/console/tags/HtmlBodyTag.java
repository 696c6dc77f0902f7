/*
 * Writes the HTML body element with an onunload handler that runs script fragments gathered while
 * the body renders. doStartTag opens the body and clears any earlier fragments. onunload appends
 * fragments during rendering. doEndTag then writes a wl_onunload function holding all of them
 * inside a script block, just before closing the body, so fragments added after doEndTag are never
 * written.
 */
package weblogic.management.console.tags;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.tags.deprecated.BodyTag;
import weblogic.management.console.utils.NestedJspException;

public final class HtmlBodyTag
extends TagSupport
implements BodyTag
{
    //
    // Instance Variables
    //

    private StringBuffer mOnUnload = null;




    //
    // BodyTag Interface
    //

    /**
     * <p>Write out the onunload() JavaScript method.</p>
     */
    public final int doEndTag()
      throws JspException
    {
        try {
            JspWriter out = pageContext.getOut();

            // A fresh ScriptTag is run by hand (start, then end, then release), so the function is
            // wrapped in whatever markup that tag writes.
            ScriptTag script = new ScriptTag();
            script.setPageContext(pageContext);
            script.setParent(this);

            script.doStartTag();

            out.println("function wl_onunload() {");
            // With no fragments the function is still written with an empty body, because the body
            // element always calls wl_onunload.
            if (mOnUnload != null) {
                out.println(mOnUnload.toString());
            }
            out.println("}");

            script.doEndTag();
            script.release();

            out.println("</body>");

            return EVAL_PAGE;
        }
        catch (IOException ioe) {
            throw new NestedJspException(ioe);
        }
    }

    /**
     * <p>Write out the body start tag. This tag is necessary to support
     * registration of a onunload handler method.</p>
     */
    public final int doStartTag()
      throws JspException
    {
        try {
            // Clearing here keeps fragments from an earlier use of a reused instance out of this
            // page.
            mOnUnload = null;
            JspWriter out = pageContext.getOut();
            out.print("<body onunload='wl_onunload()'>");

            return EVAL_PAGE;
        }
        catch (IOException ioe) {
            throw new NestedJspException(ioe);
        }
    }

    public void onunload(String scriptOnUnload)
    {
        if (mOnUnload == null) {
            mOnUnload = new StringBuffer();
        }

        // Each fragment goes on its own line, so "a();" then "b();" build "\na();\nb();" inside
        // the function.
        mOnUnload.append("\n");
        mOnUnload.append(scriptOnUnload);
    }




    //
    // Tag Implementation
    //

    /**
     * <p>Release any aggregated resources.</p>
     */
    public void release()
    {
        mOnUnload = null;
    }
}
