/*
 * Waits for the client's finished after the server has sent its own in a resumed handshake. On
 * that message the handshake completes and the handler goes back to ServerStateNoHandshake; any
 * other message raises an alert.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.record.alert.Alert;

import java.io.IOException;

public final class ServerStateSentFinished extends HandshakeState
{
  ServerStateSentFinished(HandshakeHandler handler)
  {
    super(handler);
  }

  void handle(HandshakeMessage message)
    throws IOException
  {
    switch (message.getHandshakeType())
    {
    case 20:
      this.handler.completeHandshake();
      this.handler.setState(new ServerStateNoHandshake(this.handler));
      break;
    default:
      Alert alert = new Alert(2, 10);

      this.handler.fireAlert(alert);
    }
  }
}
