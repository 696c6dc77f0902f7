package weblogic.marathon.utils;

import java.awt.BorderLayout;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A panel that holds tables with edition capacities in the center
 * and buttons (add, edit, remove) below them.
 */

public class TableButtonPanel extends JPanel implements ListSelectionListener {

	/**
	 * The remove button
	 */
	JButton m_removeB;

	/**
	 * The edit button
	 */
	JButton m_editB;

	/**
	 * The add button
	 */
	JButton m_addB;


	/**
	 * The panel that holds the tables
	 */
	JPanel m_tableP;


	/**
	 * Default constructor
	 */
	public TableButtonPanel() {
		// Both arrays are null, so init is skipped; the caller must call init itself or the panel
		// stays empty.
		this(null, null);
	}


	/**
	 * Constructor.
	 *
	 * @param tables Array of tables for this panel
	 */
	public TableButtonPanel(JTable[] tables) {
		// Titles are null here, so the tables are shown without titles.
		this(tables, null);
	}


	/**
	 * Constructor.
	 *
	 * @param tables Array of tables for this panel
	 * @param titles Array of table titles (one for each table)
	 */
	public TableButtonPanel(JTable[] tables, String[] titles) {
		super();

		m_removeB = new JButton("Remove...");
		m_editB = new JButton("Edit...");
		m_addB = new JButton("Add...");
		m_tableP = new JPanel(new PercentageLayout());

		setLayout(new BorderLayout());

		// init runs only when tables are given; otherwise only the buttons and the table panel
		// exist.
		if (tables != null) {
			init(tables, titles);
		}
	}

	/**
	 * Gets the Add button.
	 *
	 * @return The button
	 */
	public JButton getAddButton() {
		return m_addB;
	}


	/**
	 * Gets the Edit button.
	 *
	 * @return The button
	 */
	public JButton getEditButton() {
		return m_editB;
	}


	/**
	 * Gets the Remove button.
	 *
	 * @return The button
	 */
	public JButton getRemoveButton() {
		return m_removeB;
	}


	/**
	 * Initializes the panel.
	 *
	 * @param tables Array of tables for this panel
	 * @param titles Array of table titles (one for each table)
	 */
	public void init(JTable[] tables, String[] titles) {

		add(m_tableP, BorderLayout.CENTER);

		int x = 0;
		int deltaY = 5;
		int y = 2;
		// Each table gets an equal integer share of 100. For example, 3 tables give 33 each, so
		// they start at 2, 35 and 68 and are each 28 high (33 - 5). An empty array throws
		// ArithmeticException here.
		int yStep = 100 / tables.length;

		for (int i = 0; i < tables.length; i++) {
			JScrollPane s = new JScrollPane();
			m_tableP.add(s, new Rectangle(x, y + (i * yStep), 100 - x, yStep - deltaY));
			s.getViewport().add(tables[i]);

			// When titles is given it needs at least tables.length entries.
			if (titles != null) {
				s.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), titles[i]));
			}

			// One listener serves every table, so the buttons follow whichever table changed
			// selection last.
			tables[i].getSelectionModel().addListSelectionListener(this);
		}


		Box buttonPanel = Box.createHorizontalBox();
		add(buttonPanel, BorderLayout.SOUTH);

		UIUtils.createRightAlignedButtons(buttonPanel, new JButton[] { m_removeB, m_editB, m_addB });

		// Edit and Remove stay disabled until a row is selected; Add is always left enabled.
		initPanelButtons();
	}


	/**
	 * Disables the edit and remove buttons.
	 */
	private void initPanelButtons() {
		m_removeB.setEnabled(false);
		m_editB.setEnabled(false);
	}


	/**
	 * Logs a message.
	 *
	 * @param message The message
	 */
	private static void logMessage(String message) {
		System.out.println("[TableButtonPanel] " + message);
	}



	//
	//  SECTION: ListSelectionListener interface
	//


	/**
	 * <I>Callback</I>.
	 * Invoked when the selection in one of the tables changes.
	 *
	 * @param e The list selection event
	 */
	public void valueChanged(ListSelectionEvent e) {
		int firstIndex = e.getFirstIndex();
		int lastIndex = e.getLastIndex();
		int modifiedRows = lastIndex - firstIndex;

		// Other selection model types leave the buttons untouched. Only the table that fired is
		// checked, so clearing one table disables the buttons even if another table still has a
		// selection.
		if (e.getSource() instanceof DefaultListSelectionModel) {
			DefaultListSelectionModel m = (DefaultListSelectionModel)e.getSource();

			// Selected or deselected
			if (m.isSelectionEmpty()) {
				// Deselected
				if (m_editB.isEnabled()) {
					// Reset all buttons
					initPanelButtons();
				}
			}
			else {
				// Selection
				if (!m_editB.isEnabled()) {
					m_editB.setEnabled(true);
				}

				if (!m_removeB.isEnabled()) {
					m_removeB.setEnabled(true);
				}
			}
		}
	}
}
