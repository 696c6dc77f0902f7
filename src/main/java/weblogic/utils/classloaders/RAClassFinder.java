package weblogic.utils.classloaders;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.zip.ZipEntry;

import weblogic.utils.jars.VirtualJarFile;

/**
 * Finds the classes of a resource adapter archive: those of the jars at its top level (copied
 * out of the archive to a temporary directory) and those the archive holds itself.
 */
public class RAClassFinder extends MultiClassFinder {

  private File tmpDir;

  public RAClassFinder(VirtualJarFile rar) {
    File dir = rar.getDirectory();
    if (dir != null) {
      addFinder(new ClasspathClassFinder(dir));
      File[] files = dir.listFiles();
      for (int i = 0; files != null && i < files.length; i++) {
        if (files[i].isFile() && files[i].getName().endsWith(".jar")) {
          addFinder(new ClasspathClassFinder(files[i]));
        }
      }
      return;
    }
    addFinder(new ClasspathClassFinder(new File(rar.getName())));
    for (Iterator it = rar.entries(); it.hasNext();) {
      ZipEntry ze = (ZipEntry) it.next();
      String name = ze.getName();
      if (ze.isDirectory() || name.indexOf('/') != -1 || !name.endsWith(".jar")) continue;
      try {
        addFinder(new ClasspathClassFinder(extract(rar, ze)));
      } catch (IOException e) {
        System.err.println("<RAClassFinder> Could not extract " + name + " from " + rar.getName()
                           + ": " + e);
      }
    }
  }

  private File extract(VirtualJarFile rar, ZipEntry ze) throws IOException {
    if (tmpDir == null) {
      tmpDir = File.createTempFile("rar", "");
      tmpDir.delete();
      tmpDir.mkdirs();
      tmpDir.deleteOnExit();
    }
    File out = new File(tmpDir, ze.getName());
    out.deleteOnExit();
    InputStream in = rar.getInputStream(ze);
    OutputStream os = new FileOutputStream(out);
    try {
      byte[] buf = new byte[8192];
      int n;
      while ((n = in.read(buf)) != -1) os.write(buf, 0, n);
    } finally {
      os.close();
      in.close();
    }
    return out;
  }
}
