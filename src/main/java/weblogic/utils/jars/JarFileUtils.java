package weblogic.utils.jars;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Expanding archives into directories and making archives of directories.
 */
public final class JarFileUtils {

  private JarFileUtils() {}

  /** Writes every entry of the archive under the directory. */
  public static void expandJarFileIntoDirectory(ZipFile jar, File dir) throws IOException {
    expand(jar, dir, false);
  }

  static void expand(ZipFile jar, File dir, boolean keepTimes) throws IOException {
    for (Enumeration e = jar.entries(); e.hasMoreElements();) {
      ZipEntry ze = (ZipEntry) e.nextElement();
      InputStream in = ze.isDirectory() ? null : jar.getInputStream(ze);
      try {
        writeEntry(ze, in, dir, keepTimes);
      } finally {
        if (in != null) in.close();
      }
    }
  }

  /** Writes every entry of the archive read from the stream under the directory. */
  static void expand(InputStream in, File dir, boolean keepTimes) throws IOException {
    ZipInputStream zin = new ZipInputStream(in);
    ZipEntry ze;
    while ((ze = zin.getNextEntry()) != null) {
      writeEntry(ze, ze.isDirectory() ? null : zin, dir, keepTimes);
    }
  }

  private static void writeEntry(ZipEntry ze, InputStream in, File dir, boolean keepTimes)
    throws IOException {
    File out = new File(dir, ze.getName().replace('/', File.separatorChar));
    String root = dir.getCanonicalPath();
    if (!out.getCanonicalPath().startsWith(root)) {
      throw new IOException("Entry " + ze.getName() + " lies outside " + dir);
    }
    if (ze.isDirectory()) {
      out.mkdirs();
    } else {
      out.getParentFile().mkdirs();
      OutputStream os = new BufferedOutputStream(new FileOutputStream(out));
      try {
        copy(in, os);
      } finally {
        os.close();
      }
    }
    if (keepTimes && ze.getTime() != -1) out.setLastModified(ze.getTime());
  }

  /** Makes the archive at jarPath of the files under the directory. */
  public static void createJarFileFromDirectory(String jarPath, File dir) throws IOException {
    File jar = new File(jarPath);
    if (jar.getParentFile() != null) jar.getParentFile().mkdirs();
    JarOutputStream out = new JarOutputStream(new BufferedOutputStream(new FileOutputStream(jar)));
    try {
      addDirectory(out, dir, "", jar.getCanonicalFile());
    } finally {
      out.close();
    }
  }

  private static void addDirectory(JarOutputStream out, File dir, String prefix, File skip)
    throws IOException {
    File[] files = dir.listFiles();
    if (files == null) return;
    java.util.Arrays.sort(files);
    for (int i = 0; i < files.length; i++) {
      File f = files[i];
      if (f.getCanonicalFile().equals(skip)) continue;
      String name = prefix + f.getName();
      if (f.isDirectory()) {
        JarEntry je = new JarEntry(name + "/");
        je.setTime(f.lastModified());
        out.putNextEntry(je);
        out.closeEntry();
        addDirectory(out, f, name + "/", skip);
      } else {
        JarEntry je = new JarEntry(name);
        je.setTime(f.lastModified());
        out.putNextEntry(je);
        InputStream in = new FileInputStream(f);
        try {
          copy(in, out);
        } finally {
          in.close();
        }
        out.closeEntry();
      }
    }
  }

  static void copy(InputStream in, OutputStream out) throws IOException {
    byte[] buf = new byte[8192];
    int n;
    while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
  }
}
