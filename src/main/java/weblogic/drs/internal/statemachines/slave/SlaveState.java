package weblogic.drs.internal.statemachines.slave;

import java.util.ArrayList;

import weblogic.drs.NotificationException;
import weblogic.drs.RegisterException;
import weblogic.drs.Version;
import weblogic.drs.internal.InvalidStateException;
import weblogic.drs.internal.SlaveUpdate;
import weblogic.drs.internal.SlaveUpdatesManager;
import weblogic.drs.internal.statemachines.State;
import weblogic.drs.internal.transport.DRSMessage;

/**
 * Legal calls:<p>
 * {@link #prepareSucceeded() prepareSucceeded} 
 *    This is used by the agent that performs the prepare workflow once the 
 *    prepare is complete - a {@link weblogic.drs.internal.SlaveAgent SlaveAgent}
 * {@link #prepareFailed(Exception) prepareFailed} 
 *    This is used by the agent that performs the prepare workflow when the 
 *    prepare is known to fail - SlaveAgent 
 * {@link #commitSucceeded(Version) commitSucceeded} 
 *    This is used by the agent that performs the commit workflow once the 
 *    commit is complete - a {@link weblogic.drs.internal.SlaveAgent SlaveAgent}
 * {@link #commitFailed(Exception) commitFailed}   
 *    This is used by the agent that performs the commit workflow if the commit 
 *    fails - SlaveAgent 
 * {@link #cancelSucceeded(Version) cancelSucceeded} 
 *    This is used by the agent that performs the cancel workflow once the 
 *    cancel is complete - a {@link weblogic.drs.internal.SlaveAgent SlaveAgent} 
 * {@link #cancelFailed(Version, Exception) cancelFailed} 
 *    This is used by the agent that performs the cancel workflow if 
 *    the cancel fails - SlaveAgent 
 *   
 */
public class SlaveState extends State {

  
  /**
   * Constructs a SlaveState; it associates the 
   * {@link weblogic.drs.internal.SlaveUpdatesManager 
   * SlaveUpdatesManager} with this state. <p>
   *
   */
  public SlaveState() {
    // Every SlaveState is bound to whatever manager this static accessor returns, so all states of
    // the slave machine look up updates through the same manager.
    super(SlaveUpdatesManager.getSlaveUpdatesManager());
  }
  
  
  /**
   * This is called by the 
   * {@link weblogic.drs.internal.SlaveAgent SlaveAgent} once it determines 
   * that a cancel workflow can no longer succeed; it send a "cancelFailed" 
   * message to the master. <p>
   *  
   * This request can only be made when the update is
   * in the 
   * {@link weblogic.drs.internal.statemachines.slave.AwaitingCancelCompletion 
   * AwaitingCancelCompletion} state.<p> 
   * 
   * @return the state the state machine is in at the end of the call.
   * 
   * @param version is the version the cancel is for.
   * 
   * @param t is the Exception describing the reason for the cancel failure.
   */
  public SlaveState cancelFailed(Version version, Exception t) {
    // This sends the reply and leaves the state as it is, with no transition event. State.sender
    // here and the bare sender in cancelSucceeded are the same static field.
    State.sender.sendCancelFailedMsg(getSlaveUpdate().getMaster(), version, t);
    // The cast assumes the machine only holds SlaveState instances; any other State would raise
    // ClassCastException here.
    return (SlaveState) getCurrentState();
  }

  
  /**
   * This is called by the 
   * {@link weblogic.drs.internal.SlaveAgent SlaveAgent} once it determines 
   * that a cancel workflow has succeeded; it send a "cancelSucceeded" 
   * message to the master. <p>
   *  
   * This request can only be made when the update is
   * in the 
   * {@link weblogic.drs.internal.statemachines.slave.AwaitingCancelCompletion 
   * AwaitingCancelCompletion} state.<p> 
   * 
   * @return the state the state machine is in at the end of the call.
   * 
   * @param version is the version the cancel is for.
   */
  public SlaveState cancelSucceeded(Version version) {
    // This sends to the master of the current SlaveUpdate, so an update must already be
    // registered.
    sender.sendCancelSucceededMsg(getSlaveUpdate().getMaster(), version);
    return (SlaveState) getCurrentState();
  }

  
  
  /**
   * It will fire a {@link weblogic.drs.internal.statemachines.AbstractState 
   * state transition event} if the current state is different
   * from the new state.<p>
   *  
   * This is called by the 
   * {@link weblogic.drs.internal.SlaveAgent SlaveAgent} once it 
   * determines that a commit workflow has failed; this will typically 
   * result in a "commitFailed" message being sent to the master. <p>
   * 
   * This request can only be made by when the update is
   * in the 
   * {@link weblogic.drs.internal.statemachines.slave.AwaitingCommitCompletion 
   * AwaitingCommitCompletion} state.<p>
   * 
   * Invoking this method when the update is not in the 
   * AwaitingCommitCompletion state will result in a NotificationException 
   * being thrown. <p>
   * 
   * @return the state the state machine is in at the end of the call.
   * 
   * @param t is the Exception describing the reason the commit failed
   *
   * @throws NotificationException when called in any state other than
   *         AwaitingCommitCompletion. 
   */
  public SlaveState commitFailed(Exception t) throws NotificationException {
    // The event is fired before the throw, so listeners see the attempt even though this base
    // implementation rejects it. A state where commitFailed is legal has to override this method,
    // or the call always ends in the exception below.
    fireStateTransitionEvent(this, "commitFailed");
    // The InvalidStateException is wrapped so that callers only need to catch
    // NotificationException and can still reach the real cause. The message names the
    // DataIdentifier of the current update.
    throw new NotificationException(
      new InvalidStateException("Slave update for DataIdentifier " + 
        getSlaveUpdate().getDataIdentifier() + " received a commitFailed() " +
        "call - this can only be called if update is in " + 
        "AwaitingCommitCompletion state"));
  }

  
  /**
   * It will fire a {@link weblogic.drs.internal.statemachines.AbstractState 
   * state transition event} if the current state is different
   * from the new state.<p>
   *  
   * This is called by the 
   * {@link weblogic.drs.internal.SlaveAgent SlaveAgent} once it 
   * determines that a commit workflow has SUCCEEDED; it send a "commitSucceeded" 
   * message to the master. <p>
   *
   * This request can only be made by when the update is
   * in the 
   * {@link weblogic.drs.internal.statemachines.slave.AwaitingCommitCompletion 
   * AwaitingCommitCompletion} state.<p>
   *
   * @return the state the state machine is in at the end of the call.
   * 
   * @param version is the version the commit is for.
   */
  public SlaveState commitSucceeded(Version version) 
                   throws NotificationException {
    // Unlike the other rejections, the message names the target version rather than the
    // DataIdentifier. As in commitFailed, the event is fired before the throw.
    fireStateTransitionEvent(this, "commitSucceeded");
    throw new NotificationException(
      new InvalidStateException("Slave received a commitSucceeded() call to "+
        version + " - this can only be called if update is in " + 
        "AwaitingCommitCompletion state"));
  }

  
  /**
   * Returns the Slave Update registered with the class.
   *
   * @return the Slave Update registered with the class.
   */
  public SlaveUpdate getSlaveUpdate() {
    // The cast assumes the manager registered a SlaveUpdate. Any other update type fails here with
    // ClassCastException.
    return (SlaveUpdate) getUpdate();
  }
  
  
  /**
   * It will fire a {@link weblogic.drs.internal.statemachines.AbstractState 
   * state transition event} if the current state is different
   * from the new state.<p>
   *  
   * This is called by the 
   * {@link weblogic.drs.internal.SlaveAgent SlaveAgent} once it 
   * determines that a prepare workflow has failed; this will result in a 
   * "prepareFailed" message being sent to the master. <p>
   * 
   * This request can only be made by when the update is
   * in the 
   * {@link weblogic.drs.internal.statemachines.slave.AwaitingPrepareCompletion 
   * AwaitingPrepareCompletion} state.<p>
   * 
   * Invoking this method when the update is not in the 
   * AwaitingPrepareCompletion state will result in a NotificationException 
   * being thrown. <p>
   * 
   * @return the state the state machine is in at the end of the call.
   * 
   * @param t is the Exception describing the reason the prepare failed
   *
   * @throws NotificationException when called in any state other than
   *         AwaitingPrepareCompletion. 
   */
  public SlaveState prepareFailed(Exception t) throws NotificationException {
    // The call is rejected after the event fires, the same as commitFailed. Only a state that
    // overrides this method lets a prepare failure through.
    fireStateTransitionEvent(this, "prepareFailed");
    throw new NotificationException(
      new InvalidStateException("Slave update for DataIdentifier " + 
        getSlaveUpdate().getDataIdentifier() + " received a prepareFailed() " +
        "call - this can only be called if update is in " + 
        "AwaitingPrepareCompletion state"));  
  }

  /**
   * It will fire a {@link weblogic.drs.internal.statemachines.AbstractState 
   * state transition event} if the current state is different
   * from the new state.<p>
   *  
   * This is called by the 
   * {@link weblogic.drs.internal.SlaveAgent SlaveAgent} once it 
   * determines that a prepare workflow has succeeded; this will result in 
   * a "prepareSucceeded" message being sent to the master. <p>
   * 
   * This request can only be made by when the update is
   * in the 
   * {@link weblogic.drs.internal.statemachines.slave.AwaitingPrepareCompletion 
   * AwaitingPrepareCompletion} state.<p>
   * 
   * Invoking this method when the update is not in the 
   * AwaitingPrepareCompletion state will result in a NotificationException 
   * being thrown. <p>
   * 
   * @return the state the state machine is in at the end of the call.
   *
   * @throws NotificationException when called in any state other than
   *         AwaitingPrepareCompletion. 
   */
  public SlaveState prepareSucceeded() throws NotificationException {
    // A state must override this method to report a successful prepare; here the event fires and
    // the call is always refused.
    fireStateTransitionEvent(this, "prepareSucceeded");
    throw new NotificationException(
      new InvalidStateException("Slave update for DataIdentifier " + 
        getSlaveUpdate().getDataIdentifier() + " received a prepareSucceeded() "
        + "call - this can only be called if update is in " + 
        "AwaitingPrepareCompletion state"));
  }

  
  /**
   * It will fire a {@link weblogic.drs.internal.statemachines.AbstractState 
   * state transition event} if the current state is different
   * from the new state.<p>
   *  
   * This is called by the
   * {@link weblogic.drs.internal.SlaveInDispatch SlaveInDispatch} 
   * when it encounters a Cancel message.<p> 
   * 
   * The Slave state is changed to indicate that a cancel message has been rcvd.
   * 
   * @return the state the state machine is in at the end of the call.
   */
  public SlaveState receivedCancel(DRSMessage drsMessage) {
    // No reply goes to the master here. The cancel only moves the machine, through the transition
    // event, and the current state is returned.
    fireStateTransitionEvent(this, "receivedCancel");
    return (SlaveState) getCurrentState();
  }

  
  /**
   * It will fire a {@link weblogic.drs.internal.statemachines.AbstractState 
   * state transition event} if the current state is different
   * from the new state.<p>
   *  
   * This is called by the 
   * {@link weblogic.drs.internal.SlaveInDispatch SlaveInDispatch} when it
   * encounters a receiveCommit message.<p>
   * 
   * This is invoked when the Slave state is in Idle (i.e when there is no 
   * active update under way); this will result in a commit being nak'ed, 
   * since we don't know what the current version is.
   * 
   * @return the state the state machine is in at the end of the call.

   */
  public SlaveState receivedCommit(DRSMessage drsMessage) {
    // The event fires first, so any transition it causes has happened before the nak is sent.
    fireStateTransitionEvent(this, "receivedCommit");

    // This exception is never thrown; it only carries the reason text to the master in the
    // commitFailed reply.
    Exception t = new Exception("Slave in " + toString() + " state received " +
      "a receivedCommit() call for DataID " + 
      drsMessage.getDataIdentifier() + " ignoring the commit since there is " +
      "no corresponding update under way - this is most likely due to the " +
      "corresponding update having timed out");
    // The reply goes to the message source, not to getSlaveUpdate().getMaster(), because in this
    // state there may be no update to ask. Note the argument order: toVersion comes before
    // fromVersion.
    State.sender.sendCommitFailedMsg(drsMessage.getMessageSrc(), 
      drsMessage.toVersion(), drsMessage.fromVersion(), t);

    return (SlaveState) getCurrentState();
  }

  
  /** 
   * It will fire a {@link weblogic.drs.internal.statemachines.AbstractState 
   * state transition event} if the current state is different
   * from the new state.<p>
   *  
   * This is called by the
   * {@link weblogic.drs.internal.SlaveInDispatch SlaveInDispatch} when 
   * it encounters a getDeltaResponse.<p> 
   * 
   * Indicates a state transition (i.e. from Slave idle to Slave Awaiting 
   * DeltaResponse).
   *
   * @param deltas is the list of {@link weblogic.drs.internal.Delta Delta}s 
   *               that need to be applied to bring the Slave up-to-date.
   *
   * @param fromVersion is the version that the master believes the Slave is 
   *                    in (i.e. the starting version that the Delta applies
   *                    against.)
   *
   * @param toVersion is the version that the Slave will be in after applying
   *                  successfully the list of Deltas in deltas.
   * 
   * @return the state the state machine is in at the end of the call.
   */
  public SlaveState receivedGetDeltasResponse(ArrayList deltas,
      Version fromVersion, Version toVersion) {
    // The deltas and both versions are not used here. Only the transition event reacts to this
    // response.
    fireStateTransitionEvent(this, "receivedGetDeltasResponse");
    return (SlaveState) getCurrentState();
  }

  
  /**
   * It will fire a {@link weblogic.drs.internal.statemachines.AbstractState 
   * state transition event} if the current state is different
   * from the new state.<p>
   *  
   * This is called by the 
   * {@link weblogic.drs.internal.SlaveInDispatch SlaveInDispatch} when it
   * encounters a prepare message.<p> 
   * 
   * This is invoked when the Slave state is SlaveIdle (i.e when there is no 
   * active update under way); this will result in a prepare being nak'ed, 
   * since we don't know what the current version is.
   * 
   * @return the state the state machine is in at the end of the call.
   */
  public SlaveState receivedPrepare(DRSMessage drsMessage) {
    fireStateTransitionEvent(this, "receivedPrepare");

    // As in receivedCommit, this exception only carries the nak reason to the sender.
    Exception t = new Exception("Slave in " + toString() + " state received " +
      "a receivedPrepare() call for DataID " + 
      drsMessage.getDataIdentifier() + " ignoring the  prepare since there is " +
      "no corresponding update under way");
    // The argument order differs from sendCommitFailedMsg: the exception comes first here, then
    // the source, then toVersion before fromVersion.
    State.sender.sendPrepareNakMsg(t, drsMessage.getMessageSrc(), 
      drsMessage.toVersion(), drsMessage.fromVersion());

    return (SlaveState) getCurrentState();
  }

  
  /**
   * It will fire a {@link weblogic.drs.internal.statemachines.AbstractState 
   * state transition event} if the current state is different
   * from the new state.<p>
   *  
   * This is typically called by the 
   * {@link weblogic.drs.manager.SlaveServicesManager 
   * SlaveServicesManager} once it has processed the registration request; this 
   * will always result in an exception being thrown at the end, because 
   * registrations are only entertained when the SlaveState is Idle. <p>
   * 
   * All other states will result in a RegisterException being thrown. <p>
   * 
   * @return the state the state machine is in at the end of the call.
   * 
   * @throws RegisterException when called in any state other than Idle
   */
  public SlaveState registerSlave() throws RegisterException {
    // The event fires and then registration is always refused. Only a state that overrides this
    // method, such as Idle per the contract above, can accept a registration. The message reads
    // the DataIdentifier from the current SlaveUpdate.
    fireStateTransitionEvent(this, "registerSlave");
    throw new RegisterException(
      getSlaveUpdate().getDataIdentifier() + " has " +
      "a Slave registered - rejecting this attempt at registration since " + 
      "new registrations can be accepted only in the Idle state");
  }
}
