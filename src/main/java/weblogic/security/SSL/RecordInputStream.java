package weblogic.security.SSL;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The bytes of one content type (change cipher spec, alert, handshake or application data) of
 * an SSL socket. When it runs dry it reads records from the socket; records of the other types
 * go to their streams, alerts are processed at once and a handshake arriving among the data
 * (a renegotiation) is processed before the data is read on.
 */
final class RecordInputStream extends InputStream {

    private final SSLSocket socket;
    private final int type;
    private byte[] buf = new byte[0];
    private int pos;

    RecordInputStream(SSLSocket socket, int type) {
        this.socket = socket;
        this.type = type;
    }

    /** Queues a record's fragment. */
    synchronized void addData(byte[] data) {
        int left = buf.length - pos;
        byte[] b = new byte[left + data.length];
        System.arraycopy(buf, pos, b, 0, left);
        System.arraycopy(data, 0, b, left, data.length);
        buf = b;
        pos = 0;
    }

    /** Reads records until some bytes of this type are queued. */
    void getData() throws IOException {
        while (availableNoRead() == 0) {
            if (socket.state.closed) {
                throw new EOFException("SSL connection closed");
            }
            SSLPlaintext r = socket.getRecord();
            int t = r.type.type;
            if (t == type) {
                addData(r.fragment);
            } else if (t == ContentType.alertMsg) {
                socket.alertStream.addData(r.fragment);
                socket.processAlerts();
            } else if (t == ContentType.handshakeMsg) {
                socket.handshakeStream.addData(r.fragment);
                if (type == ContentType.data) socket.processHandshakes();
            } else if (t == ContentType.changeCipherSpec) {
                socket.ccsStream.addData(r.fragment);
            } else if (t == ContentType.data) {
                socket.dataStream.addData(r.fragment);
            } else {
                throw new IOException("Unknown record type " + t);
            }
        }
    }

    /** The bytes queued, without reading the socket. */
    synchronized int availableNoRead() {
        return buf.length - pos;
    }

    public int available() throws IOException {
        return availableNoRead();
    }

    public int read() throws IOException {
        byte[] b = new byte[1];
        return read(b, 0, 1) == -1 ? -1 : b[0] & 0xff;
    }

    public int read(byte[] b, int off, int len) throws IOException {
        if (len == 0) return 0;
        if (availableNoRead() == 0) {
            try {
                getData();
            } catch (EOFException e) {
                if (type == ContentType.data) return -1;
                throw e;
            }
        }
        synchronized (this) {
            int n = Math.min(len, buf.length - pos);
            System.arraycopy(buf, pos, b, off, n);
            pos += n;
            return n;
        }
    }

    public void close() throws IOException {
        socket.close();
    }
}
