package weblogic.utils;

import java.util.HashMap;

/**
 * Debugging output, assertions and the named debug categories that the server's debug settings
 * switch on and off.
 */
public final class Debug {

  private static final HashMap categories = new HashMap();

  private Debug() {}

  /**
   * Prints a debugging line, tagged with the thread it comes from, on standard out.
   */
  public static void say(String msg) {
    System.out.println("<Debug> <" + Thread.currentThread().getName() + "> " + msg);
  }

  /**
   * Throws an AssertionError when the condition is false.
   */
  public static void assertion(boolean condition) {
    if (!condition) throw new AssertionError();
  }

  /**
   * Throws an AssertionError with the message when the condition is false.
   */
  public static void assertion(boolean condition, String msg) {
    if (!condition) throw new AssertionError(msg);
  }

  /**
   * The debug category of that name, made on first use. It starts enabled when the system
   * property of its name is "true" (-Dweblogic.JDBCSQL=true).
   */
  public static DebugCategory getCategory(String name) {
    synchronized (categories) {
      DebugCategory cat = (DebugCategory) categories.get(name);
      if (cat == null) {
        cat = new DebugCategory(name, Boolean.getBoolean(name));
        categories.put(name, cat);
      }
      return cat;
    }
  }

  /**
   * Tells the categories that a debug setting changed: a boolean setting (true/false) named like a
   * category switches that category.
   */
  public static void attributeChangeNotification(String name, Object oldValue, Object newValue) {
    if (name == null || newValue == null) return;
    String v = newValue.toString();
    if ("true".equalsIgnoreCase(v) || "false".equalsIgnoreCase(v)) {
      getCategory(name).setEnabled("true".equalsIgnoreCase(v));
    }
  }
}
