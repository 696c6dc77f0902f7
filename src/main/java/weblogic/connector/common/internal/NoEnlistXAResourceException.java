package weblogic.connector.common.internal;

import javax.resource.ResourceException;

/**
 * Thrown by a resource adapter's ManagedConnection.getXAResource() when it has an XAResource that
 * the transaction manager must not enlist; the pool then uses the connection without enlisting.
 */
public class NoEnlistXAResourceException extends ResourceException {

  public NoEnlistXAResourceException(String reason) {
    super(reason);
  }
}
