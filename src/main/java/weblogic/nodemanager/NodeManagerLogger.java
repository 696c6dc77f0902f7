package weblogic.nodemanager;

import weblogic.logging.Loggable;
import weblogic.logging.MessageLogger;

/**
 * The catalogued messages of the NodeManager subsystem. Each method logs its message by id
 * through MessageLogger; the text, severity and subsystem come from the localizer
 * weblogic.i18n.NodeManagerLogLocalizer (a properties bundle). Each returns the message id; the
 * *Loggable methods return the message as a Loggable instead of logging it.
 */
public class NodeManagerLogger {

    private static final String LOCALIZER = "weblogic.i18n.NodeManagerLogLocalizer";

    /** The node manager action failed: {0} */
    public static String logErrorActionFailed(Object arg0) {
        MessageLogger.log("300000", new Object[] {arg0}, LOCALIZER);
        return "300000";
    }

    /** {0}: the logs of {1} cannot be fetched for the admin server. */
    public static Loggable logErrorAdminSvrGetLogsLoggable(Object arg0, Object arg1) {
        return new Loggable("300001", new Object[] {arg0, arg1});
    }

    /** {0}: the admin server {1} cannot be monitored by the node manager. */
    public static Loggable logErrorAdminSvrMonitorLoggable(Object arg0, Object arg1) {
        return new Loggable("300002", new Object[] {arg0, arg1});
    }

    /** {0}: the admin server {1} cannot be started by the node manager. */
    public static Loggable logErrorAdminSvrStartLoggable(Object arg0, Object arg1) {
        return new Loggable("300003", new Object[] {arg0, arg1});
    }

    /** Authentication with the node manager failed: {0} */
    public static String logErrorAuthFailed(Object arg0) {
        MessageLogger.log("300004", new Object[] {arg0}, LOCALIZER);
        return "300004";
    }

    /** Could not close the connection to the node manager: {0} */
    public static String logErrorCloseFailed(Object arg0) {
        MessageLogger.log("300005", new Object[] {arg0}, LOCALIZER);
        return "300005";
    }

    /** {0} of {1}: could not create the log file {2} in {3}. */
    public static Loggable logErrorFileCreateLoggable(Object arg0, Object arg1, Object arg2, Object arg3) {
        return new Loggable("300006", new Object[] {arg0, arg1, arg2, arg3});
    }

    /** {0} of {1}: internal error. */
    public static Loggable logErrorInternalLoggable(Object arg0, Object arg1) {
        return new Loggable("300007", new Object[] {arg0, arg1});
    }

    /** The node manager command is not valid. */
    public static String logErrorInvalidCmd() {
        MessageLogger.log("300008", new Object[] {}, LOCALIZER);
        return "300008";
    }

    /** {0} of {1}: the log type is not valid. */
    public static Loggable logErrorLogTypeLoggable(Object arg0, Object arg1) {
        return new Loggable("300009", new Object[] {arg0, arg1});
    }

    /** The server {0} has no administration port. */
    public static Loggable logErrorNoAdminPortLoggable(Object arg0) {
        return new Loggable("300010", new Object[] {arg0});
    }

    /** {0} of {1}: the domain name is not set. */
    public static Loggable logErrorNoDomainNameLoggable(Object arg0, Object arg1) {
        return new Loggable("300011", new Object[] {arg0, arg1});
    }

    /** {0} of {1}: the server is not assigned to a machine. */
    public static Loggable logErrorNoMachineLoggable(Object arg0, Object arg1) {
        return new Loggable("300012", new Object[] {arg0, arg1});
    }

    /** {0} of {1}: the machine {2} has no node manager configured. */
    public static Loggable logErrorNoNMLoggable(Object arg0, Object arg1, Object arg2) {
        return new Loggable("300013", new Object[] {arg0, arg1, arg2});
    }

    /** {0} of {1}: the machine {2} has no node manager, and the server was not started by one. */
    public static Loggable logErrorNoNMNotViaNMLoggable(Object arg0, Object arg1, Object arg2) {
        return new Loggable("300014", new Object[] {arg0, arg1, arg2});
    }

    /** {0} of {1}: the node manager port is not set. */
    public static Loggable logErrorNoPortLoggable(Object arg0, Object arg1) {
        return new Loggable("300015", new Object[] {arg0, arg1});
    }

    /** {0}: no server name was given. */
    public static Loggable logErrorNoServerNameLoggable(Object arg0) {
        return new Loggable("300016", new Object[] {arg0});
    }

    /** {0} of {1}: the server has no start settings. */
    public static Loggable logErrorNoStartLoggable(Object arg0, Object arg1) {
        return new Loggable("300017", new Object[] {arg0, arg1});
    }

    /** {0} of {1}: the server listen port is not set. */
    public static Loggable logErrorNoSvrPortLoggable(Object arg0, Object arg1) {
        return new Loggable("300018", new Object[] {arg0, arg1});
    }

    /** {0} of {1}: no user was given. */
    public static Loggable logErrorNoUserLoggable(Object arg0, Object arg1) {
        return new Loggable("300019", new Object[] {arg0, arg1});
    }

    /** {0} of {1}: this is not the admin server. */
    public static Loggable logErrorNotAdminSvrLoggable(Object arg0, Object arg1) {
        return new Loggable("300020", new Object[] {arg0, arg1});
    }

    /** {0} of {1}: the server was not started by the node manager. */
    public static Loggable logErrorNotViaNMLoggable(Object arg0, Object arg1) {
        return new Loggable("300021", new Object[] {arg0, arg1});
    }

    /** The node manager sent an error reply. */
    public static String logErrorReply() {
        MessageLogger.log("300022", new Object[] {}, LOCALIZER);
        return "300022";
    }
}
