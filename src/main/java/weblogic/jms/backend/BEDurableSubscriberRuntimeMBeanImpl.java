package weblogic.jms.backend;

import weblogic.management.ManagementException;
import weblogic.management.runtime.JMSDurableSubscriberRuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;

/**
 * The runtime MBean of a durable subscriber: its name and how many messages wait for it.
 */
final class BEDurableSubscriberRuntimeMBeanImpl extends RuntimeMBeanDelegate
  implements JMSDurableSubscriberRuntimeMBean {
  private final BEConsumer consumer;

  /** Named after its JMS server and topic too, as the console finds a runtime under their configurations. */
  BEDurableSubscriberRuntimeMBeanImpl(BEConsumer consumer) throws ManagementException {
    super(consumer.getStoredTopic().getServerName() + "_" + consumer.getStoredTopic().getName() + "_"
          + consumer.getName(), "JMSDurableSubscriberRuntime", weblogic.t3.srvr.T3Srvr.getServerRuntimeMBean());
    this.consumer = consumer;
  }

  /** Unregistered by others (the console's Delete), it ends its subscription as unsubscribe does. */
  public void postDeregister() {
    super.postDeregister();
    if (consumer.getDurableSubscriberMbean() != this) return;
    try {
      consumer.delete(false);
    } catch (javax.jms.JMSException e) {
      throw new IllegalStateException(e.toString());
    }
  }

  public String getClientID() {
    return consumer.getClientID();
  }

  /** The consumer's name is the client id, "_" and the subscription's name. */
  public String getSubscriptionName() {
    return consumer.getName().substring(consumer.getClientID().length() + 1);
  }

  public boolean isNoLocal() {
    return consumer.getNoLocal();
  }

  public boolean isActive() {
    return consumer.isActive();
  }

  public String getSelector() {
    return consumer.getSelector();
  }

  public long getMessagesPendingCount() {
    return consumer.getMessagesUnackedCount();
  }

  public long getMessagesCurrentCount() {
    return consumer.getSize();
  }

  public long getBytesPendingCount() {
    return consumer.getBytesUnackedCount();
  }

  public long getBytesCurrentCount() {
    return consumer.getBytesSize();
  }
}
