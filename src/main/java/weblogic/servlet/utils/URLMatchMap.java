package weblogic.servlet.utils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values by URL pattern, looked up by path the way the servlet specification maps requests: an
 * exact pattern first, then the longest "/path/*", then "*.ext", then "/" (or the default value
 * given at construction). Extensions may match in any case.
 */
public class URLMatchMap {
   private final Map patterns = new LinkedHashMap();
   private final Object defaultValue;
   private final boolean extensionCaseInsensitive;

   public URLMatchMap(Object defaultValue, boolean extensionCaseInsensitive) {
      this.defaultValue = defaultValue;
      this.extensionCaseInsensitive = extensionCaseInsensitive;
   }

   public synchronized void put(String pattern, Object value) {
      this.patterns.put(this.key(pattern), value);
   }

   private String key(String pattern) {
      return this.extensionCaseInsensitive && pattern.startsWith("*.") ? pattern.toLowerCase() : pattern;
   }

   public synchronized Object remove(String pattern) {
      return this.patterns.remove(this.key(pattern));
   }

   /** The value for the pattern that maps path, or the default value. */
   public synchronized Object get(String path) {
      String p = this.match(path);
      return p == null ? this.defaultValue : this.patterns.get(p);
   }

   /** The pattern that maps path (as it was put), or null when only the default applies. */
   public synchronized String match(String path) {
      if(this.patterns.containsKey(path)) {
         return path;
      }
      String best = null;
      for(Iterator it = this.patterns.keySet().iterator(); it.hasNext(); ) {
         String p = (String)it.next();
         if(p.endsWith("/*")) {
            String prefix = p.substring(0, p.length() - 2);
            if((path.equals(prefix) || path.startsWith(prefix + "/")) && (best == null || p.length() > best.length())) {
               best = p;
            }
         }
      }
      if(best != null) {
         return best;
      }
      int slash = path.lastIndexOf('/');
      int dot = path.lastIndexOf('.');
      if(dot > slash) {
         String ext = this.key("*" + path.substring(dot));
         if(this.patterns.containsKey(ext)) {
            return ext;
         }
      }
      return this.patterns.containsKey("/") ? "/" : null;
   }

   public synchronized Object[] values() {
      return this.patterns.values().toArray();
   }

   public synchronized String[] keys() {
      return (String[])this.patterns.keySet().toArray(new String[0]);
   }
}
