/*
 * Builds a Swing panel that edits the trap parsers held by a TrapParserEditor. It has a file field
 * with a Browse button at the top, the parser list and the selected parser's match criteria in the
 * centre, and Add, Modify and Delete buttons at the bottom. Every action sends a command to
 * trapEditor.setValue. It then rereads getParserVec and getContentsVec and writes the name/value
 * pairs back into the label and field arrays the constructor built. The handlers share the fields
 * index and sevIndex, and the list selection listener sends a select command whenever a handler
 * changes the selected row.
 */
package com.adventnet.snmp.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

//This panel class contains the trapparser File selecting button, list of parsers, trapparser 
//contents information with 4 buttons containing corresponding methods in the TrapParserEditor.

class CustomTrapEditor extends JPanel {

	String returnArray[];
	java.util.Vector returnObj;
	JList parserList;
	JTextField browseTxt;
	/**
	 * One text field and one label for each name/value pair of the contents vector. Their lengths
	 * are fixed when the panel is built, so every later refresh needs the contents to hold no more
	 * pairs than at construction.
	 */
	JTextField propTxt[];
	JLabel prpName[];
	TrapParserEditor trapEditor;
	/**
	 * Row of the parser list that the last handler acted on; the modify, delete and select
	 * commands send it as a string.
	 */
	int index;
	JComboBox sevCombBox;
	/**
	 * Position of the Severity pair in the label and field arrays; its value is shown and
	 * collected through sevCombBox instead of its text field.
	 */
	int sevIndex;
	/**
	 * Severity choices. A stored number n selects entry n + 1, so "2" shows "Major" and "-1" shows
	 * the dash entry, while a non-numeric value falls back to the last entry, "Info".
	 */
	String sevStr[] = { "  -  ", "All", "Critical", "Major", "Minor", "Warning", "Clear", "Info" };

	/**
	 * Reads the file name, parser list and contents from the editor once to build the widgets,
	 * then wires the buttons and the list to send commands back to it.
	 */
	public CustomTrapEditor(TrapParserEditor current) {

		trapEditor = current;
		setLayout(new BorderLayout());
		JButton browseBtn = new JButton("Browse");
		browseTxt = new JTextField(trapEditor.getFileName());
		JButton reset = new JButton("Modify");
		reset.setToolTipText("Modify the Selected Parser in ParserList");
		JButton add = new JButton("Add");
		add.setToolTipText("Add new parser to ParserList");
		JButton delete = new JButton("Delete");
		delete.setToolTipText(new StringBuffer("Delete the Selected Parser in ParserList from the parser file")
				.append(browseTxt.getText()).toString());
		JLabel newParser = new JLabel("Enter new Parser Name :");
		JTextField newName = new JTextField("new_parser");

		// The combo box is filled in sevStr order, so combo indexes equal sevStr indexes.
		java.util.Vector vec1 = new java.util.Vector();

		for (int i = 0; i < sevStr.length; i++) {
			vec1.addElement(sevStr[i]);
		}

		sevCombBox = new JComboBox(vec1);

		//information panel in north(browse parser file)
		Container infoPanel = new JPanel();
		GridBagLayout infoBox = new GridBagLayout();
		GridBagConstraints info = new GridBagConstraints();
		infoPanel.setLayout(infoBox);
		info.weightx = 1;
		info.weighty = 1;
		info.gridwidth = 1;
		JLabel r1c1 = new JLabel("Parser FileName ");
		infoBox.setConstraints(r1c1, info);
		infoBox.setConstraints(browseTxt, info);
		infoBox.setConstraints(browseBtn, info);
		infoPanel.add(r1c1);
		infoPanel.add(browseTxt);
		infoPanel.add(browseBtn);
		//panel in the center holding the parser list and the contents of the selected parser

		Container mainBox = new JPanel();
		JPanel r2c1 = new JPanel();
		JPanel r2c2 = new JPanel();
		r2c1.setLayout(new BorderLayout());
		parserList = new JList(trapEditor.getParserVec());
		r2c1.add("Center", parserList);
		r2c1.add("North", new JLabel("Trap Parser List"));
		// One GridBagLayout and one constraints object serve r2c2 and its nested boxes.
		// setConstraints stores a copy of the constraints, so changing propConstraint afterwards
		// only affects components set later.
		GridBagLayout parserLayout = new GridBagLayout();
		GridBagConstraints propConstraint = new GridBagConstraints();
		r2c2.setLayout(parserLayout);
		propConstraint.weightx = 1.0;
		propConstraint.weighty = 1.0;
		propConstraint.gridwidth = 1;

		JComponent ppsHead;
		ppsHead = new JLabel("Match Ctiteria for the Selected Parser");
		JPanel ppsBox = new JPanel();
		ppsBox.setLayout(parserLayout);
		propConstraint.fill = GridBagConstraints.BOTH;
		parserLayout.setConstraints(ppsHead, propConstraint);
		propConstraint.gridy = 2;
		parserLayout.setConstraints(ppsBox, propConstraint);
		r2c2.add(ppsHead);
		r2c2.add(ppsBox);
		r2c2.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.white, Color.gray), ""));
		r2c1.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.white, Color.gray), ""));
		ppsHead.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.white, Color.gray), ""));
		ppsBox.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.white, Color.gray), ""));

		// contentsVec is a flat list of alternating strings: each name at an even position and its
		// value at the next odd one. A trailing unpaired element is ignored because the pair count
		// is size / 2.
		java.util.Vector contentsVec = trapEditor.getContentsVec();
		propTxt = new JTextField[contentsVec.size() / 2];
		prpName = new JLabel[contentsVec.size() / 2];
		int row1 = 0, row2 = 0;
		JPanel ppsBox1 = new JPanel();
		JPanel ppsBox2 = new JPanel();
		ppsBox1.setLayout(parserLayout);
		ppsBox2.setLayout(parserLayout);
		ppsBox1.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.white, Color.gray), ""));
		ppsBox2.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.white, Color.gray), ""));

		propConstraint.gridy = 2;
		propConstraint.gridwidth = 1;
		parserLayout.setConstraints(ppsBox1, propConstraint);

		propConstraint.gridy = 3;
		parserLayout.setConstraints(ppsBox2, propConstraint);

		ppsBox.add(ppsBox1);
		ppsBox.add(ppsBox2);
		for (int i = 0; i < contentsVec.size() / 2; i++) {
			propTxt[i] = new JTextField((String) contentsVec.elementAt((i * 2) + 1));
			prpName[i] = new JLabel((String) contentsVec.elementAt(i * 2));
			// The Enterprise, Generic Type and Specific Type pairs go into ppsBox1 and all other
			// pairs into ppsBox2, each box with its own row counter; the label spans one column
			// and the value two.
			if (((String) contentsVec.elementAt(i * 2)).equals("Enterprise")
					|| ((String) contentsVec.elementAt(i * 2)).equals("Generic Type")
					|| ((String) contentsVec.elementAt(i * 2)).equals("Specific Type")) {
				propConstraint.gridy = row1 + 1;
				propConstraint.gridwidth = 1;
				parserLayout.setConstraints(prpName[i], propConstraint);
				propConstraint.gridwidth = 2;
				parserLayout.setConstraints(propTxt[i], propConstraint);
				ppsBox1.add(prpName[i]);
				ppsBox1.add(propTxt[i]);
				row1++;
			} else {
				propConstraint.gridy = row2 + 1;
				propConstraint.gridwidth = 1;
				parserLayout.setConstraints(prpName[i], propConstraint);
				propConstraint.gridwidth = 2;
				ppsBox2.add(prpName[i]);
				// For Severity the combo box takes the place of the text field, which is created
				// but never added to the panel; stored numbers from -1 to 6 map onto the eight
				// sevStr entries.
				if (prpName[i].getText().equals("Severity")) {
					sevIndex = i;
					parserLayout.setConstraints(sevCombBox, propConstraint);
					ppsBox2.add(sevCombBox);
					try {
						sevCombBox.setSelectedIndex(Integer.parseInt(propTxt[i].getText()) + 1);
					}
					catch (NumberFormatException e) {
						sevCombBox.setSelectedIndex(sevStr.length - 1);
					}

				}
				else {
					parserLayout.setConstraints(propTxt[i], propConstraint);
					ppsBox2.add(propTxt[i]);
				}
				row2++;
			}
		}
		GridBagLayout parserLayout1 = new GridBagLayout();
		GridBagConstraints propConstraint1 = new GridBagConstraints();
		mainBox.setLayout(parserLayout1);
		propConstraint1.weightx = 1.0;
		propConstraint1.weighty = 1.0;
		propConstraint1.gridwidth = 1;
		propConstraint1.fill = GridBagConstraints.BOTH;
		parserLayout1.setConstraints(r2c1, propConstraint1);
		propConstraint1.gridwidth = 2;
		parserLayout1.setConstraints(r2c2, propConstraint1);
		mainBox.add(r2c1);
		mainBox.add(r2c2);
		JPanel buttonBox = new JPanel();
		buttonBox.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.white, Color.gray), ""));
		GridBagLayout parserLayout2 = new GridBagLayout();
		GridBagConstraints propConstraint2 = new GridBagConstraints();
		propConstraint2.weightx = 1.0;
		propConstraint2.weighty = 1.0;
		propConstraint2.gridwidth = 3;

		parserLayout2.setConstraints(newParser, propConstraint2);
		propConstraint2.gridwidth = 2;
		parserLayout2.setConstraints(newName, propConstraint2);
		propConstraint2.gridwidth = 1;
		parserLayout2.setConstraints(add, propConstraint2);
		parserLayout2.setConstraints(reset, propConstraint2);
		parserLayout2.setConstraints(delete, propConstraint2);

		buttonBox.setLayout(parserLayout2);
		buttonBox.add(add);
		buttonBox.add(reset);
		buttonBox.add(delete);
		add("North", infoPanel);
		add("South", buttonBox);
		add("Center", mainBox);
		parserList.setSize(400, 200);

		browseBtn.addActionListener(new ActionListener() { //Browse button class
					public void actionPerformed(ActionEvent e) {

						// The dialog is modal, so show() blocks until a file is picked or the
						// dialog is cancelled. Cancelling leaves the directory or file null, and
						// the handler returns with nothing changed.
						FileDialog dlg = new FileDialog((Frame) SwingUtilities.getAncestorOfClass(Frame.class, CustomTrapEditor.this), "Trap ParserFile Load Dialog", FileDialog.LOAD);
						dlg.setSize(700, 300);
						Utils.centerWindow(dlg);
						dlg.show();
						String dir = dlg.getDirectory(), filename = dlg.getFile();
						if ((dir == null) || (filename == null) || dir.equals("") || filename.equals("")) {
							return;
						}
						// The path is the directory and file name joined as the dialog returns
						// them; it is sent as a browse command so the editor loads that file.
						String file = new StringBuffer(dir).append(filename).toString();

						browseTxt.setText(file);

						java.util.Vector vec = new java.util.Vector();
						String[] str = { "browse", file };

						trapEditor.setValue(str);
						parserList.setListData(trapEditor.getParserVec());
						// If this changes the selection, the selection listener sends a select
						// command for row 0 before the loop below refreshes the fields.
						parserList.setSelectedIndex(0);

						java.util.Vector contentsVec = trapEditor.getContentsVec();

						// Writes each pair back into the widgets. The Severity value goes to the
						// combo box and its position is stored in sevIndex; every other value goes
						// to its text field at the same position.
						for (int j = 0; j < contentsVec.size() / 2; j++) {
							if (((String) contentsVec.elementAt(j * 2)).equals("Severity")) {
								sevIndex = j;
								try {
									sevCombBox.setSelectedIndex(Integer.parseInt((String) contentsVec.elementAt((j * 2) + 1)) + 1);
								}
								catch (NumberFormatException ex) {
									sevCombBox.setSelectedIndex(sevStr.length - 1);
								}
							}
							else {
								propTxt[j].setText((String) contentsVec.elementAt((j * 2) + 1));
							}
							prpName[j].setText((String) contentsVec.elementAt(j * 2));
						}

					}
				});
		add.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				java.util.Vector newEntry = new java.util.Vector();

				// Collects the widgets into a name/value list in the same alternating layout as
				// contentsVec. At sevIndex the selected combo text, such as "Major", is sent
				// rather than the number.
				for (int j = 0; j < prpName.length; j++) {
					newEntry.addElement(prpName[j].getText());
					if (j == sevIndex) {
						newEntry.addElement(sevCombBox.getSelectedItem());
					}
					else {
						newEntry.addElement(propTxt[j].getText());
					}
				}
				java.util.Vector vec = new java.util.Vector();
				vec.addElement("add");
				vec.addElement(newEntry);

				// The add command carries the new pair list; the parser list is reread afterwards
				// so it includes what the editor now holds.
				trapEditor.setValue(vec);

				parserList.setListData(trapEditor.getParserVec());

				java.util.Vector contentsVec = trapEditor.getContentsVec();
				for (int j = 0; j < contentsVec.size() / 2; j++) {
					if (((String) contentsVec.elementAt(j * 2)).equals("Severity")) {
						sevIndex = j;
						try {
							sevCombBox.setSelectedIndex(Integer.parseInt((String) contentsVec.elementAt((j * 2) + 1)) + 1);
						}
						catch (NumberFormatException ex) {
							sevCombBox.setSelectedIndex(sevStr.length - 1);
						}
					}
					else {
						propTxt[j].setText((String) contentsVec.elementAt((j * 2) + 1));
					}
					prpName[j].setText((String) contentsVec.elementAt(j * 2));
				}
				java.util.Vector vec1 = CustomTrapEditor.this.trapEditor.getParserVec();
				// Selects the last row; if the selection changes, the selection listener sends a
				// select command for it.
				parserList.setSelectedIndex(vec1.size() - 1);

			}

		});

		reset.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// With nothing selected, the first parser is modified if one exists; an empty list
				// or an index past its end does nothing. Example: no selection with three parsers
				// modifies parser 0.
				index = parserList.getSelectedIndex();
				java.util.Vector contentsVec;
				java.util.Vector vec = CustomTrapEditor.this.trapEditor.getParserVec();
				if (index < 0) {
					if (vec.size() > 0) {
						index = 0;
					}
					else {
						return;
					}
				}
				else if (index >= vec.size()) {
					return;
				}

				java.util.Vector propVec = new java.util.Vector();
				for (int i = 0; i < prpName.length; i++) {
					propVec.addElement(prpName[i].getText());
					if (i == sevIndex) {
						propVec.addElement(sevCombBox.getSelectedItem());
					}
					else {
						propVec.addElement(propTxt[i].getText());
					}
				}
				// The modify command is the word, the row as a string and the pair list, in that
				// order.
				java.util.Vector vec1 = new java.util.Vector();
				vec1.addElement("modify");
				vec1.addElement(String.valueOf(index));
				vec1.addElement(propVec);

				trapEditor.setValue(vec1);

				contentsVec = trapEditor.getContentsVec();
				int j;
				for (j = 0; j < contentsVec.size() / 2; j++) {
					prpName[j].setText((String) contentsVec.elementAt(j * 2));
					if (((String) contentsVec.elementAt(j * 2)).equals("Severity")) {
						sevIndex = j;
						try {
							sevCombBox.setSelectedIndex(Integer.parseInt((String) contentsVec.elementAt((j * 2) + 1)) + 1);
						}
						catch (NumberFormatException ex) {
							sevCombBox.setSelectedIndex(sevStr.length - 1);
						}
					}
					else {
						propTxt[j].setText((String) contentsVec.elementAt((j * 2) + 1));
					}
				}

				// Reselecting the same row keeps the edited parser highlighted after the refresh.
				parserList.setSelectedIndex(CustomTrapEditor.this.index);
			}
		});

		delete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Uses the same guard as Modify: no selection falls back to row 0 when parsers
				// exist.
				index = parserList.getSelectedIndex();
				java.util.Vector vec = CustomTrapEditor.this.trapEditor.getParserVec();
				java.util.Vector contentsVec;
				if (index < 0) {
					if (vec.size() > 0) {
						index = 0;
					}
					else {
						return;
					}
				}
				else if (index >= vec.size()) {
					return;
				}

				// The delete command names the row as a string, and the list model is replaced at
				// once with the editor's updated parser list.
				String command[] = new String[2];
				command[0] = "delete";
				command[1] = String.valueOf(CustomTrapEditor.this.index);
				trapEditor.setValue(command);
				parserList.setListData(trapEditor.getParserVec());

				int j;
				contentsVec = trapEditor.getContentsVec();

				for (j = 0; j < contentsVec.size() / 2; j++) {
					prpName[j].setText((String) contentsVec.elementAt(j * 2));

					if (((String) contentsVec.elementAt(j * 2)).equals("Severity")) {
						sevIndex = j;
						try {
							sevCombBox.setSelectedIndex(Integer.parseInt((String) contentsVec.elementAt((j * 2) + 1)) + 1);
						}
						catch (NumberFormatException ex) {
							sevCombBox.setSelectedIndex(sevStr.length - 1);
						}
					}
					else {
						propTxt[j].setText((String) contentsVec.elementAt((j * 2) + 1));
					}
				}

				// Selecting row 0 lets the selection listener load the first remaining parser into
				// the fields.
				if (parserList.getVisibleRowCount() > 0)
					parserList.setSelectedIndex(0);

			}
		});

		// Runs on every selection change, including those made by the handlers above. It sends a
		// select command so the editor's contents follow the chosen row, then refreshes the
		// widgets.
		parserList.addListSelectionListener(new ListSelectionListener() {

			public void valueChanged(ListSelectionEvent e) {
				index = parserList.getSelectedIndex();
				java.util.Vector vec = CustomTrapEditor.this.trapEditor.getParserVec();

				// An empty selection falls back to parser 0 when parsers exist, so the fields
				// still show the first parser's criteria.
				if (index < 0) {
					if (vec.size() > 0) {
						index = 0;
					}
					else {
						return;
					}
				}
				else if (index >= vec.size()) {
					return;
				}
				java.util.Vector contentsVec;
				String command[] = new String[2];
				command[0] = "select";
				command[1] = String.valueOf(CustomTrapEditor.this.index);
				trapEditor.setValue(command);

				contentsVec = trapEditor.getContentsVec();
				int j;
				for (j = 0; j < contentsVec.size() / 2; j++) {
					prpName[j].setText((String) contentsVec.elementAt(j * 2));
					if (((String) contentsVec.elementAt(j * 2)).equals("Severity")) {
						sevIndex = j;
						try {
							sevCombBox.setSelectedIndex(Integer.parseInt((String) contentsVec.elementAt((j * 2) + 1)) + 1);
						}
						catch (NumberFormatException ex) {
							sevCombBox.setSelectedIndex(sevStr.length - 1);
						}
					}
					else {
						propTxt[j].setText((String) contentsVec.elementAt((j * 2) + 1));
					}
				}

			}
		});

	}

}
