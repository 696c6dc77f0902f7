package weblogic.marathon.fs;

import java.io.File;
import java.util.Enumeration;

import weblogic.utils.classloaders.ClassFinder;
import weblogic.utils.classloaders.ClasspathClassFinder;
import weblogic.utils.classloaders.Source;

/**
 * Finds classes and resources in module file systems, in the order given: for each its root, its
 * WEB-INF/classes and the jars of its WEB-INF/lib.
 */
public class FSFinder implements ClassFinder {

  private final ClasspathClassFinder finder;

  public FSFinder(FS fs) {
    this(new FS[] { fs });
  }

  public FSFinder(FS[] fileSystems) {
    StringBuffer cp = new StringBuffer();
    for (int i = 0; i < fileSystems.length; i++) {
      File dir = fileSystems[i].getDirectory();
      append(cp, dir);
      File classes = new File(dir, "WEB-INF" + File.separator + "classes");
      if (classes.isDirectory())
        append(cp, classes);
      File[] lib = new File(dir, "WEB-INF" + File.separator + "lib").listFiles();
      for (int j = 0; lib != null && j < lib.length; j++) {
        String n = lib[j].getName().toLowerCase();
        if (n.endsWith(".jar") || n.endsWith(".zip"))
          append(cp, lib[j]);
      }
    }
    finder = new ClasspathClassFinder(cp.toString());
  }

  private static void append(StringBuffer cp, File f) {
    if (cp.length() > 0)
      cp.append(File.pathSeparator);
    cp.append(f.getPath());
  }

  public Source getSource(String name) {
    return finder.getSource(name);
  }

  public Enumeration getSources(String name) {
    return finder.getSources(name);
  }

  public Source getClassSource(String className) {
    return finder.getClassSource(className);
  }

  public String getClassPath() {
    return finder.getClassPath();
  }

  public ClassFinder getManifestFinder() {
    return finder.getManifestFinder();
  }

  public void close() {
    finder.close();
  }
}
