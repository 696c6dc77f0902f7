/*
 * Builds and shows Swing dialogs, plus small components that look and behave the same way across
 * the tool. Message, info, error and yes/no dialogs go through getOptionPane, which picks a
 * width-limited option pane when given a positive character limit. getOptionPaneDialog then wraps
 * that pane in a non-resizable dialog. Custom content goes through getJbDialog, which finds the
 * owning Frame or Dialog with getWindowForComponent. The keyboard helpers bind Escape and Enter on
 * a dialog's root pane after it is built, and the text helpers size fields and areas from font
 * metrics.
 */
package weblogic.tools.jellybeans.util.swing.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class DialogUtil
{
	/**
	 * These codes equal JOptionPane's OK_OPTION (0), CANCEL_OPTION (2), YES_OPTION (0) and
	 * NO_OPTION (1), so values read back from an option pane can be compared with them directly.
	 */
	public static final int OK = 0;
	public static final int CANCEL = 2;

	public static final int YES = 0;
	public static final int NO = 1;

	private static String[] PROTOCOLS = 
	{ "http", "https", "ftp" };

	/**
	 * Style 0 is Font.PLAIN; getTextField measures its column width from this font, so every
	 * column is as wide as a space in it.
	 */
	public static final Font CODE_FONT = new Font("Monospaced", 0, 12);

	public static JDialog getJbDialog(Component parent, String title, JComponent content)
	{
		// The dialog needs a Frame or a Dialog as owner, so this uses the parent's nearest Frame
		// or Dialog ancestor, or the shared root frame when there is none.
		Window parentWindow = getWindowForComponent(parent);

		EscapeDialog dialog;
		if (parentWindow instanceof Frame)
			dialog = new EscapeDialog((Frame)parentWindow, title, true);
		else
			dialog = new EscapeDialog((Dialog)parentWindow, title, true);
		// Adds a 16-pixel margin on every side outside whatever border the content already has, so
		// an existing border is kept inside the margin.
		content.setBorder(
			BorderFactory.createCompoundBorder(
				BorderFactory.createEmptyBorder(16, 16, 16, 16),
				content.getBorder()));
		Container dialogContentPane = dialog.getContentPane();
		dialogContentPane.setLayout(new BorderLayout());
		dialogContentPane.add(content, BorderLayout.CENTER);
		dialog.setResizable(false);
		dialog.pack();
		dialog.pack();
		return dialog;
	}

	public static JDialog getJbMessageDialog(Component parent, String title,
											 Object message, ImageIcon icon, int maxWidth,
											 int messageType)
	{
		JOptionPane optionPane = getOptionPane(message, icon, maxWidth, messageType);
		return getOptionPaneDialog(optionPane, parent, title);
	}

	public static JLabel getLabel(String text)
	{
		return new JLabel(text);
	}

	public static JOptionPane getMaxWidthOptionPane(int maxCharactersPerLine)
	{
		// Overrides JOptionPane's getMaxCharactersPerLineCount, which the option pane's UI reads
		// to break long string messages into lines; the stock pane returns Integer.MAX_VALUE and
		// so never breaks them.
		class maxWidthOptionPane extends JOptionPane
		{
			int maxCharactersPerLineCount;

			maxWidthOptionPane(int maxCharactersPerLine)
			{
				super();
				maxCharactersPerLineCount = maxCharactersPerLine;
			}

			public int getMaxCharactersPerLineCount()
			{
				return maxCharactersPerLineCount;
			}
		}
		return new maxWidthOptionPane(maxCharactersPerLine);
	}

	public static JOptionPane getOptionPane(Object message,
		ImageIcon icon, int maxWidth, int messageType)
	{
		JOptionPane optionPane;
		// A zero or negative maxWidth gives a plain JOptionPane with no line limit; the show
		// helpers in this class all pass 60.
		if (maxWidth > 0)
			optionPane = getMaxWidthOptionPane(maxWidth);
		else
			optionPane = new JOptionPane();
		optionPane.setIcon(icon);
		optionPane.setMessage(message);
		optionPane.setMessageType(messageType);
		return optionPane;
	}

	public static JOptionPane getOptionPane(Object message,
		ImageIcon icon, int maxWidth, int messageType, int optionType)
	{
		JOptionPane optionPane = getOptionPane(message, icon, maxWidth, messageType);
		optionPane.setOptionType(optionType);
		return optionPane;
	}

	public static JDialog getOptionPaneDialog(JOptionPane optionPane, Component parent,
											  String title)
	{
		// The dialog from createDialog closes itself once the pane gets a value from a button;
		// resizing is turned off so the packed, wrapped layout stays as sized.
		JDialog dialog = optionPane.createDialog(parent, title);
		dialog.setResizable(false);
		return dialog;
	}

	public static JRadioButton getRadioButton(String label)
	{
		return new JRadioButton(label);
	}

	public static JTextArea getTextArea(String text)
	{
		return getTextArea(text, -1);
	}

	public static JTextArea getTextArea(String text, int columns)
	{
		// Overriding both focus methods keeps the area out of Tab traversal and focus requests, so
		// it behaves like a wrapping label; it starts at 1 row and 1 column, and columns stays 1
		// unless a non-negative value is passed.
		JTextArea textArea = new JTextArea(text, 1, 1)
		{
			public boolean isFocusTraversable()
			{
				return false;
			}

			public boolean isFocusable()
			{
				return false;
			}
		};
		textArea.setEditable(false);
		textArea.setRequestFocusEnabled(false);
		textArea.setOpaque(false);
		textArea.setBorder(null);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);

		// Borrows the default label font so the text matches neighbouring JLabels rather than
		// using the text-area font.
		textArea.setFont(new JLabel().getFont());
		if (columns >= 0)
			textArea.setColumns(columns);

		return textArea;
	}

	public static JTextField getTextField(int columns)
	{
		JTextField textField = new JTextField();
		textField.setFont(CODE_FONT);
		// BE CLEVER: set width of JTextField so that it is exactly the "correct"
		// size for the desired number of columns
		FontMetrics fontMetrics = textField.getFontMetrics(CODE_FONT);
		Insets insets = textField.getInsets();
		// Width is columns times the width of a space plus the left and right insets; for example,
		// 20 columns at 7 pixels with 2-pixel insets gives 20*7+2+2 = 144.
		setLayoutWidth(textField,
					   columns * fontMetrics.charWidth(' ') + insets.left + insets.right);
		return textField;
	}

	private static Window getWindowForComponent(Component parentComponent)
	{
		// A null component means no owner is known, so JOptionPane's shared root frame becomes the
		// owner; a component with no Frame or Dialog above it also ends here once getParent
		// returns null.
		if (parentComponent == null)
			return JOptionPane.getRootFrame();
		if (parentComponent instanceof Frame || parentComponent instanceof Dialog)
			return (Window)parentComponent;
		return getWindowForComponent(parentComponent.getParent());
	}

	/**
	 * Return <code>true</code> if a String is a valid URL string, which begins with
	 * a standard Web protocol name (e.g., "http").
	 */
	public static boolean isUrl(String text)
	{
		int colon = text.indexOf(':');
		if (colon < 0)
			return false;
		String prefix = text.substring(0, colon);
		for (int i = 0; i < PROTOCOLS.length; i++)
			if (prefix.equals(PROTOCOLS[i]))
				return true;
		return false;
	}

	/**
	 * Activate the ESC key in a dialog to trigger a "click" on the cancel button.
	 */
	public static void setCancelButton(JDialog dialog, final JButton cancelButton)
	{
		// WHEN_IN_FOCUSED_WINDOW makes Escape fire whichever component in the dialog has focus;
		// doClick runs the button's own listeners, so cancelling by key and by mouse behave the
		// same.
		dialog.getRootPane().registerKeyboardAction(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent event)
				{
					cancelButton.doClick();
				}
			},
			KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
			JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	public static void setLayoutWidth(JComponent component, int width)
	{
		// Only the width changes and the current preferred height is kept; the maximum size is set
		// too, so layouts that honour it cannot stretch the component wider.
		Dimension dimension = new Dimension(width, (int)component.getPreferredSize().getHeight());
		component.setPreferredSize(dimension);
		component.setMaximumSize(dimension);
	}

	public static void setOKButton(JDialog dialog, JButton okButton)
	{
		// Registers okButton as the root pane's default button, which the look and feel activates
		// on Enter.
		dialog.getRootPane().setDefaultButton(okButton);
	}

	public static void showErrorDialog(Component parent, String title, String message)
	{
		// The limit of 60 wraps the error text at about 60 characters per line through the
		// width-limited pane.
		Dialog dialog =
			getJbMessageDialog(parent, title, message, null, 60, JOptionPane.ERROR_MESSAGE);
		System.out.println("error dialog");
		dialog.show();
	}

	public static void showInfoDialog(Component parent, String title, String message)
	{
		JDialog dialog =
			getJbMessageDialog(parent, title, message, null, 60, JOptionPane.INFORMATION_MESSAGE);
		dialog.show();
	}

	public static boolean showYesNoDialog(Component parent, String title, String question)
	{
		JOptionPane optionPane =
			getOptionPane(question, null, 60, JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);
		JDialog dialog = getOptionPaneDialog(optionPane, parent, title);
		// The option pane's dialog is modal, so show blocks until it closes and getValue
		// afterwards holds the user's choice.
		dialog.show();
		Object value = optionPane.getValue();
		// closing the dialog without choosing leaves no Integer value
		if (!(value instanceof Integer))
			return false;
		int answer = ((Integer)value).intValue();
		// The pane reports YES_OPTION as 0, the same value as DialogUtil.YES, so only a Yes click
		// returns true.
		return answer == DialogUtil.YES;
	}
}
