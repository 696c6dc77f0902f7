/*
 * Pops up a small frame that renames one column header of an SnmpTablePanel. The old name is shown
 * above an empty field for the new one. Ok writes the new name at the editor's current index and
 * rebuilds the table model, while Cancel only hides the frame. updateEditor lets one frame be
 * reused for another column by resetting the index, title and fields.
 */
package com.adventnet.snmp.ui;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

// This class pops up a mini frame for changeing the Header name of Table Panel Component
class HeaderEditor extends JFrame {

	SnmpTablePanel panel;
	JTextField nametxt[];
	int index;

	class canceladapter implements ActionListener {

		HeaderEditor editor;
		canceladapter(HeaderEditor e) {
			editor = e;
		}

		public void actionPerformed(ActionEvent e) {
			editor.setVisible(false);
		}

	}
	class okadapter implements ActionListener {

		HeaderEditor editor;
		/**
		 * The column index given when the listener is created. The editor's current index is renamed.
		 */
		int index;
		okadapter(HeaderEditor e,int i) {
			editor=e;
			index=i;			
		}

		public void actionPerformed(ActionEvent e) {
			
			// An empty new name prints a message and hides the frame without touching the panel.
			if (nametxt[1].getText().equals("")) {
				System.out.println("Error : Value should be entered in Header Text ");
				editor.setVisible(false);
				return;
			}

			// setTableModel is called after the rename so the table is rebuilt with the new
			// header.
			panel.setColumnNameAt(editor.index,nametxt[1].getText());
			panel.setTableModel();
			editor.setVisible(false);
		}
	}

	/**
	 * Builds the two labelled fields and the Ok and Cancel buttons, then shows the frame at once.
	 */
	HeaderEditor(SnmpTablePanel panel,int index,String oldName) {
		this.setTitle(new StringBuffer("Header Name Change Editor ").append(index).toString());
		this.panel=panel;
		this.index=index;
		Container buttons = new JPanel();
		JButton ok = new JButton("Ok");
		JButton cancel = new JButton("Cancel");
		GridBagLayout topLo = new GridBagLayout();
		GridBagConstraints con = new GridBagConstraints();
		buttons.setLayout(topLo);
		// Field 0 shows the old name and field 1 takes the new one; only field 1 is read when Ok
		// is pressed.
		nametxt = new JTextField[2];
		for (int i = 0; i < 2; i++) {
			JLabel newName = null;
			nametxt[i] = new JTextField(10);
			con.gridy = i + 1;
			if (i ==0) {
				nametxt[i].setText(oldName);
				newName = new JLabel("OldName");
			}
			else {
				nametxt[i].setText("");
				newName = new JLabel("New Name");
			}
			
			topLo.setConstraints(newName, con);
			con.fill = GridBagConstraints.HORIZONTAL;
			topLo.setConstraints(nametxt[i], con);
			buttons.add(newName);
			buttons.add(nametxt[i]);

		}
		ok.addActionListener(new okadapter(this,index));
		cancel.addActionListener(new canceladapter(this));

		getContentPane().add("Center", buttons);
		Container button = new JPanel();
		button.add(ok);
		button.add(cancel);

		getContentPane().add("South", button);
		this.setSize(450, 150);
		this.setVisible(true);
	}

	/**
	 * Reuses the frame for another column: it retitles the frame, shows the given old name, clears
	 * the new name and makes the frame visible again.
	 */
	void updateEditor(int index,String oldName){
		this.index=index;
		this.setTitle(new StringBuffer("Header Name Change Editor ").append(index).toString());
		for(int i=0;i<2;i++){
			if (i == 0) {
				nametxt[i].setText(oldName);
				
			}
			else {
				nametxt[i].setText("");
			}
			this.setVisible(true);
		}
	}
}
