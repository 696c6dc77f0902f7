package weblogic.tools.jellybeans.api.task;

/**
 * Lifecycle of a task run by a JbTaskManager: background work first, then either runForeground or
 * interrupt on the UI thread.
 */
public interface JbTask {

	/**
	 * Run in the task manager (background)
	 */
	public void runBackground();

	/**
	 * Run in the UI (foreground) if necessary (optional)
	 */
	public void runForeground();

	/**
	 * Interrupt is called instead of runForeground if the task was
	 * "cancelled"
	 */
	public void interrupt();

	
	/**
	 * Cleanup is called after the task has completed or if the task
	 * was "cancelled"
	 */
	public void cleanup();
	
	public void setTaskManager(JbTaskManager manager);

}
