package weblogic.jms.store;

/**
 * Told by JMSStore when a store request it was given has finished, successfully or not.
 */
public interface StoreListener {
  void storeIOComplete(StoreRequest request);
}
