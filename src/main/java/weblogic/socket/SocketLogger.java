package weblogic.socket;

import weblogic.logging.MessageLogger;

/**
 * The catalogued messages of the Socket subsystem. Each method logs its message by id
 * through MessageLogger; the text, severity and subsystem come from the localizer
 * weblogic.i18n.SocketLogLocalizer (a properties bundle). Each returns the message id.
 */
public class SocketLogger {

    private static final String LOCALIZER = "weblogic.i18n.SocketLogLocalizer";

    /** Allocating {0} reader threads for the native muxer. */
    public static String logAllocReaders(Object arg0) {
        MessageLogger.log("000400", new Object[] {arg0}, LOCALIZER);
        return "000400";
    }

    /** Poll of the native muxer failed for entry {0}. */
    public static String logBadPoll(Object arg0) {
        MessageLogger.log("000401", new Object[] {arg0}, LOCALIZER);
        return "000401";
    }

    /** {0}: {1} */
    public static String logDebugException(Object arg0, Object arg1) {
        MessageLogger.log("000402", new Object[] {arg0, arg1}, LOCALIZER);
        return "000402";
    }

    /** The timeout callback of a socket failed: {0} */
    public static String logFailTimeoutCallback(Object arg0) {
        MessageLogger.log("000403", new Object[] {arg0}, LOCALIZER);
        return "000403";
    }

    /** The native muxer can use {0} file descriptors. */
    public static String logFdCurrent(Object arg0) {
        MessageLogger.log("000404", new Object[] {arg0}, LOCALIZER);
        return "000404";
    }

    /** No socket is registered for file descriptor {0}. */
    public static String logFdException(Object arg0) {
        MessageLogger.log("000405", new Object[] {arg0}, LOCALIZER);
        return "000405";
    }

    /** File descriptor limits: soft {0}, hard {1}. */
    public static String logFdLimit(Object arg0, Object arg1) {
        MessageLogger.log("000406", new Object[] {arg0, arg1}, LOCALIZER);
        return "000406";
    }

    /** File descriptor {0} is outside the muxer table. */
    public static String logFdNoTable(Object arg0) {
        MessageLogger.log("000407", new Object[] {arg0}, LOCALIZER);
        return "000407";
    }

    /** Reading socket {0} (file descriptor {1}) failed: {2} */
    public static String logIOException2(Object arg0, Object arg1, Object arg2) {
        MessageLogger.log("000408", new Object[] {arg0, arg1, arg2}, LOCALIZER);
        return "000408";
    }

    /** The native muxer could not be initialized. */
    public static String logInitPerf() {
        MessageLogger.log("000409", new Object[] {}, LOCALIZER);
        return "000409";
    }

    /** The native muxer could not schedule its timeout checks: {0} */
    public static String logSchedTrigger(Object arg0) {
        MessageLogger.log("000410", new Object[] {arg0}, LOCALIZER);
        return "000410";
    }

    /** Socket {0} (file descriptor {1}) was interrupted: {2} */
    public static String logSocketInterrupt(Object arg0, Object arg1, Object arg2) {
        MessageLogger.log("000411", new Object[] {arg0, arg1, arg2}, LOCALIZER);
        return "000411";
    }

    /** The socket of file descriptor {0} is gone. */
    public static String logSocketNull(Object arg0) {
        MessageLogger.log("000412", new Object[] {arg0}, LOCALIZER);
        return "000412";
    }

    /** Dispatching a socket message failed: {0} */
    public static String logThrowable(Object arg0) {
        MessageLogger.log("000413", new Object[] {arg0}, LOCALIZER);
        return "000413";
    }

    /** Native muxer library built {0}. */
    public static String logTimeStamp(Object arg0) {
        MessageLogger.log("000414", new Object[] {arg0}, LOCALIZER);
        return "000414";
    }

    /** Uncaught failure in the native muxer: {0} */
    public static String logUncaughtThrowable(Object arg0) {
        MessageLogger.log("000415", new Object[] {arg0}, LOCALIZER);
        return "000415";
    }
}
