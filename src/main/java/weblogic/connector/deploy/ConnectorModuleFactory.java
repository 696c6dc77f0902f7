/*
 * Picks a module implementation from the kind of component configuration it is given: a connector
 * component yields a ConnectorModule, and any other input yields null, so callers must check for a
 * null module.
 */
package weblogic.connector.deploy;

import weblogic.application.ApplicationInfo;
import weblogic.application.Module;
import weblogic.application.ModuleException;
import weblogic.application.ModuleFactory;
import weblogic.management.ApplicationContainer;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.management.descriptors.XMLElementMBean;

public class ConnectorModuleFactory implements ModuleFactory {

    /**
     * The file path, deployment id, container and application info are passed unchanged to the
     * ConnectorModule constructor, which opens the archive found at filePath.
     */
    public final Module createModule(String filePath,
				     ComponentMBean component,
				     String deploymentId,
				     ApplicationContainer appCtx,
				     ApplicationInfo appInfo)
    throws ModuleException {

	// determine type of "component" to find out type of module
	if (component instanceof ConnectorComponentMBean)
	    return new ConnectorModule(filePath, component, deploymentId, appCtx, appInfo);
	
	// unknown description
	else 
	    return null;
    }
    
    
    /**
     * Returns null for every XML element input and never throws, despite the declared
     * ModuleException.
     */
    public final Module createModule(String filePath,
				     XMLElementMBean component,
				     String deploymentId,
				     ApplicationContainer appCtx,
				     ApplicationInfo appInfo)
    throws ModuleException {
	
	// this factory does not create modules from XML elements
	return null;
    }
    
}
