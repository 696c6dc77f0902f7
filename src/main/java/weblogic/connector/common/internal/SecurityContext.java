package weblogic.connector.common.internal;

import java.security.AccessController;

import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.ManagedConnectionFactory;
import javax.security.auth.Subject;

import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.AuthorizationManager;
import weblogic.security.service.EISResource;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityService;
import weblogic.security.service.SecurityServiceManager;

/**
 * The security context of a connection request to a resource adapter: the calling user, and what
 * the adapter gets to sign on to its EIS. With the application's connection request info
 * (component-managed sign-on) the adapter gets that info and no subject; without it the adapter
 * signs on with the defaults of its own configuration.
 */
public final class SecurityContext {

  private static final AuthenticatedSubject kernelId = (AuthenticatedSubject)
    AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());

  private final EISResource eisRes;
  private final String jndiName;
  private final String poolName;
  private final ConnectionRequestInfo clientInfo;
  private final AuthenticatedSubject caller;

  public SecurityContext(EISResource eisRes, String jndiName, String poolName,
                         ManagedConnectionFactory mcf, ConnectionRequestInfo clientInfo) {
    this.eisRes = eisRes;
    this.jndiName = jndiName;
    this.poolName = poolName;
    this.clientInfo = clientInfo;
    this.caller = SecurityServiceManager.getCurrentSubject(kernelId);
  }

  public SecurityContext(EISResource eisRes, String jndiName, String poolName,
                         ManagedConnectionFactory mcf) {
    this(eisRes, jndiName, poolName, mcf, null);
  }

  /** The resource that stands for the adapter of a connector component in the security realm. */
  public static EISResource getEISResource(ConnectorComponentMBean crb) {
    String application = crb.getApplication() == null ? null : crb.getApplication().getName();
    return new EISResource(application, crb.getName(), crb.getEisType());
  }

  /** The subject for the adapter's sign-on; null lets the adapter use its configured defaults. */
  public Subject getSubject() {
    return null;
  }

  public ConnectionRequestInfo getClientInfo() {
    return clientInfo;
  }

  /** Whether the calling user may use the adapter, by the realm's authorization service. */
  public boolean isAccessAllowed() {
    AuthorizationManager am = (AuthorizationManager) SecurityServiceManager.getSecurityService(
      kernelId, "weblogicDEFAULT", SecurityService.ServiceType.AUTHORIZE);
    return am == null || am.isAccessAllowed(caller, eisRes, null);
  }

  public String toString() {
    return "SecurityContext(" + poolName + ", " + jndiName + ", " + caller + ")";
  }
}
