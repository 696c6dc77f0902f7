package weblogic.management.runtime;

/**
 * The runtime MBean of a durable subscriber of a JMS topic.
 */
public interface JMSDurableSubscriberRuntimeMBean extends weblogic.management.runtime.RuntimeMBean {

  /** The client id of the connection that made the subscription. */
  String getClientID();

  /** The name the subscription was made with. */
  String getSubscriptionName();

  /** Whether messages sent through the subscriber's own connection are kept from it. */
  boolean isNoLocal();

  /** Whether a consumer takes the subscription's messages now. */
  boolean isActive();

  /** The message selector of the subscription; null if none. */
  String getSelector();

  /** The messages received by the subscriber and not yet acknowledged. */
  long getMessagesPendingCount();

  /** The messages waiting for the subscriber. */
  long getMessagesCurrentCount();

  /** The bytes of the messages received by the subscriber and not yet acknowledged. */
  long getBytesPendingCount();

  /** The bytes of the messages waiting for the subscriber. */
  long getBytesCurrentCount();
}
