package weblogic.jndi.internal;

import java.util.Hashtable;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.event.EventContext;
import javax.naming.event.NamingListener;

import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.SecurityServiceManager;

/**
 * The Context that a client gets over a naming node, with the environment it was made with. Sent
 * to another JVM, it arrives over the stub of its node.
 */
public final class WLContext implements EventContext, java.io.Serializable {

    private final NamingNode node;
    private final Hashtable env;
    /** The kernel identity, the user pushed and the thread it was pushed on, until close. */
    private AuthenticatedSubject kernelId, user;
    private Thread userThread;

    public WLContext(NamingNode node, Hashtable env) {
        this.node = node;
        this.env = env == null ? new Hashtable() : (Hashtable) env.clone();
    }

    private static String str(Name name) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < name.size(); i++) {
            if (i > 0) sb.append('/');
            sb.append(name.get(i));
        }
        return sb.toString();
    }

    private static NamingException wrap(java.rmi.RemoteException e) {
        NamingException ne = new NamingException(e.toString());
        ne.setRootCause(e);
        return ne;
    }

    public Object lookup(Name name) throws NamingException { return lookup(str(name)); }

    public Object lookup(String name) throws NamingException {
        try {
            Object o = node.lookup(name, env);
            return user == null ? o : SignedInReference.lookedUp(o, kernelId, user);
        } catch (java.rmi.RemoteException e) {
            throw wrap(e);
        }
    }

    public void bind(Name name, Object obj) throws NamingException { bind(str(name), obj); }

    public void bind(String name, Object obj) throws NamingException {
        try {
            node.bind(name, obj, env);
        } catch (java.rmi.RemoteException e) {
            throw wrap(e);
        }
    }

    public void rebind(Name name, Object obj) throws NamingException { rebind(str(name), obj); }

    public void rebind(String name, Object obj) throws NamingException {
        try {
            node.rebind(name, obj, env);
        } catch (java.rmi.RemoteException e) {
            throw wrap(e);
        }
    }

    public void unbind(Name name) throws NamingException { unbind(str(name)); }

    public void unbind(String name) throws NamingException {
        try {
            node.unbind(name, null, env);
        } catch (java.rmi.RemoteException e) {
            throw wrap(e);
        }
    }

    public void rename(Name oldName, Name newName) throws NamingException { rename(str(oldName), str(newName)); }

    public void rename(String oldName, String newName) throws NamingException {
        try {
            node.rename(oldName, newName, env);
        } catch (java.rmi.RemoteException e) {
            throw wrap(e);
        }
    }

    public NamingEnumeration list(Name name) throws NamingException { return list(str(name)); }

    public NamingEnumeration list(String name) throws NamingException {
        try {
            return node.list(name, env);
        } catch (java.rmi.RemoteException e) {
            throw wrap(e);
        }
    }

    public NamingEnumeration listBindings(Name name) throws NamingException { return listBindings(str(name)); }

    public NamingEnumeration listBindings(String name) throws NamingException {
        try {
            return node.listBindings(name, env);
        } catch (java.rmi.RemoteException e) {
            throw wrap(e);
        }
    }

    public void destroySubcontext(Name name) throws NamingException { destroySubcontext(str(name)); }

    public void destroySubcontext(String name) throws NamingException {
        try {
            node.destroySubcontext(name, env);
        } catch (java.rmi.RemoteException e) {
            throw wrap(e);
        }
    }

    public Context createSubcontext(Name name) throws NamingException { return createSubcontext(str(name)); }

    public Context createSubcontext(String name) throws NamingException {
        try {
            return node.createSubcontext(name, env);
        } catch (java.rmi.RemoteException e) {
            throw wrap(e);
        }
    }

    public Object lookupLink(Name name) throws NamingException { return lookupLink(str(name)); }

    public Object lookupLink(String name) throws NamingException {
        try {
            return node.lookupLink(name, env);
        } catch (java.rmi.RemoteException e) {
            throw wrap(e);
        }
    }

    public NameParser getNameParser(Name name) throws NamingException { return getNameParser(str(name)); }

    public NameParser getNameParser(String name) throws NamingException {
        try {
            return node.getNameParser(name, env);
        } catch (java.rmi.RemoteException e) {
            throw wrap(e);
        }
    }

    public Name composeName(Name name, Name prefix) throws NamingException {
        Name n = (Name) prefix.clone();
        n.addAll(name);
        return n;
    }

    public String composeName(String name, String prefix) throws NamingException {
        return composeName(new CompositeName(name), new CompositeName(prefix)).toString();
    }

    public Object addToEnvironment(String propName, Object propVal) {
        return env.put(propName, propVal);
    }

    public Object removeFromEnvironment(String propName) {
        return env.remove(propName);
    }

    public Hashtable getEnvironment() {
        return (Hashtable) env.clone();
    }

    /** Makes the current thread run as user until this context is closed (on that thread). */
    public void pushSubject(AuthenticatedSubject kernelId, AuthenticatedSubject user) {
        SecurityServiceManager.pushSubject(kernelId, user);
        this.kernelId = kernelId;
        this.user = user;
        this.userThread = Thread.currentThread();
    }

    public void close() {
        if (user != null && userThread == Thread.currentThread()) {
            user = null;
            SecurityServiceManager.popSubject(kernelId);
        }
    }

    public String getNameInNamespace() throws NamingException {
        try {
            return node.getNameInNamespace();
        } catch (java.rmi.RemoteException e) {
            throw wrap(e);
        }
    }

    public void addNamingListener(Name target, int scope, NamingListener l) throws NamingException {
        addNamingListener(str(target), scope, l);
    }

    public void addNamingListener(String target, int scope, NamingListener l) throws NamingException {
        node.addNamingListener(target, scope, l, env);
    }

    public void removeNamingListener(NamingListener l) throws NamingException {
        node.removeNamingListener(l, env);
    }

    public boolean targetMustExist() {
        return true;
    }

    public String toString() {
        try {
            return "WLContext (" + getNameInNamespace() + ")";
        } catch (NamingException e) {
            return "WLContext";
        }
    }
}
