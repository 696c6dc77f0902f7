package weblogic.jdbc.common;

import weblogic.common.ResourceException;

/**
 * A connection pool as the administration commands act on it.
 */
public interface Pool {
  /** Closes and reopens every connection of the pool. */
  void reset() throws ResourceException;

  /** Closes unused connections down to the pool's initial capacity. */
  void shrink() throws ResourceException;
}
