package weblogic.rmi.extensions;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;

import weblogic.rjvm.JVMID;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.internal.OIDManager;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;

/**
 * Makes the object a caller uses for a remote reference. A reference into this JVM gives the
 * exported object itself. For another JVM: the generated stub class named by the StubInfo where
 * it can be loaded, else a proxy of the remote interfaces; either calls through the reference
 * (BasicRemoteRef, over the connection to that JVM).
 */
public final class StubFactory {

    private StubFactory() {}

    public static Object getStub(StubInfo info) throws RemoteException {
        RemoteReference ref = info.getRemoteRef();
        if (JVMID.localID().equals(ref.getHostID())) {
            ServerReference sref = OIDManager.getOIDManager().getServerReference(ref.getObjectID());
            if (sref == null) throw new NoSuchObjectException("No object exported under " + ref);
            return sref.getImplementation();
        }
        ClassLoader loader = info.getClassLoader();
        if (info.getStubName() != null) {
            try {
                Constructor c = Class.forName(info.getStubName(), true, loader)
                    .getConstructor(new Class[] { StubInfo.class });
                return c.newInstance(new Object[] { info });
            } catch (ClassNotFoundException e) {
                // no generated stub: a proxy below
            } catch (Exception e) {
                throw new RemoteException("Could not make stub " + info.getStubName(), e);
            }
        }
        Class[] remotes = info.getInterfaces(loader);
        Class[] all = new Class[remotes.length + 1];
        System.arraycopy(remotes, 0, all, 0, remotes.length);
        all[remotes.length] = StubInfoIntf.class;
        return Proxy.newProxyInstance(loader, all, new RemoteStubHandler(info));
    }

    private static final class RemoteStubHandler implements InvocationHandler {
        private final StubInfo info;

        RemoteStubHandler(StubInfo info) {
            this.info = info;
        }

        public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
            String name = m.getName();
            if (name.equals("getStubInfo") && m.getParameterTypes().length == 0) return info;
            if (name.equals("hashCode") && m.getParameterTypes().length == 0) {
                return new Integer(info.getRemoteRef().hashCode());
            }
            if (name.equals("equals") && m.getParameterTypes().length == 1) {
                Object o = args[0];
                return Boolean.valueOf(o instanceof StubInfoIntf
                    && ((StubInfoIntf) o).getStubInfo().getRemoteRef().equals(info.getRemoteRef()));
            }
            if (name.equals("toString") && m.getParameterTypes().length == 0) return info.toString();
            try {
                return info.getRemoteRef().invoke(proxy, null, args, m);
            } catch (Exception e) {
                // as the generated stubs: a checked exception the method does not declare is wrapped
                Class[] declared = m.getExceptionTypes();
                for (int i = 0; i < declared.length; i++) if (declared[i].isInstance(e)) throw e;
                if (e instanceof RuntimeException) throw e;
                throw new RemoteRuntimeException("Unexpected Exception", e);
            }
        }
    }
}
