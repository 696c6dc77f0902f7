package weblogic.management.deploy.internal;

import weblogic.logging.Loggable;
import weblogic.logging.MessageLogger;

/**
 * Messages of the deployer runtime. Each message has an id of its own; the String method logs it through
 * MessageLogger with the localizer "weblogic.management.deploy.internal.DeployerRuntimeLogLocalizer" and returns the id, the Loggable method
 * only packs the id and arguments for the caller to log or read.
 */
public class DeployerRuntimeLogger {

  public static String logAddCompatError(String arg0, String arg1) {
    MessageLogger.log("149000", new Object[] {arg0, arg1}, "weblogic.management.deploy.internal.DeployerRuntimeLogLocalizer");
    return "149000";
  }

  public static Loggable logAddCompatErrorLoggable(String arg0, String arg1) {
    return new Loggable("149000", new Object[] {arg0, arg1});
  }

  public static String logCompatError(String arg0) {
    MessageLogger.log("149001", new Object[] {arg0}, "weblogic.management.deploy.internal.DeployerRuntimeLogLocalizer");
    return "149001";
  }

  public static Loggable logCompatErrorLoggable(String arg0) {
    return new Loggable("149001", new Object[] {arg0});
  }

  public static String logInitFailed(weblogic.management.ManagementException arg0) {
    MessageLogger.log("149002", new Object[] {arg0}, "weblogic.management.deploy.internal.DeployerRuntimeLogLocalizer");
    return "149002";
  }

  public static Loggable logInitFailedLoggable(weblogic.management.ManagementException arg0) {
    return new Loggable("149002", new Object[] {arg0});
  }

  public static String logInvalidApp(String arg0, String arg1, String arg2) {
    MessageLogger.log("149003", new Object[] {arg0, arg1, arg2}, "weblogic.management.deploy.internal.DeployerRuntimeLogLocalizer");
    return "149003";
  }

  public static Loggable logInvalidAppLoggable(String arg0, String arg1, String arg2) {
    return new Loggable("149003", new Object[] {arg0, arg1, arg2});
  }

  public static String logInvalidNewSource(String arg0, String arg1, String arg2) {
    MessageLogger.log("149004", new Object[] {arg0, arg1, arg2}, "weblogic.management.deploy.internal.DeployerRuntimeLogLocalizer");
    return "149004";
  }

  public static Loggable logInvalidNewSourceLoggable(String arg0, String arg1, String arg2) {
    return new Loggable("149004", new Object[] {arg0, arg1, arg2});
  }

  public static String logInvalidSource(String arg0, String arg1, String arg2) {
    MessageLogger.log("149005", new Object[] {arg0, arg1, arg2}, "weblogic.management.deploy.internal.DeployerRuntimeLogLocalizer");
    return "149005";
  }

  public static Loggable logInvalidSourceLoggable(String arg0, String arg1, String arg2) {
    return new Loggable("149005", new Object[] {arg0, arg1, arg2});
  }

  public static String logInvalidStagingMode(String arg0) {
    MessageLogger.log("149006", new Object[] {arg0}, "weblogic.management.deploy.internal.DeployerRuntimeLogLocalizer");
    return "149006";
  }

  public static Loggable logInvalidStagingModeLoggable(String arg0) {
    return new Loggable("149006", new Object[] {arg0});
  }

  public static String logMalformedWON() {
    MessageLogger.log("149007", new Object[] {}, "weblogic.management.deploy.internal.DeployerRuntimeLogLocalizer");
    return "149007";
  }

  public static Loggable logMalformedWONLoggable() {
    return new Loggable("149007", new Object[] {});
  }

  public static String logMisMatchStagingMode(String arg0, String arg1, String arg2) {
    MessageLogger.log("149008", new Object[] {arg0, arg1, arg2}, "weblogic.management.deploy.internal.DeployerRuntimeLogLocalizer");
    return "149008";
  }

  public static Loggable logMisMatchStagingModeLoggable(String arg0, String arg1, String arg2) {
    return new Loggable("149008", new Object[] {arg0, arg1, arg2});
  }

  public static String logNoSource(String arg0) {
    MessageLogger.log("149009", new Object[] {arg0}, "weblogic.management.deploy.internal.DeployerRuntimeLogLocalizer");
    return "149009";
  }

  public static Loggable logNoSourceLoggable(String arg0) {
    return new Loggable("149009", new Object[] {arg0});
  }

  public static String logNoSourceOnAdmin(String arg0) {
    MessageLogger.log("149010", new Object[] {arg0}, "weblogic.management.deploy.internal.DeployerRuntimeLogLocalizer");
    return "149010";
  }

  public static Loggable logNoSourceOnAdminLoggable(String arg0) {
    return new Loggable("149010", new Object[] {arg0});
  }

  public static String logNullApp(String arg0, String arg1) {
    MessageLogger.log("149011", new Object[] {arg0, arg1}, "weblogic.management.deploy.internal.DeployerRuntimeLogLocalizer");
    return "149011";
  }

  public static Loggable logNullAppLoggable(String arg0, String arg1) {
    return new Loggable("149011", new Object[] {arg0, arg1});
  }

  public static String logRejectStagingChange(String arg0) {
    MessageLogger.log("149012", new Object[] {arg0}, "weblogic.management.deploy.internal.DeployerRuntimeLogLocalizer");
    return "149012";
  }

  public static Loggable logRejectStagingChangeLoggable(String arg0) {
    return new Loggable("149012", new Object[] {arg0});
  }

  public static String logTaskFailed(String arg0, String arg1) {
    MessageLogger.log("149013", new Object[] {arg0, arg1}, "weblogic.management.deploy.internal.DeployerRuntimeLogLocalizer");
    return "149013";
  }

  public static Loggable logTaskFailedLoggable(String arg0, String arg1) {
    return new Loggable("149013", new Object[] {arg0, arg1});
  }

  public static String logTaskInUse(String arg0, String arg1, String arg2) {
    MessageLogger.log("149014", new Object[] {arg0, arg1, arg2}, "weblogic.management.deploy.internal.DeployerRuntimeLogLocalizer");
    return "149014";
  }

  public static Loggable logTaskInUseLoggable(String arg0, String arg1, String arg2) {
    return new Loggable("149014", new Object[] {arg0, arg1, arg2});
  }

  public static String logUnknownAppType(String arg0, String arg1) {
    MessageLogger.log("149015", new Object[] {arg0, arg1}, "weblogic.management.deploy.internal.DeployerRuntimeLogLocalizer");
    return "149015";
  }

  public static Loggable logUnknownAppTypeLoggable(String arg0, String arg1) {
    return new Loggable("149015", new Object[] {arg0, arg1});
  }

  public static String logWrongProtocol2Phase(String arg0, String arg1) {
    MessageLogger.log("149016", new Object[] {arg0, arg1}, "weblogic.management.deploy.internal.DeployerRuntimeLogLocalizer");
    return "149016";
  }

  public static Loggable logWrongProtocol2PhaseLoggable(String arg0, String arg1) {
    return new Loggable("149016", new Object[] {arg0, arg1});
  }
}
