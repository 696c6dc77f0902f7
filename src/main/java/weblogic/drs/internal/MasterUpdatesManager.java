/*
 * Process-wide registry of the MasterUpdate for each replicated data item, keyed by the integer id
 * of its DataIdentifier. findOrCreateUpdate builds an update on first use, creates its master
 * state machines, makes the state at index 0 current and adds the version to the heartbeat table.
 * Later calls for the same id return the existing update and ignore the version and callback
 * passed. unregisterMaster reverses this by dropping the update, removing its highest cached
 * version from the heartbeat table and deleting the id's master states.
 */
package weblogic.drs.internal;

import java.util.HashMap;
import java.util.Map;

import weblogic.drs.DataIdentifier;
import weblogic.drs.Master;
import weblogic.drs.Version;
import weblogic.drs.internal.statemachines.StateMachinesManager;
import weblogic.server.Server;

public class MasterUpdatesManager {

    private static volatile MasterUpdatesManager singleton = null ;
    private Map activeUpdates = null;
    private StateMachinesManager stateMachinesManager = null;

	private MasterUpdatesManager() {
		activeUpdates = new HashMap();
		stateMachinesManager = StateMachinesManager.getStateMachinesManager();
	}

	private void dumpActiveUpdatesList() {
	    synchronized(activeUpdates) {
    		if (activeUpdates.size() > 0) {
        	    DRSDebug.log(
        	        "Active master updates: " + activeUpdates);
    		}
	    }
	}

    /**
     * If state creation fails with one of the reflection errors, an UpdateCreateException is
     * thrown and nothing is registered or heartbeated, so a later call tries again.
     */
    public synchronized MasterUpdate findOrCreateUpdate(Version aVersion,
                                                        Master aCallback)
        throws UpdateCreateException {

        DataIdentifier id = aVersion.getDataIdentifier();
        Integer hashKey = new Integer(id.getId());
        MasterUpdate update = (MasterUpdate)activeUpdates.get(hashKey);
        if (update == null) {
            try {
                update = MasterUpdate.createUpdate(aVersion, aCallback);
                StateMachinesManager.createMasterStates(update);
                // set the current state to the init state for DRS
                update.setCurrentState(StateMachinesManager.
                    getMasterState(0, update));
            } catch (ClassNotFoundException e) {
                  throw new UpdateCreateException(
                	"Failed to create master states for " + id
                	+ " - " + e.toString());
            } catch (InstantiationException e) {
                  throw new UpdateCreateException(
                	"Failed to create master states for " + id
                	+ " - " + e.toString());
            } catch (IllegalAccessException e) {
                  throw new UpdateCreateException(
                	"Failed to create master states for " + id
                	+ " - " + e.toString());
            }
            activeUpdates.put(hashKey, update);
            HeartbeatManager.getHeartbeatManager().addItem(aVersion);
        }
        return update;
    }

    public synchronized MasterUpdate findUpdate(DataIdentifier id) {
        // Look up the update object associated with this data Id.
        Integer hashKey = new Integer(id.getId());
        return (MasterUpdate)activeUpdates.get(hashKey);
    }

    /**
     * Double-checked lazy creation; the singleton field is volatile.
     */
    public static MasterUpdatesManager getMasterUpdatesManager() {
	    if (singleton == null) {
			synchronized (MasterUpdatesManager.class) {
		        if (singleton == null) {
			        singleton = new MasterUpdatesManager();
		        }
	        }
        }
        return singleton;
    }

    /**
     * Returns the removed update, or null when none is registered for that id.
     */
    public synchronized MasterUpdate removeUpdate(DataIdentifier id) {
        Integer hashKey = new Integer(id.getId());
        MasterUpdate currentUpdate = (MasterUpdate)activeUpdates.get(hashKey);
        if (currentUpdate == null) {
            // Already been removed.
            return null;
        } else {
    	    if (Server.getDebug().getDebugDRSUpdateStatus()) {
    	        DRSDebug.log("Removing update for " + id);
    	    }
            return (MasterUpdate)activeUpdates.remove(hashKey);
        }
    }

    public synchronized void unregisterMaster(DataIdentifier id,
                                              Master aCallback) {
        if (Server.getDebug().getDebugDRSUpdateStatus()) {
          DRSDebug.log("Master: unregistering master for " + id);
        }

    // removeUpdate takes the monitor this method already holds, which Java allows; master states
    // are deleted even when no update was registered.
    MasterUpdate update = removeUpdate(id);
    if (update != null) {
        HeartbeatManager.getHeartbeatManager().removeItem(update.getHighestVersion());
    }
    StateMachinesManager.deleteMasterStates(id);
    }

}
