package weblogic.management;

import java.io.File;
import java.io.FileNotFoundException;

import weblogic.management.configuration.ApplicationMBean;

/**
 * Makes and keeps the containers of the applications deployed on a server, and sets up the
 * configuration of a new deployment from its source.
 */
public interface ApplicationContainerFactory {

  ApplicationMBean initializeDeployment(File source, String appName)
    throws FileNotFoundException, ApplicationException;

  void initializeDeployment(ApplicationMBean app, String[] changedFiles)
    throws FileNotFoundException, ApplicationException;

  void cleanupDeployment(ApplicationMBean app);

  ApplicationContainer getApplicationContainer(ApplicationMBean app) throws IllegalArgumentException;

  ApplicationContainer getOrCreateApplicationContainer(ApplicationMBean app, String tempDir)
    throws ApplicationException;

  void removeApplicationContainer(ApplicationMBean app) throws ApplicationException;
}
