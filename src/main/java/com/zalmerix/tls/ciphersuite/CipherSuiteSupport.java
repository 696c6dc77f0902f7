/*
 * Probes the installed providers for the digests, MACs, signatures, key agreements and ciphers
 * that suites need. It then builds a preference-ordered table holding only the suites whose
 * algorithms were all found. reset runs the probe, then the rebuild, and the static flags are the
 * only link between the two steps. Lookups by tag, by name and from a stream all scan that one
 * array, and every public static method is synchronized on the class, so a lookup never runs
 * during a rebuild.
 */
package com.zalmerix.tls.ciphersuite;

import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.ProtocolVersions;
import com.zalmerix.tls.provider.Cipher;
import com.zalmerix.tls.provider.KeyAgreement;
import com.zalmerix.tls.provider.Mac;
import com.zalmerix.tls.provider.MessageDigest;
import com.zalmerix.tls.provider.Signature;

import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.Vector;

import weblogic.security.utils.SSLSetup;

public final class CipherSuiteSupport implements CryptoNames, CipherSuites
{
	public CipherSuiteSupport()
	{
	}

	public static synchronized String[] getCipherSuiteNames(){
		String[] names = new String[cipherSuites.length];
		for(int i = 0; i < names.length; i++){
			names[i] = cipherSuites[i].getDescription();
		}

		return names;
	}


	public static synchronized CipherSuite[] getCipherSuites()
	{
		// Returns the table array itself, not a copy. It is null until reset has run, because only
		// loadCipherSuites assigns it.
		return cipherSuites;
	}


	public static synchronized CipherSuite getCipherSuite(int tag)
		throws NoSuchAlgorithmException
	{

		// A linear scan that returns the first match. Tags 8, 0x11 and 0x19 each belong to two
		// suites, so only the one added earlier in loadCipherSuites is reachable by tag; e.g. 0x11
		// yields TLS_DHE_DSS_EXPORT_WITH_DES40_CBC_SHA. Tag 0 always throws, since the null suite
		// is never loaded.
		for(int i = 0; i < cipherSuites.length; i++){
			CipherSuite cs = cipherSuites[i];
			if(tag == cipherSuites[i].getTag()){
				return cipherSuites[i];
			}
		}
		throw new NoSuchAlgorithmException();
	}



	public static synchronized boolean isSupported(String cipherSuite)
	{
		try{
			getCipherSuite(cipherSuite);
			return true;
		} catch(NoSuchAlgorithmException noe){
			if(SSLSetup.getDebugEaten()) SSLSetup.debug(3, noe, "........... Eating Exception ..........");
			return false;
		}

	}

	public static synchronized CipherSuite getCipherSuite(String str)
		throws NoSuchAlgorithmException
	{

		// The match is exact and case-sensitive; a null str matches nothing and ends in the
		// exception.
		for(int i = 0; i < cipherSuites.length; i++){
			if(cipherSuites[i].getDescription().equals(str)){
				return cipherSuites[i];
			}
		}

		throw new NoSuchAlgorithmException();
	}


	public static synchronized CipherSuite getCipherSuite(InputStream is, ProtocolVersion version)
		throws IOException, NoSuchAlgorithmException
	{
		int suiteCode;
		// The 3-byte SSLv2 code only equals a table tag when its first byte is 0.
		if(version.equals(ProtocolVersions.SSL20)){
			// in SSLv2 CipherSuite codes are 3 bytes and start
			// with an SSLv2 specific value...
			suiteCode = (is.read()<<16) | (is.read()<< 8) | is.read();
		}else{
			// The code is read high byte first: 0x00 then 0x0A give 10, the RSA 3DES suite. At end
			// of stream read returns -1 and the OR turns negative. That matches no tag, so the
			// caller gets NoSuchAlgorithmException rather than IOException.
			suiteCode =(is.read()<< 8) |is.read();
		}
		return getCipherSuite(suiteCode);
	}

	public static synchronized void reset()
	{
		// The flags must be cleared first because checkCryptography only ever sets them to true.
		// Without this, an algorithm that has disappeared since the last run would still count as
		// present.
		haveECDSA = false;
		haveRSASignature = false;
		haveDSA = false;
		haveDH = false;
		haveECDH = false;
		haveRSACipher = false;
		haveDES = false;
		haveDESede = false;
		haveRC4 = false;
		haveRSA512Key = false;
		haveRSA1024Key = false;

		checkCryptography();
		loadCipherSuites();
	}

	public static synchronized  boolean isCryptoAlgAvail(String cryptoAlgName){
		// Only three names are recognised, matched against the constant values SHA1withDSA, ECDSA
		// and RSA_SIGNATURE. Any other name returns false, including names whose availability is
		// probed, such as DiffieHellman. A null argument throws NullPointerException.
		if(cryptoAlgName.equals(DSA)){
			return haveDSA;
		}else if(cryptoAlgName.equals(ECDSA)){
			return haveECDSA;
		}else if(cryptoAlgName.equals(RSA_SIG)){
			return haveRSASignature;
		}
		return false;
	}

	private static synchronized void checkCryptography()
	{

		// first do we have SHA and MD5?
		try{

			// If any of these four is missing, the method returns with every flag false, so
			// loadCipherSuites builds an empty table.
			MessageDigest.getInstance("SHA");
			MessageDigest.getInstance("MD5");
			Mac.getInstance(HMAC_SHA);
			Mac.getInstance(HMAC_MD5);
		} catch (NoSuchAlgorithmException noe) {
			if(SSLSetup.getDebugEaten()) SSLSetup.debug(3, noe, "........... Eating Exception ..........");
			return;
		}

		// have ECDSA?
		try{
			// From here on each probe is independent: a missing algorithm leaves only its own flag
			// false, and the next probe still runs.
			Signature.getInstance("ECDSA");
			haveECDSA = true;
		}   catch (NoSuchAlgorithmException noe) {
			if(SSLSetup.getDebugEaten()) SSLSetup.debug(3, noe, "........... Eating Exception ..........");
		}

		// have DSA?
		try{
			Signature.getInstance("SHA1withDSA");
			haveDSA = true;
		} catch (NoSuchAlgorithmException noe) {
			if(SSLSetup.getDebugEaten()) SSLSetup.debug(3, noe, "........... Eating Exception ..........");
		}
		// have RSA Signatures?
		try{
			// All three RSA signature forms must resolve; if one is missing, haveRSASignature
			// stays false even when the others were found.
			Signature.getInstance("MD2withRSA");
			Signature.getInstance("MD5withRSA");
			Signature.getInstance("SHA1withRSA");
			haveRSASignature = true;
		} catch (NoSuchAlgorithmException noe) {
			if(SSLSetup.getDebugEaten()) SSLSetup.debug(3, noe, "........... Eating Exception ..........");
		}

		// have DH
		try{
			KeyAgreement.getInstance("DiffieHellman");
			haveDH = true;
		} catch (NoSuchAlgorithmException noe) {
			if(SSLSetup.getDebugEaten()) SSLSetup.debug(3, noe, "........... Eating Exception ..........");
		}

		// have ECDH
		try{
			KeyAgreement.getInstance("ECDH");
			haveECDH = true;
		} catch (NoSuchAlgorithmException noe) {
			if(SSLSetup.getDebugEaten()) SSLSetup.debug(3, noe, "........... Eating Exception ..........");
		}

		// have DESede
		try{
			Cipher.getInstance("DESede");
			haveDESede = true;
		} catch (NoSuchAlgorithmException noe) {
			if(SSLSetup.getDebugEaten()) SSLSetup.debug(3, noe, "........... Eating Exception ..........");
		}

		// have DES
		try{
			Cipher.getInstance("DES");
			haveDES = true;
		} catch (NoSuchAlgorithmException noe) {
			if(SSLSetup.getDebugEaten()) SSLSetup.debug(3, noe, "........... Eating Exception ..........");
		}

		// have RC4
		try{
			Cipher.getInstance("RC4");
			haveRC4 = true;
		} catch (NoSuchAlgorithmException noe) {
			if(SSLSetup.getDebugEaten()) SSLSetup.debug(3, noe, "........... Eating Exception ..........");
		}

		// have RSA
		try{
			// The JCE in use decides which RSA transformation names are probed; both the padded
			// and the unpadded form must resolve for haveRSACipher.
			if(SSLSetup.getUsingJsafeJCE()){
				Cipher.getInstance("RSA");
				Cipher.getInstance("RSAWithNoPad");
			}else{
				Cipher.getInstance("RSA/ECB/PKCS1Padding");
				Cipher.getInstance("RSA/ECB/NoPadding");
			}
			haveRSACipher = true;
		} catch (NoSuchAlgorithmException noe) {
			if(SSLSetup.getDebugEaten()) SSLSetup.debug(3, noe, "........... Eating Exception ..........");
		}

	}

	// Builds the list of suites the available algorithms allow, in preference order
	private static synchronized void loadCipherSuites(){

		// Groups are added in this order: full-strength RC4, 3DES and DES; then 1024-bit export;
		// then 40/56-bit export; then RSA with no cipher; then anonymous DH. A suite goes in only
		// when its cipher flag and all its key agreement flags are true.
		Vector v = new Vector();

		if (haveRC4){
			if(haveRSACipher){
				v.addElement(TLS_RSA_WITH_RC4_128_MD5);
				v.addElement(TLS_RSA_WITH_RC4_128_SHA);
			}
			if(haveDH && haveDSA){
				v.addElement(TLS_DHE_DSS_WITH_RC4_128_SHA);
			}
			if(haveECDH && haveECDSA){
				v.addElement(TLS_ECDH_ECDSA_WITH_RC4_128_SHA);
			}
		}

		if (haveDESede){
			if(haveRSACipher){
				v.addElement(TLS_RSA_WITH_3DES_EDE_CBC_SHA);
			}
			if(haveDH && haveDSA){
				v.addElement(TLS_DHE_DSS_WITH_3DES_EDE_CBC_SHA);
			}
			if(haveECDH && haveECDSA){
				v.addElement(TLS_ECDH_ECDSA_WITH_3DES_EDE_CBC_SHA);
			}
		}

		if (haveDES){
			if (haveRSACipher){
				v.addElement(TLS_RSA_WITH_DES_CBC_SHA);
			}
			if (haveDH && haveDSA){
				v.addElement(TLS_DHE_DSS_WITH_DES_CBC_SHA);
			}
			if (haveECDH && haveECDSA){
				v.addElement(TLS_ECDH_ECDSA_WITH_DES_CBC_SHA);
			}
		}

		if (haveRC4){
			// Export RSA suites also need haveRSASignature, which the full-strength RSA suites
			// above do not.
			if(haveRSACipher && haveRSASignature){
				v.addElement(TLS_RSA_EXPORT1024_WITH_RC4_56_SHA);
			}
			if (haveDH && haveDSA){
				v.addElement(TLS_DHE_DSS_EXPORT1024_WITH_RC4_56_SHA);
			}
		}

		if (haveDES){
			if (haveRSACipher && haveRSASignature){
				v.addElement(TLS_RSA_EXPORT1024_WITH_DES_CBC_SHA);
			}
			if (haveDH && haveDSA){
				v.addElement(TLS_DHE_DSS_EXPORT1024_WITH_DES_CBC_SHA);
			}
		}

		if (haveRC4){
			if (haveRSACipher  && haveRSASignature){
				v.addElement(TLS_RSA_EXPORT_WITH_RC4_40_MD5);
			}
			if(haveECDH && haveECDSA){
				v.addElement(TLS_ECDH_ECDSA_EXPORT_WITH_RC4_56_SHA);
				v.addElement(TLS_ECDH_ECDSA_EXPORT_WITH_RC4_40_SHA);
			}
		}

		if (haveDES){
			if (haveDH && haveDSA){
				v.addElement(TLS_DHE_DSS_EXPORT_WITH_DES40_CBC_SHA);
				v.addElement(TLS_DHE_DSS_EXPORT_WITH_DES_40_CBC_SHA);
			}
			if (haveRSACipher && haveRSASignature){
				v.addElement(TLS_RSA_EXPORT_WITH_DES40_CBC_SHA);
				v.addElement(TLS_RSA_EXPORT_WITH_DES_40_CBC_SHA);
			}
		}

		// no encryption
		if (haveRSACipher){
			v.addElement(TLS_RSA_WITH_NULL_MD5);
			v.addElement(TLS_RSA_WITH_NULL_SHA);
		}

		// Anonymous Diffie-Hellman
		if (haveDH){

			// Anonymous suites need only haveDH plus their cipher flag; no signature flag is
			// checked.
			if(haveDESede){
				v.addElement(TLS_DH_anon_WITH_3DES_EDE_CBC_SHA);
			}

			if (haveRC4){
				v.addElement(TLS_DH_anon_WITH_RC4_128_MD5);
			}

			if (haveDES){
				v.addElement(TLS_DH_anon_WITH_DES_CBC_SHA);
			}

		}

		if (haveDH){
			// these ones are for export
			if (haveRC4){
				v.addElement(TLS_DH_anon_EXPORT_WITH_RC4_40_MD5);
			}

			if (haveDES){
				v.addElement(TLS_DH_anon_EXPORT_WITH_DES40_CBC_SHA);
				v.addElement(TLS_DH_anon_EXPORT_WITH_DES_40_CBC_SHA);
			}

		}


		// Example: with the digests and MACs present but only RC4 and the RSA cipher available,
		// the table becomes RSA RC4_128_MD5, RSA RC4_128_SHA, RSA NULL_MD5 and RSA NULL_SHA. Every
		// other group needs DES, 3DES, DH, ECDH or an RSA signature.
		cipherSuites = new CipherSuite[v.size()];
		v.copyInto(cipherSuites);
	}

	private static final Boolean VALUE = new Boolean(true);
	private static boolean haveECDSA;
	private static boolean haveDSA;
	private static boolean haveRSASignature;
	private static boolean haveDH;
	private static boolean haveECDH;
	private static boolean haveDESede;
	private static boolean haveRSACipher;
	private static boolean haveDES;
	private static boolean haveRC4;
	private static boolean haveRSA512Key;
	private static boolean haveRSA1024Key;

	/**
	 * Null until the first reset; each reset replaces it with a newly built array.
	 */
	private static CipherSuite[] cipherSuites;



}
