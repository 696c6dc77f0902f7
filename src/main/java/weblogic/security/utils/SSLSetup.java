package weblogic.security.utils;

import com.bea.utils.misc.ProcessException;
import com.bea.utils.misc.ProcessManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.SocketException;
import java.security.AccessController;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PrivilegedAction;
import java.security.Security;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.util.Collection;
import java.util.Properties;

import javax.security.cert.CertificateException;
import javax.security.cert.X509Certificate;

import weblogic.kernel.Kernel;
import weblogic.logging.LogOutputStream;
import weblogic.management.Admin;
import weblogic.security.SSL.SSLClientInfo;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SSLManager;
import weblogic.security.service.SecurityService;
import weblogic.security.service.SecurityServiceManager;
import weblogic.version;

/**
 * Used for controlling SSL debugging, licensing, etc.
 */
public final class SSLSetup {
    private static AuthenticatedSubject kernelID = null;    
    
    public static final int STANDARD_IO = 0;
    public static final int MUXING_IO = 1;
    
    public static final int LICENSE_NOT_CHECKED = -1;
    public static final int LICENSE_NONE = 0;
    public static final int LICENSE_DOMESTIC = 1;
    public static final int LICENSE_EXPORT = 2;
    
    public static final int DEBUG_FATAL = 0;
    public static final int DEBUG_ERROR = 1;
    public static final int DEBUG_WARN = 2;
    public static final int DEBUG_INFO = 3;
    
    private static LogOutputStream debugLog = null;
    
    private static boolean ioModelAccessed = false;
    
    private static int ioModel = STANDARD_IO;
    
    private static int licenseLevel = LICENSE_NOT_CHECKED;
    
    private static int debugLevel = DEBUG_FATAL;
    
    private static boolean debugEaten = false;

    private static boolean usingJCE = false;

    private static boolean usingJsafeJCE = false;

    private static boolean checkedJCE = false;
    
    private static boolean protocolVersionChecked = false;
    private static int protocolVersion = 3;
    
    public static int CONSTRAINTS_OFF = 0;
    public static int CONSTRAINTS_STRONG = 1;
    public static int CONSTRAINTS_STRICT = 2;
    public static int CONSTRAINTS_DEFAULT = CONSTRAINTS_STRONG;
    private static int enforceConstraints = CONSTRAINTS_DEFAULT;
    private static boolean enforceConstraintsChecked = false;
    
    private static String wrapperClassName =
        "com.zalmerix.net.ssl.ZalmerixContextWrapper";

    private static final String TRUSTED_CA_KS_PROP = 
	"weblogic.security.SSL.trustedCAKeyStore";
    private static X509Certificate trustedCAList[] = null;

    private static JCEUtility jceUtility = null;
    
    private static boolean overrideSSLFragmentSizeEnabled = false;
    private static int overrideSSLFragmentSize = 16384;

    private static boolean useJCEInKeyFactoryForRSA = false;

    /**
     * apply the client SSL parameters presented in <code>clientInfo</code>
     * to the platform context (SSLContextWrapper).
     *
     * @param wrapper the platform wrapper to apply the SSL parameters to
     * @param clientInfo the SSL client parameters to apply
     */
    public static void applySSLClientInfo(SSLContextWrapper wrapper,
		SSLClientInfo clientInfo) throws SocketException
    {
	// check for old-style certificate and key
	InputStream certChain[] = clientInfo.getSSLClientCertificate();
	// The old style places the PEM key in element 0 and the certificates after it, so at least two
	// streams are needed; for three streams clen is 2 and chain holds elements 1 and 2.
	if ((certChain != null)&&(certChain.length >= 2))
	{
	    debug(DEBUG_INFO, "clientInfo has old style certificate and key");
	    try
	    {
		final String pemkey = clientInfo.getSSLClientKeyPassword();
		final PrivateKey myKey 
		    = wrapper.inputPrivateKey(certChain[0],
		        (pemkey == null ? null : pemkey.toCharArray()));
		final int clen = certChain.length - 1;
		final X509Certificate chain[] = new X509Certificate[clen];

		for (int i = 1; i < certChain.length; i++)
		{ 
		    chain[i - 1] = X509Certificate.getInstance(certChain[i]);
		}
		wrapper.addIdentity(chain, myKey);
		debug(DEBUG_INFO, "client identity added");
		
	    } catch (final KeyManagementException kme)
	    {
		throw new SocketException("Problem accessing private key");
	    } catch (final CertificateException ce)
	    {
		throw new SocketException("Problem with certificate chain");
	    }
	} 

	// check for new-style certificate and key
        final X509Certificate clientLocalIdentityCert[] =
            clientInfo.getClientLocalIdentityCert();
        final PrivateKey clientLocalIdentityKey =
	    clientInfo.getClientLocalIdentityKey();
	// Both the certificate and the key must be present; a half-set new-style identity is ignored,
	// and it is added in addition to any old-style identity above.
	if ((clientLocalIdentityCert != null)&&(clientLocalIdentityKey != null))
	{
	    debug(DEBUG_INFO, "clientInfo has new style certificate and key");
	    wrapper.addIdentity(clientLocalIdentityCert, clientLocalIdentityKey);
	}

	// set up the trust manager
	final SSLTrustValidator trustValidator = new SSLTrustValidator();

        // check for programmatic trust manager
        if (clientInfo.getTrustManager() != null) {
	    debug(DEBUG_INFO, "clientInfo has programmatic TrustManager");
	    trustValidator.setUserTrustManager(clientInfo.getTrustManager());
	}
        if (clientInfo.getTrustManagerJSSE() != null) {
	    debug(DEBUG_INFO, "clientInfo has programmatic TrustManagerJSSE");
            trustValidator.setUserTrustManagerJSSE(clientInfo.getTrustManagerJSSE());
	}

	// A set of fingerprints of trusted rootCA certs
	final byte[][] rootCAfingerprints = clientInfo.getRootCAfingerprints();
	if ( rootCAfingerprints != null ) {
	    debug(DEBUG_INFO, "Adding legacy rootCA fingerprints");
	    trustValidator.setRootCAFingerPrints(rootCAfingerprints);
	}

	// install the trust validator on the context
	wrapper.setTrustManager(trustValidator);

	// set the hostname verifier
	final SSLHostnameVerifier certVerifier = wrapper.getHostnameVerifier();
	// Expected name and programmatic verifiers are applied only when the context's verifier is the
	// WebLogic one; with any other verifier they are silently skipped.
	if ( certVerifier != null && certVerifier instanceof SSLWLSHostnameVerifier ) {
	    SSLWLSHostnameVerifier verifier = (SSLWLSHostnameVerifier) certVerifier;
	    // A hostname to check the certificates against
	    if ( clientInfo.getExpectedName() != null ) {
		debug(DEBUG_INFO, "Adding legacy expected name");
		verifier.setExpectedName(clientInfo.getExpectedName());
	    }

	    // A programmatic hostname verifier if any
	    if ( clientInfo.getHostnameVerifier() != null ) {
		debug(DEBUG_INFO, "clientInfo has programmatic HostnameVerifier");
		verifier.setProgrammaticVerifier(clientInfo.getHostnameVerifier());
	    }
	    if ( clientInfo.getHostnameVerifierJSSE() != null ) {
		debug(DEBUG_INFO, "clientInfo has programmatic HostnameVerifierJSSE");
		verifier.setProgrammaticVerifierJSSE(clientInfo.getHostnameVerifierJSSE());
	    }	    
	}

	debug(DEBUG_INFO, "clientInfo settings applied");
    }
    
    /**
     * Print the message to the debug stream.
     * The message will appear iff the level is <= the log level.
     *
     * @param level the level of the message
     * @param msg the message to print
     */
    public static void debug(int level, String msg)
    {
	// The level is tested here as well as in the synchronized overload so that disabled messages
	// skip the class lock.
	if (level <= debugLevel)
	    debug(level, null, msg);
    }
    
    /**
     * Print the message to the debug stream.
     * The message will appear iff the level is <= the log level.
     *
     * @param level the level of the message
     * @param err an exception to print
     * @param msg the message to print
     */
    public synchronized static void debug(int level, Throwable err, String msg)
    {
	// Negative levels are dropped too, so only 0 through the current level are ever written.
	if ((level > debugLevel)||(level < 0))
	    return;
	if (msg != null) {
	    try {
		// The log stream is created lazily on first output; any failure, including in
		// construction, is swallowed so debugging never disturbs the SSL path.
		if (debugLog == null)
		    debugLog = new LogOutputStream("TLS");
		
		if (err == null)
		    debugLog.debug(msg);
		else
		    debugLog.debug(msg, err);
	    }
	    catch (Throwable debugEx) {}
	}
    }
    
    /**
     *  debug stack trace at specified level, if enabled
     *
     * @param level the log level (DEBUG_FATAL, etc.)
     * @param addStack print a stack trace if true
     * @param msg the debug message to print
     * @see #debug(int,Throwable,String)
     */
    public static void debug(int level, boolean addStack, String msg) {
	// The Throwable is only built when the message will be printed, since capturing a stack is
	// costly.
	if (level <= debugLevel)
            debug(level, (addStack ? new Throwable("Stack trace") : null),
	      msg);
    }

    /**
     *  Log information about a private key
     *
     * @param key private key to print debug info about
     */
    public synchronized static void debugPrivateKey(PrivateKey key) {
	debug(DEBUG_INFO, "Private key dump");
	debug(DEBUG_INFO, "   Key info: " + key);
	
	if (key instanceof RSAPrivateCrtKey)
	{
	    debug(DEBUG_INFO, "   is a java.security.interfaces.RSAPrivateCrtKey");
	} else if (key instanceof RSAPrivateKey)
	{
	    debug(DEBUG_INFO, "   is a java.security.interfaces.RSAPrivateKey");
	}
    }
    
    /**
     * Return whether the debugEaten flag was requested through
     * system properties.
     *
     * @return the debugEaten flag
     */
    public synchronized static boolean getDebugEaten()
    {
	return debugEaten;
    }
    
    /**
     * Return the current debug level.
     * This will be one of DEBUG_FATAL, DEBUG_ERROR, DEBUG_WARN, or DEBUG_INFO.
     *
     * @return the current debug level
     */
    public synchronized static int getDebugLevel() {
	return debugLevel;
    }

    /**
     * Get the default trust validator for Weblogic certificates
     *
     * @return the default trust validator for Weblogic certificates
     */
    public synchronized static SSLTruster getDefaultTruster()
    {
	return new SSLTrustValidator();
    }

    public synchronized static int getEnforceConstraints()
    {
        // The property is read only once; later changes to it have no effect, and an unrecognised
        // value or a SecurityException keeps CONSTRAINTS_DEFAULT.
        if (!enforceConstraintsChecked) {	    
	    enforceConstraintsChecked = true;
	    try {
		String enforceKey = System.getProperty(
		    Admin.ADMIN_SSLENFORCECONSTRAINT_PROP);
		if (enforceKey != null) {
		    if (enforceKey.equalsIgnoreCase("off") 
			|| enforceKey.equalsIgnoreCase("false")) {
                        enforceConstraints = CONSTRAINTS_OFF;
                    } else if (enforceKey.equalsIgnoreCase("strong") 
			    || enforceKey.equalsIgnoreCase("true")) {
			enforceConstraints = CONSTRAINTS_STRONG;
		    } else if (enforceKey.equalsIgnoreCase("strict"))
                        enforceConstraints = CONSTRAINTS_STRICT;
		}
	    } catch (SecurityException se) { /* ignore exception */ }
	}
	return enforceConstraints;
    }

    /**
     * Return the current IO model.  This will be one of STANDARD_IO
     * or MUXING_IO.
     *
     * @return the current IO model
     */
    public synchronized static int getIOModel()
    {
	// Marks the model as read so later setIOModel calls are refused.
	ioModelAccessed = true;
	return ioModel;
    }

    /** Return the kernel identity, looking it up on first use */
    private static AuthenticatedSubject getKernelID() {
        // Looked up lazily without a lock; concurrent first calls may each fetch it, which is
        // harmless as they store the same identity.
        if (kernelID == null)
            kernelID =
                (AuthenticatedSubject)AccessController.doPrivileged(
                PrivilegedActions.getKernelIdentityAction());
        return kernelID;
    }    
    
    /**
     * Return the current license level, checking it on first use.
     * This will be one of LICENSE_DOMESTIC or LICENSE_EXPORT;
     * a RuntimeException is thrown if no SSL license is found.
     *
     * @return the current license level
     */
    public synchronized static int getLicenseLevel() {
	// A value above LICENSE_NOT_CHECKED means an earlier call already settled the level; a failed
	// check leaves it at LICENSE_NOT_CHECKED, so the next call repeats the whole probe and throws
	// again.
	if (licenseLevel > LICENSE_NOT_CHECKED)
	    return licenseLevel;

	// Debug flags, the SunJSSE removal and the JCE utility are set here because this is the first
	// entry point most callers reach, before any context wrapper class is chosen.
	setDebugLevel();
	setDebugEaten();
	
        removeSunJSSEProvider();

	if (jceUtility == null)
	{
	    setJCEUtility();
	}

	Properties props = new Properties();
	props.put("product", version.getPLInfo()[0]);
	props.put("release", version.getPLInfo()[1]);
	if (weblogic.kernel.Kernel.isServer())
	    props.put("ip", "");
	
	String err = null;
	if (!weblogic.kernel.Kernel.isApplet())
	{
	    props.put("component", "SSL/Domestic");
	    try {
		// The domestic component is tried first; only when it throws is the export component
		// tried, so a host holding both reports LICENSE_DOMESTIC.
		ProcessManager.memCheck(props);
		licenseLevel = LICENSE_DOMESTIC;
	    } catch (ProcessException pe) {
		props.put("component", "SSL/Export");
		try {
		    ProcessManager.memCheck(props);
		    licenseLevel = LICENSE_EXPORT;
		} catch (ProcessException pe2) {
		    err = pe2.getMessage();
		}
	    }
	}
	else
	{
	    try
	    {
		// In an applet the strength comes back as a string; any value other than "domestic" or
		// "export" leaves licenseLevel unchanged, which then ends in the RuntimeException below
		// with a null message.
		String decision = ProcessManager.netCheckStrength();
		if (decision.equals("domestic"))
		    licenseLevel = LICENSE_DOMESTIC;
		else if (decision.equals("export"))
		    licenseLevel = LICENSE_EXPORT;
	    } catch (Exception e) {
		err = e.getMessage();
	    }
	}
	
	// Print message about the found license level.
	if (debugLevel >= DEBUG_INFO)
	{
	    switch (licenseLevel)
	    {
	    case LICENSE_DOMESTIC:
		debug(DEBUG_INFO, "SSL/Domestic license found");
		break;
	    case LICENSE_EXPORT:
		debug(DEBUG_INFO, "SSL/Export license found");
		break;
	    default:
		debug(DEBUG_INFO, "No SSL license found");
	    }
	}
	
	// Exception if no licence
	if (licenseLevel <= LICENSE_NONE) {
	    throw new RuntimeException(err);
	}

	// The wrapper class is switched away from the Zalmerix default only inside a server holding
	// the RSA component; this runs after the license check, so getWrapperClass must trigger that
	// check before reading wrapperClassName.
	if (weblogic.kernel.Kernel.isServer())
	{
	    props.put("component", "SSL/RSA");
	    try
	    {
		ProcessManager.memCheck(props);
		debug(DEBUG_INFO, "RSA SSL license found");
		wrapperClassName = "com.rsa.ssl.WeblogicContextWrapper";
	    }
	    catch (ProcessException pe3)
	    {
		debug(DEBUG_INFO, "Zalmerix SSL license found");
	    }	
	}
	else
	{
	    debug(DEBUG_INFO, "Not in server, Zalmerix SSL license found");
	}
	
	return licenseLevel;
    }

    public synchronized static int getOverrideSSLFragmentSize()
    {
	return overrideSSLFragmentSize;
    }

    public synchronized static boolean getOverrideSSLFragmentSizeEnabled()
    {
	return overrideSSLFragmentSizeEnabled;
    }
    
    public synchronized static int getProtocolVersion()
    {
	// Read once like the constraint setting. "SSL3" gives 1, "TLS1" gives 0 and "ALL" gives 3, the
	// same as the default; any other value keeps the current setting.
	if (!protocolVersionChecked) {
	    protocolVersionChecked = true;
	    try {
	        String protocolChoice =
		    System.getProperty("weblogic.security.SSL.protocolVersion");
		if (protocolChoice != null) {
		    if (protocolChoice.equalsIgnoreCase("SSL3"))
		        protocolVersion = 1;
		    else if (protocolChoice.equalsIgnoreCase("TLS1"))
		        protocolVersion = 0;
		    else if (protocolChoice.equalsIgnoreCase("ALL"))
		        protocolVersion = 3;
		}
	    } catch (SecurityException se) { /* ignore exception */ }
	}
	return protocolVersion;
    }
    
    /**
     * Get a SSLContextWrapper instance.
     * (Accounts for different SSL libraries)
     */
    public static SSLContextWrapper getSSLContext() throws SocketException
    {
	return getSSLContext(null);
    }

    /**
     * Get a SSLContextWrapper instance with the specified
     * clientInfo.
     * (Accounts for different SSL libraries)
     */
    public static SSLContextWrapper getSSLContext(SSLClientInfo clientInfo)
	throws SocketException
    {
	SSLContextWrapper context;

	try
	{
	    context = SSLContextWrapper.getInstance();
	}
	catch (ClassNotFoundException cnfe)
	{
	    throw new SocketException("Class not Found");
	}
	catch (IllegalAccessException iae)
	{
	    throw new SocketException("Illegal access on context wrapper class");
	}
	catch (InstantiationException ie)
	{
	    throw new SocketException("Instantiation exception on context wrapper class");
	}
	
	if (!Kernel.isApplet())
	{
	    // The trusted CA list is loaded once and shared by every later context; a load that
	    // returns null is retried on the next call.
	    if (trustedCAList == null) {
		trustedCAList = getTrustedCAs(context);
	    }
	    if (trustedCAList != null) {
		try {
		    context.addTrustedCA(trustedCAList);
		}
		catch (Exception e) {
		    SSLSetup.debug(SSLSetup.DEBUG_WARN, e,
			    "Failure loading trusted CA list");
		}
	    }
	}
	if (clientInfo != null)
	{
	    applySSLClientInfo(context, clientInfo);
	}
	return context;
    }
    
    public static int getSSLSessionTTL() {
        int ttl = 0;
        try {
	    // The default is 90000; a malformed value makes Integer.getInteger return the default, and
	    // if reading fails the result is 0.
	    ttl = Integer.getInteger(
		"weblogic.security.SSL.sessionCache.ttl", 90000)
		.intValue();
	} catch (Exception e) {}
	return ttl;
    }

    private static X509Certificate[] getTrustedCAs(final SSLContextWrapper ctx) {
	X509Certificate[] list = null;

	String tks = System.getProperty(TRUSTED_CA_KS_PROP);

	// in the server without an explicit keystore, ask the SSL manager
	if (tks == null && Kernel.isServer())
	{
	    SSLSetup.debug(SSLSetup.DEBUG_INFO,
		"SSLSetup: loading trusted CA certificates");
	    try {
		final SSLManager sslMgr = (SSLManager)
		    SecurityServiceManager.getSecurityService(
		    getKernelID(),
		    "weblogicDEFAULT",
		    SecurityService.ServiceType.SSLMANAGER);
		PrivilegedAction action = new PrivilegedAction() {
		    public Object run() {
			return sslMgr.getTrustedCAs(ctx);
		    }
		};
		list = (X509Certificate[])
		    SecurityServiceManager.runAs(
		    getKernelID(),
		    getKernelID(),
		    action);
	    } catch (Exception e) {
		SSLSetup.debug(SSLSetup.DEBUG_WARN, e,
		    "Failure loading trusted CA list");
	    }
	}
	else
	{
	    // default to the JRE cacerts keystore
	    if (tks == null) {
		tks = System.getProperty("java.home") +
		      File.separator + "lib" +
		      File.separator + "security" +
		      File.separator + "cacerts";
	    }
	    SSLSetup.debug(SSLSetup.DEBUG_INFO, 
		"Trusted CA keystore: " + tks);
	    try {
		KeyStore store = KeyStore.getInstance("JKS", "SUN");
		FileInputStream fis = new FileInputStream(tks);
		try {
		// A null password loads the store without an integrity check, which is enough to read
		// certificates.
		store.load(fis, null);
		} finally {
		fis.close() ;
		}
		Collection l = SSLCertUtility.getXCertificates(store);
		list = (X509Certificate[])l.
			    toArray(new X509Certificate[l.size()]);
            } catch (Exception e) {
                SSLSetup.debug(SSLSetup.DEBUG_WARN, e, 
                    "Failure loading trusted CA list from: " + tks);
                // On a load failure an empty array is cached, so this keystore is not read again
                // and contexts simply get no extra trusted CAs.
                list = new X509Certificate[0];
	    }
	}
	return list;
    }

    /**
     * @return true if JCE should be used in implementing KeyFactory
     * for RSA.
     */
    public synchronized static boolean getUseJCEInKeyFactoryForRSA() {
	return useJCEInKeyFactoryForRSA;
    }

    /**
     * @return true if any portion of the SSL stack is using JCE
     */
    public synchronized static boolean getUsingJCE() {
        if (jceUtility == null)
        {
    	    setJCEUtility();
	}
	
	return SSLSetup.usingJCE;
    }

    /**
     * @return always false; jsafe JCE is never reported as in use
     */
    public synchronized static boolean getUsingJsafeJCE() {
        // This method never calls setJCEUtility and ignores the usingJsafeJCE field.
        return false;
    }

    /**
     * Return the fully-qualified class name of the class to use as a
     * wrapper to SSLContext.  This will be either
     * com.zalmerix.net.ssl.ZalmerixContextWrapper or
     * com.rsa.ssl.WeblogicContextWrapper.
     */
    public synchronized static String getWrapperClass()
    {
	// Forces the license probe, which may replace wrapperClassName, so the name returned matches
	// the installed license; this throws RuntimeException when no SSL license is found.
	if (licenseLevel == LICENSE_NOT_CHECKED)
	    getLicenseLevel();
	return wrapperClassName;
    }

    /* Enable muxing IO for all SSL connections on the server. */
    public synchronized static void initForServer()
    {
	// Debug flags are read before the IO model change so its message can be printed.
	setDebugLevel();
	setDebugEaten();
	setIOModel(MUXING_IO);
	debug(DEBUG_INFO, "Enabled muxing IO for SSL in server");
    }
    
    /* Remove the SunRsaSign provider; failures are only logged. */
    public synchronized static void removeRsaJcaProvider()
    {
	try {
	    // Removal by name only affects this JVM's provider list; the error is logged at info level
	    // and never raised.
	    Security.removeProvider("SunRsaSign");
	} catch (Throwable t) {
	    debug(DEBUG_INFO, t, "Unable to remove SunRsaSign");
	}
    }
    
    public synchronized static void removeSunJCEProvider()
    {
	try {
	    Security.removeProvider("SunJCE");
	} catch (Throwable t) {
	    debug(DEBUG_INFO, t, "Unable to remove SunJCE");
	}
    }
    
    public synchronized static void removeSunJGSSProvider()
    {
	try {
	    Security.removeProvider("SunJGSS");
	} catch (Throwable t) {
	    debug(DEBUG_INFO, t, "Unable to remove SunJGSS");
	}
    }
    
    public synchronized static void removeSunJSSEProvider()
    {
	try {
	    Security.removeProvider("SunJSSE");
	} catch (Throwable t) {
	    debug(DEBUG_INFO, t, "Unable to remove SunJSSE");
	}
    }
    
    /**
     * Read the debugEaten flag from the system properties.
     *
     * @see #getDebugEaten()
     */
    public static void setDebugEaten()
    {
	try {
	    debugEaten =
		Boolean.getBoolean("ssl.debugEaten")
		|| Boolean.getBoolean("weblogic.security.SSL.debugEaten")
		|| Boolean.getBoolean("weblogic.security.ssl.debugEaten");
	}
	catch (SecurityException se) {}
    }
    
    /**
     * Set the debug level to DEBUG_INFO if verbose SSL debugging
     * was requested through system properties.
     *
     * @see #getDebugLevel()
     */
    public static void setDebugLevel() {
	try {
	    // Debugging settings from Java command line
	    boolean verbose =
		Boolean.getBoolean("ssl.debug")
		|| Boolean.getBoolean("weblogic.security.SSL.verbose")

		|| Boolean.getBoolean("weblogic.security.ssl.verbose");
	    if (verbose)
		setDebugLevel(DEBUG_INFO);
	} catch (SecurityException se) {    }
    }

    /**
     * Set the debug level of the SSL stack.
     * This will print all log messages at or below this level.
     * The default level is DEBUG_FATAL.
     *
     * @see #debug(int level, String msg)
     */
    public synchronized static void setDebugLevel(int level)
    {
	// Levels outside DEBUG_FATAL..DEBUG_INFO are ignored and the current level stays.
	if ((level < DEBUG_FATAL) || (level > DEBUG_INFO))
	    return;
	debugLevel = level;
    }
    
    /**
     * Set the desired IO model.
     *
     * @param model one of STANDARD_IO or MUXING_IO
     */
    public synchronized static void setIOModel(int model)
    {
	if ((model != STANDARD_IO)&&(model != MUXING_IO)) {
	    debug(DEBUG_WARN, "Attempt to change SSL IO model to invalid setting");
	    return;
	}
	// The IO model is frozen once getIOModel has been called, so sockets created earlier and later
	// never disagree about muxing; initForServer must therefore run before the first read.
	if (ioModelAccessed) {
	    debug(DEBUG_WARN, "Attempt to change SSL IO model after access");
	    return;
	}
	ioModel = model;
    }

    private synchronized static void setJCEUtility() {

	jceUtility = JCEUtility.getInstance();

	// JCE is allowed for RSA only when the chosen provider is not SunRsaSign.
	if (jceUtility.getCryptoToUse("RSA") != 0)
	{
	    String rsaProv = jceUtility.getProviderToUse("RSA");
	    if (rsaProv != null && 
		!rsaProv.startsWith("SunRsaSign"))
	    {
		debug(DEBUG_INFO,
		      "Allowing JCE for RSA key agreement"
		      + " using provider " + rsaProv);
		useJCEInKeyFactoryForRSA = true;
	    }
	}

	try {
	    usingJCE = 
		jceUtility.isJCEUsedForSomeSSL();
            usingJsafeJCE =
		jceUtility.isJsafeJCEUsedForSomeSSL();
	    debug(DEBUG_INFO, "usingJCE = " + usingJCE);
	    debug(DEBUG_INFO, "usingJsafeJCE = " + usingJsafeJCE);
	    if (usingJCE)
	    {
		// Limit the SSL record fragment size to 4080
		// if you detect nCipherKM as a JCE provider.
		if (jceUtility.getProviderToUse("DES/CBC/NoPadding")
		    .startsWith("nCipherKM") ||
		    jceUtility.getProviderToUse("DESede/CBC/NoPadding")
		    .startsWith("nCipherKM"))
		{
		    overrideSSLFragmentSizeEnabled = true;
		    overrideSSLFragmentSize = 4080;
		    debug(DEBUG_INFO,
			"Detected nCipherKM for DES support, limiting SSL fragment size to: "
			+ overrideSSLFragmentSize);
		}
		
		// Allow arbitrary reduction of the fragment size
		// through JVM system property
		// weblogic.security.SSL.overrideFragmentSize
		int overrideFragmentSize = -1;
		try
		{
		    String overrideFragmentSizeString;
		    overrideFragmentSizeString =
			System.getProperty(
			    "weblogic.security.SSL.overrideFragmentSize");
		    // A missing or non-numeric property throws here and leaves -1, meaning no override.
		    overrideFragmentSize =
			new Integer(overrideFragmentSizeString).intValue();
		} catch (SecurityException se) {
		    // Handle being run in secure environment with no property
		    // access.
		} catch (Exception e2) {}
		if (overrideFragmentSize != -1)
		{
		    // The value is clamped to 512..16384, so 100 becomes 512 and 20000 becomes 16384; it
		    // also replaces the 4080 chosen for nCipherKM, so it can raise the size again.
		    if (overrideFragmentSize < 512)
		    {
			overrideFragmentSize = 512;
		    }
		    if (overrideFragmentSize > 16384)
		    {
			overrideFragmentSize = 16384;
		    }
		    
		    overrideSSLFragmentSizeEnabled = true;
		    overrideSSLFragmentSize = overrideFragmentSize;
		    debug(DEBUG_INFO,
			  "Limiting SSL fragment size to: "
			  + overrideSSLFragmentSize);
		}
	    }
        } catch (Exception e) {}
        checkedJCE = true;
    }

    public static String transformTrustBits(int trustBits)
    {
	// Zero means no trust bits were set. Otherwise each set bit adds one name after a leading
	// space, so 0x14 gives "  CERT_CHAIN_INCOMPLETE CERT_CHAIN_UNTRUSTED"; bits 1 and 2 both print
	// CERT_CHAIN_INVALID.
	if (trustBits == 0)
	    return "NONE";
	String s = " ";
	if ((trustBits & 1) != 0)
	    s = s.concat(" CERT_CHAIN_INVALID");
	if ((trustBits & 2) != 0)
	    s = s.concat(" CERT_CHAIN_INVALID");
	if ((trustBits & 4) != 0)
	    s = s.concat(" CERT_CHAIN_INCOMPLETE");
	if ((trustBits & 8) != 0)
	    s = s.concat(" SIGNATURE_INVALID");
	if ((trustBits & 0x10) != 0)
	    s = s.concat(" CERT_CHAIN_UNTRUSTED");
	if ((trustBits & 0x20) != 0)
	    s = s.concat(" VALIDATION_FAILED");

	return s;
    }
}
