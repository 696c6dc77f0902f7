package weblogic.connector.common.internal;

/**
 * The resource principal map of a connector pool. The pool deploys the mappings of its
 * descriptor's security principal map into the realm's credential manager and keeps none itself,
 * so a pool's map stays unset.
 */
final class PrincipalMap {

  private PrincipalMap() {
  }
}
