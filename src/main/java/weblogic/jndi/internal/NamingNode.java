package weblogic.jndi.internal;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.event.NamingListener;

/**
 * A context of the naming tree, as the server holds it and remote clients call it. Names are
 * relative to the node; '.' and '/' both separate their components.
 */
public interface NamingNode extends java.rmi.Remote {
    void addNamingListener(String name, int scope, NamingListener l, Hashtable env) throws NamingException;

    void addOneLevelScopeNamingListener(NamingListener l);

    void bind(String name, Object obj, Hashtable env) throws NamingException, RemoteException;

    Context createSubcontext(String name, Hashtable env) throws NamingException, RemoteException;

    void destroySubcontext(String name, Hashtable env) throws NamingException, RemoteException;

    /** A Context over this node with the given environment. */
    Context getContext(Hashtable env);

    String getNameInNamespace() throws RemoteException;

    String getNameInNamespace(String name) throws NamingException, RemoteException;

    NameParser getNameParser(String name, Hashtable env) throws NamingException, RemoteException;

    List getOneLevelScopeNamingListeners();

    NamingNode getParent();

    NamingEnumeration list(String name, Hashtable env) throws NamingException, RemoteException;

    NamingEnumeration listBindings(String name, Hashtable env) throws NamingException, RemoteException;

    Object lookup(String name, Hashtable env) throws NamingException, RemoteException;

    Object lookupLink(String name, Hashtable env) throws NamingException, RemoteException;

    /** Replaces the binding only while it is still oldObj. */
    void rebind(String name, Object oldObj, Object newObj, Hashtable env) throws NamingException, RemoteException;

    void rebind(String name, Object obj, Hashtable env) throws NamingException, RemoteException;

    void removeNamingListener(NamingListener l, Hashtable env) throws NamingException;

    void rename(String oldName, String newName, Hashtable env) throws NamingException, RemoteException;

    /** Removes the binding; when obj is not null, only while the name is bound to it. */
    void unbind(String name, Object obj, Hashtable env) throws NamingException, RemoteException;
}
