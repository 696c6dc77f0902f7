package weblogic.nodemanager;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

final class PlainSocketListener extends GenericListener {
  int                 listenPort          = 0;
  String              listenAddress       = null;
  int                 socketCount         = 0;

  /**
   * Create a socket listener for plain communications
   *
   * @param p - port
   * @param a - address
   */
  PlainSocketListener(int p, String a) {
    this.listenPort = p;
    this.listenAddress = a;
  }

  /**
   * Listens on the socket
   *
   */
  public void run() {
    ServerSocket ss         = null;
    Socket s		    = null;
    
    // Handle plain text communication
    try {
      ss = new ServerSocket(listenPort,5,InetAddress.getByName(listenAddress));
      NodeManagerHelper.printLog(
	NodeManagerHelper.getTextFormatter().msgInfoPlainListen(listenAddress + ":" + listenPort),
	"Info");
    } catch (Exception e) {
      NodeManagerHelper.printLog(
	NodeManagerHelper.getTextFormatter().msgErrorPlainListenFail(listenAddress + ":" + listenPort, e.toString()),
	"Error");
      // Have to do this since error message was not being seen on the stdout any other way
      System.out.println(
	NodeManagerHelper.getTextFormatter().msgErrorPlainListenFail(listenAddress + ":" + listenPort, e.toString()));
      System.exit(-1);
    }
    
    try {
      while (true) {
	try {
	  s = ss.accept();
	} catch (Exception e) {
	  //Ignore it.  We don't really care that it might not have been an invoker.
	  continue;
	}
	new SocketInputHandler(s, socketCount, ih).start();
	socketCount++;
      }
    } catch (Exception e) {
      NodeManagerHelper.printLog(
	NodeManagerHelper.getTextFormatter().msgErrorPlainAcceptFail(listenAddress + ":" + listenPort),
	"Error");
      return;
    }
  }
}
