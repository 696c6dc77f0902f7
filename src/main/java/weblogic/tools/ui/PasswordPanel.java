package weblogic.tools.ui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Asks for a password (put in a confirm dialog), with "remember the password" to tick.
 */
public class PasswordPanel extends JPanel {

  private final JLabel title = new JLabel();
  private final JPasswordField field = new JPasswordField(20);
  private final JCheckBox save = new JCheckBox("Remember the password");

  public PasswordPanel(String title) {
    super(new BorderLayout(5, 5));
    setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    setTitle(title);
    add(this.title, BorderLayout.NORTH);
    add(field, BorderLayout.CENTER);
    add(save, BorderLayout.SOUTH);
  }

  public void setTitle(String text) {
    title.setText(text);
  }

  public void clear() {
    field.setText("");
    save.setSelected(false);
  }

  public String getPassword() {
    return new String(field.getPassword());
  }

  /** Whether the password should be remembered. */
  public boolean savePassword() {
    return save.isSelected();
  }
}
