/*
 * Unchecked exception a task's background work throws to report that it was interrupted.
 */
package weblogic.tools.jellybeans.api.task;

public class JbTaskInterruptedException extends RuntimeException {
	public JbTaskInterruptedException(String msg) {
		super(msg);
	}
}
