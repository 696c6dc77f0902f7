/*
 * Writes the control's value as a hidden form input named after the control, after ControlTag's
 * own start processing.
 */
package weblogic.management.console.tags.form;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import weblogic.html.EntityEscape;
import weblogic.management.console.utils.NestedJspException;

public final class HiddenControlTag extends ControlTag {

  public int doStartTag() throws JspException {
    super.doStartTag();

    try {
      JspWriter out = pageContext.getOut();
      out.print("<input type='hidden' value='");
      // String.valueOf writes a null value as the text "null", and the result is entity-escaped
      // because it sits inside a quoted attribute.
      out.print(EntityEscape.escapeString(String.valueOf(getValue())));
      out.print("' name='");
      out.print(getName());
      out.println("'></input>");

      return this.EVAL_PAGE;
    }

    catch (Exception x) {
      x.printStackTrace();
      // Any failure is printed, then rethrown wrapped in a JspException.
      throw new NestedJspException(x);
    }
  }

}
