package weblogic.utils;

import java.io.File;

/**
 * The class path of the running program, and joining of class paths.
 */
public final class Classpath {

  private Classpath() {}

  /** The class path the program runs with (java.class.path). */
  public static String get() {
    return System.getProperty("java.class.path", "");
  }

  /** The two class paths one after the other; either may be empty or null. */
  public static String append(String first, String second) {
    if (first == null || first.length() == 0) return second == null ? "" : second;
    if (second == null || second.length() == 0) return first;
    return first + File.pathSeparator + second;
  }
}
