package weblogic.common.internal;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.server.RemoteObject;
import java.rmi.server.RemoteStub;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Puts remote references in place of remote objects written to streams: an object that
 * implements a remote interface is exported (once) on the JVM's RMI runtime and its stub goes
 * into the stream instead; stubs and other objects go as they are.
 */
public final class RemoteObjectReplacer implements Replacer {

  private static final RemoteObjectReplacer replacer = new RemoteObjectReplacer();

  private final Map exported = new IdentityHashMap();

  private RemoteObjectReplacer() {}

  public static RemoteObjectReplacer getReplacer() {
    return replacer;
  }

  public Object replaceObject(Object obj) throws IOException {
    if (!(obj instanceof Remote) || obj instanceof RemoteStub
        || java.lang.reflect.Proxy.isProxyClass(obj.getClass())) {
      return obj;
    }
    synchronized (exported) {
      Object stub = exported.get(obj);
      if (stub == null) {
        try {
          stub = RemoteObject.toStub((Remote) obj);
        } catch (java.rmi.NoSuchObjectException notYet) {
          stub = java.rmi.server.UnicastRemoteObject.exportObject((Remote) obj, 0);
        }
        exported.put(obj, stub);
      }
      return stub;
    }
  }

  public Object resolveObject(Object obj) throws IOException {
    return obj;
  }
}
