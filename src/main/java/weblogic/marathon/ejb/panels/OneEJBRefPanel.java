/*
 * A Swing editor for one EJB reference, with combo boxes for the reference name, link, type, home,
 * remote and JNDI name, which it copies to and from an IRemoteEJBRefBean. Construction runs init
 * and then modelToUI, which lays the widgets out once and, when a model exists, fills the link
 * list and the values through initUIWithModel. The link list holds "jar#ejb" entries for session
 * and entity beans that have a remote class name, taken from every jar of the enclosing ear or
 * only from the bean's own jar. Picking a link fills in the type, JNDI, home and remote values
 * from the linked bean's descriptor. setEditingBean swaps the model and refreshes the widgets, and
 * uiToModel writes all six values back.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import weblogic.ejb20.WLDeploymentException;
import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb11.SessionMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.BaseEJBCMBean;
import weblogic.marathon.ejb.model.EJBRefCMBean;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.SessionCMBean;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.model.EarCMBean;
import weblogic.marathon.model.IRemoteEJBRefBean;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.IBeanRowEditor;
import weblogic.tools.ui.IValidationFeedback;
import weblogic.tools.ui.UIFactory;
import weblogic.tools.ui.config.EdgeBorder;

public class OneEJBRefPanel extends BasePanel implements IBeanRowEditor {
    /**
     * This field must stay declared above the labels, because field initializers run in textual
     * order and the label initializers call m_fmt.
     */
    private MarathonTextFormatter m_fmt = I18N.getTextFormatter();

    // model values
    private String m_originalEjbRefName = null;
    private String m_ejbRefName = null;
    private String m_ejbRefType = null;
    private String m_remote = null;
    private String m_ejbLink = null;
    private String m_jndiName = null;

    // model
    private IRemoteEJBRefBean m_model = null;
    /**
     * The EJB that owns the reference; new beans, the descriptor lookup and the jar listing all go
     * through it, so initUIWithModel needs it non-null.
     */
    private BaseEJBCMBean m_ejb = null;

    // listeners
    private ActionListener m_linkCBListener = null;

    // UI widgets
    private JPanel m_main1P = null;
    private JPanel m_main2P = null;

    private JLabel m_ejbRefNameL = UIFactory.getMandatoryLabel(m_fmt.getEJBRefName());
    private JComboBox m_ejbRefNameCB = UIFactory.getComboBox();

    private JLabel m_ejbRefTypeL = UIFactory.getMandatoryLabel(m_fmt.getEJBRefType());
    private JComboBox m_ejbRefTypeCB = UIFactory.getComboBox();

    private JLabel m_homeL = UIFactory.getMandatoryLabel(m_fmt.getEJBRefHome());
    private JComboBox m_homeCB = UIFactory.getComboBox();

    private JLabel m_remoteL = UIFactory.getMandatoryLabel(m_fmt.getEJBRefRemote());
    private JComboBox m_remoteCB = UIFactory.getComboBox();

    private JLabel m_jndiNameL = UIFactory.getLabel(m_fmt.getEJBRefJNDIName());
    private JComboBox m_jndiNameCB = UIFactory.getComboBox();

    private JLabel m_ejbLinkL = UIFactory.getLabel(m_fmt.getEJBRefLink());
    private JComboBox m_ejbLinkCB = UIFactory.getComboBox();

    /**
    * Creates the panel for the given EJB and reference bean.
    */
    public OneEJBRefPanel(BaseEJBCMBean ejb, IRemoteEJBRefBean bean) {
        super(bean);
        m_ejb = ejb;
        m_model = bean;
        // This runs after m_ejb and m_model are assigned because initUIWithModel reads both.
        init();
    }

    private void clearWidgets() {
        UIUtils.setComboBoxToItem(m_ejbRefTypeCB, null);
        UIUtils.setComboBoxToItem(m_homeCB, null);
        UIUtils.setComboBoxToItem(m_remoteCB, null);
        UIUtils.setComboBoxToItem(m_jndiNameCB, null);
        UIUtils.setComboBoxToItem(m_ejbLinkCB, null);
        // The name combo is cleared last so that the focus request below lands on it.
        UIUtils.setComboBoxToItem(m_ejbRefNameCB, null);
        m_ejbRefNameCB.requestFocus();
    }

    /**
    * @see IBeanRowEditor#createNewBean()
    */
    public Object createNewBean() {
        // New reference beans are bound to the EJB given at construction.
        return new EJBRefCMBean(m_ejb);
    }

    public JComponent getComponent() {
        return this;
    }

    public IValidationFeedback getFeedback() {
        return null;
    }

    public JComponent getFirstFocusComponent() {
        // When the combo has an editor component, that is returned so focus reaches the text
        // field; otherwise the combo itself is returned.
        Component editor = m_ejbRefNameCB.getEditor().getEditorComponent();
        if (editor != null) {
            return (JComponent)editor;
        } else {
            return m_ejbRefNameCB;
        }
    }

    /**
    * Get the stored reference name.
    */
    private String getOriginalEJBRefName() {
        // The name is cached on the first call and returned thereafter, until setEditingBean or
        // uiToModel replace it.
        if (m_originalEjbRefName == null) {
            m_originalEjbRefName = m_model.getEJBRefName();
        }
        return m_originalEjbRefName;
    }



    /**
    * Initialize the UI.
    */
    private void init() {
        // The loaded name is recorded before the widgets change, so uiToModel can tell whether the
        // user renamed the reference.
        if (m_model != null)
            m_originalEjbRefName = m_model.getEJBRefName();
        modelToUI();
    }
    /**
    * Initialize the UI with the model.
    */
    private void initUIWithModel() {
        // create our handlers
        if (m_linkCBListener == null) {
            // The listener is created once and reused, so the remove and add calls below always
            // act on the same instance and it is never registered twice across repeated
            // setEditingBean calls.
            m_linkCBListener =
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        String selectedItem= UIUtils.getComboBoxValue(m_ejbLinkCB);
                        EJBDescriptorMBean desc = m_ejb.getEJBDescriptor();
                        String ejbName = null;

                        // check if the link is for an ejb in an application sharing the same
                        // enclosing application
                        try {
                            // An empty selection leaves every field unchanged.
                            if (!UIUtils.isEmptyString(selectedItem)) {
                                ejbName = selectedItem;
                                // if the link names a jar, split it off the
                                // selected name
                                int offset = selectedItem.indexOf("#");
                                // For example, "app.jar#Cart" splits into jarName "app.jar" and
                                // ejbName "Cart"; a value without "#" is used whole, against the
                                // current EJB's descriptor.
                                if (offset != -1) {
                                    String jarName = selectedItem.substring(0, offset);
                                    ejbName = selectedItem.substring(offset + 1);

                                    // we also need to find the descriptor for the ejb and
                                    // use that to pull the home and remote classnames from
                                    EarCMBean ear = (EarCMBean)m_ejb.getEJBJar().getParentModule();
                                    if (ear != null) {
                                        EJBJarCMBean[] ejbJars = ear.getJars();
                                        for (int i = 0; i < ejbJars.length; i++) {
                                            if (ejbJars[i].getName().equals(jarName)) {
                                                desc = ejbJars[i].getEJBDescriptor();
                                                break;
                                            }
                                        }
                                    }
                                }

                                // look up the bean in the chosen descriptor
                                CompositeMBeanDescriptor cmd =
                                    new CompositeMBeanDescriptor(ejbName, desc);

                                // fill in the reference details from the linked bean
                                if (cmd != null) {
                                    // Any bean that is not a SessionMBean is treated as "Entity".
                                    String type = cmd.getBean() instanceof SessionMBean ? "Session" : "Entity";
                                    UIUtils.setComboBoxToItem(m_ejbRefTypeCB, type);
                                    UIUtils.setComboBoxToItem(m_jndiNameCB, cmd.getJNDIName());
                                    UIUtils.setComboBoxToItem(m_homeCB, cmd.getHomeInterfaceName());
                                    UIUtils.setComboBoxToItem(m_remoteCB, cmd.getRemoteInterfaceName());
                                    m_ejbRefNameCB.requestFocus();
                                }
                            }
                        } catch (WLDeploymentException ex) {
                            // A failed descriptor lookup is only printed, and the combos keep
                            // their current values.
                            ex.printStackTrace();
                        }
                    }
                };
        }

        // remove listeners
        removeChangeListeners();

        // remove our handlers
        m_ejbLinkCB.removeActionListener(m_linkCBListener);

        // create a list of all session and entity beans with a remote interface
        m_ejbLinkCB.removeAllItems();
        // now build a list of all jars this ejb can access
        List jarList = new ArrayList();

        // Inside an ear, every jar is listed, and the parent is cast to EarCMBean.
        ModuleCMBean parentModule = m_ejb.getEJBJar().getParentModule();
        if (parentModule != null) {
            EJBJarCMBean[] beans = ((EarCMBean)parentModule).getJars();
            for (int i = 0; i < beans.length; i++) {
                jarList.add(beans[i]);
            }
        } else {
           // all ejbs are within the same jar
           jarList.add(m_ejb.getEJBJar());
        }

        for (java.util.Iterator iter = jarList.iterator(); iter.hasNext(); ) {
            EJBJarCMBean jar = (EJBJarCMBean)iter.next();
            // add in session beans
            SessionCMBean[] beans = jar.getSessionBeans();
            for (int i = 0; i < beans.length; i++) {
                // Only beans with a non-null remote class name are offered.
                String homeName = beans[i].getRemoteClassName();
                if (homeName != null) {
                    // Entries use the "jar#ejb" form that the link handler splits on "#".
                    m_ejbLinkCB.addItem(jar.getName() + "#" + beans[i].getEJBName());
                }
            }

            // add in entity beans
            EntityCMBean[] entityBeans = jar.getEntityBeans();
            for (int i = 0; i < entityBeans.length; i++) {
                String homeName = entityBeans[i].getRemoteClassName();
                if (homeName != null) {
                    m_ejbLinkCB.addItem(jar.getName() + "#" + entityBeans[i].getEJBName());
                }
            }
        }

        UIUtils.setComboBoxToItem(m_ejbRefNameCB, m_model.getEJBRefName());
        UIUtils.setComboBoxToItem(m_ejbRefTypeCB, m_model.getEJBRefType());
        UIUtils.setComboBoxToItem(m_jndiNameCB, m_model.getJNDIName());
        UIUtils.setComboBoxToItem(m_homeCB, m_model.getHome());
        UIUtils.setComboBoxToItem(m_remoteCB, m_model.getRemote());
        // The link is selected while the handler is still detached, so the model's stored home and
        // remote survive.
        UIUtils.setComboBoxToItem(m_ejbLinkCB, m_model.getEJBLink());

        // restore our handlers
        m_ejbLinkCB.addActionListener(m_linkCBListener);

        // setup live updating
        if (isAutoCommit()) {
            addChangeListener(m_ejbRefNameCB, m_model, "<ejb-ref-name>", "EJBRefName");
            addChangeListener(m_ejbRefTypeCB, m_model, "<ejb-ref-type>", "EJBRefType");
            addChangeListener(m_homeCB, m_model, "<ejb-ref-home>", "Home");
            addChangeListener(m_remoteCB, m_model, "<ejb-ref-remote>", "Remote");
            addChangeListener(m_jndiNameCB, m_model, "EJBRefJNDIName", "JNDIName");
            addChangeListener(m_ejbLinkCB, m_model, "<ejb-link>", "EJBLink");
        }
        // set field focus
        m_ejbRefNameCB.requestFocus();
    }

    /**
    * Initialize the UI without the model.
    */
    private void initUIWithoutModel() {
        // The link combo only accepts listed entries, and the type combo only accepts "Session" or
        // "Entity".
        m_ejbLinkCB.setEditable(false);
        m_ejbRefTypeCB.addItem("Session");
        m_ejbRefTypeCB.addItem("Entity");
        m_ejbRefTypeCB.setEditable(false);

        setLayout(new GridBagLayout());
        GridBagConstraints gbc = UIFactory.getBasicGridBagConstraints();


        // top section
        m_main1P = UIUtils.createKeyValuePanel(new JComponent[] {
                        m_ejbRefNameL, m_ejbRefNameCB,
                        m_ejbLinkL, m_ejbLinkCB});
        UIUtils.addToGridBagPanel(this, m_main1P, gbc);
        // The bottom section goes on the next grid row.
        gbc.gridy++;
        EdgeBorder eb = new EdgeBorder(5, 1);
        m_main1P.setBorder(eb);

        // bottom section
        m_main2P = UIUtils.createKeyValuePanel(new JComponent[] {
                        m_ejbRefTypeL, m_ejbRefTypeCB,
                        m_homeL, m_homeCB,
                        m_remoteL, m_remoteCB,
                        m_jndiNameL, m_jndiNameCB});
        // weighty 1 gives the bottom section the extra height, and it is anchored to the top left.
        gbc.weighty = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        UIUtils.addToGridBagPanel(this, m_main2P, gbc);

        // clear the UI
        clearWidgets();
    }

    /**
    * @see IBeanRowEditor#isAutoCommit()
    */
    public boolean isAutoCommit() {
        return false;
    }

    /**
     * Runs the panel in a frame with no EJB and no model, so only the model-free layout path
     * executes.
     */
    public static void main(String argv[]) {
        JFrame f = new JFrame("Test");
        OneEJBRefPanel p = new OneEJBRefPanel(null, null);
        f.getContentPane().add(p);
        f.pack();
        f.setVisible(true);
    }

    private void modelToUI() {
        initUIWithoutModel();
        if (m_model != null) {
            initUIWithModel();
        }
    }

    /**
    * Log a message string.
    */
    private static void logMessage(String s) {
        System.out.println("[OneEJBRefPanel] "+ s);
    }

    /**
    * @see IBeanRowEditor#setAutoCommit(boolean)
    */
    public void setAutoCommit(boolean autoCommit) {
        // not supported
    }

    /**
    * @see IBeanRowEditor#setEditingBean(java.lang.Object)
    */
    public void setEditingBean(Object bean) {
        // A bean that is not an IRemoteEJBRefBean throws ClassCastException; the widgets are
        // cleared first, so a null bean leaves the panel empty.
        m_model = (IRemoteEJBRefBean)bean;
        clearWidgets();
        if (m_model != null) {
            // The original name is reset so the next uiToModel compares against this bean.
            m_originalEjbRefName = m_model.getEJBRefName();
            initUIWithModel();
        }
    }

    /**
    * Copy the UI values into the model.
    */
    public void uiToModel() {
        // If no original name exists, the new name counts as unchanged. On a rename, for example
        // from "ejb/A" to "ejb/B", the original becomes "ejb/B". All six values are then written
        // unconditionally, which requires m_model to be non-null.
        String newKey = UIUtils.getComboBoxValue(m_ejbRefNameCB);
        String oldKey = getOriginalEJBRefName();
        if (oldKey == null)
            oldKey = newKey;

        if (oldKey == null || !oldKey.equals(newKey)) {
           m_model.setEJBRefName(newKey);
           m_originalEjbRefName = newKey;
        }
        m_model.setEJBRefName(newKey);
        m_model.setEJBLink(UIUtils.getComboBoxValue(m_ejbLinkCB));
        m_model.setEJBRefType(UIUtils.getComboBoxValue(m_ejbRefTypeCB));
        m_model.setJNDIName(UIUtils.getComboBoxValue(m_jndiNameCB));
        m_model.setRemote(UIUtils.getComboBoxValue(m_remoteCB));
        m_model.setHome(UIUtils.getComboBoxValue(m_homeCB));
    }
}
