package weblogic.socket;

import java.net.Socket;

/**
 * A socket that wraps the socket actually connected (the native muxer polls the wrapped one).
 */
public interface WeblogicSocket {
    Socket getSocket();
}
