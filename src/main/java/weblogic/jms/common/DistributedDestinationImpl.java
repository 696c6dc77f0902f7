package weblogic.jms.common;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * A member of a distributed destination as clients hold it: the member destination (its
 * instance name) under the name of the distributed destination, so that sends can be balanced
 * over the members.
 */
public final class DistributedDestinationImpl extends DestinationImpl {
  private String instanceName;

  public DistributedDestinationImpl() {
  }

  public DistributedDestinationImpl(int type, String serverName, String name, String instanceName,
                                    JMSServerId backEndId, JMSID destinationId) {
    super(type, serverName, name, backEndId, destinationId);
    this.instanceName = instanceName;
  }

  public String getInstanceName() {
    return instanceName;
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    super.writeExternal(out);
    out.writeUTF(instanceName);
  }

  public void readExternal(ObjectInput in) throws IOException {
    super.readExternal(in);
    instanceName = in.readUTF();
  }
}
