/*
 * Static, synchronized entry points that deploy or undeploy a resource adapter through
 * ConnectorDeployer; because both lock on the class, calls to either method run one at a time.
 */
package weblogic.connector.deploy;

import weblogic.management.DeploymentException;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.utils.jars.VirtualJarFile;

/**
	Deploys and undeploys resource adapters.
**/


public final class Deployer {

	
	public static synchronized void deploy(
		ConnectorComponentMBean mbean,
		VirtualJarFile adaptor,
		ClassLoader clz)
		throws  DeploymentException {
	
			ConnectorDeployer cd = new ConnectorDeployer();
		
			// If prepare throws, activate is skipped.
			cd.prepare(mbean, adaptor);
			cd.activate(mbean, adaptor, clz);
		
			
	}


	public static synchronized void undeploy(ConnectorComponentMBean mbean)
		throws UndeploymentException {
		
		// Reuses the ConnectorDeployer stored in deployedRAs under this mbean rather than creating
		// a new one.
		ConnectorDeployer cd = 	
			(ConnectorDeployer) ConnectorDeployer.deployedRAs.get(mbean);

		cd.undeploy(mbean);	
		

	}
	

	
}
