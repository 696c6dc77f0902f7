/*
 * Signs and verifies RSA through an RSA CryptoTransform, with the padding chosen from the
 * algorithm name given to the constructor. For names containing SHA, MD5 or MD2, the transform is
 * set up for EMSA-PKCS1-v1_5 encoding with that hash, update streams message bytes into it, and
 * sign or verify finishes it. For the exact name "RSA" the class works raw: update collects bytes
 * into a buffer, and sign or verify builds the padded block itself and hands it to a RawRSA
 * transform configured with the NoHash scheme. The init methods set keyLen and isRaw, which sign,
 * verify and update rely on.
 */
package com.zalmerix.tls.provider.sig;

import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.system.CryptoManager;
import com.zalmerix.locale.Resources;
import com.zalmerix.tls.provider.Signature;
import com.zalmerix.tls.provider.kf.ECCpresso_RSAKeyFactory;
import com.zalmerix.tls.provider.spec.ECCpresso_RSAPrivateKey;
import com.zalmerix.tls.provider.spec.ECCpresso_RSAPublicKey;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

public final class ECCpresso_RSASignature extends Signature {

    /**
     * Fetched once by the constructor and re-initialised by each init method.
     */
    CryptoTransform rsa = null;
    /**
     * Used in raw mode only: the bytes gathered by update, cleared by each init.
     */
    byte[] digest = null;
    /**
     * Modulus size in bytes, set only in raw mode; the padded block is one byte shorter.
     */
    int keyLen;
    String signatureType;
    boolean isRaw = false;

    static {
	// Registers class names under MD5, MD2 and NoHash for the CryptoTransform type once, when the
	// class loads, before any instance is built.
	CryptoManager.addScheme("MD5",
				"com.zalmerix.ecc.scheme.CryptoTransform",
				"com.zalmerix.tls.provider.sig.ECCpresso_RSASignature_MD5Transform",
			        null);
	CryptoManager.addScheme("MD2",
				"com.zalmerix.ecc.scheme.CryptoTransform",
				"com.zalmerix.tls.provider.sig.ECCpresso_RSASignature_MD2Transform",
				null);
      CryptoManager.addScheme("NoHash",
                              "com.zalmerix.ecc.scheme.CryptoTransform",
                              "com.zalmerix.ecc.rsa.NoHash",
                              null);
    }

    public ECCpresso_RSASignature(String alg) throws ClassNotFoundException {
    super();
    rsa = (CryptoTransform)CryptoManager.getInstance(CryptoTransform.TYPE, "RSA");
    signatureType = alg;
    }

    public void initSign(PrivateKey privateKey, SecureRandom random) throws InvalidKeyException {

	ECCpresso_RSAPrivateKey key = null;

	if(privateKey instanceof ECCpresso_RSAPrivateKey)
        key = (ECCpresso_RSAPrivateKey)privateKey;
    else if(privateKey instanceof RSAPrivateKey) {
        ECCpresso_RSAKeyFactory rsaKeyFactory = new ECCpresso_RSAKeyFactory();
        // Any other RSAPrivateKey is converted by re-parsing its encoded form through the key
        // factory.
        key = (ECCpresso_RSAPrivateKey)rsaKeyFactory.createPrivateKey(privateKey.getEncoded(), null);
    }
    else
        throw new InvalidKeyException(Resources.getMessage("97"));

    Object params[] = null;
	String alg = "EMSA-PKCS1-v1_5-Encode";

	// Names are matched by substring in this order, so a name holding both SHA and MD5 gets SHA-1,
	// and a name that matches none and is not exactly "RSA" leaves params null.
	if(signatureType.indexOf("SHA") >= 0)
	    params = new Object[] { "SHA-1", "MGF1" };
	else if(signatureType.indexOf("MD5") >= 0 || signatureType.indexOf("MD-5") >= 0)
	    params = new Object[] { "MD5", "MGF1" };
	else if(signatureType.indexOf("MD2") >= 0 || signatureType.indexOf("MD-2") >= 0)
	    params = new Object[] { "MD2", "MGF1" };
	else if(signatureType.equals("RSA")) { // Raw RSA

        // Modulus length is taken as twice the bit length of p, rounded up to bytes; a 1024-bit p,
        // for example, gives 256.
        keyLen = (key.getKey().p().bitLength() * 2 + 7) / 8;

        // keyLen - 1 equals the length of the padded block that sign and verify build.
        params = new Object[] { "NoHash", new Object[] { "NoHash", new Integer(keyLen - 1) } };
        alg = "RawRSA";
        isRaw = true;

	}

    com.zalmerix.ecc.rsa.RSAPrivateKey privKey = key.getKey();

	// Clears any bytes buffered by an earlier run.
	digest = null;
	rsa.init(1, new Object[] { privKey, alg, params }, null);
    }

    public void initVerify(PublicKey publicKey) throws InvalidKeyException {
	ECCpresso_RSAPublicKey key = null;

	if(publicKey instanceof ECCpresso_RSAPublicKey)
	    key = (ECCpresso_RSAPublicKey)publicKey;
    else if(publicKey instanceof RSAPublicKey)
        key = new ECCpresso_RSAPublicKey(((RSAPublicKey)publicKey).getModulus(),
                                         ((RSAPublicKey)publicKey).getPublicExponent());
    else
        throw new InvalidKeyException(Resources.getMessage("97"));

    Object params[] = null;
	String alg = "EMSA-PKCS1-v1_5-Encode";

	if(signatureType.indexOf("SHA") >= 0)
	    params = new Object[] { "SHA-1", "MGF1" };
	else if(signatureType.indexOf("MD5") >= 0 || signatureType.indexOf("MD-5") >= 0)
	    params = new Object[] { "MD5", "MGF1" };
	else if(signatureType.indexOf("MD2") >= 0 || signatureType.indexOf("MD-2") >= 0)
	    params = new Object[] { "MD2", "MGF1" };
	else if(signatureType.equals("RSA")) { // Raw RSA

        // Here the length comes from the modulus itself; a 2048-bit n gives (2048 + 7) / 8 = 256.
        keyLen = (key.getKey().n().bitLength() + 7) / 8;

        params = new Object[] { "NoHash", new Object[] { "NoHash", new Integer(keyLen - 1) } };
        alg = "RawRSA";
        isRaw = true;
	}

    com.zalmerix.ecc.rsa.RSAPublicKey pubKey = key.getKey();

    digest = null;
    rsa.init(2, new Object[] { pubKey, alg, params }, null);
    }

    public byte[] sign() throws SignatureException {
     if(isRaw) {    // Special case for raw RSA: pad the digest by hand

        // Builds the PKCS#1 v1.5 type 1 layout without its leading zero byte; the buffered bytes
        // must be present and at most keyLen - 3 long for the indexes to fit. With keyLen 128 and
        // a 20-byte digest, the block is 127 bytes: 0x01, 0xFF at 1 to 105, 0x00 at 106, digest at
        // 107 to 126.
        byte[] digestInfo = new byte[keyLen - 1];
        digestInfo[0] = 0x01;                                  // Block type 1
        for(int i = 1; i < keyLen - 1; i++)                      // Padding bytes 0xFF
            digestInfo[i] = (byte)0xFF;
        digestInfo[keyLen - digest.length - 2] = 0x00;         // Separator before the digest
        // Copy digest for direct encoding in case of "Raw" RSA
        System.arraycopy(digest, 0, digestInfo, keyLen - digest.length - 1, digest.length);
        byte[] signature = rsa.transform(digestInfo, 0, digestInfo.length, true);

        return signature;
     }
    else {
	   // Finishes the transform over the bytes fed by update and returns its output as the
	   // signature.
	   byte[] signature = rsa.transform(null, 0, 0, true);
        return signature;
    }
    }

    public boolean verify(byte[] signature) throws SignatureException {
     if(isRaw) {    // Special case for raw RSA: pad the digest by hand
        byte[] digestInfo = new byte[keyLen - 1];
        digestInfo[0] = 0x01;                                  // Block type 1
        for(int i = 1; i < keyLen - 1; i++)                      // Padding bytes 0xFF
            digestInfo[i] = (byte)0xFF;
        digestInfo[keyLen - digest.length - 2] = 0x00;         // Separator before the digest
        // Copy digest for direct encoding in case of "Raw" RSA
        System.arraycopy(digest, 0, digestInfo, keyLen - digest.length - 1, digest.length);

        // The rebuilt block is given to the transform with finish set before verify checks the
        // signature.
        rsa.transform(digestInfo, 0, digestInfo.length, null, 0, true);

        return rsa.verify(signature, 0, signature.length);
    }
    else {

        // Closes the input fed by update before the signature is checked.
        rsa.transform(null, 0, 0, true);
        return rsa.verify(signature, 0, signature.length);
    }
    }

    public void update(byte b) throws SignatureException {
	update(new byte[] { b } );
    }

    public void update(byte[] b) throws SignatureException {
	update(b, 0, b.length);
    }

    public void update(byte[] b, int offset, int length) throws SignatureException {
      if(isRaw) {
        byte[] tmp;

        // Raw mode concatenates the bytes of every call; 16 bytes followed by 4 bytes, for
        // example, leave a 20-byte digest.
        if(digest == null) {
            digest = new byte[length];
            System.arraycopy(b, offset, digest, 0, length);
        }
        else {
            tmp = new byte[digest.length + length];

            System.arraycopy(digest, 0, tmp, 0, digest.length);
            System.arraycopy(b, offset, tmp, digest.length, length);

            digest = tmp;
        }
      }
      else {
	// Other modes stream the bytes into the transform without finishing it.
	rsa.transform(b, offset, length, null, 0, false);
      }
    }

    public String toString() {
	return "";
    }

}
