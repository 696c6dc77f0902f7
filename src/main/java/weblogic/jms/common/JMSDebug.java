package weblogic.jms.common;

/**
 * The JMS debug switches, each read once from the system property
 * weblogic.debug.&lt;name&gt; (for example -Dweblogic.debug.DebugJMSStore=true), and the method
 * that prints a debug line. The first argument of debug is the category the caller reports under.
 */
public final class JMSDebug {
  public static final boolean debugJMSBackEnd = flag("DebugJMSBackEnd");
  public static final boolean debugJMSBoot = flag("DebugJMSBoot");
  public static final boolean debugJMSConfig = flag("DebugJMSConfig");
  public static final boolean debugJMSDispatcher = flag("DebugJMSDispatcher");
  public static final boolean debugJMSDurSub = flag("DebugJMSDurSub");
  public static final boolean debugJMSStore = flag("DebugJMSStore");
  public static final boolean debugJMSXA = flag("DebugJMSXA");
  /** Makes the JDBC store scavenge deleted rows at every flush instead of when idle. */
  public static final boolean jmsJDBCScavengeOnFlush = flag("JMSJDBCScavengeOnFlush");

  private JMSDebug() {
  }

  private static boolean flag(String name) {
    return Boolean.getBoolean("weblogic.debug." + name);
  }

  public static void debug(int category, String message) {
    System.out.println("<JMS Debug " + category + "> " + message);
  }

  public static void debug(int category, String message, Throwable t) {
    debug(category, message);
    if (t != null) t.printStackTrace(System.out);
  }
}
