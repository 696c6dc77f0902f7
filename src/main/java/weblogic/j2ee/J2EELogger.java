package weblogic.j2ee;

import java.util.MissingResourceException;

import weblogic.logging.Loggable;
import weblogic.logging.MessageLogger;

/**
 * 
 * Logging messages
 *
 * The J2EELogger class hands a message ID and its
 * accompanying arguments to the MessageLogger, which
 * localizes them through weblogic.i18n.J2EELogLocalizer.
 *
 */

public class J2EELogger {

    /**
     *
     * Displays an error message when there is no information to identify the application in the error message.
     * <p>
     * Error occured undeploying {nm}<p>
     * {err}<p>
     * @param nm the name of the application<p>
     * @param err the complete error message<p>
     * @return a String representing the message ID and text<p>
     */
     public static String logErrorUndeployingJ2EEApplication(String nm, Exception err) {
      	 	// The values reach the localizer only as this ordered array, with no names attached,
      	 	// so the order is the only link between each value and its place in the message. Keep
      	 	// it the same as in the Loggable twin below, which reuses ID 160000.
      	 	Object args[] = {nm, err};
        // Every log call in this class names the localizer class by the same full string. Moving
        // or renaming that class means editing each call, and the compiler cannot catch a mismatch
        // because it is only a string.
        MessageLogger.log("160000", args, "weblogic.i18n.J2EELogLocalizer");
        // Only the ID just logged is returned, not the formatted text. The ID appears in three
        // places for this pair (the log call, this return and the twin's Loggable), so changing it
        // means changing all three.
        return "160000";
    }

    /**
     *
     * Displays an error message when there is no information to identify the application in the error message.
     * <p>
     * Error occured undeploying {nm}<p>
     * {err}<p>
     * @param nm the name of the application<p>
     * @param err the complete error message<p>
     * @return a Loggable object representing the message ID and text<p>
     */
     public static Loggable logErrorUndeployingJ2EEApplicationLoggable(String nm, Exception err) throws MissingResourceException {
      	 	// Same elements in the same order as the logging twin above, since both use ID 160000.
      	 	Object args[] = {nm, err};
        // Nothing is logged here; the caller receives the ID and arguments and decides what to do
        // with them. MissingResourceException is unchecked, so the throws clause places no
        // compile-time duty on callers.
        return new Loggable("160000", args);
    }

    /**
     *
     * Displays an error message with information to identify the application.
     * <p>
     * Error occured deploying {nm}: {app}<p>
     * {err}<p>
     * @param nm the name of the Java class<p>
     * @param app the name of the application<p>
     * @param err the complete error message<p>
     * @return a String representing the message ID and text<p>
     */
     public static String logErrorDeployingApplication(String nm, String app, Throwable err) {
      	 	// nm comes first, then app, then err. This is the two-argument undeploy layout with
      	 	// app inserted in the middle, and 160005 uses the same layout.
      	 	Object args[] = {nm, app, err};
        // Logs immediately under ID 160001; the Loggable twin below builds the same message
        // without logging it.
        MessageLogger.log("160001", args, "weblogic.i18n.J2EELogLocalizer");
        return "160001";
    }

    /**
     *
     * Displays an error message with information to identify the application.
     * <p>
     * Error occured deploying {nm}: {app}<p>
     * {err}<p>
     * @param nm the name of the Java class<p>
     * @param app the name of the application<p>
     * @param err the complete error message<p>
     * @return a Loggable object representing the message ID and text<p>
     */
     public static Loggable logErrorDeployingApplicationLoggable(String nm, String app, Throwable err) throws MissingResourceException {
      	 	Object args[] = {nm, app, err};
        // Same three elements in the same order as the logging twin, so both render message 160001
        // alike.
        return new Loggable("160001", args);
    }

    /**
     *
     * Displays the results of an EJB deployment exception.
     * <p>
     * Error EJB deployment: {nm}: {err}<p>
     * @param nm the name of the EJB in which the exception occurred<p>
     * @param err the deployment exception<p>
     * @return a String representing the message ID and text<p>
     */
     public static String logErrorEJBDeploymentException(String nm, Exception err) {
      	 	// Same two-element layout as 160000 (name, then exception), but under its own ID.
      	 	Object args[] = {nm, err};
        MessageLogger.log("160002", args, "weblogic.i18n.J2EELogLocalizer");
        return "160002";
    }

    /**
     *
     * Displays the results of an EJB deployment exception.
     * <p>
     * Error EJB deployment: {nm}: {err}<p>
     * @param nm the name of the EJB in which the exception occurred<p>
     * @param err the deployment exception<p>
     * @return a Loggable object representing the message ID and text<p>
     */
     public static Loggable logErrorEJBDeploymentExceptionLoggable(String nm, Exception err) throws MissingResourceException {
      	 	Object args[] = {nm, err};
        return new Loggable("160002", args);
    }

    /**
     *
     * Informs the user when deployment has successfully completed.
     * <p>
     * Deploy: {app} successful!<p>
     * @param app the deployed application<p>
     * @return a String representing the message ID and text<p>
     */
     public static String logInfoDeploymentResult(String app) {
      	 	// A single-element array for a message with one value; the Loggable twin sends the
      	 	// same one element.
      	 	Object args[] = {app};
        MessageLogger.log("160003", args, "weblogic.i18n.J2EELogLocalizer");
        return "160003";
    }

    /**
     *
     * Informs the user when deployment has successfully completed.
     * <p>
     * Deploy: {app} successful!<p>
     * @param app the deployed application<p>
     * @return a Loggable object representing the message ID and text<p>
     */
     public static Loggable logInfoDeploymentResultLoggable(String app) throws MissingResourceException {
      	 	Object args[] = {app};
        return new Loggable("160003", args);
    }

    /**
     *
     * Informs the user when undeployment of the application is successfully complete.
     * <p>
     * Undeploy: {app} successful!<p>
     * @param app the name of the application that was undeployed<p>
     * @return a String representing the message ID and text<p>
     */
     public static String logInfoUndeploymentResult(String app) {
      	 	Object args[] = {app};
        MessageLogger.log("160004", args, "weblogic.i18n.J2EELogLocalizer");
        return "160004";
    }

    /**
     *
     * Informs the user when undeployment of the application is successfully complete.
     * <p>
     * Undeploy: {app} successful!<p>
     * @param app the name of the application that was undeployed<p>
     * @return a Loggable object representing the message ID and text<p>
     */
     public static Loggable logInfoUndeploymentResultLoggable(String app) throws MissingResourceException {
      	 	Object args[] = {app};
        return new Loggable("160004", args);
    }

    /**
     *
     * Displays error information for the failure you specify about the application on which the failure occurred.
     * <p>
     * Error occured undeploying {nm}: {app}<p>
     * {err}<p>
     * @param nm the name of the Java class<p>
     * @param app the name of the application<p>
     * @param err the complete error message<p>
     * @return a String representing the message ID and text<p>
     */
     public static String logErrorUndeployingApplication(String nm, String app, Throwable err) {
      	 	// Same layout as 160001 (nm, app, err), but under 160005, so deploy and undeploy
      	 	// failures stay apart by ID.
      	 	Object args[] = {nm, app, err};
        MessageLogger.log("160005", args, "weblogic.i18n.J2EELogLocalizer");
        return "160005";
    }

    /**
     *
     * Displays error information for the failure you specify about the application on which the failure occurred.
     * <p>
     * Error occured undeploying {nm}: {app}<p>
     * {err}<p>
     * @param nm the name of the Java class<p>
     * @param app the name of the application<p>
     * @param err the complete error message<p>
     * @return a Loggable object representing the message ID and text<p>
     */
     public static Loggable logErrorUndeployingApplicationLoggable(String nm, String app, Throwable err) throws MissingResourceException {
      	 	Object args[] = {nm, app, err};
        return new Loggable("160005", args);
    }

    /**
     *
     * Displays error information for the EJB on which the exception occurred.
     * <p>
     * Error EJB undeployment: {nm}: {err}<p>
     * @param nm the name of the EJB in which the exception occurred<p>
     * @param err the complete error message<p>
     * @return a String representing the message ID and text<p>
     */
     public static String logErrorEJBUndeploymentException(String nm, Exception err) {
      	 	// Mirrors 160002 for the undeploy side: name first, exception second.
      	 	Object args[] = {nm, err};
        MessageLogger.log("160006", args, "weblogic.i18n.J2EELogLocalizer");
        return "160006";
    }

    /**
     *
     * Displays error information for the EJB on which the exception occurred.
     * <p>
     * Error EJB undeployment: {nm}: {err}<p>
     * @param nm the name of the EJB in which the exception occurred<p>
     * @param err the complete error message<p>
     * @return a Loggable object representing the message ID and text<p>
     */
     public static Loggable logErrorEJBUndeploymentExceptionLoggable(String nm, Exception err) throws MissingResourceException {
      	 	Object args[] = {nm, err};
        return new Loggable("160006", args);
    }

    /**
     *
     * Warns when an EJB or web application is first deployed to a J2EE v1.3 or later compliant target.
     * <p>
     * The deployed EJB or web application is J2EE 1.2 compliant. If you want to take advantage of new features available in J2EE v1.3 or later, you must migrate the application or module. See the documentation on configuration editor for more information.<p>
     * <p>
     * Migrating the application or module will not affect its compatibility with J2EE v1.2. Verify and rebuild the module in order to recompile it against the newly migrated DTDs and customize your deployment descriptors.<p>
     * @return a String representing the message ID and text<p>
     */
     public static String logJ2EE13CompatibilityWarning() {
      	 	// An empty array, not null, is passed for a message that takes no values; the Loggable
      	 	// twin does the same.
      	 	Object args[] = {};
        MessageLogger.log("160007", args, "weblogic.i18n.J2EELogLocalizer");
        return "160007";
    }

    /**
     *
     * Warns when an EJB or web application is first deployed to a J2EE v1.3 or later compliant target.
     * <p>
     * The deployed EJB or web application is J2EE 1.2 compliant. If you want to take advantage of new features available in J2EE v1.3 or later, you must migrate the application or module. See the documentation on configuration editor for more information.<p>
     * <p>
     * Migrating the application or module will not affect its compatibility with J2EE v1.2. Verify and rebuild the module in order to recompile it against the newly migrated DTDs and customize your deployment descriptors.<p>
     * @return a Loggable object representing the message ID and text<p>
     */
     public static Loggable logJ2EE13CompatibilityWarningLoggable() throws MissingResourceException {
      	 	// Empty array again, keeping this twin in step with the logging method for ID 160007.
      	 	Object args[] = {};
        return new Loggable("160007", args);
    }

    /**
     *
     * Warns when instantiation of a Java object in the lifecycle initialization fails.
     * <p>
     * The {className} {what} must contain a default constructor.<p>
     * @param what the kind of lifecycle handler, such as Context Handler<p>
     * @param className the name of the Java class<p>
     * @param err the new error message<p>
     * @return a String representing the message ID and text<p>
     */
     public static String logLifecycleNewWarning(String what, String className, Exception err) {
      	 	// what comes before className here. 160009, 160012, 160016 and 160017 take className
      	 	// first, so callers must follow each method's own parameter order rather than one
      	 	// shared pattern.
      	 	Object args[] = {what, className, err};
        MessageLogger.log("160008", args, "weblogic.i18n.J2EELogLocalizer");
        return "160008";
    }

    /**
     *
     * Warns when instantiation of a Java object in the lifecycle initialization fails.
     * <p>
     * The {className} {what} must contain a default constructor.<p>
     * @param what the kind of lifecycle handler, such as Context Handler<p>
     * @param className the name of the Java class<p>
     * @param err the new error message<p>
     * @return a Loggable object representing the message ID and text<p>
     */
     public static Loggable logLifecycleNewWarningLoggable(String what, String className, Exception err) throws MissingResourceException {
      	 	// Keeps what, className, err in the same order as the logging twin for 160008.
      	 	Object args[] = {what, className, err};
        return new Loggable("160008", args);
    }

    /**
     *
     * Warns when the class for the lifecycle initialization cannot be found.
     * <p>
     * The class for the lifecycle initialization, {className} {what} must be included in the application.<p>
     * @param className the name of the Java class<p>
     * @param what the kind of lifecycle handler, such as Context Handler<p>
     * @param err exception for the class not found<p>
     * @return a String representing the message ID and text<p>
     */
     public static String logLifecycleClassNotFoundWarning(String className, String what, Exception err) {
      	 	// className is first and what second here, the reverse of 160008 and 160010.
      	 	Object args[] = {className, what, err};
        MessageLogger.log("160009", args, "weblogic.i18n.J2EELogLocalizer");
        return "160009";
    }

    /**
     *
     * Warns when the class for the lifecycle initialization cannot be found.
     * <p>
     * The class for the lifecycle initialization, {className} {what} must be included in the application.<p>
     * @param className the name of the Java class<p>
     * @param what the kind of lifecycle handler, such as Context Handler<p>
     * @param err exception for the class not found<p>
     * @return a Loggable object representing the message ID and text<p>
     */
     public static Loggable logLifecycleClassNotFoundWarningLoggable(String className, String what, Exception err) throws MissingResourceException {
      	 	// Same className, what, err order as the logging twin for 160009.
      	 	Object args[] = {className, what, err};
        return new Loggable("160009", args);
    }

    /**
     *
     * Warns when the class definition for the lifecycle handler cannot be found.
     * <p>
     * The class definition of the class specified in the lifecycle initialization cannot be found: {className} {what} must be included in the application.<p>
     * @param what the kind of lifecycle handler, such as Context Handler<p>
     * @param className the name of the Java class<p>
     * @param err error thrown breaking the lifecycle initialization<p>
     * @return a String representing the message ID and text<p>
     */
     public static String logLifecycleNoClassDefFoundErrorWarning(String what, String className, Error err) {
      	 	// err is typed Error, so only Errors can be passed to this message; an Exception
      	 	// raised at the same step would need one of the Exception-taking methods.
      	 	Object args[] = {what, className, err};
        MessageLogger.log("160010", args, "weblogic.i18n.J2EELogLocalizer");
        return "160010";
    }

    /**
     *
     * Warns when the class definition for the lifecycle handler cannot be found.
     * <p>
     * The class definition of the class specified in the lifecycle initialization cannot be found: {className} {what} must be included in the application.<p>
     * @param what the kind of lifecycle handler, such as Context Handler<p>
     * @param className the name of the Java class<p>
     * @param err error thrown breaking the lifecycle initialization<p>
     * @return a Loggable object representing the message ID and text<p>
     */
     public static Loggable logLifecycleNoClassDefFoundErrorWarningLoggable(String what, String className, Error err) throws MissingResourceException {
      	 	// Same what, className, err order as the logging twin for 160010.
      	 	Object args[] = {what, className, err};
        return new Loggable("160010", args);
    }

    /**
     *
     * Warns when the class instance cannot be found during the lifecycle initialization.
     * <p>
     * The class handler of the specified class in the lifecycle initialization cannot be found at runtime: {className} {what} must be included in the application.<p>
     * @param what the kind of lifecycle handler, such as Context Handler<p>
     * @param className the name of the Java class<p>
     * @param err error thrown breaking the lifecycle initialization<p>
     * @return a String representing the message ID and text<p>
     */
     public static String logLifecycleClassloaderWarning(String what, String className, Error err) {
      	 	// Like 160010, this takes an Error and puts what before className.
      	 	Object args[] = {what, className, err};
        MessageLogger.log("160011", args, "weblogic.i18n.J2EELogLocalizer");
        return "160011";
    }

    /**
     *
     * Warns when the class instance cannot be found during the lifecycle initialization.
     * <p>
     * The class handler of the specified class in the lifecycle initialization cannot be found at runtime: {className} {what} must be included in the application.<p>
     * @param what the kind of lifecycle handler, such as Context Handler<p>
     * @param className the name of the Java class<p>
     * @param err error thrown breaking the lifecycle initialization<p>
     * @return a Loggable object representing the message ID and text<p>
     */
     public static Loggable logLifecycleClassloaderWarningLoggable(String what, String className, Error err) throws MissingResourceException {
      	 	// Same what, className, err order as the logging twin for 160011.
      	 	Object args[] = {what, className, err};
        return new Loggable("160011", args);
    }

    /**
     *
     * Warns of a general type of error associated with the lifecycle initialization.
     * <p>
     * An unknown error occurred in the lifecycle initialization of {what}: {className}.<p>
     * @param className the name of the Java class<p>
     * @param what the kind of lifecycle handler, such as Context Handler<p>
     * @param err error thrown breaking the lifecycle initialization<p>
     * @return a String representing the message ID and text<p>
     */
     public static String logLifecycleGeneralWarning(String className, String what, Throwable err) {
      	 	// err is a Throwable, so this message accepts both Exceptions and Errors. That makes
      	 	// it the catch-all among the lifecycle warnings, and className comes first here.
      	 	Object args[] = {className, what, err};
        MessageLogger.log("160012", args, "weblogic.i18n.J2EELogLocalizer");
        return "160012";
    }

    /**
     *
     * Warns of a general type of error associated with the lifecycle initialization.
     * <p>
     * An unknown error occurred in the lifecycle initialization of {what}: {className}.<p>
     * @param className the name of the Java class<p>
     * @param what the kind of lifecycle handler, such as Context Handler<p>
     * @param err error thrown breaking the lifecycle initialization<p>
     * @return a Loggable object representing the message ID and text<p>
     */
     public static Loggable logLifecycleGeneralWarningLoggable(String className, String what, Throwable err) throws MissingResourceException {
      	 	// Same className, what, err order as the logging twin for 160012.
      	 	Object args[] = {className, what, err};
        return new Loggable("160012", args);
    }

    /**
     *
     * Warns when there is a missing &lt;class-name&gt; element entry.
     * <p>
     * A &lt;class-name&gt; element is missing in the {what} deployment descriptor for the lifecycle configuration.<p>
     * {moduleName}<p>
     * This is a required element; see the J2EE specifications for more information.<p>
     * @return a String representing the message ID and text<p>
     */
     public static String logLifecycleMissingClassEntryWarning(String what, String moduleName, String moduleName1) {
      	 	// Three strings go out: what, then moduleName, then moduleName1. There is no throwable
      	 	// in this message.
      	 	Object args[] = {what, moduleName, moduleName1};
        MessageLogger.log("160013", args, "weblogic.i18n.J2EELogLocalizer");
        return "160013";
    }

    /**
     *
     * Warns when there is a missing &lt;class-name&gt; element entry.
     * <p>
     * A &lt;class-name&gt; element is missing in the {what} deployment descriptor for the lifecycle configuration.<p>
     * {moduleName}<p>
     * This is a required element; see the J2EE specifications for more information.<p>
     * @return a Loggable object representing the message ID and text<p>
     */
     public static Loggable logLifecycleMissingClassEntryWarningLoggable(String what, String moduleName, String moduleName1) throws MissingResourceException {
      	 	// Same three strings in the same order as the logging twin for 160013.
      	 	Object args[] = {what, moduleName, moduleName1};
        return new Loggable("160013", args);
    }

    /**
     *
     * Warns of an unexpected property in the lifecycle specification.
     * <p>
     * An unexpected property has been set for {propertyName}: {appName}<p>
     * @param appName the name of the application<p>
     * @param propertyName the name of the property<p>
     * @return a String representing the message ID and text<p>
     */
     public static String logLifecycleUnexpectedPropertyWarning(String appName, String propertyName) {
      	 	// appName is sent first and propertyName second, so a caller holding both must pass
      	 	// the property name as the second argument.
      	 	Object args[] = {appName, propertyName};
        MessageLogger.log("160014", args, "weblogic.i18n.J2EELogLocalizer");
        return "160014";
    }

    /**
     *
     * Warns of an unexpected property in the lifecycle specification.
     * <p>
     * An unexpected property has been set for {propertyName}: {appName}<p>
     * @param appName the name of the application<p>
     * @param propertyName the name of the property<p>
     * @return a Loggable object representing the message ID and text<p>
     */
     public static Loggable logLifecycleUnexpectedPropertyWarningLoggable(String appName, String propertyName) throws MissingResourceException {
      	 	// Same appName, propertyName order as the logging twin for 160014.
      	 	Object args[] = {appName, propertyName};
        return new Loggable("160014", args);
    }

    /**
     *
     * Warns when the application has thrown an exception in the lifecycle initialization of a context handler, session handler, or type mapping.
     * <p>
     * The application: {appName} has thrown an exception during the {handlerName} {handlerType} lifecycle initialization: {err}.<p>
     * @param appName the name of the application<p>
     * @param err error thrown breaking lifecycle initialization<p>
     * @param handlerName name in the J2EE handler<p>
     * @param handlerType type of J2EE handler<p>
     * @return a String representing the message ID and text<p>
     */
     public static String logLifecycleUserCodeExceptionWarning(String appName, String handlerName, String handlerType, Throwable err) {
      	 	// Four values, with the throwable last: appName, handlerName, handlerType, err.
      	 	Object args[] = {appName, handlerName, handlerType, err};
        MessageLogger.log("160015", args, "weblogic.i18n.J2EELogLocalizer");
        return "160015";
    }

    /**
     *
     * Warns when the application has thrown an exception in the lifecycle initialization of a context handler, session handler, or type mapping.
     * <p>
     * The application: {appName} has thrown an exception during the {handlerName} {handlerType} lifecycle initialization: {err}.<p>
     * @param appName the name of the application<p>
     * @param err error thrown breaking lifecycle initialization<p>
     * @param handlerName name in the J2EE handler<p>
     * @param handlerType type of J2EE handler<p>
     * @return a Loggable object representing the message ID and text<p>
     */
     public static Loggable logLifecycleUserCodeExceptionWarningLoggable(String appName, String handlerName, String handlerType, Throwable err) throws MissingResourceException {
      	 	// Same four values in the same order as the logging twin for 160015.
      	 	Object args[] = {appName, handlerName, handlerType, err};
        return new Loggable("160015", args);
    }

    /**
     *
     * Warns when an instance creation of a Java object cannot be cast into the specified class.
     * <p>
     * The {className} {what} must be extended from the interface specified by the JSR-109 specifications. Make sure your JSR-109 specification version is the correct one.<p>
     * @param className the name of the Java class<p>
     * @param what the kind of lifecycle handler, such as Context Handler<p>
     * @param err the complete error message<p>
     * @return a String representing the message ID and text<p>
     */
     public static String logLifecycleClassCastWarning(String className, String what, Exception err) {
      	 	// className first, then what, then the exception from the failed cast.
      	 	Object args[] = {className, what, err};
        MessageLogger.log("160016", args, "weblogic.i18n.J2EELogLocalizer");
        return "160016";
    }

    /**
     *
     * Warns when an instance creation of a Java object cannot be cast into the specified class.
     * <p>
     * The {className} {what} must be extended from the interface specified by the JSR-109 specifications. Make sure your JSR-109 specification version is the correct one.<p>
     * @param className the name of the Java class<p>
     * @param what the kind of lifecycle handler, such as Context Handler<p>
     * @param err the complete error message<p>
     * @return a Loggable object representing the message ID and text<p>
     */
     public static Loggable logLifecycleClassCastWarningLoggable(String className, String what, Exception err) throws MissingResourceException {
      	 	Object args[] = {className, what, err};
        return new Loggable("160016", args);
    }

    /**
     *
     * Displays an error message when the class loader throws an exception during the lifecycle initialization stage.
     * <p>
     * Error on loading the class {className} during the {what} lifecycle initialization: {err}<p>
     * @param className the name of the Java class<p>
     * @param what the kind of lifecycle handler, such as Context Handler<p>
     * @param err the complete error message<p>
     * @return a String representing the message ID and text<p>
     */
     public static String logErrorOnLoadingClass(String className, String what, Exception err) {
      	 	// className, what, err: the same order as 160016, under its own ID.
      	 	Object args[] = {className, what, err};
        MessageLogger.log("160017", args, "weblogic.i18n.J2EELogLocalizer");
        return "160017";
    }

    /**
     *
     * Displays an error message when the class loader throws an exception during the lifecycle initialization stage.
     * <p>
     * Error on loading the class {className} during the {what} lifecycle initialization: {err}<p>
     * @param className the name of the Java class<p>
     * @param what the kind of lifecycle handler, such as Context Handler<p>
     * @param err the complete error message<p>
     * @return a Loggable object representing the message ID and text<p>
     */
     public static Loggable logErrorOnLoadingClassLoggable(String className, String what, Exception err) throws MissingResourceException {
      	 	Object args[] = {className, what, err};
        return new Loggable("160017", args);
    }

    /**
     *
     * Displays an error message when the module for the target server could not be found.
     * <p>
     * No Module was found for the target server {target} to deploy the configuration {cmb}.<p>
     * @param target the target host server<p>
     * @param cmb the deployed component<p>
     * @return a String representing the message ID and text<p>
     */
     public static String logNoModuleForTargetCompMB(String target, String cmb) {
      	 	// target is the first value and cmb the second; both are plain strings, not the
      	 	// objects they name.
      	 	Object args[] = {target, cmb};
        MessageLogger.log("160018", args, "weblogic.i18n.J2EELogLocalizer");
        return "160018";
    }

    /**
     *
     * Displays an error message when the module for the target server could not be found.
     * <p>
     * No Module was found for the target server {target} to deploy the configuration {cmb}.<p>
     * @param target the target host server<p>
     * @param cmb the deployed component<p>
     * @return a Loggable object representing the message ID and text<p>
     */
     public static Loggable logNoModuleForTargetCompMBLoggable(String target, String cmb) throws MissingResourceException {
      	 	Object args[] = {target, cmb};
        return new Loggable("160018", args);
    }

    /**
     *
     * Displays an error message when a configuration name in the deployment descriptor cannot be matched.
     * <p>
     * The configuration name, {name} from deployment descriptor, is not a valid configuration for this application.<p>
     * @param name the name of the configuration<p>
     * @return a String representing the message ID and text<p>
     */
     public static String logUnknownCompMBean(String name) {
      	 	// The configuration name is the only value this message carries.
      	 	Object args[] = {name};
        MessageLogger.log("160019", args, "weblogic.i18n.J2EELogLocalizer");
        return "160019";
    }

    /**
     *
     * Displays an error message when a configuration name in the deployment descriptor cannot be matched.
     * <p>
     * The configuration name, {name} from deployment descriptor, is not a valid configuration for this application.<p>
     * @param name the name of the configuration<p>
     * @return a Loggable object representing the message ID and text<p>
     */
     public static Loggable logUnknownCompMBeanLoggable(String name) throws MissingResourceException {
      	 	Object args[] = {name};
        return new Loggable("160019", args);
    }

    /**
     *
     * Displays an error message when errors occur parsing the deployment descriptors.
     * <p>
     * Cannot parse the deployment descriptors located in: {path}<p>
     * {e}<p>
     * @param e the complete error message<p>
     * @param path the path to the deployment descriptors
     * @return a String representing the message ID and text<p>
     */
     public static String logParseDDFailed(String path, Throwable e) {
      // path first, then the throwable; the Loggable twin sends the same pair.
      Object[] args = {path, e };
      MessageLogger.log("160020", args, "weblogic.i18n.J2EELogLocalizer");
      return "160020";
      }

     /**
     * 
     * Displays an error message when errors occur parsing the deployment descriptors.
     * <p>
     * Cannot parse the deployment descriptors located in: {path}<p>
     * {e}<p>
     * @param e the complete error message<p>
     * @param path the path to the deployment descriptors<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logParseDDFailedLoggable(String path, Throwable e)
    throws MissingResourceException {
        // Same path, e order as the logging twin for 160020.
        Object[] args = {path, e };
        return new Loggable("160020", args);
    }

     /**
     *
     * Displays an error message when a configuration defined by the component might not be removed from the specified server extension.
     * <p>
     * The component {mb} defines a configuration that cannot be removed from the server extension {ext}: {t}<p>
     * @param mbc the Java class<p>
     * @param sel the singleton
     * @param t the complete error message<p>
     * @return a String representing the message ID and text<p>
     */
     public static String logCannotRemoveCompMBean(String mbc,
                                                   String sel,
                                                   Throwable t)
     {
      	// Values follow the parameter order: mbc, then sel, then t.
      	Object args[] = {mbc, sel, t};
        MessageLogger.log("160021", args, "weblogic.i18n.J2EELogLocalizer");
        return "160021";
    }

    /**
     *
     * Displays an error message when a configuration defined by the component might not be removed from the specified server extension.
     * <p>
     * The component {mb} defines a configuration that cannot be removed from the server extension {ext}: {t}<p>
     * @param mbc the Java class<p>
     * @param sel the singleton
     * @param t the complete error message<p>
     * @return a Loggable object representing the message ID and text<p>
     */
     public static Loggable logCannotRemoveCompMBeanLoggable(String mbc,
                                                             String sel,
                                                             Throwable t)
     throws MissingResourceException
     {
      	// Same mbc, sel, t order as the logging twin for 160021.
      	Object args[] = {mbc, sel, t};
        return new Loggable("160021", args);
    }

    /**
     *
     * Displays an error message when application update throws an exception other than DeploymentException or InvalidModuleException.
     * <p>
     * The update operation attempted to throw an exception other than DeploymentException or InvalidModuleException. The error text is:<p>
     * {text}<p>
     * @param e the complete error message<p>
     * @return a String representing the message ID and text<p>
     */
    public static String logInvalidExceptionFromModule(String path,
                                                       Throwable e)
    {
      	// path is carried as the first element and e as the second.
      	Object args[] = {path, e};
        MessageLogger.log("160022", args, "weblogic.i18n.J2EELogLocalizer");
        return "160022";
    }

    /**
     *
     * Displays an error message when application update throws an exception other than DeploymentException or InvalidModuleException.
     * <p>
     * The update operation attempted to throw an exception other than DeploymentException or InvalidModuleException. The error text is:<p>
     * {text}<p>
     * @param e the complete error message<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logInvalidExceptionFromModuleLoggable(String path,
                                                                 Throwable e)
    throws MissingResourceException
    {
      	// Same path, e order as the logging twin for 160022.
      	Object args[] = {path, e};
        return new Loggable("160022", args);
    }

    /**
     *
     * Displays an error message when a container exists already.
     * <p>
     * Container of type {type} already exists<p>
     * @param type the type of Java classes<p>
     * @return a String representing the message ID and text<p>
     */
    public static String logContainerAlreadyExists(String type)
    {
      	// The type string is the only value; 160024 carries the same single value for the opposite
      	// case.
      	Object args[] = {type};
        MessageLogger.log("160023", args, "weblogic.i18n.J2EELogLocalizer");
        return "160023";
    }

    /**
     *
     * Displays an error message when a container exists already.
     * <p>
     * Container of type {type} already exists<p>
     * @param type the type of Java classes<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logContainerAlreadyExistsLoggable(String type)
    throws MissingResourceException
    {
      	Object args[] = {type};
        return new Loggable("160023", args);
    }

    /**
     *
     * Displays an error message when a container cannot be found.
     * <p>
     * Cannot find container of type {type}<p>
     * @param type the type of Java classes<p>
     * @return a String representing the message ID and text<p>
     */
    public static String logContainerNotFound(String type)
    {
      	Object args[] = {type};
        MessageLogger.log("160024", args, "weblogic.i18n.J2EELogLocalizer");
        return "160024";
    }

    /**
     *
     * Displays an error message when a container cannot be found.
     * <p>
     * Cannot find container of type {type}<p>
     * @param type the type of Java classes<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logContainerNotFoundLoggable(String type)
    throws MissingResourceException
    {
      	Object args[] = {type};
        return new Loggable("160024", args);
    }

    /**
     * 
     * Displays an error message when the staging file for an application cannot be found.
     * <p>
     * Application '{appName}' doesn't exist in directory '{privateDataDir}. Cannot cancel deployment<p>
     * @param appName the name of the application<p>
     * @param privateDataDir the directory where the application data might be found<p>
     * @return a String representing the message ID and text<p>
     */
     public static String logApplicationFileNotFound(String appName,
			String privateDataDir)
    {
      	// appName first, privateDataDir second.
      	Object args[] = {appName, privateDataDir};
        MessageLogger.log("160025", args, "weblogic.i18n.J2EELogLocalizer");
        return "160025";
    }

    /**
     * 
     * Displays an error message when the staging file for an application cannot be found.
     * <p>
     * Application '{appName}' doesn't exist in directory '{privateDataDir}. Cannot cancel deployment<p>
     * @param appName the name of the application<p>
     * @param privateDataDir the directory where the application data might be found<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logApplicationFileNotFoundLoggable(
			String appName, String privateDataDir)
    throws MissingResourceException
    {
      	Object args[] = {appName, privateDataDir};
        return new Loggable("160025", args);
    }

    /**
     * 
     * Displays an error message when a server extension is modified from a server other than the Admin server.
     * <p>
     * The server extension {options} must be modified from the Admin server<p>
     * @param options the application options<p>
     * @return a String representing the message ID and text<p>
     */
    public static String logNotOnAdminServer(String options)
    {
      	// options is the only value this message carries.
      	Object args[] = {options};
        MessageLogger.log("160026", args, "weblogic.i18n.J2EELogLocalizer");
        return "160026";
    }

    /**
     * 
     * Displays an error message when a server extension is modified from a server other than the Admin server.
     * <p>
     * The server extension {options} must be modified from the Admin server<p>
     * @param options the application options<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logNotOnAdminServerLoggable(String options)
    throws MissingResourceException
    {
      	Object args[] = {options};
        return new Loggable("160026", args);
    }

    /**
     * 
     * Displays an error message when the name of the application was not provided.
     * <p>
     * Deployment name is null. Can not search for deployment<p>
     * @return a String representing the message ID and text<p>
     */
    public static String logNullDeploymentName()
    {
      	// No values are passed; the message needs none, and an empty array keeps the call shape
      	// the same as the others.
      	Object args[] = {};
        MessageLogger.log("160027", args, "weblogic.i18n.J2EELogLocalizer");
        return "160027";
    }

    /**
     * 
     * Displays an error message when the name of the application was not provided.
     * <p>
     * Deployment name is null. Can not search for deployment<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logNullDeploymentNameLoggable()
    throws MissingResourceException
    {
      	Object args[] = {};
        return new Loggable("160027", args);
    }

    /**
     * 
     * Displays an error message when the display name of the application which is being undeployed cannot be found in the configuration.
     * <p>
     * Could not find deployment for '{name}'. Maybe its already undeployed<p>
     * @param name the name of the application<p>
     * @return a String representing the message ID and text<p>
     */
    public static String logNoDeploymentFound(String name)
    {
      	// The name searched for is the only value.
      	Object args[] = {name};
        MessageLogger.log("160028", args, "weblogic.i18n.J2EELogLocalizer");
        return "160028";
    }

    /**
     * 
     * Displays an error message when the display name of the application which is being undeployed cannot be found in the configuration.
     * <p>
     * Could not find deployment for '{name}'. Maybe its already undeployed<p>
     * @param name the name of the application<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logNoDeploymentFoundLoggable(String name)
    throws MissingResourceException
    {
      	Object args[] = {name};
        return new Loggable("160028", args);
    }

    /**
     * 
     * Displays an error message when there is an I/O error when checking for the existence of an old application.
     * <p>
     * IO Error occured when deleting old deployments {e}<p>
     * @param f the application name<p>
     * @param e the complete error message<p>
     * @return a String representing the message ID and text<p>
     */
    public static String logIOErrorCheckingDeployment(String f, Throwable e) {
        // f is sent ahead of the throwable, so both reach the localizer in that order.
        Object args[] = { f, e };
        MessageLogger.log("160029", args, "weblogic.i18n.J2EELogLocalizer");
        return "160029";
    }

    /**
     * 
     * Displays an error message when there is an I/O error when checking for the existence of an old application.
     * <p>
     * IO Error occured when deleting old deployments {e}<p>
     * @param f the application name<p>
     * @param e the complete error message<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logIOErrorCheckingDeploymentLoggable(String f, Throwable e)
    throws MissingResourceException
    {
        Object args[] = { f, e };
        return new Loggable("160029", args);
    }

    /**
     * This pair has no documentation block. It logs ID 160030 with path, name and e in that order,
     * and the Loggable twin below must keep that order.
     */
    public static String logSetPathFailed(String path, String name, Throwable e) {
        Object args[] = { path, name, e };
        MessageLogger.log("160030", args, "weblogic.i18n.J2EELogLocalizer");
        return "160030";
    }

    /**
     * Builds the 160030 Loggable without logging it, keeping path, name, e in the same order as
     * the logging method above.
     */
    public static Loggable logSetPathFailedLoggable(String path, String name, Throwable e)
    throws MissingResourceException
    {
        Object args[] = { path, name, e };
        return new Loggable("160030", args);
    }

    /**
     * 
     * Displays an error message when creation of the virtual jar for an application or module fails.
     * <p>
     * Error creating virtual jar {compURI} for deployment {name}<p>
     * @param compURI the URI of the virtual jar<p>
     * @param name the name of the module or application using the virtual jar<p>
     * @param e the complete error message<p>
     * @return a String representing the message ID and text<p>
     */
     public static String logErrorCreatingVirtualJar(String compURI, String name,
			Throwable e)
    {
      	// compURI first, then name, then the throwable.
      	Object args[] = {compURI, name, e};
        MessageLogger.log("160031", args, "weblogic.i18n.J2EELogLocalizer");
        return "160031";
    }

    /**
     * 
     * Displays an error message when creation of the virtual jar for an application or module fails.
     * <p>
     * Error creating virtual jar {compURI} for deployment {name}<p>
     * @param compURI the URI of the virtual jar<p>
     * @param name the name of the module or application using the virtual jar<p>
     * @param e the complete error message<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logErrorCreatingVirtualJarLoggable(
			String compURI, String name, Throwable e)
    throws MissingResourceException
    {
      	Object args[] = {compURI, name, e};
        return new Loggable("160031", args);
    }

    /**
     * 
     * Displays an error message when creation of an MBean for a module or application component fails.
     * <p>
     * Error creating Component MBean of type {type} for {name}: {e}<p>
     * @param type the type of Java class<p>
     * @param name the component<p>
     * @param e the complete error message<p>
     * @return a String representing the message ID and text<p>
     */
    public static String logMBeanCreationFailure(String type, String name,
			String uri,
			Throwable e)
    {
      	// Four values go out, with uri third between name and the throwable; the Loggable twin
      	// sends the same four in the same order.
      	Object args[] = {type, name, uri, e};
        MessageLogger.log("160032", args, "weblogic.i18n.J2EELogLocalizer");
        return "160032";
    }

    /**
     * 
     * Displays an error message when creation of an MBean for a module or application component fails.
     * <p>
     * Error creating Component MBean of type {type} for {uri}: {e}<p>
     * @param type the type of Java class<p>
     * @param name the component<p>
     * @param e the complete error message<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logMBeanCreationFailureLoggable(
			String type, String name, String uri, Throwable e)
    throws MissingResourceException
    {
      	// Same type, name, uri, e order as the logging twin for 160032.
      	Object args[] = {type, name, uri, e};
        return new Loggable("160032", args);
    }

    /**
     * 
     * Displays an error message when an application instance of a specified class fails to add configuration objects to the server.
     * <p>
     * Failure adding {what} to the server {server}: {t}<p>
     * @param what properties to be added<p>
     * @param serverName name of the server<p>
     * @param t the complete error message<p>
     * @return a String representing the message ID and text<p>
     */
    public static String logFailureAddingComponent(String what, String serverName,
			   String appName, Throwable t)
    {
      	// appName goes third and the throwable last, after what and serverName.
      	Object args[] = {what, serverName, appName, t};
        MessageLogger.log("160033", args, "weblogic.i18n.J2EELogLocalizer");
        return "160033";
    }

    /**
     * 
     * Displays an error message when an application instance of a specified class fails to add configuration objects to the server.
     * <p>
     * Failure adding {what} to the server {server}: {t}<p>
     * @param what properties to be added<p>
     * @param serverName name of the server<p>
     * @param t the complete error message<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logFailureAddingComponentLoggable(String what,
			   String serverName,
			   String appName,
			   Throwable t)
    throws MissingResourceException
    {
      	// Same what, serverName, appName, t order as the logging twin for 160033.
      	Object args[] = {what, serverName, appName, t};
        return new Loggable("160033", args);
    }

    /**
     * 
     * Displays an error message when application or module deployment cannot find components in module.
     * <p>
     * Cannot find module {moduleName} for deployment to {target}<p>
     * @param moduleName the name of the module<p>
     * @param target the target of the deployment<p>
     * @return a String representing the message ID and text<p>
     */
    public static String logModuleNotFound(String moduleName, String target) {
        // moduleName first, target second.
        Object args[] = { moduleName, target };
        MessageLogger.log("160034", args, "weblogic.i18n.J2EELogLocalizer");
        return "160034";
    }

    /**
     * 
     * Displays an error message when application or module deployment cannot find components in module.
     * <p>
     * Cannot find module {moduleName} for deployment to {target}<p>
     * @param moduleName the name of the module<p>
     * @param target the target of the deployment<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logModuleNotFoundLoggable(String moduleName, String target)
    throws MissingResourceException
    {
        Object args[] = { moduleName, target };
        return new Loggable("160034", args);
    }

    /**
     * 
     * Displays an error message when weblogic.management.deploy.application cannot retrieve information from the specified directory.
     * <p>
     * Unable to retrieve {tag} for {modName}<p>
     * {mbe}<p>
     * @param tag identifies the source tag of the unknown exception<p>
     * @param modName name of the module<p>
     * @param mbe complete error message text<p>
     * @return a String representing the message ID and text<p>
     */
    public static String logUnableToRetrieveComponent(String tag, String modName, Throwable mbe) {
        // tag, modName, then the throwable; 160036 uses the identical layout for the update case.
        Object args[] = { tag, modName, mbe };
        MessageLogger.log("160035", args, "weblogic.i18n.J2EELogLocalizer");
        return "160035";
    }

    /**
     * 
     * Displays an error message when weblogic.management.deploy.application cannot retrieve information from the specified directory.
     * <p>
     * Unable to retrieve {tag} for {modName}<p>
     * {mbe}<p>
     * @param tag identifies the source tag of the unknown exception<p>
     * @param modName name of the module<p>
     * @param mbe complete error message text<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logUnableToRetrieveComponentLoggable(String tag, String modName, Throwable mbe)
    throws MissingResourceException
    {
        Object args[] = { tag, modName, mbe };
        return new Loggable("160035", args);
    }

    /**
     * 
     * Displays an error message when weblogic.management.deploy.application fails to update information in the specified directory.
     * <p>
     * Unable to update {tag} for {modName}<p>
     * {mbe}<p>
     * @param tag identifies the source tag of the unknown exception<p>
     * @param modName name of the module<p>
     * @param mbe complete error message text<p>
     * @return a String representing the message ID and text<p>
     */
    public static String logUnableToUpdateComponent(String tag, String modName, Throwable mbe) {
        // Same layout as 160035, but under its own ID so retrieval and update failures stay apart.
        Object args[] = { tag, modName, mbe };
        MessageLogger.log("160036", args, "weblogic.i18n.J2EELogLocalizer");
        return "160036";
    }

    /**
     * 
     * Displays an error message when weblogic.management.deploy.application fails to update information in the specified directory.
     * <p>
     * Unable to update {tag} for {modName}<p>
     * {mbe}<p>
     * @param tag identifies the source tag of the unknown exception<p>
     * @param modName name of the module<p>
     * @param mbe complete error message text<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logUnableToUpdateComponentLoggable(String tag, String modName, Throwable mbe)
    throws MissingResourceException
    {
        Object args[] = { tag, modName, mbe };
        return new Loggable("160036", args);
    }

    /**
     * 
     * Informs the user when weblogic.management.deploy is initializing.
     * <p>
     * Initializing weblogic.management.deploy<p>
     * @return a String representing the message ID and text<p>
     */
    public static String logJ2EEInitializing() {
        // An empty array, because the initializing message has no variable part.
        Object args[] = {};
        MessageLogger.log("160037", args, "weblogic.i18n.J2EELogLocalizer");
        return "160037";
    }

    /**
     * 
     * Informs the user when weblogic.management.deploy is initializing.
     * <p>
     * Initializing weblogic.management.deploy<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logJ2EEInitializingLoggable() throws MissingResourceException {
        Object args[] = {};
        return new Loggable("160037", args);
    }

    /**
     * 
     * Displays an error message when the server fails to register JavaMail configurations.
     * <p>
     * Failed to deploy mail session. The error message is:<p>
     * {t}<p>
     * @return a String representing the message ID and text<p>
     */
    public static String logFailedToDeployMailSession(Throwable t) {
        // Only the throwable is passed; no session name goes with this failure message.
        Object args[] = { t };
        MessageLogger.log("160038", args, "weblogic.i18n.J2EELogLocalizer");
        return "160038";
    }

    /**
     * 
     * Displays an error message when the server fails to register JavaMail configurations.
     * <p>
     * Failed to deploy mail session. The error message is:<p>
     * {t}<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logFailedToDeployMailSessionLoggable(Throwable t)
    throws MissingResourceException
    {
        Object args[] = { t };
        return new Loggable("160038", args);
    }

    /**
     * 
     * Displays an error message when the server fail to unregister JavaMail configurations.
     * <p>
     * Failed to undeploy mail session. The error message is:<p>
     * {t}<p>
     * @return a String representing the message ID and text<p>
     */
    public static String logFailedToUndeployMailSession(Throwable t) {
        // Only the throwable is passed, as with the deploy-side 160038.
        Object args[] = { t };
        MessageLogger.log("160039", args, "weblogic.i18n.J2EELogLocalizer");
        return "160039";
    }

    /**
     * 
     * Displays an error message when the server fail to unregister JavaMail configurations.
     * <p>
     * Failed to undeploy mail session. The error message is:<p>
     * {t}<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logFailedToUndeployMailSessionLoggable(Throwable t)
    throws MissingResourceException
    {
        Object args[] = { t };
        return new Loggable("160039", args);
    }

    /**
     * 
     * Displays a success message when the server successfully registered JavaMail configurations.
     * <p>
     * Deployed mail session: {mbeanName}<p>
     * @return a String representing the message ID and text<p>
     */
    public static String logDeployedMailSession(String mbeanName) {
        // Only the MBean name is passed, as a string.
        Object args[] = { mbeanName };
        MessageLogger.log("160040", args, "weblogic.i18n.J2EELogLocalizer");
        return "160040";
    }

    /**
     * 
     * Displays a success message when the server successfully registered JavaMail configurations.
     * <p>
     * Deployed mail session: {mbeanName}<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logDeployedMailSessionLoggable(String mbeanName)
    throws MissingResourceException
    {
        Object args[] = { mbeanName };
        return new Loggable("160040", args);
    }

    /**
     * 
     * Displays a success message when the server successfully unregistered JavaMail configurations.
     * <p>
     * Undeployed mail session: {mbeanName}<p>
     * @return a String representing the message ID and text<p>
     */
    public static String logUndeployedMailSession(String mbeanName) {
        // Only the MBean name is passed, as with the deploy-side 160040.
        Object args[] = { mbeanName };
        MessageLogger.log("160041", args, "weblogic.i18n.J2EELogLocalizer");
        return "160041";
    }

    /**
     * 
     * Displays a success message when the server successfully unregistered JavaMail configurations.
     * <p>
     * Undeployed mail session: {mbeanName}<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logUndeployedMailSessionLoggable(String mbeanName)
    throws MissingResourceException
    {
        Object args[] = { mbeanName };
        return new Loggable("160041", args);
    }

    /**
     * 
     * Informs the user when a component MBean is being created.
     * <p>
     * Creating component MBean {name} of type {type}<p>
     * @param name of the component<p>
     * @param type of the component<p>
     * @return a String representing the message ID and text<p>
     */
    public static String logCreatingCompMBean(String name,String type) {
        // name first, then type.
        Object args[] = { name, type };
        MessageLogger.log("160042", args, "weblogic.i18n.J2EELogLocalizer");
        return "160042";
    }

    /**
     * 
     * Informs the user when a component MBean is being created.
     * <p>
     * Creating component MBean {name} of type {type}<p>
     * @param name of the component<p>
     * @param type of the component<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logCreatingCompMBeanLoggable(String name,String type)
    throws MissingResourceException
    {
        Object args[] = { name, type };
        return new Loggable("160042", args);
    }

    /**
     * 
     * Displays an error message when weblogic.management.deploy.application cannot retrieve information from the specified directory.
     * <p>
     * Failed to load {moduleName} dd for {dd}<p>
     * @param moduleName name of the module<p>
     * @param dd information to be retrieved<p>
     * @return a String representing the message ID and text<p>
     */
    public static String logMissingDD(String moduleName, String dd) {
        // moduleName first, then dd.
        Object args[] = {moduleName, dd };
        MessageLogger.log("160043", args, "weblogic.i18n.J2EELogLocalizer");
        return "160043";
    }

    /**
     * 
     * Displays an error message when weblogic.management.deploy.application cannot retrieve information from the specified directory.
     * <p>
     * Failed to load <moduleName> dd for <dd><p>
     * @param moduleName name of the module<p>
     * @param dd information to be retrieved<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logMissingDDLoggable(String moduleName, String dd)
    throws MissingResourceException
    {
        Object args[] = {moduleName, dd };
        return new Loggable("160043", args);
    }

    /**
     * 
     * Displays an error message when an invalid deployment descriptor is received.
     * <p>
     * Invalid deployment descriptor:{source}<p>
     * @param source name of the server<p>
     * @return a String representing the message ID and text<p>
     */
    public static String logInvalidDeployment(String source) {
        // source is the only value this message carries.
        Object args[] = { source };
        MessageLogger.log("160044", args, "weblogic.i18n.J2EELogLocalizer");
        return "160044";
    }

    /**
     * 
     * Displays an error message when an invalid deployment descriptor is received.
     * <p>
     * Invalid deployment descriptor:{source}<p>
     * @param source name of the server<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logInvalidDeploymentLoggable(String source)
    throws MissingResourceException
    {
        Object args[] = { source };
        return new Loggable("160044", args);
    }

    /**
     * 
     * Warns that if you individually redeploy modules for one application that has more than one module, it causes those modules to be out of synch with the other modules in the same application.
     * <p>
     * Cannot redeploy module {module} individually.  To update the entire application, use the <tt>-appName</tt> option<p>
     * @param module name<p>
     * @param appName name<p>
     * @return a String representing the message ID and text<p>
     */
    public static String logCannotRedeployModuleIndividually(String module,
							     String appName)
    {
	// module first, then appName.
	Object args[] = { module, appName };
        MessageLogger.log("160045", args, "weblogic.i18n.J2EELogLocalizer");
        return "160045";
    }

    /**
     * 
     * Warns that if you individually redeploy modules for one application that has more than one module, it causes those modules to be out of synch with the other modules in the same application.
     * <p>
     * Cannot redeploy module <module> individually.  To update the entire application, use the <tt>-appName</tt> option<p>
     * @param module name<p>
     * @param appName name<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logCannotRedeployModuleIndividuallyLoggable(String module,
								       String appName)
    throws MissingResourceException
    {
	Object args[] = { module, appName };
        return new Loggable("160045", args);
    }

    /**
     *
     * Displays an error message with information to identify the application and the server to which a nested exception retrieved.
     * <p>
     * Error deploying {nm}: {app}<p>
     * {err}<p>
     * @param msg to identify the nested exception<p>
     * @param nm the name of the Java class<p>
     * @param app the name of the application<p>
     * @return a String representing the message ID and text<p>
     */
    public static String logNestedErrorDeployingApplication(String msg, String nm, String app) {
        // All three values are strings and there is no throwable, unlike 160001, so any detail of
        // the nested cause has to arrive as text in msg. msg comes first, ahead of nm and app.
        Object args[] = { msg, nm, app };
        // ID 160131 lies outside the consecutive run 160000 to 160045 used by the other pairs in
        // this class; only the Loggable twin below shares it.
        MessageLogger.log("160131", args, "weblogic.i18n.J2EELogLocalizer");
        return "160131";
    }

    /**
     *
     * Displays an error message with information to identify the application and the server to which a nested exception retrieved.
     * <p>
     * Error deploying {nm}: {app}<p>
     * {err}<p>
     * @param msg to identify the nested exception<p>
     * @param nm the name of the Java class<p>
     * @param app the name of the application<p>
     * @return a Loggable object representing the message ID and text<p>
     */
    public static Loggable logNestedErrorDeployingApplicationLoggable(String msg, String nm, String app)
    throws MissingResourceException
    {
        // Same msg, nm, app order as the logging twin for 160131.
        Object args[] = { msg, nm, app };
        return new Loggable("160131", args);
    }

}
