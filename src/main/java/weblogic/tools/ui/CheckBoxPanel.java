package weblogic.tools.ui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import weblogic.tools.jellybeans.util.swing.dialog.DialogUtil;
import weblogic.utils.Debug;

/**
 * Panel that shows a message text above a radio button and remembers the
 * button's selection state.
 *
 * For example:

CheckBoxPanel panel =
    new CheckBoxPanel("this is the message to be displayed in the panel.\nthis is another line.",
                      "This is the checkbox text.");
JOptionPane.showConfirmDialog(parentFrame, panel);
boolean checkBoxValue = panel.isCheckBoxSelected();

 */
public class CheckBoxPanel extends JPanel {

	private JRadioButton m_checkBox        = null;
	private boolean      m_checkBoxValue;
	private final JTextArea    m_messageLabel;
	
	/**
	 * Both strings must be non-null; the message goes in the center and the radio button below it.
	 */
	public CheckBoxPanel(String messageText, String checkBoxText) {
		super();
		Debug.assertion(messageText != null && checkBoxText != null);		
		setLayout(new BorderLayout());
		
		m_messageLabel = DialogUtil.getTextArea(messageText);
		
		m_checkBox        = UIFactory.getRadioButton(checkBoxText);

		add(m_messageLabel, BorderLayout.CENTER);
		JPanel outerPanel = new JPanel(new BorderLayout());
		// The strut sits above the button added next, which goes to the CENTER position of
		// the same BorderLayout.
		outerPanel.add(Box.createVerticalStrut(11), BorderLayout.NORTH);
		outerPanel.add(m_checkBox);
		add(outerPanel, BorderLayout.SOUTH);

		m_checkBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The field starts false and changes only through this listener, so a programmatic
				// setSelected call is not reflected in isCheckBoxSelected.
				m_checkBoxValue = m_checkBox.isSelected();
			}
		});
	}
	
	/**
	 * Returns the state recorded at the last user action on the button, false if the user never
	 * clicked it.
	 */
	public boolean isCheckBoxSelected() {
		return m_checkBoxValue;
	}
	
	public static void main(String[] args) {
		CheckBoxPanel panel = 
			new CheckBoxPanel("foooooooooooooooooooooooooooooooooooooooo\nooooooooooooooooooooooooooooooooooooooooo",
					"foofooooooooooo");
		JOptionPane.showConfirmDialog(new JFrame(), panel);
	}

}
