package weblogic.ejb20.dd.xml;

import java.io.IOException;
import weblogic.ejb20.deployer.EJBDescriptorMBeanUtils;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.utils.jars.VirtualJarFile;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;

/**
 * The descriptors of an EJB jar, read as EJBDescriptorMBeanUtils reads them.
 */
public final class DDUtils {

    private DDUtils() {
    }

    public static EJBDescriptorMBean createDescriptorFromJarFile(VirtualJarFile jar)
        throws IOException, XMLParsingException, XMLProcessingException {
        return EJBDescriptorMBeanUtils.createDescriptorFromJarFile(jar);
    }
}
