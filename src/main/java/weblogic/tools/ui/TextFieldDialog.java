package weblogic.tools.ui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for one line of text (a new list item, or a changed one): getValue gives what was typed
 * when OK was hit, and the text it started with when cancelled.
 */
public class TextFieldDialog extends JDialog {

  private final JTextField field = new JTextField(30);
  private final String initial;
  private String value;

  public TextFieldDialog(String initial) {
    setModal(true);
    this.initial = initial;
    value = initial;
    field.setText(initial == null ? "" : initial);
    JButton ok = new JButton("OK");
    JButton cancel = new JButton("Cancel");
    ActionListener take = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        value = field.getText();
        dispose();
      }
    };
    ok.addActionListener(take);
    field.addActionListener(take);
    cancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        value = TextFieldDialog.this.initial;
        dispose();
      }
    });
    JPanel buttons = new JPanel();
    buttons.add(ok);
    buttons.add(cancel);
    getContentPane().add(field, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    pack();
    Util.centerWindow(this);
  }

  public Object getValue() {
    return value;
  }
}
