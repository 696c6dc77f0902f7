package weblogic.tools.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * A dialog with OK and Cancel buttons below its main panel (initDialog). With a DialogPanel,
 * OK takes the panel's value (getValue) and the subclass, which listens to the buttons itself,
 * closes the dialog when it is done; Cancel closes leaving no value.
 */
public class BaseDialog extends JDialog {

  private final JButton okButton = new JButton("OK");
  private final JButton cancelButton = new JButton("Cancel");
  private DialogPanel dialogPanel;
  private Object value;

  public BaseDialog() {
    this((Frame) null, "", true);
  }

  public BaseDialog(Frame owner) {
    this(owner, "", true);
  }

  public BaseDialog(Frame owner, boolean modal) {
    this(owner, "", modal);
  }

  public BaseDialog(Frame owner, String title) {
    this(owner, title, true);
  }

  public BaseDialog(Frame owner, String title, boolean modal) {
    super(owner, title, modal);
    okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (dialogPanel != null)
          value = dialogPanel.getValue();
      }
    });
    cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        value = null;
        if (dialogPanel != null)
          setVisible(false);
      }
    });
  }

  public BaseDialog(Frame owner, DialogPanel panel) {
    this(owner, "", true);
    setDialogPanel(panel);
  }

  public BaseDialog(DialogPanel panel) {
    this((Frame) null, panel);
  }

  public JButton getOKButton() {
    return okButton;
  }

  public JButton getCancelButton() {
    return cancelButton;
  }

  /** Shows the panel (a DialogPanel that is a component) and takes its value on OK. */
  public void setDialogPanel(DialogPanel panel) {
    dialogPanel = panel;
    JPanel main = new JPanel(new BorderLayout());
    main.add((JComponent) panel, BorderLayout.CENTER);
    initDialog(main);
  }

  /** Lays the main panel out above the OK and Cancel buttons. */
  public void initDialog(JPanel mainPanel) {
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(okButton);
    buttons.add(cancelButton);
    JPanel content = new JPanel(new BorderLayout(5, 5));
    content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    content.add(mainPanel, BorderLayout.CENTER);
    content.add(buttons, BorderLayout.SOUTH);
    setContentPane(content);
    getRootPane().setDefaultButton(okButton);
    pack();
  }

  /** The value taken by OK; null after Cancel. */
  public Object getValue() {
    return value;
  }
}
