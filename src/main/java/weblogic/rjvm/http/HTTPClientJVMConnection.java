package weblogic.rjvm.http;

import java.net.InetAddress;
import java.net.UnknownServiceException;

import weblogic.rjvm.MsgAbbrevJVMConnection;
import weblogic.rjvm.NetworkChannel;

/**
 * Stand-in for the client of t3 tunnelled through HTTP (a transport this build does not have):
 * a connection cannot be made; t3 itself is used instead.
 */
public final class HTTPClientJVMConnection {

    private HTTPClientJVMConnection() {}

    public static MsgAbbrevJVMConnection createConnection(InetAddress host, int port,
                                                          NetworkChannel channel)
        throws UnknownServiceException {
        throw new UnknownServiceException("HTTP tunnelling to " + host + ":" + port
            + " is not available; use t3");
    }
}
