package weblogic.db.oci;

import weblogic.common.internal.LogOutputStream;

public final class Debug {

  /**
   * A compile-time constant, so code guarded by it is left out of the build while it is false.
   */
  public static final boolean debug     = false;

  /**
   * Switches the OCI XA trace messages on and off.
   */
  public static boolean ocixaDebug = false;

  private static final LogOutputStream log = new LogOutputStream("OCI");

  /**
   * Logs entry into a method, prefixed with the current thread name.
   * The marker is the opposite of the one used by leave.
   */
  public static final void enter(String methodName)
  {
    // Nothing is logged unless ocixaDebug has been set to true at run time.
    if (ocixaDebug)
      log.info(Thread.currentThread().getName() + " >>> " + methodName);
  }

  /**
   * Logs exit from a method, prefixed with the current thread name.
   * The marker is the opposite of the one used by enter.
   */
  public static final void leave(String methodName)
  {
    if (ocixaDebug)
      log.info(Thread.currentThread().getName() + " <<< " + methodName );
  }

  /**
   * Logs a message prefixed with the current thread name, for use
   * between the corresponding enter and leave calls.
   */
  public static final void log(String methodName)
  {
    if (ocixaDebug)
      log.info(Thread.currentThread().getName() + " " + methodName);
  }

}
