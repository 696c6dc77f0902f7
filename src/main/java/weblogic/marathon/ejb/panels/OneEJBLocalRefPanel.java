/*
 * Swing row editor for one local EJB reference, showing its name, link, type, local-home, local
 * and JNDI name in combo boxes and writing them back to an ILocalEJBRefBean. Construction builds
 * the layout first and then, if a model is present, fills the link choices from the jars and loads
 * the model's values. Picking a link runs a listener that reads the linked bean's descriptor and
 * fills in its type, JNDI name and interfaces. setEditingBean swaps the model and reloads the
 * widgets, and uiToModel copies the widget values back into the model.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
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
import weblogic.marathon.ejb.model.EJBLocalRefCMBean;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.SessionCMBean;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.model.EarCMBean;
import weblogic.marathon.model.ILocalEJBRefBean;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.IBeanRowEditor;
import weblogic.tools.ui.IValidationFeedback;
import weblogic.tools.ui.UIFactory;
import weblogic.tools.ui.config.EdgeBorder;

/**
 * Because isAutoCommit returns false, edits reach the model only when a caller invokes uiToModel.
 */
public class OneEJBLocalRefPanel
extends BasePanel
implements IBeanRowEditor {
  /**
   * The field initializers below use this formatter for their label texts, so it must be declared
   * before them.
   */
  private MarathonTextFormatter m_fmt = I18N.getTextFormatter();;

  /**
   * Holds the reference name as it was when loaded or last written. It is refreshed in init,
   * setEditingBean and uiToModel.
   */
  private String m_originalEjbRefName = null;
  private String m_ejbRefName = null;
  private String m_ejbRefType = null;
  private String m_localHome = null;
  private String m_local = null;
  private String m_ejbLink = null;
  private String m_jndiName = null;

  private ILocalEJBRefBean m_model = null;
  /**
   * The owning EJB, which supplies the jar and descriptor for link lookups and is the parent of
   * any bean built by createNewBean. The test main passes null here.
   */
  private BaseEJBCMBean  m_ejb = null;
  /**
   * Built once and then reused, so the same instance can be removed and re-added on every reload
   * without stacking duplicate listeners.
   */
  private ActionListener m_linkCBListener = null;

  private JPanel m_main1P = null;
  private JPanel m_main2P = null;

  /**
   * The labels for name, type, local-home and local are mandatory, while the JNDI and link labels
   * are plain.
   */
  private JLabel m_ejbRefNameL = UIFactory.getMandatoryLabel(m_fmt.getEJBRefName());
  private JComboBox m_ejbRefNameCB = UIFactory.getComboBox();

  private JLabel m_ejbRefTypeL = UIFactory.getMandatoryLabel(m_fmt.getEJBRefType());
  private JComboBox m_ejbRefTypeCB = UIFactory.getComboBox();

  private JLabel m_localHomeL = UIFactory.getMandatoryLabel(m_fmt.getEJBRefLocalHome());
  private JComboBox m_localHomeCB = UIFactory.getComboBox();

  private JLabel m_localL = UIFactory.getMandatoryLabel(m_fmt.getEJBRefLocal());
  private JComboBox m_localCB = UIFactory.getComboBox();

  private JLabel m_jndiNameL = UIFactory.getLabel(m_fmt.getEJBRefJNDIName());
  private JComboBox m_jndiNameCB = UIFactory.getComboBox();

  private JLabel m_ejbLinkL = UIFactory.getLabel(m_fmt.getEJBRefLink());
  private JComboBox m_ejbLinkCB = UIFactory.getComboBox();

  public OneEJBLocalRefPanel(BaseEJBCMBean ejb, ILocalEJBRefBean oneEjbRef) {
    super(oneEjbRef);
    m_ejb = ejb;
    m_model = oneEjbRef;
    init();
  }

  /**
   * Empties every combo, then puts focus on the name field so a new row can be typed straight
   * away.
   */
  private void clearWidgets() {
    UIUtils.setComboBoxToItem(m_ejbRefTypeCB, null);
    UIUtils.setComboBoxToItem(m_localHomeCB,null);
    UIUtils.setComboBoxToItem(m_localCB, null);
    UIUtils.setComboBoxToItem(m_jndiNameCB, null);
    UIUtils.setComboBoxToItem(m_ejbLinkCB, null);
    UIUtils.setComboBoxToItem(m_ejbRefNameCB, null);

    m_ejbRefNameCB.requestFocus();
  }

  public Object createNewBean() {
    return new EJBLocalRefCMBean(m_ejb);
  }

  public JComponent getComponent() {
    return this;
  }

  public IValidationFeedback getFeedback() {
    // No validation feedback is offered.
    return null;
  }

  public JComponent getFirstFocusComponent() {
    // An editable combo types through its editor component, so focus goes there and falls back to
    // the combo itself if there is none.
    Component cb = m_ejbRefNameCB.getEditor().getEditorComponent();

    return (cb != null) ? (JComponent) cb : m_ejbRefNameCB;
  }

  private String getOriginalEJBRefName() {
    // Reads the name from the model lazily, only when none has been recorded yet.
    if (m_originalEjbRefName == null) {
      m_originalEjbRefName = m_model.getEJBLocalRefName();
    }

    return m_originalEjbRefName;
  }

  private void init() {
    if (m_model != null) m_originalEjbRefName = m_model.getEJBLocalRefName();

    modelToUI();
  }

  private void initUIWithModel() {
    if (m_linkCBListener == null) {
      // Fires when a link is chosen and fills type, JNDI name, local-home and local from the
      // linked bean's descriptor. An empty value leaves the fields untouched.
      m_linkCBListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          String val = UIUtils.getComboBoxValue(m_ejbLinkCB);
          EJBDescriptorMBean ejbDesc = m_ejb.getEJBDescriptor();
          try {
            if (!UIUtils.isEmptyString(val)) {
              String ejbName = val;

              // a link of the form "jar#ejb" refers to a bean in another jar of the ear
              int i = val.indexOf("#");
              // For example, "shop.jar#Cart" gives jarName "shop.jar" and ejbName "Cart". If no
              // jar in the ear has that name, the owning bean's own descriptor is still used.
              if (i != -1) {
                String jarName = val.substring(0, i);
                ejbName = val.substring(i + 1);
                // When a parent module exists, it is cast to an ear.
                EarCMBean earCMBean = (EarCMBean)m_ejb.getEJBJar().getParentModule();
                if (earCMBean != null) {
                  EJBJarCMBean[] jarCMBeans = earCMBean.getJars();
                  for (i=0; i<jarCMBeans.length; i++) {
                    if (jarCMBeans[i].getName().equals(jarName)) {
                      ejbDesc = jarCMBeans[i].getEJBDescriptor();
                      break;
                    }
                  }
                }
              }
              // If the lookup throws WLDeploymentException, it is caught below and its stack trace
              // printed, and no field is changed.
              CompositeMBeanDescriptor ejbRef = new CompositeMBeanDescriptor(ejbName, ejbDesc);
              if (ejbRef != null) {
                // Any bean that is not a SessionMBean is shown as Entity.
                String ejbRefType = (ejbRef.getBean() instanceof SessionMBean) ? "Session" : "Entity"; //$NON-NLS-1$
                UIUtils.setComboBoxToItem(m_ejbRefTypeCB, ejbRefType);
                UIUtils.setComboBoxToItem(m_jndiNameCB, ejbRef.getJNDIName());
                UIUtils.setComboBoxToItem(m_localHomeCB, ejbRef.getLocalHomeInterfaceName());
                UIUtils.setComboBoxToItem(m_localCB, ejbRef.getLocalInterfaceName());
                m_ejbRefNameCB.requestFocus();
              }
            }
          } catch (WLDeploymentException ex) {
            ex.printStackTrace();
          }
        }
      };
    }

    // Listeners are detached before refilling. Otherwise removeAllItems, addItem and the model's
    // link selection could fire the link lookup and overwrite the type, JNDI and interface values
    // just loaded from the model.
    removeChangeListeners();
    m_ejbLinkCB.removeActionListener(m_linkCBListener);

    m_ejbLinkCB.removeAllItems();

    // Candidate jars are every jar of the ear when there is a parent module, or else only this
    // bean's own jar.
    List jarList = new ArrayList();
    ModuleCMBean moduleBean = m_ejb.getEJBJar().getParentModule();
    if (moduleBean != null) {
      EJBJarCMBean[] jarCMBean = ((EarCMBean)moduleBean).getJars();
      for (int i=0; i<jarCMBean.length; i++) jarList.add(jarCMBean[i]);
    } else {
      jarList.add(m_ejb.getEJBJar());
    }

    for (Iterator itr = jarList.iterator(); itr.hasNext(); ) {
      EJBJarCMBean ejbJarCMBean = (EJBJarCMBean)itr.next();
      SessionCMBean[] sessionBeans = ejbJarCMBean.getSessionBeans();
      for (int i=0; i<sessionBeans.length; i++) {
        // Only beans with a local class name are offered. Each entry is "jarName#ejbName", the
        // same form the link listener splits on "#".
        if (sessionBeans[i].getLocalClassName() != null)
          m_ejbLinkCB.addItem(new StringBuffer(String.valueOf(ejbJarCMBean.getName())).append("#").append(sessionBeans[i].getEJBName()).toString());
      }

      EntityCMBean[] entityBeans = ejbJarCMBean.getEntityBeans();
      for (int i=0; i<entityBeans.length; i++) {
        if (entityBeans[i].getLocalClassName() != null)
          m_ejbLinkCB.addItem(new StringBuffer(String.valueOf(ejbJarCMBean.getName())).append("#").append(entityBeans[i].getEJBName()).toString());
      }
    }

    // Model values are applied after the link items exist, so the stored link can select a listed
    // entry.
    UIUtils.setComboBoxToItem(m_ejbRefNameCB, m_model.getEJBLocalRefName());
    UIUtils.setComboBoxToItem(m_ejbRefTypeCB, m_model.getEJBRefType());
    UIUtils.setComboBoxToItem(m_jndiNameCB, m_model.getJNDIName());
    UIUtils.setComboBoxToItem(m_localHomeCB, m_model.getLocalHome());
    UIUtils.setComboBoxToItem(m_localCB, m_model.getLocal());
    UIUtils.setComboBoxToItem(m_ejbLinkCB, m_model.getEJBLink());

    // Re-attached only after loading, so that only later user choices trigger a lookup.
    m_ejbLinkCB.addActionListener(m_linkCBListener);

    // Skipped in this class, since isAutoCommit returns false.
    if (isAutoCommit()) {
      addChangeListener(m_ejbRefNameCB, m_model, "ejb-ref-name", "EJBLocalRefName"); //$NON-NLS-1$ //$NON-NLS-2$
      addChangeListener(m_ejbRefTypeCB, m_model, "ejb-ref-type", "EJBRefType"); //$NON-NLS-1$ //$NON-NLS-2$
      addChangeListener(m_localHomeCB, m_model, "local-home", "LocalHome"); //$NON-NLS-1$ //$NON-NLS-2$
      addChangeListener(m_localCB, m_model, "local", "Local"); //$NON-NLS-1$ //$NON-NLS-2$

      addChangeListener(m_jndiNameCB, m_model, "EJBLocalRefJNDIName", "JNDIName"); //$NON-NLS-1$ //$NON-NLS-2$
      addChangeListener(m_ejbLinkCB, m_model, "ejb-link", "EJBLink"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    m_ejbRefNameCB.requestFocus();
  }

  private void initUIWithoutModel() {
    // The link accepts only listed entries, and the type is limited to Session or Entity.
    m_ejbLinkCB.setEditable(false);
    m_ejbRefTypeCB.addItem("Session"); //$NON-NLS-1$
    m_ejbRefTypeCB.addItem("Entity"); //$NON-NLS-1$
    m_ejbRefTypeCB.setEditable(false);

    setLayout(new GridBagLayout());
    GridBagConstraints gbc = UIFactory.getBasicGridBagConstraints();

    // The name and link go in a top bordered panel. The remaining fields go in a second panel on
    // the next grid row, with weighty 1 and a northwest anchor so it takes the spare height and
    // stays top-left.
    m_main1P = UIUtils.createKeyValuePanel(new JComponent[] {m_ejbRefNameL, m_ejbRefNameCB, m_ejbLinkL, m_ejbLinkCB});
    UIUtils.addToGridBagPanel(this, m_main1P, gbc);

    gbc.gridy++;
    EdgeBorder eb = new EdgeBorder(5, 1);
    m_main1P.setBorder(eb);

    m_main2P = UIUtils.createKeyValuePanel(new JComponent[] {m_ejbRefTypeL, m_ejbRefTypeCB, m_localHomeL, m_localHomeCB, m_localL, m_localCB, m_jndiNameL, m_jndiNameCB});
    gbc.weighty = 1.0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    UIUtils.addToGridBagPanel(this, m_main2P, gbc);
    clearWidgets();
  }

  public boolean isAutoCommit() {
    return false;
  }

  /**
   * A standalone test with a null bean and null model, so only the model-free layout is built.
   */
  public static void main(String[] args) {
    javax.swing.JFrame f = new javax.swing.JFrame("Test"); //$NON-NLS-1$
    OneEJBLocalRefPanel ejbRefPanel = new OneEJBLocalRefPanel(null, null);
    f.getContentPane().add(ejbRefPanel);
    f.pack();
    f.setVisible(true);
  }

  private void modelToUI() {
    // The layout and fixed items are built once here. setEditingBean later reruns only the model
    // part.
    initUIWithoutModel();

    if (m_model != null) {
      initUIWithModel();
    }
  }

  private static void logMessage(String msg) {
    // Prints to standard output with the class name as a prefix.
    System.out.println(new StringBuffer("[OneEJBLocalRefPanel] ").append(msg).toString()); //$NON-NLS-1$
  }

  /**
   * Ignored, so auto-commit stays off.
   */
  public void setAutoCommit(boolean b) {
  }

  public void setEditingBean(Object o) {
    // A null bean leaves the widgets cleared and skips loading.
    m_model = (ILocalEJBRefBean)o;
    clearWidgets();

    if (m_model != null) {
      m_originalEjbRefName = m_model.getEJBLocalRefName();
      initUIWithModel();
    }
  }

  public void uiToModel() {
    // Requires a non-null model.
    String ejbRefName = UIUtils.getComboBoxValue(m_ejbRefNameCB);

    String originalEjbRefName = getOriginalEJBRefName();
    // With no recorded original, the current value counts as the original. For example, original
    // "ejb/A" and typed "ejb/B" differ, so the name is set and "ejb/B" becomes the new original.
    if (originalEjbRefName == null) originalEjbRefName = ejbRefName;
    if (originalEjbRefName == null || !originalEjbRefName.equals(ejbRefName)) {
      m_model.setEJBLocalRefName(ejbRefName);
      m_originalEjbRefName = ejbRefName;
    }

    // The name is set again unconditionally, along with every other field.
    m_model.setEJBLocalRefName(ejbRefName);
    m_model.setEJBLink(UIUtils.getComboBoxValue(m_ejbLinkCB));
    m_model.setEJBRefType(UIUtils.getComboBoxValue(m_ejbRefTypeCB));
    m_model.setJNDIName(UIUtils.getComboBoxValue(m_jndiNameCB));
    m_model.setLocal(UIUtils.getComboBoxValue(m_localCB));
    m_model.setLocalHome(UIUtils.getComboBoxValue(m_localHomeCB));
  }
}
