package weblogic.utils.classloaders;

/**
 * A class loader over a class path (directories and jars separated by File.pathSeparator).
 */
public class ClasspathClassLoader extends GenericClassLoader {

  public ClasspathClassLoader(String classpath) {
    super(new ClasspathClassFinder(classpath));
  }

  public ClasspathClassLoader(String classpath, ClassLoader parent) {
    super(new ClasspathClassFinder(classpath), parent);
  }
}
