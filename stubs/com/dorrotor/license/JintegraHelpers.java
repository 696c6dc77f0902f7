// Stand-in for the licence library's JintegraHelpers: finds the product's files (a licence jar, the
// licence file) as given or in the directories and jars' directories of the class path.
package com.dorrotor.license;

import java.io.File;
import java.util.StringTokenizer;

public class JintegraHelpers {
    public static final String fileSeparator = File.separator;

    /** The path of the named file, or null when it is nowhere to be found. */
    public static String findFile(String name) {
        if (name == null || name.length() == 0)
            return null;
        File f = new File(name);
        if (f.isFile())
            return f.getPath();
        StringTokenizer path = new StringTokenizer(System.getProperty("java.class.path", ""), File.pathSeparator);
        while (path.hasMoreTokens()) {
            File entry = new File(path.nextToken());
            File dir = entry.isDirectory() ? entry : entry.getAbsoluteFile().getParentFile();
            if (dir != null && new File(dir, name).isFile())
                return new File(dir, name).getPath();
        }
        return null;
    }

    /** The directory holding the named file, or null. */
    public static String findDirectory(String name) {
        String file = findFile(name);
        return file == null ? null : new File(file).getAbsoluteFile().getParent();
    }
}
