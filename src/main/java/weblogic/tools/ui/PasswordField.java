package weblogic.tools.ui;

import javax.swing.JPasswordField;

/**
 * A password field of a given width in columns.
 */
public class PasswordField extends JPasswordField {

  public PasswordField() {
    this(20);
  }

  public PasswordField(int columns) {
    super(columns);
  }
}
