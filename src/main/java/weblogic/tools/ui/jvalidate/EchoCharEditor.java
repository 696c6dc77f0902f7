package weblogic.tools.ui.jvalidate;

import java.beans.PropertyEditorSupport;

public class EchoCharEditor extends PropertyEditorSupport {

    public String getAsText() {
	// A null value shows as the text "null".
	return String.valueOf(String.valueOf(getValue()));
    }



  // Uses the first character of the text, or '\0' if the text is empty
  public void setAsText(String newValue) throws IllegalArgumentException {
	Character c = new Character('\000');

	if (newValue.length() > 0)
	    c = new Character(newValue.charAt(0));

	setValue(c);
    }

}
