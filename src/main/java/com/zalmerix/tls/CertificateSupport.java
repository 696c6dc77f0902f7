package com.zalmerix.tls;

import com.zalmerix.security.cert.internal.x509.SSLPlusSupport;
import com.zalmerix.security.cert.internal.x509.X509V3CertImpl;
import com.zalmerix.tls.ciphersuite.CipherSuiteSupport;
import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.ProtocolVersions;
import com.zalmerix.tls.provider.KeyFactory;

import java.security.Principal;
import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.SSLSocket;
import javax.security.cert.CertificateException;
import javax.security.cert.CertificateExpiredException;
import javax.security.cert.CertificateNotYetValidException;
import javax.security.cert.CertificateParsingException;
import javax.security.cert.X509Certificate;

import weblogic.security.utils.SSLHostnameVerifier;
import weblogic.security.utils.SSLSetup;
import weblogic.security.utils.SSLTruster;

/**
 * The CertificateSupport class handles certificate management for
 * the SSL engine.  It is used to hold the local certificates
 * and keys as well as the trusted certificates.
 *
 */
public final class CertificateSupport implements java.io.Serializable
{
    /**
     * The trusted certificates
     */
    private java.util.Vector trustedCertificates =
            new java.util.Vector();
    private com.zalmerix.net.ssl.TrustManager trustManager =
            new com.zalmerix.net.ssl.impl.TrustManagerImpl();
    private Object certificateCallbackRef = null;

    private java.util.Vector rsaAuthChains = new java.util.Vector();
    private java.util.Vector dsaAuthChains = new java.util.Vector();
    private java.util.Vector ecdsaAuthChains = new java.util.Vector();
    private java.util.Vector rsaPrivateKeys = new java.util.Vector();
    private java.util.Vector dsaPrivateKeys = new java.util.Vector();
    private java.util.Vector ecdsaPrivateKeys = new java.util.Vector();

    private java.security.KeyPair rsaEphemeral512;
    private java.security.KeyPair rsaEphemeral1024;

        /**
	 * The associated TLSSystem object.
	 */
    	private TLSSystem system = null;

    /**
    *  Counter for the export key refresh API.  Once the counter
    *  reaches its limit, the 512 bit export key is regenerated.
    *  A negative limit disables the refresh.  Initialized to 0.
    */
    private int exportKeyRefreshCountLimit = -1;
    private int exportKeyRefreshCounter = 0;

    private SSLTruster theWLSTruster = null;
    private SSLHostnameVerifier theWLSVerifier = null;

    private static Boolean certInitSync = new Boolean(true);

    public void setWLSTruster(SSLTruster v)
    {
	theWLSTruster = v;
    }

    public SSLTruster getWLSTruster()
    {
	return theWLSTruster;
    }

    public void setWLSVerifier(SSLHostnameVerifier v)
    {
	theWLSVerifier = v;
    }

    public SSLHostnameVerifier getWLSVerifier()
    {
	return theWLSVerifier;
    }

    /**
     * Sets the export key refresh limit and the associated TLSSystem.
     * If the limit is positive, the current counter is capped at it.
     */
    public synchronized void setExportKeyRefreshCountLimit(int newExportKeyRefreshCount, TLSSystem sys) {
	system = sys;
        exportKeyRefreshCountLimit = newExportKeyRefreshCount;

        if (exportKeyRefreshCountLimit > 0) {
            if (exportKeyRefreshCounter > exportKeyRefreshCountLimit) {
                exportKeyRefreshCounter = exportKeyRefreshCountLimit;
            }
        }
        return;
    }

    public synchronized void incrementExportKeyRefreshCount() {
        if (exportKeyRefreshCountLimit < 0) {
            return;
        }

        exportKeyRefreshCounter++;

        if (exportKeyRefreshCounter >= exportKeyRefreshCountLimit) {
            exportKeyRefreshCounter = 0;
	    // A failed refresh keeps the current export key.
	    try {
		addRSAExportKey(generateRSAExportKey(512, com.zalmerix.tls.TLSSystem.getRandomNumberGenerator()));
	    } catch (java.security.NoSuchAlgorithmException noSuchAlg) {
            } catch (java.security.InvalidKeyException invalidKey) {
            }
	}
        return;
    }

    /**
     * Set the TrustManager to be used with each SSL connection.
     *
     * @param trustManager the trust manager
     */
    public void setTrustManager(com.zalmerix.net.ssl.TrustManager trustManager) {
        this.trustManager = trustManager;
    }

    public void setCertificateCallbackRef(Object certificateCallbackRef) {
        this.certificateCallbackRef = certificateCallbackRef;
    }

    /**
     * Add an RSA keypair to use when establishing an RSA/EXPORT
     * connection.
     *
     * @param keypair the RSA keypair
     */
    public void addRSAExportKey(java.security.KeyPair keypair)
            throws java.security.NoSuchAlgorithmException,
                    java.security.InvalidKeyException {
        RSAPublicKey pub =
                (RSAPublicKey) keypair.getPublic();

        int modlen = pub.getModulus().bitLength();
        if (modlen > 1024) {
            /*
             * For RSA_EXPORT, the key must be less than or equal to 1024 bits.
             */
            throw new java.security.InvalidKeyException(
                    com.zalmerix.locale.Resources.getMessage("83"));
        } else if (modlen > 512) {
            rsaEphemeral1024 = keypair;
        } else {
            rsaEphemeral512 = keypair;
        }
    }

    /**
     * Retrieve RSA keypair for use with RSA/EXPORT connection
     *
     * @param modlen the length of the modulus
     */
    public java.security.KeyPair getRSAExportKey(int modlen) {
        java.security.KeyPair ret = null;
        if (modlen > 1024) {
            throw new IllegalArgumentException(
                    com.zalmerix.locale.Resources.getMessage("43"));
        }

        incrementExportKeyRefreshCount();

        if (modlen > 512) {
            ret = rsaEphemeral1024;
        } else {
            ret = rsaEphemeral512;
        }
        return ret;
    }

    public java.security.KeyPair generateRSAExportKey(int keyLength, java.security.SecureRandom rand)
            throws java.security.NoSuchAlgorithmException {
        com.zalmerix.tls.provider.spec.RSAParameters rsaParams = new com.zalmerix.tls.provider.spec.RSAParameters(keyLength, 65537);

        com.zalmerix.tls.provider.KeyPairGenerator keyGen =
                (com.zalmerix.tls.provider.KeyPairGenerator) com.zalmerix.tls.provider.KeyPairGenerator.getInstance("RSA");
        ((com.zalmerix.tls.provider.KeyPairGenerator) keyGen).initialize(rsaParams, rand);

        return keyGen.genKeyPair();
    }

    /**
     * Add an authentication certificate chain to the class.
     * <p/>
     * This certificate chain may be used for authentication.
     * In server connections, the end certificate is provided to
     * the client.  In client connections, the end certificate is
     * provided if the server has requested client authentication.
     * <p/>
     * If the private key encoding cannot be decoded, the chain is
     * added with a null private key.
     *
     * @param certChain the certificate chain to add
     * @param privateKeyEncoding the encoding of the corresponding private key
     */
    public void addAuthChain(X509Certificate[] certChain,
        byte[] privateKeyEncoding) {

        PrivateKey privateKey = null;

        String keyType = certChain[0].getPublicKey().getAlgorithm();
        try {
            privateKey =
                KeyFactory.getInstance(keyType).createPrivateKey(privateKeyEncoding, null);
        } catch (Exception e) {
            if (SSLSetup.getDebugEaten())
		SSLSetup.debug(3, e, "........... Eating Exception ..........");
        }

        addAuthChain(certChain, privateKey);
  }

    /**
     * Adds the chain and its key to the lists matching the algorithm
     * of the end certificate's public key.
     */
    public void addAuthChain(X509Certificate[] certChain,
            PrivateKey privateKey) {
        String keyType = certChain[0].getPublicKey().getAlgorithm();
        if (keyType.indexOf("EC") >= 0) {
            ecdsaAuthChains.addElement(certChain);
            ecdsaPrivateKeys.addElement(privateKey);
        } else if (keyType.equals("RSA")) {
            rsaAuthChains.addElement(certChain);
            rsaPrivateKeys.addElement(privateKey);
        } else if (keyType.equals("DSA")) {
            dsaAuthChains.addElement(certChain);
            dsaPrivateKeys.addElement(privateKey);
        }
    }

    /**
     * Remove an authentication certificate chain
     */
    public void removeAuthChain(X509Certificate certToRemove) {
        for (int i = 0; i < rsaAuthChains.size(); i++) {
            if ((((X509Certificate[]) rsaAuthChains.elementAt(i))[0]).
                    equals(certToRemove)) {
                rsaAuthChains.removeElementAt(i);
                rsaPrivateKeys.removeElementAt(i);
                return;
            }
        }

        for (int i = 0; i < dsaAuthChains.size(); i++) {
            if ((((X509Certificate[]) dsaAuthChains.elementAt(i))[0]).
                    equals(certToRemove)) {
                dsaAuthChains.removeElementAt(i);
                dsaPrivateKeys.removeElementAt(i);
                return;
            }
        }

        for (int i = 0; i < ecdsaAuthChains.size(); i++) {
            if ((((X509Certificate[]) ecdsaAuthChains.elementAt(i))[0]).
                    equals(certToRemove)) {
                ecdsaAuthChains.removeElementAt(i);
                ecdsaPrivateKeys.removeElementAt(i);
                return;
            }
        }

    }

    /**
     * Add a trusted CA certificate to the class.
     * <p/>
     * A certificate without a public key is rejected.
     */
    public void addTrustedCertificate(X509Certificate trustedCert)
            throws CertificateException {
        if (trustedCert.getPublicKey() == null) {
            throw new javax.security.cert.CertificateException();
        } else {
            trustedCertificates.addElement(trustedCert);
        }
    }

    /**
     * Remove a trusted CA certificate from the class
     */
    public void removeTrustedCertificate(X509Certificate cert) {
        trustedCertificates.removeElement(cert);
    }

    private static X509V3CertImpl mtEcdsaRootCert = null;

    private static X509V3CertImpl mtRsaRootCert = null;

    /**
     * This does not remove any currently trusted certificates,
     * but instead adds the default trusted root certificates.
     *
     */
    public void installDefaultTrustedCertificates() {
        try {
            if (mtEcdsaRootCert == null) {
                synchronized (certInitSync) {
                    mtEcdsaRootCert = new X509V3CertImpl(rsa28X509meECC192TrustedRoot);
                }
            }
            if (mtRsaRootCert == null) {
                synchronized (certInitSync) {
                    mtRsaRootCert = new X509V3CertImpl(rsa28X509meRSA1024TrustedRoot);
                }
            }
        } catch (CertificateParsingException cpe) {
            if (SSLSetup.getDebugEaten())
                SSLSetup.debug(3, cpe, "........... Eating Exception ..........");
        }
        try {
            addTrustedCertificate(mtEcdsaRootCert);
            addTrustedCertificate(mtRsaRootCert);
        } catch (javax.security.cert.CertificateException javaCertExcep) {
            if (SSLSetup.getDebugEaten())
                SSLSetup.debug(3, javaCertExcep, "........... Eating Exception ..........");
        }
    }

    /*
     * Take the default trusted certificates out of the trusted certificates Vector
     */
    public void disableDefaultTrustedCertificates() {
        if (mtEcdsaRootCert != null) {
            removeTrustedCertificate(mtEcdsaRootCert);
        }
        if (mtRsaRootCert != null) {
            removeTrustedCertificate(mtRsaRootCert);
        }
    }

    /**
     * Return whether the argument is a trusted certificate.
     *
     * @param cert certificate to check against trusted certificates
     */
    public boolean isTrustedCertificate(X509Certificate cert) {
        return trustedCertificates.contains(cert);
    }

    /**
     * Returns the certificate chain stored at the given index for the
     * requested key type, or null if there is none.
     *
     * @param keyType the type of key requested
     * @param index the index of the chain
     */
    public X509Certificate[] getAuthChain(String keyType, int index) {
        if (keyType.equals("ECDSA")) {
            keyType = "EC";
	}

	try {
            if (keyType.equals("EC")) {
		return (X509Certificate[]) ecdsaAuthChains.elementAt(index);
	    } else if (keyType.equals("RSA")) {
		return (X509Certificate[]) rsaAuthChains.elementAt(index);
	    } else if (keyType.indexOf("DSA") >= 0) {
		return (X509Certificate[]) dsaAuthChains.elementAt(index);
	    }
	} catch (ArrayIndexOutOfBoundsException e) {
	    if (SSLSetup.getDebugEaten())
	        SSLSetup.debug(3, e, "........... Eating Exception ..........");
	}
        return null;
    }

    /**
     * Returns the private key associated with an authentication certificate
     *
     * @param cert an X509Certificate object to look for
     */
    public PrivateKey getPrivateKey(X509Certificate cert) {
        for (int i = 0; i < rsaAuthChains.size(); i++) {
            if ((((X509Certificate[]) rsaAuthChains.elementAt(i))[0].equals(cert))) {
                return (PrivateKey) rsaPrivateKeys.elementAt(i);
            }
        }

        for (int i = 0; i < dsaAuthChains.size(); i++) {
            if ((((X509Certificate[]) dsaAuthChains.elementAt(i))[0].
                    equals(cert))) {
                return (PrivateKey) dsaPrivateKeys.elementAt(i);
            }
        }

        for (int i = 0; i < ecdsaAuthChains.size(); i++) {
            if ((((X509Certificate[]) ecdsaAuthChains.elementAt(i))[0].
                    equals(cert))) {
                return (PrivateKey) ecdsaPrivateKeys.elementAt(i);
            }
        }

        return null;
    }

    /**
     * Load a local identity from an InputStream.  The parsed result
     * holds the certificate chain followed by the private key.
     *
     * @param keyStore the InputStream with the local identity
     * @param password the password to the InputStream
     */
    public final void loadLocalIdentity(java.io.InputStream keyStore,
            char[] password) throws java.security.KeyManagementException {

        java.util.Vector keyAndChain = SSLPlusSupport.getLocalIdentity(keyStore, password);

        X509Certificate[] certChain =
                new X509Certificate[keyAndChain.size() - 1];
        for (int i = 0; i < certChain.length; i++) {
            certChain[i] = (X509Certificate) keyAndChain.elementAt(i);
        }

        PrivateKey privateKey = (PrivateKey) keyAndChain.lastElement();
        addAuthChain(certChain, privateKey);
    }

    /**
     * Load trusted certificates from an InputStream.
     * If a certificate cannot be added, it is not entered
     * in the list of trusted certificates.
     *
     * @param in an input stream holding the trusted certificates
     */
    public final void loadTrustedCertificates(java.io.InputStream in)
            throws java.security.KeyManagementException {
        // Get an array of all of the trusted certificates from the stream.
        X509Certificate[] cert = SSLPlusSupport.getTrustedCertificates(in);

        // Add each of the trusted certificates to this object.
        for (int i = 0; i < cert.length; ++i) {
            try {
                addTrustedCertificate(cert[i]);
            } catch (javax.security.cert.CertificateException ce) {
                if (SSLSetup.getDebugEaten()) {
                    SSLSetup.debug(3, ce, "........... Eating Exception ..........");
                }
            }
        }
    }

    /**
     * Return an array containing the trusted certificates
     */
    public X509Certificate[] getTrustedCertificates() {
        X509Certificate[] trustedCerts = new X509Certificate[trustedCertificates.size()];

        trustedCertificates.copyInto(trustedCerts);
        return trustedCerts;
    }

    /**
     * Validate client certificate chain.
     *
     * @param certChain an array of X509Certificate objects
     * @param cipherSuite the associated cipherSuite (used for doing
     * 					further validation)
     */
    public boolean isClientTrusted(X509Certificate[] certChain, String cipherSuite, ProtocolVersion pv) {
        return validateCertificateChain(true, certChain, cipherSuite, pv);
    }

    /**
     * Validate server certificate chain.
     *
     * @param certChain an array of X509Certificate objects
     * @param cipherSuite the associated cipherSuite (used for doing
     * 					further validation)
     */
    public boolean isServerTrusted(X509Certificate[] certChain, String cipherSuite, ProtocolVersion pv) {
        return validateCertificateChain(false, certChain, cipherSuite, pv);
    }

    /**
     * Validate server certificate chain:
     * If a hostnameVerifier was set, check whether the hostname the client tried to connect to is ok.
     *
     * @param certChain the server cert chain
     * @param cipherSuite the associated cipherSuite (used for doing
     * 					further validation)
     * @param sock the socket the server connected through
     */
    public boolean isServerTrusted(X509Certificate[] certChain, String cipherSuite, SSLSocket sock, ProtocolVersion pv) {
        if (theWLSVerifier != null) {
	    X509Certificate peerCert = null;

	    if (certChain != null && certChain.length != 0) {
		peerCert = certChain[0];
	    }

    	    String ht = sock.getInetAddress().getHostName();
      	    if (! theWLSVerifier.hostnameValidationCallback(peerCert, sock, ht))
      	        return false;
	}

        return validateCertificateChain(false, certChain, cipherSuite, pv);
    }

    /**
     * Validate client or server certificate chain
     * The chain to be validated is first modified by replacing expired
     * CA certificates and adding missing issuers from the trusted CA
     * certificate list if possible.
     * <p/>
     * The following are checked:
     * <ul>
     * <li>checking if a certificate in the chain is in the list of trusted
     * certificates.</li>
     * <li> verifying correctness of signatures in the chain</li>
     * <li> checking the validity dates of the certificates</li>
     * <li> checking the critical extensions and the key usage of the certificates</li>
     * </ul>
     *
     * @param client true if the certChain is the client's chain
     * @param certChain the X509Certificate chain
     * @param cipherSuite the associated cipherSuite (used for doing
     * 					further validation)
     */
    private boolean validateCertificateChain(boolean client,
            X509Certificate[] certChain, String cipherSuite, ProtocolVersion pv) {
        /*
         * Verify at basic level (rules):
         *  1. check for root in trusted list
         *  2. check name/subject relationships across chain
         *  3. check signatures in chain
         *  4. chain cert's valid dates
         *  5. check key usage in end-user cert
         *
         * Bit 0x10 stays set until a trusted certificate is found in the chain.
         */
        int chainStatusFlags = 0x10;

        X509Certificate[] fullCertChain = completeCertChain(certChain);

        if (fullCertChain == null) {
            chainStatusFlags |= 0x04;

	    if (theWLSTruster != null) {
		chainStatusFlags = theWLSTruster.validationCallback(fullCertChain, chainStatusFlags);

		// bit 0x40 reports a failure of the callback
		if (chainStatusFlags != 0 && (chainStatusFlags & 0x40) != 0) {
		    SSLSetup.debug(2, "Trust failure (" + chainStatusFlags +
			                  "): " + SSLSetup.transformTrustBits(chainStatusFlags));
		    return false;
		}
		SSLSetup.debug(3, "Trust status (" + chainStatusFlags +
		               "): " + SSLSetup.transformTrustBits(chainStatusFlags));
	    }

	    if (! trustManager.certificateCallback(fullCertChain, chainStatusFlags, certificateCallbackRef))
	        return false;

            return true;
        }

        X509V3CertImpl[] certChainArray = new X509V3CertImpl[fullCertChain.length];
        for (int i = 0; i < fullCertChain.length; i++) {
            if (fullCertChain[i] instanceof X509V3CertImpl) {
                certChainArray[i] = (X509V3CertImpl) fullCertChain[i];
            } else {
                try {
                    java.io.InputStream in =
                            new java.io.ByteArrayInputStream(
                            fullCertChain[i].getEncoded());
                    certChainArray[i] = new X509V3CertImpl(in);
                    in.close();
                } catch (javax.security.cert.CertificateEncodingException e) {
		    SSLSetup.debug(1, "Failure converting certificate for validation");
                    return false;
                } catch (CertificateParsingException e) {
		    SSLSetup.debug(1, "Failure converting certificate for validation");
                    return false;
                } catch (java.io.IOException e) {
		    SSLSetup.debug(1, "Failure converting certificate for validation");
                    return false;
                }
            }
        }

        java.util.Vector criticalExtensions;
        for (int i = 0; i < certChainArray.length; i++) {

            X509V3CertImpl certBuilder = certChainArray[i];

            /*
             * Check if the certificate is on the list of trusted certificates
             */
            if ((chainStatusFlags & 0x10) != 0) {
                if (isTrustedCertificate(certBuilder)) {
                    chainStatusFlags &= 0xef;
                }
            }

            /*
             * The issuer of each certificate must be the subject of the
             * next certificate in the chain.
             */
            Principal issuerPrincipal = certBuilder.getIssuerDN();

            Principal subjPrincipal;
            if (i + 1 != certChainArray.length) {
                subjPrincipal = fullCertChain[i + 1].getSubjectDN();
            } else {
                /*
                 * The last certificate must be self-issued.
                 */
                subjPrincipal = certBuilder.getSubjectDN();
            }

            if (!subjPrincipal.equals(issuerPrincipal)) {
                if (i + 1 == certChainArray.length) {
                    /*
                     * No trusted issuer was found for the last certificate
                     */
                    chainStatusFlags |= 0x04;
                } else {
                    /* inconsistent names */
                    chainStatusFlags |= 0x01;
                }
            }

            /*
             * Signatures are verified until a trusted certificate has been
             * found in the chain or a signature has failed.
             */
            if (!((chainStatusFlags & 0x10) == 0) &&
                    (chainStatusFlags & 0x08) == 0) {
                if (i + 1 != certChainArray.length) {
                    try {
                        certBuilder.verify(fullCertChain[i + 1].getPublicKey());
                    } catch (Exception e) {
                        if (SSLSetup.getDebugEaten())
                            SSLSetup.debug(3, e, "........... Eating Exception ..........");
                        /* wrong signature */
                        chainStatusFlags |= 0x08;
                    }
                }
            }

            /*
             * Check the validity dates unless an invalid date was already found
             */
            if ((chainStatusFlags & 0x02) == 0) {
                try {
                    certBuilder.checkValidity();
                } catch (Exception ce) {
                    if (SSLSetup.getDebugEaten())
                        SSLSetup.debug(3, ce, "........... Eating Exception ..........");
                    /* invalid time */
                    chainStatusFlags |= 0x02;
                }
            }

             /*
              * Check to see if the certificate contains any unrecognized
              * critical extensions. If so, the certificate is rejected.
              * The key usage and path length checks below are only done
              * when critical extensions are present.
              */
              boolean foundBasicConstraints = false;
              criticalExtensions = certBuilder.getCriticalExtensionOIDs();

            if (criticalExtensions != null) {
                for (java.util.Enumeration e = criticalExtensions.elements(); e.hasMoreElements();) {
                    String criticalExtension = (String) e.nextElement();
                    if (criticalExtension.equals("2.5.29.19")) {
                        foundBasicConstraints = true;
                    }

                    /* extended key usage is only accepted on the end certificate */
                    if (criticalExtension.equals("2.5.29.37") && i == 0) {
                        continue;
                    }
                    /*  basic constraints are handled below */
                    else if (criticalExtension.equals("2.5.29.19")) {
                        continue;
                    }
                    /*  if the key usage extension is there, then we can handle it from below */
                    else if (criticalExtension.equals("2.5.29.15")) {
                        continue;
                    } else {
                        return false;
                    }
                }

            boolean keyPurposeOKandServer = false;
            boolean keyPurposeOKandClient = false;

            java.util.Vector extKeyUsage = certBuilder.getExtendedKeyUsage();

            /* check the end entity certificate extKeyUsage (if present) */
            if (i == 0 && extKeyUsage != null) {
                String ext;

                boolean foundExtKeyUsage = false;
                for (java.util.Enumeration e = extKeyUsage.elements(); e.hasMoreElements();) {
                    ext = (String) e.nextElement();

                    if (client && (ext.equals("1.3.6.1.5.5.7.3.2"))) {
                        foundExtKeyUsage = true;
                        keyPurposeOKandClient = true;
                        break;
                    }

                    if (!client && (ext.equals("1.3.6.1.5.5.7.3.1"))) {
                        foundExtKeyUsage = true;
                        keyPurposeOKandServer = true;
                        break;
                    }
                }

                if (!foundExtKeyUsage) {
                    return false;
                }
            }

            /*
             * check the keyUsage of the remote certificate for the
             * appropriate usage for the key agreement algorithm (e.g. keyEncipherment
             * for RSA cipher key offloading).
             * Bits: 0 digitalSignature, 2 keyEncipherment, 4 keyAgreement, 5 keyCertSign.
             */
            boolean keyUsageValidity[] = certBuilder.getKeyUsage();
            if (keyUsageValidity != null) {
                for (java.util.Enumeration e = criticalExtensions.elements(); e.hasMoreElements();) {
                    String criticalExtension = (String) e.nextElement();

                    if (criticalExtension.equals("2.5.29.15")) {
                        if (i == 0) {
                            try {
                                int keyExchangeAlg = CipherSuiteSupport.getCipherSuite(cipherSuite).getKeyAgreementAlgorithm();

                                /* Check keyAgreement bit */
                                if (!keyUsageValidity[4]) {
                                    if (keyExchangeAlg == 5) {

                                        return false;
                                    }
                                }

                                /* Check keyEncipherment bit */
                                if (!keyUsageValidity[2]) {
                                    if (keyExchangeAlg == 6 &&
                                            pv.equals(ProtocolVersions.TLS10)) {
                                        return false;
                                    }
                                }

                               /*
                                * Export RSA keys up to the export limit need keyEncipherment
                                * (under TLS 1.0); larger keys need digitalSignature.
                               */

                                if (keyExchangeAlg == 7) {
					int modLen = ((RSAPublicKey) certBuilder.getPublicKey()).getModulus().bitLength();
					if (modLen <= 512 && !keyUsageValidity[2] && pv.equals(ProtocolVersions.TLS10)) {
						return false; //Export key
					}
					if (modLen > 512 && !keyUsageValidity[0]) {
						return false; //Non export key
					}
				}
                                else if (keyExchangeAlg == 8) {
					int modLen = ((RSAPublicKey) certBuilder.getPublicKey()).getModulus().bitLength();
					if (modLen <= 1024 && !keyUsageValidity[2] && pv.equals(ProtocolVersions.TLS10)) {
						return false; //Export key
					}
					if (modLen > 1024 && !keyUsageValidity[0]) {
						return false; //Non export key
					}
				}
				else {
					/* Check the signature bit */
					if (!keyUsageValidity[0] &&
						(keyExchangeAlg == 2)) {

						return false;
					}
					if (!keyUsageValidity[0] &&
						(keyExchangeAlg == 4)) {

						return false;
					}
				}
                                /* Now check the key usage for the extended key usage validation */
                                if (keyPurposeOKandServer) /* Make sure it is for a server */ {
                                    if (!keyUsageValidity[0] &&
                                            !keyUsageValidity[2] &&
                                            !keyUsageValidity[4]) {

                                        return false;
                                    }
                                } else if (keyPurposeOKandClient /* It is for a client */) {
                                    if (!keyUsageValidity[0] &&
                                            !keyUsageValidity[4]) {

                                        return false;
                                    }
                                }
                            } catch (java.security.NoSuchAlgorithmException e1) {
                                if (SSLSetup.getDebugEaten())
                                    SSLSetup.debug(3, e1, "........... Eating Exception ..........");
                                return false;
                            }

                        } else /* intermediate CA */ {
                            if (!keyUsageValidity[5])
                                return false;
                        }
                    }
                }
            }

            /*
             * A critical basic constraints extension with a path length
             * must allow the number of CA certificates below this one.
             */
            for (java.util.Enumeration e = criticalExtensions.elements(); e.hasMoreElements();) {
                int pathLen = certBuilder.getBasicConstraints();
                if (((String) e.nextElement()).equals("2.5.29.19")
                        && pathLen != -1 && pathLen + 1 < i) {
                    return false;
                }
            }
            }

	    /*
	     * Unless the basic constraint workaround is enabled, a version 3
	     * CA certificate above the end certificate must be marked as a CA
	     * and, in strict mode, must carry a critical basic constraints
	     * extension.
             */
            if (!TLSSystem.getX509BasicConstraintBug()) {
                if (i > 0) {
                    if (certBuilder.getVersion() == 2) {
                        if ((!certBuilder.getIsCA()) ||
			    (TLSSystem.getX509StrictConstraints() && !foundBasicConstraints)) {
			    SSLSetup.debug(2, "CA certificate rejected. The basic constraints for a CA certificate were not marked for being a CA, or were not marked as critical");
                            return false;
			}
		    }
                }
            }
        } /* for */

	if (theWLSTruster != null) {
	    chainStatusFlags = theWLSTruster.validationCallback(fullCertChain, chainStatusFlags);

	    // bit 0x40 reports a failure of the callback
	    if (chainStatusFlags != 0 && (chainStatusFlags & 0x40) != 0) {
		SSLSetup.debug(2, "Trust failure (" + chainStatusFlags +
			                  "): " + SSLSetup.transformTrustBits(chainStatusFlags));
		return false;
	    }
	    SSLSetup.debug(3, "Trust status (" + chainStatusFlags + "): " +
	                      SSLSetup.transformTrustBits(chainStatusFlags));
	}

	if (! trustManager.certificateCallback(fullCertChain, chainStatusFlags, certificateCallbackRef))
	    return false;

        return true;
    }

    /**
     * completeCertChain() attempts to provide a full set of certificates
     * in a chain (up to and including the root, self-signed cert), using
     * the trusted certificates to add missing issuers.
     */
    public X509Certificate[] completeCertChain(X509Certificate[] certChain) {
        if ((certChain == null) || (certChain.length == 0)) {
            return certChain;
        }

        X509Certificate[] tmpCertChain = replaceCaExpiredCerts(certChain);

        Principal subjPrincipal = null;
        Principal issuerPrincipal = null;
        X509Certificate trustedCert = null;

        subjPrincipal =
                tmpCertChain[tmpCertChain.length -
                1].getSubjectDN();
        issuerPrincipal =
                tmpCertChain[tmpCertChain.length -
                1].getIssuerDN();

        /*
         * find if any certificates in chain have a parent in trusted roots.
         */
        while (!subjPrincipal.equals(issuerPrincipal)) {
            if ((trustedCert = findInTrusted(issuerPrincipal)) != null) {
                /*
                 * add the trusted certificate we found
                 */
                tmpCertChain = appendToCertChain(tmpCertChain, trustedCert);

                subjPrincipal =
                        tmpCertChain[tmpCertChain.length - 1].
                        getSubjectDN();
                issuerPrincipal =
                        tmpCertChain[tmpCertChain.length -
                        1].getIssuerDN();
            } else {
                break; // nothing matched in trusted list
            }
        }

        /*
         * Swap in any trusted root for root in user's chain.
         */
        if (subjPrincipal.equals(issuerPrincipal)) {
            trustedCert = findInTrusted(issuerPrincipal);

            if ((trustedCert != null)) {
                if (!trustedCert.equals(tmpCertChain[tmpCertChain.length - 1])) {
                    if (issuerPrincipal.equals(trustedCert.getSubjectDN())) {
                        tmpCertChain[tmpCertChain.length - 1] = trustedCert;
                    }
                }
            }
        }

        return tmpCertChain;
    }

    /**
     *
     * Method to tack something onto the end of an already
     * filled X509Certificate array.
     */
    private X509Certificate[] appendToCertChain(X509Certificate[] first,
            X509Certificate newCert) {
        X509Certificate[] combinedArray = new X509Certificate[(first.length) + 1];
        for (int i = 0; i < first.length; i++) {
            combinedArray[i] = first[i];
        }
        combinedArray[first.length] = newCert;

        return combinedArray;
    }

    /**
     * Every certificate after the first one that is expired or not yet
     * valid is replaced with a valid trusted certificate of the same
     * subject, if there is one.
     */
    private X509Certificate[] replaceCaExpiredCerts(X509Certificate[] certChain) {
        boolean shouldContinue = true;
        for (int jj = 1; jj < certChain.length; jj++) {
            shouldContinue = false;

            try {
                certChain[jj].checkValidity();
            } catch (CertificateExpiredException cee) {
                if (SSLSetup.getDebugEaten())
                    SSLSetup.debug(3, cee, "........... Eating Exception ..........");
                shouldContinue = true;
            } catch (CertificateNotYetValidException cnyve) {
                if (SSLSetup.getDebugEaten())
                    SSLSetup.debug(3, cnyve, "........... Eating Exception ..........");
                shouldContinue = true;
            }

            if (shouldContinue) {
                // a CA certificate in the chain is not valid now;
                // try to use the trusted version instead
                certChain[jj] = replaceWithTrusted(certChain[jj]);
            }
        }
        return certChain;
    }

    /**
     * This method gets called by replaceCaExpiredCerts() when one of the
     * CA certificates in the chain is not valid.  It returns a valid trusted
     * certificate with the same subject, or the given certificate if there is none.
     */
    private X509Certificate replaceWithTrusted(X509Certificate tmpCert) {
        X509Certificate trustedCert = null;
        Principal principalToFind =
                tmpCert.getSubjectDN();

        if ((trustedCert = findInTrusted(principalToFind)) != null) {
            return trustedCert;
        } else {
            return tmpCert;
        }

    }

    /**
     * Look through the trusted certificates to find a currently valid
     * certificate whose subject matches the passed in parameter.
     */
    private X509Certificate findInTrusted(Principal issuerPrincipal) {
        X509Certificate trustedCert = null;
        for (java.util.Enumeration e = trustedCertificates.elements();
                e.hasMoreElements();) {
            trustedCert = (X509Certificate) e.nextElement();

            if (issuerPrincipal.equals(trustedCert.getSubjectDN())) {
                /* root cert must be valid now */
                try {
                    trustedCert.checkValidity();
                    return trustedCert;
                } catch (CertificateExpiredException cee) {
                    if (SSLSetup.getDebugEaten())
                        SSLSetup.debug(3, cee, "........... Eating Exception ..........");
                } catch (CertificateNotYetValidException cnyve) {
                    if (SSLSetup.getDebugEaten())
                        SSLSetup.debug(3, cnyve, "........... Eating Exception ..........");
                }
                // otherwise, we didn't get out above and we didn't have a
		// valid cert that matched (yet), so we can
		// try again with the next cert in the list.
            }
        }
        return null;
    }

    /**
     * DER encoding of the default ECDSA trusted root certificate.
     */
    private static final byte[] rsa28X509meECC192TrustedRoot = {
        (byte) 0x30, (byte) 0x81, (byte) 0xf5, (byte) 0x30, (byte) 0x81,
        (byte) 0xb2, (byte) 0xa0, (byte) 0x03, (byte) 0x02, (byte) 0x01,
        (byte) 0x02, (byte) 0x02, (byte) 0x01, (byte) 0x01, (byte) 0x30,
        (byte) 0x0b, (byte) 0x06, (byte) 0x07, (byte) 0x2a, (byte) 0x86,
        (byte) 0x48, (byte) 0xce, (byte) 0x3d, (byte) 0x04, (byte) 0x01,
        (byte) 0x05, (byte) 0x00, (byte) 0x30, (byte) 0x15, (byte) 0x31,
        (byte) 0x13, (byte) 0x30, (byte) 0x11, (byte) 0x06, (byte) 0x03,
        (byte) 0x55, (byte) 0x04, (byte) 0x03, (byte) 0x13, (byte) 0x0a,
        (byte) 0x43, (byte) 0x65, (byte) 0x72, (byte) 0x74, (byte) 0x69,
        (byte) 0x63, (byte) 0x6f, (byte) 0x6d, (byte) 0x20, (byte) 0x41,
        (byte) 0x30, (byte) 0x1e, (byte) 0x17, (byte) 0x0d, (byte) 0x30,
        (byte) 0x30, (byte) 0x30, (byte) 0x39, (byte) 0x32, (byte) 0x32,
        (byte) 0x30, (byte) 0x34, (byte) 0x30, (byte) 0x30, (byte) 0x30,
        (byte) 0x30, (byte) 0x5a, (byte) 0x17, (byte) 0x0d, (byte) 0x32,
        (byte) 0x30, (byte) 0x30, (byte) 0x39, (byte) 0x32, (byte) 0x32,
        (byte) 0x30, (byte) 0x34, (byte) 0x30, (byte) 0x30, (byte) 0x30,
        (byte) 0x30, (byte) 0x5a, (byte) 0x30, (byte) 0x15, (byte) 0x31,
        (byte) 0x13, (byte) 0x30, (byte) 0x11, (byte) 0x06, (byte) 0x03,
        (byte) 0x55, (byte) 0x04, (byte) 0x03, (byte) 0x13, (byte) 0x0a,
        (byte) 0x43, (byte) 0x65, (byte) 0x72, (byte) 0x74, (byte) 0x69,
        (byte) 0x63, (byte) 0x6f, (byte) 0x6d, (byte) 0x20, (byte) 0x41,
        (byte) 0x30, (byte) 0x2b, (byte) 0x30, (byte) 0x10, (byte) 0x06,
        (byte) 0x07, (byte) 0x2a, (byte) 0x86, (byte) 0x48, (byte) 0xce,
        (byte) 0x3d, (byte) 0x02, (byte) 0x01, (byte) 0x06, (byte) 0x05,
        (byte) 0x2b, (byte) 0x81, (byte) 0x04, (byte) 0x00, (byte) 0x01,
        (byte) 0x03, (byte) 0x17, (byte) 0x00, (byte) 0x02, (byte) 0x02,
        (byte) 0xca, (byte) 0xd8, (byte) 0x39, (byte) 0x75, (byte) 0xae,
        (byte) 0xfb, (byte) 0x90, (byte) 0x40, (byte) 0x2e, (byte) 0xdb,
        (byte) 0xcd, (byte) 0x23, (byte) 0x9c, (byte) 0x91, (byte) 0x83,
        (byte) 0x18, (byte) 0x7b, (byte) 0x8c, (byte) 0xb0, (byte) 0x75,
        (byte) 0xa3, (byte) 0x20, (byte) 0x30, (byte) 0x1e, (byte) 0x30,
        (byte) 0x0b, (byte) 0x06, (byte) 0x03, (byte) 0x55, (byte) 0x1d,
        (byte) 0x0f, (byte) 0x04, (byte) 0x04, (byte) 0x03, (byte) 0x02,
        (byte) 0x01, (byte) 0x06, (byte) 0x30, (byte) 0x0f, (byte) 0x06,
        (byte) 0x03, (byte) 0x55, (byte) 0x1d, (byte) 0x13, (byte) 0x01,
        (byte) 0x01, (byte) 0xff, (byte) 0x04, (byte) 0x05, (byte) 0x30,
        (byte) 0x03, (byte) 0x01, (byte) 0x01, (byte) 0xff, (byte) 0x30,
        (byte) 0x0b, (byte) 0x06, (byte) 0x07, (byte) 0x2a, (byte) 0x86,
        (byte) 0x48, (byte) 0xce, (byte) 0x3d, (byte) 0x04, (byte) 0x01,
        (byte) 0x05, (byte) 0x00, (byte) 0x03, (byte) 0x31, (byte) 0x00,
        (byte) 0x30, (byte) 0x2e, (byte) 0x02, (byte) 0x15, (byte) 0x01,
        (byte) 0xba, (byte) 0xd4, (byte) 0x84, (byte) 0x19, (byte) 0x3d,
        (byte) 0xc1, (byte) 0xc4, (byte) 0x9c, (byte) 0x73, (byte) 0x81,
        (byte) 0x60, (byte) 0x09, (byte) 0x1d, (byte) 0xb4, (byte) 0xf2,
        (byte) 0xe1, (byte) 0x9c, (byte) 0x37, (byte) 0x7d, (byte) 0x0b,
        (byte) 0x02, (byte) 0x15, (byte) 0x01, (byte) 0xf9, (byte) 0xfc,
        (byte) 0xb6, (byte) 0x31, (byte) 0x12, (byte) 0x14, (byte) 0xa7,
        (byte) 0x6d, (byte) 0x7f, (byte) 0x5d, (byte) 0x4b, (byte) 0x28,
        (byte) 0xd1, (byte) 0x63, (byte) 0x46, (byte) 0x95, (byte) 0x9f,
        (byte) 0x48, (byte) 0x37, (byte) 0x09
    };

    /**
     * DER encoding of the default RSA trusted root certificate.
     */

    private static final byte[] rsa28X509meRSA1024TrustedRoot = {
        (byte) 0x30, (byte) 0x82, (byte) 0x01, (byte) 0xbe, (byte) 0x30,
        (byte) 0x82, (byte) 0x01, (byte) 0x27, (byte) 0xa0, (byte) 0x03,
        (byte) 0x02, (byte) 0x01, (byte) 0x02, (byte) 0x02, (byte) 0x01,
        (byte) 0x01, (byte) 0x30, (byte) 0x0d, (byte) 0x06, (byte) 0x09,
        (byte) 0x2a, (byte) 0x86, (byte) 0x48, (byte) 0x86, (byte) 0xf7,
        (byte) 0x0d, (byte) 0x01, (byte) 0x01, (byte) 0x05, (byte) 0x05,
        (byte) 0x00, (byte) 0x30, (byte) 0x15, (byte) 0x31, (byte) 0x13,
        (byte) 0x30, (byte) 0x11, (byte) 0x06, (byte) 0x03, (byte) 0x55,
        (byte) 0x04, (byte) 0x03, (byte) 0x13, (byte) 0x0a, (byte) 0x43,
        (byte) 0x65, (byte) 0x72, (byte) 0x74, (byte) 0x69, (byte) 0x63,
        (byte) 0x6f, (byte) 0x6d, (byte) 0x20, (byte) 0x42, (byte) 0x30,
        (byte) 0x1e, (byte) 0x17, (byte) 0x0d, (byte) 0x30, (byte) 0x30,
        (byte) 0x30, (byte) 0x39, (byte) 0x32, (byte) 0x32, (byte) 0x30,
        (byte) 0x34, (byte) 0x30, (byte) 0x30, (byte) 0x30, (byte) 0x30,
        (byte) 0x5a, (byte) 0x17, (byte) 0x0d, (byte) 0x32, (byte) 0x30,
        (byte) 0x30, (byte) 0x39, (byte) 0x32, (byte) 0x32, (byte) 0x30,
        (byte) 0x34, (byte) 0x30, (byte) 0x30, (byte) 0x30, (byte) 0x30,
        (byte) 0x5a, (byte) 0x30, (byte) 0x15, (byte) 0x31, (byte) 0x13,
        (byte) 0x30, (byte) 0x11, (byte) 0x06, (byte) 0x03, (byte) 0x55,
        (byte) 0x04, (byte) 0x03, (byte) 0x13, (byte) 0x0a, (byte) 0x43,
        (byte) 0x65, (byte) 0x72, (byte) 0x74, (byte) 0x69, (byte) 0x63,
        (byte) 0x6f, (byte) 0x6d, (byte) 0x20, (byte) 0x42, (byte) 0x30,
        (byte) 0x81, (byte) 0x9d, (byte) 0x30, (byte) 0x0d, (byte) 0x06,
        (byte) 0x09, (byte) 0x2a, (byte) 0x86, (byte) 0x48, (byte) 0x86,
        (byte) 0xf7, (byte) 0x0d, (byte) 0x01, (byte) 0x01, (byte) 0x01,
        (byte) 0x05, (byte) 0x00, (byte) 0x03, (byte) 0x81, (byte) 0x8b,
        (byte) 0x00, (byte) 0x30, (byte) 0x81, (byte) 0x87, (byte) 0x02,
        (byte) 0x81, (byte) 0x81, (byte) 0x00, (byte) 0xa3, (byte) 0x10,
        (byte) 0xc8, (byte) 0x15, (byte) 0xf0, (byte) 0x4b, (byte) 0xb9,
        (byte) 0x71, (byte) 0x70, (byte) 0x54, (byte) 0x57, (byte) 0x11,
        (byte) 0xb0, (byte) 0xeb, (byte) 0xd8, (byte) 0x6c, (byte) 0xaa,
        (byte) 0x48, (byte) 0x61, (byte) 0xcc, (byte) 0xc0, (byte) 0x5d,
        (byte) 0x06, (byte) 0x1d, (byte) 0x7b, (byte) 0x0c, (byte) 0x79,
        (byte) 0x5e, (byte) 0x8e, (byte) 0x26, (byte) 0x84, (byte) 0x8d,
        (byte) 0x64, (byte) 0xb5, (byte) 0xd9, (byte) 0xf7, (byte) 0x88,
        (byte) 0xae, (byte) 0x52, (byte) 0x9b, (byte) 0x85, (byte) 0xa2,
        (byte) 0x15, (byte) 0xac, (byte) 0x79, (byte) 0xa0, (byte) 0x7d,
        (byte) 0xe4, (byte) 0xb9, (byte) 0x32, (byte) 0x15, (byte) 0xdb,
        (byte) 0x89, (byte) 0x9e, (byte) 0xa9, (byte) 0x6e, (byte) 0x40,
        (byte) 0x2b, (byte) 0x0d, (byte) 0xc5, (byte) 0x4a, (byte) 0xbf,
        (byte) 0x01, (byte) 0x4d, (byte) 0x69, (byte) 0x55, (byte) 0xaf,
        (byte) 0x73, (byte) 0x91, (byte) 0xe9, (byte) 0xd2, (byte) 0xea,
        (byte) 0xd8, (byte) 0x77, (byte) 0x4d, (byte) 0x7b, (byte) 0xc1,
        (byte) 0xa0, (byte) 0xd3, (byte) 0xc8, (byte) 0x89, (byte) 0xf2,
        (byte) 0xff, (byte) 0x79, (byte) 0x93, (byte) 0x76, (byte) 0xf7,
        (byte) 0x16, (byte) 0x2b, (byte) 0x6b, (byte) 0x76, (byte) 0x98,
        (byte) 0xa0, (byte) 0xf0, (byte) 0xb9, (byte) 0x2b, (byte) 0x30,
        (byte) 0x8f, (byte) 0x46, (byte) 0x18, (byte) 0xf3, (byte) 0x50,
        (byte) 0xee, (byte) 0x06, (byte) 0x78, (byte) 0x5b, (byte) 0x6f,
        (byte) 0x73, (byte) 0x76, (byte) 0xdd, (byte) 0xf1, (byte) 0x5d,
        (byte) 0x34, (byte) 0xe6, (byte) 0x66, (byte) 0x2d, (byte) 0x60,
        (byte) 0x93, (byte) 0x67, (byte) 0xef, (byte) 0xe1, (byte) 0x42,
        (byte) 0xaf, (byte) 0x5f, (byte) 0x92, (byte) 0xd8, (byte) 0x6d,
        (byte) 0x0f, (byte) 0x02, (byte) 0x01, (byte) 0x03, (byte) 0xa3,
        (byte) 0x20, (byte) 0x30, (byte) 0x1e, (byte) 0x30, (byte) 0x0b,
        (byte) 0x06, (byte) 0x03, (byte) 0x55, (byte) 0x1d, (byte) 0x0f,
        (byte) 0x04, (byte) 0x04, (byte) 0x03, (byte) 0x02, (byte) 0x01,
        (byte) 0x06, (byte) 0x30, (byte) 0x0f, (byte) 0x06, (byte) 0x03,
        (byte) 0x55, (byte) 0x1d, (byte) 0x13, (byte) 0x01, (byte) 0x01,
        (byte) 0xff, (byte) 0x04, (byte) 0x05, (byte) 0x30, (byte) 0x03,
        (byte) 0x01, (byte) 0x01, (byte) 0xff, (byte) 0x30, (byte) 0x0d,
        (byte) 0x06, (byte) 0x09, (byte) 0x2a, (byte) 0x86, (byte) 0x48,
        (byte) 0x86, (byte) 0xf7, (byte) 0x0d, (byte) 0x01, (byte) 0x01,
        (byte) 0x05, (byte) 0x05, (byte) 0x00, (byte) 0x03, (byte) 0x81,
        (byte) 0x81, (byte) 0x00, (byte) 0x54, (byte) 0xd3, (byte) 0x10,
        (byte) 0x13, (byte) 0xfc, (byte) 0x90, (byte) 0xa4, (byte) 0x46,
        (byte) 0x75, (byte) 0x84, (byte) 0x48, (byte) 0x59, (byte) 0x4f,
        (byte) 0x5d, (byte) 0xc8, (byte) 0x6a, (byte) 0xd7, (byte) 0xc2,
        (byte) 0x24, (byte) 0x24, (byte) 0x34, (byte) 0x92, (byte) 0x87,
        (byte) 0xe6, (byte) 0x93, (byte) 0x0a, (byte) 0xb7, (byte) 0x3c,
        (byte) 0xb8, (byte) 0xea, (byte) 0x98, (byte) 0xcb, (byte) 0x2e,
        (byte) 0x83, (byte) 0x25, (byte) 0x0f, (byte) 0x4c, (byte) 0x72,
        (byte) 0xa5, (byte) 0x08, (byte) 0x87, (byte) 0xa1, (byte) 0x3a,
        (byte) 0x14, (byte) 0xe4, (byte) 0x16, (byte) 0x14, (byte) 0x23,
        (byte) 0x30, (byte) 0xef, (byte) 0xa8, (byte) 0xe9, (byte) 0xee,
        (byte) 0x49, (byte) 0xa9, (byte) 0x3b, (byte) 0xca, (byte) 0xcb,
        (byte) 0xd6, (byte) 0x32, (byte) 0x04, (byte) 0xcc, (byte) 0x6a,
        (byte) 0xb6, (byte) 0xac, (byte) 0x71, (byte) 0x8f, (byte) 0x7e,
        (byte) 0x66, (byte) 0xed, (byte) 0xfb, (byte) 0x37, (byte) 0x38,
        (byte) 0x23, (byte) 0x17, (byte) 0xe2, (byte) 0x4b, (byte) 0x3d,
        (byte) 0x50, (byte) 0xfd, (byte) 0x46, (byte) 0x3d, (byte) 0xd6,
        (byte) 0xfe, (byte) 0xc4, (byte) 0x36, (byte) 0x59, (byte) 0x0e,
        (byte) 0x53, (byte) 0x4f, (byte) 0xde, (byte) 0x69, (byte) 0xbc,
        (byte) 0x20, (byte) 0x8f, (byte) 0xf0, (byte) 0x4b, (byte) 0x5e,
        (byte) 0xd4, (byte) 0x95, (byte) 0x65, (byte) 0xce, (byte) 0x90,
        (byte) 0x7d, (byte) 0x58, (byte) 0x96, (byte) 0xd0, (byte) 0x58,
        (byte) 0x82, (byte) 0x1d, (byte) 0xe0, (byte) 0x8e, (byte) 0xec,
        (byte) 0xcb, (byte) 0xda, (byte) 0x9c, (byte) 0xda, (byte) 0x4c,
        (byte) 0x63, (byte) 0xf8, (byte) 0xab, (byte) 0x11, (byte) 0x33,
        (byte) 0xf7, (byte) 0xe8, (byte) 0x8a, (byte) 0xeb, (byte) 0x5f
    };
}
