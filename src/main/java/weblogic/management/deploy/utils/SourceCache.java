package weblogic.management.deploy.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The files of an application's source, read from its folder, or from its archive unpacked once
 * into a folder under the temporary folder.
 */
public class SourceCache {

  private final File source;
  private final File tempDir;
  private File root;

  public SourceCache(String sourcePath, File tempDir) {
    this.source = new File(sourcePath);
    this.tempDir = tempDir;
  }

  private synchronized File root() throws IOException {
    if (root != null) return root;
    if (source.isDirectory()) return root = source;
    File dir = new File(tempDir, "_cache_" + source.getName());
    if (!dir.exists() || dir.lastModified() < source.lastModified()) {
      ZipFile zip = new ZipFile(source);
      try {
        for (Enumeration e = zip.entries(); e.hasMoreElements(); ) {
          ZipEntry entry = (ZipEntry) e.nextElement();
          File f = new File(dir, entry.getName());
          if (!f.getCanonicalPath().startsWith(dir.getCanonicalPath())) {
            throw new IOException("entry outside the archive: " + entry.getName());
          }
          if (entry.isDirectory()) {
            f.mkdirs();
            continue;
          }
          f.getParentFile().mkdirs();
          InputStream in = zip.getInputStream(entry);
          OutputStream out = new FileOutputStream(f);
          try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
          } finally {
            out.close();
            in.close();
          }
        }
      } finally {
        zip.close();
      }
    }
    return root = dir;
  }

  /** The file uri of the application's source. */
  public InputStream getInputStream(String uri) throws IOException {
    return new FileInputStream(new File(root(), uri));
  }
}
