/*
 * Lists a resource adapter's authentication mechanisms in a read-only grid whose editor panel
 * builds new mechanism beans. init builds a PropertySet from PANEL_DATA, sets its type list to
 * preselect the first entry, and wraps it in a PropertyPanel that fills in a default type on every
 * bean it creates. addListeners replaces a null mechanism array with an empty one while
 * sendChanges is false, and registers this node on each mechanism. propertyChange forwards every
 * change to the module and then to the superclass, and re-registers listeners when the mechanisms
 * array changes.
 */
package weblogic.marathon.jca;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import weblogic.connector.descriptor.AuthenticationMechanismMBeanImpl;
import weblogic.management.descriptors.connector.AuthenticationMechanismMBean;
import weblogic.management.descriptors.connector.RAMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.ListProperty;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

public class AuthMechNode extends MainAppNode
    implements PropertyChangeListener
{
    RAMBean bean;
    BeanGrid bg;

    private boolean sendChanges = true;

    /**
     * Only one type is offered, and createNewBean uses this same first element as every new bean's
     * default.
     */
    static final String[] AUTH_TYPE_VALUES = { "BasicPassword" };

    private static final String[] CRED_INTERFACE_VALUES = {
            "javax.resource.spi.security.PasswordCredential",
            "javax.resource.security.PasswordCredential"
    };


    /**
     * The two rows that carry a value array and Boolean.TRUE have one more column than the
     * description row. init casts the authenticationMechanismType property to ListProperty, so
     * that row must keep its value array.
     */
    private Object[][] PANEL_DATA = {
        { "authenticationMechanismType", fmt.getAuthMechType(),
                "authenticationMechanismType", AUTH_TYPE_VALUES,
                Boolean.TRUE},
        { "credentialInterface", fmt.getCredentialInterface(),
                "credentialInterface", CRED_INTERFACE_VALUES,
                Boolean.TRUE},
        { "description", fmt.getDescription(), "description"}
    };

    /**
     * The grid shows only the credential interface and description. The mechanism type can be seen
     * only in the panel.
     */
    private String[][] GRID_DATA = {
        { "credentialInterface", fmt.getCredentialInterface(),
                "credentialInterface"},
        { "description", fmt.getDescription(), "description"}
    };


    public AuthMechNode(MainAppTree t, RAMBean b)
    {
        super(t, null, b);

        bean = b;
        setAllowsChildren(false);

        init();
        addListeners();
    }

    private void addListeners()
    {
        AuthenticationMechanismMBean[] authMechs =
            bean.getAuthenticationMechanisms();

        // A null array is saved back as an empty one with sendChanges false, so this node drops
        // the resulting event and does not forward it.
        if (authMechs == null)
        {
            authMechs = new AuthenticationMechanismMBean[0];

            try {
                sendChanges = false;
                bean.setAuthenticationMechanisms(authMechs);
            } finally {
                sendChanges = true;
            }
        }

        for (int i=0; i < authMechs.length; i++)
        {
            addListener(authMechs[i]);
        }
    }


    public String toString()
    {
        return fmt.getAuthMechs();
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        if (!sendChanges)
            return;
        module().propertyChange(evt);

        super.propertyChange(evt);

        String pName = evt.getPropertyName();
        // Unlike the sibling nodes, this matches the property name from any source without
        // checking the case. It runs after the superclass has already handled the event.
        if ("authenticationmechanisms".equalsIgnoreCase(pName)) {
            addListeners();
        }
    }

    /**
     * A missing class is rethrown as NoClassDefFoundError, an unchecked error, so callers need no
     * try block.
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
     * Filled on the first call to init and reused by every later instance, so the class is looked
     * up only once.
     */
    static Class authenticationMechanismMBeanClass;
    public JComponent getComponent()
    {
        bg.setParentInfo(bean, "authenticationMechanisms");

        AuthenticationMechanismMBean[] beans =
            bean.getAuthenticationMechanisms();


        if (beans == null)
        {
            beans = new AuthenticationMechanismMBean[0];
            bean.setAuthenticationMechanisms(beans);
        }
        bg.setBeans(beans);

        return bg;
    }


    private void init()
    {
        PropertySet ps = new PropertySet(
                authenticationMechanismMBeanClass != null
                        ? authenticationMechanismMBeanClass
                        : (authenticationMechanismMBeanClass =
                        loadClass(
         "weblogic.management.descriptors.connector.AuthenticationMechanismMBean")),
                PANEL_DATA);

        // The cast depends on PANEL_DATA's value array for this property. Dropping it would make
        // the cast throw ClassCastException.
        ListProperty lp = (ListProperty)
                ps.findPropByName("authenticationMechanismType");
        lp.setSelectFirstElement(true);

        PropertyPanel pp = new PropertyPanel(ps)
        {
            public Object createNewBean()
            {
                AuthenticationMechanismMBean bean =
                    new AuthenticationMechanismMBeanImpl();

                // need to initialize the authentication type to something
                bean.setAuthenticationMechanismType(AUTH_TYPE_VALUES[0]);

                return bean;
            }
        };

        // The grid starts empty, and addListeners or getComponent supplies the real mechanisms.
        bg = new BeanGrid(new AuthenticationMechanismMBean[0],
                GRID_DATA, pp);

        bg.setEditable(false);
    }

}
