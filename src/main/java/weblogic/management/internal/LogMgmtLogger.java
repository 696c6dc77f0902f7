/*
 * Each static method logs a single fixed message id, numbered in sequence from 170000 to 170018,
 * against the same localizer catalog through MessageLogger. Its arguments form the parameter array
 * in the order they are declared. Primitive arguments are boxed first, and Throwables travel as
 * ordinary parameters.
 */
package weblogic.management.internal;

import weblogic.logging.MessageLogger;

/**
 *  This class is used for logging log management messages to the server log.
 *  Each method logs one message by id through the
 *  weblogic.i18n.LogMgmtLogLocalizer and returns the message id.
 */

public class LogMgmtLogger {
	
	public static String logNotAdminServer()
	{
	    String id = "170000";
	    // A message without arguments still passes a non-null, empty array.
	    Object[] params = {};
	    MessageLogger.log(id,params,"weblogic.i18n.LogMgmtLogLocalizer");
	    return id;
	}

	public static String logInvalidEndTimeForSearch(
		long StartTime, 
		long EndTime)
	{
	    String id = "170001";
	    // The primitive longs are boxed to Long because the parameter array holds objects; the
	    // start time comes before the end time.
	    Object[] params = {new Long(StartTime), 
			    new Long(EndTime)};
	    MessageLogger.log(id,params,"weblogic.i18n.LogMgmtLogLocalizer");
	    return id;
	}

	public static String logFailedToGetDomainLogFilters(
		Throwable T1)
	{
	    String id = "170002";
	    // The Throwable is passed as a message parameter, not as a separate cause argument.
	    Object[] params = {T1};
	    MessageLogger.log(id,params,"weblogic.i18n.LogMgmtLogLocalizer");
	    return id;
	}

	public static String logCannotOpenDomainLogfile(
		String S1,
		Throwable T1)
	{
	    String id = "170003";
	    // In the mixed lists the Throwable always comes last, after the string values.
	    Object[] params = {S1, T1};
	    MessageLogger.log(id,params,"weblogic.i18n.LogMgmtLogLocalizer");
	    return id;
	}

	public static String logCannotSubscribe(
		String S1, 
		String S2, 
		Throwable T1)
	{
	    String id = "170004";
	    // The two strings keep their declared order, followed by the Throwable.
	    Object[] params = {S1, S2, T1};
	    MessageLogger.log(id,params,"weblogic.i18n.LogMgmtLogLocalizer");
	    return id;
	}

	public static String logCannotLogMessage(
		Throwable T1)
	{
	    String id = "170005";
	    Object[] params = {T1};
	    MessageLogger.log(id,params,"weblogic.i18n.LogMgmtLogLocalizer");
	    return id;
	}

	public static String logErrorCreatingLogBroadcaster(
		Throwable T1)
	{
	    String id = "170006";
	    Object[] params = {T1};
	    MessageLogger.log(id,params,"weblogic.i18n.LogMgmtLogLocalizer");
	    return id;
	}

	public static String logParsingError(
		String S1, 
		int I2)
	{
	    String id = "170007";
	    // The int line value is boxed to Integer before logging.
	    Object[] params = {S1, new Integer(I2)};
	    MessageLogger.log(id,params,"weblogic.i18n.LogMgmtLogLocalizer");
	    return id;
	}

	public static String logCannotFindManagedServer(
		String S1, 
		String S2, 
		Throwable T1)
	{
	    String id = "170008";
	    Object[] params = {S1, S2, T1};
	    MessageLogger.log(id,params,"weblogic.i18n.LogMgmtLogLocalizer");
	    return id;
	}

	public static String logCannotCreateDefaultFilter()
	{
	    String id = "170009";
	    // Same shape as logNotAdminServer: a fixed id and no parameters.
	    Object[] params = {};
	    MessageLogger.log(id,params,"weblogic.i18n.LogMgmtLogLocalizer");
	    return id;
	}

	public static String logCannotSetDomainLogfileName(
		Throwable T1)
	{
	    String id = "170010";
	    Object[] params = {T1};
	    MessageLogger.log(id,params,"weblogic.i18n.LogMgmtLogLocalizer");
	    return id;
	}

	public static String logCannotGetDomainLogHandler(
		Throwable T1)
	{
	    String id = "170011";
	    Object[] params = {T1};
	    MessageLogger.log(id,params,"weblogic.i18n.LogMgmtLogLocalizer");
	    return id;
	}

	public static String logCannotGetServerRuntime(
		Throwable T1)
	{
	    String id = "170012";
	    Object[] params = {T1};
	    MessageLogger.log(id,params,"weblogic.i18n.LogMgmtLogLocalizer");
	    return id;
	}

	public static String logMissingField(
		String S1, 
		int I2)
	{
	    String id = "170013";
	    // Same parameter layout as logParsingError and logInvalidDate: a string, then a boxed int.
	    Object[] params = {S1, new Integer(I2)};
	    MessageLogger.log(id,params,"weblogic.i18n.LogMgmtLogLocalizer");
	    return id;
	}

	public static String logInvalidDate(
		String S1, 
		int I2)
	{
	    String id = "170014";
	    Object[] params = {S1, new Integer(I2)};
	    MessageLogger.log(id,params,"weblogic.i18n.LogMgmtLogLocalizer");
	    return id;
	}

	public static String logCloseStartupFile()
	{
	    String id = "170015";
	    // No parameters; logged under its own id.
	    Object[] params = {};
	    MessageLogger.log(id,params,"weblogic.i18n.LogMgmtLogLocalizer");
	    return id;
	}

	public static String logFileLoggerInitialized(
		String S1)
	{
	    String id = "170016";
	    Object[] params = {S1};
	    MessageLogger.log(id,params,"weblogic.i18n.LogMgmtLogLocalizer");
	    return id;
	}

	public static String logFileWillbeRotated(
		String S1)
	{
	    String id = "170017";
	    Object[] params = {S1};
	    MessageLogger.log(id,params,"weblogic.i18n.LogMgmtLogLocalizer");
	    return id;
	}

	public static String logFileRotated(    		
		String S1, 
		String S2)
	{
	    String id = "170018";
	    // Both strings are passed in declared order.
	    Object[] params = {S1, S2};
	    MessageLogger.log(id,params,"weblogic.i18n.LogMgmtLogLocalizer");
	    return id;
	}

}
