package weblogic.jms.dispatcher;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.jms.common.JMSID;

/**
 * The id of the dispatcher of one process: the JMS id it was given when it was made.
 */
public final class DispatcherId implements Externalizable {
  private JMSID id;

  public DispatcherId() {
  }

  DispatcherId(JMSID id) {
    this.id = id;
  }

  public boolean equals(Object o) {
    return o instanceof DispatcherId && ((DispatcherId) o).id.equals(id);
  }

  public int hashCode() {
    return id.hashCode();
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    id.writeExternal(out);
  }

  public void readExternal(ObjectInput in) throws IOException {
    id = new JMSID();
    id.readExternal(in);
  }

  public String toString() {
    return "DispatcherId" + id;
  }
}
