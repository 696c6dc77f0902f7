package weblogic.servlet.internal;

import weblogic.management.ManagementException;

/**
 * The runtime entry of one servlet of a web application, whose stub keeps the servlet's
 * statistics. It is listed by its web application until unregistered.
 */
public class ServletRuntimeMBeanImpl {
   private final String name;
   private final ServletStubImpl stub;
   private WebAppServletContext parent;

   public ServletRuntimeMBeanImpl(String name, ServletStubImpl stub, WebAppServletContext parent) throws ManagementException {
      this.name = name;
      this.stub = stub;
      this.parent = parent;
      parent.addServletRuntime(this);
   }

   public String getObjectName() {
      return this.name;
   }

   public ServletStubImpl getServletStub() {
      return this.stub;
   }

   public void unregister() throws ManagementException {
      if(this.parent != null) {
         this.parent.removeServletRuntime(this);
         this.parent = null;
      }
   }
}
