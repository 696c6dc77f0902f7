package weblogic.utils.classloaders;

/**
 * A class loader that loads a class from its finder before asking its parent (classes of the
 * Java platform always come from the parent).
 */
public class ChildFirstClassLoader extends GenericClassLoader {

  public ChildFirstClassLoader(ClassFinder finder) {
    super(finder);
  }

  public ChildFirstClassLoader(ClassFinder finder, ClassLoader parent) {
    super(finder, parent);
  }

  protected synchronized Class loadClass(String name, boolean resolve)
    throws ClassNotFoundException {
    Class c = findLoadedClass(name);
    if (c == null && !name.startsWith("java.") && !name.startsWith("javax.")) {
      try {
        c = findClass(name);
      } catch (ClassNotFoundException e) {
        // not here: the parent's
      }
    }
    if (c == null) return super.loadClass(name, resolve);
    if (resolve) resolveClass(c);
    return c;
  }
}
