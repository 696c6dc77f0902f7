/*
 * Acts as a server lifecycle service and runtime MBean named "<server>.wlec" that starts this
 * server's WLEC connection pools. On initialize, it collects the deployments that are WLEC
 * connection pool MBeans and passes each to a single PoolStartUp instance. The pool count and pool
 * list queries delegate to that instance and report zero or an empty array before it exists.
 * resume and shutdown reach PoolStartUp by reflection, and only when IIOP connection pools are
 * configured. A nested filter accepts notifications that a WLEC pool MBean was added to or removed
 * from the Deployments attribute.
 */
package com.soldarex.CORBA.pool.weblogic;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.management.Notification;
import javax.management.NotificationFilter;

import weblogic.common.internal.LogOutputStream;
import weblogic.management.Admin;
import weblogic.management.AttributeAddNotification;
import weblogic.management.AttributeRemoveNotification;
import weblogic.management.ManagementException;
import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.configuration.WLECConnectionPoolMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.management.runtime.WLECConnectionPoolRuntimeMBean;
import weblogic.management.runtime.WLECConnectionServiceRuntimeMBean;
import weblogic.server.FailedStateCallback;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/** WLEC service.
 * Starts the WLEC connection pools configured for this server and
 * exposes them as runtime MBeans.
 */
public class WLECService extends RuntimeMBeanDelegate implements ServerLifeCycle, WLECConnectionServiceRuntimeMBean {
  static private WLECService singleton = null;

  /** The log output stream for WLEC service events. */
  private static LogOutputStream log = new LogOutputStream("WLEC");



  /** The Configuration MBean for this pool */
  private WLECConnectionPoolMBean mbean = null;

  /** Flag to indicate that the ConnectionPool instance has been 
   * initialized
   */
  private boolean initDone = false;

  /** The list of available ConnectionPool configuration MBeans */
  private List connectionPoolMBeans;

  /**
   * Holds the same name that is passed to the superclass constructor.
   */
  private String mbeanName;

  /**
   * Create the WLEC connection service runtime MBean.
   */
  public WLECService() throws ManagementException {
    super(Admin.getInstance().getServerName() + ".wlec",
          "WLECConnectionServiceRuntime");
    mbeanName = Admin.getInstance().getServerName() + ".wlec";
  }

  /**
   * Stays null until initializeMBean finds at least one WLEC pool deployment.
   */
  PoolStartUp cranker = null;

  // invokes a public static no-argument method of PoolStartUp by reflection
  private void callPoolMethod(String method_name) {
    // An empty parameter list means only a no-argument method of that name is matched.
    Class[] parameterTypes = new Class[0];
    Class c = null;

    try {
      ClassLoader loader = this.getClass().getClassLoader();

      String className = "com.soldarex.CORBA.pool.weblogic.PoolStartUp";

      // getClassLoader returns null for the bootstrap loader, so Class.forName is used instead.
      if (loader == null) {
        c = Class.forName(className);
      } else {
        c = loader.loadClass(className);
      }

      Object[] params = null;
      Object target = null;
      params = new Object[0];
      Method m = c.getMethod(method_name, parameterTypes);

      try {
        // The target is null, so only a static method can run; an instance method makes invoke
        // throw NullPointerException, which the outer catch logs.
        m.invoke(target, params);
      } catch (InvocationTargetException e2) {
        // The wrapper is unwrapped so that the log shows the method's own exception.
        Throwable t = e2.getTargetException();
        throw t;
      }
    } catch (Throwable t2) {
      // Every failure, including a missing class or method, is only logged, so callers such as
      // resume and shutdown see no error.
      log.error("Failed " + method_name + " on com.soldarex.CORBA.pool.weblogic.PoolStartUp", t2);
    }
  }

  private void createConnectionPool() {
    // Pools start in deployment order. The first failure stops the loop, so later pools do not
    // start, and the error is rethrown as an unchecked ConfigurationError.
    Iterator it = connectionPoolMBeans.iterator();

    while (it.hasNext()) {
      try {
        DeploymentMBean dmb = (DeploymentMBean)it.next();
        cranker.startup(dmb);
      } catch (Exception ee) {
      	  throw new ConfigurationError("error starting connection pool", ee);
      }
    }
  }

  public void forceSuspend() throws ServerLifecycleException {
  }

  /** Get the number of connection pools started by this service */
  public int getConnectionPoolCount() {
    return (cranker == null) ? 0 : cranker.getConnectionPoolCount();
  }

  /** Get the ConnectionPool MBean list */
  public WLECConnectionPoolRuntimeMBean[] getConnectionPools() {
    return (cranker == null) ? new WLECConnectionPoolRuntimeMBean[0] : cranker.getConnectionPools();
  }

  public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
    // Makes repeated initialize calls no-ops once a first call has returned normally.
    if (initDone) {
      return;
    }

    initializeMBean();
    initDone = true;
  }

  private void initializeMBean() {
    TargetMBean mbean = Server.getConfig();

    // Get the MBean's configured connection pool mbeans.
    connectionPoolMBeans = new ArrayList();
    DeploymentMBean[] deployments = mbean.getDeployments();
    int eccount = 0;

    for (int i = 0; i < deployments.length; i++) {
      // Only WLEC connection pool deployments are kept; other deployment types are ignored.
      if (deployments[i] instanceof WLECConnectionPoolMBean) {
        connectionPoolMBeans.add(deployments[i]);
        eccount++;
      }
    }

    // With no pools configured, cranker stays null and the count and list queries report empty
    // results.
    if (eccount == 0) return;

    cranker = new PoolStartUp();
    // Start all the appropriate ConnectionPool for this service.
    createConnectionPool();
    initDone = true;
  }

  /**
   * We're enabled only if IIOP connection pools are configured.
   */
  private final boolean isEnabled() {
    // The enabled state comes from the server's IIOP connection pool map and not from the
    // deployments scanned in initializeMBean.
    Map tmp = Server.getConfig().getIIOPConnectionPools();
    return ((tmp!=null) && (tmp.size()>0));
  }

  public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
    // Suspension completes at once and leaves the pools as they are.
    callback.suspendSuccessfullyCompleted(this);
  }

  public void resume() throws ServerLifecycleException {
    if (isEnabled()) callPoolMethod("startup");
  }

  public void shutdown() throws ServerLifecycleException {
    if (isEnabled()) callPoolMethod("shutdown");
  }

  static class WLECNotificationFilter
      implements NotificationFilter, Serializable {
    public boolean isNotificationEnabled(Notification n) {
      // Only Deployments add or remove notifications whose value is a WLEC pool MBean pass;
      // everything else returns false.
      if (n instanceof AttributeAddNotification) {
        AttributeAddNotification an = (AttributeAddNotification)n;
        if ("Deployments".equals(an.getAttributeName())) {
          DeploymentMBean dmb = (DeploymentMBean)an.getAddedValue();
          if (dmb instanceof WLECConnectionPoolMBean) {
            return true;
          }
        }
      } else if (n instanceof AttributeRemoveNotification) {
        AttributeRemoveNotification an = (AttributeRemoveNotification)n;
        if ("Deployments".equals(an.getAttributeName())) {
          DeploymentMBean dmb = (DeploymentMBean)an.getRemovedValue();
          if (dmb instanceof WLECConnectionPoolMBean) {
            return true;
          }
        }
      }
      return false;
    }
  }
}
