package weblogic.tools.ui;

/**
 * Says whether a text field's text is valid; by default any text that is not blank.
 */
public class NonEmptyTextFieldValidator {

  public boolean isValid(String value) {
    return value != null && value.trim().length() > 0;
  }
}
