package weblogic.connector.common.internal;

import java.util.HashSet;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionEvent;
import javax.resource.spi.ConnectionEventListener;
import javax.resource.spi.ManagedConnection;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.xa.XAResource;

import weblogic.connector.ConnectorLogger;
import weblogic.connector.common.ConnectorDebug;
import weblogic.transaction.TxHelper;

/**
 * <p>
 *
 * This class implements the class responsible for the creation of connections to a resource for
 * a non XA enabled ManagedConnection.
 *
 * <p>
 *
 * Properties:
 *
 * <li>
 * numActiveConns       - Returned by #getActiveHandlesCurrentCount()
 *
 * <li>
 * numTotalConns            - Returned by #getHandlesCreatedTotalCount()
 *
 * <li>
 * activeHigh               - Returned by #getActiveHandlesHighCount()
 *
 * <li>
 * globalTransactionInProgress      - Set in #enListResource() and cleared in #transactionCompleted().
 *
 * <li>
 * xaRes                                - The XAResource registered with the transaction manager and
 *                                            enlisted in global transactions.
 *
 * <li>
 * tx                                   - The active transaction used to invoke #createConnection(), if any.
 *                                            This is NULL if the ManagedConnection instance is not enlisted.
 *
 * <p>
 *
 */
public final class LocalTransResourceFactory implements ResourceFactory {

	/**
	 * <p>
	 * This property indicates the number of connection handles that are currently
	 * in use. It is returned by getActiveHandlesCurrentCount().
	 */

	private int numActiveConns;
	
	/** 
	 *  <p>
	 *  This property indicates the total number of connection handles created by this factory.
	 *  It is returned by getHandlesCreatedTotalCount().
	 */
	
	private int numTotalConns;
	
	/** 
	 *  <p>
	 *  This property indicates the highest number of active connection handles.
	 *  It is returned by getActiveHandlesHighCount().
	 */
	
	private int activeHigh;

	/**
	 * True while a handle is out; transactionCompleted cleans up only when this is false.
	 */
	private boolean conOpen;

	private boolean beingShared;

	private SecurityContext secCtx;

	private ManagedConnection mc;

	ConnectionPool connPool;

	private Transaction tx;

	/** 
	 *  <p>
	 *  The time when a connection handle was last handed out to the application.
	 *  It is set when createConnection is called, and is reset when the
	 *  connection is closed.
	 */
	
	private long handleCreateTime;
	
	/**
	 * Kept in milliseconds, for comparison with System.currentTimeMillis().
	 */
	private long durationTime;
	
	/** <p>
	 * This property indicates whether the non XA ManagedConnection referenced by this instance 
	 * is associated with a global transaction. It is set to true in enListResource(),
	 * and to false in transactionCompleted(). 
	 */
	
	private boolean globalTransactionInProgress;

	private boolean localTransactionInProgress;

	private java.util.HashSet sharedConnections;
	
	/** <p>
	 * The XAResource registered and enlisted for this factory. 
	 */

	private XAResource xaRes;
	
	/**
	 * Set by destroyConnection; if it is still set when the transaction ends, transactionCompleted
	 * destroys the connection again.
	 */
	private boolean destroyed;
	
	private boolean enlistableXARes;


	public LocalTransResourceFactory(ManagedConnection theMC, ConnectionPool theConnPool, SecurityContext secCtx)
			throws ResourceException {
		
		globalTransactionInProgress = false;
		sharedConnections = new java.util.HashSet();
		this.xaRes = null;
		this.destroyed = false;
		this.mc = theMC;
		this.connPool = theConnPool;
		this.secCtx = secCtx;
		this.numActiveConns = 0;
		this.numTotalConns = 0;
		this.activeHigh = 0;

		this.globalTransactionInProgress = false;
		this.conOpen = false;
		this.beingShared = false;
		this.handleCreateTime = 0;
		// The long literal makes the product long: 300 seconds becomes 300000 ms, and large values
		// do not wrap as an int would.
		this.durationTime = theConnPool.getConnectionDurationTime() * 1000L;

		// Close and error events from the adapter reach this factory through this listener.
		theMC.addConnectionEventListener(new ConnectionEventListenerImpl(this));
		
		// Runs last because it reads connPool and mc, which must be assigned first.
		this.setupForTransactions();

	} // end constructor

	public boolean beingShared() {

		return (sharedConnections.size() > 0);

	}

	/**
	 * Calls mc.cleanup only when neither a global transaction nor a shared handle still uses the
	 * connection. The connection goes back to the pool only when the active count also reaches 0.
	 */
	private void cleanUp() throws ResourceException {
		if (globalTransactionInProgress || !sharedConnections.isEmpty()) {
		} else {
			try {
				mc.cleanup();
			} catch (javax.resource.spi.IllegalStateException iex) {
				if (ConnectorDebug.debugConnectorXAResource)
					ConnectorDebug
							.debug(connPool.getPoolName(),
									"LocalTransResourceFactory:  IllegalStateException during cleanUp, "
											+ iex.getMessage());
				ConnectorLogger.logCloseConnectionError("Local Transaction");
				iex.printStackTrace();
				throw new javax.resource.spi.IllegalStateException(iex.getMessage());
			} catch (ResourceException re) {
				if (ConnectorDebug.debugConnectorXAResource) {
					ConnectorDebug
							.debug(connPool.getPoolName(),
									"LocalTransResourceFactory:  ResourceException during cleanUp, "
											+ re.getMessage());
					if (re.getLinkedException() != null)
						ConnectorDebug
								.debug(
										connPool.getPoolName(),
										"LocalTransResourceFactory:  ResourceException has LinkedException, "
												+ re.getLinkedException()
														.getMessage());
				}
				ConnectorLogger.logCloseConnectionError("Local Transaction");
				re.printStackTrace();
				throw new ResourceException(re.getMessage());
			} // end catch
		} // end if

		synchronized (connPool) {

			if (numActiveConns > 0)
				numActiveConns--;

			if (!globalTransactionInProgress && sharedConnections.isEmpty() && (numActiveConns == 0)) {
				// While the pool is within max capacity the connection is kept as free. Above
				// that, it is recycled, which shrinks the pool.
				if (connPool.getSize() <= connPool.getMaxCapacity()) {
					connPool.addFree(mc);
				} else {
					connPool.recycle(mc);
				} // end if
			} // end if

		} // end synchronized

	} // end cleanUp()

	/**
	 * Handle state is cleared only when no shared handle remains. IllegalStateException is a
	 * ResourceException, so it must be caught first: it leaves the connection in place, while any
	 * other ResourceException destroys it.
	 */
	public void closeConnection() {
		
		if (sharedConnections.isEmpty()) {
			conOpen = false;
			handleCreateTime = 0;
		} // cleanup conn handle resources no longer used

		try {
			cleanUp();
		} catch (javax.resource.spi.IllegalStateException iex) {

			if (ConnectorDebug.debugConnectorXAResource)
				ConnectorDebug
						.debug(connPool.getPoolName(),
								"LocalTransResourceFactory:  IllegalStateException during closeConnection, "
										+ iex.getMessage());

			return;

		} catch (ResourceException re) {

			if (ConnectorDebug.debugConnectorXAResource) {
				ConnectorDebug
						.debug(connPool.getPoolName(),
								"LocalTransResourceFactory:  ResourceException during closeConnection, "
										+ re.getMessage());
				if (re.getLinkedException() != null)
					ConnectorDebug
							.debug(
									connPool.getPoolName(),
									"LocalTransResourceFactory:  ResourceException has LinkedException, "
											+ re.getLinkedException()
													.getMessage());
			}

			destroyConnection();

		} // end catch

	} // end closeConnection()

	/**
	 * The handle is obtained before enlisting, so a failed getConnection leaves the transaction
	 * untouched.
	 */
	public Object createConnection(SecurityContext secCtx) throws ResourceException {
		Object objFindMe = this.mc.getConnection(secCtx.getSubject(), secCtx.getClientInfo());

		try {
			this.enListResource(); // make sure the resource is enlisted
		} catch (ResourceException re) {
			// With no other handle out, cleanup invalidates only the handle obtained above.
			if (numActiveConns == 0 && sharedConnections.isEmpty()) {
				try {
					mc.cleanup();
				} catch (ResourceException cre) {
					// the enlistment failure below is the one reported
				}
			}
			throw re;
		}

		// Only the first active handle takes the connection off the free list; later handles share
		// a connection that is already borrowed.
		if (numActiveConns == 0)
			connPool.removeFree(mc);

		numTotalConns++;
		numActiveConns++;
		if (numActiveConns > activeHigh)
			activeHigh = numActiveConns;

		handleCreateTime = System.currentTimeMillis();

		if (objFindMe != null)
			synchronized (sharedConnections) {
				sharedConnections.add(objFindMe);
			} // add the handle to our info about sharing.

		conOpen = true;

		return objFindMe;

	} // end createConnection(SecurityContext secCtx)

	public Object createSharedConnection(SecurityContext secCtx) throws ResourceException {
		return this.createConnection(secCtx);
	}

	public void destroy() {
		
		try {
			this.mc.destroy();
		} catch (ResourceException re) {
			ConnectorLogger.logDestroyMCError(connPool.getPoolName());
		}
		
	}

	/**
	 * During a global transaction this only marks the connection destroyed. transactionCompleted
	 * calls this again once the flag is cleared.
	 */
	public void destroyConnection() {
		
		destroyed = true;
		
		if (!globalTransactionInProgress) {
			int tempInt = -1;
			synchronized (connPool) {
				connPool.setBorrowed(mc, true);
				connPool.recycle(mc);
				connPool.removeFree(mc);
			} // end synchronized
			numActiveConns--;
			handleCreateTime = 0;
			conOpen = false;
			sharedConnections.clear();
		} // end if

	} // end destroyConnection()

	/**
	 * 
	 * Closes the connection once it has been held longer than the configured duration time.
	 *
	 */
	public void destroyTimedOutConnections() {
		// Measured from the most recent handle creation. For example, with a 300000 ms duration, a
		// handle created at time t is closed on the first call after t + 300000. Each call closes
		// one handle.
		if ((numActiveConns > 0) && (System.currentTimeMillis() > (handleCreateTime + durationTime))) {
			closeConnection();
		}
	}

	/**
	 * Enlists at most once per transaction, because tx is already set after the first success.
	 * When no transaction is current, this does nothing.
	 */
	public void enListResource() throws ResourceException {
		if (enlistableXARes) {
			if (tx == null) {
				Transaction trans = TxHelper.getTransaction();
				if (trans != null) {
					try {
						trans.enlistResource(this.xaRes);
						TransSynchronizer ts = null;
						try {
							ts = TransSynchronizer.registerSynchronization(
									trans, this);

							// Maps the transaction to this connection's pool index so the pool can
							// find it later.
							connPool.txToIndexMap.put(trans,
									connPool.resourceToIndexMap.get(mc));
						} catch (Exception ex) {
							// Undoes a partial enlistment and marks the transaction rollback-only,
							// so it cannot commit with this resource only half registered.
							if (ts != null)
								ts.deregister();
							trans.delistResource(this.xaRes,
									XAResource.TMFAIL);
							trans.setRollbackOnly();
							throw ex;
						} // end catch
					} // end of try
					catch (Exception x) {
						if (ConnectorDebug.debugConnectorXAResource)
							ConnectorDebug
									.debug(
											connPool.getPoolName(),
											"LocalTransResourceFactory:  Exception during enListResource, "
													+ x.getMessage());
						x.printStackTrace();
						throw new ResourceException(x.toString());
					} // end catch

					// tx and the flag are set only after enlistment fully succeeded.
					tx = trans;
					globalTransactionInProgress = true;

				} // end if
			} // end if
		} // end if
	} // end method enListResource()

	public int getActiveHandlesCurrentCount() {
		return numActiveConns;
	}

	public int getActiveHandlesHighCount() {
		return activeHigh;
	}

	public int getHandlesCreatedTotalCount() {
		return numTotalConns;
	}

	public SecurityContext getSecurityContext() {
		return secCtx;
	}

	public boolean inTransaction() {
		return globalTransactionInProgress;
	}

	public boolean isLocalTransactionInProgress() {
		return localTransactionInProgress;
	}

	public void resetSecurityContext(SecurityContext secCtx) {
		this.secCtx = secCtx;
	} // set the new security context on this alloc rec.

	public void setLocalTransactionInProgress(boolean isLocalTransactionInProgress) {

		this.localTransactionInProgress = isLocalTransactionInProgress;

	}

	/**
	 * Failures are logged and not rethrown, so construction still succeeds.
	 */
	private void setupForTransactions() {

		this.enlistableXARes = true;

		try {

			this.xaRes = new LocalTransXAWrapper(mc.getLocalTransaction(), this);

			TxHelper.getTransactionManager().registerResource(this.connPool.getPoolName(), this.xaRes);

		} catch (SystemException se) {

			ConnectorLogger.logRegisterXAResourceError(this.connPool.getPoolName(), se.getMessage());

			if (ConnectorDebug.debugConnectorXAResource)

				ConnectorDebug.debug(this.connPool.getPoolName(),
						"LocalTransResourceFactory:  failed to register XA resource, SystemException:  " + se.getMessage());

			se.printStackTrace();

		} catch (Exception ex) {

			if (ConnectorDebug.debugConnectorXAResource)
				ConnectorDebug.debug(this.connPool.getPoolName(),
						"LocalTransResourceFactory:  exception during constructor, " + ex.getMessage());

			ex.printStackTrace();

		}

	}

	/**
	 * 
	 * We clear the transaction association and then:
	 *
	 * <li> destroy the connection if it has been marked destroyed, or clean up the
	 * connection if it has been closed already.
	 *
	 */
	public synchronized void transactionCompleted() {
		// The flag is cleared before destroyConnection or cleanUp runs, because both skip their
		// work while a global transaction is in progress.
		if (tx != null) {
			connPool.txToIndexMap.remove(tx);
			tx = null;
		} // end if

		globalTransactionInProgress = false;

		if (this.destroyed) {

			this.destroyConnection();

		} else if (!conOpen) {

			try {

				this.cleanUp();

			} catch (ResourceException re) {

				this.destroyConnection();

			}

		}

	}

	public void unregisterResource() throws SystemException {
		TxHelper.getTransactionManager().unregisterResource(this.connPool.getPoolName());
	}

	/** 
	 *  <p>
	 *  We use this object below to pass connection events on to the given
	 *  LocalTransResourceFactory instance.  
	 */

	class ConnectionEventListenerImpl implements ConnectionEventListener {

		private LocalTransResourceFactory resourceFactory;

		public ConnectionEventListenerImpl(LocalTransResourceFactory rf) {

			resourceFactory = rf;

		}

		/**
		 * 
		 * @param ce
		 *            a ConnectionEvent object.
		 *
		 * @pre ce.getConnectionHandle() !=null.
		 */
		public void connectionClosed(ConnectionEvent ce) {

			resourceFactory.setLocalTransactionInProgress(false);

			Object theHandle = ce.getConnectionHandle();

			if (theHandle != null) {

				// The handle must be removed first, because closeConnection checks whether any
				// shared handles remain.
				LocalTransResourceFactory.this.sharedConnections.remove(theHandle);

				resourceFactory.closeConnection();

				if (ConnectorDebug.debugConnectorXAResource)
					ConnectorDebug.debug(resourceFactory.connPool.getPoolName(),
							"LocalTransResourceFactory:  connectionClosed");

			} else {
				// A close event must carry the handle being closed; without one, there is nothing
				// to remove from the shared set.
				throw (new IllegalArgumentException("Resource Adapter with jndiName = " + resourceFactory.connPool.getJNDIName()
						+ " has invoked the connectionClosed event with a null "
						+ " connection handle in the passed ConnectionEvent object "
						+ "(see 5.5.7, J2EE ConnectorArchitecture Specification, " + "version 1.0, final release)"));
			}
		}

		/**
		 * 
		 * Destroys the connection after the resource adapter reports an error.
		 *
		 * @param ce a ConnectionEvent object.
		 */
		public void connectionErrorOccurred(ConnectionEvent ce) {

			resourceFactory.setLocalTransactionInProgress(false);

			// Any reported error destroys the connection, whatever handle the event carries.
			resourceFactory.destroyConnection();

			if (ConnectorDebug.debugConnectorXAResource)
				ConnectorDebug
						.debug(resourceFactory.connPool.getPoolName(),
								"LocalTransResourceFactory:  connectionErrorOccurred, see log for details");

			Exception theException = ce.getException();

			String msg = "Connection Error Occurred:  EventId=" + ce.getId();

			if (theException != null)
				msg = msg + ", Exception information:  " + theException.toString();

			System.err.println(msg);

			return;

		}

		/**
		 * 
		 * @param ce a ConnectionEvent object.
		 */
		public void localTransactionCommitted(ConnectionEvent ce) {
			resourceFactory.setLocalTransactionInProgress(false);

			if (ConnectorDebug.debugConnectorXAResource) {
				ConnectorDebug.debug(resourceFactory.connPool.getPoolName(),
						"LocalTransResourceFactory:  localTransactionCommitted");

			} // end if
		}

		/**
		 * 
		 * @param  ce a ConnectionEvent object.
		 */
		public void localTransactionRolledback(ConnectionEvent ce) {

			resourceFactory.setLocalTransactionInProgress(false);

			if (ConnectorDebug.debugConnectorXAResource)
				ConnectorDebug.debug(resourceFactory.connPool.getPoolName(),
						"LocalTransResourceFactory:  localTransactionRolledback");

		} // end localTransactionRolledback(...)

		/**
		 *
		 * @param ce a ConnectionEvent object.
		 */
		public void localTransactionStarted(ConnectionEvent ce) {

			resourceFactory.setLocalTransactionInProgress(true);

			if (ConnectorDebug.debugConnectorXAResource)
				ConnectorDebug.debug(resourceFactory.connPool.getPoolName(), "LocalTransResourceFactory:  localTransactionStarted");

		}

	}

}
