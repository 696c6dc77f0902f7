package weblogic.servlet.jsp;

import java.util.ArrayList;
import java.util.List;

/**
 * The resources a compiled page was built from besides its own source (the files it includes
 * statically and the tag library descriptors it uses), with the times they had: the page is stale
 * when any of them has changed.
 */
public class DependencyManager {
   private final List resources = new ArrayList();
   private final List times = new ArrayList();

   public void addDependency(String resource, long lastModified) {
      this.resources.add(resource);
      this.times.add(new Long(lastModified));
   }

   public boolean isStale(StaleChecker checker, String buildVersion, String timeZone) {
      for(int i = 0; i < this.resources.size(); i++) {
         if(checker.isResourceStale((String)this.resources.get(i), ((Long)this.times.get(i)).longValue(), buildVersion, timeZone)) {
            return true;
         }
      }
      return false;
   }
}
