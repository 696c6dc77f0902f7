/*
 * Contract for queuing a task and for interrupting one that is queued or running.
 */
package weblogic.tools.jellybeans.api.task;

public interface JbTaskManager {

	public static Object KEY = new Object();
	
	public void addTask(JbTask task);

	public void interruptTask(JbTask task);
}
