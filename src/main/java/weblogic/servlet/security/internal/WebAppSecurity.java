package weblogic.servlet.security.internal;

import java.io.IOException;
import java.security.AccessController;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.webapp.LoginConfigMBean;
import weblogic.management.descriptors.webapp.SecurityConstraintMBean;
import weblogic.management.descriptors.webapp.SecurityRoleMBean;
import weblogic.management.descriptors.webapp.WebResourceCollectionMBean;
import weblogic.management.descriptors.webappext.SecurityRoleAssignmentMBean;
import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.AuthorizationManager;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.ResourceBase;
import weblogic.security.service.RoleCreationException;
import weblogic.security.service.RoleManager;
import weblogic.security.service.RoleRemovalException;
import weblogic.security.service.SecurityService;
import weblogic.security.service.SecurityServiceManager;
import weblogic.security.service.URLResource;
import weblogic.security.service.WebResource;
import weblogic.servlet.HTTPLogger;
import weblogic.servlet.internal.RequestDispatcherImpl;
import weblogic.servlet.internal.ServletRequestImpl;
import weblogic.servlet.internal.ServletStubImpl;
import weblogic.servlet.internal.WebAppServletContext;
import weblogic.servlet.internal.dd.SecurityConstraint;
import weblogic.servlet.utils.URLMatchMap;

/**
 * this class maintains role, authmethod and constraints information(security setting)
 * needed for a webapplication.
 *
 */
public final class WebAppSecurity {

  // ///////////////Begin Attributes ////////////////////
  private WebAppServletContext context;
  private String[] roles = null;
  private HashMap roleMapping = null;

  private String loginPage = null;
  private String errorPage = null;
  private String authMethod = null;
  private String authFilter;
  /**
   * isWin32 is assigned in the static initializer, which runs when the class loads and before any
   * instance exists, so this initializer sees the final value. On Windows, extension matching
   * stays case-insensitive for good.
   */
  private boolean extnCaseInsensitive = isWin32;
  private RequestDispatcherImpl authFilterRD;

  private URLMatchMap constraintsMap = null;
  private AuthorizationManager authManager = null;
  private RoleManager roleManager = null;
  private final boolean debug = false;

  private final boolean useWebResource;
  private final boolean fullSecurityDelegationRequired;

  private static AuthenticatedSubject kernelId = null;
  private static boolean isWin32 = false;
  static {
    String osName = System.getProperty("os.name");
    if (osName != null && osName.toLowerCase().indexOf("windows") >= 0) {
      isWin32 = true;
    }
  }

  public WebAppSecurity(WebAppServletContext ctx) {
    this.context = ctx;
    String realmName = ctx.getSecurityRealmName();
    authManager = (AuthorizationManager) SecurityServiceManager.getSecurityService(getKernelID(), realmName, SecurityService.ServiceType.AUTHORIZE);
    roleManager = (RoleManager) SecurityServiceManager.getSecurityService(getKernelID(), realmName, SecurityService.ServiceType.ROLE);

    // The deprecated WebResource model never uses full delegation. Only URLResource realms ask the
    // realm whether every decision must go to the authorization provider.
    useWebResource = SecurityServiceManager.usingDeprecatedWebResource(realmName);
    if (useWebResource) {
      fullSecurityDelegationRequired = false;
    } else {
      fullSecurityDelegationRequired = SecurityServiceManager.isFullAuthorizationDelegationRequired(realmName);
    }
  }

  /**
   * Checks the transport guarantee against the connection on which the request
   * was received.
   *
   * @param rc Resource constraint for the resource the user is trying to access.
   * @param pReq the raw request associated with the resource
   * @return <code>true</code> if the transport is satisfied, <code>false</code> otherwise
   */
  public boolean checkTransport( ResourceConstraint rc, HttpServletRequest pReq ) {
    // With no constraint, any connection is accepted.
    if( rc == null ) return true;
    int transport = rc.getTransportGuarantee();
    // Every non-zero guarantee is treated alike: any of them is met only by a secure connection.
    if( transport == 0 ) {
      // NONE
      return true;
    }
    if( pReq.isSecure() ) {
      // confidential, connection is secure
      return true;
    }
    // Connection is NOT secure
    return false;
  }


  private void deployRoles() {
    if (roles == null || roles.length < 1) return;

    ResourceBase resource = null;
    if (useWebResource) {
      resource = new WebResource(context.getApplicationName(), context.getURI(), null, null, null);
    } else {
      resource = new URLResource(context.getApplicationName(), context.getContextPath(), "/*", null, null);
    }
    for (int i = 0; i < roles.length; i++) {
      String[] princ = null;
      if (roleMapping != null)
        princ = (String[]) roleMapping.get(roles[i]);
      // unmapped roles are deployed with the role name as principal
      if (princ == null || princ.length <= 0) {
        princ = new String[1];
        princ[0] = roles[i];
        try {
          roleManager.deployRole(resource, roles[i], princ);
        } catch (RoleCreationException re) {
          HTTPLogger.logCouldNotDeployRole(roles[i], context.getURI(), context.getApplicationName(), re);
        }
      } else if (princ.length != 1 || (princ[0] != null && princ[0].length() >= 1)) {
        // a single null or empty principal marks a global role, which is not deployed here
        try {
          roleManager.deployRole(resource, roles[i], princ);
        } catch (RoleCreationException re) {
          HTTPLogger.logCouldNotDeployRole(roles[i], context.getURI(), context.getApplicationName(), re);
        }
      }
    }
  }


  public String getAuthFilter() {
    return this.authFilter;
  }

  public RequestDispatcherImpl getAuthFilterRD() {
    return this.authFilterRD;
  }

  public String getAuthMethod() {
    return this.authMethod;
  }

  /**
   * Retrieves resource constraints for a given HttpServletRequest based on servlet path.
   *
   * The servlet path starts with a "/" and includes everything up to, but not including,
   * the next "/".
   *
   * @param req the HttpServletRequest that has been received by the web container.
   * @return Returns the ResourceConstraint associated with the specified <code>HttpServletRequest</code>
   *         based on the servlet path.
   */
  public ResourceConstraint getConstraint( HttpServletRequest req ) {
    if(constraintsMap==null) {
      return null;
    }

    String path = null;

    // first see if we have delegated from a request dispatcher and have this attribute...
    String resourcePath = (String) req.getAttribute( "webflow_resource" );
    // A webflow_resource attribute set before a dispatcher forward takes precedence. The forwarded
    // resource is then checked instead of the original URI. The context path is stripped only when
    // it is actually a prefix.
    if (resourcePath != null) {
      // check to see if the path starts with the context path from the request & strip it if necessary
      path = resourcePath;
      String contextPath = ServletRequestImpl.getUnescapedContextPath(req);
      if (path.startsWith(contextPath)) {
        path = path.substring(contextPath.length());
      }
    } else if (req instanceof ServletRequestImpl) {
      path = ((ServletRequestImpl) req).getRelativeUri();
    } else {
      // figure out the servelt path relative to the context
      // path and normalize it.
      // jsr 154 says request uri and context path should
      // be unescaped.
      path = ServletRequestImpl.getUnescapedURI(req);
      String contextPath = ServletRequestImpl.getUnescapedContextPath(req);
      if (path.startsWith(contextPath))
        path = path.substring(contextPath.length());
    }
    String method = req.getMethod();

    ResourceConstraint resCons = (ResourceConstraint) constraintsMap.get(path);
    if (resCons == null) return null;

    boolean returnthis = false;
    String[] methods = resCons.getHttpMethods();
    // An empty or missing method list means the constraint covers every HTTP method. Otherwise the
    // request method must match a listed name exactly, and the comparison is case-sensitive.
    if (methods == null || methods.length < 1) {
      returnthis = true;
    } else {
      for (int i = 0; i < methods.length; i++) {
        if (method.equals(methods[i])) {
          returnthis = true;
          break;
        }
      }
    }

    return (returnthis) ? resCons : null;
  }

  WebAppServletContext getContext() {
    return context;
  }

  String getContextLog() {
    return context.getLogContext();
  }

  String getContextName() {
    // Without a context name, the fixed label "Default WebApplication" is returned.
    return (context.getName() != null) ? context.getName() :
            "Default WebApplication";
  }

  private static String getContextURL(HttpServletRequest req) {
    String contextURI;

    int port = req.getServerPort();
    if (port == 80 || port == 443) {
      contextURI =
              req.getScheme() + "://" + req.getServerName() +
                      ServletRequestImpl.getUnescapedContextPath(req);
    } else {
      contextURI =
              req.getScheme() + "://" + req.getServerName() + ":" +
                      req.getServerPort() + ServletRequestImpl.getUnescapedContextPath(req);
    }
    return contextURI;
  }

  public String getErrorPage() {
    return this.errorPage;
  }

  private static AuthenticatedSubject getKernelID() {
    // The kernel identity is fetched once through a privileged action and kept for all instances.
    if (kernelId == null) {
      kernelId = (AuthenticatedSubject) AccessController.doPrivileged(
              PrivilegedActions.getKernelIdentityAction());
    }
    return kernelId;
  }

  /**
   * Get login page to display to the user if the
   * authentication method for this web app is FORM.
   */
  public String getLoginPage() {
    return this.loginPage;
  }

  /**
   * Get the principle (s) mapped to this role. In case
   * of multiple principals, only the first is returned.
   */
  public String getPrincipal(String roleName) {
    if (roleMapping == null) return null;
    // Only the first mapped principal is returned. A global role yields null, because its array
    // holds null.
    String pr[] = (String[]) roleMapping.get(roleName);
    if (pr == null || pr.length < 1) return null;
    return pr[0];
  }

  /**
   * After a user has been authenticated, this method checks to
   * see if they have permission.
   */
  public boolean hasPermission(ServletRequestImpl req,
                               AuthenticatedSubject SubjectID,
                               ResourceConstraint resourceConstraint) {

    // Check for weblogic delegation flags when delegation is required to the weblogic impl.
    // If the "authenticated" keyword is there and there is no subject then bail.
    if (!fullSecurityDelegationRequired) {
      // With no constraint access is allowed.
      if (resourceConstraint == null) {
        return true;
      }

      // If the constraint is completely restricted out of the box then we can return false.
      if (resourceConstraint.isCompletelyRestricted()) {
        return false;
      }

      // If the constraint is completely unchecked then allow it.
      int completelyUnchecked = resourceConstraint.isCompletelyUnrestricted();
      // 1 lets anyone through. 2 lets through any non-null subject, whatever its roles.
      if (completelyUnchecked == 1) {
        return true;
      } else if (completelyUnchecked == 2) {
        if (SubjectID == null) {
          return false;
        } else {
          return true;
        }
      }

      // Any legit resource/roles would require a subject here
      if (SubjectID == null) {
        return false;
      }
    } else {
      // special case of a subject being required becuase
      // of authenticated keyword.
      if (resourceConstraint != null) {
        int completelyUnchecked = resourceConstraint.isCompletelyUnrestricted();
        // Even under full delegation, a constraint that accepts any non-null subject still rejects
        // a request with no subject before the provider is asked.
        if (completelyUnchecked == 2 && SubjectID == null) {
          return false;
        }
      }
    }

    // At this point any anon access has been validated and we should have a SubjectID - either anon subject or real subject
    if (SubjectID == null) {
      // The authorization manager always receives a subject. Anonymous requests that got this far
      // are evaluated as the anonymous subject.
      SubjectID = SubjectUtils.getAnonymousSubject();
    }

    ResourceBase resource = null;
    if (useWebResource) {
      // Without a constraint, the unescaped request URI serves as the resource id.
      String systemResourceId = (resourceConstraint == null) ? req.getUnescapedURI() : resourceConstraint.getResourceId();
      resource = new WebResource(context.getApplicationName(), context.getURI(), systemResourceId, req.getMethod(), null);
    } else {

      // check for webflow resource ID on request dispatcher forward - if not set, use the path within context
      String uri = (String)req.getAttribute("webflow_resource");
      if (uri == null) {
        uri = req.getRelativeUri();
      }
      resource = new URLResource(context.getApplicationName(), context.getContextPath(), uri, req.getMethod(), null);
    }

    // If we made it this far the authorization manager makes the decision
    if (authManager.isAccessAllowed(SubjectID, resource, req.getSecurityContextHandler())) {
      return true;
    } else {
      return false;
    }
  }

  boolean isExtensionCaseInsensitive() {
    // Off Windows, the context setting is read again on every call, so later changes to it are
    // picked up.
    if (!isWin32)
      extnCaseInsensitive = context.isExtensionCaseInsensitive();
    return extnCaseInsensitive;
  }

  boolean isFullSecurityDelegationRequired() {
    return this.fullSecurityDelegationRequired;
  }

  /**
   * check whether the subject is in the role specified.
   */
  public boolean isSubjectInRole(AuthenticatedSubject SubjectID, String role, WebAppContextHandler handler) {
    ResourceBase resource = null;
    if (useWebResource) {
      resource = new WebResource(context.getApplicationName(), context.getURI(), null, null, null);
    } else {
      resource = new URLResource(context.getApplicationName(), context.getContextPath(), "/*", null, null);
    }
    Map roles = roleManager.getRoles(SubjectID, resource, handler);
    if (roles == null) return false;
    return SecurityServiceManager.isUserInRole(SubjectID, role, roles);
  }

  /**
   * Send Error page to user requesting a resource that the user does not have
   * permission(SC_FORBIDDEN) to.
   */
  public void sendErrorPage(HttpServletRequest req,
                            HttpServletResponse res) throws IOException, ServletException {
    // The 403 status is set before either branch, so a forwarded error page is served with it.
    res.setStatus(HttpServletResponse.SC_FORBIDDEN);
    ((ServletRequestImpl) req).setRedirected(true);

    // A committed response can no longer be forwarded, so the client is redirected to the absolute
    // error page URL instead.
    if (res.isCommitted()) {
      ((ServletRequestImpl) req).setRedirected(true);
      res.sendRedirect(res.encodeURL(getContextURL(req) +
              this.errorPage));
    } else {
      // A dispatcher path must begin with "/". The normalized value is stored back, so the prefix
      // is added only once.
      if (errorPage.startsWith("/") == false) {
        errorPage = "/" + errorPage;
      }
      req.getRequestDispatcher(errorPage).forward(req, res);
    }
  }

  /**
   * Send user to login page in case authentication method is FORM
   * and user did not login.
   */
  public void sendLoginPage(HttpServletRequest req,
                            HttpServletResponse res) throws IOException, ServletException {
    ((ServletRequestImpl) req).setRedirected(true);
    // loginPage is appended verbatim to the unescaped context path. For example, "/shop" plus
    // "/login.jsp" gives "/shop/login.jsp".
    res.sendRedirect(res.encodeURL(ServletRequestImpl.getUnescapedContextPath(req) +
            loginPage));
  }

  public void setAuthFilter(String filterName) {
    this.authFilter = filterName;
    try {
      // If the stub cannot be created, the name is still stored but the dispatcher stays null.
      this.authFilterRD = new RequestDispatcherImpl(
              new ServletStubImpl(filterName, filterName, context),
              context, false);
    } catch (ManagementException me) {
      me.printStackTrace();
      authFilterRD = null;
    }
  }


  public void setConstraints(SecurityConstraintMBean[] desc) {
    // deploy roles as super set role, the weblogic.xml will give it
    // proper identity and constraints will then verify function
    // permission within this role.
    deployRoles();

    if (desc == null || desc.length < 1) return;

    for (int i = 0; i < desc.length; i++) {
      SecurityConstraint cons = new SecurityConstraint(desc[i]);
      WebResourceCollectionMBean[] webResColl = cons.getWebResourceCollection();
      if (webResColl == null) continue;

      for (int j = 0; j < webResColl.length; j++) {
        WebResourceCollectionMBean wrcmb = webResColl[j];
        ResourceConstraint rcon = null;
        // With WebResource, one constraint object is shared by every URL pattern of the
        // collection. With URLResource, a separate one is built per pattern below, because the
        // pattern itself is passed in.
        if (useWebResource) {
          rcon = new ResourceConstraint(authManager, wrcmb,
                  cons.getAuthConstraint(), cons.getTransportGuarantee(), null, context,
                  true, false);
        }
        String[] uris = wrcmb.getUrlPatterns();
        for (int k = 0; uris != null && k < uris.length; k++) {
          // The map is created only when at least one URL pattern exists. While it is null,
          // getConstraint returns null for every request.
          if (constraintsMap == null) {
            constraintsMap = new URLMatchMap(null, isExtensionCaseInsensitive());
          }
          if (!useWebResource) {
            rcon = new ResourceConstraint(authManager, wrcmb,
                    cons.getAuthConstraint(), cons.getTransportGuarantee(), uris[k], context,
                    false, fullSecurityDelegationRequired);
          }
          constraintsMap.put(uris[k], rcon);
        }
      }
    }
  }

  public void setLoginConfig(LoginConfigMBean desc) {
    this.loginPage = desc.getLoginPage();
    this.errorPage = desc.getErrorPage();
    this.authMethod = desc.getAuthMethod();
  }

  public void setRoleMapping(SecurityRoleAssignmentMBean[] roleAssgnts) {
    if (roleAssgnts == null)
      return; // that's that
    for (int i = 0; i < roleAssgnts.length; i++) {
      // create the mapping on first use
      if (roleMapping == null)
        roleMapping = new HashMap();
      SecurityRoleMBean role = roleAssgnts[i].getRole();
      if (role == null) continue; // shouldn't happen!
      // Check to see if the global role is the target of the role mapping
      if (roleAssgnts[i].isGlobalRole()) {
        String princ[] = new String[1];
        princ[0] = null;
        // pass the princ as null, to deploy role to treat this role as
        // corresponding to an ignore identity
        roleMapping.put(role.getRoleName(), princ);
        continue;
      }
      String principals[] = roleAssgnts[i].getPrincipalNames();
      // A role with no principals is left out of the map, so deployRoles falls back to the role
      // name as principal.
      if (principals == null || principals.length < 1)
        continue;
      roleMapping.put(role.getRoleName(), roleAssgnts[i].getPrincipalNames());
    }
  }

  public void setRoles(SecurityRoleMBean[] roles) {
    if (roles != null) {
      // A null array becomes an empty one, so deployRoles and unregister have nothing to do.
      this.roles = new String[roles.length];
      for (int i = 0; i < roles.length; i++) {
        this.roles[i] = roles[i].getRoleName();
      }
    } else {
      this.roles = new String[0];
    }
  }

  public void unregister() {
    // unregister security constraints
    ResourceBase resource = null;

    if (constraintsMap != null) {
      Object[] vals = constraintsMap.values();
      for (int i = 0; (vals != null && i < vals.length); i++) {
        ResourceConstraint cons = (ResourceConstraint) vals[i];
        String[] httpMethods = cons.getHttpMethods();
        // Policies are undeployed under the same keys the constraints cover. A constraint with no
        // methods gives one resource with no method. Otherwise there is one resource per listed
        // method.
        if (httpMethods == null || httpMethods.length < 1) {
          if (useWebResource) {
            resource = new WebResource(context.getApplicationName(), context.getURI(),
                    cons.getResourceId(), null, null);
          } else {
            resource = new URLResource(context.getApplicationName(), context.getContextPath(),
                    cons.getResourceId(), null, null);
          }
          try {
            authManager.undeployPolicy(resource);
          } catch (Exception e) {
            HTTPLogger.logFailedToUndeploySecurityPolicy(resource.toString(), e);
          }
        } else {
          for (int j = 0; j < httpMethods.length; j++) {
            if (useWebResource) {
              resource = new WebResource(context.getApplicationName(), context.getURI(),
                      cons.getResourceId(), httpMethods[j], null);
            } else {
              resource = new URLResource(context.getApplicationName(), context.getContextPath(),
                      cons.getResourceId(), httpMethods[j], null);
            }
            try {
              authManager.undeployPolicy(resource);
            } catch (Exception e) {
              HTTPLogger.logFailedToUndeploySecurityPolicy(resource.toString(), e);
            }
          }
        }
      }
    }

    // unregister roles
    if (useWebResource) {
      resource = new WebResource(context.getApplicationName(), context.getURI(), null, null, null);
    } else {
      resource = new URLResource(context.getApplicationName(), context.getContextPath(), "/*", null, null);
    }
    // Every declared role is undeployed, including global roles that deployRoles skipped. A
    // removal failure is logged without stopping the loop.
    for (int i = 0; roles != null && i < roles.length; i++) {
      try {
        roleManager.undeployRole(resource, roles[i]);
      } catch (RoleRemovalException re) {
        HTTPLogger.logFailedToUndeploySecurityRole(resource.toString(), re);
      }
    }
  }

}
