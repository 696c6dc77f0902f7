/*
 * Keeps one process-wide receiver. The first call to getMessageReceiver exports it as a remote
 * object and binds it into JNDI. Incoming messages are then handed to a dispatcher that is set
 * once through setDispatcher. Export and bind are tracked separately, so a failed bind can be
 * retried without exporting a second object. Both receive methods need setDispatcher to have been
 * called first.
 */
package weblogic.drs.internal.transport.rmi;

import java.rmi.RemoteException;

import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.drs.internal.transport.DRSMessage;
import weblogic.drs.internal.transport.MessageDispatcher;
import weblogic.drs.internal.transport.MessageReceiver;
import weblogic.jndi.Environment;
import weblogic.rmi.internal.BasicServerRef;
import weblogic.utils.AssertionError;

public class RMIMessageReceiverImpl implements RMIMessageReceiver {


  //==============================================================================
  //		 CLASS INSTANCE VARIABLES
  //==============================================================================
  private static RMIMessageReceiverImpl singleton = null;
  private static boolean exported = false;
  /**
   * Volatile so the unlocked first check in getMessageReceiver sees a bind completed by another
   * thread.
   */
  private static volatile boolean bound = false;

  // point to our dispatcher
  private MessageDispatcher dispatcher = null;

  //==============================================================================
  //		 CONSTRUCTORS
  //==============================================================================
  public RMIMessageReceiverImpl() {
    // Any construction replaces the static singleton, including the one made inside
    // getMessageReceiver.
    singleton = this;
  }

  //==============================================================================
  //		 METHODS
  //==============================================================================
  public static MessageReceiver getMessageReceiver () {
    if (!bound) {
      synchronized (RMIMessageReceiverImpl.class) {
        if (!bound) {
          try {
            // export myself to get one objid; a receiver exported before a failed bind is kept
            if (!exported) {
              singleton = new RMIMessageReceiverImpl();
              // Exports under object id 18, the same id that RMIMessageSender passes to
              // BasicRemoteRef, so stubs built there address this instance.
              BasicServerRef bsr = new BasicServerRef(18, singleton);
              bsr.incrementRefCount();
              exported = true;
            }

            //bind myself to a well known location.
            Environment env = new Environment();
            // The binding is kept local to this server rather than replicated, and missing parent
            // contexts in the name are created.
            env.setReplicateBindings(false);
            env.setCreateIntermediateContexts(true);

            // register into JNDI
            Context ctx = env.getInitialContext();
            ctx.bind(JNDI_BINDING, singleton);
            bound = true;
          } catch (RemoteException ex) {
            throw new AssertionError("DRS message receiver initial reference could not be bound", ex);
          } catch (NamingException ex) {
            throw new AssertionError("Unable to bind the DRS message receiver into the JNDI initial context", ex);
          }
        }
      }
    }
    // After the first successful bind, callers get the instance without taking the lock.
    return singleton;
  }

  public void receiveMessage(DRSMessage msg) throws RemoteException {
    // dispatch it
    dispatcher.dispatch(msg);
  }

  public DRSMessage receiveSynchronousMessage(DRSMessage msg) throws RemoteException {
    return dispatcher.synchronousDispatch(msg);
  }

  /**
   * Not synchronized; a null argument leaves the field null, so a later call can still set it.
   */
  public void setDispatcher (MessageDispatcher dispatcher) {
    // enforce singleton here, so only allow if not already set
    if (this.dispatcher == null) {
      this.dispatcher = dispatcher;
    }
  }
}
