package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.Streamable;
import weblogic.security.Utils;

/**
 * A handshake record: its message type followed by the message. Reading makes the body that the
 * type names; messages that need the connection (certificates, key exchanges, Finished) get its
 * state.
 */
final class Handshake implements Streamable {

    public static final int hello_request = 0,
                            client_hello = 1,
                            server_hello = 2,
                            certificate = 11,
                            server_key_exchange = 12,
                            certificate_request = 13,
                            server_hello_done = 14,
                            certificate_verify = 15,
                            client_key_exchange = 16,
                            finished = 20;

    /** The type of a handshake message. */
    static final class HandshakeType {
        public int type;

        HandshakeType(int type) {
            this.type = type;
        }
    }

    public HandshakeType msgType;
    public HandshakeMessage body;
    private final SSLState state;

    /** A handshake to be read by input(). */
    public Handshake(SSLState state) {
        this.state = state;
        msgType = new HandshakeType(-1);
    }

    public Handshake(int msgType, HandshakeMessage body, SSLState state) {
        this.msgType = new HandshakeType(msgType);
        this.body = body;
        this.state = state;
    }

    public void input(InputStream in) throws IOException {
        msgType = new HandshakeType(Utils.inputByte(in) & 0xff);
        switch (msgType.type) {
        case hello_request: body = new HelloRequest(); break;
        case client_hello: body = new ClientHello(); break;
        case server_hello: body = new ServerHello(); break;
        case certificate: body = new SSLCertificate(state); break;
        case server_key_exchange: body = new ServerKeyExchange(state.rng, false, state); break;
        case certificate_request: body = new CertificateRequest(); break;
        case server_hello_done: body = new ServerHelloDone(); break;
        case certificate_verify: body = new CertificateVerify(state); break;
        case client_key_exchange: body = new ClientKeyExchange(state); break;
        case finished: body = new Finished(state, !state.client); break;
        default:
            throw new IOException("Unknown handshake message type " + msgType.type);
        }
        body.input(in);
    }

    public int length() {
        return 1 + body.length();
    }

    public void output(OutputStream out) throws IOException {
        out.write(msgType.type);
        body.output(out);
    }

    public String toString() {
        return "Handshake, type = " + msgType.type + ", " + body;
    }
}
