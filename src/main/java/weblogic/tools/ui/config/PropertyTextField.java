package weblogic.tools.ui.config;

import javax.swing.JTextField;

/**
 * A text field editing the value of a named property.
 */
public class PropertyTextField extends JTextField implements PropertyField {

  private final String propertyName;

  public PropertyTextField(String propertyName) {
    super(20);
    this.propertyName = propertyName;
  }

  public String getPropertyName() {
    return propertyName;
  }

  public String getValue() {
    return getText();
  }

  public void setValue(String value) {
    setText(value);
  }
}
