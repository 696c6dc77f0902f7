/*
 * Runs the server side of a handshake from the idle state. On a type 1 message it stores both
 * randoms and picks a protocol version, then either resumes a cached session or starts a new one.
 * A resumed session sends the server hello, changes cipher spec, writes the server finished and
 * moves to ServerStateSentFinished. A new session takes the first usable enabled suite the client
 * also offered and sends the server hello. It then sends the certificate and key-exchange messages
 * for that suite's key agreement, an optional certificate request and server hello done. The
 * greeting helpers set ServerStateSentHelloDone and pass it the private key the next step needs.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.security.cert.internal.x509.PrincipalImpl;
import com.zalmerix.tls.CertificateSupport;
import com.zalmerix.tls.TLSSystem;
import com.zalmerix.tls.ciphersuite.CipherSuite;
import com.zalmerix.tls.ciphersuite.CipherSuiteSupport;
import com.zalmerix.tls.ciphersuite.CryptoNames;
import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.ProtocolVersions;
import com.zalmerix.tls.interfaceimpl.SessionID;
import com.zalmerix.tls.interfaceimpl.TLSSessionImpl;
import com.zalmerix.tls.provider.Cipher;
import com.zalmerix.tls.provider.KeyPairGenerator;
import com.zalmerix.tls.provider.MessageDigest;
import com.zalmerix.tls.provider.Signature;
import com.zalmerix.tls.provider.spec.DHParameters;
import com.zalmerix.tls.record.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SignatureException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Vector;

import javax.security.cert.X509Certificate;

import weblogic.security.utils.SSLSetup;

/**
 * Keeps no state of its own; every value it reads or replaces, including the session, suite,
 * randoms and current state, lives on the handler.
 */
final class ServerStateNoHandshake extends HandshakeState
  implements CryptoNames
{
  ServerStateNoHandshake(HandshakeHandler handler)
  {
    super(handler);
  }

  /**
   * Type 1 runs the whole server reply, type 0 is ignored and any other type makes the handler
   * fire an alert.
   */
  void handle(HandshakeMessage message)
    throws IOException, NoSuchAlgorithmException, InvalidKeyException, SignatureException
  {
    switch (message.getHandshakeType())
    {
    case 1:
      MessageClientHello clientHello = createClientHello(message);

      byte[] clientRandomBytes = clientHello.getRandom().getRandomBytes();

      // One server random is made per client hello; the same object goes into whichever server
      // hello is sent, and its bytes are stored on the handler for the key-exchange signatures.
      MessageRandom serverRandom = new MessageRandom();

      byte[] serverRandomBytes = serverRandom.getRandomBytes();

      this.handler.setClientRandom(clientRandomBytes);
      this.handler.setServerRandom(serverRandomBytes);

      // The version must be set on the handler before any server hello is built, because
      // sendServerHello reads it from the handler rather than from the session.
      ProtocolVersion version = chooseProtocolVersion(clientHello);

      this.handler.setProtocolVersion(version);

      // When resumption succeeds, the reply, the cipher change and the finished message are
      // already written and the state is replaced, so nothing more happens here.
      if (resumeSession(clientHello, version, serverRandom))
        return;

      TLSSessionImpl pendingSession = this.handler.getPendingSession();

      // A new session keeps the pending session's peer ID and cache setting but gets a fresh
      // random session ID in the handler's session database.
      TLSSessionImpl session = new TLSSessionImpl(pendingSession.getPeerID(), this.handler.getSessionDB(), new SessionID(TLSSystem.getRandomNumberGenerator()));

      // Throws NoSuchAlgorithmException when nothing matches, which happens before any server
      // message for a new session is written.
      CipherSuite suite = matchCipherSuites(clientHello.getCipherSuites());

      session.setCacheOn(pendingSession.getCacheOn());

      sendServerHello(session, suite, serverRandom);

      int keyAgreement = suite.getKeyAgreementAlgorithm();

      // The greeting helpers below read the randoms from the handler and install the next state.
      this.handler.setPendingCipherSuite(suite);
      this.handler.setPendingSession(session);

      // Key agreements 1 to 4 take the DH path, 5 the ECDSA path and 6 to 8 the RSA path; any
      // other value writes no certificate and sets no new state.
      if ((keyAgreement == 2) || (keyAgreement == 3) || (keyAgreement == 4) || (keyAgreement == 1))
        doDHServerGreetings(keyAgreement);
      else if (keyAgreement == 5)
        doECDSAServerGreetings();
      else if ((keyAgreement == 6) || (keyAgreement == 7) || (keyAgreement == 8))
        doRSAServerGreetings(keyAgreement);

      // anonymous key agreement (1) never requests a client certificate
      if ((this.handler.getNeedClientAuth()) && (keyAgreement != 1))
      {
        // Certificate types are gathered in a fixed order, only for algorithms reported available;
        // with all three available the list is {1, 2, 5}, with only RSA and ECDSA it is {1, 5}.
        int certTypeCount = 0;
        byte[] availableCertTypes = new byte[3];

        if (CipherSuiteSupport.isCryptoAlgAvail("RSA_SIGNATURE"))
          availableCertTypes[(certTypeCount++)] = 1;

        if (CipherSuiteSupport.isCryptoAlgAvail("SHA1withDSA"))
          availableCertTypes[(certTypeCount++)] = 2;

        if (CipherSuiteSupport.isCryptoAlgAvail("ECDSA"))
          availableCertTypes[(certTypeCount++)] = 5;

        byte[] certTypes = new byte[certTypeCount];

        System.arraycopy(availableCertTypes, 0, certTypes, 0, certTypeCount);

        // Every trusted certificate's subject name is offered as an acceptable authority, in the
        // order the trust store returns them.
        X509Certificate[] trustedCertificates = this.handler.getCertificateSupport().getTrustedCertificates();

        Vector authorities = new Vector();

        for (int index = 0; index < trustedCertificates.length; index++) {
          authorities.addElement(trustedCertificates[index].getSubjectDN());
        }
        PrincipalImpl[] authorityNames = new PrincipalImpl[authorities.size()];

        // copyInto needs each subject name to be a PrincipalImpl; any other type throws
        // ArrayStoreException.
        authorities.copyInto(authorityNames);

        MessageCertificateRequest certificateRequest = new MessageCertificateRequest(authorityNames, certTypes);

        this.handler.write(certificateRequest);
      }
      // The next state was already set by a greeting helper, so this only ends the server's flight
      // and flushes everything buffered.
      this.handler.write(new MessageServerHelloDone());
      this.handler.flush();

      break;
    // Accepted and ignored, leaving the state unchanged.
    case 0:
      break;
    default:
      this.handler.fireAlert(2, 10);
    }
  }

  /**
   * Resumes only if the client's session ID is in the session database, that session's suite is
   * still enabled, and its version equals the version just chosen. Otherwise it returns false and
   * a full handshake follows. The master secret comes from the cached session, so no certificate
   * or key-exchange messages are sent.
   */
  private boolean resumeSession(MessageClientHello clientHello, ProtocolVersion version, MessageRandom serverRandom)
    throws IOException
  {
    TLSSessionImpl session = (TLSSessionImpl)this.handler.getSessionDB().get(clientHello.getSessionID());

    Object unused = null;

    if (session != null)
    {
      CipherSuite cipher = session.getCipher();

      CipherSuite[] enabledSuites = this.handler.getEnabledCipherSuites();

      int cipherEnabled = 0;

      for (int index = 0; index < enabledSuites.length; index++) {
        if (enabledSuites[index].equals(cipher))
          cipherEnabled = 1;
      }
      int versionMatches = 0;

      if (session.getProtocolVersion().equals(version))
        versionMatches = 1;

      if ((cipherEnabled != 0) && (versionMatches != 0))
      {
        // When client authentication is required, the cached peer chain is checked again against
        // the current trust settings.
        if ((this.handler.getNeedClientAuth()) && (!this.handler.getCertificateSupport().isClientTrusted(session.getPeerCertChain(), cipher.getDescription(), this.handler.getProtocolVersion())))
        {
          this.handler.fireAlert(2, 42);
        }

        this.handler.setPendingSession(session);
        this.handler.setPendingCipherSuite(cipher);

        // The cached master secret is installed before security parameters are generated and
        // before the cipher spec changes.
        this.handler.setMasterSecret(session.getMasterSecret());

        this.handler.generateSecurityParameters();

        sendServerHello(session, cipher, serverRandom);

        this.handler.changeCipherSpec();

        // In a resumed handshake the server sends its finished first and then waits for the
        // client's in ServerStateSentFinished.
        MessageFinished finished = new MessageFinished(this.handler.getVerifyData(false));

        this.handler.write(finished);
        this.handler.flush();

        this.handler.setState(new ServerStateSentFinished(this.handler));

        return true;
      }

      return false;
    }

    return false;
  }

  /**
   * Sends the ECDSA certificate chain and hands its private key to the next state; no server key
   * exchange is written.
   */
  private void doECDSAServerGreetings()
    throws IOException
  {
    CertificateSupport certificateSupport = this.handler.getCertificateSupport();
    X509Certificate[] authChain = certificateSupport.getAuthChain("ECDSA", 0);

    PrivateKey privateKey = certificateSupport.getPrivateKey(authChain[0]);

    MessageCertificate certificate = new MessageCertificate(authChain);

    this.handler.write(certificate);

    this.handler.setState(new ServerStateSentHelloDone(this.handler, privateKey));
  }

  /**
   * Non-anonymous modes send the DSA certificate chain and sign the client random, server random
   * and encoded DH public key. Mode 1 sends no certificate and an empty signature. The DH private
   * key, not the certificate key, goes to ServerStateSentHelloDone.
   */
  private void doDHServerGreetings(int keyAgreement)
    throws IOException, NoSuchAlgorithmException, InvalidKeyException, SignatureException
  {
    CertificateSupport certificateSupport = this.handler.getCertificateSupport();

    PrivateKey signingKey = null;
    if (keyAgreement != 1)
    {
      X509Certificate[] authChain = certificateSupport.getAuthChain("SHA1withDSA", 0);

      signingKey = certificateSupport.getPrivateKey(authChain[0]);

      MessageCertificate certificate = new MessageCertificate(authChain);

      this.handler.write(certificate);
    }

    DHParameters parameters = new DHParameters();

    // Mode 3 builds its key pair from 512-bit parameters; the other modes use the default
    // DHParameters.
    if (keyAgreement == 3)
      parameters = new DHParameters(512);

    KeyPairGenerator generator = KeyPairGenerator.getInstance("DiffieHellman");
    generator.initialize(parameters, TLSSystem.getRandomNumberGenerator());

    KeyPair keyPair = generator.genKeyPair();

    PrivateKey dhPrivateKey = keyPair.getPrivate();
    byte[] dhPublicKey = keyPair.getPublic().getEncoded();

    byte[] signature = new byte[0];

    if (keyAgreement != 1)
    {
      String keyAlgorithm = signingKey.getAlgorithm();

      String signatureAlgorithm = keyAlgorithm;

      // Any key algorithm name containing DSA is signed as SHA1withDSA; other names are passed to
      // Signature.getInstance unchanged.
      if (keyAlgorithm.indexOf("DSA") >= 0) {
        signatureAlgorithm = "SHA1withDSA";
      }
      Signature signer = Signature.getInstance(signatureAlgorithm);

      signer.initSign(signingKey, TLSSystem.getRandomNumberGenerator());

      signer.update(this.handler.getClientRandom());
      signer.update(this.handler.getServerRandom());
      signer.update(dhPublicKey);

      ByteArrayOutputStream signatureStream = new ByteArrayOutputStream();

      // Only signed modes reach this point; in anonymous mode the signature stays a zero-length
      // array.
      Util.writeBytesLength16(signer.sign(), signatureStream);

      signature = signatureStream.toByteArray();
    }

    MessageServerKeyExchangeDH keyExchange = new MessageServerKeyExchangeDH(dhPublicKey, signature);

    this.handler.write(keyExchange);

    this.handler.setState(new ServerStateSentHelloDone(this.handler, dhPrivateKey));
  }

  /**
   * Sends the RSA certificate chain. For mode 6 the certificate's private key goes to the next
   * state, while the export modes may swap in a shorter temporary key. For example, a 2048-bit
   * certificate in mode 7 gets a 512-bit key on either branch, and a 768-bit one only when JCE is
   * not in use.
   */
  private void doRSAServerGreetings(int keyAgreement)
    throws IOException, NoSuchAlgorithmException, InvalidKeyException, SignatureException
  {
    CertificateSupport certificateSupport = this.handler.getCertificateSupport();
    X509Certificate[] authChain = certificateSupport.getAuthChain("RSA", 0);
    PrivateKey privateKey = certificateSupport.getPrivateKey(authChain[0]);
    MessageCertificate certificate = new MessageCertificate(authChain);

    this.handler.write(certificate);

    // export suites may need a temporary, shorter RSA key signed with the certificate key
    if ((keyAgreement == 7) || (keyAgreement == 8)) {
      PrivateKey certificateKey = privateKey;
      KeyPair exportKeyPair = null;
      int bitLength = ((RSAPublicKey)authChain[0].getPublicKey()).getModulus().bitLength();
      // Mode 8 switches to a 1024-bit key only above 1024 bits. Mode 7 switches to 512 bits above
      // 1024 bits under JCE, and above 512 bits otherwise.
      if ((bitLength > 1024) && (keyAgreement == 8))
        exportKeyPair = certificateSupport.getRSAExportKey(1024);
      else if ((SSLSetup.getUsingJCE()) && (bitLength > 1024) && (keyAgreement == 7))
        exportKeyPair = certificateSupport.getRSAExportKey(512);
      else if ((!SSLSetup.getUsingJCE()) && (bitLength > 512) && (keyAgreement == 7)) {
        exportKeyPair = certificateSupport.getRSAExportKey(512);
      }

      // With a temporary key, its modulus and exponent are sent as unsigned integers signed by the
      // certificate key, and the temporary private key is the one handed to the next state.
      if (exportKeyPair != null) {
        privateKey = exportKeyPair.getPrivate();

        ByteArrayOutputStream paramsStream = new ByteArrayOutputStream();

        RSAPublicKey exportPublicKey = (RSAPublicKey)exportKeyPair.getPublic();
        Util.writeBytesLength16(Util.toUnsignedInteger(exportPublicKey.getModulus()), paramsStream);

        Util.writeBytesLength16(Util.toUnsignedInteger(exportPublicKey.getPublicExponent()), paramsStream);

        byte[] params = paramsStream.toByteArray();

        byte[] signature = signKeyExchangeData(certificateKey, this.handler.getClientRandom(), this.handler.getServerRandom(), params);

        ByteArrayOutputStream signatureStream = new ByteArrayOutputStream();

        Util.writeBytesLength16(signature, signatureStream);

        byte[] signatureBytes = signatureStream.toByteArray();

        MessageServerKeyExchangeRSA keyExchange = new MessageServerKeyExchangeRSA(params, signatureBytes);

        this.handler.write(keyExchange);
      }

    }

    this.handler.setState(new ServerStateSentHelloDone(this.handler, privateKey));
  }

  /**
   * Concatenates the MD5 and SHA hashes of the randoms plus params, MD5 first. The handler pads
   * them to the modulus length in bytes, and the result goes through the RSA cipher with the
   * private key in init mode 1.
   */
  private byte[] signKeyExchangeData(PrivateKey key, byte[] clientRandom, byte[] serverRandom, byte[] params)
    throws NoSuchAlgorithmException, InvalidKeyException
  {
    byte[] md5Hash = hashRandomAndParams("MD5", clientRandom, serverRandom, params);

    byte[] shaHash = hashRandomAndParams("SHA", clientRandom, serverRandom, params);

    byte[] hashes = new byte[md5Hash.length + shaHash.length];

    System.arraycopy(md5Hash, 0, hashes, 0, md5Hash.length);

    System.arraycopy(shaHash, 0, hashes, md5Hash.length, shaHash.length);

    // Rounds the bit length up to whole bytes, for example (1023 + 7) / 8 = 128 and (1024 + 7) / 8
    // = 128.
    int modulusLength = (((RSAPrivateKey)key).getModulus().bitLength() + 7) / 8;

    byte[] padded = this.handler.addPKCS1Padding(modulusLength, hashes);

    Cipher cipher;
    // Under Jsafe JCE the plain RSA transformation is requested; otherwise an explicit no-padding
    // one is used, since the padding was already added above.
    if (SSLSetup.getUsingJsafeJCE())
      cipher = Cipher.getInstance("RSA");
    else {
      cipher = Cipher.getInstance("RSA/ECB/NoPadding");
    }
    cipher.init(1, key, TLSSystem.getRandomNumberGenerator());

    return cipher.doFinal(padded, 0, padded.length);
  }

  /**
   * Hashes client random, server random and params in that order; the verifier must use the same
   * order.
   */
  private byte[] hashRandomAndParams(String algorithm, byte[] clientRandom, byte[] serverRandom, byte[] params)
    throws NoSuchAlgorithmException
  {
    MessageDigest digest = MessageDigest.getInstance(algorithm);

    digest.update(clientRandom);
    digest.update(serverRandom);
    digest.update(params);

    return digest.digest();
  }

  private void sendServerHello(TLSSessionImpl session, CipherSuite suite, MessageRandom serverRandom)
    throws IOException
  {
    MessageServerHello serverHello = new MessageServerHello(session.getSessionID(), suite.getTag(), serverRandom, this.handler.getProtocolVersion());

    this.handler.write(serverHello);
  }

  /**
   * Converts a version-2 hello to the TLS form; any other message is cast directly and must
   * already be a MessageClientHello.
   */
  private MessageClientHello createClientHello(HandshakeMessage message)
    throws IOException
  {
    Object clientHello = null;

    if ((message instanceof MessageClientHelloVersion2))
    {
      clientHello = ((MessageClientHelloVersion2)message).createTLSClientHello();

      if (clientHello.equals(ProtocolVersions.SSL20))
        return null;
    }
    else
    {
      clientHello = (MessageClientHello)message;
    }
    return (MessageClientHello)clientHello;
  }

  /**
   * A client asking for SSL 3.0 is accepted when the configured hello protocol is SSL 3.0, TLS 1.0
   * marked roll-back, or SSL 2.0 marked roll-forward. A client asking for TLS 1.0 is accepted when
   * the configured protocol is TLS 1.0, or SSL 2.0 or 3.0 marked roll-forward. A TLS 1.0 client
   * flagged roll-back falls back to a configured SSL 3.0. Any other pairing fires an alert and
   * returns null.
   */
  private ProtocolVersion chooseProtocolVersion(MessageClientHello clientHello)
    throws IOException
  {
    ProtocolVersion helloProtocol = this.handler.getHelloProtocol();

    ProtocolVersion clientVersion = clientHello.getProtocolVersion();
    if ((clientVersion.equals(ProtocolVersions.SSL30)) && ((helloProtocol.equals(ProtocolVersions.SSL30)) || ((helloProtocol.equals(ProtocolVersions.TLS10)) && (helloProtocol.isRollBack())) || ((helloProtocol.equals(ProtocolVersions.SSL20)) && (helloProtocol.isRollForward()))))
    {
      return clientVersion;
    }

    if ((clientVersion.equals(ProtocolVersions.TLS10)) && ((helloProtocol.equals(ProtocolVersions.TLS10)) || ((helloProtocol.equals(ProtocolVersions.SSL20)) && (helloProtocol.isRollForward())) || ((helloProtocol.equals(ProtocolVersions.SSL30)) && (helloProtocol.isRollForward()))))
    {
      return clientVersion;
    }

    if ((clientVersion.equals(ProtocolVersions.TLS10)) && (clientVersion.isRollBack()) && (helloProtocol.equals(ProtocolVersions.SSL30)))
    {
      return helloProtocol;
    }

    this.handler.fireAlert(2, 70);

    return null;
  }

  /**
   * The server's enabled order wins. For example, with enabled [A, B] and offered [B, A], A is
   * chosen if it has a certificate chain for its type or is anonymous. If no usable enabled suite
   * appears in the client's list, it throws.
   */
  private CipherSuite matchCipherSuites(CipherSuite[] offeredSuites)
    throws NoSuchAlgorithmException
  {
    CipherSuite[] enabledSuites = this.handler.getEnabledCipherSuites();
    CertificateSupport certificateSupport = this.handler.getCertificateSupport();

    for (int i = 0; i < enabledSuites.length; i++)
    {
      int usable = (certificateSupport.getAuthChain(enabledSuites[i].getCertificateType(), 0) != null) || (enabledSuites[i].getCertificateType().equals("Anonymous")) ? 1 : 0;

      if (usable != 0)
        for (int k = 0; k < offeredSuites.length; k++) {
          if (enabledSuites[i].equals(offeredSuites[k]))
            return enabledSuites[i];
        }
    }
    throw new NoSuchAlgorithmException();
  }
}
