package weblogic.servlet.internal;

import weblogic.management.ManagementException;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.management.runtime.ServletRuntimeMBean;
import weblogic.management.runtime.ServletSessionRuntimeMBean;
import weblogic.management.runtime.WebAppComponentRuntimeMBean;

/**
 * The runtime MBean of a deployed web application, the parent of its servlets' runtime MBeans:
 * registered as the application starts, unregistered as it stops.
 */
public final class WebAppRuntimeMBeanImpl extends RuntimeMBeanDelegate implements WebAppComponentRuntimeMBean {
   private final WebAppServletContext context;

   WebAppRuntimeMBeanImpl(String name, WebAppServletContext context) throws ManagementException {
      super(name);
      this.context = context;
   }

   public String getComponentName() {
      return this.context.getName();
   }

   public String getContextRoot() {
      return this.context.getContextPath().length() == 0 ? "/" : this.context.getContextPath();
   }

   public String getSourceInfo() {
      return this.context.getDocroot().getPath();
   }

   public String getStatus() {
      return "DEPLOYED";
   }

   public ServletRuntimeMBean[] getServlets() {
      ServletRuntimeMBeanImpl[] s = this.context.getServletRuntimes();
      ServletRuntimeMBean[] a = new ServletRuntimeMBean[s.length];
      System.arraycopy(s, 0, a, 0, s.length);
      return a;
   }

   public int getOpenSessionsCurrentCount() {
      return this.context.getSessions().getOpenCount();
   }

   public int getOpenSessionsHighCount() {
      return this.context.getSessions().getOpenHighCount();
   }

   public int getSessionsOpenedTotalCount() {
      return this.context.getSessions().getOpenedTotalCount();
   }

   /** The sessions have no runtime MBeans of their own. */
   public ServletSessionRuntimeMBean[] getServletSessions() {
      return new ServletSessionRuntimeMBean[0];
   }
}
