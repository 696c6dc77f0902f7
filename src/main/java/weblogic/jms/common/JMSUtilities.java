package weblogic.jms.common;

import java.io.IOException;

/**
 * Helpers shared by the JMS server, its stores and its dispatcher.
 */
public final class JMSUtilities {
  private JMSUtilities() {
  }

  /** Takes a runtime MBean out of the local MBean server. */
  public static void unregister(weblogic.management.runtime.RuntimeMBeanDelegate mbean)
    throws weblogic.management.ManagementException {
    mbean.unregister();
  }

  /**
   * The exception for data written in a version this code cannot read, naming the versions it
   * can.
   */
  public static IOException versionIOException(int version, int minVersion, int maxVersion) {
    return new IOException("Unsupported version " + version + ", expected "
        + (minVersion == maxVersion ? String.valueOf(minVersion) : minVersion + " to " + maxVersion));
  }
}
