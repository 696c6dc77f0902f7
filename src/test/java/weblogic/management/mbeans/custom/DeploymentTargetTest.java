package weblogic.management.mbeans.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;

import weblogic.management.DeploymentException;
import weblogic.management.DistributedManagementException;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.internal.DeploymentHandler;
import weblogic.management.internal.DeploymentHandlerHome;

/**
 * A server brings its deployments up to date with its configuration through the deployment
 * handlers; one that a handler refuses is reported to the caller.
 */
public class DeploymentTargetTest {

  @Test
  public void aDeploymentThatAHandlerRefusesIsReported() throws Exception {
    final DeploymentMBean deployment = (DeploymentMBean) proxy(DeploymentMBean.class, null);
    final DeploymentException refused = new DeploymentException("refused");
    DeploymentHandler handler = new DeploymentHandler() {
      public void addDeployment(DeploymentMBean bean) throws DeploymentException {
        throw refused;
      }
      public void removeDeployment(DeploymentMBean bean) throws UndeploymentException {
      }
    };
    Server target = new Server("Server");
    target.server = (ServerMBean) proxy(ServerMBean.class, new DeploymentMBean[] { deployment });
    DeploymentHandlerHome.addDeploymentHandler(handler);
    try {
      target.updateDeployments();
      fail("the refused deployment was not reported");
    } catch (DistributedManagementException e) {
      assertEquals(1, e.getExceptions().size());
      assertEquals(refused, e.getExceptions().get(0));
    } finally {
      DeploymentHandlerHome.removeDeploymentHandler(handler);
    }
  }

  @Test
  public void aDeploymentThatAHandlerFailsToRemoveIsReportedAndStaysDeployed() throws Exception {
    DeploymentMBean deployment = (DeploymentMBean) proxy(DeploymentMBean.class, null);
    final UndeploymentException failed = new UndeploymentException("failed");
    DeploymentHandler handler = new DeploymentHandler() {
      public void addDeployment(DeploymentMBean bean) throws DeploymentException {
      }
      public void removeDeployment(DeploymentMBean bean) throws UndeploymentException {
        throw failed;
      }
    };
    Server target = new Server("Server");
    target.server = (ServerMBean) proxy(ServerMBean.class, new DeploymentMBean[0]);
    target.deployedDeployments.add(deployment);
    DeploymentHandlerHome.addDeploymentHandler(handler);
    try {
      target.updateDeployments();
      fail("the failed removal was not reported");
    } catch (DistributedManagementException e) {
      assertEquals(failed, e.getExceptions().get(0));
      assertTrue(target.deployedDeployments.contains(deployment));
    } finally {
      DeploymentHandlerHome.removeDeploymentHandler(handler);
    }
  }

  /** An MBean whose getDeployments answers the given deployments and whose other getters null. */
  private static Object proxy(Class type, final DeploymentMBean[] deployments) {
    return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new InvocationHandler() {
      public Object invoke(Object p, Method m, Object[] args) {
        if (m.getName().equals("getDeployments")) return deployments;
        if (m.getName().equals("hashCode")) return Integer.valueOf(System.identityHashCode(p));
        if (m.getName().equals("equals")) return Boolean.valueOf(p == args[0]);
        if (m.getName().equals("getName")) return "sample";
        return null;
      }
    });
  }
}
