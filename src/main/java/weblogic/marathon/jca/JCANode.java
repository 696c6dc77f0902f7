/*
 * Root tree node for one RAR module: it joins the module model to its connector descriptor and
 * owns one child node for each descriptor section. The constructor registers listeners while
 * sendChanges is false, and creates a WeblogicRAMBean if none exists. It then builds the five
 * children, which receive the descriptor's two sub-beans, and last loads the icon. propertyChange
 * refreshes the node when the connector display name changes and forwards each change to the
 * module and to the superclass. getComponent reuses a single JCAPanel and points it at the
 * descriptor on each call.
 */
package weblogic.marathon.jca;

import java.awt.Image;
import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import weblogic.connector.descriptor.WeblogicRAMBeanImpl;
import weblogic.management.descriptors.connector.ConnectorDescriptorMBean;
import weblogic.management.descriptors.connector.RAMBean;
import weblogic.management.descriptors.connector.WeblogicRAMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.model.JCABean;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.model.ModuleNode;

// a class to display for the mainapp tree
public class JCANode extends MainAppNode
        implements PropertyChangeListener, ModuleNode
{
    ConnectorDescriptorMBean bean;
    JCAPanel panel;

    String path;

    // the bean that is a marathon model base for the rar module
    JCABean module;

    PermissionsNode pn;
    ConfigPropsNode cpn;
    AuthMechNode amn;

    WLConfigPropsNode wlcpn;
    AllPrincipalsNode apn;


    private boolean sendChanges = true;

    public JCANode(MainAppTree t, JCABean m, ConnectorDescriptorMBean b)
    {
        super(t, null, b);
        bean = b;

        module = m;
        path = module.getPath();

        // Events raised while addListeners writes the sub-beans back are dropped, so building the
        // node is not sent on to the module as an edit.
        try
        {
            sendChanges = false;
            addListeners();
        } finally {
            sendChanges = true;
        }

        populateChildNodes();
        initIcons();
    }


    private void addListeners()
    {
        RAMBean r = bean.getRAMBean();
        if (r != null) {
            addListener(r);
        }

        // The RAM bean is written back unchanged, so when it is null, null is stored again.
        bean.setRAMBean(r);

        WeblogicRAMBean wr = bean.getWeblogicRAMBean();
        // A missing WebLogic bean is created here, before populateChildNodes passes it to
        // WLConfigPropsNode and AllPrincipalsNode. AllPrincipalsNode reads its entries directly.
        if (wr == null)
        {
            wr = new WeblogicRAMBeanImpl();
            bean.setWeblogicRAMBean(wr);
        }
        addListener(wr);
    }


    public JComponent getComponent()
    {
        // The panel is built on first use and then reused. Each call only rebinds it to the
        // current descriptor.
        if (panel == null)
        {
            panel = new JCAPanel();
        }

        panel.setEditingBean(bean);

        return panel;
    }

    public ModuleCMBean getModule()
    {
        return module;
    }


    private void initIcons()
    {
        try {
            String iconLoc =
                    "/weblogic/marathon/resources/images/rar-small.gif";

            URL u = getClass().getResource(iconLoc);

            if (u != null)
            {
                Image i = Toolkit.getDefaultToolkit().getImage(u);
                setIcon(new ImageIcon(i));
            }
        } catch (Exception e) {
            // silently ignore. This just means that we don't have an icon
        }
    }

    /**
     * Children are added in this order, which is their order in the tree. The first three share
     * the RAM bean, and the last two share the WebLogic bean.
     */
    private void populateChildNodes()
    {
        cpn = new ConfigPropsNode(getTree(), bean.getRAMBean());
        add(cpn);

        pn = new PermissionsNode(getTree(), bean.getRAMBean());
        add(pn);

        amn = new AuthMechNode(getTree(), bean.getRAMBean());
        add(amn);

        wlcpn = new WLConfigPropsNode(getTree(), bean.getWeblogicRAMBean());
        add(wlcpn);

        apn = new AllPrincipalsNode(getTree(), bean.getWeblogicRAMBean());
        add(apn);
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        if (!sendChanges)
            return;

        String pName = evt.getPropertyName();

        // Only a display-name change on the RAM bean triggers update(). Changes from the WebLogic
        // bean or the children skip it.
        if ((evt.getSource() == bean.getRAMBean())
                && "connectordisplayname".equalsIgnoreCase(pName))
        {
            update();
        }

        // A change of the descriptor is an edit of the module, which save writes out.
        module.propertyChange(evt);
        super.propertyChange(evt);
    }


    public String toString()
    {
        if (bean == null)
            return "<null>";

        RAMBean r = bean.getRAMBean();
        if (r == null)
            return "<null>";

        // Falls back in steps: a display name of "  " trims to "", so the module name is used, and
        // if that is null or empty, "(RAR)" is used.
        String s = r.getConnectorDisplayName();

        if (s!= null)
        {
           s = s.trim();
           if (s.length() > 0)
                return s;
        }

        String name = module.getName();

        if (name == null || name.length() == 0)
            name = "(RAR)";

        return name;
    }
}
