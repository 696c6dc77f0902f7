package weblogic.nodemanager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.InetAddress;
import java.util.Set;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSession;

/**
 * This class is called by JSSE to verify that
 * the peer address is in the 'trustedhosts' file.
 */
final class HostVerifier implements HandshakeCompletedListener{
  static Set trustedHosts;
  InetAddress peer = null;

  HostVerifier(InetAddress peer) {
    this.peer = peer;
  }

  /**
   * Marks the SSL session as valid or invalid depending on whether
   * the peer is a trusted host.
   */
  public void handshakeCompleted(HandshakeCompletedEvent event) {
    SSLSession sess = event.getSession();
    if ( isHostTrusted() ) {
      sess.putValue("valid", "true");
    } else {
      sess.putValue("valid", "false");
    }
    return;
  }

  /**
   * This is called by the above method.
   * <P>
   * It first checks to see if 'peer' is the same as what we specified
   * in our own 'listenOn' address. This is a cheap optimization.
   * Otherwise, it tries to open the 'trustedHosts' file
   * and check to see if peer matches the address specified in the file.
   */     
  boolean isHostTrusted() {

    boolean retval = false;

    if (NodeManager.isReverseDnsEnabled() 
	&& NodeManager.getListenAddress().equals(peer.getHostName())) {
      retval = true;
      return retval;
    }

    if (NodeManager.getListenAddress().equals(peer.getHostAddress())) {
      retval = true;
      return retval;
    }

    File tHosts = new File(NodeManager.getTrustedHostsFile());
    BufferedReader br = null;
    String hostname = null;
    try {
      br = new BufferedReader(new FileReader(tHosts));
      hostname = null;
      while( (hostname = br.readLine()) != null) {
	if (hostname.trim() == null || hostname.startsWith("#")) {
	  // skip comments
	  continue;
	}
	if (hostname.trim() != null && hostname.equals("*")) {
	  // wildcard - all hosts are trusted
	  retval = true;
	  return retval;
	}
	if (NodeManager.isReverseDnsEnabled() 
	    && hostname.equals(peer.getHostName())) {
	  retval = true;
	  return retval;
	}
	if (hostname.equals(peer.getHostAddress())) {
	  retval = true;
	  return retval;
	}
      } // end while
    }
    catch(Exception e) {
      NodeManagerHelper.printLog(
				 NodeManagerHelper.getTextFormatter()
				 .msgErrorHostVerifier(e.getMessage()), 
				 "Error");
    }
    finally {
      try {
	if (br != null)
	  br.close();
      }
      catch(Exception e) {
      }
    }
    return retval;
  }
}
