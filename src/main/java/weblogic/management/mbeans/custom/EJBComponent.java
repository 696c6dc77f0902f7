package weblogic.management.mbeans.custom;

import java.io.File;

import weblogic.ejb20.deployer.EJBDescriptorMBeanUtils;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.internal.BootStrap;
import weblogic.utils.jars.VirtualJarFile;

/**
 * An EJB component of an application, with its deployment descriptors.
 */
public final class EJBComponent extends Component {

    private transient EJBDescriptorMBean descriptor;

    public EJBComponent(String type) {
        super(type);
    }

    /**
     * The descriptors of the component's jar (ejb-jar.xml, weblogic-ejb-jar.xml and the CMP ones),
     * read on first use from the jar or directory that the application's path and the component's
     * URI name, and registered, with that jar or directory as the place they are saved to. Errors
     * are only printed, so the result may be null.
     */
    public EJBDescriptorMBean findOrCreateEJBDescriptor() {
        if (descriptor == null) {
            try {
                ApplicationMBean app = (ApplicationMBean) getParent();
                File jar = new File(BootStrap.apply(app.getPath()), (String) valuesGet("URI"));
                EJBDescriptorMBean d = EJBDescriptorMBeanUtils.createDescriptorFromJarFile(new VirtualJarFile(jar));
                d.setName(getName());
                d.register();
                d.usePersistenceDestination(jar.getPath());
                descriptor = d;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return descriptor;
    }
}
