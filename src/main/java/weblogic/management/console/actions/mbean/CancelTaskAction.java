/*
 * Cancels one task runtime MBean and then redirects. The redirect goes to a caller-supplied next
 * action or, when none is given, to the list of task runtime MBeans in the active domain.
 */
package weblogic.management.console.actions.mbean;

import weblogic.management.configuration.DomainMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.RedirectAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.utils.MBeans;
import weblogic.management.runtime.TaskRuntimeMBean;

public class CancelTaskAction extends RequestableActionSupport {
  private TaskRuntimeMBean mTask;
  private RequestableAction mNextAction;

  public CancelTaskAction() {}

  public CancelTaskAction(TaskRuntimeMBean component) {
    setTask(component);
  }

  public CancelTaskAction(TaskRuntimeMBean component, RequestableAction nextAction) {
    setTask(component);
    setNextAction(nextAction);
  }

  public RequestableAction getNextAction() {
    return mNextAction;
  }

  public TaskRuntimeMBean getTask() {
    return mTask;
  }

  public Action perform(ActionContext ctx) {
    try {
      TaskRuntimeMBean task = mTask;
      // Any exception from the cancel, including one from a task that was never set, is reported
      // to the context instead of thrown, and the redirect below still happens.
      task.cancel();
    }
    catch (Exception e) {
      ctx.reportException(e);
    }
    if (mNextAction != null) {
      return new RedirectAction(mNextAction);
    }
    else {
      DomainMBean parent = MBeans.getActiveDomain();
      return new RedirectAction(new ListMBeansAction(parent, TaskRuntimeMBean.class));
    }
  }

  public void setNextAction(RequestableAction nextAction) {
    mNextAction = nextAction;
  }

  public void setTask(TaskRuntimeMBean component) {
    // Null is rejected here, but the no-argument constructor leaves the task unset until this
    // setter is called.
    if (component == null) {
      throw new IllegalArgumentException("component can't be null.");
    }
    mTask = component;
  }
}
