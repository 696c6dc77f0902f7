/*
 * Starts the node manager process: main builds one instance whose constructor copies JVM system
 * properties into static settings, then init picks a process control factory and starts a socket
 * listener. Settings fall back to the declared defaults when a property is absent, and for most
 * string settings also when it is empty. The constructor exits the JVM unless the listener type is
 * secureSocket. init then builds the helper on its own thread, sets up password encryption from a
 * small properties file it stores next to the logs or in user.dir, recovers monitored processes
 * and starts the listener. Other classes in the package read the shared static state through the
 * getters.
 */
package weblogic.nodemanager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import javax.security.cert.X509Certificate;

import weblogic.security.Salt;
import weblogic.security.internal.encryption.ClearOrEncryptedService;
import weblogic.security.internal.encryption.EncryptionService;
import weblogic.security.internal.encryption.JSafeEncryptionServiceFactory;
import weblogic.utils.Hex;

/**
 * Almost every setting is a static field written by the constructor and read through static
 * getters, so values read before getNodeManager() has run are still the field initializers below.
 */
public final class NodeManager {

    // Common defines
    public final static byte VERSION_ID = (byte) 2;
    public final static int ACADIA = 7;

    // listener types defines
    public final static byte PLAIN_SOCKET = (byte) 0;
    public final static byte SECURE_SOCKET = (byte) 1;
    public final static byte UNKNOWN = (byte) 2;
    /**
     * Equals UNKNOWN (2), so the lookup loop in getListenerType compares only indexes 0 and 1 and
     * never matches the "unknown" name.
     */
    public final static byte NUM_LISTENER_TYPES = UNKNOWN;
    /**
     * The value 1 indexes LISTENERTYPES, so the default listener name is "secureSocket".
     */
    public final static byte DEFAULT_LISTENER_TYPE = SECURE_SOCKET;

    /**
     * Indexed by the byte constants above: 0 is plainSocket, 1 is secureSocket, 2 is unknown.
     * Names are matched without regard to case.
     */
    private final static String[] LISTENERTYPES = {
        "plainSocket", "secureSocket", "unknown"
    };

    // generic properties
    public static final boolean DEBUG = false;

    public final static String SAVED_FILES_DIRECTORY_PROP = "weblogic.nodemanager.savedLogsDirectory";
    public final static String DEFAULT_SAVED_LOGS_DIR = "NodeManagerLogs";
    /**
     * A relative path by default, so it resolves against the working directory of the JVM.
     */
    static String savedLogsDirectory = DEFAULT_SAVED_LOGS_DIR;

    public final static String DEBUG_LEVEL_PROP = "weblogic.nodemanager.debugLevel";
    public final static int DEFAULT_DEBUG_LEVEL = 0;
    /**
     * Public and non-final, so other code can change the level after startup.
     */
    public static int debugLevel = DEFAULT_DEBUG_LEVEL;

    // weblogic.nodemanager.nativeVersionEnabled 
    public final static String NATIVE_VERSION_ENABLED_PROP = "weblogic.nodemanager.nativeVersionEnabled";
    /**
     * The one instance-level setting. It is true unless the property is present and not "true",
     * and init uses it on non-Windows systems to choose the Unix or the Java process control
     * factory.
     */
    private boolean nativeVersionEnabled = true;

    // weblogic.nodemanager.listenerType 
    public final static String LISTENER_TYPE_PROP = "weblogic.nodemanager.listenerType";
    static String listenerType = LISTENERTYPES[DEFAULT_LISTENER_TYPE];

    // weblogic.ListenAddress
    public final static String LISTEN_ADDRESS_PROP = "weblogic.ListenAddress";
    public final static String LISTEN_ADDRESS_PROP_OLD =
        "weblogic.nodemanager.listenAddress";
    public final static String DEFAULT_LISTEN_ADDRESS = "localhost";
    /**
     * Reset to "localhost" by the constructor when the chosen property is empty.
     */
    static String listenAddress = DEFAULT_LISTEN_ADDRESS;

    // weblogic.ListenPort
    public final static String LISTEN_PORT_PROP = "weblogic.ListenPort";
    public final static String LISTEN_PORT_PROP_OLD =
        "weblogic.nodemanager.listenPort";
    public final static int DEFAULT_LISTEN_PORT = 5555;
    /**
     * Parsed without any empty-value fallback, so a non-numeric property stops the constructor
     * with a NumberFormatException.
     */
    static int listenPort = DEFAULT_LISTEN_PORT;

    // weblogic.nodemanager.startTemplate 
    public final static String START_TEMPLATE_PROP = "weblogic.nodemanager.startTemplate";
    public final static String DEFAULT_START_TEMPLATE = "../../server/lib/unix/nodemanager.sh";
    static String startTemplate = DEFAULT_START_TEMPLATE;

    // weblogic.nodemanager.trustedHosts 
    public final static String TRUSTED_HOSTS_PROP = "weblogic.nodemanager.trustedHosts";
    public final static String DEFAULT_TRUSTED_HOSTS = "config/nodemanager.hosts";
    static String trustedHostsFile = DEFAULT_TRUSTED_HOSTS;

    // weblogic.nodemanager.reverseDnsEnabled
    public final static String REVERSE_DNS_ENABLED_PROP = 
        "weblogic.nodemanager.reverseDnsEnabled";
    public final static boolean DEFAULT_REVERSE_DNS_ENABLED_VALUE = false;
    static boolean reverseDnsEnabled = DEFAULT_REVERSE_DNS_ENABLED_VALUE;

    // weblogic.nodemanager.keyFile
    public final static String KEY_FILE_PROP = "weblogic.nodemanager.keyFile";
    public final static String DEFAULT_KEY_FILE = "config/demokey.pem";
    static String keyFile = DEFAULT_KEY_FILE;

    // weblogic.nodemanager.keyPassword
    public final static String KEY_PASSWORD_PROP = 
        "weblogic.nodemanager.keyPassword";
    public final static String DEFAULT_KEY_PASSWORD = "password";
    /**
     * Used directly only by initializeEncryptionService; getKeyPassword and the secure listener
     * read the password from nodeManagerProperties instead.
     */
    static String keyPassword = DEFAULT_KEY_PASSWORD;

    // weblogic.nodemanager.certificateFile
    public final static String CERT_FILE_PROP = 
        "weblogic.nodemanager.certificateFile";
    public final static String DEFAULT_CERT_FILE = "config/democert.pem";
    static String certFile = DEFAULT_CERT_FILE;

    // weblogic.security.SSL.trustedCAKeyStore
    public final static String KEY_STORE_PROP = "weblogic.security.SSL.trustedCAKeyStore";
    /**
     * Stays null only until the constructor runs, which always fills in either the property value
     * or the JDK cacerts path.
     */
    static String CAKeyStore = null;
    /**
     * Null until setTrustedCACerts is called; nothing in this class assigns it otherwise.
     */
    private static X509Certificate[] trustedCACerts = null;

    // weblogic.nodemanager.sslHostNameVerificationEnabled
    public final static String HOST_NAME_VERIFICATION_ENABLED_PROP = 
        "weblogic.nodemanager.sslHostNameVerificationEnabled";
    public final static boolean DEFAULT_HOST_NAME_VERIF_ENABLED_VALUE = 
        false;
    static boolean sslHostNameVerificationEnabled = 
        DEFAULT_HOST_NAME_VERIF_ENABLED_VALUE;

    // weblogic.nodemanager.scavangerDelaySeconds
    public final static String SCAVANGERDELAYSECONDS_PROP = 
        "weblogic.nodemanager.scavangerDelaySeconds";
    public final static int DEFAULT_SCAVANGERDELAYSECONDS_VALUE = 60;
    /**
     * Delay in seconds, overridable by an integer property; no lower or upper bound is checked.
     */
    private static int scavangerDelaySeconds = 
        DEFAULT_SCAVANGERDELAYSECONDS_VALUE;

    // weblogic.nodemanager.weblogicHome, bea.home, weblogic.nodemanager.javaHome
    public final static String WL_HOME_PROP = 
        "weblogic.nodemanager.weblogicHome";
    /**
     * Taken as given from the property, with no empty-value fallback.
     */
    static String weblogicHome = null;
    public final static String BEA_HOME_PROP = "bea.home";
    static String beaHome = null;
    public final static String JAVA_HOME_PROP = 
        "weblogic.nodemanager.javaHome";
    /**
     * Set only by setUnixJavaHome or setWindowsJavaHome during init. It holds the literal string
     * "NULL" when the property is missing or invalid, and stays null when the Java process control
     * factory is chosen.
     */
    static String javaHome = null;

    /**
     * Assigned in init from the reflectively created factory and passed to the NodeManagerHelper
     * constructor.
     */
    static ProcessControlFactory processControlFactory = null;

    String osName = null;

    /**
     * Assigned on the helper thread in init. That thread is joined before the listener receives
     * the helper as its input handler.
     */
    NodeManagerHelper nodeManagerHelper = null;

    private static NodeManager nodeManager = null;
    /**
     * Created in init only when host name verification is disabled, so the getter returns null
     * otherwise.
     */
    private static NulledHostnameVerifier nullHostnameVerifier = null;

    /**
     * Null until initializeEncryptionService runs; init then hands it to nodeManagerProperties.
     */
    private static ClearOrEncryptedService encrypter = null;
    OutputHandler outputHandler = null;
    /**
     * Absolute path of the internal properties file that initializeEncryptionService read or
     * created.
     */
    private static String nodeManagerLocation = null;

    private static final String randomString = 
        "0x1f48730ab4957122fccb2856671df094bcc294af";

    /**
     * Static, but replaced by every constructor call; getNodeManager keeps the constructor to one
     * call through the singleton.
     */
    private static NodeManagerProperties nodeManagerProperties = null;

    /**
     * Reads every setting from system properties in a fixed order and logs the overrides. It ends
     * the JVM with status 1 when the listener type is not secureSocket. A malformed integer
     * property throws NumberFormatException out of the constructor, and so out of getNodeManager.
     */
    NodeManager() {
        osName = System.getProperty("os.name");
        nodeManagerProperties = new NodeManagerProperties();
        nodeManagerProperties.dumpAllProperties();

        // The pattern used for most string settings: override only when the property exists, and
        // fall back to the default when it is empty. For example,
        // -Dweblogic.nodemanager.savedLogsDirectory= with no value keeps "NodeManagerLogs".
        if (System.getProperty(SAVED_FILES_DIRECTORY_PROP) != null) {
            savedLogsDirectory = System.getProperty(SAVED_FILES_DIRECTORY_PROP);
            if (savedLogsDirectory == null || savedLogsDirectory.equals("")) {
                savedLogsDirectory = DEFAULT_SAVED_LOGS_DIR;
            }
            System.out.println(NodeManagerHelper.formatMessage("Saving logs in'"
                    + savedLogsDirectory + "'", "Info"));
        }
        // Runs after the saved-logs directory is settled and before the printLog calls that
        // follow.
        NodeManagerHelper.createLog(savedLogsDirectory);

        NodeManagerTextTextFormatter formatter = new NodeManagerTextTextFormatter();
        NodeManagerHelper.printLog(formatter.msgInfoStarting(), "Info");
        NodeManagerHelper.printLog(formatter.msgInfoUsage(), "Info");

        if (System.getProperty(DEBUG_LEVEL_PROP) != null) {
            // Integer.parseInt accepts only a plain decimal number such as "3"; anything else
            // throws.
            debugLevel = Integer.parseInt(System.getProperty(DEBUG_LEVEL_PROP));
            NodeManagerHelper.printLog(formatter.msgInfoDebug(debugLevel), "Info");
        }

        if (System.getProperty(NATIVE_VERSION_ENABLED_PROP) != null) {
            // Boolean.getBoolean reads the named system property again and is true only for "true"
            // in any case, so a value like "yes" disables the native version.
            nativeVersionEnabled = Boolean.getBoolean(NATIVE_VERSION_ENABLED_PROP);
            NodeManagerHelper.printLog(formatter.msgInfoNative(nativeVersionEnabled), "Info");
        }

        if (System.getProperty(LISTENER_TYPE_PROP) != null) {
            listenerType = System.getProperty(LISTENER_TYPE_PROP);
            if (listenerType == null || listenerType.equals("")) {
                listenerType = LISTENERTYPES[DEFAULT_LISTENER_TYPE];
            }
            NodeManagerHelper.printLog(formatter.msgInfoListenerType(listenerType), "Info");
        }
        // only the secure listener is allowed
        if (!listenerType.equalsIgnoreCase("secureSocket")) {
            // Any other name, including "plainSocket", is logged as an error and ends the process
            // here, before address, port or key settings are read.
            NodeManagerHelper.printLog(formatter.msgErrorNonSecure(), "Error");
            System.exit(1);
        }

        // The new property name wins. The old name is used only when the new one is absent, and
        // then a warning is logged.
        if (System.getProperty(LISTEN_ADDRESS_PROP) != null) {
            listenAddress = System.getProperty(LISTEN_ADDRESS_PROP);
        } else if (System.getProperty(LISTEN_ADDRESS_PROP_OLD) != null) {
            listenAddress = System.getProperty(LISTEN_ADDRESS_PROP_OLD);
            NodeManagerHelper.printLog(formatter.msgWarnOldAddrProp(), "Warn");
        }
        // Applies to both property names, so an empty value from either source becomes
        // "localhost".
        if (listenAddress == null || listenAddress.equals("")) {
            listenAddress = DEFAULT_LISTEN_ADDRESS;
        }
        NodeManagerHelper.printLog(formatter.msgInfoListenAddr(listenAddress), "Info");

        if (System.getProperty(LISTEN_PORT_PROP) != null) {
            // The old port property is read only when the new one is absent. Neither falls back on
            // an empty value, because parseInt("") throws.
            listenPort = Integer.parseInt(System.getProperty(LISTEN_PORT_PROP));
        } else if (System.getProperty(LISTEN_PORT_PROP_OLD) != null) {
            listenPort = Integer.parseInt(System.getProperty(LISTEN_PORT_PROP_OLD));
            NodeManagerHelper.printLog(formatter.msgWarnOldPortProp(), "Warn");
        }
        NodeManagerHelper.printLog(formatter.msgInfoListenPort(listenPort), "Info");

        if (System.getProperty(START_TEMPLATE_PROP) != null) {
            startTemplate = System.getProperty(START_TEMPLATE_PROP);
            if (startTemplate == null || startTemplate.equals("")) {
                startTemplate = DEFAULT_START_TEMPLATE;
            }
            NodeManagerHelper.printLog(formatter.msgInfoStartTemplate(startTemplate), "Info");
        }

        if (System.getProperty(TRUSTED_HOSTS_PROP) != null) {
            trustedHostsFile = System.getProperty(TRUSTED_HOSTS_PROP);
            if (trustedHostsFile == null || trustedHostsFile.equals("")) {
                trustedHostsFile = DEFAULT_TRUSTED_HOSTS;
            }
            NodeManagerHelper.printLog(formatter.msgInfoTrustedHosts(trustedHostsFile), "Info");
        }

        if (System.getProperty(REVERSE_DNS_ENABLED_PROP) != null) {
            // Only the exact string "true", in any case, enables reverse DNS; every other value,
            // including an empty one, sets it to false.
            reverseDnsEnabled = Boolean.getBoolean(REVERSE_DNS_ENABLED_PROP);
            NodeManagerHelper.printLog(formatter.msgInfoReverseDns(reverseDnsEnabled), "Info");
        }

        if (System.getProperty(KEY_FILE_PROP) != null) {
            keyFile = System.getProperty(KEY_FILE_PROP);
            if (keyFile == null || keyFile.equals("")) {
                keyFile = DEFAULT_KEY_FILE;
            }
            NodeManagerHelper.printLog(formatter.msgInfoKeyFile(keyFile), "Info");
        }

        // Unlike the other settings, no log line is written here, so the value never reaches the
        // log.
        if (System.getProperty(KEY_PASSWORD_PROP) != null) {
            keyPassword = System.getProperty(KEY_PASSWORD_PROP);
            if (keyPassword == null || keyPassword.equals("")) {
                keyPassword = DEFAULT_KEY_PASSWORD;
            }
        }

        if (System.getProperty(CERT_FILE_PROP) != null) {
            certFile = System.getProperty(CERT_FILE_PROP);
            if (certFile == null || certFile.equals("")) {
                certFile = DEFAULT_CERT_FILE;
            }
            NodeManagerHelper.printLog(formatter.msgInfoCertFile(certFile), "Info");
        }

        if (System.getProperty(KEY_STORE_PROP) != null) {
            CAKeyStore = System.getProperty(KEY_STORE_PROP);
        }
        // default to the JDK's cacerts key store
        if (CAKeyStore == null) {
            // Builds <java.home>/lib/security/cacerts with the platform separator; for java.home
            // "/opt/jre" on Unix this gives "/opt/jre/lib/security/cacerts".
            String javaHomeDir = System.getProperty("java.home");
            String fileSeparator = System.getProperty("file.separator");
            CAKeyStore = javaHomeDir + fileSeparator + "lib" + fileSeparator
                    + "security" + fileSeparator + "cacerts";
        }
        NodeManagerHelper.printLog(formatter.msgInfoKeyStore(CAKeyStore), "Info");

        if (System.getProperty(HOST_NAME_VERIFICATION_ENABLED_PROP) != null) {
            // Enabling verification here means init creates no NulledHostnameVerifier.
            sslHostNameVerificationEnabled = Boolean.getBoolean(HOST_NAME_VERIFICATION_ENABLED_PROP);
            NodeManagerHelper.printLog(formatter.msgInfoHostVerif(sslHostNameVerificationEnabled), "Info");
        }

        if (System.getProperty(WL_HOME_PROP) != null) {
            weblogicHome = System.getProperty(WL_HOME_PROP);
            NodeManagerHelper.printLog(formatter.msgInfoWLHome(weblogicHome), "Info");
        }

        if (System.getProperty(BEA_HOME_PROP) != null) {
            beaHome = System.getProperty(BEA_HOME_PROP);
            NodeManagerHelper.printLog(formatter.msgInfoBEAHome(beaHome), "Info");
        }

        if (System.getProperty(SCAVANGERDELAYSECONDS_PROP) != null) {
            // No bound is checked, so zero or a negative delay is stored as given.
            scavangerDelaySeconds = Integer.parseInt(System.getProperty(SCAVANGERDELAYSECONDS_PROP));
            NodeManagerHelper.printLog(formatter.msgInfoScavangerSecs(scavangerDelaySeconds), "Info");
        }
    }

    public static String getBeaHome() {
        return beaHome;
    }

    public static String getBeaHomeProp() {
        return BEA_HOME_PROP;
    }

    static String getCAKeyStore() {
        return CAKeyStore;
    }

    static String getCertFile() {
        return certFile;
    }

    /**
     * Returns debuglevel to set debug logging level.
     *  
     * */
    public static int getDebugLevel() {
        return debugLevel;
    }

    /**
     * Returns EncryptionService to encrypt the passwords.
     *  
     * */
    static ClearOrEncryptedService getEncryptionService() {
        return encrypter;
    }

    public static String getJavaHome() {
        return javaHome;
    }

    public static String getJavaHomeProp() {
        return JAVA_HOME_PROP;
    }

    static String getKeyFile() {
        return keyFile;
    }

    /**
     * Reads from nodeManagerProperties rather than the keyPassword field, so it needs the
     * constructor to have run first, and it may differ from the value initializeEncryptionService
     * uses.
     */
    static String getKeyPassword() {
        return nodeManagerProperties.getKeyPassword();
    }

    public static String getListenAddress() {
        return listenAddress;
    }

    public static int getListenPort() {
        return listenPort;
    }

    public static String getListenPortProp() {
        return LISTEN_PORT_PROP;
    }

    /**
     * Maps the stored listener name to its byte code through the private overload.
     */
    public byte getListenerType() {
        return getListenerType(listenerType);
    }

    /**
     * Case-insensitive match against the first NUM_LISTENER_TYPES names. For example,
     * "SECURESOCKET" returns 1 and "ssl" returns UNKNOWN (2).
     */
    private byte getListenerType(String listenerType) {
        for (byte i = (byte) 0; i < NUM_LISTENER_TYPES; i++) {
            if (listenerType.equalsIgnoreCase(LISTENERTYPES[i]))
                return i;
        }
        return UNKNOWN;

    }

    public static String getListenerTypeProp() {
        return LISTENER_TYPE_PROP;
    }

    public boolean getNativeVersionEnabled() {
        return nativeVersionEnabled;
    }

    public static String getNativeVersionEnabledProp() {
        return NATIVE_VERSION_ENABLED_PROP;
    }

    /**
     * Lazily creates the single instance under the class lock. The second null check stops two
     * racing threads from both running the constructor, which reads properties, creates the log
     * and may exit the JVM.
     */
    public static final NodeManager getNodeManager() {
        if (nodeManager == null) {
            synchronized (NodeManager.class) {
                if (nodeManager == null) {
                    nodeManager = new NodeManager();
                }
            }
        }
        return nodeManager;
    }

    public static String getNodeManagerLocation() {
        return nodeManagerLocation;
    }

    /**
     * This routine return the instance of NodeManagerProperties
     * */
    public static NodeManagerProperties getNodeManagerProperties() {
        return nodeManagerProperties;
    }

    /**
     * This method returns the nullhostname verifier.
     * 
     * */
    static NulledHostnameVerifier getNulledHostnameVerifier() {
        // Null when SSL host name verification is enabled, because init creates the verifier only
        // in the disabled case.
        return nullHostnameVerifier;
    }

    public static String getReverseDNSEnabledProp() {
        return REVERSE_DNS_ENABLED_PROP;
    }

    public static String getSavedFilesDirectoryProp() {
        return SAVED_FILES_DIRECTORY_PROP;
    }

    public static String getSavedLogsDirectory() {
        return savedLogsDirectory;
    }

    public static int getScavangerDelaySeconds() {
        return scavangerDelaySeconds;
    }

    public static String getScavangerDelaySecondsProp() {
        return SCAVANGERDELAYSECONDS_PROP;
    }

    public static String getStartTemplate() {
        return startTemplate;
    }

    public static String getStartTemplateProp() {
        return START_TEMPLATE_PROP;
    }

    /**
     * Returns whatever setTrustedCACerts last stored, or null if it was never called.
     */
    static X509Certificate[] getTrustedCACerts() {
        return trustedCACerts;
    }

    public static String getTrustedHostsFile() {
        return trustedHostsFile;
    }

    public static String getTrustedHostsProp() {
        return TRUSTED_HOSTS_PROP;
    }

    public static String getWLHomeProp() {
        return WL_HOME_PROP;
    }

    public static String getWeblogicHome() {
        return weblogicHome;
    }

    /**
     * The startup steps after construction, in an order that matters: choose and create the
     * process control factory, build the helper, register the URL handler package, set up host
     * name verification and encryption, recover monitored processes, then start the listener. If
     * the factory cannot be created, init returns early and no listener is started.
     */
    private void init(String[] args) {
        // If the trusted hosts file is not present, give a warning and proceed.
        File f = new File(trustedHostsFile);

        // A missing trusted hosts file is only a warning; startup goes on without it.
        if (!f.exists()) {
            NodeManagerHelper.printLog("The NodeManager does not have a trusted hosts file. Please create one and " +
                    "\nrestart the NodeManager to include it by adding " +
                    "\n\"-D" + NodeManager.TRUSTED_HOSTS_PROP + "=<trustedHostsFilePath>" +
                    "\"to the \nNodeManager start command line", "Warning");
        }

        String pcfClassName = null;
        ProcessControlFactory pcf = null;

        // get proper process control factory
        if (this.osName.startsWith("Windows")) {
            // The Windows check comes first, so nativeVersionEnabled has no effect when the OS
            // name starts with "Windows".
            pcfClassName = "weblogic.nodemanager.WindowsProcessControlFactory";
            setWindowsJavaHome();
        } else if (nativeVersionEnabled) {
            // Non-Windows with the native version enabled, which is the default; javaHome is then
            // checked against bin/java.
            pcfClassName = "weblogic.nodemanager.UnixProcessControlFactory";
            setUnixJavaHome();
        } else {
            // Reached only when nativeVersionEnabled is false on a non-Windows system. No java
            // home check runs, so javaHome stays null.
            pcfClassName = "weblogic.nodemanager.JavaProcessControlFactory";
        }

        Class pcfc;
        try {
            // Loads the chosen factory by name and creates it with its no-argument constructor,
            // storing it in the static field that the helper thread reads.
            pcfc = Class.forName(pcfClassName);
            pcf = (ProcessControlFactory) pcfc.newInstance();
            NodeManager.processControlFactory = pcf;
        } catch (RuntimeException re) {
            // Unchecked exceptions propagate to the caller unchanged. Only the checked ones, such
            // as ClassNotFoundException, are logged and end init.
            throw re;

        } catch (Exception e) {
            NodeManagerHelper.printLog("Could not define class for '"
                    + pcfClassName + "' - " + e.toString(), "Error");
            return;
        }

        NodeManagerHelper.printLog("Starting up Node Manager Helper thread", "Debug");
        // The helper is built on a separate thread and assigned to the instance field from there.
        Thread nodeManagerHelperThread = new Thread(new Runnable() {
            public void run() {
                nodeManagerHelper = new NodeManagerHelper(
                        NodeManager.processControlFactory);
            }
        });
        nodeManagerHelperThread.start();
        try {
            Thread.currentThread();
            // Waiting for the thread means nodeManagerHelper is assigned before the listener uses
            // it. An interrupt is swallowed and startup continues.
            nodeManagerHelperThread.join();
        } catch (InterruptedException ie) {
        }

        // Add the weblogic url handler package - pkg names separated by '|'.
        Properties sysProps = System.getProperties();
        // The handler list is '|'-separated and weblogic.net is appended only when absent. For
        // example, "com.example" becomes "com.example|weblogic.net", and null becomes
        // "weblogic.net".
        String handlerPkgs = sysProps.getProperty("java.protocol.handler.pkgs");
        if (handlerPkgs == null) {
            handlerPkgs = "weblogic.net";
        } else if (handlerPkgs.indexOf("weblogic.net") == -1) {
            handlerPkgs += "|weblogic.net";
        }
        sysProps.put("java.protocol.handler.pkgs", handlerPkgs);
        System.setProperties(sysProps);

        // The verifier exists only when host name checking is off; getNulledHostnameVerifier
        // returns null in the other case.
        if (NodeManager.isSSLHostNameVerificationEnabled() == false) {
            nullHostnameVerifier = new NulledHostnameVerifier();
        }

        // Must come before the next line, because it assigns the static encrypter that
        // getEncryptionService returns.
        initializeEncryptionService();

        // Gives the properties object the encryption service just built.
        this.nodeManagerProperties.setEncryptionService(this.getEncryptionService());

        // Uses the saved logs directory setting to recover processes before the listener starts
        // taking requests.
        NodeManagerHelper.recoverMonitoredProcesses(this.savedLogsDirectory);

        // Maps the listener name to its code again. Because the constructor only lets
        // "secureSocket" through, this reaches the SECURE_SOCKET case.
        switch (getListenerType(listenerType)) {
            case PLAIN_SOCKET:
                startPlainSocketListener();
                break;
            case SECURE_SOCKET:
                startSecureSocketListener();
                break;
            default:
                NodeManagerHelper.printLog("Unknown listener type ", "Error");
                break;
        }
    }

    /**
     * Rebuilds the password encryption service from a salt and an encrypted secret key kept in a
     * properties file named NodeManagerProperties. On first start it generates both and writes
     * them as hex. Any file error ends the JVM with status -1, so when it returns both byte arrays
     * are set and encrypter holds a new service.
     */
    private void initializeEncryptionService() {
        NodeManagerHelper.printLog("> NM:: initializeEncryptionService (10)", "Debug", 80);

        byte[] nameHashkey = null;
        byte[] idHashkey = null;
        EncryptionService encryptSvc = null;
        JSafeEncryptionServiceFactory eSFactory = 
            new JSafeEncryptionServiceFactory();
        Properties iProps = new Properties();
        String iFile = "NodeManagerProperties";

        // The first place searched is <saved logs directory
        // path>/NodeManagerInternal/NodeManagerProperties.
        String iDir = NodeManagerHelper.getSavedLogsDirectoryPath() + 
            File.separator + "NodeManagerInternal";
        File internalProps = new File(iDir, iFile);

        // if the directory where logs are being saved dont contain a 
        // properties file use the one in user.dir.
        if (!internalProps.exists()) {
            // When the file is not under the logs directory, the search moves to user.dir. Because
            // the variable is reassigned, a newly generated file is always written under user.dir,
            // never under NodeManagerInternal.
            String iUserDir = System.getProperty("user.dir");
            internalProps = new File(iUserDir, iFile);
        }
        try {
            // An existing file must hold both the nameHashkey and idHashkey entries as hex text,
            // as written by the else branch below.
            if (internalProps.exists()) {
                NodeManagerHelper.printLog(" NM:: initializeEncryptionService (20)", "Debug", 80);
                // If this is not the first time this was run, get the
                // stored info
                FileInputStream in = new FileInputStream(internalProps);
                iProps.load(in);
                in.close();
                // Hex text is decoded back to raw bytes; the length argument is the number of hex
                // characters, so 8 characters give the 4-byte salt.
                byte[] tmpKey = iProps.getProperty("nameHashkey").getBytes();
                nameHashkey = Hex.fromHexString(tmpKey, tmpKey.length);
                tmpKey = iProps.getProperty("idHashkey").getBytes();
                idHashkey = Hex.fromHexString(tmpKey, tmpKey.length);

            } else {
                // This is the first time this NM was started.
                // - Generate and store the info needed to generate the
                // encryption service
                NodeManagerHelper.printLog(" NM:: initializeEncryptionService (30)", "Debug", 80);
                // A 4-byte random salt. The secret key is derived from it and the keyPassword
                // field, not the password held by nodeManagerProperties.
                nameHashkey = Salt.getRandomBytes(4);
                idHashkey = eSFactory.createEncryptedSecretKey(nameHashkey, 
                                                               keyPassword);

                // The FileOutputStream on the next line creates the file anyway, so the return
                // value of createNewFile is not needed.
                internalProps.createNewFile();

                FileOutputStream out = new FileOutputStream(internalProps);

                // Both byte arrays are stored as hex so that the read branch above can decode them
                // on later starts.
                iProps.setProperty("nameHashkey", 
                                   Hex.asHex(nameHashkey, nameHashkey.length));
                iProps.setProperty("idHashkey", 
                                   Hex.asHex(idHashkey, idHashkey.length));
                iProps.store(out, null);
                out.close();
            }
        }
        // Don't continue with NodeManager.
        catch (FileNotFoundException fnf) {
            // This catch must come before the IOException one below, since FileNotFoundException
            // is a subclass of IOException. It covers a missing or unopenable file.
            NodeManagerHelper.printLog( " NodeManager unable to open internal properties file " + 
                                        internalProps.getAbsolutePath() + ", exiting..", "Error" );
            System.exit( -1 );
        }
        // Don't continue with NodeManager.
        catch (java.io.IOException ioe) {
            // Read, write or create failures end the process so that it never runs without an
            // encryption service.
            NodeManagerHelper.printLog( " NodeManager unable to read from or write to internal properties file " + 
                                        internalProps.getAbsolutePath() + ", exiting..", "Error" );
            System.exit( -1 );
        }

        // Remember where the internal properties file is.
        NodeManager.nodeManagerLocation = internalProps.getAbsolutePath();
        // The same salt, password and stored key are passed on every start, so the service is
        // rebuilt from the persisted values rather than from new ones.
        encryptSvc = 
                eSFactory.getEncryptionService(nameHashkey, keyPassword, 
                                               idHashkey);
        // Wrapped in ClearOrEncryptedService and kept in the static field read by
        // getEncryptionService.
        encrypter = new ClearOrEncryptedService(encryptSvc);

        NodeManagerHelper.printLog("< NM:: initializeEncryptionService (70)", "Debug", 80);
    }

    public static boolean isReverseDnsEnabled() {
        return reverseDnsEnabled;
    }

    public static boolean isSSLHostNameVerificationEnabled() {
        return sslHostNameVerificationEnabled;
    }

    /**
     * Entry point. The first argument is checked only for "help" or "?", which print usage and
     * return without building the node manager; any other arguments are passed to init, which does
     * not read them.
     */
    public static void main(String argv[]) {

        if (argv.length > 0) {
            if (argv[0].equals("help") || argv[0].equals("?")) {
                usage();
                return;
            }
        }

        System.out.println(NodeManagerHelper
                .formatMessage("NodeManager: for information on command line options, "
                        + " try \"java weblogic.nodemanager.NodeManager help\"",
                        "Info"));
        System.out.println(NodeManagerHelper.formatMessage("Starting NodeManager ",
                                                           "Info"));
        // Construction reads the settings and may exit the JVM; init then starts the services.
        NodeManager nodeManager = NodeManager.getNodeManager();
        nodeManager.init(argv);
    }

    /**
     * Stores the caller's array reference as given; getTrustedCACerts returns the same reference.
     */
    static void setTrustedCACerts(X509Certificate[] trustedList) {
        trustedCACerts = trustedList;
    }

    /**
     * Sets javaHome from the property, checking that <javaHome>/bin/java exists. A missing, empty
     * or invalid value is logged as a warning and replaced by the string "NULL" rather than null.
     */
    private void setUnixJavaHome() {

        javaHome = System.getProperty(NodeManager.JAVA_HOME_PROP);
        if (javaHome == null || javaHome.equals("")) {
            NodeManagerHelper
                    .printLog(
                            " '-D"
                                    + JAVA_HOME_PROP
                                    + "' is not set in the startup command."
                                    + " This javaHome will "
                                    + "be used to start managed servers "
                                    + "with proper version of java in unix "
                                    + "environment, if javaHome is not specified "
                                    + "in the managedserver's remote start parameters.",
                            "Warning");
            // The string "NULL" marks an unset value, so code reading getJavaHome sees a non-null
            // string here.
            javaHome = "NULL";
        } else {
            // For javaHome "/opt/jdk" this checks "/opt/jdk/bin/java"; if that file is absent,
            // javaHome becomes "NULL".
            File file = new File(javaHome + "/bin/java");
            if (file.exists() == false) {
                NodeManagerHelper.printLog(file.getAbsolutePath()
                        + " doesnot seem to exists. Check '-D"
                        + JAVA_HOME_PROP + "' and set "
                        + "it for correct path.", "Warning");
                javaHome = "NULL";
            }
        }
        NodeManagerHelper.printLog("Setting java home to '"
                + javaHome + "'", "Info");

    }

    /**
     * The Windows counterpart of setUnixJavaHome: same property, same "NULL" fallback and
     * warnings, but it checks for bin/java.exe.
     */
    private void setWindowsJavaHome() {

        javaHome = System.getProperty(NodeManager.JAVA_HOME_PROP);
        if (javaHome == null || javaHome.equals("")) {
            NodeManagerHelper
                    .printLog(
                            " '-D"
                                    + JAVA_HOME_PROP
                                    + "' is not set in the startup command."
                                    + " This javaHome will "
                                    + "be used to start managed servers "
                                    + "with proper version of java in windows "
                                    + "environment, if javaHome is not specified "
                                    + "in the managedserver's remote start parameters.",
                            "Warning");
            javaHome = "NULL";
        } else {
            // For javaHome "C:\jdk" this checks "C:\jdk/bin/java.exe"; java.io.File accepts the
            // forward slash on Windows.
            File file = new File(javaHome + "/bin/java.exe");
            if (file.exists() == false) {
                NodeManagerHelper.printLog(file.getAbsolutePath()
                        + " doesnot seem to exists. Check '-D"
                        + JAVA_HOME_PROP + "' and set "
                        + "it for correct path.", "Warning");
                javaHome = "NULL";
            }
        }
        NodeManagerHelper.printLog("Setting java home to '"
                + javaHome + "'", "Info");

    }

    /**
     * Builds an unencrypted listener on the configured address and port and gives it the helper to
     * handle input.
     */
    private void startPlainSocketListener() {
        GenericListener listener =
            new PlainSocketListener(listenPort, listenAddress);
        listener.setInputHandler(nodeManagerHelper);
        listener.startListener();
    }

    private void startSecureSocketListener() {
        // Reads the key password from nodeManagerProperties, not from the keyPassword field, along
        // with the key and certificate file paths settled by the constructor.
        GenericListener listener =
            new SecureSocketListener(listenPort, listenAddress, 
                                     keyFile, nodeManagerProperties.getKeyPassword(), 
                                     certFile);
        // The helper set here is the one built on the helper thread in init.
        listener.setInputHandler(nodeManagerHelper);
        listener.startListener();
    }

    /**
     * Prints the supported properties and their defaults to standard output. The text is fixed and
     * is not generated from the constants above.
     */
    private static void usage() {
        System.out.println("usage: java [<Property>=<PropertyValue>] ");
        System.out.println("\tweblogic.nodemanager.NodeManager");
        System.out.println("\t\twhere the following properties are specified as:");
        System.out.println("\t\tweblogic.ListenAddress \t\t[String, default 'localhost']"); 
        System.out.println("\t\tweblogic.ListenPort \t\t[int, default '5555']");        
        System.out.println("\t\t-Dweblogic.nodemanager.<Property>=<PropertyValue>");
        System.out.println("\t\tsavedLogsDirectory \t[String, default 'NodeManagerLogs']");
        System.out.println("\t\t\tThe directory where all log files are saved");

        System.out.println("\t\tnativeVersionEnabled \t[boolean, default 'true']");
        System.out.println("\t\t\tApplicable only to non-Solaris or non-HPUX ");
        System.out.println("\t\t\tUnix systems. If nativeVersionEnabled is false, ");
        System.out.println("\t\t\tbe sure to set 'weblogic.nodemanager.startTemplate'");

        System.out.println("\t\tscavangerDelaySeconds \t\t[int, default '60']");

        System.out.println("\t\tstartTemplate \t\t[String, default 'nodemanager.sh']");
        System.out.println("\t\t\tThe file path of the shell script template to start");
        System.out.println("\t\t\tWebLogic servers. Works only on Unix based systems");

        System.out.println("\t\ttrustedHosts \t\t[String, default 'nodemanager.hosts']");
        System.out.println("\t\t\tThe path to a file that has a list of hosts that");
        System.out.println("\t\t\tcan make requests from this NodeManager. Each line");
        System.out.println("\t\t\tin the file should contain one host name or IP addr.");
        System.out.println("\t\t\tEntries begining with '#' are ignored. A '*'");
        System.out.println("\t\t\tentry accepts requests from any host.");
        System.out.println("\t\t\tIf DNS names are used for host entries, ");
        System.out.println("\t\t\t'weblogic.nodemanager.reverseDnsEnabled' must ");
        System.out.println("\t\t\tbe set to 'true'");

        System.out.println("\t\treverseDnsEnabled \t[boolean, default 'false']");
        System.out.println("\t\t\tFlag used in trusted host name verification");

        System.out.println("\t\tkeyFile \t[String, default 'config/demokey.pem']");
        System.out.println("\t\t\tThe file path of the private key to be used for SSL");

        System.out.println("\t\tkeyPassword \t[String, default 'password']");
        System.out.println("\t\t\tThe password used to access the encrypted");
        System.out.println("\t\t\tprivate key in the key file");

        System.out.println("\t\tcertificateFile \t[String, default 'config/democert.pem']");
        System.out.println("\t\t\tThe file path of the certificate to be used for SSL");

        System.out.println("\t\tsslHostNameVerificationEnabled \t[boolean, default 'false']");
        System.out.println("\t\t\tFlag indicating if host name verification ");
        System.out.println("\t\t\tshould be enforced for the SSL handshake.");

        System.out.println("\t\t-Dweblogic.security.SSL.trustedCAKeyStore \t[String]");
        System.out.println("\t\t\tThe path to the KeyStore containing the certificates of trusted authorities");
        System.out.println("\t\t\tThe JDK Keystore is used as the default if none is specified");

        System.out.println("\t\tAdditional properties that are used as defaults");
        System.out.println("\t\twhen starting up Managed servers can be");
        System.out.println("\t\tspecified. These are: ");

        System.out.println("\t\t-Dbea.home \t\t\t[String]");
        System.out.println("\t\t\tSpecifies the BEA_Home");

        System.out.println("\t\t-Dweblogic.nodemanager.weblogicHome \t[String]");
        System.out.println("\t\t\tSpecifies the root directory of the Weblogic");
        System.out.println("\t\t\tinstallation. This is used as the value for");
        System.out.println("\t\t\t-Dweblogic.RootDirectory");

        System.out.println("\t\t-Djava.security.policy \t\t[String]");
        System.out.println("\t\t\tSpecifies the security policy to be used.");
        System.out.println("\t\t\tNote that in addition to being used as the");
        System.out.println("\t\t\tdefault security policy by the Managed servers");
        System.out.println("\t\t\tstarted by this NodeManager, this file also");
        System.out.println("\t\t\tspecifies the policy file for this NodeManager.");

        System.out.println("\t\t-Dweblogic.nodemanager.javaHome \t[String]");
        System.out.println("\t\t\tSpecifies the home directory of 'java'.");
        System.out.println("\t\t\tThe managed servers will use the java (or 'java.exe')");
        System.out.println("\t\t\tfrom javaHome/bin directory when they are started.");

    }

}
