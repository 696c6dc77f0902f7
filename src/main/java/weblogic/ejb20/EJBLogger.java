/*
 * Turns EJB container events into catalog-based log entries, each identified by a fixed six-digit
 * message id and one array of arguments. Every event has two static methods: one passes the id,
 * its arguments and the catalog name to MessageLogger.log straight away and then returns the id;
 * its Loggable twin packs the same id and arguments into a Loggable without writing anything. The
 * class holds no fields and no state, so calls can come in any order from any thread. Arguments
 * keep their parameter order inside the array, so the order at a call site decides the order the
 * message receives them.
 */
package weblogic.ejb20;

import java.util.MissingResourceException;

import weblogic.logging.Loggable;
import weblogic.logging.MessageLogger;

/**
 * Internationalized logging for the EJB container, backed by the
 * weblogic.i18n.EJBLogLocalizer message catalog.
 */

public class EJBLogger {

    /**
     * Logs entry 010000 with the exception as its only argument, then returns the same id, so one
     * call both writes the entry and tells the caller which id it used.
     */
    public static String logExceptionDuringEJBActivate(Exception arg0){
        // The id is resolved against the catalog named in the third argument; every log method in
        // this class names this same catalog, so ids must be unique within it.
        MessageLogger.log("010000",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        // The returned literal must equal the one logged above; changing one without the other
        // hands callers an id that does not match the entry actually written.
        return "010000"; //LOGID 
    }
    /**
     * Builds the 010000 message as a Loggable but writes nothing; the caller decides when, or
     * whether, to log it. MissingResourceException is unchecked, so callers need no catch block
     * for it.
     */
    public static Loggable  logExceptionDuringEJBActivateLoggable(Exception arg0)
        throws MissingResourceException{

        // Holds the arguments in the same order the log method uses, so both forms carry identical
        // values for identical input.
        Object[] messageArgs = {arg0};
        // Only the id and arguments go into the Loggable; unlike the log call, no catalog name is
        // passed here.
        Loggable loggable = new Loggable("010000",messageArgs);
        return loggable;
    }

    /**
     * Logs 010001 with two strings in parameter order: arg0 is element 0 and arg1 is element 1, so
     * swapping them at a call site swaps them in the message.
     */
    public static String logRedeployClasspathFailure(String arg0, String arg1){
        MessageLogger.log("010001",new Object[] {arg0, arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010001"; //LOGID 
    }
    /**
     * Deferred form of 010001 carrying the same two-string array, unwritten until the caller logs
     * it.
     */
    public static Loggable  logRedeployClasspathFailureLoggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0, arg1};
        Loggable loggable = new Loggable("010001",messageArgs);
        return loggable;
    }

    /**
     * Logs 010002 with a String and an Exception in one array; the exception is an ordinary
     * element, and nothing here formats it before MessageLogger receives it.
     */
    public static String logErrorUndeploying(String arg0, Exception arg1){
        MessageLogger.log("010002",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010002"; //LOGID 
    }
    /**
     * Same {name, exception} pair as logErrorUndeploying, packed into a Loggable under 010002.
     */
    public static Loggable  logErrorUndeployingLoggable(String arg0, Exception arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010002",messageArgs);
        return loggable;
    }

    /**
     * Logs 010003 with one exception; the id is returned only after the log call completes, so if
     * MessageLogger throws, the caller gets that exception instead of an id.
     */
    public static String logExceptionLoadingTimestamp(Exception arg0){
        MessageLogger.log("010003",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010003"; //LOGID 
    }
    /**
     * Loggable for 010003 holding the single exception.
     */
    public static Loggable  logExceptionLoadingTimestampLoggable(Exception arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010003",messageArgs);
        return loggable;
    }

    /**
     * Logs 010004 with a single string argument and returns "010004".
     */
    public static String logCompiledDifferentVersion(String arg0){
        MessageLogger.log("010004",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010004"; //LOGID 
    }
    /**
     * Builds 010004 from the one string without logging it.
     */
    public static Loggable  logCompiledDifferentVersionLoggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010004",messageArgs);
        return loggable;
    }

    /**
     * Logs 010005 with a string followed by an exception, the same argument shape as 010002 but a
     * different id.
     */
    public static String logErrorGeneratedFiles(String arg0, Exception arg1){
        MessageLogger.log("010005",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010005"; //LOGID 
    }
    /**
     * Deferred 010005, array {arg0, arg1} in parameter order.
     */
    public static Loggable  logErrorGeneratedFilesLoggable(String arg0, Exception arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010005",messageArgs);
        return loggable;
    }

    /**
     * Logs 010006 with one exception as the only array element.
     */
    public static String logErrorSavingTimestamps(Exception arg0){
        MessageLogger.log("010006",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010006"; //LOGID 
    }
    /**
     * Loggable for 010006; a null exception still gives a one-element array holding null, because
     * the array literal stores whatever reference it is given.
     */
    public static Loggable  logErrorSavingTimestampsLoggable(Exception arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010006",messageArgs);
        return loggable;
    }

    /**
     * Logs 010007 with one string; nothing here checks the string, so a null reaches the logger as
     * a null element.
     */
    public static String logLicenseValidation(String arg0){
        MessageLogger.log("010007",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010007"; //LOGID 
    }
    /**
     * Unlogged 010007 message built from the same single string.
     */
    public static Loggable  logLicenseValidationLoggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010007",messageArgs);
        return loggable;
    }

    /**
     * Logs 010008 with one string argument.
     */
    public static String logDeploying(String arg0){
        MessageLogger.log("010008",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010008"; //LOGID 
    }
    /**
     * Loggable form of 010008 with a one-element array.
     */
    public static Loggable  logDeployingLoggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010008",messageArgs);
        return loggable;
    }

    /**
     * Logs 010009 with one string argument.
     */
    public static String logDeployedWithJNDIName(String arg0){
        MessageLogger.log("010009",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010009"; //LOGID 
    }
    /**
     * Deferred 010009 built from the single string.
     */
    public static Loggable  logDeployedWithJNDINameLoggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010009",messageArgs);
        return loggable;
    }

    /**
     * logExcepLookingUpXn1, Xn2 and Xn3 share one signature, a single String, but use ids 010010,
     * 010011 and 010012; calling the wrong one changes only which catalog entry is used.
     */
    public static String logExcepLookingUpXn1(String arg0){
        MessageLogger.log("010010",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010010"; //LOGID 
    }
    /**
     * Deferred 010010; same one-string array as its log method.
     */
    public static Loggable  logExcepLookingUpXn1Loggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010010",messageArgs);
        return loggable;
    }

    /**
     * Logs 010011, the second of the three one-string lookup variants.
     */
    public static String logExcepLookingUpXn2(String arg0){
        MessageLogger.log("010011",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010011"; //LOGID 
    }
    /**
     * Loggable for 010011.
     */
    public static Loggable  logExcepLookingUpXn2Loggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010011",messageArgs);
        return loggable;
    }

    /**
     * Logs 010012, the third lookup variant, with one string.
     */
    public static String logExcepLookingUpXn3(String arg0){
        MessageLogger.log("010012",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010012"; //LOGID 
    }
    /**
     * Loggable for 010012.
     */
    public static Loggable  logExcepLookingUpXn3Loggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010012",messageArgs);
        return loggable;
    }

    /**
     * Logs 010013 with two strings, kept in parameter order.
     */
    public static String logUndeclaredSecRole(String arg0, String arg1){
        MessageLogger.log("010013",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010013"; //LOGID 
    }
    /**
     * Deferred 010013 with the same two-string array.
     */
    public static Loggable  logUndeclaredSecRoleLoggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010013",messageArgs);
        return loggable;
    }

    /**
     * Logs 010014 with one exception; 010014, 010015 and 010016 all take a single Exception and
     * differ only in id, so the method chosen decides the entry.
     */
    public static String logErrorOnRollback(Exception arg0){
        MessageLogger.log("010014",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010014"; //LOGID 
    }
    /**
     * Loggable for 010014.
     */
    public static Loggable  logErrorOnRollbackLoggable(Exception arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010014",messageArgs);
        return loggable;
    }

    /**
     * Logs 010015 with one exception.
     */
    public static String logErrorMarkingRollback(Exception arg0){
        MessageLogger.log("010015",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010015"; //LOGID 
    }
    /**
     * Loggable for 010015.
     */
    public static Loggable  logErrorMarkingRollbackLoggable(Exception arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010015",messageArgs);
        return loggable;
    }

    /**
     * Logs 010016 with one exception; despite the similar name it is a separate entry from
     * logErrorMarkingRollback.
     */
    public static String logErrorMarkingForRollback(Exception arg0){
        MessageLogger.log("010016",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010016"; //LOGID 
    }
    /**
     * Loggable for 010016.
     */
    public static Loggable  logErrorMarkingForRollbackLoggable(Exception arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010016",messageArgs);
        return loggable;
    }

    /**
     * logErrorDuringRollback, Rollback1 and Rollback2 each take two strings and map to 010017,
     * 010025 and 010027; the suffix in the name is not the id order.
     */
    public static String logErrorDuringRollback(String arg0, String arg1){
        MessageLogger.log("010017",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010017"; //LOGID 
    }
    /**
     * Deferred 010017, two strings.
     */
    public static Loggable  logErrorDuringRollbackLoggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010017",messageArgs);
        return loggable;
    }

    /**
     * Logs 010018 with one exception.
     */
    public static String logErrorResumingTx(Exception arg0){
        MessageLogger.log("010018",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010018"; //LOGID 
    }
    /**
     * Loggable for 010018.
     */
    public static Loggable  logErrorResumingTxLoggable(Exception arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010018",messageArgs);
        return loggable;
    }

    /**
     * Logs 010019 with no arguments: an empty Object array, never null, so the logger receives a
     * zero-length argument list.
     */
    public static String logNoClusterName(){
        MessageLogger.log("010019",new Object[] {},"weblogic.i18n.EJBLogLocalizer");
        return "010019"; //LOGID 
    }
    /**
     * Loggable for 010019 built from a zero-length array.
     */
    public static Loggable  logNoClusterNameLoggable()
        throws MissingResourceException{

        Object[] messageArgs = {};
        Loggable loggable = new Loggable("010019",messageArgs);
        return loggable;
    }

    /**
     * Logs 010020 with one exception.
     */
    public static String logErrorStartingJMSConnection(Exception arg0){
        MessageLogger.log("010020",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010020"; //LOGID 
    }
    /**
     * Loggable for 010020.
     */
    public static Loggable  logErrorStartingJMSConnectionLoggable(Exception arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010020",messageArgs);
        return loggable;
    }

    /**
     * Logs 010021 with one string.
     */
    public static String logClustersNotHomogeneous(String arg0){
        MessageLogger.log("010021",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010021"; //LOGID 
    }
    /**
     * Loggable for 010021.
     */
    public static Loggable  logClustersNotHomogeneousLoggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010021",messageArgs);
        return loggable;
    }

    /**
     * Logs 010022 with one string.
     */
    public static String logErrorPassivating(String arg0){
        MessageLogger.log("010022",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010022"; //LOGID 
    }
    /**
     * Loggable for 010022.
     */
    public static Loggable  logErrorPassivatingLoggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010022",messageArgs);
        return loggable;
    }

    /**
     * Logs 010023 with one string.
     */
    public static String logErrorSetupStatefulCache(String arg0){
        MessageLogger.log("010023",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010023"; //LOGID 
    }
    /**
     * Loggable for 010023.
     */
    public static Loggable  logErrorSetupStatefulCacheLoggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010023",messageArgs);
        return loggable;
    }

    /**
     * Logs 010024 with one string; it is a separate entry from logErrorPassivating's 010022 even
     * though the argument shape matches.
     */
    public static String logErrorDuringPassivation(String arg0){
        MessageLogger.log("010024",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010024"; //LOGID 
    }
    /**
     * Loggable for 010024.
     */
    public static Loggable  logErrorDuringPassivationLoggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010024",messageArgs);
        return loggable;
    }

    /**
     * Logs 010025, the first numbered rollback variant, with two strings.
     */
    public static String logErrorDuringRollback1(String arg0, String arg1){
        MessageLogger.log("010025",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010025"; //LOGID 
    }
    /**
     * Loggable for 010025.
     */
    public static Loggable  logErrorDuringRollback1Loggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010025",messageArgs);
        return loggable;
    }

    /**
     * logErrorDuringCommit, Commit1 and Commit2 map to 010026, 010028 and 010029, each with two
     * strings in parameter order.
     */
    public static String logErrorDuringCommit(String arg0, String arg1){
        MessageLogger.log("010026",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010026"; //LOGID 
    }
    /**
     * Loggable for 010026.
     */
    public static Loggable  logErrorDuringCommitLoggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010026",messageArgs);
        return loggable;
    }

    /**
     * Logs 010027, the second numbered rollback variant; its id falls between the commit ids
     * 010026 and 010028.
     */
    public static String logErrorDuringRollback2(String arg0, String arg1){
        MessageLogger.log("010027",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010027"; //LOGID 
    }
    /**
     * Loggable for 010027.
     */
    public static Loggable  logErrorDuringRollback2Loggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010027",messageArgs);
        return loggable;
    }

    /**
     * Logs 010028 with two strings.
     */
    public static String logErrorDuringCommit1(String arg0, String arg1){
        MessageLogger.log("010028",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010028"; //LOGID 
    }
    /**
     * Loggable for 010028.
     */
    public static Loggable  logErrorDuringCommit1Loggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010028",messageArgs);
        return loggable;
    }

    /**
     * Logs 010029 with two strings.
     */
    public static String logErrorDuringCommit2(String arg0, String arg1){
        MessageLogger.log("010029",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010029"; //LOGID 
    }
    /**
     * Loggable for 010029.
     */
    public static Loggable  logErrorDuringCommit2Loggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010029",messageArgs);
        return loggable;
    }

    /**
     * Logs 010030 with a string followed by an exception.
     */
    public static String logIgnoreExcepOnRollback(String arg0, Exception arg1){
        MessageLogger.log("010030",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010030"; //LOGID 
    }
    /**
     * Loggable for 010030 with the same {string, exception} array.
     */
    public static Loggable  logIgnoreExcepOnRollbackLoggable(String arg0, Exception arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010030",messageArgs);
        return loggable;
    }

    /**
     * Logs 010031; the second parameter is a Throwable rather than an Exception, so an Error can
     * be passed as well.
     */
    public static String logExcepInMethod(String arg0, Throwable arg1){
        MessageLogger.log("010031",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010031"; //LOGID 
    }
    /**
     * Loggable for 010031, same {string, throwable} order.
     */
    public static Loggable  logExcepInMethodLoggable(String arg0, Throwable arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010031",messageArgs);
        return loggable;
    }

    /**
     * Logs 010032 with one string.
     */
    public static String logErrorDuringActivate(String arg0){
        MessageLogger.log("010032",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010032"; //LOGID 
    }
    /**
     * Loggable for 010032.
     */
    public static Loggable  logErrorDuringActivateLoggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010032",messageArgs);
        return loggable;
    }

    /**
     * Logs 010033 with one Throwable; note logExcepFromLoad is a different entry, 010037, with the
     * same parameter type.
     */
    public static String logErrorFromLoad(Throwable arg0){
        MessageLogger.log("010033",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010033"; //LOGID 
    }
    /**
     * Loggable for 010033.
     */
    public static Loggable  logErrorFromLoadLoggable(Throwable arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010033",messageArgs);
        return loggable;
    }

    /**
     * Logs 010034 with one Throwable; logExcepFromStore is a separate entry, 010036.
     */
    public static String logErrorFromStore(Throwable arg0){
        MessageLogger.log("010034",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010034"; //LOGID 
    }
    /**
     * Loggable for 010034.
     */
    public static Loggable  logErrorFromStoreLoggable(Throwable arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010034",messageArgs);
        return loggable;
    }

    /**
     * Logs 010035 with three values; the middle one is typed Object, so any reference fits. For
     * example ("m", key, t) yields the array {"m", key, t}.
     */
    public static String logErrorDuringInvocation(String arg0, Object arg1, Throwable arg2){
        MessageLogger.log("010035",new Object[] {arg0,arg1,arg2},"weblogic.i18n.EJBLogLocalizer");
        return "010035"; //LOGID 
    }
    /**
     * Loggable for 010035 with the same three-element array.
     */
    public static Loggable  logErrorDuringInvocationLoggable(String arg0, Object arg1, Throwable arg2)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1,arg2};
        Loggable loggable = new Loggable("010035",messageArgs);
        return loggable;
    }

    /**
     * Logs 010036 with one Throwable.
     */
    public static String logExcepFromStore(Throwable arg0){
        MessageLogger.log("010036",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010036"; //LOGID 
    }
    /**
     * Loggable for 010036.
     */
    public static Loggable  logExcepFromStoreLoggable(Throwable arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010036",messageArgs);
        return loggable;
    }

    /**
     * Logs 010037 with one Throwable.
     */
    public static String logExcepFromLoad(Throwable arg0){
        MessageLogger.log("010037",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010037"; //LOGID 
    }
    /**
     * Loggable for 010037.
     */
    public static Loggable  logExcepFromLoadLoggable(Throwable arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010037",messageArgs);
        return loggable;
    }

    /**
     * Logs 010038 with one Throwable.
     */
    public static String logExcepFromSuperLoad(Throwable arg0){
        MessageLogger.log("010038",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010038"; //LOGID 
    }
    /**
     * Loggable for 010038.
     */
    public static Loggable  logExcepFromSuperLoadLoggable(Throwable arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010038",messageArgs);
        return loggable;
    }

    /**
     * Logs 010039 with one Throwable; logExcepInStore1 takes the same parameter but uses 010040.
     */
    public static String logExcepInStore(Throwable arg0){
        MessageLogger.log("010039",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010039"; //LOGID 
    }
    /**
     * Loggable for 010039.
     */
    public static Loggable  logExcepInStoreLoggable(Throwable arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010039",messageArgs);
        return loggable;
    }

    /**
     * Logs 010040, the numbered twin of logExcepInStore.
     */
    public static String logExcepInStore1(Throwable arg0){
        MessageLogger.log("010040",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010040"; //LOGID 
    }
    /**
     * Loggable for 010040.
     */
    public static Loggable  logExcepInStore1Loggable(Throwable arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010040",messageArgs);
        return loggable;
    }

    /**
     * Logs 010041 with one exception.
     */
    public static String logErrorCreatingSecondary(Exception arg0){
        MessageLogger.log("010041",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010041"; //LOGID 
    }
    /**
     * Loggable for 010041.
     */
    public static Loggable  logErrorCreatingSecondaryLoggable(Exception arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010041",messageArgs);
        return loggable;
    }

    /**
     * Logs 010042 with one exception.
     */
    public static String logErrorBecomingPrimaryServer(Exception arg0){
        MessageLogger.log("010042",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010042"; //LOGID 
    }
    /**
     * Loggable for 010042.
     */
    public static Loggable  logErrorBecomingPrimaryServerLoggable(Exception arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010042",messageArgs);
        return loggable;
    }

    /**
     * Logs 010043 with one string.
     */
    public static String logExcepInActivate(String arg0){
        MessageLogger.log("010043",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010043"; //LOGID 
    }
    /**
     * Loggable for 010043.
     */
    public static Loggable  logExcepInActivateLoggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010043",messageArgs);
        return loggable;
    }

    /**
     * Logs 010044 with one exception; logErrorResumingTx has the same shape but logs 010018.
     */
    public static String logExcepResumingTx(Exception arg0){
        MessageLogger.log("010044",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010044"; //LOGID 
    }
    /**
     * Loggable for 010044.
     */
    public static Loggable  logExcepResumingTxLoggable(Exception arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010044",messageArgs);
        return loggable;
    }

    /**
     * Logs 010045 with one string.
     */
    public static String logExcepInAfterBegin(String arg0){
        MessageLogger.log("010045",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010045"; //LOGID 
    }
    /**
     * Loggable for 010045.
     */
    public static Loggable  logExcepInAfterBeginLoggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010045",messageArgs);
        return loggable;
    }

    /**
     * Logs 010046 with one string.
     */
    public static String logExcepInBeforeCompletion(String arg0){
        MessageLogger.log("010046",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010046"; //LOGID 
    }
    /**
     * Loggable for 010046.
     */
    public static Loggable  logExcepInBeforeCompletionLoggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010046",messageArgs);
        return loggable;
    }

    /**
     * Logs 010047 with one exception.
     */
    public static String logExcepDuringSetRollbackOnly(Exception arg0){
        MessageLogger.log("010047",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010047"; //LOGID 
    }
    /**
     * Loggable for 010047.
     */
    public static Loggable  logExcepDuringSetRollbackOnlyLoggable(Exception arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010047",messageArgs);
        return loggable;
    }

    /**
     * Logs 010048 with one string.
     */
    public static String logExcepInAfterCompletion(String arg0){
        MessageLogger.log("010048",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010048"; //LOGID 
    }
    /**
     * Loggable for 010048.
     */
    public static Loggable  logExcepInAfterCompletionLoggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010048",messageArgs);
        return loggable;
    }

    /**
     * Logs 010049 with a string and a Throwable; it is a separate entry from logExcepInMethod's
     * 010031.
     */
    public static String logExcepInMethod1(String arg0, Throwable arg1){
        MessageLogger.log("010049",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010049"; //LOGID 
    }
    /**
     * Loggable for 010049.
     */
    public static Loggable  logExcepInMethod1Loggable(String arg0, Throwable arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010049",messageArgs);
        return loggable;
    }

    /**
     * Logs 010050 with an empty argument array.
     */
    public static String logMustCommit(){
        MessageLogger.log("010050",new Object[] {},"weblogic.i18n.EJBLogLocalizer");
        return "010050"; //LOGID 
    }
    /**
     * Loggable for 010050, zero-length array.
     */
    public static Loggable  logMustCommitLoggable()
        throws MissingResourceException{

        Object[] messageArgs = {};
        Loggable loggable = new Loggable("010050",messageArgs);
        return loggable;
    }

    /**
     * Logs 010051 with a string then a Throwable.
     */
    public static String logExcepDuringInvocFromHome(String arg0, Throwable arg1){
        MessageLogger.log("010051",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010051"; //LOGID 
    }
    /**
     * Loggable for 010051.
     */
    public static Loggable  logExcepDuringInvocFromHomeLoggable(String arg0, Throwable arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010051",messageArgs);
        return loggable;
    }

    /**
     * Logs 010052 with one exception.
     */
    public static String logErrorCreatingFreepool(Exception arg0){
        MessageLogger.log("010052",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010052"; //LOGID 
    }
    /**
     * Loggable for 010052.
     */
    public static Loggable  logErrorCreatingFreepoolLoggable(Exception arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010052",messageArgs);
        return loggable;
    }

    /**
     * Logs 010053 with three strings, placed at indices 0, 1 and 2 in parameter order.
     */
    public static String logPrinNotFoundInRealm(String arg0, String arg1, String arg2){
        MessageLogger.log("010053",new Object[] {arg0,arg1,arg2},"weblogic.i18n.EJBLogLocalizer");
        return "010053"; //LOGID 
    }
    /**
     * Loggable for 010053 with the same three-element array.
     */
    public static Loggable  logPrinNotFoundInRealmLoggable(String arg0, String arg1, String arg2)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1,arg2};
        Loggable loggable = new Loggable("010053",messageArgs);
        return loggable;
    }

    /**
     * Logs 010054 with two strings.
     */
    public static String logEJBClassFoundInClasspath(String arg0, String arg1){
        MessageLogger.log("010054",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010054"; //LOGID 
    }
    /**
     * Loggable for 010054.
     */
    public static Loggable  logEJBClassFoundInClasspathLoggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010054",messageArgs);
        return loggable;
    }

    /**
     * Logs 010055 with three strings in parameter order.
     */
    public static String logCouldNotFindSpecifiedRDBMSDescriptorInJarFile(String arg0, String arg1, String arg2){
        MessageLogger.log("010055",new Object[] {arg0,arg1,arg2},"weblogic.i18n.EJBLogLocalizer");
        return "010055"; //LOGID 
    }
    /**
     * Loggable for 010055.
     */
    public static Loggable  logCouldNotFindSpecifiedRDBMSDescriptorInJarFileLoggable(String arg0, String arg1, String arg2)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1,arg2};
        Loggable loggable = new Loggable("010055",messageArgs);
        return loggable;
    }

    /**
     * Logs 010057 with no arguments; the next id used in this class after 010055 is 010057.
     */
    public static String logServiceNotInitialized(){
        MessageLogger.log("010057",new Object[] {},"weblogic.i18n.EJBLogLocalizer");
        return "010057"; //LOGID 
    }
    /**
     * Loggable for 010057, zero-length array.
     */
    public static Loggable  logServiceNotInitializedLoggable()
        throws MissingResourceException{

        Object[] messageArgs = {};
        Loggable loggable = new Loggable("010057",messageArgs);
        return loggable;
    }

    /**
     * Logs 010058 with one string; the call wraps onto two lines but passes the same three
     * arguments as every other log method.
     */
    public static String logEJBBeingRecompiledOnServer(String arg0){
        MessageLogger
          .log("010058", new Object[] {arg0}, "weblogic.i18n.EJBLogLocalizer");
        return "010058"; //LOGID
    }
    /**
     * Loggable for 010058.
     */
    public static Loggable  logEJBBeingRecompiledOnServerLoggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010058",messageArgs);
        return loggable;
    }

    /**
     * Logs 010059 with two strings.
     */
    public static String logExceptionDuringROInvalidation(String arg0, String arg1){
        MessageLogger.log("010059",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010059"; //LOGID 
    }
    /**
     * Loggable for 010059.
     */
    public static Loggable  logExceptionDuringROInvalidationLoggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010059",messageArgs);
        return loggable;
    }

    /**
     * Logs 010060 with two strings.
     */
    public static String logMDBReConnectedToJMS(String arg0, String arg1){
        MessageLogger.log("010060",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010060"; //LOGID 
    }
    /**
     * Loggable for 010060.
     */
    public static Loggable  logMDBReConnectedToJMSLoggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010060",messageArgs);
        return loggable;
    }

    /**
     * Logs 010061 with three strings.
     */
    public static String logMDBUnableToConnectToJMS(String arg0, String arg1, String arg2){
        MessageLogger.log("010061",new Object[] {arg0,arg1,arg2},"weblogic.i18n.EJBLogLocalizer");
        return "010061"; //LOGID 
    }
    /**
     * Loggable for 010061.
     */
    public static Loggable  logMDBUnableToConnectToJMSLoggable(String arg0, String arg1, String arg2)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1,arg2};
        Loggable loggable = new Loggable("010061",messageArgs);
        return loggable;
    }

    /**
     * Logs 010062 with two strings.
     */
    public static String logMDBErrorClosingJMSConnection(String arg0, String arg1){
        MessageLogger.log("010062",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010062"; //LOGID 
    }
    /**
     * Loggable for 010062.
     */
    public static Loggable  logMDBErrorClosingJMSConnectionLoggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010062",messageArgs);
        return loggable;
    }

    /**
     * Logs 010063 with two strings.
     */
    public static String logErrorCreatingInitialPoolInstances(String arg0, String arg1){
        MessageLogger.log("010063",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010063"; //LOGID 
    }
    /**
     * Loggable for 010063.
     */
    public static Loggable  logErrorCreatingInitialPoolInstancesLoggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010063",messageArgs);
        return loggable;
    }

    /**
     * Logs 010064 with two strings; both are Strings here, unlike logIgnoreExcepOnRollback, which
     * takes an Exception.
     */
    public static String logIgnoreExcepOnUndeployment(String arg0, String arg1){
        MessageLogger.log("010064",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010064"; //LOGID 
    }
    /**
     * Loggable for 010064.
     */
    public static Loggable  logIgnoreExcepOnUndeploymentLoggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010064",messageArgs);
        return loggable;
    }

    /**
     * Logs 010065 with one Throwable.
     */
    public static String logExcepInOnMessageCallOnMDB(Throwable arg0){
        MessageLogger.log("010065",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010065"; //LOGID 
    }
    /**
     * Loggable for 010065.
     */
    public static Loggable  logExcepInOnMessageCallOnMDBLoggable(Throwable arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010065",messageArgs);
        return loggable;
    }

    /**
     * Logs 010066 with two strings.
     */
    public static String logExceptionDuringEJBUnsetEntityContext(String arg0, String arg1){
        MessageLogger.log("010066",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010066"; //LOGID 
    }
    /**
     * Loggable for 010066.
     */
    public static Loggable  logExceptionDuringEJBUnsetEntityContextLoggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010066",messageArgs);
        return loggable;
    }

    /**
     * Logs 010067 with one Throwable.
     */
    public static String logExceptionDuringEJBRemove(Throwable arg0){
        MessageLogger.log("010067",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010067"; //LOGID 
    }
    /**
     * Loggable for 010067.
     */
    public static Loggable  logExceptionDuringEJBRemoveLoggable(Throwable arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010067",messageArgs);
        return loggable;
    }

    /**
     * Logs 010068 with one exception.
     */
    public static String logErrorRecoveringJMSSession(Exception arg0){
        MessageLogger.log("010068",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010068"; //LOGID 
    }
    /**
     * Loggable for 010068.
     */
    public static Loggable  logErrorRecoveringJMSSessionLoggable(Exception arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010068",messageArgs);
        return loggable;
    }

    /**
     * Logs 010069 with a string and an exception; 010069, 010070 and 010072 share this {String,
     * Exception} shape.
     */
    public static String logExceptionDuringEJBModulePrepare(String arg0, Exception arg1){
        MessageLogger.log("010069",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010069"; //LOGID 
    }
    /**
     * Loggable for 010069.
     */
    public static Loggable  logExceptionDuringEJBModulePrepareLoggable(String arg0, Exception arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010069",messageArgs);
        return loggable;
    }

    /**
     * Logs 010070 with a string and an exception.
     */
    public static String logExceptionDuringEJBModuleActivate(String arg0, Exception arg1){
        MessageLogger.log("010070",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010070"; //LOGID 
    }
    /**
     * Loggable for 010070.
     */
    public static Loggable  logExceptionDuringEJBModuleActivateLoggable(String arg0, Exception arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010070",messageArgs);
        return loggable;
    }

    /**
     * Logs 010071 with one exception.
     */
    public static String logErrorPoppingCallerPrincipal(Exception arg0){
        MessageLogger.log("010071",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010071"; //LOGID 
    }
    /**
     * Loggable for 010071.
     */
    public static Loggable  logErrorPoppingCallerPrincipalLoggable(Exception arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010071",messageArgs);
        return loggable;
    }

    /**
     * Logs 010072 with a string and an exception.
     */
    public static String logExceptionDuringEJBModuleStart(String arg0, Exception arg1){
        MessageLogger.log("010072",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010072"; //LOGID 
    }
    /**
     * Loggable for 010072.
     */
    public static Loggable  logExceptionDuringEJBModuleStartLoggable(String arg0, Exception arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010072",messageArgs);
        return loggable;
    }

    /**
     * Logs 010073 with two strings.
     */
    public static String logUnableToAddToClientJarDueToClasspath(String arg0, String arg1){
        MessageLogger.log("010073",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010073"; //LOGID 
    }
    /**
     * Loggable for 010073.
     */
    public static Loggable  logUnableToAddToClientJarDueToClasspathLoggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010073",messageArgs);
        return loggable;
    }

    /**
     * Logs 010074 with an empty argument array.
     */
    public static String logUnableToCreateClientJarDueToClasspathIssues(){
        MessageLogger.log("010074",new Object[] {},"weblogic.i18n.EJBLogLocalizer");
        return "010074"; //LOGID 
    }
    /**
     * Loggable for 010074.
     */
    public static Loggable  logUnableToCreateClientJarDueToClasspathIssuesLoggable()
        throws MissingResourceException{

        Object[] messageArgs = {};
        Loggable loggable = new Loggable("010074",messageArgs);
        return loggable;
    }

    /**
     * Logs 010075 with an empty argument array.
     */
    public static String logSkippingClientJarCreationSinceNoRemoteEJBsFound(){
        MessageLogger.log("010075",new Object[] {},"weblogic.i18n.EJBLogLocalizer");
        return "010075"; //LOGID 
    }
    /**
     * Loggable for 010075.
     */
    public static Loggable  logSkippingClientJarCreationSinceNoRemoteEJBsFoundLoggable()
        throws MissingResourceException{

        Object[] messageArgs = {};
        Loggable loggable = new Loggable("010075",messageArgs);
        return loggable;
    }

    /**
     * Logs 010076 with one string.
     */
    public static String logClientJarCreated(String arg0){
        MessageLogger.log("010076",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010076"; //LOGID 
    }
    /**
     * Loggable for 010076.
     */
    public static Loggable  logClientJarCreatedLoggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010076",messageArgs);
        return loggable;
    }

    /**
     * Logs 010077 with three strings; 010078 takes the same three-string shape.
     */
    public static String logExceptionOnJMSCommit(String arg0, String arg1, String arg2){
        MessageLogger.log("010077",new Object[] {arg0,arg1,arg2},"weblogic.i18n.EJBLogLocalizer");
        return "010077"; //LOGID 
    }
    /**
     * Loggable for 010077.
     */
    public static Loggable  logExceptionOnJMSCommitLoggable(String arg0, String arg1, String arg2)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1,arg2};
        Loggable loggable = new Loggable("010077",messageArgs);
        return loggable;
    }

    /**
     * Logs 010078 with three strings.
     */
    public static String logExceptionOnJMSRollback(String arg0, String arg1, String arg2){
        MessageLogger.log("010078",new Object[] {arg0,arg1,arg2},"weblogic.i18n.EJBLogLocalizer");
        return "010078"; //LOGID 
    }
    /**
     * Loggable for 010078.
     */
    public static Loggable  logExceptionOnJMSRollbackLoggable(String arg0, String arg1, String arg2)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1,arg2};
        Loggable loggable = new Loggable("010078",messageArgs);
        return loggable;
    }

    /**
     * Logs 010079 with two strings.
     */
    public static String logJMSExceptionReceivingForMDB(String arg0, String arg1){
        MessageLogger.log("010079",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010079"; //LOGID 
    }
    /**
     * Loggable for 010079.
     */
    public static Loggable  logJMSExceptionReceivingForMDBLoggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010079",messageArgs);
        return loggable;
    }

    /**
     * Logs 010080 with two strings.
     */
    public static String logJMSExceptionProcessingMDB(String arg0, String arg1){
        MessageLogger.log("010080",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010080"; //LOGID 
    }
    /**
     * Loggable for 010080.
     */
    public static Loggable  logJMSExceptionProcessingMDBLoggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010080",messageArgs);
        return loggable;
    }

    /**
     * Logs 010081 with one string.
     */
    public static String logUsingSingleThreadForMDBTopic(String arg0){
        MessageLogger.log("010081",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010081"; //LOGID 
    }
    /**
     * Loggable for 010081.
     */
    public static Loggable  logUsingSingleThreadForMDBTopicLoggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010081",messageArgs);
        return loggable;
    }

    /**
     * Logs 010082 with a string and a Throwable.
     */
    public static String logFailedToUndeploySecurityRole(String arg0, Throwable arg1){
        MessageLogger.log("010082",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010082"; //LOGID 
    }
    /**
     * Loggable for 010082.
     */
    public static Loggable  logFailedToUndeploySecurityRoleLoggable(String arg0, Throwable arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010082",messageArgs);
        return loggable;
    }

    /**
     * Logs 010083 with a string and a Throwable, the same shape as 010082.
     */
    public static String logFailedToUndeploySecurityPolicy(String arg0, Throwable arg1){
        MessageLogger.log("010083",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010083"; //LOGID 
    }
    /**
     * Loggable for 010083.
     */
    public static Loggable  logFailedToUndeploySecurityPolicyLoggable(String arg0, Throwable arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010083",messageArgs);
        return loggable;
    }

    /**
     * Logs 010084 with no arguments.
     */
    public static String logMDBsBeingSuspended(){
        MessageLogger.log("010084",new Object[] {},"weblogic.i18n.EJBLogLocalizer");
        return "010084"; //LOGID 
    }
    /**
     * Loggable for 010084.
     */
    public static Loggable  logMDBsBeingSuspendedLoggable()
        throws MissingResourceException{

        Object[] messageArgs = {};
        Loggable loggable = new Loggable("010084",messageArgs);
        return loggable;
    }

    /**
     * Logs 010085 with no arguments.
     */
    public static String logMDBsDoneSuspending(){
        MessageLogger.log("010085",new Object[] {},"weblogic.i18n.EJBLogLocalizer");
        return "010085"; //LOGID 
    }
    /**
     * Loggable for 010085.
     */
    public static Loggable  logMDBsDoneSuspendingLoggable()
        throws MissingResourceException{

        Object[] messageArgs = {};
        Loggable loggable = new Loggable("010085",messageArgs);
        return loggable;
    }

    /**
     * Logs 010086 with one string and returns "010086", matching the logged id like the other log
     * methods.
     */
    public static String logErrorOnStartMDBs(String arg0){
        MessageLogger.log("010086",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010086";
    }
    /**
     * Loggable for 010086.
     */
    public static Loggable  logErrorOnStartMDBsLoggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010086",messageArgs);
        return loggable;
    }

    /**
     * Logs 010087 with two strings; logEJBBeingRecompiledOnServer takes only one string and logs
     * 010058.
     */
    public static String logEJBBeingRecompiledOnServerKeepgenerated(String arg0, String arg1){
        MessageLogger.log("010087",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010087"; //LOGID 
    }
    /**
     * Loggable for 010087.
     */
    public static Loggable  logEJBBeingRecompiledOnServerKeepgeneratedLoggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010087",messageArgs);
        return loggable;
    }

    /**
     * Logs 010088 with no arguments.
     */
    public static String logNoInMemoryReplicationLicense(){
        MessageLogger.log("010088",new Object[] {},"weblogic.i18n.EJBLogLocalizer");
        return "010088"; //LOGID 
    }
    /**
     * Loggable for 010088.
     */
    public static Loggable  logNoInMemoryReplicationLicenseLoggable()
        throws MissingResourceException{

        Object[] messageArgs = {};
        Loggable loggable = new Loggable("010088",messageArgs);
        return loggable;
    }

    /**
     * Logs 010089 with two strings.
     */
    public static String logFailedToCreateCopy(String arg0, String arg1){
        MessageLogger.log("010089",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010089"; //LOGID 
    }
    /**
     * Loggable for 010089.
     */
    public static Loggable  logFailedToCreateCopyLoggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010089",messageArgs);
        return loggable;
    }

    /**
     * Logs 010090 with one string.
     */
    public static String logFailedToUpdateSecondaryCopy(String arg0){
        MessageLogger.log("010090",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010090"; //LOGID 
    }
    /**
     * Loggable for 010090.
     */
    public static Loggable  logFailedToUpdateSecondaryCopyLoggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010090",messageArgs);
        return loggable;
    }

    /**
     * Logs 010091 with one string.
     */
    public static String logFailureInReplication(String arg0){
        MessageLogger.log("010091",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010091"; //LOGID 
    }
    /**
     * Loggable for 010091.
     */
    public static Loggable  logFailureInReplicationLoggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010091",messageArgs);
        return loggable;
    }

    /**
     * Logs 010092 with two strings.
     */
    public static String logFailedToUpdateSecondaryDuringReplication(String arg0, String arg1){
        MessageLogger.log("010092",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010092"; //LOGID 
    }
    /**
     * Loggable for 010092.
     */
    public static Loggable  logFailedToUpdateSecondaryDuringReplicationLoggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010092",messageArgs);
        return loggable;
    }

    /**
     * Logs 010094 with one string; logFailedToUpdateSecondaryCopy has the same shape but logs
     * 010090.
     */
    public static String logFailedToUpdateSecondary(String arg0){
        MessageLogger.log("010094",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010094"; //LOGID 
    }
    /**
     * Loggable for 010094.
     */
    public static Loggable  logFailedToUpdateSecondaryLoggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010094",messageArgs);
        return loggable;
    }

    /**
     * Logs 010095 with three strings.
     */
    public static String logModuleHadWrongType(String arg0, String arg1, String arg2){
        MessageLogger.log("010095",new Object[] {arg0,arg1,arg2},"weblogic.i18n.EJBLogLocalizer");
        return "010095"; //LOGID 
    }
    /**
     * Loggable for 010095.
     */
    public static Loggable  logModuleHadWrongTypeLoggable(String arg0, String arg1, String arg2)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1,arg2};
        Loggable loggable = new Loggable("010095",messageArgs);
        return loggable;
    }

    /**
     * The only method in this class taking primitives; they must be boxed because the argument
     * array holds Objects.
     */
    public static String logMDBReconnectInfo(String arg0, String arg1, int arg2, int arg3, long arg4){
        // ints become Integer and the long becomes Long, so no value is narrowed:
        // ("a","b",3,5,60000L) gives {"a","b",Integer 3,Integer 5,Long 60000}, and 3000000000L
        // keeps its full value.
        MessageLogger.log("010096",new Object[] {arg0,arg1,new Integer(arg2),new Integer(arg3),new Long(arg4)},"weblogic.i18n.EJBLogLocalizer");
        return "010096"; //LOGID 
    }
    /**
     * Loggable for 010096 taking the same five parameters.
     */
    public static Loggable  logMDBReconnectInfoLoggable(String arg0, String arg1, int arg2, int arg3, long arg4)
        throws MissingResourceException{

        // Boxes the primitives the same way as the log method, so both forms hold equal argument
        // types.
        Object[] messageArgs = {arg0,arg1,new Integer(arg2),new Integer(arg3),new Long(arg4)};
        Loggable loggable = new Loggable("010096",messageArgs);
        return loggable;
    }

    /**
     * Logs 010097 with two strings and a Throwable; 010035 takes an Object in the middle position
     * instead of a String.
     */
    public static String logErrorDuringBeanInvocation(String arg0, String arg1, Throwable arg2){
        MessageLogger.log("010097",new Object[] {arg0,arg1,arg2},"weblogic.i18n.EJBLogLocalizer");
        return "010097"; //LOGID 
    }
    /**
     * Loggable for 010097.
     */
    public static Loggable  logErrorDuringBeanInvocationLoggable(String arg0, String arg1, Throwable arg2)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1,arg2};
        Loggable loggable = new Loggable("010097",messageArgs);
        return loggable;
    }

    /**
     * Logs 010098 with one string.
     */
    public static String logWarningOnSFSBInMemoryReplicationFeature(String arg0){
        MessageLogger.log("010098",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010098"; //LOGID 
    }
    /**
     * Loggable for 010098.
     */
    public static Loggable  logWarningOnSFSBInMemoryReplicationFeatureLoggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010098",messageArgs);
        return loggable;
    }

    /**
     * Logs 010099 with two strings.
     */
    public static String logTxRolledbackInfo(String arg0, String arg1){
        MessageLogger.log("010099",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010099"; //LOGID 
    }
    /**
     * Loggable for 010099.
     */
    public static Loggable  logTxRolledbackInfoLoggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010099",messageArgs);
        return loggable;
    }

    /**
     * Logs 010207 with one string; it is a separate entry from logLicenseValidation's 010007.
     */
    public static String logLicenseValidationError(String arg0){
        MessageLogger.log("010207",new Object[] {arg0},"weblogic.i18n.EJBLogLocalizer");
        return "010207"; //LOGID 
    }
    /**
     * Loggable for 010207.
     */
    public static Loggable  logLicenseValidationErrorLoggable(String arg0)
        throws MissingResourceException{

        Object[] messageArgs = {arg0};
        Loggable loggable = new Loggable("010207",messageArgs);
        return loggable;
    }

    /**
     * Logs 010214 with three strings.
     */
    public static String logNewThreadsAddedInfo(String arg0, String arg1, String arg2){
        MessageLogger.log("010214",new Object[] {arg0,arg1,arg2},"weblogic.i18n.EJBLogLocalizer");
        return "010214"; //LOGID 
    }
    /**
     * Loggable for 010214.
     */
    public static Loggable  logNewThreadsAddedInfoLoggable(String arg0, String arg1, String arg2)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1,arg2};
        Loggable loggable = new Loggable("010214",messageArgs);
        return loggable;
    }

    /**
     * Logs 010215 with two strings.
     */
    public static String logNoFreeThreadsWarning(String arg0, String arg1){
        MessageLogger.log("010215",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010215"; //LOGID 
    }
    /**
     * Loggable for 010215.
     */
    public static Loggable  logNoFreeThreadsWarningLoggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010215",messageArgs);
        return loggable;
    }

    /**
     * Logs 010216 with three strings.
     */
    public static String logContainerThreadPoolUsed(String arg0, String arg1, String arg2){
        MessageLogger.log("010216",new Object[] {arg0,arg1,arg2},"weblogic.i18n.EJBLogLocalizer");
        return "010216"; //LOGID 
    }
    /**
     * Loggable for 010216.
     */
    public static Loggable  logContainerThreadPoolUsedLoggable(String arg0, String arg1, String arg2)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1,arg2};
        Loggable loggable = new Loggable("010216",messageArgs);
        return loggable;
    }

    /**
     * Logs 010217 with four strings, the most String parameters any method here takes, kept in
     * order at indices 0 to 3.
     */
    public static String logNotEnoughThreads(String arg0, String arg1, String arg2, String arg3){
        MessageLogger.log("010217",new Object[] {arg0,arg1,arg2,arg3},"weblogic.i18n.EJBLogLocalizer");
        return "010217"; //LOGID 
    }
    /**
     * Loggable for 010217 with the same four-element array.
     */
    public static Loggable  logNotEnoughThreadsLoggable(String arg0, String arg1, String arg2, String arg3)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1,arg2,arg3};
        Loggable loggable = new Loggable("010217",messageArgs);
        return loggable;
    }

    /**
     * Logs 010218 with two strings.
     */
    public static String logMDBNeedsSpecialThreadPool(String arg0, String arg1){
        MessageLogger.log("010218",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010218"; //LOGID 
    }
    /**
     * Loggable for 010218.
     */
    public static Loggable  logMDBNeedsSpecialThreadPoolLoggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010218",messageArgs);
        return loggable;
    }

    /**
     * Logs 010219 with two strings.
     */
    public static String logStoppingStuckThreadCheckInfo(String arg0, String arg1){
        MessageLogger.log("010219",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "010219"; //LOGID 
    }
    /**
     * Loggable for 010219.
     */
    public static Loggable  logStoppingStuckThreadCheckInfoLoggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("010219",messageArgs);
        return loggable;
    }

    /**
     * Logs 011073 with three strings; it uses the same catalog as the 0100xx ids.
     */
    public static String logErrorGettingTableInformation(String arg0, String arg1, String arg2){
        MessageLogger.log("011073",new Object[] {arg0,arg1,arg2},"weblogic.i18n.EJBLogLocalizer");
        return "011073"; //LOGID 
    }
    /**
     * Loggable for 011073.
     */
    public static Loggable  logErrorGettingTableInformationLoggable(String arg0, String arg1, String arg2)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1,arg2};
        Loggable loggable = new Loggable("011073",messageArgs);
        return loggable;
    }

    /**
     * Logs 014003 with three strings.
     */
    public static String logWarningOptimisticBeanUsesIncludeUpdate(String arg0, String arg1, String arg2){
        MessageLogger.log("014003",new Object[] {arg0,arg1,arg2},"weblogic.i18n.EJBLogLocalizer");
        return "014003"; //LOGID 
    }
    /**
     * Loggable for 014003.
     */
    public static Loggable  logWarningOptimisticBeanUsesIncludeUpdateLoggable(String arg0, String arg1, String arg2)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1,arg2};
        Loggable loggable = new Loggable("014003",messageArgs);
        return loggable;
    }

    /**
     * Logs 014005 with two strings.
     */
    public static String logMDBDispatchPolicyIgnored(String arg0, String arg1){
        MessageLogger.log("014005",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "014005"; //LOGID 
    }
    /**
     * Loggable for 014005.
     */
    public static Loggable  logMDBDispatchPolicyIgnoredLoggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("014005",messageArgs);
        return loggable;
    }

    /**
     * Logs 014006 with two strings, the same shape as 014005 but a separate entry.
     */
    public static String logMDBUnknownDispatchPolicy(String arg0, String arg1){
        MessageLogger.log("014006",new Object[] {arg0,arg1},"weblogic.i18n.EJBLogLocalizer");
        return "014006"; //LOGID 
    }
    /**
     * Loggable for 014006, the last pair in the class.
     */
    public static Loggable  logMDBUnknownDispatchPolicyLoggable(String arg0, String arg1)
        throws MissingResourceException{

        Object[] messageArgs = {arg0,arg1};
        Loggable loggable = new Loggable("014006",messageArgs);
        return loggable;
    }

}
