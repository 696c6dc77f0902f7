package weblogic.management.runtime;

import java.util.Map;
import weblogic.management.ManagementException;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.deploy.DeploymentData;
import weblogic.management.deploy.TargetStatus;

/**
 * One deployment action (activate, deactivate, unprepare, remove) on an application, with the state of each of its targets. Tasks: 1 activate, 3 deactivate, 4 remove, 5 unprepare; states: 0 initialized, 1 in progress, 2 done, 3 failed.
 */
public interface DeploymentTaskRuntimeMBean extends TaskRuntimeMBean {
  String getId();
  int getTask();
  String getSource();
  String getApplicationName();
  ApplicationMBean getDeploymentObject();
  DeploymentData getDeploymentData();
  int getState();
  void setState(int state);
  boolean isSystemTask();
  void setSystemTask(boolean systemTask);
  boolean isNewSource();
  TargetStatus[] getTargets();
  TargetStatus findTarget(String target);
  Map getVersionTargetStatusMap();
  void updateTargetStatus(String target, int state, Exception error);
  void start() throws ManagementException;
}
