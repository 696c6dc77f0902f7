package weblogic.ejb20.deployer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.zip.ZipEntry;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import weblogic.ejb20.dd.xml.EjbJarLoader_EJB11;
import weblogic.management.descriptors.DescriptorValidationException;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBeanImpl;
import weblogic.utils.jars.VirtualJarFile;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;

/**
 * Reads the descriptors of an EJB jar (META-INF/ejb-jar.xml, META-INF/weblogic-ejb-jar.xml and
 * the CMP descriptors that weblogic-ejb-jar.xml names in its type-storage elements) into one
 * EJBDescriptorMBean.
 */
public final class EJBDescriptorMBeanUtils {

    public static final String EJB_JAR = "META-INF/ejb-jar.xml";
    public static final String WL_EJB_JAR = "META-INF/weblogic-ejb-jar.xml";
    public static final String CMP_JAR = "META-INF/weblogic-cmp-rdbms-jar.xml";

    private EJBDescriptorMBeanUtils() {
    }

    /** All the descriptors of the jar; ejb-jar.xml must be there, the others may be missing. */
    public static EJBDescriptorMBean createDescriptorFromJarFile(VirtualJarFile jar)
        throws IOException, XMLParsingException, XMLProcessingException {
        EJBDescriptorMBean desc = new EJBDescriptorMBeanImpl();
        desc.setJarFileName(jar.getName());
        createStdDescriptorFromJarFile(desc, jar, true);
        createWLDescriptorFromJarFile(desc, jar, false);
        // a jar without weblogic-ejb-jar.xml takes the defaults
        if (desc.getWeblogicEJBJarMBean() == null)
            desc.setWeblogicEJBJarMBean(new weblogic.management.descriptors.weblogic.WeblogicEJBJarMBeanImpl());
        createCMPDescriptorFromJarFile(desc, jar, false);
        return desc;
    }

    /** Reads ejb-jar.xml, as EJB 1.1 or 2.0 by its DOCTYPE; a missing file throws when required. */
    public static void createStdDescriptorFromJarFile(EJBDescriptorMBean desc, VirtualJarFile jar, boolean required)
        throws IOException, XMLParsingException, XMLProcessingException {
        Document doc = parse(jar, EJB_JAR, required);
        if (doc == null) return;
        String id = doc.getDoctype() == null ? null : doc.getDoctype().getPublicId();
        if (id != null && id.equals(new EjbJarLoader_EJB11(false).getDriver().getPublicId())) {
            // an EJB 1.1 descriptor goes through its own loader, which checks it as it reads
            EjbJarLoader_EJB11 loader = new EjbJarLoader_EJB11(false);
            loader.setEJBDescriptor(desc);
            InputStream in = jar.getInputStream(jar.getEntry(EJB_JAR));
            try {
                loader.process(in);
            } finally {
                in.close();
            }
            return;
        }
        weblogic.management.descriptors.ejb20.EJBJarMBeanImpl bean =
            new weblogic.management.descriptors.ejb20.EJBJarMBeanImpl();
        read(doc, bean, EJB_JAR);
        desc.setEJBJarMBean(bean);
    }

    /** Reads weblogic-ejb-jar.xml; a missing file throws when required. */
    public static void createWLDescriptorFromJarFile(EJBDescriptorMBean desc, VirtualJarFile jar, boolean required)
        throws IOException, XMLParsingException, XMLProcessingException {
        Document doc = parse(jar, WL_EJB_JAR, required);
        if (doc == null) return;
        weblogic.management.descriptors.weblogic.WeblogicEJBJarMBeanImpl bean =
            new weblogic.management.descriptors.weblogic.WeblogicEJBJarMBeanImpl();
        read(doc, bean, WL_EJB_JAR);
        desc.setWeblogicEJBJarMBean(bean);
    }

    /**
     * Reads each CMP descriptor that weblogic-ejb-jar.xml names (type-storage), or else the
     * standard one; a type-version of 5.x is a CMP 1.1 descriptor, any other CMP 2.0. A jar
     * without CMP beans has none; a named one that is missing throws when required.
     */
    public static void createCMPDescriptorFromJarFile(EJBDescriptorMBean desc, VirtualJarFile jar, boolean required)
        throws IOException, XMLParsingException, XMLProcessingException {
        Document wl = parse(jar, WL_EJB_JAR, false);
        java.util.Map paths = new java.util.LinkedHashMap();
        NodeList storages = wl == null ? null : wl.getElementsByTagName("type-storage");
        for (int i = 0; storages != null && i < storages.getLength(); i++) {
            Element storage = (Element) storages.item(i);
            String version = null;
            for (Node n = storage.getParentNode().getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element && "type-version".equals(((Element) n).getTagName()))
                    version = XMLElementMBeanDelegate.text((Element) n);
            }
            paths.put(XMLElementMBeanDelegate.text(storage), version);
        }
        if (paths.isEmpty() && jar.getEntry(CMP_JAR) != null) paths.put(CMP_JAR, null);
        for (java.util.Iterator i = paths.keySet().iterator(); i.hasNext();) {
            String path = (String) i.next();
            String version = (String) paths.get(path);
            if (desc.get11RDBMSDescriptorMap().containsKey(path) || desc.get20RDBMSDescriptorMap().containsKey(path))
                continue;
            Document doc = parse(jar, path, required);
            if (doc == null) continue;
            if (version != null && version.startsWith("5")) {
                weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBeanImpl bean =
                    new weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBeanImpl();
                read(doc, bean, path);
                ((EJBDescriptorMBeanImpl) desc).addWeblogicRDBMSJarMBean(bean, path);
            } else {
                weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBeanImpl bean =
                    new weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBeanImpl();
                read(doc, bean, path);
                if (desc instanceof EJBDescriptorMBeanImpl) ((EJBDescriptorMBeanImpl) desc).addWeblogicRDBMSJar20MBean(bean, path);
                else desc.addWeblogicRDBMSJar20MBean(bean);
            }
        }
    }

    private static void read(Document doc, Object bean, String path) throws XMLProcessingException {
        try {
            XMLElementMBeanDelegate.read(doc.getDocumentElement(), bean);
        } catch (DescriptorValidationException e) {
            throw new XMLProcessingException("Error in " + path + ": " + e.getMessage(), e);
        }
    }

    /** The parsed document, or null for a missing file that is not required. DTDs are not fetched. */
    private static Document parse(VirtualJarFile jar, String path, boolean required)
        throws IOException, XMLParsingException {
        ZipEntry entry = jar.getEntry(path);
        if (entry == null) {
            if (required) throw new FileNotFoundException(path);
            return null;
        }
        InputStream in = jar.getInputStream(entry);
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setValidating(false);
            DocumentBuilder b = f.newDocumentBuilder();
            b.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            return b.parse(in);
        } catch (javax.xml.parsers.ParserConfigurationException e) {
            throw new XMLParsingException("Could not parse " + path, e);
        } catch (org.xml.sax.SAXException e) {
            throw new XMLParsingException("Could not parse " + path + ": " + e.getMessage(), e);
        } finally {
            in.close();
        }
    }
}
