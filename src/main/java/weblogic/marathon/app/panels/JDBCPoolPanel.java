/*
 * Edits a JDBC pool's parameters through three stacked property panels: one for the pool bean
 * itself, one for its size parameters and one for its connection-check parameters. setBean gives
 * the pool bean to the first panel, fetches the two child beans from it and hands them to the
 * other two panels. modelToUI, uiToModel and setAutoCommit are forwarded to all three panels.
 * getFeedback returns the first non-null validation result, checking the panels in a fixed order.
 */
package weblogic.marathon.app.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.border.TitledBorder;

import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionCheckParamsMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.PoolParamsMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.SizeParamsMBean;
import weblogic.marathon.I18N;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanRowEditor;
import weblogic.tools.ui.IValidationFeedback;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;
import weblogic.tools.ui.StringProperty;

class JDBCPoolPanel extends BeanRowEditor
{
    private static final MarathonTextFormatter fmt = I18N.getTextFormatter();
    PoolParamsMBean bean;
    PropertyPanel   poolPanel;
    PropertyPanel   sizePanel;
    PropertyPanel   checkPanel;
    
    /**
     * Each row gives a property name, its localized label and a repeated name; PropertyPanel and
     * PropertySet read these rows to build one editor row per entry.
     */
    static final Object[][] POOL_PARAM_DATA =
    {
        { "leakProfilingEnabled",  fmt.getLeakProfilingEnabled(), "leakProfilingEnabled" },
        { "loginDelaySeconds",     fmt.getLoginDelaySecs(), "loginDelaySeconds" }
    };

    static final Object[][] SIZE_PARAM_DATA =
    {
        { "maxCapacity",           fmt.getMaxCapacity(), "maxCapacity" },
        { "initialCapacity",       fmt.getInitialCapacity(), "initialCapacity" },
        { "shrinkPeriodMinutes",   fmt.getShrinkPeriodMins(), "shrinkPeriodMinutes" },
        { "capacityIncrement",     fmt.getCapacityIncrement(), "capacityIncrement" },
        { "shrinkingEnabled",      fmt.getShrinkEnabled(), "shrinkingEnabled" },
    };

    static final Object[][] CONN_CHECK_PARAM_DATA =
    {
        { "checkOnReserveEnabled", fmt.getCheckOnReserveEnabled(), "checkOnReserveEnabled" },
        { "tableName",             fmt.getCheckTableName(), "tableName" },
        { "checkOnReleaseEnabled", fmt.getCheckOnReleaseEnabled(), "checkOnReleaseEnabled" },
        { "refreshMinutes",        fmt.getRefreshMinutes(), "refreshMinutes" }
    };

    /**
     * Class objects that the constructor resolves once via classForName and then reuses; the first
     * JDBCPoolPanel loads them and later instances find the fields already set.
     */
    static Class poolParamsMBeanClass;
    static Class sizeParamsMBeanClass;
    static Class connectionCheckParamsMBeanClass;

    public JDBCPoolPanel()
    {
        // The conditional loads the class only while the cached field is still null, and the
        // assignment inside it stores the loaded class as a side effect.
        poolPanel = new PropertyPanel(null,
            (poolParamsMBeanClass != null) ? poolParamsMBeanClass :
            (poolParamsMBeanClass = 
                classForName("weblogic.management.descriptors.application.weblogic.jdbc.PoolParamsMBean")),
            POOL_PARAM_DATA);

        sizePanel = new PropertyPanel(null,
            (sizeParamsMBeanClass != null) ? sizeParamsMBeanClass :
            (sizeParamsMBeanClass = 
                classForName("weblogic.management.descriptors.application.weblogic.jdbc.SizeParamsMBean")),
            SIZE_PARAM_DATA);

        // The check panel is built from an explicit PropertySet, not directly, so that the
        // tableName property can be set to treat an empty entry as null before the panel exists;
        // the cast assumes tableName is a StringProperty.
        PropertySet ps = new PropertySet(
            (connectionCheckParamsMBeanClass != null) ? connectionCheckParamsMBeanClass :
            (connectionCheckParamsMBeanClass =
                classForName("weblogic.management.descriptors.application.weblogic.jdbc.ConnectionCheckParamsMBean")),
            CONN_CHECK_PARAM_DATA);
        ((StringProperty) ps.findPropByName("tableName")).setEmptyIsNull(true);
        checkPanel = new PropertyPanel(ps);

        // One full-width column: size settings first, then connection checks, then misc pool
        // settings, which is not the order of the data arrays.
        setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(3,3,3,3);
        c.anchor = GridBagConstraints.NORTH;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = c.gridy = 0;
        c.gridheight = 1;
        c.weightx = 1;
        c.weighty = 0;

        sizePanel.setBorder(new TitledBorder(fmt.getPoolSizeSettings()));
        add(sizePanel, c);

        c.gridy ++;
        checkPanel.setBorder(new TitledBorder(fmt.getConnCheckSettings()));
        add(checkPanel, c);
        // Only the last panel gets vertical weight, so any spare height goes to the misc panel and
        // the two above keep their preferred height.
        c.weighty = 1;
        c.gridy ++;
        poolPanel.setBorder(new TitledBorder(fmt.getMiscSettings()));
        add(poolPanel, c);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, an unchecked Error, so
     * the constructor need not declare or catch it.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Always throws; this editor only edits pool beans that are passed in through setBean.
     */
    public Object   createNewBean()
    {
        throw new RuntimeException("should not happen");
    }

    /**
     * Stops at the first panel that reports a problem. For example, if the pool panel is fine and
     * the size panel fails, the check panel is never asked. The order here is pool, size, check,
     * not the on-screen order.
     */
    public IValidationFeedback getFeedback() 
    { 
        IValidationFeedback v = null;
        v = poolPanel.getFeedback();
        if (v == null) v = sizePanel.getFeedback();
        if (v == null) v = checkPanel.getFeedback();
        return v;
    }

    /**
     * Focus starts in the pool panel, which is laid out at the bottom.
     */
    public JComponent getFirstFocusComponent() 
    { 
        return poolPanel.getFirstFocusComponent(); 
    }

    public void modelToUI() 
    { 
        poolPanel.modelToUI();
        sizePanel.modelToUI();
        checkPanel.modelToUI();
    }

    public void setAutoCommit(boolean b) 
    { 
        super.setAutoCommit(b);
        poolPanel.setAutoCommit(b);
        sizePanel.setAutoCommit(b);
        checkPanel.setAutoCommit(b);
    }

    /**
     * The cast throws ClassCastException for any other type. The size and check child beans are
     * read again from the pool bean on every call, so those two panels always follow the pool
     * bean's current children.
     */
    public void setBean(Object bean)
    {
        this.bean = (PoolParamsMBean) bean;

        poolPanel.setEditingBean(this.bean);

        SizeParamsMBean sizeParams = this.bean.getSizeParams();
        sizePanel.setEditingBean(sizeParams);

        ConnectionCheckParamsMBean connectionCheckParams = this.bean.getConnectionCheckParams();
        checkPanel.setEditingBean(connectionCheckParams); 
    }

    public void setEditingBean(Object bean) 
    { 
        setBean(bean); 
    }

    public void uiToModel() 
    {
        poolPanel.uiToModel();
        sizePanel.uiToModel();
        checkPanel.uiToModel();
    }
}
