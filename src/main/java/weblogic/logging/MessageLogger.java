package weblogic.logging;

import weblogic.kernel.Kernel;

/**
 * Logs the catalogued messages of the *Logger classes: a message id, its arguments and the name
 * of the localizer (the resource bundle) that holds its text, severity and subsystem.
 */
public final class MessageLogger {

  private MessageLogger() {}

  public static void log(String messageId, Object[] args, String localizerName) {
    Kernel.getLogManager().log(messageId, args == null ? new Object[0] : args, localizerName);
  }
}
