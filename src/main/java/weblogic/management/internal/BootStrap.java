package weblogic.management.internal;

import java.io.File;

import javax.management.InvalidAttributeValueException;

/**
 * Where a server finds its domain at boot, from the system properties it was started with:
 * weblogic.Name (server), weblogic.Domain (domain), weblogic.RootDirectory (the domain folder,
 * default "."), weblogic.ConfigFile (default "config.xml"), weblogic.Repository and weblogic.home.
 * <p>
 * A domain folder holds its config.xml at its root. The older layout kept it in
 * ROOT/config/DOMAIN/config.xml; when only that file exists the server boots in backwards
 * compatibility mode and DOMAIN's folder under "config" is the domain directory.
 */
public final class BootStrap {

  public static final String SERVER_NAME_PROP = "weblogic.Name";
  public static final String DOMAIN_NAME_PROP = "weblogic.Domain";
  public static final String ROOT_DIRECTORY_PROP = "weblogic.RootDirectory";
  public static final String CONFIG_FILE_PROP = "weblogic.ConfigFile";
  public static final String REPOSITORY_PROP = "weblogic.Repository";
  public static final String HOME_PROP = "weblogic.home";
  public static final String ALT_TYPES_DIR_PROP = "weblogic.alternateTypesDirectory";
  public static final String ALT_INSTANCES_DIR_PROP = "weblogic.alternateInstancesDirectory";

  private static final String DEFAULT_SERVER_NAME = "myserver";
  private static final String DEFAULT_DOMAIN_NAME = "mydomain";
  private static final String DEFAULT_CONFIG_DIR = "config";
  private static final String DEFAULT_CONFIG_FILE = "config.xml";
  private static final String DEFAULT_REPOSITORY = "Default";

  private BootStrap() {
  }

  public static String getServerName() {
    return System.getProperty(SERVER_NAME_PROP, DEFAULT_SERVER_NAME);
  }

  public static boolean wasServerNamePassedIn() {
    return System.getProperty(SERVER_NAME_PROP) != null;
  }

  public static String getDomainName() {
    return System.getProperty(DOMAIN_NAME_PROP, DEFAULT_DOMAIN_NAME);
  }

  public static boolean wasDomainNamePassedIn() {
    return System.getProperty(DOMAIN_NAME_PROP) != null;
  }

  public static String getDefaultDomainName() {
    return DEFAULT_DOMAIN_NAME;
  }

  /** The name of the folder that held the domains in the older layout. */
  public static String getDefaultConfigFileName() {
    return DEFAULT_CONFIG_DIR;
  }

  public static String getConfigFileName() {
    return System.getProperty(CONFIG_FILE_PROP, DEFAULT_CONFIG_FILE);
  }

  public static String getRepositoryName() {
    return System.getProperty(REPOSITORY_PROP, DEFAULT_REPOSITORY);
  }

  public static String getRootDirectory() {
    return System.getProperty(ROOT_DIRECTORY_PROP, ".");
  }

  /** The folder of the domains in the older layout: ROOT/config. */
  public static String getConfigDirectory() {
    return new File(getRootDirectory(), DEFAULT_CONFIG_DIR).getPath();
  }

  /**
   * True when the root has no config file but ROOT/config/DOMAIN has one: the server boots on
   * the older layout.
   */
  public static boolean getBackWardsCompatibiltyBootMode() {
    if (new File(getRootDirectory(), getConfigFileName()).exists()) return false;
    return new File(new File(getConfigDirectory(), getDomainName()), getConfigFileName()).exists();
  }

  public static String getDomainDirectory() {
    if (getBackWardsCompatibiltyBootMode()) {
      return new File(getConfigDirectory(), getDomainName()).getPath();
    }
    return getRootDirectory();
  }

  public static String getPathRelativeDomainDir(String path) {
    return new File(getDomainDirectory(), path).getPath();
  }

  public static String getPathRelativeRootDirectory(String path) {
    return new File(getRootDirectory(), path).getPath();
  }

  public static String getWebLogicHome() {
    return System.getProperty(HOME_PROP);
  }

  public static String getPathRelativeWebLogicHome(String path) {
    String home = getWebLogicHome();
    return home == null ? null : new File(home, path).getPath();
  }

  /**
   * An absolute path as it is; a relative one resolved against the root directory.
   *
   * @exception InvalidAttributeValueException no path is given
   */
  public static File apply(String path) throws InvalidAttributeValueException {
    if (path == null) throw new InvalidAttributeValueException("No path to resolve against the root directory");
    File f = new File(path);
    return f.isAbsolute() ? f : new File(getRootDirectory(), path);
  }

  /** A further folder of custom MBean types, or null when none is set. */
  public static String getAlternateTypesDirectory() {
    return System.getProperty(ALT_TYPES_DIR_PROP);
  }

  /** A further folder of custom MBean instances, or null when none is set. */
  public static String getAlternateInstancesDirectory() {
    return System.getProperty(ALT_INSTANCES_DIR_PROP);
  }

  /**
   * The absolute path of the boot file of a subsystem (prefix followed by name, such as
   * "SecurityConfig.xml") in the domain directory, or null when there is none.
   */
  public static String getBootStrapFileAbsolutePath(String prefix, String name) {
    File f = new File(getDomainDirectory(), prefix + name);
    return f.exists() ? f.getAbsolutePath() : null;
  }
}
