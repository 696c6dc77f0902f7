package weblogic.tools.ui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.Document;

import weblogic.utils.Debug;

/**
 * creates a text field with autocompletion capability.
 */
public class XTextField extends JTextField implements KeyListener {
  /**
   * Holds the completion items; while null, the getter below supplies them instead.
   */
  private String[] m_completionItems = null;
  private XCompletionItemGetter m_completionItemGetter = null;

  /**
   * constructor
   */
  public XTextField() {
    super();
    init();
  }

  /**
   * constructor
   */
  public XTextField(int columns) {
    super(columns);
    init();
  }

  /**
   * constructor
   */
  public XTextField(String text) {
    super(text);
    init();
  }

  /**
   * constructor
   */
  public XTextField(String text, int columns) {
    super(text, columns);
    init();
  }

  /**
   * constructor
   */
  public XTextField(Document document, String text, int columns) {
    super(document, text, columns);
    init();
  }

  /**
   * initializes this object
   */
  private void init() {
    // The field listens to its own keys, so each constructor must call this once.
    addKeyListener(this);
  }

  /**
   * Invoked when a key has been pressed
   *
   * @see KeyListener#keyPressed
   */
  public void keyPressed(KeyEvent e) {
  }

  /**
   * Invoked when a key has been released
   *
   * @see KeyListener#keyReleased
   */
  public void keyReleased(KeyEvent e) {
    // Only letters and digits trigger completion, so backspace, delete and arrows never refill the
    // field.
    if (Character.isLetterOrDigit(e.getKeyChar())) {
      setSelection();
    }
  }

  /**
   * Invoked when a key has been typed
   *
   * @see KeyListener#keyTyped
   */
  public void keyTyped(KeyEvent e) {
  }

  /**
   * test this class
   *
   * @param params Array of command line parameters
   */
  public static void main(String[] params) {
    XTextField textField = null;
    JPanel panel = null;
    JFrame frame = new JFrame("Entity");
    panel = new JPanel(new BorderLayout());
    frame.getContentPane().add(panel, "North");
    textField = new XTextField();
    textField.setCompletionItems(new String[] { "Cedric", "Alois", "Sylvie" });
    textField.setEditable(true);
    panel.add(textField);
    frame.pack();
    frame.setVisible(true);
  }

  /**
   * write a message to the log
   *
   * @param msg msg to log
   */
  private static void logMessage(String msg) {
    System.out.println("[XTextField] " + msg);
  }

  /**
   * set the autocompletion items using a method defined by an interface.
   *
   * @param completionItemGetter object that implements XCompletionItemGetter interface
   */
  public void setCompletionItems(XCompletionItemGetter completionItemGetter) {
    m_completionItemGetter = completionItemGetter;
  }

  /**
   * set the autocompletion items
   *
   * @param completionItems items for autocompletion
   */
  public void setCompletionItems(String[] completionItems) {
    m_completionItems = completionItems;
  }

  /**
   * set selection of a text field
   */
  private void setSelection() {
    // The typed text is taken before any change, so its length marks where the completed suffix
    // starts.
    String curText = getText();
    String[] completions = m_completionItems;
    // Items from the array take precedence; the getter is asked each time only when no array was
    // set.
    if (completions == null) {
      Debug.assertion(m_completionItemGetter != null, "No completion items were set");
      completions = m_completionItemGetter.getCompletionItems();
    }
    int max = completions.length;
    for (int i = 0; i < max; i++) {
      String completionItem = completions[i];
      // Only a prefix match counts, and the first match in array order wins; an empty field
      // matches the first item.
      if (completionItem.indexOf(curText) == 0) {
        setText(completionItem);
        // Selecting only the added suffix lets the next keystroke replace it, so typing continues
        // naturally.
        setSelectionStart(curText.length());
        break;
      }
    }
  }
}
