package weblogic.tools.jellybeans.api.task;

/**
 * Base class for tasks; only runBackground must be written, the other callbacks default to doing
 * nothing.
 */
public abstract class DefaultTask implements JbTask {
	protected JbTaskManager manager;

	public DefaultTask() {
		super();
	}
	
	public void cleanup() {
	}
	
	public void interrupt() {
	}
	
	/**
	 * Run the body of the task in the background
	 */
	public abstract void runBackground();
	
	/**
	 * Run in the UI (foreground) if necessary (optional)
	 */
	public void runForeground() {
	} 
	
	public void setTaskManager(JbTaskManager manager) {
		this.manager = manager;
	}

}
