/*
 * Default master behaviour, which the concrete master states override only for the events they
 * accept. An event that is not overridden is logged through fireStateTransitionEvent. A stray ack
 * is then ignored, and cancel, register and start requests are rejected with an exception naming
 * the data identifier and current state. The constructor passes the MasterUpdatesManager, so every
 * subclass reports isMasterState() as true.
 */
package weblogic.drs.internal.statemachines.master;

import weblogic.drs.CancelUpdateException;
import weblogic.drs.DeltaDescriptor;
import weblogic.drs.RegisterException;
import weblogic.drs.Version;
import weblogic.drs.internal.DRSDebug;
import weblogic.drs.internal.InvalidStateException;
import weblogic.drs.internal.MasterUpdate;
import weblogic.drs.internal.MasterUpdatesManager;
import weblogic.drs.internal.statemachines.State;

public class MasterState extends State {

	/**
	 * StateMachinesManager creates states through newInstance, so subclasses need this no-arg
	 * constructor to stay reachable.
	 */
	public MasterState() {
		super(MasterUpdatesManager.getMasterUpdatesManager());
	}

	/**
	 * The InvalidStateException is wrapped in a CancelUpdateException to fit this method's
	 * declared exception.
	 */
	public MasterState cancelUpdate(Version versionID) throws CancelUpdateException{
		
		fireStateTransitionEvent(this, "cancelUpdate");
		throw new CancelUpdateException(new InvalidStateException("Update for "
				+ "DataIdentifier " + getMasterUpdate().getDataIdentifier() 
				+ " is in " + toString() + " state - " 
				+ "cancelUpdate() cannot be called in this state ") );
	}
	
	MasterUpdate getMasterUpdate (){
		return (MasterUpdate)getUpdate();
	}
	
	/**
	 * Returns this rather than getCurrentState(); the two agree only while this object is the
	 * update's current state.
	 */
	public MasterState receivedACK(String serverID, Version versionID){
		
		fireStateTransitionEvent(this, "receivedACK");
		DRSDebug.log(toString() +  " state received a ACK from "
				+ serverID + " for " + "proposed version " 
				+ versionID + "- this is "
				+ "likely an ack for a prior update attempt - ignoring the ack");
		return this;
	}	
	
	
	/**
	 * The message names Idle and Registered because those two override this method.
	 */
	public MasterState registerMaster() throws RegisterException{
		
		fireStateTransitionEvent(this, "registerMaster");
		throw new RegisterException(new InvalidStateException("Update for "
				+ "DataIdentifier " + getMasterUpdate().getDataIdentifier() 
				+ " is in " + toString() + " state - " 
				+ " registerMaster() can be called only if update is either in "
				+ "Idle or Registered states" ) );
	}
	

	public MasterState startOnePhaseUpdate(DeltaDescriptor deltas) throws InvalidStateException {
		
		fireStateTransitionEvent(this, "startOnePhaseUpdate");
		// The identifier in the message comes from deltas, not from the bound update; among the
		// master states here, only Registered accepts either start method.
		throw new InvalidStateException("Update for "
				+ "DataIdentifier " + deltas.getDataIdentifier() 
				+ " is in " + toString() + " state - " 
				+ "startOnePhaseUpdate() cannot be called in this state ");			
	}

	public MasterState startTwoPhaseUpdate(DeltaDescriptor deltas) throws InvalidStateException {
		
		fireStateTransitionEvent(this, "startTwoPhaseUpdate");
		throw new InvalidStateException("Update for "
				+ "DataIdentifier " + deltas.getDataIdentifier() 
				+ " is in " + toString() + " state - " 
				+ "startTwoPhaseUpdate() cannot be called in this state ");			
	}
	
}
