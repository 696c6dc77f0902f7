/*
 * Picks an OperatingSystem implementation for the running platform and hands back one shared copy.
 * getInstance builds it once through getOS, which lowercases the os.name property. If the name
 * starts with one of the listed names, getOS loads weblogic.platform.Unix by reflection.
 * Otherwise, or if that class cannot be found or created, it falls back to this class. The base
 * class does nothing for users and groups: the getters return null and the setters report false.
 */
package weblogic.platform;

public class OperatingSystem {

  public static final String SOLARIS      = "solaris";
  public static final String AIX          = "aix";
  public static final String HPUX         = "hp-ux";
  public static final String DIGITAL      = "osf1";
  public static final String IRIX         = "irix";
  public static final String LINUX        = "linux";      

  public static final String DIGITAL1     = "osf1";
  public static final String SOLARIS_SUN  = "sun";
  public static final String SOLARISX86   = "solarisx86";

  /**
   * Cached result of getOS, set only inside the synchronized getInstance, so concurrent first
   * calls share one object.
   */
  private static weblogic.platform.OperatingSystem instance = null;

  public OperatingSystem() {
  }

  public String getEffectiveGroup() {
    return null;
  }

  public String getEffectiveUser() {
    return null;
  }

  public static synchronized OperatingSystem getInstance() {
    if (instance == null) {
      instance = getOS();
    }
    return instance;
  }

  /**
   * Microsecond value derived from the millisecond clock, so it only moves in steps of 1000; for
   * example 1500 ms gives 1500000.
   */
  public long getMicroSecTime() {
    return System.currentTimeMillis()*1000;
  }

  public static OperatingSystem getOS() {
    OperatingSystem availableOS = null;

    String name = System.getProperty("os.name").toLowerCase();
    String osVendor = System.getProperty("java.vendor").toLowerCase();

    if ((name.startsWith(SOLARIS)) ||
        (name.startsWith(AIX)) ||
        (name.startsWith(HPUX)) ||
        (name.startsWith(DIGITAL)) ||
        (name.startsWith(DIGITAL1)) ||
        (name.startsWith(IRIX)) ||
        (name.startsWith(SOLARISX86)) ||
        (name.startsWith(SOLARIS_SUN))||
        (name.startsWith(LINUX))){
      try {
        availableOS = (weblogic.platform.OperatingSystem)
          Class.forName("weblogic.platform.Unix").newInstance();
      } catch (ClassNotFoundException cnf) {
      } catch (InstantiationException ie) {
      } catch (IllegalAccessException iae) {
      }
    }
    if (availableOS == null) {
      availableOS = new weblogic.platform.OperatingSystem();
    }

    return availableOS;
  }

  public boolean setEffectiveGroup(String name) { return false; }

  public boolean setEffectiveUser(String name) { return false; }

  public boolean setGroup(String name) { return false; }

  public boolean setUser(String name) { return false; }
}
