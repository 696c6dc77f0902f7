package weblogic.ejb20.internal;

import weblogic.security.service.EJBResource;

/**
 * What the container keeps for one method of a deployed bean: the security helper that checks its
 * calls and the resource its policy is deployed under.
 */
public class MethodDescriptor {

    private SecurityHelper securityHelper;
    private EJBResource ejbResource;

    public void setSecurityHelper(SecurityHelper helper) {
        securityHelper = helper;
    }

    public void setEJBResource(EJBResource resource) {
        ejbResource = resource;
    }
}
