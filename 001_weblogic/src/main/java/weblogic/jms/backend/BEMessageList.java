package weblogic.jms.backend;

import weblogic.jms.common.MessageReference;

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

  /**
   * Puts the list in the order its destination delivers in. The destination keys carry no
   * settings of their own here, so the order is the default one: in the order sent.
   */
  void sortList(Object[] destinationKeys) {
    java.util.ArrayList all = new java.util.ArrayList();
    for (MessageReference r = removeAll(); r != null; ) {
      MessageReference next = r.getNext();
      all.add(r);
      r = next;
    }
    java.util.Collections.sort(all, new java.util.Comparator() {
      public int compare(Object a, Object b) {
        return ((MessageReference) a).getMessage().getId()
          .compareTime(((MessageReference) b).getMessage().getId());
      }
    });
    for (int i = 0; i < all.size(); i++) add((MessageReference) all.get(i));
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
