package weblogic.security.SSL;

/** What a session keeps to be resumed: its id, the peer's certificate, cipher suite and master secret. */
public final class SessionParams {

    public SessionID sessionID;
    public SSLCertificate peerCertificate;
    public short cipherSuite;
    public byte[] masterSecret;

    public String toString() {
        return "sessionID = " + sessionID + ", cipherSuite = " + cipherSuite;
    }
}
