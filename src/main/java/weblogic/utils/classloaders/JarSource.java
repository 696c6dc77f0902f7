package weblogic.utils.classloaders;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A class or resource that is an entry of a jar.
 */
public class JarSource implements Source {

  private final File jarFile;
  private final ZipFile zip;
  private final ZipEntry entry;

  public JarSource(File jarFile, ZipFile zip, ZipEntry entry) {
    this.jarFile = jarFile;
    this.zip = zip;
    this.entry = entry;
  }

  public InputStream getInputStream() throws IOException {
    return zip.getInputStream(entry);
  }

  public URL getURL() {
    try {
      return new URL("jar:" + jarFile.toURI().toURL() + "!/" + entry.getName());
    } catch (MalformedURLException e) {
      return null;
    }
  }

  public URL getCodeSourceURL() {
    try {
      return jarFile.toURI().toURL();
    } catch (MalformedURLException e) {
      return null;
    }
  }

  public long lastModified() {
    return entry.getTime() == -1 ? jarFile.lastModified() : entry.getTime();
  }

  public long length() {
    return entry.getSize();
  }

  public byte[] getBytes() throws IOException {
    return FileSource.readAll(getInputStream());
  }

  public String toString() {
    return jarFile.getPath() + "!/" + entry.getName();
  }
}
