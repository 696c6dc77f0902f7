/*
 * Gives a client a local NamingNode whose twenty operations each run on a remote root naming node
 * through a RemoteReference. The first construction builds, under a class-wide lock, a table of
 * remote Method objects and one MethodDescriptor per operation, which all later instances share.
 * Each operation boxes its arguments into an Object array, passes the array with its descriptor
 * and matching Method to the reference, and casts the reply to the declared return type. Declared
 * and unchecked exceptions pass through unchanged; any other throwable is wrapped in a
 * RemoteRuntimeException.
 */
package weblogic.jndi.internal;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.event.NamingListener;
import javax.transaction.Transaction;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;
import weblogic.transaction.TxHelper;

/**
 * Client stub for the remote root naming node. Every call suspends the caller's
 * transaction, forwards to the remote reference and resumes the transaction afterwards.
 */
public final class RootNamingNode_WLStub extends Stub implements StubInfoIntf, NamingNode {
   /**
    * Kept per instance so getStubInfo can return it; it is also the source of the class loader,
    * interfaces and remote reference used during construction.
    */
   private final StubInfo stubinfo;
   /**
    * Shared by every instance and filled once by ensureInitialized; each operation passes the
    * entry at its own fixed index to invoke, so position, not name, ties a Method to an operation.
    */
   private static Method[] remoteMethods;
   /**
    * Each descriptor below is built from the Method at one index of remoteMethods and must be
    * passed to invoke with that same Method; pairing a descriptor with another index would
    * describe the wrong operation.
    */
   private static MethodDescriptor lookupDescriptor;
   private static MethodDescriptor listDescriptor;
   /**
    * Loaded lazily by the first descriptor line in ensureInitialized and reused by the nineteen
    * that follow, so classForName runs at most once per successful initialization.
    */
   private static Class classNamingNode;
   private static MethodDescriptor getNameInNamespaceDescriptor;
   private static MethodDescriptor unbindDescriptor;
   private static MethodDescriptor rebindDescriptor4;
   private static MethodDescriptor getParentDescriptor;
   private static MethodDescriptor destroySubcontextDescriptor2;
   private static MethodDescriptor renameDescriptor;
   private static MethodDescriptor removeNamingListenerDescriptor;
   private static MethodDescriptor getNameParserDescriptor;
   private static MethodDescriptor getNameInNamespaceStringDescriptor;
   private static MethodDescriptor rebindDescriptor3;
   private static MethodDescriptor addOneLevelScopeNamingListenerDescriptor;
   private static MethodDescriptor getContextDescriptor;
   private static MethodDescriptor bindDescriptor;
   private static MethodDescriptor lookupLinkDescriptor;
   private static MethodDescriptor addNamingListenerDescriptor;
   private static MethodDescriptor listBindingsDescriptor;
   private static MethodDescriptor getOneLevelScopeNamingListenersDescriptor;
   private static MethodDescriptor createSubcontextDescriptor;
   /**
    * Set only after all twenty descriptors are built, so an exception part-way through leaves it
    * false and the next constructor call retries the whole setup.
    */
   private static boolean initialized;
   /**
    * Copied from the StubInfo in the constructor and used by every operation; it is final, so a
    * stub stays bound to one remote reference for its lifetime.
    */
   private final RemoteReference remoteRef;

   /**
    * The order matters: the superclass is given the StubInfo first, then the static tables are
    * made ready before the remote reference is fetched, so no operation can run on a stub whose
    * descriptors are still null.
    */
   public RootNamingNode_WLStub(StubInfo stubInfo) {
      super(stubInfo);
      this.stubinfo = stubInfo;
      // Every instance calls this, but only the first call that finishes does the work; the class
      // loader and interfaces of that first StubInfo decide the Method table for all later
      // instances.
      ensureInitialized(this.stubinfo);
      this.remoteRef = this.stubinfo.getRemoteRef();
   }

   public StubInfo getStubInfo() {
      return this.stubinfo;
   }

   // Descriptor indices follow the order of the remote methods of the stub's interfaces.
   private static synchronized void ensureInitialized(StubInfo info) {
      // The synchronized modifier locks the class object, so two stubs built at once cannot both
      // run the setup or see a half-filled table.
      if (!initialized) {
         ClassLoader loader = info.getClassLoader();
         Class[] interfaces = info.getInterfaces(loader);
         // The twenty descriptors below read indices 0 to 19, so this array needs at least twenty
         // entries in the expected order; a shorter one throws ArrayIndexOutOfBoundsException here
         // and leaves initialized false.
         remoteMethods = Utilities.getRemoteMethods(interfaces);
         // All twenty descriptors take NamingNode as their declaring type and the same four false
         // flags and 0, differing only in which Method they wrap.
         addNamingListenerDescriptor = new MethodDescriptor(remoteMethods[0], classNamingNode == null ? (classNamingNode = classForName("weblogic.jndi.internal.NamingNode")) : classNamingNode, false, false, false, false, 0);
         addOneLevelScopeNamingListenerDescriptor = new MethodDescriptor(remoteMethods[1], classNamingNode == null ? (classNamingNode = classForName("weblogic.jndi.internal.NamingNode")) : classNamingNode, false, false, false, false, 0);
         bindDescriptor = new MethodDescriptor(remoteMethods[2], classNamingNode == null ? (classNamingNode = classForName("weblogic.jndi.internal.NamingNode")) : classNamingNode, false, false, false, false, 0);
         createSubcontextDescriptor = new MethodDescriptor(remoteMethods[3], classNamingNode == null ? (classNamingNode = classForName("weblogic.jndi.internal.NamingNode")) : classNamingNode, false, false, false, false, 0);
         destroySubcontextDescriptor2 = new MethodDescriptor(remoteMethods[4], classNamingNode == null ? (classNamingNode = classForName("weblogic.jndi.internal.NamingNode")) : classNamingNode, false, false, false, false, 0);
         getContextDescriptor = new MethodDescriptor(remoteMethods[5], classNamingNode == null ? (classNamingNode = classForName("weblogic.jndi.internal.NamingNode")) : classNamingNode, false, false, false, false, 0);
         getNameInNamespaceDescriptor = new MethodDescriptor(remoteMethods[6], classNamingNode == null ? (classNamingNode = classForName("weblogic.jndi.internal.NamingNode")) : classNamingNode, false, false, false, false, 0);
         getNameInNamespaceStringDescriptor = new MethodDescriptor(remoteMethods[7], classNamingNode == null ? (classNamingNode = classForName("weblogic.jndi.internal.NamingNode")) : classNamingNode, false, false, false, false, 0);
         getNameParserDescriptor = new MethodDescriptor(remoteMethods[8], classNamingNode == null ? (classNamingNode = classForName("weblogic.jndi.internal.NamingNode")) : classNamingNode, false, false, false, false, 0);
         getOneLevelScopeNamingListenersDescriptor = new MethodDescriptor(remoteMethods[9], classNamingNode == null ? (classNamingNode = classForName("weblogic.jndi.internal.NamingNode")) : classNamingNode, false, false, false, false, 0);
         getParentDescriptor = new MethodDescriptor(remoteMethods[10], classNamingNode == null ? (classNamingNode = classForName("weblogic.jndi.internal.NamingNode")) : classNamingNode, false, false, false, false, 0);
         listDescriptor = new MethodDescriptor(remoteMethods[11], classNamingNode == null ? (classNamingNode = classForName("weblogic.jndi.internal.NamingNode")) : classNamingNode, false, false, false, false, 0);
         listBindingsDescriptor = new MethodDescriptor(remoteMethods[12], classNamingNode == null ? (classNamingNode = classForName("weblogic.jndi.internal.NamingNode")) : classNamingNode, false, false, false, false, 0);
         lookupDescriptor = new MethodDescriptor(remoteMethods[13], classNamingNode == null ? (classNamingNode = classForName("weblogic.jndi.internal.NamingNode")) : classNamingNode, false, false, false, false, 0);
         lookupLinkDescriptor = new MethodDescriptor(remoteMethods[14], classNamingNode == null ? (classNamingNode = classForName("weblogic.jndi.internal.NamingNode")) : classNamingNode, false, false, false, false, 0);
         rebindDescriptor4 = new MethodDescriptor(remoteMethods[15], classNamingNode == null ? (classNamingNode = classForName("weblogic.jndi.internal.NamingNode")) : classNamingNode, false, false, false, false, 0);
         // Two overloads share the name rebind: index 15 takes four arguments and index 16 takes
         // three, which the field suffixes mirror; getNameInNamespace at indices 6 and 7 is split
         // the same way.
         rebindDescriptor3 = new MethodDescriptor(remoteMethods[16], classNamingNode == null ? (classNamingNode = classForName("weblogic.jndi.internal.NamingNode")) : classNamingNode, false, false, false, false, 0);
         removeNamingListenerDescriptor = new MethodDescriptor(remoteMethods[17], classNamingNode == null ? (classNamingNode = classForName("weblogic.jndi.internal.NamingNode")) : classNamingNode, false, false, false, false, 0);
         renameDescriptor = new MethodDescriptor(remoteMethods[18], classNamingNode == null ? (classNamingNode = classForName("weblogic.jndi.internal.NamingNode")) : classNamingNode, false, false, false, false, 0);
         unbindDescriptor = new MethodDescriptor(remoteMethods[19], classNamingNode == null ? (classNamingNode = classForName("weblogic.jndi.internal.NamingNode")) : classNamingNode, false, false, false, false, 0);
         // Written last, after every descriptor field is assigned, so a true value implies the
         // whole table is usable.
         initialized = true;
      }
   }

   /**
    * Class.forName with one argument resolves through the loader that defined this stub class, not
    * the StubInfo loader used for the interfaces.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // Turns the checked ClassNotFoundException into an Error so callers inside the static
         // setup need no throws clause; only the message is carried over, not the original
         // exception as a cause.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   public void addNamingListener(String name, int scope, NamingListener listener, Hashtable env) throws NamingException {
      // Called before the try block, so if the suspend call itself throws, no resume is attempted.
      Transaction transaction = TxHelper.getTransactionManager().forceSuspend();

      try {
         try {
            // The args array is Object[], so the int scope is boxed into an Integer; the element
            // order must match the remote method's parameter order.
            Object[] args = new Object[]{name, new Integer(scope), listener, env};
            // The Method passed here is at the same index, 0, as the descriptor it was built from;
            // the result is ignored because the operation returns void.
            this.remoteRef.invoke(null, addNamingListenerDescriptor, args, remoteMethods[0]);
         } catch (Error e) {
            throw e;
         } catch (RuntimeException e) {
            throw e;
         } catch (NamingException e) {
            throw e;
         } catch (Throwable e) {
            // Anything not declared by this method, a RemoteException included, lands here and is
            // wrapped with the fixed message "Unexpected Exception", keeping the original as the
            // cause.
            throw new RemoteRuntimeException("Unexpected Exception", e);
         }
      } finally {
         // Runs after a normal return, a rethrow or a wrap alike, so the suspended transaction
         // goes back to the caller's thread on every path out of the try.
         TxHelper.getTransactionManager().forceResume(transaction);
      }

   }

   /**
    * Declares no checked exceptions, so every checked throwable from invoke, NamingException and
    * RemoteException included, reaches the final catch and leaves as a RemoteRuntimeException.
    */
   public void addOneLevelScopeNamingListener(NamingListener listener) {
      Transaction transaction = TxHelper.getTransactionManager().forceSuspend();

      try {
         try {
            Object[] args = new Object[]{listener};
            this.remoteRef.invoke(null, addOneLevelScopeNamingListenerDescriptor, args, remoteMethods[1]);
         } catch (Error e) {
            throw e;
         } catch (RuntimeException e) {
            throw e;
         } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }

   }

   /**
    * Both NamingException and RemoteException are declared here, so both pass through unchanged;
    * only throwables outside these two and the unchecked types are wrapped.
    */
   public void bind(String name, Object object, Hashtable env) throws NamingException, RemoteException {
      Transaction transaction = TxHelper.getTransactionManager().forceSuspend();

      try {
         try {
            Object[] args = new Object[]{name, object, env};
            this.remoteRef.invoke(null, bindDescriptor, args, remoteMethods[2]);
         } catch (Error e) {
            throw e;
         } catch (RuntimeException e) {
            throw e;
         } catch (NamingException e) {
            throw e;
         } catch (RemoteException e) {
            throw e;
         } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }

   }

   /**
    * The cast to Context runs inside the try, so a reply of another type raises
    * ClassCastException, which the RuntimeException clause rethrows unchanged.
    */
   public Context createSubcontext(String name, Hashtable env) throws NamingException, RemoteException {
      Transaction transaction = TxHelper.getTransactionManager().forceSuspend();

      Object result;
      try {
         try {
            Object[] args = new Object[]{name, env};
            result = (Context)this.remoteRef.invoke(null, createSubcontextDescriptor, args, remoteMethods[3]);
            // The value is returned before the finally block runs, so the transaction is resumed
            // after the remote call completes but before the caller receives the Context.
            return (Context)result;
         } catch (Error e) {
            throw e;
         } catch (RuntimeException e) {
            throw e;
         } catch (NamingException e) {
            throw e;
         } catch (RemoteException e) {
            throw e;
         } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Same flow as bind with two arguments; destroySubcontextDescriptor2 is paired with
    * remoteMethods[4].
    */
   public void destroySubcontext(String name, Hashtable env) throws NamingException, RemoteException {
      Transaction transaction = TxHelper.getTransactionManager().forceSuspend();

      try {
         try {
            Object[] args = new Object[]{name, env};
            this.remoteRef.invoke(null, destroySubcontextDescriptor2, args, remoteMethods[4]);
         } catch (Error e) {
            throw e;
         } catch (RuntimeException e) {
            throw e;
         } catch (NamingException e) {
            throw e;
         } catch (RemoteException e) {
            throw e;
         } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }

   }

   /**
    * Declares no checked exceptions, so a NamingException or RemoteException from the remote side
    * reaches the caller only wrapped in a RemoteRuntimeException.
    */
   public Context getContext(Hashtable env) {
      Transaction transaction = TxHelper.getTransactionManager().forceSuspend();

      Object result;
      try {
         try {
            Object[] args = new Object[]{env};
            result = (Context)this.remoteRef.invoke(null, getContextDescriptor, args, remoteMethods[5]);
            return (Context)result;
         } catch (Error e) {
            throw e;
         } catch (RuntimeException e) {
            throw e;
         } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * The no-argument overload, at index 6; it declares RemoteException but not NamingException, so
    * a NamingException from invoke is wrapped.
    */
   public String getNameInNamespace() throws RemoteException {
      Transaction transaction = TxHelper.getTransactionManager().forceSuspend();

      Object result;
      try {
         try {
            // An empty array, not null, is passed for an operation without parameters, so invoke
            // always receives an array whose length matches the parameter count.
            Object[] args = new Object[0];
            result = (String)this.remoteRef.invoke(null, getNameInNamespaceDescriptor, args, remoteMethods[6]);
            return (String)result;
         } catch (Error e) {
            throw e;
         } catch (RuntimeException e) {
            throw e;
         } catch (RemoteException e) {
            throw e;
         } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * The one-String overload at index 7; it shares a name with the method above but uses its own
    * descriptor and Method, so the two must not be swapped.
    */
   public String getNameInNamespace(String name) throws NamingException, RemoteException {
      Transaction transaction = TxHelper.getTransactionManager().forceSuspend();

      Object result;
      try {
         try {
            Object[] args = new Object[]{name};
            result = (String)this.remoteRef.invoke(null, getNameInNamespaceStringDescriptor, args, remoteMethods[7]);
            return (String)result;
         } catch (Error e) {
            throw e;
         } catch (RuntimeException e) {
            throw e;
         } catch (NamingException e) {
            throw e;
         } catch (RemoteException e) {
            throw e;
         } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Returns the reply cast to NameParser; a null reply passes the cast and is returned as null.
    */
   public NameParser getNameParser(String name, Hashtable env) throws NamingException, RemoteException {
      Transaction transaction = TxHelper.getTransactionManager().forceSuspend();

      Object result;
      try {
         try {
            Object[] args = new Object[]{name, env};
            result = (NameParser)this.remoteRef.invoke(null, getNameParserDescriptor, args, remoteMethods[8]);
            return (NameParser)result;
         } catch (Error e) {
            throw e;
         } catch (RuntimeException e) {
            throw e;
         } catch (NamingException e) {
            throw e;
         } catch (RemoteException e) {
            throw e;
         } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * The reply is cast to the raw List type only, so no check is made on the element types.
    */
   public List getOneLevelScopeNamingListeners() {
      Transaction transaction = TxHelper.getTransactionManager().forceSuspend();

      Object result;
      try {
         try {
            Object[] args = new Object[0];
            result = (List)this.remoteRef.invoke(null, getOneLevelScopeNamingListenersDescriptor, args, remoteMethods[9]);
            return (List)result;
         } catch (Error e) {
            throw e;
         } catch (RuntimeException e) {
            throw e;
         } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Declares no checked exceptions, so a failure of the remote call surfaces as an unchecked
    * exception; a null reply is returned as null.
    */
   public NamingNode getParent() {
      Transaction transaction = TxHelper.getTransactionManager().forceSuspend();

      Object result;
      try {
         try {
            Object[] args = new Object[0];
            result = (NamingNode)this.remoteRef.invoke(null, getParentDescriptor, args, remoteMethods[10]);
            return (NamingNode)result;
         } catch (Error e) {
            throw e;
         } catch (RuntimeException e) {
            throw e;
         } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Same argument layout as listBindings, name then env, but paired with index 11 rather than 12,
    * which is the only thing that selects the remote list operation.
    */
   public NamingEnumeration list(String name, Hashtable env) throws NamingException, RemoteException {
      Transaction transaction = TxHelper.getTransactionManager().forceSuspend();

      Object result;
      try {
         try {
            Object[] args = new Object[]{name, env};
            result = (NamingEnumeration)this.remoteRef.invoke(null, listDescriptor, args, remoteMethods[11]);
            return (NamingEnumeration)result;
         } catch (Error e) {
            throw e;
         } catch (RuntimeException e) {
            throw e;
         } catch (NamingException e) {
            throw e;
         } catch (RemoteException e) {
            throw e;
         } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Uses index 12; the reply is cast to NamingEnumeration, so any other type fails with
    * ClassCastException and is rethrown unchanged.
    */
   public NamingEnumeration listBindings(String name, Hashtable env) throws NamingException, RemoteException {
      Transaction transaction = TxHelper.getTransactionManager().forceSuspend();

      Object result;
      try {
         try {
            Object[] args = new Object[]{name, env};
            result = (NamingEnumeration)this.remoteRef.invoke(null, listBindingsDescriptor, args, remoteMethods[12]);
            return (NamingEnumeration)result;
         } catch (Error e) {
            throw e;
         } catch (RuntimeException e) {
            throw e;
         } catch (NamingException e) {
            throw e;
         } catch (RemoteException e) {
            throw e;
         } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Unlike the typed operations, the reply is returned as a plain Object with no cast, so any
    * type the remote side sends back reaches the caller.
    */
   public Object lookup(String name, Hashtable env) throws NamingException, RemoteException {
      Transaction transaction = TxHelper.getTransactionManager().forceSuspend();

      Object result;
      try {
         try {
            Object[] args = new Object[]{name, env};
            result = this.remoteRef.invoke(null, lookupDescriptor, args, remoteMethods[13]);
            return result;
         } catch (Error e) {
            throw e;
         } catch (RuntimeException e) {
            throw e;
         } catch (NamingException e) {
            throw e;
         } catch (RemoteException e) {
            throw e;
         } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Same shape as lookup, differing only in the descriptor and Method at index 14, so the
    * returned Object is also uncast.
    */
   public Object lookupLink(String name, Hashtable env) throws NamingException, RemoteException {
      Transaction transaction = TxHelper.getTransactionManager().forceSuspend();

      Object result;
      try {
         try {
            Object[] args = new Object[]{name, env};
            result = this.remoteRef.invoke(null, lookupLinkDescriptor, args, remoteMethods[14]);
            return result;
         } catch (Error e) {
            throw e;
         } catch (RuntimeException e) {
            throw e;
         } catch (NamingException e) {
            throw e;
         } catch (RemoteException e) {
            throw e;
         } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * The four-argument overload at index 15; oldObject and newObject go across in that order,
    * after name and before env.
    */
   public void rebind(String name, Object oldObject, Object newObject, Hashtable env) throws NamingException, RemoteException {
      Transaction transaction = TxHelper.getTransactionManager().forceSuspend();

      try {
         try {
            Object[] args = new Object[]{name, oldObject, newObject, env};
            this.remoteRef.invoke(null, rebindDescriptor4, args, remoteMethods[15]);
         } catch (Error e) {
            throw e;
         } catch (RuntimeException e) {
            throw e;
         } catch (NamingException e) {
            throw e;
         } catch (RemoteException e) {
            throw e;
         } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }

   }

   /**
    * The three-argument overload at index 16, using rebindDescriptor3; name, object and env are
    * the only values sent.
    */
   public void rebind(String name, Object object, Hashtable env) throws NamingException, RemoteException {
      Transaction transaction = TxHelper.getTransactionManager().forceSuspend();

      try {
         try {
            Object[] args = new Object[]{name, object, env};
            this.remoteRef.invoke(null, rebindDescriptor3, args, remoteMethods[16]);
         } catch (Error e) {
            throw e;
         } catch (RuntimeException e) {
            throw e;
         } catch (NamingException e) {
            throw e;
         } catch (RemoteException e) {
            throw e;
         } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }

   }

   /**
    * Declares NamingException but not RemoteException, so only the naming failure passes through
    * unchanged; a RemoteException from invoke is wrapped.
    */
   public void removeNamingListener(NamingListener listener, Hashtable env) throws NamingException {
      Transaction transaction = TxHelper.getTransactionManager().forceSuspend();

      try {
         try {
            Object[] args = new Object[]{listener, env};
            this.remoteRef.invoke(null, removeNamingListenerDescriptor, args, remoteMethods[17]);
         } catch (Error e) {
            throw e;
         } catch (RuntimeException e) {
            throw e;
         } catch (NamingException e) {
            throw e;
         } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }

   }

   /**
    * The remote side receives oldName before newName; swapping the two array entries would reverse
    * the rename.
    */
   public void rename(String oldName, String newName, Hashtable env) throws NamingException, RemoteException {
      Transaction transaction = TxHelper.getTransactionManager().forceSuspend();

      try {
         try {
            Object[] args = new Object[]{oldName, newName, env};
            this.remoteRef.invoke(null, renameDescriptor, args, remoteMethods[18]);
         } catch (Error e) {
            throw e;
         } catch (RuntimeException e) {
            throw e;
         } catch (NamingException e) {
            throw e;
         } catch (RemoteException e) {
            throw e;
         } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }

   }

   /**
    * Sends the object as well as the name, at index 19, the last entry the static setup reads from
    * remoteMethods.
    */
   public void unbind(String name, Object object, Hashtable env) throws NamingException, RemoteException {
      Transaction transaction = TxHelper.getTransactionManager().forceSuspend();

      try {
         try {
            Object[] args = new Object[]{name, object, env};
            // As in every void operation, the reply from invoke is discarded, and only an
            // exception tells the caller the remote unbind did not happen.
            this.remoteRef.invoke(null, unbindDescriptor, args, remoteMethods[19]);
         } catch (Error e) {
            throw e;
         } catch (RuntimeException e) {
            throw e;
         } catch (NamingException e) {
            throw e;
         } catch (RemoteException e) {
            throw e;
         } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
         }
      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }

   }
}
