package weblogic.management.console.actions;

/**
 * Actions implement this interface to get called for a particular action.
 */
public interface Action {

    /**
     * Every action must have a perform() method that gets called at the
     * approriate time.
     *
     * @param context		The current set of resources currently available
     * 				to this action.
     *
     * @return			An action to be performed.  Null if none.
     */
    public Action perform(ActionContext context);
}
