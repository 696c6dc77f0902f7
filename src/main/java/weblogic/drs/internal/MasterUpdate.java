/*
 * Master-side record of one replicated data item's update cycle. It tracks which servers the
 * current update targets, which of them still lack the message or an acknowledgement, and which
 * versions have cancels pending. setScope expands cluster targets into their servers and marks
 * each new server as both unsent and unacked; messageDelivered and receivedAck then shrink those
 * sets. On success the update message is saved in a sorted version cache, keyed by the version it
 * produces, which later answers slaves' requests for missed deltas; the Master callback answers
 * for versions outside the cache. Success, failure, timeout and a cancel of the current version
 * each end in reset, which clears per-update state and lets the next waiting update run.
 */
package weblogic.drs.internal;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.management.InstanceNotFoundException;
import javax.management.MalformedObjectNameException;

import weblogic.drs.CancelUpdateException;
import weblogic.drs.DeltaDescriptor;
import weblogic.drs.DeltaItemDescriptor;
import weblogic.drs.FailureDescription;
import weblogic.drs.Master;
import weblogic.drs.Version;
import weblogic.drs.internal.statemachines.State;
import weblogic.drs.internal.statemachines.StateMachinesManager;
import weblogic.drs.internal.statemachines.master.MasterState;
import weblogic.drs.internal.statemachines.master.SendingUpdate;
import weblogic.drs.internal.transport.CommonMessageSender;
import weblogic.drs.internal.transport.DRSMessage;
import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.deploy.OamVersion;
import weblogic.server.Server;

public class MasterUpdate extends Update {

	/**
	 * Maps each server name in the current update's scope to its ServerMBean; a name is stored
	 * once, so a server named directly and again through a cluster counts once.
	 */
	private HashMap scopeMap;

	/**
	 * Servers the current update message has not reached yet; filled by updateScope and emptied by
	 * messageDelivered or reset.
	 */
	private HashSet unsentServers;
	/**
	 * First RemoteException recorded for each unsent server; deliverUpdateTimeout turns these into
	 * the failure descriptions it reports.
	 */
	HashMap unsentServersExceptions;
	/**
	 * Servers that have not acknowledged the current update; receivedAllAcks is true once this is
	 * empty.
	 */
	private HashSet unackedServers;
	/**
	 * Versions whose cancel arrived while they were not the current toVersion, kept until
	 * removeCancelledUpdate drops them; reset leaves them in place.
	 */
	private HashSet cancelledUpdates;

	/**
	 * Master notified of every outcome; it also supplies deltas the version cache cannot.
	 */
	Master callback;

	private DRSMessage drsMessage;
	private DRSMessage updateMessage;

	private CommonMessageSender messageSender;

	/**
	 * Cap used by the eviction loop in deliverUpdateSuccess; it only takes effect on the next
	 * successful update.
	 */
	private int maxSavedVersions;
	/**
	 * Committed update messages keyed by the version they lead to, in version order so tailMap
	 * gives ranges and firstKey the oldest; reset does not clear it.
	 */
	private SortedMap versionCache;

	private static StateMachinesManager stateMachinesManager;
	private static Version highestVersion;

	/**
	 * autoCommit and prepareUnderway together decide how failures are flagged: the prepare flag is
	 * passed only when autoCommit is off and prepare is underway.
	 */
	private boolean autoCommit;
	private boolean prepareUnderway;

    private static DataReplicationService drs = DataReplicationService.getDataReplicationService();

	private MasterUpdate(Version aVersion, Master aCallback) {
	    super(aVersion);
		scopeMap = new HashMap();
		unsentServers = new HashSet();
		unackedServers = new HashSet();
		unsentServersExceptions = new HashMap();
		cancelledUpdates = new HashSet();
		messageSender = null;
		drsMessage = null;
		updateMessage = null;
		maxSavedVersions = 20;
		versionCache = new TreeMap();
		// Seed entry with no message, so the cache is never empty and getHighestVersion starts at
		// the initial version.
		versionCache.put(aVersion, null);
		stateMachinesManager = StateMachinesManager.getStateMachinesManager();
		autoCommit = false;
		callback = aCallback;
	}

	private void addToUnackedServers(String aServer) {
    	synchronized (unackedServers) {
    		if (!unackedServers.contains(aServer)) {
	    		unackedServers.add(aServer);
    		}
    	}
	}

	private void addToUnsentServers(String aServer) {
    	synchronized (unsentServers) {
	    	if (!unsentServers.contains(aServer)) {
		    	unsentServers.add(aServer);
	    	}
    	}
	}

	public void addUnsentServerException(String aServer, RemoteException e) {
	    // Keeps only the first exception reported for a server; later ones for that server are
	    // dropped until messageDelivered or reset clears the entry.
	    if (unsentServersExceptions.get(aServer) == null) {
	        unsentServersExceptions.put(aServer, e);
	    }
	}

	public boolean autoCommitEnabled() {
		return autoCommit;
	}

	/**
	 * A cancel for the version now being sent goes through the current master state and ends the
	 * update with reset; a cancel for any other version is only remembered, so isCancelled can
	 * report it when that version comes up.
	 */
	public void cancel(Version updateVersion) throws CancelUpdateException {

	    synchronized(this) {
	        if (updateVersion.equals(toVersion())) {
	            MasterState currentState = (MasterState)getCurrentState();
	            currentState.cancelUpdate(updateVersion);
	            reset();
	            return;
	        }
	    }
	    // This check runs under a different lock from the one above, so the current-version test
	    // and the pending record are not one atomic step.
	    synchronized(cancelledUpdates) {
	        if (!cancelledUpdates.contains(updateVersion)) {
	            if (Server.getDebug().getDebugDRSUpdateStatus()) {
	                DRSDebug.log("Adding version " + updateVersion + " to list " +
	                    " of pending cancels on master for " + getDataIdentifier() +
	                    ", cancelledUpdates: " + cancelledUpdates);
	            }
	            cancelledUpdates.add(updateVersion);
	        }
	    }
	}

	final static MasterUpdate createUpdate(Version aVersion, Master aCallback) {
		return new MasterUpdate(aVersion, aCallback);
	}

	public void deliverCancelFailure(Version version, Exception e, String updateName) {
	    callback.cancelFailed(version, e, updateName);
	}

    public void deliverCancelSuccess(Version version, String updateName) {
        callback.cancelSucceeded(version, updateName);
    }

    public void deliverCommitFailure(Version toVersion, Version fromVersion, Exception e, String updateName) {
        callback.commitFailed(toVersion, fromVersion, e, updateName);
    }

	/**
	 * Collects the deltas after from, up to and including to, that are scoped to aServer; with to
	 * null every later delta qualifies and the reply reports from as its end version. Example:
	 * with v3, v4, v5 and v6 cached and a request from v3 to v5, tailMap yields v3 to v6, v3 is
	 * skipped as already held, v6 is past to, so only v4 and v5 are sent, each only if its scope
	 * contains aServer.
	 */
	public DRSMessage deliverGetDeltasRequest(Version from, Version to, String aServer, boolean localRequest) {

	    Version _to = to;
	    DRSMessage msgToSend = null;
	    ArrayList deltasToSend = null;
	    if (to == null) {
	        _to = from;
	    }

	    if (Server.getDebug().getDebugDRSUpdateStatus()) {
	        DRSDebug.log("MasterUpdate: getting deltas from " + from + " to " + to +
	        " to slave " + aServer);
	    }
	    deltasToSend = new ArrayList();

	    // Try to serve up deltas from our version cache, otherwise ask
	    // our callback (Master)
	    if ((from instanceof OamVersion) || !versionCache.containsKey(from)) {
	        // Invoke callback to get deltas from master itself.
	        if (Server.getDebug().getDebugDRSUpdateStatus()) {
	            DRSDebug.log("MasterUpdate: requesting master for " +
	        	    "updates from " + from + " for " + aServer);
	        }
	        // Reached for an OamVersion start or for any start not in the cache, for example one
	        // already evicted.
	        ArrayList updates = callback.getDeltas(from, aServer);
	        if ((updates != null) && (updates.size() > 0)) {
    	        Iterator updateItor = updates.iterator();
    	        while (updateItor.hasNext()) {
        	        DeltaDescriptor nextUpdate = (DeltaDescriptor) updateItor.next();
        	        // Each DeltaDescriptor becomes its own UPDATE_PREPARE message with its own
        	        // from and to versions, and is kept only if some item's scope names aServer;
        	        // foundSlave stops the scan at the first match so a descriptor is added once.
        	        if ((to == null) || (nextUpdate.toVersion().compareTo(to) <= 0)) {
        	            // Need to repackage the deltas so that we can have
                        // finer control over whom they are sent to.
        	            ArrayList temp = new ArrayList();
        	            temp.add(nextUpdate);
        	            DRSMessage nextUpdateMsg = new DRSMessage(drs.getVersion(),
        	                                                      DRSMessage.UPDATE_PREPARE,
        	                                                      nextUpdate.getDataIdentifier(),
        	                                                      temp);
        	            nextUpdateMsg.setFromVersion(nextUpdate.fromVersion());
        	            nextUpdateMsg.setToVersion(nextUpdate.toVersion());
        	            Iterator deltaItems = nextUpdate.getDeltaItemDescriptors().iterator();
        	            boolean foundSlave = false;
        	            while (deltaItems.hasNext() && !foundSlave) {
        	                DeltaItemDescriptor item = (DeltaItemDescriptor) deltaItems.next();
        	                java.util.Iterator targetingIter = item.getScope();
        	                while (targetingIter.hasNext() & !foundSlave) {
        	                    String targetName = (String) targetingIter.next();
        	                    if (targetName.equals(aServer)) {
        	                        deltasToSend.add(nextUpdateMsg);
        	                        foundSlave = true;
        	                    }
        	                }
        	            }
        	        }
    	        }
	        }
	    } else {
	        // Go through the cached entries after from, up to to.
	        // Use them to build up the result message.
	        synchronized (versionCache) {
	            // tailMap includes from itself, which the equals check below skips.
	            SortedMap updateSubMap = versionCache.tailMap(from);
	            if (!updateSubMap.isEmpty()) {
	                Iterator keys = updateSubMap.keySet().iterator();
	                while (keys.hasNext()) {
	                    Version version = (Version)keys.next();
	                    if (! version.equals(from)) {
	                        if ((to == null) || (version.compareTo(to) <= 0)) {
	                        	// Go through and take valid deltas
	                            DRSMessage update = (DRSMessage)updateSubMap.get(version);
	                            // Cached messages are filtered by the scope saved with them, so a
	                            // slave receives only updates that targeted it.
	                            if (update.getScope().contains(aServer)) {
	                               deltasToSend.add(update);
	                            }
	                        }
	                    }
	                }
	            }
        }
	    }
	    if (deltasToSend.isEmpty() && Server.getDebug().getDebugDRSUpdateStatus()) {
	        DRSDebug.log("No deltas to send back to " + aServer);
	    }
	    // A local caller gets a GET_DELTAS_RESPONSE message built here; for a remote slave the
	    // response is sent directly and null is returned.
	    if (localRequest) {
	        // Local request: just build up the message and return it.
	    	msgToSend = new DRSMessage(drs.getVersion(), DRSMessage.GET_DELTAS_RESPONSE,
	    			from.getDataIdentifier(), deltasToSend);
	    	msgToSend.setFromVersion(from);
	    	msgToSend.setToVersion(_to);
        } else {
            // Otherwise send the response to the slave.
            getMessageSender().sendGetDeltasResponse(deltasToSend, aServer, from, _to);
        }
	    return msgToSend;
	}

	/**
	 * Slaves are told to cancel before the Master hears of the failure, and reset then ends the
	 * cycle. The exception carries a single failure description built from updateName and e.
	 */
	public void deliverUpdateFailure(Version oldVersion, Version newVersion, Exception e, String updateName) {

	    // Tell the slaves to cancel the pending update.
	    getMessageSender().sendUpdateCancelMsg(this, e.toString());

	    if (Server.getDebug().getDebugDRSUpdateStatus()) {
	        DRSDebug.log("Delivering update failure to " + oldVersion + " from " + newVersion
	        	+ " with reason " + e.toString());
	    }

        // Define failureDescriptions.
        boolean inPrepare = false;
        if (!autoCommit && prepareUnderway) {
            inPrepare = true;
        }
        InternalUpdateException updateEx = new InternalUpdateException(inPrepare);
        updateEx.addFailureDescription(new FailureDescription(updateName, e));
        callback.updateFailed(oldVersion, newVersion, updateEx);

        reset();
	}

	/**
	 * Advances fromVersion to the finished toVersion, caches the update message under toVersion,
	 * reports to the Master and resets. Example: an update from v4 to v5 leaves fromVersion at v5,
	 * stores the v5 message and calls updateSucceeded(v5, v4).
	 */
	public void deliverUpdateSuccess() {
	    if (Server.getDebug().getDebugDRSUpdateStatus()) {
	        DRSDebug.log("Delivering update success from " + fromVersion +
	            ", to " + toVersion);
	    }
	    Version oldVersion = fromVersion;
	    fromVersion = toVersion;
	    DRSMessage updateMsgToSave = getUpdateMessage();
	    // Save the update message in the version cache
	    int updateCacheSize = versionCache.size();
	    if (Server.getDebug().getDebugDRSUpdateStatus()) {
	        DRSDebug.log("Saving message " + updateMsgToSave +
	            " with version " + toVersion +
	            " in version cache - updates in cache: " + updateCacheSize);
	    }
	    // Evicts the lowest versions while the cache holds maxSavedVersions or more entries, so a
	    // cache above the limit (for example after setMaxCachedUpdates lowers it) shrinks back.
	    // With the default 20, the 21st save first drops the lowest version.
	    synchronized (versionCache) {
		    while (!versionCache.isEmpty() && versionCache.size() >= maxSavedVersions) {
		        versionCache.remove(versionCache.firstKey());
		    }
		    // Per-update attributes are cleared before the message is stored for later delta
		    // requests.
		    updateMsgToSave.resetUpdateAttributes();
		    versionCache.put(toVersion, updateMsgToSave);
	    }
	    callback.updateSucceeded(fromVersion, oldVersion);
	    reset();
	}

	/**
	 * Reports failure with the first exception recorded for each unsent server, then cancels and
	 * resets; toVersion and fromVersion are read when the request runs, not when the timeout
	 * fires.
	 */
	public void deliverUpdateTimeout() {

	    if (Server.getDebug().getDebugDRSUpdateStatus()) {
	        DRSDebug.log("Master update to " + getDataIdentifier() + " timed out " +
	        	"with underlying exceptions " + unsentServersExceptions);
	    }

        // Deliver the failure in an execute thread, so that
        // the calling thread is not blocked.
	    final boolean _passCancel;
	    if (!autoCommit && prepareUnderway) {
	        _passCancel = true;
	    } else {
	        _passCancel = false;
	    }

	    // Captured now so the cancel goes to the state the update was in when it timed out, even
	    // if the state changes before the request runs.
	    final State currentState = getCurrentState();

	    Kernel.execute(new ExecuteRequest() {
	        public void execute(ExecuteThread thread) throws Exception {

	    		// Compose failureDescriptions.
	    		InternalUpdateException updateEx =
	    		    new InternalUpdateException(_passCancel);
	    		updateEx.addFailureDescriptions(unsentServersExceptions);

	    	    if (Server.getDebug().getDebugDRSUpdateStatus()) {
	    	        DRSDebug.log("Delivering update failure to " + toVersion + " from " + fromVersion
	    	        	+ " with reason " + updateEx.toString());
	    	    }

		        callback.updateFailed(toVersion, fromVersion, updateEx);
		        ((MasterState) currentState).cancelUpdate(toVersion);
		        reset();
                return;
	        }
	    });
	}

	public void dumpVersionCache() {
		synchronized(versionCache) {
		    DRSDebug.log("Master: versionCache: " + versionCache);
		}
	}

	/**
	 * Returns null instead of throwing when no cluster has that name; setScope then skips the
	 * entry.
	 */
	private ClusterMBean getClusterMBean(String clusterName) {
        ClusterMBean clusterMBean = null;
        try {
            clusterMBean =
            	(ClusterMBean)adminHome.getAdminMBean(clusterName, "Cluster");
            if (Server.getDebug().getDebugDRSUpdateStatus()) {
                DRSDebug.log("Retrieved clusterMBean " + clusterMBean +
                	" for target " + clusterName);
            }
        } catch (InstanceNotFoundException infe) {
            if (Server.getDebug().getDebugDRSUpdateStatus()) {
                DRSDebug.log("Could not find cluster mbean for target " + clusterName);
            }
        }
        return clusterMBean;
	}

	/**
	 * Highest cached version; the cache is seeded in the constructor and refilled after every
	 * eviction, so lastKey does not throw here.
	 */
	public Version getHighestVersion() {
        Version returnVersion;
	    synchronized (versionCache) {
	        returnVersion = (Version) versionCache.lastKey();
	    }
	    return returnVersion;
	}

	public DRSMessage getMessage() {
		return drsMessage;
	}

	/**
	 * Returns a shallow copy taken under the lock so callers can iterate while the scope changes;
	 * getUnackedServers and getUnsentServers work the same way.
	 */
	public HashMap getScopeMap() {
	    HashMap scopeMapClone;
	    synchronized (scopeMap) {
	        scopeMapClone = (HashMap) scopeMap.clone();
	    }
	    return scopeMapClone;
	}

	public String getServerName() {
	    return serverName;
	}

	public HashSet getUnackedServers() {
	    HashSet unackedServersClone;
	    synchronized (unackedServers) {
	        unackedServersClone = (HashSet) unackedServers.clone();
	    }
		return unackedServersClone;
	}

	public HashSet getUnsentServers() {
	    HashSet unsentServersClone;
	    synchronized (unsentServers) {
	        unsentServersClone = (HashSet) unsentServers.clone();
	    }
		return unsentServersClone;
	}

	public HashMap getUnsentServersExceptions() {
		return unsentServersExceptions;
	}

	public DRSMessage getUpdateMessage() {
		return updateMessage;
	}

	public boolean isCancelled(Version updateVersion) {
		synchronized(cancelledUpdates) {
		    boolean isCancelled = cancelledUpdates.contains(updateVersion);
    		if (Server.getDebug().getDebugDRSUpdateStatus()) {
    		    DRSDebug.log("isCancelled returning " + isCancelled +
    		        " for " + updateVersion + " cancelledUpdates: "
    		        + cancelledUpdates);
    		}
    		return isCancelled;
		}
	}

	/**
	 * True only when the scope holds exactly one server and that server is the local one.
	 */
	public boolean isOnlyTargettedLocally() {
	    boolean localOnly = false;
	    synchronized (scopeMap) {
    	    if ((scopeMap.size() == 1) && scopeMap.containsKey(adminServerName)) {
    	        // Only targeted locally
    	        localOnly = true;
    	    }
	    }
	    return localOnly;
	}

	/**
	 * Marks a server as reached: it leaves the unsent set and its saved exception is dropped.
	 */
	public void messageDelivered(String serverName) {
    	synchronized (unsentServers) {
    		unsentServers.remove(serverName);
    		unsentServersExceptions.remove(serverName);
    	}
	}

	public void receivedAck(String aServer) {
    	synchronized(unackedServers) {
    		unackedServers.remove(aServer);
    	}
	}

	public boolean receivedAllAcks() {
	    boolean noUnackedServers;
	    synchronized(unackedServers) {
	        noUnackedServers = unackedServers.isEmpty();
	    }
        return noUnackedServers;
	}

	public void removeCancelledUpdate(Version updateVersion) {
	    synchronized(cancelledUpdates) {
	        if (cancelledUpdates.contains(updateVersion)) {
	            cancelledUpdates.remove(updateVersion);
	            if (Server.getDebug().getDebugDRSUpdateStatus()) {
	                DRSDebug.log("Removed cancelled update " + updateVersion +
	                    ", cancelledUpdates: " + cancelledUpdates);
	            }
	        }
	    }

	}

	/**
	 * Under the object lock, clears all per-update tracking and flags, stops the retry timer on
	 * the SendingUpdate state at index 2 and makes the state at index 1 current. serviceNextUpdate
	 * runs after the lock is released, so a waiting update starts only once this one is fully
	 * cleared.
	 */
	public void reset() {
	    synchronized(this) {
	        super.reset();
	        unsentServers.clear();
	        unackedServers.clear();
	        unsentServersExceptions.clear();
			autoCommit = false;
			prepareUnderway = false;
			scopeMap.clear();
			drsMessage = null;
			updateMessage = null;
			SendingUpdate sendingUpdate = (SendingUpdate)
			    StateMachinesManager.getMasterState(2,
			        this);
			sendingUpdate.cancelRetryTimer();
	        setCurrentState(StateMachinesManager.getMasterState(
	            1, this));
	    }

	    // This will check for and service a waiting update if one exists.
	    serviceNextUpdate();
	}

	public void sendCommitMessage() {
        // If autocommit is disabled, then prepare phase was complete and we need
        // to send commit messages

        if (!autoCommitEnabled()) {
            setPrepareComplete();
            getMessageSender().sendUpdateCommitMsg(this);
        }

        // Runs before deliverUpdateSuccess caches toVersion, so getHighestVersion inside still
        // returns the previous highest version, which is swapped out of the heartbeat table.
        updateHeartbeatVersion();
        deliverUpdateSuccess();
	}

	public void sendMessage(String toServer) throws RemoteException {
		getMessageSender().sendMessage(getMessage(), toServer);
	}

	public void setAutoCommit(boolean autoCommit) {
		this.autoCommit = autoCommit;
	}

	/**
	 * Any value of 1 or less still leaves the newly saved entry, because the eviction loop runs
	 * before the put.
	 */
	void setMaxCachedUpdates(int aMax) {
		maxSavedVersions = aMax;
	}

	/**
	 * Only the first message set is kept until reset clears it; later calls are ignored, as in
	 * setUpdateMessage.
	 */
	public void setMessage(DRSMessage aMessage) {
		if (drsMessage == null)
			drsMessage = aMessage;
	}

	private void setPrepareComplete() {
	    prepareUnderway = false;
	}

	public void setPrepareUnderway() {
	    prepareUnderway = true;
	}

	// Scope entries on the master may name servers or clusters.
	public void setScope(DeltaDescriptor deltaDescriptor) {
	    // Each entry is first looked up as a server MBean in the active domain; if none exists it
	    // is treated as a cluster and all its servers are added, and if neither exists it is
	    // skipped. A malformed name is raised as an assertion error.
	    Iterator deltaItems = deltaDescriptor.getDeltaItemDescriptors().iterator();
	    while (deltaItems.hasNext()) {
            DeltaItemDescriptor deltaItemDescriptor = (DeltaItemDescriptor) deltaItems.next();
            java.util.Iterator targetingIter = deltaItemDescriptor.getScope();
            while (targetingIter.hasNext()) {
                String nextScopeEntry = (String) targetingIter.next();
                String type = "ServerConfig";
                String domainName = adminHome.getActiveDomain().getName();
                String serverName = null;
                ServerMBean serverMBean = null;
                try {
                    // First assume target is a server, try to retrieve it.
                    WebLogicObjectName mbeanTarget =
        	            new WebLogicObjectName(nextScopeEntry, type, domainName, nextScopeEntry);
                	serverMBean = (ServerMBean) adminHome.getMBean(mbeanTarget);
                	serverName = nextScopeEntry;
                	updateScope(serverName, serverMBean);
                } catch (InstanceNotFoundException infe) {
                    // Server cannot be found, assume target must be a cluster.
                    ClusterMBean clusterMBean = getClusterMBean(nextScopeEntry);
                    if (clusterMBean != null) {
                        // Include all servers from this cluster.
                        ServerMBean[] servers = clusterMBean.getServers();
                        for (int i = 0; i < servers.length; i++) {
    	                	serverName = servers[i].getName();
    	                	updateScope(serverName, servers[i]);
                        }
                    }
                } catch (MalformedObjectNameException moe) {
                    throw new weblogic.utils.AssertionError("Malformed Object name" + moe);
                }
            }
	    }

	}

	public void setUpdateMessage(DRSMessage aMessage) {
		if (updateMessage == null)
			updateMessage = aMessage;
	}

	/**
	 * Moves the heartbeat from the highest cached version to toVersion; a toVersion equal to it
	 * passes the check and is removed, then added again.
	 */
	private void updateHeartbeatVersion() {
        // Heartbeat the new version in the table.
	    Version oldVersion = getHighestVersion();
	    Version newVersion = toVersion();

	    if (newVersion.compareTo(oldVersion) < 0) {
	        // Don't heartbeat a version older than the highest cached one.
	        return;
	    }

        // Remove the old version to ensure that the Heartbeat table is not
        // flooded
        HeartbeatManager.getHeartbeatManager().removeItem(oldVersion);
        HeartbeatManager.getHeartbeatManager().addItem(newVersion);
	}

	/**
	 * Only a server not already in scope is added, and then to both the unsent and unacked sets,
	 * so duplicates across entries or clusters are tracked once.
	 */
	private void updateScope(String serverName, ServerMBean serverMBean) {
        if (scopeMap.get(serverName) == null) {
	        if (Server.getDebug().getDebugDRSUpdateStatus()) {
	            DRSDebug.log("Adding server " + serverName + " to scope");
	        }
            scopeMap.put(serverName, serverMBean);
            addToUnsentServers(serverName);
            addToUnackedServers(serverName);
        }
	}

	private static final MBeanHome adminHome = Admin.getInstance().getAdminMBeanHome();
	/**
	 * Name of the local server, which isOnlyTargettedLocally compares the scope against.
	 */
	private static final String adminServerName =
	    Admin.getInstance().getLocalServer().getName();

}
