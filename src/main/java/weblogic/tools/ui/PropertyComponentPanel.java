package weblogic.tools.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;
import java.util.Properties;

import javax.swing.JPanel;

/**
 * A form of PropertyComponents, a label and its component a row, showing at first the values
 * the properties give them.
 */
public class PropertyComponentPanel extends JPanel {

  private final PropertyComponent[] components;

  public PropertyComponentPanel(PropertyComponent[] components, Properties values) {
    super(new GridBagLayout());
    this.components = components;
    GridBagConstraints c = new GridBagConstraints();
    c.insets = new Insets(2, 5, 2, 5);
    c.anchor = GridBagConstraints.WEST;
    for (int i = 0; i < components.length; i++) {
      c.gridy = i;
      c.gridx = 0;
      c.weightx = 0;
      c.fill = GridBagConstraints.NONE;
      add(components[i].getLabel(), c);
      c.gridx = 1;
      c.weightx = 1;
      c.fill = GridBagConstraints.HORIZONTAL;
      add(components[i].getComponent(), c);
      String v = values == null ? null : values.getProperty(components[i].getPropertyName());
      if (v != null)
        components[i].setComponentValue(v);
    }
  }

  /** Adds this form's components to the list. */
  public void getPropertyComponents(List list) {
    for (int i = 0; i < components.length; i++)
      list.add(components[i]);
  }
}
