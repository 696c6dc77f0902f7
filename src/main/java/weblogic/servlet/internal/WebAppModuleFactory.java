package weblogic.servlet.internal;

import weblogic.application.ApplicationInfo;
import weblogic.application.Module;
import weblogic.application.ModuleException;
import weblogic.application.ModuleFactory;
import weblogic.management.ApplicationContainer;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.descriptors.XMLElementMBean;

/**
 * Makes the web modules of an application; the web container registers it with the application
 * service when it starts. Components of other kinds get null.
 */
public class WebAppModuleFactory implements ModuleFactory {
   public Module createModule(String filePath, ComponentMBean component, String deploymentId, ApplicationContainer appCtx, ApplicationInfo appInfo) throws ModuleException {
      if(component instanceof WebAppComponentMBean) {
         return new WebAppModule(filePath, (WebAppComponentMBean)component, deploymentId, appCtx, appInfo);
      }
      return null;
   }

   /** Web modules are not made from XML elements of the application descriptor. */
   public Module createModule(String filePath, XMLElementMBean component, String deploymentId, ApplicationContainer appCtx, ApplicationInfo appInfo) throws ModuleException {
      return null;
   }
}
