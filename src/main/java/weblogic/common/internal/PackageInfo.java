package weblogic.common.internal;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * The version of a package of the product, from the Implementation lines of its jar's manifest:
 * its vendor, title, and version "major.minor.servicePack.rollingPatch".
 */
public class PackageInfo implements Serializable {

  private static final long serialVersionUID = 1L;

  protected String implVendor;
  protected String implTitle;
  protected String implVersion;
  protected int major;
  protected int minor;
  protected int servicePack;
  protected int rollingPatch;
  protected boolean temporaryPatch;

  protected PackageInfo() {}

  public PackageInfo(int major, int minor, int servicePack, int rollingPatch,
                     boolean temporaryPatch) {
    this.major = major;
    this.minor = minor;
    this.servicePack = servicePack;
    this.rollingPatch = rollingPatch;
    this.temporaryPatch = temporaryPatch;
    this.implVersion = major + "." + minor + "." + servicePack + "." + rollingPatch;
  }

  /**
   * From manifest lines; the numbers are the leading digits of the parts of the version, 0 for
   * those missing ("6.1.0" is 6, 1, 0, 0).
   */
  public PackageInfo(String vendor, String title, String version) {
    this.implVendor = vendor;
    this.implTitle = title;
    this.implVersion = version;
    int[] n = new int[4];
    if (version != null) {
      StringTokenizer st = new StringTokenizer(version, ".");
      for (int i = 0; i < n.length && st.hasMoreTokens(); i++) n[i] = leadingNumber(st.nextToken());
    }
    major = n[0];
    minor = n[1];
    servicePack = n[2];
    rollingPatch = n[3];
  }

  private static int leadingNumber(String s) {
    int i = 0;
    while (i < s.length() && Character.isDigit(s.charAt(i))) i++;
    return i == 0 ? 0 : Integer.parseInt(s.substring(0, i));
  }

  public String getImplementationVendor() {
    return implVendor;
  }

  public String getImplementationTitle() {
    return implTitle;
  }

  public String getImplementationVersion() {
    return implVersion;
  }

  public int getMajor() {
    return major;
  }

  public int getMinor() {
    return minor;
  }

  public int getServicePack() {
    return servicePack;
  }

  public int getRollingPatch() {
    return rollingPatch;
  }

  public boolean isTemporaryPatch() {
    return temporaryPatch;
  }

  public String toString() {
    return (implTitle == null ? "" : implTitle + " ") + major + "." + minor + "." + servicePack
      + "." + rollingPatch + (temporaryPatch ? " (temporary patch)" : "");
  }
}
