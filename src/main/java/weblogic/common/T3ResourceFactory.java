package weblogic.common;

/**
 * Makes the resources of a pool.
 */
public interface T3ResourceFactory {

  /** A new resource for the pool. */
  Object createResource() throws ResourceException;
}
