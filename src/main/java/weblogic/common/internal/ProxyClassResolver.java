package weblogic.common.internal;

import java.lang.reflect.Proxy;

/**
 * Makes the class of a dynamic proxy read from a stream, from the names of its interfaces,
 * loaded by the thread's context class loader (else this class's loader).
 */
public final class ProxyClassResolver {

  private ProxyClassResolver() {}

  public static Class resolveProxyClass(String[] interfaces) throws ClassNotFoundException {
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    if (cl == null) cl = ProxyClassResolver.class.getClassLoader();
    Class[] classes = new Class[interfaces.length];
    for (int i = 0; i < interfaces.length; i++) {
      classes[i] = Class.forName(interfaces[i], false, cl);
    }
    try {
      return Proxy.getProxyClass(cl, classes);
    } catch (IllegalArgumentException e) {
      throw new ClassNotFoundException("Cannot make a proxy class of " + java.util.Arrays.asList(interfaces), e);
    }
  }
}
