package weblogic.socket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import weblogic.kernel.Kernel;
import weblogic.utils.io.Chunk;

/**
 * Reads the server's connections and hands their messages on. This muxer reads each connection
 * with a blocking read on a thread of its own while a read is asked for (read()); the native
 * PosixSocketMuxer polls them instead. A connection is registered once, read again each time its
 * MuxableSocket asks, and cleaned up at its end.
 */
public class SocketMuxer {

    private static SocketMuxer theMuxer;

    /** registered MuxableSockets */
    private final Map sockets = Collections.synchronizedMap(new IdentityHashMap());
    private long totalNumSockets;
    private ExecutorService readers;

    protected SocketMuxer() {
    }

    /**
     * The server's muxer: the native one where the configuration enables native IO and its
     * library loads, this one otherwise.
     */
    public static synchronized SocketMuxer getMuxer() {
        if (theMuxer == null) {
            if (Kernel.getConfig() != null && Kernel.getConfig().isNativeIOEnabled()) {
                try {
                    theMuxer = new PosixSocketMuxer();
                } catch (Throwable t) {
                    theMuxer = null;
                }
            }
            if (theMuxer == null) theMuxer = new SocketMuxer();
        }
        return theMuxer;
    }

    public void register(MuxableSocket ms) {
        sockets.put(ms, ms);
        incrementTotalNumSockets();
    }

    /** Puts the protocol's socket in the place of the one that discriminated it. */
    public void reRegister(MuxableSocket old, MuxableSocket replacement) {
        synchronized (sockets) {
            if (sockets.remove(old) != null) sockets.put(replacement, replacement);
        }
    }

    protected synchronized void incrementTotalNumSockets() {
        totalNumSockets++;
    }

    /** Connections registered since the start. */
    public synchronized long getTotalNumSockets() {
        return totalNumSockets;
    }

    /** Connections open now. */
    public int getNumSockets() {
        return sockets.size();
    }

    public MuxableSocket[] getSockets() {
        synchronized (sockets) {
            return (MuxableSocket[]) sockets.keySet().toArray(new MuxableSocket[sockets.size()]);
        }
    }

    /** Forgets the connection and closes its socket. */
    public void cleanup(MuxableSocket ms) {
        sockets.remove(ms);
        closeSocket(ms);
    }

    protected static void closeSocket(MuxableSocket ms) {
        closeSocket(ms.getRawSocket());
    }

    protected static void closeSocket(Socket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignore) {
            }
        }
    }

    private synchronized ExecutorService readers() {
        if (readers == null) {
            readers = Executors.newCachedThreadPool(new ThreadFactory() {
                private int n;

                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "SocketReader-" + (n++));
                    t.setDaemon(true);
                    return t;
                }
            });
        }
        return readers;
    }

    /**
     * Reads the connection until it holds a complete message, which it is then given through
     * dispatch(); its end or a failure goes to endOfStream() or hasException().
     */
    public void read(final MuxableSocket ms) {
        readers().execute(new Runnable() {
            public void run() {
                readUntilComplete(ms);
            }
        });
    }

    private void readUntilComplete(MuxableSocket ms) {
        try {
            InputStream in = ms.getSocketInputStream();
            while (!ms.isMessageComplete()) {
                byte[] buf = ms.getBuffer();
                int off = ms.getBufferOffset();
                int n = in.read(buf, off, buf.length - off);
                if (n < 0) {
                    cleanup(ms);
                    ms.endOfStream();
                    return;
                }
                ms.incrementBufferOffset(n);
            }
        } catch (Throwable t) {
            cleanup(ms);
            ms.hasException(t);
            return;
        }
        ms.dispatch();
    }

    /** Writes the pending output of the connection. */
    public void write(AsyncOutputStream out) {
        try {
            OutputStream os = out.getOutputStream();
            synchronized (os) {
                Chunk c;
                while ((c = out.getOutputBuffer()) != null) {
                    os.write(c.buf, 0, c.end);
                    out.handleWrite(c);
                }
                os.flush();
            }
        } catch (IOException e) {
            out.handleException(e);
        }
    }
}
