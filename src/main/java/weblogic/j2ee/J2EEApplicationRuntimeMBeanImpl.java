package weblogic.j2ee;

import weblogic.management.ManagementException;
import weblogic.management.runtime.ApplicationRuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;

/**
 * The runtime MBean of an application deployed on this server, registered under the name
 * server_application while its container (or, in the older deployment, its Application) lives.
 */
public final class J2EEApplicationRuntimeMBeanImpl extends RuntimeMBeanDelegate
    implements ApplicationRuntimeMBean {

    private final String applicationName;

    public J2EEApplicationRuntimeMBeanImpl(String name, J2EEApplicationContainer container)
        throws ManagementException {
        super(name);
        this.applicationName = container.getName();
    }

    public J2EEApplicationRuntimeMBeanImpl(String name, Application application)
        throws ManagementException {
        super(name);
        this.applicationName = application.getName();
    }

    public String getApplicationName() {
        return applicationName;
    }
}
