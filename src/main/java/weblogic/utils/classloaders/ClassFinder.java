package weblogic.utils.classloaders;

import java.util.Enumeration;

/**
 * Finds classes and resources in a search path (directories and jars).
 */
public interface ClassFinder {

  /** The resource of that path ("a/b/c.xml"); null if there is none. */
  Source getSource(String name);

  /** All the resources of that path, in search order (an Enumeration of Sources). */
  Enumeration getSources(String name);

  /** The class file of the class of that name ("a.b.C"); null if there is none. */
  Source getClassSource(String className);

  /** The search path, entries separated by File.pathSeparator. */
  String getClassPath();

  /**
   * A finder of what the Class-Path lines of the manifests of this finder's jars name; null
   * when they name nothing.
   */
  ClassFinder getManifestFinder();

  /** Lets go of the open jars. */
  void close();
}
