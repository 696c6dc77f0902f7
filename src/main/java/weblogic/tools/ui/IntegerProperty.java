package weblogic.tools.ui;

import java.lang.reflect.Method;

import javax.swing.JComponent;

/**
 * A whole number property, edited in a NumberBox.
 */
public class IntegerProperty extends Property {

  private final NumberBox box = new NumberBox(0, Integer.MAX_VALUE, 0);
  private final boolean isLong;

  public IntegerProperty(String name, String label, String tip, String beanProperty,
                         boolean mandatory, Method getter, Method setter, boolean isLong) {
    super(name, label, tip, beanProperty, mandatory, getter, setter);
    this.isLong = isLong;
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
    return isLong ? (Object) new Long(box.getValue()) : (Object) new Integer(box.getValue());
  }

  protected void setUIValue(Object value) {
    box.setValue(value instanceof Number ? ((Number) value).intValue() : 0);
  }
}
