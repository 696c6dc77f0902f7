package weblogic.jdbc.common.internal;

import java.io.InputStream;
import java.sql.SQLException;

import weblogic.rmi.Remote;

/**
 * Hands out the bytes of registered streams block by block, so a stream can be read from another
 * JVM without being sent in one piece. Each registered stream gets an id.
 */
public interface BlockGetter extends Remote {
  /** Registers a stream to be read in blocks of at most blockSize bytes and returns its id. */
  int register(InputStream stream, int blockSize) throws SQLException;

  /** The next block of the stream with this id, or null once the stream is used up. */
  byte[] nextBlock(int id) throws SQLException;

  /** Closes and forgets every registered stream. */
  void close();
}
