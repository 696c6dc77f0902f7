/*
 * Runner that, when run, has its web service preload its resources while acting as the kernel
 * identity for both subjects passed to runAs.
 */
package weblogic.t3.srvr;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.List;

import weblogic.common.internal.LogOutputStream;
import weblogic.management.configuration.ServerMBean;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.servlet.internal.WebService;

/**
 * This class preloads the web service resources as the kernel identity
 *
 */
class ServletInitRunner extends ClassRunner {

    private List webapps;
    private WebService webservice;
    private static final AuthenticatedSubject kernelId = (AuthenticatedSubject) AccessController.doPrivileged(
        PrivilegedActions.getKernelIdentityAction());
        
    /**
     * Assigns no web service; the three-argument constructor is the one that sets the service run
     * preloads.
     */
    public ServletInitRunner(ServerMBean sMBean) {
        super(sMBean);

    }
    
    public ServletInitRunner(ServerMBean sMBean, LogOutputStream log, WebService webservice) {
        this(sMBean);
        this.webservice = webservice;
    }

    public void run() {
        SecurityServiceManager.runAs(kernelId, kernelId, new PrivilegedAction() {
            public Object run() {
                webservice.preloadResources();
                return null;
            }
        });
    }
}
