package weblogic.management.mbeans.custom;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.descriptors.WebDescriptorMBean;
import weblogic.management.internal.BootStrap;
import weblogic.servlet.internal.dd.DescriptorLoader;
import weblogic.servlet.internal.dd.TopDescriptor;

/**
 * A web application component of an application, with its deployment descriptors.
 */
public final class WebAppComponent extends Component {

    private transient TopDescriptor descriptor;

    public WebAppComponent(String type) {
        super(type);
    }

    /**
     * web.xml and weblogic.xml of the component, read on first use from its directory (the
     * application's path and the component's URI) and registered, with that directory as the
     * place they are saved to. Errors are only printed, so the result may be null.
     */
    public WebDescriptorMBean findOrCreateWebDescriptor() {
        if (descriptor == null) {
            try {
                ApplicationMBean app = (ApplicationMBean) getParent();
                File dir = new File(BootStrap.apply(app.getPath()), (String) valuesGet("URI"));
                TopDescriptor top = new DescriptorLoader(dir).getTop();
                top.setName(getName());
                top.register();
                top.usePersistenceDestination(dir.getPath());
                descriptor = top;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return descriptor;
    }

    /**
     * Copies file, relative to the folder from (an upload), over the same file of the component's
     * folder, where the web container serves it from; returns the refreshed file's path.
     */
    public String refresh(String file, String from) throws Exception {
        ApplicationMBean app = (ApplicationMBean) getParent();
        File to = new File(new File(BootStrap.apply(app.getPath()), (String) valuesGet("URI")), file);
        if (from != null) {
            to.getParentFile().mkdirs();
            Files.copy(new File(from, file).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return to.getPath();
    }
}
