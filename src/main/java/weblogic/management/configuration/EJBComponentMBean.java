/*
 * Declares the management interface for an EJB component. On top of ComponentMBean and
 * EJBContainerMBean it exposes the EJB descriptor, per-server runtime beans, the EJB names and
 * method lookup, and lists of excluded and unchecked EJBResource entries with add, query and
 * presence checks.
 */
package weblogic.management.configuration;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.runtime.EJBComponentRuntimeMBean;
import weblogic.security.service.EJBResource;

public interface EJBComponentMBean
    extends ComponentMBean, EJBContainerMBean
{

    /**
     * A fixed serial version value published on the interface for implementers to use.
     */
    public static final long CACHING_STUB_SVUID = 6582198836693786259L;

    public abstract void addExcludedEJBResource(EJBResource resource);

    public abstract void addUncheckedEJBResource(EJBResource resource);

    public abstract EJBDescriptorMBean findOrCreateEJBDescriptor();

    public abstract EJBComponentRuntimeMBean getEJBComponentRuntime(ServerMBean server);

    public abstract EJBDescriptorMBean getEJBDescriptor();

    public abstract Set getEJBNames();

    public abstract List getExcludedEJBResources();

    /**
     * Narrows the excluded list by EJB name, method interface and method name.
     */
    public abstract List getExcludedEJBResources(String ejbName, String methodInterface, String methodName);

    /**
     * Lookup may fail with IOException or ClassNotFoundException, so callers must handle both.
     */
    public abstract Method[] getMethods(String ejbName, String interfaceName)
        throws IOException, ClassNotFoundException;

    public abstract List getUncheckedEJBResources();

    public abstract List getUncheckedEJBResources(String ejbName, String methodInterface, String methodName);

    public abstract boolean hasExcludedEJBResources();

    public abstract boolean hasUncheckedEJBResources();

    /**
     * Runtime beans are set and read per server, keyed by the ServerMBean passed in.
     */
    public abstract void setEJBComponentRuntime(ServerMBean server, EJBComponentRuntimeMBean runtime);

    public abstract void setEJBDescriptor(EJBDescriptorMBean descriptor);
}
