/*
 * Builds and holds the network channels of one server: a "Default" channel, an "Administrator"
 * channel when the administration port is enabled and SSL settings exist, and one channel per
 * NetworkChannelMBean deployed to the server or its cluster. Each such MBean is paired with the
 * server's network access point of the same name when there is one. The constructor fills a name
 * map and two sorted arrays, and decides which channels may carry admin traffic. checkOK then
 * validates ports, getters hand out copies, and static helpers build channels for every server
 * known to the admin MBean home.
 */
package weblogic.rjvm;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

import weblogic.management.Admin;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.NetworkAccessPointMBean;
import weblogic.management.configuration.NetworkChannelMBean;
import weblogic.management.configuration.SSLMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.utils.UnsyncStringBuffer;

public final class NetworkChannelGroup {
	
	/**
	 * Keyed by getChannelName; holds the same channels as allChannels, so lookups by name and the
	 * array views stay in step.
	 */
	private HashMap name2Channel = new HashMap();
	private NetworkChannel defaultChannel;
	private NetworkChannel defaultAdminChannel;
	private NetworkChannel generatedAdminChannel;
	/**
	 * Only the channels built from NetworkChannelMBeans, sorted; allChannels holds these plus
	 * Default and, when created, Administrator.
	 */
	private NetworkChannel[] configuredChannels;
	private NetworkChannel[] allChannels;
	private ServerMBean serverMBean;
	
	public NetworkChannelGroup(ServerMBean server, boolean isClient) {
		this.serverMBean = server;
		SSLMBean sslbean = server.getSSL();
		LinkedList tmpChannels = new LinkedList();		
		// Keyed by MBean object name; cluster deployments are put after the server's, so a cluster
		// MBean with the same name replaces the server one.
		HashMap nc2mbeans = new HashMap();
		int totalChannels = 0; 
		DeploymentMBean[] deployments = server.getDeployments();
		for (int i = 0; i < deployments.length; i++) {
		  if (deployments[i] instanceof NetworkChannelMBean) {
		    nc2mbeans.put(deployments[i].getObjectName().getName(), deployments[i]);
		  }
		}
		TargetMBean clusterMBean = server.getCluster();
		if (clusterMBean != null) {
			deployments = clusterMBean.getDeployments();
			for (int i = 0; i < deployments.length; i++) {
			  if (deployments[i] instanceof NetworkChannelMBean) {
			    nc2mbeans.put(deployments[i].getObjectName().getName(), deployments[i]);
			  }
			}
		}
		
		// Walks the server's access points first so that each channel MBean with a same-named
		// access point is built together with it.
		NetworkAccessPointMBean[] networkAccessPoints = server.getNetworkAccessPoints();
    for (int i = 0; i < networkAccessPoints.length; i++) {
      NetworkAccessPointMBean nap = networkAccessPoints[i];
      String channelName = nap.getObjectName().getName();
      NetworkChannelMBean mbean = (NetworkChannelMBean)nc2mbeans.get(channelName);
      if (mbean != null) {
      	// Removing each matched MBean leaves in the map only MBeans without an access point, which
      	// the next loop builds with a null access point, so no MBean yields two channels.
      	nc2mbeans.remove(channelName);
        tmpChannels.add(new NetworkChannel(channelName, server, mbean, nap, isClient));
      }
    }
    for (Iterator it = nc2mbeans.values().iterator(); it.hasNext();) {
      NetworkChannelMBean mbean = (NetworkChannelMBean)it.next();
      tmpChannels.add(new NetworkChannel(
        mbean.getObjectName().getName(), server, mbean, null, isClient));
    }
    boolean brandNewAdmin = false;
    if (server.isAdministrationPortEnabled() && sslbean != null) {
    	brandNewAdmin = true;
    }
    
		// Sized exactly: one slot for Default plus one for Administrator only when brandNewAdmin,
		// so every slot is filled before the sort and no null reaches Arrays.sort.
		allChannels = new NetworkChannel[tmpChannels.size() + 1 + (brandNewAdmin? 1: 0)];
		configuredChannels = new NetworkChannel[tmpChannels.size()];
		// create default channel
		defaultChannel = new NetworkChannel("Default", server, null, null, isClient);
		name2Channel.put(defaultChannel.getChannelName(), defaultChannel);
		allChannels[totalChannels++] = defaultChannel;
    // create administration channel based on Administration port
   
    if (brandNewAdmin) {
      defaultAdminChannel = new NetworkChannel("Administrator", server, null, null, isClient);
      name2Channel.put(defaultAdminChannel.getChannelName(), defaultAdminChannel);
      allChannels[totalChannels++] = defaultAdminChannel;
    }
		// create the rest of the configured channels
		int idx = 0;
		Iterator li = tmpChannels.listIterator();
		while (li.hasNext()) {
			NetworkChannel channel = (NetworkChannel)li.next();
			name2Channel.put(channel.getChannelName(), channel);
			configuredChannels[idx++] = channel;
			allChannels[totalChannels++] = channel;
		}
		// Both arrays are reordered by NetworkChannel's natural ordering, so Default is not
		// guaranteed to sit at index 0 afterwards.
		Arrays.sort(allChannels);
		Arrays.sort(configuredChannels);
    // If any channel is admin-only, only admin-only channels may carry admin traffic; otherwise
    // every channel may. Example: channels Default and A, with A admin-only, give A true and
    // Default false.
    boolean hasAdminOnlyChannels = false;
    for (int i = 0; i < allChannels.length; i++) {
    	if (allChannels[i].isAdminOnly()) {
    		hasAdminOnlyChannels = true;
    		break;
    	}
    }
    for (int i = 0; i < allChannels.length; i++) {
    	allChannels[i].setAdminTrafficOK(allChannels[i].isAdminOnly() ? true: !hasAdminOnlyChannels);
    }
  }
	
	public boolean checkOK() {
		// A port of -1 means that listener is not configured; the server needs at least one of the
		// two on Default.
		if (defaultChannel.getListenPort() == -1 &&
		    defaultChannel.getSSLListenPort() == -1) {
		  RJVMLogger.logNoPortConfigured();
		  return false;
		}
		NetworkChannel chan;
		HashMap listenAddressesToChannels = new HashMap();
		for (int i = 0; i<allChannels.length; i++) {
			chan = allChannels[i];
			String listenAddress = normalizeListenAddress(chan.getListenAddress());
			try {
				InetAddress a = InetAddress.getByName(listenAddress);
				listenAddress = a.getHostAddress();
			} catch (UnknownHostException e) {
			}
			if (chan.getListenPort() != -1) {
				String la = listenAddress + ":" + chan.getListenPort();
				NetworkChannel conflictingChannel = (NetworkChannel)listenAddressesToChannels.get(la);
				if (conflictingChannel != null) {
					RJVMLogger.logPortConflict(chan.getChannelName(),
					   normalizeListenAddress(chan.getListenAddress()), conflictingChannel.getChannelName(),
					   normalizeListenAddress(conflictingChannel.getListenAddress()), chan.getListenPort());
					// Stops at the first conflict, so only one clash is logged per call.
					return false;
				}
				listenAddressesToChannels.put(la, chan);
			}
			if (chan.getSSLListenPort() != -1) {
				String la = listenAddress + ":" + chan.getSSLListenPort();
				NetworkChannel conflictingChannel = (NetworkChannel)listenAddressesToChannels.get(la);
				if (conflictingChannel != null) {
				  RJVMLogger.logPortConflict(chan.getChannelName(),
           normalizeListenAddress(chan.getListenAddress()), conflictingChannel.getChannelName(),
           normalizeListenAddress(conflictingChannel.getListenAddress()), chan.getSSLListenPort());
					return false;
				}
				listenAddressesToChannels.put(la, chan);
			}
		}
		return true;
	}
	
	public NetworkChannel[] getAllNetworkChannels() {
		// Returns a copy so callers can't reorder or replace entries in the group's own array.
		if (defaultChannel == null) return null;
		NetworkChannel[] c = new NetworkChannel[allChannels.length];
		System.arraycopy(allChannels, 0, c, 0, allChannels.length);
		return c;
	}
	
	public NetworkChannel[] getConfiguredNetworkChannels() {
		// An empty configured set yields null, not an empty array, so callers must check for null.
		if (configuredChannels == null || configuredChannels.length == 0) return null;
		NetworkChannel[] c = new NetworkChannel[configuredChannels.length];
		System.arraycopy(configuredChannels, 0, c, 0, configuredChannels.length);
		return c;
	}
  
  public NetworkChannel getDefaultAdminChannel() {
    return defaultAdminChannel;
  }
  
  public static NetworkChannel[] getDefaultAdminNetworkChannels() {
  	return NetworkChannelGroup.getImplicitNetworkChannels("Administrator");
  }
  
  public NetworkChannel getDefaultChannel() {
    return defaultChannel;
  }
  
  public static NetworkChannel[] getDefaultNetworkChannels() {
  	return NetworkChannelGroup.getImplicitNetworkChannels("Default");
  }
  
  /**
   * Builds a channel of the given name, with no channel MBean or access point, for every Server
   * MBean in the admin MBean home, dropping servers whose channel has neither a plain nor an SSL
   * port.
   */
  private static NetworkChannel[] getImplicitNetworkChannels(String channelName) {
    Admin.getInstance();
    Set servers = Admin.getInstance().getAdminMBeanHome().getMBeansByType("Server");
    NetworkChannel[] nc =  new NetworkChannel[servers.size()];
    int i = 0;
    Iterator it = servers.iterator();
    while (it.hasNext()) {
      ServerMBean server = (ServerMBean)it.next();
      nc[i] = new NetworkChannel(channelName, server, null, null, false);
      // A dropped server's slot is reused by the next server because i is not advanced, so i ends
      // as the count of kept channels.
      if (nc[i].getSSLListenPort() == -1 && nc[i].getListenPort() == -1) {
      	nc[i] = null;
      	continue;
      }
      i++;
    }
    // Copies the first i entries so the result has no null slots; with none kept it is an empty
    // array.
    NetworkChannel[] nc2 = new NetworkChannel[i];
    if (i != 0)
    	System.arraycopy(nc, 0, nc2, 0, i);
    return nc2;
  }
  
  public NetworkChannel getNetworkChannelByName(String channelName) {
    // A null name selects Default; an unknown name yields null.
    if (channelName == null) return defaultChannel;
    return (NetworkChannel)name2Channel.get(channelName);
  }

  /**
   * Builds one channel from this MBean for each distinct target server, counting servers deployed
   * in a target cluster. Servers are deduplicated by name, so one reached both directly and
   * through a cluster yields one channel.
   */
  public static NetworkChannel[] getNetworkChannels(NetworkChannelMBean mbean, boolean isClient, boolean canCreateNAP) {
  	TargetMBean[] targets = mbean.getTargets();
		HashMap servers = new HashMap();
		String channelName = mbean.getObjectName().getName();
		for (int i = 0; i < targets.length; i++) {
			if (targets[i] instanceof ServerMBean)
				servers.put(targets[i].getObjectName().getName(), targets[i]);
			else if (targets[i] instanceof ClusterMBean) {
				ClusterMBean clusterMBean = (ClusterMBean)targets[i];
				DeploymentMBean[] dmbeans = clusterMBean.getDeployments();
				for (int j = 0; j < dmbeans.length; j++) {
				  if (dmbeans[j] instanceof ServerMBean)
				    servers.put(dmbeans[j].getObjectName().getName(), dmbeans[j]);
				}
			}
		}
		int k = 0;
		NetworkChannel[] chans = new NetworkChannel[servers.size()];
		for (Iterator it = servers.values().iterator(); it.hasNext(); ) {
			ServerMBean serverMBean = (ServerMBean)it.next();
			NetworkAccessPointMBean napMBean = null;
			NetworkAccessPointMBean[] naps = serverMBean.getNetworkAccessPoints();
			for (int i = 0; i < naps.length; i++) {
			  if (naps[i].getObjectName().getName().equals(channelName)) {
			    napMBean = naps[i];
			    break;
			  }
			}
      // With no access point of the channel's name and canCreateNAP set, asks the server to
      // generate its access points and searches again; the result may still be null.
      if (napMBean == null && canCreateNAP) {
        serverMBean.generateNetworkAccessPoints(); 
        naps = serverMBean.getNetworkAccessPoints();
        for (int i = 0; i < naps.length; i++) {
          if (naps[i].getObjectName().getName().equals(channelName)) {
            napMBean = naps[i];
            break;
          }
        }
      }
			chans[k++] = new NetworkChannel(channelName, serverMBean, mbean, napMBean, isClient);
		}
		return chans;
  }
	
	public static NetworkChannel[] getNetworkChannels(boolean isClient, boolean createNAP) {
		Admin.getInstance();
		// Concatenates the per-server channels of every NetworkChannel MBean; an MBean with no
		// targets adds nothing.
		Set mbeans = Admin.getInstance().getAdminMBeanHome().getMBeansByType("NetworkChannel");
    ArrayList chans = new ArrayList();
		for (Iterator it = mbeans.iterator(); it.hasNext(); ) {
			NetworkChannelMBean mbean = (NetworkChannelMBean)it.next();
			chans.addAll(Arrays.asList(NetworkChannelGroup.getNetworkChannels(mbean, isClient, createNAP)));
		}
		return (NetworkChannel[])chans.toArray(new NetworkChannel[chans.size()]);
	}
	
	public void logNetworkConfiguration() {
		RJVMLogger.logNetworkConfiguration(logString(new UnsyncStringBuffer(512)).toString());
	}
	
	public UnsyncStringBuffer logString(UnsyncStringBuffer buf) {
		// Appends server-wide settings, then Default, Administrator if present and each configured
		// channel, separated by single newlines with none after the last.
		NetworkChannel.logServerWideString(buf, serverMBean);
	  boolean adminPortEnabled = (defaultAdminChannel != null);
		if (defaultAdminChannel != null || adminPortEnabled || configuredChannels.length > 0) {
			buf.append('\n');
		}
		if (defaultChannel != null) {
      defaultChannel.logString(buf);
      if (defaultAdminChannel != null || adminPortEnabled || configuredChannels.length > 0)
        buf.append('\n');
		}
		if (defaultAdminChannel != null || adminPortEnabled) {
      defaultAdminChannel.logString(buf);
			if (configuredChannels.length > 0) {
				buf.append('\n');
			}
		}
		for (int i = 0; i < configuredChannels.length; i++) {
		  configuredChannels[i].logString(buf);
			if (i != configuredChannels.length - 1)
				buf.append('\n');
		}
		return buf;
	}
	
	private static String normalizeListenAddress(String a) {
		// Null means "localhost"; surrounding whitespace is removed so padded addresses compare
		// equal.
		if (a == null) a = "localhost";
		return a.trim();
	}
	
	public String toString() {
		UnsyncStringBuffer buf = new UnsyncStringBuffer(512);
		// Prepends a heading naming the server to the same text logNetworkConfiguration logs.
		buf.append("Network Configuration for Server").append(serverMBean.getName());
		return logString(buf).toString();
	}
}
