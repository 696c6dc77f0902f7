package weblogic;

/**
 * The product, release and build of this server. The licence checks send getPLInfo() as the
 * product and release they ask about; the node manager reads the major version from the part of
 * the release before its first '.'. The product is the name VersionInfo looks for in the titles
 * of the server's packages.
 */
public final class version {
    private static final String PRODUCT = weblogic.common.internal.VersionInfo.WEBLOGIC;
    private static final String RELEASE = "6.1.0.0";
    private static final String BUILD = "6.1.0.0";

    private version() {}

    /** The product name and the release, in that order. */
    public static String[] getPLInfo() {
        return new String[] { PRODUCT, RELEASE };
    }

    /** The release and build, e.g. "6.1.0.0". */
    public static String getReleaseBuildVersion() {
        return BUILD;
    }

    /** The product with its release and build, for banners and logs. */
    public static String getBuildVersion() {
        return PRODUCT + " " + RELEASE;
    }

    /** The version lines of the server's components, one per line. */
    public static String getVersions() {
        return getBuildVersion();
    }

    public static void main(String[] args) {
        System.out.println(getVersions());
    }
}
