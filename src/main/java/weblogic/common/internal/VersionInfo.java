package weblogic.common.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * VersionInfo is the entry point for all WebLogic versioning.
 *
 */

public class VersionInfo extends PackageInfo implements Serializable {

    private static final long serialVersionUID = -7556401008896489922L;

    private static final String BEA_VENDOR_STRING = "BEA Systems";
    public static final String WEBLOGIC = "WebLogic";
    private static final String MANIFEST = "META-INF/MANIFEST.MF";
    private static final String TEMPORARY_PATCH = "PATCH FOR CR";

    private static VersionInfo theOne = null;

    private final PackageInfo[] packages; // the BEA jars whose MANIFEST.MF Implementation Title
                                          // starts with "WebLogic Server" or "WebLogic Temporary Patch"

    /**
     * This is the release number of the form "major.minor.servicePack.rollingPatch"
     */

    private String releaseVersion;

    /**
     * This is the VersionInfo represented as bytes for use in the
     * NetworkClassLoader.
     */
    private byte[] versionInfoAsBytes = null;

    /**
     * Cached class references, used as the lock in initialize and to find
     * the classloader of PackageInfo.
     */

    static Class versionInfoClass;
    static Class packageInfoClass;

    /**
     * Reads the WebLogic packages from the manifests in the CLASSPATH.
     * Use the static <code>theOne</code> method to get the shared instance.
     */
    public VersionInfo() throws VersioningError {
        try {
            this.packages = this.getLocalWLPackages();
        } catch (IOException e) {
            throw new VersioningError("Cannot read manifests from CLASSPATH: "+e.getMessage());
        }

        if (packages.length==0) {
            throw new VersioningError("No WebLogic packages defined in CLASSPATH");
        }

        // set the info in my superclass from the first package.
        implVendor = packages[0].getImplementationVendor();
        implTitle = packages[0].getImplementationTitle();
        implVersion = packages[0].getImplementationVersion();
        major = packages[0].getMajor();
        minor = packages[0].getMinor();
        servicePack = packages[0].getServicePack();
        rollingPatch = packages[0].getRollingPatch();
        releaseVersion = major + "." + minor + "." +
                         servicePack + "." + rollingPatch;
        temporaryPatch = 
            (packages[0].getImplementationTitle().toUpperCase().indexOf(TEMPORARY_PATCH) != -1);
        if (!temporaryPatch) {
            this.verifyPackages();
        }
    }

    protected VersionInfo(int major, int minor, int servicePack, int rollingPatch,
                          boolean temporaryPatch) {
        super(major, minor, servicePack, rollingPatch, temporaryPatch);
        this.packages = null;
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    public final boolean compatible(String majorAndMinor) {
        try {
            final int firstDot = majorAndMinor.indexOf('.');
            final int secondDot = majorAndMinor.indexOf('.', firstDot+1);

            final int major = Integer.parseInt(majorAndMinor.substring(0,firstDot));
            final int minor = Integer.parseInt(majorAndMinor.substring(firstDot+1,secondDot));

            if ( major > 6 || 
                  ( major == 6 && minor > 0 ) ) {
                if (Math.abs(major-getMajor()) > 2) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } catch (Exception t) {
            return false;
        }
    }

    /**
     * Read the WebLogic packages from all manifests visible to the
     * classloader of PackageInfo.
     */
    private final PackageInfo[] getLocalWLPackages() throws IOException {

        // get the classloader of PackageInfo.

        ClassLoader myCL = (packageInfoClass != null  ?
                            packageInfoClass :
                            (packageInfoClass =
                             classForName("weblogic.common.internal.PackageInfo"))).getClassLoader();

        if (myCL==null) {
            // loaded by the bootstrap loader, so use the System CL
            myCL = ClassLoader.getSystemClassLoader();
        }

        Enumeration en = myCL.getResources(MANIFEST);
        InputStream is = null;
        ArrayList list = new ArrayList();

        while ( en.hasMoreElements() ) {
            URL url = (URL)en.nextElement();
            is = url.openStream();
            Attributes attr;
            try {
                attr = new Manifest(is).getMainAttributes();
            } finally {
                is.close();
            }
            String vendor = (String)attr.get(Attributes.Name.IMPLEMENTATION_VENDOR);
            if ( ( vendor != null ) && (vendor.equals(BEA_VENDOR_STRING)) ) {
                String title = (String)attr.get(Attributes.Name.IMPLEMENTATION_TITLE);
                if ((title.startsWith(WEBLOGIC))
                    &&
                    ((title.startsWith(WEBLOGIC + " " + "Server")) || title.startsWith(WEBLOGIC + " " + "Temporary Patch"))) {
                    list.add(new PackageInfo((String)attr.get(Attributes.Name.IMPLEMENTATION_VENDOR),
                                             (String)attr.get(Attributes.Name.IMPLEMENTATION_TITLE),
                                             (String)attr.get(Attributes.Name.IMPLEMENTATION_VERSION)));
                }
            }
        }

        Object[] objs = list.toArray();
        PackageInfo[] arr = new PackageInfo[objs.length];
        for ( int i = 0; i < objs.length; i++ ) {
            arr[i] = (PackageInfo)objs[i];
        }
        return arr;
    }


    /** Get the WebLogic packages found in the CLASSPATH.
    */
    public final PackageInfo[] getPackages() {
        return packages;
    }



    /* Get the version number as <major>.<minor>.<servicePack>.<rollingPatch> */
    public final String getReleaseVersion() {
        return releaseVersion;
    }

    /**
     * This is the VersionInfo bytes for use in the NetworkClassLoader.
     */
    public final byte[] getVersionInfoForNetworkClassLoader() {
        // built from the first package
        if (versionInfoAsBytes==null) {
            String iv = Attributes.Name.IMPLEMENTATION_VENDOR + ": " + packages[0].getImplementationVendor();
            String it = Attributes.Name.IMPLEMENTATION_TITLE + ": " + packages[0].getImplementationTitle();
            String ivers = Attributes.Name.IMPLEMENTATION_VERSION + ": " +
                packages[0].getImplementationVersion();

            String versionInfo = iv + "\n" +
                it + "\n" +
                ivers + "\n";
            versionInfoAsBytes = versionInfo.getBytes();
        }
        return versionInfoAsBytes;
    }

    /**
     * Creates the shared instance if it does not exist yet.
     *
     * Is synchronized() to avoid double work with concurrent calls
     * to initialize
     */
    public static void initialize()  {
        if (theOne==null) {
            synchronized(versionInfoClass != null  ?
                         versionInfoClass :
                         (versionInfoClass =
                          classForName("weblogic.common.internal.VersionInfo"))) {
                if (theOne==null) {
                    final VersionInfo tempOne = new VersionInfo();
                    synchronized(tempOne) {
                        theOne = tempOne;
                    }
                }
            }
        }
    }

    public static VersionInfo theOne() {
        if (theOne==null) {
            initialize();
        }

        return theOne;
    }

    private void verifyPackages() {
        for(int i=1; i<this.packages.length; i++) {
            if (packages[i].getMajor()!=major || packages[i].getMinor()!=minor) {
                throw new VersioningError("Incompatible packages in CLASSPATH: "+
                                          packages[0]+" not compatible with "+packages[i]);
            } else if (packages[i].getServicePack()!=0 &&
                       packages[i-1].getServicePack()!=0 &&
                       packages[i].getServicePack()!=packages[i-1].getServicePack()) {
                throw new VersioningError("Incompatible service packs in CLASSPATH: "+
                                          packages[0]+" not compatible with "+packages[i]);
            } else if (packages[i].getRollingPatch()!=0 &&
                       packages[i-1].getRollingPatch()!=0 &&
                       packages[i].getRollingPatch()!=packages[i-1].getRollingPatch()) {
                throw new VersioningError("Incompatible rolling patches in CLASSPATH: "+
                                          packages[0]+" not compatible with "+packages[i]);
            }
        }
    }

}
