package weblogic.common.internal;

/**
 * The version of the product that the JVM on the other end of a connection runs.
 */
public class PeerInfo extends VersionInfo {

  private static final long serialVersionUID = 1L;

  public PeerInfo(int major, int minor, int servicePack, int rollingPatch,
                  boolean temporaryPatch) {
    super(major, minor, servicePack, rollingPatch, temporaryPatch);
  }
}
