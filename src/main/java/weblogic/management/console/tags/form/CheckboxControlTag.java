package weblogic.management.console.tags.form;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.utils.NestedJspException;

/**
 * Renders a boolean attribute as a checkbox. A hidden 'false' field of the same name follows the
 * box, so that an unchecked box (which browsers do not post) still sets the attribute: a checked
 * box posts "true" first, which is the value taken. A disabled box posts nothing.
 */
final class CheckboxControlTag extends ControlTag {

  public int doStartTag() throws JspException {
    super.doStartTag();

    if (isSkipped()) return Tag.EVAL_PAGE;

    try {
      JspWriter out = pageContext.getOut();
      Object value = getValue();
      boolean checked = (value instanceof Boolean) ? ((Boolean) value).booleanValue()
        : value != null && Boolean.valueOf(value.toString().trim()).booleanValue();
      boolean enabled = getInfo().isEnabled();

      out.print("<input type='checkbox' name='");
      out.print(getName());
      out.print("' value='true' tabindex='");
      out.print(getInfo().getTabIndex());
      out.print("'");
      if (checked) out.print(" checked='true'");
      if (!enabled) out.print(" disabled='true'");
      out.println("></input>");
      if (enabled) {
        out.print("<input type='hidden' name='");
        out.print(getName());
        out.println("' value='false'></input>");
      }
    } catch (Exception e) {
      throw new NestedJspException(e);
    }

    return Tag.EVAL_PAGE;
  }
}
