package weblogic.rmi.server;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
 * A call exposes separate argument, result and input streams, each with a matching release method.
 */
public interface RemoteCall {

  void done() throws IOException;

  void executeCall() throws Exception;
  
  ObjectInput getInputStream() throws IOException;
    
  ObjectOutput getOutputStream() throws IOException ;
    
  ObjectOutput getResultStream (boolean b) 
    throws IOException, StreamCorruptedException;
  
  void releaseInputStream() throws IOException;
  void releaseOutputStream() throws IOException;
  
}
