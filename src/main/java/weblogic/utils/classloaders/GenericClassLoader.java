package weblogic.utils.classloaders;

import java.io.IOException;
import java.net.URL;
import java.security.CodeSource;
import java.security.SecureClassLoader;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A class loader that loads the classes and resources that its ClassFinder finds, after asking
 * its parent. Its annotation names the application it loads for in streams of objects.
 */
public class GenericClassLoader extends SecureClassLoader {

  private static String serverURL;
  private static String secureServerURL;

  private ClassFinder finder;
  private String annotation;

  public GenericClassLoader(ClassFinder finder) {
    this(finder, defaultParent());
  }

  public GenericClassLoader(ClassFinder finder, ClassLoader parent) {
    super(parent);
    this.finder = finder;
  }

  private static ClassLoader defaultParent() {
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    return cl != null ? cl : GenericClassLoader.class.getClassLoader();
  }

  /** The URL of the server that clients load classes from. */
  public static void setServerURL(String url) {
    serverURL = url;
  }

  public static String getServerURL() {
    return serverURL;
  }

  /** The URL of the server that clients load classes from over SSL. */
  public static void setSecureServerURL(String url) {
    secureServerURL = url;
  }

  public static String getSecureServerURL() {
    return secureServerURL;
  }

  public ClassFinder getClassFinder() {
    return finder;
  }

  /** Makes the loader search another finder too, after those it has. */
  public synchronized void addClassFinder(ClassFinder cf) {
    if (finder instanceof MultiClassFinder) {
      ((MultiClassFinder) finder).addFinder(cf);
    } else {
      MultiClassFinder m = new MultiClassFinder();
      m.addFinder(finder);
      m.addFinder(cf);
      finder = m;
    }
  }

  public String getAnnotation() {
    return annotation;
  }

  public void setAnnotation(String annotation) {
    this.annotation = annotation;
  }

  /** The search path of the finder. */
  public String getClassPath() {
    return finder == null ? "" : finder.getClassPath();
  }

  /** Loads the class from the finder (not asking the parent). */
  public Class findClass(String name) throws ClassNotFoundException {
    Source src = finder == null ? null : finder.getClassSource(name);
    if (src == null) throw new ClassNotFoundException(name);
    return defineClass(name, src);
  }

  /** Defines the class from the bytes of its source. */
  protected Class defineClass(String name, Source src) throws ClassNotFoundException {
    byte[] bytes;
    try {
      bytes = src.getBytes();
    } catch (IOException e) {
      throw new ClassNotFoundException(name + ": " + e, e);
    }
    int dot = name.lastIndexOf('.');
    if (dot != -1) {
      String pkg = name.substring(0, dot);
      if (getDefinedPackage(pkg) == null) {
        try {
          definePackage(pkg, null, null, null, null, null, null, null);
        } catch (IllegalArgumentException e) {
          // defined meanwhile by another thread
        }
      }
    }
    CodeSource cs = new CodeSource(src.getCodeSourceURL(), (Certificate[]) null);
    return defineClass(name, bytes, 0, bytes.length, cs);
  }

  protected URL findResource(String name) {
    Source src = finder == null ? null : finder.getSource(name);
    return src == null ? null : src.getURL();
  }

  protected Enumeration findResources(String name) throws IOException {
    Vector urls = new Vector();
    if (finder != null) {
      for (Enumeration e = finder.getSources(name); e.hasMoreElements();) {
        URL u = ((Source) e.nextElement()).getURL();
        if (u != null) urls.addElement(u);
      }
    }
    return urls.elements();
  }

  public String toString() {
    return getClass().getName() + "@" + Integer.toHexString(hashCode()) + " annotation="
      + annotation + " finder=" + finder;
  }
}
