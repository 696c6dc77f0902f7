package weblogic.socket;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketException;

import weblogic.security.SSL.SSLSocket;
import weblogic.utils.io.Chunk;
import weblogic.utils.io.ChunkedInputStream;

/**
 * Sits between the muxer and a connection over SSL: the SSL socket reads its records from the
 * raw stream (getInputStream), and the muxer reads the connection (the delegate) through the SSL
 * socket's plain text. Until activate() the connection is not read through it.
 */
public final class SSLFilter implements MuxableSocket {

    private final RawStream raw;
    private final SSLSocket ssl;
    private MuxableSocket delegate;
    private MuxableSocket reRegisterMX = this;
    private volatile boolean activated;

    public SSLFilter(InputStream raw, SSLSocket ssl) {
        this.raw = new RawStream(raw);
        this.ssl = ssl;
    }

    /**
     * The raw stream the SSL records are read from; the SSL socket peeks at a record's header in
     * it and asks how much of the record has come.
     */
    public ChunkedInputStream getInputStream() {
        return raw;
    }

    public void setDelegate(MuxableSocket delegate) {
        this.delegate = delegate;
    }

    public MuxableSocket getDelegate() {
        return delegate;
    }

    public void activate() {
        activated = true;
    }

    public boolean isActivated() {
        return activated;
    }

    public byte[] getBuffer() {
        return delegate.getBuffer();
    }

    public int getBufferOffset() {
        return delegate.getBufferOffset();
    }

    public void incrementBufferOffset(int bytesRead) throws MaxMessageSizeExceededException {
        delegate.incrementBufferOffset(bytesRead);
    }

    public boolean isMessageComplete() {
        return delegate.isMessageComplete();
    }

    public void dispatch() {
        delegate.dispatch();
    }

    public void endOfStream() {
        delegate.endOfStream();
    }

    public void hasException(Throwable t) {
        delegate.hasException(t);
    }

    public Socket getSocket() {
        return ssl;
    }

    public Socket getRawSocket() {
        return ssl.getSocket();
    }

    /** The plain text, as the connection reads it. */
    public InputStream getSocketInputStream() {
        return delegate.getSocketInputStream();
    }

    public void setSoTimeout(int timeout) throws SocketException {
        ssl.setSoTimeout(timeout);
    }

    public int getCompleteMessageTimeoutMillis() {
        return delegate.getCompleteMessageTimeoutMillis();
    }

    public int getIdleTimeoutMillis() {
        return delegate.getIdleTimeoutMillis();
    }

    public int getMaxMessageSize() {
        return delegate.getMaxMessageSize();
    }

    public boolean isClosed() {
        return delegate == null || delegate.isClosed();
    }

    public void ensureForceClose() {
        ssl.ensureForceClose();
    }

    public MuxableSocket getReRegisterMX() {
        return reRegisterMX;
    }

    public void setReRegisterMX(MuxableSocket m) {
        reRegisterMX = m;
    }

    /**
     * The socket's raw stream read into chunks: bytes are taken from the socket as they are read
     * or peeked at, so a peek waits for the byte it asks for (-1 at the end of the stream).
     */
    private static final class RawStream extends ChunkedInputStream {
        private final InputStream in;

        RawStream(InputStream in) {
            super(null, 0);
            this.in = in;
        }

        /** Reads what the socket has into a chunk at the end; false at the end of the stream. */
        private boolean fill() throws IOException {
            Chunk c = Chunk.getChunk();
            int n = in.read(c.buf, 0, c.buf.length);
            if (n <= 0) {
                Chunk.releaseChunk(c);
                return false;
            }
            c.end = n;
            while (head != null && pos >= head.end) {
                pos -= head.end;
                Chunk used = head;
                head = head.next;
                Chunk.releaseChunk(used);
            }
            if (head == null) {
                head = c;
                pos = 0;
            } else {
                Chunk last = head;
                while (last.next != null) last = last.next;
                last.next = c;
            }
            return true;
        }

        public int read() throws IOException {
            if (super.available() == 0 && !fill()) return -1;
            return super.read();
        }

        public int read(byte[] b, int off, int len) throws IOException {
            if (len == 0) return 0;
            if (super.available() == 0 && !fill()) return -1;
            return super.read(b, off, len);
        }

        public int peek(int i) {
            try {
                while (super.available() <= i) {
                    if (!fill()) break;
                }
            } catch (IOException e) {
                return -1;
            }
            return super.peek(i);
        }

        /** The bytes read in and not taken yet, and those the socket has ready. */
        public int available() {
            int n = super.available();
            try {
                n += in.available();
            } catch (IOException e) {
                // a closed socket has nothing more ready
            }
            return n;
        }

        public void close() throws IOException {
            in.close();
        }
    }
}
