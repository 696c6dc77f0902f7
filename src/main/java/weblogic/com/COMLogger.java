package weblogic.com;

import weblogic.logging.MessageLogger;

/**
 * Logs the messages of the COM bridge runtime in the COM subsystem, by their severity; each
 * method returns the id of the message it wrote.
 */
public class COMLogger {
    private static final String LOCALIZER = "weblogic.i18n.COMLogLocalizer";

    public static String logError(String msg) {
        MessageLogger.log("210000", new Object[] {msg}, LOCALIZER);
        return "210000";
    }

    public static String logInfo(String msg) {
        MessageLogger.log("210001", new Object[] {msg}, LOCALIZER);
        return "210001";
    }

    public static String logDebug(String msg) {
        MessageLogger.log("210002", new Object[] {msg}, LOCALIZER);
        return "210002";
    }
}
