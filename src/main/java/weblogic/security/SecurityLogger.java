/*
 * Static wrappers around MessageLogger.log, each bound to one fixed six-character id string and
 * the same catalog name, which a caller picks by the id and parameter list it needs. The class has
 * no fields, so wrappers need no instance, no setup and no call order, and nothing carries over
 * from one call to the next. Every wrapper packs its parameters into a new Object array in
 * declaration order, boxes int and long values, and passes Throwable or Exception arguments as
 * plain elements. Wrappers with no parameters send an empty array rather than null, and each one
 * hands back the id literal it just logged.
 */
package weblogic.security;

import weblogic.logging.MessageLogger;

/**
 * Logs Security messages through the <code>weblogic.i18n.SecurityLogLocalizer</code>
 * catalog. Each method logs one message id with its arguments and returns that id.
 */

public class SecurityLogger {

    /**
     * The returned literal matches the one passed to MessageLogger.log, so a caller can reuse the
     * id after logging. The return runs only if the log call completes normally, because nothing
     * here catches what it throws.
     */
    public static String logUnsupportedCircularGroup(String arg0) {
        // The single argument becomes element 0 of a one-element array. A null arg0 is passed on
        // as a null element, since this wrapper checks nothing.
        MessageLogger.log("090000", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        // The id is a String rather than an int so its leading zero survives: "090000" stays six
        // characters, where a number would print as 90000.
        return "090000";
    }

    /**
     * Same one-String shape as 090000. Only the id literal in the log call and in the return
     * differs, and the two must be kept equal when editing.
     */
    public static String logSendingLoginFailure(String arg0) {
        // The catalog name is written out in each call rather than held in a shared constant, so
        // renaming it means editing every wrapper in the class.
        MessageLogger.log("090001", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090001";
    }

    /**
     * Two arguments land at indexes 0 and 1 in declared order. For example,
     * logBroadcastUnlockUserFailure("a", "b") sends {"a", "b"}, and swapping the arguments at a
     * call site swaps their positions in the array.
     */
    public static String logBroadcastUnlockUserFailure(String arg0, String arg1) {
        MessageLogger.log("090002", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090002";
    }

    /**
     * No parameters, so an empty Object array is sent in place of null. The catalog name still
     * goes along, and "090003" is returned.
     */
    public static String logNativeCryptoProblemWarning() {
        MessageLogger.log("090003", new Object[]{}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090003";
    }

    /**
     * One String in, "090004" out. The caller's value is handed over unchanged.
     */
    public static String logClosingEnumerationWarning(String arg0) {
        MessageLogger.log("090004", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090004";
    }

    /**
     * The ids jump from 090004 to 090010 here. Nothing in this class needs ids to be contiguous,
     * only that each wrapper logs and returns the same one.
     */
    public static String logNonexistentPrincipalWarning(String arg0, String arg1) {
        MessageLogger.log("090010", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090010";
    }

    /**
     * One-argument wrapper for 090020. It has the same signature as its neighbours, so only the
     * method chosen decides which id is recorded.
     */
    public static String logLockoutExpiredInfo(String arg0) {
        MessageLogger.log("090020", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090020";
    }

    /**
     * Takes just one String. logLockingUser (090056), logRealmLockingUserInfo (090071) and
     * logRealmLockingUser (090078) log different ids with more arguments, so picking the wrapper
     * picks the id and the argument count together.
     */
    public static String logLockingUserInfo(String arg0) {
        MessageLogger.log("090021", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090021";
    }

    /**
     * Single-argument form for 090022. logRealmExplicituserUnlockInfo logs 090068 with a second
     * String in front of the first.
     */
    public static String logExplicitUserUnlockInfo(String arg0) {
        MessageLogger.log("090022", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090022";
    }

    /**
     * 090030 through 090033 all take one String. Calling the wrong one of these four compiles
     * without complaint and records the wrong id.
     */
    public static String logSwitchedToGroupInfo(String arg0) {
        MessageLogger.log("090030", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090030";
    }

    /**
     * Same signature as 090030, with id 090031. The argument goes into index 0 as given.
     */
    public static String logFailedToSwitchGroupError(String arg0) {
        MessageLogger.log("090031", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090031";
    }

    /**
     * Same one-String layout again, this time for 090032.
     */
    public static String logSwitchedToUserInfo(String arg0) {
        MessageLogger.log("090032", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090032";
    }

    /**
     * Last of the four one-String wrappers that run in sequence from 090030, returning "090033".
     */
    public static String logFailedToSwitchUserError(String arg0) {
        MessageLogger.log("090033", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090033";
    }

    /**
     * One-String wrapper for 090034. Its id sits between the switch group and the admin-port ids.
     */
    public static String logNotListeningForSSLInfo(String arg0) {
        MessageLogger.log("090034", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090034";
    }

    /**
     * logNotListeningOnAdminPortInfo logs 090035, while logNotListeningOnAdminPort further down
     * logs 090086 with the same one-String signature. The names differ only by the Info suffix, so
     * choose by the id wanted.
     */
    public static String logNotListeningOnAdminPortInfo(String arg0) {
        MessageLogger.log("090035", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090035";
    }

    /**
     * The read and write wrappers (090036, 090037) share one signature and differ only in id.
     */
    public static String logPackageReadDeniedInfo(String arg0) {
        MessageLogger.log("090036", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090036";
    }

    public static String logPackageWriteDeniedInfo(String arg0) {
        MessageLogger.log("090037", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090037";
    }

    /**
     * Three Strings fill a three-element array in order. For example, ("u", "p", "r") becomes
     * {"u", "p", "r"} at indexes 0, 1 and 2.
     */
    public static String logCheckUserPermissionInfo(String arg0, String arg1, String arg2) {
        MessageLogger.log("090038", new Object[]{arg0,arg1,arg2}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090038";
    }

    /**
     * Two-String wrapper for 090039. Order is kept as declared.
     */
    public static String logAccessFailedInfo(String arg0, String arg1) {
        MessageLogger.log("090039", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090039";
    }

    /**
     * 090040, 090041 and 090042 each take two Strings. Only the id separates them.
     */
    public static String logMaxUserWarning(String arg0, String arg1) {
        MessageLogger.log("090040", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090040";
    }

    public static String logMaxGroupWarning(String arg0, String arg1) {
        MessageLogger.log("090041", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090041";
    }

    /**
     * Same two-String shape as the two wrappers above, for id 090042.
     */
    public static String logMaxAclWarning(String arg0, String arg1) {
        MessageLogger.log("090042", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090042";
    }

    /**
     * One String for 090043. The next wrapper, 090044, takes two.
     */
    public static String logMissingGroupWarning(String arg0) {
        MessageLogger.log("090043", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090043";
    }

    /**
     * Two-String layout, with arg0 at index 0 and arg1 at index 1.
     */
    public static String logNonexistentPrincipalGroupWarning(String arg0, String arg1) {
        MessageLogger.log("090044", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090044";
    }

    /**
     * The single-argument wrappers 090045 and 090046 build identical arrays apart from the id.
     */
    public static String logNonexistentPermissionWarning(String arg0) {
        MessageLogger.log("090045", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090045";
    }

    public static String logNonexistentAclWarning(String arg0) {
        MessageLogger.log("090046", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090046";
    }

    /**
     * Two-String layout for 090047.
     */
    public static String logNonexistentPrincipalAclWarning(String arg0, String arg1) {
        MessageLogger.log("090047", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090047";
    }

    /**
     * Zero-parameter wrapper. The empty array means the logged entry carries no caller values, and
     * "090048" is returned.
     */
    public static String logInMemoryFileRealmChangeWarning() {
        MessageLogger.log("090048", new Object[]{}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090048";
    }

    /**
     * One String, while the next wrapper, 090050, takes none. Check the arity when choosing
     * between these two.
     */
    public static String logNonexistentSystemUserWarning(String arg0) {
        MessageLogger.log("090049", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090049";
    }

    /**
     * Empty argument array. The id "090050" is returned unchanged.
     */
    public static String logNonexistentGuestUserWarning() {
        MessageLogger.log("090050", new Object[]{}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090050";
    }

    /**
     * A Throwable is an Object, so it goes into the array directly with no conversion to a message
     * or stack trace here. How it is rendered is up to MessageLogger.
     */
    public static String logErrorCreatingSecurityRuntime(Throwable arg0) {
        MessageLogger.log("090051", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090051";
    }

    /**
     * Single String passed through for 090052.
     */
    public static String logErrorBadPasswordRegistered(String arg0) {
        MessageLogger.log("090052", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090052";
    }

    /**
     * 090053 and 090054 are separate zero-argument wrappers with distinct ids. Each sends an empty
     * array.
     */
    public static String logGetPasswordFromUser() {
        MessageLogger.log("090053", new Object[]{}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090053";
    }

    public static String logGettingPasswordFromUser() {
        MessageLogger.log("090054", new Object[]{}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090054";
    }

    /**
     * Zero-argument wrapper for 090055.
     */
    public static String logLDAPRealmV1DeprecatedWarning() {
        MessageLogger.log("090055", new Object[]{}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090055";
    }

    /**
     * Object arrays hold references, so the two ints are boxed with new Integer.
     * logLockingUser("u", 3, 5) sends {"u", Integer 3, Integer 5}, and each call makes new wrapper
     * objects rather than reusing cached ones.
     */
    public static String logLockingUser(String arg0, int arg1, int arg2) {
        MessageLogger.log("090056", new Object[]{arg0,new Integer(arg1),new Integer(arg2)}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090056";
    }

    /**
     * One String each for 090057 and 090058, which share a signature.
     */
    public static String logDefaultAuditorWriteEventError(String arg0) {
        MessageLogger.log("090057", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090057";
    }

    public static String logAuditWriteEventError(String arg0) {
        MessageLogger.log("090058", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090058";
    }

    /**
     * The String comes first and the Exception second. A null Exception is placed in the array as
     * null without a check.
     */
    public static String logInvalidPrincipalError(String arg0, Exception arg1) {
        MessageLogger.log("090059", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090059";
    }

    /**
     * 090060 through 090064 all take (String, Exception) and build the same two-element array, so
     * only the method picked sets the id.
     */
    public static String logAccessDecisionError(String arg0, Exception arg1) {
        MessageLogger.log("090060", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090060";
    }

    public static String logRoleMapperError(String arg0, Exception arg1) {
        MessageLogger.log("090061", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090061";
    }

    public static String logUserProfilerError(String arg0, Exception arg1) {
        MessageLogger.log("090062", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090062";
    }

    /**
     * Same (String, Exception) layout, for id 090063.
     */
    public static String logDeployableRoleProviderError(String arg0, Exception arg1) {
        MessageLogger.log("090063", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090063";
    }

    /**
     * Last of the (String, Exception) run, for id 090064.
     */
    public static String logDeployableAuthorizationProviderError(String arg0, Exception arg1) {
        MessageLogger.log("090064", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090064";
    }

    /**
     * No parameters. An empty array is sent and "090065" is returned.
     */
    public static String logGettingBootIdentityFromUser() {
        MessageLogger.log("090065", new Object[]{}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090065";
    }

    /**
     * One String passed at index 0 for 090066.
     */
    public static String logBootPropertiesWarning(String arg0) {
        MessageLogger.log("090066", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090066";
    }

    /**
     * Two Strings. Compare logLockoutExpiredInfo (090020), which takes only one.
     */
    public static String logRealmLockoutExpiredInfo(String arg0, String arg1) {
        MessageLogger.log("090067", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090067";
    }

    /**
     * Two-String form for 090068. Its array matches 090067 apart from the id.
     */
    public static String logRealmExplicituserUnlockInfo(String arg0, String arg1) {
        MessageLogger.log("090068", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090068";
    }

    /**
     * Three Strings in order at indexes 0 to 2, where logSendingLoginFailure (090001) takes one.
     */
    public static String logRealmBroadcastLoginFailure(String arg0, String arg1, String arg2) {
        MessageLogger.log("090069", new Object[]{arg0,arg1,arg2}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090069";
    }

    /**
     * Three-String form for 090070, where the earlier logBroadcastUnlockUserFailure (090002) takes
     * two.
     */
    public static String logRealmBroadcastUnlockUserFailure(String arg0, String arg1, String arg2) {
        MessageLogger.log("090070", new Object[]{arg0,arg1,arg2}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090070";
    }

    /**
     * Two Strings, realm value first, then the user, matching the declared order.
     */
    public static String logRealmLockingUserInfo(String arg0, String arg1) {
        MessageLogger.log("090071", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090071";
    }

    /**
     * One-String wrappers for 090072 and 090073. They differ only in id.
     */
    public static String logBootFilterCritical(String arg0) {
        MessageLogger.log("090072", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090072";
    }

    public static String logUpdateFilterWarn(String arg0) {
        MessageLogger.log("090073", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090073";
    }

    /**
     * 090074 and 090075 take the same two Strings in the same order. Only the id tells start and
     * finish apart.
     */
    public static String logInitializingLDIFForProvider(String arg0, String arg1) {
        MessageLogger.log("090074", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090074";
    }

    public static String logLoadedLDIFForProvider(String arg0, String arg1) {
        MessageLogger.log("090075", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090075";
    }

    /**
     * Two Strings and then an Exception, so the array has three elements with the Exception at
     * index 2.
     */
    public static String logFailureLoadingLDIFForProvider(String arg0, String arg1, Exception arg2) {
        MessageLogger.log("090076", new Object[]{arg0,arg1,arg2}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090076";
    }

    /**
     * Same (String, String, Exception) shape as 090076.
     */
    public static String logFailureCreatingProviderInitFile(String arg0, String arg1, Exception arg2) {
        MessageLogger.log("090077", new Object[]{arg0,arg1,arg2}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090077";
    }

    /**
     * Both longs are boxed with new Long rather than narrowed to int, so a value such as
     * 3000000000L keeps its full value. ("r", "u", 1000L, 2000L) sends {"r", "u", Long 1000, Long
     * 2000}.
     */
    public static String logRealmLockingUser(String arg0, String arg1, long arg2, long arg3) {
        MessageLogger.log("090078", new Object[]{arg0,arg1,new Long(arg2),new Long(arg3)}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090078";
    }

    /**
     * Two-String wrapper for 090079.
     */
    public static String logRealmSendingLoginFailure(String arg0, String arg1) {
        MessageLogger.log("090079", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090079";
    }

    /**
     * One String in, "090080" out.
     */
    public static String logFoundPrivateKeyInSSLConfig(String arg0) {
        MessageLogger.log("090080", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090080";
    }

    /**
     * Zero-argument wrapper with an empty array.
     */
    public static String logSSLUnableToGetConfiguration() {
        MessageLogger.log("090081", new Object[]{}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090081";
    }

    /**
     * One String for 090082, and likewise one for 090083 below.
     */
    public static String logInitializingUsingRealm(String arg0) {
        MessageLogger.log("090082", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090082";
    }

    public static String logStoringBootIdentity(String arg0) {
        MessageLogger.log("090083", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090083";
    }

    /**
     * 090084, 090085 and 090087 take no parameters, while 090086 between them takes one String.
     */
    public static String logNotBindingOnAdminPortInfo() {
        MessageLogger.log("090084", new Object[]{}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090084";
    }

    public static String logNotBindingOnAnyPortInfo() {
        MessageLogger.log("090085", new Object[]{}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090085";
    }

    /**
     * Same signature as logNotListeningOnAdminPortInfo but a different id, 090086 instead of
     * 090035.
     */
    public static String logNotListeningOnAdminPort(String arg0) {
        MessageLogger.log("090086", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090086";
    }

    /**
     * Empty argument array. Returns "090087".
     */
    public static String logNotInitOnAnyPortInfo() {
        MessageLogger.log("090087", new Object[]{}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090087";
    }

    /**
     * 090088 and 090089 both take two Strings in the same order and differ only by id.
     */
    public static String logSSLDidNotFindPrivateKeyAlias(String arg0, String arg1) {
        MessageLogger.log("090088", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090088";
    }

    public static String logSSLDidNotFindPrivateKeyPassPhrase(String arg0, String arg1) {
        MessageLogger.log("090089", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090089";
    }

    /**
     * Two Strings passed in order for 090090.
     */
    public static String logSSLUnexpectedConfigurationException(String arg0, String arg1) {
        MessageLogger.log("090090", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090090";
    }

    /**
     * No parameters. Sends an empty array.
     */
    public static String logSSLCouldNotGetSecurityService() {
        MessageLogger.log("090091", new Object[]{}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090091";
    }

    /**
     * Three Strings in declared order at indexes 0, 1 and 2.
     */
    public static String logSSLUsingJDKTrustedCAs(String arg0, String arg1, String arg2) {
        MessageLogger.log("090092", new Object[]{arg0,arg1,arg2}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090092";
    }

    /**
     * Two-String wrapper for 090093.
     */
    public static String logNoKeyStoreConfiguration(String arg0, String arg1) {
        MessageLogger.log("090093", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090093";
    }

    /**
     * Three Strings, the same layout as 090092 but a different id.
     */
    public static String logSSLCannotFindJDKTrustedCAs(String arg0, String arg1, String arg2) {
        MessageLogger.log("090094", new Object[]{arg0,arg1,arg2}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090094";
    }

    /**
     * 090095, 090096 and 090097 each take two Strings.
     */
    public static String logSSLCannotInstantiateKeyStoreProvider(String arg0, String arg1) {
        MessageLogger.log("090095", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090095";
    }

    public static String logSSLNotKeyStoreMBeans(String arg0, String arg1) {
        MessageLogger.log("090096", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090096";
    }

    public static String logCannotFindKeyManager(String arg0, String arg1) {
        MessageLogger.log("090097", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090097";
    }

    /**
     * Three-String layout, shared with 090099 below.
     */
    public static String logCannotAccessKeyStore(String arg0, String arg1, String arg2) {
        MessageLogger.log("090098", new Object[]{arg0,arg1,arg2}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090098";
    }

    public static String logCannotFindJDKKeyStore(String arg0, String arg1, String arg2) {
        MessageLogger.log("090099", new Object[]{arg0,arg1,arg2}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090099";
    }

    /**
     * Two Strings. 090100 through 090107 all use this (String, String) shape.
     */
    public static String logCannotGetJKSKeyStoreProvider(String arg0, String arg1) {
        MessageLogger.log("090100", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090100";
    }

    public static String logKeyStoreException(String arg0, String arg1) {
        MessageLogger.log("090101", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090101";
    }

    /**
     * (String, String) layout for 090102, one of the run that shares this shape.
     */
    public static String logKeyStoreNoSuchProviderException(String arg0, String arg1) {
        MessageLogger.log("090102", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090102";
    }

    public static String logKeyStoreNoSuchAlgorithmException(String arg0, String arg1) {
        MessageLogger.log("090103", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090103";
    }

    /**
     * Same two-String layout as the wrappers just above it.
     */
    public static String logKeyStoreCertificateException(String arg0, String arg1) {
        MessageLogger.log("090104", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090104";
    }

    public static String logNoCAsInCAKeyStore(String arg0, String arg1) {
        MessageLogger.log("090105", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090105";
    }

    /**
     * Two Strings for 090106.
     */
    public static String logUnableToGetSSLConfiguration(String arg0, String arg1) {
        MessageLogger.log("090106", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090106";
    }

    public static String logCannotFindPrivateKeyStore(String arg0, String arg1) {
        MessageLogger.log("090107", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090107";
    }

    /**
     * Three Strings, unlike the two-String wrapper 090107 just before it.
     */
    public static String logUnexpectedExceptionPrivateKeyStore(String arg0, String arg1, String arg2) {
        MessageLogger.log("090108", new Object[]{arg0,arg1,arg2}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090108";
    }

    /**
     * One String for 090109. The next wrapper, 090110, takes two.
     */
    public static String logSSLKeyFileNameError(String arg0) {
        MessageLogger.log("090109", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090109";
    }

    public static String logSSLCertificateFileNameError(String arg0, String arg1) {
        MessageLogger.log("090110", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090110";
    }

    /**
     * Three Strings, kept in declared order.
     */
    public static String logSSLTrustedCAsFromKeyStore(String arg0, String arg1, String arg2) {
        MessageLogger.log("090111", new Object[]{arg0,arg1,arg2}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090111";
    }

    /**
     * No parameters. An empty array is sent and "090112" is returned.
     */
    public static String logClientCertEnforcedNoTrustedCA() {
        MessageLogger.log("090112", new Object[]{}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090112";
    }

    /**
     * One-String wrappers for 090113, 090114 and 090115.
     */
    public static String logTrustedCAsLoadedFromKeyStore(String arg0) {
        MessageLogger.log("090113", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090113";
    }

    public static String logServerConfigHasErrors(String arg0) {
        MessageLogger.log("090114", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090114";
    }

    public static String logAdministrativeUserCreated(String arg0) {
        MessageLogger.log("090115", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090115";
    }

    /**
     * Two Strings for 090116.
     */
    public static String logUsingPrivateKeyFromKeyStore(String arg0, String arg1) {
        MessageLogger.log("090116", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090116";
    }

    /**
     * One String for 090117.
     */
    public static String logSSLWas70Config(String arg0) {
        MessageLogger.log("090117", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090117";
    }

    /**
     * 090118 and 090119 take the same two Strings and differ only by id.
     */
    public static String logLDIFEmptyForProvider(String arg0, String arg1) {
        MessageLogger.log("090118", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090118";
    }

    public static String logLDIFNotFoundForProvider(String arg0, String arg1) {
        MessageLogger.log("090119", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090119";
    }

    /**
     * Two-String wrappers run from 090120 to 090125, except 090121, which takes one.
     */
    public static String logTrustedCAFileNotFound(String arg0, String arg1) {
        MessageLogger.log("090120", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090120";
    }

    public static String logTrustedCAsLoadedFromTrustedCAFile(String arg0) {
        MessageLogger.log("090121", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090121";
    }

    public static String logTrustedCAsLoadedFromDefaultKeyStore(String arg0, String arg1) {
        MessageLogger.log("090122", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090122";
    }

    public static String logCannotAccessTrustedCAFile(String arg0, String arg1) {
        MessageLogger.log("090123", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090123";
    }

    public static String logInvalidTrustedCAFileFormat(String arg0, String arg1) {
        MessageLogger.log("090124", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090124";
    }

    public static String logTrustedCAsLoadedFromCmdLnKeyStore(String arg0, String arg1) {
        MessageLogger.log("090125", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090125";
    }

    /**
     * (String, String, Exception), with the Exception at index 2. 090127 has the same layout.
     */
    public static String logMisconfiguredWLSProviderUpdateFile(String arg0, String arg1, Exception arg2) {
        MessageLogger.log("090126", new Object[]{arg0,arg1,arg2}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090126";
    }

    public static String logUnreadableWLSProviderUpdateFile(String arg0, String arg1, Exception arg2) {
        MessageLogger.log("090127", new Object[]{arg0,arg1,arg2}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090127";
    }

    public static String logLDIFUpdateNotFoundForProvider(String arg0, String arg1) {
        MessageLogger.log("090128", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090128";
    }

    /**
     * The int is boxed as the third element. For example, ("p", "f", 2) sends {"p", "f", Integer
     * 2}.
     */
    public static String logUpdatingLDIFForProvider(String arg0, String arg1, int arg2) {
        MessageLogger.log("090129", new Object[]{arg0,arg1,new Integer(arg2)}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090129";
    }

    /**
     * Four elements: two Strings, the boxed int at index 2 and the Exception at index 3. The
     * positions follow the declared parameter order.
     */
    public static String logFailureUpdatingLDIFVersion(String arg0, String arg1, int arg2, Exception arg3) {
        MessageLogger.log("090130", new Object[]{arg0,arg1,new Integer(arg2),arg3}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090130";
    }

    /**
     * 090131 and 090132 take two Strings, and 090133, 090134 and 090135 take three.
     */
    public static String logLoadKeyStoreKeyStoreException(String arg0, String arg1) {
        MessageLogger.log("090131", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090131";
    }

    public static String logLoadKeyStoreFileNotFoundException(String arg0, String arg1) {
        MessageLogger.log("090132", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090132";
    }

    public static String logLoadKeyStoreIOException(String arg0, String arg1, String arg2) {
        MessageLogger.log("090133", new Object[]{arg0,arg1,arg2}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090133";
    }

    public static String logLoadKeyStoreCertificateException(String arg0, String arg1, String arg2) {
        MessageLogger.log("090134", new Object[]{arg0,arg1,arg2}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090134";
    }

    public static String logLoadKeyStoreNoSuchAlgorithmException(String arg0, String arg1, String arg2) {
        MessageLogger.log("090135", new Object[]{arg0,arg1,arg2}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090135";
    }

    /**
     * The store wrappers start with two Strings at 090136. 090137 through 090140 take three.
     */
    public static String logStoreKeyStoreFileNotFoundException(String arg0, String arg1) {
        MessageLogger.log("090136", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090136";
    }

    public static String logStoreKeyStoreIOException(String arg0, String arg1, String arg2) {
        MessageLogger.log("090137", new Object[]{arg0,arg1,arg2}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090137";
    }

    public static String logStoreKeyStoreCertificateException(String arg0, String arg1, String arg2) {
        MessageLogger.log("090138", new Object[]{arg0,arg1,arg2}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090138";
    }

    public static String logStoreKeyStoreNoSuchAlgorithmException(String arg0, String arg1, String arg2) {
        MessageLogger.log("090139", new Object[]{arg0,arg1,arg2}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090139";
    }

    public static String logStoreKeyStoreKeyStoreException(String arg0, String arg1, String arg2) {
        MessageLogger.log("090140", new Object[]{arg0,arg1,arg2}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090140";
    }

    /**
     * 090141 and 090142 take two Strings, 090143 and 090144 take three, and 090145 and 090146 take
     * four.
     */
    public static String logDefaultKeyStorePrivateKeyKeyStoreNotConfigured(String arg0, String arg1) {
        MessageLogger.log("090141", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090141";
    }

    public static String logDefaultKeyStoreTrustedCAKeyStoreNotConfigured(String arg0, String arg1) {
        MessageLogger.log("090142", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090142";
    }

    public static String logDefaultKeyStorePrivateKeyKeyStoreDoesntExist(String arg0, String arg1, String arg2) {
        MessageLogger.log("090143", new Object[]{arg0,arg1,arg2}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090143";
    }

    public static String logDefaultKeyStoreTrustedCAKeyStoreDoesntExist(String arg0, String arg1, String arg2) {
        MessageLogger.log("090144", new Object[]{arg0,arg1,arg2}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090144";
    }

    /**
     * Four Strings fill indexes 0 to 3 in declared order.
     */
    public static String logDefaultKeyStorePrivateKeyKeyStoreError(String arg0, String arg1, String arg2, String arg3) {
        MessageLogger.log("090145", new Object[]{arg0,arg1,arg2,arg3}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090145";
    }

    public static String logDefaultKeyStoreTrustedCAKeyStoreError(String arg0, String arg1, String arg2, String arg3) {
        MessageLogger.log("090146", new Object[]{arg0,arg1,arg2,arg3}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090146";
    }

    /**
     * One String for 090147.
     */
    public static String logFilenameNotFoundInCanonicalPathCache(String arg0) {
        MessageLogger.log("090147", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090147";
    }

    /**
     * The Exception is the only element, at index 0.
     */
    public static String logDomainSaveFailed(Exception arg0) {
        MessageLogger.log("090148", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090148";
    }

    /**
     * One String for 090149.
     */
    public static String logSecurityConfigLoadedFromBootstrap(String arg0) {
        MessageLogger.log("090149", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090149";
    }

    /**
     * The ids jump from 090149 to 090158 here. Four Strings fill indexes 0 to 3.
     */
    public static String logPrivateKeyStoreNotFound(String arg0, String arg1, String arg2, String arg3) {
        MessageLogger.log("090158", new Object[]{arg0,arg1,arg2,arg3}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090158";
    }

    /**
     * Two Strings each for 090159 and 090160.
     */
    public static String logCannotUseKeyStore(String arg0, String arg1) {
        MessageLogger.log("090159", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090159";
    }

    public static String logTrustedCAKeyStoreNotFound(String arg0, String arg1) {
        MessageLogger.log("090160", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090160";
    }

    /**
     * The ids jump from 090160 to 090470. Two Strings are passed in order.
     */
    public static String logNoDeployableProviderProperlyConfigured(String arg0, String arg1) {
        MessageLogger.log("090470", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090470";
    }

    /**
     * 090471 and 090472 share a (String, String) signature and differ only by id.
     */
    public static String logUnableToDeploySecurityInformation(String arg0, String arg1) {
        MessageLogger.log("090471", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090471";
    }

    public static String logUnableToUndeploySecurityInformation(String arg0, String arg1) {
        MessageLogger.log("090472", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090472";
    }

    /**
     * No parameters. Sends an empty array and returns "090473".
     */
    public static String logDowngradingUntrustedServerIdentity() {
        MessageLogger.log("090473", new Object[]{}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090473";
    }

    /**
     * The ids jump from 090473 to 090514. 090514 and 090515 both take no parameters.
     */
    public static String logCertificateChainConstraints() {
        MessageLogger.log("090514", new Object[]{}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090514";
    }

    public static String logCertificateChainIncompleteConstraintsNotChecked() {
        MessageLogger.log("090515", new Object[]{}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090515";
    }

    /**
     * One String for 090516.
     */
    public static String logLDAPPreviouslyInitialized(String arg0) {
        MessageLogger.log("090516", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090516";
    }

    /**
     * 090517 is skipped, so this wrapper logs 090518. Four Strings are passed in order.
     */
    public static String logBootPropertiesDecryptionFailure(String arg0, String arg1, String arg2, String arg3) {
        MessageLogger.log("090518", new Object[]{arg0,arg1,arg2,arg3}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090518";
    }

    /**
     * The ids jump from 090518 to 090553. Two Strings are passed.
     */
    public static String logInvalidPropertyValue(String arg0, String arg1) {
        MessageLogger.log("090553", new Object[]{arg0,arg1}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090553";
    }

    /**
     * One String for 090554.
     */
    public static String logMustSetRealmClassName(String arg0) {
        MessageLogger.log("090554", new Object[]{arg0}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090554";
    }

    /**
     * Three Strings and then a Throwable at index 3. 090555, 090556 and 090559 share this layout.
     */
    public static String logDefaultCredentialMapperGetCredentialsFailure(String arg0, String arg1, String arg2, Throwable arg3) {
        MessageLogger.log("090555", new Object[]{arg0,arg1,arg2,arg3}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090555";
    }

    public static String logDefaultCredentialMapperDeployCredentialMappingFailure(String arg0, String arg1, String arg2, Throwable arg3) {
        MessageLogger.log("090556", new Object[]{arg0,arg1,arg2,arg3}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090556";
    }

    /**
     * The int sits at index 1 between Strings and is boxed. For example, ("a", 7, "b", t) sends
     * {"a", Integer 7, "b", t}.
     */
    public static String logDefaultCredentialMapperApplicationDeletedFailure(String arg0, int arg1, String arg2, Throwable arg3) {
        MessageLogger.log("090557", new Object[]{arg0,new Integer(arg1),arg2,arg3}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090557";
    }

    /**
     * Same (String, int, String, Throwable) layout as 090557, with id 090558.
     */
    public static String logDefaultCredentialMapperApplicationDeployEndedFailure(String arg0, int arg1, String arg2, Throwable arg3) {
        MessageLogger.log("090558", new Object[]{arg0,new Integer(arg1),arg2,arg3}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090558";
    }

    public static String logDefaultCredentialMapperDecryptionFailure(String arg0, String arg1, String arg2, Throwable arg3) {
        MessageLogger.log("090559", new Object[]{arg0,arg1,arg2,arg3}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090559";
    }

    /**
     * 090560 and 090561 take three Strings and a Throwable, while 090562 below takes four Strings
     * and no Throwable.
     */
    public static String logGetCannotLoadClass(String arg0, String arg1, String arg2, Throwable arg3) {
        MessageLogger.log("090560", new Object[]{arg0,arg1,arg2,arg3}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090560";
    }

    public static String logGetCannotInstantiateClass(String arg0, String arg1, String arg2, Throwable arg3) {
        MessageLogger.log("090561", new Object[]{arg0,arg1,arg2,arg3}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090561";
    }

    /**
     * Four Strings, with no Throwable slot, unlike the two wrappers before it.
     */
    public static String logGetClassNotAssignable(String arg0, String arg1, String arg2, String arg3) {
        MessageLogger.log("090562", new Object[]{arg0,arg1,arg2,arg3}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090562";
    }

    /**
     * 090563 and 090564 are the last ids in the class. Both take no parameters and send empty
     * arrays.
     */
    public static String logNodeManagerPropertiesNotFound() {
        MessageLogger.log("090563", new Object[]{}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090563";
    }

    /**
     * Zero-argument wrapper. Returns "090564" after the log call completes.
     */
    public static String logNodeManagerPropertiesError() {
        MessageLogger.log("090564", new Object[]{}, 
          "weblogic.i18n.SecurityLogLocalizer");

        return "090564";
    }

}
