package weblogic.t3.srvr;

import weblogic.logging.MessageLogger;

/**
 * The catalogued messages of the WebLogicServer subsystem. Each method logs its message by id
 * through MessageLogger; the text, severity and subsystem come from the localizer
 * weblogic.i18n.T3SrvrLogLocalizer (a properties bundle). Each returns the message id.
 */
public class T3SrvrLogger {

    private static final String LOCALIZER = "weblogic.i18n.T3SrvrLogLocalizer";

    /** Accepting connections again. */
    public static String logAcceptingConn() {
        MessageLogger.log("000200", new Object[] {}, LOCALIZER);
        return "000200";
    }

    /** Added the address {0} to the accepted client addresses. */
    public static String logAddedIPAddress(Object arg0) {
        MessageLogger.log("000201", new Object[] {arg0}, LOCALIZER);
        return "000201";
    }

    /** The shutdown of the server was cancelled. */
    public static String logCancelShutdownHappened() {
        MessageLogger.log("000202", new Object[] {}, LOCALIZER);
        return "000202";
    }

    /** Cancelling the shutdown of the server. */
    public static String logCancelShutdownInitiated() {
        MessageLogger.log("000203", new Object[] {}, LOCALIZER);
        return "000203";
    }

    /** The shutdown of the server was cancelled; the server stays locked. */
    public static String logCancelShutdownNoUnlockHappened() {
        MessageLogger.log("000204", new Object[] {}, LOCALIZER);
        return "000204";
    }

    /** User {0} asked to cancel the shutdown of the server. */
    public static String logCancelShutdownRequested(Object arg0) {
        MessageLogger.log("000205", new Object[] {arg0}, LOCALIZER);
        return "000205";
    }

    /** Channel {0} listening on {1}:{2}. */
    public static String logChannelListeningOnPortAndHost(Object arg0, Object arg1, Object arg2) {
        MessageLogger.log("000206", new Object[] {arg0, arg1, arg2}, LOCALIZER);
        return "000206";
    }

    /** Channel {0} listening on port {1}. */
    public static String logChannelListeningOnPortOnly(Object arg0, Object arg1) {
        MessageLogger.log("000207", new Object[] {arg0, arg1}, LOCALIZER);
        return "000207";
    }

    /** Channel {0} could not open a listen socket on {1}:{2}: {3} */
    public static String logChannelNoCreateSocketIPPort(Object arg0, Object arg1, Object arg2, Object arg3) {
        MessageLogger.log("000208", new Object[] {arg0, arg1, arg2, arg3}, LOCALIZER);
        return "000208";
    }

    /** Channel {0} could not open a listen socket on port {1}: {2} */
    public static String logChannelNoCreateSocketPortOnly(Object arg0, Object arg1, Object arg2) {
        MessageLogger.log("000209", new Object[] {arg0, arg1, arg2}, LOCALIZER);
        return "000209";
    }

    /** Channel {0} stopped listening on {1}:{2}. */
    public static String logChannelStopListeningOnPortAndHost(Object arg0, Object arg1, Object arg2) {
        MessageLogger.log("000210", new Object[] {arg0, arg1, arg2}, LOCALIZER);
        return "000210";
    }

    /** Channel {0} stopped listening on port {1}. */
    public static String logChannelStopListeningOnPortOnly(Object arg0, Object arg1) {
        MessageLogger.log("000211", new Object[] {arg0, arg1}, LOCALIZER);
        return "000211";
    }

    /** Closing and reopening the listen socket on port {0}. */
    public static String logCloseAndReopenSocket(Object arg0) {
        MessageLogger.log("000212", new Object[] {arg0}, LOCALIZER);
        return "000212";
    }

    /** The connection filter {0} rejected a connection: {1} */
    public static String logConnectionRejectedFilterEx(Object arg0, Object arg1) {
        MessageLogger.log("000213", new Object[] {arg0, arg1}, LOCALIZER);
        return "000213";
    }

    /** Connection rejected: the licensed number of client addresses ({0}) is reached. */
    public static String logConnectionRejectedMaxAddresses(Object arg0) {
        MessageLogger.log("000214", new Object[] {arg0}, LOCALIZER);
        return "000214";
    }

    /** Could not create the JVM runtime MBean: {0} */
    public static String logErrorCreatingJVMRuntime(Object arg0) {
        MessageLogger.log("000215", new Object[] {arg0}, LOCALIZER);
        return "000215";
    }

    /** Could not create the timer runtime MBean: {0} */
    public static String logErrorCreatingTimerRuntime(Object arg0) {
        MessageLogger.log("000216", new Object[] {arg0}, LOCALIZER);
        return "000216";
    }

    /** Error while shutting down the server: {0} */
    public static String logErrorWhileServerShutdown(Object arg0) {
        MessageLogger.log("000217", new Object[] {arg0}, LOCALIZER);
        return "000217";
    }

    /** Failed to invoke the shutdown class {0}: {1} */
    public static String logFailInvokeShutdownClass(Object arg0, Object arg1) {
        MessageLogger.log("000218", new Object[] {arg0, arg1}, LOCALIZER);
        return "000218";
    }

    /** Failed to invoke the startup class {0}: {1} */
    public static String logFailInvokeStartupClass(Object arg0, Object arg1) {
        MessageLogger.log("000219", new Object[] {arg0, arg1}, LOCALIZER);
        return "000219";
    }

    /** Failed to shut down the server: {0} */
    public static String logFailedToShutdownServer(Object arg0) {
        MessageLogger.log("000220", new Object[] {arg0}, LOCALIZER);
        return "000220";
    }

    /** Failed to suspend the server: {0} */
    public static String logFailedToSuspendServer(Object arg0) {
        MessageLogger.log("000221", new Object[] {arg0}, LOCALIZER);
        return "000221";
    }

    /** The host {0} maps to several addresses: {1} */
    public static String logHostMapsToMultipleAddress(Object arg0, Object arg1) {
        MessageLogger.log("000222", new Object[] {arg0, arg1}, LOCALIZER);
        return "000222";
    }

    /** Invoking the shutdown class {0}.main({1}) */
    public static String logInvokingShutdown(Object arg0, Object arg1) {
        MessageLogger.log("000223", new Object[] {arg0, arg1}, LOCALIZER);
        return "000223";
    }

    /** Invoking the startup class {0}.main({1}) */
    public static String logInvokingStartup(Object arg0, Object arg1) {
        MessageLogger.log("000224", new Object[] {arg0, arg1}, LOCALIZER);
        return "000224";
    }

    /** Shutting down the kernel. */
    public static String logKernelShutdown() {
        MessageLogger.log("000225", new Object[] {}, LOCALIZER);
        return "000225";
    }

    /** Accept on port {0} failed {1} times in {2} seconds: {3} */
    public static String logListenFailed(Object arg0, Object arg1, Object arg2, Object arg3) {
        MessageLogger.log("000226", new Object[] {arg0, arg1, arg2, arg3}, LOCALIZER);
        return "000226";
    }

    /** Not all listen ports could be opened. */
    public static String logListenPortsNotOpenTotally() {
        MessageLogger.log("000227", new Object[] {}, LOCALIZER);
        return "000227";
    }

    /** Listening on port {0} again. */
    public static String logListenRestored(Object arg0) {
        MessageLogger.log("000228", new Object[] {arg0}, LOCALIZER);
        return "000228";
    }

    /** Using the license file {0}. */
    public static String logLoadedLicense(Object arg0) {
        MessageLogger.log("000229", new Object[] {arg0}, LOCALIZER);
        return "000229";
    }

    /** Could not localize the message {0}: {1} */
    public static String logLocalizerProblem(Object arg0, Object arg1) {
        MessageLogger.log("000230", new Object[] {arg0, arg1}, LOCALIZER);
        return "000230";
    }

    /** The server is locked. */
    public static String logLockServerHappened() {
        MessageLogger.log("000231", new Object[] {}, LOCALIZER);
        return "000231";
    }

    /** User {0} asked to lock the server. */
    public static String logLockServerRequested(Object arg0) {
        MessageLogger.log("000232", new Object[] {arg0}, LOCALIZER);
        return "000232";
    }

    /** {0} sockets are open, the most that MaxOpenSockCount ({1}) allows; no more connections are accepted. */
    public static String logMaxOpenSockets(Object arg0, Object arg1) {
        MessageLogger.log("000233", new Object[] {arg0, arg1}, LOCALIZER);
        return "000233";
    }

    /** Told the node manager of the shutdown. */
    public static String logNMShutdownHandshakeDone() {
        MessageLogger.log("000234", new Object[] {}, LOCALIZER);
        return "000234";
    }

    /** Could not tell the node manager of the shutdown: {0} */
    public static String logNMShutdownHandshakeFailed(Object arg0) {
        MessageLogger.log("000235", new Object[] {arg0}, LOCALIZER);
        return "000235";
    }

    /** Told the node manager of the start. */
    public static String logNMStartHandshakeDone() {
        MessageLogger.log("000236", new Object[] {}, LOCALIZER);
        return "000236";
    }

    /** Could not tell the node manager of the start: {0} */
    public static String logNMStartHandshakeFailed(Object arg0) {
        MessageLogger.log("000237", new Object[] {arg0}, LOCALIZER);
        return "000237";
    }

    /** Cannot cancel the shutdown: the server is not shutting down. */
    public static String logNoCancelShutdownAlreadyNotShutting() {
        MessageLogger.log("000238", new Object[] {}, LOCALIZER);
        return "000238";
    }

    /** Cannot cancel the shutdown for a user without a name. */
    public static String logNoCancelShutdownNamelessUser() {
        MessageLogger.log("000239", new Object[] {}, LOCALIZER);
        return "000239";
    }

    /** Cannot cancel the shutdown without a user. */
    public static String logNoCancelShutdownNullUser() {
        MessageLogger.log("000240", new Object[] {}, LOCALIZER);
        return "000240";
    }

    /** Cannot cancel the shutdown: it has already begun. */
    public static String logNoCancelShutdownTooLate() {
        MessageLogger.log("000241", new Object[] {}, LOCALIZER);
        return "000241";
    }

    /** Could not open a listen socket: {0} */
    public static String logNoCreateSocketExceptOnly(Object arg0) {
        MessageLogger.log("000242", new Object[] {arg0}, LOCALIZER);
        return "000242";
    }

    /** Cannot lock the server for a user without a name. */
    public static String logNoLockServerNamelessUser() {
        MessageLogger.log("000243", new Object[] {}, LOCALIZER);
        return "000243";
    }

    /** Cannot lock the server without a user. */
    public static String logNoLockServerNullUser() {
        MessageLogger.log("000244", new Object[] {}, LOCALIZER);
        return "000244";
    }

    /** Cannot shut down the server for a user without a name. */
    public static String logNoShutdownNamelessUser() {
        MessageLogger.log("000245", new Object[] {}, LOCALIZER);
        return "000245";
    }

    /** Cannot shut down the server without a user. */
    public static String logNoShutdownNullUser() {
        MessageLogger.log("000246", new Object[] {}, LOCALIZER);
        return "000246";
    }

    /** Cannot unlock the server for a user without a name. */
    public static String logNoUnlockServerNamelessUser() {
        MessageLogger.log("000247", new Object[] {}, LOCALIZER);
        return "000247";
    }

    /** Cannot unlock the server without a user. */
    public static String logNoUnlockServerNullUser() {
        MessageLogger.log("000248", new Object[] {}, LOCALIZER);
        return "000248";
    }

    /** The server could not be initialized: {0} */
    public static String logNotInitialized(Object arg0) {
        MessageLogger.log("000249", new Object[] {arg0}, LOCALIZER);
        return "000249";
    }

    /** Shutting down the server now. */
    public static String logNotWaitingForShutdown() {
        MessageLogger.log("000250", new Object[] {}, LOCALIZER);
        return "000250";
    }

    /** Neither the listen port nor the SSL listen port is enabled. */
    public static String logPlainTextAndSSLPortsNotConfigured() {
        MessageLogger.log("000251", new Object[] {}, LOCALIZER);
        return "000251";
    }

    /** Reopening the listen socket on port {0}. */
    public static String logReopeningSocketOnPort(Object arg0) {
        MessageLogger.log("000252", new Object[] {arg0}, LOCALIZER);
        return "000252";
    }

    /** The service {0} failed while the server was initializing; the server exits. */
    public static String logServerFailedDuringInitialization(Object arg0) {
        MessageLogger.log("000253", new Object[] {arg0}, LOCALIZER);
        return "000253";
    }

    /** The server failed while initializing: {0} */
    public static String logServerFailedDuringInitialization1(Object arg0) {
        MessageLogger.log("000254", new Object[] {arg0}, LOCALIZER);
        return "000254";
    }

    /** The server is not listening on any port. */
    public static String logServerNotListening() {
        MessageLogger.log("000255", new Object[] {}, LOCALIZER);
        return "000255";
    }

    /** The service {0} failed to suspend. */
    public static String logServerServiceFailedDuringSuspend(Object arg0) {
        MessageLogger.log("000256", new Object[] {arg0}, LOCALIZER);
        return "000256";
    }

    /** The server started in {0} mode. */
    public static String logServerStarted1(Object arg0) {
        MessageLogger.log("000257", new Object[] {arg0}, LOCALIZER);
        return "000257";
    }

    /** The server state changed to {0}. */
    public static String logServerStateChange(Object arg0) {
        MessageLogger.log("000258", new Object[] {arg0}, LOCALIZER);
        return "000258";
    }

    /** The service {0} failed; the server state is FAILED. */
    public static String logServerSubsystemFailed(Object arg0) {
        MessageLogger.log("000259", new Object[] {arg0}, LOCALIZER);
        return "000259";
    }

    /** The shutdown class {0} reports: {1} */
    public static String logShutdownClassReports(Object arg0, Object arg1) {
        MessageLogger.log("000260", new Object[] {arg0, arg1}, LOCALIZER);
        return "000260";
    }

    /** The shutdown of the server is complete. */
    public static String logShutdownCompleted() {
        MessageLogger.log("000261", new Object[] {}, LOCALIZER);
        return "000261";
    }

    /** The server can only be shut down from its command line. */
    public static String logShutdownFromCommandLineOnly() {
        MessageLogger.log("000262", new Object[] {}, LOCALIZER);
        return "000262";
    }

    /** The server was shut down by a fatal error: {0} */
    public static String logShutdownFromFatalException(Object arg0) {
        MessageLogger.log("000263", new Object[] {arg0}, LOCALIZER);
        return "000263";
    }

    /** Shutting down the server. */
    public static String logShutdownInitiated() {
        MessageLogger.log("000264", new Object[] {}, LOCALIZER);
        return "000264";
    }

    /** User {0} asked to shut down the server. */
    public static String logShutdownRequested(Object arg0) {
        MessageLogger.log("000265", new Object[] {arg0}, LOCALIZER);
        return "000265";
    }

    /** The shutdown did not complete in {0} seconds. */
    public static String logShutdownTimedOut(Object arg0) {
        MessageLogger.log("000266", new Object[] {arg0}, LOCALIZER);
        return "000266";
    }

    /** Shutting down the thread {0}. */
    public static String logShuttingDownSrvrThread(Object arg0) {
        MessageLogger.log("000267", new Object[] {arg0}, LOCALIZER);
        return "000267";
    }

    /** Started the admin server {0} of domain {1} in development mode. */
    public static String logStartedAdminServerDevelopment(Object arg0, Object arg1) {
        MessageLogger.log("000268", new Object[] {arg0, arg1}, LOCALIZER);
        return "000268";
    }

    /** Started the admin server {0} of domain {1} in production mode. */
    public static String logStartedAdminServerProduction(Object arg0, Object arg1) {
        MessageLogger.log("000269", new Object[] {arg0, arg1}, LOCALIZER);
        return "000269";
    }

    /** Started the independent managed server {0} of domain {1} in development mode. */
    public static String logStartedIndependentManagedServerDevMode(Object arg0, Object arg1) {
        MessageLogger.log("000270", new Object[] {arg0, arg1}, LOCALIZER);
        return "000270";
    }

    /** Started the independent managed server {0} of domain {1} in production mode. */
    public static String logStartedIndependentManagedServerProdMode(Object arg0, Object arg1) {
        MessageLogger.log("000271", new Object[] {arg0, arg1}, LOCALIZER);
        return "000271";
    }

    /** Started the managed server {0} of domain {1} in development mode. */
    public static String logStartedManagedServerDevelopment(Object arg0, Object arg1) {
        MessageLogger.log("000272", new Object[] {arg0, arg1}, LOCALIZER);
        return "000272";
    }

    /** Started the managed server {0} of domain {1} in production mode. */
    public static String logStartedManagedServerProduction(Object arg0, Object arg1) {
        MessageLogger.log("000273", new Object[] {arg0, arg1}, LOCALIZER);
        return "000273";
    }

    /** Starting the admin server {0} of domain {1}. */
    public static String logStartingAdminServer(Object arg0, Object arg1) {
        MessageLogger.log("000274", new Object[] {arg0, arg1}, LOCALIZER);
        return "000274";
    }

    /** Starting the independent managed server {0} of domain {1}. */
    public static String logStartingIndependentManagedServer(Object arg0, Object arg1) {
        MessageLogger.log("000275", new Object[] {arg0, arg1}, LOCALIZER);
        return "000275";
    }

    /** Starting the managed server {0} of domain {1}. */
    public static String logStartingManagedServer(Object arg0, Object arg1) {
        MessageLogger.log("000276", new Object[] {arg0, arg1}, LOCALIZER);
        return "000276";
    }

    /** {0} starting server {1}. */
    public static String logStartupBuildName(Object arg0, Object arg1) {
        MessageLogger.log("000277", new Object[] {arg0, arg1}, LOCALIZER);
        return "000277";
    }

    /** The startup class {0} reports: {1} */
    public static String logStartupClassReports(Object arg0, Object arg1) {
        MessageLogger.log("000278", new Object[] {arg0, arg1}, LOCALIZER);
        return "000278";
    }

    /** The server is unlocked. */
    public static String logUnlockServerHappened() {
        MessageLogger.log("000279", new Object[] {}, LOCALIZER);
        return "000279";
    }

    /** User {0} asked to unlock the server. */
    public static String logUnlockServerRequested(Object arg0) {
        MessageLogger.log("000280", new Object[] {arg0}, LOCALIZER);
        return "000280";
    }

    /** Shutting down the server in {0} seconds. */
    public static String logWaitingForShutdown(Object arg0) {
        MessageLogger.log("000281", new Object[] {arg0}, LOCALIZER);
        return "000281";
    }
}
