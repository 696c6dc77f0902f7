// Stand-in for the COM bridge runtime's service interface PDUFeedable: one DCOM connection of the
// runtime, fed with each complete PDU that arrives on its socket.
package com.lantelio.spi;

import java.io.IOException;
import java.io.InputStream;

public interface PDUFeedable {
    void newPDU(InputStream pdu) throws IOException;
}
