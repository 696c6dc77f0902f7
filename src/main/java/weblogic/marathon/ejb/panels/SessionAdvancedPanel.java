/*
 * Builds the advanced settings panel for a session bean, holding two prebuilt sub-panels (one for
 * stateful beans, one for stateless) and showing the one that matches the model's session type.
 * The constructor only stores its arguments; onFirstExpose runs init, which builds both
 * sub-panels, copies model values into the widgets and binds each widget to the model through the
 * owning BasePanel. The panel also listens to the model, so a "<session-type>" change swaps which
 * sub-panel sits at the north of the BorderLayout. Call-by-reference has one checkbox per
 * sub-panel, and both are loaded from and bound to the same model property.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import weblogic.marathon.I18N;
import weblogic.marathon.IXMLElementInfo;
import weblogic.marathon.ejb.model.SessionCMBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.UIFactory;

public class SessionAdvancedPanel
  extends BasePanel
  implements PropertyChangeListener, IXMLElementInfo
{

  /**
   * May be null; modelToUI then skips all loading and binding, and no sub-panel is ever added.
   */
  private SessionCMBean       m_model            = null;
  /**
   * Owner whose addChangeListener writes widget edits back to the model; it must be non-null
   * whenever m_model is non-null.
   */
  private BasePanel           m_basePanel        = null;
  private MarathonTextFormatter m_fmt = I18N.getTextFormatter();

  public JPanel               m_mainP            = null;
  private JLabel              m_persistentStoreDirL = UIFactory.getLabel(m_fmt.getPersistentStoreDirectory());
  private JTextField          m_persistentStoreDirTF    = UIFactory.getTextField();
  private JCheckBox           m_allowConcurrentCallsCBx = UIFactory.getCheckBox(m_fmt.getAllowConcurrentCalls());
  private JCheckBox           m_allowRemoveDuringTxCBx  = UIFactory.getCheckBox(m_fmt.getAllowRemoveDuringTx());
  /**
   * Two checkboxes exist for one property because a Swing component can have only one parent, and
   * each sub-panel needs its own box.
   */
  private JCheckBox           m_callByReferenceCBx      = UIFactory.getCheckBox(m_fmt.getEnableCallByReference());
  private JCheckBox           m_callByReferenceCBx2     = UIFactory.getCheckBox(m_fmt.getEnableCallByReference());

  private JPanel m_statefulPanel = null;
  private JPanel m_statelessPanel = null;

  /**
   * Elements reported by getXMLElements, the same four element names bound in initUIWithModel.
   */
  String[] xmlElements = { "<persistent-store-dir>",
                           "<enable-call-by-reference>",
                           "<allow-concurrent-calls>", 
                           "<allow-remove-during-transaction>"
                         };


  public SessionAdvancedPanel(SessionCMBean model, BasePanel basePanel) {
    m_model  = model;
    m_basePanel = basePanel;
  }

  public JPanel createStatefulPanel() {
    // The stateful sub-panel holds the store directory label and field, the concurrent-calls box,
    // the second call-by-reference box and the remove-during-transaction box.
    JPanel panel = UIUtils.createKeyValuePanel(new JComponent[] {
                                  m_persistentStoreDirL, m_persistentStoreDirTF,
                                  m_allowConcurrentCallsCBx, m_callByReferenceCBx2,
                                  m_allowRemoveDuringTxCBx,
                      	              null
                                  });
    panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), 
         "Properties for Stateful Session Bean"));
    return panel;
  }

  /**
   * The stateless sub-panel holds only the first call-by-reference box.
   */
  private JPanel createStatelessPanel() {
     JPanel panel = 
	UIUtils.createKeyValuePanel(new JComponent[] {
                                  m_callByReferenceCBx,
                                  null,
                                  });
     panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),
       	      "Properties for Stateless Session Bean"));
     return panel;
  }

  public String[] getXMLElements() {
    return xmlElements;
  }

  private void init() {
    // Must run before modelToUI, because initUIWithModel adds one of the sub-panels built here,
    // and both are still null until this call.
    layoutUI();  // Builds the stateful and stateless panels.
    modelToUI();
  }

  private void initUIWithModel() {
    // Picks the sub-panel from the model's current type; propertyChange later replaces this
    // choice.
    m_mainP = m_model.isStateless() ? m_statelessPanel 
				    : m_statefulPanel;
    add(m_mainP, BorderLayout.NORTH);

    UIUtils.setComboBoxToItem(m_persistentStoreDirTF, 
				m_model.getPersistentStoreDir());

    m_allowConcurrentCallsCBx.setSelected(
				m_model.getAllowConcurrentCalls());
    m_allowRemoveDuringTxCBx.setSelected(
				m_model.getAllowRemoveDuringTx());
    m_callByReferenceCBx.setSelected(
				m_model.getEnableCallByReference());
    m_callByReferenceCBx2.setSelected(
				m_model.getEnableCallByReference());

    // Registered once from the single init call, so later "<session-type>" changes on the model
    // reach propertyChange.
    m_model.addPropertyChangeListener(this);
    
    // Init stateful session bean properties.
    m_basePanel.addChangeListener(m_persistentStoreDirTF, m_model,
				  "<persistent-store-dir>",
				  "PersistentStoreDir");
    m_basePanel.addChangeListener(m_allowConcurrentCallsCBx, m_model, 
				  "<allow-concurrent-calls>",
				  "AllowConcurrentCalls");
    m_basePanel.addChangeListener(m_allowRemoveDuringTxCBx, m_model, 
				  "<allow-remove-during-transaction>",
				  "AllowRemoveDuringTx");
    // Init stateless session bean properties.
    m_basePanel.addChangeListener(m_callByReferenceCBx, m_model, 
				  "<enable-call-by-reference>", 
				  "EnableCallByReference");
    // Init stateful session bean properties.
    m_basePanel.addChangeListener(m_callByReferenceCBx2, m_model, 
				  "<enable-call-by-reference>", 
				  "EnableCallByReference");
  }

  /**
   * Runs whether or not a model exists, before any model values are loaded.
   */
  private void initUIWithoutModel() {
      m_persistentStoreDirTF.setEditable(true);
  }

  private void layoutUI() {
    setLayout(new GridBagLayout());

    m_statefulPanel = createStatefulPanel();
    m_statelessPanel = createStatelessPanel();
    
    // Replaces the GridBagLayout set above before any child is added; the NORTH constraint used in
    // initUIWithModel and propertyChange needs this BorderLayout.
    setLayout(new BorderLayout());
  }

  protected void modelToUI() {
    initUIWithoutModel();
    if (m_model != null) {
      initUIWithModel();
    }
  }


  public void onFirstExpose() {
    init();
  }

  private static void log( String s ) {
    System.out.println( "[SessionAdvancedPanel] " + s);
  }

  /**
   * Reacts only to "<session-type>", whose new value must be a Boolean (true means stateless). For
   * example, TRUE while the stateful panel is shown removes m_statefulPanel and adds
   * m_statelessPanel at NORTH. Removing first keeps only one sub-panel in the container.
   */
  public void propertyChange(PropertyChangeEvent evt) {
      String prop = evt.getPropertyName();
      if ("<session-type>".equals(prop)) { 
          remove(m_mainP);
	  boolean isStateless = ((Boolean)evt.getNewValue()).booleanValue();

	  m_mainP = isStateless ? m_statelessPanel 
			        : m_statefulPanel;

          add(m_mainP, BorderLayout.NORTH);
      }
  }
}
