package weblogic.security.utils;

import javax.net.ssl.SSLSocket;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/** The SSL I/O contexts of the open SSL sockets, found by their socket. */
public final class SSLIOContextTable {

    private static final Map contexts = Collections.synchronizedMap(new IdentityHashMap());

    private SSLIOContextTable() {
    }

    public static void addContext(SSLIOContext ctx) {
        contexts.put(ctx.getSSLSocket(), ctx);
    }

    public static SSLIOContext findContext(SSLSocket sslSocket) {
        return (SSLIOContext) contexts.get(sslSocket);
    }

    public static void removeContext(SSLIOContext ctx) {
        contexts.remove(ctx.getSSLSocket());
    }
}
