package weblogic.jms.backend;

import weblogic.jms.dispatcher.Request;
import weblogic.jms.store.StoreRequest;

/**
 * What a topic keeps about a non-persistent message whose body it paged out: how many
 * subscribers still hold the message. Bodies are not paged out to a store of their own here,
 * so when the last subscriber lets go there is nothing to delete.
 */
final class BETopicMessagePagingInfo {
  private int pageCount;

  BETopicMessagePagingInfo(int pageCount) {
    this.pageCount = pageCount;
  }

  /** One subscriber fewer; never a store request, as no paged copy is stored. */
  synchronized StoreRequest decPageCount(Request request) {
    pageCount--;
    return null;
  }
}
