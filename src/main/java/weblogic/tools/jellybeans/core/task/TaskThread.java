package weblogic.tools.jellybeans.core.task;

import javax.swing.SwingUtilities;

import weblogic.tools.jellybeans.api.task.JbTaskInterruptedException;
import weblogic.tools.jellybeans.api.task.TaskHandler;
import weblogic.tools.jellybeans.util.AssertUtil;

/**
 * Worker that runs exactly one task, then starts a fresh TaskThread and ends.
 */
public class TaskThread extends Thread {

	private TaskManager manager;

	public TaskThread(TaskManager manager) {
		super();
		this.manager = manager;
	}
	
	/**
	 * Runs the background part on this thread and hands the foreground part to the Swing event
	 * thread.
	 */
	private void execute(TaskHandler handler) {
		try {
			// The interrupted flag decides whether the UI thread later calls interrupt or
			// runForeground.
			boolean interrupted = false;
			boolean execute = false;

			// lock on the task handler
			synchronized (handler) {
				// State is read and changed under the handler lock, so interruptTask cannot slip
				// between the check and the move to EXECUTING.
				switch (handler.getState()) {
					case TaskHandler.WAITING :
						execute = true;
						// legal state transition
						handler.setState(TaskHandler.EXECUTING);
						// set the thread
						handler.setThread(this);
						// clear the interrupt flag (just in case)
						Thread.interrupted();
						break;
					case TaskHandler.INTERRUPTED :
						interrupted = true;
						break;
					default :
						// Any other state means the handler was queued twice; this throws and
						// lands in the outer catch.
						AssertUtil.handleUnexpectedCase("bad task state");
						break;
				}
			}

			// execute the background portion of the task
			if (execute) {
				try {
					handler.getTask().runBackground();
				} catch (JbTaskInterruptedException ex) {
					// This exception or a runtime exception marks the task interrupted; any other
					// throwable skips the foreground callback altogether.
					interrupted = true;
				} catch (RuntimeException ex) {
					interrupted = true;
					AssertUtil.handleUnexpectedException(ex);
				}
			}

			// lock on the task handler
			synchronized (handler) {
				// From FINISHING on, interruptTask does nothing to this handler.
				handler.setState(TaskHandler.FINISHING);
				// probably should synchronize this part with the UI thread, so
				// that handler.getTask().cleanup() won't happen until the callback happens
			}

			// now get back onto the UI thread
			SwingUtilities.invokeLater(new ExecuteForeground(handler, interrupted));
		} catch (Throwable ex) {
			// Nothing is rethrown, so this thread still goes on to start its replacement.
			AssertUtil.handleUnexpectedException(ex);
		}
	}

	public void run() {
		TaskHandler handler;
		synchronized (manager.getTaskLock()) {
			// Loop guards against spurious wakeups and against another worker taking the task
			// first.
			while (manager.getTaskCount() == 0) {
				try {
					// will block until there is work to be done.
					manager.getTaskLock().wait();
				} catch (InterruptedException ex) {
				}
			}

			// the tasks are added first and popped off the
			// end of the linked list.
			handler = manager.getNextTask();
		}

		execute(handler);
		
		// create a new thread to handle the next task
		Thread thread = new TaskThread(manager);
		thread.start();
	}

	/**
	 * Runs on the Swing event thread after the background part is done.
	 */
	private class ExecuteForeground implements Runnable {

		private TaskHandler handler;
		private boolean interrupt;

		public ExecuteForeground(TaskHandler handler, boolean interrupt) {
			this.handler = handler;
			this.interrupt = interrupt;
		}

		public void run() {
			// execute the foreground portion of the task
			try {
				if(interrupt) {
					handler.getTask().interrupt();
				} else {
					handler.getTask().runForeground();
				}
			} finally {
				// Cleanup is called here and again by removeTask, so cleanup must be safe to run
				// twice.
				handler.setState(TaskHandler.FINISHED);
			
				handler.getTask().cleanup();
				
				synchronized(manager.getTaskLock()) {
					manager.removeTask(handler.getTask());
					handler.setTask(null);
				}
			}
		}

	}

}
