/*
 * Provides one pair of static methods per management message ID. The first method of each pair
 * hands the ID, an argument array in a fixed order and the bundle name
 * "weblogic.i18n.ManagementLogLocalizer" to MessageLogger.log, then returns the ID. The second
 * method, whose name ends in Loggable, logs nothing: it only wraps the same ID and the same
 * argument order in a new Loggable. The class keeps no fields, so no call depends on an earlier
 * one. Within a pair, the ID literal and the argument order must stay identical so that both forms
 * describe the same message.
 */
package weblogic.management.internal;

import weblogic.logging.Loggable;
import weblogic.logging.MessageLogger;
import weblogic.management.WebLogicObjectName;

/**
 * Has only static members and keeps nothing between calls; every method builds a fresh argument
 * array on each call.
 */
public class ManagementLogger{

    /**
     * Logs 140000 with the object name, attribute, class name and throwable in that order, then
     * returns "140000". The literal appears twice here and once in the twin below, and all three
     * must change together or the returned ID will not match the logged one.
     */
    public static String logMBeanGetAttributeInvocationTargetException( javax.management.ObjectName objectName, java.lang.String attribute, java.lang.String className, java.lang.Throwable t0 ){
        // Each call builds a new four-element array, so no array is shared between calls; a null
        // argument becomes a null element rather than being rejected here.
        MessageLogger.log("140000", new Object[]{objectName, attribute, className, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "140000";
    }
    /**
     * Builds message 140000 without logging it: the caller gets a Loggable holding the ID and the
     * same four values in the same order. MissingResourceException is unchecked, so this throws
     * clause does not force callers to catch it.
     */
    public static Loggable logMBeanGetAttributeInvocationTargetExceptionLoggable( javax.management.ObjectName objectName, java.lang.String attribute, java.lang.String className, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {objectName, attribute, className, t0};
        // No localizer bundle name is passed here, unlike the logging form; only the ID and the
        // parameters reach the Loggable constructor.
        return new Loggable("140000",parameters);
    }

    /**
     * Same four-value layout as the 140000 pair (object name, attribute, class name, throwable)
     * but with ID 140001, so the two pairs differ only in the ID that is logged and returned.
     */
    public static String logMBeanGetAttributeThrowable( javax.management.ObjectName objectName, java.lang.String attribute, java.lang.String className, java.lang.Throwable t0 ){
        MessageLogger.log("140001", new Object[]{objectName, attribute, className, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "140001";
    }
    /**
     * Loggable counterpart of 140001, carrying the identical four-element array without sending it
     * to the logger.
     */
    public static Loggable logMBeanGetAttributeThrowableLoggable( javax.management.ObjectName objectName, java.lang.String attribute, java.lang.String className, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {objectName, attribute, className, t0};
        return new Loggable("140001",parameters);
    }

    /**
     * Sends five values for 140002, with the attribute value placed between the attribute name and
     * the class name. Because value is typed Object, anything can be passed, and the reference is
     * stored as given.
     */
    public static String logMBeanSetAttributeInvocationTargetException( javax.management.ObjectName objectName, java.lang.String attribute, java.lang.Object value, java.lang.String className, java.lang.Throwable t0 ){
        MessageLogger.log("140002", new Object[]{objectName, attribute, value, className, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "140002";
    }
    /**
     * Loggable form of 140002 that keeps the five-value order; for example, (name, "Size", "10",
     * "C", t) yields parameters {name, "Size", "10", "C", t}.
     */
    public static Loggable logMBeanSetAttributeInvocationTargetExceptionLoggable( javax.management.ObjectName objectName, java.lang.String attribute, java.lang.Object value, java.lang.String className, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {objectName, attribute, value, className, t0};
        return new Loggable("140002",parameters);
    }

    /**
     * Logs 140003 with a single argument, the target object name, in a one-element array, and
     * returns that ID.
     */
    public static String logTargetsNotImplementWarning( javax.management.ObjectName target ){
        MessageLogger.log("140003", new Object[]{target}, "weblogic.i18n.ManagementLogLocalizer" );
        return "140003";
    }
    /**
     * Wraps ID 140003 and a one-element array holding target in a Loggable without logging it.
     */
    public static Loggable logTargetsNotImplementWarningLoggable( javax.management.ObjectName target )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {target};
        return new Loggable("140003",parameters);
    }

    /**
     * Logs 140004 with the listener String, then the target object name, the JMX Notification and
     * the throwable. The array holds a reference to the notification object itself.
     */
    public static String logUnregisteringNotificationListener( java.lang.String listener, javax.management.ObjectName target, javax.management.Notification notification, java.lang.Throwable t0 ){
        MessageLogger.log("140004", new Object[]{listener, target, notification, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "140004";
    }
    /**
     * Loggable form of 140004 with the same four references in the same order.
     */
    public static Loggable logUnregisteringNotificationListenerLoggable( java.lang.String listener, javax.management.ObjectName target, javax.management.Notification notification, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {listener, target, notification, t0};
        return new Loggable("140004",parameters);
    }

    /**
     * Logs 140005 with only the server name as an argument and returns the ID.
     */
    public static String logConfigFile( java.lang.String serverName ){
        MessageLogger.log("140005", new Object[]{serverName}, "weblogic.i18n.ManagementLogLocalizer" );
        return "140005";
    }
    /**
     * Returns an unlogged Loggable for 140005 whose sole parameter is serverName.
     */
    public static Loggable logConfigFileLoggable( java.lang.String serverName )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {serverName};
        return new Loggable("140005",parameters);
    }

    /**
     * Logs 140006 with the throwable as its only argument; passing null puts a null element in the
     * array, and the handling of that element is left to MessageLogger.
     */
    public static String logCreateTriggerFailed( java.lang.Throwable t0 ){
        MessageLogger.log("140006", new Object[]{t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "140006";
    }
    /**
     * Builds the Loggable for 140006 from the single throwable, without logging.
     */
    public static Loggable logCreateTriggerFailedLoggable( java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {t0};
        return new Loggable("140006",parameters);
    }

    /**
     * Logs 140007 with one throwable argument; apart from the ID, the shape matches 140006.
     */
    public static String logRepositoryNotFound( java.lang.Throwable t0 ){
        MessageLogger.log("140007", new Object[]{t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "140007";
    }
    /**
     * Loggable twin of 140007 with the one-element throwable array.
     */
    public static Loggable logRepositoryNotFoundLoggable( java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {t0};
        return new Loggable("140007",parameters);
    }

    /**
     * Logs 140008 with one throwable argument and returns "140008".
     */
    public static String logDomainSaveFailed( java.lang.Throwable t0 ){
        MessageLogger.log("140008", new Object[]{t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "140008";
    }
    /**
     * Unlogged Loggable for 140008 holding only the throwable.
     */
    public static Loggable logDomainSaveFailedLoggable( java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {t0};
        return new Loggable("140008",parameters);
    }

    /**
     * Logs 140009 with an empty Object array rather than null, so the logger receives an array
     * even though the message has no arguments.
     */
    public static String logDomainSaved(){
        MessageLogger.log("140009", new Object[]{}, "weblogic.i18n.ManagementLogLocalizer" );
        return "140009";
    }
    /**
     * Builds a Loggable for 140009 with a zero-length parameter array, matching the logging form.
     */
    public static Loggable logDomainSavedLoggable()throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {};
        return new Loggable("140009",parameters);
    }

    /**
     * Logs 140010 with only two values, the class name and then the throwable, and returns the ID.
     */
    public static String logMBeanAttributeNotFound( java.lang.String className, java.lang.Throwable t0 ){
        MessageLogger.log("140010", new Object[]{className, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "140010";
    }
    /**
     * Loggable form of 140010 with the class name at index 0 and the throwable at index 1.
     */
    public static Loggable logMBeanAttributeNotFoundLoggable( java.lang.String className, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {className, t0};
        return new Loggable("140010",parameters);
    }

    /**
     * Logs 140012 with the template first and the save directory second. Both are Strings, so the
     * compiler will not catch a call site that passes them in swapped order.
     */
    public static String logCreatingDefaultConfig( java.lang.String template, java.lang.String saveDir ){
        MessageLogger.log("140012", new Object[]{template, saveDir}, "weblogic.i18n.ManagementLogLocalizer" );
        return "140012";
    }
    /**
     * Loggable twin of 140012; it must keep template before saveDir to stay consistent with the
     * logging form.
     */
    public static Loggable logCreatingDefaultConfigLoggable( java.lang.String template, java.lang.String saveDir )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {template, saveDir};
        return new Loggable("140012",parameters);
    }

    /**
     * Logs 140013 with the domain directory as the only argument.
     */
    public static String logFailedToFindConfig( java.lang.String domainDir ){
        MessageLogger.log("140013", new Object[]{domainDir}, "weblogic.i18n.ManagementLogLocalizer" );
        return "140013";
    }
    /**
     * Returns an unlogged Loggable for 140013 carrying domainDir.
     */
    public static Loggable logFailedToFindConfigLoggable( java.lang.String domainDir )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {domainDir};
        return new Loggable("140013",parameters);
    }

    /**
     * Logs 141000 with five values: the application object name, deployment name, module URI,
     * deployment URL and the exception. The three middle Strings share a type, so their order is
     * not checked by the compiler. The last parameter is Exception, narrower than the Throwable
     * many methods here accept.
     */
    public static String logApplicationModuleInitializationError( javax.management.ObjectName appObject, java.lang.String deploymentName, java.lang.String moduleURI, java.lang.String deploymentURL, java.lang.Exception e0 ){
        MessageLogger.log("141000", new Object[]{appObject, deploymentName, moduleURI, deploymentURL, e0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141000";
    }
    /**
     * Loggable form of 141000 with the same five values in the same order.
     */
    public static Loggable logApplicationModuleInitializationErrorLoggable( javax.management.ObjectName appObject, java.lang.String deploymentName, java.lang.String moduleURI, java.lang.String deploymentURL, java.lang.Exception e0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {appObject, deploymentName, moduleURI, deploymentURL, e0};
        return new Loggable("141000",parameters);
    }

    /**
     * Logs 141001 with two object names, the parent first and the state-update driver second,
     * followed by the deployment file and the throwable.
     */
    public static String logDeploymentUpdateError( javax.management.ObjectName parent, javax.management.ObjectName stateUpdateDriver, java.lang.String deploymentFile, java.lang.Throwable t0 ){
        MessageLogger.log("141001", new Object[]{parent, stateUpdateDriver, deploymentFile, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141001";
    }
    /**
     * Builds the unlogged Loggable for 141001 from the same four arguments.
     */
    public static Loggable logDeploymentUpdateErrorLoggable( javax.management.ObjectName parent, javax.management.ObjectName stateUpdateDriver, java.lang.String deploymentFile, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {parent, stateUpdateDriver, deploymentFile, t0};
        return new Loggable("141001",parameters);
    }

    /**
     * Logs 141002 with the application name and the exception. The second parameter is typed
     * MalformedURLException, so only that exception or a subclass can be passed.
     */
    public static String logUnableToCreateApplicationURL( java.lang.String applicationName, java.net.MalformedURLException mue ){
        MessageLogger.log("141002", new Object[]{applicationName, mue}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141002";
    }
    /**
     * Loggable form of 141002, with the MalformedURLException at index 1.
     */
    public static Loggable logUnableToCreateApplicationURLLoggable( java.lang.String applicationName, java.net.MalformedURLException mue )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {applicationName, mue};
        return new Loggable("141002",parameters);
    }

    /**
     * Logs 141003 with the application object name, a path and an exception.
     */
    public static String logErrorParsingApplicationXML( javax.management.ObjectName appObject, java.lang.String path, java.lang.Exception e0 ){
        MessageLogger.log("141003", new Object[]{appObject, path, e0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141003";
    }
    /**
     * Unlogged Loggable for 141003 with appObject, path and e0.
     */
    public static Loggable logErrorParsingApplicationXMLLoggable( javax.management.ObjectName appObject, java.lang.String path, java.lang.Exception e0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {appObject, path, e0};
        return new Loggable("141003",parameters);
    }

    /**
     * Logs 141004 using the same object-name, path, exception layout as 141003; the two differ
     * only in ID.
     */
    public static String logIOExceptionOpeningApplication( javax.management.ObjectName appObject, java.lang.String path, java.lang.Exception e0 ){
        MessageLogger.log("141004", new Object[]{appObject, path, e0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141004";
    }
    /**
     * Loggable twin of 141004, identical in layout to the 141003 twin apart from the ID.
     */
    public static Loggable logIOExceptionOpeningApplicationLoggable( javax.management.ObjectName appObject, java.lang.String path, java.lang.Exception e0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {appObject, path, e0};
        return new Loggable("141004",parameters);
    }

    /**
     * Logs 141005, again with object name, path and exception in that order.
     */
    public static String logErrorArchivingExplodedApplication( javax.management.ObjectName appObject, java.lang.String path, java.lang.Exception e0 ){
        MessageLogger.log("141005", new Object[]{appObject, path, e0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141005";
    }
    /**
     * Builds the 141005 Loggable without sending it to the logger.
     */
    public static Loggable logErrorArchivingExplodedApplicationLoggable( javax.management.ObjectName appObject, java.lang.String path, java.lang.Exception e0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {appObject, path, e0};
        return new Loggable("141005",parameters);
    }

    /**
     * Logs 141006 with the object name and path only; no exception is part of this message.
     */
    public static String logApplicationFileNotFound( javax.management.ObjectName appObject, java.lang.String path ){
        MessageLogger.log("141006", new Object[]{appObject, path}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141006";
    }
    /**
     * Loggable form of 141006 with a two-element array.
     */
    public static Loggable logApplicationFileNotFoundLoggable( javax.management.ObjectName appObject, java.lang.String path )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {appObject, path};
        return new Loggable("141006",parameters);
    }

    /**
     * Logs 141007 with five values: component object name, component name, type, path and
     * throwable. The three middle Strings are in an order the compiler does not check.
     */
    public static String logErrorArchivingComponentForDistribution( javax.management.ObjectName compObject, java.lang.String componentName, java.lang.String type, java.lang.String path, java.lang.Throwable t0 ){
        MessageLogger.log("141007", new Object[]{compObject, componentName, type, path, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141007";
    }
    /**
     * Unlogged Loggable for 141007 with the five values in the same order.
     */
    public static Loggable logErrorArchivingComponentForDistributionLoggable( javax.management.ObjectName compObject, java.lang.String componentName, java.lang.String type, java.lang.String path, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {compObject, componentName, type, path, t0};
        return new Loggable("141007",parameters);
    }

    /**
     * Logs 141008 with the component object name, component info, the ip String and the throwable;
     * ip is passed through as whatever String the caller supplies.
     */
    public static String logErrorProcessingComponentDistributionRequest( javax.management.ObjectName compObject, java.lang.String componentInfo, java.lang.String ip, java.lang.Throwable t0 ){
        MessageLogger.log("141008", new Object[]{compObject, componentInfo, ip, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141008";
    }
    /**
     * Loggable form of 141008, keeping ip at index 2.
     */
    public static Loggable logErrorProcessingComponentDistributionRequestLoggable( javax.management.ObjectName compObject, java.lang.String componentInfo, java.lang.String ip, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {compObject, componentInfo, ip, t0};
        return new Loggable("141008",parameters);
    }

    /**
     * Logs 141009 with a message String and a throwable.
     */
    public static String logErrorInFileDistributionServlet( java.lang.String msg, java.lang.Throwable t0 ){
        MessageLogger.log("141009", new Object[]{msg, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141009";
    }
    /**
     * Returns the unlogged 141009 Loggable with msg then t0.
     */
    public static Loggable logErrorInFileDistributionServletLoggable( java.lang.String msg, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {msg, t0};
        return new Loggable("141009",parameters);
    }

    /**
     * Logs 141010 with two Strings, msg then ip; swapping them at a call site would still compile.
     */
    public static String logBadRequestInFileDistributionServlet( java.lang.String msg, java.lang.String ip ){
        MessageLogger.log("141010", new Object[]{msg, ip}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141010";
    }
    /**
     * Loggable twin of 141010 with msg at index 0 and ip at index 1.
     */
    public static Loggable logBadRequestInFileDistributionServletLoggable( java.lang.String msg, java.lang.String ip )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {msg, ip};
        return new Loggable("141010",parameters);
    }

    /**
     * Logs 141011 with a single path argument.
     */
    public static String logFileNotFoundProcessingFileRealmRequest( java.lang.String path ){
        MessageLogger.log("141011", new Object[]{path}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141011";
    }
    /**
     * Builds the 141011 Loggable holding only path.
     */
    public static Loggable logFileNotFoundProcessingFileRealmRequestLoggable( java.lang.String path )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {path};
        return new Loggable("141011",parameters);
    }

    /**
     * Logs 141012 with two ObjectName values, the application first and the mbean second, followed
     * by the throwable.
     */
    public static String logErrorDeployingInstalledApplication( javax.management.ObjectName appObject, javax.management.ObjectName mbean, java.lang.Throwable t0 ){
        MessageLogger.log("141012", new Object[]{appObject, mbean, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141012";
    }
    /**
     * Loggable form of 141012 with the two object names kept in the same order.
     */
    public static Loggable logErrorDeployingInstalledApplicationLoggable( javax.management.ObjectName appObject, javax.management.ObjectName mbean, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {appObject, mbean, t0};
        return new Loggable("141012",parameters);
    }

    /**
     * Logs 141013 with a uri String and a throwable; 141042 further down has exactly the same
     * parameter shape, so choosing between them changes only the ID.
     */
    public static String logErrorDeployingApplication( java.lang.String uri, java.lang.Throwable t0 ){
        MessageLogger.log("141013", new Object[]{uri, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141013";
    }
    /**
     * Unlogged Loggable for 141013.
     */
    public static Loggable logErrorDeployingApplicationLoggable( java.lang.String uri, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {uri, t0};
        return new Loggable("141013",parameters);
    }

    /**
     * Logs 141014 with the directory path and the throwable.
     */
    public static String logErrorCleaningUpApplicationTempDir( java.lang.String dirPath, java.lang.Throwable t0 ){
        MessageLogger.log("141014", new Object[]{dirPath, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141014";
    }
    /**
     * Loggable twin of 141014 with dirPath then t0.
     */
    public static Loggable logErrorCleaningUpApplicationTempDirLoggable( java.lang.String dirPath, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {dirPath, t0};
        return new Loggable("141014",parameters);
    }

    /**
     * Logs 141015 with a single file path.
     */
    public static String logUnableToCreateApplicationTempDir( java.lang.String filePath ){
        MessageLogger.log("141015", new Object[]{filePath}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141015";
    }
    /**
     * Builds the 141015 Loggable from filePath alone.
     */
    public static Loggable logUnableToCreateApplicationTempDirLoggable( java.lang.String filePath )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {filePath};
        return new Loggable("141015",parameters);
    }

    /**
     * Logs 141016 with the application object name and a throwable.
     */
    public static String logErrorLoadingApplication( javax.management.ObjectName appObject, java.lang.Throwable t0 ){
        MessageLogger.log("141016", new Object[]{appObject, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141016";
    }
    /**
     * Loggable form of 141016 with a two-element array.
     */
    public static Loggable logErrorLoadingApplicationLoggable( javax.management.ObjectName appObject, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {appObject, t0};
        return new Loggable("141016",parameters);
    }

    /**
     * Logs 141017 with wsName, appPath and the throwable in that order.
     */
    public static String logWebServerNotFoundForDefaultWebApp( java.lang.String wsName, java.lang.String appPath, java.lang.Throwable t0 ){
        MessageLogger.log("141017", new Object[]{wsName, appPath, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141017";
    }
    /**
     * Unlogged Loggable for 141017.
     */
    public static Loggable logWebServerNotFoundForDefaultWebAppLoggable( java.lang.String wsName, java.lang.String appPath, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {wsName, appPath, t0};
        return new Loggable("141017",parameters);
    }

    /**
     * Logs 141018 with wsName and appPath only, the same leading pair as 141017 without the
     * throwable.
     */
    public static String logIncorrectApplicationForDefaultWebApp( java.lang.String wsName, java.lang.String appPath ){
        MessageLogger.log("141018", new Object[]{wsName, appPath}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141018";
    }
    /**
     * Loggable twin of 141018.
     */
    public static Loggable logIncorrectApplicationForDefaultWebAppLoggable( java.lang.String wsName, java.lang.String appPath )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {wsName, appPath};
        return new Loggable("141018",parameters);
    }

    /**
     * Logs 141019 with the retry count boxed into an Integer at index 0, then the name and
     * throwable; for example, (3, "app", t) sends {Integer 3, "app", t} and returns "141019". The
     * boxing is needed because an Object array can only hold references.
     */
    public static String logErrorRetryingToDeployApplication( int retrycount, java.lang.String name, java.lang.Throwable t0 ){
        MessageLogger.log("141019", new Object[]{new Integer(retrycount), name, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141019";
    }
    /**
     * Boxes the count the same way as the logging form, so both carry an Integer at index 0.
     */
    public static Loggable logErrorRetryingToDeployApplicationLoggable( int retrycount, java.lang.String name, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {new Integer(retrycount), name, t0};
        return new Loggable("141019",parameters);
    }

    /**
     * Logs 141020 with only a throwable.
     */
    public static String logErrorCreatingDomainLogHandler( java.lang.Throwable t0 ){
        MessageLogger.log("141020", new Object[]{t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141020";
    }
    /**
     * Loggable form of 141020 holding the single throwable.
     */
    public static Loggable logErrorCreatingDomainLogHandlerLoggable( java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {t0};
        return new Loggable("141020",parameters);
    }

    /**
     * Logs 141021 with the property String as the sole argument.
     */
    public static String logClusterPropertyIgnoreBecauseNoClusterConfigured( java.lang.String property ){
        MessageLogger.log("141021", new Object[]{property}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141021";
    }
    /**
     * Unlogged Loggable for 141021.
     */
    public static Loggable logClusterPropertyIgnoreBecauseNoClusterConfiguredLoggable( java.lang.String property )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {property};
        return new Loggable("141021",parameters);
    }

    /**
     * Logs 141022 with the from String and a throwable.
     */
    public static String logInternalManagementException( java.lang.String from, java.lang.Throwable t0 ){
        MessageLogger.log("141022", new Object[]{from, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141022";
    }
    /**
     * Loggable twin of 141022 with from at index 0.
     */
    public static Loggable logInternalManagementExceptionLoggable( java.lang.String from, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {from, t0};
        return new Loggable("141022",parameters);
    }

    /**
     * Logs 141023 with five values; the current value comes before the old value here, the reverse
     * of the old-then-new order used by 141039.
     */
    public static String logMBeanProxySetAttributeError( javax.management.ObjectName objectName, java.lang.String attribute, java.lang.Object currentValue, java.lang.Object oldValue, java.lang.Throwable t0 ){
        MessageLogger.log("141023", new Object[]{objectName, attribute, currentValue, oldValue, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141023";
    }
    /**
     * Loggable form of 141023, keeping currentValue at index 2 and oldValue at index 3.
     */
    public static Loggable logMBeanProxySetAttributeErrorLoggable( javax.management.ObjectName objectName, java.lang.String attribute, java.lang.Object currentValue, java.lang.Object oldValue, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {objectName, attribute, currentValue, oldValue, t0};
        return new Loggable("141023",parameters);
    }

    /**
     * Logs 141024 with an empty argument array.
     */
    public static String logDiscoverManagedServerNotAdminError(){
        MessageLogger.log("141024", new Object[]{}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141024";
    }
    /**
     * Builds a Loggable for 141024 with no parameters.
     */
    public static Loggable logDiscoverManagedServerNotAdminErrorLoggable()throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {};
        return new Loggable("141024",parameters);
    }

    /**
     * Logs 141025 with the int port boxed at index 0, then the cache file name, the input line and
     * the throwable; a port of 7001 becomes Integer 7001 in the array.
     */
    public static String logBadListenPortInCacheFile( int port, java.lang.String cacheFileName, java.lang.String inputLine, java.lang.Throwable t0 ){
        MessageLogger.log("141025", new Object[]{new Integer(port), cacheFileName, inputLine, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141025";
    }
    /**
     * Loggable form of 141025 that boxes port the same way.
     */
    public static Loggable logBadListenPortInCacheFileLoggable( int port, java.lang.String cacheFileName, java.lang.String inputLine, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {new Integer(port), cacheFileName, inputLine, t0};
        return new Loggable("141025",parameters);
    }

    /**
     * Logs 141026 with the line number boxed at index 0, followed by the cache file name, the
     * input line and the throwable, the same layout as 141025.
     */
    public static String logBadLineFormatInCacheFile( int lineNum, java.lang.String cacheFileName, java.lang.String inputLine, java.lang.Throwable t0 ){
        MessageLogger.log("141026", new Object[]{new Integer(lineNum), cacheFileName, inputLine, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141026";
    }
    /**
     * Loggable twin of 141026 with the boxed line number first.
     */
    public static Loggable logBadLineFormatInCacheFileLoggable( int lineNum, java.lang.String cacheFileName, java.lang.String inputLine, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {new Integer(lineNum), cacheFileName, inputLine, t0};
        return new Loggable("141026",parameters);
    }

    /**
     * Logs 141027 with the int port last; it is boxed and placed at index 2, after sName and
     * cacheFileName.
     */
    public static String logServerNoLongerInConfiguration( java.lang.String sName, java.lang.String cacheFileName, int port ){
        MessageLogger.log("141027", new Object[]{sName, cacheFileName, new Integer(port)}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141027";
    }
    /**
     * Loggable form of 141027 with the boxed port kept at index 2.
     */
    public static Loggable logServerNoLongerInConfigurationLoggable( java.lang.String sName, java.lang.String cacheFileName, int port )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {sName, cacheFileName, new Integer(port)};
        return new Loggable("141027",parameters);
    }

    /**
     * Logs 141028 with name, serverUrl, the retry count boxed at index 2, and the throwable at
     * index 3.
     */
    public static String logManagedJNDILookupFail( java.lang.String name, java.lang.String serverUrl, int retrycount, java.lang.Throwable t0 ){
        MessageLogger.log("141028", new Object[]{name, serverUrl, new Integer(retrycount), t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141028";
    }
    /**
     * Unlogged Loggable for 141028 with the same boxing and order.
     */
    public static Loggable logManagedJNDILookupFailLoggable( java.lang.String name, java.lang.String serverUrl, int retrycount, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {name, serverUrl, new Integer(retrycount), t0};
        return new Loggable("141028",parameters);
    }

    /**
     * Logs 141029 with the server name, the cache file name and the throwable.
     */
    public static String logManagedReconnectToAdminFail( java.lang.String serverName, java.lang.String cacheFileName, java.lang.Throwable t0 ){
        MessageLogger.log("141029", new Object[]{serverName, cacheFileName, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141029";
    }
    /**
     * Loggable twin of 141029.
     */
    public static Loggable logManagedReconnectToAdminFailLoggable( java.lang.String serverName, java.lang.String cacheFileName, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {serverName, cacheFileName, t0};
        return new Loggable("141029",parameters);
    }

    /**
     * Logs 141030 with no arguments, passing an empty array.
     */
    public static String logDiscoverManagedServerStarted(){
        MessageLogger.log("141030", new Object[]{}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141030";
    }
    /**
     * Loggable for 141030 with a zero-length parameter array.
     */
    public static Loggable logDiscoverManagedServerStartedLoggable()throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {};
        return new Loggable("141030",parameters);
    }

    /**
     * Logs 141031 with serverName, url and totalWait boxed at index 2; 141059 uses exactly the
     * same parameter shape.
     */
    public static String logDiscoveringManagedServer( java.lang.String serverName, java.lang.String url, int totalWait ){
        MessageLogger.log("141031", new Object[]{serverName, url, new Integer(totalWait)}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141031";
    }
    /**
     * Loggable form of 141031 with the boxed wait value last.
     */
    public static Loggable logDiscoveringManagedServerLoggable( java.lang.String serverName, java.lang.String url, int totalWait )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {serverName, url, new Integer(totalWait)};
        return new Loggable("141031",parameters);
    }

    /**
     * Logs 141032 with name, address and the int port boxed at index 2.
     */
    public static String logRegisteringManagedServer( java.lang.String name, java.lang.String address, int port ){
        MessageLogger.log("141032", new Object[]{name, address, new Integer(port)}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141032";
    }
    /**
     * Unlogged Loggable for 141032.
     */
    public static Loggable logRegisteringManagedServerLoggable( java.lang.String name, java.lang.String address, int port )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {name, address, new Integer(port)};
        return new Loggable("141032",parameters);
    }

    /**
     * Logs 141033 with the factory typed as Object, so any reference is accepted, followed by the
     * mbean name and the throwable.
     */
    public static String logErrorImportingAdminMBean( java.lang.Object adminMBeanFactory, java.lang.String mbeanname, java.lang.Throwable t0 ){
        MessageLogger.log("141033", new Object[]{adminMBeanFactory, mbeanname, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141033";
    }
    /**
     * Loggable twin of 141033 with the same three references.
     */
    public static Loggable logErrorImportingAdminMBeanLoggable( java.lang.Object adminMBeanFactory, java.lang.String mbeanname, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {adminMBeanFactory, mbeanname, t0};
        return new Loggable("141033",parameters);
    }

    /**
     * Logs 141034 with one key/value pair, key first.
     */
    public static String logJavaSystemProperty( java.lang.String key, java.lang.String value ){
        MessageLogger.log("141034", new Object[]{key, value}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141034";
    }
    /**
     * Loggable form of 141034 with key at index 0 and value at index 1.
     */
    public static Loggable logJavaSystemPropertyLoggable( java.lang.String key, java.lang.String value )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {key, value};
        return new Loggable("141034",parameters);
    }

    /**
     * Logs 141035 with the name as the only argument.
     */
    public static String logEmptyApplicationWarning( java.lang.String name ){
        MessageLogger.log("141035", new Object[]{name}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141035";
    }
    /**
     * Unlogged Loggable for 141035.
     */
    public static Loggable logEmptyApplicationWarningLoggable( java.lang.String name )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {name};
        return new Loggable("141035",parameters);
    }

    /**
     * Logs 141036 with a single throwable.
     */
    public static String logErrorCreatingDomainRuntime( java.lang.Throwable t0 ){
        MessageLogger.log("141036", new Object[]{t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141036";
    }
    /**
     * Loggable twin of 141036.
     */
    public static Loggable logErrorCreatingDomainRuntimeLoggable( java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {t0};
        return new Loggable("141036",parameters);
    }

    /**
     * Logs 141037 with a single path.
     */
    public static String logFileNotFoundProcessingServerCertificateRequest( java.lang.String path ){
        MessageLogger.log("141037", new Object[]{path}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141037";
    }
    /**
     * Builds the 141037 Loggable from path.
     */
    public static Loggable logFileNotFoundProcessingServerCertificateRequestLoggable( java.lang.String path )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {path};
        return new Loggable("141037",parameters);
    }

    /**
     * Logs 141038 with a single path, the same shape as 141037 under a different ID.
     */
    public static String logFileNotFoundProcessingServerCertificateChainRequest( java.lang.String path ){
        MessageLogger.log("141038", new Object[]{path}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141038";
    }
    /**
     * Loggable form of 141038.
     */
    public static Loggable logFileNotFoundProcessingServerCertificateChainRequestLoggable( java.lang.String path )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {path};
        return new Loggable("141038",parameters);
    }

    /**
     * Logs 141039 with username, attribute, old value and new value, all Strings, so their order
     * at call sites is not checked by the compiler.
     */
    public static String logAdminAttributeChange( java.lang.String username, java.lang.String attribute, java.lang.String oldVal, java.lang.String newVal ){
        MessageLogger.log("141039", new Object[]{username, attribute, oldVal, newVal}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141039";
    }
    /**
     * Loggable twin of 141039 keeping oldVal before newVal.
     */
    public static Loggable logAdminAttributeChangeLoggable( java.lang.String username, java.lang.String attribute, java.lang.String oldVal, java.lang.String newVal )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {username, attribute, oldVal, newVal};
        return new Loggable("141039",parameters);
    }

    /**
     * Logs 141040 with the application object name and an Exception.
     */
    public static String logInvalidPathOpeningAppl( javax.management.ObjectName appObject, java.lang.Exception e0 ){
        MessageLogger.log("141040", new Object[]{appObject, e0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141040";
    }
    /**
     * Unlogged Loggable for 141040.
     */
    public static Loggable logInvalidPathOpeningApplLoggable( javax.management.ObjectName appObject, java.lang.Exception e0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {appObject, e0};
        return new Loggable("141040",parameters);
    }

    /**
     * Logs 141041 with the application name and a throwable.
     */
    public static String logDeployFailedForInternalApp( java.lang.String appName, java.lang.Throwable t0 ){
        MessageLogger.log("141041", new Object[]{appName, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141041";
    }
    /**
     * Loggable form of 141041.
     */
    public static Loggable logDeployFailedForInternalAppLoggable( java.lang.String appName, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {appName, t0};
        return new Loggable("141041",parameters);
    }

    /**
     * Logs 141042, with the same uri-and-throwable shape as 141013.
     */
    public static String logErrorDeployingApplicationAny( java.lang.String uri, java.lang.Throwable t0 ){
        MessageLogger.log("141042", new Object[]{uri, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141042";
    }
    /**
     * Loggable twin of 141042.
     */
    public static Loggable logErrorDeployingApplicationAnyLoggable( java.lang.String uri, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {uri, t0};
        return new Loggable("141042",parameters);
    }

    /**
     * Logs 141043 with the application name, its directory and the throwable.
     */
    public static String logErrorDeployingApplicationDirectory( java.lang.String applicationName, java.lang.String applicationDirectory, java.lang.Throwable t0 ){
        MessageLogger.log("141043", new Object[]{applicationName, applicationDirectory, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141043";
    }
    /**
     * Unlogged Loggable for 141043 with the three values in order.
     */
    public static Loggable logErrorDeployingApplicationDirectoryLoggable( java.lang.String applicationName, java.lang.String applicationDirectory, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {applicationName, applicationDirectory, t0};
        return new Loggable("141043",parameters);
    }

    /**
     * Logs 141044 with the boxed retry count at index 1, between the name and the throwable,
     * unlike 141019, where the count comes first.
     */
    public static String logErrorDeployingApplicationRetry( java.lang.String applicationName, int retries, java.lang.Throwable t0 ){
        MessageLogger.log("141044", new Object[]{applicationName, new Integer(retries), t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141044";
    }
    /**
     * Loggable form of 141044 with Integer retries kept at index 1.
     */
    public static Loggable logErrorDeployingApplicationRetryLoggable( java.lang.String applicationName, int retries, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {applicationName, new Integer(retries), t0};
        return new Loggable("141044",parameters);
    }

    /**
     * Logs 141045 with the webapp String as the only argument.
     */
    public static String logDeployingDefaultWebAppWarning( java.lang.String webapp ){
        MessageLogger.log("141045", new Object[]{webapp}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141045";
    }
    /**
     * Loggable twin of 141045.
     */
    public static Loggable logDeployingDefaultWebAppWarningLoggable( java.lang.String webapp )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {webapp};
        return new Loggable("141045",parameters);
    }

    /**
     * Logs 141046 with resource then server.
     */
    public static String logDeploymentUnitNotFound( java.lang.String resource, java.lang.String server ){
        MessageLogger.log("141046", new Object[]{resource, server}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141046";
    }
    /**
     * Unlogged Loggable for 141046.
     */
    public static Loggable logDeploymentUnitNotFoundLoggable( java.lang.String resource, java.lang.String server )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {resource, server};
        return new Loggable("141046",parameters);
    }

    /**
     * Logs 141047 with filePath then directory; 141058 uses the same two-String shape.
     */
    public static String logUnableToCloseAndPurgeFile( java.lang.String filePath, java.lang.String directory ){
        MessageLogger.log("141047", new Object[]{filePath, directory}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141047";
    }
    /**
     * Loggable form of 141047.
     */
    public static Loggable logUnableToCloseAndPurgeFileLoggable( java.lang.String filePath, java.lang.String directory )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {filePath, directory};
        return new Loggable("141047",parameters);
    }

    /**
     * Logs 141048 with the application name, the descriptor location and an Exception.
     */
    public static String logUnableToReadDescriptor( java.lang.String appName, java.lang.String ddXmlLocation, java.lang.Exception e0 ){
        MessageLogger.log("141048", new Object[]{appName, ddXmlLocation, e0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141048";
    }
    /**
     * Loggable twin of 141048.
     */
    public static Loggable logUnableToReadDescriptorLoggable( java.lang.String appName, java.lang.String ddXmlLocation, java.lang.Exception e0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {appName, ddXmlLocation, e0};
        return new Loggable("141048",parameters);
    }

    /**
     * Logs 141049 with the application object name and two location Strings, the primary first and
     * the alternate second.
     */
    public static String logNoModulesInApplication( javax.management.ObjectName appObject, java.lang.String ddXmlLocation, java.lang.String altLocation ){
        MessageLogger.log("141049", new Object[]{appObject, ddXmlLocation, altLocation}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141049";
    }
    /**
     * Unlogged Loggable for 141049.
     */
    public static Loggable logNoModulesInApplicationLoggable( javax.management.ObjectName appObject, java.lang.String ddXmlLocation, java.lang.String altLocation )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {appObject, ddXmlLocation, altLocation};
        return new Loggable("141049",parameters);
    }

    /**
     * Logs 141050 with the application object name and a Throwable-typed e0.
     */
    public static String logUnableToDeleteApplication( javax.management.ObjectName appObject, java.lang.Throwable e0 ){
        MessageLogger.log("141050", new Object[]{appObject, e0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141050";
    }
    /**
     * Loggable form of 141050.
     */
    public static Loggable logUnableToDeleteApplicationLoggable( javax.management.ObjectName appObject, java.lang.Throwable e0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {appObject, e0};
        return new Loggable("141050",parameters);
    }

    /**
     * Logs 141051 with the action String alone.
     */
    public static String logNodeManagerError( java.lang.String action ){
        MessageLogger.log("141051", new Object[]{action}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141051";
    }
    /**
     * Loggable twin of 141051.
     */
    public static Loggable logNodeManagerErrorLoggable( java.lang.String action )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {action};
        return new Loggable("141051",parameters);
    }

    /**
     * Logs 141052 with no arguments.
     */
    public static String logPollerStarted(){
        MessageLogger.log("141052", new Object[]{}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141052";
    }
    /**
     * Loggable for 141052 with an empty parameter array.
     */
    public static Loggable logPollerStartedLoggable()throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {};
        return new Loggable("141052",parameters);
    }

    /**
     * Logs 141053 with no arguments; apart from the ID it is identical to 141052.
     */
    public static String logPollerNotStarted(){
        MessageLogger.log("141053", new Object[]{}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141053";
    }
    /**
     * Loggable for 141053 with an empty parameter array.
     */
    public static Loggable logPollerNotStartedLoggable()throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {};
        return new Loggable("141053",parameters);
    }

    /**
     * Logs 141054 with the method String and an Exception.
     */
    public static String logNoSetPermissions( java.lang.String method, java.lang.Exception e0 ){
        MessageLogger.log("141054", new Object[]{method, e0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141054";
    }
    /**
     * Unlogged Loggable for 141054.
     */
    public static Loggable logNoSetPermissionsLoggable( java.lang.String method, java.lang.Exception e0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {method, e0};
        return new Loggable("141054",parameters);
    }

    /**
     * Logs 141055 with four Strings (filePath, directory, readAccess, writeAccess) followed by the
     * Exception; the four Strings can be swapped at a call site without a compile error.
     */
    public static String logSetFailed( java.lang.String filePath, java.lang.String directory, java.lang.String readAccess, java.lang.String writeAccess, java.lang.Exception e0 ){
        MessageLogger.log("141055", new Object[]{filePath, directory, readAccess, writeAccess, e0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141055";
    }
    /**
     * Loggable form of 141055 with the same five values.
     */
    public static Loggable logSetFailedLoggable( java.lang.String filePath, java.lang.String directory, java.lang.String readAccess, java.lang.String writeAccess, java.lang.Exception e0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {filePath, directory, readAccess, writeAccess, e0};
        return new Loggable("141055",parameters);
    }

    /**
     * Logs 141056 with the application object name and an Exception only, without the path that
     * 141004 carries.
     */
    public static String logIOExceptionOpeningApplicationNULLPath( javax.management.ObjectName appObject, java.lang.Exception e0 ){
        MessageLogger.log("141056", new Object[]{appObject, e0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141056";
    }
    /**
     * Loggable twin of 141056.
     */
    public static Loggable logIOExceptionOpeningApplicationNULLPathLoggable( javax.management.ObjectName appObject, java.lang.Exception e0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {appObject, e0};
        return new Loggable("141056",parameters);
    }

    /**
     * Logs 141057 with the application object name and an Exception.
     */
    public static String logApplicationDeploymentLoadError( javax.management.ObjectName appObject, java.lang.Exception e0 ){
        MessageLogger.log("141057", new Object[]{appObject, e0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141057";
    }
    /**
     * Unlogged Loggable for 141057.
     */
    public static Loggable logApplicationDeploymentLoadErrorLoggable( javax.management.ObjectName appObject, java.lang.Exception e0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {appObject, e0};
        return new Loggable("141057",parameters);
    }

    /**
     * Logs 141058 with filePath then directory, the same shape as 141047.
     */
    public static String logInvalidRootDirectory( java.lang.String filePath, java.lang.String directory ){
        MessageLogger.log("141058", new Object[]{filePath, directory}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141058";
    }
    /**
     * Loggable form of 141058.
     */
    public static Loggable logInvalidRootDirectoryLoggable( java.lang.String filePath, java.lang.String directory )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {filePath, directory};
        return new Loggable("141058",parameters);
    }

    /**
     * Logs 141059 with serverName, url and the boxed totalWait, mirroring 141031 under a different
     * ID.
     */
    public static String logDiscoveredManagedServer( java.lang.String serverName, java.lang.String url, int totalWait ){
        MessageLogger.log("141059", new Object[]{serverName, url, new Integer(totalWait)}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141059";
    }
    /**
     * Loggable twin of 141059 with the boxed value at index 2.
     */
    public static Loggable logDiscoveredManagedServerLoggable( java.lang.String serverName, java.lang.String url, int totalWait )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {serverName, url, new Integer(totalWait)};
        return new Loggable("141059",parameters);
    }

    /**
     * Logs 141060 with the server name and a path.
     */
    public static String logManagedReconnectToAdminSuccess( java.lang.String servername, java.lang.String path ){
        MessageLogger.log("141060", new Object[]{servername, path}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141060";
    }
    /**
     * Unlogged Loggable for 141060.
     */
    public static Loggable logManagedReconnectToAdminSuccessLoggable( java.lang.String servername, java.lang.String path )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {servername, path};
        return new Loggable("141060",parameters);
    }

    /**
     * Logs 141061 with the application name and the application path.
     */
    public static String logInvalidPath( java.lang.String appName, java.lang.String applicationPath ){
        MessageLogger.log("141061", new Object[]{appName, applicationPath}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141061";
    }
    /**
     * Loggable form of 141061.
     */
    public static Loggable logInvalidPathLoggable( java.lang.String appName, java.lang.String applicationPath )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {appName, applicationPath};
        return new Loggable("141061",parameters);
    }

    /**
     * Logs 141062 with the object name followed by three Strings: attribute, username and
     * requiredRoles.
     */
    public static String logNoAccess( javax.management.ObjectName appObject, java.lang.String attribute, java.lang.String username, java.lang.String requiredRoles ){
        MessageLogger.log("141062", new Object[]{appObject, attribute, username, requiredRoles}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141062";
    }
    /**
     * Loggable twin of 141062.
     */
    public static Loggable logNoAccessLoggable( javax.management.ObjectName appObject, java.lang.String attribute, java.lang.String username, java.lang.String requiredRoles )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {appObject, attribute, username, requiredRoles};
        return new Loggable("141062",parameters);
    }

    /**
     * Logs 141063 with the object name, class name and uri.
     */
    public static String logNoMBeanAccess( javax.management.ObjectName appObject, java.lang.String className, java.lang.String uri ){
        MessageLogger.log("141063", new Object[]{appObject, className, uri}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141063";
    }
    /**
     * Unlogged Loggable for 141063.
     */
    public static Loggable logNoMBeanAccessLoggable( javax.management.ObjectName appObject, java.lang.String className, java.lang.String uri )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {appObject, className, uri};
        return new Loggable("141063",parameters);
    }

    /**
     * Logs 141064 with five values: object name, op, className, uri and a Throwable.
     */
    public static String logMBeanException( javax.management.ObjectName appObject, java.lang.String op, java.lang.String className, java.lang.String uri, java.lang.Throwable e0 ){
        MessageLogger.log("141064", new Object[]{appObject, op, className, uri, e0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141064";
    }
    /**
     * Loggable form of 141064.
     */
    public static Loggable logMBeanExceptionLoggable( javax.management.ObjectName appObject, java.lang.String op, java.lang.String className, java.lang.String uri, java.lang.Throwable e0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {appObject, op, className, uri, e0};
        return new Loggable("141064",parameters);
    }

    /**
     * Logs 141065 with the same five-value layout as 141064; only the ID differs.
     */
    public static String logReflectionException( javax.management.ObjectName appObject, java.lang.String op, java.lang.String className, java.lang.String uri, java.lang.Throwable e0 ){
        MessageLogger.log("141065", new Object[]{appObject, op, className, uri, e0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141065";
    }
    /**
     * Loggable twin of 141065.
     */
    public static Loggable logReflectionExceptionLoggable( javax.management.ObjectName appObject, java.lang.String op, java.lang.String className, java.lang.String uri, java.lang.Throwable e0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {appObject, op, className, uri, e0};
        return new Loggable("141065",parameters);
    }

    /**
     * Logs 141066 with four values, leaving out the uri that 141064 and 141067 carry; the last is
     * an Exception.
     */
    public static String logAttributeNotFoundException( javax.management.ObjectName appObject, java.lang.String op, java.lang.String className, java.lang.Exception e0 ){
        MessageLogger.log("141066", new Object[]{appObject, op, className, e0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141066";
    }
    /**
     * Unlogged Loggable for 141066.
     */
    public static Loggable logAttributeNotFoundExceptionLoggable( javax.management.ObjectName appObject, java.lang.String op, java.lang.String className, java.lang.Exception e0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {appObject, op, className, e0};
        return new Loggable("141066",parameters);
    }

    /**
     * Logs 141067 with the five-value layout of 141064, except that the last parameter is typed
     * Exception rather than Throwable.
     */
    public static String logInvalidAttributeValueException( javax.management.ObjectName appObject, java.lang.String op, java.lang.String className, java.lang.String uri, java.lang.Exception e0 ){
        MessageLogger.log("141067", new Object[]{appObject, op, className, uri, e0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141067";
    }
    /**
     * Loggable form of 141067.
     */
    public static Loggable logInvalidAttributeValueExceptionLoggable( javax.management.ObjectName appObject, java.lang.String op, java.lang.String className, java.lang.String uri, java.lang.Exception e0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {appObject, op, className, uri, e0};
        return new Loggable("141067",parameters);
    }

    /**
     * Logs 141068 with compName then someComponent.
     */
    public static String logInvalidComponent( java.lang.String compName, java.lang.String someComponent ){
        MessageLogger.log("141068", new Object[]{compName, someComponent}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141068";
    }
    /**
     * Loggable twin of 141068.
     */
    public static Loggable logInvalidComponentLoggable( java.lang.String compName, java.lang.String someComponent )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {compName, someComponent};
        return new Loggable("141068",parameters);
    }

    /**
     * Logs 141069 with the application name then the module name.
     */
    public static String logIncompatibleTargets( java.lang.String appName, java.lang.String moduleName ){
        MessageLogger.log("141069", new Object[]{appName, moduleName}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141069";
    }
    /**
     * Unlogged Loggable for 141069.
     */
    public static Loggable logIncompatibleTargetsLoggable( java.lang.String appName, java.lang.String moduleName )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {appName, moduleName};
        return new Loggable("141069",parameters);
    }

    /**
     * Logs 141070 with a path and an Exception.
     */
    public static String logRuntimeCreationError( java.lang.String path, java.lang.Exception e0 ){
        MessageLogger.log("141070", new Object[]{path, e0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141070";
    }
    /**
     * Loggable form of 141070.
     */
    public static Loggable logRuntimeCreationErrorLoggable( java.lang.String path, java.lang.Exception e0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {path, e0};
        return new Loggable("141070",parameters);
    }

    /**
     * Logs 141071 with a single path.
     */
    public static String logFileNotFoundProcessingInitReplicaRequest( java.lang.String path ){
        MessageLogger.log("141071", new Object[]{path}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141071";
    }
    /**
     * Loggable twin of 141071.
     */
    public static Loggable logFileNotFoundProcessingInitReplicaRequestLoggable( java.lang.String path )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {path};
        return new Loggable("141071",parameters);
    }

    /**
     * Logs 141072 with one String parameter named object.
     */
    public static String logAttributeChangeNotification( java.lang.String object ){
        MessageLogger.log("141072", new Object[]{object}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141072";
    }
    /**
     * Unlogged Loggable for 141072.
     */
    public static Loggable logAttributeChangeNotificationLoggable( java.lang.String object )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {object};
        return new Loggable("141072",parameters);
    }

    /**
     * Logs 141073 with methodName then msg.
     */
    public static String logMigrationTaskError( java.lang.String methodName, java.lang.String msg ){
        MessageLogger.log("141073", new Object[]{methodName, msg}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141073";
    }
    /**
     * Loggable form of 141073.
     */
    public static Loggable logMigrationTaskErrorLoggable( java.lang.String methodName, java.lang.String msg )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {methodName, msg};
        return new Loggable("141073",parameters);
    }

    /**
     * Logs 141074 with three Strings: reason, logFile and msg.
     */
    public static String logDisableNotificationFailed( java.lang.String reason, java.lang.String logFile, java.lang.String msg ){
        MessageLogger.log("141074", new Object[]{reason, logFile, msg}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141074";
    }
    /**
     * Loggable twin of 141074.
     */
    public static Loggable logDisableNotificationFailedLoggable( java.lang.String reason, java.lang.String logFile, java.lang.String msg )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {reason, logFile, msg};
        return new Loggable("141074",parameters);
    }

    /**
     * Logs 141075 with methodName and a throwable.
     */
    public static String logMSIError( java.lang.String methodName, java.lang.Throwable t0 ){
        MessageLogger.log("141075", new Object[]{methodName, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141075";
    }
    /**
     * Unlogged Loggable for 141075.
     */
    public static Loggable logMSIErrorLoggable( java.lang.String methodName, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {methodName, t0};
        return new Loggable("141075",parameters);
    }

    /**
     * Logs 141076 with name then type.
     */
    public static String logModuleNotFound( java.lang.String name, java.lang.String type ){
        MessageLogger.log("141076", new Object[]{name, type}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141076";
    }
    /**
     * Loggable form of 141076.
     */
    public static Loggable logModuleNotFoundLoggable( java.lang.String name, java.lang.String type )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {name, type};
        return new Loggable("141076",parameters);
    }

    /**
     * Logs 141077 with a path and an Exception.
     */
    public static String logParseDDFailed( java.lang.String path, java.lang.Exception e0 ){
        MessageLogger.log("141077", new Object[]{path, e0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141077";
    }
    /**
     * Loggable twin of 141077.
     */
    public static Loggable logParseDDFailedLoggable( java.lang.String path, java.lang.Exception e0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {path, e0};
        return new Loggable("141077",parameters);
    }

    /**
     * Logs 141078 with path, path0 and an Exception; the two path Strings must keep this order at
     * call sites.
     */
    public static String logInitDDFailed( java.lang.String path, java.lang.String path0, java.lang.Exception e0 ){
        MessageLogger.log("141078", new Object[]{path, path0, e0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141078";
    }
    /**
     * Unlogged Loggable for 141078.
     */
    public static Loggable logInitDDFailedLoggable( java.lang.String path, java.lang.String path0, java.lang.Exception e0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {path, path0, e0};
        return new Loggable("141078",parameters);
    }

    /**
     * Logs 141079 with port typed String, so it goes into the array unchanged, unlike the int
     * ports elsewhere that are boxed.
     */
    public static String logCannotContactAdminServerStartingMSI( java.lang.String port, java.lang.Throwable t0 ){
        MessageLogger.log("141079", new Object[]{port, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141079";
    }
    /**
     * Loggable form of 141079.
     */
    public static Loggable logCannotContactAdminServerStartingMSILoggable( java.lang.String port, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {port, t0};
        return new Loggable("141079",parameters);
    }

    /**
     * Logs 141080 with no arguments.
     */
    public static String logForceShuttingDownServer(){
        MessageLogger.log("141080", new Object[]{}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141080";
    }
    /**
     * Loggable for 141080 with an empty parameter array.
     */
    public static Loggable logForceShuttingDownServerLoggable()throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {};
        return new Loggable("141080",parameters);
    }

    /**
     * Logs 141081 with the ip String alone.
     */
    public static String logErrorProcessingInitReplicaRequest( java.lang.String ip ){
        MessageLogger.log("141081", new Object[]{ip}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141081";
    }
    /**
     * Loggable twin of 141081.
     */
    public static Loggable logErrorProcessingInitReplicaRequestLoggable( java.lang.String ip )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {ip};
        return new Loggable("141081",parameters);
    }

    /**
     * Logs 141082 with methodName as the only argument.
     */
    public static String logServerRuntimeError( java.lang.String methodName ){
        MessageLogger.log("141082", new Object[]{methodName}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141082";
    }
    /**
     * Unlogged Loggable for 141082.
     */
    public static Loggable logServerRuntimeErrorLoggable( java.lang.String methodName )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {methodName};
        return new Loggable("141082",parameters);
    }

    /**
     * Logs 141083 with only the login String as an argument.
     */
    public static String logCreatedUserPass( java.lang.String login ){
        MessageLogger.log("141083", new Object[]{login}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141083";
    }
    /**
     * Loggable form of 141083.
     */
    public static Loggable logCreatedUserPassLoggable( java.lang.String login )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {login};
        return new Loggable("141083",parameters);
    }

    /**
     * Logs 141084 with the category and a throwable.
     */
    public static String logErrorSettingDebugCategory( java.lang.String category, java.lang.Throwable t0 ){
        MessageLogger.log("141084", new Object[]{category, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141084";
    }
    /**
     * Loggable twin of 141084.
     */
    public static Loggable logErrorSettingDebugCategoryLoggable( java.lang.String category, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {category, t0};
        return new Loggable("141084",parameters);
    }

    /**
     * Logs 141085 with the filter and a throwable, the same shape as 141084.
     */
    public static String logErrorSettingDebugFilter( java.lang.String filter, java.lang.Throwable t0 ){
        MessageLogger.log("141085", new Object[]{filter, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141085";
    }
    /**
     * Unlogged Loggable for 141085.
     */
    public static Loggable logErrorSettingDebugFilterLoggable( java.lang.String filter, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {filter, t0};
        return new Loggable("141085",parameters);
    }

    /**
     * Logs 141086 with the name and a throwable.
     */
    public static String logErrorSettingAttribute( java.lang.String name, java.lang.Throwable t0 ){
        MessageLogger.log("141086", new Object[]{name, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141086";
    }
    /**
     * Loggable form of 141086.
     */
    public static Loggable logErrorSettingAttributeLoggable( java.lang.String name, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {name, t0};
        return new Loggable("141086",parameters);
    }

    /**
     * Logs 141087 with the name alone.
     */
    public static String logUnrecognizedProperty( java.lang.String name ){
        MessageLogger.log("141087", new Object[]{name}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141087";
    }
    /**
     * Loggable twin of 141087.
     */
    public static Loggable logUnrecognizedPropertyLoggable( java.lang.String name )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {name};
        return new Loggable("141087",parameters);
    }

    /**
     * Logs 141088 with no arguments.
     */
    public static String logInitTwice(){
        MessageLogger.log("141088", new Object[]{}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141088";
    }
    /**
     * Loggable for 141088 with no parameters.
     */
    public static Loggable logInitTwiceLoggable()throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {};
        return new Loggable("141088",parameters);
    }

    /**
     * Logs 141089 with no arguments.
     */
    public static String logBooting6xConfig(){
        MessageLogger.log("141089", new Object[]{}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141089";
    }
    /**
     * Loggable for 141089 with no parameters.
     */
    public static Loggable logBooting6xConfigLoggable()throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {};
        return new Loggable("141089",parameters);
    }

    /**
     * Logs 141090 with the domain path.
     */
    public static String logNoConfigFile( java.lang.String domainPath ){
        MessageLogger.log("141090", new Object[]{domainPath}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141090";
    }
    /**
     * Unlogged Loggable for 141090.
     */
    public static Loggable logNoConfigFileLoggable( java.lang.String domainPath )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {domainPath};
        return new Loggable("141090",parameters);
    }

    /**
     * Logs 141091 with the domain name.
     */
    public static String logDomainInProperties( java.lang.String domainName ){
        MessageLogger.log("141091", new Object[]{domainName}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141091";
    }
    /**
     * Loggable form of 141091.
     */
    public static Loggable logDomainInPropertiesLoggable( java.lang.String domainName )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {domainName};
        return new Loggable("141091",parameters);
    }

    /**
     * Logs 141092 with commandName, serverName and a throwable.
     */
    public static String logInternalError( java.lang.String commandName, java.lang.String serverName, java.lang.Throwable t0 ){
        MessageLogger.log("141092", new Object[]{commandName, serverName, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141092";
    }
    /**
     * Loggable twin of 141092.
     */
    public static Loggable logInternalErrorLoggable( java.lang.String commandName, java.lang.String serverName, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {commandName, serverName, t0};
        return new Loggable("141092",parameters);
    }

    /**
     * Logs 141093 with objectName typed String here rather than ObjectName, followed by detail and
     * the throwable.
     */
    public static String logPostDeregisterError( java.lang.String objectName, java.lang.String detail, java.lang.Throwable t0 ){
        MessageLogger.log("141093", new Object[]{objectName, detail, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141093";
    }
    /**
     * Unlogged Loggable for 141093.
     */
    public static Loggable logPostDeregisterErrorLoggable( java.lang.String objectName, java.lang.String detail, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {objectName, detail, t0};
        return new Loggable("141093",parameters);
    }

    /**
     * Logs 141094 with a single throwable.
     */
    public static String logAppManagerError( java.lang.Throwable t0 ){
        MessageLogger.log("141094", new Object[]{t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141094";
    }
    /**
     * Loggable form of 141094.
     */
    public static Loggable logAppManagerErrorLoggable( java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {t0};
        return new Loggable("141094",parameters);
    }

    /**
     * Logs 141095 with a single throwable.
     */
    public static String logPollerError( java.lang.Throwable t0 ){
        MessageLogger.log("141095", new Object[]{t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141095";
    }
    /**
     * Loggable twin of 141095.
     */
    public static Loggable logPollerErrorLoggable( java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {t0};
        return new Loggable("141095",parameters);
    }

    /**
     * Logs 141096 with attr, type and name Strings followed by the throwable.
     */
    public static String logGetterException( java.lang.String attr, java.lang.String type, java.lang.String name, java.lang.Throwable t0 ){
        MessageLogger.log("141096", new Object[]{attr, type, name, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141096";
    }
    /**
     * Unlogged Loggable for 141096.
     */
    public static Loggable logGetterExceptionLoggable( java.lang.String attr, java.lang.String type, java.lang.String name, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {attr, type, name, t0};
        return new Loggable("141096",parameters);
    }

    /**
     * Logs 141097 with a single throwable.
     */
    public static String logCNFE( java.lang.Throwable t0 ){
        MessageLogger.log("141097", new Object[]{t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141097";
    }
    /**
     * Loggable form of 141097.
     */
    public static Loggable logCNFELoggable( java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {t0};
        return new Loggable("141097",parameters);
    }

    /**
     * Logs 141098 with the layout of 141096 plus the value String inserted at index 1, giving
     * attr, value, type, name, throwable.
     */
    public static String logSetterException( java.lang.String attr, java.lang.String value, java.lang.String type, java.lang.String name, java.lang.Throwable t0 ){
        MessageLogger.log("141098", new Object[]{attr, value, type, name, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141098";
    }
    /**
     * Loggable twin of 141098.
     */
    public static Loggable logSetterExceptionLoggable( java.lang.String attr, java.lang.String value, java.lang.String type, java.lang.String name, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {attr, value, type, name, t0};
        return new Loggable("141098",parameters);
    }

    /**
     * Logs 141099 with msgName and a throwable.
     */
    public static String logMigratableTargetError( java.lang.String msgName, java.lang.Throwable t0 ){
        MessageLogger.log("141099", new Object[]{msgName, t0}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141099";
    }
    /**
     * Unlogged Loggable for 141099.
     */
    public static Loggable logMigratableTargetErrorLoggable( java.lang.String msgName, java.lang.Throwable t0 )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {msgName, t0};
        return new Loggable("141099",parameters);
    }

    /**
     * Logs 141100 with the domain name.
     */
    public static String logUseDefaultDomainName( java.lang.String domainName ){
        MessageLogger.log("141100", new Object[]{domainName}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141100";
    }
    /**
     * Loggable form of 141100.
     */
    public static Loggable logUseDefaultDomainNameLoggable( java.lang.String domainName )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {domainName};
        return new Loggable("141100",parameters);
    }

    /**
     * Logs 141101 with the property name.
     */
    public static String logUsePropertyDomainName( java.lang.String propertyName ){
        MessageLogger.log("141101", new Object[]{propertyName}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141101";
    }
    /**
     * Loggable twin of 141101.
     */
    public static Loggable logUsePropertyDomainNameLoggable( java.lang.String propertyName )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {propertyName};
        return new Loggable("141101",parameters);
    }

    /**
     * Logs 141102 with the subject name then the role name.
     */
    public static String logNoAccessForSubjectRole( java.lang.String subjectName, java.lang.String roleName ){
        MessageLogger.log("141102", new Object[]{subjectName, roleName}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141102";
    }
    /**
     * Unlogged Loggable for 141102.
     */
    public static Loggable logNoAccessForSubjectRoleLoggable( java.lang.String subjectName, java.lang.String roleName )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {subjectName, roleName};
        return new Loggable("141102",parameters);
    }

    /**
     * Logs 141103 with no arguments.
     */
    public static String logErrorFDSMissingCredentials(){
        MessageLogger.log("141103", new Object[]{}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141103";
    }
    /**
     * Loggable for 141103 with an empty parameter array.
     */
    public static Loggable logErrorFDSMissingCredentialsLoggable()throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {};
        return new Loggable("141103",parameters);
    }

    /**
     * Logs 141104 with the remote address only.
     */
    public static String logErrorFDSAuthenticationFailed( java.lang.String remoteAddress ){
        MessageLogger.log("141104", new Object[]{remoteAddress}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141104";
    }
    /**
     * Loggable form of 141104.
     */
    public static Loggable logErrorFDSAuthenticationFailedLoggable( java.lang.String remoteAddress )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {remoteAddress};
        return new Loggable("141104",parameters);
    }

    /**
     * Logs 141105 with the remote address only, the same shape as 141104.
     */
    public static String logErrorFDSUnauthorizedUploadAttempt( java.lang.String remoteAddress ){
        MessageLogger.log("141105", new Object[]{remoteAddress}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141105";
    }
    /**
     * Loggable twin of 141105.
     */
    public static Loggable logErrorFDSUnauthorizedUploadAttemptLoggable( java.lang.String remoteAddress )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {remoteAddress};
        return new Loggable("141105",parameters);
    }

    /**
     * Logs 141106 with the remote address and then the requested resource String.
     */
    public static String logErrorFDSUnauthorizedDownloadAttempt( java.lang.String remoteAddress, java.lang.String originalResource ){
        MessageLogger.log("141106", new Object[]{remoteAddress, originalResource}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141106";
    }
    /**
     * Unlogged Loggable for 141106.
     */
    public static Loggable logErrorFDSUnauthorizedDownloadAttemptLoggable( java.lang.String remoteAddress, java.lang.String originalResource )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {remoteAddress, originalResource};
        return new Loggable("141106",parameters);
    }

    /**
     * Logs 141144 with the file, the server name and an Exception parameter named copyFailed.
     */
    public static String logErrorReplicatingMSIFile( java.lang.String someFile, java.lang.String serverName, java.lang.Exception copyFailed ){
        MessageLogger.log("141144", new Object[]{someFile, serverName, copyFailed}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141144";
    }
    /**
     * Loggable form of 141144.
     */
    public static Loggable logErrorReplicatingMSIFileLoggable( java.lang.String someFile, java.lang.String serverName, java.lang.Exception copyFailed )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {someFile, serverName, copyFailed};
        return new Loggable("141144",parameters);
    }

    /**
     * Logs 141183 with four Strings: warningMessage, className, attributeMethodName and
     * interfaceClassName, in an order the compiler cannot check.
     */
    public static String logErrorAmbiguousReferenceInConfiguration( java.lang.String warningMessage, java.lang.String className, java.lang.String attributeMethodName, java.lang.String interfaceClassName ){
        MessageLogger.log("141183", new Object[]{warningMessage, className, attributeMethodName, interfaceClassName}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141183";
    }
    /**
     * Loggable twin of 141183.
     */
    public static Loggable logErrorAmbiguousReferenceInConfigurationLoggable( java.lang.String warningMessage, java.lang.String className, java.lang.String attributeMethodName, java.lang.String interfaceClassName )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {warningMessage, className, attributeMethodName, interfaceClassName};
        return new Loggable("141183",parameters);
    }

    /**
     * Logs 141187 with one String parameter named overview.
     */
    public static String logJavaSystemProperties( java.lang.String overview ){
        MessageLogger.log("141187", new Object[]{overview}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141187";
    }
    /**
     * Unlogged Loggable for 141187.
     */
    public static Loggable logJavaSystemPropertiesLoggable( java.lang.String overview )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {overview};
        return new Loggable("141187",parameters);
    }

    /**
     * Logs 141188 with the parent and value typed WebLogicObjectName, the only methods here that
     * use that import, and the attribute name between them.
     */
    public static String logAttemptToSetUnresolvedMBeanReference( WebLogicObjectName parent, java.lang.String attrName, WebLogicObjectName value ){
        MessageLogger.log("141188", new Object[]{parent, attrName, value}, "weblogic.i18n.ManagementLogLocalizer" );
        return "141188";
    }
    /**
     * Loggable form of 141188 with parent, attrName and value in the same order.
     */
    public static Loggable logAttemptToSetUnresolvedMBeanReferenceLoggable( WebLogicObjectName parent, java.lang.String attrName, WebLogicObjectName value )throws java.util.MissingResourceException{
        Object[] parameters = new Object[] {parent, attrName, value};
        return new Loggable("141188",parameters);
    }

}
