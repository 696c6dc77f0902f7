package com.zalmerix.tls;

import com.zalmerix.locale.Resources;
import com.zalmerix.security.cert.internal.x509.ServerGatedCryptoCert;
import com.zalmerix.tls.ciphersuite.CipherSuite;
import com.zalmerix.tls.ciphersuite.CipherSuiteSupport;
import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.ProtocolVersions;
import com.zalmerix.tls.interfaceimpl.SessionDBImpl;
import com.zalmerix.tls.interfaceimpl.TLSConnectionImpl;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.util.Enumeration;
import java.util.Vector;

import javax.security.cert.X509Certificate;

import weblogic.security.utils.SSLSetup;

/**
 * <P>
 * Top-level SSL management "context"
 */

public final class TLSSystem implements Serializable, Cloneable {

    /** required strict compliance to x.509 extension rules? */
    private static boolean X509StrictConstraints = false;
	
    /**
    *	work-around for bug that forces compliant but incorrect v3
    *	extensions.
    */
    private static boolean certBasicConstBug = false;
    
    /** the default random number generator for this process. */
    private static SecureRandom randomNumberGenerator = null;
    
    /** the TLSSessionDB used to hold the sessions for this process. */
    private SessionDB sessionDB = new SessionDBImpl();
    
    /** the enabled CipherSuites for this process. */
    private Vector enabledCipherSuites = new Vector();
    
    /** the enabled and authenticated CipherSuites for this process. */
    private Vector authenticatedCipherSuites = new Vector();
    
    /** the CertificateSupport implementation for this process. */
    private CertificateSupport certificateSupport;
    
    /** server to accept both TLS and SSL hellos */
    private ProtocolVersion helloProtocol;
    
    /** should we abide by export constraints. */
    private boolean exportLimited = false;
    
    /** should we abide only by strong ciphersuites */
    private boolean strongLimited = true; 
    
    /** is the SGC is enabled for this process? */
    private boolean srvGatedCryptoOn = false;
    
    /**
     * Require strict compliance to the x.509 extension rules.
	 *	
     * @param strict	require strict compliance to the x.509 extension rules
     */
    public static synchronized void setX509StrictConstraints(boolean strict) {
	X509StrictConstraints = strict;
	return;
    }

    /**
     * Should we require strict compliance to the x.509 extension rules?
     *	
     * @return boolean	whether strict compliance to the x.509 extension rules is 
	 *					required
     */
    public static synchronized boolean getX509StrictConstraints() {
	return X509StrictConstraints;
    }


    /**
     * Create a TLSSystem with the default CertificateSupport.
     */
    public TLSSystem() {
        this(new CertificateSupport());
    }

    /**
     * create a TLSSystem that uses the given CertificateSupport to
     * decide what CipherSuites can be supported.
     *
     * @param certificateSupport the CertificateSupport that decides
     *        what algoritms the system will support.
     */
    public TLSSystem(CertificateSupport certificateSupport) {
		setCertificateSupport(certificateSupport);
		sessionDB = new SessionDBImpl();
		helloProtocol = ProtocolVersions.TLS10_WITH_SSL20_HELLO;
    }

    public void setCertificateSupport(CertificateSupport certificateSupport) {
        this.certificateSupport = certificateSupport;
        resetCipherSuiteSupport();
    }

    public CertificateSupport getCertificateSupport() {
        return certificateSupport;
    }




    /**
     * reset the entire CipherSuite support.
     * This will enable all CipherSuites that are supported by the cryptographic
     * alogithms, and the export restrictions.
     */
    public void resetCipherSuiteSupport() {
        CipherSuiteSupport.reset();
        CipherSuite[] ciphersuites = CipherSuiteSupport.getCipherSuites();
                
        enabledCipherSuites.removeAllElements();
        
        for (int i = 0; i < ciphersuites.length; i++) {
        	/* 
        	 * check ciphersuite if in strong mode and it's an anonymous
        	 * ciphersuite or NULL encryption then don't add it to availables.
        	*/
        	if (strongLimited 
        		&& (ciphersuites[i].getCertificateType()
        			.equalsIgnoreCase("Anonymous") 
        		|| ciphersuites[i].getDescription().indexOf("NULL")!= -1))
        		continue;
            if (!exportLimited || (ciphersuites[i].isExportable()))
                enabledCipherSuites.addElement(ciphersuites[i]);
        }
        if (enabledCipherSuites.size() == 0)
            throw new IllegalStateException(Resources.getMessage("82"));

        resetAuthenticatedCipherSuiteSupport();
    }


    /**
     * Are constraints set so that only CipherSuites are enabled
     * that are exportable?
     *
     * @return true if only exportable cipher suites are enabled,
     *         false otherwise
     */
    public boolean getIsExportedLimited() {
        return exportLimited;
    }
    
    /**
    * Are constraints set so that only CipherSuites are enabled
    * that are "strong" (i.e doesn't include the anonymous and
    * NULL encryption CipherSuites), false otherwise.
    *
    * @return true if only "strong" cipher suites are enabled.
    */
    public boolean getIsStrongCipherSuiteLimited() {
       return strongLimited;
    }
    
    public boolean getServerGatedCryptoEnabled() {
        return srvGatedCryptoOn;
    }


    /**
     * Set if only exportable CipherSuites should be enabled.
     *
     * @param exported should only exportable CipherSuites be enabled
     */
    public void setIsExportedLimited(boolean exported) {
        exportLimited = exported;
        resetCipherSuiteSupport();
    }
	
    /**
    * Set if only "strong" CipherSuites should be enabled 
    * (without anonymous and NULL encryption CipherSuites).
    *
    * @param strong	only strong CipherSuites should be enabled
    */
    public void setIsStrongCipherSuiteLimited(boolean strong) {
       strongLimited = strong;
       // always reset the CipherSuite Support
       resetCipherSuiteSupport();
    }
 
    
    public void setServerGatedCryptoEnabled(boolean enabled) {
        srvGatedCryptoOn = enabled;
    }


    /**
     * reset the Authenticated Cipher Suite support.
     * This will go through each enabled CipherSuite and check
     * to see if the CipherSuite is authenticated (i.e. if the
     * local actor would be able to authenticate themselves in the
     * handshaking).
     */
    private void resetAuthenticatedCipherSuiteSupport() {
        authenticatedCipherSuites.removeAllElements();
        
        boolean canRSA = false;
        boolean canDSA = false;
		boolean canECDSA = false;
        boolean isSGC = false;

        X509Certificate[] rsaChain =
            certificateSupport.getAuthChain("RSA", 0);
        if (rsaChain != null)
            canRSA = true;

        X509Certificate[] dsaChain =
            certificateSupport.getAuthChain("SHA1withDSA", 0);
        if (dsaChain != null)
            canDSA = true;
            
        
        X509Certificate[] ecdsaChain =
            certificateSupport.getAuthChain("ECDSA", 0);
        if (ecdsaChain != null)
		{
            canECDSA = true;
		}

       if (canRSA && srvGatedCryptoOn)
       {
            ServerGatedCryptoCert sgc = new ServerGatedCryptoCert(rsaChain);
            isSGC = (sgc.getSGCCertificateType() != 0);
       }

		for (int i = 0; i < enabledCipherSuites.size(); i++) {
			CipherSuite cs = (CipherSuite) enabledCipherSuites.elementAt(i);

			int kea = cs.getKeyAgreementAlgorithm();
			// key agreements 2, 4 and 3 need a DSA certificate, 5 an ECDSA
			// certificate, 6 to 8 an RSA certificate; 1 needs none
			if (kea == 2 && canDSA) {
				if (cs.isExportable() || !exportLimited)
					authenticatedCipherSuites.addElement(cs);
			} else if (kea == 4 && canDSA) {
				if (cs.isExportable() || !exportLimited)
					authenticatedCipherSuites.addElement(cs);
			} else if (kea == 3 && canDSA) {
				if (cs.isExportable() || !exportLimited)
					authenticatedCipherSuites.addElement(cs);
			} else if (kea == 5 && canECDSA) {
				if (cs.isExportable() || !exportLimited)
					authenticatedCipherSuites.addElement(cs);
			} else if (kea == 1) {
				if (cs.isExportable() || !exportLimited)
					authenticatedCipherSuites.addElement(cs);	
			} else if (kea == 6
					&& canRSA) {
				if (cs.isExportable() || !exportLimited || isSGC)
					authenticatedCipherSuites.addElement(cs);
			} else if (kea == 7 && canRSA) {
				// must explicitly take into account RSA export use length of
				// servers key to see if it's under 512 bits.
				RSAPublicKey rsaCertKey = (RSAPublicKey) certificateSupport.getAuthChain("RSA", 0)[0]
						.getPublicKey();
				BigInteger rsaMoudulus = rsaCertKey.getModulus();
				int rsaLength = rsaMoudulus.bitLength();

				if ((certificateSupport.getRSAExportKey(512) != null || rsaLength <= 512)
						&& (cs.isExportable() 
							|| !exportLimited
							|| isSGC))
					authenticatedCipherSuites.addElement(cs);
			} else if (kea == 8 && canRSA) {
				// must explicitly take into account RSA export use length of
				// servers key to see if it's under 1024 bits.
				RSAPublicKey rsaCertKey = (RSAPublicKey) certificateSupport.getAuthChain("RSA", 0)[0]
						.getPublicKey();
				BigInteger rsaMoudulus = rsaCertKey.getModulus();
				int rsaLength = rsaMoudulus.bitLength();

				if ((certificateSupport.getRSAExportKey(1024) != null || rsaLength <= 1024)
						&& (cs.isExportable() 
							|| !exportLimited 
							|| isSGC))
					authenticatedCipherSuites.addElement(cs);
			}
		}
    }



    /**
     * getEnabledCipherSuites gets the names of all of the CipherSuites
     * that are enabled for this handshake.
     *
     * @return String[] the names of all of the available CipherSuiteSupport
     */
    public String[] getEnabledCipherSuites() {
        Enumeration css = enabledCipherSuites.elements();

        String[] enabledCipherSuiteList = new String[
                enabledCipherSuites.size()];

        int i = 0;
        while (css.hasMoreElements()) {
            CipherSuite cs = (CipherSuite)css.nextElement();
            enabledCipherSuiteList[i++] = cs.getDescription();
        }
        return enabledCipherSuiteList;
    }

    /**
     * getAuthenticatedEnabledCipherSuites gets the names of all of
     * the CipherSuites that are enabled for this handshake, and that
     * this actor will be able to authenticate (i.e. this is a subset
     * of enabledCipherSuites).
     *
     * @return String[] the names of all of the available CipherSuiteSupport
     */
    public String[] getAuthenticatedEnabledCipherSuites() {
        Enumeration css = authenticatedCipherSuites.elements();
        String[] enabledCipherSuiteList = new String[
                authenticatedCipherSuites.size()];

        int i = 0;
        while (css.hasMoreElements()) {
            CipherSuite cs = (CipherSuite)css.nextElement();
            enabledCipherSuiteList[i++] = cs.getDescription();
        }
        return enabledCipherSuiteList;
    }


    /**
     * getSupportedCipherSuites gets the names of all of the CipherSuites
     * that are supported by the TLSSystem.  Only a subset of these
     * may be enabled by default, or at the request of the application.
     *
     * @return String[] the names of all of the available CipherSuiteSupport
     */
    public static String[] getSupportedCipherSuites() {
        return CipherSuiteSupport.getCipherSuiteNames();
    }

    /**
     * Set the CipherSuite names to enable.
     *
     * @param names enumerated list of CipherSuite names
     * @return   the set of now enabled CipherSuite names
     * @exception IllegalArgumentException    one or more CipherSuite names is invalid. In this case, none will be changed.
     */
    public String[] setEnabledCipherSuites(String[] names)
        throws IllegalArgumentException {
        Vector newEnabledCipherSuites = new Vector();

        for (int i = 0; i < names.length; i++) {
            try {
                CipherSuite cs = CipherSuiteSupport.getCipherSuite(names[i]);
                if (exportLimited && (!cs.isExportable()))
                    throw new IllegalArgumentException(
                            Resources.getMessage("45") + names[i]);

                newEnabledCipherSuites.addElement(cs);
            } catch (NoSuchAlgorithmException e) {
                if (SSLSetup.getDebugEaten())
		    SSLSetup.debug(3, e, 
			       "........... Eating Exception ..........");
                throw new IllegalArgumentException(names[i] + " "
                + Resources.getMessage("134"));
            }
        }
        enabledCipherSuites.removeAllElements();
        for (int i = 0; i < newEnabledCipherSuites.size(); i++) {
            enabledCipherSuites.addElement(newEnabledCipherSuites.elementAt(i));
        }

        resetAuthenticatedCipherSuiteSupport();

        return getEnabledCipherSuites();
    }


    /**
     * Enable a CipherSuite for this connection
     *
     * @param cipherSuiteName name of the CipherSuite to enable
     * @return   the set of now enabled CipherSuite names
     */
    public String[] enableCipherSuite(String cipherSuiteName) {
        try{
            disableCipherSuite(cipherSuiteName);
            CipherSuite cs2add =
                CipherSuiteSupport.getCipherSuite(cipherSuiteName);
            enabledCipherSuites.insertElementAt(cs2add, 0);
        } catch (NoSuchAlgorithmException e) {
            if (SSLSetup.getDebugEaten())
		SSLSetup.debug(3, e, 
			   "........... Eating Exception ..........");
        }
        resetAuthenticatedCipherSuiteSupport();
        return getEnabledCipherSuites();
    }

    /**
     * Disable CipherSuite for this connection.
     *
     * @param cipherSuiteName name of the CipherSuite to disable
     * @return   the set of now enabled CipherSuite names
     */
    public String[] disableCipherSuite(String cipherSuiteName) {
        boolean tryit = true;
        try {
            CipherSuiteSupport.getCipherSuite(cipherSuiteName);
        } catch (NoSuchAlgorithmException e) {
            if (SSLSetup.getDebugEaten())
		SSLSetup.debug(3, e, 
			   "........... Eating Exception ..........");
            tryit = false;
        }
        if ((enabledCipherSuites.size() == 1))
            tryit = false;
        if (tryit) {

            CipherSuite[] cs2delete =
                new CipherSuite[enabledCipherSuites.size()];
            enabledCipherSuites.copyInto(cs2delete);
            for (int cs = 0; cs < enabledCipherSuites.size(); cs++) {
                CipherSuite cs2check = (CipherSuite)cs2delete[cs];
                if (cs2check.equals(cipherSuiteName))
                    enabledCipherSuites.removeElement(cs2check);
            }

        }
        resetAuthenticatedCipherSuiteSupport();
        return getEnabledCipherSuites();
    }

    /**
     * getRandomNumberGenerator creates if needed, and returns the
     * SecureRandom random number generator.
     *
     * @return SecureRandom the secure random number generator.
     */
    public static synchronized SecureRandom getRandomNumberGenerator() {
        if (randomNumberGenerator == null)
            randomNumberGenerator = new SecureRandom();
        return randomNumberGenerator;
    }

    /**
     * setRandomNumberGenerator sets the secure random number generator
     * for this process.
     *
     * @param sr the secure random number generator to set for this TLSSystem.
     */
    public static synchronized void setRandomNumberGenerator(SecureRandom sr) {
        randomNumberGenerator = sr;
    }


    /**
     * getSessionDB gets the current sessionDB for this TLSSystem.
     *
     * @return TLSSessionDB the sessionDB
     */
    public synchronized SessionDB getSessionDB() {
        return sessionDB;
    }


    /**
     * setSessionDB sets the session database for this process.
     *
     * @param sessionDB the TLSSessionDB to use.
     */
    public synchronized void setSessionDB(SessionDB sessionDB)  {
        this.sessionDB = sessionDB;
    }



    /** 
     * methods to set first protocol to be spoken and allow switch to alternate
     *  version
     */

    public String getHelloProtocol() {
    	return helloProtocol.toString();
    }

    public void setHelloProtocol(String protocol)
        throws IllegalArgumentException {
        // doing this constructor because it can throw IllegalArgument
        helloProtocol = new ProtocolVersion(protocol);
    }


    /**
     * createClient returns a client TLSConnection.
     *
     * @param is is the InputStream where data goes to the client.
     * @param os is the OutputStream where data comes from the client.
     * @param peer this is the peer object associated with this client.
     *             the TLSConnection will return this object to association
     *             this.
     */
    public TLSConnection createClient(InputStream is, OutputStream os, Serializable peer) {
	Vector ecs = (Vector) enabledCipherSuites.clone();
	Vector aecs = (Vector) authenticatedCipherSuites.clone();

	return new TLSConnectionImpl(is, os, peer, sessionDB, 
				     helloProtocol,
				     ecs, aecs,
				     certificateSupport, 
				     true,
				     exportLimited , srvGatedCryptoOn);
    }

    /**
     * createServer returns a server TLSConnection.
     *
     * @param is is the InputStream where data goes to the client.
     * @param os is the OutputStream where data comes from the client.
     * @param peer this is the peer object associated with this client.
     *             the TLSConnection will return this object to association
     *             this.
     */
    public TLSConnection createServer(InputStream is, OutputStream os, Serializable peer) {
	Vector ecs = (Vector) enabledCipherSuites.clone();
	Vector aecs = (Vector) authenticatedCipherSuites.clone();
	return new TLSConnectionImpl(is, os, peer, sessionDB, 
				     helloProtocol,
				     ecs, aecs,
				     certificateSupport,
				     false, 
				     exportLimited,srvGatedCryptoOn);
    }
    
	/**
	*	set the work-around for certain certs' bug that forces compliant, but
	*	incorrect, v3 extensions.
	*	<p>
	*	WARNING - NON-COMPLIANT code
	*/
	public static synchronized void setX509BasicConstraintBug(boolean b) {
		certBasicConstBug = b;
	}
	
	/**
	*	get the work-around for certain certs' bug that forces compliant, but
	*	incorrect, v3 extensions.
	*	<p>
	*	WARNING - NON-COMPLIANT code
	*/
	public static synchronized boolean getX509BasicConstraintBug() {
		return certBasicConstBug;
	}
}
