/*
 * Caches state objects per DataIdentifier: one list for a master update and one for a slave
 * update, each built by reflection from a class-name table and indexed by the int constants.
 * createMasterStates or createSlaveStates must run for an identifier before getMasterState or
 * getSlaveState can return anything but null. Every static method first calls
 * getStateMachinesManager, because the singleton's constructor is what creates the two maps used
 * both as stores and as locks. The delete methods drop an identifier's list and reset each of its
 * states.
 */
package weblogic.drs.internal.statemachines;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import weblogic.drs.DataIdentifier;
import weblogic.drs.internal.MasterUpdate;
import weblogic.drs.internal.SlaveUpdate;
import weblogic.drs.internal.Update;
import weblogic.drs.internal.statemachines.master.MasterState;
import weblogic.drs.internal.statemachines.slave.SlaveState;

/**
 * 
 * Maintains cache of state objects. There is one set of state objects per
 * update
 * 
 */

public class StateMachinesManager {

	/**
	 * Indices into masterStates, 0 to 3; each must equal the position of its class name in that
	 * table.
	 */
	public static final int IDLE = 0;

	public static final int REGISTERED = 1;

	public static final int SENDING_UDPATE = 2;

	public static final int AWAITING_ACKS = 3;

	/**
	 * Slave-table indices start here: values 2 and 3 repeat master values but pick slave classes,
	 * so a constant only makes sense with the matching get method, e.g.
	 * AWAITING_PREPARE_COMPLETION with getSlaveState.
	 */
	public static final int AWAITING_PREPARE_COMPLETION = 2;

	public static final int AWAITING_COMMIT = 3;

	public static final int AWAITING_COMMIT_COMPLETION = 4;
	
	// slave state used while waiting for a getDeltas response
	public static final int AWAITING_GET_DELTAS_RESPONSE = 5;
	
	/**
	 * Position is the index: masterStates[2] is SendingUpdate for SENDING_UDPATE = 2, so
	 * reordering this table breaks every lookup.
	 */
	private static String masterStates[] = {
		"weblogic.drs.internal.statemachines.master.Idle", 
		"weblogic.drs.internal.statemachines.master.Registered",
		"weblogic.drs.internal.statemachines.master.SendingUpdate",
		"weblogic.drs.internal.statemachines.master.AwaitingAcks" 
	};

	/**
	 * Same rule for slaves: index 5 here must stay AwaitingGetDeltasResponse to match
	 * AWAITING_GET_DELTAS_RESPONSE.
	 */
	private static String slaveStates[] = { 
		"weblogic.drs.internal.statemachines.slave.Idle",
		"weblogic.drs.internal.statemachines.slave.Registered",
		"weblogic.drs.internal.statemachines.slave.AwaitingPrepareCompletion",
		"weblogic.drs.internal.statemachines.slave.AwaitingCommit",
		"weblogic.drs.internal.statemachines.slave.AwaitingCommitCompletion",
		"weblogic.drs.internal.statemachines.slave.AwaitingGetDeltasResponse"
	};

	/**
	 * Maps a DataIdentifier to an ArrayList of states in table order; the reference is assigned
	 * only by the private constructor.
	 */
	static Map masterStatesCache = null;

	static Map slaveStatesCache = null;
	
	private static final int DEFAULT_GET_DELTAS_TIMEOUT = 60000; 
	
	/**
	 * Runs once through getStateMachinesManager, so the static maps are created before any lookup
	 * and never replaced afterwards.
	 */
	private StateMachinesManager() {
		masterStatesCache = new HashMap();
		slaveStatesCache = new HashMap();
	}
	
	public static void createMasterStates(MasterUpdate update) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
		
		ArrayList statesList;
		
		// Without this call the map could still be null and the synchronized statement would throw
		// NullPointerException.
		getStateMachinesManager();

		DataIdentifier dataIdentifier = update.getDataIdentifier();
		synchronized (masterStatesCache) {
			// A second create for the same identifier keeps the existing list, so those states
			// stay bound to the first update passed in.
			if (masterStatesCache.get(dataIdentifier) == null) {
				statesList = new ArrayList();
				for (int i = 0; i < masterStates.length; i++) {
					// Each name must load and have a no-arg constructor; a failure propagates as
					// one of the declared exceptions before put, so nothing partial is cached.
					MasterState state = (MasterState) Class.forName(masterStates[i]).newInstance();
					state.setUpdate(update);
					statesList.add(state);
				}
				masterStatesCache.put(dataIdentifier, statesList);
			}
		}
	}

	public static void createSlaveStates(SlaveUpdate update) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
		
		ArrayList statesList;
		
		getStateMachinesManager();

		DataIdentifier dataIdentifier = update.getDataIdentifier();
		synchronized (slaveStatesCache) {
			if (slaveStatesCache.get(dataIdentifier) == null) {
				statesList = new ArrayList();
				for (int i = 0; i < slaveStates.length; i++) {
					SlaveState state = (SlaveState) Class.forName(slaveStates[i]).newInstance();
					state.setUpdate(update);
					statesList.add(state);
				}
				slaveStatesCache.put(dataIdentifier, statesList);
			}
		}
	}

	public static void deleteMasterStates(DataIdentifier dataIdentifier) {
		getStateMachinesManager();

		// remove runs under the same lock used by the create methods.
		ArrayList states;
		synchronized (masterStatesCache) {
			// Removal happens under the map lock used by create; the reset loop afterwards works
			// on the removed list, outside the lock.
			states = (ArrayList) masterStatesCache.remove(dataIdentifier);
		}
		if (states != null) {
			for (int i = 0; i < states.size(); i++) {
				((State) states.get(i)).reset();
			}
		}
	}

	public static void deleteSlaveStates(DataIdentifier dataIdentifier) {
		getStateMachinesManager();

		ArrayList states;
		synchronized (slaveStatesCache) {
			states = (ArrayList) slaveStatesCache.remove(dataIdentifier);
		}
		if (states != null) {
			for (int i = 0; i < states.size(); i++) {
				((State) states.get(i)).reset();
			}
		}
	}

	public static int getDefaultGetDeltasTimeout() {
		return DEFAULT_GET_DELTAS_TIMEOUT;
	}
	
	/**
	 * Returns null when no list is cached for the update's identifier; an index outside 0 to 3
	 * makes ArrayList.get throw IndexOutOfBoundsException.
	 */
	public static MasterState getMasterState(int stateIndex, Update update) {
		MasterState state = null;
		ArrayList stateList;
		DataIdentifier dataIdentifier = update.getDataIdentifier();
		getStateMachinesManager();

		synchronized (masterStatesCache) {
			stateList = (ArrayList) masterStatesCache.get(dataIdentifier);
		}
		if (stateList != null) {
			state = (MasterState) stateList.get(stateIndex);
		}
		return state;
	}
	
	/**
	 * Slave counterpart of getMasterState, with valid indices 0 to 5.
	 */
	public static SlaveState getSlaveState(int stateIndex, Update update) {
		SlaveState state = null;
		ArrayList stateList;
		DataIdentifier dataIdentifier = update.getDataIdentifier();
		getStateMachinesManager();

		synchronized (slaveStatesCache) {
			stateList = (ArrayList) slaveStatesCache.get(dataIdentifier);
		}
		if (stateList != null) 
			state = (SlaveState) stateList.get(stateIndex);
		return state;
	}
	
	
	/**
	 * volatile makes the double-checked locking in getStateMachinesManager publish a fully
	 * constructed instance to other threads.
	 */
	private static volatile StateMachinesManager singleton = null;

	public static StateMachinesManager getStateMachinesManager() {
		if (singleton == null)
			synchronized (StateMachinesManager.class) {
				// Re-tested under the class lock so two racing threads cannot both construct and
				// replace the maps.
				if (singleton == null)
					singleton = new StateMachinesManager();
			}
		return singleton;
	}

}
