/*
 * Modal error dialog that shows a throwable's stack trace, copies it to the system clipboard, and
 * offers save and exit, exit, or continue. The constructor turns the trace into text first,
 * because the clipboard copy and the trace area both read the stackTrace field, then lays out the
 * parts, packs and centres the window. okPressed acts on whichever option is selected when OK is
 * pressed.
 */
package weblogic.tools.jellybeans.util;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import weblogic.tools.jellybeans.util.swing.dialog.DialogUtil;
import weblogic.tools.ui.Util;

public class AssertionFailureDialog extends JDialog {

	private Action saveAction;
	private String stackTrace;

	private JRadioButton saveOption;
	private JRadioButton exitOption;
	private JRadioButton contOption;

	public AssertionFailureDialog(Frame owner, Action saveAction, Throwable e) {
		super(
			owner,
			"Unexpected Error occurred in WebLogic Builder",
			true);

		this.saveAction = saveAction;
		// Must come before copyStackTrace and init, which both read this field.
		this.stackTrace = getStackTrace(e);

		copyStackTrace();

		init();
		pack();

		setResizable(true);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		Util.centerWindow(this);
	}

	private void copyStackTrace() {
		StringSelection selection = new StringSelection(stackTrace);
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		// The selection also acts as the clipboard owner.
		clipboard.setContents(selection, selection);
	}

	private Component createButtons() {
		JButton okButton = new JButton("OK");
		okButton.setMnemonic('O');
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				okPressed();
			}
		});
		DialogUtil.setOKButton(this, okButton);
		return okButton;
	}

	private Component createIcon() {
		Icon icon = UIManager.getIcon("OptionPane.errorIcon");
		return new JLabel(icon);
	}

	private Component createMessage() {
		String message = null;
		message =
			"An error has occurred within WebLogic Builder.  "
				+ "Below is the stack trace associated with the error:\n"
				+ " The stacktrace has been copied to the system clipboard";

		JTextArea area = DialogUtil.getTextArea(message);
		// Three rows by eighty columns set the message area's preferred size before pack.
		area.setRows(3);
		area.setColumns(80);

		return area;
	}

	private Component createOptions() {
		saveOption = new JRadioButton("Save your module and exit WebLogic Builder");
		exitOption = new JRadioButton("Exit WebLogic Builder without saving your module ");
		contOption = new JRadioButton("Continue using WebLogic Builder.  It may be unstable");

		saveOption.setMnemonic('S');
		exitOption.setMnemonic('E');
		contOption.setMnemonic('C');

		// Continue is preselected, so pressing OK at once only closes the dialog.
		contOption.setSelected(true);

		ButtonGroup group = new ButtonGroup();
		group.add(saveOption);
		group.add(exitOption);
		group.add(contOption);

		// Three rows, one column, five-pixel gaps.
		JPanel panel = new JPanel(new GridLayout(3, 1, 5, 5));
		panel.add(saveOption);
		panel.add(exitOption);
		panel.add(contOption);
		return panel;
	}

	private Component createStackTrace() {
		JTextArea area = new JTextArea(stackTrace);
		area.setRows(7);
		area.setColumns(40);
		area.setEditable(false);
		// Without wrapping, each stack frame stays on one line and long ones scroll sideways.
		area.setLineWrap(false);
		area.setFont(DialogUtil.CODE_FONT);

		// avoid getting focus
		area.setRequestFocusEnabled(false);

		JScrollPane pane = new JScrollPane(area);

		// Deferred because the area is not shown yet; ScrollToTop waits one more pass of the event
		// queue.
		SwingUtilities.invokeLater(new ScrollToTop(area));

		return pane;
	}

	private String getStackTrace(Throwable e) {
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		// AssertionFailureException overrides this overload, so a wrapped throwable's trace is
		// printed before the wrapper's own.
		e.printStackTrace(printWriter);

		return stringWriter.toString();
	}

	/**
	 * Lays out the icon, message, stack trace, options and buttons
	 * in a grid bag.
	 */
	private void init() {
		// Column 0 holds the icon, column 1 stacks message, trace and options in rows 0 to 2, and
		// row 3 centres OK across both columns; message and trace have vertical weight 1, so they
		// take extra height.
		getContentPane().setLayout(new GridBagLayout());

		// icon
		getContentPane().add(
			createIcon(),
			new GridBagConstraints(
				0,
				0,
				1,
				1,
				1,
				0,
				GridBagConstraints.NORTH,
				GridBagConstraints.NONE,
				new Insets(20, 20, 10, 10),
				0,
				0));

		// message
		getContentPane().add(
			createMessage(),
			new GridBagConstraints(
				1,
				0,
				1,
				1,
				1,
				1,
				GridBagConstraints.CENTER,
				GridBagConstraints.BOTH,
				new Insets(10, 10, 0, 10),
				0,
				0));

		// stack trace
		getContentPane().add(
			createStackTrace(),
			new GridBagConstraints(
				1,
				1,
				1,
				1,
				1,
				1,
				GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 0, 10),
				0,
				0));

		// options
		getContentPane().add(
			createOptions(),
			new GridBagConstraints(
				1,
				2,
				1,
				1,
				1,
				0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				new Insets(10, 30, 0, 10),
				0,
				0));

		// buttons
		getContentPane().add(
			createButtons(),
			new GridBagConstraints(
				0,
				3,
				2,
				1,
				1,
				0,
				GridBagConstraints.CENTER,
				GridBagConstraints.NONE,
				new Insets(10, 10, 10, 10),
				0,
				0));
	}

	/**
	 * Shows the dialog over a bare frame; new Error() has a null message, so the text reads
	 * "Unexpected exception: null".
	 */
	public static void main(String[] args) {
		AssertUtil.setRootFrame(new JFrame());
		AssertUtil.handleUnexpectedException(new Error());
	}

	/**
	 * The button group allows at most one selected option, so at most one branch runs.
	 */
	private void okPressed() {
		// Save
		if (saveOption.isSelected()) {
			try {
				// A null event is passed, and any throwable from saving is ignored, so the exit
				// below still happens.
				saveAction.actionPerformed(null);
			} catch (Throwable save) {
				// tough luck
			}
			System.exit(1);
		}

		// Exit
		if (exitOption.isSelected()) {
			System.exit(1);
		}

		// Continue
		if (contOption.isSelected()) {
			// go away
			this.dispose();
		}
	}

	/**
	 * Scrolls the text area to the top on its second run on the event queue.
	 */
	private static class ScrollToTop implements Runnable {

		private JTextArea text;
		private int count;

		public ScrollToTop(JTextArea text) {
			super();
			this.text = text;
			this.count = 0;
		}

		public void run() {
			// count is 0 on the first pass, so the runnable posts itself again and events queued
			// meanwhile are handled before the scroll.
			if (count++ == 0) {
				SwingUtilities.invokeLater(this);
			} else {
				// A 1x1 rectangle at the origin brings the first line and column into view.
				text.scrollRectToVisible(new Rectangle(0, 0, 1, 1));
			}
		}

	}

}
