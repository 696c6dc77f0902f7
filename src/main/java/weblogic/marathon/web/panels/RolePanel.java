/*
 * Edits one security role, with a property panel for the role name and description above a list of
 * the principal names mapped to it. setEditingBean binds the same RoleCMBean to both editors and
 * reloads them. modelToUI, uiToModel and setAutoCommit each pass through to both editors, so the
 * two stay in step. Validation feedback and first focus come only from the property panel.
 */
package weblogic.marathon.web.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.border.TitledBorder;

import weblogic.marathon.I18N;
import weblogic.marathon.web.model.RoleCMBean;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanRowEditor;
import weblogic.tools.ui.IValidationFeedback;
import weblogic.tools.ui.ListPanel;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

public class RolePanel extends BeanRowEditor
{
  static MarathonTextFormatter fmt = I18N.getTextFormatter();
  RoleCMBean bean;
  ListPanel assign;
  PropertyPanel pp;
  private static final String[][] STD_GRID_DATA = { { "roleName", fmt.getRoleName(), "roleName" }, { "description", fmt.getDescription(), "description" } };

  /**
   * Rows give the property name, label, tooltip, a null slot and the property name again. Only the
   * roleName row carries the trailing Boolean.TRUE.
   */
  static final Object[][] STD_PANEL_DATA = { { "roleName", fmt.getRoleName(), fmt.getWebRoleNameTT(), null, "roleName", Boolean.TRUE }, { "description", fmt.getDescription(), fmt.getDescriptionTT(), null, "description" } };

  // Lazily resolved bean class, looked up by name in classForName
  static Class roleCMBeanClass;

  public RolePanel()
  {
    setLayout(new GridBagLayout());
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.insets = new Insets(5, 5, 5, 5);
    constraints.fill = 2;
    constraints.gridy = 0;
    constraints.gridx = 0;
    constraints.weightx = 1.0D;
    constraints.anchor = 18;

    // The property panel row takes no vertical weight. The list below gets weight 1 and fill 3
    // (VERTICAL), so it absorbs any extra height.
    constraints.weighty = 0.0D;
    PropertySet set = new PropertySet((roleCMBeanClass != null) ? roleCMBeanClass : (roleCMBeanClass = classForName("weblogic.marathon.web.model.RoleCMBean")), STD_PANEL_DATA);

    this.pp = new PropertyPanel(set);
    add(this.pp, constraints);

    constraints.gridy += 1;
    constraints.weighty = 1.0D;
    constraints.fill = 3;
    // The list edits the bean's "principalNames" property. The class lookup reuses the value
    // cached by the previous statement.
    this.assign = new ListPanel((roleCMBeanClass != null) ? roleCMBeanClass : (roleCMBeanClass = classForName("weblogic.marathon.web.model.RoleCMBean")), "principalNames", false);

    this.assign.setBorder(new TitledBorder(fmt.getWebRoleMappingPrincipalNames()));

    add(this.assign, constraints);
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lookup can be used
   * inside field and constructor expressions.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public Object createNewBean()
  {
    return new RoleCMBean();
  }

  /**
   * Only the property panel reports validation state; the principal list contributes none.
   */
  public IValidationFeedback getFeedback() {
    return this.pp.getFeedback();
  }

  public JComponent getFirstFocusComponent() {
    return this.pp.getFirstFocusComponent();
  }

  public void modelToUI() {
    this.pp.modelToUI();
    this.assign.modelToUI();
  }

  static void p(String message)
  {
    System.err.println("[RolePanel]: " + message);
  }

  public void setAutoCommit(boolean autoCommit)
  {
    super.setAutoCommit(autoCommit);
    this.pp.setAutoCommit(autoCommit);
    this.assign.setAutoCommit(autoCommit);
  }

  public void setEditingBean(Object editingBean) {
    this.bean = ((RoleCMBean)editingBean);
    this.pp.setEditingBean(this.bean);
    this.assign.setEditingBean(this.bean);
    // Both editors are bound before the reload, so each one reads from the new bean.
    modelToUI();
  }

  public void uiToModel() {
    this.pp.uiToModel();
    this.assign.uiToModel();
  }
}
