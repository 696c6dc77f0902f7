/*
 * Window listener that handles a window close by clicking the given cancel button, so that
 * button's listeners run.
 */
package weblogic.soap.util;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;

final class WsgenClosure4 extends WindowAdapter {
  private final JButton cancelButton;
  
  WsgenClosure4(JButton cancel) {
    this.cancelButton = cancel;
  }

  public void windowClosing(WindowEvent evt) {
    cancelButton.doClick();
  }
}
