/*
 * Passes its start and end to TagUtils' layout hooks, so an enclosing layout can decide whether
 * this element's body appears. The tag's id serves as its layout id.
 */
package weblogic.management.console.tags.form;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.tags.TagUtils;

/**
 * A tag used in a custom tab.
 */

public final class GenericLayoutElementTag extends TagSupport implements LayoutElementTag {

    public Object clone() {
        Object             out = null;

        try {
            // If cloning fails, the exception is printed and null is returned.
            out = super.clone();
        } catch (Exception e) {
          e.printStackTrace();
        }

        return out;
    }

    public int doEndTag() throws JspException {
      TagUtils.doEndLayout(this);
      return EVAL_PAGE;
    }

    public int doStartTag() throws JspException {
      int status = TagUtils.doStartLayout(this);
      // A SKIP_ELEMENT status from the layout drops the body; any other status returns EVAL_PAGE.
      if(status==SKIP_ELEMENT) return SKIP_BODY;
      return EVAL_PAGE;
    }

    public String getLayoutId() {
      return getId();
    }

}
