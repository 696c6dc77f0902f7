/*
 * Builds and runs a Swing panel that edits the persistence settings of an entity bean model: the
 * primary key class and field, the transaction timeout, the container-managed data source and
 * table, and related flags. The constructor builds nothing. The first exposure runs init, which
 * lays out the widgets, fills them from the model, installs listeners that write edits back, and
 * then syncs enabled states with the CMP checkbox. The panel also listens to the shared ServerData
 * for server connections, which refresh its cached data sources. It listens to the model for
 * primary key field changes as well. cleanup drops the server listener and the model reference.
 */
package weblogic.marathon.ejb.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

import weblogic.management.descriptors.ejb11.CMPFieldMBean;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.server.Server;
import weblogic.marathon.server.ServerData;
import weblogic.marathon.server.ServerDataListener;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.KeyValueLayout;
import weblogic.tools.ui.ListDialog;
import weblogic.tools.ui.NumberBox;
import weblogic.tools.ui.UIFactory;

public class PersistencePanel extends BasePanel implements ServerDataListener, PropertyChangeListener {
	/**
	 * Wrapper type names offered as primary key classes. init copies them into m_langTypes before
	 * initUIWithoutModel sorts this array in place, so the set is not affected by the reordering.
	 */
	String LANG_TYPES[] = {
		"java.lang.Boolean",
		"java.lang.String",
		"java.lang.Integer",
		"java.lang.Double",
		"java.lang.Byte",
		"java.lang.Short",
		"java.lang.Long",
		"java.lang.Float"
	};
	/**
	 * Used as a set: each type name maps to itself, and the primary key class listener tests
	 * membership with get() != null.
	 */
	private HashMap m_langTypes = new HashMap();

    private EntityCMBean 		m_model 			= null;
    private BasePanel 			m_basePanel			= null;
    private MarathonTextFormatter m_fmt				= I18N.getTextFormatter();
    /**
     * Data sources cached for the table chooser. It starts empty, so the first chooser click loads
     * them; onConnect replaces it while the panel is showing.
     */
    private HashMap				m_sources 			= new HashMap();
	/**
	 * Set only in initUIWithoutModel. cleanup calls it directly, so cleanup needs onFirstExpose to
	 * have run first.
	 */
	private ServerData 			m_serverData 		= null;

    private JPanel             m_mainP               = new JPanel (new GridBagLayout());
    private JPanel             m_primKeyClassP       = null;
	private JLabel 			   m_primKeyFieldL		 = UIFactory.getLabel (m_fmt.getPrimaryKeyField());
	private JComboBox          m_primKeyClassCB      = UIFactory.getNonEmptyComboBox();
	private JComboBox 		   m_primKeyFieldCB		 = UIFactory.getComboBox();
	private NumberBox          m_transTimeoutSecondsCB	 = UIFactory.getIntegerField();
	private JCheckBox          m_isCmpCBx            = UIFactory.getCheckBox (m_fmt.getCMP());
	private JPanel             m_isCmpToggleP        = null;
	private JPanel             m_subToggleP          = new JPanel(new GridBagLayout());
	private JPanel             m_cmpP                = null;
	private JLabel             m_dataSourceNameL     = UIFactory.getMandatoryLabel (m_fmt.getDatasourceName());
	private JTextField         m_dataSourceNameTF    = UIFactory.getNonEmptyTextField();
	private JButton            m_dataSourceNameChooserB = UIFactory.getChooser();
	private JLabel             m_tableNameL          = UIFactory.getLabel (m_fmt.getTableName());
	private JTextField         m_tableNameTF         = UIFactory.getTextField();
	private JButton            m_tableNameChooserB   = UIFactory.getChooser();
	private JLabel             m_abstractSchemaNameL = UIFactory.getLabel(m_fmt.getAbstractSchemaName());
	private JTextField         m_abstractSchemaNameTF= UIFactory.getTextField();
	private JLabel             m_delayDatabaseInsertUntilL  = UIFactory.getLabel(m_fmt.getDelayDatabaseInsert());
	private JComboBox          m_delayDatabaseInsertUntilCB = UIFactory.getComboBox();
	private JPanel	      	   m_ejbSettingsP        = new JPanel();
	private JCheckBox          m_delayUpdatesCB      = new JCheckBox(m_fmt.getDelayUpdatesUntil());
	private JCheckBox 		   m_useSelectForUpdateCBx = UIFactory.getCheckBox(m_fmt.getUseSelectForUpdate());
	private JCheckBox          m_reentrantCB         = new JCheckBox(m_fmt.getReentrant());
	private JPanel			   m_cmpVersionP   		 = new JPanel (new GridBagLayout());
	private JCheckBox 		   m_cmp1	  	 		 = UIFactory.getCheckBox (m_fmt.get1X());
	private JCheckBox 		   m_cmp2 		 		 = UIFactory.getCheckBox (m_fmt.get2X());
	private JPanel 			   m_persistenceTypeP	 = new JPanel (new GridBagLayout());
	private JCheckBox		   m_wl6 		 		 = UIFactory.getCheckBox (m_fmt.getWeblogic6());
	private JCheckBox   	   m_other		  		 = UIFactory.getCheckBox (m_fmt.getOther());
	
    private JCheckBox 	  m_cb1[] = {m_cmp1, m_cmp2 };
    private Integer   	  m_v1[] = {new Integer (11), new Integer (20) };
    private JCheckBox     m_cb2[] = {m_wl6, m_other };
    private Integer   	  m_v2[] = {new Integer (1), new Integer(3), new Integer (2) };
	
    /**
     * Element tags handed out by getXMLElements, which returns this same array rather than a copy,
     * so changes a caller makes show up here.
     */
    String xmlElements[] = {
        "<data-source-name>",
        "<table-name>",
        "<trans-timeout-seconds>",
        "<persistence-type>",
        "<reentrant>",
        "<type-identifier>",
        "<type-version>",
        "<type-storage>",
        "<cmp-version>",
        "<prim-key-class>",
        "<primkey-field>",

    };
    
    /**
     * Constructor
     * @param model 	 EntityCMBean
     * @param basePanel	 BasePanel
     */
    public PersistencePanel (EntityCMBean model, BasePanel basePanel) {
        // Only stores references; all widget building waits for onFirstExpose. The model must be
        // set by then, because layoutUI and initUIWithoutModel call it without a null check.
        m_model              = model;
        m_basePanel          = basePanel;
    }

    /**
     * cleanup code
     *
     */
    public void cleanup() {
        super.cleanup ();
        m_serverData.removeServerDataListener (this);
        m_model = null;
        if (m_basePanel != null)
          m_basePanel.cleanup();
        m_basePanel = null;
    }

	/**
	 * If CMP 1.1, disable the widgets that only apply to CMP 2.0.
	 *
	 */
	private void enableWidgets(boolean isCmp1) {
		// Passing true, for CMP version 11, disables these four widgets; any other version enables
		// them.
		m_abstractSchemaNameTF.setEnabled(!isCmp1);
		m_delayUpdatesCB.setEnabled(!isCmp1);
		m_useSelectForUpdateCBx.setEnabled(!isCmp1);
		m_reentrantCB.setEnabled(!isCmp1);
	}
	
    public String getDataSourceName() {
        return getDataSourceNameJ().getText();
    }

    public JTextComponent getDataSourceNameJ() {
        return m_dataSourceNameTF;
    }

    public JTextComponent getTableNameJ() {
        return m_tableNameTF;
    }

    public String[] getXMLElements() {
        return xmlElements;
    }

    /**
     * Init code
     */
    private void init() {
		// The lookup set is filled first so that the primary key class listener installed during
		// modelToUI can consult it.
		for (int i = 0; i < LANG_TYPES.length; i++) {
			m_langTypes.put (LANG_TYPES[i], LANG_TYPES[i]);
		}
		// Widgets are placed before modelToUI fills them and attaches listeners. The final
		// onValueChanged aligns enabled states with the CMP checkbox as it was set from the model.
		layoutUI();
		modelToUI();
		onValueChanged();
    }
    
	public void initUIWithModel() {
		m_model.addPropertyChangeListener (this);
		m_ejbSettingsP.setBorder (new TitledBorder (BorderFactory.createEtchedBorder(), m_fmt.getEJBSettings()));
		JCheckBox tmpCheckBoxs[] = null;;
		// Which flag boxes appear depends on the bean. EJB 2.0 with CMP gets all three, EJB 2.0
		// without CMP loses the select-for-update box, and any other bean gets an empty array.
		if (m_model.isEJB20()) {
			if (m_model.isCMP()) {
				JCheckBox temp[] = {
					m_delayUpdatesCB,
					m_useSelectForUpdateCBx,
					m_reentrantCB
				};
				tmpCheckBoxs = temp;																							
			} else {
				JCheckBox temp[] = {
					m_delayUpdatesCB,
					m_reentrantCB
				};								
				tmpCheckBoxs = temp;				
			}			
		} else {
			JCheckBox temp[] = {};
			tmpCheckBoxs = temp;						
		}

		UIUtils.addToggleButtons (m_ejbSettingsP, tmpCheckBoxs);
		
		if (m_model.isCMP()) {
			m_isCmpCBx.setSelected (true);
			// setSelected does not fire the checkbox's action listeners, and those are not
			// installed yet anyway, so the enabled states are synced by hand.
			onValueChanged();			
			String tableNames[] = m_model.getTableNames();
			// Exactly one table shows its name. Zero or several show the placeholder; for example,
			// two mapped tables give "<multiple tables>".
			String temp = tableNames.length == 1 ? tableNames[0] : "<multiple tables>";
			UIUtils.setComboBoxToItem (m_tableNameTF, temp);
			UIUtils.setComboBoxToItem (m_dataSourceNameTF, m_model.getDataSourceName());
			UIUtils.setComboBoxToItem (m_primKeyClassCB, m_model.getPrimKeyClass());
			UIUtils.setComboBoxToItem (m_primKeyFieldCB, m_model.getPrimKeyField());
			// A timeout of "0" is not pushed, so the field keeps the "0" that initUIWithoutModel
			// put there.
			if (!"0".equals (m_model.getTransTimeoutSeconds())) UIUtils.setComboBoxToItem (m_transTimeoutSecondsCB, m_model.getTransTimeoutSeconds());
			UIUtils.setComboBoxToItem (m_abstractSchemaNameTF, m_model.getAbstractSchemaName());
			UIUtils.setComboBoxToItem (m_delayDatabaseInsertUntilCB, m_model.getDelayDatabaseInsertUntil());
			UIUtils.addToolTip (m_tableNameTF, m_fmt.getTableNameTT());
				UIUtils.addToolTip (m_dataSourceNameTF, m_fmt.getDatasourceNameTT());
			UIUtils.addToolTip (m_primKeyClassCB, m_fmt.getPrimaryKeyClassTT());
			UIUtils.addToolTip (m_primKeyFieldCB, m_fmt.getPrimaryKeyFieldTT());
			// Exactly one version box ends up selected: 11 selects the 1.x box, and any other
			// value, e.g. 20, selects the 2.x box.
			m_cmp1.setSelected (m_model.getCMPVersion() == 11);
			m_cmp2.setSelected (m_model.getCMPVersion() != 11);
			// The values tested here, 3 (PT_OTHER) for m_other and 1 (PT_60) for m_wl6, are the
			// ones m_v2 gives these boxes. With any other value, neither box is selected.
			int v = m_model.getPersistenceType();
			m_other.setSelected(v == 3);
			m_wl6.setSelected (v == 1);			
		} else {
			// Non-CMP beans only fill the primary key class and the timeout. Their CMP widgets
			// keep their defaults and are disabled by onValueChanged.
			if (!"0".equals (m_model.getTransTimeoutSeconds())) UIUtils.setComboBoxToItem (m_transTimeoutSecondsCB, m_model.getTransTimeoutSeconds());
			UIUtils.setComboBoxToItem (m_primKeyClassCB, m_model.getPrimKeyClass());
			m_isCmpCBx.setSelected (false);			
			onValueChanged();			
		}		
		// These three flags are read for every bean, CMP or not, even when their boxes were not
		// added to the settings panel.
		m_delayUpdatesCB.setSelected (m_model.getDelayUpdatesUntilEndOfTx());
		m_useSelectForUpdateCBx.setSelected (m_model.getUseSelectForUpdates());
		m_reentrantCB.setSelected (m_model.isReentrant());
	}
	
	private void initUIWithoutModel() {
		m_abstractSchemaNameTF.setEditable(true);
		// The delay-insert choices are fixed: three values, not editable. Index -1 leaves nothing
		// selected until the model value is applied.
		m_delayDatabaseInsertUntilCB.addItem("ejbCreate");
		m_delayDatabaseInsertUntilCB.addItem("ejbPostCreate");
		m_delayDatabaseInsertUntilCB.addItem("commit");
		m_delayDatabaseInsertUntilCB.setEditable(false);
		m_delayDatabaseInsertUntilCB.setSelectedIndex(-1);
		
		// cleanup removes this listener from the same shared instance.
		m_serverData = ServerData.getInstance();
		m_serverData.addServerDataListener (this);
		UIUtils.addToolTip (m_tableNameChooserB, m_fmt.getSelectTable());
		UIUtils.setComboBoxToItem (m_transTimeoutSecondsCB, "0"); 
		// Sorts the field in place, so the combo lists the types alphabetically, e.g.
		// java.lang.Boolean before java.lang.Byte.
		Arrays.sort (LANG_TYPES);
		for (int j = 0; j < LANG_TYPES.length; ++j) {
			m_primKeyClassCB.addItem (LANG_TYPES[j]);
		}
		m_primKeyClassCB.setSelectedItem ("");		
		// The model is needed here too: the field choices are the CMP field names of the model's
		// entity descriptor, one entry per field, in descriptor order.
		CMPFieldMBean cmpfields[] = ((EntityMBean)m_model.getDescriptor().getBean()).getCMPFields();
		for (int j = 0; j < cmpfields.length; ++j) {
			m_primKeyFieldCB.addItem (cmpfields[j].getFieldName());
		}
		UIUtils.nullifyComboBox (m_dataSourceNameTF);
			
		// are we 1.1 ? if so, disable a few buttons
		enableWidgets(m_model.getCMPVersion() == 11);
	}
	
	public void installEditingListeners (JButton b[]) {
	}	

    private void installListeners() {
        // Each widget is registered through m_basePanel together with the model and two labels.
        // These calls must come before m_basePanel is cleared at the end of this method.
        m_basePanel.addChangeListener (m_dataSourceNameTF, m_model, "<data-source-name>", "DataSourceName");
        m_basePanel.addChangeListener (m_tableNameTF, m_model, "<table-name>", "TableName");
        m_basePanel.addChangeListener (m_primKeyClassCB, m_model, "<prim-key-class>", "PrimKeyClass");
        m_basePanel.addChangeListener (m_primKeyFieldCB, m_model, "<primkey-field>", "PrimKeyField");
		m_basePanel.addChangeListener (m_transTimeoutSecondsCB, m_model, "<trans-timeout-seconds>", "TransTimeoutSeconds");
		m_basePanel.addChangeListener (m_isCmpCBx, m_model, "CMP", "CMP");
		// The two boxes in m_cb2 pair with the first two entries of m_v2 by index, so m_wl6 maps
		// to 1 and m_other to 3. The third entry, 2, has no box of its own.
		m_basePanel.addChangeListener (m_cb2, m_model, "<persistence-type>", "PersistenceType", m_v2);
		m_basePanel.addChangeListener (m_delayUpdatesCB, m_model, "<delay-updates-until-end-of-tx>", "DelayUpdatesUntilEndOfTx");
		m_basePanel.addChangeListener (m_useSelectForUpdateCBx, m_model, "UseSelectForUpdate", "UseSelectForUpdates");	
		m_basePanel.addChangeListener (m_reentrantCB, m_model, "<reentrant>", "Reentrant");		
		m_basePanel.addChangeListener (m_abstractSchemaNameTF, m_model, "<abstract-schema-name>", "AbstractSchemaName");		
		m_basePanel.addChangeListener (m_delayDatabaseInsertUntilCB, m_model, "<delay-database-insert-until>", "DelayDatabaseInsertUntil");		
	
		// Picking one of the wrapper types enables the primary key field row and clears its
		// selection. Any class name not in m_langTypes disables the row and blanks the model's
		// primary key field.
		m_primKeyClassCB.addActionListener (new ActionListener () {
			public void actionPerformed (ActionEvent e) {
				String activeValue = m_primKeyClassCB.getSelectedItem().toString();
				boolean b = m_langTypes.get (activeValue) != null;
				m_primKeyFieldL.setEnabled (b);
				m_primKeyFieldCB.setEnabled (b);
				if (b) {
					m_primKeyFieldCB.setSelectedItem ("");
				} else {
					m_model.setPrimKeyField ("");
				}
			}
		});
	
		
        m_isCmpCBx.addActionListener (new ActionListener() {
            public void actionPerformed (ActionEvent event) {
            	// Copies each widget value into the model only when it is non-null, so empty
            	// widgets leave the model's existing values alone.
            	if (UIUtils.getComboBoxValue (m_dataSourceNameTF) != null) m_model.setDataSourceName (UIUtils.getComboBoxValue (m_dataSourceNameTF));
        		if (UIUtils.getComboBoxValue (m_tableNameTF) != null) m_model.setTableName (UIUtils.getComboBoxValue (m_tableNameTF));
             	if (m_primKeyClassCB.getSelectedItem() != null) m_model.setPrimKeyClass (m_primKeyClassCB.getSelectedItem().toString());
             	if (m_primKeyFieldCB.getSelectedItem() != null) m_model.setPrimKeyField (m_primKeyFieldCB.getSelectedItem().toString());
            	if (UIUtils.getComboBoxValue (m_transTimeoutSecondsCB) != null) m_model.setTransTimeoutSeconds (UIUtils.getComboBoxValue(m_transTimeoutSecondsCB));
            }
        });

        // With no known data sources the click does nothing. Otherwise the chosen name goes to
        // both the model and the field; a null result changes neither.
        m_dataSourceNameChooserB.addActionListener (new ActionListener() {
            public void actionPerformed (ActionEvent event) {
                HashMap dataSources = m_serverData.getDataSources();
                if (dataSources.size() > 0) {
                    ListDialog dialog =
                        new ListDialog (
                            MainApp.getInstance().getFrame(),
                            m_fmt.getAvailableDataSources(),
                            dataSources
                        );
                    UIUtils.centerWindow(dialog);
                    dialog.setVisible(true);
                    String value = dialog.getValue();
                    if (value != null) {
                        m_model.setDataSourceName (value);
                        UIUtils.setComboBoxToItem (m_dataSourceNameTF, value);
                    }
                }
            }
        });

    	m_tableNameChooserB.addActionListener (new ActionListener() {
            public void actionPerformed (ActionEvent event) {
               String dataSource = UIUtils.getComboBoxValue (m_dataSourceNameTF);
               // Sources are loaded once and then reused. If populating returns null, the table
               // choice is skipped, and the next click tries loading again.
               if (m_sources == null || m_sources.size() == 0)
                   m_sources = UIUtils.populateDataSources (m_serverData, dataSource, m_dataSourceNameTF, m_tableNameTF);
               if (m_sources != null) {
                   UIUtils.chooseTable (m_serverData, dataSource, m_model, m_tableNameTF, m_sources);
               }
            }
        });

        // A second listener on the CMP checkbox. Swing notifies action listeners last-registered
        // first, so this one runs before the copying listener above. It writes the data source
        // name even when that is null, then re-enables or disables the CMP widgets.
        m_isCmpCBx.addActionListener (new ActionListener() {
            public void actionPerformed (ActionEvent event) {
				m_model.setDataSourceName (UIUtils.getComboBoxValue (m_dataSourceNameTF));
				onValueChanged();
            }
        });

        // Cleared after the last registration, so from here on the null check in cleanup skips the
        // base panel.
        m_basePanel = null;
    }

    private boolean isConnected() {
        return m_serverData.isConnected();
    }

	private void layoutUI() {
		// The main panel gets the full 0 to 100 rectangle of the percentage layout.
		this.setLayout (new PercentageLayout());
		this.add (m_mainP, new Rectangle (0, 0, 100, 100));
		// CMP beans and the no-model case get class, field and timeout rows; non-CMP beans omit
		// the field row.
		if (m_model != null && m_model.isCMP()) {
			m_primKeyClassP = UIUtils.createKeyValuePanel (new JComponent[] {
				UIFactory.getLabel (m_fmt.getPrimaryKeyClass()), m_primKeyClassCB, 
				m_primKeyFieldL, m_primKeyFieldCB,
				UIFactory.getLabel (m_fmt.getTxTimeout()), m_transTimeoutSecondsCB,
			}); 		 		
		} else if (m_model != null && !m_model.isCMP()) {
			m_primKeyClassP = UIUtils.createKeyValuePanel (new JComponent[] {
				UIFactory.getLabel (m_fmt.getPrimaryKeyClass()), m_primKeyClassCB, 
				UIFactory.getLabel (m_fmt.getTxTimeout()), m_transTimeoutSecondsCB,			
			}); 	
		} else {
			m_primKeyClassP = UIUtils.createKeyValuePanel (new JComponent[] {
				UIFactory.getLabel (m_fmt.getPrimaryKeyClass()), m_primKeyClassCB, 
				m_primKeyFieldL, m_primKeyFieldCB,
				UIFactory.getLabel (m_fmt.getTxTimeout()), m_transTimeoutSecondsCB,
			});					
		}
		// Widgets come in rows of three: label, editor, chooser button, with null where a row has
		// no chooser. EJB 2.0 beans add abstract schema and delay-insert rows after the data
		// source and table rows.
		if (m_model.isEJB20()) {
			m_cmpP =
				UIUtils.createKeyValuePanelWithChoosers(
					new JComponent[] {
						m_dataSourceNameL,
						m_dataSourceNameTF,
						m_dataSourceNameChooserB,
						m_tableNameL,
						m_tableNameTF,
						m_tableNameChooserB,
						m_abstractSchemaNameL,
						m_abstractSchemaNameTF,
						null,
						m_delayDatabaseInsertUntilL,
						m_delayDatabaseInsertUntilCB,
						null
					});
		} else {
			m_cmpP =
				UIUtils.createKeyValuePanelWithChoosers(
					new JComponent[] {
						m_dataSourceNameL,
						m_dataSourceNameTF,
						m_dataSourceNameChooserB,
						m_tableNameL,
						m_tableNameTF,
						m_tableNameChooserB
					});
		}

		GridBagConstraints gbc = UIFactory.getGridBagConstraints();
		// The two persistence type boxes stack vertically. The blank label below them takes all
		// the extra height, so they stay at the top.
		UIUtils.addToGridBagPanel (m_persistenceTypeP, m_wl6, gbc);
		gbc.gridy++;
		UIUtils.addToGridBagPanel (m_persistenceTypeP, m_other, gbc);
		gbc.gridy++;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.weighty = 1.0;
		UIUtils.addToGridBagPanel (m_persistenceTypeP, new JLabel(""), gbc);
		// The button group keeps at most one of the two boxes selected, matching the single
		// persistence type value.
		ButtonGroup bg = new ButtonGroup();
		bg.add (m_wl6);
		bg.add (m_other);
		m_persistenceTypeP.setBorder (new TitledBorder (BorderFactory.createEtchedBorder(), m_fmt.getPersistenceType()));
	
		gbc = UIFactory.getGridBagConstraints();
		gbc.gridwidth = 2;
		gbc.weighty = 1.0;
		UIUtils.addToGridBagPanel (m_subToggleP, m_cmpP, gbc);
		gbc.gridwidth = 1;
		gbc.gridy = 1;
		m_subToggleP.setBorder (new TitledBorder (BorderFactory.createEtchedBorder(), m_fmt.getContainerManagedPersistence()));

		gbc = UIFactory.getGridBagConstraints();
		UIUtils.addToGridBagPanel (m_mainP, m_primKeyClassP, gbc);
		// Rows after the primary key panel get their left and right insets widened by the
		// key-value gaps less 2.
		gbc.insets.left += KeyValueLayout.LEFT_GAP - 2;
		gbc.insets.right += KeyValueLayout.RIGHT_GAP - 2;
		gbc.gridy++;
		gbc.anchor = GridBagConstraints.NORTH;

		// For CMP beans the settings panel sits in row 1, and the CMP panel in row 2 takes the
		// extra height. Otherwise the CMP panel is left out, and the settings panel moves to row 2
		// with the extra height.
		if (m_model.isCMP()) {
			UIUtils.addToGridBagPanel (m_mainP, m_ejbSettingsP, gbc);
			gbc.gridy++;
			gbc.weighty = 1.0;
			UIUtils.addToGridBagPanel (m_mainP, m_subToggleP, gbc);
		} else {
			gbc.gridy++;
			gbc.weighty = 1.0;			
			UIUtils.addToGridBagPanel (m_mainP, m_ejbSettingsP, gbc);
		}
	}

    /**
     * value --> UI
     */
    protected void modelToUI() {
		// Fixed items and the shared server registration come first, then the model values, and
		// listeners last, so the initial fills happen before any listener is attached.
		initUIWithoutModel();
		if (m_model != null) initUIWithModel();
        installListeners();
    }

    /**
     * UI --> value
     * not implemented
     */
    public void uiToModel() {
        throw new RuntimeException ("PersistencePanel: uiToModel() NYI...");
    }

    /**
     * On a connect to a server, populate the dataSources
     */
    public void onConnect (Server server) {
        // Data sources are fetched only while the panel is visible. The result replaces the cache
        // that the table chooser reads.
        if (isShowing()) {
            String dataSourceName = UIUtils.getComboBoxValue (m_dataSourceNameTF);
            m_sources = UIUtils.populateDataSources (m_serverData, dataSourceName, m_dataSourceNameTF, m_tableNameTF);
        }
    }

    public void onDisconnect(Server server) {
    }

    /**
     * On first exposure, do init.
     */
    public void onFirstExpose() {
        init();
    }
    
	private void onValueChanged() {
		// The CMP checkbox alone decides whether the data source, table, version and persistence
		// type widgets are usable. The chooser buttons and the settings checkboxes are not
		// touched.
		boolean b = m_isCmpCBx.isSelected(); 
		m_dataSourceNameL.setEnabled (b);
		m_dataSourceNameTF.setEnabled (b);
		m_tableNameL.setEnabled (b);
		m_tableNameTF.setEnabled (b);
		m_cmp1.setEnabled (b);
		m_cmp2.setEnabled (b);
		m_wl6.setEnabled (b);
		m_other.setEnabled (b);		
	}
	
	private static void ppp (String s) {
		System.out.println ("[PersistencePanel] " + s);
	}

	public void propertyChange (PropertyChangeEvent event) {
		// Only primary key field events are handled, and the new value must be a String because of
		// the cast.
		if (event.getPropertyName().equals ("<primkey-field>")) {
			UIUtils.setComboBoxToItem (m_primKeyFieldCB,(String)event.getNewValue());
		}
	}

}
