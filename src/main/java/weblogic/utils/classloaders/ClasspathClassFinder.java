package weblogic.utils.classloaders;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

/**
 * Finds classes and resources in a class path: directories and jar (or zip) files separated by
 * File.pathSeparator.
 */
public class ClasspathClassFinder implements ClassFinder {

  private String classpath;
  /** For each entry a File (a directory) or a JarFile. */
  private List entries = new ArrayList();

  public ClasspathClassFinder(String classpath) {
    setClasspath(classpath);
  }

  public ClasspathClassFinder(File dirOrJar) {
    this(dirOrJar.getPath());
  }

  /** Searches this class path from now on. */
  public synchronized void setClasspath(String classpath) {
    close();
    this.classpath = classpath == null ? "" : classpath;
    entries = new ArrayList();
    StringTokenizer st = new StringTokenizer(this.classpath, File.pathSeparator);
    while (st.hasMoreTokens()) {
      File f = new File(st.nextToken().trim());
      if (f.isDirectory()) {
        entries.add(f);
      } else if (f.isFile()) {
        try {
          JarFile jf = new JarFile(f);
          entries.add(jf);
        } catch (IOException e) {
          // not a jar: nothing can be found in it
        }
      }
    }
  }

  public String getClassPath() {
    return classpath;
  }

  public synchronized Source getSource(String name) {
    for (Iterator it = entries.iterator(); it.hasNext();) {
      Source s = find(it.next(), name);
      if (s != null) return s;
    }
    return null;
  }

  public synchronized Enumeration getSources(String name) {
    Vector v = new Vector();
    for (Iterator it = entries.iterator(); it.hasNext();) {
      Source s = find(it.next(), name);
      if (s != null) v.addElement(s);
    }
    return v.elements();
  }

  private Source find(Object entry, String name) {
    if (name.startsWith("/")) name = name.substring(1);
    if (entry instanceof File) {
      File f = new File((File) entry, name.replace('/', File.separatorChar));
      return f.isFile() ? new FileSource((File) entry, f) : null;
    }
    JarFile jf = (JarFile) entry;
    ZipEntry ze = jf.getEntry(name);
    if (ze == null || ze.isDirectory()) return null;
    return new JarSource(new File(jf.getName()), jf, ze);
  }

  public Source getClassSource(String className) {
    return getSource(className.replace('.', '/') + ".class");
  }

  public synchronized ClassFinder getManifestFinder() {
    StringBuffer cp = new StringBuffer();
    for (Iterator it = entries.iterator(); it.hasNext();) {
      Object e = it.next();
      if (!(e instanceof JarFile)) continue;
      JarFile jf = (JarFile) e;
      try {
        Manifest mf = jf.getManifest();
        if (mf == null) continue;
        String paths = mf.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
        if (paths == null) continue;
        File dir = new File(jf.getName()).getAbsoluteFile().getParentFile();
        StringTokenizer st = new StringTokenizer(paths);
        while (st.hasMoreTokens()) {
          if (cp.length() > 0) cp.append(File.pathSeparator);
          cp.append(new File(dir, st.nextToken()).getPath());
        }
      } catch (IOException ex) {
        // an unreadable manifest names nothing
      }
    }
    return cp.length() == 0 ? null : new ClasspathClassFinder(cp.toString());
  }

  public synchronized void close() {
    for (Iterator it = entries.iterator(); it.hasNext();) {
      Object e = it.next();
      if (e instanceof JarFile) {
        try {
          ((JarFile) e).close();
        } catch (IOException ex) {
          // already unusable
        }
      }
    }
    entries = new ArrayList();
  }

  public String toString() {
    return "ClasspathClassFinder(" + classpath + ")";
  }
}
