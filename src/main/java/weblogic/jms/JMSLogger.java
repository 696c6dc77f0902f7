package weblogic.jms;

import weblogic.logging.MessageLogger;

/**
 * Static catalog of JMS log messages. Every method logs its message id and arguments through
 * MessageLogger under the weblogic.i18n.JMSLogLocalizer bundle and returns that id; the position of
 * each argument decides which placeholder of the localized message it fills.
 */
public class JMSLogger {

  public static String logAlertMigrationEnabledIsOff(Object arg0, Object arg1) {
    MessageLogger.log("040000", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040000";
  }

  public static String logAlertMsgPriorityModified(Object arg0, Object arg1) {
    MessageLogger.log("040001", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040001";
  }

  public static String logAlertPartialMigration(Object arg0, Object arg1) {
    MessageLogger.log("040002", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040002";
  }

  public static String logAlertReplyToDestError(Object arg0, Object arg1, Object arg2) {
    MessageLogger.log("040003", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.JMSLogLocalizer");
    return "040003";
  }

  public static String logAttemptToReadFutureFailure(Object arg0, Object arg1, Object arg2) {
    MessageLogger.log("040004", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.JMSLogLocalizer");
    return "040004";
  }

  public static String logCloseSubException(Object arg0, Object arg1, Object arg2) {
    MessageLogger.log("040005", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.JMSLogLocalizer");
    return "040005";
  }

  public static String logErrorDeleteDDLFile(Object arg0, Object arg1) {
    MessageLogger.log("040006", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040006";
  }

  public static String logErrorDurTopicNotFound(Object arg0, Object arg1, Object arg2) {
    MessageLogger.log("040007", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.JMSLogLocalizer");
    return "040007";
  }

  public static String logErrorIOFailure(Object arg0, Object arg1, Object arg2) {
    MessageLogger.log("040008", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.JMSLogLocalizer");
    return "040008";
  }

  public static String logErrorMigrationFailed(Object arg0, Object arg1, Object arg2) {
    MessageLogger.log("040009", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.JMSLogLocalizer");
    return "040009";
  }

  public static String logErrorMigrationIllegalState(Object arg0, Object arg1) {
    MessageLogger.log("040010", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040010";
  }

  public static String logErrorMigrationOtherFailure(Object arg0, Object arg1, Object arg2) {
    MessageLogger.log("040011", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.JMSLogLocalizer");
    return "040011";
  }

  public static String logErrorStoreNotEmpty(Object arg0, Object arg1) {
    MessageLogger.log("040012", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040012";
  }

  public static String logErrorUpgradeHelperImpl(Object arg0, Object arg1, Object arg2) {
    MessageLogger.log("040013", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.JMSLogLocalizer");
    return "040013";
  }

  public static String logErrorWrongJarFile(Object arg0, Object arg1) {
    MessageLogger.log("040014", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040014";
  }

  public static String logFailedToLoadNativeFileDriver(Object arg0, Object arg1, Object arg2, Object arg3) {
    MessageLogger.log("040015", new Object[] {arg0, arg1, arg2, arg3}, "weblogic.i18n.JMSLogLocalizer");
    return "040015";
  }

  public static String logFileStoreCorruption(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    MessageLogger.log("040016", new Object[] {arg0, arg1, arg2, arg3, arg4, arg5}, "weblogic.i18n.JMSLogLocalizer");
    return "040016";
  }

  public static String logFileStorePolicy(Object arg0, Object arg1, Object arg2, Object arg3) {
    MessageLogger.log("040017", new Object[] {arg0, arg1, arg2, arg3}, "weblogic.i18n.JMSLogLocalizer");
    return "040017";
  }

  public static String logFileStoreTwoBasePathWarning(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    MessageLogger.log("040018", new Object[] {arg0, arg1, arg2, arg3, arg4, arg5}, "weblogic.i18n.JMSLogLocalizer");
    return "040018";
  }

  public static String logFileTruncationError(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    MessageLogger.log("040019", new Object[] {arg0, arg1, arg2, arg3, arg4}, "weblogic.i18n.JMSLogLocalizer");
    return "040019";
  }

  public static String logInfoCleanUpOldTables(Object arg0, Object arg1) {
    MessageLogger.log("040020", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040020";
  }

  public static String logInfoDetectHasMigrated(Object arg0, Object arg1, Object arg2) {
    MessageLogger.log("040021", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.JMSLogLocalizer");
    return "040021";
  }

  public static String logInfoMessagesMigrated(Object arg0, Object arg1, Object arg2) {
    MessageLogger.log("040022", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.JMSLogLocalizer");
    return "040022";
  }

  public static String logInfoMigrationOkay2(Object arg0, Object arg1, Object arg2, Object arg3) {
    MessageLogger.log("040023", new Object[] {arg0, arg1, arg2, arg3}, "weblogic.i18n.JMSLogLocalizer");
    return "040023";
  }

  public static String logInfoMsgQueueNotFound(Object arg0, Object arg1, Object arg2) {
    MessageLogger.log("040024", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.JMSLogLocalizer");
    return "040024";
  }

  public static String logInfoMsgReferencesMigrated(Object arg0, Object arg1, Object arg2) {
    MessageLogger.log("040025", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.JMSLogLocalizer");
    return "040025";
  }

  public static String logInfoNotConfiguredQueue(Object arg0, Object arg1, Object arg2) {
    MessageLogger.log("040026", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.JMSLogLocalizer");
    return "040026";
  }

  public static String logInfoNotConfiguredTopic(Object arg0, Object arg1, Object arg2) {
    MessageLogger.log("040027", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.JMSLogLocalizer");
    return "040027";
  }

  public static String logInfoNotMigratedDurableSubscribers(Object arg0, Object arg1, Object arg2, Object arg3) {
    MessageLogger.log("040028", new Object[] {arg0, arg1, arg2, arg3}, "weblogic.i18n.JMSLogLocalizer");
    return "040028";
  }

  public static String logInfoNotMigratedMessages(Object arg0, Object arg1, Object arg2, Object arg3) {
    MessageLogger.log("040029", new Object[] {arg0, arg1, arg2, arg3}, "weblogic.i18n.JMSLogLocalizer");
    return "040029";
  }

  public static String logInfoStartMigration2(Object arg0, Object arg1, Object arg2, Object arg3) {
    MessageLogger.log("040030", new Object[] {arg0, arg1, arg2, arg3}, "weblogic.i18n.JMSLogLocalizer");
    return "040030";
  }

  public static String logInfoWrongQueue(Object arg0, Object arg1, Object arg2) {
    MessageLogger.log("040031", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.JMSLogLocalizer");
    return "040031";
  }

  public static String logInfoWrongTopic(Object arg0, Object arg1, Object arg2) {
    MessageLogger.log("040032", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.JMSLogLocalizer");
    return "040032";
  }

  public static String logJDBCStoreOpen(Object arg0, Object arg1, Object arg2, Object arg3) {
    MessageLogger.log("040033", new Object[] {arg0, arg1, arg2, arg3}, "weblogic.i18n.JMSLogLocalizer");
    return "040033";
  }

  public static String logJDBCStoreScanComplete(Object arg0, Object arg1) {
    MessageLogger.log("040034", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040034";
  }

  public static String logJMSDDDupMembers(Object arg0, Object arg1) {
    MessageLogger.log("040035", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040035";
  }

  public static String logJMSDDInvalidMembers(Object arg0) {
    MessageLogger.log("040036", new Object[] {arg0}, "weblogic.i18n.JMSLogLocalizer");
    return "040036";
  }

  public static String logJMSFailedResume(Object arg0) {
    MessageLogger.log("040037", new Object[] {arg0}, "weblogic.i18n.JMSLogLocalizer");
    return "040037";
  }

  public static String logMigrationError(Object arg0, Object arg1) {
    MessageLogger.log("040038", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040038";
  }

  public static String logSQLError(Object arg0, Object arg1) {
    MessageLogger.log("040039", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040039";
  }

  public static String logSQLErrorCode(Object arg0, Object arg1) {
    MessageLogger.log("040040", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040040";
  }

  public static String logSQLErrorState(Object arg0, Object arg1) {
    MessageLogger.log("040041", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040041";
  }

  public static String logSetVersionError(Object arg0, Object arg1) {
    MessageLogger.log("040042", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040042";
  }

  public static String logStoreCloseFailed(Object arg0, Object arg1) {
    MessageLogger.log("040043", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040043";
  }

  public static String logStoreErrorDeletingMsg(Object arg0, Object arg1, Object arg2) {
    MessageLogger.log("040044", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.JMSLogLocalizer");
    return "040044";
  }

  public static String logStoreErrorTranReceiveCommit(Object arg0, Object arg1) {
    MessageLogger.log("040045", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040045";
  }

  public static String logStoreErrorTranReceivePrepare(Object arg0, Object arg1) {
    MessageLogger.log("040046", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040046";
  }

  public static String logStoreErrorTranReceiveRollback(Object arg0, Object arg1) {
    MessageLogger.log("040047", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040047";
  }

  public static String logStoreErrorTranSendCommit(Object arg0, Object arg1) {
    MessageLogger.log("040048", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040048";
  }

  public static String logStoreErrorTranSendPrepare(Object arg0, Object arg1) {
    MessageLogger.log("040049", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040049";
  }

  public static String logStoreFileMissing(Object arg0, Object arg1, Object arg2, Object arg3) {
    MessageLogger.log("040050", new Object[] {arg0, arg1, arg2, arg3}, "weblogic.i18n.JMSLogLocalizer");
    return "040050";
  }

  public static String logStoreOpen(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    MessageLogger.log("040051", new Object[] {arg0, arg1, arg2, arg3, arg4}, "weblogic.i18n.JMSLogLocalizer");
    return "040051";
  }

  public static String logStoreOpenDeletedDestination(Object arg0, Object arg1) {
    MessageLogger.log("040052", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040052";
  }

  public static String logStoreOpenDeletedMessages(Object arg0, Object arg1) {
    MessageLogger.log("040053", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040053";
  }

  public static String logStoreOpenExpiredMessages(Object arg0, Object arg1) {
    MessageLogger.log("040054", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040054";
  }

  public static String logStoreOpenFailed(Object arg0, Object arg1) {
    MessageLogger.log("040055", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040055";
  }

  public static String logStoreOpenNoTopic(Object arg0, Object arg1, Object arg2) {
    MessageLogger.log("040056", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.JMSLogLocalizer");
    return "040056";
  }

  public static String logStoreScanComplete(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    MessageLogger.log("040057", new Object[] {arg0, arg1, arg2, arg3, arg4}, "weblogic.i18n.JMSLogLocalizer");
    return "040057";
  }

  public static String logSynchronousWritesCommandLineDeprecated(Object arg0, Object arg1) {
    MessageLogger.log("040058", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040058";
  }

  public static String logUnhandledException(Object arg0, Object arg1, Object arg2) {
    MessageLogger.log("040059", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.JMSLogLocalizer");
    return "040059";
  }

  public static String logVersionError(Object arg0, Object arg1) {
    MessageLogger.log("040060", new Object[] {arg0, arg1}, "weblogic.i18n.JMSLogLocalizer");
    return "040060";
  }
}
