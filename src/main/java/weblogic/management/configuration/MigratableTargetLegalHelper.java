/*
 * Provides static guard methods that decide whether a proposed edit to migratable target or server
 * configuration is allowed. Apart from isDeleteable and getMigratableTargets, each begins by
 * testing MigratableTargetInvariantChecker.MBEANS_ARE_READY, so every change is accepted until
 * that checker has run once. Servers given by object name are resolved through the admin MBeanHome
 * and compared by getName(). A lookup failure raises a Debug assertion; if execution continues,
 * the method returns false or leaves its running result unchanged.
 */
package weblogic.management.configuration;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.management.InstanceNotFoundException;

import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.Helper;
import weblogic.management.mbeans.custom.Server;
import weblogic.utils.Debug;

public final class MigratableTargetLegalHelper {

    public static boolean canSetCluster(WebLogicObjectName name, Object newVal) {
        MigratableTargetMBean md = (MigratableTargetMBean) newVal;
        // Accepts when the target has no cluster or its cluster's name equals the given object
        // name; the final return is reached only with a non-null cluster and so yields false.
        if (!MigratableTargetInvariantChecker.MBEANS_ARE_READY) return true;
        if ( md.getCluster() == null) return true;
        else if ( md.getCluster().getName().equals(name.getName())) return true;
        else return (md.getCluster() == null);
    }


   /**
    * Same filter as MigratableTargetInvariantChecker.check(): domain-parented targets always,
    * others only when they have a cluster.
    */
   private static Set getMigratableTargets() { 
      Set allMigratableTargets = Admin.getInstance().getMBeanHome().getMBeansByType(Helper.getMBeanTypeName(MigratableTargetMBean.class));
      Set migratableTargets = new HashSet();
      for (Iterator it=allMigratableTargets.iterator(); it.hasNext();) {
       MigratableTargetMBean mt = (MigratableTargetMBean) it.next();
      if (mt.getParent().getType().equals("Domain"))
           migratableTargets.add(mt);
       else      
       if (mt.getCluster() != null)
           migratableTargets.add(mt);      
      }
      return migratableTargets;
   }
  

  // Legal Checks.
    public static boolean invAllServersMustBeInTheSameCluster(
                                 WebLogicObjectName names[], 
                                 MigratableTargetMBean theBean) { 
      if (!MigratableTargetInvariantChecker.MBEANS_ARE_READY) return true;
      if (theBean == null) return false;  // cannot be!
      // If theBean has no cluster, any server that belongs to a cluster is accepted, as
      // invServerMustBeInTheSameCluster does when the cluster is null.
      WebLogicMBean cluster = theBean.getCluster();
      boolean theAnswer = true;
      MBeanHome home = Admin.getInstance().getMBeanHome();
      for (int i = 0; i < names.length; i++) {
          // Once one server fails, later names are skipped without lookup; for example, with the
          // target in C1, names [s1 in C1, s2 in C2, s3] give true, then false, and s3 is never
          // fetched. An empty array returns true.
          if (theAnswer==false) continue; // just bail out.
          try {
            ServerMBean server = (ServerMBean) home.getMBean(names[i]);
            // A server outside any cluster fails even when the target has no cluster.
            if (server.getCluster ()!=null) {
                theAnswer = cluster == null || server.getCluster().getName().equals(cluster.getName());
            }else {
                theAnswer = false;
            }
          }catch(InstanceNotFoundException ex) {
                // If the assertion returns, theAnswer keeps its previous value for this name.
                Debug.assertion(false, "mbean not found " + names[i]+ ", " + ex);
          }
      }
       return theAnswer;
    }


    public static boolean invPreferredServerPartOfConstraintServersIfAny (
                                 WebLogicObjectName aServer, 
                                 MigratableTargetMBean theBean) {
      if (!MigratableTargetInvariantChecker.MBEANS_ARE_READY) return true;
      if (theBean == null) return false;  // cannot be!
      if (aServer == null) return false; // cannot be
      try {
        // No candidate list means no constraint, so any preferred server is accepted without a
        // lookup.
        if (theBean.getConstrainedCandidateServers().length == 0) return true;
        ServerMBean server = (ServerMBean) Admin.getInstance().getMBeanHome().getMBean(aServer);
        boolean found = false;
        ServerMBean constrainedServers[] = theBean.getConstrainedCandidateServers();
        for (int i = 0; i < constrainedServers.length; i ++) {
             // After a match the remaining entries are skipped, keeping found true.
             if (found) continue;
             found = constrainedServers[i].getName().equals(server.getName());
        }
        return found;
      }catch(InstanceNotFoundException ex) {
             Debug.assertion(false, "mbean not found " + aServer+ ", " + ex);
      }
      return false;
    }



    public static boolean invServerMustBeInTheSameCluster ( 
                                 WebLogicObjectName name, 
                                 MigratableTargetMBean theBean) {
       if (!MigratableTargetInvariantChecker.MBEANS_ARE_READY) return true;
       if (theBean == null) return false;  // cannot be!
       MBeanHome  home= Admin.getInstance().getMBeanHome();
       // The one-element array lets the clustered case reuse the multi-server check.
       WebLogicObjectName mbeans[] =  new WebLogicObjectName[1];
       mbeans[0] = name;
       if (theBean.getCluster() == null) {
           try {
             ServerMBean theServer = (ServerMBean) home.getMBean(name);
             // With no cluster on the target, a clustered server is accepted, and an unclustered
             // one only while no preferred server is set.
             if (theServer.getCluster() != null) return true;
             else if (theBean.getUserPreferredServer() == null) return true;
             else return false;
           }catch(InstanceNotFoundException ex) {
                Debug.assertion(false, "mbean not found " + name+ ", " + ex);
           }
           return false;
       }else {
           return invAllServersMustBeInTheSameCluster(mbeans, theBean);
       }
    }

    

    public static boolean isDeleteable(Object mt) {
        final MigratableTargetMBean mtm = (MigratableTargetMBean) mt;
        Set allServers = Admin.getInstance().getMBeanHome().getMBeansByType(Helper.getMBeanTypeName(ServerMBean.class));
        // Deletion is refused while any server's default migratable target has this target's name.
        boolean found = LegalHelper.exists(allServers, 
                                           new LegalHelper.BooleanFun1Arg () {
                                              public boolean eval(WebLogicMBean aServer) {
                                                  ServerMBean aTheServer = (ServerMBean) aServer;
                                                  return Server.getNameOfDefaultMigratableTargetFor(aTheServer).equals(mtm.getName());
                                              }});
        if (found) return false;
        // Otherwise deletable only when nothing is deployed to it.
        return (mtm.getDeployments().length == 0);
    }


    public static boolean mayRemoveFromConstraintServersIfAny(WebLogicObjectName aServer, 
                                         MigratableTargetMBean theBean) {
       if (!MigratableTargetInvariantChecker.MBEANS_ARE_READY) return true;
       if (theBean == null) return false;  // cannot be!
       if (aServer == null) return false; // cannot be
       try {
         // With no candidate list there is nothing to remove from, so the change is allowed.
         if (theBean.getConstrainedCandidateServers().length == 0) return true;
         ServerMBean server = (ServerMBean) Admin.getInstance().getMBeanHome().getMBean(aServer);
         // Only the preferred server, matched by name, is protected from removal.
         return !server.getName().equals(theBean.getUserPreferredServer().getName());
       }catch(InstanceNotFoundException ex) {
             Debug.assertion(false, "mbean not found " + aServer+ ", " + ex);
      }
      return false;
   }

 public static boolean mustIncludeUserPreferredServer(WebLogicObjectName names[], 
                                                      MigratableTargetMBean theBean) {
      if (!MigratableTargetInvariantChecker.MBEANS_ARE_READY) return true;
      if (theBean == null) return false;  // cannot be!
      WebLogicMBean cluster = theBean.getCluster();
      // Clearing the list is allowed; a non-empty list must contain the preferred server by name,
      // e.g. [s1, s2] with preferred s2 returns true.
      if (names.length == 0) return true;
      MBeanHome home = Admin.getInstance().getMBeanHome();
      boolean found = false;
      for (int i = 0;  i < names.length; i++) {
       if (found) continue;
       try {
            ServerMBean server = (ServerMBean) home.getMBean(names[i]);
            found = (server.getName().equals(theBean.getUserPreferredServer().getName()));
        }catch(InstanceNotFoundException ex) {
                Debug.assertion(false, "mbean not found " + names[i]+ ", " + ex);
        }
      }
       return found;
}


 public static boolean notReferredToInAnyMigratableTargetExceptJTAandDefault(final WebLogicObjectName clusterName, 
                                                             final ServerMBean server) {
      if (!MigratableTargetInvariantChecker.MBEANS_ARE_READY) return true;
      // A target counts as referring when it is domain-parented, is not the server's default
      // target, prefers the server by name, and either no cluster name is given or the server's
      // current cluster has a different name; with clusterName equal to the server's own cluster,
      // no target counts.
      boolean referred =  LegalHelper.exists(getMigratableTargets(), new LegalHelper.BooleanFun1Arg() {
                        public boolean eval(WebLogicMBean aMT) {
                           if (!aMT.getParent().getType().equals("Domain")) return false; 
                           if (aMT.getName().equals(Server.getNameOfDefaultMigratableTargetFor(server))) return false;
                           MigratableTargetMBean mt = (MigratableTargetMBean) aMT;
                           return (mt.getUserPreferredServer().getName().equals(server.getName())) &&
                                  (clusterName == null || !server.getCluster().getName().equals(clusterName.getName())); }});
     return !referred;
  }

}
