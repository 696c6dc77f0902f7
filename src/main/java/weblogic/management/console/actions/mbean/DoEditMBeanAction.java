package weblogic.management.console.actions.mbean;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import javax.management.DynamicMBean;
import javax.management.InvalidAttributeValueException;
import javax.servlet.ServletRequest;
import javax.servlet.jsp.PageContext;

import weblogic.management.NoAccessRuntimeException;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.JMSDistributedDestinationMBean;
import weblogic.management.configuration.JMSDistributedDestinationMemberMBean;
import weblogic.management.configuration.JMSDistributedQueueMBean;
import weblogic.management.configuration.JMSDistributedQueueMemberMBean;
import weblogic.management.configuration.JMSDistributedTopicMBean;
import weblogic.management.configuration.JMSDistributedTopicMemberMBean;
import weblogic.management.configuration.JMSServerMBean;
import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.helpers.UrlHelper;
import weblogic.management.console.info.Attribute;
import weblogic.management.console.info.AttributeRegistry;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.MBeans;
import weblogic.management.console.utils.ParamConverter;
import weblogic.management.console.utils.SetException;

public final class DoEditMBeanAction extends RequestableActionSupport {

	private DynamicMBean mBean = null;
	private RequestableAction mNextAction = null;
	private boolean mReloadNav = false;
	private DynamicMBean mParentHack = null;
	
	private Collection mNondynamicChanges = null;
	
	private boolean mIsCreate = false;
	
	private static final boolean VERBOSE = false;
    
	public DoEditMBeanAction() {}
	
	public DoEditMBeanAction(DynamicMBean bean) {
		setMBean(bean);
		mReloadNav = true;
	}
	
	public DoEditMBeanAction(DynamicMBean bean, RequestableAction next) {
		setMBean(bean);
    	setNextAction(next);
	}
		
	public DoEditMBeanAction(DynamicMBean bean, boolean reloadNav) {
    	setMBean(bean);
		mReloadNav = reloadNav;	
	}
	
	// This constructor is used to support mBeans that define a transient
	// reference to their parent bean. The bean is treated as newly created,
	// and an EditMBeanAction for the configured parent is returned where
	// the bean is a distributed destination member or a set fails.
	DoEditMBeanAction(DynamicMBean bean, DynamicMBean parent) {
	    mParentHack = parent;
	    setMBean(bean);
	    mReloadNav = true;
	    mIsCreate = true;
	}

	
	/**
	 * Treats an empty string the same as null, so clearing a field that was already unset does not
	 * count as a change. Two arrays compare element by element; for example {"a","b"} equals
	 * another {"a","b"} even though they are distinct objects.
	 */
	private boolean areEqual(Object a, Object b) {
		if (a instanceof String && ((String)a).length() == 0) {
			a = null;
		}
		if (b instanceof String && ((String)b).length() == 0) {
			b = null;
		}

		if (a == null || b == null) {
			return (a == null && b == null);
		}
		else if (a.getClass().isArray() && (b.getClass().isArray())) {
			// The cast assumes object arrays; a primitive array from the converter would throw
			// ClassCastException here, which perform reports as a failed set.
			return Arrays.equals((Object[]) a, (Object[]) b);			
		}
		else {
			return  (a == b || a.equals(b));
		}
	}

	/**
	 * The bean under the name a new parent gives it: its object name holds its parent. The domain
	 * (or what is no MBean) as parent renames nothing.
	 */
	private DynamicMBean renamedUnder(Object parent) throws Exception {
		if (!(parent instanceof WebLogicMBean) || parent instanceof DomainMBean) return mBean;
		return MBeans.getMBean(new WebLogicObjectName(((WebLogicMBean) mBean).getObjectName(),
			((WebLogicMBean) parent).getObjectName()));
	}

	public DynamicMBean getMBean() {
		return mBean;
	}
	
	public RequestableAction getNextAction() {
		return mNextAction;
	}
	
	public Collection getNondynamicChanges() {
		return mNondynamicChanges;
	}
	
	// Sets the values of all control params on the mbean, saves the domain
	// descriptor if config persistence is enabled and returns the next action.
	// A failed set is reported and leads back to the edit page; later
	// exceptions are reported and processing continues.
	public Action perform(ActionContext ctx) {
		
		if (mBean == null) {
			return new ErrorAction("No mbean specified");
		}

		ServletRequest req;
        Attribute a;
        Collection l;
        String nextParam, attrName;
        
        req = ctx.getPageContext().getRequest();
        PageContext pctx = ctx.getPageContext();
        
        l = ConsoleUtils.getControlParams(req);

        // handle params
        l = UrlHelper.sortRequestParams(l);
        for (Iterator i = l.iterator(); i.hasNext(); ) {
        	Object o;
        	nextParam = (String)i.next();
       		attrName = ConsoleUtils.getAttributeForControlParam(nextParam);
        	a = null;
			try {
				a = AttributeRegistry.getInstance().getAttribute(attrName);
				Class attrClass = a.getType();
								
				// The raw parameter values are converted to the attribute's declared type before
				// comparing, so the comparison and the set both work on typed values.
				o = pctx.getRequest().getParameterValues(nextParam);
				o = ParamConverter.paramsToValue((String[]) o, attrClass);

				// Only values that differ are set. This avoids touching unchanged attributes and
				// keeps them out of the nondynamic change list.
				if (areEqual(a.doGet(mBean), o) == false) {
					a.doSet(mBean, o);
					// the sets after a new parent go to the bean under its new name
					if (a.getName().equals("Parent")) mBean = renamedUnder(o);
					if (a.isDisplayName()) {
						mReloadNav = true;
					}		
					// A change to a non-dynamic attribute of an existing bean is collected so the
					// caller can see what will not take effect at runtime. Newly created beans are
					// skipped.
					if (mIsCreate == false && a.isDynamic() == false ) {
						if (mNondynamicChanges == null) {
							mNondynamicChanges = new ArrayList();
						}
						mNondynamicChanges.add(a);
					}
				}
				
				// The null check runs after the set, so a null member reference is stored first.
				// The exception then takes the catch path, which deletes the member.
				if (mBean instanceof JMSDistributedQueueMemberMBean && 
						a.getName().equals("JMSQueue") && o == null) {
					throw new InvalidAttributeValueException("Attribute JMSQueue of a JMSDistributedQueueMember cannot be null");
				}
				
				if (mBean instanceof JMSDistributedTopicMemberMBean && 
						a.getName().equals("JMSTopic") && o == null) {
					throw new InvalidAttributeValueException("Attribute JMSTopic of a JMSDistributedTopicMember cannot be null");
				}
				
			} catch (Exception e) {
				// The first failing param stops processing. Params after it are never applied.
				ActionUtils.debug(ctx, "  Set failed", e);
				// Should redirect user to relevant EditMBean page
				if (e instanceof InvocationTargetException) {
					Throwable possAccessException = ((InvocationTargetException) e).getTargetException();
					// An access denial raised inside the mbean gets a plain error page instead of
					// a return to the edit page.
					if (possAccessException instanceof NoAccessRuntimeException) {
						return new ErrorAction(possAccessException);
					}		
				}
				
				// a is still null when the attribute lookup failed, so the error names the raw
				// param instead.
				if (a == null)
					ctx.reportException(new SetException(
						mBean, nextParam, e));
				else
					ctx.reportException(new SetException(
						mBean, a, e));
					
				// If an attribute of a distributed destination member was invalid,
				// remove the member so we can start over
				if (mBean instanceof JMSDistributedDestinationMemberMBean &&
					e instanceof InvalidAttributeValueException) {
					// The domain is looked up before the delete, because after deletion the bean
					// may no longer resolve to its domain.
					DomainMBean dmb = MBeans.getDomainFor(mBean);
					try {
						MBeans.deleteMBean(mBean);
						if (Helpers.preferences(pctx).isConfigurationPersistenceEnabled()) {
							MBeans.saveDomain(MBeans.getDomainFor(dmb));
						}
					} catch (Exception ex) {
				       ctx.reportException(ex);
					}
				}
				// A transient bean has no edit page of its own to return to, so it goes back to
				// its parent.
				if (mParentHack != null)
					return new EditMBeanAction(mParentHack, mReloadNav);
				else 
					return new EditMBeanAction(mBean, mReloadNav);
			}
        }

       	// TRANSIENT REFERENCE HACK
       	// (attach the bean to the configured parent if it isn't already its parent)
       	if (mParentHack != null && 
       		mBean instanceof ConfigurationMBean &&
       		!(mBean instanceof ComponentMBean) &&
       		!mParentHack.equals(MBeans.getParent(mBean))) {
       		try {
       			if (mBean instanceof WebLogicMBean) {
       				((WebLogicMBean)mBean).setParent((WebLogicMBean)mParentHack);
       				mBean = renamedUnder(mParentHack);
       			}
       			
       			// A distributed destination member may only be attached where the targets are
       			// consistent with the JMS server that holds its destination.
       			if (mBean instanceof JMSDistributedQueueMemberMBean
       					|| mBean instanceof JMSDistributedTopicMemberMBean) {
       				JMSServerMBean tableserver = null; // JMSServer where the member resides
       				TargetMBean[] memberTargets;
       				if (mBean instanceof JMSDistributedQueueMemberMBean) {
       					// Use the JMSServer where the member resides, if known
       					if (((JMSDistributedQueueMemberMBean)mBean).getJMSQueue() != null) {
       						tableserver = (JMSServerMBean) ((JMSDistributedQueueMemberMBean)mBean).getJMSQueue().getParent();
       					}
       					memberTargets = ((JMSDistributedQueueMBean)mParentHack).getTargets();
       					attrName = "JMSQueue";
       				} else {
       					if (((JMSDistributedTopicMemberMBean)mBean).getJMSTopic() != null) {
       						tableserver = (JMSServerMBean) ((JMSDistributedTopicMemberMBean)mBean).getJMSTopic().getParent();
       					}
       					memberTargets = ((JMSDistributedTopicMBean)mParentHack).getTargets();
       					attrName = "JMSTopic";
       				}
       				
       				if (tableserver != null) {
       					
       					// With no targets or no members yet, the distributed destination takes its
       					// target from the JMS server. That is the cluster when the server is
       					// clustered or migratable, and the server itself otherwise.
       					if (memberTargets == null || 
       							memberTargets.length == 0 || 
       							!JMSDDTargetWizardAction.hasMembers((JMSDistributedDestinationMBean)mParentHack)) {
       						// No members, give the distributed destination the same target as the JMSServer
       						TargetMBean[] newTargets = new TargetMBean[1];
       						// Only the first target of the JMS server is used; an empty target
       						// array throws here and is reported by the outer catch.
       						TargetMBean target = tableserver.getTargets()[0];
       						if (target instanceof MigratableTargetMBean) {
           						newTargets[0] = ((MigratableTargetMBean)target).getCluster();
           					} else if (target instanceof ServerMBean) {
               					if (((ServerMBean)target).getCluster() == null) {
               						newTargets[0] = target;
               					} else {
               						newTargets[0] = ((ServerMBean)target).getCluster();
               					}
               				}
       						((DeploymentMBean)mParentHack).setTargets(newTargets);
       					} else {
       						// There are members check if the members are in the same cluster as the new member
       						HashSet servernamesinmembercluster = new HashSet();
       						String membersCluster = null;
           					// When targets mix several clusters, the last cluster found wins as
           					// membersCluster.
           					for (int i = 0; i < memberTargets.length; i++) {
           						if (memberTargets[i] instanceof ClusterMBean) {
           							membersCluster = ((ClusterMBean) memberTargets[i]).getName();
           						} else if (memberTargets[i] instanceof MigratableTargetMBean) {
           							membersCluster = ((MigratableTargetMBean) memberTargets[i]).getCluster().getName();
           						} else if (memberTargets[i] instanceof ServerMBean) {
           							servernamesinmembercluster.add(memberTargets[i].getName());
           						}
           					}
           					
           					TargetMBean target = tableserver.getTargets()[0];
           					ClusterMBean clusterOfNewMember = null;
           					if (target instanceof MigratableTargetMBean) {
               					clusterOfNewMember = ((MigratableTargetMBean)target).getCluster();
           					} else if (target instanceof ServerMBean) {
           						if (((ServerMBean)target).getCluster() != null) {
           							clusterOfNewMember = ((ServerMBean)target).getCluster();
           						} else if (servernamesinmembercluster.contains(target.getName())) {
           							// all is ok, target is part of a distributeddestination
           						} else {
           							if (membersCluster == null) {
           								((DeploymentMBean)mParentHack).addTarget(target);
           							} else { // members are in cluster and target is not
                                           ctx.reportException(new SetException(
                                                   mBean, attrName, new ConfigurationException("A distributed destination's members have to be in the same cluster")));
           							}
           						}
           					}
           					// Check if the members are in the same cluster as the new member
           					if (clusterOfNewMember != null && !clusterOfNewMember.getName().equals(membersCluster)) {
                                   ctx.reportException(new SetException(
                                           mBean, attrName, new ConfigurationException("A distributed destination's members have to be in the same cluster")));
           					}
       					}
       				}
       				
       				// Add the destination member
       				if (mBean instanceof JMSDistributedQueueMemberMBean) {
   						((JMSDistributedQueueMBean)mParentHack).addMember((JMSDistributedQueueMemberMBean)mBean);
       				} else if (mBean instanceof JMSDistributedTopicMemberMBean) {
   						((JMSDistributedTopicMBean)mParentHack).addMember((JMSDistributedTopicMemberMBean)mBean);
       				}
       			}
       		} catch (Exception ex) {
     		       ctx.reportException(ex);
       		}
       	}
        
		// If we created or modified a configuration bean and config
		// persistence is enabled, save effective changes
		if (mBean instanceof ConfigurationMBean &&
			Helpers.preferences(pctx).isConfigurationPersistenceEnabled()) {
			try {
				MBeans.saveDomain(MBeans.getDomainFor(mBean));
			} catch (Exception ex) {
			       ctx.reportException(ex);
			}
		}

		// if an explicit next action has been specified,
	    // trust the caller.
	    if (mNextAction != null) {
	    	return mNextAction;
	    }
	    else if ((mBean instanceof JMSDistributedDestinationMemberMBean) && (mParentHack != null)){
	    		return new EditMBeanAction(mParentHack, mReloadNav);
		} else {
			EditMBeanAction ema = new EditMBeanAction(mBean, mReloadNav);
			if (mIsCreate) {
				// The last-remembered tab for this dialog type is cleared, so a newly created bean
				// opens on its default tab.
				Helpers.preferences(pctx).setLastTab(ema.getDialogTypeKey(), null);
				try {
					// A new application, or the application of a new component, is loaded so the
					// deployment reflects the new config.
					if (mBean instanceof ApplicationMBean) {
						((ApplicationMBean)mBean).load();
					} else if (mBean instanceof ComponentMBean) {
						((ComponentMBean)mBean).getApplication().load();
					}
				} catch (Exception ex) {
				       ctx.reportException(ex);
				}
			}
			return ema;
		}
	}
	
	public void setMBean(DynamicMBean bean) {
		mBean = bean;
	}
	
	public void setNextAction(RequestableAction action) {
		mNextAction = action;
	}
}
