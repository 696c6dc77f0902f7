/*
 * Reports failed assertions and unexpected exceptions by wrapping them in
 * AssertionFailureException and queuing an AssertionFailureDialog on the Swing event thread.
 * Building each such exception increments a shared counter. The root frame and save action should
 * be set before a failure so the dialog can use them.
 */
package weblogic.tools.jellybeans.util;

import java.awt.Frame;

import javax.swing.Action;
import javax.swing.SwingUtilities;

public class AssertUtil {

	/**
	 * Incremented once for each AssertionFailureException built; reset only by
	 * resetAssertionCount.
	 */
	private static int exceptions = 0;

	private static Action saveAction;
	private static Frame rootFrame;

	static synchronized void addAssertionFailure(AssertionFailureException ex) {
		exceptions++;
	}

	/**
	 * On false the dialog is queued and the exception is rethrown, so the caller's flow stops.
	 */
	public static void assertTrue(boolean expr, String msg) {
		try {
			if (!expr) {
				throw new AssertionFailureException(msg, null);
			}
		} catch (AssertionFailureException ex) {
			handleAssertionFailure(ex);
			throw ex;
		}
	}

	public static int getAssertionCount() {
		return exceptions;
	}

	public void handle(Throwable th) {
		try {
			AssertUtil.handleUnexpectedException(th);
		} catch (Exception ex) {
		}
	}

	private static void handleAssertionFailure(
		final AssertionFailureException ex) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new AssertionFailureDialog(rootFrame, saveAction, ex).show();
			}
		});
	}

	public static void handleUnexpectedCase(String msg) {
		try {
			throw new AssertionFailureException(
				"Unexpected case: " + msg,
				null);
		} catch (AssertionFailureException ex) {
			handleAssertionFailure(ex);
			throw ex;
		}
	}

	/**
	 * Unlike assertTrue and handleUnexpectedCase, this does not rethrow; the original becomes the
	 * wrapped throwable printed first in the dialog's trace.
	 */
	public static void handleUnexpectedException(Throwable ex) {
		try {
			throw new AssertionFailureException(
				"Unexpected exception: " + ex.getMessage(),
				ex);
		} catch (AssertionFailureException ex2) {
			handleAssertionFailure(ex2);
		}
	}

	public static void resetAssertionCount() {
		exceptions = 0;
	}

	public static void setRootFrame(Frame frame) {
		AssertUtil.rootFrame = frame;
	}

	public static void setSaveAction(Action saveAction) {
		AssertUtil.saveAction = saveAction;
	}

	/**
	 * Names this class as AWT's handler for uncaught event-thread exceptions; AWT creates it and
	 * calls the public handle(Throwable) method.
	 */
	public static void setupUncaughtExceptionHandler() {
		// set the AWT exception handler class
		System.setProperty(
			"sun.awt.exception.handler",
			AssertUtil.class.getName());
	}

}
