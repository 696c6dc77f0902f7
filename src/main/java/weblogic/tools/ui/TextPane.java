package weblogic.tools.ui;

import javax.swing.JTextPane;

/**
 * The text pane of a description panel.
 */
public class TextPane extends JTextPane {
}
