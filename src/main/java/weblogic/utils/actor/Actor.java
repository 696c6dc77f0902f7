package weblogic.utils.actor;

/**
 * One of the parties an Action waits for: it is given the action and calls its done() when it
 * has done its part.
 */
public interface Actor {

  void setAction(Action action);
}
