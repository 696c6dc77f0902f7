package weblogic.rjvm.http;

import java.net.InetAddress;
import java.net.UnknownServiceException;

import weblogic.rjvm.MsgAbbrevJVMConnection;
import weblogic.rjvm.NetworkChannel;
import weblogic.security.SSL.SSLClientInfo;

/**
 * Stand-in for the client of t3 tunnelled through HTTPS (a transport this build does not have):
 * a connection cannot be made; t3s itself is used instead.
 */
public final class HTTPSClientJVMConnection {

    private final SSLClientInfo sslInfo;
    private final NetworkChannel channel;

    public HTTPSClientJVMConnection(SSLClientInfo sslInfo, NetworkChannel channel) {
        this.sslInfo = sslInfo;
        this.channel = channel;
    }

    public static MsgAbbrevJVMConnection createConnection(InetAddress host, int port,
                                                          SSLClientInfo sslInfo,
                                                          NetworkChannel channel)
        throws UnknownServiceException {
        throw new UnknownServiceException("HTTPS tunnelling to " + host + ":" + port
            + " is not available; use t3s");
    }
}
