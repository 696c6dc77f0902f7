package weblogic.tools.jellybeans.util.swing.dialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * A dialog that the Escape key closes.
 */
public class EscapeDialog extends JDialog {

  public EscapeDialog(Frame owner, String title, boolean modal) {
    super(owner, title, modal);
    closeOnEscape();
  }

  public EscapeDialog(Dialog owner, String title, boolean modal) {
    super(owner, title, modal);
    closeOnEscape();
  }

  private void closeOnEscape() {
    getRootPane().registerKeyboardAction(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setVisible(false);
        dispose();
      }
    }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
  }
}
