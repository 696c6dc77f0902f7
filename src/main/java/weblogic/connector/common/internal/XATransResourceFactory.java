/*
 * Binds one ManagedConnection to its pool and to at most one global transaction at a time, handing
 * out connection handles and deciding when the connection returns to the pool's free list, is
 * recycled, or is destroyed. Construction attaches an event listener to the managed connection and
 * sets up an XAResource: either the connection's own, or a wrapper around its LocalTransaction,
 * registered with the transaction manager under the pool name. createConnection enlists that
 * resource in the caller's current transaction. Cleanup is held back while a global transaction or
 * any handle is open, and transactionCompleted finishes any close or destroy that was put off.
 * Counts of current, peak and total handles are kept for statistics.
 */
package weblogic.connector.common.internal;

import java.util.HashSet;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionEvent;
import javax.resource.spi.ConnectionEventListener;
import javax.resource.spi.LocalTransaction;
import javax.resource.spi.ManagedConnection;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.xa.XAResource;

import weblogic.connector.ConnectorLogger;
import weblogic.connector.common.ConnectorDebug;
import weblogic.transaction.TxHelper;

/**
 * This class holds ConnectionManager and Pooling specific information for
 * XA Transaction.
 * 
 * A connection factory holds the managed connection for each XA transaction. 
 * It also has the transaction and security context info.
 * 
 */
public final class XATransResourceFactory implements ResourceFactory {
    /**
     * Transaction the resource is enlisted in; null when none, which lets enListResource enlist
     * again.
     */
    private Transaction tx;

    /**
     * Handles currently counted as active; zero means the managed connection is expected to sit on
     * the pool's free list.
     */
    private int numActiveConns;

    private int numTotalConns;

    private int activeHigh;

    ConnectionPool connPool;

    private ManagedConnection mc;

    private boolean globalTransactionInProgress = false;

    private boolean localTransactionInProgress = false;

    private boolean beingShared;

    private boolean conOpen;

    private SecurityContext secCtx;

    /**
     * Handles still open; while it is non-empty the managed connection is neither cleaned up nor
     * returned to the pool.
     */
    private HashSet sharedConnections = new HashSet();

    /**
     * Time in milliseconds the latest handle was created; reset to 0 once the last handle closes.
     */
    private long handleCreateTime;

    private XAResource xaRes = null;

    /**
     * Handle lifetime in milliseconds, used by destroyTimedOutConnections.
     */
    private long durationTime;

    /**
     * False when the resource adapter supplies an XAResource that must not be enlisted;
     * enListResource then does nothing.
     */
    private boolean enlistableXARes;
    

	/**
	 * Set when destruction was requested, so transactionCompleted can finish it after the
	 * transaction ends.
	 */
	private boolean destroyed = false;
	private boolean isLocal = false;

	/**
	 * Setup the XA resource.
	 */
	public XATransResourceFactory(ManagedConnection mc, ConnectionPool cp, SecurityContext ctx, boolean isLocal)
		throws ResourceException {
		this.mc = mc;
		this.connPool = cp;
		this.secCtx = ctx;
		numActiveConns = 0;
		numTotalConns = 0;
		activeHigh = 0;
		globalTransactionInProgress = false;
		conOpen = false;
		beingShared = false;
		handleCreateTime = 0;
		// The pool value is in seconds; for example 30 becomes 30000 ms.
		durationTime = connPool.getConnectionDurationTime() * 1000L;
		this.isLocal = isLocal;

		// Close, error and local-transaction events from the managed connection come back through
		// this listener.
		mc.addConnectionEventListener(new ConnectionEventListenerImpl(this));
		setupForTransactions();
	}

	/**
	 * Reports sharing from the open-handle set; the beingShared field is not read here.
	 */
	public boolean beingShared() {
		if (sharedConnections.size() > 0)
			return true;
		else
			return false;
	}

	private void cleanUp() throws ResourceException {
		// The physical cleanup is skipped while a global transaction or any handle is open; only
		// the counters below are adjusted.
		if (!globalTransactionInProgress && sharedConnections.isEmpty()) {
			try {
				mc.cleanup();
			} catch (javax.resource.spi.IllegalStateException e1) {
				if (ConnectorDebug.debugConnectorXAResource) {
					ConnectorDebug.debug(this.connPool.getPoolName(),
							"XATransResourceFactory:  IllegalStateException during cleanUp, " + e1.getMessage());
				}
				ConnectorLogger.logCloseConnectionError("XA Transaction");
				e1.printStackTrace();
				// Rethrown as IllegalStateException so closeConnection can stop quietly instead of
				// destroying the connection.
				throw new javax.resource.spi.IllegalStateException(e1.getMessage());
			} catch (ResourceException e2) {
				if (ConnectorDebug.debugConnectorXAResource) {
					ConnectorDebug.debug(this.connPool.getPoolName(),
							"XATransResourceFactory:  ResourceException during cleanUp, " + e2.getMessage());

					if (e2.getLinkedException() != null) {
						ConnectorDebug.debug(this.connPool.getPoolName(),
								"XATransResourceFactory:  ResourceException has LinkedException, " + e2.getLinkedException().getMessage());
					}
				}
				ConnectorLogger.logCloseConnectionError("XA Transaction");
				e2.printStackTrace();
				throw new ResourceException(e2.getMessage());
			}
		}
		synchronized (connPool) {
			// The count is never taken below zero, so repeated closes are harmless.
			if (numActiveConns > 0)
				numActiveConns--;
			if (!globalTransactionInProgress && sharedConnections.isEmpty() && numActiveConns == 0) {
				// A pool within capacity takes the connection back as free; for example size 11
				// with capacity 10 recycles it instead.
				if (connPool.getSize() <= connPool.getMaxCapacity())
					connPool.addFree(mc);
				else
					connPool.recycle(mc);
			}
		}
	}

	public void closeConnection() {
		// Open-state fields are reset only when no handle remains.
		if (sharedConnections.isEmpty()) {
			conOpen = false;
			handleCreateTime = 0L;
		}
		// An IllegalStateException ends the close; any other ResourceException falls through to
		// destroyConnection.
		try {
			cleanUp();
			return;
		} catch (javax.resource.spi.IllegalStateException e) {
			if (ConnectorDebug.debugConnectorXAResource) {
				ConnectorDebug.debug(this.connPool.getPoolName(),
						"XATransResourceFactory:  IllegalStateException during closeConnection, " + e.getMessage());
			}
			return;
		} catch (ResourceException re) {
			if (ConnectorDebug.debugConnectorXAResource) {
				ConnectorDebug.debug(this.connPool.getPoolName(),
						"XATransResourceFactory:  ResourceException during closeConnection, " + re.getMessage());
				if (re.getLinkedException() != null) {
					ConnectorDebug.debug(this.connPool.getPoolName(),
							"XATransResourceFactory:  ResourceException has LinkedException, " + re.getLinkedException().getMessage());
				}
			}
		}

		destroyConnection();
	}

	public Object createConnection(SecurityContext ctx) throws ResourceException {
		Object conn = mc.getConnection(ctx.getSubject(), ctx.getClientInfo());
		// Enlisting happens before counting, so a failed enlistment leaves the counters unchanged.
		enListResource();
		// The first active handle takes the managed connection off the free list.
		if (numActiveConns == 0) {
			connPool.removeFree(mc);
		}
		numTotalConns++;
		numActiveConns++;
		// activeHigh keeps the peak; for example counts 1, 2, 1 leave it at 2.
		if (numActiveConns > activeHigh) {
			activeHigh = numActiveConns;
		}
		handleCreateTime = System.currentTimeMillis();
		if (conn != null) {
			synchronized (sharedConnections) {
				sharedConnections.add(conn);
			}
		}
		conOpen = true;
		return conn;
	}

	/**
	 * Shared and unshared handles are created the same way.
	 */
	public Object createSharedConnection(SecurityContext ctx) throws ResourceException {
		return createConnection(ctx);
	}

	public void destroy() {
		try {
			mc.destroy();
		} catch (ResourceException re) {
			ConnectorLogger.logDestroyMCError(this.connPool.getPoolName());
		}
	}

	public void destroyConnection() {
		destroyed = true;
		xaRes = null;
		// During a global transaction only the flag is set and the resource dropped;
		// transactionCompleted calls back here to finish once the transaction ends.
		if (!globalTransactionInProgress) {
			int index = -1;
			synchronized (connPool) {
				// The connection is marked borrowed, recycled, then taken off the free list, all
				// under the pool lock.
				connPool.setBorrowed(mc, true);
				connPool.recycle(mc);
				connPool.removeFree(mc);
			}
			numActiveConns--;
			handleCreateTime = 0L;
			conOpen = false;
			sharedConnections.clear();
		}
	}

	public void destroyTimedOutConnections() {
		if (numActiveConns > 0) {
			// For example a handle created at 1000 ms with a 30000 ms duration is closed once the
			// clock passes 31000 ms.
			if (System.currentTimeMillis() > (handleCreateTime + durationTime)) {
				closeConnection();
			}
		}
	}

	public void enListResource() throws ResourceException {
		if (!enlistableXARes) {
			return;
		}

		// A factory already bound to a transaction is not enlisted again, so further handles in
		// the same transaction reuse the enlistment.
		if (tx != null) {
			return;
		}

		Transaction curTx = TxHelper.getTransaction();
		if (curTx != null) {
			try {
				curTx.enlistResource(xaRes);

				TransSynchronizer synchronizer = null;
				// If synchronization or the index mapping fails, the resource is delisted with
				// TMFAIL and the transaction marked rollback-only before the error is rethrown.
				try {
					synchronizer = weblogic.connector.common.internal.TransSynchronizer.registerSynchronization(curTx, this);
					// Maps the transaction to the pool index recorded for this managed connection;
					// transactionCompleted removes the entry.
					connPool.txToIndexMap.put(curTx, connPool.resourceToIndexMap.get(mc));
				} catch (Exception e) {
					if (synchronizer != null) {
						synchronizer.deregister();
					}
					curTx.delistResource(xaRes, XAResource.TMFAIL);
					curTx.setRollbackOnly();
					throw e;
				}

			} catch (Exception e) {
				if (ConnectorDebug.debugConnectorXAResource) {
					ConnectorDebug.debug(this.connPool.getPoolName(),
							"XATransResourceFactory:  Exception during enListResource, " + e.getMessage());
				}
				e.printStackTrace();
				throw new ResourceException(e.toString());
			}

			// tx and the in-progress flag are set only after a full enlistment succeeds.
			tx = curTx;
			globalTransactionInProgress = true;
		}
	}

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
		return this.localTransactionInProgress;
	}

	public void resetSecurityContext(SecurityContext ctx) {
		secCtx = ctx;
	}

	public void setLocalTransactionInProgress(boolean val) {
		this.localTransactionInProgress = val;
	}
	
	private void setupForLocalTransactions() throws ResourceException {
		this.enlistableXARes = true;
		
		// A registration failure is logged and swallowed; any other error here fails construction.
		try {
			LocalTransaction lt = this.mc.getLocalTransaction();
			this.xaRes = new LocalTransXAWrapper(lt, this);
			TxHelper.getTransactionManager().registerResource(this.connPool.getPoolName(), this.xaRes);
		} catch (SystemException se) {
			ConnectorLogger.logRegisterXAResourceError(this.connPool.getPoolName(), se.getMessage());
			if (ConnectorDebug.debugConnectorXAResource) {
				ConnectorDebug
						.debug(this.connPool.getPoolName(), "LocalTransResourceFactory:  failed to register XA resource, SystemException:  " + se.getMessage());
			}

			se.printStackTrace();
		} catch (Exception e) {
			if (ConnectorDebug.debugConnectorXAResource) {
				ConnectorDebug.debug(this.connPool.getPoolName(), "LocalTransResourceFactory:  exception during constructor, " + e.getMessage());
			}

			e.printStackTrace();
			throw new ResourceException(e.toString());
		}		
		
	}
	
	private void setupForTransactions() throws ResourceException {
		// isLocal, given at construction, chooses the wrapped local-transaction setup or the
		// connection's own XAResource.
		if(this.isLocal) {
			setupForLocalTransactions();
		}
		else {
			setupForXATransactions();
		}
	}

	/**
	 * for XATransResourceFactory only
	 * @throws ResourceException
	 */
	private void setupForXATransactions() throws ResourceException {

		this.enlistableXARes = true;
		try {
			xaRes = mc.getXAResource();
			// A null XAResource is turned into a ResourceException, which the catch below rethrows
			// and which fails construction.
			if (xaRes == null) {
				throw new ResourceException("The Resource Adapter's " + "implementation of "
						+ "ManagedConnection.getXAResource() " + "returned null");
			}
		} catch (NoEnlistXAResourceException e) {
			// Registration is skipped for an unenlistable resource, and enListResource becomes a
			// no-op.
			this.enlistableXARes = false;
			if (ConnectorDebug.debugConnectorXAResource) {
				ConnectorDebug.debug(this.connPool.getPoolName(), "XATransResourceFactory:  Using Unenlistable XA Resource");
			}
		} catch (ResourceException re) {
			if (ConnectorDebug.debugConnectorXAResource) {
				ConnectorDebug.debug(this.connPool.getPoolName(), "XATransResourceFactory:  ResourceException during constructor, " + re.getMessage());
				if (re.getLinkedException() != null) {
					ConnectorDebug.debug(this.connPool.getPoolName(),
							"XATransResourceFactory:  ResourceException has Linked Exception, " + re.getLinkedException().getMessage());
				}
			}

			re.printStackTrace();
			throw re;
		}

		if (!this.enlistableXARes) {
			return;
		}

		try {
			// A registration failure is logged and swallowed; the factory is still built.
			TxHelper.getTransactionManager().registerResource(connPool.getPoolName(), xaRes);
		} catch (SystemException se) {
			ConnectorLogger.logRegisterXAResourceError(connPool.getPoolName(), se.getMessage());
			if (ConnectorDebug.debugConnectorXAResource) {
				ConnectorDebug
						.debug(connPool.getPoolName(), "XATransResourceFactory:  failed to register XA resource, SystemException:  " + se.getMessage());
			}

			se.printStackTrace();
		}

	}

	/**
	 * Synchronized so the transaction state and any put-off cleanup are handled by one thread at a
	 * time.
	 */
	public synchronized void transactionCompleted() {
		
		if (tx != null) {
			this.connPool.txToIndexMap.remove(tx);
			tx = null;
		}
		globalTransactionInProgress = false;

		// A destroy requested during the transaction now runs fully, since the in-progress flag is
		// cleared.
		if (destroyed) {
			destroyConnection();
		} else if (!conOpen) {
			try {
				cleanUp();
			} catch (ResourceException re) {
				destroyConnection();
			}
		}
	}

	/**
	 * Unregister the XA resource from the transaction manager.
	 */
	public void unregisterResource() throws SystemException {
		TxHelper.getTransactionManager().unregisterResource(connPool.getPoolName());
	}
   
	class ConnectionEventListenerImpl implements ConnectionEventListener {

		private XATransResourceFactory resourceFactory;

		public ConnectionEventListenerImpl(XATransResourceFactory resourceFactory) {
			this.resourceFactory = resourceFactory;
		}

		public void connectionClosed(ConnectionEvent event) {
			// reset local tx flag for the factory
			resourceFactory.setLocalTransactionInProgress(false);
			Object conn = event.getConnectionHandle();
			if (conn != null) {
				// The handle is removed first so closeConnection and cleanUp see an empty set when
				// the last handle closes.
				sharedConnections.remove(conn);
				resourceFactory.closeConnection();
				if (ConnectorDebug.debugConnectorXAResource) {
					ConnectorDebug.debug(this.resourceFactory.connPool.getPoolName(), "XATransResourceFactory:  connectionClosed");
				}
				return;
			}
			// from 5.5.7, J2EE ConnectorArchitecture Spec, version 1.0, final
			// release
			String msg = "Resource Adapter with jndiName = " + resourceFactory.connPool.getJNDIName()
					+ " has invoked the connectionClosed event with a null " + " connection handle in the passed ConnectionEvent object "
					+ "(see 5.5.7, J2EE ConnectorArchitecture Specification, " + "version 1.0, final release)";

			// A close event without a handle cannot be matched to an open handle, so it is
			// rejected.
			throw new IllegalArgumentException(msg);
		}

		public void connectionErrorOccurred(ConnectionEvent event) {
			// reset local tx flag for the factory
			resourceFactory.setLocalTransactionInProgress(false);

			// Any connection error destroys the connection at once, or at transaction end if one
			// is in progress.
			resourceFactory.destroyConnection();
			if (ConnectorDebug.debugConnectorXAResource) {
				ConnectorDebug.debug(this.resourceFactory.connPool.getPoolName(), "XATransResourceFactory:  connectionErrorOccurred, see log for details");
			}

			Exception ex = event.getException();
			// The message carries the event id plus the exception text when one was supplied.
			String msg = "Connection Error Occurred:  EventId=" + event.getId();
			if (ex != null) {
				msg = msg + ", Exception information:  " + ex.toString();
			}
			System.err.println(msg);
		}

		public void localTransactionCommitted(ConnectionEvent event) {
			// reset local tx flag for the factory
			resourceFactory.setLocalTransactionInProgress(false);
			if (ConnectorDebug.debugConnectorXAResource) {
				ConnectorDebug.debug(this.resourceFactory.connPool.getPoolName(), "XATransResourceFactory:  localTransactionCommitted");
			}
		}

		public void localTransactionRolledback(ConnectionEvent event) {
			// reset local tx flag for the factory
			resourceFactory.setLocalTransactionInProgress(false);
			if (ConnectorDebug.debugConnectorXAResource) {
				ConnectorDebug.debug(this.resourceFactory.connPool.getPoolName(), "XATransResourceFactory:  localTransactionRolledback");
			}
		}

		/**
		 * Only this event sets the local-transaction flag; the close, error, commit and rollback
		 * events all clear it.
		 */
		public void localTransactionStarted(ConnectionEvent event) {
			// set local tx flag for the factory
			resourceFactory.setLocalTransactionInProgress(true);
			if (ConnectorDebug.debugConnectorXAResource) {
				ConnectorDebug.debug(this.resourceFactory.connPool.getPoolName(), "XATransResourceFactory:  localTransactionStarted");
			}
		}
	}  // End inner class
}
