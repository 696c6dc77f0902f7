package utils;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Prints the name of this host and each IP address it has.
 */
public class myip {

  public static void main(String[] args) throws UnknownHostException {
    InetAddress local = InetAddress.getLocalHost();
    System.out.println("Host name: " + local.getHostName());
    InetAddress[] all = InetAddress.getAllByName(local.getHostName());
    for (int i = 0; i < all.length; i++) {
      System.out.println("IP address: " + all[i].getHostAddress());
    }
  }
}
