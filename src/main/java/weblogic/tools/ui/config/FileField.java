package weblogic.tools.ui.config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFileChooser;

/**
 * displays filename for a chosen file or directory. If file is selected, its full path is used, otherwise
 * the path may be typed into the field directly.
 */
public class FileField extends BasePropertyField implements PropertyField, ActionListener {
  protected FileTextField textField;
  protected JButton selector;
  protected JFileChooser chooser;

  /**
   * constructor
   *
   * @param propertyName property name to edit
   */
  public FileField(String propertyName) {
    super(propertyName);
    GridBagLayout gb = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    setLayout(gb);

    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(1, 1, 1, 1);
    c.gridy = 0;
    c.gridx = 0;
    textField = new FileTextField(propertyName);
    add(textField, c);

    c.fill = GridBagConstraints.NONE;
    c.gridx++;
    selector = new JButton("Choose...");
    add(selector, c);
    selector.addActionListener(this);
  }

  /**
   * file field action
   *
   * @param e Action event
   * @see ActionListener
   */
  public void actionPerformed(ActionEvent e) {
    chooser = getChooser();
    // Nothing changes on cancel or when no file comes back.
    if (chooser.showDialog(textField, "Select") == JFileChooser.APPROVE_OPTION) {
      File selection = chooser.getSelectedFile();
      if (selection != null) {
        String path;
        try {
          // A canonical path is preferred; an absolute path is used if it cannot be resolved.
          path = selection.getCanonicalPath();
        } catch (IOException ex) {
          path = selection.getAbsolutePath();
        }
        textField.setText(path);
      }
    }
  }

  /**
   * creates a JFileChooser for managing files
   *
   * @return JFileChooser filechooser object
   */
  private JFileChooser getChooser() {
    // One chooser is made lazily and kept; setup may be overridden to change its mode.
    if (chooser == null) {
      chooser = new JFileChooser();
      setup(chooser);
    }
    // The chooser opens where the field points now, since the text may have been edited.
    chooser.setCurrentDirectory(new File(textField.getText())); // directory may change externally
    return chooser;
  }

  /**
   * get file path name as string
   * @return String path name of file selected
   *
   */
  public String getValue() {
    return textField.getValue();
  }

  /**
   * set file path name as a String
   * @param value File path to be set
   */
  public void setValue(String value) {
    // The old value is taken first so the change event carries both values.
    String old = textField.getValue();
    textField.setValue(value);
    firePropertyChange(getPropertyName(), old, value);
  }

  /**
   * sets flags and title for the file chooser
   * @param chooser JFileChooser to be set up
   */
  public void setup(JFileChooser chooser) {
    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    chooser.setDialogType(JFileChooser.OPEN_DIALOG);
    chooser.setDialogTitle("Select a file");
  }
}
