/*
 * Cancel listener that logs, hides the frame and exits the JVM with status -1, without calling the
 * owner's output or cleanup.
 */
package weblogic.soap.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

final class WsgenClosure3 implements ActionListener {
  private final wsgen owner;
  private final JFrame frame;
  
  WsgenClosure3(JFrame f, wsgen owner) {
  	this.frame=f;
    this.owner = owner;
  }
  
  public void actionPerformed(ActionEvent evt) {
    owner.log("Cancelling...");
      
    frame.setVisible(false);
    
    System.exit(-1);
  }
}
