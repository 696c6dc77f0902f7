/*
 * Runtime exception carrying an optional wrapped throwable that registers with AssertUtil's
 * counter when built. Each printStackTrace overload prints the wrapped throwable's trace first,
 * then "Was caught at:" and this exception's own trace.
 */
package weblogic.tools.jellybeans.util;

import java.io.PrintStream;
import java.io.PrintWriter;

public class AssertionFailureException extends RuntimeException {
	
	/**
	 * Kept in a field rather than passed as the standard cause, so getCause() returns null and
	 * only these overrides print it.
	 */
	private Throwable exception;

	public AssertionFailureException(String msg, Throwable ex) {
		super(msg);
		this.exception = ex;
		
		AssertUtil.addAssertionFailure(this);
	}
	
	public void printStackTrace() {
		if(exception != null) {
			System.err.println("Unexpected exception:");
			exception.printStackTrace();
			System.err.println("Was caught at:");
		}
		
		super.printStackTrace();
	}
	
	public void printStackTrace(PrintStream s) {
		if(exception != null) {
			s.println("Unexpected exception:");
			exception.printStackTrace(s);
			s.println("Was caught at:");
		}
		
		super.printStackTrace(s);
	}
	
	public void printStackTrace(PrintWriter s) {
		if(exception != null) {
			s.println("Unexpected exception:");
			exception.printStackTrace(s);
			s.println("Was caught at:");
		}
		
		super.printStackTrace(s);
	}

}
