package weblogic.connector.common.internal;

import java.io.Serializable;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.ManagedConnectionFactory;

/**
 * The connection manager that a resource adapter's connection factory gets: its connection
 * requests go to the connector pool deployed under the factory's JNDI name. It holds only that
 * name, so a connection factory that was serialized finds the pool again.
 */
public final class ConnectionManagerImpl implements ConnectionManager, Serializable {

  private static final long serialVersionUID = 1L;

  private final String jndiName;

  public ConnectionManagerImpl(String jndiName) {
    this.jndiName = jndiName;
  }

  public Object allocateConnection(ManagedConnectionFactory mcf, ConnectionRequestInfo cxRequestInfo)
      throws ResourceException {
    return ConnectionPoolManager.getPoolManager().getPool(jndiName).getConnection(cxRequestInfo);
  }
}
