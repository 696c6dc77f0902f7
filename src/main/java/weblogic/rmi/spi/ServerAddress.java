package weblogic.rmi.spi;

/**
 * The address at which a server is reached (a network access point of a channel).
 */
public interface ServerAddress {
}
