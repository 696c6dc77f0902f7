/*
 * JDialog that hides itself on Escape; constructors just forward owner, title and modality, with
 * Dialog-owned forms defaulting to no title and non-modal.
 */
package weblogic.tools.ui;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

public class Dialog extends JDialog {
  public Dialog() {
    super();
  }
  public Dialog(java.awt.Frame f) {
    super(f);
  }
  public Dialog(java.awt.Frame f, String t) {
    super(f, t);
  }
  public Dialog(java.awt.Frame f, String t, boolean modal) {
    super(f, t, modal);
  }
  public Dialog(java.awt.Frame f, boolean modal) {
    super(f, modal);
  }
  public Dialog(Dialog d) {
    this(d, false);
  }
  public Dialog(Dialog d, String t) {
    this(d, t, false);
  }
  public Dialog(Dialog d, String t, boolean modal) {
    super(d, t, modal);
  }
  public Dialog(Dialog d, boolean modal) {
    this(d, null, modal);
  }
  private static final String CLOSE_STROKE = "ESCAPE";
  /**
   * JDialog calls this during its own setup, so each instance gets the binding; the one string
   * serves as both the keystroke spec and the action-map key.
   */
  protected JRootPane createRootPane() {
    JRootPane rp = new JRootPane();
    KeyStroke closeKeystroke = KeyStroke.getKeyStroke(CLOSE_STROKE);
    rp.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(closeKeystroke, CLOSE_STROKE);
    rp.getActionMap().put(CLOSE_STROKE, new CloseAction(this));
    return rp;
  }
}
