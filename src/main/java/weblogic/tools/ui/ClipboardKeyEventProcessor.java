/*
 * Keeps a private flag that is set when the control key is pressed and cleared when it is
 * released.
 */
package weblogic.tools.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Tracks whether the control key is held down.
 */
public class ClipboardKeyEventProcessor extends KeyAdapter {

	// instance members
	private boolean controlPressed;
	
	public ClipboardKeyEventProcessor() {
		controlPressed = false;
	}

	public void keyPressed(KeyEvent keyEvent) {
		if (keyEvent.getKeyCode() == KeyEvent.VK_CONTROL) {
			controlPressed = true;
		}
		
		if (controlPressed) {
			keyEvent.getKeyChar();
		}
	}
		
	public void keyReleased(KeyEvent keyEvent) {
		// Only a control release clears the flag. Releasing any other key leaves it as it was.
		if (keyEvent.getKeyCode() == KeyEvent.VK_CONTROL) {
			controlPressed = false;
		}
	}
	
}
