package weblogic.drs;

import weblogic.logging.MessageLogger;

/**
 * The catalogued messages of the DRS subsystem. Each method logs its message by id
 * through MessageLogger; the text, severity and subsystem come from the localizer
 * weblogic.i18n.DRSLogLocalizer (a properties bundle). Each returns the message id.
 */
public class DRSLogger {

    private static final String LOCALIZER = "weblogic.i18n.DRSLogLocalizer";

    /** The data replication message receiver class {0} was not found. */
    public static String logClassNotFoundError(Object arg0) {
        MessageLogger.log("002000", new Object[] {arg0}, LOCALIZER);
        return "002000";
    }

    /** The commit failed; rolling back to version {0} and dropping the pending update to version {1}. */
    public static String logCommitFailedAbortingPendingUpdate(Object arg0, Object arg1) {
        MessageLogger.log("002001", new Object[] {arg0, arg1}, LOCALIZER);
        return "002001";
    }

    /** Failed to process the heartbeat {0}: {1} */
    public static String logFailedHeartbeatMessageProcessing(Object arg0, Object arg1) {
        MessageLogger.log("002002", new Object[] {arg0, arg1}, LOCALIZER);
        return "002002";
    }

    /** Could not commit version {1} of {0}: the update list is empty. */
    public static String logFailedToCommitEmptyUpdateList(Object arg0, Object arg1) {
        MessageLogger.log("002003", new Object[] {arg0, arg1}, LOCALIZER);
        return "002003";
    }

    /** Could not send the prepare acknowledgement of {0} from version {2} to {1}: {3} */
    public static String logFailedToSendAck(Object arg0, Object arg1, Object arg2, Object arg3) {
        MessageLogger.log("002004", new Object[] {arg0, arg1, arg2, arg3}, LOCALIZER);
        return "002004";
    }

    /** Could not send the cancel message {1} to {0}: {2} */
    public static String logFailedToSendCancelMessage(Object arg0, Object arg1, Object arg2) {
        MessageLogger.log("002005", new Object[] {arg0, arg1, arg2}, LOCALIZER);
        return "002005";
    }

    /** Could not send the commit of {1} version {2} to {0}: {3} */
    public static String logFailedToSendCommitMessage(Object arg0, Object arg1, Object arg2, Object arg3) {
        MessageLogger.log("002006", new Object[] {arg0, arg1, arg2, arg3}, LOCALIZER);
        return "002006";
    }

    /** Could not send the request for deltas {0}: {1} */
    public static String logFailedToSendGetDeltasRequest(Object arg0, Object arg1) {
        MessageLogger.log("002007", new Object[] {arg0, arg1}, LOCALIZER);
        return "002007";
    }

    /** Could not send the deltas {1} to {0}: {2} */
    public static String logFailedToSendGetDeltasResponse(Object arg0, Object arg1, Object arg2) {
        MessageLogger.log("002008", new Object[] {arg0, arg1, arg2}, LOCALIZER);
        return "002008";
    }

    /** Could not send the prepare refusal of {0} from version {2} to {1}: {3} */
    public static String logFailedToSendNak(Object arg0, Object arg1, Object arg2, Object arg3) {
        MessageLogger.log("002009", new Object[] {arg0, arg1, arg2, arg3}, LOCALIZER);
        return "002009";
    }

    /** Getting the deltas from version {1} failed (response version {2}); dropping the pending update to version {0}. */
    public static String logGetDeltasFailedAbortingPendingUpdate(Object arg0, Object arg1, Object arg2) {
        MessageLogger.log("002010", new Object[] {arg0, arg1, arg2}, LOCALIZER);
        return "002010";
    }

    /** The request for the deltas from version {0} to {1} timed out. */
    public static String logGetDeltasRequestTimedOut(Object arg0, Object arg1) {
        MessageLogger.log("002011", new Object[] {arg0, arg1}, LOCALIZER);
        return "002011";
    }

    /** Getting the deltas from version {1} timed out; dropping the pending update to version {0}. */
    public static String logGetDeltasTimedOutAbortingPendingUpdate(Object arg0, Object arg1) {
        MessageLogger.log("002012", new Object[] {arg0, arg1}, LOCALIZER);
        return "002012";
    }

    /** The update timeout {0} is not valid. */
    public static String logInvalidTimeoutValue(Object arg0) {
        MessageLogger.log("002013", new Object[] {arg0}, LOCALIZER);
        return "002013";
    }

    /** The slave of {0} at version {1} is out of step with the master at version {2}. */
    public static String logMasterOutOfSync(Object arg0, Object arg1, Object arg2) {
        MessageLogger.log("002014", new Object[] {arg0, arg1, arg2}, LOCALIZER);
        return "002014";
    }

    /** Registered the master of {0} at version {1}. */
    public static String logMasterRegistered(Object arg0, Object arg1) {
        MessageLogger.log("002015", new Object[] {arg0, arg1}, LOCALIZER);
        return "002015";
    }

    /** Unregistered the master of {0}. */
    public static String logMasterUnregistered(Object arg0) {
        MessageLogger.log("002016", new Object[] {arg0}, LOCALIZER);
        return "002016";
    }

    /** Could not initialize the data replication message sender: {0} */
    public static String logMessageSenderInitializationError(Object arg0) {
        MessageLogger.log("002017", new Object[] {arg0}, LOCALIZER);
        return "002017";
    }

    /** No master is registered for the one-phase update of {0}. {1} */
    public static String logMissingOnePhaseUpdate(Object arg0, Object arg1) {
        MessageLogger.log("002018", new Object[] {arg0, arg1}, LOCALIZER);
        return "002018";
    }

    /** No master is registered for the two-phase update of {0}. {1} */
    public static String logMissingTwoPhaseUpdate(Object arg0, Object arg1) {
        MessageLogger.log("002019", new Object[] {arg0, arg1}, LOCALIZER);
        return "002019";
    }

    /** The message {0} is not a heartbeat. */
    public static String logNotAHeartbeatMessage(Object arg0) {
        MessageLogger.log("002020", new Object[] {arg0}, LOCALIZER);
        return "002020";
    }

    /** The one-phase update of {2} starts at version {1}, not at the current version {0}. */
    public static String logOnePhaseUpdateVersionMismatch(Object arg0, Object arg1, Object arg2) {
        MessageLogger.log("002021", new Object[] {arg0, arg1, arg2}, LOCALIZER);
        return "002021";
    }

    /** An update of {0} is already pending. */
    public static String logPendingUpdateAlreadyPresent(Object arg0) {
        MessageLogger.log("002022", new Object[] {arg0}, LOCALIZER);
        return "002022";
    }

    /** Received the message {0}, which is not valid here. */
    public static String logReceivedIllegalMessage(Object arg0) {
        MessageLogger.log("002023", new Object[] {arg0}, LOCALIZER);
        return "002023";
    }

    /** Deltas were asked for {0}, which has no master here. */
    public static String logRequestDeltasFromMissingUpdate(Object arg0) {
        MessageLogger.log("002024", new Object[] {arg0}, LOCALIZER);
        return "002024";
    }

    /** Registered a slave of {0} at version {1}. */
    public static String logSlaveRegistered(Object arg0, Object arg1) {
        MessageLogger.log("002025", new Object[] {arg0, arg1}, LOCALIZER);
        return "002025";
    }

    /** Unregistered the slave of {0}. */
    public static String logSlaveUnregistered(Object arg0) {
        MessageLogger.log("002026", new Object[] {arg0}, LOCALIZER);
        return "002026";
    }

    /** Deltas were asked synchronously for {0}, which has no master here. */
    public static String logSynchronousRequestDeltasFromMissingUpdate(Object arg0) {
        MessageLogger.log("002027", new Object[] {arg0}, LOCALIZER);
        return "002027";
    }

    /** The two-phase update of {2} starts at version {1}, not at the current version {0}. */
    public static String logTwoPhaseUpdateVersionMismatch(Object arg0, Object arg1, Object arg2) {
        MessageLogger.log("002028", new Object[] {arg0, arg1, arg2}, LOCALIZER);
        return "002028";
    }

    /** The timeout of the update of {0} from version {1} to {2} failed: {3} */
    public static String logUpdateTimeoutTriggerFailure(Object arg0, Object arg1, Object arg2, Object arg3) {
        MessageLogger.log("002029", new Object[] {arg0, arg1, arg2, arg3}, LOCALIZER);
        return "002029";
    }
}
