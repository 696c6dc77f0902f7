package weblogic.servlet.internal;

import java.lang.reflect.InvocationTargetException;

import weblogic.security.utils.Pool;

/** Makes the instances of a SingleThreadModel servlet for its stub's pool. */
public class ServletFactory implements Pool.Factory {
   private final ServletStubImpl stub;

   public ServletFactory(ServletStubImpl stub) {
      this.stub = stub;
   }

   /** A new, initialised instance of the stub's servlet. */
   public Object newInstance() throws InvocationTargetException {
      try {
         return this.stub.createServlet();
      } catch (Exception e) {
         throw new InvocationTargetException(e);
      }
   }
}
