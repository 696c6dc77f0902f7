package weblogic;

import java.io.File;
import java.net.URL;

/**
 * The installation directory of the server (the directory that holds lib/): the weblogic.home
 * property, else the directory above the jar or class folder this class is loaded from.
 */
public final class Home {

    private Home() {}

    public static String getPath() {
        String home = System.getProperty("weblogic.home");
        if (home != null) return home;
        URL src = Home.class.getProtectionDomain().getCodeSource() == null ? null
            : Home.class.getProtectionDomain().getCodeSource().getLocation();
        if (src == null) return new File(".").getAbsolutePath();
        File f;
        try {
            f = new File(src.toURI());
        } catch (java.net.URISyntaxException e) {
            f = new File(src.getPath());
        }
        File parent = f.getAbsoluteFile().getParentFile();
        return parent != null && parent.getParentFile() != null && f.isFile()
            ? parent.getParentFile().getPath() : (parent != null ? parent.getPath() : f.getPath());
    }
}
