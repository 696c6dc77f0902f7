package weblogic.utils;

import java.io.File;
import java.io.IOException;
import java.security.AccessControlException;
import java.security.AccessController;
import java.util.Random;

import sun.security.action.GetPropertyAction;

/**
 * An extended File implementation that is aware of a special public static
 * method for creating a temporary directory guaranteed to be fresh and empty.
 */
public final class FileDirectory extends File {

    public FileDirectory (String pathname) {
        super(pathname);
    }

    public FileDirectory (String parent, String child) {
        super(parent, child);
    }

    public FileDirectory (FileDirectory parent, String child) {
        super(parent, child);
    }

    /**
     * Synchronize object tmpFile since fields counter and tmpdir are
     * both accessed.
     */
    private static final Object tmpFileLock = new Object();
    /**
     * -1 marks "not yet seeded". The counter and tmpdir are read and written only while
     * tmpFileLock is held.
     */
    private static int counter = -1;
    private static String tmpdir;

    /**
     * Returns false both when the directory already exists and when it could not be made; the
     * caller tries the next name only when the path exists. A denied write check surfaces as
     * SecurityException.
     */
    private static boolean checkAndCreate(String dir, SecurityManager sm)
        throws IOException
    {
        if (sm != null) {
            try {
                sm.checkWrite(dir);
            } catch (AccessControlException ace) {
                // convert AccessControlException to SecurityException
                throw new SecurityException("Unable to create temporary directory");
            }
        }

        return new File(dir).mkdirs();
    }

    /**
     * Creates an empty temporary subdirectory in the specified directory.
     *
     *  @param prefix File naming prefix for the directory, e.g. "compile"
     *  @param dir The location where temporary directory should be created, or
     *   null if the default temporary-file directory should be used
     *
     * @return The path to the newly created subdirectory
     */
    public static File createTempDir(String prefix, File dir)
        throws IOException
    {
        if (prefix == null) {
            throw new NullPointerException();
        }

        // Requires at least three characters, the same limit as File.createTempFile.
        if (prefix.length() < 3) {
            throw new IllegalArgumentException("Prefix string too short");
        }

        File f;

        synchronized (tmpFileLock) {
            if (dir == null) {
                dir = new File(getTempDir());
            }

            SecurityManager sm = System.getSecurityManager();

            // mkdirs returns false for an existing directory, so only a directory created by this
            // call is returned. For example, a prefix of "compile" with the counter seeded at 4095
            // tries "compile4096" first.
            boolean created;
            do {
                f = generateDir(prefix, dir);
                created = checkAndCreate(f.getPath(), sm);
                if (!created && !f.exists()) {
                    throw new IOException("Unable to create temporary directory");
                }
            } while (!created);
        }

        return f;
    }

    /**
     * Generates a temp dir.
     *
     * This method assumes that the caller already synchronized on tmpFileLock.
     */
    private static File generateDir (String prefix, File dir)
      throws IOException
    {
        if (counter == -1) {
            // Masking to 16 bits seeds the counter in the range 0 to 65535.
            counter = (new Random()).nextInt() & 0xffff;
        }

        counter++;
        return new File(dir, prefix + Integer.toString(counter));
    }

    private static String getTempDir () {
        if (tmpdir == null) {
            // The value is read once and cached. doPrivileged lets the lookup succeed when callers
            // lack property permission.
            tmpdir = AccessController.doPrivileged(
                         new GetPropertyAction("java.io.tmpdir"));

        }

        return tmpdir;
    }

}
