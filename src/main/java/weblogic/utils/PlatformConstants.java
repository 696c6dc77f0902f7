package weblogic.utils;

/**
 * Constants of the platform the server runs on.
 */
public interface PlatformConstants {
  /** The line separator of the platform. */
  String EOL = System.getProperty("line.separator", "\n");
}
