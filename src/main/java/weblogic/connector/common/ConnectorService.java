package weblogic.connector.common;

import com.bea.utils.misc.ProcessException;
import com.bea.utils.misc.ProcessManager;

import java.util.Properties;
import java.util.Set;

import javax.resource.ResourceException;

import weblogic.connector.ConnectorLogger;
import weblogic.connector.common.internal.ConnectionPoolManager;
import weblogic.connector.common.internal.ServiceRuntimeMBeanImpl;
import weblogic.connector.deploy.ConnectorModuleFactory;
import weblogic.j2ee.J2EEApplicationService;
import weblogic.management.Admin;
import weblogic.management.ManagementException;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.management.configuration.ServerDebugMBean;
import weblogic.server.FailedStateCallback;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;
import weblogic.version;

public final class ConnectorService implements ServerLifeCycle {

  /**
   * Set only at the end of initialize, so if an earlier step throws, a later call runs
   * initialization again.
   */
  private boolean didInit = false;
  private static ConnectorService singleton;
  private static ServiceRuntimeMBeanImpl sMBean;
  /**
   * Static and written only by checkProcess. It stays false until a license check succeeds.
   */
  private static boolean l_processed = false;

  /* ------------------- Public methods of this singleton --------------- */

  /**
   * Force suspend of the service - NO-OP for this implementation.
   *
   * @exception ServerLifecycleException
   */
  public void forceSuspend() throws ServerLifecycleException {
    // NO-OP
  }

  /**
   * Return the MBean for this. 
   * 
   * @return The MBean currently in use by this singleton
   */
  public static ServiceRuntimeMBeanImpl getConnectorServiceRuntimeMBean() {
    return sMBean;
  }

  /**
   * Initialize the pool of resources used for connecting to resource managers
   * 
   * @param abort Parameter required by the ServerLifeCycle interface
   */
  public void initialize(FailedStateCallback abort) throws ServerLifecycleException {

    // Logged on every call, even when initialization has already happened.
    ConnectorLogger.logConnectorServiceInitializing();

    // There is only one instance of this class; initialization happens only once.
    if (didInit) 
    {
      return;
    }
    singleton = this;

    // Debug flags are set first, so the startup debug checks in checkProcess and in pool
    // initialization see them.
    setDebugging(Server.getDebug());

    ConnectionPoolManager.init();
    
    try 
    {
      // Initialize your MBean
      sMBean = new ServiceRuntimeMBeanImpl(ConnectionPoolManager.getPoolManager());
    } 
    catch (Exception e) 
    {
      // On failure sMBean stays null, and initialization goes on.
      ConnectorLogger.logConnectorServiceInitError(e.getMessage());
    }

    // Runs before the module factory is registered, so l_processed is already decided when
    // connector modules ask isValidProcess.
    checkProcess();
  
    // Add me as a module factory, so that connector modules can be deployed.
    J2EEApplicationService.addModuleFactory(new ConnectorModuleFactory());

    didInit = true;
    ConnectorLogger.logConnectorServiceInitialized();
  }

  /**
   * Returns whether connector modules are allowed to deploy (ie, whether we passed the license
   * validation).
   */
  public static boolean isValidProcess() {   
    // Each failing call logs again, once per deploy attempt.
    if (l_processed) {
      if (ConnectorDebug.debugConnectorPoolStartup) {
        ConnectorDebug.debug("", "license validation passed for J2EE Connector Deployment");
      }
    }
    else {
      ConnectorLogger.logDeployProcessException();
    }
  	
    return l_processed;
  }


  /**
   * Prepare to suspend the connector service for this server
   * 
   * @param abort Parameter required by the ServerLifeCycle interface
   */
  public void prepareToSuspend(SuspendCompletedCallback abort) throws ServerLifecycleException {

    // remove MCFs
    Admin             admin  = Admin.getInstance();
    Set<ConnectorComponentMBean> mbeans = admin.getMBeanHome().getMBeansByType("ConnectorComponentConfig");

    // Removes the factory bound to each configured connector's JNDI name. Components with no JNDI
    // name are skipped.
    for (ConnectorComponentMBean mbean : mbeans) {
      try {
        if (mbean.getJndiName() != null) {
          ConnectionPoolManager.getPoolManager().removeManagedConnectionFactory(mbean.getJndiName());
        } 
      } 
      catch (ResourceException re) {
        ConnectorLogger.logConnectorServiceShutdownError(re.getMessage());
        // The first failure stops the loop. Later factories stay registered, and the suspend
        // callback is not invoked.
        throw new ServerLifecycleException(re);
      }
    }

    // Reached only after every factory was removed.
    abort.suspendSuccessfullyCompleted(this);
  }
  
  
  /**
   * Resume the service - NO-OP for this implementation.
   *
   * @exception ServerLifecycleException
   */
  public void resume() throws ServerLifecycleException {
    // NO-OP
  }
  
  /**
   * Apply debugging settings. 
   * 
   * @param debug 
   */
  private void setDebugging(final ServerDebugMBean debug) 
  {
     
    // Copies each connector debug setting into the static flags read by ConnectorDebug.debug and
    // its callers.
    ConnectorDebug.debugConnectorDumpToLog      = debug.getDebugConnectorDumpToLog();

    ConnectorDebug.debugConnectorDumpToConsole  = debug.getDebugConnectorDumpToConsole();
    
    ConnectorDebug.debugConnectorServiceStartup = debug.getDebugConnectorServiceStartup();
    
    ConnectorDebug.debugConnectorPoolStartup = debug.getDebugConnectorPoolStartup();
    
    ConnectorDebug.debugConnectorPoolShutdown = debug.getDebugConnectorPoolShutdown();
   
    ConnectorDebug.debugConnectorAllocConnection = debug.getDebugConnectorAllocConnection();
    
    ConnectorDebug.debugConnectorFreeConnection = debug.getDebugConnectorFreeConnection();
    
    ConnectorDebug.debugConnectorGetConnection = debug.getDebugConnectorGetConnection();
    
    ConnectorDebug.debugConnectorPoolManagement = debug.getDebugConnectorPoolManagement();
    
    ConnectorDebug.debugConnectorXAResource = debug.getDebugConnectorXAResource();
    
    ConnectorDebug.debugConnectorDetectedLeak = debug.getDebugConnectorDetectedLeak();
    
    ConnectorDebug.debugConnectorDetectedIdle = debug.getDebugConnectorDetectedIdle();
    
    ConnectorDebug.debugConnectorPoolModified = debug.getDebugConnectorPoolModified();
    
  }
  
  /**
   * Unregister the service runtime MBean
   *
   * @exception ServerLifecycleException
   */
  public void shutdown() throws ServerLifecycleException {
    try {
      if (sMBean != null) {
        sMBean.unregister();
      }
    } catch (ManagementException mgre) {
      ConnectorLogger.logConnectorServiceShutdownError(mgre.getMessage());
    }
  }
  
/**
 * Validates the license for the connector component through the ProcessManager
 * and records whether it passed.
 */
  private void checkProcess() {
    String l_component = "Connector";
    Properties properties = new Properties();
    // Product and release come from the first two entries of version.getPLInfo().
    properties.put("product",version.getPLInfo()[0]);
    properties.put("release",version.getPLInfo()[1]);
    properties.put("component",l_component);
    String ipaddr = "";
    try {
      // The ip property is always sent as an empty string.
      properties.put("ip",ipaddr);
      ProcessManager.memCheck(properties);
      // Set only if memCheck returns without throwing. On ProcessException it stays false and
      // deployment is refused.
      l_processed = true;
      if (ConnectorDebug.debugConnectorServiceStartup) {
        ConnectorDebug.debug("", l_component + " license validation passed for J2EE Connector Service");
      }
    } catch (ProcessException ex) {
      ConnectorLogger.logStartupProcessException(l_component, ex.toString());
      if (ConnectorDebug.debugConnectorServiceStartup) {
        ConnectorDebug.debug("", l_component + " license validation failed for J2EE Connector Service");
      }
    }
  }
}
