/*
 * Serves "application:" URLs by recording the application name; its getInputStream always throws.
 * A nested JarInputStream subclass presents a directory's contents as jar entries. It walks a
 * VirtualJarFile's entries one at a time: getNextEntry closes the current entry and opens the next
 * one, and read, skip and available act only on that entry's stream. The entryEOF and open flags
 * decide when each call returns end-of-data or throws.
 */
package weblogic.management.application;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.zip.ZipEntry;

import weblogic.utils.jars.VirtualJarFile;

/**
 * URL Connection for the "application:applicationName"
 * 
 *
 */
public final class ApplicationURLConnection extends URLConnection {

    private URL url;
    String applicationName;

    /**
     * Boolean.getBoolean is true only when the system property "ApplicationDebug" equals "true",
     * ignoring case.
     */
    private static boolean debug = Boolean.getBoolean("ApplicationDebug");

    public ApplicationURLConnection(URL url) throws IOException {
        super(url);
        this.url = url;
        // Takes everything after the "application:" prefix, so "application:myApp" yields "myApp".
        this.applicationName = this.url.toString().substring("application:".length());
    }

    /**
     * Does nothing.
     */
    public void connect() { }

    public InputStream getInputStream() throws IOException {
        throw new weblogic.utils.AssertionError("this is deprecated");
    }


    /**
     * The directory given to the constructor is read as if it were a jar, through the overridden
     * entry and read methods.
     */
    static class JarDirectoryInputStream extends JarInputStream {
        private VirtualJarFile jar;
        private Iterator jarEntries;
        private JarEntry currentEntry = null;
        private InputStream currentEntryInputStream = null;
        private boolean entryEOF = false;
        private boolean open = true;


        public JarDirectoryInputStream(File dir) throws IOException {
            // The superclass gets an empty stream so its own parsing finds nothing; every read
            // path used here is overridden.
            super(new ByteArrayInputStream(new byte[0]));
            jar = new VirtualJarFile(dir);
            jarEntries = jar.entries();
        }

        public int available() throws IOException {
            ensureOpen();
            // Returns 1 to mean "more may follow" rather than a byte count, and 0 once the current
            // entry is exhausted.
            return entryEOF ? 0 : 1;
        }

        /**
         * @see java.util.zip.ZipInputStream#close()
         */
        public void close() throws IOException {
            ensureOpen();
            if (currentEntryInputStream != null) {
                currentEntryInputStream.close();
            }
            entryEOF = true;
            // After this, every method calls ensureOpen first, so any further call, including a
            // second close, throws "jar closed".
            open = false;
        }

        /**
         * 
         * @see java.util.zip.ZipInputStream#closeEntry()
         */
        public void closeEntry() throws IOException {
            ensureOpen();
            if (currentEntryInputStream != null) {
                currentEntryInputStream.close();
            }
            currentEntry = null;
            // Marking EOF makes read return -1 and skip return 0 until getNextEntry opens another
            // entry.
            entryEOF = true;
        }

        private void ensureOpen() throws IOException {
            if (!open) throw new IOException("jar closed");
        }

        /**
         * @see java.util.zip.ZipInputStream#getNextEntry()
         */
        public ZipEntry getNextEntry() throws IOException {
            ensureOpen();

            // close open entry, if any
            closeEntry();
            currentEntry = null;
            // When entries run out, the method returns null and entryEOF stays true from the
            // closeEntry call above.
            if (jarEntries.hasNext()) {
                currentEntry = (JarEntry) jarEntries.next();
                currentEntryInputStream = jar.getInputStream(currentEntry);
                entryEOF = false;
            }
            return currentEntry;
        }

        /**
         * @see java.util.zip.ZipInputStream#read(byte[]
         *  , int, int)
         */
        public int read(byte[] b, int off, int len) throws IOException {
            ensureOpen();
            if (entryEOF) {
                return -1;
            }
            // A -1 from the entry stream latches entryEOF, so later reads return -1 without
            // touching that stream.
            int resp = currentEntryInputStream.read(b, off, len);
            if (resp == -1) {
                entryEOF = true;
            }
            return resp;
        }

        /**
         * @see java.util.zip.ZipInputStream#skip(long)
         */
        public long skip(long n) throws IOException {
            ensureOpen();
            return entryEOF ? 0 :
                currentEntryInputStream.skip(n);
        }
    }
}
