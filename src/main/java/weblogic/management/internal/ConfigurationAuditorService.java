package weblogic.management.internal;

import weblogic.management.Admin;
import weblogic.management.configuration.DomainMBean;
import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * Turns the auditing of configuration changes on the admin server on or off as the domain's
 * AdministrationMBeanAuditingEnabled says (Admin sets it from the
 * weblogic.AdministrationMBeanAuditingEnabled property at start); a managed server changes no
 * configuration of its own and audits nothing. Auditing stops when the server shuts down.
 */
public final class ConfigurationAuditorService implements ServerLifeCycle {

  public ConfigurationAuditorService() {
  }

  public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
    DomainMBean domain = Admin.getInstance().getDomain();
    ConfigurationAuditor.getInstance().setEnabled(
      Admin.isAdminServer() && domain != null && domain.isAdministrationMBeanAuditingEnabled());
  }

  public void resume() throws ServerLifecycleException {
    // auditing runs from initialize on, also while the server is suspended
  }

  public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
    callback.suspendSuccessfullyCompleted(this);
  }

  public void forceSuspend() throws ServerLifecycleException {
    // auditing runs from initialize on, also while the server is suspended
  }

  public void shutdown() throws ServerLifecycleException {
    ConfigurationAuditor.getInstance().setEnabled(false);
  }
}
