package weblogic.socket;

import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;

/**
 * Keeps an execute thread polling and reading the sockets of the native muxer.
 */
final class SocketReaderRequest implements ExecuteRequest {
    public void execute(ExecuteThread thread) {
        ((PosixSocketMuxer) SocketMuxer.getMuxer()).processSockets();
    }
}
