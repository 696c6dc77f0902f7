/*
 * Opens a TCP socket to the given host and port on its own thread, with TCP_NODELAY set, and keeps
 * either the socket or the IOException for getSocket.
 */
package weblogic.jdbc.mssqlserver4;

import java.io.IOException;
import java.net.Socket;

class AsyncLoginThread extends Thread {
  private String host = null;
  private int port = 0;
  private Socket socket = null;
  private IOException ioException = null;

  AsyncLoginThread(String host, int port) {
    super();
    this.host = host;
    this.port = port;
  }

  /**
   * Read this after the thread ends; before run completes it returns null with no exception.
   */
  public Socket getSocket() throws  IOException {
    if (ioException != null)
      throw ioException;

    return socket;
  }

  public void run() {
    try {
      this.socket = new Socket(host, port);
      this.socket.setTcpNoDelay(true);
    } catch(IOException e) {
      this.ioException = e;
    }
  }

}
