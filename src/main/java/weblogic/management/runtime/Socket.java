package weblogic.management.runtime;

/**
 * An open socket of a server, with its protocol and peer.
 */
public interface Socket {
  String getProtocol();
  String getRemoteAddress();
}
