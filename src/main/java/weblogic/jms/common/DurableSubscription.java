package weblogic.jms.common;

import java.util.Vector;

/**
 * A durable subscription as it is bound under its name: the topic, selector and noLocal it was
 * made with, and the subscriber that holds it. Where one name is bound more than once (by the
 * servers of a cluster) the bindings are listed in its vector.
 */
public final class DurableSubscription {
  private final DestinationImpl destination;
  private final String selector;
  private final boolean noLocal;
  private Object consumer;
  private final Vector dsVector = new Vector();

  public DurableSubscription(DestinationImpl destination, String selector, boolean noLocal) {
    this.destination = destination;
    this.selector = selector;
    this.noLocal = noLocal;
    dsVector.add(this);
  }

  public void setConsumer(Object consumer) {
    this.consumer = consumer;
  }

  public Object getConsumer() {
    return consumer;
  }

  public Vector getDSVector() {
    return dsVector;
  }

  /** The same topic, selector and noLocal. */
  public boolean equals(Object o) {
    if (!(o instanceof DurableSubscription)) return false;
    DurableSubscription d = (DurableSubscription) o;
    return noLocal == d.noLocal
      && (destination == null ? d.destination == null : destination.equals(d.destination))
      && (selector == null ? d.selector == null : selector.equals(d.selector));
  }

  public int hashCode() {
    return (destination == null ? 0 : destination.hashCode()) ^ (selector == null ? 0 : selector.hashCode());
  }

  public String toString() {
    return "DurableSubscription[" + destination + " selector=" + selector + " noLocal=" + noLocal + "]";
  }
}
