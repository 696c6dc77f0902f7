package weblogic.jndi.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.SecurityServiceManager;

/**
 * A remote object that a signed-in user looked up, held as over a connection signed in as that
 * user: each call runs as the user, on any thread and after the context is closed (clients such
 * as the deployer tools look an MBean home up, close the context and then use the home). What a
 * call returns as one of the project's interfaces or as a proxy (alone, in an array or a set) is
 * held the same way; held objects passed back in are passed as themselves.
 */
final class SignedInReference implements InvocationHandler {

    private final Object target;
    private final AuthenticatedSubject kernelId, user;

    private SignedInReference(Object target, AuthenticatedSubject kernelId, AuthenticatedSubject user) {
        this.target = target;
        this.kernelId = kernelId;
        this.user = user;
    }

    /** The looked-up object as the user holds it: a remote object through its interfaces. */
    static Object lookedUp(Object o, AuthenticatedSubject kernelId, AuthenticatedSubject user) {
        return o instanceof Remote ? new SignedInReference(null, kernelId, user).hold(o) : o;
    }

    private Object hold(Object o) {
        if (o == null || Proxy.isProxyClass(o.getClass())
            && Proxy.getInvocationHandler(o) instanceof SignedInReference) {
            return o;
        }
        Set interfaces = new LinkedHashSet();
        for (Class c = o.getClass(); c != null; c = c.getSuperclass()) {
            Class[] is = c.getInterfaces();
            for (int i = 0; i < is.length; i++) {
                if (Modifier.isPublic(is[i].getModifiers())) interfaces.add(is[i]);
            }
        }
        return Proxy.newProxyInstance(SignedInReference.class.getClassLoader(),
            (Class[]) interfaces.toArray(new Class[interfaces.size()]),
            new SignedInReference(o, kernelId, user));
    }

    private Object held(Object o, Class type) {
        if (o instanceof Object[]) {
            Object[] a = ((Object[]) o).clone();
            for (int i = 0; i < a.length; i++) a[i] = held(a[i], a.getClass().getComponentType());
            return a;
        }
        if (o instanceof Set) {
            Set s = new HashSet();
            for (Iterator i = ((Set) o).iterator(); i.hasNext(); ) s.add(held(i.next(), Object.class));
            return s;
        }
        boolean ours = type.isInterface() && !type.getName().startsWith("java");
        return o != null && (ours || Proxy.isProxyClass(o.getClass())) ? hold(o) : o;
    }

    private static Object unheld(Object o) {
        if (o != null && Proxy.isProxyClass(o.getClass())
            && Proxy.getInvocationHandler(o) instanceof SignedInReference) {
            return ((SignedInReference) Proxy.getInvocationHandler(o)).target;
        }
        if (o instanceof Object[]) {
            Object[] a = ((Object[]) o).clone();
            for (int i = 0; i < a.length; i++) a[i] = unheld(a[i]);
            return a;
        }
        return o;
    }

    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
        for (int i = 0; args != null && i < args.length; i++) args[i] = unheld(args[i]);
        SecurityServiceManager.pushSubject(kernelId, user);
        try {
            return held(m.invoke(target, args), m.getReturnType());
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        } finally {
            SecurityServiceManager.popSubject(kernelId);
        }
    }
}
