package weblogic.socket;

import java.io.InputStream;
import java.net.Socket;
import java.net.SocketException;

/**
 * A connection whose reading the socket muxer does: the muxer reads into getBuffer() at
 * getBufferOffset(), reports the bytes with incrementBufferOffset, and calls dispatch() once
 * isMessageComplete(); endOfStream() or hasException() when the connection ends.
 */
public interface MuxableSocket {
    byte[] getBuffer();

    int getBufferOffset();

    void incrementBufferOffset(int bytesRead) throws MaxMessageSizeExceededException;

    boolean isMessageComplete();

    /** Handles the complete messages read; it asks the muxer to read again when it wants more. */
    void dispatch();

    void endOfStream();

    void hasException(Throwable t);

    Socket getSocket();

    Socket getRawSocket();

    InputStream getSocketInputStream();

    void setSoTimeout(int timeout) throws SocketException;

    /** Milliseconds a message may take to arrive completely; 0 for no limit. */
    int getCompleteMessageTimeoutMillis();

    /** Milliseconds the connection may stay idle; 0 for no limit. */
    int getIdleTimeoutMillis();

    int getMaxMessageSize();

    boolean isClosed();

    void ensureForceClose();

    /** The MuxableSocket that the muxer holds for this connection (after discrimination). */
    MuxableSocket getReRegisterMX();

    void setReRegisterMX(MuxableSocket m);
}
