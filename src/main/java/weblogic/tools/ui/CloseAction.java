/*
 * Swing action that hides its Dialog without disposing it; Dialog binds it to the Escape key.
 */
package weblogic.tools.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CloseAction extends AbstractAction {
  private final Dialog dialog;
  CloseAction(Dialog dialog) {
    this.dialog = dialog;
  }
  public void actionPerformed(ActionEvent ae) {
    dialog.setVisible(false);
  }
}
