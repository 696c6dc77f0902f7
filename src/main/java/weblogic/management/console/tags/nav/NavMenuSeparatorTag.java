/*
 * Emits a separator for the navigation popup menu. doStartTag writes an empty popup element on its
 * own line and wraps any write failure in a NestedJspException.
 */
package weblogic.management.console.tags.nav;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.utils.NestedJspException;

public final class NavMenuSeparatorTag
  extends TagSupport {

    public int doStartTag()
      throws JspException {
        try {
            // Empty popup tag is a separator.
            pageContext.getOut().println("<popup></popup>");
        } catch (IOException e) {
            throw new NestedJspException(e);
        }
        return EVAL_PAGE;
    }
}
