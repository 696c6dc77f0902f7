/*
 * Builds and fills the form for one side of a container-managed relationship: role name, CMR field
 * and, for a many-to-many relation, the CMR collection type, the join table name and a second
 * column-mapping table. The constructor runs a fixed order: initUIWithoutModel lays out the
 * widgets and installs their listeners, initUIWithModel copies the relation bean into them and
 * binds each combo box to a model property through the BasePanel, and onValueChanged then sets the
 * CMR-type enabled state. Whether both roles are many controls the panel height, which sub-panels
 * are added and how the mapping tables are filled.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.management.descriptors.cmp20.ColumnMapMBean;
import weblogic.management.descriptors.cmp20.ColumnMapMBeanImpl;
import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.marathon.ejb.model.IRelationBean;
import weblogic.marathon.ejb.model.IRelationRoleBean;
import weblogic.marathon.ejb.utils.MBeanUtils;
import weblogic.marathon.ejb.utils.RelationUtils;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.model.IBaseCMBean;
import weblogic.marathon.server.ServerData;
import weblogic.marathon.server.TablesDialog;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.db.Column;
import weblogic.tools.db.Database;
import weblogic.tools.db.Table;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.UIFactory;
import weblogic.utils.Debug;

public class Relation2Panel extends JPanel implements TableModelListener, IRelationRoleEditor
{
    private MarathonTextFormatter m_fmt = I18N.getTextFormatter();       

    private boolean m_addedListener = false;
    private EJBJarCMBean m_jar = null;
    private IRelationBean m_model = null;
    private BasePanel m_basePanel = null;
    /**
     * Set by every onValueChanged call, including the one made from init, and never cleared in
     * this class.
     */
    private boolean m_mappingWasModified = false;


    JPanel m_cmrP = null;
    JLabel m_roleNameL = UIFactory.getMandatoryLabel(m_fmt.getRoleName());
    JComboBox m_roleNameCB = UIFactory.getComboBox();
    JLabel m_cmrFieldNameL = UIFactory.getMandatoryLabel(m_fmt.getCMRField());
    JComboBox m_cmrFieldNameCB = UIFactory.getComboBox();
    JPanel m_multiP = null;
    JLabel m_foreignKeyTableL = UIFactory.getLabel(m_fmt.getForeignKeyTable());
    JComboBox m_foreignKeyTableCB = UIFactory.getComboBox();
    JPanel m_manyManyP = null;
    JLabel m_cmrFieldTypeL = UIFactory.getLabel(m_fmt.getCMRFieldType());
    JComboBox m_cmrFieldTypeCB = UIFactory.getComboBox();
    JLabel m_tableNameL = UIFactory.getMandatoryLabel (m_fmt.getTableName());
	JComboBox m_tableNameCB = UIFactory.getComboBox();
    JButton m_tableNameB = UIFactory.getChooser();
    JScrollPane m_mappingSP = new JScrollPane();
    JTable m_mappingT = new JTable();
    JScrollPane m_mapping2SP = new JScrollPane();
    JTable m_mapping2T = new JTable();

  public Relation2Panel()
    {
        this(null, null, null);
    }

  /**
   * Ignores all three arguments, so the model, jar and base panel stay null.
   */
  public Relation2Panel(JFrame parentFrame, String title, boolean modalFlag)
    {
        init();
    }
    
  /**
   * The model must not be null: layout asserts it and initUIWithModel reads both of its roles. The
   * jar and BasePanel are used by initUIWithModel to fill the mapping tables and to register
   * change listeners.
   */
  public Relation2Panel(IRelationBean model, EJBJarCMBean	jar, BasePanel basePanel)
    {
        m_model = model;
		m_jar = jar;
        m_basePanel = basePanel;
        init();
    }

    private void checkIfMappingWasModified() {
		if (m_mappingWasModified) {
			int		mapLength = m_model.getSourceRole().getColumnMaps().length;

		    m_model.getSourceRole().setColumnMaps(createMapping(m_mappingT.getModel(),
			                  						            mapLength));

			if (m_mapping2T != null && 
				m_model.getTargetRole().getColumnMaps() != null) {
				mapLength = m_model.getTargetRole().getColumnMaps().length;

			    m_model.getTargetRole().setColumnMaps(createMapping(m_mapping2T.getModel(),
			                  						                mapLength));
			}	                  						            
		}	                  						            
		
    }

    /**
     * Builds exactly maxItems column maps from the first maxItems rows, with column 0 as the key
     * column and column 1 as the foreign-key column. The table must have at least that many rows,
     * with non-null cells in both columns, because each cell is converted with toString. For rows
     * (id, emp_id) and (dept, emp_dept) and maxItems 2, map 0 links key id to foreign key emp_id.
     */
    private ColumnMapMBean[] createMapping (TableModel tm, int maxItems) {
        ColumnMapMBean[] mapping = new ColumnMapMBean[maxItems];

        for (int i =0; i < mapping.length; i++) {
            String key = tm.getValueAt(i, 0).toString();
            String value = tm.getValueAt(i, 1).toString();
			
			mapping[i] = new ColumnMapMBeanImpl();
            mapping[i].setForeignKeyColumn(value);
            mapping[i].setKeyColumn(key);
		}
		return mapping;
	}

  public JComboBox getCMRFieldNameCB() { return m_cmrFieldNameCB; }
  public JLabel getCMRFieldNameL() { return m_cmrFieldNameL; }
  public JComboBox getCMRFieldTypeCB() { return m_cmrFieldTypeCB; }
  public JLabel getCMRFieldTypeL() { return m_cmrFieldTypeL; }
  public JScrollPane getMapping2SP() { return m_mapping2SP; }
  public JTable getMapping2T() { return m_mapping2T; }
  public JScrollPane getMappingSP() { return m_mappingSP; }
  public JTable getMappingT() { return m_mappingT; }
  public JComboBox getTableNameCB () { return m_tableNameCB; }

    /**
     * Order matters: onValueChanged reads the roles and toggles the type combo that modelToUI has
     * just built. The null argument means no table event caused the call.
     */
    private void init () {
        modelToUI();
        onValueChanged(null);
    }
    
	private void initPKWidgets (String source, String target, String tableName) {
			// populate the pk widgets
			ColumnMapMBean []	sourceRoleMap = m_model.getSourceRole().getColumnMaps();
			ColumnMapMBean []	targetRoleMap = m_model.getTargetRole().getColumnMaps();
			
			if (isManyToMany()) {
				ColumnMapMBean []	temp = sourceRoleMap;
				sourceRoleMap = targetRoleMap;
				targetRoleMap = temp;
			}

			// The first table needs at least one mapping entry. The many-to-many branch also
			// requires the other role's maps to be present.
			Debug.assertion (sourceRoleMap.length > 0);

			RelationUtils.fillPKMappingTable (m_jar, source, target, sourceRoleMap, m_mappingT,
				m_jar.getEJBDescriptor(), m_jar.getJarFileName(), tableName);

			if (isManyToMany()) {
                Debug.assertion (	targetRoleMap != null, 
									"No mapping for role "+m_model.getTargetRole().getRoleName());
                // The second table gets the two EJB names in reverse order and the same join table
                // name.
                RelationUtils.fillPKMappingTable (m_jar, target, source, 
												  targetRoleMap,
												  m_mapping2T,
				                                  m_jar.getEJBDescriptor(), 
				                                  m_jar.getJarFileName(), 
				                                  tableName);
			}
	}
	
    private void initUIWithModel ()
    {
		IRelationRoleBean 	targetRole = m_model.getTargetRole();
		IRelationRoleBean 	sourceRole = m_model.getSourceRole();
										// this is the start EJB for this relationship
		String source = sourceRole.getSourceEJBName(); 
		String target = targetRole.getSourceEJBName(); 
		String tableName = m_model.getTableName();

		// The foreign-key table widgets are enabled only when the relation already has a first
		// foreign-key table, and in that case they preselect it.
		boolean	enableForeignKeyTable = (m_model.getForeignKeyTable1() != null);
		m_foreignKeyTableL.setEnabled(enableForeignKeyTable);
		m_foreignKeyTableCB.setEnabled(enableForeignKeyTable);
		if (enableForeignKeyTable) {
			UIUtils.setComboBoxToItem (m_foreignKeyTableCB, m_model.getForeignKeyTable1());
		}

        UIUtils.setComboBoxToItem (m_roleNameCB, sourceRole.getRoleName());


		// Called with target first and source second, so the source parameter of initPKWidgets
		// receives the target role's EJB name.
		initPKWidgets (target, source, tableName);        

        // Only a many-to-many relation has a join table, so the table combo is preset only in that
        // case.
        if (isManyToMany())
        	UIUtils.setComboBoxToItem (m_tableNameCB, tableName);

        // update the cmr fields
        RelationUtils.fillCMRFields (m_jar, sourceRole, targetRole, source, this);
    
        // The bindings are added only after the combos are preset above. Each call hands the
        // BasePanel a widget, the bean to update and two property names. The role-name combo is
        // bound to the source role bean rather than to the relation.
        m_basePanel.addChangeListener(m_tableNameCB, m_model,"TableName","TableName");
        m_basePanel.addChangeListener(m_roleNameCB, (IBaseCMBean)sourceRole,"Role1Name","RoleName");
        m_basePanel.addChangeListener(m_cmrFieldNameCB, m_model,"CMR2Name","CMR1Name");
        m_basePanel.addChangeListener(m_cmrFieldTypeCB, m_model,"CMR2Type","CMR1Type");
        m_basePanel.addChangeListener(m_foreignKeyTableCB, m_model,"ForeignKeyTable1","ForeignKeyTable1");
    }

  private void initUIWithoutModel()
    {
		Debug.assertion (m_model != null);
        if ((isManyToMany())) {
			// The taller size leaves room for the second mapping table, which is shown only in the
			// many-to-many case.
			setPreferredSize (new Dimension(400, 400));
        }
        else {
			setPreferredSize (new Dimension(400, 250));
        }

        // layout the cmr panel
        m_cmrP = UIUtils.createKeyValuePanel (new JComponent[] { m_roleNameL, m_roleNameCB, m_cmrFieldNameL, m_cmrFieldNameCB });
        m_manyManyP = UIUtils.createKeyValuePanel (new JComponent [] {m_cmrFieldTypeL, m_cmrFieldTypeCB, m_tableNameL, m_tableNameCB });
        m_multiP = UIUtils.createKeyValuePanel (new JComponent [] { m_foreignKeyTableL, m_foreignKeyTableCB });

        m_tableNameB.addActionListener (new ActionListener()
			{
				public void actionPerformed(ActionEvent event)
				{
					//
					// look up the connection pool of the EJB the
					// relationship starts from.
					//

					String poolName = MBeanUtils.findConnectionPoolName(m_jar.getEJBDescriptor(), 
																		m_model.getEJBBetween());

					if (poolName != null) 
					{
						JDBCConnectionPoolMBean pool = 
							ServerData.getInstance().findConnectionPool(poolName);

						if (pool != null) 
						{
							TablesDialog dlg = new TablesDialog(new weblogic.tools.db.Database (pool));

							UIUtils.centerWindow(dlg, getLocation(), getSize());
							dlg.setVisible(true);


							// getValue is read after setVisible returns. A null value means no
							// table was chosen, and the widgets are left as they were.
							Table tbl = (Table) dlg.getValue();

							// update the column names in the tables to reflect
							// the columns in the selected table
							if (tbl != null) 
							{
								String tblName = tbl.getName();

								UIUtils.setComboBoxToItem (m_tableNameCB, tblName);
	                            // Each mapping table gets a fresh combo box listing the chosen
	                            // table's column names as the editor for column 1, so foreign-key
	                            // cells offer that table's columns. A null table is skipped.
	                            JTable [] mapT = { m_mappingT, m_mapping2T };
                                for (int i = 0; i < mapT.length; i++) {
                                	if (mapT [i] == null)
                                		continue;
                                	JComboBox cb = UIFactory.getComboBox();
                               		weblogic.tools.db.Column c;
                                
                                	
                                	Iterator colIter = tbl.getColumns();
                                	while (colIter.hasNext()) {
	                                	c = (weblogic.tools.db.Column) colIter.next();
	                                	cb.addItem (c.getName());
	                            	}
	                            	mapT [i].getColumnModel().
	                                	getColumn(1).setCellEditor(new DefaultCellEditor(cb));

                                }
	                        }
						}
						else 
						{
							JOptionPane.showMessageDialog(MainApp.getInstance().getFrame(), 
								m_fmt.getIncorrectConnectionPool(poolName),
								m_fmt.getErrorCannotFindConnectionPool(),JOptionPane.ERROR_MESSAGE);														
						}
					} 
					else 
					{
						JOptionPane.showMessageDialog(MainApp.getInstance().getFrame(), 
							m_fmt.getIncorrectConnectionPool(poolName),
							m_fmt.getErrorCannotFindConnectionPool(),JOptionPane.ERROR_MESSAGE);														
					}
				}
			});
      
      // add action listener to tableCB
        m_tableNameCB.addActionListener (new ActionListener () {
            // Relabels both mapping tables whenever the table combo fires: column 0 keeps its
            // current header and column 1 names the selected table. Both table models must be
            // DefaultTableModel for the cast to succeed.
            public void actionPerformed (ActionEvent ae) {
                String target = m_model.getEJBBetween();
                String source = m_model.getEJBAnd();
                String tableName = (String) m_tableNameCB.getSelectedItem();

                JTable [] mapT = { m_mappingT, m_mapping2T };
                for (int i = 0; i < mapT.length; i++) {
                    DefaultTableModel tm = (DefaultTableModel) mapT [i].getModel();
                    // For a selected table EMP, the second header reads the localized columns-in
                    // text followed by " table EMP".
                    tm.setColumnIdentifiers (new Object[]  { tm.getColumnName(0), m_fmt.getColumnsIn() + 
                            " table " + tableName });
                }
            }
        });
	            

        // add the types
        m_cmrFieldTypeCB.addItem ("java.util.Collection");
        // Only these two collection types are offered, and the combo is not editable, so no other
        // type can be typed in.
        m_cmrFieldTypeCB.addItem ("java.util.Set");
		m_cmrFieldTypeCB.setSelectedItem("");
        m_cmrFieldTypeCB.setEditable (false);

        // Components are stacked top to bottom: the role and CMR field panel, the many-to-many
        // panel, the first mapping table, then the second mapping table after a 10 pixel gap.
        m_mappingSP.getViewport().add (m_mappingT);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(m_cmrP);
        
        Debug.assertion (m_model != null);
        
        if (isManyToMany()) 
        {
            add(m_manyManyP);
        }
        
        add(UIUtils.padComponentHorizontally(m_mappingSP));

        if (isManyToMany()) {
            add(Box.createVerticalStrut(10));
            add(padComponent(m_mapping2SP, BoxLayout.X_AXIS));
            m_mapping2SP.getViewport().add (m_mapping2T);
        }
        add(Box.createVerticalStrut(10));
        	
	}

    /**
     * Returns false when the model or either role is missing, and true only when both roles report
     * isMany.
     */
    private boolean isManyToMany () {
        boolean    result = (m_model != null && m_model.getRole1() != null && m_model.getRole2() != null);
        if (result) {
            result = (m_model.getRole1().isMany() && m_model.getRole2().isMany());
        }
        return result;
    }
  
  //
  //  Methods for mapping properties between model and the ui
  //
  private void modelToUI()
    {
        initUIWithoutModel();

        if (m_model != null) {
            initUIWithModel();
        }
    }

    public void onFirstExpose() {
    }

  //
  //  When the multiplicity is changed, we need to enable/disable
  //  the CMR type combo box.
  //
    private void onValueChanged (TableModelEvent tme)
    {
		// The flag is set on every call, even without a table event, so it is true from
		// construction on.
		m_mappingWasModified = true;

        if (m_model != null) {
            // The source role must already have a multiplicity before the type combo state is
            // derived.
            Debug.assertion (m_model.getSourceRole().getMultiplicity() != null);
            
	        // The type combo follows role 1 only: it is enabled when role 1 is many, whatever role
	        // 2 is.
	        boolean	enableJoin = m_model.getRole1().isMany();
    	    m_cmrFieldTypeCB.setEnabled(enableJoin);
        	m_cmrFieldTypeL.setEnabled(enableJoin);
        }
    }

  /**
   * Wraps the component with a 10 pixel horizontal strut on each side. With BoxLayout.X_AXIS these
   * struts pad it left and right.
   */
  private Box padComponent (JComponent jc, int orientation) {
        Box b = new Box (orientation);
        b.add(Box.createHorizontalStrut (10));
        b.add(jc);
        b.add(Box.createHorizontalStrut (10));
        return b;
    }

    private static void logMessage (String s)
    {
        System.out.println ("[Relation2Panel] " + s);
    }

    /**
     * Table events and the null call from init both end in onValueChanged.
     */
    public void tableChanged (TableModelEvent tme)
    {
        onValueChanged (tme);
    }
}
