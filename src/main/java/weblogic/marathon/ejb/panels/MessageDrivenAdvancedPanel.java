/*
 * Builds a Swing panel for a message-driven bean's advanced settings: transaction type, message
 * selector, acknowledge mode, JMS polling interval and JMS client ID, each shown as a label and an
 * editor in a key-value grid. onFirstExpose runs init, which lays out the grid and then runs
 * modelToUI. modelToUI always fills the two fixed choice lists and sets the tooltips. Only when a
 * model exists does it copy the model's values into the editors and register one change listener
 * per editor on the supplied BasePanel, naming the XML element and model property the editor maps
 * to.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.MessageDrivenCMBean;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.NumberBox;
import weblogic.tools.ui.UIFactory;

public class MessageDrivenAdvancedPanel extends BasePanel 
{
  /**
   * Bean being edited; when null, modelToUI leaves the editors unfilled and registers no
   * listeners.
   */
  private MessageDrivenCMBean  m_model   = null;
  /**
   * Target of the change listener registrations in initUIWithModel; a null here with a non-null
   * model would throw there.
   */
  private BasePanel            m_basePanel    = null;

  MarathonTextFormatter m_fmt     = I18N.getTextFormatter();
  /**
   * Replaced by layoutUI with the key-value grid of five rows.
   */
  public JPanel m_mainP  = new JPanel(new PercentageLayout());

  private JLabel         m_transactionTypeL        =  UIFactory.getMandatoryLabel(m_fmt.getTransactionType());
  private JComboBox      m_transactionTypeCB       =  UIFactory.getNonEmptyComboBox();

  private JLabel         m_messageSelectorL        =  UIFactory.getLabel(m_fmt.getMessageSelector());
  private JTextField     m_messageSelectorTF       =  UIFactory.getTextField();

  private JLabel         m_acknowledgeModeL        =  UIFactory.getLabel(m_fmt.getAcknowledgeMode());
  private JComboBox      m_acknowledgeModeCB       =  UIFactory.getComboBox();

  private JLabel         m_jmsPollingIntervalSecondsL  = UIFactory.getLabel(m_fmt.getJMSPollingInterval());
  private NumberBox      m_jmsPollingIntervalSecondsNB = new NumberBox(0, Integer.MAX_VALUE, 10);

  private JLabel         m_jmsClientIdL            =  UIFactory.getLabel(m_fmt.getJMSClientID());
  private JTextField     m_jmsClientIdTF           =  UIFactory.getTextField();

  /**
   * Schema element names, in the same order as the rows in layoutUI; getXMLElements returns this
   * same array.
   */
  String[] xmlElements = {
      "<transaction-type>",
      "<message-selector>",
      "<acknowledge-mode>",
      "<jms-polling-interval-seconds>",
      "<jms-client-id>"
  };

  /**
   * Only stores its arguments; the components are built and filled later, in onFirstExpose.
   */
  public MessageDrivenAdvancedPanel(MessageDrivenCMBean model, BasePanel basePanel) 
  {
    m_model = model;
    m_basePanel = basePanel;
  }

  protected Object[] getValueKeys(String[] keys) 
  {
    return new Object[0];
  }

  public String[] getXMLElements() 
  {
    return xmlElements;
  }

  /**
   * layoutUI must come first so the editors are in the grid before modelToUI sets their values.
   */
  private void init() 
  {
    layoutUI();
    modelToUI();
    onValueChanged();
  }

  /**
   * Values are set before any change listener is registered, so loading the model's own values is
   * not reported back to it as edits.
   */
  private void initUIWithModel() 
  {
    // transactiontype
    UIUtils.setComboBoxToItem(m_transactionTypeCB, m_model.getTransactionType());

    // messageselector
    UIUtils.setComboBoxToItem(m_messageSelectorTF, m_model.getMessageSelector());

    // acknowledgemode
    UIUtils.setComboBoxToItem(m_acknowledgeModeCB, m_model.getAcknowledgeMode());

    // JMS Polling Interval Seconds
    m_jmsPollingIntervalSecondsNB.setValue(
         Integer.parseInt(m_model.getJMSPollingIntervalSeconds()));

    // JMS ClientID
    UIUtils.setComboBoxToItem(m_jmsClientIdTF, m_model.getJMSClientID());

    // Set change listeners

    m_basePanel.addChangeListener(m_transactionTypeCB, 
                                  m_model, 
                                  "<transaction-type>", 
                                  "TransactionType");

    m_basePanel.addChangeListener(m_messageSelectorTF, 
                                  m_model, 
                                  "<message-selector>", 
                                  "MessageSelector");

    m_basePanel.addChangeListener(m_acknowledgeModeCB, 
                                  m_model, 
                                  "<acknowledge-mode>", 
                                  "AcknowledgeMode");

    // The polling interval is mapped by the JMSPollingIntervalSeconds property, so changes to the
    // number box go back to the model under that name.
    m_basePanel.addChangeListener(m_jmsPollingIntervalSecondsNB, 
                                  m_model, 
                                  "<jms-polling-interval-seconds>", 
                                  "JMSPollingIntervalSeconds");

    m_basePanel.addChangeListener(m_jmsClientIdTF, 
                                  m_model, 
                                  "<jms-client-id>", 
                                  "JMSClientID");
  }

  /**
   * Initialize UI state without reference to model. Eg. 
   * Do not read from model here. 
   */
  private void initUIWithoutModel() 
  {
    // transaction type
    m_transactionTypeCB.addItem("Bean");
    m_transactionTypeCB.addItem("Container");
    // Not editable, so the transaction type is limited to the two listed items.
    m_transactionTypeCB.setEditable(false);
    // Index -1 leaves nothing selected, so the box stays blank unless the model supplies a value.
    m_transactionTypeCB.setSelectedIndex(-1);

    // acknowledge mode 
    m_acknowledgeModeCB.addItem("Auto-acknowledge");
    m_acknowledgeModeCB.addItem("Dups-ok-acknowledge");
    m_acknowledgeModeCB.setEditable(false);
    // Same as the transaction type: only the two listed modes can be chosen, and none is selected
    // at first.
    m_acknowledgeModeCB.setSelectedIndex(-1);

    // message selector
    m_messageSelectorTF.setEditable(true);

    // JMS Polling interval
    m_jmsPollingIntervalSecondsNB.setEditable(true);

    // JMS JMSClientID
    m_jmsClientIdTF.setEditable(true);

    // tool tips
    UIUtils.addToolTip(m_transactionTypeCB, m_fmt.getTransactionTypeTT());
    UIUtils.addToolTip(m_messageSelectorTF, m_fmt.getMessageSelectorTT());
    UIUtils.addToolTip(m_acknowledgeModeCB, m_fmt.getAcknowledgeModeTT());
    UIUtils.addToolTip(m_jmsPollingIntervalSecondsNB, m_fmt.getJMSPollingIntervalTT());
    UIUtils.addToolTip(m_jmsClientIdTF, m_fmt.getJMSClientIDTT());
  }

  private void layoutUI() {
    // Each pair of label and editor becomes one row of the grid, from transaction type down to
    // client ID.
    m_mainP = UIUtils.createKeyValuePanel(new JComponent[]{m_transactionTypeL,        m_transactionTypeCB,
                                                           m_messageSelectorL,        m_messageSelectorTF,
                                                           m_acknowledgeModeL,        m_acknowledgeModeCB,
                                                           m_jmsPollingIntervalSecondsL, m_jmsPollingIntervalSecondsNB,
                                                           m_jmsClientIdL,              m_jmsClientIdTF});

    setLayout(new BorderLayout());
    // Placing the grid at NORTH keeps the rows at their preferred height at the top of the panel.
    add(m_mainP, BorderLayout.NORTH);
  }

  public static void main(String[] args) 
  {
    JFrame frame = new JFrame("MDB");
    // Opens the panel in a frame with neither a model nor a base panel.
    MessageDrivenAdvancedPanel panel = new MessageDrivenAdvancedPanel(null, null);
    frame.getContentPane().add(panel);
    frame.pack();
    frame.setVisible(true);
  }

  /**
   * The fixed choices and tooltips go in first, whether or not a model is present.
   */
  protected void modelToUI() 
  {
    initUIWithoutModel();
    if (m_model != null) {
      initUIWithModel();
    }
  }

  public void onFirstExpose() {
    init();
  }
 
  private void onValueChanged() {
  }

  private static void logMessage(String msg) 
  {
    System.out.println("[MDAdvancedPanel] " + msg);
  }

  public void uiToModel() 
  {
    throw new RuntimeException("MessageDrivenAdvancedPanel: uiToModel() NYI...");
  }
}
