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
          + consumer.getName(), "JMSDurableSubscriberRuntime", null);
    this.consumer = consumer;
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
