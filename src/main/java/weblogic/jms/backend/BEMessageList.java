package weblogic.jms.backend;

import java.util.Comparator;

import javax.jms.Message;

import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageReference;
import weblogic.management.configuration.JMSDestinationKeyMBean;

/**
 * A doubly linked list of message references, kept in the order they were added (which for a
 * session is the order of their sequence numbers).
 */
final class BEMessageList {
  private MessageReference first;
  private MessageReference last;
  private int size;

  MessageReference getFirst() {
    return first;
  }

  MessageReference getLast() {
    return last;
  }

  int size() {
    return size;
  }

  void add(MessageReference ref) {
    ref.setNext(null);
    ref.setPrev(last);
    if (last == null) first = ref;
    else last.setNext(ref);
    last = ref;
    size++;
  }

  void remove(MessageReference ref) {
    if (ref.getPrev() == null) first = ref.getNext();
    else ref.getPrev().setNext(ref.getNext());
    if (ref.getNext() == null) last = ref.getPrev();
    else ref.getNext().setPrev(ref.getPrev());
    ref.setPrev(null);
    ref.setNext(null);
    size--;
  }

  /** Empties the list and returns its first reference, still chained to the others. */
  MessageReference removeAll() {
    MessageReference head = first;
    first = last = null;
    size = 0;
    return head;
  }

  /** Adds ref after the last reference that does not come after it in the keys' order. */
  void insert(MessageReference ref, Object[] destinationKeys) {
    Comparator order = order(destinationKeys);
    MessageReference r = last;
    while (r != null && order.compare(r, ref) > 0) r = r.getPrev();
    ref.setPrev(r);
    ref.setNext(r == null ? first : r.getNext());
    if (r == null) first = ref;
    else r.setNext(ref);
    if (ref.getNext() == null) last = ref;
    else ref.getNext().setPrev(ref);
    size++;
  }

  /** Puts the list in the order its destination delivers in: that of its keys. */
  void sortList(Object[] destinationKeys) {
    java.util.ArrayList all = new java.util.ArrayList();
    for (MessageReference r = removeAll(); r != null; ) {
      MessageReference next = r.getNext();
      all.add(r);
      r = next;
    }
    java.util.Collections.sort(all, order(destinationKeys));
    for (int i = 0; i < all.size(); i++) add((MessageReference) all.get(i));
  }

  /**
   * The order of the destination keys (JMSDestinationKeyMBeans): by each key in turn, in its
   * direction, a tie going to the next key, and last in the order sent. A message without the
   * key's property comes before those with it.
   */
  private static Comparator order(final Object[] keys) {
    return new Comparator() {
      public int compare(Object a, Object b) {
        MessageImpl ma = ((MessageReference) a).getMessage();
        MessageImpl mb = ((MessageReference) b).getMessage();
        for (int i = 0; keys != null && i < keys.length; i++) {
          JMSDestinationKeyMBean key = (JMSDestinationKeyMBean) keys[i];
          Comparable va = value(ma, key);
          Comparable vb = value(mb, key);
          int c = va == null ? (vb == null ? 0 : -1) : vb == null ? 1 : va.compareTo(vb);
          if (c != 0) return "Descending".equalsIgnoreCase(key.getDirection()) ? -c : c;
        }
        return ma.getId().compareTime(mb.getId());
      }
    };
  }

  /**
   * The key's property of message: a JMS header field by its getter (the message id in the
   * order sent), else the user property read by the getter its KeyType names; null if none.
   */
  private static Comparable value(MessageImpl message, JMSDestinationKeyMBean key) {
    String property = key.getProperty();
    if ("JMSMessageID".equals(property)) return message.getId();
    try {
      Object v = property.matches("JMS[^X_].*")
        ? Message.class.getMethod("get" + property, new Class[0]).invoke(message, new Object[0])
        : Message.class.getMethod("get" + key.getKeyType() + "Property", new Class[] { String.class })
            .invoke(message, new Object[] { property });
      return v instanceof Comparable ? (Comparable) v : null;
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Removes the references up to and including the one with the given sequence number and
   * returns the last of them, chained backwards through getPrev to the first; null when there is
   * none.
   */
  MessageReference removeBeforeSequenceNumber(long sequenceNumber) {
    MessageReference end = null;
    for (MessageReference r = first; r != null && r.getSequenceNumber() <= sequenceNumber;
         r = r.getNext()) {
      end = r;
    }
    if (end == null) return null;
    first = end.getNext();
    if (first == null) last = null;
    else first.setPrev(null);
    end.setNext(null);
    for (MessageReference r = end; r != null; r = r.getPrev()) size--;
    return end;
  }
}
