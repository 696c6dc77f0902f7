package weblogic.jms.store;

import java.io.Externalizable;
import java.io.IOException;

/**
 * A JMS persistent store: records of an object and a small state number (0..7), each found again
 * by the handle write returned. After open, recover hands back the stored records in batches
 * (null when there are no more).
 */
public interface StoreIOStream {
  void open(String jmsServerName) throws IOException;

  StoreEntry recover() throws IOException;

  Externalizable read(long handle) throws IOException;

  long write(Externalizable obj, int state, long slotHint) throws IOException;

  void changeState(long handle, int newState) throws IOException;

  void delete(long handle) throws IOException;

  void flush() throws IOException;

  void close() throws IOException;

  /** "Cache-Flush" (the default), "Disabled" or "Direct-Write". */
  void setSynchronousWritePolicy(String policy);

  /** True when the store wants ping called while it is idle. */
  boolean wantPing();

  void ping() throws IOException;
}
