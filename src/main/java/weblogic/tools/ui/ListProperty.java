package weblogic.tools.ui;

import java.lang.reflect.Method;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * A text property chosen from a list of values. With select-first-element, a bean without a
 * value shows (and takes) the first one.
 */
public class ListProperty extends Property {

  private final JComboBox box;
  private boolean selectFirst;

  public ListProperty(String name, String label, String tip, String beanProperty,
                      boolean mandatory, Method getter, Method setter, Object[] values) {
    super(name, label, tip, beanProperty, mandatory, getter, setter);
    box = new JComboBox(values);
    box.addActionListener(committer());
    init();
  }

  public JComponent getComponent() {
    return box;
  }

  public void setSelectFirstElement(boolean selectFirst) {
    this.selectFirst = selectFirst;
  }

  protected Object getUIValue() {
    Object o = box.getSelectedItem();
    return o == null ? null : o.toString();
  }

  protected void setUIValue(Object value) {
    if (value == null && selectFirst && box.getItemCount() > 0)
      box.setSelectedIndex(0);
    else
      box.setSelectedItem(value);
  }
}
