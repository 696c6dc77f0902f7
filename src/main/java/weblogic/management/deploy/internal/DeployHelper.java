package weblogic.management.deploy.internal;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;

import weblogic.management.Admin;
import weblogic.management.CompatibilityException;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.configuration.VirtualHostMBean;
import weblogic.management.configuration.WebDeploymentMBean;
import weblogic.management.deploy.DeployerRuntimeTextTextFormatter;
import weblogic.management.deploy.TargetStatus;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;

/**
 * Miscellaneous deployment utility functions.
 */

public class DeployHelper {

    private static final DebugCategory debugDeployer = Debug.getCategory("weblogic.deployHelper");


    /**
    * Looks at the configured applications and sets the default
    * twoPhase flag accordingly.
    */
    public static void establish2Phase() {
        // Walks every configured application and may write its TwoPhase attribute, so calling this
        // again re-decides the apps that never had TwoPhase set.
        Iterator iter = Admin.getInstance().getAdminMBeanHome().getMBeansByType("Application").iterator();
        while(iter.hasNext()) {
            boolean twoPhase = false;
            ApplicationMBean appMBean = (ApplicationMBean)iter.next();
            if (debugDeployer.isEnabled()) {
                Debug.say ("Checking app, "+appMBean.getName()+", for 2 phase");
            }
            // Apps of internal type 4 are forced to false before the check below, so they then go
            // down the not-two-phase path and are re-decided only if TwoPhase was never set.
            if (appMBean.getInternalType() == 4) {
                appMBean.setTwoPhase(false);
            }
            twoPhase = appMBean.isTwoPhase();
            if (!twoPhase) {
                if (debugDeployer.isEnabled()) {
                    Debug.say (appMBean.getName() + " Not config'd as 2 phase");
                }
                // Only an app whose TwoPhase field was never set is re-decided here; a value set
                // in config, even false, is kept as it stands.
                if (! appMBean.getSetFields().contains("TwoPhase")) {
                    try {
                        // Any version other than 1 counts here, including 0, which is what an app
                        // with no targets or only empty clusters yields; such an app takes the
                        // branch that may switch it to two-phase.
                        if (getValidOAMVersion(appMBean) != 1) {
                            if (!Admin.getInstance().getActiveDomain().isProductionModeEnabled() &&
                                    appMBean.isLoadedFromAppDir()) {
                                // Loaded from automatic deployment directory, forcing old deployment
                                if (!Admin.getInstance().getActiveDomain().isProductionModeEnabled() &&
                                        appMBean.isLoadedFromAppDir()) {
                                    if (debugDeployer.isEnabled()) {
                                        Debug.say ("Forcing auto deploy app to old protocol");
                                    }
                                    appMBean.setTwoPhase(false);
                                }
                            } else {
                                // targets are not old-version servers, use the new deployment protocol
                                if (debugDeployer.isEnabled()) {
                                    Debug.say("Forcing 2 phase: appsDir: "+appMBean.isLoadedFromAppDir());
                                }
                                twoPhase = true;
                            }
                        }
                        // twoPhase becomes true only in the non-app-dir branch above, so
                        // setTwoPhase(true) runs for an unset app whose targets share a version
                        // other than 1 and that is not auto-deployed in development mode.
                        if (twoPhase) {
                            if (debugDeployer.isEnabled()) {
                                Debug.say ("Forcing app to 2 phase protocol");
                            }
                            appMBean.setTwoPhase(true);
                        }
                    } catch (CompatibilityException ce) {
                        // incompatible target versions, lock app to old deployment
                        if (debugDeployer.isEnabled()) {
                            Debug.say ("Forcing app to old protocol");
                        }
                        appMBean.setTwoPhase(false);
                    }
                } else if (debugDeployer.isEnabled()) {
                    Debug.say ("App configured for old protocol");
                }
            } else if (debugDeployer.isEnabled()) {
                Debug.say ("App configured for 2 phase protocol");
            }
        }
    }

    /**
    * Get the set of all real server targets (not clusters) for the given app
    *
    * @param app the app whose targets are to be fetched
    *
    * @return a set of Strings representing the real server targets for the
    * given application
    */
    public static Set getAllServerTargets(ApplicationMBean app) {
        // Starts empty rather than null so the loop can merge into it and an app with no
        // components returns an empty set.
        TargetMBean[] targets = new TargetMBean[0];
        ComponentMBean[] components = app.getComponents();
        for (int i = 0; i < components.length; i++) {
            targets = getAllTargets(components[i], targets);
        }

        // Names, not MBeans, are collected, so a server reached both directly and through a
        // cluster appears once.
        Set realTargets = new HashSet(targets.length);
        for (int i = 0; i < targets.length; i++) {
            WebLogicMBean target = targets[i];
            // unwrap any targetted clusters
            if (target instanceof ClusterMBean) {
                ServerMBean[] svrs = ((ClusterMBean)target).getServers();
                for (int j = 0; j < svrs.length; j++) {
                    realTargets.add(svrs[j].getName());
                }
            } else {
                realTargets.add(target.getName());
            }
        }
        return realTargets;
    }

    /**
    * Return an array of TargetMBeans representing the union of all targets found
    * for the given application
    *
    * <p>Look at the app's components, and pick up their targets,
    * then, if applicable, look down into virtual hosts for targets.
    *
    * <p>See getAllTargets(ComponentMBean, TargetMBean[]) for details.
    *
    * @param app the ApplicationMBean whose targets are to be fetched
    *
    * @return an array of TargetMBeans representing the union of targets of all
    * deployable components within the given application
    */
    public static TargetMBean[] getAllTargets(ApplicationMBean app) {
        TargetMBean[] targets = new TargetMBean[0];
        ComponentMBean[] components = app.getComponents();
        for (int i = 0; i < components.length; i++) {
            targets = getAllTargets(components[i], targets);
        }
        return targets;
    }

    /**
    * Return an array of TargetMBeans representing the union of targetMBeans
    * passed in and all targets found for the given MBean.
    *
    * <p>For web deployments the targets of their virtual hosts are merged
    * with the targets directly set on the component.
    *
    * @param comp the ComponentMBean whose targets are to be merged in
    * @param tbs the targets to merge with, may be null
    *
    * @return an array of TargetMBeans containing the given targets merged with
    * the targets discovered for the given component MBean
    */
    public static TargetMBean[] getAllTargets(ComponentMBean comp,
                                                TargetMBean[] tbs) {
        // A HashSet drops targets named both on the component and on one of its virtual hosts, so
        // each target appears once in the result; the order of the returned array is not defined.
        Set targets = new HashSet();
        if (tbs != null && tbs.length > 0) {
            targets = new HashSet(Arrays.asList(tbs));
        }

        if (comp instanceof WebDeploymentMBean) {
            VirtualHostMBean[] vhosts =
                            ((WebDeploymentMBean)comp).getVirtualHosts();
            if (vhosts != null && vhosts.length > 0) {
                for (int i = 0; i < vhosts.length; i++) {
                    TargetMBean[] vTargets = vhosts[i].getTargets();
                    if (vTargets != null && vTargets.length > 0) {
                        for (int j = 0; j < vTargets.length; j++) {
                            targets.add(vTargets[j]);
                        }
                    }
                }
            }
        }
        // merge the component targets in
        TargetMBean[] ctargets = comp.getTargets();
        for (int i = 0; i < ctargets.length; i++) {
            targets.add(ctargets[i]);
        }
        return (TargetMBean[])targets.toArray(new TargetMBean[0]);
    }

    /**
    * Return information about all refreshable components of an application
    *
    * <p>Currently always returns null.
    *
    * @param appName is the name of the application whose refreshable
    * components are of interest
    *
    * @return null
    */
    public static String[] getRefreshables(String appName) {
        return null;
    }

    /**
    * Utility function used to look up and derefence clusters down to a
    * properly typed Set of weblogic.management.configuration.ServerMBeans
    *
    * @param cluster a weblogic.management.configuration.ClusterMBean
    *
    * @return a non-null Set of ServerMBeans, possibly empty
    */
    public static Set getClusteredServers(ClusterMBean cluster) {
        Iterator svrs = Admin.getInstance().getAdminMBeanHome().getMBeansByType("Server").iterator();
        // Membership is matched by cluster name, not by object identity, so any ServerMBean whose
        // cluster has the same name counts.
        Set servers = new HashSet(1);
        while(svrs.hasNext()) {
            ServerMBean server = (ServerMBean)svrs.next();
            WebLogicMBean member = server.getCluster();
            if (member != null && member.getName().equals(cluster.getName())) {
                servers.add(server);
            }
        }
        return servers;
    }

    /**
    * @return the number of targets in a DeploymentTaskRuntimeMBean that are in
    * the failed state (2)
    */
    public static int getFailures(DeploymentTaskRuntimeMBean dtr) {
        TargetStatus[] tses = dtr.getTargets();
        int failures = 0;
        for (int i = 0; i < tses.length; i++) {
            // State 2 is counted as a failure here; it must match the state values that
            // TargetStatus reports.
            if (tses[i].getState() == 2) {
                failures++;
            }
        }
        return failures;
    }

    /**
    * Look at the given target and return the version of the deployment
    * protocol that target supports.  For clusters, the version of the first
    * member server is used; a cluster without servers yields 0.
    */
    public static int getOAMVersion(TargetMBean target) {
        int version = 0;
        String current;
        // A target that is neither a ServerMBean nor a ClusterMBean, such as a virtual host,
        // yields 0.
        if (target instanceof ServerMBean) {
            current = ((ServerMBean)target).getServerVersion();
            // A server whose version string starts with the release name for version 1 is version
            // 1; every other server, including an unknown version string, gets the current
            // version.
            if (current.startsWith(Admin.getInstance().getRelease(1))) {
                version = 1;
            } else {
                version = Admin.getInstance().getCurrentVersion();
            }
        } else if (target instanceof ClusterMBean) {
            ServerMBean[] svrs= ((ClusterMBean)target).getServers();
            // Only the first member decides a cluster's version, so mixed versions inside one
            // cluster are not detected here.
            if (svrs.length > 0) {
                version = getOAMVersion(svrs[0]);
            }
        }
        return version;
    }

    /**
    * Return the set of servers that are currently available from the
    * given input set of servers.
    *
    * @param servers set of ServerMBeans to be filtered to remove
    * those servers whose runtime MBean cannot be found
    *
    * @return the given set of servers minus any server without a
    * runtime MBean;  may be empty.
    */
    public static Set getRunningServers(Set servers) {
        Set running = new HashSet(0);
        if (servers != null) {
            Iterator svrs = servers.iterator();
            while (svrs.hasNext()) {
                ServerMBean server = (ServerMBean)svrs.next();
                // A server counts as running only if a ServerRuntime or ClusterRuntime MBean can
                // be found under its name.
                if (getRuntimeMBean(server.getName()) != null) {
                    running.add(server);
                }
            }
            return running;
        }
        return running;
    }

    /**
    * Wrapper function to find the runtimeMBean for a given server or cluster
    * name
    *
    * @param name is the name of a registered RuntimeMBean.
    *
    * @return a server or cluster RuntimeMBean, or null if not found
    */
    public static RuntimeMBean getRuntimeMBean(String name) {
        MBeanHome home = Admin.getInstance().getAdminMBeanHome();
        RuntimeMBean runtime = null;
        Admin.getInstance().getDomainName();
        try {
            // The server runtime is tried first, so when a server and a cluster share a name the
            // server runtime is returned.
            runtime = home.getRuntimeMBean(name, "ServerRuntime");
        } catch (InstanceNotFoundException e) {
            try {
                runtime = home.getRuntimeMBean(name, "ClusterRuntime");
            } catch (InstanceNotFoundException ex) {
                // neither a server nor a cluster runtime, return null
            }
        }
        return runtime;
    }

    /**
    * @return the number of targets that successfully completed/no failure
    * occurred
    */
    public static int getSuccesses(DeploymentTaskRuntimeMBean dtr) {
        TargetStatus tses[] = dtr.getTargets();
        int successes = 0;
        for (int i = 0; i < tses.length; i++) {
            // State 3 is counted as a success; targets in any other state, including the failure
            // state 2, count toward neither this nor getFailures.
            if (tses[i].getState() == 3) {
                successes++;
            }
        }
        return successes;
    }

    /**
    * Get the set of all server, cluster and virtual host target names for the
    * given app
    *
    * @param mbean the app whose targets are to be fetched
    *
    * @return a set of target names
    */
    public static Set getTargetForBean(ApplicationMBean mbean) {
        Set s = new HashSet();

        ComponentMBean[] components = mbean.getComponents();
        for (int i=0; i<components.length; i++) {
            if (debugDeployer.isEnabled()) {
                Debug.say(" creating target List for the component   "+components[i].getName());
            }
            //Get the targets
            TargetMBean[] targets = components[i].getTargets();
            //collect all the targets
            TargetMBean[] tbs = getVirtualHostTargets(components[i],targets);
            for (int k=0; k<tbs.length; k++) {
                if (debugDeployer.isEnabled()) {
                    Debug.say ("adding target "+tbs[k].getName()+" to the list");
                }
                s.add(tbs[k].getName());
            }
        }
        return s;
    }

    /**
    * Map a deployment task type to a localized String
    *
    * @param taskType the type of the deployment task
    *
    * @return a "nicer", localized String for the given task type, or null if
    * the type is not known
    */
    public static String getTaskName(int taskType) {
        String name = null;
        DeployerRuntimeTextTextFormatter formatter = DeployerRuntimeTextTextFormatter.getInstance();
        switch (taskType) {
        case 1:
            name = formatter.messageActivate();
            break;
        case 3:
            name = formatter.messageDeactivate();
            break;
        case 5:
            name = formatter.messageUnprepare();
            break;
        case 4:
            name = formatter.messageRemove();
            break;
        default:
        }
        return name;
    }

    /**
    * @return the type of target: 1 for cluster, 2 for server, 3 for vhost,
    * 0 if unknown
    */
    public static int getTypeForTarget(String name) {
        int type = 0;
        MBeanServer mbs =
            Admin.getInstance().getAdminMBeanHome().getMBeanServer();
        String domain = Admin.getInstance().getDomainName();
        // The categories are tried in the order cluster, server, virtual host, and the first
        // registered one wins; a malformed name skips that check instead of failing.
        try {
            if (mbs.isRegistered(new WebLogicObjectName(name, "Cluster",
                                                                domain))) {
                if (debugDeployer.isEnabled()) {
                    Debug.say (" Cluster is registered " );
                }
                return 1;
            }
        } catch (MalformedObjectNameException e) {}
        try {
            if (mbs.isRegistered(new WebLogicObjectName(name, "Server",
                                                                domain))) {
                if (debugDeployer.isEnabled()) {
                    Debug.say (" Server is registered " );
                }
                return 2;
            }
        } catch (MalformedObjectNameException e) {}
        try {
            if (mbs.isRegistered(new WebLogicObjectName(name, "VirtualHost",
                                                                domain))) {
                if (debugDeployer.isEnabled()) {
                    Debug.say (" VirtualHost is registered " );
                }
                return 3;
            }
        } catch (MalformedObjectNameException e) {}

        return type;
    }

    /**
    * Return the set of valid servers implied by the set of targets
    * listed for a given VirtualHostMBean.
    *
    * @param vh is the VirtualHostMBean whose targets are of interest.
    *
    * @return a non-null Set of ServerMBeans possibly empty.
    */
    public static Set getVHServers(VirtualHostMBean vh) {
        Set servers = new HashSet(0);
        // A null virtual host yields an empty set rather than an exception.
        if (vh != null) {
            TargetMBean[] targets = vh.getTargets();
            // go get the target servers for each target
            for (int i = 0; i < targets.length; i++) {
                TargetMBean tm = targets[i];
                // Targets that are neither servers nor clusters are ignored, so nested virtual
                // host targets add no servers.
                if (tm instanceof ServerMBean) {
                    servers.add(tm);
                } else if (tm instanceof ClusterMBean) {
                    Set cluster =
                        getClusteredServers((ClusterMBean)tm);
                    servers.addAll(cluster);
                }

            }
            return servers;
        }

        return servers;
    }

    /**
    * Attempt to discover what version level the given application can support
    * by looking deeply at the targets.
    *
    * Perform this list of validations on<ul>
    *<li>Discover all targets of the application's components; roll in any
    * targets found for virtual hosts.
    *<li>For each target, determine its protocol version
    *<li>all of the versioned targets have to be compatible</ul>
    *
    * @param mbean the application whose targets are to be interrogated
    *
    * @throws CompatibilityException when not all clusters or servers have
    * the same deployment version.
    *
    * @return the common version of the targets, or 0 if none is versioned
    * or the application is null.
    */
    public static int getValidOAMVersion(ApplicationMBean mbean)
                                    throws CompatibilityException {
        int thisVersion;
        int lastVersion = 0;

        if (mbean != null) {
            //Get the components
          ComponentMBean[] components = mbean.getComponents();
          Set targets = new HashSet();
          for (int i=0; i<components.length; i++) {
            //Get the targets
            TargetMBean[] tbs = components[i].getTargets();
            // Virtual host targets reach getOAMVersion, which yields 0 for them, so they do not
            // affect the version.
            TargetMBean[] mbeans = getVirtualHostTargets(components[i], tbs);
            for (int j=0; j<mbeans.length; j++) {
                thisVersion = getOAMVersion(mbeans[j]);
                if (debugDeployer.isEnabled()) {
                    Debug.say ("Target, "+mbeans[j].getName()+", version: "+thisVersion);
                }
                // go ahead and continue validation
                if (thisVersion != 0) {
                    if (lastVersion == 0) {
                        lastVersion = thisVersion;
                    }
                    if (thisVersion != lastVersion) {
                        throw new CompatibilityException(
                                "Incompatible targets for application, "+
                                                    mbean.getName());
                    }
                }
            }
          }
          return lastVersion;
        }
        return lastVersion;
    }

    /**
    * Return an array of targets representing the union of targets passed in and
    * the targets of the given ComponentMBean's virtual hosts if it represents
    * a WebDeployment
    *
    * @param comp a ComponentMBean which may be of type WebDeploymentMBean
    *
    * @return the list of targets found for the given ComponentMBean.
    */
    public static TargetMBean[] getVirtualHostTargets(ComponentMBean comp,
                                                    TargetMBean[] tbs) {
        Set targets = new HashSet();
        if (tbs != null && tbs.length > 0) {
            targets = new HashSet(Arrays.asList(tbs));
        }

        if (comp instanceof WebDeploymentMBean) {
            VirtualHostMBean[] vhosts =
                            ((WebDeploymentMBean)comp).getVirtualHosts();
            if (vhosts != null && vhosts.length > 0) {
                for (int i = 0; i < vhosts.length; i++) {
                    TargetMBean[] vTargets = vhosts[i].getTargets();
                    if (vTargets != null && vTargets.length > 0) {
                        for (int j = 0; j < vTargets.length; j++) {
                            targets.add(vTargets[j]);
                        }
                    }
                }
            }
        }
        return (TargetMBean[])targets.toArray(new TargetMBean[0]);
    }

    /**
     * Same rule as establish2Phase but read-only: it only computes the value and never writes it
     * back to the MBean.
     */
    public static boolean is2Phase(ApplicationMBean app) {
        boolean twoPhase = app.isTwoPhase();
        if (!twoPhase) {
            if (! app.getSetFields().contains("TwoPhase")) {
                try {
                    // An app with no versioned targets returns 0 and so counts as two-phase, as
                    // does one whose targets all share a version other than 1.
                    if (getValidOAMVersion(app) != 1) {
                        twoPhase = true;
                    }
                } catch (CompatibilityException ce) {
                    // mixed targets, twoPhase remains = false
                }
            }
        }
        return twoPhase;
    }

    /**
    * Take an array of target names and return a version level that all
    * of them can support.
    *<ul><li>Perform this list of validations on<ul><li>resolve target
    * names to TargetMBeans</li>
    *<li>all of those top-level targets have to be compatible</li></ul></ul>
    *
    * @param strs the array of names of targets
    *
    * @throws CompatibilityException when some subset of the given targets
    * do not all support the same protocol version.
    *
    * @throws IllegalArgumentException when not all targets are actually
    * legal targets.
    *
    * @return the common version of the targets, or 0 if none are given
    */
    public static int validateTargets(String[] strs) throws CompatibilityException,
                                                            IllegalArgumentException {

        int version = 0;
        if (strs != null && strs.length > 0) {
            MBeanHome home =
                Admin.getInstance().getAdminMBeanHome();
            String domain = Admin.getInstance().getDomainName();
            // A set, so a target named twice or reached both directly and through a virtual host
            // is only checked once.
            HashSet bases = new HashSet();
            // Gotta verify these to start with
            for (int i = 0; i < strs.length; i++) {
                // try to find the target in any of the supported categories
                ServerMBean sm = null;
                ClusterMBean cm = null;
                try {
                    // The lookup order is server, cluster, virtual host; a name found in an
                    // earlier category is not looked up in the later ones.
                    sm = (ServerMBean)home.getMBean(strs[i],
                                                    "Server",
                                                    domain);
                    if (debugDeployer.isEnabled()) {
                        Debug.say("Validating server: "+strs[i]);
                    }
                    bases.add(sm);
                } catch (InstanceNotFoundException infe) {
                    try {
                        cm = (ClusterMBean)home.getMBean(strs[i],
                                                "Cluster",
                                                domain);
                        if (debugDeployer.isEnabled()) {
                            Debug.say("Validating cluster: "+strs[i]);
                        }
                        bases.add(cm);
                    } catch (InstanceNotFoundException cmf) {
                        VirtualHostMBean vm = null;
                        try {
                            vm = (VirtualHostMBean)home.getMBean(strs[i],
                                                "VirtualHost",
                                                domain);
                            if (debugDeployer.isEnabled()) {
                                Debug.say("Validating Virtual Host: "+strs[i]);
                            }
                            // A virtual host is replaced by its own targets, so only servers and
                            // clusters reach the version check; a virtual host with no targets
                            // adds nothing.
                            TargetMBean[] vbases = vm.getTargets();
                            for (int j = 0; j < vbases.length; j++) {
                                bases.add(vbases[j]);
                            }

                        } catch (InstanceNotFoundException vnf) {
                            // The first name that matches no category aborts validation, and
                            // earlier names are not checked for versions.
                            throw new IllegalArgumentException(strs[i]+
                                            " is not a configured target");
                        }
                    }
                }
            }
            return validateTargets((TargetMBean[])bases.toArray(new TargetMBean[0]));
        }
        return version;
    }

    /**
    * Verify all of the given targets are compatible with one another
    *
    * <p>Go through the version level of each target to
    * determine whether all versioned targets are at the same version level.
    *
    * @param targets the array of ServerMBeans and/or ClusterMBeans.
    *
    * @throws CompatibilityException if not all targets in the current set
    * are version-compatible
    *
    * @return the version of all targets in the list or 0 if the
    * given list is empty
    */
    public static int validateTargets(TargetMBean[] targets)
                                        throws CompatibilityException {
        int lastVersion = 0;
        int thisVersion;

        // Unlike getValidOAMVersion the array must not be null; an empty array yields 0.
        for (int i = 0; i < targets.length; i++) {
            thisVersion = getOAMVersion(targets[i]);
            if (debugDeployer.isEnabled()) {
                Debug.say("server " +targets[i].getName()+ " at version "+thisVersion);
            }
            // go ahead and continue validation
            if (thisVersion != 0) {
                if (lastVersion == 0) {
                    lastVersion = thisVersion;
                }
                // The first non-zero version sets the baseline and every later non-zero version
                // must equal it, so one mismatch anywhere throws.
                if (lastVersion != thisVersion) {
                    // incompatible server in the mix, abort
                    throw new CompatibilityException("Incompatible servers");
                }
            }
        }
        return lastVersion;
    }
}
