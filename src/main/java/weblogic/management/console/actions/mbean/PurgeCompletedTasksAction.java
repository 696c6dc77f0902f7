/*
 * Deletes every TaskRuntimeMBean in the active domain that is no longer running, then redirects to
 * the task list. Each failure is reported to the context and does not stop the loop. If the lookup
 * fails, coll stays null and nothing is deleted, but the redirect still happens.
 */
package weblogic.management.console.actions.mbean;

import java.util.Collection;
import java.util.Iterator;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.RedirectAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.utils.MBeans;
import weblogic.management.runtime.TaskRuntimeMBean;

public class PurgeCompletedTasksAction extends RequestableActionSupport {

	/* (non-Javadoc)
	 * @see weblogic.management.console.actions.RequestableActionSupport#perform(weblogic.management.console.actions.ActionContext)
	 */
	public Action perform(ActionContext context) {
		Collection coll = null;
		try {
			coll = MBeans.getMBeansScopedBy(
				MBeans.getActiveDomain(),
				TaskRuntimeMBean.class);
		} catch (Exception except) {
			context.reportException(except);
		}

		if (coll != null) {
			Iterator taskIter = coll.iterator();
			while (taskIter.hasNext()) {
				TaskRuntimeMBean taskMBean = (TaskRuntimeMBean) taskIter.next();
				// Running tasks are kept; only tasks whose isRunning is false are deleted.
				if (! taskMBean.isRunning()) {
					try {
						MBeans.deleteMBean(taskMBean);
					} catch (Exception e) {
						context.reportException(e);
					}
				}
			}
		}
		return new RedirectAction(new ListMBeansAction(
			MBeans.getActiveDomain(), TaskRuntimeMBean.class));
	}

	private static final boolean VERBOSE = false;

}
