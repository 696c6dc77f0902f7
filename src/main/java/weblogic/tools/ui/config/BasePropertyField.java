package weblogic.tools.ui.config;

import javax.swing.JPanel;

/**
 * base for property fields that maps default property-value to field value
 */
public class BasePropertyField extends JPanel {
  private String m_propertyName;

  /**
   * constructor
   *
   * @param propertyName property name
   */
  public BasePropertyField(String propertyName) {
    super();
    // The name is fixed at construction and is used as the key when property changes are fired.
    m_propertyName = propertyName;
  }

  /**
   * get property name
   *
   * @return property name
   */
  public String getPropertyName() {
    return m_propertyName;
  }
}
