package weblogic.management.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.TreeMap;

import javax.management.MBeanAttributeInfo;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.utils.ParamConverter;
import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.management.internal.Helper;

/**
 * Converts the weblogic.properties files of an older installation under a root directory into the
 * config.xml of a domain; the console's converter pages choose the files and run it. Each file
 * chosen as a server's (a cluster's) gives a Server (Cluster) element named after the folder that
 * holds it. Its properties, over those of the home directory's weblogic.properties, set the
 * attributes that name them as their old property (ExtendedAttributeInfo.getOldProp).
 */
public class ConversionSession {

  private static final String PROPERTIES = "weblogic.properties";

  private final String root;
  private String home;
  private String domainName;
  private String[] serverFiles = new String[0];
  private String[] clusterFiles = new String[0];
  private String outputDir;
  private String adminServerName;

  ConversionSession(String root) {
    this.root = root;
  }

  public String getRoot() {
    return root;
  }

  void setHome(String home) {
    this.home = home;
  }

  /** The *.properties files under the root, each as the root's path followed by its own. */
  public String[] getAvailablePropertiesFiles() {
    List files = new ArrayList();
    addPropertiesFiles(new File(root), files);
    String[] result = (String[]) files.toArray(new String[files.size()]);
    Arrays.sort(result);
    return result;
  }

  private static void addPropertiesFiles(File dir, List files) {
    String[] names = dir.list();
    if (names == null) return;
    for (int i = 0; i < names.length; i++) {
      File f = new File(dir, names[i]);
      if (f.isDirectory()) {
        addPropertiesFiles(f, files);
      } else if (names[i].endsWith(".properties")) {
        files.add(f.getPath());
      }
    }
  }

  public void setDomainName(String domainName) {
    this.domainName = domainName;
  }

  /** The files chosen; the chooser sends them in one field, a line each. */
  public void setServerPropertiesFiles(String[] files) {
    serverFiles = files == null ? new String[0] : ParamConverter.toTextfieldList(files);
  }

  public void setClusterPropertiesFiles(String[] files) {
    clusterFiles = files == null ? new String[0] : ParamConverter.toTextfieldList(files);
  }

  public void setoutputDir(String outputDir) {
    this.outputDir = outputDir;
  }

  public void setadminServerName(String adminServerName) {
    this.adminServerName = adminServerName;
  }

  /** Writes config.xml into the output directory (the root when none is set), logging each step. */
  public void convert(PrintWriter log) throws ConfigurationException {
    try {
      Properties common = new Properties();
      if (home != null && new File(home, PROPERTIES).exists()) {
        load(common, new File(home, PROPERTIES));
      }
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      Element domain = doc.createElement("Domain");
      domain.setAttribute("Name", domainName);
      doc.appendChild(domain);

      for (int i = 0; i < clusterFiles.length; i++) {
        domain.appendChild(element(doc, "Cluster", ClusterMBean.class, clusterFiles[i], common, log));
      }
      boolean adminFound = false;
      for (int i = 0; i < serverFiles.length; i++) {
        Element server = element(doc, "Server", ServerMBean.class, serverFiles[i], common, log);
        adminFound |= server.getAttribute("Name").equals(adminServerName);
        domain.appendChild(server);
      }
      if (adminServerName != null && adminServerName.length() > 0 && !adminFound) {
        Element admin = doc.createElement("Server");
        admin.setAttribute("Name", adminServerName);
        domain.appendChild(admin);
        log.println("Server " + adminServerName + " (administration server)");
      }

      File dir = new File(outputDir == null || outputDir.length() == 0 ? root : outputDir);
      dir.mkdirs();
      File config = new File(dir, "config.xml");
      OutputStream out = new FileOutputStream(config);
      try {
        new XMLSerializer(out, new OutputFormat("xml", "UTF-8", true)).serialize(doc);
      } finally {
        out.close();
      }
      log.println("Wrote " + config.getPath());
      log.flush();
    } catch (ConfigurationException e) {
      throw e;
    } catch (Exception e) {
      throw new ConfigurationException("Conversion of " + root + " failed: " + e, e);
    }
  }

  private static Element element(Document doc, String type, Class mbeanClass, String file,
                                 Properties common, PrintWriter log)
    throws ConfigurationException, IOException {
    Properties props = new Properties(common);
    load(props, new File(file));
    String name = new File(file).getAbsoluteFile().getParentFile().getName();
    Element e = doc.createElement(type);
    e.setAttribute("Name", name);
    log.println(type + " " + name + " from " + file);

    TreeMap values = new TreeMap();
    MBeanAttributeInfo[] attributes = Helper.getMBeanInfo(mbeanClass).getAttributes();
    for (int i = 0; i < attributes.length; i++) {
      ExtendedAttributeInfo info = (ExtendedAttributeInfo) attributes[i];
      String value = info.getOldProp() == null ? null : props.getProperty(info.getOldProp());
      if (value != null && info.isWritable() && info.isConfigurable()) {
        values.put(info.getName(), value.trim());
      }
    }
    values.remove("Name");
    for (java.util.Iterator it = values.keySet().iterator(); it.hasNext();) {
      String attribute = (String) it.next();
      e.setAttribute(attribute, (String) values.get(attribute));
    }
    return e;
  }

  private static void load(Properties props, File file) throws IOException {
    InputStream in = new FileInputStream(file);
    try {
      props.load(in);
    } finally {
      in.close();
    }
  }
}
