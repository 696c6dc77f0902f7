package weblogic.tools.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Tells of an error: its message, and the exception's stack trace below it.
 */
public class ExceptionDialog extends JDialog {

  private final JLabel message = new JLabel();

  public ExceptionDialog(Component parent, String title, Throwable t) {
    this(parent, title, t, null, true);
  }

  /**
   * @param message the text shown above the trace (the exception's own text when null)
   */
  public ExceptionDialog(Component parent, String title, Throwable t, String message,
                         boolean modal) {
    super(owner(parent), title, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
    JPanel p = new JPanel(new BorderLayout(8, 8));
    p.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    setMessage(message != null ? message : t == null ? title : String.valueOf(t.getMessage()));
    p.add(this.message, BorderLayout.NORTH);
    if (t != null) {
      StringWriter sw = new StringWriter();
      t.printStackTrace(new PrintWriter(sw));
      JTextArea trace = new JTextArea(sw.toString(), 12, 60);
      trace.setEditable(false);
      p.add(new JScrollPane(trace), BorderLayout.CENTER);
    }
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton ok = new JButton("OK");
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dispose();
      }
    });
    buttons.add(ok);
    p.add(buttons, BorderLayout.SOUTH);
    setContentPane(p);
    getRootPane().setDefaultButton(ok);
    pack();
    Util.centerWindow(this, parent);
  }

  private static Window owner(Component c) {
    if (c == null)
      return null;
    return c instanceof Window ? (Window) c : SwingUtilities.getWindowAncestor(c);
  }

  /** A long message wraps at about the trace's width instead of widening the dialog past the screen. */
  public void setMessage(String text) {
    message.setText("<html><body style='width: 480px'>"
                    + String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;") + "</body></html>");
  }

  public static void showExceptionDialog(Component parent, String message, Throwable t,
                                         boolean modal) {
    new ExceptionDialog(parent, message, t, message, modal).setVisible(true);
  }
}
