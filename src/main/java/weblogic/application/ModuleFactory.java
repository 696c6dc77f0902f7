package weblogic.application;

import weblogic.management.ApplicationContainer;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.descriptors.XMLElementMBean;

/**
 * Makes the modules of one kind (connectors, say) of an application; null for a component of
 * another kind.
 */
public interface ModuleFactory {
    Module createModule(String filePath, ComponentMBean component, String deploymentId,
                        ApplicationContainer appCtx, ApplicationInfo appInfo) throws ModuleException;

    Module createModule(String filePath, XMLElementMBean component, String deploymentId,
                        ApplicationContainer appCtx, ApplicationInfo appInfo) throws ModuleException;
}
