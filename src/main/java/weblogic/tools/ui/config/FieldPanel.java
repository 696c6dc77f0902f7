package weblogic.tools.ui.config;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import weblogic.tools.ui.KeyValueLayout;
import weblogic.tools.ui.UIFactory;

/**
 * generic key/value pair panel.
 */
public class FieldPanel extends JPanel {
  private ArrayList m_properties;
  private String m_path = null;

  /**
   * constructor
   *
   * @param path path to component
   * @param displayName component name
   */
  public FieldPanel(String path, String displayName) {
    super();
    m_properties = new ArrayList();
    setLayout(new KeyValueLayout());
    m_path = path;
    setBorder(new EmptyBorder(4, 4, 4, 4));
  }

  /**
   * add an entry
   *
   * @param fieldName name of the field
   * @param field component to be added
   * @param propertyName property name for the field
   */
  public void addEntry(String fieldName, Component field, String propertyName) {
    // Labels and fields are added in pairs, so child 2i+1 is the field for property i.
    add(UIFactory.getLabel(fieldName), "Key");
    add(field, "Value");
    m_properties.add(propertyName);
  }

  /**
   * add an entry
   *
   * @param fieldName name of the field
   * @param value value for the text field
   * @param propertyName property name for the field
   */
  public void addEntry(String fieldName, String value, String propertyName) {
    addEntry(fieldName, UIFactory.getTextField(value), propertyName);
  }

  /**
   * get names of fields
   *
   * @return array of field names
   */
  public String[] getFieldNames() {
    String[] names = new String[m_properties.size()];
    m_properties.toArray(names);
    return names;
  }

  /**
   * get values in fields
   *
   * @return array of field values
   */
  public String[] getFieldValues() {
    // The read relies on that pairing; any field that is not a PropertyField must be a JTextField.
    int count = getComponentCount() / 2;
    String[] values = new String[count];
    for (int i = 0; i < count; i++) {
      Component field = getComponent(i * 2 + 1);
      if (field instanceof PropertyField) {
        values[i] = ((PropertyField) field).getValue();
      } else {
        values[i] = ((JTextField) field).getText();
      }
    }
    return values;
  }

  /**
   * test this class
   *
   * @param params command line parameters
   */
  public static void main(String[] params) {
    JFrame frame = new JFrame("Test");
    // Null path and name are accepted, since the constructor only stores the path.
    FieldPanel panel = new FieldPanel(null, null);
    frame.getContentPane().add(panel);
    frame.pack();
    frame.setVisible(true);
  }
}
