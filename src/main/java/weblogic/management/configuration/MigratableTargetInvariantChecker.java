/*
 * Validates the migratable targets in the domain against a fixed sequence of configuration rules
 * and reports the first rule that fails. check() fetches all migratable target MBeans from the
 * admin MBeanHome and keeps those parented by the domain or tied to a cluster. It then runs one
 * LegalHelper.exists predicate per rule. Each predicate stores the bean it is examining in
 * probeBean, and the failing branch uses that bean's name to build a localized message in
 * errorReport. check() also raises the static MBEANS_ARE_READY flag, which the guard methods in
 * MigratableTargetLegalHelper read before enforcing anything.
 */
package weblogic.management.configuration;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import weblogic.management.Admin;
import weblogic.management.WebLogicMBean;
import weblogic.management.internal.Helper;
import weblogic.management.internal.ManagementTextTextFormatter;
import weblogic.management.internal.xml.InvariantChecker;
import weblogic.utils.Debug;

public class MigratableTargetInvariantChecker implements InvariantChecker {
  /** only initialized if errors detected. */
  private String errorReport;

  /** the migratable target last examined by an invariant check. */
  private WebLogicMBean probeBean;

  private ManagementTextTextFormatter fmt =
    new ManagementTextTextFormatter();

  /**
   * Stays false until the first check() call and is not reset here; until then the
   * MigratableTargetLegalHelper methods that test it accept any change.
   */
  public static boolean MBEANS_ARE_READY = false;

  public boolean check() {
    MBEANS_ARE_READY = true;
    Set allMigratableTargets = Admin.getInstance().getMBeanHome().getMBeansByType(Helper.getMBeanTypeName(MigratableTargetMBean.class));
    Set migratableTargets = new HashSet();
    for (Iterator it=allMigratableTargets.iterator(); it.hasNext();) {
       MigratableTargetMBean mt = (MigratableTargetMBean) it.next();
       // Domain-parented targets are kept even without a cluster, so rule 1A can report them;
       // targets under any other parent are kept only if they name a cluster.
       if (mt.getParent().getType().equals("Domain"))
           migratableTargets.add(mt);
       else
       if (mt.getCluster() != null)
           migratableTargets.add(mt);      
    }
    // Inv 1: MigratableTarget must have Server 
    // Inv 1A: must have a cluster
    if (LegalHelper.exists(migratableTargets, new LegalHelper.BooleanFun1Arg() {
            public boolean eval(WebLogicMBean mbean) {
                probeBean = mbean;                                                        
                MigratableTargetMBean mt = (MigratableTargetMBean) mbean;
                // Must run first: rules 1D, 2 and 4 call getCluster() methods without a null test
                // and rely on this rule having passed for every bean.
                return (mt.getCluster()==null);
            }})){
        errorReport = fmt.getMigratableTargetInvViolation_1A(probeBean.getName());
        return false;
    }

    // Inv 1B: must have a user preferred server
    if (LegalHelper.exists(migratableTargets, new LegalHelper.BooleanFun1Arg() {
            public boolean eval(WebLogicMBean mbean) {
                probeBean = mbean;                                                        
                MigratableTargetMBean mt = (MigratableTargetMBean) mbean;
                // Passing here lets rules 1C through 3 use the preferred server without a null
                // test.
                return (mt.getUserPreferredServer() == null);
            }})){   
        errorReport = fmt.getMigratableTargetInvViolation_1B(probeBean.getName());
        return false;
    }

   // Inv 1C: user preferred server must belong to a cluster
   if (LegalHelper.exists(migratableTargets, new LegalHelper.BooleanFun1Arg() {
            public boolean eval(WebLogicMBean mbean) {
                probeBean = mbean;                                                        
                MigratableTargetMBean mt = (MigratableTargetMBean) mbean;
                // Checked before rule 2, which reads this cluster's name.
                return (mt.getUserPreferredServer().getCluster() == null);
            }})){         
        errorReport = fmt.getMigratableTargetInvViolation_1C(probeBean.getName());
        return false;
    }
   // Inv 1D: user preferred server must be one of the cluster's servers
   if (LegalHelper.exists(migratableTargets, new LegalHelper.BooleanFun1Arg() {
            public boolean eval(WebLogicMBean mbean) {
                probeBean = mbean;                                                        
                MigratableTargetMBean mt = (MigratableTargetMBean) mbean;
                return !LegalHelper.in(mt.getUserPreferredServer(), mt.getCluster().getServers());
            }})){           
        errorReport = fmt.getMigratableTargetInvViolation_1D(probeBean.getName());
        return false;
    }
   // Inv 2: Cluster of server == cluster of MigratableTarget
   if (LegalHelper.exists(migratableTargets, new LegalHelper.BooleanFun1Arg() {
            public boolean eval(WebLogicMBean mbean) {
                probeBean = mbean;                                                        
                MigratableTargetMBean mt = (MigratableTargetMBean) mbean;
                // Clusters are compared by name; for example, a target in cluster A whose
                // preferred server sits in cluster B fails here.
                return !mt.getCluster().getName().equals(mt.getUserPreferredServer().getCluster().getName());
            }})){             
        errorReport = fmt.getMigratableTargetInvViolation_2(probeBean.getName());
        return false;
    }

    // Inv 3 preferredServer \in constrainedCandidates (if exists)
   if (LegalHelper.exists(migratableTargets, new LegalHelper.BooleanFun1Arg() {
            public boolean eval(WebLogicMBean mbean) {
                probeBean = mbean;                                                        
                MigratableTargetMBean mt = (MigratableTargetMBean) mbean;
                // An empty candidate list means no constraint, so the predicate returns false and
                // the target passes this rule.
                if ( mt.getConstrainedCandidateServers().length > 0) {                    
                   return !LegalHelper.in(mt.getUserPreferredServer(), mt.getConstrainedCandidateServers());
                }
                else return false;
            }})){             
        errorReport = fmt.getMigratableTargetInvViolation_3(probeBean.getName());
        return false;
    }

     // Inv 4: constrainedCandidates must be a subset of the cluster's servers
     if (LegalHelper.exists(migratableTargets, new LegalHelper.BooleanFun1Arg() {
            public boolean eval(WebLogicMBean mbean) {
                probeBean = mbean;                                                        
                MigratableTargetMBean mt = (MigratableTargetMBean) mbean;
                return !LegalHelper.subset(mt.getConstrainedCandidateServers(),  mt.getCluster().getServers());
            }})){             
        errorReport = fmt.getMigratableTargetInvViolation_4(probeBean.getName());
        return false;
    }

    // Reached only when no predicate matched any kept target, including when none were kept.
    return true;
  }

    public String getErrorDetails() {
        // Java evaluates the argument before the call, so check() always reruns here and rebuilds
        // errorReport; if it now passes, the returned report is whatever was stored before.
        Debug.assertion(!check(), 
                        "ErrorDetails are only available when check() returned false.");
        return errorReport;
    }

  public String getSubsystemName() {
    return fmt.getMigratableTargetSubSystemName();
  }

}
