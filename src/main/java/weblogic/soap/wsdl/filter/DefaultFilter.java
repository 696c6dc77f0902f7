package weblogic.soap.wsdl.filter;

import java.lang.reflect.Method;

/**
 * Keeps the methods that a class or interface offers of its own: those declared by Object and by
 * the EJB object interfaces (getHandle, remove, ...) are not operations of the service.
 */
public class DefaultFilter implements MethodFilter {
  public boolean isValid(Class c, Method m) {
    String declaring = m.getDeclaringClass().getName();
    return !"java.lang.Object".equals(declaring)
      && !"javax.ejb.EJBObject".equals(declaring)
      && !"javax.ejb.EJBLocalObject".equals(declaring);
  }
}
