// Stand-in for the COM bridge runtime's service interface ConnectionHandler: makes the runtime's
// connection for an inbound DCOM socket, answering through the given stream.
package com.lantelio.spi;

import java.io.OutputStream;
import java.net.InetAddress;

public interface ConnectionHandler {
    PDUFeedable newConnection(OutputStream out, InetAddress peer, int port);
}
