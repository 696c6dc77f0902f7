package weblogic.jms.store;

/**
 * Told by JMSStore of each I/O failure of its store, so the owner can record its health.
 */
public interface JMSStoreExceptionListener {
  void onJMSStoreException(Exception ex);
}
