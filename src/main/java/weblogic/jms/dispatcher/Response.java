package weblogic.jms.dispatcher;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * The result of a dispatched request, carrying the sequence number the server gave it.
 */
public class Response implements Externalizable {
  private long sequenceNumber;

  public Response() {
  }

  public Response(long sequenceNumber) {
    this.sequenceNumber = sequenceNumber;
  }

  public long getSequenceNumber() {
    return sequenceNumber;
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    out.writeLong(sequenceNumber);
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    sequenceNumber = in.readLong();
  }
}
