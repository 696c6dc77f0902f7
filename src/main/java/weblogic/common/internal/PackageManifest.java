package weblogic.common.internal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import weblogic.version;

/**
 * Run by the build: writes META-INF/MANIFEST.MF into the folder of the built classes, with the
 * implementation vendor and title that VersionInfo looks for (read from VersionInfo's own
 * constants) and the release version, so that the t3 handshake finds this package's version.
 */
public final class PackageManifest {

    public static void main(String[] args) throws Exception {
        String title = null;
        String vendor = null;
        String pkg = VersionInfo.class.getName().substring(0, VersionInfo.class.getName().indexOf('.'));
        Field[] fs = VersionInfo.class.getDeclaredFields();
        for (int i = 0; i < fs.length; i++) {
            fs[i].setAccessible(true);
            if (fs[i].getName().equalsIgnoreCase(pkg)) title = fs[i].get(null) + " Server";
            if (fs[i].getName().endsWith("_VENDOR_STRING")) vendor = (String) fs[i].get(null);
        }
        Manifest m = new Manifest();
        m.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        m.getMainAttributes().put(Attributes.Name.IMPLEMENTATION_VENDOR, vendor);
        m.getMainAttributes().put(Attributes.Name.IMPLEMENTATION_TITLE, title);
        m.getMainAttributes().put(Attributes.Name.IMPLEMENTATION_VERSION, version.getReleaseBuildVersion());
        File f = new File(args[0], "META-INF/MANIFEST.MF");
        f.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(f);
        try {
            m.write(out);
        } finally {
            out.close();
        }
    }
}
