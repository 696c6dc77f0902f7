package weblogic.management.deploy.internal;

import weblogic.logging.Loggable;
import weblogic.logging.MessageLogger;

/**
 * Messages of the slave deployer of each server. Each message has an id of its own; the String method logs it through
 * MessageLogger with the localizer "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer" and returns the id, the Loggable method
 * only packs the id and arguments for the caller to log or read.
 */
public class SlaveDeployerLogger {

  public static String logApplicationStagingFailed(String arg0, String arg1) {
    MessageLogger.log("149200", new Object[] {arg0, arg1}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149200";
  }

  public static Loggable logApplicationStagingFailedLoggable(String arg0, String arg1) {
    return new Loggable("149200", new Object[] {arg0, arg1});
  }

  public static String logApplicationStagingFailedToExplode(String arg0, String arg1, java.io.IOException arg2) {
    MessageLogger.log("149201", new Object[] {arg0, arg1, arg2}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149201";
  }

  public static Loggable logApplicationStagingFailedToExplodeLoggable(String arg0, String arg1, java.io.IOException arg2) {
    return new Loggable("149201", new Object[] {arg0, arg1, arg2});
  }

  public static String logApplicationStagingFailedToSave(String arg0, String arg1, java.io.IOException arg2) {
    MessageLogger.log("149202", new Object[] {arg0, arg1, arg2}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149202";
  }

  public static Loggable logApplicationStagingFailedToSaveLoggable(String arg0, String arg1, java.io.IOException arg2) {
    return new Loggable("149202", new Object[] {arg0, arg1, arg2});
  }

  public static String logBadVersionReceived(int arg0, int arg1, Exception arg2) {
    MessageLogger.log("149203", new Object[] {arg0, arg1, arg2}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149203";
  }

  public static Loggable logBadVersionReceivedLoggable(int arg0, int arg1, Exception arg2) {
    return new Loggable("149203", new Object[] {arg0, arg1, arg2});
  }

  public static String logDeltaTypeMismatch() {
    MessageLogger.log("149204", new Object[] {}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149204";
  }

  public static Loggable logDeltaTypeMismatchLoggable() {
    return new Loggable("149204", new Object[] {});
  }

  public static String logFailedDeployClusterAS(String arg0, String arg1) {
    MessageLogger.log("149205", new Object[] {arg0, arg1}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149205";
  }

  public static Loggable logFailedDeployClusterASLoggable(String arg0, String arg1) {
    return new Loggable("149205", new Object[] {arg0, arg1});
  }

  public static String logFailedToNotifyOfSuccess() {
    MessageLogger.log("149206", new Object[] {}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149206";
  }

  public static Loggable logFailedToNotifyOfSuccessLoggable() {
    return new Loggable("149206", new Object[] {});
  }

  public static String logIntialPrepareApplicationFailed(String arg0, Exception arg1) {
    MessageLogger.log("149207", new Object[] {arg0, arg1}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149207";
  }

  public static Loggable logIntialPrepareApplicationFailedLoggable(String arg0, Exception arg1) {
    return new Loggable("149207", new Object[] {arg0, arg1});
  }

  public static String logNoInitialUpdateReceived(long arg0) {
    MessageLogger.log("149208", new Object[] {arg0}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149208";
  }

  public static Loggable logNoInitialUpdateReceivedLoggable(long arg0) {
    return new Loggable("149208", new Object[] {arg0});
  }

  public static String logNothingToDo(String arg0, String arg1) {
    MessageLogger.log("149209", new Object[] {arg0, arg1}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149209";
  }

  public static Loggable logNothingToDoLoggable(String arg0, String arg1) {
    return new Loggable("149209", new Object[] {arg0, arg1});
  }

  public static String logPrepareApplicationsFailed(String arg0, Exception arg1) {
    MessageLogger.log("149210", new Object[] {arg0, arg1}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149210";
  }

  public static Loggable logPrepareApplicationsFailedLoggable(String arg0, Exception arg1) {
    return new Loggable("149210", new Object[] {arg0, arg1});
  }

  public static String logPrepareSlaveSuspendDone() {
    MessageLogger.log("149211", new Object[] {}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149211";
  }

  public static Loggable logPrepareSlaveSuspendDoneLoggable() {
    return new Loggable("149211", new Object[] {});
  }

  public static String logPrepareSlaveSuspendStart() {
    MessageLogger.log("149212", new Object[] {}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149212";
  }

  public static Loggable logPrepareSlaveSuspendStartLoggable() {
    return new Loggable("149212", new Object[] {});
  }

  public static String logServerUpdateError(String arg0, Exception arg1) {
    MessageLogger.log("149213", new Object[] {arg0, arg1}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149213";
  }

  public static Loggable logServerUpdateErrorLoggable(String arg0, Exception arg1) {
    return new Loggable("149213", new Object[] {arg0, arg1});
  }

  public static String logSetActivationStateFailed(String arg0, boolean arg1, Exception arg2) {
    MessageLogger.log("149214", new Object[] {arg0, arg1, arg2}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149214";
  }

  public static Loggable logSetActivationStateFailedLoggable(String arg0, boolean arg1, Exception arg2) {
    return new Loggable("149214", new Object[] {arg0, arg1, arg2});
  }

  public static String logSlaveInitDone() {
    MessageLogger.log("149215", new Object[] {}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149215";
  }

  public static Loggable logSlaveInitDoneLoggable() {
    return new Loggable("149215", new Object[] {});
  }

  public static String logSlaveInitStart() {
    MessageLogger.log("149216", new Object[] {}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149216";
  }

  public static Loggable logSlaveInitStartLoggable() {
    return new Loggable("149216", new Object[] {});
  }

  public static String logSlaveResumeDone() {
    MessageLogger.log("149217", new Object[] {}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149217";
  }

  public static Loggable logSlaveResumeDoneLoggable() {
    return new Loggable("149217", new Object[] {});
  }

  public static String logSlaveResumeStart() {
    MessageLogger.log("149218", new Object[] {}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149218";
  }

  public static Loggable logSlaveResumeStartLoggable() {
    return new Loggable("149218", new Object[] {});
  }

  public static String logSlaveShutdownDone() {
    MessageLogger.log("149219", new Object[] {}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149219";
  }

  public static Loggable logSlaveShutdownDoneLoggable() {
    return new Loggable("149219", new Object[] {});
  }

  public static String logSlaveShutdownStart() {
    MessageLogger.log("149220", new Object[] {}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149220";
  }

  public static Loggable logSlaveShutdownStartLoggable() {
    return new Loggable("149220", new Object[] {});
  }

  public static String logSlaveSuspendDone() {
    MessageLogger.log("149221", new Object[] {}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149221";
  }

  public static Loggable logSlaveSuspendDoneLoggable() {
    return new Loggable("149221", new Object[] {});
  }

  public static String logSlaveSuspendStart() {
    MessageLogger.log("149222", new Object[] {}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149222";
  }

  public static Loggable logSlaveSuspendStartLoggable() {
    return new Loggable("149222", new Object[] {});
  }

  public static String logStartupFailed(String arg0, String arg1) {
    MessageLogger.log("149223", new Object[] {arg0, arg1}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149223";
  }

  public static Loggable logStartupFailedLoggable(String arg0, String arg1) {
    return new Loggable("149223", new Object[] {arg0, arg1});
  }

  public static String logTimedOutWaitingForPrepare(long arg0) {
    MessageLogger.log("149224", new Object[] {arg0}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149224";
  }

  public static Loggable logTimedOutWaitingForPrepareLoggable(long arg0) {
    return new Loggable("149224", new Object[] {arg0});
  }

  public static String logUnableToDeployInternalApp(Exception arg0) {
    MessageLogger.log("149225", new Object[] {arg0}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149225";
  }

  public static Loggable logUnableToDeployInternalAppLoggable(Exception arg0) {
    return new Loggable("149225", new Object[] {arg0});
  }

  public static String logUnableToObtainFactory() {
    MessageLogger.log("149226", new Object[] {}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149226";
  }

  public static Loggable logUnableToObtainFactoryLoggable() {
    return new Loggable("149226", new Object[] {});
  }

  public static String logUnableToStageFilesForArchive(String arg0) {
    MessageLogger.log("149227", new Object[] {arg0}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149227";
  }

  public static Loggable logUnableToStageFilesForArchiveLoggable(String arg0) {
    return new Loggable("149227", new Object[] {arg0});
  }

  public static String logUnexpectedThrowable() {
    MessageLogger.log("149228", new Object[] {}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149228";
  }

  public static Loggable logUnexpectedThrowableLoggable() {
    return new Loggable("149228", new Object[] {});
  }

  public static String logCancelUpdateFailed(String arg0, String arg1, Exception arg2) {
    MessageLogger.log("149229", new Object[] {arg0, arg1, arg2}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149229";
  }

  public static Loggable logCancelUpdateFailedLoggable(String arg0, String arg1, Exception arg2) {
    return new Loggable("149229", new Object[] {arg0, arg1, arg2});
  }

  public static String logCancelUpdateSucceeded(String arg0, String arg1) {
    MessageLogger.log("149230", new Object[] {arg0, arg1}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149230";
  }

  public static Loggable logCancelUpdateSucceededLoggable(String arg0, String arg1) {
    return new Loggable("149230", new Object[] {arg0, arg1});
  }

  public static String logCommitUpdateFailed(String arg0, String arg1) {
    MessageLogger.log("149231", new Object[] {arg0, arg1}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149231";
  }

  public static Loggable logCommitUpdateFailedLoggable(String arg0, String arg1) {
    return new Loggable("149231", new Object[] {arg0, arg1});
  }

  public static String logCommitUpdateMissingTask(String arg0) {
    MessageLogger.log("149232", new Object[] {arg0}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149232";
  }

  public static Loggable logCommitUpdateMissingTaskLoggable(String arg0) {
    return new Loggable("149232", new Object[] {arg0});
  }

  public static String logFailedToNotifyOfFailure(weblogic.drs.NotificationException arg0) {
    MessageLogger.log("149233", new Object[] {arg0}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149233";
  }

  public static Loggable logFailedToNotifyOfFailureLoggable(weblogic.drs.NotificationException arg0) {
    return new Loggable("149233", new Object[] {arg0});
  }

  public static String logNoApplicationInRequest(String arg0, String arg1) {
    MessageLogger.log("149234", new Object[] {arg0, arg1}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149234";
  }

  public static Loggable logNoApplicationInRequestLoggable(String arg0, String arg1) {
    return new Loggable("149234", new Object[] {arg0, arg1});
  }

  public static String logPrepareUpdateFailed(String arg0, String arg1, Exception arg2) {
    MessageLogger.log("149235", new Object[] {arg0, arg1, arg2}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149235";
  }

  public static Loggable logPrepareUpdateFailedLoggable(String arg0, String arg1, Exception arg2) {
    return new Loggable("149235", new Object[] {arg0, arg1, arg2});
  }

  public static String logSlaveRegistrationFailed(weblogic.drs.RegisterException arg0) {
    MessageLogger.log("149236", new Object[] {arg0}, "weblogic.management.deploy.internal.SlaveDeployerLogLocalizer");
    return "149236";
  }

  public static Loggable logSlaveRegistrationFailedLoggable(weblogic.drs.RegisterException arg0) {
    return new Loggable("149236", new Object[] {arg0});
  }
}
