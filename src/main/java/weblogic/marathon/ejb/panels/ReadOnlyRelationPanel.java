/*
 * Shows one container-managed relation of an EJB jar as a read-only Swing panel with Edit and
 * Remove buttons. The UI is built lazily: onFirstExpose calls init, which lays out the panels,
 * fills the fields from m_model when there is one, then binds the fields and buttons. The panel
 * registers itself as a property-change listener on the model, and each change re-fills the fields
 * and rewrites the HTML heading. Edit opens the relation wizard on a RelationBeanImpl built from
 * the jar and model, and Remove deletes the relation from the jar by name. The toHTML overloads
 * render entity, role and column-map details as HTML fragments.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import weblogic.management.descriptors.cmp20.ColumnMapMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.IRelationBean;
import weblogic.marathon.ejb.model.IRelationRoleBean;
import weblogic.marathon.ejb.model.RelationBeanImpl;
import weblogic.marathon.ejb.utils.EJBUtils;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.UIFactory;
import weblogic.utils.Debug;

public class ReadOnlyRelationPanel
	extends BasePanel
	implements PropertyChangeListener
{

	/**
	 * The relation shown; it may be null, as in main, and then the panel is not registered as its
	 * listener and no field is filled from it.
	 */
	private IRelationBean m_model;
	/**
	 * Jar used for the entity lookup, the primary-key lookup, the wizard and removing the
	 * relation.
	 */
	private EJBJarCMBean m_jar;
	private MarathonTextFormatter m_fmt = I18N.getTextFormatter();
	/**
	 * Holds the HTML summary panel and takes the top 90 units of this panel, as set in
	 * initUIWithoutModel.
	 */
	private JPanel m_mainP = new JPanel(new PercentageLayout());

	// HTML summary of the relation
	private JPanel m_labelP = null;
	private JScrollPane m_labelSP = new JScrollPane();
	/**
	 * Renders the relation name as an HTML heading; its text is set once in createHTMLPanel and
	 * again on each model property change.
	 */
	private JEditorPane m_labelL = new JEditorPane();



	// Basic panel.
	private JPanel m_basicP = new JPanel( new GridLayout(3,3));
	/**
	 * Labels and disabled text fields of the basic panel, three per row, filled from the model in
	 * initUIWithModel.
	 */
	JLabel m_relationName0L = UIFactory.getLabel(m_fmt.getRelationName(), 4);
	JTextField m_relationNameTF = UIFactory.getTextField("");
	/**
	 * Placeholder text; initUIWithModel replaces it with the formatter's bidirectional or
	 * unidirectional text in parentheses.
	 */
	JLabel m_cardinalityL = UIFactory.getLabel("(Bidirectional)");
	JLabel m_betweenL = UIFactory.getLabel(m_fmt.getBetween(), 4);
	JTextField m_multiplicityBetweenTF = UIFactory.getTextField("");
	JTextField m_ejbBetweenTF = UIFactory.getTextField("");
	JLabel m_andL = UIFactory.getLabel(m_fmt.getAnd(), 4);
	JTextField m_multiplicityAndTF = UIFactory.getTextField("");
	JTextField m_ejbAndTF = UIFactory.getTextField("");

	// CMR panel
	private JPanel m_cmrP = new JPanel( new GridLayout(2, 2));
	private JLabel m_cmr1aL = UIFactory.getLabel(m_fmt.getCMRField());
	/**
	 * The b labels show the names of the two CMR fields, set from getCMR1Name and getCMR2Name.
	 */
	private JLabel m_cmr1bL = UIFactory.getLabel("");
	private JLabel m_cmr2aL = UIFactory.getLabel(m_fmt.getCMRField());
	private JLabel m_cmr2bL = UIFactory.getLabel("");

	// 3rd panel - for relations.
	private JPanel m_connectionP = new JPanel( new GridLayout(3,3));
	Box m_buttonsBX= Box.createHorizontalBox();
	JButton m_editB = new JButton("Edit...");
	JButton m_removeB = new JButton("Remove");

	/**
	 * Element names reported by getXMLElements; the array itself is returned, so callers share it
	 * with this panel.
	 */
	private String[] xmlElements =
	{
		"<trans-attribute>",
		"<method-intf>",
		"<method-name>",
		"<method-params>",
		"<method-param>",
		"<method>",
		"<ejb-name>"
	};

	/**
	 * Creates a read-only panel showing a relation.
	 * @param model the relation shown
	 * @param jar the EJB jar holding the relation
	 */
	public ReadOnlyRelationPanel(IRelationBean model, EJBJarCMBean jar)
	{
		// Only stores the model and jar; no components are laid out until onFirstExpose runs init.
		super(model);
		m_model = model;
		m_jar = jar;
	}
	
	//
	// Below are methods for each panel
	//

	// Basic panel.
	private JPanel createBasicPanel()
	{
		// disable all fields - this is a read-only panel
		m_relationNameTF.setEnabled(false);
		m_multiplicityBetweenTF.setEnabled(false);
		m_ejbBetweenTF.setEnabled(false);
		m_multiplicityAndTF.setEnabled(false);
		m_ejbAndTF.setEnabled(false);

		// Each component gets a rectangle in PercentageLayout coordinates; with x=5, w=30 and
		// hgap=2 the three columns start at 5, 37 and 69, and with h=30 the rows start at y=5, 35
		// and 65.
		JPanel panel = new JPanel(new PercentageLayout());
		int x=5;
		int y=5;
		int w=30;
		int h=30;
		int hgap=2;

		panel.add(m_relationName0L, new Rectangle(x, y, w, h));
		panel.add(m_relationNameTF, new Rectangle(x+(w+hgap), y, w, h));
		panel.add(m_cardinalityL, new Rectangle(x+(w+hgap)*2, y, w, h));

		y += h;
		panel.add(m_betweenL, new Rectangle(x, y, w, h));
		panel.add(m_multiplicityBetweenTF, new Rectangle(x+(w+hgap), y, w, h));
		panel.add(m_ejbBetweenTF, new Rectangle(x+(w+hgap)*2, y, w, h));
	
		y += h;
		panel.add(m_andL, new Rectangle(x, y, w, h));
		panel.add(m_multiplicityAndTF, new Rectangle(x+(w+hgap), y, w, h));
		panel.add(m_ejbAndTF, new Rectangle(x+(w+hgap)*2, y, w, h));
		
		String relation = m_fmt.getRelation();
		panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), relation));
		
		return panel;
	}

	private JPanel createConnectionPanel()
	{
		// The connection panel is a Relation2Panel that receives this panel as its third argument.
		return new Relation2Panel(m_model, m_jar, this);
	}

	private JPanel createHTMLPanel()
	{
		JPanel panel = new JPanel(new PercentageLayout());
		m_labelL.setContentType("text/html");
		m_labelL.setEditable(false);

		// With a model named "orders" the text becomes <html><font size=-1> followed by
		// <h2>orders</h2> and </html>; with no model the heading is empty.
		StringBuffer buffer = new StringBuffer("<html>")
		                      .append("<font size=-1>\n")
		                      .append("<h2>").append(m_model != null ? m_model.getRelationName() : "").append("</h2>\n");

		buffer.append("</html>");

		m_labelL.setText(buffer.toString());
		m_labelSP.getViewport().add(m_labelL);
		panel.add(m_labelSP, new Rectangle(0,0,100,100));
		panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), m_fmt.getRelation()));
		return panel;
	}


	// event handlers

	private void editB_actionPerformed(ActionEvent event) {
		// Wraps the jar and the current model in a RelationBeanImpl, which the wizard receives
		// together with the jar, this panel and the parent frame found from this component.
		RelationBeanImpl mb = new RelationBeanImpl(m_jar, m_model);
		Debug.say("CALLING GET WIZARD 1. from editB_actionPerformed");
		Relation1Wizard.getWizard(
		                              UIUtils.findParentFrame(this),
		                              "Relation",
		                              true,
		                              mb,
		                              m_jar,
		                              this,
		                              null,
		                              false).setVisible(true);
	}

	// to find the entity EJB with the given EJB name.
	private EntityCMBean findEJB(String primaryKeyClass) {
		// Returns the first entity bean whose EJB name equals the argument, or null when none
		// matches.
		EntityCMBean[] ejbs = m_jar.getEntityBeans();
		for (int i=0; i<ejbs.length; i++) {
			if (ejbs[i].getEJBName().equals(primaryKeyClass)) {
				return ejbs[i];
			}
		}
		return null;
	}

	/**
	 * Provides values for the XMLElement model's custom keys.
	 * There are none, so we return the empty array.
	 *
	 * @param unused  the list of keys requested by the caller.
	 */
	protected Object[] getValueKeys(String [] unused) {
		return new Object[0];
	}

	/**
	 * @return the XML element names handled by this panel.
	 */
	public String [] getXMLElements() {
		return xmlElements;
	}

	/**
	* Builds the UI, fills it from the model if there is one and
	* then wires up the listeners.
	*/
	private void init()
	{
		 // set up the ui without a model
		initUIWithoutModel();

		// now give the panels a model
		if (m_model != null) {
			initUIWithModel();
		}
		// now we want to wire up listeners.
		installChangeListeners();
	}

	/**
	 * Needs a non-null m_model; the cardinality starts as the unidirectional text and switches
	 * only when getBidirectional is true.
	 */
	private void initUIWithModel(){
		// relation
		m_relationNameTF.setText(m_model.getRelationName());
		String cardinality = m_fmt.getUnidirectional();
		if(m_model.getBidirectional()) cardinality = m_fmt.getBidirectional();
		m_cardinalityL.setText("("+cardinality+")");
		m_multiplicityBetweenTF.setText(m_model.getMultiplicityBetween());
		m_ejbBetweenTF.setText(m_model.getEJBBetween());
		m_multiplicityAndTF.setText(m_model.getMultiplicityAnd());
		m_ejbAndTF.setText(m_model.getEJBAnd());

		// CMR
		m_cmr1bL.setText(m_model.getCMR1Name());
		m_cmr2bL.setText(m_model.getCMR2Name());
	}

	/**
	 * This registers the panel as a listener on m_model when there is one.
	 */
	private void initUIWithoutModel() {
		 this.setLayout( new PercentageLayout() );
		 // This is the only place the panel registers, and only when there is a model, which is
		 // why propertyChange can use m_model without a null check.
		 if (m_model != null) m_model.addPropertyChangeListener(this);

		 // Replaces the GridLayout panel created at field initialisation; the basic panel is
		 // built, but only m_mainP and the button box are added to this panel.
		 m_basicP = createBasicPanel();
		 // Remove is placed before Edit in the right-aligned row.
		 UIUtils.createRightAlignedButtons(m_buttonsBX, new JButton[]{m_removeB, m_editB});

		 m_labelP = createHTMLPanel();
		 setPreferredSize( new Dimension( 400, 300 ));
		 // Within the 400 by 300 preferred size, the top 90 units hold the summary and the bottom
		 // 10 hold the buttons.
		 m_mainP.add(m_labelP, new Rectangle(0,0,100, 100));
		 add(m_mainP, new Rectangle(0,0,100, 90));
		 add(m_buttonsBX, new Rectangle(0,90,100, 10));
	}

	/**
	 * Initialize change listeners for the fields and the buttons.
	 */
	private void installChangeListeners() {
		// Basic Panel
		addChangeListener(m_relationNameTF, m_model, "RelationName", "RelationName");
		// Each field is bound to the model property of the same name through the inherited
		// addChangeListener; these calls run even when m_model is null.
		addChangeListener(m_multiplicityBetweenTF, m_model, "MultiplicityBetween", "MultiplicityBetween");
		addChangeListener(m_multiplicityAndTF, m_model, "MultiplicityAnd", "MultiplicityAnd");
		addChangeListener(m_ejbBetweenTF, m_model, "EJBBetween", "EJBBetween");
		addChangeListener(m_ejbAndTF, m_model, "EJBAnd", "EJBAnd");

		// Buttons
		m_editB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				editB_actionPerformed(evt);
			}
		});
		m_removeB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				removeB_actionPerformed(evt);
			}
		});
	}

	/**
	 * Linear scan that returns true at the first exact match; for field "id" and pk {"name", "id"}
	 * it returns true at i=1, and an empty pk gives false.
	 */
	private boolean isPKField(String field, String[] pk) {
		boolean answer = false;
		for (int i=0; i<pk.length; i++) {
			if (pk[i].equals(field)) return true;
		}
		return answer;
	}

	/**
	 * Demo entry point with no model and no jar; onFirstExpose is never called here, so the frame
	 * shows an empty panel.
	 */
	public static void main(String[] args) {
	  JFrame frame = new JFrame("One Relation");

	  ReadOnlyRelationPanel panel = new ReadOnlyRelationPanel(null, null);

	  frame.getContentPane().add(panel);
	  frame.pack();
	  frame.setVisible(true);
	}

	/**
	 * This will be called when this panel is first exposed by the containing
	 * container. The UI is initialized from the model at this point.
	 */
	public void onFirstExpose() {
		// we have our model set up, get the GUI ready!
		init();
	}


	private static void printLog(String msg)
	{
		// Writes tagged messages to standard output.
		System.out.println("[ReadOnlyRelationPanel] " + msg);
	}

	/**
	 * Does not check which property changed; every event refreshes all fields and the heading.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		String propName = evt.getPropertyName();

		// reinitialize the UI from the model
		initUIWithModel();
		// Rebuilds the same markup as createHTMLPanel so the heading follows renames.
		m_labelL.setText("<html><font size=-1>\n<h2>" + m_model.getRelationName() + "</h2>\n</html>");
	}


	private void removeB_actionPerformed(ActionEvent event) {
		// Removes the relation under its current name; this panel does not refresh itself
		// afterwards.
		m_jar.removeRelation(m_model.getRelationName());
	}

	private String toHTML(EntityCMBean entity) {
		StringBuffer buffer = new StringBuffer("");
		String[] tables = entity.getTableNames();
		StringBuffer list = new StringBuffer();
		for (int i=0; i<tables.length; i++) {
			if (i > 0) list.append(", ");
			list.append("<b>").append(tables[i]).append("</b>");
		}
		// Exactly one table gives "No"; any other count, including zero, gives "Yes".
		String mapped = (tables.length == 1 ? "No" : "Yes");
		buffer.append("<table border=\"1\">\n")
		      .append("<tr>\n")
		      .append("<td>EJB Name</td>\n")
		      .append("<td>Mapped to multiple tables</td>\n")
		      .append("<td>Mapping</td>\n")
		      .append("</tr>\n")
		      .append("<tr>\n")
		      .append("<td><b>").append(entity.getEJBName()).append("</b></td>\n")
		      .append("<td><b>").append(mapped).append("</b></td>\n")
		      .append("</tr>\n")
		      .append("</table>\n");

		return buffer.toString();
	}

	private String toHTML(IRelationRoleBean model) {
		StringBuffer buffer = new StringBuffer("");

		String name = model.getCMRFieldName();
		String type = "";
		// The type and foreign-key lines are emitted only when those values are non-null and
		// otherwise stay empty strings.
		if (model.getCMRFieldType() != null) {
			type = new StringBuffer("CMR Type: <b>")
			           .append(model.getCMRFieldType())
			           .append("</b><br>").toString();
		}
		String table2 = "";
		if (model.getForeignKeyTable() != null) {
			table2 = new StringBuffer("Foreign key table: <b>")
			             .append(model.getForeignKeyTable())
			             .append("</b><br>\n").toString();

		}

		String ejb2 = model.getSourceEJBName();

		buffer.append("<hr width=\"100%\">\n")
				.append("Role: <b>")
				.append(model.getRoleName())
				.append("</b><br>\n")
				.append("CMR Field: <b>")
				.append(name)
				.append("</b><br>\n")
				.append(type)
				.append(table2)
				.append("</table>");

		return buffer.toString();
	}

	private String toHTML(ColumnMapMBean mbeans[], String cmrFieldName) {
		StringBuffer buffer = new StringBuffer();
		// An empty array yields the empty string, with no table or header at all.
		if (mbeans.length > 0) {
			buffer = new StringBuffer("<table border=\"1\" bgcolor=\"lightblue\">\n");
			buffer.append("<tr>")
			      .append("<td><h4>PK Fields for ").append(cmrFieldName).append("</h4></td>\n")
			      .append("<td><h4>Table</h4></td>\n")
			      .append("<td><h4>Foreign key column</h4></td>\n")
			      .append("</tr>\n");
			ColumnMapMBean mb;
			// Each row holds the key column in bold followed by the foreign-key column.
			for (int i=0; i<mbeans.length; i++) {
				  mb = mbeans[i];
				  buffer.append("<tr>\n")
				        .append("<td><b>").append(mb.getKeyColumn()).append("</b></td>\n")
				        .append("<td>").append(mb.getForeignKeyColumn()).append("</td>\n")
				        .append("</tr>\n");
			}
             buffer.append("</tr></table>\n");
		}

		return buffer.toString();
	}

	private String toHTML(ColumnMapMBean mbeans[], EntityCMBean source) {
		StringBuffer buffer = new StringBuffer("<table border=\"1\">\n");
		String sourceName = source.getEJBName();
		// Key columns found among the source entity's primary-key fields, as returned by
		// EJBUtils.findPKFields, are shown in bold by way of isPKField.
		String[] pk = EJBUtils.findPKFields(m_jar, sourceName);
		buffer.append("<tr>\n")
		      .append("<td>CMP Field</td>\n")
		      .append("<td>Table</td>\n")
		      .append("<td>Column</td>\n")
		      .append("</tr>\n");

		for (int i=0; i<mbeans.length; i++) {
				String column = mbeans[i].getKeyColumn();
				if (isPKField(column, pk))  column = new StringBuffer("<b>").append(column).append("</b>").toString();
				buffer.append("<tr>\n")
		   	      .append("<td>").append(column).append("</td>\n")
		      	      .append("<td>").append(mbeans[i].getForeignKeyColumn()).append("</td>\n")
				      .append("</tr>\n");
		}
		buffer.append("</table>\n");
		return buffer.toString();
	}



}
