package weblogic.rmi.spi;

/**
 * One call of a remote method through a reference: sent with its arguments, it returns what the
 * method returns and throws what the method throws.
 */
public interface OutboundRequest {
    Object sendReceive(Object[] args) throws Throwable;
}
