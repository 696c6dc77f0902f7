/*
 * Queues tasks for background workers and lets callers interrupt them. The tasks list is both the
 * queue and the monitor that TaskThread waits on, and handlers maps each task to its TaskHandler
 * so an interrupt can find it. Tasks enter at the front and leave from the back, so they run in
 * the order they were added.
 */
package weblogic.tools.jellybeans.core.task;

import java.util.HashMap;
import java.util.LinkedList;

import weblogic.tools.jellybeans.api.task.JbTask;
import weblogic.tools.jellybeans.api.task.JbTaskManager;
import weblogic.tools.jellybeans.api.task.TaskHandler;
import weblogic.tools.jellybeans.util.AssertUtil;
import weblogic.utils.Debug;

public class TaskManager implements JbTaskManager {

	/**
	 * Number of workers the constructor starts; each worker starts a successor after its one task.
	 */
	private static final int THREAD_COUNT = 2;

	private LinkedList tasks = new LinkedList();
	private HashMap handlers = new HashMap();

	public TaskManager() {
		for (int cntr = 0; cntr < THREAD_COUNT; cntr++) {
			Thread thread = new TaskThread(this);
			thread.start();
		}
	}

	public void addTask(JbTask task) {
		task.setTaskManager(this);

		synchronized (tasks) {
			TaskHandlerImpl handler = new TaskHandlerImpl(task);
			handlers.put(task, handler);
			// addFirst paired with removeLast in getNextTask gives first-in first-out order, and
			// notify wakes one waiting worker.
			tasks.addFirst(handler);
			tasks.notify();
		}
	}

	/**
	 * Caller must hold getTaskLock(); removeLast throws NoSuchElementException on an empty list,
	 * so the worker checks getTaskCount first.
	 */
	TaskHandler getNextTask() {
		// assumption: holding lock on tasks
		return (TaskHandler) tasks.removeLast();
	}

	int getTaskCount() {
		// assumption: holding lock on tasks
		return tasks.size();
	}

	Object getTaskLock() {
		return tasks;
	}

	public void interruptTask(JbTask task) {
		// get the task handler
		TaskHandler taskHandler = null;
		boolean wasFound = false;

		// lock the tasks
		synchronized (tasks) {
			taskHandler = (TaskHandler) handlers.get(task);
			wasFound = (taskHandler != null);
		}

		// An unknown task, for example one already removed after it finished, throws
		// AssertionFailureException here.
		AssertUtil.assertTrue(wasFound, "task handler not found");

		// lock the task handler
		synchronized (taskHandler) {
			// A waiting task is only marked, so its worker skips runBackground and calls interrupt
			// on the UI thread; a running one gets a thread interrupt the task must notice itself;
			// later states are left alone.
			if (taskHandler.getState() == TaskHandler.WAITING) {
				taskHandler.setState(TaskHandler.INTERRUPTED);
			} else if (taskHandler.getState() == TaskHandler.EXECUTING) {
				taskHandler.getThread().interrupt();
			}
		}
	}
	
	private static void logMessage(String msg) {
		System.out.println("[TaskManager] " + msg);
	}

	// assumption: task is locked.
	private void privateRemoveTask(JbTask task) {
		task.cleanup();

		TaskHandlerImpl handler;
		synchronized (tasks) {
			handler = (TaskHandlerImpl) handlers.remove(task);
		}

		Debug.assertion(
			handler != null,
			"Trying to remove non-existent task " + task);
		if (handler != null) {
			handler.setTask(null);
		}
	}

	public void removeAllTasks() {
		synchronized (tasks) {
			tasks.clear();
			// Queued handlers are dropped along with the queue, so those tasks never run.
			handlers = new HashMap();
		}
	}
	public void removeTask(JbTask task) {
		synchronized(task) {
			privateRemoveTask(task);
		}
	}

}
