package weblogic.rmi.server;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Every member that has a body throws Error, including the constructor, so no subclass can be
 * created.
 */
public abstract class RMISocketFactory {

  /**
   * Any subclass constructor must call this one, so instantiating any subclass throws Error.
   */
  public RMISocketFactory() 
          {
            throw new Error("Not implemented in RmiT3.");
          }
  
  public abstract ServerSocket createServerSocket(int port) 
               throws IOException;
  
  public abstract Socket createSocket(java.lang.String host, 
                                      int port) throws IOException;
  
  /**
   * The static failure handler and socket factory accessors always throw, so none can be installed
   * or read.
   */
  public static RMIFailureHandler getFailureHandler() 
                        {
                          throw new Error("Not implemented in RmiT3.");
                        }
  
  public static RMISocketFactory getSocketFactory() 
                        {
                          throw new Error("Not implemented in RmiT3.");
                        }
  
  public static void setFailureHandler(RMIFailureHandler handler) 
                     {
                       throw new Error("Not implemented in RmiT3.");
                     }
   
  public static void setSocketFactory(RMISocketFactory factory) 
                     throws IOException
                     {
                       throw new Error("Not implemented in RmiT3.");
                     }
}
