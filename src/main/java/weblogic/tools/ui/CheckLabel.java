/*
 * Label that starts out showing a CheckIcon and no text.
 */
package weblogic.tools.ui;

import javax.swing.JLabel;

public class CheckLabel extends JLabel {

	public CheckLabel() {
		super();
		setIcon(new CheckIcon());
	}
}
