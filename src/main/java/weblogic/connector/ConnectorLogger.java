/*
 * Static helpers that each write one connector log entry through MessageLogger.log and then return
 * that entry's identifier. Every method makes the same call shape: a fixed six-digit id string, an
 * Object array holding its own parameters in a set order, and the same localizer class name. The
 * class keeps no state and no call depends on another, so the methods can be called in any order.
 * Each method returns the same literal it passed as the id.
 */
package weblogic.connector;

import weblogic.logging.MessageLogger;

/**
 * Has no fields, and every method is static and reads only its own arguments, so calls share no
 * state inside this class.
 */
public class ConnectorLogger {

	public static String logConnectorServiceInitializing() {
		// A method with no arguments still passes an empty array rather than null, so the logger
		// always receives an array object.
		MessageLogger.log(
			"190000",
			new Object[] {},
			"weblogic.i18n.ConnectorLogLocalizer");
		// The returned literal must match the id passed just above; if only one of the two were
		// edited, callers would get back an id that was never logged.
		return "190000";
	}

	public static String logConnectorServiceInitialized() {
		MessageLogger.log(
			"190001",
			new Object[] {},
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190001";
	}

	/**
	 * msg goes first and poolName second; each element's position is what the logger receives, so
	 * keep this order when editing.
	 */
	public static String logDebugMsg(String msg, String poolName) {
		MessageLogger.log(
			"190002",
			new Object[] { msg, poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190002";
	}

	public static String logStartupProcessException(
		String msg,
		String poolName) {
		// Uses the same msg-then-poolName layout as logDebugMsg, under a different id.
		MessageLogger.log(
			"190003",
			new Object[] { msg, poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190003";
	}

	/**
	 * The single pool name is wrapped in a one-element array, the same as the other pool-only
	 * methods below.
	 */
	public static String logMCFNotFoundForJNDIName(String poolName) {
		MessageLogger.log(
			"190004",
			new Object[] { poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190004";
	}

	/**
	 * Only the caller's message is forwarded; no pool name is attached to this entry.
	 */
	public static String logCreateCFforMCFError(String message) {
		MessageLogger.log(
			"190005",
			new Object[] { message },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190005";
	}

	public static String logGrantConnectionError() {
		MessageLogger.log(
			"190006",
			new Object[] {},
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190006";
	}

	/**
	 * Like logCreateCFforMCFError, it takes only a message string, so the entry carries no pool
	 * name.
	 */
	public static String logGetConnectionError(String message) {
		MessageLogger.log(
			"190007",
			new Object[] { message },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190007";
	}

	public static String logCloseConnectionError(String message) {
		MessageLogger.log(
			"190008",
			new Object[] { message },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190008";
	}

	public static String logNoConnectionRequestInfo() {
		MessageLogger.log(
			"190009",
			new Object[] {},
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190009";
	}

	public static String logNoResourcePrincipalFound() {
		MessageLogger.log(
			"190010",
			new Object[] {},
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190010";
	}

	public static String logNoResRefContextFound() {
		MessageLogger.log(
			"190011",
			new Object[] {},
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190011";
	}

	/**
	 * type leads and poolName follows.
	 */
	public static String logRequestedSecurityType(
		String type,
		String poolName) {
		MessageLogger.log(
			"190012",
			new Object[] { type, poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190012";
	}

	public static String logContextProcessingError() {
		MessageLogger.log(
			"190013",
			new Object[] {},
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190013";
	}

	/**
	 * The id after this one is 190016, not 190015, so ids are not contiguous and cannot be derived
	 * from a method's position in the class.
	 */
	public static String logInitConnectionPool(String poolName) {
		MessageLogger.log(
			"190014",
			new Object[] { poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190014";
	}

	public static String logClassLoaderUnknownError(
		String msg,
		String poolName) {
		MessageLogger.log(
			"190016",
			new Object[] { msg, poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190016";
	}

	public static String logCapacityIncrementWarning(String poolName) {
		MessageLogger.log(
			"190017",
			new Object[] { poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190017";
	}

	public static String logShrinkPeriodMinutesWarning(String poolName) {
		MessageLogger.log(
			"190018",
			new Object[] { poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190018";
	}

	public static String logFindLogWriterError(String msg, String poolName) {
		MessageLogger.log(
			"190019",
			new Object[] { msg, poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190019";
	}

	public static String logSetLogWriterError(String poolName) {
		MessageLogger.log(
			"190020",
			new Object[] { poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190020";
	}

	/**
	 * poolName leads and param follows, which is the reverse of the msg-first methods above; each
	 * method keeps its own order.
	 */
	public static String logChangeConfigValueWarning(
		String poolName,
		String param) {
		MessageLogger.log(
			"190021",
			new Object[] { poolName, param },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190021";
	}

	public static String logLocateMethodError(
		String methodName,
		String poolName) {
		MessageLogger.log(
			"190022",
			new Object[] { methodName, poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190022";
	}

	/**
	 * Three values go in, in this order: methodName, poolName, then the error text.
	 */
	public static String logInvokeMethodError(
		String methodName,
		String poolName,
		String error) {
		MessageLogger.log(
			"190023",
			new Object[] { methodName, poolName, error },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190023";
	}

	/**
	 * poolName comes before msg here, whereas logCreateManagedConnectionException further down
	 * puts msg first.
	 */
	public static String logCreateInitialConnectionsError(
		String poolName,
		String msg) {
		MessageLogger.log(
			"190024",
			new Object[] { poolName, msg },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190024";
	}

	public static String logCreateWithNoConnectionsWarning(String poolName) {
		MessageLogger.log(
			"190025",
			new Object[] { poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190025";
	}

	public static String logInitializedConnectionPoolInfo(String poolName) {
		MessageLogger.log(
			"190026",
			new Object[] { poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190026";
	}

	public static String logShuttingDownConnectionsInfo(String poolName) {
		MessageLogger.log(
			"190027",
			new Object[] { poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190027";
	}

	public static String logShutdownCompleteInfo(String poolName) {
		MessageLogger.log(
			"190028",
			new Object[] { poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190028";
	}

	public static String logCannotCreateConnectionsWarning(String poolName) {
		MessageLogger.log(
			"190029",
			new Object[] { poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190029";
	}

	public static String logNoDefaultSecurityError(String poolName) {
		MessageLogger.log(
			"190030",
			new Object[] { poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190030";
	}

	public static String logNoDefaultSecurityForCapacityError(String poolName) {
		MessageLogger.log(
			"190031",
			new Object[] { poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190031";
	}

	public static String logCreateManagedConnectionException(
		String msg,
		String poolName) {
		MessageLogger.log(
			"190032",
			new Object[] { msg, poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190032";
	}

	public static String logCreateManagedConnectionError(String poolName) {
		MessageLogger.log(
			"190033",
			new Object[] { poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190033";
	}

	public static String logMaxConnectionsAllocatedWarning(String poolName) {
		MessageLogger.log(
			"190034",
			new Object[] { poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190034";
	}

	/**
	 * Five strings are placed in this order: vendor, rarName, eisName, version, userName. None of
	 * them is checked for null here; each is put into the array exactly as passed.
	 */
	public static String logMetaDataInfo(
		String vendor,
		String rarName,
		String eisName,
		String version,
		String userName) {
		MessageLogger.log(
			"190035",
			new Object[] { vendor, rarName, eisName, version, userName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190035";
	}

	public static String logDestroyMCError(String poolName) {
		MessageLogger.log(
			"190036",
			new Object[] { poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190036";
	}

	/**
	 * Takes only msg, so no pool name is attached.
	 */
	public static String logShrinkingPoolError(String msg) {
		MessageLogger.log(
			"190037",
			new Object[] { msg },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190037";
	}

	public static String logInUndeploymentError(String poolName) {
		MessageLogger.log(
			"190038",
			new Object[] { poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190038";
	}

	public static String logCreateConnectionError(String msg) {
		MessageLogger.log(
			"190039",
			new Object[] { msg },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190039";
	}

	/**
	 * The parameter is named name rather than poolName, but it is forwarded unchanged as the only
	 * array element.
	 */
	public static String logMaxAllocatedConnectionsBusyError(String name) {
		MessageLogger.log(
			"190040",
			new Object[] { name },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190040";
	}

	public static String logNullMCError(String name) {
		MessageLogger.log(
			"190041",
			new Object[] { name },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190041";
	}

	/**
	 * className, appl and ddfile are passed in that order; logIntrospectionError below takes the
	 * same three values in the same order under its own id.
	 */
	public static String logClassLoadingError(
		String className,
		String appl,
		String ddfile) {
		MessageLogger.log(
			"190042",
			new Object[] { className, appl, ddfile },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190042";
	}

	public static String logIntrospectionError(
		String className,
		String appl,
		String ddfile) {
		MessageLogger.log(
			"190043",
			new Object[] { className, appl, ddfile },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190043";
	}

	/**
	 * poolName comes first here, while logSchedulerStartError below puts msg first; keep each
	 * method's order as it is.
	 */
	public static String logSchedulerCancelError(String poolName, String msg) {
		MessageLogger.log(
			"190044",
			new Object[] { poolName, msg },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190044";
	}

	public static String logSchedulerStartError(String msg, String poolName) {
		MessageLogger.log(
			"190045",
			new Object[] { msg, poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190045";
	}

	public static String logPoolShrinkingError(
		String poolName,
		int freePoolSize,
		int maxCapacity) {
		// The two int counts are boxed with new Integer because an Object array cannot hold
		// primitives; for example, freePoolSize 5 and maxCapacity 10 arrive as two Integer objects
		// after the pool name.
		MessageLogger.log(
			"190046",
			new Object[] {
				poolName,
				new Integer(freePoolSize),
				new Integer(maxCapacity )},
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190046";
	}

	public static String logMatchManagedConnectionError(
		String className,
		String poolName) {
		MessageLogger.log(
			"190047",
			new Object[] { className, poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190047";
	}

	/**
	 * Takes no arguments, so an empty array is passed.
	 */
	public static String logAddManagedConnectionFactoryError() {
		MessageLogger.log(
			"190048",
			new Object[] {},
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190048";
	}

	public static String logConnectorServiceInitError(String msg) {
		MessageLogger.log(
			"190049",
			new Object[] { msg },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190049";
	}

	public static String logConnectorServiceShutdownError(String msg) {
		MessageLogger.log(
			"190050",
			new Object[] { msg },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190050";
	}

	/**
	 * This method and the three MBean methods after it all pass poolName first and msg second.
	 */
	public static String logUnregisterCPRTMBeanError(
		String poolName,
		String msg) {
		MessageLogger.log(
			"190051",
			new Object[] { poolName, msg },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190051";
	}

	public static String logInitCPRTMBeanError(String poolName, String msg) {
		MessageLogger.log(
			"190052",
			new Object[] { poolName, msg },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190052";
	}

	public static String logInitConnRTMBeanError(String poolName, String msg) {
		MessageLogger.log(
			"190053",
			new Object[] { poolName, msg },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190053";
	}

	public static String logUnregisterConnRTMBeanError(
		String poolName,
		String msg) {
		MessageLogger.log(
			"190054",
			new Object[] { poolName, msg },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190054";
	}

	public static String logLeakDetectionSleepError(String poolName) {
		MessageLogger.log(
			"190055",
			new Object[] { poolName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190055";
	}

	/**
	 * The register and unregister XA resource methods share the poolName-then-msg layout under
	 * adjacent ids.
	 */
	public static String logRegisterXAResourceError(
		String poolName,
		String msg) {
		MessageLogger.log(
			"190056",
			new Object[] { poolName, msg },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190056";
	}

	public static String logUnRegisterXAResourceError(
		String poolName,
		String msg) {
		MessageLogger.log(
			"190057",
			new Object[] { poolName, msg },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190057";
	}

	public static String logDeployProcessException() {
		MessageLogger.log(
			"190058",
			new Object[] {},
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190058";
	}

	public static String logJ2EE12OnlyModeError() {
		MessageLogger.log(
			"190059",
			new Object[] {},
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190059";
	}

	/**
	 * From logDeployProcessException through logNoRARemoteAccess, each entry takes no arguments
	 * and passes an empty array.
	 */
	public static String logConnectionLeakDetected() {
		MessageLogger.log(
			"190060",
			new Object[] {},
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190060";
	}

	public static String logConnectionIdleDetected() {
		MessageLogger.log(
			"190061",
			new Object[] {},
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190061";
	}
	
	public static String logConnectionPoolManagerNotYet() {
		MessageLogger.log(
			"190062",
			new Object[] {},
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190062";
	}
	
	public static String logNoRARemoteAccess() {
		MessageLogger.log(
			"190063",
			new Object[] {},
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190063";
	}

	/**
	 * Four positional values in this order: eisName, eisPortName, visName, visITName.
	 */
	public static String logAccessDeniedWarning
	(String eisName, String eisPortName, String visName, String visITName) {
		MessageLogger.log(
			"190064",
			new Object[] { eisName, eisPortName, visName, visITName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190064";
	}

	/**
	 * LJIAClassName is forwarded first, ahead of the three name values.
	 */
	public static String logSecurityPrincipalMapDeprecatedWarning
	(String LJIAClassName, String eisName, String eisPortName, String visName) {
		MessageLogger.log(
			"190065",
			new Object[] { LJIAClassName, eisName, eisPortName, visName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190065";
	}
	
	/**
	 * All five values are forwarded as given, and the error text comes last.
	 */
	public static String logImportSecurityPrincipalMapEntryError
	(String portid, String visName, String eisName, String eisPasswd, String error) {
		MessageLogger.log(
			"190066",
			new Object[] { portid, visName, eisName, eisPasswd, error },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190066";
	}
	
	public static String logImportSecurityPrincipalMapError
	(String vendor, String rarName, String group, String error) {
		MessageLogger.log(
			"190067",
			new Object[] { vendor, rarName, group, error },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190067";
	}
	
	public static String logClearCredMapInfoWarning
	(String vendor, String rarName, String eisGroup, String eisPortName) {
		MessageLogger.log(
			"190068",
			new Object[] { vendor, rarName, eisGroup, eisPortName },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190068";
	}
	
	/**
	 * The array literal has a space inside its braces, but it is still empty, the same as in the
	 * other no-argument calls.
	 */
	public static String logMCFhashCode() {
		MessageLogger.log(
			"190069",
			new Object[] {  },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190069";
	}
	
	public static String logNoSetMethodError(String poolName, String property) {
		MessageLogger.log(
			"190070",
			new Object[] { poolName, property },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190070";
	}
	
	/**
	 * ErrorM comes first, ahead of poolName and property; the neighbouring property methods take
	 * only poolName and property.
	 */
	public static String logPropClassNotFoundError(String ErrorM, String poolName, String property) {
		MessageLogger.log(
			"190071",
			new Object[] { ErrorM, poolName, property },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190071";
	}
	
	public static String logPropValueNotSpecifiedError(String poolName, String property) {
		MessageLogger.log(
			"190072",
			new Object[] { poolName, property }, 
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190072";
	}

	/**
	 * modName is placed before appName.
	 */
	public static String logMissingRAParts(String modName, String appName) {
		MessageLogger.log(
			"190073",
			new Object[] { modName, appName }, 
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190073";
	}

	/**
	 * id here is a value supplied by the caller and placed in the array; it is separate from the
	 * fixed id string passed first to the logger.
	 */
	public static String logDDProcessingError(
		String id,
		String className,
		String appName) {
		MessageLogger.log(
			"190074",
			new Object[] { id, className, appName }, 
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190074";
	  }
	  
	/**
	 * This is the only method whose argument is a Throwable rather than strings or numbers; the
	 * object itself goes into the array, not its message text. Its id 190076 follows 190074, so
	 * 190075 is not used in this class.
	 */
	public static String logContextProcessingException(Throwable th) {
		MessageLogger.log(
			"190076",
			new Object[] { th },
			"weblogic.i18n.ConnectorLogLocalizer");
		return "190076";
	}

}
