/*
 * Keeps the runtime view of one configured distributed queue or topic: its JNDI name,
 * load-balancing policy, forward delay, single deployment target and its member destinations.
 * initialize reads the configuration bean, records the template and target, then adds each
 * configured member. addMember checks that the member is deployed to the same server or cluster as
 * the target, registers it with the JMS service, applies the template and advertises the backend
 * destination. handleNotification applies later configuration changes to members, target and
 * policy through addMember, removeMember and validTarget. Members are kept both as an ordered name
 * list and a name-to-bean map, which addMember and removeMember update together under this
 * object's lock.
 */
package weblogic.jms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.jms.JMSException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.Query;
import javax.naming.NamingException;

import weblogic.jms.backend.BEDestination;
import weblogic.jms.common.JMSDebug;
import weblogic.management.AttributeAddNotification;
import weblogic.management.AttributeRemoveNotification;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.JMSDestinationMBean;
import weblogic.management.configuration.JMSDistributedDestinationMBean;
import weblogic.management.configuration.JMSDistributedDestinationMemberMBean;
import weblogic.management.configuration.JMSDistributedQueueMBean;
import weblogic.management.configuration.JMSDistributedQueueMemberMBean;
import weblogic.management.configuration.JMSDistributedTopicMBean;
import weblogic.management.configuration.JMSDistributedTopicMemberMBean;
import weblogic.management.configuration.JMSQueueMBean;
import weblogic.management.configuration.JMSServerMBean;
import weblogic.management.configuration.JMSTemplateMBean;
import weblogic.management.configuration.JMSTopicMBean;
import weblogic.management.configuration.JMSVirtualDestinationMBean;
import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.internal.AttributeChangeNotification;

public final class DistributedDestination extends VirtualDestination 
implements NotificationListener {

    // Values for load balancing policy
    //
    public static final int ROUND_ROBIN = 0;
    /**
     * initialize and handleNotification map the policy strings "Round-Robin" and "Random" to these
     * values; any other string leaves loadBalancePolicy unchanged, which is ROUND_ROBIN (0) if it
     * was never set.
     */
    public static final int RANDOM = 1;

    // Values for destination type
    //
    public final int TYPE_QUEUE = 0;
    /**
     * initialize sets type to one of these; addMember and removeMember branch on it to choose
     * between advertising a queue member and refreshing topic subscribers.
     */
    public final int TYPE_TOPIC = 1;

    /**
     * JNDI name looked up in the JMS service's context to reach the admin MBeanHome, used both for
     * template assignment and for querying configuration beans by name and type.
     */
    private static final String MBEAN_HOME_CTX = "weblogic.management.adminhome";
    private static final String MBEANSERVER_CTX = "weblogic.management.server";

    private JMSService                  jmsService;
    private String                      name;
    private JMSVirtualDestinationMBean  mbean;
    /**
     * Member destination names in insertion order; name2Member maps the same names to their member
     * configuration beans, and both change together in addMember and removeMember.
     */
    private transient ArrayList         members;
    private transient HashMap           name2Member;
    private String                      jndiName;
    private int                         loadBalancePolicy;
    /**
     * Only set for distributed queues; it stays 0 for topics.
     */
    private int                         queueForwardDelay;
    private int                         type;
    /**
     * Runtime template built from the configured template bean; null when none is configured, in
     * which case addMember skips template propagation.
     */
    private Template                    template;
    /**
     * The single cluster or server this destination is deployed to; each member must resolve to
     * this name, and validTarget compares new targets against it. Set to null when a target
     * removal is allowed.
     */
    private TargetMBean                 target;

    /**
     * initialize must run before members are added, since member validation compares against
     * target and the add and remove steps depend on type.
     */
    public DistributedDestination(JMSService jmsService) {
        this.jmsService     = jmsService;
        this.members        = new ArrayList();
        this.name2Member   = new HashMap();
    }

    /**
     * Adds one member, keyed by the name of its underlying queue or topic. A name already present
     * is logged and ignored rather than rejected, while a member failing validDDMember raises
     * JMSException. After registration, a backend destination running here receives the template
     * values and is advertised; for topics, every other member hosted here also has its system
     * subscribers refreshed first.
     */
    private synchronized void addMember(JMSDistributedDestinationMemberMBean mem) 
                                                              throws JMSException {
        String name = getMemberName(mem);
        if (name2Member.get(name) != null) {
            JMSLogger.logJMSDDDupMembers(this.name, name);
            return;
        }
        if (validDDMember(mem)) {
            members.add(name);
            name2Member.put(name,mem);
            // Links the member name to this destination in the JMS service; removeMember undoes
            // this with jmsService.removeMember.
            jmsService.addMember(name,this);
            if( JMSDebug.debugJMSConfig )
                JMSDebug.debug(32,
                                    "new member "+name+" is added.");
            
            // Null when the member's backend destination is not running on this server; the
            // template, advertising and topic steps below then skip it, although the member stays
            // registered.
            BEDestination dest = JMSService.getJMSService()
                                .findBEDestination(name);
            
            // Template work runs only when both a template exists and the backend destination is
            // present locally. The admin bean gets the template only if it has none of its own,
            // and lookup failures are swallowed so the runtime updateTemplate call still runs.
            if (template != null && dest != null) {
                JMSDestinationMBean newbean = null;
                try {
                    MBeanHome home = (MBeanHome) JMSService.getJMSService().getContext().lookup(MBEAN_HOME_CTX);
                    // Selects the JMSQueue or JMSTopic admin bean according to the member kind,
                    // looked up by the member key name in this domain.
                    if (mem instanceof JMSDistributedQueueMemberMBean)
                        newbean = (JMSQueueMBean) home.getAdminMBean(name,
                          "JMSQueue", jmsService.getDomainName());
                    else if (mem instanceof JMSDistributedTopicMemberMBean)
                        newbean = (JMSTopicMBean) home.getAdminMBean(name,
                          "JMSTopic", jmsService.getDomainName());
                    // check if destination has a template
                    if ( newbean.getTemplate() == null)
                         newbean.setTemplate((JMSTemplateMBean) 
                           home.getAdminMBean(template.getName(),
                           "JMSTemplate", 
                           jmsService.getDomainName()));
                } catch (NamingException ne) {
                } catch (InstanceNotFoundException ie) {
                } catch (InvalidAttributeValueException iave) {
                } 
                // update the new member with the dd template's value
                dest.updateTemplate(template);
            }
                     
            // Queue members are advertised one by one; any exception from advertising is ignored,
            // so the member remains registered either way.
            if (type == TYPE_QUEUE && dest != null) {
               if( JMSDebug.debugJMSConfig )
                   JMSDebug.debug(32,
                                    "advertise new member "+name+
                                    " as "+dest);
 
                try{
                    dest.advertiseDistributedDestinationImpl();
                }catch (Exception jse ) { }
            }

            // For topics, every other locally hosted member refreshes its system subscribers
            // against this destination, skipping the new member by name, and only then is the new
            // member advertised. Any exception stops the remaining steps without being reported.
            if (type == TYPE_TOPIC) {
                BEDestination topic_member = null;
 
                try {
                   // Locks the list itself in addition to this object's lock, which the
                   // synchronized method already holds.
                   synchronized(members) {
                     for(int i=0; i<members.size(); i++) {
                        String s = (String)members.get(i);// iterater the list
                        if (s.equals(name)) continue;
                        topic_member = JMSService.getJMSService()
                                             .findBEDestination(s);
                        if (topic_member != null) {
                            // update each of the remaining topic member that 
                            // now it has been part of dd and resume the 
                            // system sub.
                            if( JMSDebug.debugJMSConfig )
                                JMSDebug.debug(32,
                                    "topic member "+s+" as "+topic_member
                                    +" been updated");
 

                            topic_member.updateSystemSubscribers(this);
                        }
                     }
                   }

                   if (dest != null) {
                       if( JMSDebug.debugJMSConfig )
                          JMSDebug.debug(32,
                                "advertise new member "+name+
                                " as "+dest);
 
                      dest.advertiseDistributedDestinationImpl();
                   }
                } catch (Exception jmse) { }
            }
        } else {
            // Invalid members are logged and reported to the caller; addMembers discards this
            // exception, while handleNotification turns it into a ConfigurationError.
            JMSLogger.logJMSDDInvalidMembers(this.name);
            throw new JMSException(
                "All members of a JMSDistributedQueue/JMSDistributedTopic"+
                " have to exist and be in the same cluster.\n"+
                "The problematic JMSDistributedDestination = "+
                this.name);
        }
    }

    /**
     * Adds each configured member in array order; a rejected member is skipped and the rest are
     * still tried, so the count logged afterwards can be lower than mems.length. For example,
     * three members where the second is deployed in another cluster leave two.
     */
    private void addMembers(JMSDistributedDestinationMemberMBean[] mems) {
        for (int i = 0; i < mems.length; i++)
            try {
                addMember(mems[i]);
            } catch (JMSException jse) {
            }
        if( JMSDebug.debugJMSConfig ) 
             JMSDebug.debug(32,
				"DistributedDestination -- "+
                            members.size() + " members are found in "+name);
    }


    /**
     * Removing the target is allowed only while no members remain; the target argument does not
     * change the result.
     */
    private boolean allowRemoval(TargetMBean tbean) {
        if (members.size() == 0) { 
            return true;
        } else {
            return false;
        }
    }

    public String getJNDIName() {
        return jndiName;
    }

    public int getLoadBalancingPolicy() {
        return loadBalancePolicy;
    }

    public JMSVirtualDestinationMBean getMBean() {
        return mbean;
    }

    /**
     * Finds a configuration bean by querying the MBean server for objects whose Name and Type
     * attributes both match, then resolving the first hit through MBeanHome. Returns null when
     * nothing matches; with several matches only the first one the iterator yields is used.
     */
    public WebLogicMBean getMBean(String mbeanType, String mbeanName)
	throws NamingException, InstanceNotFoundException {
	
        MBeanHome home = (MBeanHome) JMSService.getJMSService().getContext().lookup(MBEAN_HOME_CTX);
        MBeanServer mbeans = home.getMBeanServer();
                                                                                
        WebLogicMBean result = null;
        try {
            Iterator it = mbeans.queryMBeans(null,
                Query.and(
                    Query.eq(Query.attr("Name"), Query.value(mbeanName)),
                    Query.eq(Query.attr("Type"), Query.value(mbeanType))
                )).iterator();
                                                                                
            if (it.hasNext()) {
                ObjectInstance oi = (ObjectInstance)it.next();
                result =
                    home.getMBean((WebLogicObjectName)oi.getObjectName());
            }
        } catch (InstanceNotFoundException e) {
            // The stack trace is printed and the same exception rethrown, so the caller still sees
            // it.
            e.printStackTrace();
            throw e;
        }
                                                  
        return result;
    }

    /**
     * Returns null when the name is not a current member.
     */
    public synchronized JMSDistributedDestinationMemberMBean getMemberMBean(String name)
    {
	   return (JMSDistributedDestinationMemberMBean)name2Member.get(name);
    }

    
    /**
     * Derives the key used by members and name2Member: the name of the referenced JMS queue or
     * topic when one is set, otherwise the member bean's own name. Returns null for any other
     * member kind. addMember and the remove paths in handleNotification both use it, so they
     * resolve the same key.
     */
    private String getMemberName(JMSDistributedDestinationMemberMBean mem) {
        if (mem instanceof JMSDistributedQueueMemberMBean) {
           if ( ((JMSDistributedQueueMemberMBean)mem).getJMSQueue() != null)
                return ((JMSDistributedQueueMemberMBean)mem).getJMSQueue().getName();
	   else
	        return mem.getName();
	} 
        else if (mem instanceof JMSDistributedTopicMemberMBean) {
           if ( ((JMSDistributedTopicMemberMBean)mem).getJMSTopic() != null)
                return ((JMSDistributedTopicMemberMBean)mem).getJMSTopic().getName();
	   else
		return mem.getName();
	}
        return null;
    }

    /**
     * Resolves where a member's destination is deployed from the first target of the destination's
     * parent JMS server. With useCluster it reports that target's cluster name; otherwise it
     * reports a server name, using the user-preferred server when the target is migratable.
     * Returns null when the destination or a usable first target cannot be found, or, for a
     * cluster lookup, when the target is neither a server nor a migratable target or has no
     * cluster.
     */
    private String getMemberTargetName(
        JMSDistributedDestinationMemberMBean mem, boolean useCluster)
	throws NamingException {
	
        if (JMSDebug.debugJMSConfig) {
	   if (useCluster)
              JMSDebug.debug(32,
                         "Get member's cluster name: "+name);
	   else
              JMSDebug.debug(32,
                         "Get a member's server name: "+name);
        }
        if (mem == null)
            return null;
            
        WebLogicMBean dest = null;

        try {
                                                                                
        // Get the destination mbean from administration model
        if (mem instanceof JMSDistributedQueueMemberMBean) { 
            // When the member does not reference its destination bean, the bean is looked up
            // through getMBean under the member's own name.
            dest = ((JMSDistributedQueueMemberMBean)mem).getJMSQueue(); 
            if (dest == null) dest = 
                (JMSQueueMBean)getMBean("JMSQueue",mem.getName());
        } else  if (mem instanceof JMSDistributedTopicMemberMBean ) {
            dest =  ((JMSDistributedTopicMemberMBean)mem).getJMSTopic();
            if (dest == null) dest =
                (JMSTopicMBean)getMBean("JMSTopic",mem.getName());
        }

    } catch (javax.naming.NamingException ne) {
        // Naming failures propagate; validDDMember counts them as a valid member.
        ne.printStackTrace();
        throw ne;
    } catch (InstanceNotFoundException ie) {
        // A missing bean yields null, which validDDMember counts as an invalid member.
        return null;
    } 
        if (JMSDebug.debugJMSConfig)
            JMSDebug.debug(32,
                            "Destination = " + dest);
        if (dest == null) 
            return null; 
                                                                                
        // Get the target of the destination
        TargetMBean [] targets = ((JMSServerMBean)dest.getParent()).getTargets();
	
        // Only the first target of the JMS server is consulted; an absent, empty or null-first
        // target array gives null.
        if (targets == null || targets.length == 0 || targets[0] == null)
            return null; 
            
        // Get the target name;
        if (useCluster) {
	    WebLogicMBean cluster=null;
	    if (targets[0] instanceof ServerMBean) {
	        cluster = ((ServerMBean)targets[0]).getCluster();
	    } else if (targets[0] instanceof MigratableTargetMBean) {
		cluster = ((MigratableTargetMBean)targets[0]).getCluster();
	    }
	    return (cluster == null) ? null : cluster.getName();
	}

        // Get the name of target server
        return (targets[0] instanceof MigratableTargetMBean) ? 
		((MigratableTargetMBean)targets[0]).getUserPreferredServer().getName() : 
		targets[0].getName();
    }

    public ArrayList getMembers() {
        return members;
    }    

    public String getName() {
        return name;
    }

    public int getQueueForwardDelay() {
        return queueForwardDelay;
    }

    JMSService getService() {
        return jmsService;
    }

    /**
     * Applies configuration change events. Add and remove events on Members go through addMember
     * and removeMember. Targets events go through validTarget and allowRemoval. A change event
     * carrying the full member array removes the current members that are absent from it, and
     * LoadBalancingPolicy changes remap the policy string. Rejections are reported by throwing
     * ConfigurationError.
     */
    public void handleNotification(Notification notice, Object handback) {
        if (notice instanceof AttributeAddNotification) {
            AttributeAddNotification theMods = ((AttributeAddNotification) notice);
            if ("Members".equals(theMods.getAttributeName())) {
                if( JMSDebug.debugJMSConfig ) 
                  JMSDebug.debug(32,
                        "Adding a member to distributed destination "+name);
                JMSDistributedDestinationMemberMBean mem = null;
                mem = (JMSDistributedDestinationMemberMBean)theMods.getAddedValue();
                try {
                    addMember(mem);
                } catch (JMSException jse) {
                    // Wraps the validation JMSException so the failure reaches whoever sent the
                    // notification.
                    throw new ConfigurationError(
                    "Failed to add destination (" + mem.getName() + ") to" +
                        " distributed destination " + name + ": ", jse);
                }
            } else if ("Targets".equals(theMods.getAttributeName())) {
                if ( JMSDebug.debugJMSConfig )
                    JMSDebug.debug(32,
                                   "Adding a target");
                TargetMBean tbean = (TargetMBean) theMods.getAddedValue();
                // The target is checked and set under this object's lock, the same lock
                // validTarget and the member methods use.
                synchronized (this) {
                    if (validTarget(tbean))
                        target = tbean;
                    else
                        throw new ConfigurationError("Failed to add target (" +
                            tbean.getName() + ") to distributed destination (" + name + ")");
                }
            }
        } else if (notice instanceof AttributeRemoveNotification) {
            AttributeRemoveNotification theMods = ((AttributeRemoveNotification) notice);
            if ("Members".equals(theMods.getAttributeName())) {
                if( JMSDebug.debugJMSConfig ) 
                  JMSDebug.debug(32,
                        "Removing a member from distributed destination "+name);
                        
                JMSDistributedDestinationMemberMBean mem = null;
                mem = (JMSDistributedDestinationMemberMBean)theMods.getRemovedValue();
                try {
                    // Resolves the key the same way addMember did, so a member that references
                    // queue Q is removed under the name Q.
                    removeMember(getMemberName(mem));
                } catch (JMSException jse) {
                    throw new ConfigurationError(
                    "Failed to remove destination (" + mem.getName() + ") from" +
                        " distributed destination " + name + ": " +
                        "not a member");
                }
                if( JMSDebug.debugJMSConfig )
                    JMSDebug.debug(32,
                                   "Member "+mem.getName()+
                                   " is removed ");
            } else if ("Targets".equals(theMods.getAttributeName())) {
                // Target removal is refused while any member remains.
                if (allowRemoval((TargetMBean) theMods.getRemovedValue())) {
                    synchronized (this) {
                        target = null;
                    }
                } else {
                    throw new ConfigurationError("Failed to remove target (" +
                        ((ConfigurationMBean)theMods.getRemovedValue()).getName() + 
                        ") from distributed destination (" + name + ") -- in use");
                }
            }
        } else if (notice instanceof AttributeChangeNotification) {
            AttributeChangeNotification theMods = ((AttributeChangeNotification) notice);           
            String type = new String(theMods.getAttributeName());
            if (type.equals("DistributedQueueMembers") ||
                        type.equals("DistributedTopicMembers")) {
                if ( JMSDebug.debugJMSConfig )
                    JMSDebug.debug(32,
                                       "Changing distributed destination members");
                JMSDistributedDestinationMemberMBean [] mems = null;
                mems = (JMSDistributedDestinationMemberMBean [])theMods.getNewValue();
                                                                        
                synchronized (this) {
                    // Works on a copy of the member map: each name in the new array that is
                    // already a member is dropped from the copy, leaving exactly the members to
                    // remove. For example, current members A, B, C with new value [A, C, D] leave
                    // B, which is removed; D is not added by this branch.
                    HashMap cm = (HashMap) name2Member.clone();
                    String uMemName_indd;
                    for (int i = 0; i < mems.length; i++) {
                        uMemName_indd = getMemberName(mems[i]);
                        if (name2Member.get(uMemName_indd) != null) {
                            // Added back
                            cm.remove(uMemName_indd);
                        }
                    }

                    // Only members not re-added will be in cm at this point,
                    // these need to be removed
                    String key;
                    // Iterating the copy lets removeMember change name2Member without disturbing
                    // this loop; the first failed removal throws and skips the rest.
                    for  (Iterator iter = cm.entrySet().iterator(); iter.hasNext();) {
                        Map.Entry mem = (Map.Entry) iter.next();
                        key = (String)mem.getKey();
                        try {
                            removeMember(key);
                        } catch (JMSException jse) {   
                            throw new ConfigurationError("Failed to remove" +
                                " destination (" + key + ") from" +
                                " distributed destination " + name + ": " +
                                "not a member");
                        }
                    }
                }
            } else if (type.equals("Targets")) {
                if ( JMSDebug.debugJMSConfig )
                    JMSDebug.debug(32,
                                   "Changing Targets of distributed destiantion: ");

                // The new value is the full target array. An empty array means removal, a single
                // entry is a replacement checked by validTarget, and more than one entry is
                // rejected.
                ConfigurationMBean[] tgbeans = (ConfigurationMBean[]) theMods.getNewValue();
                synchronized (this) {
                    if (tgbeans.length == 0) {
                        // Removal succeeds only when there are no members; otherwise the error
                        // names the current target.
                        if (allowRemoval(target)) target = null;
                        else
                          throw new ConfigurationError("Failed to remove" +
                            " target (" + target.getName() + ") from" +
                            " distributed destination (" + name + ")" +
                            "-- in use");
                    }        
                    else if (tgbeans.length > 1) {
                        throw new ConfigurationError("Failed to remove target (" +
                        target.getName() + ") from distributed destination (" + name + ")" + "-- in use");
                    } else {
                        // The replacement must be the same server or cluster as the current
                        // target, or, when there is none, any cluster or a server outside a
                        // cluster.
                        if (validTarget((TargetMBean)tgbeans[0]))
                            target = (TargetMBean)tgbeans[0];
                        else
                            throw new ConfigurationError("Failed to change target (" +
                                tgbeans[0].getName() + ") of distributed destination (" + name + ")");
                    }
                }
           } else if (type.equals("LoadBalancingPolicy")){
               String policy = null;
               policy = (String)theMods.getNewValue();
               // A null or unrecognised policy string leaves the current policy in place.
               if (policy != null) {
                    if (policy.equals("Round-Robin"))
                     loadBalancePolicy = ROUND_ROBIN;
                    else if (policy.equals("Random"))
                            loadBalancePolicy = RANDOM;
                }
            }
        }
    }

    /**
     * Loads the settings from the configuration bean and must run before any notification is
     * handled; beans that are not distributed destinations are ignored. The template and target
     * are set before members are added because addMember uses the template for propagation and
     * validDDMember compares each member's location against the target.
     */
    public void initialize(JMSVirtualDestinationMBean mbean) throws ConfigurationError {
        if (!(mbean instanceof JMSDistributedDestinationMBean)) return;
        this.mbean = mbean;

        name = mbean.getName();
        if (JMSDebug.debugJMSConfig) 
           JMSDebug.debug(32,
                  "initializing distributed destination "+name);
        jndiName = mbean.getJNDIName();
        JMSTemplateMBean tmbean = 
            ((JMSDistributedDestinationMBean)mbean).getTemplate();

        try {
            // A failure to create the template is reported as a ConfigurationError, which stops
            // initialisation before the target or members are set.
            if(tmbean != null) 
               template = jmsService.createTemplate(tmbean); 
        } catch (JMSException jmse) {
            throw new ConfigurationError(
                "Shutdown prevented adding template '" + 
                tmbean.getName() + "' for distributed destination '" +
                name + "'");

        }

        // A distributed destination is deployed to exactly one target.
        TargetMBean[] tbeans = this.mbean.getTargets();
        // Exactly one non-null target is required; an absent array, zero targets or several
        // targets throw.
        if (tbeans == null || tbeans.length != 1 || tbeans[0] == null) 
            throw new ConfigurationError(
		"One JMS distributed destination can only be deployed "+
		"to one cluster or a single server that is not in a cluster");

        target = tbeans[0];
        // A distributed queue sets the queue type, policy, forward delay and members; any other
        // distributed destination bean is handled as a topic.
        if (mbean instanceof JMSDistributedQueueMBean) {
           type = TYPE_QUEUE;
           String policy = 
             ((JMSDistributedQueueMBean)mbean).getLoadBalancingPolicy();
           // Unrecognised policy strings leave loadBalancePolicy at its current value, which is
           // ROUND_ROBIN on a new instance.
           if (policy.equals("Round-Robin")) 
               loadBalancePolicy = ROUND_ROBIN;
           else if (policy.equals("Random"))
               loadBalancePolicy = RANDOM;

           queueForwardDelay = ((JMSDistributedQueueMBean)mbean).getForwardDelay();

           addMembers( ((JMSDistributedQueueMBean)mbean).getMembers());
        } else {
           type = TYPE_TOPIC;
           String policy =
             ((JMSDistributedTopicMBean)mbean).getLoadBalancingPolicy();
           if (policy.equals("Round-Robin")) 
               loadBalancePolicy = ROUND_ROBIN;
           else if (policy.equals("Random"))
               loadBalancePolicy = RANDOM;

           addMembers( ((JMSDistributedTopicMBean)mbean).getMembers());
        }
    }

    public boolean isServerAffinityEnabled() {
        return true;
    }

    /**
     * Removes a member by key and throws JMSException when the name is not in name2Member. After
     * the member is unregistered from the JMS service, a locally hosted queue member is
     * unadvertised. For a topic, each remaining locally hosted member refreshes its system
     * subscribers before the removed member is unadvertised. Errors from these backend steps are
     * ignored.
     */
    private synchronized void removeMember(String string) throws JMSException {
        if (name2Member.remove(string) == null) {
            throw new JMSException("Member not found");
        } 
        // The name is removed from the list by equality; addMember never stores a name twice, so
        // one removal is enough.
        members.remove(string);
        jmsService.removeMember(string,this);

       // update the destination's distributed destination attribute.
        if (type == TYPE_QUEUE) {
           BEDestination dest =
            JMSService.getJMSService().findBEDestination(string);

           if (dest != null) {
                if( JMSDebug.debugJMSConfig )
                   JMSDebug.debug(32,
                                    "unadvertise member "+string+
                                    " as "+dest);
 
                try{
                    dest.unAdvertiseDistributedDestinationImpl();
                }catch (Exception jse ) { }
            }
        }

        if (type == TYPE_TOPIC) {            
             BEDestination dest = null;  
             BEDestination topic_member = null;
         
             try {
                synchronized(members) {
                  for(int i=0; i<members.size(); i++) {
                     String s = (String)members.get(i);// iterater the list
                     if (s.equals(string))continue;
                     topic_member = JMSService.getJMSService()
                                          .findBEDestination(s);
                     if (topic_member != null) {
                         // update each of the remaining topic member that 
                         // now it has been part of dd and resume the 
                         // system sub.
                         if( JMSDebug.debugJMSConfig )
                             JMSDebug.debug(32,
                                    "topic member "+s+" as "+topic_member
                                    +" been updated");


                         topic_member.updateSystemSubscribers(this);
                     }
                  }
               }

               // The removed member is looked up only after its former peers have been refreshed,
               // then unadvertised if it runs on this server.
               dest = JMSService.getJMSService().findBEDestination(string);

               if (dest != null) {
                   if( JMSDebug.debugJMSConfig )
                      JMSDebug.debug(32,
                                "unadvertise member "+string+
                                " as "+dest);
 
                   dest.unAdvertiseDistributedDestinationImpl();
               }
          } catch (Exception jmse ) { }
       }
    }

    public String toString() {
        return 
        new String(
         "DistributedDestination" +
         "(name=" + name + ";jndiName=" + jndiName + ")");
    }

    /**
     * A member is valid when its destination's deployment resolves to the target's name: the
     * cluster name when the target is a cluster, otherwise the server name. For example, with
     * target cluster C1, a queue whose JMS server is targeted to a server in C1 passes, while one
     * on a server outside any cluster resolves to null and fails. A NamingException counts as
     * valid and any other Throwable as invalid.
     */
    private boolean validDDMember(JMSDistributedDestinationMemberMBean mem) {
        String memberTargetName = null;
        boolean targetIsCluster = false;

        try {
           if (target instanceof ClusterMBean) targetIsCluster = true;
 
           if (mem instanceof JMSDistributedQueueMemberMBean) {
               memberTargetName = getMemberTargetName(
                                  (JMSDistributedQueueMemberMBean)mem, 
                                                      targetIsCluster);
            } else if (mem instanceof JMSDistributedTopicMemberMBean) {
                 memberTargetName = getMemberTargetName(
                                  (JMSDistributedTopicMemberMBean)mem, 
                                                      targetIsCluster);
	    }
	    if (memberTargetName == null || 
                !memberTargetName.equals(target.getName()))
                return false;
                                                                                
            return true;
        } catch (NamingException nex) {
            return true; 
        } catch (Throwable t) { 
            return false;
        }
    }


    /**
     * With no current target, it accepts any cluster or a server outside a cluster. With a current
     * target, it accepts only a target of the same kind with the same name, so the target can be
     * set again but never moved to a different server or cluster.
     */
    private synchronized boolean validTarget(TargetMBean tbean) {
        // If no existing target, DD can only be deployed to a 
        // cluster or a non-cluster server
        if (target == null) {
            if (!(tbean instanceof ClusterMBean) && 
               !(tbean instanceof ServerMBean &&
                 ((ServerMBean)tbean).getCluster() == null)){
                return false;
            } else {
                return true;
            }   
        } else {
            // DD can only be deployed to only one server (outside of cluster) or
            // a cluster
            if ((target instanceof ServerMBean) &&
                (tbean instanceof ServerMBean) &&
                target.getName().equals(tbean.getName())) {
                return true;
            } 
                
            if ((target instanceof ClusterMBean) &&
                (tbean instanceof ClusterMBean) &&
                target.getName().equals(tbean.getName())) {
                return true;
            }

            return false;
        }
    }
}
