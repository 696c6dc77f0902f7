package weblogic.management;

import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.utils.classloaders.MultiClassFinder;

/**
 * A deployed application on a server, as its container runs it: prepared (loaded), activated on
 * a target, deactivated, rolled back and removed, wholly or module by module.
 */
public interface ApplicationContainer {

  void prepare(String taskId, ApplicationMBean app, String[] deltas)
    throws IllegalArgumentException, ApplicationException;

  void prepare(String taskId, ComponentMBean[] components, String[] deltas)
    throws IllegalArgumentException, ApplicationException;

  void activate(String target) throws ApplicationException;

  void activate(String target, ComponentMBean[] components) throws ApplicationException;

  void deactivate() throws ApplicationException;

  void deactivate(ComponentMBean[] components) throws ApplicationException;

  void rollback() throws ApplicationException;

  void rollback(ComponentMBean[] components) throws ApplicationException;

  void remove() throws ApplicationException;

  MultiClassFinder getFinder();
}
