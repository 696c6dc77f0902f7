/*
 * BEStore persists JMS back-end objects through a JMSStore, which is built as a file store or a
 * JDBC store depending on the type of the configuration MBean. It forwards asynchronous write,
 * read, change and delete requests to that store and hands each request back to the caller. It
 * also keeps a FIFO free list of durable-subscription slot numbers, guarded by one lock. On start,
 * open() reads every persisted entry and rebuilds queues, topics, durable subscribers and
 * recovered XA transaction entries from them. It does this in several passes, because messages,
 * subscribers and per-message subscription records can come back in any order. The lifecycle runs
 * constructor, then start(), then suspend() or shutdown(), and each step rewrites the shared state
 * bit field under synchronized(this).
 */
package weblogic.jms.backend;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;

import javax.jms.JMSException;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;

import weblogic.jms.DistributedDestination;
import weblogic.jms.JMSLogger;
import weblogic.jms.JMSService;
import weblogic.jms.common.ConfigurationException;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.DistributedDestinationImpl;
import weblogic.jms.common.DurableSubscription;
import weblogic.jms.common.JMSDebug;
import weblogic.jms.common.JMSMessageId;
import weblogic.jms.common.JMSServerId;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageStatistics;
import weblogic.jms.common.SingularAggregatableManager;
import weblogic.jms.store.JMSStore;
import weblogic.jms.store.JMSStoreExceptionListener;
import weblogic.jms.store.StoreEntry;
import weblogic.jms.store.StoreListener;
import weblogic.jms.store.StoreRequest;
import weblogic.management.configuration.JMSFileStoreMBean;
import weblogic.management.configuration.JMSJDBCStoreMBean;
import weblogic.management.configuration.JMSStoreMBean;
import weblogic.management.internal.AttributeChangeNotification;

/**
 * Listens for attribute changes on its own MBean so the file store's write policy can be updated
 * while running. It also receives store exceptions so the back end's health can be updated.
 */
public class BEStore implements NotificationListener,
  JMSStoreExceptionListener {

  /**
   * Lifecycle values and bits kept in state. start, suspend and shutdown also use the literal bits
   * 4, 0x08 and 0x10.
   */
  public final static int STORE_STATE_NONE = 0;
  final static int STORE_STATE_PREADD = 1;
  /**
   * This bit is also tested against a recovered StoreEntry's state in open(), to mark recovered
   * queue messages as redelivered.
   */
  public final static int STORE_STATE_REDELIVERED = 2;

  /**
   * Bit field changed only by the constructor (OR with PREADD) and by start, suspend and shutdown,
   * which overwrite it under synchronized(this): 4 after start, 1|0x08 after suspend, 0x10 after
   * shutdown.
   */
  protected int state = STORE_STATE_NONE;
  protected JMSStoreMBean mbean;
  protected BackEnd backEnd;
  protected String name;
  protected JMSStore store;
  /**
   * Highest slot number ever created for the free list or found on a recovered subscriber. -1
   * means none. It grows in steps of 20 in allocDurableSlot, and open() raises it to the largest
   * recovered slot.
   */
  private int highestDurableSlot = -1;
  /**
   * Head of the singly linked FIFO of free slots. Allocation takes from here, while
   * freeDurableSlot appends at lastFreeDurableSlot. Both ends are null when the list is empty.
   */
  private DurableSlot firstFreeDurableSlot;
  private DurableSlot lastFreeDurableSlot;
  /**
   * Monitor guarding highestDurableSlot and both ends of the free list.
   */
  private Object durableSlotLock = new Object();

  /**
   * Leaves store, mbean and backEnd null. toString and syncClose both check store for null.
   */
  BEStore() {}

  /**
   * Builds a file store when the MBean is a JMSFileStoreMBean and a JDBC store when it is a
   * JMSJDBCStoreMBean. A missing Directory or ConnectionPool raises ConfigurationException, and
   * any other MBean type raises ClassNotFoundException, before any listener is registered.
   */
  BEStore(BackEnd backEnd, JMSStoreMBean mbean)
    throws JMSException, ClassNotFoundException {
    this.mbean = mbean;
    this.backEnd = backEnd;
    this.name = mbean.getName();

    if (mbean instanceof JMSFileStoreMBean) {
      // This local shadows the store field and holds the directory path. The field is assigned
      // below through this.store.
      String store = ((JMSFileStoreMBean)mbean).getDirectory();

      if (store == null) {
        throw new ConfigurationException(
          "JMS: 'Directory' attribute not set for " +
          "store '"+name+"'"
        );
      }

      if (JMSDebug.debugJMSBoot) {
        JMSDebug.debug(512,
          "Initializing file store name=" + name + " dir=" + store);
      }

      // The file store runs on the back end's client thread pool and is named after both the back
      // end and this store.
      this.store = new JMSStore(backEnd.getClientThreadPool(),
                                backEnd.getName(),
                                name, store, false);

    } else if (mbean instanceof JMSJDBCStoreMBean) {

      // The pool is checked before getName() is called on it, so an unset pool gives a
      // configuration error that names the store rather than a null dereference.
      if (((JMSJDBCStoreMBean)mbean).getConnectionPool() == null) {
        throw new ConfigurationException(
          "JMS: 'ConnectionPool' attribute not set for " +
          "store '"+name+"'"
        );
      }

      String pool = ((JMSJDBCStoreMBean)mbean).getConnectionPool().getName();
      String prefix = ((JMSJDBCStoreMBean)mbean).getPrefixName();

      if (JMSDebug.debugJMSBoot) {
        JMSDebug.debug(512,
          "Initializing jdbc store name=" + name + " pool=" + pool +
          " tablePrefix=" + prefix);
      }

      // The JDBC variant passes the back end itself along with the pool name and the table prefix.
      this.store = new JMSStore(backEnd.getClientThreadPool(),
                                backEnd.getName(),
                                backEnd, pool, prefix, "", false);
    } else {
      throw new ClassNotFoundException();
    }

    // Store failures are routed to onJMSStoreException, which updates the back end's health state.
    store.setExceptionListener(this);

    // Registered here and removed again in shutdown() through
    // JMSService.removeNotificationListener.
    mbean.addNotificationListener(this, null, null);

    // state starts at STORE_STATE_NONE, so it is 1 once construction succeeds.
    state |= STORE_STATE_PREADD;
  }

  /**
   * Returns the head of the free list. When the list is empty, it appends the next 20 numbers
   * after highestDurableSlot and retries. For example, with highestDurableSlot at -1, slots 0..19
   * are queued, the field becomes 19, and 0 is returned; the next call returns 1. Freed slots join
   * the tail, so they are reused only after every slot already queued.
   */
  Integer allocDurableSlot() {
    synchronized (durableSlotLock) {
      if (firstFreeDurableSlot == null) {
        int numToAdd = 20;

        for (int i = highestDurableSlot + 1;
             i <= highestDurableSlot + numToAdd; i++) {
          Integer slot = new Integer(i);
          freeDurableSlot(slot);
        }

        highestDurableSlot += numToAdd;
        // The retry runs under the same monitor. Java monitors are reentrant, so it does not
        // block, and it now takes the else branch because the list was just filled.
        return allocDurableSlot();
      } else {
        Integer slot = firstFreeDurableSlot.val;
        // Removing the only node clears both ends, so the next freeDurableSlot starts the list
        // again at the head.
        if (firstFreeDurableSlot == lastFreeDurableSlot) {
          firstFreeDurableSlot = null;
          lastFreeDurableSlot = null;
        } else {
          firstFreeDurableSlot = firstFreeDurableSlot.next;
        }
        return slot;
      }
    }
  }

  /**
   * Change request without a completion listener. The returned StoreRequest lets the caller wait
   * on or track the I/O.
   */
  StoreRequest asyncChange(StoreEntry entry, int newState) {
    if (JMSDebug.debugJMSStore) {
      JMSDebug.debug(256, "NL asyncChange obj=" +
    	entry.getObject() + "  " + entry.getState() +
    	" --> " + newState);
    }

    return store.asyncChange(entry, newState, null);
  }

  /**
   * Same as above, but the store notifies the listener when the change completes.
   */
  StoreRequest asyncChange(StoreEntry entry, int newState,
                           StoreListener listener) {
    if (JMSDebug.debugJMSStore) {
      JMSDebug.debug(256, "asyncChange obj=" +
    	entry.getObject() + "  " + entry.getState() +
    	" --> " + newState);
    }

    return store.asyncChange(entry, newState, listener);
  }

  /**
   * Delete without listeners. open() uses this form to discard every entry it rejects during
   * recovery.
   */
  StoreRequest asyncDelete(StoreEntry entry) {
    if (JMSDebug.debugJMSStore) {
      JMSDebug.debug(256, "asyncDelete obj=" +
    	entry.getObject());
    }

    return store.asyncDelete(entry, null, null);
  }

  /**
   * Delete with a completion listener only. The third store argument is passed as null.
   */
  StoreRequest asyncDelete(StoreEntry entry, StoreListener listener) {
    if (JMSDebug.debugJMSStore) {
      JMSDebug.debug(256, "asyncDeleteL obj=" +
          entry.getObject());
    }

    return store.asyncDelete(entry, listener, null);
  }

  /**
   * Passes the second listener through as the third argument of the store's asyncDelete.
   */
  StoreRequest asyncDelete(StoreEntry entry, StoreListener listener,
                           StoreListener earlyAckListener) {
    if (JMSDebug.debugJMSStore) {
      JMSDebug.debug(256, "asyncDeleteL obj=" +
          entry.getObject());
    }

    return store.asyncDelete(entry, listener, earlyAckListener);
  }

  /**
   * Read request without a listener. The caller gets the StoreRequest to follow the read.
   */
  StoreRequest asyncRead(StoreEntry entry) {
    if (JMSDebug.debugJMSStore) {
      JMSDebug.debug(256, "asyncRead obj=" +
          entry.getObject());
    }

    return store.asyncRead(entry, null);
  }

  StoreRequest asyncRead(StoreEntry entry, StoreListener listener) {
    if (JMSDebug.debugJMSStore) {
      JMSDebug.debug(256, "asyncReadL obj=" +
          entry.getObject());
    }

    return store.asyncRead(entry, listener);
  }

  /**
   * Writes a durable topic message info with a store state of 0 and no listeners.
   */
  StoreRequest asyncWrite(BEDurableTopicMessageInfo dtmi) {
    if (JMSDebug.debugJMSStore) {
      JMSDebug.debug(256,
                     "asyncWrite (no listener) dtmi=" + dtmi);
    }

    return store.asyncWrite(dtmi, 0,
                            null, null);
  }

  /**
   * Same write with a completion listener. The early-ack slot stays null.
   */
  StoreRequest asyncWrite(BEDurableTopicMessageInfo dtmi,
                          StoreListener listener) {
    if (JMSDebug.debugJMSStore) {
      JMSDebug.debug(256, "asyncWrite dtmi=" + dtmi);
    }

    return store.asyncWrite(dtmi, 0,
                            listener, null);
  }

  /**
   * Same write with both a completion listener and an extra listener passed as the store's fourth
   * argument.
   */
  StoreRequest asyncWrite(BEDurableTopicMessageInfo dtmi,
                          StoreListener listener, StoreListener eaListener) {
    if (JMSDebug.debugJMSStore) {
      JMSDebug.debug(256, "asyncWrite dtmi=" + dtmi);
    }

    return store.asyncWrite(dtmi, 0,
                            listener, eaListener);
  }

  /**
   * Writes a transactional receive record with a store state of 0. open() later recovers these as
   * code 4 entries.
   */
  StoreRequest asyncWrite(BEXATranEntryReceive tranDelRecord) {
    if (JMSDebug.debugJMSStore) {
      JMSDebug.debug(256,
                     "asyncWrite tran-del-record=" + tranDelRecord);
    }

    return store.asyncWrite(tranDelRecord,
                            0,
                            null, null);
  }

  /**
   * Writes a one-phase commit record with a store state of 0. open() hands these to the XA
   * resource on recovery.
   */
  StoreRequest asyncWrite(BEXAXid onePhaseRecord) {
    if (JMSDebug.debugJMSStore) {
      JMSDebug.debug(256,
                     "asyncWrite onephase-record=" + onePhaseRecord);
    }

    return store.asyncWrite(onePhaseRecord,
                            0, null, null);
  }

  /**
   * Message writes pass the caller's type as the initial store state. open() later reads bits of
   * that state, such as the low bit and STORE_STATE_REDELIVERED.
   */
  StoreRequest asyncWrite(MessageImpl msg, int type) {
    if (JMSDebug.debugJMSStore) {
      JMSDebug.debug(256, "NL asyncWrite msg=" + msg +
        " state=" + type);
    }

    return store.asyncWrite(msg, type, null, null);
  }

  /**
   * Same message write, with the listener told when the write completes.
   */
  StoreRequest asyncWrite(MessageImpl msg, int type, StoreListener listener) {
    if (JMSDebug.debugJMSStore) {
      JMSDebug.debug(256, "asyncWrite msg=" + msg +
        " state=" + type);
    }

    return store.asyncWrite(msg, type, listener, null);
  }

  /**
   * Appends a slot to the tail of the free list. The node is built outside the lock to keep the
   * locked section short. Nothing checks whether the slot is already queued, so each slot must be
   * freed only once.
   */
  void freeDurableSlot(Integer slot) {
    DurableSlot ds = new DurableSlot();
    ds.val = slot;
    synchronized (durableSlotLock) {
      if (lastFreeDurableSlot != null) {
        lastFreeDurableSlot.next = ds;
      } else {
        firstFreeDurableSlot = ds;
      }
      lastFreeDurableSlot = ds;
    }
  }

  /**
   * Passes straight through to the store to find a request still in progress for this entry.
   */
  StoreRequest getActiveIORequest(StoreEntry se, StoreListener listener) {
    return store.getActiveIORequest(se, listener);
  }

  public BackEnd getBackEnd() {
    return backEnd;
  }

  /**
   * Read under the slot lock so callers see the latest value written by allocDurableSlot or
   * open().
   */
  int getHighestDurableSlot() {
    synchronized (durableSlotLock) {
      return highestDurableSlot;
    }
  }

  public String getName() {
    return name;
  }

  /**
   * Acts only on attribute-change notifications for file stores. Any attribute whose name contains
   * "SynchronousWrite" causes the MBean's current policy to be reapplied to the store. All other
   * notifications are only logged when debugging is on.
   */
  public void handleNotification(Notification notification, Object handback) {
    if (JMSDebug.debugJMSConfig) {
      JMSDebug.debug(32, "Got Notification:" + notification);
    }
    if (notification instanceof AttributeChangeNotification &&
    		mbean instanceof JMSFileStoreMBean) {
    	String
    	attributeName = ((AttributeChangeNotification)notification).getAttributeName();
    	if (attributeName.indexOf("SynchronousWrite") != -1) {
    		store.setSynchronousWritePolicy(
    			((JMSFileStoreMBean)mbean).getSynchronousWritePolicy());
    	}
    }
  }

  /**
   * Called by the store on a failure. The exception is passed to the back end so it can update its
   * health state.
   */
  public void onJMSStoreException(Exception ex) {
    backEnd.updateHealthState(ex);
  }

  /**
   * Open the store and recover its messages, durable subscriptions and
   * transaction entries into the destinations and subscribers.
   */
  void open() throws IOException, JMSException {

    if( JMSDebug.debugJMSBoot ) {
      JMSDebug.debug(512, "Opening store '"+ name +"'.");
    }

    // Recovery works in phases. First every entry is read and sorted by type. Then durable message
    // infos are matched to topic messages, subscribers are bound by slot, topic messages are
    // delivered, and receive transaction entries are reconciled against queue messages.
    HashMap topicMessages = new HashMap();           // message id -> message
    HashMap queueMessageRefs = new HashMap();        // msg id -> msg ref impl
    HashMap durableSubsBySlot = new HashMap();       // slot -> dsub
    HashMap durableSubsByName = new HashMap();       // name -> dsub
    Stack durableMessageInfos = new Stack();         // for all topic msgs
    String msgDest, dest;
    StoreEntry se;
    Object obj;
    JMSMessageId msgId;
    MessageImpl msgImpl;
    BETopic topic;
    BEConsumer durableSub, durableSubDup;
    BEDestination backEndDest;
    BEMessageReference msgRef;
    BEXATranEntryReceive tranRec = null, tranRecNext, tranRecDup, tranRecHead = null;
    BEDurableTopicMessageInfo dtmi;
    BEXATranEntrySend sendTran;
    // Used as a set of destination names already logged as missing, so each name is logged at most
    // once.
    HashMap deletedDestNames = new HashMap();
    // Totals logged once after the read loop finishes.
    long numDeletedMsgs = 0;
    long numExpiredMsgs = 0;

    // The configured write policy is pushed to the store before it is opened and read.
    if (mbean instanceof JMSFileStoreMBean)
      store.setSynchronousWritePolicy(((JMSFileStoreMBean)mbean).
    	getSynchronousWritePolicy());

    // Fetch entries from the store
    store.open();
    // The first recovered entry, or null when the store holds nothing, in which case the read loop
    // is skipped.
    se = store.recover();

    // Used below for singular JNDI binds of recovered durable subscriptions.
    SingularAggregatableManager saManager =
      SingularAggregatableManager.findOrCreate();

    // Each entry may carry a chain of following entries. The next entry is fetched before the
    // current one is handled, so the current entry's link can be cut.
    while( se != null ) {

      StoreEntry seTemp = se.getNext();

      // Read in the next store entry if none is chained to this one.

      if( seTemp == null ) {
        seTemp = store.recover();
      }

      // Clear out the "next" link so this StoreEntry can be freed
      // once it is obsolete.

      se.setNext(null);

      // Now we are ready to process the current StoreEntry.

      StoreEntry oldestSe = se;
      // The object is read from and bound to this store's JMSStore before any branch uses or
      // deletes the entry.
      obj = oldestSe.getObject();
      oldestSe.setStore(store);

      if( JMSDebug.debugJMSBoot ) {
        JMSDebug.debug(512, "StoreEntry state=" +
          oldestSe.getState() + " class=" + obj.getClass().getName() +
          " obj=" + obj);
      }

      // Dispatches on the store's numeric class code. The casts in each branch show what each code
      // holds: 3 one-phase records, 4 receive transaction entries, 5 to 11 messages, 1 and 19
      // durable subscribers, and 17 durable topic message infos.
      switch( store.getCode(obj) ) {

      case 3:
        // One-phase commit record
        backEnd.getBEXAResource().addRecoveredOnePhaseCommitRecord(oldestSe);
        break;

      case 4:
        // A receive transaction entry is kept only if its destination exists, is not a topic, and
        // has an Xid. Kept entries are pushed on the front of the tranRecHead list, so the list
        // runs in reverse read order.
        tranRec = (BEXATranEntryReceive)obj;

        dest = tranRec.getRecoveredDestination().getName();
        backEndDest = backEnd.findDestination(dest);

        // Receive transaction entries for topics or for unknown destinations are deleted from the
        // store.
        if((backEndDest == null) || (backEndDest instanceof BETopic) ) {
          if( JMSDebug.debugJMSBoot ) {
            JMSDebug.debug(512,
              "Deleting tran recv entry, no matching dest=" + dest +
              ", TE=" + tranRec);
          }

          tranRec = null;
          asyncDelete(oldestSe);

        } else if( tranRec.getRecoveredBEXAXid() == null ) {
          // Looks like this is a non-transactional receive.
          // We'll need to delete it.

          tranRec = null;
          asyncDelete(oldestSe);
        } else {
          // Found a transactional receive.  Keep its StoreEntry and
          // chain it for processing once everything has been read.

          tranRec.setStoreEntry(oldestSe);
          // Any destination that is not a BETopic is treated as a BEQueue here.
          tranRec.setQueue((BEQueue)backEndDest);

          if( JMSDebug.debugJMSBoot ) {
            JMSDebug.debug(512,
              "Found receive tran entry " + tranRec);
          }

          tranRec.next = tranRecHead;
          tranRecHead = tranRec;
        }

        // Cleared so the variable can be reused when walking the list from tranRecHead after the
        // loop.
        tranRec = null;
        break;

      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:

      // All message codes are handled the same way: drop the message if it has expired, drop it if
      // its destination is unknown, then rebind it to the live destination.
      msgImpl = (MessageImpl)obj;

      // An expiration of 0 means the message never expires. For example, an expiration of 1000
      // read back at time 2000 is counted and deleted, and the break skips the rest of the message
      // handling.
      long expTime = msgImpl.getJMSExpiration();
      if (
          (expTime != 0) &&
          (expTime < System.currentTimeMillis())
         )
      {
        ++numExpiredMsgs;
        if (JMSDebug.debugJMSBoot) {
          JMSDebug.debug(512,
                         "Deleting expired message=" + msgImpl);
        }
        // The entry's object is cleared before the delete so the entry no longer holds the
        // message.
        se.setObject(null);
        asyncDelete(se);
        msgImpl = null;
        break;
      }

      msgDest = ((DestinationImpl)msgImpl.getJMSDestination()).getName();
      // Messages whose destination no longer exists on this back end are deleted and counted. The
      // name is logged only the first time it is seen.
      backEndDest = backEnd.findDestination(msgDest);

      if (backEndDest == null) {
        if (deletedDestNames.get(msgDest) == null) {
          // Only log once because there could be many messages with
          // the same (deleted) destination
          JMSLogger.logStoreOpenDeletedDestination(backEnd.getName(), msgDest);
          // Key and value are both the name, because the map is used only as a set.
          deletedDestNames.put(msgDest, msgDest);
        }
        ++numDeletedMsgs;
        if (JMSDebug.debugJMSBoot) {
          JMSDebug.debug(512,
                         "Deleting message in store '" + getName() + "'" +
                         ", has unknown destination '" + msgDest + "'.");
        }
        se.setObject(null);
        asyncDelete(se);
        msgImpl = null;
        break;
      }

      // Replaces the recovered destination with the live destination's object. The receive-entry
      // reconciliation below compares destinations by identity and relies on this.
      msgImpl.setJMSDestinationImpl(backEndDest.getDestinationImpl());

      // -1 marks a limit that was never set on the message, so it inherits the destination's
      // redelivery limit.
      if (msgImpl.getJMSRedeliveryLimit() == -1) {
        msgImpl.setJMSRedeliveryLimit(backEndDest.getRedeliveryLimit());
      }

      // Validate/adjust each reply to destination as we recover;
      // we could have reply destinations that are no longer valid
      DestinationImpl replyTo = (DestinationImpl)msgImpl.getJMSReplyTo();

      // Only reply destinations whose type has either of the two low bits set are revalidated.
      // Other replyTo values are left as stored.
      if (replyTo != null && (replyTo.getType() & 3) != 0) {
        // First check to see if the reply to is a distributed destination
        boolean checkBackEnd = true;
        // For a distributed replyTo with a known membership, the name is switched to the
        // distributed name and the back-end check is skipped. Without a membership, it is replaced
        // by a plain destination carrying the instance name, and that destination is then checked.
        if (replyTo instanceof DistributedDestinationImpl) {
          JMSService jmsService = JMSService.getJMSService();
          String phyDestName =((DistributedDestinationImpl)replyTo).getInstanceName();
          DistributedDestination ddm =
                                  jmsService.findVirtualDestinationMembership(
                                                               phyDestName);
          if (ddm != null) {
            // Set the replyTo to the virtual name so it will get
            // load balanced
            String lbName = ddm.getName();
            ((DistributedDestinationImpl)replyTo).setName(lbName);
            checkBackEnd = false;
          }
          else {
            // Could not locate virtual destination membership for
            // this replyTo destination; use a plain destination with
            // the instance name instead
            if (JMSDebug.debugJMSBoot) {
              JMSDebug.debug(512,
                "Could not locate Virtual Destination Membership for replyTo "+
                "destination " + phyDestName + " there will be no loadbalancing"+
                " available on the send to this replyTo destination");
            }
            replyTo =
              new DestinationImpl(replyTo.getType(),
                                replyTo.getServerName(),
                                phyDestName, null, null);
            msgImpl.setJMSReplyTo(replyTo);
          }
        }
        // Now check to see if we should revalidate this replyTo
        if (checkBackEnd) {
          // If the reply destination's server has no back end here, or the destination is gone,
          // its back-end and destination ids are cleared. If it still exists, the live destination
          // object replaces it.
          JMSService jmsService = JMSService.getJMSService();
          BackEnd be = jmsService.findBackEnd(replyTo.getServerName());

          if (be == null) {
            replyTo.setBackEndID(null);
            replyTo.setDestinationId(null);
          }
          else {
            BEDestination replyToDest= be.findDestination(replyTo.getName());
            if (replyToDest != null) {
              // This replyTo destination still exists
              msgImpl.setJMSReplyTo(replyToDest.getDestinationImpl());
            }
            else {
              replyTo.setBackEndID(null);
              replyTo.setDestinationId(null);
            }
          }
        }
      } //END REPLYTO VALIDATION

      // The durable state starts as the StoreEntry. Later passes use instanceof StoreEntry to tell
      // whether a durable message info has been attached in its place.
      msgImpl.setDurableState(se);

      // Topic messages are only collected here. Delivery waits until all durable message infos and
      // subscribers have been read.
      if (backEndDest instanceof BETopic) {
        if (JMSDebug.debugJMSDurSub) {
          if (topicMessages.get(msgImpl.getId()) != null) {
            JMSDebug.debug(1024,
              "***ERROR DANGER WILL ROBINSON -- found dup msg id " +
              msgImpl.getId());
          } else {
            JMSDebug.debug(1024,
              "found topic msg=" + msgImpl.getId());
          }
        }

        // A later message with the same id replaces the earlier one in the map.
        topicMessages.put(msgImpl.getId(), msgImpl);

        // Current counts are raised as messages arrive so needsPaging sees the running total. They
        // are taken away again right after the read loop, and pending counts are added during
        // delivery.
        if (backEndDest.isPagingEnabled()) {
          backEndDest.getStatistics().incrementCurrentCount(msgImpl);
          backEnd.getStatistics().incrementCurrentCount(msgImpl);
          if (backEndDest.needsPaging()) {
            se.setObject(null);
            msgImpl.nullBody();
            msgImpl.setPagedState(3);
            msgImpl.createClonePageOut();
          }
        }

      } else {
        // Queue messages are wrapped in a reference, which is flagged redelivered when the store
        // state carries the STORE_STATE_REDELIVERED bit.
        BEMessageReference ref = new BEMessageReference(msgImpl);

        if ((se.getState() & BEStore.STORE_STATE_REDELIVERED) != 0) {
          ref.setRedelivered();
        }

        // Add the message back to the queue unless it is prepared

        if ((se.getState() & 1) == 0) {
          ((BEQueue)backEndDest).addBootMessage(ref);

          // Unprepared messages count as current on the destination and on the back end, and are
          // paged out if the destination needs paging. The reference is kept by id for matching
          // receive transaction entries later.
          backEndDest.getStatistics().incrementCurrentCount(msgImpl);
          backEnd.getStatistics().incrementCurrentCount(msgImpl);
          if (backEndDest.needsPaging()) {
            backEnd.pageOut(msgImpl, backEndDest);
          }

          queueMessageRefs.put(msgImpl.getId(), ref);
        } else {
          // Prepared messages count as pending and are handed to the XA resource as recovered send
          // entries under the message's own Xid.
          backEndDest.getStatistics().incrementPendingCount(msgImpl);
          backEnd.getStatistics().incrementPendingCount(msgImpl);

          BEXATranEntrySend te = new BEXATranEntrySend(
            backEndDest, msgImpl, null, oldestSe
          );

          backEnd.getBEXAResource().addRecoveredTranEntry(
            te, (BEXAXid)msgImpl.getBEXAXid()
          );
        }
      }

      msgImpl = null;
      break;

      case 1:
      case 19:

        // The subscriber only stores its topic by name; look the
        // destination up again and reattach the durable subscription.

        durableSub = (BEConsumer)obj;
        // The subscriber's topic is looked up again by its stored name, and the stored topic
        // reference is then cleared.
        dest = durableSub.getStoredTopic().getName();
        backEndDest = backEnd.findDestination(dest);
        durableSub.setStoredTopic(null);

        // Subscribers whose topic is missing, or is not a topic, are logged and deleted from the
        // store.
        if ((backEndDest == null) || !(backEndDest instanceof BETopic)) {
          JMSLogger.logStoreOpenNoTopic(
            backEnd.getName(), durableSub.getName(), dest);

          if( JMSDebug.debugJMSBoot ) {
            JMSDebug.debug(512,
              "Deleting subscriber, dest not found, dest=" + dest + "sub=" +
              durableSub);
          }

          durableSub = null;
          asyncDelete(oldestSe);

        } else {

          // Check for duplicate (same name) subscriber. Use newer one.

          durableSubDup = (BEConsumer)durableSubsByName.get(
    	durableSub.getName()
          );
          // When a subscriber with the same name already exists and is the same age or newer
          // (compareTime >= 0), the new one is deleted. The break leaves the switch, but the loop
          // still moves on to seTemp. Otherwise the older one is removed from both maps and its
          // subscription is deleted.
          if (durableSubDup != null) {
            if (durableSubDup.getTimestampId().compareTime(durableSub.
		getTimestampId()) >= 0) {
              if (JMSDebug.debugJMSBoot) {
                JMSDebug.debug(512,
                          "Deleting duplicate subscriber sub=" + durableSub);
              }
              asyncDelete(oldestSe);
              dest = null;
              durableSub = null;
              break;
            }

            if (JMSDebug.debugJMSBoot) {
              JMSDebug.debug(512,
                        "Deleting duplicate subscriber sub=" + durableSubDup);
            }
            durableSubsBySlot.remove(durableSubDup.getDurableSlot());
            durableSubsByName.remove(durableSubDup.getName());
            durableSubDup.deleteDurableSubscription(false, false, false);
          }

          // Check for duplicate (same slot) subscriber. Use newer one.

          durableSubDup = (BEConsumer)durableSubsBySlot.get(
    	durableSub.getDurableSlot()
          );
          // The same rule is applied by slot number. One newer subscriber can therefore evict two
          // different older ones: one sharing its name and one sharing its slot.
          if (durableSubDup != null) {
            if (durableSubDup.getTimestampId().compareTime(durableSub.
		getTimestampId()) >= 0) {
              if (JMSDebug.debugJMSBoot) {
                JMSDebug.debug(512,
                          "Deleting duplicate subscriber sub=" + durableSub);
              }
              asyncDelete(oldestSe);
              dest = null;
              durableSub = null;
              break;
            }

            if (JMSDebug.debugJMSBoot) {
              JMSDebug.debug(512,
                        "Deleting duplicate subscriber sub=" + durableSubDup);
            }
            durableSubsByName.remove(durableSubDup.getName());
            durableSubsBySlot.remove(durableSubDup.getDurableSlot());
            durableSubDup.deleteDurableSubscription(false, false, false);
          }

          if( JMSDebug.debugJMSBoot ) {
            JMSDebug.debug(512,
              "Read in subscriber, dest=" + dest + " sub=" +
              durableSub);
          }

          // The survivor is indexed by name and by slot, and its subscription is reopened on the
          // topic with its store entry.
          durableSubsByName.put(durableSub.getName(), durableSub);
          durableSubsBySlot.put(durableSub.getDurableSlot(), durableSub);
          durableSub.openDurableSubscription(backEnd, backEndDest, oldestSe);
        }

        dest = null;
        durableSub = null;
        break;

      case 17:

        // A durable message info may be read before its message, so each one keeps its entry and
        // is stacked to be matched after every entry has been read.
        dtmi = (BEDurableTopicMessageInfo)obj;

        if (JMSDebug.debugJMSDurSub) {
          JMSDebug.debug(1024, "found dtmi=" + dtmi);
        }

        // Save the dtmi's StoreEntry for later use.
        // Call dtmi.getStoreEntry() to get the current store entry.

        dtmi.setStoreEntry(oldestSe);
        dtmi.setStore(this);

        durableMessageInfos.push(dtmi);

        durableSub = null;
        msgImpl = null;

        break;

      // Entries with any other code are only logged when debugging is on. They are neither used
      // nor deleted.
      default:
        if( JMSDebug.debugJMSBoot ) {
          JMSDebug.debug(512,
                        "Recovered unexpected class class=" +
                        obj.getClass().getName() + " state=" +
                        oldestSe.getState() + " obj=" + obj +
                        " code=" +store.getCode(obj));
        }

        break;

      } // switch (classCode)

      // The entry fetched at the top of the loop becomes the current one.
      se = seTemp;
      obj = null;

    } // while (se != null)

    // Undo the current counts that were added for paging-enabled topics
    // while reading in their messages.

    BEDestination[] backEndDestArray = backEnd.getBEDestinations();
    backEnd.getStatistics();

    // For each paging-enabled topic, the destination's own current count is subtracted first from
    // the back end and then from the destination. The order matters because the second step zeroes
    // the numbers the first step reads. For example, 5 messages and 500 bytes are taken from both,
    // leaving the destination at 0.
    for (int i = 0; i < backEndDestArray.length; i++) {

      if (
          (backEndDestArray[i] instanceof BETopic) &&
          (backEndDestArray[i].isPagingEnabled())
         )
      {
        MessageStatistics destStats =
          backEndDestArray[i].getStatistics();

        backEnd.getStatistics().decrementCurrentCount(
          destStats.getMessagesCurrentCount(),
          destStats.getBytesCurrentCount()
        );

        destStats.decrementCurrentCount(
          destStats.getMessagesCurrentCount(),
          destStats.getBytesCurrentCount()
        );
      }
    }

    if (numDeletedMsgs > 0) {
      JMSLogger.logStoreOpenDeletedMessages(backEnd.getName(),
                                            String.valueOf(numDeletedMsgs));
    }

    if (numExpiredMsgs > 0) {
      JMSLogger.logStoreOpenExpiredMessages(backEnd.getName(),
                                            String.valueOf(numExpiredMsgs));
    }

    // Now that we've loaded all messages and all durable message infos,
    // we can associate the messages with the durable message infos.

    while (!durableMessageInfos.isEmpty()) {
      // The stack pops in reverse read order. An info whose message was not recovered (expired,
      // deleted or never written) is deleted on its own.
      dtmi = (BEDurableTopicMessageInfo)durableMessageInfos.pop();

      msgImpl = (MessageImpl)topicMessages.get(dtmi.getMessageId());
      if (msgImpl == null) {
        if (JMSDebug.debugJMSDurSub) {
          JMSDebug.debug(1024,
             "DURABLE DELETING dtmi only dtmi=" + dtmi);
        }
        asyncDelete(dtmi.getStoreEntry());
        dtmi = null;
        continue;
      }

      // The first info found for a message takes the message's store entry. If another info is
      // already attached, the higher generation wins. For example, with a previous generation of 5
      // against 3, the current info is deleted. With 3 against 5, or on a tie, the current info
      // takes over the message entry and the previous one is deleted.
      if (msgImpl.getDurableState() instanceof StoreEntry) {
        dtmi.setMessageStoreEntry((StoreEntry)msgImpl.getDurableState());
      } else {
        BEDurableTopicMessageInfo dtmiPrev =
                 (BEDurableTopicMessageInfo)msgImpl.getDurableState();

        if (JMSDebug.debugJMSDurSub) {
          JMSDebug.debug(1024,
             "DURABLE DUPLICATE dtmiPrev=" + dtmiPrev + " dtmi=" + dtmi);
        }

        if (dtmiPrev.getGeneration() > dtmi.getGeneration()) {
          asyncDelete(dtmi.getStoreEntry());
          dtmi = dtmiPrev = null;
          continue;
        }
        dtmi.setMessageStoreEntry(dtmiPrev.getMessageStoreEntry());
        asyncDelete(dtmiPrev.getStoreEntry());
      }

      msgImpl.setDurableState(dtmi);

      // The message id is stored on the info as well.
      dtmi.setMessageId(msgImpl.getId());   // so it can be used as hash key

      // An info with no consumers is raised and lowered once through decConsumerCount(null), and
      // its message is taken out of topicMessages so the delivery pass below skips it.
      if (dtmi.hasZeroConsumerCount()) {

        // No consumer references this message; release it and drop it
        // from the topic messages.

        dtmi.incConsumerCount();
        dtmi.decConsumerCount(null);
        topicMessages.remove(dtmi.getMessageId());
      }
    }
    dtmi = null;

    // highestDurableSlot is raised to the largest slot held by any recovered subscriber.
    Iterator iterLoop = durableSubsBySlot.values().iterator();
    while (iterLoop.hasNext()) {
      durableSub = (BEConsumer)iterLoop.next();
      if (JMSDebug.debugJMSDurSub) {
        JMSDebug.debug(1024,
           "DURABLE FOUND consumer=" + durableSub);
      }
      if (durableSub.getDurableSlot().intValue() > highestDurableSlot) {
        highestDurableSlot = durableSub.getDurableSlot().intValue();
      }
    }

    // Array indexed by slot number. When no slot exists, highestDurableSlot is -1, the array has
    // length 0, and the loops over it do nothing.
    BEConsumer[] slots = new BEConsumer[highestDurableSlot+1];

    if (highestDurableSlot >= 0) {
      Iterator iterLoop2 = durableSubsBySlot.values().iterator();
      while (iterLoop2.hasNext()) {
        durableSub = (BEConsumer)iterLoop2.next();
        slots[durableSub.getDurableSlot().intValue()] = durableSub;
      }
      iterLoop2 = null;
      // Free the empty slots
      for (int i = 0; i < slots.length; i++) {
        // Gaps are freed in ascending order, so they are handed out before any new batch. For
        // example, with subscribers in slots 0 and 3, slots 1 and 2 are freed, highestDurableSlot
        // is 3, and the next allocation returns 1.
        if (slots[i] == null)
          freeDurableSlot(new Integer(i));
      }
    }
    durableSub = null;

    // Loop over the durable subscriptions and register them in JNDI
    // If they aren't successfully registered, then close them.

    JMSServerId jmsServerId = backEnd.getJMSServerId();

    // Each subscriber is bound in JNDI through the singular-bind manager. A false result is turned
    // into NameAlreadyBoundException, a NamingException, so it takes the same path as a failed
    // bind.
    for (int i = 0; i < slots.length; i++) {
      if (slots[i] != null) {
        durableSub = slots[i];
        String jndiName = BEConsumer.JNDINameForSubscription(
          durableSub.getName());

        try {
          if( JMSDebug.debugJMSBoot ) {
            JMSDebug.debug(512,
            "bind subscriber <" + jndiName + "> to JNDI");
          }

          if( JMSDebug.debugJMSBoot ) {
            JMSDebug.debug(512,
              "ctx <" + backEnd.getService().getContext() + ">");
          }

          if( JMSDebug.debugJMSBoot ) {
            JMSDebug.debug(512,
              "backEndId <" + jmsServerId + ">");
          }

          // The bound object carries the topic's destination, the selector and the noLocal flag,
          // with the live consumer attached.
          DurableSubscription dsub = new DurableSubscription(
        	durableSub.getDestination().getDestinationImpl(),
        	durableSub.getSelector(),
        	durableSub.getNoLocal());
          dsub.setConsumer(durableSub);

          boolean bound = saManager.singularBind(jndiName, dsub);
          if (!bound) {
            throw new NameAlreadyBoundException();
          }

          // The back end learns of the subscription only after the bind succeeds.
          backEnd.addDurableSubscription(durableSub.getName(), durableSub);

          if (JMSDebug.debugJMSDurSub) {
            JMSDebug.debug(1024,
              "DURABLE BOUND jndiName=" + jndiName +
              " dsub=" + dsub + " subs=" + durableSub);
          }

        } catch (NamingException ex) {
          if( JMSDebug.debugJMSBoot ) {
            JMSDebug.debug(512,
              "Deleting subscriber '" + durableSub.getName() + "'" +
              " JNDI bind failed ");
          }

          // We couldn't re-register this subscriber, so forget it.

          slots[i] = null;
          // A subscriber that cannot be bound has its slot cleared, so the delivery pass treats
          // that slot as gone. Its subscription is deleted, and a failure to close it is logged
          // rather than thrown.
          try {
            durableSub.deleteDurableSubscription(false, false, false);
          } catch (JMSException ex2) {
            JMSLogger.logCloseSubException(backEnd.getName(),
                                           durableSub.getName(),
                                           ex2.toString());

            if( JMSDebug.debugJMSBoot ) {
              JMSDebug.debug(512,
                "Exception closing subscriber '" +
                durableSub.getName() + "'" + " " + ex2.toString());
            }

          }
          durableSub = null;
        }
      }
    }

    // Delivery pass over the topic messages that are still live.
    Iterator iterLoop3 = topicMessages.values().iterator();
    while (iterLoop3.hasNext()) {
      msgImpl = (MessageImpl)iterLoop3.next();
      msgDest = ((DestinationImpl)msgImpl.getJMSDestination()).getName();
      // Every message in topicMessages came from a BETopic destination in the read loop.
      topic = (BETopic)backEnd.findDestination(msgDest);

      // A message with no durable message info gets a new one sized by highestDurableSlot, and is
      // counted as pending. Unprepared messages are offered to the topic's consumers with the boot
      // flag. Prepared ones become recovered send transaction entries under the message's Xid.
      if (msgImpl.getDurableState() instanceof StoreEntry) {
        se = (StoreEntry)msgImpl.getDurableState();

        msgImpl.setDurableState(
          new BEDurableTopicMessageInfo(
            this, msgImpl.getId(), se, highestDurableSlot
          )
        );

        topic.getStatistics().incrementPendingCount(msgImpl);
        backEnd.getStatistics().incrementPendingCount(msgImpl);

        if ((se.getState() & 1) == 0) {

          if (JMSDebug.debugJMSDurSub) {
          JMSDebug.debug(1024,
            "DEBUG CALLING ADD MESSAGE TO CONSUMERS msg=" + msgImpl);
          }

          topic.addMessageToConsumers(msgImpl, null, true);
        } else {
          sendTran = new BEXATranEntrySend(topic, msgImpl, null, se);

          backEnd.getBEXAResource().addRecoveredTranEntry(sendTran, (BEXAXid)msgImpl.getBEXAXid());
          sendTran = null;
        }

        msgImpl = null;
        se = null;
        continue;
      }

      // The extra count keeps the info's consumer count above zero while references are dropped
      // slot by slot. It is released after the slot loop.
      dtmi = (BEDurableTopicMessageInfo)msgImpl.getDurableState();

      // Bias the consumer count and add the message to each subscriber
      // that still occupies one of its slots.

      dtmi.incConsumerCount();

      // getNextOccupiedSlot is called starting from -1 and returns -1 when no occupied slots
      // remain.
      int slot = -1;
      int bumped = 0;
      while ((slot = dtmi.getNextOccupiedSlot(slot)) != -1) {

        // Slots past the array, or cleared by a failed bind or a duplicate, no longer have a
        // subscriber, so that slot's count is dropped.
        if (
            (slot >= slots.length) ||
            (slots[slot] == null)
           )
        {
          // No longer hung off this slot.

          if (JMSDebug.debugJMSDurSub) {
          JMSDebug.debug(1024,
            "DURABLE BOOT NO LONGER EXISTS slot=" + slot + " dtmi=" + dtmi);
          }

          dtmi.decConsumerCount(null);
          continue;
        }

        durableSub = slots[slot];

        // Check for older than the message

        if (dtmi.isOlderThanConsumer(durableSub)) {

          if (JMSDebug.debugJMSDurSub) {
          JMSDebug.debug(1024,
            "DURABLE BOOT TOO OLD consumer=" + durableSub + " dtmi=" + dtmi);
          }

          // A subscriber newer than the message does not receive it, so the slot's count is
          // dropped.
          dtmi.decConsumerCount(null);
          continue;
        }

        // bumped counts the subscribers that really receive the message. Pending counts are raised
        // once per message, not once per subscriber.
        bumped++;
        msgRef = new BEMessageReference(msgImpl);
        if (dtmi.isRedelivered(durableSub)) {
          msgRef.setRedelivered();
        }
        // One topic reference per subscriber holding the message.
        msgImpl.incTopicReferenceCount();      // durableSub has a reference

        // A slot inside a receive transaction becomes a recovered subscribe entry under that Xid.
        // Otherwise the reference goes straight onto the subscriber's boot list.
        BEXAXid receiveTran = dtmi.getReceiveTran(durableSub);
        if (receiveTran == null) {
          if (JMSDebug.debugJMSDurSub) {
          JMSDebug.debug(1024,
            "DURABLE BOOT ADD TO CONSUMER consumer=" + durableSub +
            " dtmi=" + dtmi);
          }

          durableSub.addBootMessage(msgRef);
        } else {
          if (JMSDebug.debugJMSDurSub) {
          JMSDebug.debug(1024,
            "DURABLE BOOT ADD TO TRAN consumer=" + durableSub +
            " dtmi=" + dtmi);
          }

          BEXATranEntrySubscribe te = new BEXATranEntrySubscribe(
    	topic, durableSub, msgRef, null, true);

          backEnd.getBEXAResource().addRecoveredTranEntry(te, receiveTran);
          te = null;
        }
      }

      // Releases the extra count taken before the slot loop.
      dtmi.decConsumerCount(null);
      if (bumped != 0) {
        backEnd.getStatistics().incrementPendingCount(msgImpl);
        topic.getStatistics().incrementPendingCount(msgImpl);
      }

      dtmi = null;
      msgImpl = null;
      topic = null;
    }

    msgDest = null;
    msgRef = null;
    se = null;

    // Sort each durable subscriber so messages are presented to
    // consumers in the proper order

    for (int i = 0; i < slots.length; i++) {
      if (slots[i] != null) {
        durableSub = slots[i];
        // Boot messages were added in store order, so each subscriber is sorted before use.
        durableSub.sort();

        if( JMSDebug.debugJMSBoot ) {
          JMSDebug.debug(512,
                        "Restored durable subscriber '" +
                        durableSub.getName() + "'" + " with " +
                        durableSub.getSize() + " messageRefs.");
        }
        durableSub = null;
      }
    }

    // Reconcile the receive tran entries with the recovered queue messages.
    // Of duplicate entries for one message, only one keeps its reference.

    HashMap msgIdHash = new HashMap();

    // Walks the receive transaction entries. queueMessageRefs holds only unprepared queue
    // messages, so an entry whose message is missing or prepared gets a null reference and is
    // deleted in the second pass.
    tranRec = tranRecHead;

    while (tranRec != null) {
      tranRecNext = (BEXATranEntryReceive)tranRec.next;
      msgId = tranRec.getRecoveredMessageId();
      msgRef = (BEMessageReference)queueMessageRefs.get(msgId);
      if (msgRef == null) {
        if( JMSDebug.debugJMSBoot ) {
    	JMSDebug.debug(512, "Deleting tran receive entry, " +
    	  "no corresponding msg found, te=" + tranRec);
        }
        tranRec.setMessageRef(null);
      } else {
        tranRec.setMessageRef(msgRef);
        msgImpl = msgRef.getMessage();

        // The message with this id must belong to the entry's queue.

        if (msgImpl.getJMSDestination() != tranRec.getQueue().
    	getDestinationImpl()) {
          // This identity test relies on each recovered message having been rebound to its live
          // destination object in the read loop.
          if( JMSDebug.debugJMSBoot ) {
            JMSDebug.debug(512, "Deleting tran receive entry, " +
              "no corresponding msg found, te=" + tranRec);
          }
          tranRec.setMessageRef(null);
          tranRec = tranRecNext;
          continue;
        }
        msgImpl = null;
        // When two entries point at the same message, the one with the smaller timestamp keeps the
        // reference. For example, 100 beats 200. On a tie, the entry reached later in this walk
        // replaces the earlier one.
        if (msgIdHash.get(msgId) != null) {
          tranRecDup = (BEXATranEntryReceive)msgIdHash.get(msgId);
          if( JMSDebug.debugJMSBoot ) {
    	  JMSDebug.debug(512, "Duplicate tran receive entries" +
    	    " te=" + tranRec + ", dup te=" + tranRecDup);
          }
          if (tranRecDup.getTimeStamp() < tranRec.getTimeStamp())
          {
            tranRec.setMessageRef(null);
            tranRec =  tranRecNext;
            continue;
          }
          tranRecDup.setMessageRef(null);
        }
        msgIdHash.put(msgId, tranRec);
      }
      tranRec = tranRecNext;
    }

    // Now take a second pass and delete out the tran entries that we
    // ended up deciding to ignore.  We can't do this when we're looping
    // through the entries, we need to be able to look through all entries to
    // see if any entries are duplicates.

    tranRec = tranRecHead;
    // The head is cleared and each link is cut during the second pass, so the list is taken apart
    // as it is processed.
    tranRecHead = null;

    while (tranRec != null) {
      tranRecNext = (BEXATranEntryReceive)tranRec.next;
      tranRec.next = null;

      // Entries with no reference are deleted from the store. Each kept entry has its Xid read
      // before resetRecoverState, then its message is pulled off the queue's boot list, its counts
      // are moved from current to pending, and it is registered with the XA resource.
      if (tranRec.getMessageRef() == null) {
        asyncDelete(tranRec.getStoreEntry());
        tranRec = null;
      } else {
        msgRef = tranRec.getMessageRef();
        BEXAXid xid = tranRec.getRecoveredBEXAXid();

        tranRec.resetRecoverState();
        ((BEQueue)tranRec.getQueue()).removeBootMessage(msgRef);
        backEnd.getStatistics().moveCurrentCountToPendingCount(
          msgRef.getMessage(), tranRec.getQueue().getStatistics(), null
        );
        backEnd.getBEXAResource().addRecoveredTranEntry(tranRec, xid);
      }
      tranRec = tranRecNext;
    }

    tranRec = tranRecDup = null;
    msgRef = null;
    msgImpl = null;
    msgIdHash = null;

    // Finish the queues: drop unborn messages and sort them.

    Iterator iterator = backEnd.getBEDestinationsIterator();
    // Only queues are finished here. Topics were handled through their subscribers above.
    while (iterator.hasNext()) {
      backEndDest = (BEDestination)iterator.next();
      if (backEndDest instanceof BEQueue) {

        ((BEQueue)backEndDest).scanForUnbornMessages();
        ((BEQueue)backEndDest).sort();

        if( JMSDebug.debugJMSBoot ) {
          JMSDebug.debug(512,
                        "Restored " + backEndDest.getSize() +
                        " messages to queue " + backEndDest.getName());
        }
      }
    }
    backEndDest = null;
  }

  /**
   * Shut down the store
   */
  public void shutdown() {

    if(JMSDebug.debugJMSStore) {
      JMSDebug.debug(256,
                     "Store " + name + "is shutting down.");
    }

    boolean alreadyClosed;
    synchronized(this) {
      // Once 0x10 is set, further calls return at once, so shutdown runs only once.
      if ((state & 0x10) != 0) {
        return;
      }
      // Bit 0x08 is set by suspend(), which has already closed the store, so the close is skipped.
      alreadyClosed = (state & 0x08) != 0;
      // Overwrites every other bit, leaving only the shutdown bit.
      state = 0x10;
    }

    JMSService.removeNotificationListener(mbean, this);
    if (!alreadyClosed) {
      syncClose();
    }

    if(JMSDebug.debugJMSStore) {
      JMSDebug.debug(256,
                     "Store " + name + "has been successfully shutdown.");
    }
  }

  /**
   * Start the store
   */
  public void start() throws JMSException {

    if(JMSDebug.debugJMSStore) {
      JMSDebug.debug(256,
                     "Store " + name + "is starting.");
    }

    synchronized(this) {
      // A store that has been shut down cannot be started again.
      if ((state & 0x10) != 0) {
        throw new weblogic.jms.common.JMSException("Failed to start store " +
                               name + ": not initialized");
      } else {
        // Replaces the whole state, including PREADD and any suspend bits.
        state = 4;
      }
    }

    // Any Throwable from open() closes the store, is logged, and resets the state to PREADD.
    // JMSExceptions are rethrown as they are, and everything else is wrapped in a JMSException.
    try {
      open();
    } catch (Throwable t) {
      if(JMSDebug.debugJMSBoot) {
        JMSDebug.debug(512,
                       "Failed to open store " + name, t);
      }
      syncClose();
      JMSLogger.logStoreOpenFailed(backEnd.getName(), t);
      synchronized(this) {
        state = STORE_STATE_PREADD;
      }
      if (t instanceof JMSException) {
        throw (JMSException) t;
      } else {
        throw new weblogic.jms.common.JMSException("JMS can not open store " + name, t);
      }
    }

    if(JMSDebug.debugJMSStore) {
      JMSDebug.debug(256,
                     "Store " + name + "has been successfully started.");
    }
  }

  /**
   * Suspend the store
   */
  public void suspend() {

    if(JMSDebug.debugJMSStore) {
      JMSDebug.debug(256,
                     "Store " + name + "is suspending.");
    }

    synchronized(this) {
      // 0x18 covers both the suspend bit 0x08 and the shutdown bit 0x10, so a second suspend, or a
      // suspend after shutdown, does nothing.
      if ((state & 0x18) != 0)
      {
        if(JMSDebug.debugJMSStore) {
          JMSDebug.debug(256,
                         "Suspending store " + name +
                         ": the store is already suspended, closed or shutting down.");
        }
        return;
      }
      // State becomes 9. A later shutdown sees 0x08 and does not close the store a second time.
      state = 1 | 0x08;
    }

    syncClose();

    if(JMSDebug.debugJMSStore) {
      JMSDebug.debug(256,
                     "Store " + name + "has been successfully suspended.");
    }
  }

  /**
   * Blocks until the store's close request completes. A close IOException is logged, not thrown. A
   * null store is skipped.
   */
  void syncClose() {
    if(JMSDebug.debugJMSStore) {
      JMSDebug.debug(256, "syncClose");
    }
    if (store != null) {
      StoreRequest r = store.asyncClose(null);
      try {
        r.waitForIOComplete();
      } catch (IOException ioe) {
        JMSLogger.logStoreCloseFailed(backEnd.getName(), ioe);
      }
    }
  }

  /**
   * Sync form of write(); blocks the calling thread until the write
   * completes.
   */
  StoreEntry syncWrite(BEConsumer sub) throws IOException {
    if (JMSDebug.debugJMSStore) {
    	JMSDebug.debug(256, "syncWrite sub=" + sub);
    }

    // Writes the subscriber with a store state of 0 and waits. An IOException from the wait
    // reaches the caller.
    StoreRequest r = store.asyncWrite(sub,
                                      0,
                                      null, null);

    r.waitForIOComplete();

    return r.getStoreEntry();
  }

  /**
   * Delegates to the store's description when a store exists.
   */
  public String toString() {
    if (store == null) {
    	return super.toString();
    } else {
    	return store.toString();
    }
  }

  /**
   * Node of the free-slot FIFO, holding one slot number and a link to the next node.
   */
  private class DurableSlot {

    Integer val;
    DurableSlot next;

    DurableSlot(){}
  }
}
