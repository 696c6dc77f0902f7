/*
 * Holds one queued task, its lifecycle state and the worker thread running it. A task goes from
 * WAITING to EXECUTING to FINISHING to FINISHED; a WAITING one may instead become INTERRUPTED,
 * which skips the background run.
 */
package weblogic.tools.jellybeans.api.task;

public interface TaskHandler {

	public static final int WAITING = 1;
	public static final int INTERRUPTED = 2;
	public static final int EXECUTING = 3;
	public static final int FINISHING = 4;
	public static final int FINISHED = 5;

	public int getState();
	public JbTask getTask();
	public Thread getThread();

	public void setState(int state);
	public void setTask(JbTask task);
	public void setThread(Thread thread);

}
