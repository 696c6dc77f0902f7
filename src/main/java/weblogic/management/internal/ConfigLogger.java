package weblogic.management.internal;

import weblogic.logging.Loggable;
import weblogic.logging.MessageLogger;

/**
 * Messages about reading and checking the configuration. Each message has an id of its own; the String method logs it through
 * MessageLogger with the localizer "weblogic.management.internal.ConfigLogLocalizer" and returns the id, the Loggable method
 * only packs the id and arguments for the caller to log or read.
 */
public class ConfigLogger {

  public static String logErrorConnectingAdminServer(String arg0, String arg1, String arg2, String arg3, Throwable arg4) {
    MessageLogger.log("150100", new Object[] {arg0, arg1, arg2, arg3, arg4}, "weblogic.management.internal.ConfigLogLocalizer");
    return "150100";
  }

  public static Loggable logErrorConnectingAdminServerLoggable(String arg0, String arg1, String arg2, String arg3, Throwable arg4) {
    return new Loggable("150100", new Object[] {arg0, arg1, arg2, arg3, arg4});
  }

  public static String logSameAddressError(String arg0, int arg1, String arg2, int arg3) {
    MessageLogger.log("150101", new Object[] {arg0, arg1, arg2, arg3}, "weblogic.management.internal.ConfigLogLocalizer");
    return "150101";
  }

  public static Loggable logSameAddressErrorLoggable(String arg0, int arg1, String arg2, int arg3) {
    return new Loggable("150101", new Object[] {arg0, arg1, arg2, arg3});
  }

  public static String logSameObjectnameError(String arg0) {
    MessageLogger.log("150102", new Object[] {arg0}, "weblogic.management.internal.ConfigLogLocalizer");
    return "150102";
  }

  public static Loggable logSameObjectnameErrorLoggable(String arg0) {
    return new Loggable("150102", new Object[] {arg0});
  }
}
