package weblogic.utils.classloaders;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A class loader that remembers the sources of the classes it loaded and tells whether any of
 * them changed since, so that its user can throw it away and load them anew.
 */
public class ChangeAwareClassLoader extends GenericClassLoader {

  /** For each class loaded here its source and the time that source had then. */
  private final Map loaded = new HashMap();
  private volatile long lastChecked = System.currentTimeMillis();

  public ChangeAwareClassLoader(ClassFinder finder) {
    super(finder);
  }

  public ChangeAwareClassLoader(ClassFinder finder, ClassLoader parent) {
    super(finder, parent);
  }

  protected Class defineClass(String name, Source src) throws ClassNotFoundException {
    Class c = super.defineClass(name, src);
    synchronized (loaded) {
      loaded.put(name, new Object[] {src, Long.valueOf(src.lastModified())});
    }
    return c;
  }

  /**
   * True when no class loaded here has changed or gone from its source; the time of this check
   * is kept (getLastChecked).
   */
  public boolean upToDate() {
    lastChecked = System.currentTimeMillis();
    synchronized (loaded) {
      for (Iterator it = loaded.entrySet().iterator(); it.hasNext();) {
        Map.Entry e = (Map.Entry) it.next();
        Object[] v = (Object[]) e.getValue();
        Source now = getClassFinder().getClassSource((String) e.getKey());
        if (now == null || now.lastModified() != ((Long) v[1]).longValue()) return false;
      }
    }
    return true;
  }

  /** When upToDate last looked, in milliseconds. */
  public long getLastChecked() {
    return lastChecked;
  }
}
