package weblogic.servlet.internal;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The class path of a web application as it is deployed: its WEB-INF/classes folder and the
 * (copied) jars of WEB-INF/lib, in order, and the jars by their name in the application.
 */
public class WebAppClassPath {
   private final List entries = new ArrayList();
   private final Hashtable jarFiles = new Hashtable();

   public void addClassPath(String path) {
      if(!this.entries.contains(path)) {
         this.entries.add(path);
      }
   }

   /** A jar of the application, by its name there, and the file that holds it now. */
   public void addJarFile(String name, String path) {
      this.jarFiles.put(name, path);
   }

   public void removeJarFile(String name) {
      this.jarFiles.remove(name);
   }

   public Hashtable getJarFiles() {
      return this.jarFiles;
   }

   public String[] getEntries() {
      return (String[])this.entries.toArray(new String[0]);
   }

   public String toString() {
      StringBuffer sb = new StringBuffer();
      for(int i = 0; i < this.entries.size(); i++) {
         if(i > 0) {
            sb.append(File.pathSeparatorChar);
         }
         sb.append(this.entries.get(i));
      }
      return sb.toString();
   }
}
