package weblogic.rjvm;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.AccessController;

import javax.management.Notification;
import javax.management.NotificationListener;
import javax.security.auth.login.LoginException;

import weblogic.common.internal.ClusterInfo;
import weblogic.kernel.Kernel;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.NetworkAccessPointMBean;
import weblogic.management.configuration.NetworkChannelMBean;
import weblogic.management.configuration.SSLMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.internal.AttributeChangeNotification;
import weblogic.rmi.extensions.server.ServerHelper;
import weblogic.security.SimpleCallbackHandler;
import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.security.service.PrincipalAuthenticator;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityService;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.Server;
import weblogic.utils.Debug;
import weblogic.utils.UnsyncStringBuffer;

/**
 * Configuration info for a WebLogic network channel.
 *
 */


public final class NetworkChannel implements Comparable, NotificationListener {
    private static final boolean debug = false;
    /**
     * The kernel identity is obtained once under doPrivileged. It is used to read the current
     * subject and to look up the authentication service.
     */
    private static final AuthenticatedSubject kernelId =
        (AuthenticatedSubject)
        AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());

    /**
     * Each protocol owns one bit, so a channel's protocols fit in one int and several can be
     * tested at once.
     */
    public static final int PROTOCOL_T3_FLAG       = 0x0001;
    public static final int PROTOCOL_HTTP_FLAG     = 0x0002;
    public static final int PROTOCOL_T3S_FLAG      = 0x0004;
    public static final int PROTOCOL_HTTPS_FLAG    = 0x0008;
    public static final int PROTOCOL_IIOP_FLAG     = 0x0010;
    public static final int PROTOCOL_IIOPS_FLAG    = 0x0020;
    public static final int PROTOCOL_ADMIN_FLAG    = 0x0040;
    public static final int PROTOCOL_COM_FLAG      = 0x0080;

    // this one is not a protocol, but it shares the int with the protocol flags.
    public static final int PROTOCOL_TUNNELING_DISABLE_FLAG = 0x80000000;

    public static final int NUM_PROTOCOLS          = 7;
    public static final String PROTOCOL_T3_NAME    = "T3";
    public static final String PROTOCOL_T3S_NAME   = "T3S";
    public static final String PROTOCOL_HTTP_NAME  = "HTTP";
    public static final String PROTOCOL_HTTPS_NAME = "HTTPS";
    public static final String PROTOCOL_IIOP_NAME  = "IIOP";
    public static final String PROTOCOL_IIOPS_NAME = "IIOPS";
    public static final String PROTOCOL_COM_NAME   = "COM";
    public static final String PROTOCOL_ADMIN_NAME = "ADMIN";
    /**
     * Index i holds the name for flag 1<<i, and i18Protocols depends on this order, so entries
     * must not be reordered.
     */
    private static final String [] protocolNames = new String [] {
        PROTOCOL_T3_NAME,
        PROTOCOL_HTTP_NAME,
        PROTOCOL_T3S_NAME,
        PROTOCOL_HTTPS_NAME,
        PROTOCOL_IIOP_NAME,
        PROTOCOL_IIOPS_NAME,
        PROTOCOL_ADMIN_NAME,
        PROTOCOL_COM_NAME,
    };

    public  static final String DEFAULT_ADMIN_CHANNEL = "Administrator";
    public  static final String DEFAULT_CHANNEL       = "Default";
    public  static final int DEFAULT_CHANNEL_WEIGHT = 50;
    private static       int generationNumber = -1;

    private ServerMBean         serverMBean;
    private SSLMBean            sslMBean;
    private ClusterMBean        clusterMBean;
    private NetworkChannelMBean channelMBean;
    private NetworkAccessPointMBean napMBean;

    // from the passed-in name:
    private String channelName;
    // text describing the address, computed lazily in buildURL.
    private String addressStr;
    // the address being listened on.
    private String      listenAddress;
    private String      externalDNSName;
    private int         listenPort   = -1;
    private int         sslListenPort = -1;
    // this is our cluster address, or the overriding one from the channel MBean.
    private String clusterAddress;

    // precomputed from the MBeans.
    private int     protocolMask;

    private int         acceptBacklog;
    private boolean     outgoingEnabled;
    private boolean     boundOutgoingEnabled;
    private boolean     adminOnly;
    private boolean     adminTrafficOK;
    private int         channelWeight;
    
    private String realmName = null;
    private PrincipalAuthenticator pa  = null;
    private String defaultIIOPUser;
    private String defaultIIOPPassword;
    private AuthenticatedSubject defaultIIOPAuthSubject;
    private boolean defaultIIOPAuthUserSet; // whether defaultIIOPAuthSubject has been computed

    // used to advertise ourselves at a higher level:
    private ClusterInfo clusterInfo;

    private int loginTimeoutMillis;
    private int loginTimeoutMillisSSL;

    private int tunnelingClientPingMillis;
    private int tunnelingClientTimeoutMillis;

    private int completeIIOPMessageTimeoutMillis;
    private int completeT3MessageTimeoutMillis;
    private int completeHTTPMessageTimeoutMillis;
    private int completeCOMMessageTimeoutMillis;

    private int maxT3MessageSize;
    private int maxIIOPMessageSize;
    private int maxHTTPMessageSize;
    private int maxCOMMessageSize;

    private int idleIIOPConnectionTimeoutMillis;

    /**
     * Label widths for i18Pad: SMALLPAD for per-channel rows and BIGPAD for server-wide rows.
     */
    private static int SMALLPAD = 24;
    private static int BIGPAD   = 33;

    private NetworkChannel() {
    }

    // Notification listeners are only registered when registerListeners is set.
    NetworkChannel(
        String channelName,
        ServerMBean serverMBean,
        NetworkChannelMBean channelMBean,
        NetworkAccessPointMBean napMBean,
        boolean registerListeners)
    {
        this.serverMBean  = serverMBean;
        this.channelMBean = channelMBean;
        this.napMBean     = napMBean;
        this.sslMBean     = serverMBean.getSSL();
        this.clusterMBean = serverMBean.getCluster();
        this.channelName  = channelName;
        
        if (registerListeners) {
            // Temporary channels pass false, so the MBeans do not hold them as listeners.
            serverMBean.addNotificationListener(this, null, null);
     
            if (sslMBean != null) {
                sslMBean.addNotificationListener(this, null, null);
            }    
             
            if (channelMBean != null) {
                channelMBean.addNotificationListener(this, null, null);
            }
    
            if (napMBean != null) {
                napMBean.addNotificationListener(this, null, null);
            }
        }

        // This is an identity comparison. Only a caller passing the DEFAULT_ADMIN_CHANNEL
        // constant, or the same interned literal, gets an admin-only channel; an equal string
        // built at run time does not. The same holds for every == test on channelName below and in
        // isDefaultChannel and getI18Name.
        this.adminOnly = channelName == DEFAULT_ADMIN_CHANNEL;

        // if we have a channel MBean, use the clusterAddress given to us there
        // else check our cluster.  If neither is true, it'll be null and the
        // cluster address is that of a listen address.
        this.clusterAddress = (channelMBean != null &&
                  channelMBean.getClusterAddress() != null) ?
                  channelMBean.getClusterAddress() :
                  (clusterMBean != null      // cluster address
                  ? clusterMBean.getClusterAddress()
                  : null);

        // a NAP MBean trumps all our settings

        this.listenAddress =
            ((napMBean != null && napMBean.getListenAddress() != null)
                ? napMBean.getListenAddress()
                :serverMBean.getListenAddress());

        this.externalDNSName = (napMBean != null && napMBean.getExternalDNSName() != null) ? napMBean.getExternalDNSName() : serverMBean.getExternalDNSName();

        // A positive NAP port wins. Otherwise the channel MBean port is used when it is enabled,
        // else the server port when it is enabled. The default admin channel gets -1.
        this.listenPort =
            (napMBean == null || napMBean.getListenPort() <= 0 ||
                !channelMBean.isListenPortEnabled()) ?
            ((channelMBean != null) ?
                (channelMBean.isListenPortEnabled() ? channelMBean.getListenPort() : -1) :
                ((channelName == DEFAULT_ADMIN_CHANNEL) ? -1 : // admin channel does not have non-secure port
                 ((serverMBean.isListenPortEnabled()) ? serverMBean.getListenPort() : -1))) :
            napMBean.getListenPort();

        // An admin-only channel never has a plain listen port, whatever the MBeans say, so the
        // plain protocol flags below are never set for it.
        if (adminOnly) listenPort = -1;

        if (sslMBean != null) {
            this.sslListenPort =
                (napMBean == null || napMBean.getSSLListenPort() <= 0 ||
                  !channelMBean.isSSLListenPortEnabled()) ?
                ((channelMBean != null) ?
                    (channelMBean.isSSLListenPortEnabled() ? channelMBean.getSSLListenPort() : -1)
                    :
                    (sslMBean.isListenPortEnabled() ? sslMBean.getListenPort() : -1)) :
                napMBean.getSSLListenPort();
        }

        // For the admin channel the SSL port comes only from the server's administration port,
        // replacing what the SSL MBean or NAP gave. It is -1 when that port is disabled.
        if (channelName == DEFAULT_ADMIN_CHANNEL) {
            // only set if the administration port is enabled
            sslListenPort = serverMBean.isAdministrationPortEnabled() ?
                serverMBean.getAdministrationPortAfterOverride() : -1;
        }

        // Channels without a channel MBean get the default weight of 50.
        this.channelWeight = channelMBean == null ? DEFAULT_CHANNEL_WEIGHT : channelMBean.getChannelWeight();

        calcDynamicFields();

        //stick all this goop in a helper so that we can recompute it all when the
        //underlying data changes (we listen for it)

        // Protocol flags.
        outgoingEnabled = channelMBean == null ? true : channelMBean.isOutgoingEnabled();
        // The tunneling-disable bit is the int sign bit, so a mask with it set is negative. It is
        // set whether or not any port is open.
        if (channelMBean == null? !serverMBean.isTunnelingEnabled() :
            !channelMBean.isTunnelingEnabled()) {
            this.protocolMask |= PROTOCOL_TUNNELING_DISABLE_FLAG;
        }
        boundOutgoingEnabled = channelMBean == null ? false :
            channelMBean.isBoundOutgoingEnabled();

        // Put in defaultIIOP User info. Real instantiated subject is created
        // on the fly.
        // NOTE: if we want to allow people to change the IIOP user it has to
        // be via separate methods. Beware of races if they do change it if we
        // continue cacheing the value
        defaultIIOPPassword =
            channelMBean == null ? serverMBean.getDefaultIIOPPassword() :
                channelMBean.getDefaultIIOPPassword();
        defaultIIOPUser =
            channelMBean == null ? serverMBean.getDefaultIIOPUser() :
                channelMBean.getDefaultIIOPUser();

        // Plain flags are only considered when a plain port exists. If none of T3, HTTP, IIOP or
        // COM ends up set, listenPort is reset to -1 afterwards, so a port with no protocol is
        // reported as disabled.
        if(listenPort != -1 && !adminOnly)
        {
            if (channelMBean == null || channelMBean.isT3Enabled()) {
                protocolMask |= PROTOCOL_T3_FLAG;
            }
            if (channelMBean == null? serverMBean.isHttpdEnabled() :
                channelMBean.isHTTPEnabled()) {
                protocolMask |= PROTOCOL_HTTP_FLAG;
            }

            if (channelMBean == null? serverMBean.isIIOPEnabled() :
                channelMBean.isIIOPEnabled()) {
                protocolMask |= PROTOCOL_IIOP_FLAG;
            }
            if (channelMBean == null? serverMBean.isCOMEnabled() :
                channelMBean.isCOMEnabled()) {
                protocolMask |= PROTOCOL_COM_FLAG;
            }
        }
        // reset if none of the plain flags are selected
        if ((protocolMask & (PROTOCOL_T3_FLAG | PROTOCOL_HTTP_FLAG |
            PROTOCOL_IIOP_FLAG | PROTOCOL_COM_FLAG)) == 0) listenPort = -1;

        // The SSL flags follow the same pattern. With no channel MBean, T3S is always on and HTTPS
        // follows the server's HTTP setting.
        if (sslListenPort != -1) {
            if (channelMBean == null || channelMBean.isT3SEnabled()) {
                protocolMask |= PROTOCOL_T3S_FLAG;
            }
            if (channelMBean == null? serverMBean.isHttpdEnabled() :
                channelMBean.isHTTPSEnabled()) {
                protocolMask |= PROTOCOL_HTTPS_FLAG;
            }

            // for admin channel, never set IIOP.
            if (!adminOnly && (channelMBean == null? serverMBean.isIIOPEnabled() :
                   channelMBean.isIIOPEnabled())) {
                protocolMask |= PROTOCOL_IIOPS_FLAG;
            }
            // and reset if none of the SSL flags are selected
            if ((protocolMask & (PROTOCOL_T3S_FLAG | PROTOCOL_HTTPS_FLAG |
                PROTOCOL_IIOPS_FLAG)) == 0) sslListenPort = -1;
        }

        // and our cluster info

        String ext_clusterAddress = (clusterAddress != null) ? clusterAddress : null;
        // The advertised address is chosen in this order: cluster address, external DNS name,
        // listen address, then the local JVM address. For example, with no cluster, no external
        // name, listen address "host1" and reverse DNS disallowed, host1 is resolved and its IP
        // text is advertised.
        if (ext_clusterAddress == null)
          ext_clusterAddress = (externalDNSName != null) ? externalDNSName : null;
        if (ext_clusterAddress == null)
        {
          ext_clusterAddress = (listenAddress != null) ? listenAddress : null;
          if ((ext_clusterAddress != null) && (serverMBean.isReverseDNSAllowed() == false))
          {
          /* Get an InetAddress for the clusterAddress/listenAddress */
          InetAddress ia = null;
          try {
            // A name that cannot be resolved leaves the listen address text in place instead of
            // failing construction.
            ia = InetAddress.getByName(listenAddress);
          } catch (UnknownHostException e) {
          }

          if (ia != null) {
            // return the IP-address string e.g. "203.0.113.10".
            ext_clusterAddress = ia.getHostAddress();
          }
          }
        }
        // The reverse DNS setting decides whether the local address is advertised as a host name
        // or as a literal IP.
        if (ext_clusterAddress == null)
          ext_clusterAddress = (serverMBean.isReverseDNSAllowed() ? JVMID.localID().address().getHostName() : JVMID.localID().address().getHostAddress());

        String dname = serverMBean.getObjectName().getDomain();
        
        // The admin channel advertises only its administration port, in the third port slot, with
        // both ordinary ports set to -1. Other channels advertise their plain and SSL ports and
        // put -1 in that slot.
        if (adminOnly)
            this.clusterInfo = new ClusterInfo(dname,
                ext_clusterAddress,
                this.channelName,
                -1,
                -1,
                sslListenPort,
                protocolMask,
                Protocol.getDefaultProtocol().getProtocolName(),
                true);
        else
            this.clusterInfo = new ClusterInfo(dname,
                ext_clusterAddress,
                this.channelName,
                listenPort,
                sslListenPort,
                -1,
                protocolMask,
                Protocol.getDefaultAdminProtocol().getProtocolName(),
                false);
    }

    /**
     * Builds a URL in the form: protocol://addressPort
     * used primarily by naming, it's here because it has access to all the data.
     *
     * prefers the requested protocol to the original one; returns null if
     * neither is enabled on this channel.
     */
    public final String buildURL(Protocol protocol, Protocol originalProto) {
        Protocol preferredProtocol = null;
        String retval = null;

        // The address text is computed on the first call and cached for the life of the object, so
        // later configuration changes do not alter it.
        if(addressStr == null) {
            
            // 1. if channel listen address is null, get it from server
            if(getListenAddress() == null) {
                // The server runtime address is used only when the channel has no listen address
                // of its own. When the channel has one, addressStr stays null here and the JVMID
                // address below is used instead.
                addressStr = Server.getConfig().getServerRuntime().getListenAddress();
            }

            // 2. if that's null, get it from JVMID & channel
            if(addressStr == null) {
                if (this.isDefaultChannel()) {
                    addressStr = String.valueOf(JVMID.localID().address());
                } else {
                    addressStr = String.valueOf(JVMID.localID().getNAP(this.channelName).address());
                }
            }
            addressStr = addressStr.substring(addressStr.indexOf('/') + 1);
        }

        if (this.isProtocolEnabled(protocol.getProtocolFlag())) {
            // we have our requested one enabled
            preferredProtocol = protocol;
        } else if (this.isProtocolEnabled(originalProto.getProtocolFlag())) {
            // our requested one is not enabled, but the original one is
            preferredProtocol = originalProto;
        }

        if (preferredProtocol != null) {
            // Secure protocols pair with the SSL port and the others with the plain port.
            if (preferredProtocol.isSecure()) {
                retval = new StringBuffer().append(preferredProtocol.getAsURLPrefix()).append("://")
                    .append(addressStr).append(":").append(getSSLListenPort()).toString();
            } else {
                retval = new StringBuffer().append(preferredProtocol.getAsURLPrefix()).append("://")
                    .append(addressStr).append(":").append(getListenPort()).toString();
            }
        }

        return retval;
    }

    /**
     * Recomputes the values that may change at run time: backlog, login timeouts, tunneling,
     * message timeouts and size limits. For most of them a NAP value of -1 means not set and falls
     * back to the channel MBean, then the server MBean. Message sizes have no NAP level. It reads
     * only MBean fields, so it can run before protocolMask is built, as in the constructor, and
     * again from handleNotification.
     */
    private void calcDynamicFields() {

        // a NAP MBean value of -1 falls back to the channel or server MBean
        this.acceptBacklog =
            (napMBean != null && napMBean.getAcceptBacklog() != -1) ?
                napMBean.getAcceptBacklog() :
                ( (channelMBean != null) ? channelMBean.getAcceptBacklog() :
                                           serverMBean.getAcceptBacklog() );

        this.loginTimeoutMillis =
            (napMBean != null && napMBean.getLoginTimeoutMillis() != -1) ?
                napMBean.getLoginTimeoutMillis() :
                ( (channelMBean != null) ? channelMBean.getLoginTimeoutMillis() :
                                           serverMBean.getLoginTimeoutMillis() );

        // With neither a channel MBean nor an SSL MBean, the SSL login timeout defaults to 25000
        // ms.
        this.loginTimeoutMillisSSL =
            (napMBean != null && napMBean.getLoginTimeoutMillisSSL() != -1) ?
                napMBean.getLoginTimeoutMillisSSL() :
                ( (channelMBean != null) ? channelMBean.getLoginTimeoutMillisSSL() :
                                           ((sslMBean != null) ? sslMBean.getLoginTimeoutMillis() : 25000 ));

        this.tunnelingClientPingMillis =
            (napMBean != null && napMBean.getTunnelingClientPingSecs() != -1) ?
                napMBean.getTunnelingClientPingSecs() :
                ( (channelMBean != null) ? channelMBean.getTunnelingClientPingSecs() :
                                           serverMBean.getTunnelingClientPingSecs() );
        // The value is still in seconds at this point. Clamping to at least 1 keeps a zero or
        // negative setting from becoming a 0 ms ping.
        if (this.tunnelingClientPingMillis < 1) this.tunnelingClientPingMillis = 1;
        this.tunnelingClientPingMillis = convertSecsToMillis(this.tunnelingClientPingMillis);
        // 0 only arises from the over-a-week case in convertSecsToMillis. For pinging it is turned
        // into Integer.MAX_VALUE, so callers see a very long interval rather than zero.
        if (this.tunnelingClientPingMillis == 0) {
            this.tunnelingClientPingMillis = Integer.MAX_VALUE;
        }
        this.tunnelingClientTimeoutMillis =
            (napMBean != null && napMBean.getTunnelingClientTimeoutSecs() != -1) ?
                napMBean.getTunnelingClientTimeoutSecs() :
                ( (channelMBean != null) ? channelMBean.getTunnelingClientTimeoutSecs() :
                                           serverMBean.getTunnelingClientTimeoutSecs() );
        // This uses the same clamp as the ping interval. A timeout over one week is left at 0,
        // which convertSecsToMillis uses to mean no limit.
        if (this.tunnelingClientTimeoutMillis < 1) this.tunnelingClientTimeoutMillis = 1;
        this.tunnelingClientTimeoutMillis = convertSecsToMillis(this.tunnelingClientTimeoutMillis);

        this.completeIIOPMessageTimeoutMillis =
            (napMBean != null && napMBean.getCompleteIIOPMessageTimeout() != -1) ?
                napMBean.getCompleteIIOPMessageTimeout() :
                ( (channelMBean != null) ? channelMBean.getCompleteIIOPMessageTimeout() :
                                           serverMBean.getCompleteIIOPMessageTimeout() );
        this.completeIIOPMessageTimeoutMillis =
            convertSecsToMillis(this.completeIIOPMessageTimeoutMillis);
        this.completeT3MessageTimeoutMillis =
            (napMBean != null && napMBean.getCompleteT3MessageTimeout() != -1) ?
                napMBean.getCompleteT3MessageTimeout() :
                ( (channelMBean != null) ? channelMBean.getCompleteT3MessageTimeout() :
                                           serverMBean.getCompleteT3MessageTimeout() );
        this.completeT3MessageTimeoutMillis =
            convertSecsToMillis(this.completeT3MessageTimeoutMillis);
        this.completeHTTPMessageTimeoutMillis =
            (napMBean != null && napMBean.getCompleteHTTPMessageTimeout() != -1) ?
                napMBean.getCompleteHTTPMessageTimeout() :
                ( (channelMBean != null) ? channelMBean.getCompleteHTTPMessageTimeout() :
                                           serverMBean.getCompleteHTTPMessageTimeout() );
        this.completeHTTPMessageTimeoutMillis =
            convertSecsToMillis(this.completeHTTPMessageTimeoutMillis);
        this.completeCOMMessageTimeoutMillis =
            (napMBean != null && napMBean.getCompleteCOMMessageTimeout() != -1) ?
                napMBean.getCompleteCOMMessageTimeout() :
                ( (channelMBean != null) ? channelMBean.getCompleteCOMMessageTimeout() :
                                           serverMBean.getCompleteCOMMessageTimeout() );
        this.completeCOMMessageTimeoutMillis =
            convertSecsToMillis(this.completeCOMMessageTimeoutMillis);

        this.maxT3MessageSize =
            (channelMBean != null) ?
                channelMBean.getMaxT3MessageSize() :
                serverMBean.getMaxT3MessageSize() ;
        this.maxIIOPMessageSize =
            (channelMBean != null) ?
                channelMBean.getMaxIIOPMessageSize() :
                serverMBean.getMaxIIOPMessageSize() ;
        this.idleIIOPConnectionTimeoutMillis =
            (napMBean != null && napMBean.getIdleIIOPConnectionTimeout() != -1) ?
                napMBean.getIdleIIOPConnectionTimeout() :
                ( (channelMBean != null) ? channelMBean.getIdleIIOPConnectionTimeout() :
                                           serverMBean.getIdleIIOPConnectionTimeout() );
        this.idleIIOPConnectionTimeoutMillis =
            convertSecsToMillis(this.idleIIOPConnectionTimeoutMillis);
        this.maxHTTPMessageSize =
            (channelMBean != null) ?
                channelMBean.getMaxHTTPMessageSize() :
                serverMBean.getMaxHTTPMessageSize() ;
        this.maxCOMMessageSize =
            (channelMBean != null) ?
                channelMBean.getMaxCOMMessageSize() :
                serverMBean.getMaxCOMMessageSize() ;

    }

    /**
     * Higher weight sorts first, and equal weights fall back to name order. Weight 80 sorts before
     * 50, and two channels of weight 50 named "A" and "B" sort A first.
     */
    public int compareTo(Object o) {
        NetworkChannel other = (NetworkChannel)o;

        // reverse order
        if (other.channelWeight != this.channelWeight)
            return other.channelWeight - this.channelWeight;

        return this.channelName.compareTo(other.channelName);
    }

    private static int convertSecsToMillis(int secs) {
        // Anything above one week means no limit and becomes 0. Otherwise seconds are multiplied,
        // so 60 becomes 60000. The largest accepted value, 604800, gives 604800000, which stays
        // within int range. Negative input is not clamped here, so -1 becomes -1000.
        return (secs > 604800) ? 0 /* remove any limits */ : secs*1000;
        // 604800 seconds = 1 week.
    }

    /**
     * This function creates a temp NetworkChannel object to act as a proxy for a corresponding
     * NetworkChannelMBean object.  This temp object is used to get network channel specific values.
     * We don't have to register the temp obj as a listener b/c we don't care about notifications.
     */
    public static String getProtocolsString(NetworkChannelMBean nBean) {
        // The temporary channel has no NAP and registers no listeners, so the MBeans keep no
        // reference to it and it can be dropped once its protocols are read.
        NetworkChannel temp = new NetworkChannel(".WLTEMP", 
                                                 Server.getConfig(), 
                                                 nBean, 
                                                 null,
                                                 false);
    	return temp.getProtocolsString();
    }



    // Creates a channel that is not backed by any MBeans.
    static NetworkChannel createNetworkChannel(String name,
                                               int protocolMask,
                                               int channelWeight) {

        // The resulting channel has no MBeans, no address and no cluster info. Both ports keep -1
        // from their initializers. Fields not set here, such as the backlog and the login
        // timeouts, stay 0.
        NetworkChannel nc = new  NetworkChannel();
        nc.channelName = name;

        // These values we cache in the local instance so we don't
        // have to keep going back and forth to the global config singletons

        // a client JVM has no kernel configuration: its channel keeps the defaults
        if (Kernel.getConfig() != null) {
            nc.completeHTTPMessageTimeoutMillis = convertSecsToMillis
                (Kernel.getConfig().getCompleteHTTPMessageTimeout());

            nc.completeCOMMessageTimeoutMillis = convertSecsToMillis
                (Kernel.getConfig().getCompleteCOMMessageTimeout());

            nc.completeIIOPMessageTimeoutMillis = convertSecsToMillis
                (Kernel.getConfig().getCompleteIIOPMessageTimeout());

            nc.completeT3MessageTimeoutMillis = convertSecsToMillis
                (Kernel.getConfig().getCompleteT3MessageTimeout());

            nc.maxHTTPMessageSize =
                Kernel.getConfig().getMaxHTTPMessageSize();

            nc.maxCOMMessageSize =
                Kernel.getConfig().getMaxCOMMessageSize();

            nc.maxIIOPMessageSize =
                Kernel.getConfig().getMaxIIOPMessageSize();

            nc.maxT3MessageSize =
                Kernel.getConfig().getMaxT3MessageSize();
        } else {
            // nor has a managed server that fetches it from the admin server: no t3 limit yet
            nc.maxT3MessageSize = Integer.MAX_VALUE;
        }

        // The mask is taken exactly as given, without the port-based resets the constructor
        // applies.
        nc.protocolMask = protocolMask;
        nc.channelWeight = channelWeight;
        nc.outgoingEnabled = true;
        nc.boundOutgoingEnabled = false;

        return nc;

    } // End createNetworkChannel()


    /**
     * Equal channels need the same name and the same weight. Any argument that is not a
     * NetworkChannel returns false through the caught ClassCastException.
     */
    public boolean equals(Object o) {
        try {
            NetworkChannel nc = (NetworkChannel)o;
            return nc.channelName.equals(this.channelName) &&
                   nc.getChannelWeight() == this.getChannelWeight();
        }
        catch (ClassCastException ex) {
            return false;
        }
    }

    public int getAcceptBacklog() {
        return acceptBacklog;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getChannelWeight() {
        return channelWeight;
    }

    ClusterInfo getClusterInfo() {
        return clusterInfo;
    }

    public ClusterMBean getClusterMBean() {
        return clusterMBean;
    }

    public int getCompleteCOMMessageTimeoutMillis() {
        return completeCOMMessageTimeoutMillis;
    }

    public int getCompleteHTTPMessageTimeoutMillis() {
        return completeHTTPMessageTimeoutMillis;
    }

    public int getCompleteIIOPMessageTimeoutMillis() {
        return completeIIOPMessageTimeoutMillis;
    }

    public int getCompleteT3MessageTimeoutMillis() {
        return completeT3MessageTimeoutMillis;
    }

    /**
     * The subject is computed once per instance. The flag is set before authenticating, so later
     * calls return the stored subject even when it is the anonymous one. The method is
     * synchronized, so concurrent callers do not authenticate twice.
     */
    public synchronized AuthenticatedSubject getDefaultIIOPSubject() {
        // if we have already tried to set the default IIOP user return
        // the value
        if(defaultIIOPAuthUserSet) return defaultIIOPAuthSubject;

        // initial set of this value
        defaultIIOPAuthUserSet = true;


        // if we have a default IIOP user on a server with IIOP enabled
        if ((defaultIIOPUser != null) &&
            (Kernel.isServer()) && (protocolMask & (PROTOCOL_IIOPS_FLAG |
                                                        PROTOCOL_IIOP_FLAG)) !=0) {
            // Only a server with a default IIOP user and IIOP or IIOPS enabled on this channel
            // authenticates. Every other case gets the anonymous subject.
            AuthenticatedSubject theuser = null;
            PrincipalAuthenticator pa = (PrincipalAuthenticator)
                SecurityServiceManager.getSecurityService(
                    kernelId,
                    "weblogicDEFAULT",
                    SecurityService.ServiceType.AUTHENTICATION);

            try {
                // A failed login falls back to the anonymous subject, so this method returns a
                // subject instead of throwing LoginException.
                theuser = pa.authenticate(new SimpleCallbackHandler(defaultIIOPUser, defaultIIOPPassword));
            } catch (LoginException lex) {
                // allow anonymous if authentication failed
                theuser = SubjectUtils.getAnonymousSubject();
            }
            this.defaultIIOPAuthSubject = theuser;
            return theuser;
        } else {
            // not a server, no IIOP enabled or no defaultIIOPUser
            defaultIIOPAuthSubject = SubjectUtils.getAnonymousSubject();
            return defaultIIOPAuthSubject;
        }
    }

    public String getExternalDNSName() {
        return externalDNSName;
    }

    public int getGenerationNumber() {
        return generationNumber;
    }

    public String getI18Name() {
        if (channelName == DEFAULT_ADMIN_CHANNEL)
            return i18(552);
        else if (channelName == DEFAULT_CHANNEL)
            return i18(553);
        else
            return channelName;
    }

    /**
     * Each call builds a new instance.
     */
    public static NetworkChannel getIIOPClientNetworkChannel() {
        return createNetworkChannel(NetworkChannel.DEFAULT_CHANNEL,
                                    PROTOCOL_IIOP_FLAG | PROTOCOL_IIOPS_FLAG,
                                    DEFAULT_CHANNEL_WEIGHT);
    }

    public int getIdleIIOPConnectionTimeoutMillis() {
        return idleIIOPConnectionTimeoutMillis;
    }

    public String getListenAddress() {
        return listenAddress;
    }

    public int getListenPort() {
        return listenPort;
    }

    public int getLoginTimeoutMillis() {
        return loginTimeoutMillis;
    }

    public int getLoginTimeoutMillisSSL() {
        return  loginTimeoutMillisSSL;
    }

    public int getMaxCOMMessageSize() {
        return maxCOMMessageSize;
    }

    public int getMaxHTTPMessageSize() {
        return maxHTTPMessageSize;
    }

    public int getMaxIIOPMessageSize() {
        return maxIIOPMessageSize;
    }

    public int getMaxT3MessageSize() {
        return maxT3MessageSize;
    }

    public NetworkAccessPointMBean getNetworkAccessPointMBean() {
        return napMBean;
    }

    public NetworkChannelMBean getNetworkChannelMBean() {
        return channelMBean;
    }

    /**
     * This finds the original protocol from the client protocol and the QOS
     * of the current subject. If the client protocol does not satisfy the QOS
     * it is upgraded; if there is no known client protocol the protocol for
     * the QOS is used.
     */
    private static Protocol getOriginalProtocol() {
        AuthenticatedUser user = SecurityServiceManager.getCurrentSubject(kernelId);
        // default QOS when there is no current subject
        byte qosVal = (user == null) ? (byte) 101 :
            user.getQOS();
        Protocol originalProtocol = ServerHelper.getClientProtocolNullIsOK();
        if (originalProtocol != null) {
            // An admin client protocol is replaced by the default admin protocol without any QOS
            // check.
            if (originalProtocol == Protocol.PROTOCOL_ADMIN) {
                originalProtocol = Protocol.getDefaultAdminProtocol();
            } else if (originalProtocol.isSatisfactoryQOS(qosVal)) {
                // we have a valid qos bound to the protocol
                // use as is
            } else if (originalProtocol.isUnknown()) {
                // its unknown and the QOS is not satisfied: use the QOS protocol
                originalProtocol = Protocol.getProtocol(qosVal);
            } else {
                // its got some value set, but its less than the QOS, upgrade
                originalProtocol = Protocol.upgradeProtocol(originalProtocol);
            }
        } else {
            originalProtocol = Protocol.getProtocol(qosVal);
        }
        return originalProtocol;
    }

    public int getProtocolMask() {
        return protocolMask;
    }

    public String getProtocolsString() {
        return i18Protocols(new UnsyncStringBuffer()).toString();
    }

    public int getSSLListenPort() {
        return sslListenPort;
    }

    public SSLMBean getSSLMBean() {
        return sslMBean;
    }

    public ServerMBean getServerMBean() {
        return serverMBean;
    }

    public int getTunnelingClientPingMillis() {
        return tunnelingClientPingMillis;
    }

    public int getTunnelingClientTimeoutMillis() {
        return tunnelingClientTimeoutMillis;
    }

    /*
     * @param flags is a ByRef parm, [0] is set when the server is in a cluster
     * but the address used is not a configured cluster address.
     */
    public static final String getURL(boolean[] flags) {
        UnsyncStringBuffer usb = new UnsyncStringBuffer();

        // compute proto
        Protocol proto = getOriginalProtocol();
        usb.append(proto.getAsURLPrefix()).append("://");

        // now, find out which address to use: the calling channel's cluster
        // info, else the server's cluster address, else the local address.

        NetworkChannel nc = ServerHelper.getClientNetworkChannelNullIsOK();
        String ip = null;
        ServerMBean     serverMBean     = Server.getConfig();
        ClusterMBean    clusterMBean    = serverMBean.getCluster();

        if (nc != null) {
            if (nc.clusterInfo != null) {
                ip = nc.clusterInfo.getClusterAddress();
            } else {
                ip = nc.clusterAddress;
            }
            // flags[0] tells the caller that the server is clustered but this channel has no
            // cluster address of its own. The array must have at least one element.
            flags[0] = (nc.clusterAddress == null) && clusterMBean != null;
        } else {
            ip = clusterMBean == null ? null : clusterMBean.getClusterAddress();
            flags[0] = (ip == null) && clusterMBean != null;
        }

        // With no cluster address found, the local JVM address is used, as a host name only when
        // reverse DNS is allowed.
        if (ip == null) {
            ip = serverMBean.isReverseDNSAllowed() ? JVMID.localID().address().getHostName() : JVMID.localID().address().getHostAddress();

        }
        Debug.assertion(ip != null);

        // an address containing ':' is used as is, without a port
        if (ip.indexOf(':') != -1) {
            usb.append(ip);
            return usb.toString();
        }
        usb.append(ip).append(':');

        proto.isSecure();
        int port = -1;
        if (nc != null) {
            port = proto.isSecure() ? nc.getSSLListenPort() : nc.getListenPort();
        }
        // When the calling channel has the needed port disabled, or there is no calling channel,
        // the port comes from the default server channel.
        if (port == -1) {
            // fall back to the default server channel
            port = proto.isSecure() ? Server.getDefaultChannel().getSSLListenPort() : Server.getDefaultChannel().getListenPort();
        }
        usb.append(port);
        return usb.toString();
    }

    /**
     * Listener for changes to component managed beans
     */
    public synchronized void handleNotification(Notification notif, Object handback)
    {
        // Notifications other than attribute changes are ignored.
        if (notif instanceof AttributeChangeNotification) {
            AttributeChangeNotification acn = (AttributeChangeNotification)notif;
            String attrib = acn.getAttributeName();

            // Only attributes whose names contain one of these substrings trigger a recompute, and
            // only the fields set in calcDynamicFields change. Ports, addresses, the protocol mask
            // and the cluster info stay as the constructor built them.
            if (   (attrib.indexOf("Timeout")     != -1)
                || (attrib.indexOf("MessageSize") != -1)
                || (attrib.indexOf("ClientPing")  != -1)
               ) {
                calcDynamicFields();
            } 
        }
    }

    /**
     * Only the name is used, which stays consistent with equals because equal channels always
     * share a name.
     */
    public int hashCode() {
        return channelName.hashCode();
    }

    private static String i18(int id) {
        // Message ids are looked up with a "000" prefix, so 552 becomes "000552".
        return Kernel.getLogManager().getRJVMBootI8N("000" + id);
    }

    private static String i18Address(String address) {
        if (address == null)
            return i18(554);
        else
            return address;
    }

    private static UnsyncStringBuffer i18Pad(UnsyncStringBuffer usb, int key, int padLength) {
        String msg = i18(key).trim();
        usb.append(msg).append(':');
        // Pads with spaces up to padLength characters after the colon, and a label longer than
        // that gets no padding. An 11-character label with SMALLPAD 24 gets 13 spaces.
        int i = padLength - msg.length();
        while (i-- > 0) usb.append(' ');
        return usb;
    }

    private String i18Port(int port) {
        if (port == -1)
            return i18(523);
        else
            return Integer.toString(port);
    }

    private UnsyncStringBuffer i18Protocols(UnsyncStringBuffer usb) {
        int start = usb.length();
        if ((protocolMask & PROTOCOL_T3_FLAG) != 0)
            usb.append(protocolNames[0]);
        if ((protocolMask & PROTOCOL_T3S_FLAG) != 0) {
            if (usb.length() > start) usb.append(',');
            usb.append(protocolNames[2]);
        }
        if ((protocolMask & PROTOCOL_HTTP_FLAG) != 0) {
            if (usb.length() > start) usb.append(',');
            usb.append(protocolNames[1]);
        }
        // Bit i of the mask matches protocolNames[i], so 1<<3 is HTTPS, 1<<4 IIOP, 1<<5 IIOPS,
        // 1<<6 ADMIN and 1<<7 COM. The first three names are printed above in the fixed order T3,
        // T3S, HTTP, which differs from their bit order. A mask of 0x15 prints "T3,T3S,IIOP". The
        // tunneling bit lies beyond this loop and is never printed.
        for (int i=3; i<protocolNames.length; i++)
            if ((protocolMask & (1<<i)) != 0) {
                if (usb.length() > start) usb.append(',');
                usb.append(protocolNames[i]);
            }
        if (usb.length() == start)
            usb.append(i18(523));
        return usb;
    }

    private static UnsyncStringBuffer i18Row(UnsyncStringBuffer usb, int key, int value) {
        return i18Pad(usb, key, SMALLPAD).append(value).append('\n');
    }

    private static UnsyncStringBuffer i18Row(UnsyncStringBuffer usb, int key, String value) {
        return i18Pad(usb, key, SMALLPAD).append(value).append('\n');
    }

    private static UnsyncStringBuffer i18Row(UnsyncStringBuffer usb, int key, boolean on) {
        return i18Pad(usb, key, SMALLPAD).append(on).append('\n');
    }

    private static UnsyncStringBuffer i18RowBig(UnsyncStringBuffer usb, int key, int value) {
        return i18Pad(usb, key, BIGPAD).append(value).append('\n');
    }

    private static UnsyncStringBuffer i18RowBig(UnsyncStringBuffer usb, int key, String value) {
        return i18Pad(usb, key, BIGPAD).append(value).append('\n');
    }

    private static UnsyncStringBuffer i18RowBig(UnsyncStringBuffer usb, int key, boolean on) {
        return i18Pad(usb, key, BIGPAD).append(on).append('\n');
    }

    private static UnsyncStringBuffer i18RowBigMillis(UnsyncStringBuffer usb, int key, int value) {
        return i18Pad(usb, key, BIGPAD).append(value).append(' ').append(i18(550)).append('\n');
    }

    private static UnsyncStringBuffer i18RowMillis(UnsyncStringBuffer usb, int key, int value) {
        return i18Pad(usb, key, SMALLPAD).append(value).append(' ').append(i18(550)).append('\n');
    }

    private UnsyncStringBuffer i18RowProtocols(UnsyncStringBuffer usb) {
        i18Pad(usb, 531, SMALLPAD);
        return i18Protocols(usb).append('\n');
    }

    public boolean isAdminOnly() {
        return adminOnly;
    }

    public boolean isAdminTrafficOK() {
        return adminTrafficOK;
    }

    public boolean isBoundOutgoingEnabled() {
        return boundOutgoingEnabled;
    }

    public boolean isDefaultChannel() {
        return channelName == DEFAULT_CHANNEL || channelName == DEFAULT_ADMIN_CHANNEL;
    }

    public boolean isListenPortEnabled() {
        return listenPort != -1;
    }

    public boolean isOutgoingEnabled() {
        return outgoingEnabled;
    }

    public boolean isProtocolEnabled(int flag) {
        return (protocolMask & flag) != 0;
    }

    public boolean isReverseDNSAllowed() {
        return this.serverMBean.isReverseDNSAllowed();
    }

    public boolean isSSLListenPortEnabled() {
        return sslListenPort != -1;
    }

    /**
     * With no MBeans at all, as for createNetworkChannel, tunneling is reported as off.
     */
    public boolean isTunnelingEnabled() {
        if(this.channelMBean == null) {
            return (this.serverMBean != null)?this.serverMBean.isTunnelingEnabled():false;
        } else {
            return this.channelMBean.isTunnelingEnabled();
        }
    }

    static UnsyncStringBuffer logServerWideString(UnsyncStringBuffer usb, ServerMBean Mbean) {
        ClusterMBean cbean = Mbean.getCluster();

        i18RowBig(usb, 557, cbean != null);
        if (cbean != null) {
            i18RowBig(usb, 558, cbean.getName());
            i18RowBig(usb, 559, cbean.getMulticastAddress());
            i18RowBig(usb, 561, cbean.getMulticastPort());
            i18RowBig(usb, 560, i18Address( Mbean.getInterfaceAddress()));
            i18RowBig(usb, 562, cbean.getMulticastTTL());
            i18RowBigMillis(usb, 563, cbean.getMulticastSendDelay());
            // The configured buffer size is multiplied by 1024 for display, so 64 prints as 65536.
            i18RowBig(usb, 564, cbean.getMulticastBufferSize() * 1024);
        }

        if ( Mbean == null ) return usb;

        i18RowBig(usb, 565, Mbean.isNativeIOEnabled());
        if (!Mbean.isNativeIOEnabled()) {
             i18RowBig(usb, 566, Mbean.getThreadPoolPercentSocketReaders());
             i18RowBigMillis(usb, 567, Mbean.getSocketReaderTimeoutMinMillis());
             i18RowBigMillis(usb, 568, Mbean.getSocketReaderTimeoutMaxMillis());
        }
        i18RowBig(usb, 569, Mbean.isReverseDNSAllowed());

        return usb;
    }

    UnsyncStringBuffer logString(UnsyncStringBuffer usb) {
        // This reads the MBeans live, so it can differ from the tunneling bit fixed in
        // protocolMask at construction.
        boolean tunnelingEnabled = this.isTunnelingEnabled();
        i18Row(usb, 524, channelName);
        i18Row(usb, 525, i18Address(listenAddress));
        i18Row(usb, 526, i18Port(listenPort));
        i18Row(usb, 527, i18Port(sslListenPort));
        i18Row(usb, 529, i18Address(externalDNSName));
        i18Row(usb, 530, i18Address(clusterAddress));
        i18RowProtocols(usb);
        i18Row(usb, 532, tunnelingEnabled);
        i18Row(usb, 533, outgoingEnabled);
        i18Row(usb, 534, adminOnly);
        i18Row(usb, 535, adminTrafficOK);
        i18Row(usb, 536, channelWeight);
        i18Row(usb, 537, acceptBacklog);
        i18RowMillis(usb, 539, loginTimeoutMillis);
        i18RowMillis(usb, 540, loginTimeoutMillisSSL);
        // isProtocolEnabled is true if any of the passed bits is set, so this covers HTTP or
        // HTTPS. The timeouts and sizes below are logged only for protocol families that are
        // enabled.
        boolean httpEnabled = isProtocolEnabled(NetworkChannel.PROTOCOL_HTTP_FLAG | NetworkChannel.PROTOCOL_HTTPS_FLAG);
        boolean comEnabled = isProtocolEnabled(NetworkChannel.PROTOCOL_COM_FLAG);
        boolean IIOPEnabled = isProtocolEnabled(NetworkChannel.PROTOCOL_IIOP_FLAG | NetworkChannel.PROTOCOL_IIOPS_FLAG);
        boolean T3Enabled = isProtocolEnabled(NetworkChannel.PROTOCOL_T3_FLAG |NetworkChannel.PROTOCOL_T3S_FLAG );
        if (httpEnabled)  i18RowMillis(usb, 542, completeHTTPMessageTimeoutMillis);
        if (T3Enabled) i18RowMillis(usb, 549, completeT3MessageTimeoutMillis);
        if (comEnabled) i18RowMillis(usb, 544, completeCOMMessageTimeoutMillis);
        if (IIOPEnabled) i18RowMillis(usb, 546, completeIIOPMessageTimeoutMillis);
        if (IIOPEnabled) i18RowMillis(usb, 547, idleIIOPConnectionTimeoutMillis);
        if (tunnelingEnabled) i18RowMillis(usb, 555, tunnelingClientTimeoutMillis);
        if (tunnelingEnabled) i18RowMillis(usb, 556, tunnelingClientPingMillis);
        if (httpEnabled) i18Row(usb, 541, maxHTTPMessageSize);
        if (T3Enabled) i18Row(usb, 548, maxT3MessageSize);
        if (comEnabled) i18Row(usb, 543, maxCOMMessageSize);
        if (IIOPEnabled) i18Row(usb, 545, maxIIOPMessageSize);
        return usb;
    }

    void setAdminTrafficOK(boolean bool) {
        adminTrafficOK = bool;
    }

    public String toString() {
        return logString(new UnsyncStringBuffer(256)).toString();
    }
}
