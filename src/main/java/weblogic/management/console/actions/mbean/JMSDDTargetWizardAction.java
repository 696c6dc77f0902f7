/*
 * Drives a multi-page console wizard that adds members to a JMS distributed queue or topic: the
 * user picks an optional cluster, then servers, then JMS servers, and a confirm step builds the
 * configuration. Each request runs perform on an instance whose mStep says which page to show or
 * which form to read. Post steps store request parameters in mCluster, mServers or mJMSServers and
 * fall through to forward to the next page. getNextAction and getBackAction build fresh instances
 * that carry the collected selections to another step. The pages list choices through the
 * getAvailable methods, and CONFIRM_POST hands off to doConfirm, which creates the MBeans and
 * saves the domain.
 */
package weblogic.management.console.actions.mbean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.ServletRequest;

import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.JMSDestinationMBean;
import weblogic.management.configuration.JMSDistributedDestinationMBean;
import weblogic.management.configuration.JMSDistributedQueueMBean;
import weblogic.management.configuration.JMSDistributedQueueMemberMBean;
import weblogic.management.configuration.JMSDistributedTopicMBean;
import weblogic.management.configuration.JMSDistributedTopicMemberMBean;
import weblogic.management.configuration.JMSQueueMBean;
import weblogic.management.configuration.JMSServerMBean;
import weblogic.management.configuration.JMSTopicMBean;
import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.utils.MBeans;

public final class JMSDDTargetWizardAction extends RequestableActionSupport {
   private static final boolean VERBOSE = false;

   private static final String PAGE     = "/domain/remove_distributed_member.jsp";
   private static final ForwardAction FORWARD = new ForwardAction(PAGE);
   
   public  static final String CLUSTER_PARAM    = "cluster";
   public  static final String SERVERS_PARAM    = "servers";
   public  static final String JMSSERVERS_PARAM = "jmsservers";
   
   /**
    * Even steps forward to a page (ASK_CLUSTER may first skip ahead); each odd step reads the form
    * posted from the previous page and forwards onward, except CONFIRM_POST, which applies the
    * changes.
    */
   public  static final int ASK_CLUSTER        = 0;
   public  static final int ASK_CLUSTER_POST   = 1;
   public  static final int ASK_SERVERS        = 2;
   public  static final int ASK_SERVERS_POST   = 3; 
   public  static final int ASK_JMSSERVERS     = 4;
   public  static final int ASK_JMSSERVERS_POST= 5;
   public  static final int CONFIRM            = 6;
   public  static final int CONFIRM_POST       = 7;
   
   /**
    * Nearly every method dereferences this, so an instance made with the no-argument constructor
    * needs setDestination before use.
    */
   private JMSDistributedDestinationMBean mDestination;
   
   /**
    * A null cluster means none was chosen; null arrays mean nothing was posted for that field.
    */
   private String mCluster    = null;
   private String[] mServers    = null;
   private String[] mJMSServers = null;
 
   private int mStep;
   
   private static final String ASK_CLUSTER_PAGE 	 = "/domain/jms_dd_target_wizard/ask_cluster.jsp";
   private static final String ASK_SERVERS_PAGE	 = "/domain/jms_dd_target_wizard/ask_servers.jsp";
   private static final String ASK_JMSSERVERS_PAGE = "/domain/jms_dd_target_wizard/ask_jmsservers.jsp";
   private static final String CONFIRM_PAGE        = "/domain/jms_dd_target_wizard/confirm.jsp";
   
   /**
    * Set when ASK_CLUSTER skips ahead for an already targeted destination, so that back from the
    * skipped-to page returns to the destination editor.
    */
   private boolean jumpBack;
   
   /**
    * Caches for MBean interface classes, each filled through classForName the first time it is
    * needed; two threads racing only repeat the lookup.
    */
   static Class clusterMBeanClass;
   static Class serverMBeanClass;
   static Class jmsServerMBeanClass;
   
   static Class jmsQueueMBeanClass;
   static Class jmsTopicMBeanClass;
   static Class jmsDistributedTopicMemberMBeanClass;
   static Class jmsDistributedQueueMemberMBeanClass;
   
   public JMSDDTargetWizardAction() {}
   
   public JMSDDTargetWizardAction (JMSDistributedDestinationMBean distributed) {
      mDestination = distributed;
   }
   
   /**
    * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers
    * can use it inside expressions without handling it.
    */
   static Class classForName( String name ) {
      try {
         return Class.forName( name );
      }
      catch( ClassNotFoundException e ) {
         throw new NoClassDefFoundError( e.getMessage() );
      }
   }
   
   /**
    * The member takes the physical destination's name and is created in the domain of
    * mDestination; anything that is not a distributed topic is treated as a queue, so destination
    * must be of the matching kind or the cast fails.
    */
   private void createMemberFor(JMSDestinationMBean destination) throws Exception {
      if (mDestination instanceof JMSDistributedTopicMBean) {
           JMSDistributedTopicMemberMBean member = 
	      (JMSDistributedTopicMemberMBean)MBeans.createMBean(
		 destination.getName(), 
		 jmsDistributedTopicMemberMBeanClass!=null?jmsDistributedTopicMemberMBeanClass:(jmsDistributedTopicMemberMBeanClass=classForName("weblogic.management.configuration.JMSDistributedTopicMemberMBean")), 
		 MBeans.getDomainFor(mDestination));
	   member.setJMSTopic((JMSTopicMBean)destination);
	   member.setParent(mDestination);
      }
      else {
           JMSDistributedQueueMemberMBean member = 
	      (JMSDistributedQueueMemberMBean)MBeans.createMBean(
		 destination.getName(), 
		 jmsDistributedQueueMemberMBeanClass!=null?jmsDistributedQueueMemberMBeanClass:(jmsDistributedQueueMemberMBeanClass=classForName("weblogic.management.configuration.JMSDistributedQueueMemberMBean")), 
		 MBeans.getDomainFor(mDestination));
	   member.setJMSQueue((JMSQueueMBean)destination);
	   member.setParent(mDestination);
      }
   }
   
   /**
    * For each selected JMS server it reuses or creates the physical queue or topic named by
    * getDDMemberName and wraps it in a member, then targets the distributed destination if needed
    * and saves the domain. Exceptions are reported on the context and not rethrown, so a failure
    * skips the save.
    */
   private void doConfirm( ActionContext context ) {
      try {
	 JMSServerMBean servers[] = getSelectedJMSServers();

	 // servers may be null indicating no jms servers were selected.

	 if (servers!=null) {

	    for (int i=0; i<servers.length; ++i) {
	       // An existing physical destination with the expected name is reused rather than created
	       // again.
	       JMSDestinationMBean destination = getPhysicalDestinationOn(servers[i]);

	       if (destination==null) {
	    
		  TargetMBean targets[] = null;
		  String server = (targets = servers[i].getTargets())[0].getName();
	       
		  String name = getDDMemberName( mDestination.getName(), servers[i].getName() );
	    
		  Class clas = null;
	    
		  if (mDestination instanceof JMSDistributedTopicMBean)
		     clas = jmsTopicMBeanClass!=null?jmsTopicMBeanClass:(jmsTopicMBeanClass=classForName("weblogic.management.configuration.JMSTopicMBean"));
		  else
		     clas = jmsQueueMBeanClass!=null?jmsQueueMBeanClass:(jmsQueueMBeanClass=classForName("weblogic.management.configuration.JMSQueueMBean"));

		  // The new physical destination is created in the JMS server's domain under a name such
		  // as MyDD@JMSServer1, which getPhysicalDestinationOn will find on a later run.
		  JMSDestinationMBean member = 
		     (JMSDestinationMBean)MBeans.createMBean( name, clas, MBeans.getDomainFor(servers[i]));
	    
		  // A JNDI name is derived only when the distributed destination has one, e.g. jms/dd on
		  // JMSServer1 becomes jms/dd@JMSServer1; the JMS server becomes the parent that the
		  // member lookups later read back.
		  if (mDestination.getJNDIName()!=null) member.setJNDIName( mDestination.getJNDIName() + "@" + servers[i].getName());
		  member.setTemplate( mDestination.getTemplate() );
		  member.setParent(servers[i]);
	    
		  createMemberFor(member);
	       }
	       else {
		  createMemberFor(destination);
	       }
	    }
	 }

	 // if no targets were set or there are no members, target the destination
	 // to the cluster of the first selected server, or to that server itself.

	 if (mDestination.getTargets()==null || mDestination.getTargets().length==0 ||
	     !hasMembers(mDestination)) {
	    // The first selected server decides the target: its cluster if it has one, otherwise the
	    // server itself. mServers must therefore hold at least one name here, else the lookup or
	    // the index fails and the exception is reported.
	    Collection c = getSelectedTargetServers();
	    ServerMBean targetServers[] = new ServerMBean[c.size()];
	    c.toArray(targetServers);
	    TargetMBean[] targets;

	    targets = new TargetMBean[1];
	    
	    if (targetServers[0].getCluster()!=null) {
	       targets[0] = targetServers[0].getCluster();
	       mDestination.setTargets(targets);
	    }
	    else {
	       targets[0] = targetServers[0];
	       mDestination.setTargets(targets);
	    }
	 }
	 
	 // in any case save the domain.
	 
	 MBeans.saveDomain(MBeans.getDomainFor(mDestination));
      }
      catch (Exception e) {
	 context.reportException(e);
      }      	
   }

   /**
    * Lists every cluster in the destination's domain.
    */
   public Collection getAvailableClusters() throws Exception {
      return MBeans.getMBeansScopedBy( 
	 MBeans.getDomainFor(mDestination),
	 clusterMBeanClass!=null?clusterMBeanClass:(clusterMBeanClass=classForName("weblogic.management.configuration.ClusterMBean"))
	 );

   }

   /**
    * Candidate hosts are the servers behind existing members plus the selected servers. A JMS
    * server survives only if it hosts no member yet, has targets, and is targeted at a candidate
    * directly or through a migratable target whose preferred server is a candidate. Example: with
    * a member on JMS server A at S1 and S2 selected, A is dropped, B on S2 and D on S1 stay, and C
    * on S3 is removed.
    */
   public Collection getAvailableJMSServers() throws Exception {
      /** get all jmsServers that are hosted by servers given in mServers or by servers
	that already host members.
       */

      // dont show anything if no servers were selected.

      if (mServers==null || (mServers!=null && mServers.length==0)) return null;

      // names of jms servers that already host members for this dd.

      Collection collection = getJMSServersAlreadyHostMembers();
      
      DomainMBean domain = MBeans.getDomainFor(mDestination);
      
      // add the selected servers to the candidate servers.

      Collection servers = getServersAlreadyHostMembers();

      // Duplicates from this append do no harm, since the list is only used for contains checks.
      for (int i=0; i<mServers.length; ++i) {
	 servers.add( MBeans.getMBean( mServers[i], "Server", domain ) );
      }

      Collection jmsServers = MBeans.getMBeansScopedBy(
	 domain, 
	 jmsServerMBeanClass!=null?jmsServerMBeanClass:(jmsServerMBeanClass=classForName("weblogic.management.configuration.JMSServerMBean")));

      // 1) remove all that host already members.
      // 2) remove all jms servers that are not targetted.
      // 3) remove all that are not hosted by the candidate servers.

      for (Iterator iterator=jmsServers.iterator(); iterator.hasNext(); ) {
	 JMSServerMBean jmsServer = (JMSServerMBean) iterator.next();
	 
	 // Matched by name because the existing-member helper returns names, not MBeans.
	 if (collection!=null && collection.contains(jmsServer.getName())) {
	    iterator.remove();
	    continue;
	 }

	 TargetMBean targets[] = jmsServer.getTargets();

	 // Dropping untargeted JMS servers also ensures getJMSServerName can read the first target of
	 // each JMS server returned.
	 if (targets.length==0) {
	    iterator.remove();
	    continue;
	 }
	 
	 boolean serverScoped = false;
	 
	 for (int i=0; i<targets.length; ++i) {
	    if (targets[i] instanceof ServerMBean) {
	       if (servers.contains(targets[i])) {
		  serverScoped = true;
		  break;
	       }
	    }
	    if (targets[i] instanceof MigratableTargetMBean) {
	       if (servers.contains(((MigratableTargetMBean)targets[i]).getUserPreferredServer())) {
		  serverScoped = true;
		  break;
	       }
	    }
	 }

	 if (!serverScoped) {
	    iterator.remove();
	 }
      }

      return jmsServers;
   }
   
   /**
    * With a cluster chosen, returns a mutable copy of its servers; otherwise removes the clustered
    * servers in place from the domain's server collection.
    */
   public Collection getAvailableServers() throws Exception {
      /** get all servers in the domain that are not part of a cluster if mCluster is null,
	else get only servers from mCluster.
       */

      ClusterMBean clusterMBean = getClusterMBean();

      if (clusterMBean!=null) {
	 return new ArrayList( Arrays.asList(clusterMBean.getServers()) );
      }
      else {
	Collection servers = MBeans.getMBeansScopedBy(
	   MBeans.getDomainFor(mDestination),
	   serverMBeanClass!=null?serverMBeanClass:(serverMBeanClass=classForName("weblogic.management.configuration.ServerMBean")));

	for (Iterator iterator=servers.iterator(); iterator.hasNext(); ) {
	   ServerMBean server = (ServerMBean)iterator.next();
	   if (server.getCluster()!=null) {
	      iterator.remove();
	   }
	}

	return servers;
      }
   }
   
   /**
    * Every back step leads to the destination editor or to a fresh ASK_CLUSTER instance carrying
    * the selections made before the current page. With jumpBack set, the skipped-to pages go to
    * the editor, since a new ASK_CLUSTER for the same targeted destination would skip forward
    * again.
    */
   public RequestableAction getBackAction() {
      switch (mStep) {
	 case ASK_CLUSTER:
	    return new EditMBeanAction(mDestination);
	 
	 case ASK_CLUSTER_POST:
	    if (jumpBack) {
	       return new EditMBeanAction(mDestination);
	    }
	    // Without jumpBack it leaves the switch and gets a plain ASK_CLUSTER instance with no
	    // selections.
	    break;

	 case ASK_SERVERS:
	    break;

	 case ASK_SERVERS_POST:
	    if (jumpBack) {
	       return new EditMBeanAction(mDestination);
	    }

	 // ASK_SERVERS_POST without jumpBack falls through to here and keeps only the chosen cluster.
	 case ASK_JMSSERVERS:
	 {
	    JMSDDTargetWizardAction back = new JMSDDTargetWizardAction(mDestination);
	    back.setStep(ASK_CLUSTER);
	    back.setCluster(mCluster);
	    return back;
	 }
		  
	 // Servers are kept as well, but the back instance still starts at ASK_CLUSTER.
	 case ASK_JMSSERVERS_POST:
	 case CONFIRM:
	 {
	    JMSDDTargetWizardAction back = new JMSDDTargetWizardAction(mDestination);
	    back.setStep(ASK_CLUSTER);
	    back.setCluster(mCluster);
	    back.setServers(mServers);
	    return back;
	 }

	 default:
	    // CONFIRM_POST has no back action and ends up here.
	    throw new IllegalStateException("unknown step " + mStep);
      }

      JMSDDTargetWizardAction back = new JMSDDTargetWizardAction(mDestination);
      back.setStep(ASK_CLUSTER);
      return back;
   }

   public String getCluster() {
      return mCluster;
   }
   
   /**
    * Resolves mCluster as a Cluster MBean in the destination's domain; null when no cluster was
    * chosen.
    */
   public ClusterMBean getClusterMBean() throws Exception {
      if (mCluster==null) return null;
      return (ClusterMBean) MBeans.getMBean(mCluster, "Cluster", MBeans.getDomainFor(mDestination));
   }
   
   /**
    * Shared name for a physical destination and its member, e.g. MyDD and JMSServer1 give
    * MyDD@JMSServer1; creation in doConfirm and lookup in getPhysicalDestinationOn both depend on
    * it.
    */
   public String getDDMemberName( String dest, String server ) {
      return dest + "@" + server;
   }
   
   public JMSDistributedDestinationMBean getDestination() {
      return mDestination;
   }
   
   /**
    * Builds a label such as JMSServer1 (on Server1) from the first target, so the JMS server needs
    * at least one target.
    */
   public String getJMSServerName( JMSServerMBean mbean ) {
      return mbean.getName() + " (on " + mbean.getTargets()[0].getName() + ")" ;
   }

   public String[] getJMSServers() {
      return mJMSServers;
   }
   
   /**
    * Collects, once per name, the JMS servers that parent each member's physical queue or topic;
    * members without a physical destination are skipped.
    */
   private Collection getJMSServersAlreadyHostMembers() {
      Collection collection = new ArrayList();
      
      Object members[] = null;
      if (mDestination instanceof JMSDistributedQueueMBean)
	 members = ((JMSDistributedQueueMBean)mDestination).getMembers();
      else
      if (mDestination instanceof JMSDistributedTopicMBean)
	 members = ((JMSDistributedTopicMBean)mDestination).getMembers();

      for (int i=0; i<members.length; ++i) {
	 JMSServerMBean server = null;

	 if (members[i] instanceof JMSDistributedQueueMemberMBean) {
	    if (((JMSDistributedQueueMemberMBean)members[i]).getJMSQueue()!=null)
	       server = (JMSServerMBean) ((JMSDistributedQueueMemberMBean)members[i]).getJMSQueue().getParent();
	 }
	 else 
	 if (members[i] instanceof JMSDistributedTopicMemberMBean) {
	    if (((JMSDistributedTopicMemberMBean)members[i]).getJMSTopic()!=null)
	       server = (JMSServerMBean) ((JMSDistributedTopicMemberMBean)members[i]).getJMSTopic().getParent();
	 }

	 if (server!=null && !collection.contains(server.getName())) {
	    collection.add(server.getName());
	 }
      }
      return collection;
   }

   /**
    * Maps the current step to the post step of the following page and copies forward the
    * selections gathered so far, e.g. from ASK_SERVERS_POST the next instance is
    * ASK_JMSSERVERS_POST with cluster and servers. CONFIRM_POST is last and has no next action.
    */
   public RequestableAction getNextAction() {
      switch ( mStep ) {
	 case ASK_CLUSTER:
	 {
	    JMSDDTargetWizardAction action = new JMSDDTargetWizardAction(mDestination);
	    action.setStep( ASK_CLUSTER_POST );
	    return action;
	 }

	 case ASK_CLUSTER_POST:
	 case ASK_SERVERS:
	 {
	    JMSDDTargetWizardAction action = new JMSDDTargetWizardAction(mDestination);
	    action.setStep( ASK_SERVERS_POST );
	    action.setCluster( mCluster );
	    return action;
	 }

	 case ASK_SERVERS_POST:
	 case ASK_JMSSERVERS:
	 {
	    JMSDDTargetWizardAction action = new JMSDDTargetWizardAction(mDestination);
	    action.setStep( ASK_JMSSERVERS_POST );
	    action.setCluster( mCluster );
	    action.setServers( mServers );
	    return action;
	 }

	 case ASK_JMSSERVERS_POST:
	 case CONFIRM:
	 {
	    JMSDDTargetWizardAction action = new JMSDDTargetWizardAction(mDestination);
	    action.setStep( CONFIRM_POST );
	    action.setCluster( mCluster );
	    action.setServers( mServers );
	    action.setJMSServers( mJMSServers );
	    return action;
	 }

	 default:
	    throw new IllegalStateException("unknown step " + mStep);
      }
   }
   
   /**
    * Returns the destination on server whose name equals getDDMemberName for the distributed
    * destination and that JMS server, or null when there is none.
    */
   private JMSDestinationMBean getPhysicalDestinationOn( JMSServerMBean server ) {
      JMSDestinationMBean destinations[] = server.getDestinations();

      for (int i=0; i<destinations.length; ++i) {
	 if (destinations[i].getName().equals(getDDMemberName( mDestination.getName(), server.getName()))) {
	    return destinations[i];
	 }
      }
      
      return null;
   }
   
   /**
    * Returns null when no JMS server names were posted, otherwise one resolved MBean per name.
    */
   private JMSServerMBean[] getSelectedJMSServers() throws Exception {
      Collection collection = new ArrayList();

      String name = MBeans.getDomainFor(mDestination).getName();

      // return null if no jms servers were selected.

      if (mJMSServers==null) return null;

      for (int i=0; i<mJMSServers.length; ++i) {
	 collection.add( MBeans.getMBean(mJMSServers[i], "JMSServer", name) );
      }

      JMSServerMBean servers[] = new JMSServerMBean[collection.size()];
      collection.toArray(servers);
      return servers;
   }
   
   /**
    * Resolves every name in mServers as a Server MBean; mServers must not be null.
    */
   private Collection getSelectedTargetServers() throws Exception {
      String name = MBeans.getDomainFor(mDestination).getName();
      Collection collection = new ArrayList();

      for (int i=0; i<mServers.length; ++i) {
	 collection.add( MBeans.getMBean(mServers[i], "Server", name) );
      }

      return collection;
   }
   
   public String[] getServers() {
      return mServers;
   }
   
   /**
    * Returns a mutable list of the servers behind existing members: each member's JMS server
    * contributes the server it targets, or for a migratable target its constrained candidates, or
    * its preferred server when it has no candidates. Candidates are added without a duplicate
    * check.
    */
   private Collection getServersAlreadyHostMembers() {
      Collection collection = new ArrayList();
      
      Object members[] = null;
      if (mDestination instanceof JMSDistributedQueueMBean)
	 members = ((JMSDistributedQueueMBean)mDestination).getMembers();
      else
      if (mDestination instanceof JMSDistributedTopicMBean)
	 members = ((JMSDistributedTopicMBean)mDestination).getMembers();

      for (int i=0; i<members.length; ++i) {
	 DeploymentMBean destination = null;
	 ServerMBean server = null;

	 if (members[i] instanceof JMSDistributedQueueMemberMBean) {
	    if (((JMSDistributedQueueMemberMBean)members[i]).getJMSQueue()!=null)
	       destination = (JMSServerMBean) ((JMSDistributedQueueMemberMBean)members[i]).getJMSQueue().getParent();
	 }
	 else 
	 if (members[i] instanceof JMSDistributedTopicMemberMBean) {
	    if (((JMSDistributedTopicMemberMBean)members[i]).getJMSTopic()!=null)
	       destination = (JMSServerMBean) ((JMSDistributedTopicMemberMBean)members[i]).getJMSTopic().getParent();
	 }

	 if (destination!=null) {
	    // Only the JMS server's first target is considered.
	    TargetMBean target = destination.getTargets()[0];
	    
	    if (target instanceof MigratableTargetMBean) {
	       ServerMBean[] serverCands = 
		  ((MigratableTargetMBean)target).getConstrainedCandidateServers();
	       if (serverCands==null || serverCands.length==0) {
		  server = ((MigratableTargetMBean)target).getUserPreferredServer();
	       }
	       else {
		  for (int j=0; j<serverCands.length; ++j) {
		     collection.add( serverCands[j] );
		  }
	       }
	    }
	    else 
	    if (target instanceof ServerMBean)
	       server = (ServerMBean) target;
	 }

	 if (server!=null && !collection.contains(server)) {
	    collection.add(server);
	 }
      }

      return collection;
   }
   
   public int getStep() {
      return mStep;
   }
   
   /**
    * True only for a distributed queue or topic whose members array is non-null and non-empty; any
    * other type counts as having none.
    */
   static boolean hasMembers(JMSDistributedDestinationMBean dest) {
      if (dest instanceof JMSDistributedQueueMBean) {
	 if ( ((JMSDistributedQueueMBean)dest).getMembers()==null ||
	      ((JMSDistributedQueueMBean)dest).getMembers().length==0)
	    return false;
	 return true;
      }
      else 
      if (dest instanceof JMSDistributedTopicMBean) {
	 if ( ((JMSDistributedTopicMBean)dest).getMembers()==null ||
	      ((JMSDistributedTopicMBean)dest).getMembers().length==0)
	    return false;
	 return true;
      }

      return false;
   }
   
   /**
    * Post steps record their form values and then fall through into the next case to forward to
    * the following page, so the missing breaks are required. mStep changes here only in the
    * ASK_CLUSTER shortcut; getNextAction supplies the instance for the next request.
    */
   public Action perform( ActionContext context ) {
      ServletRequest request = context.getPageContext().getRequest();

      switch (mStep) {
	 case ASK_CLUSTER:
	    // For an already targeted destination with members, a server target fixes mServers to that
	    // single server and jumps to the JMS server page, while a cluster target fixes mCluster
	    // and jumps to the server page. mStep is rewritten so getNextAction and getBackAction act
	    // as if the skipped pages had been posted.
	    if (mDestination.getTargets()!=null && mDestination.getTargets().length!=0 &&
		hasMembers(mDestination)) {
	       if (mDestination.getTargets()[0] instanceof ServerMBean) {
		  mCluster = null;
		  mServers = new String[1];
		  mServers[0] = mDestination.getTargets()[0].getName();

		  mStep = ASK_SERVERS_POST;
		  jumpBack = true;
		  return new ForwardAction(ASK_JMSSERVERS_PAGE);
	       }
	       else if (mDestination.getTargets()[0] instanceof ClusterMBean) {
		  mCluster = mDestination.getTargets()[0].getName();

		  mStep = ASK_CLUSTER_POST;
		  jumpBack = true;
		  return new ForwardAction(ASK_SERVERS_PAGE);
	       }
	    }
	    else {
	       return new ForwardAction(ASK_CLUSTER_PAGE);
	    }

	    // targets of other kinds are handled like a posted cluster selection.

	 case ASK_CLUSTER_POST:
	 {
	    mCluster = request.getParameter( CLUSTER_PARAM );
	    
	    // a blank value means that no cluster was selected.
	    
	    if (mCluster!=null && mCluster.trim().length()==0) {
	       mCluster=null;
	    }
	 }

	 case ASK_SERVERS:	    
	    return new ForwardAction(ASK_SERVERS_PAGE);
	    
	 case ASK_SERVERS_POST:
	    // Null when no server is ticked, which getAvailableJMSServers treats as nothing to list.
	    mServers = request.getParameterValues( SERVERS_PARAM );
	 
	 case ASK_JMSSERVERS:
	    return new ForwardAction(ASK_JMSSERVERS_PAGE);
	    
	 case ASK_JMSSERVERS_POST:
	    // Null when no JMS server is ticked, which doConfirm takes as no members to create.
	    mJMSServers = request.getParameterValues( JMSSERVERS_PARAM );

	 case CONFIRM:
	    return new ForwardAction(CONFIRM_PAGE);

	 case CONFIRM_POST:
	    try {
	       // doConfirm reports its own exceptions on the context and returns normally, so the
	       // destination editor follows a failure as well.
	       doConfirm(context);
	       return new EditMBeanAction(mDestination);
	    }
	    catch (Exception e) {
	       return new ErrorAction(e);
	    }

	 default:
	    return new ErrorAction( "unexpected step: " + mStep );
      }
   }
    
   public void setCluster( String cluster ) {
      mCluster = cluster;
   }
   
   public void setDestination( JMSDistributedDestinationMBean dest ) {
      mDestination = dest;
   }
	
   public void setJMSServers( String jmsServers[] ) {
      mJMSServers = jmsServers;
   }
   
   public void setServers( String servers[] ) {
      mServers = servers;
   }
	
   public void setStep( int step ) {
      mStep = step;
   }
}
