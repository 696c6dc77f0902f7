package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.MessageDigestUtils;
import weblogic.security.Utils;

/**
 * Finished - the last handshake message of each side: the MD5 and SHA hashes of the handshake
 * that SSLState.finishHandshake() computed for the sender. Reading one checks it against the
 * hashes this side computed for the sender.
 */
final class Finished extends HandshakeMessage {

    /** The sender values mixed into the hashes: "CLNT" and "SRVR". */
    public static final int client = 0x434C4E54,
                            server = 0x53525652;

    private final SSLState state;
    private final boolean fromClient;
    public byte[] md5Hash;
    public byte[] shaHash;

    /**
     * @param state the connection
     * @param fromClient true for the client's Finished, false for the server's
     */
    public Finished(SSLState state, boolean fromClient) {
        this.state = state;
        this.fromClient = fromClient;
        md5Hash = fromClient ? state.md5HashClient : state.md5HashServer;
        shaHash = fromClient ? state.shaHashClient : state.shaHashServer;
    }

    public void input(InputStream in) throws IOException {
        Utils.input24bit(in);
        byte[] md5 = new byte[16];
        byte[] sha = new byte[20];
        Utils.inputByteArray(md5, in);
        Utils.inputByteArray(sha, in);
        byte[] expectedMd5 = fromClient ? state.md5HashClient : state.md5HashServer;
        byte[] expectedSha = fromClient ? state.shaHashClient : state.shaHashServer;
        if (!MessageDigestUtils.isEqual(md5, expectedMd5)
            || !MessageDigestUtils.isEqual(sha, expectedSha)) {
            throw new IOException("Finished message does not match the handshake");
        }
        md5Hash = md5;
        shaHash = sha;
    }

    public int length() {
        return 3 + 16 + 20;
    }

    public void output(OutputStream out) throws IOException {
        Utils.output24bit(36, out);
        out.write(md5Hash);
        out.write(shaHash);
    }

    public String toString() {
        return "Finished from " + (fromClient ? "client" : "server");
    }
}
