// Stand-in for the COM bridge runtime's service interface PDUManager: the host's network transport
// for DCOM PDUs (listen port, outbound connections, the handler of inbound ones).
package com.lantelio.spi;

import java.io.IOException;
import java.io.OutputStream;

public interface PDUManager {
    String[] getLocalHostNames();

    int getLocalPort();

    void init(int len);

    OutputStream openConnection(String target, int port, int localPort, int len,
                                PDUFeedable connection) throws IOException;

    void registerConnectionHandler(ConnectionHandler handler);
}
