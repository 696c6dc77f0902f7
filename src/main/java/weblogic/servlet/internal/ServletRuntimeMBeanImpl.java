package weblogic.servlet.internal;

import weblogic.management.ManagementException;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.management.runtime.ServletRuntimeMBean;
import weblogic.management.runtime.WebAppComponentRuntimeMBean;

/**
 * The runtime MBean of one servlet of a web application, under the application's runtime MBean;
 * its values are the statistics its stub keeps. It is listed by its web application until
 * unregistered.
 */
public class ServletRuntimeMBeanImpl extends RuntimeMBeanDelegate implements ServletRuntimeMBean {
   private final ServletStubImpl stub;
   private WebAppServletContext context;

   public ServletRuntimeMBeanImpl(String name, ServletStubImpl stub, WebAppComponentRuntimeMBean parent) throws ManagementException {
      super(name, parent);
      this.stub = stub;
      this.context = (WebAppServletContext)stub.getServletContext();
      this.context.addServletRuntime(this);
   }

   public ServletStubImpl getServletStub() {
      return this.stub;
   }

   public void unregister() throws ManagementException {
      if(this.context != null) {
         this.context.removeServletRuntime(this);
         this.context = null;
      }
      super.unregister();
   }

   public String getServletName() {
      return this.stub.getServletName();
   }

   public int getReloadTotalCount() {
      return this.stub.getReloadCount();
   }

   public int getInvocationTotalCount() {
      return this.stub.getInvocationCount();
   }

   public int getPoolMaxCapacity() {
      return this.stub.getPoolCapacity();
   }

   public int getExecutionTimeTotal() {
      return this.stub.getTotalExecutionTime();
   }

   public int getExecutionTimeHigh() {
      return this.stub.getHighExecutionTime();
   }

   public int getExecutionTimeLow() {
      return this.stub.getLowExecutionTime();
   }

   public int getExecutionTimeAverage() {
      return this.stub.getAvgExecutionTime();
   }

   public String getServletPath() {
      return this.stub.getServletPath();
   }

   public String getContextPath() {
      return this.stub.getContextPath();
   }

   public String getURL() {
      return this.stub.getURL();
   }
}
