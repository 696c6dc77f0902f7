/*
 * Hostname verifier whose two verify overloads return true for every input, so neither host name
 * nor certificate check rejects a connection.
 */
package weblogic.nodemanager;

import java.net.InetAddress;

import weblogic.security.SSL.HostnameVerifier;
import weblogic.security.X509;

/**
 * Implementation of Hostname Verifier that verifies everything.
 * 
 */
public class NulledHostnameVerifier implements HostnameVerifier {

  public boolean verify(String expectedHostName, String serverDN) {
    return true;
  }

  public boolean verify(InetAddress mbi_Address, X509 mbi_X509) {
    return true;
  }

}
