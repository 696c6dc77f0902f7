package weblogic.tools.ui;

import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * A text property, edited in a text field. With empty-is-null, an empty field sets null.
 */
public class StringProperty extends Property {

  private final JTextField field = new JTextField(20);
  private boolean emptyIsNull;
  private JComponent focusComponent;

  public StringProperty(String name, String label, String tip, String beanProperty,
                        boolean mandatory, Method getter, Method setter) {
    super(name, label, tip, beanProperty, mandatory, getter, setter);
    field.addActionListener(committer());
    init();
  }

  public JComponent getComponent() {
    return field;
  }

  public void setEmptyIsNull(boolean emptyIsNull) {
    this.emptyIsNull = emptyIsNull;
  }

  /** The component to correct when this property is found wrong (its own field by default). */
  public JComponent getFocusComponent() {
    return focusComponent != null ? focusComponent : field;
  }

  public void setFocusComponent(JComponent c) {
    focusComponent = c;
  }

  protected Object getUIValue() {
    String s = field.getText();
    return emptyIsNull && s.length() == 0 ? null : s;
  }

  protected void setUIValue(Object value) {
    field.setText(value == null ? "" : value.toString());
  }
}
