package weblogic.tools.ui.config;

import javax.swing.JFileChooser;

/**
 * File chooser setup for a directory.
 */
public class DirectoryField extends FileField {
  /**
   * Constructor
   * @param property Property name for this field
   */
  public DirectoryField(String property) {
    super(property);
  }

  /**
   * Initialize file chooser for directories.
   * @param chooser JFileChooser to configure
   */
  public void setup(JFileChooser chooser) {
    // Directories only, since this field takes a directory path.
    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    chooser.setDialogType(JFileChooser.OPEN_DIALOG);
    chooser.setDialogTitle("Select a directory");
  }
}
