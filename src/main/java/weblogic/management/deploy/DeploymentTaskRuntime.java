package weblogic.management.deploy;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.InstanceNotFoundException;

import weblogic.management.Admin;
import weblogic.management.ManagementException;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.deploy.internal.DeployHelper;
import weblogic.management.internal.SaveDomainTrigger;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;

/**
 * A deployment task of the admin server's deployer: one action (1 activate, 3 deactivate,
 * 4 remove, 5 unprepare) on an application, named by its id. It is handed to the master
 * deployer when started; the slave deployers report each target's outcome through
 * updateTargetStatus (target states 0 initialized, 1 in progress, 2 failed, 3 success). The
 * task is done (state 2) when every target succeeded and failed (state 3) when any failed.
 */
public class DeploymentTaskRuntime extends RuntimeMBeanDelegate
  implements DeploymentTaskRuntimeMBean {

  private static final String[] TASK_NAMES = {null, "activate", null, "deactivate", "remove",
                                              "unprepare"};
  private static final String[] STATE_NAMES = {"initialized", "in progress", "done", "failed"};

  private final String id;
  private final String source;
  private final ApplicationMBean app;
  private final DeploymentData info;
  private final int task;
  private final TargetStatus[] targets;
  private final Map versionTargetStatusMap = Collections.synchronizedMap(new HashMap());
  private int state;
  private boolean running;
  /** Whether this activation marked the application deployed. */
  private boolean marked;
  private boolean systemTask;
  private long beginTime;
  private long endTime;
  private Exception error;

  public DeploymentTaskRuntime(String source, ApplicationMBean app, DeploymentData info,
                               String id, int task) throws ManagementException {
    super(id, "DeploymentTaskRuntime");
    this.id = id;
    this.source = source;
    this.app = app;
    this.info = info;
    this.task = task;
    this.targets = makeTargets(app, info);
  }

  /**
   * An activation marks the application deployed and puts its components at the servers and
   * clusters that the request names (the modules it names for a target, else all of them), so
   * that the slave deployers of those targets find them targeted and activate them. A
   * deactivation, removal or unprepare that names no targets marks it not deployed.
   */
  private void targetComponents() throws ManagementException {
    if (app == null) return;
    String[] given = info == null ? null : info.getTargets();
    boolean deployed = task == 1;
    if (app.isDeployed() != deployed && (deployed || given == null || given.length == 0)) {
      try {
        // the older way undeploys by the flag; the deployers take their own application down
        if (deployed || !app.isTwoPhase() && app.getSetFields().contains("TwoPhase")) {
          app.setDeployed(deployed);
          marked = deployed;
        } else {
          app.forceSetDeployed(false);
          // written past the MBean server, so the domain's save is told of it
          SaveDomainTrigger.incrementConfigLevel();
        }
      } catch (Exception e) {
        throw new ManagementException("Cannot mark " + app.getName()
                                      + (deployed ? " deployed" : " not deployed"), e);
      }
    }
    if (!deployed) return;
    ComponentMBean[] components = app.getComponents();
    for (int i = 0; given != null && i < given.length; i++) {
      int type = DeployHelper.getTypeForTarget(given[i]);
      if (type != 1 && type != 2) continue;
      TargetMBean target;
      try {
        target = (TargetMBean) Admin.getInstance().getAdminMBeanHome().getAdminMBean(
          given[i], type == 1 ? "Cluster" : "Server");
      } catch (InstanceNotFoundException e) {
        throw new ManagementException("No target " + given[i], e);
      }
      List modules = info.getModulesForTarget(given[i]) == null ? null
        : Arrays.asList(info.getModulesForTarget(given[i]));
      for (int j = 0; components != null && j < components.length; j++) {
        if (modules != null && !modules.isEmpty() && !modules.contains(components[j].getName())) {
          continue;
        }
        try {
          components[j].addTarget(target);
        } catch (Exception e) {
          throw new ManagementException("Cannot target " + components[j].getName() + " at "
                                        + given[i], e);
        }
      }
    }
  }

  /** The targets named in the request, or else those the application's components have. */
  private static TargetStatus[] makeTargets(ApplicationMBean app, DeploymentData info) {
    List names = new ArrayList();
    String[] given = info == null ? null : info.getTargets();
    for (int i = 0; given != null && i < given.length; i++) names.add(given[i]);
    if (names.isEmpty() && app != null) {
      ComponentMBean[] components = app.getComponents();
      for (int i = 0; components != null && i < components.length; i++) {
        TargetMBean[] t = components[i].getTargets();
        for (int j = 0; t != null && j < t.length; j++) {
          if (!names.contains(t[j].getName())) names.add(t[j].getName());
        }
      }
    }
    TargetStatus[] result = new TargetStatus[names.size()];
    for (int i = 0; i < result.length; i++) {
      String name = (String) names.get(i);
      // DeployHelper counts 1 cluster, 2 server; a TargetStatus 1 server, 2 cluster
      int type = DeployHelper.getTypeForTarget(name);
      result[i] = new TargetStatus(name, type == 1 ? 2 : type == 2 ? 1 : type);
    }
    return result;
  }

  public String getId() {
    return id;
  }

  public int getTask() {
    return task;
  }

  public String getSource() {
    return source;
  }

  public boolean isNewSource() {
    return source != null;
  }

  public String getApplicationName() {
    return app == null ? null : app.getName();
  }

  public ApplicationMBean getDeploymentObject() {
    return app;
  }

  public DeploymentData getDeploymentData() {
    return info;
  }

  public String getDescription() {
    String action = task > 0 && task < TASK_NAMES.length ? TASK_NAMES[task] : null;
    return (action == null ? "task " + task : action) + " application " + getApplicationName();
  }

  public synchronized int getState() {
    return state;
  }

  /** The task's state in words: initialized, in progress, done or failed. */
  public synchronized String getStatus() {
    return state >= 0 && state < STATE_NAMES.length ? STATE_NAMES[state] : "state " + state;
  }

  public synchronized void setState(int state) {
    this.state = state;
  }

  public synchronized boolean isRunning() {
    return running;
  }

  public boolean isSystemTask() {
    return systemTask;
  }

  public void setSystemTask(boolean systemTask) {
    this.systemTask = systemTask;
  }

  public long getBeginTime() {
    return beginTime;
  }

  public synchronized long getEndTime() {
    return endTime;
  }

  public synchronized Exception getError() {
    return error;
  }

  public TargetStatus[] getTargets() {
    return targets;
  }

  public TargetStatus findTarget(String target) {
    for (int i = 0; i < targets.length; i++) {
      if (targets[i].getTarget().equals(target)) return targets[i];
    }
    return null;
  }

  /** version number -> TargetStatus, filled by the master deployer. */
  public Map getVersionTargetStatusMap() {
    return versionTargetStatusMap;
  }

  /** Hands the task to the master deployer, which sends it to the servers of its targets. */
  public void start() throws ManagementException {
    synchronized (this) {
      beginTime = System.currentTimeMillis();
      running = true;
      state = 1;
      for (int i = 0; i < targets.length; i++) targets[i].setState(1);
    }
    try {
      targetComponents();
      MasterDeployer.getMasterDeployer().createTask(this);
    } catch (ManagementException e) {
      finish(e);
      throw e;
    }
    if (targets.length == 0) finish(null);
  }

  public void updateTargetStatus(String target, int targetState, Exception e) {
    TargetStatus ts = findTarget(target);
    if (ts == null) return;
    ts.setState(targetState);
    if (e != null) ts.addMessage(e);
    boolean done = true;
    Exception first = null;
    for (int i = 0; i < targets.length; i++) {
      int s = targets[i].getState();
      if (s == 0 || s == 1) done = false;
      if (s == 2 && first == null) {
        Exception[] m = targets[i].getMessages();
        first = m.length > 0 ? m[0] : new ManagementException("failed on " + targets[i].getTarget());
      }
    }
    if (done) finish(first);
  }

  private synchronized void finish(Exception failure) {
    error = failure;
    state = failure == null ? 2 : 3;
    running = false;
    endTime = System.currentTimeMillis();
    // a failed activation that no target took leaves the application not deployed, as it was
    boolean taken = false;
    for (int i = 0; i < targets.length; i++) taken |= targets[i].getState() == 3;
    if (marked && failure != null && !taken) {
      app.forceSetDeployed(false);
      SaveDomainTrigger.incrementConfigLevel();
    }
  }

  /** Cancels the targets that have not started yet. */
  public void cancel() throws Exception {
    MasterDeployer.getMasterDeployer().cancelTask(this);
  }

  public void printLog(PrintWriter out) {
    out.println(getDescription() + ": state " + getState());
    for (int i = 0; i < targets.length; i++) {
      out.println("  " + targets[i]);
      Exception[] messages = targets[i].getMessages();
      for (int j = 0; j < messages.length; j++) out.println("    " + messages[j]);
    }
    out.flush();
  }
}
