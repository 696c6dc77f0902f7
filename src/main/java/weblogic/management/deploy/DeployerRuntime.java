package weblogic.management.deploy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.MalformedObjectNameException;

import weblogic.logging.Loggable;
import weblogic.management.Admin;
import weblogic.management.ApplicationContainerFactory;
import weblogic.management.ApplicationException;
import weblogic.management.CompatibilityException;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementException;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.configuration.VirtualHostMBean;
import weblogic.management.configuration.WebDeploymentMBean;
import weblogic.management.deploy.internal.DeployHelper;
import weblogic.management.deploy.internal.DeployerRuntimeLogger;
import weblogic.management.internal.Helper;
import weblogic.management.runtime.DeployerRuntimeMBean;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;

/**
 * Deployer runtime MBean for the domain. Its single instance comes from initialize() and is shared
 * through the static fields below. Each public deploy operation becomes a DeploymentTaskRuntime
 * identified by a task id.
 */
public class DeployerRuntime
	extends		RuntimeMBeanDelegate
	implements	DeployerRuntimeMBean {
	private static final DebugCategory debugDeployer = Debug.getCategory("weblogic.deployerRuntime");
	private static final AuthenticatedSubject kernelId =
        (AuthenticatedSubject)AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());

	private	static DeployerRuntimeMBean		deployer;
	private static DeployerRuntime	    	deployerImpl;
	private static ApplicationContainerFactory 	acf;
	/**
	 * Generated task ids only count upward; ids taken by listed tasks are skipped, not reused.
	 */
	private int nextId = 0;
        private String adminServerName = null;
	private static MBeanHome			home;
	private static String				domain;

	private static final long serialVersionUID = 3609892051956468810L;

        /**
         * Cache of OAM versions per application:
         *  value=new Integer(appVer)
         */
        private Hashtable appVersions = new Hashtable();

	/**
	 * Action codes passed to checkAndPerformDeployerActions to choose which unprotected method
	 * runs inside the privileged action.
	 */
	private static final int ACTIVATE   = 0;
	private static final int DEACTIVATE = 1;
	private static final int REMOVE     = 2;

	/**
	*	Constructor - throws exception as it is not valid for
	*	this mbean.
	*	Note: See initialize()
	*/
	public DeployerRuntime() throws ManagementException {
		// Always throws. The single instance comes only from initialize() through the private
		// named constructor.
		throw new weblogic.utils.AssertionError
			("Constructor not valid on singleton MBean");
	}

	/**
	 * The superclass registers the MBean under the given name. The admin server name is recorded
	 * as the fallback target for new deployments.
	 */
	private DeployerRuntime(String name) throws ManagementException {
		super(name);
		// The MBean set up by the superclass is published through the static field so
		// getDeployerRuntime() can hand it out.
		deployer = (DeployerRuntimeMBean)mbean;

		Admin admin = Admin.getInstance();
		adminServerName = admin.getLocalServer().getName();

		if (debugDeployer.isEnabled())
			Debug.say("create deployer: "+deployer);
        	}

	/**
	 * Activates the deployment on all of the
	 * targets.
	 *
	 * @param source	The new source location (if needed).
	 * @param name		The name of the application.
	 * @param info 		The deployment information.
	 * @param id		The ID to use in the MBean lookup and name.
	 *
	 * @return the DeploymentTaskRuntimeMBean of the activation task
	 *
	 * @throws ManagementException in the following cases:<UL>
	 *	<LI>If name is null.
	 *	<LI>If source is null and no deployment exists.
	 * </UL>
	 */
	public DeploymentTaskRuntimeMBean activate(
		String				source,
		String				name,
		String				stagingMode,
		DeploymentData				info,
        String				id)
    	throws ManagementException
    {
		// Convenience form that always starts the task immediately.
		return this.activate(source,name,stagingMode,info,id,true);
    }

 	/**
 	 * Activates the deployment on all of the
 	 * targets.
 	 *
 	 * @param source
 	 *            The new source location (if needed).
 	 * @param name
 	 *            The name of the application.
 	 * @param info
 	 *            The deployment information.
 	 * @param id
 	 *            The ID to use in the MBean lookup and name.
 	 * @param start
 	 *            true if the task is to be started immediately, false otherwise.
 	 * @return the DeploymentTaskRuntimeMBean of the activation task
 	 * @throws ManagementException
 	 *             in the following cases:
 	 *             <UL>
 	 *             <LI> If name is null.
 	 *             <LI> If source is null and no deployment exists.
 	 *             </UL>
 	 */
	public DeploymentTaskRuntimeMBean activate(
		String				source,
		String				name,
		String				stagingMode,
		DeploymentData				info,
        	String				id,
		boolean				start
	) throws ManagementException
	{
		// The work runs inside checkAndPerformDeployerActions, which checks the deployer role and
		// then switches to the kernel identity.
		return checkAndPerformDeployerActions(source, name, stagingMode, info, id, start, ACTIVATE);
	}

        /**
         * Acts only on deployer-originated data whose targets are null or empty. The admin server
         * then becomes the sole target. A null info is left alone.
         */
        private void addAdminServerAsDefaultTarget(DeploymentData info) {
          if (info == null) {
            return;
          }

          if (info.isActionFromDeployer()) {
            if ((info.getTargets() == null) || (info.getTargets().length == 0))
            {
                if (debugDeployer.isEnabled()) {
                    Debug.say("Adding admin server '" + adminServerName + "' since no targets were specified");
                }
                info.addTarget(adminServerName, (String[]) null);
            }
          }

        }

	private DeploymentTaskRuntimeMBean checkAndPerformDeployerActions(
		final String				source,
		final String				name,
		final String				stagingMode,
		final DeploymentData				info,
        	final String				id,
		final boolean				start,
		final int				action
	) throws ManagementException
	{
		// The role check runs on the caller's identity, before the switch to the kernel identity
		// below.
		Helper.checkForDeployerRole();
		DeploymentTaskRuntimeMBean task = null;
		// Runs under the kernel identity; a failure is returned instead of thrown
		Object result = weblogic.security.service.SecurityServiceManager.runAs(kernelId, kernelId, new PrivilegedAction() {
			public Object run() {
				DeploymentTaskRuntimeMBean retVal = null;
				try {
					switch(action) {
						case ACTIVATE:
							retVal = unprotectedActivate(source, name, stagingMode, info, id, start);
							break;
						case DEACTIVATE:
							retVal = unprotectedDeactivate(name, info, id, start);
							break;
						case REMOVE:
							retVal = unprotectedRemove(name, info, id, start);	
							break;
					}
					// An action code outside the three constants matches no case and yields null.
					return retVal;
				} catch(ManagementException me) {
					// Checked exceptions cannot leave PrivilegedAction.run(), so the exception is
					// returned as the result and rethrown after runAs.
					return me;
				} 
			}
		});
		if( result instanceof ManagementException ) throw (ManagementException)result;
		task = (DeploymentTaskRuntimeMBean)result;
		return task;
	}

	/**
	 * Deactivates the deployment.
	 *
	 * @param name The name of the application to deactivate.
	 * @param info The deployment information.
	 * @param id	The ID to use in the MBean lookup and name.
	 *
	 * @return the DeploymentTaskRuntimeMBean of the deactivation task
	 *
	 * @throws ManagementException in the following cases:<UL>
	 *	<LI>If name is null.
	 *	<LI>the application is not configured
	 *	<LI>the specified id is already in use
	 * </UL>
	 */
	public DeploymentTaskRuntimeMBean deactivate(
		String				name,
		DeploymentData				info,
        String				id)
	    throws ManagementException
    {
		return this.deactivate(name, info,id,true);
    }

 	/**
 	 * Deactivates the deployment.
 	 *
 	 * @param name The name of the application to deactivate.
 	 * @param info The deployment information.
 	 * @param id	The ID to use in the MBean lookup and name.
 	 * @param start	true if the task is to be started immediately, false otherwise.
 	 *
 	 * @return the DeploymentTaskRuntimeMBean of the deactivation task
 	 *
 	 * @throws ManagementException in the following cases:<UL>
 	 *	<LI>If name is null.
 	 *	<LI>the application is not configured
 	 *	<LI>the specified id is already in use
 	 * </UL>
 	 */
	public DeploymentTaskRuntimeMBean deactivate(
		String				name,
		DeploymentData				info,
        	String				id,
		boolean start)
    	throws ManagementException
    	{
		// Deactivation has no source or staging mode, so both are passed as null.
		return checkAndPerformDeployerActions(null, name, null, info, id, start, DEACTIVATE); 
    	}

	public void forceOAMVersion(ApplicationMBean app, int oamVer)
	{
		if(app != null)
		{
			appVersions.put(app.getObjectName(),new Integer(oamVer));
		}
	}

	public static ApplicationContainerFactory getApplicationContainerFactory()
	{
		return acf;
	}

	/**
	 * Returns the DeployerRuntime mbean that can be used to
	 * access the Deployer.
	 *
	 * @return the DeployerRuntime mbean that can be used to access
	 *	the Deployer.
	 */
	public synchronized static DeployerRuntimeMBean getDeployerRuntime() {
		DeployerRuntimeMBean	dep;
		
		dep = deployer;
		Admin admin = Admin.getInstance();
		if (admin.isAdminServer())
		{
			try {
				initialize();
				dep = deployer;
			}
			catch (ManagementException me) {
				// Clearing both fields lets the next call run initialize() again.
				deployer = null;
				deployerImpl = null;
			}
			catch (weblogic.utils.AssertionError ae) {
				deployer = null;
				deployerImpl = null;
			}
		}
		else 
		{
			admin = Admin.getInstance();
			MBeanHome activeHome = admin.getAdminMBeanHome();
			try
			{
				RemoteMBeanServer   adminMBeanServer    = activeHome.getMBeanServer();
				String domainName   = adminMBeanServer.getActiveDomain().getName();
				String serverName   = adminMBeanServer.getServerName();
				
				if (debugDeployer.isEnabled())
					Debug.say("using " + serverName + " as drt parent");
				// The name is built from the admin server's active domain and server name, which
				// is where the deployer is registered.
				WebLogicObjectName deployerName = new WebLogicObjectName("DeployerRuntime", "DeployerRuntime", domainName, serverName, null);
				if (debugDeployer.isEnabled())
					Debug.say("Using domain: "+domainName);
				dep = (DeployerRuntimeMBean)activeHome.getMBean(deployerName);
			}
			catch (MalformedObjectNameException monex) {
				if (debugDeployer.isEnabled()) {
					Debug.say("Can't get deployer"); monex.printStackTrace();
				}
				dep = null;
			}
			catch (InstanceNotFoundException inex) {
				if (debugDeployer.isEnabled()) {
					Debug.say("Can't get deployer"); inex.printStackTrace();
				}
				dep = null;
			}

		}
		return dep;
    }

	/**
	 * The same lookup against an admin server reached by URL and credentials. A malformed name is
	 * rethrown as IllegalArgumentException, and a missing deployer surfaces as
	 * InstanceNotFoundException.
	 */
	public static DeployerRuntimeMBean getDeployerRuntime(String url, String username, String password) 
										throws IllegalArgumentException, InstanceNotFoundException {
		MBeanHome activeHome = weblogic.management.Helper.getAdminMBeanHome(url,username,password);
		RemoteMBeanServer adminMBeanServer = activeHome.getMBeanServer();
		String domainName   = adminMBeanServer.getActiveDomain().getName();
		String serverName   = adminMBeanServer.getServerName();

		if (debugDeployer.isEnabled()) {
			Debug.say("using " + serverName + " as drt parent");
		}
		try {
			WebLogicObjectName deployerName = new WebLogicObjectName("DeployerRuntime", "DeployerRuntime", domainName, serverName, null);
			if (debugDeployer.isEnabled()) {
				Debug.say("Using domain: "+domainName);
			}
			return (DeployerRuntimeMBean)activeHome.getMBean(deployerName);
		}
		catch (MalformedObjectNameException monex) {
			throw new IllegalArgumentException(monex.getMessage());
		}
	}
	
	/**
	 * The same lookup through an already obtained admin MBean home.
	 */
	public static DeployerRuntimeMBean getDeployerRuntime(MBeanHome activeHome)
										throws IllegalArgumentException, InstanceNotFoundException {
		RemoteMBeanServer adminMBeanServer = activeHome.getMBeanServer();
		String domainName   = adminMBeanServer.getActiveDomain().getName();
		String serverName   = adminMBeanServer.getServerName();

		if (debugDeployer.isEnabled()) {
			Debug.say("using " + serverName + " as drt parent");
		}
		try {
			WebLogicObjectName deployerName = new WebLogicObjectName("DeployerRuntime", "DeployerRuntime", domainName, serverName, null);
			if (debugDeployer.isEnabled()) {
				Debug.say("Using domain: "+domainName);
			}
			return (DeployerRuntimeMBean)activeHome.getMBean(deployerName);
		}
		catch (MalformedObjectNameException monex) {
			throw new IllegalArgumentException(monex.getMessage());
		}
	}

	/**
	 * Returns a free task id. With null it generates decimal ids from the counter and skips any id
	 * a listed task already uses. For example, if nextId is 3 and task "3" exists, "4" is returned
	 * and nextId becomes 5. A supplied id is returned unchanged when free and as null when in use,
	 * which callers report as task in use.
	 */
	private synchronized String getNextId(String checkId) {
		String id = checkId;

		if (id == null) {
        	do {
				id = Integer.toString(nextId++);
			} while (query(id) != null);
		}
		else if (query(id) != null)
			id = null;

		return id;
	}

	/**
	 * Synchronized and guarded by deployerImpl, so the instance is created at most once. A failed
	 * attempt leaves deployerImpl null, so a later call retries.
	 */
	private static synchronized void initialize() throws ManagementException {
			//
			//	Only initialize once per instance.
			// DeployerRuntime will only exist on the Admin Server.
		if (deployerImpl == null) {
			try {
				home	 = Admin.getInstance().getAdminMBeanHome();
				domain	 = Admin.getInstance().getDomainName();
				deployerImpl = new DeployerRuntime("DeployerRuntime");
			}
			catch (ManagementException me) {
				Loggable logable = DeployerRuntimeLogger.logInitFailedLoggable(me);
				logable.log();
				// The failure is logged here and rethrown with the logged message and the original
				// as its cause.
				throw new ManagementException(logable.getMessage(), me);
			}
		}
	}

	/**
	 * All DeploymentTaskRuntime MBeans known to the admin home. The cast relies on getMBeansByType
	 * returning a HashSet.
	 */
	public DeploymentTaskRuntimeMBean[] list() {
		HashSet set = (HashSet)home.getMBeansByType("DeploymentTaskRuntime");
		if(debugDeployer.isEnabled())
			Debug.say(" List found following mbeans :"+set.size());

		DeploymentTaskRuntimeMBean[] runtimeMBeans;
		runtimeMBeans = (DeploymentTaskRuntimeMBean[])set.toArray(new DeploymentTaskRuntimeMBean[0]);
		if(debugDeployer.isEnabled())
			Debug.say(" size of the mbean array"+runtimeMBeans.length);

		return runtimeMBeans;
	}

	/**
	 * Returns an empty array, never null, when either argument is null. For an application that is
	 * not two-phase, the result is every ComponentMBean in the target's deployments. The set
	 * removes duplicates and keeps no order.
	 */
	public ComponentMBean[] lookupActiveComponentsForTarget(ApplicationMBean appRef, TargetMBean targetRef) {
		ComponentMBean[] activeComps = new ComponentMBean[0];

		//Sanity checks
		if( appRef == null || targetRef == null ){ 
			return activeComps;
		}

		//Get the Active features, first;
		if( !appRef.isTwoPhase() ){
			Set features = new HashSet();
			DeploymentMBean[] deployments = targetRef.getDeployments();
			for(int i = 0; i < deployments.length; i++){
				DeploymentMBean deployment = deployments[i];
			       	if( deployment instanceof ComponentMBean ){
					features.add(deployment);     
				}
			}
			ComponentMBean[] beans = (ComponentMBean[])features.toArray(new ComponentMBean[0]);
		      	return beans;	
		} else {
			return targetRef.getActiveTwoPhaseDeployments();
		}
	}

	/**
	 * A two-phase application reports its activated targets directly. Otherwise a target counts
	 * only if the application is deployed and the target lists a component with the same name and
	 * the same application name. Each target appears once. An undeployed application gives an
	 * empty array.
	 */
	public TargetMBean[] lookupActiveTargetsForComponent(ComponentMBean componentRef){

		TargetMBean[] finalArray = null;
                ApplicationMBean app = componentRef.getApplication();

                if(app.isTwoPhase()) { //activated targets;
                        finalArray = componentRef.getActivatedTargets();
                } else {
                        Set deployedTargets = new HashSet();
                        if (app.isDeployed()) {
                                TargetMBean[] allTargetMBeans = DeployHelper.getAllTargets(componentRef, null);
                                for (int i = 0; i < allTargetMBeans.length; i++) {
                                        TargetMBean currTargetMBean = allTargetMBeans[i];
                                        DeploymentMBean[] deploymentMBeans = currTargetMBean.getDeployments();
                                        for (int j = 0; j < deploymentMBeans.length; j++) {
                                                WebLogicMBean weblogicMBean = (WebLogicMBean)deploymentMBeans[j];
                                                if ((weblogicMBean instanceof ComponentMBean) &&
                                                    (weblogicMBean.getName().equals(componentRef.getName())) &&
                                                    ((ComponentMBean)weblogicMBean).getApplication().getName().equals(app.getName()))
                                                {
                                                        deployedTargets.add(currTargetMBean);
                                                }
                                        }
                                }

                        }
                        finalArray = (TargetMBean[])deployedTargets.toArray(new TargetMBean[0]);
                }

		return finalArray;
	}

 	/**
 	 * A virtual host counts as active only when every one of its targets is active for the
 	 * component, compared by name. For example, a host targeted at A and B is dropped when only A
 	 * is active. A missing or empty host list, or no active targets, gives an empty array.
 	 */
 	public VirtualHostMBean[] lookupActiveVirtualHostsFor(WebDeploymentMBean webComponent){
		TargetMBean[] targets = null;

		VirtualHostMBean[] vhMBeans = webComponent.getVirtualHosts();

		//Check for sanity!
		if(vhMBeans == null || vhMBeans.length == 0){
			return new VirtualHostMBean[0];
		}
		//for each virtual host; check if all targets are active for current deployment's application.

		targets = this.lookupActiveTargetsForComponent((ComponentMBean)webComponent);
		if( targets == null || targets.length == 0 ){
			return new VirtualHostMBean[0];
		}
		HashSet activeTargetNames = new HashSet(targets.length);
		for(int i = 0; i < targets.length; i++){
			activeTargetNames.add(targets[i].getName());
		}
		
		HashSet activeVirtualHosts = new HashSet();
		
		for(int i = 0; i < vhMBeans.length; i++){
			boolean vhostActive = true;
			VirtualHostMBean vhostRef = vhMBeans[i];
			TargetMBean[] vhTargets = vhostRef.getTargets();
			for(int j = 0; j < vhTargets.length; j++){
				if(activeTargetNames.contains(vhTargets[j].getName())){
					continue;
				} else {
					if(debugDeployer.isEnabled()){
						Debug.say("Inactive Target: "+vhTargets[j].getName());
					}
					vhostActive = false;
					break;
				}
			}
			if(vhostActive){
				if(debugDeployer.isEnabled()){
					Debug.say("Active Virtual Host : "+vhostRef.getName());
				}
				activeVirtualHosts.add(vhostRef);
			}
		}

		return (VirtualHostMBean[])activeVirtualHosts.toArray(new VirtualHostMBean[activeVirtualHosts.size()]);
	}

	/**
	 * A cached version is returned only when it is nonzero. A missing or zero entry is computed
	 * again, and only a nonzero result is cached. A null application or a CompatibilityException
	 * gives 0.
	 */
	public int lookupOAMVersion(ApplicationMBean app)
	{
		Integer oamVersion;
		if(app == null)
		{
			Admin.getInstance();
			oamVersion = new Integer(0);
		}
		else
		{
			oamVersion =(Integer) appVersions.get(app.getObjectName());
			if(oamVersion!=null)
			{
				int version = oamVersion.intValue();
				Admin.getInstance();
				if(version!=0)
				{
					return oamVersion.intValue();
				}
			}
			try
			{
				oamVersion = new Integer(DeployHelper.getValidOAMVersion(app));
				int version = oamVersion.intValue();
				Admin.getInstance();
				if(version!=0)
				{
					appVersions.put(app.getObjectName(),oamVersion);
				}
			}
			catch ( CompatibilityException ce )
			{
				Admin.getInstance();
				oamVersion=Integer.valueOf(0);
			}
		}
		return oamVersion.intValue();
	}

	/**
	 * A linear scan over list(). When several tasks share an id, the last one in list order wins.
	 * Returns null when none matches.
	 */
	public DeploymentTaskRuntimeMBean query(String id) {
		if (debugDeployer.isEnabled())
			Debug.say("Query started for id: "+id);
		DeploymentTaskRuntimeMBean 	task = null;
		DeploymentTaskRuntimeMBean[] arr  = list();
		for (int i = 0; i < arr.length; i++) {
			DeploymentTaskRuntimeMBean e = arr[i];
			if (e.getId().equals(id)) {
				task = e;
			}
		}
		return task;
	}

	/**
	 * Removes the deployment on all of the
	 * targets.
	 *
	 * @param name 	The name of the application to remove.
	 * @param info 	The deployment information.
	 * @param id	The ID to use in the MBean lookup and name.
	 *
	 * @return the DeploymentTaskRuntimeMBean of the removal task
	 *
	 * @throws ManagementException in the following cases:<UL>
	 *	<LI>If name is null.
	 *	<LI>If the application is not configured.
	 *	<LI>If the specified id is already in use.
	 * </UL>
	 */
	public DeploymentTaskRuntimeMBean remove(
		String                          name,
		DeploymentData                          info,
        	String                          id)
	    throws ManagementException
    	{
		return this.remove(name, info, id, true);
    	}

	/**
	 * Removes the deployment on all of the
	 * targets.
	 *
	 * @param name 	The name of the application to remove.
	 * @param info 	The deployment information.
	 * @param id	The ID to use in the MBean lookup and name.
 	 * @param start	true if the task is to be started immediately, false otherwise.
	 *
	 * @return the DeploymentTaskRuntimeMBean of the removal task
	 *
	 * @throws ManagementException in the following cases:<UL>
	 *	<LI>If name is null.
	 *	<LI>If the application is not configured.
	 *	<LI>If the specified id is already in use.
	 * </UL>
	 */
	public DeploymentTaskRuntimeMBean remove(
		String                          name,
		DeploymentData                          info,
        	String                          id, boolean start)
    		throws ManagementException
  	{
		// Removal has no source or staging mode, so both are passed as null.
		return checkAndPerformDeployerActions(null, name, null, info, id, start, REMOVE);
  	}

	public static void setApplicationContainerFactory(
                            ApplicationContainerFactory factory)
	{
		acf = factory;
	}

	/**
	 * Unprepares a currently deployed application on all targets.
	 *
	 * @param name 	The name of the application to unprepare.
	 * @param info 	The deployment information.
	 * @param id	The ID to use in the MBean lookup and name.
	 *
	 * @return the DeploymentTaskRuntimeMBean of the unprepare task
	 *
	 * @throws ManagementException in the following cases:<UL>
	 *	<LI>If name is null.
	 *	<LI>If the application is not found.
	 *	<LI>If the specified id is already in use.
	 * </UL>
	 */
	public DeploymentTaskRuntimeMBean unprepare(
		String                          name,
        DeploymentData                  info,
        String                          id)
    throws ManagementException
    {
		return this.unprepare(name, info, id, true); 
    }

	/**
	 * Unprepares a currently deployed application on all targets.
	 *
	 * @param name 	The name of the application to unprepare.
	 * @param info 	The deployment information.
	 * @param id	The ID to use in the MBean lookup and name.
	 * @param start	true if the task is to be started immediately, false otherwise.
	 *
	 * @return the DeploymentTaskRuntimeMBean of the unprepare task
	 *
	 * @throws ManagementException in the following cases:<UL>
	 *	<LI>If name is null.
	 *	<LI>If the application is not found.
	 *	<LI>If the specified id is already in use.
	 * </UL>
	 */
	public DeploymentTaskRuntimeMBean unprepare(
		String                          name,
        DeploymentData                          info,
        String                          id,boolean start)
    throws ManagementException
    {
		// The application must already be configured; a missing one is reported as a null-app
		// failure.
		DeploymentTaskRuntime		task = null;
		ApplicationMBean   		app  = null;

		if (debugDeployer.isEnabled()) {
			Debug.say("unprepare() invoked with:");
			Debug.say("  name = <" + name + ">");
			if (info != null)
				Debug.say("  info = <" + info.toString() + ">");
			Debug.say("  id = <" + id + ">");
		}

		if (name == null) {
			Loggable logable = DeployerRuntimeLogger.logNullAppLoggable("null", "unprepare");
			logable.log();
			throw new ManagementException(logable.getMessage());
		}

		try {
			app = (ApplicationMBean)home.getAdminMBean(name, "Application", domain);
		}
		catch (InstanceNotFoundException infe) {
			Loggable logable = DeployerRuntimeLogger.logNullAppLoggable(name, "unprepare");
			logable.log();
			throw new ManagementException(logable.getMessage());
		}

		// A taken id fails the call rather than picking another.
		String hash = getNextId(id);
		if (hash != null) {
			try {
				task = new DeploymentTaskRuntime(null,app,info, hash, 5);
				// With start false the task is created but left for the caller to start.
				if (start) {
					task.start();
				}
			}
			catch (ManagementException me) {
				DeployerRuntimeLogger.logTaskFailed(app.getName(), "unprepare");
				throw me;
			}
		}
		else {
			Loggable logable = DeployerRuntimeLogger.logTaskInUseLoggable(id, "unprepare", name);
			logable.log();
			throw new ManagementException(logable.getMessage());
		}

		return (DeploymentTaskRuntimeMBean)task.getMBean();
    }

	/**
	 * Runs only inside the kernel-identity action of checkAndPerformDeployerActions. An existing
	 * application must keep its staging mode and may be redeployed only from its configured path.
	 * A new application needs a source.
	 */
	final DeploymentTaskRuntimeMBean unprotectedActivate(
		String				source,
		String				name,
		String				stagingMode,
		DeploymentData				info,
        	String				id,
		boolean				start
	) throws ManagementException
	{
		DeploymentTaskRuntime	task = null;
		ApplicationMBean   		app  = null;
		boolean				newApp = false;

		if (debugDeployer.isEnabled()) {
			Debug.say("activate() invoked with:");
			Debug.say("  id          = <" + id          + ">");
			Debug.say("  source      = <" + source      + ">");
			Debug.say("  name        = <" + name        + ">");
			Debug.say("  stagingMode = <" + stagingMode + ">");
			if (info != null)
				Debug.say("  info        = <\n" + info.toString()        + ">\n");
		}

		if (name == null) {
			Loggable logable = DeployerRuntimeLogger.logNullAppLoggable("null", "activate");
			throw new ManagementException(logable.getMessage());
		}

		try {
			WebLogicObjectName  el = new WebLogicObjectName(name, "Application", domain);
			RemoteMBeanServer mbs = home.getMBeanServer();
			if (mbs.isRegistered(el)) {
				app = (ApplicationMBean)home.getAdminMBean(name, "Application", domain);
				// A null staging mode on either side skips the comparison.
				if (stagingMode != null && app.getStagingMode() != null &&
					!stagingMode.equals(app.getStagingMode())) {
					Loggable logable = DeployerRuntimeLogger.logMisMatchStagingModeLoggable(app.getName(), app.getStagingMode(), stagingMode);
					logable.log();
					throw new ManagementException(logable.getMessage());
				}
				// A CompatibilityException from here is wrapped in a ManagementException below.
				validateOAMVersion(app);
				if (source != null)
				  validatePath(source,app);
			}
			else {
				newApp = true;

				if (source == null) {
					Loggable logable = DeployerRuntimeLogger.logNoSourceLoggable(name);
					logable.log();
					throw new ManagementException(logable.getMessage());
				}
			}
		}
		catch (MalformedObjectNameException monex) {
			Loggable logable = DeployerRuntimeLogger.logMalformedWONLoggable();
			logable.log();
			throw new ManagementException(logable.getMessage(), monex);
		}
		catch (CompatibilityException ce )
		{
			Loggable logable = DeployerRuntimeLogger.logCompatErrorLoggable(name);
			logable.log();
			throw new ManagementException(logable.getMessage(), ce);
		}

		catch (InstanceNotFoundException infex) {
			// There is no mbean present; app stays null.
		}

		if (source != null) {
			try {
				if (newApp) {
					if (debugDeployer.isEnabled())
						Debug.say("Creating mbeans for "+source);

					// A new application gets its MBeans created from the source file, and is
					// two-phase as its targets allow.
					app = acf.initializeDeployment(new File(source), name);
					app.setTwoPhase(DeployHelper.is2Phase(app));

					if (stagingMode != null) {
						// Only nostage, stage and external_stage are accepted. Any other value
						// ends the activation with a ManagementException.
						if (stagingMode.equals("nostage") ||
							stagingMode.equals("stage")   ||
							stagingMode.equals("external_stage")) {
							if (debugDeployer.isEnabled())
								Debug.say("Staging Mode is "+stagingMode);
							app.setStagingMode(stagingMode);
						}
						else {
							Loggable logable = DeployerRuntimeLogger.logInvalidStagingModeLoggable(stagingMode);
							logable.log();
							getApplicationContainerFactory().cleanupDeployment(app);
							throw new ManagementException(logable.getMessage());
						}
					}
				}
				else {
					if (debugDeployer.isEnabled())
						Debug.say("Reloading mbeans for "+source);

					String []files = null;
					if(info != null)
					{
						files = info.getFiles();
					}
					// An existing application is reloaded, limited to the files in info when info
					// is given.
					acf.initializeDeployment(app,files);
				}

				// Any failure from the security service is ignored so it cannot stop the
				// deployment. Modules are passed only when redeploying an existing application.
				try {
					String []modules = null;
					if (info != null && newApp != true)
					  modules = info.getModules();
					SecurityServiceManager.applicationDeployBegun(app, modules);
				} catch (Exception ex) {
					// ignore
				}

				if (debugDeployer.isEnabled())
					Debug.say("Deploying app "+app.getName()+" with path: "+app.getPath());
			}
			catch (FileNotFoundException fnf) {
				// A missing source is tolerated only for an existing nostage application, and then
				// it is only logged.
				if (newApp || !"nostage".equals(app.getStagingMode())) {
					Loggable logable = DeployerRuntimeLogger.logInvalidSourceLoggable(source, name, fnf.getMessage());
					logable.log();
					throw new ManagementException(logable.getMessage(), fnf);
				}
				else
				  DeployerRuntimeLogger.logNoSourceOnAdmin(name);
			}
			catch (ApplicationException me) {
				Loggable logable = DeployerRuntimeLogger.logInvalidAppLoggable(source, name, me.getMessage());
				logable.log();
				throw new ManagementException(logable.getMessage(), me);
			}
		}

		// internal type 4: unknown application type
		if (app.getInternalType() == 4) {

			Loggable logable = DeployerRuntimeLogger.logInvalidAppLoggable(app.getPath(), name, "Unknown App type");
			logable.log();
			throw new ManagementException(logable.getMessage());
		}

  		// A modified application gets the current time as its last-modified value.
  		if( app.isModified() )
  		  app.setLastModified( new Date ().getTime () );

		String hash = getNextId(id);
		if (hash != null) {
			try {
				// Only a new application deployed from a source gets the admin server as its
				// default target.
				if (newApp && source != null)
				   addAdminServerAsDefaultTarget(info);
				task = new DeploymentTaskRuntime(source,app,info, hash, 1);
				if (start) {
					task.start();
				}
			}
			catch (ManagementException me) {
				DeployerRuntimeLogger.logTaskFailedLoggable(app.getName(), "activate").log();
				// A newly created application has its MBeans cleaned up on failure. An existing
				// application is left in place.
				if (newApp)
					getApplicationContainerFactory().cleanupDeployment(app);
				throw me;
			}
		}
		else {
			Loggable logable = DeployerRuntimeLogger.logTaskInUseLoggable(id, "activate", name);
			logable.log();
			throw new ManagementException(logable.getMessage());
		}

		return (DeploymentTaskRuntimeMBean)task.getMBean();
	}

	/**
	 * The application must be registered under its name in this domain. Unlike activate, there is
	 * no source or staging handling.
	 */
	final DeploymentTaskRuntimeMBean unprotectedDeactivate(
		String				name,
		DeploymentData				info,
        	String				id,
		boolean				start
	)throws ManagementException
	{
		DeploymentTaskRuntime		task = null;
		ApplicationMBean   		app  = null;

		if (debugDeployer.isEnabled()) {
			Debug.say("deactivate() invoked with:");
			Debug.say("  name = <" + name + ">");
			if (info != null)
				Debug.say("  info = <" + info.toString() + ">");
			Debug.say("  id = <" + id + ">");
		}

		if (name == null) {
			Loggable logable = DeployerRuntimeLogger.logNullAppLoggable("null", "deactivate");
			logable.log();
			throw new ManagementException(logable.getMessage());
		}

		try {
			WebLogicObjectName  el = new WebLogicObjectName(name, "Application", domain);
			RemoteMBeanServer mbs = home.getMBeanServer();
			if (!mbs.isRegistered(el)) {
				Loggable logable = DeployerRuntimeLogger.logNullAppLoggable(name, "deactivate");
				logable.log();
				throw new ManagementException(logable.getMessage());
			}

			app = (ApplicationMBean)home.getAdminMBean(name, "Application", domain);
		}
		catch (MalformedObjectNameException monex) {
			Loggable logable = DeployerRuntimeLogger.logMalformedWONLoggable();
			logable.log();
			throw new ManagementException(logable.getMessage(), monex);
		}
		catch (InstanceNotFoundException infex) {
			// There is no mbean present; app stays null.
		}

		String hash = getNextId(id);
		if (hash != null) {
			try {
				task = new DeploymentTaskRuntime(null,app,info, hash, 3);
				if (start) {
					task.start();
				}
			}
			catch (ManagementException me) {
				DeployerRuntimeLogger.logTaskFailed(app.getName(), "deactivate");
				throw me;
			}
		}
		else {
			Loggable logable = DeployerRuntimeLogger.logTaskInUseLoggable(id, "deactivate", name);
			logable.log();
			throw new ManagementException(logable.getMessage());
		}

		return (DeploymentTaskRuntimeMBean)task.getMBean();
	}

	/**
	 * The application must be registered under its name in this domain before a removal task is
	 * created.
	 */
	final DeploymentTaskRuntimeMBean unprotectedRemove(
                        String                          name,
                        DeploymentData                          info,
                       	String                          id,
			boolean					start
    	) throws ManagementException
	{
		DeploymentTaskRuntime    task = null;
		ApplicationMBean         app  = null;

		if (debugDeployer.isEnabled()) {
			Debug.say("remove() invoked with:");
			Debug.say("  name = <" + name + ">");
			if (info != null)
				Debug.say("  info = <" + info.toString() + ">");
			Debug.say("  id = <" + id + ">");
		}

		if (name == null) {
			Loggable logable = DeployerRuntimeLogger.logNullAppLoggable("null", "remove");
			logable.log();
			throw new ManagementException(logable.getMessage());
		}

		try {
			WebLogicObjectName  el = new WebLogicObjectName(name, "Application", domain);
			RemoteMBeanServer mbs = home.getMBeanServer();
			if (!mbs.isRegistered(el)) {
				Loggable logable = DeployerRuntimeLogger.logNullAppLoggable(name, "remove");
				logable.log();
				throw new ManagementException(logable.getMessage());
			}

			app = (ApplicationMBean)home.getAdminMBean(name, "Application", domain);
		}
		catch (MalformedObjectNameException monex) {
			Loggable logable = DeployerRuntimeLogger.logMalformedWONLoggable();
			logable.log();
			throw new ManagementException(logable.getMessage(), monex);
		}
		catch (InstanceNotFoundException infex) {
			// There is no mbean present; app stays null.
		}

 		// A taken id fails the call rather than picking another.
 		String hash = getNextId(id);
		if (hash != null) {
			try {
				task = new DeploymentTaskRuntime(null,app,info, hash, 4);
				if (start) {
					task.start();
				}
			}
			catch (ManagementException me) {
				DeployerRuntimeLogger.logTaskFailed(app.getName(), "remove");
				throw me;
			}
		}
		else {
			Loggable logable = DeployerRuntimeLogger.logTaskInUseLoggable(id, "remove", name);
			logable.log();
			throw new ManagementException(logable.getMessage());
		}

		return (DeploymentTaskRuntimeMBean)task.getMBean();
	}

	/**
	 * Same caching as lookupOAMVersion, except that a CompatibilityException goes to the caller
	 * instead of becoming 0.
	 */
	public int validateOAMVersion(ApplicationMBean app) throws CompatibilityException
	{
		Integer oamVersion;
		if(app == null )
		{
			Admin.getInstance();
			oamVersion = new Integer(0);
		}
		else
		{
			oamVersion =(Integer) appVersions.get(app.getObjectName());
			if(oamVersion!=null)
			{
				int version = oamVersion.intValue();
				Admin.getInstance();
				if(version!=0)
				{
					return oamVersion.intValue();
				}
			}
			oamVersion = new Integer(DeployHelper.getValidOAMVersion(app));
			int version = oamVersion.intValue();
			Admin.getInstance();
            if(version!=0)
			{
				appVersions.put(app.getObjectName(),oamVersion);
			}
		}
		return oamVersion.intValue();
	}

	/**
	 * Both paths are made canonical so relative segments and links compare equal. For example,
	 * ./app/../app.ear resolves the same as app.ear. The new source must match either the
	 * configured path or the full path.
	 */
	private void validatePath(String source, ApplicationMBean app)
	       throws ManagementException
	{
	    // validate the path provided,
	    // the new path must be the same as the configured path
	  try
		{
			File sourceF = new File(source);
			String newPath  = sourceF.getCanonicalPath();
			String fullpath = new File(app.getFullPath()).getCanonicalPath();
			String path     = new File(app.getPath()).getCanonicalPath();
			if (debugDeployer.isEnabled())
			  Debug.say("Validating new path, "+newPath+", against configured path, "+path);
			if (!(newPath.equals(path) || newPath.equals(fullpath)))
		    {
		     Loggable logable = DeployerRuntimeLogger.logInvalidNewSourceLoggable(newPath, app.getName(), app.getPath());
		     logable.log();
		     throw new ManagementException(logable.getMessage());
		    }
		}
		catch (IOException ioe)
		{
		    // When canonicalization fails, nostage applications are let through. This matches how
		    // a missing source is tolerated for them in unprotectedActivate.
		    if(!"nostage".equals(app.getStagingMode()) )
		    {
			    Loggable logable = DeployerRuntimeLogger.logInvalidSourceLoggable(source, app.getName(), ioe.getMessage());
			    logable.log();
				throw new ManagementException(logable.getMessage(), ioe);
			}
		}
	}
}
