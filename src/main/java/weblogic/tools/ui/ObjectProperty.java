package weblogic.tools.ui;

import java.lang.reflect.Method;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * A property whose value is one of a set of objects (e.g. the servlet a mapping points at), chosen
 * in a box showing them; setConstrained gives the set. With allow-null, "no value" is a choice.
 */
public class ObjectProperty extends Property {

  private final JComboBox box = new JComboBox();
  private Object[] values = new Object[0];
  private boolean allowNull;

  public ObjectProperty(String name, String label, String tip, String beanProperty,
                        boolean mandatory, Method getter, Method setter, Object[] values) {
    super(name, label, tip, beanProperty, mandatory, getter, setter);
    box.addActionListener(committer());
    init();
    setConstrained(values);
  }

  public JComponent getComponent() {
    return box;
  }

  public void setAllowNull(boolean allowNull) {
    this.allowNull = allowNull;
    setConstrained(values);
  }

  /** The objects to choose from. */
  public void setConstrained(Object[] values) {
    this.values = values == null ? new Object[0] : values;
    Object selected = box.getSelectedItem();
    DefaultComboBoxModel m = new DefaultComboBoxModel();
    if (allowNull)
      m.addElement("");
    for (int i = 0; i < this.values.length; i++)
      m.addElement(this.values[i]);
    box.setModel(m);
    if (selected != null)
      box.setSelectedItem(selected);
  }

  protected Object getUIValue() {
    Object o = box.getSelectedItem();
    if ("".equals(o))
      return null;
    // a text property (a role link) takes the name of the object chosen
    return o != null && getter.getReturnType() == String.class ? o.toString() : o;
  }

  protected void setUIValue(Object value) {
    for (int i = 0; value instanceof String && i < values.length; i++)
      if (value.equals(values[i].toString()))
        value = values[i];
    box.setSelectedItem(value == null && allowNull ? "" : value);
  }
}
