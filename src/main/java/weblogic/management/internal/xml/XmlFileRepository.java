package weblogic.management.internal.xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.RepositoryMBean;
import weblogic.management.internal.ConfigurationMBeanImpl;
import weblogic.management.internal.DomainHandle;
import weblogic.management.internal.Helper;

/**
 * The repository of the domain configuration kept as XML files: reads config.xml into the
 * configuration MBeans at boot, writes them back into it when the domain is saved, and keeps a
 * copy of the file as it was when the server booted. It is registered as the Repository MBean;
 * callers reach it as a RepositoryMBean through the MBean home.
 */
public class XmlFileRepository extends ConfigurationMBeanImpl {

  private static final String BACKUP_SUFFIX = ".booted";

  private final File configFile;
  private final String serverName;
  private final String domainName;
  private final String configDirectory;

  /**
   * @param configFile the config.xml of the active domain
   * @param serverName the server to boot, or null to take the one server the file names
   * @param domainName the expected domain, or null to take the one the file names
   * @param configDirectory the folder of the domains' folders in the older layout, or null
   */
  public XmlFileRepository(String name, String configFile, String serverName, String domainName,
                           String configDirectory) {
    super("Repository");
    this.configFile = new File(configFile);
    this.serverName = serverName;
    this.domainName = domainName;
    this.configDirectory = configDirectory;
  }

  /**
   * Reads the active domain's config.xml into MBeans. With ignoreConfiguration, or when there is
   * no file, nothing is read and the handle is not loaded.
   */
  public DomainHandle bootStrapAndLoadActiveDomain(boolean ignoreConfiguration)
    throws ConfigurationException {
    if (ignoreConfiguration || !configFile.exists()) {
      return new DomainHandle(domainName, serverName, null, configFile, false);
    }
    DomainHandle handle = parse(new ConfigurationParser(asMBean(), domainName, serverName), configFile);
    handle.setConfigFileHandle(configFile);
    return handle;
  }

  /** This repository as its MBean interface, through the local home. */
  private RepositoryMBean asMBean() throws ConfigurationException {
    try {
      return (RepositoryMBean) Helper.getLocalMBeanHome().getMBean(getObjectName());
    } catch (javax.management.InstanceNotFoundException e) {
      throw new ConfigurationException("The repository is not registered", e);
    }
  }

  private static DomainHandle parse(ConfigurationParser parser, File file)
    throws ConfigurationException {
    try {
      Reader reader = new FileReader(file);
      try {
        return parser.parse(reader);
      } finally {
        reader.close();
      }
    } catch (IOException e) {
      throw new ConfigurationException("Reading " + file + " failed", e);
    }
  }

  /** Keeps a copy of config.xml as it was at boot, beside it with the suffix ".booted". */
  public void backupConfiguration() {
    if (!configFile.exists()) return;
    try {
      copy(configFile, new File(configFile.getPath() + BACKUP_SUFFIX));
    } catch (IOException e) {
      weblogic.management.internal.ManagementLogger.logInternalError(getClass().getName(),
                                                                     "backupConfiguration", e);
    }
  }

  private static void copy(File from, File to) throws IOException {
    InputStream in = new FileInputStream(from);
    try {
      OutputStream out = new FileOutputStream(to);
      try {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
      } finally {
        out.close();
      }
    } finally {
      in.close();
    }
  }

  /** The config.xml of a domain: the active one's, or DOMAIN/config.xml in the config folder. */
  private File fileOf(String domain) {
    if (domain == null || domain.equals(domainName) || configDirectory == null) return configFile;
    return new File(new File(configDirectory, domain), configFile.getName());
  }

  /** Writes the MBeans of the domain into its config.xml (through a temporary file). */
  public void saveDomain(String domain) throws ConfigurationException {
    File target = fileOf(domain);
    try {
      Node document = new ConfigurationGenerator().getXml(Helper.getLocalMBeanServer(), domain);
      File tmp = new File(target.getPath() + ".new");
      OutputStream out = new FileOutputStream(tmp);
      try {
        // the generator's DOM is a Xerces 1 one, which its own serializer writes
        XMLSerializer serializer = new XMLSerializer(out, new OutputFormat("xml", "UTF-8", true));
        if (document instanceof Document) serializer.serialize((Document) document);
        else serializer.serialize((Element) document);
      } finally {
        out.close();
      }
      if (!tmp.renameTo(target)) {
        target.delete();
        if (!tmp.renameTo(target)) throw new IOException("can't replace " + target);
      }
    } catch (ConfigurationException e) {
      throw e;
    } catch (Exception e) {
      throw new ConfigurationException("Saving domain " + domain + " to " + target + " failed", e);
    }
  }

  /** Reads the config.xml of another domain of the repository into MBeans. */
  public void loadDomain(String domain) throws ConfigurationException {
    File file = fileOf(domain);
    if (!file.exists()) throw new ConfigurationException("No configuration for domain " + domain);
    parse(new ConfigurationParser(asMBean(), domain, true), file);
  }

  /** Makes a new domain: its folder at location (or in the config folder) and its Domain MBean. */
  public void createDomain(String domain, String location) throws ConfigurationException {
    File dir = location != null ? new File(location)
      : configDirectory != null ? new File(configDirectory, domain) : null;
    if (dir != null && !dir.exists() && !dir.mkdirs()) {
      throw new ConfigurationException("Can't make the folder " + dir + " of domain " + domain);
    }
    try {
      Helper.createAdminMBean(domain, "Domain", domain, null);
    } catch (Exception e) {
      throw new ConfigurationException("Creating domain " + domain + " failed", e);
    }
  }

  /** The active domain and the domains that have a config.xml in the config folder. */
  public String[] getDomains() {
    List names = new ArrayList();
    if (domainName != null) names.add(domainName);
    File[] dirs = configDirectory == null ? null : new File(configDirectory).listFiles();
    for (int i = 0; dirs != null && i < dirs.length; i++) {
      if (new File(dirs[i], configFile.getName()).exists() && !names.contains(dirs[i].getName())) {
        names.add(dirs[i].getName());
      }
    }
    return (String[]) names.toArray(new String[names.size()]);
  }
}
