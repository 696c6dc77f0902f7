package weblogic.security.service;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.PrivateKey;

import javax.security.cert.X509Certificate;

import weblogic.management.Admin;
import weblogic.management.configuration.SSLMBean;
import weblogic.security.utils.SSLContextWrapper;

/**
 * Security service that reads the server's SSL identity (its private key and certificate) and
 * the CAs it trusts from the files that the server's SSL configuration names, through the TLS
 * engine's readers.
 */
public class SSLManager implements SecurityService {

    private final String realmName;
    private SSLMBean ssl;

    public SSLManager(String realmName) {
        this.realmName = realmName;
    }

    public void initialize() {
        ssl = Admin.getInstance().getLocalServer().getSSL();
    }

    private InputStream open(String file) throws KeyManagementException {
        if (ssl == null || file == null) {
            throw new KeyManagementException("No SSL file configured for realm " + realmName);
        }
        try {
            return new FileInputStream(file);
        } catch (IOException e) {
            throw new KeyManagementException("Cannot open " + file + ": " + e);
        }
    }

    public PrivateKey getServerPrivateKey(SSLContextWrapper ctx) throws KeyManagementException {
        InputStream in = open(ssl == null ? null : ssl.getServerKeyFileName());
        try {
            String pass = ssl.getServerPrivateKeyPassPhrase();
            return ctx.inputPrivateKey(in, pass == null ? null : pass.toCharArray());
        } finally {
            close(in);
        }
    }

    public X509Certificate[] getServerCertificate(SSLContextWrapper ctx) throws KeyManagementException {
        InputStream in = open(ssl == null ? null : ssl.getServerCertificateFileName());
        try {
            return ctx.inputCertChain(in);
        } finally {
            close(in);
        }
    }

    /** The CAs of the configured trusted CA file; none when no file is configured or it cannot be read. */
    public X509Certificate[] getTrustedCAs(SSLContextWrapper ctx) {
        if (ssl == null || ssl.getTrustedCAFileName() == null) return new X509Certificate[0];
        try {
            InputStream in = open(ssl.getTrustedCAFileName());
            try {
                return ctx.inputCertChain(in);
            } finally {
                close(in);
            }
        } catch (KeyManagementException e) {
            return new X509Certificate[0];
        }
    }

    private static void close(InputStream in) {
        try {
            in.close();
        } catch (IOException e) {
        }
    }

    public void start() {
    }

    public void suspend() {
    }

    public void shutdown() {
        ssl = null;
    }
}
