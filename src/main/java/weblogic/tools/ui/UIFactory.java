package weblogic.tools.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultEditorKit;

/**
 * Makes the components of the tools' panels in one look: labels (a mandatory one marked with a
 * star), fields, boxes, buttons, layout constraints, icons, the clipboard actions and the busy
 * dialog.
 */
public final class UIFactory {

  private static final int COLUMNS = 20;

  private UIFactory() {}

  /** The text of a mandatory field's label: marked with a star. */
  public static String formatMandatory(String text) {
    return text + " *";
  }

  public static JLabel getLabel(String text) {
    return new JLabel(text);
  }

  public static JLabel getLabel(String text, int alignment) {
    return new JLabel(text, alignment);
  }

  public static JLabel getMandatoryLabel(String text) {
    return new JLabel(formatMandatory(text));
  }

  public static JLabel getMandatoryLabel(String text, int alignment) {
    return new JLabel(formatMandatory(text), alignment);
  }

  public static JButton getButton(String text) {
    return new JButton(text);
  }

  /** The "..." button that opens a chooser for the field beside it. */
  public static JButton getChooser() {
    JButton b = new JButton("...");
    b.setMargin(new Insets(0, 4, 0, 4));
    return b;
  }

  public static JCheckBox getCheckBox() {
    return new JCheckBox();
  }

  public static JCheckBox getCheckBox(String text) {
    return new JCheckBox(text);
  }

  public static JRadioButton getRadioButton(String text) {
    return new JRadioButton(text);
  }

  public static JComboBox getComboBox() {
    JComboBox cb = new JComboBox();
    cb.setEditable(true);
    return cb;
  }

  public static JComboBox getComboBox(Object[] items) {
    return new JComboBox(items);
  }

  /** A combo box whose value is chosen from its items only. */
  public static JComboBox getNonEmptyComboBox() {
    return new JComboBox();
  }

  public static JTextField getTextField() {
    return new JTextField(COLUMNS);
  }

  public static JTextField getTextField(String text) {
    return new JTextField(text, COLUMNS);
  }

  public static NonEmptyTextField getNonEmptyTextField() {
    return new NonEmptyTextField(COLUMNS);
  }

  public static NonEmptyTextField getMandatoryTextField() {
    return new NonEmptyTextField(COLUMNS);
  }

  public static ValidatingTextField getValidatingTextField(int columns, boolean autoCommit,
                                                          NonEmptyTextFieldValidator validator) {
    ValidatingTextField f = new ValidatingTextField(columns, validator);
    f.setAutoCommit(autoCommit);
    return f;
  }

  public static JPasswordField getPasswordField() {
    return new JPasswordField(COLUMNS);
  }

  public static NumberBox getIntegerField() {
    return new NumberBox(0, Integer.MAX_VALUE, 0);
  }

  public static JTextArea getTextArea() {
    return getTextArea(true);
  }

  public static JTextArea getTextArea(boolean editable) {
    JTextArea a = new JTextArea(4, COLUMNS);
    a.setEditable(editable);
    a.setLineWrap(true);
    a.setWrapStyleWord(true);
    return a;
  }

  /** A text area marked (tinted) while it is blank. */
  public static JTextArea getNonEmptyTextArea() {
    final JTextArea a = getTextArea(true);
    final java.awt.Color normal = a.getBackground();
    final java.awt.Color blank = new java.awt.Color(255, 230, 230);
    a.setBackground(blank);
    a.getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
      void check() {
        a.setBackground(a.getText().trim().length() == 0 ? blank : normal);
      }
      public void insertUpdate(javax.swing.event.DocumentEvent e) { check(); }
      public void removeUpdate(javax.swing.event.DocumentEvent e) { check(); }
      public void changedUpdate(javax.swing.event.DocumentEvent e) { check(); }
    });
    return a;
  }

  /** A list with a DefaultListModel. */
  public static JList getList() {
    return new JList(new DefaultListModel());
  }

  public static JTable getTable() {
    JTable t = new JTable();
    t.setShowGrid(true);
    return t;
  }

  /** Constraints of a component in a row of a form: west, filling across, small insets. */
  public static GridBagConstraints getBasicGridBagConstraints() {
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(2, 5, 2, 5);
    return gbc;
  }

  /** Like the basic ones, placed after the last component and growing across. */
  public static GridBagConstraints getGridBagConstraints() {
    GridBagConstraints gbc = getBasicGridBagConstraints();
    gbc.gridx = GridBagConstraints.RELATIVE;
    gbc.gridy = GridBagConstraints.RELATIVE;
    gbc.weightx = 1.0;
    return gbc;
  }

  /** Constraints with no filling and no insets. */
  public static GridBagConstraints getSimpleGridBagConstraints() {
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.anchor = GridBagConstraints.WEST;
    return gbc;
  }

  /** The icon of that class path resource; null for a null path or a missing resource. */
  public static ImageIcon getIcon(String path) {
    if (path == null)
      return null;
    URL url = UIFactory.class.getResource(path);
    return url == null ? null : new ImageIcon(url);
  }

  public static javax.swing.Action getCopyAction() {
    return new DefaultEditorKit.CopyAction();
  }

  public static javax.swing.Action getCutAction() {
    return new DefaultEditorKit.CutAction();
  }

  public static javax.swing.Action getPasteAction() {
    return new DefaultEditorKit.PasteAction();
  }

  /**
   * A dialog with no buttons showing the message over a running progress bar, for the time a task
   * works; the caller shows it and disposes of it.
   */
  public static JDialog getBusyDialogNoButton(Component parent, String message, String title) {
    Window w = parent == null ? null
      : parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent);
    JDialog d;
    if (w instanceof Frame)
      d = new JDialog((Frame) w, title, false);
    else if (w instanceof Dialog)
      d = new JDialog((Dialog) w, title, false);
    else
      d = new JDialog((Frame) null, title, false);
    JPanel p = new JPanel(new BorderLayout(10, 10));
    p.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    p.add(new JLabel(message), BorderLayout.NORTH);
    JProgressBar bar = new JProgressBar();
    bar.setIndeterminate(true);
    p.add(bar, BorderLayout.CENTER);
    d.setContentPane(p);
    d.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    d.pack();
    Util.centerWindow(d, w);
    return d;
  }
}
