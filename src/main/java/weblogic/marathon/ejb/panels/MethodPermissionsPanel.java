/*
 * Shows an EJB's method permissions as a grid with one row per permission and columns for method
 * and roles. The method choices come from the EJB's classes, read through the jar's class-file
 * loader. The role choices come from the jar's security bean. The panel registers itself as a
 * property listener on the jar and rebuilds the grid when roles change. Adding a row is refused
 * while no roles exist, and also when the grid reports the new row already exists.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;

import javax.swing.JOptionPane;

import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.BaseEJBCMBean;
import weblogic.marathon.ejb.model.MethodPermissionCMBean;
import weblogic.marathon.ejb.model.SecurityCMBean;
import weblogic.marathon.ejb.utils.EJBMethod;
import weblogic.marathon.ejb.utils.EJBMethods;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;
import weblogic.utils.classfile.ClassFileLoader;

/**
 * Panel for displaying the method permission descriptors in
 * a handy-dandy BeanGrid. Each bean grid row consists of a Method and
 * a Roles.
 *
 * <pre>
 * Depends on: SecurityCMBean.getRoles()
 * </pre>
 */

public class MethodPermissionsPanel extends BasePanel
{
  BaseEJBCMBean m_model = null;

  MarathonTextFormatter m_fmt = I18N.getTextFormatter();

  private BasePanel     m_basePanel = null;

  private BeanGrid          m_beanGrid  = null;

  private boolean           m_listening = false;
  String [] xmlElements = { "<method-permission>",
                            "<security-role>",
                            "<role-name>",
                            "<method-intf>",
                            "<method-name>",
                            "<method-params>",
                            "<method-param>",
                            "<method>",
                            "<ejb-name>"
                          };

  public MethodPermissionsPanel(BaseEJBCMBean model, BasePanel basepanel)
  {
    m_model = model;
    m_basePanel = basepanel;
  }

  // cached class, loaded lazily by name
  static Class methodPermissionCMBeanClass;
  /**
   * Turns a missing class into NoClassDefFoundError, so the failure is unchecked.
   */
  static Class loadClass(String name) {
    try { return Class.forName(name); }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }


  protected Object [] getValueKeys(String[] excludeKeys)
  {
    return new Object[] { };
  }

  public String [] getXMLElements()
  {
    return xmlElements;
  }

  private void init()
  {
	// Builds every method the EJB exposes from its descriptor and its loaded classes. These are
	// the choices for the Method column.
	ClassFileLoader cfl = m_model.getEJBJar().getCFLoader();
    EJBMethod[] allMethods = EJBMethods.getAllMethods(m_model.getDescriptor()
      .getEJBDescriptor(), m_model.getEJBName(), cfl
	);

	final String k_METHOD           = "Method";
	final String k_ROLES            = "Roles";

	String [] columnKeys   = new String [] { k_METHOD, k_ROLES };

	String [] columnLabels = new String [] {
		m_fmt.getMethodName(), // k_METHOD
		m_fmt.getRoles()   // k_ROLES
	};
	String[] roles = null;
	SecurityCMBean securityCM = m_model.getEJBJar().getSecurity();
        // init runs again on each RolesModified event, so this flag keeps the panel from
        // registering itself on the jar more than once.
        if (!m_listening) {
          m_model.getEJBJar().addPropertyChangeListener(this);
          m_listening = true;
        }

	if (securityCM != null) {
		// If the jar has no security bean, roles stays null and the Roles column gets no choices.
		roles = securityCM.getRoles();
	}
	// Each row holds: key, label, null, choices, key, true.
	Object[][] info = {
                           { k_METHOD,
                            m_fmt.getMethodName(),
                             null,
                             allMethods,
                            k_METHOD,
                            Boolean.TRUE
                           },
                            { k_ROLES,
                            m_fmt.getRoles(),
                            null,
                            roles,
                            k_ROLES,
                            Boolean.TRUE
                            }

	};

	// The bean class is looked up on first use and cached in the static field for every later
	// instance.
	PropertySet ps = new PropertySet((methodPermissionCMBeanClass!=null) ?
	  methodPermissionCMBeanClass :
	  (methodPermissionCMBeanClass = loadClass(
	  "weblogic.marathon.ejb.model.MethodPermissionCMBean")), info);
        PropertyPanel editor = new PropertyPanel(ps) {
	  // New rows start as empty permissions tied to this EJB's descriptor and model.
	  public Object createNewBean() {
		return new MethodPermissionCMBean(m_model.getDescriptor(), m_model,
		  null, null);
	  }
	};

        MethodPermissionCMBean methodPermissions[] =
          m_model.getMethodPermissions();

	m_beanGrid = new BeanGrid( methodPermissions, columnKeys, columnLabels,
		null, editor) {
	  public Object doAdd() {
            // The roles are checked live at add time, not from the roles read when the grid was
            // built. With none defined, an error dialog is shown and no row is added.
            if (securityCM == null || securityCM.getRoles() == null ||
              securityCM.getRoles().length == 0) {
              JOptionPane.showMessageDialog(
                this,
                m_fmt.getCantAddPermissionsMessage(),
                m_fmt.getCantAddPermissionsTitle(),
                JOptionPane.ERROR_MESSAGE);
              return null;
            }

	    Object retval = super.doAdd();
	    if (alreadyExists(retval)) {
		  return null;
	    } else {
		  return retval;
	    }
	  }
	};

        setLayout(new BorderLayout());
        add(m_beanGrid, BorderLayout.CENTER);
	m_beanGrid.setEditable(false);

  }

  public void onFirstExpose()
  {
    init();
  }

  private static void logMessage(String s)
  {
    System.out.println("[MethodPermissionsPanel] " + s);
  }

  /**
   * On a roles change the old grid is removed and init builds a new one, so the Roles column picks
   * up the new role list.
   */
  public void propertyChange(PropertyChangeEvent evt) {
    if ("RolesModified".equals(evt.getPropertyName())) {
      remove(m_beanGrid);
      init();
    }
  }

}
