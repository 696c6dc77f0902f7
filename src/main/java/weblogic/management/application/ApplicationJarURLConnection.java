/*
 * Gives URLs containing "!/" a JarURLConnection that reads and extracts data through the URL
 * itself. The constructor splits the URL's file part into a jar URL (before "!/") and an entry
 * path (after it). getInputStream opens the whole URL when an entry path exists, otherwise the jar
 * URL alone. connect opens a JarFile from the jarFile field, which getJarFile returns.
 */
package weblogic.management.application;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

public final class ApplicationJarURLConnection extends JarURLConnection {

	JarFile jf;
	File jarFile;
	URL appUrl;
	String ref;
	URL fileURL;
	
    public ApplicationJarURLConnection(URL url) throws Exception {

        super(url);
        appUrl = url;
        String file = url.getFile();
        int index = -1;
        // For file part "file:/a.jar!/x/y.txt", index lands on "!", so ref becomes "x/y.txt" and
        // jarFileName below becomes "file:/a.jar".
        if ( (index = file.indexOf("!/")) != -1 ) {
            ref = file.substring(index + 2);
        }
        String jarFileName = file.substring(0, index);
        try {
        	this.fileURL = new URL(jarFileName);
        }
        catch(MalformedURLException mex) {
        	this.fileURL = null;
        }
        // Points the inherited jar-file connection field at this object rather than a separate
        // connection.
        jarFileURLConnection = this;
    }

    public void connect() {
        if (this.jf == null) {
            try {
                this.jf = new JarFile(this.jarFile);
            } catch (IOException ioe) {
            }
        }
    }

    
    public void extractEntry(String extractDir) throws Exception {
        ZipEntry jarFileEntry = getJarEntry();
        if (jarFileEntry != null) {
            String base = new StringBuffer(String.valueOf(extractDir)).append(File.separator).toString();
            File target = new File(base + jarFileEntry.toString());
            // The base is made canonical and ends with a separator, so entry "../z" under
            // extractDir "/tmp/x" resolves to "/tmp/z", fails the "/tmp/x/" prefix test, and
            // throws before anything is written.
            String basePath = new File(base).getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath += File.separator;
            }
            if (!target.getCanonicalPath().startsWith(basePath)) {
                throw new IOException("Jar entry " + jarFileEntry.toString() + " is outside of the extraction directory " + extractDir);
            }
            // The bytes are read by reopening this connection's URL rather than the JarFile, and
            // both streams are closed in finally blocks even if the copy fails.
            BufferedInputStream in = new BufferedInputStream(getURL().openStream());
            try {
                FileOutputStream out = new FileOutputStream(target);
                try {
                    int ch;
                    while ((ch = in.read()) != -1) {
                        out.write(ch);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        }
    }
    
    public InputStream getInputStream() throws IOException {
    	
    	if(ref != null && ref.length() != 0)
    		return this.appUrl.openStream();
    	
    	if(this.fileURL != null)
    		return this.fileURL.openStream();
    	
    	return null;
    }
    
    public JarFile getJarFile() {
    	return this.jf; 
	}
}
