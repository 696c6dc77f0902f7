/*
 * Second step of a relation wizard dialog. It shows a Relation2Panel for the relation bean and
 * lets the user go back to Relation1Wizard or on to Relation3Wizard. The model constructor builds
 * the panel and wires the buttons first, then calls onValueChanged, which needs the Next button to
 * exist. Changes in the panel's combo boxes and mapping table models feed onValueChanged, which
 * enables Next only when RelationUtils reports a complete mapping. Before moving either way, the
 * mapping tables are written back into the bean as Mapping1 and, for a many-to-many relation,
 * Mapping2.
 */
package weblogic.marathon.ejb.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import weblogic.management.descriptors.cmp20.ColumnMapMBean;
import weblogic.management.descriptors.cmp20.ColumnMapMBeanImpl;
import weblogic.management.descriptors.cmp20.RelationshipRoleMapMBean;
import weblogic.management.descriptors.cmp20.RelationshipRoleMapMBeanImpl;
import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.IRelationBean;
import weblogic.marathon.ejb.utils.RelationUtils;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.wizard.BaseWizard;
import weblogic.utils.Debug;

public class Relation2Wizard extends BaseWizard implements TableModelListener
{
  private MarathonTextFormatter m_fmt = I18N.getTextFormatter();       

    /**
     * Stops the panel listeners from being registered twice in initUIWithoutModel.
     */
    private boolean m_addedListener = false;
    private EJBJarCMBean m_jar = null;
    private IRelationBean m_model = null;
    private BasePanel m_basePanel = null;
    /**
     * Set by each onValueChanged call. The constructor makes one such call, so the flag is already
     * true when Back or Next is pressed.
     */
    private boolean m_mappingWasModified = false;

    Relation2Panel m_cmrP = null;
    JButton m_backB = null;
    JButton m_nextB = null;
    JButton m_cancelB = null;  
    /**
     * The listener instances are kept in fields so that cleanup can remove exactly the ones that
     * were added.
     */
    ActionListener nullOutValueListener;
    ActionListener nextListener;
    ActionListener cancelListener;
    ActionListener backListener;
    
    public Relation2Wizard(JFrame parentFrame)
    {
    	this(parentFrame, "", false, parentFrame);
    }

  public Relation2Wizard(JFrame parentFrame, String title, boolean modalFlag,
      JFrame ownerFrame)
    {
	super(parentFrame, title, modalFlag, ownerFrame);
    }

    public Relation2Wizard(IRelationBean model,
	                   EJBJarCMBean	jar,
	                   BasePanel basePanel,
	                   JFrame frame)
      {
		this(frame, "", false, frame);
		
        UIUtils.centerWindow(this);
	
  	    m_model = model;
        m_jar = jar;
		m_basePanel  = basePanel;
        // modelToUI must run before onValueChanged, which reads m_cmrP and m_nextB, both created
        // there.
        modelToUI();
        onValueChanged(null);
    }

    void backB_actionPerformed(ActionEvent event) {
	    checkIfMappingWasModified();
	    BaseWizard tmpW = Relation1Wizard.getWizard (getOwnerFrame(), "Relation", true, m_model, m_jar, m_basePanel, null, false);
	    UIUtils.centerWindow (tmpW);
	    setVisible(false);
	    tmpW.setVisible (true);
	    // The other step's cancel state is read after its setVisible call returns and OR-ed in, so
	    // a cancel is never undone here.
	    wasCancelled |= tmpW.wasCancelled();
	}

  void cancelB_actionPerformed(ActionEvent event) {
	    wasCancelled = true;
	    setVisible(false);    
	}

    private void checkIfMappingWasModified() {
		if (m_mappingWasModified) {
	    	JTable mapTbl = m_cmrP.getMappingT();
	    	JTable map2Tbl = m_cmrP.getMapping2T();
			ColumnMapMBean [] targetMapping = m_model.getTargetRole().getColumnMaps();
			
			//
			// if target role mapping is null, the
			// source mapping should not be null
			//
			ColumnMapMBean []	sourceMapping = m_model.getSourceRole().getColumnMaps();
		
			// Many-to-many swaps the maps, matching the swap Relation2Panel makes when it fills
			// its tables, so each table's row count comes from the maps it was filled from.
			if (isManyToMany()) {
				ColumnMapMBean [] temp = sourceMapping;
				sourceMapping = targetMapping;
				targetMapping = temp;
			}

			// If the chosen source maps are null, the other role's maps take their place, and the
			// second set is read from role 1.
			if (sourceMapping == null) {
				// switch
				sourceMapping = targetMapping;
				targetMapping = m_model.getRole1().getColumnMaps();
			}

			Debug.assertion (sourceMapping != null);
			
			ColumnMapMBean [] ms;
			
			// The number of rows read equals the length of the existing maps, not the table's row
			// count.
			ms = createMapping(mapTbl.getModel(),sourceMapping.length);

			RelationshipRoleMapMBean	m1 = new RelationshipRoleMapMBeanImpl();
			m1.setColumnMaps(ms);
			m_model.setMapping1(m1);
			
			
			// Mapping2 is written only for a many-to-many relation that still has a second set of
			// maps.
			if (isManyToMany() && targetMapping != null) {
        	    ms = createMapping(map2Tbl.getModel(), targetMapping.length);
        	    RelationshipRoleMapMBean	m2 = new RelationshipRoleMapMBeanImpl();
        	    m2.setColumnMaps(ms);
        	    m_model.setMapping2(m2);
            }       
	    }    
    }

    /**
     * Removes every listener this wizard added and needs initUIWithoutModel to have run first.
     * Removing the many-to-many-only combo listeners when they were never added has no effect,
     * because Swing ignores listeners it does not hold.
     */
    public void cleanup() {
		m_cmrP.getMappingT().getModel().removeTableModelListener(this);
		if (m_cmrP.getMapping2T() != null)
			m_cmrP.getMapping2T().getModel().removeTableModelListener(this);
		m_cmrP.getCMRFieldNameCB().removeActionListener(this.nullOutValueListener);
		m_cmrP.getCMRFieldTypeCB().removeActionListener(this.nullOutValueListener);
		m_cmrP.getTableNameCB().removeActionListener(this.nullOutValueListener);
		m_backB.removeActionListener(backListener);
		m_nextB.removeActionListener(nextListener);
		m_cancelB.removeActionListener(cancelListener);
    }

  void cmrFieldCB_actionPerformed(ActionEvent event) {
      onValueChanged(null);
    }

  void cmrFieldTypeCB_actionPerformed(ActionEvent event) {
	    onValueChanged(null);
	}

    /**
     * Reads the first maxItems rows into column maps, key from column 0 and foreign key from
     * column 1. A null key cell trips the assertion, while a null foreign-key cell becomes an
     * empty string. Rows (id, emp_id) and (dept, null) with maxItems 2 give the foreign keys
     * emp_id and empty.
     */
    private ColumnMapMBean[] createMapping (TableModel tm, int maxItems) {
        ColumnMapMBean[] mapping = new ColumnMapMBean[maxItems];

        for (int i =0; i < mapping.length; i++) {
            Object key = tm.getValueAt(i,0);
            Object value = tm.getValueAt(i, 1);

            Debug.assertion (key != null);
            String keyStr = key.toString();
            String valueStr = (value != null) ? value.toString() : "";
            mapping [i] = new ColumnMapMBeanImpl();
            mapping [i].setKeyColumn(keyStr);
            mapping [i].setForeignKeyColumn(valueStr);
        }
        return mapping;
    }

  //
  //  Methods for mapping properties between model and the ui
  //
    private void initUIWithoutModel()
    {
        setTitle (m_fmt.getRelation2());

        // The panel is built with the same model, jar and BasePanel, so it fills its widgets from
        // the bean before any listener here is attached.
        m_cmrP = new Relation2Panel(m_model, m_jar, m_basePanel);

        if (!m_addedListener) {
        	m_addedListener = true;
        	nullOutValueListener = new ActionListener() {
            		public void actionPerformed(ActionEvent ae) {
                		onValueChanged(null);
            		}
        	};

    	    m_cmrP.getCMRFieldNameCB().addActionListener (nullOutValueListener);
    	    m_cmrP.getMappingT().getModel().addTableModelListener (this);
    	    if (m_cmrP.getMapping2T() != null)
    	    	m_cmrP.getMapping2T().getModel().addTableModelListener (this);

    	    // The type and table-name combos matter only for many-to-many, so only in that case do
    	    // they trigger revalidation.
    	    if (isManyToMany()) {
    	    	m_cmrP.getCMRFieldTypeCB().addActionListener(nullOutValueListener);
    	    	m_cmrP.getTableNameCB().addActionListener (nullOutValueListener);
    	    }
    	}

        initWizard(m_cmrP); 

        m_backB = getBackButton ();
        m_nextB = getNextButton ();
        m_cancelB = getCancelButton ();
        // This step has no Finish button; the user leaves it through Next, Back or Cancel.
        getFinishButton().setVisible (false);


        m_backB.addActionListener (backListener =
            new ActionListener () {
                public void actionPerformed (ActionEvent ae) {
                    backB_actionPerformed (ae);
                }
            });

        m_cancelB.addActionListener (cancelListener = new ActionListener () {
            public void actionPerformed (ActionEvent ae) {
                cancelB_actionPerformed (ae);
            }
        });

        m_nextB.addActionListener (nextListener =
            new ActionListener () {
                public void actionPerformed (ActionEvent ae) {
                    nextB_actionPerformed (ae);
                }
            });

        pack();
    
    }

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
    }

    void nextB_actionPerformed(ActionEvent event) {
		checkIfMappingWasModified();
		BaseWizard tmpW = new Relation3Wizard (m_model, m_jar, m_basePanel, getOwnerFrame());
		UIUtils.centerWindow (tmpW);
		setVisible(false);
		tmpW.setVisible (true);
	    wasCancelled |= tmpW.wasCancelled();    
    }

  //
  //  When the mapping changes, enable the next button once the mapping
  //  is complete, and enable/disable the CMR type combo box.
  //
    private void onValueChanged(TableModelEvent tme)
    {
		// The flag is set even for the null call from the constructor, so Back and Next always
		// write the mapping back.
		m_mappingWasModified = true;
			
		String mult = null;

		if (m_model != null) {
	    	mult = m_model.getSourceRole().getMultiplicity();
	    }	

        Debug.assertion (mult != null);


		// The second mapping table and the many-to-many check are passed only for a many-to-many
		// relation; otherwise null and false are passed.
		boolean ok = (RelationUtils.isMappingComplete(
	    	m_cmrP.getCMRFieldNameCB(),
	        m_cmrP.getCMRFieldTypeCB(),
		    m_cmrP.getTableNameCB(),
		    m_cmrP.getMappingT(),
		    isManyToMany() ? m_cmrP.getMapping2T() : null,
		    isManyToMany()));

		m_nextB.setEnabled(ok);
		// As in the panel, the type combo is enabled only when role 1 is many.
		boolean	enableJoin = m_model.getRole1().isMany();
		m_cmrP.getCMRFieldTypeCB().setEnabled(enableJoin);
	    m_cmrP.getCMRFieldTypeL().setEnabled(enableJoin);	
    }

    private static void logWizardMessage (String s)
    {
        System.out.println ("[R2Wizard] " + s);
    }

    /**
     * Events from either mapping table model arrive here, through the registrations made in
     * initUIWithoutModel.
     */
    public void tableChanged (TableModelEvent tme)
    {
    	onValueChanged (tme);
    }
}
