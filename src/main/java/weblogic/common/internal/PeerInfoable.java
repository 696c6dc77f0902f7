package weblogic.common.internal;

/**
 * Something that knows the version of the JVM on the other end.
 */
public interface PeerInfoable {

  PeerInfo getPeerInfo();
}
