/*
 * Button listener that logs, hides the frame, has the owner write its output and then clean up,
 * and finally exits the JVM with status 0.
 */
package weblogic.soap.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

final class WsgenClosure2 implements ActionListener {
  private final wsgen owner;
  private final JFrame frame;
    
  WsgenClosure2(JFrame f, wsgen owner) {
  	this.frame=f;
    this.owner = owner;
  }
  
  
  public void actionPerformed(ActionEvent evt) {
  
    owner.log("writing descriptors...");
	frame.setVisible(false);
    owner.output();
	
    owner.cleanup();               
        
    System.exit(0);
  }
}
