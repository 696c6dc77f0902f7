/*
 * Opens the command connection to a NodeManager over SSL, presenting this server's own private key
 * and certificate as its local identity. init must run first: it records the command text for
 * error messages, runs the base setup and builds the socket factory. createSocket then connects,
 * sets a read timeout and stores the socket in the inherited field. Debug logging of the new
 * socket follows the descriptor's nodemanager.debugEnabled property.
 */
package weblogic.nodemanager;

import java.io.IOException;
import java.net.SocketException;
import java.security.AccessController;
import java.security.PrivateKey;
import java.util.Properties;

import javax.net.ssl.SSLSocket;

import weblogic.security.SSL.SSLContext;
import weblogic.security.SSL.SSLSocketFactory;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SSLManager;
import weblogic.security.service.SecurityService;
import weblogic.security.service.SecurityServiceManager;
import weblogic.security.utils.SSLCertUtility;
import weblogic.security.utils.SSLContextWrapper;

/**
 * Secure version of the command invoker, sending commands
 * to the NodeManager over SSL.
 *
 */
final class SecureCommandInvoker extends CommandInvoker {

    boolean debugEnabled = false;
    String commandCopy = null;
    SSLSocket secureSocket = null;
    SSLSocketFactory factory = null;

    SecureCommandInvoker(String h, int p, Properties cmdDesc) {
       super(h, p, cmdDesc);
        // Only the exact string "true" enables debug output; a missing property or any other
        // value, such as "TRUE", leaves it off.
        String s = cmdDesc.getProperty("nodemanager.debugEnabled");
        if (s != null && s.equals("true"))
            debugEnabled = true;
        else
            debugEnabled = false;
    }

    /**
     * Creates the SSL socket to the NodeManager
     *
     * @throws NodeManagerException if things go wrong
     */
    public void createSocket() throws NodeManagerException {
	try {
	    // factory stays null until init succeeds, so calling this first ends in the generic catch
	    // branch below.
	    secureSocket = (SSLSocket)factory.createSocket(hostname, port);
	} catch (IOException ioe) {
            // Connection failures such as a refused connection or unknown host land here and tell
            // the user to check the NodeManager's listen port.
            String msg =
                "SecureCommandInvoker: Could not create a socket to the NodeManager " +
                "running on host '" + hostname + ":" + port + "' to execute command '" +
                commandCopy + "', reason: " + ioe.getMessage() +
                ". Ensure that the NodeManager on host '" + 
                hostname + "' is configured to listen on port '" + port + "' " +
                "and that it is actively listening";
            throw new NodeManagerException(msg);
	} catch (Exception e) {
            e.printStackTrace();
            String msg =
                "SecureCommandInvoker: Could not create a socket to the NodeManager " +
                "running on host '" + hostname + ":" + port + "' to execute command '" +
                commandCopy + "', reason: " + e.getMessage();
            throw new NodeManagerException(msg);
	}

        try {
            // Reads on the socket block for at most 90 * 1000 = 90 000 ms, that is 90 seconds,
            // before timing out.
            secureSocket.setSoTimeout(90 * 1000);
        } catch (SocketException se) {
            String msg = 
                "SecureCommandInvoker: Could not set timeout on socket " + 
                se.getMessage();
            throw new NodeManagerException(msg);
        }

	// The socket is stored in the inherited field only after the timeout is set, so a failure
	// above leaves socket unchanged.
	socket = secureSocket;

        if (debugEnabled) 
            NodeManagerDebug.log(NodeManagerHelper.formatMessage(
                "SecureCommandInvoker: Created socket '" + 
	         socket + "' to host '" + hostname + ":" + port + "'",
	         "Info")); 
    }

    /**
     * Gets the kernel identity
     *
     * @return weblogic.security.acl.internal.AuthenticatedSubject instance corresponding to the kernel
     */
    private AuthenticatedSubject getKernelID() {
        return (AuthenticatedSubject) AccessController.doPrivileged(
                PrivilegedActions.getKernelIdentityAction());
    }

    /**
     * Gets the SSLManager from which Certs and keys can be obtained
     *
     * @return SSLManager
     */
    private SSLManager getSSLManager() throws Exception {
        // Fails before any identity lookup when the security service is not yet running; init
        // turns this into a NodeManagerException.
        if (!SecurityServiceManager.isSecurityServiceInitialized())
            throw new Exception("Internal Error: SecurityService not yet initialized");
        return (SSLManager)SecurityServiceManager.getSecurityService(
            getKernelID(), "weblogicDEFAULT", SecurityService.ServiceType.SSLMANAGER);
    }

    /**
     * Initialize the SSL Socket Factory 
     */
    void init() throws NodeManagerException {

        // Used only in error messages: for command start and server ms1 it reads "start ms1", and
        // a missing property shows as null.
        commandCopy = 
            commandDescriptor.getProperty("command") + " " + 
            commandDescriptor.getProperty("weblogic.Name");

	super.init();

	try {
	    // Any failure while loading the key or certificate becomes one NodeManagerException
	    // carrying the cause's text.
	    factory = setupSSLContext().getSocketFactoryJSSE();
	}
	catch (Exception e) {
            throw new NodeManagerException("SecureCommandInvoker: Could not create SSL Socket Factory, reason - " + e.toString());
	}
    }

    /**
     * Create the SSLContext and load the server identity into it.
     */
    private SSLContext setupSSLContext() throws Exception {
        NodeManagerDebug.log("> SecureCommandInvoker::setupSSLContext(5)");

        SSLContext sslContext = SSLContext.getInstance("https");

        SSLContextWrapper id = SSLContextWrapper.getInstance();

        // Load the server's private key and certificates
        SSLManager sm = getSSLManager();
        PrivateKey pk = sm.getServerPrivateKey(id);

        // The server certificate is converted to the Java X509 form and paired with the private
        // key, so the handshake presents this server's identity.
        sslContext.loadLocalIdentity(SSLCertUtility.toJavaX509(sm.getServerCertificate(id)), pk);

        NodeManagerDebug.log("< SecureCommandInvoker::setupSSLContext(40)");
        
	return sslContext;
    }
}
