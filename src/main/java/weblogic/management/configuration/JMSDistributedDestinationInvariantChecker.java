/*
 * Checks that every distributed JMS queue and topic whose first target is missing or sits under a
 * "Domain" parent passes two JMSLegalHelper tests: targets first, then members. check() gathers
 * the matching MBeans from the admin MBean home into one set. It then runs each test through
 * exists() with an anonymous predicate that records the bean it is examining in probeBean. On the
 * first failure that bean's name goes into errorReport and check() returns false;
 * getErrorDetails() returns the report. The name-based in() and subset() helpers build on exists()
 * and forall().
 */
package weblogic.management.configuration;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicMBean;
import weblogic.management.internal.Helper;
import weblogic.management.internal.ManagementTextTextFormatter;
import weblogic.management.internal.xml.InvariantChecker;
import weblogic.utils.Debug;

/**
 * Invariant: every distributed JMS queue or topic that is untargeted or
 * targeted at the domain level has valid targets and valid members.
 */
public class JMSDistributedDestinationInvariantChecker implements
    InvariantChecker {
  
  private ManagementTextTextFormatter fmt;
  /**
   * Message from the last failing check(); a passing run does not clear it.
   */
  private String errorReport;
  /**
   * Written by each predicate before it evaluates, so once exists() returns true it names the bean
   * that made the test fail.
   */
  private WebLogicMBean probeBean;
  /**
   * Set to true at the start of every check() and never reset in this class.
   */
  public static boolean MBEANS_ARE_READY = false;
  /**
   * Loaded lazily on the first check() and kept, so later runs skip Class.forName.
   */
  static Class queueMBeanClass;
  static Class topicMBeanClass;
  
  public JMSDistributedDestinationInvariantChecker() {
    fmt = new ManagementTextTextFormatter();
  }
  
  public boolean check() {
    
    MBEANS_ARE_READY = true;
    
    MBeanHome mbh = Admin.getInstance().getMBeanHome();
    
    // queues
    String intf = Helper.getMBeanTypeName( queueMBeanClass != null ? queueMBeanClass : (queueMBeanClass = loadClass( "weblogic.management.configuration.JMSDistributedQueueMBean" )) );
    
    Set strays = mbh.getMBeansByType(intf);
    // Holds queues and topics together; a bean equal to one already present is stored once.
    Set targets = new HashSet();
    Iterator it = strays.iterator();

    while (it.hasNext()) {
      JMSDistributedQueueMBean mbean = (JMSDistributedQueueMBean) it.next();
      // A bean is skipped only when its first target is non-null and that target's parent type is
      // not "Domain". Null or empty target arrays, a null first entry or a domain-level parent
      // keep it. Only element 0 is read: with two targets, a first one under "Domain" keeps the
      // bean whatever the second is.
      if (mbean.getTargets() != null && mbean.getTargets().length != 0 &&
        mbean.getTargets()[0] != null &&
        !mbean.getTargets()[0].getParent().getType().equals("Domain")) continue;
      targets.add(mbean);
    }

    // topics
    intf = Helper.getMBeanTypeName( topicMBeanClass != null ? topicMBeanClass : (topicMBeanClass = loadClass( "weblogic.management.configuration.JMSDistributedTopicMBean" )) );
    strays = mbh.getMBeansByType(intf);
    it = strays.iterator();
    while (it.hasNext()) {
      JMSDistributedTopicMBean mbean = (JMSDistributedTopicMBean) it.next();
      if (mbean.getTargets() != null && mbean.getTargets().length != 0 &&
        mbean.getTargets()[0] != null &&
        !mbean.getTargets()[0].getParent().getType().equals("Domain")) continue;
      targets.add(mbean);
    }
    
    // target validity
    if (exists(targets, new BooleanFun1Arg() {
      // Returns true for an invalid bean, so exists() stops at the first bean with bad targets.
      public boolean eval(WebLogicMBean jddm) {
        probeBean = jddm;
        return !JMSLegalHelper.jmsValidDDTargets( (DeploymentMBean) jddm );
      }
    })) {
          // probeBean still holds the bean on which exists() stopped, because iteration ends right
          // after its predicate returned true.
          errorReport = fmt
              .getIllegalSetTargetsException(probeBean
                  .getName());
      return false;
    }
    
    // member validity
    if (exists(targets, new BooleanFun1Arg() {
      // Reached only when every bean passed the target test, so a bean failing both tests is
      // reported for its targets.
      public boolean eval(WebLogicMBean jddm) {
        probeBean = jddm;
        
        return !JMSLegalHelper.jmsValidDDMembers((DeploymentMBean)jddm );
      }
    })) {
      errorReport = fmt.getJMSDDInvViolation_2(probeBean
          .getName());
      return false;
    }
    
    return true;
  }

  /**
   * Wraps the checked ClassNotFoundException in NoClassDefFoundError so the lookup can sit inside
   * an expression without a throws clause.
   */
  static Class loadClass( String name ) {
    try {
      return Class.forName( name );
    }
    catch( ClassNotFoundException ex ) {
      throw new NoClassDefFoundError( ex.getMessage() );
    }
  }
  
  /**
   * Stops at the first element for which pred is true; an empty set gives false.
   */
  private boolean exists(Set col, BooleanFun1Arg pred) {
    final Iterator it = col.iterator();
    while (it.hasNext()) {
      if (pred.eval((WebLogicMBean) it.next()))
        return true;
    }
    return false;
  }

  /**
   * Stops at the first element for which pred is false; an empty set gives true.
   */
  private boolean forall(Set col, BooleanFun1Arg pred) {
    final Iterator it = col.iterator();
    while (it.hasNext()) {
      if (!pred.eval((WebLogicMBean) it.next()))
        return false;
    }
    return true;
  }

  public String getErrorDetails() {
    // Java evaluates the argument before the call, so check() runs again here and errorReport
    // reflects that fresh run.
    Debug.assertion(!check(),
        "ErrorDetails are only available when check() returned false.");
    return errorReport;
  }

  public String getSubsystemName() {
    return fmt.getJMSSubSystemName();
  }

  /**
   * Matches on getName() equality, not object identity; an empty memb gives false.
   */
  private boolean in(final WebLogicMBean servb, WebLogicMBean[] memb) {
    List finalmemb = Arrays.asList(memb);
    return exists(new HashSet(finalmemb), new BooleanFun1Arg() {
      public boolean eval(WebLogicMBean mb) {
        return mb.getName().equals(servb.getName());
      }
    });
  }

  /**
   * True when every name in servbs occurs in memb: servbs {A,B} with memb {A,B,C} gives true,
   * {A,D} gives false because D is not found, and an empty servbs gives true.
   */
  private boolean subset(WebLogicMBean[] servbs, final WebLogicMBean[] memb) {
    List finalservbs = Arrays.asList(servbs);
    return forall(new HashSet(finalservbs), new BooleanFun1Arg() {
      public boolean eval(WebLogicMBean servb) {
        return in(servb, memb);
      }
    });
  }

  /**
   * Functional interface used to store and pass along closures.
   */
  interface BooleanFun1Arg {
    boolean eval(WebLogicMBean wlmb);
  }

}
