package weblogic.jms.dispatcher;

/**
 * The response of a request that returns nothing but its completion.
 */
public final class VoidResponse extends Response {
  public VoidResponse() {
  }
}
