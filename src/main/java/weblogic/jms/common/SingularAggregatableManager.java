package weblogic.jms.common;

import java.util.HashMap;

/**
 * Binds names that only one holder may have at a time, such as the name of a durable
 * subscription: a second bind of a bound name fails until the first is unbound.
 */
public final class SingularAggregatableManager {
  private static SingularAggregatableManager manager;
  private final HashMap bindings = new HashMap();

  private SingularAggregatableManager() {
  }

  public static synchronized SingularAggregatableManager findOrCreate() {
    if (manager == null) manager = new SingularAggregatableManager();
    return manager;
  }

  /** Binds name to value; false if name is bound to something else. */
  public synchronized boolean singularBind(String name, Object value) {
    Object bound = bindings.get(name);
    if (bound != null && bound != value) return false;
    bindings.put(name, value);
    return true;
  }

  public synchronized void singularUnbind(String name) {
    bindings.remove(name);
  }

  public synchronized Object lookup(String name) {
    return bindings.get(name);
  }
}
