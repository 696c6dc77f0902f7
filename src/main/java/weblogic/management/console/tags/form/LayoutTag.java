/*
 * A container contract with start and end callbacks for each nested layout element, using the same
 * EVAL_ELEMENT and SKIP_ELEMENT codes.
 */
package weblogic.management.console.tags.form;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public interface LayoutTag extends Tag {
    public final static int EVAL_ELEMENT = 1;
    public final static int SKIP_ELEMENT = 2;

    public int doEndLayout(LayoutElementTag element) throws JspException;

    public int doStartLayout(LayoutElementTag element) throws JspException;
}
