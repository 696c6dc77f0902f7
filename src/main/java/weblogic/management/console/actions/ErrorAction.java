package weblogic.management.console.actions;

/**
 * An error action will immediately display an error to the user.  The msg is
 * passed to error.jsp which has <wl:error name="continue" /> to display the
 * continueAction link to the user.  continueAction could be an action speciied
 * by error.jsp or null.  If it is null, then no continue link is displayed and
 * the user can continue based on the navigation tree.
 */
public final class ErrorAction implements Action {

    /**
     * One shared forward serves every error; perform returns it after attaching the context to the
     * exception.
     */
    private static final ForwardAction FORWARD = new ForwardAction("/common/error.jsp");

    private ActionException mException = null;
    private Action mContinueAction = null;

    public ErrorAction(String message) {
	mException = new ActionException(message);
    }

    public ErrorAction(String message, Throwable t) {
	mException = new ActionException(message, t);
    }

    public ErrorAction(String message, RequestableAction continueAction) {
	this(new ActionException(message), continueAction);
    }

    public ErrorAction(Throwable exception) {
	// An ActionException is kept as is, so its message and any context it carries stay; any other
	// throwable is wrapped.
	if (exception instanceof ActionException)
	    mException = (ActionException)exception;
	else
	    mException = new ActionException(exception);
    }

    public ErrorAction(Throwable exception, RequestableAction continueAction) {
	this(exception);
	mContinueAction = continueAction;
    }

    public ActionException getException() {
	return mException;
    }

    /**
     * Attaches the context to the exception and forwards to the error page.
     *
     * @param	context	The context this error was thrown from.
     *
     * @return	The error.jsp forward action.
     */
    public Action perform(ActionContext context) {
	mException.setActionContext(context);
	return FORWARD;
    }
}
