package weblogic.marathon.fs;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import weblogic.utils.jars.VirtualJarFile;

/**
 * A module FS seen as a VirtualJarFile (for the descriptor loaders and ejbc): it reads the FS's
 * folder. Closing it leaves the FS open, as the module still uses it.
 */
public class FSVJF extends VirtualJarFile {

  private final FS fs;
  private VirtualJarFile dir;

  public FSVJF(FS fs) {
    this.fs = fs;
  }

  private VirtualJarFile dir() throws IOException {
    if (dir == null)
      dir = new VirtualJarFile(fs.getDirectory());
    return dir;
  }

  public FS getFS() {
    return fs;
  }

  public void close() throws IOException {
  }

  public Iterator entries() {
    try {
      return dir().entries();
    } catch (IOException e) {
      throw new RuntimeException(e.toString());
    }
  }

  public File getDirectory() {
    return fs.getDirectory();
  }

  public ZipEntry getEntry(String name) {
    try {
      return dir().getEntry(name);
    } catch (IOException e) {
      return null;
    }
  }

  public InputStream getInputStream(ZipEntry ze) throws IOException {
    return dir().getInputStream(ze);
  }

  public long getLastModifiedTime() {
    try {
      return dir().getLastModifiedTime();
    } catch (IOException e) {
      return 0;
    }
  }

  public Manifest getManifest() throws IOException {
    return dir().getManifest();
  }

  public String getName() {
    return fs.getPath();
  }

  /** Always read from a folder (an archive's expanded copy), so there is no JarFile. */
  public boolean isDirectory() {
    return true;
  }
}
