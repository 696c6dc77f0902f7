package weblogic.tools.ui;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A labelled text field; subclasses may make the field (createField).
 */
public class BasicTextPanel extends JPanel {

  protected SimpleTextField textField;

  public BasicTextPanel(String label, String defaultValue) {
    super(new BorderLayout(5, 0));
    textField = createField();
    if (defaultValue != null)
      textField.setText(defaultValue);
    JLabel l = new JLabel(label);
    l.setLabelFor(textField);
    add(l, BorderLayout.WEST);
    add(textField, BorderLayout.CENTER);
  }

  public SimpleTextField createField() {
    return new SimpleTextField();
  }

  public String getText() {
    return textField.getText();
  }

  public void setText(String text) {
    textField.setText(text);
  }
}
