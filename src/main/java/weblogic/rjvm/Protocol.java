/*
 * Defines the fixed set of wire protocols as singleton constants and maps between protocol,
 * number, name and required quality of service (any, secure, admin). Defaults for plain, secure
 * and admin traffic are resolved lazily, under a lock on the Protocol class, from kernel
 * configuration or a fixed choice. createConnection dispatches on the protocol number to the
 * matching connection factory, with the admin protocol delegating to the default admin protocol.
 * upgradeProtocol and isSatisfactoryQOS let callers pick or move to a protocol meeting a QOS.
 */
package weblogic.rjvm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import weblogic.kernel.Kernel;
import weblogic.rjvm.http.HTTPClientJVMConnection;
import weblogic.rjvm.http.HTTPSClientJVMConnection;
import weblogic.rjvm.t3.T3JVMConnection;
import weblogic.rjvm.t3.T3SJVMConnection;
import weblogic.security.SSL.SSLClientInfo;
import weblogic.security.acl.internal.Security;
import weblogic.socket.UnrecoverableConnectException;

/**
 * A <code>Protocol</code> and the <code>QOS</code>'s with which
 * it can be associated through the <code>Security Framework</code>.
 *
 */

public final class Protocol {
	/**
	 * QOS codes, kept apart from protocol numbers 0 to 7 so the two kinds of byte can't be
	 * confused.
	 */
	public static final byte QOS_ANY = 101;
  public static final byte QOS_SECURE = 102;
  public static final byte QOS_ADMIN = 103;
 
	/**
	 * Protocol numbers double as indexes into PROTOCOLS, so order there must match these values.
	 */
	public static final byte T3 		= 0;
	public static final byte HTTP 	= 1;
	public static final byte T3S   = 2;
	public static final byte HTTPS = 3;
	public static final byte IIOP  = 4;
	public static final byte IIOPS = 5;
	public static final byte ADMIN 	= 6;
	// make sure to change NUM_PROTOCOLS if below changes
	public static final byte UNKNOWN  = 7;

	/**
	 * Counts ADMIN but not UNKNOWN, so lookups by index or name stop before index 7 and fall back
	 * to PROTOCOL_UNKNOWN explicitly.
	 */
	public static final byte NUM_PROTOCOLS = 7;
  public static final byte COM =7; // COM LAYER
	
	/**
	 * Each known protocol gets its own bit (t3 1, http 2, ... admin 64) so sets of protocols can
	 * be combined in one int; unknown has 0.
	 */
	public static final Protocol PROTOCOL_T3 = 
	  new Protocol(T3, "t3", "t3", 1<<0, false);
	public static final Protocol PROTOCOL_HTTP = 
	  new Protocol(HTTP, "http", "http", 1<<1, false);
	public static final Protocol PROTOCOL_T3S = 
	  new Protocol(T3S, "t3s", "t3s", 1<<2, true);
	public static final Protocol PROTOCOL_HTTPS = 
	  new Protocol(HTTPS, "https", "https", 1<<3, true);
	public static final Protocol PROTOCOL_IIOP = 
	  new Protocol(IIOP, "iiop", "iiop", 1<<4, false);
	public static final Protocol PROTOCOL_IIOPS = 
	  new Protocol(IIOPS, "iiops", "iiops", 1<<5, true);
	/**
	 * Admin uses the "t3s" URL prefix and is built with secure false, but isSecure reports the
	 * default admin protocol's value instead.
	 */
	public static final Protocol PROTOCOL_ADMIN = 
	  new Protocol(ADMIN, "admin", "t3s", 1<<6, false);
	public static final Protocol PROTOCOL_UNKNOWN =
	  new Protocol(UNKNOWN, "unknown", "unknown", 0, false);
	
  private static final Protocol[] PROTOCOLS = {
  	PROTOCOL_T3, PROTOCOL_HTTP, PROTOCOL_T3S,
  	PROTOCOL_HTTPS, PROTOCOL_IIOP, PROTOCOL_IIOPS,
  	PROTOCOL_ADMIN,PROTOCOL_UNKNOWN
  };

  private static Protocol defaultProtocol;
  private static Protocol defaultAdminProtocol;
  private static Protocol defaultSecureProtocol;

  private String name;
  private String urlPrefix;
  private boolean secure;
  private byte protocolNumber;
  private int protocolFlag;
  /**
   * Cached Class object used as the lock for lazy default initialization; classForName fills it on
   * first use.
   */
  static Class protocolClass;
  
  private Protocol(byte channelNum, String protocolName, 
    String protocolURLPrefix, int flag, boolean secure) 
  {
    this.protocolNumber = channelNum;
    this.secure = secure;
    this.name = protocolName;
    this.urlPrefix = protocolURLPrefix;
    this.protocolFlag = flag;
  }
  
  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError carrying its message.
   */
  static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			NoClassDefFoundError ncdf = new NoClassDefFoundError(e.getMessage());
			throw ncdf;
		}
	}
  
  /**
   * IIOP, IIOPS and UNKNOWN reach the default branch, so they throw UnknownServiceException rather
   * than returning null.
   */
  public MsgAbbrevJVMConnection createConnection(InetAddress host, int port, NetworkChannel channel)
  	throws UnrecoverableConnectException, IOException, UnknownHostException, UnknownServiceException 
  {
  	MsgAbbrevJVMConnection conn = null;
  	switch (protocolNumber) {
  		case T3:
        conn = T3JVMConnection.createConnection(host, port, channel);
        break;
  		case HTTP:
        conn = HTTPClientJVMConnection.createConnection(host, port, channel);
        break;
  		case T3S:
        conn = T3SJVMConnection.createConnection(host, port, channel);
        break;
  		case HTTPS: {
        SSLClientInfo sslc = Security.getThreadSSLClientInfo();
        HTTPSClientJVMConnection c = new HTTPSClientJVMConnection(sslc, channel);
        conn = HTTPSClientJVMConnection.createConnection(host, port, sslc, channel);
        break;
  		}
  		case ADMIN: {
        // Opens the connection with the default admin protocol (t3s), then marks it as admin QOS.
        conn = getDefaultAdminProtocol().createConnection(host, port, channel);
        conn.setAdminQOS();
        break;
  		}
  		default:
  			throw new UnknownServiceException("Unknown protocol: '" + this +"'");
  	}
  	return conn;
  }

  /**
   * Identity comparison suffices because the private constructor limits instances to the static
   * constants; hashCode returns the protocol number to match.
   */
  public boolean equals(Object obj) {
  	return obj == this;
  }
  
  String getAsURLPrefix() {
  	return this.urlPrefix;
  }
  
  public static Protocol getDefaultAdminProtocol() {
    if (defaultAdminProtocol == null) {
      // Double-checked lazy initialization: the inner null test stops two threads that both saw
      // null from assigning twice.
      synchronized((protocolClass!=null) ? protocolClass : 
        (protocolClass = classForName("weblogic.rjvm.Protocol"))) {
        if(defaultAdminProtocol == null)
          defaultAdminProtocol = PROTOCOL_T3S;
      }
    }
    return defaultAdminProtocol;
  }
  
  public static Protocol getDefaultProtocol() {
    if (defaultProtocol == null) {
    	synchronized((protocolClass!=null)?protocolClass:
    		(protocolClass = classForName("weblogic.rjvm.Protocol"))) {
	      if(defaultProtocol == null) {
	      	// An unrecognized configured name yields PROTOCOL_UNKNOWN rather than failing here.
	      	defaultProtocol = getProtocolByName(Kernel.getConfig().getDefaultProtocol());
	      }
    	}
    }
    return defaultProtocol;
  }
  
  public static Protocol getDefaultSecureProtocol() {
    if (defaultSecureProtocol == null) {
    	synchronized((protocolClass!=null)?protocolClass:
    		(protocolClass = classForName("weblogic.rjvm.Protocol"))) {
	      if(defaultSecureProtocol == null) {
	      	defaultSecureProtocol = getProtocolByName(Kernel.getConfig().getDefaultSecureProtocol());
	      }
    	}
    }
    return defaultSecureProtocol;
  }
  
  public static Protocol getProtocol(byte qos) {
    switch(qos) {
      case QOS_ANY:
      	return getDefaultProtocol();
      case QOS_SECURE:
      	return getDefaultSecureProtocol();
      case QOS_ADMIN:
      	return PROTOCOL_ADMIN;
      default:
  			throw new IllegalArgumentException("Unknown QOS: '" + qos + "'");
    }
  }
  
  static Protocol getProtocolByIndex(int i) {
  	// Any index of 7 or more maps to PROTOCOL_UNKNOWN.
  	if (i >= NUM_PROTOCOLS) return PROTOCOL_UNKNOWN;
  	return PROTOCOLS[i];
  }
  
  // Return the protocol with the supplied name
  public static Protocol getProtocolByName(String protocolName) {
    // Case-insensitive match on the protocol name, not the URL prefix; "unknown" matches no entry
    // here and gets the same PROTOCOL_UNKNOWN through the fallback.
    for (int i = 0; i < NUM_PROTOCOLS; i++) {
  		if (protocolName.equalsIgnoreCase(PROTOCOLS[i].name)) {
  			return PROTOCOLS[i];
  		}
  	}
  	return PROTOCOL_UNKNOWN;
  }
  
  public int getProtocolFlag() {
  	return protocolFlag;
  }

  public String getProtocolName() {
		return name;
  }

	/**
	 * Return the QOS that this protocol represents.
	 */
	public byte getQOS() {
		// UNKNOWN has no QOS, so it raises an AssertionError.
		switch(protocolNumber) {
	  	case T3: 
	  	case HTTP:
      case IIOP:
      	return QOS_ANY;
      case T3S:
			case HTTPS:
      case IIOPS:
			  return QOS_SECURE;
		  case ADMIN:
			  return QOS_ADMIN;
      default:
			  throw new weblogic.utils.AssertionError("Unknown QOS for protocolNumber: '"
        	+ protocolNumber + "'");
		}
	}
  
  public int hashCode() {
  	return protocolNumber;
  }
	
	/**
	 * Return whether this protocol satisfies the required QOS.
	 */
	public boolean isSatisfactoryQOS(byte requiredQOS) {
		switch (requiredQOS) {
			case QOS_ANY:
        return !isUnknown();
      case QOS_SECURE:
      	// Admin is excluded from secure QOS even though isSecure reports true for it, so only
      	// QOS_ADMIN selects the admin protocol.
      	if (protocolNumber == ADMIN) return false;
        return isSecure();
      case QOS_ADMIN:
      	return (protocolNumber == ADMIN);
      default:
      	throw new IllegalArgumentException("Unknown QOS: '" + requiredQOS + "'");
      }
	}
	
	public boolean isSecure() {
    if (protocolNumber == ADMIN)
      return getDefaultAdminProtocol().secure;
  	return secure;
  }
  
  public boolean isUnknown() {
  	return protocolNumber == UNKNOWN;
  }
  
  /**
	 * For speed, return a byte representing this protocol.
	 */
	byte toByte() {
		return protocolNumber;
	}

	/**
	 * Return a display String for Protocol
	 */
	public String toString() {
		return getAsURLPrefix();
	}
	
	/**
	 * Return a protocol which upgrades this protocol to secure.
	 * For instance, t3 -> t3s; http -> https; iiop -> iiops, other -> unknown
	 * If the protocol is already secure, the passed in protocol
	 * will be returned (ie: t3s -> t3s)
	 */
	public static Protocol upgradeProtocol(Protocol p) {
		// Admin, t3s, https and iiops report secure and come back unchanged; unknown reports
		// insecure and yields PROTOCOL_UNKNOWN.
		switch(p.protocolNumber) {
	  	case T3: 
        return PROTOCOL_T3S;
	  	case HTTP:
        return PROTOCOL_HTTPS;
	  	case IIOP:
        return PROTOCOL_IIOPS;
		  default:
        if (p.isSecure())
				  return p;
			  else
          return PROTOCOL_UNKNOWN;
		}
	}
    
}
