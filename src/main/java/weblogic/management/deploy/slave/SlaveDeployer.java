/*
 * Runs the per-server side of application deployment as a singleton Slave of the data replication
 * coordinator. It receives deployment tasks as versioned deltas, stages application files into the
 * server's staging directory, prepares application containers, and copies files into the active
 * directory before activating them. initialize() must run first: it gets the container factory,
 * serves the internal web applications, prepares two-phase applications already configured
 * locally, registers with the coordinator, then waits with timeouts for prepareUpdate to process
 * the first deltas before activating internal applications. The coordinator then drives
 * prepareUpdate, commitUpdate and cancelUpdate, which share a VersionTracker holding each
 * version's task, state and open staging stream. suspend, prepareSuspend and resume toggle
 * performingActivations; while it is false, auto-commit activations are remembered in delayedTasks
 * and finished by setActivationStateForAllApplications on resume.
 */
package weblogic.management.deploy.slave;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;

import weblogic.Home;
import weblogic.drs.DataIdentifier;
import weblogic.drs.NotificationException;
import weblogic.drs.RegisterException;
import weblogic.drs.Slave;
import weblogic.drs.SlaveCoordinator;
import weblogic.drs.UpdateNotFoundException;
import weblogic.drs.Version;
import weblogic.drs.internal.DataReplicationService;
import weblogic.logging.Loggable;
import weblogic.management.Admin;
import weblogic.management.ApplicationContainer;
import weblogic.management.ApplicationContainerFactory;
import weblogic.management.ApplicationException;
import weblogic.management.DeploymentException;
import weblogic.management.DistributedManagementException;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementException;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.configuration.VirtualHostMBean;
import weblogic.management.configuration.WebServerMBean;
import weblogic.management.deploy.DeployerRuntime;
import weblogic.management.deploy.DeploymentData;
import weblogic.management.deploy.OamDelta;
import weblogic.management.deploy.OamVersion;
import weblogic.management.deploy.internal.DeployHelper;
import weblogic.management.deploy.internal.SlaveDeployerLogger;
import weblogic.management.internal.BootStrap;
import weblogic.management.internal.ManagementLogger;
import weblogic.management.logging.LogfileSearchServlet;
import weblogic.management.runtime.DeployerRuntimeMBean;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;
import weblogic.management.servlet.BootstrapServlet;
import weblogic.management.servlet.FileDistributionServlet;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.servlet.internal.HttpServer;
import weblogic.servlet.internal.ServletStubImpl;
import weblogic.servlet.internal.WebAppServletContext;
import weblogic.servlet.internal.WebService;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.FileUtils;
import weblogic.utils.NestedException;
import weblogic.utils.StringUtils;
import weblogic.utils.jars.JarUtils;

/**
 * Container state lives in the factory, file state in the staging and active directories named by
 * the local ServerMBean, and version state in versionTracker; the coordinator callbacks read and
 * update these three.
 */
public class SlaveDeployer implements Slave
{

  /**
   * Created by the first getSlaveDeployer() call and returned by every later one; the constructor
   * reads the local server from Admin, so that first call has to come after Admin holds the local
   * server configuration.
   */
  private static SlaveDeployer singleton = null;
  
  /**
   * Name of the per-server subdirectory for internal applications; getInternalStagingDirName joins
   * it to the server name and resolves the result through BootStrap against the root directory.
   */
  private static final String 		INTERNAL_APPS_DIR = ".internal";
  /**
   * Stays null until initialize() fetches it from DeployerRuntime; every container lookup,
   * creation and removal in this class goes through it, so the coordinator callbacks rely on
   * initialize() having run.
   */
  private ApplicationContainerFactory  		factory;
  /**
   * Identifies the replicated data set named Applications; only shutdown() uses it, to unregister
   * this slave.
   */
  private DataIdentifier  dataIdentifier;
  private SlaveDeployerLogger logger;
  private ServerMBean server;
  private String serverName;
  /**
   * Null when the local server belongs to no cluster; inCluster() tests exactly that, and
   * getCompsFromTask and getTargetVirtualHosts also match module and host targets against this
   * name.
   */
  private String clusterName;
  private MBeanHome		mbeanHome;
  private static final DebugCategory	debugging = Debug.getCategory("weblogic.slaveDeployer");
  /**
   * Starts false; resume() sets it true and suspend() and prepareSuspend() set it false.
   * commitUpdate skips the activate call while it is false, and the auto-commit path of
   * processPrepareTask records the task in delayedTasks instead.
   */
  private Semaphore	performingActivations;

  /**
   * Coordinator obtained from DataReplicationService; it receives registration, the success and
   * failure notices for prepares and commits, and unregistration.
   */
  private SlaveCoordinator  slaveCoordinator;
  /**
   * Shared by prepareUpdate, processPrepareTask, commitUpdate, cancelUpdate and
   * stageApplicationFromData: it holds the active version, the task added for each version, each
   * version's state (3 after a successful prepare, 5 after a commit, 4 once cancelUpdate marks it,
   * 6 on failure paths) and the stream being staged.
   */
  private VersionTracker	versionTracker;
  /**
   * initialDeploymentStarted and initialDeploymentComplete are boolean signals between
   * initialize(), which waits on them, and prepareUpdate(), which sets them;
   * processingInitialUpdates is true from the start of a prepareUpdate call until its end and
   * keeps initialize() in its waiting loop.
   */
  private Semaphore  initialDeploymentComplete;
  private Semaphore initialDeploymentStarted;
  private boolean   processingInitialUpdates = false;

  // max wait time for the first prepareUpdate to be received (or known it won't be)
  private static final long STARTED_PREPARE_TIMEOUT = 2000;
  
  // max wait time for complete processing of the initial updates
  private static final long COMPLETE_PREPARE_TIMEOUT = 120 * 1000;	// 2 min 

  private static final AuthenticatedSubject	KERNELID = (AuthenticatedSubject) AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());

  /**
   * Set by prepareAllStagedApplications on any local prepare failure and by prepareUpdate when a
   * delta fails and no commit success is sent; initialize() clears it first and
   * failForErrorsInCluster reads it.
   */
  private boolean initError;

  /**
   * Once failForErrorsInCluster has fired, this makes every later call do nothing, so the second
   * check in initialize() neither logs nor throws again.
   */
  private boolean loggedClusterFailures = false;

  /*
   *  Compare ApplicationMBeans by load order
   *  Apps with smaller load order values are loaded first
   */
 public static Comparator loadComparator =
    new Comparator() {
      // Returns -1, 0 or 1 from the two load orders; equal orders give 0, and because
      // Collections.sort is stable those applications keep the order of the list built from the
      // MBean set. Example: orders 5 and 10 give -1, so the first application is prepared and
      // activated first.
      public int compare(Object info1, Object info2) {
        int result = 0;
        int loadOrder = ((ApplicationMBean)info1).getLoadOrder();
        int loadOrder2 = ((ApplicationMBean)info2).getLoadOrder();
        if (loadOrder < loadOrder2) {
          result = -1;
        }
        if (loadOrder2 < loadOrder) {
          result = 1;
        }
        
        if (debugging.isEnabled()) {
          if (result == -1) {
            Debug.say(((ApplicationMBean)info1).getName() + " before " + ((ApplicationMBean)info2).getName());
          }
          if (result == 1) {
            Debug.say(((ApplicationMBean)info1).getName() + " after " + ((ApplicationMBean)info2).getName());
          }
        }
        return result;
      }
    };
    
  /**
   * task id, indexed by app name
   */
  private HashMap delayedTasks = new HashMap();
  /**
   * Fetched from DeployerRuntime on the first getDelayedTask lookup that finds a task id, then
   * reused.
   */
  private DeployerRuntimeMBean deployer = null;

  /**
   * Reads the local server, its name and its cluster from Admin once, so the cluster name is fixed
   * for the life of the instance. All three semaphores start false: initialize() has to wait for
   * prepareUpdate, and activations stay off until resume().
   */
  private SlaveDeployer() {
	if (debugging.isEnabled()) 
      Debug.say(" Constructing ");
	dataIdentifier   = DataIdentifier.getDataIdentifier("Applications");
	logger = new SlaveDeployerLogger();
	Admin admin = Admin.getInstance();
	server = admin.getLocalServer();
	serverName = server.getName();
	WebLogicMBean cluster = server.getCluster();
	if (cluster!=null) {
		clusterName = cluster.getName();
	}
	else {
		clusterName = null;
	}
	
    mbeanHome = Admin.getInstance().getMBeanHome();    
    versionTracker = new VersionTracker();
    slaveCoordinator = DataReplicationService.getDataReplicationService();
	initialDeploymentStarted = new Semaphore(false);
	initialDeploymentComplete = new Semaphore(false);
	performingActivations = new Semaphore(false);
	if (debugging.isEnabled()) 
      Debug.say(" Constructed ");
  }
  
  /**
   * Copies the whole staged tree or archive at sourcePath over targetPath with
   * FileUtils.copyFileOrDirectory.
   */
  private void activateAllApplicationData(ApplicationMBean app, String sourcePath, String targetPath) throws IOException {
     File appOrigin = new File(sourcePath );
     File appTarget = new File(targetPath);
     if (debugging.isEnabled()) 
       Debug.say( "Using " + appOrigin.getPath() + " as staging path");
     if (debugging.isEnabled()) 
       Debug.say( "Using " + appTarget.getPath() + " as active path");
     // When staging and active paths are the same File, nothing is copied, since the prepared data
     // already sits where activation reads it.
     if (appOrigin.equals(appTarget)) {
       return;
     }
   
     if (debugging.isEnabled()) 
       Debug.say( " activating application - " + appOrigin + " to " + appTarget);
     FileUtils.copyFileOrDirectory(appOrigin,appTarget);
  }

  /**
   * Copies only the files named in the deployment data when the application is exploded and a file
   * list is given; otherwise it falls back to activateAllApplicationData over the adjusted roots.
   */
  private void activatePartialApplicationData(ApplicationMBean app, DeploymentData info, String sourcePath, String targetPath) throws IOException, DeploymentException {
     if (!app.isEar()) {
      // For a non-ear application both roots are extended by the first component's URI, as
      // stageApplicationFromData did when staging. Example: /stage/shop with URI shop.war becomes
      // /stage/shop/shop.war, and file WEB-INF/web.xml is then copied from
      // /stage/shop/shop.war/WEB-INF/web.xml.
      sourcePath = sourcePath + File.separator + getComponentURI(app);
      targetPath = targetPath + File.separator + getComponentURI(app);
     }
    
     if (debugging.isEnabled()) 
       Debug.say( "Using " + sourcePath + " as staging path");
     if (debugging.isEnabled()) 
       Debug.say(  "Using " + targetPath + " as active path");

     if (sourcePath.equals(targetPath)) {
       return;
     }
     
     String[] files = info.getFiles();
     if (isExploded(app) && files != null && files.length > 0) {
       for (int i=0; i < files.length; i++) {
         String file=files[i];
         File appFileOrigin = new File(sourcePath + File.separator + file);
         File appFileTarget = new File(targetPath + File.separator + file);
         // Each entry is checked against both roots before it is copied; an entry such as
         // ../other/x makes checkInsideDirectory throw IOException, which ends the whole
         // activation and leaves entries copied earlier in place.
         checkInsideDirectory(sourcePath, appFileOrigin);
         checkInsideDirectory(targetPath, appFileTarget);
         if (debugging.isEnabled()) 
           Debug.say(" activating application file - " + appFileOrigin + " to " + appFileTarget);
         FileUtils.copyFileOrDirectory(appFileOrigin,appFileTarget);
       }
       return;
     }
     else {
       activateAllApplicationData(app,sourcePath,targetPath);
     }
  }

  /**
   * log a delayed (Running) task
   */
  private void addDelayedTask(String appName, String taskId) {
    // Keyed by application name, so a second delayed task for the same application replaces the
    // first id; entries are not removed when getDelayedTask reads them.
    delayedTasks.put(appName, taskId);
    if (debugging.isEnabled()) 
      Debug.say( "Adding delayed task. App: " + appName + ", task: " + taskId);
  }

  // add an array to a hashSet. If both are null, the return is null
  private HashSet addToList(HashSet modules, String list[]) {
    // Returns the given set with the array's strings added, creating a set only when one is
    // needed. Example: null plus web and ejb gives a new set of both; a set holding web plus web
    // stays one entry; null plus null stays null, which getCompsFromTask reads as no module names.
    HashSet resultSet = modules;
    if (resultSet != null) resultSet.addAll(modules);
    if (list != null) {
      if (resultSet == null) resultSet = new HashSet();
      for (int i=0; i<list.length; i++) {
        resultSet.add(list[i]);
      }
    }
    if (resultSet != null) 
      if (debugging.isEnabled()) 
        Debug.say( "Returning list: " + resultSet.toString());
    return resultSet;
  }
  

  /**
   * Cancel an in process staging prepare operation and tell
   * all process prepare calls to exit and rollback().
   */
   public void cancelUpdate(Version beginVersion, Version endVersion) {
	if (debugging.isEnabled()) 
      Debug.say(" cancelUpdate started");
	// Both versions must be OamVersion, else a ClassCastException ends the call. The loop visits
	// every number from begin to end inclusive, reusing one OamVersion; begin 7 and end 9 visit 7,
	// 8 and 9.
	OamVersion begin = (OamVersion)beginVersion;
	OamVersion end = (OamVersion)endVersion;
    OamVersion work = new OamVersion();
    int beginIdx = begin.getVersionNumber();
    int endIdx   = end.getVersionNumber();
  	
  	if (debugging.isEnabled()) 
      Debug.say( "Cancelling versions " + beginIdx + " thru " + endIdx);
    // cancel all changes added to the rollback set
    for (int i=beginIdx; i<=endIdx; i++) {
      work.setVersionNumber(i);
	  // Only care about tasks that are staging 
	  DeploymentTaskRuntimeMBean task = versionTracker.getTaskForVersion(work);
	  
	  // Versions with no recorded task were never prepared here and are skipped.
	  if (task != null) {
		  if (debugging.isEnabled()) 
	        Debug.say("Cancelling task: " + task.getDescription());
          // Only when cancelIfStaging reports 3 is the prepared container rolled back and removed;
          // every version that has a task is then set to state 4 and target status 2, whether that
          // branch ran, succeeded or failed.
          if ((versionTracker.cancelIfStaging(work)) == 3) {
            ApplicationMBean localApp = null;
        	ApplicationMBean adminApp = task.getDeploymentObject();
        	try {
              // The container is looked up with the local configuration MBean, the same kind of
              // MBean processPrepareTask created it with.
              localApp = localizeMBean(adminApp,task);
              ApplicationContainer container = factory.getApplicationContainer(localApp);
              
              container.rollback();
              factory.removeApplicationContainer(localApp);
              revertApplicationData(localApp,task.getDeploymentData());
              SlaveDeployerLogger.logCancelUpdateSucceededLoggable(Integer.toString(task.getTask()), localApp.getName()).log();
        	} catch (Throwable cause) {
          	  Exception e = convertThrowable(cause);
          	  SlaveDeployerLogger.logCancelUpdateFailedLoggable(Integer.toString(task.getTask()), (localApp != null ? localApp : adminApp).getName(), e).log();
        	}
          } 
          // State 4 is what processPrepareTask and stageApplicationFromData test between steps, so
          // a prepare of this version that checks it afterwards returns without activating.
          versionTracker.setState(work, 4);
		  task.updateTargetStatus(serverName, 2, null);
	  }
	} 
	if (debugging.isEnabled()) 
      Debug.say(" cancelUpdate completed");
  }
  
  /**
   * Returns true only for an application with at least one component whose server targets include
   * this server; prepareAllStagedApplications and setActivationStateForAllApplications skip every
   * other application.
   */
  private boolean checkForRogueMBean(ApplicationMBean adminBean) {
	ComponentMBean[] comps = adminBean.getComponents();
	if (comps == null || comps.length == 0) {
		return false;
	}

	if (targeted(adminBean)) {
		return true;
	}
	return false;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so stageGlobalWarFile can
   * load a class by name without a catch.
   */
  static Class classForName(String name) {
    try {
      return Class.forName( name );
    } catch (ClassNotFoundException cnf) {
      throw new NoClassDefFoundError( cnf.getMessage() );
    }
  }

  /**
   * Called by the coordinator for a version prepared earlier; the task is the one
   * processPrepareTask stored with versionTracker.addTask, so a version this server never prepared
   * ends here with a commit failure and state 6.
   */
  public void commitUpdate(Version currentVersion)  {
	if (debugging.isEnabled()) 
      Debug.say(" commitUpdate started");
	Exception deploymentException = null;
	DeploymentTaskRuntimeMBean task = null;
    task = versionTracker.getTaskForVersion((OamVersion)currentVersion);
	if (task == null) {
      Loggable doLog = SlaveDeployerLogger.logCommitUpdateMissingTaskLoggable(currentVersion.toString());
	  doLog.log();
	  DeploymentException e = new DeploymentException(doLog.getMessage());
	  try {
		slaveCoordinator.notifyCommitFailure(currentVersion, this, e);
        // If notifyCommitFailure throws, this state change is skipped and only the notification
        // failure is logged.
        versionTracker.setState((OamVersion)currentVersion, 6);
	  } catch (NotificationException ne) {
		  SlaveDeployerLogger.logFailedToNotifyOfFailureLoggable(ne).log();
	  }
	  return;
	}
	ApplicationMBean app = null;
	try {
	  ApplicationMBean adminApp = task.getDeploymentObject();
      app = localizeMBean(adminApp,task);
      
	  if (debugging.isEnabled()) 
        Debug.say(" Committing update to application: " + app.getObjectName() + " to version: " + currentVersion );
      // Task code 1 copies and activates files and modules; codes 3, 4 and 5 go to
      // processRemoveOrDeactivate; any other code changes nothing and reaches the final success
      // branch.
      switch (task.getTask()) {
		case 1:     {
		// We are partially activating an application, so set it then notify the slave coordinator	
	      if (targeted(adminApp)) {
            String stagingName = resolveStagingPath(app, false);
            ApplicationContainer container = factory.getApplicationContainer(app);
	        DeploymentData info = task.getDeploymentData();
            String targetName = resolveStagingPath(app,true);
            // Files are copied into the active directory even while activations are off; only the
            // activate call waits for performingActivations, and unlike the auto-commit path no
            // delayed task is recorded here.
            activatePartialApplicationData(app,info,stagingName,targetName);
            if (performingActivations.getValue() && app.isDeployed()) {
              app.notifyDeployment(serverName,"weblogic.management.deployment.activating",task.getId());
              ComponentMBean[] setMods = null;
              // The module list narrows activation to the modules named for this server, its
              // cluster or its virtual hosts; null means the whole application is activated.
              if (info != null) {
                setMods = getCompsFromTask(info, app);
              }
	          if (setMods == null) {
                container.activate(targetName);
              }
       	      else {
                container.activate(targetName,setMods);
              }
              app.notifyDeployment(serverName,"weblogic.management.deployment.activated",task.getId());
            }
          } else {
    	    if (debugging.isEnabled()) 
              Debug.say("server not targeted");
	      }
		  slaveCoordinator.notifyCommitSuccess(currentVersion, this);
	      versionTracker.setState((OamVersion)currentVersion, 5);
		  task.updateTargetStatus(serverName, 3, null);
          break;
        } 
      // These three task codes share one path; after it, control falls into the default branch's
      // break.
      case 3:
      case 4:
      case 5: {
          processRemoveOrDeactivate(adminApp, app, task);
          slaveCoordinator.notifyCommitSuccess(currentVersion, this);
	      versionTracker.setState((OamVersion)currentVersion, 5);
        }
       default:
    	break;
      }
	} catch (InstanceNotFoundException infe) {
	  // This can occur, if an Activate or Deactivate is called for an application
	  // does not exist on this server.
      Loggable doLog = SlaveDeployerLogger.logNothingToDoLoggable(task.getDeploymentObject().getName(), serverName);
      doLog.log();
      if (debugging.isEnabled()) 
        Debug.say( doLog.getMessage());
      // This handler marks target status 2 but leaves deploymentException null, so the version
      // still ends in state 5 and no commit failure reaches the coordinator.
      if(task != null) {
		  task.updateTargetStatus(serverName, 2, new ManagementException(doLog.getMessage()));
      }
	} catch (ApplicationException ae) {
	  deploymentException = ae;
	} catch (IllegalStateException ise) {
	  deploymentException = ise;
	} catch (DeploymentException de) {
	  deploymentException = de;
    } catch (IOException ie) {
      Loggable doLog = SlaveDeployerLogger.logCommitUpdateFailedLoggable(Integer.toString(task.getTask()), app.getName());
      doLog.log();
      deploymentException = new Exception(doLog.getMessage());
    } catch (NotificationException ne) {
	  deploymentException = ne;
	} catch (Throwable cause) {
	  deploymentException = convertThrowable(cause);
	}

	// The failure path announces failed, sets target status 2, records state 6 and tells the
	// coordinator; app may still be null here, which notifyDeployment tolerates.
	if (deploymentException !=null) {
      String taskId = null;
      if (task != null) taskId = task.getId();
	  notifyDeployment(app,serverName,"weblogic.management.deployment.failed",taskId);
      if (task != null) {
		task.updateTargetStatus(serverName, 2, deploymentException);
      }
      try {
	    versionTracker.setState((OamVersion)currentVersion, 6);
		slaveCoordinator.notifyCommitFailure(currentVersion, this, deploymentException);
      } catch (NotificationException ne) {
		SlaveDeployerLogger.logFailedToNotifyOfFailureLoggable(ne).log();
      }
    } else {
	  // Reached on success and after the InstanceNotFoundException handler; case 1 has already set
	  // state 5 and this repeats it.
	  versionTracker.setState((OamVersion)currentVersion, 5);
    }
    if (debugging.isEnabled()) 
      Debug.say(" commitUpdate completed");
   }

  // Return exceptions as they are; wrap any other throwable in a ManagementException
  private Exception convertThrowable(Throwable cause) {
    if (cause instanceof Exception) return (Exception)cause;
    // The logger call supplies the message text for the wrapper, so every catch of Throwable in
    // this class can keep a single Exception variable.
    String fatal = SlaveDeployerLogger.logUnexpectedThrowable();
    return new ManagementException(fatal,cause);
  }

  // Creates the JMX model for an internal application
  private void createAndDeployGlobalWebApp(String appName, boolean adminServeronly) throws DeploymentException {
    createAndDeployGlobalWebApp(appName, adminServeronly, null);
  }

  // Creates the JMX model for an internal application
  private void createAndDeployGlobalWebApp(String appName, boolean adminServeronly, String path) throws DeploymentException {
	// Does nothing on a managed server when adminServeronly is set. An existing Application MBean
	// of that name in the admin home is reused; otherwise one is initialized from the war, so a
	// second call does not create a second MBean.
	Exception ex = null;	
    ApplicationMBean app = null;
	if (adminServeronly) {
	  if (!Admin.getInstance().isAdminServer()) {
		return;
	  }
	}
	try {
		
	  try {
	    app = (ApplicationMBean)getAdminMBeanHome().getMBean(
	         appName, "Application",Admin.getInstance().getDomainName());
      } catch (InstanceNotFoundException i) {
		if (debugging.isEnabled()) 
	      Debug.say("Creating mbeans for " + appName);
		app = null;
	  }
	  if (app == null) {
        // Example: appName uddi with no path reads the internal directory's uddi.war, the file
        // stageUDDIWarFile or stageGlobalWarFile wrote there.
        File appFile;
        // use the given path if there is one
        if (path == null) {
          appFile = new File(getInternalStagingDirName(), appName + ".war");
        } else {
          appFile = new File(path);
        }
		app = factory.initializeDeployment(appFile,appName);
	  }
	
	  // always force the internal app settings
	  app.setTwoPhase(true);
	  app.setInternalApp(true);
	  app.setPersistenceEnabled(false);
      if (!"nostage".equals(app.getStagingMode()))
		app.setStagingMode("nostage"); 
	  // Load order 0 sorts these applications before any application with a larger load order in
	  // loadComparator.
	  app.setLoadOrder(0);
      TargetMBean[] targets = new TargetMBean[1];
		
		if (debugging.isEnabled()) {
			Debug.say("Using app mbean: " + app.getObjectName() + ", with path: " + app.getPath());
		}

	  // The single target is this server's Server MBean from the admin home; it is added to every
	  // component of the application.
	  targets[0] = (TargetMBean)getAdminMBeanHome().getAdminMBean(
	        Admin.getInstance().getServerName(), "Server");
   	  ComponentMBean comps[] = app.getComponents();
	  
	  for (int i=0; i<comps.length; i++) {
		  comps[i].setPersistenceEnabled(false);
		  comps[i].addTarget(targets[0]);
		  if (debugging.isEnabled()) {
			  Debug.say("Added " + targets[0].getName() + " to component: " + comps[i].getObjectName());
		  }
	  }
	} catch (InstanceNotFoundException i) {
	  ex = i;
	} catch (IOException i) {
      ex = i;
	} catch (ApplicationException a) {
	  ex = a;
	} catch (Exception ite) {
	  // Any other exception is unwrapped to its innermost cause by getBaseException before being
	  // logged.
	  ex = getBaseException(ite);
	}
	// Every failure becomes one DeploymentException carrying the logged message; the cause itself
	// goes only to the log.
	if (ex != null) {
      Loggable doLog = SlaveDeployerLogger.logUnableToDeployInternalAppLoggable(ex);
      doLog.log();
	  throw new DeploymentException(doLog.getMessage());
	}
  }
    
  // Ensures that a file named by a deployment entry lies within the given directory
  private static void checkInsideDirectory(String dir, File file) throws IOException {
    // Canonical paths resolve .. segments and symbolic links first. Example: dir /s/app and entry
    // ../other/x give /s/other/x, which does not start with /s/app/ and is rejected; the separator
    // in the prefix also rejects /s/app2/x, while the directory itself passes.
    String base = new File(dir).getCanonicalPath();
    String path = file.getCanonicalPath();
    String prefix = base.endsWith(File.separator) ? base : base + File.separator;
    if (!path.equals(base) && !path.startsWith(prefix)) {
      throw new IOException("'" + file.getPath() + "' is outside of '" + dir + "'");
    }
  }

  /**
   * Removes each named entry under parent, a directory recursively; a failed delete is not
   * reported. files has to be non-null, which the caller ensures by checking for selected entries.
   */
  private void deleteStagedFiles(String parent, String[] files) {
    for (int i=0; i< files.length; i++) {
      File f = new File(parent, files[i]);
      if (debugging.isEnabled()) {
        Debug.say("Deleting: " + f);
      }
      if (f.isDirectory()) {
        FileUtils.rmdir(f);
      } else {
        f.delete();
      }
    }
  } 

  // stage and deploy an internal web application
  private void deployInternalApp(String appName, boolean adminServerOnly, boolean failOnError) throws DeploymentException {
    deployInternalApp(appName, adminServerOnly, failOnError, false);
  }

  // stage and deploy an internal web application
  private void deployInternalApp(String appName, boolean adminServerOnly, boolean failOnError, boolean isConsole) throws DeploymentException {
	// Errors are collected and thrown only when failOnError is set; loadInternalApplications
	// passes false, so a failed internal application does not stop startup.
	DeploymentException ex = null;	
    if (debugging.isEnabled()) Debug.say("deploying "+appName);
    // A false return from stageGlobalWarFile means the war is not on the classpath, and the
    // application is then skipped without error. With isConsole the bytes come from console.war
    // but are written as appName.war; a context path admin stages console.war as admin.war and
    // deploys an application named admin.
    try {
      // individual apps are actually wars
      if (stageGlobalWarFile(appName+".war",isConsole)) {
	    createAndDeployGlobalWebApp(appName, adminServerOnly);
		}
	} catch (DeploymentException d) {
	  ex = d;
	} catch (IOException i) {
      Loggable l = ManagementLogger.logDeployFailedForInternalAppLoggable(appName, i);
      l.log();
	  ex = new DeploymentException(l.getMessage());
    } catch (SecurityException s) {
      Loggable l = ManagementLogger.logDeployFailedForInternalAppLoggable(appName, s);
      l.log();
	  ex = new DeploymentException(l.getMessage());
	} 
    if (failOnError && ex != null) {
      throw ex;
    }
  }

  // stage and deploy an internal UDDI web application
  private void deployInternalUDDIApp(String appName, boolean failOnError) throws DeploymentException {
	// Unlike deployInternalApp, failures other than I/O and security errors, including a
	// DeploymentException from createAndDeployGlobalWebApp, are only logged and never thrown;
	// stageUDDIWarFile returning false, when the war is absent from the lib directory, skips the
	// application.
	DeploymentException ex = null;	
    Exception thrown = null;	
    if (debugging.isEnabled()) Debug.say("deploying "+appName);
    try {
      // individual apps are actually wars
      if (stageUDDIWarFile(appName+".war")) {
	    createAndDeployGlobalWebApp(appName, false);
		}
	} catch (IOException i) {
      Loggable l = ManagementLogger.logDeployFailedForInternalAppLoggable(appName, i);
      l.log();
	  ex = new DeploymentException(l.getMessage());
    } catch (SecurityException s) {
      Loggable l = ManagementLogger.logDeployFailedForInternalAppLoggable(appName, s);
      l.log();
	  ex = new DeploymentException(l.getMessage());
	} catch (Exception ite) {
	  thrown = getBaseException(ite);
    }
    if (thrown != null) {
      Loggable l = ManagementLogger.logDeployFailedForInternalAppLoggable(appName, thrown);
      l.log();
    }
    if (failOnError && ex != null) {
      throw ex;
    }
  }

  /**
   * A managed server in a cluster with initialization errors throws to stop startup; a clustered
   * admin server only logs. An unclustered server passes, and initialize() only reports its errors
   * in debug output.
   */
  private void failForErrorsInCluster() throws DeploymentException {
	  if (!loggedClusterFailures && getInitErrors() && inCluster()) {
        loggedClusterFailures = true;
	    if (!Admin.getInstance().isAdminServer()) {
          Loggable doLog =	SlaveDeployerLogger.logStartupFailedLoggable(serverName, clusterName);
  	      doLog.log();
	      throw new DeploymentException(doLog.getMessage());
        } else {
           SlaveDeployerLogger.logFailedDeployClusterAS(serverName, clusterName);
        }
	  }
  }

  private String getActiveDirName() {
    return server.getActiveDirectoryName();
  }

  private MBeanHome getAdminMBeanHome() {
    return Admin.getInstance().getAdminMBeanHome();
  }

  /**
   * Returns the last element of the full path; /apps/shop.ear gives shop.ear.
   */
  private static String getApplicationFileName(ApplicationMBean adminApp) {
    String applicationFullPath = adminApp.getFullPath();
	if (debugging.isEnabled()) 
      Debug.say("applicationFullPath = " + applicationFullPath);
	File workfile = new File(applicationFullPath);
	return workfile.getName();
  }
    
  /**
   * A null entry asks for the whole application, a non-null one for that single file of it; the
   * caller owns and closes the returned stream. I/O failures become a DeploymentException with the
   * logged message.
   */
  private InputStream getApplicationInputStream(ApplicationMBean adminApp, String entry) throws DeploymentException {
    try {
      if (entry == null) {
        return adminApp.findInputStream();
      } else {
        return adminApp.getInputStream(entry);
      }
    } catch (IOException io) {
      if (debugging.isEnabled()) io.printStackTrace();
      Loggable doLog = SlaveDeployerLogger.logApplicationStagingFailedLoggable(entry, adminApp.getName());
      doLog.log();
      throw new DeploymentException(doLog.getMessage());
    } 
  }     

  /**
   * Unwraps nested and MBean exceptions recursively down to the first exception of neither kind.
   * Example: an MBeanException around a NestedException around an IOException yields the
   * IOException.
   */
  private Exception getBaseException(Exception e) {
  	if (e instanceof NestedException) {
    	e = getBaseException((Exception)((NestedException) e).getNestedException());
  	} else if (e instanceof MBeanException) {
    	e = getBaseException(((MBeanException)e).getTargetException());
   	}
   	return e;
  }


  /**
   * Returns the first component whose name equals moduleName, or null when none does;
   * getCompsFromTask turns null into a DeploymentException.
   */
  private ComponentMBean getComp(ApplicationMBean app, String moduleName) {
    ComponentMBean c = null;
    
    ComponentMBean comps[] = app.getComponents();
    
    for (int i=0; i<comps.length; i++) {
      if (comps[i].getName().equals(moduleName)) {
        c = comps[i];
        break;
      }
    }
    return c;
  }
  
  private Set getCompSet(ComponentMBean comps[]) {
   Set mySet = new HashSet();
   for (int i=0; i<comps.length; i++) {
     mySet.add(comps[i]);
   }
   return mySet;
  }

  /**
   * Uses the first component's URI and so requires at least one component; for non-ear
   * applications this URI names the subdirectory or file the application is staged under.
   */
  String getComponentURI(ApplicationMBean app) {
    ComponentMBean components[] = app.getComponents();
    return components[0].getURI();
  }
  
  /**
   * Returns null when there is no deployment data or it lists no targets, all components when
   * targets exist but none names modules for this server, and otherwise exactly the named
   * components.
   */
  private ComponentMBean[] getCompsFromTask(DeploymentData info, ApplicationMBean app) throws DeploymentException {
    HashSet mods = null;
    if (debugging.isEnabled()) 
      Debug.say( "info is :" + info);
    if (info != null) {
      String targets[] = info.getTargets();
      if (targets != null) {
        HashSet serverMods = null;
        // Module names are gathered for this server's name, its cluster's name and every virtual
        // host targeted to either. Example: targets ms1 and vh, with module web for ms1 and ejb
        // for vh, give web and ejb in HashSet order; a name listed under two targets appears once.
        serverMods = addToList(serverMods, info.getModulesForTarget(serverName));
        if (clusterName != null) {
		  serverMods = addToList(serverMods, info.getModulesForTarget(clusterName));
	    }
        String listOfAliases[] = getTargetVirtualHosts(info);
        if (listOfAliases != null) {
		  if (debugging.isEnabled()) 
	        Debug.say( "Adding comps for virtual hosts : " + StringUtils.join(listOfAliases, ","));
          for (int i=0; i<listOfAliases.length; i++) {
            serverMods = addToList(serverMods, info.getModulesForTarget(listOfAliases[i]));
          }
        }
        // here, modules will be null if there was no entry, or it was truly null.
        mods = serverMods;
        if (mods == null) {
		  if (debugging.isEnabled())
 			Debug.say("adding all comps for target: " + serverName);
 		  return app.getComponents();        
   	  } else {
        	Iterator iter = mods.iterator();
       	int j=0;
       	ArrayList compList = new ArrayList();
       	while (iter.hasNext()) {
	        String modName = (String)iter.next();
        	ComponentMBean modComp = getComp(app, modName);
        	if (modComp != null) {
	        	compList.add(modComp);
        	} else {
        		// One unknown module name fails the whole deployment rather than being skipped.
        		throw new DeploymentException("'" + modName+"' is not a valid module for the application '"+app.getName()+"' .");
        	}
         	}
    	  return (ComponentMBean[])compList.toArray(new ComponentMBean[0]);
        }
      }
    }
    return null;
  }
  
 /**
  * Get the delayed task (if any) for a specific application.
  * There can only be one delayed task
  * @param appName the application name
  * @return the corresponding task, or null if not found
  */
 private DeploymentTaskRuntimeMBean getDelayedTask(String appName) {
    DeploymentTaskRuntimeMBean task = null;
    String taskId = (String)delayedTasks.get(appName);
    if (taskId != null) {
      if (debugging.isEnabled()) {
        Debug.say("Got delayed task for app, " + appName + ". Id is " + taskId);
      }
      // The deployer runtime is fetched once and cached; when it is unavailable the caller gets
      // null and treats the application as having no delayed task.
      if (deployer == null) {
        deployer = DeployerRuntime.getDeployerRuntime();
      }
      if (deployer != null) {
        task = deployer.query(taskId);
      }
    }
    return task;
 }

  private boolean getInitErrors() {
	  return initError;
  }

  /**
   * Example: server ms1 gives ms1/.internal resolved by BootStrap against the root directory;
   * every internal application of this server shares that directory.
   */
  private String getInternalStagingDirName() {
    return BootStrap.getPathRelativeRootDirectory(
      serverName + File.separator + INTERNAL_APPS_DIR);
  }

  /**
   * Builds one slot per requested name; a name with no matching component leaves null in its slot,
   * and when two components share a name the later one wins. Example: names a and zz give
   * component a and null.
   */
  private ComponentMBean[] getModulesToPrepare(String[] info, ApplicationMBean app) {
    String modulesArray[]=info;
    ComponentMBean[] compModules  = new ComponentMBean[modulesArray.length];
    ComponentMBean configModules[] = app.getComponents();
    for (int i=0; i<compModules.length; i++) {
      String moduleName = modulesArray[i];
      for (int j=0; j<configModules.length; j++) {
        ComponentMBean module = configModules[j];
        if (configModules[j].getName().equals(moduleName)) {
          compModules[i] = module;
        }
      }
    
    }
    return compModules;
  }
  
  /**
   * Lazy creation on the first call; later calls return the same instance, whose server and
   * cluster settings are then fixed.
   */
  public static SlaveDeployer getSlaveDeployer() {
	  if (singleton == null) {
          singleton = new SlaveDeployer();
      }
	  return singleton;
  }
  
  private String getStagingDirName() {
    return server.getStagingDirectoryName();
  }

  // Returns the virtual hosts among the targets that are targeted to this server or its cluster
  private String[] getTargetVirtualHosts(DeploymentData info) {
    String[] targets = info.getTargets();
    ArrayList vhosts = new ArrayList();
    ArrayList targetedVirtualHosts = new ArrayList();
    if (targets != null) {
      for (int i=0; i< targets.length; i++) {
        String oneTarget = targets[i];
        // Targets whose type is 3 are looked up as VirtualHost MBeans in the admin home.
        if (info.getTargetType(oneTarget)==3) {
          vhosts.add(oneTarget);
        }
      }
    }
    Iterator iter = vhosts.iterator();
    while (iter.hasNext()) {
  	  try {
        // A host that no longer exists raises InstanceNotFoundException and is skipped. A host
        // targeted to both this server and its cluster is added twice, and addToList collapses the
        // repeat.
        VirtualHostMBean host = (VirtualHostMBean)getAdminMBeanHome().getMBean((String)iter.next(), "VirtualHost",Admin.getInstance().getDomainName());
        TargetMBean targetedComps[] = host.getTargets();
        for (int i=0; i< targetedComps.length; i++) {
          String oneTarget = targetedComps[i].getName();
          if (oneTarget.equals(serverName) || ((clusterName != null) && oneTarget.equals(clusterName))) {
			if (debugging.isEnabled()) 
  	          Debug.say( serverName + " is part of the virtual host:  " + host.getName());
      		targetedVirtualHosts.add(host.getName());
          } 
        }
      } catch(InstanceNotFoundException ine) {
      }
    }
    return (String[])targetedVirtualHosts.toArray(new String[0]);
  }

  private boolean inCluster() {
	  return (clusterName != null);
  }

  /**
   * Steps run in a fixed order: the factory has to exist before internal and staged applications
   * are prepared, and local preparation finishes before the first cluster check so initError
   * already reflects it.
   */
  public void initialize() throws DeploymentException {
    SlaveDeployerLogger.logSlaveInitStart();
	  // Clears errors so only failures of this run count.
	  setInitErrors(false);
	  factory = DeployerRuntime.getApplicationContainerFactory();
    if (factory == null) {
      Loggable l = SlaveDeployerLogger.logUnableToObtainFactoryLoggable();
      l.log();
      throw new DeploymentException(l.getMessage());
    }
    loadInternalApplications();
    prepareAllStagedApplications();
    failForErrorsInCluster();
    try {
	  if (debugging.isEnabled()) 
        Debug.say( " Registering with DRS at version " + versionTracker.getActiveVersion());
      // A registration failure ends initialize() with a DeploymentException; nothing after it,
      // including activation of internal applications, runs.
      slaveCoordinator.registerSlave(versionTracker.getActiveVersion(), this);
    } catch (RegisterException t) {
      Loggable l = SlaveDeployerLogger.logSlaveRegistrationFailedLoggable(t);
	  l.log();
      throw new DeploymentException(l.getMessage());
    }
    
    if (debugging.isEnabled()) 
      Debug.say("SlaveDeployer: Waiting for initial DRS Update");
    // Cleared just before waiting; prepareUpdate sets it true again as its last step.
    initialDeploymentComplete.setValue(false);
    
    /*
     * Wait here for either
     * 1) process prepare to complete
     * 2) timeout waiting for prepare
     */
    try {
      // waitFor returns false after 2000 ms if no prepareUpdate has started; that is logged and
      // startup goes on with only the locally prepared applications.
      boolean gotIt = initialDeploymentStarted.waitFor(true,STARTED_PREPARE_TIMEOUT);
      if (!gotIt) {
        SlaveDeployerLogger.logNoInitialUpdateReceivedLoggable(STARTED_PREPARE_TIMEOUT).log();
      }
      if (initialDeploymentStarted.getValue()) {
        // Each two-minute timeout only logs and an interrupt is swallowed, so the loop ends only
        // when prepareUpdate clears processingInitialUpdates.
        while (processingInitialUpdates) {
          try {
            gotIt = initialDeploymentComplete.waitFor(true,COMPLETE_PREPARE_TIMEOUT);
            if (!gotIt)
              SlaveDeployerLogger.logTimedOutWaitingForPrepareLoggable(COMPLETE_PREPARE_TIMEOUT).log();
          } catch (InterruptedException ie) {
                  if (debugging.isEnabled()) 
                      // catch and retry
                      Debug.say("Still processing initial updates...");
          }
        }
      }
    } catch (InterruptedException ie) {
      // Only an interrupt during the first wait ends initialize() with an exception.
      Loggable doLog = SlaveDeployerLogger.logNoInitialUpdateReceivedLoggable(STARTED_PREPARE_TIMEOUT);
      doLog.log();
      throw new DeploymentException(doLog.getMessage());
    }
    if (debugging.isEnabled()) 
      Debug.say("SlaveDeployer: Done waiting for initial DRS Update");
          	      
    // Checked again because failures in the initial deltas set initError inside prepareUpdate.
    failForErrorsInCluster();

    if (getInitErrors() && debugging.isEnabled()) {
		Debug.say("Failed deployments encountered for unclustered server, " + serverName);
	}
    
    // Only internal applications are activated here; the rest are activated by resume().
    setActivationStateForAllApplications(true, true); 
    SlaveDeployerLogger.logSlaveInitDone();
  }

  /**
   * Types 0 and 2 count as ear; with isApplicationExploded, type 2 is both ear and exploded, while
   * type 3 is exploded but not ear, so stageApplicationFromData appends the component URI for it.
   */
  private static boolean isApplicationEar(int type) {
    switch (type) {
      case 0 :
      // fall thru
      case 2 :
        return true;

      default:
        return false;
    }
  }

  private static boolean isApplicationExploded(int type) {
    switch (type) {
      case 2 :
      // fall thru
	  case 3 :
		return true;

	  default:
		return false;
	}
  }
    
  /**
   * Same test as isApplicationExploded, applied to the MBean's internal type.
   */
  private static boolean isExploded(ApplicationMBean app) {
    int type = app.getInternalType();
    return ((type == 2) || (type == 3));
  }
   
   private void loadInternalApplications() throws DeploymentException {
     String ps = File.separator;

    // The internal staging directory is made to exist, replacing a plain file of that name with a
    // directory, before anything is written into it.
    File dir = new File(getInternalStagingDirName());

    if (dir.exists()) {
      if (!dir.isDirectory()) {
        dir.delete();
        dir.mkdirs();
      }
    } else {
      dir.mkdirs();
    }

    // Only the admin server serves the management servlets and, when enabled, the console; every
    // server serves log search and offers the two UDDI applications.
    if (Admin.getInstance().isAdminServer()) {
      // The array holds name and class pairs: wl_management maps to FileDistributionServlet and
      // Bootstrap to BootstrapServlet, each at /name under the context path named by
      // Admin.OAM_APPNAME.
      serveInternalApp(Admin.OAM_APPNAME, new String[] {
        "wl_management", FileDistributionServlet.class.getName(), "Bootstrap", BootstrapServlet.class.getName() });
      if(Admin.getInstance().getActiveDomain().isConsoleEnabled()){
         String path = Admin.getInstance().getActiveDomain().getConsoleContextPath();
         // The console is deployed here only on an admin server for which isLocalAdminServer is
         // false; with failOnError false a console failure is logged and startup continues.
         if(!Admin.getInstance().isLocalAdminServer()){
           deployInternalApp(path,true,false,true);
         }
      }
    }
    serveInternalApp(Admin.LOG_SEARCH_APPNAME, new String[] { "LogfileSearch", LogfileSearchServlet.class.getName() });
    // Each UDDI application is deployed only if its war exists in the lib directory, and its
    // failures never stop initialization.
    deployInternalUDDIApp("uddi",    false);
    deployInternalUDDIApp("uddiexplorer",    false);
  }

  /**
   * Returns the local ApplicationConfig MBean for the admin MBean, creating it when missing; a
   * null admin MBean is reported with the task's id and description. The second lookup can still
   * throw InstanceNotFoundException, which callers treat as nothing to do on this server.
   */
  private ApplicationMBean localizeMBean(ApplicationMBean adminApp, DeploymentTaskRuntimeMBean task) throws ManagementException, InstanceNotFoundException {
    if (adminApp == null) {
      Loggable doLog = SlaveDeployerLogger.logNoApplicationInRequestLoggable(task.getId(), task.getDescription());
      doLog.log();
      throw new ManagementException(doLog.getMessage());
    }

	ServerMBean thisServer = Admin.getInstance().getServer();

    ApplicationMBean resultMBean = null;
    try {
	  if (debugging.isEnabled()) 
        Debug.say("Localizing MBean  " + adminApp.getName() + ":" + adminApp.getType());
      resultMBean = (ApplicationMBean)mbeanHome.getConfigurationMBean(
	       adminApp.getName(), "ApplicationConfig");
	} catch (InstanceNotFoundException ie) {
      try {
        // target and untarget the components so that the local configuration MBean gets created
	    ComponentMBean[] comps = adminApp.getComponents();
		for (int i=0; i<comps.length; i++) {
          if (debugging.isEnabled()) 
            Debug.say("Adding " + thisServer.getName() + " to comp, " + comps[i].getName());
	      comps[i].addTarget(thisServer);
          if (debugging.isEnabled()) 
            Debug.say("Removing " + thisServer.getName() + " to comp, " + comps[i].getName());
          comps[i].removeTarget(thisServer);
        }
	    resultMBean = (ApplicationMBean)mbeanHome.getConfigurationMBean(
	         adminApp.getName(), "ApplicationConfig");
		// now remove the targets from the same MBeans so the return type has no targets.
	    ComponentMBean[] comps2 = resultMBean.getComponents();
		for (int i=0; i<comps2.length; i++) {
          if (debugging.isEnabled()) 
            Debug.say("Removing " + thisServer.getName() + " to comp, " + comps2[i].getName());
          comps2[i].removeTarget(server);
        }
	  } catch (InvalidAttributeValueException iave) {
		  // An invalid target change is wrapped in ManagementException, the type the callers
		  // already handle.
		  throw new ManagementException(iave);
      }
    }
    if (debugging.isEnabled()) 
      Debug.say("Localized app: " + resultMBean.getObjectName());
    return resultMBean;
  }

  /**
   * Null-tolerant wrapper used on failure paths where the application may not have been resolved.
   */
  private void notifyDeployment(ApplicationMBean app, String serverName, String MBeanOp, String taskId) {
    if (app != null) {
	    app.notifyDeployment(serverName, MBeanOp, taskId);
    }
  }

  /**
   * Only applications that are targeted here, deployed and two-phase are staged and prepared, in
   * load order. A failure of one application is logged, sets initError, notifies failed and moves
   * on to the next; a failure outside the loop, such as listing the MBeans, also sets initError.
   */
  private void prepareAllStagedApplications() {
    try {
      Set allCurrentApps = mbeanHome.getMBeansByType("ApplicationConfig");

      List appsSortedByLoadOrder = new ArrayList(allCurrentApps);
      // Sorting a copy of the MBean set gives a load-order sequence the set itself does not have.
      Collections.sort(appsSortedByLoadOrder, loadComparator);

      Iterator iter = appsSortedByLoadOrder.iterator();
      if(debugging.isEnabled()) {
        Debug.say("Loading 2 phase apps in following order:");
        for (Iterator iter2 = appsSortedByLoadOrder.iterator(); iter2.hasNext(); ) {
          ApplicationMBean app = (ApplicationMBean) iter2.next();
          if (app.isTwoPhase()) {
            Debug.say(app.getName()+"(LoadOrder: "+app.getLoadOrder()+")");
          }
        }
      }
      while (iter!=null && iter.hasNext()) {
        ApplicationMBean adminApp = (ApplicationMBean)iter.next();
        if (checkForRogueMBean(adminApp)) {
          if(adminApp.isDeployed()) {
            if(debugging.isEnabled())
              Debug.say("Preparing "+adminApp.getName());
            // Captured before the staging just below, so the second staging call still sees
            // whether the application had been staged before this startup.
            boolean isStaged = adminApp.staged(serverName);
            if (adminApp.isTwoPhase()) {
               // don't make it here unless the targeting passes.
               try {
                 String appPath = resolveStagingPath(adminApp,false);
                 if (!adminApp.staged(serverName)) {
                  // No deployment data means the whole application is staged; initialize true
                  // keeps versionTracker out of it, as there is no version here.
                  stageApplicationFromData(adminApp, null, appPath, null, false, true);
                  adminApp.addStagedTarget(serverName);
                 }
	    		if (!adminApp.isInternalApp())
                  adminApp.notifyDeploymentLocally(serverName, "weblogic.management.deployment.preparing");
                 // Staged again when staging is enabled for this server but appPath is missing on
                 // disk, for example when the directory was deleted after the server was recorded
                 // as staged.
                 if(adminApp.stagingEnabled(serverName) && !(new File(appPath).exists())) {
                  stageApplicationFromData(adminApp, null, appPath, null, (isStaged));
                 }
                 // The container is created over the staging path and prepared with no task id and
                 // no file list.
                 ApplicationContainer container = factory.getOrCreateApplicationContainer(adminApp,appPath);
                 container.prepare(null,adminApp,null);
	    		adminApp.notifyDeploymentLocally(serverName,"weblogic.management.deployment.prepared");
	    		
               } catch(Throwable cause) {
				 Exception e = convertThrowable(cause);
                 SlaveDeployerLogger.logIntialPrepareApplicationFailedLoggable(adminApp.getName(), e).log();
				 setInitErrors(true);
	    		 adminApp.notifyDeploymentLocally(serverName,"weblogic.management.deployment.failed");
               }
            }
          }
        }
      }
  	} catch (Throwable t) {
	  Exception e = convertThrowable(t);
      SlaveDeployerLogger.logPrepareApplicationsFailedLoggable(serverName,e).log();
	  setInitErrors(true);
    }
  }

  /**
   * Only stops activations: running applications stay active, unlike suspend(), and auto-commit
   * prepares arriving meanwhile are recorded as delayed tasks.
   */
  public void prepareSuspend() {
    SlaveDeployerLogger.logPrepareSlaveSuspendStart();
    performingActivations.setValue(false);
    SlaveDeployerLogger.logPrepareSlaveSuspendDone();
  }

  /**
   * Each delta's credentials are passed as the deployment task for its version; a version not
   * marked 4 and newer than the active version is prepared, and with shouldCommit also activated
   * or removed, by processPrepareTask. One success or failure notice for the last processed
   * version follows the loop.
   */
  public void prepareUpdate(ArrayList updates, boolean shouldCommit ) {
	  
    processingInitialUpdates = true;

    if (debugging.isEnabled()) 
	  Debug.say(" prepareUpdate received at " + new Date(System.currentTimeMillis()) +
	            " for " + updates.size() + " deltas with autoCommit = " + shouldCommit);
	Iterator updateDeltas = updates.iterator();
	OamDelta currentDelta = null;
    OamVersion currentVersion = null;
    boolean allGood = true;
    // Set before the first delta, so initialize() leaves its two-second wait and enters its
    // completion wait.
    initialDeploymentStarted.setValue(true);
    while (updateDeltas.hasNext()) {
	  currentDelta = null;
	  try {
		currentDelta = (OamDelta) updateDeltas.next();
		OamVersion myVersion = (OamVersion)currentDelta.toVersion();
		// Versions already marked 4 by cancelUpdate are skipped without counting as failures.
		if (versionTracker.getState(myVersion) != 4) {
		  // We have not seen this delta before, check to see that its change is better
  	      int gotVersion = myVersion.getVersionNumber();
		  int activeVersionNumber = versionTracker.getActiveVersion().getVersionNumber();
		  // Example: with active version 12, a delta for 13 is processed, while a delta for 12 or
		  // 11 is logged, clears allGood and ends the loop, so later deltas in the list are not
		  // looked at.
		  if (gotVersion > activeVersionNumber) {
            // Holds the last processed version; it is the highest only when the deltas arrive in
            // ascending order.
            currentVersion = myVersion; // keep track of the highest version.
	        processPrepareTask(myVersion, currentDelta.getCredentials(), shouldCommit);
          } else {
            Exception badVersion = new Exception();
            Loggable doLog = SlaveDeployerLogger.logBadVersionReceivedLoggable(gotVersion, activeVersionNumber,badVersion);
 	        doLog.log();				
	        if (debugging.isEnabled()) {
			  Debug.say(doLog.getMessage());
			  badVersion.printStackTrace();
			}
			  // May want to notify the admin of the ignored Version, but its been seen before so
              // we will wait for the admin server to realize it is being double dealt.
            currentDelta.getCredentials();
			allGood = false;
			break;
          } 
        }
      } catch (ClassCastException cce) {
		// Dropped to a handler here, because the incoming data did not match what we expected from the delta
	    allGood = false;
        cce.printStackTrace();
        Loggable doLog = SlaveDeployerLogger.logDeltaTypeMismatchLoggable();
        doLog.log();
        // Update Failure Logic Change to avoid Version Ignore.
        // * The admin sent me an update,
        // * The update request had wrong data
        // * *BUT* the archive may really be up-to-date, and perhaps the next change from admin is compatible with my
        // * active archive version, so I will undo my request for this update.
        try {
          // A delta of the wrong type marks its version 6 and reports a prepare failure whatever
          // shouldCommit is; the loop then goes on with the next delta.
          versionTracker.setState((OamVersion)currentDelta.toVersion(), 6);
          slaveCoordinator.notifyPrepareFailure(currentDelta.toVersion(), this, new Exception(doLog.getMessage()));
        } catch (NotificationException ne) {
          SlaveDeployerLogger.logFailedToNotifyOfFailureLoggable(ne).log();
        }
	  } catch (Throwable cause) {
	    if (debugging.isEnabled()) 
          cause.printStackTrace();
		// Other failures, including the exception processPrepareTask rethrows, are reported as
		// prepare failures only without auto-commit; with auto-commit they only clear allGood, and
		// the loop continues.
		allGood = false;
	    try {
		  Exception e = convertThrowable(cause);
		  if (!shouldCommit) {
            versionTracker.setState((OamVersion)currentDelta.toVersion(), 6);
			slaveCoordinator.notifyPrepareFailure(currentDelta.toVersion(), this, e);
		  } 
		} catch (NotificationException ne) {
		  SlaveDeployerLogger.logFailedToNotifyOfFailureLoggable(ne).log();
        }
	  } 
	}

    // Once any delta's version is cancelled (state 4), nothing is sent to the coordinator; the
    // initial-deployment flags are cleared so a waiting initialize() can continue.
    if (versionTracker.getState(currentVersion) == 4) { 
      processingInitialUpdates = false;
      initialDeploymentComplete.setValue(true);
      return;
    }
	// Success is sent when every delta succeeded, and also, with auto-commit, on an unclustered
	// server after failures. Example: a standalone server with one failing delta still sends
	// commit success for the last processed version; a clustered one sets initError instead.
	if (allGood || (shouldCommit && !inCluster())) {
      try {
		  // No notice is sent when no delta was processed.
		  if (currentVersion != null) {
		    if (shouldCommit) {
		      if (debugging.isEnabled()) 
			    Debug.say( "Sending commit success to DRS at " + new Date(System.currentTimeMillis()));
	  	      // State 5 records a commit; the other branch records state 3, a prepare awaiting
	  	      // commitUpdate.
	  	      versionTracker.setState(currentVersion, 5);
		      slaveCoordinator.notifyCommitSuccess(currentVersion, this);
		  	} else {
   	            if (debugging.isEnabled()) 
		          Debug.say( "Sending prepare success to DRS at " + new Date(System.currentTimeMillis()));
	            versionTracker.setState(currentVersion, 3);
		        slaveCoordinator.notifyPrepareSuccess(currentVersion, this);
		    }
  	      }
      } catch (NotificationException ne) {
		SlaveDeployerLogger.logFailedToNotifyOfSuccessLoggable().log();
      }
	} else {
	  // this is the failure case, we may have had a good previous
      setInitErrors(!allGood);
	}
	// Cleared only after the notifications, so initialize() resumes after the coordinator has been
	// told the outcome.
	processingInitialUpdates = false;
    initialDeploymentComplete.setValue(true);
  }

  /**
   * A null task does nothing. The task is stored under its version before staging starts, which
   * lets cancelUpdate find it mid-staging and lets commitUpdate complete it later; failures mark
   * the task failed and are rethrown to prepareUpdate.
   */
  void processPrepareTask(OamVersion thisVersion, DeploymentTaskRuntimeMBean task, boolean autoCommit) throws Exception {
    if (task == null) {
      return;
    }
	ApplicationMBean adminApp = null;
    ApplicationMBean localApp = null;
	String appName = "unknown";
	Exception deploymentException = null;
	DeploymentData info = null;
	
    try {
	  if (debugging.isEnabled()) 
		Debug.say(" processPrepareTask starting for version " + thisVersion );
		
	  appName = task.getApplicationName();
	  adminApp = task.getDeploymentObject();
      if (adminApp == null) {
        // nothing is deployed for this task, so there is nothing to prepare
		Loggable doLog = SlaveDeployerLogger.logNothingToDoLoggable(appName, serverName);
		doLog.log();
	    // The target still reports status 3 and the method returns normally, so prepareUpdate does
	    // not count the delta as failed.
	    task.updateTargetStatus(serverName, 3, null);
        return;
      }  
      localApp = localizeMBean(adminApp, task);
	  if (debugging.isEnabled()) {
		// dump targets.
		ComponentMBean[] comps = localApp.getComponents();
		for (int i=0; i< comps.length; i++) {
	      Debug.say("Targets for comp: " + comps[i].getObjectName());
	      TargetMBean[] targets = comps[i].getTargets();
		  for (int j=0; j<targets.length; j++) {
	        Debug.say("Target: " + targets[j].getObjectName());
	      }
		}
      }
      info = task.getDeploymentData();
      boolean newSource = task.isNewSource();
      versionTracker.addTask(thisVersion, task);
      task.findTarget(serverName); 
      ApplicationContainer container = null;
      switch (task. getTask()) {
        case 1:     
	  	  if (debugging.isEnabled()) 
            Debug.say(" Preparing application " + localApp.getObjectName() + " isNewSource=" + newSource );
       	  notifyDeployment(adminApp,serverName,"weblogic.management.deployment.preparing",task.getId());
          // if its targeted, we now get the application location, and put it to the spot configured
          // locally, based on the decendent resolved paths
 	      String sourcePath = resolveStagingPath(localApp, false);
          // Staging runs only when enabled for this server; otherwise no files are copied and the
          // container is created over the resolved staging path as it stands.
          if (localApp.stagingEnabled(serverName)) {
	        if (debugging.isEnabled()) 
	          Debug.say("Staging app data...");
	        // An application already staged here is staged as an update, which writes only
	        // selected files; otherwise the whole application is written.
	        stageApplicationFromData(localApp, info, sourcePath, thisVersion, adminApp.staged(serverName));
            // If the version was marked 4 during staging, the method returns before any container
            // is created.
            if (versionTracker.getState(thisVersion) == 4) { 
		       return;
	        }	

	        if (debugging.isEnabled()) 
				Debug.say("Adding " + serverName + " to StagedTargets for " + adminApp.getObjectName());
	        // Both the admin and the local MBean record this server as staged.
	        adminApp.addStagedTarget(serverName);
	        localApp.addStagedTarget(serverName);
          }

		  if (debugging.isEnabled()) 
            Debug.say(" Creating application container for " + localApp.getObjectName());
		  container = factory.getOrCreateApplicationContainer(localApp, sourcePath);

          ComponentMBean[] setOfModules = null;
		  String[] files = null;
          if (info != null) {
	       setOfModules = getCompsFromTask(info, localApp);
            // A delete request passes no file list to prepare, since the listed files were removed
            // during staging.
            if (!info.getDelete()) {
              files = info.getFiles();
            }
          }
          // A module list gives a module-level prepare; a null or empty one prepares the whole
          // application.
          if (setOfModules != null && setOfModules.length > 0) {
		    if (debugging.isEnabled()) 
          	 Debug.say( " Calling " + "Prepare with ComponentMBean[] with " + setOfModules.length + " components");
             container.prepare(task.getId(), setOfModules, files);
          } else {
              container.prepare(task.getId(), localApp, files);      	
          }

          if ((versionTracker.getState(thisVersion)== 4)) {
  			// the update has been cancelled: roll back the prepare and
            // do not move the staged files into the active directory
              if (setOfModules == null || setOfModules.length == 0) {
                container.rollback();
              } else {
                container.rollback(setOfModules);
              }
	      
		      factory.removeApplicationContainer(localApp);
		      return;
		  } 
		  // State 3 after a successful prepare; prepareUpdate may overwrite it with 5 when
		  // auto-committing.
		  versionTracker.setState(thisVersion, 3);
		  notifyDeployment(adminApp,serverName,"weblogic.management.deployment.prepared",task.getId());
           
		  // The auto-commit path repeats commitUpdate's activation, except that while activations
		  // are off the task id is stored in delayedTasks and its status is left open for
		  // setActivationStateForAllApplications on resume.
		  if (autoCommit) {
              if (targeted(adminApp)) { 
                String targetName = resolveStagingPath(localApp, true);
                activatePartialApplicationData(localApp,info,sourcePath,targetName);
			    // If this occurred while suspended, don't call activate.
                if (performingActivations.getValue()) {
                  // An application that is not deployed gets status 3 without an activate call.
                  if(localApp.isDeployed()) {
                    notifyDeployment(adminApp,serverName,"weblogic.management.deployment.activating",task.getId());
                       if (setOfModules == null) {
			    	    container.activate(targetName);
			    	  } else {
			    	    container.activate(targetName, setOfModules);
			    	  }
                    notifyDeployment(adminApp,serverName,"weblogic.management.deployment.activated",task.getId());
                  }
    		      // if we got here successfully, indicate success on 
			      // the task.  Cannot mark failed.
                  task.updateTargetStatus(serverName, 3, null);
                } else {
				  // Add the task to the task queue for the resume to service.
				  addDelayedTask(localApp.getName(), task.getId());
                }
              } else {
	            if (debugging.isEnabled()) 
                  Debug.say("server not targeted");
		        task.updateTargetStatus(serverName, 3, null);
              }
          } 
          break;
      // Without auto-commit nothing is done here and commitUpdate performs the removal or
      // deactivation later; with it, control then falls into the default branch's break.
      case 3:
      case 4:
      case 5: {
          
          if (autoCommit) {
            // Remove means - stop using and ensure the deployment is not targeted,
            // then delete any staged files
            // We must always deactivate the application
            processRemoveOrDeactivate(adminApp, localApp, task);
          }
        }
       default:
    	break;
      }
    } catch (InstanceNotFoundException infe) {
	  // This can occur, if an Activate or Deactivate is called for an application
	  // does not exist on this server.
       Loggable doLog = SlaveDeployerLogger.logNothingToDoLoggable(appName, serverName);
       doLog.log();
       if (debugging.isEnabled()) {
       	 Debug.say( doLog.getMessage());
         Debug.say(infe.getMessage());
         infe.printStackTrace();
       }
       // Marks target status 2 but does not rethrow, so prepareUpdate treats the delta as
       // successful.
       if(task != null) {
	     task.updateTargetStatus(serverName, 2, new ManagementException(doLog.getMessage()));
       }
       
    } catch (IOException ie) {
       // I/O failures become a DeploymentException with the logged message; other throwables are
       // converted and kept as they are.
       Loggable doLog = SlaveDeployerLogger.logPrepareUpdateFailedLoggable(Integer.toString(task.getTask()), appName, ie);
       doLog.log();
       if (debugging.isEnabled()) {
		 Debug.say( "SlaveDeployer: encountered IO exception ");
		 ie.printStackTrace();
	   }
       deploymentException=new DeploymentException(doLog.getMessage());      
    } catch (Throwable cause) {
	  Exception e = convertThrowable(cause);
      SlaveDeployerLogger.logPrepareUpdateFailedLoggable(task.getId(), appName, e).log();
      deploymentException=e;
    } 
	// The rethrow makes prepareUpdate clear allGood for this delta.
	if (deploymentException != null) {
	  if (debugging.isEnabled()) {
		Debug.say( "encountered exception " + deploymentException.getMessage());
        deploymentException.printStackTrace();
      }
      String helpId = null;
      if (task != null) {
		  task.updateTargetStatus(serverName, 2, deploymentException);
          helpId = task.getId();
      }
	  notifyDeployment(adminApp,serverName,"weblogic.management.deployment.failed",helpId);
	  throw deploymentException;
    }
    if (debugging.isEnabled()) Debug.say(" processPrepareTask completed");
  }
  
  /**
   * Deactivates the named modules or the whole application; task code 5 then also rolls back the
   * same set, and code 4 removes the container, staged target and files. Every path that returns
   * normally ends with target status 3.
   */
  public void processRemoveOrDeactivate(ApplicationMBean adminApp, ApplicationMBean localApp, DeploymentTaskRuntimeMBean task) throws Exception {
    int operation = task.getTask();
    boolean serversideremove=true;
    if (debugging.isEnabled()) {
      Debug.say( " Deactivating application = " + localApp.getObjectName());	
      Debug.say( " Deactivating adminApplication = " + adminApp.getObjectName());	
	} 
	// Deactivating is announced before the container lookup, so it is sent even when no container
	// exists.
	adminApp.notifyDeployment(serverName,"weblogic.management.deployment.deactivating",task.getId());
	if (debugging.isEnabled()) 
      Debug.say(" Getting application container for " + localApp.getObjectName());
	
    ApplicationContainer container = null;
    try{
      // getApplicationContainer throws IllegalArgumentException when no container exists; that is
      // reported as deactivated, and for code 4 the staged target and files are still removed.
      container = factory.getApplicationContainer(localApp);
    }catch(IllegalArgumentException e){
       if (debugging.isEnabled()) {
            Debug.say("Application :"+localApp + " has no container on this server :"+serverName);
       }
       // There is no corresponding application deployed on this server and hence there is
       // nothing to deactivate
	   adminApp.notifyDeployment(serverName,"weblogic.management.deployment.deactivated",task.getId());
       if(operation==4){
           if(debugging.isEnabled())
             Debug.say("Removing the staged files for the application :"+localApp);
		   
		   adminApp.removeStagedTarget(serverName);       
           removeApplication(adminApp);
       }    
       task.updateTargetStatus(serverName, 3, null);
       return;
    }
    DeploymentData info = task.getDeploymentData();
	// No deployment data or no targets gives null, and the whole application is handled.
	ComponentMBean[] compsToDeactivate = getCompsFromTask(info, localApp);
	// With no module list the whole application is deactivated and, for operation 5, rolled back.
	if (compsToDeactivate == null) {
	  container.deactivate();
	} else {
	  if (debugging.isEnabled()) {
		Debug.say("Deactivating comps: ");
		for (int i=0; i<compsToDeactivate.length; i++) {
          Debug.say(compsToDeactivate[i].getName());
        }
	  }
	  container.deactivate(compsToDeactivate);
	}
  	  adminApp.notifyDeployment(serverName,"weblogic.management.deployment.deactivated",task.getId());
      // Code 5 rolls back the same module set deactivated above, or the whole application when
      // that set is null.
      if(operation==5) {
   	    adminApp.notifyDeployment(serverName,"weblogic.management.deployment.unpreparing",task.getId());
		if (compsToDeactivate == null) {
            container.rollback();
        } else {
      	    if (debugging.isEnabled()) {
          	  Debug.say("Rollback comps: ");
            for (int i=0; i<compsToDeactivate.length; i++) {
              Debug.say(compsToDeactivate[i].getName());
            }
		    }
      	    container.rollback(compsToDeactivate);
        }
  	    adminApp.notifyDeployment(serverName,"weblogic.management.deployment.unprepared",task.getId());
      }

	// For a partial removal, files stay as long as any component still lists this server among its
	// activated targets. Example: removing module web while module ejb still lists this server
	// keeps the container and files.
	if(operation==4){
		serversideremove = true;
		if(compsToDeactivate != null) {
			// keep the application if this server is still an activated target of any component
           
			ComponentMBean comps[] = localApp.getComponents();
           
			for (int i=0; i<comps.length; i++) {
			   if (Arrays.asList(comps[i].getActivatedTargets()).contains(server)){
				  serversideremove = false;
				  break;
			   }
            }
        }
        if(serversideremove){
            // remove the container and the staged files
            if (debugging.isEnabled())
			  Debug.say(" Removing application " + localApp.getObjectName());
	        // Full removal covers the container, this server's staged-target entry, and the
	        // staging and active directories through removeApplication.
	        factory.removeApplicationContainer(localApp);
			
            adminApp.removeStagedTarget(serverName);

            removeApplication(adminApp);
	    }
    }
	task.updateTargetStatus(serverName, 3, null);

  }

  /**
   * Deletes nothing when staging is disabled for this server. Otherwise it removes the
   * application's directory under the staging directory and, when different, under the active
   * directory. Example: staging /s, active /a and application shop remove /s/shop and /a/shop.
   */
  private void removeApplication(ApplicationMBean adminApp){
      String appName = adminApp.getName();
      if(debugging.isEnabled()) {
        Debug.say(" removing application  - " + appName);
      }
      if(!adminApp.stagingEnabled(serverName)) {
          if(debugging.isEnabled())
            Debug.say("staging is disabled for - "+ appName);
          return;
      }
      String stagingName = getStagingDirName() + File.separator + appName;
      String activeName  = getActiveDirName() + File.separator + appName;
      File  dir = new File(stagingName);
      if(dir.exists()) {
          // rm -rf
          FileUtils.rmdir(dir);
      } else {
          if(debugging.isEnabled()) {
              Debug.say("Stage directory :"+stagingName+" doesnot exists.");
          }
      }
      if(!stagingName.equals(activeName)) {
          dir = new File(activeName);
          if(dir.exists()) {
              // rm -rf
              FileUtils.rmdir(dir);
          } else {
              if(debugging.isEnabled()) {
                  Debug.say("Active directory :"+activeName+" doesnot exists.");
              }
          }
      } 
      if(debugging.isEnabled()) {
          Debug.say(" removed application  - " + appName);
      }
  }   
  
  /**
   * Internal applications all resolve to the shared internal directory. Others are resolved by the
   * MBean against the active or staging directory; for an ear in external_stage mode whose
   * resolved path is missing but whose parent exists, the parent is used. Example: a missing
   * /stage/shop/shop.ear with an existing /stage/shop gives /stage/shop.
   */
  public String resolveStagingPath(ApplicationMBean app, boolean active) {
    String stagingPath = null;
    if (app.isInternalApp()) {
      stagingPath = getInternalStagingDirName();
    } else {
      if (active) {
    		    stagingPath =app.resolveStagingPath(getActiveDirName());
      } else {
		  stagingPath =app.resolveStagingPath(getStagingDirName());
      }
	  // if we are external stage on every server, then we have both a slave and an admin server
	  // trying to share, the full path to the staged file
      String stageType = app.lookupStagingMode(serverName);
      if ("external_stage".equals(stageType)) {
        if (app.isEar()) {
		   File stageFile = new File(stagingPath);
		   if (!stageFile.exists() && stageFile.getParentFile().exists()) {
		     stagingPath = stageFile.getParent();
		   }
        } 
      }
    }
    if (debugging.isEnabled()) {
      Debug.say( "Using "+ stagingPath + " for staged app");
    }
    return (stagingPath);
    }

  /**
   * Deployment lists are refreshed first, activations are allowed next, and only then are
   * non-internal applications activated, which also finishes tasks delayed while suspended.
   */
  public void resume() {
    SlaveDeployerLogger.logSlaveResumeStart();
    updateServerDeployments();
    performingActivations.setValue(true);
    setActivationStateForAllApplications(true, false); 
    SlaveDeployerLogger.logSlaveResumeDone();
  }

// Called when an update is cancelled; the application data is left as it is.
private void revertApplicationData(ApplicationMBean localApp, DeploymentData deploymentData) throws IOException {
  }
  
  /**
   * Walks the local applications in load order, keeping only targeted two-phase ones whose
   * internal flag matches. Activating copies the whole staged data to the active directory and
   * activates the whole application; deactivating handles only deployed ones. A failure marks any
   * delayed task failed and is logged, and the walk goes on.
   */
  private void setActivationStateForAllApplications(boolean active, boolean internal) {
    ApplicationContainer container = null;
    Iterator iter;
    Set allCurrentApps = mbeanHome.getMBeansByType("ApplicationConfig");
    List appsSortedByLoadOrder = new ArrayList(allCurrentApps);
    Collections.sort(appsSortedByLoadOrder, loadComparator);

    iter = appsSortedByLoadOrder.iterator();
    while (iter.hasNext()) {
      ApplicationMBean localApp = (ApplicationMBean)iter.next();
      if (checkForRogueMBean(localApp)) {
        if(debugging.isEnabled()) {
          Debug.say("Activate checking "+localApp.getName());
          Debug.say( "Is 2 phase - " + localApp.isTwoPhase());
          Debug.say( "Is staged - " + localApp.staged(serverName));
          Debug.say( "Is internal - " + localApp.isInternalApp());
        }
        // initialize() passes true to activate internal applications only; resume() and suspend()
        // pass false.
        if ((localApp.isInternalApp()) != internal) {
          continue;
        }
		// Look to see if a delayed task is waiting here.
		DeploymentTaskRuntimeMBean delayedTask = null;
        if (localApp.isTwoPhase()) {
          try {
            boolean isStaged = localApp.staged(serverName);
            // When activating, an application not yet staged here is skipped, and any delayed task
            // for it stays open.
            if (active && !isStaged) {
              continue;
            }
			if (debugging.isEnabled()) 
              Debug.say("Updating activation state for "+localApp.getName());
			// The delayed task's id, when there is one, lets internal applications report through
			// the task; otherwise notices go out only locally.
			delayedTask = getDelayedTask(localApp.getName());
			String taskId = null;
			if(delayedTask != null) {
			  taskId = delayedTask.getId();
		    }
            if(active) {
	          if(localApp.isDeployed()) {
                if (targeted(localApp)) { 
                  String sourceName = resolveStagingPath(localApp, false);
                  String targetName = resolveStagingPath(localApp,true);
                  // Unlike the commit paths, the whole staged data is copied here rather than a
                  // file list.
                  activateAllApplicationData(localApp, sourceName, targetName);
				  if (internal && delayedTask != null) {
                    notifyDeployment(localApp,serverName,"weblogic.management.deployment.activating",taskId);
			      } else {
				    localApp.notifyDeploymentLocally(serverName,"weblogic.management.deployment.activating");
					}
                  container = factory.getApplicationContainer(localApp);
				  // We DO not NEED a componentMBean array here, as we have removed it from the finished set on a suspend
				  container.activate(targetName);
		  		  // If this task has been delayed, update the task state as active
				  if (delayedTask != null) {
					if (debugging.isEnabled()) 
  		              Debug.say("Updating delayed task, " + localApp.getName() + ", using task, " + delayedTask.getDescription());
                    delayedTask.updateTargetStatus(serverName, 3, null);
				  }
				  if (internal && delayedTask != null) {
                    notifyDeployment(localApp,serverName,"weblogic.management.deployment.activated",taskId);
			      } else {
				    localApp.notifyDeploymentLocally(serverName,"weblogic.management.deployment.activated");
					}
                } else {
	                if (debugging.isEnabled()) 
                      Debug.say("server not targeted");
					// An untargeted or undeployed application still closes its delayed task with
					// status 3.
					if (delayedTask != null) {
                      delayedTask.updateTargetStatus(serverName, 3, null);
				    }
				}
			  } else {
				if (delayedTask != null) {
					if (debugging.isEnabled()) 
					  Debug.say( "Updating delayed task, " + localApp.getName() + ", using task, " + delayedTask.getDescription());
					delayedTask.updateTargetStatus(serverName, 3, null);
				}
			  }
            } else {
              // This is a suspend, just blow away the current activation status
	               if(!localApp.isDeployed()) {
  	                if(debugging.isEnabled()) 
                      Debug.say("Application :"+localApp.getName()+" is not deployed.");
                  continue;
                }
    			if (internal && delayedTask != null) {
  				  notifyDeployment(localApp,serverName,"weblogic.management.deployment.deactivating",taskId);
  				} else {
  				  localApp.notifyDeploymentLocally(serverName,"weblogic.management.deployment.deactivating");
  				}
  	            if (debugging.isEnabled()) 
                  Debug.say("Deactivating app"+localApp.getName());
 	              // The container has to exist from an earlier prepare; an error for a missing one
 	              // lands in the catch below and is logged.
 	              container = factory.getApplicationContainer(localApp);
	 	        container.deactivate();
			    notifyDeployment(localApp,serverName,"weblogic.management.deployment.deactivated",taskId);
              }

			  
		  } catch (Throwable cause) {
			  Exception deploymentException = convertThrowable(cause);
			  if (delayedTask != null) {
  				delayedTask.updateTargetStatus(serverName, 2, deploymentException);
  			  }
			  // this is likely to be because a previous failure.
              SlaveDeployerLogger.logSetActivationStateFailedLoggable(localApp.getName(), active, deploymentException).log();
          }
        }
      }
    }  // while I iterate through all the applications
  }
  
  private void setInitErrors(boolean value) {
	  
	  initError = value;
  }

  /**
   * The complete flag is reset only when unregistration succeeds; an UpdateNotFoundException
   * leaves it as it was.
   */
  public void shutdown() {
    SlaveDeployerLogger.logSlaveShutdownStart();
    try {
      slaveCoordinator.unregisterSlave(dataIdentifier, this);
      initialDeploymentComplete.setValue(false);
    } catch (UpdateNotFoundException unfe) {
      // nothing to unregister
    }
    SlaveDeployerLogger.logSlaveShutdownDone();
  }

  private void stageApplicationFromData(ApplicationMBean app, DeploymentData info, String targetName, OamVersion thisVersion, boolean isUpdate) throws IOException, DeploymentException {
    stageApplicationFromData(app, info, targetName, thisVersion, isUpdate, false);
  }

  /**
   * Writes the application, or selected files of it, under targetName. A delete request removes
   * the listed entries; an update of an existing staged copy writes only the listed entries;
   * otherwise the old copy is removed and the whole application is unpacked or stored as an
   * archive.
   */
  private void stageApplicationFromData(ApplicationMBean localApp, DeploymentData info, String targetName, OamVersion thisVersion, boolean metaUpdate, boolean initialize) throws IOException, DeploymentException {
     InputStream instream;

     String name = localApp.getName();
     String appTypeStr = localApp.getDeploymentType();
     int appType = localApp.getInternalType();
     if (debugging.isEnabled()) {
       Debug.say( " staging application data for " + name + " of type " + appTypeStr);
	}

     boolean isExploded   = isApplicationExploded(appType);
    boolean isEar        = isApplicationEar(appType);

     if (!isEar) { //Component is exploded or archive.
       // Non-ear types get the component URI appended. Example: /stage/inv with URI inv.jar
       // becomes /stage/inv/inv.jar, and dest points there.
       targetName = targetName + File.separator + getComponentURI(localApp);
     }
     
     File dest       = new File(targetName);
     
     String entries[] = null;
     boolean hasSelectedEntries = false;
     boolean deleteEntries = false;

     if (info != null) {
       entries = info.getFiles();
       hasSelectedEntries = (entries != null) && (entries.length > 0);
       deleteEntries = info.getDelete();
     }
     if(debugging.isEnabled()) {
	     Debug.say( " Has Files " + hasSelectedEntries 
  		    + " Delete Files  " + deleteEntries
				);
	 }
     // if its a deletion request, just delete and return
     if(hasSelectedEntries && deleteEntries) {
       // Every entry is checked before any is deleted, so one entry outside the directory deletes
       // nothing.
       for (int i=0; i< entries.length; i++) {
         checkInsideDirectory(targetName, new File(targetName, entries[i]));
       }
       deleteStagedFiles(targetName,entries);
       return;       
     }
      
     // the application is already staged: only selected files of an exploded application can be updated
     if (metaUpdate && dest.exists()) {
        // A non-exploded application is a single archive, so a file list for it fails.
        if (hasSelectedEntries && !isExploded) {
          Loggable doLog = SlaveDeployerLogger.logUnableToStageFilesForArchiveLoggable(localApp.getName());
          doLog.log();
          throw new DeploymentException(doLog.getMessage());
        }
     
        // from the data entries and file entries in the data
        if (hasSelectedEntries) {
          for (int i=0; i< entries.length; i++) {
            String entry = entries[i];
            String workingTarget = targetName + File.separator + entry;
	    File targetFile = new File(workingTarget);
            checkInsideDirectory(targetName, targetFile);
            instream = getApplicationInputStream(localApp, entry);
            // Each entry's stream is handed to versionTracker under this version before writing.
            versionTracker.setStaging(thisVersion, instream);
            // An entry that is an existing directory, or has no dot in its name, is treated as an
            // archive and unpacked; others are copied as files. Example: WEB-INF/classes when it
            // exists, or WEB-INF/lib, is unpacked; index.jsp is copied.
            boolean explodeWithData = false;
            // IF, the directory link already exists, or the filename does not have a '.' in it
	    if (targetFile.exists() && targetFile.isDirectory()) {
                if (debugging.isEnabled()) 
                    Debug.say( "file exists and is directory: "+targetFile);
                explodeWithData = true;
	    } else {
                if (targetFile.getName().indexOf('.') == -1) {
                    if (debugging.isEnabled()) 
                        Debug.say( "file has no extension: "+targetFile.getName());
                    explodeWithData = true;
                }
	      
	    }

            if (explodeWithData) {
              if (debugging.isEnabled()) 
                Debug.say( "  unpacking to " + workingTarget);
	    	    try {
              try {
		        JarUtils.unpackRemoteJar(instream, dest);
                // Clearing instream makes the finally block skip close().
                instream = null;
              } catch (IOException ie) {
				// A failure while initializing, or on a version not marked 4, is thrown; on a
				// cancelled version the method returns quietly.
				if (initialize || versionTracker.getState(thisVersion) != 4) {
                  Loggable doLog = SlaveDeployerLogger.logApplicationStagingFailedToExplodeLoggable(dest.getPath(), localApp.getName(), ie);
	 	          doLog.log();
                  throw new DeploymentException(doLog.getMessage());
                }
                // the update has been cancelled
                return;
              }
		} finally {
             
                             try {
                                 if (debugging.isEnabled()) 
                                     Debug.say( "Closing IS for app: "+localApp.getName());
                                 if (instream != null) 
                                     instream.close();
                             } catch (IOException eio) {
                                 if (debugging.isEnabled()) {
                                     Debug.say( "Failed to close IS: "+eio.getMessage());
                                 }
                             }
		    }
              
            } else {
              if(debugging.isEnabled()) {
                Debug.say( " staging file to - " + workingTarget);
              }
              try {
                FileUtils.copyFile(instream, targetFile);
              } catch (IOException ie) {
                if (versionTracker.getState(thisVersion) != 4) {
                  Loggable doLog = SlaveDeployerLogger.logApplicationStagingFailedToSaveLoggable(targetFile.getPath(), localApp.getName(),  ie);
	 	          doLog.log();
                  throw new DeploymentException(doLog.getMessage());
                }
                // the update has been cancelled
                return;
              } finally {

                                try {
                                    if (debugging.isEnabled()) 
                                        Debug.say( "Closing IS for app: "+localApp.getName());
                                    if (instream != null) 
                                        instream.close();
                                } catch (IOException eio) {
                                    if (debugging.isEnabled()) 
                                        Debug.say( "Failed to close IS: "+eio.getMessage());
                                }
              }
            }
          }
        } else {
          // nothing selected to update on an already staged application
          return;
        }
     } else {
        // The whole application's stream is opened first; when not initializing, a version already
        // marked 4 closes it and returns before the old copy is touched.
        instream = getApplicationInputStream(localApp, null);
	
	if (!initialize) {
	  
          if (versionTracker.getState(thisVersion) == 4) {
             try {
               instream.close();
             } catch (IOException ex) {
             }
            return;
          } else {
            versionTracker.setStaging(thisVersion, instream);
          }
        }
	// Guard against possible exists test on an empty directory which is not in Exploded format
        if (dest.exists()) {
            // The old copy is removed so the new unpacked tree or archive replaces it completely,
            // with no leftover files.
            FileUtils.rmFileOrDir(dest);
        } 
	if (debugging.isEnabled()) 
            Debug.say("  target application location  - " + targetName);

        // Exploded and ear types are unpacked into dest; any other type is stored as one file at
        // dest.
        if (isExploded || isEar) {
           if (debugging.isEnabled()) 
                     Debug.say( "  unpacking to " + targetName);
           try {
             JarUtils.unpackRemoteJar(instream, dest);
             instream = null;
	    }catch (IOException e) {
                if (versionTracker.getState(thisVersion) != 4) {
                  Loggable doLog = SlaveDeployerLogger.logApplicationStagingFailedToExplodeLoggable(dest.getPath(), localApp.getName(), e);
	 	          doLog.log();
                  throw new DeploymentException(doLog.getMessage());
               }
               // the update has been cancelled
               return;
	    } finally {
	    	
	    	try {
                if (debugging.isEnabled()) 
                    Debug.say( "Closing IS for app: "+localApp.getName());
                if (instream != null) 
                    instream.close();
            } catch (IOException eio) {
                if (debugging.isEnabled()) {
                    Debug.say( "Failed to close IS: "+eio.getMessage());
                }
            }
	    	
	    }
        } else {
          if (debugging.isEnabled()) 
            Debug.say(" storing application archive to  " + dest);
          try {
           FileUtils.copyFile(instream, dest);
	    }catch (IOException e) {
              if (versionTracker.getState(thisVersion) != 4) {
                Loggable doLog = SlaveDeployerLogger.logApplicationStagingFailedToSaveLoggable(dest.getPath(), localApp.getName(), e);
 	            doLog.log();
                throw new DeploymentException(doLog.getMessage());
              }
              // the update has been cancelled
              return;
          } finally {
                            	
                        try {
                            if (debugging.isEnabled()) 
                                Debug.say( "Closing IS for app: "+localApp.getName());
                            if (instream != null) 
                                instream.close();
                        } catch (IOException eio) {
                            if (debugging.isEnabled()) {
                                Debug.say( "Failed to close IS: "+eio.getMessage());
                            }
                        }
          }
        }
        if (debugging.isEnabled()) Debug.say(" staged application  - " + name);
        return;
     }
   }

  // serve an internal web application from the classpath: its servlets (name and class each) in
  // a web application of the server's web container, made in the staging directory
  private void serveInternalApp(String appName, String[] servlets) {
    HttpServer http = WebService.defaultHttpServer();
    // Without a default HTTP server nothing is served and nothing is logged.
    if (http == null) return;
    try {
      File docRoot = new File(getInternalStagingDirName(), appName);
      docRoot.mkdirs();
      WebAppServletContext ctx = http.loadWebApp(appName, "/" + appName, docRoot);
      // servlets holds name and class in turn; each name is registered as a stub and mapped at
      // /name. An odd length throws ArrayIndexOutOfBoundsException, which the catch below logs.
      for (int i = 0; i < servlets.length; i += 2) {
        ctx.registerServletStub(servlets[i], new ServletStubImpl(servlets[i], servlets[i + 1], ctx));
        ctx.registerServletMap("/" + servlets[i], servlets[i]);
      }
    } catch (Exception e) {
      ManagementLogger.logDeployFailedForInternalApp(appName, e);
    }
  }

  private boolean stageGlobalWarFile(String fileName) throws IOException {
    return stageGlobalWarFile(fileName,false);
  }

  /**
   * Copies a war from the classpath into the internal staging directory, returning false when the
   * resource is absent.
   */
  private boolean stageGlobalWarFile(String fileName, boolean isConsole) throws IOException {
     InputStream    is;
     int            length = 0;

     // For the console the source is always console.war while the target keeps fileName. Example:
     // fileName admin.war reads /console.war and writes the internal directory's admin.war.
     if(isConsole) {
		is = classForName("weblogic.management.deploy.slave.SlaveDeployer").getResourceAsStream("/"+"console"+".war");
     }
     else {
		is = classForName("weblogic.management.deploy.slave.SlaveDeployer").getResourceAsStream("/"+fileName);
     }
     String targetFileLoc = getInternalStagingDirName() + File.separatorChar + fileName; 
     // The output file is created before the resource is checked.
     FileOutputStream fos = new FileOutputStream(new File(targetFileLoc));
     if (debugging.isEnabled()) {
      Debug.say( "Staging globalWarFile. "
     + "copying " + fileName 
	 + " to "
	 + targetFileLoc);
	}
     try {
   	 byte[] buffer;
   	 // A null resource stream makes is.available() throw NullPointerException, which is the only
   	 // signal here that the war is not on the classpath; the output file has already been created
   	 // and is closed empty, in the finally below, before returning false.
   	 try {
        // get byte buffer of the resource size
        buffer = new byte[Math.max(is.available(), 1)];
     } catch (java.lang.NullPointerException e) {
      // the resource does not exist
      ManagementLogger.logDeployFailedForInternalApp(fileName, null);
      return false;
     }
     // The buffer is sized from available() once, at least one byte, and each read() fills at most
     // that many bytes; the first pass writes zero bytes because length starts at 0, and the loop
     // stops when read() returns -1 at end of stream.
     while (length != -1) {
        fos.write(buffer, 0, length);
        length = is.read(buffer);
     }
     } finally {
       try {
         fos.close();
       } finally {
         if (is != null) is.close();
       }
     }
     return true;
  }

  /**
   * Copies the war of that name from the lib directory under Home into the internal staging
   * directory, returning false when the source is missing. A staged copy newer than the source is
   * reused: source modified at 100 and copy at 200 returns true without copying, while equal times
   * copy again.
   */
  private boolean stageUDDIWarFile(String fileName) throws IOException {
     InputStream    is;
     int            length = 0;

     File warFile = new File(Home.getPath() + File.separator + "lib" + File.separator +  fileName);
     if(!warFile.exists()){
         return false;
     }
     File targetFile = new File(getInternalStagingDirName() + File.separator + fileName);
     if((targetFile.exists()) && (warFile.lastModified() < targetFile.lastModified())) {
         return true;
     }
     is           = new FileInputStream(warFile);
     FileOutputStream fos  = new FileOutputStream(targetFile);
 	 if (debugging.isEnabled()) {
      Debug.say("Staging UDDIWarFile. "
       + "copying " + fileName 
	   + " to "
	   + getInternalStagingDirName()
	   + "/" 
	   + fileName);
	 }
     try {
   	 byte[] buffer;
   	 try {
        // get byte buffer of the file size
        buffer = new byte[Math.max(is.available(), 1)];
     } catch (java.lang.NullPointerException e) {
      ManagementLogger.logDeployFailedForInternalApp(fileName, null);
      return false;
     }
     // Same copy loop as stageGlobalWarFile: the buffer is sized once from available(), and the
     // first pass writes zero bytes.
     while (length != -1) {
        fos.write(buffer, 0, length);
        length = is.read(buffer);
     }
     } finally {
       try {
         fos.close();
       } finally {
         is.close();
       }
     }
     return true;
  }
  
  /**
   * Activations are turned off first, then deployed, targeted, two-phase non-internal applications
   * are deactivated, unlike prepareSuspend, which leaves them running.
   */
  public void suspend() {
	SlaveDeployerLogger.logSlaveSuspendStart();
	performingActivations.setValue(false);
    setActivationStateForAllApplications(false, false); 
	SlaveDeployerLogger.logSlaveSuspendDone();
  }

  /**
   * DeployHelper gathers server names from all targets; membership is tested by this server's name
   * only.
   */
  private boolean targeted(ApplicationMBean adminApp) {
    Set allTargets = DeployHelper.getAllServerTargets(adminApp);
    if (debugging.isEnabled()) {
      Debug.say( "Targets for app, "+adminApp.getName());
      for (Iterator iter = allTargets.iterator(); iter.hasNext();) Debug.say( "   "+(String)iter.next());
    }

    return allTargets.contains(serverName);
  }

  /**
   * On the admin server, applications that are not two-phase are loaded first, a
   * ManagementException skipping just that application. Then the server's deployments and those of
   * each WebServerMBean among them are refreshed. Any failure is logged and not thrown, so
   * resume() continues.
   */
  private void updateServerDeployments() {
    try {
      if (debugging.isEnabled()) {
        Debug.say("Updating server deployments...");
      }
      // on the admin server, load the applications that are not two-phase
      if (Admin.getInstance().isAdminServer()) {
        for (Iterator it = getAdminMBeanHome().getMBeansByType("Application").iterator(); it.hasNext();) {
          ApplicationMBean lmb = (ApplicationMBean) it.next();
          if (!lmb.isTwoPhase()) {
            try {
              if (debugging.isEnabled()) {
                Debug.say("loading app, "+lmb.getName());
              }
              lmb.load(false);
              if (debugging.isEnabled()) {
                Debug.say("app loaded at: "+lmb.findJarName());
              }
            } catch (ManagementException me) {
              // ignored
            }
          }
        }
      }
      
      // The server's own deployments are refreshed before its web server deployments, which are
      // read from the refreshed list.
      server.updateDeployments();
      DeploymentMBean appDeps[]=server.getDeployments();
      for (int i=0;i<appDeps.length;i++) {
        if (appDeps[i] instanceof WebServerMBean) {
          ((WebServerMBean)appDeps[i]).updateDeployments();
        }
      }
    } catch (DistributedManagementException dme) {
      SlaveDeployerLogger.logServerUpdateError(server.getName(), dme);
    } catch (Exception me) {
      SlaveDeployerLogger.logServerUpdateError(server.getName(), me);
    }
  }
}
