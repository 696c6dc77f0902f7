package weblogic.nodemanager;

import java.io.OutputStream;
import java.net.Socket;
import java.util.Properties;

/**
 * This interface that must be implemented by all command handler
 * classes. 
 */
public interface InputHandler {
  /**
   * Handles a command from the client. 
   */
  public void handleInput(Properties cmd, Socket sock,
			  OutputStream resultOutputStream);
}
