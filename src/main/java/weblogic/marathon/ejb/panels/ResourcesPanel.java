/*
 * Shows four reference-editing sub-panels (environment, resource refs, EJB refs, EJB local refs)
 * as tabs that all share one bean model. Nothing is built in the constructor. onFirstExpose
 * creates the sub-panels, stores them under their localized tab titles and adds them as tabs in a
 * fixed order. It then gives each one a border and its own first-expose call. Only after that does
 * it register this panel as a property listener on the model.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.BaseEJBCMBean;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;

/**
 * The main panel in the Resources tab
 */

public class ResourcesPanel extends BasePanel
                            implements PropertyChangeListener {

    private MarathonTextFormatter m_fmt = I18N.getTextFormatter();
    private BaseEJBCMBean m_model = null;

    private JTabbedPane m_mainP           = new JTabbedPane();

    /**
     * Keys are the localized tab titles from m_fmt, so put and get must use the same formatter
     * calls for a lookup to find its panel.
     */
    private HashMap     m_subPanels       = new HashMap();

    // ====================================================================
    // INTERFACE BasePanel
    // ====================================================================

    String[ ] xmlElements = {
        "FIXME devuser 26-Jan-02"
    };

    public ResourcesPanel(BaseEJBCMBean model) {
        super (new BorderLayout(), model);
        m_model = model;
    }

    /**
     * Returns an empty array whatever element names are passed in.
     */
    protected Object[] getValueKeys(String[] xmlElements)
    {
        return new Object[0];
    }
    public String[] getXMLElements()
    {
        return xmlElements;
    }

    public void onFirstExpose() {

        // Create sub-panels

        m_subPanels.put(m_fmt.getTabEnvironment(),      new EnvironmentPanel(m_model));
        m_subPanels.put(m_fmt.getTabResourceRefs(),     new ResourceRefsPanel(m_model));
        m_subPanels.put(m_fmt.getTabEJBRefs(),          new EJBRefsPanel(m_model));
        m_subPanels.put(m_fmt.getTabEJBLocalRefs(),     new EJBLocalRefsPanel(m_model));

        int gap = 11;
        EmptyBorder emptyBorder = new EmptyBorder(gap, gap, gap, gap);

        // Tabs are added one by one in this order because the HashMap does not define an iteration
        // order.
        m_mainP.addTab(m_fmt.getTabEnvironment(),
                       (BasePanel)m_subPanels.get(m_fmt.getTabEnvironment()));
        m_mainP.addTab(m_fmt.getTabResourceRefs(),
                       (BasePanel)m_subPanels.get(m_fmt.getTabResourceRefs()));
        m_mainP.addTab(m_fmt.getTabEJBRefs(),
                       (BasePanel)m_subPanels.get(m_fmt.getTabEJBRefs()));
        m_mainP.addTab(m_fmt.getTabEJBLocalRefs(),
                       (BasePanel)m_subPanels.get(m_fmt.getTabEJBLocalRefs()));

        // Iterating the map in unspecified order is harmless here because every panel gets the
        // same treatment; one EmptyBorder instance with 11 pixels per side is shared by all four.
        for(Iterator it = m_subPanels.values().iterator();it.hasNext();) {
            BasePanel bp = (BasePanel)it.next();
            bp.setBorder(emptyBorder);
            bp.onFirstExpose();
        }

        add(m_mainP, BorderLayout.CENTER);

        // Registered after the sub-panels exist and have been exposed.
        m_model.addPropertyChangeListener(this);

        doLayout();

    }

    public void propertyChange(PropertyChangeEvent ev) {
    }

}
