package weblogic.jms.backend;

import java.util.TimerTask;

import javax.jms.JMSException;

import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageReference;
import weblogic.management.configuration.JMSDestinationMBean;

/**
 * A queue: each message goes to one consumer, in the order of the destination keys. A received
 * message is pending until acknowledged; then it leaves the store.
 */
public final class BEQueue extends BEDestination {
  private final BEMessageList messages = new BEMessageList();

  BEQueue(BackEnd backEnd, String name, JMSDestinationMBean mbean) {
    super(backEnd, name, DestinationImpl.TYPE_QUEUE, mbean);
  }

  synchronized void addMessage(MessageImpl message, Object transaction, BEMessageReference ref,
                               boolean redelivered) {
    if (redelivered) ref.setRedelivered();
    insert(ref);
    getStatistics().incrementCurrentCount(message);
    getBackEnd().getStatistics().incrementCurrentCount(message);
    getStatistics().incrementReceivedCount(message);
    getBackEnd().getStatistics().incrementReceivedCount(message);
    notifyAll();
  }

  /** Puts ref in the place the destination keys give it, so the list stays in order. */
  private void insert(BEMessageReference ref) {
    messages.insert(ref, getDestinationKeys());
  }

  /** A message recovered from the store; sort puts them in order once all are read. */
  synchronized void addBootMessage(BEMessageReference ref) {
    messages.add(ref);
  }

  synchronized void removeBootMessage(BEMessageReference ref) {
    messages.remove(ref);
  }

  /**
   * Recovered messages whose time has not come (sent with a delivery time still ahead) leave the
   * queue and come back when it arrives.
   */
  synchronized void scanForUnbornMessages() {
    long now = System.currentTimeMillis();
    for (MessageReference r = messages.getFirst(); r != null; ) {
      MessageReference next = r.getNext();
      final BEMessageReference ref = (BEMessageReference) r;
      long due = ref.getMessage().getJMSTimestamp();
      if (due > now) {
        messages.remove(ref);
        getBackEnd().getTimerTree().schedule(new TimerTask() {
          public void run() {
            synchronized (BEQueue.this) {
              insert(ref);
              BEQueue.this.notifyAll();
            }
          }
        }, due - now);
      }
      r = next;
    }
  }

  /** In the order of the destination keys. */
  synchronized void sort() {
    messages.sortList(getDestinationKeys());
  }

  synchronized int getSize() {
    return messages.size();
  }

  synchronized void restoreMessage(BEConsumer consumer, BEMessageReference ref) {
    ref.setConsumer(null);
    ref.setNext(null);
    ref.setPrev(null);
    insert(ref);
    getStatistics().decrementPendingCount(ref.getMessage(), getBackEnd().getStatistics());
    getStatistics().incrementCurrentCount(ref.getMessage());
    getBackEnd().getStatistics().incrementCurrentCount(ref.getMessage());
    notifyAll();
  }

  /**
   * The first message for consumer, waiting up to timeout milliseconds (0: forever, negative: not
   * at all); null if none came. The message is pending until the consumer acknowledges it.
   */
  BEMessageReference receive(BEConsumer consumer, long timeout) throws JMSException {
    long end = timeout > 0 ? System.currentTimeMillis() + timeout : 0;
    synchronized (this) {
      for (;;) {
        checkShutdownOrSuspended("receive message");
        BEMessageReference ref = take(consumer);
        if (ref != null) return ref;
        long wait = timeout == 0 ? 0 : end - System.currentTimeMillis();
        if (timeout < 0 || (timeout > 0 && wait <= 0)) return null;
        try {
          wait(wait);
        } catch (InterruptedException e) {
          return null;
        }
      }
    }
  }

  private BEMessageReference take(BEConsumer consumer) {
    long now = System.currentTimeMillis();
    for (MessageReference r = messages.getFirst(); r != null; ) {
      MessageReference next = r.getNext();
      BEMessageReference ref = (BEMessageReference) r;
      MessageImpl m = ref.getMessage();
      if (m.getJMSExpiration() != 0 && m.getJMSExpiration() < now) {
        messages.remove(ref);
        getStatistics().decrementCurrentCount(m, getBackEnd().getStatistics());
        if (m.getDurableState() instanceof weblogic.jms.store.StoreEntry) {
          store.asyncDelete((weblogic.jms.store.StoreEntry) m.getDurableState());
        }
      } else if (consumer.matches(m)) {
        messages.remove(ref);
        ref.setConsumer(consumer);
        if (ref.isRedelivered()) m.setJMSRedelivered(true);
        // once delivered, a stored message comes back after a restart marked redelivered
        Object state = m.getDurableState();
        if (state instanceof weblogic.jms.store.StoreEntry
            && (((weblogic.jms.store.StoreEntry) state).getState() & BEStore.STORE_STATE_REDELIVERED) == 0) {
          weblogic.jms.store.StoreEntry se = (weblogic.jms.store.StoreEntry) state;
          store.asyncChange(se, se.getState() | BEStore.STORE_STATE_REDELIVERED);
        }
        getBackEnd().getStatistics().moveCurrentCountToPendingCount(m, getStatistics(), null);
        return ref;
      }
      r = next;
    }
    return null;
  }
}
