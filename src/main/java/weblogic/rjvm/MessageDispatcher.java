package weblogic.rjvm;

import weblogic.utils.io.Chunk;

/**
 * Takes the messages that a connection to a remote JVM reads, and the failure that ends it.
 */
public interface MessageDispatcher {
    /** A complete message, as the chunks it was read into. */
    void dispatch(MsgAbbrevJVMConnection connection, Chunk message);

    void gotExceptionReceiving(MsgAbbrevJVMConnection connection, Throwable t);
}
