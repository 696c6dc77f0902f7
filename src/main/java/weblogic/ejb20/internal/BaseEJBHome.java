package weblogic.ejb20.internal;

import javax.ejb.EJBHome;

import weblogic.security.service.EJBResource;

/**
 * Base of the remote homes of the beans of a deployed EJB module: it knows the bean it is the
 * home of (application, module and ejb-name), which the contexts of its beans check roles for.
 * The EJBHome methods are written by the generated home of each bean.
 */
public abstract class BaseEJBHome implements EJBHome {
    private final String appRealmName;
    private final EJBResource resource;

    /** appRealmName: the security realm of the application; the bean: application, module, ejb-name. */
    protected BaseEJBHome(String appRealmName, String application, String module, String ejbName) {
        this.appRealmName = appRealmName;
        resource = SecurityHelper.createEJBResource(application, module, ejbName, null);
    }

    /** The caller is in the role, as the application's realm maps the bean's roles. */
    boolean isCallerInRole(String roleName) {
        return new SecurityHelper(appRealmName).isCallerInRole(resource, roleName);
    }
}
