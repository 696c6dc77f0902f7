/*
 * Assigns a rising version number to each deployment task for each target and pushes the work to
 * managed servers through the data replication service (DRS), which calls back into this class
 * under the Master interface. createTask asks getNextVersion for each target. getNextVersion
 * records the version in versionTaskMap (version to task) and in targetVersionMap (target key to
 * version list); cluster members are keyed by their cluster's name. Standalone servers get queued
 * one-phase deltas that startTask sends in order, while clusters get an immediate two-phase
 * update. The DRS callbacks look up the task by version: getDeltas builds catch-up deltas for a
 * returning server, and updateFailed marks target status. manageTaskList drops finished tasks once
 * versionTaskMap grows past a threshold.
 */
package weblogic.management.deploy;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.MalformedObjectNameException;

import weblogic.drs.CancelUpdateException;
import weblogic.drs.DataIdentifier;
import weblogic.drs.FailureDescription;
import weblogic.drs.Master;
import weblogic.drs.MasterCoordinator;
import weblogic.drs.UpdateException;
import weblogic.drs.UpdateNotFoundException;
import weblogic.drs.Version;
import weblogic.drs.internal.DataReplicationService;
import weblogic.logging.Loggable;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementException;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.configuration.VirtualHostMBean;
import weblogic.management.configuration.WebDeploymentMBean;
import weblogic.management.deploy.internal.ComponentTargetValidator;
import weblogic.management.deploy.internal.DeployHelper;
import weblogic.management.deploy.internal.MasterDeployerLogger;
import weblogic.management.internal.AdminMBeanHomeImpl;
import weblogic.management.runtime.DeployerRuntimeMBean;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;
import weblogic.management.xml.ManagedServerDescriptor;
import weblogic.management.xml.ManagedServerInfoUtils;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;

/**
 * One shared instance, built lazily by getMasterDeployer. The DRS calls its public callbacks, and
 * the deployment code calls createTask and cancelTask, so all of them work on the same version
 * counters and maps held here.
 */
public class MasterDeployer implements Master {

    /**
     * Every trace below checks isEnabled first, so the StringBuffer messages are only built when
     * this category is switched on.
     */
    private static final DebugCategory debugDeployer =
        Debug.getCategory("weblogic.MasterDeployer");

    /**
     * Set once, under the class lock in getMasterDeployer; it stays null if the constructor
     * throws, so a later call tries again.
     */
    private static MasterDeployer master = null;

    /**
     * DRS coordinator used to start one-phase and two-phase updates and to cancel an update by its
     * version.
     */
    private MasterCoordinator drs = null;
    /**
     * DRS data identifier fetched under the name "Applications" when the instance is built.
     */
    private DataIdentifier did = null;
    /**
     * DEFAULT_DELTA_NUM is the floor for the cleanup threshold, and DELTA_NUM_INCREMENT is the
     * headroom manageTaskList adds above the current map size when it raises the threshold.
     */
    private static final int DEFAULT_DELTA_NUM = 100;
    private static final int DELTA_NUM_INCREMENT = 10;
    /**
     * Size limit for versionTaskMap. getNextVersion runs manageTaskList once the map holds more
     * entries than this, and manageTaskList then recomputes it; setTaskLimit can overwrite it in
     * between.
     */
    private int dtrmSet = DEFAULT_DELTA_NUM;
    /**
     * Maps an Integer version to the DeploymentTaskRuntimeMBean that produced it. Every DRS
     * callback goes through this map, so a version missing from it is skipped or ignored by
     * getDeltas, getMSVersion and updateFailed.
     */
    private HashMap versionTaskMap = null;
    /**
     * Last version number handed out. getNextVersion increments it before use, so from 0 the first
     * task gets version 1; setCurrentVersion can reset it.
     */
    private int versionNumber = 0;
    /**
     * Maps a target key (a standalone server name, or a cluster name for a cluster or any of its
     * members, as chosen by getCtarget) to a VersionList of that key's versions in the order they
     * were assigned.
     */
    private Map targetVersionMap = null;
    /**
     * Built in the constructor. createTask and cancelTask work on each task's own
     * version-to-status map, which they get from the task itself.
     */
    private Map versionTargetStatusMap = null;
    /**
     * FIFO queue of OamDelta one-phase updates for standalone servers. createTask appends to it,
     * startTask removes from the front, and deleteTask(int) drops queued entries by version.
     */
    private ArrayList taskList = null;
    private boolean taskdone = true;
    /**
     * Timeout passed to every one-phase update; two-phase cluster updates use the task's own
     * timeout from its deployment data.
     */
    private static final int TIME_OUT = Integer.MAX_VALUE;
    /**
     * Admin MBean home used for every configuration lookup (clusters, servers, applications) and
     * for deleting task MBeans.
     */
    private MBeanHome mBeanHome = null;

    /**
     * Only set on an admin server that is not a local admin server;
     * DeploymentDataList.activateList calls it to activate applications.
     */
    private DeployerRuntimeMBean deployer = null;

    /**
     * Read from the active domain when the instance is built; here it only decides whether a
     * partial cluster deployment is logged as a warning.
     */
    private boolean prodMode = false;
    /**
     * Overwritten by each createTask call whose task carries deployment data, and read later by
     * failTaskifClusterNotUp, so it holds the value from the most recent task that had data.
     */
    private boolean enforceClusterConstraints = false;


    /**
     * Private so that instances come only from getMasterDeployer. Any failure in setup is logged
     * and rethrown as a ManagementException carrying the logged message and the cause.
     */
    private MasterDeployer() throws ManagementException {
        try {
            this.did = DataIdentifier.getDataIdentifier("Applications");
            this.versionTaskMap = new HashMap(DEFAULT_DELTA_NUM);
            this.targetVersionMap = new HashMap();
            this.versionTargetStatusMap = new HashMap();
            this.taskList = new ArrayList();
            this.drs = DataReplicationService.getDataReplicationService();
            mBeanHome = Admin.getInstance().getAdminMBeanHome();
            // The deployer runtime is only looked up when this is an admin server and not a local
            // admin server; otherwise deployer stays null.
            if (Admin.isAdminServer() && !Admin.getInstance().isLocalAdminServer()) {
            deployer = DeployerRuntime.getDeployerRuntime();
            }
            // Read last, so an exception from any earlier lookup reaches the catch below before
            // the mode is known.
            prodMode = mBeanHome.getActiveDomain().isProductionModeEnabled();
        } catch (Exception e) {
            // Catches every exception from the setup steps so that callers see a single exception
            // type.
            Loggable l =
                MasterDeployerLogger.logMasterDeployerInitErrorLoggable(e.toString());
            l.log();

            throw new ManagementException(l.getMessage(), e);
        }
    }

    //////////////////////////////////////////////
    // Implementation of Master interface ...
    //////////////////////////////////////////////

    /**
     * Cancel failed callback
     *
     * @param v Version being cancelled
     */
    public void cancelFailed(Version v, Exception e, String slaveName) {

        // Only traces the failure. No task status changes here, so cancelTask learns of a failed
        // cancel only through the CancelUpdateException thrown by drs.cancelUpdate.
        if (debugDeployer.isEnabled()) {
            Debug.say(
                (new StringBuffer
                 (" Cancel update failed callback received from slave ")
                 .append(slaveName).append(" , reason: ")
                 .append(e.toString())).toString());
        }
    }

    /**
     * Cancel succeeded callback
     *
     * @param v Version being cancelled
     */
    public void cancelSucceeded(Version v, String slaveName) {

        // Only traces the success; the task status is already updated by cancelTask after
        // drs.cancelUpdate returns.
        if (debugDeployer.isEnabled()) {
            Debug.say
            ((new StringBuffer
              (" Cancel update success callback received from slave ")
              .append(slaveName)).toString());
        }
    }

    /**
     * Cancel a deployment task
     *
     * @param dtrm Deployment task to cancel
     *
     * @see TargetStatus
     */
    public void cancelTask(DeploymentTaskRuntimeMBean dtrm)
        throws ManagementException {

        // Each entry of the task's map is one version that createTask created for one deduplicated
        // target, so cancelling works one version at a time.
        Map versionStateMap = dtrm.getVersionTargetStatusMap();

        for (Iterator i = versionStateMap.keySet().iterator(); i.hasNext();) {
            Integer versionKey = (Integer) i.next();
            // Get the target's task status
            TargetStatus tarStatus =
                (TargetStatus) versionStateMap.get(versionKey);

            if (debugDeployer.isEnabled()) {
                Debug.say(
                    (new StringBuffer
                     ("Cancelling task for target ")
                     .append(tarStatus.getTarget())).toString());
            }

            // only targets in state 0 or 1 are cancelled
            if (tarStatus.getState() != 0 &&
                tarStatus.getState() != 1) {
                continue;
            }

            // The map key is the DRS version number that createTask assigned to this target.
            int k = versionKey.intValue();

            // Remove task from queued deta list
            if (debugDeployer.isEnabled()) {
                Debug.say
                    ((new StringBuffer
                      ("Deleting task ")
                      .append(k)).toString());
            }
            // Removing the queued delta first keeps startTask from sending a one-phase update that
            // is being cancelled, in case it has not yet been taken off taskList.
            deleteTask(k);

            // A new OamVersion with the same number identifies the update to the DRS.
            OamVersion toVersion = new OamVersion();
            toVersion.setVersionNumber(k);

            try {
                if (debugDeployer.isEnabled()) {
                    Debug.say
                        ((new StringBuffer
                          ("Cancelling DRS update for version ")
                          .append(toVersion)).toString());
                }
                // A CancelUpdateException stops the loop: the reason is added to this target's
                // status and a ManagementException is thrown, so targets after this one are not
                // cancelled.
                drs.cancelUpdate(toVersion);
            } catch (CancelUpdateException e) {
                ManagementException me =
                    new ManagementException(e.toString());
                tarStatus.addMessage(e);
                throw me;
            }

            // After a successful cancel, the logged message is turned into the exception stored
            // with the target's new state 2.
            Loggable l =
                MasterDeployerLogger.logCancelledTaskLoggable(tarStatus.
                    getTarget(), dtrm.getDeploymentObject().getName(),
                    DeployHelper.getTaskName(dtrm.getTask()), dtrm.getId());

            ManagementException me = new ManagementException(l.getMessage());

            // Set the target state as failed
            dtrm.updateTargetStatus(tarStatus.getTarget(), 2, me);
        }
    }

    /**
     * Commit failed callback
     *
     * @param msVer Version that was received by the server
     * @param adminVer Version of the master
     */
    public void commitFailed(Version msVer, Version adminVer, Exception e,
        String slaveName) {

        // Only traces, and only when the server reported an OamVersion; no task status or map
        // changes.
        OamVersion mdvVer = null;

        if (msVer instanceof OamVersion) {
            mdvVer = (OamVersion) msVer;

            if (debugDeployer.isEnabled()) {
                Debug.say((new StringBuffer
                           (" Commit fail callback received from Server"))
                          .append(slaveName)
                          .append("for version: ")
                          .append(mdvVer.getVersionNumber()).toString());
            }
        }

    }

    /**
     * Returns the names of the servers of the named cluster, or null
     * if there is no such cluster.
     *
     * @param clustername name of the cluster
     */
    private String[] createClusterItem(String clustername) {

        // ToDO: Need to check that getserver and getName don't return null.

        ClusterMBean cluster[] =
            (ClusterMBean[]) mBeanHome.getMBeansByType("Cluster").
            toArray(new ClusterMBean[0]);
        // Scans every Cluster MBean and returns the server names of the one whose name equals
        // clustername, e.g. cluster "c1" with servers ms1 and ms2 gives {"ms1", "ms2"}. The result
        // stays null if no cluster matches.
        String add[] = null;
        for (int i = 0; i < cluster.length; i++) {
            ClusterMBean c = cluster[i];
            if (clustername.equals(c.getName())) {
                ServerMBean serverBeans[] = c.getServers();
                add = new String[serverBeans.length];
                for (int j = 0; j < serverBeans.length; j++) {
                    add[j] = serverBeans[j].getName();
                    if (debugDeployer.isEnabled()) {
                        Debug.say
                            ((new StringBuffer
                              ("target added to cluster list   ")
                              .append(add[j])).toString());
                    }
                }
            }
        }

        return add;
    }

    /**
     * Create a deployment task
     *
     * @param dtrm Master mbean for the task
     *
     */
    protected synchronized void createTask(DeploymentTaskRuntimeMBean dtrm)
        throws ManagementException {


        // Runs under the instance lock, like getNextVersion. For each deduplicated target it takes
        // a new version and records it in the task's map, then checks whether the server or the
        // cluster is up. It then either queues a one-phase delta (standalone server) or starts a
        // two-phase update right away (cluster or member). Queued deltas are only sent by
        // startTask after the loop.
        DeploymentData dd = null;

        // default deltaitemdescriptor timeout of 1 hour if deploymentdata
        // is passed as null.
        int timeOut_ = 60 * 60 * 1000;

        // Without deployment data the one-hour default timeout stays in force and
        // enforceClusterConstraints keeps the value left by an earlier task.
        dd = dtrm.getDeploymentData();
        if (dd != null) {
            timeOut_ = dd.getTimeOut();
            enforceClusterConstraints = dd.getClusterConstraints();
        }

        if (debugDeployer.isEnabled()) {
            Debug.say((new StringBuffer
                      ("Using timeout value of "))
                      .append(timeOut_)
                      .append(" and enforceClusterConstraints value of ")
                      .append(enforceClusterConstraints)
                      .append(" for task ")
                      .append(dtrm.getName()).toString());
        }

        dtrm.getVersionTargetStatusMap();
        // Each TargetStatus names one target, which may be a server, a cluster, or a cluster
        // member.
        TargetStatus[] targets = dtrm.getTargets();
        Map versionStateMap = dtrm.getVersionTargetStatusMap();

        // Dedupe list based on scoped target.  We don't add an entry
        // when we find a duplicate
        Set processedList = new HashSet(targets.length);

        for (int i = 0; i < targets.length; i++) {
            TargetStatus tarStat = targets[i];

            String target = tarStat.getTarget();
            boolean isCluster = isCluster(target);
            // Null for a standalone server and also for a cluster name itself, since no Server
            // MBean is registered under a cluster's name.
            String clusterName = getTargetCluster(target);

            // Members are folded to their cluster's name, so targets ms1 and ms2 in cluster c1
            // both dedupe to "c1". Only the first of them gets a version and an update; the
            // cluster update covers its running members.
            String dedupeName = target;
            if (clusterName != null) {
                dedupeName = clusterName;
            }

            // Set.add returns false for a name already seen, so later duplicates are skipped
            // without a version.
            if (!processedList.add(dedupeName))
                continue;

            // The delta runs from the number current before getNextVersion to the new one; e.g.
            // with versionNumber 7 the delta is built from 7 and 8.
            OamVersion toVersion = new OamVersion();
            toVersion.setVersionNumber(getCurrentVersionNum());

            // Get the next Version number
            OamVersion nextVersion = new OamVersion();
            // Increments versionNumber, appends it to the target's VersionList under the
            // getCtarget key, and maps it to this task in versionTaskMap.
            int nextVerNum = getNextVersion(dtrm, target);

            // set the DRS version for running-managed-server.xml.
            ManagedServerDescriptor msd =
                               ((AdminMBeanHomeImpl)(Admin.getInstance().
                                getAdminMBeanHome())).getMSD();
            // The managed-server descriptor is given the new DRS version before it is written.
            msd.setDRSVersion(nextVerNum);
            try {
                if (debugDeployer.isEnabled()) {
                    Debug.say
                        (new StringBuffer
                         (" Writing version ")
                         .append(versionNumber)
                         .append(" to running-managed-servers.xml").toString());
                }
                // versionNumber equals nextVerNum here, because getNextVersion just set and
                // returned it under the same lock. A failed write is only traced and the task goes
                // on.
                ManagedServerInfoUtils.writeMSDXml(msd, versionNumber);
            } catch (Exception e) {
                if (debugDeployer.isEnabled()) {
                    Debug.say
                    ((new StringBuffer
                      (" corrupt ruuning-managed-servers.xml file. please delete ")
                      .append(e.toString())).toString());
                }
            }

            nextVersion.setVersionNumber(nextVerNum);

            // The entry is added before the up/down checks, so a target that is failed just below
            // still has an entry in the task's map.
            versionStateMap.put(new Integer(nextVerNum), tarStat);

            if (debugDeployer.isEnabled()) {
                Debug.say
                ((new StringBuffer
                          (" added target"))
                          .append(target)
                          .append(" to the versionTargetStatusMap of DTRM")
                          .toString());
            }

            ClusterHelper ch = null;
            OamItemDescriptor itemDescriptor = null;

            // Neither a cluster name nor a member of one, so this is a standalone server.
            if (!isCluster && clusterName == null) {

                // A down or unknown server is already marked failed by the helper. Its version
                // stays in versionTaskMap and targetVersionMap but gets no delta.
                if (failTaskifServerNotUp(target, dtrm)) {
                    continue;
                }
            } else {
                // Sorts the cluster's members into running and down, marking the down ones on the
                // task, and reports whether the cluster update may start.
                ch = failTaskifClusterNotUp(target, clusterName, dtrm);

                // When the cluster can't start, only the version-to-task entry is removed. The
                // number stays in the cluster's VersionList, where getDeltas and getMSVersion skip
                // it because no task is found.
                if (!ch.isStartable()) {
                    removeReferenceForCluster(nextVerNum);
                    continue;
                }

                // Only running members become the scope of the two-phase update; down members were
                // already given their status by failTaskifClusterNotUp.
                HashSet rTargets = (HashSet) ch.getRunningTargets();
                itemDescriptor = new OamItemDescriptor(rTargets);
            }

            OamDelta t = new OamDelta(toVersion, nextVersion);
            // A standalone delta is scoped to the single server name; startTask later reads that
            // name as the first scope entry.
            if (!isCluster && clusterName == null) {
                t.addDeltaItemDescriptor(new OamItemDescriptor(target));
                t.setDeltaCredentials(dtrm);

                taskList.add(t);

                if (debugDeployer.isEnabled()) {
                    Debug.say
                        (new StringBuffer
                         (" created task for target")
                         .append(tarStat.getTarget())
                         .append(" and added to the taskList").toString());
                }
            } else {
                t.addDeltaItemDescriptor(itemDescriptor);
                t.setDeltaCredentials(dtrm);
                try {
                    if (debugDeployer.isEnabled()) {
                        Debug.say((new StringBuffer
                                   ("starting 2 phase update for the cluster at "))
                                  .append(new Date
                                          (System.currentTimeMillis()))
                                  .toString());
                    }

                    // Cluster updates start at once with the task's timeout, unlike standalone
                    // deltas, which wait in taskList.
                    drs.startTwoPhaseUpdate(t, timeOut_);

                } catch (UpdateNotFoundException e) {
                    // The exception is logged and rethrown. Targets after this one are not
                    // processed, and deltas already queued remain in taskList until some later
                    // startTask call.
                    ManagementException me =
                        new ManagementException(e.getMessage(), e);

                    Loggable l =
                        MasterDeployerLogger.logUpdateNotFoundErrorLoggable(e.
                        toString());
                    l.log();

                    throw me;
                }
            }
        }

        try {
            // Sends every delta queued so far. A ManagementException from it is logged and not
            // rethrown, so createTask still returns normally.
            startTask();
        } catch (ManagementException e) {
            Loggable l =
                MasterDeployerLogger.logUpdateNotFoundErrorLoggable(e.toString());
            l.log();
        }

    }

    /**
     * Delete the task associated wtih the version passed in.
     * @param vers version of task to be deleted from the queued list.
     */
    private void deleteTask(int vers) {

        // Iterates a copy and removes from the real list by position, so the iteration over the
        // copy is not disturbed by the removals.
        ArrayList tempList = (ArrayList) taskList.clone();

        // With zero or one queued delta the method returns without removing anything.
        if (tempList.size() > 1) {
            Iterator iter = tempList.iterator();
            int counter = 0;
            while (iter.hasNext()) {
                OamDelta dlta = (OamDelta) iter.next();
                // Queued deltas are matched on the version number read from their toVersion.
                OamVersion ver = (OamVersion) dlta.toVersion();
                int version = ver.getVersionNumber();
                if (vers == version) {
                    taskList.remove(counter);
                }
                counter++;
            }
        }
        else return;
    }

    /**
     * Unregisters the task MBean from the MBean home. Not-found and registration errors are logged
     * with the task's name and description instead of being thrown.
     */
    private void deleteTask(DeploymentTaskRuntimeMBean dtrm) {

        try {
            if (debugDeployer.isEnabled()) {
                Debug.say(
                    (new StringBuffer
                     ("Deleting DTRM: "))
                     .append(dtrm.getId()).toString());
            }
            // Once deleted, the task is no longer registered, which removeReference treats as a
            // stale entry.
            mBeanHome.deleteMBean(dtrm);
        } catch (InstanceNotFoundException e) {
            MasterDeployerLogger.logDeleteFailure(dtrm.getName(),
                dtrm.getDescription(), e);
        } catch (MBeanRegistrationException e) {
            MasterDeployerLogger.logDeleteFailure(dtrm.getName(),
                dtrm.getDescription(), e);
        }
    }

    /**
     * Called from ServerLifeCycle when a running server starts up
     */
    public void deployConfiguredApps() {

        //initialize the applications pollers
        ApplicationsDirPoller.pollerInit();

        if (debugDeployer.isEnabled()) {
            Debug.say((new StringBuffer(" Deploying configured apps")).toString());
        }

        ApplicationMBean appMbean = null;

        // Walks every Application MBean. Only two-phase, non-internal applications are examined: a
        // non-EAR with more than one component is switched back to one-phase, and any other is
        // checked component by component for valid targeting.
        Iterator apps = mBeanHome.getMBeansByType("Application").iterator();
        DeploymentDataList ddl = new DeploymentDataList();

        while (apps.hasNext()) {

            appMbean = (ApplicationMBean) apps.next();
            if (debugDeployer.isEnabled()) {
                Debug.say(
                    (new StringBuffer
                     ("Checking app, ")
                     .append(appMbean.getName())).toString());
            }

            // Applications that are not two-phase, or are internal, are left untouched.
            if (appMbean.isTwoPhase() &&
                    !appMbean.isInternalApp()) {

                // See if old style deploy is appropriate
                if (!appMbean.isEar() &&
                    appMbean.getComponents().length > 1) {

                    if (debugDeployer.isEnabled()) {
                        Debug.say
                            ((new StringBuffer(
                            "Using old style deployment on app, ")
                            .append(appMbean.getName())).toString());
                    }

                    // Changes the configuration itself, so this application is handled by the
                    // one-phase path from then on.
                    appMbean.setTwoPhase(false);
                } else {
                    // Only the constructor call matters in this loop: a ManagementException from
                    // any component's validator ends the loop for this application.
                    ComponentMBean[] mbeans = appMbean.getComponents();
                    try {
                        for (int loop = 0; loop < mbeans.length; loop++) {
                            ComponentTargetValidator vt =
                                new ComponentTargetValidator(mbeans[loop]);
                        }
                    } catch (ManagementException me) {

                        // A targeting error is logged by application name and the application is
                        // marked not deployed; a failure to set that flag is swallowed so that the
                        // remaining applications are still checked.
                        MasterDeployerLogger.logTargetingErrors
                            (appMbean.getName());

                        try {
                            appMbean.setDeployed(false);
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                }

            }
        }
    }

    /**
     * Trace-only listing of each version key and its task id; it does nothing when debugging is
     * off.
     */
    private void dumpVTM() {
        if (debugDeployer.isEnabled()) {
            Debug.say("Version task map:");
            Iterator keySet = versionTaskMap.keySet().iterator();
            while (keySet.hasNext()) {
                Integer key = (Integer) keySet.next();
                String id =
                    ((DeploymentTaskRuntimeMBean)
                     versionTaskMap.get(key)).getId();
                Debug.say("key: " + key + ", id: " + id);
            }
        }
    }

    /**
     * Checks which servers of the cluster are running and fails the
     * cluster targets when the cluster can't be deployed to.
     */
    private ClusterHelper failTaskifClusterNotUp(
                          String targetServer,
                          String targetCluster,
                          DeploymentTaskRuntimeMBean dtrm) {

        // The cluster is found from targetCluster when the target is a member, or from
        // targetServer when the target is the cluster itself. Members whose server runtime is
        // missing count as down. The returned helper carries the running set plus the startable
        // and partial flags that createTask reads.
        String[] toCheck = null;
        String clusterName = null;
        ServerMBean serverMbean = null;
        HashSet down = new HashSet();
        Set runningSet = new HashSet();
        Loggable l = null;
        ManagementException me = null;
        ClusterHelper clusterHelper = new ClusterHelper();

        // Either way the lookup is by cluster name; createClusterItem returns null when that name
        // matches no cluster.
        if (targetCluster != null) {
            clusterName = targetCluster;
            toCheck = createClusterItem(clusterName);
        } else {
            clusterName = targetServer;
            toCheck = createClusterItem(clusterName);
        }

        try {

            // Each member's Server MBean is fetched by name in the admin domain; if one is
            // missing, an InstanceNotFoundException skips to the catch that fails every member.
            for (int i = 0; i < toCheck.length; i++) {
                serverMbean = (ServerMBean)
                              mBeanHome.getMBean(toCheck[i],
                                  "Server", Admin.getInstance().getDomainName());

                // No server runtime found means the server is not running.
                if (serverMbean.lookupServerRuntime() == null) {
                    down.add(toCheck[i]);
                } else {
                    runningSet.add(toCheck[i]);
                }
            }

            clusterHelper.setRunningTargets(runningSet);
            // Every member running: the helper keeps its defaults, startable true and partial
            // false.
            if (down.size() == 0) {
                return clusterHelper;
            }

            // fail the dtrm if all servers in the cluster are down.
            if (runningSet.size() == 0) {
                clusterHelper.setStartable(false);
                l =
                  MasterDeployerLogger.
                  logNoRunningServerInClusterLoggable(clusterName);

                l.log();
                me = new ManagementException(l.getMessage());
                for (Iterator it = down.iterator(); it.hasNext(); ) {
                    dtrm.updateTargetStatus((String) it.next(), 2, me);
                }
                return clusterHelper;
            }

            // Some members are down: their names are joined with ", " for the log, e.g. down ms2
            // and ms3 give "ms2, ms3".
            if (down != null && down.size() > 0) {
                StringBuffer noservers = new StringBuffer();
                Iterator iter = down.iterator();
                boolean first = true;
                while (iter.hasNext()) {
                    String s = (String) iter.next();
                    if (first) {
                        first = false;
                        noservers.append(s);
                    } else {
                        noservers.append(new StringBuffer(", ").append(s).
                        toString());
                    }
                }

                // With cluster constraints on, one down member fails the whole cluster, running
                // members included.
                if (enforceClusterConstraints) {
                    clusterHelper.setPartial(false);
                    clusterHelper.setStartable(false);

                    if (debugDeployer.isEnabled()) {
                        Debug.say
                            ((new StringBuffer
                              ("Failing cluster deployment , "))
                              .append(clusterName).toString());
                    }
                    l =
                        MasterDeployerLogger.logRejectDownClusterLoggable(
                            clusterName, noservers.toString());

                    l.log();
                    me = new ManagementException(l.getMessage());
                    for (int i = 0; i < toCheck.length; i++) {
                        dtrm.updateTargetStatus(toCheck[i], 2, me);
                    }
                    return clusterHelper;
                }
                else {
                    // set alteast one server is there
                    clusterHelper.setPartial(true);
                    // Down members get state 3 and no exception; getMSVersion later finds a
                    // server's version by looking for this state.
                    for (Iterator it = down.iterator(); it.hasNext(); ) {
                        dtrm.updateTargetStatus((String) it.next(), 3, null);
                    }
                    if (debugDeployer.isEnabled()) {
                        Debug.say
                            ((new StringBuffer
                              ("Deploying to cluster  , "))
                              .append(clusterName).toString());
                    }
                    // warn in production mode
                    if (prodMode) {
                       l = MasterDeployerLogger.logPartialClusterLoggable(
                               clusterName, noservers.toString());
                       l.log();
                    }
                }
            }

            return clusterHelper;
        } catch (InstanceNotFoundException infe) {

            if (debugDeployer.isEnabled()) {
                Debug.say
                    ((new StringBuffer
                      ("Failing cluster deployment , "))
                      .append(clusterName).toString());
            }
            // A member missing from configuration fails every member of the cluster and marks the
            // helper not startable.
            l =
                MasterDeployerLogger.logRejectDownServerLoggable(clusterName);

            l.log();
            me = new ManagementException(l.getMessage());
            for (int i = 0; i < toCheck.length; i++) {
                dtrm.updateTargetStatus(toCheck[i], 2, me);
            }

            clusterHelper.setStartable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return clusterHelper;
    }

    private boolean failTaskifServerNotUp(String target,
                                          DeploymentTaskRuntimeMBean dtrm) {

        // Returns true when the server's MBean is missing or it has no server runtime. In both
        // cases the target is marked with state 2 and the logged message, so createTask can simply
        // skip it.
        boolean failed = false;
        Loggable l = null;
        try {

            ServerMBean srvMbean = (ServerMBean)
                                       mBeanHome.getMBean(target ,
                                           "Server", Admin.getInstance().getDomainName());

            // A configured server with no runtime counts as down.
            if (srvMbean.lookupServerRuntime() == null) {

                if (debugDeployer.isEnabled()) {
                    Debug.say
                        ((new StringBuffer
                          ("Failing down target, "))
                          .append(target).toString());
                }
                failed = true;
                l =
                  MasterDeployerLogger.logRejectDownServerLoggable(target);
                l.log();
                dtrm.updateTargetStatus(
                    target,
                    2,
                    new ManagementException(l.getMessage()));
            }
        } catch (InstanceNotFoundException infe) {
            // A server name with no Server MBean is failed the same way as a down server.
            if (debugDeployer.isEnabled()) {
                Debug.say
                    ((new StringBuffer
                      ("Failing down target, "))
                      .append(target).toString());
            }
            failed = true;
            l =
                MasterDeployerLogger.logRejectDownServerLoggable(target);
            l.log();
            dtrm.updateTargetStatus(
                target,
                2,
                new ManagementException(l.getMessage()));
        }

        return failed;
    }

    private String getCtarget(String ms) {

        // Gives the key used in targetVersionMap: a member maps to its cluster name, e.g. ms1 in
        // c1 gives "c1". A standalone server or a cluster name maps to itself, because
        // getTargetCluster returns null for it.
        String ctarget = null;
        String server = ms;
        String clusterName = getTargetCluster(server);

        if (clusterName != null && clusterName.length() > 0) {
            ctarget = clusterName;
        } else {
            ctarget = server;
        }

        return ctarget;
    }

    /**
     * Returns the last version handed out, not the next one.
     */
    public int getCurrentVersionNum() {

        return versionNumber;
    }

    /**
     * Provides a list of changes between the version parameter and a
     * later version
     *
     * @param version Version to be updated
     * @param slaveID slave making the request
     */
    public ArrayList getDeltas(Version version, String slaveID) {

        // Called by the DRS when a managed server asks to catch up from a given version. The list
        // is built from the versions recorded under the server's getCtarget key that are newer
        // than the requested one, with one single-step delta per version that still has a task.
        if (debugDeployer.isEnabled()) {
            Debug.say(
                (new StringBuffer
                 (" Get Delta callback received for server "))
                 .append(slaveID).toString());
        }

        // The list stays empty when the version is not an OamVersion or no versions are recorded
        // for the target.
        ArrayList deltaList = new ArrayList();
        String server = slaveID;
        String target = getCtarget(server);

        OamVersion versionFrom_ = null;

        if (version instanceof OamVersion) {
            versionFrom_ = (OamVersion) version;
        }

        if (versionFrom_ == null) {
            return deltaList;
        }

        if (debugDeployer.isEnabled()) {
            Debug.say
                ((new StringBuffer
                  (" Delta request received for  "))
                  .append(target)
                  .append(" from version   ")
                  .append(versionFrom_.getVersionNumber())
                  .append("   onwards").toString());
        }

        int versionRequested = versionFrom_.getVersionNumber();
        VersionList list = null;

        // Both branches read the list stored under the getCtarget key, since target and server are
        // equal in the else branch.
        if (!target.equals(server)) {
            list = (VersionList) targetVersionMap.get(target);
        } else {
            list = (VersionList) targetVersionMap.get(server);
        }

        if (list != null) {
            Iterator listIterator = list.iterator();
            while (listIterator.hasNext()) {
                Integer tmpVersion = (Integer) listIterator.next();
                int versionGet = tmpVersion.intValue();

                // Only versions after the requested one are sent; e.g. requested 5 with list [3,
                // 6, 8] considers 6 and 8.
                if (versionGet > versionRequested) {

                    DeploymentTaskRuntimeMBean tempDtrm =
                                               getTaskForVersion(versionGet);

                    // The version has no task left, e.g. after a prepare failure, a cluster that
                    // couldn't start, or cleanup by manageTaskList or removeReference.
                    if (tempDtrm == null) {
                        continue;
                    }

                    ApplicationMBean appMbeanTemp = null;

                    // If the task's deployment object can't be read, the version is removed from
                    // versionTaskMap and appMbeanTemp stays null, so the check below skips it.
                    try {
                        appMbeanTemp =
                                     tempDtrm.getDeploymentObject();
                    } catch (Exception e) {
                        versionTaskMap.remove(new Integer (versionGet));
                    }

                    if (appMbeanTemp == null) {
                        if (debugDeployer.isEnabled()) {
                            Debug.say
                                ((new StringBuffer
                                          ("DTRM for Version "))
                                          .append(versionGet)
                                          .append
                                          (" does not exist for target ")
                                          .append(target).toString());
                        }

                        continue;
                    }

                    // No delta is made when the application is staged on this server and the
                    // server is among its server targets; any other case yields a delta.
                    if (appMbeanTemp.staged(server) && targeted(appMbeanTemp,
                        server)) {
                        continue;
                    } else {

                        if (debugDeployer.isEnabled()) {
                            Debug.say
                                ((new StringBuffer
                                  ("Generating Delta for  "))
                                  .append(server)
                                  .append(" for version   ")
                                  .append(versionGet).toString());
                        }

                        // Each delta covers one step, scoped to the requesting server alone; e.g.
                        // version 6 gives a delta from 5 to 6.
                        OamVersion vFrom = new OamVersion();
                        vFrom.setVersionNumber(versionGet - 1);

                        OamVersion vTo = new OamVersion();
                        vTo.setVersionNumber(versionGet);

                        OamDelta deltaVer = new OamDelta(vFrom, vTo);
                        deltaVer.addDeltaItemDescriptor(new OamItemDescriptor(
                                server));

                        deltaVer.setDeltaCredentials(tempDtrm);

                        deltaList.add(deltaVer);
                    }
                }
            }
        }

        if (debugDeployer.isEnabled()) {
            Debug.say
                ((new StringBuffer
                 (" getDelta() callback created Deltas from Version"))
                 .append(versionRequested)
                 .append("to")
                 .append(getCurrentVersionNum()).toString());
        }

        return deltaList;
    }

    /**
     * Builds deployment data that maps the target to the application's
     * modules targeted to it, or to the modules when the target is a
     * cluster member.
     */
    private DeploymentData getDeploymentData(ApplicationMBean bean,
        String target) {

        // Returns empty deployment data when bean is null. Otherwise, for each component, each of
        // its targets is checked: a target named like the requested one adds the component under
        // it. When the requested target is a cluster member, each non-matching target also adds
        // the component under the member's name.
        ApplicationMBean appMbean = bean;
        String deployTarget = target;
        DeploymentData dd = new DeploymentData(null);

        if (appMbean != null) {
            ComponentMBean[] cmpMbeans = appMbean.getComponents();
            for (int i = 0; i < cmpMbeans.length; i++) {
                String[] cmps = null;
                String moduleName = cmpMbeans[i].getName();
                cmps =  new String[1];
                cmps[0] = moduleName;

                TargetMBean[] targets = cmpMbeans[i].getTargets();
                for (int j = 0; j < targets.length; j++) {
                    if (targets[j].getName().equals(deployTarget)) {
                        if (cmps != null) {
                            dd.addTarget(deployTarget, cmps);
                        }
                        if (debugDeployer.isEnabled()) {
                            Debug.say
                                ((new StringBuffer
                                  ("added module "))
                                  .append(moduleName)
                                  .append(" and the target")
                                  .append(deployTarget)
                                  .append(" to deploymentData object ")
                                  .toString());
                        }
                    } else if (isTargetClusterMem(target)) {
                                  // This branch tests the requested target, not targets[j], so for
                                  // a member it fires once for every non-matching target of the
                                  // component.
                                  if (cmps != null)
                                      dd.addTarget(target, cmps);
                                  if (debugDeployer.isEnabled()) {
                                      Debug.say
                                          ((new StringBuffer
                                            ("added module "))
                                            .append(moduleName)
                                            .append
                                              (" and the target")
                                            .append(target)
                                            .append
                                              (" which is member of ")
                                            .append
                                              ("cluster to deploymentData object ")
                                            .toString());
                                  }
                              }
                }
            }
        } else {
            return dd;
        }

        return dd;
    }

    /**
     * Finds the version, if any, the MS is stuck on.
     *
     * @param msName Name of the MS
     */
    public int getMSVersion(String msName) throws ManagementException {

        // Walks the key's version list from newest to oldest and returns the first version whose
        // task gives msName state 3. E.g. list [4, 7, 9] where version 9 has state 2 and version 7
        // has state 3 returns 7. It returns 0 if there is no list or no such version.
        int curVersion = 0;
        // Members of a cluster have their versions stored under the cluster name, so the list is
        // looked up by the key that getCtarget returns; the status is still read for msName.
        String ctarget = getCtarget(msName);
        if (targetVersionMap.containsKey(ctarget)) {
            ArrayList list = (VersionList) targetVersionMap.get(ctarget);
            int itemsInList = list.size();
            // Counts down so that the most recent matching version wins.
            for (; itemsInList > 0; --itemsInList) {

                Integer tmpVersion = (Integer) list.get(itemsInList - 1);
                int versionGet = tmpVersion.intValue();

                DeploymentTaskRuntimeMBean dtrm =
                    (DeploymentTaskRuntimeMBean)versionTaskMap.get(tmpVersion);
                if (dtrm == null) {
                    continue;
                }

                TargetStatus ts = dtrm.findTarget(msName);
                if (ts == null) {
                    continue;
                }
                int state = ts.getState();

                // State 3 is what failTaskifClusterNotUp gives to down members of a partial
                // cluster deployment.
                if (state == 3) {
                    return versionGet;
                }
            }
        } else {
            return curVersion;
        }
        return curVersion;
    }

    /**
     * Get the Master Deployer
     */
    public static synchronized MasterDeployer getMasterDeployer()
        throws ManagementException {

        // The class lock makes concurrent first calls build only one instance; a constructor
        // exception propagates and leaves master null.
        if (master == null) {
            master = new MasterDeployer();
        }

        return master;
    }

    /**
     * Get the next available version number
     *
     * @param dtrm Deployment task mbean
     */
    protected synchronized int getNextVersion(DeploymentTaskRuntimeMBean dtrm,
        String target) {
        // Runs under the instance lock, shared with createTask. It folds the target to its
        // getCtarget key, increments the counter, and appends the number to that key's
        // VersionList, creating the list on first use. It cleans up if the task map is over its
        // limit, then maps the number to dtrm. E.g. with versionNumber 12 and ms1 in cluster c1,
        // 13 is appended to c1's list.
        String targtName = getCtarget(target);

        if (debugDeployer.isEnabled()) {
            Debug.say
                ((new StringBuffer(" Target being added to the map"))
                .append(targtName).toString());
        }

        // Pre-increment, so numbers start at 1 from a fresh counter and are never reused while the
        // counter isn't reset.
        versionNumber++;

        if (debugDeployer.isEnabled()) {
            Debug.say((new StringBuffer
                      ("Next available version is : "))
                      .append(versionNumber)
                      .append(" for the task with task id : ")
                      .append(dtrm.getId()).toString());
        }

        // A new VersionList is built with its first number, so every list in the map holds at
        // least one version.
        if (targetVersionMap.containsKey(targtName)) {
            ((VersionList)targetVersionMap.get(targtName)).add
                (new Integer(versionNumber));
            if (debugDeployer.isEnabled()) {
                Debug.say((new StringBuffer
                          ("Version number : "))
                          .append(versionNumber)
                          .append(" added to the target: ")
                          .append(targtName).toString());
            }
        } else {
            VersionList list = new VersionList(versionNumber);
            targetVersionMap.put(targtName, list);
            if (debugDeployer.isEnabled()) {
                Debug.say((new StringBuffer
                          ("target: "))
                          .append(targtName)
                          .append(" added to versionList along with version: ")
                          .append(versionNumber).toString());
            }
        }

        // The check uses the size before this version is added, so the new task can't be removed
        // by the cleanup. With the default limit of 100, cleanup runs when the map already holds
        // 101 entries.
        if (versionTaskMap.size() > dtrmSet) {
            manageTaskList();
        }

        // Overwrites any earlier task for the same number, which only happens if setCurrentVersion
        // moved the counter back.
        versionTaskMap.put(new Integer(versionNumber), dtrm);

        if (debugDeployer.isEnabled()) {
            Debug.say(
                (new StringBuffer("Version number: "))
                 .append(versionNumber)
                 .append("  added to the versionTaskMap").toString());
        }

        return versionNumber;
    }

    private String getTargetCluster(String target) {

        // Returns the cluster name only when a Server MBean named target is registered in this
        // domain and belongs to a cluster. A malformed name or a missing instance is traced and
        // gives null.
        String domain = Admin.getInstance().getDomainName();
        String clusterName = null;
        try {

            WebLogicObjectName mbName = new WebLogicObjectName(target,
                "Server", domain);

            // Checking registration first means cluster names and unknown names return null
            // without an InstanceNotFoundException.
            if (mBeanHome.getMBeanServer().isRegistered(mbName)) {
                ServerMBean serverMBean = (ServerMBean)
                                          mBeanHome.getMBean(mbName);
                WebLogicMBean clusterMBean = serverMBean.getCluster();
                if (clusterMBean != null) {
                    clusterName = clusterMBean.getName();
                }
            }
        } catch (MalformedObjectNameException mfone) {
            if (debugDeployer.isEnabled()) {
                Debug.say
                    ((new StringBuffer(">>>>>>>mfone :"))
                    .append(mfone).toString());
            }
        } catch (InstanceNotFoundException infe) {
            if (debugDeployer.isEnabled()) {
                Debug.say
                    ((new StringBuffer(">>>>>>infe :"))
                    .append(infe).toString());
            }
        }
        return clusterName;
    }

    /**
     * Get a task based on the version
     *
     * @param version Version of the task
     */
    private DeploymentTaskRuntimeMBean getTaskForVersion(int version) {

        // Null when the version was never assigned or its entry has been removed.
        Integer vnum = new Integer(version);
        return (DeploymentTaskRuntimeMBean) versionTaskMap.get(vnum);
    }

    public int getTaskLimit() {
        return dtrmSet;
    }

    /**
     * Returns the live map, not a copy, so callers see and can change the same entries the
     * callbacks use.
     */
    public Map getVersionTaskMap() {
        return versionTaskMap;
    }

    private boolean isCluster(String target) {

        // True when any configured cluster has exactly this name.
        Set mBeans = mBeanHome.getMBeansByType("Cluster");
        Iterator clusterIter = mBeans.iterator();
        boolean isCluster = false;

        while (clusterIter.hasNext()) {
            ClusterMBean clustermbean = (ClusterMBean) clusterIter.next();
            if (debugDeployer.isEnabled()) {
                Debug.say((new StringBuffer
                          (" Cluster name is   "))
                          .append(clustermbean.getName()).toString());
            }

            if (target.equals(clustermbean.getName())) {
                return true;
            }
        }
        return isCluster;
    }

    private boolean isTargetClusterMem(String target) {
        // True when any configured cluster lists a server with exactly this name; a cluster's own
        // name is not a member.
        Set mbeans = mBeanHome.getMBeansByType("Cluster");
        boolean isClusterMember = false;
        Iterator clusterMembers = mbeans.iterator();
        while (clusterMembers.hasNext()) {

            ClusterMBean clustermbean = (ClusterMBean) clusterMembers.next();
            if (debugDeployer.isEnabled()) {
                Debug.say
                    ((new StringBuffer
                      (" Cluster name is   "))
                      .append(clustermbean.getName()).toString());
            }
            ServerMBean[] servers = clustermbean.getServers();
            for (int i = 0; i < servers.length; i++) {
                if (target.equals(servers[i].getName())) {
                    if (debugDeployer.isEnabled()) {
                        Debug.say
                            ((new StringBuffer
                              ("target   "))
                              .append(target)
                              .append("is part of the cluster ")
                              .append(clustermbean.getName()).toString());
                    }
                    return true;
                }
            }
        }
        return isClusterMember;
    }

    /**
     * Ensures that task queue isn't overflowing.  Also, removes
     * terminal tasks which should be gone by the time the task gets here
     * .
     */
    private void manageTaskList() {

        // Scans a copy of versionTaskMap so that entries can be removed from the real map during
        // the loop. Tasks in state 2 lose their version entry and any queued delta, and system
        // tasks among them are also unregistered. The limit is then recomputed from the remaining
        // size.
        if (debugDeployer.isEnabled()) {
            Debug.say("Cleaning DTRM list");
        }

        dumpVTM();

        // Cloning the map also keeps the loop over its keys valid while versionTaskMap is changed.
        HashMap newTaskMap =
            (HashMap) versionTaskMap.clone();

        Iterator vIter = newTaskMap.keySet().iterator();

        while (vIter.hasNext()) {

            Object o1 = vIter.next();
            Integer key = (Integer) o1;
            DeploymentTaskRuntimeMBean dep =
                (DeploymentTaskRuntimeMBean) newTaskMap.get(key);

            // Only tasks in state 2 are removed; tasks in any other state stay whatever their age.
            if (dep.getState() == 2) {
                if (debugDeployer.isEnabled()) {
                    Debug.say((new StringBuffer
                              ("Removing completed task: "))
                              .append(dep.getId()).toString());
                }
                versionTaskMap.remove(key);
                // Also drops a still-queued one-phase delta for the same version, through the int
                // overload.
                deleteTask((key.intValue()));

                dumpVTM();

                // For now just blast DTRM if it was a system task
                if (dep.isSystemTask()) {
                    // Only system tasks, such as those created by DeploymentDataList.activateList,
                    // are unregistered; other finished tasks stay registered.
                    deleteTask(dep);
                }
            }
        }

        // E.g. 101 entries with 30 removed leaves 71, below 100, so the limit goes back to 100.
        // 105 entries with none removed is at or over the limit of 100, so it becomes 115. With a
        // limit of 115 and 108 left, the else branch gives 118.
        int listSize = versionTaskMap.size();

        int oldSize = dtrmSet;

        // See if we should extend the list of pending tasks
        if (listSize >= dtrmSet) {
            dtrmSet = listSize + DELTA_NUM_INCREMENT;
        } else if (listSize < DEFAULT_DELTA_NUM) {
            dtrmSet = DEFAULT_DELTA_NUM;
        } else {
            dtrmSet = listSize + DELTA_NUM_INCREMENT;
        }

        if (debugDeployer.isEnabled() && oldSize != dtrmSet) {
            Debug.say
                ((new StringBuffer
                  ("Changing list threshhold from "))
                  .append(oldSize)
                  .append(" to ")
                  .append(dtrmSet).toString());
        }
    }

    /**
     * Prepare Succeeded Callback
     *
     * @param toVersion Version
     *
     */
    public void prepareSucceeded(Version toVersion) {

        // Trace only; prepare failures come through updateFailed instead.
        if (debugDeployer.isEnabled()) {
            Debug.say("Prepare Succeeded callback received");
        }
    }

    /**
     * Put task associated with the version
     *
     * @param version Version of the task
     * @param dtrm Deployment task rumtime mbean
     *
     */
    private void putTaskForVersion(int version, DeploymentTaskRuntimeMBean dtrm) {

        // Overwrites any task already stored for this version.
        Integer vnum = new Integer(version);
        versionTaskMap.put(vnum, dtrm);
    }

    /**
     * Remove references of prior related tasks.
     *
     */
    public void removeReference(DeploymentTaskRuntimeMBean dtrm) {

        // Returns at once if any target is a cluster or cluster member, unless the task code is 4.
        // Otherwise it removes from versionTaskMap every entry for this same task id, every entry
        // for the same application when the code is 4, and every task no longer registered.
        // targetVersionMap is left as is, and getDeltas skips numbers without a task.
        String taskAppName = dtrm.getApplicationName();
        int taskVal = dtrm.getTask();
        TargetStatus[] targets = dtrm.getTargets(); // Cluster targets keep their references unless redeploying
        for (int loop = 0; loop < targets.length; loop++) {
            String target = targets[loop].getTarget();
            // A single cluster-related target is enough to keep all references for the task.
            if ((isCluster(target) || isTargetClusterMem(target)) &&
                    taskVal != 4) {

                if (debugDeployer.isEnabled()) {
                    Debug.say(" Will not remove reference as it is cluster deployment");
                }
                return;
            }
        }

        String stopId = dtrm.getId();
        Iterator iterator = null;

        // The key set is a view of versionTaskMap, so iterator.remove below removes the mapping
        // itself without breaking the iteration.
        Set set = versionTaskMap.keySet();

        if (set != null && set.size() > 0) {

            iterator = set.iterator();

            while (iterator.hasNext()) {
                Integer tmpVers = (Integer) iterator.next();
                DeploymentTaskRuntimeMBean tmpDtrm =
                    (DeploymentTaskRuntimeMBean) versionTaskMap.get(tmpVers);

                // A task whose MBean is no longer registered, e.g. one unregistered by
                // manageTaskList, counts as stale and is always removed.
                if (tmpDtrm.isRegistered()) {

                    String appNameVers = tmpDtrm.getApplicationName();
                    String idVers = tmpDtrm.getId();
                    if (stopId.equals(idVers)) {
                        if (debugDeployer.isEnabled()) {
                            Debug.say
                                (new StringBuffer
                                 (" Removing reference for task")
                                 .append(idVers)
                                 .toString());
                        }
                        iterator.remove();
                    } else if (taskVal == 4 &&
                               taskAppName.equals(appNameVers)) {

                                  // With task code 4, earlier versions of the same application are
                                  // dropped, not only this task's own.
                                  if (debugDeployer.isEnabled()) {
                                      Debug.say
                                          ((new StringBuffer
                                            (" Removing prior references for the app  "))
                                            .append(appNameVers).toString());
                                  }

                                  iterator.remove();
                              }
                } else {

                    if (debugDeployer.isEnabled()) {
                        Debug.say
                            (" Removing stale reference for task");
                    }

                    // Stale entries go regardless of application or task id.
                    iterator.remove();
                }

            }
        } else {
            return;
        }
    }

    private void removeReferenceForCluster(int version) {

        if (debugDeployer.isEnabled()) {
            Debug.say
                ((new StringBuffer
                  ("Removing Stale version, "))
                  .append(version).toString());
        }
        // Only the version-to-task entry is removed; the number remains in its target's
        // VersionList.
        Integer vnum = new Integer(version);
        versionTaskMap.remove(vnum);
    }

    /**
     * Set the current version number
     */
    public void setCurrentVersion(int versionNum) {

        // The next getNextVersion call returns versionNum + 1.
        versionNumber = versionNum;
    }

    public void setTaskLimit(int limit) {

        // Holds only until the next manageTaskList run, which recomputes the limit from the map
        // size.
        dtrmSet = limit;
    }

    private void startTask() throws ManagementException {

        // Drains taskList in FIFO order, starting one one-phase DRS update per delta with
        // TIME_OUT. An UpdateNotFoundException is logged and rethrown; the failing delta has
        // already been taken off the queue and the rest stay queued.
        if (debugDeployer.isEnabled()) {
            Debug.say((new StringBuffer("Started processing task")).
                toString());
        }

        while (taskList.size() > 0) {

            try {

                // Removing before sending means a delta is never sent twice, even when the send
                // fails.
                OamDelta delta = (OamDelta) taskList.remove(0);
                OamItemDescriptor oid =
                    (OamItemDescriptor) delta.getDeltaItemDescriptors().get(0);
                // Deltas queued by createTask hold one item descriptor scoped to a single server,
                // whose name is read here for tracing.
                Iterator scope = oid.getScope();
                String target = (String) scope.next();
                int version_ = ((OamVersion) delta.toVersion()).
                    getVersionNumber();

                DeploymentTaskRuntimeMBean dtrm =
                    (DeploymentTaskRuntimeMBean) versionTaskMap.get(new Integer
                    (version_));

                if (debugDeployer.isEnabled()) {
                    Debug.say((new StringBuffer
                              ("starting one phase  udate update for target "))
                              .append(target)
                              .append(" at ")
                              .append(new Date(System.currentTimeMillis()))
                              .toString());
                }

                // A one-phase update for a single server, unlike the two-phase update that
                // createTask starts for clusters.
                drs.startOnePhaseUpdate(delta, TIME_OUT);


                if (debugDeployer.isEnabled()) {
                    Debug.say
                        ((new StringBuffer
                          ("Update Started for version    "))
                          .append(version_).toString());
                }
            } catch (UpdateNotFoundException e) {
                // The DRS exception is wrapped, logged and rethrown, leaving the remaining deltas
                // in taskList.
                ManagementException me =
                    new ManagementException(e.getMessage(), e);

                Loggable l =
                    MasterDeployerLogger.logUpdateNotFoundErrorLoggable(e.
                    toString());
                l.log();

                throw me;
            }
        }

    }

    private boolean targeted(ApplicationMBean appMbean, String server) {

        // True when the server is among all server targets DeployHelper reports for the
        // application; the debug branch only lists them.
        Set allTargets = DeployHelper.getAllServerTargets(appMbean);

        if (debugDeployer.isEnabled()) {
            Debug.say(
                (new StringBuffer
                 ("Targets for app, "))
                 .append(appMbean.getName()).toString());

            for (Iterator i = allTargets.iterator(); i.hasNext();) {
                Debug.say
                    ((new StringBuffer
                      ("   "))
                      .append((String)i.next()).toString());
            }
        }

        return allTargets.contains(server);
    }

    /**
     * Update failed Callback
     *
     * @param adminVersion Version of the update
     * @param e update exception holding the failures
     */
    public void updateFailed(Version adminVersion, Version msVersion,
        UpdateException e) {

        // Finds the task by the admin version and marks each failed server with state 2 and its
        // own reason. It logs one combined message, and after a prepare failure drops the
        // version's task so that getDeltas won't replay it.
        OamVersion ver_ = null;
        StringBuffer sbmsg = new StringBuffer();
        UpdateException ue = e;
        FailureDescription[] errors = ue.getFailures();

        if (debugDeployer.isEnabled()) {
            Debug.say
                ((new StringBuffer
                  ("update Failed callback received at "))
                  .append(new Date(System.currentTimeMillis())).toString());
        }

        if (adminVersion instanceof OamVersion) {
            ver_ = (OamVersion) adminVersion;
        }

        // This trace prints even with debugging off, and the callback then returns with no status
        // change.
        if (ver_ == null || ue == null) {
            Debug.say
                ((new StringBuffer
                  ("One of version or exception  is null, version =  "))
                  .append(ver_)
                  .append(" exception  = ")
                  .append(ue).toString());
            return;
        }

        int version = ver_.getVersionNumber();
        Integer vnum = new Integer(version);

        // Missing when the version was cleaned up or never assigned; the failure is then only
        // traced.
        DeploymentTaskRuntimeMBean dtrm =
            (DeploymentTaskRuntimeMBean) versionTaskMap.get(vnum);

        if (dtrm == null) {
            Debug.say
                ((new StringBuffer
                  ("Unable to retrieve task for version "))
                  .append(vnum).toString());
            return;
        }

        String reasonExtn;
        // The prepare flag decides both the message prefix and the per-server suffix used below.
        if (ue.isPrepareFailure()) {
            sbmsg.append("Update Failed due to Failure in prepare state." +
                         "Following members of cluster failed to prepare.  ");
            reasonExtn = " failed in prepare state";
        } else {
            sbmsg.append("Update Failed due to any one of the servers not up ");
            reasonExtn = " failed in respond";
        }
        for (int i = 0; i < errors.length; i++) {
            FailureDescription fd = errors[i];
            Exception excptn = fd.getReason();

            // Connection-type failures are reported as the server being unreachable; any other
            // reason uses the prepare or respond suffix.
            if ((excptn instanceof java.net.ConnectException) ||
                (excptn instanceof java.rmi.ConnectException) ||
                (excptn instanceof java.rmi.ConnectIOException) ||
                (excptn instanceof java.rmi.UnknownHostException)) {

                sbmsg.append(new StringBuffer
                             ("Cannot connect to Server  ")
                             .append(fd.getServer()).toString());
                sbmsg.append("....");
            } else {
                sbmsg.append(new StringBuffer
                             ("Server ")
                             .append(fd.getServer())
                             .append(reasonExtn).toString());
            }

            // Every failing server is marked, whatever its reason type, with the original
            // exception kept.
            dtrm.updateTargetStatus(fd.getServer(), 2, excptn);
        }

        Loggable l =
            MasterDeployerLogger.
            logUpdateExceptionErrorLoggable(sbmsg.toString());
        l.log();

        // Only a prepare failure removes the version's task; other failures leave it mapped.
        if (ue.isPrepareFailure()) {
            versionTaskMap.remove(vnum);
        }
    }

    /**
     * Update success callback
     *
     * @param adminVersion Version of the master
     * @param msVersion Version of the managed server
     */
    public void updateSucceeded(Version adminVersion, Version msVersion) {

        // Trace only; a success changes no task status or map here.
        OamVersion ver_ = null;

        if (adminVersion instanceof OamVersion) {
            ver_ = (OamVersion) adminVersion;
        }

        if (debugDeployer.isEnabled()) {
            Debug.say
                ((new StringBuffer
                  ("update success callback received. Version updated to   "))
                  .append(ver_.getVersionNumber()).toString());
        }

        if (debugDeployer.isEnabled()) {
            Debug.say
                ((new StringBuffer
                  ("update success callback received at "))
                  .append(new Date
                          (System.currentTimeMillis())).toString());
        }
    }

    /**
     * Result of checking which servers of a cluster are running.
     */
    class ClusterHelper {

        /**
         * Set by failTaskifClusterNotUp: true when some but not all members are running and
         * constraints are off.
         */
        boolean partial = false;
        /**
         * Defaults to true, so a helper returned before any check fails is treated by createTask
         * as startable.
         */
        boolean startable = true;
        /**
         * Names of the running members; createTask makes them the scope of the cluster update.
         */
        Set targets = null;

        Set getRunningTargets() {
            return targets;
        }

        boolean isPartial() {
            return partial;
        }

        boolean isStartable() {
            return startable;
        }

        void setPartial(boolean partial) {
            this.partial = partial;
        }

        void setRunningTargets(Set targets) {
            this.targets = targets;
        }

        void setStartable(boolean startable) {
            this.startable = startable;
        }
    }


    /**
     * Collects, per application and target key (members folded to their cluster name), the
     * deployment data naming which components go to which target. activateList then submits each
     * entry as a system task and gives it a version.
     */
    private final class DeploymentDataList {


        /**
         * Keyed by "appName_target" after folding, e.g. application shop on member ms1 of cluster
         * c1 gives "shop_c1".
         */
        private HashMap map = new HashMap();

        /**
         * Calls deployer, which the constructor sets only on an admin server that is not a local
         * admin server.
         */
        private void activateList() {

            Set keySet = map.keySet();
            Iterator iterator = keySet.iterator();

            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                DeploymentObject value = (DeploymentObject) map.get(key);

                ApplicationMBean app = value.getApplication();
                DeploymentData deploymentData = value.getData();

                String deploymentTarget = value.getTarget();
                DeploymentTaskRuntimeMBean deploymentTaskMBean = null;

                if (debugDeployer.isEnabled()) {
                    Debug.say(
                        (new StringBuffer
                         (" ############ "))
                         .append(key)
                         .append(" ########### ").toString());
                    Debug.say((new StringBuffer
                              (" Activating Application : "))
                              .append(app.getName())
                              .append(" on target : ")
                              .append(deploymentTarget)
                              .append(" with deployment data : ")
                              .append(deploymentData).toString());
                    Debug.say(" ################################## ");
                }

                try {
                    // only activate when there is deployment data
                    if (deploymentData != null) {
                        // Each activation becomes a system task in state 1 and gets a version
                        // under its target's key, so manageTaskList unregisters it once it reaches
                        // state 2.
                        deploymentTaskMBean =
                            deployer.activate(app.getPath(), app.getName(),
                            null, deploymentData, null, false);
                        deploymentTaskMBean.setSystemTask(true);
                        deploymentTaskMBean.setState(1);
                        if (debugDeployer.isEnabled()) {
                            Debug.say
                                ((new StringBuffer
                                  ("Getting version for app and target "))
                                  .append(deploymentTarget).toString());
                        }
                        // getNextVersion folds the target again with getCtarget, so members and
                        // their cluster share one VersionList.
                        getNextVersion(deploymentTaskMBean, deploymentTarget);
                    }
                } catch (ManagementException me) {
                    // ignored
                }
            }
        }

        /**
         * Each new map entry starts from empty deployment data that updateDeploymentData fills.
         */
        private DeploymentData createDeploymentData() {
            DeploymentData deployData = new DeploymentData(null);
            return deployData;
        }

        /**
         * Null when no entry exists yet for the folded key.
         */
        private DeploymentObject get(ApplicationMBean app, String target) {
            return (DeploymentObject) map.get(getKey(app, target));
        }

        /**
         * The application name and the folded target are joined with an underscore.
         */
        private String getKey(ApplicationMBean app, String target) {

            String tmp = getTargetInternal(target);

            StringBuffer retValue = new StringBuffer();
            retValue.append(app.getName());
            retValue.append("_");
            retValue.append(tmp);

            return retValue.toString();
        }


        /**
         * A cluster member maps to its cluster name; any other name is returned unchanged.
         */
        private String getTargetInternal(String target) {
            String retval = target;
            if (isTargetClusterMem(target)) {
                retval = getTargetCluster(target);
            }
            return retval;
        }


        /**
         * True when any of the component's own targets has exactly this name; virtual-host targets
         * are not checked.
         */
        private boolean isComponentTargetedFor(ComponentMBean comp,
                String target) {
            TargetMBean[] targets = comp.getTargets();
            for (int i = 0; i < targets.length; i++) {
                TargetMBean t = targets[i];
                if (t.getName().equals(target)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Creates the entry on first use, then always merges the application's component targets
         * into it, so calling put twice adds the same targets twice.
         */
        private void put(ApplicationMBean app, String target) {
            if (get(app, target) == null) {
                DeploymentData data = createDeploymentData();
                DeploymentObject value =
                    new DeploymentObject(app, data, getTargetInternal(target));
                map.put(getKey(app, target), value);
            }
            updateDeploymentData(app, target);
        }

        private void updateDeploymentData(ApplicationMBean app,
            String target) {

            // A null application leaves the map unchanged.
            if (app != null) {

                DeploymentObject value = get(app, target);
                DeploymentData deploymentData = value.getData();
                ApplicationMBean application = value.getApplication();

                String deployTarget = value.getTarget();

                ComponentMBean[] components = application.getComponents();

                for (int i = 0; i < components.length; i++) {

                    String[] componentNames = null;
                    String cname_ = components[i].getName();
                    componentNames = new String[1];
                    componentNames[0] = cname_;
                    TargetMBean[] targets = components[i].getTargets();
                    // For a web component, the targets of its virtual hosts come first and its own
                    // targets follow.
                    if (components[i] instanceof WebDeploymentMBean) {
                        ArrayList tI = new ArrayList();
                        VirtualHostMBean[] vT =
                                     ((WebDeploymentMBean) components[i]).getVirtualHosts();
                        for (int k = 0; k < vT.length; k++) {
                            TargetMBean[] vTI = vT[k].getTargets();
                            for (int l = 0; l < vTI.length; l++) {
                                tI.add(vTI[l]);
                            }
                        }

                        for (int k = 0; k < targets.length; k++) {
                            tI.add(targets[k]);
                        }

                        // The combined list replaces targets; toArray allocates a larger array
                        // when the combined list doesn't fit.
                        targets = (TargetMBean[]) tI.toArray(targets);
                    }

                    // Each target name either matches the requested target or, if it names a
                    // cluster member, may add the component under that member's cluster.
                    for (int j = 0; j < targets.length; j++) {
                        String compName = targets[j].getName();

                        //skip adding targets that do not get this deployment

                        boolean componentchanged = false;

                        // Only a component target equal to the requested name adds the component
                        // under that name.
                        if (compName.equals(target)) {
                            if (componentNames != null) {
                                deploymentData.addTarget(target,
                                    componentNames);
                            }
                            if (debugDeployer.isEnabled()) {
                                Debug.say
                                    ((new StringBuffer
                                      ("added module "))
                                      .append(cname_)
                                      .append(" and the target")
                                      .append(target)
                                      .append(" to deploymentData object ")
                                      .toString());
                            }
                        } else if (isTargetClusterMem(compName)) {
                                      // E.g. a component targeted to ms1, a member of c1, is added
                                      // under "c1" only if the component is not also targeted to
                                      // c1 itself.
                                      String cn_ =
                                          getTargetCluster(compName);

                                      // only add if the component
                                      // was not targeted to the cluster
                                      componentchanged =
                                              isComponentTargetedFor(
                                                  components[i], cn_);


                                      // A component already targeted to the cluster is not added
                                      // again through its member.
                                      if (!componentchanged) {

                                          if (componentNames != null) {
                                              deploymentData.addTarget(cn_,
                                                  componentNames);
                                          }
                                          if (debugDeployer.isEnabled()) {
                                              Debug.say
                                                  ((new StringBuffer
                                                    ("added module "))
                                                    .append(cname_)
                                                    .append(" and the target")
                                                    .append(target)
                                                    .append
                                                      (" which is member of cluster to ")
                                                    .append
                                                      ("deploymentData object ")
                                                    .toString());
                                          }
                                      }
                                  }
                    }
                }

                // Replaces the entry with a new holder carrying the same application, data and
                // folded target.
                map.put(getKey(app, target),
                        new DeploymentObject(application, deploymentData,
                            deployTarget));
            } else {
                return;
            }
        }

        /**
         * Holds the application, its collected deployment data, and the folded target used when
         * activating.
         */
        private class DeploymentObject {

            ApplicationMBean app;
            DeploymentData data;
            String target;


            private DeploymentObject(ApplicationMBean app, DeploymentData data,
                String target) {

                this.app = app;
                this.data = data;
                this.target = target;
            }


            private ApplicationMBean getApplication() {
                return app;
            }


            private DeploymentData getData() {
                return data;
            }


            private String getTarget() {
                return target;
            }
        }
    }
}
