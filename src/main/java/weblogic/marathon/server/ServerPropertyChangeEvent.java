/*
 * A PropertyChangeEvent that also carries the Server the change concerns, which is read back with
 * getServer; the source, name and old and new values go to the base event unchanged.
 */
package weblogic.marathon.server;

import java.beans.PropertyChangeEvent;

public class ServerPropertyChangeEvent extends PropertyChangeEvent {
   private Server m_server = null;

   public ServerPropertyChangeEvent(Object source,
                                    String propertyName,
                                    Object oldValue, 
                                    Object newValue,
                                    Server server) {
      super(source,propertyName,oldValue,newValue);
      m_server = server;
   }

   public Server getServer() {
      return m_server;
   }
}
