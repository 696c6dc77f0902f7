/*
 * Tabbed editor for an application descriptor with three tabs: a non-editable grid of security
 * roles, a UI settings panel, and a deployment-order list bound to the module's ModuleMappings
 * property. The constructor builds every tab once from the EarCMBean and AppNode. setEditingBean
 * later points the UI panel and the role grid at a J2EEApplicationDescriptorMBean. The
 * SecurityRoleMBean and EarCMBean class objects are looked up by name through loadClass on first
 * use and kept in the two static fields, so later instances reuse them.
 */
package weblogic.marathon.app.nodes;

import weblogic.j2ee.dd.RoleDescriptor;
import weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean;
import weblogic.management.descriptors.application.SecurityRoleMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.model.EarCMBean;
import weblogic.marathon.web.panels.UIPanel;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.ListPanel;
import weblogic.tools.ui.ModelTabPanel;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

class AppPanel extends ModelTabPanel
{
	private static final MarathonTextFormatter fmt = I18N.getTextFormatter();

	  static	      Class			earCMBeanClass;
											  static private final String[][] ROLE_GRID_DATA = new String[][] {
  	{ "roleName", fmt.getRoleName(), "roleName" },
  	{ "description", fmt.getDescription(), "description" }
   };
  	static final Object[][] ROLE_PANEL_DATA = new Object[][] {
  	{ "roleName", fmt.getRoleName(), fmt.getWebRoleNameTT(), null, "roleName", Boolean.TRUE },
  	{ "description", fmt.getDescription(), null, null, "description" },
   };
   private PropertySet roleSet = null;
   private PropertyPanel rolePanel = null;
   UIPanel uiPanel;
   BeanGrid roleGrid = null;
   private J2EEApplicationDescriptorMBean bean;
static	 Class securityRoleMBeanClass;

   AppPanel(EarCMBean module, AppNode node)
   {
      // The property set describes SecurityRoleMBean properties from ROLE_PANEL_DATA, and every
      // role it creates is a new RoleDescriptor.
      roleSet = new PropertySet(securityRoleMBeanClass != null ? securityRoleMBeanClass : (securityRoleMBeanClass = loadClass("weblogic.management.descriptors.application.SecurityRoleMBean")), ROLE_PANEL_DATA) {
	   	   public Object createNewBean()
	   	   {
	   	      return new RoleDescriptor();
	   	   }
   	};
      rolePanel = new PropertyPanel(roleSet);
   	// The grid starts with no rows; setEditingBean supplies the real roles.
   	roleGrid = new BeanGrid(new SecurityRoleMBean[0], ROLE_GRID_DATA, rolePanel);
   	roleGrid.setEditable(false);
	
   	uiPanel = new UIPanel();
   	uiPanel.setModule(module);
   	uiPanel.setNode(node);
      add(fmt.getSecurityRoles(), roleGrid);
      add(fmt.getUISettings(), uiPanel);
      add(fmt.getDeploymentOrder(), new ListPanel(fmt.getDeployment(), earCMBeanClass != null ? earCMBeanClass : (earCMBeanClass = loadClass("weblogic.marathon.model.EarCMBean")), module, "ModuleMappings", true, false));
   }
 	/**
 	 * A missing class becomes a NoClassDefFoundError, which is unchecked, so the constructor can
 	 * call this inside expressions without a try block.
 	 */
 	static Class loadClass(String className)
  	{
  		try
  		{
  	 		return Class.forName(className);
			}
  		catch(ClassNotFoundException e)
  		{
  	 		throw new NoClassDefFoundError(e.getMessage());
  		}
 	}
   public Object createNewBean()
   {
      throw new Error("should not happen here");
   }

   public void setEditingBean(Object bean)
   {
      // Rebinding the bean that is already shown does nothing, so the grid is not reloaded.
      if( bean == this.bean) return;
      this.bean = (J2EEApplicationDescriptorMBean)bean;
      uiPanel.setBean(this.bean);
      roleGrid.setParentInfo(this.bean, "securityRoles");
      SecurityRoleMBean [] children = this.bean.getSecurityRoles();
      // A descriptor with no roles returns null here; the empty array gives the grid zero rows
      // instead of null.
      if (children == null) children = new SecurityRoleMBean[0];
      roleGrid.setBeans(children);
   }
}
