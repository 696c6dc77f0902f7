package weblogic.management.console.actions;

import javax.servlet.jsp.PageContext;

/**
 * An action context that is passed to implementations of the action.perform()
 * method.
 */
public interface ActionContext {

    /**
     * The page context that was passed from the event dispatcher.
     *
     * @return	The current PageContext.
     */
    public PageContext getPageContext();

    /**
     * Report a message to track a possible problem.
     *
     * @param message   An informational message.
     */
    public void report(String message);

    /**
     * Report an exception.
     *
     * @param t The thrown exception.
     */
    public void reportException(Throwable t);
}
