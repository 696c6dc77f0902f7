/*
 * Final page of a multi-page relationship editor. The relation constructor builds every widget,
 * fills them from the relation model and registers change listeners on the base panel, then
 * computes whether Finish is enabled. Back copies the UI into the model, hides this page and opens
 * Relation2Wizard on the same model, jar and panel, carrying over its cancel flag. Finish detaches
 * the base panel's listeners, commits the relation to the jar through RelationUtils, fires a
 * "RelationModified" event on the relation model and resets the name of the matching relation in
 * the jar.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.IRelationBean;
import weblogic.marathon.ejb.model.IRelationRoleBean;
import weblogic.marathon.ejb.utils.RelationUtils;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.model.IBaseCMBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.TogglePanel;
import weblogic.tools.ui.UIFactory;
import weblogic.tools.wizard.BaseWizard;

/**
the last wizard page for editing a relationship
*/
public class Relation3Wizard extends BaseWizard implements TableModelListener, IRelationRoleEditor {
    /**
     * MarathonTextFormatter used to pull localized Strings
     */
    private MarathonTextFormatter m_fmt = I18N.getTextFormatter();
    /** The EJB jar model */
    private EJBJarCMBean m_jar = null;
    /** The IRelationBean model */
    private IRelationBean m_model = null;
    /** The Base Panel */
    private BasePanel m_basePanel = null;

    /**
     * m_mainP is the titled container for the whole page; m_multiP holds the foreign key table
     * row, which is laid out only when the model has a second foreign key table.
     */
    JPanel m_mainP = null;
    JPanel m_multiP = null;

    /**
    the fk table label
     */
    JLabel m_foreignKeyTableL = UIFactory.getLabel(m_fmt.getForeignKeyTable());
    /**
    the fk table combo box
     */
    JComboBox m_foreignKeyTableCB = UIFactory.getComboBox();

    /**
     * Key/value row holding the role name label and combo box.
     */
    JPanel m_roleP = null;
    /**
    the role name label
     */
    JLabel m_roleNameL = UIFactory.getLabel(m_fmt.getRoleName());
    /**
    the role name combo box
     */
    JComboBox m_roleNameCB = UIFactory.getComboBox();

    /**
     * Pairs the bidirectional check box with the CMR field panel; its action listeners call
     * onValueChanged.
     */
    TogglePanel m_bidirectionalP = null;
    /**
    the bidirectional check box
     */
    JCheckBox m_bidirectionalTB = UIFactory.getCheckBox(m_fmt.getBidirectional());

    /**
     * Holds the CMR field name and type rows and is placed inside the bidirectional toggle panel.
     */
    JPanel m_cmrFieldP = null;

    /**
    the cmr field name label
     */
    JLabel m_cmrFieldNameL = UIFactory.getMandatoryLabel(m_fmt.getCMRField());
    /**
    the cmr field name combo box
     */
    JComboBox m_cmrFieldNameCB = UIFactory.getComboBox();

    /**
    the cmr field type
     */
    JLabel m_cmrFieldTypeL = UIFactory.getLabel(m_fmt.getCMRFieldType());
    /**
    the cmr field type combo box
     */
    JComboBox m_cmrFieldTypeCB = UIFactory.getComboBox();

    /**
    the back button
     */
    JButton m_backB = null;

    /**
    the cancel button
     */
    JButton m_cancelB = null;
    /**
    the finish button
     */
    JButton m_finishB = null;

    /**
    Creates the wizard
     */
    public Relation3Wizard(JFrame parent) {
        // Uses an empty title, non-modal, with the parent as owner; no model is set, so no widgets
        // are built.
        this(parent, "", false, parent);
    }

    /**
    Creates the wizard
     */
    public Relation3Wizard(JFrame parent, String title, boolean modal, JFrame ownerFrame) {
        // Only forwards to BaseWizard and builds no widgets; the relation constructor is the one
        // that fills the page.
        super(parent, title, modal, ownerFrame);
    }

    /**
    Creates the wizard for the given relation
     */
    public Relation3Wizard(IRelationBean model, EJBJarCMBean jar, BasePanel panel, JFrame parent) {
        // The fields must be set before modelToUI because initUIWithoutModel reads m_model and
        // initUIWithModel uses m_jar and m_basePanel; onValueChanged then sets Finish from the
        // freshly filled widgets.
        this(parent, "", false, parent);
        UIUtils.centerWindow(this);
        m_model = model;
        m_jar = jar;
        m_basePanel = panel;
        modelToUI();
        onValueChanged();
    }

    /**
     * Copies the UI into the model, then shows the previous page built on the same model, jar and
     * base panel.
     */
    void backB_actionPerformed(ActionEvent e) {
        uiToModel();
        BaseWizard wizard = null;
        if (m_model != null) {
            wizard = new Relation2Wizard(m_model, m_jar, m_basePanel, this.getOwnerFrame());
        }
        // This page is hidden before the previous page is shown, so only one page is visible at a
        // time.
        UIUtils.centerWindow(wizard);
        this.setVisible(false);
        wizard.setVisible(true);

        // OR-ing keeps an earlier cancel of this page and adds any cancel made on the previous
        // page.
        wasCancelled |= wizard.wasCancelled();

    }

    void bidirectionalTB_actionPerformed(ActionEvent e) {
        onValueChanged();
    }

    /**
     * Hides the page without committing anything and marks the wizard as cancelled.
     */
    void cancelB_actionPerformed(ActionEvent e) {
        wasCancelled = true;
        setVisible(false);
    }

    void cmrFieldCB_actionPerformed(ActionEvent e) {
    }

    void cmrFieldTypeCB_actionPerformed(ActionEvent e) {
        onValueChanged();
    }

    /**
     * These four accessors expose the CMR widgets to code that receives this page as an
     * IRelationRoleEditor, such as the fillCMRFields call in initUIWithModel.
     */
    public JComboBox getCMRFieldNameCB() {
        return m_cmrFieldNameCB;
    }

    public JLabel getCMRFieldNameL() {
        return m_cmrFieldNameL;
    }

    public JComboBox getCMRFieldTypeCB() {
        return m_cmrFieldTypeCB;
    }

    public JLabel getCMRFieldTypeL() {
        return m_cmrFieldTypeL;
    }

    /**
    Initialise the UI with the model
     */
    private void initUIWithModel() {
        // The target role supplies the role name and CMR field values; both roles' EJB names
        // select the mappings.
        IRelationRoleBean targetRole = m_model.getTargetRole();
        IRelationRoleBean sourceRole = m_model.getSourceRole();
        String targetRoleEJBName = targetRole.getSourceEJBName();
        String sourceRoleEJBName = sourceRole.getSourceEJBName();
        setTitle(m_fmt.getRelation3());

        // The same foreign key table test in initUIWithoutModel decides whether the row is laid
        // out at all; here it also decides enablement and the selection.
        boolean hasForeignKeyTable = (m_model.getForeignKeyTable2() != null);
        m_foreignKeyTableL.setEnabled(hasForeignKeyTable);
        m_foreignKeyTableCB.setEnabled(hasForeignKeyTable);
        // If there is a foreign key table, select it in the combo box.
        if (hasForeignKeyTable) {
            UIUtils.setComboBoxToItem(m_foreignKeyTableCB, m_model.getForeignKeyTable2());
        }

        // Role Name
        UIUtils.setComboBoxToItem(m_roleNameCB, targetRole.getRoleName());

        // CMR Field and CMR Field Type
        RelationUtils.fillCMRFields(m_jar, targetRole, sourceRole, targetRoleEJBName, this);

        // Get the selected ejb mappings
        RelationUtils.fillMappingWidgets(m_jar, targetRoleEJBName, sourceRoleEJBName, null, null, m_jar.getEJBDescriptor());

        // Bidirectional
        setBidirectionalUI(m_model.getBidirectional());

        // Binds each widget to property names on a bean: the role name goes to the target role,
        // the rest to the relation model. nextB_actionPerformed removes these bindings before
        // committing.
        m_basePanel.addChangeListener(m_roleNameCB, (IBaseCMBean) targetRole, "Role2Name", "RoleName");
        m_basePanel.addChangeListener(m_bidirectionalTB, m_model, "Bidirectional", "Bidirectional");
        m_basePanel.addChangeListener(m_cmrFieldNameCB, m_model, "CMR1Name", "CMR2Name");
        m_basePanel.addChangeListener(m_cmrFieldTypeCB, m_model, "CMR1Type", "CMR2Type");
    }

    /**
    Initialise the UI without the model
     */
    void initUIWithoutModel() {
        int space4 = 2;
        int space8 = 5;
        int space12 = 8;

        // Main Panel
        m_mainP = new JPanel();

        // The main panel asks for 400 by 400; pack at the end sizes the dialog from it.
        m_mainP.setPreferredSize(new Dimension(400, 400));
        m_mainP.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), m_fmt.getDirection()));

         // Each key/value panel lays out its components as label and value pairs.
         m_roleP = UIUtils.createKeyValuePanel(new JComponent[] {
                        m_roleNameL,
                        m_roleNameCB
                    });
        m_multiP = UIUtils.createKeyValuePanel(new JComponent[] {
                        m_foreignKeyTableL,
                        m_foreignKeyTableCB
                    });

        m_cmrFieldP = UIUtils.createKeyValuePanel(new JComponent[] {
                            m_cmrFieldNameL,
                            m_cmrFieldNameCB,
                            m_cmrFieldTypeL,
                            m_cmrFieldTypeCB
                        });
        // Wraps the check box and the CMR panel together so they are handled as one unit.
        m_bidirectionalP = new TogglePanel(m_bidirectionalTB, m_cmrFieldP);

        // Set cmrFieldTypeCB
        m_cmrFieldTypeCB.addItem("");
        // The type choices are blank, Set and Collection; index -1 leaves nothing selected, and
        // the combo box is not editable, so only these three values can be picked.
        m_cmrFieldTypeCB.addItem("java.util.Set");
        m_cmrFieldTypeCB.addItem("java.util.Collection");
        m_cmrFieldTypeCB.setSelectedIndex(-1);
        m_cmrFieldTypeCB.setEditable(false);

        // This listener and the one added later both call onValueChanged, so one toggle recomputes
        // Finish twice.
        m_bidirectionalP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                cmrFieldTypeCB_actionPerformed(e);
            }
        });


        // Set the layout
        m_mainP.setLayout(new GridBagLayout());
        // Rows go down in order: role at row 0, the foreign key row at 1 when present, then the
        // toggle panel. For example, without a foreign key table the toggle panel lands at row 1,
        // with one at row 2.
        GridBagConstraints gbc2 = new GridBagConstraints();
        gbc2.gridy = 0;
        gbc2.gridx = 0;
        gbc2.fill = GridBagConstraints.BOTH;
        UIUtils.addToGridBagPanel(m_mainP, m_roleP, gbc2);
        gbc2.gridy++;
        if (m_model.getForeignKeyTable2() != null) {
            UIUtils.addToGridBagPanel(m_mainP, m_multiP, gbc2);
            gbc2.gridy++;
        }

        // Only the last row gets weight, so it takes the spare space and stays anchored top-left.
        gbc2.weightx = 1.0;
        gbc2.weighty = 1.0;
        gbc2.anchor = GridBagConstraints.NORTHWEST;
        UIUtils.addToGridBagPanel(m_mainP, UIUtils.padComponentHorizontally(m_bidirectionalP), gbc2);
        gbc2.gridy++;

        // Initialize Wizard
        initWizard(m_mainP);

        //  Set up the buttons
        m_cancelB = getCancelButton();
        m_finishB = getFinishButton();
        // This is the last page: Next is hidden and Finish commits.
        getNextButton().setVisible(false);
        m_backB = getBackButton();

        // Add Action listeners
        m_backB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                backB_actionPerformed(e);
            }
        });

        m_cancelB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelB_actionPerformed(e);
            }
        });

        // Finish runs the commit in nextB_actionPerformed.
        m_finishB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                nextB_actionPerformed(e);
            }
        });

        m_bidirectionalP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                bidirectionalTB_actionPerformed(e);
            }
        });

        // Changes to the CMR name or type recompute whether the mapping is complete.
        m_cmrFieldNameCB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onValueChanged();
            }
        });
        m_cmrFieldTypeCB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onValueChanged();
            }
        });

        // Sizes the dialog from the preferred sizes set above.
        this.pack();
    }

    /**
     * True only when the model and both roles exist and both roles are many; if either role is
     * one, the result is false.
     */
    private boolean isManyToMany() {
        boolean many2many = (m_model != null && m_model.getRole1() != null && m_model.getRole2() != null);
        if (many2many) {
            many2many = m_model.getRole1().isMany() && m_model.getRole2().isMany();
        }
        return many2many;
    }

    /**
    Fill in the UI with values from the model
     */
    private void modelToUI() {
        // Widgets are always built; the model-dependent filling runs only when a model is present.
        initUIWithoutModel();
        if (m_model != null) {
            initUIWithModel();
        }
    }

    /**
     * Listeners are removed first, then the UI is copied, the page hidden and the relation written
     * to the jar under its original name. The event then reports the change, and the relation
     * found by its current name in the jar gets that name reset.
     */
    void nextB_actionPerformed(ActionEvent e) {
        m_basePanel.removeChangeListeners();
        uiToModel();
        this.setVisible(false);
        RelationUtils.addOrModifyRelation(m_model.getRelationOriginalName(), m_jar, m_model);
        m_model.firePropertyChange("RelationModified",null,new Boolean(true));
	
        m_jar.findRelation(m_model.getRelationName(), false).setRelationName(m_model.getRelationName());
    }

    /**
     * The CMR type is enabled only when the source role's multiplicity is "many" (in any case) and
     * the check box is ticked.
     */
    private void onValueChanged() {
        boolean sourceMany = false;
        boolean isBidirectional = m_bidirectionalTB.isSelected();
        if (m_model != null) {
            sourceMany = "many".equalsIgnoreCase(m_model.getSourceRole().getMultiplicity());
        }
        m_cmrFieldTypeL.setEnabled(sourceMany && isBidirectional);
        m_cmrFieldTypeCB.setEnabled(sourceMany && isBidirectional);

        

        // Enable the finish button when all is complete
        boolean complete;
	// Completeness reads the model's bidirectional flag, not the check box: a unidirectional model
	// always enables Finish. A bidirectional one needs the CMR name and type combos to pass
	// isMappingComplete.
	if (!m_model.getBidirectional())
	   complete = true;
        else
	   complete = RelationUtils.isMappingComplete(m_cmrFieldNameCB, m_cmrFieldTypeCB, null, null, null, isManyToMany());
	
        m_finishB.setEnabled(complete);
    }

    private static void logWizardMessage(String m) {
        System.out.println("[Relation3Wizard] " + m);
    }

    /**
     * Unboxes and delegates to the primitive overload.
     */
    private void setBidirectional(Boolean isBidirectional) {
        setBidirectional(isBidirectional.booleanValue());
    }

    /**
     * Updates the widgets first, then stores the flag in the model as a Boolean.
     */
    private void setBidirectional(boolean isBidirectional) {
        setBidirectionalUI(isBidirectional);
        m_model.setBidirectional(new Boolean(isBidirectional));
    }

    private void setBidirectionalUI(boolean isBidirectional) {
        // doClick runs only when the states differ, so the check box toggles and fires its
        // listeners just once.
        if (m_bidirectionalTB.isSelected() != isBidirectional) {
            m_bidirectionalTB.doClick();
        }
        m_cmrFieldNameCB.setEnabled(isBidirectional);
        m_cmrFieldNameL.setEnabled(isBidirectional);
        m_cmrFieldTypeCB.setEnabled(isBidirectional);
        m_cmrFieldTypeL.setEnabled(isBidirectional);
        // When ticked, the type widgets are re-enabled only if the source multiplicity is not
        // "one"; for example, a "One" source leaves the type disabled.
        if (m_bidirectionalTB.isSelected()) {
            boolean oneCMR1 = "one".equalsIgnoreCase(m_model.getSourceRole().getMultiplicity());
            m_cmrFieldTypeL.setEnabled(!oneCMR1);
            m_cmrFieldTypeCB.setEnabled(!oneCMR1);
        }
    }

    /**
     * Any table model change recomputes the Finish state.
     */
    public void tableChanged(TableModelEvent e) {
        onValueChanged();
    }

    private void uiToModel() {
    }
}
