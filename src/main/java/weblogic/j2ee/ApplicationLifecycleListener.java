/*
 * Callbacks that receive an ApplicationLifecycleEvent when an application is initializing,
 * initialized or destroyed.
 */
package weblogic.j2ee;

public interface ApplicationLifecycleListener
{
  public void applicationDestroyed(ApplicationLifecycleEvent event);

  public void applicationInitialized(ApplicationLifecycleEvent event);

  public void initializingApplication(ApplicationLifecycleEvent event);
}
