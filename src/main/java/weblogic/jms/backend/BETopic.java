package weblogic.jms.backend;

import java.io.IOException;
import java.util.ArrayList;

import javax.jms.JMSException;

import weblogic.jms.JMSLogger;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.store.StoreEntry;
import weblogic.management.configuration.JMSDestinationMBean;

/**
 * A topic: each message goes to every subscriber there is when it arrives. A persistent
 * message is kept in the store only for the durable subscribers that still have to receive it
 * (see BEDurableTopicMessageInfo).
 */
public final class BETopic extends BEDestination {
  BETopic(BackEnd backEnd, String name, JMSDestinationMBean mbean) {
    super(backEnd, name, DestinationImpl.TYPE_TOPIC, mbean);
  }

  /** A stored message is kept for the durable subscribers now there that take it, or deleted. */
  Object durableState(MessageImpl message, StoreEntry se) {
    BEDurableTopicMessageInfo dtmi = new BEDurableTopicMessageInfo(store, message.getId(), se,
                                                                   store.getHighestDurableSlot());
    ArrayList subscribers = subscribers();
    for (int i = 0; i < subscribers.size(); i++) {
      BEConsumer c = (BEConsumer) subscribers.get(i);
      if (c.isDurable() && c.matches(message)) dtmi.addDurableConsumer(c);
    }
    if (dtmi.hasZeroConsumerCount()) {
      store.asyncDelete(se);
      return null;
    }
    try {
      dtmi.write().waitForIOComplete();
    } catch (IOException e) {
      store.asyncDelete(se);
      return null;
    }
    return dtmi;
  }

  private synchronized ArrayList subscribers() {
    return new ArrayList(consumers);
  }

  /** Marks a message that another member of a distributed topic forwarded here. */
  private static final Object FORWARDED = new Object();

  void addMessage(MessageImpl message, Object transaction, BEMessageReference ref,
                  boolean redelivered) {
    getStatistics().incrementReceivedCount(message);
    getBackEnd().getStatistics().incrementReceivedCount(message);
    addMessageToConsumers(message, transaction, false);
    if (transaction == FORWARDED) return;
    ArrayList members = getForwardMembers();
    for (int i = 0; i < members.size(); i++) {
      BEDestination member = getBackEnd().getService().findBEDestination((String) members.get(i));
      if (member instanceof BETopic) {
        try {
          member.addMessage(message, FORWARDED, new BEMessageReference(message), false);
        } catch (JMSException e) {
          JMSLogger.logUnhandledException(getBackEnd().getName(), "forward to " + member.getName(), e);
        }
      }
    }
  }

  /**
   * Gives message to each subscriber. At boot (recovered messages) only the durable
   * subscribers are there, and those that subscribed after the message was sent are skipped.
   */
  void addMessageToConsumers(MessageImpl message, Object transaction, boolean boot) {
    Object state = message.getDurableState();
    BEDurableTopicMessageInfo dtmi = state instanceof BEDurableTopicMessageInfo
      ? (BEDurableTopicMessageInfo) state : null;
    ArrayList subscribers = subscribers();
    int given = 0;
    for (int i = 0; i < subscribers.size(); i++) {
      BEConsumer c = (BEConsumer) subscribers.get(i);
      if (!c.matches(message)) continue;
      if (dtmi != null && c.isDurable() && dtmi.isOlderThanConsumer(c)) continue;
      message.incTopicReferenceCount();
      given++;
      BEMessageReference ref = new BEMessageReference(message);
      if (boot) c.addBootMessage(ref);
      else c.addMessage(ref);
    }
    if (given > 0) {
      getStatistics().incrementPendingCount(message);
      getBackEnd().getStatistics().incrementPendingCount(message);
    }
  }

  synchronized int getSize() {
    int n = 0;
    for (int i = 0; i < consumers.size(); i++) n += ((BEConsumer) consumers.get(i)).getSize();
    return n;
  }

  void restoreMessage(BEConsumer consumer, BEMessageReference ref) {
    ref.setNext(null);
    ref.setPrev(null);
    // a durable subscriber's delivery was counted unacknowledged when its session took it
    if (consumer != null && consumer.isDurable()) consumer.decMessagesUnackedCount(ref.getMessage());
    if (consumer != null) consumer.addMessage(ref);
  }

  /** consumer lets go of ref's message without receiving it (its subscription ended). */
  void release(BEMessageReference ref, BEConsumer consumer) {
    MessageImpl message = ref.getMessage();
    if (message.getDurableState() instanceof BEDurableTopicMessageInfo && consumer.isDurable()) {
      ((BEDurableTopicMessageInfo) message.getDurableState()).removeDurableConsumer(consumer, null);
    }
    if (message.decTopicReferenceCount() == 0) {
      getStatistics().decrementPendingCount(message, getBackEnd().getStatistics());
    }
  }

}
