package weblogic.socket;

import java.io.IOException;
import java.io.OutputStream;

import weblogic.utils.io.Chunk;

/**
 * A connection whose pending output the socket muxer writes: the chunks from getOutputBuffer(),
 * each reported back with handleWrite, a failure with handleException.
 */
public interface AsyncOutputStream {
    /** The first chunk not yet written, null when none is left. */
    Chunk getOutputBuffer();

    OutputStream getOutputStream();

    void handleWrite(Chunk written);

    void handleException(IOException e);
}
