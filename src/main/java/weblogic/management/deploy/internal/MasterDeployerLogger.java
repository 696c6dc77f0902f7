package weblogic.management.deploy.internal;

import weblogic.logging.Loggable;
import weblogic.logging.MessageLogger;

/**
 * Messages of the master deployer of the admin server. Each message has an id of its own; the String method logs it through
 * MessageLogger with the localizer "weblogic.management.deploy.internal.MasterDeployerLogLocalizer" and returns the id, the Loggable method
 * only packs the id and arguments for the caller to log or read.
 */
public class MasterDeployerLogger {

  public static String logMasterDeployerInitError(String arg0) {
    MessageLogger.log("149100", new Object[] {arg0}, "weblogic.management.deploy.internal.MasterDeployerLogLocalizer");
    return "149100";
  }

  public static Loggable logMasterDeployerInitErrorLoggable(String arg0) {
    return new Loggable("149100", new Object[] {arg0});
  }

  public static String logNoRunningServerInCluster(String arg0) {
    MessageLogger.log("149101", new Object[] {arg0}, "weblogic.management.deploy.internal.MasterDeployerLogLocalizer");
    return "149101";
  }

  public static Loggable logNoRunningServerInClusterLoggable(String arg0) {
    return new Loggable("149101", new Object[] {arg0});
  }

  public static String logPartialCluster(String arg0, String arg1) {
    MessageLogger.log("149102", new Object[] {arg0, arg1}, "weblogic.management.deploy.internal.MasterDeployerLogLocalizer");
    return "149102";
  }

  public static Loggable logPartialClusterLoggable(String arg0, String arg1) {
    return new Loggable("149102", new Object[] {arg0, arg1});
  }

  public static String logRejectDownCluster(String arg0, String arg1) {
    MessageLogger.log("149103", new Object[] {arg0, arg1}, "weblogic.management.deploy.internal.MasterDeployerLogLocalizer");
    return "149103";
  }

  public static Loggable logRejectDownClusterLoggable(String arg0, String arg1) {
    return new Loggable("149103", new Object[] {arg0, arg1});
  }

  public static String logRejectDownServer(String arg0) {
    MessageLogger.log("149104", new Object[] {arg0}, "weblogic.management.deploy.internal.MasterDeployerLogLocalizer");
    return "149104";
  }

  public static Loggable logRejectDownServerLoggable(String arg0) {
    return new Loggable("149104", new Object[] {arg0});
  }

  public static String logTargetingErrors(String arg0) {
    MessageLogger.log("149105", new Object[] {arg0}, "weblogic.management.deploy.internal.MasterDeployerLogLocalizer");
    return "149105";
  }

  public static Loggable logTargetingErrorsLoggable(String arg0) {
    return new Loggable("149105", new Object[] {arg0});
  }

  public static String logUpdateExceptionError(String arg0) {
    MessageLogger.log("149106", new Object[] {arg0}, "weblogic.management.deploy.internal.MasterDeployerLogLocalizer");
    return "149106";
  }

  public static Loggable logUpdateExceptionErrorLoggable(String arg0) {
    return new Loggable("149106", new Object[] {arg0});
  }

  public static String logUpdateNotFoundError(String arg0) {
    MessageLogger.log("149107", new Object[] {arg0}, "weblogic.management.deploy.internal.MasterDeployerLogLocalizer");
    return "149107";
  }

  public static Loggable logUpdateNotFoundErrorLoggable(String arg0) {
    return new Loggable("149107", new Object[] {arg0});
  }

  public static String logCancelledTask(String arg0, String arg1, String arg2, String arg3) {
    MessageLogger.log("149108", new Object[] {arg0, arg1, arg2, arg3}, "weblogic.management.deploy.internal.MasterDeployerLogLocalizer");
    return "149108";
  }

  public static Loggable logCancelledTaskLoggable(String arg0, String arg1, String arg2, String arg3) {
    return new Loggable("149108", new Object[] {arg0, arg1, arg2, arg3});
  }

  public static String logDeleteFailure(String arg0, String arg1, Exception arg2) {
    MessageLogger.log("149109", new Object[] {arg0, arg1, arg2}, "weblogic.management.deploy.internal.MasterDeployerLogLocalizer");
    return "149109";
  }

  public static Loggable logDeleteFailureLoggable(String arg0, String arg1, Exception arg2) {
    return new Loggable("149109", new Object[] {arg0, arg1, arg2});
  }
}
