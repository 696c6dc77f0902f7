package weblogic.utils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Vector;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

/**
 * Utility class with methods to deal with files.
 */
public final class FileUtils {

    private FileUtils() {}

    /**
     * Computes the CRC of a file.
     * @param file The input file.
     * @return The CRC of the file.
     */
    public static long computeCRC(File file)
        throws IOException
    {
        CRC32 crc = new CRC32();
        CheckedInputStream cis = new CheckedInputStream(new FileInputStream(file), crc);
        try {
            byte [] buffer = new byte[1024];
            int count = 0;
            // CheckedInputStream updates the CRC as bytes are read, so reading to the end is all this
            // loop needs to do.
            while( count != -1 ) {
                count = cis.read(buffer);
            }
        } finally {
            cis.close();
        }
        return crc.getValue();
    }

    /**
     * Copies a file to the specified destination.
     * @param src The source file.
     * @param dest The destination file.
     */
    public static void copyFile(File src, File dest)
        throws IOException
    {
        // The stream opened here is closed by the overload it is passed to.
        copyFile(new FileInputStream(src), dest);
    }

    /**
     * Copies an input stream to the specified destination.
     * @param is The input stream.
     * @param dest The destination file.
     */
    public static void copyFile(InputStream is, File dest)
        throws IOException
    {
        int count;
        byte[] buf = new byte[1024];
        String parent = dest.getParent();
        if (parent != null) {
            // if this is a sub directory, we need to create it.
            File parentDir = new File(parent);
            Debug.assertion(parentDir.isDirectory() ||
                            parentDir.mkdirs());
        }
        OutputStream os = new FileOutputStream(dest);
        // read on a non-empty buffer returns at least one byte or -1, so a result of 0 does not
        // end the copy early.
        try {
            while((count = is.read(buf)) > 0) {
                os.write(buf, 0, count);
            }
        } finally {
            // This closes the caller's stream as well.
            try {
                is.close();
            } finally {
                os.close();
            }
        }
    }

    /**
     * Copies a file or directory (recursively) to the specified
     * destination.
     * @param src The source file or directory.
     * @param dest The destination file or directory.
     */
    public static void copyFileOrDirectory(File src, File dest)
      throws IOException
    {
        // The destination directory is created only when the source has children, so an empty
        // source directory produces no destination. An existing file at dest raises IOException.
        if (src.isDirectory()) {
            File[] children = src.listFiles();
            for (int i = 0; i < children.length; i++) {
                if (dest.exists()) {
                    if (!dest.isDirectory())
                        throw new IOException("target for directory copy " +
                                              "is a file");
                } else {
                    dest.mkdirs();
                }

                File newDest = new File(dest, children[i].getName());
                copyFileOrDirectory(children[i], newDest);
            }
        } else {
            copyFile(src, dest);
        }
    }

    /**
     * Returns the absolute last modified time of the file/directory.
     * If the parameter is a file, the last modified time is returned.
     * If the parameter is a directory, the maximum last modified time
     * of the directory and all its descendants is returned.
     *
     * @param dir The file/directory.
     * @return The last modified time.
     */
    public static long getAbsoluteLastModified(File dir) {
        // The directory's own timestamp is part of the maximum, not only its descendants'.
        long lastModified = dir.lastModified();

        if (dir.isDirectory()) {
            // if it is a directory, return the maximum last modified
            // time of all its children
            File[] children = dir.listFiles();
            for (int i = 0; i < children.length; i++) {
                long t = getAbsoluteLastModified(children[i]);
                if (t > lastModified ) {
                    lastModified = t;
                }
            }
        }
        return lastModified;
    }

    /**
     * Returns the absolute size of the file/directory.
     * If the parameter is a file, the size is returned.
     * If the parameter is a directory, the sum of the
     * size of its decendent is returned.
     *
     * @param dir The file/directory.
     * @return The absolute size.
     */
    public static long getAbsoluteSizeOfFile(File dir) {
        // The directory's own length(), whose value the platform defines, is added to the sum of
        // its descendants.
        long size = dir.length();

        if (dir.isDirectory()) {
            // if it is a directory, sum the size of its children
            File[] children = dir.listFiles();
            for (int i = 0; i < children.length; i++) {
                size += getAbsoluteSizeOfFile(children[i]);
            }
        }
        return size;
    }

    /**
     * Returns a vector of pathnames using wildcards that are
     * all the files starting from the directory and all its
     * sub-directories that matches the pattern. For example,
     * given the directory: c:\tmp, calling this method with
     * the pattern ".java" returns a vector containing:<br>
     * c:\tmp\*.java<br>
     * <br>
     * @param dir The directory.
     * @param pattern The pattern.
     * @return A vector of files that match the pattern.
     */
    public static Vector getAllFilesEndsWith(File dir, String pattern) {
        Debug.assertion(dir != null);
        Debug.assertion(dir.isDirectory());
        Debug.assertion(pattern != null);

        String [] dirList = dir.list();
        boolean found = false;
        Vector result = new Vector();
        for (int i = 0; i < dirList.length; i++) {
            File fi = new File(dir.getAbsolutePath() +
                               File.separator +
                               dirList[i]);
            if (fi.isDirectory()) {
                result.addAll(getAllFilesEndsWith(fi, pattern));
            } else {
                if (fi.getAbsolutePath().endsWith(pattern)) {
                    found = true;
                }
            }
        }
        if (found) {
            result.add(dir.getAbsolutePath() +
                       File.separator +
                       "*" +
                       pattern);
        }
        return result;
    }

    /**
     * Returns a vector of pathnames, of all the files ending with "Stub.class",
     * starting from the directory and all its sub-directories.
     *
     * For example,
     * given the directory: c:\tmp, and the files c:\tmp\aClientStub.class,
     * c:\tmp\subtmp\bClientStub.class and c:\tmp\cStub.java,
     * calling this method returns a vector containing:<br>
     * c:\tmp\aClientStub.class<br>
     * c:\tmp\subtmp\bClientStub.class<br>
     * <br>
     * @param dir The directory.
     * @return A vector of files that match the pattern.
     */
    public static Vector getAllStubs(File dir) {
        // Unlike getAllFilesEndsWith, this returns each matching file individually.
        Debug.assertion(dir != null);
        Debug.assertion(dir.isDirectory());

        String [] dirList = dir.list();
        boolean found = false;
        String pattern = "Stub.class";
        Vector result = new Vector();
        for (int i = 0; i < dirList.length; i++) {
            File fi = new File(dir.getAbsolutePath() +
                               File.separator +
                               dirList[i]);
            if (fi.isDirectory()) {
                result.addAll(getAllStubs(fi));
            } else {
                if (fi.getAbsolutePath().endsWith(pattern)) {
                    result.add(fi.getAbsolutePath());
                }
            }
        }
        return result;
    }

    /**
     * Returns a list of all the children files inside the directory
     * according to the filter.
     *
     * @param dir The directory.
     * @param filterCollection The collection of FileFilter objects, if it is null
     *        or the size is zero, then all children are returned.
     * @return A list of children files that this abstract pathname
     *         denotes and accepted by any of the filter.
     */
    public static File[] getChildrenFiles(File dir, Collection filterCollection) {
        // A file accepted by several filters appears once per filter. When filters are given and
        // nothing matches, the result is an empty array, not null.
        File[] result = new File[0];
        if ((filterCollection == null) || (filterCollection.size() <= 0)
        || (dir == null)) {
            // return all files
            result = dir.listFiles();
            return result;
        }

        // convert to array for looping
        FileFilter[] filters = (FileFilter[]) filterCollection.toArray(new FileFilter[0]);
        ArrayList list = new ArrayList();
        File[] temp;
        for (int i=0; i<filters.length; i++) {
            // concatenate results
            temp = dir.listFiles(filters[i]);
            if ((temp != null) && (temp.length > 0)) {
                list.addAll(Arrays.asList(temp));
            }
        }

        if (list.size() > 0) {
            result = (File[]) list.toArray(new File[0]);
        }

        return result;
    }

    /**
     * Gets the byte sequence of the stream.
     */
    public static byte[] getFileBytes(InputStream in) throws IOException {
        byte[] bytes = null;
        // The stream is read to its end. The result is null, not an empty array, when it holds no
        // bytes.
        byte[] all = in.readAllBytes();
        if (all.length > 0) {
            bytes = all;
        }
        return bytes;
    }

    /**
     * Gets the byte sequence of the file denoted by the pathname.
     */
    public static byte[] getFileBytes(String pathname) throws IOException {
        FileInputStream in = new FileInputStream(pathname);
        byte[] bytes;
        try {
            bytes = getFileBytes(in);
        } finally {
            in.close();
        }
        return bytes;
    }

    /**
     * Gets the character sequence of the file denoted by the File parameter.
     * Uses the system default encoding.
     */
    public static char[] getFileChars(File file) throws IOException {
        return getFileChars(new FileInputStream(file));
    }

    /**
     * Gets the character sequence of the file denoted by the File parameter,
     * with the specified character encoding.
     */
    public static char[] getFileChars(File file, String enc)
      throws IOException {
        return getFileChars(new FileInputStream(file), enc);
    }

    /**
     * Gets the character sequence from the stream.
     */
    public static char[] getFileChars(InputStream in) throws IOException {
        return getFileChars(in,null);
    }

    /**
     * Gets the character sequence from the stream.
     */
    public static char[] getFileChars(InputStream in, String enc)
      throws IOException {
        char[] chars = null;
        // The array length is at most the byte count from available(). The result is null when nothing is
        // available, and the stream is closed in both cases, and when reading fails.
        try {
            int tot = in.available();
            Reader r;
            if (enc == null) {
                r = new InputStreamReader(in);
            } else {
                r = new InputStreamReader(in, enc);
            }
            if (tot > 0) {
                chars = new char[tot];
                int n = 0;
                int c;
                while (n < tot && (c = r.read(chars, n, tot - n)) > 0) {
                    n += c;
                }
                if (n < tot) {
                    char[] tmp = new char[n];
                    System.arraycopy(chars, 0, tmp, 0, n);
                    chars = tmp;
                }
            }
        } finally {
            in.close();
        }
        return chars;
    }

    /**
     * Gets the character sequence of the file denoted by the pathname.
     * Uses the system default encoding.
     */
    public static char[] getFileChars(String pathname) throws IOException {
        return getFileChars(new File(pathname));
    }

    /**
     * Gets the character sequence of the file denoted by the pathname,
     * with the specified character encoding.
     */
    public static char[] getFileChars(String pathname, String enc)
      throws IOException {
        return getFileChars(new File(pathname), enc);
    }

    /**
     * Normalizes a file name (pathname) by
     * replacing all the non-system path separators with
     * the system path separator.
     */
    public static String normalizeFileName(String fileName) {
        // For example, "a\b" becomes "a/b" where the separator is '/', and "a/b" becomes "a\b"
        // where it is '\'.
        return fileName.replace(File.separatorChar == '/' ? '\\' : '/',
    	File.separatorChar);
    }

    /**
     * Removes a directory or a file.
     * @param file directory or file to be removed
     */
    public static void rmFileOrDir(File file) {
        // Delete failures are ignored; nothing reports whether the removal happened.
        if(file.isDirectory())
            rmdir(file);
        else
            file.delete();
    }

    /**
     * Removes all files that ends with pattern in this directory.
     * NOTE: It does not remove subdirectories.
     *
     * @param dir The directory.
     * @param pattern The pattern.
     */
    public static void rmFilesEndsWith(File dir, String pattern) {
        Debug.assertion(dir != null);
        Debug.assertion(dir.isDirectory());
        Debug.assertion(pattern != null);

        String [] dirList = dir.list();
        for (int i = 0; i < dirList.length; i++) {
            File fi = new File(dir.getAbsolutePath() +
                               File.separator +
                               dirList[i]);
            // Subdirectories are neither deleted nor searched.
            if (!fi.isDirectory()) {
                // it is a file, delete it if it matches the pattern
                if (fi.getAbsolutePath().endsWith(pattern)) {
                    fi.delete();
                }
            }
        }
    }

     /**
      * Recursively removes all subdirectories and files,
      * then removes this directory.
      *
      * @param dir The directory.
      */
    public static void rmdir(File dir) {
      // The contents go first because File.delete fails on a non-empty directory.
      rmdirContents(dir);
      dir.delete();
    }

    /**
     * Recursively removes all subdirectories and files.
     *
     * @param dir The directory.
     */
    public static void rmdirContents(File dir) {
      Debug.assertion(dir != null);
      Debug.assertion(dir.isDirectory());

      String [] dirList = dir.list();
      for (int i = 0; i < dirList.length; i++) {
          File fi = new File(dir.getAbsolutePath() +
                             File.separator +
                             dirList[i]);
          if (fi.isDirectory()) {
              rmdir(fi);
          } else {
              fi.delete();
          }
      }
    }

    /**
     * Splits a path into an array of its constituent file names.
     * The path is split at the system path separator.
     *
     * @param path the path to split (e.g. "c:\;d:\foo\bar").
     * @return the array of files representing each
     * name found on the path.
     */
    public static File[] splitPath(String path) {
       // Splits on File.pathSeparator, which is ';' on Windows and ':' elsewhere.
       String[] names = StringUtils.splitCompletely(path, File.pathSeparator);
       File[] paths = new File[names.length];
       for (int i = 0; i < names.length; i++) {
          paths[i] = new File(names[i]);
       }
       return paths;
    }

    /**
     * Waits until the file is "stable".
     * A stable file is one whose absolute size, checked every
     * sampleWait milliseconds, equals its size when the wait began.
     * This method returns true when the file is stable, otherwise it
     * returns false once the timeout has elapsed.
     *
     * @param dir The file/directory.
     * @param sampleWait The time to sleep before checking again, in milliseconds.
     * @param timeout The time to wait before returning false, in milliseconds.
     * @return true if the file has become stable, false if timeout has expired.
     */
    public static boolean waitUntilStable(File dir, long sampleWait, long timeout) {
        // Every sample is compared with the first size, not the previous one, so growth followed
        // by shrinking back still counts as stable. For example, with sampleWait 1000 and timeout
        // 3000, up to four samples are taken and false comes after about four seconds. An
        // interrupted sleep still counts as a full sample.
        long t = 0;
        long oldSize = getAbsoluteSizeOfFile(dir);
        boolean result = false;

        do {
            try {
                Thread.sleep(sampleWait);
            } catch (InterruptedException ie) {
            }
            long size = getAbsoluteSizeOfFile(dir);
            if (size == oldSize) {
                // file is stable
                result = true;
                break;
            } else {
                t += sampleWait;
                if (t > timeout) {
                    // expired
                    break;
                }
            }
        } while(true);
        return result;
    }

}
