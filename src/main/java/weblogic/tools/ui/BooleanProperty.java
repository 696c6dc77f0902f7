package weblogic.tools.ui;

import java.lang.reflect.Method;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * A true/false property, edited with a check box.
 */
public class BooleanProperty extends Property {

  private final JCheckBox box = new JCheckBox();

  public BooleanProperty(String name, String label, String tip, String beanProperty,
                         boolean mandatory, Method getter, Method setter) {
    super(name, label, tip, beanProperty, mandatory, getter, setter);
    box.addActionListener(committer());
    init();
  }

  public JComponent getComponent() {
    return box;
  }

  public boolean isEmpty() {
    return false;
  }

  protected Object getUIValue() {
    return Boolean.valueOf(box.isSelected());
  }

  protected void setUIValue(Object value) {
    box.setSelected(Boolean.TRUE.equals(value));
  }
}
