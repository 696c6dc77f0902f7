package weblogic.ejb20.internal;

import javax.ejb.EJBLocalHome;

import weblogic.security.service.EJBResource;

/**
 * Base of the local homes of the beans of a deployed EJB module (see BaseEJBHome); the
 * EJBLocalHome methods are written by the generated local home of each bean.
 */
public abstract class BaseEJBLocalHome implements EJBLocalHome {
    private final String appRealmName;
    private final EJBResource resource;

    /** appRealmName: the security realm of the application; the bean: application, module, ejb-name. */
    protected BaseEJBLocalHome(String appRealmName, String application, String module, String ejbName) {
        this.appRealmName = appRealmName;
        resource = SecurityHelper.createEJBResource(application, module, ejbName, null);
    }

    /** The caller is in the role, as the application's realm maps the bean's roles. */
    boolean isCallerInRole(String roleName) {
        return new SecurityHelper(appRealmName).isCallerInRole(resource, roleName);
    }
}
