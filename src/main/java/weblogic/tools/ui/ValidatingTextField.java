package weblogic.tools.ui;

import java.awt.Color;

import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A text field checked by a validator on every change: while checking is on (auto commit), an
 * invalid text shows on a tinted background; each change of validity fires "TextFieldIsValid".
 */
public class ValidatingTextField extends JTextField {

  private static final Color INVALID = new Color(255, 230, 230);

  private NonEmptyTextFieldValidator validator;
  private boolean autoCommit = true;
  private boolean valid;

  public ValidatingTextField(int columns, NonEmptyTextFieldValidator validator) {
    super(columns);
    this.validator = validator == null ? new NonEmptyTextFieldValidator() : validator;
    valid = this.validator.isValid(getText());
    getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent e) { check(); }
      public void removeUpdate(DocumentEvent e) { check(); }
      public void changedUpdate(DocumentEvent e) { check(); }
    });
    showValidity();
  }

  public void setValidator(NonEmptyTextFieldValidator validator) {
    this.validator = validator;
    check();
  }

  public boolean isTextValid() {
    return valid;
  }

  public void setAutoCommit(boolean autoCommit) {
    this.autoCommit = autoCommit;
    showValidity();
  }

  private void check() {
    boolean old = valid;
    valid = validator.isValid(getText());
    showValidity();
    if (old != valid)
      firePropertyChange("TextFieldIsValid", Boolean.valueOf(old), Boolean.valueOf(valid));
  }

  private void showValidity() {
    setBackground(autoCommit && isEnabled() && !valid ? INVALID
                  : UIManager.getColor("TextField.background"));
  }

  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    showValidity();
  }
}
