package weblogic.utils.reflect;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Keeps one Method object for each method, so that the many lookups of the same methods share
 * them (Class.getMethods gives new copies on each call).
 */
public final class UniqueMethod {

  private static final HashMap methods = new HashMap();

  private UniqueMethod() {}

  /** The shared Method object equal to m. */
  public static Method intern(Method m) {
    synchronized (methods) {
      Method known = (Method) methods.get(m);
      if (known != null) return known;
      methods.put(m, m);
      return m;
    }
  }

  /** The methods, each replaced by its shared object. */
  public static Method[] internAll(Method[] ms) {
    Method[] out = new Method[ms.length];
    for (int i = 0; i < ms.length; i++) out[i] = intern(ms[i]);
    return out;
  }
}
