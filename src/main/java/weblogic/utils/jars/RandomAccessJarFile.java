package weblogic.utils.jars;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * An archive whose entries can be written anew: each entry written (writeEntry, then closing its
 * stream) replaces or adds that entry, and close writes the archive back with them, through a
 * temporary file in the given directory.
 */
public class RandomAccessJarFile {

  private final File tmpDir;
  private final File jar;
  private final Map written = new LinkedHashMap();

  public RandomAccessJarFile(File jar) {
    this(jar.getAbsoluteFile().getParentFile(), jar);
  }

  public RandomAccessJarFile(File tmpDir, File jar) {
    this.tmpDir = tmpDir;
    this.jar = jar;
  }

  /**
   * A stream for the new content of the entry; it takes effect when the stream is closed.
   * @param compress whether the entry is stored compressed
   */
  public OutputStream writeEntry(final String name, final boolean compress) {
    return new ByteArrayOutputStream() {
      private boolean closed;

      public void close() throws IOException {
        if (closed) return;
        closed = true;
        synchronized (written) {
          written.put(name, new Object[] {toByteArray(), Boolean.valueOf(compress)});
        }
      }
    };
  }

  /** Writes the archive back with the entries written. */
  public void close() throws IOException {
    if (written.isEmpty()) return;
    File tmp = File.createTempFile("raj", ".jar", tmpDir);
    try {
      ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)));
      try {
        if (jar.exists()) {
          ZipFile zf = new ZipFile(jar);
          try {
            for (Enumeration e = zf.entries(); e.hasMoreElements();) {
              ZipEntry ze = (ZipEntry) e.nextElement();
              if (written.containsKey(ze.getName())) continue;
              out.putNextEntry(new ZipEntry(ze.getName()));
              InputStream in = zf.getInputStream(ze);
              try {
                JarFileUtils.copy(in, out);
              } finally {
                in.close();
              }
              out.closeEntry();
            }
          } finally {
            zf.close();
          }
        }
        for (Iterator it = written.entrySet().iterator(); it.hasNext();) {
          Map.Entry e = (Map.Entry) it.next();
          Object[] v = (Object[]) e.getValue();
          byte[] data = (byte[]) v[0];
          ZipEntry ze = new ZipEntry((String) e.getKey());
          if (!((Boolean) v[1]).booleanValue()) {
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            crc.update(data);
            ze.setMethod(ZipEntry.STORED);
            ze.setSize(data.length);
            ze.setCompressedSize(data.length);
            ze.setCrc(crc.getValue());
          }
          out.putNextEntry(ze);
          out.write(data);
          out.closeEntry();
        }
      } finally {
        out.close();
      }
      if (jar.exists() && !jar.delete()) throw new IOException("Cannot replace " + jar);
      if (!tmp.renameTo(jar)) {
        java.nio.file.Files.copy(tmp.toPath(), jar.toPath());
      }
      written.clear();
    } finally {
      tmp.delete();
    }
  }
}
