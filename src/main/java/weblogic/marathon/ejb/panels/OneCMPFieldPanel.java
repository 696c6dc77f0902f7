/*
 * Edits one container-managed persistence field of an entity bean in a Swing form. The form holds
 * the field name, table, DBMS column, column type, group names and default group. getInstance
 * hands out one cached panel for each validation setting. setEditingBean loads a bean, takes its
 * entity and calls modelToUI, which reattaches the chooser listeners and, in auto-commit mode,
 * binds each widget to a model property before filling in the values. The two chooser buttons look
 * up the entity's data source, connection pool and table columns through ServerData and Database.
 * uiToModel writes non-empty widget values back, and entity property changes refresh the table
 * name and the group choices.
 */
package weblogic.marathon.ejb.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;

import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.marathon.ejb.model.CMPFieldBeanImpl;
import weblogic.marathon.ejb.model.CMPFieldCMBean;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.ICMPFieldBean;
import weblogic.marathon.ejb.utils.EJBUtils;
import weblogic.marathon.server.DataSource;
import weblogic.marathon.server.ServerData;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.db.Column;
import weblogic.tools.db.Database;
import weblogic.tools.db.Table;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.DialogPanel;
import weblogic.tools.ui.IBeanRowEditor;
import weblogic.tools.ui.IValidationFeedback;
import weblogic.tools.ui.KeyValueLayout;
import weblogic.tools.ui.ListDialog;
import weblogic.tools.ui.ListPanel;
import weblogic.tools.ui.UIFactory;
import weblogic.tools.ui.ValidationFeedback;
import weblogic.utils.Debug;

public class OneCMPFieldPanel
	extends BasePanel
	implements DialogPanel, IBeanRowEditor, PropertyChangeListener
{
	//////////////////////////
	// Static Variables
	//////////////////////////

	private static OneCMPFieldPanel m_singletonValidation = null;
	/**
	 * Both static fields are filled lazily by getInstance, one panel for the validating variant
	 * and one for the non-validating variant, and every caller asking with the same flag shares
	 * that panel.
	 */
	private static OneCMPFieldPanel m_singletonNoValidation = null;

	//////////////////////////
	// Variables
	//////////////////////////

	private MarathonTextFormatter m_fmt = I18N.getTextFormatter();

	/**
	 * The bean being edited is null until setEditingBean loads one. getValueKeys, uiToModel and
	 * initUIWithModel dereference it, so they need a loaded model.
	 */
	private ICMPFieldBean m_model = null;
	/**
	 * The entity supplies the data source name, table names and group names, and while a model is
	 * loaded this panel is registered as its property change listener.
	 */
	private EntityCMBean m_entity = null;
	private JPanel m_mainP = null;
	private boolean m_fieldValidation;

	//fields
	private JLabel m_cmpFieldNameL =
		UIFactory.getMandatoryLabel(m_fmt.getFieldName());
	private JTextField m_cmpFieldNameTF = UIFactory.getTextField();

	private JLabel m_cmpFieldColumnL =
		UIFactory.getMandatoryLabel(m_fmt.getDBMSColumn());
	private JButton m_cmpFieldColumnChooserB = UIFactory.getChooser();
	/**
	 * init creates this field, using the non-empty variant when field validation is requested.
	 */
	private JTextField m_cmpFieldColumnTF;

	private JLabel m_tableNameL =
		UIFactory.getMandatoryLabel(m_fmt.getTableName());
	private JButton m_tableNameChooserB = UIFactory.getChooser();
	private JTextField m_tableNameTF;

	/**
	 * This panel is created on the first model load in initUIWithModel and reused later by
	 * switching its editing bean, so modelToUI and uiToModel require that a model has been loaded
	 * at least once.
	 */
	private ListPanel m_groupNamesLP = null;

	private JLabel m_defaultGroupNameL =
		UIFactory.getLabel(m_fmt.getDefaultGroupName());
	private JComboBox m_defaultGroupNameCB = UIFactory.getComboBox();

	private JLabel m_cmpFieldColumnTypeL =
		UIFactory.getLabel(m_fmt.getDBMSColumnType());
	/**
	 * The fixed list of types comes from initUIWithoutModel, and its empty entry stands for no
	 * chosen type.
	 */
	private JComboBox m_cmpFieldColumnTypeCB = UIFactory.getComboBox();

	//////////////////////////
	// Listeners -- private to class
	//////////////////////////

	private ActionListener m_cmpFieldColumChooserListener =
		new ActionListener()
	{
		// The ServerData instance is fetched on the first click and kept for later clicks.
		ServerData sd;

		public void actionPerformed(ActionEvent ae)
		{
			try
			{
				if (sd == null)
				{
					sd = ServerData.getInstance();
				}

				String dsName = m_entity.getDataSourceName();

				// The JNDI name resolves to a data source, then its pool name resolves to a pool
				// MBean, and a failure at either step shows an error dialog instead.
				DataSource ds = sd.findDataSourceByJNDIName(dsName);

				if (ds != null)
				{

					String poolName = ds.getPoolName();
					JDBCConnectionPoolMBean pool =
						sd.findConnectionPool(poolName);
					if (pool != null)
					{
						// The Database over the pool is used only to find each entity table and
						// load its columns.
						Database db = new Database(pool);

						String[] names = m_entity.getTableNames();
						// offer a column pick for each table of the entity
						for (int index = 0; index < names.length; index++)
						{
							Table t = db.findTable(names[index]);
							if (t != null)
							{

								db.loadColumns(t);
								// Columns are loaded before the count is taken, so the array size
								// matches what the iterator returns.
								String[] cnames = new String[t.getColumnCount()];

								Iterator it = t.getColumns();
								int cindex = 0;

								while (it.hasNext())
								{
									Column c = (Column) it.next();
									cnames[cindex++] = c.getName();
								}

								String s= 
									m_fmt.getPickColumn(t.getName());
								// A throwaway frame owns the list dialog, and it is disposed once
								// the chosen value has been read.
								JFrame owner = new JFrame(s);
								ListDialog ld = new ListDialog(owner, s,
									cnames);
								UIUtils.centerWindow(ld);
								ld.setVisible(true);
								String cname = ld.getValue();
								owner.dispose();

								// A null value means nothing was picked. A pick is written to the
								// model directly as well as to the text field, so it reaches the
								// model even without auto-commit. Each table gets its own dialog,
								// so with two tables, picking ID and then NAME leaves the column
								// set to NAME.
								if (cname != null)
								{
									m_model.setDBMSColumn(cname);
									UIUtils.setComboBoxToItem(
										m_cmpFieldColumnTF,
										cname);
								}
							}
							else
							{

								// unable to find table
								JOptionPane.showMessageDialog(
									MainApp.getInstance().getFrame(),
									m_fmt.getIncorrectTable( 
										poolName, 
										names[index]),
									m_fmt.getErrorCannotFindTable(),
									JOptionPane.ERROR_MESSAGE);
							}
						}
					}
					else
					{

						// unable to find connection pool
						JOptionPane.showMessageDialog(
							MainApp.getInstance().getFrame(),
							m_fmt.getIncorrectConnectionPool(
								poolName),
							m_fmt.getErrorCannotFindConnectionPool(),
							JOptionPane.ERROR_MESSAGE);
					}
				}
				else
				{

					// Without a matching data source the error is shown only when the server
					// dialog's OK was clicked or the server is connected; otherwise the click ends
					// silently.
					ServerData.getInstance();
					boolean ok = ServerData.getServerDialog().okClicked();
					if ( ok || ServerData.getInstance().isConnected()) 
						// unable to find data source
						JOptionPane.showMessageDialog(
						MainApp.getInstance().getFrame(),
						m_fmt.getIncorrectDataSource(dsName),
						m_fmt.getErrorCannotFindDataSource(),
						JOptionPane.ERROR_MESSAGE);
				}
			}
			catch (SQLException e)
			{
				// Failures while reading tables or columns only print a stack trace, and the user
				// sees no dialog.
				e.printStackTrace();
			}
		}
	};

	private ActionListener m_tableNameChooserListener = new ActionListener()
	{
		// The ServerData instance is cached on the first click in the same way as in the column
		// chooser.
		ServerData instance;

		public void actionPerformed(ActionEvent ae)
		{
			String dsName = m_entity.getDataSourceName();

			if (instance == null)
			{
				instance = ServerData.getInstance();
			}

			HashMap dss = instance.getDataSources();

			// The table chooser opens only when the server reports at least one data source, and
			// UIUtils.chooseTable writes the result into the table field.
			if (dss.size() > 0)
			{
				UIUtils.chooseTable(
					instance,
					dsName,
					m_entity,
					m_tableNameTF,
					dss);
			}
			else
			{
				ServerData.getInstance();
				// An empty data source map produces an error only after the server dialog's OK was
				// clicked.
				if (ServerData.getServerDialog().okClicked())
					{
					// unable to find data sources
					JOptionPane.showMessageDialog(
						MainApp.getInstance().getFrame(),
						m_fmt.getNoDataSources(),
						m_fmt.getErrorDataSources(),
						JOptionPane.ERROR_MESSAGE);
				}
			}
		}
	};

	private static void printMessage(String message)
	{
		System.out.println("[OneCMPFieldPanel] " + message);
	}

	/**
	 * These four keys are returned by getXMLElements and matched by getValueKeys, and
	 * TableNameForOneCMP is also the key bound to the table field in initUIWithModel.
	 */
	String[] m_xmlElements =
		{
			"<cmp-field>",
			"<dbms-column>",
			"<dbms-column-type>",
			"TableNameForOneCMP"
			};

	/**
	 * The base panel starts with no model, and init builds the widgets and the static layout.
	 */
	public OneCMPFieldPanel(
			boolean fieldValidation,
			boolean autoCommit)
	{
		super(null);

		init(fieldValidation, autoCommit);
	}

	public void cleanup()
	{
		super.cleanup();
		// Detaches the chooser listeners attached in initListeners; loading a model attaches them
		// again.
		m_tableNameChooserB.removeActionListener(m_tableNameChooserListener);
		m_cmpFieldColumnChooserB.removeActionListener(m_cmpFieldColumChooserListener);

		// Dropping the entity listener and both references means the next setEditingBean starts
		// without stale state.
		if (m_entity != null)
		{
			m_entity.removePropertyChangeListener(this);
		}
		m_entity = null;
		m_model = null;
	}

	public Object createNewBean()
	{
		// The new bean is tied to whatever entity is current, whether set by setEntityBean or
		// taken from the last loaded model.
		return new CMPFieldBeanImpl(m_entity);
	}

	public JComponent getComponent()
	{
		return this;
	}

	public IValidationFeedback getFeedback()
	{
		// The result stays null when every required field is filled.
		ValidationFeedback vf = null;

		// The feedback points at the first empty required field, checked in the order column,
		// table, name; fieldLabel is collected but not passed on.
		if (!isValid())
		{
			JTextField cb = null;
			Object fieldLabel = null;

			if (!UIUtils.isComboBoxNonEmpty(getFieldColumnCB()))
			{
				cb = getFieldColumnCB();
				fieldLabel = m_cmpFieldColumnL.getText();
			}
			else if (!UIUtils.isComboBoxNonEmpty(getTableNameCB()))
			{
				cb = getTableNameCB();
				fieldLabel = m_tableNameL.getText();
			}
			else if (!UIUtils.isComboBoxNonEmpty(getFieldNameCB()))
			{
				cb = getFieldNameCB();
				fieldLabel = m_cmpFieldNameL.getText();
			}

			vf =
				new ValidationFeedback(
					m_fmt.getAllRequiredFieldsNotEmpty(),
					cb);
		}

		return vf;
	}

	public JTextField getFieldColumnCB()
	{
		return m_cmpFieldColumnTF;
	}

	public JComboBox getFieldColumnTypeCB()
	{
		return m_cmpFieldColumnTypeCB;
	}

	public JTextField getFieldNameCB()
	{
		return m_cmpFieldNameTF;
	}

	public JComponent getFirstFocusComponent()
	{
		return m_cmpFieldNameTF;
	}

	/**
	 * The first call for a flag constructs the panel. For example, getInstance(true, false)
	 * followed by getInstance(true, true) returns the same object, now with auto-commit on.
	 */
	public static OneCMPFieldPanel getInstance(
		boolean fieldValidation,
		boolean autoCommit)
	{
		Object panel = null;

		if (fieldValidation)
		{
			if (m_singletonValidation == null)
			{
				m_singletonValidation = 
					new OneCMPFieldPanel(fieldValidation, autoCommit);
			}

			panel = m_singletonValidation;
		}
		else
		{
			if (m_singletonNoValidation == null)
			{
				m_singletonNoValidation =
					new OneCMPFieldPanel(fieldValidation, autoCommit);
			}

			panel = m_singletonNoValidation;
		}

		((OneCMPFieldPanel) panel).setAutoCommit(autoCommit);

		return (OneCMPFieldPanel) panel;
	}

	public JTextField getTableNameCB()
	{
		return m_tableNameTF;
	}

	public Object getValue()
	{
		return m_model;
	}

	/**
	 * For each recognized key, the matching widget is focused (and its text selected for column
	 * and table) and the model's current value is collected. Unknown keys add nothing, so their
	 * slots shift: {"<cmp-field>", "x", "<dbms-column>"} gives [name, column, null]. Focus ends on
	 * the last recognized widget.
	 */
	protected Object[] getValueKeys(String[] elements)
	{
		Object[] propertyValues = new Object[elements.length];

		Vector values = new Vector();

		for (int index = 0; index < elements.length; index++)
		{

			if (elements[index].equals("<cmp-field>"))
			{
				m_cmpFieldNameTF.requestFocus();
				values.add(m_model.getFieldName());
			}
			else if (elements[index].equals("<dbms-column>"))
			{
				m_cmpFieldColumnTF.requestFocus();
				m_cmpFieldColumnTF.selectAll();
				values.add(m_model.getDBMSColumn());
			}
			else if (elements[index].equals("<dbms-column-type>"))
			{
				m_cmpFieldColumnTypeCB.requestFocus();
				values.add(m_model.getDBMSColumnType());
			}
			else if (elements[index].equals("TableNameForOneCMP"))
			{
				m_tableNameTF.requestFocus();
				m_tableNameTF.selectAll();
				values.add(m_model.getTableName());
			}
		}

		// The vector never holds more entries than there are elements, so copyInto always fits and
		// unused trailing slots stay null.
		values.copyInto(propertyValues);
		return propertyValues;
	}

	public String[] getXMLElements()
	{
		return m_xmlElements;
	}

	private void init(boolean fieldValidation, boolean autoCommit)
	{
		// The group list panel does not exist yet here, so only the flag is stored.
		setAutoCommit(autoCommit);

		// The flag affects only the column and table fields, and the name field is always a plain
		// text field.
		if (fieldValidation)
		{
			m_cmpFieldColumnTF = UIFactory.getNonEmptyTextField();
			m_tableNameTF = UIFactory.getNonEmptyTextField();

		}
		else
		{
			m_cmpFieldColumnTF = UIFactory.getTextField();
			m_tableNameTF = UIFactory.getTextField();

		}

		initUIWithoutModel();
	}

	private void initGroupNames()
	{
		// The listener comes off while the items are rebuilt, so that clearing and refilling the
		// combo box does not write into the model; it is put back afterwards in auto-commit mode.
		removeChangeListener(m_defaultGroupNameCB);
		m_defaultGroupNameCB.removeAllItems();

		// The entity must already be set, because the choices come from all of its group names.
		String[] sa = m_entity.getAllGroupNames();
		for (int index = 0; index < sa.length; index++)
		{
			String group = sa[index];
			m_defaultGroupNameCB.addItem(group);
		}

		String dgn = null;
		if (m_model != null)
		{
			dgn = m_model.getDefaultGroupName();
		}

		// With no model, dgn stays null and is passed on as is.
		UIUtils.setComboBoxToItem(m_defaultGroupNameCB, dgn);
		if (isAutoCommit())
		{
			addChangeListener(
				m_defaultGroupNameCB,
				m_model,
				"<group-name>",
				"DefaultGroupName");
		}
	}

	private void initListeners()
	{
		// Removing before adding keeps each listener registered at most once, even though
		// modelToUI calls this on every load.
		m_cmpFieldColumnChooserB.removeActionListener(
			m_cmpFieldColumChooserListener);
		m_cmpFieldColumnChooserB.addActionListener(
			m_cmpFieldColumChooserListener);

		m_tableNameChooserB.removeActionListener(m_tableNameChooserListener);
		m_tableNameChooserB.addActionListener(m_tableNameChooserListener);
	}

	private void initUIWithModel()
	{
		ICMPFieldBean cfb = m_model;
		// setEditingBean removes this listener from the previous entity first, so reloading the
		// same entity leaves a single registration.
		m_entity.addPropertyChangeListener(this);

		// The name can be typed only for a bean that has no field name yet, and existing names are
		// locked.
		if (cfb.getFieldName() == null)
		{
			m_cmpFieldNameTF.setEnabled(true);
		}
		else
		{
			m_cmpFieldNameTF.setEnabled(false);
		}

		EJBUtils.findClassInBean(
			m_entity.getEJBJar(),
			m_entity.getEJBClass());

		// Bindings to the previous model are cleared before the group panel is set up and the new
		// bindings are added.
		removeChangeListeners();

		JPanel refP = new JPanel(new GridBagLayout());
		refP.setBorder(
			new TitledBorder(BorderFactory.createEtchedBorder(),
				m_fmt.getGroups()));

		// The Groups box is built and added once, at grid row 1 below the main panel in row 0, and
		// later loads only retarget the list.
		if (m_groupNamesLP == null)
		{
			m_groupNamesLP =
				new ListPanel(
					m_fmt.getGroupNames(),
					CMPFieldCMBean.class,
					m_model,
					"GroupNames",
					false);
			GridBagConstraints c2 = UIFactory.getBasicGridBagConstraints();
			c2.gridy = 0;
			c2.gridx = 0;
			c2.weightx = 1;
			UIUtils.addToGridBagPanel(refP, m_groupNamesLP, c2);

			JPanel dgnP =
				UIUtils.createKeyValuePanel(
					new JComponent[] { m_defaultGroupNameL, m_defaultGroupNameCB });

			c2.gridx++;
			c2.weighty = 1;
			c2.anchor = GridBagConstraints.NORTHWEST;

			UIUtils.addToGridBagPanel(refP, dgnP, c2);

			GridBagConstraints c3 = UIFactory.getBasicGridBagConstraints();
			c3.weighty = 1;
			c3.anchor = GridBagConstraints.NORTHWEST;
			c3.gridx = 0;
			c3.gridy = 1;
			c3.fill = GridBagConstraints.BOTH;
			c3.insets.left = KeyValueLayout.LEFT_GAP - 2;
			c3.insets.right = KeyValueLayout.RIGHT_GAP - 2;

			UIUtils.addToGridBagPanel(this, refP, c3);
		}
		else
		{
			m_groupNamesLP.setEditingBean(m_model);
		}
		removeChangeListeners();

		// With auto-commit, each widget is bound to a model property under the given key. Without
		// it, edits reach the model only through uiToModel.
		if (isAutoCommit())
		{
			addChangeListener(
				m_cmpFieldNameTF,
				m_model,
				"field-name",
				"FieldName");
			addChangeListener(
				m_cmpFieldColumnTF,
				m_model,
				"<dbms-column>",
				"DBMSColumn");
			addChangeListener(	
					m_cmpFieldColumnTypeCB,	
					m_model,	
					"<dbms-column-type>",	
					"DBMSColumnType");			  
			addChangeListener(
				m_tableNameTF,
				m_model,
				"TableNameForOneCMP",
				"TableName");
			addChangeListener(
				m_defaultGroupNameCB,
				m_model,
				"<group-name>",
				"DefaultGroupName");
		}

		
		// Widget values come from the model only after the bindings above are in place.
		UIUtils.setComboBoxToItem(
			m_defaultGroupNameCB,
			m_model.getDefaultGroupName());
		UIUtils.setComboBoxToItem(m_cmpFieldNameTF, cfb.getFieldName());
		UIUtils.setComboBoxToItem(m_cmpFieldColumnTF, cfb.getDBMSColumn());
		UIUtils.setComboBoxToItem(
			m_cmpFieldColumnTypeCB,
			cfb.getDBMSColumnType());
		UIUtils.setComboBoxToItem(m_tableNameTF, cfb.getTableName());

		// The default group choices are rebuilt from the entity's current group list, with the
		// model's default group selected.
		initGroupNames();
	}

	private void initUIWithoutModel()
	{
		// This method runs once, from init, before any model exists.
		setLayout(new GridBagLayout());

		// m_model is still null during construction, so this branch is not taken on that path.
		if (m_model != null && m_model.getFieldName() != null)
		{
			m_cmpFieldNameTF.setEditable(false);
		}

		m_defaultGroupNameCB.setEditable(true);

		initListeners();

		// Components come in label, field, chooser triples, with null where a row has no chooser
		// button.
		JComponent[] comps =
			new JComponent[] {
				m_cmpFieldNameL,
				m_cmpFieldNameTF,
				null,

				m_tableNameL,
				m_tableNameTF,
				m_tableNameChooserB,

				m_cmpFieldColumnL,
				m_cmpFieldColumnTF,
				m_cmpFieldColumnChooserB,

				m_cmpFieldColumnTypeL,
				m_cmpFieldColumnTypeCB,
				null };

		m_mainP = UIUtils.createKeyValuePanelWithChoosers(comps);
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridy = 0;
		constraints.gridx = 0;
		constraints.fill = GridBagConstraints.BOTH;
		UIUtils.addToGridBagPanel(this, m_mainP, constraints);

		m_cmpFieldColumnTF.setEditable(true);
		m_cmpFieldColumnTypeCB.addItem("OracleClob");
		m_cmpFieldColumnTypeCB.addItem("OracleBlob");
		m_cmpFieldColumnTypeCB.addItem("LongString");
		m_cmpFieldColumnTypeCB.addItem("SybaseBinary");
		// The empty entry is selected at the start, so a new field has no column type, and
		// uiToModel skips the type while it stays empty.
		m_cmpFieldColumnTypeCB.addItem("");
		m_cmpFieldColumnTypeCB.setEditable(false);
		m_cmpFieldColumnTypeCB.setSelectedItem("");

	}

	public boolean isAutoCommit()
	{
		return m_isAutoCommit;
	}
	public boolean isValid()
	{
		// Swing asks for the layout's validity while the panel is still being constructed
		if (m_cmpFieldColumnTF == null)
			return super.isValid();
		// Only column, table and name are required, and the column type and groups are optional.
		boolean valid = true;

		if (!UIUtils.isComboBoxNonEmpty(getFieldColumnCB())
			|| !UIUtils.isComboBoxNonEmpty(getTableNameCB())
			|| !UIUtils.isComboBoxNonEmpty(getFieldNameCB()))
		{
			valid = false;
		}
		return valid;
	}

	/**
	 * test driver
	 */
	public static void main(String[] args)
	{
		JFrame f = new JFrame("CMP Field");

		OneCMPFieldPanel p = new OneCMPFieldPanel(false, false);
		printMessage("0 PREFERRED:" + p.getPreferredSize());

		f.getContentPane().add(p);
		f.pack();
		f.setVisible(true);
	}

	/**
	 * With a null model only the listeners are rebuilt, but m_groupNamesLP.modelToUI still runs,
	 * so the group panel must already exist.
	 */
	private void modelToUI()
	{
		initListeners();

		if (m_model != null)
		{
			initUIWithModel();
		}

		m_groupNamesLP.modelToUI();
	}

	public void propertyChange(PropertyChangeEvent pce)
	{
		String s = pce.getPropertyName();

		// A table name change on the entity is copied into the table field, and a group list
		// change rebuilds the default group choices.
		if ("<table-name>".equals(s))
		{
			UIUtils.setComboBoxToItem(m_tableNameTF, (String) pce.getNewValue());
		}
		else if ("GroupNames".equals(s))
		{
			initGroupNames();
		}
	}
	public void setAutoCommit(boolean autoCommit)
	{
		m_isAutoCommit = autoCommit;

		// The flag is forwarded to the group list once it exists, and initUIWithModel later reads
		// it to decide on bindings.
		if (m_groupNamesLP != null)
		{
			m_groupNamesLP.setAutoCommit(autoCommit);
		}
	}

	public void setEditingBean(Object model)
	{
		// Listeners on the old entity and old model are removed before switching beans. A null
		// model therefore leaves the old references and widgets in place but no longer listening
		// to that entity.
		if (m_entity != null)
		{
			m_entity.removePropertyChangeListener(this);
		}

		if (m_model != null)
		{
			m_model.removePropertyChangeListener(this);
		}

		// The cast means any ICMPFieldBean that is not a CMPFieldCMBean fails here with a
		// ClassCastException.
		m_model = (CMPFieldCMBean) model;

		if (m_model != null)
		{
			m_entity = m_model.getEntityBean();
			// A loaded bean must belong to an entity, because the choosers and group lists read
			// from it.
			Debug.assertion(m_entity != null);
			super.setEditingBean(m_model);
			modelToUI();
		}
	}
	/**
	 * This only sets the entity reference used by createNewBean, and it registers no listener.
	 */
	public void setEntityBean(EntityCMBean entity)
	{
		m_entity = entity;
	}
	/**
	 * Field initializers run before the constructor body, so the value init passes to
	 * setAutoCommit replaces this default.
	 */
	private boolean m_isAutoCommit = true;

	/**
	 * Only non-empty widgets are written, so clearing a field in the UI leaves the model's old
	 * value. Group names are read from column 0 of the list model, for example two rows give a
	 * two-element array. With zero rows setGroupNames is not called, so existing groups stay.
	 */
	public void uiToModel()
	{
		Object value = null;
		if (UIUtils.isComboBoxNonEmpty(m_cmpFieldNameTF))
		{
			value = UIUtils.getComboBoxValue(m_cmpFieldNameTF);
			m_model.setFieldName((String) value);
		}

		if (UIUtils.isComboBoxNonEmpty(m_cmpFieldColumnTF))
		{
			value = UIUtils.getComboBoxValue(m_cmpFieldColumnTF);
			m_model.setDBMSColumn((String) value);
		}

		if (UIUtils.isComboBoxNonEmpty(m_cmpFieldColumnTypeCB))
		{
			value = UIUtils.getComboBoxValue(m_cmpFieldColumnTypeCB);
			m_model.setDBMSColumnType((String) value);
		}

		if (UIUtils.isComboBoxNonEmpty(m_tableNameTF))
		{
			value = UIUtils.getComboBoxValue(m_tableNameTF);
			m_model.setTableName((String) value);
		}

		AbstractTableModel atm = m_groupNamesLP.getModel();
		int rows = atm.getRowCount();
		String[] groups = new String[rows];

		for (int index = 0; index < rows; index++)
		{
			groups[index] = (String) atm.getValueAt(index, 0);
		}

		if (groups != null && groups.length > 0)
		{
			m_model.setGroupNames(groups);
		}

		if (UIUtils.isComboBoxNonEmpty(m_defaultGroupNameCB))
		{
			value = UIUtils.getComboBoxValue(m_defaultGroupNameCB);
			// The default group combo is editable and may hold a non-String item, hence the
			// toString call.
			m_model.setDefaultGroupName(value.toString());
		}
	}
}
