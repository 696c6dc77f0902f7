package weblogic.jms.common;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.jms.dispatcher.Response;

/**
 * The answer to a connection's destination find: the destination of that name on the JMS
 * servers of the connection's server, or none.
 */
public final class JMSDestinationResponse extends Response {
  private DestinationImpl destination;

  public JMSDestinationResponse() {
  }

  public JMSDestinationResponse(DestinationImpl destination) {
    this.destination = destination;
  }

  public DestinationImpl getDestination() {
    return destination;
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    super.writeExternal(out);
    out.writeObject(destination);
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    super.readExternal(in);
    destination = (DestinationImpl) in.readObject();
  }
}
