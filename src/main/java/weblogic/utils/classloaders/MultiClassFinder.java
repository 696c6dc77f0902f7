package weblogic.utils.classloaders;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Searches several finders in the order they were added.
 */
public class MultiClassFinder implements ClassFinder {

  private final List finders = new ArrayList();

  public MultiClassFinder() {}

  public MultiClassFinder(ClassFinder finder) {
    addFinder(finder);
  }

  public synchronized void addFinder(ClassFinder finder) {
    if (finder != null && !finders.contains(finder)) finders.add(finder);
  }

  /** Adds a finder that is searched before the others. */
  public synchronized void addFinderFirst(ClassFinder finder) {
    if (finder != null && !finders.contains(finder)) finders.add(0, finder);
  }

  private synchronized ClassFinder[] finders() {
    return (ClassFinder[]) finders.toArray(new ClassFinder[finders.size()]);
  }

  public Source getSource(String name) {
    ClassFinder[] f = finders();
    for (int i = 0; i < f.length; i++) {
      Source s = f[i].getSource(name);
      if (s != null) return s;
    }
    return null;
  }

  public Enumeration getSources(String name) {
    Vector v = new Vector();
    ClassFinder[] f = finders();
    for (int i = 0; i < f.length; i++) {
      for (Enumeration e = f[i].getSources(name); e.hasMoreElements();) v.addElement(e.nextElement());
    }
    return v.elements();
  }

  public Source getClassSource(String className) {
    ClassFinder[] f = finders();
    for (int i = 0; i < f.length; i++) {
      Source s = f[i].getClassSource(className);
      if (s != null) return s;
    }
    return null;
  }

  public String getClassPath() {
    StringBuffer sb = new StringBuffer();
    ClassFinder[] f = finders();
    for (int i = 0; i < f.length; i++) {
      String cp = f[i].getClassPath();
      if (cp == null || cp.length() == 0) continue;
      if (sb.length() > 0) sb.append(File.pathSeparator);
      sb.append(cp);
    }
    return sb.toString();
  }

  public ClassFinder getManifestFinder() {
    MultiClassFinder m = new MultiClassFinder();
    ClassFinder[] f = finders();
    for (int i = 0; i < f.length; i++) m.addFinder(f[i].getManifestFinder());
    return m.finders.isEmpty() ? null : m;
  }

  /** Closes every finder; same as close. */
  public void closeAllFinders() {
    close();
  }

  public void close() {
    ClassFinder[] f = finders();
    for (int i = 0; i < f.length; i++) f[i].close();
  }

  public String toString() {
    return "MultiClassFinder" + finders;
  }
}
