package weblogic.utils.classfile;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import weblogic.utils.classloaders.ClassFinder;
import weblogic.utils.classloaders.Source;

/**
 * Reads the class files that a ClassFinder finds, without loading the classes (so that a tool
 * can look at an application's classes without running them); each is read once.
 */
public class ClassFileLoader {

  private final ClassFinder finder;
  private final HashMap cache = new HashMap();

  public ClassFileLoader(ClassFinder finder) {
    this.finder = finder;
  }

  /**
   * What the class file of the class says; null for a null name.
   * @throws ClassNotFoundException when the finder has no readable class file of that name
   */
  public synchronized ClassFileBean loadClass(String className) throws ClassNotFoundException {
    if (className == null) return null;
    ClassFileBean b = (ClassFileBean) cache.get(className);
    if (b != null) return b;
    Source src = finder.getClassSource(className);
    if (src == null) throw new ClassNotFoundException(className);
    try {
      InputStream in = src.getInputStream();
      try {
        b = ClassFileBean.load(in);
      } finally {
        in.close();
      }
    } catch (IOException e) {
      throw new ClassNotFoundException(className + ": " + e, e);
    }
    cache.put(className, b);
    return b;
  }
}
