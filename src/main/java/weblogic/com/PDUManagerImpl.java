/*
 * Gives the COM bridge its networking: local host name and port come from COMService. Outgoing
 * connections are opened through MuxableSocketDCOM, and the connection handler is stored for
 * inbound sockets.
 */
package weblogic.com;

import com.lantelio.spi.ConnectionHandler;
import com.lantelio.spi.PDUFeedable;
import com.lantelio.spi.PDUManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;

public class PDUManagerImpl implements PDUManager {

    public PDUManagerImpl() {
    }
    
    public String[] getLocalHostNames() {
        String[] rv = new String[1];
        rv[0] = COMService.getLocalHostName();
        return rv;
    }
    
    public int getLocalPort() {
        // listen port of the outbound COM channel
        return COMService.getOutboundChannel().getListenPort();
    }
    
    public void init(int len) {
    }
 
    public OutputStream openConnection(String target, int port,int somePort,
        int len, PDUFeedable jcomConnection) throws BindException,
        java.io.IOException {
        // The len argument becomes the socket read timeout in milliseconds, and the bridge writes
        // through the returned raw socket output stream.
        MuxableSocketDCOM mx = MuxableSocketDCOM.createConnection(target, port,
            jcomConnection);
        mx.setSoTimeout(len);
        return mx.getSocketOutputStream();
    }
    
    public void registerConnectionHandler(ConnectionHandler handler) {
        MuxableSocketDCOM.setConnectionHandler(handler);
    }
}
