package weblogic.management.mbeans.custom;

import java.io.File;

import weblogic.connector.descriptor.ConnectorDescriptorMBeanImpl;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.descriptors.connector.ConnectorDescriptorMBean;
import weblogic.management.internal.BootStrap;
import weblogic.utils.jars.VirtualJarFile;

/**
 * A resource adapter (.rar) component of an application.
 */
public final class ConnectorComponent extends Component {

    private transient ConnectorDescriptorMBean descriptor;

    public ConnectorComponent(String type) {
        super(type);
    }

    /**
     * ra.xml and weblogic-ra.xml of the component, read on first use from the archive or
     * directory that the application's path and the component's URI name, and registered, with
     * that archive or directory as the place they are saved to. Errors are only printed, so the
     * result may be null.
     */
    public ConnectorDescriptorMBean findOrCreateConnectorDescriptor() {
        if (descriptor == null) {
            try {
                ApplicationMBean app = (ApplicationMBean) getParent();
                File rar = new File(BootStrap.apply(app.getPath()), (String) valuesGet("URI"));
                ConnectorDescriptorMBean d = ConnectorDescriptorMBeanImpl.getConnectorDescriptorMBean(new VirtualJarFile(rar));
                d.setName(getName());
                d.register();
                d.usePersistenceDestination(rar.getPath());
                descriptor = d;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return descriptor;
    }
}
