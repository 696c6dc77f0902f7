package weblogic.management.console.actions;

/**
 * Lets an action free what it holds when it is released.
 */
public interface ReleasableAction extends Action {

    /**
     * Gets called when the action is being released.
     */
    public void release();
}
