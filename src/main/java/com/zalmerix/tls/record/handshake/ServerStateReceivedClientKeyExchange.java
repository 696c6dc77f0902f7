/*
 * Handles what the server receives after the client key exchange: an optional certificate verify,
 * then the finished step. The verify is checked against the client's certificate and the running
 * MD5 and SHA handshake digests passed in from the previous state. The finished step changes
 * cipher spec, sends the server's finished and completes the handshake. receivedCertVerify links
 * the two, so a client that sent a non-empty chain but no verify gets an alert.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.TLSSystem;
import com.zalmerix.tls.ciphersuite.CryptoNames;
import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.provider.Cipher;
import com.zalmerix.tls.provider.MessageDigest;
import com.zalmerix.tls.provider.Signature;
import com.zalmerix.tls.record.Util;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SignatureException;

import javax.security.cert.X509Certificate;

import weblogic.security.utils.SSLSetup;

public final class ServerStateReceivedClientKeyExchange extends HandshakeState
  implements CryptoNames
{
  /**
   * Holds an X509Certificate[] chain or null, and is cast to that type wherever it is used.
   */
  Object clientCertificate = null;

  MessageDigest md5MessageDigest = null;

  MessageDigest shaMessageDigest = null;

  /**
   * Set by the first certificate verify and read when the finished step arrives.
   */
  boolean receivedCertVerify = false;

  ServerStateReceivedClientKeyExchange(HandshakeHandler handler, Object clientCertificate, Object md5Digest, Object shaDigest)
  {
    super(handler);

    this.clientCertificate = clientCertificate;
    this.md5MessageDigest = ((MessageDigest)md5Digest);
    this.shaMessageDigest = ((MessageDigest)shaDigest);
  }

  void handle(HandshakeMessage message) throws IOException, NoSuchAlgorithmException, InvalidKeyException, SignatureException
  {
    ProtocolVersion version = this.handler.getProtocolVersion();

    switch (message.getHandshakeType())
    {
    // An RSA key verifies both hashes; a DSA key verifies only the SHA hash with RawDSA; an EC key
    // verifies the SHA hash with ECDSA. Any other key algorithm fires a separate alert. Version
    // 3.1 uses the plain digests, while 3.0 asks the handler for its v3 certificate-verify hashes.
    case 15:
      byte[] md5Hash = null;
      byte[] shaHash = null;

      this.receivedCertVerify = true;

      if (this.clientCertificate == null) {
        this.handler.fireAlert(2, 10);
      }

      PublicKey publicKey = ((X509Certificate[])this.clientCertificate)[0].getPublicKey();

      byte[] signature = ((MessageCertificateVerify)message).getSignature();

      // The signature bytes are unwrapped with readBytesLength16 before any check.
      signature = Util.readBytesLength16(signature);
      if (publicKey.getAlgorithm().equalsIgnoreCase("RSA"))
      {
        if ((version.getMajor() == 3) && (version.getMinor() == 1))
        {
          md5Hash = this.md5MessageDigest.digest();
          shaHash = this.shaMessageDigest.digest();
        }
        else if ((version.getMajor() == 3) && (version.getMinor() == 0))
        {
          md5Hash = this.handler.getV3CertificateVerifyMD5Hash(this.md5MessageDigest);

          shaHash = this.handler.getV3CertificateVerifySHAHash(this.shaMessageDigest);
        }

        if (!verifyMessageRSASignature(publicKey, md5Hash, shaHash, signature))
          this.handler.fireAlert(2, 51);
      }
      else if (publicKey.getAlgorithm().equalsIgnoreCase("DSA"))
      {
        if ((version.getMajor() == 3) && (version.getMinor() == 1))
        {
          shaHash = this.shaMessageDigest.digest();
        }
        else if ((version.getMajor() == 3) && (version.getMinor() == 0))
        {
          shaHash = this.handler.getV3CertificateVerifySHAHash(this.shaMessageDigest);
        }

        Signature verifier = Signature.getInstance("RawDSA");

        verifier.initVerify(publicKey);
        verifier.update(shaHash);

        if (!verifier.verify(signature))
          this.handler.fireAlert(2, 51);
      }
      else
      {
        if (publicKey.getAlgorithm().startsWith("EC")) {
          md5Hash = this.md5MessageDigest.digest();

          byte[] ecShaHash = this.shaMessageDigest.digest();

          Signature verifier = Signature.getInstance("ECDSA");
          verifier.initVerify(publicKey);
          verifier.update(ecShaHash);
          if (!verifier.verify(signature)) {
            this.handler.fireAlert(2, 51);
          }
        }
        else
        {
          this.handler.fireAlert(2, 47);
        }
      }
      break;
    // A certificate verify must come first only when the client sent a non-empty chain; a null or
    // empty chain needs none.
    case 20:  if ((!this.receivedCertVerify) && (this.clientCertificate != null) && (((X509Certificate[])this.clientCertificate).length > 0))
        this.handler.fireAlert(2, 10);

      this.handler.changeCipherSpec();

      MessageFinished finished = new MessageFinished(this.handler.getVerifyData(this.handler.isClient()));

      this.handler.write(finished);
      this.handler.flush();

      this.handler.completeHandshake();

      break;
    default:
      this.handler.fireAlert(2, 10);
    }
  }

  /**
   * Runs the signature through the no-padding RSA cipher with the public key in init mode 2 and
   * strips the PKCS#1 padding. It returns true only if the first 16 bytes match the MD5 hash and
   * the next 20 match the SHA hash.
   */
  private boolean verifyMessageRSASignature(PublicKey key, byte[] md5Hash, byte[] shaHash, byte[] signature)
    throws NoSuchAlgorithmException, InvalidKeyException
  {
    Cipher cipher;
    if (SSLSetup.getUsingJsafeJCE())
      cipher = Cipher.getInstance("RSAWithNoPad");
    else {
      cipher = Cipher.getInstance("RSA/ECB/NoPadding");
    }
    cipher.init(2, key, TLSSystem.getRandomNumberGenerator());

    byte[] decrypted = cipher.doFinal(signature, 0, signature.length);

    byte[] hashes = this.handler.removePKCS1Padding(decrypted);

    // the signed block holds the 16-byte MD5 hash followed by the 20-byte SHA-1 hash
    if ((this.handler.isEqual(hashes, 0, 16, md5Hash, 0, md5Hash.length)) && (this.handler.isEqual(hashes, 16, 20, shaHash, 0, shaHash.length)))
    {
      return true;
    }

    return false;
  }
}
