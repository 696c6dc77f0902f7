package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.Utils;

/** HelloRequest - the server's empty request for a new handshake. */
final class HelloRequest extends HandshakeMessage {

    public void input(InputStream is) throws IOException {
        Utils.input24bit(is);
    }

    public int length() {
        return 3;
    }

    public void output(OutputStream os) throws IOException {
        Utils.output24bit(0, os);
    }

    public String toString() {
        return "HelloRequest";
    }
}
