package weblogic.rjvm;

import java.io.IOException;
import java.io.OutputStream;

import weblogic.utils.io.Chunk;

/**
 * A message ready to be written to a connection, either as a chunk chain or by streaming.
 */
public interface OutgoingMessage {

	/**
	 * return a linked list of Chunk data structures representing
	 * 1. the payload
	 * 2. firstFragmentFilledSize
	 */
	Chunk			getChunks();

	// return the total length of the payload
	int				getLength() throws IOException;

	/**
	 * write the entire contents of the message to the supplied
	 * output stream
	 */
	void			writeTo( OutputStream out ) throws IOException;
}
