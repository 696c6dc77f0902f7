/*
 * Client-side proxy for a naming node: each of its 20 public interface operations packs its
 * arguments into an Object array and forwards them through a RemoteReference, along with a
 * MethodDescriptor and a reflected Method from the same index. The descriptors and the Method
 * array are static and are built once, lazily, by the first constructor call. Every call suspends
 * the caller's current transaction before the remote invocation and resumes it in a finally block.
 * Failures are sorted: errors, runtime exceptions and the checked exceptions the method declares
 * pass through unchanged; anything else is wrapped in RemoteRuntimeException.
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
 * Implements NamingNode by delegation only: no naming state lives here, every operation is a
 * remote invocation, and StubInfoIntf is met by returning the StubInfo it was built from.
 */
public final class ServerNamingNode_WLStub
    extends Stub
    implements StubInfoIntf, NamingNode
{
    /**
     * Descriptors md0 to md19 are shared by all instances and stay null until ensureInitialized
     * runs. The digit in each name is the index into remoteMethods that it was built from.
     */
    private static MethodDescriptor md19;
    /**
     * Cached Class for the NamingNode interface, loaded on the first descriptor line of
     * ensureInitialized and reused by the other 19 lines.
     */
    private static Class namingNodeClass;
    private static MethodDescriptor md18;
    private static MethodDescriptor md17;
    private static MethodDescriptor md16;
    private static MethodDescriptor md15;
    private static MethodDescriptor md14;
    private static MethodDescriptor md9;
    private static MethodDescriptor md13;
    private static MethodDescriptor md8;
    private static MethodDescriptor md7;
    private static MethodDescriptor md12;
    private static MethodDescriptor md6;
    private static MethodDescriptor md11;
    private static MethodDescriptor md5;
    /**
     * Set to true only after all twenty descriptors are assigned. If initialization throws
     * partway, it stays false and the next constructor call runs the whole setup again.
     */
    private static boolean initialized;
    private static MethodDescriptor md10;
    private static MethodDescriptor md4;
    private static MethodDescriptor md3;
    private static MethodDescriptor md2;
    private static MethodDescriptor md1;
    private static MethodDescriptor md0;
    /**
     * Per-instance handle taken from the StubInfo; every forwarded call goes through its invoke
     * method.
     */
    private final RemoteReference remoteReference;
    private final StubInfo stubinfo;
    /**
     * Reflected remote methods in the order Utilities.getRemoteMethods returns them. Each stub
     * method passes remoteMethods[i] alongside mdi, so the index used in a method body must match
     * that method's position in this array.
     */
    private static Method[] remoteMethods;

    /**
     * The order matters: the static tables are filled before any instance can make a call, and
     * remoteReference is only read from the StubInfo once the superclass constructor has taken the
     * same object.
     */
    public ServerNamingNode_WLStub(StubInfo stubInfo) {
        super(stubInfo);
        this.stubinfo = stubInfo;
        // Called on every construction, but only the first successful call does any work; later
        // calls return as soon as they see the initialized flag.
        ensureInitialized(this.stubinfo);
        this.remoteReference = this.stubinfo.getRemoteRef();
    }

    /**
     * Returns the same StubInfo object passed to the constructor, not a copy.
     */
    public StubInfo getStubInfo() {
        return this.stubinfo;
    }

    /**
     * Static synchronized, so two stubs constructed at once on different threads cannot both build
     * the tables. The lock is the class object, and the flag is read only while holding it.
     */
    private static synchronized void ensureInitialized(StubInfo stubInfo) {
        if (initialized) {
            return;
        }
        // The interfaces are resolved with the StubInfo's own class loader. As a result, the first
        // StubInfo passed in decides the Method objects that every later instance shares.
        Class[] interfaces = stubInfo.getInterfaces(stubInfo.getClassLoader());

        // Index 19 is read below, so this array must hold at least 20 methods, or initialization
        // fails with ArrayIndexOutOfBoundsException and the flag stays unset.
        remoteMethods = Utilities.getRemoteMethods(interfaces);
        ServerNamingNode_WLStub.md0 = new MethodDescriptor(remoteMethods[0], ((namingNodeClass == null) ? (namingNodeClass=classForName("weblogic.jndi.internal.NamingNode")):namingNodeClass ), false, false, false, false, 0);
        ServerNamingNode_WLStub.md1 = new MethodDescriptor(remoteMethods[1], ((namingNodeClass == null) ? (namingNodeClass=classForName("weblogic.jndi.internal.NamingNode")):namingNodeClass ), false, false, false, false, 0);
        ServerNamingNode_WLStub.md2 = new MethodDescriptor(remoteMethods[2], ((namingNodeClass == null) ? (namingNodeClass=classForName("weblogic.jndi.internal.NamingNode")):namingNodeClass ), false, false, false, false, 0);
        ServerNamingNode_WLStub.md3 = new MethodDescriptor(remoteMethods[3], ((namingNodeClass == null) ? (namingNodeClass=classForName("weblogic.jndi.internal.NamingNode")):namingNodeClass ), false, false, false, false, 0);
        ServerNamingNode_WLStub.md4 = new MethodDescriptor(remoteMethods[4], ((namingNodeClass == null) ? (namingNodeClass=classForName("weblogic.jndi.internal.NamingNode")):namingNodeClass ), false, false, false, false, 0);
        ServerNamingNode_WLStub.md5 = new MethodDescriptor(remoteMethods[5], ((namingNodeClass == null) ? (namingNodeClass=classForName("weblogic.jndi.internal.NamingNode")):namingNodeClass ), false, false, false, false, 0);
        ServerNamingNode_WLStub.md6 = new MethodDescriptor(remoteMethods[6], ((namingNodeClass == null) ? (namingNodeClass=classForName("weblogic.jndi.internal.NamingNode")):namingNodeClass ), false, false, false, false, 0);
        ServerNamingNode_WLStub.md7 = new MethodDescriptor(remoteMethods[7], ((namingNodeClass == null) ? (namingNodeClass=classForName("weblogic.jndi.internal.NamingNode")):namingNodeClass ), false, false, false, false, 0);
        ServerNamingNode_WLStub.md8 = new MethodDescriptor(remoteMethods[8], ((namingNodeClass == null) ? (namingNodeClass=classForName("weblogic.jndi.internal.NamingNode")):namingNodeClass ), false, false, false, false, 0);
        ServerNamingNode_WLStub.md9 = new MethodDescriptor(remoteMethods[9], ((namingNodeClass == null) ? (namingNodeClass=classForName("weblogic.jndi.internal.NamingNode")):namingNodeClass ), false, false, false, false, 0);
        ServerNamingNode_WLStub.md10 = new MethodDescriptor(remoteMethods[10], ((namingNodeClass == null) ? (namingNodeClass=classForName("weblogic.jndi.internal.NamingNode")):namingNodeClass ), false, false, false, false, 0);
        ServerNamingNode_WLStub.md11 = new MethodDescriptor(remoteMethods[11], ((namingNodeClass == null) ? (namingNodeClass=classForName("weblogic.jndi.internal.NamingNode")):namingNodeClass ), false, false, false, false, 0);
        ServerNamingNode_WLStub.md12 = new MethodDescriptor(remoteMethods[12], ((namingNodeClass == null) ? (namingNodeClass=classForName("weblogic.jndi.internal.NamingNode")):namingNodeClass ), false, false, false, false, 0);
        ServerNamingNode_WLStub.md13 = new MethodDescriptor(remoteMethods[13], ((namingNodeClass == null) ? (namingNodeClass=classForName("weblogic.jndi.internal.NamingNode")):namingNodeClass ), false, false, false, false, 0);
        ServerNamingNode_WLStub.md14 = new MethodDescriptor(remoteMethods[14], ((namingNodeClass == null) ? (namingNodeClass=classForName("weblogic.jndi.internal.NamingNode")):namingNodeClass ), false, false, false, false, 0);
        ServerNamingNode_WLStub.md15 = new MethodDescriptor(remoteMethods[15], ((namingNodeClass == null) ? (namingNodeClass=classForName("weblogic.jndi.internal.NamingNode")):namingNodeClass ), false, false, false, false, 0);
        ServerNamingNode_WLStub.md16 = new MethodDescriptor(remoteMethods[16], ((namingNodeClass == null) ? (namingNodeClass=classForName("weblogic.jndi.internal.NamingNode")):namingNodeClass ), false, false, false, false, 0);
        ServerNamingNode_WLStub.md17 = new MethodDescriptor(remoteMethods[17], ((namingNodeClass == null) ? (namingNodeClass=classForName("weblogic.jndi.internal.NamingNode")):namingNodeClass ), false, false, false, false, 0);
        ServerNamingNode_WLStub.md18 = new MethodDescriptor(remoteMethods[18], ((namingNodeClass == null) ? (namingNodeClass=classForName("weblogic.jndi.internal.NamingNode")):namingNodeClass ), false, false, false, false, 0);
        ServerNamingNode_WLStub.md19 = new MethodDescriptor(remoteMethods[19], ((namingNodeClass == null) ? (namingNodeClass=classForName("weblogic.jndi.internal.NamingNode")):namingNodeClass ), false, false, false, false, 0);
        // Set last, after md19, so a true flag means every descriptor field is filled.
        initialized = true;
        return;
    }

    /**
     * Uses the single-argument Class.forName, which loads through the defining loader of this stub
     * class rather than the StubInfo's loader.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e) {
            // A checked ClassNotFoundException becomes an Error carrying the same message, so
            // callers of ensureInitialized need no throws clause. The original exception is not
            // attached as a cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Index 0. The four arguments are sent in parameter order. It declares only NamingException,
     * so a RemoteException from the call falls through to the Throwable branch and is wrapped.
     */
    public void addNamingListener(String name, int scope, NamingListener listener, Hashtable env)
        throws NamingException
    {
        // The current transaction is detached before the remote call, so the remote side does not
        // run under it. The returned value, which may be null, is kept for the matching
        // forceResume.
        Transaction transaction = TxHelper.getTransactionManager().forceSuspend();
        try {
            java.lang.Object[] args = new java.lang.Object[4];
            args[0] = name;
            // The int scope is boxed because the argument array holds only objects.
            args[1] = new Integer(scope);
            args[2] = listener;
            args[3] = env;
            // The first argument to invoke is null in every method here. Void operations discard
            // whatever invoke returns.
            this.remoteReference.invoke(null, ServerNamingNode_WLStub.md0, args, remoteMethods[0]);
            return;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (NamingException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
        finally {
            // Runs on success and on every exception path, so the caller's transaction is
            // re-attached even when the remote call fails.
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }

    /**
     * Index 1. It declares no checked exceptions, so NamingException and RemoteException both end
     * up wrapped in RemoteRuntimeException.
     */
    public void addOneLevelScopeNamingListener(NamingListener listener)
    {
        Transaction transaction = TxHelper.getTransactionManager().forceSuspend();
        try {
            java.lang.Object[] args = new java.lang.Object[1];
            args[0] = listener;
            this.remoteReference.invoke(null, ServerNamingNode_WLStub.md1, args, remoteMethods[1]);
            return;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
        finally {
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }

    /**
     * Index 2. Both checked exceptions are declared, so only a Throwable that is neither of them,
     * nor an Error or RuntimeException, gets wrapped.
     */
    public void bind(String name, java.lang.Object object, Hashtable env)
        throws NamingException, RemoteException
    {
        Transaction transaction = TxHelper.getTransactionManager().forceSuspend();
        try {
            java.lang.Object[] args = new java.lang.Object[3];
            args[0] = name;
            args[1] = object;
            args[2] = env;
            this.remoteReference.invoke(null, ServerNamingNode_WLStub.md2, args, remoteMethods[2]);
            return;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (NamingException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
        finally {
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }

    /**
     * Index 3. The remote result is cast to Context inside the try block.
     */
    public Context createSubcontext(String name, Hashtable env)
        throws NamingException, RemoteException
    {
        Transaction transaction = TxHelper.getTransactionManager().forceSuspend();
        try {
            java.lang.Object[] args = new java.lang.Object[2];
            args[0] = name;
            args[1] = env;
            // If the remote side returns another type, the ClassCastException is caught by the
            // RuntimeException clause and rethrown, and the transaction is still resumed.
            return (Context)this.remoteReference.invoke(null, ServerNamingNode_WLStub.md3, args, remoteMethods[3]);
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (NamingException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
        finally {
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }

    /**
     * Index 4. It sends the name and environment, and returns nothing.
     */
    public void destroySubcontext(String name, Hashtable env)
        throws NamingException, RemoteException
    {
        Transaction transaction = TxHelper.getTransactionManager().forceSuspend();
        try {
            java.lang.Object[] args = new java.lang.Object[2];
            args[0] = name;
            args[1] = env;
            this.remoteReference.invoke(null, ServerNamingNode_WLStub.md4, args, remoteMethods[4]);
            return;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (NamingException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
        finally {
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }

    /**
     * Index 5. It takes only the environment and declares no checked exceptions, so every remote
     * failure that is not already unchecked comes back as RemoteRuntimeException.
     */
    public Context getContext(Hashtable env)
    {
        Transaction transaction = TxHelper.getTransactionManager().forceSuspend();
        try {
            java.lang.Object[] args = new java.lang.Object[1];
            args[0] = env;
            // The result is cast to Context. A null returned by invoke passes through the cast as
            // null.
            return (Context)this.remoteReference.invoke(null, ServerNamingNode_WLStub.md5, args, remoteMethods[5]);
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
        finally {
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }

    /**
     * Index 6, the no-argument overload, which is distinct from the String overload at index 7.
     */
    public String getNameInNamespace()
        throws RemoteException
    {
        Transaction transaction = TxHelper.getTransactionManager().forceSuspend();
        try {
            // An empty array, not null, is sent when there are no arguments. The same pattern is
            // used at indices 9 and 10.
            java.lang.Object[] args = new java.lang.Object[0];
            return (String)this.remoteReference.invoke(null, ServerNamingNode_WLStub.md6, args, remoteMethods[6]);
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
        finally {
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }

    /**
     * Index 7. It sends one name and casts the result to String. It declares NamingException as
     * well as RemoteException, unlike the no-argument overload.
     */
    public String getNameInNamespace(String name)
        throws NamingException, RemoteException
    {
        Transaction transaction = TxHelper.getTransactionManager().forceSuspend();
        try {
            java.lang.Object[] args = new java.lang.Object[1];
            args[0] = name;
            return (String)this.remoteReference.invoke(null, ServerNamingNode_WLStub.md7, args, remoteMethods[7]);
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (NamingException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
        finally {
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }

    /**
     * Index 8. It sends the name and environment, and casts the result to NameParser.
     */
    public NameParser getNameParser(String name, Hashtable env)
        throws NamingException, RemoteException
    {
        Transaction transaction = TxHelper.getTransactionManager().forceSuspend();
        try {
            java.lang.Object[] args = new java.lang.Object[2];
            args[0] = name;
            args[1] = env;
            return (NameParser)this.remoteReference.invoke(null, ServerNamingNode_WLStub.md8, args, remoteMethods[8]);
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (NamingException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
        finally {
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }

    /**
     * Index 9. The List comes back from invoke and is cast without being checked element by
     * element. No checked exceptions are declared, so remote failures are wrapped.
     */
    public List getOneLevelScopeNamingListeners()
    {
        Transaction transaction = TxHelper.getTransactionManager().forceSuspend();
        try {
            java.lang.Object[] args = new java.lang.Object[0];
            // The raw List cast accepts any List implementation that invoke returns.
            return (List)this.remoteReference.invoke(null, ServerNamingNode_WLStub.md9, args, remoteMethods[9]);
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
        finally {
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }

    /**
     * Index 10. The parent is returned typed as NamingNode; no checked exceptions are declared, so
     * remote failures are wrapped.
     */
    public NamingNode getParent()
    {
        Transaction transaction = TxHelper.getTransactionManager().forceSuspend();
        try {
            java.lang.Object[] args = new java.lang.Object[0];
            return (NamingNode)this.remoteReference.invoke(null, ServerNamingNode_WLStub.md10, args, remoteMethods[10]);
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
        finally {
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }

    /**
     * Index 11. It sends the name and environment, and casts the result to NamingEnumeration.
     */
    public NamingEnumeration list(String name, Hashtable env)
        throws NamingException, RemoteException
    {
        Transaction transaction = TxHelper.getTransactionManager().forceSuspend();
        try {
            java.lang.Object[] args = new java.lang.Object[2];
            args[0] = name;
            args[1] = env;
            return (NamingEnumeration)this.remoteReference.invoke(null, ServerNamingNode_WLStub.md11, args, remoteMethods[11]);
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (NamingException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
        finally {
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }

    /**
     * Index 12. It has the same argument shape and cast as list, but goes through its own
     * descriptor and Method.
     */
    public NamingEnumeration listBindings(String name, Hashtable env)
        throws NamingException, RemoteException
    {
        Transaction transaction = TxHelper.getTransactionManager().forceSuspend();
        try {
            java.lang.Object[] args = new java.lang.Object[2];
            args[0] = name;
            args[1] = env;
            return (NamingEnumeration)this.remoteReference.invoke(null, ServerNamingNode_WLStub.md12, args, remoteMethods[12]);
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (NamingException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
        finally {
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }

    /**
     * Index 13. The result of invoke is returned uncast, as a plain Object.
     */
    public java.lang.Object lookup(String name, Hashtable env)
        throws NamingException, RemoteException
    {
        Transaction transaction = TxHelper.getTransactionManager().forceSuspend();
        try {
            java.lang.Object[] args = new java.lang.Object[2];
            args[0] = name;
            args[1] = env;
            // Because there is no cast here, this path cannot throw ClassCastException.
            return this.remoteReference.invoke(null, ServerNamingNode_WLStub.md13, args, remoteMethods[13]);
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (NamingException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
        finally {
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }

    /**
     * Index 14. It has the same shape as lookup, with a separate descriptor, and also returns an
     * uncast Object.
     */
    public java.lang.Object lookupLink(String name, Hashtable env)
        throws NamingException, RemoteException
    {
        Transaction transaction = TxHelper.getTransactionManager().forceSuspend();
        try {
            java.lang.Object[] args = new java.lang.Object[2];
            args[0] = name;
            args[1] = env;
            return this.remoteReference.invoke(null, ServerNamingNode_WLStub.md14, args, remoteMethods[14]);
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (NamingException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
        finally {
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }

    /**
     * Index 15, the four-argument overload. It sends the old object before the new one, and the
     * order must match the remote method's parameters.
     */
    public void rebind(String name, java.lang.Object oldObject, java.lang.Object newObject, Hashtable env)
        throws NamingException, RemoteException
    {
        Transaction transaction = TxHelper.getTransactionManager().forceSuspend();
        try {
            java.lang.Object[] args = new java.lang.Object[4];
            args[0] = name;
            args[1] = oldObject;
            args[2] = newObject;
            args[3] = env;
            this.remoteReference.invoke(null, ServerNamingNode_WLStub.md15, args, remoteMethods[15]);
            return;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (NamingException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
        finally {
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }

    /**
     * Index 16, the three-argument overload. Overloads are told apart only by the index used, so
     * swapping 15 and 16 would send the arguments to the wrong remote method.
     */
    public void rebind(String name, java.lang.Object object, Hashtable env)
        throws NamingException, RemoteException
    {
        Transaction transaction = TxHelper.getTransactionManager().forceSuspend();
        try {
            java.lang.Object[] args = new java.lang.Object[3];
            args[0] = name;
            args[1] = object;
            args[2] = env;
            this.remoteReference.invoke(null, ServerNamingNode_WLStub.md16, args, remoteMethods[16]);
            return;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (NamingException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
        finally {
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }

    /**
     * Index 17. The listener goes first and the environment second. Only NamingException is
     * declared, so a RemoteException is wrapped.
     */
    public void removeNamingListener(NamingListener listener, Hashtable env)
        throws NamingException
    {
        Transaction transaction = TxHelper.getTransactionManager().forceSuspend();
        try {
            java.lang.Object[] args = new java.lang.Object[2];
            args[0] = listener;
            args[1] = env;
            this.remoteReference.invoke(null, ServerNamingNode_WLStub.md17, args, remoteMethods[17]);
            return;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (NamingException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
        finally {
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }

    /**
     * Index 18. The old name is sent before the new name.
     */
    public void rename(String oldName, String newName, Hashtable env)
        throws NamingException, RemoteException
    {
        Transaction transaction = TxHelper.getTransactionManager().forceSuspend();
        try {
            java.lang.Object[] args = new java.lang.Object[3];
            args[0] = oldName;
            args[1] = newName;
            args[2] = env;
            this.remoteReference.invoke(null, ServerNamingNode_WLStub.md18, args, remoteMethods[18]);
            return;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (NamingException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
        finally {
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }

    /**
     * Index 19, the last entry in remoteMethods. It sends the object along with the name and
     * environment.
     */
    public void unbind(String name, java.lang.Object object, Hashtable env)
        throws NamingException, RemoteException
    {
        Transaction transaction = TxHelper.getTransactionManager().forceSuspend();
        try {
            java.lang.Object[] args = new java.lang.Object[3];
            args[0] = name;
            args[1] = object;
            args[2] = env;
            // md19 and remoteMethods[19] are the highest indices read, which is why initialization
            // needs at least twenty remote methods.
            this.remoteReference.invoke(null, ServerNamingNode_WLStub.md19, args, remoteMethods[19]);
            return;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (NamingException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable e) {
            // The same fallback as every other method: only an unexpected checked Throwable gets
            // here, and it is kept as the cause of the wrapper.
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
        finally {
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }
}
