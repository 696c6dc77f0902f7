package weblogic.tools.ui;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

/**
 * A setting of a tool's form: its label, the component that edits it and the name of the
 * property it sets. Its value is the component's text, or "true"/"false" for a button.
 */
public class PropertyComponent {

  private final JLabel label;
  private final JComponent component;
  private final String propertyName;

  public PropertyComponent(String label, JComponent component, String propertyName,
                           boolean mandatory) {
    this.label = new JLabel(mandatory ? UIFactory.formatMandatory(label) : label);
    this.label.setLabelFor(component);
    this.component = component;
    this.propertyName = propertyName;
  }

  public JLabel getLabel() {
    return label;
  }

  public JComponent getComponent() {
    return component;
  }

  public String getPropertyName() {
    return propertyName;
  }

  public String getComponentValue() {
    if (component instanceof AbstractButton)
      return String.valueOf(((AbstractButton) component).isSelected());
    if (component instanceof JTextComponent)
      return ((JTextComponent) component).getText();
    if (component instanceof JComboBox) {
      Object o = ((JComboBox) component).getSelectedItem();
      return o == null ? null : o.toString();
    }
    return null;
  }

  /** Shows the value (a text, or "true" for a button). */
  public void setComponentValue(String value) {
    if (component instanceof AbstractButton)
      ((AbstractButton) component).setSelected(Boolean.valueOf(value).booleanValue());
    else if (component instanceof JTextComponent)
      ((JTextComponent) component).setText(value);
    else if (component instanceof JComboBox)
      ((JComboBox) component).setSelectedItem(value);
  }
}
