package weblogic.jdbc.common.internal;

import java.io.Reader;
import java.sql.SQLException;

import weblogic.rmi.Remote;

/**
 * Hands out the characters of registered readers block by block, so a reader can be read from
 * another JVM without being sent in one piece. Each registered reader gets an id.
 */
public interface ReaderBlockGetter extends Remote {
  /** Registers a reader to be read in blocks of at most blockSize characters and returns its id. */
  int register(Reader reader, int blockSize) throws SQLException;

  /** The next block of the reader with this id, or null once the reader is used up. */
  char[] nextBlock(int id) throws SQLException;

  /** Closes and forgets every registered reader. */
  void close();
}
