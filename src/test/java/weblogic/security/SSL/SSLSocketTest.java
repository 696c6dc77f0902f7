package weblogic.security.SSL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.Base64;

import org.junit.Test;

import weblogic.security.X509;

/**
 * The SSL 3.0 engine on loopback: a client SSLSocket and a server SSLSocket with a certificate
 * and RSA key made for the test. Without a licence (the licence library refuses) SSLParams keeps
 * the export cipher suites.
 */
public class SSLSocketTest {

    /** PKCS#12 store (password "password") with key "k": 1024-bit RSA, self-signed CN=localhost. */
    private static final String STORE =
        "MIIGmgIBAzCCBkQGCSqGSIb3DQEHAaCCBjUEggYxMIIGLTCCA1QGCSqGSIb3DQEHAaCCA0UEggNBMIIDPTCCAzkGCyqGSIb3"
        + "DQEMCgECoIIC8DCCAuwwZgYJKoZIhvcNAQUNMFkwOAYJKoZIhvcNAQUMMCsEFKFh+GRqY3BsV2W28L5OT1NOLUamAgInEAIB"
        + "IDAMBggqhkiG9w0CCQUAMB0GCWCGSAFlAwQBKgQQFmAsdb7gLYrc757IHirScQSCAoAt8BY0B5Hj6PQtq2SB7qVSOsfjOZug"
        + "fHJ2KwmSeVsM8Hnn3kJhmUgzjbcrcDjI/OCI8uwSz2gHPAci0u3++cWFwsQNO8BPNJfxWhREwo+HdT+Au9EyLkKg1OGrXb9f"
        + "apJ1IsB1FPfIVXa4SVh6vgsNDfYE2H8+T0G04FaOVyp03lXbn1Fzfqu+mG/ZHC/CnpmHw07EV54q4FRg6Du1+kcTDW4FZMti"
        + "BoZL6z7DusFe8ayiazGQbv0DDlwUCwYHbDjstqU9WmwwoWVNLpbcD5VV2hAGhshJVNQjsQSfAEIjafR10BZSw0zXFx1KfIIZ"
        + "XBcWeDi7pofJifbl8EJlOnwYls1woa8Cgitpnkr0yFtp4+69s0oPa16OJjDgqbvoYfw2TwmnygF3tRU+0UzXFnw2gnonZXAQ"
        + "I78tIeAVA+eUY5c1D7TUJ94ZyHjv0A0JW7L2QT9T7a30mc4NvW7AXwjI722Q8Pnubg33gmttKTn0iZWJOcy+QVTqKee73lbO"
        + "mPjuU68DyTFPR44UPieN8oO27UoWiezewbDwU7m3FIk3/3h9iOrLiaCtptclrfiDzhN3E4TAJF7BhO1WETW2pjrmBSKHb3JL"
        + "AS3IipKnmwLQjw+O2y8tUAe7+dPdqSmWzeHUEbWk14e5CTelXfqdy8ud3yLMfuyhfNMtAoSpkryl1Bw2Y1j/5JdlaUbgoTpd"
        + "oxqfyAWShNWEZ4lE6aIoOz7fXsfcsyv2Ee7eqvGmJsyJaGLejohTzmPULjZzYN98pPYsKfEaPBMJdXz5HMJ4RqC2eA53U10k"
        + "J9XEcJIMje83MHkwYnHd9qdnAzb/3FEk0AGm9crtDYCU5n86bKDP55moMTYwEQYJKoZIhvcNAQkUMQQeAgBrMCEGCSqGSIb3"
        + "DQEJFTEUBBJUaW1lIDE3OTcwOTY0MTc4OTYwggLRBgkqhkiG9w0BBwagggLCMIICvgIBADCCArcGCSqGSIb3DQEHATBmBgkq"
        + "hkiG9w0BBQ0wWTA4BgkqhkiG9w0BBQwwKwQURX+OnaCDOEt2eGMfDzy393tW9r0CAicQAgEgMAwGCCqGSIb3DQIJBQAwHQYJ"
        + "YIZIAWUDBAEqBBD606Kxthe4dLjg7iVhxwAngIICQFkQxwYVqlLeOZx+Llmb041134zB+Z+pHOuTgSdBloKMcESDx/E20ZuI"
        + "hgkUf0hHK5wDQBMTCmHQn6A/7PQVRQhFHQnw6ZT74+u1+YZYz4fPAgxMdeEUHxb7w2+p4XSyqRDMbZIu5gK4QVVwhwcHceaY"
        + "o9tJg1sRGvco7vzFFgWV5zlSxDAstBql59k/SNhypIm/9HCoy8fwALDiDBC18alc0sg72iloYDuI2lUHJIpNAG6qwbd6AJjV"
        + "8vKzO/mqfWzMs9U+OCTQZ/b/oUp75q0kDNIQTVY3v6PcTCE1aTjOAcM+3r2KTZ1ofGxBAmp7/lurCm9t5hnWYXcu5yYJqdKD"
        + "cCCxxkwOdR8yxGXDwy08dogGSaJac71YgCsv074KQkeZF5uIiXAourAT28uisCBNbzps0vGqJ4sYO+jgBlu+mimZsBqh2KBW"
        + "YOQG6kfazbGwPDByp4sC+eRIpjbUq8E99LvvntEdIhWLASp7H4q84cCfuiyWwEeGAdddrGIlECiOM0CYkwkypTMhf5KxtDmt"
        + "1l1iAlaT6/l4QCd9ZGNst5hBEaVXkFCXDby777UKaPNeYo3X6idByuUwZQQx6R0xI7ypk03y6NOzfk/+XRs5r8+JNyy45UZ0"
        + "EIrqXTUfmIceZU0qrXsTQmZSG4i9nmqpRBAsrm4FxyPWtejLrjZqR4uhLD2gr/E4vEislS2zmFXUyMxNYtanQ+HWuAbUirhg"
        + "Pzl6brvFFWMNDN/8cVryj615R+qDBN0GoeTW2m21lTBNMDEwDQYJYIZIAWUDBAIBBQAEIIjvlnUpZhveb8DOtxjeJnrlTV6Q"
        + "nIhtsziLBJlotJ2FBBQmopP/gIGpza86U5gXrfBCoPwigAICJxA=";

    private static SSLCertificate serverIdentity() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(new ByteArrayInputStream(Base64.getDecoder().decode(STORE)), "password".toCharArray());
        SSLCertificate cert = new SSLCertificate();
        cert.privateKey = ks.getKey("k", "password".toCharArray());
        X509 x = new X509();
        x.input(new ByteArrayInputStream(ks.getCertificate("k").getEncoded()));
        cert.certificateList.addElement(x);
        return cert;
    }

    /** Accepts one connection and echoes its first line; what went wrong ends in failure[0]. */
    private static Thread echoServer(final ServerSocket ss, final SSLCertificate cert,
                                     final Throwable[] failure) {
        Thread t = new Thread() {
            public void run() {
                try {
                    Socket s = ss.accept();
                    SSLParams sp = new SSLParams();
                    sp.setServerCert(cert);
                    SSLSocket ssl = new SSLSocket(s, sp);
                    try {
                        BufferedReader r = new BufferedReader(new InputStreamReader(ssl.getInputStream()));
                        String line = r.readLine();
                        OutputStream o = ssl.getOutputStream();
                        o.write(("echo: " + line + "\n").getBytes());
                    } finally {
                        s.close();
                    }
                } catch (Throwable e) {
                    failure[0] = e;
                }
            }
        };
        t.start();
        return t;
    }

    private static String exchange(short suite, Throwable[] serverFailure) throws Exception {
        ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        try {
            Thread t = echoServer(ss, serverIdentity(), serverFailure);
            try {
                SSLParams cp = new SSLParams();
                cp.setClientCipherSuites(new short[] {suite});
                SSLSocket c = new SSLSocket("localhost", ss.getLocalPort(), cp);
                assertEquals(suite, c.state.currentCS.cipherSuite);
                c.getOutputStream().write("hello over ssl\n".getBytes());
                String answer = new BufferedReader(new InputStreamReader(c.getInputStream())).readLine();
                c.close();
                return answer;
            } finally {
                t.join(20000);
            }
        } finally {
            ss.close();
        }
    }

    /** Copies in to out until either ends, then closes out. */
    private static void pump(final InputStream in, final Socket out) {
        new Thread() {
            public void run() {
                try {
                    byte[] b = new byte[4096];
                    for (int n; (n = in.read(b)) > 0; ) out.getOutputStream().write(b, 0, n);
                } catch (IOException e) {
                } finally {
                    try { out.close(); } catch (IOException e) { }
                }
            }
        }.start();
    }

    /**
     * An HTTP proxy that answers one CONNECT with 200 and then tunnels to the port on loopback;
     * the request's header lines end in request.
     */
    private static void tunnel(final ServerSocket ps, final int port, final StringBuffer request) {
        new Thread() {
            public void run() {
                try {
                    Socket s = ps.accept();
                    InputStream in = s.getInputStream();
                    while (!request.toString().endsWith("\r\n\r\n")) {
                        int c = in.read();
                        if (c < 0) throw new IOException("request ended early: " + request);
                        request.append((char) c);
                    }
                    s.getOutputStream().write("HTTP/1.0 200 Connection established\r\n\r\n".getBytes());
                    Socket t = new Socket(InetAddress.getLoopbackAddress(), port);
                    pump(in, t);
                    pump(t.getInputStream(), s);
                } catch (IOException e) {
                    request.append(e);
                }
            }
        }.start();
    }

    @Test
    public void handshakeAndDataOnLoopback() throws Exception {
        Throwable[] failure = new Throwable[1];
        // RC4 with MD5 MACs, DES in CBC mode with SHA MACs; the exportable suites make the server
        // send a temporary 512-bit RSA key in a signed ServerKeyExchange, its own key being longer
        short[] suites = {SSLParams.SSL_RSA_EXPORT_WITH_RC4_40_MD5, SSLParams.SSL_RSA_WITH_DES_CBC_SHA,
                          SSLParams.SSL_RSA_EXPORT_WITH_DES_40_CBC_SHA};
        for (int i = 0; i < suites.length; i++) {
            assertEquals("echo: hello over ssl", exchange(suites[i], failure));
            assertEquals(null, failure[0]);
        }
    }

    @Test
    public void fullStrengthSuiteRefusedWithoutLicence() throws Exception {
        Throwable[] failure = new Throwable[1];
        try {
            exchange(SSLParams.SSL_RSA_WITH_RC4_128_MD5, failure);
            fail("a domestic-strength suite was agreed without an SSL licence");
        } catch (IOException expected) {
        }
        assertTrue(String.valueOf(failure[0]), failure[0] instanceof IOException);
    }

    @Test
    public void hostnameIsCheckedAgainstTargetBehindProxy() throws Exception {
        Throwable[] failure = new Throwable[1];
        ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // the proxy's address has no name of its own, so only the target matches CN=localhost
        ServerSocket ps = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.2"));
        try {
            Thread t = echoServer(ss, serverIdentity(), failure);
            StringBuffer request = new StringBuffer();
            tunnel(ps, ss.getLocalPort(), request);
            try {
                SSLParams cp = new SSLParams();
                cp.proxyHost = "127.0.0.2";
                cp.proxyPort = ps.getLocalPort();
                cp.setClientCipherSuites(new short[] {SSLParams.SSL_RSA_EXPORT_WITH_RC4_40_MD5});
                SSLSocket c = new SSLSocket("localhost", ss.getLocalPort(), cp);
                c.getOutputStream().write("hello over ssl\n".getBytes());
                String answer = new BufferedReader(new InputStreamReader(c.getInputStream())).readLine();
                c.close();
                assertEquals("echo: hello over ssl", answer);
            } finally {
                t.join(20000);
            }
            assertEquals(null, failure[0]);
            // no credentials are configured, so no Proxy-Authorization header is sent
            assertTrue(request.toString(), request.toString().startsWith("CONNECT ")
                       && request.indexOf("Proxy-Authorization") < 0);
        } finally {
            ps.close();
            ss.close();
        }
    }

    @Test
    public void acceptedSocketClosesBeforeHandshake() throws Exception {
        ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        try {
            Socket client = new Socket(InetAddress.getLoopbackAddress(), ss.getLocalPort());
            Socket s = ss.accept();
            SSLParams sp = new SSLParams();
            sp.setServerCert(serverIdentity());
            new SSLSocket(s, sp).close();
            assertTrue(s.isClosed());
            assertEquals(-1, client.getInputStream().read());
            client.close();
        } finally {
            ss.close();
        }
    }
}
