/*
 * Builds a tabbed editor for one servlet entry of a web descriptor, with a general tab, a grid of
 * init parameters, a grid of security role references and a display tab. The constructor creates
 * every property set, grid and sub-panel with empty bean arrays. Later, setEditingBean points each
 * of them at the chosen ServletMBean and its child arrays. The roleLink choice list is filled from
 * the module's security roles, and it is refreshed whenever the module's roles node reports a
 * "roles" property change, so this panel registers itself as a listener on that node.
 */
package weblogic.marathon.web.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComboBox;

import weblogic.management.descriptors.webapp.ParameterMBean;
import weblogic.management.descriptors.webapp.SecurityRoleMBean;
import weblogic.management.descriptors.webapp.SecurityRoleRefMBean;
import weblogic.management.descriptors.webapp.ServletMBean;
import weblogic.management.descriptors.webapp.UIMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.model.WebBean;
import weblogic.marathon.web.nodes.ServletNode;
import weblogic.servlet.internal.dd.ServletDescriptor;
import weblogic.servlet.internal.dd.TopDescriptor;
import weblogic.servlet.internal.dd.UIDescriptor;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.ModelTabPanel;
import weblogic.tools.ui.ObjectProperty;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

/**
* A tabbed panel for setting servlet properties
*/
public class ServletPanel extends ModelTabPanel implements ActionListener, PropertyChangeListener {

    /**
     * Shared by every static table below; static initializers run in textual order, so this field
     * must stay above the first table that calls it.
     */
    static MarathonTextFormatter fmt = I18N.getTextFormatter();

    /**
     * Describes the init-parameter and role-reference descriptor properties; each set is built
     * once in the constructor from a class loaded by name.
     */
    PropertySet paramSet=null;
    PropertySet roleSet;

    PropertyPanel paramPanel=null;
    PropertyPanel rolePanel;
    UIPanel uiPanel;
    BeanGrid paramsGrid=null;
    BeanGrid rolesGrid = null;
    ServletGeneralPanel generalPanel;

    WebBean module;
    ServletMBean smb;
    ServletNode node;
    ObjectProperty rolesProp;
    JComboBox rolesBox;

    /**
     * Choices for loadOnStartup, from -1 up to 10, giving twelve entries.
     */
    private static final Integer[] LOADONSTARTUP_VALUES = {new Integer(-1), new Integer(0), new Integer(1), new Integer(2), new Integer(3), new Integer(4), new Integer(5), new Integer(6), new Integer(7), new Integer(8), new Integer(9), new Integer(10)};
    /**
     * Each row holds a property name, a localized label, a tooltip, an optional array of allowed
     * values and a second name; only loadOnStartup gets a fixed choice list.
     */
    static final Object PROP_DATA[][] = {
        {"servletName", fmt.getServletName(), fmt.getServletNameTT(), null, "servletName"},
        {"jspFile", fmt.getJspFile(), fmt.getServletJspFileTT(), null, "jspFile"},
        {"servletClass", fmt.getServletClass(), fmt.getServletClassTT(), null, "servletClass"},
        {"loadOnStartup", fmt.getLoadOnStartup(), fmt.getWebLoadOnStartupTT(), LOADONSTARTUP_VALUES, "loadOnStartup"}
    };

    /**
     * The paramName row carries a trailing Boolean.TRUE flag that the other rows leave out.
     */
    static final  Object PARAMS_PANEL_DATA[][] = {
        {"paramName", fmt.getParamName(), fmt.getParamNameTT(), null, "paramName", Boolean.TRUE},
        {"paramValue", fmt.getWebParamValue(), fmt.getWebParamValueTT(), null, "paramValue"},
        {"description", fmt.getDescription(), fmt.getDescriptionTT(), null, "description"}
    };
    /**
     * Grid rows have three entries: property name, column label and name; paramName, paramValue
     * and description become columns.
     */
    private static final String PARAMS_GRID_DATA[][] = {
        {"paramName", fmt.getParamName(), "paramName"},
         {"paramValue", fmt.getWebParamValue(), "paramValue"},
        {"description", fmt.getDescription(), "description"},
    };

    /**
     * roleLink starts with an empty SecurityRoleMBean array; the constructor replaces these
     * choices with the module's current roles.
     */
    static final  Object ROLE_PANEL_DATA[][] = {
        {"roleName", fmt.getRoleName(), fmt.getWebSecurityRoleNameTT(), null, "roleName", Boolean.TRUE},
        {"roleLink", fmt.getRoleRef(), fmt.getRoleRefTT(), new SecurityRoleMBean[0], "roleLink"},
        {"description", fmt.getDescription(), fmt.getWebRoleRefDescriptionTT(), null, "description"},
    };
    /**
     * The role grid shows only roleName and description; roleLink is reachable only through the
     * property panel.
     */
    private static final String ROLE_GRID_DATA[][] = {
        {"roleName", fmt.getRoleName(), "roleName"},
        {"description", fmt.getDescription(), "description"},
    };

    /**
     * Loaded on first construction by the ternaries in the constructor, then reused by later
     * instances.
     */
    static Class parameterDescriptorClass;
    static Class securityRoleRefDescriptorClass;

    public ServletPanel(ServletNode node, WebBean module) {
        putClientProperty("weblogic.ui.putinscrollpane", Boolean.TRUE);
        this.module = module;
        // A missing descriptor class surfaces here as NoClassDefFoundError through classForName.
        paramSet = new PropertySet((parameterDescriptorClass!=null)?parameterDescriptorClass:
        (parameterDescriptorClass=classForName("weblogic.servlet.internal.dd.ParameterDescriptor")), PARAMS_PANEL_DATA);

        paramPanel = new PropertyPanel(paramSet);
        ParameterMBean paramBeans[] = new ParameterMBean[0];
        // Starts with no rows; the real init parameters arrive in setEditingBean.
        paramsGrid = new BeanGrid(paramBeans, PARAMS_GRID_DATA, paramPanel);
        paramsGrid.setEditable(false);

        roleSet = new PropertySet((securityRoleRefDescriptorClass!=null)?securityRoleRefDescriptorClass:
        (securityRoleRefDescriptorClass=classForName("weblogic.servlet.internal.dd.SecurityRoleRefDescriptor")), ROLE_PANEL_DATA);
        // The cast requires ROLE_PANEL_DATA to keep a "roleLink" row; null is allowed so a role
        // reference may have no link.
        rolesProp = (ObjectProperty)roleSet.findPropByName("roleLink");
        rolesProp.setAllowNull(true);
        rolesProp.setConstrained(getCurrentRoles());
        rolesBox = (JComboBox)rolesProp.getComponent();

        rolePanel = new PropertyPanel(roleSet);
        SecurityRoleRefMBean roleRefBeans[] = new SecurityRoleRefMBean[0];
        this.rolesGrid = new BeanGrid(roleRefBeans, ROLE_GRID_DATA, rolePanel);
        rolesGrid.setEditable(false);

        uiPanel = new UIPanel();
        uiPanel.setModule(module);
        uiPanel.setNode(node);

        generalPanel = new ServletGeneralPanel(module);

        // Tabs appear in this order: General, Init Params, Security Roles, Display.
        add(fmt.getGeneral(), this.generalPanel);

        add(fmt.getInitParams(), paramsGrid);

        add(fmt.getSecurityRoles(), rolesGrid);
        add(fmt.getDisplay(), uiPanel);

        // Keeps the roleLink choices in step with later role edits through propertyChange.
        module.getRolesNode().addPropertyChangeListener(this);
    }

    public void actionPerformed(ActionEvent event) {
    }

    /**
     * Turns the checked ClassNotFoundException into an error and keeps its message, so callers
     * need no try block.
     */
    static Class classForName(String className) {
        try {
        return Class.forName(className);
	} catch(ClassNotFoundException ex) {
	    throw new NoClassDefFoundError(ex.getMessage());
	}
    }

    public Object createNewBean() {
        return new ServletDescriptor();
    }

    /**
     * Reads the roles from the standard part of the module descriptor; null becomes an empty
     * array, so setConstrained always receives an array.
     */
    private SecurityRoleMBean[] getCurrentRoles() {
        SecurityRoleMBean[] roles = ((TopDescriptor)module.getDescriptor()).getStandard().getSecurityRoles();
        if(roles==null) roles = new SecurityRoleMBean[0];
        return roles;
    }

    /**
     * Reacts only when the name matches "roles" ignoring case and the source is the very same
     * roles node object; all other events are ignored.
     */
    public void propertyChange(PropertyChangeEvent e) {
	if("roles".equalsIgnoreCase(e.getPropertyName())
	   && e.getSource()==module.getRolesNode()) updateRolesBox();
    }

    /**
     * A non-ServletMBean argument fails the cast; missing UI data is created and stored on the
     * servlet, so uiPanel always edits an object attached to it.
     */
    public void setEditingBean(Object bean) {
        smb = (ServletMBean)bean;

        UIMBean uibean = smb.getUIData();
        if(uibean == null) {
            uibean = new UIDescriptor();
            smb.setUIData(uibean);
        }

        generalPanel.setBean(smb);

        ParameterMBean[] initParams = smb.getInitParams();
        // Null init params are shown as an empty grid, but unlike UI data the empty array is not
        // written back to the bean.
        if(initParams==null) {
            initParams = new ParameterMBean[0];
        }
        paramsGrid.setBeans(initParams);
        // Tells the grid which parent bean and property name its rows belong to.
        paramsGrid.setParentInfo(smb, "initParams");

        SecurityRoleRefMBean[] securityRoleRefs = smb.getSecurityRoleRefs();
        if(securityRoleRefs==null) {
            securityRoleRefs = new SecurityRoleRefMBean[0];
        }
        rolesGrid.setBeans(securityRoleRefs);
        rolesGrid.setParentInfo(smb, "securityRoleRefs");

        uiPanel.setBean(uibean);

    }

    /**
     * Rebuilds the roleLink choice list from the descriptor's roles as they are now.
     */
    private void updateRolesBox() {
	rolesProp.setConstrained(getCurrentRoles());
    }
}
