/*
 * Builds a panel for pointing a message-driven bean at a foreign JMS provider: a checkbox toggles
 * a group of three editable combo boxes for provider URL, connection factory JNDI name and initial
 * context factory. onFirstExpose runs init, which lays out the toggle panel and then runs
 * modelToUI. modelToUI always seeds the default choices and tooltips and adds a checkbox listener
 * that clears all three model values when the box is unchecked. With a model, it also sets the
 * checkbox from the stored provider URL, fills the boxes and registers change listeners on the
 * supplied BasePanel.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.MessageDrivenCMBean;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.TogglePanel;
import weblogic.tools.ui.UIFactory;

public class MessageDrivenForeignProviderPanel extends BasePanel 
{
    /**
     * Bean being edited; the checkbox listener writes to it directly, so it must be non-null
     * whenever the checkbox can be clicked.
     */
    private MessageDrivenCMBean m_model   = null;
    private BasePanel            m_basePanel = null;

    MarathonTextFormatter m_fmt       = I18N.getTextFormatter();
    private JPanel        m_mainP     = new JPanel(new PercentageLayout());
    /**
     * Created in layoutUI around m_mainP, with m_useForeignCBx as its switch.
     */
    TogglePanel           m_togglePanel = null;

    JCheckBox             m_useForeignCBx                 = UIFactory.getCheckBox(m_fmt.getUseForeignProvider());
    
    private JLabel        m_initialContextFactoryL    =  UIFactory.getMandatoryLabel(m_fmt.getInitialContextFactory());
    private JComboBox     m_initialContextFactoryCB   =  UIFactory.getNonEmptyComboBox();

    private JLabel        m_connectionFactoryJNDINameL =  UIFactory.getMandatoryLabel(m_fmt.getConnectionFactoryJNDIName());
    private JComboBox     m_connectionFactoryJNDINameCB=  UIFactory.getNonEmptyComboBox();

    private JLabel        m_providerURLL              =  UIFactory.getMandatoryLabel(m_fmt.getProviderURL());
    private JComboBox     m_providerURLCB             =  UIFactory.getNonEmptyComboBox();

    /**
     * Schema element names for the three provider settings; getXMLElements returns this same
     * array.
     */
    String[] xmlElements = {
        "<initial-context-factory>",
        "<connection-factory-jndi-name>",
        "<provider-url>"
    };

    public MessageDrivenForeignProviderPanel(MessageDrivenCMBean model, BasePanel basePanel) 
    {
      m_model = model;
      m_basePanel = basePanel;
    }

    protected Object[] getValueKeys(String[] keys) {
      return new Object[0];
    }

    public String[] getXMLElements() {
      return xmlElements;
    }
  
    /**
     * Layout runs before modelToUI so that m_togglePanel and the grid exist when values are
     * filled.
     */
    private void init() {
      layoutUI();
      modelToUI();
    }

    private void initUIWithModel() 
    {
      String sInitialContextFactoryCB    = m_model.getInitialContextFactory();
      String sConnectionFactoryJNDINameCB= m_model.getConnectionFactoryJNDIName();
      String sProviderURLCB              = m_model.getProviderURL();

      // Only the provider URL decides the toggle; a bean with a JNDI name but a null URL, for
      // example, leaves the checkbox as it was.
      boolean useForeign                 = (sProviderURLCB != null);

      // Set toggle state
      if (useForeign) {
        // The listener added in initUIWithoutModel fires here as well, but it clears the model
        // only if the box ends up unselected.
        m_useForeignCBx.doClick();
      }

      // populate UI
      UIUtils.setComboBoxToItem(m_initialContextFactoryCB, sInitialContextFactoryCB);
      // The boxes are filled before the change listeners below exist, so loading the model's
      // values is not sent back to it as edits.
      UIUtils.setComboBoxToItem(m_connectionFactoryJNDINameCB, sConnectionFactoryJNDINameCB);
      UIUtils.setComboBoxToItem(m_providerURLCB, sProviderURLCB);

      // Set change listeners
      m_basePanel.addChangeListener(m_initialContextFactoryCB, 
                                    m_model, 
                                    "<initial-context-factory>", 
                                    "InitialContextFactory");

      m_basePanel.addChangeListener(m_connectionFactoryJNDINameCB, 
                                    m_model, 
                                    "<connection-factory-jndi-name>", 
                                    "ConnectionFactoryJNDIName");

      m_basePanel.addChangeListener(m_providerURLCB, 
                                    m_model, 
                                    "<provider-url>", 
                                    "ProviderURL");

      // Unlike the three combo boxes, the checkbox is registered with the same string as both its
      // element key and its property name.
      m_basePanel.addChangeListener(m_useForeignCBx, 
                                    m_model,
                                    "UseForeignJMSProvider", 
                                    "UseForeignJMSProvider");
    }

    /**
     * Initialize UI state without reference to model. Eg. 
     * Do not read from model here. 
     */
    private void initUIWithoutModel() 
    {
      // init connection factory jndi name
      m_connectionFactoryJNDINameCB.addItem("weblogic.jms.MessageDrivenBeanConnectionFactory");
      // Editable, so a JNDI name outside the single suggested entry can be typed in.
      m_connectionFactoryJNDINameCB.setEditable(true);
      // Index -1 leaves the box blank until the model supplies a value.
      m_connectionFactoryJNDINameCB.setSelectedIndex(-1);

      // init provider url
      m_providerURLCB.setEditable(true);

      // init initial context factory
      m_initialContextFactoryCB.setEditable(true);
      // Offered as a choice alongside the WebLogic factory; the box stays editable, so other class
      // names can be typed.
      m_initialContextFactoryCB.addItem("None");
      m_initialContextFactoryCB.addItem("weblogic.jndi.WLInitialContextFactory");
      m_initialContextFactoryCB.setSelectedIndex(-1);

      // Add action listeners
      m_useForeignCBx.addActionListener(new ActionListener() 
      {
        public void actionPerformed(ActionEvent e) 
        {
          // Unchecking writes null to all three provider values in the model at once; checking
          // does not write anything here.
          if (!m_useForeignCBx.isSelected()) {
            m_model.setInitialContextFactory(null);
            m_model.setConnectionFactoryJNDIName(null);
            m_model.setProviderURL(null);
          }
        }
      });

      // tool tips
      UIUtils.addToolTip(m_initialContextFactoryCB, m_fmt.getInitialContextFactoryTT());
      UIUtils.addToolTip(m_connectionFactoryJNDINameCB, m_fmt.getConnectionFactoryJNDINameTT());
      UIUtils.addToolTip(m_providerURLCB, m_fmt.getProviderURLTT());
    }

    /**
     * The toggle panel is the only component added to the panel.
     */
    private void layoutUI() 
    {
        // The rows run from provider URL to initial context factory, the reverse of the order in
        // xmlElements.
        m_mainP = UIUtils.createKeyValuePanel(new JComponent[]{
                m_providerURLL,             m_providerURLCB,
                m_connectionFactoryJNDINameL,     m_connectionFactoryJNDINameCB,
                m_initialContextFactoryL,       m_initialContextFactoryCB,
        });

        setLayout(new BorderLayout());
        m_togglePanel = new TogglePanel(m_useForeignCBx, m_mainP);
        // The toggle panel is placed at NORTH, so it keeps its preferred height at the top of the
        // panel.
        add(m_togglePanel, BorderLayout.NORTH);

    }

    /**
     * Without a model, only the defaults, the tooltips and the checkbox listener are set.
     */
    protected void modelToUI() 
    {
      initUIWithoutModel();
      if (m_model != null) {
        initUIWithModel();
      }
    }

    public void onFirstExpose() 
    {
      init();
    }
 
  private void logMessage(String msg) {
    System.out.println("[MessageDrivenForeign] " + msg);
  }

  public void uiToModel() 
  {
    throw new RuntimeException("MessageDrivenForeignProviderPanel: uiToModel() NYI...");
  }

}
