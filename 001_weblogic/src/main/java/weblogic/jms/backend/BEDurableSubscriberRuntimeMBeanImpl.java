package weblogic.jms.backend;

import weblogic.management.ManagementException;
import weblogic.management.runtime.RuntimeMBeanDelegate;

/**
 * The runtime MBean of a durable subscriber: its name and how many messages wait for it.
 */
final class BEDurableSubscriberRuntimeMBeanImpl extends RuntimeMBeanDelegate {
  private final BEConsumer consumer;

  BEDurableSubscriberRuntimeMBeanImpl(BEConsumer consumer) throws ManagementException {
    super(consumer.getName(), "JMSDurableSubscriberRuntime", null);
    this.consumer = consumer;
  }

  public int getMessagesCurrentCount() {
    return consumer.getSize();
  }
}
