package weblogic.soap.wsdl.filter;

import java.lang.reflect.Method;

/**
 * Chooses which methods of a class become operations of a web service.
 */
public interface MethodFilter {
  boolean isValid(Class c, Method m);
}
