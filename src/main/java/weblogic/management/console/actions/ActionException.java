package weblogic.management.console.actions;

import weblogic.management.console.utils.ConsoleException;

/**
 * An exception that is thrown for actions.  The Admin Console will display
 * this exception if it is thrown when processing an action.
 */
public class ActionException extends ConsoleException {

    /**
     * Create an action exception passing in a message to display the
     * discription of this exception.
     *
     * @param message   Discription of this exception.
     */
    public ActionException(String message) {
	super(message);
    }


    /**
     * Create an action exception passing in a message to display the
     * discription of this exception and another exception which caused this
     * exception.  This may be used when an exception is created to rethrow
     * as an action exception.
     *
     * @param message   Discription of this exception.
     * @param cause	Another exception that caused this exception to be
     *			thrown.
     */
    public ActionException(String message, Throwable cause) {
	super(message, cause);
    }

    /**
     * Create an action exception passing in a message to display the
     * discription of this exception and the action context that was passed to
     * the action
     *
     * @param message	Discription of this exception.
     *
     * @param context	The action context from which this action exception
     *			 was thrown.
     */
    public ActionException(String message, ActionContext context) {
	// Only the two context constructors and setActionContext set mContext; the other constructors
	// leave it null.
	this(message);
	mContext = context;
    }

    /**
     * Create an action exception by passing another exception which caused this
     * exception to be thrown.  This may be used when an exception is created to
     * rethrow as an action exception.
     *
     * @param cause	Another exception that caused this exception to be
     *			thrown.
     */
    public ActionException(Throwable cause) {
	super(cause);
    }

    /**
     * Create an action exception by passing another exception which caused this
     * exception to be thrown.  This may be used when an exception is created to
     * rethrow as an action exception.
     *
     * @param cause	Another exception that caused this exception to be
     *			thrown.
     *
     * @param context	The action context from which this action exception
     *			 was thrown.
     */
    public ActionException(Throwable cause, ActionContext context) {
	this(cause);
	mContext = context;
    }

    /**
     * The action context of the action that throw this exception.  Exceptions
     * that are thrown by action should always be thrown with the context of
     * that action.
     */
    private ActionContext mContext;

    /**
     * ErrorAction.perform calls this with its own context, replacing any context given when the
     * exception was built.
     */
    public void setActionContext(ActionContext context) {
	mContext = context;
    }
}
