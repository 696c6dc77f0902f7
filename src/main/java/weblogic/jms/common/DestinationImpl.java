package weblogic.jms.common;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.jms.Queue;
import javax.jms.Topic;

/**
 * A JMS destination as clients and messages hold it: its type (1 a queue, 2 a topic), the JMS
 * server it lives on, its name, and the ids of that server and of the destination there (null when
 * the destination is no longer known).
 */
public class DestinationImpl implements Queue, Topic, Externalizable {
  public static final int TYPE_QUEUE = 1;
  public static final int TYPE_TOPIC = 2;

  private int type;
  private String serverName;
  private String name;
  private JMSServerId backEndId;
  private JMSID destinationId;

  public DestinationImpl() {
  }

  public DestinationImpl(int type, String serverName, String name, JMSServerId backEndId,
                         JMSID destinationId) {
    this.type = type;
    this.serverName = serverName;
    this.name = name;
    this.backEndId = backEndId;
    this.destinationId = destinationId;
  }

  public int getType() {
    return type;
  }

  public String getServerName() {
    return serverName;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public JMSServerId getBackEndId() {
    return backEndId;
  }

  public void setBackEndID(JMSServerId backEndId) {
    this.backEndId = backEndId;
  }

  public JMSID getDestinationId() {
    return destinationId;
  }

  /** The same as getDestinationId. */
  public JMSID getId() {
    return destinationId;
  }

  public void setDestinationId(JMSID destinationId) {
    this.destinationId = destinationId;
  }

  public String getQueueName() {
    return name;
  }

  public String getTopicName() {
    return name;
  }

  public boolean equals(Object o) {
    if (!(o instanceof DestinationImpl)) return false;
    DestinationImpl d = (DestinationImpl) o;
    return type == d.type && name.equals(d.name)
      && (serverName == null ? d.serverName == null : serverName.equals(d.serverName));
  }

  public int hashCode() {
    return name.hashCode() + type;
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    out.writeByte(type);
    out.writeUTF(serverName == null ? "" : serverName);
    out.writeUTF(name);
    out.writeBoolean(backEndId != null);
    if (backEndId != null) backEndId.writeExternal(out);
    out.writeBoolean(destinationId != null);
    if (destinationId != null) destinationId.writeExternal(out);
  }

  public void readExternal(ObjectInput in) throws IOException {
    type = in.readByte();
    serverName = in.readUTF();
    if (serverName.length() == 0) serverName = null;
    name = in.readUTF();
    if (in.readBoolean()) {
      backEndId = new JMSServerId();
      backEndId.readExternal(in);
    }
    if (in.readBoolean()) {
      destinationId = new JMSID();
      destinationId.readExternal(in);
    }
  }

  public String toString() {
    return (serverName == null ? "" : serverName + "!") + name;
  }
}
