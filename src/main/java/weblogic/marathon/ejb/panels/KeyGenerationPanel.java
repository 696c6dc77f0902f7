/*
 * Builds a Swing panel for editing an entity bean's automatic key generation settings: a checkbox
 * toggles a group holding a generator type combo box, a generator name text field and a key cache
 * size integer field. onFirstExpose runs init, which lays out the components before modelToUI
 * fills them, because the toggle panel that initUIWithModel listens to is only created in
 * layoutUI. modelToUI always sets up the type choices, the disabled state and the tooltips, and
 * reads the model only when one was supplied. Edits reach the model in two ways: through change
 * listeners registered on the supplied BasePanel, each keyed by an XML element and a property
 * name, and through a toggle panel listener that copies the three values while the checkbox is
 * selected.
 */
package weblogic.marathon.ejb.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.NumberBox;
import weblogic.tools.ui.TogglePanel;
import weblogic.tools.ui.UIFactory;

public class KeyGenerationPanel extends BasePanel 
{
    /**
     * Entity bean being edited; when null, modelToUI skips every step that reads it or writes to
     * it.
     */
    private EntityCMBean  m_model   = null;
    /**
     * Only used to register change listeners and to cascade cleanup; initUIWithModel sets it to
     * null once registration is done.
     */
    private BasePanel     m_basePanel    = null;

    MarathonTextFormatter m_fmt     = I18N.getTextFormatter();
    private JPanel        m_mainP   = new JPanel(new PercentageLayout());
    /**
     * Stays null until layoutUI creates it, so initUIWithModel must run after layoutUI.
     */
    TogglePanel           m_togglePanel = null;

    JCheckBox             m_useAutomaticKeyGenerationCBx  = UIFactory.getCheckBox(
                                                            m_fmt.getUseAutomaticKeyGeneration());
    JLabel                m_generatorTypeL                = UIFactory.getMandatoryLabel(m_fmt.getGeneratorType());
    /**
     * Empty until initUIWithoutModel adds the three generator types.
     */
    JComboBox             m_generatorTypeCB               = UIFactory.getNonEmptyComboBox();
    JLabel                m_generatorNameL                = UIFactory.getMandatoryLabel(m_fmt.getGeneratorName());
    JTextField            m_generatorNameTF               = UIFactory.getNonEmptyTextField();
    JLabel                m_keyCacheSizeL                 = UIFactory.getMandatoryLabel(m_fmt.getKeyCacheSize());
    NumberBox             m_keyCacheSizeCB                =  UIFactory.getIntegerField();

    /**
     * Schema element names for the three generator fields; getXMLElements returns this same array
     * rather than a copy.
     */
    String[] m_xmlElements = {
      "<generator-type>",
      "<generator-type-name>",
      "<key-cache-size>"
    };

    /**
     * Only stores its arguments; no components are built or filled until onFirstExpose.
     */
    public KeyGenerationPanel(EntityCMBean model, BasePanel basePanel) 
    {
      m_model = model;
      m_basePanel = basePanel;
    }

  /**
   * Cleanup resources.
   */
  public void cleanup() 
  {
      m_model = null;
      // Because initUIWithModel nulls m_basePanel, the cleanup is passed on to the base panel only
      // if that method has not run.
      if (m_basePanel != null) {
        m_basePanel.cleanup();
      }
      m_basePanel = null;
  }

  protected Object[] getValueKeys(String[] keys) {
    return new Object[0];
  }

  /**
   * @return an array with the schema elements.
   */
  public String[] getXMLElements() {
    return m_xmlElements;
  }

  /**
   * Order matters: layoutUI creates m_togglePanel, which modelToUI then uses when a model is
   * present.
   */
  private void init() {
    layoutUI();
    modelToUI();
    onValueChanged();
  }

  /**
   * Read settings from model and initialize UI 
   */
  private void initUIWithModel() {

    // doClick selects the checkbox and fires its action listeners, as a user click would; it runs
    // before the change listeners below are added, so those listeners don't see this click.
    if (m_model.getAutomaticKeyGeneration()) {
      m_useAutomaticKeyGenerationCBx.doClick();
    }
    UIUtils.setComboBoxToItem(m_generatorTypeCB, m_model.getGeneratorType());
    UIUtils.setComboBoxToItem(m_generatorNameTF, m_model.getGeneratorName());
    UIUtils.setComboBoxToItem(m_keyCacheSizeCB, m_model.getKeyCacheSize());

    // add action listeners
    m_togglePanel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (m_useAutomaticKeyGenerationCBx.isSelected()) {

          Object generatorType = m_generatorTypeCB.getSelectedItem();
          if (generatorType != null) {
            m_model.setGeneratorType(m_generatorTypeCB.getSelectedItem().toString());
          }

          String generatorName = UIUtils.getComboBoxValue(m_generatorNameTF);
          if (generatorName != null) {
            m_model.setGeneratorName(UIUtils.getComboBoxValue(m_generatorNameTF));
          }

          String keyCacheSize = UIUtils.getComboBoxValue(m_keyCacheSizeCB);
          if (keyCacheSize != null) {
            m_model.setKeyCacheSize(UIUtils.getComboBoxValue(m_keyCacheSizeCB));
          }
        }
      }
    });

    // Each registration links one component to the model under an XML element and a model property
    // name; the checkbox uses <automatic-key-generation>, which is not in m_xmlElements.
    m_basePanel.addChangeListener(m_useAutomaticKeyGenerationCBx, 
                                  m_model, 
                                  "<automatic-key-generation>", 
                                  "AutomaticKeyGeneration");

    m_basePanel.addChangeListener(m_generatorTypeCB, 
                                  m_model, 
                                  "<generator-type>", 
                                  "GeneratorType");

    m_basePanel.addChangeListener(m_generatorNameTF, 
                                  m_model, 
                                  "<generator-type-name>", 
                                  "GeneratorName");

    m_basePanel.addChangeListener(m_keyCacheSizeCB, 
                                  m_model, 
                                  "<key-cache-size>", 
                                  "KeyCacheSize");

    // Cleared after registration, which also stops cleanup from reaching the base panel.
    m_basePanel = null;
  }

  /**
   * Initialize UI state without reference to model. Eg. 
   * Do not read from model here. 
   */
  private void initUIWithoutModel() 
  {

    // Local strings that the anonymous listener below captures to compare against the selected
    // type.
    String SQL_SERVER           = "SQL_SERVER";
    String ORACLE               = "ORACLE";
    String NAMED_SEQUENCE_TABLE = "NAMED_SEQUENCE_TABLE";

    m_generatorTypeCB.addItem(ORACLE);
    m_generatorTypeCB.addItem(SQL_SERVER);
    m_generatorTypeCB.addItem(NAMED_SEQUENCE_TABLE);

    // All inputs and labels start disabled; the type listener below only ever re-enables the name
    // field and its label.
    m_generatorTypeCB.setEnabled(false);
    m_generatorTypeL.setEnabled(false);
    m_generatorNameTF.setEnabled(false);
    m_generatorNameL.setEnabled(false);
    m_keyCacheSizeCB.setEnabled(false);
    m_keyCacheSizeL.setEnabled(false);

    // With the checkbox selected, for example, SQL_SERVER disables the name field and label,
    // NAMED_SEQUENCE_TABLE enables them and shows the table name text, and ORACLE enables them and
    // restores the generator name text. With it unselected, every input and label is disabled
    // again.
    m_generatorTypeCB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e) 
      {
        if (m_useAutomaticKeyGenerationCBx.isSelected()) {
          String type = UIUtils.getComboBoxValue(m_generatorTypeCB);
         
          boolean  tf = SQL_SERVER.equals(type);
          m_generatorNameTF.setEnabled(!tf);
          m_generatorNameL.setEnabled(!tf);

          if (NAMED_SEQUENCE_TABLE.equals(type))
          {
            // The label is rebuilt with a "* " prefix in front of the table name text, replacing
            // the text it was created with.
            m_generatorNameL.setText("* " + m_fmt.getTableName());
          }
          else if (ORACLE.equals(type))
          {
            m_generatorNameL.setText("* " + m_fmt.getGeneratorName());
          }
        }
        else {
          m_generatorTypeCB.setEnabled(false);
          m_generatorTypeL.setEnabled(false);
          m_generatorNameTF.setEnabled(false);
          m_generatorNameL.setEnabled(false);
          m_keyCacheSizeCB.setEnabled(false);
          m_keyCacheSizeL.setEnabled(false);
        }
      }
    });

    UIUtils.addToolTip(m_generatorTypeCB, m_fmt.getGeneratorTypeTT());
    UIUtils.addToolTip(m_generatorNameTF, m_fmt.getGeneratorNameTT());
    UIUtils.addToolTip(m_keyCacheSizeCB, m_fmt.getKeyCacheSizeTT());

  }

  private void layoutUI() 
  {
    // Replaces the PercentageLayout panel made at field initialisation with a label and value grid
    // of three rows.
    m_mainP = UIUtils.createKeyValuePanel(new JComponent[]{
            m_generatorTypeL,             m_generatorTypeCB,
            m_generatorNameL,             m_generatorNameTF,
            m_keyCacheSizeL,              m_keyCacheSizeCB
    });

    setLayout(new GridBagLayout());
    GridBagConstraints gbc = UIFactory.getBasicGridBagConstraints();
    // A weighty of 1 lets the cell take spare vertical space, and NORTHWEST pins the toggle panel
    // to its top-left corner rather than centring it.
    gbc.weighty = 1;
    gbc.anchor  = GridBagConstraints.NORTHWEST;
    
    // The checkbox controls the three-row group held in m_mainP.
    m_togglePanel = new TogglePanel(m_useAutomaticKeyGenerationCBx, m_mainP);
    UIUtils.addToGridBagPanel(this, m_togglePanel, gbc);

  }

  public static void main(String[] args) 
  {
    JFrame frame = new JFrame("MDB");
    // Passes a null model and base panel; modelToUI then skips initUIWithModel, so neither null is
    // dereferenced.
    KeyGenerationPanel panel = new KeyGenerationPanel(null, null);
    panel.init();
    frame.getContentPane().add(panel);
    frame.pack();
    frame.setVisible(true);
  }

  /**
   * Without a model, only the choices, the disabled state and the tooltips are set.
   */
  protected void modelToUI() 
  {
    initUIWithoutModel();
    if (m_model != null) {
      initUIWithModel();
    }
  }

  /**
   * Building the components is deferred until the panel is first shown.
   */
  public void onFirstExpose() 
  {
    init();
  }
 
  private void onValueChanged() 
  {
  }

  private static void logMessage(String msg) {
    System.out.println("[KeyGenerationPanel] " + msg);
  }

  public void uiToModel() 
  {
    throw new RuntimeException("KeyGenerationPanel: uiToModel() NYI...");
  }

}
