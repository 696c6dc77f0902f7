/*
 * Writes the control's HTML from its control info: the height chooses between a textarea and a
 * single-line input, the width sets cols or size, and the tag body is always skipped.
 */
package weblogic.management.console.tags.form;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.NestedJspException;

/**
 * Renders a text control: a textarea when the control is taller than one
 * row, otherwise a text input (a password input for encrypted attributes).
 * A disabled control prints its value as plain text.
 */
final class TextControlTag extends ControlTag {
  public int doStartTag() throws JspException {
    super.doStartTag();

    // The superclass start step decides whether this control is shown; a skipped control writes
    // nothing.
    if (isSkipped()) return Tag.SKIP_BODY;
                
    try {
      JspWriter out     = pageContext.getOut();
      Helpers.browser(pageContext);
      Object    value   = getValue();
      
      if (getInfo().isEnabled()){
        // Height 3 with width 40 gives a textarea with cols='40' rows='3'; a height of 1 or less
        // gives an input instead.
        if (getInfo().getHeight() > 1) {
          out.print("<textarea name='");
          out.print(getName());
          out.print("' tabindex='");
          out.print(getInfo().getTabIndex());

          if (!getInfo().isEnabled())
          {
            out.print("' disabled='true");
          }

          out.print("' cols='");
          out.print(getInfo().getWidth());
          out.print("' rows='");
          out.print(getInfo().getHeight());      
          out.println("'>");
          out.print(convertToFormValue(value));      
          out.print("</textarea>");
        } else {
          out.print("<input type='");

          // Encrypted attributes use a password input, so the browser masks what is typed.
          if( getInfo().getAttribute().isEncrypted() ) {
            out.print("password");
          } else {
            out.print("text");
          }

          out.print("' name='");
          out.print(getName());
          out.print("' value='");
          out.print(convertToFormValue(value));
          out.print("' tabindex='");
          out.print(getInfo().getTabIndex());

          if (!getInfo().isEnabled())
          {
            out.print("' disabled='true");
          }

          out.print("' size='");
          out.print(getInfo().getWidth());
          out.println("'></input>");
        }
      } else {
        // A disabled control shows only its value and no form field, so nothing is submitted for
        // it.
        out.print(convertToFormValue(value));
      }
    } catch(Exception e) {
      // Any rendering error, including one from reading the info, is wrapped as a JspException.
      throw new NestedJspException(e);
    }

    return (Tag.SKIP_BODY);
  }
}
