package weblogic.marathon.fs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A file or folder of an FS, by its path in it ("WEB-INF/web.xml").
 */
public class Entry {

  private final FS fs;
  private final String path;
  private final File file;

  Entry(FS fs, String path, File file) {
    this.fs = fs;
    this.path = path;
    this.file = file;
  }

  public FS getFS() {
    return fs;
  }

  public String getPath() {
    return path;
  }

  public boolean isDirectory() {
    return file.isDirectory();
  }

  public File getFile() {
    return file;
  }

  public InputStream getInputStream() throws IOException {
    return new FileInputStream(file);
  }

  public String toString() {
    return path;
  }
}
