/*
 * Resumes or cancels a migration task that is paused until the operator says whether the source or
 * destination server is down. The task, the status the page was built for and the operator's
 * server-down answer are set through the constructor or setters; perform then checks the task
 * still reports that status and calls the matching continue or cancel method. Success returns to
 * the task's edit page, and every failure returns an ErrorAction.
 */
package weblogic.management.console.actions.operation;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.mbean.EditMBeanAction;
import weblogic.management.runtime.MigrationTaskRuntimeMBean;
import weblogic.utils.Debug;

public class DoContinueMigrationAction extends RequestableActionSupport {
  private MigrationTaskRuntimeMBean mTask = null;
  private boolean mIsSourceDown;
  private boolean mIsDestDown;
  /**
   * -1 means no status chosen; perform acts only on 3, 4 or CANCEL.
   */
  private int mStatus = -1;
  /**
   * Sentinel for a cancel request; it must differ from 3 and 4, which the constructor asserts.
   */
  private static int CANCEL = 99;
  private boolean mServerDown;

  public DoContinueMigrationAction() {
  }

  /**
   * Only 3 and 4 are accepted; any other value throws before the task is stored.
   */
  public DoContinueMigrationAction(MigrationTaskRuntimeMBean task, int status) {
    // 3: awaiting "is source down", 4: awaiting "is destination down"
    if (status == 3 ||
      status == 4) {
      this.mStatus = status;
    } else
      throw new IllegalArgumentException("status must be STATUS_AWAITING_IS_DESTINATION_DOWN or STATUS_AWAITING_IS_SOURCE_DOWN");

    Debug.assertion(CANCEL != 3 &&
        CANCEL != 4);

    this.mTask = task;
  }

  public void cancel() {
    // Replaces the expected status, so perform skips the staleness check and cancels the task.
    this.mStatus = CANCEL;
  }

  public MigrationTaskRuntimeMBean getMigrationTask() {
    return this.mTask;
  }

  public int getStatus() {
    return this.mStatus;
  }

  public boolean isServerDown() {
    return this.mServerDown;
  }

  public Action perform(ActionContext context) {
    if (this.mTask == null) {
      return new ErrorAction("No MigrationTaskRuntimeMBean");
    }
    try
    {
      // Refuses to act on a stale page: if the page was built when the task reported 3 and it now
      // reports 4, nothing is called. A cancel bypasses this check.
      if ((CANCEL != this.mStatus) && (this.mTask.getStatusCode() != this.mStatus)) {
        return new ErrorAction("The migration status has changed since the page was constructed.");
      }

      if (this.mStatus == CANCEL)
        this.mTask.cancel();
      else if (this.mStatus == 3)
        this.mTask.continueWithSourceServerDown(this.mServerDown);
      else if (this.mStatus == 4)
        this.mTask.continueWithDestinationServerDown(this.mServerDown);
      else {
        // Reached only when a setter stored a value other than 3, 4 or CANCEL and the task's
        // status code equals it.
        return new ErrorAction(new StringBuffer().append("Unknown status ").append(this.mStatus).toString());
      }
    }
    catch (Exception e)
    {
      // Any exception from the status read, cancel or continue call becomes an error page.
      return new ErrorAction(e);
    }

    return new EditMBeanAction(this.mTask);
  }

  public void setMigrationTask(MigrationTaskRuntimeMBean task) {
    this.mTask = task;
  }

  public void setServerDown(boolean isServerDown) {
    this.mServerDown = isServerDown;
  }

  public void setStatus(int status) {
    this.mStatus = status;
  }
}
