/*
 * Builds the general settings panel for a session bean: EJB name, transaction type, JNDI and local
 * JNDI names, and a stateless/stateful radio pair. The constructor only stores its arguments;
 * onFirstExpose calls init, which lays out the widgets and fills the fixed choices and the JNDI
 * combo boxes from the descriptor. When a model is present, init then loads its values and binds
 * each widget through the owning BasePanel's addChangeListener. main shows the bare layout in a
 * frame with no model.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.SessionCMBean;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.UIFactory;

public class SessionGeneralPanel  extends BasePanel {

    private SessionCMBean m_model              = null;
    /**
     * Used only to fill the JNDI combo boxes in initUIWithoutModel, which runs even when there is
     * no model.
     */
    private EJBDescriptorMBean m_desc = null;

    private BasePanel m_basePanel          = null;

    private MarathonTextFormatter m_fmt = I18N.getTextFormatter();

    JPanel        m_mainP           = new JPanel(      new GridBagLayout() );
    JPanel        m_keyValueP       = null;
    JTextField    m_ejbNameTF       = UIFactory.getNonEmptyTextField();
    JComboBox     m_transactionTypeCB = UIFactory.getNonEmptyComboBox();
    JComboBox m_jndiNameTF = UIFactory.getComboBox();
    JComboBox m_localJNDINameTF = UIFactory.getComboBox();

    // Session-type
    // One of stateful or stateless - determines the classes needed
    JPanel        m_sessionTypeP    = new JPanel( new GridBagLayout() );
    JRadioButton  m_statelessTB     = new JRadioButton(m_fmt.getStateless());
    JRadioButton  m_statefulTB      = new JRadioButton(m_fmt.getStateful());

    /**
     * Elements reported by getXMLElements.
     */
    String[] xmlElements = { "<ejb-name>", "<jndi-name>", "<local-jndi-name>",
                             "<session-type>"
                             };

    public SessionGeneralPanel(SessionCMBean model, BasePanel basePanel, 
					EJBDescriptorMBean desc) {
	m_model = model;
	m_basePanel  = basePanel;
	m_desc = desc;
    }


    /**
     * Reports no value keys for any input.
     */
    protected Object[] getValueKeys(String[] keys) {
        return new Object[0];
    }

    public String[] getXMLElements() {
        return xmlElements;
    }

    private void init() {
	// layoutUI selects stateless by default; modelToUI runs afterwards so the model's real session
	// type overrides that default.
	layoutUI();
	modelToUI();
	onValueChanged();
    }

    /**
     * Only the session type is read from the argument; the other values come from m_model.
     * modelToUI passes m_model, so both refer to the same bean.
     */
    public void initUIWithModel(SessionCMBean beanCMBean) {
        UIUtils.setComboBoxToItem(m_ejbNameTF, m_model.getEJBName());
        UIUtils.setComboBoxToItem(m_transactionTypeCB, m_model.getTransactionType());
        UIUtils.setComboBoxToItem(m_jndiNameTF, m_model.getJNDIName());
        UIUtils.setComboBoxToItem(m_localJNDINameTF, m_model.getLocalJNDIName());

        // Session type
        boolean isStateless = beanCMBean.isStateless();
        // Both buttons are set explicitly, and the ButtonGroup from layoutUI keeps just one of
        // them selected.
        m_statelessTB.setSelected(isStateless);
        m_statefulTB.setSelected(!isStateless);

        m_basePanel.addChangeListener(m_ejbNameTF, m_model, "<ejb-name>", "EJBName");
        m_basePanel.addChangeListener(m_transactionTypeCB, m_model,
					"<transaction-type>", "TransactionType");
        m_basePanel.addChangeListener(m_jndiNameTF, m_model, 
					"<jndi-name>", "JNDIName");
        m_basePanel.addChangeListener(m_localJNDINameTF, m_model, 
					"<local-jndi-name>", "LocalJNDIName");
        // Both radio buttons drive the single "Stateless" property, passing true for the stateless
        // button and false for the stateful one.
        m_basePanel.addChangeListener(m_statelessTB, m_model,
				      "<jndi-name>", "Stateless", true);
        m_basePanel.addChangeListener(m_statefulTB, m_model,
				      "<jndi-name>", "Stateless", false);
    }

    /**
     * The transaction type choices are fixed to "Bean" and "Container" and made uneditable; null
     * is then passed to setComboBoxToItem before any model value is applied.
     */
    private void initUIWithoutModel() {
        UIUtils.initJNDIComboBoxes(m_jndiNameTF, m_localJNDINameTF, m_desc);

	m_transactionTypeCB.addItem("Bean");
	m_transactionTypeCB.addItem("Container");
	m_transactionTypeCB.setEditable(false);
	UIUtils.setComboBoxToItem(m_transactionTypeCB, null);
    }


    private void layoutUI() {
	// Four label and widget pairs, with mandatory labels marking the EJB name and the transaction
	// type.
	m_keyValueP = UIUtils.createKeyValuePanel(new JComponent[] {
				  UIFactory.getMandatoryLabel(m_fmt.getEJBName()     ), m_ejbNameTF,
				  UIFactory.getMandatoryLabel(m_fmt.getTransactionType()   ), m_transactionTypeCB,
				  UIFactory.getLabel(m_fmt.getJNDIName()    ), m_jndiNameTF,
				  UIFactory.getLabel(m_fmt.getLocalJNDIName()    ), m_localJNDINameTF
				  });

       // Layout the session type panel
       GridBagConstraints c = UIFactory.getGridBagConstraints();
       // Stateless goes in row 0 and stateful in row 1 of the session type box.
       c.gridy = 0;
       UIUtils.addToGridBagPanel(m_sessionTypeP, m_statelessTB, c);

       c.gridy = 1;
       UIUtils.addToGridBagPanel(m_sessionTypeP, m_statefulTB , c);

       m_sessionTypeP.setBorder(BorderFactory.createEtchedBorder() );

       // Add the inner panels to the mainPanel
       c = UIFactory.getGridBagConstraints();
       // Fresh constraints, so the key-value panel takes the first row of m_mainP.
       UIUtils.addToGridBagPanel(m_mainP, m_keyValueP, c);

       // The session type box goes one row below the key-value panel, with a 10-pixel margin on
       // every side.
       c.gridy++;
       c.insets  = new Insets(10,10,10,10);
       UIUtils.addToGridBagPanel(m_mainP, m_sessionTypeP , c);

       Container placeHolder = new JPanel(new BorderLayout());
       // At NORTH of a BorderLayout, m_mainP keeps its preferred height at the top instead of
       // being stretched to fill the space.
       placeHolder.add(m_mainP, BorderLayout.NORTH);

       setLayout(new PercentageLayout());
       add(placeHolder, new Rectangle(0, 0, 100, 100));

       // Make the session type buttons mutually exclusive
       ButtonGroup bg = new ButtonGroup();
       // Grouping makes the two buttons mutually exclusive; stateless stays selected until a model
       // overrides it.
       bg.add(m_statelessTB);
       bg.add(m_statefulTB);
       m_statelessTB.setSelected(true); // Default
   }

  /**
   * Calls layoutUI only, not init, so the null model, owner and descriptor are never used and no
   * listeners are bound.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame("Session");
    SessionGeneralPanel panel = new SessionGeneralPanel(null,null,null);
    
    panel.layoutUI();
    frame.getContentPane().add(panel);
    frame.pack();
    frame.setVisible(true);
  }

  private void onValueChanged() {
  }

  protected void modelToUI() {
    initUIWithoutModel();
    if (m_model != null) {
      initUIWithModel(m_model);
    }
  }


  public void onFirstExpose() {
    init();
  }

}
