package weblogic.connector.common.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * What the application gets for a connection handle of a resource adapter: an object with all the
 * interfaces of the handle that passes each call on to it and records the call as a use of the
 * managed connection, which the pool's idle detection reads. A handle without interfaces is
 * handed out as it is.
 */
final class ConnectionWrapper implements InvocationHandler {

  private final ConnectionPool pool;
  private final Object managedConnection;
  private final Object handle;

  private ConnectionWrapper(ConnectionPool pool, Object managedConnection, Object handle) {
    this.pool = pool;
    this.managedConnection = managedConnection;
    this.handle = handle;
  }

  static Object createConnectionWrapper(ConnectionPool pool, ResourceInfo info, Object handle) {
    Set interfaces = new LinkedHashSet();
    for (Class c = handle.getClass(); c != null; c = c.getSuperclass()) {
      Class[] is = c.getInterfaces();
      for (int i = 0; i < is.length; i++) interfaces.add(is[i]);
    }
    if (interfaces.isEmpty()) return handle;
    return Proxy.newProxyInstance(handle.getClass().getClassLoader(),
      (Class[]) interfaces.toArray(new Class[interfaces.size()]),
      new ConnectionWrapper(pool, info.getAllocated(), handle));
  }

  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    Integer idx = (Integer) pool.resourceToIndexMap.get(managedConnection);
    if (idx != null) pool.updateConnectionLastUsageTime(idx.intValue());
    if (method.getDeclaringClass() == Object.class && method.getName().equals("equals")) {
      return Boolean.valueOf(proxy == args[0] || handle.equals(args[0]));
    }
    try {
      return method.invoke(handle, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }
}
