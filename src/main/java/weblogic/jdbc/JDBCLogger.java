package weblogic.jdbc;

import weblogic.logging.MessageLogger;

/**
 * Static catalog of JDBC log messages. Every method logs its message id and arguments through
 * MessageLogger under the weblogic.i18n.JDBCLogLocalizer bundle and returns that id; the position
 * of each argument decides which placeholder of the localized message it fills.
 */
public class JDBCLogger {

  public static String logConnectionLeakWarning(Object arg0) {
    MessageLogger.log("001000", new Object[] {arg0}, "weblogic.i18n.JDBCLogLocalizer");
    return "001000";
  }

  public static String logCreateDsError(Object arg0) {
    MessageLogger.log("001001", new Object[] {arg0}, "weblogic.i18n.JDBCLogLocalizer");
    return "001001";
  }

  public static String logCreatingDataSourceInfo(Object arg0, Object arg1) {
    MessageLogger.log("001002", new Object[] {arg0, arg1}, "weblogic.i18n.JDBCLogLocalizer");
    return "001002";
  }

  public static String logCreatingTxDataSourceInfo(Object arg0, Object arg1) {
    MessageLogger.log("001003", new Object[] {arg0, arg1}, "weblogic.i18n.JDBCLogLocalizer");
    return "001003";
  }

  public static String logDisable(Object arg0, Object arg1) {
    MessageLogger.log("001004", new Object[] {arg0, arg1}, "weblogic.i18n.JDBCLogLocalizer");
    return "001004";
  }

  public static String logEnable(Object arg0, Object arg1) {
    MessageLogger.log("001005", new Object[] {arg0, arg1}, "weblogic.i18n.JDBCLogLocalizer");
    return "001005";
  }

  public static String logGetJDNDIContextError(Object arg0) {
    MessageLogger.log("001006", new Object[] {arg0}, "weblogic.i18n.JDBCLogLocalizer");
    return "001006";
  }

  public static String logIgnoringTwoPhaseCommitPropWarning(Object arg0) {
    MessageLogger.log("001007", new Object[] {arg0}, "weblogic.i18n.JDBCLogLocalizer");
    return "001007";
  }

  public static String logMissingTestTableWarning(Object arg0, Object arg1) {
    MessageLogger.log("001008", new Object[] {arg0, arg1}, "weblogic.i18n.JDBCLogLocalizer");
    return "001008";
  }

  public static String logPoolTest(Object arg0) {
    MessageLogger.log("001009", new Object[] {arg0}, "weblogic.i18n.JDBCLogLocalizer");
    return "001009";
  }

  public static String logPoolTestNoTable(Object arg0) {
    MessageLogger.log("001010", new Object[] {arg0}, "weblogic.i18n.JDBCLogLocalizer");
    return "001010";
  }

  public static String logPoolTestPeriod(Object arg0, Object arg1) {
    MessageLogger.log("001011", new Object[] {arg0, arg1}, "weblogic.i18n.JDBCLogLocalizer");
    return "001011";
  }

  public static String logPoolTestPeriodFail(Object arg0, Object arg1) {
    MessageLogger.log("001012", new Object[] {arg0, arg1}, "weblogic.i18n.JDBCLogLocalizer");
    return "001012";
  }

  public static String logPoolTestReleaseNoTable(Object arg0) {
    MessageLogger.log("001013", new Object[] {arg0}, "weblogic.i18n.JDBCLogLocalizer");
    return "001013";
  }

  public static String logRefreshFailed(Object arg0) {
    MessageLogger.log("001014", new Object[] {arg0}, "weblogic.i18n.JDBCLogLocalizer");
    return "001014";
  }

  public static String logRefreshFailed2(Object arg0) {
    MessageLogger.log("001015", new Object[] {arg0}, "weblogic.i18n.JDBCLogLocalizer");
    return "001015";
  }

  public static String logReplenishFailed(Object arg0, Object arg1) {
    MessageLogger.log("001016", new Object[] {arg0, arg1}, "weblogic.i18n.JDBCLogLocalizer");
    return "001016";
  }

  public static String logReset(Object arg0, Object arg1) {
    MessageLogger.log("001017", new Object[] {arg0, arg1}, "weblogic.i18n.JDBCLogLocalizer");
    return "001017";
  }

  public static String logShutdown(Object arg0, Object arg1) {
    MessageLogger.log("001018", new Object[] {arg0, arg1}, "weblogic.i18n.JDBCLogLocalizer");
    return "001018";
  }

  public static String logShutdownDataSource(Object arg0, Object arg1) {
    MessageLogger.log("001019", new Object[] {arg0, arg1}, "weblogic.i18n.JDBCLogLocalizer");
    return "001019";
  }

  public static String logShutdownedDataSource(Object arg0, Object arg1) {
    MessageLogger.log("001020", new Object[] {arg0, arg1}, "weblogic.i18n.JDBCLogLocalizer");
    return "001020";
  }

  public static String logTestTableFailed1(Object arg0, Object arg1, Object arg2) {
    MessageLogger.log("001021", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.JDBCLogLocalizer");
    return "001021";
  }

  public static String logTestTableFailed2(Object arg0, Object arg1, Object arg2) {
    MessageLogger.log("001022", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.JDBCLogLocalizer");
    return "001022";
  }
}
