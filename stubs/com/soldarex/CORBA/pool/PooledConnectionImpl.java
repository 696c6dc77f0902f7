// Stand-in for the CORBA pool core's PooledConnectionImpl: one plain TCP connection to an address
// "//host:port" of the remote domain. Opening it counts the two setup requests (bootstrap and
// logon) that a pooled connection makes; a refused address leaves it dead with one error.
package com.soldarex.CORBA.pool;

import java.io.IOException;
import java.net.Socket;
import java.util.Date;

public class PooledConnectionImpl {
  private final String addr;
  private Socket socket;
  private int errorCount;
  private int requestsDone;
  private Date accessTime = new Date(0);

  PooledConnectionImpl(String addr) {
    this.addr = addr;
    String hostPort = addr.startsWith("//") ? addr.substring(2) : addr;
    int colon = hostPort.lastIndexOf(':');
    try {
      socket = new Socket(hostPort.substring(0, colon),
                          Integer.parseInt(hostPort.substring(colon + 1)));
      requestsDone = 2;
      accessTime = new Date();
    } catch (IOException | RuntimeException e) {
      errorCount++;
    }
  }

  public String getAddr() { return addr; }
  public int getErrorCount() { return errorCount; }
  public Date getAccessTime() { return accessTime; }
  public int getRequestsOutstanding() { return 0; }
  public int getRequestsDone() { return requestsDone; }
  public boolean inTransaction() { return false; }
  public int getRestartCount() { return 0; }

  public boolean isAlive() {
    return socket != null && !socket.isClosed();
  }

  void close() {
    try {
      if (socket != null)
        socket.close();
    } catch (IOException e) {
      errorCount++;
    }
  }
}
