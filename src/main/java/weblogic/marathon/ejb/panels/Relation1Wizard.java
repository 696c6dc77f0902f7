/*
 * Runs the first page of a two-page wizard that defines or edits a relationship between two CMP
 * entity beans. The page collects a relation name and, for each side, an EJB name and a
 * multiplicity of one or many. init builds the layout and listeners through modelToUI, fills the
 * widgets from an IRelationBean and binds them to it when one is given, then calls onValueChanged.
 * Next is enabled only while the four combo boxes and the name are filled and the name is unique.
 * Every focus loss and combo action repeats that check. Next normalizes a dirty model's role
 * mappings, hides this page, shows Relation2Wizard on the same model and merges its cancel flag
 * back.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import weblogic.management.descriptors.cmp20.ColumnMapMBean;
import weblogic.management.descriptors.cmp20.RelationshipRoleMapMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicRelationshipRoleMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.IRelationBean;
import weblogic.marathon.ejb.model.IRelationRoleBean;
import weblogic.marathon.ejb.model.RelationBeanImpl;
import weblogic.marathon.ejb.utils.EJBUtils;
import weblogic.marathon.ejb.utils.RelationUtils;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.IBeanRowEditor;
import weblogic.tools.ui.IValidationFeedback;
import weblogic.tools.ui.UIFactory;
import weblogic.tools.wizard.BaseWizard;
import weblogic.utils.Debug;

/**
 * Implements IBeanRowEditor so a bean editor can pass in a relation through setEditingBean and get
 * a fresh one from createNewBean.
 */
public class Relation1Wizard extends BaseWizard implements IBeanRowEditor
{
    private MarathonTextFormatter m_fmt = I18N.getTextFormatter();
    private EJBJarCMBean  m_jar = null;
    private IRelationBean m_model = null;
    private BasePanel m_basePanel = null;
    /**
     * True for a new relation: the EJB combos list every CMP entity and the multiplicity combos
     * offer one and many. False: each combo holds only the model's current value and is disabled.
     */
    private boolean m_enableWidgetsForAdd = false;

    private final static String ONE = "one";
    private final static String MANY = "many";

    /**
     * Name the relation had when init ran, so nameIsUnique still accepts it while that relation is
     * being edited.
     */
    private String originalName;

    
    // Components
    JPanel 		m_mainP		     = new JPanel (new PercentageLayout());
    JLabel 		m_relationNameL	     = UIFactory.getMandatoryLabel(m_fmt.getRelationName(),SwingConstants.RIGHT);
    JTextField 	m_relationNameTF     = UIFactory.getTextField();
    JLabel 		m_betweenL	     = UIFactory.getMandatoryLabel(m_fmt.getBetween(),SwingConstants.RIGHT);
    JComboBox 	m_multiplicityBetweenCB
	= UIFactory.getComboBox();
    JComboBox 	m_ejbBetweenCB	     = UIFactory.getComboBox();
    JLabel 		m_andL               = UIFactory.getMandatoryLabel(m_fmt.getAnd(),SwingConstants.RIGHT);
    JComboBox 	m_multiplicityAndCB
	= UIFactory.getComboBox();
    JComboBox 	m_ejbAndCB	     = UIFactory.getComboBox();

    JButton 	m_nextB		     = null;
    JButton 	m_cancelB 	     = null;
  
    /**
     * Each of these listeners is one instance attached to several widgets; it is kept in a field
     * so cleanup can remove that same instance.
     */
    private FocusListener  fl = null;
    private ActionListener el = null;

    /**
     * Kept so cleanup can detach the anonymous button listeners created in initUIWithoutModel.
     */
    ActionListener nextL;
    ActionListener cancelL;
  
    private boolean m_isAutoCommit = true;

    /**
     * Private, so callers go through getWizard, which also centers the window.
     */
    private Relation1Wizard(JFrame mainFrame,
			    String title,
			    boolean modal,
			    IRelationBean model,
			    EJBJarCMBean  jar,
			    BasePanel     basePanel,
			    JFrame        ownerFrame,
			    boolean       enableWidgetsForAdd)
    {
	super(mainFrame, title, modal, ownerFrame);
	init(mainFrame, title, modal, model, jar, basePanel, 
	     enableWidgetsForAdd);
    }

    /**
     * Brings role column mappings in line with primary keys and multiplicity. Example: the EJB
     * named by the target role has a two-field key but the role has one column map, so the mapping
     * is rebuilt as incomplete, the table name becomes that entity's first table, and CMR field
     * names and types on both roles are cleared. Then any relation that is not many-to-many gets
     * an empty target map and no table name; a many-to-many relation gets the same count check on
     * its source role.
     */
    private static void adjustRelation(IRelationBean model, 
				       EJBJarCMBean jar)
    {
	IRelationRoleBean sourceRole = model.getSourceRole();
	IRelationRoleBean targetRole = model.getTargetRole();

	// see if we need to create an incomplete mapping
	String sourceEJBName = targetRole.getSourceEJBName();
	ColumnMapMBean[] crm = targetRole.getColumnMaps();
	String[] pk = EJBUtils.findPKFields(jar, sourceEJBName);
	// A null column map array skips the rebuild, so only a mapping that exists but has the wrong
	// count is replaced.
	if (crm != null && pk.length != crm.length) {
	    // create an incomplete mapping
	    WeblogicRelationshipRoleMBean bean = targetRole.toWlRoleMBean();
	    RelationUtils.createIncompleteMapping(bean, jar, sourceEJBName);
	    targetRole.setRelationshipRoleMap(bean.getRelationshipRoleMap());
	    // Indexes the first table name, so the entity must report at least one.
	    model.setTableName(jar.findEntity(sourceEJBName).getTableNames()[0]);

	    // clear out cmrFieldNames and Types
	    sourceRole.setCMRFieldName(null);
	    sourceRole.setCMRFieldType(null);
	    targetRole.setCMRFieldName(null);
	    targetRole.setCMRFieldType(null);
	}

	// Compared ignoring case, so "Many" counts as many. A null multiplicity makes equalsIgnoreCase
	// false, which sends the relation into this branch.
	if (!MANY.equalsIgnoreCase(sourceRole.getMultiplicity()) || 
	    !MANY.equalsIgnoreCase(targetRole.getMultiplicity()))
	{
	    // This can discard a target mapping that was just rebuilt above when either side is one.
	    targetRole.setRelationshipRoleMap(new RelationshipRoleMapMBeanImpl());
	    model.setTableName(null);
	} else {
	    // both roles many-to-many, check source role's column mapping
	    sourceEJBName = sourceRole.getSourceEJBName();
	    crm = sourceRole.getColumnMaps();
	    pk = EJBUtils.findPKFields(jar, sourceEJBName);


	    // The key count used here comes from the source role's EJB reassigned above.
	    if (crm != null && pk.length != crm.length) {
		// create an incomplete mapping
		WeblogicRelationshipRoleMBean bean = sourceRole.toWlRoleMBean();
		RelationUtils.createIncompleteMapping(bean, jar, sourceEJBName);
		sourceRole.setRelationshipRoleMap(bean.getRelationshipRoleMap());
	    }
	}

    }

    /**
     * Back acts as Cancel, though initUIWithoutModel hides the Back button.
     */
    void backB_actionPerformed(ActionEvent e) 
    {
	cancelB_actionPerformed(e);
    }
  
    void cancelB_actionPerformed(ActionEvent e) 
    {
	// wasCancelled is inherited from BaseWizard; nextB_actionPerformed also ORs into it.
	wasCancelled = true;
	setVisible (false);
    }

    /**
     * Dereferences the buttons and shared listeners assigned in initUIWithoutModel, so that method
     * must have run first. Removes them from the same widgets they were added to.
     */
    public void cleanup()
    {
	super.cleanup();
	m_jar = null;

	m_relationNameTF.removeFocusListener(fl); // Text Field
	m_multiplicityBetweenCB.getEditor().getEditorComponent().removeFocusListener(fl);
	m_ejbBetweenCB.getEditor().getEditorComponent().removeFocusListener(fl);
	m_multiplicityAndCB.getEditor().getEditorComponent().removeFocusListener(fl);
	m_ejbAndCB.getEditor().getEditorComponent().removeFocusListener(fl);

	m_multiplicityBetweenCB.removeActionListener(el); // Combo boxes
	m_ejbBetweenCB.removeActionListener(el);
	m_multiplicityAndCB.removeActionListener(el);
	m_ejbAndCB.removeActionListener(el);
	el = null;
	fl = null;

	m_cancelB.removeActionListener(cancelL); // Buttons
	m_nextB.removeActionListener(nextL);

	cancelL = null;
	nextL = null;
	m_basePanel = null;
    }

    /**
     * The new bean is tied to the jar this wizard was built with.
     */
    public Object createNewBean() 
    {
	return new RelationBeanImpl(m_jar);
    }
  
    public JComponent getComponent()
    {
	return m_mainP;
    }

    /**
     * The page reports validity by enabling or disabling Next in onValueChanged.
     */
    public IValidationFeedback getFeedback() 
    {
	return null;
    }

    public JComponent getFirstFocusComponent()
    {
	return m_relationNameTF;
    }

    public JPanel getMainPanel()
    {
	return m_mainP;
    }

    public static Relation1Wizard getWizard(JFrame  mainFrame,
					    String  title,
					    boolean modal,
					    IRelationBean model,
					    EJBJarCMBean  jar,
					    BasePanel     basePanel,
					    JFrame        ownerFrame,
					    boolean       enableWidgetsForAdd)
    {
	Relation1Wizard wizard = new Relation1Wizard(mainFrame,
						     title,
						     modal,
						     model,
						     jar,
						     basePanel,
						     ownerFrame,
						     enableWidgetsForAdd);
	UIUtils.centerWindow(wizard);
	return wizard;
    }

    private void init(JFrame mainFrame,
		      String title, 
		      boolean modal,
		      IRelationBean model,
		      EJBJarCMBean  jar,
		      BasePanel     basePanel,
		      boolean       enableWidgetsForAdd)
    {
	m_model = model;
	m_jar = jar;
	m_basePanel = basePanel;
	m_enableWidgetsForAdd = enableWidgetsForAdd;

	// Without a model, originalName stays null and nameIsUnique returns true before it is
	// consulted.
	if (m_model != null)
	    originalName = m_model.getRelationName();

	// Exceptions while building the UI are printed and swallowed, so the caller can get back a
	// partly built wizard.
	try {
	    modelToUI();
	    onValueChanged();
	    pack();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * Needs a non-null m_model and m_basePanel; modelToUI calls it only when a model is present.
     */
    private void initUIWithModel()
    {
	EntityCMBean[] entities = m_jar.getCMPEntityBeans();

	if (m_enableWidgetsForAdd) {
	    // populate combo boxes
	    for (int i=0; i < entities.length; i++) {
		m_ejbBetweenCB.addItem(entities[i].getEJBName());
		m_ejbAndCB.addItem(entities[i].getEJBName());
	    }
	    // Not editable, so only entity names from the jar can be chosen.
	    m_ejbBetweenCB.setEditable(false);
	    m_ejbAndCB.setEditable(false);

	    // Multiplicity Between
	    m_multiplicityBetweenCB.addItem(ONE);
	    m_multiplicityBetweenCB.addItem(MANY);
	    m_multiplicityBetweenCB.setSelectedItem("");
	    m_multiplicityBetweenCB.setEditable(false);

	    // Multiplicity And
	    m_multiplicityAndCB.addItem(ONE);
	    m_multiplicityAndCB.addItem(MANY);
	    m_multiplicityAndCB.setSelectedItem("");
	    m_multiplicityAndCB.setEditable(false);

	} else {
	    m_ejbBetweenCB.addItem(m_model.getEJBBetween());
	    m_ejbBetweenCB.setEditable(false);
	    m_ejbBetweenCB.setEnabled(false);
	    m_betweenL.setEnabled(false);
	    m_ejbAndCB.addItem(m_model.getEJBAnd());
	    m_ejbAndCB.setEditable(false);	    
	    m_ejbAndCB.setEnabled(false);
	    m_andL.setEnabled(false);
	
	    m_multiplicityBetweenCB.addItem(m_model.getMultiplicityBetween());
	    m_multiplicityBetweenCB.setEditable(false);
	    m_multiplicityBetweenCB.setEnabled(false);
	    m_multiplicityAndCB.addItem(m_model.getMultiplicityAnd());
	    m_multiplicityAndCB.setEditable(false);
	    m_multiplicityAndCB.setEnabled(false);
	}

	// JComboBox selects the first item added to an empty model. Clearing the selection here makes
	// each combo show only what setComboBoxToItem picks from the model.
	m_ejbBetweenCB.setSelectedIndex(-1);
	m_multiplicityBetweenCB.setSelectedIndex(-1);
	m_multiplicityAndCB.setSelectedIndex(-1);
	m_ejbAndCB.setSelectedIndex(-1);

	m_relationNameTF.setText(m_model.getRelationName());
	UIUtils.setComboBoxToItem(m_multiplicityBetweenCB, 
			 m_model.getMultiplicityBetween());
	UIUtils.setComboBoxToItem(m_multiplicityAndCB, 
			 m_model.getMultiplicityAnd());
	UIUtils.setComboBoxToItem(m_ejbBetweenCB,
			 m_model.getEJBBetween());
	UIUtils.setComboBoxToItem(m_ejbAndCB,
			 m_model.getEJBAnd());

	// Registers each widget with the base panel under its model property name, so edits reach the
	// model there and uiToModel has nothing to do.
	m_basePanel.addChangeListener(m_relationNameTF,	m_model,
				      "RelationName", "RelationName");
	m_basePanel.addChangeListener(m_multiplicityBetweenCB, m_model,
				      "MultiplicityBetween", "MultiplicityBetween");
	m_basePanel.addChangeListener(m_multiplicityAndCB,m_model,
				      "MultiplicityAnd", "MultiplicityAnd");
	m_basePanel.addChangeListener(m_ejbBetweenCB,	m_model,
				      "EJBBetween", "EJBBetween");
	m_basePanel.addChangeListener(m_ejbAndCB,	m_model,
				      "EJBAnd", "EJBAnd");

    }

    /**
     * Builds the page layout, attaches the shared listeners and wires Cancel and Next. modelToUI
     * runs it on every call, including from setEditingBean.
     */
    private void initUIWithoutModel()
    {
	// Setup wizard and layout
	setTitle(m_fmt.getRelation1());
	m_mainP.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),
					   m_fmt.getNameAndEJBsInvolved()));
    
	m_mainP.setLayout(new GridBagLayout());
	GridBagConstraints gc = new GridBagConstraints();
    
	// Widen the relation name text field
	Dimension d = m_relationNameTF.getPreferredSize();
	// Widens the name field by 50 pixels beyond its preferred width.
	d.width += 50;
	m_relationNameTF.setPreferredSize(d);
	int xInset=5, yInset=10;
	// The name field spans four columns; the rows below put the label in column 0, the
	// multiplicity in column 1 and the EJB combo from column 2.
	int width = 4;
	gc.insets = new Insets(yInset, xInset, yInset, xInset);
    
	gc.fill = GridBagConstraints.BOTH;
	gc.gridy = 0;
	gc.gridx = 0;
	gc.gridwidth =1;  // label
	UIUtils.addToGridBagPanel(m_mainP, m_relationNameL,gc);
	gc.gridx++;
	gc.gridwidth = width; // text field
	UIUtils.addToGridBagPanel(m_mainP, m_relationNameTF,gc);
    
	gc.gridy++; gc.gridx = 0; gc.gridwidth = 1;  // label
	UIUtils.addToGridBagPanel(m_mainP, m_betweenL,gc);
	gc.gridx++;
	UIUtils.addToGridBagPanel(m_mainP, m_multiplicityBetweenCB,gc);
	gc.gridx++; gc.gridwidth = 1;  // combo box
	UIUtils.addToGridBagPanel(m_mainP, m_ejbBetweenCB,gc);
    
	gc.gridy++; gc.gridx = 0; gc.gridwidth = 1;  // label
	UIUtils.addToGridBagPanel(m_mainP, m_andL,gc);
	gc.gridx++;
	UIUtils.addToGridBagPanel(m_mainP, m_multiplicityAndCB,gc);
	// The And EJB combo spans two columns, while the Between combo spans one.
	gc.gridx++; gc.gridwidth = 2;  // combo box
	UIUtils.addToGridBagPanel(m_mainP, m_ejbAndCB,gc);
    
	// An empty label with weighty 1.0 absorbs spare height, so the rows above stay at the top.
	gc.gridy++; gc.gridx = 0;
	gc.weighty = 1.0; gc.anchor = GridBagConstraints.NORTHWEST;
	UIUtils.addToGridBagPanel(m_mainP, UIFactory.getLabel(""),gc);

	// Setup tool tips
	UIUtils.addToolTip(m_relationNameTF, m_fmt.getRelationNameTT());
    
	// Listeners
	fl = new WizardFocusListener();
	el = new WizardActionListener();
    
	m_relationNameTF.addFocusListener(fl); // Text Field
	// Focus listeners also go on each combo's editor component; the combos are made non-editable
	// later, so their action events carry most changes.
	m_multiplicityBetweenCB.getEditor().getEditorComponent().addFocusListener(fl);
	m_ejbBetweenCB.getEditor().getEditorComponent().addFocusListener(fl);
	m_multiplicityAndCB.getEditor().getEditorComponent().addFocusListener(fl);
	m_ejbAndCB.getEditor().getEditorComponent().addFocusListener(fl);

	m_multiplicityBetweenCB.addActionListener(el); // Combo boxes
	m_ejbBetweenCB.addActionListener(el);
	m_multiplicityAndCB.addActionListener(el);
	m_ejbAndCB.addActionListener(el);
    
	// Initialize cancel and next
	m_cancelB = getCancelButton();
	m_nextB = getNextButton();
	// This page shows only Cancel and Next.
	getBackButton().setVisible(false);
	getFinishButton().setVisible(false);
	m_cancelB.addActionListener(cancelL = new ActionListener() {
		public void actionPerformed (ActionEvent e)
		{
		    cancelB_actionPerformed(e);
		}
	    });
	m_nextB.addActionListener(nextL = new ActionListener() {
		public void actionPerformed (ActionEvent e)
		{
		    nextB_actionPerformed(e);
		}
	    });
	initWizard(m_mainP);
    }

    public boolean isAutoCommit()
    {
	return m_isAutoCommit;
    }

    /**
     * The layout is built on every call; widgets are filled and bound only when a model exists.
     */
    public void modelToUI() {
	initUIWithoutModel();
	if (m_model != null) {
	    initUIWithModel();
	}
    }

    /**
     * Returns true when there is no model, when no relation of that name is found in the
     * descriptor, or when the name equals originalName (case-sensitive). Example: editing
     * "OrderItems" without renaming finds a match but equals originalName, so it passes; renaming
     * it to another existing relation's name returns false.
     */
    private boolean nameIsUnique(String name)
    {
	if (m_model == null) return true;
	if (RelationUtils.findRelationMBean(name, m_jar.getEJBDescriptor(), false) == 
	    null) return true;
	if (name.equals(originalName)) return true;
	return false;
    }

    void nextB_actionPerformed(ActionEvent e) 
    {

	// Mappings are adjusted only after a change, and the dirty flag is cleared so returning to
	// this page and pressing Next again without edits leaves them alone.
	if (m_model.isDirty()) {
	    adjustRelation(m_model, m_jar);
	    m_model.setIsDirty(false);
	}

	if (m_model.isNewRelation()) {
	    m_model.initializeNewRelation();
	}

	BaseWizard w = new Relation2Wizard(m_model, m_jar, m_basePanel, 
					   getOwnerFrame());
	UIUtils.centerWindow(w);
	// This page is hidden before the second is shown. The OR below reads the second page's cancel
	// flag after its setVisible returns, so a cancel on either page marks this wizard cancelled.
	setVisible(false);
	w.setVisible(true);
	wasCancelled |= w.wasCancelled();
    }

    /**
     * Runs at init, on every focus loss and on every combo action. Next needs all five inputs
     * filled and a unique name; for example, a complete form whose name belongs to another
     * relation keeps Next disabled.
     */
    private void onValueChanged()
    {
	boolean isEJBBetweenSet 	= UIUtils.isComboBoxNonEmpty(m_ejbBetweenCB);
	boolean isMultiplicityBetweenSet= UIUtils.isComboBoxNonEmpty(m_multiplicityBetweenCB);
	boolean isEJBAndSet 		= UIUtils.isComboBoxNonEmpty(m_ejbAndCB);
	boolean isMultiplicityAndSet 	= UIUtils.isComboBoxNonEmpty(m_multiplicityAndCB);
	boolean isRelationNameSet 	= UIUtils.isComboBoxNonEmpty(m_relationNameTF);
	boolean nameIsUnique       	= 
	    nameIsUnique(m_relationNameTF.getText());
	boolean enableNext = isEJBBetweenSet
			     && isMultiplicityBetweenSet
			     && isEJBAndSet
			     && isMultiplicityAndSet
			     && isRelationNameSet
			     && nameIsUnique;
	m_nextB.setEnabled(enableNext);
    }

    /**
     * Debug helper that prints to standard output with an "[R1W]" prefix.
     */
    private static void logMessage (String message)
    {
	System.out.println("[R1W] " + message);
    }

    /**
     * Debug helper that prints the model's four EJB and multiplicity values through Debug.say.
     */
    private void printModel ()
    {
	String message = new String ("DUMPING MODEL\n");
	message += "              getEJBAnd() " +
	    m_model.getEJBAnd()+"\n";
	message += "          getEJBBetween() " +
	    m_model.getEJBBetween()+"\n";
	message += "     getMultiplicityAnd() " +
	    m_model.getMultiplicityAnd()+"\n";
	message += " getMultiplicityBetween() " +
	    m_model.getMultiplicityBetween()+"\n";
	Debug.say(message);
    }

    public void setAutoCommit(boolean autoCommit)
    {
	m_isAutoCommit = autoCommit;
    }

    /**
     * Swaps in a new model and rebuilds the page; originalName keeps the value captured in init.
     */
    public void setEditingBean(Object bean)
    {
	m_model = (IRelationBean)bean;
	modelToUI();
	onValueChanged();
	pack();
    }

    /**
     * Left empty because the change listeners bound in initUIWithModel move edits into the model.
     */
    public void uiToModel() {}

    //
    // Inner class WizardFocusListener
    //
    private class WizardFocusListener implements FocusListener
    {
	WizardFocusListener()
	{
	}
	public void focusGained(FocusEvent e) {}
	/**
	 * Typing a name does not re-check the form; leaving the field does, which can enable Next.
	 */
	public void focusLost(FocusEvent e)
	{
	    onValueChanged();
	}

    }

    //
    // Inner class WizardActionListener
    //
    private class WizardActionListener implements ActionListener
    {
	WizardActionListener()
	{
	}
	/**
	 * Fires when a combo selection changes, re-checking whether Next may be enabled.
	 */
	public void actionPerformed(ActionEvent e) 
	{
	    onValueChanged();
	    return;
	}
    }
}
