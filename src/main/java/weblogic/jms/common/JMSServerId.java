package weblogic.jms.common;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Names one JMS server (back end): its configured name and the id it was given at start.
 */
public final class JMSServerId implements Externalizable {
  private String name;
  private JMSID id;

  public JMSServerId() {
  }

  public JMSServerId(String name, JMSID id) {
    this.name = name;
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public JMSID getId() {
    return id;
  }

  public boolean equals(Object o) {
    return o instanceof JMSServerId && ((JMSServerId) o).id.equals(id);
  }

  public int hashCode() {
    return id.hashCode();
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    out.writeUTF(name);
    id.writeExternal(out);
  }

  public void readExternal(ObjectInput in) throws IOException {
    name = in.readUTF();
    id = new JMSID();
    id.readExternal(in);
  }

  public String toString() {
    return name + id;
  }
}
