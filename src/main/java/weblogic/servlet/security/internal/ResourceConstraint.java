package weblogic.servlet.security.internal;

import weblogic.management.descriptors.webapp.AuthConstraintMBean;
import weblogic.management.descriptors.webapp.SecurityRoleMBean;
import weblogic.management.descriptors.webapp.WebResourceCollectionMBean;
import weblogic.security.service.AuthorizationManager;
import weblogic.security.service.ResourceBase;
import weblogic.security.service.ResourceCreationException;
import weblogic.security.service.URLResource;
import weblogic.security.service.WebResource;
import weblogic.servlet.HTTPLogger;
import weblogic.servlet.internal.WebAppServletContext;

/**
 * The security constraint on one web resource collection (or one of its URL patterns): the HTTP
 * methods it covers, the roles allowed (its policy, deployed to the authorization manager when
 * made), and the transport guarantee (NONE, INTEGRAL, CONFIDENTIAL: 0, 1, 2).
 */
public final class ResourceConstraint {
   /** isCompletelyUnrestricted: the roles decide. */
   public static final int CHECKED = 0;
   /** isCompletelyUnrestricted: anyone may. */
   public static final int ANYONE = 1;
   /** isCompletelyUnrestricted: anyone signed in may ("*"). */
   public static final int AUTHENTICATED = 2;

   private final String[] httpMethods;
   private final String resourceId;
   private final int transportGuarantee;
   private final boolean completelyRestricted;
   private final int completelyUnrestricted;

   public ResourceConstraint(AuthorizationManager authManager, WebResourceCollectionMBean collection, AuthConstraintMBean auth, String transportGuarantee, String urlPattern, WebAppServletContext context, boolean useWebResource, boolean fullDelegation) {
      this.httpMethods = collection.getHttpMethods();
      this.resourceId = useWebResource ? collection.getResourceName() : urlPattern;
      this.transportGuarantee = "CONFIDENTIAL".equalsIgnoreCase(transportGuarantee) ? 2 : "INTEGRAL".equalsIgnoreCase(transportGuarantee) ? 1 : 0;
      SecurityRoleMBean[] roles = auth == null ? null : auth.getRoles();
      String[] names = new String[roles == null ? 0 : roles.length];
      boolean star = false;
      for(int i = 0; i < names.length; i++) {
         names[i] = roles[i].getRoleName();
         star |= "*".equals(names[i]);
      }
      // No auth-constraint: open to all; an empty one: closed to all.
      this.completelyRestricted = auth != null && names.length == 0;
      this.completelyUnrestricted = auth == null ? ANYONE : star ? AUTHENTICATED : CHECKED;
      if(authManager == null || (this.completelyUnrestricted != CHECKED && !fullDelegation)) {
         return;
      }
      int n = this.httpMethods == null || this.httpMethods.length == 0 ? 1 : this.httpMethods.length;
      for(int i = 0; i < n; i++) {
         String method = n == 1 && (this.httpMethods == null || this.httpMethods.length == 0) ? null : this.httpMethods[i];
         ResourceBase resource = useWebResource
            ? (ResourceBase)new WebResource(context.getApplicationName(), context.getURI(), this.resourceId, method, null)
            : new URLResource(context.getApplicationName(), context.getContextPath(), this.resourceId, method, null);
         try {
            authManager.deployPolicy(resource, names);
         } catch (ResourceCreationException e) {
            HTTPLogger.logCouldNotDeployPolicy(resource.toString(), e);
         }
      }
   }

   public String[] getHttpMethods() {
      return this.httpMethods;
   }

   public String getResourceId() {
      return this.resourceId;
   }

   public int getTransportGuarantee() {
      return this.transportGuarantee;
   }

   public boolean isCompletelyRestricted() {
      return this.completelyRestricted;
   }

   /** ANYONE, AUTHENTICATED, or CHECKED when the roles decide. */
   public int isCompletelyUnrestricted() {
      return this.completelyUnrestricted;
   }
}
