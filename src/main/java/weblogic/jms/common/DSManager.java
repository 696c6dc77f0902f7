package weblogic.jms.common;

/**
 * Finds the durable subscriptions bound under their names.
 */
public final class DSManager {
  private static final DSManager manager = new DSManager();

  private DSManager() {
  }

  public static DSManager manager() {
    return manager;
  }

  public DurableSubscription lookup(String name) {
    return (DurableSubscription) SingularAggregatableManager.findOrCreate().lookup(name);
  }
}
