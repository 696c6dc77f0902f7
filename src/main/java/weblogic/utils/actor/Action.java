package weblogic.utils.actor;

import java.util.ArrayList;

/**
 * Work that runs once every actor registered for it has said it is done (such as giving up the
 * root user once every listener has bound its port). An actor that is done again later (a
 * listener binding anew) does not run it again.
 */
public class Action {

  private final Runnable work;
  private final ArrayList actors = new ArrayList();
  private int pending;
  private boolean ran;

  public Action(Runnable work) {
    this.work = work;
  }

  /** Makes the action wait for the actor too, and tells the actor of the action. */
  public void addActor(Actor actor) {
    synchronized (this) {
      if (actors.contains(actor)) return;
      actors.add(actor);
      pending++;
    }
    actor.setAction(this);
  }

  /** Called by an actor that has done its part; the last one runs the work. */
  public void done() {
    synchronized (this) {
      if (ran) return;
      if (pending > 0) pending--;
      if (pending > 0) return;
      ran = true;
    }
    work.run();
  }
}
