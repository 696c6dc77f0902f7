package weblogic.j2ee.dd.xml;

import weblogic.j2ee.descriptors.ApplicationDescriptorMBeanImpl;
import weblogic.management.descriptors.ApplicationDescriptorMBean;
import weblogic.utils.jars.VirtualJarFile;

/**
 * Reads both descriptors of an application archive, application.xml and
 * weblogic-application.xml, into one application descriptor.
 */
public final class DDUtils {
  private DDUtils() {
  }

  /**
   * The descriptors of the archive. One that the archive lacks stays unset; one that cannot be
   * read is an IllegalArgumentException naming the archive.
   */
  public static ApplicationDescriptorMBean loadDeploymentDescriptor(VirtualJarFile jar) {
    ApplicationDescriptorMBean app = new ApplicationDescriptorMBeanImpl();
    try {
      app.setJ2EEApplicationDescriptor(J2EEUtils.loadDeploymentDescriptor(jar));
      WADDUtils.loadApplicationDescriptor(jar, app);
    } catch (Exception e) {
      IllegalArgumentException x = new IllegalArgumentException("Could not read the descriptors of "
                                                                 + jar.getName() + ": " + e.getMessage());
      x.initCause(e);
      throw x;
    }
    return app;
  }
}
