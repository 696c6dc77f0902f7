/*
 * Shows a resource adapter's security principal map entries as a read-only grid, with a blank
 * principal-map panel as the grid's editor. The constructor builds the grid first and then runs
 * addListeners, which calls bg.setBeans and would fail if bg were still null. addListeners swaps a
 * null entry array for an empty one and registers this node on each entry. propertyChange passes
 * every change to the module and the superclass, and reruns addListeners when this bean's entries
 * array is replaced. The sendChanges flag is shared by addListeners and propertyChange.
 */
package weblogic.marathon.jca;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import weblogic.management.descriptors.connector.SecurityPrincipalMapEntryMBean;
import weblogic.management.descriptors.connector.WeblogicRAMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.tools.ui.BeanGrid;

public class AllPrincipalsNode extends MainAppNode
    implements PropertyChangeListener
{
    WeblogicRAMBean bean;
    BeanGrid bg;

    /**
     * While false, propertyChange ignores events, so replacing a null array inside addListeners is
     * not passed to the module or the superclass.
     */
    private boolean sendChanges = true;

    String[][] PROP_DATA = {
        { "resourceUserName", fmt.getResourceUsername(),
                "resourceUserName"},
        { "initiatingPrincipals", fmt.getInitiatingPrincipals(),
                "initiatingPrincipals"}
    };


    public AllPrincipalsNode(MainAppTree t, WeblogicRAMBean b)
    {
        super(t, null, b);
        bean = b;

        setAllowsChildren(false);

        // initBG must run before addListeners, because addListeners hands the entry array to bg.
        initBG();
        addListeners();
    }

    private void addListeners()
    {
        SecurityPrincipalMapEntryMBean[] principalMaps =
                bean.getSecurityPrincipalMapEntries();

        // A missing array is stored back as an empty one, so later reads of the bean see a
        // zero-length array and the loop below runs zero times.
        if (principalMaps == null)
        {
            principalMaps = new SecurityPrincipalMapEntryMBean[0];

            try {
                sendChanges = false;
                bean.setSecurityPrincipalMapEntries(principalMaps);
            } finally {
                sendChanges = true;
            }
        }

        for (int i=0; i < principalMaps.length; i++)
        {
            addListener(principalMaps[i]);
        }
        bg.setBeans(principalMaps);
    }

    public JComponent getComponent()
    {
        bg.setParentInfo(bean, "securityPrincipalMapEntries");

        SecurityPrincipalMapEntryMBean[] beans =
            bean.getSecurityPrincipalMapEntries();

        // Unlike addListeners, this leaves sendChanges true, so any event this set produces goes
        // through propertyChange.
        if (beans == null)
        {
            beans = new SecurityPrincipalMapEntryMBean[0];
            bean.setSecurityPrincipalMapEntries(beans);
        }
        bg.setBeans(beans);

        return bg;
    }



    private void initBG()
    {
        if (bg == null)
        {
            PrincipalMapPanel pp = new PrincipalMapPanel();
            bg = new BeanGrid(new SecurityPrincipalMapEntryMBean[0],
                    PROP_DATA, pp);
            bg.setEditable(false);
        }
    }

    private static void logMessage(String msg)
    {
        System.err.println("[AllPrincipals]: "+msg);
    }

    public String toString()
    {
        return fmt.getPrincipalMappings();
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        if (!sendChanges)
            return;
        module().propertyChange(evt);

        String pName = evt.getPropertyName();

        // Only a replacement of the entries array on this node's own bean triggers
        // re-registration, because the property name is matched without regard to case and the
        // source is also checked.
        if ("securityPrincipalMapEntries".equalsIgnoreCase(pName) &&
              evt.getSource() == bean) {
            addListeners();
        }


        super.propertyChange(evt);
    }


}
