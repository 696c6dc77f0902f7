/*
 * Displays one container-managed relationship from an EJB jar model as a Swing panel, with Edit
 * and Delete buttons. The panel draws the two EJB names with multiplicity and direction icons, the
 * CMR field labels, and up to two role-mapping tables. The constructor stores the relation and
 * jar, then init builds the buttons, registers the panel as a property-change listener on both
 * models, builds the model-driven view when a relation is present, and wires the buttons. Later
 * change events from the relation rebuild the view through initUIWithModel, and a deletion event
 * empties it. cleanup unregisters the listeners and drops both references.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import weblogic.management.descriptors.cmp20.ColumnMapMBean;
import weblogic.management.descriptors.cmp20.RelationshipRoleMapMBean;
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
import weblogic.tools.ui.Cleanable;
import weblogic.tools.ui.UIFactory;
import weblogic.tools.ui.Util;
import weblogic.tools.ui.config.EdgeBorder;
import weblogic.tools.wizard.BaseWizard;

/**
 *   A panel which shows one container managed relationship and lets the user edit or delete it
 */
public class OneRelationPanel extends BasePanel implements PropertyChangeListener, Cleanable {

	/**
	 * Set by the constructor and nulled by cleanup; propertyChange replaces it with the source of
	 * any non-delete relation event.
	 */
	private IRelationBean	m_relation;
	/**
	 * Supplies the EJB list, relation lookup and removal; set by the constructor and nulled by
	 * cleanup.
	 */
	private EJBJarCMBean	m_jar;
	private MarathonTextFormatter	m_fmt			= I18N.getTextFormatter();

	/**
	 * Root container rebuilt by initUIWithModel, with the relation view in the center and the
	 * buttons at the bottom.
	 */
	private JPanel	m_mainP				= new JPanel(new BorderLayout());
	private JPanel	m_relationP			= new JPanel();
	private JPanel	m_relationGeneralP	= new JPanel(new GridBagLayout());

	/**
	 * Left-hand EJB name; despite its name it shows getEJBAnd.
	 */
	private JLabel	m_ejbBetweenL				= UIFactory.getLabel("");
	private JLabel	m_ejbBetweenMultiplicityL	= UIFactory.getLabel("");
	private JLabel	m_cmrFieldName1L			= UIFactory.getLabel("");
	private JLabel	m_cmrFieldType1L			= UIFactory.getLabel("");

	private JLabel m_directionL	= UIFactory.getLabel("");

	/**
	 * Sits beside the right-hand EJB name and shows the icon for getMultiplicityBetween.
	 */
	private JLabel m_ejbAndMultiplicityL = UIFactory.getLabel("");
	private JLabel m_ejbAndL		= UIFactory.getLabel("");
	private JLabel m_cmrFieldName2L	= UIFactory.getLabel("");
	private JLabel m_cmrFieldType2L	= UIFactory.getLabel("");

	private JPanel	m_relationRole1P	= new JPanel();
	private JPanel	m_relationRole2P	= new JPanel();

	/**
	 * Holds Delete then Edit, right-aligned, and sits at the bottom of m_mainP.
	 */
	Box				m_buttonsBX			= Box.createHorizontalBox();
	JButton			m_editB				= new JButton("Edit...");
	JButton			m_removeB			= new JButton("Delete");


	/**
	 * Static icons are loaded once when the class loads and shared by every panel; initUIWithModel
	 * chooses among them for each relation.
	 */
	public static ImageIcon	IMG_LEFT		= new ImageIcon(Util.loadImage("/weblogic/marathon/resources/images/relation_arrow_left.gif"));
	public static ImageIcon	IMG_RIGHT		= new ImageIcon(Util.loadImage("/weblogic/marathon/resources/images/relation_arrow_right.gif"));
	public static ImageIcon	IMG_BIDIRECTIONAL		= new ImageIcon(Util.loadImage("/weblogic/marathon/resources/images/relation_arrow_bidirection.gif"));

	public static ImageIcon	IMG_MANY		= new ImageIcon(Util.loadImage("/weblogic/marathon/resources/images/relation_many.gif"));
	public static ImageIcon	IMG_ONE			= new ImageIcon(Util.loadImage("/weblogic/marathon/resources/images/relation_one.gif"));


	public OneRelationPanel(
		IRelationBean relation,
		EJBJarCMBean jar) {

		super(relation);

		m_relation = relation;
		m_jar = jar;

		init();
	}

	/**
	 * Reverses the registrations made in initUIWithoutModel, then clears both references.
	 */
	public void cleanup() {
		super.cleanup();

		m_jar.removePropertyChangeListener(this);
		m_jar = null;

		m_relation.removePropertyChangeListener(this);
		m_relation = null;

	}

	/**
	 * Uses the panel's current font family at bold 14 point; setOpaque makes the label paint its
	 * own background.
	 */
	private void colorLabel(JLabel l) {
		l.setFont(new Font(getFont().getName(), Font.BOLD, 14));
		l.setOpaque(true);
	}

	/**
	 * Returns null when mapping is null, so callers add nothing for that role. Otherwise it builds
	 * a titled box with the foreign-key and primary-key table names, then a two-column table with
	 * one row per column map, key column first and foreign column second.
	 */
	private JPanel createMapPanel(
		RelationshipRoleMapMBean mapping,
		String cmrField,
		String ejb)
	{
		JPanel relationP = null;

		if ( mapping != null ) {
			relationP = new JPanel();
			relationP.setLayout(new BoxLayout(relationP, BoxLayout.Y_AXIS));
			String title = "Mapping";

			// With cmrField "orders" the title reads "Mapping for CMR field orders"; without one
			// it stays "Mapping".
			if ( cmrField != null ) {
				title ="Mapping" + " for CMR field " + cmrField;
			}
			relationP.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), title));
			JPanel gridP = new JPanel( new GridLayout(1, 4));

			gridP.add(UIFactory.getLabel("Foreign key table:"));


			String  s = mapping.getForeignKeyTable();
			if ( s == null) {
				s = "<none>";
			}
			gridP.add(UIFactory.getLabel(s));

			gridP.add(UIFactory.getLabel("Primary key table:"));
			s = mapping.getPrimaryKeyTable();

			if ( s == null) {
				s = "<none>";
			}
			gridP.add(UIFactory.getLabel(s));

			String[]		columnNames = {"Primary key for " + ejb, "Foreign column"};
			 ColumnMapMBean[] mappings = mapping.getColumnMaps();
			 Object m[][] = new Object[mappings.length][];

			 for(int i = 0; i < mappings.length ; i++) {
				 m[i] = new String[2];
				 m[i][0] = mappings[i].getKeyColumn();
				 m[i][1] = mappings[i].getForeignKeyColumn();
			 }

			DefaultTableModel tm = new DefaultTableModel(m, columnNames);
			JTable	t = new JTable(tm);

			JScrollPane spane = new JScrollPane();
			spane.getViewport().add(t);

			// Only the height is forced to 100, for both preferred and minimum size, so the table
			// takes the same vertical space whatever its row count; the preferred width is kept.
			Dimension d = spane.getPreferredSize();
			d.height = 100;
			spane.setPreferredSize(d);
			spane.setMinimumSize(d);
			relationP.add(spane);
		}
		return (relationP);
	}

	/**
	 * Builds a titled box for one role with five cells on one grid row: the "CMR Field:" caption,
	 * the field name, its type, "on", and the other field name, each added one column further
	 * right.
	 */
	private JPanel createRoleSubPanel(
		String roleName,
		String cmrField1Name,
		String cmrField1Type,
		String cmrField2Name) {


		JPanel roleSubP = new JPanel( new GridBagLayout());
		roleSubP.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), "Role:  " + roleName));

		GridBagConstraints gbc = UIFactory.getSimpleGridBagConstraints();

		gbc.weightx = 1;
		gbc.weighty = 1;

		gbc.anchor = GridBagConstraints.NORTHWEST;
		UIUtils.addToGridBagPanel(roleSubP, UIFactory.getLabel("CMR Field:"), gbc);

		gbc.gridx++;
		UIUtils.addToGridBagPanel(roleSubP, UIFactory.getLabel(cmrField1Name), gbc);

		gbc.gridx++;
		UIUtils.addToGridBagPanel(roleSubP, UIFactory.getLabel(cmrField1Type), gbc);

		gbc.gridx++;
		UIUtils.addToGridBagPanel(roleSubP, UIFactory.getLabel("on"), gbc);

		gbc.gridx++;
		UIUtils.addToGridBagPanel(roleSubP, UIFactory.getLabel(cmrField2Name), gbc);

		return roleSubP;

	}

	/**
	 * Wraps the current relation and jar in a new RelationBeanImpl and hands it to the relation
	 * wizard, which is centered on screen before it is shown.
	 */
	private void editB_actionPerformed(ActionEvent e) {

		RelationBeanImpl tmp = new RelationBeanImpl(m_jar, m_relation);

		BaseWizard w = Relation1Wizard.getWizard(
			UIUtils.findParentFrame(this), "Relation",
			true,
			tmp,
			m_jar,
			this,
			null,
			false
		);

		UIUtils.centerWindow(w);
		w.setVisible(true);
	}

	/**
	 * Linear search by exact EJB name over the jar's CMP entity beans; returns the first match, or
	 * null if none matches.
	 */
	private EntityCMBean findEJB(String name)
	{
		EntityCMBean[] ejbs = m_jar.getCMPEntityBeans();
		for(int i = 0; i < ejbs.length; i++) {
			if ( ejbs[i].getEJBName().equals(name)) {
				return ejbs[i];
			}
		}
		return null;
	}

	/**
	 * Ignores the keys passed in and always yields a single value, the relation name.
	 */
	protected Object[] getValueKeys(String[] keys) {
		return new Object[] { m_relation.getRelationName()};
	}


	public String[] getXMLElements() {
		// Returns the field array itself, so a caller that changes it changes what later calls
		// see.
		return xmlElements;
	}

	String[] xmlElements = {"<cmr-field>"};

	/**
	 * The model-driven part is skipped when there is no relation; the button listeners are
	 * attached either way.
	 */
	private void init() {
		initUIWithoutModel();

		if ( m_relation != null) {
			initUIWithModel();
		}
		installChangeListeners();
	}


	private void initUIWithModel() {

		// The names and icons cross over: ejb1 (the And EJB) and the And multiplicity go on the
		// "Between" labels on the left, and ejb2 on the "And" labels on the right.
		String ejb1 = m_relation.getEJBAnd();
		String ejb2 = m_relation.getEJBBetween();

		ImageIcon img1 = "many".equals(m_relation.getMultiplicityAnd()) ? IMG_MANY : IMG_ONE;
		ImageIcon img2 = "many".equals(m_relation.getMultiplicityBetween()) ? IMG_MANY : IMG_ONE;

		ImageIcon imageDirection = null;

		// A bidirectional relation gets the double arrow; otherwise a CMR1 name selects the left
		// arrow and its absence the right arrow.
		if ( m_relation.getBidirectional() ) {
			imageDirection = IMG_BIDIRECTIONAL;
		}
		else {
			if ( m_relation.getCMR1Name() != null) {
				imageDirection = IMG_LEFT;
			}
			else {
				imageDirection = IMG_RIGHT;
			}
		}


		m_ejbBetweenMultiplicityL.setIcon(img1);
		m_ejbAndMultiplicityL.setIcon(img2);

		m_ejbAndMultiplicityL.setAlignmentX(SwingConstants.RIGHT);

		m_directionL.setIcon(imageDirection);

		m_ejbBetweenL.setText(ejb1);
		m_ejbAndL.setText(ejb2);

		// Clearing first lets this method run again on every change event without stacking
		// duplicate cells.
		m_relationGeneralP.removeAll();
		m_relationGeneralP.setLayout(new GridBagLayout());

		GridBagConstraints gbc = UIFactory.getSimpleGridBagConstraints();

		gbc.weightx = 1;
		gbc.weighty = 1;

		gbc.fill = GridBagConstraints.BOTH;

		gbc.anchor = GridBagConstraints.NORTHWEST;
		UIUtils.addToGridBagPanel(m_relationGeneralP, m_ejbBetweenL, gbc);

		gbc.gridx++;
		UIUtils.addToGridBagPanel(m_relationGeneralP, m_ejbBetweenMultiplicityL, gbc);

		gbc.gridx++;

		UIUtils.addToGridBagPanel(m_relationGeneralP, m_directionL, gbc);

		gbc.gridx++;

		UIUtils.addToGridBagPanel(m_relationGeneralP, m_ejbAndMultiplicityL, gbc);

		gbc.gridx++;

		UIUtils.addToGridBagPanel(m_relationGeneralP, m_ejbAndL, gbc);

		gbc.gridx++;

		// An empty label in the next column after the right-hand EJB name takes up spare
		// horizontal width.
		UIUtils.addToGridBagPanel(m_relationGeneralP, new JLabel(), gbc);

		// Row 1 puts the CMR2 text under the left EJB at column 0 and the CMR1 text at column 4,
		// the right-hand EJB name's column when row 0 starts at column 0.
		gbc.gridx = 0;
		gbc.gridy = 1;

		UIUtils.addToGridBagPanel(m_relationGeneralP, m_cmrFieldName2L, gbc);

		gbc.gridx = 4;

		UIUtils.addToGridBagPanel(m_relationGeneralP, m_cmrFieldName1L, gbc);

		m_relationP.removeAll();
		m_relationP.setLayout(new GridBagLayout());

		gbc = UIFactory.getSimpleGridBagConstraints();

		gbc.fill = GridBagConstraints.BOTH;

		JPanel mapping1P = null;
		JPanel mapping2P = null;

		RelationshipRoleMapMBean m1 = m_relation.getMapping1();
		RelationshipRoleMapMBean m2 = m_relation.getMapping2();

		// many-to-many: show the two role mappings in swapped order
		if (	"many".equalsIgnoreCase(m_relation.getMultiplicityAnd())
			&& 	"many".equalsIgnoreCase(m_relation.getMultiplicityBetween())

		) {
			RelationshipRoleMapMBean tmp = m1;
			m1 = m2;
			m2 = tmp;

		}

		// After any swap the first map panel pairs with CMR1 and getEJBAnd, and the second with
		// CMR2 and getEJBBetween; the EJB name labels the primary-key column.
		mapping1P = createMapPanel(m1, m_relation.getCMR1Name(),m_relation.getEJBAnd());
		mapping2P = createMapPanel(m2, m_relation.getCMR2Name(),m_relation.getEJBBetween());


		UIUtils.addToGridBagPanel(m_relationP, m_relationGeneralP, gbc);

		// The grid row advances only for panels that exist, so a missing mapping leaves no gap.
		gbc.gridy++;
		if ( mapping1P != null) {
			UIUtils.addToGridBagPanel(m_relationP, mapping1P, gbc);
			gbc.gridy++;
		}

		if ( mapping2P != null) {
			UIUtils.addToGridBagPanel(m_relationP, mapping2P, gbc);
			gbc.gridy++;
		}

		// A trailing empty label with full weights absorbs leftover space, keeping the relation
		// view at the top.
		gbc.weighty = 1;
		gbc.weightx = 1;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		UIUtils.addToGridBagPanel(m_relationP, new JLabel(""), gbc);

		m_relationGeneralP.setBorder(new TitledBorder(
			BorderFactory.createEtchedBorder(),
			"Relation:  " + m_relation.getRelationName()));


		m_ejbBetweenL.setText(ejb1);


		// With name "orders" and type "java.util.Collection" this gives "CMR Field:  orders
		// (java.util.Collection)"; a null type drops the parenthesis, and a null name leaves the
		// label empty.
		String t1 = "";

		if ( m_relation.getCMR1Name() != null) {
			String x = "";

			if ( m_relation.getCMR1Type() != null) {
				x = " (" + m_relation.getCMR1Type() + ")";
			}

			t1 =
				"CMR Field:  " + m_relation.getCMR1Name()
				+ x;
		}
		m_cmrFieldName1L.setText(t1);

		String t2 = "";
		if ( m_relation.getCMR2Name() != null) {
			String x = "";

			if ( m_relation.getCMR2Type() != null) {
				x = " (" + m_relation.getCMR2Type() + ")";
			}

			t2 =
				"CMR Field:  " + m_relation.getCMR2Name()
				+ x;
		}
		m_cmrFieldName2L.setText(t2);

		colorLabel(m_ejbBetweenL);
		colorLabel(m_ejbAndL);

		// Adding m_mainP to this panel again on a rebuild is harmless, because a Swing component
		// added to a container is first removed from its current parent.
		m_mainP.removeAll();
		m_mainP.setLayout(new BorderLayout());
		m_mainP.add(m_relationP, BorderLayout.CENTER);


		m_relationP.setBorder( new EdgeBorder( 5 ) );

		int margin = 10;

		m_mainP.add(m_buttonsBX, BorderLayout.SOUTH);

		// The rectangle is the constraint passed to the PercentageLayout set in
		// initUIWithoutModel.
		add(
			m_mainP,
			new Rectangle(0,0,100,100)
		);
	}

	/**
	 * Sets the panel's layout, registers for change events from the relation and the jar, and lays
	 * out the buttons.
	 */
	private void initUIWithoutModel() {
		setLayout(new PercentageLayout());

		m_relation.addPropertyChangeListener(this);
		m_jar.addPropertyChangeListener(this);

		UIUtils.createRightAlignedButtons(
			m_buttonsBX,
			new JButton[] { m_removeB, m_editB }
		);
	}

	/**
	 * The buttons only delegate, so their behavior lives in the two handler methods.
	 */
	private void installChangeListeners() {
		m_editB.addActionListener(new ActionListener() {
		  public void actionPerformed(ActionEvent e) {
			editB_actionPerformed(e);
		  }
		});

		m_removeB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				removeB_actionPerformed(e);
			}
		});
	}


	/**
	 * Exact, case-sensitive match by equals on each array element; an empty array gives false.
	 */
	private boolean isPKField(String t, String[] pkFields) {

		for(int i = 0; i < pkFields.length; i++) {
			if ( pkFields[i].equals(t)) {
				return true;
			}
		}
		return false;
	}



	/**
	 * Shows the panel in a standalone frame, built with no relation and no jar.
	 */
	public static void main(String[] args) {
		JFrame jFrame1 = new JFrame("One Relation");

		OneRelationPanel mainPanel = new OneRelationPanel(null,null);

		jFrame1.getContentPane().add(mainPanel);
		jFrame1.pack();
		jFrame1.setVisible(true);
	}

	/**
	 * Nothing is done when the panel is first shown.
	 */
	public void onFirstExpose(){
	}


	/**
	 * Writes to standard output, prefixed with the class name.
	 */
	private static void logDebug(String msg)
	{
		System.out.println("[OneRelationPanel] " + msg);
	}

	/**
	* This notifier is called when the model changes.
	*/
	public void propertyChange(PropertyChangeEvent pce)
	{
		// Only events whose source is a relation bean are handled; all others are ignored.
		String p = pce.getPropertyName();
		String tmp = null;

		if ( pce.getSource() instanceof IRelationBean)
		{

			if ( "RelationDeleted".equals(p)) {

				// The deleted relation's name comes from the event's old value, so an event
				// without one never matches.
				if ( pce.getOldValue() != null) {
					tmp = pce.getOldValue().toString();
				}

				// the shown relation was deleted: clear the panel
				if ( m_relation != null &&
					 m_relation.getRelationName().equals(tmp)) {
					removeAll();
				}

			}
			else {

				// Any other relation event adopts its source as the shown relation before
				// rebuilding.
				m_relation = (IRelationBean)pce.getSource();

				// only re-init if the relation is still in the jar
				if ( m_jar.findRelation(m_relation.getRelationName(), false)
					!= null ) {
					// The panel is hidden while initUIWithModel rebuilds its children and then
					// shown again, so the new contents are laid out and repainted.
					setVisible(false);
					initUIWithModel();
					setVisible(true);
				}
			}
   		}

	}

	/**
	 * Only asks the jar to remove the relation; the panel changes itself only when a
	 * RelationDeleted event arrives.
	 */
	private void removeB_actionPerformed(ActionEvent e) {
		m_jar.removeRelation(m_relation);
		return;
	}

	/**
	 * Builds an HTML table with the EJB name and a Yes or No for multiple tables; No only when
	 * there is exactly one table, so zero or two tables both give Yes.
	 */
	private String toHTML(EntityCMBean bean) {
		StringBuffer retVal = new StringBuffer("");

		String [] targetTables = bean.getTableNames();

		StringBuffer tables = new StringBuffer();
		for (int i = 0; i < targetTables.length; i++) {
			if (i > 0) tables.append(", ");
			tables.append("<b>").append(targetTables[i]).append("</b>");
		}
		String mappedMultipleTables = (targetTables.length == 1) ? "No" : "Yes";

		retVal.append("<table border=\"1\">\n")
			.append("<tr>\n")
			.append("<td>EJB Name</td>\n")
			.append("<td>Mapped to multiple tables</td>\n")
			.append("<td>Mapping</td>\n")
			.append("</tr>\n")
			.append("<tr>\n")
			.append("<td><b>").append(bean.getEJBName()).append("</b></td>\n")
			.append("<td><b>").append(mappedMultipleTables).append("</b></td>\n")
			.append("</tr>\n")
			.append("</table>\n");

		return retVal.toString();
	}

	/**
	 * Builds an HTML fragment for one role: a rule, role name, CMR field, optional type and
	 * foreign-key table lines (left out when null), then the column-map table keyed by the source
	 * EJB's name.
	 */
	private String toHTML(IRelationRoleBean bean)
	{
		StringBuffer retVal = new StringBuffer("");
		String cmrField = bean.getCMRFieldName();

		String cmrType = "";
		if (bean.getCMRFieldType() != null) {
			cmrType = "CMR Type: <b>" + bean.getCMRFieldType() + "</b><br>";
		}

		String foreignKeyTableName = "";
		if (bean.getForeignKeyTable() != null) {
			foreignKeyTableName = "Foreign key table: <b>"
				+ bean.getForeignKeyTable() + "</b><br>\n";
		}

		String sourceEJB = bean.getSourceEJBName();


		retVal.append("<hr width=\"100%\">\n")
			.append("Role: <b>").append(bean.getRoleName()).append("</b><br>\n")
			.append("CMR Field: <b>").append(cmrField).append("</b><br>\n")
			.append(cmrType)
			.append(foreignKeyTableName)
			.append(toHTML(bean.getColumnMaps(), sourceEJB))
			.append("<br>\n")
			.append("</table>");

			return retVal.toString();
	}

	/**
	 * Returns an empty string for a null or empty array; otherwise a header row and one row per
	 * map, with key column, an empty table cell, and foreign-key column.
	 */
	private String toHTML(ColumnMapMBean[] bean, String entityName) {
		StringBuffer retVal = new StringBuffer();

		if (bean != null && bean.length > 0) {

			retVal = new StringBuffer("<table border=\"1\" bgcolor=\"lightblue\">\n");

			retVal.append("<tr>")
				.append("<td><h4>PK Fields for ")
				.append(entityName).append("</h4></td>\n")
				.append("<td><h4>Table</h4></td>\n")
				.append("<td><h4>Foreign key column</h4></td>\n")
				.append("</tr>\n");

			for (int i = 0; i < bean.length; i++) {
				ColumnMapMBean col = bean[i];

				retVal.append("<tr>\n")
					.append("<td><b>").append(col.getKeyColumn()).append("</b></td>\n")
					.append("<td></td>\n")
					.append("<td>").append(col.getForeignKeyColumn()).append("</td>\n")
					.append("</tr>\n");
			}

			retVal.append("</table>\n");
		}

		return retVal.toString();
	}


	/**
	 * Fetches the entity's primary-key field names through EJBUtils and bolds each key column
	 * whose name matches one of them; each row holds just that one cell under a three-column
	 * header.
	 */
	private String toHTML(
		ColumnMapMBean[] bean,
		EntityCMBean entity) {

		StringBuffer retVal = new StringBuffer("<table border=\"1\">\n");

		String[] pkFields = EJBUtils.findPKFields(m_jar, entity.getEJBName());

		retVal.append("<tr>\n")
			.append("<td>CMP Field</td>\n")
			.append("<td>Table</td>\n")
			.append("<td>Column</td>\n")
			.append("</tr>\n");

		for (int i = 0; i < bean.length; i++) {
			String column = bean[i].getKeyColumn();
			boolean isPK = isPKField(column, pkFields);

			if ( isPK) {
				column = "<b>" + column + "</b>";
			}

			retVal.append("<tr>\n")
				.append("<td>").append(column).append("</td>\n")
				.append("</tr>\n");
		}

		retVal.append("</table>\n");
		return retVal.toString();
	}



}
