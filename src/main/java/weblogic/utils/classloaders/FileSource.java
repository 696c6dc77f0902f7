package weblogic.utils.classloaders;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * A class or resource that is a file.
 */
public class FileSource implements Source {

  private final File file;
  private final File codeBase;

  public FileSource(File file) {
    this(file.getParentFile(), file);
  }

  /**
   * @param codeBase the directory of the class path that the file was found under
   */
  public FileSource(File codeBase, File file) {
    this.codeBase = codeBase;
    this.file = file;
  }

  public File getFile() {
    return file;
  }

  public InputStream getInputStream() throws IOException {
    return new FileInputStream(file);
  }

  public URL getURL() {
    return toURL(file);
  }

  public URL getCodeSourceURL() {
    return codeBase == null ? null : toURL(codeBase);
  }

  private static URL toURL(File f) {
    try {
      return f.toURI().toURL();
    } catch (MalformedURLException e) {
      return null;
    }
  }

  public long lastModified() {
    return file.lastModified();
  }

  public long length() {
    return file.length();
  }

  public byte[] getBytes() throws IOException {
    return readAll(getInputStream());
  }

  static byte[] readAll(InputStream in) throws IOException {
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      int n;
      while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
      return out.toByteArray();
    } finally {
      in.close();
    }
  }

  public String toString() {
    return file.getPath();
  }
}
