/*
 * Keeps one SlaveUpdate per DataIdentifier in a map, creating it with its slave states and an
 * initial state on first lookup. The entry and those states are dropped on unregister. A single
 * instance is made lazily with double-checked locking on the class object, and the map is guarded
 * by the instance's monitor.
 */
package weblogic.drs.internal;

import java.util.HashMap;
import java.util.Map;

import weblogic.drs.DataIdentifier;
import weblogic.drs.Slave;
import weblogic.drs.Version;
import weblogic.drs.internal.statemachines.StateMachinesManager;

/** This singleton class keeps the active slave update
 * for each data identifier.
 *
 */

public class SlaveUpdatesManager  {
	
  	/**
  	 * Volatile so that the unlocked first check in getSlaveUpdatesManager sees a fully built
  	 * instance.
  	 */
  	private static volatile SlaveUpdatesManager singleton = null;
  	private static StateMachinesManager stateMachinesManager = null;
		
	private Map activeUpdates = null;
	
	private SlaveUpdatesManager() {
		activeUpdates = new HashMap();
		stateMachinesManager = StateMachinesManager.getStateMachinesManager();
	}

	/**
	 * Loads the class with the given name.
	 */
	static Class loadClass(String className) {
		try {
			// A missing class is rethrown as an unchecked NoClassDefFoundError carrying the same
			// message.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	private void dumpActiveUpdatesList() {
		synchronized (activeUpdates) {
			DRSDebug.log("Slave: ActiveUpdates: " + activeUpdates);
		}
	}


  	public synchronized SlaveUpdate findOrCreateUpdate(Version version, Slave callback)
		throws UpdateCreateException {
		DataIdentifier dataid = version.getDataIdentifier();
		
		SlaveUpdate update = (SlaveUpdate) activeUpdates.get(dataid);
		if (update == null) {
			try {
				update = SlaveUpdate.createUpdate(version, callback);				
				// The update is put in the map only after the states are built and state 0 is set,
				// so a failure here leaves no half-built entry.
				StateMachinesManager.createSlaveStates(update);
				update.setCurrentState(
					StateMachinesManager.getSlaveState(0, update));
				activeUpdates.put(dataid, update);				
			} catch (ClassNotFoundException cnfe) {
				throw new UpdateCreateException(
					"Failed to create slave states for " + dataid + " - " + cnfe.toString());
			} catch (InstantiationException ie) {
				throw new UpdateCreateException(
					"Failed to create slave states for " + dataid + " - " + ie.toString());
			} catch (IllegalAccessException iae) {
				throw new UpdateCreateException(
					"Failed to create slave states for " + dataid + " - " + iae.toString());
			}
		}
		return update;		
	}
	
	public synchronized SlaveUpdate findUpdate(DataIdentifier identifier) {
		SlaveUpdate update = (SlaveUpdate) activeUpdates.get(identifier);
		
		return update;		
	}

  	public static SlaveUpdatesManager getSlaveUpdatesManager() {
		if (singleton == null) {
			// The lock is the Class object itself, looked up once by name and cached in
			// classSlaveUpdatesManager.
			synchronized (classSlaveUpdatesManager != null ? 
						  classSlaveUpdatesManager :
						   (classSlaveUpdatesManager = loadClass("weblogic.drs.internal.SlaveUpdatesManager")))
				 {
					 // The second check inside the lock stops two threads that both saw null from
					 // each building an instance.
					 if (singleton == null) {
						 singleton = new SlaveUpdatesManager();
					 }
				 }
		}
		return singleton;
	}


	public synchronized SlaveUpdate removeUpdate(DataIdentifier dataID) {
		SlaveUpdate update = (SlaveUpdate) activeUpdates.get(dataID);
		if (update == null) {
			return null;
		} else {
			update = (SlaveUpdate) activeUpdates.remove(dataID);
			return update;
		}
	}

	public synchronized void unregisterSlave(final DataIdentifier dataIdentifier, 
	                                         Slave callback) {
		// This runs under the manager's lock, which findOrCreateUpdate also takes, so no new entry
		// can appear between removal and state deletion.
		removeUpdate(dataIdentifier); 		
		StateMachinesManager.deleteSlaveStates(dataIdentifier);
	}


	static Class classSlaveUpdatesManager;


}
