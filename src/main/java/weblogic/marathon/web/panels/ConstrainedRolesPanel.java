/*
 * Edits which security roles an auth constraint grants, shown as a dual list whose full set comes
 * from the roles node and whose selected side mirrors the current constraint bean. Property
 * changes named "roles" flow both ways: from the bean they redraw the lists, and from the roles
 * node they redraw the lists and then write the selection back into the bean. setBean moves the
 * listener from the old bean to the new one before redrawing, and uiToModel does nothing until a
 * bean is set.
 */
package weblogic.marathon.web.panels;

import java.awt.GridBagConstraints;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import weblogic.management.descriptors.webapp.AuthConstraintMBean;
import weblogic.management.descriptors.webapp.SecurityRoleMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.web.nodes.RolesNode;
import weblogic.servlet.internal.dd.AuthConstraintDescriptor;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.DualListPanel;
import weblogic.tools.ui.ModelPanel;

class ConstrainedRolesPanel
  extends ModelPanel
  implements PropertyChangeListener
{
  AuthConstraintMBean    bean;
  RolesNode              rolesNode;
  DualListPanel          dual;
  private boolean        autoCommit;
  static MarathonTextFormatter fmt = I18N.getTextFormatter();

  /**
   * True only while uiToModel is writing roles into the bean; the finally block resets it even if
   * setRoles throws.
   */
  private boolean        inUIToModel = false;

  public ConstrainedRolesPanel(RolesNode rolesNode)
  {
    super();
    this.autoCommit = true;
    this.rolesNode = rolesNode;
    this.rolesNode.addPropertyChangeListener(this);
    setLayout(new java.awt.GridBagLayout());
    GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();

    gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
    gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints.weighty = 1.0;
    gridBagConstraints.weightx = 1.0;

    // The anonymous subclass overrides listsChanged so that, while auto-commit is on, each change
    // to the lists is pushed straight into the bean.
    dual = new DualListPanel(fmt.getAllowedRoles(),
                             fmt.getDisallowedRoles())
    {
      protected void listsChanged()
      {
	if (isAutoCommit())
	{
	  uiToModel();
	}
      }
    };

    add(dual, gridBagConstraints);
  }

  public boolean isAutoCommit()
  {
    return autoCommit;
  }

  public void modelToUI()
  {
    modelToUI(rolesNode.getSimpleRoles());
  }

  /**
   * Without a bean, or when the bean reports null roles, an empty selection is passed so the dual
   * list never receives null.
   */
  private void modelToUI(SecurityRoleMBean[] roles)
  {
    dual.setTotal(roles);

    SecurityRoleMBean[] selected = null;

    if (bean != null)
    {
      selected = bean.getRoles();
    }
    
    if (selected == null)
    {
      selected = new SecurityRoleMBean[0];
    }

    dual.setSelected(selected);    
  }

  static void p(String s)
  {
    System.err.println("[ConstrainedRoles]: " + s);
  }

  public void propertyChange(PropertyChangeEvent event)
  {
    String prop = event.getPropertyName();
    Object source = event.getSource();

    if ((source == bean) &&
	(bean != null))
    {
      if ("roles".equalsIgnoreCase(prop))
      {
	modelToUI();
	return;
      }
    }

    // After the lists are redrawn from the node's current roles, the selection is written back so
    // the bean follows the node's role list.
    if (source == rolesNode)
    {
      if ("roles".equalsIgnoreCase(event.getPropertyName()))
      {
	modelToUI(rolesNode.getSimpleRoles());
        uiToModel();
	return;
      }
    }

  }


  public void setAutoCommit(boolean autoCommit)
  {
    this.autoCommit = autoCommit;
  }

  /**
   * Any non-null bean passed in must be an AuthConstraintDescriptor, because listener registration
   * casts to it; the old bean is detached first so it stops redrawing this panel.
   */
  public void setBean(AuthConstraintMBean constraint)
  {
    if (bean != null) {
      ((AuthConstraintDescriptor) bean).removePropertyChangeListener(this);
    }
    bean = constraint;
    if (bean != null) {
      ((AuthConstraintDescriptor) bean).addPropertyChangeListener(this);
    }
    modelToUI();
  }

  public void uiToModel()
  {
    if (bean == null)
    {
      return;
    }

    try
    {
	inUIToModel = true;

	Object[] selected = dual.getSelected();

	// System.arraycopy turns the Object[] from the dual list into a typed array; an element that
	// is not a SecurityRoleMBean raises ArrayStoreException.
	SecurityRoleMBean[] roles = new SecurityRoleMBean[selected.length];

	System.arraycopy(selected, 0, roles, 0, selected.length);

	bean.setRoles(roles);
    }
    finally
    {
	inUIToModel = false;
    }
  }
}
