package weblogic.security.SSL;

import java.io.IOException;
import java.io.OutputStream;

/** Writes application data to an SSL socket, a record for each write of up to 16K. */
final class SSLSocketOutputStream extends OutputStream {

    private final SSLSocket socket;

    SSLSocketOutputStream(SSLSocket socket) {
        this.socket = socket;
    }

    public void write(int b) throws IOException {
        socket.sendData(new byte[] {(byte) b});
    }

    public void write(byte[] b, int off, int len) throws IOException {
        while (len > 0) {
            int n = Math.min(len, SSLPlaintext.MAX_FRAGMENT);
            socket.sendData(b, off, n);
            off += n;
            len -= n;
        }
    }

    public void close() throws IOException {
        socket.close();
    }
}
