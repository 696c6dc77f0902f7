/*
 * Mutable holder with no locking of its own; TaskManager and TaskThread synchronize on the
 * instance while reading and changing state and thread. It starts WAITING with no thread.
 */
package weblogic.tools.jellybeans.core.task;

import weblogic.tools.jellybeans.api.task.JbTask;
import weblogic.tools.jellybeans.api.task.TaskHandler;

public class TaskHandlerImpl implements TaskHandler {

	private int state;
	private JbTask task;
	private Thread thread;

	public TaskHandlerImpl(JbTask task) {
		this.state = TaskHandler.WAITING;
		this.task = task;
		// Stays null until a worker claims the task; interruptTask relies on it being set once the
		// state is EXECUTING.
		this.thread = null;
	}
	
	public int getState() {
		return state;
	}

	public JbTask getTask() {
		return task;
	}

	public Thread getThread() {
		return thread;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setTask(JbTask task) {
		this.task = task;
	}

	public void setThread(Thread thread) {
		this.thread = thread;
	}

}
