/*
 * Edits the General tab of a message-driven bean: its EJB name, JNDI name, destination type,
 * destination JNDI name and subscription durability. The constructor only creates the controls and
 * keeps the model and parent panel. The first expose builds the layout and listeners, fills the
 * controls from the model, binds them through the parent panel, and then sets the durable box's
 * enabled state from the destination type. The destination chooser button lets the user pick a JMS
 * topic or queue JNDI name from a server MBean browser.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

import weblogic.management.MBeanHome;
import weblogic.marathon.I18N;
import weblogic.marathon.IXMLElementInfo;
import weblogic.marathon.MainApp;
import weblogic.marathon.MainAppFrame;
import weblogic.marathon.ejb.model.MessageDrivenCMBean;
import weblogic.marathon.server.ServerData;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.MBeanBrowserDialog;
import weblogic.tools.ui.UIFactory;
import weblogic.tools.ui.Util;

/**
 * Panel for editing the fields inside the 'General' tab for a message-driven
 * bean.
 *
 */

public class MessageDrivenGeneralPanel extends BasePanel
  implements IXMLElementInfo
{

  private MarathonTextFormatter     m_fmt = I18N.getTextFormatter();

  private MessageDrivenCMBean     m_model = null;

  private BasePanel         m_basePanel = null;

  private ServerData                   m_serverData = null;

  /**
   * The two destination types offered in the type combo box; onValueChanged compares the current
   * selection against them.
   */
  private final String                 TOPIC = "javax.jms.Topic";
  private final String                 QUEUE = "javax.jms.Queue";
  JPanel                               m_mainP = null;
  JTextField                           m_ejbNameTF = null;
  JComboBox                            m_jndiNameCB = null;
  JComboBox                            m_destinationTypeCB = null;
  JTextField                           m_destinationJNDINameTF = null;
  JButton                              m_destinationJNDINameChooserB = null;
  JCheckBox                            m_durableCBx = null;
  /**
   * Each of these descriptor element names is also passed to addChangeListener in initUIWithModel.
   * getXMLElements hands back this array itself, not a copy.
   */
  String []                            xmlElements = new String [] {
                                                       "<ejb-name>",
                                                       "<jndi-name>",
                                                       "<destination-jndi-name>",
                                                       "<destination-type>",
                                                       "<subscription-durability>"
                                                     };

  /**
   * Constructor.
   *
   * @param model MessageDrivenCMBean
   * @param basepanel BasePanel
   */
  public MessageDrivenGeneralPanel(MessageDrivenCMBean model,
                                   BasePanel basepanel)
  {
    m_ejbNameTF = UIFactory.getTextField();
    m_jndiNameCB = UIFactory.getComboBox();
    m_destinationTypeCB = UIFactory.getNonEmptyComboBox();
    m_destinationJNDINameTF = UIFactory.getNonEmptyTextField();
    m_durableCBx = UIFactory.getCheckBox(m_fmt.getDurable());
    m_destinationJNDINameChooserB = UIFactory.getChooser();

    m_model = model;
    m_basePanel = basepanel;
  }

  /**
   * Drops the model and then calls cleanup on the parent panel passed to the constructor, so
   * cleaning this tab also cleans its parent.
   */
  public void cleanup()
  {
    m_model = null;

    if (m_basePanel != null)
      m_basePanel.cleanup();

    m_basePanel = null;
  }

  public String [] getXMLElements()
  {
    return xmlElements;
  }

  /**
   * Initialize the panel with the model
   */
  private void init()
  {
    // Order matters: layoutUI must create the panel and attach the listeners, modelToUI must add
    // the combo items before a model value can be selected, and only then can onValueChanged read
    // a real selection.
    layoutUI();
    modelToUI();
    onValueChanged();

  }

  public void initUIWithModel()
  {
    // This is the only place m_serverData is set, and the chooser button's listener reads the
    // MBean home from it.
    m_serverData = ServerData.getInstance();

    // fill in UI
    UIUtils.setComboBoxToItem(m_ejbNameTF, m_model.getEJBName());
    UIUtils.setComboBoxToItem(m_jndiNameCB, m_model.getJNDIName());
    UIUtils.setComboBoxToItem(m_destinationJNDINameTF,
                                           m_model.getDestinationJNDIName());

    m_durableCBx.setSelected(m_model.getDurable());

    UIUtils.setComboBoxToItem(m_destinationTypeCB,
                                           m_model.getDestinationType());

    // Each control is registered with the model, the descriptor element it edits and the model
    // property name, so edits flow back through the parent panel and not through uiToModel.
    m_basePanel.addChangeListener(m_ejbNameTF,
                                  m_model, "<ejb-name>", "EJBName");
    m_basePanel.addChangeListener(m_jndiNameCB,
                                  m_model, "<jndi-name>", "JNDIName");
    m_basePanel.addChangeListener(m_destinationJNDINameTF,
                          m_model, "<destination-jndi-name>", "DestinationJNDIName");

    m_basePanel.addChangeListener(m_destinationTypeCB,
                                  m_model, "<destination-type>", "DestinationType");
    m_basePanel.addChangeListener(m_durableCBx,
                                  m_model, "<subscription-durability>", "Durable");
  }

  private void initUIWithoutModel()
  {
    // QUEUE and TOPIC are the only entries. Index -1 leaves nothing selected until the model's
    // destination type is applied, and making the box non-editable keeps the choice to those two
    // values.
    m_destinationTypeCB.addItem(QUEUE);
    m_destinationTypeCB.addItem(TOPIC);
    m_destinationTypeCB.setSelectedIndex(-1);
    m_destinationTypeCB.setEditable(false);
  }

  public void installEditingListeners(JButton [] lisnrs)
  {
    // Only the four text and combo controls get editing listeners. The durable check box is left
    // out.
    UIUtils.installEditingListeners(new JComponent [] {
                                                       m_ejbNameTF,
                                                       m_jndiNameCB,
                                                       m_destinationTypeCB,
                                                       m_destinationJNDINameTF
                                                      },
                                     lisnrs);
  }

  private void layoutUI()
  {
    final int hgap = 2;
    final int vgap = 2;
    final int labelWidth = 50;
    final int padding = 10;

      // The components come in rows of three: label, editor, and chooser or null. The last row
      // holds the durable check box alone. Only the destination JNDI name row has a chooser
      // button, and only the destination type has a mandatory label.
      m_mainP = UIUtils.createKeyValuePanelWithChoosers(
      new JComponent [] {
              UIFactory.getLabel(m_fmt.getEJBName()),
              m_ejbNameTF,
              null,
              UIFactory.getLabel(m_fmt.getJNDIName()),
              m_jndiNameCB,
              null,
              UIFactory.getMandatoryLabel(m_fmt.getDestinationType()),
              m_destinationTypeCB,
              null,
              UIFactory.getLabel(m_fmt.getDestinationJNDIName()),
              m_destinationJNDINameTF,
              m_destinationJNDINameChooserB,
              m_durableCBx,
              null, null
      });

      setLayout(new BorderLayout());
      add(m_mainP, BorderLayout.NORTH);

      //
      // Add listeners
      //

      m_destinationTypeCB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
              // Every change of destination type re-runs the rule that enables the durable box
              // only for topics.
              onValueChanged();
          }
      });

      m_destinationJNDINameChooserB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent ev) {
          // The bean type and dialog title follow the model's isTopic(), not the current selection
          // in the destination type combo box.
          String beanType = m_model.isTopic()?
              "JMSTopic" : "JMSQueue";
          String title = m_model.isTopic()?
              m_fmt.getPickTopic() : m_fmt.getPickQueue();

          MBeanHome mBeanHome = m_serverData.getMBeanHome();
          MainAppFrame frame = MainApp.getInstance().getFrame();

          // Without an MBean home from the server data the button does nothing. When the dialog
          // returns no value, the field keeps its text.
          if (mBeanHome != null) {
            MBeanBrowserDialog chooser = new MBeanBrowserDialog(frame, title, mBeanHome, beanType, "JNDIName");
            Util.centerWindow(chooser, frame);
            chooser.setVisible(true);
            String value = chooser.getValue();
            if (value !=null) {
               UIUtils.setComboBoxToItem(m_destinationJNDINameTF, value);
             }
          }
         }
      });
	}

  /**
   * Standalone preview with no model and no parent panel; modelToUI then skips initUIWithModel, so
   * the controls show only their default items.
   */
  public static void main(String[] args) {
    JFrame f = new JFrame("MessageDriven");
    MessageDrivenGeneralPanel c2 = new MessageDrivenGeneralPanel(null, null);
    c2.onFirstExpose();
    f.getContentPane().add(c2.m_mainP);
    f.pack();
    f.setVisible(true);
  }

  /**
   * Transferring info from model to UI
   *
   */
  protected void modelToUI()
  {
    initUIWithoutModel();

    if( m_model != null )
      initUIWithModel();

  }


  public void onFirstExpose()
  {
    init();
  }

  /*
   * Enable the editable fields based on the value of destination type.
   * Enable durable if it is a topic, disable it if it is a queue
   */

  private void onValueChanged() {
    // With no selection, for example a new bean whose model gives no destination type, the durable
    // box keeps its current enabled state.
    if (m_destinationTypeCB.getSelectedItem() == null) return;
    if (QUEUE.equals(m_destinationTypeCB.getSelectedItem().toString())) {
       m_durableCBx.setEnabled(false);
     }
    else if (TOPIC.equals(m_destinationTypeCB.getSelectedItem().toString()))
     {
       m_durableCBx.setEnabled(true);
     }
  }

  private static void logMessage(String s)
  {
    System.out.println("[MessageDrivenGeneralPanel] " + s);
  }

  /**
   * Not implemented for this panel.
   */
  public void uiToModel()
  {
    throw new RuntimeException("MessageDrivenGeneralPanel: uiToModel() "
                               + "NYI...");
  }
}
