/*
 * Tabbed editor for a connector descriptor. One tab holds the RAM bean's standard settings, one
 * holds the WebLogic-specific settings in a WLRAPanel, and one holds the RAM bean's display
 * settings. The constructor builds two PropertyPanels from the static row tables over the same RAM
 * bean class, and adds the three tabs. setEditingBean must be called before the panel shows any
 * bean. It points both RAM-bean panels at the descriptor's RAMBean, and the WebLogic tab at its
 * WeblogicRAMBean.
 */
package weblogic.marathon.jca;

import javax.swing.JTabbedPane;

import weblogic.management.descriptors.connector.ConnectorDescriptorMBean;
import weblogic.management.descriptors.connector.RAMBean;
import weblogic.management.descriptors.connector.WeblogicRAMBean;
import weblogic.marathon.I18N;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

class JCAPanel extends JTabbedPane
{
    private static final MarathonTextFormatter fmt = I18N.getTextFormatter();

    ConnectorDescriptorMBean bean;

    PropertySet stdSet, uiSet;
    PropertyPanel stdp, uip;
    WLRAPanel wlrap;

    /**
     * The choices offered for the transactionSupport property, which is the only STD_PANEL_DATA
     * row carrying a value array.
     */
    static final String[] TX_SUPPORT_VALUES = {
        "NoTransaction",
        "LocalTransaction",
        "XATransaction"
    };

    /**
     * Rows have three, four or five entries: property name, label, property name again, then an
     * optional value array and an optional Boolean.TRUE.
     */
    static final Object[][] STD_PANEL_DATA = {
        {  "resourceadapterConnectionInterface",
            fmt.getRAConnI(),"resourceadapterConnectionInterface"
        },
        {  "resourceadapterConnectionImplClass",
                fmt.getRAConnC(),"resourceadapterConnectionImplClass"
        },
        {  "resourceadapterConnectionfactoryInterface",
                fmt.getRAConnFactoryI(),"resourceadapterConnectionfactoryInterface",
                Boolean.TRUE},

        {  "resourceadapterConnectionfactoryImplClass",
                fmt.getRAConnFactoryC(),"resourceadapterConnectionfactoryImplClass",
                Boolean.TRUE},

        {  "resourceadapterManagedconnectionfactoryClass",
            fmt.getRAManagedConnFactoryC(),"resourceadapterManagedconnectionfactoryClass",
            Boolean.TRUE},

        {  "connectorEisType",
                fmt.getConnectorEISType(),"connectorEisType", Boolean.TRUE},
        {  "licenseRequired",
                fmt.getLicenseRequired(),"licenseRequired"},
        {  "licenseDescription", fmt.getLicenseDescription(),
                "licenseDescription"},

        {  "connectorVersion", fmt.getConnectorVersion(), "connectorVersion"},
        {  "transactionSupport", fmt.getTxSupport(), "transactionSupport",
                TX_SUPPORT_VALUES, Boolean.TRUE},

        {  "connectorSpecVersion",
                fmt.getConnSpecVersion(), "connectorSpecVersion", Boolean.TRUE},
        {  "reauthenticationSupport",
                fmt.getReAuthSupport(), "reauthenticationSupport"},
        {  "connectorVendorName",
                fmt.getVendorName(), "connectorVendorName", Boolean.TRUE}
    };

    /**
     * These rows use a different five-entry layout: property name, two fmt texts, a null, and a
     * final name. The final name does not always match the property name.
     */
    static final Object[][] UI_PANEL_DATA = {
        { "connectorDisplayName", fmt.getDisplayName(),
                fmt.getDisplayNameTT(), null, "displayName"},
        { "smallIcon", fmt.getSmallIconFileName(),
                fmt.getSmallIconFileNameTT(), null, "smallIconFileName"},
        { "largeIcon", fmt.getLargeIconFileName(),
                fmt.getLargeIconFileNameTT(), null, "largeIcon"},
        { "connectorDescription", fmt.getDescription(),
                fmt.getDescriptionTT(), null, "description"}
    };

    JCAPanel()
    {
        super(JTabbedPane.TOP);

        // Sets a client property on the pane under this key, for any code that reads it to act on.
        this.putClientProperty("weblogic.ui.putinscrollpane", Boolean.TRUE);

        stdSet = new PropertySet(ramBeanClass != null
                                 ? ramBeanClass
                                 : (ramBeanClass = loadClass(
         "weblogic.management.descriptors.connector.RAMBean")),
                         STD_PANEL_DATA);

        stdp = new PropertyPanel(stdSet);

        // By now ramBeanClass was set while building stdSet, so the cached class is reused instead
        // of being loaded again.
        uiSet = new PropertySet(ramBeanClass != null
                                ? ramBeanClass
                                : (ramBeanClass = loadClass(
         "weblogic.management.descriptors.connector.RAMBean")),
                UI_PANEL_DATA);

        uip = new PropertyPanel(uiSet);
        wlrap = new WLRAPanel();

        // Tabs appear in the order they are added: standard, WebLogic, then UI settings.
        add(fmt.getSettings(), stdp);
        add(fmt.getWLSettings(), wlrap);
        add(fmt.getUISettings(), uip);
    }

    /**
     * Loaded on first construction and shared by every JCAPanel after that.
     */
    static Class ramBeanClass;

    /**
     * Turns a checked ClassNotFoundException into the unchecked NoClassDefFoundError, so it can be
     * used inside the field-initialising expressions above.
     */
    static Class loadClass(String s)
    {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * Both RAM-bean tabs edit the same RAMBean object, so a change made in one tab is on the
     * shared bean the other tab edits.
     */
    public void setEditingBean(ConnectorDescriptorMBean b)
    {
        bean = b;

        RAMBean r = bean.getRAMBean();

        stdp.setEditingBean(r);
        uip.setEditingBean(r);

        WeblogicRAMBean wr = bean.getWeblogicRAMBean();
        wlrap.setEditingBean(wr);
    }

}
