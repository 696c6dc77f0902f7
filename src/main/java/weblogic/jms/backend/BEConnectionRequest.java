package weblogic.jms.backend;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.dispatcher.Request;

/**
 * A client's request to its connection in the back end (kind 15): create a session with the id
 * the client gave it, start, stop or close the connection, end a durable subscription, send a
 * message to a destination, or find a destination by its name.
 */
public final class BEConnectionRequest extends Request {
  public static final int SESSION_CREATE = 0x10f;
  public static final int START = 0x20f;
  public static final int STOP = 0x30f;
  public static final int CLOSE = 0x40f;
  public static final int UNSUBSCRIBE = 0x50f;
  public static final int SEND = 0x60f;
  public static final int DESTINATION_FIND = 0x70f;

  private JMSID sessionId;
  private int acknowledgeMode;
  private String clientId;
  private String name;
  private DestinationImpl destination;
  private MessageImpl message;

  public BEConnectionRequest() {
  }

  public BEConnectionRequest(JMSID connectionId, int methodId) {
    super(connectionId, methodId);
  }

  public BEConnectionRequest(JMSID connectionId, JMSID sessionId, int acknowledgeMode) {
    super(connectionId, SESSION_CREATE);
    this.sessionId = sessionId;
    this.acknowledgeMode = acknowledgeMode;
  }

  public BEConnectionRequest(JMSID connectionId, String clientId, String name) {
    super(connectionId, UNSUBSCRIBE);
    this.clientId = clientId;
    this.name = name;
  }

  public BEConnectionRequest(JMSID connectionId, String name) {
    super(connectionId, DESTINATION_FIND);
    this.name = name;
  }

  public BEConnectionRequest(JMSID connectionId, DestinationImpl destination, MessageImpl message) {
    super(connectionId, SEND);
    this.destination = destination;
    this.message = message;
  }

  JMSID getSessionId() { return sessionId; }
  int getAcknowledgeMode() { return acknowledgeMode; }
  String getClientId() { return clientId; }
  String getName() { return name; }
  DestinationImpl getDestination() { return destination; }
  MessageImpl getMessage() { return message; }

  public void writeExternal(ObjectOutput out) throws IOException {
    super.writeExternal(out);
    out.writeObject(sessionId);
    out.writeInt(acknowledgeMode);
    out.writeObject(clientId);
    out.writeObject(name);
    out.writeObject(destination);
    out.writeObject(message);
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    super.readExternal(in);
    sessionId = (JMSID) in.readObject();
    acknowledgeMode = in.readInt();
    clientId = (String) in.readObject();
    name = (String) in.readObject();
    destination = (DestinationImpl) in.readObject();
    message = (MessageImpl) in.readObject();
  }
}
