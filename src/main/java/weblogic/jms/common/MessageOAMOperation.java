package weblogic.jms.common;

/**
 * A message as the administration screens list it: the message, what is being done to it
 * (0: listed), the client id of the consumer holding it and its destination's name.
 */
public final class MessageOAMOperation implements java.io.Serializable {
  private final MessageImpl message;
  private final byte operation;
  private final String clientId;
  private final String destinationName;

  public MessageOAMOperation(MessageImpl message, byte operation, String clientId,
                             String destinationName) {
    this.message = message;
    this.operation = operation;
    this.clientId = clientId;
    this.destinationName = destinationName;
  }

  public MessageImpl getMessage() {
    return message;
  }

  public byte getOperation() {
    return operation;
  }

  public String getClientId() {
    return clientId;
  }

  public String getDestinationName() {
    return destinationName;
  }
}
