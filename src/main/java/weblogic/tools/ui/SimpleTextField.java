package weblogic.tools.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

/**
 * A text field that keeps its last entered text (lastValid): Enter takes the text as it is.
 */
public class SimpleTextField extends JTextField implements ActionListener {

  protected String lastValid;

  public SimpleTextField() {
    this("");
  }

  public SimpleTextField(String text) {
    super(text, 20);
    lastValid = text;
    addActionListener(this);
  }

  public void actionPerformed(ActionEvent e) {
    lastValid = getText();
  }
}
