package weblogic.tools.ui;

/**
 * A text field that must not be left blank.
 */
public class NonEmptyTextField extends ValidatingTextField {

  public NonEmptyTextField() {
    this(20);
  }

  public NonEmptyTextField(int columns) {
    super(columns, new NonEmptyTextFieldValidator());
  }
}
