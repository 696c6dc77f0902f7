package weblogic.security.SSL;

import java.io.InputStream;
import java.security.PrivateKey;

import javax.security.cert.X509Certificate;

/**
 * The SSL settings of a client's outgoing connections: its identity (either old style, a stream
 * of its PEM key followed by streams of its certificates, or new style, certificates and a key),
 * how it trusts the server and how it checks the server's name.
 */
public class SSLClientInfo implements java.io.Serializable {

    private transient InputStream[] sslClientCertificate;
    private String sslClientKeyPassword;
    private X509Certificate[] clientLocalIdentityCert;
    private transient PrivateKey clientLocalIdentityKey;
    private transient TrustManager trustManager;
    private transient javax.net.ssl.X509TrustManager trustManagerJSSE;
    private byte[][] rootCAfingerprints;
    private String expectedName;
    private transient HostnameVerifier hostnameVerifier;
    private transient javax.net.ssl.HostnameVerifier hostnameVerifierJSSE;
    private transient SessionID sessionID;
    private transient SessionParams sessionParams;

    public InputStream[] getSSLClientCertificate() {
        return sslClientCertificate;
    }

    public void setSSLClientCertificate(InputStream[] keyAndCertificates) {
        sslClientCertificate = keyAndCertificates;
    }

    public String getSSLClientKeyPassword() {
        return sslClientKeyPassword;
    }

    public void setSSLClientKeyPassword(String password) {
        sslClientKeyPassword = password;
    }

    public X509Certificate[] getClientLocalIdentityCert() {
        return clientLocalIdentityCert;
    }

    public PrivateKey getClientLocalIdentityKey() {
        return clientLocalIdentityKey;
    }

    public void loadLocalIdentity(X509Certificate[] certificates, PrivateKey key) {
        clientLocalIdentityCert = certificates;
        clientLocalIdentityKey = key;
    }

    public TrustManager getTrustManager() {
        return trustManager;
    }

    public void setTrustManager(TrustManager tm) {
        trustManager = tm;
    }

    public javax.net.ssl.X509TrustManager getTrustManagerJSSE() {
        return trustManagerJSSE;
    }

    public void setTrustManagerJSSE(javax.net.ssl.X509TrustManager tm) {
        trustManagerJSSE = tm;
    }

    public byte[][] getRootCAfingerprints() {
        return rootCAfingerprints;
    }

    public void setRootCAfingerprints(byte[][] fingerprints) {
        rootCAfingerprints = fingerprints;
    }

    public String getExpectedName() {
        return expectedName;
    }

    public void setExpectedName(String name) {
        expectedName = name;
    }

    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    public void setHostnameVerifier(HostnameVerifier v) {
        hostnameVerifier = v;
    }

    public javax.net.ssl.HostnameVerifier getHostnameVerifierJSSE() {
        return hostnameVerifierJSSE;
    }

    public void setHostnameVerifierJSSE(javax.net.ssl.HostnameVerifier v) {
        hostnameVerifierJSSE = v;
    }

    /** The SSL session last made by this client, offered for resumption on its next connection. */
    public SessionID getSessionID() {
        return sessionID;
    }

    public void setSessionID(SessionID id) {
        sessionID = id;
    }

    public SessionParams getSessionParams() {
        return sessionParams;
    }

    public void setSessionParams(SessionParams params) {
        sessionParams = params;
    }
}
