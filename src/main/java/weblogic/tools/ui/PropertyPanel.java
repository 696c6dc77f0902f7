package weblogic.tools.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Shows the properties of a PropertySet as a form, a label and its component a row, and edits
 * the bean given to setEditingBean with them.
 */
public class PropertyPanel extends JPanel implements IBeanRowEditor {

  private final PropertySet set;

  public PropertyPanel(PropertySet set) {
    super(new GridBagLayout());
    this.set = set;
    Property[] ps = set.getProperties();
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.insets = new Insets(2, 5, 2, 5);
    gbc.gridy = 0;
    for (int i = 0; i < ps.length; i++, gbc.gridy++) {
      gbc.gridx = 0;
      gbc.weightx = 0;
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.NORTHWEST;
      add(ps[i].getLabel(), gbc);
      gbc.gridx = 1;
      gbc.weightx = 1;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      JComponent c = ps[i].getComponent();
      add(c instanceof JTextArea ? new JScrollPane(c) : (java.awt.Component) c, gbc);
    }
    gbc.gridx = 0;
    gbc.weighty = 1;
    add(new JPanel(), gbc);
  }

  public PropertyPanel(Object bean, Class beanClass, Object[][] data) {
    this(new PropertySet(bean, beanClass, data));
  }

  /** A label without the mark of a mandatory property. */
  public static String deAnnotate(String label) {
    String mark = UIFactory.formatMandatory("");
    if (label != null && mark.length() > 0 && label.endsWith(mark))
      return label.substring(0, label.length() - mark.length());
    return label;
  }

  public PropertySet getPropertySet() {
    return set;
  }

  public Object createNewBean() {
    return set.createNewBean();
  }

  public JComponent getComponent() {
    return this;
  }

  public IValidationFeedback getFeedback() {
    return set.getFeedback();
  }

  public JComponent getFirstFocusComponent() {
    Property[] ps = set.getProperties();
    return ps.length == 0 ? this : ps[0].getComponent();
  }

  public boolean isAutoCommit() {
    return set.isAutoCommit();
  }

  public void setAutoCommit(boolean autoCommit) {
    set.setAutoCommit(autoCommit);
  }

  public void setEditingBean(Object bean) {
    set.setBean(bean);
  }

  public void modelToUI() {
    set.modelToUI();
  }

  public void uiToModel() {
    set.uiToModel();
  }
}
