package weblogic.jms.dispatcher;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.RemoteException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.jms.JMSException;

import weblogic.common.internal.PeerInfo;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSPeerGoneListener;
import weblogic.jms.common.JMSUtilities;
import weblogic.rjvm.LocalRJVM;
import weblogic.rjvm.PeerGoneEvent;
import weblogic.rjvm.PeerGoneListener;
import weblogic.rjvm.RJVM;
import weblogic.rmi.extensions.AsyncResult;
import weblogic.rmi.extensions.AsyncResultFactory;
import weblogic.rmi.extensions.RemoteHelper;
import weblogic.rmi.internal.AsyncResultImpl;

/**
 * <code>DispatcherWrapperState</code> contains all the fields of a
 * <code>DispatcherWrapper</code> that needs to be sent to the client.
 */
public final class DispatcherWrapperState
  implements Dispatcher,
	     PeerGoneListener,
	     Externalizable
{
    // --- Static fields ---
    static final long serialVersionUID = -360573074488373048L;

    /**
     * The externalization version.  Used in
     * <code>Externalizable.read/writeExternal()</code> to control the format
     * of the externalized data.
     */
    private static final byte EXTVERSION = 1;

    /**
     * The dispatcher version.  Used in
     * <code>Externalizable.read/writeExternal()</code> to determine
     * compatibility of the data.
     */
    private static final byte DISPATCHER_VERSION = 8;

    // --- Private fields ---

    /**
     * The Wrapper that creates this stub.  Not transferred over the wire.
     */
    private DispatcherWrapper	      dispatcherWrapper;

    /**
     * Remote name (for logging only)
     */
    private String		      name;

    /**
     * This is the globally unique identifer for the remote dispatcher object.
     */
    private DispatcherId	      dispatcherId;

    /**
     * The version of the dispatcher.
     */
    private byte                      remoteVersion;

    /**
     * The <code>PeerInfo</code> of the remote side
     */
    private PeerInfo		      peerInfo;

    /**
     * Reference to the remote side of the dispatcher.
     */
    private DispatcherRemote	      dispatcherRemote;

    /**
     * Reference to the one-way remote side of the dispatcher.
     */
    private DispatcherOneWay	      dispatcherOneWay;

    /**
     * Is <code>PeerGone</code> alert turned on?
     */
    private boolean		      peerGoneIsOn;

    /**
     * DispatcherWrapperState ready to use?
     */
    private boolean		      ready;

    /**
     * Number of threads waiting for this dispatcher to become ready.
     */
    private int			      numWaiting;

    /**
     * Reference count to know when to remove peer gone alert.
     */
    private int			      refCount;

    /**
     * Set of <code>PeerGoneListener</code>'s to callback when there is a
     *	peerGone event
     */
    private transient Set	      listeners;

    /**
     * Map from DispatcherId to listeners
     */
    private transient HashMap	      listenersMap;



/**
 * Constructor - Default constructor.  Has to be public for
 *   <code>Externalizable</code>.
 */
public DispatcherWrapperState() {
    // readExternal restores no transient fields, and Externalizable builds the object through this
    // constructor, so the listener collections must be created here or a received copy would hold
    // null collections.
    this.listeners = Collections.synchronizedSet(new HashSet());
    this.listenersMap = new HashMap();
}

/**
 * Constructor - Create a <code>DispatcherWrapperState</code> that to be
 * sent out to the remote side.
 * @param wrapper the wrapper whose state needs to be represented here.
 */
public DispatcherWrapperState(DispatcherWrapper wrapper) {
    this.listeners = Collections.synchronizedSet(new HashSet());
    this.listenersMap = new HashMap();
    this.dispatcherWrapper = wrapper;
    this.dispatcherId = wrapper.getId();
    this.name = wrapper.getName();

    // take over the remote dispatchers
    this.dispatcherRemote = wrapper.getRemoteDispatcher();
    this.dispatcherOneWay = wrapper.getOneWayDispatcher();
}

// --------------- public methods --------------------------------------------

/**
 * add a <code>JMSPeerGoneListener</code> to this <code>DispatcherWrapperState</code>.
 * @param listener a <code>JMSPeerGoneListener</code>. The <code>JMSPeerGoneListener</code> is
 *                 added to the <code>DispatcherWrapperState</code> only if none with the same
 *                 id is already present; otherwise the reference count of the
 *                 registered one is incremented.
 */
public synchronized void addDispatcherPeerGoneListener (JMSPeerGoneListener listener) {

    // Listeners are keyed by their id. A second listener with an id already present is not stored;
    // the registered one has its count raised, so each id gets one jmsPeerGone callback.
    JMSID dispatcherId = listener.getId();
    JMSPeerGoneListener existingListener = (JMSPeerGoneListener) listenersMap.get(dispatcherId);
    if (existingListener == null) {
	existingListener = listener;
	listeners.add(existingListener);
	listenersMap.put(dispatcherId, existingListener);
    }
    // This runs for a new listener as well as an existing one, so every add must be matched by one
    // removeDispatcherPeerGoneListener call.
    existingListener.incrementRefCount();
}

/**
 * Add peer gone link between this <code>DispatcherWrapperState</code> and the WRJVM that owns
 * the remote dispatcher.
 * @exception DispatcherException Thrown if the WRJVM cannot be found.
 */
public synchronized void addPeerGoneListener() throws DispatcherException {

    // A repeat call returns early, so this object is registered with the remote RJVM at most once.
    if (peerGoneIsOn) return;
    if (this.dispatcherRemote == null) throw new DispatcherException ("dispatcherRemote is null");

    // Get the WRJVM that owns the remote dispatcher
    RJVM remoteWRJVM = RemoteHelper.getRJVM(this.dispatcherRemote);
    if (remoteWRJVM == null) {
	throw new DispatcherException ("Server RJVM is not found");
    }
    remoteWRJVM.addPeerGoneListener(this);
    // The flag is set only after registration succeeded, so a thrown DispatcherException leaves it
    // off and a later call can try again.
    peerGoneIsOn = true;
}

/**
 * Add one to reference count, because there is another
 * stub that uses this
 */
public synchronized void addRefCount() {
    this.refCount++;
}

/**
 * Called from DispatcherManager (client side) to tell
 * the <code>DispatcherWrapperState</code> that it's going away now.
 * Remove <code>PeerGoneListener</code> and notify any
 * waiters that things are over.
 * @return boolean return true;
 */
public final synchronized boolean deleteNotify()
{
    // cancel peerGone listening
    removePeerGoneListener();
    // notify wakes one waiter only; sleepTillNotified passes the wake-up on to the next waiter in
    // its finally block.
    if (this.numWaiting > 0) {
	notify();
    }
    return true;
}

/**
 * Does nothing.
 */
final void deliverResult(long callbackId, Response response) {
    // Do nothing
}

/**
 * Dispatch a work unit to the remote server asynchronously with a return value.
 * @param work the <code>Request</code> to be executed
 * @exception DispatcherException Thrown if the <code>Request</code> cannot be dispatched for any reason.
 */
public final void dispatchAsync (Request work) throws DispatcherException
{
    // Set the dispatcher's state into the work unit
    work.setState(-42);

    // Add a callbackable result for this work unit
    work.needOutsideResult();

    // Every failure, Errors included, resumes the request with the throwable instead of being
    // thrown, so whoever waits on the callbackable result is released.
    try {
	// Dispatch to the correct dispatcher based on the remote signature
	// of the work unit
	if ((work.remoteSignature() & 1) != 0) {
	    // The low bit of remoteSignature selects the transactional remote call.
	    dispatcherRemote.dispatchAsyncTranFuture(
		work, AsyncResultFactory.getCallbackableResult(work));
	} else {
	    dispatcherRemote.dispatchAsyncFuture(
		work, AsyncResultFactory.getCallbackableResult(work));
	}
    } catch (Throwable t) {
	// if there is an exception, resume the work unit with no work, to
	// avoid waiting for response
	work.resumeRequest(t, false);
    }
}

/**
 * send a one way message
 * @param snd one way message to send
 * @exception JMSException an error from underlying JMSD*
 */
public final void dispatchNoReply (Request snd) throws JMSException
{
    snd.setState(-42);

    try {
        if ((snd.remoteSignature() & 1) != 0) {
            this.dispatcherOneWay.dispatchOneWayTran(snd);
        } else {
            this.dispatcherOneWay.dispatchOneWay(snd);
        }
    } catch (Throwable t) {
	// A failure is reported through the request rather than thrown, so a dispatch failure never
	// reaches the caller as an exception.
	snd.notifyResult(t, false);
    }
}

/**
 * Dispatch the request to the remote server synchronously
 * @param snd the work unit to be executed
 * @return the result of executing this work unit
 * @exception JMSException an error from underlying JMSD*
 */
public final Response dispatchSync (Request snd) throws JMSException
{
    snd.setState(-42);
    try {
	Response resp = dispatcherRemote.dispatchSyncFuture(snd);
	snd.notifyResult(resp);
	// wait for InvocableMonitor stuff to complete
	snd.getResult();
	return resp;
    } catch (JMSException je) {
	snd.notifyResult(je, false);
	throw je;
    } catch (RuntimeException re) {
	snd.notifyResult(re, false);
	throw re;
    } catch (RemoteException re) {
	JMSException je = new weblogic.jms.common.JMSException(re.getMessage(), re);
	// The request is given the RemoteException itself, while the caller receives it wrapped in a
	// JMSException.
	snd.notifyResult(re, false);
	throw je;
    } catch (Throwable t) {
	// Any other throwable, Errors included, is wrapped, so callers only ever see a JMSException or
	// a RuntimeException.
	JMSException je = new weblogic.jms.common.JMSException(t.getMessage(), t);
	snd.notifyResult(je, false);
	throw je;
    }
}

/**
 * Dispatch the request to the remote WRJVM synchronously, without a transaction.
 * @param snd the work unit to be executed
 * @return the result of executing this work unit
 * @exception JMSException an error from underlying JMSD*
 */
public final Response dispatchSyncNoTran (Request snd) throws JMSException
{
    snd.setState(-42);
    try {
	Response resp = dispatcherRemote.dispatchSyncNoTranFuture(snd);
	snd.notifyResult(resp);
	return resp;
    } catch (JMSException je) {
	snd.notifyResult(je, false);
	throw je;
    } catch (RuntimeException re) {
	snd.notifyResult(re, false);
	throw re;
    } catch (RemoteException re) {
	JMSException je = new weblogic.jms.common.JMSException(re.getMessage(), re);
	snd.notifyResult(re, false);
	throw je;
    } catch (Throwable t) {
	JMSException je = new weblogic.jms.common.JMSException(t.getMessage(), t);
	snd.notifyResult(je, false);
	throw je;
    }
}

/**
 * Dispatch the request to the remote WRJVM synchronously, as a transactional request.
 * @param snd the work unit to be executed
 * @return the result of executing this work unit
 * @exception JMSException an error from underlying JMSD*
 */
public final Response dispatchSyncTran (Request snd) throws JMSException
{
    snd.setState(-42);
    try {
	Response resp = dispatcherRemote.dispatchSyncTranFuture(snd);
	snd.notifyResult(resp);
	return resp;
    } catch (JMSException je) {
	snd.notifyResult(je, false);
	throw je;
    } catch (RuntimeException re) {
	snd.notifyResult(re, false);
	throw re;
    } catch (RemoteException re) {
	JMSException je = new weblogic.jms.common.JMSException(re.getMessage(), re);
	snd.notifyResult(re, false);
	throw je;
    } catch (Throwable t) {
	JMSException je = new weblogic.jms.common.JMSException(t.getMessage(), t);
	snd.notifyResult(je, false);
	throw je;
    }
}

/**
 * Two states are equal if they have the same dispatcher id and name.
 */
public final boolean equals(Object rhs)
{
    if (rhs instanceof DispatcherWrapperState) {
	final DispatcherWrapperState d = (DispatcherWrapperState)rhs;
	// hashCode uses only the id, so states that are equal here always share a hash code.
	return (this == d) ||
	    ((dispatcherId == d.getId()) || (dispatcherId.equals(d.getId()))) &&
	    ((name == d.getName()) || name.equals(d.getName()));
    } else {
	return false;
    }
}

/**
* Returns the <code>DispatcherWrapper</code> (server side) that created this object.
*/
public DispatcherWrapper getDispatcherWrapper()
{
    return this.dispatcherWrapper;
}

/**
 * Returns the globally unique ID of this dispatcher.
 */
public final DispatcherId getId()
{
    return this.dispatcherId;
}

/**
 * Returns the name of this dispatcher; used for logging only.
 */
public final String getName()
{
    return this.name;
}

/**
 * Get the one and only reference to the JMSPeerGoneListener for the given dispatcherId
 * @param listener a JMSPeerGoneListener to look up in map
 * @return the <code>JMSPeerGoneListener</code> registered for this dispatcherId,
 * or <code>null</code> if there isn't one
 */
public synchronized JMSPeerGoneListener getNormalizedPeerGoneListener (JMSPeerGoneListener listener)
{
    return (JMSPeerGoneListener) listenersMap.get(listener.getId());
}

/**
 * Returns the one-way structure of the remote dispatcher.
 */
public DispatcherOneWay getOneWayDispatcher()
{
    return this.dispatcherOneWay;
}

/**
 * Return peer gone cache.
 */
final boolean getPeerGoneCache()
{
    return dispatcherWrapper.getPeerGoneCache();
}

/**
 * Returns the associated <code>PeerInfo</code>.
 */
public PeerInfo getPeerInfo()
{
    return this.peerInfo;
}

/**
 * Returns the underlying remote structure of the dispatcher.
 */
public DispatcherRemote getRemoteDispatcher()
{
    return this.dispatcherRemote;
}

/**
 * called by the DispatcherWrapper when the handshake's been
 * completed
 */
final void handshakeDone() {
    // ready stays false if the peer is already gone. Waiters are woken either way, so they can
    // reach the failure checks in sleepTillNotified.
    if (!isPeerGone()) ready = true;

    // notify requires the caller to hold this object's monitor, because this method is not
    // synchronized.
    if (this.numWaiting > 0) {
	notify();
    }
}

/**
 * Hash code of the dispatcher id.
 */
public final int hashCode()
{
    return this.dispatcherId.hashCode();
}

/**
 * Is the peerGone flag on?
 */
boolean isPeerGone() {
    return dispatcherWrapper.isPeerGone();
}

/**
 * send a oneway response
 * @param resp one way response to send
 */
final void oneWayResponse(Response resp)
{
    try {
	this.dispatcherOneWay.responseOneWay(resp);
    } catch (Throwable t) {
	t.printStackTrace();
    }
}

/**
 * send a transactional oneway response
 * @param resp one way response to send
 */
final void oneWayResponseTran(Response resp)
{
    try {
	this.dispatcherOneWay.responseOneWayTran(resp);
    } catch (Throwable t) {
	t.printStackTrace();
    }
}

/**
 * This is called when the WRJVM on the other side goes down
 */
public void peerGone(PeerGoneEvent event) {

    try {
	// Marking the peer gone and dropping the manager's reference happen under the manager's lock,
	// not this object's lock.
	final DispatcherManager d = DispatcherManager.get();
	synchronized (d) {
	    dispatcherWrapper.peerGone();
	    ready = false;
	    // Remove our reference which is a hard reference held
	    // by the DispatcherManager on the client side.
	    d.dispatcherRemoveReference(this, true);
	}
    } catch (Exception e) {
	// ignored
    }

    try {
	// call listeners
	Object[] listenersArray = this.listeners.toArray();
	for (int i=0; i<listenersArray.length; i++) {
	    try {
		((JMSPeerGoneListener)listenersArray[i]).jmsPeerGone(event, this);
	    } catch (Exception e) {
		// ignored, go on with the next listener
	    } finally {
		this.listeners.remove(listenersArray[i]);
	    }
	}
    } finally {
	// clean up the listeners map to release the listeners
	synchronized (this) {
	    // The map is guarded by this object's lock, unlike the set, which synchronizes itself.
	    this.listenersMap.clear();
	}
    }
}

/**
 * Implements <code>readExternal</code> as
 * defined in <code>java.io.Externalizable</code>.
 *
 * @param in the input stream
 * @exception IOException error while reading data from the stream
 * @exception ClassNotFoundException the class not found
 */
public void readExternal(ObjectInput in)
	throws IOException, ClassNotFoundException
{
    // The read order must match writeExternal: extension version, dispatcher version, optional
    // name, optional id, peer info, remote dispatcher, one-way dispatcher.
    byte extVersion = in.readByte();

    if (extVersion != EXTVERSION)  {
	throw JMSUtilities.versionIOException(
	    extVersion, EXTVERSION, EXTVERSION);
    }

    remoteVersion = in.readByte();

    // Only an exact version match is accepted; no older or newer dispatcher version is read.
    if (remoteVersion != DISPATCHER_VERSION)  {
	throw JMSUtilities.versionIOException(
	    remoteVersion, DISPATCHER_VERSION, DISPATCHER_VERSION);
    }

    // A boolean flag comes before each optional field. If the flag is false, the field keeps its
    // current value, which is null for a newly constructed state.
    if (in.readBoolean())
	this.name = in.readUTF();

    if (in.readBoolean()) {
	this.dispatcherId = new DispatcherId();
	this.dispatcherId.readExternal(in);
    }

    // This is the PeerInfo of the JVM that wrote the stream, because writeExternal writes the
    // local RJVM's PeerInfo.
    this.peerInfo = (PeerInfo)in.readObject();
    this.dispatcherRemote = (DispatcherRemote)in.readObject();
    this.dispatcherOneWay = (DispatcherOneWay)in.readObject();

}

/**
 * is this <code>DispatcherWrapperState</code> ready for use by the client?
 * @return boolean could be used by client
 */
public boolean ready ()
{
    // A state that is marked ready still reports false once the wrapper's peer-gone cache is set.
    return this.ready && !dispatcherWrapper.getPeerGoneCache();
}

/**
 * remove a JMSPeerGoneListener from the map and list of listeners once its
 * reference count drops to zero
 * @param listener the JMSPeerGoneListener to remove
 */
public synchronized void removeDispatcherPeerGoneListener (JMSPeerGoneListener listener)
{

    JMSID dispatcherId = listener.getId();
    JMSPeerGoneListener existingListener = (JMSPeerGoneListener) listenersMap.get(dispatcherId);

    // An id that is not registered is ignored.
    if (existingListener == null) return;

    // The listener leaves both collections only when its count reaches zero.
    if (existingListener.decrementRefCount() == 0) {
	this.listeners.remove(existingListener);
	this.listenersMap.remove(dispatcherId);
    }

}

/**
 * Remove peer gone link between this dispatcher and the WRJVM that owns
 * the dispatcher.
 */
public synchronized void removePeerGoneListener() {

    if (!peerGoneIsOn) return;
    // The flag is cleared before the RJVM call, so a failed removal is not attempted again.
    peerGoneIsOn = false;

    try {
	if (this.dispatcherRemote != null) {
	    RJVM remoteWRJVM = RemoteHelper.getRJVM(this.dispatcherRemote);
	    if (remoteWRJVM != null)
		remoteWRJVM.removePeerGoneListener(this);
	}
    } catch (Throwable t) {
	// ignored
    }
}

/**
 * Remove one from reference count.
 * @return true if there are still references left
 */
public synchronized boolean removeRefCount() {
    this.refCount--;
    // The count is clamped at zero. With a count of 1, removal gives 0 and returns false; a
    // further removal would give -1, is reset to 0, and again returns false.
    if (this.refCount <= 0) {
	this.refCount = 0;
	return false;
    }
    return true;
}

/**
 * (client side) sleep until notified or interrupted.
 * This is typically used to block until the dispatcher has become ready.
 * @exception DispatcherException if the peer is gone or the dispatcher is not ready
 */
public final void sleepTillNotified() throws DispatcherException {
    try {
	// The waiter is counted before the ready check, so handshakeDone and deleteNotify know to
	// notify. The caller must hold this object's monitor for wait and notify.
	this.numWaiting++;
	if (!ready()) {
	    // There is a single wait with no loop. An interrupted or early wake-up falls through to
	    // the state checks below, which throw if the state is still not ready.
	    wait();
	}
    } catch (InterruptedException ie) {
	// ignored, the state is checked below
    } catch (Throwable t) {
	// ignored, the state is checked below
    } finally {
	this.numWaiting--;
	// notify wakes only one thread, so each waiter that leaves wakes the next one.
	if (this.numWaiting > 0) {
	    notify();
	}
    }

    // Peer-gone is checked first so that this case gets its own message with the dispatcher id.
    if (isPeerGone()) {
	final String msg = "Dispatcher negotiation to peerGone node failed "
	    + this.getId();
	throw new DispatcherException(msg);
    }

    if (!ready()) {
	throw new DispatcherException("Dispatcher negotiation failed");
    }
}

public void testAsyncFuture(boolean aBool)
{
    try {
        final AsyncResult result = new AsyncResultImpl();
        this.dispatcherRemote.testAsyncFuture(aBool, result);
        // This blocks until the remote side completes the result; failures are printed, not
        // thrown.
        result.getObject();
    } catch (Throwable t) {
	t.printStackTrace();
    }
}

public void testFuture(boolean aBool)
{
    try {
        this.dispatcherRemote.testFuture(aBool);
    } catch (Throwable t) {
	t.printStackTrace();
    }
}

public void testSync(boolean aBool)
{
    try {
        this.dispatcherRemote.testSync(aBool);
    } catch (Throwable t) {
	t.printStackTrace();
    }
}

/**
 * printable form
 * @return String printable
 */
public String toString() {
    final StringBuffer buf = new StringBuffer();
    buf.append("DispWrap #");
    buf.append(this.hashCode());
    buf.append(" ");
    buf.append(this.dispatcherId);
    return buf.toString();
}

/**
 * Implements <code>writeExternal</code> as
 * defined in <code>java.io.Externalizable</code>.
 *
 * @param out the output stream
 * @exception IOException error while writing data to the stream
 */
public void writeExternal(ObjectOutput out)
	throws IOException
{
    out.writeByte(EXTVERSION);
    out.writeByte(DISPATCHER_VERSION);

    if (this.name == null) {
	out.writeBoolean(false);
    } else {
	out.writeBoolean(true);
	out.writeUTF(this.name);
    }

    if (this.dispatcherId == null) {
	out.writeBoolean(false);
    } else {
	out.writeBoolean(true);
	dispatcherId.writeExternal(out);
    }

    // The writer's own PeerInfo is sent, not the peerInfo field, so the reader learns about the
    // writer's JVM.
    LocalRJVM local = LocalRJVM.getLocalRJVM();
    PeerInfo pi = local.getPeerInfo();
    out.writeObject(pi);
    // dispatcherWrapper is never written, so a copy built by readExternal has it null. ready,
    // isPeerGone, getPeerGoneCache and peerGone all dereference it.
    out.writeObject(this.dispatcherRemote);
    out.writeObject(this.dispatcherOneWay);
}

}
