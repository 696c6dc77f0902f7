/*
 * Holds the SSL settings used to set up connections: client and server cipher-suite lists, server
 * and client certificates, trust data (root CA fingerprints, expected server name, client root
 * CAs, hostname verifier, trust manager), proxy settings and resumable-session state. Both
 * constructors first run init, which reads system properties and builds the debug log, and then
 * run the license check that picks the cipher lists. After that they fill in certificates and
 * trust data, either from Security defaults or from an SSLClientInfo. Certificate chains are built
 * from key and DER streams by objectToCertificate, checked against the configured trust by
 * checkServerCert, and completed with a client root CA by patchChain. Cipher-suite codes are
 * mapped to and from their names through two hashtables that are rebuilt on each call.
 */
package weblogic.security.SSL;

import com.bea.utils.misc.ProcessException;
import com.bea.utils.misc.ProcessManager;
import com.rsa.jsafe.JSAFE_InvalidParameterException;
import com.rsa.jsafe.JSAFE_InvalidUseException;
import com.rsa.jsafe.JSAFE_KeyPair;
import com.rsa.jsafe.JSAFE_SecureRandom;
import com.rsa.jsafe.JSAFE_UnimplementedException;

import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.Hashtable;
import java.util.Properties;

import weblogic.kernel.Kernel;
import weblogic.logging.LogOutputStream;
import weblogic.management.Admin;
import weblogic.management.configuration.KernelDebugMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.math.Bignum;
import weblogic.rjvm.LocalRJVM;
import weblogic.security.AuthenticationException;
import weblogic.security.KeyManagementException;
import weblogic.security.RSAKey;
import weblogic.security.RSAPrivateKey;
import weblogic.security.RSAPrivateKeyPKCS8;
import weblogic.security.RandomBitsSource;
import weblogic.security.X500Name;
import weblogic.security.X509;
import weblogic.security.acl.TTLCache;
import weblogic.security.acl.internal.Security;
import weblogic.security.utils.SSLSetup;
import weblogic.t3.srvr.SSLListenThread;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.NestedError;
import weblogic.version;

/**
 * Java class that represents common parameters for SSL.
 *
 * <p>In order to establish an SSL connection the server needs its certificate
 * and the client may need to trust the server's root CA, etc.</p>
 *
 * <p/>
 * 
 * <p>SSLParams defines the following system properties that may be
 * used to configure it:</p>
 *
 * <ul>
 * <li>ssl.proxyHost, https.proxyHost: The host of a proxy to use for SSL
 *       connections.
 * <li>ssl.proxyPort, https.proxyPort: The port of a proxy to use for SSL
 *       connections.
 * <li>weblogic.security.SSL.enforceConstraints: How certificate constraints
 *       are enforced; defaults to <i>strong</i>.</li>
 * </ul>
 */
public final class SSLParams {

    static final boolean haveRSALicense = true;
    /**
     * Constant false returned by getForExport; the cipher lists actually in use are chosen at run
     * time by checkLicenseAndSetCipherSuite.
     */
    static final boolean forExport = false;

    /**
     * Cipher-suite codes used in the arrays below; each code in those arrays has an entry in both
     * name lookup hashtables.
     */
    public static final short SSL_NULL_WITH_NULL_NULL = 0;
    public static final short SSL_RSA_WITH_NULL_MD5 = 1;
    public static final short SSL_RSA_WITH_NULL_SHA = 2;
    public static final short SSL_RSA_EXPORT_WITH_RC4_40_MD5 = 3;
    public static final short SSL_RSA_WITH_RC4_128_MD5 = 4;
    public static final short SSL_RSA_WITH_RC4_128_SHA = 5;
    public static final short SSL_RSA_EXPORT_WITH_DES_40_CBC_SHA = 8;
    public static final short SSL_RSA_WITH_DES_CBC_SHA = 9;
    public static final short SSL_RSA_WITH_3DES_EDE_CBC_SHA = 10;
    /**
     * Set from the server's debug MBean or from system properties by setDebugFromProperties; it
     * gates most log.debug calls, but not the unknown-name message in setServerCipherSuites.
     */
    protected boolean debug = false;

    protected boolean useV2Hello = true;

    // if true, will ask client for certificate at handshake.
    protected boolean requestClientCert = false;

    // if true, will require client cert
    protected boolean enforceClientCert = false;
    private static final short minimalCipherSuites[] = { SSL_RSA_EXPORT_WITH_RC4_40_MD5, SSL_NULL_WITH_NULL_NULL };
    /**
     * Default for both sides until the license check passes; isExportableCipherSuite also searches
     * this list, which is why it counts the null suite 0 as exportable.
     */
    private static final short exportCipherSuites[] = { SSL_RSA_EXPORT_WITH_RC4_40_MD5, SSL_RSA_WITH_DES_CBC_SHA, SSL_RSA_EXPORT_WITH_DES_40_CBC_SHA, SSL_NULL_WITH_NULL_NULL };
    /**
     * Chosen for both sides when the license check passes; code 10 (3DES) is not in it, so
     * getSupportedCipherSuitesStrings never lists it.
     */
    private static final short normalCipherSuites[] = { SSL_RSA_WITH_RC4_128_MD5, SSL_RSA_WITH_RC4_128_SHA, SSL_RSA_EXPORT_WITH_RC4_40_MD5, SSL_RSA_WITH_DES_CBC_SHA, SSL_RSA_EXPORT_WITH_DES_40_CBC_SHA, SSL_RSA_WITH_NULL_SHA, SSL_RSA_WITH_NULL_MD5 };

    // Cipher suites on the client side; replaced by the license check.
    protected short clientCipherSuites[] = exportCipherSuites;

    // Cipher suites on the server side; replaced by the license check.
    protected short serverCipherSuites[] = exportCipherSuites;
    protected SSLCertificate serverCert;
    /**
     * Low-strength RSA key generated lazily by getExportableKey and regenerated once
     * exportableKeyUsage exceeds exportableKeyUsageMaximum.
     */
    protected RSAKey exportableKey = null;
    protected int exportableKeyUsage = 0;
    public int exportableKeyUsageMaximum = 500;

    /**
     * Created by setDebugFromProperties, which init calls before anything else logs, so it is
     * non-null once a constructor has started logging.
     */
    private LogOutputStream log;

    protected SSLCertificate clientCert;
    /**
     * Fingerprints that the server chain's root CA must match in checkServerCert; null skips that
     * check.
     */
    protected byte rootCAfingerprints[][] = null;
    /**
     * Holder names of clientRootCAs in the same order, filled by setClientRootCAs and returned by
     * getClientRootCAs.
     */
    private X500Name clientRootCANames[];
    private X509 clientRootCAs[];
    /**
     * Exact holder name required of the server's leaf certificate; null skips the name check.
     */
    protected String expectedName;
    private HostnameVerifier hostnameVerifier;
    private TrustManager trustManager;
    /**
     * Read in init from the enforceConstraints property with default strong; it stays null if an
     * earlier property read throws SecurityException.
     */
    private String enforceCertificateConstraints;
    private static String ENFORCE_CONSTRAINTS_PROP = "weblogic.security.SSL.enforceConstraints";

    /**
     * Null means the client key stream holds an unencrypted key; otherwise objectToCertificate
     * uses it to decrypt a PKCS#8 key.
     */
    protected String privateKeyPassword;
    /**
     * Server-side session cache, created by initSessionTTLCache, by setResumableSessionParams, or
     * lazily by getResumableSessionTTLCache.
     */
    private TTLCache resumableSessionsCache;
    /**
     * Becomes true only when initSessionTTLCache runs with a nonzero size.
     */
    private boolean useResumableSessionsTTLCache;
    /**
     * Client-side session offered for resumption, taken from SSLClientInfo or set by
     * setClientResumableSession.
     */
    private SessionID clientResumableSessionID;
    private SessionParams clientResumableSessionParams;

    /**
     * Cache size used when the size property is absent or negative.
     */
    public static final int DEFAULT_CACHE_SIZE = 211;
    public static final int DEFAULT_MIN_CACHE_SIZE = 17; 
    public static final int DEFAULT_MAX_CACHE_SIZE = 65537;
    /**
     * Seconds; multiplied by 1000 wherever a TTLCache is built.
     */
    public static final int DEFAULT_POSITIVE_TTL = 600;
    public static final int DEFAULT_MIN_TTL = 1;
    public static final int DEFAULT_MAX_TTL = Integer.MAX_VALUE;
    protected SessionParams sessionParams;
    protected RandomBitsSource rng;
    /**
     * Read in init from the ssl.* properties, then the https.* ones; a null host and port -1 mean
     * no proxy was configured.
     */
    protected String proxyHost = null;
    protected int proxyPort = -1;
    protected KernelDebugMBean configSSLDebug;
    /**
     * Makes checkLicenseAndSetCipherSuite do its work once per object.
     */
    private boolean l_did = false;
    private boolean l_fullStrengthLicense = false;

    /**
     * Construct an SSLParams object.  Subsequent steps should add the
     * serverCert.
     */
    public SSLParams() {
        // init reads properties and creates the log before the license check, which may log.
        init();
        setDebugFromProperties();

        // Check License and set fullStrength
        checkLicenseAndSetCipherSuite();
        rootCAfingerprints = Security.getSSLRootCAFingerprints();
        expectedName = Security.getSSLServerName();
        // The password is read before the certificate because objectToCertificate needs it to
        // decode the private key.
        privateKeyPassword = Security.getSSLClientKeyPassword();
        try {
            // Security's value may be null (no client certificate), the string SERVER, or an
            // InputStream array; objectToCertificate handles each case.
            clientCert = objectToCertificate(Security.getSSLClientCertificate(), privateKeyPassword);
        }
        catch (IOException e) {
            throw new NestedError("Unexpected problem setting SSL params: " , e);
        }

        // if on server-side and nothing else in place, use the servercert.
        if (clientCert == null && Kernel.isServer())
            useServerCertificate();

    }

    /**
     * Each setting comes from info when info supplies it. Unlike the no-argument constructor, root
     * CA fingerprints, expected name and key password are not read from Security here, so they
     * stay null unless info provides them.
     */
    public SSLParams(SSLClientInfo info) {
        init();

        // Check License and set fullStrength
        checkLicenseAndSetCipherSuite();

        // The following are all overridden from what Security would provide
        String keyPassword;
        String expectedName;
        byte fingerprints[][];
        HostnameVerifier verifier;
        TrustManager trustManager;


        // Set before the certificate because setClientCert below uses privateKeyPassword to decode
        // the key.
        keyPassword = info.getSSLClientKeyPassword();
        if (keyPassword != null)
            privateKeyPassword = keyPassword;

        try {
            InputStream certInputStreams[] = info.getSSLClientCertificate();
            if (certInputStreams != null)
                setClientCert(certInputStreams);
            else {
                // Falls back to Security's client certificate only when it is a stream array; a
                // SERVER value is not used here, though the server fallback below can still supply
                // one.
                Object certObject = Security.getSSLClientCertificate();
                if (certObject instanceof InputStream[])
                    setClientCert((InputStream[]) certObject);
                }

            // if on server-side and nothing else in place, use the servercert.
            if (clientCert == null && Kernel.isServer())
                useServerCertificate();
        }
        catch (IOException e) {
            throw new NestedError("Unexpected problem setting SSL params: " , e);
        }

        expectedName = info.getExpectedName();
        if (expectedName != null)
            setExpectedName(expectedName);

        fingerprints = info.getRootCAfingerprints();
        if (fingerprints != null)
                setRootCAFingerprints(fingerprints);

        verifier = info.getHostnameVerifier();
        if (verifier != null)
            setHostnameVerifier(verifier);

        trustManager = info.getTrustManager();
        if (trustManager != null)
            setTrustManager(trustManager);

        // Stored for resumption only; unlike setClientResumableSession, this does not write the
        // values back to the thread's SSLClientInfo.
        SessionParams sessionParams = info.getSessionParams();
        if (sessionParams != null)
            this.clientResumableSessionParams = sessionParams;

        SessionID sessionID = info.getSessionID();
        if (sessionID != null)
            this.clientResumableSessionID = sessionID;
    }


    // Check license and fullStrenghen flag
    protected synchronized void checkLicenseAndSetCipherSuite() {

        // We should do this only if it hasn't been done for this SSLParams object
        if ( l_did == true) return;
        // The flag is set before the check, so any later call returns at once; the method is
        // synchronized so two threads cannot both run the check.
        l_did = true;

        if (debug) {
            log.debug("Before license check - client CipherSuites: " +
                dumpCipherSuites(clientCipherSuites) +
                " server CipherSuites: " +
                dumpCipherSuites(serverCipherSuites));
        }
        // regardless of what we set the cipher suites arrays defaults to, this is the last word on what
        // is finally set. The reason is that all the constructors call this method so the settings here are in effect.
        Properties p = new Properties();
        // memCheck gets product, release and component entries; returning normally is treated as a
        // license being present, and ProcessException as its absence.
        p.put("product", version.getPLInfo()[0]);
        p.put("release", version.getPLInfo()[1]);
        if (Kernel.isServer()) {
            p.put("ip", ""); // throw open
        }
        // check to see if there is an SSL/Domestic license
        p.put("component", "SSL/Domestic"); 
        try {
            ProcessManager.memCheck(p);
            // OK, we found a license for SSL domestic
            l_fullStrengthLicense = true;
            // Both sides now refer to the static normal array itself, so writing into the array
            // returned by a getter changes it for every instance.
            clientCipherSuites = normalCipherSuites;
            serverCipherSuites = normalCipherSuites;
            if (debug) {
                log.debug("SSL/Domestic License found - setting domestic strength ciphersuites");
            }
        } catch (ProcessException pe) {
            // Without the license both lists keep the export defaults they were initialised with.
            if (debug)
                log.debug("No SSL/Domestic License found");
            // no license - keep default cipher list
        }

        if (debug) {
            log.debug("After license check - client CipherSuites: " +
                dumpCipherSuites(clientCipherSuites) +
                " server CipherSuites: " +
                dumpCipherSuites(serverCipherSuites));
        }

    }

    /**
     * makes sure that cert is proper wrt root certificate etc
     */
    void checkServerCert(SSLCertificate serverCert) throws IOException {

        X509 element;
        String holdersName;

        // The root CA check comes first, so a chain that fails both checks reports the untrusted
        // root CA.
        if (rootCAfingerprints != null) {
            if (!serverCert.rootCAvalid(rootCAfingerprints)) {
                element = serverCert.rootCA();
                throw new IOException("Untrusted Root CA '"
                        + element.getHolder().getName() + "' with "
                        + element);
            }
        }

        if (expectedName != null) {
            holdersName = serverCert.leafCert().getHolder().getName();
            // Uses exact, case-sensitive String.equals against the leaf certificate's holder name.
            if (!expectedName.equals(holdersName)) {
                if (debug)
                    log.debug("Certificate holder's name '"
                                + holdersName
                                + "' does not match the expected name: "
                                + expectedName);
                throw new IOException("Certificate holder's name '"
                        + holdersName
                        + "' does not match the expected name: "
                        + expectedName );
            }
        }
    }

    protected String dumpCipherSuites(short cs[]) {

        // For {4,5,3} this builds "[4,5,3]"; an empty array gives "[]".
        String ret = "[";

        for (int i = 0; i < cs.length; i++) {
            if (i != 0)
                ret += ",";
            ret += cs[i];
        }
        ret += "]";
        return ret;
    }

    public SSLCertificate getClientCert() {
        return clientCert;
    }

    /**
     * Returns the stored array, not a copy.
     */
    public short[] getClientCipherSuites() {
        return clientCipherSuites;
    }
    public SessionID getClientResumableSessionID() {
        return clientResumableSessionID;
    }
    public SessionParams getClientResumableSessionParams() {
        return clientResumableSessionParams;
    }
    /**
     * Returns the holder names, not the certificates that patchChain searches.
     */
    public X500Name[] getClientRootCAs() {
        return clientRootCANames;
    }
    public boolean getDebug() {
        return debug;
    }

    public String getEnforceCertificateConstraints() {
        return enforceCertificateConstraints;
    }

    public boolean getEnforceClientCert() {
        return enforceClientCert;
    }
    public RSAKey getExportableKey() throws IOException {
       // A fresh object starts with usage 0, so the first call generates a key. After generation
       // usage is 1, and calls then reuse the key while usage is at most 500. With the maximum at
       // 500, each key is returned by 501 calls and the 502nd call regenerates it.
       if (exportableKey == null || exportableKeyUsage == 0 ||
           exportableKeyUsage > exportableKeyUsageMaximum)
        {
           // If it wasn't allocated yet, or we've used it too many times, then generate
           // a new low-strength key.
           try {
               JSAFE_KeyPair kpair = JSAFE_KeyPair.getInstance("RSA", "Native/Java");
               int kpargs[] = new int[2];
               JSAFE_SecureRandom jrandom = JSAFE_SecureRandom.getInstance("MD5Random", "Intel/Native/Java");

               byte seed[];
               // The generator is seeded with bytes from 4096 random bits drawn from the local
               // RJVM's secure random source.
               seed = LocalRJVM.getLocalRJVM().getSecureRandom().
                                               randomBignum(4096).toBytes();
               jrandom.seed(seed);

               kpargs[0] = 512; // Number of bits
               kpargs[1] = 65537; // public exponent
               kpair.generateInit(null, kpargs,jrandom);
               kpair.generate();
               // The eight CRT key components are passed to RSAPrivateKey in the order getKeyData
               // returns them.
               byte pkey[][] = kpair.getPrivateKey().getKeyData("RSAPrivateKeyCRT");
               exportableKey =new RSAPrivateKey(new Bignum(pkey[0]),
                                             new Bignum(pkey[1]),
                                             new Bignum(pkey[2]),
                                             new Bignum(pkey[3]),
                                             new Bignum(pkey[4]),
                                             new Bignum(pkey[5]),
                                             new Bignum(pkey[6]),
                                             new Bignum(pkey[7])
                                             );

               // Reset here and incremented just before returning, so a call that makes a fresh
               // key leaves usage at 1.
               exportableKeyUsage = 0;
           } catch (JSAFE_UnimplementedException jue) {
               // Each JSAFE failure becomes the same IOException; the original exception is not
               // attached.
               throw new IOException("Unable to create low-strength keypair");
           } catch (JSAFE_InvalidParameterException jue) {
               throw new IOException("Unable to create low-strength keypair");
           } catch (JSAFE_InvalidUseException jue) {
               throw new IOException("Unable to create low-strength keypair");
           } catch (NoSuchAlgorithmException nsae) {
               throw new IOException("Unable to create low-strength keypair");
           }
       }
       exportableKeyUsage++;
       return exportableKey;
    }
    public static boolean getForExport() {
        return forExport;
    }
    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    //get hash table of ciphersuites, for each ciphersuite constant get the name of the ciphersuite
    private Hashtable getPossibleCiphersGetHashtable()
    {

            // Rebuilt on every call; keys are boxed Short codes, and lookups match them by value.
            Hashtable possibleCiphers=new Hashtable();
            possibleCiphers.put(new Short(SSL_NULL_WITH_NULL_NULL),"SSL_NULL_WITH_NULL_NULL");
            possibleCiphers.put(new Short(SSL_RSA_WITH_NULL_MD5),"SSL_RSA_WITH_NULL_MD5");
            possibleCiphers.put(new Short(SSL_RSA_WITH_NULL_SHA),"SSL_RSA_WITH_NULL_SHA");
            possibleCiphers.put(new Short(SSL_RSA_EXPORT_WITH_RC4_40_MD5),"SSL_RSA_EXPORT_WITH_RC4_40_MD5");
            possibleCiphers.put(new Short(SSL_RSA_WITH_RC4_128_MD5),"SSL_RSA_WITH_RC4_128_MD5");
            possibleCiphers.put(new Short(SSL_RSA_WITH_RC4_128_SHA),"SSL_RSA_WITH_RC4_128_SHA");
            possibleCiphers.put(new Short(SSL_RSA_EXPORT_WITH_DES_40_CBC_SHA),"SSL_RSA_EXPORT_WITH_DES_40_CBC_SHA");
            possibleCiphers.put(new Short(SSL_RSA_WITH_DES_CBC_SHA),"SSL_RSA_WITH_DES_CBC_SHA");
            possibleCiphers.put(new Short(SSL_RSA_WITH_3DES_EDE_CBC_SHA),"SSL_RSA_WITH_3DES_EDE_CBC_SHA");

            return possibleCiphers;
    }

    //get hash table of ciphersuites, for each name of ciphersuite get the ciphersuite constant
    private Hashtable getPossibleCiphersSetHashtable()
    {

            // Names match exactly and are case-sensitive, so callers trim input before lookup.
            Hashtable possibleCiphers=new Hashtable();
            possibleCiphers.put("SSL_NULL_WITH_NULL_NULL", new Short(SSL_NULL_WITH_NULL_NULL));
            possibleCiphers.put("SSL_RSA_WITH_NULL_MD5", new Short(SSL_RSA_WITH_NULL_MD5));
            possibleCiphers.put("SSL_RSA_WITH_NULL_SHA", new Short(SSL_RSA_WITH_NULL_SHA));
            possibleCiphers.put("SSL_RSA_EXPORT_WITH_RC4_40_MD5", new Short(SSL_RSA_EXPORT_WITH_RC4_40_MD5));
            possibleCiphers.put("SSL_RSA_WITH_RC4_128_MD5", new Short(SSL_RSA_WITH_RC4_128_MD5));
            possibleCiphers.put("SSL_RSA_WITH_RC4_128_SHA", new Short(SSL_RSA_WITH_RC4_128_SHA));
            possibleCiphers.put("SSL_RSA_EXPORT_WITH_DES_40_CBC_SHA", new Short(SSL_RSA_EXPORT_WITH_DES_40_CBC_SHA));
            possibleCiphers.put("SSL_RSA_WITH_DES_CBC_SHA", new Short(SSL_RSA_WITH_DES_CBC_SHA));
            possibleCiphers.put("SSL_RSA_WITH_3DES_EDE_CBC_SHA", new Short(SSL_RSA_WITH_3DES_EDE_CBC_SHA));

            return possibleCiphers;
    }
    public RandomBitsSource getRNG() {
        return rng;
    }
    public boolean getRequestClientCert() {
        return requestClientCert;
    }
    public TTLCache getResumableSessionTTLCache() {
        // Default used when nothing else has created a cache: 65537 entries and 600 s, passed as
        // 600000 ms.
        if (resumableSessionsCache == null)
            resumableSessionsCache = new TTLCache(DEFAULT_MAX_CACHE_SIZE, DEFAULT_POSITIVE_TTL*1000L);
        return resumableSessionsCache;
    }
    public byte[][] getRootCAFingerprints() {
        return rootCAfingerprints;
    }
    public SSLCertificate getServerCert() {
        return serverCert;
    }

    public short[] getServerCipherSuites() {
        return serverCipherSuites;
    }

    public String[] getServerCipherSuitesStrings() {
      int j;
      // A code with no name entry, which setServerCipherSuites(short[]) allows, comes out as a
      // null element.
      String output[] = new String[serverCipherSuites.length];
      Hashtable possibleCiphers = getPossibleCiphersGetHashtable();

      for (j = 0;j<serverCipherSuites.length;j++)
        output[j]= (String)possibleCiphers.get(new Short(serverCipherSuites[j]));

      return output;
    }

    public SessionParams getSessionParams() {
        return sessionParams;
    }

    private int getSizeFromProp(){
        String size=null;
        int num=DEFAULT_CACHE_SIZE;

        try{
            // A SecurityException leaves size null, so the default 211 is used.
            size=System.getProperty("weblogic.security.SSL.sessionCache.size");
        }catch(SecurityException se){}

        if(size!=null){
            // A non-numeric value throws NumberFormatException. A negative value is ignored in
            // favour of 211, while 0 is kept, and initSessionTTLCache treats 0 as turning the
            // cache off.
            int tnum=(new Integer(size)).intValue();
            if (tnum>=0) num=tnum;
        }

        if(debug) log.debug("SSL Session TTLCache: size "+num);

        return (num);
    }

    public String[] getSupportedCipherSuitesStrings() {
        int j;
        // The seven normal suites plus the null suite give eight names.
        String output[] = new String[ normalCipherSuites.length+1];
        Hashtable possibleCiphers = getPossibleCiphersGetHashtable();
        for (j = 0;j<normalCipherSuites.length;j++)
          output[j]= (String) possibleCiphers.get(new Short(normalCipherSuites[j]));
        output[normalCipherSuites.length]=(String)possibleCiphers.get(new Short(SSL_NULL_WITH_NULL_NULL));

        return output;
    }

    private int getTTLFromProp(){
        String ttl=null;
        int num=DEFAULT_POSITIVE_TTL;

        try{
            // A positive ttl property wins outright; for example, ttl=30 with ttl.positive=90
            // yields 30. Otherwise ttl.positive is used if positive, else 600.
            ttl=System.getProperty("weblogic.security.SSL.sessionCache.ttl");
        }catch(SecurityException se){}

        if(ttl!=null){
            int tnum=(new Integer(ttl)).intValue();
            if(tnum>0) return tnum;
        }

        try{
            ttl=System.getProperty("weblogic.security.SSL.sessionCache.ttl.positive");
        }catch(SecurityException se){}

        if(ttl!=null){
            int tnum=(new Integer(ttl)).intValue();
            if(tnum>0) num=tnum;
        }

        if(debug) log.debug("SSL Session TTLCache: time to live "+num);

        return num;
    }

    public TrustManager getTrustManager() {
        return trustManager;
    }

    public boolean getUseResumableSessionsTTLCache() {
        return useResumableSessionsTTLCache;
    }

    public boolean getUseV2Hello() {
        return useV2Hello;
    }

    private void init() {

        setDebugFromProperties();

            // Just find out if we have proxy information
        try {
            proxyHost = System.getProperty("ssl.proxyHost", null);
            if (proxyHost == null)
                proxyHost = System.getProperty("https.proxyHost", null);

            proxyPort = Integer.getInteger("ssl.proxyPort", -1);
            if (proxyPort == -1)
                proxyPort = Integer.getInteger("https.proxyPort", -1);

            enforceCertificateConstraints = System.getProperty(ENFORCE_CONSTRAINTS_PROP,"strong");
        } catch (SecurityException se) {
            // Reached when a property read is denied; fields not yet read keep their defaults, and
            // enforceCertificateConstraints stays null rather than strong.
            if (debug)
                this.log.debug("Exception while loading SSL configuration, using defaults: "+se.getMessage());
        }

        // off until initSessionTTLCache turns it on
        useResumableSessionsTTLCache = false;

    }

    protected void initSessionTTLCache() {

        // Set true first and cleared below when the size property yields 0.
        useResumableSessionsTTLCache = true;

        // a cache size of 0 disables the session cache
        int size = getSizeFromProp();
        // Size 0 leaves resumableSessionsCache untouched and turns the flag off; size 100 with ttl
        // 30 builds a cache of 100 entries with 30000 ms.
        if (size != 0)
          resumableSessionsCache = new TTLCache(
            size,
            getTTLFromProp() * 1000L);
        else
          useResumableSessionsTTLCache = false;

    }

    public static final boolean isExportableCipherSuite(short cipherSuite) {
        // Linear search of the export list: 9 returns true, 4 returns false, and 0 returns true
        // because the null suite is in that list.
        for (int i = 0; i < exportCipherSuites.length; i++)
            if (exportCipherSuites[i] == cipherSuite)
                return true;
        return false;
    }

    protected boolean needClientCert() {
        // True when either flag is set, so enforcing a client certificate also means asking for
        // one.
        return requestClientCert || enforceClientCert;
    }

    /**
     * May return null.
     */
    private SSLCertificate objectToCertificate(Object source, String keyPassword)
            throws IOException {
        // Returns null for null, the listener's certificate for the string SERVER, or a chain
        // built from streams; any other type throws the IOException at the end.
        if (source == null)
            return null;
        if ("SERVER".equals(source))
            return SSLListenThread.getServerCert();

        if ((source instanceof InputStream[])) {
            InputStream certInputStreams[] = (InputStream[]) source;

            // Element 0 is the private key and element 1 the leaf certificate, so fewer than two
            // streams cannot form a certificate.
            if (certInputStreams.length < 2)
                throw new IOException(
                        "SSL_CLIENT_CERTIFICATE does not contain key and at least one certificate");

            SSLCertificate cert = new SSLCertificate();

            /* Can be null, in which case, we assume the key file has no
               password. */

            if (keyPassword != null)
                cert.privateKey = new RSAPrivateKeyPKCS8(keyPassword,
                        certInputStreams[0]).getKey();
            else
                cert.privateKey = new RSAPrivateKey(certInputStreams[0]);

            // Each certificate must be within its validity dates, and each one except the last has
            // its signature checked with the next stream's certificate as issuer.
            X509 currentCert = new X509();
            X509 nextCert;
            currentCert.input(certInputStreams[1]);
            if (!currentCert.verifyDate())
                throw new IOException("Certificate expired or not yet valid: "
                        + currentCert);
            cert.certificateList.addElement(currentCert);
            // With three streams (key, leaf, intermediate), the leaf is verified against the
            // intermediate and the list becomes [leaf, intermediate]; the intermediate's own
            // signature is not checked.
            for (int i = 2; i < certInputStreams.length; i++) {
                nextCert = new X509();
                nextCert.input(certInputStreams[i]);
                if (!nextCert.verifyDate())
                    throw new IOException(
                            "Issuer certificate expired or not yet valid: "
                                    + nextCert);
                currentCert.setIssuerCertificate(nextCert);
                try {
                    // Signature errors from the X509 layer are rethrown as IOException, so callers
                    // handle only one exception type.
                    if (!currentCert.verifySignature())
                        throw new IOException(
                                "Failed to verify signature for certificate "
                                        + currentCert);
                } catch (AuthenticationException ae) {
                    throw new IOException(
                            "Failed to verify signature for certificate "
                                    + currentCert + ": " + ae);
                } catch (KeyManagementException ae) {
                    throw new IOException(
                            "Failed to verify signature for certificate "
                                    + currentCert + ": " + ae);
                }
                currentCert = nextCert;
                cert.certificateList.addElement(currentCert);
            }
            return cert;
        }
        throw new IOException(
                "SSL_CLIENT_CERTIFICATE is neither SERVER nor an array of InputStreams containing DER encoded X.509 certificates");
    }

    // Adds the issuing client root CA certificate to the end of the
    // certificate chain and returns the same chain.
    SSLCertificate patchChain(SSLCertificate cert) throws IOException {
        // Starts from the last certificate in the chain; if it is self-signed (issuer equals
        // holder), the chain is already complete and is returned unchanged.
        X509 currentCert = cert.rootCA();
        X500Name name = currentCert.getIssuer();
        if (name.equals(currentCert.getHolder()))
            return cert;
        // Requires setClientRootCAs to have been called. The first configured CA whose holder
        // matches the issuer and whose key verifies the signature is appended, and the chain is
        // returned.
        X509 l_clientRootCAs[] = clientRootCAs;

        for (int i = 0; i < l_clientRootCAs.length; i++)
            if (name.equals(l_clientRootCAs[i].getHolder())) {
                currentCert.setIssuerCertificate(l_clientRootCAs[i]);
                try {
                    if (!currentCert.verifySignature()) {
                        // Clears the trial issuer so a CA that does not verify is not left linked
                        // while the next candidate is tried.
                        currentCert.setIssuerCertificate(null);
                        continue;
                    }
                } catch (AuthenticationException ae) {
                    // Verification exceptions are raised as AssertionError here, whereas
                    // objectToCertificate turns them into IOException.
                    throw new weblogic.utils.AssertionError(ae);
                } catch (KeyManagementException ae) {
                    throw new weblogic.utils.AssertionError(ae);
                }
                cert.certificateList.addElement(l_clientRootCAs[i]);
                return cert;
            }
        throw new IOException("Certificate " + currentCert
                + " not issued from configured client root CAs");
    }

    /**
     * Specify a certificate explicitly. For this certificate to be useful
     * as a client certificate, use setEnforceClientCert or setRequestClientCert.
     */
    public void setClientCert(SSLCertificate clientCert1) {
        clientCert = clientCert1;
    }

    /**
     * Specify a certificate by passing in the
     * data from files. The first file is the private key (
     * in binary DER format, see the constructor RSAPrivateKey(InputStream)
     * for more details), the second
     * is the DER-representation of the X.509 certificate for this private key,
     * and the remaining InputStreams contain the DER-representations of the
     * remaining members of its certificate chain.
     * For this certificate to be useful as a client certificate,
     * use setEnforceClientCert or setRequestClientCert.
     */
    public void setClientCert(InputStream certInputStreams[])
            throws IOException {
        // Uses privateKeyPassword as it stands at call time, so set the password before calling
        // this.
        clientCert = objectToCertificate(certInputStreams, privateKeyPassword);
    }

    public void setClientCipherSuites(short clientCipherSuites[]) {
        this.clientCipherSuites = clientCipherSuites;
    }

    /**
     * Associate a session ID and parameters with this thread. This may be used in the next
     * call to an SSLSocket.
     * Note: Client Side.
     */
    public void setClientResumableSession(SessionID sessionID,
            SessionParams sessionParams1) {
        // Updates both this object and the calling thread's SSLClientInfo, so an SSLParams later
        // built from that info offers the same session.
        clientResumableSessionID = sessionID;
        clientResumableSessionParams = sessionParams1;

        // store in the thread's SSLClientInfo as well
        SSLClientInfo clientInfo = Security.getThreadSSLClientInfo();
        clientInfo.setSessionID(sessionID);
        clientInfo.setSessionParams(sessionParams1);

    }

    /**
     * Set acceptable client root CA certificates.  This is an ordered
     * list (preference order) of Distinguished Names specifying
     * X.500 Distinguished Names of acceptable certificate authority issuers.
     */
    public void setClientRootCAs(X509 clientRootCAs1[]) {
        clientRootCAs = clientRootCAs1;
        // Names are kept in the same order as the certificates, so the preference order is
        // preserved.
        clientRootCANames = new X500Name[clientRootCAs1.length];
        for (int i = 0; i < clientRootCAs1.length; i++) {
            clientRootCANames[i] = (X500Name) clientRootCAs1[i].getHolder();
        }
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setDebugFromProperties() {
        // On a ready server the debug MBean's flag replaces the current value; the properties
        // below can then only turn debug on, never off.
        if (Kernel.isServer() && Admin.isReady()) {
            Admin.getInstance();
            ServerMBean defaultServer = Admin.getLocalServer();

            if (defaultServer != null) {
                // Try to get a serverDebug element
                KernelDebugMBean kernelDebug = defaultServer.getServerDebug();
                if (kernelDebug != null) {
                    debug = kernelDebug.getDebugSSL();
                }
            }
        }

        if (!debug) {
            // Possibly a client
            // Try to sniff the system properties
            try {
                // Debug is enabled when any one of the three properties is true.
                debug = Boolean.getBoolean("ssl.debug") || Boolean.getBoolean("weblogic.security.SSL.verbose") || Boolean.getBoolean("weblogic.security.ssl.verbose");
            } catch (SecurityException se) {
                // fall through and use default false
            }
        }

        // A new log is created on each call.
        log = new LogOutputStream("SSL");
        SSLSetup.setDebugEaten();
    }

    public void setEnforceClientCert(boolean enforceClientCert) {
        this.enforceClientCert = enforceClientCert;
    }

    public void setExpectedName(String expectedName) {
        this.expectedName = expectedName;
    }

    public void setHostnameVerifier(HostnameVerifier verifier) {
        hostnameVerifier = verifier;
    }

    public void setRNG(RandomBitsSource rng1) {
        rng = rng1;
    }
    public void setRequestClientCert(boolean requestClientCert) {
        this.requestClientCert = requestClientCert;
    }
    protected void setResumableSessionCache(TTLCache resumableSessionsCache1) {
        resumableSessionsCache = resumableSessionsCache1;
    }
    public void setResumableSessionParams(int maxSessions,
            int secondsUntilExpiration) {
        // Seconds are converted with int arithmetic, so 600 becomes 600000; values above 2147483
        // seconds exceed the int range.
        resumableSessionsCache = new TTLCache(maxSessions,
                secondsUntilExpiration * 1000);
    }
    public void setRootCAFingerprints(byte[][] fingerprints) {
        rootCAfingerprints = fingerprints;
    }
    public void setServerCert(SSLCertificate cert) {
        serverCert = cert;
    }

    public void setServerCipherSuites(String[] cipherNames) {

        // A null or empty array leaves the current server suites unchanged.
        if (cipherNames != null && cipherNames.length > 0) {
            short[] output;
            Short temp;
            int n = 0;
            Hashtable possibleCiphers;
            
            possibleCiphers = getPossibleCiphersSetHashtable();
            output = new short[cipherNames.length];

            for(int i = 0; i < cipherNames.length; i++) {
              // Names are trimmed before lookup. Unknown names are logged even when debug is off
              // and then skipped, and duplicate names are kept.
              temp = (Short)possibleCiphers.get(cipherNames[i].trim());
              if (temp != null)
                output[n++]= temp.shortValue();
              else
                log.debug("Could not find: " + cipherNames[i] + ", ignoring.");
            }
            // Shrinks the array to the matched count, so {" SSL_RSA_WITH_RC4_128_MD5", "FOO"}
            // gives [4]; if no name matches, an empty array is installed.
            if (n < output.length) {
              short[] found = new short[n];
              System.arraycopy(output, 0, found, 0, n);
              output = found;
            }
            
            setServerCipherSuites(output);
        }

    }

    public void setServerCipherSuites(short serverCipherSuites[]) {
        // The array is stored as given, without checking its codes against the known suites.
        this.serverCipherSuites = serverCipherSuites;
    }

    public void setSessionParams(SessionParams sessionParams1) {
        // sessionParams1 must not be null: its cipherSuite becomes the only client suite,
        // replacing the list chosen by the license check.
        sessionParams = sessionParams1;
        // Offer only the session's cipher suite.
        clientCipherSuites = new short[1];
        clientCipherSuites[0] = sessionParams1.cipherSuite;
    }

    public void setTrustManager(TrustManager manager) {
        this.trustManager = manager;
    }

    public void setUseV2Hello(boolean useV2Hello) {
        this.useV2Hello = useV2Hello;
    }

    private void useServerCertificate() {
        // Uses the certificate of the server's SSL listener, if one is
        // running, as the client certificate.

        if (Kernel.isServer()) {
            // Only acts when the server has an SSL listener; a NullPointerException during the
            // lookup is caught and printed, leaving clientCert unchanged.
            try {
                if (T3Srvr.getT3Srvr().getSSLListener() != null) {
                    this.setClientCert(SSLListenThread.getServerCert());
                }
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }
        }
    }
}
